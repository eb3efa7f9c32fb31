package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message class SabreOTAProfileDeleteRS, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class SabreOTAProfileDeleteRS {

    private ResponseMessageType responseMessage;

    public ResponseMessageType getResponseMessage() {
        return responseMessage;
    }
}
