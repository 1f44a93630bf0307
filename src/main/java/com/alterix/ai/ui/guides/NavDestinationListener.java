package com.alterix.ai.ui.guides;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

/**
 * Holds only the guide activity it was created for; a change of destination needs nothing from it.
 */
public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
    public final AICreateRoleGuidesActivityAiBuddha activity;

    public NavDestinationListener(AICreateRoleGuidesActivityAiBuddha activity) {
        this.activity = activity;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
    }
}
