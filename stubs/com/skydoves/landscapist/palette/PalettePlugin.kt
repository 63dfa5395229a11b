// Stand-in for landscapist-palette (com.skydoves.landscapist.palette), which no registry serves:
// a painter plugin that hands the loaded image to androidx.palette and reports the Palette.
package com.skydoves.landscapist.palette

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.palette.graphics.Palette
import com.skydoves.landscapist.plugins.ImagePlugin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun interface PaletteLoadedListener {
    fun onPaletteLoaded(palette: Palette)
}

data class PalettePlugin(val listener: PaletteLoadedListener? = null) : ImagePlugin.PainterPlugin {

    @Composable
    override fun compose(imageBitmap: ImageBitmap, painter: Painter): Painter {
        LaunchedEffect(imageBitmap, listener) {
            // A copy, as hardware bitmaps don't give their pixels to Palette.
            val palette = withContext(Dispatchers.Default) {
                Palette.from(imageBitmap.asAndroidBitmap().copy(Bitmap.Config.ARGB_8888, false)).generate()
            }
            listener?.onPaletteLoaded(palette)
        }
        return painter
    }
}
