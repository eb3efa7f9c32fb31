/*
 * Holds one organization profile: scalar settings, references to related entities and many owned
 * collections, all reached through plain accessors. toXML and fromXML carry every field except
 * metadata under one XML key per field, after the base class handles its own part, so the keys on
 * both sides must stay identical. The class itself only clears and refills its final collections,
 * so callers keep the same instances. fullName, shortName, corteosSettings, preferredSuppliers and
 * discounts become new empty objects when readObject yields null. toString builds the caption for
 * references, and copyFrom hands copying to XCloneModelHelper.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.HistoricalValue;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.LegalForm;
import com.evtavan.xtrip.common.model.forOfPayment.OrganizationFOPCheckRules;
import com.evtavan.xtrip.common.model.qualityCheck.OrganizationQualityCheckRules;
import com.evtavan.xtrip.common.model.system.BinaryData;
import com.evtavan.xtrip.common.model.system.Metadata;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * Organization profile: agency, corporate client, supplier or blank owner.
 */
public class Organization extends BaseProfile {

    private static final long serialVersionUID = -438986764307694585L;

    /**
     * Returned by the getMetadata override, but in this class toXML does not write it and fromXML
     * does not read it.
     */
    private final List<Metadata> metadata = new ArrayList<>();
    /**
     * Starts as an empty L10nString, so a new profile never has a null name. fromXML keeps that by
     * creating a new one when the read yields null; only setFullName can make it null.
     */
    private L10nString fullName = new L10nString();
    /**
     * Follows the same rule as fullName. toString reads this value first when building the
     * caption, so keeping it non-null matters there.
     */
    private L10nString shortName = new L10nString();
    private String clientID;
    /**
     * kpp, bin and registrationId hold current values only. Their past values sit in kppHistory,
     * binHistory and registrationIdHistory, which nothing in this class updates when a setter
     * runs.
     */
    private String kpp;
    private String bin;
    private String registrationId;
    /**
     * Paired with vatSeriesDate. Each of the two has its own history list, kept apart from the
     * current value.
     */
    private String vatSeriesNumber;
    private Date vatSeriesDate;
    /**
     * Primitive flags start false, and fromXML passes false as the default for each, so a flag
     * with no stored value ends up the same as on a new instance.
     */
    private boolean simpleTaxed;
    private boolean foreign;
    private boolean active;
    /**
     * Dictionary values are held as DictionaryReference objects and written through writeObject
     * like any other field.
     */
    private DictionaryReference<LegalForm> legalForm;
    private DictionaryReference<Airline> airline;
    private String okpoCode;
    private String oldDkNumber;
    private String sabreNotes;
    private String vatLicenseNumber;
    private String afsSettings;
    private boolean separateSupplierFees;
    /**
     * Points to another Organization; the reference is stored exactly as given.
     */
    private EntityReference<Organization> parent;
    private EntityReference<Holding> holding;
    private EntityReference<CompanyGroup> companyGroup;
    private EntityReference<Person> author;
    private EntityReference<OrganizationFOPCheckRules> fopCheckRules;
    private EntityReference<OrganizationQualityCheckRules> qualityCheckRules;
    private boolean notSynchronizeWithSabreProfile;
    private boolean sabreProfilesLoadAllowed;
    private boolean sirenaItinReceipts;
    /**
     * Each of the four sabreProfilesLast* fields has its own setter. Nothing here keeps the sync
     * date, attempt date, status and operation type consistent with one another.
     */
    private Date sabreProfilesLastSyncDate;
    private Date sabreProfilesLastSyncAttemptDate;
    private SabreProfilesSynchronizationStatus sabreProfilesLastSyncStatus;
    private SabreProfileOperationType sabreProfilesLastOperationType;
    /**
     * Insertion-ordered set: duplicates collapse and order survives a round trip. XML that lists
     * types A, B, A loads as A, B, and toXML later writes them back in that order.
     */
    private final Set<OrganizationType> types = new LinkedHashSet<>();
    /**
     * Also insertion-ordered and free of duplicates, like types.
     */
    private final Set<CalculatedStatisticType> calculatedStatisticSettings = new LinkedHashSet<>();
    /**
     * A list, so the same PCC may appear more than once, and order is kept as added.
     */
    private final List<String> bookingPccs = new ArrayList<>();
    private final List<ProfileKeyContactPerson> keyContacts = new ArrayList<>();
    /**
     * These nested settings objects have no default instance. They stay null until set or read,
     * unlike corteosSettings.
     */
    private ExternalSystem externalSystem;
    private BeneficiaryCode beneficiaryCode;
    private FinanceDocumentsProperties financeDocumentProperties;
    private PaymentDocumentsProperties paymentDocumentProperties;
    private ShipmentProperties shipmentProperties;
    /**
     * Boxed flag with three states: null means unset, which is distinct from false. It goes
     * through writeObject and readObject, not the boolean calls.
     */
    private Boolean useRetailClient;
    private RedAppSettings redappSettings;
    private String oldShortName;
    private String sabreNotesOptional;
    /**
     * Boxed like useRetailClient; its past values are kept in vatPayerHistory.
     */
    private Boolean vatPayer;
    private EntityReference<Person> signer;
    /**
     * Created eagerly, and recreated by fromXML when the read yields null. setCorteosSettings can
     * still store null.
     */
    private OrganizationCorteosSettings corteosSettings = new OrganizationCorteosSettings();
    /**
     * Binary content stored in the profile and serialized through writeObject together with the
     * other fields.
     */
    private BinaryData logotype;
    /**
     * The owned collections from here on are final and exposed only through getters that return
     * the live object, so edits go straight into the profile.
     */
    private final List<AirlineBonusCard> airlineBonusCards = new ArrayList<>();
    private final List<CostCodeProperties> costCodeProperties = new ArrayList<>();
    private final List<CostCode> costCodes = new ArrayList<>();
    private final List<EmployeeCategory> employeeCategories = new ArrayList<>();
    private final List<EntityReference<Organization>> payers = new ArrayList<>();
    private final List<ReasonCode> reasonCodes = new ArrayList<>();
    private final List<Manager> managers = new ArrayList<>();
    private final List<ResponsiblePerson> responsiblePersons = new ArrayList<>();
    private final List<WorkMode> workModes = new ArrayList<>();
    /**
     * Two separate lists of extra command lines, each written and read under its own key.
     */
    private final List<SabreProfileCommand1Fnbts> sabreAdditionalCommand1Lines = new ArrayList<>();
    private final List<SabreProfileCommand3Wt> sabreAdditionalCommand3Lines = new ArrayList<>();
    private final List<FopPaymentInfo> fopPaymentInfos = new ArrayList<>();
    /**
     * Each history list shadows one current field (kpp, registrationId, bin, vatLicenseNumber,
     * vatSeriesNumber, vatSeriesDate, vatPayer) and is serialized on its own. Setting the current
     * value does not append to its history.
     */
    private final List<HistoricalValue<String>> kppHistory = new ArrayList<>();
    private final List<HistoricalValue<String>> registrationIdHistory = new ArrayList<>();
    private final List<HistoricalValue<String>> binHistory = new ArrayList<>();
    private final List<HistoricalValue<String>> vatLicenseNumberHistory = new ArrayList<>();
    private final List<HistoricalValue<String>> vatSeriesNumberHistory = new ArrayList<>();
    private final List<HistoricalValue<Date>> vatSeriesDateHistory = new ArrayList<>();
    private final List<HistoricalValue<Boolean>> vatPayerHistory = new ArrayList<>();
    private final List<Communication> communications = new ArrayList<>();
    private final List<Address> addresses = new ArrayList<>();
    private boolean weakerDkNumberValidation;
    private boolean afsAirports;
    /**
     * Boxed, so null means no time window is set.
     */
    private Integer afsTimeWindow;
    /**
     * A HashSet, unlike types: it drops duplicates, but its iteration order is unspecified. The
     * order toXML writes may therefore differ from the order fromXML read.
     */
    private final Set<RiskManagementCompany> riskManagementCompanies = new HashSet<>();
    private String sabreProfilesName;
    /**
     * Bonus cards are kept in separate lists by kind. Airline, railway, car and hotel cards each
     * have their own key in the XML.
     */
    private final List<RailwayBonusCard> railwayBonusCards = new ArrayList<>();
    private final List<CarBonusCard> carBonusCards = new ArrayList<>();
    private final List<HotelBonusCard> hotelBonusCards = new ArrayList<>();
    /**
     * preferredSuppliers and discounts have no setters and are recreated by fromXML when the read
     * yields null, so their getters never return null.
     */
    private PreferredSuppliers preferredSuppliers = new PreferredSuppliers();
    private Discounts discounts = new Discounts();

    public Organization() {
        super();
    }

    /**
     * Passes the uid to the base profile; every field keeps its initializer.
     */
    public Organization(String uid) {
        super(uid);
    }

    @Override
    public List<Metadata> getMetadata() {
        return metadata;
    }

    /**
     * Returns the live object, so edits to it change this profile without any setter call.
     */
    public L10nString getFullName() {
        return fullName;
    }

    /**
     * Stores the given instance itself, so later changes made through the caller's reference show
     * up in this profile.
     */
    public void setFullName(L10nString value) {
        fullName = value;
    }

    public L10nString getShortName() {
        return shortName;
    }

    public void setShortName(L10nString value) {
        shortName = value;
    }

    public String getClientID() {
        return clientID;
    }

    public void setClientID(String value) {
        clientID = value;
    }

    public String getKpp() {
        return kpp;
    }

    public void setKpp(String value) {
        // Replaces the current value only; kppHistory is not touched.
        kpp = value;
    }

    public String getBin() {
        return bin;
    }

    public void setBin(String value) {
        bin = value;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String value) {
        registrationId = value;
    }

    public String getVatSeriesNumber() {
        return vatSeriesNumber;
    }

    public void setVatSeriesNumber(String value) {
        vatSeriesNumber = value;
    }

    public Date getVatSeriesDate() {
        return vatSeriesDate;
    }

    public void setVatSeriesDate(Date value) {
        vatSeriesDate = value;
    }

    public boolean isSimpleTaxed() {
        return simpleTaxed;
    }

    public void setSimpleTaxed(boolean value) {
        simpleTaxed = value;
    }

    public boolean isForeign() {
        return foreign;
    }

    public void setForeign(boolean value) {
        foreign = value;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean value) {
        active = value;
    }

    public DictionaryReference<LegalForm> getLegalForm() {
        return legalForm;
    }

    public void setLegalForm(DictionaryReference<LegalForm> value) {
        legalForm = value;
    }

    public DictionaryReference<Airline> getAirline() {
        return airline;
    }

    public void setAirline(DictionaryReference<Airline> value) {
        airline = value;
    }

    public String getOkpoCode() {
        return okpoCode;
    }

    public void setOkpoCode(String value) {
        okpoCode = value;
    }

    public String getOldDkNumber() {
        return oldDkNumber;
    }

    public void setOldDkNumber(String value) {
        oldDkNumber = value;
    }

    public String getSabreNotes() {
        return sabreNotes;
    }

    public void setSabreNotes(String value) {
        sabreNotes = value;
    }

    public String getVatLicenseNumber() {
        return vatLicenseNumber;
    }

    public void setVatLicenseNumber(String value) {
        vatLicenseNumber = value;
    }

    public String getAfsSettings() {
        return afsSettings;
    }

    public void setAfsSettings(String value) {
        afsSettings = value;
    }

    public boolean isSeparateSupplierFees() {
        return separateSupplierFees;
    }

    public void setSeparateSupplierFees(boolean value) {
        separateSupplierFees = value;
    }

    public EntityReference<Organization> getParent() {
        return parent;
    }

    public void setParent(EntityReference<Organization> value) {
        parent = value;
    }

    public EntityReference<Holding> getHolding() {
        return holding;
    }

    public void setHolding(EntityReference<Holding> value) {
        holding = value;
    }

    public EntityReference<CompanyGroup> getCompanyGroup() {
        return companyGroup;
    }

    public void setCompanyGroup(EntityReference<CompanyGroup> value) {
        companyGroup = value;
    }

    public EntityReference<Person> getAuthor() {
        return author;
    }

    public void setAuthor(EntityReference<Person> value) {
        author = value;
    }

    public EntityReference<OrganizationFOPCheckRules> getFopCheckRules() {
        return fopCheckRules;
    }

    public void setFopCheckRules(EntityReference<OrganizationFOPCheckRules> value) {
        fopCheckRules = value;
    }

    public EntityReference<OrganizationQualityCheckRules> getQualityCheckRules() {
        return qualityCheckRules;
    }

    public void setQualityCheckRules(EntityReference<OrganizationQualityCheckRules> value) {
        qualityCheckRules = value;
    }

    public boolean isNotSynchronizeWithSabreProfile() {
        return notSynchronizeWithSabreProfile;
    }

    public void setNotSynchronizeWithSabreProfile(boolean value) {
        notSynchronizeWithSabreProfile = value;
    }

    public boolean isSabreProfilesLoadAllowed() {
        return sabreProfilesLoadAllowed;
    }

    public void setSabreProfilesLoadAllowed(boolean value) {
        sabreProfilesLoadAllowed = value;
    }

    /**
     * Whether the itinerary receipts of the Sirena tickets sold through the organization are read
     * from Sirena when they are issued.
     */
    public boolean isSirenaItinReceipts() {
        return sirenaItinReceipts;
    }

    public void setSirenaItinReceipts(boolean value) {
        sirenaItinReceipts = value;
    }

    public Date getSabreProfilesLastSyncDate() {
        return sabreProfilesLastSyncDate;
    }

    /**
     * Setting this date does not touch the attempt date, status or operation type; callers set
     * each one.
     */
    public void setSabreProfilesLastSyncDate(Date value) {
        sabreProfilesLastSyncDate = value;
    }

    public Date getSabreProfilesLastSyncAttemptDate() {
        return sabreProfilesLastSyncAttemptDate;
    }

    public void setSabreProfilesLastSyncAttemptDate(Date value) {
        sabreProfilesLastSyncAttemptDate = value;
    }

    public SabreProfilesSynchronizationStatus getSabreProfilesLastSyncStatus() {
        return sabreProfilesLastSyncStatus;
    }

    public void setSabreProfilesLastSyncStatus(SabreProfilesSynchronizationStatus value) {
        sabreProfilesLastSyncStatus = value;
    }

    public SabreProfileOperationType getSabreProfilesLastOperationType() {
        return sabreProfilesLastOperationType;
    }

    public void setSabreProfilesLastOperationType(SabreProfileOperationType value) {
        sabreProfilesLastOperationType = value;
    }

    /**
     * Live set: add and remove entries directly, since there is no setter.
     */
    public Set<OrganizationType> getTypes() {
        return types;
    }

    /**
     * The statistics calculated for the organization's searches (AFS).
     */
    public Set<CalculatedStatisticType> getCalculatedStatisticSettings() {
        return calculatedStatisticSettings;
    }

    public List<String> getBookingPccs() {
        return bookingPccs;
    }

    public List<ProfileKeyContactPerson> getKeyContacts() {
        return keyContacts;
    }

    public ExternalSystem getExternalSystem() {
        return externalSystem;
    }

    public void setExternalSystem(ExternalSystem value) {
        externalSystem = value;
    }

    public BeneficiaryCode getBeneficiaryCode() {
        return beneficiaryCode;
    }

    public void setBeneficiaryCode(BeneficiaryCode value) {
        beneficiaryCode = value;
    }

    public FinanceDocumentsProperties getFinanceDocumentProperties() {
        return financeDocumentProperties;
    }

    public void setFinanceDocumentProperties(FinanceDocumentsProperties value) {
        financeDocumentProperties = value;
    }

    public PaymentDocumentsProperties getPaymentDocumentProperties() {
        return paymentDocumentProperties;
    }

    public void setPaymentDocumentProperties(PaymentDocumentsProperties value) {
        paymentDocumentProperties = value;
    }

    public ShipmentProperties getShipmentProperties() {
        return shipmentProperties;
    }

    public void setShipmentProperties(ShipmentProperties value) {
        shipmentProperties = value;
    }

    public Boolean getUseRetailClient() {
        return useRetailClient;
    }

    public void setUseRetailClient(Boolean value) {
        useRetailClient = value;
    }

    public RedAppSettings getRedappSettings() {
        return redappSettings;
    }

    public void setRedappSettings(RedAppSettings value) {
        redappSettings = value;
    }

    public String getOldShortName() {
        return oldShortName;
    }

    public void setOldShortName(String value) {
        oldShortName = value;
    }

    public String getSabreNotesOptional() {
        return sabreNotesOptional;
    }

    public void setSabreNotesOptional(String value) {
        sabreNotesOptional = value;
    }

    /**
     * Returns the boxed value, so it can be null; unboxing it into a boolean then throws
     * NullPointerException.
     */
    public Boolean isVatPayer() {
        return vatPayer;
    }

    public void setVatPayer(Boolean value) {
        // Also accepts null, which returns the flag to unset. vatPayerHistory is left as it is.
        vatPayer = value;
    }

    public EntityReference<Person> getSigner() {
        return signer;
    }

    public void setSigner(EntityReference<Person> value) {
        signer = value;
    }

    public List<CostCodeProperties> getCostCodeProperties() {
        return costCodeProperties;
    }

    public List<CostCode> getCostCodes() {
        return costCodes;
    }

    public List<EmployeeCategory> getEmployeeCategories() {
        return employeeCategories;
    }

    /**
     * Live list of organization references; duplicates are not filtered.
     */
    public List<EntityReference<Organization>> getPayers() {
        return payers;
    }

    public List<ReasonCode> getReasonCodes() {
        return reasonCodes;
    }

    public List<Manager> getManagers() {
        return managers;
    }

    public List<ResponsiblePerson> getResponsiblePersons() {
        return responsiblePersons;
    }

    public List<WorkMode> getWorkModes() {
        return workModes;
    }

    public List<SabreProfileCommand1Fnbts> getSabreAdditionalCommand1Lines() {
        return sabreAdditionalCommand1Lines;
    }

    public List<SabreProfileCommand3Wt> getSabreAdditionalCommand3Lines() {
        return sabreAdditionalCommand3Lines;
    }

    public List<FopPaymentInfo> getFopPaymentInfos() {
        return fopPaymentInfos;
    }

    /**
     * Live history list; outside fromXML the class never writes to it.
     */
    public List<HistoricalValue<String>> getKppHistory() {
        return kppHistory;
    }

    public List<HistoricalValue<String>> getRegistrationIdHistory() {
        return registrationIdHistory;
    }

    public List<HistoricalValue<String>> getBinHistory() {
        return binHistory;
    }

    public List<HistoricalValue<String>> getVatLicenseNumberHistory() {
        return vatLicenseNumberHistory;
    }

    public List<HistoricalValue<String>> getVatSeriesNumberHistory() {
        return vatSeriesNumberHistory;
    }

    public List<HistoricalValue<Date>> getVatSeriesDateHistory() {
        return vatSeriesDateHistory;
    }

    public List<HistoricalValue<Boolean>> getVatPayerHistory() {
        return vatPayerHistory;
    }

    public List<Communication> getCommunications() {
        return communications;
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    public List<AirlineBonusCard> getAirlineBonusCards() {
        return airlineBonusCards;
    }

    public OrganizationCorteosSettings getCorteosSettings() {
        return corteosSettings;
    }

    /**
     * Accepts null. Unlike fromXML, the setter does not substitute a new instance.
     */
    public void setCorteosSettings(OrganizationCorteosSettings value) {
        corteosSettings = value;
    }

    public BinaryData getLogotype() {
        return logotype;
    }

    public void setLogotype(BinaryData value) {
        logotype = value;
    }

    public boolean isWeakerDkNumberValidation() {
        return weakerDkNumberValidation;
    }

    public void setWeakerDkNumberValidation(boolean value) {
        weakerDkNumberValidation = value;
    }

    public boolean isAfsAirports() {
        return afsAirports;
    }

    public void setAfsAirports(boolean value) {
        afsAirports = value;
    }

    /**
     * May return null, so check it before unboxing to int.
     */
    public Integer getAfsTimeWindow() {
        return afsTimeWindow;
    }

    public void setAfsTimeWindow(Integer value) {
        afsTimeWindow = value;
    }

    public Set<RiskManagementCompany> getRiskManagementCompanies() {
        return riskManagementCompanies;
    }

    public String getSabreProfilesName() {
        return sabreProfilesName;
    }

    public void setSabreProfilesName(String value) {
        sabreProfilesName = value;
    }

    public List<RailwayBonusCard> getRailwayBonusCards() {
        return railwayBonusCards;
    }

    public List<CarBonusCard> getCarBonusCards() {
        return carBonusCards;
    }

    public List<HotelBonusCard> getHotelBonusCards() {
        return hotelBonusCards;
    }

    /**
     * No setter exists, so callers change the returned object in place.
     */
    public PreferredSuppliers getPreferredSuppliers() {
        return preferredSuppliers;
    }

    /**
     * Never null, as the field comment explains; change the returned object in place.
     */
    public Discounts getDiscounts() {
        return discounts;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The base profile writes its part first, and fromXML reads in the same base-first order.
        super.toXML(elm);
        // Each key equals the field name and must match the key read in fromXML, or the value
        // written is not the one read back.
        XHelper.writeObject(elm, "fullName", fullName);
        XHelper.writeObject(elm, "shortName", shortName);
        XHelper.writeObject(elm, "clientID", clientID);
        XHelper.writeObject(elm, "kpp", kpp);
        XHelper.writeObject(elm, "bin", bin);
        XHelper.writeObject(elm, "registrationId", registrationId);
        XHelper.writeObject(elm, "vatSeriesNumber", vatSeriesNumber);
        XHelper.writeObject(elm, "vatSeriesDate", vatSeriesDate);
        // Primitive flags use writeBoolean and are read with readBoolean. Boxed flags such as
        // useRetailClient and vatPayer go through writeObject instead.
        XHelper.writeBoolean(elm, "simpleTaxed", simpleTaxed);
        XHelper.writeBoolean(elm, "foreign", foreign);
        XHelper.writeBoolean(elm, "active", active);
        XHelper.writeObject(elm, "legalForm", legalForm);
        XHelper.writeObject(elm, "airline", airline);
        XHelper.writeObject(elm, "okpoCode", okpoCode);
        XHelper.writeObject(elm, "oldDkNumber", oldDkNumber);
        XHelper.writeObject(elm, "sabreNotes", sabreNotes);
        XHelper.writeObject(elm, "vatLicenseNumber", vatLicenseNumber);
        XHelper.writeObject(elm, "afsSettings", afsSettings);
        XHelper.writeBoolean(elm, "separateSupplierFees", separateSupplierFees);
        XHelper.writeObject(elm, "parent", parent);
        XHelper.writeObject(elm, "holding", holding);
        XHelper.writeObject(elm, "companyGroup", companyGroup);
        XHelper.writeObject(elm, "author", author);
        XHelper.writeObject(elm, "fopCheckRules", fopCheckRules);
        XHelper.writeObject(elm, "qualityCheckRules", qualityCheckRules);
        XHelper.writeBoolean(elm, "notSynchronizeWithSabreProfile", notSynchronizeWithSabreProfile);
        XHelper.writeBoolean(elm, "sabreProfilesLoadAllowed", sabreProfilesLoadAllowed);
        XHelper.writeBoolean(elm, "sirenaItinReceipts", sirenaItinReceipts);
        XHelper.writeObject(elm, "sabreProfilesLastSyncDate", sabreProfilesLastSyncDate);
        XHelper.writeObject(elm, "sabreProfilesLastSyncAttemptDate", sabreProfilesLastSyncAttemptDate);
        XHelper.writeObject(elm, "sabreProfilesLastSyncStatus", sabreProfilesLastSyncStatus);
        XHelper.writeObject(elm, "sabreProfilesLastOperationType", sabreProfilesLastOperationType);
        // Collections are written in their iteration order. That is insertion order for the lists
        // and LinkedHashSets, and unspecified order for riskManagementCompanies.
        XHelper.writeCollection(elm, "types", types);
        XHelper.writeCollection(elm, "calculatedStatisticSettings", calculatedStatisticSettings);
        XHelper.writeCollection(elm, "bookingPccs", bookingPccs);
        XHelper.writeCollection(elm, "keyContacts", keyContacts);
        XHelper.writeObject(elm, "externalSystem", externalSystem);
        XHelper.writeObject(elm, "beneficiaryCode", beneficiaryCode);
        XHelper.writeObject(elm, "financeDocumentProperties", financeDocumentProperties);
        XHelper.writeObject(elm, "paymentDocumentProperties", paymentDocumentProperties);
        XHelper.writeObject(elm, "shipmentProperties", shipmentProperties);
        XHelper.writeObject(elm, "useRetailClient", useRetailClient);
        XHelper.writeObject(elm, "redappSettings", redappSettings);
        XHelper.writeObject(elm, "oldShortName", oldShortName);
        XHelper.writeObject(elm, "sabreNotesOptional", sabreNotesOptional);
        XHelper.writeObject(elm, "vatPayer", vatPayer);
        XHelper.writeObject(elm, "signer", signer);
        XHelper.writeCollection(elm, "costCodeProperties", costCodeProperties);
        XHelper.writeCollection(elm, "costCodes", costCodes);
        XHelper.writeCollection(elm, "employeeCategories", employeeCategories);
        XHelper.writeCollection(elm, "payers", payers);
        XHelper.writeCollection(elm, "reasonCodes", reasonCodes);
        XHelper.writeCollection(elm, "managers", managers);
        XHelper.writeCollection(elm, "responsiblePersons", responsiblePersons);
        XHelper.writeCollection(elm, "workModes", workModes);
        XHelper.writeCollection(elm, "sabreAdditionalCommand1Lines", sabreAdditionalCommand1Lines);
        XHelper.writeCollection(elm, "sabreAdditionalCommand3Lines", sabreAdditionalCommand3Lines);
        XHelper.writeCollection(elm, "fopPaymentInfos", fopPaymentInfos);
        // History lists are written as ordinary collections, apart from the current values written
        // above.
        XHelper.writeCollection(elm, "kppHistory", kppHistory);
        XHelper.writeCollection(elm, "registrationIdHistory", registrationIdHistory);
        XHelper.writeCollection(elm, "binHistory", binHistory);
        XHelper.writeCollection(elm, "vatLicenseNumberHistory", vatLicenseNumberHistory);
        XHelper.writeCollection(elm, "vatSeriesNumberHistory", vatSeriesNumberHistory);
        XHelper.writeCollection(elm, "vatSeriesDateHistory", vatSeriesDateHistory);
        XHelper.writeCollection(elm, "vatPayerHistory", vatPayerHistory);
        XHelper.writeCollection(elm, "communications", communications);
        XHelper.writeCollection(elm, "addresses", addresses);
        XHelper.writeCollection(elm, "airlineBonusCards", airlineBonusCards);
        // corteosSettings, preferredSuppliers and discounts are written as nested objects; the
        // last two are never null here.
        XHelper.writeObject(elm, "corteosSettings", corteosSettings);
        XHelper.writeObject(elm, "logotype", logotype);
        XHelper.writeBoolean(elm, "weakerDkNumberValidation", weakerDkNumberValidation);
        XHelper.writeBoolean(elm, "afsAirports", afsAirports);
        XHelper.writeObject(elm, "afsTimeWindow", afsTimeWindow);
        XHelper.writeCollection(elm, "riskManagementCompanies", riskManagementCompanies);
        // Written with writeString, not writeObject, and read back with readString in fromXML;
        // keep that pair together.
        XHelper.writeString(elm, "sabreProfilesName", sabreProfilesName);
        XHelper.writeCollection(elm, "railwayBonusCards", railwayBonusCards);
        XHelper.writeCollection(elm, "carBonusCards", carBonusCards);
        XHelper.writeCollection(elm, "hotelBonusCards", hotelBonusCards);
        XHelper.writeObject(elm, "preferredSuppliers", preferredSuppliers);
        XHelper.writeObject(elm, "discounts", discounts);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Base fields load first, so the base profile is set before this class's fields.
        super.fromXML(elm);
        // The read goes into a local first, so a null result can be replaced by a new empty
        // L10nString instead of leaving the name null.
        L10nString fullNameValue = XHelper.readObject(elm, "fullName");
        fullName = fullNameValue != null ? fullNameValue : new L10nString();
        L10nString shortNameValue = XHelper.readObject(elm, "shortName");
        // Same fallback for shortName, which toString depends on.
        shortName = shortNameValue != null ? shortNameValue : new L10nString();
        clientID = XHelper.readObject(elm, "clientID");
        kpp = XHelper.readObject(elm, "kpp");
        bin = XHelper.readObject(elm, "bin");
        registrationId = XHelper.readObject(elm, "registrationId");
        vatSeriesNumber = XHelper.readObject(elm, "vatSeriesNumber");
        // Dates here go through readObject, matching writeObject in toXML.
        vatSeriesDate = XHelper.readObject(elm, "vatSeriesDate");
        // false is the fallback for each primitive flag, matching the field initializers.
        simpleTaxed = XHelper.readBoolean(elm, "simpleTaxed", false);
        foreign = XHelper.readBoolean(elm, "foreign", false);
        active = XHelper.readBoolean(elm, "active", false);
        legalForm = XHelper.readObject(elm, "legalForm");
        airline = XHelper.readObject(elm, "airline");
        okpoCode = XHelper.readObject(elm, "okpoCode");
        oldDkNumber = XHelper.readObject(elm, "oldDkNumber");
        sabreNotes = XHelper.readObject(elm, "sabreNotes");
        vatLicenseNumber = XHelper.readObject(elm, "vatLicenseNumber");
        afsSettings = XHelper.readObject(elm, "afsSettings");
        separateSupplierFees = XHelper.readBoolean(elm, "separateSupplierFees", false);
        parent = XHelper.readObject(elm, "parent");
        holding = XHelper.readObject(elm, "holding");
        companyGroup = XHelper.readObject(elm, "companyGroup");
        author = XHelper.readObject(elm, "author");
        fopCheckRules = XHelper.readObject(elm, "fopCheckRules");
        qualityCheckRules = XHelper.readObject(elm, "qualityCheckRules");
        notSynchronizeWithSabreProfile = XHelper.readBoolean(elm, "notSynchronizeWithSabreProfile", false);
        sabreProfilesLoadAllowed = XHelper.readBoolean(elm, "sabreProfilesLoadAllowed", false);
        sirenaItinReceipts = XHelper.readBoolean(elm, "sirenaItinReceipts", false);
        sabreProfilesLastSyncDate = XHelper.readObject(elm, "sabreProfilesLastSyncDate");
        sabreProfilesLastSyncAttemptDate = XHelper.readObject(elm, "sabreProfilesLastSyncAttemptDate");
        sabreProfilesLastSyncStatus = XHelper.readObject(elm, "sabreProfilesLastSyncStatus");
        sabreProfilesLastOperationType = XHelper.readObject(elm, "sabreProfilesLastOperationType");
        // Clear, then addAll on the final field: the same set instance is refilled, so a reload
        // replaces its content. Loading two types into a profile that holds three leaves exactly
        // two.
        types.clear();
        // Duplicates in the XML collapse here because the target is a LinkedHashSet.
        types.addAll(XHelper.<OrganizationType>readCollection(elm, "types"));
        calculatedStatisticSettings.clear();
        calculatedStatisticSettings.addAll(XHelper.<CalculatedStatisticType>readCollection(elm, "calculatedStatisticSettings"));
        bookingPccs.clear();
        bookingPccs.addAll(XHelper.<String>readCollection(elm, "bookingPccs"));
        // Same clear-and-refill pattern as types. Because lists keep duplicates, XML with the same
        // contact twice loads it twice.
        keyContacts.clear();
        keyContacts.addAll(XHelper.<ProfileKeyContactPerson>readCollection(elm, "keyContacts"));
        externalSystem = XHelper.readObject(elm, "externalSystem");
        beneficiaryCode = XHelper.readObject(elm, "beneficiaryCode");
        financeDocumentProperties = XHelper.readObject(elm, "financeDocumentProperties");
        paymentDocumentProperties = XHelper.readObject(elm, "paymentDocumentProperties");
        shipmentProperties = XHelper.readObject(elm, "shipmentProperties");
        // Boxed fields stay null when the read yields null; no default is substituted.
        useRetailClient = XHelper.readObject(elm, "useRetailClient");
        redappSettings = XHelper.readObject(elm, "redappSettings");
        oldShortName = XHelper.readObject(elm, "oldShortName");
        sabreNotesOptional = XHelper.readObject(elm, "sabreNotesOptional");
        vatPayer = XHelper.readObject(elm, "vatPayer");
        signer = XHelper.readObject(elm, "signer");
        costCodeProperties.clear();
        costCodeProperties.addAll(XHelper.<CostCodeProperties>readCollection(elm, "costCodeProperties"));
        costCodes.clear();
        costCodes.addAll(XHelper.<CostCode>readCollection(elm, "costCodes"));
        employeeCategories.clear();
        employeeCategories.addAll(XHelper.<EmployeeCategory>readCollection(elm, "employeeCategories"));
        // Refilled in place, so any reference to the payers list held elsewhere sees the loaded
        // entries.
        payers.clear();
        payers.addAll(XHelper.<EntityReference<Organization>>readCollection(elm, "payers"));
        reasonCodes.clear();
        reasonCodes.addAll(XHelper.<ReasonCode>readCollection(elm, "reasonCodes"));
        managers.clear();
        managers.addAll(XHelper.<Manager>readCollection(elm, "managers"));
        responsiblePersons.clear();
        responsiblePersons.addAll(XHelper.<ResponsiblePerson>readCollection(elm, "responsiblePersons"));
        workModes.clear();
        workModes.addAll(XHelper.<WorkMode>readCollection(elm, "workModes"));
        sabreAdditionalCommand1Lines.clear();
        sabreAdditionalCommand1Lines.addAll(XHelper.<SabreProfileCommand1Fnbts>readCollection(elm, "sabreAdditionalCommand1Lines"));
        sabreAdditionalCommand3Lines.clear();
        sabreAdditionalCommand3Lines.addAll(XHelper.<SabreProfileCommand3Wt>readCollection(elm, "sabreAdditionalCommand3Lines"));
        fopPaymentInfos.clear();
        fopPaymentInfos.addAll(XHelper.<FopPaymentInfo>readCollection(elm, "fopPaymentInfos"));
        // Histories load independently of the current kpp, bin and other values, and no
        // cross-check between them is made here.
        kppHistory.clear();
        kppHistory.addAll(XHelper.<HistoricalValue<String>>readCollection(elm, "kppHistory"));
        registrationIdHistory.clear();
        registrationIdHistory.addAll(XHelper.<HistoricalValue<String>>readCollection(elm, "registrationIdHistory"));
        binHistory.clear();
        binHistory.addAll(XHelper.<HistoricalValue<String>>readCollection(elm, "binHistory"));
        vatLicenseNumberHistory.clear();
        vatLicenseNumberHistory.addAll(XHelper.<HistoricalValue<String>>readCollection(elm, "vatLicenseNumberHistory"));
        vatSeriesNumberHistory.clear();
        vatSeriesNumberHistory.addAll(XHelper.<HistoricalValue<String>>readCollection(elm, "vatSeriesNumberHistory"));
        vatSeriesDateHistory.clear();
        // Holds Date values; vatPayerHistory below holds Boolean values; the other histories hold
        // strings.
        vatSeriesDateHistory.addAll(XHelper.<HistoricalValue<Date>>readCollection(elm, "vatSeriesDateHistory"));
        vatPayerHistory.clear();
        vatPayerHistory.addAll(XHelper.<HistoricalValue<Boolean>>readCollection(elm, "vatPayerHistory"));
        communications.clear();
        communications.addAll(XHelper.<Communication>readCollection(elm, "communications"));
        addresses.clear();
        addresses.addAll(XHelper.<Address>readCollection(elm, "addresses"));
        airlineBonusCards.clear();
        airlineBonusCards.addAll(XHelper.<AirlineBonusCard>readCollection(elm, "airlineBonusCards"));
        // Same null fallback as fullName, so a loaded profile always has Corteos settings.
        OrganizationCorteosSettings corteosSettingsValue = XHelper.readObject(elm, "corteosSettings");
        corteosSettings = corteosSettingsValue != null ? corteosSettingsValue : new OrganizationCorteosSettings();
        logotype = XHelper.readObject(elm, "logotype");
        weakerDkNumberValidation = XHelper.readBoolean(elm, "weakerDkNumberValidation", false);
        afsAirports = XHelper.readBoolean(elm, "afsAirports", false);
        // Null stays null, meaning no time window.
        afsTimeWindow = XHelper.readObject(elm, "afsTimeWindow");
        riskManagementCompanies.clear();
        // Loaded into a HashSet, so the order of the XML entries is not kept.
        riskManagementCompanies.addAll(XHelper.<RiskManagementCompany>readCollection(elm, "riskManagementCompanies"));
        sabreProfilesName = XHelper.readString(elm, "sabreProfilesName");
        railwayBonusCards.clear();
        // Railway, car and hotel cards load into their own lists, each cleared first like
        // airlineBonusCards.
        railwayBonusCards.addAll(XHelper.<RailwayBonusCard>readCollection(elm, "railwayBonusCards"));
        carBonusCards.clear();
        carBonusCards.addAll(XHelper.<CarBonusCard>readCollection(elm, "carBonusCards"));
        hotelBonusCards.clear();
        hotelBonusCards.addAll(XHelper.<HotelBonusCard>readCollection(elm, "hotelBonusCards"));
        // The fallback keeps preferredSuppliers non-null, since there is no setter to restore it.
        PreferredSuppliers preferredSuppliersValue = XHelper.readObject(elm, "preferredSuppliers");
        preferredSuppliers = preferredSuppliersValue != null ? preferredSuppliersValue : new PreferredSuppliers();
        Discounts discountsValue = XHelper.readObject(elm, "discounts");
        // Same fallback for discounts, keeping its getter non-null.
        discounts = discountsValue != null ? discountsValue : new Discounts();
    }

    /**
     * The caption of references to the organization: the short name in the current locale, else the
     * code.
     */
    @Override
    public String toString() {
        // getValue may give null or a blank string; both cases are handled on the next line.
        String name = L10nStringHelper.getValue(getShortName());
        // A blank name falls back to the code. A short name of three spaces trims to empty, so the
        // caption is getCode(), while a short name of Alpha gives Alpha.
        return name == null || name.trim().isEmpty() ? getCode() : name;
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // Does not call super.copyFrom. The helper receives the source, this profile, the newUids
        // flag and the uid map unchanged, and does all the copying.
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
