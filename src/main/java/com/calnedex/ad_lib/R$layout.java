package com.calnedex.ad_lib;

/**
 * Layout resource IDs for the ad list items and the banner.
 */
public final class R$layout {
  /**
   * AdBannerManager casts the inflated view to FrameLayout, so this layout's root must be a
   * FrameLayout or the cast throws.
   */
  public static final int include_banner_view = 2131492960;

  public static final int item_real_reward_ad_extra_look_photo = 2131492963;

  public static final int item_real_reward_ad_extra_unlock_vip = 2131492964;

  public static final int item_reward_ad_extra_look_photo = 2131492967;

  public static final int item_reward_ad_extra_unlock_vip = 2131492968;

  public static final int listitem_ad_download_btn_layout = 2131493135;

  public static final int listitem_ad_group_pic = 2131493136;

  public static final int listitem_ad_icon_source_layout = 2131493137;

  public static final int listitem_ad_large_pic = 2131493138;

  public static final int listitem_ad_large_video = 2131493139;

  public static final int listitem_ad_native_express = 2131493140;

  public static final int listitem_ad_small_pic = 2131493141;

  public static final int listitem_ad_title_creative_btn_layout = 2131493142;

  public static final int listitem_ad_vertical_pic = 2131493143;

  public static final int listitem_normal = 2131493144;

  private R$layout() {}
}
