/*
 * Concrete binding for the formation card: it finds four id-tagged views and the root card, casts
 * them into the parent's fields and keeps a dirty-flag word. The constructor ends with
 * invalidateAll, which sets flag 0x4 and requests a rebind. executeBindings only clears the flags,
 * because no variable drives any view. setVariable accepts BR.item for the formation data and
 * BR.viewHolder for the card handler, and each setter only stores its value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.meldatro.apps.teammanager.BR;
import com.meldatro.apps.teammanager.R;

public class FormationCardBindingImpl extends FormationCardBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 4 plus the root at slot 0 account for the size 5 passed to mapBindings.
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.member_column, 3);
        sViewsWithIds.put(R.id.tag_view, 4);
    }

    public FormationCardBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public FormationCardBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 0 is the root CardView, and slot 3, the view with id member_column, becomes
        // countText.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.greenfrvr.hashtagview.HashtagView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Sets flag 2 (0x4), the only flag named in the mapping below.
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
        // An id other than BR.item or BR.viewHolder returns false and changes neither field.
        if (BR.item == variableId) {
            setFormationData((com.meldatro.apps.teammanager.data.FormationData) variable);
        }
        else if (BR.viewHolder == variableId) {
            setFormationCardHandler((app.team.viewholder.FormationViewHolder) variable);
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

    public void setFormationData(@Nullable final com.meldatro.apps.teammanager.data.FormationData FormationData) {
        // No flag is set and no rebind is requested, so storing new data refreshes no view.
        this.mFormationData = FormationData;
    }

    public void setFormationCardHandler(@Nullable final app.team.viewholder.FormationViewHolder FormationCardHandler) {
        this.mFormationCardHandler = FormationCardHandler;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets every flag, so hasPendingBindings turns false without any view being written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 2 (0x4L): null
    flag mapping end*/
}
