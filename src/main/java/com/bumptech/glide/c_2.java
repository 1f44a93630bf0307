package com.bumptech.glide;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.alterix.ai.data.ServiceProvider;
import com.alterix.ai.data.network.beans.response.theme.AIBuddhaThemePrompts;
import com.alterix.ai.data.network.beans.response.theme.SceneTheme;
import com.alterix.ai.data.network.beans.response.theme.SpecilSceneTheme;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's view lookup for its hand-written bindings, the status-bar setup, and the scene-theme
 * lookups over the themes cached in the preferences.
 */
public final class c_2 {

    /**
     * The first view with this id among the root's children and their descendants, the root
     * itself left out (as ViewBindings.findChildViewById); null when there is none.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T J(View rootView, int id) {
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

    /**
     * Lays the window out behind a transparent status bar. darkIcons picks dark status-bar icons
     * for a light page; the screens then push their top bar down by the status bar's height.
     */
    public static void s0(Activity activity, boolean darkIcons) {
        Window window = activity.getWindow();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * The special scene's theme by its code, from the themes cached under
     * SP_KEY_SPECIAL_SCENE_THEME; null when nothing is cached, the cache does not parse, or the
     * scene has no theme. "explainLottery" is the garvonor explanation.
     */
    public static SceneTheme U(String code) {
        String json = ServiceProvider.getPrefsStore().getString("SP_KEY_SPECIAL_SCENE_THEME", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        SpecilSceneTheme themes;
        try {
            themes = new Gson().fromJson(json, SpecilSceneTheme.class);
        } catch (RuntimeException e) {
            return null;
        }
        if (themes == null) {
            return null;
        }
        switch (code) {
            case "explainLottery":
                return themes.getExplainGarvonor();
            case "wishAnalys":
                return themes.getWishAnalys();
            case "normalTalk":
                return themes.getNormalTalk();
            case "startWelcome":
                return themes.getStartWelcome();
            default:
                return null;
        }
    }

    /**
     * The chat themes cached under SP_KEY_THEME_PROMPTS; empty when nothing is cached or the
     * cache does not parse.
     */
    public static List<AIBuddhaThemePrompts> V() {
        String json = ServiceProvider.getPrefsStore().getString("SP_KEY_THEME_PROMPTS", "");
        List<AIBuddhaThemePrompts> prompts = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                prompts = new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, AIBuddhaThemePrompts.class).getType());
            } catch (RuntimeException e) {
                prompts = null;
            }
        }
        return prompts != null ? prompts : new ArrayList<>();
    }
}
