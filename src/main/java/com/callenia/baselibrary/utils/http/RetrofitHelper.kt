package com.callenia.baselibrary.utils.http

import com.daltavia.pins_common.manager.GlobalAppConfigManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * One Retrofit for the whole app, on the base URL held by [GlobalAppConfigManager]. Bodies and
 * answers go through Moshi (the beans name their JSON keys with @Json); services may return RxJava
 * Observables or be suspend functions. When the base URL changes, the Retrofit is built anew.
 */
object RetrofitHelper {
    private var baseUrl: String? = null
    private var retrofit: Retrofit? = null
    private val services = HashMap<Class<*>, Any>()

    @Synchronized
    fun <T> getApiService(service: Class<T>): T {
        val url = GlobalAppConfigManager.baseHttpUrl
        if (retrofit == null || url != baseUrl) {
            val client = OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build()
            retrofit = Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
            baseUrl = url
            services.clear()
        }
        @Suppress("UNCHECKED_CAST")
        return services.getOrPut(service) { retrofit!!.create(service) as Any } as T
    }
}
