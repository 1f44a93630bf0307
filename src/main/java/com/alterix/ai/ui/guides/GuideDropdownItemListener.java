/*
 * Puts the template name the user tapped in the dropdown into the fragment's templeNameText,
 * taking it from templateNameList at the tapped position, then closes the popup if the fragment
 * holds one.
 */
package com.alterix.ai.ui.guides;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import kotlin.jvm.internal.Intrinsics;
import databinding.FragmentAiCreateRoleGuides4Binding;

public final class GuideDropdownItemListener implements AdapterView.OnItemClickListener {
    public final AiCreateRoleGuides4Fragment fragment;

    public GuideDropdownItemListener(AiCreateRoleGuides4Fragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentAiCreateRoleGuides4Binding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        // position indexes templateNameList directly, so the list must keep the same order as the
        // adapter's rows, one for one.
        binding.templeNameText.setText(fragment.templateNameList.get(position));
        ListPopupWindow popup = fragment.popupWindow;
        if (popup != null) {
            popup.dismiss();
        }
    }
}
