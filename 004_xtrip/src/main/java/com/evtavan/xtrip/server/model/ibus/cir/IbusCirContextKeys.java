/*
 * Keys under which the CIR handlers share the request, response, parsed card and loaded profile in
 * the message context.
 */
package com.evtavan.xtrip.server.model.ibus.cir;

public enum IbusCirContextKeys {
    JSON_REQUEST,
    HTTP_RESPONSE,
    PARSED_CARD,
    PROFILE_CONTAINER
}
