package com.alterix.ai.ui.guides;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import kotlin.jvm.internal.Intrinsics;
import databinding.FragmentAiCreateRoleGuides4Binding;

/**
 * Copies the chosen temple name into the temple field and closes the dropdown.
 */
public final class GuideDropdownItemListener implements AdapterView.OnItemClickListener {
    public final AiCreateRoleGuides4Fragment fragment;

    public GuideDropdownItemListener(AiCreateRoleGuides4Fragment aiCreateRoleGuides4Fragment) {
        this.fragment = aiCreateRoleGuides4Fragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long j) {
        int i = AiCreateRoleGuides4Fragment.REQUEST_CODE;
        AiCreateRoleGuides4Fragment this$0 = fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentAiCreateRoleGuides4Binding recordDaoImpl = this$0.binding;
        Intrinsics.checkNotNull(recordDaoImpl);
        ((TextView) recordDaoImpl.templeNameText).setText((CharSequence) this$0.templateNames.get(position));
        ListPopupWindow popup = this$0.popupWindow;
        // The popup can be null here, so dismiss is called only when it exists.
        if (popup != null) {
            popup.dismiss();
        }
    }
}
