package com.zendanix.eps.schemas;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class CreateCustomFieldCodeType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class CreateCustomFieldCodeType {

    private List<CategoryCodeType> categoryCodeList = new ArrayList<>();

    public List<CategoryCodeType> getCategoryCodeList() {
        return categoryCodeList;
    }
}
