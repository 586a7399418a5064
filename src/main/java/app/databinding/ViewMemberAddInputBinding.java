/*
 * Holds the single name input of the member-add layout and a reference to the MemberView that uses
 * it. Both views are found by their binding tags, so sViewsWithIds is null and both tags are
 * cleared after mapping. setView only stores the view and executeBindings only clears the flags,
 * so no pass ever changes a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.member.ui.MemberView;

import com.meldatro.apps.teammanager.BR;

/**
 * Binding of view_member_add_input (MemberView, add participants by name): the name field. The
 * variable view (4) is the MemberView; the layout has no handlers.
 */
public class ViewMemberAddInputBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextInputEditText nameInput;

    @Bindable
    public MemberView mView;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ViewMemberAddInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the slot count: the root at 0 and the name field at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    public ViewMemberAddInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.nameInput = (TextInputEditText) bindings[1];
        this.nameInput.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.view == variableId) {
            setView((MemberView) variable);
            return true;
        }
        return false;
    }

    public void setView(@Nullable MemberView view) {
        // Unlike the other setters, this sets no dirty bit, requests no rebind and sends no
        // property-change notification.
        this.mView = view;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only resets the flags, which makes hasPendingBindings
            // false.
            mDirtyFlags = 0;
        }
    }
}
