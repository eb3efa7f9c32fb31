package com.evtavan.xtrip.common.model.ibecorp.sap;

/**
 * State of an exchange with SAP.
 */
public enum SapLogDocumentStatus {
}
