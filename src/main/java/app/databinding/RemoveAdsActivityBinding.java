/*
 * Connects the remove-ads screen's two tappable rows to RemoveAdsActivity. The constructor pulls
 * ten slots from mapBindings, passes eight views to AbstractRemoveAdsBinding, keeps two layouts
 * itself, and creates two ActionClickListener objects with source ids 2 and 1. The first
 * executeBindings after invalidateAll attaches them, and clicks then return through
 * _internalCallbackOnClick, which calls onClickRemoveAds or onClickRestorePurchase on the activity
 * held in mActivity.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.meldatro.apps.teammanager.BR;
import com.meldatro.apps.teammanager.R;

public class RemoveAdsActivityBinding extends AbstractRemoveAdsBinding implements app.databinding.callback.ActionClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 9 are views located through these ids, while slots 0 to 2 (the root and the
        // two rows) are found by binding tags, so mapBindings needs an array of 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.term_layout, 6);
        sViewsWithIds.put(R.id.removeAdsText, 7);
        sViewsWithIds.put(R.id.emptyText, 8);
        sViewsWithIds.put(R.id.restoreText, 9);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout restoreRelativeLayout;
    @NonNull
    public final android.widget.LinearLayout removeAdsRelativeLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListenerOne;
    @Nullable
    public final android.view.View.OnClickListener clickListenerTwo;

    public RemoveAdsActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    public RemoveAdsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The TextViews emptyText, removeAdsText and restoreText come from slots 8, 7 and 9. The
        // root is slot 0, the scroll view 5, the term layout 6, the toolbar 3 and its title 4, and
        // the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.meldatro.apps.teammanager.custom.toolbar.CustomToolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.restoreRelativeLayout = (android.widget.RelativeLayout) bindings[1];
        this.restoreRelativeLayout.setTag(null);
        // Slot 2 is cast to LinearLayout; if the layout puts another view type there, this cast
        // throws ClassCastException.
        this.removeAdsRelativeLayout = (android.widget.LinearLayout) bindings[2];
        this.removeAdsRelativeLayout.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListenerOne = new app.databinding.callback.ActionClickListener(this, 2);
        this.clickListenerTwo = new app.databinding.callback.ActionClickListener(this, 1);
        // Runs last so that the pass it schedules finds both listeners built; it replaces the
        // all-ones initial flags with 4.
        invalidateAll();
    }
    /**
     * Returns true only for BR.activity and BR.viewModel. Null clears the reference, a wrong type
     * throws ClassCastException, and other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.meldatro.apps.teammanager.ui.purchase.RemoveAdsActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((app.purchase.RemoveAdsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Always returns false, since no observable fields are registered.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Assigns 4, dropping any pending 0x1; 0x4 is the bit executeBindings tests.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, from construction until a pass clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 triggers a rebind that binds nothing new, because executeBindings tests only 0x4.
     * Clicks read mActivity per event, so the new activity is used at once.
     */
    public void setActivity(@Nullable com.meldatro.apps.teammanager.ui.purchase.RemoveAdsActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    /**
     * Only stores the view model; it sets no dirty bit and requests no rebind.
     */
    public void setViewModel(@Nullable app.purchase.RemoveAdsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * The flags are copied and zeroed under the lock, so a setter running during the pass leaves
     * its bit for the next one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
                    // restoreRelativeLayout gets source 1 and ends in onClickRestorePurchase;
                    // removeAdsRelativeLayout gets source 2 and ends in onClickRemoveAds.
                    this.restoreRelativeLayout.setOnClickListener(this.clickListenerTwo);
                    this.removeAdsRelativeLayout.setOnClickListener(this.clickListenerOne);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArgs) {
        // Case order does not matter. An id other than 1 or 2 does nothing, and a null mActivity
        // drops the click.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // activity
                com.meldatro.apps.teammanager.ui.purchase.RemoveAdsActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClickRemoveAds(callbackArgs);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.meldatro.apps.teammanager.ui.purchase.RemoveAdsActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClickRestorePurchase(callbackArgs);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
