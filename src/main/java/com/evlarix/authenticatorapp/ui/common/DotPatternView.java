/*
 * Fills the view with a repeating dot texture. The drawable resource is turned into a bitmap once
 * in the constructor and wrapped in a BitmapDrawable that tiles in both directions. That drawable
 * is stretched over the current clip area on every draw.
 */
package com.evlarix.authenticatorapp.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.evlarix.authenticatorapp.R;

public class DotPatternView extends View {
    public final BitmapDrawable patternDrawable;

    public DotPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.dots_pattern);
        Bitmap bitmap = null;
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                // Vector or shape drawables can report no intrinsic size (-1), and createBitmap
                // rejects sizes of zero or below. A 1x1 bitmap is used in that case instead.
                if(drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                    bitmap = Bitmap.createBitmap(1,1, Bitmap.Config.ARGB_8888);
                } else {
                    bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                }
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
        }

        // When the resource could not be loaded, bitmap is still null at this point.
        this.patternDrawable = new BitmapDrawable(getResources(), bitmap);
        this.patternDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if( patternDrawable != null) {
            // Bounds are reset to the clip rectangle on each draw, so the tiles cover exactly the
            // area being redrawn, whatever the view's size.
            patternDrawable.setBounds(canvas.getClipBounds());
            patternDrawable.draw(canvas);
        }
    }
}
