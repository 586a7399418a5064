/*
 * Shows one group as a list row and runs the rename and delete actions offered from it. The
 * companion create inflates the row layout, and the constructor takes parent, context and adapter
 * from the RecyclerView the row sits in. Each bind stores the GroupInfo in group, which the
 * dialogs read later; saving a rename replaces it. Database work runs in an IO coroutine and only
 * then switches to Main to update the adapter, so the row changes after the write returns. A long
 * press on the delete button asks the adapter's selection callback to start dragging the row.
 */
package app.team.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.meldatro.apps.teammanager.BR
import com.meldatro.apps.teammanager.R
import com.meldatro.apps.teammanager.custom.adapter.CustomMultiItemAdapter
import com.meldatro.apps.teammanager.room.database.DatabaseManager
import com.meldatro.apps.teammanager.room.entity.GroupInfo
import common.utils.AppUtils
import app.databinding.GroupRowBinding
import group.GroupsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.member.ui.GroupView

class GroupViewHolder(
    parent: ViewGroup,
    view: View?,
    binding: ViewDataBinding,
    listener: GroupsViewModel?
) : BaseViewHolder(view), View.OnClickListener, View.OnLongClickListener {

    private var binding: GroupRowBinding

    private var group: GroupInfo? = null
    var listener: GroupsViewModel?

    init {
        this.binding = binding as GroupRowBinding
        setParentView(parent)
        setContext(parent.context)
        // The parent must be a RecyclerView that already holds a CustomMultiItemAdapter, or the
        // cast throws; this adapter is later used for dragging, redrawing and removing the row.
        setAdapter((this.parentView as RecyclerView).adapter as CustomMultiItemAdapter)
        this.listener = listener
        initViews()
        bindLongClick()
    }

    private fun bindLongClick(){
        // Only the delete button gets a long-click listener, so a drag can start only from that
        // button.
        binding.deleteButton.setOnLongClickListener(this)
    }

    private fun initViews(){

    }

    override fun bind(o: Any?){
        bindGroup(o as GroupInfo?)
    }

    fun bindGroup(groupInfo: GroupInfo?) {
        group = groupInfo

        binding.setVariable(BR.item, groupInfo)
        binding.setVariable(BR.viewHolder, this)
        binding.executePendingBindings()

        val text: String

        // The group with id 1 cannot be renamed or shared; its stored name is looked up as a
        // string resource name, and a failed lookup throws through the !!.
        if(groupInfo != null && groupInfo.id == 1L){
            binding.editButton.visibility = GONE
            binding.shareButton.visibility = GONE

            text = AppUtils.getStringByName(context, groupInfo.name)!!
        }else{
            binding.editButton.visibility = VISIBLE
            binding.shareButton.visibility = VISIBLE

            // Other groups show their stored name as it is, except the name
            // text_for_default_group, which is also resolved as a string resource; a null
            // groupInfo throws on the !! below.
            if(groupInfo?.name == "text_for_default_group") {
                text = AppUtils.getStringByName(context, groupInfo.name)!!
            }else{
                text = groupInfo?.name!!
            }
        }
        binding.nameText.text = text
    }


    override fun onClick(v: View) {

    }

    override fun onLongClick(view: View?): Boolean {
        if(view == binding.deleteButton){
            adapter?.selectionCallback?.onStartDrag(this)
        }
        // Returning false reports the long click as not consumed.
        return false
    }

    /**
     * The first button deletes the group and its members, the second moves them to group 1. Both
     * take this row out of the list.
     */
    fun showOptionsDialog(view: View) {
        context?.let { activity ->
            val dialog: MaterialDialog = MaterialDialog(activity)
                .message(R.string.delete)
                .cancelable(true)
                .positiveButton(R.string.all_delete) { dialog ->
                    deleteGroup(dialog)
                }
                .negativeButton(R.string.only_df_matches_replaced_with_df) { dialog ->
                    deleteGroupMovingMembers(dialog)
                }
                .neutralButton(android.R.string.cancel)

            dialog.show()
        }
    }

    fun showMessage(view: View) {
        AppUtils.showToast(context, context?.getString(R.string.message_default_group))
    }


    fun showEditDialog(view: View) {
        context?.let { activity ->

            val contentView = GroupView(activity, group!!)
            val dialog =
                MaterialDialog(activity,
                    BottomSheet(LayoutMode.WRAP_CONTENT)
                )

                .title(R.string.rename_group)
                .customView(view = contentView, scrollable = true, horizontalPadding = true)
                .positiveButton(android.R.string.ok) { dialog ->
                    saveGroupInfo(contentView, dialog, dialog)
                }
                .negativeButton(android.R.string.cancel) {
                }

            // The name field must exist in the GroupView binding or the !! throws; the keyboard is
            // requested for it before the sheet is shown.
            AppUtils.showKeyboard(activity, contentView.binding?.nameInput!!)
            dialog.show()
        }
    }


    /**
     * Both dialog parameters receive the same dialog from showEditDialog; only dialog is read, for
     * its context.
     */
    private fun saveGroupInfo(view: GroupView, dialog: MaterialDialog, positiveDialog: MaterialDialog){
        CoroutineScope(IO).launch {
            val groupInfo: GroupInfo = view.groupInfo

            Logger.log("groupsInfo : $groupInfo")

            // If the database instance or its DAO is null, the update is skipped, yet group is
            // still replaced and the row is still redrawn.
            DatabaseManager.getInstance(dialog.context)?.groupDao?.updateGroup(groupInfo)

            group = groupInfo

            withContext(Main) {
                // Switches to Main because RecyclerView adapter notifications must come from the
                // UI thread; adapterPosition is read here, after the write.
                adapter?.notifyItemChanged(adapterPosition)
            }
        }
    }


    private fun deleteGroup(dialog: MaterialDialog) {
        CoroutineScope(IO).launch {
            // Removes the group together with its members; the row is taken out only after this
            // call returns.
            DatabaseManager.getInstance(context)?.groupDao?.deleteGroupAndMembers(group!!)

            withContext(Main) {
                removeRow()
            }
        }
    }


    private fun deleteGroupMovingMembers(dialog: MaterialDialog) {
        CoroutineScope(IO).launch {
            // Removes the group while keeping its members, as the dialog's second button offers;
            // the row is then taken out on Main.
            DatabaseManager.getInstance(context)?.groupDao?.deleteGroupKeepingMembers(group!!)

            withContext(Main) {
                removeRow()
            }
        }
    }

    /**
     * Takes the deleted group's row out of the list. The screen's own list of groups drops it as
     * it does for a swiped row, so a later drag saves the order of the groups that remain.
     */
    private fun removeRow() {
        // The position is read once before the list changes, so all three calls below use the same
        // index.
        val position = adapterPosition
        adapter?.touchCallback?.onSwiped(this, 0)
        adapter?.removeItem(position)
        adapter?.notifyItemRemoved(position)
    }

    companion object {

        fun create(parent: ViewGroup, listener: GroupsViewModel?): GroupViewHolder {

            // The row is inflated without attaching, since RecyclerView adds the row view itself.
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.viewholder_group, parent, false)

            val v = binding.root
            return GroupViewHolder(parent, v, binding, listener)
        }
    }

}
