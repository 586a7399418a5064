/*
 * Binds the formation result screen's views to a FormationResultActivity. The constructor maps the
 * inflated views into slots, hands them to FormationResultBaseBinding, clears their tags and
 * builds click listeners, each carrying a source id. executeBindings() attaches those listeners
 * and links the scroll arrow to the recycler view, but only when bit 0x4 is pending. A click comes
 * back through _internalCallbackOnClick, which reads the activity at click time and forwards the
 * click to it, so setActivity() may run before or after binding. mDirtyFlags is the shared state,
 * and every method here touches it under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.callback.ActionClickListener;
import binding.ScrollArrowBindingAdapter;
import com.meldatro.apps.teammanager.BR;
import com.meldatro.apps.teammanager.custom.toolbar.CustomToolbar;
import com.meldatro.apps.teammanager.ui.formation.FormationResultActivity;
import com.meldatro.apps.teammanager.view.ScrollArrowView;
import formation.FormationViewModel;

public class FormationResultActivityBinding extends FormationResultBaseBinding
        implements ActionClickListener.ClickHandler {

    // Maps layout view ids to their index in the bindings array
    public static final SparseIntArray viewIds;
    static {
        // Slots 6 to 10 come from this table. Slots 0 to 5 are not listed; they are exactly the
        // six views whose tags the constructor clears.
        viewIds = new SparseIntArray();
        viewIds.put(2131296978, 6);
        viewIds.put(2131296979, 7);
        viewIds.put(2131296508, 8);
        viewIds.put(2131296745, 9);
        viewIds.put(2131296327, 10);
    }

    /**
     * Each listener carries the source id given in the constructor, and that id picks a case in
     * _internalCallbackOnClick.
     */
    public final android.view.View.OnClickListener shareClickListener;
    public final android.view.View.OnClickListener saveClickListener;
    public final android.view.View.OnClickListener saveActionListener;
    public final android.view.View.OnClickListener copyClickListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll() overwrites it with 0x4
     * before any binding runs.
     */
    public long mDirtyFlags = -1;

    public FormationResultActivityBinding(
            DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 11 slots, one more than the highest index used (10), then delegates
        // to the array constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIds));
    }

    public FormationResultActivityBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Slot order and parameter order differ: layoutContent is slot 10 and layoutContainer slot
        // 0. The base takes views by position, so the three ImageButtons (slots 2, 1 and 3) must
        // keep their places or the wrong buttons get wired. The 0 means no observable fields,
        // which matches onFieldChange.
        super(
                bindingComponent,
                root,
                0,
                (RelativeLayout) bindings[10],
                (ImageButton) bindings[2],
                (AppCompatButton) bindings[4],
                (SwitchCompat) bindings[8],
                (RecyclerView) bindings[9],
                (ConstraintLayout) bindings[0],
                (ImageButton) bindings[1],
                (ScrollArrowView) bindings[5],
                (ImageButton) bindings[3],
                (CustomToolbar) bindings[6],
                (TextView) bindings[7]);
                // Clears the binding tag on each view that gets a listener or the scroll arrow
                // link; setRootTag then ties this binding to the root view.
                this.buttonSave.setTag(null);
                this.buttonCopy.setTag(null);
            this.layoutContainer.setTag(null);
        this.buttonShare.setTag(null);
        this.scrollArrow.setTag(null);
        this.buttonInfo.setTag(null);
        setRootTag(root);
        // listeners
        shareClickListener = new ActionClickListener(this, 3);
        saveClickListener = new ActionClickListener(this, 4);
        saveActionListener = new ActionClickListener(this, 1);
        copyClickListener = new ActionClickListener(this, 2);
        // Sets bit 0x4 so that the first executeBindings() wires the buttons and the scroll arrow.
        invalidateAll();
    }

    /**
     * Replaces pending bits with 0x4, so the listeners and the scroll arrow are bound again on the
     * next executeBindings().
     */
    public void invalidateAll() {
        synchronized(this) {
            // Dropping a pending 0x1 from setActivity() loses nothing, since executeBindings()
            // tests only 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Also true after setActivity(), because bit 0x1 counts as pending even though
        // executeBindings() does nothing with it; the next pass clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change can mark this
        // binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, then binds outside the lock; a setter
        // that runs meanwhile sets fresh bits for the next pass, so they are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setActivity() alone the snapshot is 0x1, and 0x1 & 0x4 is 0, so nothing
        // is rewired. The new activity still takes effect because each click reads this.activity
        // when it happens.
        if ((dirtyFlags & 0x4L) != 0) {
            // buttonSave goes to id 4 (onClickSave), buttonCopy to id 2 (onClickCopy), and
            // buttonShare and buttonInfo to id 3 (onClickShare).
            this.buttonSave.setOnClickListener(this.saveClickListener);
            this.buttonCopy.setOnClickListener(this.copyClickListener);
            this.buttonShare.setOnClickListener(this.shareClickListener);
            // The link is made only on this 0x4 pass, against the recyclerView held since
            // construction.
            ScrollArrowBindingAdapter.bindRecyclerView(this.scrollArrow,this.recyclerView);
            this.buttonInfo.setOnClickListener(this.shareClickListener);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for the two known ids, even when the value is null. Any other id returns
        // false and changes nothing. A value of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((FormationResultActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((FormationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(FormationResultActivity Activity) {
        this.activity = Activity;
        // Bit 0x1 marks the activity as changed. The listeners need no rewiring because they look
        // the field up at click time.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    public void setViewModel(FormationViewModel ViewModel) {
        // Only stores the model: it sets no dirty bit, sends no notification and requests no
        // rebind, since executeBindings() does not read it.
        this.viewModel = ViewModel;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Ids 1 and 4 both reach onClickSave, 2 reaches onClickCopy and 3 reaches onClickShare. An
        // unknown id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // Copies the field once, so the null check and the call see the same activity;
                // with no activity set, the click is ignored.
                FormationResultActivity activity = this.activity;
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClickSave(callbackArg_0);
                }
                break;
            }
            case 2: {
                FormationResultActivity activity = this.activity;
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClickCopy(callbackArg_0);
                }
                break;
            }
            case 3: {
                FormationResultActivity activity = this.activity;
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClickShare(callbackArg_0);
                }
                break;
            }
            case 4: {
                FormationResultActivity activity = this.activity;
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClickSave(callbackArg_0);
                }
                break;
            }
        }
    }

}
