/*
 * Shows a guide step with a two-column grid of four selectable aim items, a continue button and a
 * spoken tip. When the view is created it picks a random monk nickname from the stored gender,
 * asks the view model for the temple list, stores one random temple, and starts text-to-speech.
 * When registerResult emits true, it opens the home activity and finishes the current one. The
 * binding is built by hand in onCreateView, read with !! in onViewCreated and cleared in
 * onDestroyView, so it is only valid between those calls.
 */
package com.alterix.ai.ui.guides

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alterix.ai.DrawableRes
import com.alterix.ai.IdRes
import com.alterix.ai.LayoutRes
import com.alterix.ai.StringRes
import com.alterix.ai.data.ServiceProvider
import com.alterix.ai.data.user.BuddhaAppUtils
import com.alterix.ai.ui.home.HomeActivityAiBuddha
import databinding.FragmentAiCreateRoleGuides3Binding
import app.garvonor.ui.GarvonorAdapter
import app.media.MiscUtils
import app.tts.TtsManager
import app.guides.AimItemData

class AiCreateRoleGuides3Fragment : Fragment() {

    @JvmField var binding: FragmentAiCreateRoleGuides3Binding? = null

    private val viewModel: AiGuidesViewModel by viewModels()

    @JvmField var adapter: GarvonorAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(LayoutRes.fragment_ai_create_role_guides_3, container, false)
        // id always holds the last ID looked up, so if a lookup returns null the exception below
        // names that view; for example, a missing recyclerView leaves id as IdRes.recyclerView.
        var id = IdRes.iv_monk_bg
        val ivMonkBg = com.alterix.ai.ViewBindings.findChildViewById(view, id) as ImageView?
        if (ivMonkBg != null) {
            id = IdRes.recyclerView
            val recyclerView = com.alterix.ai.ViewBindings.findChildViewById(view, id) as RecyclerView?
            if (recyclerView != null) {
                id = IdRes.rl_wish_make_analys
                val rlWishMakeAnalys = com.alterix.ai.ViewBindings.findChildViewById(view, id) as RelativeLayout?
                if (rlWishMakeAnalys != null) {
                    id = IdRes.tv_continue_next
                    val tvContinueNext = com.alterix.ai.ViewBindings.findChildViewById(view, id) as TextView?
                    if (tvContinueNext != null) {
                        id = IdRes.tv_guide_1_title
                        val tvGuide1Title = com.alterix.ai.ViewBindings.findChildViewById(view, id) as TextView?
                        if (tvGuide1Title != null) {
                            id = IdRes.tv_top_tip
                            val tvTopTip = com.alterix.ai.ViewBindings.findChildViewById(view, id) as TextView?
                            if (tvTopTip != null) {
                                // This is reached only when all six children were found, and the
                                // root must be a ConstraintLayout or the cast throws
                                // ClassCastException.
                                binding = FragmentAiCreateRoleGuides3Binding(
                                    view as ConstraintLayout, ivMonkBg, recyclerView,
                                    rlWishMakeAnalys, tvContinueNext, tvGuide1Title, tvTopTip
                                )
                                return binding!!.root
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup failed, and id names the first missing view in lookup
        // order.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        com.alterix.ai.StatusBarUtils.setTransparentStatusBar(requireActivity(), false)
        binding!!.tvContinueNext.setOnClickListener(::onClick)

        val recyclerView = binding!!.recyclerView
        // A span count of 2 lays the four items out as a two-by-two grid.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        adapter = GarvonorAdapter(AimClickListener(this))
        binding!!.recyclerView.adapter = adapter

        // Each item carries a selected and an unselected background drawable plus a label, and all
        // four share the same drawable pair.
        val data = ArrayList<AimItemData>()
        data.add(AimItemData(DrawableRes.guide_big_item_bg_selected, DrawableRes.guide_big_item_bg_no_selected, "与智者交流倾诉"));
        data.add(AimItemData(DrawableRes.guide_big_item_bg_selected, DrawableRes.guide_big_item_bg_no_selected, "轻松氛围中放空"));
        data.add(AimItemData(DrawableRes.guide_big_item_bg_selected, DrawableRes.guide_big_item_bg_no_selected, "指引下自我疏解"));
        data.add(AimItemData(DrawableRes.guide_big_item_bg_selected, DrawableRes.guide_big_item_bg_no_selected, "解压娱乐小游戏"));
        // adapter was assigned just above, so this block always runs, and notifyDataSetChanged
        // redraws the whole grid.
        adapter?.let {
            it.items = data
            it.notifyDataSetChanged()
        }

        // Every emission picks one temple at random and stores its code and name both in
        // BuddhaAppUtils and in shared preferences; an empty list leaves them as they are.
        viewModel.templeList.observe(viewLifecycleOwner) { templeList ->
            val temple = templeList.randomOrNull() ?: return@observe
            BuddhaAppUtils.templeCode = temple.code
            ServiceProvider.getPrefsStore().putString("SP_KEY_USER_TEMPLE_CODE", BuddhaAppUtils.templeCode)
            BuddhaAppUtils.templeName = temple.name
            ServiceProvider.getPrefsStore().putString("SP_KEY_USER_TEMPLE_NAME", BuddhaAppUtils.templeName)
        }

        // Both observers are bound to viewLifecycleOwner, so they stop once the view is destroyed;
        // a false result does nothing.
        viewModel.registerResult.observe(viewLifecycleOwner) {
            if (it) {
                HomeActivityAiBuddha.start(requireActivity())
                requireActivity().finish()
            }
        }

        // A gender of 0, which is also the default when the key is unset, picks from FEMALE_NAMES;
        // any other value picks from MALE_NAMES.
        val monkName: String = if (ServiceProvider.getPrefsStore().getPreferences().getInt("SP_KEY_USER_GENDER", 0) == 0) {
            MiscUtils.FEMALE_NAMES.random()
        } else {
            MiscUtils.MALE_NAMES.random()
        }
        // The name is written to memory and to preferences, so each new view replaces the previous
        // nickname with a fresh random pick.
        BuddhaAppUtils.monkNickName = monkName
        ServiceProvider.getPrefsStore().putString("SP_KEY_USER_MONK_NAME", BuddhaAppUtils.monkNickName)

        // The temple list observer registered above handles the result of this request.
        viewModel.getTempleList()

        // TTS
        try {
            // changeVoice runs before startSpeaking so the tip is spoken in that voice; any
            // exception is caught, so a speech failure does not interrupt the rest of the setup.
            TtsManager.instance.run {
                changeVoice("zh-CN-XiaoshuangNeural")
                this.startSpeaking(getString(StringRes.guide_2_tip), false, false, null)
            }
        } catch (e: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding is null and any binding!! access throws, so no code may touch it
        // once the view is gone.
        binding = null
    }

    private fun onClick(view: View) {
        when (view.id) {
            IdRes.tv_continue_next -> {

            }
        }
    }
}
