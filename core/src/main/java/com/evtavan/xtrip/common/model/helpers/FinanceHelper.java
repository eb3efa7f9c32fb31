package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.StorageException;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.OpeningBalance;
import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.common.model.booking.CurrencyRateType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BasicChartOfAccountsElementSettings;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementIndex;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.common.model.finance.DimensionType;
import com.evtavan.xtrip.common.model.finance.FinanceInitializationData;
import com.evtavan.xtrip.common.model.finance.FinanceInitializationDataIndex;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionSplitIndex;
import com.evtavan.xtrip.common.model.profile.FopPaymentInfo;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.BasicSystemSettingsIndex;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.vip.NewFinanceModuleSettings;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Chart of accounts of the finance module: settings and elements of an organization, dimension
 * values of transaction splits, balances and turnovers of an account.
 */
public final class FinanceHelper {

    public enum Dimension {
        DIMENSION_1, DIMENSION_2, DIMENSION_3
    }

    private FinanceHelper() {
    }

    /**
     * The finance module settings of the whole system: the first saved ones, else the defaults.
     */
    public static NewFinanceModuleSettings getGlobalFinanceModuleSettings() {
        List<NewFinanceModuleSettings> settings;
        try {
            settings = SystemHelper.searchSystemSettings(NewFinanceModuleSettings.class);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return settings.isEmpty() ? new NewFinanceModuleSettings() : settings.get(0);
    }

    public static String getChartOfAccountsSettingsCompoundKey(EntityReference<? extends Organization> organization) {
        return organization == null ? null : ChartOfAccountsSettings.class.getName() + ":" + organization.getUid();
    }

    /**
     * Settings of the organization; when there are none, null, or an error if they are required.
     */
    public static EntityReference<ChartOfAccountsSettings> getChartOfAccountsSettings(EntityReference<Organization> organization, boolean required) {
        EntityReference<ChartOfAccountsSettings> result = organization == null ? null : (EntityReference) EntityStorage.get().findReference(BasicSystemSettingsIndex.class,
                BasicSystemSettingsIndex.Property.compoundKey.name(), getChartOfAccountsSettingsCompoundKey(organization));
        if (result == null && required) {
            throw new IllegalStateException("no chart of accounts settings for " + organization);
        }
        return result;
    }

    public static EntityReference<ChartOfAccountsSettings> getChartOfAccountsSettings(EntityReference<Organization> organization) {
        return getChartOfAccountsSettings(organization, false);
    }

    public static EntityReference<ChartOfAccountsSettings> getChartOfAccountsSettings(EntityContainer<Organization> organization, boolean required) {
        return getChartOfAccountsSettings(organization == null ? null : organization.toReference(), required);
    }

    public static BasicChartOfAccountsElementSettings getChartOfAccountsElementSettings(ChartOfAccountsSettings settings, ChartOfAccountsElementType type) {
        if (settings == null || type == null) {
            return null;
        }
        String name = type.name();
        if (name.startsWith("CUSTOMER")) {
            return settings.getCustomerSettings();
        }
        if (name.startsWith("SUPPLIER")) {
            return settings.getSupplierSettings();
        }
        if (name.startsWith("CASH_REMAINS")) {
            return settings.getCashRemainsSettings();
        }
        // the agency's own accounts, as FinanceTransactionHelper gives them its organization dimension
        if (name.startsWith("AGENT") || name.startsWith("CASH") || type == ChartOfAccountsElementType.TRANSFER) {
            return settings.getAgentSettings();
        }
        return null;
    }

    /**
     * Settings are disabled when absent or when none of their element settings is enabled.
     */
    public static boolean isChartOfAccountsSettingsDisabled(ChartOfAccountsSettings settings) {
        if (settings == null) {
            return true;
        }
        for (BasicChartOfAccountsElementSettings item : new BasicChartOfAccountsElementSettings[] {settings.getCustomerSettings(),
                settings.getSupplierSettings(), settings.getAgentSettings(), settings.getCashRemainsSettings()}) {
            if (item != null && item.isEnabled()) {
                return false;
            }
        }
        return true;
    }

    public static String getChartOfAccountsElementCompoundUid(EntityReference<Organization> organization, EntityReference<ChartOfAccountsSettings> settings,
            ChartOfAccountsElementType type, DictionaryReference<CurrencyInfo> currency) {
        return (organization == null ? null : organization.getUid()) + ":" + (settings == null ? null : settings.getUid()) + ":" + type + ":"
                + (currency == null ? null : currency.getCode());
    }

    public static EntityReference<ChartOfAccountsElement> getChartOfAccountsElement(EntityReference<Organization> organization,
            EntityReference<ChartOfAccountsSettings> settings, ChartOfAccountsElementType type, DictionaryReference<CurrencyInfo> currency) {
        SearchQuery query = new SearchQuery();
        List<SearchCriterion> criterions = query.getCriteria().getCriterions();
        criterions.add(SearchCriterion.eq(ChartOfAccountsElementIndex.Property.organization.name(), organization));
        criterions.add(SearchCriterion.eq(ChartOfAccountsElementIndex.Property.settings.name(), settings));
        criterions.add(SearchCriterion.eq(ChartOfAccountsElementIndex.Property.type.name(), type));
        criterions.add(SearchCriterion.eq(ChartOfAccountsElementIndex.Property.currency.name(), currency));
        List<ChartOfAccountsElementIndex> data = search(ChartOfAccountsElementIndex.class, query);
        return data.isEmpty() ? null : data.get(0).getSource();
    }

    /**
     * The settings of the organization for the forms of payment of the payment type; with parents,
     * where it has none, those of the nearest parent organization that has some.
     */
    public static FopPaymentInfo getFopPaymentInfo(EntityReference<? extends BaseEntity> profile, PaymentType type, boolean parents) {
        Set<String> visited = new HashSet<>();
        EntityReference<? extends BaseEntity> current = profile;
        while (current != null && visited.add(current.getUid())) {
            EntityContainer<? extends BaseEntity> container = EntityStorageHelper.resolve(current);
            if (container == null || !(container.getEntity() instanceof Organization)) {
                return null;
            }
            Organization organization = (Organization) container.getEntity();
            for (FopPaymentInfo item : organization.getFopPaymentInfos()) {
                if (item.getPaymentType() == type) {
                    return item;
                }
            }
            current = parents ? organization.getParent() : null;
        }
        return null;
    }

    public static String getDimensionValue(DimensionType type, ContractType value) {
        return value == null ? null : value.name();
    }

    public static String getDimensionValue(DimensionType type, PaymentType value) {
        return value == null ? null : value.name();
    }

    public static String getDimensionValue(DimensionType type, EntityReference<?> value) {
        return value == null ? null : value.getUid();
    }

    public static EntityReference<FinanceInitializationData> getFinanceInitializationData(EntityReference<Organization> organization) {
        FinanceInitializationDataIndex index = getFinanceInitializationDataIndex(organization);
        return index == null ? null : index.getSource();
    }

    public static Date getFinanceInitializationDate(EntityReference<Organization> organization) {
        FinanceInitializationDataIndex index = getFinanceInitializationDataIndex(organization);
        return index == null ? null : index.getDate();
    }

    /**
     * The finance initialization of the organization; when there is none, null, or an error if it
     * is required.
     */
    public static FinanceInitializationDataIndex getFinanceInitializationDataIndex(EntityReference<Organization> organization, boolean required) {
        if (organization == null) {
            return null;
        }
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(FinanceInitializationDataIndex.Property.organization.name(), organization));
        List<FinanceInitializationDataIndex> data = search(FinanceInitializationDataIndex.class, query);
        if (data.isEmpty() && required) {
            throw new IllegalStateException("no finance initialization data for " + organization);
        }
        return data.isEmpty() ? null : data.get(0);
    }

    /**
     * Saves a transaction made by hand.
     */
    public static void save(EntityContainer<Transaction> transaction) throws Exception {
        EntityStorage.get().save(transaction, true);
    }

    /**
     * Deletes a transaction made by hand; a transaction no longer stored is left alone.
     */
    public static void delete(EntityContainer<Transaction> transaction) throws Exception {
        if (transaction != null) {
            EntityStorage.get().delete(transaction);
        }
    }

    private static FinanceInitializationDataIndex getFinanceInitializationDataIndex(EntityReference<Organization> organization) {
        return getFinanceInitializationDataIndex(organization, false);
    }

    /**
     * The latest opening balance of the account for exactly these dimensions whose operation date
     * is not after operationDate and whose calculation date is not after calculationDate.
     */
    public static OpeningBalance getBalance(EntityReference<ChartOfAccountsElement> account, Date operationDate, Date calculationDate,
            Map<? extends Object, ? extends Object> dimensions) {
        SearchQuery query = new SearchQuery();
        List<SearchCriterion> criterions = query.getCriteria().getCriterions();
        criterions.add(SearchCriterion.eq(OpeningBalance.Property.accountUid.name(), account.getUid()));
        OpeningBalance result = null;
        for (OpeningBalance item : AssetsStorage.get().search(OpeningBalance.class, query).getData()) {
            if (operationDate != null && item.getOperationDate() != null && item.getOperationDate().after(operationDate)) {
                continue;
            }
            if (calculationDate != null && item.getCalculationDate() != null && item.getCalculationDate().after(calculationDate)) {
                continue;
            }
            if (!equal(item.getDimension1(), dimension(dimensions, Dimension.DIMENSION_1)) || !equal(item.getDimension2(), dimension(dimensions, Dimension.DIMENSION_2))
                    || !equal(item.getDimension3(), dimension(dimensions, Dimension.DIMENSION_3))) {
                continue;
            }
            if (result == null || after(item.getOperationDate(), result.getOperationDate())
                    || (equal(item.getOperationDate(), result.getOperationDate()) && after(item.getCalculationDate(), result.getCalculationDate()))) {
                result = item;
            }
        }
        return result;
    }

    /**
     * Debit or credit side of the account on the dates: the opening balance plus the splits made
     * after it.
     */
    public static BigDecimal calculateBalance(EntityReference<ChartOfAccountsElement> account, Date operationDate, Date calculationDate,
            Map<Dimension, String> dimensions, boolean credit) {
        OpeningBalance balance = getBalance(account, operationDate, calculationDate, dimensions);
        long sum = balance == null ? 0 : credit ? balance.getCredit() : balance.getDebit();
        for (TransactionSplitIndex split : searchSplits(account, dimensions, null)) {
            if (split.isCredit() != credit || !notAfter(split.getOperationDate(), operationDate) || !notAfter(split.getCalculationDate(), calculationDate)) {
                continue;
            }
            if (balance == null || after(split.getOperationDate(), balance.getOperationDate()) || after(split.getCalculationDate(), balance.getCalculationDate())) {
                sum += split.getAmount();
            }
        }
        return ModelHelper.long2BigDecimal(sum);
    }

    /**
     * Debit or credit turnover of the account: splits with operation date in (operationDateFrom,
     * operationDateTo], calculated by calculationDate; historical ones only when asked for.
     */
    public static BigDecimal calculateBalance(EntityReference<ChartOfAccountsElement> account, Date operationDateFrom, Date operationDateTo,
            Date calculationDate, boolean historical, Map<? extends Object, ? extends Object> dimensions, boolean credit) {
        long sum = 0;
        for (TransactionSplitIndex split : searchSplits(account, dimensions, null)) {
            if (split.isCredit() != credit || (!historical && split.isHistorical())) {
                continue;
            }
            if ((operationDateFrom == null || after(split.getOperationDate(), operationDateFrom)) && notAfter(split.getOperationDate(), operationDateTo)
                    && notAfter(split.getCalculationDate(), calculationDate)) {
                sum += split.getAmount();
            }
        }
        return ModelHelper.long2BigDecimal(sum);
    }

    /**
     * Debit minus credit of the splits made after dateFrom (by operation or calculation date), up
     * to operationDate and calculationDate.
     */
    public static BigDecimal calculateTransactions(EntityReference<ChartOfAccountsElement> account, Date dateFrom, Date operationDate, Date calculationDate,
            Map<Dimension, String> dimensions, List<? extends Object> criterions) {
        return calculateTransactions(account, dateFrom, operationDate, calculationDate, dimensions, criterions, false)
                .subtract(calculateTransactions(account, dateFrom, operationDate, calculationDate, dimensions, criterions, true));
    }

    public static BigDecimal calculateTransactions(EntityReference<ChartOfAccountsElement> account, Date dateFrom, Date operationDate, Date calculationDate,
            Map<Dimension, String> dimensions, List<? extends Object> criterions, boolean credit) {
        long sum = 0;
        for (TransactionSplitIndex split : searchSplits(account, dimensions, criterions)) {
            if (split.isCredit() != credit || !notAfter(split.getOperationDate(), operationDate) || !notAfter(split.getCalculationDate(), calculationDate)) {
                continue;
            }
            if (dateFrom == null || after(split.getOperationDate(), dateFrom) || after(split.getCalculationDate(), dateFrom)) {
                sum += split.getAmount();
            }
        }
        return ModelHelper.long2BigDecimal(sum);
    }

    /**
     * The distinct combinations of the values of the given dimensions among the splits of the
     * account with operation dates from dateFrom to dateTo that match the dimension values given.
     */
    public static ProjectionQueryHelper.GroupValues<Dimension> getDimensionsValues(EntityReference<ChartOfAccountsElement> account, Date dateFrom,
            Date dateTo, Map<Dimension, String> dimensions, List<Dimension> grouped) {
        Set<Map<Dimension, Object>> result = new LinkedHashSet<>();
        for (TransactionSplitIndex split : searchSplits(account, dimensions, null)) {
            if ((dateFrom != null && split.getOperationDate() != null && split.getOperationDate().before(dateFrom)) || !notAfter(split.getOperationDate(), dateTo)) {
                continue;
            }
            Map<Dimension, Object> values = new EnumMap<>(Dimension.class);
            for (Dimension item : grouped) {
                values.put(item, item == Dimension.DIMENSION_1 ? split.getDimension1() : item == Dimension.DIMENSION_2 ? split.getDimension2() : split.getDimension3());
            }
            result.add(values);
        }
        return new ProjectionQueryHelper.GroupValues<>(new ArrayList<>(result));
    }

    private static List<TransactionSplitIndex> searchSplits(EntityReference<ChartOfAccountsElement> account, Map<? extends Object, ? extends Object> dimensions,
            List<? extends Object> extra) {
        SearchQuery query = new SearchQuery();
        List<SearchCriterion> criterions = query.getCriteria().getCriterions();
        criterions.add(SearchCriterion.eq(TransactionSplitIndex.Property.accountUid.name(), account.getUid()));
        Map<Dimension, TransactionSplitIndex.Property> properties = new LinkedHashMap<>();
        properties.put(Dimension.DIMENSION_1, TransactionSplitIndex.Property.dimension1);
        properties.put(Dimension.DIMENSION_2, TransactionSplitIndex.Property.dimension2);
        properties.put(Dimension.DIMENSION_3, TransactionSplitIndex.Property.dimension3);
        for (Map.Entry<Dimension, TransactionSplitIndex.Property> entry : properties.entrySet()) {
            String value = dimension(dimensions, entry.getKey());
            if (value != null) {
                criterions.add(SearchCriterion.eq(entry.getValue().name(), value));
            }
        }
        if (extra != null) {
            for (Object item : extra) {
                criterions.add((SearchCriterion) item);
            }
        }
        return search(TransactionSplitIndex.class, query);
    }

    private static <I extends com.evtavan.xtrip.common.model.EntityIndex<?>> List<I> search(Class<I> indexClass, SearchQuery query) {
        try {
            return new ArrayList<>(EntityStorage.get().search((Class) indexClass, query).getData());
        } catch (StorageException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String dimension(Map<? extends Object, ? extends Object> dimensions, Dimension dimension) {
        Object value = dimensions == null ? null : dimensions.get(dimension);
        return value == null ? null : value.toString();
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private static boolean after(Date date, Date other) {
        return date != null && (other == null || date.after(other));
    }

    private static boolean notAfter(Date date, Date limit) {
        return limit == null || date == null || !date.after(limit);
    }

    // ---------------------------------------------------------------- rounding, dimension objects

    /**
     * How finance amounts are rounded.
     */
    public enum RoundingParameters {
        /** Two decimals, half up. */
        HALF_UP_2(2, java.math.RoundingMode.HALF_UP);

        private final int scale;

        private final java.math.RoundingMode mode;

        RoundingParameters(int scale, java.math.RoundingMode mode) {
            this.scale = scale;
            this.mode = mode;
        }

        public int getScale() {
            return scale;
        }

        public java.math.RoundingMode getMode() {
            return mode;
        }

        /** The value rounded (null stays null). */
        public BigDecimal round(BigDecimal value) {
            return value == null ? null : value.setScale(scale, mode);
        }
    }

    /**
     * The amount rounded to two decimals, half up (null stays null).
     */
    /**
     * The type of the rates for amounts converted to the currency: the local rates for the local
     * currency, else the IATA rates.
     */
    public static CurrencyRateType getCurrencyRateType(String currency) {
        return MulticurrencyHelper.getCurrencyRateType(currency, Objects.equals(currency, DictHelper.getLocalCurrency()));
    }

    /**
     * The amount in the currency of the rate's base currency; null where either is missing.
     */
    public static BigDecimal exchange(BigDecimal amount, CurrencyRate rate) {
        return amount == null || rate == null ? null : amount.multiply(BigDecimal.valueOf(rate.getRate()));
    }

    /**
     * The amount in the currency converted to the base currency by the rate of the type on the
     * date (found also through the inverse or a common rate); where there is no rate, an error if
     * required, else null.
     */
    public static BigDecimal calculateExchangePrice(BigDecimal amount, String baseCurrency, String currency, CurrencyRateType type,
            TariffType tariffType, Date date, EntityReference<Organization> supplier, boolean required) {
        CurrencyRate rate = BookingHelper.findCurrencyRateWithIndirectChecking(currency, baseCurrency, date, type, tariffType, null, supplier);
        if (rate == null && required) {
            throw Xeption.forAdmin("no {0} rate of {1} in {2} on {3}", type, currency, baseCurrency, date);
        }
        return exchange(amount, rate);
    }

    public static BigDecimal round(BigDecimal value) {
        return RoundingParameters.HALF_UP_2.round(value);
    }

    /**
     * The balance of the account (debit minus credit turnover of
     * {@link #calculateBalance(EntityReference, Date, Date, Date, boolean, Map, boolean)}), rounded.
     */
    public static BigDecimal calculateBalance(EntityReference<ChartOfAccountsElement> account, Date operationDateFrom, Date operationDateTo,
            Date calculationDate, boolean historical, Map<? extends Object, ? extends Object> dimensions, RoundingParameters rounding) {
        BigDecimal debit = calculateBalance(account, operationDateFrom, operationDateTo, calculationDate, historical, dimensions, false);
        BigDecimal credit = calculateBalance(account, operationDateFrom, operationDateTo, calculationDate, historical, dimensions, true);
        BigDecimal result = debit.subtract(credit);
        return rounding == null ? result : rounding.round(result);
    }

    /**
     * The object a stored dimension value stands for (the reverse of getDimensionValue): the ContractType or
     * PaymentType constant, or a reference (caption filled by the storage) to the organization, agent (person), sales
     * point, cash, cash register or workplace of that uid; null for a null value or an unknown constant.
     */
    public static Object getDimensionObject(DimensionType type, String value) {
        if (type == null || value == null) {
            return null;
        }
        switch (type) {
        case CONTRACT_TYPE:
            return enumConstant(ContractType.class, value);
        case PAYMENT_TYPE:
            return enumConstant(PaymentType.class, value);
        case ORGANIZATION:
            return dimensionReference(Organization.class, value);
        case AGENT:
            return dimensionReference(com.evtavan.xtrip.common.model.profile.Person.class, value);
        case SALES_POINT:
            return dimensionReference(com.evtavan.xtrip.common.model.profile.SalesPoint.class, value);
        case CASH:
            return dimensionReference(com.evtavan.xtrip.common.model.profile.Cash.class, value);
        case CASH_REGISTER:
            return dimensionReference(com.evtavan.xtrip.common.model.profile.CashRegister.class, value);
        case CASH_REGISTER_WORKPLACE:
            return dimensionReference(com.evtavan.xtrip.common.model.profile.CashRegisterWorkplace.class, value);
        default:
            return value;
        }
    }

    private static <E extends Enum<E>> E enumConstant(Class<E> cls, String value) {
        try {
            return Enum.valueOf(cls, value);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static <E extends BaseEntity> EntityReference<E> dimensionReference(Class<E> cls, String uid) {
        EntityReference<E> ref = new EntityReference<>(uid, cls, null);
        EntityReference<E> actual = EntityStorage.get().actualize(ref);
        return actual == null ? ref : actual;
    }

    /**
     * The amount in the currency converted into the base currency by the rate of the tariff type on
     * the date (found also through the inverse or a common rate), the local rates for the local
     * currency; an error where there is no rate.
     */
    public static BigDecimal exchange(BigDecimal amount, String currency, String baseCurrency, TariffType tariffType, Date date) {
        CurrencyRateType type = MulticurrencyHelper.getCurrencyRateType(baseCurrency, Objects.equals(baseCurrency, DictHelper.getLocalCurrency()));
        CurrencyRate rate = BookingHelper.findCurrencyRateWithIndirectChecking(currency, baseCurrency, date, type, tariffType, null, null);
        if (rate == null) {
            throw Xeption.forAdmin("no {0} rate of {1} in {2} on {3}", type, currency, baseCurrency, date);
        }
        return amount.multiply(BigDecimal.valueOf(rate.getRate()));
    }

    /**
     * The amount in the currency converted into the base currency by the rate of the type and tariff
     * on the date (of the supplier where one is given); where there is no rate, an error if
     * required, else null.
     */
    public static BigDecimal exchange(BigDecimal amount, String currency, String baseCurrency, CurrencyRateType type, TariffType tariffType,
            Date date, EntityReference<Organization> supplier, boolean required) {
        return calculateExchangePrice(amount, baseCurrency, currency, type, tariffType, date, supplier, required);
    }
}
