package com.evtavan.xtrip.common.model.format.object;

import com.evtavan.xtrip.common.format.object.FormatObjectProperty;

/**
 * Properties of {@link ModelFormatObjects#PAYMENT_DOCUMENT}; the id is the object id and the tag joined by a dot.
 */
public enum ModelFormatObjectPaymentDocumentProperties implements FormatObjectProperty {
    DATE("date"),
    NUMBER("number"),
    NUMBER_GENERATE("numberGenerate");

    private final String tag;

    ModelFormatObjectPaymentDocumentProperties(String tag) {
        this.tag = tag;
    }

    /**
     * For NUMBER_GENERATE this gives "paymentDocument.numberGenerate". The prefix follows
     * PAYMENT_DOCUMENT's tag.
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
        return ModelFormatObjects.PAYMENT_DOCUMENT.getId();
    }
}
