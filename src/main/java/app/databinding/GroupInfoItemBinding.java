/*
 * Binds one group row. The constructor maps the inflated views into nine slots, passes them to
 * GroupRowBinding, clears the tags on three buttons and the row's root layout, and builds three
 * listeners with source ids 1 to 3. executeBindings() attaches them when bit 0x4 is pending. A
 * click returns through _internalCallbackOnClick, which calls the GroupViewHolder held at that
 * moment. The GroupInfo item is only stored and nothing in this class reads it. Every method here
 * reads and writes mDirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.callback.ActionClickListener;
import app.team.viewholder.GroupViewHolder;
import com.meldatro.apps.teammanager.BR;
import com.meldatro.apps.teammanager.room.entity.GroupInfo;

public class GroupInfoItemBinding extends GroupRowBinding
        implements ActionClickListener.ClickHandler {

    // Maps layout view ids to their index in the bindings array
    public static final SparseIntArray viewIds;
    static {
        // Maps five ids to slots 4 to 8; slots 0 to 3 are not in this table.
        viewIds = new SparseIntArray();
        viewIds.put(2131296844, 4);
        viewIds.put(2131296408, 5);
        viewIds.put(2131296514, 6);
        viewIds.put(2131296515, 7);
        viewIds.put(2131296620, 8);
    }

    /**
     * Traced by id: optionClickListener has id 3 (showMessage), infoClickListener has id 1
     * (showEditDialog) and copyClickListener has id 2 (showOptionsDialog).
     */
    public final android.view.View.OnClickListener optionClickListener;
    public final android.view.View.OnClickListener infoClickListener;
    public final android.view.View.OnClickListener copyClickListener;

    /**
     * Starts with all bits set; invalidateAll() in the constructor replaces that with 0x4.
     */
    public long mDirtyFlags = -1;

    public GroupInfoItemBinding(
            DataBindingComponent bindingComponent, View root) {
        // Nine slots cover indices 0 to 8, and 8 is the highest index any cast below uses.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    public GroupInfoItemBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (LinearLayout) bindings[5],
                (ImageButton) bindings[2],
                (ImageButton) bindings[3],
                (ImageButton) bindings[1],
                (LinearLayout) bindings[6],
                (TextView) bindings[7],
                (LinearLayout) bindings[8],
                (RelativeLayout) bindings[0],
                (LinearLayout) bindings[4]);
        // Clears the binding tags on the three buttons and the root layout; setRootTag then ties
        // this binding to root.
        this.editButton.setTag(null);
        this.deleteButton.setTag(null);
        this.shareButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        optionClickListener = new ActionClickListener(this, 3);
        infoClickListener = new ActionClickListener(this, 1);
        copyClickListener = new ActionClickListener(this, 2);
        // Sets bit 0x4 so that the first pass wires the three buttons.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x4, the only bit executeBindings() reads.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable is watched and there is never a change to
        // report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags under the lock and binds outside it, so bits set by a concurrent
        // setHandler() wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Traced through _internalCallbackOnClick: editButton ends in showOptionsDialog,
        // deleteButton in showMessage and shareButton in showEditDialog.
        if ((dirtyFlags & 0x4L) != 0) {
            this.editButton.setOnClickListener(this.copyClickListener);
            this.deleteButton.setOnClickListener(this.optionClickListener);
            this.shareButton.setOnClickListener(this.infoClickListener);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.item and BR.viewHolder are accepted and any other id returns false. A value of
        // another type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setGroupInfo((GroupInfo) variable);
        }
        else if (BR.viewHolder == variableId) {
            setHandler((GroupViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGroupInfo(GroupInfo GroupInfo) {
        // Stored only, with no dirty bit, notification or rebind.
        this.groupInfo = GroupInfo;
    }
    public void setHandler(GroupViewHolder Handler) {
        this.groupHandler = Handler;
        // executeBindings() never tests bit 0x2, so the bit only makes hasPendingBindings() true
        // until the next pass clears it. Example: flags 0x2 give 0x2 & 0x4 = 0, so nothing is
        // rewired, yet clicks reach the new handler because the field is read on each click.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewHolder);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // With no handler set the click is dropped; ids outside 1 to 3 do nothing.
        switch(sourceId) {
            case 1: {
                // Reads the field once, so the null check and the call use the same handler.
                GroupViewHolder handler = this.groupHandler;
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.showEditDialog(callbackArg_0);
                }
                break;
            }
            case 2: {
                GroupViewHolder handler = this.groupHandler;
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.showOptionsDialog(callbackArg_0);
                }
                break;
            }
            case 3: {
                GroupViewHolder handler = this.groupHandler;
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.showMessage(callbackArg_0);
                }
                break;
            }
        }
    }

}
