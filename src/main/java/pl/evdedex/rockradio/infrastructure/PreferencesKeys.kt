/*
 * Typed DataStore keys used by AppPreferences; the name strings are stored on disk, so renaming
 * one loses saved values.
 */
package pl.evdedex.rockradio.infrastructure

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey

internal object PreferencesKeys {
    val IS_FIRST_LAUNCH = booleanPreferencesKey(name = "isFirstLaunch")
    val ONE_TRUST_INITIALIZATION = intPreferencesKey(name = "OneTrust")
}
