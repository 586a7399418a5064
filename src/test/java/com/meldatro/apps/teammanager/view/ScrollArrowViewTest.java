/*
 * Checks ScrollArrowView in a real layout: an arrow placed over a 100-row RecyclerView and tied to
 * it through `ScrollArrowBindingAdapter`. The first half checks that the arrow's layout was
 * inflated through data binding, with the generated binding owning the root and its views. The
 * second half scrolls the list down, shows the arrow, taps it, and expects the list to sit at its
 * first row again.
 */
package com.meldatro.apps.teammanager.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.apps.teammanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.ViewScrollArrowBinding;
import app.databinding.ViewScrollArrowBindingImpl;
import binding.ScrollArrowBindingAdapter;

/**
 * The scroll arrow as the list screens use it: ScrollArrowView inflates view_scroll_arrow through
 * DataBindingUtil, the binding adapter ties it to a RecyclerView, and a tap on the arrow takes the
 * list back to its first row.
 */
@RunWith(RobolectricTestRunner.class)
public class ScrollArrowViewTest {

    @Test
    public void arrowTapScrollsTheListBackToItsFirstRow() {
        // A plain AppCompatActivity hosts the views, so only the arrow, the binding adapter and
        // the list are under test.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // 100 rows of 100 px make the list much taller than the screen, so scrolling to row 80
        // really moves it.
        recyclerView.setAdapter(new RowsAdapter(100));
        ScrollArrowView arrow = new ScrollArrowView(activity, null);
        FrameLayout screen = new FrameLayout(activity);
        screen.addView(recyclerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The arrow is added after the list, so in the FrameLayout it is drawn on top of the list.
        screen.addView(arrow);
        activity.setContentView(screen);
        // Links the arrow to this list the same way a layout binding expression would, before the
        // looper drains.
        ScrollArrowBindingAdapter.bindRecyclerView(arrow, recyclerView);
        shadowOf(getMainLooper()).idle();

        // The layout went through the mapper into its binding class, with its views in their slots.
        ViewScrollArrowBinding binding = arrow.getMBinding();
        // The binding must be the generated Impl class, so inflation went through DataBindingUtil
        // rather than a plain inflater.
        assertTrue(binding instanceof ViewScrollArrowBindingImpl);
        // DataBindingUtil finds the same binding from the root view, so the root carries the
        // binding's tag.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        // The binding's root sits directly inside the ScrollArrowView, so the layout was inflated
        // into the custom view itself.
        assertSame(arrow, binding.getRoot().getParent());
        assertSame(binding.rightLayout, binding.getRoot());
        assertEquals(R.id.left_layout, binding.leftLayout.getId());
        assertEquals(R.id.toolbar_image, binding.toolbarImage.getId());
        assertSame(binding.leftLayout, binding.toolbarImage.getParent());

        // Scrolled down the list, the screen shows the arrow; a tap on it goes back to the top.
        recyclerView.scrollToPosition(80);
        shadowOf(getMainLooper()).idle();
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Confirms the scroll happened, because a list still at row 0 would make the final asserts
        // pass without the arrow doing anything.
        assertTrue(layoutManager.findFirstVisibleItemPosition() > 0);
        // The arrow is made visible by hand here, so the test does not depend on when the view
        // would show it by itself.
        arrow.setVisibleArrow(View.VISIBLE);
        shadowOf(getMainLooper()).idle();

        // `performClick()` returns true only when a click listener is set, so this also proves the
        // tap is wired to leftLayout.
        assertTrue(binding.leftLayout.performClick());
        shadowOf(getMainLooper()).idle();

        assertEquals(0, layoutManager.findFirstVisibleItemPosition());
        // Both the first visible and the first completely visible row are 0, so the list is fully
        // back at the top, not merely touching row 0.
        assertEquals(0, layoutManager.findFirstCompletelyVisibleItemPosition());
    }

    /** A plain list of numbered rows, 100 px high. */
    private static final class RowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Fixed row count returned by `getItemCount()`; the rows are never changed.
         */
        private final int count;

        RowsAdapter(int count) {
            this.count = count;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // Each row gets a fixed 100 px height, so the scroll position in rows follows directly
            // from pixels.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created for
            // each row.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("Row " + position);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
