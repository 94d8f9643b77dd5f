/*
 * Draws a ZoneLocationItem as an optional accuracy circle around the item's screen point plus the
 * location marker bitmap. It reads the screen point and screen radius that the overlay's
 * prepareDraw stores on the item, so it relies on prepareDraw having run before drawing.
 */
package ru.galvelor.ekjp.view.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

import ru.yandex.yandexmapkit.overlay.IRender;
import ru.yandex.yandexmapkit.overlay.OverlayItem;

public class ZoneLocationRender implements IRender {

    /**
     * One Paint is reused for both the fill and the outline; draw resets its color, style and
     * anti-aliasing before each circle.
     */
    private Paint accuracyPaint = null;

    public ZoneLocationRender() {
        super();
         //Создаем кисть для зеленой зоны и точки расположения.
        accuracyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accuracyPaint.setStrokeWidth(2);
        accuracyPaint.setColor(Color.argb(0x1a, 0x1e, 0x97, 0x9c));
        accuracyPaint.setAntiAlias(true);
    }

    /**
     * Отприсовка зеленой зоны вокруг точки расположении.
     *
     * @param canvas Канва.
     * @param item   Обьект.
     */
    @Override
    public void draw(Canvas canvas, OverlayItem item) {
        ZoneLocationItem itemLocation = (ZoneLocationItem) item;
        if (itemLocation.isShowZone()) {
            // Отрисовка зеленой зоны вокруг точки расположении
            accuracyPaint.setAntiAlias(false);
            // Fill and outline share the same RGB but differ in alpha: 0x1a for the faint fill and
            // 0x6b for the stronger outline.
            accuracyPaint.setColor(Color.argb(0x1a, 0x1e, 0x97, 0x9c));
            accuracyPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(itemLocation.getScreenPoint().getX(), itemLocation.getScreenPoint().getY(), itemLocation.getScreenRadius(), accuracyPaint);
            accuracyPaint.setAntiAlias(true);
            accuracyPaint.setColor(Color.argb(0x6b, 0x1e, 0x97, 0x9c));
            accuracyPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(itemLocation.getScreenPoint().getX(), itemLocation.getScreenPoint().getY(), itemLocation.getScreenRadius(), accuracyPaint);
        }

        // отрисовка точки расположения
        Bitmap bmp = ((BitmapDrawable) item.getDrawable()).getBitmap();
        if (itemLocation.isShowMyLocation()) {
            // Centers the bitmap horizontally and puts its bottom edge on the point; e.g. a 40x60
            // bitmap at (100, 200) is drawn from (80, 140).
            canvas.drawBitmap(bmp, itemLocation.getScreenPoint().getX() - bmp.getWidth() / 2, itemLocation.getScreenPoint().getY() - bmp.getHeight(), null);
        }
    }
}
