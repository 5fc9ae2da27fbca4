/*
 * Base Application that sets up process-wide helpers and exposes the instance, context and config
 * statically. attachBaseContext installs MultiDex and runs the initializers, then onCreate stores
 * the instance and context, initializes utilities and builds a non-debug release config. It also
 * supplies CameraX settings.
 */
package com.calnedex.common

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import androidx.multidex.MultiDex
import appconfig.AppConfig
import appconfig.AppConfigImpl
import appconfig.ConfigOptions
import appinit.AppInitializer
import com.blankj.utilcode.util.Utils
import concurrent.DispatcherProvider
import flowevent.AppContext
import kotlin.properties.Delegates
import kotlinx.coroutines.asExecutor

open class CommonApplication : Application(), CameraXConfig.Provider {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex goes first so the initializers below can load classes from secondary dex files.
        MultiDex.install(this)
        AppInitializer.getInstance().init(this)
        AppContext.initialize(this)
    }

    companion object {
        const val TAG = "CommonApplication"
        /**
         * With Delegates.notNull, reading these before onCreate assigns them throws
         * IllegalStateException.
         */
        var instance: CommonApplication by Delegates.notNull()
        var context: Context by Delegates.notNull()
            private set
    }

    /**
     * getAppConfig throws UninitializedPropertyAccessException if called before initAppConfig or
     * setAppConfig.
     */
    private lateinit var appConfig: AppConfig

    fun setAppConfig(appConfig: AppConfigImpl) {
        this.appConfig = appConfig
    }

    open fun getAppConfig(): AppConfig = appConfig

    override fun onCreate() {
        super.onCreate()
        context = this
        instance = this
        //初始化工具类
        Utils.init(this)
        initAppConfig()
    }

    fun initAppConfig() {
        val config = AppConfigImpl()
        // The config is stored before the chained setters run, so the stored object is the one
        // they start on.
        setAppConfig(config)
        config.setDebug(false)
            .setOptions(ConfigOptions(false))
            .setBuildType("release")
    }

    /**
     * 相机以最低日志级别初始化
     */
    override fun getCameraXConfig(): CameraXConfig {
        return Camera2Config.defaultConfig().run {
            CameraXConfig.Builder.fromConfig(this)
                .setCameraExecutor(DispatcherProvider.getDispatcher().asExecutor())
                .setMinimumLoggingLevel(Log.ERROR)
                .build()
        }
    }
}
