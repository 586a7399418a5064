/*
 * Holds the root LinearLayout, the TextInputLayout and its TextInputEditText of the group name
 * input, plus a reference to the GroupView. No binding expression touches any view.
 * executeBindings only clears the dirty flags, so every pass, whether it comes from the
 * constructor or from setView, leaves the views as they are.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meldatro.apps.teammanager.BR;
import com.meldatro.apps.teammanager.R;

import app.member.ui.GroupView;

/**
 * Binds view_groups_input, the group name field of GroupView (the add and rename sheets of the
 * groups screen). Variable 4 is the GroupView itself; the layout has no click of its own.
 */
public class ViewGroupsInputBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are found by id. Slot 0, the root, is found by its binding tag, which is
        // why only rootLayout's tag is cleared in the constructor.
        sViewsWithIds.put(R.id.name_layout, 1);
        sViewsWithIds.put(R.id.name_input, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final TextInputEditText nameInput;

    @Nullable
    public GroupView mView;

    public long mDirtyFlags = -1L;

    public ViewGroupsInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the slot count: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public ViewGroupsInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.nameLayout = (TextInputLayout) bindings[1];
        this.nameInput = (TextInputEditText) bindings[2];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit and 0x1 is set by setView. executeBindings treats
            // both the same way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any flag-setting call until the next pass clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.view == variableId) {
            setView((GroupView) variable);
            return true;
        }
        return false;
    }

    public void setView(@Nullable GroupView view) {
        this.mView = view;
        synchronized (this) {
            // A rebind is still requested, although the pass it triggers only clears this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Nullable
    public GroupView getView() {
        // Null until setView or setVariable supplies a view.
        return mView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, since nothing depends on which bits were
            // set.
            mDirtyFlags = 0;
        }
    }
}
