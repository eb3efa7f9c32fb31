/*
 * Passenger statuses whose toString(Locale) takes the display name from the registered enum
 * metadata, and falls back to the constant name when the enum or item is absent.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.l10n.model.LocaleString;
import com.evtavan.xtrip.common.meta.EnumItem;
import com.evtavan.xtrip.common.meta.EnumType;
import com.evtavan.xtrip.common.meta.MetaRegistry;

import java.util.Locale;

/**
 * Passenger status values.
 */
public enum PassengerStatus implements LocaleString {
    VS_MO,
    VS_VV,
    VS_OVD_KSK,
    VS_OVD,
    VS_MVD,
    VS_FSB,
    MCHS;

    public String toString(Locale locale) {
        EnumType et = MetaRegistry.get().getEnums().get("com.evtavan.xtrip.common.model.dict.PassengerStatus");
        if (et == null) return name();
        EnumItem ei = et.getItems().get(name());
        if (ei == null) return name();
        // A null locale asks for the default display name instead of a localized one.
        return locale == null ? ei.getDisplayName() : ei.getDisplayName(locale);
    }
}
