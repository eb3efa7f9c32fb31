/*
 * Counts reads of OrganizationIndex properties. Each overridden getter first calls
 * IndexUsageHandler.get().statRetrieving with the parent's class name and a property key, then
 * returns what the parent getter returns. The overrides cover references, flags, codes, tax
 * settings, sync settings and list properties, all in the same record-then-delegate order, and
 * none of them alters the value. The handler is fetched on each call and the class declares only
 * static constants, so instances add no instance fields to those of OrganizationIndex.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LegalForm;
import com.evtavan.xtrip.common.model.dict.ProfileGroup;
import com.evtavan.xtrip.common.model.ibecorp.sm.SMSite;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * OrganizationIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedOrganizationIndex extends OrganizationIndex {

    /**
     * Fixed explicitly so Java serialization uses the same id no matter how many overrides the
     * class declares.
     */
    private static final long serialVersionUID = -515203762314043179L;

    /**
     * Holds the fully qualified name of OrganizationIndex rather than of this subclass, so every
     * read below is recorded under the plain index's name.
     */
    private static final String INDEX_ID = OrganizationIndex.class.getName();

    public InstrumentedOrganizationIndex(String uid) {
        // The uid goes straight to the parent constructor, and nothing else is set up, so
        // construction matches the plain index exactly.
        super(uid);
    }

    @Override
    public EntityReference<SMSite> getB2bSite() {
        // b2bSite and b2cSite are separate keys, so reads of the two site references are counted
        // apart.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "b2bSite");
        return super.getB2bSite();
    }

    @Override
    public EntityReference<SMSite> getB2cSite() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "b2cSite");
        return super.getB2cSite();
    }

    @Override
    public boolean isHotel() {
        // isHotel reports hotel. For is-getters the key is the name after is, with its first
        // letter lowercased.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "hotel");
        return super.isHotel();
    }

    @Override
    public String getHotelName() {
        // The hotel name, number and city getters each report their own key, so reading all three
        // makes three stat calls.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "hotelName");
        return super.getHotelName();
    }

    @Override
    public String getHotelNumber() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "hotelNumber");
        return super.getHotelNumber();
    }

    @Override
    public DictionaryReference<GeoLocation> getHotelCity() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "hotelCity");
        return super.getHotelCity();
    }

    @Override
    public String getSapId() {
        // sapId and sapSyncEnabled are separate keys, one for each getter.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "sapId");
        return super.getSapId();
    }

    @Override
    public boolean isSapSyncEnabled() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "sapSyncEnabled");
        return super.isSapSyncEnabled();
    }

    @Override
    public String getDataSource() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "dataSource");
        return super.getDataSource();
    }

    @Override
    public boolean isDisabled() {
        // The key disabled is shared with other instrumented indexes, but the counts stay separate
        // because INDEX_ID here is OrganizationIndex's name.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "disabled");
        return super.isDisabled();
    }

    @Override
    public String getCode() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "code");
        return super.getCode();
    }

    @Override
    public String getClientId() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "clientId");
        return super.getClientId();
    }

    @Override
    public L10nString getName() {
        // The read is counted on this call only. Later lookups made on the returned L10nString go
        // through no override here and are not recorded.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "name");
        return super.getName();
    }

    @Override
    public EntityReference<Organization> getParent() {
        // The key parent counts reads of the single parent reference. getParentUids further down
        // reports its own key, parentUids.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "parent");
        return super.getParent();
    }

    @Override
    public String getAddressLegal() {
        // Each of the four address getters reports its own key: addressLegal, addressFactual,
        // addressContact and addressDelivery.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "addressLegal");
        return super.getAddressLegal();
    }

    @Override
    public String getAddressFactual() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "addressFactual");
        return super.getAddressFactual();
    }

    @Override
    public String getAddressContact() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "addressContact");
        return super.getAddressContact();
    }

    @Override
    public String getAddressDelivery() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "addressDelivery");
        return super.getAddressDelivery();
    }

    @Override
    public boolean isAbroad() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "abroad");
        return super.isAbroad();
    }

    @Override
    public Locale getPreferredLocale() {
        // preferredLocale is counted apart from preferredAssistCheckLocale, which its own getter
        // further down reports.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "preferredLocale");
        return super.getPreferredLocale();
    }

    @Override
    public DictionaryReference<LegalForm> getLegalForm() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "legalForm");
        return super.getLegalForm();
    }

    @Override
    public String getKpp() {
        // The keys kpp and registrationId also occur in the balance index, and the two are told
        // apart only by INDEX_ID.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "kpp");
        return super.getKpp();
    }

    @Override
    public String getRegistrationId() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "registrationId");
        return super.getRegistrationId();
    }

    @Override
    public String getBin() {
        // The key bin is used exactly as the getter name gives it.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "bin");
        return super.getBin();
    }

    @Override
    public String getVatSeriesNumber() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "vatSeriesNumber");
        return super.getVatSeriesNumber();
    }

    @Override
    public Date getVatSeriesDate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "vatSeriesDate");
        return super.getVatSeriesDate();
    }

    @Override
    public L10nString getShortName() {
        // shortName and englishShortName are distinct keys. The first getter returns an L10nString
        // and the second a String.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "shortName");
        return super.getShortName();
    }

    @Override
    public String getEnglishShortName() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "englishShortName");
        return super.getEnglishShortName();
    }

    @Override
    public boolean isSimpleTaxed() {
        // isSimpleTaxed reports simpleTaxed. It is counted apart from the tax flags further down.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "simpleTaxed");
        return super.isSimpleTaxed();
    }

    @Override
    public String getTchAgencyCode() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "tchAgencyCode");
        return super.getTchAgencyCode();
    }

    @Override
    public DictionaryReference<Airline> getAirline() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "airline");
        return super.getAirline();
    }

    @Override
    public EntityReference<Holding> getHolding() {
        // holding counts reads of the holding reference. companyGroup further down is a separate
        // key.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "holding");
        return super.getHolding();
    }

    @Override
    public String getBrandCodeOwner() {
        // The two brand code getters report brandCodeOwner and brandCodeValue separately.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "brandCodeOwner");
        return super.getBrandCodeOwner();
    }

    @Override
    public String getBrandCodeValue() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "brandCodeValue");
        return super.getBrandCodeValue();
    }

    @Override
    public boolean isEnableUdidsSelect() {
        // Only the is prefix is dropped, so Enable stays in the key and it reads
        // enableUdidsSelect.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "enableUdidsSelect");
        return super.isEnableUdidsSelect();
    }

    @Override
    public Date getSabreProfilesLastSyncDate() {
        // The Sabre profile sync getters each report their own key, so the sync date, attempt
        // date, status and last operation type are counted separately.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "sabreProfilesLastSyncDate");
        return super.getSabreProfilesLastSyncDate();
    }

    @Override
    public Date getSabreProfilesLastSyncAttemptDate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "sabreProfilesLastSyncAttemptDate");
        return super.getSabreProfilesLastSyncAttemptDate();
    }

    @Override
    public SabreProfilesSynchronizationStatus getSabreProfilesLastSyncStatus() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "sabreProfilesLastSyncStatus");
        return super.getSabreProfilesLastSyncStatus();
    }

    @Override
    public SabreProfileOperationType getSabreProfilesLastOperationType() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "sabreProfilesLastOperationType");
        return super.getSabreProfilesLastOperationType();
    }

    @Override
    public boolean isNotSynchronizeWithSabreProfile() {
        // The negation stays in the key, so this getter reports notSynchronizeWithSabreProfile.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "notSynchronizeWithSabreProfile");
        return super.isNotSynchronizeWithSabreProfile();
    }

    @Override
    public boolean isSabreProfilesLoadAllowed() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "sabreProfilesLoadAllowed");
        return super.isSabreProfilesLoadAllowed();
    }

    @Override
    public boolean isGeneralTax() {
        // The six tax flags from isGeneralTax to isCommonServiceTax each record one read, so
        // checking all of them makes six stat calls.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "generalTax");
        return super.isGeneralTax();
    }

    @Override
    public boolean isSimpleDeclaration() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "simpleDeclaration");
        return super.isSimpleDeclaration();
    }

    @Override
    public boolean isFixedDeduction() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "fixedDeduction");
        return super.isFixedDeduction();
    }

    @Override
    public boolean isPatentedTax() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "patentedTax");
        return super.isPatentedTax();
    }

    @Override
    public boolean isOsnTax() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "osnTax");
        return super.isOsnTax();
    }

    @Override
    public boolean isCommonServiceTax() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "commonServiceTax");
        return super.isCommonServiceTax();
    }

    @Override
    public Locale getPreferredAssistCheckLocale() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "preferredAssistCheckLocale");
        return super.getPreferredAssistCheckLocale();
    }

    @Override
    public EntityReference<CompanyGroup> getCompanyGroup() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "companyGroup");
        return super.getCompanyGroup();
    }

    @Override
    public EntityReference<Person> getAuthor() {
        // author counts reads of the author reference. authorEmploymentsUids further down is a
        // separate key.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "author");
        return super.getAuthor();
    }

    @Override
    public boolean isCorteosSyncEnabled() {
        // Each Corteos getter reports a key that starts with corteos, as its getter name does,
        // with one key per getter.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "corteosSyncEnabled");
        return super.isCorteosSyncEnabled();
    }

    @Override
    public Integer getCorteosId() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "corteosId");
        return super.getCorteosId();
    }

    @Override
    public Integer getCorteosClientAgreementNumber() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "corteosClientAgreementNumber");
        return super.getCorteosClientAgreementNumber();
    }

    @Override
    public Integer getCorteosGroupId() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "corteosGroupId");
        return super.getCorteosGroupId();
    }

    @Override
    public boolean isCorteosAccountsCreationEnabled() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "corteosAccountsCreationEnabled");
        return super.isCorteosAccountsCreationEnabled();
    }

    @Override
    public String getCorteosLogin() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "corteosLogin");
        return super.getCorteosLogin();
    }

    @Override
    public String getCorteosPassword() {
        // Only INDEX_ID and the key string go to the handler. The value that super returns is not
        // passed to it.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "corteosPassword");
        return super.getCorteosPassword();
    }

    @Override
    public String getCorteosServerAddress() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "corteosServerAddress");
        return super.getCorteosServerAddress();
    }

    @Override
    public Integer getCorteosAssistantRoleId() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "corteosAssistantRoleId");
        return super.getCorteosAssistantRoleId();
    }

    @Override
    public String getFopCheckRulesUid() {
        // fopCheckRulesUid and qualityCheckRulesUid are separate keys, one for each rules uid
        // getter.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "fopCheckRulesUid");
        return super.getFopCheckRulesUid();
    }

    @Override
    public String getQualityCheckRulesUid() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "qualityCheckRulesUid");
        return super.getQualityCheckRulesUid();
    }

    @Override
    public String getRedappLicenseKey() {
        // As in the other overrides, only the key reaches the handler, not the returned value.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "redappLicenseKey");
        return super.getRedappLicenseKey();
    }

    @Override
    public List<String> getRoleOrganizationUids() {
        // Each list getter records one read per call whatever the list size, and it returns the
        // parent's list as is.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "roleOrganizationUids");
        return super.getRoleOrganizationUids();
    }

    @Override
    public List<String> getBankAccounts() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "bankAccounts");
        return super.getBankAccounts();
    }

    @Override
    public List<String> getCommunications() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "communications");
        return super.getCommunications();
    }

    @Override
    public List<String> getPhones() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "phones");
        return super.getPhones();
    }

    @Override
    public List<String> getMetadata() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "metadata");
        return super.getMetadata();
    }

    @Override
    public List<String> getCards() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "cards");
        return super.getCards();
    }

    @Override
    public List<OrganizationType> getTypes() {
        // The key types is also used by the metadata index, and INDEX_ID keeps the two counts
        // apart.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "types");
        return super.getTypes();
    }

    @Override
    public List<String> getBookingPccs() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "bookingPccs");
        return super.getBookingPccs();
    }

    @Override
    public List<DictionaryReference<ProfileGroup>> getGroups() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "groups");
        return super.getGroups();
    }

    @Override
    public List<String> getFilialUids() {
        // filialUids and filialNames are separate keys, so reading both lists makes two stat
        // calls.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "filialUids");
        return super.getFilialUids();
    }

    @Override
    public List<String> getFilialNames() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "filialNames");
        return super.getFilialNames();
    }

    @Override
    public List<EntityReference<Person>> getKeyContacts() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "keyContacts");
        return super.getKeyContacts();
    }

    @Override
    public List<String> getParentUids() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "parentUids");
        return super.getParentUids();
    }

    @Override
    public List<String> getSabreProfilesMessages() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "sabreProfilesMessages");
        return super.getSabreProfilesMessages();
    }

    @Override
    public List<String> getEmployeeCategories() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "employeeCategories");
        return super.getEmployeeCategories();
    }

    @Override
    public List<String> getSupplierUids() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "supplierUids");
        return super.getSupplierUids();
    }

    @Override
    public List<EntityReference<PaymentDetailsVariant>> getPaymentDetails() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "paymentDetails");
        return super.getPaymentDetails();
    }

    @Override
    public List<String> getSabreProfilesUniqueIds() {
        // sabreProfilesUniqueIds and sabreProfilesPccUniqueIds differ only by Pcc, and the key for
        // each follows its own getter name.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "sabreProfilesUniqueIds");
        return super.getSabreProfilesUniqueIds();
    }

    @Override
    public List<String> getSabreProfilesPccUniqueIds() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "sabreProfilesPccUniqueIds");
        return super.getSabreProfilesPccUniqueIds();
    }

    @Override
    public List<String> getAuthorEmploymentsUids() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "authorEmploymentsUids");
        return super.getAuthorEmploymentsUids();
    }

    @Override
    public List<String> getExternalCodes() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "externalCodes");
        return super.getExternalCodes();
    }

    @Override
    public List<EntityReference<Person>> getAccountManagers() {
        // This is the last override. A getter added to OrganizationIndex later is not counted
        // until an override with its own key is added here.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "accountManagers");
        return super.getAccountManagers();
    }
}
