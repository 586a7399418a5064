/*
 * Declares the native ad row binding. The root RelativeLayout, the CardView inside it and a
 * LinearLayout container are set once as final fields by the subclass. Alongside them sit the
 * mutable title and view model variables, which hold whatever the setters last stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.team.viewholder.EmbedViewHolder;

/**
 * Base for the native ad row, with the title and view model variables and three views. Subclasses
 * must pass the views in this parameter order.
 */
public abstract class ViewholderNativeAdBinding extends ViewDataBinding {

    // variables
    public String mTitle;
    /**
     * Public and not final, so code can read or overwrite it directly without a setter.
     */
    public EmbedViewHolder mViewModel;
    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.cardview.widget.CardView embedCard;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ViewholderNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , androidx.cardview.widget.CardView embedCard
        , android.widget.RelativeLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.embedCard = embedCard;
        this.rootLayout = rootLayout;
    }
}
