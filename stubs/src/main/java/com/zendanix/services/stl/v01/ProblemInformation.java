package com.zendanix.services.stl.v01;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class ProblemInformation, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.services.stl.v01.xml).
 */
public class ProblemInformation {

    private List<SystemSpecificResults> systemSpecificResultList = new ArrayList<>();

    public List<SystemSpecificResults> getSystemSpecificResultList() {
        return systemSpecificResultList;
    }
}
