/*
 * First step of the role guide, where the user picks a gender and an age band. onCreateView finds
 * ten required child views and wraps them with the root in a PickerBinding. onViewCreated then
 * attaches three GuideOptionClickListener instances, fills the age wheel and starts speech of the
 * first tip. The listeners share femaleSelected with this fragment: two of them set it and call
 * updateGenderSelection, and the third saves it and navigates on.
 */
package com.alterix.ai.ui.guides;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.databinding.PickerBinding;
import app.tts.TtsManager;

import kotlin.jvm.internal.Intrinsics;

import com.alterix.ai.ColorRes;
import com.alterix.ai.DrawableRes;
import com.alterix.ai.IdRes;
import com.alterix.ai.LayoutRes;
import com.alterix.ai.StringRes;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public final class AiCreateRoleGuides1Fragment extends Fragment {
    /**
     * Non-null only between onCreateView and onDestroyView. The listeners and
     * updateGenderSelection dereference it, so they must not run outside that window.
     */
    public PickerBinding binding;

    /**
     * GuideOptionClickListener stores true as gender 0 and false as gender 1 when the user
     * continues.
     */
    public boolean femaleSelected = true;

    /**
     * Wires the click handlers, fills the age picker and speaks the first tip. binding is
     * dereferenced throughout, so it must already be non-null (it is set in onCreateView).
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        com.alterix.ai.StatusBarUtils.setTransparentStatusBar(requireActivity(), false);

        // Type 0 saves the gender and navigates on, type 1 selects female and type 2 selects male.
        binding.valueText.setOnClickListener(new GuideOptionClickListener(this, 0));

        ((TextView) binding.bottomSection).setOnClickListener(new GuideOptionClickListener(this, 1));
        ((TextView) binding.pickerView).setOnClickListener(new GuideOptionClickListener(this, 2));

        // 创建并设置ages数组
        List<String> ageList = new ArrayList<>();
        // The loop from 17 to 61 gives 45 labels. Index 0 is "<18", indices 1 to 43 are "18" to
        // "60", and index 44 is ">60".
        for (int i = 17; i < 62; i++) {
            if (i == 17) {
                ageList.add("<18");
            } else if (i == 61) {
                ageList.add(">60");
            } else {
                ageList.add(String.valueOf(i));
            }
        }
        String[] ages = ageList.toArray(new String[0]);
        // 设置年龄文字颜色
        int normalTextColor = requireContext().getColor(ColorRes.age_color_1a);
        int selectTextColor = requireContext().getColor(ColorRes.default_txt_color);

        // 设置NumberPicker

        ((NumberPicker) binding.rightSection).setDisplayedValues(ages);
        ((NumberPicker) binding.rightSection).setMinValue(0);
        ((NumberPicker) binding.rightSection).setMaxValue(ages.length - 1);
        ((NumberPicker) binding.rightSection).setValue(1); // 默认选中18岁
        ((NumberPicker) binding.rightSection).setTextColor(normalTextColor);
        ((NumberPicker) binding.rightSection).setSelectedTextColor(selectTextColor); // 设置选中项的文字颜色

        // 将sp值转换为px
        float scale = requireContext().getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds to the nearest pixel. At a scaledDensity of 2.75, 22
        // * 2.75 + 0.5 = 61.0, giving 61 px.
        int selectedTextSize = (int) (22 * scale + 0.5f); // 22sp转px
        ((NumberPicker) binding.rightSection).setSelectedTextSize((float) selectedTextSize); // 设置选中项的文字大小为22sp
        // 将非选中项的文字大小设置为13sp
        float selectedScale = requireContext().getResources().getDisplayMetrics().scaledDensity;
        // At the same density, 13 * 2.75 + 0.5 = 36.25, which truncates to 36 px.
        int normalTextSize = (int) (13 * selectedScale + 0.5f); // 13sp转px
        ((NumberPicker) binding.rightSection).setTextSize((float) normalTextSize); // 设置非选中项的文字大小为13sp

        ((NumberPicker) binding.rightSection).setWrapSelectorWheel(false);
        ((NumberPicker) binding.rightSection).setItemSpacing(-25);
        ((NumberPicker) binding.rightSection).setOnValueChangedListener((picker, oldVal, newVal) -> {
        });
        // Any exception from speech setup is swallowed, so the screen still works, just without
        // the spoken tip.
        try {
            TtsManager ttsManager = TtsManager.instance;
            ttsManager.setVoice("zh-CN-XiaoshuangNeural");
            ttsManager.startSpeaking(getString(StringRes.guide_1_tip), false, false, null);
        } catch (Exception ignored) {
        }
    }

    /**
     * Gives the selected background to one of the two gender options and the unselected background
     * to the other, according to femaleSelected. Call it after changing that flag.
     */
    public final void updateGenderSelection() {
        if (femaleSelected) {
            ((TextView) binding.bottomSection).setBackgroundResource(DrawableRes.guide_item_bg_selected);
            ((TextView) binding.pickerView).setBackgroundResource(DrawableRes.guide_item_bg_no_selected);
        } else {
            ((TextView) binding.bottomSection).setBackgroundResource(DrawableRes.guide_item_bg_no_selected);
            ((TextView) binding.pickerView).setBackgroundResource(DrawableRes.guide_item_bg_selected);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // The view is inflated against the container without attaching it, since the fragment
        // manager attaches the returned view itself.
        View view = inflater.inflate(LayoutRes.fragment_ai_create_role_guides_1, group, false);
        // 依次查找各子视图，缺失时抛出对应的ID
        int id = IdRes.iv_monk_bg;
        ImageView monkBg = (ImageView) com.alterix.ai.ViewBindings.findChildViewById(view, id);
        if (monkBg != null) {
            id = IdRes.np_choose_ages;
            NumberPicker agePicker = (NumberPicker) com.alterix.ai.ViewBindings.findChildViewById(view, id);
            if (agePicker != null) {
                id = IdRes.rl_wish_make_analys;
                RelativeLayout analysisLayout = (RelativeLayout) com.alterix.ai.ViewBindings.findChildViewById(view, id);
                if (analysisLayout != null) {
                    id = IdRes.tv_ages;
                    TextView agesText = (TextView) com.alterix.ai.ViewBindings.findChildViewById(view, id);
                    if (agesText != null) {
                        id = IdRes.tv_ages_suffix;
                        TextView agesSuffixText = (TextView) com.alterix.ai.ViewBindings.findChildViewById(view, id);
                        if (agesSuffixText != null) {
                            id = IdRes.tv_continue_next;
                            TextView continueText = (TextView) com.alterix.ai.ViewBindings.findChildViewById(view, id);
                            if (continueText != null) {
                                id = IdRes.tv_guide_1_title;
                                TextView titleText = (TextView) com.alterix.ai.ViewBindings.findChildViewById(view, id);
                                if (titleText != null) {
                                    id = IdRes.tv_sex_female;
                                    TextView femaleText = (TextView) com.alterix.ai.ViewBindings.findChildViewById(view, id);
                                    if (femaleText != null) {
                                        id = IdRes.tv_sex_male;
                                        TextView maleText = (TextView) com.alterix.ai.ViewBindings.findChildViewById(view, id);
                                        if (maleText != null) {
                                            id = IdRes.tv_top_tip;
                                            TextView topTipText = (TextView) com.alterix.ai.ViewBindings.findChildViewById(view, id);
                                            if (topTipText != null) {
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                binding = new PickerBinding(root, monkBg, agePicker,
                                                        analysisLayout, agesText, agesSuffixText, continueText,
                                                        titleText, femaleText, maleText, topTipText);
                                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last ID tried, so the message names the first missing view in the lookup
        // order above.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference stops the fragment from holding destroyed views; the next
        // onCreateView builds a fresh binding.
        binding = null;
    }
}
