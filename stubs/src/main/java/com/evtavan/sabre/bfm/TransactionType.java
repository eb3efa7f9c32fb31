package com.evtavan.sabre.bfm;

/**
 * Stand-in for the Sabre web service message part class TransactionType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class TransactionType {

    private TransactionType.RequestType requestType;

    public TransactionType.RequestType getRequestType() {
        return requestType;
    }

    public void setRequestType(TransactionType.RequestType value) {
        requestType = value;
    }

    public static class RequestType {

        private String name;
        private String string;

        public String getName() {
            return name;
        }

        public void setName(String value) {
            name = value;
        }

        public String getString() {
            return string;
        }

        public void setString(String value) {
            string = value;
        }
    }
}
