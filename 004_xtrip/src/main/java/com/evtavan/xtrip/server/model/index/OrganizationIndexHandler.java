/*
 * Builds one flat search-index row per organization. It copies scalar fields from the entity,
 * turns addresses, bank accounts and communications into display strings, and walks the metadata,
 * the parent chain and contract records. Searchable pieces are fed into a DataAggregator whose
 * text becomes the row's aggregated search data. create allocates the row and the aggregator,
 * hands all filling to updateData, then stores the aggregator's string and adds the row to the
 * caller's collection. updateData also reads other stored entities through EntityStorage (the
 * author person, each ancestor organization, contract-customer index rows), so the row reflects
 * their state at indexing time.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.AddressType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ProfileGroup;
import com.evtavan.xtrip.common.model.dict.ProfileGroupReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.CommunicationFormat;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.BankAccount;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.ContractCustomerIndex;
import com.evtavan.xtrip.common.model.profile.EmployeeCategory;
import com.evtavan.xtrip.common.model.profile.ExternalSystemCode;
import com.evtavan.xtrip.common.model.profile.ExternalSystemCodeV2;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.OrganizationIndexData;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.ProfileKeyContactPerson;
import com.evtavan.xtrip.common.model.profile.SabreProfilesUniqueIDSettings;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.Metadata;
import com.evtavan.xtrip.common.model.system.MetadataKey;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.LocaleUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.entity.LogicalEntityStorage;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"GrazieInspection", "SameParameterValue"})
public class OrganizationIndexHandler implements IndexHandler<Organization, OrganizationIndex> {

    private static transient Logger log = org.slf4j.LoggerFactory.getLogger(OrganizationMetadataIndexHandler.class.getName());

    @Override
    public Class<? extends BaseIndexData<Organization, OrganizationIndex>> getDataClass() {
        return OrganizationIndexData.class;
    }

    @Override
    public Class<OrganizationIndex> getIndexClass() {
        return OrganizationIndex.class;
    }

    @Override
    public Class<Organization> getEntityType() {
        return Organization.class;
    }


    // Adds exactly one row per call. The aggregator's string is taken only after updateData
    // returns, because any value aggregated later would be missing from the stored search text.
    @Override
    public void create(EntityContainer<Organization> etc, Collection<BaseIndexData<Organization, OrganizationIndex>> indexes) {
        OrganizationIndexData data = new OrganizationIndexData();
        DataAggregator aggregator = new DataAggregator();
        updateData(data, aggregator, etc);
        data.setAggregatedData(aggregator.toString());
        indexes.add(data);
    }

    // Fills every column of the row and appends search terms to the aggregator passed in. Being
    // protected, it can be called by subclasses with a row and aggregator they supply. Values are
    // read from the entity, and from other entities resolved through EntityStorage, at call time.
    protected void updateData(OrganizationIndexData data, DataAggregator aggregator, EntityContainer<Organization> etc) {
        EntityReference<Organization> organizationReference = etc.toReference();
        Organization entity = etc.getEntity();
        LoggerFactory.getLogger(getClass()).debug("creating organization index for organization " + entity.toString());
        // Starts as true, so if the modification check throws, the data source is still written
        // rather than skipped.
        boolean dataSourceModified = true;
        try {
            dataSourceModified = LogicalEntityStorage.isDataSourceModified(etc.getVersionInfo());
        } catch (Exception e) {
            log.error("unable to check data source", e);
        }
        // When the data source is not reported as modified, the data source column is left
        // untouched.
        if (dataSourceModified) {
            data.setDataSource(etc.getVersionInfo().getDataSource());
        }
        data.setNavigationKey(entity.getUid());
        data.setDisabled(entity.isDisabled());
        data.setCode(MiscUtil.guarded(entity.getCode()));
        data.setClientId(entity.getClientID());
        data.setName(entity.getFullName());
        data.setAirline(entity.getAirline());
        // The addresses are fetched once and filtered by type for each of the four columns. Each
        // column gets one string built for the locale current on the indexing thread, so the
        // stored text depends on that locale.
        List<Address> addresses = ProfileHelper.getOrganizationAddresses(entity);

        data.setAddressLegal(MiscUtil.guarded(ProfileHelper.buildFullAddress(ProfileHelper.filterAddresses(addresses, AddressType.LEGAL), LocaleHelper.getCurrentLocale(), false)));
        data.setAddressFactual(MiscUtil.guarded(ProfileHelper.buildFullAddress(ProfileHelper.filterAddresses(addresses, AddressType.FACTUAL), LocaleHelper.getCurrentLocale(), false)));
        data.setAddressContact(MiscUtil.guarded(ProfileHelper.buildFullAddress(ProfileHelper.filterAddresses(addresses, AddressType.CONTACT), LocaleHelper.getCurrentLocale(), false)));
        data.setAddressDelivery(MiscUtil.guarded(ProfileHelper.buildFullAddress(ProfileHelper.filterAddresses(addresses, AddressType.DELIVERY), LocaleHelper.getCurrentLocale(), false)));
        List<String> bankAccounts = new ArrayList<>();

        // An account with a blank correspondent account is skipped entirely, so a bank name alone
        // never reaches the list. A kept entry reads as name, colon, account; for example, bank
        // "Alpha" with account "123" gives "Alpha: 123".
        for (BankAccount account : entity.getBankAccounts()) {
            if (TextUtil.isBlank(account.getCorrespondentAccount())) {
                continue;
            }
            bankAccounts.add(account.getCorrespondentAccount() != null
                    ? account.getBankName() + ": " + account.getCorrespondentAccount()
                    : account.getBankName());
        }
        data.setBankAccounts(bankAccounts);
        // Phones go into a set, so the same formatted number listed under two phone types is
        // stored once. The communications list keeps every kept entry, in entity order.
        Collection<String> phones = new HashSet<>();
        List<String> communications = new ArrayList<>();
        for (Communication communication : entity.getCommunications()) {
            if (TextUtil.isBlank(communication.getSense())) {
                continue;
            }
            // The formats are rebuilt on every iteration. All phone-like types share one pattern,
            // while email and web use the same single-field pattern.
            final CommunicationFormat phoneFormat = new CommunicationFormat("+C (T) N #I");
            final CommunicationFormat emailFormat = new CommunicationFormat("N");
            final CommunicationFormat webFormat = new CommunicationFormat("N");

            String communicationString = null;
            boolean phone = false;
            // A null type, or a type not listed in the switch, leaves communicationString null, so
            // that communication is dropped from both lists.
            if (communication.getType() != null) {
                switch (communication.getType()) {
                    case WORK_PHONE:
                    case HOME_PHONE:
                    case FAX:
                    case MOBILE:
                    case AGENCY:
                    case HOTEL:
                    case CELL:
                    case EMERGENCY:
                        communicationString = phoneFormat.format(communication);
                        phone = true;
                        break;
                    case EMAIL:
                        communicationString = emailFormat.format(communication);
                        break;
                    case WEB:
                        communicationString = webFormat.format(communication);
                        break;

                }
            }
            if (communicationString != null) {
                if (phone) {
                    phones.add(communicationString);
                }
                // Each kept entry is prefixed with the type's string form, so an email becomes
                // "EMAIL: " followed by its formatted value.
                communications.add(communication.getType() != null
                        ? communication.getType() + ": " + communicationString
                        : communicationString);
            }

        }
        data.setCommunications(communications);
        data.setPhones(phones);
        data.setPreferredLocale(entity.getPreferredLocale());
        data.setAbroad(entity.isForeign());
        data.setKpp(entity.getKpp());
        data.setLegalForm(entity.getLegalForm());
        data.setRegistrationId(entity.getRegistrationId());
        data.setBin(entity.getBin());
        data.setVatSeriesNumber(entity.getVatSeriesNumber());
        data.setVatSeriesDate(entity.getVatSeriesDate());
        data.setAuthor(entity.getAuthor());
        // The author reference joins the search text here; every other search term is added at the
        // end of the method.
        aggregator.aggregate(entity.getAuthor());

        // Stays empty when there is no author or the author cannot be resolved. Otherwise it holds
        // the uids of the author's employment references, obtained with the false flag passed to
        // getEmploymentsRefs.
        Set<String> authorEmploymentsUids = Collections.emptySet();
        if (entity.getAuthor() != null) {
            EntityContainer<Person> authorCtr = EntityStorage.get().resolve(entity.getAuthor());
            if (authorCtr != null) {
                authorEmploymentsUids = ProfileHelper.getEmploymentsRefs(authorCtr.getEntity(), false).stream().map(it -> it.getUid()).collect(Collectors.toSet());
            }
        }
        data.setAuthorEmploymentsUids(authorEmploymentsUids);
        data.setShortName(entity.getShortName());
        // The English short name is looked up with the true flag and upper-cased, so "acme" is
        // stored as "ACME". A blank result is stored as returned, without upper-casing.
        String shortNameEng = L10nStringHelper.getValue(entity.getShortName(), LocaleUtil.LOCALE_EN, true);
        if (!TextUtil.isBlank(shortNameEng)) {
            shortNameEng = shortNameEng.toUpperCase();
        }
        data.setEnglishShortName(shortNameEng);
        data.setSimpleTaxed(entity.isSimpleTaxed());
        data.setParent(entity.getParent());
        String tchAgencyCode = SystemHelper.findMetadataAsString(entity.getMetadata(), MetadataKey.KEY_TCH_AGENCY_CODE);
        data.setTchAgencyCode(tchAgencyCode);
        data.setTypes(entity.getTypes());
        data.setBookingPccs(entity.getBookingPccs());
        List<DictionaryReference<ProfileGroup>> groups = new ArrayList<>();
        List<EntityReference<Person>> accountManagers = new ArrayList<>();
        // The brand code fields start as empty strings rather than null. An organization without
        // those metadata entries therefore stores "" in both columns.
        String brandCodeOwner = "";
        String brandCodeValue = "";
        Set<String> filialUids = new HashSet<>();
        Set<String> filialNames = new HashSet<>();

        // Makes a single pass over the metadata and skips entries whose key or value is null. Keys
        // are matched by code against enum names. If a brand-code key repeats, only the last value
        // is kept, while groups, subdivisions and account managers accumulate.
        for (Metadata metadata : entity.getMetadata()) {
            if (metadata.getKey() == null || metadata.getValue() == null)
                continue;

            if (metadata.getKey().getCode().equals(MetadataKey.KEY_ORGANIZATION_PROFILE_GROUP.name())) {
                // The group value is cast to ProfileGroupReference, so a value of any other type
                // throws ClassCastException and stops indexing of this organization.
                groups.add((ProfileGroupReference) metadata.getValue());
            }

            if (metadata.getKey().getCode().equals(MetadataKey.KEY_ORGANIZATION_BRAND_CODE_OWNER.name())) {
                brandCodeOwner = (String) metadata.getValue();
            }
            if (metadata.getKey().getCode().equals(MetadataKey.KEY_ORGANIZATION_BRAND_CODE_VALUE.name())) {
                brandCodeValue = (String) metadata.getValue();
            }
            if (metadata.getKey().getCode().equals(MetadataKey.KEY_ORGANIZATION_AGENCY_SUBDIVISION.name())) {
                // Subdivision and account-manager values pass an instanceof check first, so values
                // of any other type are ignored instead of failing. Duplicate subdivision names or
                // uids collapse in the sets.
                if (metadata.getValue() instanceof EntityReference) {
                    EntityReference<Organization> orgRef = (EntityReference) metadata.getValue();
                    filialNames.add(orgRef.getCaption());
                    filialUids.add(orgRef.getUid());
                }
            }
            if (metadata.getKey().getCode().equals("KEY_ORGANIZATION_ACCOUNT_MANAGER")) {
                if (metadata.getValue() instanceof EntityReference) {
                    accountManagers.add((EntityReference<Person>) metadata.getValue());
                }
            }
        }
        data.setGroups(groups);
        data.setBrandCodeOwner(brandCodeOwner);
        data.setBrandCodeValue(brandCodeValue);
        data.setFilialNames(filialNames);
        data.setFilialUids(filialUids);
        data.setAccountManagers(accountManagers);
        data.setNotSynchronizeWithSabreProfile(entity.isNotSynchronizeWithSabreProfile());
        data.setSabreProfilesLoadAllowed(entity.isSabreProfilesLoadAllowed());
        // Drops null categories and categories with a null name, then converts each name with
        // toString. Collecting into a set removes repeated names.
        Set<String> employeeCategories = entity.getEmployeeCategories().stream().filter(Objects::nonNull).filter(cat -> cat.getName() != null).map(EmployeeCategory::getName).map(Object::toString).filter(Objects::nonNull).collect(Collectors.toSet());
        data.setEmployeeCategories(employeeCategories);
        // Walks up from the direct parent and collects uids nearest first. The contains check ends
        // the loop on a repeated uid: for X with parent A, A's parent B and B's parent A, the
        // result is [A, B]. A parent that cannot be resolved still has its uid added, and then the
        // walk stops.
        List<String> parentUids = new ArrayList<>();
        EntityReference<Organization> parent = entity.getParent();
        while (parent != null) {
            if (!parentUids.contains(parent.getUid())) {
                parentUids.add(parent.getUid());
                EntityContainer<Organization> parentContainer = EntityStorage.get().resolve(parent);
                parent = parentContainer != null
                        ? parentContainer.getEntity().getParent()
                        : null;
            } else {
                parent = null;
            }
        }

        data.setParentUids(parentUids);
        // Stores only the person reference of each key contact, in entity order.
        data.setKeyContacts(entity.getKeyContacts().stream()
                .map(ProfileKeyContactPerson::getPerson)
                .collect(Collectors.toList()));
        data.setHolding(entity.getHolding());
        // The settings object from getCorteosSettings is read here without a null check, so it
        // must be present for indexing to finish. The rule and license settings below are
        // null-checked instead.
        data.setCorteosSyncEnabled(entity.getCorteosSettings().isSyncEnabled());
        data.setCorteosId(entity.getCorteosSettings().getCorteosId());
        data.setCorteosClientAgreementNumber(entity.getCorteosSettings().getClientAgreementNumber());
        data.setCorteosGroupId(entity.getCorteosSettings().getGroupId());
        data.setCorteosAccountsCreationEnabled(entity.getCorteosSettings().isCreateAccounts());
        data.setCorteosLogin(entity.getCorteosSettings().getLogin());
        data.setCorteosPassword(entity.getCorteosSettings().getPassword());
        data.setCorteosServerAddress(entity.getCorteosSettings().getServerAddress());
        data.setCorteosAssistantRoleId(entity.getCorteosSettings().getAssistantRoleId());
        data.setSabreProfilesLastSyncDate(entity.getSabreProfilesLastSyncDate());
        data.setSabreProfilesLastSyncAttemptDate(entity.getSabreProfilesLastSyncAttemptDate());
        data.setSabreProfilesLastSyncStatus(entity.getSabreProfilesLastSyncStatus());
        data.setSabreProfilesLastOperationType(entity.getSabreProfilesLastOperationType());
        // Nulls are dropped at every step of the chain, and distinct removes repeated message
        // texts while keeping first-seen order.
        List<String> sabreProfilesMessages = entity.getSabreProfilesMessages().stream()
                .filter(Objects::nonNull)
                .map(Message::getMessage)
                .filter(Objects::nonNull)
                .map(L10nMessage::toString)
                .filter(Objects::nonNull)
                .distinct()
                .collect(Collectors.toList());
        data.setSabreProfilesMessages(sabreProfilesMessages);
        // Only entries with a non-blank unique id are stored; their order follows the entity list.
        data.setSabreProfilesUniqueIds(entity.getSabreProfilesUniqueIDs().stream()
                .filter(Objects::nonNull)
                .map(SabreProfilesUniqueIDSettings::getUniqueID)
                .filter(TextUtil::nonBlank)
                .collect(Collectors.toList()));
        // Keeps only entries whose pcc and unique id are both non-blank. ProfileHelper turns each
        // pair into one combined string, and this list is also added to the search text at the
        // end.
        List<String> pccAndUniqueIds = entity.getSabreProfilesUniqueIDs().stream()
                .filter(Objects::nonNull)
                .filter(such -> TextUtil.nonBlank(such.getPcc()) && TextUtil.nonBlank(such.getUniqueID()))
                .map(such -> ProfileHelper.createPccAndUniqueIdIndexItem(such.getPcc(), such.getUniqueID()))
                .collect(Collectors.toList());
        data.setSabreProfilesPccUniqueIds(pccAndUniqueIds);

        // Queries the contract-customer index for rows whose customer equals this organization,
        // which adds a storage search to every index build for an organization.
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractCustomerIndex.Property.customer.name(), organizationReference));
        List<ContractCustomerIndex> contractCustomerIndexes = EntityStorage.get().search(ContractCustomerIndex.class, query).getData();

        Set<String> supplierUids = new HashSet<>();
        for (ContractCustomerIndex contractCustomerIndex : contractCustomerIndexes) {
            // Null rows and rows without a supplier are skipped, and the set keeps each supplier
            // uid once, however many contracts name it.
            if (contractCustomerIndex != null && contractCustomerIndex.getSupplier() != null) {
                supplierUids.add(contractCustomerIndex.getSupplier().getUid());
            }
        }
        data.setSupplierUids(supplierUids);

        data.setCompanyGroup(entity.getCompanyGroup());
        data.setExternalCodes(collectExternalCodes(entity));

        // The rule uids and the license key are set only when the related object exists; otherwise
        // those columns are left untouched.
        if (entity.getFopCheckRules() != null) {
            data.setFopCheckRulesUid(entity.getFopCheckRules().getUid());
        }
        if (entity.getQualityCheckRules() != null) {
            data.setQualityCheckRulesUid(entity.getQualityCheckRules().getUid());
        }

        if (entity.getRedappSettings() != null){
            data.setRedappLicenseKey(entity.getRedappSettings().getLicenseKey());
        }

        // The search text is built after all columns are set. It includes boolean flags, while a
        // blank English short name or brand code is skipped so that empty strings are not added.
        aggregator.aggregate(entity.getAirline());
        aggregator.aggregate(entity.getTypes());
        aggregator.aggregate(entity.getParent());
        aggregator.aggregate(bankAccounts);
        aggregator.aggregate(entity.getCode());
        aggregator.aggregate(entity.getClientID());
        aggregator.aggregate(entity.getFullName());
        aggregator.aggregate(entity.isActive());
        aggregator.aggregate(entity.isForeign());
        aggregator.aggregate(entity.getKpp());
        aggregator.aggregate(entity.getLegalForm());
        aggregator.aggregate(entity.getBin());
        aggregator.aggregate(entity.getRegistrationId());
        aggregator.aggregate(entity.getShortName());
        aggregator.aggregate(entity.getPreferredLocale());
        aggregator.aggregate(tchAgencyCode);
        aggregator.aggregate(employeeCategories);
        aggregator.aggregate(filialNames);
        aggregator.aggregate(entity.getCompanyGroup());
        if (!TextUtil.isBlank(shortNameEng)) {
            aggregator.aggregate(shortNameEng);
        }
        if (!TextUtil.isBlank(brandCodeOwner)) {
            aggregator.aggregate(brandCodeOwner);
        }
        if (!TextUtil.isBlank(brandCodeValue)) {
            aggregator.aggregate(brandCodeValue);
        }
        // Communications are fed one at a time in their prefixed form, so the type label becomes
        // searchable along with the value.
        for (String communicationText : communications) {
            aggregator.aggregate(communicationText);
        }
        aggregator.aggregate(entity.getHolding());
        aggregator.aggregate(pccAndUniqueIds);
    }

    // Concatenates the non-null codes from the first list, then those from the second. Duplicates
    // are kept, so a code present in both lists appears twice.
    private static List<String> collectExternalCodes(Organization entity) {
        List<String> mixedCodes = new ArrayList<>();
        for (ExternalSystemCode externalSystemCode : entity.getExternalCodes()) {
            String code = externalSystemCode.getCode();
            if (code == null) {
                continue;
            }
            mixedCodes.add(code);
        }
        for (ExternalSystemCodeV2 externalSystemCode : entity.getExternalCodesV2()) {
            String code = externalSystemCode.getCode();
            if (code == null) {
                continue;
            }
            mixedCodes.add(code);
        }
        return mixedCodes;
    }

}
