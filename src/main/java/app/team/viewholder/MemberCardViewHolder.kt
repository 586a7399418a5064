/*
 * Drives one member row drawn from viewholder_attend_random_member. CardFactory.create inflates
 * the binding, and the constructor stores the parent RecyclerView's CustomMultiItemAdapter, the
 * FormationViewModel and a drag listener. bind stores the MemberInfo, hands it and the holder to
 * the layout, then sets the button text from MemberFormatter using the view model's display flag.
 * onMenuClick opens a popup menu that either shows an info dialog for the member or removes the
 * row from the adapter. A long press starts a drag of the button and then attaches the drag
 * listener, and the dialog needs a prior bind.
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
import app.databinding.MemberActionBinding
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
 * Holder of a participant's chip (a card)
 */
class MemberCardViewHolder @SuppressLint("ClickableViewAccessibility")
constructor(
    parent: ViewGroup,
    itemView: View,
    binding: ViewDataBinding,
    viewModel: FormationViewModel?,
    blockDragListener: OnDragListener?
) :
    BaseViewHolder(itemView), OnClickListener, OnLongClickListener {
    private var binding: MemberActionBinding
    /**
     * Nullable, but bindMember dereferences the display flag with !!, so binding without a view
     * model or a flag value throws NullPointerException.
     */
    private var viewModel: FormationViewModel? = null

    /**
     * Set by bindMember and replaced when the info dialog is confirmed. showInfoDialog asserts it
     * is non-null, so a bind must come first.
     */
    private var member: MemberInfo? = null
    private var blockDragListener: OnDragListener? = null

    init {
        // Throws ClassCastException unless the binding came from viewholder_attend_random_member, as
        // CardFactory.create inflates it.
        this.binding = binding as MemberActionBinding
        setParentView(parent)

        setContext(parent.context)

        val adapter = (getParentView() as RecyclerView).adapter
        // Throws if the parent is not a RecyclerView or its adapter is not a
        // CustomMultiItemAdapter. The adapter must therefore be attached before any row is
        // created.
        setAdapter(adapter as CustomMultiItemAdapter)

        this.viewModel = viewModel
        this.blockDragListener = blockDragListener

        initViews()
        setupLongClick()
    }

    override fun bind(item: Any?) {
        // Any item that is not a MemberInfo, null included, makes this cast throw.
        val memberInfo = item as MemberInfo
        bindMember(memberInfo)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupLongClick() {
        // Registers the long-click listener.
        val view = binding.actionButton
        view.setOnLongClickListener(this)
    }

    private fun initViews() {

    }

    fun bindMember(memberInfo: MemberInfo) {
        member = memberInfo
        // Data binding variables
        binding.setVariable(BR.item, memberInfo)
        binding.setVariable(BR.viewHolder, this)
        binding.executePendingBindings()

        val view = binding.actionButton
        // The tag keeps the adapter position as of this bind; it is only refreshed when the row is
        // bound again.
        view.tag = adapterPosition

        // Runs after executePendingBindings, so this text replaces whatever the layout itself
        // bound to the button.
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
    private fun showMenu(view: View) {
        val context = getContext()

        context?.let {

            // Row 0 of member_menu is shown disabled by CardOptionAdapter, row 1 opens the info
            // dialog and row 2 removes this row. Any other position does nothing and leaves the
            // popup open.
            val items = getContext()?.resources?.getStringArray(R.array.member_menu)!!
            val dropdownAdapter = CardOptionAdapter(context, items)

            val popupWindow = ListPopupWindow(context)
            popupWindow.setAdapter(dropdownAdapter)
            popupWindow.anchorView = view
            popupWindow.isModal = true
            popupWindow.setContentWidth(
                AppUtils.measureListWidth(context, dropdownAdapter, AppUtils.dpToPx(context, 0f))
            )
            popupWindow.setOnItemClickListener { parent, view, position, id ->
                when (position) {
                    1 -> { // Show info.
                        showInfoDialog()
                        popupWindow.dismiss()
                    }
                    2 -> { // Deselect
                        // After the removal a full notifyDataSetChanged makes every visible row
                        // rebind, which also renews each button's position tag.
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
        if (view == binding.actionButton) {
            // The drag shadow is drawn from the button itself.
            val shadow = DragShadowBuilder(view)

            // The button is passed as the drag's local state, so drop targets in the same activity
            // can tell which card is moving. The clip data carries only empty text.
            view.startDragAndDrop(
                ClipData.newPlainText("", ""), shadow, view, 0
            )
            // The listener is set on each long press rather than at construction, so a button that
            // was never long-pressed has no drag listener.
            binding.actionButton.setOnDragListener(blockDragListener)
        }
        // Returning true consumes the long press, so it is not also treated as a click.
        return true
    }

    private fun showInfoDialog() {
        val context = getContext()
        context?.let {
            // Throws NullPointerException if no member has been bound yet.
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

                // The edited member is taken from the grade view and stored on the main thread,
                // where the row binds it.
                CoroutineScope(Dispatchers.Main)
                    .launch {
                        // Runs when OK is tapped. It takes the member as edited in the grade view,
                        // keeps it in member, then asks the adapter to redraw this row.
                        val memberInfo = memberGradeView.memberInfo
                        Logger.log("membersInfo : $memberInfo")

                        member = memberInfo

                        // The coroutine already runs on Dispatchers.Main, so this block stays on
                        // the same thread.
                        withContext(Dispatchers.Main) {
                            // adapterPosition is read when OK is tapped, so it is
                            // RecyclerView.NO_POSITION (-1) if the row was removed while the
                            // dialog was open.
                            this@MemberCardViewHolder.getAdapter()?.notifyItemChanged(this@MemberCardViewHolder.adapterPosition)
                        }
                    }
            }

            dialog.negativeButton(android.R.string.cancel) {

            }

            dialog.show()
        }
    }

    companion object CardFactory {
        @SuppressLint("ClickableViewAccessibility")
        fun create(
            parent: ViewGroup, viewModel: FormationViewModel?, blockDragListener: OnDragListener?
        ): MemberCardViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding =
                DataBindingUtil.inflate<MemberActionBinding>(
                    layoutInflater, R.layout.viewholder_attend_random_member, parent, false
                )
            val itemView = binding.root
            return MemberCardViewHolder(
                parent, itemView, binding,
                viewModel, blockDragListener
            )
        }
    }


    /**
     * Dropdown adapter for the member menu. It renders each string in the platform spinner
     * dropdown row and greys out and disables position 0.
     */
    class CardOptionAdapter(context: Context, items: Array<String>) :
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
