package com.evtavan.xtrip.common.model.ibecorp.sap;

/**
 * Kind of exchange with SAP a log document records.
 */
public enum SapLogDocumentType {
}
