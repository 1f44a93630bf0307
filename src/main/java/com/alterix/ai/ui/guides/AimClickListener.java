package com.alterix.ai.ui.guides;

/**
 * The aim list's click listener, the GuideClicker its rows hand on.
 */
public final class AimClickListener extends GuideClicker {
    public AimClickListener(AiCreateRoleGuides3Fragment fragment) {
        super(fragment);
    }
}
