// Stand-in for the Gemius SDK (com.gemius.sdk), which no registry serves: only the members the app
// calls. Nothing is sent; audience events are logged (see audience/AudienceEvent.kt).
package com.gemius.sdk

import android.content.Context
import com.gemius.sdk.utils.Duration

object GemiusSdk {
    fun init(context: Context) = Unit
}

object Config {
    internal var app: String? = null

    fun setAppInfo(name: String, version: String?) {
        app = "$name $version"
    }

    fun setCmpTimeout(timeout: Duration) = Unit

    fun useCmp(use: Boolean) = Unit
}
