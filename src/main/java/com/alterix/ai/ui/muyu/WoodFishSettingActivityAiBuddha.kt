/*
 * Runs the wood-fish settings screen, where the user picks the counter label, the sign and size of
 * each step, the fish style and background music. onCreate binds the views by hand, loads the
 * stored choices from preferences and WoodFishLabel, draws them, and hands each control to
 * WoodFishSettingClickListener or WoodFishSettingTouchListener with an integer code. Those
 * listeners reach back into this activity's public fields and helpers; a label tap is handed over
 * through selectedText and updateSelectedText. mSelectType, mUserDefineText and
 * useDefineTextViewSelected carry the label choice from onCreate to saveSettings, which writes the
 * changes back when the back button is pressed.
 */
package com.alterix.ai.ui.muyu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.alterix.ai.base.utils.InputTextWatcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.alterix.ai.StatusBarUtils
import com.alterix.ai.ViewBindings
import app.databinding.WoodFishSettingBinding
import com.alterix.ai.R
import com.alterix.ai.base.activity.AiBuddhaBaseActivity
import com.alterix.ai.data.ServiceProvider
import com.alterix.ai.ui.home.viewmodel.GarvonorViewModel

class WoodFishSettingActivityAiBuddha : AiBuddhaBaseActivity() {

    /**
     * Set in onCreate and cleared in onDestroy; every mBinding!! below assumes it runs between
     * those two calls.
     */
    var mBinding: WoodFishSettingBinding? = null

    /** The same binding, for the listeners. */
    lateinit var binding: WoodFishSettingBinding

    /**
     * True while the custom label area is the chosen tab; onCreate sets it, resetTextColors clears
     * it, and saveSettings reads the custom input only when it is true.
     */
    var useDefineTextViewSelected = false

    // 用于切换背景色的 TextView ID 列表
    val tabTextViewIds = intArrayOf(
        R.id.tv_wf_merit,
        R.id.tv_wf_happy,
        R.id.tv_wf_score,
        R.id.tv_wf_salary,
        R.id.rl_wf_use_define
    )

    // 用于切换木鱼样式的 TextView ID 列表
    val woodStyleTextViewIds = intArrayOf(
        R.id.tv_wf_style_wood,
        R.id.tv_wf_style_panda,
        R.id.tv_wf_style_frog
    )

    /**
     * The label that was active when the screen opened; saveSettings compares it with
     * mUserDefineText to decide whether the label changed.
     */
    var mSelectType = ""
    var mIsPlus = true
    /**
     * Step size read from preferences; saveSettings writes the typed value only when it differs
     * from this one.
     */
    var mPlusMinusUnit = 1
    /**
     * 1, 2 and 3 select the wood, panda and frog backgrounds in onCreate; any other stored value
     * leaves all three untouched.
     */
    var mStyleSelected = 1
    var mBgMusicSelected = true
    /**
     * Pending label choice; it stays empty until updateSelectedText or the custom input fills it,
     * and saveSettings stores nothing while it is empty.
     */
    var mUserDefineText = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setTransparentStatusBar(this, false)
        // Inflated with no parent; setContentView attaches it once every required view has been
        // found.
        val rootView = layoutInflater.inflate(R.layout.activity_wood_fish_setting, null, false)

        // 绑定布局中的控件，缺少任一控件时抛出异常
        var missingId = R.id.ed_wf_unit_nums
        // Each lookup stores its id in missingId before checking it, so the thrown message names
        // the first absent view. ll_top and the confirm button are only checked for presence and
        // are not passed to WoodFishSettingBinding.
        val binding = run bind@{
            val edWfUnitNums = ViewBindings.findChildViewById(rootView, missingId) as EditText? ?: return@bind null
            missingId = R.id.iv_checkbox_bg_muisc
            val ivCheckboxBgMuisc = ViewBindings.findChildViewById(rootView, missingId) as ImageView? ?: return@bind null
            missingId = R.id.iv_wf_close
            val ivWfClose = ViewBindings.findChildViewById(rootView, missingId) as ImageView? ?: return@bind null
            missingId = R.id.iv_wf_plus_or_minus
            val ivWfPlusOrMinus = ViewBindings.findChildViewById(rootView, missingId) as ImageView? ?: return@bind null
            missingId = R.id.ll_top
            if (ViewBindings.findChildViewById(rootView, missingId) as RelativeLayout? == null) return@bind null
            missingId = R.id.rl_wf_use_define
            val rlWfUseDefine = ViewBindings.findChildViewById(rootView, missingId) as RelativeLayout? ?: return@bind null
            missingId = R.id.tv_wf_happy
            val tvWfHappy = ViewBindings.findChildViewById(rootView, missingId) as TextView? ?: return@bind null
            missingId = R.id.tv_wf_merit
            val tvWfMerit = ViewBindings.findChildViewById(rootView, missingId) as TextView? ?: return@bind null
            missingId = R.id.tv_wf_salary
            val tvWfSalary = ViewBindings.findChildViewById(rootView, missingId) as TextView? ?: return@bind null
            missingId = R.id.tv_wf_score
            val tvWfScore = ViewBindings.findChildViewById(rootView, missingId) as TextView? ?: return@bind null
            missingId = R.id.tv_wf_style_frog
            val tvWfStyleFrog = ViewBindings.findChildViewById(rootView, missingId) as TextView? ?: return@bind null
            missingId = R.id.tv_wf_style_panda
            val tvWfStylePanda = ViewBindings.findChildViewById(rootView, missingId) as TextView? ?: return@bind null
            missingId = R.id.tv_wf_style_wood
            val tvWfStyleWood = ViewBindings.findChildViewById(rootView, missingId) as TextView? ?: return@bind null
            missingId = R.id.tv_wf_use_define
            val tvWfUseDefine = ViewBindings.findChildViewById(rootView, missingId) as EditText? ?: return@bind null
            missingId = R.id.tv_wood_fish_confirm_btn
            if (ViewBindings.findChildViewById(rootView, missingId) as TextView? == null) return@bind null
            WoodFishSettingBinding(
                rootView as ConstraintLayout, edWfUnitNums, ivCheckboxBgMuisc, ivWfClose, ivWfPlusOrMinus,
                rlWfUseDefine, tvWfHappy, tvWfMerit, tvWfSalary, tvWfScore, tvWfStyleFrog,
                tvWfStylePanda, tvWfStyleWood, tvWfUseDefine
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
        // Both fields hold the same binding: mBinding is the one nulled in onDestroy, binding is
        // the one the listeners use.
        mBinding = binding
        this.binding = binding
        setContentView(rootView)

        // 初始化 ViewModel
        ViewModelProvider(this@WoodFishSettingActivityAiBuddha).get(
            GarvonorViewModel::class.java
        )

        // 获取当前选中的类型
        mSelectType = WoodFishLabel.current()

        // 获取上次保存的设置
        mIsPlus = ServiceProvider.prefsStore.getMainPrefs().getBoolean("SP_KEY_WOOD_FISH_PLUS_OR_MINUS", true)
        // The step size defaults to 1, so the unit field shows "1" on first use.
        mPlusMinusUnit = ServiceProvider.prefsStore.getMainPrefs().getInt("SP_KEY_WOOD_FISH_PLUS_OR_MINUS_UNIT", 1)
        mStyleSelected = ServiceProvider.prefsStore.getMainPrefs().getInt("SP_KEY_WOOD_FISH_STYLE", 1)
        mBgMusicSelected = ServiceProvider.prefsStore.getMainPrefs().getBoolean("SP_KEY_WOOD_FISH_BG_MUISC", true)

        // 根据保存的类型设置背景色
        if (mSelectType.contentEquals(getString(R.string.woodfish_text_merit))) {
            highlightTab(mBinding!!.tvWfMerit)
            mBinding!!.tvWfMerit.setTextColor(getColor(R.color.white)) // 设置选中状态的字体颜色
        } else if (mSelectType.contentEquals(getString(R.string.woodfish_text_happy))) {
            highlightTab(mBinding!!.tvWfHappy)
            mBinding!!.tvWfHappy.setTextColor(getColor(R.color.white)) // 设置选中状态的字体颜色
        } else if (mSelectType.contentEquals(getString(R.string.woodfish_text_score))) {
            highlightTab(mBinding!!.tvWfScore)
            mBinding!!.tvWfScore.setTextColor(getColor(R.color.white)) // 设置选中状态的字体颜色
        } else if (mSelectType.contentEquals(getString(R.string.woodfish_text_salary))) {
            highlightTab(mBinding!!.tvWfSalary)
            mBinding!!.tvWfSalary.setTextColor(getColor(R.color.white)) // 设置选中状态的字体颜色
        } else { // 特殊处理 rl_wf_use_define 的颜色
            highlightTab(mBinding!!.rlWfUseDefine)
            mBinding!!.tvWfUseDefine.setTextColor(getColor(R.color.white)) // 设置选中状态的字体颜色
            // The custom label is shown as-is in the editable field, so saveSettings reads back
            // whatever the user edits here.
            mBinding!!.tvWfUseDefine.setText(mSelectType)
            useDefineTextViewSelected = true
        }

        // 如果之前没有选中特殊类型颜色设置为未选中状态
        if (!useDefineTextViewSelected) {
            // This only runs when a built-in type is selected. The in-memory WoodFishLabel.userDefined takes
            // precedence, preferences are read only when it is empty, and empty text leaves the
            // input untouched.
            if (WoodFishLabel.userDefined.isEmpty()) {
                WoodFishLabel.userDefined = ServiceProvider.prefsStore.getString("SP_KEY_WOOD_FISH_SELECTED_TEXT_USE_DEFINE", "")
            }
            val defineText = WoodFishLabel.userDefined
            if (defineText.isNotEmpty()) {
                mBinding!!.tvWfUseDefine.setText(defineText)
                mBinding!!.tvWfUseDefine.setTextColor(getColor(R.color.color_70_white))
            }
        }

        // 设置默认的加减按钮背景
        if (mIsPlus) {
            mBinding!!.ivWfPlusOrMinus.setBackgroundResource(R.drawable.wood_fish_plus_minus)
        } else {
            mBinding!!.ivWfPlusOrMinus.setBackgroundResource(R.drawable.wood_fish_minus_plus)
        }
        // The unit is shown as decimal text, e.g. 5 becomes "5", which saveSettings parses again.
        mBinding!!.edWfUnitNums.setText("${mPlusMinusUnit}")

        // 设置默认的木鱼样式背景
        if (mStyleSelected == 1) {
            mBinding!!.tvWfStyleWood.setBackgroundResource(R.drawable.wood_fish_wood_select)
        } else if (mStyleSelected == 2) {
            mBinding!!.tvWfStylePanda.setBackgroundResource(R.drawable.wood_fish_panda_select)
        } else if (mStyleSelected == 3) {
            mBinding!!.tvWfStyleFrog.setBackgroundResource(R.drawable.wood_fish_frog_select)
        }

        // 设置背景音的播放状态
        if (mBgMusicSelected) {
            mBinding!!.ivCheckboxBgMuisc.setBackgroundResource(R.drawable.switch_btn_select)
        } else {
            mBinding!!.ivCheckboxBgMuisc.setBackgroundResource(R.drawable.switch_btn_unselect)
        }

        // 设置点击事件
        mBinding!!.ivWfClose.setOnClickListener(WoodFishSettingClickListener(this@WoodFishSettingActivityAiBuddha, 0))
        mBinding!!.tvWfMerit.setOnClickListener(WoodFishSettingClickListener(this@WoodFishSettingActivityAiBuddha, 3))
        mBinding!!.tvWfHappy.setOnClickListener(WoodFishSettingClickListener(this@WoodFishSettingActivityAiBuddha, 4))
        mBinding!!.tvWfScore.setOnClickListener(WoodFishSettingClickListener(this@WoodFishSettingActivityAiBuddha, 5))
        mBinding!!.tvWfSalary.setOnClickListener(WoodFishSettingClickListener(this@WoodFishSettingActivityAiBuddha, 6))
        // The custom area and its input get touch listeners rather than click listeners, with
        // codes 0 and 1.
        mBinding!!.rlWfUseDefine.setOnTouchListener(WoodFishSettingTouchListener(this@WoodFishSettingActivityAiBuddha, 0))
        mBinding!!.tvWfUseDefine.setOnTouchListener(WoodFishSettingTouchListener(this@WoodFishSettingActivityAiBuddha, 1))
        mBinding!!.ivWfPlusOrMinus.setOnClickListener(WoodFishSettingClickListener(this@WoodFishSettingActivityAiBuddha, 7))
        mBinding!!.tvWfStyleWood.setOnClickListener(WoodFishSettingClickListener(this@WoodFishSettingActivityAiBuddha, 8))
        mBinding!!.tvWfStylePanda.setOnClickListener(WoodFishSettingClickListener(this@WoodFishSettingActivityAiBuddha, 9))
        mBinding!!.tvWfStyleFrog.setOnClickListener(WoodFishSettingClickListener(this@WoodFishSettingActivityAiBuddha, 1))
        mBinding!!.ivCheckboxBgMuisc.setOnClickListener(WoodFishSettingClickListener(this@WoodFishSettingActivityAiBuddha, 2))

        // 监听输入框文本变化
        mBinding!!.edWfUnitNums.addTextChangedListener(InputTextWatcher(this@WoodFishSettingActivityAiBuddha, 2))
    }

    /**
     * Only ACTION_DOWN is examined: a press outside the focused EditText's on-screen box hides the
     * keyboard. The event is always passed on to super, so the tap still reaches the view under
     * it.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // 点击其他地方，清除输入框焦点并隐藏输入法
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v != null) {
                try {
                    if (v is EditText) {
                        // Window coordinates: an EditText at (40, 300) that is 200 by 60 spans
                        // left 40, right 240, top 300 and bottom 360.
                        val l = intArrayOf(0, 0)
                        v.getLocationInWindow(l)
                        val left = l[0]
                        val top = l[1]
                        val bottom = top + v.getHeight()
                        val right = left + v.getWidth()
                        // 如果触摸的位置不在 EditText 内部，则隐藏输入法
                        if (event.rawX < left || event.rawX > right
                            || event.y < top || event.rawY > bottom
                        ) {
                            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                                v.windowToken, 2
                            )
                        }
                    }
                } catch (e: Exception) {
                    // A failure while hiding the keyboard is printed and the touch is still
                    // dispatched.
                    e.printStackTrace()
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * The only call to saveSettings in this class, so leaving the screen any other way does not
     * save from here.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        saveSettings() // 保存设置
    }

    /**
     * Example: the screen opened on the merit label and the happy tab was tapped, so
     * mUserDefineText is the happy string. It differs from mSelectType and is not empty, so it is
     * stored as the selected label and the click total is reset to 0. Without a tap
     * mUserDefineText stays empty and the label is left alone.
     */
    fun saveSettings() {
        // 选中自定义类型时，读取输入框中的文字
        if (useDefineTextViewSelected) {
            // When the custom tab is chosen, its typed text replaces any label set through
            // updateSelectedText.
            mBinding!!.tvWfUseDefine.text.toString().let {
                mUserDefineText = it
            }
        }
        // 判断是否选择了新的类型
        var typeIsSame = true
        if (!mSelectType.contentEquals(mUserDefineText)) {
            typeIsSame = false
        }
        // 保存选择的类型
        if (!typeIsSame && mUserDefineText.isNotEmpty()) {
            mUserDefineText.let {
                WoodFishLabel.selected = it
                ServiceProvider.prefsStore.putString("SP_KEY_WOOD_FISH_SELECTED_TEXT", it)
            }
            // 重置总点击数
            ServiceProvider.prefsStore.putInt(0, "SP_KEY_WOOD_FISH_CLICK_TOTAL_NUMS")
        }
        // 检查输入框是否有金言，如果有，保存到 SharedPreferences
        val definedText: String = mBinding!!.tvWfUseDefine.text.toString()
        if (definedText.isNotEmpty()) {
            definedText.let {
                WoodFishLabel.userDefined = it
                ServiceProvider.prefsStore.putString("SP_KEY_WOOD_FISH_SELECTED_TEXT_USE_DEFINE", it)
            }
        }
        // 输入的加减数与原值不同时，保存到 SharedPreferences
        val userInput: String = mBinding!!.edWfUnitNums.text.toString()
        // Empty or non-numeric input falls back to the current unit and writes nothing; "10" with
        // a stored unit of 1 writes 10.
        var userInputNum = userInput.toIntOrNull() ?: mPlusMinusUnit
        if (mPlusMinusUnit != userInputNum) {
            ServiceProvider.prefsStore.putInt(userInputNum, "SP_KEY_WOOD_FISH_PLUS_OR_MINUS_UNIT")
        }
    }

    override fun onResume() {
        super.onResume()
        // 确保输入框默认不聚焦
        clearInputFocus()
    }

    // 清除输入框的焦点
    fun clearInputFocus() {
        // 清除输入框的焦点
        mBinding!!.tvWfUseDefine.clearFocus()
        mBinding!!.edWfUnitNums.clearFocus()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any use of mBinding!! after this point throws.
        mBinding = null // 释放 binding 对象
    }

    // 高亮选中的 TextView，并重置其他 TextView 的背景色
    fun highlightTab(selectedTextView: View) {
        // 重置其他 TextView 的背景色
        for (id in tabTextViewIds) {
            // Resets all five tab ids, the custom area included, before highlighting one; the safe
            // call skips any id that cannot be found.
            findViewById<View>(id)?.setBackgroundResource(R.drawable.buddha_8dp_1afff_background)
        }
        // 设置选中的 TextView 的背景色
        selectedTextView.setBackgroundResource(R.drawable.buddha_8dp_1afff_gradient_background)
    }

    // 重置所有类型的字体颜色
    fun resetTextColors() {
        // Sets all five labels back to the unselected colour; the caller then sets the chosen one
        // to white.
        mBinding!!.tvWfMerit.setTextColor(getColor(R.color.color_70_white)) // 设置默认颜色
        mBinding!!.tvWfHappy.setTextColor(getColor(R.color.color_70_white)) // 设置默认颜色
        mBinding!!.tvWfScore.setTextColor(getColor(R.color.color_70_white)) // 设置默认颜色
        mBinding!!.tvWfSalary.setTextColor(getColor(R.color.color_70_white)) // 设置默认颜色
        mBinding!!.tvWfUseDefine.setTextColor(getColor(R.color.color_70_white)) // 设置默认颜色
        // Clearing the flag keeps saveSettings from reading the custom input once a built-in tab
        // has been chosen.
        useDefineTextViewSelected = false
    }

    // 重置木鱼样式背景
    fun resetStyleBackgrounds() {
        // Puts each of the three styles back to its own unselected drawable, so a caller then only
        // sets the chosen style's selected background.
        for (id in woodStyleTextViewIds) {
            if (id == R.id.tv_wf_style_wood) {
                findViewById<View>(id)?.setBackgroundResource(R.drawable.wood_fish_wood_no_select)
            } else if (id == R.id.tv_wf_style_panda) {
                findViewById<View>(id)?.setBackgroundResource(R.drawable.wood_fish_panda_no_select)
            } else if (id == R.id.tv_wf_style_frog) {
                findViewById<View>(id)?.setBackgroundResource(R.drawable.wood_fish_frog_no_select)
            }
        }
    }

    /** The label a text tab was tapped for; updateSelectedText takes it over. */
    @JvmField
    var selectedText = ""

    /** Takes the tapped label over; saveSettings stores it when the screen closes. */
    fun updateSelectedText() {
        // Only copies the value; nothing is written to preferences until saveSettings runs.
        mUserDefineText = selectedText
    }

    companion object
    {
        // Passes no extras; the screen builds its state from preferences and WoodFishLabel.
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, WoodFishSettingActivityAiBuddha::class.java))
    }

}
