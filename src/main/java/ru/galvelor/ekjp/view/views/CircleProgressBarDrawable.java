/*
 * Draws a loading indicator as a ring centred in its bounds. Each level change is stored and
 * triggers a redraw. draw paints a full ring in the background colour, then an arc in the
 * foreground colour whose size follows the stored level.
 */
package ru.galvelor.ekjp.view.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.facebook.drawee.drawable.ProgressBarDrawable;

import ru.galvelor.ekjp.R;

public class CircleProgressBarDrawable extends ProgressBarDrawable {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mLevel = 0;
    /**
     * Matches the 0 to 10000 range of Drawable levels, so 10000 means a complete circle.
     */
    private int maxLevel = 10000;
    private float radius;

    public CircleProgressBarDrawable(Context context) {
        radius = context.getResources().getDimension(R.dimen.dimen_24);
    }

    @Override
    protected boolean onLevelChange(int level) {
        mLevel = level;
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(final Canvas canvas) {
        if (getHideWhenZero() && mLevel == 0) {
            return;
        }
        drawBar(canvas, maxLevel, getBackgroundColor());
        drawBar(canvas, mLevel, getColor());
    }

    private void drawBar(final Canvas canvas, final int level, final int color) {
        Rect bounds = getBounds();
        RectF rect = new RectF(
                (float) (bounds.right * 0.5) - radius,
                (float) (bounds.bottom * 0.5) - radius,
                (float) (bounds.right * 0.5) + radius,
                (float) (bounds.bottom * 0.5) + radius);

        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(6);
        if (level != 0) {
            // Multiplying before dividing keeps integer precision: level 2500 gives 360*2500/10000
            // = 90 degrees, drawn clockwise from the 3 o'clock position.
            canvas.drawArc(rect, 0, 360 * level / maxLevel, false, mPaint);
        }
    }
}
