package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message class SabreOTAProfileDataSrvRQ, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class SabreOTAProfileDataSrvRQ {

    private CreateCustomFieldCodeType createCustomFieldCode;
    private RetrieveCustomFieldCodesType retrieveCustomFieldCodes;
    private String version;

    public CreateCustomFieldCodeType getCreateCustomFieldCode() {
        return createCustomFieldCode;
    }

    public void setCreateCustomFieldCode(CreateCustomFieldCodeType value) {
        createCustomFieldCode = value;
    }

    public RetrieveCustomFieldCodesType getRetrieveCustomFieldCodes() {
        return retrieveCustomFieldCodes;
    }

    public void setRetrieveCustomFieldCodes(RetrieveCustomFieldCodesType value) {
        retrieveCustomFieldCodes = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }
}
