/*
 * Builds outgoing profile synchronization requests for persons and organizations, and merges
 * profiles loaded back from the profile service into stored Person entities. On the way out,
 * updatePersonRequest and updateOrganizationRequest start from createRequest and attach cost
 * codes, remarks, associated CRP/AGY profiles and PNR builder settings; agencies come from
 * contracts, or from the PCC's main agency when there are none, and updateOrganizationData then
 * adds those agencies as AGY profiles. On the way in, updateLoadedNewPerson and
 * updateLoadedExistPerson rebuild employments and merge each collection through mergeCollection,
 * which takes a per-type equator, merger and keep-rule. For GET_THERE employers the extra foreign
 * passport travels as three custom cost codes: updatePassports writes them and
 * parseAdditionalPassport reads and removes them. All members are static, so any shared state
 * lives in EntityStorage, DictionaryStorage and the request, person and message objects that are
 * passed in.
 */
package com.evtavan.xtrip.server.model.synchronization.sabreprofiles;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.cir.CirHelper;
import com.evtavan.xtrip.common.model.dict.AddressType;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.dict.PersonPosition;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.gds.sabre.ContractSynchronizationUtil;
import com.evtavan.xtrip.common.model.gds.sabre.CostCodesHelper;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.gds.sabre.SabreProfilesConnectionSettings;
import com.evtavan.xtrip.common.model.gds.sabre.TripartiteContractSynchronizationUtil;
import com.evtavan.xtrip.common.model.gds.sabre.l10n.Messages;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileDao;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.AirlineBonusCard;
import com.evtavan.xtrip.common.model.profile.CarBonusCard;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.ContractCustomerIndex;
import com.evtavan.xtrip.common.model.profile.CostCodeInfo;
import com.evtavan.xtrip.common.model.profile.CwtOrganizationData;
import com.evtavan.xtrip.common.model.profile.EmploymentInfo;
import com.evtavan.xtrip.common.model.profile.ExternalSystem;
import com.evtavan.xtrip.common.model.profile.HotelBonusCard;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.PCIDSSServerExchangeSettings;
import com.evtavan.xtrip.common.model.profile.PNRBuilderSettings;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonAddress;
import com.evtavan.xtrip.common.model.profile.PersonCostCode;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.model.profile.PersonPassportWrapper;
import com.evtavan.xtrip.common.model.profile.PersonType;
import com.evtavan.xtrip.common.model.profile.ProfileKeyContactPerson;
import com.evtavan.xtrip.common.model.profile.RailwayBonusCard;
import com.evtavan.xtrip.common.model.profile.ResponsiblePerson;
import com.evtavan.xtrip.common.model.profile.SabreContactEmail;
import com.evtavan.xtrip.common.model.profile.SabreContactPhone;
import com.evtavan.xtrip.common.model.profile.SabreProfilesCostCodeType;
import com.evtavan.xtrip.common.model.profile.SabreProfilesPccSettings;
import com.evtavan.xtrip.common.model.profile.SabreProfilesProfileType;
import com.evtavan.xtrip.common.model.profile.SabreProfilesUniqueIDSettings;
import com.evtavan.xtrip.common.model.profile.TripartiteContract;
import com.evtavan.xtrip.common.model.profile.TripartiteContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.TripartiteContractIndex;
import com.evtavan.xtrip.common.model.profile.TripartiteContractType;
import com.evtavan.xtrip.common.model.profile.Visa;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettings;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettingsIndex;
import com.evtavan.xtrip.common.model.system.config.RegionalVariation;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleTarget;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.CollectionUtil.Equator;
import com.evtavan.xtrip.common.util.LazyValueHolder;
import com.evtavan.xtrip.common.util.LocaleUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.MiscUtil.Pair;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.model.licence2.AppConfiguration;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest.TransactionFeeGeneralRemark;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

import static com.evtavan.xtrip.common.model.gds.sabre.CostCodesHelper.addEmptyCostCodesIfNecessary;
import static com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationConstants.CalculatiionIndicator2String;
import static com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil.createAccountManagersList;
import static com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil.createAddressLines;
import static com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil.createCityLine;
import static com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil.createPaymentList;
import static com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil.createPersonRemarksMap;
import static com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil.createUdidList;
import static com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil.createUdidPersonList;
import static com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil.getCodeByDocType;
import static com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil.getFullNumber;
import static com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil.getSabreProfilesUniqueID;
import static com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil.hasSabreProfilesUniqueID;
import static com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil.removeIllegalSymbols;
import static com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil.setEnglishValue;
import static com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil.setSabreProfilesProfileName;
import static com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil.setSabreProfilesUniqueID;
import static com.evtavan.xtrip.common.model.rules.tripartite.AviaTripartiteContractActions.AVIA_ACCOUNTING_CODE;
import static com.evtavan.xtrip.common.model.rules.tripartite.AviaTripartiteContractActions.AVIA_CORPORATE_ID;
import static com.evtavan.xtrip.common.model.rules.tripartite.AviaTripartiteContractActions.AVIA_TOUR_CODE;
import static com.evtavan.xtrip.common.model.system.MessageType.WARNING;
import static com.evtavan.xtrip.common.util.TextUtil.isBlank;
import static com.evtavan.xtrip.common.util.TextUtil.nonBlank;
import static java.util.stream.Collectors.toList;
import static java.util.stream.Collectors.toSet;

/**
 * Holds only static helpers. The request builders are package-private, and the public lookup
 * helpers at the end find persons and organizations by a PCC plus unique-ID pair.
 */
public class SabreProfilesSynchronizationUtil {
    public static final String OPERATION="sabre-profiles-synch";
    /**
     * These three names form the contract between updatePassports, which writes them as
     * CUSTOM_DEFINED_VALUE cost codes, and parseAdditionalPassport, which matches and removes
     * them; changing one side without the other breaks the round trip.
     */
    public static final String GET_THERE_ADDITIONAL_PASSPORT_NUMBER = "addl_passport_no";
    public static final String GET_THERE_ADDITIONAL_PASSPORT_EXPIRATION_DATE = "addl_passport_exp";
    public static final String GET_THERE_ADDITIONAL_PASSPORT_COUNTRY = "addl_passport_co";

    /**
     * Searches only enabled ScheduledTaskSettingsIndex entries and returns the first one whose
     * resolved container has the fixed task uid. A disabled settings entry with that uid is never
     * returned; the result is null instead.
     */
    public static ScheduledTaskSettings getScheduledTaskSetting(){
        ScheduledTaskSettings res=null;
        SearchQuery query=new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ScheduledTaskSettingsIndex.Property.enabled.name(), true));
        // The search result's data can be null, which is treated like no match.
        List<ScheduledTaskSettingsIndex> indices=EntityStorage.get().search(ScheduledTaskSettingsIndex.class, query).getData();
        if (indices==null){
            return res;
        }
        for (ScheduledTaskSettingsIndex ind:indices){
            EntityContainer<ScheduledTaskSettings> setCont= EntityStorage.get().resolve(ind.getSource());
            // The container can be null when an index entry no longer resolves; such entries are
            // skipped rather than ending the loop.
            if (setCont!=null && "system-settings-sabre-profiles-synchronization-task".equals(setCont.getUid())){
                res=setCont.getEntity();
                break;
            }
        }
        return res;
    }
    /**
     * Builds an UPDATE_PERSON request. The person goes through XCloneHelper.clone first, because
     * updatePassports sorts its passport list and the request carries this object. Cost codes come
     * only from orgCont, while associated profiles, PNR builders and UDID remarks come from every
     * work place that has a unique ID for the request's PCC. The retail profile and the agencies
     * are added afterwards, and builder names are made unique last.
     */
    static SabreProfilesSynchronizationRequest updatePersonRequest(SynchronizationParameters parameters, EntityContainer<Person> perCont, EntityContainer<Organization> orgCont, List<EntityReference<Organization>> workPlaces, EntityReference<Organization> cirTokenAgencyRef) throws Exception {
        Person person = XCloneHelper.clone(perCont.getEntity());
        SabreProfilesSynchronizationRequest request = createRequest(parameters, orgCont, cirTokenAgencyRef);
        request.setRequestType(SabreProfilesSynchronizationRequestType.UPDATE_PERSON);
        request.setPerson(person);
        // Cost codes are built only when the first organization has an external system; for
        // GET_THERE, updatePassports may append the three additional-passport entries to this same
        // list before it is copied into the request.
        if (orgCont.getEntity().getExternalSystem() != null) {
            // person and his first organization
            List<CostCodeInfo> udidValues = new ArrayList<>();
            createUdidPersonList(person, orgCont.toReference(), udidValues);
            addEmptyCostCodesIfNecessary(orgCont, udidValues);
            updatePassports(person, udidValues, orgCont.getEntity().getExternalSystem());
            request.getUdidValues().addAll(udidValues);
        }
        request.setRemarksMap(createPersonRemarksMap(perCont, "AAA", false));
        request.getDictionaryData().addAllRefs(collectDictionaries(person));

        String targetPCC = request.getPcc();
        // Work places that do not resolve, or that have no unique ID for the target PCC, are
        // dropped here, so they yield no associated profile, PNR builders or UDID remarks.
        List<EntityContainer<Organization>> employers = workPlaces.stream().map(EntityStorage.get()::resolve).filter(EntityStorageHelper::nonEmpty)
                .filter(employer -> hasSabreProfilesUniqueID(employer.getEntity(), targetPCC)).collect(toList());
        // Every employer becomes a key in the map; its agency set can still be empty when it has
        // no active contracts and the PCC has no usable main agency.
        Map<EntityContainer<Organization>, Set<Organization>> employerToAgencies = getAssociatedAgencies(employers, request.getPcc());
        Map<String, String> orgIdToName = new HashMap<>();
        // add organizations
        for (EntityContainer<Organization> employer : employers) {
            // An organization is AGY only when it is an AGENCY and not also a CORPORATE_CLIENT; an
            // organization with both types is treated as CRP. For example, types {AGENCY,
            // CORPORATE_CLIENT} give CRP.
            SabreProfilesProfileType profileType = employer.getEntity().getTypes().contains(OrganizationType.AGENCY) && !employer.getEntity().getTypes().contains(OrganizationType.CORPORATE_CLIENT) ? SabreProfilesProfileType.AGY : SabreProfilesProfileType.CRP;
            SabreProfilesAssociatedProfileData assoc = getOrganizationAssociatedProfile(employer.getEntity(), profileType, false, targetPCC);
            // getOrganizationAssociatedProfile returns null when the employer's PCC settings
            // exclude this PCC or the employer is flagged not to synchronize; the employer still
            // contributes builders and remarks below.
            if (assoc != null) {
                request.getAssociatedProfiles().add(assoc);
            }
            // add CRP/AGY from People (Organization AGY)
            List<PNRBuilderSettings> pnrBuilderSettings = new ArrayList<>();
            // A failure while building one employer's builders is logged and skipped, so that
            // employer's UDID remarks below are still added and the loop goes on to the next
            // employer.
            try {
                String employerId = getSabreProfilesUniqueID(employer.getEntity(), targetPCC);
                // orgIdToName maps unique IDs to English short names; it is what the
                // name-disambiguation steps at the end of this method append.
                orgIdToName.put(employerId, getEnglishValue(employer.getEntity().getShortName()));
                // The lookup is never null here, because mapAgencies2OrgsByContracts puts an entry
                // for every organization it receives.
                if (employerToAgencies.get(employer).isEmpty()){
                    if (profileType == SabreProfilesProfileType.AGY){
                        // AGY place of work without agencies: its settings are used as agency settings
                        pnrBuilderSettings.addAll(getPNRBuilderSettingsForPerson(person.getPnrBuildersSettings(), Collections.emptyList(), employer.getEntity().getPnrBuildersSettings(), null, employerId));
                    } else {
                        // CRP place of work without agencies
                        pnrBuilderSettings.addAll(getPNRBuilderSettingsForPerson(person.getPnrBuildersSettings(), employer.getEntity().getPnrBuildersSettings(), Collections.emptyList(), employerId, null));
                    }
                } else {
                    // One batch of builders per agency, each clone tagged with both the employer
                    // and the agency ID. The same builder name can therefore appear once per
                    // agency, which checkForDuplicateNamesInBuilders resolves later.
                    for (Organization ag : employerToAgencies.get(employer)) {
                        String agencyId = getSabreProfilesUniqueID(ag, targetPCC);
                        orgIdToName.put(agencyId, getEnglishValue(ag.getShortName()));
                        // add AGY from Person with corporate (Organization CRP)
                        pnrBuilderSettings.addAll(getPNRBuilderSettingsForPerson(person.getPnrBuildersSettings(), employer.getEntity().getPnrBuildersSettings(), ag.getPnrBuildersSettings(), employerId, agencyId));
                    }
                }
            } catch (Exception e) {
                SabreProfilesSynchronizationHelper.log.error("", e);
            }
            // createUdidPersonList is given a fresh list here, so these remark strings are
            // separate from the cost-code list built above; blank strings are dropped.
            List<String> udidRemarks = createUdidPersonList(person, employer.toReference(), new ArrayList<>()).stream().filter(TextUtil::nonBlank).collect(toList());
            // add UDID from Person for each employer
            request.getUdidRemarks().addAll(udidRemarks);

            // Each remark string gets its own UdidRemark object, and that object's uid is how PNR
            // builders refer to it.
            List<UdidRemark> udidRemarkValues = udidRemarks.stream()
                    .map(udid -> {
                        UdidRemark udidRemark = new UdidRemark();
                        udidRemark.setValue(udid);
                        return udidRemark;
                    })
                    .collect(toList());
            request.getUdidRemarkValues().addAll(udidRemarkValues);
            // link UDID remarks to the PNR builders
            pnrBuilderSettings.forEach(settings -> udidRemarkValues.forEach(remark -> settings.getUdidRemarks().add(remark.getUid())));
            request.getPnrBuildersSettings().addAll(pnrBuilderSettings);
        }
        // add Retail CRP
        EntityContainer<Organization> retailCont = ProfileHelper.getRetailProfileContainer();
        if (retailCont != null && retailCont.getEntity() != null
                && hasSabreProfilesUniqueID(retailCont.getEntity(), targetPCC)) {
            SabreProfilesAssociatedProfileData assoc = getOrganizationAssociatedProfile(retailCont.getEntity(), retailCont.getEntity().getTypes().contains(OrganizationType.AGENCY) && !retailCont.getEntity().getTypes().contains(OrganizationType.CORPORATE_CLIENT) ? SabreProfilesProfileType.AGY : SabreProfilesProfileType.CRP, true, targetPCC);
            if (assoc != null) {
                request.getAssociatedProfiles().add(assoc);
            }
        }
        // check unique name for PNR Builders
        checkForDuplicateNamesInBuilders(request.getPnrBuildersSettings(), orgIdToName);

        // With several employers every builder gets its organization name appended, or the agency
        // name when the organization ID is null. checkPresence skips names that already contain
        // it. Example: "PAX" for organization "North" becomes "PAX-North", and a second pass
        // leaves "PAX-North" unchanged.
        if (employers.size() > 1){
            for (PNRBuilderSettings pnrBuildersSetting : request.getPnrBuildersSettings()) {
                addOrgNameToBuilderName(pnrBuildersSetting, orgIdToName, true, pnrBuildersSetting.getAssociatedOrgUniqueID(), pnrBuildersSetting.getAssociatedAgencyUniqueID());
            }
        }

        // Agency AGY profiles are appended after the employer and retail profiles, and the
        // passive-segment flag may be set on the request's organization.
        updateOrganizationData(request, employerToAgencies);

        return request;
    }

    /**
     * Builds an UPDATE_ORGANIZATION request carrying account managers, UDID remarks, tripartite
     * discounts, organization and contract remarks, payments and PNR builders. Agencies are looked
     * up only for corporate clients; for any other organization the map is empty, so
     * updateOrganizationData adds no agency profiles.
     */
    static SabreProfilesSynchronizationRequest updateOrganizationRequest(SynchronizationParameters parameters, EntityContainer<Organization> orgCont, EntityReference<Organization> cirTokenAgencyRef) {
        SabreProfilesSynchronizationRequest request=createRequest(parameters, orgCont, cirTokenAgencyRef);
        request.setRequestType(SabreProfilesSynchronizationRequestType.UPDATE_ORGANIZATION);

        Map<EntityContainer<Organization>, Set<Organization>> agencies;
        if (orgCont.getEntity().getTypes().contains(OrganizationType.CORPORATE_CLIENT)) {
            agencies = getAssociatedAgencies(Collections.singletonList(orgCont), request.getPcc());
        } else {
            agencies = Collections.emptyMap();
        }
        //        add managers from Organization
        request.getAccountManagerRemarks().addAll(createAccountManagersList(orgCont.getEntity().getMetadata()));
        //        add UDID from Organization first
        List<String> udidRemarks = createUdidList(orgCont.getEntity(), orgCont.toReference());
        request.getUdidRemarks().addAll(udidRemarks);
        List<UdidRemark> udidRemarkValues = udidRemarks.stream()
                .map(udid -> {
                    UdidRemark udidRemark = new UdidRemark();
                    udidRemark.setValue(udid);
                    return udidRemark;
                })
                .collect(toList());
        request.getUdidRemarkValues().addAll(udidRemarkValues);

        // Discount entries are taken from AVIA tripartite contracts of this organization whose
        // rules are active today.
        request.getDiscountsData().addAll(createTripartiteDiscountList(orgCont));
        //        add remarks from Organization (with personInCharg, keyContacts)
        List<Message> messages=new ArrayList<>();
        // The remarks builder reports problems through the messages list, and these are stored on
        // the organization entity. createRequest put that same entity object into the request, so
        // the request's organization carries them too.
        request.setRemarksMap(ProfileSynchronizationUtil.createOrganizationRemarksMap(orgCont, "AAA", true, messages));
        orgCont.getEntity().getSabreProfilesMessages().addAll(messages);

        //        add Rules
        List<Pair<RuleTarget, String>> transactionFeesForGeneralInfoSection = new ArrayList<>();
        // The contract remarks builder also fills transactionFeesForGeneralInfoSection as a second
        // output, so the conversion on the next statement must run after this call.
        request.setContractRemarksMap(ContractSynchronizationUtil.createContractRemarksMap(orgCont.toReference(), transactionFeesForGeneralInfoSection));

        request.getTransactionFeesForGeneralInfoSection().addAll(convertPairs2TransactionFeeGeneralRemark(transactionFeesForGeneralInfoSection));

        Map<String, String> orgIdToName = new HashMap<>();
        //        add Forms of payment from Organization
        request.getPaymentsRemarks().addAll(createPaymentList(orgCont.getEntity().getPayers(), orgCont.toReference()));
        List<PNRBuilderSettings> pnrBuilderSettings = new ArrayList<>();
        // A pure agency takes its own AGENCY builders unchanged. A corporate client gets
        // CORPORATE_CLIENT builders per agency, or untagged ones when it has no agency. Any other
        // organization gets no builders.
        if (orgCont.getEntity().getTypes().contains(OrganizationType.AGENCY) && !orgCont.getEntity().getTypes().contains(OrganizationType.CORPORATE_CLIENT)) {
            //        add AGY remark if organization is agency
            pnrBuilderSettings.addAll(getPNRBuildersSettingsForAgency(orgCont.getEntity().getPnrBuildersSettings()));
        } else if (orgCont.getEntity().getTypes().contains(OrganizationType.CORPORATE_CLIENT)) {
            //        add CRP remark if organization is corporate
            try {
                // The get cannot return null, because this branch runs only for corporate clients,
                // whose container was passed to getAssociatedAgencies above.
                if (!agencies.get(orgCont).isEmpty()) {
                    for (Organization ag : agencies.get(orgCont)) {
                        String organizationId = getSabreProfilesUniqueID(ag, request.getPcc());
                        pnrBuilderSettings.addAll(getPNRBuilderSettingsForOrganization(orgCont.getEntity().getPnrBuildersSettings(), ag.getPnrBuildersSettings(), organizationId));
                        orgIdToName.put(organizationId, getEnglishValue(ag.getShortName()));
                    }
                } else {
                    // Without an agency the agency fallback list is empty, so only the
                    // organization's own CORPORATE_CLIENT builders are used, with a null agency
                    // ID.
                    pnrBuilderSettings.addAll(getPNRBuilderSettingsForOrganization(orgCont.getEntity().getPnrBuildersSettings(), Collections.emptyList(), null));
                }
            } catch (Exception e) {
                SabreProfilesSynchronizationHelper.log.error("", e);
            }
        }
        // For a pure agency these are the organization's own builder objects, not clones, so the
        // UDID uids are added to the organization's settings themselves.
        pnrBuilderSettings.forEach(settings -> udidRemarkValues.forEach(remark -> settings.getUdidRemarks().add(remark.getUid())));
        request.getPnrBuildersSettings().addAll(pnrBuilderSettings);
        updateOrganizationData(request, agencies);
        return request;
    }

    /**
     * Fills the fields shared by both request types. The organization is the container's entity
     * object itself, and later steps such as updateOrganizationData change it in place.
     */
    private static SabreProfilesSynchronizationRequest createRequest(SynchronizationParameters parameters, EntityContainer<Organization> organizationCtr, EntityReference<Organization> cirTokenAgencyRef) {
        SabreProfilesSynchronizationRequest request = new SabreProfilesSynchronizationRequest();
        request.setPcc(parameters.getPcc());
        request.setPassword(parameters.getPassword());
        request.setOrganization(organizationCtr.getEntity());
        request.getPersonsInCharge().addAll(getPersonsInCharge(organizationCtr.getEntity()));
        request.getKeyContacts().addAll(getKeyContacts(organizationCtr.getEntity()));
        request.setCirSettings(CirHelper.getSettings());
        request.setCirTokenAgencyRef(cirTokenAgencyRef);
        request.setDictionaryData(new SabreProfilesDictionaryData());
        // When no connection settings exist, the load-profiles flag and the iSuite cost code
        // settings stay at the request's defaults rather than failing.
        SabreProfilesConnectionSettings settings = ProfileSynchronizationUtil.getSabreProfilesConnectionSettings();
        if (settings != null) {
            request.setLoadProfilesEnabled(settings.isLoadActive());
            request.getISuiteCostCodesSettings().addAll(settings.getISuiteCostCodesSettings());
        }
        return request;
    }

    /**
     * Agencies come from contracts first. The PCC's main agency is added only to organizations
     * that found no contract agency. Example: A→{X} and B→{} with main agency D give A→{X}, B→{D};
     * with no usable main agency B stays empty.
     */
    private static Map<EntityContainer<Organization>, Set<Organization>> getAssociatedAgencies(List<EntityContainer<Organization>> organizations, String pcc) {
        Map<EntityContainer<Organization>, Set<Organization>> result = mapAgencies2OrgsByContracts(organizations);
        Organization defaultAgency = getDefaultAgencyForPcc(pcc);
        if (defaultAgency != null) {
            result.values().stream().filter(Collection::isEmpty).forEach(v -> v.add(defaultAgency));
        }
        return result;
    }

    /**
     * Returns null when the main agency for the PCC does not resolve or has no unique ID for that
     * PCC, so it is never offered as a fallback without an ID to link to.
     */
    private static Organization getDefaultAgencyForPcc(String pcc) {
        EntityContainer<Organization> defaultAgencyCont = EntityStorageHelper.resolve(ProfileDao.findMainAgency(pcc));
        if (EntityStorageHelper.isEmpty(defaultAgencyCont)) {
            return null;
        }
        if (!hasSabreProfilesUniqueID(defaultAgencyCont.getEntity(), pcc)) {
            return null;
        }
        return defaultAgencyCont.getEntity();
    }

    /**
     * Adds every distinct agency found for any organization as an AGY associated profile carrying
     * its CTP value. If at least one added agency uses the passive-segment scheme, the request's
     * organization is marked the same way.
     */
    @SuppressWarnings("Duplicates")
    private static void updateOrganizationData(SabreProfilesSynchronizationRequest request, Map<EntityContainer<Organization>, Set<Organization>> agencies) {
        boolean hasAgencyWithCWTScheme = false;

        // Flattening into a set means an agency shared by several employers is added once, by
        // Organization equality.
        Set<Organization> assocAgencies = agencies.values().stream().flatMap(Collection::stream).collect(toSet());
        for (Organization agency : assocAgencies) {
            SabreProfilesAssociatedProfileData agencyAssocData = getOrganizationAssociatedProfile(agency, SabreProfilesProfileType.AGY, false, request.getPcc());
            // Agencies that fail the associated-profile checks are skipped entirely, so their
            // passive-segment flag is never looked at.
            if (agencyAssocData == null) {
                continue;
            }
            agencyAssocData.setSabreProfilesCTP(agency.getSabreProfileCTP());
            request.getAssociatedProfiles().add(agencyAssocData);
            if (agency.getCwtProfileData() != null && agency.getCwtProfileData().isUseCwtPassiveSegmentScheme()) {
                hasAgencyWithCWTScheme = true;
            }
        }
        // The flag is only ever turned on here; an organization that already has it set keeps it
        // even when no agency uses the scheme.
        if (hasAgencyWithCWTScheme) {
            CwtOrganizationData cwtData = request.getOrganization().getCwtProfileData();
            if (cwtData == null) {
                cwtData = new CwtOrganizationData();
                request.getOrganization().setCwtProfileData(cwtData);
            }
            cwtData.setUseCwtPassiveSegmentScheme(true);
        }
    }

    /**
     * Each pair becomes a remark holding the rule target's id and the remark text, in the same
     * order as the input list.
     */
    private static List<TransactionFeeGeneralRemark> convertPairs2TransactionFeeGeneralRemark(List<Pair<RuleTarget, String>> transactionFeesForGeneralInfoSection) {
        List<TransactionFeeGeneralRemark> res=new ArrayList<>();
        for (Pair<RuleTarget, String> pair:transactionFeesForGeneralInfoSection){
            TransactionFeeGeneralRemark remark = new TransactionFeeGeneralRemark();
            remark.setTarget(pair.getFirst().getId());
            remark.setRemark(pair.getSecond());
            res.add(remark);
        }
        return res;
    }

    /**
     * One discount entry is produced per active rule, per result with a known action and per
     * non-blank code, for each airline with a short IATA code. Example: a contract with two such
     * airlines and one rule active today whose corporate-ID result holds ["A1","A2"] yields four
     * CNT entries.
     */
    private static List<SabreProfilesDiscountData> createTripartiteDiscountList(EntityContainer<Organization> orgRef) {
        List<SabreProfilesDiscountData> res = new ArrayList<>();
        List<TripartiteContract> tripartiteContracts = TripartiteContractSynchronizationUtil.findTripartiteContracts(orgRef.toReference(), TripartiteContractType.AVIA);
        Date today=new Date();
        for (TripartiteContract tripartiteContract:tripartiteContracts){
            // Airlines without an IATA code variant are skipped, as are codes longer than two
            // characters.
            for (DictionaryReference<Airline> airline:tripartiteContract.getAviaVendorData().getAirlines()){
                String airlineCode= DictHelper.getCodeVariant(airline, CodeSystem.IATA);
                if (TextUtil.isBlank(airlineCode)) {
                    continue;
                }
                if (airlineCode.length() > 2) {
                    // only two-letter codes are synchronized
                    continue;
                }
                for (RuleSettings rule:tripartiteContract.getRuleSet().getRules()){
                    for (RuleResult result:rule.getResults()){

                        // The period check depends only on the rule, so a rule outside its period
                        // contributes nothing for any of its results.
                        if (!MiscUtil.isBetween(rule.getPeriodBegin(), rule.getPeriodEnd(), today)){
                            continue;
                        }

                        SabreProfilesDiscountData.AirPreferencesDiscountType type;

                        // Accounting code maps to DIS, corporate ID to CNT and tour code to TRC;
                        // any other action is ignored.
                        if (AVIA_ACCOUNTING_CODE== result.getAction()){
                            type=SabreProfilesDiscountData.AirPreferencesDiscountType.DIS;
                        } else if (AVIA_CORPORATE_ID==result.getAction()){
                            type=SabreProfilesDiscountData.AirPreferencesDiscountType.CNT;
                        } else if (AVIA_TOUR_CODE==result.getAction()){
                            type=SabreProfilesDiscountData.AirPreferencesDiscountType.TRC;
                        } else {
                            continue;
                        }

                        // The result value is cast to a list of strings without a check; a null
                        // value is skipped, and blank entries are skipped below.
                        List<String> bonusCodes=(List<String>)result.getValue();
                        if (bonusCodes==null){
                            continue;
                        }

                        for (String bonusCode : bonusCodes) {
                            if (TextUtil.isBlank(bonusCode)){
                                continue;
                            }
                            SabreProfilesDiscountData data = new SabreProfilesDiscountData();
                            data.setVendorCode(airlineCode);
                            data.setDiscountCode(bonusCode);
                            data.setDiscountType(type);
                            // Effective and expiry dates come from the rule period, so several
                            // codes from one rule share the same dates.
                            data.setEffectiveDate(rule.getPeriodBegin());
                            data.setExpiryDate(rule.getPeriodEnd());
                            // Only TRC entries get information text: "U", then the string mapped
                            // from the contract's calculation indicator for this code, then "*".
                            // For example, if the mapped string were "X" the text would be "UX*".
                            if (type== SabreProfilesDiscountData.AirPreferencesDiscountType.TRC) {
                                data.setInformationText("U"+ CalculatiionIndicator2String.get(TripartiteContractSynchronizationUtil.getCalculationIndicator(tripartiteContract, bonusCode))+"*");
                            }
                            res.add(data);
                        }
                    }
                }
            }
        }
        return res;
    }

    // Agencies related to each organization by client contracts and avia tripartite contracts valid today
    private static Map<EntityContainer<Organization>, Set<Organization>> mapAgencies2OrgsByContracts(List<EntityContainer<Organization>> orgs) {
        // Runs two searches per organization and gathers every agency into one set per
        // organization. An organization with no contracts still gets an empty set, which callers
        // rely on.
        Map<EntityContainer<Organization>, Set<Organization>> res = new HashMap<>();
        for (EntityContainer<Organization> org : orgs) {
            res.put(org, new HashSet<>());
            SearchQuery query = new SearchQuery();
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractCustomerIndex.Property.contractType.name(), ContractType.CLIENT));
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractCustomerIndex.Property.customer.name(), org.toReference()));
            // A null start or end date counts as open-ended, and the le/ge comparisons include
            // contracts that start or end exactly now.
            query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(ContractCustomerIndex.Property.startDate.name(), null),
                    SearchCriterion.le(ContractCustomerIndex.Property.startDate.name(), new Date())));
            query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(ContractCustomerIndex.Property.endDate.name(), null),
                    SearchCriterion.ge(ContractCustomerIndex.Property.endDate.name(), new Date())));
            List<ContractCustomerIndex> indices = EntityStorage.get().search(ContractCustomerIndex.class, query).getData();
            for (ContractCustomerIndex ind : indices) {
                // Contracts without a supplier, or whose supplier no longer resolves, add no
                // agency.
                if (ind.getSupplier() == null) {
                    continue;
                }
                EntityContainer<Organization> agencyCont = EntityStorage.get().resolve(ind.getSupplier());
                if (agencyCont != null && agencyCont.getEntity() != null) {
                    res.get(org).add(agencyCont.getEntity());
                }
            }

            query = new SearchQuery();
            query.getCriteria().getCriterions().add(SearchCriterion.eq(TripartiteContractIndex.Property.contractType.name(), TripartiteContractType.AVIA));
            // Finds AVIA tripartite contracts whose customer uids contain this organization. The
            // exact customer entry and its dates are then checked on the resolved contract.
            query.getCriteria().getCriterions().add(SearchCriterion.contains(TripartiteContractIndex.Property.customerUids.name(), org.getUid()));
            List<TripartiteContractIndex> tripCtrIndices = EntityStorage.get().search(TripartiteContractIndex.class, query).getData();
            for (TripartiteContractIndex tci : tripCtrIndices) {
                EntityReference<TripartiteContract> tcRef = tci.getSource();
                EntityContainer<TripartiteContract> tcCont = EntityStorage.get().resolve(tcRef);
                if (tcCont == null) {
                    continue;
                }
                TripartiteContract tc = tcCont.getEntity();
                for (TripartiteContractCustomerInfo tcci : tc.getCustomers()) {
                    // Unlike the client-contract query, before/after are strict here, so a
                    // customer entry that starts or ends exactly at the current instant does not
                    // count.
                    if (tcci.getCustomer() != null && tcci.getCustomer().equals(org.toReference())
                            && (tcci.getStartDate() == null || tcci.getStartDate().before(new Date()))
                            && (tcci.getEndDate() == null || tcci.getEndDate().after(new Date()))) {
                        EntityContainer<Organization> agencyCont = EntityStorage.get().resolve(tc.getAgency());
                        if (agencyCont != null && agencyCont.getEntity() != null) {
                            res.get(org).add(agencyCont.getEntity());
                        }
                    }
                }
            }
        }
        return res;
    }

    /**
     * Makes PNR builder names unique in three passes. First, content-equal duplicates are dropped.
     * Then organization names are appended to names still duplicated, and names repeated after
     * that get agency names. Example: b1, b2 and b3 are all named "PAX", and b2 matches b1 in
     * content; b2 is removed, then b1 and b3 get "-OrgName", and if both share the organization
     * they also get "-AgencyName".
     */
    private static void checkForDuplicateNamesInBuilders(List<PNRBuilderSettings> pnrBuildersSettings, Map<String, String> orgIdToName) {
        Map<String, PNRBuilderSettings> filterNames = new HashMap<>();
        List<String> namesToDetalize = new ArrayList<>();
        // filterNames keeps the first builder seen for each name; each further occurrence adds the
        // name to namesToDetalize once more.
        for (PNRBuilderSettings set : pnrBuildersSettings) {
            if (filterNames.containsKey(set.getName())) {
                namesToDetalize.add(set.getName());
            } else {
                filterNames.put(set.getName(), set);
            }
        }
        // drop duplicates having the same content
        Iterator<PNRBuilderSettings> iter = pnrBuildersSettings.iterator();
        // Each builder is compared with the first builder kept under its name; the first builder
        // itself never matches, because isEqualButNotTheSame rejects an equal uid.
        while (iter.hasNext()) {
            PNRBuilderSettings cur = iter.next();
            PNRBuilderSettings other = filterNames.get(cur.getName());
            if (namesToDetalize.contains(cur.getName()) && isEqualButNotTheSame(cur, other)) {
                // List.remove drops a single occurrence of the name, so a name seen three times
                // with one content-equal copy removed still counts as duplicated.
                namesToDetalize.remove(cur.getName());
                iter.remove();
            }
        }
        // add organization name to the remaining duplicates
        for (PNRBuilderSettings set : pnrBuildersSettings) {
            // Builders without an organization ID are left for the agency pass below.
            if (namesToDetalize.contains(set.getName()) && set.getAssociatedOrgUniqueID() != null) {
                addOrgNameToBuilderName(set, orgIdToName, false, set.getAssociatedOrgUniqueID());
            }
        }
        // Names are counted again after the organization suffixes, so only names that are still
        // repeated reach the agency pass.
        filterNames.clear();
        namesToDetalize.clear();
        for (PNRBuilderSettings set : pnrBuildersSettings) {
            if (filterNames.containsKey(set.getName())) {
                namesToDetalize.add(set.getName());
            } else {
                filterNames.put(set.getName(), set);
            }
        }
        // add agency name to the duplicates still left
        for (PNRBuilderSettings set : pnrBuildersSettings) {
            if (namesToDetalize.contains(set.getName()) && set.getAssociatedAgencyUniqueID() != null) {
                addOrgNameToBuilderName(set, orgIdToName, false, set.getAssociatedAgencyUniqueID());
            }
        }
    }

    // Appends the name of the first non-null organization id to the builder name
    private static void addOrgNameToBuilderName(PNRBuilderSettings settings, Map<String, String> orgIdToName, boolean checkPresence, String... orgIds) {
        // Only the first non-null ID is used; the return after it means a later agency ID is never
        // looked at once an organization ID was present.
        for (String orgId : orgIds) {
            if (orgId == null) {
                continue;
            }
            String orgName = orgIdToName.get(orgId);
            // With checkPresence false the suffix is always appended; with true it is skipped when
            // the current name already contains the organization name.
            if (!checkPresence || settings.getName() == null || !settings.getName().contains(orgName)) {
                settings.setName(settings.getName() + "-" + orgIdToName.get(orgId));
            }
            return;
        }
    }

    private static boolean isEqualButNotTheSame(PNRBuilderSettings cur, PNRBuilderSettings other){
        // The same builder object, or a copy with the same uid, is never considered a removable
        // duplicate.
        if (TextUtil.isSame(cur.getUid(), other.getUid())){
            return false;
        }
        // Builders associated with an organization are never treated as duplicates, so they are
        // kept and renamed instead of being dropped.
        if (cur.isAssociateWithOrganization() || other.isAssociateWithOrganization()){
            return false;
        }
        // Only the listed flags, applicableTo, name and type are compared. Associated organization
        // and agency IDs and linked UDID remarks are not, so builders tagged for different
        // agencies can still count as equal.
        if (cur.isAssociateWithAgency() == other.isAssociateWithAgency() && cur.isAssociateWithRetailClient() == other.isAssociateWithRetailClient() && cur.isNeedAddresses() == other.isNeedAddresses() && cur.isNeedAllRemarks() == other.isNeedAllRemarks() && cur.isNeedCID() == other.isNeedCID() && cur.isNeedDeliveryAddresses() == other.isNeedDeliveryAddresses() && cur.isNeedDK() == other.isNeedDK() && cur.isNeedDOCS() == other.isNeedDOCS() && cur.isNeedEmails() == other.isNeedEmails() && cur.isNeedFrequentFlyer() == other.isNeedFrequentFlyer() && cur.isNeedNoRemarks() == other.isNeedNoRemarks() && cur.isNeedOnlyAlwaysMoveRemarks() == other.isNeedOnlyAlwaysMoveRemarks() && cur.isNeedPayers() == other.isNeedPayers() && cur.isNeedPhones() == other.isNeedPhones() && cur.isNeedCreditCards() == other.isNeedCreditCards() && cur.isNeedTravelerName() == other.isNeedTravelerName() && TextUtil.isSame(cur.getApplicableTo(), other.getApplicableTo(), true) && TextUtil.isSame(cur.getName(), other.getName(), true) && TextUtil.isSame(cur.getType(), other.getType(), true)) {
            return true;
        }
        return false;
    }


    /**
     * Returns the organization's own non-empty AGENCY builders without cloning them and without
     * setting any associated ID.
     */
    private static List<PNRBuilderSettings> getPNRBuildersSettingsForAgency(List<PNRBuilderSettings> pnrBuildersSettings){
        List<PNRBuilderSettings> res=new ArrayList<>();
        for (PNRBuilderSettings set:pnrBuildersSettings){
            if (isEmptyPNRBuilderSettings(set)){
                continue;
            }
            if (OrganizationType.AGENCY.name().equals(set.getApplicableTo())){
                res.add(set);
            }
        }
        return res;
    }

    // Organization settings first, agency settings if the organization has none
    private static List<PNRBuilderSettings> getPNRBuilderSettingsForOrganization(List<PNRBuilderSettings> pnrBuildersSettingsFromOrganization, List<PNRBuilderSettings> pnrBuildersSettingsFromAgency, String agUniqueID) throws Exception{
        // Each kept builder is a clone tagged with the agency ID. Example: an organization whose
        // builders all apply to PASSENGER returns nothing at the first level, so the agency's
        // CORPORATE_CLIENT builders are used.
        List<PNRBuilderSettings> res=new ArrayList<>();

        for (PNRBuilderSettings set:pnrBuildersSettingsFromOrganization){
            if (isEmptyPNRBuilderSettings(set)){
                continue;
            }
            if (OrganizationType.CORPORATE_CLIENT.name().equals(set.getApplicableTo())){
                PNRBuilderSettings newSettings = XCloneHelper.clone(set, true);
                newSettings.setAssociatedAgencyUniqueID(agUniqueID);
                res.add(newSettings);
            }
        }
        // The agency level is consulted only when the organization level produced nothing, not
        // merged with it.
        if (res.isEmpty()){
            for (PNRBuilderSettings set:pnrBuildersSettingsFromAgency){
                if (isEmptyPNRBuilderSettings(set)){
                    continue;
                }
                if (OrganizationType.CORPORATE_CLIENT.name().equals(set.getApplicableTo())){
                    PNRBuilderSettings newSettings = XCloneHelper.clone(set, true);
                    newSettings.setAssociatedAgencyUniqueID(agUniqueID);
                    res.add(newSettings);
                }
            }
        }
        return res;
    }

    // Person settings first, then organization settings, then agency settings
    private static List<PNRBuilderSettings> getPNRBuilderSettingsForPerson(List<PNRBuilderSettings> pnrBuildersSettingsFromPerson, List<PNRBuilderSettings> pnrBuildersSettingsFromOrganization, List<PNRBuilderSettings> pnrBuildersSettingsFromAgency, String orgUniqueID, String agUniqueID) throws Exception{
        // Each level is used only if the levels before it yielded no PASSENGER builder. Example:
        // no person builders, two organization builders and one agency builder give the two
        // organization clones. updatePersonRequest passes an AGY employer's own settings at the
        // agency level, with an empty organization level.
        List<PNRBuilderSettings> res=new ArrayList<>();

        for (PNRBuilderSettings set:pnrBuildersSettingsFromPerson){
            if (isEmptyPNRBuilderSettings(set)){
                continue;
            }
            if (PersonType.PASSENGER.name().equals(set.getApplicableTo())){
                PNRBuilderSettings newSettings = XCloneHelper.clone(set, true);
                newSettings.setAssociatedOrgUniqueID(orgUniqueID);
                newSettings.setAssociatedAgencyUniqueID(agUniqueID);
                res.add(newSettings);
            }
        }
        if (res.isEmpty()){
            for (PNRBuilderSettings set:pnrBuildersSettingsFromOrganization){
                if (isEmptyPNRBuilderSettings(set)){
                    continue;
                }
                if (PersonType.PASSENGER.name().equals(set.getApplicableTo())){
                    PNRBuilderSettings newSettings = XCloneHelper.clone(set, true);
                    newSettings.setAssociatedOrgUniqueID(orgUniqueID);
                    newSettings.setAssociatedAgencyUniqueID(agUniqueID);
                    res.add(newSettings);
                }
            }
        }
        if (res.isEmpty()){
            for (PNRBuilderSettings set:pnrBuildersSettingsFromAgency){
                if (isEmptyPNRBuilderSettings(set)){
                    continue;
                }
                if (PersonType.PASSENGER.name().equals(set.getApplicableTo())){
                    PNRBuilderSettings newSettings = XCloneHelper.clone(set, true);
                    newSettings.setAssociatedOrgUniqueID(orgUniqueID);
                    newSettings.setAssociatedAgencyUniqueID(agUniqueID);
                    res.add(newSettings);
                }
            }
        }
        return res;
    }

    private static List<DictionaryReference<? extends BaseDictionary>> collectDictionaries(Person person) {
        // Collects the distinct non-null airline references from the person's airline bonus cards;
        // these become the request's dictionary data.
        List<DictionaryReference<? extends BaseDictionary>> res = new ArrayList<>();
        person.getAirlineBonusCards().stream().map(AirlineBonusCard::getAirline).filter(Objects::nonNull).distinct().forEach(res::add);
        return res;
    }

    private static List<BaseDictionary> collectDictionaries(Organization organization) {
        return new ArrayList<>();
    }

    private static boolean isEmptyPNRBuilderSettings(PNRBuilderSettings sett){
        // A builder missing applicableTo, type or name counts as empty, and every selector above
        // skips it.
        if (sett==null || TextUtil.isBlank(sett.getApplicableTo()) || TextUtil.isBlank(sett.getType()) || TextUtil.isBlank(sett.getName())){
            return true;
        }
        return false;
    }

    private static SabreProfilesAssociatedProfileData getOrganizationAssociatedProfile(Organization org, SabreProfilesProfileType profileType, boolean isRetailClient, String targetPCC) {
        SabreProfilesAssociatedProfileData assoc=null;

        // All three conditions must hold: the organization has a unique ID for the PCC, its PCC
        // settings are empty or include the PCC, and it is not flagged as excluded from
        // synchronization. Otherwise null is returned.
        if (org!=null && hasSabreProfilesUniqueID(org, targetPCC)
                && (org.getSabreProfilesPccSettings().isEmpty() || org.getSabreProfilesPccSettings().stream().anyMatch(settings -> TextUtil.equals(targetPCC, settings.getPcc(), false)))
                && !org.isNotSynchronizeWithSabreProfile()){
            // Builders loaded from the profile are kept if any of their unique-ID PCCs appears
            // among the organization's unique-ID PCCs, any PCC and not only the target one.
            List<String> orgPcc = org.getSabreProfilesUniqueIDs().stream().map(SabreProfilesUniqueIDSettings::getPcc).filter(TextUtil::nonBlank).collect(toList());
            assoc=new SabreProfilesAssociatedProfileData();
            assoc.setName(getEnglishValue(org.getShortName())); //Name of associated profile
            assoc.setDescription(getEnglishValue(org.getFullName())); //Description of associated profile
            assoc.setUniqueID(getSabreProfilesUniqueID(org, targetPCC)); //Unique ID of associated profile
            assoc.setProfileType(profileType); //AGY or CRP profile
            assoc.getPnrBuilders().addAll(org.getPnrBuildersFromSabreProfile().stream()
                    .filter(item -> item.getBuilderUniqueIDs().stream()
                            .map(SabreProfilesUniqueIDSettings::getPcc)
                            .anyMatch(orgPcc::contains))
                    .collect(toList())); //PNR builders related to profile
            assoc.setRetailClient(isRetailClient);
        }
        return assoc;
    }

    /**
     * Builds one key-contact entry for each key contact person that resolves; unresolved persons
     * are skipped without a message, and a null organization gives an empty list.
     */
    private static List<SabreProfilesPersonKeyContact> getKeyContacts(Organization org) {
        List<SabreProfilesPersonKeyContact> res = new ArrayList<>();

        if (org == null) {
            return res;
        }

        for (ProfileKeyContactPerson p : org.getKeyContacts()) {

            SabreProfilesPersonKeyContact contact = new SabreProfilesPersonKeyContact();

            EntityContainer<Person> perCont = EntityStorage.get().resolve(p.getPerson());
            if (perCont != null && perCont.getEntity() != null) {
                Person per = perCont.getEntity();
                contact.setFirstName(L10nStringHelper.getEnglishValue(per.getFirstName())); //First name in English
                contact.setLastName(L10nStringHelper.getEnglishValue(per.getLastName())); //Last name in English
                for (Communication c : per.getCommunications()) {
                    if (c == null || TextUtil.isBlank(c.getSense())) {
                        continue;
                    }
                    // The first non-blank email and the first mobile or work phone, in
                    // communication-list order, win; later ones are ignored.
                    if (contact.getEmail() == null && c.getType() == CommunicationType.EMAIL) {
                        contact.setEmail(c.getSense());
                    }
                    if (contact.getPhone() == null && (c.getType() == CommunicationType.MOBILE || c.getType() == CommunicationType.WORK_PHONE)) {
                        contact.setPhone(ProfileHelper.buildFullPhoneNumber(c));
                    }
                }
                contact.setEmailType(p.getEmailType()); //Email contact type
                // The phone type is set to MOBILE even when the number came from a work phone.
                contact.setPhoneType(CommunicationType.MOBILE);

                contact.setPosition(getPositionString(org.getUid(), per.getEmployments())); //Position

                res.add(contact);
            }
        }

        return res;
    }

    /**
     * Resolves each employment's organization and returns the position caption of the first
     * employment at orgUid that has a position; null when there is none.
     */
    private static String getPositionString(String orgUid, List<PersonEmployment> employments) {
        for (PersonEmployment pe : employments) {
            EntityContainer<Organization> orgCont = EntityStorage.get().resolve(pe.getOrganization());
            String employerUid = (orgCont != null && orgCont.getEntity() != null) ? orgCont.getEntity().getUid() : null;
            if (pe.getOrganization() == null || !TextUtil.isSame(employerUid, orgUid) || pe.getPosition() == null) {
                continue;
            }
            return pe.getPosition().getCaption();
        }

        return null;
    }

    // Responsible persons of the organization
    private static List<SabreProfilesPersonInCharge> getPersonsInCharge(Organization org) {
        // Resolved persons get English first and last names, a title and their position at this
        // organization; persons that do not resolve are skipped.
        List<SabreProfilesPersonInCharge> res = new ArrayList<>();
        if (org == null) {
            return res;
        }
        for (ResponsiblePerson responsiblePerson : org.getResponsiblePersons()) {
            EntityContainer<Person> perCont = EntityStorage.get().resolve(responsiblePerson.getPerson());
            if (perCont != null && perCont.getEntity() != null) {
                Person per = perCont.getEntity();
                SabreProfilesPersonInCharge personInCharge = new SabreProfilesPersonInCharge();
                personInCharge.setFirstName(L10nStringHelper.getEnglishValue(per.getFirstName()));
                personInCharge.setLastName(L10nStringHelper.getEnglishValue(per.getLastName()));
                // The title falls back to the gender and then to a single space, so it is never
                // left null.
                if (per.getTitle() != null) {
                    personInCharge.setTitle(per.getTitle().toString());
                } else if (per.getGender() != null && per.getGender().equals(Gender.MALE)) {
                    personInCharge.setTitle("Mr");
                } else if (per.getGender() != null && per.getGender().equals(Gender.FEMALE)) {
                    personInCharge.setTitle("Mrs");
                } else {
                    personInCharge.setTitle(" ");
                }
                personInCharge.setPosition(getPositionString(org.getUid(), per.getEmployments()));
                res.add(personInCharge);
            }
        }
        return res;
    }

    /**
     * Checks settings, server URL, PCC and password in that order. The first failure logs, adds
     * one ERROR message and returns null, so later problems are not reported in the same call;
     * callers must handle null.
     */
    static SynchronizationParameters getSynchronizationParameters(SabreProfilesPccSettings pccAndPassword, List<Message> messages) {
        SabreProfilesConnectionSettings settings = ProfileSynchronizationUtil.getSabreProfilesConnectionSettings();
        if (settings == null) {
            SabreProfilesSynchronizationHelper.log.error("No settings found for synchronizing profiles to Sabre Profiles");
            messages.add(SystemHelper.createMessage(MessageType.ERROR, L10nResourcesManager.getStr("SabreProfilesConnectionSettings_settingsNotFound")));
            return null;
        }
        String serverUrl = settings.getServerURL();
        if (isBlank(serverUrl)) {
            SabreProfilesSynchronizationHelper.log.error("Server URL is not set for Sabre Profiles synchronization settings");
            messages.add(SystemHelper.createMessage(MessageType.ERROR, L10nResourcesManager.getStr("SabreProfilesConnectionSettings_serverURLNotFound")));
            return null;
        }
        String pcc = pccAndPassword.getPcc();
        if (isBlank(pcc)) {
            SabreProfilesSynchronizationHelper.log.error("PCC is not set for Sabre Profiles synchronization settings");
            messages.add(SystemHelper.createMessage(MessageType.ERROR, L10nResourcesManager.getStr("SabreProfilesConnectionSettings_pccNotFound")));
            return null;
        }
        String password = pccAndPassword.getPassword();
        if (isBlank(password)) {
            SabreProfilesSynchronizationHelper.log.error("Password is not set for Sabre Profiles synchronization settings");
            messages.add(SystemHelper.createMessage(MessageType.ERROR, L10nResourcesManager.getStr("SabreProfilesConnectionSettings_passwordNotFound")));
            return null;
        }
        return new SynchronizationParameters(serverUrl, pcc, password);
    }

    public static String getEnglishValue(L10nString localized){
        // A null string or one with no values gives null.
        if (localized==null || localized.getValues().size()==0){
            return null;
        }
        // English is preferred, then the value stored under a null locale, then whatever value the
        // map's iteration returns first.
        if (localized.getValues().containsKey(LocaleUtil.LOCALE_EN)){
            return localized.getValues().get(LocaleUtil.LOCALE_EN);
        }
        if (localized.getValues().containsKey(null)){
            return localized.getValues().get(null);
        }
        return localized.getValues().values().iterator().next();
    }

    /**
     * Prepares a person newly created from a loaded profile. Its types become PASSENGER only, and
     * the PCC's unique ID and profile name are recorded. Employments are rebuilt from the
     * associated CRP profiles, and cost codes are cleared and rebuilt from the UDID values.
     */
    static void updateLoadedNewPerson(Person person, String pcc, String uniqueId, String profileName,
                                      List<SabreProfilesAssociatedProfileData> associatedProfiles,
                                      List<CostCodeInfo> udidValues,
                                      List<EmploymentInfo> employmentInfo,
                                      List<Message> messages) {
        person.getTypes().clear();
        person.getTypes().add(PersonType.PASSENGER);

        setSabreProfilesUniqueID(person, pcc, uniqueId);
        setSabreProfilesProfileName(person, pcc, profileName);

        person.getEmployments().clear();
        person.getEmployments().addAll(parseEmployments(associatedProfiles, employmentInfo, messages));
        person.getCostCodes().clear();

        // Airline references on bonus cards are replaced with dictionary entries before the person
        // is stored; codes that are not found only add a warning.
        updateDictionaryReferences(person, messages);
        // NTID passports get INTERNAL or PASSPORT as their type before the additional passport is
        // parsed.
        person.getPassports().forEach(SabreProfilesSynchronizationUtil::updateNewPassport);

        // The passport must run after the employments are set and before the cost codes are
        // merged; it reads and removes the additional-passport UDID entries, so those never
        // become cost codes.
        parseAdditionalPassport(person, person, udidValues, messages);
        mergeCostCodes(person, udidValues, messages);

        // Set last, after all loaded data is in place.
        person.setLoadedFromSabreProfiles(true);
    }

    /**
     * Merges a loaded profile into an existing person. Scalar fields mostly take the loaded value,
     * and each collection is merged through mergeCollection with its own match rule. Cost codes
     * are merged once employments are final and then pruned, and cards are replaced. Only the
     * profile name is updated for the PCC; the unique ID is not touched.
     */
    static void updateLoadedExistPerson(Person existPerson, Person loadedPerson, String pcc, String profileName,
                                        List<SabreProfilesAssociatedProfileData> associatedProfiles,
                                        List<CostCodeInfo> udidValues,
                                        List<EmploymentInfo> employmentInfo,
                                        PCIDSSServerExchangeSettings cirSettings, String cirToken,
                                        List<Message> messages) {
        setSabreProfilesProfileName(existPerson, pcc, profileName);

        // Airline codes on the loaded cards are resolved before the bonus cards are merged, so
        // merged cards take the dictionary references.
        updateDictionaryReferences(loadedPerson, messages);

        if (loadedPerson.getTitle() != existPerson.getTitle()) {
            existPerson.setTitle(loadedPerson.getTitle());
        }
        // The existing last name is kept when it is longer than 29 characters after trimming and
        // starts with the loaded value. Example: a 31-character existing name whose first 29
        // characters equal the loaded name stays; a 20-character name that differs is replaced.
        replaceEnglishValue(loadedPerson.getLastName(), existPerson.getLastName(), true, 29, null);
        // The existing middle name is kept when the loaded one is a single character that starts
        // it: loaded "J" keeps "John", loaded "Jo" replaces it.
        replaceEnglishValue(loadedPerson.getMiddleName(), existPerson.getMiddleName(), true, null, 1);
        parseFirstAndSecondNameNames(existPerson, loadedPerson.getFirstName());

        // Birthday and gender are overwritten even with null, while the resource ID is copied only
        // when the loaded profile has one.
        existPerson.setBirthday(loadedPerson.getBirthday());
        existPerson.setGender(loadedPerson.getGender());
        if (loadedPerson.getResourceIdForGetThere() != null) {
            existPerson.setResourceIdForGetThere(loadedPerson.getResourceIdForGetThere());
        }

        // Employments are matched by organization; unmatched existing employments are dropped, and
        // a matched one keeps its position when the loaded one has none.
        mergeCollection(existPerson.getEmployments(), parseEmployments(associatedProfiles, employmentInfo, messages),
                (first, second) -> MiscUtil.equals(first.getOrganization(), second.getOrganization()),
                SabreProfilesSynchronizationUtil::mergeEmployments);

        // Communications are matched by sense; unmatched existing ones survive only when
        // remainCommunication allows it.
        mergeCollection(existPerson.getCommunications(), loadedPerson.getCommunications(),
                (first, second) -> TextUtil.isSame(first.getSense(), second.getSense()),
                SabreProfilesSynchronizationUtil::mergeCommunication,
                SabreProfilesSynchronizationUtil::remainCommunication);

        mergeCollection(existPerson.getAddresses(), loadedPerson.getAddresses(), SabreProfilesSynchronizationUtil::isSame,
                        SabreProfilesSynchronizationUtil::mergeAddresses, SabreProfilesSynchronizationUtil::remainAddress);

        // Phone contacts are matched by full number, and email contacts below by sense; unmatched
        // existing contacts of both kinds are dropped.
        mergeCollection(existPerson.getSabrePhoneContacts(), loadedPerson.getSabrePhoneContacts(),
                (first, second) -> TextUtil.isSame(getFullNumber(first), getFullNumber(second)),
                SabreProfilesSynchronizationUtil::mergeSabreContactPhone);

        mergeCollection(existPerson.getSabreEmailContacts(), loadedPerson.getSabreEmailContacts(),
                (first, second) -> TextUtil.isSame(first.getSense(), second.getSense()),
                SabreProfilesSynchronizationUtil::mergeSabreContactEmail);

        loadedPerson.getPassports().forEach(SabreProfilesSynchronizationUtil::updateNewPassport);
        // The additional passport is added to the loaded list before merging, so it is matched by
        // number against existing passports like any other passport.
        parseAdditionalPassport(existPerson, loadedPerson, udidValues, messages);
        mergeCollection(existPerson.getPassports(), loadedPerson.getPassports(),
                (first, second) -> TextUtil.isSame(first.getNumber(), second.getNumber()),
                SabreProfilesSynchronizationUtil::mergePassport);

        // Visas and every bonus-card kind are matched by number, and existing entries without a
        // loaded counterpart are dropped.
        mergeCollection(existPerson.getVisas(), loadedPerson.getVisas(),
                (first, second) -> TextUtil.isSame(first.getNumber(), second.getNumber()),
                SabreProfilesSynchronizationUtil::mergeVisa);

        mergeCollection(existPerson.getAirlineBonusCards(), loadedPerson.getAirlineBonusCards(),
                        (first, second) -> TextUtil.isSame(first.getNumber(), second.getNumber()),
                        SabreProfilesSynchronizationUtil::mergeAirlineBonusCard);

        mergeCollection(existPerson.getHotelBonusCards(), loadedPerson.getHotelBonusCards(),
                        (first, second) -> TextUtil.isSame(first.getNumber(), second.getNumber()),
                        SabreProfilesSynchronizationUtil::mergeHotelBonusCard);

        mergeCollection(existPerson.getCarBonusCards(), loadedPerson.getCarBonusCards(),
                        (first, second) -> TextUtil.isSame(first.getNumber(), second.getNumber()),
                        SabreProfilesSynchronizationUtil::mergeCarBonusCard);

        mergeCollection(existPerson.getRailwayBonusCards(), loadedPerson.getRailwayBonusCards(),
                        (first, second) -> TextUtil.isSame(first.getNumber(), second.getNumber()),
                        SabreProfilesSynchronizationUtil::mergeRailwayBonusCard);
        existPerson.setSabreProfileCTP(loadedPerson.getSabreProfileCTP());
        // mergeCostCodes uses the first employment after the merge above, so it must stay after
        // the employments merge.
        mergeCostCodes(existPerson, udidValues, messages);

        // Must run after mergeCostCodes: it drops cost codes whose organization is no longer among
        // the merged employments.
        updateCostCodes(existPerson);
        // Cards are replaced wholesale; old cards with a CIR uid are deleted there afterwards.
        updateCards(existPerson, loadedPerson, cirSettings, cirToken, messages);

        existPerson.setSabreProfilesUpdateDate(loadedPerson.getSabreProfilesUpdateDate());
    }

    public static boolean isLoadAllowedByEmployments(EntityReference<Person> personReference) {
        // A reference that does not resolve throws IllegalArgumentException rather than returning
        // false.
        EntityContainer<Person> personContainer = EntityStorage.get().resolve(personReference);
        if (EntityStorageHelper.isEmpty(personContainer)) {
            throw new IllegalArgumentException("Profile not found");
        }
        return isLoadAllowedByEmployments(personContainer.getEntity());
    }

    public static boolean isLoadAllowedByEmployments(Person person) {
        // True if at least one employment's organization allows loading; a person without
        // employments gives false.
        return ProfileHelper.getEmployments(person).stream()
                .map(EntityContainer::getEntity)
                .anyMatch(Organization::isSabreProfilesLoadAllowed);
    }

    private static List<PersonEmployment> parseEmployments(List<SabreProfilesAssociatedProfileData> associatedProfiles, List<EmploymentInfo> employmentInfo, List<Message> messages) {
        // One employment per associated CRP profile that maps to a stored organization; profiles
        // for the same organization give duplicate employments.
        List<PersonEmployment> employments = associatedProfiles.stream().map(profile -> findEmployer(profile, messages)).filter(Objects::nonNull)
                .map(employer -> {
                    PersonEmployment employment = new PersonEmployment();
                    employment.setOrganization(employer);
                    return employment;
                }).collect(toList());

        if (!employmentInfo.isEmpty()) {
            for (PersonEmployment employment : employments) {
                // The employer is resolved lazily, only when the title or GET_THERE check needs
                // it.
                LazyValueHolder<EntityContainer<Organization>> employer = new LazyValueHolder<>(() -> EntityStorage.get().resolve(employment.getOrganization()));
                String title;
                // With exactly one employment and one info, the title is taken without comparing
                // company names.
                if (employments.size() == 1 && employmentInfo.size() == 1) {
                    title = employmentInfo.get(0).getEmployeeTitle();
                } else if (employer.get() != null) {
                    // Otherwise the first non-blank title whose company equals any short-name or
                    // full-name value of the employer is used. Example: infos [{company "North",
                    // title "Manager"}] give "Manager" only to the employer named "North".
                    title = employmentInfo.stream()
                            .filter(info -> nonBlank(info.getCompany()))
                            .filter(info -> employer.get().getEntity().getShortName().getValues().values().stream().anyMatch(name -> TextUtil.isSame(name, info.getCompany(), true))
                                    || employer.get().getEntity().getFullName().getValues().values().stream().anyMatch(name -> TextUtil.isSame(name, info.getCompany(), true)))
                            .map(EmploymentInfo::getEmployeeTitle)
                            .filter(TextUtil::nonBlank)
                            .findFirst()
                            .orElse(null);
                } else {
                    title = null;
                }
                if (TextUtil.nonBlank(title)) {
                    // An existing position is found by comparing the title with every translation
                    // of every PersonPosition in the cache.
                    PersonPosition position = DictionaryCache.get().getAll(PersonPosition.class).values().stream()
                            .filter(dict -> dict.getTranslations().values().stream().anyMatch(name -> TextUtil.isSame(name, title, true)))
                            .findFirst()
                            .orElse(null);
                    // A missing position is created only for GET_THERE employers; other employers
                    // simply get no position.
                    if (position == null && employer.get() != null && employer.get().getEntity().getExternalSystem() == ExternalSystem.GET_THERE) {
                        position = new PersonPosition();
                        // A title with any Cyrillic letter is stored under the Russian locale,
                        // otherwise under English.
                        Locale locale = TextUtil.containsCyrillicLetter(title) ? LocaleUtil.LOCALE_RU : LocaleUtil.LOCALE_EN;
                        position.getTranslations().put(locale, title);
                        // A save failure is rethrown as RuntimeException, which aborts the whole
                        // employment parse instead of skipping one position.
                        try {
                            position.setDataSource("sabre-profiles-sync-util");
                            DictionaryStorage.get().save(position);
                        } catch (Exception e) {
                            throw new RuntimeException("Unable to save position " + title, e);
                        }
                    }
                    if (position != null) {
                        employment.setPosition(position.toReference());
                    }
                }
            }
        }
        return employments;
    }

    private static List<PersonCostCode> parseCostCodes(EntityContainer<Organization> organization, List<CostCodeInfo> udidValues, List<Message> messages) {
        // Each UDID value is turned into a person cost code for the given organization; entries
        // the helper rejects come back null and are dropped.
        return udidValues.stream()
                .map(entry -> CostCodesHelper.createPersonCostCode(entry, organization, messages))
                .filter(Objects::nonNull)
                .collect(toList());
    }

    private static void updateDictionaryReferences(Person person, List<Message> messages) {
        for (AirlineBonusCard bonusCard : person.getAirlineBonusCards()) {
            if (bonusCard.getAirline() == null) {
                continue;
            }
            // The lookup first tries airlines valid today and then repeats without a date, so a
            // code that only matches a retired airline still resolves.
            Airline airline = DictHelper.findAirlineByAnyCode(bonusCard.getAirline().getCode(),new Date());
            if (airline == null) {
                airline = DictHelper.findAirlineByAnyCode(bonusCard.getAirline().getCode(), null);
            }
            // When nothing is found the card keeps its original reference and only a warning is
            // added.
            if (airline == null) {
                messages.add(MessageHelper.createWarningMessage("SabreProfiles_BonusCardAirlineNotFoundByCode", null, bonusCard.getAirline().getCode(), bonusCard.getNumber(), person.toString()));
            } else {
                bonusCard.setAirline(airline.toReference());
            }
        }
    }

    private static EntityReference<Organization> findEmployer(SabreProfilesAssociatedProfileData associatedProfile, List<Message> messages) {
        if (associatedProfile == null) {
            return null;
        }
        // Non-CRP profiles return null without a message, unlike the checks below, which each add
        // a warning.
        if (associatedProfile.getProfileType() != SabreProfilesProfileType.CRP) {
            return null;
        }
        if (TextUtil.isBlank(associatedProfile.getUniqueID())) {
            messages.add(MessageHelper.createWarningMessage("SabreProfiles_AssociatedProfileUniqueIdAbsent", null, associatedProfile.getName()));
            return null;
        }
        if (TextUtil.isBlank(associatedProfile.getPcc())) {
            messages.add(MessageHelper.createWarningMessage("SabreProfiles_AssociatedProfilePccAbsent", null, associatedProfile.getName()));
            return null;
        }
        EntityReference<Organization> employer = searchOrganizationByPccAndUniqueId(associatedProfile.getPcc(), associatedProfile.getUniqueID());
        if (employer == null) {
            messages.add(MessageHelper.createWarningMessage("SabreProfiles_AssociatedProfileNotFound", null, associatedProfile.getName(), associatedProfile.getPcc(), associatedProfile.getUniqueID()));
            return null;
        }
        return employer;
    }

    /**
     * Splits the loaded first name into first and second names, using the existing second name as
     * a hint. Examples with existing second name "Ann": "Mary Ann" gives Mary/Ann, "Mary A" gives
     * Mary/Ann, "Mary Lou" gives Mary Lou/null, and "Mary" gives Mary/null. A blank loaded name
     * clears both.
     */
    private static void parseFirstAndSecondNameNames(Person existPerson, L10nString loadedL10nName) {
        String loadedName = ProfileSynchronizationUtil.getEnglishValue(loadedL10nName);
        String existSecondName = ProfileSynchronizationUtil.getEnglishValue(existPerson.getSecondName());
        String firstName;
        String secondName;
        if (TextUtil.isBlank(loadedName)) {
            firstName = null;
            secondName = null;
        } else {
            if (!loadedName.contains(" ") || TextUtil.isBlank(existSecondName)) {
                firstName = loadedName;
                secondName = null;
            } else {
                if (loadedName.endsWith(" " + existSecondName)) {
                    firstName = loadedName.substring(0, loadedName.length() - existSecondName.length()).trim();
                    secondName = existSecondName;
                } else {
                    // If the last word of the loaded name starts the existing second name, it is split off
                    // Else we have (loadedName, null)
                    String lastWord = Arrays.stream(loadedName.split(" ")).filter(TextUtil::nonBlank).reduce((first, second) -> second).orElse(null);
                    // A last word that starts the existing second name is treated as an
                    // abbreviation of it, so the full existing second name is kept.
                    if (lastWord != null && existSecondName.startsWith(lastWord)) {
                        firstName = loadedName.substring(0, loadedName.length() - lastWord.length()).trim();
                        secondName = existSecondName;
                    } else {
                        firstName = loadedName;
                        secondName = null;
                    }
                }
            }
        }
        setEnglishValue(existPerson.getFirstName(), firstName);
        setEnglishValue(existPerson.getSecondName(), secondName);
    }

    /**
     * Without the starts-with check the target takes the source's English value whenever the two
     * differ.
     */
    private static void replaceEnglishValue(L10nString from, L10nString to) {
        replaceEnglishValue(from, to, false, null, null);
    }

    private static void replaceEnglishValue(L10nString from, L10nString to, boolean checkStartsWith,
                                            Integer valueToLength, Integer valueFromLength) {
        String valueFrom = ProfileSynchronizationUtil.getEnglishValue(from);
        String valueTo = ProfileSynchronizationUtil.getEnglishValue(to);
        if (TextUtil.isSame(valueFrom, valueTo)) {
            return;
        }
        // All listed conditions must hold to keep the target. The target and source lengths are
        // compared after trimming, but the starts-with test uses the untrimmed values.
        if (checkStartsWith && nonBlank(valueTo) && nonBlank(valueFrom)
                && (valueToLength == null || valueTo.trim().length() > valueToLength)
                && (valueFromLength == null || valueFrom.trim().length() == valueFromLength)
                && valueTo.startsWith(valueFrom)) {
            return;
        }
        setEnglishValue(to, valueFrom);
    }

    /**
     * With this overload, existing elements that the loaded list does not match are always
     * dropped.
     */
    private static <E> void mergeCollection(List<E> copyTo, List<E> copyFrom, Equator<E, E> equator, Merger<E> merger) {
        mergeCollection(copyTo, copyFrom, equator, merger, e -> false);
    }

    /**
     * The result follows the loaded order. Matched existing elements are merged in place and kept
     * as objects, unmatched loaded elements are added as they are, and unmatched existing ones are
     * appended at the end if remainPredicate accepts them. Example: existing [a,b,c] and loaded
     * [B',D] with B' matching b give [b,D], plus a or c if kept.
     */
    private static <E> void mergeCollection(List<E> copyTo, List<E> copyFrom, Equator<E, E> equator, Merger<E> merger, Predicate<E> remainPredicate) {
        List<E> temp = new ArrayList<>();
        for (E elementFrom : copyFrom) {
            E elementTo = CollectionUtil.find(copyTo, elementFrom, equator);
            if (elementTo != null) {
                merger.merge(elementFrom, elementTo);
                // Removing the matched element stops a second loaded element from matching the
                // same existing one.
                copyTo.remove(elementTo);
                temp.add(elementTo);
            } else {
                temp.add(elementFrom);
            }
        }
        for (E unmatchedElement : copyTo) {
            if (remainPredicate.test(unmatchedElement)) {
                temp.add(unmatchedElement);
            }
        }
        // The target list is refilled in place, so callers holding the list object see the result.
        copyTo.clear();
        copyTo.addAll(temp);
    }

    /**
     * Only passports of profile type NTID are changed; every other loaded type is left as it is.
     */
    private static void updateNewPassport(Passport newPassport) {
        // NTID -> INTERNAL (internal passport) or PASSPORT (external passport)
        if ("NTID".equals(newPassport.getSabreProfilesType())) {
            if (newPassport.getCitizenship() != null) {
                if ("RU".equals(newPassport.getCitizenship().getCode())) {
                    newPassport.setType(PassportType.INTERNAL);
                } else {
                    newPassport.setType(PassportType.PASSPORT);
                }
            } else {
                // With unknown citizenship we can't find out the passport type
                // but for non-Russian variations we should assume it is international passport
                RegionalVariation regionalVariation = AppConfiguration.get().getRegionalVariation();
                if (regionalVariation == null || regionalVariation == RegionalVariation.RU) {
                    newPassport.setType(PassportType.INTERNAL);
                } else {
                    newPassport.setType(PassportType.PASSPORT);
                }
            }
        }
    }

    /**
     * Copies the loaded passport into the existing one. Names are replaced only when
     * checkForLatinSymbols accepts the existing value. The birthplace keeps the longer existing
     * text when it starts with the loaded one, and the type follows the rules below. Citizenship
     * and profile type are overwritten last, after the type rules have read the old citizenship.
     */
    private static void mergePassport(Passport from, Passport to) {
        if (ProfileSynchronizationUtil.checkForLatinSymbols(to.getLastName(), true)) {
            to.setLastName(from.getLastName());
        }
        if (ProfileSynchronizationUtil.checkForLatinSymbols(to.getFirstName(), true)) {
            String loadedName = from.getFirstName();
            String existSecondName = to.getSecondName();
            String firstName;
            String secondName;
            if (TextUtil.isBlank(loadedName)) {
                firstName = null;
                secondName = null;
            } else {
                if (!loadedName.contains(" ") || TextUtil.isBlank(existSecondName)) {
                    firstName = loadedName;
                    secondName = null;
                } else {
                    // Unlike the person-name split, this comparison ignores case and has no
                    // last-word fallback, so "IVAN P" with second name "PETROVICH" keeps the whole
                    // string as the first name.
                    if (loadedName.toUpperCase().endsWith(" " + existSecondName.toUpperCase())) {
                        firstName = loadedName.substring(0, loadedName.length() - existSecondName.length()).trim();
                        secondName = existSecondName;
                    } else {
                        firstName = loadedName;
                        secondName = null;
                    }
                }
            }
            to.setFirstName(firstName);
            to.setSecondName(secondName);
        }
        to.setMiddleName(from.getMiddleName());
        to.setIssueCity(from.getIssueCity());
        to.setOriginCountry(from.getOriginCountry());
        to.setNumber(from.getNumber());
        to.setRemarks(from.getRemarks());
        String birthPlace;
        if (nonBlank(from.getBirthPlace())) {
            // Example: existing "Moscow, Russia" and loaded "Moscow" keep the existing text;
            // loaded "Kazan" replaces it; a blank loaded value clears it.
            if (to.getBirthPlace() != null && to.getBirthPlace().startsWith(from.getBirthPlace())) {
                birthPlace = to.getBirthPlace();
            } else {
                birthPlace = from.getBirthPlace();
            }
        } else {
            birthPlace = null;
        }
        to.setBirthPlace(birthPlace);
        to.setBirthday(from.getBirthday());
        to.setIssued(from.getIssued());
        to.setExpired(from.getExpired());
        to.setGender(from.getGender());
        // The existing type is kept when the loaded passport is OTHER with profile type OTHR and
        // the existing type's code is also OTHR.
        if (from.getType() != PassportType.OTHER || !"OTHR".equals(from.getSabreProfilesType()) || !"OTHR".equals(getCodeByDocType(to.getType()))) {
            // For PSPT, a loaded PASSPORT never turns an existing FOREIGN passport into PASSPORT;
            // every other combination takes the loaded type.
            if ("PSPT".equals(from.getSabreProfilesType())) {
                // PSPT -> PASSPORT or FOREIGN
                if (from.getType() == PassportType.PASSPORT && to.getType() == PassportType.FOREIGN) {
                    // do nothing
                } else if (from.getType() == PassportType.FOREIGN && to.getType() == PassportType.PASSPORT && "NTID".equals(to.getSabreProfilesType())) {
                    to.setType(from.getType());
                } else {
                    to.setType(from.getType());
                }
            } else if ("NTID".equals(from.getSabreProfilesType()) && (from.getType() == PassportType.PASSPORT && to.getType() == PassportType.INTERNAL || from.getType() == PassportType.INTERNAL && to.getType() == PassportType.PASSPORT)) {
                // NTID -> INTERNAL (internal passport) or PASSPORT (external passport)
                if (!MiscUtil.equals(from.getCitizenship(), to.getCitizenship())) {
                    // Switching between PASSPORT and INTERNAL for NTID happens only when the
                    // citizenship changed; with the same citizenship the existing type stays.
                    to.setType(from.getType());
                }
            } else {
                to.setType(from.getType());
            }
        }
        to.setCitizenship(from.getCitizenship());
        to.setSabreProfilesType(from.getSabreProfilesType());
    }

    private static void mergeVisa(Visa from, Visa to) {
        // A loaded visa without an issue city keeps the existing one; the other fields are
        // overwritten even when null.
        if (from.getIssueCity() != null) {
            to.setIssueCity(from.getIssueCity());
        }
        to.setNumber(from.getNumber());
        to.setCountry(from.getCountry());
        to.setStartDate(from.getStartDate());
        to.setEndDate(from.getEndDate());
        to.setBirthPlace(from.getBirthPlace());
    }

    private static void mergeCommunication(Communication from, Communication to) {
        // The type is kept only when the existing entry is HOTEL and the loaded type is null;
        // otherwise the loaded type wins.
        if (to.getType() != CommunicationType.HOTEL || from.getType() != null) {
            to.setType(from.getType());
        }
        to.setRemarks(from.getRemarks());
        to.setSense(from.getSense());
        to.setCountryCode(from.getCountryCode());
        to.setCityCode(from.getCityCode());
        to.setInternalNumber(from.getInternalNumber());
    }

    private static boolean remainCommunication(Communication communication) {
        // Only entries with a null, EMAIL or WEB type can be kept. An entry of any other type is
        // dropped when unmatched.
        if (communication.getType() != null && communication.getType() != CommunicationType.EMAIL && communication.getType() != CommunicationType.WEB) {
            return false;
        }
        // Example: an EMAIL with country code "7" is dropped, one with "+7" is kept, and one with
        // a null code is dropped.
        if (communication.getCountryCode() != null && !communication.getCountryCode().matches("[0-9]{1,5}")) {
            // keep entries whose country code is not a numeric code
            return true;
        }
        return false;
    }

    private static void mergeSabreContactPhone(SabreContactPhone from, SabreContactPhone to) {
        // The number parts are copied only when the loaded sense differs from the existing full
        // number; type and contact names are always copied.
        if (!TextUtil.isSame(from.getSense(), getFullNumber(to))) {
            to.setCountryCode(from.getCountryCode());
            to.setCityCode(from.getCityCode());
            to.setSense(from.getSense());
            to.setInternalNumber(from.getInternalNumber());
        }
        to.setType(from.getType());
        to.setContactFirstName(from.getContactFirstName());
        to.setContactName(from.getContactName());
    }

    private static void mergeSabreContactEmail(SabreContactEmail from, SabreContactEmail to) {
        to.setSense(from.getSense());
        to.setContactFirstName(from.getContactFirstName());
        to.setContactName(from.getContactName());
    }

    private static void mergeAirlineBonusCard(AirlineBonusCard from, AirlineBonusCard to) {
        to.setNumber(from.getNumber());
        to.setAirline(from.getAirline());
    }

    private static void mergeHotelBonusCard(HotelBonusCard from, HotelBonusCard to) {
        to.setNumber(from.getNumber());
        to.setHotelBrand(from.getHotelBrand());
    }

    private static void mergeCarBonusCard(CarBonusCard from, CarBonusCard to) {
        to.setNumber(from.getNumber());
        to.setCarSupplier(from.getCarSupplier());
    }

    private static void mergeRailwayBonusCard(RailwayBonusCard from, RailwayBonusCard to) {
        to.setNumber(from.getNumber());
        to.setRailwayCarrierCode(from.getRailwayCarrierCode());
    }

    private static void mergePersonCostCodes(PersonCostCode from, PersonCostCode to) {
        to.setOrganization(from.getOrganization());
        to.setCostCodeProperties(from.getCostCodeProperties());
        to.setValue(from.getValue());
    }

    /**
     * Two addresses match when their city lines agree after removeIllegalSymbols, and their
     * address lines agree either as lists or once joined with spaces. Example: ["Main St 1"] and
     * ["Main St","1"] fail the list test but match when joined.
     */
    private static boolean isSame(Address first, Address second) {
        // Note that cityLine and addressLines may be empty
        if (!TextUtil.isSame(removeIllegalSymbols(createCityLine(first), true),
                removeIllegalSymbols(createCityLine(second), true))) {
            return false;
        }
        List<String> addressLinesFirst = removeIllegalSymbols(createAddressLines(first), true);
        List<String> addressLinesSecond = removeIllegalSymbols(createAddressLines(second), true);
        if (CollectionUtil.equals(addressLinesFirst, addressLinesSecond, true)) {
            return true;
        }
        return TextUtil.isSame(TextUtil.join(" ", addressLinesFirst, true),
                TextUtil.join(" ", addressLinesSecond, true), true);
    }

    /**
     * Type, country, zip and notes are always copied. The city group is replaced only when the
     * existing city line differs from the loaded town, and the street group only when the joined
     * address lines differ from the loaded address text.
     */
    private static void mergeAddresses(Address from, Address to) {
        to.setAddressType(from.getAddressType());
        to.setCountry(from.getCountry());
        to.setZip(from.getZip());
        to.setNotes(from.getNotes());
        if (!TextUtil.isSame(createCityLine(to), getEnglishValue(from.getTown()))) {
            replaceEnglishValue(from.getRegion(), to.getRegion());
            replaceEnglishValue(from.getDistrict(), to.getDistrict());
            to.setCity(from.getCity());
            replaceEnglishValue(from.getTown(), to.getTown());
        }
        if (!TextUtil.isSame(TextUtil.join(" ", createAddressLines(to), true), getEnglishValue(from.getAddress()))) {
            replaceEnglishValue(from.getHouse(), to.getHouse());
            replaceEnglishValue(from.getHousing(), to.getHousing());
            replaceEnglishValue(from.getBuilding(), to.getBuilding());
            replaceEnglishValue(from.getPavilion(), to.getPavilion());
            replaceEnglishValue(from.getOffice(), to.getOffice());
            replaceEnglishValue(from.getFlat(), to.getFlat());
            replaceEnglishValue(from.getAddress(), to.getAddress());
        }
    }

    private static boolean remainAddress(PersonAddress address) {
        if (address.getAddressType() != AddressType.FACTUAL && address.getAddressType() != AddressType.DELIVERY && address.getAddressType() != AddressType.BUSINESS) {
            // keep address types that are not synchronized
            return true;
        }
        // For target address types input manually - remain nothing
        return false;
    }

    /**
     * The organization always comes from the loaded employment, and the existing position is kept
     * when the loaded one is null.
     */
    private static void mergeEmployments(PersonEmployment from, PersonEmployment to) {
        to.setOrganization(from.getOrganization());
        if (from.getPosition() != null) {
            to.setPosition(from.getPosition());
        }
    }

    // GetThere passes the additional foreign passport as custom cost codes
    private static void parseAdditionalPassport(Person existPerson, Person loadedPerson, List<CostCodeInfo> udidValues, List<Message> messages) {
        // Only persons whose first employment is a GET_THERE organization are handled. For a new
        // person both arguments are the same object.
        EntityContainer<Organization> organization = CollectionUtil.head(ProfileHelper.getEmployments(existPerson));
        if (organization == null) {
            return;
        }
        ExternalSystem externalSystem = organization.getEntity().getExternalSystem();
        if (externalSystem != ExternalSystem.GET_THERE) {
            return;
        }
        String additionalPassportNumber = null;
        String additionalPassportExpirationDate = null;
        String additionalPassportCountry = null;
        Iterator<CostCodeInfo> iterator = udidValues.iterator();
        while (iterator.hasNext()) {
            CostCodeInfo udid = iterator.next();
            // Only CUSTOM_DEFINED_VALUE entries are checked. The three matching entries are
            // removed even when the number is blank, so they never become cost codes; if a name
            // repeats, the last value wins.
            if (udid.getType() != SabreProfilesCostCodeType.CUSTOM_DEFINED_VALUE) {
                continue;
            }
            if (TextUtil.isSame(udid.getName(), GET_THERE_ADDITIONAL_PASSPORT_NUMBER)) {
                additionalPassportNumber = udid.getValue();
                iterator.remove();
            } else if (TextUtil.isSame(udid.getName(), GET_THERE_ADDITIONAL_PASSPORT_EXPIRATION_DATE)) {
                additionalPassportExpirationDate = udid.getValue();
                iterator.remove();
            } else if (TextUtil.isSame(udid.getName(), GET_THERE_ADDITIONAL_PASSPORT_COUNTRY)) {
                additionalPassportCountry = udid.getValue();
                iterator.remove();
            }
        }
        if (isBlank(additionalPassportNumber)) {
            return;
        }
        String passportNumber = additionalPassportNumber;
        // An existing FOREIGN passport with the same number is updated rather than duplicated.
        Passport passport = loadedPerson.getPassports().stream()
                .filter(p -> p.getType() == PassportType.FOREIGN)
                .filter(p -> TextUtil.isSame(p.getNumber(), passportNumber, true))
                .findFirst()
                .orElse(null);
        // A new passport takes its birthday, gender and English names from the loaded person and
        // is appended to the loaded list, which the caller merges afterwards.
        if (passport == null) {
            passport = new Passport();
            passport.setType(PassportType.FOREIGN);
            passport.setNumber(passportNumber);
            passport.setBirthday(ProfileHelper.getPersonBirthday(loadedPerson));
            passport.setGender(loadedPerson.getGender());
            passport.setLastName(loadedPerson.getLastName().toString(Locale.ENGLISH));
            passport.setFirstName(loadedPerson.getFirstName().toString(Locale.ENGLISH));
            passport.setMiddleName(loadedPerson.getMiddleName().toString(Locale.ENGLISH));
            passport.setSecondName(loadedPerson.getSecondName().toString(Locale.ENGLISH));
            loadedPerson.getPassports().add(passport);
        }
        // The expiry uses the ddMMMyyyy pattern, for example "05MAR2030". A parse failure adds a
        // warning, and the passport is still kept without an expiry.
        if (nonBlank(additionalPassportExpirationDate)) {
            try {
                passport.setExpired(getAdditionalPassportDateFormat().parse(additionalPassportExpirationDate));
            } catch (ParseException e) {
                messages.add(MessagesHelper.createMessage(WARNING, "SabreProfiles_AdditionalPassportExpirationDateError", e));
            }
        }
        // The first country found for the code becomes the citizenship; an unknown code leaves it
        // unset without a message.
        if (nonBlank(additionalPassportCountry)) {
            DictHelper.findCountryByCode(additionalPassportCountry).stream()
                    .map(Country::toReference)
                    .findFirst()
                    .ifPresent(passport::setCitizenship);
        }
    }

    // For GetThere the second foreign passport is sent as custom cost codes
    private static void updatePassports(Person personToSync, List<CostCodeInfo> udidValues, ExternalSystem externalSystem) {
        // Only GET_THERE organizations get the extra passport entries.
        if (externalSystem != ExternalSystem.GET_THERE) {
            return;
        }
        // Sorting on "is not FOREIGN" puts FOREIGN passports first, since false sorts before true,
        // and List.sort keeps the relative order within each group. The sort changes the passport
        // order of the person passed in.
        personToSync.getPassports().sort(Comparator.comparing(passport -> passport.getType() != PassportType.FOREIGN));
        List<PersonPassportWrapper> passportWrappers = PersonPassportWrapper.wrap(personToSync.getPassports());
        // Only the second FOREIGN passport is sent this way; a third or later one is not sent.
        passportWrappers.stream()
                .filter(passport -> passport.getType() == PassportType.FOREIGN)
                .skip(1)
                .findFirst()
                .ifPresent(secondForeignPassport -> {
                    CostCodeInfo numberCostCode = new CostCodeInfo();
                    numberCostCode.setType(SabreProfilesCostCodeType.CUSTOM_DEFINED_VALUE);
                    numberCostCode.setName(GET_THERE_ADDITIONAL_PASSPORT_NUMBER);
                    numberCostCode.setValue(secondForeignPassport.getNumber());
                    udidValues.add(numberCostCode);

                    CostCodeInfo expirationDateCostCode = new CostCodeInfo();
                    expirationDateCostCode.setType(SabreProfilesCostCodeType.CUSTOM_DEFINED_VALUE);
                    expirationDateCostCode.setName(GET_THERE_ADDITIONAL_PASSPORT_EXPIRATION_DATE);
                    // The expiry entry is added even without a date, with no value; dates are
                    // formatted with ddMMMyyyy and upper-cased, so 5 March 2030 becomes
                    // "05MAR2030".
                    if (secondForeignPassport.getExpired() != null) {
                        expirationDateCostCode.setValue(getAdditionalPassportDateFormat().format(secondForeignPassport.getExpired()).toUpperCase());
                    }
                    udidValues.add(expirationDateCostCode);

                    CostCodeInfo countryCostCode = new CostCodeInfo();
                    countryCostCode.setType(SabreProfilesCostCodeType.CUSTOM_DEFINED_VALUE);
                    countryCostCode.setName(GET_THERE_ADDITIONAL_PASSPORT_COUNTRY);
                    // The country is sent as an ISO alpha-3 code variant of the citizenship.
                    countryCostCode.setValue(DictHelper.getCodeVariant(secondForeignPassport.getCitizenship(), CodeSystem.ISO_ALPHA3));
                    udidValues.add(countryCostCode);
                });
    }

    private static DateFormat getAdditionalPassportDateFormat() {
        // A new instance on each call, because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("ddMMMyyyy", Locale.ENGLISH);
    }

    private static void mergeCostCodes(Person person, List<CostCodeInfo> udidValues, List<Message> messages) {
        // Cost codes belong to the first employment's organization; a person without employments
        // keeps its cost codes untouched.
        EntityContainer<Organization> organization = CollectionUtil.head(ProfileHelper.getEmployments(person));
        if (organization == null) {
            return;
        }
        ExternalSystem externalSystem = organization.getEntity().getExternalSystem();
        // Without an external system a warning is added and the UDID values are not applied at
        // all.
        if (externalSystem == null) {
            messages.add(MessagesHelper.createMessage(WARNING, Messages.noExternalSystem, organization.toReference()));
            return;
        }
        // Cost codes match when organization, value and properties are all equal. Existing codes
        // without a match stay only when CostCodesHelper.isRemainCostCode allows it for this
        // organization.
        mergeCollection(person.getCostCodes(), parseCostCodes(organization, udidValues, messages),
                (first, second) -> MiscUtil.equals(first.getOrganization(), second.getOrganization())
                        && TextUtil.isSame(first.getValue(), second.getValue())
                        && MiscUtil.equals(first.getCostCodeProperties(), second.getCostCodeProperties()),
                SabreProfilesSynchronizationUtil::mergePersonCostCodes,
                costCode -> CostCodesHelper.isRemainCostCode(organization, costCode));
    }

    private static void updateCards(Person existPerson, Person loadedPerson, PCIDSSServerExchangeSettings cirSettings,
                                    String cirToken, List<Message> messages) {
        // The old list is copied before clearing, since it is needed both for carrying over
        // remarks and for the CIR deletions.
        List<Card> oldCards = new ArrayList<>(existPerson.getCards());
        existPerson.getCards().clear();
        existPerson.getCards().addAll(loadedPerson.getCards());
        for (Card newCard : existPerson.getCards()) {
            // A loaded card with the same number as an old card takes the old card's remarks when
            // they differ.
            Card oldCard = CollectionUtil.find(oldCards, newCard, (first, second) -> TextUtil.isSame(first.getNumber(), second.getNumber()));
            if (oldCard != null && !TextUtil.isSame(newCard.getRemarks(), oldCard.getRemarks(), true)) {
                newCard.setRemarks(oldCard.getRemarks());
            }
        }
        // When CIR is enabled, every old card with a CIR uid is deleted there, whether or not a
        // loaded card has the same number. Each failure is logged and reported as a warning, and
        // the loop continues.
        if (CirHelper.isEnabled()) {
            for (Card card : oldCards) {
                if (nonBlank(card.getCirUid())) {
                    try {
                        CirHelper.deleteCard(card, cirSettings, cirToken);
                    } catch (Exception e) {
                        SabreProfilesSynchronizationHelper.log.error("Unable to delete card", e);
                        messages.add(MessagesHelper.createMessage(WARNING, "SabreProfiles_CreditCardWasNotDeletedInCir", e, card.getNumber(), card.getCirUid()));
                    }
                }
            }
        }
    }

    private static void updateCostCodes(Person person) {
        List<EntityReference<Organization>> personEmploymentOrganizations = person.getEmployments().stream()
                .map(PersonEmployment::getOrganization)
                .filter(Objects::nonNull)
                .collect(toList());

        // Cost codes without an organization are always kept; the others stay only while their
        // organization is among the person's employments.
        person.getCostCodes().removeIf(personCostCode -> personCostCode.getOrganization() != null && !personEmploymentOrganizations.contains(personCostCode.getOrganization()));
    }

    /**
     * Copies fields from a loaded element into the matching existing element; mergeCollection
     * calls it with the loaded element first.
     */
    private interface Merger<T> {

        void merge(T from, T to);
    }

    public static EntityReference<Person> searchPersonByPccAndUniqueId(String pcc, String uniqueId) {
        SearchQuery query = new SearchQuery();
        query.setLimit(1);
        // The index holds combined PCC and unique-ID items, so one contains criterion matches both
        // at once; with a limit of 1 the first non-null source is returned, or null.
        query.getCriteria().getCriterions().add(SearchCriterion.contains(PersonIndex.Property.sabreProfilesPccUniqueIds.name(), ProfileHelper.createPccAndUniqueIdIndexItem(pcc, uniqueId)));
        return EntityStorage.get().search(PersonIndex.class, query).getData().stream()
                .filter(Objects::nonNull)
                .map(PersonIndex::getSource)
                .filter(Objects::nonNull)
                .findFirst()
                .orElse(null);
    }

    public static EntityReference<Organization> searchOrganizationByPccAndUniqueId(String pcc, String uniqueId) {
        SearchQuery query = new SearchQuery();
        query.setLimit(1);
        // Same lookup as for persons, but on the organization index; findEmployer relies on it to
        // map associated CRP profiles to stored organizations.
        query.getCriteria().getCriterions().add(SearchCriterion.contains(OrganizationIndex.Property.sabreProfilesPccUniqueIds.name(), ProfileHelper.createPccAndUniqueIdIndexItem(pcc, uniqueId)));
        return EntityStorage.get().search(OrganizationIndex.class, query).getData().stream()
                .filter(Objects::nonNull)
                .map(OrganizationIndex::getSource)
                .filter(Objects::nonNull)
                .findFirst()
                .orElse(null);
    }
}
