package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message class SabreOTAProfileUpdateRS, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class SabreOTAProfileUpdateRS {

    private SabreOTAProfileUpdateRS.Choice choice;
    private ResponseMessageType responseMessage;
    private String updateDateTime;

    public SabreOTAProfileUpdateRS.Choice getChoice() {
        return choice;
    }

    public ResponseMessageType getResponseMessage() {
        return responseMessage;
    }

    public String getUpdateDateTime() {
        return updateDateTime;
    }

    public static class Choice {

        private AssociationType association;
        private FilterType filter;
        private ProfileType profile;

        public AssociationType getAssociation() {
            return association;
        }

        public FilterType getFilter() {
            return filter;
        }

        public ProfileType getProfile() {
            return profile;
        }
    }
}
