package com.calnedex.ad_lib;

/**
 * Resource ids of this package, pinned in res/values/public.xml so that aapt links the same values.
 */
public final class R {
  /**
   * Drawable resource IDs. These are compile-time constants, so code built against them keeps the
   * numbers inline.
   */
  public static final class drawable {
    public static final int btn_bg_blue = 2131230852;

    public static final int btn_bg_creative = 2131230853;

    public static final int btn_bg_red = 2131230854;

    public static final int shape_real_reward_ad_extra_bg = 2131231358;

    public static final int shape_reward_ad_extra_bg = 2131231362;

    public static final int tt_ad_cover_btn_begin_bg = 2131231382;

    private drawable() {}
  }

  /**
   * View IDs used by the ad layouts. Each value is a static final int, so code compiled against it
   * holds the number inline. Changing a value here does not update those uses, and a mismatched
   * value finds the wrong view or none.
   */
  public static final class id {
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
    private id() {}
  }

  /**
   * Layout resource IDs for the ad list items and the banner.
   */
  public static final class layout {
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

    private layout() {}
  }

  /**
   * Mipmap resource IDs. Like the other R classes, these constants are inlined into callers.
   */
  public static final class mipmap {
    public static final int ad_ll_bg = 2131689472;

    public static final int dislike_icon = 2131689482;

    public static final int ic_ad_logo = 2131689507;

    public static final int ic_ad_reward_photo = 2131689508;

    public static final int ic_ad_reward_vip = 2131689509;

    public static final int icon_member = 2131689576;

    public static final int icon_reward_ad_extra_photo = 2131689579;

    public static final int tt_mute = 2131689614;

    private mipmap() {}
  }

  /**
   * Raw resource IDs. Only keep is declared here.
   */
  public static final class raw {
    public static final int keep = 2131886082;

    private raw() {}
  }

  /**
   * String resource IDs, mostly one per ad format and slot type. The int is only the lookup key:
   * read the actual unit ID string through Resources with it, and never pass this number as the unit
   * ID.
   */
  public static final class string {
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

    private string() {}
  }

  /**
   * Style resource ID for the NotTitleTheme theme used by this library.
   */
  public static final class style {
    public static final int NotTitleTheme = 2132017483;

    private style() {}
  }

  /**
   * XML resource IDs for the path configuration files named below.
   */
  public static final class xml {
    public static final int bd_file_paths = 2132148230;

    public static final int gdt_file_path = 2132148234;

    public static final int mb_provider_paths = 2132148236;

    public static final int pangle_file_paths = 2132148238;

    public static final int sigmob_provider_paths = 2132148241;

    private xml() {}
  }
}
