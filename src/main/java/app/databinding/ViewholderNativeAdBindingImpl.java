/*
 * Concrete native ad row binding. It maps three views, passes them to the base class, clears the
 * root's tag and schedules one bind pass. setVariable routes the title id and the view model id to
 * setters that only store the values, and executeBindings only clears mDirtyFlags, so no view is
 * ever updated from them. hasPendingBindings is true from construction until that first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.team.viewholder.EmbedViewHolder;

import com.meldatro.apps.teammanager.BR;
import com.meldatro.apps.teammanager.R;

/**
 * The native ad row: no listeners and no view updates. The title and view model are only stored.
 */
public class ViewholderNativeAdBindingImpl extends ViewholderNativeAdBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, whose tag is cleared. Slots 1 and 2 are found by these ids.
        sViewsWithIds.put(R.id.embedCard, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    public ViewholderNativeAdBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    public ViewholderNativeAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts must agree with sViewsWithIds: container is slot 2 and embedCard slot 1, so
        // swapping the two ids makes a cast here throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the title and 5 the view model. A non-String value for 3 throws
        // ClassCastException.
        if (BR.item == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.viewHolder == variableId) {
            setViewModel((EmbedViewHolder) variable);
        }
        else {
            // Any other id returns false, which tells the caller this layout lacks that variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No observable field is tracked, so every change is ignored.
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4 is the only flag this binding sets. Any non-zero value just keeps
            // hasPendingBindings true until the next pass.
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
     * Neither setter raises flags or requests a rebind, so the views never change. The values can
     * only be read through the fields.
     */
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
    }
    public void setViewModel(@Nullable EmbedViewHolder ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound. Clearing the flags is what makes hasPendingBindings turn false after
        // the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
