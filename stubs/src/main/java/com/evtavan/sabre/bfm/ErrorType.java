package com.evtavan.sabre.bfm;

/**
 * Stand-in for the Sabre web service message part class ErrorType, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class ErrorType {

    private ErrorType.ErrorWarningAttributeGroup errorWarningAttributeGroup;
    private ErrorType.FreeTextType freeTextType;

    public ErrorType.ErrorWarningAttributeGroup getErrorWarningAttributeGroup() {
        return errorWarningAttributeGroup;
    }

    public ErrorType.FreeTextType getFreeTextType() {
        return freeTextType;
    }

    public static class ErrorWarningAttributeGroup {

        private String shortText;

        public String getShortText() {
            return shortText;
        }
    }

    public static class FreeTextType {

        private String string;

        public String getString() {
            return string;
        }
    }
}
