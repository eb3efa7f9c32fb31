package com.zendanix.eps.schemas;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class ResponseMessageType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class ResponseMessageType {

    private ResponseMessageType.Errors errors;
    private ResponseMessageType.Warnings warnings;

    public ResponseMessageType.Errors getErrors() {
        return errors;
    }

    public ResponseMessageType.Warnings getWarnings() {
        return warnings;
    }

    public static class Errors {

        private List<ErrorMessageType> errorMessageList = new ArrayList<>();

        public List<ErrorMessageType> getErrorMessageList() {
            return errorMessageList;
        }
    }

    public static class Warnings {

        private List<WarningMessageType> warningMessageList = new ArrayList<>();

        public List<WarningMessageType> getWarningMessageList() {
            return warningMessageList;
        }
    }
}
