package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alterix.ai.ui.view.scene.SceneContainerView;
import com.alterix.ai.databinding.ThreeViewBinding;

/**
 * The chat screen's views (fragment_buddha_chat); layoutHomeBottom is the input bar's binding
 * (et_input_text in first, iv_send in second).
 */
public final class FragmentBuddhaChatBinding {
    public final ConstraintLayout root;
    public final ImageView ivChatClose;
    public final ThreeViewBinding layoutHomeBottom;
    public final RecyclerView recyclerView;
    public final SceneContainerView sceneContainer;
    public final FrameLayout recyclerViewContainer;

    /** llBottom and kind (4) only have to be passed; nothing reads them. */
    public FragmentBuddhaChatBinding(ConstraintLayout root, ImageView ivChatClose, ThreeViewBinding layoutHomeBottom, LinearLayout llBottom, RecyclerView recyclerView, FrameLayout recyclerViewContainer, SceneContainerView sceneContainer, int kind) {
        this.root = root;
        this.ivChatClose = ivChatClose;
        this.layoutHomeBottom = layoutHomeBottom;
        this.recyclerView = recyclerView;
        this.sceneContainer = sceneContainer;
        this.recyclerViewContainer = recyclerViewContainer;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
