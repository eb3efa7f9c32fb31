package com.zendanix.webservices.pnrbuilder.v119;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class UpdateErrorsPNRB, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class UpdateErrorsPNRB {

    private List<UpdateErrorsPNRB._Error> errorList = new ArrayList<>();

    public List<UpdateErrorsPNRB._Error> getErrorList() {
        return errorList;
    }

    public static class _Error {

        private String message;

        public String getMessage() {
            return message;
        }
    }
}
