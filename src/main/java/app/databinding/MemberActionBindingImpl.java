/*
 * Binds a layout whose root is a single button and forwards its clicks to a MemberCardViewHolder.
 * The constructor builds mCallback, an ActionClickListener around this object with source id 1.
 * invalidateAll then sets flag 0x4, so the first executeBindings attaches that listener to the
 * button. The click callback reads mFormationItemHandler when it runs, so a handler set later
 * takes effect without reattaching the listener. setFormationItemHandler marks flag 0x2 and
 * requests a rebind, though executeBindings acts only on 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.callback.ActionClickListener;

import com.meldatro.apps.teammanager.BR;

public class MemberActionBindingImpl extends MemberActionBinding implements ActionClickListener.ClickHandler {

    /**
     * No id table is needed: with a count of 1, mapBindings fills only slot 0, the root button.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // listeners
    public final android.view.View.OnClickListener mCallback;

    public MemberActionBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    public MemberActionBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[0]
            );
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ActionClickListener(this, 1);
        // Runs after mCallback is created, so the listener exists before the first rebind is
        // scheduled.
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
        // BR.item only stores the member info, while BR.viewHolder also marks a flag and schedules
        // a rebind; any other id returns false.
        if (BR.item == variableId) {
            setMemberInfo((com.meldatro.apps.teammanager.room.entity.MemberInfo) variable);
        }
        else if (BR.viewHolder == variableId) {
            setFormationItemHandler((app.team.viewholder.MemberCardViewHolder) variable);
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
        this.mMemberInfo = MemberInfo;
    }

    public void setFormationItemHandler(@Nullable final app.team.viewholder.MemberCardViewHolder FormationItemHandler) {
        this.mFormationItemHandler = FormationItemHandler;
        synchronized(this) {
            // executeBindings never tests bit 0x2, so setting it only marks the binding as
            // pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewHolder);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step keeps any flag set during the work below for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x4, so the listener is attached on that pass and skipped on
        // passes caused by a handler change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        app.team.viewholder.MemberCardViewHolder formationItemHandler = mFormationItemHandler;


        boolean formationItemHandlerJavaLangObjectNull = false;
        // formationItemHandler != null
        formationItemHandlerJavaLangObjectNull = (formationItemHandler) != (null);
        // With no handler set, a click does nothing instead of throwing.
        if (formationItemHandlerJavaLangObjectNull) {


            formationItemHandler.onMenuClick(callbackArg_0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): formationItemHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
