package com.alterix.ai.ui.guides;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.i0_2;
import androidx.navigation.l;
import androidx.navigation.r_2;
import androidx.navigation.y_2;

import app.tts.TtsManager;

import intrinsics.Intrinsics;

import com.alterix.ai.IdRes;
import com.alterix.ai.data.RepositoryHolders;
import com.alterix.ai.data.ServiceProvider;

import kotlinx.coroutines.b0_2;

/**
 * One class serves three buttons: type 0 continues, type 1 picks female, and any other value picks
 * male.
 */
public
final
class GuideOptionClickListener implements View.OnClickListener {
    public final AiCreateRoleGuides1Fragment fragment;
    public final int type;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                int index = AiCreateRoleGuides1Fragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                AiCreateRoleGuides1Fragment fragment = this.fragment;
                l navController = b0_2.i(fragment);
                r_2 current = navController.f();
                // Navigation runs only while the first guide step is current, so a repeated click
                // after leaving it does nothing.
                boolean isFirstStep = current != null && current.q == IdRes.navigation_create_role_flow_1;
                if (isFirstStep) {
                    // Stops the spoken tip before leaving the step.
                    TtsManager.instance.stop();

                    kotlin.b_2 sharePrefsLazy = RepositoryHolders.sharePrefsLazy;
                    // Gender is stored as 0 for female and 1 for male.
                    ServiceProvider.getPrefsStore().putInt(!fragment.femaleSelected ? 1 : 0, "SP_KEY_USER_GENDER");
                    Bundle bundle = new Bundle();
                    kotlin.collections.k_2 backQueue = navController.g;
                    r_2 currentDestination;
                    // An empty back queue falls back to the controller's c field. With neither
                    // available, navigation fails hard.
                    if (backQueue.isEmpty()) {
                        currentDestination = navController.c;
                    } else {
                        currentDestination = ((androidx.navigation.i_2) backQueue.last()).d;
                    }
                    if (currentDestination == null) {
                        throw new IllegalStateException("no current navigation node");
                    }

                    // The id is tried first as an action on the current destination. If the action
                    // is found, its target, options and default arguments replace the id;
                    // otherwise the id is used directly as a destination.
                    androidx.navigation.e_2 navAction = currentDestination.h(IdRes.nav1_2_nav2);
                    int destId = IdRes.nav1_2_nav2;
                    y_2 navOptions = null;
                    Bundle finalArgs = null;
                    if (navAction != null) {
                        navOptions = navAction.b;
                        Bundle navActionDefaultArgs = navAction.c;
                        destId = navAction.a;
                        if (navActionDefaultArgs != null) {
                            finalArgs = new Bundle();
                            finalArgs.putAll(navActionDefaultArgs);
                        }
                    }
                    if (finalArgs == null) {
                        finalArgs = new Bundle();
                    }
                    // The caller bundle is empty, so finalArgs holds only the action's default
                    // arguments, if any.
                    finalArgs.putAll(bundle);

                    // 目标为0时仅执行popUpTo回退
                    if (destId == 0 && navOptions != null) {
                        int popUpToId = navOptions.c;
                        // With popUpTo at -1 the pop is skipped, and a zero destination falls
                        // through to the exception below.
                        if (popUpToId != -1) {
                            if (navController.j(popUpToId, navOptions.d, false)) {
                                navController.b();
                            }
                            return;
                        }
                    }
                    if (!(destId != 0)) {
                        throw new IllegalArgumentException("Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo".toString());
                    }
                    r_2 node = navController.c(destId);
                    // The error message names the referencing action only when one was found on
                    // the current destination.
                    if (node == null) {
                        int startDestId = r_2.s;
                        Context context = navController.a;
                        String dest = i0_2.b(context, destId);
                        if (navAction == null) {
                            throw new IllegalArgumentException("Navigation action/destination " + dest + " cannot be found from the current destination " + currentDestination);
                        } else {
                            String message = androidx.activity.f_2.o("Navigation destination ", dest,
                                    " referenced from action ").append(i0_2.b(context, IdRes.nav1_2_nav2))
                                    .append(" cannot be found from the current destination ").append(currentDestination)
                                    .toString();
                            throw new IllegalArgumentException(message.toString());
                        }
                    }
                    navController.i(node, finalArgs, navOptions);
                }
                return;
            }
            case 1: {
                int index = AiCreateRoleGuides1Fragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                AiCreateRoleGuides1Fragment fragment = this.fragment;
                fragment.femaleSelected = true;
                fragment.updateGenderSelection();
                return;
            }
            default: {
                int index = AiCreateRoleGuides1Fragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                AiCreateRoleGuides1Fragment fragment = this.fragment;
                fragment.femaleSelected = false;
                fragment.updateGenderSelection();
            }
        }
    }

    public GuideOptionClickListener(AiCreateRoleGuides1Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }
}
