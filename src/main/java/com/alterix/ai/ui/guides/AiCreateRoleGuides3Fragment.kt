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
import databinding.FragmentAiCreateRoleGuides3Binding as RecordDaoImpl
import app.garvonor.ui.GarvonorAdapter
import app.media.MiscUtils
import app.tts.TtsManager
import model.AimItemData

class AiCreateRoleGuides3Fragment : Fragment() {

    @JvmField var binding: RecordDaoImpl? = null

    private val viewModel: AiGuidesViewModel by viewModels()

    @JvmField var adapter: GarvonorAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(LayoutRes.fragment_ai_create_role_guides_3, container, false)
        // id is reassigned before each lookup so that, when a lookup returns null, it still holds
        // the missing view's id for the exception below.
        var id = IdRes.iv_monk_bg
        val ivMonkBg = com.bumptech.glide.c_2.J(view, id) as ImageView?
        if (ivMonkBg != null) {
            id = IdRes.recyclerView
            val recyclerView = com.bumptech.glide.c_2.J(view, id) as RecyclerView?
            if (recyclerView != null) {
                id = IdRes.rl_wish_make_analys
                val rlWishMakeAnalys = com.bumptech.glide.c_2.J(view, id) as RelativeLayout?
                if (rlWishMakeAnalys != null) {
                    id = IdRes.tv_continue_next
                    val tvContinueNext = com.bumptech.glide.c_2.J(view, id) as TextView?
                    if (tvContinueNext != null) {
                        id = IdRes.tv_guide_1_title
                        val tvGuide1Title = com.bumptech.glide.c_2.J(view, id) as TextView?
                        if (tvGuide1Title != null) {
                            id = IdRes.tv_top_tip
                            val tvTopTip = com.bumptech.glide.c_2.J(view, id) as TextView?
                            if (tvTopTip != null) {
                                // Reached only when all six views were found; any null falls
                                // through to the throw.
                                binding = RecordDaoImpl(
                                    view as ConstraintLayout, ivMonkBg, recyclerView,
                                    rlWishMakeAnalys, tvContinueNext, tvGuide1Title, tvTopTip, 2
                                )
                                return binding!!.root
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".concat(resourceName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        com.bumptech.glide.c_2.s0(requireActivity(), false)
        (binding!!.tvContinueNext as TextView).setOnClickListener(::onClick)

        val recyclerView = binding!!.recyclerView as RecyclerView
        // The four options below fill two rows of two.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        adapter = GarvonorAdapter(::itemClick)
        (binding!!.recyclerView as RecyclerView).adapter = adapter

        val data = ArrayList<AimItemData>()
        data.add(AimItemData(DrawableRes.guide_big_item_bg_selected, DrawableRes.guide_big_item_bg_no_selected, "与智者交流倾诉"));
        data.add(AimItemData(DrawableRes.guide_big_item_bg_selected, DrawableRes.guide_big_item_bg_no_selected, "轻松氛围中放空"));
        data.add(AimItemData(DrawableRes.guide_big_item_bg_selected, DrawableRes.guide_big_item_bg_no_selected, "指引下自我疏解"));
        data.add(AimItemData(DrawableRes.guide_big_item_bg_selected, DrawableRes.guide_big_item_bg_no_selected, "解压娱乐小游戏"));
        adapter?.let {
            it.items = data
            it.notifyDataSetChanged()
        }

        // Every emission picks one temple at random and stores its code and name both in
        // BuddhaAppUtils and in shared preferences; an empty list leaves them as they are.
        viewModel.templeList.observe(viewLifecycleOwner) { templeList ->
            val t = templeList.randomOrNull() ?: return@observe
            BuddhaAppUtils.cachedName = t.code
            ServiceProvider.getSharePrefs().putString("SP_KEY_USER_TEMPLE_CODE", BuddhaAppUtils.cachedName)
            BuddhaAppUtils.tempName = t.name
            ServiceProvider.getSharePrefs().putString("SP_KEY_USER_TEMPLE_NAME", BuddhaAppUtils.tempName)
        }

        // Only a true result leaves the guide. Finishing the host activity keeps Back from
        // returning here.
        viewModel.registerResult.observe(viewLifecycleOwner) {
            if (it) {
                HomeActivityAiBuddha.start(requireActivity())
                requireActivity().finish()
            }
        }

        // A gender of 0, which is also the default when the key is unset, picks from FEMALE_NAMES;
        // any other value picks from MALE_NAMES.
        val maleName: String = if (ServiceProvider.getSharePrefs().getPreferences().getInt("SP_KEY_USER_GENDER", 0) == 0) {
            MiscUtils.FEMALE_NAMES.random()
        } else {
            MiscUtils.MALE_NAMES.random()
        }
        BuddhaAppUtils.tempPath = maleName
        ServiceProvider.getSharePrefs().putString("SP_KEY_USER_MONK_NAME", BuddhaAppUtils.tempPath)

        // The load is started after the templeList observer is attached, and its result is handled
        // there.
        viewModel.loadTempleList()

        // TTS
        try {
            // Any exception from speech is caught and ignored, so the rest of the screen setup
            // still completes.
            TtsManager.run {
                setVoiceName("zh-CN-XiaoshuangNeural")
                com.bumptech.glide.d_2.y(this, getString(StringRes.guide_2_tip), false, false, 8)
            }
        } catch (e: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view hierarchy is gone after this, so binding is cleared; any binding!! access after
        // this throws.
        binding = null
    }

    /**
     * The aim list's adapter. Its rows select through AimClickListener; the handler given here
     * (itemClick, which does nothing) is not called.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun GarvonorAdapter(onItemClick: (Int, AimItemData) -> Unit) =
        app.garvonor.ui.GarvonorAdapter(AimClickListener(this))

    private fun itemClick(position: Int, data: AimItemData) {

    }

    private fun onClick(view: View) {
        when (view.id) {
            IdRes.tv_continue_next -> {

            }
        }
    }
}

/** The binding, under the merged class's constructor that also took the layout's number. */
private fun RecordDaoImpl(
    root: ConstraintLayout, ivMonkBg: ImageView, recyclerView: RecyclerView, rlWishMakeAnalys: RelativeLayout,
    tvContinueNext: TextView, tvGuide1Title: TextView, tvTopTip: TextView, layout: Int
) = databinding.FragmentAiCreateRoleGuides3Binding(root, ivMonkBg, recyclerView, rlWishMakeAnalys, tvContinueNext, tvGuide1Title, tvTopTip)

private fun String.concat(other: String) = this + other

// The speech manager and its voice setter under the names this screen uses.
private val TtsManager get() = app.tts.TtsManager.instance

private fun TtsManager.setVoiceName(voice: String) = changeVoice(voice)
