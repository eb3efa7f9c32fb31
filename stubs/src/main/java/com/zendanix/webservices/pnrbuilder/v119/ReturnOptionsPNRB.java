package com.zendanix.webservices.pnrbuilder.v119;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class ReturnOptionsPNRB, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class ReturnOptionsPNRB {

    private String priceQuoteServiceVersion;
    private String responseFormat;
    private ReturnOptionsPNRB.SubjectAreas subjectAreas;
    private String viewName;

    public String getPriceQuoteServiceVersion() {
        return priceQuoteServiceVersion;
    }

    public void setPriceQuoteServiceVersion(String value) {
        priceQuoteServiceVersion = value;
    }

    public String getResponseFormat() {
        return responseFormat;
    }

    public void setResponseFormat(String value) {
        responseFormat = value;
    }

    public ReturnOptionsPNRB.SubjectAreas getSubjectAreas() {
        return subjectAreas;
    }

    public void setSubjectAreas(ReturnOptionsPNRB.SubjectAreas value) {
        subjectAreas = value;
    }

    public String getViewName() {
        return viewName;
    }

    public void setViewName(String value) {
        viewName = value;
    }

    public static class SubjectAreas {

        private List<String> subjectAreaList = new ArrayList<>();

        public List<String> getSubjectAreaList() {
            return subjectAreaList;
        }

        public void setSubjectAreaList(List<String> value) {
            subjectAreaList = value;
        }
    }
}
