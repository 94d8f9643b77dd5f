/*
 * Counts the building items gathered into one map cluster and supplies icon anchors for the map.
 * Each reCalculateTypeCount call adds one item: a BuildingObject goes to one of twenty counters
 * chosen by its purpose group and its zone id, an IllegalBuilding to its own counter, and any
 * other non-null item to the emergency counter. The getters and the summing methods then read
 * these counters; nothing in this class resets them, so passing the same item twice counts it
 * twice.
 */
package ru.galvelor.ekjp.model.data;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.IconStyle;

public class MapClusterBuildingItem extends MapClusterItem {

    /**
     * Twenty counters laid out as five purpose groups times four zone-based states; all start at 0
     * and are only ever incremented.
     */
    private int socialStatusInScheduleCount = 0;
    private int socialStatusNotInScheduleCount = 0;
    private int socialStatusHaventStarted = 0;
    private int socialStatusStoppedCount = 0;

    private int condoStatusInScheduleCount = 0;
    private int condoStatusNotInScheduleCount = 0;
    private int condoStatusHaventStartedCount = 0;
    private int condoStatusStoppedCount = 0;

    private int homeStatusInScheduleCount = 0;
    private int homeStatusNotInScheduleCount = 0;
    private int homeStatusHaventStartedCount = 0;
    private int homeStatusStoppedCount = 0;

    private int apartmentStatusInScheduleCount = 0;
    private int apartmentStatusNotInScheduleCount = 0;
    private int apartmentStatusHaventStartedCount = 0;
    private int apartmentStatusStoppedCount = 0;

    private int nonResidentialStatusInScheduleCount = 0;
    private int nonResidentialStatusNotInScheduleCount = 0;
    private int nonResidentialStatusHaventStartedCount = 0;
    private int nonResidentialStatusStoppedCount = 0;

    /**
     * Counts IllegalBuilding items; starts at Java's default 0.
     */
    private int illegalBuildingsCount;

    /**
     * Counts every non-null item that is neither a BuildingObject nor an IllegalBuilding.
     */
    private int emergencyBuildingCount;

    public int getSocialStatusInScheduleCount() {
        return socialStatusInScheduleCount;
    }

    public int getSocialStatusNotInScheduleCount() {
        return socialStatusNotInScheduleCount;
    }

    public int getSocialStatusHaventStarted() {
        return socialStatusHaventStarted;
    }

    public int getSocialStatusStoppedCount() {
        return socialStatusStoppedCount;
    }

    public int getCondoStatusInScheduleCount() {
        return condoStatusInScheduleCount;
    }

    public int getCondoStatusNotInScheduleCount() {
        return condoStatusNotInScheduleCount;
    }

    public int getCondoStatusHaventStartedCount() {
        return condoStatusHaventStartedCount;
    }

    public int getCondoStatusStoppedCount() {
        return condoStatusStoppedCount;
    }

    public int getHomeStatusInScheduleCount() {
        return homeStatusInScheduleCount;
    }

    public int getHomeStatusNotInScheduleCount() {
        return homeStatusNotInScheduleCount;
    }

    public int getHomeStatusHaventStartedCount() {
        return homeStatusHaventStartedCount;
    }

    public int getHomeStatusStoppedCount() {
        return homeStatusStoppedCount;
    }

    public int getApartmentStatusInScheduleCount() {
        return apartmentStatusInScheduleCount;
    }

    public int getApartmentStatusNotInScheduleCount() {
        return apartmentStatusNotInScheduleCount;
    }

    public int getApartmentStatusHaventStartedCount() {
        return apartmentStatusHaventStartedCount;
    }

    public int getApartmentStatusStoppedCount() {
        return apartmentStatusStoppedCount;
    }

    public int getNonResidentialStatusInScheduleCount() {
        return nonResidentialStatusInScheduleCount;
    }

    public int getNonResidentialStatusNotInScheduleCount() {
        return nonResidentialStatusNotInScheduleCount;
    }

    public int getNonResidentialStatusHaventStartedCount() {
        return nonResidentialStatusHaventStartedCount;
    }

    public int getNonResidentialStatusStoppedCount() {
        return nonResidentialStatusStoppedCount;
    }

    public int getIllegalBuildingsCount() {
        return illegalBuildingsCount;
    }

    public int getEmergencyBuildingCount() {
        return emergencyBuildingCount;
    }

    /**
     * Passes the position and bitmap to MapClusterItem; all counters stay 0 until items are added.
     */
    public MapClusterBuildingItem(Point point, Bitmap bitmap) {
        super(point, bitmap);
    }

    @Override
    protected void reCalculateTypeCount(SourceMapItem mapItem) {
        // A null item is ignored rather than counted as an emergency building, which the final
        // else branch would otherwise do.
        if (mapItem == null) {
            return;
        }

        if (mapItem instanceof BuildingObject) {
            BuildingObject buildingObject = (BuildingObject) mapItem;
            // The purpose string is mapped to an enum before switching; purpose values without a
            // case below leave the switch without being counted.
            switch (BuildingPurposeType.createFromString(buildingObject.getPurpose())) {
                case SOCIAL:
                    // Within each group the zone id picks the counter: 1222 in schedule, 1223 not
                    // in schedule, 1224 stopped, 1225 not started; the same mapping repeats in all
                    // five groups, so a new zone id must be added to each.
                    switch (buildingObject.getZoneId()) {
                        case 1222:
                            socialStatusInScheduleCount++;
                            break;
                        case 1223:
                            socialStatusNotInScheduleCount++;
                            break;
                        case 1224:
                            socialStatusStoppedCount++;
                            break;
                        case 1225:
                            socialStatusHaventStarted++;
                            break;
                    }
                    break;
                case CONDO:
                    switch (buildingObject.getZoneId()) {
                        case 1222:
                            condoStatusInScheduleCount++;
                            break;
                        case 1223:
                            condoStatusNotInScheduleCount++;
                            break;
                        case 1224:
                            condoStatusStoppedCount++;
                            break;
                        case 1225:
                            condoStatusHaventStartedCount++;
                            break;
                    }
                    break;
                case HOUSE:
                    switch (buildingObject.getZoneId()) {
                        case 1222:
                            homeStatusInScheduleCount++;
                            break;
                        case 1223:
                            homeStatusNotInScheduleCount++;
                            break;
                        case 1224:
                            homeStatusStoppedCount++;
                            break;
                        case 1225:
                            homeStatusHaventStartedCount++;
                            break;
                    }
                    break;
                case APARTMENT:
                    switch (buildingObject.getZoneId()) {
                        case 1222:
                            apartmentStatusInScheduleCount++;
                            break;
                        case 1223:
                            apartmentStatusNotInScheduleCount++;
                            break;
                        case 1224:
                            apartmentStatusStoppedCount++;
                            break;
                        case 1225:
                            apartmentStatusHaventStartedCount++;
                            break;
                    }
                    break;
                // Five purposes share the non-residential counters, so they cannot be told apart
                // afterwards.
                case ADMINISTRATION:
                case FACTORY:
                case NON_RESIDENTIAL:
                case TRADING:
                case PARKING:
                    switch (buildingObject.getZoneId()) {
                        case 1222:
                            nonResidentialStatusInScheduleCount++;
                            break;
                        case 1223:
                            nonResidentialStatusNotInScheduleCount++;
                            break;
                        case 1224:
                            nonResidentialStatusStoppedCount++;
                            break;
                        case 1225:
                            nonResidentialStatusHaventStartedCount++;
                            break;
                    }
                    break;
            }
        } else if (mapItem instanceof IllegalBuilding) {
            illegalBuildingsCount++;
        } else {
            emergencyBuildingCount++;
        }
    }

    /**
     * Sums all twenty-two counters. Example: a SOCIAL building in zone 1222, an IllegalBuilding
     * and a CONDO building in zone 9999 give 1 + 1 + 0 = 2, since the unmatched building
     * incremented nothing.
     */
    @Override
    public int getTotalCount() {
        return socialStatusInScheduleCount + socialStatusNotInScheduleCount +
                socialStatusStoppedCount + socialStatusHaventStarted +
                condoStatusInScheduleCount + condoStatusNotInScheduleCount +
                condoStatusStoppedCount + condoStatusHaventStartedCount +
                homeStatusInScheduleCount + homeStatusNotInScheduleCount +
                homeStatusStoppedCount + homeStatusHaventStartedCount +
                apartmentStatusInScheduleCount + apartmentStatusNotInScheduleCount +
                apartmentStatusStoppedCount + apartmentStatusHaventStartedCount +
                nonResidentialStatusInScheduleCount + nonResidentialStatusNotInScheduleCount +
                nonResidentialStatusStoppedCount + nonResidentialStatusHaventStartedCount +
                illegalBuildingsCount + emergencyBuildingCount;
    }

    /**
     * Adds the in-schedule counter of each of the five purpose groups; illegal and emergency items
     * are excluded here and in the three methods below.
     */
    public int getAllInScheduleObjects() {
        return socialStatusInScheduleCount + condoStatusInScheduleCount +
                homeStatusInScheduleCount + apartmentStatusInScheduleCount +
                nonResidentialStatusInScheduleCount;
    }

    public int getAllNotInScheduleObjects() {
        return socialStatusNotInScheduleCount + condoStatusNotInScheduleCount +
                homeStatusNotInScheduleCount + apartmentStatusNotInScheduleCount +
                nonResidentialStatusNotInScheduleCount;
    }

    public int getAllStoppedObjects() {
        return socialStatusStoppedCount + condoStatusStoppedCount +
                homeStatusStoppedCount + apartmentStatusStoppedCount +
                nonResidentialStatusStoppedCount;
    }

    /**
     * Together the four getAll methods cover all twenty status counters, so their sum equals
     * getTotalCount minus the illegal and emergency counts.
     */
    public int getAllHaventStartedObjects() {
        return socialStatusHaventStarted + condoStatusHaventStartedCount +
                homeStatusHaventStartedCount + apartmentStatusHaventStartedCount +
                nonResidentialStatusHaventStartedCount;
    }

    /**
     * Markers anchor at a fixed off-centre point rather than the centre used for clusters, so a
     * different marker image may need new anchor values.
     */
    @Override
    public IconStyle getMarkerIconStyle() {
        return new IconStyle()
                .setAnchor(new PointF(0.296f, 0.783f));
    }

    /**
     * Cluster icons anchor at their centre.
     */
    @Override
    public IconStyle getClusterIconStyle() {
        return new IconStyle()
                .setAnchor(new PointF(0.5f, 0.5f));
    }
}
