package com.calnedex.app_real;

/**
 * Resource ids of this package, pinned in res/values/public.xml so that aapt links the same values.
 */
public final class R {
  /**
   * Each value packs package, type and entry. For example, 0x7f080247 is package 0x7f, type 0x08 and
   * entry 0x0247. The entries skip numbers, so never derive one ID from another by adding an offset.
   */
  public static final class drawable {
      public static final int real_generate_progressbar = 0x7f080247;
      public static final int real_generate_progressbar_bg = 0x7f080248;
      public static final int real_main_bottom = 0x7f080249;
      public static final int real_shape_generate_progress_bar = 0x7f08024e;
      public static final int real_shape_result_button = 0x7f080251;
      public static final int real_shape_result_go_camera_button = 0x7f080252;
      public static final int real_shape_result_text_bg = 0x7f080253;
      public static final int real_shape_result_tips_bg = 0x7f080254;
      public static final int selector_real_home_tab = 0x7f08025b;
      public static final int selector_real_mine_tab = 0x7f08025c;
      public static final int shape_camera_rect_bg = 0x7f080269;
      public static final int shape_function_bg = 0x7f080274;
      public static final int shape_mine_bg = 0x7f080277;
      public static final int shape_more_label = 0x7f080278;
      public static final int shape_more_photo_bg = 0x7f080279;
      public static final int shape_real_new_people_dialog_btn = 0x7f08027d;
      public static final int shape_result_viewpager_index_bg = 0x7f080281;
      public static final int shape_subscript = 0x7f080286;

      /**
       * This class only holds constants, and the private constructor stops anyone from creating an
       * instance.
       */
      private drawable() {
      }
  }

  /**
   * All view IDs share type byte 0x09. These are compile-time constants, so javac copies each number
   * into every class that reads it. A class not rebuilt after a value changes keeps the old number
   * and looks up the wrong view.
   */
  public static final class id {
      /**
       * findViewById returns null when the inflated layout has no view with the ID. Having a
       * constant here does not mean every layout contains that view.
       */
      public static final int bottom_navigation_view = 0x7f0900a3;
      public static final int card_view = 0x7f0900c0;
      public static final int clAbout = 0x7f0900d3;
      public static final int clConnect = 0x7f0900d4;
      public static final int clList = 0x7f0900d6;
      public static final int clOrder = 0x7f0900d7;
      public static final int clPhoto = 0x7f0900d8;
      public static final int clPrivacy = 0x7f0900d9;
      public static final int clRefund = 0x7f0900da;
      public static final int clService = 0x7f0900db;
      public static final int clUserInfo = 0x7f0900dc;
      public static final int clVipInfo = 0x7f0900dd;
      public static final int cl_identify_container = 0x7f0900e1;
      public static final int cl_more_photo_container = 0x7f0900e2;
      public static final int ctlyt_content = 0x7f090108;
      public static final int et_result = 0x7f090144;
      public static final int fl_progressbar = 0x7f09015a;
      public static final int homeFragment = 0x7f090181;
      public static final int home_iv_banner = 0x7f090182;
      public static final int home_iv_buy_vip = 0x7f090183;
      public static final int home_iv_five = 0x7f090184;
      public static final int home_iv_four = 0x7f090185;
      public static final int home_iv_one = 0x7f090186;
      public static final int home_iv_three = 0x7f090187;
      public static final int home_iv_two = 0x7f090188;
      public static final int imageView = 0x7f090195;
      public static final int ivAbout = 0x7f0901be;
      public static final int ivAvatar = 0x7f0901bf;
      public static final int ivCameraBtn = 0x7f0901c0;
      public static final int ivConnect = 0x7f0901c1;
      public static final int ivMorePhoto = 0x7f0901c8;
      public static final int ivOrder = 0x7f0901c9;
      public static final int ivPhoto = 0x7f0901ca;
      public static final int ivPrivacy = 0x7f0901cd;
      public static final int ivRefund = 0x7f0901ce;
      public static final int ivReversalBtn = 0x7f0901cf;
      public static final int ivService = 0x7f0901d0;
      public static final int ivVipLogo = 0x7f0901d1;
      public static final int iv_back = 0x7f0901d3;
      public static final int iv_go_home = 0x7f0901da;
      public static final int iv_identify_people = 0x7f0901df;
      public static final int iv_identify_reverse_ = 0x7f0901e0;
      public static final int iv_img = 0x7f0901e1;
      public static final int iv_img_result = 0x7f0901e2;
      public static final int iv_loading = 0x7f0901ed;
      public static final int iv_real_order_copy = 0x7f0901f5;
      public static final int iv_refund = 0x7f0901f6;
      public static final int iv_title = 0x7f0901fb;
      public static final int iv_top = 0x7f0901fd;
      public static final int iv_video = 0x7f0901fe;
      public static final int layout_bottom = 0x7f090448;
      public static final int layout_container = 0x7f090449;
      public static final int layout_top = 0x7f09044b;
      public static final int ll_btn_container = 0x7f090459;
      public static final int mineFragment = 0x7f090495;
      public static final int nav_graph = 0x7f0904ba;
      public static final int pb_progressbar = 0x7f0904f0;
      public static final int previewView = 0x7f09050a;
      /**
       * real_nav_graph also exists in R$navigation as 0x7f100001. That one is the graph resource,
       * while this one is an ID value, so they are not interchangeable even though the names match.
       */
      public static final int real_nav_graph = 0x7f090534;
      public static final int real_nav_host_fragment = 0x7f090535;
      public static final int result_scan_result = 0x7f090543;
      public static final int rv_content = 0x7f090570;
      public static final int rv_feed_ad_list = 0x7f090571;
      public static final int tabLayout = 0x7f0905e4;
      public static final int taskMainFragment = 0x7f0905f4;
      public static final int topTitleBar = 0x7f09061d;
      public static final int tvConnect = 0x7f09063d;
      public static final int tvMes = 0x7f09063f;
      public static final int tvNickname = 0x7f090640;
      public static final int tvOrder = 0x7f090641;
      public static final int tvPrivacy = 0x7f090642;
      public static final int tvRefund = 0x7f090643;
      public static final int tvService = 0x7f090644;
      public static final int tvSubscript = 0x7f090646;
      public static final int tv_about = 0x7f090648;
      public static final int tv_agree = 0x7f090649;
      public static final int tv_cancel = 0x7f090650;
      public static final int tv_confirm = 0x7f090652;
      public static final int tv_content = 0x7f090653;
      public static final int tv_esc = 0x7f09065b;
      public static final int tv_identify_desc = 0x7f090662;
      public static final int tv_next = 0x7f09066d;
      public static final int tv_num_label = 0x7f090670;
      public static final int tv_open_vip = 0x7f090671;
      public static final int tv_progress = 0x7f09067b;
      public static final int tv_real_amount = 0x7f09067c;
      public static final int tv_real_amount_tip = 0x7f09067d;
      public static final int tv_real_order = 0x7f09067e;
      public static final int tv_real_pay_date = 0x7f09067f;
      public static final int tv_real_pay_type_title = 0x7f090680;
      public static final int tv_remark = 0x7f090683;
      public static final int tv_save = 0x7f090685;
      public static final int tv_see_big = 0x7f090686;
      public static final int tv_start = 0x7f09068c;
      public static final int tv_title = 0x7f090699;
      public static final int tv_to_camera = 0x7f09069a;
      public static final int tv_try = 0x7f09069c;
      public static final int vMorePhotoBg = 0x7f0906ac;
      public static final int v_bottom_bg = 0x7f0906ad;
      public static final int videoView = 0x7f0906b4;
      /**
       * viewPager and viewpager_index are separate IDs with separate values, 0x7f0906b9 and
       * 0x7f0906cd. Picking the wrong one compiles fine and only fails when the lookup runs.
       */
      public static final int viewPager = 0x7f0906b9;
      public static final int viewpager_index = 0x7f0906cd;

      /**
       * This class only holds constants, and the private constructor stops anyone from creating an
       * instance.
       */
      private id() {
      }
  }

  /**
   * Layout IDs use type byte 0x0c. They name layout files to inflate, not views, so they never stand
   * in for R$id values even where the names look alike.
   */
  public static final class layout {
      public static final int activity_look_more_photo = 0x7f0c0021;
      public static final int activity_pay_webview = 0x7f0c0023;
      public static final int activity_real_big_image = 0x7f0c0025;
      public static final int activity_real_bought_order = 0x7f0c0026;
      public static final int activity_real_camera = 0x7f0c0027;
      public static final int activity_real_image_result = 0x7f0c0028;
      public static final int activity_real_main = 0x7f0c0029;
      public static final int activity_real_payment = 0x7f0c002a;
      public static final int activity_real_text_result = 0x7f0c002b;
      public static final int adapter_more_photo_item = 0x7f0c0032;
      public static final int adapter_viewpage_item = 0x7f0c0034;
      public static final int dialog_more_photo = 0x7f0c0053;
      public static final int dialog_real_cancel_right = 0x7f0c0055;
      public static final int dialog_real_function = 0x7f0c0056;
      public static final int dialog_real_new_people = 0x7f0c0057;
      public static final int item_real_mine_bought_order = 0x7f0c0062;
      public static final int layout_real_generate_picture_waiting = 0x7f0c0103;
      public static final int real_fragment_home = 0x7f0c0188;
      public static final int real_fragment_mine = 0x7f0c0189;
      public static final int toast_real_cancel_right = 0x7f0c01aa;

      /**
       * This class only holds constants, and the private constructor stops anyone from creating an
       * instance.
       */
      private layout() {
      }
  }

  /**
   * Both menus use type 0x0e. The _money menu is a distinct resource with its own value.
   */
  public static final class menu {
      public static final int real_bottom_nav_menu = 0x7f0e0001;
      public static final int real_bottom_nav_menu_money = 0x7f0e0002;

      private menu() {
      }
  }

  /**
   * Mipmap IDs use type byte 0x0f. For example, 0x7f0f0014 is package 0x7f, type 0x0f and entry
   * 0x0014. The entries skip numbers, so look IDs up by name, not by offset from a neighbour. These
   * are compile-time constants, so classes that read them must be rebuilt when a value changes.
   */
  public static final class mipmap {
      public static final int home_banner = 0x7f0f0014;
      public static final int home_bg = 0x7f0f0016;
      public static final int home_five = 0x7f0f001a;
      public static final int home_four = 0x7f0f001b;
      public static final int home_one = 0x7f0f001c;
      public static final int home_three = 0x7f0f001d;
      public static final int home_two = 0x7f0f001e;
      public static final int home_vip_card = 0x7f0f001f;
      public static final int ic_about = 0x7f0f0020;
      public static final int ic_activate_vip_bg = 0x7f0f0022;
      public static final int ic_avatar = 0x7f0f0029;
      public static final int ic_individuation = 0x7f0f003a;
      public static final int ic_national_emblem = 0x7f0f0045;
      public static final int ic_people = 0x7f0f004a;
      public static final int ic_real_about = 0x7f0f004d;
      public static final int ic_real_bought_record_bg = 0x7f0f004e;
      public static final int ic_real_camera_reversal = 0x7f0f004f;
      public static final int ic_real_connect = 0x7f0f0050;
      public static final int ic_real_copy = 0x7f0f0051;
      public static final int ic_real_order = 0x7f0f0054;
      public static final int ic_real_pass_camera = 0x7f0f0055;
      public static final int ic_real_pay_ali = 0x7f0f0056;
      public static final int ic_real_pay_wechat = 0x7f0f0057;
      public static final int ic_real_privacy = 0x7f0f0058;
      public static final int ic_real_refund = 0x7f0f0059;
      public static final int ic_real_refund_dealing = 0x7f0f005a;
      public static final int ic_real_service = 0x7f0f005b;
      public static final int ic_refund_tips = 0x7f0f005c;
      public static final int ic_right_arrow = 0x7f0f005d;
      public static final int ic_vip = 0x7f0f0060;
      public static final int icon_camera_reversal = 0x7f0f0064;
      public static final int icon_cr_successed = 0x7f0f0066;
      public static final int icon_more_photo_back_bg = 0x7f0f0069;
      public static final int icon_photo_default = 0x7f0f006a;
      public static final int img_notification = 0x7f0f006d;
      public static final int new_people_dialog_bg = 0x7f0f0073;
      public static final int new_people_dialog_top = 0x7f0f0074;
      public static final int result_go_home = 0x7f0f007a;
      public static final int result_tips = 0x7f0f007b;
      /**
       * Selected and unselected tab images are separate resources. Each tab state needs its own ID,
       * such as 0x7f0f0087 and 0x7f0f0088 for the home tab.
       */
      public static final int tab_real_home_selected = 0x7f0f0087;
      public static final int tab_real_home_unselect = 0x7f0f0088;
      public static final int tab_real_me_selected = 0x7f0f0089;
      public static final int tab_real_me_unselect = 0x7f0f008a;

      /**
       * This class only holds constants, and the private constructor stops anyone from creating an
       * instance.
       */
      private mipmap() {
      }
  }

  /**
   * Navigation graphs use type 0x10. real_nav_graph here is the graph itself, not the R$id value of
   * the same name.
   */
  public static final class navigation {
      public static final int real_nav_graph = 0x7f100001;
      public static final int real_nav_graph_money = 0x7f100002;

      private navigation() {
      }
  }

  /**
   * Raw IDs run 0x0000, 0x0001, then 0x0004, so iterate by name and not by counting.
   */
  public static final class raw {
      public static final int get_text = 0x7f120000;
      public static final int id_card = 0x7f120001;
      public static final int scan_text = 0x7f120004;
      public static final int translate = 0x7f120005;

      private raw() {
      }
  }

  /**
   * String IDs use type byte 0x13. getString returns the text for the current configuration's
   * locale, so the same ID can yield different text on different devices.
   */
  public static final class string {
      public static final int app_name = 0x7f13001d;
      public static final int back_more_photo_desc = 0x7f13001f;
      public static final int bought_order_activity = 0x7f130029;
      public static final int generating_loading_text = 0x7f13005d;
      public static final int home = 0x7f13005f;
      public static final int identify_front_desc = 0x7f130061;
      public static final int identify_reverse_desc = 0x7f130062;
      public static final int mine = 0x7f1300c7;
      public static final int new_pay_activity = 0x7f13010b;
      public static final int next_text = 0x7f13010d;
      public static final int permission_store_camera = 0x7f13011d;
      public static final int permission_store_camera_self = 0x7f13011e;
      public static final int photo_album_text = 0x7f130127;
      public static final int photo_camera_text = 0x7f130128;
      /**
       * Each photo_* title has a separate _content entry with the next value, for example 0x7f130129
       * and 0x7f13012a. Swapping the two compiles fine but shows the wrong text.
       */
      public static final int photo_get_text = 0x7f130129;
      public static final int photo_get_text_content = 0x7f13012a;
      public static final int photo_id_card = 0x7f13012b;
      public static final int photo_id_card_content = 0x7f13012c;
      public static final int photo_remark = 0x7f13012d;
      public static final int photo_scan_text = 0x7f13012e;
      public static final int photo_scan_text_content = 0x7f13012f;
      public static final int photo_translate = 0x7f130130;
      public static final int photo_translate_content = 0x7f130131;
      public static final int result_copy = 0x7f130189;
      public static final int result_go_camera = 0x7f13018a;
      public static final int result_save = 0x7f13018b;
      public static final int result_scan_result = 0x7f13018c;
      public static final int result_see_big_img = 0x7f13018d;
      public static final int result_text_extraction = 0x7f13018e;

      /**
       * This class only holds constants, and the private constructor stops anyone from creating an
       * instance.
       */
      private string() {
      }
  }
}
