package com.evtavan.xtrip.common.model.format.object;

import com.evtavan.xtrip.common.format.object.FormatObjectProperty;

/**
 * Properties of {@link ModelFormatObjects#BILLING_ITEM}; the id is the object id and the tag joined by a dot.
 */
public enum ModelFormatObjectBillingItemProperties implements FormatObjectProperty {
    ADDITIONAL_SERVICES_NAMES("additionalServicesNames"),
    NAME("name"),
    NOMENCLATURE("nomenclature"),
    PRODUCT("product"),
    TRAVELLER("traveller");

    private final String tag;

    ModelFormatObjectBillingItemProperties(String tag) {
        this.tag = tag;
    }

    /**
     * For NAME this gives "billingItem.name". The default patterns write the same pair as
     * "billingItem:name".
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
        return ModelFormatObjects.BILLING_ITEM.getId();
    }
}
