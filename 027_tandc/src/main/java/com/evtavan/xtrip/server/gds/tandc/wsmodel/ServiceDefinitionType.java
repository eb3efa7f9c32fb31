/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one service definition read from a response: its id plus four nested parts, each returned
 * as stored, so a getter gives null when the reader filled nothing in. Choice carries a reference
 * string, Descriptions a list of description texts, Detail the quantity rules and Encoding a code.
 */
public class ServiceDefinitionType {
    private String serviceDefinitionID;
    private ServiceDefinitionType.Choice choice;
    private ServiceDefinitionType.Descriptions descriptions;
    private ServiceDefinitionType.Encoding encoding;
    private ServiceDefinitionType.Detail detail;

    public String getServiceDefinitionID() {
        return serviceDefinitionID;
    }

    public ServiceDefinitionType.Choice getChoice() {
        return choice;
    }

    public ServiceDefinitionType.Descriptions getDescriptions() {
        return descriptions;
    }

    public ServiceDefinitionType.Encoding getEncoding() {
        return encoding;
    }

    public ServiceDefinitionType.Detail getDetail() {
        return detail;
    }

    public static class Choice {
        private String baggageAllowanceRef;

        public String getBaggageAllowanceRef() {
            return baggageAllowanceRef;
        }
    }

    public static class Descriptions {
        /**
         * Starts as an empty list rather than null, so a definition with no descriptions yields
         * nothing to iterate.
         */
        private List<ServiceDescriptionType.Description> descriptionList = new ArrayList<>();

        public List<ServiceDescriptionType.Description> getDescriptionList() {
            return descriptionList;
        }
    }

    public static class Detail {
        /**
         * The maximum inside these rules is held as a String, so a caller that needs a number must
         * parse it.
         */
        private ServiceItemQuantityType serviceItemQuantityRules;

        public ServiceItemQuantityType getServiceItemQuantityRules() {
            return serviceItemQuantityRules;
        }
    }

    public static class Encoding {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
