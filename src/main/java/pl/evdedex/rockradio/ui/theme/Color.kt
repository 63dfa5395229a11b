/*
 * Holds the app's fixed color constants and builds a Material 3 light color scheme from the light
 * set. The other colors are not part of the scheme and stand alone.
 */
package pl.evdedex.rockradio.ui.theme

import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

val main = Color(0xFF222222)
val secondary = Color(0xFF222222)

val primaryLight = Color( 0xFFFFFFFF)
val onPrimaryLight = Color( 0xFF000000)
val primaryContainerLight = Color( 0xFF222222)
val onPrimaryContainerLight = Color( 0xFFFFFFFF)
val secondaryLight = Color( 0xFFE6E6E6)
val onSecondaryLight = Color( 0xFF000000)
val tertiaryLight = Color( 0xFF7F7F7F)
val tertiaryContainerLight = Color( 0xFFA2A1A1)
val surfaceContainerLight = Color( 0xFFFDF2F4)


/**
 * Roles not passed here keep the lightColorScheme defaults, so background, surface and error
 * colors come from Material 3 rather than from these constants.
 */
val lightColorPalette = lightColorScheme(

    primary = primaryLight,
    onPrimary = onPrimaryLight,
    primaryContainer = primaryContainerLight,
    onPrimaryContainer =onPrimaryContainerLight,

    secondary =  secondaryLight,
    onSecondary = onSecondaryLight,

    tertiary= tertiaryLight,
    tertiaryContainer =  tertiaryContainerLight,

    surfaceContainer= surfaceContainerLight,
)

val green = Color(0xFF00A157)


val red = Color(0xffE02454)

val gray = Color(0xFF4C4C4C)
val lightGray = Color(0xfFB6B6B6)

val white = Color(0xfFffffff)
val black = Color(0xFF000000)
/**
 * Compose reads these as 0xAARRGGBB, with the leading byte as alpha, so these values are black or
 * white differing only in opacity.
 */
val cardBlackTransparent = Color(0xb5000000)
val whiteTransparent = Color(0x19FFFFFF)
val blackTransparent = Color(0xd2000000)
val transparent = Color(0x00000000)
val storyBlackTransparent = Color(0xe6000000)
val indicatorTransparent = Color(0x66FFFFFF)

val secondText = Color(0xff7F7F7F)
val darkWhite = Color(0xFFF3F3F3)
