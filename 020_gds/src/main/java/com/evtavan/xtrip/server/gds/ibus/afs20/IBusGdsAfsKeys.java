/*
 * Keys under which the AFS type and the ticketing flag are kept in the message context.
 */
package com.evtavan.xtrip.server.gds.ibus.afs20;

public enum IBusGdsAfsKeys {

    AFS_TYPE,
    AFS_IS_TICKETING
}
