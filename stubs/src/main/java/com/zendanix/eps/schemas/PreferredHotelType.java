package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class PreferredHotelType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class PreferredHotelType {

    private String hotelVendorCode;

    public String getHotelVendorCode() {
        return hotelVendorCode;
    }

    public void setHotelVendorCode(String value) {
        hotelVendorCode = value;
    }
}
