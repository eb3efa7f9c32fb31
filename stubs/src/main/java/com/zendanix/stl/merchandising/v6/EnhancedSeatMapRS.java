package com.zendanix.stl.merchandising.v6;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class EnhancedSeatMapRS, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.stl.merchandising.v6.xml).
 */
public class EnhancedSeatMapRS {

    private List<SeatMap> seatMapList = new ArrayList<>();

    public List<SeatMap> getSeatMapList() {
        return seatMapList;
    }
}
