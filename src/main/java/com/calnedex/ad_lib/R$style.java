package com.calnedex.ad_lib;

/**
 * Style resource ID for the NotTitleTheme theme used by this library.
 */
public final class R$style {
  public static final int NotTitleTheme = 2132017483;

  private R$style() {}
}
