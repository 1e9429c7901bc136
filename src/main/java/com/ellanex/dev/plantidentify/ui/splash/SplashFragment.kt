/*
 * Shows the splash screen: it measures the usable window size, loads the splash background scaled
 * to that size, and listens for the view model's one-off events. onStart asks the view model to
 * start its animation, and a Finished event from the event flow leads to navigation from the
 * splash destination to the home screen. The remaining overrides set the status bar look and the
 * layout, and turn off back handling.
 */
package com.ellanex.dev.plantidentify.ui.splash

import android.graphics.Color
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import app.ui.binding.SplashBinding
import app.ui.base.HiltBaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.ellanex.dev.plantidentify.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class SplashFragment : HiltBaseFragment<SplashBinding>() {

    private val viewModel: SplashViewModel by viewModels()

    override fun onContentReady() {

        val deviceWidth: Int
        val deviceHeight: Int

        // On API 30 and above the window bounds include the system bars, so their insets are
        // subtracted; for example, 1080x2400 bounds with a 80 px top and a 120 px bottom inset
        // give 1080x2200.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = requireActivity().windowManager.currentWindowMetrics
            // Gets all excluding insets
            val windowInsets = metrics.windowInsets
            val insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

            val insetsWidth = insets.right + insets.left
            val insetsHeight = insets.top + insets.bottom

            // Legacy size that Display#getSize reports
            val bounds = metrics.bounds
            val legacyWidth = bounds.width() - insetsWidth
            val legacyHeight = bounds.height() - insetsHeight

            deviceWidth = legacyWidth
            deviceHeight = legacyHeight

        } else {

            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)

            deviceWidth = displayMetrics.widthPixels
            deviceHeight = displayMetrics.heightPixels
        }

        // Decoding at the measured size in RGB_565 without the memory cache keeps the full-screen
        // bitmap small, and a 10% thumbnail is shown while it loads.
        Glide.with(this)
            .load(R.drawable.bg_splash)
            .skipMemoryCache(true)
            .override(deviceWidth, deviceHeight)
            .thumbnail(0.1f)
            .apply(RequestOptions().format(DecodeFormat.PREFER_RGB_565).lock())
            .into((binding as SplashBinding).imageBackground)

        //观察一次性事件
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.events
                .collect { event ->
                    when(event) {
                        is SplashViewModel.UiEvent.Finished -> {
                            navigateIfAtDestination(R.id.splashFragment, ActionOnlyNavDirections(R.id.action_splashFragment_to_homeFragment))
                        }
                    }
                }
        }

    }

    override fun getStatusBarColor(): Int =
        Color.TRANSPARENT

    val isLightNavigationBars: Boolean
        get() = false

    override fun isLightStatusBars(): Boolean =
        true

    override fun shouldHideStatusBar(): Boolean =
        true

    override fun isBackHandlerDisabled(): Boolean =
        true

    override fun getLayoutId(): Int =
        R.layout.fragment_splash

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the animation is requested again whenever the fragment
        // comes back to the foreground.
        viewModel.startAnimation()
    }
}
