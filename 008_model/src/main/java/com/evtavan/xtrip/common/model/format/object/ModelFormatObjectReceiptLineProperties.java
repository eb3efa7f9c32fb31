package com.evtavan.xtrip.common.model.format.object;

import com.evtavan.xtrip.common.format.object.FormatObjectProperty;

/**
 * Properties of {@link ModelFormatObjects#RECEIPT_LINE}; the id is the object id and the tag joined by a dot.
 */
public enum ModelFormatObjectReceiptLineProperties implements FormatObjectProperty {
    NAME("name"),
    PRODUCT("product"),
    SERVICE_NAME("serviceName");

    private final String tag;

    ModelFormatObjectReceiptLineProperties(String tag) {
        this.tag = tag;
    }

    /**
     * For SERVICE_NAME this gives "receiptLine.serviceName". The default receipt line pattern uses
     * "receiptLine:name".
     */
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
        return ModelFormatObjects.RECEIPT_LINE.getId();
    }
}
