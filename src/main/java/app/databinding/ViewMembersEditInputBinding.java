/*
 * Binds a layout holding a name field and a grade text to a MemberGradeView. Construction maps
 * three tagged views, clears their tags and schedules one bind, and that bind attaches a single
 * click listener to the grade text. Clicks return through _internalCallbackOnClick, which reads
 * the view variable at click time, so setView only has to store it and needs no rebind.
 * mDirtyFlags is shared under the object's lock by invalidateAll, hasPendingBindings and
 * executeBindings. A click before any setView call, or after null is set, does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.databinding.callback.ActionClickListener;
import app.member.ui.MemberGradeView;

import com.meldatro.apps.teammanager.BR;

/**
 * Binding of view_members_edit_input (MemberGradeView, a participant's name and grade): the name
 * field and the grade text, whose click (id 1) calls the view's showGradePicker. The variable
 * view (4) is the MemberGradeView.
 */
public class ViewMembersEditInputBinding extends ViewDataBinding implements ActionClickListener.ClickHandler {
    /**
     * Null because every view is found by its tag, which fills slots 0 to 2 in order.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextView gradeInput;

    @Bindable
    public MemberGradeView mView;

    public final View.OnClickListener mCallback;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ViewMembersEditInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public ViewMembersEditInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.nameInput = (TextInputEditText) bindings[1];
        this.nameInput.setTag(null);
        this.gradeInput = (TextView) bindings[2];
        this.gradeInput.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Id 1 comes back as sourceId on each click, and _internalCallbackOnClick ignores it
        // because this is the only listener.
        mCallback = new ActionClickListener(this, 1);
        // Must come after mCallback is assigned, since the scheduled bind installs mCallback.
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
            setView((MemberGradeView) variable);
            return true;
        }
        return false;
    }

    public void setView(@Nullable MemberGradeView view) {
        // Sets no dirty flag and requests no rebind; the stored value is read on the next click.
        this.mView = view;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the base class gets a count of 0, so no change
        // ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so flags raised while binding are
            // kept for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener goes on once; it reads the view variable at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.gradeInput.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        MemberGradeView view = mView;
        if (view != null) {
            view.showGradePicker(callbackArg_0);
        }
    }
}
