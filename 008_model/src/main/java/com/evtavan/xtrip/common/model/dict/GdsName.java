/*
 * Enum of system names whose toString(Locale) takes display names from the metadata registry under
 * this enum's full class name.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.l10n.model.LocaleString;
import com.evtavan.xtrip.common.meta.EnumItem;
import com.evtavan.xtrip.common.meta.EnumType;
import com.evtavan.xtrip.common.meta.MetaRegistry;

import java.util.Locale;

/**
 * Gds name values.
 */
public enum GdsName implements LocaleString {
    SABRE,
    SIRENA,
    INMOB,
    TA_NDC,
    EXPRESS,
    UFS,
    FARELOGIX,
    IWAY,
    FLY_ARYSTAN,
    MIXVEL,
    SU_NDC,
    AMADEUS,
    HOTEL_AGGREGATOR,
    TELETRAIN,
    OSTROVOK,
    MY_AGENT,
    SPGD,
    UNKNOWN,
    IBE,
    HOTELBOOK,
    BRONEVIK,
    A_AND_A,
    ACADEMSERVICE,
    RCR,
    ONELIYA,
    GALILEO,
    GABRIEL,
    BUSFER,
    WEB_SITE,
    TRAVCO,
    TICKET_ME,
    SUSANIN,
    S7NDC,
    OKTOGO,
    OAA3_NDC,
    LHG_NDC,
    LHG,
    HOTELSTAR,
    HORSE_21,
    GTA,
    EXPEDIA,
    BRITISH_AIRWAYS,
    BOOKING,
    BEDSONLINE,
    AIR_FRANCE;

    public String toString(Locale locale) {
        // Any missing piece, the enum type or its item, falls back to the constant name, for
        // example AMADEUS when the registry has no entry for it; a null locale gives the default
        // display name.
        EnumType et = MetaRegistry.get().getEnums().get("com.evtavan.xtrip.common.model.dict.GdsName");
        if (et == null) return name();
        EnumItem ei = et.getItems().get(name());
        if (ei == null) return name();
        return locale == null ? ei.getDisplayName() : ei.getDisplayName(locale);
    }
}
