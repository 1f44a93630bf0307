package com.alterix.ai;

import android.view.View;
import android.view.ViewGroup;

/**
 * The view lookup of the app's hand-written bindings.
 */
public final class ViewBindings {

    /**
     * The first view with this id among the root's children and their descendants, the root
     * itself left out (as androidx.viewbinding does it); null when there is none.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
