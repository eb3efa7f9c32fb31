/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

public class ErrorType {
    private ErrorType.ErrorWarningAttributeGroup errorWarningAttributeGroup;

    /**
     * This class never assigns it, so it may be null; check before reading shortText or code.
     */
    public ErrorType.ErrorWarningAttributeGroup getErrorWarningAttributeGroup() {
        return errorWarningAttributeGroup;
    }

    public static class ErrorWarningAttributeGroup {
        private String shortText;
        private String code;

        public String getShortText() {
            return shortText;
        }

        public String getCode() {
            return code;
        }
    }
}
