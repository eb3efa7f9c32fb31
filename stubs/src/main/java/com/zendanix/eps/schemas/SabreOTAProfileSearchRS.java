package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message class SabreOTAProfileSearchRS, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class SabreOTAProfileSearchRS {

    private SearchRSProfileInfoType choice;
    private ResponseMessageType responseMessage;

    public SearchRSProfileInfoType getChoice() {
        return choice;
    }

    public ResponseMessageType getResponseMessage() {
        return responseMessage;
    }
}
