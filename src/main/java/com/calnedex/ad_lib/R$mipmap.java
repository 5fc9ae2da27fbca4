package com.calnedex.ad_lib;

/**
 * Mipmap resource IDs. Like the other R classes, these constants are inlined into callers.
 */
public final class R$mipmap {
  public static final int ad_ll_bg = 2131689472;

  public static final int dislike_icon = 2131689482;

  public static final int ic_ad_logo = 2131689507;

  public static final int ic_ad_reward_photo = 2131689508;

  public static final int ic_ad_reward_vip = 2131689509;

  public static final int icon_member = 2131689576;

  public static final int icon_reward_ad_extra_photo = 2131689579;

  public static final int tt_mute = 2131689614;

  private R$mipmap() {}
}
