/*
 * Holds five lazy list item lambdas, each built once when the object is first accessed and then
 * shared by every caller.
 */
package pl.evdedex.rockradio.ui.composables.views.pocast

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached composable lambdas for the lazy list items of the podcast view.
internal object `ComposableSingletons$PodcastViewKt` {

    /**
     * Each entry wraps a singleton INSTANCE with composableLambdaInstance, under its own integer
     * key and with the tracked flag set to false. The result is cast to the
     * LazyItemScope-receiver, Composer and Int shape that lazy list item content takes. The cast
     * is unchecked, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    val lambda_1: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(1140737322, false, `ComposableSingletons$PodcastViewKt$1`.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    val lambda_2: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(1085119635, false, `ComposableSingletons$PodcastViewKt$2`.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    val lambda_3: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-245949855, false, `ComposableSingletons$PodcastViewKt$3`.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    val lambda_4: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(2140027786, false, `ComposableSingletons$PodcastViewKt$4`.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Same pattern as the four entries above, with its own key and INSTANCE.
     */
    @Suppress("UNCHECKED_CAST")
    val lambda_5: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(1338811698, false, `ComposableSingletons$PodcastViewKt$5`.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>
}
