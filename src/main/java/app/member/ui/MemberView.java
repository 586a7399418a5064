/*
 * Builds the input row for adding a member. The one-argument constructor starts from a new
 * MemberInfo, the layout is inflated and bound to this view, and a text watcher copies every edit
 * of the name field into memberInfo. No initial text is set here, so the name in memberInfo
 * changes only as the user types; callers read the result through getMemberInfo.
 */
package app.member.ui;

import callback.DataCallback;

import app.databinding.ViewMemberAddInputBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldatro.apps.teammanager.BR;
import com.meldatro.apps.teammanager.R;
import com.meldatro.apps.teammanager.room.entity.MemberInfo;

import androidx.databinding.DataBindingUtil;

/**
 * No constructor takes just (Context, AttributeSet), the form the lint check expects for XML
 * inflation.
 */
@SuppressLint("ViewConstructor")
public class MemberView extends RelativeLayout {
    public MemberInfo memberInfo;
    public ViewMemberAddInputBinding binding;
    /**
     * Starts as a callback that does nothing.
     */
    public DataCallback callback = new MemberNoOpCallback();


    public MemberView(@NonNull Context context) {
        // Null attrs and style 0 give the plain RelativeLayout defaults.
        this(context, new MemberInfo(), null, 0);
    }

    // Constructor
    public MemberView(@NonNull Context context, MemberInfo memberInfo, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.memberInfo = memberInfo;
        inflateLayout(context);
    }

    public final void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the view_member_add_input layout becomes a child of this view.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_member_add_input, this, true);

        if (binding != null) {
            // Lets the layout's binding expressions refer to this view as the variable view.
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
        // Only listeners are attached; nothing is copied from memberInfo into the field, unlike
        // the group and grade rows.
        setupListeners();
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
                        // Goes through the getter each time, so after setMMemberInfo the typed
                        // name lands in the new object.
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
                // Gaining focus only requests a layout pass; losing it calls clearFocus on the
                // field.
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

    public ViewMemberAddInputBinding getBinding() {
        return binding;
    }

    /**
     * getMMemberInfo and getMemberInfo return the same object that the watcher edits.
     */
    public MemberInfo getMMemberInfo() {
        return memberInfo;
    }

    public MemberInfo getMemberInfo() {
        return memberInfo;
    }

    public void setMMemberInfo(MemberInfo viewMemberInfo) {
        this.memberInfo = viewMemberInfo;
    }
}
