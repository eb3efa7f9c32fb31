package com.evtavan.xtrip.common.model.format.object;

import com.evtavan.xtrip.common.format.object.FormatObjectProperty;

/**
 * Properties of {@link ModelFormatObjects#TRAVELLER}; the id is the object id and the tag joined by a dot.
 */
public enum ModelFormatObjectTravellerProperties implements FormatObjectProperty {
    CYRILLIC_NAME("cyrillicName"),
    NAME("name"),
    PASSENGER("passenger"),
    PASSPORT("passport");

    private final String tag;

    ModelFormatObjectTravellerProperties(String tag) {
        this.tag = tag;
    }

    /**
     * For CYRILLIC_NAME this gives "traveller.cyrillicName"; the default traveller pattern uses
     * "traveller:name".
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
        return ModelFormatObjects.TRAVELLER.getId();
    }
}
