package com.calnedex.ad_lib;

/**
 * String resource IDs, mostly one per ad format and slot type. The int is only the lookup key:
 * read the actual unit ID string through Resources with it, and never pass this number as the unit
 * ID.
 */
public final class R$string {
  public static final int banner_bidding_unit_id = 2131951649;

  public static final int banner_unit_id = 2131951650;

  public static final int draw_bidding_unit_id = 2131951690;

  public static final int draw_express_unit_id = 2131951691;

  public static final int draw_unit_id = 2131951692;

  public static final int feed_bidding_unit_id = 2131951700;

  public static final int feed_express_unit_id = 2131951701;

  public static final int feed_mix_unit_id = 2131951702;

  public static final int feed_native_unit_id = 2131951703;

  public static final int full_video_bidding_unit_id = 2131951706;

  public static final int full_video_horizontal_unit_id = 2131951707;

  public static final int full_video_vertical_unit_id = 2131951708;

  public static final int interstitial_bidding_unit_id = 2131951727;

  public static final int interstitial_full_bidding_unit_id = 2131951728;

  public static final int interstitial_full_unit_id = 2131951729;

  public static final int interstitial_unit_id = 2131951730;

  public static final int reward_bidding_unit_id = 2131952015;

  public static final int reward_horizontal_unit_id = 2131952016;

  public static final int reward_vertical_unit_id = 2131952017;

  public static final int show_info = 2131952023;

  public static final int splash_bidding_unit_id = 2131952026;

  public static final int splash_unit_id = 2131952035;

  private R$string() {}
}
