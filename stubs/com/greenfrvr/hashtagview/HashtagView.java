// Stand-in for HashtagView (com.github.greenfrvr:hashtag-view), which no registry here serves:
// a plain view that shows one tag per item and lays the tags out in rows, starting a new row when
// the next tag does not fit. Only the members the app calls are here.
package com.greenfrvr.hashtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** Shows a list of items as tags, row after row. */
public class HashtagView extends ViewGroup {

    /** Turns one item into the text of its tag. */
    public interface DataTransform<T> {
        CharSequence prepare(T item);
    }

    private final List<CharSequence> tags = new ArrayList<>();
    private int itemTextColorRes = android.R.color.black;
    private int itemBackgroundRes = 0;
    /** The width the tags are laid out in when set by setWidth; 0 = the width the parent gives. */
    private int fixedWidth = 0;
    private final int spacing;
    private final int paddingH;
    private final int paddingV;

    public HashtagView(Context context) {
        this(context, null);
    }

    public HashtagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The XML attributes go only to ViewGroup here, and spacing and paddings are fixed at 6, 10
     * and 4 dp; the real HashtagView reads its tag look and margins from such attributes.
     */
    public HashtagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = dp(6);
        paddingH = dp(10);
        paddingV = dp(4);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /** Shows one tag per item of list, its text made by transform. */
    public <T> void setData(List<T> list, DataTransform<T> transform) {
        tags.clear();
        if (list != null) {
            for (T item : list) {
                tags.add(transform != null ? transform.prepare(item) : String.valueOf(item));
            }
        }
        refresh();
    }

    /** The same as setData. */
    public <T> void setMembers(List<T> list, DataTransform<T> transform) {
        setData(list, transform);
    }

    public void setItemTextColorRes(int colorRes) {
        itemTextColorRes = colorRes;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(), colorRes));
        }
    }

    /** The background of every tag (a drawable resource). */
    public void setBackgroundDrawable(int drawableRes) {
        itemBackgroundRes = drawableRes;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundResource(drawableRes);
        }
    }

    /** Lays the tags out in this width from now on. */
    public void setWidth(int width) {
        fixedWidth = width;
        requestLayout();
    }

    /** Makes the tags again from the data and lays them out. */
    public void refresh() {
        removeAllViews();
        for (CharSequence tag : tags) {
            TextView textView = new TextView(getContext());
            textView.setText(tag);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(ContextCompat.getColor(getContext(), itemTextColorRes));
            if (itemBackgroundRes != 0) {
                textView.setBackgroundResource(itemBackgroundRes);
            }
            textView.setPadding(paddingH, paddingV, paddingH, paddingV);
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        requestLayout();
        invalidate();
    }

    private int availableWidth(int widthMeasureSpec) {
        if (fixedWidth > 0) {
            return fixedWidth;
        }
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            return Integer.MAX_VALUE;
        }
        return MeasureSpec.getSize(widthMeasureSpec);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = availableWidth(widthMeasureSpec);
        int inner = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(inner, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            if (x > 0 && x + w > inner) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += w + spacing;
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int contentHeight = getChildCount() == 0 ? 0 : y + rowHeight;
        int measuredWidth = fixedWidth > 0 ? fixedWidth
                : MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(measuredWidth,
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int inner = Math.max(0, (fixedWidth > 0 ? fixedWidth : r - l) - getPaddingLeft() - getPaddingRight());
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > inner) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                    getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
