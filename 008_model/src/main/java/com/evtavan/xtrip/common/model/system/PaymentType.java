/*
 * Payment kinds whose display text comes from the meta registry by locale, falling back to the
 * constant name when no entry is found.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.l10n.model.LocaleString;
import com.evtavan.xtrip.common.meta.EnumItem;
import com.evtavan.xtrip.common.meta.EnumType;
import com.evtavan.xtrip.common.meta.MetaRegistry;

import java.util.Locale;

/**
 * Payment type values.
 */
public enum PaymentType implements LocaleString {
    /**
     * Declaration order sets ordinal() and compareTo; toString(Locale) looks items up by name(),
     * so renaming a constant needs a matching metadata item.
     */
    CASH,
    INVOICE,
    MTD,
    CREDIT_CARD,
    TICKET,
    CREDIT,
    VOUCHER,
    MTD_AGENCY,
    INTERLINE,
    PTA,
    CREDIT_CARD_AGENCY,
    GATELINE_CREDIT_CARD_SPLIT,
    CREDIT_CARD_TCH,
    OTHER,
    MCO,
    GATELINE_CREDIT_CARD_SUPPLIER,
    GATELINE_CREDIT_CARD_AGENCY,
    GATELINE_CREDIT_CARD,
    ELECTRONIC;

    public String toString(Locale locale) {
        // The lookup key is the fully qualified name written as a literal, so moving or renaming
        // the enum needs this string changed too.
        EnumType et = MetaRegistry.get().getEnums().get("com.evtavan.xtrip.common.model.system.PaymentType");
        if (et == null) return name();
        EnumItem ei = et.getItems().get(name());
        if (ei == null) return name();
        // A null locale takes the default display name; any other locale takes the locale-specific
        // one.
        return locale == null ? ei.getDisplayName() : ei.getDisplayName(locale);
    }
}
