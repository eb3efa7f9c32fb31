package com.evtavan.xtrip.common.model.finance;

/**
 * Universal document status values.
 */
public enum UniversalDocumentStatus {
}
