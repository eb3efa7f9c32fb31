/*
 * Translates the application's Organization and Person models into request objects for the Sabre
 * Profiles services, and reads traveler profiles back into a Person. The public get...Request
 * methods are the entry points. Many of them return null when the
 * SabreProfilesSynchronizationRequest lacks its organization or person; otherwise they hand off to
 * private create and update builders that fill the identity, contact, document, payment, loyalty,
 * discount, employment, preference, remark and association sections. Update builders take the
 * lists read from an existing profile, remove the entries they reuse, and append entries of kinds
 * they do not manage, renumbered after the new ones. Filter builders produce the same shape with
 * placeholder values, and PNRBuilderSettings switches their sections on or off. Order numbers
 * restart at 1 in each section, and lists read from Sabre are first put in order by
 * sortByOrderSequenceNumber.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;
import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.cir.CirHelper;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.CarsSupplierReference;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.CostCodeKdsType;
import com.evtavan.xtrip.common.model.dict.CountryReference;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.HotelsBrand;
import com.evtavan.xtrip.common.model.dict.HotelsBrandReference;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.dict.PersonPosition;
import com.evtavan.xtrip.common.model.dict.PersonTitle;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationConstants;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.gds.sabre.SabreProfileLineDataProxy;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.helpers.ReasonCodeHelper;
import com.evtavan.xtrip.common.model.helpers.ValidationUtil;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.AirPreferences;
import com.evtavan.xtrip.common.model.profile.AirlineBonusCard;
import com.evtavan.xtrip.common.model.profile.CarBonusCard;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.CostCodeInfo;
import com.evtavan.xtrip.common.model.profile.CwtOrganizationData;
import com.evtavan.xtrip.common.model.profile.Discounts;
import com.evtavan.xtrip.common.model.profile.EmploymentInfo;
import com.evtavan.xtrip.common.model.profile.ExternalSystem;
import com.evtavan.xtrip.common.model.profile.HotelBonusCard;
import com.evtavan.xtrip.common.model.profile.HotelDiscount;
import com.evtavan.xtrip.common.model.profile.HotelPreferences;
import com.evtavan.xtrip.common.model.profile.ISuiteCostCodesSyncSettings;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.PNRBuilder;
import com.evtavan.xtrip.common.model.profile.PNRBuilderSettings;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.PassportCorrelationQualifier;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonAddress;
import com.evtavan.xtrip.common.model.profile.PersonCommunication;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.profile.PersonType;
import com.evtavan.xtrip.common.model.profile.PreferredSuppliers;
import com.evtavan.xtrip.common.model.profile.RailwayBonusCard;
import com.evtavan.xtrip.common.model.profile.ReasonCode;
import com.evtavan.xtrip.common.model.profile.ReasonCodeType;
import com.evtavan.xtrip.common.model.profile.RiskManagementCompany;
import com.evtavan.xtrip.common.model.profile.SabreContactEmail;
import com.evtavan.xtrip.common.model.profile.SabreContactPhone;
import com.evtavan.xtrip.common.model.profile.SabreProfileCommand2Osi;
import com.evtavan.xtrip.common.model.profile.SabreProfileCommand4SSR;
import com.evtavan.xtrip.common.model.profile.SabreProfileLine;
import com.evtavan.xtrip.common.model.profile.SabreProfileLineServiceType;
import com.evtavan.xtrip.common.model.profile.SabreProfileLineType;
import com.evtavan.xtrip.common.model.profile.SabreProfilesCostCodeType;
import com.evtavan.xtrip.common.model.profile.SabreProfilesProfileType;
import com.evtavan.xtrip.common.model.profile.Visa;
import com.evtavan.xtrip.common.model.rules.standard.SabreSynchronizationAdditionalTargets;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.util.CaseInsensitive;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.EnumUtil;
import com.evtavan.xtrip.common.util.LocaleUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesAssociatedProfileData;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesDictionaryData;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesDiscountData;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesPersonInCharge;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesPersonKeyContact;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.UdidRemark;
import com.zendanix.eps.schemas.AddressType;
import com.zendanix.eps.schemas.AgencyContactNameType;
import com.zendanix.eps.schemas.AgencyInfoType;
import com.zendanix.eps.schemas.AirMealInfoType;
import com.zendanix.eps.schemas.AirlineMealPrefType;
import com.zendanix.eps.schemas.AirlinePrefType;
import com.zendanix.eps.schemas.AirlineSeatInfoType;
import com.zendanix.eps.schemas.AirlineSeatPrefType;
import com.zendanix.eps.schemas.AssociatedFiltersType;
import com.zendanix.eps.schemas.AssociatedProfilesType;
import com.zendanix.eps.schemas.AssociationType;
import com.zendanix.eps.schemas.BusinessSystemIdentityInfoType;
import com.zendanix.eps.schemas.CardHolderNameType;
import com.zendanix.eps.schemas.CategoryCodeType;
import com.zendanix.eps.schemas.ContactNameType;
import com.zendanix.eps.schemas.ContactType;
import com.zendanix.eps.schemas.CorporateInfoType;
import com.zendanix.eps.schemas.CorporateProfileType;
import com.zendanix.eps.schemas.CreateCustomFieldCodeType;
import com.zendanix.eps.schemas.CustLoyaltyType;
import com.zendanix.eps.schemas.CustomDefinedDataType;
import com.zendanix.eps.schemas.CustomDefinedValuesType;
import com.zendanix.eps.schemas.CustomerReferenceInfoType;
import com.zendanix.eps.schemas.CustomerType;
import com.zendanix.eps.schemas.DeleteFilterType;
import com.zendanix.eps.schemas.DeleteProfileType;
import com.zendanix.eps.schemas.DeleteTPAIdentityType;
import com.zendanix.eps.schemas.DeleteType;
import com.zendanix.eps.schemas.DiscountsType;
import com.zendanix.eps.schemas.DocHolderNameType;
import com.zendanix.eps.schemas.DocumentType;
import com.zendanix.eps.schemas.EmailType;
import com.zendanix.eps.schemas.EmployeeInfoType;
import com.zendanix.eps.schemas.EmploymentInfoType;
import com.zendanix.eps.schemas.ErrorMessageType;
import com.zendanix.eps.schemas.FilterAddressType;
import com.zendanix.eps.schemas.FilterAgencyInfoType;
import com.zendanix.eps.schemas.FilterAssociatedProfilesType;
import com.zendanix.eps.schemas.FilterCardHolderNameType;
import com.zendanix.eps.schemas.FilterCorporateProfileType;
import com.zendanix.eps.schemas.FilterCustLoyaltyType;
import com.zendanix.eps.schemas.FilterCustomerReferenceInfoType;
import com.zendanix.eps.schemas.FilterCustomerType;
import com.zendanix.eps.schemas.FilterDiscountsType;
import com.zendanix.eps.schemas.FilterDocumentType;
import com.zendanix.eps.schemas.FilterEmailType;
import com.zendanix.eps.schemas.FilterPaymentCardType;
import com.zendanix.eps.schemas.FilterPaymentFormType;
import com.zendanix.eps.schemas.FilterPersonNameType;
import com.zendanix.eps.schemas.FilterProfileType;
import com.zendanix.eps.schemas.FilterRemarkType;
import com.zendanix.eps.schemas.FilterTPAExtensionsType;
import com.zendanix.eps.schemas.FilterTPAIdentityType;
import com.zendanix.eps.schemas.FilterTelephoneType;
import com.zendanix.eps.schemas.FilterTravelAgencyProfileType;
import com.zendanix.eps.schemas.FilterTravelerProfileType;
import com.zendanix.eps.schemas.FilterType;
import com.zendanix.eps.schemas.HotelPrefType;
import com.zendanix.eps.schemas.NumberOfAssocProfilesType;
import com.zendanix.eps.schemas.OSIType;
import com.zendanix.eps.schemas.PNRMoveInfoType;
import com.zendanix.eps.schemas.ParsedPhoneNumberType;
import com.zendanix.eps.schemas.PaymentCardType;
import com.zendanix.eps.schemas.PaymentFormType;
import com.zendanix.eps.schemas.PersonNameType;
import com.zendanix.eps.schemas.PrefCollectionsType;
import com.zendanix.eps.schemas.PreferredAirlinesType;
import com.zendanix.eps.schemas.PreferredHotelType;
import com.zendanix.eps.schemas.PriorityRemarksType;
import com.zendanix.eps.schemas.ProfileBaseCriteriaType;
import com.zendanix.eps.schemas.ProfileInfoType;
import com.zendanix.eps.schemas.ProfileSearchCriteriaType;
import com.zendanix.eps.schemas.ProfileType;
import com.zendanix.eps.schemas.ProfileTypeInfo;
import com.zendanix.eps.schemas.ReadAssociationType;
import com.zendanix.eps.schemas.ReadFilterType;
import com.zendanix.eps.schemas.ReadProfileType;
import com.zendanix.eps.schemas.RemarkType;
import com.zendanix.eps.schemas.ResponseMessageType;
import com.zendanix.eps.schemas.RestoreProfileType;
import com.zendanix.eps.schemas.RestoreType;
import com.zendanix.eps.schemas.RetrieveCustomFieldCodesType;
import com.zendanix.eps.schemas.SSRType;
import com.zendanix.eps.schemas.SabreCorporateTravelPolicyType;
import com.zendanix.eps.schemas.SabreOTAProfileCreateRQ;
import com.zendanix.eps.schemas.SabreOTAProfileDataSrvRQ;
import com.zendanix.eps.schemas.SabreOTAProfileDeleteRQ;
import com.zendanix.eps.schemas.SabreOTAProfileReadRQ;
import com.zendanix.eps.schemas.SabreOTAProfileSearchRQ;
import com.zendanix.eps.schemas.SabreOTAProfileUpdateRQ;
import com.zendanix.eps.schemas.SearchAssociatedAssociationType;
import com.zendanix.eps.schemas.SearchAssociatedProfilesType;
import com.zendanix.eps.schemas.SearchCustomerReferenceInfoType;
import com.zendanix.eps.schemas.SearchDocumentType;
import com.zendanix.eps.schemas.SearchProfileTypeInfo;
import com.zendanix.eps.schemas.SearchTPAIdentityType;
import com.zendanix.eps.schemas.SearchTravelerInfoType;
import com.zendanix.eps.schemas.TPAExtensionsType;
import com.zendanix.eps.schemas.TPAIdentityType;
import com.zendanix.eps.schemas.TelephoneType;
import com.zendanix.eps.schemas.TravelAgencyProfileType;
import com.zendanix.eps.schemas.TravelPolicyType;
import com.zendanix.eps.schemas.TravelerProfileType;
import com.zendanix.eps.schemas.VITStarLineType;
import com.zendanix.eps.schemas.WarningMessageType;
import com.zendanix.eps.schemas.YesNoType;
import com.zendanix.webservices.sabrexml.SabreCommandLLSRQ;
import java.io.Serializable;
import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import static com.evtavan.xtrip.common.util.CollectionUtil.isEmpty;
import static com.evtavan.xtrip.common.util.TextUtil.isBlank;
import static com.evtavan.xtrip.common.util.TextUtil.isSame;
import static com.evtavan.xtrip.common.util.TextUtil.nonBlank;
import static com.evtavan.xtrip.common.util.TextUtil.nonEmptyStr;

/**
 * Builds Sabre profile requests for organizations and persons, including filters, and parses
 * customer data back into person objects.
 */
@SuppressWarnings("Duplicates")
public class SabreProfileServicesUtil {
    /**
     * Sent as the unique ID or filter ID of objects that Sabre Profiles does not hold yet, so that
     * the service assigns one. The identity builders below also fall back to the same literal "*"
     * when the computed unique ID is blank, so an unknown ID and a new object look the same on the
     * wire.
     */
    public static final String UNIQUE_ID_NEW = "*";
    /**
     * Client and context codes belong in every identity, filter, association and data-service
     * request built here. Most builders write the literals "TN" and "GDN" directly instead of
     * using these constants, so changing a value means changing those literals as well.
     */
    public static final String CLIENT_CODE = "TN";
    public static final String CLIENT_CONTEXT_CODE = "GDN";

    public static final String SABRE_PROFILES_READ_RETURNED_DL_CODE = "567";
    static final String SP_FILTER_MOM_SUFFIX = "-MOM";

    /**
     * Placeholder unique ID that createOrganizationFilterType and createPersonFilterType pass for
     * the filter's profile identity. The other filter builders write placeholder literals such as
     * "X", "0", "*" and "123000" inline rather than through these constants.
     */
    private static final String SP_FILTER_ANY_STRING = "X";
    private static final String SP_FILTER_ANY_NUMERIC_STRING = "0";
    private static final String SP_FILTER_ANY_CODE = "*";
    private static final String SP_FILTER_ANY_DATE = "123000";

    /**
     * System name that marks the business-system identity entry holding
     * Person.getResourceIdForGetThere(). Both parseBusinessSystemIdentityInfoTypes and
     * updateBusinessSystemIdentityInfoTypes match on this name together with the literal "UserID",
     * not on GET_THERE_USER_ID.
     */
    private static final String GET_THERE = "GetThere";
    private static final String GET_THERE_USER_ID = "UserID";

    /**
     * Maps Sabre general remark categories to the rule target ids they cover.
     */
    public static final Map<String, List<String>> generalCategory2Target = new HashMap<String, List<String>>() {
        {
            // Each list is built with a double-brace anonymous subclass.
            // getGeneralInfoCategoryForTarget walks this HashMap in its iteration order and
            // returns the first key whose list contains the target, falling back to "GEN". A
            // target id should therefore appear under one key only, or the category it gets would
            // depend on hash order.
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
                    // This railway entry is a plain string rather than a Targets id, so the
                    // transaction-fee target must carry exactly this text to be filed under "RAL".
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
        // Returns null instead of throwing when there is no request or no organization, so callers
        // must check the result before sending it.
        if (synchRequest == null || synchRequest.getOrganization() == null) {
            return null;
        }

        SabreOTAProfileCreateRQ request = new SabreOTAProfileCreateRQ();

        // Passing null dates makes both the create and update timestamps the current time. A TPA
        // identity is set only when the organization has type AGENCY or CORPORATE_CLIENT, and the
        // next line relies on that identity being present.
        ProfileType pt = createOrganizationProfileType(synchRequest, null, null, filters);
        // Overrides whatever unique ID createTPAIdentityForOrganizationProfileType computed, so
        // that Sabre creates a new profile rather than addressing a stored one.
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

        // Unlike the create request, the computed unique ID is kept here so the existing profile
        // is addressed. A non-null createDateTime is kept as given, while a null one becomes now.
        ProfileType pt = createOrganizationProfileType(synchRequest, createDateTime, updateDateTime, filters);
        // Update requests carry the profile inside a ProfileInfoType, whereas create requests put
        // it directly on the request.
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

        // Builds the same filter as the create path; the caller-supplied filterID then replaces
        // the placeholder so that the stored filter is updated rather than a new one being
        // created.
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
        // Same contract as the organization variants: null request or null person gives null.
        if (synchRequest == null || synchRequest.getPerson() == null) {
            return null;

        }

        SabreOTAProfileCreateRQ request = new SabreOTAProfileCreateRQ();

        // createPersonProfileType starts from an empty ProfileType and runs the same update code
        // that merges into a read profile, passing no filters to keep from an earlier version.
        ProfileType pt = createPersonProfileType(synchRequest, filters);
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
        // readProfileType is the profile previously read from Sabre and is changed in place. Its
        // lists lose the entries that are reused, and its sections are rebuilt from this request,
        // so the same object must not be reused as a record of the stored state afterwards.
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

        // Only the identity is sent: unique ID, type TVL, client codes and the PCC as domain. The
        // unique ID comes from ProfileSynchronizationUtil.getSabreProfilesUniqueID for this PCC.
        Person per = synchRequest.getPerson();

        DeleteType dt = new DeleteType();
        DeleteProfileType pt = new DeleteProfileType();
        // The purge-days value is sent as the string "0". The organization delete uses the same
        // value, while getDeleteFilterRequest sends "1".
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
        // Only a null request gives null here; the organization is read unconditionally below, so
        // it must be set even for a person restore.
        if (synchRequest == null)
            return null;

        SabreOTAProfileDeleteRQ request = new SabreOTAProfileDeleteRQ();
        RestoreType rt = new RestoreType();
        RestoreProfileType pt = new RestoreProfileType();
        // A person makes the type TVL, otherwise it is CRP. The agency test runs after this one,
        // so an organization typed AGENCY without CORPORATE_CLIENT yields AGY even when a person
        // is present.
        ProfileTypeInfo pti = synchRequest.getPerson() != null ? ProfileTypeInfo.TVL : ProfileTypeInfo.CRP;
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
        pt.setPurgeDays("0");
        // An organization that has both AGENCY and CORPORATE_CLIENT stays CRP; only an agency that
        // is not a corporate client is deleted as AGY.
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

        // Null dates make both timestamps now; the filter ID "*" asks Sabre to assign a new one.
        FilterType filter = createOrganizationFilterType(synchRequest, null, null, settings);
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

        // Person filters are built by the public createPersonFilterType, which callers can also
        // use directly with their own dates.
        FilterType filter = createPersonFilterType(synchRequest, null, null, settings);
        filter.setFilterID(UNIQUE_ID_NEW);
        request.setFilter(filter);

        return request;
    }

    //FILTER
    private static FilterType createOrganizationFilterType(SabreProfilesSynchronizationRequest synchRequest, Date createDateTime, Date updateDateTime, PNRBuilderSettings filterSettings) {

        // Agency-only organizations get an AGY filter with a travel-agency section. Every other
        // organization gets a CRP filter with a corporation section plus the associated profiles
        // that the settings select. In both cases the filter's profile identity carries the
        // placeholder unique ID together with the organization's English short and full names.
        Organization org = synchRequest.getOrganization();

        FilterType ft = new FilterType();
        ft.setCreateDateTime(createDateTime != null ? createDateTime : new Date());
        ft.setUpdateDateTime(updateDateTime != null ? updateDateTime : new Date());
        ft.setClientCode(CLIENT_CODE);
        ft.setClientContextCode(CLIENT_CONTEXT_CODE);
        ft.setDomainID(synchRequest.getPcc());

        // Name and description come from the PNRBuilderSettings; a null description is turned into
        // a string by TextUtil.nonEmptyStr.
        ft.setFilterName(filterSettings.getName());
        ft.setFilterDescription(TextUtil.nonEmptyStr(filterSettings.getDescription()));

        if (org.getTypes().contains(OrganizationType.AGENCY) && !org.getTypes().contains(OrganizationType.CORPORATE_CLIENT)) {
            ft.setFilterTypeCode(ProfileTypeInfo.AGY);

            FilterProfileType fpt = new FilterProfileType();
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

            // Only the corporate branch links associated profiles. The count summary returned by
            // createFilterAssociatedProfilesTypes is not used, and the list is added only when it
            // has entries.
            List<FilterAssociatedProfilesType> assocProfiles = new ArrayList<>();
            createFilterAssociatedProfilesTypes(synchRequest.getAssociatedProfiles(), synchRequest.getPcc(), filterSettings, assocProfiles);
            if (assocProfiles.size() > 0)
                ft.getAssociatedProfileList().addAll(assocProfiles);
        }

        return ft;
    }

    //FILTER
    public static FilterType createPersonFilterType(SabreProfilesSynchronizationRequest synchRequest, Date createDateTime, Date updateDateTime, PNRBuilderSettings filterSettings) {

        // Person filters are always TVL and take their identity names from getPersonShortName and
        // getPersonFullName. The person must be set, because the name helpers and
        // createFilterTravelerProfileType read it.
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
        // The main profile takes order 1, which is why createFilterAssociatedProfilesTypes numbers
        // associated profiles from 2.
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
        if (assocProfiles.size() > 0)
            ft.getAssociatedProfileList().addAll(assocProfiles);

        return ft;
    }

    /**
     * Builds a new Person from a customer section. udidValues and employmentInfo are output lists
     * that parseEmploymentInfoTypes appends to. The customer's gender code is handed to document
     * parsing so that passports without their own gender code inherit it.
     */
    private static Person parseCustomerType(CustomerType customerType, List<CostCodeInfo> udidValues, List<EmploymentInfo> employmentInfo) throws Exception {

        Person person = new Person();
        parsePersonNameTypes(person, customerType.getPersonNameList());
        parseBirthday(person, customerType.getBirthDate());
        parseGenderCode(person, customerType.getGenderCode());
        parseTelephoneTypes(person, customerType.getTelephoneList());
        parseEmailTypes(person, customerType.getEmailList());
        parseAddressTypes(person, customerType.getAddressList());
        // Emergency-contact entries are read into the person's Sabre phone and email contacts, the
        // reverse of updateTelephoneTypesSabrePhonesAndEmails.
        parseTelephoneTypesSabrePhonesAndEmails(person, customerType.getEmergencyContactPersonList());
        parseDocumentsTypes(person, customerType.getDocumentList(), customerType.getGenderCode());
        parseCustLoyaltyTypes(person, customerType.getCustLoyaltyList());
        parsePaymentFormTypes(person, customerType.getPaymentFormList());
        parseEmploymentInfoTypes(customerType.getEmploymentInfoList(), udidValues, employmentInfo);
        return person;
    }

    /**
     * Picks the section by organization type: AGENCY without CORPORATE_CLIENT gives a
     * travel-agency section under AGY, and any CORPORATE_CLIENT gives a corporation section under
     * CRP. An organization with neither type gets a ProfileType with timestamps only, with no
     * identity and no choice.
     */
    private static ProfileType createOrganizationProfileType(SabreProfilesSynchronizationRequest synchRequest, Date createDateTime, Date updateDateTime, List<PNRBuilder> filters) {
        Organization org = synchRequest.getOrganization();

        ProfileType pt = new ProfileType();
        pt.setCreateDateTime(createDateTime != null ? createDateTime : new Date());
        pt.setUpdateDateTime(updateDateTime != null ? updateDateTime : new Date());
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
        // Addresses come from ProfileHelper.getOrganizationAddresses; createAddressTypesForAgency
        // then relabels business ones as AGY and puts the agency short name on each.
        List<Address> orgAddresses = ProfileHelper.getOrganizationAddresses(org);

        TravelAgencyProfileType tapt = new TravelAgencyProfileType();
        boolean useCir = CirHelper.cirEnabled(req.getCirSettings());
        tapt.setAgencyInfo(createAgencyInfoType(org));
        tapt.getAgencyContactNameList().addAll(createAgencyContactNameTypes(req.getPersonsInCharge()));
        tapt.getAddressList().addAll(createAddressTypesForAgency(orgAddresses,
                ProfileSynchronizationUtil.getEnglishOrNullValue(org.getShortName())));
        tapt.getTelephoneList().addAll(createTelephoneTypes(org.getCommunications()));
        tapt.getEmailList().addAll(createEmailTypes(org.getCommunications(), null));
        // A null original list means nothing is merged: only cards with a number and a known
        // vendor are sent, numbered from 1.
        tapt.getPaymentFormList().addAll(updatePaymentFormTypes(null, org.getCards(), useCir));
        PrefCollectionsType pct = new PrefCollectionsType();
        pct.getAirlinePrefList().addAll(createAirlinePrefTypes(org.getSabreAdditionalProfileLines(), org.getPreferredSuppliers()));
        tapt.setPrefCollections(pct);
        // The client ID becomes a CID discount entry prefixed with "A" for agencies, so client ID
        // 123 is sent as "A123"; corporations use "C" instead. A blank client ID adds no such
        // entry.
        tapt.getDiscountList().addAll(updateDiscountTypes(null, org.getAirlineBonusCards(), org.getHotelBonusCards(), org.getCarBonusCards(), !TextUtil.isBlank(org.getClientID()) ? ("A" + org.getClientID()) : null, req.isLoadProfilesEnabled()));
        tapt.getCustomerReferenceInfoList().addAll(createCustomerReferenceInfoTypes(org.getCode()));
        // Priority remarks join every P-type additional line into one text. Those same lines are
        // skipped by the remark builders, so they are not sent twice.
        tapt.getPriorityRemarkList().addAll(createPriorityRemarksTypes(org.getSabreAdditionalProfileLines()));
        tapt.getRemarkList().addAll(createRemarkTypesOrganization(req.getOrganization(), req.getAccountManagerRemarks(), req.getPaymentsRemarks(),
                req.getUdidRemarks(), req.getUdidRemarkValues(), req.getContractRemarksMap(), req.getRemarksMap(),
                org.getRailwayBonusCards(), req.getTransactionFeesForGeneralInfoSection(), useCir));

        // A new profile has no read filters, so only the filters passed in are linked, numbered
        // from 1 in list order.
        List<AssociatedFiltersType> filters = updateAssociatedFilters(null, req.getPcc(), filtersToUse, null);
        tapt.getAssociatedFilterList().addAll(filters);

        return tapt;
    }

	private static FilterTravelAgencyProfileType createFilterTravelAgencyProfileType(SabreProfilesSynchronizationRequest req, PNRBuilderSettings filterSettings) {
		Organization org = req.getOrganization();
		List<Address> orgAddresses = ProfileHelper.getOrganizationAddresses(org);
		FilterTravelAgencyProfileType tapt = new FilterTravelAgencyProfileType();

		boolean useCir = CirHelper.cirEnabled(req.getCirSettings());
		// Unlike createAgencyInfoType, the filter version carries only the agency name, without
		// type code or identifier.
		tapt.setAgencyInfo(createFilterAgencyInfoType(org));
		// Each section is added only when its PNRBuilderSettings flag is on. Addresses are built
		// if either the general or the delivery flag is set, and the helper then filters them by
		// each flag separately.
		if (filterSettings.isNeedAddresses() || filterSettings.isNeedDeliveryAddresses()) {
			tapt.getAddressList().addAll(createFilterAddressTypesForAgency(orgAddresses, filterSettings.isNeedAddresses(), filterSettings.isNeedDeliveryAddresses(), ProfileSynchronizationUtil.getEnglishOrNullValue(org.getShortName())));
		}
		if (filterSettings.isNeedPhones()) {
			tapt.getTelephoneList().addAll(createFilterTelephoneTypes(org.getCommunications()));
		}
		if (filterSettings.isNeedEmails()) {
			tapt.getEmailList().addAll(createFilterEmailTypes(org.getCommunications(), null));
		}
		if (filterSettings.isNeedCreditCards()) {
			tapt.getPaymentFormList().addAll(createFilterPaymentFormTypes(org.getCards(), useCir));
		}
		// The client-ID discount appears only when the organization has a non-blank client ID and
		// the settings ask for CID.
		String clientId = TextUtil.nonBlank(org.getClientID()) && filterSettings.isNeedCID() ? "A" + org.getClientID() : null;
		// Airline cards are gated by isNeedFrequentFlyer, while hotel and car cards are always
		// handed to createFilterDiscountTypes.
		tapt.getDiscountList().addAll(createFilterDiscountTypes(filterSettings.isNeedFrequentFlyer() ? org.getAirlineBonusCards() : Collections.emptyList(),
				org.getHotelBonusCards(), org.getCarBonusCards(), clientId));
		if (filterSettings.isNeedDK()) {
			tapt.setCustomerReferenceInfo(createFilterCustomerReferenceInfoTypes(org.getCode()));
		}
		tapt.getRemarkList().addAll(createFilterRemarkTypesOrganization(req.getOrganization(), req.getAccountManagerRemarks(), req.getPaymentsRemarks(), req.getUdidRemarks(), req.getUdidRemarkValues(), req.getContractRemarksMap(), req.getRemarksMap(), filterSettings, useCir));
		return tapt;
	}

	private static List<AgencyContactNameType> createAgencyContactNameTypes(List<SabreProfilesPersonInCharge> list) {
		// Every person in charge is listed in order, numbered from 1, with no filtering; a null
		// title becomes a string through TextUtil.nonEmptyStr.
		List<AgencyContactNameType> res = new ArrayList<>();
		int num = 1;
		for (SabreProfilesPersonInCharge p : list) {
			AgencyContactNameType name = new AgencyContactNameType();
			name.setSurname(p.getLastName());
			name.setGivenName(p.getFirstName());
			name.setNamePrefix(TextUtil.nonEmptyStr(p.getTitle()));
			name.setOrderSequenceNo(String.valueOf(num));
			num++;
			res.add(name);
		}
		return res;
	}

	private static AgencyInfoType createAgencyInfoType(Organization org) {
		AgencyInfoType ait = new AgencyInfoType();
		// Prefers the organization's Sabre Profiles name with illegal symbols removed, and falls
		// back to the English short name when that is blank. The organization code becomes the
		// agency identifier.
		ait.setTravelAgencyName(TextUtil.isBlank(org.getSabreProfilesName()) ? ProfileSynchronizationUtil.getEnglishOrNullValue(org.getShortName()) : ProfileSynchronizationUtil.removeIllegalSymbols(org.getSabreProfilesName(), true));
		ait.setTravelAgencyTypeCode("MAN");
		ait.setTravelAgencyIdentifier(org.getCode());
		return ait;
	}

	private static FilterAgencyInfoType createFilterAgencyInfoType(Organization org) {
		FilterAgencyInfoType ait = new FilterAgencyInfoType();
		ait.setTravelAgencyName(TextUtil.isBlank(org.getSabreProfilesName()) ? ProfileSynchronizationUtil.getEnglishOrNullValue(org.getShortName()) : ProfileSynchronizationUtil.removeIllegalSymbols(org.getSabreProfilesName(), true));
		return ait;
	}

	private static CorporateProfileType createCorporateProfileType(SabreProfilesSynchronizationRequest req, List<PNRBuilder> filtersToUse) {
		Organization org = req.getOrganization();
		// Builds the corporation section in a fixed order. Sections are created without reading an
		// existing profile, so every list starts numbering at 1.
		List<Address> orgAddresses = ProfileHelper.getOrganizationAddresses(org);
		CorporateProfileType cpt = new CorporateProfileType();

		boolean useCir = CirHelper.cirEnabled(req.getCirSettings());
		cpt.setCorporateInfo(createCorporateInfoType(org));
		cpt.getContactNameList().addAll(createContactNameTypes(req.getPersonsInCharge()));
		// A null original list means only factual and delivery addresses are sent; organization
		// business addresses are left out because they are not PersonAddress instances.
		cpt.getAddressList().addAll(updateAddressTypes(null, orgAddresses));
		cpt.getTelephoneList().addAll(createTelephoneTypes(org.getCommunications()));
		cpt.getEmailList().addAll(createEmailTypes(org.getCommunications(), null));
		cpt.getPaymentFormList().addAll(updatePaymentFormTypes(null, org.getCards(), useCir));
		PrefCollectionsType pct = new PrefCollectionsType();
		pct.getAirlinePrefList().addAll(createAirlinePrefTypes(org.getSabreAdditionalProfileLines(), org.getPreferredSuppliers()));
		pct.getHotelPrefList().addAll(createHotelPrefTypes(org.getPreferredSuppliers()));
		cpt.setPrefCollections(pct);
		// The first discount list holds the "C"-prefixed client ID (when present) and the airline
		// cards. Organization hotel discounts are then numbered from the current list size, and
		// tripartite contract discounts are numbered from 1 on their own.
		cpt.getDiscountList().addAll(updateDiscountTypes(null, org.getAirlineBonusCards(), org.getHotelBonusCards(), org.getCarBonusCards(), TextUtil.isBlank(org.getClientID()) ? null : "C" + org.getClientID(), req.isLoadProfilesEnabled()));
		cpt.getDiscountList().addAll(createDiscounts(org.getDiscounts(), cpt.getDiscountList().size()));
		cpt.getDiscountList().addAll(createDiscountTypesFromTripartiteContracts(req.getDiscountsData()));
		cpt.getCustomerReferenceInfoList().addAll(createCustomerReferenceInfoTypes(org.getCode()));
		cpt.getPriorityRemarkList().addAll(createPriorityRemarksTypes(org.getSabreAdditionalProfileLines()));
		cpt.getRemarkList().addAll(createRemarkTypesOrganization(req.getOrganization(), req.getAccountManagerRemarks(), req.getPaymentsRemarks(), req.getUdidRemarks(), req.getUdidRemarkValues(), req.getContractRemarksMap(), req.getRemarksMap(), org.getRailwayBonusCards(), req.getTransactionFeesForGeneralInfoSection(), useCir));
		String ctp = org.getSabreProfileCTP();
		// without an own CTP, take the one of the first associated agency profile that has it
		if (TextUtil.isBlank(ctp)) {
			for (SabreProfilesAssociatedProfileData assoc : req.getAssociatedProfiles()) {
				if (assoc.getProfileType() == SabreProfilesProfileType.AGY && !TextUtil.isBlank(assoc.getSabreProfilesCTP())) {
					ctp = assoc.getSabreProfilesCTP();
					break;
				}
			}
		}
		if (!TextUtil.isBlank(ctp)) {
			SabreCorporateTravelPolicyType sctpt = new SabreCorporateTravelPolicyType();
			sctpt.setCTPName(ctp);
			TravelPolicyType tpt = new TravelPolicyType();
			tpt.setSabreCorporateTravelPolicy(sctpt);
			cpt.setTravelPolicy(tpt);
		}
		// The associated-profile list and its per-type count summary are attached only when at
		// least one unique associated profile exists.
		List<AssociatedProfilesType> assocProfiles = new ArrayList<>();
		NumberOfAssocProfilesType assocSummary = createAssociatedProfilesTypes(req.getAssociatedProfiles(), req.getPcc(), assocProfiles);
		if (assocProfiles.size() > 0) {
			cpt.getAssociatedProfileList().addAll(assocProfiles);
			cpt.setNumberOfAssocProfiles(assocSummary);
		}
		// Links only the filters passed in; there are no read filters to keep for a freshly built
		// corporation section.
		List<AssociatedFiltersType> filters = updateAssociatedFilters(null, req.getPcc(), filtersToUse, null);
		cpt.getAssociatedFilterList().addAll(filters);
		return cpt;
	}

	private static List<AssociatedFiltersType> updateAssociatedFilters(List<AssociatedFiltersType> originalAssociatedFilters, String pcc, List<PNRBuilder> createdFilters, List<String> filtersToRemain) {
		// Kept originals come first, in their sorted order, followed by new entries for created
		// filters, all sharing one counter. For example, two kept filters and one created filter
		// give order numbers 1, 2 and 3. When either the original list or filtersToRemain is null
		// or empty, every original filter is dropped.
		List<AssociatedFiltersType> res = new ArrayList<>();
		int num = 1;
		if (CollectionUtil.isNotEmpty(originalAssociatedFilters) && CollectionUtil.isNotEmpty(filtersToRemain)) {
			sortByOrderSequenceNumber(originalAssociatedFilters, AssociatedFiltersType::getOrderSequenceNo);
			for (AssociatedFiltersType originalFilter : originalAssociatedFilters) {
				if (filtersToRemain.contains(originalFilter.getFilterID())) {
					// Kept originals are the same objects, renumbered in place, and their display
					// number is cleared.
					originalFilter.setOrderSequenceNo(String.valueOf(num++));
					originalFilter.setDisplaySequenceNo(null);
					res.add(originalFilter);
				}
			}
		}
		if (CollectionUtil.isNotEmpty(createdFilters)) {
			for (PNRBuilder filter : createdFilters) {
				// New links are stamped with the current time, the PCC as domain, and an ID
				// derived from the PNRBuilder and PCC, so the filter must already have its Sabre
				// ID recorded.
				AssociatedFiltersType aft = new AssociatedFiltersType();
				aft.setCreateDateTime(new Date());
				aft.setUpdateDateTime(new Date());
				aft.setClientCode("TN");
				aft.setClientContextCode("GDN");
				aft.setDomainID(pcc);
				aft.setFilterID(ProfileSynchronizationUtil.getSabreProfilesUniqueID(filter, pcc));
				aft.setFilterName(filter.getName());
				aft.setOrderSequenceNo(String.valueOf(num++));
				res.add(aft);
			}
		}
		return res;
	}

	private static FilterCorporateProfileType createFilterCorporateProfileType(SabreProfilesSynchronizationRequest req, PNRBuilderSettings filterSettings) {
		Organization org = req.getOrganization();
		List<Address> orgAddresses = ProfileHelper.getOrganizationAddresses(org);
		FilterCorporateProfileType cpt = new FilterCorporateProfileType();

		boolean useCir = CirHelper.cirEnabled(req.getCirSettings());
		// Addresses are always passed through createFilterAddressTypes, which applies the two
		// address flags itself; the other sections are skipped entirely when their flag is off.
		cpt.getAddressList().addAll(createFilterAddressTypes(orgAddresses, filterSettings.isNeedAddresses(), filterSettings.isNeedDeliveryAddresses()));
		if (filterSettings.isNeedPhones()) {
			cpt.getTelephoneList().addAll(createFilterTelephoneTypes(org.getCommunications()));
		}
		if (filterSettings.isNeedEmails()) {
			cpt.getEmailList().addAll(createFilterEmailTypes(org.getCommunications(), null));
		}
		if (filterSettings.isNeedCreditCards()) {
			cpt.getPaymentFormList().addAll(createFilterPaymentFormTypes(org.getCards(), useCir));
		}
		// Same rule as the agency filter but with the "C" prefix, so client ID 123 becomes "C123"
		// when isNeedCID is on.
		String clientId = TextUtil.nonBlank(org.getClientID()) && filterSettings.isNeedCID() ? "C" + org.getClientID() : null;
		cpt.getDiscountList().addAll(createFilterDiscountTypes(filterSettings.isNeedFrequentFlyer() ? org.getAirlineBonusCards() : Collections.emptyList(),
				org.getHotelBonusCards(), org.getCarBonusCards(), clientId));
		if (filterSettings.isNeedDK()) {
			cpt.setCustomerReferenceInfo(createFilterCustomerReferenceInfoTypes(org.getCode()));
		}
		cpt.getRemarkList().addAll(createFilterRemarkTypesOrganization(req.getOrganization(), req.getAccountManagerRemarks(), req.getPaymentsRemarks(), req.getUdidRemarks(), req.getUdidRemarkValues(), req.getContractRemarksMap(), req.getRemarksMap(), filterSettings, useCir));
		return cpt;
	}

	private static FilterTravelerProfileType createFilterTravelerProfileType(SabreProfilesSynchronizationRequest req, PNRBuilderSettings filterSettings) {
		Person per = req.getPerson();
		FilterTravelerProfileType tpt = new FilterTravelerProfileType();

		boolean useCir = CirHelper.cirEnabled(req.getCirSettings());
		// The customer section is gated by the settings inside createFilterCustomerType; the TPA
		// extensions object is created here so that its discount and remark lists exist before
		// they are filled.
		tpt.setCustomer(createFilterCustomerType(per, req.getOrganization(), filterSettings, req.getDictionaryData(), useCir));
		FilterTPAExtensionsType tpaExt = new FilterTPAExtensionsType();
		tpt.setTPAExtensions(tpaExt);

		// Person discounts never include a client ID, and airline cards are not gated by
		// isNeedFrequentFlyer here, unlike in the organization filters.
		tpt.getTPAExtensions().getDiscountList().addAll(createFilterDiscountTypes(per.getAirlineBonusCards(), per.getHotelBonusCards(), per.getCarBonusCards(), null));
		// When the request has no organization, remarks are built with no risk-management
		// companies and no CWT organization data.
		tpt.getTPAExtensions().getRemarkList().addAll(createFilterRemarkTypesPerson(req.getPerson(), req.getUdidRemarks(), req.getUdidRemarkValues(), req.getRemarksMap(), filterSettings,
				req.getOrganization() != null ? req.getOrganization().getRiskManagementCompanies() : new HashSet<>(), req.getOrganization() != null ? req.getOrganization().getCwtProfileData() : null, useCir));

		return tpt;
	}

	private static List<OSIType> createOSIs(List<SabreProfileCommand2Osi> sabreAdditionalCommand2Lines) {
		List<OSIType> res = new ArrayList<>();
		// Each command-2 line becomes one OSI entry, with entry 1 as the type code and entry 2 as
		// the text.
		for (SabreProfileCommand2Osi line : sabreAdditionalCommand2Lines) {
			OSIType osi = new OSIType();
			osi.setTypeCode(line.getEntry1());
			osi.setText(line.getEntry2());
			res.add(osi);
		}
		return res;
	}

	private static List<SSRType> createSSRs(List<SabreProfileCommand4SSR> sabreAdditionalCommand4Lines) {
		List<SSRType> res = new ArrayList<>();
		for (SabreProfileCommand4SSR line : sabreAdditionalCommand4Lines) {
			SSRType ssrType = new SSRType();
			ssrType.setSSRCode(line.getSsrCode());
			ssrType.setText(line.getSsrInfo());
			// The line type is converted by enum name, so VITStarLineType.valueOf throws
			// IllegalArgumentException for a name it does not have.
			ssrType.setVITLineType(VITStarLineType.valueOf(line.getLineType().name()));
			res.add(ssrType);
		}
		return res;
	}

	private static ProfileType createPersonProfileType(SabreProfilesSynchronizationRequest synchRequest, List<PNRBuilder> filters) {
		ProfileType pt = new ProfileType();
		// One timestamp is used for both the create and update dates; the empty ProfileType then
		// goes through the update path, which adds identity and traveler sections.
		Date currentDate = new Date();
		pt.setCreateDateTime(currentDate);
		pt.setUpdateDateTime(currentDate);
		updatePersonProfileType(synchRequest, pt, filters, null);
		return pt;
	}

	private static void updatePersonProfileType(SabreProfilesSynchronizationRequest synchRequest, ProfileType pt, List<PNRBuilder> createdFilters, List<String> filtersToRemain) {
		Person per = synchRequest.getPerson();
		// A read profile keeps its identity object, and only the managed fields are overwritten,
		// so identity fields this class does not set survive an update.
		TPAIdentityType tpaId = pt.getTPAIdentity();
		if (tpaId == null) {
			tpaId = new TPAIdentityType();
			pt.setTPAIdentity(tpaId);
		}
		pt.setTPAIdentity(updateTPAIdentityForPersonProfileType(tpaId, per, synchRequest.getPcc(), synchRequest.getOrganization()));
		TravelerProfileType tpt;
		// Reusing the read traveler section keeps the customer and extension fields this class
		// does not manage. A new section is created only for a fresh profile.
		if (pt.getChoice() != null && pt.getChoice().getTraveler() != null) {
			tpt = pt.getChoice().getTraveler();
		} else {
			tpt = new TravelerProfileType();
		}
		updateTravelerProfileType(tpt, synchRequest, createdFilters, filtersToRemain);
		// A new Choice is always set with only the traveler, so any other choice content on the
		// read profile is replaced.
		ProfileType.Choice choice = new ProfileType.Choice();
		choice.setTraveler(tpt);
		pt.setChoice(choice);
	}

	private static void updateTravelerProfileType(TravelerProfileType tpt, SabreProfilesSynchronizationRequest req, List<PNRBuilder> createdFilters, List<String> filtersToRemain) {
		Person person = req.getPerson();

		// Depends on a non-null organization, because the custom-data steps below read its
		// external system directly.
		boolean useCir = CirHelper.cirEnabled(req.getCirSettings());
		CustomerType ct = tpt.getCustomer();
		if (ct == null) {
			ct = new CustomerType();
			tpt.setCustomer(ct);
		}
		// The customer section is merged in place: names, phones and emails are rebuilt, while
		// addresses, payment forms, contacts, documents, loyalty and employment reuse matching
		// read entries.
		updateCustomerType(ct, person, req.getOrganization(), req.getAssociatedProfiles(), req.getDictionaryData(), req.getUdidValues(), useCir);
		TPAExtensionsType tpaExt = tpt.getTPAExtensions();
		if (tpaExt == null) {
			tpaExt = new TPAExtensionsType();
			tpt.setTPAExtensions(tpaExt);
		}
		// The custom defined data, values and business-system lists are replaced with merged
		// versions built from the read lists and this request's UDID values.
		tpaExt.setCustomDefinedDataList(updateCustomDefinedDataTypes(tpaExt.getCustomDefinedDataList(), req.getUdidValues(), req.getOrganization().getExternalSystem(), req.getISuiteCostCodesSettings(), req.getPcc()));
		tpaExt.setCustomDefinedValueList(updateCustomDefinedValuesTypes(tpaExt.getCustomDefinedValueList(), req.getUdidValues(), req.getOrganization().getExternalSystem()));
		tpaExt.setBusinessSystemIdentityInfoList(updateBusinessSystemIdentityInfoTypes(tpaExt.getBusinessSystemIdentityInfoList(), req.getPerson()));
		List<AssociatedProfilesType> assocProfiles = new ArrayList<>();
		// Associated profiles are rebuilt from the request every time, replacing whatever was
		// read. The count summary is removed when none remain, so that no stale count is sent.
		NumberOfAssocProfilesType assocSummary = createAssociatedProfilesTypes(req.getAssociatedProfiles(), req.getPcc(), assocProfiles);
		tpaExt.setAssociatedProfileList(assocProfiles);
		if (!assocProfiles.isEmpty()) {
			tpaExt.setNumberOfAssocProfiles(assocSummary);
		} else {
			tpaExt.setNumberOfAssocProfiles(null);
		}
		// The remark list is rebuilt from scratch, so remarks stored only in Sabre are not kept on
		// update.
		tpaExt.setRemarkList(createRemarkTypesPerson(person, req.getUdidRemarks(), req.getUdidRemarkValues(), req.getRemarksMap(),
				req.getOrganization() != null ? req.getOrganization().getRiskManagementCompanies() : Collections.emptySet(), req.getOrganization() != null ? req.getOrganization().getCwtProfileData() : null, useCir));
		tpaExt.setPriorityRemarkList(createPriorityRemarksTypes(person.getSabreAdditionalProfileLines()));
		// The CTP is set from the person or cleared when blank; an update therefore removes a
		// policy the person no longer has.
		if (!TextUtil.isBlank(person.getSabreProfileCTP())) {
			TravelPolicyType travelPolicy = new TravelPolicyType();
			SabreCorporateTravelPolicyType sctp = new SabreCorporateTravelPolicyType();
			sctp.setCTPName(person.getSabreProfileCTP());
			travelPolicy.setSabreCorporateTravelPolicy(sctp);
			tpaExt.setTravelPolicy(travelPolicy);
		} else {
			tpaExt.setTravelPolicy(null);
		}
		// Discounts are merged with the read list. Person discounts have no client ID, and
		// loadProfilesEnabled decides whether read AL, HL and CR discounts survive.
		tpaExt.setDiscountList(updateDiscountTypes(tpaExt.getDiscountList(), person.getAirlineBonusCards(), person.getHotelBonusCards(), person.getCarBonusCards(), null, req.isLoadProfilesEnabled()));
		// Preferences are rebuilt from the person's additional lines and preferred suppliers,
		// replacing the read collection.
		PrefCollectionsType pct = new PrefCollectionsType();
		pct.getAirlinePrefList().addAll(createAirlinePrefTypes(person.getSabreAdditionalProfileLines(), person.getPreferredSuppliers()));
		pct.getHotelPrefList().addAll(createHotelPrefTypes(person.getPreferredSuppliers()));
		tpt.setPrefCollections(pct);
		tpaExt.setAssociatedFilterList(updateAssociatedFilters(tpaExt.getAssociatedFilterList(), req.getPcc(), createdFilters, filtersToRemain));
	}

    static Person parseTravelerProfileType(TravelerProfileType tpt, List<SabreProfilesAssociatedProfileData> associatedProfiles, List<CostCodeInfo> udidValues, List<EmploymentInfo> employmentInfo) throws Exception {
        // Returns null without touching the output lists when the profile has no customer section.
        if (tpt.getCustomer() == null) {
            return null;
        }

        // UDID values are appended in this order: employment-derived values (from
        // parseCustomerType), then custom defined data, then custom defined values.
        // associatedProfiles is appended to as well, so callers pass in mutable lists.
        Person person = parseCustomerType(tpt.getCustomer(), udidValues, employmentInfo);
        if(tpt.getTPAExtensions() != null) {
            associatedProfiles.addAll(parseAssociatedProfilesTypes(tpt.getTPAExtensions().getAssociatedProfileList()));
            udidValues.addAll(parseCustomDefinedDataTypes(tpt.getTPAExtensions().getCustomDefinedDataList()));
            udidValues.addAll(parseCustomDefinedValuesTypes(tpt.getTPAExtensions().getCustomDefinedValueList()));
            parseBusinessSystemIdentityInfoTypes(tpt.getTPAExtensions().getBusinessSystemIdentityInfoList(), person);
            // The CTP name is copied only when the whole policy path exists and the name is
            // non-blank; otherwise the person keeps its existing value.
            if (tpt.getTPAExtensions().getTravelPolicy() != null
                    && tpt.getTPAExtensions().getTravelPolicy().getSabreCorporateTravelPolicy() != null
                    && nonBlank(tpt.getTPAExtensions().getTravelPolicy().getSabreCorporateTravelPolicy().getCTPName())) {
                person.setSabreProfileCTP(tpt.getTPAExtensions().getTravelPolicy().getSabreCorporateTravelPolicy().getCTPName());
            }
        }

        return person;
    }

    private static void parseBusinessSystemIdentityInfoTypes(List<BusinessSystemIdentityInfoType> businessSystemIdentityInfoList, Person person) {
        if(businessSystemIdentityInfoList != null) {
            // Takes the first entry whose system name and identifier type match and whose ID is
            // non-blank. When nothing matches, the person's resource ID is left unchanged.
            businessSystemIdentityInfoList.stream()
                    .filter(bsi -> GET_THERE.equals(bsi.getSystemName()))
                    .filter(bsi -> "UserID".equals(bsi.getIdentifierType()))
                    .map(BusinessSystemIdentityInfoType::getID)
                    .filter(TextUtil::nonBlank)
                    .findFirst()
                    .ifPresent(person::setResourceIdForGetThere);
        }
    }

    private static List<CustomDefinedDataType> updateCustomDefinedDataTypes(List<CustomDefinedDataType> originalCustomDefinedDataTypes, List<CostCodeInfo> udidValues, ExternalSystem externalSystem, List<ISuiteCostCodesSyncSettings> iSuiteCostCodesSettings, String pcc) {
        // Without an external system or without UDID values, the read list is returned untouched,
        // so nothing is added or removed.
        if (externalSystem != null && !udidValues.isEmpty()) {
            List<CustomDefinedDataType> res = new ArrayList<>();
            int num = 1;

            // Only REFERENCE_INFORMATION UDIDs become custom data entries, numbered from 1 in UDID
            // order; other UDID types are written elsewhere, for example into the employment
            // section.
            for (CostCodeInfo udid : udidValues) {
                if (udid.getType() != SabreProfilesCostCodeType.REFERENCE_INFORMATION) {
                    continue;
                }
                CustomDefinedDataType cddt = new CustomDefinedDataType();
                cddt.setCustomFieldCode(udid.getField());
                cddt.setOrderSequenceNo(String.valueOf(num++));
                cddt.setValue(udid.getValue());

                // For ISUITE the information text is kept from the read entry with the same field
                // code, and the PCC is set as domain. This reads the original list directly, so it
                // must not be null for ISUITE. Other systems take the text from the UDID's
                // additional information.
                if (externalSystem == ExternalSystem.ISUITE) {
                    originalCustomDefinedDataTypes.stream().filter(c -> isSame(c.getCustomFieldCode(), udid.getField())).findFirst().ifPresent(originalCddt -> {
                        cddt.setInformationText(originalCddt.getInformationText());
                    });
                    cddt.setDomainID(pcc);
                } else {
                    cddt.setInformationText(udid.getAdditionalInformation());
                }

                res.add(cddt);
            }

            if (CollectionUtil.isNotEmpty(originalCustomDefinedDataTypes)) {

                // Read entries that isCostCode claims for this system are dropped, because the
                // UDID loop above has just rebuilt them. The rest are sorted, renumbered after the
                // new entries and have their display numbers cleared.
                List<CustomDefinedDataType> anotherCustomDefinedDataTypes = originalCustomDefinedDataTypes.stream().filter(cddt -> !isCostCode(cddt, externalSystem, udidValues, iSuiteCostCodesSettings)).collect(Collectors.toList());
                sortByOrderSequenceNumber(anotherCustomDefinedDataTypes, CustomDefinedDataType::getOrderSequenceNo);
                for (CustomDefinedDataType anotherCustomDefinedDataType : anotherCustomDefinedDataTypes) {
                    anotherCustomDefinedDataType.setOrderSequenceNo(String.valueOf(num++));
                    anotherCustomDefinedDataType.setDisplaySequenceNo(null);
                    res.add(anotherCustomDefinedDataType);
                }
            }

            return res;
        } else {
            return originalCustomDefinedDataTypes;
        }
    }

    private static List<BusinessSystemIdentityInfoType> updateBusinessSystemIdentityInfoTypes(List<BusinessSystemIdentityInfoType> businessSystemIdentityInfoTypes, Person person) {
        // With no resource ID the list passed in is returned as is, possibly null, so an existing
        // entry is never removed.
        if(isBlank(person.getResourceIdForGetThere())) {
            return businessSystemIdentityInfoTypes;
        }

        List<BusinessSystemIdentityInfoType> result = new ArrayList<>();
        BusinessSystemIdentityInfoType businessSystemIdentityInfoType = null;
        if(businessSystemIdentityInfoTypes != null){
            // Works on a copy of the list, but the matching entry is the same object as in the
            // input, so its ID is changed in the original list too.
            result = new ArrayList<>(businessSystemIdentityInfoTypes);
            businessSystemIdentityInfoType = result.stream()
                    .filter(bsi -> GET_THERE.equals(bsi.getSystemName()))
                    .filter(bsi -> "UserID".equals(bsi.getIdentifierType()))
                    .findFirst()
                    .orElse(null);
        }
        if(businessSystemIdentityInfoType != null) {
            businessSystemIdentityInfoType.setID(person.getResourceIdForGetThere());
        } else {
            businessSystemIdentityInfoType = new BusinessSystemIdentityInfoType();
            businessSystemIdentityInfoType.setSystemName(GET_THERE);
            businessSystemIdentityInfoType.setIdentifierType("UserID");
            businessSystemIdentityInfoType.setID(person.getResourceIdForGetThere());
            result.add(businessSystemIdentityInfoType);
        }
        return result;
    }

    private static boolean isCostCode(CustomDefinedDataType cddt, ExternalSystem externalSystem, List<CostCodeInfo> udidValues, List<ISuiteCostCodesSyncSettings> iSuiteCostCodesSettings) {
        String fieldCode = cddt.getCustomFieldCode();
        // Decides whether a read custom data entry is one that the UDID values regenerate and
        // should therefore be dropped. Any external system not listed here throws a developer
        // exception, so adding an ExternalSystem constant requires a case here.
        switch (externalSystem) {
            case KDS:
                // For KDS an entry counts when its field code is "OTH" and its value starts with
                // the name of any CostCodeKdsType constant.
                return isSame("OTH", fieldCode) && Arrays.stream(CostCodeKdsType.values()).anyMatch(type -> cddt.getValue() != null && cddt.getValue().startsWith(type.name()));
            case ION:
                // For ION an "OTH" entry counts when some UDID has the same non-blank value.
                return isSame("OTH", fieldCode) && udidValues.stream().anyMatch(udid -> nonBlank(udid.getValue()) && isSame(udid.getValue(), cddt.getValue()));
            case CONCUR:
            case CONNECT_PROFILE:
            case RAKETA:
                // For these three systems an "OTH" entry counts when some UDID's non-blank
                // additional information equals the entry's information text.
                return isSame("OTH", fieldCode) && udidValues.stream().anyMatch(udid -> nonBlank(udid.getAdditionalInformation()) && isSame(udid.getAdditionalInformation(), cddt.getInformationText()));
            case ISUITE:
                // For ISUITE any entry whose field code is listed in the sync settings counts,
                // whatever its value.
                return iSuiteCostCodesSettings.stream().map(ISuiteCostCodesSyncSettings::getField).anyMatch(f -> isSame(f, fieldCode));
            case GET_THERE: return false;
            default:
                throw Xeption.forDeveloper("unsupported external system: " + externalSystem);
        }
    }

    private static List<CostCodeInfo> parseCustomDefinedDataTypes(List<CustomDefinedDataType> customDefinedDataTypes) {
        if (isEmpty(customDefinedDataTypes)) {
            return Collections.emptyList();
        }

        // Sorts the caller's list in place, then turns every entry into a REFERENCE_INFORMATION
        // UDID with field, value and information text.
        sortByOrderSequenceNumber(customDefinedDataTypes, CustomDefinedDataType::getOrderSequenceNo);
        List<CostCodeInfo> res = new ArrayList<>();
        for (CustomDefinedDataType cddt : customDefinedDataTypes) {
            CostCodeInfo costCodeInfo = new CostCodeInfo();
            costCodeInfo.setType(SabreProfilesCostCodeType.REFERENCE_INFORMATION);
            costCodeInfo.setField(cddt.getCustomFieldCode());
            costCodeInfo.setValue(cddt.getValue());
            costCodeInfo.setAdditionalInformation(cddt.getInformationText());
            res.add(costCodeInfo);
        }
        return res;
    }

    private static List<CustomDefinedValuesType> updateCustomDefinedValuesTypes(List<CustomDefinedValuesType> originalCustomDefinedValuesTypes, List<CostCodeInfo> udidValues, ExternalSystem externalSystem) {
        // Values are merged only for the GET_THERE system and only when entries were read; in
        // every other case the read list is returned unchanged.
        if (externalSystem != ExternalSystem.GET_THERE || CollectionUtil.isEmpty(originalCustomDefinedValuesTypes)) {
            return originalCustomDefinedValuesTypes;
        } else {
            sortByOrderSequenceNumber(originalCustomDefinedValuesTypes, CustomDefinedValuesType::getOrderSequenceNo);
            // Working on a copy lets each matched UDID be used only once. Two entries with the
            // same name therefore take the first and second CUSTOM_DEFINED_VALUE UDIDs of that
            // name, in order. Entries without a match keep their value, and unmatched UDIDs add no
            // entries.
            List<CostCodeInfo> udidValuesCopy = new ArrayList<>(udidValues);
            for (CustomDefinedValuesType cdvt : originalCustomDefinedValuesTypes) {
                CostCodeInfo sameUdid = udidValuesCopy.stream()
                        .filter(udid -> udid.getType() == SabreProfilesCostCodeType.CUSTOM_DEFINED_VALUE)
                        .filter(udid -> MiscUtil.equals(udid.getName(), cdvt.getName()))
                        .findFirst().orElse(null);
                if (sameUdid != null) {
                    cdvt.setValue(sameUdid.getValue());
                    udidValuesCopy.remove(sameUdid);
                }
            }
            return originalCustomDefinedValuesTypes;
        }
    }

    private static List<CostCodeInfo> parseCustomDefinedValuesTypes(List<CustomDefinedValuesType> customDefinedDataTypes) {
        if (isEmpty(customDefinedDataTypes)) {
            return Collections.emptyList();
        }

        // Sorts the caller's list in place and reads each entry as a CUSTOM_DEFINED_VALUE UDID
        // with name and value.
        sortByOrderSequenceNumber(customDefinedDataTypes, CustomDefinedValuesType::getOrderSequenceNo);
        List<CostCodeInfo> res = new ArrayList<>();
        for (CustomDefinedValuesType cdvt : customDefinedDataTypes) {
            CostCodeInfo costCodeInfo = new CostCodeInfo();
            costCodeInfo.setType(SabreProfilesCostCodeType.CUSTOM_DEFINED_VALUE);
            costCodeInfo.setName(cdvt.getName());
            costCodeInfo.setValue(cdvt.getValue());
            res.add(costCodeInfo);
        }
        return res;
    }

    private static List<DiscountsType> createDiscounts(Discounts discounts, int num) {
        if (discounts == null) {
            return Collections.emptyList();
        }

        // num is the first order number to use, and 0 is raised to 1. Only hotel discounts with a
        // code are sent.
        if (num == 0) {
            num++;
        }

        List<DiscountsType> result = new ArrayList<>();
        if (discounts.getHotelDiscounts() != null && !discounts.getHotelDiscounts().isEmpty()) {
            for (HotelDiscount discount : discounts.getHotelDiscounts()) {
                if (isBlank(discount.getDiscountCode())) {
                    continue;
                }

                DiscountsType dt = new DiscountsType();
                // The vendor code is set only when the supplier resolves in the DictionaryCache
                // and has a non-blank code; otherwise the entry carries no vendor.
                if (discount.getSupplier() != null) {
                    HotelsBrand resolveReference = DictionaryCache.get().resolveReference(discount.getSupplier());
                    if (resolveReference != null) {
                        String supplier = DictHelper.getCode(resolveReference);
                        if (nonBlank(supplier)) {
                            dt.setVendorCode(supplier);
                        }
                    }
                }

                dt.setVendorTypeCode("HL");
                dt.setID(discount.getDiscountCode());
                dt.setOrderSequenceNo(String.valueOf(num++));
                result.add(dt);
            }

        }
        return result;
    }

    private static NumberOfAssocProfilesType createAssociatedProfilesTypes(List<SabreProfilesAssociatedProfileData> profiles, String pcc, List<AssociatedProfilesType> assocProfiles) {
        NumberOfAssocProfilesType res = new NumberOfAssocProfilesType();
        Map<ProfileTypeInfo, Integer> counts = new HashMap<>();
        // Associated profiles are kept once per unique ID, in input order, and the later
        // duplicates are skipped. Order numbers are not set here.
        Set<String> idSet = new HashSet<>();
        for (SabreProfilesAssociatedProfileData profile : profiles) {
            if (idSet.contains(profile.getUniqueID())) {
                continue;
            }
            AssociatedProfilesType apt = new AssociatedProfilesType();
            apt.setAssocFiltersInd(YesNoType.N);
            apt.setAssocProfileDescription(nonEmptyStr(ProfileSynchronizationUtil.removeIllegalSymbols(profile.getDescription(), true)));
            apt.setAssocProfileName(ProfileSynchronizationUtil.removeIllegalSymbols(profile.getName(), true));
            // Converted by enum name, so every SabreProfilesProfileType used here must have a
            // ProfileTypeInfo constant of the same name.
            apt.setAssocProfileTypeCode(ProfileTypeInfo.valueOf(profile.getProfileType().name()));
            apt.setAssocUniqueID(profile.getUniqueID());
            apt.setClientCode("TN");
            apt.setClientContextCode("GDN");
            apt.setCreditBankIndicator(YesNoType.N);
            apt.setDomainID(pcc);
            apt.setProfileRelationTypeCode("AL");
            // Counts unique profiles per type for the summary. For example, two distinct CRP
            // profiles and one AGY profile end as corporation "2" and travel agency "1".
            if (!counts.containsKey(apt.getAssocProfileTypeCode())) {
                counts.put(apt.getAssocProfileTypeCode(), 1);
            } else {
                counts.put(apt.getAssocProfileTypeCode(), counts.get(apt.getAssocProfileTypeCode()) + 1);
            }
            idSet.add(apt.getAssocUniqueID());
            assocProfiles.add(apt);
        }
        processProfileTypes(res, counts);
        return res;
    }

    public static List<SabreProfilesAssociatedProfileData> parseAssociatedProfilesTypes(List<AssociatedProfilesType> assocProfiles) {
        if (CollectionUtil.isEmpty(assocProfiles)) {
            return Collections.emptyList();
        }
        // Sorts the caller's list in place. Blank descriptions, names, domains and IDs are left
        // unset rather than copied.
        sortByOrderSequenceNumber(assocProfiles, AssociatedProfilesType::getOrderSequenceNo);
        List<SabreProfilesAssociatedProfileData> profiles = new ArrayList<>();
        for (AssociatedProfilesType assocProfile : assocProfiles) {
            SabreProfilesAssociatedProfileData profile = new SabreProfilesAssociatedProfileData();
            if (assocProfile.getAssocProfileTypeCode() != null) {
                profile.setProfileType(SabreProfilesProfileType.valueOf(assocProfile.getAssocProfileTypeCode().name()));
            }
            if (nonBlank(assocProfile.getAssocProfileDescription())) {
                profile.setDescription(assocProfile.getAssocProfileDescription());
            }
            if (nonBlank(assocProfile.getAssocProfileName())) {
                profile.setName(assocProfile.getAssocProfileName());
            }
            if (nonBlank(assocProfile.getDomainID())) {
                profile.setPcc(assocProfile.getDomainID());
            }
            if (nonBlank(assocProfile.getAssocUniqueID())) {
                profile.setUniqueID(assocProfile.getAssocUniqueID());
            }
            profiles.add(profile);
        }
        return profiles;
    }

    private static NumberOfAssocProfilesType createFilterAssociatedProfilesTypes(List<SabreProfilesAssociatedProfileData> profiles, String pcc, PNRBuilderSettings filterSettings, List<FilterAssociatedProfilesType> assocProfiles) {
        NumberOfAssocProfilesType res = new NumberOfAssocProfilesType();
        Map<ProfileTypeInfo, Integer> counts = new HashMap<>();
        Set<String> idSet = new HashSet<>();
        // Order numbers start at 2 because the main profile of the filter is number 1.
        int orderNumber = 2;
        for (SabreProfilesAssociatedProfileData profile : profiles) {
            boolean profileFound = false;
            // An agency profile is linked when the settings ask for agency association, apply to
            // corporate clients or passengers, and name this agency's unique ID.
            if (filterSettings.isAssociateWithAgency()
                    && (OrganizationType.CORPORATE_CLIENT.name().equals(filterSettings.getApplicableTo()) || PersonType.PASSENGER.name().equals(filterSettings.getApplicableTo()))
                    && SabreProfilesProfileType.AGY == profile.getProfileType()
                    && isSame(filterSettings.getAssociatedAgencyUniqueID(), profile.getUniqueID())) {
                profileFound = true;
            } else if (filterSettings.isAssociateWithOrganization()
                    && PersonType.PASSENGER.name().equals(filterSettings.getApplicableTo())
                    && SabreProfilesProfileType.CRP == profile.getProfileType()
                    && isSame(filterSettings.getAssociatedOrgUniqueID(), profile.getUniqueID())
                    && !profile.isRetailClient()) {
                profileFound = true;
            } else if (filterSettings.isAssociateWithRetailClient()
                    && PersonType.PASSENGER.name().equals(filterSettings.getApplicableTo())
                    && SabreProfilesProfileType.CRP == profile.getProfileType()
                    && profile.isRetailClient()) {
                profileFound = true;
            }

            if (!profileFound) {
                continue;
            }

            // A unique ID already linked is skipped, so the first qualifying profile per ID wins.
            if (idSet.contains(profile.getUniqueID())) {
                continue;
            }


            FilterAssociatedProfilesType apt = new FilterAssociatedProfilesType();
            apt.setAssocProfileDescription(nonEmptyStr(ProfileSynchronizationUtil.removeIllegalSymbols(profile.getDescription(), true)));
            apt.setAssocProfileName(ProfileSynchronizationUtil.removeIllegalSymbols(profile.getName(), true));
            apt.setAssocProfileTypeCode(ProfileTypeInfo.valueOf(profile.getProfileType().name()));
            apt.setAssocUniqueID(profile.getUniqueID());
            apt.setClientCode("TN");
            apt.setClientContextCode("GDN");
            apt.setDomainID(pcc);
            if (!counts.containsKey(apt.getAssocProfileTypeCode())) {
                counts.put(apt.getAssocProfileTypeCode(), 1);
            } else {
                counts.put(apt.getAssocProfileTypeCode(), counts.get(apt.getAssocProfileTypeCode()) + 1);
            }

            // Uses the first PNRBuilder of the profile whose type matches the settings' type under
            // TextUtil.isSame with both flags set. When none matches, the link carries no PNR move
            // info.
            for (PNRBuilder builder : profile.getPnrBuilders()) {
                if (!isSame(filterSettings.getType(), builder.getType(), true, true)) {
                    continue;
                }
                PNRMoveInfoType pnrMoveInfo = new PNRMoveInfoType();
                pnrMoveInfo.setAssocProfileFilterID(ProfileSynchronizationUtil.getSabreProfilesUniqueID(builder, pcc));
                pnrMoveInfo.setAssocProfileFilterName(builder.getName());
                apt.setPNRMoveInfo(pnrMoveInfo);
                break;
            }
            idSet.add(apt.getAssocUniqueID());
            apt.setOrderSequenceNo(String.valueOf(orderNumber));
            apt.setDisplaySequenceNo(String.valueOf(orderNumber));
            orderNumber++;
            assocProfiles.add(apt);
        }
        processProfileTypes(res, counts);
        return res;
    }

    protected static void processProfileTypes(NumberOfAssocProfilesType res, Map<ProfileTypeInfo, Integer> counts) {
        // Writes one count string per type present. Types absent from the map leave their summary
        // field unset, and other ProfileTypeInfo values are ignored.
        for (Map.Entry<ProfileTypeInfo, Integer> entry : counts.entrySet()) {
            final ProfileTypeInfo type = entry.getKey();
            final Integer value = entry.getValue();
            if (type == ProfileTypeInfo.AGY) {
                res.setTravelAgency(value.toString());
            } else if (type == ProfileTypeInfo.CRP) {
                res.setCorporation(value.toString());
            } else if (type == ProfileTypeInfo.TVL) {
                res.setTraveler(value.toString());
            }
        }
    }

	private static void updateCustomerType(CustomerType ct, Person per,
			Organization org, List<SabreProfilesAssociatedProfileData> assocProfiles,
			SabreProfilesDictionaryData dictionaryData, List<CostCodeInfo> udidValues, boolean useCir) {
		// Names, phones and emails are rebuilt, replacing the read lists. The following sections
		// instead pass the read list along so that matching entries and unmanaged kinds are kept.
		ct.setPersonNameList(createPersonNameTypes(per));

		ct.setTelephoneList(createTelephoneTypes(per.getCommunications()));

		ct.setEmailList(createEmailTypes(per.getCommunications(), per.getPreferredLocale()));

		ct.setAddressList(updateAddressTypes(ct.getAddressList(), per.getAddresses()));

		ct.setPaymentFormList(updatePaymentFormTypes(ct.getPaymentFormList(), per.getCards(), useCir));

		// Emergency contacts hold the person's Sabre phone and email contacts, capped at ten
		// together with read contacts that have addresses.
		ct.setEmergencyContactPersonList(updateTelephoneTypesSabrePhonesAndEmails(ct.getEmergencyContactPersonList(),
				per.getSabrePhoneContacts(), per.getSabreEmailContacts()));

		ct.setDocumentList(updateDocumentTypes(ct.getDocumentList(),
				per.getPassports(),
				per.getVisas(),
				per.getLastName(),
				per.getFirstName(),
				per.getMiddleName(),
				per.getSecondName()));

		ct.setCustLoyaltyList(updateCustLoyaltyTypes(ct.getCustLoyaltyList(), per.getAirlineBonusCards(),
				per.getHotelBonusCards(), per.getCarBonusCards(), per.getRailwayBonusCards(), dictionaryData));
		ct.setEmploymentInfoList(updateEmploymentInfoTypes(ct.getEmploymentInfoList(), getPersonFullName(per),
				per.getEmployments(), assocProfiles, org, udidValues));

		// Birth date comes from ProfileHelper.getPersonBirthday and is sent as a SQL date; a null
		// date is passed on as returned by MiscUtil.toSqlDate.
		Date perBirthday = ProfileHelper.getPersonBirthday(per);
		ct.setBirthDate(MiscUtil.toSqlDate(perBirthday));

		// MALE gives "M", or "MI" for an infant. Any other non-null gender gives "F", or "FI" for
		// an infant. A null gender leaves the read code as it was.
		if (per.getGender() != null) {
			if (per.getGender() == Gender.MALE) {
				if (ProfileHelper.isPersonInfant(per)) {
					ct.setGenderCode("MI");
				} else {
					ct.setGenderCode("M");
				}
			} else if (ProfileHelper.isPersonInfant(per)) {
				ct.setGenderCode("FI");
			} else {
				ct.setGenderCode("F");
			}
		}
		// A child sets only the child flag, an infant only the lap-infant flag, and everyone else
		// gets both flags as N. The senior flag is cleared for children and infants but left as
		// read otherwise.
		if (ProfileHelper.isPersonChild(per)) {
			ct.setChildIndicator(YesNoType.Y);
			ct.setLapInfantIndicator(YesNoType.N);
			ct.setSeniorIndicator(YesNoType.N);
		} else if (ProfileHelper.isPersonInfant(per)) {
			ct.setLapInfantIndicator(YesNoType.Y);
			ct.setChildIndicator(YesNoType.N);
			ct.setSeniorIndicator(YesNoType.N);
		} else {
			ct.setLapInfantIndicator(YesNoType.N);
			ct.setChildIndicator(YesNoType.N);
		}
	}

	private static FilterCustomerType createFilterCustomerType(Person per, Organization organization,
			PNRBuilderSettings filterSettings, SabreProfilesDictionaryData dictionaryData, boolean useCir) {
		FilterCustomerType ct = new FilterCustomerType();

		// The name is real data, not a placeholder, and is sent only when the settings ask for the
		// traveler name.
		if (filterSettings.isNeedTravelerName()) {
			ct.setPersonName(createFilterPersonNameType(per));
		}

		// The lap-infant flag is always written, whatever the settings say.
		if (ProfileHelper.isPersonInfant(per)) {
			ct.setLapInfantIndicator(YesNoType.Y);
		} else {
			ct.setLapInfantIndicator(YesNoType.N);
		}

		if (filterSettings.isNeedPhones()) {
			ct.getTelephoneList().addAll(createFilterTelephoneTypes(per.getCommunications()));
		}

		if (filterSettings.isNeedEmails()) {
			ct.getEmailList().addAll(createFilterEmailTypes(per.getCommunications(), per.getPreferredLocale()));
		}
		// Addresses are always run through createFilterAddressTypes, whose flags decide which ones
		// are kept.
		ct.getAddressList().addAll(
				createFilterAddressTypes(per.getAddresses(), filterSettings.isNeedAddresses(), filterSettings.isNeedDeliveryAddresses()));
		if (filterSettings.isNeedCreditCards()) {
			ct.getPaymentFormList().addAll(createFilterPaymentFormTypes(per.getCards(), useCir));
		}
		if (filterSettings.isNeedDOCS()) {
			ct.setDocument(createFilterDocumentType());
		}
		// Only airline cards yield loyalty filter entries, and they are dropped when
		// isNeedFrequentFlyer is off.
		ct.getCustLoyaltyList().addAll(createFilterCustLoyaltyTypes(filterSettings.isNeedFrequentFlyer() ? per.getAirlineBonusCards() : Collections.emptyList(), per.getHotelBonusCards(),
				per.getCarBonusCards(), dictionaryData));
		return ct;
	}

	private static List<DocumentType> updateVisaDocumentTypes(List<DocumentType> originalDocumentTypes, List<Visa> visas,
			L10nString lastName, L10nString firstName, L10nString middleName, L10nString secondName, int num) {
		List<DocumentType> res = new ArrayList<>();
		DictionaryCache cache = DictionaryCache.get();
		// num arrives as the count already used by passports and is raised before use, so visas
		// continue the sequence: after two passports the visas get 3, 4 and so on. Null visas are
		// skipped without using a number.
		for (Visa v : visas) {
			if (v == null) {
				continue;
			}
			// A read visa with the same number is reused and removed from the read list, so its
			// unmanaged fields survive.
			DocumentType dt = findDocumentType(originalDocumentTypes, v);
			if (dt == null) {
				dt = new DocumentType();
			}
			num++;
			DocHolderNameType dhnt = dt.getDocHolder();
			if (dhnt == null) {
				dhnt = new DocHolderNameType();
				dt.setDocHolder(dhnt);
			}
			// The surname loses spaces, slashes and hyphens, while the other names lose only
			// slashes and hyphens.
			updateDocHolderNameType(dhnt,
					ProfileSynchronizationUtil.removeSpacesSlashesAndHyphens(ProfileSynchronizationUtil.getEnglishOrNullValue(lastName)),
					ProfileSynchronizationUtil.removeSlashesAndHyphens(ProfileSynchronizationUtil.getEnglishOrNullValue(firstName)),
					ProfileSynchronizationUtil.removeSlashesAndHyphens(ProfileSynchronizationUtil.getEnglishOrNullValue(middleName)),
					ProfileSynchronizationUtil.removeSlashesAndHyphens(ProfileSynchronizationUtil.getEnglishOrNullValue(secondName)));

			// The issue location is set only when the city resolves and has an English
			// translation; otherwise a reused document keeps its read location.
			if (v.getIssueCity() != null) {
				GeoLocation city = cache.resolveReference(v.getIssueCity());
				if (city != null) {
					if (!TextUtil.isBlank(city.getTranslations().get(LocaleUtil.LOCALE_EN))) {
						dt.setDocIssueLocation(city.getTranslations().get(LocaleUtil.LOCALE_EN));
					}
				}
			}

			// Issue country and birth country are cleared when absent, so a reused document does
			// not keep old values.
			if (v.getCountry() != null) {
				dt.setDocIssueCountryCode(v.getCountry().getCode());
			} else {
				dt.setDocIssueCountryCode(null);
			}
			dt.setDocID(TextUtil.nonEmptyStr(v.getNumber()));
			dt.setDocTypeCode("VISA");
			dt.setExpireDate(MiscUtil.toSqlDate(v.getEndDate()));
			dt.setEffectiveDate(MiscUtil.toSqlDate(v.getStartDate()));

			dt.setDisplaySequenceNo(String.valueOf(num));
			dt.setOrderSequenceNo(String.valueOf(num));

			if (v.getBirthPlace() != null) {
				dt.setBirthCountryCode(v.getBirthPlace().getCode());
			} else {
				dt.setBirthCountryCode(null);
			}

			res.add(dt);
		}
		return res;
	}

	private static Visa parseVisaDocumentType(DocumentType documentType) {
		Visa visa = new Visa();
		// Resolves the issue city by name through DictHelper.findCityByName.
		if (TextUtil.nonBlank(documentType.getDocIssueLocation())) {
			visa.setIssueCity(DictHelper.findCityByName(documentType.getDocIssueLocation()));
		}
		// Always wraps the issue country code, even when Sabre sent none.
		visa.setCountry(new CountryReference(documentType.getDocIssueCountryCode()));
		if (TextUtil.nonBlank(documentType.getDocID())) {
			visa.setNumber(documentType.getDocID());
		}
		visa.setStartDate(MiscUtil.cloneDate(documentType.getEffectiveDate()));
		visa.setEndDate(MiscUtil.cloneDate(documentType.getExpireDate()));
		if (TextUtil.nonBlank(documentType.getBirthCountryCode())) {
			visa.setBirthPlace(new CountryReference(documentType.getBirthCountryCode()));
		}
		return visa;
	}

	private static TPAIdentityType updateTPAIdentityForPersonProfileType(TPAIdentityType originalTpaId, Person per,
			String pcc, Organization organization) {
		// A blank computed ID becomes "*", so Sabre treats the person as a new profile.
		String uniqueID = ProfileSynchronizationUtil.getSabreProfilesUniqueID(per, pcc);
		originalTpaId.setUniqueID(TextUtil.isBlank(uniqueID) ? "*" : uniqueID);
		originalTpaId.setProfileTypeCode(ProfileTypeInfo.TVL);
		originalTpaId.setClientCode("TN");
		originalTpaId.setClientContextCode("GDN");
		originalTpaId.setDomainID(pcc);
		originalTpaId.setProfileDescription(TextUtil.nonEmptyStr(getPersonFullName(per)));
		// The profile name is kept only when it is non-blank and the organization's external
		// system is CONNECT_PROFILE. In every other case it is replaced by the short name, for
		// example "LAST FIRST".
		if (TextUtil.isBlank(originalTpaId.getProfileName()) || organization == null || organization.getExternalSystem() != ExternalSystem.CONNECT_PROFILE) {
			originalTpaId.setProfileName(getPersonShortName(per));
		}
		return originalTpaId;
	}

	private static TPAIdentityType createTPAIdentityForOrganizationProfileType(Organization org, String pcc,
			ProfileTypeInfo ptype) {
		TPAIdentityType tpaId = new TPAIdentityType();
		String uniqueID = ProfileSynchronizationUtil.getSabreProfilesUniqueID(org, pcc);
		// A blank computed ID becomes "*". The name is the English short name, and the description
		// is the English full name made non-null.
		tpaId.setUniqueID(TextUtil.isBlank(uniqueID) ? "*" : uniqueID);
		tpaId.setProfileTypeCode(ptype);
		tpaId.setClientCode("TN");
		tpaId.setClientContextCode("GDN");
		tpaId.setDomainID(pcc);
		tpaId.setProfileName(ProfileSynchronizationUtil.getEnglishOrNullValue(org.getShortName()));
		tpaId.setProfileDescription(TextUtil.nonEmptyStr(ProfileSynchronizationUtil.getEnglishOrNullValue(org.getFullName())));
		return tpaId;
	}

	private static DeleteTPAIdentityType createDeleteTPAIdentityForProfileType(String uniqueID, String pcc,
			ProfileTypeInfo ptype) {
		DeleteTPAIdentityType tpaId = new DeleteTPAIdentityType();
		// Delete and restore identities carry the unique ID as given, without the "*" fallback.
		tpaId.setUniqueID(uniqueID);
		tpaId.setProfileTypeCode(ptype);
		tpaId.setClientCode("TN");
		tpaId.setClientContextCode("GDN");
		tpaId.setDomainID(pcc);
		return tpaId;
	}

	private static FilterTPAIdentityType createFilterTPAIdentityForProfileType(String uniqueID, String name,
			String description, String pcc, ProfileTypeInfo ptype) {
		FilterTPAIdentityType tpaId = new FilterTPAIdentityType();
		// Same field set as the read identity, but in the filter identity type.
		tpaId.setUniqueID(TextUtil.isBlank(uniqueID) ? "*" : uniqueID);
		tpaId.setProfileTypeCode(ptype);
		tpaId.setClientCode("TN");
		tpaId.setClientContextCode("GDN");
		tpaId.setDomainID(pcc);
		tpaId.setProfileName(name);
		tpaId.setProfileDescription(TextUtil.nonEmptyStr(description));
		return tpaId;
	}

	private static SearchTPAIdentityType createTPAIdentityForSearchProfileType(String name,
			String pcc, String ptype) {
		SearchTPAIdentityType tpaId = new SearchTPAIdentityType();
		// Search identities take the type as a string and carry no unique ID; a null name, as in
		// person searches, leaves the name unset.
		tpaId.setProfileTypeCode(ptype);
		tpaId.setClientCode("TN");
		tpaId.setClientContextCode("GDN");
		tpaId.setDomainID(pcc);
		tpaId.setProfileName(name);
		return tpaId;
	}

	static TPAIdentityType createTPAIdentityForReadProfileType(String uniqueID, String name, String description,
			String pcc, ProfileTypeInfo ptype) {
		TPAIdentityType tpaId = new TPAIdentityType();
		// Package-visible so that callers in this package can build read identities; a blank ID
		// becomes "*".
		tpaId.setUniqueID(TextUtil.isBlank(uniqueID) ? "*" : uniqueID);
		tpaId.setProfileTypeCode(ptype);
		tpaId.setClientCode("TN");
		tpaId.setClientContextCode("GDN");
		tpaId.setDomainID(pcc);
		tpaId.setProfileName(name);
		tpaId.setProfileDescription(TextUtil.nonEmptyStr(description));
		return tpaId;
	}

	private static List<EmploymentInfoType> updateEmploymentInfoTypes(List<EmploymentInfoType> originalEmploymentInfoTypes,
			String name, List<PersonEmployment> employments, List<SabreProfilesAssociatedProfileData> assocProfiles, Organization org, List<CostCodeInfo> udidValues) {
		List<EmploymentInfoType> res = new ArrayList<>();
		// Originals are sorted first, so the reuse by position below follows Sabre's order
		// numbers. The organization must be non-null here.
		sortByOrderSequenceNumber(originalEmploymentInfoTypes, EmploymentInfoType::getOrderSequenceNo);
		// for these external systems employment data is filled from UDID values into a single entry
		if (org.getExternalSystem() == ExternalSystem.CONCUR || org.getExternalSystem() == ExternalSystem.CONNECT_PROFILE || org.getExternalSystem() == ExternalSystem.GET_THERE || org.getExternalSystem() == ExternalSystem.RAKETA) {
			EmploymentInfoType e;
			if (originalEmploymentInfoTypes == null || originalEmploymentInfoTypes.isEmpty()) {
				e = new EmploymentInfoType();
			} else {
				e = originalEmploymentInfoTypes.get(0);
			}
			EmployeeInfoType eit = e.getEmployeeInfo();
			if (eit == null) {
				eit = new EmployeeInfoType();
				e.setEmployeeInfo(eit);
			}
			// Each addUdid call sets a field only when a non-blank UDID of that type exists, so
			// fields with no UDID keep their read value.
			addUdid(e, udidValues, SabreProfilesCostCodeType.INFORMATION_TEXT, EmploymentInfoType::setInformationText);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.EMPLOYEE_ID, EmployeeInfoType::setEmployeeId);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.EMPLOYEE_TITLE, EmployeeInfoType::setEmployeeTitle);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.COST_CENTER, EmployeeInfoType::setEmployeeCostCenter);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.DIVISION, EmployeeInfoType::setDivision);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.COMPANY, EmployeeInfoType::setCompany);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.COST_CENTER, EmployeeInfoType::setEmployeeCostCenter);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.INDUSTRY_TYPE_CODE, EmployeeInfoType::setIndustryTypeCode);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.DEPARTMENT, EmployeeInfoType::setDepartment);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.EMPLOYEE_NAME, EmployeeInfoType::setEmployeeName);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.SUBSIDIARY, EmployeeInfoType::setSubsidiary);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.BUSUNESS_UNIT, EmployeeInfoType::setBusinessUnit);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.OPERATING_UNIT, EmployeeInfoType::setOperatingUnit);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.PROJECT_ID, EmployeeInfoType::setProjectID);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.ACCOUNTING_CD, EmployeeInfoType::setAccountingCd);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.LOCATION_CD, EmployeeInfoType::setLocationCd);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.REGION_CD, EmployeeInfoType::setRegionCd);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.BRANCH_ID, EmployeeInfoType::setBranchID);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.GENERAL_LEDGER_CD, EmployeeInfoType::setGeneralLedgerCd);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.COUNTRY_CODE, EmployeeInfoType::setCountryCode);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.FORM_OF_EMPLOYMENT, EmployeeInfoType::setFormOfEmployment);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.EMPLOYEE_RANK_CD, EmployeeInfoType::setEmployeeRankCd);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.NETWORK_ID, EmployeeInfoType::setNetworkID);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.BADGE_NO, EmployeeInfoType::setBadgeNo);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.ALTERNATE_EMPLOYEE_ID, EmployeeInfoType::setAlternateEmployeeId);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.PAYROLL_CD, EmployeeInfoType::setPayrollCd);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.ORGANIZATION, EmployeeInfoType::setOrganization);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.POSITION_CD, EmployeeInfoType::setPositionCd);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.EMPLOYEE_GRADE_LEVEL, EmployeeInfoType::setEmployeeGradeLevel);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.MARKETING_UNIT, EmployeeInfoType::setMarketingUnit);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.ENTITY, EmployeeInfoType::setEntity);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.PERSON_TYPE, EmployeeInfoType::setPersonType);
			// The hire date UDID must be in yyyy-MM-dd form, for example "2020-03-15"; other forms
			// throw IllegalArgumentException. When no such UDID exists, the hire date is cleared.
			String hireDateString = udidValues.stream().filter(udid -> udid.getType() == SabreProfilesCostCodeType.HIRE_DATE)
					.map(CostCodeInfo::getValue).filter(TextUtil::nonBlank).findFirst().orElse(null);
			Date hireDate;
			if (hireDateString != null) {
				try {
					hireDate = new SimpleDateFormat("yyyy-MM-dd").parse(hireDateString);
				} catch (ParseException exc) {
					throw new IllegalArgumentException("Unsupported hire date format: " + hireDateString, exc);
				}
			} else {
				hireDate = null;
			}
			eit.setHireDate(MiscUtil.toSqlDate(hireDate));
			e.setOrderSequenceNo(String.valueOf(1));
			// For GET_THERE the title comes from the person's positions only when there is exactly
			// one distinct non-null position (by equals); otherwise the UDID or read title stays.
			if (org.getExternalSystem() == ExternalSystem.GET_THERE) {
				List<DictionaryReference<PersonPosition>> positions = employments.stream()
						.map(PersonEmployment::getPosition)
						.filter(Objects::nonNull)
						.distinct()
						.collect(Collectors.toList());
				if (positions.size() == 1) {
					eit.setEmployeeTitle(positions.get(0).getCaption());
				}
			}
			res.add(e);
		} else {
			// Otherwise there is one entry per employment, reusing read entries by index. Extra
			// read entries beyond the employment count are dropped.
			for (int i = 0; i < employments.size(); i++) {
				PersonEmployment pe = employments.get(i);
				EmploymentInfoType e;
				if (originalEmploymentInfoTypes == null || i >= originalEmploymentInfoTypes.size()) {
					e = new EmploymentInfoType();
				} else {
					e = originalEmploymentInfoTypes.get(i);
				}
				String nameFromAssocProfile = null;
				// The company name prefers the associated profile at the same index, so the
				// associated profiles are expected in the same order as the employments.
				if (i < assocProfiles.size() && assocProfiles.get(i) != null) {
					nameFromAssocProfile = assocProfiles.get(i).getName();
				}
				EmployeeInfoType eit = e.getEmployeeInfo();
				if (eit == null) {
					eit = new EmployeeInfoType();
					e.setEmployeeInfo(eit);
				}
				updateEmployeeInfoType(eit, name, nameFromAssocProfile, pe);
				e.setOrderSequenceNo(String.valueOf(i + 1));
				res.add(e);
			}
		}
		return res;
	}

    private static void updateEmployeeInfoType(EmployeeInfoType eit, String name, String nameFromAssocProfile, PersonEmployment pe) {
        // The hire date comes from the employment's opening date; a blank department suffix clears
        // the department.
        eit.setHireDate(MiscUtil.toSqlDate(pe.getOpened()));
        eit.setDepartment(TextUtil.nonBlank(pe.getDepartmentSuffix()) ? pe.getDepartmentSuffix() : null);
        eit.setEmployeeName(name);
        if (nameFromAssocProfile != null) {
            eit.setCompany(nameFromAssocProfile);
        } else {
            // Without an associated-profile name or an organization, the company becomes a single
            // space rather than null.
            eit.setCompany(pe.getOrganization() != null ? pe.getOrganization().getCaption() : " ");
        }
        if (pe.getPosition() != null) {
            eit.setEmployeeTitle(pe.getPosition().getCaption());
        } else {
            eit.setEmployeeTitle(null);
        }
    }


    private static <T> void addUdid(T employeeInfoType, List<CostCodeInfo> udidValues, SabreProfilesCostCodeType udidType, BiConsumer<T, String> setter) {
        // Uses the first UDID of the given type that has a non-blank value; later UDIDs of the
        // same type are ignored.
        String value = udidValues.stream().filter(udid -> udid.getType() == udidType).map(CostCodeInfo::getValue).filter(TextUtil::nonBlank).findFirst().orElse(null);
        if (TextUtil.nonBlank(value)) {
            setter.accept(employeeInfoType, value);
        }
    }

    private static void parseEmploymentInfoTypes(List<EmploymentInfoType> employeeInfoTypes, List<CostCodeInfo> udidValues, List<EmploymentInfo> employmentInfo) {
        if (CollectionUtil.isEmpty(employeeInfoTypes)) {
            return;
        }
        sortByOrderSequenceNumber(employeeInfoTypes, EmploymentInfoType::getOrderSequenceNo);
        // Every read entry that has employee info yields an EmploymentInfo with company and title,
        // in sorted order.
        employeeInfoTypes.stream().map(EmploymentInfoType::getEmployeeInfo).filter(Objects::nonNull).map(eit -> {
            EmploymentInfo info = new EmploymentInfo();
            info.setCompany(eit.getCompany());
            info.setEmployeeTitle(eit.getEmployeeTitle());
            return info;
        }).forEach(employmentInfo::add);
        // Only the first entry after sorting is read into UDID values, matching the single-entry
        // form that updateEmploymentInfoTypes writes.
        EmploymentInfoType employmentInfoType = employeeInfoTypes.get(0);
        EmployeeInfoType employeeInfoType = employmentInfoType.getEmployeeInfo();
        if (employeeInfoType == null) {
            return;
        }
        List<CostCodeInfo> result = new ArrayList<>();
        if (TextUtil.nonBlank(employmentInfoType.getInformationText())) {
            result.add(createCostCodeInfo(SabreProfilesCostCodeType.INFORMATION_TEXT, employmentInfoType.getInformationText()));
        }
        if (employeeInfoType.getHireDate() != null) {
            // Written in the same yyyy-MM-dd form that updateEmploymentInfoTypes parses, so the
            // hire date survives a read and write.
            result.add(createCostCodeInfo(SabreProfilesCostCodeType.HIRE_DATE, new SimpleDateFormat("yyyy-MM-dd").format(employeeInfoType.getHireDate())));
        }
        // Blank fields give null from parseUdid and are filtered out, so only filled fields become
        // UDID values, in this fixed order.
        Stream.of(parseUdid(employeeInfoType, SabreProfilesCostCodeType.EMPLOYEE_ID, EmployeeInfoType::getEmployeeId),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.EMPLOYEE_TITLE, EmployeeInfoType::getEmployeeTitle),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.COST_CENTER, EmployeeInfoType::getEmployeeCostCenter),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.DIVISION, EmployeeInfoType::getDivision),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.COMPANY, EmployeeInfoType::getCompany),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.INDUSTRY_TYPE_CODE, EmployeeInfoType::getIndustryTypeCode),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.DEPARTMENT, EmployeeInfoType::getDepartment),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.EMPLOYEE_NAME, EmployeeInfoType::getEmployeeName),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.SUBSIDIARY, EmployeeInfoType::getSubsidiary),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.BUSUNESS_UNIT, EmployeeInfoType::getBusinessUnit),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.OPERATING_UNIT, EmployeeInfoType::getOperatingUnit),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.PROJECT_ID, EmployeeInfoType::getProjectID),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.ACCOUNTING_CD, EmployeeInfoType::getAccountingCd),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.LOCATION_CD, EmployeeInfoType::getLocationCd),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.REGION_CD, EmployeeInfoType::getRegionCd),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.BRANCH_ID, EmployeeInfoType::getBranchID),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.GENERAL_LEDGER_CD, EmployeeInfoType::getGeneralLedgerCd),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.COUNTRY_CODE, EmployeeInfoType::getCountryCode),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.FORM_OF_EMPLOYMENT, EmployeeInfoType::getFormOfEmployment),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.EMPLOYEE_RANK_CD, EmployeeInfoType::getEmployeeRankCd),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.NETWORK_ID, EmployeeInfoType::getNetworkID),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.BADGE_NO, EmployeeInfoType::getBadgeNo),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.ALTERNATE_EMPLOYEE_ID, EmployeeInfoType::getAlternateEmployeeId),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.PAYROLL_CD, EmployeeInfoType::getPayrollCd),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.ORGANIZATION, EmployeeInfoType::getOrganization),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.POSITION_CD, EmployeeInfoType::getPositionCd),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.EMPLOYEE_GRADE_LEVEL, EmployeeInfoType::getEmployeeGradeLevel),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.MARKETING_UNIT, EmployeeInfoType::getMarketingUnit),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.ENTITY, EmployeeInfoType::getEntity),
                        parseUdid(employeeInfoType, SabreProfilesCostCodeType.PERSON_TYPE, EmployeeInfoType::getPersonType))
                .filter(Objects::nonNull).forEach(result::add);
        udidValues.addAll(result);
    }

    private static <T> CostCodeInfo parseUdid(T employeeInfoType, SabreProfilesCostCodeType udidType, Function<T, String> getter) {
        // Returns null for a blank value, so that the caller can drop the entry.
        String value = getter.apply(employeeInfoType);
        if (TextUtil.isBlank(value)) {
            return null;
        }
        return createCostCodeInfo(udidType, value);
    }

    private static CostCodeInfo createCostCodeInfo(SabreProfilesCostCodeType udidType, String value) {
        CostCodeInfo result = new CostCodeInfo();
        result.setType(udidType);
        result.setValue(value);
        return result;
    }

    private static List<CustLoyaltyType> updateCustLoyaltyTypes(List<CustLoyaltyType> originalCustLoyaltyTypes,
                                                                List<AirlineBonusCard> airlineCards,
                                                                List<HotelBonusCard> hotelBonusCards,
                                                                List<CarBonusCard> carCards,
                                                                List<RailwayBonusCard> railwayBonusCards,
                                                                SabreProfilesDictionaryData dictionaryData) {
        // Airline, hotel, car and railway cards share one counter from 1. Read entries of other
        // vendor types come after them.
        List<CustLoyaltyType> res = new ArrayList<>();
        int num = 1;
        for (AirlineBonusCard card : airlineCards) {
            // Airline cards need a number made only of Latin letters or digits, a resolvable
            // airline in dictionaryData, and an IATA code of at most two characters; otherwise the
            // card is skipped.
            if (!TextUtil.isBlank(card.getNumber())
                    && card.getAirline() != null
                    && dictionaryData != null
                    && !ValidationUtil.containsNonOnlyLatinLettersOrNumbers(card.getNumber())) {
                Airline airline = dictionaryData.resolve(card.getAirline());
                if (airline == null) {
                    continue;
                }
                String airlineCode = DictHelper.getCodeVariant(airline, CodeSystem.IATA);
                if (!TextUtil.isBlank(airlineCode) && airlineCode.length() <= 2) {
                    // A read entry with the same membership ID and vendor type is reused and
                    // removed from the read list. Read AL, HL, CR and RL entries that match no
                    // card are therefore dropped.
                    CustLoyaltyType clt = findCustLoyaltyType(originalCustLoyaltyTypes, card.getNumber(), "AL");
                    if (clt == null) {
                        clt = new CustLoyaltyType();
                    }
                    clt.setMembershipID(card.getNumber());
                    clt.setVendorCode(airlineCode);
                    clt.setVendorTypeCode("AL");
                    clt.setOrderSequenceNo(String.valueOf(num++));
                    res.add(clt);
                }
            }
        }
        for (HotelBonusCard card : hotelBonusCards) {
            // Hotel and car cards are sent only when their brand or supplier code is non-blank and
            // at most two characters long.
            if (!TextUtil.isBlank(card.getNumber())
                    && card.getHotelBrand() != null
                    && !TextUtil.isBlank(card.getHotelBrand().getCode())
                    && card.getHotelBrand().getCode().length() <= 2) {
                CustLoyaltyType clt = findCustLoyaltyType(originalCustLoyaltyTypes, card.getNumber(), "HL");
                if (clt == null) {
                    clt = new CustLoyaltyType();
                }
                clt.setMembershipID(card.getNumber());
                clt.setVendorCode(card.getHotelBrand().getCode());
                clt.setVendorTypeCode("HL");
                clt.setOrderSequenceNo(String.valueOf(num++));
                res.add(clt);
            }
        }
        for (CarBonusCard card : carCards) {
            if (!TextUtil.isBlank(card.getNumber())
                    && card.getCarSupplier() != null
                    && !TextUtil.isBlank(card.getCarSupplier().getCode())
                    && card.getCarSupplier().getCode().length() <= 2) {
                CustLoyaltyType clt = findCustLoyaltyType(originalCustLoyaltyTypes, card.getNumber(), "CR");
                if (clt == null) {
                    clt = new CustLoyaltyType();
                }
                clt.setMembershipID(card.getNumber());
                clt.setVendorCode(card.getCarSupplier().getCode());
                clt.setVendorTypeCode("CR");
                clt.setOrderSequenceNo(String.valueOf(num++));
                res.add(clt);
            }
        }
        for (RailwayBonusCard card : railwayBonusCards) {
            if (!TextUtil.isBlank(card.getNumber())
                    && card.getRailwayCarrierCode() != null) {
                String vendorCode = card.getRailwayCarrierCode();
                // Latin codes longer than two characters are skipped; Cyrillic codes go on to the
                // Cyrillic check below.
                if (TextUtil.isBlank(vendorCode) || (vendorCode.length() > 2 && !TextUtil.containsCyrillicLetter(vendorCode))) {
                    continue;
                }
                // Of Cyrillic codes, only exactly "РЖД" survives, and it is sent as "RZD". Any
                // other Cyrillic code skips the card.
                if (TextUtil.containsCyrillicLetter(vendorCode)) {
                    if ("РЖД".equals(vendorCode)) {
                        vendorCode = "RZD";
                    } else {
                        continue;
                    }
                }
                CustLoyaltyType clt = findCustLoyaltyType(originalCustLoyaltyTypes, card.getNumber(), "RL");
                if (clt == null) {
                    clt = new CustLoyaltyType();
                }
                clt.setMembershipID(card.getNumber());
                clt.setVendorCode(vendorCode);
                clt.setVendorTypeCode("RL");
                clt.setOrderSequenceNo(String.valueOf(num++));
                res.add(clt);
                //Сохраняется только первая подходящая ж/д карта
                break;
            }
        }
        // Read entries are sorted and their supported kinds skipped, because those have just been
        // rebuilt from cards. Other kinds are renumbered after the cards, with display numbers
        // cleared.
        if (CollectionUtil.isNotEmpty(originalCustLoyaltyTypes)) {
            List<String> supportedVendorTypes = Arrays.asList("AL", "HL", "CR", "RL");
            sortByOrderSequenceNumber(originalCustLoyaltyTypes, CustLoyaltyType::getOrderSequenceNo);
            for (CustLoyaltyType originalCustLoyaltyType : originalCustLoyaltyTypes) {
                if (supportedVendorTypes.contains(originalCustLoyaltyType.getVendorTypeCode())) {
                    continue;
                }
                originalCustLoyaltyType.setOrderSequenceNo(String.valueOf(num++));
                originalCustLoyaltyType.setDisplaySequenceNo(null);
                res.add(originalCustLoyaltyType);
            }
        }
        return res;
    }

    private static CustLoyaltyType findCustLoyaltyType(List<CustLoyaltyType> custLoyaltyTypes, String membershipID, String vendorTypeCode) {
        if (custLoyaltyTypes == null) {
            return null;
        }
        // Removes the matched entry from the caller's list, so each read entry can be reused at
        // most once.
        for (Iterator<CustLoyaltyType> iterator = custLoyaltyTypes.iterator(); iterator.hasNext(); ) {
            CustLoyaltyType custLoyaltyType = iterator.next();
            if (MiscUtil.equals(custLoyaltyType.getMembershipID(), membershipID) && MiscUtil.equals(custLoyaltyType.getVendorTypeCode(), vendorTypeCode)) {
                iterator.remove();
                return custLoyaltyType;
            }
        }
        return null;
    }

    private static void parseCustLoyaltyTypes(Person person, List<CustLoyaltyType> custLoyaltyTypes) {
        if (CollectionUtil.isEmpty(custLoyaltyTypes)) {
            return;
        }
        // Sorts the caller's list, groups entries by vendor type, and appends them to the person's
        // existing card lists. Unknown or blank vendor types are ignored.
        sortByOrderSequenceNumber(custLoyaltyTypes, CustLoyaltyType::getOrderSequenceNo);
        List<AirlineBonusCard> airlineBonusCards = new ArrayList<>();
        List<HotelBonusCard> hotelBonusCards = new ArrayList<>();
        List<CarBonusCard> carBonusCards = new ArrayList<>();
        List<RailwayBonusCard> railwayBonusCards = new ArrayList<>();
        for (CustLoyaltyType custLoyaltyType : custLoyaltyTypes) {
            if (TextUtil.isBlank(custLoyaltyType.getVendorTypeCode())) {
                continue;
            }
            switch (custLoyaltyType.getVendorTypeCode()) {
                case "AL":
                    AirlineBonusCard card = new AirlineBonusCard();
                    if (TextUtil.nonBlank(custLoyaltyType.getMembershipID())) {
                        card.setNumber(custLoyaltyType.getMembershipID());
                    }
                    if (TextUtil.nonBlank(custLoyaltyType.getVendorCode())) {
                        card.setAirline(new AirlineReference(custLoyaltyType.getVendorCode()));
                    }
                    airlineBonusCards.add(card);
                    break;
                case "HL":
                    HotelBonusCard hotelBonusCard = new HotelBonusCard();
                    if (TextUtil.nonBlank(custLoyaltyType.getMembershipID())) {
                        hotelBonusCard.setNumber(custLoyaltyType.getMembershipID());
                    }
                    if (TextUtil.nonBlank(custLoyaltyType.getVendorCode())) {
                        hotelBonusCard.setHotelBrand(new HotelsBrandReference(custLoyaltyType.getVendorCode()));
                    }
                    hotelBonusCards.add(hotelBonusCard);
                    break;
                case "CR":
                    CarBonusCard carBonusCard = new CarBonusCard();
                    if (TextUtil.nonBlank(custLoyaltyType.getMembershipID())) {
                        carBonusCard.setNumber(custLoyaltyType.getMembershipID());
                    }
                    if (TextUtil.nonBlank(custLoyaltyType.getVendorCode())) {
                        carBonusCard.setCarSupplier(new CarsSupplierReference(custLoyaltyType.getVendorCode()));
                    }
                    carBonusCards.add(carBonusCard);
                    break;
                case "RL":
                    RailwayBonusCard railwayBonusCard = new RailwayBonusCard();
                    if (TextUtil.nonBlank(custLoyaltyType.getMembershipID())) {
                        railwayBonusCard.setNumber(custLoyaltyType.getMembershipID());
                    }
                    if (TextUtil.nonBlank(custLoyaltyType.getVendorCode())) {
                        // "RZD" is read back as "РЖД", the reverse of the mapping in
                        // updateCustLoyaltyTypes; other carrier codes are copied as they are.
                        if ("RZD".equals(custLoyaltyType.getVendorCode())) {
                            railwayBonusCard.setRailwayCarrierCode("РЖД");
                        } else {
                            railwayBonusCard.setRailwayCarrierCode(custLoyaltyType.getVendorCode());
                        }
                    }
                    railwayBonusCards.add(railwayBonusCard);
                    break;
                default:
                    //do nothing
            }
        }
        person.getAirlineBonusCards().addAll(airlineBonusCards);
        person.getHotelBonusCards().addAll(hotelBonusCards);
        person.getCarBonusCards().addAll(carBonusCards);
        person.getRailwayBonusCards().addAll(railwayBonusCards);
    }

    private static Collection<FilterCustLoyaltyType> createFilterCustLoyaltyTypes(List<AirlineBonusCard> airlineBonusCards,
                                                                                  List<HotelBonusCard> hotelBonusCards,
                                                                                  List<CarBonusCard> carBonusCards,
                                                                                  SabreProfilesDictionaryData dictionaryData) {
        List<FilterCustLoyaltyType> res = new ArrayList<>();
        int num = 1;
        // Each qualifying airline card gives a placeholder entry with membership "X" and vendor
        // "*"; only the count and order of cards carry through.
        for (AirlineBonusCard card : airlineBonusCards) {
            if (!TextUtil.isBlank(card.getNumber())
                    && card.getAirline() != null
                    && dictionaryData != null
                    && !ValidationUtil.containsNonOnlyLatinLettersOrNumbers(card.getNumber())) {
                Airline airline = dictionaryData.resolve(card.getAirline());
                if (airline == null) {
                    continue;
                }
                String airlineCode = DictHelper.getCodeVariant(airline, CodeSystem.IATA);
                if (!TextUtil.isBlank(airlineCode) && airlineCode.length() <= 2) {
                    FilterCustLoyaltyType clt = new FilterCustLoyaltyType();
                    clt.setMembershipID("X");
                    clt.setVendorCode("*");
                    clt.setVendorTypeCode("AL");
                    clt.setOrderSequenceNo(String.valueOf(num++));
                    res.add(clt);
                }
            }
        }
        return res;
    }

    private static List<DocumentType> updateDocumentTypes(List<DocumentType> originalDocumentTypes, List<Passport> passports,
                                                          List<Visa> visas, L10nString personLastName, L10nString personFirstName,
                                                          L10nString personMiddleName, L10nString personSecondName) {
        // Passports are built first and visas follow, both taking reusable entries out of the same
        // read list. Read documents that match neither are dropped.
        List<DocumentType> res = updatePassportDocumentTypes(originalDocumentTypes, passports, personLastName, personFirstName);
        res.addAll(updateVisaDocumentTypes(originalDocumentTypes, visas, personLastName, personFirstName, personMiddleName, personSecondName, res.size()));
        return res;
    }

	private static List<DocumentType> updatePassportDocumentTypes(List<DocumentType> originalDocumentTypes, List<Passport> passports,
				L10nString personLastName, L10nString personFirstName) {
		List<DocumentType> res = new ArrayList<DocumentType>();
		// Passports are skipped when they lack a number or gender, when they are Cyrillic
		// correlated copies, when names are missing, when they duplicate type and number, or when
		// they are expired or have no expiration date.
		int num = 0;
		Set<String> uniquePassports = new HashSet<>();
		for(Passport p : passports){
			// skip passports without number or gender
			if (p == null || TextUtil.isBlank(p.getNumber()) || p.getGender() == null ||
					// skip cyrillic passports
					(p.getCorrelationId() != null && PassportCorrelationQualifier.CYRILLIC == p.getCorrelationQualifier())) {
				continue;
			}
			// The read document is taken out of the list before the later checks, so a passport
			// skipped further down also loses its read document.
			DocumentType dt = findDocumentType(originalDocumentTypes, p);
			if (dt == null) {
				dt = new DocumentType();
			}
			// Surname and first name come from ProfileSynchronizationUtil.preparePassportName
			// using the person's name and the passport's; either being blank skips the passport.
			String lastName = ProfileSynchronizationUtil.preparePassportName(personLastName, p.getLastName(), true, true);
			String firstName = ProfileSynchronizationUtil.preparePassportName(personFirstName, p.getFirstName(), true, false);
			if (TextUtil.isBlank(lastName) || TextUtil.isBlank(firstName)) {
				continue;
			}
			String secondName = ProfileSynchronizationUtil.preparePassportName(null, p.getSecondName(), true, false);
			String middleName = ProfileSynchronizationUtil.preparePassportName(null, p.getMiddleName(), true, false);
			DocHolderNameType dhnt = dt.getDocHolder();
			if (dhnt == null) {
				dhnt = new DocHolderNameType();
				dt.setDocHolder(dhnt);
			}
			updateDocHolderNameType(dhnt, lastName, firstName, middleName, secondName);
			dt.setDocIssueLocation(TextUtil.nullOrNonBlankString(p.getIssueCity()));
			if (p.getOriginCountry() != null) {
				dt.setDocIssueCountryCode(p.getOriginCountry().getCode());
			} else {
				dt.setDocIssueCountryCode(null);
			}
			dt.setDocID(p.getNumber());
			// OTHER passports with their own Sabre type use that code; every other type is
			// converted by ProfileSynchronizationUtil.getCodeByDocType. A null type leaves the
			// read code.
			if (p.getType() != null) {
				String docTypeCode;
				if (p.getType() == PassportType.OTHER && TextUtil.nonBlank(p.getSabreProfilesType())) {
					docTypeCode = p.getSabreProfilesType();
				} else {
					docTypeCode = ProfileSynchronizationUtil.getCodeByDocType(p.getType());
				}
				dt.setDocTypeCode(docTypeCode);
			}
			// The duplicate key is the type code followed by the number, so the same number under
			// two types is kept twice.
			String mainPassportData = TextUtil.nonNullStr(dt.getDocTypeCode()) + TextUtil.nonNullStr(dt.getDocID());
			// skip duplicates with the same type and number
			if (uniquePassports.contains(mainPassportData)) {
				continue;
			}
			uniquePassports.add(mainPassportData);
			num++;
			dt.setBirthDate(MiscUtil.toSqlDate(p.getBirthday()));
			dt.setEffectiveDate(MiscUtil.toSqlDate(p.getIssued()));
			// A document is sent only when the calculated expiration date is not before today,
			// compared with the time of day cleared; a document expiring today is still sent.
			java.sql.Date expirationDate = ProfileSynchronizationUtil.calculateExpirationDocumentDate(p);
			// skip documents without expiration date or already expired
			if (expirationDate == null || MiscUtil.clearTime(new Date()).after(expirationDate)) {
				continue;
			}
			dt.setExpireDate(expirationDate);
			dt.setDisplaySequenceNo(String.valueOf(num));
			dt.setOrderSequenceNo(String.valueOf(num));
			// A birth place with illegal symbols is cleared, and longer ones are cut to 20
			// characters.
			if (TextUtil.isBlank(p.getBirthPlace()) || ProfileSynchronizationUtil.checkIllegalSymbols(p.getBirthPlace(), false)) {
				dt.setBirthPlace(null);
			} else {
				if (p.getBirthPlace().length() > 20) {
					dt.setBirthPlace(p.getBirthPlace().substring(0, 20));
				} else {
					dt.setBirthPlace(p.getBirthPlace());
				}
			}
			if (p.getCitizenship() != null) {
				dt.setDocHolderNationalityCode(p.getCitizenship().getCode());
			} else {
				dt.setDocHolderNationalityCode(null);
			}
			// Any gender other than FEMALE is sent as "M".
			dt.setGenderCode(p.getGender() == Gender.FEMALE ? "F" : "M");
			dt.setInformationText(TextUtil.nullOrNonBlankString(p.getRemarks()));
			res.add(dt);
		}
		return res;
	}

	/**
	 *
	 * @param documentTypes in Sabre Profiles.
	 *
	 * @param passport in xTrip.
	 *
	 * @return non-visa document type from the list with the same number as {@code passport}.
	 * A found document type is removed from the list.
 	 */
	private static DocumentType findDocumentType(List<DocumentType> documentTypes, Passport passport) {
		// Returns null for a null list; otherwise the first matching entry by TextUtil.isSame on
		// the number is returned and removed.
		if (documentTypes == null) {
			return null;
		}
		Iterator<DocumentType> iterator = documentTypes.iterator();
		while (iterator.hasNext()) {
			DocumentType documentType = iterator.next();
			if (!isVisa(documentType) && TextUtil.isSame(documentType.getDocID(), passport.getNumber())) {
				iterator.remove();
				return documentType;
			}
		}
		return null;
	}

	/**
	 * See {@link SabreProfileServicesUtil#findDocumentType(List, Passport)}
	 */
	private static DocumentType findDocumentType(List<DocumentType> documentTypes, Visa visa) {
		if (documentTypes == null) {
            return null;
        }
        Iterator<DocumentType> iterator = documentTypes.iterator();
        while (iterator.hasNext()) {
            DocumentType documentType = iterator.next();
            if (isVisa(documentType) && TextUtil.isSame(documentType.getDocID(), visa.getNumber())) {
                iterator.remove();
                return documentType;
            }
        }
        return null;
    }

	/**
	 *
	 * @param person to add documents from {@code documentTypes}. {@code documentTypes}
	 * may be passport or visa
	 *
	 * @param documentTypes from Sabre
	 *
	 * @param genderCode gender code used for passports without their own gender code
	 */
	private static void parseDocumentsTypes(Person person, List<DocumentType> documentTypes, String genderCode) {
		// Sorts the caller's list in place, then splits it by the "VISA" type code. Every non-visa
		// document, whatever its code, is read as a passport, and both lists are appended to the
		// person's.
		if (CollectionUtil.isEmpty(documentTypes)) {
			return;
		}
		sortByOrderSequenceNumber(documentTypes, DocumentType::getOrderSequenceNo);
		List<Passport> passports = new ArrayList<>();
		List<Visa> visas = new ArrayList<>();
		for (DocumentType documentType : documentTypes) {
			if (isVisa(documentType)) {
				visas.add(parseVisaDocumentType(documentType));
			} else {
				passports.add(parsePassportType(documentType, genderCode));
			}
		}
		person.getPassports().addAll(passports);
		person.getVisas().addAll(visas);
	}
	
	private static boolean isVisa(DocumentType documentType) {
		// Documents are told apart only by the exact code "VISA".
		return "VISA".equals(documentType.getDocTypeCode());
	}

	private static Passport parsePassportType(DocumentType documentType, String genderCode) {
		Passport passport = new Passport();
		parseDocHolderNameType(passport, documentType.getDocHolder());
		if (TextUtil.nonBlank(documentType.getDocIssueLocation())) {
			passport.setIssueCity(documentType.getDocIssueLocation());
		}
		if (TextUtil.nonBlank(documentType.getDocIssueCountryCode())) {
			passport.setOriginCountry(new CountryReference(documentType.getDocIssueCountryCode()));
		}
		if (TextUtil.nonBlank(documentType.getDocHolderNationalityCode())) {
			passport.setCitizenship(new CountryReference(documentType.getDocHolderNationalityCode()));
		}
		if (TextUtil.nonBlank(documentType.getDocID())) {
			passport.setNumber(documentType.getDocID());
		}
		if (TextUtil.nonBlank(documentType.getBirthPlace())) {
			passport.setBirthPlace(documentType.getBirthPlace());
		}
		if (TextUtil.nonBlank(documentType.getInformationText()) ) {
			passport.setRemarks(documentType.getInformationText());
		}
		// The raw Sabre type code is stored alongside the converted type, so that OTHER documents
		// can be written back with their original code.
		passport.setSabreProfilesType(documentType.getDocTypeCode());
		passport.setType(ProfileSynchronizationUtil.getDocTypeByCode(documentType.getDocTypeCode()));
		passport.setBirthday(MiscUtil.cloneDate(documentType.getBirthDate()));
		passport.setIssued(MiscUtil.cloneDate(documentType.getEffectiveDate()));
		passport.setExpired(MiscUtil.cloneDate(documentType.getExpireDate()));

		// the document's own gender code wins; otherwise the given code is used, F and FI meaning female
		if(documentType.getGenderCode() != null) {
			// An own code of "F" or "FI" is read as female, as in the fallback below.
			passport.setGender("F".equals(documentType.getGenderCode()) || "FI".equals(documentType.getGenderCode()) ? Gender.FEMALE : Gender.MALE);
		} else if(TextUtil.nonBlank(genderCode)) {
			passport.setGender(!"F".equals(genderCode) && !"FI".equals(genderCode) ? Gender.MALE : Gender.FEMALE);
		}

		return passport;
	}
	
	private static SearchDocumentType createSearchDocumentType(List<Passport> passports) {
		// Uses the first passport that has a gender and a number. Passports with a gender but no
		// number are built and then discarded, so the search sends at most one document, or null.
		for (Passport p : passports) {
			if(p == null || p.getGender() == null){
				continue;
			}
			SearchDocumentType dt = new SearchDocumentType();
			if(p.getOriginCountry() != null){
				dt.setDocIssueCountryCode(p.getOriginCountry().getCode());
			}
			if(p.getType() != null){
				String docTypeCode;
				if (p.getType() == PassportType.OTHER && TextUtil.nonBlank(p.getSabreProfilesType())) {
					docTypeCode = p.getSabreProfilesType();
				} else {
					docTypeCode = ProfileSynchronizationUtil.getCodeByDocType(p.getType());
				}
				dt.setDocTypeCode(docTypeCode);
			}
			if(!TextUtil.isBlank(p.getNumber())){
				dt.setDocID(p.getNumber());
				return dt;
			}
		}
		return null;
	}
	
	private static FilterDocumentType createFilterDocumentType() {
		// A fixed placeholder holder name with order 1; no passport data is sent in filters.
		FilterDocumentType dt = new FilterDocumentType();
		DocHolderNameType dhnt = new DocHolderNameType();
		updateDocHolderNameType(dhnt, "X", "Y", "Z", "Z");
		dt.setDocHolder(dhnt);
		dt.setDisplaySequenceNo("1");
		dt.setOrderSequenceNo("1");
		return dt;
	}
	
	private static void updateDocHolderNameType(DocHolderNameType dhnt, String lastName, String firstName, String middleName, String secondName) {
		// The given name is first and second name joined by a space, for example "ANNA MARIA". A
		// blank first name gives a single space, even when a second name exists.
		if (!TextUtil.isBlank(firstName)) {
			if (!TextUtil.isBlank(secondName)) {
				dhnt.setGivenName(firstName.trim() + " " + secondName.trim());
			} else {
				dhnt.setGivenName(firstName.trim());
			}
		} else {
			dhnt.setGivenName(" ");
		}
		// Surname and middle name are made non-null by TextUtil.nonEmptyStr.
		dhnt.setSurName(TextUtil.nonEmptyStr(lastName));
		dhnt.setMiddleName(TextUtil.nonEmptyStr(middleName));
	}

	private static void parseDocHolderNameType(Passport document, DocHolderNameType docHolderNameType) {
		if (docHolderNameType == null) {
			return;
		}
		// Only non-blank parts are copied, so the passport keeps its defaults for missing names.
		if (TextUtil.nonBlank(docHolderNameType.getSurName())) {
			document.setLastName(docHolderNameType.getSurName());
		}
		if (TextUtil.nonBlank(docHolderNameType.getGivenName())) {
			document.setFirstName(docHolderNameType.getGivenName());
		}
		if (TextUtil.nonBlank(docHolderNameType.getMiddleName())) {
			document.setMiddleName(docHolderNameType.getMiddleName());
		}
	}

	private static List<PaymentFormType> updatePaymentFormTypes(List<PaymentFormType> originalPaymentFormTypes,
																List<Card> cards, boolean useCir) {
		List<PaymentFormType> res = new ArrayList<>();
		int num = 1;
		// A card is sent when it has a number and either a vendor known to Card2Abbr or its own
		// Sabre vendor code; display and order numbers both follow one counter from 1.
		for(Card c : cards){
			if (!TextUtil.isBlank(c.getNumber()) &&
					(ProfileSynchronizationConstants.Card2Abbr.containsKey(c.getVendor()) || TextUtil.nonBlank(c.getSabreVendorCode()))) {
				PaymentFormType pft = new PaymentFormType();
				pft.setDisplaySequenceNo(String.valueOf(num));
				pft.setOrderSequenceNo(String.valueOf(num++));
				pft.setServiceUsageTypeCode("AL");
				pft.setTripTypeCode("AZ");
				pft.setInformationText(createCardInformationTextString(c.isSof(), c.isBta(), c.getRemarks()));
				PaymentFormType.Choice choice = new PaymentFormType.Choice();
				choice.setPaymentCard(createPaymentCard(c, useCir));
				pft.setChoice(choice);
				res.add(pft);
			}
		}

		// Read payment forms that are not cards are kept after the new ones and renumbered. Read
		// cards, and read entries without a choice, are all dropped because cards are rebuilt from
		// the person.
		if (CollectionUtil.isNotEmpty(originalPaymentFormTypes)) {
			List<PaymentFormType> otherPaymentForms = originalPaymentFormTypes.stream()
					.filter(type -> type.getChoice() != null && !type.getChoice().ifPaymentCard())
					.collect(Collectors.toList());
			sortByOrderSequenceNumber(otherPaymentForms, PaymentFormType::getOrderSequenceNo);
			for (PaymentFormType otherPft : otherPaymentForms) {
				otherPft.setDisplaySequenceNo(String.valueOf(num));
				otherPft.setOrderSequenceNo(String.valueOf(num++));
				res.add(otherPft);
			}
		}

		return res;
	}
	
	private static void parsePaymentFormTypes(Person person, List<PaymentFormType> paymentFormTypes) throws Exception {
		if (CollectionUtil.isEmpty(paymentFormTypes)) {
			return;
		}
		sortByOrderSequenceNumber(paymentFormTypes, PaymentFormType::getOrderSequenceNo);
		List<Card> cards = new ArrayList<Card>();
		SimpleDateFormat expirationDateFormat = new SimpleDateFormat("MMyyyy", LocaleUtil.LOCALE_EN);
		for (PaymentFormType pft : paymentFormTypes) {
			if (pft.getChoice() == null || pft.getChoice().getPaymentCard() == null) {
				continue;
			}
			Card card = new Card();
			// Flags are recovered from the text written by createCardInformationTextString. For
			// example, "SOF/BTA/LATE" sets both flags and leaves "LATE" as remarks.
			if (TextUtil.nonBlank(pft.getInformationText())) {
				String informationText = pft.getInformationText();
				if (informationText.contains("SOF")) {
					card.setSof(true);
					informationText = informationText.replaceAll("/?SOF/?", "");
				}
				if (informationText.contains("BTA")) {
					card.setBta(true);
					informationText = informationText.replaceAll("/?BTA/?", "");
				}
				card.setRemarks(informationText);
			}
			PaymentCardType pc = pft.getChoice().getPaymentCard();
			if (TextUtil.nonBlank(pc.getCardNumber())) {
				// The value "NOACCESS" stops the whole parse with a ServiceException rather than
				// skipping the card.
				if ("NOACCESS".equals(pc.getCardNumber())) {
					throw new ServiceException("Access to credit cards in Sabre Profiles is denied");
				}
				// A number of the form "uid|number" is split into the CIR UID and the card number.
				if (pc.getCardNumber().contains("|")) {
					String[] splitNumber = pc.getCardNumber().split("\\|");
					card.setCirUid(splitNumber[0]);
					card.setNumber(splitNumber[1]);
				} else {
					card.setNumber(pc.getCardNumber());
				}
			}
			if (pc.getCardHolderName() != null && TextUtil.nonBlank(pc.getCardHolderName().getCardHolderFullName())) {
				card.setNameOnCard(pc.getCardHolderName().getCardHolderFullName());
			}
			if (TextUtil.nonBlank(pc.getExpireDate())) {
				// The expiration is read as month followed by four-digit year, for example
				// "032027"; other forms throw ParseException out of this method.
				card.setExpiration(expirationDateFormat.parse(pc.getExpireDate()));
			}
			card.setSabreVendorCode(pc.getBankCardVendorCode());
			// The vendor is looked up from the Sabre code through Abbr2Card, while the raw code is
			// stored too, so that unmapped vendors can still be written back.
			card.setVendor(ProfileSynchronizationConstants.Abbr2Card.get(pc.getBankCardVendorCode()));
			cards.add(card);
		}

		// existing cards are replaced, not merged
		person.getCards().clear();
		person.getCards().addAll(cards);
	}
	
	private static Collection<FilterPaymentFormType> createFilterPaymentFormTypes(List<Card> cards, boolean useCir) {
		// Qualifies cards by the same test as updatePaymentFormTypes, so the filter entries line
		// up one to one with the profile's card entries.
		List<FilterPaymentFormType> res = new ArrayList<FilterPaymentFormType>();
		int num = 1;
		for(Card c : cards){
			if (!TextUtil.isBlank(c.getNumber()) &&
					(ProfileSynchronizationConstants.Card2Abbr.containsKey(c.getVendor()) || TextUtil.nonBlank(c.getSabreVendorCode()))) {
				FilterPaymentFormType pft = new FilterPaymentFormType();
				pft.setDisplaySequenceNo(String.valueOf(num));
				pft.setOrderSequenceNo(String.valueOf(num++));
				pft.setServiceUsageTypeCode("AL");
				pft.setTripTypeCode("AZ");
				FilterPaymentFormType.Choice choice = new FilterPaymentFormType.Choice();
				choice.setPaymentCard(createFilterPaymentCard(c, useCir));
				pft.setChoice(choice);
				res.add(pft);
			}
		}
		return res;
	}

	private static PaymentCardType createPaymentCard(Card c, boolean useCir) {
		PaymentCardType res = new PaymentCardType();
		if(!TextUtil.isBlank(c.getNameOnCard())){
			res.setCardHolderName(createCardHolderNameType(c.getNameOnCard()));
		} else {
			res.setCardHolderName(createCardHolderNameType(" "));
		}
		// A vendor mapped in Card2Abbr wins, and the card's own Sabre vendor code is used only
		// when the mapping gives nothing.
		String vendorCode = ProfileSynchronizationConstants.Card2Abbr.get(c.getVendor());
		if (TextUtil.isBlank(vendorCode)) {
			vendorCode = c.getSabreVendorCode();
		}
		res.setBankCardVendorCode(vendorCode);
		// With CIR enabled the number is sent as a "{uid:...}" token, and a blank CIR UID throws
		// from TextUtil.requireNonBlank.
		if (useCir) {
			TextUtil.requireNonBlank(c.getCirUid(), () -> "Cir UID is absent for card " + c.getNumber());
			res.setCardNumber("{uid:" + c.getCirUid() + "}");
		} else {
			res.setCardNumber(c.getNumber());
		}
		// The masked number is the last four characters, for example "…1111" from a number ending
		// in 1111; numbers of three characters or fewer get no masked value.
		if(c.getNumber().length() > 3){
			res.setMaskedCardNumber(c.getNumber().substring(c.getNumber().length() - 4));
		}
		if(c.getExpiration() != null){
			SimpleDateFormat sdf = new SimpleDateFormat("MMyyyy", LocaleUtil.LOCALE_EN);
			res.setExpireDate(sdf.format(c.getExpiration()));
		}
		return res;
	}

	private static FilterPaymentCardType createFilterPaymentCard(Card c, boolean useCir) {
		// Every value is a fixed placeholder; the card only decides, in the caller, whether an
		// entry is made.
		FilterPaymentCardType res = new FilterPaymentCardType();
		res.setCardHolderName(createFilterCardHolderNameType("X"));
		res.setBankCardVendorCode("*");
		res.setCardNumber("X");
		res.setExpireDate("123000");
		res.setDisableCCAuthInd(YesNoType.Y);
		return res;
	}

	private static String createCardInformationTextString(boolean sof, boolean bta, String remarks) {
		// Joins the present parts with "/": SOF, BTA, then the upper-cased remarks. For example,
		// sof and bta with remarks "late" give "SOF/BTA/LATE". Nothing to write gives null.
		StringBuilder result = new StringBuilder();
		if (sof) {
			result.append("SOF");
		}
		if (bta) {
			if (result.length() > 0) {
                result.append("/");
            }
			result.append("BTA");
		}
		if (TextUtil.nonBlank(remarks)) {
			if (result.length() > 0) {
                result.append("/");
            }
			result.append(remarks.toUpperCase());
		}
		return result.length() > 0 ? result.toString() : null;
	}

	private static CardHolderNameType createCardHolderNameType(String nameOnCard) {
		CardHolderNameType res = new CardHolderNameType();
		res.setCardHolderFullName(nameOnCard);
		return res;
	}
	
	private static FilterCardHolderNameType createFilterCardHolderNameType(String nameOnCard) {
		FilterCardHolderNameType res = new FilterCardHolderNameType();
		res.setCardHolderFullName(nameOnCard);
		return res;
	}
	
	private static List<PersonNameType> createPersonNameTypes(Person per) {
		List<PersonNameType> res = new ArrayList<PersonNameType>();
		PersonNameType pnt = new PersonNameType();
		// The title is the person's title, or one derived from gender, or a single space;
		// cropNames subtracts its trimmed length from the space left for other names.
		String namePrefix = createTitle(per);
		pnt.setNamePrefix(namePrefix);
		String firstName = ProfileSynchronizationUtil.removeSlashesAndHyphens(ProfileSynchronizationUtil.getEnglishOrNullValue(per.getFirstName()));
		String lastName = ProfileSynchronizationUtil.getEnglishOrNullValue(per.getLastName());
		String middleName = ProfileSynchronizationUtil.removeSlashesAndHyphens(ProfileSynchronizationUtil.getEnglishOrNullValue(per.getMiddleName()));
		String secondName = ProfileSynchronizationUtil.removeSlashesAndHyphens(ProfileSynchronizationUtil.getEnglishOrNullValue(per.getSecondName()));
		// Preferred names hold the full names before cropping. The preferred surname keeps spaces,
		// while the cropped surname set by cropNames loses them.
		if(!TextUtil.isBlank(firstName)){
			pnt.setPreferredFirstName(firstName.trim());
		}
		if(!TextUtil.isBlank(lastName)){
			pnt.setPreferredSurname(ProfileSynchronizationUtil.removeSlashesAndHyphens(lastName).trim());
		}
		cropNames(
				namePrefix,
				lastName,
				firstName,
				middleName,
				secondName,
				croppedLastName -> pnt.setSurName(croppedLastName),
				(croppedFirstName, croppedSecondName) -> {
					// cropped first name may be blank
					if (!TextUtil.isBlank(croppedFirstName)) {
						pnt.setGivenName(croppedFirstName.trim() +
								(!TextUtil.isBlank(croppedSecondName) ? (" " + croppedSecondName.trim()) : ""));
					}
				},
				croppedMiddleName -> {
					// cropped middle name may be blank
					if (!TextUtil.isBlank(croppedMiddleName)) {
						pnt.setMiddleName(croppedMiddleName.trim());
					}
				}
		);
		// Exactly one name entry is sent, with display and order number 1.
		pnt.setDisplaySequenceNo("1");
		pnt.setOrderSequenceNo("1");
		res.add(pnt);
		return res;
	}

	public static String createTitle(Person person) {
		// Starts as a single space, which trims to length 0 in cropNames. An explicit title wins
		// over gender: MALE gives "MR" and FEMALE gives "MRS".
		String res = " ";
		if(person.getTitle() != null){
			res = person.getTitle().name();
		} else if(person.getGender() != null && person.getGender().equals(Gender.MALE)){
			res = "MR";
		} else if(person.getGender() != null && person.getGender().equals(Gender.FEMALE)){
			res = "MRS";
		}
		return res;
	}

    // Shortens names so that the surname and the combined other names (with prefix) fit Sabre's 29-character limit
    private static void cropNames(String namePrefix, String lastName, String firstName, String middleName, String secondName,
                                  Consumer<String> lastNameSetter, BiConsumer<String, String> firstSecondNameSetter, Consumer<String> middleNameSetter) {
        // A blank last name is never passed to the setter, so the caller's field stays unset.
        if (!TextUtil.isBlank(lastName)) {
            lastName = ProfileSynchronizationUtil.removeSpacesSlashesAndHyphens(lastName);
            if (lastName.length() > 29) {
                lastName = lastName.substring(0, 29);
            }
            lastNameSetter.accept(lastName);
        }
        String otherNames = TextUtil.nonNullStr(firstName) + TextUtil.nonNullStr(secondName) + TextUtil.nonNullStr(middleName);
        int count = 29 - namePrefix.trim().length();
        // For example, prefix "MR" leaves 27 characters. First 20, second 5 and middle 10
        // characters total 35, so the middle is cut to one letter, giving 26, and the loop stops.
        // When the middle is already one letter, the second name is dropped next, and only after
        // that does the first name lose one trailing character per pass.
        while (otherNames.length() > count) {
            if (middleName != null && middleName.length() > 1) {
                middleName = middleName.substring(0, 1);
            } else if (!TextUtil.isBlank(secondName)) {
                secondName = "";
            } else if (!TextUtil.isBlank(firstName)) {
                firstName = firstName.substring(0, firstName.length() - 1);
            } else {
                break;
            }
            otherNames = TextUtil.nonNullStr(firstName) + TextUtil.nonNullStr(secondName) + TextUtil.nonNullStr(middleName);
        }
        firstSecondNameSetter.accept(firstName, secondName);
        middleNameSetter.accept(middleName);
    }

    private static void parsePersonNameTypes(Person person, List<PersonNameType> personNameTypes) {
        if (CollectionUtil.isEmpty(personNameTypes)) {
            return;
        }
        // Only the first name entry after sorting is read. An unknown prefix gives a null title
        // because EnumUtil.fromNameSafe falls back to null.
        sortByOrderSequenceNumber(personNameTypes, PersonNameType::getOrderSequenceNo);
        PersonNameType personNameType = personNameTypes.get(0);
        if (TextUtil.nonBlank(personNameType.getNamePrefix())) {
            person.setTitle(EnumUtil.fromNameSafe(PersonTitle.class, personNameType.getNamePrefix().trim(), CaseInsensitive.YES, null));
        }
        ProfileSynchronizationUtil.setEnglishValue(person.getLastName(), personNameType.getSurName());
        // The given name was written as first and second name joined, so reading it stores both in
        // the first name.
        ProfileSynchronizationUtil.setEnglishValue(person.getFirstName(), personNameType.getGivenName());
        ProfileSynchronizationUtil.setEnglishValue(person.getMiddleName(), personNameType.getMiddleName());
    }

    private static void parseBirthday(Person person, java.sql.Date birthday) {
        // A null birth date is passed to MiscUtil.cloneDate as it is.
        person.setBirthday(MiscUtil.cloneDate(birthday));
    }

    private static void parseGenderCode(Person person, String genderCode) {
        if (TextUtil.isBlank(genderCode)) {
            return;
        }
        // "M" and "MI" read as male, "F" and "FI" as female; any other code leaves the gender
        // unchanged.
        switch (genderCode) {
            case "M":
            case "MI":
                person.setGender(Gender.MALE);
                break;
            case "F":
            case "FI":
                person.setGender(Gender.FEMALE);
                break;
        }
    }

    private static FilterPersonNameType createFilterPersonNameType(Person per) {
        FilterPersonNameType pnt = new FilterPersonNameType();
        pnt.setNamePrefix(createTitle(per));
        // Uses real names without cropping: given name is first name plus second name, and the
        // surname loses only slashes and hyphens.
        if (!TextUtil.isBlank(ProfileSynchronizationUtil.removeSlashesAndHyphens(
                ProfileSynchronizationUtil.getEnglishOrNullValue(per.getFirstName())))) {
            if (!TextUtil.isBlank(ProfileSynchronizationUtil.removeSlashesAndHyphens(
                    ProfileSynchronizationUtil.getEnglishOrNullValue(per.getSecondName())))) {
                pnt.setGivenName(ProfileSynchronizationUtil.removeSlashesAndHyphens(
                        ProfileSynchronizationUtil.getEnglishOrNullValue(per.getFirstName())) + " " +
                        ProfileSynchronizationUtil.removeSlashesAndHyphens(
                                ProfileSynchronizationUtil.getEnglishOrNullValue(per.getSecondName())));
            } else {
                pnt.setGivenName(ProfileSynchronizationUtil.removeSlashesAndHyphens(
                        ProfileSynchronizationUtil.getEnglishOrNullValue(per.getFirstName())));
            }
        }
        if (!TextUtil.isBlank(ProfileSynchronizationUtil.removeSlashesAndHyphens(
                ProfileSynchronizationUtil.getEnglishOrNullValue(per.getLastName())))) {
            pnt.setSurName(ProfileSynchronizationUtil.removeSlashesAndHyphens(
                    ProfileSynchronizationUtil.getEnglishOrNullValue(per.getLastName())));
        }
        pnt.setDisplaySequenceNo("1");
        pnt.setOrderSequenceNo("1");
        return pnt;
    }

    private static List<CustomerReferenceInfoType> createCustomerReferenceInfoTypes(String dkNumber) {
        List<CustomerReferenceInfoType> res = new ArrayList<>();
        int num = 1;
        // Exactly one entry is always sent, even when the code is null.
        CustomerReferenceInfoType crit = new CustomerReferenceInfoType();
        crit.setReferenceID(dkNumber);
        crit.setOrderSequenceNo(String.valueOf(num++));
        res.add(crit);
        return res;
    }

    private static FilterCustomerReferenceInfoType createFilterCustomerReferenceInfoTypes(String code) {
        FilterCustomerReferenceInfoType res = new FilterCustomerReferenceInfoType();
        int num = 1;
        // Both values are fixed placeholders, and the order number is always 1.
        res.setReferenceID("X");
        res.setBranchID("X");
        res.setOrderSequenceNo(String.valueOf(num));
        return res;
    }

    private static List<DiscountsType> createDiscountTypesFromTripartiteContracts(List<SabreProfilesDiscountData> data) {
        List<DiscountsType> res = new ArrayList<>();
        // An AtomicInteger is used because the lambda cannot change a local int. Entries need a
        // vendor code and a discount type; others are skipped without using a number.
        AtomicInteger num = new AtomicInteger(1);
        data.forEach(discountData -> {
            if (TextUtil.nonBlank(discountData.getVendorCode())) {
                if (discountData.getDiscountType() != null) {
                    DiscountsType dt = new DiscountsType();
                    dt.setID(discountData.getDiscountCode());
                    dt.setEffectiveDate(MiscUtil.toSqlDate(discountData.getEffectiveDate()));
                    dt.setExpiryDate(MiscUtil.toSqlDate(discountData.getExpiryDate()));
                    dt.setVendorCode(discountData.getVendorCode());
                    dt.setVendorTypeCode("AL");
                    // The type code is the enum constant's name, and every contract discount is
                    // sent as vendor type "AL".
                    dt.setTypeCode(discountData.getDiscountType().name());
                    dt.setOrderSequenceNo(String.valueOf(num.getAndIncrement()));
                    dt.setInformationText(discountData.getInformationText());
                    res.add(dt);
                }
            }
        });
        return res;
    }

    private static List<DiscountsType> updateDiscountTypes(List<DiscountsType> originalDiscountsTypes, List<AirlineBonusCard> airlineBonusCards,
                                                           List<HotelBonusCard> hotelBonusCards, List<CarBonusCard> carBonusCards, String clientID,
                                                           boolean loadProfilesEnabled) {
        List<DiscountsType> res = new ArrayList<>();
        int num = 1;
        // A non-blank client ID becomes the first entry, typed CID with vendor "1S" and vendor
        // type "GD".
        if (TextUtil.nonBlank(clientID)) {
            DiscountsType dt = new DiscountsType();
            dt.setID(clientID);
            dt.setOrderSequenceNo(String.valueOf(num++));
            dt.setTypeCode("CID");
            dt.setVendorCode("1S");
            dt.setVendorTypeCode("GD");
            res.add(dt);
        }
        // Only airline cards produce new entries. A read AL entry with the same number is reused
        // and removed, so it is not appended again below.
        for (AirlineBonusCard card : airlineBonusCards) {
            if (TextUtil.isBlank(card.getNumber()) || ValidationUtil.containsNonOnlyLatinLettersOrNumbers(card.getNumber())) {
                continue;
            }
            DiscountsType dt = findDiscountType(originalDiscountsTypes, card.getNumber(), "AL");
            if (dt == null) {
                dt = new DiscountsType();
            }
            if (card.getAirline() != null) {
                dt.setVendorCode(card.getAirline().getCode());
            } else {
                dt.setVendorCode(null);
            }
            dt.setID(card.getNumber());
            dt.setVendorTypeCode("AL");
            dt.setOrderSequenceNo(String.valueOf(num++));
            res.add(dt);
        }
        if (CollectionUtil.isNotEmpty(originalDiscountsTypes)) {
            List<String> supportedVendorTypes = Arrays.asList("AL", "HL", "CR");
            sortByOrderSequenceNumber(originalDiscountsTypes, DiscountsType::getOrderSequenceNo);
            for (DiscountsType originalDiscountsType : originalDiscountsTypes) {
                // When loading profiles is off, read AL, HL and CR entries left over after
                // matching are dropped; when it is on, every leftover read entry is kept,
                // renumbered after the new ones.
                if (!loadProfilesEnabled && supportedVendorTypes.contains(originalDiscountsType.getVendorTypeCode())) {
                    continue;
                }
                originalDiscountsType.setOrderSequenceNo(String.valueOf(num++));
                originalDiscountsType.setDisplaySequenceNo(null);
                res.add(originalDiscountsType);
            }
        }
        return res;
    }


    private static DiscountsType findDiscountType(List<DiscountsType> discountTypes, String membershipID, String vendorTypeCode) {
        if (discountTypes == null) {
            return null;
        }
        // Removes the matched entry from the caller's list, so each read discount is reused at
        // most once.
        for (Iterator<DiscountsType> iterator = discountTypes.iterator(); iterator.hasNext(); ) {
            DiscountsType discountsType = iterator.next();
            if (MiscUtil.equals(discountsType.getID(), membershipID)
                    && MiscUtil.equals(discountsType.getVendorTypeCode(), vendorTypeCode)) {
                iterator.remove();
                return discountsType;
            }
        }
        return null;
    }

    private static void parseDiscountTypes(Person person, List<DiscountsType> discountsTypes) {
        if (CollectionUtil.isEmpty(discountsTypes)) {
            return;
        }
        sortByOrderSequenceNumber(discountsTypes, DiscountsType::getOrderSequenceNo);

        // Appends straight into the person's lists. A discount whose ID already matches a card of
        // the same kind is skipped through the loop's continue, so cards read from loyalty entries
        // are not doubled.
        List<AirlineBonusCard> airlineBonusCards = person.getAirlineBonusCards();
        List<HotelBonusCard> hotelBonusCards = person.getHotelBonusCards();
        List<CarBonusCard> carBonusCards = person.getCarBonusCards();
        List<RailwayBonusCard> railwayBonusCards = person.getRailwayBonusCards();
        for (DiscountsType discountsType : discountsTypes) {
            if (TextUtil.isBlank(discountsType.getVendorTypeCode())) {
                continue;
            }
            switch (discountsType.getVendorTypeCode()) {
                case "AL": {
                    if (airlineBonusCards.stream().anyMatch(d -> TextUtil.isSame(d.getNumber(), discountsType.getID()))) {
                        continue;
                    }
                    AirlineBonusCard card = new AirlineBonusCard();
                    if (TextUtil.nonBlank(discountsType.getID())) {
                        card.setNumber(discountsType.getID());
                    }
                    if (TextUtil.nonBlank(discountsType.getVendorCode())) {
                        card.setAirline(new AirlineReference(discountsType.getVendorCode()));
                    }
                    airlineBonusCards.add(card);
                    break;
                }
                case "HL": {
                    if (hotelBonusCards.stream().anyMatch(d -> TextUtil.isSame(d.getNumber(), discountsType.getID()))) {
                        continue;
                    }
                    HotelBonusCard card = new HotelBonusCard();
                    if (TextUtil.nonBlank(discountsType.getID())) {
                        card.setNumber(discountsType.getID());
                    }
                    if (TextUtil.nonBlank(discountsType.getVendorCode())) {
                        card.setHotelBrand(new HotelsBrandReference(discountsType.getVendorCode()));
                    }
                    hotelBonusCards.add(card);
                    break;
                }
                case "CR": {
                    if (carBonusCards.stream().anyMatch(d -> TextUtil.isSame(d.getNumber(), discountsType.getID()))) {
                        continue;
                    }
                    CarBonusCard card = new CarBonusCard();
                    if (TextUtil.nonBlank(discountsType.getID())) {
                        card.setNumber(discountsType.getID());
                    }
                    if (TextUtil.nonBlank(discountsType.getVendorCode())) {
                        card.setCarSupplier(new CarsSupplierReference(discountsType.getVendorCode()));
                    }
                    carBonusCards.add(card);
                    break;
                }
                case "RL": {
                    if (railwayBonusCards.stream().anyMatch(d -> TextUtil.isSame(d.getNumber(), discountsType.getID()))) {
                        continue;
                    }
                    RailwayBonusCard card = new RailwayBonusCard();
                    if (TextUtil.nonBlank(discountsType.getID())) {
                        card.setNumber(discountsType.getID());
                    }
                    if (TextUtil.nonBlank(discountsType.getVendorCode())) {
                        // Unlike loyalty parsing, railway discounts keep their vendor code as
                        // read, without mapping "RZD".
                        card.setRailwayCarrierCode(discountsType.getVendorCode());
                    }
                    railwayBonusCards.add(card);
                    break;
                }
            }
        }
    }

    private static Collection<FilterDiscountsType> createFilterDiscountTypes(List<AirlineBonusCard> airlineBonusCards, List<HotelBonusCard> hotelBonusCards, List<CarBonusCard> carBonusCards, String clientID) {
        List<FilterDiscountsType> res = new ArrayList<>();
        int num = 1;
        // The client-ID entry carries vendor "1S" but no type code, unlike the profile version.
        if (TextUtil.nonBlank(clientID)) {
            FilterDiscountsType dt = new FilterDiscountsType();
            dt.setID(clientID);
            dt.setOrderSequenceNo(String.valueOf(num++));
            dt.setVendorCode("1S");
            res.add(dt);
        }
        // Filter discounts carry the real card numbers and vendor codes rather than placeholders,
        // sharing one counter across airline, hotel and car cards.
        for (AirlineBonusCard card : airlineBonusCards) {
            if (TextUtil.isBlank(card.getNumber()) || ValidationUtil.containsNonOnlyLatinLettersOrNumbers(card.getNumber())) {
                continue;
            }
            FilterDiscountsType dt = new FilterDiscountsType();
            if (card.getAirline() != null) {
                dt.setVendorCode(card.getAirline().getCode());
            }
            dt.setID(card.getNumber());
            dt.setOrderSequenceNo(String.valueOf(num++));
            res.add(dt);
        }
        for (HotelBonusCard card : hotelBonusCards) {
            if (TextUtil.isBlank(card.getNumber())) {
                continue;
            }
            FilterDiscountsType dt = new FilterDiscountsType();
            if (card.getHotelBrand() != null) {
                dt.setVendorCode(card.getHotelBrand().getCode());
            }
            dt.setID(card.getNumber());
            dt.setOrderSequenceNo(String.valueOf(num++));
            res.add(dt);
        }
        for (CarBonusCard card : carBonusCards) {
            if (TextUtil.isBlank(card.getNumber())) {
                continue;
            }
            FilterDiscountsType dt = new FilterDiscountsType();
            if (card.getCarSupplier() != null) {
                dt.setVendorCode(card.getCarSupplier().getCode());
            }
            dt.setID(card.getNumber());
            dt.setOrderSequenceNo(String.valueOf(num++));
            res.add(dt);
        }
        return res;
    }

    private static List<AirlinePrefType> createAirlinePrefTypes(List<SabreProfileLine> remarks, PreferredSuppliers suppliers) {
        List<AirlinePrefType> res = new ArrayList<>();
        List<String> mealPrefs = new ArrayList<>();
        List<String> seatPrefs = new ArrayList<>();
        // Meal preferences come from M lines and seat preferences from S lines, taking each line's
        // subsection when it is non-blank.
        for (SabreProfileLine remark : remarks) {
            if (remark.getLineServiceType() == SabreProfileLineServiceType.M && !TextUtil.isBlank(remark.getLineSubsection())) {
                mealPrefs.add(remark.getLineSubsection());
            }
            if (remark.getLineServiceType() == SabreProfileLineServiceType.S && !TextUtil.isBlank(remark.getLineSubsection())) {
                seatPrefs.add(remark.getLineSubsection());
            }
        }
        int num = 1;
        for (String pref : mealPrefs) {
            AirlinePrefType apt = new AirlinePrefType();
            AirlineMealPrefType ampt = new AirlineMealPrefType();
            AirMealInfoType amit = new AirMealInfoType();
            // Codes longer than four characters are cut to four, so "VGMLX" becomes "VGML".
            amit.setMealTypeCode(pref.length() > 3 ? pref.substring(0, 4) : pref);
            ampt.setMealInfo(amit);
            apt.getAirlineMealPrefList().add(ampt);
            apt.setOrderSequenceNo(String.valueOf(num++));
            apt.setTripTypeCode("AZ");
            res.add(apt);
        }
        for (String pref : seatPrefs) {
            AirlinePrefType apt = new AirlinePrefType();
            AirlineSeatPrefType aspt = new AirlineSeatPrefType();
            AirlineSeatInfoType asit = new AirlineSeatInfoType();
            asit.setSeatPreferenceCode(pref.length() > 3 ? pref.substring(0, 4) : pref);
            aspt.setSeatInfo(asit);
            apt.getAirlineSeatPrefList().add(aspt);
            apt.setOrderSequenceNo(String.valueOf(num++));
            apt.setTripTypeCode("AZ");
            res.add(apt);
        }
        // Preferred airlines follow meal and seat entries in the same numbering; an airline must
        // resolve in the DictionaryCache and have an IATA code of at most two characters.
        if (suppliers != null) {
            for (AirPreferences apt : suppliers.getAirPreferences()) {
                if (apt != null && apt.getSupplier() != null) {
                    Airline airline = DictionaryCache.get().resolveReference(apt.getSupplier());
                    if (airline == null) {
                        continue;
                    }
                    String vendor = DictHelper.getCodeVariant(airline, CodeSystem.IATA);
                    if (!TextUtil.isBlank(vendor) && vendor.length() <= 2) {
                        PreferredAirlinesType prefType = new PreferredAirlinesType();
                        prefType.setVendorCode(vendor);
                        AirlinePrefType airlinePrefType = new AirlinePrefType();
                        airlinePrefType.getPreferredAirlineList().add(prefType);
                        airlinePrefType.setOrderSequenceNo(String.valueOf(num++));
                        airlinePrefType.setTripTypeCode("AZ");
                        res.add(airlinePrefType);
                    }
                }
            }
        }
        return res;
    }

    private static List<HotelPrefType> createHotelPrefTypes(PreferredSuppliers suppliers) {
        List<HotelPrefType> res = new ArrayList<>();
        int num = 1;

        if (suppliers != null) {
            // Hotel preferences take the brand's code from the DictionaryCache and keep it only
            // when it is at most two characters.
            for (HotelPreferences hpt : suppliers.getHotelPreferences()) {
                if (hpt != null && hpt.getSupplier() != null) {
                    HotelsBrand hotelsBrand = DictionaryCache.get().resolveReference(hpt.getSupplier());
                    if (hotelsBrand == null) {
                        continue;
                    }
                    String vendor = DictHelper.getCode(hotelsBrand);
                    if (!TextUtil.isBlank(vendor) && vendor.length() <= 2) {
                        PreferredHotelType prefType = new PreferredHotelType();
                        prefType.setHotelVendorCode(vendor);
                        HotelPrefType hotelPrefType = new HotelPrefType();
                        hotelPrefType.getPreferredHotelList().add(prefType);
                        hotelPrefType.setOrderSequenceNo(String.valueOf(num++));
                        hotelPrefType.setTripTypeCode("AZ");
                        res.add(hotelPrefType);
                    }
                }
            }
        }
        return res;
    }

    private static CorporateInfoType createCorporateInfoType(Organization org) {
        CorporateInfoType cit = new CorporateInfoType();
        // Same naming rule as the agency: the cleaned Sabre Profiles name, or else the English
        // short name.
        cit.setCorporationName(TextUtil.isBlank(org.getSabreProfilesName()) ?
                ProfileSynchronizationUtil.getEnglishOrNullValue(org.getShortName()) :
                ProfileSynchronizationUtil.removeIllegalSymbols(org.getSabreProfilesName(), true));
        cit.setCorporationIdentifier(org.getCode());
        cit.setCorporationTypeCode("LRG");
        return cit;
    }

    private static List<PriorityRemarksType> createPriorityRemarksTypes(List<SabreProfileLine> remarks) {
        List<PriorityRemarksType> res = new ArrayList<>();
        // All P lines are joined into one remark; when there are none the list stays empty instead
        // of holding a null-text remark. For example, lines "A" and "B" give "A&#10;B".
        PriorityRemarksType remark = new PriorityRemarksType();
        for (SabreProfileLine r : remarks) {
            if (SabreProfileLineType.P == r.getLineType()) {
                if (!TextUtil.isBlank(r.getLineBody())) {
                    // The first line gets no leading separator because the text is still null
                    // before it; after that each line is appended after "&#10;".
                    String text = remark.getText() == null ? "" : remark.getText() + "&#10;";
                    remark.setText(text + r.getLineBody());
                }
            }
        }
        if (remark.getText() != null) {
            res.add(remark);
        }
        return res;
    }


    private static boolean supportOldUdidRemarks(List<String> oldUdidRemarks, List<UdidRemark> udidRemarks){
        // When no new-style UDID remarks exist, the old plain strings are copied into udidRemarks
        // without uids, and true is returned. This changes the caller's list, and
        // isRemarkAcceptable then accepts UDID lines without checking uids.
        if (udidRemarks.isEmpty()){
            udidRemarks.addAll(oldUdidRemarks.stream().map(remark -> {
                UdidRemark udidRemark = new UdidRemark();
                udidRemark.setValue(remark);
                return udidRemark;
            }).collect(Collectors.toList()));
            return true;
        }
        return false;
    }

    private static Collection<? extends RemarkType> createRemarkTypesOrganization(Organization org,
                                                                                  List<String> accountManagerRemarks,
                                                                                  List<String> payersRemarks,
                                                                                  List<String> oldUdidRemarks,
                                                                                  List<UdidRemark> udidRemarks,
                                                                                  Map<String, List<String>> contractRemarksMap,
                                                                                  Map<String, List<String>> remarksMap,
                                                                                  List<RailwayBonusCard> railwayBonusCards,
                                                                                  List<SabreProfilesSynchronizationRequest.TransactionFeeGeneralRemark> transactionFeesForGeneralInfo,
                                                                                  boolean useCir){

        List<RemarkType> res = new ArrayList<>();
        // The return value is not needed here because profile remarks do not filter UDID lines.
        supportOldUdidRemarks(oldUdidRemarks, udidRemarks);
        List<SabreProfileLineDataProxy> lines = getOrganizationSabreProfileLines(org,
                accountManagerRemarks, payersRemarks, udidRemarks, contractRemarksMap,remarksMap, useCir);
        int num = 1;
        // P lines are skipped without using a number; they are sent as priority remarks instead.
        // Every other line becomes a PNR remark whose three sequence numbers are equal.
        for (SabreProfileLineDataProxy line : lines){
            if ("P".equals(line.getLineType())){
                continue;
            }
            RemarkType remark = new RemarkType();
            remark.setText(line.getLine());
            remark.setVITLineType(VITStarLineType.valueOf(line.getLineType()));
            remark.setCategoryCode("PNR");
            remark.setTypeCode("OT");
            remark.setOrderSequenceNo(String.valueOf(num));
            remark.setDisplaySequenceNo(String.valueOf(num));
            remark.setVITOrderNmbr(String.valueOf(num));
            num++;
            res.add(remark);
        }
        // Railway card and transaction-fee remarks share a second counter from 1. For example, two
        // railway cards and one fee give 1, 2 and 3.
        num = 1;
        for (RailwayBonusCard card : railwayBonusCards){
            if (TextUtil.isBlank(card.getNumber())){
                continue;
            }
            RemarkType remark = new RemarkType();
            remark.setTypeCode("DF");
            remark.setCategoryCode("RAL");
            remark.setOrderSequenceNo(String.valueOf(num));
            // The text is the carrier code followed directly by the number, for example "RZ" and
            // "123" give "RZ123".
            StringBuilder text = new StringBuilder();
            if (!TextUtil.isBlank(card.getRailwayCarrierCode())){
                text.append(card.getRailwayCarrierCode());
            }
            text.append(card.getNumber());
            remark.setText(text.toString());
            num++;
            res.add(remark);
        }
        for (SabreProfilesSynchronizationRequest.TransactionFeeGeneralRemark trFee : transactionFeesForGeneralInfo){
            if (TextUtil.isBlank(trFee.getRemark())){
                continue;
            }
            RemarkType remark = new RemarkType();
            remark.setTypeCode("OS");
            // The category comes from the fee's target through generalCategory2Target, or "GEN".
            remark.setCategoryCode(getGeneralInfoCategoryForTarget(trFee.getTarget()));
            remark.setOrderSequenceNo(String.valueOf(num));
            remark.setText(trFee.getRemark());
            num++;
            res.add(remark);
        }
        return res;
    }

    private static Collection<FilterRemarkType> createFilterRemarkTypesOrganization(Organization org,
                                                                                    List<String> accountManagerRemarks,
                                                                                    List<String> payersRemarks,
                                                                                    List<String> oldUdidRemarks,
                                                                                    List<UdidRemark> udidRemarks,
                                                                                    Map<String, List<String>> contractRemarksMap,
                                                                                    Map<String, List<String>> remarksMap,
                                                                                    PNRBuilderSettings filterSettings,
                                                                                    boolean useCir){
        List<FilterRemarkType> res = new ArrayList<>();
        // When old remarks were copied in, UDID lines are accepted without checking their uid
        // against the settings.
        boolean useOldUdidRemarks = supportOldUdidRemarks(oldUdidRemarks, udidRemarks);
        List<SabreProfileLineDataProxy> lines = getOrganizationSabreProfileLines(org,
                accountManagerRemarks, payersRemarks, udidRemarks, contractRemarksMap, remarksMap, useCir);
        int num = 1;
        // The numbering follows every line's position among non-P lines, so a filter remark
        // carries the same order number as the profile remark it matches, even when earlier lines
        // are not in the filter.
        for (SabreProfileLineDataProxy line : lines){
            if (isRemarkAcceptable(line, filterSettings, useOldUdidRemarks)) {
                FilterRemarkType remark = new FilterRemarkType();
                remark.setText("X");
                remark.setCategoryCode("PNR");
                remark.setTypeCode("OT");
                remark.setOrderSequenceNo(String.valueOf(num));
                res.add(remark);
            }
            if (!"P".equals(line.getLineType())){
                num++;
            }
        }
        return res;
    }

    private static boolean isRemarkAcceptable(SabreProfileLineDataProxy lineProxy, PNRBuilderSettings filterSettings, boolean useOldUdidRemarks){
        String line = lineProxy.getLine();
        String lineType = lineProxy.getLineType();
        if (line == null){
            return false;
        }
        // PAYER lines are decided only by isNeedPayers, and 3DOCS lines only by isNeedDOCS. For
        // example, a PAYER line with payers off and all remarks on is rejected, because the last
        // two branches exclude PAYER lines.
        if (line.contains("PAYER") && filterSettings.isNeedPayers()){
            return true;
        } else if (line.startsWith("3DOCS") && filterSettings.isNeedDOCS()){
            return true;
        } else if (!line.contains("PAYER") && !line.startsWith("3DOCS") &&
                filterSettings.isNeedOnlyAlwaysMoveRemarks() && "A".equals(lineType)){
            if (lineProxy.isUdidRemark() && !useOldUdidRemarks) {
                return filterSettings.getUdidRemarks().contains(lineProxy.getUid());
            }
            return true;
        } else if (!line.contains("PAYER") && !line.startsWith("3DOCS")
                && filterSettings.isNeedAllRemarks()){
            if (lineProxy.isUdidRemark() && !useOldUdidRemarks) {
                return filterSettings.getUdidRemarks().contains(lineProxy.getUid());
            }
            return true;
        }
        return false;
    }

    /**
     * The order of additions below is the order of the remark numbers in the profile and in the
     * filters, so inserting a block shifts every later number in both.
     */
    private static List<SabreProfileLineDataProxy> getOrganizationSabreProfileLines(Organization org, List<String> accountManagerRemarks, List<String> payersRemarks, List<UdidRemark> udidRemarks, Map<String, List<String>> contractRemarksMap, Map<String, List<String>> remarksMap, boolean useCir){
        List<SabreProfileLineDataProxy> lines = new ArrayList<>();

        // Key that ProfileSynchronizationUtil.createRemarkList is given for remarks that have no
        // service type.
        String keyForNoServiceList = "AAA";

        String brandCodeOwner = ProfileSynchronizationUtil.getBrandCodeOwnerString(org);
        String brandCodeValue = ProfileSynchronizationUtil.getBrandCodeValueString(org);
        if (!TextUtil.isBlank(brandCodeOwner)){
            lines.add(new SabreProfileLineDataProxy("A",
                    ProfileSynchronizationUtil.createBrandCodeOwnerRemark(brandCodeOwner)));
        }
        if (!TextUtil.isBlank(brandCodeValue)){
            lines.add(new SabreProfileLineDataProxy("A",
                    ProfileSynchronizationUtil.createBrandCodeValueRemark(brandCodeValue)));
        }
        List<String> workModeList = ProfileSynchronizationUtil.createWorkModeLines(org.getWorkModes());
        for (String line : workModeList){
            lines.add(new SabreProfileLineDataProxy("A",line));
        }
        //Account manager remarks
        if (accountManagerRemarks != null) {
            for (String line : accountManagerRemarks){
                lines.add(new SabreProfileLineDataProxy("A",line));
            }
        }
        List<String> platformsList = ProfileSynchronizationUtil.createServicePlatformList(org.getMetadata(), "KEY_ORGANIZATION_SERVICE_PLATFORM");
        for (String line : platformsList){
            lines.add(new SabreProfileLineDataProxy("A",line));
        }
        //Contracts and assistance
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.T), keyForNoServiceList,false));

        List<String> creditCardList = ProfileSynchronizationUtil.createCreditCardList(org.getCards(), useCir);
        for (String line : creditCardList){
            lines.add(new SabreProfileLineDataProxy("A",line));
        }
        // Car bonus cards
        List<String> carBonusCardsList = ProfileSynchronizationUtil.createCarBonusCardList(org.getCarBonusCards(), false);
        for (String line : carBonusCardsList){
            lines.add(new SabreProfileLineDataProxy("A",line));
        }
        // Hotel bonus cards
        List<String> hotelBonusCardsList = ProfileSynchronizationUtil.createHotelBonusCardList(org.getHotelBonusCards(), false);
        for (String line : hotelBonusCardsList){
            lines.add(new SabreProfileLineDataProxy("A",line));
        }
        // Railway bonus cards
        List<String> railwayBonusCardsList = ProfileSynchronizationUtil.createRailwayBonusCardList(org.getRailwayBonusCards(), false);
        for (String line : railwayBonusCardsList){
            lines.add(new SabreProfileLineDataProxy("A",line));
        }
        // UDID remarks are added only for corporate clients; values containing "FOR UDID SCRIPT"
        // and null values are skipped.
        if (udidRemarks.size() > 0 && org.getTypes().contains(OrganizationType.CORPORATE_CLIENT)) {
            for (UdidRemark udidRemark : udidRemarks) {
                if (udidRemark.getValue() != null && !udidRemark.getValue().contains("FOR UDID SCRIPT")) {
                    SabreProfileLineDataProxy line = new SabreProfileLineDataProxy("A", udidRemark.getValue());
                    line.setUdidRemark(true);
                    line.setUid(udidRemark.getUid());
                    lines.add(line);
                }
            }
        }
        //Transaction fees from contracts
        List<String> contractList = contractRemarksMap.get("TRANSACTION FEES");
        if (contractList != null) {
            for (String line : contractList){
                lines.add(new SabreProfileLineDataProxy("A",line));
            }
        }
        //Remarks from fares
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.F), keyForNoServiceList,false));
        //Remarks from additional services
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.A), keyForNoServiceList,false));
        List<ReasonCode> sortedReasonCodes = new ArrayList<>(org.getReasonCodes());
        sortedReasonCodes.sort(ReasonCodeHelper.REASON_CODE_COMPARATOR);

        // Reasons Code for AIR (AFS settings)
        List<String> reasonCodeAirList = ProfileSynchronizationUtil.createReasonCodeList(sortedReasonCodes, ReasonCodeType.REASON_CODE_AIR, org.getAfsSettings());
        // Reasons Code for AIR decline
        List<String> reasonCodeDeclinedList = ProfileSynchronizationUtil.createReasonCodeList(sortedReasonCodes, ReasonCodeType.REASON_CODE_DECLINED, null);
        // For organizations that are not corporate clients, the first air reason-code line is
        // removed before adding. Declined reason codes are added as they are.
        if (reasonCodeAirList.size() > 0 || reasonCodeDeclinedList.size() > 0){
            if (!org.getTypes().contains(OrganizationType.CORPORATE_CLIENT) && reasonCodeAirList.size() > 0) {
                reasonCodeAirList.remove(0);
            }
            for (String line : reasonCodeAirList) {
                lines.add(new SabreProfileLineDataProxy("A",line));
            }
            for (String line : reasonCodeDeclinedList) {
                lines.add(new SabreProfileLineDataProxy("A",line));
            }
        }

        // reason code no hotel
        List<String> reasonCodeNoHotelList = ProfileSynchronizationUtil.createReasonCodeList(sortedReasonCodes, ReasonCodeType.REASON_CODE_NO_HOTEL, null);
        if (reasonCodeNoHotelList.size() > 0) {
            for (String line : reasonCodeNoHotelList) {
                lines.add(new SabreProfileLineDataProxy("A",line));
            }
        }

        //remarks from hotel services
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.H), keyForNoServiceList,false));
        //reason code hotels
        List<String> reasonCodeHotelList = ProfileSynchronizationUtil.createReasonCodeList(sortedReasonCodes, ReasonCodeType.REASON_CODE_HOTEL, null);
        if (reasonCodeHotelList.size() > 0) {
            // The same first-line removal applies to hotel reason codes for organizations that are
            // not corporate clients.
            if (!org.getTypes().contains(OrganizationType.CORPORATE_CLIENT) && reasonCodeHotelList.size() > 0) {
                reasonCodeHotelList.remove(0);
            }
            for (String line : reasonCodeHotelList) {
                lines.add(new SabreProfileLineDataProxy("A",line));
            }
        }
        //Remarks from car services
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.C), keyForNoServiceList,false));
        //Reason Codes car
        List<String> reasonCodeCarList = ProfileSynchronizationUtil.createReasonCodeList(sortedReasonCodes, ReasonCodeType.REASON_CODE_CAR, null);
        if (reasonCodeCarList.size() > 0) {
            for (String line : reasonCodeCarList) {
                lines.add(new SabreProfileLineDataProxy("A",line));
            }
        }
        //Remarks from railway services
        List<SabreProfileLineDataProxy> railLines = ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.R), keyForNoServiceList,false);
        lines.addAll(railLines);
        // No-hotel reason codes are added a second time after the railway remarks, but only when
        // railway remarks exist.
        if (railLines.size() > 0 && reasonCodeNoHotelList.size() > 0) {
            for (String line : reasonCodeNoHotelList) {
                lines.add(new SabreProfileLineDataProxy("A",line));
            }
        }
        //Remarks from transfers
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.G), keyForNoServiceList,false));
        //Remarks from meals and baggage
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.E), keyForNoServiceList,false));
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.N), keyForNoServiceList,false));
        //Remarks from service noFee
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.D), keyForNoServiceList,false));
        //Remarks with contract
        List<String> paymentList = contractRemarksMap.get("PAYMENT");
        List<SabreProfileLineDataProxy> paymentRemarks = ProfileSynchronizationUtil.createRemarkList(remarksMap,ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.P), keyForNoServiceList,false);
        // The payment block is written only when there are contract payment lines, payment remarks
        // or payer remarks. payersRemarks must not be null, since its size is read here.
        if ((paymentList != null && paymentList.size() >0) || paymentRemarks.size() >0 || payersRemarks.size()>0) {
            if (paymentList != null) {
                for (String line : paymentList) {
                    lines.add(new SabreProfileLineDataProxy("A", line));
                }
            }
            for (String line : payersRemarks){
                // Each payer remark is cleaned in place by ProfileSynchronizationUtil.checkSymbols
                // before it becomes a line.
                StringBuilder sb = new StringBuilder(line);
                ProfileSynchronizationUtil.checkSymbols(sb, true);
                lines.add(new SabreProfileLineDataProxy("A",sb.toString()));
            }
            //Remarks of service type P (payments)
            lines.addAll(paymentRemarks);
        }
        if (org.getTypes().contains(OrganizationType.CORPORATE_CLIENT)) {
            //Seats
            List<String> seatCodes = ProfileSynchronizationUtil.createPreferencesCodeList(org.getSabreAdditionalProfileLines(), null, SabreProfileLineServiceType.S, null, false);
            for (String line : seatCodes) {
                lines.add(new SabreProfileLineDataProxy("A", line));
            }
        }
        //remarks for type O
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.O), keyForNoServiceList,true));
        //3OSI with phones and emails
        List<String> phones3OSI = ProfileSynchronizationUtil.createPhonesAndEmails3OSIs(org);
        phones3OSI.forEach(ssr -> lines.add(new SabreProfileLineDataProxy("A", ssr)));
        // Card relation
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.K), keyForNoServiceList,false));
        // Remarks from InsuranceServices
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.J), keyForNoServiceList,false));
        // Visa
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.V), keyForNoServiceList,false));
        // PNR
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.B), keyForNoServiceList,false));
        // TEL
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.I), keyForNoServiceList,false));
        // MTE
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.L), keyForNoServiceList,false));
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.Q), keyForNoServiceList,false));
        //Train
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.W), keyForNoServiceList,false));
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.Y), keyForNoServiceList,false));
        //UT
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.Z), keyForNoServiceList,false));
        //without type
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, keyForNoServiceList, keyForNoServiceList,false));
        //Free Text
        lines.addAll(ProfileSynchronizationUtil.createFreeTextRemarksList(org.getSabreFreeTextRemarks()));
        //Additional commands
        List<SabreProfileLineDataProxy> additionalCommands = ProfileSynchronizationUtil.createSabreAdditionalCommands(org.getSabreAdditionalCommand1Lines(), org.getSabreAdditionalCommand2Lines(), org.getSabreAdditionalCommand3Lines(), org.getSabreAdditionalCommand4Lines());

        for(SabreProfileLineDataProxy line : additionalCommands){
            lines.add(line);
        }
        //SabreNotes
        if (!TextUtil.isBlank(org.getSabreNotes())) {
            // Notes are split by spaces into pieces of up to 55 characters, prepared as "5"
            // remarks with underscores removed. Optional notes follow the same steps but as "O"
            // lines.
            for (String s : ProfileSynchronizationUtil.splitStringBySpace(org.getSabreNotes(), 55)) {
                String r = ProfileSynchronizationUtil.prepareRemarkForSabre(s, "", "5", true);
                r = r.replaceAll("_", "");
                lines.add(new SabreProfileLineDataProxy("A", r));
            }
        }
        if (!TextUtil.isBlank(org.getSabreNotesOptional())) {
            for (String s : ProfileSynchronizationUtil.splitStringBySpace(org.getSabreNotesOptional(), 55)) {
                String r = ProfileSynchronizationUtil.prepareRemarkForSabre(s, "", "5", true);
                r = r.replaceAll("_", "");
                lines.add(new SabreProfileLineDataProxy("O", r));
            }
        }
        if (org.getCwtProfileData() != null && org.getCwtProfileData().isUseCwtPassiveSegmentScheme()) {
            String remark = ProfileSynchronizationUtil.prepareRemarkForSabre("CWTCLIENT", "", "5.X*", false);
            lines.add(new SabreProfileLineDataProxy("A", remark));

        }
        // AFS time-window and airport lines are added only for corporate clients, and only when
        // the helpers return a line.
        if (org.getTypes().contains(OrganizationType.CORPORATE_CLIENT)) {
            String afsTimeWindow = ProfileSynchronizationUtil.createAfsTimeWindow(org);
            String afsAirports = ProfileSynchronizationUtil.createAfsAirports(org);
            if (afsTimeWindow != null) {
                lines.add(new SabreProfileLineDataProxy("A", afsTimeWindow));
            }
            if (afsAirports != null) {
                lines.add(new SabreProfileLineDataProxy("A", afsAirports));
            }
        }
        return lines;
    }

    protected static void processPassportMap(List<SabreProfileLineDataProxy> lines, String nameLine, Map<String, List<String>> passportMap) {
        // Adds every passport list except the one for the person's own name line, which the caller
        // has already added first; the order among the others follows the map's iteration order.
        for(Map.Entry<String, List<String>> entry : passportMap.entrySet()) {
            String key = entry.getKey();
            if(!key.equals(nameLine)) {
                List<String> value = entry.getValue();
                List<String> altList = value;
                for(String passportLine : altList) {
                    lines.add(new SabreProfileLineDataProxy("A",passportLine));
                }
            }
        }
    }

    /**
     * @return List of line definitions for Person.
     */
    private static List<SabreProfileLineDataProxy> getPersonSabreAdditionalProfileLines(Person per, List<UdidRemark> udidRemarks,
                                                                                        Map<String, List<String>> remarksMap,
                                                                                        Set<RiskManagementCompany> riskManagementCompanies,
                                                                                        CwtOrganizationData cwtOrgData, boolean useCir) {
        List<SabreProfileLineDataProxy> lines = new ArrayList<>();
        String keyForNoServiceList = "AAA";
        // 1 - Passports
        String lastName = ProfileSynchronizationUtil.getEnglishOrNullValue(per.getLastName());
        String firstName = ProfileSynchronizationUtil.getEnglishOrNullValue(per.getFirstName());
        String salutation = ProfileSynchronizationUtil.createSalutation(per);
        boolean isInfant = ProfileHelper.isPersonInfant(per);
        String nameLine = ProfileSynchronizationUtil.createPersonNameLine(lastName, firstName, salutation, isInfant);

        Map<String, List<String>> passportMap = ProfileHelper.isPersonInfant(per)
                ? ProfileSynchronizationUtil.createPassportStringsInfant(per)
                : ProfileSynchronizationUtil.createPassportStrings(per, false);

        // passport lines of the person's own name line go first
        if(passportMap.containsKey(nameLine)) {
            List<String> mainList = passportMap.get(nameLine);
            for(String passportLine : mainList) {
                lines.add(new SabreProfileLineDataProxy("A", passportLine));
            }
        }
        processPassportMap(lines,nameLine,passportMap);
        // 2 - Meal SSR
        if(!isInfant) {
            List<String> mealSSR = ProfileSynchronizationUtil.createSpecialServiceSSRs(per, SabreProfileLineServiceType.M);
            for(String ssr : mealSSR) {
                lines.add(new SabreProfileLineDataProxy("A", ssr));
            }
        }
        // 3 - Phones/Emails
        if(!isInfant) {
            List<String> phoneAndEmailSSR = ProfileSynchronizationUtil.createPhonesAndEmailsSSRs(per);
            for(String ssr : phoneAndEmailSSR) {
                lines.add(new SabreProfileLineDataProxy("A", ssr));
            }
        }
        // 3-1 phones and emails for risk management companies
        if(!riskManagementCompanies.isEmpty()) {
            List<String> phoneAndEmailRiskManagement = ProfileSynchronizationUtil.createPhonesAndEmailsForRiskManagementCompanies(per, riskManagementCompanies);
            for(String ssr : phoneAndEmailRiskManagement) {
                lines.add(new SabreProfileLineDataProxy("A", ssr));
            }
        }
        //3-2 phone and email 3OSI commands
        List<String> phones3OSI = ProfileSynchronizationUtil.createPhonesAndEmails3OSIs(per);
        for(String ssr : phones3OSI) {
            lines.add(new SabreProfileLineDataProxy("A", ssr));
        }
        // 4 - Visas
        List<String> visaCommands = ProfileSynchronizationUtil.createVisasList(per, false);
        for(String str : visaCommands) {
            lines.add(new SabreProfileLineDataProxy("A", str));
        }
        // 5 - Other line types
        // 5-1 K
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.K), keyForNoServiceList, false));
        // 5-2 car bonus cards
        List<String> carBonusCardsList = ProfileSynchronizationUtil.createCarBonusCardList(per.getCarBonusCards(), true);
        for(String str : carBonusCardsList) {
            lines.add(new SabreProfileLineDataProxy("A", str));
        }
        // 5-3 hotel bonus cards
        List<String> hotelBonusCardsList = ProfileSynchronizationUtil.createHotelBonusCardList(per.getHotelBonusCards(), true);
        for(String str : hotelBonusCardsList) {
            lines.add(new SabreProfileLineDataProxy("A", str));
        }
        // 5-4 railway bonus cards
        List<String> railwayBonusCardsList = ProfileSynchronizationUtil.createRailwayBonusCardList(per.getRailwayBonusCards(), true);
        for(String str : railwayBonusCardsList) {
            lines.add(new SabreProfileLineDataProxy("A", str));
        }
        // 5-5 UDID remarks
        for(UdidRemark udidRemark : udidRemarks) {
            if(udidRemark.getValue() != null && !udidRemark.getValue().contains("FOR UDID SCRIPT")) {
                SabreProfileLineDataProxy line = new SabreProfileLineDataProxy("A", udidRemark.getValue());
                line.setUdidRemark(true);
                line.setUid(udidRemark.getUid());
                lines.add(line);
            }
        }
        // add particular traveler identifiers (if present)
        if(!TextUtil.isBlank(per.getCode())) {
            lines.add(new SabreProfileLineDataProxy("A", "5.X*TRAVELERID*" + per.getCode() + "*"));
        }
        // 6 - remarks from SabreAdditionalProfileLine with VISA command
        List<String> visaRemarks = ProfileSynchronizationUtil.createVisaRemarksList(per.getSabreAdditionalProfileLines());
        // Visa remarks from the person's additional lines are added as "O" lines, unlike the other
        // "A" lines.
        for(String str : visaRemarks) {
            lines.add(new SabreProfileLineDataProxy("O", str));
        }

        List<SabreProfileLineDataProxy> sabreContactsPhones = new ArrayList<>();
        List<SabreProfileLineDataProxy> sabreContactsEmails = new ArrayList<>();
        // Phones and emails are built together but placed apart: phones after J remarks and emails
        // after W remarks.
        ProfileSynchronizationUtil.createSabreContactsAsRemarksList(per, sabreContactsPhones, sabreContactsEmails);

        // A
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.A), keyForNoServiceList, false));
        // B
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.B), keyForNoServiceList, false));
        // C
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.C), keyForNoServiceList, false));
        // D
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.D), keyForNoServiceList, false));
        // E
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.E), keyForNoServiceList, false));
        // F
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.F), keyForNoServiceList, false));
        // G
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.G), keyForNoServiceList, false));
        // H
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.H), keyForNoServiceList, false));
        // I
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.I), keyForNoServiceList, false));
        // J
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.J), keyForNoServiceList, false));
        // Sabre contact phones
        lines.addAll(sabreContactsPhones);
        // L
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.L), keyForNoServiceList, false));

        // N
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.N), keyForNoServiceList, false));
        // O
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.O), keyForNoServiceList, false));
        // P
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.P), keyForNoServiceList, false));
        //CWT profile data
        List<String> cwtDataList = ProfileSynchronizationUtil.createCWTPersonRemarks(cwtOrgData, per.getCwtProfileData());
        for(String str : cwtDataList) {
            lines.add(new SabreProfileLineDataProxy("A", str));
        }
        // Q
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.Q), keyForNoServiceList, false));

        // M
        List<String> mealCodes =
                ProfileSynchronizationUtil.createPreferencesCodeList(per.getSabreAdditionalProfileLines(),
                        nameLine, SabreProfileLineServiceType.M, "MEAL.CODE.*", true);
        // When the person has no meal codes, a "SKIP MEAL" remark under the M type is added
        // instead, so the section is never empty; seats follow the same rule below.
        if(mealCodes.size() > 0) {
            for(String str : mealCodes) {
                lines.add(new SabreProfileLineDataProxy("A", str));
            }
        }
        else {
            // no meal preference data => add "5" without Preference Data
            String str = ProfileSynchronizationUtil.prepareRemarkForSabre("SKIP MEAL",
                    ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.M),
                    "5", true);
            lines.add(new SabreProfileLineDataProxy("A", str));
        }

        // R
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.R), keyForNoServiceList, false));
        // S
        List<String> seatCodes =
                ProfileSynchronizationUtil.createPreferencesCodeList(per.getSabreAdditionalProfileLines(),
                        nameLine, SabreProfileLineServiceType.S, "SEAT.CODE.*", true);
        if(seatCodes.size() > 0) {
            for(String str : seatCodes) {
                lines.add(new SabreProfileLineDataProxy("A", str));
            }
        }
        else {
            // no seat preference data => add "5" without Preference Data
            String str = ProfileSynchronizationUtil.prepareRemarkForSabre("SKIP SEAT",
                    ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.S),
                    "5", true);
            lines.add(new SabreProfileLineDataProxy("A", str));
        }
        // T
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.T), keyForNoServiceList, false));

        // W
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.W), keyForNoServiceList, false));
        // Sabre contact emails
        lines.addAll(sabreContactsEmails);
        // Y
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.Y), keyForNoServiceList, false));
        // Z
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap,
                ProfileSynchronizationUtil.getLineServiceTypeString(SabreProfileLineServiceType.Z), keyForNoServiceList, false));
        // remarks without service type
        lines.addAll(ProfileSynchronizationUtil.createRemarkList(remarksMap, keyForNoServiceList, keyForNoServiceList, false));
        // free text remarks
        lines.addAll(ProfileSynchronizationUtil.createFreeTextRemarksList(per.getSabreFreeTextRemarks()));
        // additional commands
        List<SabreProfileLineDataProxy> additionalCommands = ProfileSynchronizationUtil.createSabreAdditionalCommands(
                Collections.emptyList(),
                per.getSabreAdditionalCommand2Lines(),
                Collections.emptyList(),
                per.getSabreAdditionalCommand4Lines());

        for(SabreProfileLineDataProxy line : additionalCommands) {
            lines.add(line);
        }
        return lines;
    }

    /**
     * Create XML list of remarks for Sabre Profile.
     */
    private static List<RemarkType> createRemarkTypesPerson(Person per, List<String> oldUdidRemarks, List<UdidRemark> udidRemarks,
                                                            Map<String, List<String>> remarksMap,
                                                            Set<RiskManagementCompany> riskManagementCompanies,
                                                            CwtOrganizationData cwtOrgData, boolean useCir) {
        List<RemarkType> res = new ArrayList<RemarkType>();
        // Same numbering as the organization version: P lines are skipped without a number, and
        // railway remarks restart at 1.
        supportOldUdidRemarks(oldUdidRemarks, udidRemarks);
        List<SabreProfileLineDataProxy> lines = getPersonSabreAdditionalProfileLines(per, udidRemarks, remarksMap, riskManagementCompanies,
                cwtOrgData,useCir);
        int num = 1;
        for(SabreProfileLineDataProxy line : lines) {
            if("P".equals(line.getLineType())) {
                continue;
            }
            // add line (RemarkType)
            RemarkType remark = new RemarkType();
            remark.setText(line.getLine());
            remark.setVITLineType(VITStarLineType.valueOf(line.getLineType()));
            remark.setCategoryCode("PNR");
            remark.setTypeCode("OT");
            remark.setOrderSequenceNo(String.valueOf(num));
            remark.setDisplaySequenceNo(String.valueOf(num));
            remark.setVITOrderNmbr(String.valueOf(num));
            num++;
            res.add(remark);
        }
        // railway bonus cards
        num = 1;
        for(RailwayBonusCard card : per.getRailwayBonusCards()) {
            if(TextUtil.isBlank(card.getNumber())) {
                continue;
            }
            RemarkType remark = new RemarkType();
            remark.setTypeCode("DF");
            remark.setCategoryCode("RAL");
            remark.setOrderSequenceNo(String.valueOf(num));
            // set text
            StringBuilder text = new StringBuilder();
            if(!TextUtil.isBlank(card.getRailwayCarrierCode())) {
                text.append(card.getRailwayCarrierCode());

            }
            text.append(card.getNumber());
            remark.setText(text.toString());
            num++;
            res.add(remark);
        }

        return res;
    }

    /**
     * Create XML list of remarks for Sabre Profile in Filter mode.
     */
    private static Collection<FilterRemarkType> createFilterRemarkTypesPerson(Person per, List<String> oldUdidRemarks,
                                                                              List<UdidRemark> udidRemarks, Map<String, List<String>> remarksMap,
                                                                              PNRBuilderSettings filterSettings,
                                                                              Set<RiskManagementCompany> riskManagementCompanies,
                                                                              CwtOrganizationData cwtOrgData, boolean useCir) {
        List<FilterRemarkType> res = new ArrayList<FilterRemarkType>();
        boolean useOldUdidRemarks = supportOldUdidRemarks(oldUdidRemarks, udidRemarks);
        List<SabreProfileLineDataProxy> lines = getPersonSabreAdditionalProfileLines(per, udidRemarks, remarksMap,
                riskManagementCompanies, cwtOrgData, useCir);
        int num = 1;
        for(SabreProfileLineDataProxy line : lines) {
            // Numbers follow each non-P line's position, so the placeholder remarks line up with
            // the profile remarks of the same person.
            if(isRemarkAcceptable(line, filterSettings, useOldUdidRemarks)) {
                // add line (FilterRemarkType)
                FilterRemarkType remark = new FilterRemarkType();
                remark.setText("X");
                remark.setCategoryCode("PNR");
                remark.setTypeCode("OT");
                remark.setOrderSequenceNo(String.valueOf(num));
                res.add(remark);
            }
            // "P" lines are not numbered
            if(!"P".equals(line.getLineType())) {
                num++;
            }
        }

        return res;
    }

    /**
     * Create XML list of people contacts.
     */
    private static List<ContactType> createContactTypes(List<SabreProfilesPersonKeyContact> list) {
        List<ContactType> res = new ArrayList<>();
        int num = 1;
        for(SabreProfilesPersonKeyContact p : list) {
            // skip blank entries
            if(TextUtil.isBlank(checkSymbols(p.getPhone(), false, false))
                    && TextUtil.isBlank(checkSymbols(p.getEmail(), false, false))) {
                continue;
            }
            ContactType contact = new ContactType();
            if(!TextUtil.isBlank(checkSymbols(p.getPhone(), false, false))) {
                // Phone number
                TelephoneType phone = new TelephoneType();
                phone.setDeviceTypeCode(getDeviceTypeCodeByCommType(p.getPhoneType()));
                phone.setLocationTypeCode(getLocationTypeCodeByCommType(p.getPhoneType()));
                phone.setFullPhoneNumber(checkSymbols(p.getPhone(), false, false));
                contact.getTelephoneList().add(phone);
            }
            if(!TextUtil.isBlank(checkSymbols(p.getEmail(), false, false))) {
                // Email
                EmailType email = new EmailType();
                email.setEmailAddress(checkSymbols(p.getEmail(), false, false));
                email.setEmailTypeCode("EMG");
                contact.getEmailList().add(email);
            }
            // Blank names become a single space, and the position, when present, becomes the
            // information text.
            if(!TextUtil.isBlank(checkSymbols(p.getFirstName(), false, false))) {
                // Contact name
                contact.setGivenName(checkSymbols(p.getFirstName(), false, false));
            } else {
                contact.setGivenName(" ");
            }
            if(!TextUtil.isBlank(checkSymbols(p.getLastName(), false, false))) {
                contact.setSurName(checkSymbols(p.getLastName(), false, false));
            } else {
                contact.setSurName(" ");
            }
            // Contact position
            if(!TextUtil.isBlank(checkSymbols(p.getPosition(), false, false))) {
                contact.setInformationText(checkSymbols(p.getPosition(), false, false));
            }

            contact.setOrderSequenceNo(String.valueOf(num++));
            res.add(contact);
        }
        return res;
    }

    /**
     * Create XML list of emails.
     */
    private static List<EmailType> createEmailTypes(List<? extends Communication> communications, Locale locale) {
        List<EmailType> res = new ArrayList<>();
        int num = 1;
        for(Communication c : communications) {
            // Only EMAIL communications with an address left after cleaning are sent. Their type
            // code is always "BUS", because getLocationTypeCodeByCommType maps EMAIL to it.
            if(CommunicationType.EMAIL == c.getType() && !TextUtil.isBlank(ProfileSynchronizationUtil.removeIllegalSymbolsEmail(c.getSense()))) {
                EmailType email = new EmailType();
                email.setEmailAddress(ProfileSynchronizationUtil.removeIllegalSymbolsEmail(c.getSense()));
                email.setEmailTypeCode(getLocationTypeCodeByCommType(c.getType()));
                // The remark is the cleaned remark followed by the language sign for the person's
                // locale, and it is set only when either part is non-blank.
                String loc = locale != null ? ProfileSynchronizationUtil.getLanguageForEmailNewChangeSign(locale) : "";
                String remarks = c.getRemarks() != null ? c.getRemarks().trim() : "";
                if(!TextUtil.isBlank(checkSymbols(remarks, true, false)) || !TextUtil.isBlank(loc)) {
                    email.setEmailRemark(checkSymbols(remarks, true, false) + loc);
                }
                email.setOrderSequenceNo(String.valueOf(num++));
                res.add(email);
            }
        }
        return res;
    }

    private static void parseEmailTypes(Person person, List<EmailType> emailTypes) {
        if(CollectionUtil.isEmpty(emailTypes)) {
            return;
        }
        // Sorts the caller's list in place and appends EMAIL communications to the person; entries
        // with blank addresses are skipped.
        sortByOrderSequenceNumber(emailTypes, EmailType::getOrderSequenceNo);
        List<PersonCommunication> emails = new ArrayList<>();
        for(EmailType emailType : emailTypes) {
            if(TextUtil.isBlank(emailType.getEmailAddress())) {
                continue;
            }
            PersonCommunication email = new PersonCommunication();
            email.setType(CommunicationType.EMAIL);
            email.setSense(emailType.getEmailAddress());
            String remark  = emailType.getEmailRemark();
            // cut off everything from the currency sign on
            if(remark!=null&&remark.contains(String.valueOf('\u00a4'))){
                remark = remark.substring(0,remark.indexOf('\u00a4'));
            }
            email.setRemarks(remark);
            emails.add(email);
        }
        person.getCommunications().addAll(emails);
    }

    /**
     * Create XML list of emails for Filter mode.
     */
    private static Collection<FilterEmailType> createFilterEmailTypes(List<? extends Communication> communications, Locale locale) {
        List<FilterEmailType> res = new ArrayList<>();
        int num = 1;
        for(Communication c : communications) {
            // Filter emails carry the real address, cleaned with checkSymbols rather than the
            // email-specific cleaner used by createEmailTypes.
            if(CommunicationType.EMAIL == c.getType() && !TextUtil.isBlank(checkSymbols(c.getSense(), true, false))) {
                FilterEmailType email = new FilterEmailType();
                email.setEmailAddress(checkSymbols(c.getSense(), true, false));
                email.setEmailTypeCode(getLocationTypeCodeByCommType(c.getType()));
                String loc = locale != null ? ProfileSynchronizationUtil.getLanguageForEmailNewChangeSign(locale) : "";
                String remarks = c.getRemarks() != null ? c.getRemarks().trim() : "";
                if(!TextUtil.isBlank(checkSymbols(remarks, true, false)) || !TextUtil.isBlank(loc)) {
                    email.setEmailRemark(checkSymbols(remarks, true, false) + loc);
                }
                email.setOrderSequenceNo(String.valueOf(num++));
                res.add(email);
            }
        }
        return res;
    }

    private static List<TelephoneType> createTelephoneTypes(List<? extends Communication> communications) {
        List<TelephoneType> res = new ArrayList<>();
        int num = 1;
        for (Communication c : communications) {
            // Every type except EMAIL and WEB is a phone. A null type or blank number is skipped
            // without using a number.
            if (c.getType() != null && c.getType() != CommunicationType.EMAIL && c.getType() != CommunicationType.WEB
                && TextUtil.nonBlank(c.getSense())) {
                TelephoneType phone = new TelephoneType();
                phone.setDeviceTypeCode(getDeviceTypeCodeByCommType(c.getType()));
                phone.setLocationTypeCode(getLocationTypeCodeByCommType(c.getType()));
                ParsedPhoneNumberType number = new ParsedPhoneNumberType();
                number.setPhoneNumber(checkSymbolsNumbers(c.getSense()));
                // When a country code is given, the raw value, not its digits-only form, must be 1
                // to 5 digits, or the whole phone is left out. For example, "49" is kept.
                if (!TextUtil.isBlank(checkSymbolsNumbers(c.getCountryCode()))) {
                    if (c.getCountryCode().matches("[0-9]{1,5}")) {
                        number.setCountryCd(checkSymbolsNumbers(c.getCountryCode()));
                    } else {
                        continue;
                    }
                }
                if (!TextUtil.isBlank(checkSymbolsNumbers(c.getCityCode()))) {
                    number.setAreaCd(checkSymbolsNumbers(c.getCityCode()));
                }
                if (!TextUtil.isBlank(checkSymbolsNumbers(c.getInternalNumber()))) {
                    number.setExtension(checkSymbolsNumbers(c.getInternalNumber()));
                }
                phone.setParsedPhoneNumber(number);
                if (!TextUtil.isBlank(checkSymbols(c.getRemarks(), true, false))) {
                    phone.setInformationText(checkSymbols(c.getRemarks(), true, false));
                }
                phone.setOrderSequenceNo(String.valueOf(num++));
                // Every sent phone is tagged for the PNR.
                phone.setPNRTelephoneTagIndicator(YesNoType.Y);
                res.add(phone);
            }
        }
        return res;
    }

    private static void parseTelephoneTypes(Person person, List<TelephoneType> telephoneTypes) {
        if (CollectionUtil.isEmpty(telephoneTypes)) {
            return;
        }
        // Sorts the caller's list. The parsed number is preferred, and the full number is used
        // only when Sabre sent no parsed form.
        sortByOrderSequenceNumber(telephoneTypes, TelephoneType::getOrderSequenceNo);
        List<PersonCommunication> phones = new ArrayList<>();
        for (TelephoneType telephoneType : telephoneTypes) {
            PersonCommunication phone = new PersonCommunication();
            ParsedPhoneNumberType parsedPhoneNumber = telephoneType.getParsedPhoneNumber();
            if (parsedPhoneNumber != null) {
                phone.setCountryCode(parsedPhoneNumber.getCountryCd());
                phone.setCityCode(parsedPhoneNumber.getAreaCd());
                phone.setSense(parsedPhoneNumber.getPhoneNumber());
                phone.setInternalNumber(parsedPhoneNumber.getExtension());
            } else {
                phone.setSense(telephoneType.getFullPhoneNumber());
            }
            // The type comes from the location code; "BUS" reads as WORK_PHONE, and unknown codes
            // give null.
            phone.setType(getCommTypeByLocationTypeCode(telephoneType.getLocationTypeCode()));
            phone.setRemarks(telephoneType.getInformationText());
            phones.add(phone);
        }
        person.getCommunications().addAll(phones);
    }

    private static Collection<FilterTelephoneType> createFilterTelephoneTypes(List<? extends Communication> communications) {
        List<FilterTelephoneType> res = new ArrayList<>();
        int num = 1;
        for (Communication c : communications) {
            if (c.getType() != null && c.getType() != CommunicationType.EMAIL && c.getType() != CommunicationType.WEB
                && !TextUtil.isBlank(c.getSense())) {
                FilterTelephoneType phone = new FilterTelephoneType();
                phone.setLocationTypeCode(getLocationTypeCodeByCommType(c.getType()));
                ParsedPhoneNumberType number = new ParsedPhoneNumberType();
                // Filter phones carry placeholder digits and only the location type and remarks of
                // the real phone.
                number.setPhoneNumber("X");
                number.setAreaCd("0");
                number.setCountryCd("0");
                number.setExtension("0");
                phone.setParsedPhoneNumber(number);
                if (!TextUtil.isBlank(checkSymbols(c.getRemarks(), true, false))) {
                    phone.setInformationText(checkSymbols(c.getRemarks(), true, false));
                }
                phone.setOrderSequenceNo(String.valueOf(num++));
                phone.setPNRTelephoneTagIndicator(YesNoType.Y);
                res.add(phone);
            }
        }
        return res;
    }

    private static ContactType findPhoneContactType(List<ContactType> contactTypes, String phone) {
        if (contactTypes == null) {
            return null;
        }
        // Looks through every contact's phones for one whose joined number equals the given one.
        // It returns a new contact holding just that phone and removes the phone from the read
        // contact, so the read contact can remain with fewer phones.
        for (ContactType contactType : contactTypes) {
            if (contactType.getTelephoneList() != null) {
                for (Iterator<TelephoneType> iterator = contactType.getTelephoneList().iterator(); iterator.hasNext(); ) {
                    TelephoneType telephoneType = iterator.next();
                    if (TextUtil.isSame(phone, getPhoneNumber(telephoneType))) {
                        ContactType result = copyFrom(contactType);
                        result.getTelephoneList().add(telephoneType);
                        iterator.remove();
                        return result;
                    }
                }
            }
        }
        return null;
    }

    private static ContactType findEmailContactType(List<ContactType> contactTypes, String email) {
        if (contactTypes == null) {
            return null;
        }
        for (ContactType contactType : contactTypes) {
            if (contactType.getEmailList() != null) {
                for (Iterator<EmailType> iterator = contactType.getEmailList().iterator(); iterator.hasNext(); ) {
                    EmailType emailType = iterator.next();
                    if (TextUtil.isSame(email, emailType.getEmailAddress())) {
                        // Same as the phone search, matched by address through TextUtil.isSame;
                        // the matched email moves to the copy.
                        ContactType result = copyFrom(contactType);
                        result.getEmailList().add(emailType);
                        iterator.remove();
                        return result;
                    }
                }
            }
        }
        return null;
    }

    private static ContactType copyFrom(ContactType contactType) {
        // Copies the name and relation fields but not the order number, phones, emails or
        // addresses; callers add the one matched item.
        ContactType result = new ContactType();
        result.setNamePrefix(contactType.getNamePrefix());
        result.setGivenName(contactType.getGivenName());
        result.setSurName(contactType.getSurName());
        result.setMiddleName(contactType.getMiddleName());
        result.setNameSuffix(contactType.getNameSuffix());
        result.setDataSource(contactType.getDataSource());
        result.setTransactionalData(contactType.getTransactionalData());
        result.setRelationType(contactType.getRelationType());
        result.setRelationTypeCode(contactType.getRelationTypeCode());
        result.setBirthDate(contactType.getBirthDate());
        result.setDisplaySequenceNo(contactType.getDisplaySequenceNo());
        return result;
    }

    private static String getPhoneNumber(TelephoneType telephoneType) {
        // Joins the non-blank parsed parts after trimming, for example "7", "495", "1234567" give
        // "74951234567", so that they can be compared with
        // ProfileSynchronizationUtil.getFullNumber.
        if (telephoneType.getParsedPhoneNumber() != null) {
            ParsedPhoneNumberType parsedPhoneNumber = telephoneType.getParsedPhoneNumber();
            String result = "";
            if (TextUtil.nonBlank(parsedPhoneNumber.getCountryCd())) {
                result += parsedPhoneNumber.getCountryCd().trim();
            }
            if (TextUtil.nonBlank(parsedPhoneNumber.getAreaCd())) {
                result += parsedPhoneNumber.getAreaCd().trim();
            }
            if (TextUtil.nonBlank(parsedPhoneNumber.getPhoneNumber())) {
                result += parsedPhoneNumber.getPhoneNumber().trim();
            }
            if (TextUtil.nonBlank(parsedPhoneNumber.getExtension())) {
                result += parsedPhoneNumber.getExtension().trim();
            }
            return result;
        } else {
            return telephoneType.getFullPhoneNumber();
        }
    }

    private static List<ContactType> updateTelephoneTypesSabrePhonesAndEmails(List<ContactType> originalEmergencyContacts, List<SabreContactPhone> phones, List<SabreContactEmail> emails) {
        List<ContactType> res = new ArrayList<>();
        // Phones first, then emails, then read contacts that have addresses, all together at most
        // ten. For example, eight phones and three emails give phones 1 to 8 and emails 9 and 10,
        // and the third email is dropped.
        int maxContactTypesCount = 10;
        int num = 1;
        for (SabreContactPhone c : phones) {
            if (c.getType() != null && c.getType() != CommunicationType.EMAIL && c.getType() != CommunicationType.WEB && !TextUtil.isBlank(c.getSense())) {
                if (num > maxContactTypesCount) {
                    continue;
                }
                String fullNumber = ProfileSynchronizationUtil.getFullNumber(c);
                ContactType ct = findPhoneContactType(originalEmergencyContacts, fullNumber);
                TelephoneType tt;
                if (ct == null) {
                    ct = new ContactType();
                    tt = new TelephoneType();
                    tt.setFullPhoneNumber(fullNumber);
                    ct.getTelephoneList().add(tt);
                } else {
                    tt = ct.getTelephoneList().get(0);
                }
                // A blank contact name becomes a single space as surname, and a blank first name
                // clears the given name.
                if (TextUtil.nonBlank(c.getContactName())) {
                    ct.setSurName(c.getContactName());
                } else {
                    ct.setSurName(" ");
                }
                if (TextUtil.nonBlank(c.getContactFirstName())) {
                    ct.setGivenName(c.getContactFirstName());
                } else {
                    ct.setGivenName(null);
                }
                tt.setDeviceTypeCode(getDeviceTypeCodeByCommType(c.getType()));
                tt.setLocationTypeCode(getLocationTypeCodeByCommType(c.getType()));
                tt.setPNRTelephoneTagIndicator(YesNoType.Y);
                ct.setOrderSequenceNo(String.valueOf(num++));
                res.add(ct);
            }
        }
        for (SabreContactEmail c : emails) {
            if (!TextUtil.isBlank(c.getSense())) {
                if (num > maxContactTypesCount) {
                    continue;
                }
                ContactType ct = findEmailContactType(originalEmergencyContacts, c.getSense());
                EmailType email;
                if (ct == null) {
                    ct = new ContactType();
                    email = new EmailType();
                    email.setEmailAddress(c.getSense());
                    ct.getEmailList().add(email);
                } else {
                    email = ct.getEmailList().get(0);
                }
                if (TextUtil.nonBlank(c.getContactName())) {
                    ct.setSurName(c.getContactName());
                } else {
                    ct.setSurName(" ");
                }
                if (TextUtil.nonBlank(c.getContactFirstName())) {
                    ct.setGivenName(c.getContactFirstName());
                } else {
                    ct.setGivenName(null);
                }
                email.setEmailAddress(c.getSense());
                // Every contact email is typed "MOB".
                email.setEmailTypeCode("MOB");
                ct.setOrderSequenceNo(String.valueOf(num++));
                res.add(ct);
            }
        }
        if (CollectionUtil.isNotEmpty(originalEmergencyContacts)) {
            sortByOrderSequenceNumber(originalEmergencyContacts, ContactType::getOrderSequenceNo);
            for (ContactType originalEmergencyContact : originalEmergencyContacts) {
                if (num > maxContactTypesCount) {
                    break;
                }
                // Read contacts are kept only when they have addresses. Their phones and emails
                // are cleared, because those are rebuilt from the person's contacts above.
                if (!CollectionUtil.isEmpty(originalEmergencyContact.getAddressList())) {
                    if (CollectionUtil.isNotEmpty(originalEmergencyContact.getEmailList())) {
                        originalEmergencyContact.getEmailList().clear();
                    }
                    if (CollectionUtil.isNotEmpty(originalEmergencyContact.getTelephoneList())) {
                        originalEmergencyContact.getTelephoneList().clear();
                    }
                    originalEmergencyContact.setOrderSequenceNo(String.valueOf(num++));
                    originalEmergencyContact.setDisplaySequenceNo(null);
                    res.add(originalEmergencyContact);
                }
            }
        }
        return res;
    }

    private static void parseTelephoneTypesSabrePhonesAndEmails(Person person, List<ContactType> contactTypes) {
        if (CollectionUtil.isEmpty(contactTypes)) {
            return;
        }
        // Every phone and non-blank email of every contact becomes a person contact; the contact's
        // names are copied only when non-blank.
        sortByOrderSequenceNumber(contactTypes, ContactType::getOrderSequenceNo);
        List<SabreContactPhone> phones = new ArrayList<>();
        List<SabreContactEmail> emails = new ArrayList<>();
        for (ContactType ct : contactTypes) {
            if (CollectionUtil.isNotEmpty(ct.getTelephoneList())) {
                for (TelephoneType tt : ct.getTelephoneList()) {
                    SabreContactPhone phone = new SabreContactPhone();
                    ParsedPhoneNumberType parsedPhoneNumber = tt.getParsedPhoneNumber();
                    if (parsedPhoneNumber != null) {
                        phone.setCountryCode(parsedPhoneNumber.getCountryCd());
                        phone.setCityCode(parsedPhoneNumber.getAreaCd());
                        phone.setSense(parsedPhoneNumber.getPhoneNumber());
                        phone.setInternalNumber(parsedPhoneNumber.getExtension());
                    } else {
                        phone.setSense(tt.getFullPhoneNumber());
                    }
                    phone.setType(getCommTypeByLocationTypeCode(tt.getLocationTypeCode()));
                    if (TextUtil.nonBlank(ct.getGivenName())) {
                        phone.setContactFirstName(ct.getGivenName());
                    }
                    if (TextUtil.nonBlank(ct.getSurName())) {
                        phone.setContactName(ct.getSurName());
                    }
                    phones.add(phone);
                }
            }
            if (CollectionUtil.isNotEmpty(ct.getEmailList())) {
                for (EmailType et : ct.getEmailList()) {
                    if (TextUtil.isBlank(et.getEmailAddress())) {
                        continue;
                    }
                    SabreContactEmail email = new SabreContactEmail();
                    email.setSense(et.getEmailAddress());
                    if (TextUtil.nonBlank(ct.getGivenName())) {
                        email.setContactFirstName(ct.getGivenName());
                    }
                    if (TextUtil.nonBlank(ct.getSurName())) {
                        email.setContactName(ct.getSurName());
                    }
                    emails.add(email);
                }
            }
        }
        person.getSabrePhoneContacts().addAll(phones);
        person.getSabreEmailContacts().addAll(emails);
    }

    private static List<AddressType> createAddressTypesForAgency(List<? extends Address> addresses, String agencyName) {
        List<AddressType> res = updateAddressTypes(null, addresses);
        for (AddressType at : res) {
            // Business addresses are relabelled "AGY", and every address carries the agency short
            // name as attention.
            if (at.getLocationTypeCode().equals("BUS")) {
                at.setLocationTypeCode("AGY");
            }
            at.setAttention(agencyName);
        }
        return res;
    }

    /**
     * Sends factual and delivery addresses of any owner, and business addresses only when the
     * address is a PersonAddress. Delivery maps to "DEL" and everything else to "BUS". Original
     * addresses of other location types are sorted, renumbered in place and appended after the
     * newly built ones.
     */
    private static List<AddressType> updateAddressTypes(List<AddressType> originalAddressTypes, List<? extends Address> addresses) {
        List<AddressType> res = new ArrayList<>();
        int num = 1;
        for (Address a : addresses) {
            if (a.getAddressType() == com.evtavan.xtrip.common.model.dict.AddressType.FACTUAL
                || a.getAddressType() == com.evtavan.xtrip.common.model.dict.AddressType.DELIVERY
                || (a instanceof PersonAddress && a.getAddressType() == com.evtavan.xtrip.common.model.dict.AddressType.BUSINESS)) {
                AddressType addr = new AddressType();
                addr.setOrderSequenceNo(String.valueOf(num));
                num++;
                if (a.getCountry() != null) {
                    addr.setCountryCode(a.getCountry().getCode());
                }
                // The postal code and contact remark are set only when something remains after
                // removing illegal symbols.
                if (!TextUtil.isBlank(checkSymbols(a.getZip(), true, false))) {
                    addr.setPostalCd(checkSymbols(a.getZip(), true, false));
                }
                addr.setCityName(TextUtil.nonEmptyStr(ProfileSynchronizationUtil.createCityLine(a)));
                addr.getAddressLineList().addAll(ProfileSynchronizationUtil.createAddressLines(a));
                if (!TextUtil.isBlank(checkSymbols(a.getNotes(), true, false))) {
                    addr.setContactRemark(checkSymbols(a.getNotes(), true, false));
                }
                if (a.getAddressType() == com.evtavan.xtrip.common.model.dict.AddressType.DELIVERY) {
                    addr.setLocationTypeCode("DEL");
                } else {
                    addr.setAddressUsageTypeCode("BUS");
                    addr.setLocationTypeCode("BUS");
                }
                res.add(addr);
            }
        }
        if (CollectionUtil.isNotEmpty(originalAddressTypes)) {
            sortByOrderSequenceNumber(originalAddressTypes, AddressType::getOrderSequenceNo);
            for (AddressType originalAddressType : originalAddressTypes) {
                // All read "DEL" and "BUS" addresses are dropped, because those kinds are rebuilt
                // from the model.
                if (isSupportedAddressLocationTypeCode(originalAddressType.getLocationTypeCode())) {
                    continue;
                }
                originalAddressType.setOrderSequenceNo(String.valueOf(num++));
                originalAddressType.setDisplaySequenceNo(null);
                res.add(originalAddressType);
            }
        }
        return res;
    }

    private static boolean isSupportedAddressLocationTypeCode(String addressLocationTypeCode) {
        return "DEL".equals(addressLocationTypeCode) || "BUS".equals(addressLocationTypeCode);
    }

    private static void parseAddressTypes(Person person, List<AddressType> addressTypes) {
        if (CollectionUtil.isEmpty(addressTypes)) {
            return;
        }
        // Sorts the caller's list in place; only "DEL" and "BUS" entries are read.
        sortByOrderSequenceNumber(addressTypes, AddressType::getOrderSequenceNo);
        List<PersonAddress> addresses = new ArrayList<>();
        for (AddressType addressType : addressTypes) {
            if (!isSupportedAddressLocationTypeCode(addressType.getLocationTypeCode())) {
                continue;
            }
            PersonAddress address = new PersonAddress();
            if ("DEL".equals(addressType.getLocationTypeCode())) {
                // "BUS" is read as BUSINESS, even though factual addresses are also written as
                // "BUS".
                address.setAddressType(com.evtavan.xtrip.common.model.dict.AddressType.DELIVERY);
            } else if ("BUS".equals(addressType.getLocationTypeCode())) {
                address.setAddressType(com.evtavan.xtrip.common.model.dict.AddressType.BUSINESS);
            } else {
                throw new IllegalArgumentException("Unsupported address type: " + addressType.getLocationTypeCode());
            }
            if (TextUtil.nonBlank(addressType.getCountryCode())) {
                address.setCountry(new CountryReference(addressType.getCountryCode()));
            }
            address.setZip(addressType.getPostalCd());
            address.setNotes(addressType.getContactRemark());
            if (TextUtil.nonBlank(addressType.getCityName())) {
                ProfileSynchronizationUtil.setEnglishValue(address.getTown(), addressType.getCityName());
            }
            if (CollectionUtil.isNotEmpty(addressType.getAddressLineList())) {
                // Non-blank address lines are joined with single spaces into one English address
                // value.
                String addressLine = addressType.getAddressLineList().stream()
                        .filter(TextUtil::nonBlank)
                        .collect(Collectors.joining(" "));
                if (TextUtil.nonBlank(addressLine)) {
                    ProfileSynchronizationUtil.setEnglishValue(address.getAddress(), addressLine);
                }
            }
            addresses.add(address);
        }
        person.getAddresses().addAll(addresses);
    }

    private static Collection<FilterAddressType> createFilterAddressTypesForAgency(List<? extends Address> addresses, boolean needGeneralAddresses, boolean needDeliveryAddresses, String agencyName) {
        Collection<FilterAddressType> res = createFilterAddressTypes(addresses, needGeneralAddresses, needDeliveryAddresses);
        // Only the first "BUS" address is kept and relabelled "AGY"; later ones are removed. Their
        // order numbers are not reassigned, so BUS, BUS, DEL numbered 1, 2, 3 become AGY 1 and DEL
        // 3.
        boolean isFirst = true;
        for (Iterator<FilterAddressType> iterator = res.iterator(); iterator.hasNext(); ) {
            FilterAddressType at = iterator.next();
            if (at.getLocationTypeCode().equals("BUS")) {
                if (!isFirst) {
                    iterator.remove();
                    continue;
                }
                at.setLocationTypeCode("AGY");
                isFirst = false;
            }
            at.setAttention(agencyName);
        }
        return res;
    }

    private static Collection<FilterAddressType> createFilterAddressTypes(List<? extends Address> addresses, boolean needGeneralAddresses, boolean needDeliveryAddresses) {
        List<FilterAddressType> res = new ArrayList<>();
        int num = 1;
        for (Address a : addresses) {
            // Factual and person business addresses need the general flag, and delivery addresses
            // need the delivery flag. Filter addresses carry real data but no contact remark.
            if ((a.getAddressType() == com.evtavan.xtrip.common.model.dict.AddressType.FACTUAL && needGeneralAddresses)
                || (a.getAddressType() == com.evtavan.xtrip.common.model.dict.AddressType.DELIVERY && needDeliveryAddresses)
                || (a instanceof PersonAddress && a.getAddressType() == com.evtavan.xtrip.common.model.dict.AddressType.BUSINESS && needGeneralAddresses)
            ) {
                FilterAddressType addr = new FilterAddressType();
                addr.setOrderSequenceNo(String.valueOf(num));
                num++;
                if (a.getCountry() != null) {
                    addr.setCountryCode(a.getCountry().getCode());
                }
                if (!TextUtil.isBlank(checkSymbols(a.getZip(), true, false))) {
                    addr.setPostalCd(checkSymbols(a.getZip(), true, false));
                }
                addr.setCityName(TextUtil.nonEmptyStr(ProfileSynchronizationUtil.createCityLine(a)));
                addr.getAddressLineList().addAll(ProfileSynchronizationUtil.createAddressLines(a));
                if (a.getAddressType() == com.evtavan.xtrip.common.model.dict.AddressType.DELIVERY) {
                    addr.setLocationTypeCode("DEL");
                } else {
                    addr.setAddressUsageTypeCode("BUS");
                    addr.setLocationTypeCode("BUS");
                }
                res.add(addr);
            }
        }
        return res;
    }

    private static List<ContactNameType> createContactNameTypes(List<SabreProfilesPersonInCharge> list) {
        List<ContactNameType> res = new ArrayList<>();
        int num = 1;
        // Every person in charge is listed, numbered from 1; a null title is made non-null.
        for (SabreProfilesPersonInCharge p : list) {
            ContactNameType name = new ContactNameType();
            name.setSurName(p.getLastName());
            name.setGivenName(p.getFirstName());
            name.setNamePrefix(TextUtil.nonEmptyStr(p.getTitle()));
            name.setOrderSequenceNo(String.valueOf(num));
            num++;
            res.add(name);
        }
        return res;
    }

	/**
	 * Describes an associated profile of a synchronization request.
	 * Used to add associated profile details to error messages.
	 */
	static class SabreProfilesAssociatedProfileInfo {
		/**
		 * Filled by getSabreProfilesAssociatedProfileInfo, with type holding the profile type's
		 * enum name, and read by appendAssociatedProfileInfo when building error text.
		 */
		private String pcc;
		private String id;
		private String name;
		private String type;

		public String getPcc() {
			return pcc;
		}

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getType() {
			return type;
		}

		public void setPcc(String pcc) {
			this.pcc = pcc;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setType(String type) {
			this.type = type;
		}
	}

	public static SabreOTAProfileSearchRQ getSearchOrganizationRequest(SabreProfilesSynchronizationRequest synchRequest) {
		SabreOTAProfileSearchRQ request = new SabreOTAProfileSearchRQ();
		ProfileSearchCriteriaType psc = new ProfileSearchCriteriaType();
		Organization org = synchRequest.getOrganization();
		// No null checks here: the organization must be set. The search is by English short name,
		// under AGY for agency-only organizations and CRP otherwise.
		SearchTPAIdentityType tpaId = createTPAIdentityForSearchProfileType(ProfileSynchronizationUtil.getEnglishOrNullValue(org.getShortName()),
				synchRequest.getPcc(), org.getTypes().contains(OrganizationType.AGENCY) && !org.getTypes().contains(OrganizationType.CORPORATE_CLIENT) ? ProfileTypeInfo.AGY.toString() : ProfileTypeInfo.CRP.toString());
		psc.setTPAIdentity(tpaId);
		// Asks for profile names only, narrowed by the organization code as customer reference.
		psc.setProfileNameOnly(YesNoType.Y);
		SearchCustomerReferenceInfoType crit = new SearchCustomerReferenceInfoType();
		crit.setReferenceID(org.getCode());
		psc.setCustomerReferenceInfo(crit);
		request.setProfileSearchCriteria(psc);
		return request;
	}

	public static SabreOTAProfileSearchRQ getSearchPersonRequest(SabreProfilesSynchronizationRequest synchRequest) {
		SabreOTAProfileSearchRQ request = new SabreOTAProfileSearchRQ();
		ProfileSearchCriteriaType psc = new ProfileSearchCriteriaType();
		Person per = synchRequest.getPerson();
		// The person must be set. The search identity carries no name; the traveler name, document
		// and associated corporation narrow the search instead.
		SearchTPAIdentityType tpaId = createTPAIdentityForSearchProfileType(null, synchRequest.getPcc(), ProfileTypeInfo.TVL.toString());
		psc.setTPAIdentity(tpaId);
		psc.setProfileNameOnly(YesNoType.Y);
		psc.setDocument(createSearchDocumentType(per.getPassports()));
		SearchTravelerInfoType traveler = new SearchTravelerInfoType();
		String namePrefix = createTitle(per);
		String lastName = ProfileSynchronizationUtil.getEnglishOrNullValue(per.getLastName());
		String firstName = ProfileSynchronizationUtil.removeSlashesAndHyphens(ProfileSynchronizationUtil.getEnglishOrNullValue(per.getFirstName()));
		String middleName = ProfileSynchronizationUtil.removeSlashesAndHyphens(ProfileSynchronizationUtil.getEnglishOrNullValue(per.getMiddleName()));
		String secondName = ProfileSynchronizationUtil.removeSlashesAndHyphens(ProfileSynchronizationUtil.getEnglishOrNullValue(per.getSecondName()));
		// Names are cropped exactly as in createPersonNameTypes so that the search matches the
		// stored names; the middle name is left out.
		cropNames(namePrefix, lastName, firstName, middleName, secondName,
				croppedLastName -> traveler.setSurname(croppedLastName),
				(croppedFirstName, croppedSecondName) -> {
					if (!TextUtil.isBlank(croppedFirstName)) {
						traveler.setGivenName(croppedFirstName.trim() + (!TextUtil.isBlank(croppedSecondName) ? " " + croppedSecondName.trim() : ""));
					}
				},
				croppedMiddleName -> { /*middle name is not used in the search*/ });
		Date perBirthday = ProfileHelper.getPersonBirthday(per);
		traveler.setBirthDate(MiscUtil.toSqlDate(perBirthday));
		// Adds the first associated corporate profile, if any, as a search criterion.
		SearchAssociatedProfilesType assocProfile = createSearchAssociatedProfileType(synchRequest.getAssociatedProfiles(), synchRequest.getPcc());
		if (assocProfile != null) {
			psc.setAssociatedProfiles(assocProfile);
		}
		ProfileBaseCriteriaType.Choice choice = new ProfileBaseCriteriaType.Choice();
		choice.setTraveler(traveler);
		psc.setChoice(choice);
		request.setProfileSearchCriteria(psc);
		return request;
	}

	public static SabreOTAProfileSearchRQ getSearchTravellersRequest(String pcc, String templateId, int pageNumber) {
		SabreOTAProfileSearchRQ request = new SabreOTAProfileSearchRQ();
		ProfileSearchCriteriaType psc = new ProfileSearchCriteriaType();
		// Asks for 250 results on the given page and excludes deleted profiles; the page number is
		// sent as a string.
		psc.setReturnCount(BigInteger.valueOf(250));
		psc.setPageNumber(Integer.toString(pageNumber));
		psc.setExcludeDeletedProfiles(YesNoType.Y);
		SearchTPAIdentityType tpaId = createTPAIdentityForSearchProfileType(null, pcc, ProfileTypeInfo.TVL.toString());
		psc.setTPAIdentity(tpaId);
		SearchAssociatedAssociationType  searchAssociatedAssociationType = new SearchAssociatedAssociationType();
		searchAssociatedAssociationType.setAssociationID(templateId);
		psc.setAssociation(searchAssociatedAssociationType);
		request.setProfileSearchCriteria(psc);
		return request;
	}

	private static SearchAssociatedProfilesType createSearchAssociatedProfileType(List<SabreProfilesAssociatedProfileData> associatedProfiles, String pcc) {
		// Only the first CRP profile is used, and other types are skipped; with none the result is
		// null.
		for (SabreProfilesAssociatedProfileData profile : associatedProfiles) {
			if (profile.getProfileType() != SabreProfilesProfileType.CRP) {
				continue;
			}
			SearchAssociatedProfilesType res = new SearchAssociatedProfilesType();
			res.setAssocProfileName(ProfileSynchronizationUtil.removeIllegalSymbols(profile.getName(), true));
			res.setAssocUniqueID(profile.getUniqueID());
			res.setCreditBankIndicator(YesNoType.N);
			res.setDomainID(pcc);
			res.setProfileRelationTypeCode("AL");
			res.setAssocProfileType(SearchProfileTypeInfo.CRP);
			return res;
		}
		return null;
	}

	public static SabreCommandLLSRQ prepareRequest(final String sabreCommandString, SabreCommandLLSRQ.Output outputFormat,
	                                               final boolean cdata) {
		SabreCommandLLSRQ sabreCommandRQ = new SabreCommandLLSRQ();
		// Version "2.0.0" is fixed. The CDATA flag is set only when requested and otherwise stays
		// unset rather than false.
		sabreCommandRQ.setVersion("2.0.0");
		sabreCommandRQ.setRequestOutput(outputFormat);
		sabreCommandRQ.setRequestHostCommand(sabreCommandString);
		if(cdata) {
			sabreCommandRQ.setRequestCDATA(Boolean.TRUE.toString());
		}
		return sabreCommandRQ;
	}

	public static String getPersonShortName(Person per) {
		// Returns null when there is no person, no last name or no values for it. Otherwise the
		// result is "LAST FIRST", for example last "A" and first "B" give "A B", without the first
		// name when it is empty.
		if (per == null || per.getLastName() == null || per.getLastName().getValues().isEmpty()) {
			return null;
		}
		StringBuilder sb = new StringBuilder(ProfileSynchronizationUtil.removeSlashesAndHyphens(ProfileSynchronizationUtil.getEnglishOrNullValue(per.getLastName())));
		String firstName = ProfileSynchronizationUtil.removeSlashesAndHyphens(ProfileSynchronizationUtil.getEnglishOrNullValue(per.getFirstName()));
		if (firstName != null && firstName.length() > 0) {
			sb.append(" ");
			sb.append(firstName);
		}
		return sb.toString();
	}

	public static String getPersonFullName(Person per) {
		if (per == null || per.getLastName() == null || per.getLastName().getValues().isEmpty()) {
			return null;
		}
		// Order is last, first, second, then middle name, each separated by a space when present;
		// null parts are skipped.
		StringBuilder sb = new StringBuilder();
		String lastName = ProfileSynchronizationUtil.removeSlashesAndHyphens(ProfileSynchronizationUtil.getEnglishOrNullValue(per.getLastName()));
		if (lastName != null) {
			sb.append(lastName);
		}
		String firstName = ProfileSynchronizationUtil.removeSlashesAndHyphens(ProfileSynchronizationUtil.getEnglishOrNullValue(per.getFirstName()));
		if (firstName != null) {
			sb.append(" ");
			sb.append(firstName);
		}
		String secondName = ProfileSynchronizationUtil.removeSlashesAndHyphens(ProfileSynchronizationUtil.getEnglishOrNullValue(per.getSecondName()));
		if (secondName != null) {
			sb.append(" ");
			sb.append(secondName);
		}
		String middleName = ProfileSynchronizationUtil.removeSlashesAndHyphens(ProfileSynchronizationUtil.getEnglishOrNullValue(per.getMiddleName()));
		if (middleName != null) {
			sb.append(" ");
			sb.append(middleName);
		}
		return sb.toString();
	}

	private static XMLGregorianCalendar getXMLGregorianCalendar(Date date) {
		if (date == null) {
			return null;
		}
		// Returns null for a null date, and also when no DatatypeFactory can be created.
		GregorianCalendar c = new GregorianCalendar();
		c.setTime(date);
		XMLGregorianCalendar res = null;
		try {
			res = DatatypeFactory.newInstance().newXMLGregorianCalendar(c);
		} catch (DatatypeConfigurationException e) {
		}
		return res;
	}

	public static void getMessagesFromResponse(ResponseMessageType rmt, List<Message> errors, List<Message> warnings,
	                                            List<SabreProfilesAssociatedProfileInfo> info) {
		if (rmt == null) {
			return;
		}
		// Each error is code then " - " and text, with either part left out when missing.
		if (rmt.getErrors() != null && rmt.getErrors().getErrorMessageList() != null) {
			for (ErrorMessageType emt : rmt.getErrors().getErrorMessageList()) {
				StringBuilder sb = new StringBuilder();
				if (emt.getErrorCode() != null) {
					sb.append(emt.getErrorCode());
				}
				if (TextUtil.nonBlank(emt.getString())) {
					sb.append(" - ").append(emt.getString());
				}
				if (emt.getErrorCode() != null) {
					// Error code "149" gets the associated profile details appended.
					switch (emt.getErrorCode()) {
						case "149":
							appendAssociatedProfileInfo(sb, info);
							break;
						default:
							break;
					}
				}
				errors.add(MessageHelper.createErrorMessage(sb.toString()));
			}
		}
		// Warnings are built the same way but without associated profile details.
		if (rmt.getWarnings() != null && rmt.getWarnings().getWarningMessageList() != null) {
			for (WarningMessageType emt : rmt.getWarnings().getWarningMessageList()) {
				StringBuilder sb = new StringBuilder();
				if (emt.getWarningCode() != null) {
					sb.append(emt.getWarningCode());
				}
				if (!TextUtil.isBlank(emt.getString())) {
					sb.append(" - ").append(emt.getString());
				}
				warnings.add(MessageHelper.createWarningMessage(sb.toString()));
			}
		}
	}

	private static void appendAssociatedProfileInfo(StringBuilder sb, List<SabreProfilesAssociatedProfileInfo> info) {
		// Adds nothing when the list is empty. Otherwise each profile is appended as " ID: x,
		// Name: y, Type: z, PCC: p."
		if (!info.isEmpty()) {
			sb.append(". Associated Profiles -");
			info.forEach(associatedProfileInfo -> sb.append(" ID: ").append(associatedProfileInfo.getId()).append(", ")
					.append("Name: ").append(associatedProfileInfo.getName()).append(", ")
					.append("Type: ").append(associatedProfileInfo.getType()).append(", ")
					.append("PCC: ").append(associatedProfileInfo.getPcc()).append("."));
		}
	}
	public static List<SabreProfilesAssociatedProfileInfo> getSabreProfilesAssociatedProfileInfo(SabreProfilesSynchronizationRequest syncRequest){
		// Every profile gets the request's PCC, not its own.
		if (syncRequest == null || syncRequest.getAssociatedProfiles().isEmpty()) {
			return Collections.emptyList();
		}
		return syncRequest.getAssociatedProfiles().stream().map(profile -> {
			SabreProfilesAssociatedProfileInfo associatedProfileInfo = new SabreProfilesAssociatedProfileInfo();
			associatedProfileInfo.setPcc(syncRequest.getPcc());
			associatedProfileInfo.setId(profile.getUniqueID());
			associatedProfileInfo.setName(profile.getName());
			associatedProfileInfo.setType(profile.getProfileType().name());
			return associatedProfileInfo;
		}).collect(Collectors.toList());
	}

	public static SabreOTAProfileReadRQ getReadOrganizationRequest(SabreProfilesSynchronizationRequest synchRequest) {
		if (synchRequest == null || synchRequest.getOrganization() == null) {
			return null;
		}
		SabreOTAProfileReadRQ request = new SabreOTAProfileReadRQ();
		Organization org = synchRequest.getOrganization();
		ReadProfileType rpt = new ReadProfileType();
		// Reads by unique ID with names and type: AGY for agency-only organizations, CRP
		// otherwise.
		rpt.setTPAIdentity(createTPAIdentityForReadProfileType(ProfileSynchronizationUtil.getSabreProfilesUniqueID(org, synchRequest.getPcc()),
				ProfileSynchronizationUtil.getEnglishOrNullValue(org.getShortName()), ProfileSynchronizationUtil.getEnglishOrNullValue(org.getFullName()), synchRequest.getPcc(),
				org.getTypes().contains(OrganizationType.AGENCY) && !org.getTypes().contains(OrganizationType.CORPORATE_CLIENT) ? ProfileTypeInfo.AGY : ProfileTypeInfo.CRP));
		request.setProfile(rpt);
		return request;
	}

	public static SabreOTAProfileReadRQ getReadPersonRequest(SabreProfilesSynchronizationRequest synchRequest) {
		if (synchRequest == null) {
			return null;
		}
		SabreOTAProfileReadRQ request = new SabreOTAProfileReadRQ();
		Person per = synchRequest.getPerson();
		ReadProfileType rpt = new ReadProfileType();
		// Only a null request gives null; the person is passed on without a check.
		rpt.setTPAIdentity(createTPAIdentityForReadProfileType(ProfileSynchronizationUtil.getSabreProfilesUniqueID(per, synchRequest.getPcc()),
				getPersonShortName(per), getPersonFullName(per), synchRequest.getPcc(), ProfileTypeInfo.TVL));
		request.setProfile(rpt);
		return request;
	}

	public static SabreOTAProfileReadRQ getReadTemplateRequest(String pcc, String uniqueID){
		SabreOTAProfileReadRQ request = new SabreOTAProfileReadRQ();
		// Templates are read as associations by ID within the PCC.
		ReadAssociationType rat = new ReadAssociationType();
		rat.setDomainID(pcc);
		rat.setAssociationID(uniqueID);
		rat.setClientCode("TN");
		rat.setClientContextCode("GDN");
		request.setAssociation(rat);
		return request;
	}

	private static String checkSymbols(String str, boolean strict, boolean returnNull) {
		// With returnNull, a string with illegal symbols becomes null and any other string is
		// returned as it is; without it, illegal symbols are removed. Every call in this class
		// passes false.
		if (returnNull)
			return (ProfileSynchronizationUtil.checkIllegalSymbols(str, strict)) ? null : str;
		else
			return ProfileSynchronizationUtil.removeIllegalSymbols(str, strict);
	}

	private static String checkSymbolsNumbers(String str) {
		// Keeps only digits, so "+7 (495)" becomes "7495". Blank input is returned as it is.
		if (TextUtil.isBlank(str))
			return str;
		else
			return str.replaceAll("[^0-9]+", "");
	}

	public static SabreOTAProfileDeleteRQ getDeleteFilterRequest(String pcc, String filterID) {
		SabreOTAProfileDeleteRQ request = new SabreOTAProfileDeleteRQ();
		DeleteType dt = new DeleteType();
		DeleteFilterType dft = new DeleteFilterType();
		// Filters are deleted by ID within the PCC, with purge days "1".
		dft.setFilterID(filterID);
		dft.setClientCode("TN");
		dft.setClientContextCode("GDN");
		dft.setDomainID(pcc);
		dft.setPurgeDays("1");
		dt.setFilter(dft);
		request.setDelete(dt);
		return request;
	}

	public static SabreOTAProfileReadRQ getReadFilterRequest(String pcc, String filterID) {
		SabreOTAProfileReadRQ request = new SabreOTAProfileReadRQ();
		ReadFilterType filter = new ReadFilterType();
		filter.setFilterID(filterID);
		filter.setClientCode("TN");
		filter.setClientContextCode("GDN");
		filter.setDomainID(pcc);
		request.setFilter(filter);
		return request;
	}

	public static String getGeneralInfoCategoryForTarget(String target) {
		// Returns the first category whose target list contains the target, for example the id of
		// Targets.CAR gives "CAR"; an unknown target gives "GEN".
		String res = "GEN";
		for(Map.Entry<String, List<String>> entry: generalCategory2Target.entrySet()) {
			if(entry.getValue().contains(target)) {
				res = entry.getKey();
				break;
			}
		}
		return res;
	}

	public static SabreOTAProfileCreateRQ getCreateAssociationForOrganizationRequest(SabreProfilesSynchronizationRequest synchRequest) {
		if (synchRequest == null || synchRequest.getOrganization() == null) {
			return null;
		}
		SabreOTAProfileCreateRQ request = new SabreOTAProfileCreateRQ();
		// Create and update send the same association built from the organization.
		AssociationType at = createOrganizationAssociationType(synchRequest);
		request.setAssociation(at);
		return request;
	}

	public static SabreOTAProfileUpdateRQ getUpdateAssociationForOrganizationRequest(SabreProfilesSynchronizationRequest synchRequest) {
		if (synchRequest == null || synchRequest.getOrganization() == null) {
			return null;
		}
		SabreOTAProfileUpdateRQ request = new SabreOTAProfileUpdateRQ();
		AssociationType at = createOrganizationAssociationType(synchRequest);
		request.setAssociation(at);
		return request;
	}

	private static AssociationType createOrganizationAssociationType(SabreProfilesSynchronizationRequest synchRequest) {
		Organization org = synchRequest.getOrganization();
		// Name and description are the English short and full names prefixed with "ASSOC_".
		AssociationType at = new AssociationType();
		at.setAssociationName("ASSOC_" + ProfileSynchronizationUtil.getEnglishOrNullValue(org.getShortName()));
		at.setAssociationDescription("ASSOC_" + ProfileSynchronizationUtil.getEnglishOrNullValue(org.getFullName()));
		String assocID = null;
		at.setAssociationID(TextUtil.isBlank(assocID) ? "*" : assocID);
		at.setClientCode("TN");
		at.setClientContextCode("GDN");
		at.setDomainID(synchRequest.getPcc());
		// For an agency-only organization the association is typed CRP and links the agency itself
		// at order "1".
		if (org.getTypes().contains(OrganizationType.AGENCY) && !org.getTypes().contains(OrganizationType.CORPORATE_CLIENT)) {
			at.setProfileTypeCode(ProfileTypeInfo.CRP);
			AssociatedProfilesType aptSelf = createAssociatedProfilesType(ProfileSynchronizationUtil.getSabreProfilesUniqueID(org, synchRequest.getPcc()),
					ProfileTypeInfo.AGY, synchRequest.getPcc(), "1");
			at.getAssociatedProfileList().add(aptSelf);
		} else if (org.getTypes().contains(OrganizationType.CORPORATE_CLIENT)) {
			// For a corporate client it is typed TVL and links the corporation at order "1" and
			// every associated agency at order "2".
			at.setProfileTypeCode(ProfileTypeInfo.TVL);
			AssociatedProfilesType aptSelf = createAssociatedProfilesType(ProfileSynchronizationUtil.getSabreProfilesUniqueID(org, synchRequest.getPcc()),
					ProfileTypeInfo.CRP, synchRequest.getPcc(), "1");
			at.getAssociatedProfileList().add(aptSelf);
			for (SabreProfilesAssociatedProfileData assocProfile : synchRequest.getAssociatedProfiles()) {
				if (assocProfile.getProfileType() == SabreProfilesProfileType.AGY) {
					AssociatedProfilesType aptAgency = createAssociatedProfilesType(assocProfile.getUniqueID(),
							ProfileTypeInfo.AGY, synchRequest.getPcc(), "2");
					at.getAssociatedProfileList().add(aptAgency);
				}
			}
		}
		return at;
	}

	private static AssociatedProfilesType createAssociatedProfilesType(String profileUniqueID, ProfileTypeInfo pti, String pcc, String orderNo) {
		// Sets only type, client code, domain, order and unique ID; no names, relation type or
		// context code.
		AssociatedProfilesType apt = new AssociatedProfilesType();
		apt.setAssocProfileTypeCode(pti);
		apt.setClientCode("TN");
		apt.setDomainID(pcc);
		apt.setOrderSequenceNo(orderNo);
		apt.setAssocUniqueID(profileUniqueID);
		return apt;
	}

    static SabreOTAProfileDataSrvRQ getRetrieveCustomFieldCodesRequest(String pcc) {
        // Asks for the custom field codes defined for the PCC.
        var request = new SabreOTAProfileDataSrvRQ();
        var rcfct = new RetrieveCustomFieldCodesType();
        rcfct.setClientCode("TN");
        rcfct.setClientContextCode("GDN");
        rcfct.setDomainID(pcc);
        request.setRetrieveCustomFieldCodes(rcfct);
        return request;
    }

    static SabreOTAProfileDataSrvRQ getCreateCustomFieldCodesRequest(String pcc, List<String> customFieldCodes) {
        var request = new SabreOTAProfileDataSrvRQ();
        var ccfct = new CreateCustomFieldCodeType();
        // Each code becomes one category entry for the PCC, in list order.
        customFieldCodes.stream()
                .map(code -> {
                    var cct = new CategoryCodeType();
                    cct.setCustomFieldCode(code);
                    cct.setDomainID(pcc);
                    return cct;
                })
                .forEach(ccfct.getCategoryCodeList()::add);
        request.setCreateCustomFieldCode(ccfct);
        return request;
    }

    private static String getDeviceTypeCodeByCommType(CommunicationType type) {
        // Only FAX gives "FX"; every other type, and null, gives "MO".
        if (type == null) {
            return "MO";
        }
        switch (type) {
            case FAX:
                return "FX";
            default:
                return "MO";
        }
    }

    private static String getLocationTypeCodeByCommType(CommunicationType type) {
        // Work phones and emails both map to "BUS", and null or unmapped types give "UNK".
        if (type == null) {
            return "UNK";
        }
        switch (type) {
            case HOME_PHONE:
                return "HOM";
            case WORK_PHONE:
            case EMAIL:
                return "BUS";
            case CELL:
                return "CEL";
            case MOBILE:
                return "MOB";
            case FAX:
                return "FAX";
            case EMERGENCY:
                return "EMG";
            case AGENCY:
                return "AGY";
            default:
                return "UNK";
        }
    }

    private static CommunicationType getCommTypeByLocationTypeCode(String type) {
        if (type == null) {
            return null;
        }
        // Reverse of getLocationTypeCodeByCommType, so a "BUS" entry always reads as WORK_PHONE;
        // "UNK" and unknown codes give null.
        switch (type) {
            case "HOM":
                return CommunicationType.HOME_PHONE;
            case "CEL":
                return CommunicationType.CELL;
            case "MOB":
                return CommunicationType.MOBILE;
            case "FAX":
                return CommunicationType.FAX;
            case "EMG":
                return CommunicationType.EMERGENCY;
            case "AGY":
                return CommunicationType.AGENCY;
            case "BUS":
                return CommunicationType.WORK_PHONE;
            case "UNK":
            default:
                return null;
        }
    }

    /**
     * Sorts objects by Order sequence number.
     * If some objects have no or invalid order sequence number, no sorting.
     */
    static <T extends Serializable> void sortByOrderSequenceNumber(
            List<T> objects, Function<T, String> orderSequenceNumberGetter) {
        if (CollectionUtil.isEmpty(objects)) {
            return;
        }
        // Order numbers must be one to three digits. When any item has a blank or other value, for
        // example "1000", the list is left in its current order.
        var hasValuesWithoutOrderSequenceNumber = objects.stream().map(orderSequenceNumberGetter)
                .anyMatch(number -> TextUtil.isBlank(number) || !number.matches("\\d{1,3}"));
        if (hasValuesWithoutOrderSequenceNumber) {
            return;
        }
        //here every object has a valid OrderSequenceNumber
        objects.sort(Comparator.comparingInt(e -> Integer.parseInt(orderSequenceNumberGetter.apply(e))));
    }
}
