/*
 * Computes balances, turnovers and transaction sums for one account of an organization. Each
 * public method first locates the account and then hands the computation to FinanceHelper.
 * findAccount resolves the organization's chart-of-accounts settings and picks the element for the
 * type and currency. It then maps the caller's dimension values, keyed by DimensionType, into the
 * three dimension slots that the element settings configure. Every public method returns zero when
 * no settings or element is found.
 */
package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BasicChartOfAccountsElementSettings;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.common.model.finance.DimensionSettings;
import com.evtavan.xtrip.common.model.finance.DimensionType;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.search.SearchCriterion;

import java.math.BigDecimal;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Balances of the accounts of an organization: the account is the chart of accounts element of
 * the organization's settings for the element type and currency, and the dimensions are given by
 * type and placed in the slots the element settings assign to them.
 */
public final class BalanceHelper {

    private BalanceHelper() {
    }

    /**
     * Debit minus credit of the account on the operation and calculation dates; zero when the
     * organization has no such account.
     */
    public static BigDecimal calculateBalance(EntityReference<Organization> organization, Date operationDate, Date calculationDate,
            ChartOfAccountsElementType type, DictionaryReference<CurrencyInfo> currency, Map<DimensionType, ?> dimensions) {
        // The account is looked up once, so the debit and credit calls below run on the same
        // element and the same dimension strings.
        Account account = findAccount(organization, type, currency, dimensions);
        if (account == null) {
            return BigDecimal.ZERO;
        }
        // The last argument selects the side: false gives the debit sum and true the credit sum.
        // For example, a debit of 500 and a credit of 320 give 180. A negative result means credit
        // exceeds debit.
        return FinanceHelper.calculateBalance(account.element, operationDate, calculationDate, account.dimensions, false)
                .subtract(FinanceHelper.calculateBalance(account.element, operationDate, calculationDate, account.dimensions, true));
    }

    /**
     * Debit minus credit turnover of the account with operation dates after operationDateFrom up
     * to operationDateTo.
     */
    public static BigDecimal calculateBalance(EntityReference<Organization> organization, Date operationDateFrom, Date operationDateTo,
            Date calculationDate, ChartOfAccountsElementType type, DictionaryReference<CurrencyInfo> currency, Map<DimensionType, ?> dimensions) {
        Account account = findAccount(organization, type, currency, dimensions);
        if (account == null) {
            return BigDecimal.ZERO;
        }
        // The fifth argument, false, is passed unchanged to both calls. Only the trailing flag
        // separates the debit turnover from the credit turnover.
        return FinanceHelper.calculateBalance(account.element, operationDateFrom, operationDateTo, calculationDate, false, account.dimensions, false)
                .subtract(FinanceHelper.calculateBalance(account.element, operationDateFrom, operationDateTo, calculationDate, false, account.dimensions, true));
    }

    /**
     * Debit (or credit) sum of the splits of the account that match the criteria.
     */
    public static BigDecimal calculateTransactions(EntityReference<Organization> organization, Date dateFrom, Date operationDate, Date calculationDate,
            ChartOfAccountsElementType type, DictionaryReference<CurrencyInfo> currency, Map<DimensionType, ?> dimensions,
            List<SearchCriterion> criterions, boolean credit) {
        Account account = findAccount(organization, type, currency, dimensions);
        if (account == null) {
            return BigDecimal.ZERO;
        }
        // Unlike the balance methods, this returns one side only, chosen by credit. The criterions
        // are passed through to FinanceHelper along with the dimensions.
        return FinanceHelper.calculateTransactions(account.element, dateFrom, operationDate, calculationDate, account.dimensions, criterions, credit);
    }

    private static Account findAccount(EntityReference<Organization> organization, ChartOfAccountsElementType type,
            DictionaryReference<CurrencyInfo> currency, Map<DimensionType, ?> dimensions) {
        // A null settings reference means there is no account, which makes every public method
        // return zero.
        EntityReference<ChartOfAccountsSettings> settingsRef = FinanceHelper.getChartOfAccountsSettings(organization, false);
        if (settingsRef == null) {
            return null;
        }
        // The element is looked up through the settings reference before the settings are
        // resolved, so a missing element returns early without resolving them.
        EntityReference<ChartOfAccountsElement> element = FinanceHelper.getChartOfAccountsElement(organization, settingsRef, type, currency);
        if (element == null) {
            return null;
        }
        // If the settings cannot be resolved, or have no element settings for the type, the
        // account is still returned, but with an empty dimension map.
        EntityContainer<ChartOfAccountsSettings> settings = EntityStorageHelper.resolve(settingsRef);
        BasicChartOfAccountsElementSettings elementSettings = settings == null ? null
                : FinanceHelper.getChartOfAccountsElementSettings(settings.getEntity(), type);
        // The EnumMap keeps the slots in DIMENSION_1, DIMENSION_2, DIMENSION_3 order. A slot with
        // no usable value is left out of the map rather than stored as null.
        Map<FinanceHelper.Dimension, String> values = new EnumMap<>(FinanceHelper.Dimension.class);
        if (elementSettings != null && dimensions != null) {
            put(values, FinanceHelper.Dimension.DIMENSION_1, elementSettings.getDimension1(), dimensions);
            put(values, FinanceHelper.Dimension.DIMENSION_2, elementSettings.getDimension2(), dimensions);
            put(values, FinanceHelper.Dimension.DIMENSION_3, elementSettings.getDimension3(), dimensions);
        }
        return new Account(element, values);
    }

    private static void put(Map<FinanceHelper.Dimension, String> values, FinanceHelper.Dimension dimension, DimensionSettings settings,
            Map<DimensionType, ?> dimensions) {
        // The slot's configured DimensionType selects the caller's value. An unconfigured slot, or
        // a type the caller did not supply, leaves the slot empty.
        Object value = settings == null ? null : dimensions.get(settings.getType());
        if (value instanceof EntityReference) {
            // An entity reference is turned into its dimension string by FinanceHelper, using the
            // slot's type. An enum is stored by its constant name, and any other value by
            // toString.
            values.put(dimension, FinanceHelper.getDimensionValue(settings.getType(), (EntityReference<?>) value));
        } else if (value instanceof Enum) {
            values.put(dimension, ((Enum<?>) value).name());
        } else if (value != null) {
            values.put(dimension, value.toString());
        }
    }

    /**
     * Holds the found element and its slot-to-value map, passed from findAccount to the public
     * methods.
     */
    private static final class Account {

        private final EntityReference<ChartOfAccountsElement> element;
        private final Map<FinanceHelper.Dimension, String> dimensions;

        private Account(EntityReference<ChartOfAccountsElement> element, Map<FinanceHelper.Dimension, String> dimensions) {
            this.element = element;
            this.dimensions = dimensions;
        }
    }
}
