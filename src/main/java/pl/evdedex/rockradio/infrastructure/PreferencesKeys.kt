package pl.evdedex.rockradio.infrastructure

import androidx.datastore.preferences.core.booleanKey
import androidx.datastore.preferences.core.intKey

/**
 * These names are the stored keys, so renaming one loses previously saved values.
 */
internal object PreferencesKeys {
    val IS_FIRST_LAUNCH = booleanKey(name = "isFirstLaunch")
    val ONE_TRUST_INITIALIZATION = intKey(name = "OneTrust")
}
