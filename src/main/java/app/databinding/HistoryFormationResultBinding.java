/*
 * Declares typed fields for a layout's list, scroll arrow, swipe-refresh container and root, plus
 * the fragment and view-model variables, which a concrete subclass fills. The subclass finds the
 * views in the inflated hierarchy and hands them to this constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldatro.apps.teammanager.ui.history.HistoryFormationResultFragment;
import com.meldatro.apps.teammanager.view.ScrollArrowView;

import history.HistoryViewModel;

public abstract class HistoryFormationResultBinding extends ViewDataBinding {

    // views
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final ScrollArrowView scrollArrow;
    public final SwipeRefreshLayout swipeRefresh;
    // variables
    public HistoryFormationResultFragment fragment;
    public HistoryViewModel viewModel;

    /**
     * Receives views the subclass has already found and keeps them in final fields.
     * localFieldCount tells the base class how many observable fields it tracks.
     */
    public HistoryFormationResultBinding(final Object bindingComponent, final View root, final int localFieldCount,
                                         final RecyclerView recyclerView, final ConstraintLayout rootLayout,
                                         final ScrollArrowView scrollArrow, final SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.scrollArrow = scrollArrow;
        this.swipeRefresh = swipeRefresh;
    }

}
