/*
 * Holds twelve of the home screen's views as final fields set once by the constructor, among them
 * three nested bindings: layoutHomeBottom, layoutHomeRight and layoutLastVoiceRecord. It takes
 * fifteen arguments, keeps no root field and checks nothing, so each view is stored as the caller
 * passes it.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alterix.ai.ui.view.scene.SceneContainerView;

import recordbinding.LastVoiceRecordLayoutBinding;

/**
 * The views of fragment_home that the home screen uses, under their ids' names.
 */
public final class FragmentHomeBinding {
    public final ImageView ivSetting;
    public final ImageView ivSpeaker;
    public final ImageView ivTipOpenIcon;
    public final HomeBottomLayoutBinding layoutHomeBottom;
    public final HomeRightLayoutBinding layoutHomeRight;
    public final LastVoiceRecordLayoutBinding layoutLastVoiceRecord;
    public final LinearLayout llTopTipBottomView;
    public final RecyclerView recyclerView;
    /**
     * rlTopTip is kept while the adjacent rlHomeTopTip argument, also a RelativeLayout, is not.
     * Swapping the two at the call site compiles and keeps the wrong one.
     */
    public final RelativeLayout rlTopTip;
    public final SceneContainerView sceneContainer;
    public final TextView tvTipOpen;
    public final TextView tvTopTip;

    /** root, flRecyclerView and rlHomeTopTip only have to exist; nothing reads them. */
    public FragmentHomeBinding(ConstraintLayout root, FrameLayout flRecyclerView, ImageView ivSetting, ImageView ivSpeaker, ImageView ivTipOpenIcon, HomeBottomLayoutBinding layoutHomeBottom, HomeRightLayoutBinding layoutHomeRight, LastVoiceRecordLayoutBinding layoutLastVoiceRecord, LinearLayout llTopTipBottomView, RecyclerView recyclerView, RelativeLayout rlHomeTopTip, RelativeLayout rlTopTip, SceneContainerView sceneContainer, TextView tvTipOpen, TextView tvTopTip) {
        // The assignments follow the argument order, skipping the three arguments that are not
        // kept.
        this.ivSetting = ivSetting;
        this.ivSpeaker = ivSpeaker;
        this.ivTipOpenIcon = ivTipOpenIcon;
        this.layoutHomeBottom = layoutHomeBottom;
        this.layoutHomeRight = layoutHomeRight;
        this.layoutLastVoiceRecord = layoutLastVoiceRecord;
        this.llTopTipBottomView = llTopTipBottomView;
        this.recyclerView = recyclerView;
        this.rlTopTip = rlTopTip;
        this.sceneContainer = sceneContainer;
        this.tvTipOpen = tvTipOpen;
        this.tvTopTip = tvTopTip;
    }
}
