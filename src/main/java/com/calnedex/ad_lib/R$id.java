package com.calnedex.ad_lib;

/**
 * View IDs used by the ad layouts. Each value is a static final int, so code compiled against it
 * holds the number inline. Changing a value here does not update those uses, and a mismatched
 * value finds the wrong view or none.
 */
public final class R$id {
  public static final int ad_contentPanel = 2131296342;

  public static final int ad_title_creative_btn_layout = 2131296352;

  public static final int app_info = 2131296382;

  public static final int app_name = 2131296384;

  public static final int author_name = 2131296388;

  public static final int bannerContainer = 2131296396;

  public static final int btn_listitem_creative = 2131296431;

  public static final int btn_listitem_remove = 2131296432;

  public static final int btn_listitem_stop = 2131296433;

  public static final int fl_shakeview_container = 2131296603;

  public static final int icon_source_layout = 2131296656;

  public static final int iv_listitem_dislike = 2131296740;

  public static final int iv_listitem_dislike_layout = 2131296741;

  public static final int iv_listitem_express = 2131296742;

  public static final int iv_listitem_icon = 2131296743;

  public static final int iv_listitem_image = 2131296744;

  public static final int iv_listitem_image1 = 2131296745;

  public static final int iv_listitem_image2 = 2131296746;

  public static final int iv_listitem_image3 = 2131296747;

  public static final int iv_listitem_video = 2131296748;

  public static final int layout_image_group = 2131297354;

  public static final int package_size = 2131297510;

  public static final int permissions_content = 2131297529;

  public static final int permissions_url = 2131297530;

  public static final int privacy_agreement = 2131297554;

  public static final int text_idle = 2131297790;

  public static final int tt_ad_logo = 2131297833;

  public static final int tv_listitem_ad_desc = 2131297892;

  public static final int tv_listitem_ad_source = 2131297893;

  public static final int tv_listitem_ad_title = 2131297894;

  public static final int tv_source_desc_layout = 2131297929;

  public static final int version_name = 2131297969;

  /**
   * Private constructor, because this class only holds constants.
   */
  private R$id() {}
}
