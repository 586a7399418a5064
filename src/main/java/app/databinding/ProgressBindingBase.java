package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.team.viewholder.MoreViewHolder;

/**
 * Base for a progress overlay binding. The three views are set once in the constructor, and
 * mCallback is typed MoreViewHolder.
 */
public abstract class ProgressBindingBase extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final RelativeLayout progressContainer;
    public MoreViewHolder mCallback;

    public ProgressBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar progressBar,
        ImageButton closeButton,
        RelativeLayout progressContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.closeButton = closeButton;
        this.progressContainer = progressContainer;
    }
}
