/*
 * Drives one member row drawn from viewholder_attend_member, built by MemberFactory.create. The
 * constructor stores the parent RecyclerView's CustomMultiItemAdapter, the FormationViewModel and
 * a drag listener. bind keeps the MemberInfo in member, passes it and the holder to the layout,
 * and sets the button text through MemberFormatter with the view model's display flag. onMenuClick
 * opens a popup menu whose entries show a bottom-sheet dialog for member or remove the row. A long
 * press drags the button and then installs the drag listener; the dialog relies on bind having set
 * member.
 */
package app.team.viewholder

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.DragShadowBuilder
import android.view.View.OnClickListener
import android.view.View.OnDragListener
import android.view.View.OnLongClickListener
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.meldatro.apps.teammanager.BR
import com.meldatro.apps.teammanager.R
import app.databinding.MemberButtonBinding
import app.member.ui.MemberGradeView
import base.BaseViewHolder
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.meldatro.apps.teammanager.custom.adapter.CustomMultiItemAdapter
import com.meldatro.apps.teammanager.room.entity.MemberInfo
import common.utils.AppUtils
import helper.MemberFormatter
import formation.FormationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * Holder of a participant's chip (a button)
 */
class MemberViewHolder @SuppressLint("ClickableViewAccessibility")
constructor(
    parent: ViewGroup,
    itemView: View,
    binding: ViewDataBinding,
    viewModel: FormationViewModel?,
    blockDragListener: OnDragListener?
) :
    BaseViewHolder(itemView), OnClickListener, OnLongClickListener {
    private var binding: MemberButtonBinding
    /**
     * May be null, yet bindMember reads its display flag with !!, so a bind without a view model
     * or without a flag value throws NullPointerException.
     */
    private var viewModel: FormationViewModel? = null

    /**
     * Filled by bindMember and overwritten when the info dialog is confirmed. showInfoDialog
     * asserts it is non-null, so it needs a bind first.
     */
    private var member: MemberInfo? = null
    private var blockDragListener: OnDragListener? = null

    init {
        // Throws ClassCastException unless the binding was inflated from viewholder_attend_member, as
        // create() does.
        this.binding = binding as MemberButtonBinding
        setParentView(parent)
        setContext(parent.context)

        val adapter = (getParentView() as RecyclerView).adapter
        // Throws unless the parent is a RecyclerView whose adapter is a CustomMultiItemAdapter, so
        // the adapter has to be set before rows are created.
        setAdapter(adapter as CustomMultiItemAdapter)

        this.viewModel = viewModel
        this.blockDragListener = blockDragListener

        initViews()
        setupLongClick()
    }

    override fun bind(item: Any?) {
        // The cast throws for any item that is not a MemberInfo, including null.
        val memberInfo = item as MemberInfo
        bindMember(memberInfo)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupLongClick() {
        // Registers the long-click listener.
        val view = binding.actionButton
        view.setOnLongClickListener(this)
    }

    fun initViews() {

    }

    fun bindMember(memberInfo: MemberInfo) {
        member = memberInfo
        // Data binding variables
        binding.setVariable(BR.item, memberInfo)
        binding.setVariable(BR.viewHolder, this)
        binding.executePendingBindings()

        val view = binding.actionButton
        // Holds the position at the time of this bind; it changes only when the row is bound
        // again.
        view.tag = adapterPosition
        // Set after executePendingBindings, so it replaces any text the layout bound to the
        // button.
        binding.actionButton.text = MemberFormatter
            .getDisplayText(memberInfo, viewModel?.getDisplayFlag()?.value!!)
    }

    /**
     * Handles a tap on the chip
     */
    fun onMenuClick(view: View) {
        showMenu(view)
    }

    /**
     * Shows the menu
     */
    fun showMenu(view: View) {
        val context = getContext()

        context?.let {
            // In member_menu, row 0 is disabled by MemberOptionAdapter, row 1 opens the info
            // dialog and row 2 removes this row. Other positions do nothing and keep the popup
            // open.
            val items = getContext()?.resources?.getStringArray(R.array.member_menu)!!
            val dropdownAdapter = MemberOptionAdapter(context, items)

            val popupWindow = ListPopupWindow(context)
            popupWindow.setAdapter(dropdownAdapter)
            popupWindow.anchorView = view
            popupWindow.isModal = true
            popupWindow.setContentWidth(AppUtils.measureListWidth(context, dropdownAdapter, AppUtils.dpToPx(context, 0f)))
            popupWindow.setOnItemClickListener { parent, view, position, id ->
                when (position) {
                    1 -> { // Show info.
                        showInfoDialog()
                        popupWindow.dismiss()
                    }
                    2 -> { // Deselect
                        // notifyDataSetChanged after the removal rebinds every visible row, which
                        // renews their position tags as well.
                        getAdapter()?.removeItem(adapterPosition)
                        getAdapter()?.notifyDataSetChanged()
                        popupWindow.dismiss()
                    }
                }
            }
            popupWindow.show()


        }


    }


    override fun onClick(view: View) {

    }

    override fun onLongClick(view: View?): Boolean {
        if (view == this.binding.actionButton) {
            // The button is both the shadow source and the local state, so drop targets in this
            // activity can identify the dragged member. The clip holds only empty text.
            view.startDragAndDrop(
                ClipData.newPlainText("", ""), DragShadowBuilder(view), view, 0
            )
            // Set on each long press, not at construction, so a button that was never long-pressed
            // has no drag listener.
            this@MemberViewHolder.binding.actionButton.setOnDragListener(this.blockDragListener)
        }
        // Returning true consumes the long press, so no click follows it.
        return true
    }

    fun showInfoDialog() {
        val context = getContext()
        context?.let {
            // Throws NullPointerException when no member has been bound yet.
            val memberGradeView = MemberGradeView(it, member!!)

            val layoutParam = BottomSheet(LayoutMode.WRAP_CONTENT)
            val dialog = MaterialDialog(context, layoutParam)
            dialog.title(R.string.text_member_info)
            dialog.customView(
                view = memberGradeView,
                scrollable = true,
                horizontalPadding = true
            )

            dialog.positiveButton(android.R.string.ok) {
                // The edited member is read off the grade view and stored on the main thread, where
                // the row binds it.
                CoroutineScope(Dispatchers.Main)
                    .launch {
                        // Runs on OK. It reads the member as edited in the grade view, stores it
                        // in member and then has the adapter redraw this row.
                        val memberInfo = memberGradeView.memberInfo
                        Logger.log("membersInfo : $memberInfo")

                        member = memberInfo

                        // The coroutine already runs on Dispatchers.Main, so no thread switch
                        // happens here.
                        withContext(Dispatchers.Main) {
                            // adapterPosition is read at tap time and is RecyclerView.NO_POSITION
                            // (-1) if the row was removed while the dialog was open.
                            this@MemberViewHolder.getAdapter()?.notifyItemChanged(this@MemberViewHolder.adapterPosition)
                        }
                    }
            }

            dialog.negativeButton(android.R.string.cancel) {

            }

            dialog.show()
        }


    }

    companion object MemberFactory {
        @SuppressLint("ClickableViewAccessibility")
        fun create(
            parent: ViewGroup, viewModel: FormationViewModel?, blockDragListener: OnDragListener?
        ): MemberViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding =
                DataBindingUtil.inflate<MemberButtonBinding>(
                    layoutInflater, R.layout.viewholder_attend_member, parent, false
                )
            val itemView = binding.root
            return MemberViewHolder(
                parent, itemView, binding,
                viewModel, blockDragListener
            )
        }
    }

    /**
     * Dropdown adapter for the member menu. It uses the platform spinner dropdown row and shows
     * position 0 greyed out and disabled.
     */
    class MemberOptionAdapter(context: Context, items: Array<String>) :
        ArrayAdapter<String>(
            context, android.R.layout.simple_spinner_dropdown_item, items
        ) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            val textView = view as TextView
            if (position == 0) {
                textView.isClickable = false
                textView.isEnabled = false
                textView.setTextColor(ContextCompat.getColor(context, R.color.dark_gray))
            }
            return view
        }
    }

}
