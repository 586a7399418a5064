/*
 * Holds every view of the manual seed layout as a public final field, so code holding the binding
 * reaches each view directly. Its single constructor takes the binding component, root and
 * observable field count for ViewDataBinding, then 109 views by position, and stores each in the
 * field of the same name. A concrete subclass must call it with the views in the declared order
 * and supply the abstract ViewDataBinding methods such as executeBindings and setVariable. No
 * method here reads or writes the two variable fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding that holds every view of the manual seed layout as a final field, plus the variables
 * bound into it. The views are fixed when the binding is constructed. The variables start as null
 * and can be replaced at any time.
 */
public abstract class FragmentFormationManualSeedBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout containerTop;
    /**
     * The only FloatingActionButton among the fields, so its argument is the one the compiler can
     * never confuse with another.
     */
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabAction;
    /**
     * One of 35 LinearLayout fields: containerTop, containerBottom, rowGroup1 to rowGroup6 and
     * rowCell1 to rowCell27.
     */
    @NonNull
    public final android.widget.LinearLayout containerBottom;
    /**
     * switchMain and switchSecondary are the only two SwitchCompat fields, fourth and 53rd among
     * the view parameters, so exchanging their arguments still compiles.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchMain;
    /**
     * First of 33 RecyclerView fields: listPrimary, listGroup1 to listGroup5 and listCell1 to
     * listCell27.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listPrimary;
    /**
     * layoutRoot, the sixth view parameter, and layoutBase, the last, are the only two
     * ConstraintLayouts.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    /**
     * First of 32 TextView fields: textTitle, textSubtitle, textValue1 to textValue3, textLabel1,
     * textLabel2 and textCell1 to textCell25.
     */
    @NonNull
    public final android.widget.TextView textTitle;
    /**
     * textTitle through textValue3 are five TextView parameters in a row, positions 7 to 11, the
     * first stretch where adjacent arguments share a type.
     */
    @NonNull
    public final android.widget.TextView textSubtitle;
    @NonNull
    public final android.widget.TextView textValue1;
    @NonNull
    public final android.widget.TextView textValue2;
    @NonNull
    public final android.widget.TextView textValue3;
    /**
     * inputField with inputSecondary, and dropdownField with dropdownSecondary, are the only
     * fields of their two types; within each pair the arguments sit 39 positions apart (12 and 51,
     * 13 and 52).
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputField;
    /**
     * dropdownField, at position 13, directly precedes rowGroup1; the change of type there
     * separates the top fields from the group run.
     */
    @NonNull
    public final com.google.android.material.textfield.MaterialAutoCompleteTextView dropdownField;
    /**
     * rowGroup1 to rowGroup6 and listGroup1 to listGroup5 are numbered separately. Nothing in this
     * class ties a row to the list with the same number.
     */
    @NonNull
    public final android.widget.LinearLayout rowGroup1;
    /**
     * rowGroup1 to rowGroup6 are view parameters 14 to 19, six LinearLayouts in a row.
     */
    @NonNull
    public final android.widget.LinearLayout rowGroup2;
    @NonNull
    public final android.widget.LinearLayout rowGroup3;
    @NonNull
    public final android.widget.LinearLayout rowGroup4;
    @NonNull
    public final android.widget.LinearLayout rowGroup5;
    /**
     * The group run holds six LinearLayouts but only five RecyclerViews, so rowGroup6 has no list
     * with the same number.
     */
    @NonNull
    public final android.widget.LinearLayout rowGroup6;
    /**
     * listGroup1 to listGroup5 follow as parameters 20 to 24; because the type changes after
     * rowGroup6, an argument shifted across that boundary fails to compile.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listGroup1;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listGroup2;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listGroup3;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listGroup4;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listGroup5;
    /**
     * textLabel1 and textLabel2 run straight into textCell1, giving 26 consecutive TextView
     * parameters at positions 25 to 50.
     */
    @NonNull
    public final android.widget.TextView textLabel1;
    @NonNull
    public final android.widget.TextView textLabel2;
    /**
     * textCell1 to textCell24 are declared in sequence. textCell25 is declared apart from them,
     * between listCell26 and listCell27, and the constructor keeps that same position.
     */
    @NonNull
    public final android.widget.TextView textCell1;
    @NonNull
    public final android.widget.TextView textCell2;
    @NonNull
    public final android.widget.TextView textCell3;
    @NonNull
    public final android.widget.TextView textCell4;
    @NonNull
    public final android.widget.TextView textCell5;
    @NonNull
    public final android.widget.TextView textCell6;
    @NonNull
    public final android.widget.TextView textCell7;
    @NonNull
    public final android.widget.TextView textCell8;
    @NonNull
    public final android.widget.TextView textCell9;
    @NonNull
    public final android.widget.TextView textCell10;
    @NonNull
    public final android.widget.TextView textCell11;
    @NonNull
    public final android.widget.TextView textCell12;
    /**
     * For textCell1 to textCell24 the position is the name's number plus 26, so textCell13 is view
     * parameter 39.
     */
    @NonNull
    public final android.widget.TextView textCell13;
    @NonNull
    public final android.widget.TextView textCell14;
    @NonNull
    public final android.widget.TextView textCell15;
    @NonNull
    public final android.widget.TextView textCell16;
    @NonNull
    public final android.widget.TextView textCell17;
    @NonNull
    public final android.widget.TextView textCell18;
    @NonNull
    public final android.widget.TextView textCell19;
    @NonNull
    public final android.widget.TextView textCell20;
    @NonNull
    public final android.widget.TextView textCell21;
    @NonNull
    public final android.widget.TextView textCell22;
    @NonNull
    public final android.widget.TextView textCell23;
    /**
     * textCell24, at position 50, ends the TextView stretch; inputSecondary, next, has another
     * type.
     */
    @NonNull
    public final android.widget.TextView textCell24;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputSecondary;
    @NonNull
    public final com.google.android.material.textfield.MaterialAutoCompleteTextView dropdownSecondary;
    /**
     * switchSecondary at position 53 is followed by 27 LinearLayouts and then 26 RecyclerViews
     * before textCell25 breaks the pattern.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchSecondary;
    /**
     * rowCell1 to rowCell27 and listCell1 to listCell27 are two runs of 27 each. They are declared
     * as two separate blocks, not interleaved.
     */
    @NonNull
    public final android.widget.LinearLayout rowCell1;
    /**
     * rowCell1 is view parameter 54, the 57th argument once the binding component, root and field
     * count are counted; rowCellN sits at N plus 53.
     */
    @NonNull
    public final android.widget.LinearLayout rowCell2;
    @NonNull
    public final android.widget.LinearLayout rowCell3;
    @NonNull
    public final android.widget.LinearLayout rowCell4;
    @NonNull
    public final android.widget.LinearLayout rowCell5;
    @NonNull
    public final android.widget.LinearLayout rowCell6;
    @NonNull
    public final android.widget.LinearLayout rowCell7;
    @NonNull
    public final android.widget.LinearLayout rowCell8;
    @NonNull
    public final android.widget.LinearLayout rowCell9;
    @NonNull
    public final android.widget.LinearLayout rowCell10;
    @NonNull
    public final android.widget.LinearLayout rowCell11;
    @NonNull
    public final android.widget.LinearLayout rowCell12;
    @NonNull
    public final android.widget.LinearLayout rowCell13;
    @NonNull
    public final android.widget.LinearLayout rowCell14;
    @NonNull
    public final android.widget.LinearLayout rowCell15;
    @NonNull
    public final android.widget.LinearLayout rowCell16;
    @NonNull
    public final android.widget.LinearLayout rowCell17;
    @NonNull
    public final android.widget.LinearLayout rowCell18;
    @NonNull
    public final android.widget.LinearLayout rowCell19;
    @NonNull
    public final android.widget.LinearLayout rowCell20;
    @NonNull
    public final android.widget.LinearLayout rowCell21;
    @NonNull
    public final android.widget.LinearLayout rowCell22;
    @NonNull
    public final android.widget.LinearLayout rowCell23;
    @NonNull
    public final android.widget.LinearLayout rowCell24;
    @NonNull
    public final android.widget.LinearLayout rowCell25;
    @NonNull
    public final android.widget.LinearLayout rowCell26;
    /**
     * rowCell27, at position 80, is the last LinearLayout parameter; listCell1 follows at 81.
     */
    @NonNull
    public final android.widget.LinearLayout rowCell27;
    /**
     * For listCell1 to listCell26 the position is N plus 80, so listCell26 is parameter 106.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listCell1;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listCell2;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listCell3;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listCell4;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listCell5;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listCell6;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listCell7;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listCell8;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listCell9;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listCell10;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listCell11;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listCell12;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listCell13;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listCell14;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listCell15;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listCell16;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listCell17;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listCell18;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listCell19;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listCell20;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listCell21;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listCell22;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listCell23;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listCell24;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listCell25;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listCell26;
    /**
     * Declared out of numeric order. Moving it means moving the matching constructor parameter and
     * assignment as well. Its TextView type differs from the RecyclerViews around it, so a
     * mismatched call fails to compile instead of binding the wrong view.
     */
    @NonNull
    public final android.widget.TextView textCell25;
    /**
     * listCell27 is parameter 108, one place later than the listCellN pattern gives, because
     * textCell25 at 107 sits in between.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listCell27;
    /**
     * layoutBase, parameter 109, closes the list, so 109 views in all follow the three leading
     * arguments.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutBase;
    // variables
    @Nullable
    public formation.FormationManualSeedFragment mCallbacks;
    /**
     * The variables are not final and stay null until set. Any code that reads them must handle
     * null.
     */
    @Nullable
    public formation.FormationViewModel mViewModel;

    /**
     * Over ninety views are passed by position, and most share a type with their neighbours.
     * Swapping two arguments of the same type therefore compiles and silently stores the wrong
     * view in a field. A subclass must pass the views in exactly this order, which matches the
     * field order above. _localFieldCount goes straight to ViewDataBinding and sets how many
     * observable fields the binding can track.
     */
    public FragmentFormationManualSeedBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull android.widget.LinearLayout containerTop
        , @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton fabAction
        , @NonNull android.widget.LinearLayout containerBottom
        , @NonNull androidx.appcompat.widget.SwitchCompat switchMain
        , @NonNull androidx.recyclerview.widget.RecyclerView listPrimary
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout layoutRoot
        , @NonNull android.widget.TextView textTitle
        , @NonNull android.widget.TextView textSubtitle
        , @NonNull android.widget.TextView textValue1
        , @NonNull android.widget.TextView textValue2
        , @NonNull android.widget.TextView textValue3
        , @NonNull com.google.android.material.textfield.TextInputLayout inputField
        , @NonNull com.google.android.material.textfield.MaterialAutoCompleteTextView dropdownField
        , @NonNull android.widget.LinearLayout rowGroup1
        , @NonNull android.widget.LinearLayout rowGroup2
        , @NonNull android.widget.LinearLayout rowGroup3
        , @NonNull android.widget.LinearLayout rowGroup4
        , @NonNull android.widget.LinearLayout rowGroup5
        , @NonNull android.widget.LinearLayout rowGroup6
        , @NonNull androidx.recyclerview.widget.RecyclerView listGroup1
        , @NonNull androidx.recyclerview.widget.RecyclerView listGroup2
        , @NonNull androidx.recyclerview.widget.RecyclerView listGroup3
        , @NonNull androidx.recyclerview.widget.RecyclerView listGroup4
        , @NonNull androidx.recyclerview.widget.RecyclerView listGroup5
        , @NonNull android.widget.TextView textLabel1
        , @NonNull android.widget.TextView textLabel2
        , @NonNull android.widget.TextView textCell1
        , @NonNull android.widget.TextView textCell2
        , @NonNull android.widget.TextView textCell3
        , @NonNull android.widget.TextView textCell4
        , @NonNull android.widget.TextView textCell5
        , @NonNull android.widget.TextView textCell6
        , @NonNull android.widget.TextView textCell7
        , @NonNull android.widget.TextView textCell8
        , @NonNull android.widget.TextView textCell9
        , @NonNull android.widget.TextView textCell10
        , @NonNull android.widget.TextView textCell11
        , @NonNull android.widget.TextView textCell12
        , @NonNull android.widget.TextView textCell13
        , @NonNull android.widget.TextView textCell14
        , @NonNull android.widget.TextView textCell15
        , @NonNull android.widget.TextView textCell16
        , @NonNull android.widget.TextView textCell17
        , @NonNull android.widget.TextView textCell18
        , @NonNull android.widget.TextView textCell19
        , @NonNull android.widget.TextView textCell20
        , @NonNull android.widget.TextView textCell21
        , @NonNull android.widget.TextView textCell22
        , @NonNull android.widget.TextView textCell23
        , @NonNull android.widget.TextView textCell24
        , @NonNull com.google.android.material.textfield.TextInputLayout inputSecondary
        , @NonNull com.google.android.material.textfield.MaterialAutoCompleteTextView dropdownSecondary
        , @NonNull androidx.appcompat.widget.SwitchCompat switchSecondary
        , @NonNull android.widget.LinearLayout rowCell1
        , @NonNull android.widget.LinearLayout rowCell2
        , @NonNull android.widget.LinearLayout rowCell3
        , @NonNull android.widget.LinearLayout rowCell4
        , @NonNull android.widget.LinearLayout rowCell5
        , @NonNull android.widget.LinearLayout rowCell6
        , @NonNull android.widget.LinearLayout rowCell7
        , @NonNull android.widget.LinearLayout rowCell8
        , @NonNull android.widget.LinearLayout rowCell9
        , @NonNull android.widget.LinearLayout rowCell10
        , @NonNull android.widget.LinearLayout rowCell11
        , @NonNull android.widget.LinearLayout rowCell12
        , @NonNull android.widget.LinearLayout rowCell13
        , @NonNull android.widget.LinearLayout rowCell14
        , @NonNull android.widget.LinearLayout rowCell15
        , @NonNull android.widget.LinearLayout rowCell16
        , @NonNull android.widget.LinearLayout rowCell17
        , @NonNull android.widget.LinearLayout rowCell18
        , @NonNull android.widget.LinearLayout rowCell19
        , @NonNull android.widget.LinearLayout rowCell20
        , @NonNull android.widget.LinearLayout rowCell21
        , @NonNull android.widget.LinearLayout rowCell22
        , @NonNull android.widget.LinearLayout rowCell23
        , @NonNull android.widget.LinearLayout rowCell24
        , @NonNull android.widget.LinearLayout rowCell25
        , @NonNull android.widget.LinearLayout rowCell26
        , @NonNull android.widget.LinearLayout rowCell27
        , @NonNull androidx.recyclerview.widget.RecyclerView listCell1
        , @NonNull androidx.recyclerview.widget.RecyclerView listCell2
        , @NonNull androidx.recyclerview.widget.RecyclerView listCell3
        , @NonNull androidx.recyclerview.widget.RecyclerView listCell4
        , @NonNull androidx.recyclerview.widget.RecyclerView listCell5
        , @NonNull androidx.recyclerview.widget.RecyclerView listCell6
        , @NonNull androidx.recyclerview.widget.RecyclerView listCell7
        , @NonNull androidx.recyclerview.widget.RecyclerView listCell8
        , @NonNull androidx.recyclerview.widget.RecyclerView listCell9
        , @NonNull androidx.recyclerview.widget.RecyclerView listCell10
        , @NonNull androidx.recyclerview.widget.RecyclerView listCell11
        , @NonNull androidx.recyclerview.widget.RecyclerView listCell12
        , @NonNull androidx.recyclerview.widget.RecyclerView listCell13
        , @NonNull androidx.recyclerview.widget.RecyclerView listCell14
        , @NonNull androidx.recyclerview.widget.RecyclerView listCell15
        , @NonNull androidx.recyclerview.widget.RecyclerView listCell16
        , @NonNull androidx.recyclerview.widget.RecyclerView listCell17
        , @NonNull androidx.recyclerview.widget.RecyclerView listCell18
        , @NonNull androidx.recyclerview.widget.RecyclerView listCell19
        , @NonNull androidx.recyclerview.widget.RecyclerView listCell20
        , @NonNull androidx.recyclerview.widget.RecyclerView listCell21
        , @NonNull androidx.recyclerview.widget.RecyclerView listCell22
        , @NonNull androidx.recyclerview.widget.RecyclerView listCell23
        , @NonNull androidx.recyclerview.widget.RecyclerView listCell24
        , @NonNull androidx.recyclerview.widget.RecyclerView listCell25
        , @NonNull androidx.recyclerview.widget.RecyclerView listCell26
        , @NonNull android.widget.TextView textCell25
        , @NonNull androidx.recyclerview.widget.RecyclerView listCell27
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout layoutBase
    ) {
        // Each view is stored exactly once below. The fields are final, so these references never
        // change for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        // The assignments follow the parameters one to one, with nothing derived or checked. The
        // @NonNull annotations are not enforced at runtime, so a null argument is stored as is and
        // fails only when that field is used.
        this.containerTop = containerTop;
        // No view is touched here: no tag is cleared and no listener is set, so that work is left
        // to the subclass constructor.
        this.fabAction = fabAction;
        this.containerBottom = containerBottom;
        this.switchMain = switchMain;
        this.listPrimary = listPrimary;
        // layoutRoot is stored like any other view; nothing here checks that it is the same object
        // as _root.
        this.layoutRoot = layoutRoot;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textValue1 = textValue1;
        this.textValue2 = textValue2;
        this.textValue3 = textValue3;
        // inputField and dropdownField are stored as two separate views; nothing here links the
        // dropdown to its input layout.
        this.inputField = inputField;
        this.dropdownField = dropdownField;
        // No assignment reads another field, so the order of these lines does not change the
        // result.
        this.rowGroup1 = rowGroup1;
        this.rowGroup2 = rowGroup2;
        this.rowGroup3 = rowGroup3;
        this.rowGroup4 = rowGroup4;
        this.rowGroup5 = rowGroup5;
        this.rowGroup6 = rowGroup6;
        this.listGroup1 = listGroup1;
        this.listGroup2 = listGroup2;
        this.listGroup3 = listGroup3;
        this.listGroup4 = listGroup4;
        this.listGroup5 = listGroup5;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        // textCell1 receives whatever view arrived at position 27; no check ties the view to its
        // field.
        this.textCell1 = textCell1;
        this.textCell2 = textCell2;
        this.textCell3 = textCell3;
        this.textCell4 = textCell4;
        this.textCell5 = textCell5;
        this.textCell6 = textCell6;
        this.textCell7 = textCell7;
        this.textCell8 = textCell8;
        this.textCell9 = textCell9;
        this.textCell10 = textCell10;
        this.textCell11 = textCell11;
        this.textCell12 = textCell12;
        this.textCell13 = textCell13;
        this.textCell14 = textCell14;
        this.textCell15 = textCell15;
        this.textCell16 = textCell16;
        this.textCell17 = textCell17;
        this.textCell18 = textCell18;
        this.textCell19 = textCell19;
        this.textCell20 = textCell20;
        this.textCell21 = textCell21;
        this.textCell22 = textCell22;
        this.textCell23 = textCell23;
        this.textCell24 = textCell24;
        this.inputSecondary = inputSecondary;
        this.dropdownSecondary = dropdownSecondary;
        this.switchSecondary = switchSecondary;
        // From here rowCell1 to rowCell27 are stored from positions 54 to 80.
        this.rowCell1 = rowCell1;
        this.rowCell2 = rowCell2;
        this.rowCell3 = rowCell3;
        this.rowCell4 = rowCell4;
        this.rowCell5 = rowCell5;
        this.rowCell6 = rowCell6;
        this.rowCell7 = rowCell7;
        this.rowCell8 = rowCell8;
        this.rowCell9 = rowCell9;
        this.rowCell10 = rowCell10;
        this.rowCell11 = rowCell11;
        this.rowCell12 = rowCell12;
        this.rowCell13 = rowCell13;
        this.rowCell14 = rowCell14;
        this.rowCell15 = rowCell15;
        this.rowCell16 = rowCell16;
        this.rowCell17 = rowCell17;
        this.rowCell18 = rowCell18;
        this.rowCell19 = rowCell19;
        this.rowCell20 = rowCell20;
        this.rowCell21 = rowCell21;
        this.rowCell22 = rowCell22;
        this.rowCell23 = rowCell23;
        this.rowCell24 = rowCell24;
        this.rowCell25 = rowCell25;
        this.rowCell26 = rowCell26;
        this.rowCell27 = rowCell27;
        // listCell1 to listCell26 are stored from positions 81 to 106.
        this.listCell1 = listCell1;
        this.listCell2 = listCell2;
        this.listCell3 = listCell3;
        this.listCell4 = listCell4;
        this.listCell5 = listCell5;
        this.listCell6 = listCell6;
        this.listCell7 = listCell7;
        this.listCell8 = listCell8;
        this.listCell9 = listCell9;
        this.listCell10 = listCell10;
        this.listCell11 = listCell11;
        this.listCell12 = listCell12;
        this.listCell13 = listCell13;
        this.listCell14 = listCell14;
        this.listCell15 = listCell15;
        this.listCell16 = listCell16;
        this.listCell17 = listCell17;
        this.listCell18 = listCell18;
        this.listCell19 = listCell19;
        this.listCell20 = listCell20;
        this.listCell21 = listCell21;
        this.listCell22 = listCell22;
        this.listCell23 = listCell23;
        this.listCell24 = listCell24;
        this.listCell25 = listCell25;
        this.listCell26 = listCell26;
        // Assigned between listCell26 and listCell27, matching its parameter slot and its field
        // declaration.
        this.textCell25 = textCell25;
        // Takes the view at position 108, the last RecyclerView argument.
        this.listCell27 = listCell27;
        // Last assignment; when the constructor returns every view field is set, while mCallbacks
        // and mViewModel are still null.
        this.layoutBase = layoutBase;
    }

}
