// Stands in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves: a point
// given by latitude and longitude, also a fastjson bean.
package com.avos.avoscloud;

public class AVGeoPoint {

    private double latitude;
    private double longitude;

    public AVGeoPoint() {
    }

    public AVGeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
