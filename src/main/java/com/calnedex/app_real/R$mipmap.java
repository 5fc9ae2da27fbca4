package com.calnedex.app_real;

/**
 * Mipmap IDs use type byte 0x0f. For example, 0x7f0f0014 is package 0x7f, type 0x0f and entry
 * 0x0014. The entries skip numbers, so look IDs up by name, not by offset from a neighbour. These
 * are compile-time constants, so classes that read them must be rebuilt when a value changes.
 */
public final class R$mipmap {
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
    private R$mipmap() {
    }
}
