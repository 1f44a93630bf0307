/*
 * Shows a four-page onboarding banner and first asks the user to accept the terms, unless
 * acceptance is already stored in preferences. The pages move only through button taps, because
 * swiping and auto-looping are off. The last page's button, or the start callback, calls
 * navigateNext, which opens the home screen when a registration value is stored and the
 * role-creation guide otherwise, then finishes this activity. Accepting the terms may start device
 * activation on an IO coroutine and saves the acceptance flag, while declining finishes the
 * activity. The dialog is kept in a field so that back presses and onDestroy can check it.
 */
package com.alterix.ai.ui.guides

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.graphics.toColorInt

import activation.ActivateState
import app.ui.adapters.GuideBannerAdapter
import model.GuideItem
import com.alterix.ai.StatusBarUtils
import com.alterix.ai.ViewBindings
import com.alterix.ai.R
import com.alterix.ai.base.activity.AiBuddhaBaseActivity
import com.alterix.ai.base.utils.Intents
import com.alterix.ai.data.ServiceProvider
import com.alterix.ai.data.user.AiBuddhaActivateManager
import com.alterix.ai.data.user.BuddhaAppUtils
import com.alterix.ai.ui.home.HomeActivityAiBuddha
import com.alterix.ai.ui.view.DialogButtonClickListener
import com.alterix.ai.databinding.ThreeViewBinding
import com.youth.banner.Banner
import com.youth.banner.indicator.DrawableIndicator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AIBannerGuidesActivityAiBuddha : AiBuddhaBaseActivity() {

    /**
     * Nullable so onDestroy can release the views, and the click lambdas use binding!!, so they
     * must not run after destruction.
     */
    private var binding: ThreeViewBinding? = null
    /**
     * Assigned in onCreate before it is handed to the banner.
     */
    private lateinit var guideAdapter: GuideBannerAdapter
    private val viewModel: BannerGuidesViewModel by viewModels()

    override fun onBackPressed() {
        // Back is ignored while the agreement dialog shows, so the guide can't be left without an
        // answer.
        if (agreeDialog?.isShowing == true) return
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setTransparentStatusBar(this, false)
        val view = layoutInflater.inflate(R.layout.activity_ai_banner_guides, null, false)
        // Each view is looked up by hand, and a missing one throws with its resource name, so a
        // broken layout fails at once.
        val bannerView = ViewBindings.findChildViewById(view, R.id.banner_guide) as Banner<*, *>?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.banner_guide),
            )
        val indicatorView = ViewBindings.findChildViewById(view, R.id.banner_indicator) as DrawableIndicator?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.banner_indicator),
            )
        // The banner becomes first and the indicator second, and the click handlers and banner
        // setup read them back through these names.
        binding = ThreeViewBinding(view as RelativeLayout, bannerView, indicatorView, 8)
        setContentView(binding!!.root as RelativeLayout)

        // The default is false, so on a first launch, or after a decline, the dialog appears.
        if (ServiceProvider.getPrefsStore().preferences().getBoolean(
                SP_KEY_BUDDHA_USER_AGREE_TERMS,
                false,
            )
                .not()
        ) {
            showAgreementDialog()
        }

        // The first three pages share one background and the continue text, and only the fourth
        // uses the enter text and its own background.
        guideAdapter = GuideBannerAdapter(
            ArrayList<GuideItem>().apply {
                add(
                    GuideItem(
                        guideImageRes = R.drawable.guide_1,
                        guideBtnBgRes = R.drawable.buddha_12dp_3d4effea_background,
                        guideBtnText = getString(R.string.contiune),
                    ),
                )
                add(
                    GuideItem(
                        guideImageRes = R.drawable.guide_2,
                        guideBtnBgRes = R.drawable.buddha_12dp_3d4effea_background,
                        guideBtnText = getString(R.string.contiune),
                    ),
                )
                add(
                    GuideItem(
                        guideImageRes = R.drawable.guide_3,
                        guideBtnBgRes = R.drawable.buddha_12dp_3d4effea_background,
                        guideBtnText = getString(R.string.contiune),
                    ),
                )
                add(
                    GuideItem(
                        guideImageRes = R.drawable.guide_4,
                        guideBtnBgRes = R.drawable.guide_btn_bg,
                        guideBtnText = getString(R.string.guide_enter),
                    ),
                )
            },
            onContinueClick = { position ->
                when (position) {
                    // Positions 0 to 2 move one page forward with animation, so a tap on page 1
                    // calls setCurrentItem(2, true), and any position outside 0 to 3 does nothing.
                    0 -> (binding!!.first as Banner<*, *>).setCurrentItem(position + 1, true)
                    1 -> (binding!!.first as Banner<*, *>).setCurrentItem(position + 1, true)
                    2 -> (binding!!.first as Banner<*, *>).setCurrentItem(position + 1, true)
                    3 -> navigateNext()
                }
            },
            onStartClick = {
                navigateNext()
            },
        )

        // The binding holds the banner with wildcard types, so it is cast to the concrete types
        // that setAdapter needs.
        @Suppress("UNCHECKED_CAST")
        (binding!!.first as Banner<GuideItem, GuideBannerAdapter>).apply {
            setAdapter(guideAdapter, false)
            setIndicator(binding!!.second as DrawableIndicator, false)
            // Converts dp to pixels with rounding, so at density 2.0, 9 dp gives 9×2+0.5 = 18.5,
            // which truncates to 18 px, and 11 dp gives 22 px.
            setIndicatorNormalWidth((9f * resources.displayMetrics.density + 0.5f).toInt())
            setIndicatorSelectedWidth((11f * resources.displayMetrics.density + 0.5f).toInt())
            // Without auto-looping and user swipes, the continue buttons are the only way to
            // change pages.
            isAutoLoop(false)
            setUserInputEnabled(false)
            addOnPageChangeListener(IdlePageChangeListener())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog window from outliving the activity.
        agreeDialog?.dismiss()
        binding = null
    }

    fun navigateNext() {
        // An empty default means any non-empty stored value counts as registered.
        val register = ServiceProvider.getPrefsStore().getString(SP_KEY_USER_REGISTER_MONK, "")
        if (register.isNullOrEmpty().not()) {
            HomeActivityAiBuddha.start(this)
        } else {
            startActivity(Intent(this, AICreateRoleGuidesActivityAiBuddha::class.java))
        }
        // Finishing stops back navigation from the next screen from returning to the guide.
        finish()
    }

    private var agreeDialog: Dialog? = null

    private fun showAgreementDialog() {
        val content = getString(R.string.user_terms_content)
        // True accepts and false declines, and a decline finishes the activity without saving the
        // flag, so the dialog shows again next launch.
        val onItemClick: (Boolean) -> Unit =
            { isOk: Boolean ->
                if (isOk) {
                    // Without a user id, start the device activation unless it is running or already done
                    if (BuddhaAppUtils.getUserId().isEmpty()) {
                        // The flag is set before the coroutine starts, so a second acceptance
                        // while activation runs does not start another one.
                        if (ActivateState.isActivating) {
                            Log.i("logUser", "begin deviceActivate is activating")
                        } else if (BuddhaAppUtils.hasUserId()) {
                            Log.i("logUser", " deviceActivate has activated")
                        } else {
                            ActivateState.isActivating = true
                            Log.i("logUser", "begin deviceActivate")
                            // This scope is not tied to the activity, so activation carries on
                            // after finish.
                            CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                                AiBuddhaActivateManager.deviceActivate()
                            }
                        }
                    }

                    // Saved whichever activation branch ran, so the dialog is not shown on later
                    // launches.
                    ServiceProvider.getPrefsStore()
                        .putBoolean(SP_KEY_BUDDHA_USER_AGREE_TERMS, true)
                } else {
                    finish()
                }
            }

        agreeDialog = createAgreementDialog(content, onItemClick).apply {
            show()
        }
    }

    private fun createAgreementDialog(
        content: String,
        itemOnClick: (Boolean) -> Unit,
    ): Dialog {

        val dialogView = LayoutInflater.from(this@AIBannerGuidesActivityAiBuddha)
            .inflate(R.layout.dialog_agree_terms_view, null, false)
        val tvCancel = ViewBindings.findChildViewById(dialogView, R.id.tv_cancel) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + dialogView.resources.getResourceName(R.id.tv_cancel),
            )
        val tvContent = ViewBindings.findChildViewById(dialogView, R.id.tv_content) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + dialogView.resources.getResourceName(R.id.tv_content),
            )
        val tvOk = ViewBindings.findChildViewById(dialogView, R.id.tv_ok) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + dialogView.resources.getResourceName(R.id.tv_ok),
            )
        // With both cancel options off, only the two buttons close the dialog.
        val dialog = Dialog(this@AIBannerGuidesActivityAiBuddha, R.style.MyViewDialog).also { dialog ->
            dialog.setCanceledOnTouchOutside(false)
            dialog.setContentView(dialogView as LinearLayout)
            dialog.setCancelable(false)
            val lp = dialog.window!!.attributes
            dialog.window!!.setGravity(Gravity.CENTER)
            val display = dialog.window!!.windowManager.defaultDisplay//获取屏幕宽、高用
            // The dialog takes 86% of the display width, so a 1080 px display gives 928.8, which
            // truncates to 928 px.
            lp.width = (display.width * 0.86).toInt()
            dialog.window!!.attributes = lp
        }
        val firstText = getString(R.string.user_terms_content)
        val text = SpannableString(firstText)
        // The spans cover fixed character ranges, so the string needs at least 75 characters or
        // setSpan throws, and a reworded string moves the links off their words.
        text.setSpan(policyLinkSpan, 66, 70, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        text.setSpan(termsLinkSpan, 71, 75, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        // The plain content is replaced at once by the spanned text, and LinkMovementMethod makes
        // the spans clickable while a transparent highlight hides the press color.
        if (content.isNullOrEmpty().not()) {
            tvContent.text = content
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            tvContent.highlightColor = Color.TRANSPARENT
            tvContent.text = text
        }
        // The third argument tells the two buttons apart, with 0 for OK and 1 for cancel.
        tvOk.setOnClickListener(DialogButtonClickListener(dialog, itemOnClick, 0))
        tvCancel.setOnClickListener(DialogButtonClickListener(dialog, itemOnClick, 1))

        return dialog
    }

    companion object {

        /**
         * Preference key for the stored agreement flag read in onCreate.
         */
        private const val SP_KEY_BUDDHA_USER_AGREE_TERMS = "SP_KEY_BUDDHA_USER_AGREE_TERMS"

        /**
         * Preference key whose non-empty value sends navigateNext to the home screen.
         */
        private const val SP_KEY_USER_REGISTER_MONK = "SP_KEY_USER_REGISTER_MONK"

        @JvmField
        val accentColor = "#FF00D17B".toColorInt()

        @JvmField
        val termsUrl = Intents.WebUrlConfig.APP_TERMS.webUrl

        @JvmField
        val policyUrl = Intents.WebUrlConfig.APP_POLICY.webUrl

        private val alertColor = "#FFFF4420".toColorInt()

        private val textColor = "#FF333333".toColorInt()

        /**
         * Kept in the companion, so every dialog reuses the same two span instances.
         */
        val policyLinkSpan = WebLinkSpan(1)
        val termsLinkSpan = WebLinkSpan(0)
    }
}

// The adapter, with its callbacks named.
private fun GuideBannerAdapter(items: ArrayList<GuideItem>, onContinueClick: (Int) -> Unit, onStartClick: () -> Unit) =
    app.ui.adapters.GuideBannerAdapter(items, onContinueClick, onStartClick)
