package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.LegalForm;
import com.evtavan.xtrip.common.model.forOfPayment.OrganizationFOPCheckRules;
import com.evtavan.xtrip.common.model.qualityCheck.OrganizationQualityCheckRules;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Organization profile: agency, corporate client, supplier or blank owner.
 */
public class Organization extends BaseProfile {

    private static final long serialVersionUID = -438986764307694585L;

    private L10nString fullName = new L10nString();
    private L10nString shortName = new L10nString();
    private String clientID;
    private String kpp;
    private String bin;
    private String registrationId;
    private String vatSeriesNumber;
    private Date vatSeriesDate;
    private boolean simpleTaxed;
    private boolean foreign;
    private boolean active;
    private DictionaryReference<LegalForm> legalForm;
    private DictionaryReference<Airline> airline;
    private String okpoCode;
    private String oldDkNumber;
    private String sabreNotes;
    private String vatLicenseNumber;
    private String afsSettings;
    private boolean separateSupplierFees;
    private EntityReference<Organization> parent;
    private EntityReference<Holding> holding;
    private EntityReference<CompanyGroup> companyGroup;
    private EntityReference<Person> author;
    private EntityReference<OrganizationFOPCheckRules> fopCheckRules;
    private EntityReference<OrganizationQualityCheckRules> qualityCheckRules;
    private boolean notSynchronizeWithSabreProfile;
    private boolean sabreProfilesLoadAllowed;
    private Date sabreProfilesLastSyncDate;
    private Date sabreProfilesLastSyncAttemptDate;
    private SabreProfilesSynchronizationStatus sabreProfilesLastSyncStatus;
    private SabreProfileOperationType sabreProfilesLastOperationType;
    private final List<OrganizationType> types = new ArrayList<>();
    private final List<String> bookingPccs = new ArrayList<>();
    private final List<EntityReference<Person>> keyContacts = new ArrayList<>();

    public Organization() {
        super();
    }

    public Organization(String uid) {
        super(uid);
    }

    public L10nString getFullName() {
        return fullName;
    }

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

    public Date getSabreProfilesLastSyncDate() {
        return sabreProfilesLastSyncDate;
    }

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

    public List<OrganizationType> getTypes() {
        return types;
    }

    public List<String> getBookingPccs() {
        return bookingPccs;
    }

    public List<EntityReference<Person>> getKeyContacts() {
        return keyContacts;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "fullName", fullName);
        XHelper.writeObject(elm, "shortName", shortName);
        XHelper.writeObject(elm, "clientID", clientID);
        XHelper.writeObject(elm, "kpp", kpp);
        XHelper.writeObject(elm, "bin", bin);
        XHelper.writeObject(elm, "registrationId", registrationId);
        XHelper.writeObject(elm, "vatSeriesNumber", vatSeriesNumber);
        XHelper.writeObject(elm, "vatSeriesDate", vatSeriesDate);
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
        XHelper.writeObject(elm, "sabreProfilesLastSyncDate", sabreProfilesLastSyncDate);
        XHelper.writeObject(elm, "sabreProfilesLastSyncAttemptDate", sabreProfilesLastSyncAttemptDate);
        XHelper.writeObject(elm, "sabreProfilesLastSyncStatus", sabreProfilesLastSyncStatus);
        XHelper.writeObject(elm, "sabreProfilesLastOperationType", sabreProfilesLastOperationType);
        XHelper.writeCollection(elm, "types", types);
        XHelper.writeCollection(elm, "bookingPccs", bookingPccs);
        XHelper.writeCollection(elm, "keyContacts", keyContacts);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        L10nString fullNameValue = XHelper.readObject(elm, "fullName");
        fullName = fullNameValue != null ? fullNameValue : new L10nString();
        L10nString shortNameValue = XHelper.readObject(elm, "shortName");
        shortName = shortNameValue != null ? shortNameValue : new L10nString();
        clientID = XHelper.readObject(elm, "clientID");
        kpp = XHelper.readObject(elm, "kpp");
        bin = XHelper.readObject(elm, "bin");
        registrationId = XHelper.readObject(elm, "registrationId");
        vatSeriesNumber = XHelper.readObject(elm, "vatSeriesNumber");
        vatSeriesDate = XHelper.readObject(elm, "vatSeriesDate");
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
        sabreProfilesLastSyncDate = XHelper.readObject(elm, "sabreProfilesLastSyncDate");
        sabreProfilesLastSyncAttemptDate = XHelper.readObject(elm, "sabreProfilesLastSyncAttemptDate");
        sabreProfilesLastSyncStatus = XHelper.readObject(elm, "sabreProfilesLastSyncStatus");
        sabreProfilesLastOperationType = XHelper.readObject(elm, "sabreProfilesLastOperationType");
        types.clear();
        types.addAll(XHelper.<OrganizationType>readCollection(elm, "types"));
        bookingPccs.clear();
        bookingPccs.addAll(XHelper.<String>readCollection(elm, "bookingPccs"));
        keyContacts.clear();
        keyContacts.addAll(XHelper.<EntityReference<Person>>readCollection(elm, "keyContacts"));
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
