/*
 * Draws each cluster marker on the map canvas. A cluster of more than one point becomes a white
 * disc carrying a pie chart of its statuses, topped by a smaller white disc with the point count.
 * A cluster of one draws that point's own bitmap centred on its screen position. Radii, text size
 * and font are loaded once in the constructor, and the single Paint is reused with its colour set
 * before every shape.
 */
package ru.galvelor.ekjp.view.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;

import java.util.Locale;

import ru.galvelor.ekjp.R;
import ru.yandex.yandexmapkit.overlay.IRender;
import ru.yandex.yandexmapkit.overlay.OverlayItem;

public class ClusterRender implements IRender {

    /**
     * Canvas.drawArc measures degrees clockwise from three o'clock, so the -90 rotation starts the
     * first sector at twelve o'clock.
     */
    private static final float START_ANGEL = 0;
    private static final float ROTATE_ANGEL = -90;

    /**
     * Pixel radii from dimension resources; since the shapes are drawn largest first, each ring
     * only shows if the sector radius lies between the outer and text radii.
     */
    private float clusterRadiusBg;
    private float clusterRadiusSectorBg;
    private float clusterRadiusTextBg;

    private Paint paint;
    private Context context;

    public ClusterRender(Context context){

        this.context = context;

        clusterRadiusBg = context.getResources().getDimension(R.dimen.cluster_marker_radius_bg);
        clusterRadiusSectorBg = context.getResources().getDimension(R.dimen.cluster_marker_radius_status_bg);
        clusterRadiusTextBg = context.getResources().getDimension(R.dimen.cluster_marker_radius_text_bg);


        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setTextSize(context.getResources().getDimension(R.dimen.text_15)); //Устанавливаем размер текста
        paint.setTextAlign(Paint.Align.CENTER); //Выравнивание по центру

        Typeface tf;
        // The font file name comes from a string resource and is looked up under the assets fonts
        // folder; createFromAsset throws if the file is missing.
        tf = Typeface.createFromAsset(context.getAssets(), String.format("fonts/%s", context.getString(R.string.font_roboto_medium)));

        paint.setTypeface(tf);
    }

    /**
     * @param c - Канвас для рисования
     * @param item - Объект для рисования
     */
    @Override
    public void draw(Canvas c, OverlayItem item) {

        // This cast requires every item of an overlay using this renderer to be a ClusterItem,
        // which is what ClusteredOverlay sets up.
        ClusterItem clusterItem = (ClusterItem)item;

        float positionX = clusterItem.getScreenPoint().getX();
        float positionY = clusterItem.getScreenPoint().getY();

        //Если в кластере более одного элемента, то рисуем специальную картинку, иначе обычную
        if(clusterItem.getSize()>1) {
            paint.setColor(ContextCompat.getColor(context, R.color.color_white));//задаём цвет основной заливки

            RectF ovalBG = new RectF();
            ovalBG.set(
                    positionX - clusterRadiusBg,
                    positionY -clusterRadiusBg,
                    positionX +clusterRadiusBg,
                    positionY +clusterRadiusBg
            );

            c.drawOval(ovalBG, paint);

            // The in-process sweep is taken as the remainder, so the three sectors close the
            // circle despite float rounding; 10 points with 3 resolved and 2 invited give 108, 72
            // and 180 degrees.
            float angelResolved = 360f * clusterItem.getStatusResolved()/clusterItem.getSize();
            float angelInvitedSolution = 360f * clusterItem.getStatusInvitedSolution()/clusterItem.getSize();
            float angelInProgress =  360f - angelResolved - angelInvitedSolution;

            RectF sector = new RectF();
            sector.set(
                    positionX - clusterRadiusSectorBg,
                    positionY -clusterRadiusSectorBg,
                    positionX +clusterRadiusSectorBg,
                    positionY +clusterRadiusSectorBg
            );

            // Each sector starts where the previous one ended; in the example above, invited
            // starts at 18 degrees and in process at 90.
            float tempStartAngel = START_ANGEL;

            //Закрашиваем сектор разрешённых проблем
            paint.setColor(ContextCompat.getColor(context, R.color.color_primary));
            c.drawArc(sector, ROTATE_ANGEL, angelResolved, true, paint);
            tempStartAngel += angelResolved;
            //Закрашиваем сектор проблем с приглашением к решению
            paint.setColor(ContextCompat.getColor(context, R.color.color_accent));
            c.drawArc(sector, tempStartAngel+ROTATE_ANGEL, angelInvitedSolution, true, paint);
            tempStartAngel += angelInvitedSolution;
            //Закрашиваем сектор проблем "В работе"
            paint.setColor(ContextCompat.getColor(context, R.color.color_white_two));
            c.drawArc(sector, tempStartAngel+ROTATE_ANGEL, angelInProgress, true, paint);
            
            // The centre disc goes over the sectors, leaving only a coloured ring around the
            // count.
            paint.setColor(ContextCompat.getColor(context, R.color.color_white));

            RectF ovalTextBG = new RectF();
            ovalTextBG.set(
                    positionX - clusterRadiusTextBg,
                    positionY -clusterRadiusTextBg,
                    positionX +clusterRadiusTextBg,
                    positionY +clusterRadiusTextBg
            );
            c.drawOval(ovalTextBG, paint);
            String text = getItemsCountInCluster(clusterItem.getSize());
            paint.setColor(ContextCompat.getColor(context, R.color.color_black_alpha50));
            Rect textRect = new Rect();
            paint.getTextBounds(text, 0, text.length(), textRect);
            // drawText places the baseline at y, so adding half the text bounds height lowers the
            // glyphs to sit roughly centred; CENTER alignment centres x.
            c.drawText(text, positionX, positionY+ (textRect.height()/2), paint);
        } else{
            // The item's drawable must be a BitmapDrawable; offsetting by half its size puts the
            // bitmap's centre on the point.
            Bitmap markerBitmap = ((BitmapDrawable)clusterItem.getDrawable()).getBitmap();
            c.drawBitmap(
                    markerBitmap,
                    positionX-(markerBitmap.getWidth()/2),
                    positionY-(markerBitmap.getHeight()/2),
                    null
            );
        }
    }

    //Вывод числа меток в кластере
    private String getItemsCountInCluster(int countItems){
        String text;
        // Integer division truncates rather than rounds: 999 shows as 999, 1500 as 1k+, 2999999 as
        // 2M+, and a billion or more as G+.
        if(countItems<1000){
            text = String.valueOf(countItems);
        }  else if(countItems>=1000 && countItems <1000000){
            text = String.format(
                    Locale.getDefault(),
                    "%dk+",
                    countItems/1000
            );
        } else if(countItems>=1000000 && countItems<1000000000) {
            text = String.format(
                    Locale.getDefault(),
                    "%dM+",
                    countItems/1000000
            );
        } else {
            text = String.format(
                    Locale.getDefault(),
                    "%dG+",
                    countItems/1000000000
            );
        }
        return text;
    }
}
