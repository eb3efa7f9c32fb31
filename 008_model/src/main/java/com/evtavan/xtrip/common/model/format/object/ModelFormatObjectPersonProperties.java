package com.evtavan.xtrip.common.model.format.object;

import com.evtavan.xtrip.common.format.object.FormatObjectProperty;

/**
 * Properties of {@link ModelFormatObjects#PERSON}; the id is the object id and the tag joined by a dot.
 */
public enum ModelFormatObjectPersonProperties implements FormatObjectProperty {
    CODE("code"),
    FIRST_NAME("firstName"),
    LAST_NAME("lastName"),
    MIDDLE_NAME("middleName"),
    PASSPORTS("passports"),
    SECOND_NAME("secondName");

    private final String tag;

    ModelFormatObjectPersonProperties(String tag) {
        this.tag = tag;
    }

    /**
     * For LAST_NAME this gives "person.lastName". The default person pattern uses it together with
     * firstName.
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
        return ModelFormatObjects.PERSON.getId();
    }
}
