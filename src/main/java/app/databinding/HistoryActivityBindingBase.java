/*
 * Holds the history screen's views and its two variables for HistoryActivityBinding, which
 * supplies the views from its bindings array. The views are final and set once in the constructor.
 * historyActivity and historyViewModel are plain public fields that the subclass's setters write
 * without any change notification.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.meldatro.apps.teammanager.custom.toolbar.CustomToolbar;
import com.meldatro.apps.teammanager.ui.history.HistoryActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import history.HistoryViewModel;

public abstract class HistoryActivityBindingBase extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout coordinatorLayout;
    public final TabLayout tabLayout;
    public final CustomToolbar toolbar;
    public final TextView titleText;
    public final ViewPager viewPager;
    /**
     * Mutable and nullable, unlike the views; setActivity and setViewModel in the subclass assign
     * them.
     */
    public HistoryActivity historyActivity;
    public HistoryViewModel historyViewModel;

    /**
     * Arguments are taken by position, so this parameter order must match the casts in
     * HistoryActivityBinding's super call; a reordering would put views in the wrong fields or
     * fail at a cast.
     */
    public HistoryActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout rootLayout,
        AppBarLayout appBarLayout,
        CollapsingToolbarLayout collapsingToolbar,
        CoordinatorLayout coordinatorLayout,
        TabLayout tabLayout,
        CustomToolbar toolbar,
        TextView titleText,
        ViewPager viewPager) {
        // Passes the observed-field count straight to ViewDataBinding before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }
}
