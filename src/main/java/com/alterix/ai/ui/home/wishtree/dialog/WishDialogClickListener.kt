/*
 * Handles clicks in the wish-making dialog, with the action code fixed for each listener instance.
 * Code 0 closes the dialog, 1 toggles anonymity, 2 confirms, and any other code hides the
 * keyboard. Confirming takes two taps and uses the footer's visibility to tell them apart. The
 * first tap turns the typed text into a read-only preview card, and the second submits it through
 * the dialog's view model and closes the dialog.
 */
package com.alterix.ai.ui.home.wishtree.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.alterix.ai.R
import com.alterix.ai.base.utils.DateUtils
import com.alterix.ai.data.ServiceProvider
import com.alterix.ai.data.network.beans.request.wish.WishType
import com.alterix.ai.data.user.BuddhaAppUtils

class WishDialogClickListener(val dialog: WishProduceDialog, val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> dialog.dismiss()
            1 -> {
                // The background is chosen after the flip, so it always shows the new state.
                dialog.isAnonymous = !dialog.isAnonymous
                v.setBackgroundResource(
                    if (dialog.isAnonymous) R.drawable.switch_btn_select
                    else R.drawable.switch_btn_unselect
                )
            }
            2 -> dialog.binding!!.run {
                // When the wish text is empty, a confirm tap does nothing at either step.
                if (!TextUtils.isEmpty((countText as EditText).text)) {
                    if (footer.visibility == View.VISIBLE) {
                        // First confirm shows the preview card, the second one submits the wish
                        footer.visibility = View.GONE
                        list.visibility = View.VISIBLE
                        statusText.text = DateUtils.formatDate(0, 3)
                        val monkName: String
                        if (!TextUtils.isEmpty(BuddhaAppUtils.monkName)) {
                            monkName = BuddhaAppUtils.monkName!!
                        } else {
                            monkName = ServiceProvider.getPrefsStore().getString("SP_KEY_USER_MONK_NAME", "")
                            BuddhaAppUtils.monkName = monkName
                        }
                        subtitleText.text = monkName

                        menuButton.setImageResource(
                            if (ServiceProvider.getPrefsStore().getPreferences().getInt("SP_KEY_USER_GENDER", 0) == 1) R.drawable.monk_girl
                            else R.drawable.monk_boy
                        )
                        (countText as EditText).isEnabled = false
                        // The text field was just disabled, so the text submitted on the next tap
                        // is the one shown in the preview. The button now reads as the submit
                        // action.
                        actionText.text = dialog.getString(R.string.wish_make_a_wish)
                    } else {
                        // Anonymous maps to private_type, and not anonymous maps to public_type.
                        val shareType = (if (dialog.isAnonymous) WishType.private_type
                        else WishType.public_type).type

                        val content = (countText as EditText).text.toString()
                        dialog.viewModel.makeAWish(content, shareType)

                        // The dialog is dismissed right after makeAWish is called, without waiting
                        // for its result.
                        dialog.dismiss()
                    }
                }
            }
            else -> {
                (dialog.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).run {
                    // Uses the window token of binding.content, so binding must still be set when
                    // this runs.
                    hideSoftInputFromWindow(
                        dialog.binding!!.content.windowToken, 0
                    )
                }
            }
        }
    }
}
