package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class AirlineMealPrefType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class AirlineMealPrefType {

    private AirMealInfoType mealInfo;

    public AirMealInfoType getMealInfo() {
        return mealInfo;
    }

    public void setMealInfo(AirMealInfoType value) {
        mealInfo = value;
    }
}
