/*
 * Keys under which MixVel processors store and read shared message-context objects.
 */
package com.evtavan.xtrip.server.gds.mixvel;

public enum IBusGdsMixvelContextKeys {
    MIXVEL_REQUEST,
    MIXVEL_ENDPOINT,
    MIXVEL_RESPONSE,
    SPLITTED_FLIGHTS,
    MIXVEL_REFUND_POSSIBLE,
    MIXVEL_TOKEN
}
