package com.alterix.ai.ui.guides;

/**
 * The aim page's click target: the fragment whose aim list a click selects.
 */
public class GuideClicker {
    public final AiCreateRoleGuides3Fragment fragment;

    public GuideClicker(AiCreateRoleGuides3Fragment fragment) {
        this.fragment = fragment;
    }
}
