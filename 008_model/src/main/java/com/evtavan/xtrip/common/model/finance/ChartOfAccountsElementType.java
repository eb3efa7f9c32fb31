/*
 * Lists the kinds of chart of accounts elements and turns each constant into a display name.
 * toString(Locale) looks up this enum's metadata in MetaRegistry and returns the item's display
 * name. If the enum or the item is not registered, it returns the constant's name instead.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.l10n.model.LocaleString;
import com.evtavan.xtrip.common.meta.EnumItem;
import com.evtavan.xtrip.common.meta.EnumType;
import com.evtavan.xtrip.common.meta.MetaRegistry;

import java.util.Locale;

/**
 * Chart of accounts element type values.
 */
public enum ChartOfAccountsElementType implements LocaleString {
    SUPPLIER,
    CUSTOMER,
    EXPENSE,
    INCOME,
    BANK,
    SUPPLIER_HOLD_SERVICE,
    CASH,
    CUSTOMER_HOLD_SERVICE,
    SUPPLIER_HOLD_PAYMENT,
    TRANSFER,
    CUSTOMER_HOLD_PAYMENT,
    AGENT,
    CASH_REMAINS_AGENT,
    SUPPLIER_COMMISSION,
    CASH_REGISTER,
    CASH_REMAINS_STASH,
    CASH_REMAINS_CORRECTION,
    CUSTOMER_COMMISSION,
    CASH_STASH,
    CASH_REMAINS_CASH,
    EXPENSE_FEE,
    EXPENSE_COMMISSION,
    CASH_REMAINS_CUSTOMER,
    CASH_CORRECTION,
    INCOME_FEE,
    INCOME_COMMISSION,
    AGENT_CORRECTION;

    public String toString(Locale locale) {
        // The lookup key is the fully qualified class name written as a literal, so moving or
        // renaming this enum makes the lookup miss and every constant falls back to name().
        EnumType et = MetaRegistry.get().getEnums().get("com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType");
        if (et == null) return name();
        EnumItem ei = et.getItems().get(name());
        if (ei == null) return name();
        // A null locale takes the item's default display name, and any other locale takes the
        // localized one.
        return locale == null ? ei.getDisplayName() : ei.getDisplayName(locale);
    }
}
