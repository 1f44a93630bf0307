package com.alterix.ai.ui.guides;

/**
 * Holds only the guide activity it was created for and declares no callback methods.
 */
public final class NavDestinationListener {
    public final AICreateRoleGuidesActivityAiBuddha activity;

    public NavDestinationListener(AICreateRoleGuidesActivityAiBuddha activity) {
        this.activity = activity;
    }
}
