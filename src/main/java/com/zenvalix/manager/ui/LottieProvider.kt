/*
 * Loads the Lottie animation asset "lottie/data.json" once, when the provider is constructed, and
 * lets callers suspend until it is ready. The success listener stores the composition and then
 * completes a shared job, so compositionWishlist can await that job before it reads the stored
 * value.
 */
package com.zenvalix.manager.ui

import android.content.Context
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll

class LottieProvider(private val context: Context) {

    private var _compositionWishList: LottieComposition? = null
    /**
     * Completed only by the success listener, or by compositionWishlist once a composition is
     * stored; completing an already completed job has no effect.
     */
    private val _getJob: CompletableJob = Job()

    init {
        LottieCompositionFactory.fromAsset(context, "lottie/data.json")
            .addListener {
                _compositionWishList = it
                _getJob.complete()
            }
            .addFailureListener  {
                it.printStackTrace()
                throw RuntimeException("LottieCompositionFactory failed with: ${it.message}")
            }
    }

    suspend fun compositionWishlist(): LottieComposition {
        if (_compositionWishList != null) _getJob.complete()
        // Suspends until the success listener has completed the job, which guarantees that the
        // non-null assertion below holds.
        joinAll(_getJob)
        return _compositionWishList!!
    }

}
