/*
 * Holds 92 views of the auto-seed formation layout and two variables for a subclass or caller to
 * fill. The constructor takes every view as its own argument and stores it unchanged. A subclass
 * must therefore pass the views in exactly the parameter order; many share a type, so a mix-up
 * compiles and binds the wrong view. No method here reads or changes a view, and callers reach
 * them through the public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import formation.FormationAutoSeedFragment;
import formation.FormationViewModel;

/**
 * The views of fragment_formation_auto_seed under the names FormationAutoSeedFragment uses, taken in
 * FragmentFormationRandomBinding's order, since the auto seed and random layouts have the same
 * views. Team k's box, label and list are teamLayoutk, labelk and
 * teamRecyclerk; seedSection is the team section's scroll view, fixSection its title, seedRecycler
 * the trash list and trashArea the trash zone.
 */
public abstract class FragmentFormationAutoSeedBinding extends ViewDataBinding {

    /**
     * Not set by the constructor and not final, so it stays null until a subclass or caller
     * assigns it.
     */
    public FormationAutoSeedFragment mPresenter;
    /**
     * Likewise null until assigned, since the constructor does not touch it.
     */
    public FormationViewModel mViewModel;
    public final LinearLayout mainContainer;
    public final FloatingActionButton fabAction;
    public final LinearLayout containerBottom;
    public final SwitchCompat fixMemberSwitch;
    public final RecyclerView participantRecycler;
    public final ConstraintLayout layoutRoot;
    /**
     * The labels run in the string order of their numbers: 10 to 19, then 1, then 20 to 26, then 2
     * to 9. The constructor parameters use the same order, so a caller passing views in numeric
     * order would put team 1's label into label10.
     */
    public final TextView label10;
    public final TextView label11;
    public final TextView label12;
    public final TextView label13;
    public final TextView label14;
    public final TextView label15;
    public final TextView label16;
    public final TextView label17;
    public final TextView label18;
    public final TextView label19;
    public final TextView label1;
    public final TextView label20;
    public final TextView label21;
    public final TextView label22;
    public final TextView label23;
    public final TextView label24;
    public final TextView label25;
    public final TextView label26;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final TextView label7;
    public final TextView label8;
    public final TextView label9;
    /**
     * These four sit between the labels and the team boxes in both the field and the parameter
     * order.
     */
    public final TextInputLayout teamCountLayout;
    public final MaterialAutoCompleteTextView teamCountDropdown;
    public final SwitchCompat teamSwitch;
    public final LinearLayout teamContainer;
    /**
     * The team boxes use a different string order from the labels: 1 first, then 10 to 19, then 2,
     * then 20 to 26, then 3 to 9. Label and box lists therefore do not line up position by
     * position.
     */
    public final LinearLayout teamLayout1;
    public final LinearLayout teamLayout10;
    public final LinearLayout teamLayout11;
    public final LinearLayout teamLayout12;
    public final LinearLayout teamLayout13;
    public final LinearLayout teamLayout14;
    public final LinearLayout teamLayout15;
    public final LinearLayout teamLayout16;
    public final LinearLayout teamLayout17;
    public final LinearLayout teamLayout18;
    public final LinearLayout teamLayout19;
    public final LinearLayout teamLayout2;
    public final LinearLayout teamLayout20;
    public final LinearLayout teamLayout21;
    public final LinearLayout teamLayout22;
    public final LinearLayout teamLayout23;
    public final LinearLayout teamLayout24;
    public final LinearLayout teamLayout25;
    public final LinearLayout teamLayout26;
    public final LinearLayout teamLayout3;
    public final LinearLayout teamLayout4;
    public final LinearLayout teamLayout5;
    public final LinearLayout teamLayout6;
    public final LinearLayout teamLayout7;
    public final LinearLayout teamLayout8;
    public final LinearLayout teamLayout9;
    /**
     * The team lists follow the same order as the team boxes, starting with 1 and then 10, not the
     * labels' order that starts with 10.
     */
    public final RecyclerView teamRecycler1;
    public final RecyclerView teamRecycler10;
    public final RecyclerView teamRecycler11;
    public final RecyclerView teamRecycler12;
    public final RecyclerView teamRecycler13;
    public final RecyclerView teamRecycler14;
    public final RecyclerView teamRecycler15;
    public final RecyclerView teamRecycler16;
    public final RecyclerView teamRecycler17;
    public final RecyclerView teamRecycler18;
    public final RecyclerView teamRecycler19;
    public final RecyclerView teamRecycler2;
    public final RecyclerView teamRecycler20;
    public final RecyclerView teamRecycler21;
    public final RecyclerView teamRecycler22;
    public final RecyclerView teamRecycler23;
    public final RecyclerView teamRecycler24;
    public final RecyclerView teamRecycler25;
    public final RecyclerView teamRecycler26;
    public final RecyclerView teamRecycler3;
    public final RecyclerView teamRecycler4;
    public final RecyclerView teamRecycler5;
    public final RecyclerView teamRecycler6;
    public final RecyclerView teamRecycler7;
    public final RecyclerView teamRecycler8;
    public final RecyclerView teamRecycler9;
    /**
     * These four come last in both the field list and the parameter list.
     */
    public final NestedScrollView seedSection;
    public final TextView fixSection;
    public final RecyclerView seedRecycler;
    public final ConstraintLayout trashArea;

    /**
     * After the first three arguments come 92 views: 6 single views, 26 labels, 4 team-count and
     * container views, 26 team boxes, 26 team lists and 4 trailing views.
     */
    public FragmentFormationAutoSeedBinding(Object bindingComponent, View rootView, int localFieldCount,
            LinearLayout mainContainer,
            FloatingActionButton fabAction,
            LinearLayout containerBottom,
            SwitchCompat fixMemberSwitch,
            RecyclerView participantRecycler,
            ConstraintLayout layoutRoot,
            TextView label10,
            TextView label11,
            TextView label12,
            TextView label13,
            TextView label14,
            TextView label15,
            TextView label16,
            TextView label17,
            TextView label18,
            TextView label19,
            TextView label1,
            TextView label20,
            TextView label21,
            TextView label22,
            TextView label23,
            TextView label24,
            TextView label25,
            TextView label26,
            TextView label2,
            TextView label3,
            TextView label4,
            TextView label5,
            TextView label6,
            TextView label7,
            TextView label8,
            TextView label9,
            TextInputLayout teamCountLayout,
            MaterialAutoCompleteTextView teamCountDropdown,
            SwitchCompat teamSwitch,
            LinearLayout teamContainer,
            LinearLayout teamLayout1,
            LinearLayout teamLayout10,
            LinearLayout teamLayout11,
            LinearLayout teamLayout12,
            LinearLayout teamLayout13,
            LinearLayout teamLayout14,
            LinearLayout teamLayout15,
            LinearLayout teamLayout16,
            LinearLayout teamLayout17,
            LinearLayout teamLayout18,
            LinearLayout teamLayout19,
            LinearLayout teamLayout2,
            LinearLayout teamLayout20,
            LinearLayout teamLayout21,
            LinearLayout teamLayout22,
            LinearLayout teamLayout23,
            LinearLayout teamLayout24,
            LinearLayout teamLayout25,
            LinearLayout teamLayout26,
            LinearLayout teamLayout3,
            LinearLayout teamLayout4,
            LinearLayout teamLayout5,
            LinearLayout teamLayout6,
            LinearLayout teamLayout7,
            LinearLayout teamLayout8,
            LinearLayout teamLayout9,
            RecyclerView teamRecycler1,
            RecyclerView teamRecycler10,
            RecyclerView teamRecycler11,
            RecyclerView teamRecycler12,
            RecyclerView teamRecycler13,
            RecyclerView teamRecycler14,
            RecyclerView teamRecycler15,
            RecyclerView teamRecycler16,
            RecyclerView teamRecycler17,
            RecyclerView teamRecycler18,
            RecyclerView teamRecycler19,
            RecyclerView teamRecycler2,
            RecyclerView teamRecycler20,
            RecyclerView teamRecycler21,
            RecyclerView teamRecycler22,
            RecyclerView teamRecycler23,
            RecyclerView teamRecycler24,
            RecyclerView teamRecycler25,
            RecyclerView teamRecycler26,
            RecyclerView teamRecycler3,
            RecyclerView teamRecycler4,
            RecyclerView teamRecycler5,
            RecyclerView teamRecycler6,
            RecyclerView teamRecycler7,
            RecyclerView teamRecycler8,
            RecyclerView teamRecycler9,
            NestedScrollView seedSection,
            TextView fixSection,
            RecyclerView seedRecycler,
            ConstraintLayout trashArea) {
        // The first three arguments go straight to ViewDataBinding; the view arguments are only
        // stored.
        super(bindingComponent, rootView, localFieldCount);
        // Each argument is stored as given, without a null check. A null passed here raises no
        // error until code later uses that field.
        this.mainContainer = mainContainer;
        this.fabAction = fabAction;
        this.containerBottom = containerBottom;
        this.fixMemberSwitch = fixMemberSwitch;
        this.participantRecycler = participantRecycler;
        this.layoutRoot = layoutRoot;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
        this.label13 = label13;
        this.label14 = label14;
        this.label15 = label15;
        this.label16 = label16;
        this.label17 = label17;
        this.label18 = label18;
        this.label19 = label19;
        // label1 is the eleventh label parameter, so it is also stored eleventh. The assignments
        // mirror the parameter list one to one.
        this.label1 = label1;
        this.label20 = label20;
        this.label21 = label21;
        this.label22 = label22;
        this.label23 = label23;
        this.label24 = label24;
        this.label25 = label25;
        this.label26 = label26;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.teamCountLayout = teamCountLayout;
        this.teamCountDropdown = teamCountDropdown;
        this.teamSwitch = teamSwitch;
        this.teamContainer = teamContainer;
        // teamLayout1 is stored first among the boxes, matching its place in the parameter list.
        this.teamLayout1 = teamLayout1;
        this.teamLayout10 = teamLayout10;
        this.teamLayout11 = teamLayout11;
        this.teamLayout12 = teamLayout12;
        this.teamLayout13 = teamLayout13;
        this.teamLayout14 = teamLayout14;
        this.teamLayout15 = teamLayout15;
        this.teamLayout16 = teamLayout16;
        this.teamLayout17 = teamLayout17;
        this.teamLayout18 = teamLayout18;
        this.teamLayout19 = teamLayout19;
        this.teamLayout2 = teamLayout2;
        this.teamLayout20 = teamLayout20;
        this.teamLayout21 = teamLayout21;
        this.teamLayout22 = teamLayout22;
        this.teamLayout23 = teamLayout23;
        this.teamLayout24 = teamLayout24;
        this.teamLayout25 = teamLayout25;
        this.teamLayout26 = teamLayout26;
        this.teamLayout3 = teamLayout3;
        this.teamLayout4 = teamLayout4;
        this.teamLayout5 = teamLayout5;
        this.teamLayout6 = teamLayout6;
        this.teamLayout7 = teamLayout7;
        this.teamLayout8 = teamLayout8;
        this.teamLayout9 = teamLayout9;
        // The team lists are stored in the same order as the team boxes.
        this.teamRecycler1 = teamRecycler1;
        this.teamRecycler10 = teamRecycler10;
        this.teamRecycler11 = teamRecycler11;
        this.teamRecycler12 = teamRecycler12;
        this.teamRecycler13 = teamRecycler13;
        this.teamRecycler14 = teamRecycler14;
        this.teamRecycler15 = teamRecycler15;
        this.teamRecycler16 = teamRecycler16;
        this.teamRecycler17 = teamRecycler17;
        this.teamRecycler18 = teamRecycler18;
        this.teamRecycler19 = teamRecycler19;
        this.teamRecycler2 = teamRecycler2;
        this.teamRecycler20 = teamRecycler20;
        this.teamRecycler21 = teamRecycler21;
        this.teamRecycler22 = teamRecycler22;
        this.teamRecycler23 = teamRecycler23;
        this.teamRecycler24 = teamRecycler24;
        this.teamRecycler25 = teamRecycler25;
        this.teamRecycler26 = teamRecycler26;
        this.teamRecycler3 = teamRecycler3;
        this.teamRecycler4 = teamRecycler4;
        this.teamRecycler5 = teamRecycler5;
        this.teamRecycler6 = teamRecycler6;
        this.teamRecycler7 = teamRecycler7;
        this.teamRecycler8 = teamRecycler8;
        this.teamRecycler9 = teamRecycler9;
        // The last four arguments are stored last, in the same order as their parameters.
        this.seedSection = seedSection;
        this.fixSection = fixSection;
        this.seedRecycler = seedRecycler;
        this.trashArea = trashArea;
    }
}
