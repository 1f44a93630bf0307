package com.alterix.ai.ui.guides;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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

/**
 * One listener serves three views, picked by mode: 0 saves the typed names and registers, 1
 * requests a random monk name, and any other value reloads the temple list.
 */
public final class GuideNameClickListener implements View.OnClickListener {
    public final int mode;
    public final AiCreateRoleGuides4Fragment fragment;

    public GuideNameClickListener(AiCreateRoleGuides4Fragment aiCreateRoleGuides4Fragment, int i) {
        this.mode = i;
        this.fragment = aiCreateRoleGuides4Fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = mode;
        AiCreateRoleGuides4Fragment this$0 = fragment;
        switch (i) {
            case 0:
                int i2 = AiCreateRoleGuides4Fragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FragmentAiCreateRoleGuides4Binding recordDaoImpl = this$0.binding;
                Intrinsics.checkNotNull(recordDaoImpl);
                CharSequence text = ((TextView) recordDaoImpl.monkNameText).getText();
                FragmentAiCreateRoleGuides4Binding recordDaoImpl2 = this$0.binding;
                Intrinsics.checkNotNull(recordDaoImpl2);
                CharSequence text2 = ((TextView) recordDaoImpl2.templeNameText).getText();
                // z first means "monk name is non-empty" and is then reused for the temple name,
                // so the monk name is saved even when the temple field is empty.
                boolean z = !(text == null || text.length() == 0);
                if (z) {
                    String inputNickName = text.toString();
                    Intrinsics.checkNotNullParameter(inputNickName, "inputNickName");
                    BuddhaAppUtils.tempPath = inputNickName;
                    ServiceProvider.getPreferences().putString("SP_KEY_USER_MONK_NAME", inputNickName);
                    // Past this point z is true only when both fields are non-empty.
                    z = !(text2 == null || text2.length() == 0);
                    if (z) {
                        String string = text2.toString();
                        Intrinsics.checkNotNullParameter(string, "string");
                        BuddhaAppUtils.tempName = string;
                        ServiceProvider.getPreferences().putString("SP_KEY_USER_TEMPLE_NAME", string);
                    }
                }
                // registerMonk runs only when both names were typed. If either is empty, nothing
                // is sent and no message is shown.
                if (z) {
                    AiGuidesViewModel viewModel = this$0.getViewModel();
                    String userNickName;
                    // The cached value is used when present. Otherwise the stored preference is
                    // read, with "" as the default, and written back to the cache.
                    if (!TextUtils.isEmpty(BuddhaAppUtils.tempPath)) {
                        userNickName = BuddhaAppUtils.tempPath;
                        Intrinsics.checkNotNull(userNickName);
                    } else {
                        userNickName = ServiceProvider.getPreferences().getString("SP_KEY_USER_MONK_NAME", "");
                        BuddhaAppUtils.tempPath = userNickName;
                    }
                    String str;
                    if (!TextUtils.isEmpty(BuddhaAppUtils.tempName)) {
                        str = BuddhaAppUtils.tempName;
                        Intrinsics.checkNotNull(str);
                    } else {
                        str = ServiceProvider.getPreferences().getString("SP_KEY_USER_TEMPLE_NAME", "");
                        BuddhaAppUtils.tempName = str;
                    }
                    viewModel.registerMonk(userNickName, str);
                    return;
                }
                return;
            case 1:
                int i3 = AiCreateRoleGuides4Fragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                AiGuidesViewModel viewModel2 = this$0.getViewModel();
                viewModel2.getClass();
                // The request runs in the view model's scope, so it is cancelled when that view
                // model is cleared.
                MiscUtils.launch(ViewModelKt.getViewModelScope(viewModel2), Dispatchers.getIO(), null,
                        new AiGuidesViewModel$getRandMonkName$$inlined$useRequest$1(null, viewModel2), 2);
                return;
            default:
                int i4 = AiCreateRoleGuides4Fragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getViewModel().loadTempleList();
                return;
        }
    }
}

/**
 * The random-name request that the view model's getRandMonkName started, as a coroutine block.
 */
final class AiGuidesViewModel$getRandMonkName$$inlined$useRequest$1
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final AiGuidesViewModel viewModel;

    AiGuidesViewModel$getRandMonkName$$inlined$useRequest$1(Continuation<?> completion, AiGuidesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return GetRandMonkNameRequestKt.getRandMonkNameRequest(viewModel, continuation);
    }
}
