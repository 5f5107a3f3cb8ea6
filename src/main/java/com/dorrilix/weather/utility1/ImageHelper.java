package com.dorrilix.weather.utility1;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

public class ImageHelper {

    /**
     * The view's background must be a shape. It is mutated first, so other views inflated from
     * the same shape keep their colour.
     */
    public static void changeShapeDrawableBackgroundColor(View view, int color) {
        GradientDrawable background = (GradientDrawable) view.getBackground().mutate();
        background.setColor(color);
    }

    /**
     * Id 0 (getIdentifier found no such name) leaves the view empty.
     */
    public static void setDrawableIntoImageView(Context context, int drawableId, ImageView imageView) {
        imageView.setImageDrawable(drawableId == 0 ? null : ContextCompat.getDrawable(context, drawableId));
    }
}
