/*
 * Concrete empty-row binding. It maps four tagged views, clears their tags and schedules a bind.
 * Every pass, whether invalidateAll or setMemberRow triggered it, writes the same values: the
 * icon's current drawable, the current text colours, padding from dpToPx of 0, and null text for
 * the title and subtitle. Because the row argument is never stored, the result does not depend on
 * what was set, and every pass clears both texts. mDirtyFlags is shared under the object's lock by
 * the setter, invalidateAll, hasPendingBindings and executeBindings.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import common.utils.AppUtils;

import com.meldatro.apps.teammanager.BR;

public class ViewholderEmptyBindingImpl extends ViewholderEmptyBinding  {

    /**
     * Null because all four views are tagged and fill slots 0 to 3 without an id lookup.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public ViewholderEmptyBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Four slots, one for each tagged view, with no id lookup.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    public ViewholderEmptyBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each view carried a tag only for mapping, so all four are cleared.
        this.iconImage.setTag(null);
        this.rowLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // This replaces any pending flags rather than OR-ing them, and both bits lead to the
            // same pass anyway.
            mDirtyFlags = 0x2L;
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
        // The passed value is dropped. setMemberRow always receives null, so no row data is kept.
        if (BR.item == variableId) {
            setMemberRow(null);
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

    /**
     * The argument is not stored. The call only sets 0x1, notifies property 3 and schedules a
     * rebind.
     */
    public void setMemberRow(@Nullable final com.meldatro.apps.teammanager.room.entity.MemberInfo MemberRow) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Either flag triggers the same full pass: 0x1 after a row is set, or 0x2 after
        // invalidateAll. For example, dirty 0x2 gives bindFlags 0x2.
        long bindFlags = dirtyFlags & 0x3L;
        // firstPadding gets its default here. The other locals are assigned on both branches,
        // which satisfies Java's definite-assignment rule before the second test reads them.
        int firstPadding = 0;
        int subtitleColor;
        int secondPadding;
        int thirdPadding;
        int fourthPadding;
        int titleColor;
        Drawable iconDrawable;
        // Only bits 0x1 and 0x2 count here. Dirty 0x1 from setMemberRow also gives a non-zero
        // bindFlags, while a lone bit such as 0x4 masks to 0 and leaves every view untouched.
        if (bindFlags != 0) {
            // No resource is bound (id 0 would throw), so the layout's own icon and colours stay.
            iconDrawable = this.iconImage.getDrawable();
            subtitleColor = this.subtitleText.getCurrentTextColor();
            titleColor = this.titleText.getCurrentTextColor();
            // safeUnbox turns each null Integer into 0, so every raw padding is 0 dp.
            int rawSecondPadding = safeUnbox((Integer) null);
            int rawThirdPadding = safeUnbox((Integer) null);
            int rawFourthPadding = safeUnbox((Integer) null);
            int rawFirstPadding = safeUnbox((Integer) null);
            // Each 0 dp value goes through AppUtils.dpToPx with the root's context. The results
            // become the start, top, end and bottom padding in that order.
            secondPadding = AppUtils.dpToPx(getRoot().getContext(), rawSecondPadding);
            thirdPadding = AppUtils.dpToPx(getRoot().getContext(), rawThirdPadding);
            fourthPadding = AppUtils.dpToPx(getRoot().getContext(), rawFourthPadding);
            firstPadding = AppUtils.dpToPx(getRoot().getContext(), rawFirstPadding);
        } else {
            // These values are never used, because the second test below skips every view when
            // bindFlags is 0.
            iconDrawable = null;
            titleColor = 0;
            subtitleColor = 0;
            secondPadding = 0;
            thirdPadding = 0;
            fourthPadding = 0;
        }
        // This is the same test as above, so views are only touched when their values were just
        // computed.
        if (bindFlags != 0) {
            this.iconImage.setImageDrawable(iconDrawable);
            this.rowLayout.setPaddingRelative(firstPadding, secondPadding, thirdPadding, fourthPadding);
            // Clears the title on every pass, whatever text the layout held before.
            this.titleText.setText(null);
            this.titleText.setTextColor(titleColor);
            this.subtitleText.setText(null);
            this.subtitleText.setTextColor(subtitleColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): memberRow
        flag 1 (0x2L): null
    flag mapping end*/
}
