package com.zendanix.webservices.pnrbuilder.v119;

/**
 * Stand-in for the Sabre web service message part class ReturnOptions, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class ReturnOptions {

    private boolean includeUpdateDetails;
    private boolean retrievePNR;
    private String viewName;

    public boolean getIncludeUpdateDetails() {
        return includeUpdateDetails;
    }

    public void setIncludeUpdateDetails(boolean value) {
        includeUpdateDetails = value;
    }

    public boolean getRetrievePNR() {
        return retrievePNR;
    }

    public void setRetrievePNR(boolean value) {
        retrievePNR = value;
    }

    public String getViewName() {
        return viewName;
    }

    public void setViewName(String value) {
        viewName = value;
    }
}
