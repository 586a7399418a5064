/*
 * Holds typed references to the 92 views of one fragment layout, plus two assignable fields, model
 * and presenter. FragmentFormationRandomBindingImpl resolves each view from the inflated layout
 * and passes all 92 to the single constructor in a fixed order. The constructor forwards the first
 * three arguments to ViewDataBinding and copies the rest into final fields. The class reads no
 * field, binds no data and attaches no listener, so all behaviour sits in the Impl. Most
 * parameters share a type with their neighbours, so the argument order is the part a change here
 * can silently break.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;
import formation.FormationRandomFragment;
import formation.FormationViewModel;

/**
 * Base binding of fragment_formation_random: holds every view of the layout that needs binding.
 */
public abstract class FragmentFormationRandomBinding extends ViewDataBinding {

    /**
     * Every view field in this class is final and set once by the constructor. model and
     * presenter are the only fields that can change after construction, and nothing in this class
     * reads either of them.
     */
    public FormationViewModel model;
    /**
     * Stays null until assigned from outside the constructor, so any code that reads it has to
     * handle null.
     */
    public FormationRandomFragment presenter;

    /**
     * Fields are declared in the same order as the constructor parameters and the assignments,
     * which keeps the three lists easy to compare line by line.
     */
    public final LinearLayout mainContainer;
    /**
     * Gets slot 6 of the Impl's bindings array. It is one of the tagged views whose tag the Impl
     * clears, and it receives listener 6, which calls onAddMembersClick on the presenter.
     */
    public final FloatingActionButton submitButton;
    /**
     * Gets slot 5. The Impl declares a second footerContainer for slot 1, which hides this one
     * there: inside the Impl the bare name means slot 1 and super.footerContainer means slot 5.
     * Code holding this base type always reads slot 5.
     */
    public final LinearLayout footerContainer;
    /**
     * Gets slot 9, which the Impl finds by id lookup rather than by binding tag.
     */
    public final SwitchCompat enableSwitch;
    /**
     * Gets slot 12, found by id lookup.
     */
    public final RecyclerView itemList;
    /**
     * Gets slot 0, the first entry of the bindings array. The Impl clears its tag along with the
     * tags of slots 1 to 6.
     */
    public final ConstraintLayout rootLayout;
    /**
     * The 26 TextView fields from titleText to zoneText share one type. Swapping two of them in a
     * subclass's argument list still compiles, but binds the wrong view to each name.
     */
    public final TextView titleText;
    /**
     * In the Impl the slots step by 3 through this run: titleText takes 44, subtitleText 47,
     * valueText 50, and so on up to emailText at 44 + 3 × 9 = 71.
     */
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView amountText;
    public final TextView nameText;
    public final TextView addressText;
    public final TextView phoneText;
    public final TextView emailText;
    /**
     * Breaks the step-3 run: noteText takes slot 17, and summaryText resumes at 74.
     */
    public final TextView noteText;
    public final TextView summaryText;
    public final TextView priceText;
    public final TextView totalText;
    public final TextView countText;
    public final TextView codeText;
    /**
     * typeText takes slot 89 and sizeText 92, the highest TextView slot.
     */
    public final TextView typeText;
    public final TextView sizeText;
    /**
     * weightText starts a second run at slot 20, followed by colorText at 23, up to zoneText at 20
     * + 3 × 7 = 41.
     */
    public final TextView weightText;
    public final TextView colorText;
    public final TextView unitText;
    public final TextView brandText;
    public final TextView modelText;
    public final TextView serialText;
    public final TextView regionText;
    public final TextView zoneText;
    /**
     * inputLayout, dropdownInput and secondarySwitch each occur once, between the TextView run and
     * the numbered containers. Their parameters must keep that position.
     */
    public final TextInputLayout inputLayout;
    /**
     * inputLayout takes slot 10, dropdownInput 11 and secondarySwitch 8. So the Impl's slot order
     * differs from the order declared here.
     */
    public final MaterialAutoCompleteTextView dropdownInput;
    public final SwitchCompat secondarySwitch;
    /**
     * rowContainer1 to rowContainer17 run without gaps, and the constructor takes them in that
     * order. Since all are LinearLayout, a misplaced argument is not caught by the compiler.
     */
    public final LinearLayout rowContainer1;
    /**
     * rowContainer1 takes slot 15 and rowContainer2 takes 16. These are the only two containers
     * with adjacent slots.
     */
    public final LinearLayout rowContainer2;
    /**
     * From slot 17 through 93 the type follows the slot modulo 3: remainder 2 is a TextView, 0 a
     * RecyclerView, 1 a LinearLayout. For example, rowContainer3 at slot 43 leaves remainder 1,
     * matching its type.
     */
    public final LinearLayout rowContainer3;
    public final LinearLayout rowContainer4;
    public final LinearLayout rowContainer5;
    public final LinearLayout rowContainer6;
    public final LinearLayout rowContainer7;
    public final LinearLayout rowContainer8;
    public final LinearLayout rowContainer9;
    /**
     * rowContainer3 to rowContainer12 take 43 to 70 in steps of 3, so rowContainer10 sits at 43 +
     * 3 × 7 = 64.
     */
    public final LinearLayout rowContainer10;
    public final LinearLayout rowContainer11;
    public final LinearLayout rowContainer12;
    public final LinearLayout rowContainer13;
    /**
     * rowContainer13 drops back to slot 19, and rowContainer14 to rowContainer17 resume at 73, 76,
     * 79 and 82.
     */
    public final LinearLayout rowContainer14;
    public final LinearLayout rowContainer15;
    public final LinearLayout rowContainer16;
    public final LinearLayout rowContainer17;
    /**
     * cellContainer1 to cellContainer10 follow the row containers directly, again as one unbroken
     * LinearLayout run.
     */
    public final LinearLayout cellContainer1;
    /**
     * cellContainer1 to cellContainer3 take 85, 88 and 91. cellContainer4 drops to 22, and the
     * rest step by 3 up to cellContainer10 at 22 + 3 × 6 = 40.
     */
    public final LinearLayout cellContainer2;
    public final LinearLayout cellContainer3;
    public final LinearLayout cellContainer4;
    public final LinearLayout cellContainer5;
    public final LinearLayout cellContainer6;
    public final LinearLayout cellContainer7;
    public final LinearLayout cellContainer8;
    public final LinearLayout cellContainer9;
    public final LinearLayout cellContainer10;

    /**
     * listRows1 to listRows16 and gridList1 to gridList10 form 26 RecyclerView parameters in a
     * row. The same risk applies: order errors compile silently.
     */
    public final RecyclerView listRows1;
    /**
     * listRows1 takes slot 18. listRows2 to listRows11 then run from 45 to 72 in steps of 3.
     */
    public final RecyclerView listRows2;
    public final RecyclerView listRows3;
    public final RecyclerView listRows4;
    public final RecyclerView listRows5;
    public final RecyclerView listRows6;
    public final RecyclerView listRows7;
    public final RecyclerView listRows8;
    public final RecyclerView listRows9;
    public final RecyclerView listRows10;
    public final RecyclerView listRows11;
    public final RecyclerView listRows12;
    /**
     * listRows12 takes slot 21, and listRows13 to listRows16 resume at 75, 78, 81 and 84.
     */
    public final RecyclerView listRows13;
    public final RecyclerView listRows14;
    public final RecyclerView listRows15;
    public final RecyclerView listRows16;
    /**
     * gridList1 to gridList3 take 87, 90 and 93. gridList4 drops to 24, and the rest step by 3 up
     * to gridList10 at 42.
     */
    public final RecyclerView gridList1;
    public final RecyclerView gridList2;
    public final RecyclerView gridList3;
    public final RecyclerView gridList4;
    public final RecyclerView gridList5;
    public final RecyclerView gridList6;
    public final RecyclerView gridList7;
    public final RecyclerView gridList8;
    public final RecyclerView gridList9;
    public final RecyclerView gridList10;
    /**
     * The only NestedScrollView field. It and the three fields after it close the parameter list.
     */
    public final NestedScrollView scrollContainer;
    /**
     * footerText takes slot 14, one of the single views that the Impl maps in slots 8 to 14.
     */
    public final TextView footerText;
    public final RecyclerView footerList;
    /**
     * Takes slot 94, one below footerList's 95, even though it is declared after footerList.
     */
    public final ConstraintLayout contentLayout;


    /**
     * Takes three leading arguments, then 92 views in declaration order. It only stores
     * references: it does no null check, clears no tag and attaches no listener. bindingComponent
     * and localFieldCount go straight to ViewDataBinding.
     */
    public FragmentFormationRandomBinding(Object bindingComponent, View rootView, int localFieldCount,
                                 LinearLayout mainContainer,
                                 FloatingActionButton submitButton,
                                 LinearLayout footerContainer,
                                 SwitchCompat enableSwitch,
                                 RecyclerView itemList,
                                 ConstraintLayout rootLayout,
                                 TextView titleText,
                                 TextView subtitleText,
                                 TextView valueText,
                                 TextView dateText,
                                 TextView timeText,
                                 TextView amountText,
                                 TextView nameText,
                                 TextView addressText,
                                 TextView phoneText,
                                 TextView emailText,
                                 TextView noteText,
                                 TextView summaryText,
                                 TextView priceText,
                                 TextView totalText,
                                 TextView countText,
                                 TextView codeText,
                                 TextView typeText,
                                 TextView sizeText,
                                 TextView weightText,
                                 TextView colorText,
                                 TextView unitText,
                                 TextView brandText,
                                 TextView modelText,
                                 TextView serialText,
                                 TextView regionText,
                                 TextView zoneText,

                                 com.google.android.material.textfield.TextInputLayout inputLayout,
                                 com.google.android.material.textfield.MaterialAutoCompleteTextView dropdownInput,

                                 androidx.appcompat.widget.SwitchCompat secondarySwitch,

                                 android.widget.LinearLayout rowContainer1,
                                 android.widget.LinearLayout rowContainer2,
                                 android.widget.LinearLayout rowContainer3,
                                 android.widget.LinearLayout rowContainer4,
                                 android.widget.LinearLayout rowContainer5,
                                 android.widget.LinearLayout rowContainer6,
                                 android.widget.LinearLayout rowContainer7,
                                 android.widget.LinearLayout rowContainer8,
                                 android.widget.LinearLayout rowContainer9,
                                 android.widget.LinearLayout rowContainer10,
                                 android.widget.LinearLayout rowContainer11,
                                 android.widget.LinearLayout rowContainer12,
                                 android.widget.LinearLayout rowContainer13,
                                 android.widget.LinearLayout rowContainer14,
                                 android.widget.LinearLayout rowContainer15,
                                 android.widget.LinearLayout rowContainer16,
                                 android.widget.LinearLayout rowContainer17,

                                 android.widget.LinearLayout cellContainer1,
                                 android.widget.LinearLayout cellContainer2,
                                 android.widget.LinearLayout cellContainer3,
                                 android.widget.LinearLayout cellContainer4,
                                 android.widget.LinearLayout cellContainer5,
                                 android.widget.LinearLayout cellContainer6,
                                 android.widget.LinearLayout cellContainer7,
                                 android.widget.LinearLayout cellContainer8,
                                 android.widget.LinearLayout cellContainer9,
                                 android.widget.LinearLayout cellContainer10,

                                 androidx.recyclerview.widget.RecyclerView listRows1,
                                 androidx.recyclerview.widget.RecyclerView listRows2,
                                 androidx.recyclerview.widget.RecyclerView listRows3,
                                 androidx.recyclerview.widget.RecyclerView listRows4,
                                 androidx.recyclerview.widget.RecyclerView listRows5,
                                 androidx.recyclerview.widget.RecyclerView listRows6,
                                 androidx.recyclerview.widget.RecyclerView listRows7,
                                 androidx.recyclerview.widget.RecyclerView listRows8,
                                 androidx.recyclerview.widget.RecyclerView listRows9,
                                 androidx.recyclerview.widget.RecyclerView listRows10,
                                 androidx.recyclerview.widget.RecyclerView listRows11,
                                 androidx.recyclerview.widget.RecyclerView listRows12,
                                 androidx.recyclerview.widget.RecyclerView listRows13,
                                 androidx.recyclerview.widget.RecyclerView listRows14,
                                 androidx.recyclerview.widget.RecyclerView listRows15,
                                 androidx.recyclerview.widget.RecyclerView listRows16,

                                 androidx.recyclerview.widget.RecyclerView gridList1,
                                 androidx.recyclerview.widget.RecyclerView gridList2,
                                 androidx.recyclerview.widget.RecyclerView gridList3,
                                 androidx.recyclerview.widget.RecyclerView gridList4,
                                 androidx.recyclerview.widget.RecyclerView gridList5,
                                 androidx.recyclerview.widget.RecyclerView gridList6,
                                 androidx.recyclerview.widget.RecyclerView gridList7,
                                 androidx.recyclerview.widget.RecyclerView gridList8,
                                 androidx.recyclerview.widget.RecyclerView gridList9,
                                 androidx.recyclerview.widget.RecyclerView gridList10,
                                 NestedScrollView scrollContainer,
                                 TextView footerText,
                                 RecyclerView footerList,
                                 ConstraintLayout contentLayout
                                   ) {

        // Java requires this call first. Anything the super constructor triggers will see every
        // field below as null, because none is assigned yet.
        super(bindingComponent, rootView, localFieldCount);
        // Each final field is assigned exactly once. Adding a view needs a field, a parameter in
        // the matching position and a line here, or the class does not compile.
        this.mainContainer = mainContainer;
        // Each field holds the very object passed in, with no copy. Changes made through a field
        // therefore act on the view on screen.
        this.submitButton = submitButton;
        this.footerContainer = footerContainer;
        this.enableSwitch = enableSwitch;
        this.itemList = itemList;
        this.rootLayout = rootLayout;
        // No cast happens in this class. Types were fixed by the casts the Impl made on its
        // bindings array, so a wrong slot index throws ClassCastException there, before this
        // constructor runs.
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.amountText = amountText;
        this.nameText = nameText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.noteText = noteText;
        this.summaryText = summaryText;
        this.priceText = priceText;
        this.totalText = totalText;
        this.countText = countText;
        this.codeText = codeText;
        this.typeText = typeText;
        this.sizeText = sizeText;
        this.weightText = weightText;
        this.colorText = colorText;
        this.unitText = unitText;
        this.brandText = brandText;
        this.modelText = modelText;
        this.serialText = serialText;
        this.regionText = regionText;
        this.zoneText = zoneText;
        // These three parameters are spelled with fully qualified names in the list, but they are
        // the same classes as the imports. Either spelling names one type.
        this.inputLayout = inputLayout;
        this.dropdownInput = dropdownInput;
        this.secondarySwitch = secondarySwitch;
        // A null argument is stored as is. A view the Impl could not resolve ends up as a null
        // field that later code must not dereference.
        this.rowContainer1 = rowContainer1;
        this.rowContainer2 = rowContainer2;
        this.rowContainer3 = rowContainer3;
        this.rowContainer4 = rowContainer4;
        this.rowContainer5 = rowContainer5;
        this.rowContainer6 = rowContainer6;
        this.rowContainer7 = rowContainer7;
        this.rowContainer8 = rowContainer8;
        this.rowContainer9 = rowContainer9;
        this.rowContainer10 = rowContainer10;
        this.rowContainer11 = rowContainer11;
        this.rowContainer12 = rowContainer12;
        this.rowContainer13 = rowContainer13;
        this.rowContainer14 = rowContainer14;
        this.rowContainer15 = rowContainer15;
        this.rowContainer16 = rowContainer16;
        this.rowContainer17 = rowContainer17;
        this.cellContainer1 = cellContainer1;
        this.cellContainer2 = cellContainer2;
        this.cellContainer3 = cellContainer3;
        this.cellContainer4 = cellContainer4;
        this.cellContainer5 = cellContainer5;
        this.cellContainer6 = cellContainer6;
        this.cellContainer7 = cellContainer7;
        this.cellContainer8 = cellContainer8;
        this.cellContainer9 = cellContainer9;
        this.cellContainer10 = cellContainer10;
        // The 26 RecyclerView assignments run straight through listRows and then gridList,
        // matching the parameter order exactly.
        this.listRows1 = listRows1;
        this.listRows2 = listRows2;
        this.listRows3 = listRows3;
        this.listRows4 = listRows4;
        this.listRows5 = listRows5;
        this.listRows6 = listRows6;
        this.listRows7 = listRows7;
        this.listRows8 = listRows8;
        this.listRows9 = listRows9;
        this.listRows10 = listRows10;
        this.listRows11 = listRows11;
        this.listRows12 = listRows12;
        this.listRows13 = listRows13;
        this.listRows14 = listRows14;
        this.listRows15 = listRows15;
        this.listRows16 = listRows16;
        this.gridList1 = gridList1;
        this.gridList2 = gridList2;
        this.gridList3 = gridList3;
        this.gridList4 = gridList4;
        this.gridList5 = gridList5;
        this.gridList6 = gridList6;
        this.gridList7 = gridList7;
        this.gridList8 = gridList8;
        this.gridList9 = gridList9;
        this.gridList10 = gridList10;
        // These last four each take a different type. Still, a swap of footerList and itemList, or
        // of contentLayout and rootLayout, would compile.
        this.scrollContainer = scrollContainer;
        this.footerText = footerText;
        this.footerList = footerList;
        // This is the last assignment. When it returns, the Impl still has to set its four own
        // LinearLayouts and its listeners, so nothing reached from the super call can rely on
        // them.
        this.contentLayout = contentLayout;
    }

}
