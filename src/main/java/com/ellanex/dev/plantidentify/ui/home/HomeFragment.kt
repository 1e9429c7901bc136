/*
 * Runs the home screen: it loads ads, auto-scrolls an intro pager, and turns the view model's
 * events into navigation to history or to the camera. onStart reads the subscription status, the
 * VIP flag and today's scan count from preferences, and onContentReady starts collecting events
 * that use those values. A non-VIP scan goes through openCameraOrSubscribe, which compares
 * scanCount against the stored free limit. The "Day_Scan" preference holds the day of year of the
 * last scan and decides both the daily count reset and whether an interstitial is shown.
 */
package com.ellanex.dev.plantidentify.ui.home

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import app.ui.home.IntroPagerAdapter
import app.ads.AdManager
import app.ads.PermissionManager
import app.home.nav.HomeFragmentBase
import app.ui.binding.AbstractHomeBinding
import com.ellanex.dev.plantidentify.R
import com.ellanex.dev.plantidentify.ui.activity.ActivityViewModel
import com.ellanex.dev.plantidentify.ui.activity.SubScreenActivity
import com.ellanex.dev.plantidentify.widgets.infinite_viewpager.AutoScroller
import kotlinx.coroutines.flow.collect
import app.util.ToastUtils
import lib.data.shared.prefs.IDSPref
import java.util.Calendar

class HomeFragment : HomeFragmentBase<AbstractHomeBinding>() {
    private val homeViewModel by viewModels<HomeViewModel>()
    /**
     * Not set in this class, so it must be assigned before onContentReady reads it, or the
     * lateinit access throws.
     */
    lateinit var introPagerAdapter: IntroPagerAdapter
    private var isVip = false
    /**
     * Read in onStart from "Count_Scan", but only when the stored scan day is today.
     */
    private var scanCount = 0
    /**
     * Holds the "ID_Status" preference; "" and "ID_Not" are treated as unpaid both here and in
     * onStart.
     */
    var idStatus = ""

    private val activityViewModel by activityViewModels<ActivityViewModel>()

    /**
     * Double press to exit: the first press arms isReady and shows a toast, and a second press
     * within 2000 ms sends the user to the launcher and finishes the activity.
     */
    override fun onBackPressedFromActivity() {
        if (homeViewModel.isReady) {
            val startMain = Intent(Intent.ACTION_MAIN)
            startMain.addCategory(Intent.CATEGORY_HOME)
            startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(startMain)
            activity?.finish()
        } else {
            homeViewModel.isReady = true
            ToastUtils.showToast(requireContext(), getString(R.string.text_press_to_exit))
            // Disarms the exit after two seconds, so a later press shows the toast again.
            Handler(Looper.getMainLooper()).postDelayed({ homeViewModel.isReady = false }, 2000)
        }
    }

    override fun getStatusBarColor(): Int = 0

    override fun shouldHideStatusBar(): Boolean = false

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun isLightStatusBars(): Boolean = true

    override fun onContentReady() {
        binding.apply {
            viewModel = homeViewModel
        }


        AdManager.loadInterstitial2(requireActivity())
        AdManager.loadBanner(requireActivity(), binding.bannerContainer)
        activityViewModel.isLoading = false


        val viewPager = binding.viewFlipper
        // Uses introPagerAdapter, so this line needs the lateinit field already set.
        viewPager.adapter = introPagerAdapter
        val indicatorView = binding.indicatorView
        indicatorView.setViewPager(viewPager)

        // Advances the pager every 3000 ms and is given the fragment lifecycle.
        val autoScroller = AutoScroller(viewPager, lifecycle, 3000L)
        autoScroller.enabled = true


        // Starts collecting once the view is started, so events go to a view that exists.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            homeViewModel.eventFlow.collect { event ->
                if (event is HomeViewModel.HomeEvent.PickEvent) {
                    val action = HomeFragmentDirections.actionHomeFragmentToHistoryFragment()
                    navigateIfAtDestination(R.id.homeFragment, action)
                    // Shows an interstitial only when the last scan day is not today; the history
                    // event never writes the day itself.
                    if (IDSPref.getIntValue(
                                "Day_Scan",
                                contextWrapper,
                                0
                            ) != Calendar.getInstance()[Calendar.DAY_OF_YEAR]
                    ) {
                        AdManager.showInterstitialIfEligible(requireActivity(), true)
                    }
                } else {
                    // Every event other than PickEvent is treated as a scan request and waits for
                    // storage permission first.
                    PermissionManager.requestStoragePermissions(requireActivity()) {
                        if (!isVip) {
                            if (IDSPref.getIntValue(
                                    "Day_Scan",
                                    contextWrapper,
                                    0
                                ) != Calendar.getInstance()[Calendar.DAY_OF_YEAR]
                            ) {
                                // Store today as the last scan day
                                IDSPref.setIntValue(
                                    "Day_Scan",
                                    Calendar.getInstance()[Calendar.DAY_OF_YEAR],
                                    contextWrapper
                                )
                            }

                            openCameraOrSubscribe()
                        } else {
                            // VIP users skip the free-scan limit and go straight to the camera.
                            val action =
                                HomeFragmentDirections.actionHomeFragmentToCameraFragment()
                            navigateIfAtDestination(R.id.homeFragment, action)
                        }
                    }
                }
            }
        }

        // Add click listener on iconRateAndVip
        binding.iconRateAndVip.setOnClickListener {
            // Tapping the icon opens the rate dialog for VIP users and the subscription screen for
            // everyone else.
            if (isVip) {
                IDSPref.showRateDialog(requireActivity())
            } else {
                startActivity(
                    Intent(
                        activity,
                        SubScreenActivity::class.java
                    ).putExtra("showTest1B", true)
                )
            }
        }
    }

    /**
     * Lets a scan through while scanCount is below "Count_Free". With a limit of 3, a count of 3
     * is past it. An absent limit reads as 0, so any count is past it.
     */
    fun openCameraOrSubscribe() {
        val action: NavDirections
        if (scanCount >=
            activity!!.getSharedPreferences("IdentOb", Context.MODE_PRIVATE)
                .getLong("Count_Free", 0).toInt()
        ) {
            // Past the limit, an unpaid status ("" or "ID_Not") leads to the subscription
            // screen. A subscribed one ("ID_Free") still opens the camera.
            if (idStatus == "" || idStatus == "ID_Not") {
                startActivity(
                    Intent(activity, SubScreenActivity::class.java)
                        .putExtra("showSub3", true)
                )
                Toast.makeText(
                    activity,
                    "You need subscribe to continue Scan, or comeback in tomorrow to get " +
                            activity!!.getSharedPreferences("IdentOb", Context.MODE_PRIVATE)
                                .getLong("Count_Free", 0)
                                .toInt() +
                            " free!",
                    Toast.LENGTH_SHORT
                ).show()
                // Returns without navigating, so an unpaid user past the limit stays on this
                // screen.
                return
            } else {
                action = HomeFragmentDirections.actionHomeFragmentToCameraFragment()
            }
        } else {
            action = HomeFragmentDirections.actionHomeFragmentToCameraFragment()
        }
        navigateIfAtDestination(R.id.homeFragment, action)
    }

    override fun onStart() {
        super.onStart()

        // Refreshed on every start, so status changes made on the subscription screen show up when
        // the user returns here.
        idStatus = IDSPref.getStringValue("ID_Status", requireActivity())
        isVip =
            requireActivity().getSharedPreferences("IdentOb", Context.MODE_PRIVATE)
                .getBoolean("RateC_ID", false)

        // Reset the scan count when the stored scan day is not today
        if (IDSPref.getIntValue("Day_Scan", contextWrapper, 0) !=
            Calendar.getInstance()[Calendar.DAY_OF_YEAR]
        ) {
            // Zeroes only the stored count; the scanCount field is not assigned on this branch.
            IDSPref.setIntValue("Count_Scan", 0, contextWrapper)
        } else {
            scanCount = requireActivity().getSharedPreferences("IdentOb", Context.MODE_PRIVATE).getInt("Count_Scan", 0)
        }

        // Toggle the rate and VIP icon
        if (!isVip) {
            binding.iconRateAndVip.setImageResource(R.drawable.growth)
            // A non-VIP user with a paid status has no reason to see the upgrade icon, so it is
            // hidden.
            if (idStatus != "ID_Not" && idStatus != "") {
                binding.iconRateAndVip.visibility = View.GONE
                // The early returns keep the hidden icon from being made visible again at the end.
                return
            }
        } else {
            binding.iconRateAndVip.setImageResource(R.drawable.ic_star1)
            // For VIP users the star stays visible until "Rate_ID" records that they have rated.
            if (requireActivity().getSharedPreferences("IdentOb", Context.MODE_PRIVATE).getBoolean(
                    "Rate_ID",
                    false
                )
            ) {
                binding.iconRateAndVip.visibility = View.GONE
                return
            }
        }
        binding.iconRateAndVip.visibility = View.VISIBLE
    }

    fun isLightNavigationBars(): Boolean = true

}
