package com.zendanix.eps.schemas;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class FilterTPAExtensionsType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class FilterTPAExtensionsType {

    private List<FilterDiscountsType> discountList = new ArrayList<>();
    private List<FilterRemarkType> remarkList = new ArrayList<>();

    public List<FilterDiscountsType> getDiscountList() {
        return discountList;
    }

    public List<FilterRemarkType> getRemarkList() {
        return remarkList;
    }
}
