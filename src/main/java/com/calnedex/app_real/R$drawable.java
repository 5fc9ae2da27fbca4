package com.calnedex.app_real;

/**
 * Each value packs package, type and entry. For example, 0x7f080247 is package 0x7f, type 0x08 and
 * entry 0x0247. The entries skip numbers, so never derive one ID from another by adding an offset.
 */
public final class R$drawable {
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
    private R$drawable() {
    }
}
