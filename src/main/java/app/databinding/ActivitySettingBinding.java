/*
 * Binds the settings layout through AbstractSettingBinding and sends taps on two rows to the
 * stored activity. The constructor passes eight views from mapBindings to the superclass in its
 * parameter order and builds two ActionClickListener objects with ids 1 and 2. invalidateAll sets
 * bit 0x4 so that the first executeBindings attaches them. Each tap reads mActivity when it
 * arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.meldatro.apps.teammanager.BR;
import com.meldatro.apps.teammanager.R;

/**
 * Binds the settings screen. The terms row and the update row forward their clicks to
 * SettingActivity by source id.
 */
public class ActivitySettingBinding extends AbstractSettingBinding implements app.databinding.callback.ActionClickListener.ClickHandler {

    /**
     * Slots 3 to 7 come from these ids. Slots 0 to 2 are the root and the two clickable rows,
     * whose tags are cleared.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Built once per class load. Every value must stay below the 8 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.term_text, 6);
        sViewsWithIds.put(R.id.version_text, 7);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListenerOne;
    @Nullable
    public final android.view.View.OnClickListener clickListenerTwo;

    public ActivitySettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow AbstractSettingBinding's parameter order, not slot order: 0, 5, 1,
        // 6, 3, 4, 2, 7. Swapping two casts of the same type, such as the two LinearLayout rows at
        // slots 1 and 2, compiles but binds the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.meldatro.apps.teammanager.custom.toolbar.CustomToolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // These three fields are set by the super constructor. Only the views found by tag have
        // tags to clear.
        this.rootLayout.setTag(null);
        this.termLayout.setTag(null);
        this.updateLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListenerOne = new app.databinding.callback.ActionClickListener(this, 1);
        this.clickListenerTwo = new app.databinding.callback.ActionClickListener(this, 2);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A null value passes the cast and clears the stored reference. A value of the wrong type
        // for a known id throws ClassCastException.
        boolean variableSet = true;
        // Id 1 is the activity and 6 the view model. Other ids return false.
        if (BR.activity == variableId) {
            setActivity((com.meldatro.apps.teammanager.ui.setting.SettingActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((app.setting.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending 0x1 rather than adding to it.
            mDirtyFlags = 4L;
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

    /**
     * Bit 0x1 drives no binding. The new activity is used because callbacks read mActivity when
     * they fire.
     */
    public void setActivity(@Nullable com.meldatro.apps.teammanager.ui.setting.SettingActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    /**
     * Stores the reference without a dirty bit or rebind.
     */
    public void setViewModel(@Nullable app.setting.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under one lock keeps bits set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
                    // A repeated invalidateAll sets the same listener objects again, replacing
                    // each row's single click listener.
                    this.termLayout.setOnClickListener(this.clickListenerOne);
                    this.updateLayout.setOnClickListener(this.clickListenerTwo);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mActivity is copied once per click. If it is null, the click is ignored.
        com.meldatro.apps.teammanager.ui.setting.SettingActivity activity = mActivity;
        if (activity == null) {
            return;
        }
        // An id other than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                activity.onClickTerms(callbackArg_0);
                break;
            }
            case 2: {
                activity.onClickUpdate(callbackArg_0);
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
