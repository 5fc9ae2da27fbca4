/*
 * Wraps the Umeng analytics SDK in one singleton so callers can send events without touching the
 * SDK. init must run first. It loads or creates a persistent install id, keeps the application
 * context, configures the SDK, signs the user in and uploads profile attributes. Each track method
 * then builds a HashMap with fixed keys and passes it, with an event name and the stored context,
 * to MobclickAgent.onEventObject.
 */
package analytics

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.AppUtils
import com.tortazo.utils.PackageUtil
import com.calnedex.common.model.ReYunBean
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import util.SpUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * 功能：友盟埋点统计实现类。
 *
 * 对外提供统一的埋点接口，屏蔽底层统计 SDK 细节，
 * 支持页面曝光、点击、广告事件等常用场景。
 */
object AnalyticsTracker {
    /**
     * Shared state set by init. prefs and uuid come from the private "thinkingAnalytics"
     * preferences file, and appContext is the context that every track call passes.
     */
    private var prefs: SharedPreferences? = null
    private var uuid: String = ""

    private var appContext: Context? = null;

    fun init(context: Context, isFirst: String) {
        prefs = context.getSharedPreferences("thinkingAnalytics", Context.MODE_PRIVATE)
        uuid = prefs?.getString("uuid", "").toString()
        // An empty stored value means no id was saved before. A random UUID is then generated once
        // and reused on later runs.
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString()
            // commit writes synchronously, so the id is on disk before init continues.
            prefs?.edit()?.putString("uuid", uuid)?.commit() // 持久化存储
        }
        // Keeping the application context instead of the caller's context avoids holding an
        // Activity for the lifetime of this object.
        appContext = context.applicationContext;

        // preInit runs before init and uses the same key and channel.
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", "test");
        UMConfigure.init(
            context,
            "YOUR_UMENG_APP_KEY",
            "test",
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        );

        // Signs in under the device id that SpUtil stores as oaIdOrImei.
        MobclickAgent.onProfileSignIn(SpUtil.getInstance().getString("oaIdOrImei"));
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        setUserProfile(isFirst, context)

        afterInit();
    }

    fun afterInit() {
    }

    fun trackPageShow(from: String) {
        MobclickAgent.onEventObject(appContext, "page_show", HashMap<String, Any>().apply {
            this["page_name"] = from;
        })
    }

    fun trackPageClick(pageName: String, pageClickElement: String) {
        MobclickAgent.onEventObject(appContext, "page_click", HashMap<String, Any>().apply {
            this["page_name"] = pageName;
            this["page_click_element"] = pageClickElement;
        })
    }

    fun trackPopShow(pageName: String) {
        MobclickAgent.onEventObject(appContext, "pop_show", HashMap<String, Any>().apply {
            this["page_name"] = pageName;
        })
    }

    fun trackOrder(orderState: String, orderType: String, orderFailReason: String) {
        MobclickAgent.onEventObject(appContext, "order", HashMap<String, Any>().apply {
            this["order_state"] = orderState;
            this["order_type"] = orderType;
            this["order_fail_reason"] = orderFailReason;
        })
    }

    /**
     * JvmStatic lets Java code call AnalyticsTracker.trackAdShow without going through INSTANCE.
     * The two ad methods below work the same way.
     */
    @JvmStatic
    fun trackAdShow(adId: String, adName: String, ecpm: Double) {
        MobclickAgent.onEventObject(appContext, "ad_show", HashMap<String, Any>().apply {
            this["ad_id"] = adId;
            this["ad_name"] = adName;
            this["ad_ecpm"] = ecpm;
        });
    }

    @JvmStatic
    fun trackAdFill(adId: String, adName: String, requestTime: Int) {
        MobclickAgent.onEventObject(appContext, "ad_fill", HashMap<String, Any>().apply {
            this["ad_id"] = adId;
            this["ad_name"] = adName;
            this["ad_request_time"] = requestTime;
        })
    }

    @JvmStatic
    fun trackAdRequest(adId: String, adName: String, requestTime: Long) {
        MobclickAgent.onEventObject(appContext, "ad_request", HashMap<String, Any>().apply {
            this["ad_id"] = adId;
            this["ad_name"] = adName;
            this["ad_request_time"] = requestTime;
        })
    }

    // 自定义事件：上传event名字，和事件的属性
    fun trackEvent(name:String, params: Map<String,String>) {
        MobclickAgent.onEventObject(appContext, name, params)
    }


    /**
     * Uploads profile attributes: launch time, product id, app name, first-launch flag,
     * attribution, A/B group, brand and version code. init calls it on every start, so dynamicTime
     * holds the latest launch time to the millisecond.
     */
    fun setUserProfile( isFirst:String?, context: Context? ) {
        UMConfigure.setLogEnabled(true)

        //when程序启动
        val date = Date()
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA)
        val dynamicTime = sdf.format(date)
        MobclickAgent.userProfile("dynamicTime", dynamicTime)
        MobclickAgent.userProfile("prdid", "10033")
        MobclickAgent.userProfile("app_name", PackageUtil.apkName(context))

        MobclickAgent.userProfile("is_first", isFirst)

        MobclickAgent.userProfile("user_source_plan", SpUtil.getInstance().getString("re_yun_info_result", "无归因"))

        // The group is 策略A when the stored isStrategyA flag is true and 策略B otherwise.
        if (SpUtil.getInstance().getBoolean("isStrategyA")) {
            MobclickAgent.userProfile("user_AB", "策略A");
        } else {
            MobclickAgent.userProfile("user_AB", "策略B");
        }

        val attributionJson = SpUtil.getInstance().getString("attribution");
        // With no stored attribution JSON, user_source and is_nature are not sent. A result of
        // "organic" sends the app name and 自然量. Any other result sends that result itself and 买量.
        if (!TextUtils.isEmpty(attributionJson)) {
            val reYunInfo = GsonUtils.fromJson(attributionJson, ReYunBean::class.java)
            if ("organic" == reYunInfo.info.result) {
                MobclickAgent.userProfile("user_source", AppUtils.getAppName())
                MobclickAgent.userProfile("is_nature", "自然量")
            }else {
                MobclickAgent.userProfile("user_source", reYunInfo.info.result)
                MobclickAgent.userProfile("is_nature", "买量")
            }
        }

        MobclickAgent.userProfile("equipment_manufacturer", Build.BRAND)
        MobclickAgent.userProfile("version_code",
            PackageUtil.versionCode(context).toString())
    }

    fun getUuid(): String {
        return uuid
    }
}
