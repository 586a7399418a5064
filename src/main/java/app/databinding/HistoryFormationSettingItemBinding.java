/*
 * Binds one row of the formation-setting history list. mapBindings fills fifteen view slots, and
 * the three-argument constructor hands them to the base binding and creates three click listeners.
 * The first binding pass attaches those listeners to the edit, delete and share buttons. Each
 * listener carries a source id, and a click reaches _internalCallbackOnClick, which reads the
 * current view holder and calls the matching action. The entity is stored but drives no view, and
 * the holder is read only at click time, so later passes leave the row's views unchanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.meldatro.apps.teammanager.BR;
import com.meldatro.apps.teammanager.ui.viewholder.HistoryFormationSettingViewHolder;

import app.databinding.callback.ActionClickListener;
import com.meldatro.apps.teammanager.room.entity.FormationSettingEntity;

/**
 * Binds one formation-setting history row. Three buttons call back into the row's view holder by
 * source id.
 */
public class HistoryFormationSettingItemBinding extends HistoryFormationSettingItemBaseBinding implements ActionClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each slot index must match its cast in the three-argument constructor. Slots 0 to 3 are
        // not listed here.
        sViewsWithIds = new SparseIntArray();
        // mapBindings places each view found by one of these ids at the listed index, so these
        // views need no binding tag.
        sViewsWithIds.put(2131296844, 4);
        sViewsWithIds.put(2131296408, 5);
        sViewsWithIds.put(2131296497, 6);
        sViewsWithIds.put(2131296498, 7);
        sViewsWithIds.put(2131296620, 8);
        sViewsWithIds.put(2131296898, 9);
        sViewsWithIds.put(2131296790, 10);
        sViewsWithIds.put(2131296494, 11);
        sViewsWithIds.put(2131296493, 12);
        sViewsWithIds.put(2131296496, 13);
        sViewsWithIds.put(2131296425, 14);
    }
    // bit 0x4 marks a full rebind as pending
    public long mDirtyFlags = -1L;
    // OnClickListener
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback2;

    /**
     * mapBindings finds slots 0 to 3 by their binding tags and slots 4 to 14 through
     * sViewsWithIds.
     */
    public HistoryFormationSettingItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots, one more than the highest index used (14).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    public HistoryFormationSettingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, which is why the slot
        // indices appear unsorted. The 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (TextView) bindings[14]
            , (ImageButton) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[8]
            , (ImageButton) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[10]
            , (ImageButton) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[9]
            );
        // Only the three buttons and the root layout have their tags cleared.
        this.buttonDelete.setTag(null);
        this.buttonShare.setTag(null);
        this.layoutHeader.setTag(null);
        this.buttonEdit.setTag(null);
        // Links the root view back to this binding so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new ActionClickListener(this, 3);
        mCallback3 = new ActionClickListener(this, 1);
        mCallback2 = new ActionClickListener(this, 2);
        // Schedules the first pass, which attaches the three click listeners.
        invalidateAll();
    }

    /**
     * Replaces pending bits with the full-rebind bit 0x4.
     */
    public void invalidateAll() {
        synchronized(this) {
                // A pending 0x2 from setViewHolder is dropped here, which loses nothing because
                // executeBindings tests only 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are -1 before the constructor's invalidateAll and 4 after it, so this
            // stays true until the first executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 5 is the view holder and 3 is the formation setting. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewHolder == variableId) {
            // A value of another type throws ClassCastException at this cast. A null passes and
            // clears the holder.
            setViewHolder((HistoryFormationSettingViewHolder) variable);
        }
        else if (BR.item == variableId) {
            setFormationSetting((FormationSettingEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which executeBindings never tests. Clicks read mViewHolder when they happen,
     * so they pick up a new holder anyway.
     */
    public void setViewHolder(@Nullable HistoryFormationSettingViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property-change callbacks for BR.viewHolder are notified first. The rebind that follows
        // does nothing unless 0x4 is still pending.
        notifyPropertyChanged(BR.viewHolder);
        super.requestRebind();
    }
    /**
     * Only stores the entity. Nothing is marked dirty or rebound.
     */
    public void setFormationSetting(@Nullable FormationSettingEntity FormationSetting) {
        this.mFormationSetting = FormationSetting;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a bit set concurrently is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // buttonEdit opens the formation, buttonDelete shows the confirm dialog and buttonShare shares.
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners are set once per full rebind. They stay attached, since later passes
            // without 0x4 skip this block.
            this.buttonEdit.setOnClickListener(mCallback1);
            this.buttonDelete.setOnClickListener(mCallback2);
            this.buttonShare.setOnClickListener(mCallback3);
        }
    }

    /**
     * Each case copies mViewHolder once, so the null check and the call see the same reference. A
     * null holder makes the click a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // A source id outside 1 to 3 matches no case, so the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewHolder
                HistoryFormationSettingViewHolder viewHolder = mViewHolder;
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = false;

                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {
                    // The clicked button is passed through to the holder unchanged.
                    viewHolder.shareFormation(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = false;
                // viewHolder
                HistoryFormationSettingViewHolder viewHolder = mViewHolder;

                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {
                    viewHolder.showDeleteDialog(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewHolder
                HistoryFormationSettingViewHolder viewHolder = mViewHolder;
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = false;

                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {
                    viewHolder.openFormation(callbackArg_0);
                }
                break;
            }
        }
    }
}
