/*
 * Holds the member row's twenty views and its two variables for MemberItemBinding. Every view is
 * final and set once from the positional constructor, so each parameter's place must line up with
 * the bindings slot that MemberItemBinding casts into it. memberInfo and memberHandler are plain
 * public fields written by that subclass's setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.teammanager.room.entity.MemberInfo;

import app.team.viewholder.MemberItemViewHolder;

public abstract class MemberItemBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox memberCheckBox;
    @NonNull
    public final LinearLayout memberLayout;
    @NonNull
    public final ImageButton deleteButton;
    @NonNull
    public final ImageButton editButton;
    @NonNull
    public final ImageButton moreButton;
    @NonNull
    public final AppCompatRatingBar ratingBar;
    @NonNull
    public final LinearLayout ratingLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final LinearLayout phoneLayout;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final LinearLayout emailLayout;
    @NonNull
    public final LinearLayout addressLayout;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final LinearLayout noteLayout;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout actionLayout;
    /**
     * Mutable and null until MemberItemBinding's setters run. memberHandler is read at click time,
     * while nothing in the binding reads memberInfo.
     */
    public MemberInfo memberInfo;
    public MemberItemViewHolder memberHandler;

    /**
     * Parameter order decides which bindings slot fills each field. For example, the third
     * argument, slot 2, becomes deleteButton, and the nineteenth, slot 0, becomes rootLayout.
     */
    public MemberItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatCheckBox memberCheckBox,
        LinearLayout memberLayout,
        ImageButton deleteButton,
        ImageButton editButton,
        ImageButton moreButton,
        AppCompatRatingBar ratingBar,
        LinearLayout ratingLayout,
        TextView nameText,
        ProgressBar progressBar,
        RelativeLayout itemLayout,
        TextView phoneText,
        LinearLayout phoneLayout,
        TextView emailText,
        LinearLayout emailLayout,
        LinearLayout addressLayout,
        TextView addressText,
        LinearLayout noteLayout,
        TextView noteText,
        RelativeLayout rootLayout,
        LinearLayout actionLayout) {
        // Passes the observed-field count, which is 0 from MemberItemBinding, on to
        // ViewDataBinding before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.memberCheckBox = memberCheckBox;
        this.memberLayout = memberLayout;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.moreButton = moreButton;
        this.ratingBar = ratingBar;
        this.ratingLayout = ratingLayout;
        this.nameText = nameText;
        this.progressBar = progressBar;
        this.itemLayout = itemLayout;
        this.phoneText = phoneText;
        this.phoneLayout = phoneLayout;
        this.emailText = emailText;
        this.emailLayout = emailLayout;
        this.addressLayout = addressLayout;
        this.addressText = addressText;
        this.noteLayout = noteLayout;
        this.noteText = noteText;
        this.rootLayout = rootLayout;
        this.actionLayout = actionLayout;
    }
}
