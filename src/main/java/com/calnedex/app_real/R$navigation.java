package com.calnedex.app_real;

/**
 * Navigation graphs use type 0x10. real_nav_graph here is the graph itself, not the R$id value of
 * the same name.
 */
public final class R$navigation {
    public static final int real_nav_graph = 0x7f100001;
    public static final int real_nav_graph_money = 0x7f100002;

    private R$navigation() {
    }
}
