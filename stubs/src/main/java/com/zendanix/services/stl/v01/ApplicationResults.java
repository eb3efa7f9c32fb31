package com.zendanix.services.stl.v01;

import com.zendanix.services.stlheader.v120.CompletionCodes;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class ApplicationResults, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.services.stl.v01.xml).
 */
public class ApplicationResults {

    private List<ProblemInformation> errorList = new ArrayList<>();
    private CompletionCodes status;
    private List<ApplicationResults.Success> successList = new ArrayList<>();
    private List<ProblemInformation> warningList = new ArrayList<>();

    public List<ProblemInformation> getErrorList() {
        return errorList;
    }

    public CompletionCodes getStatus() {
        return status;
    }

    public List<ApplicationResults.Success> getSuccessList() {
        return successList;
    }

    public List<ProblemInformation> getWarningList() {
        return warningList;
    }

    public static class Success {
    }
}
