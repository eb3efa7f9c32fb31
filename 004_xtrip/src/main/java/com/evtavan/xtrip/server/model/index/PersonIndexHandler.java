/*
 * Builds the search index record for a person profile. create makes an empty PersonIndexData and a
 * DataAggregator and passes both to updateData. updateData fills the record from the person, its
 * parent, its employing organizations, communications, passports, Corteos and Sabre Profiles
 * settings and cost codes. Along the way it appends searchable text to the aggregator, and create
 * stores the aggregator's string form only after updateData returns. Several steps read from
 * EntityStorage: resolving the parent and organizations, and searching contract customer indexes.
 * The private helpers normalize names, format phones, build transliterated search names,
 * lower-case name variants and merge external codes.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.l10n.model.PersonalLocalizableNameUtil;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.corteos.CorteosPersonData;
import com.evtavan.xtrip.common.model.corteos.CorteosPersonProfileData;
import com.evtavan.xtrip.common.model.dict.AddressType;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.PersonPosition;
import com.evtavan.xtrip.common.model.dict.ProfileGroup;
import com.evtavan.xtrip.common.model.dict.ProfileGroupReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.CommunicationFormat;
import com.evtavan.xtrip.common.model.helpers.PersonHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.ContractCustomerIndex;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.ExternalSystemCode;
import com.evtavan.xtrip.common.model.profile.ExternalSystemCodeV2;
import com.evtavan.xtrip.common.model.profile.GdsReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.model.profile.PersonIndexData;
import com.evtavan.xtrip.common.model.profile.PersonMetadata;
import com.evtavan.xtrip.common.model.profile.PlaceOfSales;
import com.evtavan.xtrip.common.model.profile.SabreProfilesUniqueIDSettings;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.Metadata;
import com.evtavan.xtrip.common.model.system.MetadataKey;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.LocaleUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.TranslitUtil;
import com.evtavan.xtrip.server.db.storage.entity.LogicalEntityStorage;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Index handler for Person entities; the three class getters tell the storage layer that records
 * are PersonIndexData built into PersonIndex.
 */
public class PersonIndexHandler implements IndexHandler<Person, PersonIndex> {

    /**
     * Logs failures that indexing tolerates, such as the data-source check and the
     * parent-organization lookup.
     */
    private static transient Logger log = LoggerFactory.getLogger(PersonIndexHandler.class.getName());

    @Override
    public Class<? extends BaseIndexData<Person, PersonIndex>> getDataClass() {
        return PersonIndexData.class;
    }

    @Override
    public Class<PersonIndex> getIndexClass() {
        return PersonIndex.class;
    }

    @Override
    public Class<Person> getEntityType() {
        return Person.class;
    }

    /**
     * Produces exactly one index record per person container. setAggregatedData must come after
     * updateData, because updateData keeps appending to the aggregator until its last line.
     */
    @Override
    public void create(EntityContainer<Person> etc, Collection<BaseIndexData<Person, PersonIndex>> indexes) {
        PersonIndexData data = new PersonIndexData();
        DataAggregator aggregator = new DataAggregator();
        updateData(data, aggregator, etc);
        data.setAggregatedData(aggregator.toString());
        indexes.add(data);
    }

    /**
     * Fills data in place and feeds searchable tokens to aggregator. The code dereferences the
     * person, its name L10nStrings, Corteos settings and collections without null checks, so these
     * must be non-null. Several fields (name, addresses, organization names) use the locale
     * current at indexing time, so the stored text depends on that locale.
     */
    protected void updateData(PersonIndexData data, DataAggregator aggregator, EntityContainer<Person> etc) {
        etc.toReference();
        Person person = etc.getEntity();
        // Defaults to true, so if the modification check throws, the data source is still written
        // rather than silently skipped.
        boolean dataSourceModified = true;
        try {
            dataSourceModified = LogicalEntityStorage.isDataSourceModified(etc.getVersionInfo());
        } catch (Exception ex) {
            log.error("unable to check data source", ex);
        }
        if (dataSourceModified) {
            data.setDataSource(etc.getVersionInfo().getDataSource());
        }
        data.setDisabled(person.isDisabled());
        data.setRestricted(ProfileHelper.isRestricted(etc));
        data.setDraftState(person.isDraftState());
        data.setCode(person.getCode());
        data.setRegistrationIdKz(person.getRegistrationIdKz());
        data.setName(PersonalLocalizableNameUtil.buildFullName(person, LocaleHelper.getCurrentLocale(), false));
        L10nString lastName = person.getLastName();
        // Every locale variant of the last name is aggregated after normalize, which trims and
        // upper-cases it and turns blank into null.
        for (String x : lastName.getValues().values()) {
            aggregator.aggregate(normalize(x));
        }
        // The English variant is also kept as its own field in normalized form, e.g. " smith "
        // becomes "SMITH".
        String lastNameEng = L10nStringHelper.getValue(lastName, LocaleUtil.LOCALE_EN, true);
        lastNameEng = normalize(lastNameEng);
        data.setEnglishLastName(lastNameEng);
        L10nString firstName = person.getFirstName();
        for (String x : firstName.getValues().values()) {
            aggregator.aggregate(normalize(x));
        }
        String firstNameEng = L10nStringHelper.getValue(firstName, LocaleUtil.LOCALE_EN, true);
        firstNameEng = normalize(firstNameEng);
        data.setEnglishFirstName(firstNameEng);
        L10nString middleName = person.getMiddleName();
        for (String x : middleName.getValues().values()) {
            aggregator.aggregate(normalize(x));
        }
        String middleNameEng = L10nStringHelper.getValue(middleName, LocaleUtil.LOCALE_EN, true);
        middleNameEng = normalize(middleNameEng);
        data.setEnglishMiddleName(middleNameEng);

        String loginName = person.getLoginName();
        data.setLoginName(loginName);
        data.setParent(person.getParent());
        aggregator.aggregate(person.getParent());
        data.setTypes(person.getTypes());
        aggregator.aggregate(person.getTypes());
        // Entries are added only when both the GDS and a non-blank reference exist, so the two
        // lists grow together. For example, reference "ABC123" under a GdsName whose name() is "G"
        // gives "G:ABC123" and "G". gdsNames can hold repeats.
        ArrayList<String> gdsReferences = new ArrayList<>();
        ArrayList<String> gdsNames = new ArrayList<>();
        for (GdsReference ref : person.getGdsReferences()) {
            GdsName gds = ref.getGdsName();
            String reference = ref.getReference();
            if (gds != null && !TextUtil.isBlank(reference)) {
                gdsReferences.add(gds.name() + ":" + reference);
                gdsNames.add(gds.name());
            }
        }
        data.setGdsReferences(gdsReferences);
        data.setGdsNames(gdsNames);
        Collection<String> communications = new ArrayList<>();
        for (Communication communication : person.getCommunications()) {
            // Only communications with a non-blank sense and a type are formatted. Phone-like
            // types use the "+C (T) N #I" pattern, and EMAIL and WEB use just "N". Any other type
            // leaves communicationString null and is dropped. Kept entries are prefixed with the
            // type and ": ".
            if (!TextUtil.isBlank(communication.getSense()) && communication.getType() != null) {
                final CommunicationFormat phoneFormat = new CommunicationFormat("+C (T) N #I");
                final CommunicationFormat emailFormat = new CommunicationFormat("N");
                final CommunicationFormat webFormat = new CommunicationFormat("N");
                String communicationString = null;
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
                        break;
                    case EMAIL:
                        communicationString = emailFormat.format(communication);
                        break;
                    case WEB:
                        communicationString = webFormat.format(communication);
                        break;
                }
                if (communicationString != null) {
                    communications.add(
                            communication.getType() != null
                                    ? (communication.getType() + ": " + communicationString)
                                    : communicationString
                    );
                }
            }
        }
        // The parent is resolved as a Person container, and its employments decide the parent's
        // main employment. When the parent has no employments, the first-element lookup yields
        // null, and that null is still stored and aggregated.
        EntityContainer<Person> parentCtr = EntityStorage.get().resolve(person.getParent());
        if (parentCtr != null) {
            List<EntityContainer<Organization>> employments = ProfileHelper.getEmployments(parentCtr.getEntity(), false);
            if (employments.size() > 1) {
                //если сотрудник работает по нескольким местам работы (не всегда параллельно), то выбираем самое последнее из мест работы
                employments = ProfileHelper.getEmployments(parentCtr.getEntity(), true);
            }
            EntityReference<Organization> parentMainEmployment = employments.isEmpty() ? null : employments.get(0).toReference();
            data.setParentMainEmployment(parentMainEmployment);
            aggregator.aggregate(parentMainEmployment);
        }
        data.setCommunications(communications);
        // Home and business addresses are each built from the addresses of that type only,
        // rendered in the current locale.
        data.setAddressHome(ProfileHelper.buildFullAddress(
                ProfileHelper.filterAddresses(person.getAddresses(), AddressType.HOME), LocaleHelper.getCurrentLocale(), false));
        data.setAddressBusiness(ProfileHelper.buildFullAddress(
                ProfileHelper.filterAddresses(person.getAddresses(), AddressType.BUSINESS), LocaleHelper.getCurrentLocale(), false));

        // Per-employment accumulators; filial names and uids are HashSets, so the same subdivision
        // reached through several employers appears once.
        Collection<String> employmentsUids = new ArrayList<>();
        Collection<String> employments = new ArrayList<>();
        Collection<String> departmentSuffixes = new ArrayList<>();
        Collection<String> departments = new ArrayList<>();
        Collection<DictionaryReference<PersonPosition>> positions = new ArrayList<>();
        Collection<String> employeeCategoriesNames = new ArrayList<>();
        Set<String> filialUids = new HashSet<>();
        Set<String> filialNames = new HashSet<>();
        boolean hasEmployerSynchronizedToSP = false;

        for (PersonEmployment placeOfEmployment : person.getEmployments()) {
            if (placeOfEmployment.getOrganization() != null) {
                // actualize and resolve failures are swallowed. An unresolvable organization falls
                // back to the reference caption.
                try {
                    EntityStorage.get().actualize(placeOfEmployment.getOrganization());
                } catch (Exception ex) {
                    // no action
                }
                // The uid is recorded for every employment that has an organization reference,
                // whether or not it resolves.
                employmentsUids.add(placeOfEmployment.getOrganization().getUid());
                EntityContainer<Organization> organizationContainer = null;
                try {
                    organizationContainer = EntityStorage.get().resolve(placeOfEmployment.getOrganization());
                } catch (Exception ex) {
                    // no action
                }
                if (organizationContainer != null) {
                    Organization organization = organizationContainer.getEntity();
                    Locale locale = LocaleHelper.getCurrentLocale();
                    // Prefers the short name in the current locale and falls back to the full name
                    // when the short one is blank.
                    String name = L10nStringHelper.getValue(organization.getShortName(), locale, false);
                    if (TextUtil.isBlank(name)) {
                        name = L10nStringHelper.getValue(organization.getFullName(), locale, false);
                    }
                    // The flag becomes true if any resolved employer has a Sabre Profiles sync
                    // date; it is never reset within the loop.
                    if (organization.getSabreProfilesLastSyncDate() != null) {
                        hasEmployerSynchronizedToSP = true;
                    }
                    // Only metadata under the agency-subdivision key whose value is an
                    // EntityReference contributes a filial caption and uid.
                    for (Metadata metadata : organization.getMetadata()) {
                        if (metadata.getKey() != null && metadata.getKey().getCode().equals(MetadataKey.KEY_ORGANIZATION_AGENCY_SUBDIVISION.name())
                                && metadata.getValue() != null && metadata.getValue() instanceof EntityReference) {
                            EntityReference<Organization> orgRef = (EntityReference<Organization>) metadata.getValue();
                            filialNames.add(orgRef.getCaption());
                            filialUids.add(orgRef.getUid());
                        }
                    }
                    employments.add(name);
                    // All locale variants of both short and full names are aggregated, not just
                    // the displayed one.
                    aggregator.aggregate(organization.getShortName().getValues());
                    aggregator.aggregate(organization.getFullName().getValues());
                } else {
                    employments.add(placeOfEmployment.getOrganization().getCaption());
                    aggregator.aggregate(placeOfEmployment.getOrganization().getCaption());
                }
            }
            if (placeOfEmployment.getPosition() != null) {
                positions.add(placeOfEmployment.getPosition());
                aggregator.aggregate(placeOfEmployment.getPosition().toString());
            }
            // departmentSuffixes gets one entry per employment: the upper-cased suffix, or "+" as
            // a marker when blank. departments keeps only non-blank suffixes in their original
            // case.
            if (!TextUtil.isBlank(placeOfEmployment.getDepartmentSuffix())) {
                departmentSuffixes.add(placeOfEmployment.getDepartmentSuffix().toUpperCase());
                departments.add(placeOfEmployment.getDepartmentSuffix());
            } else {
                departmentSuffixes.add("+");
            }
            // The category name is taken through toString and kept only when non-blank.
            if (placeOfEmployment.getEmployeeCategory() != null && placeOfEmployment.getEmployeeCategory().getName() != null) {
                String name = placeOfEmployment.getEmployeeCategory().getName().toString();
                if (TextUtil.nonBlank(name)) {
                    employeeCategoriesNames.add(name);
                    aggregator.aggregate(name);
                }
            }
        }
        data.setSabreProfilesHasEmployerSynchronized(hasEmployerSynchronizedToSP);
        data.setEmploymentsUids(employmentsUids);
        data.setEmployments(employments);
        data.setPositions(positions);
        data.setEmploymentsSuffixes(departmentSuffixes);
        data.setDepartments(departments);
        data.setEmployeeCategoriesNames(employeeCategoriesNames);
        data.setFilialNames(filialNames);
        data.setFilialUids(filialUids);
        data.setResourceIdForGetThere(person.getResourceIdForGetThere());
        data.setExternalCode(person.getExternalCode());
        data.setExternalCodes(getExternalCodes(person));
        CorteosPersonData corteosSettings = person.getCorteosSettings();
        // Corteos profiles marked deleted are skipped. Ids, account ids and role ids are
        // stringified with nulls dropped, so the three lists can differ in length.
        List<CorteosPersonProfileData> corteosProfiles = corteosSettings.getProfileData().stream()
                .filter(item -> !item.isDeleted()).collect(Collectors.toList());
        data.setCorteosIds(corteosProfiles.stream().map(CorteosPersonProfileData::getCorteosId).filter(Objects::nonNull).map(String::valueOf).collect(Collectors.toList()));
        data.setCorteosAccountIds(corteosProfiles.stream().map(CorteosPersonProfileData::getAccountId).filter(Objects::nonNull).map(String::valueOf).collect(Collectors.toList()));
        data.setCorteosRoleIds(corteosProfiles.stream().map(CorteosPersonProfileData::getRoleId).filter(Objects::nonNull).map(String::valueOf).collect(Collectors.toList()));
        data.setCorteosLastSyncDate(corteosSettings.getLastSyncDate());
        data.setCorteosLastSyncAttemptDate(corteosSettings.getLastSyncAttemptDate());
        data.setCorteosLastSyncStatus(corteosSettings.getSyncStatus());
        data.setCorteosLastUpdateDate(corteosSettings.getLastUpdateDate());
        data.setCorteosLastUpdateAttemptDate(corteosSettings.getLastUpdateAttemptDate());
        data.setCorteosLastUpdateStatus(corteosSettings.getUpdateStatus());
        data.setCorteosLastDeleteDate(corteosSettings.getLastDeleteDate());
        data.setCorteosLastDeleteAttemptDate(corteosSettings.getLastDeleteAttemptDate());
        data.setCorteosLastDeleteStatus(corteosSettings.getDeleteStatus());
        data.setSabreProfilesLastSyncDate(person.getSabreProfilesLastSyncDate());
        data.setSabreProfilesLastSyncAttemptDate(person.getSabreProfilesLastSyncAttemptDate());
        data.setSabreProfilesLastSyncStatus(person.getSabreProfilesLastSyncStatus());
        data.setSabreProfilesLastOperationType(person.getSabreProfilesLastOperationType());
        // Null messages and null texts are dropped, and duplicates are removed while keeping
        // first-seen order.
        List<String> sabreProfilesMessages = person.getSabreProfilesMessages().stream().filter(Objects::nonNull)
                .map(Message::getMessage).filter(Objects::nonNull)
                .map(L10nMessage::toString).filter(Objects::nonNull).distinct().collect(Collectors.toList());
        data.setSabreProfilesMessages(sabreProfilesMessages);
        data.setLoadedFromSabreProfiles(person.isLoadedFromSabreProfiles());
        // Unique ids are kept when non-blank, whatever their PCC.
        data.setSabreProfilesUniqueIds((Collection<String>) person.getSabreProfilesUniqueIDs().stream().filter(Objects::nonNull).map(SabreProfilesUniqueIDSettings::getUniqueID).filter(TextUtil::nonBlank).collect(Collectors.toList()));
        // Combined PCC/unique-id items are built only for entries where both parts are non-blank;
        // only these combined items are aggregated.
        List<String> pccAndUniqueIds = person.getSabreProfilesUniqueIDs().stream().filter(Objects::nonNull)
                .filter(item -> TextUtil.nonBlank(item.getPcc()) && TextUtil.nonBlank(item.getUniqueID()))
                .map(item -> ProfileHelper.createPccAndUniqueIdIndexItem(item.getPcc(), item.getUniqueID()))
                .collect(Collectors.toList());
        data.setSabreProfilesPccUniqueIds(pccAndUniqueIds);
        aggregator.aggregate(pccAndUniqueIds);
        aggregator.aggregate(filialNames);
        aggregator.aggregate(departments);

        data.setPreferredLocale(person.getPreferredLocale());

        List<String> salesPointsUids = new ArrayList<>();
        List<String> salesPointsCaptions = new ArrayList<>();
        // Sales points without a reference are skipped; uids and captions stay index-aligned.
        for (PlaceOfSales placeOfSales : person.getSalesPoints()) {
            if (placeOfSales.getSalesPoint() != null) {
                salesPointsUids.add(placeOfSales.getSalesPoint().getUid());
                salesPointsCaptions.add(placeOfSales.getSalesPoint().getCaption());
                aggregator.aggregate(placeOfSales.getSalesPoint().getCaption());
            }
        }
        data.setSalesPointsUids(salesPointsUids);
        data.setSalesPoints(salesPointsCaptions);
        // Emails store the raw sense values in a set, unlike the formatted "EMAIL: ..." strings in
        // the communications list.
        Collection<String> emails = new HashSet<>();
        for (Communication comm : person.getCommunications()) {
            if (comm.getType() == CommunicationType.EMAIL && !TextUtil.isBlank(comm.getSense())) {
                emails.add(comm.getSense());
                aggregator.aggregate(comm.getSense());
            }
        }
        data.setEmails(emails);

        // The phone set covers MOBILE, WORK_PHONE, HOME_PHONE, CELL, AGENCY, HOTEL and FAX;
        // EMERGENCY, although formatted in communications, is not included here. Values come from
        // getPhone, so they carry the type prefix.
        Collection<String> phones = new HashSet<>();
        for (Communication comm : person.getCommunications()) {
            if ((comm.getType() == CommunicationType.MOBILE || comm.getType() == CommunicationType.WORK_PHONE
                    || comm.getType() == CommunicationType.HOME_PHONE || comm.getType() == CommunicationType.CELL
                    || comm.getType() == CommunicationType.AGENCY || comm.getType() == CommunicationType.HOTEL
                    || comm.getType() == CommunicationType.FAX) && !TextUtil.isBlank(comm.getSense())) {
                phones.add(getPhone(comm));
                aggregator.aggregate(getPhone(comm));
            }
        }
        data.setPhones(phones);

        // Passport numbers are stored and aggregated as given; blanks are skipped and duplicates
        // collapse in the set.
        Collection<String> passportNumbers = new HashSet<>();
        for (Passport passport : person.getPassports()) {
            String passportNumber = passport.getNumber();
            if (!TextUtil.isBlank(passportNumber)) {
                passportNumbers.add(passportNumber);
                aggregator.aggregate(passportNumber);
            }
        }
        data.setPassportNumbers(passportNumbers);

        // Parent organizations are taken from the person's organizations as of the current date.
        // Any failure is logged and leaves the list empty, so indexing continues.
        List<String> parentOrganizationUids = new ArrayList<>();
        try {
            Collection<EntityReference<Organization>> parentOrganizations =
                    ProfileHelper.getOrganizationParents(ProfileHelper.getPersonOrganizationByContainers(
                            Collections.singletonList(etc), null, new Date()));
            for (EntityReference<Organization> parentOrganization : parentOrganizations) {
                parentOrganizationUids.add(parentOrganization.getUid());
            }
        } catch (Exception e) {
            log.error("failed retrieving parent organizations", e);
        }

        data.setParentOrganizationUids(parentOrganizationUids);
        List<DictionaryReference<ProfileGroup>> groups = new ArrayList<>();
        // Values under the profile-group key are cast to ProfileGroupReference; a value of another
        // type throws ClassCastException and aborts updateData.
        for (PersonMetadata metadata : person.getMetadata()) {
            if (metadata.getKey() != null && metadata.getKey().getCode().equals(MetadataKey.KEY_PERSON_PROFILE_GROUP.name())
                    && metadata.getValue() != null) {
                groups.add((ProfileGroupReference) metadata.getValue());
            }
        }
        data.setGroups(groups);

        List<String> supplierOrganizationUids = new ArrayList<>();
        List<PersonEmployment> personEmployments = person.getEmployments();
        SearchQuery query = new SearchQuery();
        // Builds one OR query with a customer-equals criterion for each employment that has an
        // organization. Every matching contract's supplier uid is collected, so a supplier shared
        // by several employers appears more than once.
        SearchCriterion[] searchCriterions = personEmployments.stream()
                .filter(personEmployment -> personEmployment.getOrganization() != null)
                .map(personEmployment -> SearchCriterion.eq(ContractCustomerIndex.Property.customer.name(), personEmployment.getOrganization()))
                .collect(Collectors.toList()).toArray(new SearchCriterion[0]);
        query.getCriteria().getCriterions().add(SearchCriterion.or(searchCriterions));

        List<ContractCustomerIndex> contractCustomerIndexes = EntityStorage.get().search(ContractCustomerIndex.class, query).getData();
        for (ContractCustomerIndex contractCustomerIndex : contractCustomerIndexes) {
            if (contractCustomerIndex != null && contractCustomerIndex.getSupplier() != null) {
                supplierOrganizationUids.add(contractCustomerIndex.getSupplier().getUid());
            }
        }
        data.setSupplierOrganizationUids(supplierOrganizationUids);
        data.setBirthday(ProfileHelper.getPersonBirthday(person));
        // Search names come from buildSearchNames and include transliterations; the *Values fields
        // below hold raw lower-cased variants instead.
        data.setSearchFirstNames(buildSearchNames(person.getFirstName()));
        data.setSearchLastNames(buildSearchNames(person.getLastName()));
        data.setLastNameValues(collectValues(person.getLastName()));
        data.setFirstNameValues(collectValues(person.getFirstName()));
        data.setMiddleNameValues(collectValues(person.getMiddleName()));
        // With no employments, or with any employment still open, workEndDate is left unset. With
        // two closed employments, the later of their two closing dates is stored.
        final List<PersonEmployment> employmentsList = person.getEmployments();
        // Если все места работы закрыты, сохраняется самая поздняя дата закрытия
        if (!employmentsList.isEmpty() && employmentsList.stream().allMatch(e -> e.getClosed() != null)) {
            data.setWorkEndDate(employmentsList.stream().map(e -> e.getClosed()).max(Date::compareTo).get());
        }
        // Each cost-code list keeps non-blank values once, in first-seen order, and each list is
        // also aggregated at the end.
        List<String> costCodeValues = person.getCostCodes().stream().map(CostCode::getValue).filter(TextUtil::nonBlank).distinct().collect(Collectors.toList());
        data.setCostCodesValues(costCodeValues);
        List<String> costCodeLocalValues = person.getCostCodes().stream().map(CostCode::getLocalValue).filter(TextUtil::nonBlank).distinct().collect(Collectors.toList());
        data.setCostCodesLocalValues(costCodeLocalValues);
        List<String> costCodeEnglishValues = person.getCostCodes().stream().map(CostCode::getEnglishValue).filter(TextUtil::nonBlank).distinct().collect(Collectors.toList());
        data.setCostCodesEnglishValues(costCodeEnglishValues);
        // Holdings come from the person's own employments; entries with no entity or no holding
        // are skipped.
        final List<EntityContainer<Organization>> allEmployments = ProfileHelper.getEmployments(person);
        data.setHoldings(allEmployments.stream()
                .filter(employment -> employment.getEntity() != null)
                .map(employment -> employment.getEntity().getHolding())
                .filter(Objects::nonNull)
                .collect(Collectors.toList()));

        // Remaining free-text fields go to the aggregator last, including the full name built
        // again in the current locale.
        aggregator.aggregate(person.getCode());
        aggregator.aggregate(PersonalLocalizableNameUtil.buildFullName(person, LocaleHelper.getCurrentLocale(), false));
        aggregator.aggregate(loginName);
        aggregator.aggregate(person.getResourceIdForGetThere());
        aggregator.aggregate(person.getPreferredLocale());
        aggregator.aggregate(person.getNotes());
        aggregator.aggregate(costCodeValues);
        aggregator.aggregate(costCodeLocalValues);
        aggregator.aggregate(costCodeEnglishValues);
    }

    /**
     * Formats a phone with the same pattern used in updateData and prefixes the type. If the
     * formatter returns null, the result is "", which is still added to the phone set.
     */
    private String getPhone(Communication communication) {
        final CommunicationFormat phoneFormat = new CommunicationFormat("+C (T) N #I");
        String communicationString = phoneFormat.format(communication);
        if (communicationString != null) {
            return communication.getType() != null
                    ? (communication.getType() + ": " + communicationString)
                    : communicationString;
        }
        return "";
    }

    /**
     * Reads the name in English, Russian and the current locale, with duplicate locales removed,
     * e.g. an English current locale gives two lookups. Each value is refined, nulls are dropped,
     * and the set removes repeats. A Cyrillic value also adds two Latin forms: TextUtil.translit
     * and the GOST 52535.1-2006 rules.
     */
    private Collection<String> buildSearchNames(L10nString name) {
        final Set<String> result = new HashSet<>();
        Stream.of(LocaleHelper.EN_LOCALE, LocaleHelper.RU_LOCALE, LocaleHelper.getCurrentLocale())
                .distinct()
                .map(locale -> PersonHelper.refineName(L10nStringHelper.getValue(name, locale, false)))
                .filter(Objects::nonNull)
                .forEach(searchName -> {
                    result.add(searchName);
                    if (TextUtil.isCyrillic(searchName, true)) {
                        result.add(TextUtil.translit(searchName, true));
                        result.add(TranslitUtil.cyr2lat(searchName, TranslitUtil.TranslitRules.GOST_52535_1_2006));
                    }
                });
        return result;
    }

    /**
     * Returns every non-null locale variant lower-cased; a null string gives an empty list, and
     * duplicates across locales are kept.
     */
    private Collection<String> collectValues(L10nString lString) {
        if (lString == null) {
            return Collections.emptyList();
        }
        final List<String> result = new ArrayList<>();
        lString.getValues().values().stream().filter(Objects::nonNull).map(String::toLowerCase).forEach(result::add);
        return result;
    }

    /**
     * Merges codes from both external-code lists, older format first, dropping blanks and
     * duplicates.
     */
    private List<String> getExternalCodes(Person person) {
        return Stream.concat(person.getExternalCodes().stream().map(ExternalSystemCode::getCode).filter(TextUtil::nonBlank),
                person.getExternalCodesV2().stream().map(ExternalSystemCodeV2::getCode).filter(TextUtil::nonBlank))
                .distinct().collect(Collectors.toList());
    }

    /**
     * Blank input becomes null; otherwise trims and upper-cases in the default locale, e.g. "
     * ivanov " gives "IVANOV".
     */
    private static String normalize(String s) {
        return TextUtil.isBlank(s) ? null : s.trim().toUpperCase();
    }

}
