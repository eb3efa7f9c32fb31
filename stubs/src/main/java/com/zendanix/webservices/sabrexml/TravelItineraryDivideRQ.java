package com.zendanix.webservices.sabrexml;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class TravelItineraryDivideRQ, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class TravelItineraryDivideRQ {

    private TravelItineraryDivideRQ.Divide divide;
    private Boolean returnHostCommand;
    private String version;
    private boolean filePresent;

    public TravelItineraryDivideRQ.Divide getDivide() {
        return divide;
    }

    public void setDivide(TravelItineraryDivideRQ.Divide value) {
        divide = value;
    }

    public Boolean getReturnHostCommand() {
        return returnHostCommand;
    }

    public void setReturnHostCommand(Boolean value) {
        returnHostCommand = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }

    public boolean ifFilePresent() {
        return filePresent;
    }

    public void flagFilePresent(boolean value) {
        filePresent = value;
    }

    public static class Divide {

        private TravelItineraryDivideRQ.Divide.CustomerInfo customerInfo;

        public TravelItineraryDivideRQ.Divide.CustomerInfo getCustomerInfo() {
            return customerInfo;
        }

        public void setCustomerInfo(TravelItineraryDivideRQ.Divide.CustomerInfo value) {
            customerInfo = value;
        }

        public static class CustomerInfo {

            private List<TravelItineraryDivideRQ.Divide.CustomerInfo.PersonName> personNameList = new ArrayList<>();

            public List<TravelItineraryDivideRQ.Divide.CustomerInfo.PersonName> getPersonNameList() {
                return personNameList;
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
}
