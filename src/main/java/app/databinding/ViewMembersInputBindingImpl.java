/*
 * Concrete member form binding. Its constructor maps twelve views into slots, hands ten of them to
 * the base class, keeps the two LinearLayouts itself and schedules a first bind. That bind
 * attaches one ActionClickListener to clickLayout, and a click returns through
 * _internalCallbackOnClick, which calls showGradeDialog on whatever MemberInputView is stored at
 * that moment. setView stores the handler and raises flag 0x1 so that a rebind is requested, but
 * the listener is installed only on a pass where 0x2 is set. The methods here touch mDirtyFlags
 * only under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.callback.ActionClickListener;

import com.meldatro.apps.teammanager.BR;
import com.meldatro.apps.teammanager.R;

public class ViewMembersInputBindingImpl extends ViewMembersInputBinding implements ActionClickListener.ClickHandler {

    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 hold the two
     * LinearLayouts found by tag, so the mapped ids start at 2.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The keys are the layout's resource ids, and each slot number here is read back as a
        // bindings index in the second constructor.
        sViewsWithIds.put(R.id.date_layout, 2);
        sViewsWithIds.put(R.id.date_input, 3);
        sViewsWithIds.put(R.id.rating_layout, 4);
        sViewsWithIds.put(R.id.category_input, 5);
        sViewsWithIds.put(R.id.title_layout, 6);
        sViewsWithIds.put(R.id.title_input, 7);
        sViewsWithIds.put(R.id.memo_layout, 8);
        sViewsWithIds.put(R.id.memo_input, 9);
        sViewsWithIds.put(R.id.rating_bar, 10);
        sViewsWithIds.put(R.id.category_label, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * The only view that gets the click listener, so clicks on other parts of the form never reach
     * this binding.
     */
    @NonNull
    public final android.widget.LinearLayout clickLayout;
    // listeners
    public final android.view.View.OnClickListener mCallback;

    public ViewMembersInputBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 12 is the slot count: tagged slots 0 and 1 plus mapped slots 2 to 11. A slot number
        // above 11 would need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    public ViewMembersInputBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Each index cast here must agree with sViewsWithIds. A mismatch fails the cast or hands a
        // field the wrong view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            );
        // Slot 0 is found by its tag and kept in this class rather than in the base class.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tags were only needed to find these views while mapping.
        this.rootLayout.setTag(null);
        this.clickLayout = (android.widget.LinearLayout) bindings[1];
        this.clickLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ActionClickListener(this, 1);
        // mCallback is final and already assigned, so the first bind can install it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // This replaces the flags rather than OR-ing them. After construction only 0x2
            // (install the listener) is pending; 0x1 marks a handler change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until a bind pass clears the flags, and true again after each
        // setView.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and is cleared only when the id does not match.
        boolean variableSet = true;
        // 4 is the handler's variable id. Any other id returns false so the caller can tell the
        // variable is not in this layout.
        if (BR.view == variableId) {
            setView((app.member.ui.MemberInputView) variable);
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

    public void setView(@Nullable final app.member.ui.MemberInputView view) {
        // Stored first, so a click after this call reaches the new handler even if no bind pass
        // has run yet.
        this.mView = view;
        synchronized(this) {
            // OR-ed in, so a pending 0x2 from invalidateAll survives. For example, flags 0x2
            // followed by setView give 0x3, and the next pass still installs the listener.
            mDirtyFlags |= 0x1L;
        }
        // executeBindings never reads 0x1, because the handler is looked up at click time. The
        // flag only makes hasPendingBindings report true until the next bind.
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so a change made during binding sets fresh bits and gets
        // its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is installed only on a full invalidation. Changing the handler does not
        // reinstall it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.clickLayout.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        app.member.ui.MemberInputView view = mView;


        // Every sourceId is handled the same way, since 1 is the only id this binding creates.
        boolean viewJavaLangObjectNull = false;
        // view != null
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {


            // Gets the view passed to onClick, which here is always clickLayout, since this
            // binding attaches the listener only there.
            view.showGradeDialog(callbackArg_0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}
