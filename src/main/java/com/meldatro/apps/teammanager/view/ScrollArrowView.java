/*
 * RelativeLayout showing a scroll arrow that is set up from XML attributes: a background drawable,
 * a tint color and a direction that can flip the arrow. All setup happens during construction, and
 * afterwards only setVisibleArrow changes the view.
 */
package com.meldatro.apps.teammanager.view;

import app.databinding.ViewScrollArrowBinding;

import utils.ObjectUtils;

import androidx.core.widget.ImageViewCompat;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.meldatro.apps.teammanager.R;

import androidx.databinding.DataBindingUtil;

public final class ScrollArrowView extends RelativeLayout {
    public ViewScrollArrowBinding mBinding;
    /**
     * Read from the third styleable entry: 1 turns the arrow 180 degrees and any other value
     * leaves it as drawn. It stays 0 when no attributes are given.
     */
    public int arrowDirection;

    public ScrollArrowView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        applyAttributes(context, attributeSet);
    }

    public final void applyAttributes(Context context, AttributeSet attributeSet) {
        this.mBinding = (ViewScrollArrowBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_scroll_arrow, this, true);
        if (!ObjectUtils.isNull(attributeSet)) {
            // Indexes 0, 1 and 2 below are positions in the ScrollArrowView styleable array.
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ScrollArrowView);
            Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");
            try {
                // A missing background attribute falls back to arrow_back_48px, which becomes the
                // background of leftLayout.
                int resourceId = typedArray.getResourceId(0, R.drawable.arrow_back_48px);
                if (mBinding != null) {
                    View arrowContainer = mBinding.leftLayout;
                    if (arrowContainer != null) {
                        arrowContainer.setBackgroundResource(resourceId);
                    }
                }
                // The tint defaults to the platform's transparent color and is applied to
                // toolbarImage as a color state list.
                int resourceId2 = typedArray.getResourceId(1, android.R.color.transparent);
                if (mBinding != null) {
                    AppCompatImageView arrowImage = mBinding.toolbarImage;
                    if (arrowImage != null) {
                        ImageViewCompat.setImageTintList(arrowImage, ContextCompat.getColorStateList(getContext(), resourceId2));
                    }
                }
                arrowDirection = typedArray.getInt(2, 0);
                if (arrowDirection == 1) {
                    if (mBinding != null) {
                        View arrowImage = mBinding.toolbarImage;
                        if (arrowImage != null) {
                            arrowImage.setRotation(180.0f);
                        }
                    }
                }
            } finally {
                // Recycled in finally, so the TypedArray is returned even if a lookup throws.
                typedArray.recycle();
            }
        }
        setupListeners();
        setupViews();
    }

    public final void setupListeners() {
    }

    public final void setupViews() {
    }

    public final ViewScrollArrowBinding getMBinding() {
        return this.mBinding;
    }

    /**
     * Takes a View visibility constant and applies it to leftLayout only; toolbarImage keeps its
     * own visibility.
     */
    public final void setVisibleArrow(int visibility) {
        if (mBinding != null) {
            View arrowContainer = mBinding.leftLayout;
            if (arrowContainer != null) {
                arrowContainer.setVisibility(visibility);
            }
        }
    }
}
