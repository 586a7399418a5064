/*
 * Connects an inflated layout to a FormationManualSeedFragment so that taps on six views call six
 * of its methods. The constructor casts views out of the slot array that
 * ViewDataBinding.mapBindings fills using VIEW_ID_INDICES, passes most of them to the base class
 * and keeps four LinearLayouts itself. It then builds one ActionClickListener per source id and
 * calls invalidateAll, so the next executeBindings pass attaches those listeners. Each click comes
 * back through _internalCallbackOnClick, which switches on the source id and calls the fragment
 * stored in mCallbacks. mDirtyFlags is the only state shared between the setters and the binding
 * pass, and every method here touches it under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import formation.FormationManualSeedFragment;
import formation.FormationViewModel;
import app.databinding.callback.ActionClickListener;

import com.meldatro.apps.teammanager.BR;

/**
 * Binds the manual seed layout to a FormationManualSeedFragment held in mCallbacks and routes clicks on six views
 * to it through ActionClickListener source ids 1 to 6. No field of the layout is observed, so the
 * only view work a rebind does is attaching click listeners.
 */
public class FragmentFormationManualSeedBindingImpl extends FragmentFormationManualSeedBinding implements ActionClickListener.ClickHandler {

    /**
     * Maps each view id in the layout to its slot in the bindings array. The slots run from 7 to
     * 112, and slots 0 to 6 have no entry here.
     */
    public static final SparseIntArray VIEW_ID_INDICES = new SparseIntArray();
    /**
     * Dirty bits: 0x1 is set by setActions and 0x4 by invalidateAll. The field starts with every
     * bit set, and the constructor's call to invalidateAll replaces that with 0x4.
     */
    public long mDirtyFlags = -1L;
    static {
        // Each put gives one view id a fixed slot. Because SparseIntArray keeps its keys sorted,
        // the order of the puts does not matter, and a repeated id would overwrite the slot stored
        // earlier. In the constructor, slot 7 is cast as LinearLayout, 8 and 9 as SwitchCompat, 10
        // and 12 as TextInputLayout, 11 and 13 as MaterialAutoCompleteTextView, 14 as RecyclerView
        // and 15 as TextView. Changing a slot here means changing the matching bindings index
        // there too.
        VIEW_ID_INDICES.put(2131296408, 7);
        VIEW_ID_INDICES.put(2131296869, 8);
        VIEW_ID_INDICES.put(2131296508, 9);
        VIEW_ID_INDICES.put(2131296867, 10);
        VIEW_ID_INDICES.put(2131296868, 11);
        VIEW_ID_INDICES.put(2131296783, 12);
        VIEW_ID_INDICES.put(2131296784, 13);
        VIEW_ID_INDICES.put(2131296719, 14);
        VIEW_ID_INDICES.put(2131296871, 15);
        // Slot 16 is cast as a LinearLayout. From slot 17 through slot 94 the constructor casts in
        // repeating groups of three: LinearLayout, TextView, RecyclerView. For example, 17, 20 and
        // 44 are LinearLayouts, 18 and 45 are TextViews, and 19 and 46 are RecyclerViews.
        VIEW_ID_INDICES.put(2131296900, 16);
        VIEW_ID_INDICES.put(2131296901, 17);
        VIEW_ID_INDICES.put(2131296882, 18);
        VIEW_ID_INDICES.put(2131296928, 19);
        VIEW_ID_INDICES.put(2131296912, 20);
        VIEW_ID_INDICES.put(2131296890, 21);
        VIEW_ID_INDICES.put(2131296939, 22);
        VIEW_ID_INDICES.put(2131296920, 23);
        VIEW_ID_INDICES.put(2131296891, 24);
        VIEW_ID_INDICES.put(2131296947, 25);
        VIEW_ID_INDICES.put(2131296921, 26);
        VIEW_ID_INDICES.put(2131296892, 27);
        VIEW_ID_INDICES.put(2131296948, 28);
        VIEW_ID_INDICES.put(2131296922, 29);
        VIEW_ID_INDICES.put(2131296893, 30);
        VIEW_ID_INDICES.put(2131296949, 31);
        VIEW_ID_INDICES.put(2131296923, 32);
        VIEW_ID_INDICES.put(2131296894, 33);
        VIEW_ID_INDICES.put(2131296950, 34);
        VIEW_ID_INDICES.put(2131296924, 35);
        VIEW_ID_INDICES.put(2131296895, 36);
        VIEW_ID_INDICES.put(2131296951, 37);
        VIEW_ID_INDICES.put(2131296925, 38);
        VIEW_ID_INDICES.put(2131296896, 39);
        VIEW_ID_INDICES.put(2131296952, 40);
        VIEW_ID_INDICES.put(2131296926, 41);
        VIEW_ID_INDICES.put(2131296897, 42);
        VIEW_ID_INDICES.put(2131296953, 43);
        VIEW_ID_INDICES.put(2131296902, 44);
        VIEW_ID_INDICES.put(2131296872, 45);
        VIEW_ID_INDICES.put(2131296929, 46);
        VIEW_ID_INDICES.put(2131296903, 47);
        VIEW_ID_INDICES.put(2131296873, 48);
        VIEW_ID_INDICES.put(2131296930, 49);
        VIEW_ID_INDICES.put(2131296904, 50);
        VIEW_ID_INDICES.put(2131296874, 51);
        VIEW_ID_INDICES.put(2131296931, 52);
        VIEW_ID_INDICES.put(2131296905, 53);
        VIEW_ID_INDICES.put(2131296875, 54);
        VIEW_ID_INDICES.put(2131296932, 55);
        VIEW_ID_INDICES.put(2131296906, 56);
        VIEW_ID_INDICES.put(2131296876, 57);
        VIEW_ID_INDICES.put(2131296933, 58);
        VIEW_ID_INDICES.put(2131296907, 59);
        VIEW_ID_INDICES.put(2131296877, 60);
        VIEW_ID_INDICES.put(2131296934, 61);
        VIEW_ID_INDICES.put(2131296908, 62);
        VIEW_ID_INDICES.put(2131296878, 63);
        VIEW_ID_INDICES.put(2131296935, 64);
        VIEW_ID_INDICES.put(2131296909, 65);
        VIEW_ID_INDICES.put(2131296879, 66);
        VIEW_ID_INDICES.put(2131296936, 67);
        VIEW_ID_INDICES.put(2131296910, 68);
        VIEW_ID_INDICES.put(2131296880, 69);
        VIEW_ID_INDICES.put(2131296937, 70);
        VIEW_ID_INDICES.put(2131296911, 71);
        VIEW_ID_INDICES.put(2131296881, 72);
        VIEW_ID_INDICES.put(2131296938, 73);
        VIEW_ID_INDICES.put(2131296913, 74);
        VIEW_ID_INDICES.put(2131296883, 75);
        VIEW_ID_INDICES.put(2131296940, 76);
        VIEW_ID_INDICES.put(2131296914, 77);
        VIEW_ID_INDICES.put(2131296884, 78);
        VIEW_ID_INDICES.put(2131296941, 79);
        VIEW_ID_INDICES.put(2131296915, 80);
        VIEW_ID_INDICES.put(2131296885, 81);
        VIEW_ID_INDICES.put(2131296942, 82);
        VIEW_ID_INDICES.put(2131296916, 83);
        VIEW_ID_INDICES.put(2131296886, 84);
        VIEW_ID_INDICES.put(2131296943, 85);
        VIEW_ID_INDICES.put(2131296917, 86);
        VIEW_ID_INDICES.put(2131296887, 87);
        VIEW_ID_INDICES.put(2131296944, 88);
        VIEW_ID_INDICES.put(2131296918, 89);
        VIEW_ID_INDICES.put(2131296888, 90);
        VIEW_ID_INDICES.put(2131296945, 91);
        VIEW_ID_INDICES.put(2131296919, 92);
        VIEW_ID_INDICES.put(2131296889, 93);
        VIEW_ID_INDICES.put(2131296946, 94);
        // Slot 95 is cast as a LinearLayout. Slots 96 to 110 follow the same LinearLayout,
        // TextView, RecyclerView pattern of three. So 96 is a LinearLayout, 97 a TextView and 98 a
        // RecyclerView.
        VIEW_ID_INDICES.put(2131296791, 95);
        VIEW_ID_INDICES.put(2131296792, 96);
        VIEW_ID_INDICES.put(2131296785, 97);
        VIEW_ID_INDICES.put(2131296797, 98);
        VIEW_ID_INDICES.put(2131296793, 99);
        VIEW_ID_INDICES.put(2131296786, 100);
        VIEW_ID_INDICES.put(2131296798, 101);
        VIEW_ID_INDICES.put(2131296794, 102);
        VIEW_ID_INDICES.put(2131296787, 103);
        VIEW_ID_INDICES.put(2131296799, 104);
        VIEW_ID_INDICES.put(2131296795, 105);
        VIEW_ID_INDICES.put(2131296788, 106);
        VIEW_ID_INDICES.put(2131296800, 107);
        VIEW_ID_INDICES.put(2131296796, 108);
        VIEW_ID_INDICES.put(2131296789, 109);
        VIEW_ID_INDICES.put(2131296801, 110);
        // Slots 111 and 112 are the highest and become the last two arguments of the super call,
        // cast as ConstraintLayout and RecyclerView. The array size of 113 in the first
        // constructor depends on 112 being the top slot.
        VIEW_ID_INDICES.put(2131296996, 111);
        VIEW_ID_INDICES.put(2131296995, 112);
    }
    // views
    @NonNull
    public final LinearLayout headerLayout;

    /**
     * Taken from slot 2. Its listener carries source id 2, so a tap reaches toggleShowGrades on
     * the fragment.
     */
    @NonNull
    public final LinearLayout bodyLayout;

    /**
     * Taken from slot 3. A tap is dispatched as source id 3 and reaches showResetDialog.
     */
    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Taken from slot 4. A tap is dispatched as source id 4 and reaches showSaveSettingDialog.
     */
    @NonNull
    public final LinearLayout toolbarLayout;

    // listeners
    @Nullable
    public final android.view.View.OnClickListener onAction3Click;

    /**
     * Attached to fabAction. It dispatches source id 6, which calls showAddMethodDialog.
     */
    @Nullable
    public final android.view.View.OnClickListener onAction6Click;

    /**
     * Attached to toolbarLayout. It dispatches source id 4.
     */
    @Nullable
    public final android.view.View.OnClickListener onAction4Click;

    /**
     * Attached to headerLayout (slot 1). It dispatches source id 1, which calls toggleTeamFix.
     */
    @Nullable
    public final android.view.View.OnClickListener onAction1Click;

    /**
     * Attached to bodyLayout. It dispatches source id 2.
     */
    @Nullable
    public final android.view.View.OnClickListener onAction2Click;

    /**
     * Attached to containerBottom. It dispatches source id 5, which calls startFormation.
     */
    @Nullable
    public final android.view.View.OnClickListener onAction5Click;

    /**
     * Used when the layout is inflated. mapBindings walks the views under root and returns the
     * slot array that the second constructor reads by fixed index.
     */
    public FragmentFormationManualSeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 113 is one past the highest slot in VIEW_ID_INDICES (112). A smaller array would make
        // the casts in the other constructor index out of range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 113, null, VIEW_ID_INDICES));
    }
    /**
     * A caller that passes its own array must index it exactly as VIEW_ID_INDICES and the slots 0
     * to 6 assign. Every position is read by a fixed number, with no length or type check before
     * the casts.
     */
    public FragmentFormationManualSeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as the local field count matches onFieldChange always returning false.
        // Arguments follow the base constructor's parameter order, not slot order: slot 7 comes
        // first, slot 6 second and slot 0 sixth. Each cast throws ClassCastException if the view
        // in that slot has another type. A null slot passes the cast and is stored as null.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (FloatingActionButton) bindings[6]
            , (LinearLayout) bindings[5]
            , (SwitchCompat) bindings[9]
            , (RecyclerView) bindings[14]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[97]
            , (TextView) bindings[100]
            , (TextView) bindings[103]
            , (TextView) bindings[106]
            , (TextView) bindings[109]
            , (TextInputLayout) bindings[12]
            , (MaterialAutoCompleteTextView) bindings[13]
            , (LinearLayout) bindings[95]
            , (LinearLayout) bindings[96]
            , (LinearLayout) bindings[99]
            , (LinearLayout) bindings[102]
            , (LinearLayout) bindings[105]
            , (LinearLayout) bindings[108]
            , (RecyclerView) bindings[98]
            , (RecyclerView) bindings[101]
            , (RecyclerView) bindings[104]
            , (RecyclerView) bindings[107]
            , (RecyclerView) bindings[110]
            , (TextView) bindings[45]
            , (TextView) bindings[48]
            , (TextView) bindings[51]
            , (TextView) bindings[54]
            , (TextView) bindings[57]
            , (TextView) bindings[60]
            , (TextView) bindings[63]
            , (TextView) bindings[66]
            , (TextView) bindings[69]
            , (TextView) bindings[72]
            , (TextView) bindings[18]
            , (TextView) bindings[75]
            , (TextView) bindings[78]
            , (TextView) bindings[81]
            , (TextView) bindings[84]
            , (TextView) bindings[87]
            , (TextView) bindings[90]
            , (TextView) bindings[93]
            , (TextView) bindings[21]
            , (TextView) bindings[24]
            , (TextView) bindings[27]
            , (TextView) bindings[30]
            , (TextView) bindings[33]
            , (TextView) bindings[36]
            , (TextView) bindings[39]
            , (TextView) bindings[42]
            , (TextInputLayout) bindings[10]
            , (MaterialAutoCompleteTextView) bindings[11]
            , (SwitchCompat) bindings[8]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[44]
            , (LinearLayout) bindings[47]
            , (LinearLayout) bindings[50]
            , (LinearLayout) bindings[53]
            , (LinearLayout) bindings[56]
            , (LinearLayout) bindings[59]
            , (LinearLayout) bindings[62]
            , (LinearLayout) bindings[65]
            , (LinearLayout) bindings[68]
            , (LinearLayout) bindings[71]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[74]
            , (LinearLayout) bindings[77]
            , (LinearLayout) bindings[80]
            , (LinearLayout) bindings[83]
            , (LinearLayout) bindings[86]
            , (LinearLayout) bindings[89]
            , (LinearLayout) bindings[92]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[32]
            , (LinearLayout) bindings[35]
            , (LinearLayout) bindings[38]
            , (LinearLayout) bindings[41]
            , (RecyclerView) bindings[19]
            , (RecyclerView) bindings[46]
            , (RecyclerView) bindings[49]
            , (RecyclerView) bindings[52]
            , (RecyclerView) bindings[55]
            , (RecyclerView) bindings[58]
            , (RecyclerView) bindings[61]
            , (RecyclerView) bindings[64]
            , (RecyclerView) bindings[67]
            , (RecyclerView) bindings[70]
            , (RecyclerView) bindings[73]
            , (RecyclerView) bindings[22]
            , (RecyclerView) bindings[76]
            , (RecyclerView) bindings[79]
            , (RecyclerView) bindings[82]
            , (RecyclerView) bindings[85]
            , (RecyclerView) bindings[88]
            , (RecyclerView) bindings[91]
            , (RecyclerView) bindings[94]
            , (RecyclerView) bindings[25]
            , (RecyclerView) bindings[28]
            , (RecyclerView) bindings[31]
            , (RecyclerView) bindings[34]
            , (RecyclerView) bindings[37]
            , (RecyclerView) bindings[40]
            , (RecyclerView) bindings[43]
            , (TextView) bindings[15]
            , (RecyclerView) bindings[112]
            , (ConstraintLayout) bindings[111]
        );
        // Only the views that later get click listeners, plus rootLayout, have their tags cleared.
        // Views in every other slot keep their tags.
        this.fabAction.setTag(null);
        // The setTag calls on fabAction, containerBottom, layoutRoot and slots 1 to 4 dereference
        // those views. If any of them is missing from the array, construction fails with
        // NullPointerException instead of yielding a binding with a null field.
        this.containerBottom.setTag(null);
        // Slots 1 to 4 are taken here, not in the super call, because these fields are final
        // members of this class. Java requires them to be assigned in its own constructor, after
        // super returns.
        this.headerLayout = (android.widget.LinearLayout) bindings[1];
        // Slots 1 to 4 have no entry in VIEW_ID_INDICES, so mapBindings could only have placed
        // these views by their tags. Each tag is cleared once the reference is stored.
        this.headerLayout.setTag(null);
        this.bodyLayout = (android.widget.LinearLayout) bindings[2];
        this.bodyLayout.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[3];
        this.footerLayout.setTag(null);
        this.toolbarLayout = (android.widget.LinearLayout) bindings[4];
        this.toolbarLayout.setTag(null);
        // layoutRoot, like fabAction and containerBottom, is a base-class field filled by the
        // super call.
        this.layoutRoot.setTag(null);
        // Stores this binding on root so library code can later find the binding from the view.
        setRootTag(root);
        // listeners
        this.onAction3Click = new ActionClickListener(this, 3);
        this.onAction6Click = new ActionClickListener(this, 6);
        this.onAction4Click = new ActionClickListener(this, 4);
        this.onAction1Click = new ActionClickListener(this, 1);
        this.onAction2Click = new ActionClickListener(this, 2);
        this.onAction5Click = new ActionClickListener(this, 5);
        // Called last, so every listener field is already set when a pass sees bit 0x4 and
        // attaches them.
        invalidateAll();
    }

    /**
     * The result only says whether the id matched. It is true even when the value passed is null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 goes to setActions and id 6 to setHandler. Any other id returns false and changes
        // nothing. A value of the wrong type throws ClassCastException from the cast, while null
        // passes and clears the field.
        if (BR.fragment == variableId) {
            // setActions also sets dirty bit 0x1 and requests a rebind.
            setActions((FormationManualSeedFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            // Unlike the branch above, this path sets no dirty bit and requests no rebind.
            setHandler((FormationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces any pending bits with 0x4 alone rather than adding to them. 0x4 is the only bit
     * that makes executeBindings() attach listeners.
     */
    public void invalidateAll() {
        // This is the same instance lock that hasPendingBindings, setActions and executeBindings
        // take around mDirtyFlags.
        synchronized(this) {
                // Example: if setActions left 0x1 pending, this assignment leaves 0x4 and drops
                // 0x1. Nothing is lost, because 0x1 on its own triggers no view work.
                mDirtyFlags = 4L;
        }
        // Asks the base class to schedule a binding pass; the listeners are attached when
        // executeBindings runs, not here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set. It reads the bits under the same lock
        // the setters and executeBindings() use.
        synchronized(this) {
            // Example: right after construction the value is 0x4, so this returns true until the
            // first executeBindings pass clears it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object _variable, int variableId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    /**
     * onClick reads mCallbacks at click time, so a new fragment takes effect on the next click
     * without reattaching listeners. Passing null makes every later click a no-op.
     */
    public void setActions(@Nullable FormationManualSeedFragment Actions) {
        // Assigned before the dirty bit and the notifications, so any pass or click they trigger
        // already sees the new fragment.
        this.mCallbacks = Actions;
        synchronized(this) {
            // Using OR keeps a pending 0x4. Example: setActions called right after the constructor
            // leaves 0x5, so the next pass still attaches the listeners.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners registered on this binding, using BR.fragment as the
        // property id.
        notifyPropertyChanged(BR.fragment);
        // Requests a pass even though 0x1 changes no views. That pass clears the flags, so
        // hasPendingBindings turns false afterwards.
        super.requestRebind();
    }

    public void setHandler(@Nullable FormationViewModel Handler) {
        // Stored without setting a dirty bit. Neither executeBindings() nor the click handler reads mViewModel.
        this.mViewModel = Handler;
    }

    @Override
    public void executeBindings() {
        // Holds the snapshot taken under the lock. The checks below read only this copy, never
        // mDirtyFlags itself.
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. Bits set while the views are being
        // updated stay pending for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x4 does view work. A pass holding just 0x1 from setActions leaves the views
        // unchanged.
        if ((dirtyFlags & 0x4L) != 0) {
            // View to source id: fabAction 6, containerBottom 5, headerLayout 1, bodyLayout 2,
            // footerLayout 3, toolbarLayout 4. For example, tapping footerLayout reaches
            // showResetDialog.
            this.fabAction.setOnClickListener(this.onAction6Click);
            // The listener objects are the same on every pass, so attaching them again just
            // replaces each view's listener with the same instance.
            this.containerBottom.setOnClickListener(this.onAction5Click);
            this.headerLayout.setOnClickListener(this.onAction1Click);
            this.bodyLayout.setOnClickListener(this.onAction2Click);
            this.footerLayout.setOnClickListener(this.onAction3Click);
            this.toolbarLayout.setOnClickListener(this.onAction4Click);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads mCallbacks once into a local, so the null check and the call see the
        // same reference. With no fragment set, the click is dropped. An id outside 1 to 6 matches
        // no case and has no effect.
        switch(sourceId) {
            // Reached from headerLayout. The toggle is delegated entirely to the fragment, and no
            // state here changes.
            case 1: {
                // localize variables for thread safety
                // actions != null
                boolean actionsJavaLangObjectNull = false;
                // actions
                FormationManualSeedFragment actions = mCallbacks;
                // actions != null
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {




                    // callbackArg_0 is the view passed to the click callback, handed on unchanged.
                    actions.toggleTeamFix(callbackArg_0);
                }
                break;
            }
            // Reached from bodyLayout.
            case 2: {
                // localize variables for thread safety
                // actions != null
                boolean actionsJavaLangObjectNull = false;
                // actions
                FormationManualSeedFragment actions = mCallbacks;
                // actions != null
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {




                    // Gets the same clicked view as the other cases.
                    actions.toggleShowGrades(callbackArg_0);
                }
                break;
            }
            // Reached from footerLayout.
            case 3: {
                // localize variables for thread safety
                // actions != null
                boolean actionsJavaLangObjectNull = false;
                // actions
                FormationManualSeedFragment actions = mCallbacks;
                // actions != null
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {




                    actions.showResetDialog(callbackArg_0);
                }
                break;
            }
            // Reached from toolbarLayout.
            case 4: {
                // localize variables for thread safety
                // actions != null
                boolean actionsJavaLangObjectNull = false;
                // actions
                FormationManualSeedFragment actions = mCallbacks;
                // actions != null
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {




                    actions.showSaveSettingDialog(callbackArg_0);
                }
                break;
            }
            // Reached from containerBottom.
            case 5: {
                // localize variables for thread safety
                // actions != null
                boolean actionsJavaLangObjectNull = false;
                // actions
                FormationManualSeedFragment actions = mCallbacks;
                // actions != null
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {




                    actions.startFormation(callbackArg_0);
                }
                break;
            }
            // Reached from fabAction.
            case 6: {
                // localize variables for thread safety
                // actions != null
                boolean actionsJavaLangObjectNull = false;
                // actions
                FormationManualSeedFragment actions = mCallbacks;
                // actions != null
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {




                    // This is the last case. Any further source id needs both a new case here and
                    // a new listener in the constructor.
                    actions.showAddMethodDialog(callbackArg_0);
                }
                break;
            }
        }
    }
}
