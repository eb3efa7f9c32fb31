/*
 * Identity document types; toString(Locale) resolves a display name from the enum metadata
 * registry by constant name.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.l10n.model.LocaleString;
import com.evtavan.xtrip.common.meta.EnumItem;
import com.evtavan.xtrip.common.meta.EnumType;
import com.evtavan.xtrip.common.meta.MetaRegistry;

import java.util.Locale;

/**
 * Passport type values.
 */
public enum PassportType implements LocaleString {
    PASSPORT,
    INTERNAL,
    FOREIGN,
    BIRTHDAY_NOTIFICATION,
    IDENTITYCARD,
    MILITARYID,
    SEAMANSID,
    RESIDENCEPERMIT,
    DIPLOMATIC,
    CERTIFICATEOFRELEASE,
    SERVICE_PASSPORT,
    PASSPORTLOSSCERTIFICATE,
    OTHER,
    MILITARYCERTIFICATE,
    BACKTOUSSRCERTIFICATE,
    FOREIGN_NATIONAL_PASSPORT,
    BORDERCROSSINGCARD,
    TRAVELDOCUMENT,
    PERMANENTRESIDENTCARD,
    NATURALIZATIONCERTIFICATE,
    INTERIMCERTIFICATE,
    FACILITATIONDOCUMENT,
    ALIENRESIDENTCARD;

    public String toString(Locale locale) {
        // The lookup key is the fully qualified class name written as a literal, so moving or
        // renaming this enum breaks the lookup and every value then prints as its bare name.
        EnumType et = MetaRegistry.get().getEnums().get("com.evtavan.xtrip.common.model.dict.PassportType");
        if (et == null) return name();
        EnumItem ei = et.getItems().get(name());
        if (ei == null) return name();
        // A null locale gives the default display name.
        return locale == null ? ei.getDisplayName() : ei.getDisplayName(locale);
    }
}
