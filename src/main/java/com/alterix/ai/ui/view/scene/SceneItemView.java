/*
 * A frame layout that shows the scene name from one ChatMessage. Every constructor inflates the
 * item layout and builds its binding, so mBinding is set before any other call. mData stays unset
 * until setData runs, and canClick reads it to choose the enabled or disabled background and text
 * colour. Both getters throw while their field is still unset, so canClick and getData must be
 * called after setData.
 */
package com.alterix.ai.ui.view.scene;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import app.databinding.FrameBinding;

import app.runtime.KotlinSupport;

import model.ChatMessage;

import com.alterix.ai.IdRes;
import com.alterix.ai.LayoutRes;
import com.alterix.ai.ColorRes;
import com.alterix.ai.base.utils.MainThreadUtils;

@Keep
public final class SceneItemView extends FrameLayout {
    public FrameBinding mBinding;

    public ChatMessage mData;

    public final ChatMessage getData() {
        return this.getMData();
    }

    /**
     * The layout is inflated without being attached and then added by hand, so the inflated root
     * itself, cast to FrameLayout, becomes the single child. A missing tv_content child fails at
     * once and reports its resource name, rather than failing later when the label is used.
     */
    private void initView() {
        View itemView = LayoutInflater.from(this.getContext()).inflate(LayoutRes.scene_item_view, this, false);
        this.addView(itemView);
        FrameLayout root = (FrameLayout) itemView;
        int tvContent = IdRes.tv_content;
        TextView textView = (TextView) com.alterix.ai.ViewBindings.findChildViewById(itemView, tvContent);
        if (textView == null) {
            String resourceName = itemView.getResources().getResourceName(tvContent);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        FrameBinding binding = new FrameBinding(root, textView);
        this.setMBinding(binding);
    }

    /**
     * Text colours come from fixed colour resources, and backgrounds come from the data's enabled
     * or disabled background ids. Calling this before setData throws through getMData.
     */
    public final void canClick(boolean isClick) {
        if (!isClick) {
            this.getMBinding().container.setBackgroundResource(this.getMData().disabledBackground);
            this.getMBinding().label.setTextColor(MainThreadUtils.getContext().getColor(ColorRes.buddha_color_d6d6d6));
        } else {
            this.getMBinding().container.setBackgroundResource(this.getMData().enabledBackground);
            this.getMBinding().label.setTextColor(MainThreadUtils.getContext().getColor(ColorRes.buddha_color_8e3517));
        }
    }

    /**
     * Returns the binding that initView set, or reports an uninitialized mBinding through
     * KotlinSupport.
     */
    public final FrameBinding getMBinding() {
        FrameBinding binding = this.mBinding;
        if (binding != null) {
            return binding;
        }
        KotlinSupport.throwUninitialized("mBinding");
        throw null;
    }

    public final ChatMessage getMData() {
        ChatMessage data = this.mData;
        if (data != null) {
            return data;
        }
        KotlinSupport.throwUninitialized("mData");
        throw null;
    }

    /**
     * The data is stored before the label is set and before canClick runs, because canClick reads
     * it back through getMData. Each call resets the item to the enabled look.
     */
    public final void setData(ChatMessage msg) {
        KotlinSupport.checkNotNull(msg, "data");
        this.setMData(msg);
        this.getMBinding().label.setText(msg.scene.getName());
        this.canClick(true);
    }

    public final void setMBinding(FrameBinding mBinding) {
        KotlinSupport.checkNotNull(mBinding, "<set-?>");
        this.mBinding = mBinding;
    }

    public final void setMData(ChatMessage mData) {
        KotlinSupport.checkNotNull(mData, "<set-?>");
        this.mData = mData;
    }

    public SceneItemView(Context context) {
        super(context);
        KotlinSupport.checkNotNull(context, "context");
        this.initView();
    }

    public SceneItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        KotlinSupport.checkNotNull(context, "context");
        this.initView();
    }

    public SceneItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        KotlinSupport.checkNotNull(context, "context");
        this.initView();
    }

    public SceneItemView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        KotlinSupport.checkNotNull(context, "context");
        this.initView();
    }
}
