/*
 * Shows a subscription paywall that picks one of several layouts and starts a Google Play Billing
 * purchase of the first queried subscription. onCreate copies remote config values into the
 * "IdentOb" preferences and may close at once for devices whose country code is in the remote
 * "rateId" list; otherwise it connects a BillingClient. onBillingSetupFinished then queries SKU
 * details and purchases, inflates the layout, and chooses the video screen, screen 3, the intro
 * pager or the countdown screen from intent extras, a test group and a visit count. The nested
 * listeners read and write the activity's binding, skuDetails, billingClient and selectedButton,
 * and purchase results go to ProcessPurchasesCoroutine on an IO coroutine.
 */
package com.ellanex.dev.plantidentify.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.firebase.analytics.FirebaseAnalytics
import com.ellanex.dev.plantidentify.R
import j.e.b.d.a_2
import app.billing.BillingFlowUtils
import app.billing.RemoteConfigManager
import app.subscription.ui.ProcessPurchasesCoroutine
import app.subscription.ui.ResetPageRunnable
import app.subscription.ui.SkuDetailsResponseListener
import app.subscription.ui.SubScreenPageListener
import app.ui.binding.OnboardingBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Locale

class SubScreenActivity : AppCompatActivity(), BillingClientStateListener,
   PurchasesUpdatedListener {

   /**
    * Assigned only in onBillingSetupFinished after a successful setup, so any code that touches it
    * earlier throws UninitializedPropertyAccessException.
    */
   private lateinit var binding: OnboardingBinding
   /**
    * Visit number computed in showIntroScreen; 1 and 2 show the image pager, 3 and above go
    * straight to the countdown screen.
    */
   var introCount = 0
   @JvmField var analytics: FirebaseAnalytics? = null
   var billingClient: BillingClient? = null
   var showSub3 = false
   var showTest1B = false
   /**
    * Replaced in onBillingSetupFinished by the list that SkuDetailsResponseListener fills later;
    * every purchase button uses element 0 and shows a toast while the list is still empty.
    */
   var skuDetails = arrayListOf<SkuDetails>()
   var testGroup = ""
   @JvmField var selectedButton: String = ""

   var rateId: String = ""
   /**
    * Built from the empty rateId at construction, where splitting "" gives [""] and dropLastWhile
    * removes it, leaving an empty array; onCreate rebuilds it, e.g. "in,br," becomes ["in", "br"].
    */
   var rateCountries: Array<String> = rateId.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()


   /**
    * Makes a video loop once its player is prepared; it holds no state, so one shared instance
    * serves every VideoView.
    */
   class LoopingPreparedListener : MediaPlayer.OnPreparedListener {

      override fun onPrepared(mediaPlayer: MediaPlayer) {
         mediaPlayer.isLooping = true
      }
      companion object {
         val instance = LoopingPreparedListener()
      }
   }


   /**
    * Only an OK result with a non-null list is processed; the purchases are copied to a HashSet,
    * so equal entries collapse. The coroutine runs on its own scope with a SupervisorJob on the IO
    * dispatcher, so it is not cancelled when the activity is destroyed. Cancel and error both pass
    * the same arguments to a_2.D0 that onBackPressed uses; every other code is ignored.
    */
   override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
      when (billingResult.responseCode) {
         BillingClient.BillingResponseCode.OK -> {
            if (purchases != null) {
               billingClient!!.let {
                  val purchaseSet = purchases.toHashSet()
                  CoroutineScope(SupervisorJob().plus(Dispatchers.IO)).launch {
                     processPurchases(this@SubScreenActivity, purchaseSet, it)
                  }
               }
            }
         }
         BillingClient.BillingResponseCode.USER_CANCELED -> a_2.D0("ID_Status", "ID_Not", this)
         BillingClient.BillingResponseCode.ERROR -> a_2.D0("ID_Status", "ID_Not", this)
         else -> {
         }
      }
   }

   override fun onBillingSetupFinished(billingResult: BillingResult) {
      // Any failed setup leaves through onBackPressed before binding is assigned, so no layout is
      // ever shown in that case.
      if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) onBackPressed()
      else {
         val skuList = BillingFlowUtils.freeYearTrialSkus
         // Filled asynchronously by the response listener
         val skuDetailsList = arrayListOf<SkuDetails>()
         val params = SkuDetailsParams.newBuilder()
         params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
         billingClient!!.querySkuDetailsAsync(params.build(), SkuDetailsResponseListener(this, skuDetailsList))
         // skuDetails now points at the same list the listener fills asynchronously, so it can
         // still be empty when a button is tapped, which is why every click handler checks its
         // size.
         skuDetails = skuDetailsList

         BillingFlowUtils.queryPurchases(this, billingClient!!)

         // The layout is set here rather than in onCreate, so nothing is drawn until billing has
         // connected.
         binding = DataBindingUtil.setContentView(this, R.layout.activity_sub_screen)
         try {
            // extras!! throws NullPointerException when the intent carries no extras; the catch
            // leaves the flag false.
            showSub3 = intent.extras!!.getBoolean("showSub3", false)
         } catch (exception: NullPointerException) {
         }
         try {
            showTest1B = intent.extras!!.getBoolean("showTest1B", false)
         } catch (exception: NullPointerException) {
         }

         // showTest1B wins over showSub3; only when both are false does the test group decide the
         // screen.
         if (showTest1B) {
            showTestVideo()
         } else {
            if (showSub3) {
               binding.layoutBillingScreen3.visibility = View.VISIBLE
               binding.iconClose.visibility = View.VISIBLE
               binding.textCountDown.visibility = View.GONE
               binding.iconClose.setOnClickListener(SubClickListener(0, this))
               binding.textPolicyContent.setTextColor(Color.parseColor("#666666"))
               binding.textPolicyTitle.setTextColor(Color.parseColor("#000000"))
               binding.buttonContinueScreen3.setOnClickListener(SubClickListener(1, this))
            } else {
               binding.textPolicyContent.movementMethod = ScrollingMovementMethod()
               testGroup = a_2.b0("ID_Testing", this)!!
               // When a_2.b0 gives an empty string, the remote "testScreen" value is used instead
               // and passed to a_2.D0 under the same key.
               if (testGroup == "") {
                  testGroup = RemoteConfigManager.getInstance().remoteConfig.getString("testScreen")
                  a_2.D0("ID_Testing", testGroup, this)
               } else {
                  testGroup = a_2.b0("ID_Testing", this)!!
               }
               // "2" selects the video screen; "1" and any other value, including an empty remote
               // value, show the intro screen.
               when (testGroup) {
                  "1" -> {
                     showIntroScreen()
                  }
                  "2" -> {
                     showTestVideo()
                  }
                  else -> {
                     showIntroScreen()
                  }
               }
            }
         }
      }
   }

   /**
    * Plays a bundled raw video in a loop while a 6-second timer keeps the close icon hidden. The
    * label shows whole seconds rounded down, so 5999 ms shows 5.
    */
   fun showTestVideo() {
      binding.layoutBillingScreen2Alt.visibility = View.VISIBLE
      val path = "android.resource://" + packageName + "/" + R.raw.video_1620785422
      binding.videoView.setVideoURI(Uri.parse(path))
      binding.videoView.requestFocus()
      binding.videoView.start()
      binding.videoView.setOnPreparedListener(LoopingPreparedListener.instance)

      object : CountDownTimer(6000L, 1000L) {
         override fun onTick(millisUntilFinished: Long) {
            binding.textCountDown.text = (millisUntilFinished / 1000).toString()
         }

         override fun onFinish() {
            binding.textCountDown.visibility = View.GONE
            binding.iconClose.visibility = View.VISIBLE
         }
      }.start()
      binding.iconClose.setOnClickListener(TestClickListener(0, this))
      binding.buttonContinueTest2.setOnClickListener(TestClickListener(1, this))
   }

   /**
    * Index 0 is the close icon and 1 the continue button. Closing pauses the video; when the
    * screen was reached through test group "2" it moves on to a 5-second countdown screen, while
    * with showTest1B it finishes without opening MainActivity.
    */
   class TestClickListener(private val index: Int, private val activity: SubScreenActivity) : View.OnClickListener {
      override fun onClick(p0: View?) {
         when (index) {
            NONE -> {
               if (activity.binding.videoView.isPlaying) activity.binding.videoView.pause()
               if (!activity.showTest1B) {
                  activity.startCountdown(5000L)
               } else {
                  activity.finish()
               }
            }
            NONE + 1 -> {
               activity.selectedButton = "1B"
               if (activity.skuDetails.size > 0) {
                  BillingFlowUtils.logEvent(activity.analytics!!, "clickButtonTest2")
                  // analytics!! relies on onCreate having set it, and billingClient!! relies on
                  // the client built there.
                  BillingFlowUtils.launchBillingFlow(activity.billingClient!!, activity, activity.skuDetails[0])
               } else {
                  Toast.makeText(
                     activity,
                     "Billing is not available.Please try again later!",
                     Toast.LENGTH_LONG
                  ).show()
               }
            }
            else -> throw NullPointerException()
         }
      }
   }

   /**
    * Index 0 leaves through onBackPressed and index 1 starts the purchase flow, tagging it "2"; it
    * serves both screen 3 and the countdown screen.
    */
   class SubClickListener(private val index: Int, private val activity: SubScreenActivity) : View.OnClickListener {
      override fun onClick(p0: View?) {
         when (index) {
            NONE -> activity.onBackPressed()
            NONE + 1 -> {
               activity.selectedButton = "2"
               if (activity.skuDetails.size > 0) {
                  BillingFlowUtils.logEvent(activity.analytics!!, "clickButtonSub2")
                  BillingFlowUtils.launchBillingFlow(activity.billingClient!!, activity, activity.skuDetails[0])
               } else {
                  Toast.makeText(
                     activity,
                     "Billing is not available.Please try again later!",
                     Toast.LENGTH_LONG
                  ).show()
               }
            }
            else -> throw NullPointerException()
         }
      }
   }

   override fun onBillingServiceDisconnected() {
      // No reconnection is tried; losing the billing service ends the screen and opens
      // MainActivity.
      onBackPressed()
   }

   fun showIntroScreen() {
      // Reads "Count_Intro" with a default of 0 and adds one, so the first visit gives 1; the new
      // value is then passed to a_2.C0 under the same key.
      introCount = this.getSharedPreferences(
         "IdentOb", Context.MODE_PRIVATE
      ).getInt("Count_Intro", NONE) + 1
      a_2.C0("Count_Intro", introCount, this)

      // The image pager is shown on the first two visits only
      if (introCount <= 2) {
         binding.layoutBillingScreen1.visibility = View.VISIBLE
         binding.textCountDown.visibility = View.GONE

         val imageList: ArrayList<Int> = ArrayList()
         imageList.add(R.drawable.item1)
         imageList.add(R.drawable.item2)
         imageList.add(R.drawable.item3)
         imageList.add(R.drawable.item4)
         imageList.add(R.drawable.item5)

         binding.viewPager.adapter = ImagePagerAdapter(imageList, this)
         binding.dotsIndicator.setViewPager(binding.viewPager)
         if (binding.viewPager.adapter != null) {
            binding.viewPager.adapter?.registerDataSetObserver(binding.dotsIndicator.dataSetObserver)
         }

         binding.viewPager.addOnPageChangeListener(SubScreenPageListener(this))

         // Looper.myLooper() is null on a thread without a looper, so the !! requires this to run
         // on one such as the main thread.
         Handler(Looper.myLooper()!!).postDelayed(ResetPageRunnable(this), 2500)

         // The lambda captures the activity directly, unlike the other buttons, which use the
         // nested listener classes.
         binding.buttonContinueTest1.setOnClickListener {
            selectedButton = "1A"
            if (skuDetails.size > 0) {
               BillingFlowUtils.logEvent(analytics!!, "clickButtonTest1")
               BillingFlowUtils.launchBillingFlow(billingClient!!, this, skuDetails[0])
            } else {
               Toast.makeText(
                  this,
                  "Billing is not available.Please try again later!",
                  Toast.LENGTH_LONG
               ).show()
            }
         }
      } else {
         binding.layoutBillingScreen1.visibility = View.GONE
         // The third and later visits skip the pager and get a 3-second countdown screen instead.
         startCountdown(3000L)
      }
   }

   /**
    * Shows screen 2 with a countdown of time milliseconds, and the close icon appears only when it
    * finishes. The label rounds down, so a 3000 ms countdown first shows 2.
    */
   fun startCountdown(time: Long) {
      binding.layoutBillingScreen2.visibility = View.VISIBLE
      binding.textCountDown.visibility = View.VISIBLE
      binding.iconClose.visibility = View.GONE
      binding.textPolicyContent.setTextColor(Color.parseColor("#666666"))
      binding.textPolicyTitle.setTextColor(Color.parseColor("#000000"))

      object : CountDownTimer(time, 1000) {
         override fun onTick(millisUntilFinished: Long) {
            binding.textCountDown.text = (millisUntilFinished / 1000).toString()
         }

         override fun onFinish() {
            binding.textCountDown.visibility = View.GONE
            binding.iconClose.visibility = View.VISIBLE
         }
      }.start()
      binding.iconClose.setOnClickListener(SubClickListener(0, this))
      binding.buttonContinueScreen2.setOnClickListener(SubClickListener(1, this))
   }

   /**
    * Serves one page per drawable id in the list, and each page is an inflated item_pager view.
    */
   class ImagePagerAdapter(private val title: ArrayList<Int>, context: Context) :
      PagerAdapter() {

      override fun getCount() = title.size

      override fun instantiateItem(container: ViewGroup, position: Int): Any {
         val inflater: LayoutInflater =
            (container.context as SubScreenActivity)
               .layoutInflater
         val view: View = inflater.inflate(R.layout.item_pager, container, false)
         val imageView: ImageView = view.findViewById(R.id.imageView)
         imageView.setImageResource(title[position])
         container.addView(view)
         return view
      }

      override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
         container.removeView(`object` as View)
      }

      override fun isViewFromObject(view: View, `object`: Any): Boolean {
         // The object returned by instantiateItem is the page view itself, so a plain equality
         // check is enough.
         return view == `object` as View
      }

      override fun getItemPosition(`object`: Any): Int {
         // POSITION_NONE makes the ViewPager discard and recreate every page on each
         // notifyDataSetChanged.
         return POSITION_NONE
      }
   }

   /**
    * Used for billing failures, the rated-country path and the close icons, so each of these
    * replaces this screen with MainActivity and passes "ID_Status" and "ID_Not" to a_2.D0.
    */
   override fun onBackPressed() {
      super.onBackPressed()
      finish()
      startActivity(
         Intent(this, MainActivity::class.java)
      )
      a_2.D0("ID_Status", "ID_Not", this)
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)

      analytics = FirebaseAnalytics.getInstance(this)

      // The remote "countFree" value is copied into preferences as "Count_Free" on every creation.
      val countFree = RemoteConfigManager.getInstance().remoteConfig.getLong("countFree")
      val sharedPref = this.getSharedPreferences("IdentOb", Context.MODE_PRIVATE)
      val editor = sharedPref.edit()
      editor.putLong("Count_Free", countFree)
      editor.apply()

      rateId = RemoteConfigManager.getInstance().remoteConfig.getString("rateId")
      rateCountries = rateId.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
      // Devices from a listed country are flagged and leave this screen
      for (country in rateCountries) {
         val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
         var countryCodeValue = tm.simCountryIso
         countryCodeValue = if (countryCodeValue != null && countryCodeValue.length == 2) {
            countryCodeValue.lowercase(Locale.getDefault())
         } else {
            if (tm.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
               countryCodeValue = tm.networkCountryIso
            }
            if (countryCodeValue != null && countryCodeValue.length == 2) {
               countryCodeValue.lowercase(Locale.getDefault())
            } else {
               val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                  resources.configuration.locales[0]
               } else {
                  resources.configuration.locale
               }
               val countryCodeTmp = locale.country
               if (countryCodeTmp != null && countryCodeTmp.length == 2) {
                  countryCodeTmp.lowercase(Locale.getDefault())
               } else {
                  ""
               }
            }
         }
         if (countryCodeValue == country) {
            // The flag is stored with apply before isRated is read below, so the same pass already
            // sees true. Because it is never cleared, later launches skip billing even if the list
            // changes.
            finish()
            val sharedPref2 =
               this.getSharedPreferences("IdentOb", Context.MODE_PRIVATE)
            val editor2 = sharedPref2.edit()
            editor2.putBoolean("RateC_ID", true)
            editor2.apply()
            break
         }
      }
      val isRated =
         this.getSharedPreferences("IdentOb", Context.MODE_PRIVATE).getBoolean("RateC_ID", false)

      if (!isRated) {
         // The activity is the purchase listener, and connection results arrive in
         // onBillingSetupFinished or onBillingServiceDisconnected.
         billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build()

         if (!billingClient!!.isReady) {
            billingClient!!.startConnection(this)
         }
      } else onBackPressed()
   }

   override fun onDestroy() {
      super.onDestroy()
      // billingClient stays null on the rated-country path, hence the safe call.
      billingClient?.endConnection()
   }

   /**
    * Handles purchases that came back from the purchase flow; the body is ProcessPurchasesCoroutine.
    */
   suspend fun processPurchases(activity: SubScreenActivity, purchases: Set<Purchase>, client: BillingClient) {
      // ProcessPurchasesCoroutine is invoked as a suspending function with a null argument, and
      // its result is discarded.
      @Suppress("UNCHECKED_CAST")
      (ProcessPurchasesCoroutine(activity, purchases, client, null) as suspend (Any?) -> Any?).invoke(null)
   }

   companion object {
      /**
       * Zero serves both as the close-button index in the click listeners and as the default visit
       * count.
       */
      const val NONE = 0

      /** The binding, for the Java listeners of this screen. */
      @JvmStatic
      fun getBinding(activity: SubScreenActivity): OnboardingBinding = activity.binding
   }
}
