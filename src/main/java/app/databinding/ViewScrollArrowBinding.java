/*
 * Declares the scroll arrow binding. It keeps the arrow image and its left and right
 * RelativeLayouts as final fields, filled once by a subclass that has already found the views.
 * With no variables, it only gives callers typed access to these views.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * The scroll arrow: its image and the two layouts around it. It declares no bindable variables.
 */
public abstract class ViewScrollArrowBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView toolbarImage;

    @NonNull
    public final RelativeLayout leftLayout;

    @NonNull
    public final RelativeLayout rightLayout;

    /**
     * The parameter order is image, left, right, and the subclass's casts must follow it.
     */
    public ViewScrollArrowBinding(final Object _bindingComponent, final View _root,
                                  final int _localFieldCount, final AppCompatImageView toolbarImage,
                                  final RelativeLayout leftLayout, final RelativeLayout rightLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarImage = toolbarImage;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }

}
