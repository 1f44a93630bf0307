package com.alterix.ai.ui.settings;

import android.content.DialogInterface;

import activitycompanion.WoodFishActivityCompanion;

/**
 * Negative-button handler. It only reads a static field, and AlertDialog dismisses itself after
 * the click.
 */
public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        WoodFishActivityCompanion woodFishActivityCompanion = SettingsActivityAiBuddha.defaults;
    }
}
