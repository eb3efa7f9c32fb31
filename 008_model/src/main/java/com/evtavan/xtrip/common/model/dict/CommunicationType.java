/*
 * Ten kinds of contact channel, such as email, several phone kinds, fax and web.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Communication type values.
 */
public enum CommunicationType {
    EMAIL,
    WORK_PHONE,
    MOBILE,
    FAX,
    HOME_PHONE,
    CELL,
    WEB,
    AGENCY,
    HOTEL,
    EMERGENCY
}
