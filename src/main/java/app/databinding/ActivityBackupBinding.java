/*
 * Holds the 22 views of the backup screen and routes taps on its four account buttons to the
 * activity. The constructor receives the views from mapBindings and builds one ActionClickListener
 * per button, with source ids 1 to 4. It then calls invalidateAll, so the first executeBindings
 * sees bit 0x4 and attaches those listeners. A later tap comes back through
 * _internalCallbackOnClick, which reads mActivity at that moment. So setActivity can run before or
 * after the first bind and the buttons still reach the current activity.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.teammanager.BR;
import com.meldatro.apps.teammanager.R;

/**
 * Binds the backup screen (layout activity_backup): the Google account rows, the last-backup date,
 * the subscription row and the data-policy and feedback views. The four account buttons forward
 * their clicks to BackupActivity (sign in, back up, restore, sign out).
 */
public class ActivityBackupBinding extends ViewDataBinding implements app.databinding.callback.ActionClickListener.ClickHandler {

    /**
     * Slots 5 to 21 come from these ids. Slot 0 is the root and slots 1 to 4 the account buttons,
     * found by their tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads and shared by every instance. Each key is a layout view
        // id and each value its slot, which must stay below the 22 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.as_toolbar, 5);
        sViewsWithIds.put(R.id.as_label_title, 6);
        sViewsWithIds.put(R.id.as_label_description, 7);
        sViewsWithIds.put(R.id.as_label_subs_price, 8);
        sViewsWithIds.put(R.id.as_label_subs_term, 9);
        sViewsWithIds.put(R.id.as_linearlayout_signin, 10);
        sViewsWithIds.put(R.id.as_linearlayout_backup_restore, 11);
        sViewsWithIds.put(R.id.as_layout_subscribe_button, 12);
        sViewsWithIds.put(R.id.as_linear_layout_subscribe, 13);
        sViewsWithIds.put(R.id.as_view_subscribe_status, 14);
        sViewsWithIds.put(R.id.as_spinner_data_obsolescence, 15);
        sViewsWithIds.put(R.id.as_view_last_date_of_backup, 16);
        sViewsWithIds.put(R.id.as_view_last_date_of_backup2, 17);
        sViewsWithIds.put(R.id.as_button_restore, 18);
        sViewsWithIds.put(R.id.as_button_subscribe, 19);
        sViewsWithIds.put(R.id.as_imageview_feedback, 20);
        sViewsWithIds.put(R.id.as_button_data_policy, 21);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout asLayoutRoot;
    @NonNull
    public final android.widget.Button asButtonSignIn;
    @NonNull
    public final android.widget.Button asButtonBackup;
    @NonNull
    public final android.widget.Button asButtonRestoreData;
    @NonNull
    public final android.widget.Button asButtonSignOut;
    @NonNull
    public final com.meldatro.apps.teammanager.custom.toolbar.CustomToolbar asToolbar;
    @NonNull
    public final android.widget.TextView asLabelTitle;
    @NonNull
    public final android.widget.TextView asLabelDescription;
    @NonNull
    public final android.widget.TextView asLabelSubsPrice;
    @NonNull
    public final android.widget.TextView asLabelSubsTerm;
    @NonNull
    public final android.widget.LinearLayout asLinearlayoutSignin;
    @NonNull
    public final android.widget.LinearLayout asLinearlayoutBackupRestore;
    @NonNull
    public final android.widget.LinearLayout asLayoutSubscribeButton;
    @NonNull
    public final android.widget.LinearLayout asLinearLayoutSubscribe;
    @NonNull
    public final android.widget.TextView asViewSubscribeStatus;
    @NonNull
    public final android.widget.Spinner asSpinnerDataObsolescence;
    @NonNull
    public final android.widget.TextView asViewLastDateOfBackup;
    @NonNull
    public final android.widget.LinearLayout asViewLastDateOfBackup2;
    @NonNull
    public final android.widget.Button asButtonRestore;
    @NonNull
    public final android.widget.Button asButtonSubscribe;
    @NonNull
    public final android.widget.ImageView asImageviewFeedback;
    @NonNull
    public final android.widget.Button asButtonDataPolicy;
    // variables
    public com.meldatro.apps.teammanager.ui.backup.BackupActivity mActivity;
    public viewmodel.BackupViewModel mViewModel;
    // listeners
    @NonNull
    public final android.view.View.OnClickListener clickListenerSignIn;
    @NonNull
    public final android.view.View.OnClickListener clickListenerBackup;
    @NonNull
    public final android.view.View.OnClickListener clickListenerRestore;
    @NonNull
    public final android.view.View.OnClickListener clickListenerSignOut;

    public ActivityBackupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots, indices 0 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    /**
     * bindings must hold at least 22 entries in the slot order above. A slot holding a different
     * view type than its cast throws ClassCastException here.
     */
    public ActivityBackupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observed fields, which matches onFieldChange handling no field
        // id.
        super(bindingComponent, root, 0);
        this.asLayoutRoot = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared only on slots 0 to 4, the views that mapBindings found by tag. Views
        // found through sViewsWithIds keep theirs.
        this.asLayoutRoot.setTag(null);
        this.asButtonSignIn = (android.widget.Button) bindings[1];
        this.asButtonSignIn.setTag(null);
        this.asButtonBackup = (android.widget.Button) bindings[2];
        this.asButtonBackup.setTag(null);
        this.asButtonRestoreData = (android.widget.Button) bindings[3];
        this.asButtonRestoreData.setTag(null);
        this.asButtonSignOut = (android.widget.Button) bindings[4];
        this.asButtonSignOut.setTag(null);
        this.asToolbar = (com.meldatro.apps.teammanager.custom.toolbar.CustomToolbar) bindings[5];
        this.asLabelTitle = (android.widget.TextView) bindings[6];
        this.asLabelDescription = (android.widget.TextView) bindings[7];
        this.asLabelSubsPrice = (android.widget.TextView) bindings[8];
        this.asLabelSubsTerm = (android.widget.TextView) bindings[9];
        this.asLinearlayoutSignin = (android.widget.LinearLayout) bindings[10];
        this.asLinearlayoutBackupRestore = (android.widget.LinearLayout) bindings[11];
        this.asLayoutSubscribeButton = (android.widget.LinearLayout) bindings[12];
        this.asLinearLayoutSubscribe = (android.widget.LinearLayout) bindings[13];
        this.asViewSubscribeStatus = (android.widget.TextView) bindings[14];
        this.asSpinnerDataObsolescence = (android.widget.Spinner) bindings[15];
        this.asViewLastDateOfBackup = (android.widget.TextView) bindings[16];
        this.asViewLastDateOfBackup2 = (android.widget.LinearLayout) bindings[17];
        this.asButtonRestore = (android.widget.Button) bindings[18];
        this.asButtonSubscribe = (android.widget.Button) bindings[19];
        this.asImageviewFeedback = (android.widget.ImageView) bindings[20];
        this.asButtonDataPolicy = (android.widget.Button) bindings[21];
        // Links this binding to the root view so the data binding library can find it again from
        // that view.
        setRootTag(root);
        // listeners
        this.clickListenerSignIn = new app.databinding.callback.ActionClickListener(this, 1);
        this.clickListenerBackup = new app.databinding.callback.ActionClickListener(this, 2);
        this.clickListenerRestore = new app.databinding.callback.ActionClickListener(this, 3);
        this.clickListenerSignOut = new app.databinding.callback.ActionClickListener(this, 4);
        // Comes after all four listener fields are assigned, so the bind it schedules never
        // attaches a null listener.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the two known ids. A null value passes the cast and clears the
        // reference, while a value of the wrong type throws ClassCastException instead of
        // returning false.
        boolean variableSet = true;
        // Id 1 is the activity and 6 the view model. Other ids return false.
        if (BR.activity == variableId) {
            setActivity((com.meldatro.apps.teammanager.ui.backup.BackupActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((viewmodel.BackupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so every change report is declined.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces every pending bit with 0x4 alone, the only bit executeBindings acts on.
            mDirtyFlags = 4L;
        }
        // Schedules executeBindings rather than running it on the spot.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, so a binding whose only change is 0x1 from setActivity still reports
            // pending work, although the next executeBindings attaches nothing for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 drives no binding: the callbacks read mActivity when they fire.
     */
    public void setActivity(@Nullable com.meldatro.apps.teammanager.ui.backup.BackupActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the activity property are told before the rebind is requested.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    /**
     * Stores the reference without a dirty bit or rebind.
     */
    public void setViewModel(@Nullable viewmodel.BackupViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step. A bit set by another thread during
            // the bind therefore stays for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            // A later invalidateAll sets the same four listener objects again. Each button holds
            // one click listener, so nothing piles up.
            this.asButtonSignIn.setOnClickListener(this.clickListenerSignIn);
            this.asButtonBackup.setOnClickListener(this.clickListenerBackup);
            this.asButtonRestoreData.setOnClickListener(this.clickListenerRestore);
            this.asButtonSignOut.setOnClickListener(this.clickListenerSignOut);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mActivity is copied once per click. If it is null, the click is ignored.
        com.meldatro.apps.teammanager.ui.backup.BackupActivity activity = mActivity;
        if (activity == null) {
            return;
        }
        // An id outside 1 to 4 matches no case and the tap does nothing.
        switch (sourceId) {
            case 1:
                activity.onClickGoogleSignIn(callbackArg_0);
                break;
            case 2:
                activity.onClickBackupGoogleSignCheck(callbackArg_0);
                break;
            case 3:
                activity.onClickRestoreGoogleSignCheck(callbackArg_0);
                break;
            case 4:
                activity.onClickGoogleSignOut(callbackArg_0);
                break;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
