/*
 * Builds the edit row for a member: the field shows the name and the grade with one decimal, and
 * name edits flow straight into the shared memberInfo. The grade is changed through
 * showGradePicker, which opens a single-choice dialog over R.array.grade_array preselected at the
 * current grade. onGradeSelected then parses the chosen entry, shows it in gradeInput and stores
 * it in memberInfo. The constructor runs inflateLayout first, since the listeners and
 * onGradeSelected write through binding.
 */
package app.member.ui;

import callback.DataCallback;

import app.databinding.ViewMembersEditInputBinding;

import kotlin.Unit;

import kotlin.jvm.internal.Ref;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldatro.apps.teammanager.BR;
import com.meldatro.apps.teammanager.R;
import com.meldatro.apps.teammanager.room.entity.MemberInfo;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import logging.Logger;

import com.afollestad.materialdialogs.MaterialDialog;

import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;

/**
 * No constructor takes just (Context, AttributeSet), the form the lint check expects for XML
 * inflation.
 */
@SuppressLint("ViewConstructor")
public class MemberGradeView extends RelativeLayout {
    public MemberInfo memberInfo;
    public ViewMembersEditInputBinding binding;
    public DataCallback callback = new GradeNoOpCallback();
    public List<String> gradeOptions = new ArrayList<>();


    public MemberGradeView(@NonNull Context context, MemberInfo memberInfo) {
        this(context, memberInfo, null, 0);
    }

    // Constructor
    public MemberGradeView(@NonNull Context context, MemberInfo memberInfo, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.memberInfo = memberInfo;
        inflateLayout(context);
    }

    public final void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_members_edit_input, this, true);

        if (binding != null) {
            binding.setVariable(BR.view, this);
        }

        setupData();
        setupViews();

        bindData();
    }

    public final void setupData() {
    }

    public final void setupViews() {
    }

    public final void bindData() {
        // Listeners go on before the name is filled in, so setText here fires onTextChanged and
        // writes the same name back into memberInfo.
        setupListeners();

        // Name
        if (binding != null) {
            TextView nameText = binding.nameInput;
            if(nameText != null) {
                nameText.setText(memberInfo.getName());
            }
        }

        // Grade
        if (binding != null) {
            TextView gradeText = binding.gradeInput;
            if(gradeText != null) {
                // Uses the default locale with one decimal, e.g. a grade of 3.0f shows as 3.0
                // under an English locale.
                gradeText.setText(String.format("%.1f", memberInfo.getGrade()));
            }
        }
    }

    public final void setupListeners() {
        if (binding != null) {
            TextView nameText = binding.nameInput;
            if(nameText != null) {
                nameText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        getMMemberInfo().setName(charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
            }
        }

        if (binding != null) {
            View editText = binding.nameInput;
            if(editText != null) {
                editText.setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus) {
                        // The EditText gained focus
                        if (binding != null) {
                            View nameText = binding.nameInput;
                            if(nameText != null) {
                                nameText.requestLayout();
                            }
                        }
                    } else {
                        // The EditText lost focus
                        if (binding != null) {
                            View nameText = binding.nameInput;
                            if(nameText != null) {
                                nameText.clearFocus();
                            }
                        }
                    }
                });
            }
        }
    }

    public void showGradePicker(View view) {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(), R.array.grade_array, android.R.layout.simple_spinner_item);
        // Get selectedIndex from the member's grade
        Ref.IntRef selectedIndexRef = new Ref.IntRef();
        // Locale.ROOT keeps the dot as decimal separator whatever the device locale, so a grade of
        // 2.5f is looked up as the string 2.5; getPosition gives -1 when no entry equals it.
        selectedIndexRef.element = adapter.getPosition(String.format(Locale.ROOT, "%.1f", memberInfo.getGrade()));
        Logger.log(  "selectIndex : " + selectedIndexRef.element);
        // A grade not in the list keeps -1 as the current index, so picking the first item still
        // sets it.
        int selectedIndex = selectedIndexRef.element;
        if (selectedIndex == -1) {
            selectedIndex = 0; // Default to the first item if selectedIndex is not found
        }

        // Created with the default dialog behavior
        MaterialDialog dialog = new MaterialDialog(getContext(), MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.title(R.string.text_peace, null);
        // No item list or disabled indices are passed, selectedIndex is the initial choice, true
        // makes the selection callback wait for OK, and -1 keeps the default check colours.
        DialogSingleChoiceExtKt.listItemsSingleChoice(dialog, R.array.grade_array, null, null, selectedIndex, true, -1, -1,
            (dialog1, index, text) -> onGradeSelected(selectedIndexRef, this, dialog1, index, text));

        // The OK handler adds nothing itself; with the wait flag set, pressing OK is what hands
        // the choice to onGradeSelected.
        dialog.positiveButton(android.R.string.ok, null,(dialog12) -> {
            return onGradeDialogOk(dialog12);
        });

        // Cancel dismisses without the selection callback, so memberInfo keeps its grade.
        dialog.negativeButton(android.R.string.cancel, null, null);
        DialogSingleChoiceExtKt.checkItem(dialog, selectedIndex);
        dialog.show();
    }

    /**
     * Being static, it takes the view and the index holder as arguments; it returns Unit.INSTANCE
     * to satisfy the Kotlin callback type.
     */
    public static Unit onGradeSelected(Ref.IntRef selectedIndexRef, MemberGradeView memberGradeView, MaterialDialog dialog, int index, CharSequence text) {
        Logger.log("index : %d, text : %s", index, text);
        // Re-picking the index applied last is skipped, so the field and memberInfo are written
        // only when the choice changes.
        if(selectedIndexRef.element != index) {
            selectedIndexRef.element = index;

            // Float.parseFloat throws NumberFormatException if the entry isn't a decimal number;
            // the value is reformatted, so an entry of 3 would show as 3.0.
            float grade = Float.parseFloat(text.toString());
            String formattedGrade = String.format("%.1f", grade);

            if (memberGradeView.binding != null) {
                TextView gradeText = memberGradeView.binding.gradeInput;
                if (gradeText != null) {
                    gradeText.setText(formattedGrade);
                }
            }

            // The grade shown in binding.gradeInput goes into memberInfo's grade
            memberGradeView.memberInfo.setGrade(grade);
        }
        return Unit.INSTANCE;
    }

    public static Unit onGradeDialogOk(MaterialDialog dialog) {
        return Unit.INSTANCE;
    }

    public ViewMembersEditInputBinding getBinding() {
        return binding;
    }

    /**
     * getMMemberInfo and getMemberInfo return the same field; setMMemberInfo replaces it, and the
     * name watcher, which calls this getter, then writes into the new object.
     */
    public MemberInfo getMMemberInfo() {
        return memberInfo;
    }

    public void setMMemberInfo(MemberInfo viewMemberInfo) {
        this.memberInfo = viewMemberInfo;
    }

    public MemberInfo getMemberInfo() {
        return memberInfo;
    }
}
