/*
 * Builds Retrofit services that share one lazily created OkHttpClient, caching one Retrofit per
 * base URL.
 */
package network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import storage.AppConfig
import java.util.concurrent.TimeUnit

/** Creates the backend's Retrofit services, on the base_url of the settings. */
object ApiFactory {
    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    private val retrofits = HashMap<String, Retrofit>()

    /**
     * Reads base_url on every call, so a changed setting yields a new cached Retrofit.
     */
    fun <T> create(service: Class<T>): T = create(service, AppConfig.get().getProperty("base_url"))

    /**
     * Synchronized because the HashMap cache is not thread-safe. Retrofit rejects a baseUrl whose
     * path does not end in a slash.
     */
    @Synchronized
    fun <T> create(service: Class<T>, baseUrl: String): T =
        retrofits.getOrPut(baseUrl) {
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }.create(service)
}
