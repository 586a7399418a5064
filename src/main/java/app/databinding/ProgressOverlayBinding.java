/*
 * Binds a three-view progress overlay, with all three views found by binding tags, to a
 * MoreViewHolder. The setters mark dirty bits and request a rebind. executeBindings sets the
 * progress bar and close button VISIBLE when bit 0x1 or 0x4 is set, and attaches the close
 * listener only on 0x4. A click is forwarded to whatever MoreViewHolder mCallback holds at that
 * moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldatro.apps.teammanager.BR;

/**
 * Binds a progress overlay. Clicks on its close button go to a MoreViewHolder callback, and the
 * header model variable only resets visibility.
 */
public class ProgressOverlayBinding extends ProgressBindingBase implements app.databinding.callback.ActionClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // This is null because every view carries a binding tag, so mapBindings fills slots 0 to 2
        // without any id lookup.
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public ProgressOverlayBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    public ProgressOverlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts slots 1, 2 and 0 in the base class's parameter order, and tracks no observable
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.progressBar.setTag(null);
        this.closeButton.setTag(null);
        this.progressContainer.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new app.databinding.callback.ActionClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any value for id 3, including null, is discarded.
        // setHeaderModel always receives null.
        if (BR.item == variableId) {
            // the header model is never kept
            setHeaderModel(null);
        }
        else if (BR.viewHolder == variableId) {
            // A wrong type throws ClassCastException at the cast, and null clears the callback so
            // that clicks are dropped.
            setCallback((app.team.viewholder.MoreViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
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

    /**
     * Only marks bit 0x1, notifies BR.item and schedules a rebind. In that pass 0x1 & 0x5 is
     * nonzero, so both views are set VISIBLE again, but the listener is not reattached.
     */
    public void setHeaderModel(@Nullable app.team.model.HeaderModel HeaderModel) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which neither test in executeBindings includes (0x2 & 0x5 and 0x2 & 0x4 are
     * both 0). The new callback still takes effect because each click reads mCallback.
     */
    public void setCallback(@Nullable app.team.viewholder.MoreViewHolder Callback) {
        this.mCallback = Callback;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked case: after construction the flags are 4, so 4 & 0x5 sets visibility and 4 & 0x4
        // attaches the listener. A later setHeaderModel leaves only 1, which passes just this
        // first test.
        if ((dirtyFlags & 0x5L) != 0) {
                    this.progressBar.setVisibility(View.VISIBLE);
                    this.closeButton.setVisibility(View.VISIBLE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(this.clickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback
        app.team.viewholder.MoreViewHolder callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        // The click is dropped while no callback is set.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            callback.onItemClick(callbackArg_0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
