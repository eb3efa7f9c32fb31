/*
 * Lists product kinds and gives each a localized label through MetaRegistry enum metadata, falling
 * back to the constant name when no metadata is found.
 */
package com.evtavan.xtrip.common.model.booking.commission;

import com.evtavan.xtrip.common.l10n.model.LocaleString;
import com.evtavan.xtrip.common.meta.EnumItem;
import com.evtavan.xtrip.common.meta.EnumType;
import com.evtavan.xtrip.common.meta.MetaRegistry;

import java.util.Locale;

public enum ProductType implements LocaleString {
    ADDITIONAL_SERVICE,
    AEROEXPRESS,
    AGENCY_MEMO_PRODUCT,
    AGENT_TOUCH,
    AIR_TICKET,
    CAR_RENTAL,
    DELIVERY,
    HOTEL_RESERVATION,
    INSURANCE_ACCIDENT,
    INSURANCE_TOURISTIC,
    MCO_FEES,
    MISC_PRODUCT,
    PRODUCT_VOIDING,
    RAILWAY_CRIMEA_MCO,
    RAILWAY_MCO,
    RAILWAY_PRODUCT,
    RAILWAY_REFERENCE_MCO,
    TAXI,
    TRANSFER,
    VISA_PRODUCT;

    /**
     * Looks up this enum's metadata under its qualified name, then the item by name(). If either
     * lookup is absent, the constant name is returned, so AIR_TICKET with no metadata yields
     * "AIR_TICKET". A null locale uses the item's default display name.
     */
    public String toString(Locale locale) {
        EnumType et = MetaRegistry.get().getEnums().get("com.evtavan.xtrip.common.model.booking.commission.ProductType");
        if (et == null) return name();
        EnumItem ei = et.getItems().get(name());
        if (ei == null) return name();
        return locale == null ? ei.getDisplayName() : ei.getDisplayName(locale);
    }
}
