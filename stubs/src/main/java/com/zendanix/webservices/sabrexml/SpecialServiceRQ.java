package com.zendanix.webservices.sabrexml;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class SpecialServiceRQ, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class SpecialServiceRQ {

    private Boolean returnHostCommand;
    private List<SpecialServiceRQ.Service> serviceList = new ArrayList<>();
    private String version;

    public Boolean getReturnHostCommand() {
        return returnHostCommand;
    }

    public void setReturnHostCommand(Boolean value) {
        returnHostCommand = value;
    }

    public List<SpecialServiceRQ.Service> getServiceList() {
        return serviceList;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }

    public static class Service {

        private SpecialServiceRQ.Service.PersonName personName;
        private String ssrCode;
        private String segmentNumber;
        private String text;

        public SpecialServiceRQ.Service.PersonName getPersonName() {
            return personName;
        }

        public void setPersonName(SpecialServiceRQ.Service.PersonName value) {
            personName = value;
        }

        public String getSSRCode() {
            return ssrCode;
        }

        public void setSSRCode(String value) {
            ssrCode = value;
        }

        public String getSegmentNumber() {
            return segmentNumber;
        }

        public void setSegmentNumber(String value) {
            segmentNumber = value;
        }

        public String getText() {
            return text;
        }

        public void setText(String value) {
            text = value;
        }

        public static class PersonName {

            private String nameNumber;

            public String getNameNumber() {
                return nameNumber;
            }

            public void setNameNumber(String value) {
                nameNumber = value;
            }
        }
    }
}
