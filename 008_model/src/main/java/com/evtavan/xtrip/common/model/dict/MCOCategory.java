/*
 * Categories whose display names are looked up by constant name in the registered enum metadata.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.l10n.model.LocaleString;
import com.evtavan.xtrip.common.meta.EnumItem;
import com.evtavan.xtrip.common.meta.EnumType;
import com.evtavan.xtrip.common.meta.MetaRegistry;

import java.util.Locale;

/**
 * M c o category values.
 */
public enum MCOCategory implements LocaleString {
    PENALTY,
    SEAT_RESERVATION,
    EXCESS_LUGGAGE,
    PTA,
    INFORMATION,
    REBOOKING,
    VOUCHER,
    STANDARD_PLUS,
    SPECIAL_FOOD,
    RETURN_FARE_DIFFERENCE,
    GROUP_PREPAYMENT,
    GROUP_PENALTY,
    STICKER,
    FLIGHT_INSURANCE,
    DUPLICATE_TICKET,
    ADDITIONAL_SERVICES,
    ADDITIONAL_TAX;

    public String toString(Locale locale) {
        // Each missing step, whether no enum entry or no item for this constant, falls back to
        // name(), e.g. an unregistered PTA prints as PTA; a null locale takes the default display
        // name.
        EnumType et = MetaRegistry.get().getEnums().get("com.evtavan.xtrip.common.model.dict.MCOCategory");
        if (et == null) return name();
        EnumItem ei = et.getItems().get(name());
        if (ei == null) return name();
        return locale == null ? ei.getDisplayName() : ei.getDisplayName(locale);
    }
}
