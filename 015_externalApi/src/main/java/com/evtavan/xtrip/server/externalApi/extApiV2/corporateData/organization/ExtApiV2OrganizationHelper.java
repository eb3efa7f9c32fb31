/*
 * Converts stored organization and holding data into the external API's REST models.
 * loadOrganization fetches a full Organization container, and convertOrganization2OrganizationInfo
 * maps it field by field, then adds contract summaries gathered from two index searches: one over
 * customer/supplier contracts and one over tripartite contracts.
 * convertOrganizationIndex2OrganizationInfo builds the same REST type from a search index row
 * instead, without contracts, VAT data or legal form. Localized names are rendered in
 * LocaleHelper's current locale, and Sabre profile IDs are gathered into one data object per
 * organization.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.organization;

import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.ContractCustomerIndex;
import com.evtavan.xtrip.common.model.profile.HoldingIndex;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.TripartiteContractIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.DateUtils;
import com.evtavan.xtrip.server.externalApi.extApiV2.common.ExtApiV2CommonConverterHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.common.ExtApiV2ValueHolder;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2SabreProfilesData;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2SabreProfilesID;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.organization.ExtApiV2ContractInfo;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.organization.ExtApiV2Holding;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.organization.ExtApiV2OrganizationInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ExtApiV2OrganizationHelper {


    /**
     * Throws a developer-facing Xeption when storage finds nothing for the UID, so callers never
     * receive null and can use the container directly.
     */
    public static EntityContainer<Organization> loadOrganization(String organizationUid) {
        EntityContainer<Organization> orgCtr = EntityStorage.get().load(Organization.class, organizationUid);
        if (orgCtr == null) {
            throw Xeption.forDeveloper("Can't resolve organization");
        }
        return orgCtr;
    }

    /**
     * Besides the entity load done by the caller, each call runs two more index searches through
     * getContractInfo, so this converter is heavier than the index-based one.
     */
    public static ExtApiV2OrganizationInfo convertOrganization2OrganizationInfo(EntityContainer<Organization> orgCtr) {
        ExtApiV2OrganizationInfo result;

        result = new ExtApiV2OrganizationInfo();
        Organization organization = orgCtr.getEntity();
        result.setUid(orgCtr.getUid());
        result.setOrganizationCode(organization.getCode());
        // Names are rendered in LocaleHelper's current locale, as in the index-based converters.
        result.setShortName(organization.getShortName().toString(LocaleHelper.getCurrentLocale()));
        result.setFullName(organization.getFullName().toString(LocaleHelper.getCurrentLocale()));
        result.setHolding(ExtApiV2CommonConverterHelper.convertReference2Rest(organization.getHolding()));
        result.setSabreProfilesData(convertSabreProfilesData2Rest(organization));
        result.setInn(organization.getRegistrationId());
        result.setKpp(organization.getKpp());
        result.setBin(organization.getBin());
        result.setVatSeriesNumber(organization.getVatSeriesNumber());
        result.setVatSeriesDate(DateUtils.toLocalDate(organization.getVatSeriesDate()));
        // Legal form is optional: a missing one becomes a null string rather than an exception.
        result.setLegalForm(organization.getLegalForm() != null ? organization.getLegalForm().getCaption() : null);
        // Each OrganizationType is added by its toString form to the list the result already
        // holds.
        organization.getTypes().stream()
                .map(OrganizationType::toString)
                .forEach(type -> result.getTypes().add(type));

        // Only this converter fills contracts; convertOrganizationIndex2OrganizationInfo leaves
        // the list as the constructor made it.
        result.getContracts().addAll(getContractInfo(orgCtr));

        return result;
    }

    /**
     * Ordinary contracts come first, followed by tripartite ones. The two lists are simply
     * concatenated, with no deduplication between them.
     */
    private static List<ExtApiV2ContractInfo> getContractInfo(EntityContainer<Organization> orgCtr) {
        List<ExtApiV2ContractInfo> result = new ArrayList<>();

        // The reference is built once so that both searches match against the same value.
        EntityReference<Organization> orgRef = orgCtr.toReference();

        result.addAll(getContracts(orgRef));
        result.addAll(getTripartiteContracts(orgRef));

        return result;
    }

    private static List<ExtApiV2ContractInfo> getContracts(EntityReference<Organization> orgRef) {
        SearchQuery searchQuery = new SearchQuery();
        // The OR criterion matches contracts in which the organization is either the customer or
        // the supplier.
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.or(
                SearchCriterion.eq(ContractCustomerIndex.Property.customer.name(), orgRef),
                SearchCriterion.eq(ContractCustomerIndex.Property.supplier.name(), orgRef)
        ));
        List<ContractCustomerIndex> contractIndices = EntityStorage.get().search(ContractCustomerIndex.class, searchQuery).getData();

        return contractIndices.stream()
                .map(contractIndex -> {
                    ExtApiV2ContractInfo contractInfo = new ExtApiV2ContractInfo();
                    contractInfo.setUid(contractIndex.getSource().getUid());
                    contractInfo.setName(contractIndex.getName());
                    // Only these contracts carry start and end dates. Tripartite entries below get
                    // just uid, name and type.
                    contractInfo.setStartDate(DateUtils.toLocalDate(contractIndex.getStartDate()));
                    contractInfo.setEndDate(DateUtils.toLocalDate(contractIndex.getEndDate()));
                    // Calls toString on the contract type, so an index row with a null type throws
                    // NullPointerException.
                    contractInfo.setType(contractIndex.getContractType().toString());
                    return contractInfo;
                })
                .collect(Collectors.toList());
    }

    /**
     * Matches tripartite contracts in two ways. customerUids is a collection compared against the
     * organization's UID string, while agency is compared against the reference itself.
     */
    private static List<ExtApiV2ContractInfo> getTripartiteContracts(EntityReference<Organization> orgRef) {
        SearchQuery searchQuery = new SearchQuery();
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.or(
                SearchCriterion.contains(TripartiteContractIndex.Property.customerUids.name(), orgRef.getUid()),
                SearchCriterion.eq(TripartiteContractIndex.Property.agency.name(), orgRef)
        ));
        List<TripartiteContractIndex> contractIndices = EntityStorage.get().search(TripartiteContractIndex.class, searchQuery).getData();

        return contractIndices.stream()
                .map(contractIndex -> {
                    ExtApiV2ContractInfo contractInfo = new ExtApiV2ContractInfo();
                    contractInfo.setUid(contractIndex.getSource().getUid());
                    contractInfo.setName(contractIndex.getName());
                    contractInfo.setType(contractIndex.getContractType().toString());
                    return contractInfo;
                })
                .collect(Collectors.toList());
    }

    /**
     * Has no storage access and runs no searches. VAT number and date, legal form and contracts
     * stay unset. Full name comes from the index's name property.
     */
    public static ExtApiV2OrganizationInfo convertOrganizationIndex2OrganizationInfo(OrganizationIndex orgIdx) {
        ExtApiV2OrganizationInfo result = new ExtApiV2OrganizationInfo();
        result.setUid(orgIdx.getSource().getUid());
        result.setOrganizationCode(orgIdx.getCode());
        result.setFullName(orgIdx.getName().toString(LocaleHelper.getCurrentLocale()));
        result.setShortName(orgIdx.getShortName().toString(LocaleHelper.getCurrentLocale()));
        result.setHolding(ExtApiV2CommonConverterHelper.convertReference2Rest(orgIdx.getHolding()));
        result.setSabreProfilesData(convertSabreProfilesData2Rest(orgIdx));
        result.setInn(orgIdx.getRegistrationId());
        result.setKpp(orgIdx.getKpp());
        result.setBin(orgIdx.getBin());
        orgIdx.getTypes().stream()
                .map(OrganizationType::toString)
                .forEach(type -> result.getTypes().add(type));
        return result;
    }

    /**
     * The holder's value is obtained through computeIfNull only inside the loop. With no Sabre IDs
     * the holder is never touched, and getValue returns what a fresh holder holds.
     */
    private static ExtApiV2SabreProfilesData convertSabreProfilesData2Rest(Organization organization) {
        ExtApiV2ValueHolder<ExtApiV2SabreProfilesData> holder = new ExtApiV2ValueHolder<>();

        ExtApiV2CommonConverterHelper.convertSabreProfilesUniqueIds2Rest(organization.getSabreProfilesUniqueIDs())
                .forEach(restId ->
                        holder.computeIfNull(ExtApiV2SabreProfilesData::new).getSabreProfilesIds()
                                .add(restId));

        return holder.getValue();
    }

    private static ExtApiV2SabreProfilesData convertSabreProfilesData2Rest(OrganizationIndex orgIdx) {
        ExtApiV2ValueHolder<ExtApiV2SabreProfilesData> holder = new ExtApiV2ValueHolder<>();

        // each entry is stored as "pcc:id"
        orgIdx.getSabreProfilesPccUniqueIds().stream()
                .map(pair -> {
                    // Given an entry such as "PCC1:4711", this yields pcc "PCC1" and id "4711". An
                    // entry without a colon throws ArrayIndexOutOfBoundsException at index 1, and
                    // any text after a second colon is dropped.
                    String[] pccIdPair = pair.split(":");

                    ExtApiV2SabreProfilesID restId = new ExtApiV2SabreProfilesID();
                    restId.setPcc(pccIdPair[0]);
                    restId.setId(pccIdPair[1]);
                    return restId;
                })
                .forEach(restId ->
                        holder.computeIfNull(ExtApiV2SabreProfilesData::new).getSabreProfilesIds()
                                .add(restId));

        return holder.getValue();
    }

    /**
     * Converts a holding search index into the REST holding using the current locale for both names.
     */
    public static ExtApiV2Holding convertHoldingIndex2RestHolding(HoldingIndex holdingIndex) {
        ExtApiV2Holding restHolding = new ExtApiV2Holding();
        restHolding.setUid(holdingIndex.getSource().getUid());
        restHolding.setCode(holdingIndex.getCode());
        // The short name comes from shortName, and the full name from the index's name property.
        restHolding.setShortName(holdingIndex.getShortName().toString(LocaleHelper.getCurrentLocale()));
        restHolding.setFullName(holdingIndex.getName().toString(LocaleHelper.getCurrentLocale()));
        return restHolding;
    }

}
