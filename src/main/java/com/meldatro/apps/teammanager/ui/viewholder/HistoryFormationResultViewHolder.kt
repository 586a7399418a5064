/*
 * Binds one saved formation result row: it parses the row's result JSON into FormationData and
 * fills the row's texts from it. The row also offers delete, open, result and share handlers. bind
 * stores the entity and the parsed data in fields that the handlers read later, so the handlers
 * depend on an earlier bind. Delete removes the entity in an IO coroutine and then removes the row
 * from the owning adapter on Main. Open and result serialize the parsed data again and pass the
 * JSON to the HistoryViewModel listener.
 */
package com.meldatro.apps.teammanager.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.meldatro.apps.teammanager.BR
import com.meldatro.apps.teammanager.R
import com.meldatro.apps.teammanager.data.FormationData
import com.meldatro.apps.teammanager.room.database.DatabaseManager
import com.fasterxml.jackson.core.type.TypeReference
import common.utils.AppUtils
import common.utils.JsonHelper
import com.meldatro.apps.teammanager.custom.adapter.CustomMultiItemAdapter
import base.BaseViewHolder
import app.databinding.HistoryFormationResultItemBaseBinding
import com.meldatro.apps.teammanager.room.entity.FormationResultEntity
import history.HistoryViewModel
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * parent must be the RecyclerView itself, with a CustomMultiItemAdapter already set, because init
 * casts both.
 */
class HistoryFormationResultViewHolder(parent: ViewGroup, view: View?, viewDataBinding: ViewDataBinding, private val listener: HistoryViewModel?) : BaseViewHolder(view) , View.OnClickListener{
    companion object {
        fun create(parent: ViewGroup, listener: HistoryViewModel?): HistoryFormationResultViewHolder {
            // The row is inflated with attachToParent false because RecyclerView attaches rows
            // itself.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.viewholder_history_formation_result,
                parent,
                false
            )
            return HistoryFormationResultViewHolder(parent, binding.root, binding, listener)
        }
    }

    /**
     * Each bind overwrites these fields on a reused holder, and the click handlers read whatever
     * the latest bind left.
     */
    private var item: FormationResultEntity? = null
    private var formationData: FormationData? = null

    /**
     * The layout's generated binding must be this type, or the cast throws.
     */
    private val binding: HistoryFormationResultItemBaseBinding = viewDataBinding as HistoryFormationResultItemBaseBinding

    /**
     * Takes the context and adapter of the list it belongs to.
     */
    init {
        parentView = parent
        context = parent.context
        // The holder keeps the adapter so that delete can remove its own row.
        adapter = (parentView as RecyclerView).adapter as CustomMultiItemAdapter

        initSecondRow()
        initFirstRow()
    }

    private fun initFirstRow() {
    }

    private fun initSecondRow() {
    }

    override fun onClick(v: View) {
    }

    override fun bind(item: Any?) {
        this.item = item as FormationResultEntity?
        binding.setVariable(BR.item, item)
        binding.setVariable(BR.viewHolder, this)
        // The pending variables are applied now, before the texts below are set by hand.
        binding.executePendingBindings()

        /**
         * Parse the result JSON into FormationData.
         */
        try {
            // If parsing throws, the assignment never happens and formationData keeps the value
            // from the previous bind.
            formationData = JsonHelper.getInstance()?.fromJson(
                this.item?.resultJson,
                object : TypeReference<FormationData?>() {})

            // This runs before any of the text getters below.
            formationData?.settingPreviousData()

            binding.textCount.setText(formationData?.getResultTeamText())
            binding.textTag.setText(formationData?.formationSettingTypeText())
            binding.textTeam.setText(formationData?.getParticipantsText())

            binding.textSubtitle.setText(formationData?.teamCountText())

            // A null formationData compares unequal to true, so the name is hidden.
            if (formationData?.isTeamFix == true) {
                binding.textName.setText(formationData?.getFixTeamText())
                binding.textName.visibility = View.VISIBLE
            } else {
                binding.textName.visibility = View.GONE
            }

            // Only formationType 0 shows the seed texts; any other value, or null, hides both
            // views.
            if (0 == formationData?.formationType) {
                binding.textScore.setText(formationData?.getGroupSeedText())
                binding.textScore.visibility = View.VISIBLE
                // The title is prefixed with a comma, so a seed count text X shows as ", X".
                binding.textTitle.setText(java.lang.StringBuffer(", " + formationData?.seedCountText()))
                binding.textTitle.visibility = View.VISIBLE
            } else {
                binding.textScore.visibility = View.GONE
                binding.textTitle.visibility = View.GONE
            }

        } catch (e: Exception) {
            // A failure is only printed. Texts set before the throw keep their new values, and the
            // rest keep those from the previous bind.
            e.printStackTrace()
        }

        // Outside the try, so the date is set even when parsing fails; the item and its
        // timestamp must be non-null here.
        binding.textDate.setText(AppUtils.formatDate(this.item?.timestamp!!.time, "yyyy-MM-dd a hh:mm:ss"))
    }

    /**
     * It asks for confirmation in a dialog and deletes only after OK.
     */
    fun onClickDelete(view: View) {
        context?.let { ctx ->
            val builder = MaterialDialog(ctx)
            builder.message(R.string.dont_forget_question)

            builder.cancelable(true)
            builder.positiveButton(android.R.string.ok) {
                CoroutineScope(Dispatchers.IO).launch {
                    val db = DatabaseManager.getInstance(context)
                    // item!! throws if bind was given null.
                    db?.getResultDao()?.deleteResult(item!!)
                    withContext(Dispatchers.Main) {
                        // adapterPosition is read on Main after the delete, and the same position
                        // is given to removeItem and then notifyItemRemoved.
                        adapter?.removeItem(adapterPosition)
                        adapter?.notifyItemRemoved(adapterPosition)
                    }
                }
            }
            // Cancel only closes the dialog, and nothing is deleted.
            builder.negativeButton(android.R.string.cancel)
            builder.show()
        }
    }

    fun onClickOpen(view: View) {
        // Needs formationData parsed by bind; if it is null this throws before the listener
        // is called.
        val jsonResult = formationData?.toJsonString()!!
        Logger.log("onClickOpen json : $jsonResult")
        listener?.openFormation(jsonResult)
    }

    fun onClickResult(view: View) {
        // Like onClickOpen, this throws before the listener is called if formationData is null.
        val jsonResult = formationData?.toJsonString()!!
        Logger.log("onClickResult json : $jsonResult")
        listener?.showResult(jsonResult)
    }

    fun onClickShare(view: View) {
        context?.let { ctx ->
            AppUtils.shareText(ctx, ctx.getString(R.string.share), formationData?.getFormationResultShareText())
        }
    }
}
