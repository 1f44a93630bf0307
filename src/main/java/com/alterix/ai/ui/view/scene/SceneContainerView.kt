/*
 * Lays out one scene item per chat message in a single horizontal row. setItems clears the row and
 * rebuilds it from the given list, handing each new item view its message. updateClick then passes
 * one clickable flag to every item currently in the row.
 */
package com.alterix.ai.ui.view.scene

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.Keep
import app.databinding.FrameBinding
import model.ChatMessage

@Keep
class SceneContainerView : LinearLayout {
    lateinit var mData: ChatMessage
    lateinit var mBinding: FrameBinding

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    private fun initView() {
        orientation = HORIZONTAL
    }

    fun setItems(data: List<ChatMessage>) {
        removeAllViews()
        for (item in data) {
            val sceneItemView = SceneItemView(context)
            // Width 0 with weight 1 splits the row evenly: three messages each get a third of the
            // width.
            val layoutParams = LayoutParams(
                0,
                LayoutParams.WRAP_CONTENT
            )
            layoutParams.weight = 1f
            sceneItemView.setData(item)
            sceneItemView.tag = data
            addView(sceneItemView, layoutParams)
        }
    }

    /**
     * The cast relies on setItems having filled the row, since it adds only SceneItemView
     * children.
     */
    fun updateClick(can: Boolean) {
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            (child as SceneItemView).canClick(can)
        }
    }
}
