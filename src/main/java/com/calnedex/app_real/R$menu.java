package com.calnedex.app_real;

/**
 * Both menus use type 0x0e. The _money menu is a distinct resource with its own value.
 */
public final class R$menu {
    public static final int real_bottom_nav_menu = 0x7f0e0001;
    public static final int real_bottom_nav_menu_money = 0x7f0e0002;

    private R$menu() {
    }
}
