package com.evtavan.xtrip.common.model.format.object;

import com.evtavan.xtrip.common.format.object.FormatObjectProperty;

/**
 * Properties of {@link ModelFormatObjects#CONTRACT}; the id is the object id and the tag joined by a dot.
 */
public enum ModelFormatObjectContractProperties implements FormatObjectProperty {
    DATE("date"),
    NAME("name"),
    NUMBER("number"),
    TYPE("type");

    private final String tag;

    ModelFormatObjectContractProperties(String tag) {
        this.tag = tag;
    }

    /**
     * For DATE this gives "contract.date". The prefix comes from CONTRACT's tag, so renaming that
     * tag changes every id here.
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
        return ModelFormatObjects.CONTRACT.getId();
    }
}
