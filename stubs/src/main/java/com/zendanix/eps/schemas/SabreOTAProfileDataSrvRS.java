package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message class SabreOTAProfileDataSrvRS, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class SabreOTAProfileDataSrvRS {

    private SabreOTAProfileDataSrvRS.Choice choice;
    private ResponseMessageType responseMessage;

    public SabreOTAProfileDataSrvRS.Choice getChoice() {
        return choice;
    }

    public ResponseMessageType getResponseMessage() {
        return responseMessage;
    }

    public static class Choice {

        private CreateCustomFieldCodeType createCustomFieldCode;
        private RetrieveCustomFieldCodesType retrieveCustomFieldCodes;

        public CreateCustomFieldCodeType getCreateCustomFieldCode() {
            return createCustomFieldCode;
        }

        public RetrieveCustomFieldCodesType getRetrieveCustomFieldCodes() {
            return retrieveCustomFieldCodes;
        }
    }
}
