package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class AirMealInfoType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class AirMealInfoType {

    private String mealTypeCode;

    public String getMealTypeCode() {
        return mealTypeCode;
    }

    public void setMealTypeCode(String value) {
        mealTypeCode = value;
    }
}
