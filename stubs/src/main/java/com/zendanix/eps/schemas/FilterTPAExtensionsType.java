package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class FilterTPAExtensionsType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class FilterTPAExtensionsType {

    private String discountList;
    private String remarkList;

    public String getDiscountList() {
        return discountList;
    }

    public String getRemarkList() {
        return remarkList;
    }
}
