package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message class SabreOTAProfileCreateRS, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class SabreOTAProfileCreateRS {

    private SabreOTAProfileCreateRS.Choice choice;
    private String createDateTime;
    private ResponseMessageType responseMessage;

    public SabreOTAProfileCreateRS.Choice getChoice() {
        return choice;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public ResponseMessageType getResponseMessage() {
        return responseMessage;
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
