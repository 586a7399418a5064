/*
 * Declares the abstract binding base for the settings screen: eight views stored once in the
 * constructor, plus public activity and view-model references, with no binding logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.setting.SettingViewModel;

import com.meldatro.apps.teammanager.ui.setting.SettingActivity;

public abstract class AbstractSettingBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout termLayout;
    @NonNull
    public final android.widget.TextView termText;
    @NonNull
    public final com.meldatro.apps.teammanager.custom.toolbar.CustomToolbar toolbar;
    @NonNull
    public final android.widget.TextView toolbarTitle;
    @NonNull
    public final android.widget.LinearLayout updateLayout;
    @NonNull
    public final android.widget.TextView versionText;
    // variables
    public SettingActivity mActivity;
    public SettingViewModel mViewModel;

    /**
     * Parameter order alone ties each argument to its field. termLayout and updateLayout are both
     * LinearLayouts, and termText, toolbarTitle and versionText are all TextViews, so a subclass
     * passing them in another order would still compile.
     */
    public AbstractSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.LinearLayout termLayout
        , android.widget.TextView termText
        , com.meldatro.apps.teammanager.custom.toolbar.CustomToolbar toolbar
        , android.widget.TextView toolbarTitle
        , android.widget.LinearLayout updateLayout
        , android.widget.TextView versionText
    ) {
        // Each view is stored as given after the ViewDataBinding constructor returns; there are no
        // null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.termLayout = termLayout;
        this.termText = termText;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.updateLayout = updateLayout;
        this.versionText = versionText;
    }
}
