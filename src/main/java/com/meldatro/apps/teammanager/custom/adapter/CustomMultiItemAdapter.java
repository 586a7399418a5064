/*
 * Keeps the rows in one list, in display order. Each row's dataType becomes its RecyclerView view
 * type, so the subclass's onCreateViewHolder receives that type and picks the holder for it. When
 * a row is bound, the holder is first handed this adapter and then the row's data, so bind can
 * already reach the adapter. The drag and touch listeners are only stored here; holders can reach
 * them through the adapter they were given. None of the methods that change the list notify the
 * RecyclerView, so the caller has to do that after each change.
 */
package com.meldatro.apps.teammanager.custom.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseViewHolder;
import listener.DragStartListener;
import listener.ItemTouchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows may be of several types: each item says its type, and the subclass
 * makes the row for it.
 */
public abstract class CustomMultiItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /** One row: its type and the data it shows. */
    public static class Item {
        /**
         * Fixed for the item's lifetime; to change a row's type, replace the item.
         */
        private final int dataType;
        @Nullable
        private Object data;

        public Item(int dataType, @Nullable Object data) {
            this.dataType = dataType;
            this.data = data;
        }

        public int getDataType() {
            return dataType;
        }

        @Nullable
        public Object getData() {
            return data;
        }

        public void setData(@Nullable Object data) {
            this.data = data;
        }
    }

    private final ArrayList<Item> items = new ArrayList<>();

    /** Starts a drag when a row's handle is touched. */
    @Nullable
    private DragStartListener selectionCallback;

    /** Told of the drags and swipes of the rows. */
    @Nullable
    private ItemTouchListener touchCallback;

    @NonNull
    public ArrayList<Item> getItems() {
        // Returns the live list, not a copy, so changes made through it change the adapter's rows
        // directly.
        return items;
    }

    /** Adds a copy of list after the items already there. */
    public void setItems(@NonNull List<? extends Item> list) {
        items.addAll(new ArrayList<>(list));
    }

    public void clear() {
        items.clear();
    }

    public void addItem(@NonNull Item item) {
        items.add(item);
    }

    public void removeItem(int position) {
        // An out-of-range position, including a negative one, is ignored without error.
        if (position >= 0 && position < items.size()) {
            items.remove(position);
        }
    }

    @Nullable
    public DragStartListener getSelectionCallback() {
        return selectionCallback;
    }

    public void setSelectionCallback(@Nullable DragStartListener selectionCallback) {
        this.selectionCallback = selectionCallback;
    }

    @Nullable
    public ItemTouchListener getTouchCallback() {
        return touchCallback;
    }

    public void setTouchCallback(@Nullable ItemTouchListener touchCallback) {
        this.touchCallback = touchCallback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, an item built as new Item(2, data) makes this return 2, which the
        // subclass's onCreateViewHolder then receives as its view type.
        return items.get(position).getDataType();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Set before bind, so the holder can use the adapter while it binds.
        holder.setAdapter(this);
        holder.bind(items.get(position).getData());
    }
}
