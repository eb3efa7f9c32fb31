/*
 * Gathers inputs for GDS message handling from a MessageContext and chooses which vendor and
 * tripartite air contracts apply to a sale. collectTripartiteContracts queries the entity storage
 * index for contracts of the given agencies and client. It keeps those whose airlines or alliance
 * members match the search, and orders them by the issue date of the matching customer entry.
 * collectContracts tries new-model vendor contracts first and falls back to old-model ones only
 * when none are found, and each list is ranked by its own comparator. The remaining methods read
 * tracing and seat settings from the context or remap keyboard-layout text.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.midoffice.helper.SalesContextHandler;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineAlliance;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileDao;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerIndex;
import com.evtavan.xtrip.common.model.profile.ContractIndex;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.TripartiteContract;
import com.evtavan.xtrip.common.model.profile.TripartiteContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.TripartiteContractIndex;
import com.evtavan.xtrip.common.model.profile.TripartiteContractType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IBusGdsHelper {
    private static final Logger log = LoggerFactory.getLogger(IBusGdsHelper.class);

    /**
     * Returns the tracing builder stored in the context only when tracing settings exist, are
     * active and ask for search traces to be saved; in every other case it returns null, so
     * callers must check before building trace items.
     */
    public static GdsTracingItemBuilder getGdsTracingItemBuilder(MessageContext ctx) {
        GdsTracingItemBuilder builder = null;
        GdsTracingSettings gdsTracingSettings = (GdsTracingSettings)ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        if (gdsTracingSettings != null && gdsTracingSettings.isActive() && gdsTracingSettings.isSaveSearchTraces())
            builder = (GdsTracingItemBuilder)ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER);
        return builder;
    }

    /**
     * Seat preferences come from the flight search parameters when they are in the context;
     * otherwise the context must hold a Flight, read with getMandatoryObject, and its seats are
     * used instead.
     */
    public static List<SeatPreferences> getSeats(MessageContext ctx){
        FlightSearchParameters fsp = (FlightSearchParameters)ctx.getObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
        if (fsp != null) {
            return fsp.getSeats();
        }
        else {
            Flight flight = (Flight)ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
            return flight.getSeats();
        }
    }


    /**
     * Builds the list of avia tripartite contracts the current client may use for the searched
     * airlines. The storage query narrows candidates by type, agency and customer uid. The loop
     * then filters them by airline, alliance and customer validity dates, and the result is sorted
     * by issue date.
     */
    public static List<EntityContainer<TripartiteContract>> collectTripartiteContracts(
            SalesContext salesContext, Collection<DictionaryReference<Airline>> airlines, EntityReference[] agencies) {
        List<EntityContainer<TripartiteContract>> contracts = new ArrayList<>();
        EntityReference<Organization> clientRef = SalesContextHandler.get().getClient(salesContext);
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(TripartiteContractIndex.Property.contractType.name(),
                TripartiteContractType.AVIA));
        query.getCriteria().getCriterions().add(SearchCriterion.in(TripartiteContractIndex.Property.agency.name(),
                agencies));
        // Without an 'all clients' profile only contracts naming the client match; with one,
        // contracts naming either the client or that profile are fetched.
        if (SalesContextHandler.get().getAllClients()==null){
            log.debug("profile 'all clients' not set");
            query.getCriteria().getCriterions().add(SearchCriterion.contains(
                    TripartiteContractIndex.Property.customerUids.name(), clientRef.getUid()));
        }
        else {
            query.getCriteria().getCriterions().add(SearchCriterion.or(
                    SearchCriterion.contains(TripartiteContractIndex.Property.customerUids.name(), clientRef.getUid()),
                    SearchCriterion.contains(TripartiteContractIndex.Property.customerUids.name(),
                            SalesContextHandler.get().getAllClients().getUid())));
        }
        List<TripartiteContractIndex> indexes = EntityStorage.get().search(TripartiteContractIndex.class, query).getData();
        contractLoop:
        for (TripartiteContractIndex index : indexes) {
            log.debug(String.format("check if contract '%s' is applicable for current search parameters",
                    index.getSource()));
            // An empty airline collection means no airline restriction, so every contract returned
            // by the query is applicable; a search with no airlines skips both matching loops.
            boolean include = airlines.isEmpty();
            log.debug(String.format("airlines being searched for: %s",
                    CollectionUtil.collectionToString(airlines, ",", false)));
            if (!include){
                // A contract matches when any of its vendor airlines is among the searched ones;
                // the first hit stops the scan.
                for (DictionaryReference<Airline> airlineRef : index.getVendorAirlines()) {
                    log.debug(String.format("check if airline '%s' from contract is being searched for", airlineRef));
                    if (airlines.contains(airlineRef)) {
                        log.debug(String.format("airline '%s' from contract is being searched for", airlineRef));
                        include = true;
                        break;
                    }
                    else {
                        log.debug(String.format("airline '%s' from contract is not being searched for", airlineRef));
                    }
                }
            }
            if (!include){
                // If no airline matched directly, each vendor alliance is expanded into its member
                // airlines through DictHelper and compared as AirlineReference values; the
                // labelled break leaves both the member loop and the alliance loop on the first
                // match.
                allianceLoop:
                for (DictionaryReference<AirlineAlliance> allianceRef : index.getVendorAlliances()) {
                    log.debug(String.format("check if one of airlines from '%s' alliance from contract is being " +
                            "searched for", allianceRef));
                    for (Airline airline : DictHelper.findAirlinesByAlliance(allianceRef)) {
                        AirlineReference airlineRef = airline.toReference();
                        log.debug(String.format("check if airline '%s' from alliance '%s' from contract is being " +
                                "searched for", airlineRef, allianceRef));
                        if (airlines.contains(airlineRef)) {
                            log.debug(String.format("airline '%s' from alliance '%s' from contract is being searched " +
                                    "for", airlineRef, allianceRef));
                            include = true;
                            break allianceLoop;
                        }
                        else {
                            log.debug(String.format("airline '%s' from alliance '%s' from contract is not being " +
                                    "searched for", airlineRef, allianceRef));
                        }
                    }
                }
            }
            if (!include) {
                log.debug(String.format("contract '%s' is not applicable for current search parameters",
                        index.getSource()));
                continue;
            }
            log.debug(String.format("contract '%s' is applicable for current search parameters", index.getSource()));
            EntityContainer<TripartiteContract> ctr = EntityStorage.get().resolve(index.getSource());
            // A customer entry for the client itself takes precedence. Once one is found, the
            // contract is added only if that entry is currently valid, and the labelled continue
            // skips the 'all clients' check. So an expired client entry excludes the contract even
            // when an 'all clients' entry would be valid.
            for (TripartiteContractCustomerInfo info : ctr.getEntity().getCustomers()) {
                if (clientRef.equals(info.getCustomer())) {
                    if (isAppropriateDate(info))
                        contracts.add(EntityStorage.get().resolve(index.getSource()));
                    continue contractLoop;
                }
            }
            // Reached only when no entry names the client; the first entry for the 'all clients'
            // profile decides inclusion by its dates.
            if (SalesContextHandler.get().getAllClients() != null) {
                for (TripartiteContractCustomerInfo info : ctr.getEntity().getCustomers()) {
                    if (SalesContextHandler.get().getAllClients().equals(info.getCustomer())) {
                        if (isAppropriateDate(info))
                            contracts.add(EntityStorage.get().resolve(index.getSource()));
                        break;
                    }
                }
            }
        }
        // Ordering uses the issue date that findIssueDate finds for the same client, so it follows
        // the same client-before-'all clients' precedence as the filtering above; contracts with
        // no issue date reach MiscUtil.compare as null.
        contracts.sort((o1, o2) -> MiscUtil.compare(findIssueDate(o1, clientRef),
                findIssueDate(o2, clientRef), false));
        return contracts;
    }

    /**
     * New-model contracts win outright: old-model contracts are consulted only when the new-model
     * query returns nothing, so the two kinds are never mixed in one result.
     */
    public static List<EntityContainer<Contract>> collectContracts(SalesContext salesContext, EntityReference[] agencies){
        List<EntityContainer<Contract>> result = collectNewContract(salesContext, agencies);
        if (!result.isEmpty()) return result;
         return collectOldContracts(salesContext, agencies);
    }
    /**
     * Finds new-model vendor contracts whose customer is one of the given agencies and that are
     * current today, ordered with default contracts first.
     */
    private static List<EntityContainer<Contract>> collectNewContract(SalesContext salesContext, EntityReference[] agencies) {

        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(
                SearchCriterion.eq(ContractIndex.Property.newModel.name(), true));
        query.getCriteria().getCriterions().add(SearchCriterion.in(ContractIndex.Property.customer.name(), agencies));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractIndex.Property.contractType.name(), ContractType.VENDOR));
        // The window is day-based: a start date anywhere in today passes because it is compared
        // with the end of today, and an end date earlier today passes because it is compared with
        // the start of today. A null bound leaves that side open.
        query.getCriteria().getCriterions().add(SearchCriterion.or(
                SearchCriterion.eq(ContractIndex.Property.startDate.name(), null),
                SearchCriterion.le(ContractIndex.Property.startDate.name(), MiscUtil.setDayEndTime(new Date()))));
        query.getCriteria().getCriterions().add(SearchCriterion.or(
                SearchCriterion.eq(ContractIndex.Property.endDate.name(), null),
                SearchCriterion.ge(ContractIndex.Property.endDate.name(), MiscUtil.clearTime(new Date()))));
        List<ContractIndex> contractIndexes = new ArrayList<>(EntityStorage.get().search(ContractIndex.class, query).getData());
        // Default contracts sort ahead of non-default ones; within each group the MiscUtil.compare
        // result on issue dates is negated, reversing its order.
        contractIndexes.sort((o1, o2) -> {
            if (o1.isDefaultContract() != o2.isDefaultContract())
                return o1.isDefaultContract() ? -1 : 1;
            return -MiscUtil.compare(o1.getIssueDate(), o2.getIssueDate(), Boolean.TRUE);
        });
        // Index rows whose source no longer resolves yield null and are filtered out.
        return contractIndexes.stream().map(i -> EntityStorage.get().resolve(i.getSource()))
                .filter(Objects::nonNull).collect(Collectors.toList());
    }

    /**
     * Finds old-model vendor contracts, where newModel is false or unset, for the given agencies
     * and, when it exists, the 'all agencies' profile. Only contracts current today are kept,
     * ranked by priority, specificity, typicality and issue date.
     */
    private static List<EntityContainer<Contract>> collectOldContracts(SalesContext salesContext, EntityReference[] agencies) {
        EntityReference<Organization> allAgenciesProfile = ProfileDao.findAllAgenciesProfile();
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(
                SearchCriterion.or(
                        SearchCriterion.eq(ContractCustomerIndex.Property.newModel.name(), false),
                        SearchCriterion.eq(ContractCustomerIndex.Property.newModel.name(), null)));
        SearchCriterion hCustCrit = SearchCriterion.in(ContractCustomerIndex.Property.customer.name(), agencies);
        // When findAllAgenciesProfile returns null, only the given agencies themselves are matched
        // as customers.
        if (allAgenciesProfile == null) {
            query.getCriteria().getCriterions().add(hCustCrit);
        } else {
            query.getCriteria().getCriterions().add(
                    SearchCriterion.or(
                            hCustCrit,
                            SearchCriterion.eq(ContractCustomerIndex.Property.customer.name(), allAgenciesProfile)));
        }
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractCustomerIndex.Property.contractType.name(),
                ContractType.VENDOR));
        query.getCriteria().getCriterions().add(SearchCriterion.or(
                SearchCriterion.eq(ContractCustomerIndex.Property.startDate.name(), null),
                SearchCriterion.le(ContractCustomerIndex.Property.startDate.name(), MiscUtil.setDayEndTime(new Date()))));
        query.getCriteria().getCriterions().add(SearchCriterion.or(
                SearchCriterion.eq(ContractCustomerIndex.Property.endDate.name(), null),
                SearchCriterion.ge(ContractCustomerIndex.Property.endDate.name(), MiscUtil.clearTime(new Date()))));
        List<EntityContainer<Contract>> contracts = new ArrayList<>();
        // The map holds one resolved container per source, which the comparator and the final loop
        // reuse instead of resolving again.
        Map<EntityReference<Contract>, EntityContainer<Contract>> contractsMap = new HashMap<>();
        List<ContractCustomerIndex> contractIndexes = new ArrayList<>(EntityStorage.get().search(ContractCustomerIndex.class, query).getData());
        for (ContractCustomerIndex item : contractIndexes) contractsMap.put(item.getSource(), EntityStorage.get().resolve(item.getSource()));
        // Index rows whose source no longer resolves are dropped rather than returned as null.
        contractIndexes.removeIf(item -> contractsMap.get(item.getSource()) == null);
        // Higher contract priority comes first. On equal priority the lower generality index comes
        // first, so an agency-specific row beats one bound to the 'all agencies' profile. Next,
        // non-typical contracts come before typical ones, and last comes the negated
        // MiscUtil.compare on issue dates.
        contractIndexes.sort((o1, o2) -> {
            EntityContainer<Contract> ctr1 = contractsMap.get(o1.getSource());
            EntityContainer<Contract> ctr2 = contractsMap.get(o2.getSource());
            if (ctr1.getEntity().getPriority() != ctr2.getEntity().getPriority())
                return ctr1.getEntity().getPriority() > ctr2.getEntity().getPriority() ? -1 : 1;
            int index1 = getGeneralityIndex(o1, allAgenciesProfile);
            int index2 = getGeneralityIndex(o2, allAgenciesProfile);
            if (index1 != index2)
                return index1 > index2 ? 1 : -1;
            if (ctr1.getEntity().isTypicalContract() != ctr2.getEntity().isTypicalContract())
                return ctr1.getEntity().isTypicalContract() ? 1 : -1;
            return -MiscUtil.compare(o1.getIssueDate(), o2.getIssueDate(), Boolean.TRUE);
        });
        // Rows sharing a source map to the same container, so only its first, best-ranked
        // occurrence is kept; the list contains check makes this quadratic in the row count.
        for (ContractCustomerIndex index : contractIndexes) {
            EntityContainer<Contract> ctr = contractsMap.get(index.getSource());
            if (!contracts.contains(ctr)) contracts.add(ctr);
        }
        return contracts;
    }

    // Higher value means a more general contract: bound to the "all agencies" profile as supplier and/or customer
    private static int getGeneralityIndex(ContractCustomerIndex cci, EntityReference<Organization> allAgenciesProfile) {
        // For example, a row whose supplier and customer are both the 'all agencies' profile
        // scores 4 + 2 = 6, and one with only that customer scores 2. One for a specific agency
        // with another supplier scores 0, and a null profile always gives 0.
        return (allAgenciesProfile != null && allAgenciesProfile.equals(cci.getSupplier()) ? 4 : 0) +
                (allAgenciesProfile != null && allAgenciesProfile.equals(cci.getCustomer()) ? 2 : 0);
    }

    /**
     * Both bounds are strict: a start date or an end date equal to now makes the entry invalid,
     * while a null bound is open.
     */
    private static boolean isAppropriateDate(TripartiteContractCustomerInfo info){
        Date now = new Date();
        return (info.getStartDate() == null || info.getStartDate().before(now)) &&
                (info.getEndDate() == null || info.getEndDate().after(now));
    }

    /**
     * Mirrors the inclusion rule: client entries are searched first, then 'all clients' entries.
     * Entries with a null issue date are skipped rather than ending the search, and null is
     * returned if no entry supplies a date.
     */
    private static Date findIssueDate(EntityContainer<TripartiteContract> contractCtr,
                                      EntityReference<Organization> clientRef){
        for (TripartiteContractCustomerInfo info : contractCtr.getEntity().getCustomers()) {
            if (clientRef.equals(info.getCustomer())) {
                if(info.getIssueDate()!=null)
                    return info.getIssueDate();
            }
        }
        if (SalesContextHandler.get().getAllClients() != null) {
            for (TripartiteContractCustomerInfo info : contractCtr.getEntity().getCustomers()) {
                if (SalesContextHandler.get().getAllClients().equals(info.getCustomer())) {
                    if(info.getIssueDate()!=null)
                        return info.getIssueDate();
                }
            }
        }
        return null;
    }

    // Converts text typed in the wrong keyboard layout (Latin <-> Cyrillic)
    public static StringBuilder getNewPattern(String oldPattern) throws Exception {
        // The two strings are index-aligned, 118 characters each: a character found at position i
        // in CHARS_FROM is replaced by the one at position i in CHARS_TO, so 'q' at index 0
        // becomes 'й' and 'й' at index 66 becomes 'q'.
        String CHARS_FROM = "qwertyuiop[]asdfghjkl;\'zxcvbnm,.`QWERTYUIOP{}ASDFGHJKL:\"ZXCVBNM<>~" +
                "йцукенгшщзфывапролдячсмитьЙЦУКЕНГШЩЗФЫВАПРОЛДЯЧСМИТЬ";
        String CHARS_TO = "йцукенгшщзхъфывапролджэячсмитьбюёЙЦУКЕНГШЩЗХЪФЫВАПРОЛДЖЭЯЧСМИТЬБЮЁqwertyuiop" +
                "asdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM";
        StringBuilder newPattern = new StringBuilder();
        for (int i = 0; i < oldPattern.length(); i++) {
            char c = oldPattern.charAt(i);
            // Characters absent from CHARS_FROM, such as digits, spaces or Cyrillic х and ж, are
            // copied unchanged.
            int idx = CHARS_FROM.indexOf(c);
            if (idx == -1)
                newPattern.append(c);
            else
                newPattern.append(CHARS_TO.charAt(idx));
        }
        return newPattern;
    }
}
