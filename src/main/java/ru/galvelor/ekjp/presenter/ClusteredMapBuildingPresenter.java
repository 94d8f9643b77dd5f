/*
 * Builds the map graphics for buildings: a cluster item type, a pin bitmap for each single object
 * and a ring-chart icon for clusters of two or more. A single object's pin depends on its purpose
 * type and zone id, while illegal and emergency objects get fixed pins. A cluster icon is drawn in
 * layers on a square bitmap: a white disc, up to six coloured status sectors running clockwise
 * from the top, a smaller white disc that turns the pie into a ring, and then the total count.
 * Drawing reuses the inherited paint, radii and view, so each step sets the paint colour before it
 * draws.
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
import ru.galvelor.ekjp.model.data.BuildingObject;
import ru.galvelor.ekjp.model.data.BuildingPurposeType;
import ru.galvelor.ekjp.model.data.IllegalBuilding;
import ru.galvelor.ekjp.model.data.MapClusterBuildingItem;
import ru.galvelor.ekjp.model.data.MapClusterItem;
import ru.galvelor.ekjp.model.data.SourceMapItem;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;
import ru.galvelor.ekjp.view.fragments.base.ClusteredMapView;

public class ClusteredMapBuildingPresenter extends ClusteredMapPresenter {

    /**
     * A sector whose angle is below one degree after truncation is not drawn: 2 of 1000 objects
     * gives 7200/1000 = 7.2, floored to 7, which is 0.7 degrees and is skipped. That sliver then
     * shows the white background.
     */
    private static final float MINIMAL_ANGEL = 1f; // минимальный угол дуги


    public ClusteredMapBuildingPresenter(@NonNull final ClusteredMapView view) {
        super(view);
    }

    /**
     * The building cluster item holds the per-status counts that renderClusterIcon reads to size
     * its sectors.
     */
    @Override
    protected MapClusterItem initMapClusterItem(final Point coordinates, final Bitmap markerBitmap) {
        return new MapClusterBuildingItem(coordinates, markerBitmap);
    }

    // расчёт угла сектора в градусах с точностью до десятых
    private float getSectorAngel(int sectorTotal, int clusterTotal){
        // The angle stays 0 when either count is zero or negative, so an empty status or an empty
        // cluster gives no sector and no division by zero.
        float angle = 0.0f;
        if(sectorTotal > 0 && clusterTotal > 0){
            // Scaling by 3600, flooring and then dividing by 10 truncates to tenths and never
            // rounds up: 1 of 7 gives 514.28, floored to 514, which returns 51.4. When the status
            // counts add up to the total, the sectors therefore never add up to more than 360.
            angle = (float)(Math.floor(((float) sectorTotal * 3600.0f) / (float) clusterTotal)) / 10.0f;
        }
        return angle;
    }

    // формирование отображения видимой части кластера
    @Override
    protected Bitmap renderClusterIcon(final MapClusterItem item) {
        // кастим элемент к правильному типу, чтобы работать дальше с ним как с ним же
        MapClusterBuildingItem clusterItem = (MapClusterBuildingItem) item;
        // The cast expects a building cluster item. A null item or a cluster of one returns null,
        // so only groups of two or more get an icon.
        if (clusterItem != null && clusterItem.getTotalCount() > 1) {
            // создаём квадратную битмапку под кружок кластера
            final Bitmap bitmap = Bitmap.createBitmap((int) (clusterRadiusBg * 2),
                    (int) (clusterRadiusBg * 2), Bitmap.Config.ARGB_8888);
            // создаём холст для рисования
            Canvas cv = new Canvas(bitmap);
            // достаём context для оттенков цветов
            Context cont = ((BaseFragment) view).getContext();
            // Without a context no colour can be resolved, so the bitmap is returned as created,
            // which for ARGB_8888 is fully transparent.
            if (cont != null) {

                // белая окружность под заполнение
                paint.setColor(ContextCompat.getColor(cont,R.color.color_white));
                // This oval fills the whole square and forms the background that shows through any
                // part of the ring that no sector covers.
                RectF rectF = new RectF();
                rectF.set( 0, 0, clusterRadiusBg * 2, clusterRadiusBg * 2);
                cv.drawOval(rectF, paint);

                // выполние секторов по количеству и статусу
                float sectorInProcess = 0;
                float sectorHaventStarted = 0;
                float sectorStopped = 0;
                float sectorNotInShedule = 0;
                float sectorIllegalBuild = 0;
                float sectorEmergencyBuild = 0;
                // Android arc angles run clockwise from three o'clock, so -90 is the top.
                // lastAngle adds up each drawn sweep so that the next sector starts where the
                // previous one ended.
                float lastAngle = -90.0f;

                // Each status gets its share of the same total. For example, a cluster of 4 with 2
                // in schedule, 1 stopped and 1 illegal gives 180.0, 90.0 and 90.0 degrees, and the
                // other sectors get 0.
                sectorInProcess = getSectorAngel(clusterItem.getAllInScheduleObjects(), clusterItem.getTotalCount());
                sectorHaventStarted = getSectorAngel(clusterItem.getAllHaventStartedObjects(), clusterItem.getTotalCount());
                sectorNotInShedule = getSectorAngel(clusterItem.getAllNotInScheduleObjects(), clusterItem.getTotalCount());
                sectorStopped = getSectorAngel(clusterItem.getAllStoppedObjects(), clusterItem.getTotalCount());
                sectorIllegalBuild = getSectorAngel(clusterItem.getIllegalBuildingsCount(), clusterItem.getTotalCount());
                sectorEmergencyBuild = getSectorAngel(clusterItem.getEmergencyBuildingCount(), clusterItem.getTotalCount());

                // радиус кольца, которое нужно получить - общий. от него рассчитываем длину дуги
                RectF sectorRadius = new RectF();

                // строим первый сектор, начиная сверху окружности
                sectorRadius.set(clusterRadiusBg - clusterRadiusSectorBg, clusterRadiusBg - clusterRadiusSectorBg,
                        clusterRadiusBg + clusterRadiusSectorBg, clusterRadiusBg + clusterRadiusSectorBg);
                // The literal -90 equals lastAngle here because nothing has been drawn yet. With
                // useCenter true each sector is a filled wedge from the centre, which the inner
                // disc later cuts back to a ring.
                if(sectorInProcess >= MINIMAL_ANGEL){
                    paint.setColor(ContextCompat.getColor(cont, R.color.color_building_status_in_time));
                    cv.drawArc(sectorRadius, -90 , sectorInProcess, true, paint);
                    lastAngle = lastAngle + sectorInProcess;
                }

                // строим второй сектор
                if(sectorHaventStarted >= MINIMAL_ANGEL){
                    // A skipped sector does not advance lastAngle, so the next sector that is
                    // drawn starts right where the last drawn one ended.
                    paint.setColor(ContextCompat.getColor(cont, R.color.color_building_status_not_started));
                    cv.drawArc(sectorRadius, lastAngle, sectorHaventStarted, true, paint);
                    lastAngle = lastAngle + sectorHaventStarted;
                }

                // строим третий сектор
                if(sectorNotInShedule >= MINIMAL_ANGEL){
                    paint.setColor(ContextCompat.getColor(cont, R.color.color_building_status_not_in_schedule));
                    cv.drawArc(sectorRadius, lastAngle, sectorNotInShedule, true, paint);
                    lastAngle = lastAngle + sectorNotInShedule;
                }

                // строим четвёртый сектор
                if(sectorStopped >= MINIMAL_ANGEL){
                    paint.setColor(ContextCompat.getColor(cont, R.color.color_building_status_stopped));
                    cv.drawArc(sectorRadius, lastAngle, sectorStopped, true, paint);
                    lastAngle = lastAngle + sectorStopped;
                }

                // строим пятый сектор
                if(sectorIllegalBuild >= MINIMAL_ANGEL){
                    paint.setColor(ContextCompat.getColor(cont, R.color.color_building_status_illegal));
                    cv.drawArc(sectorRadius, lastAngle, sectorIllegalBuild, true, paint);
                    lastAngle = lastAngle + sectorIllegalBuild;
                }

                // строим шестой сектор
                if(sectorEmergencyBuild >= MINIMAL_ANGEL){
                    // This is the final sector, so its end angle is not stored: nothing in the
                    // ring follows it.
                    paint.setColor(ContextCompat.getColor(cont, R.color.color_building_status_emergency));
                    cv.drawArc(sectorRadius, lastAngle, sectorEmergencyBuild, true, paint);
                }



                // белый кружок на круг с цифрой
                paint.setColor(ContextCompat.getColor(cont,R.color.color_white));
                // This disc is drawn after the sectors around the same centre and covers the
                // middle of the wedges, leaving only a coloured ring around the count.
                RectF rectFText = new RectF();
                rectFText.set( clusterRadiusBg - clusterRadiusTextBg, clusterRadiusBg -clusterRadiusTextBg,
                                clusterRadiusBg + clusterRadiusTextBg, clusterRadiusBg + clusterRadiusTextBg);
                cv.drawOval(rectFText, paint);

                // число в круг
                String textToDraw = getItemsCountInCluster(clusterItem.getTotalCount());
                paint.setColor(ContextCompat.getColor(cont, R.color.color_black_alpha50));
                // The glyph bounds are measured with the paint's current settings. Putting the
                // baseline half the glyph height below the centre centres the digits vertically.
                Rect bounds =  new Rect();
                paint.getTextBounds(textToDraw, 0, textToDraw.length(), bounds);
                // коорек видимой позиции центрируем относительно центра окружности
                cv.drawText(textToDraw, clusterRadiusBg, clusterRadiusBg + bounds.height() / 2.0f, paint);
            } //if (cont
            return bitmap;
        } else return null;
    }

    @Override
    protected String getItemsCountInCluster(int totalCount) {
        // The count is shown as plain decimal digits with no abbreviation, so 1500 is drawn as
        // "1500".
        return String.valueOf(totalCount);
    }

    @Override
    protected Bitmap buildMarkerDrawable(final SourceMapItem item) {
        // This stays null when no pin matches, for example a SOCIAL object with an unlisted zone
        // id.
        Bitmap markerBitmap = null;
        if (item != null) {
            if (item instanceof BuildingObject) {
                BuildingObject buildingItem = (BuildingObject)item;
                // The purpose string is mapped to an enum first. APARTMENT and CONDO share the
                // condo pins, HOUSE uses the home pins and SOCIAL the social pins, each coloured
                // by zone id.
                BuildingPurposeType purposeType = BuildingPurposeType.createFromString(buildingItem.getPurpose());
                // зоны: 1222 - зелёная, 1223 - жёлтая, 1224 - красная, 1225 - синяя
                switch (purposeType) {

                    case APARTMENT:
                        // An unlisted zone falls back to the non-residential mapping, which
                        // returns null for an unlisted zone as well.
                        switch (buildingItem.getZoneId()) {
                            case 1224:
                                markerBitmap = BitmapFactory.decodeResource(((BaseFragment)view).getResources(), R.drawable.pin_condo_red);
                                break;
                            case 1223:
                                markerBitmap = BitmapFactory.decodeResource(((BaseFragment)view).getResources(), R.drawable.pin_condo_yellow);
                                break;
                            case 1222:
                                markerBitmap = BitmapFactory.decodeResource(((BaseFragment)view).getResources(), R.drawable.pin_condo_green);
                                break;
                            case 1225:
                                markerBitmap = BitmapFactory.decodeResource(((BaseFragment)view).getResources(), R.drawable.pin_condo_blue);
                                break;
                            default:
                                markerBitmap = setPinsToNonResidentialObjects(buildingItem.getZoneId());
                                break;
                        }
                        break;
                    // OTHER, LOGISTIC and any purpose not listed each use one fixed pin, whatever
                    // the zone id.
                    case OTHER:
                        markerBitmap = BitmapFactory.decodeResource(((BaseFragment)view).getResources(), R.drawable.pin_default);
                        break;
                    case HOUSE:
                        switch (buildingItem.getZoneId()) {
                            case 1224:
                                markerBitmap = BitmapFactory.decodeResource(((BaseFragment)view).getResources(), R.drawable.pin_home_red);
                                break;
                            case 1223:
                                markerBitmap = BitmapFactory.decodeResource(((BaseFragment)view).getResources(), R.drawable.pin_home_yellow);
                                break;
                            case 1225:
                                markerBitmap = BitmapFactory.decodeResource(((BaseFragment)view).getResources(), R.drawable.pin_home_blue);
                                break;
                            case 1222:
                                markerBitmap = BitmapFactory.decodeResource(((BaseFragment)view).getResources(), R.drawable.pin_home_green);
                                break;
                            default:
                                markerBitmap = setPinsToNonResidentialObjects(buildingItem.getZoneId());
                                break;
                        }
                        break;
                    // NON_RESIDENTIAL, FACTORY, TRADING, PARKING and ADMINISTRATION all share the
                    // non-residential pins, coloured by zone.
                    case NON_RESIDENTIAL:
                        markerBitmap = setPinsToNonResidentialObjects(buildingItem.getZoneId());
                        break;
                    case CONDO:
                        switch (buildingItem.getZoneId()) {
                            case 1224:
                                markerBitmap = BitmapFactory.decodeResource(((BaseFragment)view).getResources(), R.drawable.pin_condo_red);
                                break;
                            case 1223:
                                markerBitmap = BitmapFactory.decodeResource(((BaseFragment)view).getResources(), R.drawable.pin_condo_yellow);
                                break;
                            case 1222:
                                markerBitmap = BitmapFactory.decodeResource(((BaseFragment)view).getResources(), R.drawable.pin_condo_green);
                                break;
                            case 1225:
                                markerBitmap = BitmapFactory.decodeResource(((BaseFragment)view).getResources(), R.drawable.pin_condo_blue);
                                break;
                            default:
                                markerBitmap = setPinsToNonResidentialObjects(buildingItem.getZoneId());
                                break;
                        }
                        break;
                    case FACTORY:
                        markerBitmap = setPinsToNonResidentialObjects(buildingItem.getZoneId());
                        break;
                    case SOCIAL:
                        // This zoned switch has no default, so an unlisted zone leaves the marker
                        // null rather than using the non-residential pins.
                        switch (buildingItem.getZoneId()) {
                            case 1224:
                                markerBitmap = BitmapFactory.decodeResource(((BaseFragment)view).getResources(), R.drawable.pin_social_red);
                                break;
                            case 1223:
                                markerBitmap = BitmapFactory.decodeResource(((BaseFragment)view).getResources(), R.drawable.pin_social_yellow);
                                break;
                            case 1222:
                                markerBitmap = BitmapFactory.decodeResource(((BaseFragment)view).getResources(), R.drawable.pin_social_green);
                                break;
                            case 1225:
                                markerBitmap = BitmapFactory.decodeResource(((BaseFragment)view).getResources(), R.drawable.pin_social_blue);
                                break;
                        }
                        break;
                    case TRADING:
                        markerBitmap = setPinsToNonResidentialObjects(buildingItem.getZoneId());
                        break;
                    case LOGISTIC:
                        markerBitmap = BitmapFactory.decodeResource(((BaseFragment)view).getResources(), R.drawable.pin_logistic);
                        break;
                    case PARKING:
                        markerBitmap = setPinsToNonResidentialObjects(buildingItem.getZoneId());
                        break;
                    case ADMINISTRATION:
                        markerBitmap = setPinsToNonResidentialObjects(buildingItem.getZoneId());
                        break;
                    default:
                        markerBitmap = BitmapFactory.decodeResource(((BaseFragment)view).getResources(), R.drawable.pin_default);
                }
            } else if (item instanceof IllegalBuilding) {
                // Only a BuildingObject is sorted by purpose. An illegal building gets one fixed
                // pin whatever its other data.
                markerBitmap = BitmapFactory.decodeResource(((BaseFragment)view).getResources(), R.drawable.pin_illegal_building);
            } else {
                // Any other non-null item that is neither a BuildingObject nor an IllegalBuilding
                // gets the emergency pin.
                markerBitmap = BitmapFactory.decodeResource(((BaseFragment)view).getResources(), R.drawable.pin_emergency_building);
            }
        } else
            markerBitmap = BitmapFactory.decodeResource(((BaseFragment)view).getResources(), R.drawable.pin_default);
        // A null item gets the default pin. The result can still be null in the zone cases above.
        return markerBitmap;
    }



    /**
     * Maps a zone id to the non-residential pin of that zone's colour and returns null for any
     * other id. The three zoned switches above also use it as their fallback. Each call decodes
     * the drawable again into a new bitmap.
     */
    private Bitmap setPinsToNonResidentialObjects(int zone) {
        switch (zone) {
            case 1224:
                return BitmapFactory.decodeResource(((BaseFragment)view).getResources(), R.drawable.pin_non_residential_red);
            case 1223:
                return BitmapFactory.decodeResource(((BaseFragment)view).getResources(), R.drawable.pin_non_residential_yellow);
            case 1222:
                return BitmapFactory.decodeResource(((BaseFragment)view).getResources(), R.drawable.pin_non_residential_green);
            case 1225:
                return BitmapFactory.decodeResource(((BaseFragment)view).getResources(), R.drawable.pin_non_residential_blue);
            default:
                return null;
        }
    }
}
