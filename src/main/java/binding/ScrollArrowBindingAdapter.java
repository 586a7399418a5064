/*
 * Holds only a static helper, and the private constructor keeps it from being instantiated.
 */
package binding;

import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.apps.teammanager.view.ScrollArrowView;

import app.databinding.ViewScrollArrowBinding;
import extensions.RecyclerViewExtensionsKt;

/**
 * Ties a ScrollArrowView to the list it sits on: a tap on the arrow takes the list back to its
 * first row. The screens' bindings call it once their views are bound.
 */
public final class ScrollArrowBindingAdapter {
    private ScrollArrowBindingAdapter() {
    }

    public static void bindRecyclerView(ScrollArrowView scrollArrowView, final RecyclerView recyclerView) {
        ViewScrollArrowBinding arrowBinding = scrollArrowView.getMBinding();
        // setOnClickListener replaces any earlier listener, so the arrow acts on the list from the
        // latest call.
        arrowBinding.leftLayout.setOnClickListener(view -> RecyclerViewExtensionsKt.moveToPosition(recyclerView, 0));
    }
}
