/*
 * Turns the inflated view tree into the base class's typed fields and routes six view clicks to a
 * FormationRandomFragment. The two-argument constructor has mapBindings fill a 96-slot array, and
 * the three-argument constructor casts those slots into the base constructor. It also keeps four
 * extra LinearLayouts, builds six ActionClickListener instances and calls invalidateAll. That
 * schedules executeBindings, which attaches the listeners once the 0x4 flag is set. At click time,
 * _internalCallbackOnClick reads the current presenter and calls the method tied to the listener's
 * id. mDirtyFlags, guarded by synchronized(this), is the state shared between the setters and the
 * binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import app.databinding.callback.ActionClickListener;
import formation.FormationRandomFragment;
import formation.FormationViewModel;

import com.meldatro.apps.teammanager.BR;

/**
 * Binds the random formation layout and sends its six clickable views to the presenter through
 * ActionClickListener ids 1 to 6.
 */
public class FragmentFormationRandomBindingImpl extends FragmentFormationRandomBinding implements ActionClickListener.ClickHandler {

    /**
     * Maps a view id to its slot in the bindings array. Slots 7 to 95 are filled by id lookup, and
     * slots 0 to 6 by the views' binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // state
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout footerContainer;
    /**
     * Gets slot 2. In executeBindings it receives listener 2, which calls onShowGradesClick.
     */
    public final LinearLayout sectionOne;
    /**
     * Gets slot 3 and listener 3, which calls onResetClick.
     */
    public final LinearLayout sectionTwo;
    /**
     * Gets slot 4 and listener 4, which calls onSaveSettingClick.
     */
    public final LinearLayout sectionThree;
    // listeners
    public final View.OnClickListener clickListener5;
    /**
     * Each of these fields is set once in the constructor and reused on every binding pass, so
     * reattaching never creates new objects.
     */
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener6;
    public final View.OnClickListener clickListener4;
    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener2;

    static {
        // Each slot number must match the index the constructor casts, or a view of the wrong type
        // lands in a field and the cast throws.
        sViewsWithIds.put(2131296408, 7);
        // Slots 8 to 14 hold the single views: secondarySwitch, enableSwitch, inputLayout,
        // dropdownInput, itemList, scrollContainer and footerText, in that order.
        sViewsWithIds.put(2131296869, 8);
        sViewsWithIds.put(2131296508, 9);
        sViewsWithIds.put(2131296867, 10);
        sViewsWithIds.put(2131296868, 11);
        sViewsWithIds.put(2131296719, 12);
        sViewsWithIds.put(2131296870, 13);
        sViewsWithIds.put(2131296871, 14);
        // Slots 15 and 16 are rowContainer1 and rowContainer2. From slot 17 on, the slots cycle
        // TextView, RecyclerView, LinearLayout up to 93.
        sViewsWithIds.put(2131296900, 15);
        sViewsWithIds.put(2131296901, 16);
        sViewsWithIds.put(2131296882, 17);
        sViewsWithIds.put(2131296928, 18);
        sViewsWithIds.put(2131296912, 19);
        sViewsWithIds.put(2131296890, 20);
        sViewsWithIds.put(2131296939, 21);
        sViewsWithIds.put(2131296920, 22);
        sViewsWithIds.put(2131296891, 23);
        sViewsWithIds.put(2131296947, 24);
        sViewsWithIds.put(2131296921, 25);
        sViewsWithIds.put(2131296892, 26);
        sViewsWithIds.put(2131296948, 27);
        sViewsWithIds.put(2131296922, 28);
        sViewsWithIds.put(2131296893, 29);
        sViewsWithIds.put(2131296949, 30);
        sViewsWithIds.put(2131296923, 31);
        sViewsWithIds.put(2131296894, 32);
        sViewsWithIds.put(2131296950, 33);
        sViewsWithIds.put(2131296924, 34);
        sViewsWithIds.put(2131296895, 35);
        sViewsWithIds.put(2131296951, 36);
        sViewsWithIds.put(2131296925, 37);
        sViewsWithIds.put(2131296896, 38);
        sViewsWithIds.put(2131296952, 39);
        sViewsWithIds.put(2131296926, 40);
        sViewsWithIds.put(2131296897, 41);
        sViewsWithIds.put(2131296953, 42);
        // Slot 43 begins the step-3 run that most fields use: rowContainer3 at 43, titleText at
        // 44, listRows2 at 45.
        sViewsWithIds.put(2131296902, 43);
        sViewsWithIds.put(2131296872, 44);
        sViewsWithIds.put(2131296929, 45);
        sViewsWithIds.put(2131296903, 46);
        sViewsWithIds.put(2131296873, 47);
        sViewsWithIds.put(2131296930, 48);
        sViewsWithIds.put(2131296904, 49);
        sViewsWithIds.put(2131296874, 50);
        sViewsWithIds.put(2131296931, 51);
        sViewsWithIds.put(2131296905, 52);
        sViewsWithIds.put(2131296875, 53);
        sViewsWithIds.put(2131296932, 54);
        sViewsWithIds.put(2131296906, 55);
        sViewsWithIds.put(2131296876, 56);
        sViewsWithIds.put(2131296933, 57);
        sViewsWithIds.put(2131296907, 58);
        sViewsWithIds.put(2131296877, 59);
        sViewsWithIds.put(2131296934, 60);
        sViewsWithIds.put(2131296908, 61);
        sViewsWithIds.put(2131296878, 62);
        sViewsWithIds.put(2131296935, 63);
        sViewsWithIds.put(2131296909, 64);
        sViewsWithIds.put(2131296879, 65);
        sViewsWithIds.put(2131296936, 66);
        sViewsWithIds.put(2131296910, 67);
        sViewsWithIds.put(2131296880, 68);
        sViewsWithIds.put(2131296937, 69);
        sViewsWithIds.put(2131296911, 70);
        sViewsWithIds.put(2131296881, 71);
        sViewsWithIds.put(2131296938, 72);
        sViewsWithIds.put(2131296913, 73);
        sViewsWithIds.put(2131296883, 74);
        sViewsWithIds.put(2131296940, 75);
        sViewsWithIds.put(2131296914, 76);
        sViewsWithIds.put(2131296884, 77);
        sViewsWithIds.put(2131296941, 78);
        sViewsWithIds.put(2131296915, 79);
        sViewsWithIds.put(2131296885, 80);
        sViewsWithIds.put(2131296942, 81);
        sViewsWithIds.put(2131296916, 82);
        sViewsWithIds.put(2131296886, 83);
        sViewsWithIds.put(2131296943, 84);
        sViewsWithIds.put(2131296917, 85);
        sViewsWithIds.put(2131296887, 86);
        sViewsWithIds.put(2131296944, 87);
        sViewsWithIds.put(2131296918, 88);
        sViewsWithIds.put(2131296888, 89);
        sViewsWithIds.put(2131296945, 90);
        sViewsWithIds.put(2131296919, 91);
        sViewsWithIds.put(2131296889, 92);
        sViewsWithIds.put(2131296946, 93);
        // Slots 94 and 95 are contentLayout and footerList, the last two base constructor
        // arguments, passed in swapped slot order.
        sViewsWithIds.put(2131296996, 94);
        // SparseIntArray keeps one value per key, so reusing a key here would replace that key's
        // earlier slot number rather than add a second entry.
        sViewsWithIds.put(2131296995, 95);
    }

    /**
     * This is the inflation entry point. null is passed for the include table, and the filled
     * array goes straight into the three-argument constructor.
     */
    public FragmentFormationRandomBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // The 96 slots cover indices 0 to 95, the highest slot used in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 96, null, sViewsWithIds));
    }

    /**
     * Expects the slot layout that sViewsWithIds describes. Index 95 is read, so a shorter array
     * throws ArrayIndexOutOfBoundsException. A null slot passes its cast and leaves that field
     * null.
     */
    public FragmentFormationRandomBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 0 for localFieldCount means no observable local fields are registered, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[7], (FloatingActionButton) bindings[6], (LinearLayout) bindings[5],
                (SwitchCompat) bindings[9], (RecyclerView) bindings[12], (ConstraintLayout) bindings[0], (TextView) bindings[44],
                (TextView) bindings[47], (TextView) bindings[50], (TextView) bindings[53], (TextView) bindings[56], (TextView) bindings[59],
                (TextView) bindings[62], (TextView) bindings[65], (TextView) bindings[68], (TextView) bindings[71], (TextView) bindings[17],
                (TextView) bindings[74], (TextView) bindings[77], (TextView) bindings[80], (TextView) bindings[83], (TextView) bindings[86],
                (TextView) bindings[89], (TextView) bindings[92], (TextView) bindings[20], (TextView) bindings[23], (TextView) bindings[26],
                (TextView) bindings[29], (TextView) bindings[32], (TextView) bindings[35], (TextView) bindings[38], (TextView) bindings[41],
                (TextInputLayout) bindings[10], (MaterialAutoCompleteTextView) bindings[11], (SwitchCompat) bindings[8],
                (LinearLayout) bindings[15], (LinearLayout) bindings[16], (LinearLayout) bindings[43], (LinearLayout) bindings[46],
                (LinearLayout) bindings[49], (LinearLayout) bindings[52], (LinearLayout) bindings[55], (LinearLayout) bindings[58],
                (LinearLayout) bindings[61], (LinearLayout) bindings[64], (LinearLayout) bindings[67], (LinearLayout) bindings[70],
                (LinearLayout) bindings[19], (LinearLayout) bindings[73], (LinearLayout) bindings[76], (LinearLayout) bindings[79],
                (LinearLayout) bindings[82], (LinearLayout) bindings[85], (LinearLayout) bindings[88], (LinearLayout) bindings[91],
                (LinearLayout) bindings[22], (LinearLayout) bindings[25], (LinearLayout) bindings[28], (LinearLayout) bindings[31],
                (LinearLayout) bindings[34], (LinearLayout) bindings[37], (LinearLayout) bindings[40], (RecyclerView) bindings[18],
                (RecyclerView) bindings[45], (RecyclerView) bindings[48], (RecyclerView) bindings[51], (RecyclerView) bindings[54],
                (RecyclerView) bindings[57], (RecyclerView) bindings[60], (RecyclerView) bindings[63], (RecyclerView) bindings[66],
                (RecyclerView) bindings[69], (RecyclerView) bindings[72], (RecyclerView) bindings[21], (RecyclerView) bindings[75],
                (RecyclerView) bindings[78], (RecyclerView) bindings[81], (RecyclerView) bindings[84], (RecyclerView) bindings[87],
                (RecyclerView) bindings[90], (RecyclerView) bindings[93], (RecyclerView) bindings[24], (RecyclerView) bindings[27],
                (RecyclerView) bindings[30], (RecyclerView) bindings[33], (RecyclerView) bindings[36], (RecyclerView) bindings[39],
                (RecyclerView) bindings[42], (NestedScrollView) bindings[13], (TextView) bindings[14], (RecyclerView) bindings[95],
                (ConstraintLayout) bindings[94]);
        // Clears the binding tags that were only needed to find these views during mapBindings.
        this.submitButton.setTag(null);
        // footerContainer declared in this class is a blank final that is not assigned yet, so the
        // inherited slot-5 view can only be reached through super here.
        super.footerContainer.setTag(null);
        // Hides the inherited footerContainer. Code typed as this class sees slot 1, while code
        // typed as the base class sees slot 5.
        this.footerContainer = (LinearLayout) bindings[1];
        this.footerContainer.setTag(null);
        this.sectionOne = (LinearLayout) bindings[2];
        this.sectionOne.setTag(null);
        this.sectionTwo = (LinearLayout) bindings[3];
        this.sectionTwo.setTag(null);
        this.sectionThree = (LinearLayout) bindings[4];
        this.sectionThree.setTag(null);
        // Slots 0 to 6 are dereferenced here without a null check. A layout missing any of these
        // seven tagged views throws NullPointerException during construction.
        this.rootLayout.setTag(null);

        // Must run before invalidateAll so the root is tied to this binding when the first rebind
        // is scheduled.
        this.setRootTag(root);
        // listeners
        this.clickListener5 = new ActionClickListener(this, 5);
        // Creation order has no effect. Each listener is independent and is attached only later,
        // in executeBindings.
        this.clickListener3 = new ActionClickListener(this, 3);
        this.clickListener6 = new ActionClickListener(this, 6);
        this.clickListener4 = new ActionClickListener(this, 4);
        // Id 1 belongs to the slot-1 footerContainer and ends in onFixToggle.
        this.clickListener1 = new ActionClickListener(this, 1);
        this.clickListener2 = new ActionClickListener(this, 2);

        // Sets dirty bit 0x4, the only bit executeBindings acts on, so the listeners are attached
        // on the first pass.
        this.invalidateAll();
    }

    /**
     * Starts true because mDirtyFlags begins as -1L, and stays true until executeBindings clears
     * it.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that setPresenter, invalidateAll and executeBindings use for
        // their writes.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Replaces rather than ORs the flags; bit 0x4 alone is enough to reattach every listener.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // Runs after the lock is released. The pass it schedules reads the 4 written above.
        this.requestRebind();
    }

    /**
     * No observable fields are bound, so a field change never needs a rebind.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Only ids 2 and 6 are accepted. Any other id returns false so the caller knows this layout
     * has no such variable. A value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(final int variableId, final Object value) {
        // Stays true for the two known variable ids. Only the fallback branch clears it.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            // A null value passes the cast, so setVariable(BR.fragment, null) clears the presenter
            // and later clicks are dropped.
            setPresenter((FormationRandomFragment) value);
        } else if (BR.viewModel == variableId) {
            setModel((FormationViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // presenter methods
    public void setPresenter(final FormationRandomFragment presenter) {
        // Listeners read this field at click time, so a new presenter takes effect on the next
        // click without reattaching anything.
        this.presenter = presenter;
        // Locked so the OR cannot interleave with executeBindings resetting the flags to 0.
        synchronized (this) {
            // Bit 1 is not tested in executeBindings, so the rebind this triggers does no view
            // work.
            mDirtyFlags |= 1L;
        }
        // Uses the same id, 2, that setVariable maps to the presenter.
        this.notifyPropertyChanged(BR.fragment);
        // If the first pass is still pending, the flags are 4 | 1 = 5. That pass still attaches
        // the listeners, because 5 & 4 is 4.
        super.requestRebind();
    }

    /**
     * Only stores the model; executeBindings reads nothing from it, so no dirty bit or rebind is
     * needed.
     */
    public void setModel(final FormationViewModel model) {
        // Unlike setPresenter, this takes no lock, sets no flag and sends no property
        // notification.
        this.model = model;
    }

    /**
     * Ids map to views and handlers as follows: 1 slot-1 footerContainer to onFixToggle, 2
     * sectionOne to onShowGradesClick, 3 sectionTwo to onResetClick, 4 sectionThree to
     * onSaveSettingClick, 5 slot-5 footerContainer to onStartFormation, 6 submitButton to
     * onAddMembersClick. The clicked view is passed through unchanged.
     */
    @Override
    public final void _internalCallbackOnClick(final int methodId, final View view) {
        // Unknown method ids fall through and are ignored.
        switch (methodId) {
            case 1: {
                // Reads the field once into a local so the null check and the call see the same
                // presenter. While it is null, clicks are dropped.
                final FormationRandomFragment presenter = this.presenter;
                if (presenter != null) presenter.onFixToggle(view);
                return;
            }
            // Reached from sectionOne. The same local-copy pattern as case 1 applies here and in
            // every case below.
            case 2: {
                final FormationRandomFragment presenter = this.presenter;
                if (presenter != null) presenter.onShowGradesClick(view);
                return;
            }
            // Reached from sectionTwo.
            case 3: {
                final FormationRandomFragment presenter = this.presenter;
                if (presenter != null) presenter.onResetClick(view);
                return;
            }
            // Reached from sectionThree.
            case 4: {
                final FormationRandomFragment presenter = this.presenter;
                if (presenter != null) presenter.onSaveSettingClick(view);
                return;
            }
            // Reached from the inherited footerContainer in slot 5.
            case 5: {
                final FormationRandomFragment presenter = this.presenter;
                if (presenter != null) presenter.onStartFormation(view);
                return;
            }
            // Reached from submitButton in slot 6.
            case 6: {
                final FormationRandomFragment presenter = this.presenter;
                if (presenter != null) presenter.onAddMembersClick(view);
                return;
            }
        }
    }

    @Override
    public void executeBindings() {
        // The zero is overwritten by the snapshot below before it is read.
        long dirtyFlags = 0;
        // Snapshot and reset under the lock. A change arriving during binding sets fresh bits and
        // schedules another pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With flags 5 (first pass after setPresenter), 5 & 4 = 4, so the listeners attach. With
        // flags 1 (a later setPresenter alone), the test gives 0 and the pass does nothing.
        if ((dirtyFlags & 0x4L) != 0) {
            // Listener pairing: submitButton to 6 (seed), super.footerContainer (slot 5) to 5 (start),
            // footerContainer (slot 1) to 1, sectionOne to 2, sectionTwo to 3, sectionThree to 4.
            this.submitButton.setOnClickListener(this.clickListener6);
            // This attaches id 5 to the inherited slot-5 view. The next line attaches id 1 to this
            // class's slot-1 view, despite the shared name.
            super.footerContainer.setOnClickListener(this.clickListener5);
            this.footerContainer.setOnClickListener(this.clickListener1);
            this.sectionOne.setOnClickListener(this.clickListener2);
            this.sectionTwo.setOnClickListener(this.clickListener3);
            this.sectionThree.setOnClickListener(this.clickListener4);
        }
    }

}
