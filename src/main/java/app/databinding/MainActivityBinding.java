/*
 * Binds the main screen's cards and buttons to click handlers on MainActivity. The constructor
 * pulls seventeen views out of the layout with mapBindings, hands nine to MainActivityBindingBase,
 * keeps eight itself, and creates eleven ActionClickListener objects, each carrying a source id.
 * invalidateAll sets dirty bit 0x4, and the next executeBindings attaches every listener; later
 * clicks return through _internalCallbackOnClick, which switches on the source id and calls the
 * matching MainActivity method. mDirtyFlags, guarded by synchronized(this), is the state shared
 * between the setters and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldatro.apps.teammanager.BR;
import com.meldatro.apps.teammanager.R;

/**
 * Implements ClickHandler so that each ActionClickListener can call back into
 * _internalCallbackOnClick with its source id.
 */
public class MainActivityBinding extends MainActivityBindingBase implements app.databinding.callback.ActionClickListener.ClickHandler {

    /**
     * Maps layout ids to array slots for views that carry no binding tag: toolbar, its title,
     * adFrame, term_layout and adView land in slots 12 to 16. Slots 0 to 11 are located by
     * mapBindings through their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.toolbar_title, 13);
        sViewsWithIds.put(R.id.adFrame, 14);
        sViewsWithIds.put(R.id.term_layout, 15);
        sViewsWithIds.put(R.id.adView, 16);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;
    @NonNull
    public final androidx.cardview.widget.CardView cardOne;
    @NonNull
    public final androidx.cardview.widget.CardView cardTwo;
    @NonNull
    public final androidx.cardview.widget.CardView cardThree;
    @NonNull
    public final androidx.cardview.widget.CardView cardFour;
    @NonNull
    public final androidx.cardview.widget.CardView cardFive;
    @NonNull
    public final androidx.cardview.widget.CardView cardSix;
    @NonNull
    public final androidx.cardview.widget.CardView cardSeven;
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
    public final android.view.View.OnClickListener clickListenerEight;
    @Nullable
    public final android.view.View.OnClickListener clickListenerNine;
    @Nullable
    public final android.view.View.OnClickListener clickListenerTen;
    @Nullable
    public final android.view.View.OnClickListener clickListenerEleven;

    public MainActivityBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 17, covering slots 0 to 16, the highest index cast below; the null
        // argument means there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    public MainActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 16, 3, 4, 14, 2, 1, 15, 12 and 13 go to the base class in its parameter order. A
        // slot holding another view type fails its cast with ClassCastException, and the 0 means
        // no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (com.meldatro.apps.teammanager.custom.toolbar.CustomToolbar) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // The root ConstraintLayout is slot 0. Once each tagged view is found, setTag(null) clears
        // its binding tag so the tag does not stay on the view.
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        // Card slots do not follow field order: cardOne and cardTwo are slots 10 and 11, and
        // cardThree to cardSeven are slots 5 to 9.
        this.cardOne = (androidx.cardview.widget.CardView) bindings[10];
        this.cardOne.setTag(null);
        this.cardTwo = (androidx.cardview.widget.CardView) bindings[11];
        this.cardTwo.setTag(null);
        this.cardThree = (androidx.cardview.widget.CardView) bindings[5];
        this.cardThree.setTag(null);
        this.cardFour = (androidx.cardview.widget.CardView) bindings[6];
        this.cardFour.setTag(null);
        this.cardFive = (androidx.cardview.widget.CardView) bindings[7];
        this.cardFive.setTag(null);
        this.cardSix = (androidx.cardview.widget.CardView) bindings[8];
        this.cardSix.setTag(null);
        this.cardSeven = (androidx.cardview.widget.CardView) bindings[9];
        this.cardSeven.setTag(null);
        // statsCard, summaryCard, actionButton and menuButton are inherited fields that the base
        // constructor filled from the array; only their tags are cleared here.
        this.statsCard.setTag(null);
        this.summaryCard.setTag(null);
        this.actionButton.setTag(null);
        this.menuButton.setTag(null);
        // Attaches this binding to the root view so that it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.clickListenerOne = new app.databinding.callback.ActionClickListener(this, 10);
        this.clickListenerTwo = new app.databinding.callback.ActionClickListener(this, 11);
        this.clickListenerThree = new app.databinding.callback.ActionClickListener(this, 9);
        this.clickListenerFour = new app.databinding.callback.ActionClickListener(this, 7);
        this.clickListenerFive = new app.databinding.callback.ActionClickListener(this, 8);
        this.clickListenerSix = new app.databinding.callback.ActionClickListener(this, 5);
        this.clickListenerSeven = new app.databinding.callback.ActionClickListener(this, 6);
        this.clickListenerEight = new app.databinding.callback.ActionClickListener(this, 3);
        this.clickListenerNine = new app.databinding.callback.ActionClickListener(this, 4);
        this.clickListenerTen = new app.databinding.callback.ActionClickListener(this, 1);
        this.clickListenerEleven = new app.databinding.callback.ActionClickListener(this, 2);
        // This call comes last because the pass it schedules attaches the listeners created just
        // above. It replaces the all-ones initial value of mDirtyFlags with 4.
        invalidateAll();
    }
    /**
     * Returns true only for BR.activity and BR.viewModel. A value of the wrong class throws
     * ClassCastException at the cast, while null passes and clears the reference; any other id
     * returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.meldatro.apps.teammanager.ui.main.MainActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No observable fields are registered (the local field count is 0), so a field change never
     * triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Assigns rather than ORs, so any pending 0x1 is replaced. Only bit 0x4 is tested by
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings clears the flags, and again
     * after any setActivity or invalidateAll.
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
     * Sets bit 0x1 and schedules a rebind, but executeBindings acts only on 0x4, so that pass just
     * clears the flag. The new activity still takes effect because each click reads mActivity at
     * that moment.
     */
    public void setActivity(@Nullable com.meldatro.apps.teammanager.ui.main.MainActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    /**
     * Only stores the view model; unlike setActivity, it sets no dirty bit and requests no rebind.
     */
    public void setViewModel(@Nullable viewmodel.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Copies and clears the flags under the lock, then works on the copy, so a setter running
     * meanwhile leaves its bit for the next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when bit 0x4 is set. The source ids are: cardOne 10, cardTwo
        // 11, cardThree 5, cardFour 6, cardFive 7, cardSix 8, cardSeven 9, statsCard 3,
        // summaryCard 4, actionButton 2, menuButton 1.
        if ((dirtyFlags & 0x4L) != 0) {
                    this.cardOne.setOnClickListener(this.clickListenerOne);
                    this.cardTwo.setOnClickListener(this.clickListenerTwo);
                    this.cardThree.setOnClickListener(this.clickListenerSix);
                    this.cardFour.setOnClickListener(this.clickListenerSeven);
                    this.cardFive.setOnClickListener(this.clickListenerFour);
                    this.cardSix.setOnClickListener(this.clickListenerFive);
                    this.cardSeven.setOnClickListener(this.clickListenerThree);
                    // statsCard (source 3) and cardThree (source 5) both end in
                    // onClickMemberManager, while summaryCard (source 4) and cardSix (source 8)
                    // both end in onClickTeamFormation.
                    this.statsCard.setOnClickListener(this.clickListenerEight);
                    this.summaryCard.setOnClickListener(this.clickListenerNine);
                    this.actionButton.setOnClickListener(this.clickListenerEleven);
                    this.menuButton.setOnClickListener(this.clickListenerTen);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // While mActivity is null, every click is dropped silently. A source id with no case here
        // does nothing.
        switch(sourceId) {
            // Source 1 comes from menuButton.
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.meldatro.apps.teammanager.ui.main.MainActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClickSetting(callbackArg_0);
                }
                break;
            }
            // Source 2 comes from actionButton.
            case 2: {
                // localize variables for thread safety
                // activity
                com.meldatro.apps.teammanager.ui.main.MainActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClickRemoveAds(callbackArg_0);
                }
                break;
            }
            // Source 3 comes from statsCard; case 5 calls the same method.
            case 3: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.meldatro.apps.teammanager.ui.main.MainActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClickMemberManager(callbackArg_0);
                }
                break;
            }
            // Source 4 comes from summaryCard; case 8 calls the same method.
            case 4: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.meldatro.apps.teammanager.ui.main.MainActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClickTeamFormation(callbackArg_0);
                }
                break;
            }
            // Source 5 comes from cardThree.
            case 5: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.meldatro.apps.teammanager.ui.main.MainActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClickMemberManager(callbackArg_0);
                }
                break;
            }
            // Source 6 comes from cardFour.
            case 6: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.meldatro.apps.teammanager.ui.main.MainActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClickAttendanceManager(callbackArg_0);
                }
                break;
            }
            // Source 7 comes from cardFive.
            case 7: {
                // localize variables for thread safety
                // activity
                com.meldatro.apps.teammanager.ui.main.MainActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClickDuesManager(callbackArg_0);
                }
                break;
            }
            // Source 8 comes from cardSix.
            case 8: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.meldatro.apps.teammanager.ui.main.MainActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClickTeamFormation(callbackArg_0);
                }
                break;
            }
            // Source 9 comes from cardSeven.
            case 9: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.meldatro.apps.teammanager.ui.main.MainActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClickScheduleManager(callbackArg_0);
                }
                break;
            }
            // Source 10 comes from cardOne.
            case 10: {
                // localize variables for thread safety
                // activity
                com.meldatro.apps.teammanager.ui.main.MainActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClickRecordManager(callbackArg_0);
                }
                break;
            }
            // Source 11 comes from cardTwo.
            case 11: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.meldatro.apps.teammanager.ui.main.MainActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClickTimberSetting(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
