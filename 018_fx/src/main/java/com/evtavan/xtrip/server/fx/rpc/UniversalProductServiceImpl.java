/*
 * Works out the exchange rate, coefficient and rounding for a universal product's base fare from
 * the client contracts that apply to it, and writes those figures back into a product inside a
 * stored booking file. getUniversalProductRecalcFareData calls getData, which takes candidate
 * contract customer entries from collectContracts in priority order and uses the first
 * exchange-rate condition valid today. fillingAndSaveProduct takes such a result, recomputes the
 * equivalent fare and commission equivalents of the matching product, and saves the booking file.
 * Both public methods check the context first, turn any failure into a ServiceException and
 * restore the thread name in a finally block.
 */
package com.evtavan.xtrip.server.fx.rpc;

import com.evtavan.xtrip.common.fx.rpc.UniversalProductService;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.commission.RoundingMode;
import com.evtavan.xtrip.common.model.booking.commission.RoundingValue;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProduct;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductRecalcFareData;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileDao;
import com.evtavan.xtrip.common.model.helpers.UniversalProductHelper;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerIndex;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.ExchangeRateCondition;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class UniversalProductServiceImpl extends BaseSecureServiceImpl implements UniversalProductService {

    @Override
    public UniversalProductRecalcFareData getUniversalProductRecalcFareData(ServiceInvocationContext ctx, UniversalProduct product) throws ServiceException {
        DebugUtil.setThreadName("FxUniversalProductServiceImpl-getUniversalProductRecalcFareData");
        try {
            // This runs outside the inner try, so anything it throws is not logged or rewrapped
            // here.
            checkContext(ctx);
            try {
                return getData(product);
            } catch (Throwable t) {
                log.error("failed load UniversalProductRecalcFareData", t);
                throw new ServiceException("failed load UniversalProductRecalcFareData", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public void fillingAndSaveProduct(ServiceInvocationContext ctx, EntityReference<BookingFile> ref, String uidProduct, UniversalProductRecalcFareData result) throws ServiceException {
        DebugUtil.setThreadName("FxUniversalProductServiceImpl-fillingAndSaveProduct");
        try {
            checkContext(ctx);
            try {
                // The ServiceException thrown for a missing container is itself caught below,
                // logged and wrapped once more.
                EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(ref);
                if (ctr == null) {
                    throw new ServiceException("failed load booking file uid = " + ref.getUid());
                }
                // Takes the first product in any reservation whose uid matches. If none matches,
                // nothing is changed or saved and the call returns normally.
                Optional<BaseProduct> optProduct = ctr.getEntity().getReservations().stream().flatMap(el -> el.getProducts().stream())
                        .filter(el -> TextUtil.isSame(el.getUid(), uidProduct)).findFirst();
                if (optProduct.isPresent()) {
                    // A matching product that is not a UniversalProduct throws ClassCastException
                    // here, which is reported as a ServiceException.
                    UniversalProduct product = (UniversalProduct) optProduct.get();
                    product.setRate(result.getRate());
                    product.setRateWithCoeff(result.getRateWithCoeff());
                    // The equivalent fare is the base fare times the rate with coefficient, then
                    // rounded. For example, base 100 at 1.05 gives 105.00 before rounding. The
                    // result must therefore carry a rate with coefficient.
                    product.setEquivalentFare(RulesHelper.roundDouble(product.getBaseFare().getValue().multiply(result.getRateWithCoeff()), result.getRoundingMode(),
                            result.getRoundingValue()));
                    for (GeneralProductContractRelationData relation : UniversalProductHelper.getContractRelations(product)) {
                        ContractType contractType = GeneralProductHelper.getContractType(relation.getDescription());
                        // Vendor relations convert at the plain rate. All other contract types use
                        // the rate with coefficient.
                        BigDecimal rate = contractType == ContractType.VENDOR ? result.getRate() : result.getRateWithCoeff();
                        for (GeneralProductCommission commission : relation.getCommissions()) {
                            // A commission with no fixed amount is a percentage of the new
                            // equivalent fare. For example, 10 on a fare of 105 gives 10.5 before
                            // rounding. If it has no rate either, it is left unchanged.
                            if ((commission.getAmount() == null) || (commission.getAmount().getValue() == null)) {
                                if (commission.getRate() != null) {
                                    commission.setEquivalentAmount(RulesHelper.roundDouble(product.getEquivalentFare().multiply(
                                            BigDecimal.valueOf(commission.getRate().doubleValue())).divide(BigDecimal.valueOf(100L)), result.getRoundingMode(),
                                            result.getRoundingValue()));
                                }
                            } else {
                                // A fixed commission amount is converted at the rate chosen for
                                // its relation, not at the product's rate with coefficient.
                                commission.setEquivalentAmount(RulesHelper.roundDouble(commission.getAmount().getValue().multiply(rate), result.getRoundingMode(),
                                        result.getRoundingValue()));
                            }
                        }
                    }
                    // This is called only after the fare and every commission have been
                    // recalculated, so it works on the new values.
                    GeneralProductHelper.updateFops(product);
                    EntityStorage.get().save(ctr, true);
                }
            } catch (Throwable t) {
                log.error("failed filling and save universal product (recalc fare data)", t);
                throw new ServiceException("failed filling and save universal product (recalc fare data)", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Scans the contract entries in sorted order and returns on the first condition with a rate
     * type whose validity window contains the current time. If nothing qualifies, an unfilled
     * result is returned.
     */
    private UniversalProductRecalcFareData getData(UniversalProduct product) {
        UniversalProductRecalcFareData result = new UniversalProductRecalcFareData();
        List<ContractCustomerInfo> infos = collectContracts(product);
        // One timestamp is used for both the window check and the rate lookup, so the two always
        // agree.
        Date now = new Date();
        for (ContractCustomerInfo info : infos) {
            for (ExchangeRateCondition condition : info.getExchangeRateConditions()) {
                if (condition.getRateType() != null && MiscUtil.isBetween(condition.getStartDate(), condition.getEndDate(), now)) {
                    CurrencyRate currencyRate = DictHelper.findCurrencyRate(product.getBaseFare().getCurrency(), now, condition.getRateType(),
                            null, GeneralProductHelper.getSupplier(product));
                    if (currencyRate != null) {
                        // When no currency rate is found, the rate is not set, but the coefficient
                        // and rounding below still are.
                        result.setRate(BigDecimal.valueOf(currencyRate.getRate()));
                    }
                    result.setCoeff(BigDecimal.valueOf(condition.getCoefficient()));
                    result.setRateWithCoeff(MiscUtil.mul(result.getRate(), result.getCoeff()));
                    // A missing rounding mode defaults to NONE and a missing rounding value
                    // defaults to V_0_0_1.
                    result.setRoundingMode(condition.getRoundingMode() == null ? RoundingMode.NONE : condition.getRoundingMode());
                    result.setRoundingValue(condition.getRoundingValue() == null ? RoundingValue.V_0_0_1 : condition.getRoundingValue());
                    // Returning at the first match makes the sort in collectContracts decide which
                    // contract wins.
                    return result;
                }
            }
        }
        return result;
    }

    /**
     * Returns an empty list when the booking file has no customer profile or the product has no
     * agency, so getData then yields an unfilled result.
     */
    private List<ContractCustomerInfo> collectContracts(UniversalProduct product) {
        EntityReference<Organization> clientRef = product.getReservation().getBookingFile().getCustomerProfile();
        if (clientRef == null) {
            return Collections.emptyList();
        }
        EntityReference<Organization> agencyRef = UniversalProductHelper.getAgency(product);
        if (agencyRef == null) {
            return Collections.emptyList();
        }
        // The catch-all agencies and clients profiles, when present, widen the search to contracts
        // written for everyone on that side.
        EntityReference<Organization> allAgenciesProfile = ProfileDao.findAllAgenciesProfile();
        EntityReference<Organization> allClientsProfile = ProfileDao.findAllClientsProfile();
        Set<EntityReference<Organization>> suppliers = new HashSet<>();
        Set<EntityReference<Organization>> customers = new HashSet<>();
        suppliers.add(agencyRef);
        customers.add(clientRef);
        if (allAgenciesProfile != null) {
            suppliers.add(allAgenciesProfile);
        }
        if (allClientsProfile != null) {
            customers.add(allClientsProfile);
        }
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(toCriterion(ContractCustomerIndex.Property.supplier.name(), suppliers));
        query.getCriteria().getCriterions().add(toCriterion(ContractCustomerIndex.Property.customer.name(), customers));
        // Only client contracts are considered.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractCustomerIndex.Property.contractType.name(), ContractType.CLIENT));
        Date date = product.getIssueDate();
        // Without an issue date there is no date filter. With one, a contract matches if its start
        // is open or no later than the end of that day, and its end is open or no earlier than the
        // start of that day.
        if (date != null) {
            query.getCriteria().getCriterions()
                    .add(SearchCriterion.or(SearchCriterion.eq(ContractCustomerIndex.Property.startDate.name(), null),
                            SearchCriterion.le(ContractCustomerIndex.Property.startDate.name(), MiscUtil.setDayEndTime(date))));
            query.getCriteria().getCriterions()
                    .add(SearchCriterion.or(SearchCriterion.eq(ContractCustomerIndex.Property.endDate.name(), null),
                            SearchCriterion.ge(ContractCustomerIndex.Property.endDate.name(), MiscUtil.clearTime(date))));
        }
        // Each contract is resolved once up front, so the comparator does not resolve it on every
        // comparison. Entries with the same source share one map slot.
        final Map<EntityReference<Contract>, EntityContainer<Contract>> contractsMap = new HashMap<>();
        // The search data is copied into a new ArrayList so the local list can be sorted in place.
        List<ContractCustomerIndex> contractIndexes = new ArrayList<>(EntityStorage.get().search(ContractCustomerIndex.class, query).getData());
        for (ContractCustomerIndex item : contractIndexes) {
            contractsMap.put(item.getSource(), EntityStorage.get().resolve(item.getSource()));
        }
        // higher priority first, then more specific contracts, non-typical before typical, newest issue date first
        contractIndexes.sort(new Comparator<ContractCustomerIndex>() {
            @Override
            public int compare(ContractCustomerIndex o1, ContractCustomerIndex o2) {
                EntityContainer<Contract> ctr1 = contractsMap.get(o1.getSource());
                EntityContainer<Contract> ctr2 = contractsMap.get(o2.getSource());
                // A higher contract priority sorts first.
                if (ctr1.getEntity().getPriority() != ctr2.getEntity().getPriority()) {
                    return ctr1.getEntity().getPriority() > ctr2.getEntity().getPriority() ? -1 : 1;
                }
                // A lower generality index, meaning a more specific contract, sorts first.
                int index1 = getGeneralityIndex(o1);
                int index2 = getGeneralityIndex(o2);
                if (index1 != index2) {
                    return index1 > index2 ? 1 : -1;
                }
                // When the above tie, a non-typical contract sorts before a typical one.
                if (ctr1.getEntity().isTypicalContract() != ctr2.getEntity().isTypicalContract()) {
                    return ctr1.getEntity().isTypicalContract() ? 1 : -1;
                }
                // The comparison is negated, so the newest issue date comes first.
                return -MiscUtil.compare(o1.getIssueDate(), o2.getIssueDate(), true);
            }

            // Adds 4 when the supplier is the all-agencies profile, 2 when the customer equals the
            // all-agencies profile, and 1 when the customer is the all-clients profile. For
            // example, an all-agencies supplier with an all-clients customer scores 5, and a
            // specific agency with a specific client scores 0.
            private int getGeneralityIndex(ContractCustomerIndex o1) {
                return (allAgenciesProfile != null && allAgenciesProfile.equals(o1.getSupplier()) ? 4 : 0)
                        + (allAgenciesProfile != null && allAgenciesProfile.equals(o1.getCustomer()) ? 2 : 0)
                        + (allClientsProfile != null && allClientsProfile.equals(o1.getCustomer()) ? 1 : 0);
            }
        });
        List<ContractCustomerInfo> customerInfos = new ArrayList<>();
        for (ContractCustomerIndex index : contractIndexes) {
            EntityContainer<Contract> ctr = contractsMap.get(index.getSource());
            // The index's navigation key selects this customer's entry within the contract.
            // Indexes whose entry is not found are dropped.
            ContractCustomerInfo info = CollectionUtil.find(ctr.getEntity().getCustomers(), index.getNavigationKey());
            if (info != null) {
                customerInfos.add(info);
            }
        }
        return customerInfos;
    }

    /**
     * Used for both the supplier and customer sets. A single reference gives a plain equality
     * test, and several give an OR of equality tests. Callers always pass at least one element.
     */
    private static SearchCriterion toCriterion(String propertyName, Set<EntityReference<Organization>> suppliers) {
        if (suppliers.size() == 1) {
            return SearchCriterion.eq(propertyName, suppliers.iterator().next());
        } else {
            List<SearchCriterion> crits = new ArrayList<>();
            for (EntityReference<Organization> item : suppliers) {
                crits.add(SearchCriterion.eq(propertyName, item));
            }
            return SearchCriterion.or(crits.toArray(new SearchCriterion[crits.size()]));
        }
    }
}
