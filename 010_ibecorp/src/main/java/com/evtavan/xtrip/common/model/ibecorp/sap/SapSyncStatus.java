package com.evtavan.xtrip.common.model.ibecorp.sap;

/**
 * State of the synchronization of a person with SAP.
 */
public enum SapSyncStatus {
}
