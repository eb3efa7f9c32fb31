/*
 * Lists product statuses and renders each as display text from the metadata registry.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.l10n.model.LocaleString;
import com.evtavan.xtrip.common.meta.EnumItem;
import com.evtavan.xtrip.common.meta.EnumType;
import com.evtavan.xtrip.common.meta.MetaRegistry;

import java.util.Locale;

public enum ProductStatus implements LocaleString {
    BOOKING,
    EXCHANGE,
    INTENTION,
    REFUND,
    REJECT,
    REQUEST,
    SELL,
    VOID,
    VOID_BOOKING,
    VOID_INTENTION,
    VOID_REQUEST;

    public String toString(Locale locale) {
        EnumType et = MetaRegistry.get().getEnums().get("com.evtavan.xtrip.common.model.booking.ProductStatus");
        // Falls back to the constant's name when the registry lacks this enum or the item; a null
        // locale gets the item's default display name.
        if (et == null) return name();
        EnumItem ei = et.getItems().get(name());
        if (ei == null) return name();
        return locale == null ? ei.getDisplayName() : ei.getDisplayName(locale);
    }
}
