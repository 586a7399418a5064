/*
 * Binds one layout by mapping its views into four slots and passing them up to the typed base. Its
 * only binding step links the scroll arrow to the list. A 64-bit dirty mask, guarded by the
 * object's monitor, records pending work. invalidateAll sets bit 0x4 and schedules a rebind, and
 * executeBindings takes and clears the mask before acting on it.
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
import com.meldatro.apps.teammanager.ui.history.HistoryFormationResultFragment;
import com.meldatro.apps.teammanager.view.ScrollArrowView;

import binding.ScrollArrowBindingAdapter;
import history.HistoryViewModel;

public class HistoryFormationResultBindingImpl extends HistoryFormationResultBinding {

    /**
     * Lists view ids that mapBindings places by id: one goes to slot 2, which is cast to
     * SwipeRefreshLayout, and the other to slot 3, which is cast to RecyclerView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // state
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131296850, 2);
        sViewsWithIds.put(2131296745, 3);
    }

    public HistoryFormationResultBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    public HistoryFormationResultBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[3], (ConstraintLayout) bindings[0], (ScrollArrowView) bindings[1],
                (SwipeRefreshLayout) bindings[2]);
        // Clears the tags on the root and the arrow, the two slots not filled from sViewsWithIds.
        this.rootLayout.setTag(null);
        this.scrollArrow.setTag(null);

        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Ids 2 and 6 mirror the ids FragmentFormationRandomBindingImpl uses for its two variables.
     */
    @Override
    public boolean setVariable(final int variableId, final Object value) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((HistoryFormationResultFragment) value);
        } else if (BR.viewModel == variableId) {
            setViewModel((HistoryViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // fragment methods
    public void setFragment(final HistoryFormationResultFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only stores the reference; neither setter sets a dirty bit or requests a rebind.
     */
    public void setViewModel(final HistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the mask under the lock means a later invalidateAll sets a fresh
            // bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            ScrollArrowBindingAdapter.bindRecyclerView(this.scrollArrow, this.recyclerView);
        }
    }

}
