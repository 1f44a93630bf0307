package com.alterix.ai;

import android.text.TextUtils;

import com.alterix.ai.data.ServiceProvider;
import com.alterix.ai.data.network.beans.response.theme.AIBuddhaThemePrompts;
import com.alterix.ai.data.network.beans.response.theme.SceneTheme;
import com.alterix.ai.data.network.beans.response.theme.SpecilSceneTheme;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The scene-theme lookups over the themes cached in the preferences.
 */
public final class SceneThemes {

    /**
     * The special scene's theme by its code, from the themes cached under
     * SP_KEY_SPECIAL_SCENE_THEME; null when nothing is cached, the cache does not parse, or the
     * scene has no theme. "explainLottery" is the garvonor explanation.
     */
    public static SceneTheme specialSceneTheme(String code) {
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
    public static List<AIBuddhaThemePrompts> themePrompts() {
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
