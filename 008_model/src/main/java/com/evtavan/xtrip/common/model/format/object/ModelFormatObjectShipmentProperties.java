package com.evtavan.xtrip.common.model.format.object;

import com.evtavan.xtrip.common.format.object.FormatObjectProperty;

/**
 * Properties of {@link ModelFormatObjects#SHIPMENT}; the id is the object id and the tag joined by a dot.
 */
public enum ModelFormatObjectShipmentProperties implements FormatObjectProperty {
    CATEGORIES("categories"),
    DATE("date"),
    NUMBER("number"),
    NUMBER_GENERATE("numberGenerate"),
    PERIOD_BEGIN("periodBegin"),
    PERIOD_END("periodEnd");

    private final String tag;

    ModelFormatObjectShipmentProperties(String tag) {
        this.tag = tag;
    }

    /**
     * For PERIOD_END this gives "shipment.periodEnd". The prefix follows SHIPMENT's tag.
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
        return ModelFormatObjects.SHIPMENT.getId();
    }
}
