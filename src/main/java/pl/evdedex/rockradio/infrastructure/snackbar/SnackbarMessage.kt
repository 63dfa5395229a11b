/*
 * Base type for snackbar messages, carrying title, description and drawable ids plus a duration
 * that defaults to Short.
 */
package pl.evdedex.rockradio.infrastructure.snackbar

import androidx.compose.material3.SnackbarDuration

sealed class SnackbarMessage(
    val titleId: Int,
    val descriptionId: Int,
    val drawableId: Int,
    val duration: SnackbarDuration = SnackbarDuration.Short
)
