package com.zendanix.stl.merchandising.v6;

/**
 * Stand-in for the Sabre web service message part class SeatFacilities1, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.stl.merchandising.v6.xml).
 */
public class SeatFacilities1 {

    private SeatFacilities1.Detail detail;

    public SeatFacilities1.Detail getDetail() {
        return detail;
    }

    public static class Detail {

        private com.zendanix.stl.merchandising.v6.EnumSeatFacilitiesTypeBase enumSeatFacilitiesTypeBase;

        public com.zendanix.stl.merchandising.v6.EnumSeatFacilitiesTypeBase getEnumSeatFacilitiesTypeBase() {
            return enumSeatFacilitiesTypeBase;
        }

        public static class EnumSeatFacilitiesTypeBase {
        }
    }
}
