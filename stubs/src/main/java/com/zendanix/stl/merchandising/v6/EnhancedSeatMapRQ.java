package com.zendanix.stl.merchandising.v6;

/**
 * Stand-in for the Sabre web service message class EnhancedSeatMapRQ, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.stl.merchandising.v6.xml).
 */
public class EnhancedSeatMapRQ {

    private SeatMapQueryEnhanced seatMapQueryEnhanced;
    private String version;

    public SeatMapQueryEnhanced getSeatMapQueryEnhanced() {
        return seatMapQueryEnhanced;
    }

    public void setSeatMapQueryEnhanced(SeatMapQueryEnhanced value) {
        seatMapQueryEnhanced = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }
}
