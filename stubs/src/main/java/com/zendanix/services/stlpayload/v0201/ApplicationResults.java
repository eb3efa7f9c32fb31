package com.zendanix.services.stlpayload.v0201;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class ApplicationResults, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.services.stlpayload.v0201.xml).
 */
public class ApplicationResults {

    private List<ProblemInformation> errorList = new ArrayList<>();
    private List<ProblemInformation> warningList = new ArrayList<>();

    public List<ProblemInformation> getErrorList() {
        return errorList;
    }

    public List<ProblemInformation> getWarningList() {
        return warningList;
    }
}
