/*
 * Guarantee kinds, with CREDIT_CARD as the only constant, each giving a localized name taken from
 * the metadata registry.
 */
package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.l10n.model.LocaleString;
import com.evtavan.xtrip.common.meta.EnumItem;
import com.evtavan.xtrip.common.meta.EnumType;
import com.evtavan.xtrip.common.meta.MetaRegistry;

import java.util.Locale;

public enum GuaranteeType implements LocaleString {
    CREDIT_CARD;

    /**
     * Returns name(), which is "CREDIT_CARD", when the registry lacks this enum or this item.
     * Otherwise it returns the display name for the given locale, or the default display name when
     * locale is null.
     */
    public String toString(Locale locale) {
        EnumType et = MetaRegistry.get().getEnums().get("com.evtavan.xtrip.common.model.booking.xtriphotels.GuaranteeType");
        if (et == null) return name();
        EnumItem ei = et.getItems().get(name());
        if (ei == null) return name();
        return locale == null ? ei.getDisplayName() : ei.getDisplayName(locale);
    }
}
