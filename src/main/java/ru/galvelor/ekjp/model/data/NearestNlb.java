package ru.galvelor.ekjp.model.data;

import java.util.ArrayList;

/**
 * A building (illegal or emergency) near a point: distance in kilometres and its images.
 */
public class NearestNlb {

    private long id;
    private String name;
    private String address;
    private double distance;
    private ArrayList<BuildingImages> images;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getDistance() {
        return distance;
    }

    public ArrayList<BuildingImages> getImages() {
        return images;
    }
}
