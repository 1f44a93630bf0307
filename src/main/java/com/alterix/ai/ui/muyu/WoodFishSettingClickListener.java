/*
 * Handles the tappable controls of the wood fish settings screen with one listener class, where
 * the type code passed at construction picks the branch. Style choices reset the style
 * backgrounds, mark one and store a number under the wood fish style key. Toggles read a stored
 * boolean, write its inverse and redraw the switch from the value read. Text tabs reset colours,
 * highlight the tapped view and push the chosen label into the activity. Only the first branch
 * ends the screen.
 */
package com.alterix.ai.ui.muyu;

import android.view.View;

import com.alterix.ai.ColorRes;
import com.alterix.ai.DrawableRes;
import com.alterix.ai.StringRes;
import com.alterix.ai.data.ServiceProvider;
import com.alterix.ai.data.user.AppSongEnums;

import app.databinding.WoodFishSettingBinding;
import music.BackgroundMusicPlayer;
import kotlin.jvm.internal.Intrinsics;
public final class WoodFishSettingClickListener implements android.view.View.OnClickListener {

    /**
     * Branch selector fixed at construction: 0 save and close, 1 frog, 2 music switch, 3 to 6 text
     * tabs, 7 plus/minus switch, 8 wood, and any other value panda.
     */
    public final int type;

    public final WoodFishSettingActivityAiBuddha activity;

    public WoodFishSettingClickListener(WoodFishSettingActivityAiBuddha woodFishSettingActivityAiBuddha, int i) {
        this.type = i;
        this.activity = woodFishSettingActivityAiBuddha;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        WoodFishSettingActivityAiBuddha activity = this.activity;
        switch (i) {
            case 0:
                // checkNotNullParameter throws if the activity reference is null, before any of it
                // is used.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Saving comes before finish, so the settings are written before the screen is
                // torn down.
                activity.saveSettings();
                activity.finish();
                return;

            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // resetStyleBackgrounds runs before the frog background is set, so the new
                // selection is applied last and is not overwritten by the reset.
                activity.resetStyleBackgrounds();
                WoodFishSettingBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                binding.tvWfStyleFrog.setBackgroundResource(DrawableRes.wood_fish_frog_select);
                // putInt takes the value first and the key second; frog is stored as 3, beside 1
                // for wood and 2 for panda.
                ServiceProvider.getPrefsStore().putInt(3, "SP_KEY_WOOD_FISH_STYLE");
                return;

            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A missing preference reads as true, so music counts as on by default. The
                // inverse is written immediately.
                boolean musicOn = ServiceProvider.getPrefsStore().getSharedPreferences().getBoolean("SP_KEY_WOOD_FISH_BG_MUISC", true);
                ServiceProvider.getPrefsStore().putBoolean("SP_KEY_WOOD_FISH_BG_MUISC", !musicOn);
                // The branch follows the old value: a stored true becomes false, shows the
                // unselected switch and stops playback, while a stored false becomes true, shows
                // the selected switch and plays the wood fish song.
                if (musicOn) {
                    WoodFishSettingBinding binding2 = activity.binding;
                    Intrinsics.checkNotNull(binding2);
                    binding2.ivCheckboxBgMuisc.setBackgroundResource(DrawableRes.switch_btn_unselect);
                    BackgroundMusicPlayer.stop();
                } else {
                    WoodFishSettingBinding binding3 = activity.binding;
                    Intrinsics.checkNotNull(binding3);
                    binding3.ivCheckboxBgMuisc.setBackgroundResource(DrawableRes.switch_btn_select);
                    BackgroundMusicPlayer.playSong(AppSongEnums.APP_WOOD_FISH_BG_MUSIC.getIndex());
                }
                return;

            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Tabs 3 to 6 share one order: reset text colours, highlight the tapped view, make
                // this tab's text white, then assign the label and refresh.
                activity.resetTextColors();
                // The clicked view is handed straight to highlightTab, so this check throws if it
                // is null instead of passing null on.
                Intrinsics.checkNotNullExpressionValue(view, "it");
                activity.highlightTab(view);
                WoodFishSettingBinding binding4 = activity.binding;
                Intrinsics.checkNotNull(binding4);
                int color = activity.getColor(ColorRes.white);
                binding4.tvWfMerit.setTextColor(color);
                String label = activity.getString(StringRes.woodfish_text_merit);
                Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.woodfish_text_merit)");
                // selectedText is assigned before updateSelectedText is called, so the refresh
                // runs with the new label already in place.
                activity.selectedText = label;
                activity.updateSelectedText();
                return;

            case 4:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.resetTextColors();
                Intrinsics.checkNotNullExpressionValue(view, "it");
                activity.highlightTab(view);
                WoodFishSettingBinding binding5 = activity.binding;
                Intrinsics.checkNotNull(binding5);
                int color2 = activity.getColor(ColorRes.white);
                binding5.tvWfHappy.setTextColor(color2);
                String label2 = activity.getString(StringRes.woodfish_text_happy);
                // Same sequence as the merit tab, with the happy label and text view.
                Intrinsics.checkNotNullExpressionValue(label2, "getString(R.string.woodfish_text_happy)");
                activity.selectedText = label2;
                activity.updateSelectedText();
                return;

            case 5:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.resetTextColors();
                Intrinsics.checkNotNullExpressionValue(view, "it");
                activity.highlightTab(view);
                WoodFishSettingBinding binding6 = activity.binding;
                Intrinsics.checkNotNull(binding6);
                int color3 = activity.getColor(ColorRes.white);
                binding6.tvWfScore.setTextColor(color3);
                String label3 = activity.getString(StringRes.woodfish_text_score);
                // Same sequence, with the score label and text view.
                Intrinsics.checkNotNullExpressionValue(label3, "getString(R.string.woodfish_text_score)");
                activity.selectedText = label3;
                activity.updateSelectedText();
                return;

            case 6:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.resetTextColors();
                Intrinsics.checkNotNullExpressionValue(view, "it");
                activity.highlightTab(view);
                WoodFishSettingBinding binding7 = activity.binding;
                Intrinsics.checkNotNull(binding7);
                int color4 = activity.getColor(ColorRes.white);
                binding7.tvWfSalary.setTextColor(color4);
                String label4 = activity.getString(StringRes.woodfish_text_salary);
                // Same sequence, with the salary label and text view.
                Intrinsics.checkNotNullExpressionValue(label4, "getString(R.string.woodfish_text_salary)");
                activity.selectedText = label4;
                activity.updateSelectedText();
                return;

            case 7:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Uses the same read-then-invert pattern as the music switch, defaulting to true.
                boolean plusFirst = ServiceProvider.getPrefsStore().getSharedPreferences().getBoolean("SP_KEY_WOOD_FISH_PLUS_OR_MINUS", true);
                ServiceProvider.getPrefsStore().putBoolean("SP_KEY_WOOD_FISH_PLUS_OR_MINUS", !plusFirst);
                // A stored true becomes false and shows the minus-plus image; a stored false
                // becomes true and shows the plus-minus image.
                if (plusFirst) {
                    WoodFishSettingBinding binding8 = activity.binding;
                    Intrinsics.checkNotNull(binding8);
                    binding8.ivWfPlusOrMinus.setBackgroundResource(DrawableRes.wood_fish_minus_plus);
                    return;
                }
                WoodFishSettingBinding binding9 = activity.binding;
                Intrinsics.checkNotNull(binding9);
                binding9.ivWfPlusOrMinus.setBackgroundResource(DrawableRes.wood_fish_plus_minus);
                return;

            case 8:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.resetStyleBackgrounds();
                WoodFishSettingBinding binding10 = activity.binding;
                Intrinsics.checkNotNull(binding10);
                binding10.tvWfStyleWood.setBackgroundResource(DrawableRes.wood_fish_wood_select);
                // Wood style is stored as 1.
                ServiceProvider.getPrefsStore().putInt(1, "SP_KEY_WOOD_FISH_STYLE");
                return;

            // Any type not matched above, including negative values or values above 8, selects the
            // panda style, which is stored as 2.
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.resetStyleBackgrounds();
                WoodFishSettingBinding binding11 = activity.binding;
                Intrinsics.checkNotNull(binding11);
                binding11.tvWfStylePanda.setBackgroundResource(DrawableRes.wood_fish_panda_select);
                ServiceProvider.getPrefsStore().putInt(2, "SP_KEY_WOOD_FISH_STYLE");
                return;
        }
    }
}
