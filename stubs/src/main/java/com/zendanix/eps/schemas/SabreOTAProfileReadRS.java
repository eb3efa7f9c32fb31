package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message class SabreOTAProfileReadRS, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class SabreOTAProfileReadRS {

    private SabreOTAProfileReadRS.Choice choice;
    private ResponseMessageType responseMessage;

    public SabreOTAProfileReadRS.Choice getChoice() {
        return choice;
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
