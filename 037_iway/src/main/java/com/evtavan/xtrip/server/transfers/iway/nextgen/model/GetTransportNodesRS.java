/*
 * Maps the answer to an address lookup into a list of matches, each with a formatted address, a
 * geometry holding latitude and longitude, and a list of type strings, beside the inherited error.
 * The nested Geometry and Location classes sit inside Result, so their full names differ from the
 * like-named classes in GetPlaceInfoRS.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Answer of the places matching an address.
 */
public class GetTransportNodesRS extends ErrorRS {
    /**
     * Read from the key results, plural, where every other answer here uses result; renaming the
     * key to match the others would leave this list always null.
     */
    @JsonProperty("results")
    private List<Result> results;

    public List<Result> getResults() {
        return results;
    }

    public void setResults(List<Result> results) {
        this.results = results;
    }

    public static class Result {
        @JsonProperty("formatted_address")
        private String formattedAddress;
        @JsonProperty("geometry")
        private Geometry geometry;
        /**
         * Each match can carry several type strings; the list is null, not empty, when the key is
         * missing.
         */
        @JsonProperty("types")
        private List<String> types;

        public String getFormattedAddress() {
            return formattedAddress;
        }

        public void setFormattedAddress(String formattedAddress) {
            this.formattedAddress = formattedAddress;
        }

        public Geometry getGeometry() {
            return geometry;
        }

        public void setGeometry(Geometry geometry) {
            this.geometry = geometry;
        }

        public List<String> getTypes() {
            return types;
        }

        public void setTypes(List<String> types) {
            this.types = types;
        }

        public static class Geometry {
            @JsonProperty("location")
            private Location location;

            public Location getLocation() {
                return location;
            }

            public void setLocation(Location location) {
                this.location = location;
            }

            public static class Location {
                /**
                 * Kept as boxed Doubles, so a missing coordinate reads as null rather than zero.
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
    }
}
