/*
 * Persists two app flags in a Preferences DataStore file named AppPrefs and exposes each as a Flow
 * with a matching suspend setter. Both readers share the same data stream, filtered by
 * catchIoError, so an IOException becomes empty preferences and each reader falls back to its
 * default.
 */
package pl.evdedex.rockradio.infrastructure

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import pl.evdedex.rockradio.infrastructure.PreferencesKeys.IS_FIRST_LAUNCH
import pl.evdedex.rockradio.infrastructure.PreferencesKeys.ONE_TRUST_INITIALIZATION

/**
 * A top-level delegate gives one DataStore per file name, because a second instance on the same
 * file would make DataStore fail.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "AppPrefs")

@Singleton
class AppPreferences @Inject constructor(
    @ApplicationContext
    private val context: Context,
) {

    val isFirstLaunch: Flow<Boolean> = context.dataStore.data.catchIoError().map {
        // A missing key or a failed read yields false.
        it[IS_FIRST_LAUNCH] ?: false
    }

    suspend fun setFirstLaunch(firstLaunch: Boolean) = withContext(Dispatchers.IO) {
        // edit applies the change atomically and returns only after it is persisted.
        context.dataStore.edit {
            it[IS_FIRST_LAUNCH] = firstLaunch
        }
    }

    val isOneTrustInitialized: Flow<Int> = context.dataStore.data.catchIoError().map {
        // A missing key or a failed read yields -1.
        it[ONE_TRUST_INITIALIZATION] ?: -1
    }

    suspend fun setOneTrustInitialized(npa: Int) = withContext(Dispatchers.IO) {
        context.dataStore.edit {
            it[ONE_TRUST_INITIALIZATION] = npa
        }
    }

}

// Read failures caused by IOException yield empty preferences; other errors are rethrown.
private fun Flow<Preferences>.catchIoError(): Flow<Preferences> = catch { e ->
    when (e) {
        is IOException -> emit(emptyPreferences())
        else -> throw e
    }
}
