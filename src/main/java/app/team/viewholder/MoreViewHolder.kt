/*
 * Shows one ItemModel as a row in the viewholder_more layout and leaves the drawing to the
 * layout's binding. MoreFactory.create inflates the layout against the RecyclerView, and the
 * constructor keeps the list, its context and, when it is a CustomMultiItemAdapter, its adapter in
 * BaseViewHolder's fields. bind casts the item to ItemModel and sets it, together with the holder
 * itself, on the binding.
 */
package app.team.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProgressBindingBase
import base.BaseViewHolder
import com.meldatro.apps.teammanager.BR
import com.meldatro.apps.teammanager.R
import com.meldatro.apps.teammanager.custom.adapter.CustomMultiItemAdapter
import logging.Logger
import model.ItemModel

/**
 * Row that binds an ItemModel to the viewholder_more layout.
 */
class MoreViewHolder(
    parent: ViewGroup,
    view: View,
    viewBinding: ViewDataBinding
) : BaseViewHolder(view), View.OnClickListener {
    /**
     * Cast from the binding create inflates; a layout with another binding class fails here.
     */
    private val binding: ProgressBindingBase

    init {
        binding = viewBinding as ProgressBindingBase
        parentView = parent
        context = parent.context
        // The adapter is only assigned when it is a CustomMultiItemAdapter. Any other adapter
        // leaves the field untouched instead of failing a cast.
        if ((parentView as RecyclerView).adapter is CustomMultiItemAdapter) {
            adapter = (parentView as RecyclerView).adapter as CustomMultiItemAdapter
        } else {
            (parentView as RecyclerView).adapter
        }
        initListeners()
        initViews()
    }

    private fun initViews() {
    }

    private fun initListeners() {
    }

    public override fun bind(item: Any?) {
        bindItem(item as ItemModel?)
    }

    /**
     * A null item is accepted and set on the binding as it is.
     */
    fun bindItem(b: ItemModel?) {
        binding.setVariable(BR.item, b)
        binding.setVariable(BR.viewHolder, this)
        // Applies the item and holder variables at once rather than on the next frame.
        binding.executePendingBindings()
        Logger.log(null)
        if (!TextUtils.isEmpty(null)) {
            val type = b?.viewType
            if (type == "0") {
            }
        }
    }

    public override fun onClick(v: View) {}

    fun onItemClick(view: View) {}

    companion object MoreFactory {
        fun create(parent: ViewGroup): MoreViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // The parent supplies layout params only; the row is not attached here.
            val dataBindingUtil =
                DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.viewholder_more, parent, false)
            val dataBindingUtilView = dataBindingUtil.root
            return MoreViewHolder(parent, dataBindingUtilView, dataBindingUtil)
        }
    }
}
