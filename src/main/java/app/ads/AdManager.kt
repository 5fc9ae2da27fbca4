/*
 * Sets up the mediation ad SDK once per process: init forwards to initSdk, which builds a
 * GMAdConfig through buildConfig and hands it to GMMediationAdSdk.initialize. The config bundles
 * Pangle and GDT network options, a privacy policy and the app label read by getAppName. The
 * initialized flag is the only shared state and turns repeat calls into no-ops.
 */
package app.ads

import android.content.Context
import com.bytedance.msdk.api.v2.GMAdConfig
import com.bytedance.msdk.api.v2.GMAdConstant
import com.bytedance.msdk.api.v2.GMGdtOption
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMPangleOption
import com.bytedance.msdk.api.v2.GMPrivacyConfig

object AdManager {
    /**
     * Set only after initialize returns, so an initialize that throws leaves it false and the next
     * call tries again.
     */
    private var initialized = false

    fun init(context: Context, oaidOrAndroidId: String) {
        initSdk(context, oaidOrAndroidId)
    }

    fun initSdk(context: Context, publisherDid: String) {
        if (!initialized) {
            val adConfig = buildConfig(publisherDid, context)
            GMMediationAdSdk.initialize(context, adConfig)
            initialized = true
        }
    }



    /**
     * Builds a fresh config on every call; publisherDid is the id that init received as
     * oaidOrAndroidId.
     */
    fun buildConfig(publisherDid: String, context: Context):GMAdConfig{
       val pangleOption=  GMPangleOption.Builder()
            //IS_PAID 应用是否是收费应用，
            .setIsPaid(false)
            .setTitleBarTheme(0)
            //是否允许sdk展示通知栏提示,若设置为false则会导致应用在后台时，尤其是华为设备容易下载失败
            .setAllowShowNotify(true)
            //是否允许sdk在锁屏页面展示开屏广告，true允许展示，false禁止展示。
            .setAllowShowPageWhenScreenLock(true)
            .setDirectDownloadNetworkType(
                0,
                0
            )
            .setIsUseTextureView(true)
            .setNeedClearTaskReset()
            .setKeywords("")
            .build()

        val gdtOption= GMGdtOption.Builder()
            .setWxInstalled(false)
            //通知广点通支持wxApi版本号
            .setOpensdkVer(null)
            //是否支持h265
            .setSupportH265(false)
            .setSupportSplashZoomout(false)
            .build()
        val builder=   GMAdConfig.Builder()
            .setAppId("YOUR_APP_ID")

            .setAppName(getAppName(context))
            .setDebug(true)
            .setPublisherDid(publisherDid)
            .setOpenAdnTest(false)
            .setPangleOption(pangleOption)
            .setGdtOption(gdtOption)
            .setPrivacyConfig(object : GMPrivacyConfig() {
                override fun getMacAddress(): String {
                   return ""
                }

                override fun isCanUsePhoneState(): Boolean {
                   return false
                }

                override fun getAgeGroup(): GMAdConstant.ADULT_STATE {
                  return GMAdConstant.ADULT_STATE.AGE_ADULT
                }

            } )

            .build()
        return builder
    }




    /**
     * Resolves the launcher label from the label resource id in the package's ApplicationInfo,
     * looked up in this context's resources.
     */
    fun getAppName(context: Context): String {
        val packageManager = context.packageManager
        val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
        val labelRes = packageInfo.applicationInfo.labelRes
        return context.resources.getString(labelRes)
    }


}
