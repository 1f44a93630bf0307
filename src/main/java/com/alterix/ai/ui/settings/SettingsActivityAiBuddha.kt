/*
 * Builds a settings screen for background music, voice playback, song choice and volume, and links
 * to about, terms and account deletion. onCreate inflates the layout and wraps the looked-up views
 * in an ActivitySetttingMainBinding. It then loads the saved switches, volume and song index from
 * the prefs store into the activity's fields and draws the UI from them. Each control is wired to
 * a listener object that is handed the activity and an integer code. The update and highlight
 * methods read the nullable binding field, so they only work once onCreate has set it.
 */
package com.alterix.ai.ui.settings

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alterix.ai.R
import com.alterix.ai.base.activity.AiBuddhaBaseActivity
import com.alterix.ai.data.ServiceProvider
import com.alterix.ai.data.user.AiBuddhaActivateManager
import com.alterix.ai.data.user.AppSongEnums
import com.alterix.ai.ui.settings.viewmodel.SettingsViewModel
import databinding.ActivitySetttingMainBinding
import music.BackgroundMusicPlayer

class SettingsActivityAiBuddha : AiBuddhaBaseActivity() {
    /**
     * Saved song index, read from prefs in onCreate and used once there to pick which song option
     * is highlighted.
     */
    private var selectedSongIndex: Int = 0
    @JvmField var bgMusicEnabled = true
    @JvmField var voicePlayerEnabled = true
    /**
     * Starts at zero, and onCreate replaces it with the saved volume or the current media stream
     * volume.
     */
    @JvmField var bgMusicVolume = 0
    /**
     * Assigned only at the end of onCreate, so deactivateAccount throws
     * UninitializedPropertyAccessException if it runs earlier.
     */
    lateinit var mViewModel: SettingsViewModel
    /**
     * Stays null until onCreate builds it, and every binding!! in this class relies on that having
     * happened.
     */
    @JvmField var binding: ActivitySetttingMainBinding? = null

    companion object
    {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, SettingsActivityAiBuddha::class.java))
    }

    /**
     * The account deletion call goes inside the block handed to deviceDeactivate, with this
     * activity passed to the view model.
     */
    fun deactivateAccount() {
        AiBuddhaActivateManager.deviceDeactivate {
            mViewModel.deleteAccount(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and no attach, so the view is only shown once setContentView
        // receives it.
        val rootView = layoutInflater.inflate(R.layout.activity_settting_main, null, false)

        // Looks up a required child view; a missing one fails with its resource name
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireChild(id: Int): T =
            com.alterix.ai.ViewBindings.findChildViewById(rootView, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(id)
                )

        val aboutUsLayout = requireChild<LinearLayout>(R.id.aboutUs)
        val backArrowView = requireChild<ImageView>(R.id.backArrow)
        val deleteAccountText = requireChild<TextView>(R.id.deleteAccount)
        val bgMusicCheckbox = requireChild<ImageView>(R.id.iv_checkbox_bg_muisc)
        val voicePlayerCheckbox = requireChild<ImageView>(R.id.iv_checkbox_voice_player)
        val bgMusicSongLayout = requireChild<LinearLayout>(R.id.ll_bg_music_song)
        val volumeLayout = requireChild<LinearLayout>(R.id.ll_volume_view)
        val defaultSongText = requireChild<TextView>(R.id.musicDefault)
        val mantraSongText = requireChild<TextView>(R.id.musicMantra)
        val surroundingSongText = requireChild<TextView>(R.id.musicSurrounding)
        val volumeSeekBar = requireChild<SeekBar>(R.id.sb_music_volume)
        val termsOfServiceLayout = requireChild<LinearLayout>(R.id.termsOfService)
        val termsOfUseLayout = requireChild<LinearLayout>(R.id.termsOfUse)
        val titleText = requireChild<TextView>(R.id.title)
        // Throws ClassCastException if the layout root is not a FrameLayout.
        val rootLayout = rootView as FrameLayout

        val binding = ActivitySetttingMainBinding(
            rootLayout,
            aboutUsLayout,
            backArrowView,
            deleteAccountText,
            bgMusicCheckbox,
            voicePlayerCheckbox,
            bgMusicSongLayout,
            volumeLayout,
            defaultSongText,
            mantraSongText,
            surroundingSongText,
            volumeSeekBar,
            termsOfServiceLayout,
            termsOfUseLayout,
            titleText
        )
        // Stored before the update calls below, because they read the field and not the local val.
        this.binding = binding
        setContentView(rootLayout)

        window.setBackgroundDrawableResource(R.drawable.setting_bg)
        val voicePlayerSwitch = ServiceProvider.getPrefsStore().prefs()
            .getBoolean("SP_KEY_APP_SETTING_VOICE_PLAYER", true)
        voicePlayerEnabled = voicePlayerSwitch
        val bgMusicSetting = ServiceProvider.getPrefsStore().prefs()
            .getBoolean("SP_KEY_APP_SETTING_BG_MUISC", true)
        bgMusicEnabled = bgMusicSetting
        // Uses -1 as a "never saved" marker, since a real stream volume is never negative.
        val bgMusicVolume = ServiceProvider.getPrefsStore().prefs()
            .getInt("SP_KEY_APP_SETTING_BG_MUISC_VOLUMN", -1)
        this.bgMusicVolume = bgMusicVolume
        // No stored volume yet: start from the current media stream volume and remember it
        if (this.bgMusicVolume == -1) {
            this.bgMusicVolume = BackgroundMusicPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            // putInt takes the value first and the key second. For example, a stream volume of 7
            // is saved and becomes both the seek bar position and the stored setting.
            ServiceProvider.getPrefsStore().putInt(this.bgMusicVolume, "SP_KEY_APP_SETTING_BG_MUISC_VOLUMN")
        }
        val selectedSongIndex = ServiceProvider.getPrefsStore().prefs()
            .getInt("SP_KEY_APP_SETTING_BG_MUISC_SELECTED_SONG", 0)
        this.selectedSongIndex = selectedSongIndex

        with(this.binding!!) {
            // The max is set before the progress because SeekBar clamps progress to its current
            // max, and a saved volume above the old max would otherwise be cut down.
            sbMusicVolume.max = BackgroundMusicPlayer.maxVolume

            // Draws both switches from the loaded flags, and when background music is off this
            // also hides the volume row and the song list.
            updateVoicePlayerSwitch()
            updateBgMusicSwitch()

            sbMusicVolume.progress = this@SettingsActivityAiBuddha.bgMusicVolume

            // An index that matches none of the three enum entries leaves every song option
            // without a highlight.
            if (this@SettingsActivityAiBuddha.selectedSongIndex == AppSongEnums.DEFAULT_APP_BG_MUSIC.index)
                highlightMusicOption(musicDefault)
            else if (this@SettingsActivityAiBuddha.selectedSongIndex == AppSongEnums.APP_BG_MUSIC_ENVIROMENT.index)
                highlightMusicOption(musicSurrounding)
            else if (this@SettingsActivityAiBuddha.selectedSongIndex == AppSongEnums.APP_BG_MUSIC_GREAT_MERIT.index)
                highlightMusicOption(musicMantra)

            // One listener class serves seven controls, each told apart by its code: 0 back, 1
            // voice switch, 2 music switch, 3 about, 4 terms of use, 5 terms of service, 6 delete
            // account.
            backArrow.setOnClickListener(SettingsClickListener(this@SettingsActivityAiBuddha, 0))
            ivCheckboxVoicePlayer.setOnClickListener(SettingsClickListener(this@SettingsActivityAiBuddha, 1))
            ivCheckboxBgMuisc.setOnClickListener(SettingsClickListener(this@SettingsActivityAiBuddha, 2))
            // Every music listener shares this id array, and its order of default, surrounding and
            // mantra matches the codes 0, 1 and 2 given below.
            val musicBtns =
                intArrayOf(R.id.musicDefault, R.id.musicSurrounding, R.id.musicMantra)
            musicDefault.setOnClickListener(
                SettingsMusicClickListener(
                    musicBtns,
                    this@SettingsActivityAiBuddha,
                    0
                )
            )
            musicSurrounding.setOnClickListener(
                SettingsMusicClickListener(
                    musicBtns,
                    this@SettingsActivityAiBuddha,
                    1
                )
            )
            musicMantra.setOnClickListener(
                SettingsMusicClickListener(
                    musicBtns,
                    this@SettingsActivityAiBuddha,
                    2
                )
            )
            sbMusicVolume.setOnSeekBarChangeListener(SettingsVolumeListener(this@SettingsActivityAiBuddha))

            aboutUs.setOnClickListener(SettingsClickListener(this@SettingsActivityAiBuddha, 3))
            termsOfUse.setOnClickListener(SettingsClickListener(this@SettingsActivityAiBuddha, 4))
            termsOfService.setOnClickListener(SettingsClickListener(this@SettingsActivityAiBuddha, 5))
            deleteAccount.setOnClickListener(SettingsClickListener(this@SettingsActivityAiBuddha, 6))
        }

        // Scoped to this activity, so the same view model instance is returned for as long as the
        // activity's ViewModelStore is kept.
        mViewModel = ViewModelProvider(this@SettingsActivityAiBuddha).get(SettingsViewModel::class.java)
    }

    /**
     * Only changes the switch background, and the prefs are not written here.
     */
    fun updateVoicePlayerSwitch() {
        if (voicePlayerEnabled) {
            binding!!.ivCheckboxVoicePlayer.setBackgroundResource(R.drawable.switch_btn_select)
        } else {
            binding!!.ivCheckboxVoicePlayer.setBackgroundResource(R.drawable.switch_btn_unselect)
        }
    }

    /**
     * Turning background music off also hides the volume row and the song list; turning it on
     * shows them again.
     */
    fun updateBgMusicSwitch() {
        if (bgMusicEnabled) {
            binding!!.ivCheckboxBgMuisc.setBackgroundResource(R.drawable.switch_btn_select)
            binding!!.llVolumeView.visibility = View.VISIBLE
            binding!!.llBgMusicSong.visibility = View.VISIBLE

        } else {
            binding!!.ivCheckboxBgMuisc.setBackgroundResource(R.drawable.switch_btn_unselect)
            binding!!.llVolumeView.visibility = View.GONE
            binding!!.llBgMusicSong.visibility = View.GONE

        }
    }


    /**
     * Clears all three options to the unchecked background, then marks the given view, so exactly
     * one option stays highlighted when the view is one of the three.
     */
    fun highlightMusicOption(textView: TextView) {
        val idArray = intArrayOf(R.id.musicDefault, R.id.musicSurrounding, R.id.musicMantra)
        // findViewById searches the content view set in onCreate, and an id that is not found is
        // skipped through the safe call.
        idArray.forEach { id ->
            findViewById<View>(id)?.setBackgroundResource(R.drawable.icon_setting_item_text_check_no)
        }
        textView.setBackgroundResource(R.drawable.icon_setting_item_text_check_yes)
    }
}
