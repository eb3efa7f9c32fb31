package com.zendanix.webservices.sabrexml;

import java.util.ArrayList;

/**
 * Stand-in for the Sabre web service message class QueueAccessRQ, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class QueueAccessRQ {

    private java.util.List<QueueAccessRQ.QueueIdentifier> queueIdentifierList = new ArrayList<>();
    private Boolean returnHostCommand;
    private String version;

    public java.util.List<QueueAccessRQ.QueueIdentifier> getQueueIdentifierList() {
        return queueIdentifierList;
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

    public static class QueueIdentifier {

        private QueueAccessRQ.QueueIdentifier.List list;
        private String number;
        private String pseudoCityCode;

        public QueueAccessRQ.QueueIdentifier.List getList() {
            return list;
        }

        public void setList(QueueAccessRQ.QueueIdentifier.List value) {
            list = value;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String value) {
            number = value;
        }

        public String getPseudoCityCode() {
            return pseudoCityCode;
        }

        public void setPseudoCityCode(String value) {
            pseudoCityCode = value;
        }

        public static class List {

            private boolean ind;

            public boolean getInd() {
                return ind;
            }

            public void setInd(boolean value) {
                ind = value;
            }
        }
    }
}
