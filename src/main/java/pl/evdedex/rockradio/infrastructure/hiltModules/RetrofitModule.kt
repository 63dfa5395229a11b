/*
 * Builds the networking stack as singletons: a Kotlin reflection adapter factory feeds Moshi,
 * Moshi feeds a converter factory, and that factory plus the OkHttp client feed Retrofit, which
 * yields the ApiService implementation.
 */
package pl.evdedex.rockradio.infrastructure.hiltModules

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import pl.evdedex.rockradio.data.api.ApiService
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@InstallIn(SingletonComponent::class)
@Module
object RetrofitModule {
    @Provides
    @Singleton
    fun provideKotlinJsonAdapterFactory() = KotlinJsonAdapterFactory()

    @Provides
    @Singleton
    fun provideMoshi(kotlinJsonAdapterFactory: KotlinJsonAdapterFactory): Moshi = Moshi.Builder().add(
        kotlinJsonAdapterFactory
    ).build()

    @Provides
    @Singleton
    fun provideMoshiConverterFactory(moshi: Moshi): MoshiConverterFactory = MoshiConverterFactory.create(moshi)

    @Provides
    @Singleton
    fun provideOkHttp() = OkHttpClient.Builder().apply {
        // -Drockradio.api=http://localhost:PORT sends every call to that API stand-in, path and query kept.
        System.getProperty("rockradio.api")?.toHttpUrl()?.let { api ->
            addInterceptor { chain ->
                val url = chain.request().url.newBuilder().scheme(api.scheme).host(api.host).port(api.port).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }
        }
    }.build()

    @Provides
    @Singleton
    fun provideRetrofitClient(okHttp: OkHttpClient, moshiConverterFactory: MoshiConverterFactory): Retrofit =
        Retrofit.Builder().addConverterFactory(moshiConverterFactory.asLenient())
            .baseUrl("https://music-station.example/").client(okHttp).build()

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)
}
