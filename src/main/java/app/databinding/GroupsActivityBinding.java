/*
 * Binds the groups screen layout to a GroupsActivity, wiring four views to the activity's click
 * methods and the scroll arrow to the recycler view. The constructor maps the layout's views into
 * a 13-slot array, hands them to the base class, builds four ActionClickListeners and then calls
 * invalidateAll, which sets the full-rebind bit and requests a rebind. executeBindings attaches
 * the listeners once. Each click then goes through _internalCallbackOnClick, which reads mActivity
 * when the click happens. mDirtyFlags is the shared state, read and written under the binding's
 * own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldatro.apps.teammanager.BR;
import com.meldatro.apps.teammanager.custom.toolbar.CustomToolbar;
import com.meldatro.apps.teammanager.ui.members.GroupsActivity;
import com.meldatro.apps.teammanager.view.ScrollArrowView;

import app.databinding.callback.ActionClickListener;
import binding.ScrollArrowBindingAdapter;
import group.GroupsViewModel;

public class GroupsActivityBinding extends GroupsActivityBaseBinding implements ActionClickListener.ClickHandler {

    /**
     * Maps view ids to slots in the bindings array for views found by id: mapBindings fills slots
     * 6–12 from it and the other slots, 0–5, from the layout's binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296413, 6);
        sViewsWithIds.put(2131296850, 7);
        sViewsWithIds.put(2131296745, 8);
        sViewsWithIds.put(2131296978, 9);
        sViewsWithIds.put(2131296979, 10);
        sViewsWithIds.put(2131296619, 11);
        sViewsWithIds.put(2131296327, 12);
    }
    // bit 0x4 marks a full rebind as pending
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView3;
    // OnClickListener
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;

    public GroupsActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, one more than the highest index, 12, used here and in the
        // constructor's casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    public GroupsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding that no observable local fields are tracked, which is why
        // onFieldChange returns false. The casts are positional and must match the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[12]
            , (AppCompatButton) bindings[1]
            , (CoordinatorLayout) bindings[6]
            , (AppCompatButton) bindings[3]
            , (LinearLayout) bindings[11]
            , (ImageButton) bindings[2]
            , (RecyclerView) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (ScrollArrowView) bindings[5]
            , (SwipeRefreshLayout) bindings[7]
            , (CustomToolbar) bindings[9]
            , (TextView) bindings[10]
            );
        // Clears the tags mapBindings read from the bound views; setRootTag below ties the binding
        // to the root instead.
        this.deleteAllButton.setTag(null);
        this.buttonFilter.setTag(null);
        // Slot 4 is kept only in this class, as the LinearLayout that receives mCallback4.
        this.mboundView3 = (LinearLayout) bindings[4];
        this.mboundView3.setTag(null);
        this.okText2.setTag(null);
        this.contentLayout.setTag(null);
        this.scrollArrow.setTag(null);
        // Stores this binding on the root view, so the data binding library can find it from that
        // view later.
        setRootTag(root);
        // listeners
        mCallback2 = new ActionClickListener(this, 2);
        mCallback4 = new ActionClickListener(this, 4);
        mCallback3 = new ActionClickListener(this, 3);
        mCallback1 = new ActionClickListener(this, 1);
        // Runs last, so all four listener fields are set before the full bind that attaches them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone triggers every binding, so a pending 0x1 bit
                // adds nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 from setActivity, even though executeBindings does
            // work only for 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id this layout does not use returns false. A matching id with a value of another type
        // fails at the cast.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((GroupsActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((GroupsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable GroupsActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 marks the activity as changed. No view update follows, because the click
            // callbacks read mActivity at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    public void setViewModel(@Nullable GroupsViewModel ViewModel) {
        // Stores the view model without a dirty bit or a rebind request; executeBindings does not
        // read it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a bit set by another thread after
        // this point stays set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the listeners and calls the scroll-arrow adapter. A pass
        // with just 0x1 set changes no view. The constructor leaves exactly 0x4, so the first pass
        // wires all four views.
        if ((dirtyFlags & 0x4L) != 0) {
            this.deleteAllButton.setOnClickListener(mCallback1);
            this.buttonFilter.setOnClickListener(mCallback3);
            this.mboundView3.setOnClickListener(mCallback4);
            this.okText2.setOnClickListener(mCallback2);
            ScrollArrowBindingAdapter.bindRecyclerView(this.scrollArrow, this.recyclerView);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                GroupsActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // Reached from deleteAllButton through mCallback1. If no activity is set, the
                    // click does nothing.
                    activity.onClickAllDelete(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                GroupsActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // Reached from okText2 through mCallback2.
                    activity.onClickOk(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                GroupsActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // Reached from buttonFilter through mCallback3.
                    activity.onClickDone(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                GroupsActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // Reached from mboundView3 through mCallback4.
                    activity.onClickAddGroup(callbackArg_0);
                }
                break;
            }
        }
    }
}
