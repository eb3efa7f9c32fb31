package com.evtavan.xtrip.common.model.export;

/**
 * Kind of data an export handler produces.
 */
public enum ExportCategory {
    BOOKING_XML, FINANCE_DOCUMENTS_XML, ORGANIZATION_XML, PERSON_XML, RELATED_DOCUMENTS, SHIPMENTS_XML, TEMPLATE_BASED_SHIPMENTS_XML, TRANSACTION_XML
}
