package com.zendanix.webservices.triprecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class BaseTripResponse, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.triprecord.xml).
 */
public class BaseTripResponse {

    public static class Errors {

        private List<BaseTripResponse.Errors._Error> errorList = new ArrayList<>();

        public List<BaseTripResponse.Errors._Error> getErrorList() {
            return errorList;
        }

        public static class _Error {

            private String errorMessage;

            public String getErrorMessage() {
                return errorMessage;
            }
        }
    }
}
