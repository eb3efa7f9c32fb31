package com.evtavan.xtrip.server.gds.sabre.profiles;
import com.evtavan.xtrip.common.model.cir.CirHelper;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.CostCodeInfo;
import com.evtavan.xtrip.common.model.profile.EmploymentInfo;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.PNRBuilder;
import com.evtavan.xtrip.common.model.profile.PNRBuilderSettings;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.rules.standard.SabreSynchronizationAdditionalTargets;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.zendanix.eps.schemas.AssociatedFiltersType;
import com.zendanix.eps.schemas.CustomerType;
import com.zendanix.eps.schemas.DeleteProfileType;
import com.zendanix.eps.schemas.DeleteType;
import com.zendanix.eps.schemas.FilterAssociatedProfilesType;
import com.zendanix.eps.schemas.FilterProfileType;
import com.zendanix.eps.schemas.FilterType;
import com.zendanix.eps.schemas.PrefCollectionsType;
import com.zendanix.eps.schemas.ProfileInfoType;
import com.zendanix.eps.schemas.ProfileType;
import com.zendanix.eps.schemas.ProfileTypeInfo;
import com.zendanix.eps.schemas.RestoreProfileType;
import com.zendanix.eps.schemas.RestoreType;
import com.zendanix.eps.schemas.SabreOTAProfileCreateRQ;
import com.zendanix.eps.schemas.SabreOTAProfileDeleteRQ;
import com.zendanix.eps.schemas.SabreOTAProfileUpdateRQ;
import com.zendanix.eps.schemas.TravelAgencyProfileType;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds Sabre profile requests for organizations and persons, including filters, and parses
 * customer data back into person objects.
 */
public class SabreProfileServicesUtil {
    public static final String UNIQUE_ID_NEW = "*";
    public static final String CLIENT_CODE = "TN";
    public static final String CLIENT_CONTEXT_CODE = "GDN";

    public static final String SABRE_PROFILES_READ_RETURNED_DL_CODE = "567";
    static final String SP_FILTER_MOM_SUFFIX = "-MOM";

    private static final String SP_FILTER_ANY_STRING = "X";
    private static final String SP_FILTER_ANY_NUMERIC_STRING = "0";
    private static final String SP_FILTER_ANY_CODE = "*";
    private static final String SP_FILTER_ANY_DATE = "123000";

    private static final String GET_THERE = "GetThere";
    private static final String GET_THERE_USER_ID = "UserID";

    /**
     * Maps Sabre general remark categories to the rule target ids they cover.
     */
    public static final Map<String, List<String>> generalCategory2Target = new HashMap<String, List<String>>() {
        {
            put("AIR", new ArrayList<String>() {
                {
                    add(Targets.PRODUCT_COMMISSION.getId());
                    add(Targets.AVIA_SUBSIDIZED.getId());
                }
            });
            put("CAR", new ArrayList<String>() {
                {
                    add(Targets.CAR.getId());
                    add(SabreSynchronizationAdditionalTargets.TRANSFER_DOMESTIC.getId());
                    add(SabreSynchronizationAdditionalTargets.TRANSFER_FOREIGN.getId());
                }
            });
            put("DOC", new ArrayList<String>() {
                {
                    add(SabreSynchronizationAdditionalTargets.INTERNATIONAL_PASSPORT.getId());
                    add(SabreSynchronizationAdditionalTargets.VISUM.getId());
                    add(SabreSynchronizationAdditionalTargets.INVOICE_DUPLICATE.getId());
                }
            });
            put("HOT", new ArrayList<String>() {
                {
                    add(Targets.HOTELS_FOREIGN.getId());
                    add(Targets.HOTELS_DOMESTIC.getId());
                    add(Targets.HOTELS_COMMISSION.getId());
                }
            });
            put("INS", new ArrayList<String>() {
                {
                    add(Targets.INSURANCE_TOURISTIC_COMMISSION.getId());
                    add(Targets.INSURANCE_ACCIDENT_COMMISSION.getId());
                }
            });
            put("RAL", new ArrayList<String>() {
                {
                    // This target is given as a literal id, unlike the other entries, which come
                    // from target constants.
                    add("RAILWAY_PRODUCT_COMMISSION");
                    add(Targets.AEROEXPRESS_COMMISSION.getId());
                }
            });
        }
    };

    /**
     * Creates the organization profile request payload sent to Sabre Profiles services.
     */
    public static SabreOTAProfileCreateRQ getCreateOrganizationRequest(SabreProfilesSynchronizationRequest synchRequest, List<PNRBuilder> filters) {
        if (synchRequest == null || synchRequest.getOrganization() == null) {
            return null;
        }

        SabreOTAProfileCreateRQ request = new SabreOTAProfileCreateRQ();

        ProfileType pt = createOrganizationProfileType(synchRequest, null, null, filters);
        // The "*" unique id marks the profile as new so the service assigns the real id; update
        // requests keep the identity built from the organization instead.
        pt.getTPAIdentity().setUniqueID(UNIQUE_ID_NEW);
        request.setProfile(pt);

        return request;
    }

    /**
     * Creates the organization profile update request sent to Sabre Profiles services.
     */
    public static SabreOTAProfileUpdateRQ getUpdateOrganizationRequest(SabreProfilesSynchronizationRequest synchRequest, Date createDateTime, Date updateDateTime, List<PNRBuilder> filters) {
        if (synchRequest == null || synchRequest.getOrganization() == null) {
            return null;
        }

        SabreOTAProfileUpdateRQ request = new SabreOTAProfileUpdateRQ();

        ProfileType pt = createOrganizationProfileType(synchRequest, createDateTime, updateDateTime, filters);
        ProfileInfoType pit = new ProfileInfoType();
        pit.setProfile(pt);
        request.setProfileInfo(pit);

        return request;
    }

    /**
     * Creates the organization filter update request sent to Sabre Profiles services.
     */
    public static SabreOTAProfileUpdateRQ getUpdateFilterOrganizationRequest(SabreProfilesSynchronizationRequest synchRequest,
                                                                             String filterID, PNRBuilderSettings settings, Date createDateTime, Date updateDateTime) {
        if (synchRequest == null || synchRequest.getOrganization() == null) {
            return null;
        }

        SabreOTAProfileUpdateRQ request = new SabreOTAProfileUpdateRQ();

        FilterType filter = createOrganizationFilterType(synchRequest, createDateTime, updateDateTime, settings);
        filter.setFilterID(filterID);
        request.setFilter(filter);

        return request;
    }

    /**
     * Creates the person profile request payload sent to Sabre Profiles services.
     */
    public static SabreOTAProfileCreateRQ getCreatePersonRequest(SabreProfilesSynchronizationRequest synchRequest,
                                                                 List<PNRBuilder> filters) {
        if (synchRequest == null || synchRequest.getPerson() == null) {
            return null;

        }

        SabreOTAProfileCreateRQ request = new SabreOTAProfileCreateRQ();

        ProfileType pt = createPersonProfileType(synchRequest, filters);
        // Same "*" marker as for organizations, telling the service to assign an id to the new
        // traveler profile.
        pt.getTPAIdentity().setUniqueID(UNIQUE_ID_NEW);
        request.setProfile(pt);

        return request;
    }

    /**
     * Creates the person profile update request sent to Sabre Profiles services.
     */
    public static SabreOTAProfileUpdateRQ getUpdatePersonRequest(SabreProfilesSynchronizationRequest synchRequest, ProfileType readProfileType,
                                                                 List<PNRBuilder> createdFilters, List<String> filtersToRemain) {
        if (synchRequest == null || synchRequest.getPerson() == null) {
            return null;
        }

        SabreOTAProfileUpdateRQ request = new SabreOTAProfileUpdateRQ();
        // The profile read from Sabre is modified in place and sent back as the update body, so
        // fields not touched by the update keep their read values.
        updatePersonProfileType(synchRequest, readProfileType, createdFilters, filtersToRemain);
        ProfileInfoType pit = new ProfileInfoType();
        pit.setProfile(readProfileType);
        request.setProfileInfo(pit);

        return request;
    }

    /**
     * Creates the person profile delete request sent to Sabre Profiles services.
     */
    public static SabreOTAProfileDeleteRQ getDeletePersonRequest(SabreProfilesSynchronizationRequest synchRequest) {
        if (synchRequest == null || synchRequest.getPerson() == null) {
            return null;

        }

        SabreOTAProfileDeleteRQ request = new SabreOTAProfileDeleteRQ();

        Person per = synchRequest.getPerson();

        DeleteType dt = new DeleteType();
        DeleteProfileType pt = new DeleteProfileType();
        // Purge days of "0" is sent with every delete built here, for persons and organizations
        // alike.
        pt.setPurgeDays("0");
        pt.setTPAIdentity(createDeleteTPAIdentityForProfileType(ProfileSynchronizationUtil.getSabreProfilesUniqueID(per, synchRequest.getPcc()), synchRequest.getPcc(), ProfileTypeInfo.TVL));

        dt.setProfile(pt);
        request.setDelete(dt);

        return request;
    }

    /**
     * Creates the profile restore request for the given unique id.
     *
     * @return null if there is no synchronization request
     */
    public static SabreOTAProfileDeleteRQ getRestoreProfileRequest(SabreProfilesSynchronizationRequest synchRequest, String uniqueID) {
        if (synchRequest == null)
            return null;

        SabreOTAProfileDeleteRQ request = new SabreOTAProfileDeleteRQ();
        RestoreType rt = new RestoreType();
        RestoreProfileType pt = new RestoreProfileType();
        // A request with a person restores a traveler profile; otherwise a corporate profile is
        // assumed, which the agency check below may still override.
        ProfileTypeInfo pti = synchRequest.getPerson() != null ? ProfileTypeInfo.TVL : ProfileTypeInfo.CRP;
        // An organization that is an agency but not also a corporate client uses the agency
        // profile type; this check reads getOrganization() without a null test, so a request
        // carrying only a person with no organization would fail here rather than return null.
        if (synchRequest.getOrganization().getTypes().contains(OrganizationType.AGENCY) && !synchRequest.getOrganization().getTypes().contains(OrganizationType.CORPORATE_CLIENT))
            pti = ProfileTypeInfo.AGY;
        pt.setTPAIdentity(createDeleteTPAIdentityForProfileType(uniqueID, synchRequest.getPcc(), pti));
        rt.setProfile(pt);
        request.setRestore(rt);
        return request;
    }

    /**
     * Creates the organization profile delete request sent to Sabre Profiles services.
     */
    public static SabreOTAProfileDeleteRQ getDeleteOrganizationRequest(SabreProfilesSynchronizationRequest synchRequest) {
        if (synchRequest == null || synchRequest.getOrganization() == null) {
            return null;
        }

        SabreOTAProfileDeleteRQ request = new SabreOTAProfileDeleteRQ();

        Organization org = synchRequest.getOrganization();

        DeleteType dt = new DeleteType();
        DeleteProfileType pt = new DeleteProfileType();
        // Same purge setting as the person delete; only the profile type differs between agency
        // and corporate organizations.
        pt.setPurgeDays("0");
        // Corporate is the default; it is replaced by the agency type only when the organization
        // is an agency and not also a corporate client.
        ProfileTypeInfo pti = ProfileTypeInfo.CRP;
        if (synchRequest.getOrganization().getTypes().contains(OrganizationType.AGENCY) && !synchRequest.getOrganization().getTypes().contains(OrganizationType.CORPORATE_CLIENT))
            pti = ProfileTypeInfo.AGY;
        pt.setTPAIdentity(createDeleteTPAIdentityForProfileType(ProfileSynchronizationUtil.getSabreProfilesUniqueID(org, synchRequest.getPcc()), synchRequest.getPcc(), pti));

        dt.setProfile(pt);
        request.setDelete(dt);

        return request;
    }

    /**
     * Creates the organization filter create request sent to Sabre Profiles services.
     */
    public static SabreOTAProfileCreateRQ getCreateFilterOrganizationRequest(SabreProfilesSynchronizationRequest synchRequest,
                                                                             PNRBuilderSettings settings) {
        if (synchRequest == null || synchRequest.getOrganization() == null) {
            return null;
        }

        SabreOTAProfileCreateRQ request = new SabreOTAProfileCreateRQ();

        FilterType filter = createOrganizationFilterType(synchRequest, null, null, settings);
        // A new filter also uses "*" as its id; updates set the existing filter id passed in by
        // the caller.
        filter.setFilterID(UNIQUE_ID_NEW);
        request.setFilter(filter);

        return request;
    }

    /**
     * Creates the person filter create request sent to Sabre Profiles services.
     */
    public static SabreOTAProfileCreateRQ getCreateFilterPersonRequest(SabreProfilesSynchronizationRequest synchRequest,
                                                                       PNRBuilderSettings settings) {
        if (synchRequest == null || synchRequest.getPerson() == null) {
            return null;

        }

        SabreOTAProfileCreateRQ request = new SabreOTAProfileCreateRQ();

        FilterType filter = createPersonFilterType(synchRequest, null, null, settings);
        // Marks the traveler filter as new so the service assigns its id.
        filter.setFilterID(UNIQUE_ID_NEW);
        request.setFilter(filter);

        return request;
    }

    //FILTER
    private static FilterType createOrganizationFilterType(SabreProfilesSynchronizationRequest synchRequest, Date createDateTime, Date updateDateTime, PNRBuilderSettings filterSettings) {

        Organization org = synchRequest.getOrganization();

        FilterType ft = new FilterType();
        // A missing create or update time defaults to now, so create requests, which pass null for
        // both, are stamped with the moment they are built.
        ft.setCreateDateTime(createDateTime != null ? createDateTime : new Date());
        ft.setUpdateDateTime(updateDateTime != null ? updateDateTime : new Date());
        ft.setClientCode(CLIENT_CODE);
        ft.setClientContextCode(CLIENT_CONTEXT_CODE);
        ft.setDomainID(synchRequest.getPcc());

        ft.setFilterName(filterSettings.getName());
        // The description goes through nonEmptyStr so an empty or missing one is not passed
        // through as is.
        ft.setFilterDescription(TextUtil.nonEmptyStr(filterSettings.getDescription()));

        // Organizations that are agencies but not corporate clients get an agency filter; every
        // other organization, including one with no types, gets a corporate filter with associated
        // profiles attached.
        if (org.getTypes().contains(OrganizationType.AGENCY) && !org.getTypes().contains(OrganizationType.CORPORATE_CLIENT)) {
            ft.setFilterTypeCode(ProfileTypeInfo.AGY);

            FilterProfileType fpt = new FilterProfileType();
            // The first argument is the "any string" wildcard "X" used in filter identities; names
            // are sent only when an English value exists, otherwise null.
            fpt.setTPAIdentity(createFilterTPAIdentityForProfileType(SP_FILTER_ANY_STRING,
                    ProfileSynchronizationUtil.getEnglishOrNullValue(org.getShortName()),
                    ProfileSynchronizationUtil.getEnglishOrNullValue(org.getFullName()), synchRequest.getPcc(), ProfileTypeInfo.AGY));
            FilterProfileType.Choice choice = new FilterProfileType.Choice();
            choice.setTravelAgency(createFilterTravelAgencyProfileType(synchRequest, filterSettings));
            fpt.setChoice(choice);
            ft.setProfile(fpt);
        } else {
            ft.setFilterTypeCode(ProfileTypeInfo.CRP);

            FilterProfileType fpt = new FilterProfileType();
            fpt.setTPAIdentity(createFilterTPAIdentityForProfileType(SP_FILTER_ANY_STRING,
                    ProfileSynchronizationUtil.getEnglishOrNullValue(org.getShortName()),
                    ProfileSynchronizationUtil.getEnglishOrNullValue(org.getFullName()), synchRequest.getPcc(), ProfileTypeInfo.CRP));
            FilterProfileType.Choice choice = new FilterProfileType.Choice();
            choice.setCorporation(createFilterCorporateProfileType(synchRequest, filterSettings));
            fpt.setChoice(choice);
            ft.setProfile(fpt);

            List<FilterAssociatedProfilesType> assocProfiles = new ArrayList<>();
            createFilterAssociatedProfilesTypes(synchRequest.getAssociatedProfiles(), synchRequest.getPcc(), filterSettings, assocProfiles);
            // Associated profiles are attached only when at least one was produced, leaving the
            // list untouched otherwise.
            if (assocProfiles.size() > 0)
                ft.getAssociatedProfileList().addAll(assocProfiles);
        }

        return ft;
    }

    //FILTER
    public static FilterType createPersonFilterType(SabreProfilesSynchronizationRequest synchRequest, Date createDateTime, Date updateDateTime, PNRBuilderSettings filterSettings) {

        Person per = synchRequest.getPerson();

        FilterType ft = new FilterType();
        ft.setCreateDateTime(createDateTime != null ? createDateTime : new Date());
        ft.setUpdateDateTime(updateDateTime != null ? updateDateTime : new Date());
        ft.setClientCode(CLIENT_CODE);
        ft.setClientContextCode(CLIENT_CONTEXT_CODE);
        ft.setDomainID(synchRequest.getPcc());

        ft.setFilterName(filterSettings.getName());
        ft.setFilterDescription(TextUtil.nonEmptyStr(filterSettings.getDescription()));

        ft.setFilterTypeCode(ProfileTypeInfo.TVL);
        // A traveler filter always marks its main profile with sequence number "1".
        ft.setMainProfileOrderSeqNo("1");

        FilterProfileType fpt = new FilterProfileType();
        fpt.setTPAIdentity(createFilterTPAIdentityForProfileType(SP_FILTER_ANY_STRING,
                getPersonShortName(per), getPersonFullName(per), synchRequest.getPcc(), ProfileTypeInfo.TVL));
        FilterProfileType.Choice choice = new FilterProfileType.Choice();
        choice.setTraveler(createFilterTravelerProfileType(synchRequest, filterSettings));
        fpt.setChoice(choice);
        ft.setProfile(fpt);

        List<FilterAssociatedProfilesType> assocProfiles = new ArrayList<>();
        createFilterAssociatedProfilesTypes(synchRequest.getAssociatedProfiles(), synchRequest.getPcc(), filterSettings, assocProfiles);
        // As in the corporate filter, an empty result leaves the associated profile list
        // untouched.
        if (assocProfiles.size() > 0)
            ft.getAssociatedProfileList().addAll(assocProfiles);

        return ft;
    }

    /**
     * Builds a new person from a customer record; employment entries are not stored on the person
     * but written into the udidValues and employmentInfo lists the caller supplies.
     */
    private static Person parseCustomerType(CustomerType customerType, List<CostCodeInfo> udidValues, List<EmploymentInfo> employmentInfo) throws Exception {

        Person person = new Person();
        parsePersonNameTypes(person, customerType.getPersonNameList());
        parseBirthday(person, customerType.getBirthDate());
        parseGenderCode(person, customerType.getGenderCode());
        parseTelephoneTypes(person, customerType.getTelephoneList());
        parseEmailTypes(person, customerType.getEmailList());
        parseAddressTypes(person, customerType.getAddressList());
        parseTelephoneTypesSabrePhonesAndEmails(person, customerType.getEmergencyContactPersonList());
        // Document parsing receives the gender code as well, since it is passed to the document
        // parser alongside the document list.
        parseDocumentsTypes(person, customerType.getDocumentList(), customerType.getGenderCode());
        parseCustLoyaltyTypes(person, customerType.getCustLoyaltyList());
        parsePaymentFormTypes(person, customerType.getPaymentFormList());
        parseEmploymentInfoTypes(customerType.getEmploymentInfoList(), udidValues, employmentInfo);
        return person;
    }

    private static ProfileType createOrganizationProfileType(SabreProfilesSynchronizationRequest synchRequest, Date createDateTime, Date updateDateTime, List<PNRBuilder> filters) {
        Organization org = synchRequest.getOrganization();

        ProfileType pt = new ProfileType();
        pt.setCreateDateTime(createDateTime != null ? createDateTime : new Date());
        pt.setUpdateDateTime(updateDateTime != null ? updateDateTime : new Date());
        // Unlike the filter builder, an organization with neither the agency-only nor the
        // corporate-client type gets no identity and no choice, so the returned profile carries
        // only its dates.
        if (org.getTypes().contains(OrganizationType.AGENCY) && !org.getTypes().contains(OrganizationType.CORPORATE_CLIENT)) {
            pt.setTPAIdentity(createTPAIdentityForOrganizationProfileType(org, synchRequest.getPcc(), ProfileTypeInfo.AGY));
            ProfileType.Choice choice = new ProfileType.Choice();
            choice.setTravelAgency(createTravelAgencyProfileType(synchRequest, filters));
            pt.setChoice(choice);
        } else if (org.getTypes().contains(OrganizationType.CORPORATE_CLIENT)) {
            pt.setTPAIdentity(createTPAIdentityForOrganizationProfileType(org, synchRequest.getPcc(), ProfileTypeInfo.CRP));
            ProfileType.Choice choice = new ProfileType.Choice();
            choice.setCorporation(createCorporateProfileType(synchRequest, filters));
            pt.setChoice(choice);
        }

        return pt;
    }

    private static TravelAgencyProfileType createTravelAgencyProfileType(SabreProfilesSynchronizationRequest req, List<PNRBuilder> filtersToUse) {

        Organization org = req.getOrganization();
        List<Address> orgAddresses = ProfileHelper.getOrganizationAddresses(org);

        TravelAgencyProfileType tapt = new TravelAgencyProfileType();
        // Whether CIR is enabled changes how payment forms and organization remarks are built.
        boolean useCir = CirHelper.cirEnabled(req.getCirSettings());
        tapt.setAgencyInfo(createAgencyInfoType(org));
        tapt.getAgencyContactNameList().addAll(createAgencyContactNameTypes(req.getPersonsInCharge()));
        tapt.getAddressList().addAll(createAddressTypesForAgency(orgAddresses,
                ProfileSynchronizationUtil.getEnglishOrNullValue(org.getShortName())));
        tapt.getTelephoneList().addAll(createTelephoneTypes(org.getCommunications()));
        tapt.getEmailList().addAll(createEmailTypes(org.getCommunications(), null));
        tapt.getPaymentFormList().addAll(updatePaymentFormTypes(null, org.getCards(), useCir));
        PrefCollectionsType pct = new PrefCollectionsType();
        pct.getAirlinePrefList().addAll(createAirlinePrefTypes(org.getSabreAdditionalProfileLines(), org.getPreferredSuppliers()));
        tapt.setPrefCollections(pct);
        // The discount list gets the client id prefixed with "A" when one is set, for example
        // client id "123" gives "A123"; a blank client id passes null.
        tapt.getDiscountList().addAll(updateDiscountTypes(null, org.getAirlineBonusCards(), org.getHotelBonusCards(), org.getCarBonusCards(), !TextUtil.isBlank(org.getClientID()) ? ("A" + org.getClientID()) : null, req.isLoadProfilesEnabled()));
        tapt.getCustomerReferenceInfoList().addAll(createCustomerReferenceInfoTypes(org.getCode()));
        tapt.getPriorityRemarkList().addAll(createPriorityRemarksTypes(org.getSabreAdditionalProfileLines()));
        tapt.getRemarkList().addAll(createRemarkTypesOrganization(req.getOrganization(), req.getAccountManagerRemarks(), req.getPaymentsRemarks(),
                req.getUdidRemarks(), req.getUdidRemarkValues(), req.getContractRemarksMap(), req.getRemarksMap(),
                org.getRailwayBonusCards(), req.getTransactionFeesForGeneralInfoSection(), useCir));

        // Filters used by this agency are attached as new associations, with null passed for
        // existing ones since a fresh profile is being built.
        List<AssociatedFiltersType> filters = updateAssociatedFilters(null, req.getPcc(), filtersToUse, null);
        tapt.getAssociatedFilterList().addAll(filters);

        return tapt;
    }
}
