package com.zendanix.stl.merchandising.v6;

/**
 * Stand-in for the Sabre web service message part class SeatLocation1, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.stl.merchandising.v6.xml).
 */
public class SeatLocation1 {

    private SeatLocation1.Detail detail;

    public SeatLocation1.Detail getDetail() {
        return detail;
    }

    public static class Detail {

        private EnumSeatLocationTypeBase enumSeatLocationTypeBase;

        public EnumSeatLocationTypeBase getEnumSeatLocationTypeBase() {
            return enumSeatLocationTypeBase;
        }
    }
}
