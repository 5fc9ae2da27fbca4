package com.calnedex.app_real;

/**
 * String IDs use type byte 0x13. getString returns the text for the current configuration's
 * locale, so the same ID can yield different text on different devices.
 */
public final class R$string {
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
    private R$string() {
    }
}
