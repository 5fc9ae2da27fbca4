package com.calnedex.ad_lib;

/**
 * Drawable resource IDs. These are compile-time constants, so code built against them keeps the
 * numbers inline.
 */
public final class R$drawable {
  public static final int btn_bg_blue = 2131230852;

  public static final int btn_bg_creative = 2131230853;

  public static final int btn_bg_red = 2131230854;

  public static final int shape_real_reward_ad_extra_bg = 2131231358;

  public static final int shape_reward_ad_extra_bg = 2131231362;

  public static final int tt_ad_cover_btn_begin_bg = 2131231382;

  private R$drawable() {}
}
