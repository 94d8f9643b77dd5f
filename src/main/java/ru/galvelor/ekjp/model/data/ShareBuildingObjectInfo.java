/*
 * Plain pair of an id and a building type string, set together by the constructor or one at a time
 * by the setters; unlike its neighbours, it is neither Parcelable nor a Realm model.
 */
package ru.galvelor.ekjp.model.data;

public class ShareBuildingObjectInfo {
    private long id;
    private String buildingType;

    public void setBuildingType(String buildingType) {
        this.buildingType = buildingType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public String getBuildingType() {
        return buildingType;
    }

    public ShareBuildingObjectInfo(long id, String buildingType) {
        this.id = id;
        this.buildingType = buildingType;
    }
}
