/*
 * Holds a flat, searchable snapshot of an Organization as an EntityIndex keyed by the uid given to
 * the constructor. Single-valued details, from hotel and tax flags to the sabreProfiles and
 * corteos settings, sit in plain fields with one getter and one setter each. Multi-valued details
 * sit in final lists that start empty and are reached only through their getters. The nested
 * Property enum has one constant per field, with the same spelling and in the same order. No
 * method checks or links one value to another; each setter just replaces its own field.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LegalForm;
import com.evtavan.xtrip.common.model.dict.ProfileGroup;
import com.evtavan.xtrip.common.model.ibecorp.sm.SMSite;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Search index of Organization.
 */
public class OrganizationIndex extends EntityIndex<Organization> {

    /**
     * Fixed serialization id: Java serialization compares it with the one in the stream, so keep
     * it unchanged while the field layout stays compatible. Changing it makes instances written
     * before the change fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1013988297451810460L;

    /**
     * Runs from b2bSite to accountManagers, one constant per field with the same spelling and
     * order. If a field is added, renamed or removed without the same change here, the two fall
     * out of step, since nothing in this class ties them together.
     */
    public enum Property {
        b2bSite, b2cSite, hotel, hotelName, hotelNumber, hotelCity, sapId, sapSyncEnabled, dataSource, disabled, code, clientId, name, parent, addressLegal, addressFactual, addressContact, addressDelivery, abroad, preferredLocale, legalForm, kpp, registrationId, bin, vatSeriesNumber, vatSeriesDate, shortName, englishShortName, simpleTaxed, tchAgencyCode, airline, holding, brandCodeOwner, brandCodeValue, enableUdidsSelect, sabreProfilesLastSyncDate, sabreProfilesLastSyncAttemptDate, sabreProfilesLastSyncStatus, sabreProfilesLastOperationType, notSynchronizeWithSabreProfile, sabreProfilesLoadAllowed, generalTax, simpleDeclaration, fixedDeduction, patentedTax, osnTax, commonServiceTax, preferredAssistCheckLocale, companyGroup, author, corteosSyncEnabled, corteosId, corteosClientAgreementNumber, corteosGroupId, corteosAccountsCreationEnabled, corteosLogin, corteosPassword, corteosServerAddress, corteosAssistantRoleId, fopCheckRulesUid, qualityCheckRulesUid, redappLicenseKey, roleOrganizationUids, bankAccounts, communications, phones, metadata, cards, types, bookingPccs, groups, filialUids, filialNames, keyContacts, parentUids, sabreProfilesMessages, employeeCategories, supplierUids, paymentDetails, sabreProfilesUniqueIds, sabreProfilesPccUniqueIds, authorEmploymentsUids, externalCodes, accountManagers
    }

    /**
     * The two site references start null and are set independently, so an index can carry either,
     * both or neither.
     */
    private EntityReference<SMSite> b2bSite;
    private EntityReference<SMSite> b2cSite;
    /**
     * The hotel flag and the three hotel details below are set separately. setHotel(false) leaves
     * hotelName, hotelNumber and hotelCity as they were, so code that reads those details has to
     * check the flag itself.
     */
    private boolean hotel;
    private String hotelName;
    private String hotelNumber;
    private DictionaryReference<GeoLocation> hotelCity;
    /**
     * sapId and sapSyncEnabled are not linked here: the flag may be true while sapId is still
     * null.
     */
    private String sapId;
    private boolean sapSyncEnabled;
    private String dataSource;
    /**
     * Primitive flags like this one start false and cannot hold an unset state, unlike the Integer
     * corteos ids further down.
     */
    private boolean disabled;
    private String code;
    private String clientId;
    /**
     * Starts as an empty L10nString rather than null, so getName is non-null on a fresh index.
     * setName stores whatever reference it is given, null included, and replaces this initial
     * object instead of filling it.
     */
    private L10nString name = new L10nString();
    /**
     * A single parent reference. parentUids further down is a separate list, and setParent does
     * not update it.
     */
    private EntityReference<Organization> parent;
    /**
     * The four address variants are independent free-form strings, and any of them may be null.
     */
    private String addressLegal;
    private String addressFactual;
    private String addressContact;
    private String addressDelivery;
    private boolean abroad;
    /**
     * Null until set; no fallback locale is applied here, and the same holds for
     * preferredAssistCheckLocale.
     */
    private Locale preferredLocale;
    private DictionaryReference<LegalForm> legalForm;
    private String kpp;
    private String registrationId;
    private String bin;
    private String vatSeriesNumber;
    /**
     * Date is mutable and getVatSeriesDate returns the stored object itself, so changing the
     * returned Date changes this index too. The same holds for every Date field here.
     */
    private Date vatSeriesDate;
    /**
     * Has the same default as name, an empty L10nString that setShortName replaces rather than
     * fills. englishShortName is a separate plain string and is not derived from it.
     */
    private L10nString shortName = new L10nString();
    private String englishShortName;
    private boolean simpleTaxed;
    private String tchAgencyCode;
    private DictionaryReference<Airline> airline;
    private EntityReference<Holding> holding;
    private String brandCodeOwner;
    private String brandCodeValue;
    private boolean enableUdidsSelect;
    /**
     * The last sync date and the last attempt date are separate fields with separate setters.
     * Nothing here keeps one no later than the other or updates them together.
     */
    private Date sabreProfilesLastSyncDate;
    private Date sabreProfilesLastSyncAttemptDate;
    /**
     * Status and operation type both stay null until set; neither is derived from the dates above.
     */
    private SabreProfilesSynchronizationStatus sabreProfilesLastSyncStatus;
    private SabreProfileOperationType sabreProfilesLastOperationType;
    /**
     * Named in the negative, unlike the other sabreProfiles switches. It starts false and is never
     * checked against sabreProfilesLoadAllowed or any other flag.
     */
    private boolean notSynchronizeWithSabreProfile;
    private boolean sabreProfilesLoadAllowed;
    /**
     * These six tax flags and simpleTaxed are independent. Any mix, including all true or all
     * false, can be stored, because no setter looks at the others.
     */
    private boolean generalTax;
    private boolean simpleDeclaration;
    private boolean fixedDeduction;
    private boolean patentedTax;
    private boolean osnTax;
    private boolean commonServiceTax;
    private Locale preferredAssistCheckLocale;
    private EntityReference<CompanyGroup> companyGroup;
    private EntityReference<Person> author;
    /**
     * The corteos switches default to false. The numeric ids are Integer so that null can mean not
     * set, which is different from zero.
     */
    private boolean corteosSyncEnabled;
    private Integer corteosId;
    private Integer corteosClientAgreementNumber;
    private Integer corteosGroupId;
    private boolean corteosAccountsCreationEnabled;
    /**
     * Login, password and server address are held as plain strings and returned exactly as stored.
     */
    private String corteosLogin;
    private String corteosPassword;
    private String corteosServerAddress;
    private Integer corteosAssistantRoleId;
    /**
     * Rule set uids are kept as strings, not entity references, so no type says what they point
     * at.
     */
    private String fopCheckRulesUid;
    private String qualityCheckRulesUid;
    private String redappLicenseKey;
    /**
     * The final lists are created empty and have no setters. Their getters return the live list,
     * so callers add or remove entries on it directly and never get null; to replace the contents,
     * call clear and then addAll.
     */
    private final List<String> roleOrganizationUids = new ArrayList<>();
    private final List<String> bankAccounts = new ArrayList<>();
    private final List<String> communications = new ArrayList<>();
    private final List<String> phones = new ArrayList<>();
    private final List<String> metadata = new ArrayList<>();
    private final List<String> cards = new ArrayList<>();
    /**
     * Holds OrganizationType values. Duplicates are not prevented, here or in any other list of
     * this class.
     */
    private final List<OrganizationType> types = new ArrayList<>();
    private final List<String> bookingPccs = new ArrayList<>();
    /**
     * Typed dictionary references, unlike the plain uid strings that most of the other lists hold.
     */
    private final List<DictionaryReference<ProfileGroup>> groups = new ArrayList<>();
    /**
     * filialUids and filialNames are separate lists, and nothing here keeps their sizes or order
     * matched.
     */
    private final List<String> filialUids = new ArrayList<>();
    private final List<String> filialNames = new ArrayList<>();
    private final List<EntityReference<Person>> keyContacts = new ArrayList<>();
    private final List<String> parentUids = new ArrayList<>();
    private final List<String> sabreProfilesMessages = new ArrayList<>();
    private final List<String> employeeCategories = new ArrayList<>();
    private final List<String> supplierUids = new ArrayList<>();
    private final List<EntityReference<PaymentDetailsVariant>> paymentDetails = new ArrayList<>();
    private final List<String> sabreProfilesUniqueIds = new ArrayList<>();
    private final List<String> sabreProfilesPccUniqueIds = new ArrayList<>();
    private final List<String> authorEmploymentsUids = new ArrayList<>();
    private final List<String> externalCodes = new ArrayList<>();
    private final List<EntityReference<Person>> accountManagers = new ArrayList<>();

    /**
     * Passes uid to EntityIndex. Every other field keeps its default until set: name and shortName
     * are empty L10nStrings, the lists are empty, and the rest are null or false.
     */
    public OrganizationIndex(String uid) {
        super(uid);
    }

    public EntityReference<SMSite> getB2bSite() {
        return b2bSite;
    }

    public void setB2bSite(EntityReference<SMSite> value) {
        b2bSite = value;
    }

    public EntityReference<SMSite> getB2cSite() {
        return b2cSite;
    }

    public void setB2cSite(EntityReference<SMSite> value) {
        b2cSite = value;
    }

    public boolean isHotel() {
        return hotel;
    }

    public void setHotel(boolean value) {
        hotel = value;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String value) {
        hotelName = value;
    }

    public String getHotelNumber() {
        return hotelNumber;
    }

    public void setHotelNumber(String value) {
        hotelNumber = value;
    }

    public DictionaryReference<GeoLocation> getHotelCity() {
        return hotelCity;
    }

    public void setHotelCity(DictionaryReference<GeoLocation> value) {
        hotelCity = value;
    }

    public String getSapId() {
        return sapId;
    }

    public void setSapId(String value) {
        sapId = value;
    }

    public boolean isSapSyncEnabled() {
        return sapSyncEnabled;
    }

    public void setSapSyncEnabled(boolean value) {
        sapSyncEnabled = value;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String value) {
        dataSource = value;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean value) {
        disabled = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String value) {
        clientId = value;
    }

    public L10nString getName() {
        return name;
    }

    /**
     * No null check: after setName(null), getName returns null.
     */
    public void setName(L10nString value) {
        name = value;
    }

    public EntityReference<Organization> getParent() {
        return parent;
    }

    public void setParent(EntityReference<Organization> value) {
        parent = value;
    }

    public String getAddressLegal() {
        return addressLegal;
    }

    public void setAddressLegal(String value) {
        addressLegal = value;
    }

    public String getAddressFactual() {
        return addressFactual;
    }

    public void setAddressFactual(String value) {
        addressFactual = value;
    }

    public String getAddressContact() {
        return addressContact;
    }

    public void setAddressContact(String value) {
        addressContact = value;
    }

    public String getAddressDelivery() {
        return addressDelivery;
    }

    public void setAddressDelivery(String value) {
        addressDelivery = value;
    }

    public boolean isAbroad() {
        return abroad;
    }

    public void setAbroad(boolean value) {
        abroad = value;
    }

    public Locale getPreferredLocale() {
        return preferredLocale;
    }

    public void setPreferredLocale(Locale value) {
        preferredLocale = value;
    }

    public DictionaryReference<LegalForm> getLegalForm() {
        return legalForm;
    }

    public void setLegalForm(DictionaryReference<LegalForm> value) {
        legalForm = value;
    }

    public String getKpp() {
        return kpp;
    }

    public void setKpp(String value) {
        kpp = value;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String value) {
        registrationId = value;
    }

    public String getBin() {
        return bin;
    }

    public void setBin(String value) {
        bin = value;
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

    public L10nString getShortName() {
        return shortName;
    }

    public void setShortName(L10nString value) {
        shortName = value;
    }

    public String getEnglishShortName() {
        return englishShortName;
    }

    public void setEnglishShortName(String value) {
        englishShortName = value;
    }

    public boolean isSimpleTaxed() {
        return simpleTaxed;
    }

    public void setSimpleTaxed(boolean value) {
        simpleTaxed = value;
    }

    public String getTchAgencyCode() {
        return tchAgencyCode;
    }

    public void setTchAgencyCode(String value) {
        tchAgencyCode = value;
    }

    public DictionaryReference<Airline> getAirline() {
        return airline;
    }

    public void setAirline(DictionaryReference<Airline> value) {
        airline = value;
    }

    public EntityReference<Holding> getHolding() {
        return holding;
    }

    public void setHolding(EntityReference<Holding> value) {
        holding = value;
    }

    public String getBrandCodeOwner() {
        return brandCodeOwner;
    }

    public void setBrandCodeOwner(String value) {
        brandCodeOwner = value;
    }

    public String getBrandCodeValue() {
        return brandCodeValue;
    }

    public void setBrandCodeValue(String value) {
        brandCodeValue = value;
    }

    public boolean isEnableUdidsSelect() {
        return enableUdidsSelect;
    }

    public void setEnableUdidsSelect(boolean value) {
        enableUdidsSelect = value;
    }

    public Date getSabreProfilesLastSyncDate() {
        return sabreProfilesLastSyncDate;
    }

    /**
     * Sets only this one field; the attempt date, status and operation type stay as they were.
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

    public boolean isGeneralTax() {
        return generalTax;
    }

    public void setGeneralTax(boolean value) {
        generalTax = value;
    }

    public boolean isSimpleDeclaration() {
        return simpleDeclaration;
    }

    public void setSimpleDeclaration(boolean value) {
        simpleDeclaration = value;
    }

    public boolean isFixedDeduction() {
        return fixedDeduction;
    }

    public void setFixedDeduction(boolean value) {
        fixedDeduction = value;
    }

    public boolean isPatentedTax() {
        return patentedTax;
    }

    public void setPatentedTax(boolean value) {
        patentedTax = value;
    }

    public boolean isOsnTax() {
        return osnTax;
    }

    public void setOsnTax(boolean value) {
        osnTax = value;
    }

    public boolean isCommonServiceTax() {
        return commonServiceTax;
    }

    public void setCommonServiceTax(boolean value) {
        commonServiceTax = value;
    }

    public Locale getPreferredAssistCheckLocale() {
        return preferredAssistCheckLocale;
    }

    public void setPreferredAssistCheckLocale(Locale value) {
        preferredAssistCheckLocale = value;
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

    public boolean isCorteosSyncEnabled() {
        return corteosSyncEnabled;
    }

    public void setCorteosSyncEnabled(boolean value) {
        corteosSyncEnabled = value;
    }

    public Integer getCorteosId() {
        return corteosId;
    }

    /**
     * Boxed Integer: null is accepted and kept, and unboxing the getter's result into an int
     * throws NullPointerException while it is unset.
     */
    public void setCorteosId(Integer value) {
        corteosId = value;
    }

    public Integer getCorteosClientAgreementNumber() {
        return corteosClientAgreementNumber;
    }

    public void setCorteosClientAgreementNumber(Integer value) {
        corteosClientAgreementNumber = value;
    }

    public Integer getCorteosGroupId() {
        return corteosGroupId;
    }

    public void setCorteosGroupId(Integer value) {
        corteosGroupId = value;
    }

    public boolean isCorteosAccountsCreationEnabled() {
        return corteosAccountsCreationEnabled;
    }

    public void setCorteosAccountsCreationEnabled(boolean value) {
        corteosAccountsCreationEnabled = value;
    }

    public String getCorteosLogin() {
        return corteosLogin;
    }

    public void setCorteosLogin(String value) {
        corteosLogin = value;
    }

    public String getCorteosPassword() {
        return corteosPassword;
    }

    public void setCorteosPassword(String value) {
        corteosPassword = value;
    }

    public String getCorteosServerAddress() {
        return corteosServerAddress;
    }

    public void setCorteosServerAddress(String value) {
        corteosServerAddress = value;
    }

    public Integer getCorteosAssistantRoleId() {
        return corteosAssistantRoleId;
    }

    public void setCorteosAssistantRoleId(Integer value) {
        corteosAssistantRoleId = value;
    }

    public String getFopCheckRulesUid() {
        return fopCheckRulesUid;
    }

    public void setFopCheckRulesUid(String value) {
        fopCheckRulesUid = value;
    }

    public String getQualityCheckRulesUid() {
        return qualityCheckRulesUid;
    }

    public void setQualityCheckRulesUid(String value) {
        qualityCheckRulesUid = value;
    }

    public String getRedappLicenseKey() {
        return redappLicenseKey;
    }

    public void setRedappLicenseKey(String value) {
        redappLicenseKey = value;
    }

    /**
     * Returns the list itself, not a copy, so a caller's changes are visible through this index;
     * every list getter below works the same way.
     */
    public List<String> getRoleOrganizationUids() {
        return roleOrganizationUids;
    }

    public List<String> getBankAccounts() {
        return bankAccounts;
    }

    public List<String> getCommunications() {
        return communications;
    }

    public List<String> getPhones() {
        return phones;
    }

    public List<String> getMetadata() {
        return metadata;
    }

    public List<String> getCards() {
        return cards;
    }

    public List<OrganizationType> getTypes() {
        return types;
    }

    public List<String> getBookingPccs() {
        return bookingPccs;
    }

    public List<DictionaryReference<ProfileGroup>> getGroups() {
        return groups;
    }

    public List<String> getFilialUids() {
        return filialUids;
    }

    public List<String> getFilialNames() {
        return filialNames;
    }

    public List<EntityReference<Person>> getKeyContacts() {
        return keyContacts;
    }

    public List<String> getParentUids() {
        return parentUids;
    }

    public List<String> getSabreProfilesMessages() {
        return sabreProfilesMessages;
    }

    public List<String> getEmployeeCategories() {
        return employeeCategories;
    }

    public List<String> getSupplierUids() {
        return supplierUids;
    }

    public List<EntityReference<PaymentDetailsVariant>> getPaymentDetails() {
        return paymentDetails;
    }

    public List<String> getSabreProfilesUniqueIds() {
        return sabreProfilesUniqueIds;
    }

    public List<String> getSabreProfilesPccUniqueIds() {
        return sabreProfilesPccUniqueIds;
    }

    public List<String> getAuthorEmploymentsUids() {
        return authorEmploymentsUids;
    }

    public List<String> getExternalCodes() {
        return externalCodes;
    }

    public List<EntityReference<Person>> getAccountManagers() {
        return accountManagers;
    }
}
