/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

/**
 * No string mapping is declared, so name() gives the text, for example "MALE".
 */
public enum GenderCodeContentType {
    MALE,
    FEMALE,
    UNSPECIFIED;
}
