/*
 * Shows a scrollable vertical pager of quotes that opens at the page passed in the intent's
 * "position" extra, over a background image taken from app storage or a bundled drawable. onCreate
 * builds every view and dialog once, in a fixed order. The storage path is set before
 * loadBackground reads it, and quotes and currentPosition are filled before setupPager uses them.
 * The theme sheet's views are looked up before fetchQuotes starts the network request. Speech, an
 * optional share-dialog banner, and a counter-driven interstitial hang off the same activity, and
 * onStop and onDestroy wind the speech engine down.
 */
package com.allerex.Activity

import gestures.ViewTouchListener
import com.allerex.R
import com.allerex.View.ParallaxImageView
import com.bumptech.glide.b_2 as Glide
import com.bumptech.glide.d_2
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.airbnb.lottie.LottieAnimationView
import com.selrilin.verticalviewpager.VerticalViewPager
import com.skydoves.elasticviews.ElasticImageView
import com.skydoves.elasticviews.ElasticLayout
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import callbacks.ClickListener
import callbacks.DelayedTask
import callbacks.DismissListener
import callbacks.PageChangeListener
import callbacks.QuoteRequest
import callbacks.ResultListener
import callbacks.TtsInitListener
import adapters.CategoryAdapter
import adapters.QuotesPagerAdapter
import ads.BannerAdListener
import pagers.ThemePagerAdapter
import database.CategoryLoader
import databinding.ActivityQuotesVPBinding
import models.CategoryItem
import utils.AppConstants as Constants
import utils.Navigator

class ActivityQuotesVP : AppCompatActivity() {
    var quotesAdapter: QuotesPagerAdapter? = null
    lateinit var quoteLoader: CategoryLoader
    lateinit var binding: ActivityQuotesVPBinding
    lateinit var textToSpeech: TextToSpeech
    /**
     * Starting page index, read from the intent in onCreate before setupPager uses it.
     */
    var currentPosition = 0
    var isActive: Boolean? = true
    /**
     * Cleared in onStop together with stopping the speech engine.
     */
    var isSpeaking: Boolean? = false
    val categories = ArrayList<CategoryItem>()
    val quotes = ArrayList<Any>()
    /**
     * Counts calls to countInterstitial and cycles through 0..5.
     */
    var interstitialCounter = 0
    var retryCount = 0
    val themes = ArrayList<Any>()
    var initialFlag: Boolean? = true
    lateinit var shareDialog: Dialog
    var imageUri: Uri? = null
    lateinit var selectButton: Button
    lateinit var shareAdContainer: LinearLayout
    lateinit var categorySheet: BottomSheetDialog
    lateinit var themeSheet: BottomSheetDialog
    lateinit var loadingDialog: Dialog
    lateinit var preferences: SharedPreferences
    lateinit var themeAdapter: ThemePagerAdapter
    lateinit var notFoundContainer: LinearLayout
    lateinit var loadingContainer: LinearLayout


    companion object {
        /**
         * Fallback start page when the intent carries no "position" extra.
         */
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_quote_vp, null, false)

        // Every child view of the layout is required; a missing one aborts with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // Each lookup is cast to the widget type the layout should contain, and a null result goes
        // to missingView, which throws. Every value passed to the binding below is therefore
        // non-null.
        val animationView = d_2.k(rootView, R.id.animationView) as LottieAnimationView?
            ?: missingView(R.id.animationView)
        val backButton = d_2.k(rootView, R.id.back_button) as ElasticImageView?
            ?: missingView(R.id.back_button)
        val btnCopy = d_2.k(rootView, R.id.btn_copy) as ElasticImageView?
            ?: missingView(R.id.btn_copy)
        val btnFav = d_2.k(rootView, R.id.btn_fav) as ElasticImageView?
            ?: missingView(R.id.btn_fav)
        val btnFav0 = d_2.k(rootView, R.id.btn_fav0) as ImageView?
            ?: missingView(R.id.btn_fav0)
        val btnSave = d_2.k(rootView, R.id.btn_save) as ElasticImageView?
            ?: missingView(R.id.btn_save)
        val btnShare = d_2.k(rootView, R.id.btn_share) as ElasticImageView?
            ?: missingView(R.id.btn_share)
        val btnSpeak = d_2.k(rootView, R.id.btn_speak) as ElasticImageView?
            ?: missingView(R.id.btn_speak)
        val btnTheme = d_2.k(rootView, R.id.btn_theme) as ElasticLayout?
            ?: missingView(R.id.btn_theme)
        val btnTouch = d_2.k(rootView, R.id.btn_touch) as ElasticImageView?
            ?: missingView(R.id.btn_touch)
        val mainContainer = d_2.k(rootView, R.id.main_container) as RelativeLayout?
            ?: missingView(R.id.main_container)
        // The inflated root is the RelativeLayout itself and is passed twice to the binding
        // constructor.
        val mainLayout = rootView as RelativeLayout
        val quotesViewPager = d_2.k(rootView, R.id.quotes_view_pager) as VerticalViewPager?
            ?: missingView(R.id.quotes_view_pager)
        val themeBackgroundImageview = d_2.k(rootView, R.id.theme_background_imageview) as ParallaxImageView?
            ?: missingView(R.id.theme_background_imageview)
        binding = ActivityQuotesVPBinding(
            mainLayout, animationView, backButton, btnCopy, btnFav, btnFav0,
            btnSave, btnShare, btnSpeak, btnTheme, btnTouch, mainContainer,
            mainLayout, quotesViewPager, themeBackgroundImageview
        )
        setContentView(mainLayout)

        categorySheet = BottomSheetDialog(this)
        themeSheet = BottomSheetDialog(this)

        val backgroundView = binding.o as ParallaxImageView
        // The negative centre and the -200 margin on every side make the image extend 200 pixels
        // past each edge of its parent, while the scale stays at 1.
        backgroundView.centerX = -200
        backgroundView.centerY = -200
        val bgView = backgroundView.layoutParams as RelativeLayout.LayoutParams
        bgView.setMargins(-200, -200, -200, -200)
        backgroundView.layoutParams = bgView
        backgroundView.scaleX = 1.0f
        backgroundView.scaleY = 1.0f
        val itemList = Constants.itemList
        val layout = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null)
        loadingDialog = Dialog(this, R.style.TransparentDialog)
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loadingDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        loadingDialog.setContentView(layout)
        (layout.findViewById<View>(R.id.loading_label) as TextView).text = "Please Wait"
        // The dialog cannot be dismissed with Back or an outside tap; only code can close it.
        loadingDialog.setCancelable(false)
        // The list is cleared first so that repeated creation does not append a second copy of
        // Constants.quotesList.
        quotes.clear()
        currentPosition = intent.getIntExtra("position", DEFAULT_VALUE)
        quotes.addAll(Constants.quotesList)
        quoteLoader = CategoryLoader(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.black)
        // Must run before loadBackground on the next line, which builds its directory path from
        // this value.
        Constants.storageDir = filesDir.path
        loadBackground()
        setupPager()
        // The engine initialises asynchronously and reports to the listener, so speech is not
        // available immediately after this line.
        textToSpeech = TextToSpeech(this, TtsInitListener(this, 0))
        // Set click listeners
        (binding.n as VerticalViewPager).b(PageChangeListener(this, 0))
        (binding.d as ElasticImageView).setOnClickListener(ClickListener(this, 1))
        (binding.i as ElasticImageView).setOnClickListener(ClickListener(this, 2))
        (binding.e as ElasticImageView).setOnClickListener(ClickListener(this, 3))
        (binding.c as ElasticImageView).setOnClickListener(ClickListener(this, 4))
        (binding.h as ElasticImageView).setOnClickListener(ClickListener(this, 5))
        (binding.k as ElasticImageView).setOnClickListener(ClickListener(this, 6))
        (binding.n as VerticalViewPager).setOnTouchListener(ViewTouchListener(1, this))
        (binding.j as ElasticLayout).setOnClickListener(ClickListener(this, 7))
        (binding.g as ElasticImageView).setOnClickListener(ClickListener(this, 8))
        categorySheet.setContentView(R.layout.bottomsheet_cate)
        val cateRV = categorySheet.findViewById<RecyclerView>(R.id.cate_rv)
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.c1(0)
        flexboxLayoutManager.e1()
        // The !! throws if the sheet layout has no cate_rv view.
        cateRV!!.layoutManager = flexboxLayoutManager
        // A synthetic "All" entry is placed at index 0, so adapter positions are one higher than
        // the loader's own indices. If the loader returns 3 categories, the adapter holds 4 and
        // the loader's first category sits at position 1.
        val allCategory = CategoryItem()
        allCategory.name = "All"
        categories.add(allCategory)
        categories.addAll(quoteLoader.getCategories())
        val adapter = CategoryAdapter(categories, ResultListener(this))
        cateRV.adapter = adapter
        themeSheet.setContentView(R.layout.bottomsheet_theme)
        val themesVP = themeSheet.findViewById<ViewPager>(R.id.themes_vp)
        preferences = getSharedPreferences(Constants.preferencesName, Context.MODE_PRIVATE)
        // The themes list is still empty here; the adapter holds this same list, so later
        // additions to themes show up through it.
        themeAdapter = ThemePagerAdapter(this, themes, "Hello", getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        themesVP!!.adapter = themeAdapter
        // A negative page margin makes neighbouring theme pages overlap by 100 pixels.
        themesVP.pageMargin = -100
        selectButton = themeSheet.findViewById(R.id.btn_select)
        notFoundContainer = themeSheet.findViewById(R.id.not_found_container)
        loadingContainer = themeSheet.findViewById(R.id.loading_container)
        fetchQuotes()
        themesVP.b(PageChangeListener(this, 1))
        selectButton.setOnClickListener(ClickListener(this, 0))
        shareDialog = Dialog(this, R.style.DialogCustomTheme)
        shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        shareDialog.setContentView(R.layout.dialog_share)
        shareAdContainer = shareDialog.findViewById(R.id.share_ad_view)
        // The banner, its listener and the share dialog's dismiss listener are attached only when
        // ads are enabled. The ad container starts hidden.
        if (Constants.showAds) {
            val adView: AdView = AdView(this)
            adView.setAdSize(AdSize.i)
            adView.setAdUnitId(Constants.adUnitId)
            val builder = AdRequest.Builder(5)
            adView.loadAd(AdRequest(builder))
            shareAdContainer.visibility = View.GONE
            adView.setAdListener(BannerAdListener(this, adView, 8))
            shareDialog.setOnDismissListener(DismissListener(this))
        }
        // The no-argument Handler binds to the current thread's looper, so the task runs on the
        // main thread one second after onCreate.
        Handler().postDelayed(DelayedTask(this, 0), 1000)
    }

    /**
     * Both callbacks are ResultListener instances bound to this activity, and the request carries
     * a TimeoutRetryPolicy built from 2000 and 5.
     */
    fun fetchQuotes() {
        val jsonString = com.bumptech.glide.e_2.t(this)
        val request = QuoteRequest(this, Constants.quotesUrl, ResultListener(this), ResultListener(this), 2)
        request.T = network.TimeoutRetryPolicy(2000, 5)
        jsonString.a(request)
    }

    /**
     * Builds a fresh adapter from the current quotes and position. The pager keeps up to 8 pages
     * on each side alive and then jumps to currentPosition.
     */
    fun setupPager() {
        quotesAdapter = null
        quotesAdapter = QuotesPagerAdapter(this, quotes, currentPosition)
        (binding.n as VerticalViewPager).setAdapter(quotesAdapter)
        (binding.n as VerticalViewPager).setOffscreenPageLimit(8)
        (binding.n as VerticalViewPager).setCurrentItem(currentPosition)
    }

    /**
     * Uses the first entry of the theme/image folder under Constants.storageDir. A missing folder
     * makes listFiles return null, so !! throws. An empty folder makes [0] throw. Both are caught,
     * leave temp null, and fall back to the bundled drawable. listFiles gives no ordering
     * guarantee, so with several files the pick follows whatever order the file system returns.
     */
    fun loadBackground() {
        var temp: File? = null
        try {
            temp = File(Constants.storageDir, "theme/image").listFiles()!![0]
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        // Both branches load into the same view with the same cache and transform options; only
        // the source differs.
        if (temp != null && temp.exists()) {
            Glide.b(this)
                .g(this)
                .k(Drawable::class.java)
                .G(temp)
                .d(cache.CacheStrategy.d)
                .v(transform.OptionKeys.c, transform.CropTransform())
                .E(binding.o as ParallaxImageView)
        } else {
            val requestManager = Glide.b(this).g(this)
            val builder = requestManager.k(Drawable::class.java)
            builder.z(builder.G(R.drawable.background_image_51))
                .d(cache.CacheStrategy.d)
                .v(transform.OptionKeys.c, transform.CropTransform())
                .E(binding.o as ParallaxImageView)
        }
    }

    /**
     * Shows an interstitial on every sixth call. Calls 1 to 5 raise the counter from 0 to 5, and
     * call 6 finds it at 5, resets it to 0 and shows the ad.
     */
    fun countInterstitial() {
        if (interstitialCounter == 5) {
            interstitialCounter = 0
            Navigator.showInterstitial(this)
        } else {
            interstitialCounter++
        }
    }

    /**
     * Works depth-first. A directory is deleted only after all its children succeed, and the first
     * failure returns false at once, leaving already-deleted entries gone. A path that is neither
     * a file nor a directory, such as one that does not exist, returns false.
     */
    fun deleteRecursively(file: File): Boolean {
        return if (file.isDirectory) {
            val children = file.list()!!
            for (child in children) {
                val temp = deleteRecursively(File(file, child))
                if (!temp) {
                    return false
                }
            }
            file.delete()
        } else if (file.isFile) {
            file.delete()
        } else {
            false
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Applied after super so that the custom animation replaces the default finish transition.
        overridePendingTransition(R.anim.activity_1, R.anim.activity_2)
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onDestroy() {
        // Releases the engine created in onCreate; it is called before super so that the engine is
        // freed while the activity still exists.
        textToSpeech.shutdown()
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Stops any current speech, clears the flag, and greys a button. Any exception here is
        // printed instead of propagating, so stopping the activity is not interrupted.
        try {
            isSpeaking = false
            textToSpeech.stop()
            (binding.i as ElasticImageView).setColorFilter(Color.LTGRAY)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
