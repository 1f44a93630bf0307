/*
 * Hosts the role-creation guide. onCreate inflates a layout that holds a fragment container and
 * fails fast if the container is missing. It then sets that layout as content and attaches a
 * NavDestinationListener to the container's NavController. The back key is consumed, so the guide
 * can't be left with it.
 */
package com.alterix.ai.ui.guides;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.alterix.ai.databinding.TwoViewBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavController;

import com.alterix.ai.IdRes;
import com.alterix.ai.LayoutRes;
import com.alterix.ai.base.activity.AiBuddhaBaseActivity;

import static android.view.KeyEvent.KEYCODE_BACK;

public final class AICreateRoleGuidesActivityAiBuddha extends AiBuddhaBaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.alterix.ai.StatusBarUtils.setTransparentStatusBar(this, false);
        View view = getLayoutInflater().inflate(LayoutRes.activity_ai_create_role_guides, null, false);
        int containerId = IdRes.fcv_create_role_guide_container;
        // findChildViewById returns null rather than throwing, so the null check below turns a
        // missing container into an error that names the resource.
        FragmentContainerView containerView = (FragmentContainerView) com.alterix.ai.ViewBindings.findChildViewById(view, containerId);
        if (containerView == null) {
            String resourceName = view.getResources().getResourceName(containerId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The binding is used here only to reach its root view, which becomes the activity's
        // content.
        setContentView((FrameLayout) new TwoViewBinding((FrameLayout) view, 8, containerView).root);
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(IdRes.fcv_create_role_guide_container);
        // If no NavHostFragment is registered under the container ID, no listener is attached and
        // no error is raised. A host that gives no controller throws instead.
        if (navHostFragment != null) {
            NavController navHostController = navHostFragment.getNavController();
            if (navHostController != null) {
                final NavDestinationListener navigationListener = new NavDestinationListener(this);
                navHostController.addOnDestinationChangedListener(navigationListener);
            } else {
                throw new IllegalStateException("NavController is not available before onCreate()");
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true stops the back key at this point, so the default back handling is not
        // started from this key press.
        if (keyCode == KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
