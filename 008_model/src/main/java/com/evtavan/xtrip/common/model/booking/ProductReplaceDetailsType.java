package com.evtavan.xtrip.common.model.booking;

public enum ProductReplaceDetailsType {
    AGENCY,
    AGENT,
    CLIENT,
    CLIENT_CONTRACT,
    CLIENT_FOP_AGENT,
    CLIENT_SHIPMENTS_DATE,
    HOTEL,
    SUBAGENCY,
    SUBAGENCY_FOP_AGENT,
    SUBAGENT_SHIPMENTS_DATE,
    VENDOR_FOP_AGENT
}
