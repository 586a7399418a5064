/*
 * Binds a button-only layout and routes its clicks to a MemberViewHolder's onMenuClick.
 * Construction creates mCallback as an ActionClickListener over this object with source id 1, and
 * invalidateAll then sets flag 0x4 so the first executeBindings puts that listener on the button.
 * setMemberHandler stores the handler, sets flag 0x2, notifies BR.viewHolder observers and
 * requests a rebind. The click callback reads the handler only when a click arrives, so the
 * listener never needs changing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.callback.ActionClickListener;

import com.meldatro.apps.teammanager.BR;

public class MemberButtonBindingImpl extends MemberButtonBinding implements ActionClickListener.ClickHandler {

    /**
     * Null table: a binding count of 1 means mapBindings maps only the root button, at slot 0.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // listeners
    public final android.view.View.OnClickListener mCallback;

    public MemberButtonBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    public MemberButtonBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[0]
            );
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ActionClickListener(this, 1);
        // Placed after mCallback is assigned, so the pending 0x4 pass has a listener to attach.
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
        if (BR.item == variableId) {
            setMemberInfo((com.meldatro.apps.teammanager.room.entity.MemberInfo) variable);
        }
        else if (BR.viewHolder == variableId) {
            // Unlike setMemberInfo, this setter also marks a flag and schedules a rebind.
            setMemberHandler((app.team.viewholder.MemberViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setMemberInfo(@Nullable final com.meldatro.apps.teammanager.room.entity.MemberInfo MemberInfo) {
        // Stores the info only; no flag is set and no view reads it.
        this.mMemberInfo = MemberInfo;
    }

    public void setMemberHandler(@Nullable final app.team.viewholder.MemberViewHolder MemberHandler) {
        this.mMemberHandler = MemberHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewHolder);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a flag set meanwhile waits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A pass triggered only by setMemberHandler carries 0x2, not 0x4, and leaves the listener
        // as it is.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        app.team.viewholder.MemberViewHolder memberHandler = mMemberHandler;


        boolean memberHandlerJavaLangObjectNull = false;
        // memberHandler != null
        memberHandlerJavaLangObjectNull = (memberHandler) != (null);
        if (memberHandlerJavaLangObjectNull) {


            // The view argument passes through unchanged. sourceId is unused because id 1 is the
            // only callback.
            memberHandler.onMenuClick(callbackArg_0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): memberHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
