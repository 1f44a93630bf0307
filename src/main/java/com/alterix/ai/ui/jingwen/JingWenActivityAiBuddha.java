/*
 * Shows the activity_jingwen_main layout after confirming that its backArrow and goNext views
 * exist, and wraps them in a ThreeViewBinding. The binding's second view then gets a
 * GuideDismissListener with action 3. If either view is missing, onCreate throws an exception
 * naming it.
 */
package com.alterix.ai.ui.jingwen;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alterix.ai.R;
import com.alterix.ai.base.activity.AiBuddhaBaseActivity;
import com.alterix.ai.ui.guides.GuideDismissListener;
import com.alterix.ai.ViewBindings;
import com.alterix.ai.databinding.ThreeViewBinding;

public final class JingWenActivityAiBuddha extends AiBuddhaBaseActivity {
    public ThreeViewBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_jingwen_main, null, false);
        // id holds the id being looked up, so a null result reports that exact view in the
        // exception below.
        int id = R.id.backArrow;
        ImageView backArrowView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (backArrowView != null) {
            id = R.id.goNext;
            ImageView goNextView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (goNextView != null) {
                // The binding is built only after both lookups succeed; the root must be a
                // LinearLayout for this cast.
                binding = new ThreeViewBinding((LinearLayout) view, backArrowView,
                        goNextView, 10);
                // The content view is set only on the success path, so a failed lookup never shows
                // a partial screen.
                setContentView((LinearLayout) binding.root);
                ((ImageView) binding.second).setOnClickListener(new GuideDismissListener(this, 3));
                return;
            }
        }
        // Reached when a lookup returned null; id still holds the id that failed.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
