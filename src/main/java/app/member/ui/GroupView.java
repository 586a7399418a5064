/*
 * Builds the input row for a group's name. The constructors store a GroupInfo and inflate
 * view_groups_input, and inflateLayout then runs setupData, setupViews and bindData in that order.
 * bindData fills the name field only for a saved group (non-zero id), then attaches listeners so
 * each edit to the field is written straight into the shared groupInfo object. Callers read the
 * edited group back through getGroupInfo or getMGroupInfo, which return the same field.
 */
package app.member.ui;

import callback.DataCallback;

import app.databinding.ViewGroupsInputBinding;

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
import com.meldatro.apps.teammanager.room.entity.GroupInfo;

import common.utils.AppUtils;

import androidx.databinding.DataBindingUtil;

import java.util.Objects;

/**
 * No constructor takes just (Context, AttributeSet), the form the lint check expects for views
 * inflated from XML; every constructor here needs a GroupInfo.
 */
@SuppressLint("ViewConstructor")
public class GroupView extends RelativeLayout {
    public GroupInfo groupInfo;
    public ViewGroupsInputBinding binding;
    /**
     * Starts as a callback that does nothing, so the field is not null unless reassigned.
     */
    public DataCallback callback = new GroupNoOpCallback();


    // Constructor
    // A new group (id 0) for the add sheet.
    public GroupView(@NonNull Context context) {
        this(context, new GroupInfo());
    }

    public GroupView(@NonNull Context context, GroupInfo groupInfo) {
        this(context, groupInfo, null, 0);
    }

    public GroupView(@NonNull Context context, GroupInfo groupInfo, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.groupInfo = groupInfo;
        inflateLayout(context);
    }

    public final void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the layout's root becomes a child of this RelativeLayout;
        // setVariable then lets the layout's binding expressions refer to this view as view.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_groups_input, this, true);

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
        // A new group has id 0 and keeps whatever the layout shows; listeners are attached in both
        // cases.
        if(groupInfo.getId() != 0) {
            String groupName = groupInfo.getName();
            // The default group is shown under its localized name
            if(Objects.equals(groupName, "text_for_default_group")) {
                groupName = AppUtils.Companion.getStringByName(getContext(), groupInfo.getName());
            }

            if (binding != null) {
                TextView nameText = binding.nameInput;
                if(nameText != null) {
                    nameText.setText(groupName);
                }
            }
        }

        // Listeners are added after setText, so filling the field doesn't fire onTextChanged and
        // groupInfo keeps its stored name (the key for the default group) until the user types.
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
                        // Reads through the getter on every change, so after setMGroupInfo the
                        // edits go to the new object.
                        getMGroupInfo().setName(charSequence.toString());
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
                // On gaining focus the field only asks for a new layout pass; on losing it,
                // clearFocus is called on the field itself.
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

    public ViewGroupsInputBinding getBinding() {
        return binding;
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    public GroupInfo getMGroupInfo() {
        return groupInfo;
    }

    public void setMGroupInfo(GroupInfo viewGroupInfo) {
        this.groupInfo = viewGroupInfo;
    }
}
