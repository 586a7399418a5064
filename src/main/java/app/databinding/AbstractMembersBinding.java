/*
 * Declares the abstract data-binding base for the members screen, which stores the views that a
 * subclass casts out of its bindings array, plus the activity and view-model references that
 * subclass setters assign. MembersActivityBinding passes the views in, attaches listeners to
 * several of them in executeBindings, and reads mActivity each time a click or checked change
 * arrives. The base itself binds and observes nothing; it only keeps the references.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import memberlist.MembersViewModel;

import com.meldatro.apps.teammanager.ui.members.MembersActivity;

/**
 * Base for the members screen binding, holding sixteen views and two variables. Subclasses must
 * pass views in exactly this parameter order. Same-typed pairs such as deleteAllButton and doneButton,
 * or imageButtonOne and imageButtonTwo, would swap without any error.
 */
public abstract class AbstractMembersBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.RelativeLayout bannerLayout;
    /**
     * MembersActivityBinding fills this from bindings[2] and routes its clicks to source 2. If it
     * were swapped with doneButton (bindings[4], source 4), delete-all taps would reach
     * onClickDone.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton deleteAllButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton doneButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout groupInputLayout;
    @NonNull
    public final com.google.android.material.textfield.MaterialAutoCompleteTextView groupText;
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    /**
     * In MembersActivityBinding this is bindings[1], clicked through source 1 (onClickMore);
     * imageButtonTwo is bindings[3], source 3 (onClickOk).
     */
    @NonNull
    public final android.widget.ImageButton imageButtonOne;
    @NonNull
    public final android.widget.ImageButton imageButtonTwo;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.meldatro.apps.teammanager.view.ScrollArrowView scrollArrowView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final com.meldatro.apps.teammanager.custom.toolbar.CustomToolbar toolbar;
    @NonNull
    public final android.widget.TextView toolbarTitle;
    // variables
    public MembersActivity mActivity;
    /**
     * mActivity, above, is read by the subclass callbacks at the moment of each event, and every
     * call is skipped while it is null. This view-model field is assigned by a setter that sets no
     * dirty bit and requests no rebind.
     */
    public MembersViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the base class tracks.
     * MembersActivityBinding passes 0, which matches its onFieldChange always returning false.
     */
    public AbstractMembersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout bannerLayout
        , androidx.appcompat.widget.AppCompatButton deleteAllButton
        , androidx.appcompat.widget.AppCompatCheckBox checkBox
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , androidx.appcompat.widget.AppCompatButton doneButton
        , com.google.android.material.textfield.TextInputLayout groupInputLayout
        , com.google.android.material.textfield.MaterialAutoCompleteTextView groupText
        , android.widget.LinearLayout headerLayout
        , android.widget.ImageButton imageButtonOne
        , android.widget.ImageButton imageButtonTwo
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.meldatro.apps.teammanager.view.ScrollArrowView scrollArrowView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        , com.meldatro.apps.teammanager.custom.toolbar.CustomToolbar toolbar
        , android.widget.TextView toolbarTitle
    ) {
        // The ViewDataBinding constructor has to run first. The views are then stored exactly as
        // given, and nothing here checks the @NonNull contract, so a null argument only surfaces
        // later when the subclass calls setTag or a listener setter on that view.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerLayout = bannerLayout;
        this.deleteAllButton = deleteAllButton;
        this.checkBox = checkBox;
        this.coordinatorLayout = coordinatorLayout;
        this.doneButton = doneButton;
        this.groupInputLayout = groupInputLayout;
        this.groupText = groupText;
        this.headerLayout = headerLayout;
        this.imageButtonOne = imageButtonOne;
        this.imageButtonTwo = imageButtonTwo;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.scrollArrowView = scrollArrowView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
}
