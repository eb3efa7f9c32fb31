package com.zendanix.stl.merchandising.v6;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class Row, with only the members this project
 * calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.stl.merchandising.v6.xml).
 */
public class Row {

    private String rowNumber;
    private List<Seat> seatList = new ArrayList<>();
    private List<Row.Type> typeList = new ArrayList<>();

    public String getRowNumber() {
        return rowNumber;
    }

    public List<Seat> getSeatList() {
        return seatList;
    }

    public List<Row.Type> getTypeList() {
        return typeList;
    }

    public static class Type {

        private EnumSeatRowTypeBase enumSeatRowTypeBase;

        public EnumSeatRowTypeBase getEnumSeatRowTypeBase() {
            return enumSeatRowTypeBase;
        }
    }
}
