package com.evtavan.xtrip.common.model.format.object;

import com.evtavan.xtrip.common.format.object.FormatObjectProperty;

/**
 * Properties of {@link ModelFormatObjects#PASSPORT}; the id is the object id and the tag joined by a dot.
 */
public enum ModelFormatObjectPassportProperties implements FormatObjectProperty {
    FIRST_NAME("firstName"),
    ISSUED("issued"),
    LAST_NAME("lastName"),
    MIDDLE_NAME("middleName"),
    NUMBER("number"),
    SECOND_NAME("secondName"),
    TYPE("type");

    private final String tag;

    ModelFormatObjectPassportProperties(String tag) {
        this.tag = tag;
    }

    /**
     * For NUMBER this gives "passport.number", the property the default passport pattern uses. The
     * prefix comes from PASSPORT's tag.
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
        return ModelFormatObjects.PASSPORT.getId();
    }
}
