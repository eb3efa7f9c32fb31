/*
 * Four contract parties whose localized display names come from the metadata registry.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.l10n.model.LocaleString;
import com.evtavan.xtrip.common.meta.EnumItem;
import com.evtavan.xtrip.common.meta.EnumType;
import com.evtavan.xtrip.common.meta.MetaRegistry;

import java.util.Locale;

/**
 * Contract type values.
 */
public enum ContractType implements LocaleString {
    CLIENT,
    VENDOR,
    SUBAGENCY,
    TECHNICAL_PROVIDER;

    /**
     * Looks up the enum in the registry by its fully qualified name and then the item by constant
     * name; if either is missing it returns the constant name, and a null locale selects the
     * default display name.
     */
    public String toString(Locale locale) {
        EnumType et = MetaRegistry.get().getEnums().get("com.evtavan.xtrip.common.model.dict.ContractType");
        if (et == null) return name();
        EnumItem ei = et.getItems().get(name());
        if (ei == null) return name();
        return locale == null ? ei.getDisplayName() : ei.getDisplayName(locale);
    }
}
