/*
 * Binds the history screen layout, holding its views and an activity and view model without
 * driving any view from them. The constructor maps nine slots, passes eight views to the base,
 * keeps the root-slot ConstraintLayout itself and calls invalidateAll, which sets the full-rebind
 * bit. With no expressions and no listeners, executeBindings only clears mDirtyFlags. As a result,
 * hasPendingBindings is true only from invalidateAll until the next binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.meldatro.apps.teammanager.BR;
import com.meldatro.apps.teammanager.custom.toolbar.CustomToolbar;
import com.meldatro.apps.teammanager.ui.history.HistoryActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import history.HistoryViewModel;

public class HistoryActivityBinding extends HistoryActivityBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1–8 are found by view id. Slot 0 is filled by mapBindings from the layout's
        // binding tag.
        sViewsWithIds.put(2131296413, 1);
        sViewsWithIds.put(2131297007, 2);
        sViewsWithIds.put(2131296346, 3);
        sViewsWithIds.put(2131296402, 4);
        sViewsWithIds.put(2131296978, 5);
        sViewsWithIds.put(2131296979, 6);
        sViewsWithIds.put(2131296851, 7);
        sViewsWithIds.put(2131296327, 8);
    }
    // bit 0x4 marks a full rebind as pending
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public HistoryActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count, covering indices 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    public HistoryActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, so onFieldChange has nothing to react to and
        // returns false.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[8]
            , (AppBarLayout) bindings[3]
            , (CollapsingToolbarLayout) bindings[4]
            , (CoordinatorLayout) bindings[1]
            , (TabLayout) bindings[7]
            , (CustomToolbar) bindings[5]
            , (TextView) bindings[6]
            , (ViewPager) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read from slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x4 so that a first pass runs, although that pass only clears the flags.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((HistoryActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((HistoryViewModel) variable);
        }
        else {
            // Any other id returns false, so callers can tell that the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable HistoryActivity Activity) {
        // Stores the activity only, with no dirty bit and no rebind, since no view here depends on
        // it.
        this.historyActivity = Activity;
    }
    public void setViewModel(@Nullable HistoryViewModel ViewModel) {
        this.historyViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags without reading them, because no flag selects any work; after one
            // pass hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
