/*
 * Builds a RecyclerView row that wraps an AdItemView in a card and binds a nullable String to the
 * row's layout. The companion factory inflates the layout through data binding and passes the
 * binding to the constructor. The init block stores the parent, its context and its adapter, then
 * inserts the ad view once. Later binds only push the item and the holder into the layout
 * variables.
 */
package app.team.viewholder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewholderNativeAdBinding
import app.member.ui.AdItemView
import base.BaseViewHolder
import callback.DataCallback
import com.meldatro.apps.teammanager.BR
import com.meldatro.apps.teammanager.R
import com.meldatro.apps.teammanager.custom.adapter.CustomMultiItemAdapter

/**
 * Row holding an AdItemView inside the card's container. The bound item is a plain String.
 */
class EmbedViewHolder(
    parent: ViewGroup,
    view: View,
    viewBinding: ViewDataBinding
) : BaseViewHolder(view), View.OnClickListener {
    private val binding: ViewholderNativeAdBinding

    init {
        // The factory always inflates viewholder_native_ad, so this cast holds for holders built
        // through create.
        binding = viewBinding as ViewholderNativeAdBinding
        parentView = parent
        // context must be set before addAdView, which dereferences it with !!.
        context = parent.context
        // Throws if parentView is null or its adapter is not a CustomMultiItemAdapter.
        adapter = (parentView as RecyclerView).adapter as CustomMultiItemAdapter
        initListeners()
        initViews()
        // The ad view is built once per holder, not on each bind, so a recycled row keeps its
        // existing AdItemView.
        addAdView()
    }

    private fun initViews() {
    }

    private fun initListeners() {
    }

    fun addAdView() {

        // Clearing first keeps repeated calls from stacking several AdItemViews.
        binding.container.removeAllViews()
        val adView = AdItemView(context!!)
        // The callback ignores whatever data the ad view reports.
        adView.setDataCallbackEvent(object:DataCallback {
            override fun onData(hashMap: HashMap<*, *>?) {

            }
        })
        val viewParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        viewParams.gravity = Gravity.TOP
        binding.container.addView(adView, viewParams)
        binding.embedCard.visibility = View.VISIBLE

    }

    public override fun bind(item: Any?) {
        // Null passes this cast, but any non-String item throws ClassCastException.
        bindText(item as String?)
    }

    fun bindText(b: String?) {
        binding.setVariable(BR.item, b)
        binding.setVariable(BR.viewHolder, this)
        // Applies the variables right away, so the row shows the new item before it is laid out.
        binding.executePendingBindings()
    }

    public override fun onClick(v: View) {}

    companion object EmbedFactory {
        fun create(parent: ViewGroup): EmbedViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val dataBindingUtil =
                DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.viewholder_native_ad, parent, false)
            val dataBindingUtilView = dataBindingUtil.root
            return EmbedViewHolder(parent, dataBindingUtilView, dataBindingUtil)
        }
    }
}
