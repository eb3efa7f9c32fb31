/*
 * Lists the eighteen beneficiary codes and turns each into its two-digit code or into a localized
 * name from the metadata registry.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.l10n.model.LocaleString;
import com.evtavan.xtrip.common.meta.EnumItem;
import com.evtavan.xtrip.common.meta.EnumType;
import com.evtavan.xtrip.common.meta.MetaRegistry;

import java.util.Locale;

/**
 * Beneficiary code (KBe) of an organization: residency (1 resident, 2 non-resident) followed by the
 * economic sector (1-9).
 */
public enum BeneficiaryCode implements LocaleString {
    KBE_11, KBE_12, KBE_13, KBE_14, KBE_15, KBE_16, KBE_17, KBE_18, KBE_19,
    KBE_21, KBE_22, KBE_23, KBE_24, KBE_25, KBE_26, KBE_27, KBE_28, KBE_29;

    public String getCode() {
        // Drops the four-character prefix "KBE_", so KBE_17 gives "17".
        return name().substring(4);
    }

    @Override
    public String toString() {
        return getCode();
    }

    public String toString(Locale locale) {
        // Looks up the enum by its fully qualified name; if the type or this constant is not
        // registered, the plain code is returned.
        EnumType et = MetaRegistry.get().getEnums().get("com.evtavan.xtrip.common.model.profile.BeneficiaryCode");
        if (et == null) return getCode();
        EnumItem ei = et.getItems().get(name());
        if (ei == null) return getCode();
        // A null locale selects the display name without a locale argument.
        return locale == null ? ei.getDisplayName() : ei.getDisplayName(locale);
    }
}
