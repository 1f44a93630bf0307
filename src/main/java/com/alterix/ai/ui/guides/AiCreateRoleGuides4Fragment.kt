/*
 * Runs the final role-creation guide screen: it builds the view binding by hand, picks a monk
 * image from the stored gender, and attaches a click listener to the continue, name and school
 * views. It then watches three view-model streams. A nickname fills the name field, a temple list
 * fills and opens a dropdown under the school field, and a true register result opens the home
 * activity and closes this one. The binding exists only from onCreateView to onDestroyView, so
 * every binding!! call depends on running inside that span.
 */
package com.alterix.ai.ui.guides

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import databinding.FragmentAiCreateRoleGuides4Binding
import com.alterix.ai.R
import com.alterix.ai.data.ServiceProvider
import com.alterix.ai.data.network.beans.response.user.AIBuddhaTempleInfo
import com.alterix.ai.ui.home.HomeActivityAiBuddha
import com.alterix.ai.StatusBarUtils
import com.alterix.ai.ViewBindings
import androidx.navigation.fragment.NavHostFragment

class AiCreateRoleGuides4Fragment : Fragment() {

    /**
     * Renaming the getter stops it clashing with the public getViewModel() below, which would
     * otherwise have the same JVM signature.
     */
    @get:JvmName("viewModelOwn")
    private val viewModel: AiGuidesViewModel by viewModels()

    @JvmField var binding: FragmentAiCreateRoleGuides4Binding? = null
    /**
     * Holds names from the latest temple list in list order, so a dropdown position matches the
     * same position in that list; null names are kept.
     */
    @JvmField val templateNameList = ArrayList<String?>()
    @JvmField var popupWindow: ListPopupWindow? = null

    // The view model, for the Java listeners.
    fun getViewModel() = viewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers registered with viewLifecycleOwner stop at this same point, so their binding!!
        // calls do not run after this.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        StatusBarUtils.setTransparentStatusBar(requireActivity(), false)

        // A missing key gives 0, which, like any value other than 1, selects the male image.
        val gender = ServiceProvider.prefsStore.preferences().getInt("SP_KEY_USER_GENDER", 0)
        if (gender == 1) {
            binding!!.ivMonkBg.setImageResource(R.drawable.monk_female)
        } else {
            binding!!.ivMonkBg.setImageResource(R.drawable.monk_male)
        }
        // The three views share one listener type and differ only in the integer 0, 1 or 2.
        binding!!.tvContinueNext.setOnClickListener(GuideNameClickListener(this, 0))
        binding!!.tvName.setOnClickListener(GuideNameClickListener(this, 1))
        binding!!.tvSchoolName.setOnClickListener(GuideNameClickListener(this, 2))

        viewModel.monkLiveData.observe(viewLifecycleOwner, LambdaObserver(1, fun(nickname: String?) {
            // A null or empty nickname leaves the current name text unchanged.
            if (!nickname.isNullOrEmpty()) {
                binding!!.tvName.text = nickname
            }
        }))

        viewModel.templeList.observe(viewLifecycleOwner, LambdaObserver(1, fun(dataList: ArrayList<AIBuddhaTempleInfo>) {
            // Clearing first stops repeated emissions from piling up entries; three temples always
            // give exactly three names.
            templateNameList.clear()

            for (info in dataList) {
                templateNameList.add(info.name)
            }

            // 显示下拉菜单
            popupWindow = ListPopupWindow(requireContext())
            popupWindow?.setAdapter(ArrayAdapter(requireContext(), R.layout.adapter_temple_list_item, templateNameList))
            popupWindow?.anchorView = binding!!.tvSchoolName
            // These values are pixels, not dp, so the popup's shift and width vary with screen
            // density.
            popupWindow?.horizontalOffset = 300
            popupWindow?.width = 800
            popupWindow?.isModal = true
            popupWindow?.setOnItemClickListener(GuideDropdownItemListener(this))
            // The popup opens as soon as each list arrives, so every emission shows the dropdown.
            popupWindow?.show()
        }))

        viewModel.registerResult.observe(viewLifecycleOwner, LambdaObserver(1, fun(result: Boolean) {
            // A false result does nothing and leaves the user on this screen.
            if (result) {
                NavHostFragment.findNavController(this)
                HomeActivityAiBuddha.start(requireActivity())
                requireActivity().finish()
            }
        }))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_ai_create_role_guides_4, container, false)
        // id is set before each lookup, so a failed lookup leaves it holding the missing view's
        // id; if tv_name is absent, id stays R.id.tv_name and the exception names that resource.
        var id = R.id.iv_monk_bg
        val ivMonkBg = ViewBindings.findChildViewById(view, id) as ImageView?
        if (ivMonkBg != null) {
            id = R.id.tv_continue_next
            val tvContinueNext = ViewBindings.findChildViewById(view, id) as TextView?
            if (tvContinueNext != null) {
                id = R.id.tv_name
                val tvName = ViewBindings.findChildViewById(view, id) as TextView?
                if (tvName != null) {
                    id = R.id.tv_name_title
                    val tvNameTitle = ViewBindings.findChildViewById(view, id) as TextView?
                    if (tvNameTitle != null) {
                        id = R.id.tv_school_name
                        val tvSchoolName = ViewBindings.findChildViewById(view, id) as TextView?
                        if (tvSchoolName != null) {
                            id = R.id.tv_school_title
                            val tvSchoolTitle = ViewBindings.findChildViewById(view, id) as TextView?
                            if (tvSchoolTitle != null) {
                                // The cast succeeds only when the layout's root is a
                                // ConstraintLayout.
                                val newBinding = FragmentAiCreateRoleGuides4Binding(
                                    view as ConstraintLayout, ivMonkBg, tvContinueNext, tvName,
                                    tvNameTitle, tvSchoolName, tvSchoolTitle
                                )
                                binding = newBinding
                                return newBinding.root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

/** An observer of the view model's typed values, handing each on to function. */
private fun <T> LambdaObserver(kind: Int, function: (T) -> Unit) =
    LambdaObserver(kind) {
        // The cast is unchecked, so a wrong value type fails only where function uses the value.
        @Suppress("UNCHECKED_CAST")
        function(it as T)
    }
