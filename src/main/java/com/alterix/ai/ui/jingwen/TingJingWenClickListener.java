/*
 * Handles clicks for the listen-to-scripture screen, where each instance's action chooses what a
 * click does. Action 0 closes the activity. Action 1 switches the content panel between its short
 * and tall forms. Any other value toggles text-to-speech playback of the activity's shareText. It
 * reads and writes the activity's isExpanded, isPlaying and binding directly.
 */
package com.alterix.ai.ui.jingwen;

import android.view.View;
import android.view.ViewGroup;

import databinding.ActivityTingJingwenMainBinding;
import app.tts.TtsManager;
import com.alterix.ai.R;

public final class TingJingWenClickListener implements View.OnClickListener {
    public final int action;
    public final TingJingWenActivityAiBuddha activity;


    public TingJingWenClickListener(TingJingWenActivityAiBuddha activity,
                                    int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                return;
            case 1: {
                // The old value drives the branch: a panel that was expanded collapses to 252dp,
                // and one that was collapsed grows to 523dp.
                boolean expanded = activity.isExpanded;
                activity.isExpanded = !expanded;
                ActivityTingJingwenMainBinding binding = activity.binding;
                if (expanded) {
                    binding.contentLayout.setBackgroundResource(R.drawable.icon_ting_jingwen_back);
                    ViewGroup.LayoutParams layoutParams = binding.contentLayout.getLayoutParams();
                    // Converts dp to pixels with rounding. At density 3.0 this is 252 × 3 + 0.5 =
                    // 756.5, which truncates to 756 px.
                    layoutParams.height = (int) (activity.getResources().getDisplayMetrics().density * 252.0F + 0.5F);
                    binding.contentLayout.setLayoutParams(layoutParams);
                    binding.foldText.setText(activity.getString(R.string.lection_open_string));
                    binding.foldIcon.setBackgroundResource(R.drawable.icon_ting_jingwen_down_icon);
                } else {
                    binding.contentLayout.setBackgroundResource(R.drawable.icon_ting_jingwen_long_back);
                    ViewGroup.LayoutParams layoutParams = binding.contentLayout.getLayoutParams();
                    // At density 2.0 this is 523 × 2 + 0.5 = 1046.5, which becomes 1046 px.
                    layoutParams.height = (int) (activity.getResources().getDisplayMetrics().density * 523.0F + 0.5F);
                    binding.contentLayout.setLayoutParams(layoutParams);
                    binding.foldText.setText(activity.getString(R.string.lection_fold_string));
                    binding.foldIcon.setBackgroundResource(R.drawable.icon_ting_jingwen_up_icon);
                }
                return;
            }
            default:
                // The flag is flipped first, so the branch below sees the new state: true starts
                // speaking and false stops playback.
                activity.isPlaying = !activity.isPlaying;
                if (activity.isPlaying) {
                    try {
                        TtsManager.INSTANCE.startSpeaking(activity.shareText, true, true, null);
                    } catch (Exception e) {
                        // playback errors are ignored
                    }
                } else {
                    activity.stopPlayback();
                }
                // Runs after either branch, so the play button always reflects the flipped flag.
                activity.updatePlayButton();
                return;
        }
    }
}
