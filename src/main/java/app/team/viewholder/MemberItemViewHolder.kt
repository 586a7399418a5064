/*
 * Shows one member as a row of a CustomMultiItemAdapter and carries the row's actions: selecting,
 * deleting, editing and an info toast. Factory.create inflates the row and the constructor links
 * the holder to its list and adapter; bind then casts each item to MemberInfo and fills the views,
 * switching between select and normal mode from the listener's selectMode. Editing opens a
 * MemberInputView on the row's own member inside a dialog, and OK saves that object on the IO
 * dispatcher. After a save or a delete the row is refreshed on Main and the MembersViewModel
 * listener gets onDataChanged(true); selection changes reach it through onSelectChanged.
 */
package app.team.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MemberItemBindingBase
import app.member.ui.MemberInputView
import memberlist.MembersViewModel
import base.BaseViewHolder
import common.utils.AppUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.meldatro.apps.teammanager.BR
import com.meldatro.apps.teammanager.R
import com.meldatro.apps.teammanager.custom.adapter.CustomMultiItemAdapter
import com.meldatro.apps.teammanager.room.database.DatabaseManager
import com.meldatro.apps.teammanager.room.entity.MemberInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import utils.ObjectUtils

/**
 * Row for one MemberInfo with two modes: select mode shows a checkbox and hides the email layout,
 * normal mode hides the checkbox. A long press on the edit button passes this holder to the
 * adapter's selection callback.
 */
class MemberItemViewHolder(parent: ViewGroup, view: View, viewBinding: ViewDataBinding,
                        private var listener: MembersViewModel?) : BaseViewHolder(view),
    View.OnClickListener, View.OnLongClickListener {

    /**
     * Cast from the binding that create inflates; a layout with another binding class fails here
     * at construction.
     */
    private var binding: MemberItemBindingBase


    /**
     * The member last bound; toggleSelect, the dialogs and onOK read it, and onOK also replaces
     * it.
     */
    private var member: MemberInfo? = null

    init {
        binding = viewBinding as MemberItemBindingBase
        // parentView and context go to BaseViewHolder's fields through its setters; context then
        // feeds the dialogs, toasts and string lookups.
        parentView = parent
        context = parent.context
        // Throws if recyclerView is null or its adapter is not a CustomMultiItemAdapter.
        adapter = (parentView as RecyclerView).adapter as CustomMultiItemAdapter
        setupViews()
        bindLongClick()
    }

    private fun bindLongClick() {
        // Only the edit button gets a long-press listener; the holder's onClick stays empty.
        binding!!.editButton!!.setOnLongClickListener(this)
    }

    private fun setupViews() {}
    override fun bind(item: Any?) {
        bindMember(item as MemberInfo?)
    }

    /**
     * Bindings are applied at once with executePendingBindings, so the direct view changes below
     * override what the layout sets. This requires a non-null member with non-null isSelect,
     * groupName and grade.
     */
    fun bindMember(b: MemberInfo?) {
        member = b
        binding.setVariable(BR.item, b)
        binding.setVariable(BR.viewHolder, this)
        binding.executePendingBindings()
        // A null listener or a null selectMode value means normal mode.
        val selectMode = listener?.selectMode?.value == true
        if (selectMode) {
            // In select mode the whole row is clickable and the checkbox shows member.isSelect.
            binding.rootLayout!!.isClickable = true
            binding.emailLayout!!.visibility = View.GONE
            binding.memberCheckBox!!.visibility = View.VISIBLE
            binding!!.memberCheckBox.isChecked = member!!.isSelect!!
            // While selecting, links in the contact and email text are not followed.
            binding.noteText.linksClickable = false
            binding.emailText.linksClickable = false
        } else {
            binding.rootLayout!!.isClickable = false
            binding.emailLayout!!.visibility = View.VISIBLE
            binding.memberCheckBox!!.visibility = View.GONE
            binding.noteText.linksClickable = true
            binding.emailText.linksClickable = true
        }
        // addressText shows the member's name and nameText its group, as the lines below set them.
        binding!!.addressText.text = b?.name
        // The stored key "text_for_default_group" is turned into its localized string by resource
        // name. Any other group name is shown as stored.
        val groupName = if (b?.groupName == "text_for_default_group") AppUtils.getStringByName(
            context,
            b!!.groupName!!
        )!! else b?.groupName!!
        binding.nameText.text = groupName
        // When the value is empty the old text is left in place and its layout is hidden. The same
        // applies to memo below.
        if (!ObjectUtils.isEmpty(b?.phone)) {
            binding.noteText.text = b?.phone
            binding.noteLayout!!.visibility = View.VISIBLE
        } else {
            binding.noteLayout!!.visibility = View.GONE
        }
        if (!ObjectUtils.isEmpty(b?.memo)) {
            binding.emailText.text = b?.memo
            binding.phoneLayout!!.visibility = View.VISIBLE
        } else {
            binding.phoneLayout!!.visibility = View.GONE
        }
        // phoneText shows the grade to one decimal, e.g. a grade of 4 as "4.0".
        binding.phoneText.text = String.format("%.1f", member?.grade)
        // Grade on a 0..5 scale becomes a percent, for example 3.5 / 5 * 100 = 70. A grade of 6
        // gives 120, which is capped at 100.
        var levelProgress = member!!.grade!! / 5 * 100
        Logger.log("levelProgress : $levelProgress")
        if (levelProgress > 100) levelProgress = 100f
        // toInt drops the fraction, so a percent of 66.6 becomes 66.
        binding.progressBar.progress = levelProgress.toInt()
    }

    /**
     * Returns false, so the long press is reported as not consumed.
     */
    override fun onLongClick(v: View): Boolean {
        if (v == binding!!.editButton) {
            // The adapter's selectionCallback gets this holder through onStartDrag; with no
            // adapter or no callback the press does nothing.
            adapter?.selectionCallback?.onStartDrag(this)
        }
        return false
    }

    override fun onClick(v: View) {}
    /**
     * Flips the checkbox from its current state and copies it to member.isSelect. The listener is
     * told even when member is null.
     */
    fun toggleSelect(view: View) {

        val checked = !binding.memberCheckBox.isChecked
        binding.memberCheckBox.isChecked = checked
        if (member != null) {
            member!!.isSelect = checked
        }

        // The listener is called after isSelect is updated, so it reads the new state.
        listener?.onSelectChanged(member)
    }

    /**
     * Nothing is shown while context is null. OK runs onDelete.
     */
    fun showConfirmDialog(view: View) {
        context?.let { context ->
            MaterialDialog(context).show {
                message(R.string.delete_message)
                cancelable(true)
                positiveButton(android.R.string.ok) { materialDialog -> onDelete(materialDialog) }
                negativeButton(android.R.string.cancel)
            }
        }
    }

    fun showInfoDialog(view: View) {
        AppUtils.showToast(context, context?.getString(R.string.text_for_eco))
    }

    /**
     * Throws if member is null.
     */
    fun showEditDialog(view: View) {

        context?.let { context->
            var membersView = MemberInputView(context, member!!)
            // The input view is built on member itself, so typing in the dialog changes this row's
            // member in place, and onOK saves that same object.
            MaterialDialog(context).show {
                title(R.string.op_touch_eidt_item_message)
                customView(view = membersView, scrollable = true, horizontalPadding = true)
                positiveButton(android.R.string.ok) { materialDialog -> onOK(membersView, materialDialog) }
                negativeButton(android.R.string.cancel) { materialDialog -> onCancel(materialDialog) }
            }



        }


    }

    /**
     * The database call runs on the IO dispatcher. The adapter and listener are only touched back
     * on Main.
     */
    private fun onDelete(materialDialog: MaterialDialog) {
        // Delete the member from the database
        CoroutineScope(Dispatchers.IO).launch {
            DatabaseManager.getDatabase(context)?.memberDao()?.deleteMember(member!!)
            withContext(Dispatchers.Main) {
                // Passes 0 as the change payload for the row's current position.
                adapter?.notifyItemChanged(this@MemberItemViewHolder.adapterPosition, 0)
                listener?.onDataChanged(true) // refresh
            }
        }
    }

    private fun onOK(memberView: MemberInputView, materialDialog: MaterialDialog) {
        CoroutineScope(Dispatchers.IO).launch {
            // This is the member the dialog was built on, now holding the user's edits.
            val membersInfo = memberView.getMemberInfo()
            Logger.log("membersInfo : $membersInfo")
            val db =
                DatabaseManager.getDatabase(materialDialog.context)
            // With no database the save is skipped, but the row and the listener are still
            // refreshed below.
            db?.memberDao()?.updateMember(membersInfo)
            // member takes the edited info before the row is refreshed on Main, so the rebind
            // shows the new values.
            member = membersInfo
            withContext(Dispatchers.Main) {
                this@MemberItemViewHolder.adapterPosition.let { adapter?.notifyItemChanged(it) }
                listener?.onDataChanged(true) // refresh
            }
        }
    }

    private fun onCancel(materialDialog: MaterialDialog) {}

    companion object Factory {

        /**
         * Inflates viewholder_member against parent and hands both its root view and its binding
         * to the constructor, which needs the binding to set variables.
         */
        fun create(parent: ViewGroup,listener: MembersViewModel?): MemberItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView adds item views itself.
            val dataBindingUtil = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.viewholder_member, parent, false)
            val dataBindingUtilView = dataBindingUtil.root
            return MemberItemViewHolder(parent, dataBindingUtilView, dataBindingUtil,listener)
        }
    }


}
