/*
 * Binds one formation history row. The constructor maps the inflated views into 18 slots, passes
 * them to HistoryFormationResultItemBaseBinding, clears the tags on the header layout and four
 * buttons, and builds four listeners with source ids 1 to 4. executeBindings() attaches the
 * listeners when bit 0x4 is pending. A click returns through _internalCallbackOnClick, which calls
 * the HistoryFormationResultViewHolder held at that moment. setViewHolder() marks bit 0x2 and asks
 * for a rebind, while setFormationResult() only stores. Every method here touches mDirtyFlags
 * under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.callback.ActionClickListener;
import com.meldatro.apps.teammanager.BR;
import com.meldatro.apps.teammanager.ui.viewholder.HistoryFormationResultViewHolder;
import com.meldatro.apps.teammanager.room.entity.FormationResultEntity;

public class HistoryFormationResultItemBinding extends HistoryFormationResultItemBaseBinding
        implements ActionClickListener.ClickHandler {

    // Maps layout view ids to their index in the bindings array
    public static final SparseIntArray viewIds;
    static {
        // Maps thirteen ids to slots 5 to 17. Slots 0 to 4 are the header layout and the four
        // buttons that the constructor untags.
        viewIds = new SparseIntArray();
        viewIds.put(2131296408, 5);
        viewIds.put(2131296495, 6);
        viewIds.put(2131296497, 7);
        viewIds.put(2131296556, 8);
        viewIds.put(2131296498, 9);
        viewIds.put(2131296620, 10);
        viewIds.put(2131296898, 11);
        viewIds.put(2131296790, 12);
        viewIds.put(2131296494, 13);
        viewIds.put(2131296493, 14);
        viewIds.put(2131296496, 15);
        viewIds.put(2131296425, 16);
        viewIds.put(2131296350, 17);
    }

    /**
     * Traced by id: saveClickListener (4) reaches onClickResult, copyClickListener (2)
     * onClickOpen, deleteClickListener (3) onClickDelete and shareClickListener (1) onClickShare.
     */
    public final android.view.View.OnClickListener saveClickListener;
    public final android.view.View.OnClickListener copyClickListener;
    public final android.view.View.OnClickListener deleteClickListener;
    public final android.view.View.OnClickListener shareClickListener;

    /**
     * All bits are set at first; the constructor's invalidateAll() replaces that with 0x4.
     */
    public long mDirtyFlags = -1;

    public HistoryFormationResultItemBinding(
            DataBindingComponent bindingComponent, View root) {
        // 18 slots hold indices 0 to 17, the highest being 17 for imageIcon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewIds));
    }

    public HistoryFormationResultItemBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Slot order differs from parameter order: layoutHeader is slot 0, buttonCopy 1,
        // buttonShare 2, buttonDelete 3 and buttonEdit 4.
        super(
                bindingComponent,
                root,
                0,
                (AppCompatImageView) bindings[17],
                (LinearLayout) bindings[5],
                (TextView) bindings[16],
                (ImageButton) bindings[3],
                (TextView) bindings[14],
                (TextView) bindings[13],
                (TextView) bindings[6],
                (TextView) bindings[15],
                (LinearLayout) bindings[7],
                (TextView) bindings[9],
                (View) bindings[8],
                (LinearLayout) bindings[10],
                (ImageButton) bindings[2],
                (ImageButton) bindings[1],
                (RelativeLayout) bindings[0],
                (TextView) bindings[12],
                (ImageButton) bindings[4],
                (TextView) bindings[11]);
        // Clears the binding tags on the five views that get wired; setRootTag then ties this
        // binding to root.
        this.buttonDelete.setTag(null);
        this.buttonShare.setTag(null);
        this.buttonCopy.setTag(null);
        this.layoutHeader.setTag(null);
        this.buttonEdit.setTag(null);
        this.setRootTag(root);
        // listeners
        saveClickListener = new ActionClickListener(this, 4);
        copyClickListener = new ActionClickListener(this, 2);
        deleteClickListener = new ActionClickListener(this, 3);
        shareClickListener = new ActionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs, so a pending 0x2 from setViewHolder() is dropped. Nothing is
     * lost, because executeBindings() reads only 0x4.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including 0x2, which stays pending until executeBindings() zeroes
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no watched observable fields (count 0), so there is nothing to react to and it
        // reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. Binding happens outside the lock, so a
        // concurrent setter's bit survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a pass with 0x4 pending wires the buttons. Example: after setViewHolder() alone the
        // snapshot is 0x2, and 0x2 & 0x4 is 0, so nothing is rewired.
        if ((dirtyFlags & 0x4L) != 0) {
            // buttonDelete goes to id 3, buttonShare to id 1, buttonCopy to id 2 and buttonEdit to
            // id 4. Each listener looks up viewHolder at click time.
            this.buttonDelete.setOnClickListener(this.deleteClickListener);
            this.buttonShare.setOnClickListener(this.shareClickListener);
            this.buttonCopy.setOnClickListener(this.copyClickListener);
            this.buttonEdit.setOnClickListener(this.saveClickListener);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.item and BR.viewHolder return true, null values included; other ids return false. A
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setFormationResult((FormationResultEntity) variable);
        }
        else if (BR.viewHolder == variableId) {
            setViewHolder((HistoryFormationResultViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFormationResult(FormationResultEntity FormationResult) {
        // Only stored: no dirty bit, notification or rebind, since executeBindings() does not read
        // it.
        this.formationResult = FormationResult;
    }
    public void setViewHolder(HistoryFormationResultViewHolder ViewHolder) {
        this.viewHolder = ViewHolder;
        synchronized(this) {
            // Marks 0x2, which executeBindings() does not test, so the listeners stay as they are.
            // The new holder is still used because each click reads the field afresh.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewHolder);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Ids outside 1 to 4 match no case and do nothing.
        switch(sourceId) {
            case 1: {
                // Reads the field once, so the null check and the call use the same holder; a row
                // with no holder ignores the click.
                HistoryFormationResultViewHolder viewHolder = this.viewHolder;
                boolean viewHolderJavaLangObjectNull = false;



                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {




                    viewHolder.onClickShare(callbackArg_0);
                }
                break;
            }
            case 2: {
                HistoryFormationResultViewHolder viewHolder = this.viewHolder;
                boolean viewHolderJavaLangObjectNull = false;



                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {




                    viewHolder.onClickOpen(callbackArg_0);
                }
                break;
            }
            case 3: {
                HistoryFormationResultViewHolder viewHolder = this.viewHolder;
                boolean viewHolderJavaLangObjectNull = false;



                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {




                    viewHolder.onClickDelete(callbackArg_0);
                }
                break;
            }
            case 4: {
                HistoryFormationResultViewHolder viewHolder = this.viewHolder;
                boolean viewHolderJavaLangObjectNull = false;



                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {




                    viewHolder.onClickResult(callbackArg_0);
                }
                break;
            }
        }
    }

}
