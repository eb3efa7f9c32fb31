package com.zendanix.webservices.sabrexml;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class EncodeDecodeRS, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class EncodeDecodeRS {

    private List<String> textList = new ArrayList<>();

    public List<String> getTextList() {
        return textList;
    }
}
