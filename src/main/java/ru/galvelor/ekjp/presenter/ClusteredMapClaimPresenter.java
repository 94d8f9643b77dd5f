/*
 * Draws map graphics for claims. A single point gets a pin coloured by its dominant claim status,
 * and a cluster of two or more is drawn as a ring split into resolved, invited-solution and
 * remaining sectors around the total count. It plugs into the inherited presenter through the item
 * factory, marker and icon methods, and shares its paint, radii and view.
 */
package ru.galvelor.ekjp.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import com.yandex.mapkit.geometry.Point;

import lombok.NonNull;
import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.MapClusterClaimItem;
import ru.galvelor.ekjp.model.data.MapClusterItem;
import ru.galvelor.ekjp.model.data.PointCluster;
import ru.galvelor.ekjp.model.data.SourceMapItem;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;
import ru.galvelor.ekjp.view.fragments.base.ClusteredMapView;

public class ClusteredMapClaimPresenter extends ClusteredMapPresenter {

    public ClusteredMapClaimPresenter(@NonNull final ClusteredMapView view) {
        super(view);
    }

    @Override
    protected MapClusterItem initMapClusterItem(final Point coordinates,
                                                final Bitmap markerBitmap) {
        // The claim cluster item supplies the resolved and invited-solution counts that
        // renderClusterIcon reads.
        return new MapClusterClaimItem(coordinates, markerBitmap);
    }

    @Override
    protected Bitmap buildMarkerDrawable(final SourceMapItem item) {
        int resolved;
        int inProcess;
        int invitedSolution;
        int sumStatus;
        Bitmap bitmap = null;

        if (item != null) {
            // Every non-null item is treated as a PointCluster. The in-process count is whatever
            // is left of the total after the solved and proposed counts are subtracted.
            PointCluster pointCluster = (PointCluster)item;
            resolved = pointCluster.getSolvedCount();
            invitedSolution = pointCluster.getProposedSolutionCount();
            sumStatus = pointCluster.getTotalCount();
            // For example, total 10 with 4 solved and 4 proposed leaves 2 in process. Invited or
            // resolved wins only with a strict majority, so this 4–4 tie, like any tie, gets the
            // in-process marker.
            inProcess = sumStatus - invitedSolution - resolved;
        } else {
            bitmap = BitmapFactory.decodeResource(((BaseFragment)view).getResources(),
                    R.drawable.marker_in_process);
            return bitmap;
        }

        /*
          Определяем цвет точки на карте по преобладающему статусу
         */
        if (invitedSolution > resolved && invitedSolution > inProcess) {
           // вызвано решение
             bitmap = BitmapFactory.decodeResource(((BaseFragment)view).getResources(),
                       R.drawable.marker_invited_solution);
        } else if (resolved > invitedSolution && resolved > inProcess) {
            // решена
            bitmap = BitmapFactory.decodeResource(((BaseFragment)view).getResources(),
                    R.drawable.marker_resolved);
        } else
            // в работе
            bitmap = BitmapFactory.decodeResource(((BaseFragment)view).getResources(),
                    R.drawable.marker_in_process);
        return bitmap;
    }

    @Override
    protected Bitmap renderClusterIcon(final MapClusterItem item) {
        MapClusterClaimItem myItem = (MapClusterClaimItem) item;
        // Requiring more than one item also keeps the angle divisions below from dividing by zero.
        if (myItem != null && myItem.getTotalCount() > 1) {
            final Bitmap bitmap = Bitmap.createBitmap((int) (clusterRadiusBg * 2),
                    (int) (clusterRadiusBg * 2), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);

            Context context = ((BaseFragment)view).getContext();
            if (context != null) {
                //Белая окружность под заполнение
                paint.setColor(ContextCompat.getColor(context, R.color.color_white));
                RectF rectF = new RectF();
                rectF.set(0, 0, clusterRadiusBg * 2, clusterRadiusBg * 2);
                canvas.drawOval(rectF, paint);
                //Заполнения секторов в диаграмме
                float sectorResolved = myItem.getStatusResolved() * 360.0f / myItem.getTotalCount();
                // These angles are neither truncated nor given a minimum: a cluster of 4 with 1
                // resolved and 2 invited gives 90 and 180 degrees.
                float sectorInvitedSolution = myItem.getStatusInvitedSolution() * 360.0f / myItem.getTotalCount();

                RectF sectorRadius = new RectF();
                sectorRadius.set(clusterRadiusBg - clusterRadiusSectorBg, clusterRadiusBg - clusterRadiusSectorBg,
                        clusterRadiusBg + clusterRadiusSectorBg, clusterRadiusBg + clusterRadiusSectorBg);

                paint.setColor(ContextCompat.getColor(context, R.color.color_primary));
                canvas.drawArc(sectorRadius, -90, sectorResolved, true, paint);

                paint.setColor(ContextCompat.getColor(context, R.color.color_accent));
                // The invited sector starts from the top, offset by the resolved sweep.
                float angle = sectorResolved + 0;
                canvas.drawArc(sectorRadius, -90 + angle, sectorInvitedSolution, true, paint);

                paint.setColor(ContextCompat.getColor(context, R.color.color_white_two));
                // The rest of the circle gets a third colour. In the example it starts at 90 + 180
                // - 90 = 180 degrees and sweeps 360 - 90 - 180 = 90.
                canvas.drawArc(sectorRadius, angle + sectorInvitedSolution - 90, 360 - sectorResolved - sectorInvitedSolution, true, paint);

                // Белый кружок на круг с цифрой
                paint.setColor(ContextCompat.getColor(context, R.color.color_white));
                // Drawn last, this disc covers the centre of the wedges so that they appear as a
                // ring.
                RectF rectFText = new RectF();
                rectFText.set(clusterRadiusBg - clusterRadiusTextBg, clusterRadiusBg - clusterRadiusTextBg,
                        clusterRadiusBg + clusterRadiusTextBg, clusterRadiusBg + clusterRadiusTextBg);
                canvas.drawOval(rectFText, paint);

                final String textToDraw = getItemsCountInCluster(myItem.getTotalCount());
                paint.setColor(ContextCompat.getColor(context,
                        R.color.color_black_alpha50));
                Rect bounds =  new Rect();
                paint.getTextBounds(textToDraw, 0, textToDraw.length(), bounds);
                canvas.drawText(textToDraw, clusterRadiusBg, clusterRadiusBg + bounds.height() / 2.0f, paint);
            }
            // With a null context the bitmap is returned fully transparent.
            return bitmap;
        }else return null;
    }
}
