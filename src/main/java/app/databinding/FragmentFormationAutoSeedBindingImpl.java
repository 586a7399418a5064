/*
 * Connects a fixed set of views, located in the inflated layout through a static id-to-slot table,
 * to a presenter object through six click listeners. The two-argument constructor fills a slot
 * array with mapBindings. The three-argument one casts the slots into the base fields and four
 * local LinearLayouts, clears their tags, creates the listeners and calls invalidateAll. The
 * full-rebind flag set there makes the first executeBindings attach every listener, and a click
 * then reaches _internalCallbackOnClick, which picks a presenter method by source id. mDirtyFlags
 * is the shared state, and every access to it in this class holds the lock on this.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldatro.apps.teammanager.BR;

/**
 * Binds the auto seed layout's views and sends six click actions to the presenter. The listeners read
 * the presenter when a click happens, so replacing the presenter never requires the listeners to
 * be attached again.
 */
public class FragmentFormationAutoSeedBindingImpl extends FragmentFormationAutoSeedBinding implements app.databinding.callback.ActionClickListener.ClickHandler {

    /**
     * Maps a view id to its slot in the bindings array. The values run from 7 to 95 and must stay
     * below the 96 slots requested in the two-argument constructor. Slots 0 to 6 are not in this
     * map; they are the views whose tags are cleared after construction.
     */
    public static final android.util.SparseIntArray sViewIndexes;

    static {
        // Filled once when the class loads and shared by every instance. Nothing in this class
        // writes to it afterwards.
        sViewIndexes = new android.util.SparseIntArray();
        // Slot 7 is the lowest slot filled through this table; the three-argument constructor
        // passes bindings[7], cast to LinearLayout, as the first view of the base constructor.
        sViewIndexes.put(2131296408, 7);
        // SparseIntArray.put on a key that is already present replaces its slot, so a view id
        // listed twice would leave the slot it first named unfilled, and that slot would reach the
        // base constructor as null.
        sViewIndexes.put(2131296869, 8);
        sViewIndexes.put(2131296508, 9);
        sViewIndexes.put(2131296867, 10);
        sViewIndexes.put(2131296868, 11);
        // Slot 12 is cast to RecyclerView and passed fifth, right after the SwitchCompat from slot
        // 9.
        sViewIndexes.put(2131296719, 12);
        // Slots 13 and 14 are passed near the end of the base call, as the NestedScrollView and
        // the TextView that precede slots 95 and 94.
        sViewIndexes.put(2131296870, 13);
        sViewIndexes.put(2131296871, 14);
        sViewIndexes.put(2131296900, 15);
        sViewIndexes.put(2131296901, 16);
        sViewIndexes.put(2131296882, 17);
        sViewIndexes.put(2131296928, 18);
        sViewIndexes.put(2131296912, 19);
        sViewIndexes.put(2131296890, 20);
        sViewIndexes.put(2131296939, 21);
        sViewIndexes.put(2131296920, 22);
        sViewIndexes.put(2131296891, 23);
        sViewIndexes.put(2131296947, 24);
        sViewIndexes.put(2131296921, 25);
        sViewIndexes.put(2131296892, 26);
        sViewIndexes.put(2131296948, 27);
        sViewIndexes.put(2131296922, 28);
        sViewIndexes.put(2131296893, 29);
        sViewIndexes.put(2131296949, 30);
        sViewIndexes.put(2131296923, 31);
        sViewIndexes.put(2131296894, 32);
        sViewIndexes.put(2131296950, 33);
        sViewIndexes.put(2131296924, 34);
        sViewIndexes.put(2131296895, 35);
        sViewIndexes.put(2131296951, 36);
        sViewIndexes.put(2131296925, 37);
        sViewIndexes.put(2131296896, 38);
        sViewIndexes.put(2131296952, 39);
        sViewIndexes.put(2131296926, 40);
        sViewIndexes.put(2131296897, 41);
        sViewIndexes.put(2131296953, 42);
        sViewIndexes.put(2131296902, 43);
        // Slot 44 is the first of the TextViews handed to the base constructor; it comes straight
        // after slot 0, ahead of lower slots such as 17.
        sViewIndexes.put(2131296872, 44);
        sViewIndexes.put(2131296929, 45);
        sViewIndexes.put(2131296903, 46);
        sViewIndexes.put(2131296873, 47);
        sViewIndexes.put(2131296930, 48);
        sViewIndexes.put(2131296904, 49);
        sViewIndexes.put(2131296874, 50);
        sViewIndexes.put(2131296931, 51);
        sViewIndexes.put(2131296905, 52);
        sViewIndexes.put(2131296875, 53);
        sViewIndexes.put(2131296932, 54);
        sViewIndexes.put(2131296906, 55);
        sViewIndexes.put(2131296876, 56);
        sViewIndexes.put(2131296933, 57);
        sViewIndexes.put(2131296907, 58);
        sViewIndexes.put(2131296877, 59);
        sViewIndexes.put(2131296934, 60);
        sViewIndexes.put(2131296908, 61);
        sViewIndexes.put(2131296878, 62);
        sViewIndexes.put(2131296935, 63);
        sViewIndexes.put(2131296909, 64);
        sViewIndexes.put(2131296879, 65);
        sViewIndexes.put(2131296936, 66);
        sViewIndexes.put(2131296910, 67);
        sViewIndexes.put(2131296880, 68);
        sViewIndexes.put(2131296937, 69);
        sViewIndexes.put(2131296911, 70);
        sViewIndexes.put(2131296881, 71);
        sViewIndexes.put(2131296938, 72);
        sViewIndexes.put(2131296913, 73);
        sViewIndexes.put(2131296883, 74);
        sViewIndexes.put(2131296940, 75);
        sViewIndexes.put(2131296914, 76);
        sViewIndexes.put(2131296884, 77);
        sViewIndexes.put(2131296941, 78);
        sViewIndexes.put(2131296915, 79);
        sViewIndexes.put(2131296885, 80);
        sViewIndexes.put(2131296942, 81);
        sViewIndexes.put(2131296916, 82);
        sViewIndexes.put(2131296886, 83);
        sViewIndexes.put(2131296943, 84);
        sViewIndexes.put(2131296917, 85);
        sViewIndexes.put(2131296887, 86);
        sViewIndexes.put(2131296944, 87);
        sViewIndexes.put(2131296918, 88);
        sViewIndexes.put(2131296888, 89);
        sViewIndexes.put(2131296945, 90);
        sViewIndexes.put(2131296919, 91);
        sViewIndexes.put(2131296889, 92);
        sViewIndexes.put(2131296946, 93);
        // Slots 94 and 95 are the last two base arguments, passed with 95 first as a RecyclerView
        // and then 94 as a ConstraintLayout.
        sViewIndexes.put(2131296996, 94);
        sViewIndexes.put(2131296995, 95);
    }
    // views
    @Nullable
    public final android.widget.LinearLayout mboundView1;
    @Nullable
    public final android.widget.LinearLayout mboundView2;
    /**
     * Slots 1 to 4 are the only slots never passed to the base constructor, which is why this
     * class keeps these four views in its own fields.
     */
    @Nullable
    public final android.widget.LinearLayout mboundView3;
    /**
     * Being final and set once, these fields make every full rebind attach listeners to the same
     * four view objects.
     */
    @Nullable
    public final android.widget.LinearLayout mboundView4;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    /**
     * The number in each listener's name is not its source id: mCallback9 carries 6, mCallback10
     * 4, mCallback11 5, mCallback12 3, mCallback13 1 and mCallback14 2.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    /**
     * Each listener is built once in the constructor and never replaced, so a later full rebind
     * sets the same object on the same view again.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback14;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;

    /**
     * Builds the slot array with mapBindings and delegates. The null argument fills the
     * included-layouts parameter, so no included layouts are mapped. A slot whose view is not
     * found stays null; the casts accept null, but the setTag calls on slots 1 to 4 would then
     * throw NullPointerException.
     */
    public FragmentFormationAutoSeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 96 slots, so the highest index in sViewIndexes (95) fits. Adding a view to the
        // map means raising this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 96, null, sViewIndexes));
    }
    /**
     * Each slot is cast to the view type the base constructor expects, so a layout change that
     * alters a view's type fails here with a ClassCastException. The 0 passed as the field count
     * means no observable fields are tracked, which is why onFieldChange always returns false.
     */
    public FragmentFormationAutoSeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots appear in the order the base constructor's parameters expect, not in ascending
        // order, so slot 44 precedes slot 17. Swapping two slots that are cast to the same type
        // compiles and runs but puts views into the wrong base fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[41]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[76]
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.LinearLayout) bindings[82]
            , (android.widget.LinearLayout) bindings[85]
            , (android.widget.LinearLayout) bindings[88]
            , (android.widget.LinearLayout) bindings[91]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (androidx.recyclerview.widget.RecyclerView) bindings[54]
            , (androidx.recyclerview.widget.RecyclerView) bindings[57]
            , (androidx.recyclerview.widget.RecyclerView) bindings[60]
            , (androidx.recyclerview.widget.RecyclerView) bindings[63]
            , (androidx.recyclerview.widget.RecyclerView) bindings[66]
            , (androidx.recyclerview.widget.RecyclerView) bindings[69]
            , (androidx.recyclerview.widget.RecyclerView) bindings[72]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[75]
            , (androidx.recyclerview.widget.RecyclerView) bindings[78]
            , (androidx.recyclerview.widget.RecyclerView) bindings[81]
            , (androidx.recyclerview.widget.RecyclerView) bindings[84]
            , (androidx.recyclerview.widget.RecyclerView) bindings[87]
            , (androidx.recyclerview.widget.RecyclerView) bindings[90]
            , (androidx.recyclerview.widget.RecyclerView) bindings[93]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[95]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[94]
            );
        // Clears the tags on the seven views that are found by tag rather than by id (slots 0 to
        // 6).
        this.fabAction.setTag(null);
        // Only the views that receive click listeners, plus layoutRoot, have their tags cleared;
        // the views from slots 7 and up keep whatever tag they had.
        this.containerBottom.setTag(null);
        // A view in slot 1 that is not a LinearLayout throws ClassCastException here, before any
        // tag is cleared on mboundView1 to mboundView4.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.layoutRoot.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // listeners
        mCallback9 = new app.databinding.callback.ActionClickListener(this, 6);
        // The number passed here is the value the switch in _internalCallbackOnClick matches: 1
        // selects toggleTeamFix, and executeBindings puts this listener on mboundView1.
        mCallback13 = new app.databinding.callback.ActionClickListener(this, 1);
        // Id 4 selects showSaveSettingDialog; this listener goes on mboundView4.
        mCallback10 = new app.databinding.callback.ActionClickListener(this, 4);
        // Id 5 selects onStartFormation; this listener goes on containerBottom.
        mCallback11 = new app.databinding.callback.ActionClickListener(this, 5);
        // Id 2 selects toggleShowGrades; this listener goes on mboundView2.
        mCallback14 = new app.databinding.callback.ActionClickListener(this, 2);
        // Id 3 selects showResetDialog; this listener goes on mboundView3.
        mCallback12 = new app.databinding.callback.ActionClickListener(this, 3);
        // Runs last, so the first binding pass finds all six listeners already created.
        invalidateAll();
    }

    /**
     * Right after construction the flags hold 0x4, so this returns true until the first
     * executeBindings has run.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that every writer uses. Any set bit counts as
        // pending, including 0x1, even though executeBindings acts only on 0x4.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when no bit is set, as after executeBindings has cleared the flags and no
        // setter or invalidateAll has run since.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and turns false only in the final else, so both recognised ids report
        // success whatever their value.
        boolean variableSet = true;
        // Ids 2 and 6 are the only variables this binding accepts. Any other id returns false so
        // the caller can tell the value was not applied. A value of the wrong type throws
        // ClassCastException from the cast; null passes through.
        if (BR.fragment == variableId) {
            setPresenter((formation.FormationAutoSeedFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            // The view model id ends in setViewModel, which only stores the value, so this path
            // never schedules a rebind.
            setViewModel((formation.FormationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed; while it is set, every click is dropped until another presenter arrives.
     */
    public void setPresenter(@Nullable formation.FormationAutoSeedFragment Presenter) {
        // Written before the dirty bit is set and the rebind requested, so the pass that follows
        // on this thread already sees the new presenter.
        this.mPresenter = Presenter;
        // Marks the presenter as changed and requests a rebind. executeBindings has no work for
        // 0x1 on its own, because the listeners read mPresenter at click time.
        synchronized(this) {
            // Example: after a pass the flags are 0. This makes them 0x1, hasPendingBindings turns
            // true, and the next executeBindings clears them without setting any listener, since
            // 0x1 & 0x4 is 0.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged comes from BaseObservable, which ViewDataBinding extends, so
        // callbacks registered on this binding hear of a change to BR.fragment.
        notifyPropertyChanged(BR.fragment);
        // requestRebind schedules a pass instead of calling executeBindings here, so several
        // setter calls in a row can share one pass.
        super.requestRebind();
    }
    /**
     * Unlike setPresenter, this sets no dirty bit, sends no property change and requests no
     * rebind. executeBindings never reads mViewModel, so the stored value does not affect any
     * listener set by this class.
     */
    public void setViewModel(@Nullable formation.FormationViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * ViewDataBinding calls this when an observed field changes, and a false result means no
     * rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Called at the end of the constructor; calling it later makes the next pass set all six
     * listeners again.
     */
    public void invalidateAll() {
        // Overwrites the flags instead of ORing them. 0x4 already rebinds everything, so dropping
        // a pending 0x1 loses nothing.
        synchronized(this) {
                // Example: pending flags of 0x1 from setPresenter become 0x4, not 0x5.
                mDirtyFlags = 0x4L;
        }
        // Uses the same scheduling as setPresenter, so the listeners are attached on the scheduled
        // pass, not during this call.
        requestRebind();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // presenter
        formation.FormationAutoSeedFragment presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The presenter is read once into a local, so a concurrent setPresenter cannot change it
        // between the null check and the call.
        presenterJavaLangObjectNull = (presenter) != (null);
        // With no presenter set, the click is dropped silently.
        if (presenterJavaLangObjectNull) {




            // A source id with no matching case does nothing.
            switch(sourceId) {
                // Slot 5 (the start row) starts and slot 6 (the add button) adds participants, as on
                // the random and manual pages.
                case 5: {
                    // Reached from containerBottom through mCallback11; the clicked view goes to
                    // the presenter unchanged, as in every case below.
                    presenter.onStartFormation(callbackArg_0);
                    break;
                }
                case 1: {
                    // Reached from mboundView1 through mCallback13.
                    presenter.toggleTeamFix(callbackArg_0);
                    break;
                }
                case 4: {
                    // Reached from mboundView4 through mCallback10.
                    presenter.showSaveSettingDialog(callbackArg_0);
                    break;
                }
                case 6: {
                    // Reached from fabAction through mCallback9.
                    presenter.showMemberOptionsDialog(callbackArg_0);
                    break;
                }
                case 2: {
                    // Reached from mboundView2 through mCallback14.
                    presenter.toggleShowGrades(callbackArg_0);
                    break;
                }
                case 3: {
                    // Reached from mboundView3 through mCallback12.
                    presenter.showResetDialog(callbackArg_0);
                    break;
                }
            }
        }
    }

    /**
     * Sets click listeners only; no text, list or other view content is bound here, so a pass
     * without 0x4 does nothing visible.
     */
    @Override
    public void executeBindings() {
        // The field starts with every bit set, but the constructor's invalidateAll replaces that
        // value with 0x4 before returning.
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A bit set while the listeners are being
        // applied stays pending for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // With the flags at 0, hasPendingBindings returns false until a setter or
            // invalidateAll sets a bit again.
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit attaches the listeners. The source ids are: fabAction 6,
        // containerBottom 5, and mboundView1 to mboundView4 carry 1, 2, 3 and 4.
        if ((dirtyFlags & 0x4L) != 0) {
            // setOnClickListener replaces any earlier listener on that view, so each of these six
            // views ends with exactly the listener named here.
            this.fabAction.setOnClickListener(mCallback9);
            this.containerBottom.setOnClickListener(mCallback11);
            this.mboundView1.setOnClickListener(mCallback13);
            this.mboundView2.setOnClickListener(mCallback14);
            this.mboundView3.setOnClickListener(mCallback12);
            this.mboundView4.setOnClickListener(mCallback10);
        }
    }
    // dirty flags: 0x1L presenter changed, 0x4L rebind everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
