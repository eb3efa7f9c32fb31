package com.zendanix.eps.schemas;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class SabreOTAProfileReadRS, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class SabreOTAProfileReadRS {

    private SabreOTAProfileReadRS.Choice choice;
    private SabreOTAProfileReadRS.ResponseMessage responseMessage;

    public SabreOTAProfileReadRS.Choice getChoice() {
        return choice;
    }

    public SabreOTAProfileReadRS.ResponseMessage getResponseMessage() {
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

    public static class ResponseMessage {

        private SabreOTAProfileReadRS.ResponseMessage.Errors errors;

        public SabreOTAProfileReadRS.ResponseMessage.Errors getErrors() {
            return errors;
        }

        public static class Errors {

            private List<ErrorMessageType> errorMessageList = new ArrayList<>();

            public List<ErrorMessageType> getErrorMessageList() {
                return errorMessageList;
            }
        }
    }
}
