/*
 * Binds the group-backup form. The root and summary button come from binding tags, and the
 * dropdown, its layout, the summary container and text, and buttonOne come from the id table. Only
 * the summary button gets a listener, attached on the first pass after invalidateAll, and a click
 * reaches the GroupMemberView current at that moment through _internalCallbackOnClick. The other
 * views are exposed as fields with nothing bound to them here. setView marks 0x1 and asks for a
 * rebind, but executeBindings acts only on 0x2, so a new view takes effect at the next click
 * rather than the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.callback.ActionClickListener;
import app.member.ui.GroupMemberView;

import com.meldatro.apps.teammanager.BR;
import com.meldatro.apps.teammanager.R;

/**
 * Binds view_members_backup, the form of GroupMemberView: a group dropdown, a button that shows the
 * chosen group's summary (GroupMemberView.showSummary), and the summary with its copy button.
 */
public class ViewMembersBackupBinding extends ViewDataBinding implements ActionClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 are filled by id. The constructor's casts use the same numbers, so any
        // change here needs the matching change there.
        sViewsWithIds.put(R.id.groupInputLayout, 2);
        sViewsWithIds.put(R.id.groupText, 3);
        sViewsWithIds.put(R.id.summaryContainer, 4);
        sViewsWithIds.put(R.id.summaryText, 5);
        sViewsWithIds.put(R.id.buttonOne, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton summaryButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout groupInputLayout;
    @NonNull
    public final com.google.android.material.textfield.MaterialAutoCompleteTextView groupText;
    @NonNull
    public final android.widget.LinearLayout summaryContainer;
    @NonNull
    public final android.widget.TextView summaryText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton buttonOne;
    // variables
    @Nullable
    public GroupMemberView mView;
    // listeners
    @NonNull
    public final View.OnClickListener mCallback;

    public ViewMembersBackupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the slot count: the two tagged views at 0 and 1 plus the five id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    /**
     * Private, so every binding comes through the two-argument constructor with a freshly mapped
     * array.
     */
    private ViewMembersBackupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The mDirtyFlags initializer at the end of the class runs right after this call, so the
        // flags are all ones until invalidateAll below.
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Tags are reset only for the two views that mapBindings found by tag.
        this.rootLayout.setTag(null);
        this.summaryButton = (androidx.appcompat.widget.AppCompatButton) bindings[1];
        this.summaryButton.setTag(null);
        this.groupInputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.groupText = (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[3];
        this.summaryContainer = (android.widget.LinearLayout) bindings[4];
        this.summaryText = (android.widget.TextView) bindings[5];
        this.buttonOne = (androidx.appcompat.widget.AppCompatButton) bindings[6];
        setRootTag(root);
        // listeners
        mCallback = new ActionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending 0x1, which loses nothing because executeBindings never tests
            // that bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any flag-setting call until the next pass clears the flags.
            return mDirtyFlags != 0;
        }
    }

    /** Variable 4 is the GroupMemberView this form belongs to. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.view == variableId) {
            setView((GroupMemberView) variable);
            return true;
        }
        return false;
    }

    public void setView(@Nullable GroupMemberView view) {
        // A null view is allowed, and later clicks on the summary button then do nothing.
        this.mView = view;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction dirtyFlags is 2 and the listener is set. After setView it is
        // 1, 1 & 2 is 0, and the pass leaves the button untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.summaryButton.setOnClickListener(mCallback);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read once into a local so the null check and the call see the same reference even if
        // setView runs in between.
        GroupMemberView view = mView;
        if (view != null) {
            view.showSummary(callbackArg_0);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}
