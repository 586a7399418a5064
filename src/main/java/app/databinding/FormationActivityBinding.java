/*
 * Holds final, typed references to the views of the formation screen together with two bindable
 * variables, the screen's activity and its FormationViewModel. The constructor receives the views
 * from a subclass and stores each one once, so the view set is fixed for the binding's life.
 * Nothing in this class assigns mActivity or mViewModel, so both stay null until something else
 * sets them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.meldatro.apps.teammanager.custom.toolbar.CustomToolbar;
import com.meldatro.apps.teammanager.ui.formation.FormationActivity;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import formation.FormationViewModel;

public abstract class FormationActivityBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final ImageButton menuButton;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final CustomToolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Null until assigned elsewhere, so any code that reads it through this class must allow for
     * null.
     */
    @Bindable
    public FormationActivity mActivity;

    /**
     * Like mActivity, this class never writes this field; it starts null.
     */
    @Bindable
    public FormationViewModel mViewModel;

    /**
     * backButton and menuButton are both ImageButtons, so passing them in swapped order compiles
     * yet wires each field to the other view. The argument order alone decides the mapping.
     */
    public FormationActivityBinding(final Object _bindingComponent, final View _root,
                                       final int _localFieldCount, final RelativeLayout rootLayout,
                                       final CollapsingToolbarLayout collapsingToolbar,
                                       final CoordinatorLayout coordinatorLayout,
                                       final ImageButton backButton, final AppCompatButton actionButton,
                                       final ImageButton menuButton, final TabLayout tabLayout,
                                       final CustomToolbar toolbar, final TextView titleText,
                                       final ViewPager viewPager) {
        // The base constructor receives the root and the local field count before any view field
        // is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.menuButton = menuButton;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

}
