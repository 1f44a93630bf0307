/*
 * One click handler class serves the three controls of the first guide step, chosen by type. Type
 * 0 saves the chosen gender and moves on, type 1 selects female, and any other value selects male.
 * It reads and writes femaleSelected on the given fragment, which must still have its view
 * binding.
 */
package com.alterix.ai.ui.guides;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.tts.TtsManager;

import kotlin.jvm.internal.Intrinsics;

import com.alterix.ai.IdRes;
import com.alterix.ai.data.RepositoryHolders;
import com.alterix.ai.data.ServiceProvider;

import androidx.navigation.fragment.NavHostFragment;

public final class GuideOptionClickListener implements View.OnClickListener {
    public final AiCreateRoleGuides1Fragment fragment;
    public final int type;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                AiCreateRoleGuides1Fragment fragment = this.fragment;
                NavController navController = NavHostFragment.findNavController(fragment);
                NavDestination current = navController.getCurrentDestination();
                // Navigation happens only while the current destination is the first step. A
                // second quick tap, made after the destination has already changed, therefore does
                // nothing.
                boolean isFirstStep = current != null && current.getId() == IdRes.navigation_create_role_flow_1;
                if (isFirstStep) {
                    // Speech of the guide tip is stopped before leaving the step.
                    TtsManager.instance.stop();

                    // Female is stored as 0 and male as 1. putInt here takes the value before the
                    // key.
                    ServiceProvider.getPrefsStore().putInt(!fragment.femaleSelected ? 1 : 0, "SP_KEY_USER_GENDER");
                    Bundle bundle = new Bundle();
                    // The next step receives an empty argument bundle.
                    navController.navigate(IdRes.nav1_2_nav2, bundle);
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                AiCreateRoleGuides1Fragment fragment = this.fragment;
                fragment.femaleSelected = true;
                fragment.updateGenderSelection();
                return;
            }
            // Covers type 2 and any other value, all of which select male.
            default: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                AiCreateRoleGuides1Fragment fragment = this.fragment;
                fragment.femaleSelected = false;
                fragment.updateGenderSelection();
            }
        }
    }

    public GuideOptionClickListener(AiCreateRoleGuides1Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
