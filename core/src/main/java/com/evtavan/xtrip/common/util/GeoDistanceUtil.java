package com.evtavan.xtrip.common.util;

/**
 * Great-circle distance between two points given by latitude and longitude in degrees.
 */
public final class GeoDistanceUtil {

    /**
     * One nautical mile per arc minute makes 60 per degree, and 1.1515 statute miles per nautical
     * mile gives about 69.09 miles per degree.
     */
    private static final double STATUTE_MILES_PER_DEGREE = 60 * 1.1515;

    private GeoDistanceUtil() {
    }

    /**
     * The distance in the unit: 'K' kilometres, 'N' nautical miles, otherwise statute miles.
     */
    public static double distance(double lat1, double lon1, double lat2, double lon2, char unit) {
        // Identical points return exactly 0 without going through acos and its rounding.
        if (lat1 == lat2 && lon1 == lon2)
            return 0;
        double theta = Math.toRadians(lon1 - lon2);
        double phi1 = Math.toRadians(lat1);
        double phi2 = Math.toRadians(lat2);
        double cos = Math.sin(phi1) * Math.sin(phi2) + Math.cos(phi1) * Math.cos(phi2) * Math.cos(theta);
        // Rounding can push cos slightly past 1 or -1, where acos returns NaN, so it is clamped
        // first.
        double miles = Math.toDegrees(Math.acos(Math.min(1, Math.max(-1, cos)))) * STATUTE_MILES_PER_DEGREE;
        if (unit == 'K')
            return miles * 1.609344;
        if (unit == 'N')
            return miles * 0.8684;
        return miles;
    }
}
