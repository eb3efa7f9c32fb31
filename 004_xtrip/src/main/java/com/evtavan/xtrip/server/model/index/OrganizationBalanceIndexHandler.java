/*
 * Builds balance index rows for an organization in its customer role, one row per distinct
 * supplier found in contract index entries that name it as customer. create gets the
 * organization's parent uids once, looks up the suppliers, and has updateData fill a fresh data
 * object for each one. updateData reads the credit limit for that customer–supplier pair. It then
 * computes, in local currency, the current, yesterday-end, previous-month-end and hold-service
 * balances. Searchable text values are fed to a per-row DataAggregator, and its string is stored
 * on the row only after updateData returns, so any field aggregated later would be missed.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.CurrencyInfoReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType;
import com.evtavan.xtrip.common.model.finance.DimensionType;
import com.evtavan.xtrip.common.model.helpers.BalanceHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.ContractIndex;
import com.evtavan.xtrip.common.model.profile.CreditLimitInfo;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationBalanceIndex;
import com.evtavan.xtrip.common.model.profile.OrganizationBalanceIndexData;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrganizationBalanceIndexHandler implements IndexHandler<Organization, OrganizationBalanceIndex> {
    private static transient Logger log = LoggerFactory.getLogger(
            OrganizationBalanceIndexHandler.class.getName());

    @Override
    public Class<? extends BaseIndexData<Organization, OrganizationBalanceIndex>> getDataClass() {
        return OrganizationBalanceIndexData.class;
    }

    @Override
    public Class<OrganizationBalanceIndex> getIndexClass() {
        return OrganizationBalanceIndex.class;
    }

    @Override
    public Class<Organization> getEntityType() {
        return Organization.class;
    }

    /**
     * Adds one entry to indexes per supplier, so a customer with no contracts naming a non-null
     * supplier adds nothing. The count in the closing log is indexes.size(), which also includes
     * any entries already in the collection before the call.
     */
    @Override
    public void create(EntityContainer<Organization> etc,
                       Collection<BaseIndexData<Organization, OrganizationBalanceIndex>> indexes) throws Exception {
        Organization entity = etc.getEntity();
        long start = System.currentTimeMillis();
        log.debug(String.format("creating organization balance index for organization %s",
                entity.toString()));

        // The parent uid list is computed once and the same list is set on every row built for
        // this organization.
        List<String> parentUids = ProfileHelper.getOrganizationParents(Collections.singletonList(etc.toReference()))
                .stream().map(item -> item.getUid())
                .collect(Collectors.toList());

        List<EntityReference<Organization>> suppliers = searchSuppliersByContracts(etc.toReference());
        for (EntityReference<Organization> supplier : suppliers) {
            // A new aggregator is made per supplier so that one row's search text never carries
            // values from another row.
            OrganizationBalanceIndexData data = new OrganizationBalanceIndexData();
            DataAggregator aggregator = new DataAggregator();
            data.setParentUids(parentUids);
            updateData(data, aggregator, supplier, etc);
            data.setAggregatedData(aggregator.toString());
            indexes.add(data);
        }
        log.debug(String.format("%s organization balance indexes created for organization %s, it takes %s ms",
                Integer.toString(indexes.size()),
                etc.toReference(),
                Long.toString(System.currentTimeMillis() - start)));

    }

    /**
     * Fills one row for the customer in etc and the given supplier. When
     * getOrganizationCreditLimit returns null, the credit fields stay null and unlimited stays
     * false, so the available amounts are computed from balances alone.
     */
    protected void updateData(OrganizationBalanceIndexData data, DataAggregator aggregator,
                              EntityReference<Organization> supplier,
                              EntityContainer<Organization> etc)
            throws Exception {
        BigDecimal creditLimit = null;
        BigDecimal terminalCreditLimit = null;
        Date terminalCreditDateStart = null;
        Date terminalCreditDateEnd = null;
        boolean unlimited = false;
        CreditLimitInfo creditLimitInfo = ProfileHelper.getOrganizationCreditLimit(etc, supplier);
        if (creditLimitInfo != null) {
            creditLimit = creditLimitInfo.getCreditLimit();
            terminalCreditLimit = creditLimitInfo.getTerminalCreditLimit();
            terminalCreditDateStart = creditLimitInfo.getTerminalCreditDateStart();
            terminalCreditDateEnd = creditLimitInfo.getTerminalCreditDateEnd();
            unlimited = creditLimitInfo.isUnlimited();
        }
        // The key is built from the customer uid only, so every supplier row of one organization
        // gets the same navigation key.
        data.setNavigationKey("finance" + etc.getEntity().getUid());
        data.setDisabled(etc.getEntity().isDisabled());
        EntityReference<Organization> customer = etc.toReference();
        data.setClient(customer);
        aggregator.aggregate(customer);

        data.setClientCode(etc.getEntity().getCode());
        aggregator.aggregate(etc.getEntity().getCode());

        data.setClientTypes(etc.getEntity().getTypes());
        data.setAgency(supplier);
        aggregator.aggregate(supplier);
        // If the supplier reference does not resolve in storage, the agency types become an empty
        // set rather than null.
        data.setAgencyTypes(Optional.ofNullable(
                        EntityStorage.get().resolve(supplier))
                .map(item -> item.getEntity().getTypes())
                .orElse(Collections.emptySet()));
        // The terminal limit counts only when it is set and today falls between its start and end
        // dates as judged by MiscUtil.isBetween; otherwise null is passed in its place. Example: a
        // credit limit of 1000 and an active terminal limit of 500 are summed to 1500.
        BigDecimal creditAmount = MiscUtil.sum(creditLimit,
                terminalCreditLimit != null && MiscUtil.isBetween(terminalCreditDateStart, terminalCreditDateEnd, new Date())
                        ? terminalCreditLimit : null);

        // Every balance call filters by the ORGANIZATION dimension set to this supplier and uses
        // the local currency. The current balances pass null in the date position, while the
        // yesterday and previous-month balances pass a cutoff date there.
        BigDecimal supplierBalanceAmount = BalanceHelper.calculateBalance(customer,
                null, null, ChartOfAccountsElementType.SUPPLIER, (DictionaryReference) new CurrencyInfoReference(DictHelper.getLocalCurrencyCode()),
                Collections.singletonMap(DimensionType.ORGANIZATION, supplier));
        BigDecimal supplierCommissionBalanceAmount = BalanceHelper.calculateBalance(customer,
                null, null, ChartOfAccountsElementType.SUPPLIER_COMMISSION, (DictionaryReference) new CurrencyInfoReference(DictHelper.getLocalCurrencyCode()),
                Collections.singletonMap(DimensionType.ORGANIZATION, supplier));

        // The cutoff is the end of the previous day, so a run on the 15th measures balances as of
        // the close of the 14th.
        Date yesterdayDate = MiscUtil.setDayEndTime(MiscUtil.addDaysToDate(new Date(), -1));
        BigDecimal supplierYesterdayBalanceAmount = BalanceHelper.calculateBalance(customer,
                yesterdayDate, null, ChartOfAccountsElementType.SUPPLIER, (DictionaryReference) new CurrencyInfoReference(DictHelper.getLocalCurrencyCode()),
                Collections.singletonMap(DimensionType.ORGANIZATION, supplier));
        BigDecimal supplierCommissionYesterdayBalanceAmount = BalanceHelper.calculateBalance(customer,
                yesterdayDate, null, ChartOfAccountsElementType.SUPPLIER_COMMISSION, (DictionaryReference) new CurrencyInfoReference(DictHelper.getLocalCurrencyCode()),
                Collections.singletonMap(DimensionType.ORGANIZATION, supplier));

        // The cutoff is the end of the previous month, so a run on the 15th of a month measures as
        // of the last day of the month before.
        Date endOfPrevMonthDate = MiscUtil.getMonthEnd(MiscUtil.addMonthsToDate(new Date(), -1));
        BigDecimal supplierEndOfPrevMonthBalanceAmount = BalanceHelper.calculateBalance(customer,
                endOfPrevMonthDate, null, ChartOfAccountsElementType.SUPPLIER, (DictionaryReference) new CurrencyInfoReference(DictHelper.getLocalCurrencyCode()),
                Collections.singletonMap(DimensionType.ORGANIZATION, supplier));
        BigDecimal supplierCommissionEndOfPrevMonthBalanceAmount = BalanceHelper.calculateBalance(customer,
                endOfPrevMonthDate, null, ChartOfAccountsElementType.SUPPLIER_COMMISSION, (DictionaryReference) new CurrencyInfoReference(DictHelper.getLocalCurrencyCode()),
                Collections.singletonMap(DimensionType.ORGANIZATION, supplier));

        // The hold-service balance is only stored on its own and does not enter any of the sums
        // below.
        BigDecimal supplierHoldServiceBalanceAmount = BalanceHelper.calculateBalance(customer,
                null, null, ChartOfAccountsElementType.SUPPLIER_HOLD_SERVICE, (DictionaryReference) new CurrencyInfoReference(DictHelper.getLocalCurrencyCode()),
                Collections.singletonMap(DimensionType.ORGANIZATION, supplier));

        // Each combined figure adds the supplier and supplier-commission accounts for the same
        // point in time.
        BigDecimal balanceAmount = MiscUtil.sum(supplierBalanceAmount, supplierCommissionBalanceAmount);
        BigDecimal yesterdayBalanceAmount = MiscUtil.sum(supplierYesterdayBalanceAmount, supplierCommissionYesterdayBalanceAmount);
        BigDecimal endOfPreviousMonthBalanceAmount = MiscUtil.sum(supplierEndOfPrevMonthBalanceAmount, supplierCommissionEndOfPrevMonthBalanceAmount);

        // When unlimited is set, both available amounts become the fixed value 2147483647.
        // Otherwise, for example, a supplier balance of -200, a commission balance of 50 and a
        // credit of 1500 give 1300 without commission and 1350 with it.
        BigDecimal availableAmount = !unlimited ? MiscUtil.sum(supplierBalanceAmount, creditAmount) : BigDecimal.valueOf(Integer.MAX_VALUE);
        BigDecimal availableAmountIncludingCommission = !unlimited ? MiscUtil.sum(supplierBalanceAmount, supplierCommissionBalanceAmount, creditAmount) : BigDecimal.valueOf(Integer.MAX_VALUE);

        data.setSupplierBalanceAmount(supplierBalanceAmount);
        data.setSupplierCommissionBalanceAmount(supplierCommissionBalanceAmount);
        data.setSupplierHoldServiceBalanceAmount(supplierHoldServiceBalanceAmount);
        data.setBalanceAmount(balanceAmount);
        data.setYesterdayBalanceAmount(yesterdayBalanceAmount);
        data.setEndOfPreviousMonthBalanceAmount(endOfPreviousMonthBalanceAmount);
        data.setAvailableAmount(availableAmount);
        data.setAvailableAmountIncludingCommission(availableAmountIncludingCommission);
        data.setUnlimited(unlimited);
        data.setCreditLimit(creditLimit);
        data.setTerminalCreditLimit(terminalCreditLimit);
        data.setTerminalCreditDateStart(terminalCreditDateStart);
        data.setTerminalCreditDateEnd(terminalCreditDateEnd);
        data.setRegistrationId(etc.getEntity().getRegistrationId());
        aggregator.aggregate(etc.getEntity().getRegistrationId());
        data.setKpp(etc.getEntity().getKpp());
        aggregator.aggregate(etc.getEntity().getKpp());
    }

    /**
     * Queries contract index entries whose customer equals the given reference and asks for the
     * supplier property. It drops entries without a supplier and removes repeats by the
     * references' equals, so several contracts with one supplier produce a single row in create.
     */
    private List<EntityReference<Organization>> searchSuppliersByContracts(EntityReference<Organization> customer) {
        SearchQuery query = new SearchQuery();
        query.getPreferredProperties().add(ContractIndex.Property.supplier.name());
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractIndex.Property.customer.name(), customer));
        return EntityStorage.get().search(ContractIndex.class, query).getData().stream()
                .map(ContractIndex::getSupplier)
                .filter(Objects::nonNull)
                .distinct()
                .collect(Collectors.toList());
    }

}
