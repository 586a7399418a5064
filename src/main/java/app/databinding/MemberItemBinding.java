/*
 * Binds one member row layout and routes taps on four of its views to whichever
 * MemberItemViewHolder is set as the handler. The constructor maps twenty slots, passes the views
 * to the base, clears the tags on the four clickable views, builds four ActionClickListeners with
 * source ids 1–4 and requests a full rebind. executeBindings attaches those listeners once.
 * Because the handler is read at click time, a row given a new handler needs no reattachment. The
 * bound MemberInfo is stored but not read here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingComponent;

import com.meldatro.apps.teammanager.BR;
import com.meldatro.apps.teammanager.room.entity.MemberInfo;

import app.databinding.callback.ActionClickListener;
import app.team.viewholder.MemberItemViewHolder;

/**
 * Binds one member row. Four views call back into the row's MemberItemViewHolder by source id.
 */
public class MemberItemBinding extends MemberItemBindingBase implements ActionClickListener.ClickHandler {

    /**
     * Slots 4–19 come from view ids. Slots 0–3, which are the root and three buttons, come from
     * the layout's binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296844, 4);
        sViewsWithIds.put(2131296391, 5);
        sViewsWithIds.put(2131296408, 6);
        sViewsWithIds.put(2131296554, 7);
        sViewsWithIds.put(2131296553, 8);
        sViewsWithIds.put(2131296552, 9);
        sViewsWithIds.put(2131296507, 10);
        sViewsWithIds.put(2131296656, 11);
        sViewsWithIds.put(2131296659, 12);
        sViewsWithIds.put(2131296511, 13);
        sViewsWithIds.put(2131296515, 14);
        sViewsWithIds.put(2131296725, 15);
        sViewsWithIds.put(2131296728, 16);
        sViewsWithIds.put(2131296613, 17);
        sViewsWithIds.put(2131296616, 18);
        sViewsWithIds.put(2131296620, 19);
    }
    // bit 0x4 marks a full rebind as pending
    public long mDirtyFlags = -1L;
    // OnClickListener
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback5;

    public MemberItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count, covering indices 0 through 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    public MemberItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional against MemberItemBindingBase's constructor: slot 0 becomes
        // rootLayout, slot 1 moreButton, slot 2 deleteButton and slot 3 editButton.
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[5]
            , (LinearLayout) bindings[6]
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[1]
            , (AppCompatRatingBar) bindings[10]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[14]
            , (ProgressBar) bindings[9]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[16]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[4]
            );
        // Only the four views that receive listeners had binding tags to clear.
        this.deleteButton.setTag(null);
        this.editButton.setTag(null);
        this.moreButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ActionClickListener(this, 3);
        mCallback6 = new ActionClickListener(this, 2);
        mCallback8 = new ActionClickListener(this, 4);
        mCallback5 = new ActionClickListener(this, 1);
        // Runs last, so all four listener fields exist before the full bind attaches them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 outright; it supersedes a pending 0x2 bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true for 0x2 alone, though executeBindings does no work for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.viewHolder == variableId) {
            setMemberHandler((MemberItemViewHolder) variable);
        }
        else if (BR.item == variableId) {
            setMemberInfo((MemberInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMemberHandler(@Nullable MemberItemViewHolder MemberHandler) {
        this.memberHandler = MemberHandler;
        synchronized(this) {
            // 0x2 marks the handler as changed. No view update follows from it, because clicks
            // read memberHandler directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewHolder);
        super.requestRebind();
    }
    public void setMemberInfo(@Nullable MemberInfo MemberInfo) {
        // Stored without a dirty bit or a rebind request; executeBindings does not read
        // memberInfo.
        this.memberInfo = MemberInfo;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen together under the lock, so a bit set during this pass
            // survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Trace: deleteButton gets mCallback7 (id 3), which leads to showConfirmDialog; editButton
        // gets mCallback8 (id 4), leading to showInfoDialog; moreButton gets mCallback6 (id 2),
        // leading to showEditDialog; rootLayout gets mCallback5 (id 1), leading to toggleSelect.
        if ((dirtyFlags & 0x4L) != 0) {
            this.deleteButton.setOnClickListener(mCallback7);
            this.editButton.setOnClickListener(mCallback8);
            this.moreButton.setOnClickListener(mCallback6);
            this.rootLayout.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // memberHandler
                MemberItemViewHolder memberHandler = this.memberHandler;
                // memberHandler != null
                boolean memberHandlerJavaLangObjectNull = false;

                // With no handler set, the tap is dropped. Reading the field once keeps the check
                // and the call on the same object even if setMemberHandler runs meanwhile.
                memberHandlerJavaLangObjectNull = (memberHandler) != (null);
                if (memberHandlerJavaLangObjectNull) {
                    memberHandler.toggleSelect(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // memberHandler
                MemberItemViewHolder memberHandler = this.memberHandler;
                // memberHandler != null
                boolean memberHandlerJavaLangObjectNull = false;

                memberHandlerJavaLangObjectNull = (memberHandler) != (null);
                if (memberHandlerJavaLangObjectNull) {
                    // Reached from moreButton through mCallback6.
                    memberHandler.showEditDialog(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // memberHandler
                MemberItemViewHolder memberHandler = this.memberHandler;
                // memberHandler != null
                boolean memberHandlerJavaLangObjectNull = false;

                memberHandlerJavaLangObjectNull = (memberHandler) != (null);
                if (memberHandlerJavaLangObjectNull) {
                    // Reached from deleteButton through mCallback7.
                    memberHandler.showConfirmDialog(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // memberHandler
                MemberItemViewHolder memberHandler = this.memberHandler;
                // memberHandler != null
                boolean memberHandlerJavaLangObjectNull = false;

                memberHandlerJavaLangObjectNull = (memberHandler) != (null);
                if (memberHandlerJavaLangObjectNull) {
                    // Reached from editButton through mCallback8.
                    memberHandler.showInfoDialog(callbackArg_0);
                }
                break;
            }
        }
    }
}
