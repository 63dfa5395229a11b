// Stand-in for the Gemius SDK's Duration (not served).
package com.gemius.sdk.utils

import java.util.concurrent.TimeUnit

class Duration private constructor(val millis: Long) {
    companion object {
        @JvmStatic
        fun of(value: Long, unit: TimeUnit) = Duration(unit.toMillis(value))
    }
}
