/*
 * Holds the views of the formation-setting history screen and, on the first binding pass after
 * each invalidateAll, passes the scroll arrow and RecyclerView to
 * ScrollArrowBindingAdapter.bindRecyclerView. The fragment and view model are stored by
 * setVariable but never read in executeBindings, so setting them marks nothing dirty and requests
 * no rebind. mapBindings fills a four-slot array, the three-argument constructor casts each slot,
 * and then the first pass is scheduled. mDirtyFlags is only read or written under the binding's
 * own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldatro.apps.teammanager.BR;
import com.meldatro.apps.teammanager.ui.history.HistoryFormationFragment;
import com.meldatro.apps.teammanager.view.ScrollArrowView;

import binding.ScrollArrowBindingAdapter;
import history.HistoryViewModel;

/**
 * Binding for the history formation setting layout, the settings tab's twin of
 * HistoryFormationResultBindingImpl: it holds the list views and wires the scroll arrow to the
 * list once per full invalidation.
 */
public class FragmentHistoryFormationSettingBinding extends ViewDataBinding {

    /**
     * Slots 2 and 3 are filled by id lookup. Slot 0 is the root and slot 1 the tagged scroll
     * arrow.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slot numbers must match the casts in the three-argument constructor: 2 is cast to
        // SwipeRefreshLayout and 3 to RecyclerView.
        sViewsWithIds.put(2131296850, 2);
        sViewsWithIds.put(2131296745, 3);
    }

    // views
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final ScrollArrowView scrollArrow;
    public final SwipeRefreshLayout swipeRefresh;
    // variables
    public HistoryFormationFragment fragment;
    public HistoryViewModel viewModel;

    // state
    public long mDirtyFlags = -1L;

    public FragmentHistoryFormationSettingBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 4 is the slot count, slots 0 to 3, one per view field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    public FragmentHistoryFormationSettingBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 0 tells the base class there are no observable local fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.scrollArrow = (ScrollArrowView) bindings[1];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[2];
        // Only the two views that mapBindings found by their binding tags have their tags reset;
        // slots 2 and 3 came from the id table.
        this.rootLayout.setTag(null);
        this.scrollArrow.setTag(null);

        this.setRootTag(root);

        // Sets bit 0x4 so the first executeBindings calls bindRecyclerView.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed. Dropping earlier bits loses nothing, because 0x4 alone
            // triggers the only work executeBindings does.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /** Variable 2 is the fragment, 6 the view model; other ids return false. */
    @Override
    public boolean setVariable(final int variableId, final Object value) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((HistoryFormationFragment) value);
        } else if (BR.viewModel == variableId) {
            setViewModel((HistoryViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference only. No dirty bit is set and no rebind is requested.
     */
    public void setFragment(final HistoryFormationFragment fragment) {
        this.fragment = fragment;
    }

    public void setViewModel(final HistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a bit set by another thread after the copy
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction dirtyFlags is 4, and 4 & 4 is nonzero, so the arrow is
        // bound. Later passes start from 0 and skip this until invalidateAll runs again.
        if ((dirtyFlags & 0x4L) != 0) {
            ScrollArrowBindingAdapter.bindRecyclerView(this.scrollArrow, this.recyclerView);
        }
    }
}
