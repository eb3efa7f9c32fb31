package com.evtavan.xtrip.server.gds.sabre.core;

/**
 * Keys of the values that every Sabre web service call passes through the message context: the
 * session the call runs in, the request built for it with the action code of its service, the
 * response read back, and the host command of the emulator with its answer.
 */
public enum IbusGdsSabreCoreContextKeys {
    SABRE_SESSION,
    SABRE_WS_REQUEST_PAYLOAD,
    SABRE_WS_SERVICE_ACTION_CODE,
    SABRE_WS_RESPONSE_PAYLOAD,
    /**
     * SabreCommandRQBuilder reads the command text from here. SabreCommandResponseParser puts the
     * host's answer in SABRE_COMMAND_RESPONSE.
     */
    SABRE_COMMAND_REQUEST,
    SABRE_COMMAND_RESPONSE
}
