package com.evtavan.xtrip.common.model.finance;

/**
 * Finance document data source field values.
 */
public enum FinanceDocumentDataSourceField {
    /**
     * Plain constants with no data. VAT and TOTAL each have a GRAND_ form.
     */
    VAT,
    TOTAL,
    GRAND_VAT,
    GRAND_TOTAL,
    VAT_PERCENT,
    NUMBER,
    NAME,
    IS_SERVICE,
    COUNT
}
