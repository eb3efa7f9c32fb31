package com.zendanix.stl.merchandising.v6;

/**
 * Stand-in for the Sabre web service message part class SeatLimitations1, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.stl.merchandising.v6.xml).
 */
public class SeatLimitations1 {

    private SeatLimitations1.Detail detail;

    public SeatLimitations1.Detail getDetail() {
        return detail;
    }

    public static class Detail {

        private EnumSeatLimitationsTypeBase enumSeatLimitationsTypeBase;

        public EnumSeatLimitationsTypeBase getEnumSeatLimitationsTypeBase() {
            return enumSeatLimitationsTypeBase;
        }
    }
}
