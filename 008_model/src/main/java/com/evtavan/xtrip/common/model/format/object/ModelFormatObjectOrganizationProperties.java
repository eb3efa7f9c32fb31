package com.evtavan.xtrip.common.model.format.object;

import com.evtavan.xtrip.common.format.object.FormatObjectProperty;

/**
 * Properties of {@link ModelFormatObjects#ORGANIZATION}; the id is the object id and the tag joined by a dot.
 */
public enum ModelFormatObjectOrganizationProperties implements FormatObjectProperty {
    CODE("code"),
    FULL_NAME("fullName"),
    KPP("kpp"),
    LEGAL_FORM("legalForm"),
    REGISTRATION_ID("registrationId"),
    SHORT_NAME("shortName");

    private final String tag;

    ModelFormatObjectOrganizationProperties(String tag) {
        this.tag = tag;
    }

    /**
     * For SHORT_NAME this gives "organization.shortName", the property the default organization
     * pattern refers to as "organization:shortName".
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
        return ModelFormatObjects.ORGANIZATION.getId();
    }
}
