/*
 * Holds the groups screen's twelve views as final fields, plus two mutable fields, mActivity and
 * mViewModel, which the constructor leaves null. The constructor forwards the binding component,
 * root and local field count to ViewDataBinding and stores each view in its field. Nothing here
 * sets listeners or tracks dirty state.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldatro.apps.teammanager.custom.toolbar.CustomToolbar;
import com.meldatro.apps.teammanager.ui.members.GroupsActivity;
import com.meldatro.apps.teammanager.view.ScrollArrowView;
import group.GroupsViewModel;

public abstract class GroupsActivityBaseBinding extends ViewDataBinding {
    public final android.widget.ImageButton okText2;
    public final androidx.appcompat.widget.AppCompatButton deleteAllButton;
    public final androidx.appcompat.widget.AppCompatButton buttonFilter;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout layoutCoordinator;
    public final android.widget.LinearLayout layoutEmpty;
    public final android.widget.RelativeLayout layoutRoot;
    public final com.meldatro.apps.teammanager.view.ScrollArrowView scrollArrow;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final com.meldatro.apps.teammanager.custom.toolbar.CustomToolbar toolbar;
    public final android.widget.TextView textTitle;
    /**
     * Null until assigned from outside. They are public and non-final, so any caller can replace
     * them, and this class does not rebind when that happens.
     */
    public GroupsActivity mActivity;
    public GroupsViewModel mViewModel;

    /**
     * Parameter order differs from field order: layoutRoot comes first and okText2 sixth.
     * deleteAllButton (second) and buttonFilter (fourth) are both AppCompatButton, so passing them
     * swapped compiles but binds the wrong button.
     */
    public GroupsActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
       RelativeLayout layoutRoot, AppCompatButton deleteAllButton,
       CoordinatorLayout layoutCoordinator, AppCompatButton buttonFilter,
       LinearLayout layoutEmpty, ImageButton okText2,
       RecyclerView recyclerView, ConstraintLayout contentLayout,
       ScrollArrowView scrollArrow, SwipeRefreshLayout swipeRefresh,
       CustomToolbar toolbar, TextView textTitle) {
        // _localFieldCount tells ViewDataBinding how many observable fields this binding may
        // watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.deleteAllButton = deleteAllButton;
        this.layoutCoordinator = layoutCoordinator;
        this.buttonFilter = buttonFilter;
        this.layoutEmpty = layoutEmpty;
        this.okText2 = okText2;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.scrollArrow = scrollArrow;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.textTitle = textTitle;
    }
}
