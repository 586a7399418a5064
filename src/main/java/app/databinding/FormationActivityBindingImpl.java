/*
 * Binds the formation screen and routes four taps to FormationActivity. mapBindings fills a
 * 12-slot array from the root view. The constructor passes slots 2 to 11 to
 * FormationActivityBinding, keeps slots 0 and 1 itself, and builds four ActionClickListener
 * objects with ids 1 to 4. invalidateAll leaves only bit 0x4, which makes executeBindings attach
 * the listeners; setActivity's bit 0x1 and setViewModel change no view. Every tap goes through
 * _internalCallbackOnClick, which reads mActivity at that moment and does nothing while it is
 * null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.databinding.callback.ActionClickListener;
import com.meldatro.apps.teammanager.BR;
import com.meldatro.apps.teammanager.custom.toolbar.CustomToolbar;
import com.meldatro.apps.teammanager.ui.formation.FormationActivity;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import formation.FormationViewModel;

/**
 * Binding for the formation screen. Four views send their clicks through ActionClickListener with
 * ids 1 to 4, and onClick maps each id to one FormationActivity handler.
 */
public class FormationActivityBindingImpl extends FormationActivityBinding
        implements ActionClickListener.ClickHandler {

    // Maps layout view ids to their index in the bindings array
    public static final SparseIntArray viewIds;
    static {
        // Each value is a slot in the bindings array and must stay below 12, the size passed to
        // mapBindings. Slots 0 to 4 are not listed here; the constructor reads them for the root
        // and the four clickable views.
        viewIds = new SparseIntArray();
        // The constructor casts slot 5 to CoordinatorLayout, 6 to ViewPager, 7 to
        // CollapsingToolbarLayout, 8 to CustomToolbar, 9 to TextView, 10 to TabLayout and 11 to
        // RelativeLayout. The view behind each key must have that type.
        viewIds.put(2131296413, 5);
        viewIds.put(2131297007, 6);
        viewIds.put(2131296402, 7);
        viewIds.put(2131296978, 8);
        viewIds.put(2131296979, 9);
        viewIds.put(2131296851, 10);
        viewIds.put(2131296327, 11);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    /**
     * Slot 1 is the only clickable view this class declares itself. backButton, actionButton and
     * menuButton are fields set by the superclass.
     */
    public final AppCompatButton buttonMembers;
    /**
     * Each listener's id is fixed in the constructor and must match a case in the onClick switch.
     * Changing one side alone sends taps to a different handler.
     */
    public final android.view.View.OnClickListener infoClickListener;
    public final android.view.View.OnClickListener historyClickListener;
    public final android.view.View.OnClickListener membersClickListener;
    public final android.view.View.OnClickListener removeAdsClickListener;

    /**
     * All bits start set, so the binding counts as dirty even before invalidateAll replaces the
     * value with 0x4.
     */
    public long mDirtyFlags = -1;

    public FormationActivityBindingImpl(
            DataBindingComponent bindingComponent, View root) {
        // 12 must be larger than every slot used, and the highest slot is 11. A smaller size would
        // leave a cast below reading past the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    public FormationActivityBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The casts must follow the super constructor's parameter order. A shifted index gives a
        // ClassCastException or silently binds the wrong view.
        super(
                bindingComponent,
                root,
                0,
                (RelativeLayout) bindings[11],
                (CollapsingToolbarLayout) bindings[7],
                (CoordinatorLayout) bindings[5],
                (ImageButton) bindings[3],
                (AppCompatButton) bindings[2],
                (ImageButton) bindings[4],
                (TabLayout) bindings[10],
                (CustomToolbar) bindings[8],
                (TextView) bindings[9],
                (ViewPager) bindings[6]);
        // These views were found through the bindings array, so their layout tags are cleared once
        // each view is held in a field.
        this.backButton.setTag(null);
        // Slot 0 is the root. Like the other views found by tag, it has its tag cleared once it is
        // held in a field.
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.buttonMembers = (AppCompatButton) bindings[1];
        this.buttonMembers.setTag(null);
        this.actionButton.setTag(null);
        this.menuButton.setTag(null);
        // Links this binding to the root view so the data binding library can find it again from
        // that view.
        setRootTag(root);
        // listeners
        infoClickListener = new ActionClickListener(this, 3);
        historyClickListener = new ActionClickListener(this, 4);
        membersClickListener = new ActionClickListener(this, 1);
        removeAdsClickListener = new ActionClickListener(this, 2);
        // Sets bit 0x4 so the first executeBindings() attaches the click listeners.
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than OR-ing, so a pending 0x1 bit from setActivity is dropped in
     * favour of 0x4.
     */
    public void invalidateAll() {
        // Any bits already pending, such as 0x1, are replaced here.
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, so a pending 0x1 alone still reports work, although executeBindings
            // does nothing for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 as the count of observed fields, so there is never a field
        // change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting in one locked step keeps bits set by a concurrent setter for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only 0x4 attaches the listeners. setActivity's 0x1 does not, and it doesn't need to,
        // because each click reads mActivity when it happens.
        if ((dirtyFlags & 0x4L) != 0) {
            // backButton goes to id 3 (onClickInfo), buttonMembers to id 1 (onClickMemberManager),
            // actionButton to id 2 (onClickRemoveAds) and menuButton to id 4 (onClickHistory).
            this.backButton.setOnClickListener(this.infoClickListener);
            this.buttonMembers.setOnClickListener(this.membersClickListener);
            this.actionButton.setOnClickListener(this.removeAdsClickListener);
            this.menuButton.setOnClickListener(this.historyClickListener);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A null value passes the cast and clears the reference. A value of the wrong type for a
        // known id throws ClassCastException rather than returning false.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((FormationActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((FormationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(FormationActivity Activity) {
        // The field is written outside the lock. Taps read it directly and do not go through the
        // dirty flags.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    /**
     * Only stores the model. No dirty bit is set and no notification is sent.
     */
    public void setViewModel(FormationViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Each case copies mActivity into a local once, so the null check and the call use
                // the same reference even if setActivity runs between them.
                FormationActivity activity = this.mActivity;
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClickMemberManager(callbackArg_0);
                }
                break;
            }
            // Reached from removeAdsClickListener, which executeBindings puts on actionButton.
            case 2: {
                FormationActivity activity = this.mActivity;
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClickRemoveAds(callbackArg_0);
                }
                break;
            }
            // Reached from infoClickListener, which executeBindings puts on backButton.
            case 3: {
                FormationActivity activity = this.mActivity;
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClickInfo(callbackArg_0);
                }
                break;
            }
            // Reached from historyClickListener, which executeBindings puts on menuButton. An id
            // outside 1 to 4 matches no case and does nothing.
            case 4: {
                FormationActivity activity = this.mActivity;
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClickHistory(callbackArg_0);
                }
                break;
            }
        }
    }

}
