/*
 * Holds the text and picture for one building card: name, address, a Drawable image, status and
 * deadline. The constructor sets them once, they are read through getters, and there are no
 * setters.
 */
package ru.galvelor.ekjp.model.data;

import android.graphics.drawable.Drawable;

public class BuildingProfileCard {

    private String buildingName;
    private String buildingAddress;
    private Drawable buildingPicture;
    private String buildingStatus;
    private String buildingDeadLine;

    public String getBuildingName() {
        return buildingName;
    }

    public String getBuildingAddress() {
        return buildingAddress;
    }

    public Drawable getBuildingPicture() {
        return buildingPicture;
    }

    public String getBuildingStatus() {
        return buildingStatus;
    }

    public String getBuildingDeadLine() {
        return buildingDeadLine;
    }

    /**
     * Stores each argument as given, with no null checks; the Drawable reference is kept as is,
     * not copied.
     */
    public BuildingProfileCard(String buildingName, String buildingAddress, Drawable buildingPicture, String buildingStatus, String buildingDeadLine) {
        this.buildingName = buildingName;
        this.buildingAddress = buildingAddress;
        this.buildingPicture = buildingPicture;
        this.buildingStatus = buildingStatus;
        this.buildingDeadLine = buildingDeadLine;
    }
}
