/*
 * Lists the properties a format pattern can read from a finance document, each with its tag. The
 * id of a property is built on each call from the finance document object's id, so VENDOR_NUMBER
 * has the id financeDocument.vendorNumber.
 */
package com.evtavan.xtrip.common.model.format.object;

import com.evtavan.xtrip.common.format.object.FormatObjectProperty;

/**
 * Properties of {@link ModelFormatObjects#FINANCE_DOCUMENT}; the id is the object id and the tag joined by a dot.
 */
public enum ModelFormatObjectFinanceDocumentProperties implements FormatObjectProperty {
    CONTRACT("contract"),
    CUSTOMER("customer"),
    DATE("date"),
    NUMBER("number"),
    NUMBER_GENERATE("numberGenerate"),
    SHIPMENT("shipment"),
    SUPPLIER("supplier"),
    VENDOR_NUMBER("vendorNumber"),
    VENDOR_SEQUENCE_NUMBER("vendorSequenceNumber");

    private final String tag;

    ModelFormatObjectFinanceDocumentProperties(String tag) {
        this.tag = tag;
    }

    @Override
    public String getId() {
        return getObjectId() + "." + tag;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public String getObjectId() {
        // The object id is looked up on each call rather than stored, so every id follows the
        // object's tag.
        return ModelFormatObjects.FINANCE_DOCUMENT.getId();
    }
}
