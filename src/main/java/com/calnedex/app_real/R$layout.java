package com.calnedex.app_real;

/**
 * Layout IDs use type byte 0x0c. They name layout files to inflate, not views, so they never stand
 * in for R$id values even where the names look alike.
 */
public final class R$layout {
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
    private R$layout() {
    }
}
