/*
 * Wraps the viewholder_empty layout in a RecyclerView row that never shows a member.
 * EmptyFactory.create inflates the binding. The constructor then records the parent, its context
 * and, when the RecyclerView's adapter is a CustomMultiItemAdapter, that adapter on the base
 * holder. Every bind ignores its item, sets the layout's item variable to null and applies it
 * immediately.
 */
package app.team.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.meldatro.apps.teammanager.BR
import com.meldatro.apps.teammanager.R
import app.databinding.ViewholderEmptyBinding
import base.BaseViewHolder
import com.meldatro.apps.teammanager.custom.adapter.CustomMultiItemAdapter
import com.meldatro.apps.teammanager.room.entity.MemberInfo

class EmptyMemberViewHolder internal constructor(
    parent: ViewGroup,
    itemView: View,
    binding: ViewDataBinding
) :
    BaseViewHolder(itemView), OnClickListener {
    private var binding: ViewholderEmptyBinding

    init {
        // The cast throws ClassCastException unless the binding was inflated from
        // viewholder_empty, as EmptyFactory.create does.
        this.binding = binding as ViewholderEmptyBinding
        setParentView(parent)

        setContext(parent.context)

        // The parent must be a RecyclerView or this cast throws. setAdapter is called only when
        // the adapter is a CustomMultiItemAdapter; any other adapter is looked up but not stored.
        if ((getParentView() as RecyclerView).adapter is CustomMultiItemAdapter) {
            val adapter = ((getParentView() as RecyclerView).adapter as CustomMultiItemAdapter)
            setAdapter(adapter)
        } else {
            val adapter = (getParentView() as RecyclerView).adapter
        }

        setupDecoration()
        setupPlaceholder()
    }

    private fun setupPlaceholder() {
    }

    private fun setupDecoration() {
    }

    override fun bind(item: Any?) {
        // The row's data variable is always cleared to null. This row never shows a member.
        bindItem(null)

    }

    fun bindItem(item: MemberInfo?) {
        // Data binding variable id
        binding.setVariable(BR.item, item)
        // Applies the null item now rather than at the next frame, so the row is cleared before it
        // is drawn.
        binding.executePendingBindings()

    }

    override fun onClick(view: View) {

    }

    companion object EmptyFactory {
        fun create(parent: ViewGroup): EmptyMemberViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToParent is false because RecyclerView adds the row to the parent itself.
            val binding =
                DataBindingUtil.inflate<ViewholderEmptyBinding>(
                    layoutInflater,
                    R.layout.viewholder_empty,
                    parent,
                    false
                )
            val itemView = binding.root
            return EmptyMemberViewHolder(parent, itemView, binding)
        }
    }

}
