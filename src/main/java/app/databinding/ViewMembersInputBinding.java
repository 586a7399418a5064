/*
 * Declares the member form binding. It receives the rating bar, the category picker and its label,
 * and the title, memo and date fields with their layouts, all already found by a subclass, and
 * keeps them as final fields next to the mView click target. Subclasses do the view lookup, the
 * listener wiring and the binding, and must pass the views in this constructor's parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.member.ui.MemberInputView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the member form's views. Each view field is set once here and never reassigned, so callers
 * may keep references for as long as the binding lives.
 */
public abstract class ViewMembersInputBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatRatingBar ratingBar;

    @NonNull
    public final TextInputLayout ratingLayout;

    @NonNull
    public final MaterialAutoCompleteTextView categoryInput;

    @NonNull
    public final TextView categoryLabel;

    @NonNull
    public final TextInputEditText titleInput;

    @NonNull
    public final TextInputLayout titleLayout;

    @NonNull
    public final TextInputEditText memoInput;

    @NonNull
    public final TextInputLayout memoLayout;

    @NonNull
    public final TextInputEditText dateInput;

    @NonNull
    public final TextInputLayout dateLayout;

    /**
     * Click target for the form. It stays null until set, and while it is null clicks on the form
     * do nothing.
     */
    @Bindable
    public MemberInputView mView;

    /**
     * Each view goes straight into its same-named field, so the subclass's casts decide which view
     * lands where. Its argument order must match these parameters one for one, or a field ends up
     * holding the wrong view.
     */
    public ViewMembersInputBinding(final Object _bindingComponent, final View _root,
                                final int _localFieldCount, final AppCompatRatingBar ratingBar,
                                final TextInputLayout ratingLayout, final MaterialAutoCompleteTextView categoryInput,
                                final TextView categoryLabel, final TextInputEditText titleInput,
                                final TextInputLayout titleLayout, final TextInputEditText memoInput,
                                final TextInputLayout memoLayout, final TextInputEditText dateInput,
                                final TextInputLayout dateLayout) {
        // _localFieldCount tells the base class how many observable fields to track. The concrete
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned in a constructor and final, so none of these fields can change after
        // construction, and no null check is made here.
        this.ratingBar = ratingBar;
        this.ratingLayout = ratingLayout;
        this.categoryInput = categoryInput;
        this.categoryLabel = categoryLabel;
        this.titleInput = titleInput;
        this.titleLayout = titleLayout;
        this.memoInput = memoInput;
        this.memoLayout = memoLayout;
        this.dateInput = dateInput;
        this.dateLayout = dateLayout;
    }
}
