package com.zendanix.webservices.sabrexml;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class QueuePlaceRQ, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class QueuePlaceRQ {

    private QueuePlaceRQ.MultiQueuePlace multiQueuePlace;
    private Boolean returnHostCommand;
    private String version;

    public QueuePlaceRQ.MultiQueuePlace getMultiQueuePlace() {
        return multiQueuePlace;
    }

    public void setMultiQueuePlace(QueuePlaceRQ.MultiQueuePlace value) {
        multiQueuePlace = value;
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

    public static class MultiQueuePlace {

        private List<QueuePlaceRQ.MultiQueuePlace.QueueIdentifier> queueIdentifierList = new ArrayList<>();

        public List<QueuePlaceRQ.MultiQueuePlace.QueueIdentifier> getQueueIdentifierList() {
            return queueIdentifierList;
        }

        public static class QueueIdentifier {

            private String number;
            private String prefatoryInstructionCode;
            private String pseudoCityCode;

            public String getNumber() {
                return number;
            }

            public void setNumber(String value) {
                number = value;
            }

            public String getPrefatoryInstructionCode() {
                return prefatoryInstructionCode;
            }

            public void setPrefatoryInstructionCode(String value) {
                prefatoryInstructionCode = value;
            }

            public String getPseudoCityCode() {
                return pseudoCityCode;
            }

            public void setPseudoCityCode(String value) {
                pseudoCityCode = value;
            }
        }
    }
}
