/*
 * Shows one generated team as a coloured card in a RecyclerView list backed by a
 * CustomMultiItemAdapter. The companion create inflates the card layout and passes the binding to
 * the constructor, which sets parent, context and adapter before any bind. The adapter's bind
 * casts the item to FormationData and hands it to bindFormation, which picks this team from
 * resultTeamsList by the data's index. It then tints the card, picks contrasting text colours,
 * lists the members as tags and shows their grade sum only when isLevel is set.
 */
package app.team.viewholder

import com.meldatro.apps.teammanager.custom.adapter.CustomMultiItemAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import com.meldatro.apps.teammanager.BR
import com.meldatro.apps.teammanager.R
import com.meldatro.apps.teammanager.data.FormationData
import com.meldatro.apps.teammanager.room.entity.MemberInfo
import common.utils.AppUtils
import app.databinding.FormationCardBinding
import formation.FormationViewModel
import helper.MemberFormatter
import resource.ResourceUtils
import logging.Logger

class FormationViewHolder(
    parent: ViewGroup,
    view: View?,
    binding: ViewDataBinding,
    callback: FormationViewModel?
) : BaseViewHolder(view), View.OnClickListener {

    var binding: FormationCardBinding

    var formation: FormationData? = null
    private var callback: FormationViewModel?

    init {
        // The cast throws ClassCastException if create or a caller passes a binding for another
        // layout.
        this.binding = binding as FormationCardBinding
        parentView = parent
        context = parent.context
        // The parent must be a RecyclerView that already holds a CustomMultiItemAdapter, or this
        // cast throws while the holder is built.
        setAdapter((this.parentView as RecyclerView).adapter as CustomMultiItemAdapter)
        this.callback = callback
        initViews()
        bindListeners()
    }

    private fun initViews(){
        // Every card recolours its own background, so it must not share the drawable's state.
        binding.contentLayout.background?.mutate()
    }

    private fun bindListeners(){
    }

    override fun bind(o: Any?) {
        bindFormation(o as FormationData?)
    }

    @SuppressLint("SetTextI18n")
    fun bindFormation(formationData: FormationData?) {
        formation = formationData

        binding.setVariable(BR.item, formation)
        binding.setVariable(BR.viewHolder, this)
        binding.executePendingBindings()

        // Null data or a null colour throws here, after the data binding above has already run.
        val color: Int = formationData?.color!!

        AppUtils.setViewBackgroundColor(binding.contentLayout, color)

        var tagTextColor = Color.BLACK
        val colorId: Int
        val backDrawableId: Int
        // A dark card gets white text and the white tag shape, and a light one keeps black;
        // tagTextColor is a colour value for the member formatter, while colorId is a resource id
        // resolved below.
        if (AppUtils.isColorDark(color)) {
            tagTextColor = Color.WHITE
            colorId = android.R.color.white
            backDrawableId = R.drawable.tag_white_shape
        } else {
            colorId = android.R.color.black
            backDrawableId = R.drawable.tag_black_shape
        }

        binding.tagView.setItemTextColorRes(colorId)
        binding.tagView.setBackgroundDrawable(backDrawableId)

        binding.nameText.setTextColor(ContextCompat.getColor(context!!, colorId))
        binding.countText.setTextColor(ContextCompat.getColor(context!!, colorId))

        // Set the name
        val teamName = StringBuffer().append(AppUtils.indexToLetter(formationData.index + 1))
            .append(" ")
            .append(ResourceUtils.getString(R.string.team))
        // The label is built from index + 1, so for index 0 the value 1 goes to
        // AppUtils.indexToLetter, followed by a space and the team string.
        binding.nameText.text = teamName.toString()

        val isLevel = formation?.isLevel!!

        // The data's own index selects this team's list from resultTeamsList; a null list or null
        // entry makes the cast throw, and an index past the end throws on get.
        var members: List<MemberInfo> = formation?.resultTeamsList?.get(formationData.index) as List<MemberInfo>

        binding.tagView.setMembers(members) { memberInfo ->
            Logger.log("item name : ${memberInfo.name}")
            MemberFormatter.format(memberInfo, isLevel, tagTextColor)
        }

        binding.contentLayout.visibility = View.VISIBLE

        // Sum of the team's grades
        var totalScore: Double = 0.0;
        for (member in members){
            totalScore += member.grade
        }

        // With grades 3.0 and 4.5 the text is the formula string followed by " : 7.5"; %.1f rounds
        // to one decimal using the default locale's separator.
        val totalStr = StringBuffer(context?.getString(R.string.formula_sum));
        totalStr.append(" : ").append(String.format("%.1f", totalScore))
        binding.countText.text = totalStr.toString()

        if(isLevel) binding.countText.visibility = View.VISIBLE
        else binding.countText.visibility = View.GONE

    }

    override fun onClick(v: View) {

    }

    companion object {

        fun create(parent: ViewGroup, viewModel: FormationViewModel?): FormationViewHolder {

            val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.viewholder_formation_result, parent, false)

            val v = binding.root
            return FormationViewHolder(parent, v, binding, viewModel)
        }
    }

}
