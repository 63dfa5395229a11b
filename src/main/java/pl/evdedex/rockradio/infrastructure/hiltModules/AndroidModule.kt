/*
 * Hilt bindings that expose Android system services, each looked up from the application context
 * through ContextCompat.
 */
package pl.evdedex.rockradio.infrastructure.hiltModules

import android.app.NotificationManager
import android.content.Context
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.PowerManager
import androidx.core.content.ContextCompat
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object AndroidModule {

    /**
     * There is no scope annotation, so every injection calls getSystemService again rather than
     * reusing one instance.
     */
    @Provides
    fun provideConnectivityManager(
        @ApplicationContext context: Context
    ): ConnectivityManager {
        // The !! turns a missing service into a NullPointerException during injection instead of
        // handing a nullable to consumers.
        return ContextCompat.getSystemService(context, ConnectivityManager::class.java)!!
    }

    /**
     * The same unscoped, non-null lookup is repeated for the notification, power and audio
     * services.
     */
    @Provides
    fun provideNotificationManager(
        @ApplicationContext context: Context
    ): NotificationManager {
        return ContextCompat.getSystemService(context, NotificationManager::class.java)!!
    }

    @Provides
    fun providePowerManager(
        @ApplicationContext context: Context
    ): PowerManager {
        return ContextCompat.getSystemService(context, PowerManager::class.java)!!
    }

    @Provides
    fun provideAudioManager(
        @ApplicationContext context: Context
    ): AudioManager {
        return ContextCompat.getSystemService(context, AudioManager::class.java)!!
    }
}
