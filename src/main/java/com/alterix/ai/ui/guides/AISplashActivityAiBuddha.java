/*
 * Shows the full-screen splash. It makes the status bar transparent and, on Android P and later,
 * lets the content extend into the display cutout. It then inflates the layout, checks that the
 * top image exists and posts a PostedTask on the root view.
 */
package com.alterix.ai.ui.guides;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alterix.ai.databinding.TwoViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alterix.ai.IdRes;
import com.alterix.ai.LayoutRes;
import com.alterix.ai.base.activity.AiBuddhaBaseActivity;
import com.alterix.ai.base.utils.PostedTask;

@SuppressLint("CustomSplashScreen")
public class AISplashActivityAiBuddha extends AiBuddhaBaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.alterix.ai.StatusBarUtils.setTransparentStatusBar(this, true);
        // The cutout mode field exists only from API 28, so older devices keep the default layout
        // around the notch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        View view = getLayoutInflater().inflate(LayoutRes.activity_splash_ai_layout, null, false);
        int topImageId = IdRes.iv_top;
        ImageView topImage = (ImageView) com.alterix.ai.ViewBindings.findChildViewById(view, topImageId);
        // A missing top image throws with the resource name of its ID, so a broken layout is
        // reported at once.
        if (topImage == null) {
            String resourceName = view.getResources().getResourceName(topImageId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TwoViewBinding binding = new TwoViewBinding((ConstraintLayout) view, 9, topImage);
        setContentView((ConstraintLayout) binding.root);

        // 短暂延迟后执行启动任务
        ((ConstraintLayout) binding.root).postDelayed(new PostedTask(this, 8), 300L);
    }
}
