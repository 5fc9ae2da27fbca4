package com.calnedex.app_real;

/**
 * Raw IDs run 0x0000, 0x0001, then 0x0004, so iterate by name and not by counting.
 */
public final class R$raw {
    public static final int get_text = 0x7f120000;
    public static final int id_card = 0x7f120001;
    public static final int scan_text = 0x7f120004;
    public static final int translate = 0x7f120005;

    private R$raw() {
    }
}
