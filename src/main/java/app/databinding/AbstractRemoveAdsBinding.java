/*
 * Declares the abstract binding base for the remove-ads screen, keeping eight views and the
 * activity and view-model references. RemoveAdsActivityBinding casts the views out of its bindings
 * array and passes them in, and its click callbacks read mActivity.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.purchase.RemoveAdsViewModel;

import com.meldatro.apps.teammanager.ui.purchase.RemoveAdsActivity;

public abstract class AbstractRemoveAdsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final android.widget.TextView removeAdsText;
    @NonNull
    public final android.widget.TextView restoreText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout termLayout;
    @NonNull
    public final com.meldatro.apps.teammanager.custom.toolbar.CustomToolbar toolbar;
    @NonNull
    public final android.widget.TextView toolbarTitle;
    // variables
    public RemoveAdsActivity mActivity;
    public RemoveAdsViewModel mViewModel;

    /**
     * The three TextView parameters come first: emptyText, removeAdsText and restoreText.
     * RemoveAdsActivityBinding passes bindings[8], [7] and [9] for them, and because they share a
     * type, a reordered argument would compile and bind the wrong view.
     */
    public AbstractRemoveAdsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView emptyText
        , android.widget.TextView removeAdsText
        , android.widget.TextView restoreText
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.LinearLayout termLayout
        , com.meldatro.apps.teammanager.custom.toolbar.CustomToolbar toolbar
        , android.widget.TextView toolbarTitle
    ) {
        // The base constructor runs first; the eight views are then stored as given, and nothing
        // checks for null.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.removeAdsText = removeAdsText;
        this.restoreText = restoreText;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.termLayout = termLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
}
