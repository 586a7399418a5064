/*
 * Concrete binding for the native ad item layout: it finds views through the id-to-slot table,
 * casts the slots into the parent's fields and tracks pending work in one dirty-flag word. The
 * constructor maps the views, clears the root's tag, attaches this binding to the root, then calls
 * invalidateAll to set the single flag and request a rebind. executeBindings later only clears the
 * flags, because no view property depends on a variable. setVariable routes the BR.view id to
 * setAdHandler, which just stores the handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.member.ui.AdItemView;

import com.meldatro.apps.teammanager.BR;
import com.meldatro.apps.teammanager.R;

public class AdItemBindingImpl extends AdItemBinding  {

    /**
     * Slot numbers for views found by id. Slot 0 is the root, footerLayout. Each id names the
     * field whose slot it fills, so every cast below gets the view of its role.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots run from 1 to 15 without gaps, so together with the root at slot 0 they fill the
        // 16 entries requested from mapBindings.
        sViewsWithIds.put(R.id.native_ad_view, 1);
        sViewsWithIds.put(R.id.bottom_layout, 2);
        sViewsWithIds.put(R.id.header_layout, 3);
        sViewsWithIds.put(R.id.logo_image, 4);
        sViewsWithIds.put(R.id.content_layout, 5);
        sViewsWithIds.put(R.id.advertiser_text, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.store_text, 8);
        sViewsWithIds.put(R.id.media_view, 9);
        sViewsWithIds.put(R.id.icon_image, 10);
        sViewsWithIds.put(R.id.ad_choices, 11);
        sViewsWithIds.put(R.id.action_layout, 12);
        sViewsWithIds.put(R.id.action_button, 13);
        sViewsWithIds.put(R.id.body_text, 14);
        sViewsWithIds.put(R.id.progress_bar, 15);
    }

    public AdItemBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The count 16 is the highest slot plus one; with a lower count, slot 15 would fall
        // outside the returned array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    public AdItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A local field count of 0 means no observable variable is watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.nativead.AdChoicesView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ProgressBar) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.Button) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.gms.ads.nativead.NativeAdView) bindings[1]
            , (com.google.android.gms.ads.nativead.MediaView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is bit 1, the only flag in the mapping below. It replaces the all-ones starting
            // value, and any nonzero value reports pending bindings.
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
        // Only BR.view is accepted; any other id leaves the handler untouched and returns false.
        if (BR.view == variableId) {
            setAdHandler((AdItemView) variable);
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

    public void setAdHandler(@Nullable final AdItemView AdHandler) {
        // Stores the handler without setting a flag or requesting a rebind, since executeBindings
        // reads nothing from it.
        this.mAdHandler = AdHandler;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
