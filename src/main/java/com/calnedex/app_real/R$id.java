package com.calnedex.app_real;

/**
 * All view IDs share type byte 0x09. These are compile-time constants, so javac copies each number
 * into every class that reads it. A class not rebuilt after a value changes keeps the old number
 * and looks up the wrong view.
 */
public final class R$id {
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
    private R$id() {
    }
}
