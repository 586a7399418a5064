/*
 * Shows one saved formation setting as a row in a history list and offers delete, open and share
 * actions on it. create inflates the row, and the constructor reaches the list's
 * CustomMultiItemAdapter through the parent RecyclerView. bind casts the row object to
 * FormationSettingEntity, parses its settingJson into FormationData and fills the text views from
 * that. The parsed FormationData is kept so openFormation and shareFormation work on the last
 * bound row. The layout also receives the holder itself as a binding variable, so its expressions
 * can reach those public methods.
 */
package com.meldatro.apps.teammanager.ui.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import com.afollestad.materialdialogs.MaterialDialog
import com.meldatro.apps.teammanager.BR
import com.meldatro.apps.teammanager.R
import com.meldatro.apps.teammanager.data.FormationData
import com.meldatro.apps.teammanager.room.database.DatabaseManager
import com.fasterxml.jackson.core.type.TypeReference
import common.utils.AppUtils
import common.utils.JsonHelper
import app.databinding.HistoryFormationSettingItemBaseBinding
import com.meldatro.apps.teammanager.room.entity.FormationSettingEntity
import history.HistoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import com.meldatro.apps.teammanager.custom.adapter.CustomMultiItemAdapter

class HistoryFormationSettingViewHolder(
    parent: ViewGroup,
    itemView: View,
    binding: ViewDataBinding,
    private var listener: HistoryViewModel?
) : BaseViewHolder(itemView), View.OnClickListener {

    companion object {

        /**
         * The row is inflated with attachToParent false because the RecyclerView attaches item
         * views itself.
         */
        fun create(parent: ViewGroup, listener: HistoryViewModel?): HistoryFormationSettingViewHolder {

            val base = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.viewholder_history_formation_setting,
                parent,
                false
            )

            return HistoryFormationSettingViewHolder(parent, base.root, base, listener)
        }
    }

    /**
     * Narrows the generic binding to the generated type; a layout whose binding class differs
     * makes construction throw ClassCastException.
     */
    private val binding: HistoryFormationSettingItemBaseBinding = binding as HistoryFormationSettingItemBaseBinding
    private var item: FormationSettingEntity? = null
    /**
     * Null until bind succeeds in parsing, and left unchanged when parsing throws; openFormation
     * and shareFormation read it.
     */
    private var formationData: FormationData? = null

    init {
        parentView = parent
        context = parent.context
        // Precondition: parent must be a RecyclerView whose adapter is a CustomMultiItemAdapter,
        // or this cast throws.
        adapter = (this.parentView as RecyclerView).adapter as CustomMultiItemAdapter
        initViews()
        initListeners()
    }

    private fun initListeners() {

    }

    private fun initViews() {

    }

    private fun deleteSetting() {

        // The delete runs on the IO dispatcher, and only the adapter changes switch back to Main,
        // where RecyclerView updates must happen.
        CoroutineScope(Dispatchers.IO).launch {

            DatabaseManager.getInstance(context)?.formationSettingDao()?.deleteSetting(item!!)

            withContext(Dispatchers.Main) {

                // The backing list shrinks before notifyItemRemoved, so the adapter's count
                // already matches when the RecyclerView is told.
                adapter?.removeItem(position)
                adapter?.notifyItemRemoved(position)
            }
        }
    }

    override fun bind(`object`: Any?) {
        // A null object passes the cast; any non-entity object throws ClassCastException.
        bindItem(`object` as FormationSettingEntity?)
    }

    fun bindItem(formation: FormationSettingEntity?) {

        item = formation

        // binding variable ids
        binding.setVariable(BR.item, formation)
        binding.setVariable(BR.viewHolder, this)
        // Applies the bound variables now instead of on the next frame, so a recycled row does not
        // briefly show the previous item.
        binding.executePendingBindings()

        try {
            // The anonymous TypeReference subclass keeps the generic type so Jackson knows to
            // build a FormationData.
            formationData =
                JsonHelper.getInstance()?.fromJson(formation?.settingJson, object : TypeReference<FormationData>() {
                })

            formationData?.settingPreviousData()

            binding.textDate.text = formationData?.formationSettingTypeText()
            binding.textCount.text = formationData?.getParticipantsText()


            binding.textTag.text = formationData?.teamCountText()

            // Comparing with true treats a null formationData as not fixed, which hides textTeam.
            if (formationData?.isTeamFix == true) {
                binding.textTeam.text = formationData?.getFixTeamText()
                binding.textTeam.visibility = View.VISIBLE
            }else{
                binding.textTeam.visibility = View.GONE
            }

            // Only formationType 0 shows the seed views; any other value, or a null formationData,
            // hides both.
            if (formationData?.formationType == 0) {
                binding.textScore.text = formationData?.getGroupSeedText()
                binding.textScore.visibility = View.VISIBLE

                binding.textTitle.text = StringBuffer(", " + formationData?.seedCountText())
                binding.textTitle.visibility = View.VISIBLE
            } else {
                binding.textScore.visibility = View.GONE
                binding.textTitle.visibility = View.GONE
            }

        } catch (e: Exception) {
            // A parse or text failure is only printed, so any view not yet set keeps the text it
            // showed for a previously bound row.
            e.printStackTrace()
        }

        // This runs outside the try, so item.timestamp must be non-null even when the json fails
        // to parse.
        val date = item?.timestamp!!
        binding.textName.text = AppUtils.formatDate(date.time, "yyyy-MM-dd a hh:mm:ss")
    }

    fun showDeleteDialog(vw:View) {
        val context: Context? = this.context

        context?.let {

            MaterialDialog(it).show {

                title(R.string.delete_setting_title)
                cancelable(true)
                // Only OK deletes; Cancel or a tap outside the dialog just dismisses it.
                positiveButton(android.R.string.ok) { materialDialog ->

                    deleteSetting()
                }
                negativeButton(android.R.string.cancel)
            }
        }


    }

    fun openFormation(vw:View) {
        // The parsed data is serialised again, and the listener gets that JSON string; with no
        // listener nothing opens.
        val json = formationData?.toJsonString()!!
        Logger.log("onClickOpen json : $json")

        listener?.openFormation(json)

    }

    fun shareFormation(vw:View) {
        val context: Context? = this.context

        context?.let {
            val msg = it.getString(R.string.share_setting_title)
            AppUtils.shareText(it, msg, formationData?.getFormationSettingShareText())
        }
    }

    override fun onClick(view: View) {
    }
}
