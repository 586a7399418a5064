/*
 * Wires the members screen's buttons, layouts and checkbox to MembersActivity. The constructor
 * casts eighteen slots from mapBindings into the sixteen views of AbstractMembersBinding and two
 * of its own, then builds seven click listeners and one checked-change listener, each tagged with
 * a source id. The first executeBindings after invalidateAll attaches them all and passes the
 * scroll arrow and recycler view to ScrollArrowBindingAdapter. Later events arrive in
 * _internalCallbackOnClick or _internalCallbackOnCheckedChanged, which call MembersActivity
 * through mActivity; mDirtyFlags, read and written under synchronized(this), carries pending work
 * from the setters to executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.meldatro.apps.teammanager.BR;
import com.meldatro.apps.teammanager.R;

import binding.ScrollArrowBindingAdapter;

/**
 * Implements both handler interfaces so that the click listeners and the single checked listener
 * can call back with their source ids.
 */
public class MembersActivityBinding extends AbstractMembersBinding implements app.databinding.callback.ActionClickListener.ClickHandler, app.listener.CheckedCallbackListener.CheckedChangeHandler {

    /**
     * Slots 9 to 17 are found through these layout ids, and slots 0 to 8 are tagged views located
     * by mapBindings. adView lands in slot 17, which the constructor passes as bannerLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 9);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.toolbar_title, 13);
        sViewsWithIds.put(R.id.headerLayout, 14);
        sViewsWithIds.put(R.id.groupInputLayout, 15);
        sViewsWithIds.put(R.id.groupText, 16);
        sViewsWithIds.put(R.id.adView, 17);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout addMemberLayout;
    @NonNull
    public final android.widget.LinearLayout editGroupLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListenerOne;
    @Nullable
    public final android.view.View.OnClickListener clickListenerTwo;
    @Nullable
    public final android.view.View.OnClickListener clickListenerThree;
    @Nullable
    public final android.view.View.OnClickListener clickListenerFour;
    @Nullable
    public final android.view.View.OnClickListener clickListenerFive;
    @Nullable
    public final android.view.View.OnClickListener clickListenerSix;
    @Nullable
    public final android.view.View.OnClickListener clickListenerSeven;
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public MembersActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 18, covering slots 0 to 17, the highest index cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    public MembersActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to views as follows: rootLayout 0, imageButtonOne 1, deleteAllButton 2,
        // imageButtonTwo 3, doneButton 4, checkBox 5, scrollArrowView 8, coordinatorLayout 9,
        // swipeRefreshLayout 10, recyclerView 11, toolbar 12, toolbarTitle 13, headerLayout 14,
        // groupInputLayout 15, groupText 16, bannerLayout 17. A slot of the wrong view type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.meldatro.apps.teammanager.view.ScrollArrowView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (com.meldatro.apps.teammanager.custom.toolbar.CustomToolbar) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // The binding tag is cleared on all nine tagged views, slots 0 to 8: seven through the
        // inherited fields and the two layouts kept here.
        this.deleteAllButton.setTag(null);
        this.checkBox.setTag(null);
        this.doneButton.setTag(null);
        this.addMemberLayout = (android.widget.LinearLayout) bindings[6];
        this.addMemberLayout.setTag(null);
        this.editGroupLayout = (android.widget.LinearLayout) bindings[7];
        this.editGroupLayout.setTag(null);
        this.imageButtonOne.setTag(null);
        this.imageButtonTwo.setTag(null);
        this.rootLayout.setTag(null);
        this.scrollArrowView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListenerOne = new app.databinding.callback.ActionClickListener(this, 5);
        this.clickListenerTwo = new app.databinding.callback.ActionClickListener(this, 3);
        this.clickListenerThree = new app.databinding.callback.ActionClickListener(this, 1);
        this.clickListenerFour = new app.databinding.callback.ActionClickListener(this, 7);
        this.clickListenerFive = new app.databinding.callback.ActionClickListener(this, 8);
        this.clickListenerSix = new app.databinding.callback.ActionClickListener(this, 4);
        this.clickListenerSeven = new app.databinding.callback.ActionClickListener(this, 2);
        this.checkedChangeListener = new app.listener.CheckedCallbackListener(this, 6);
        // Runs only once all listeners exist, because the pass it schedules attaches them; the
        // all-ones field initializer is replaced by 4.
        invalidateAll();
    }
    /**
     * Accepts only BR.activity and BR.viewModel and returns false for any other id. Null is
     * accepted and clears the reference, while a wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.meldatro.apps.teammanager.ui.members.MembersActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((memberlist.MembersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Always returns false: with a local field count of 0, no observable fields are registered.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Assigns 4 outright, replacing any pending bits; bit 0x4 is the one executeBindings checks.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set, including 0x1 from setActivity, even
     * though that bit alone binds nothing.
     */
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
     * Marks bit 0x1 and requests a rebind that binds nothing, because executeBindings checks only
     * 0x4. The callbacks still see the new activity because they read mActivity per event, and
     * passing null makes every callback skip its call.
     */
    public void setActivity(@Nullable com.meldatro.apps.teammanager.ui.members.MembersActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    /**
     * Only stores the view model; no dirty bit, notification or rebind follows.
     */
    public void setViewModel(@Nullable memberlist.MembersViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Takes and clears the flags under the lock, then works on the local copy so that bits set
     * during the pass survive for the next one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
                    // Routing: deleteAllButton goes to source 2 (onClickAllDelete) and addMemberLayout
                    // to source 7 (onClickAddMember).
                    this.deleteAllButton.setOnClickListener(this.clickListenerSeven);
                    // checkBox gets both a click listener (source 5, onClickChecked) and a
                    // checked-change listener (source 6). A tap reaches both, while a setChecked
                    // call from code reaches only onCheckedChanged.
                    this.checkBox.setOnClickListener(this.clickListenerOne);
            // Passing null as the InverseBindingListener means the checked state is not written
            // back to any variable; only the change listener is installed.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)checkedChangeListener, (androidx.databinding.InverseBindingListener)null);
                    this.doneButton.setOnClickListener(this.clickListenerSix);
                    this.addMemberLayout.setOnClickListener(this.clickListenerFour);
                    this.editGroupLayout.setOnClickListener(this.clickListenerFive);
                    this.imageButtonOne.setOnClickListener(this.clickListenerThree);
                    this.imageButtonTwo.setOnClickListener(this.clickListenerTwo);
                    // Runs only when bit 0x4 is set, which only invalidateAll does, so the two
                    // views are handed to the adapter once per invalidateAll.
                    ScrollArrowBindingAdapter.bindRecyclerView(this.scrollArrowView, this.recyclerView);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.meldatro.apps.teammanager.ui.members.MembersActivity activity = mActivity;



        // sourceId is not checked, since id 6 is the only checked listener. Each call forwards the
        // button and its new state to the activity when one is set.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.onCheckedChanged(callbackArg_0, callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The click is dropped while mActivity is null, and an id with no case, such as 6, does
        // nothing.
        switch(sourceId) {
            // Source 1 comes from imageButtonOne.
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.meldatro.apps.teammanager.ui.members.MembersActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClickMore(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                com.meldatro.apps.teammanager.ui.members.MembersActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClickAllDelete(callbackArg_0);
                }
                break;
            }
            // Source 3 comes from imageButtonTwo.
            case 3: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.meldatro.apps.teammanager.ui.members.MembersActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClickOk(callbackArg_0);
                }
                break;
            }
            // Source 4 comes from doneButton.
            case 4: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.meldatro.apps.teammanager.ui.members.MembersActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClickDone(callbackArg_0);
                }
                break;
            }
            // Source 5 is a click on checkBox; onCheckedChanged for the same tap arrives through
            // the other callback.
            case 5: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.meldatro.apps.teammanager.ui.members.MembersActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClickChecked(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // activity
                com.meldatro.apps.teammanager.ui.members.MembersActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClickAddMember(callbackArg_0);
                }
                break;
            }
            // Source 8 comes from editGroupLayout.
            case 8: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.meldatro.apps.teammanager.ui.members.MembersActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClickEditGroup(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
