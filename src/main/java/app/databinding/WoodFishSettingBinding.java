/*
 * Holds the views of the wood fish setting screen as public final fields, each assigned once by
 * the constructor from the views it is given. It does no lookup and no null check itself, so the
 * caller must pass views already found in the inflated layout.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of activity_wood_fish_setting.
 */
public final class WoodFishSettingBinding {
    public final ConstraintLayout root;
    public final EditText edWfUnitNums;
    public final ImageView ivCheckboxBgMuisc;
    public final ImageView ivWfClose;
    public final ImageView ivWfPlusOrMinus;
    public final RelativeLayout rlWfUseDefine;
    public final TextView tvWfHappy;
    public final TextView tvWfMerit;
    public final TextView tvWfSalary;
    public final TextView tvWfScore;
    public final TextView tvWfStyleFrog;
    public final TextView tvWfStylePanda;
    public final TextView tvWfStyleWood;
    /**
     * Typed EditText, unlike the other tv fields, so the user can edit its text.
     */
    public final EditText tvWfUseDefine;

    /**
     * Fourteen views of several types are passed in one positional list. Swapping two arguments of
     * the same type still compiles, so the argument order must follow the field order exactly.
     */
    public WoodFishSettingBinding(ConstraintLayout root, EditText edWfUnitNums, ImageView ivCheckboxBgMuisc, ImageView ivWfClose, ImageView ivWfPlusOrMinus, RelativeLayout rlWfUseDefine, TextView tvWfHappy, TextView tvWfMerit, TextView tvWfSalary, TextView tvWfScore, TextView tvWfStyleFrog, TextView tvWfStylePanda, TextView tvWfStyleWood, EditText tvWfUseDefine) {
        this.root = root;
        this.edWfUnitNums = edWfUnitNums;
        this.ivCheckboxBgMuisc = ivCheckboxBgMuisc;
        this.ivWfClose = ivWfClose;
        this.ivWfPlusOrMinus = ivWfPlusOrMinus;
        this.rlWfUseDefine = rlWfUseDefine;
        this.tvWfHappy = tvWfHappy;
        this.tvWfMerit = tvWfMerit;
        this.tvWfSalary = tvWfSalary;
        this.tvWfScore = tvWfScore;
        this.tvWfStyleFrog = tvWfStyleFrog;
        this.tvWfStylePanda = tvWfStylePanda;
        this.tvWfStyleWood = tvWfStyleWood;
        this.tvWfUseDefine = tvWfUseDefine;
    }
}
