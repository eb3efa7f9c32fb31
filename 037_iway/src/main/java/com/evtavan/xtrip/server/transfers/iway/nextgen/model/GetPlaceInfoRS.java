/*
 * Maps the answer to a place details request down to its coordinates: result, then geometry, then
 * a location with latitude and longitude, beside the inherited error.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Answer of the details of a place.
 */
public class GetPlaceInfoRS extends ErrorRS {
    @JsonProperty("result")
    private PlaceInfo result;

    public PlaceInfo getResult() {
        return result;
    }

    public void setResult(PlaceInfo result) {
        this.result = result;
    }

    public static class PlaceInfo {
        @JsonProperty("geometry")
        private Geometry geometry;

        public Geometry getGeometry() {
            return geometry;
        }

        public void setGeometry(Geometry geometry) {
            this.geometry = geometry;
        }
    }

    /**
     * Geometry and Location are members of the outer class rather than of PlaceInfo, and they are
     * distinct from GetTransportNodesRS's classes of the same names, so importing one where the
     * other is expected fails to compile.
     */
    public static class Geometry {
        @JsonProperty("location")
        private Location location;

        public Location getLocation() {
            return location;
        }

        public void setLocation(Location location) {
            this.location = location;
        }
    }

    public static class Location {
        /**
         * Boxed Doubles, so null when the key is missing.
         */
        @JsonProperty("lat")
        private Double lat;
        @JsonProperty("lng")
        private Double lng;

        public Double getLat() {
            return lat;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public Double getLng() {
            return lng;
        }

        public void setLng(Double lng) {
            this.lng = lng;
        }
    }
}
