/*
 * Binds the backup-code input form. The root and paste button are found by their binding tags and
 * the info text by id. The first pass after invalidateAll attaches one click listener to the paste
 * button, and a click goes through _internalCallbackOnClick to whichever MemberBackupCodeInputView
 * is held at that moment. setView marks bit 0x1, but executeBindings acts only on 0x2, so swapping
 * the view changes nothing on screen and the next click simply reaches the new view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.callback.ActionClickListener;

import com.meldatro.apps.teammanager.BR;
import com.meldatro.apps.teammanager.R;
import com.meldatro.apps.teammanager.view.MemberBackupCodeInputView;

/**
 * Binds view_member_backup_code_input, the form of MemberBackupCodeInputView: a paste button
 * (MemberBackupCodeInputView.onPasteClick) and the summary of the pasted backup code.
 */
public class ViewMemberBackupCodeInputBinding extends ViewDataBinding implements ActionClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // backupInfoText has no binding tag and reaches slot 2 through this id, so its tag is left
        // alone in the constructor.
        sViewsWithIds.put(R.id.backupInfoText, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton pasteButton;
    @NonNull
    public final android.widget.TextView backupInfoText;
    // variables
    @Nullable
    public MemberBackupCodeInputView mView;
    // listeners
    @NonNull
    public final View.OnClickListener mCallback;

    public ViewMemberBackupCodeInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the slot count: root, paste button and info text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    /**
     * Private, so every binding comes through the two-argument constructor with a freshly mapped
     * array.
     */
    private ViewMemberBackupCodeInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field initializers, including mDirtyFlags at the end of the class, run right after this
        // call. The flags are therefore all ones until invalidateAll below.
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pasteButton = (androidx.appcompat.widget.AppCompatButton) bindings[1];
        this.pasteButton.setTag(null);
        this.backupInfoText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // listeners
        mCallback = new ActionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is the bit executeBindings tests, so the listener is attached on the first pass
            // and again after any later invalidateAll.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /** Variable 4 is the MemberBackupCodeInputView this form belongs to. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.view == variableId) {
            setView((MemberBackupCodeInputView) variable);
            return true;
        }
        return false;
    }

    public void setView(@Nullable MemberBackupCodeInputView view) {
        this.mView = view;
        synchronized(this) {
            // 0x1 keeps hasPendingBindings true until the next pass clears it without binding
            // anything.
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
        // Example: the constructor leaves 0x2, so the pass attaches mCallback. A later setView
        // leaves 0x1, 0x1 & 0x2 is 0, and the listener is not set again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.pasteButton.setOnClickListener(mCallback);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read once into a local so the null check and the call use the same reference. With no
        // view, the click does nothing.
        MemberBackupCodeInputView view = mView;
        if (view != null) {
            view.onPasteClick(callbackArg_0);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}
