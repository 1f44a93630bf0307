/*
 * Runs one of three actions on the role-guide screen, chosen by the mode fixed at construction.
 * Mode 0 reads the monk and temple name fields. It stores the monk name, and the temple name only
 * when a monk name was given, in BuddhaAppUtils' static fields and in the prefs store. When both
 * are present it asks the view model to register the monk. Mode 1 wraps a random monk-name request
 * in RandMonkNameRequest and starts it as a coroutine with the view model's scope and the IO
 * dispatcher. Every other mode asks the view model for the temple list.
 */
package com.alterix.ai.ui.guides;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;
import com.alterix.ai.data.RepositoryHolders;
import com.alterix.ai.data.ServiceProvider;
import com.alterix.ai.data.user.BuddhaAppUtils;
import app.media.MiscUtils;
import databinding.FragmentAiCreateRoleGuides4Binding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class GuideNameClickListener implements View.OnClickListener {
    /**
     * 0 saves and registers the names, 1 fetches a random name, and any other value loads the
     * temple list.
     */
    public final int mode;
    public final AiCreateRoleGuides4Fragment fragment;

    public GuideNameClickListener(AiCreateRoleGuides4Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentAiCreateRoleGuides4Binding binding = fragment.binding;
                // Throws when the fragment's binding is null, so the click must arrive while the
                // view binding is set.
                Intrinsics.checkNotNull(binding);
                CharSequence monkText = binding.monkNameText.getText();
                CharSequence templeText = binding.templeNameText.getText();
                // filled first means "monk name is non-empty" and is then reused for the temple name,
                // so the monk name is saved even when the temple field is empty.
                boolean filled = !(monkText == null || monkText.length() == 0);
                if (filled) {
                    String inputNickName = monkText.toString();
                    Intrinsics.checkNotNullParameter(inputNickName, "inputNickName");
                    // The name goes both to the static field, which is read back below, and to the
                    // prefs store under SP_KEY_USER_MONK_NAME.
                    BuddhaAppUtils.monkNickName = inputNickName;
                    ServiceProvider.getPrefsStore().putString("SP_KEY_USER_MONK_NAME", inputNickName);
                    // Past this point filled is true only when both fields are non-empty.
                    filled = !(templeText == null || templeText.length() == 0);
                    if (filled) {
                        String inputTempleName = templeText.toString();
                        Intrinsics.checkNotNullParameter(inputTempleName, "inputTempleName");
                        BuddhaAppUtils.templeName = inputTempleName;
                        ServiceProvider.getPrefsStore().putString("SP_KEY_USER_TEMPLE_NAME", inputTempleName);
                    }
                }
                // Both names were stored just above, so the static fields are non-empty and
                // registerMonk gets the names just typed. An empty monk field, or a monk name with
                // an empty temple field, sends nothing.
                if (filled) {
                    AiGuidesViewModel viewModel = fragment.getViewModel();
                    String userNickName;
                    if (!TextUtils.isEmpty(BuddhaAppUtils.monkNickName)) {
                        userNickName = BuddhaAppUtils.monkNickName;
                        Intrinsics.checkNotNull(userNickName);
                    } else {
                        userNickName = ServiceProvider.getPrefsStore().getString("SP_KEY_USER_MONK_NAME", "");
                        BuddhaAppUtils.monkNickName = userNickName;
                    }
                    String userTempleName;
                    if (!TextUtils.isEmpty(BuddhaAppUtils.templeName)) {
                        userTempleName = BuddhaAppUtils.templeName;
                        Intrinsics.checkNotNull(userTempleName);
                    } else {
                        userTempleName = ServiceProvider.getPrefsStore().getString("SP_KEY_USER_TEMPLE_NAME", "");
                        BuddhaAppUtils.templeName = userTempleName;
                    }
                    viewModel.registerMonk(userNickName, userTempleName);
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AiGuidesViewModel viewModel = fragment.getViewModel();
                // getRandMonkNameRequest takes a continuation, so it is wrapped as a coroutine
                // block and handed over with the view model's scope and the IO dispatcher instead
                // of being called here.
                MiscUtils.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), null,
                        new RandMonkNameRequest(null, viewModel), 2);
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Reached for every mode other than 0 and 1.
                fragment.getViewModel().getTempleList();
                return;
        }
    }
}

/**
 * The random-name request that this listener's mode 1 starts, as a coroutine block.
 */
final class RandMonkNameRequest
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final AiGuidesViewModel viewModel;

    /**
     * completion is not kept; only the view model is stored, for use in invoke.
     */
    RandMonkNameRequest(Continuation<?> completion, AiGuidesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The scope argument is not used. The given continuation is passed straight to
        // getRandMonkNameRequest, and its result is returned as is.
        return GetRandMonkNameRequestKt.getRandMonkNameRequest(viewModel, continuation);
    }
}
