/*
 * Flat search record keyed to Person that gathers a person's values into fields a search can
 * match. It holds three groups of last date, last attempt date and status, a further group of that
 * kind with its own flag and operation type, organization, person and ACL role references, names
 * in several forms, contact data, and many lists of identifiers and display strings. The nested
 * Property enum holds one constant per field, 79 in all. The 42 single-valued fields have getter
 * and setter pairs; the 37 lists are final, start empty and are reached only through getters.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.corteos.CorteosDeleteStatus;
import com.evtavan.xtrip.common.model.corteos.CorteosSyncStatus;
import com.evtavan.xtrip.common.model.corteos.CorteosUpdateStatus;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PersonPosition;
import com.evtavan.xtrip.common.model.dict.ProfileGroup;
import com.evtavan.xtrip.common.model.ibecorp.sap.SapSyncStatus;
import com.evtavan.xtrip.common.model.security.acl.IbeCorpAclRole;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Search index of Person.
 */
public class PersonIndex extends EntityIndex<Person> {

    /**
     * Stream version for Java serialization; instances serialized under one value cannot be read
     * back under another.
     */
    private static final long serialVersionUID = -703019025289831841L;

    /**
     * Constants mirror the fields one to one and in the same order, single-valued ones first, then
     * the lists; nothing in this class ties a constant to its field, so keep the two in step when
     * adding, renaming or removing a field.
     */
    public enum Property {
        corteosLastSyncDate, corteosLastSyncAttemptDate, corteosLastSyncStatus, corteosLastUpdateDate, corteosLastUpdateAttemptDate, corteosLastUpdateStatus, corteosLastDeleteDate, corteosLastDeleteAttemptDate, corteosLastDeleteStatus, company, sapId, sapSyncDate, sapSyncStatus, sapAssistant, aclRole, dataSource, disabled, restricted, draftState, code, registrationIdKz, name, resourceIdForGetThere, externalCode, parent, addressHome, addressBusiness, loginName, preferredLocale, englishFirstName, englishLastName, englishMiddleName, sabreProfilesLastSyncDate, sabreProfilesLastSyncAttemptDate, sabreProfilesLastSyncStatus, sabreProfilesHasEmployerSynchronized, sabreProfilesLastOperationType, birthday, loadedFromSabreProfiles, preferredAssistCheckLocale, parentMainEmployment, workEndDate, corteosIds, corteosAccountIds, corteosRoleIds, possibleDuplicate, holdings, externalCodes, emails, phones, employmentsUids, employments, gdsReferences, gdsNames, communications, salesPointsUids, salesPoints, types, passportNumbers, positions, groups, employmentsSuffixes, departments, filialUids, filialNames, parentOrganizationUids, sabreProfilesMessages, supplierOrganizationUids, sabreProfilesUniqueIds, sabreProfilesPccUniqueIds, searchFirstNames, searchLastNames, costCodesValues, costCodesLocalValues, costCodesEnglishValues, lastNameValues, firstNameValues, middleNameValues, employeeCategoriesNames
    }

    /**
     * Each of the three groups starting here keeps a last date, a last attempt date and a status
     * of its own enum type; setting one does not change the others, so callers update each group
     * value by value.
     */
    private Date corteosLastSyncDate;
    /**
     * Stored apart from the group's last date, so an attempt can be recorded while the last date
     * keeps its earlier value; nothing here compares or orders the two dates.
     */
    private Date corteosLastSyncAttemptDate;
    /**
     * The three groups use three distinct status enum types, so a status of one group cannot be
     * stored in another group's field.
     */
    private CorteosSyncStatus corteosLastSyncStatus;
    private Date corteosLastUpdateDate;
    private Date corteosLastUpdateAttemptDate;
    private CorteosUpdateStatus corteosLastUpdateStatus;
    private Date corteosLastDeleteDate;
    private Date corteosLastDeleteAttemptDate;
    private CorteosDeleteStatus corteosLastDeleteStatus;
    /**
     * This and parentMainEmployment below both reference an Organization, while parent references
     * another Person.
     */
    private EntityReference<Organization> company;
    /**
     * The next four fields form a group with a single date and a status, without the attempt date
     * kept by the three groups above.
     */
    private String sapId;
    private Date sapSyncDate;
    private SapSyncStatus sapSyncStatus;
    /**
     * Primitive flags such as this one and disabled, restricted and draftState below read false
     * until set; there is no separate unset state.
     */
    private boolean sapAssistant;
    private EntityReference<IbeCorpAclRole> aclRole;
    private String dataSource;
    private boolean disabled;
    private boolean restricted;
    private boolean draftState;
    private String code;
    private String registrationIdKz;
    /**
     * A single string that no other field here is built from, so whoever fills the index must set
     * it alongside the English name parts and the name lists.
     */
    private String name;
    private String resourceIdForGetThere;
    private String externalCode;
    private EntityReference<Person> parent;
    private String addressHome;
    private String addressBusiness;
    private String loginName;
    /**
     * Stored as given; preferredAssistCheckLocale below is a second, independent locale.
     */
    private Locale preferredLocale;
    /**
     * Three single English name strings, next to the multi-valued firstNameValues, lastNameValues
     * and middleNameValues lists; setting one does not touch the lists.
     */
    private String englishFirstName;
    private String englishLastName;
    private String englishMiddleName;
    /**
     * The next five fields form one more group: last date, last attempt date and status as above,
     * plus a flag and the type of the last operation.
     */
    private Date sabreProfilesLastSyncDate;
    private Date sabreProfilesLastSyncAttemptDate;
    private SabreProfilesSynchronizationStatus sabreProfilesLastSyncStatus;
    /**
     * Primitive, so false both when the flag was never set and when it was set to false.
     */
    private boolean sabreProfilesHasEmployerSynchronized;
    private SabreProfileOperationType sabreProfilesLastOperationType;
    private Date birthday;
    private boolean loadedFromSabreProfiles;
    private Locale preferredAssistCheckLocale;
    /**
     * A second organization reference, distinct from company; the class does not keep the two
     * consistent.
     */
    private EntityReference<Organization> parentMainEmployment;
    private Date workEndDate;
    /**
     * Lists from here on are final and created empty, so they are never null; with no setters,
     * they are filled by adding to the list a getter returns.
     */
    private final List<String> corteosIds = new ArrayList<>();
    private final List<String> corteosAccountIds = new ArrayList<>();
    private final List<String> corteosRoleIds = new ArrayList<>();
    /**
     * Any number of references to other Person entries, whereas parent holds at most one.
     */
    private final List<EntityReference<Person>> possibleDuplicate = new ArrayList<>();
    /**
     * Typed references to Holding entities, unlike the uid strings used for employments, sales
     * points and filials.
     */
    private final List<EntityReference<Holding>> holdings = new ArrayList<>();
    /**
     * Codes kept next to the single externalCode above; the class does not require that code to
     * appear in this list.
     */
    private final List<String> externalCodes = new ArrayList<>();
    private final List<String> emails = new ArrayList<>();
    private final List<String> phones = new ArrayList<>();
    /**
     * employmentsUids, employments and employmentsSuffixes are separate lists; nothing here keeps
     * their sizes or positions aligned, so index i of one need not match index i of another.
     */
    private final List<String> employmentsUids = new ArrayList<>();
    private final List<String> employments = new ArrayList<>();
    /**
     * gdsReferences and gdsNames are likewise independent lists.
     */
    private final List<String> gdsReferences = new ArrayList<>();
    private final List<String> gdsNames = new ArrayList<>();
    private final List<String> communications = new ArrayList<>();
    /**
     * Identifier and name lists for the same kind of item, as with filialUids and filialNames
     * below, are filled independently of each other.
     */
    private final List<String> salesPointsUids = new ArrayList<>();
    private final List<String> salesPoints = new ArrayList<>();
    /**
     * PersonType values; ArrayList accepts repeats, so duplicates are not prevented.
     */
    private final List<PersonType> types = new ArrayList<>();
    private final List<String> passportNumbers = new ArrayList<>();
    /**
     * Positions and groups are held as dictionary references, not as strings like most lists in
     * this class.
     */
    private final List<DictionaryReference<PersonPosition>> positions = new ArrayList<>();
    private final List<DictionaryReference<ProfileGroup>> groups = new ArrayList<>();
    private final List<String> employmentsSuffixes = new ArrayList<>();
    private final List<String> departments = new ArrayList<>();
    private final List<String> filialUids = new ArrayList<>();
    private final List<String> filialNames = new ArrayList<>();
    private final List<String> parentOrganizationUids = new ArrayList<>();
    private final List<String> sabreProfilesMessages = new ArrayList<>();
    private final List<String> supplierOrganizationUids = new ArrayList<>();
    /**
     * Two separate id lists; an entry in one has no required counterpart in the other.
     */
    private final List<String> sabreProfilesUniqueIds = new ArrayList<>();
    private final List<String> sabreProfilesPccUniqueIds = new ArrayList<>();
    /**
     * Search name lists, kept apart from firstNameValues, lastNameValues and middleNameValues
     * further down.
     */
    private final List<String> searchFirstNames = new ArrayList<>();
    private final List<String> searchLastNames = new ArrayList<>();
    /**
     * Three forms of the cost code values, each its own list with no link to the others in this
     * class.
     */
    private final List<String> costCodesValues = new ArrayList<>();
    private final List<String> costCodesLocalValues = new ArrayList<>();
    private final List<String> costCodesEnglishValues = new ArrayList<>();
    /**
     * Multi-valued name lists, distinct from the search name lists and the single English name
     * parts; this class derives none of them from another.
     */
    private final List<String> lastNameValues = new ArrayList<>();
    private final List<String> firstNameValues = new ArrayList<>();
    private final List<String> middleNameValues = new ArrayList<>();
    private final List<String> employeeCategoriesNames = new ArrayList<>();

    /**
     * Passes the identifier to the base class; every other single-valued field starts null or
     * false and every list starts empty.
     */
    public PersonIndex(String uid) {
        super(uid);
    }

    public Date getCorteosLastSyncDate() {
        return corteosLastSyncDate;
    }

    public void setCorteosLastSyncDate(Date value) {
        corteosLastSyncDate = value;
    }

    public Date getCorteosLastSyncAttemptDate() {
        return corteosLastSyncAttemptDate;
    }

    public void setCorteosLastSyncAttemptDate(Date value) {
        corteosLastSyncAttemptDate = value;
    }

    public CorteosSyncStatus getCorteosLastSyncStatus() {
        return corteosLastSyncStatus;
    }

    public void setCorteosLastSyncStatus(CorteosSyncStatus value) {
        corteosLastSyncStatus = value;
    }

    public Date getCorteosLastUpdateDate() {
        return corteosLastUpdateDate;
    }

    public void setCorteosLastUpdateDate(Date value) {
        corteosLastUpdateDate = value;
    }

    public Date getCorteosLastUpdateAttemptDate() {
        return corteosLastUpdateAttemptDate;
    }

    public void setCorteosLastUpdateAttemptDate(Date value) {
        corteosLastUpdateAttemptDate = value;
    }

    public CorteosUpdateStatus getCorteosLastUpdateStatus() {
        return corteosLastUpdateStatus;
    }

    public void setCorteosLastUpdateStatus(CorteosUpdateStatus value) {
        corteosLastUpdateStatus = value;
    }

    public Date getCorteosLastDeleteDate() {
        return corteosLastDeleteDate;
    }

    public void setCorteosLastDeleteDate(Date value) {
        corteosLastDeleteDate = value;
    }

    public Date getCorteosLastDeleteAttemptDate() {
        return corteosLastDeleteAttemptDate;
    }

    public void setCorteosLastDeleteAttemptDate(Date value) {
        corteosLastDeleteAttemptDate = value;
    }

    public CorteosDeleteStatus getCorteosLastDeleteStatus() {
        return corteosLastDeleteStatus;
    }

    public void setCorteosLastDeleteStatus(CorteosDeleteStatus value) {
        corteosLastDeleteStatus = value;
    }

    public EntityReference<Organization> getCompany() {
        return company;
    }

    /**
     * Replaces the reference only; parentMainEmployment and the organization lists are left as
     * they are.
     */
    public void setCompany(EntityReference<Organization> value) {
        company = value;
    }

    public String getSapId() {
        return sapId;
    }

    public void setSapId(String value) {
        sapId = value;
    }

    public Date getSapSyncDate() {
        return sapSyncDate;
    }

    public void setSapSyncDate(Date value) {
        sapSyncDate = value;
    }

    public SapSyncStatus getSapSyncStatus() {
        return sapSyncStatus;
    }

    public void setSapSyncStatus(SapSyncStatus value) {
        sapSyncStatus = value;
    }

    public boolean isSapAssistant() {
        return sapAssistant;
    }

    public void setSapAssistant(boolean value) {
        sapAssistant = value;
    }

    public EntityReference<IbeCorpAclRole> getAclRole() {
        return aclRole;
    }

    public void setAclRole(EntityReference<IbeCorpAclRole> value) {
        aclRole = value;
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

    public boolean isRestricted() {
        return restricted;
    }

    public void setRestricted(boolean value) {
        restricted = value;
    }

    public boolean isDraftState() {
        return draftState;
    }

    public void setDraftState(boolean value) {
        draftState = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public String getRegistrationIdKz() {
        return registrationIdKz;
    }

    public void setRegistrationIdKz(String value) {
        registrationIdKz = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getResourceIdForGetThere() {
        return resourceIdForGetThere;
    }

    public void setResourceIdForGetThere(String value) {
        resourceIdForGetThere = value;
    }

    public String getExternalCode() {
        return externalCode;
    }

    public void setExternalCode(String value) {
        externalCode = value;
    }

    public EntityReference<Person> getParent() {
        return parent;
    }

    /**
     * No check is made here, so null clears the parent reference.
     */
    public void setParent(EntityReference<Person> value) {
        parent = value;
    }

    public String getAddressHome() {
        return addressHome;
    }

    public void setAddressHome(String value) {
        addressHome = value;
    }

    public String getAddressBusiness() {
        return addressBusiness;
    }

    public void setAddressBusiness(String value) {
        addressBusiness = value;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String value) {
        loginName = value;
    }

    public Locale getPreferredLocale() {
        return preferredLocale;
    }

    public void setPreferredLocale(Locale value) {
        preferredLocale = value;
    }

    public String getEnglishFirstName() {
        return englishFirstName;
    }

    public void setEnglishFirstName(String value) {
        englishFirstName = value;
    }

    public String getEnglishLastName() {
        return englishLastName;
    }

    public void setEnglishLastName(String value) {
        englishLastName = value;
    }

    public String getEnglishMiddleName() {
        return englishMiddleName;
    }

    public void setEnglishMiddleName(String value) {
        englishMiddleName = value;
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

    public boolean isSabreProfilesHasEmployerSynchronized() {
        return sabreProfilesHasEmployerSynchronized;
    }

    public void setSabreProfilesHasEmployerSynchronized(boolean value) {
        sabreProfilesHasEmployerSynchronized = value;
    }

    public SabreProfileOperationType getSabreProfilesLastOperationType() {
        return sabreProfilesLastOperationType;
    }

    public void setSabreProfilesLastOperationType(SabreProfileOperationType value) {
        sabreProfilesLastOperationType = value;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date value) {
        birthday = value;
    }

    public boolean isLoadedFromSabreProfiles() {
        return loadedFromSabreProfiles;
    }

    public void setLoadedFromSabreProfiles(boolean value) {
        loadedFromSabreProfiles = value;
    }

    public Locale getPreferredAssistCheckLocale() {
        return preferredAssistCheckLocale;
    }

    public void setPreferredAssistCheckLocale(Locale value) {
        preferredAssistCheckLocale = value;
    }

    public EntityReference<Organization> getParentMainEmployment() {
        return parentMainEmployment;
    }

    public void setParentMainEmployment(EntityReference<Organization> value) {
        parentMainEmployment = value;
    }

    public Date getWorkEndDate() {
        return workEndDate;
    }

    public void setWorkEndDate(Date value) {
        workEndDate = value;
    }

    /**
     * Returns the backing list itself, not a copy; the same holds for every list getter below, so
     * changes made through any of them change this index.
     */
    public List<String> getCorteosIds() {
        return corteosIds;
    }

    public List<String> getCorteosAccountIds() {
        return corteosAccountIds;
    }

    public List<String> getCorteosRoleIds() {
        return corteosRoleIds;
    }

    public List<EntityReference<Person>> getPossibleDuplicate() {
        return possibleDuplicate;
    }

    public List<EntityReference<Holding>> getHoldings() {
        return holdings;
    }

    public List<String> getExternalCodes() {
        return externalCodes;
    }

    public List<String> getEmails() {
        return emails;
    }

    public List<String> getPhones() {
        return phones;
    }

    public List<String> getEmploymentsUids() {
        return employmentsUids;
    }

    public List<String> getEmployments() {
        return employments;
    }

    public List<String> getGdsReferences() {
        return gdsReferences;
    }

    public List<String> getGdsNames() {
        return gdsNames;
    }

    public List<String> getCommunications() {
        return communications;
    }

    public List<String> getSalesPointsUids() {
        return salesPointsUids;
    }

    public List<String> getSalesPoints() {
        return salesPoints;
    }

    public List<PersonType> getTypes() {
        return types;
    }

    public List<String> getPassportNumbers() {
        return passportNumbers;
    }

    public List<DictionaryReference<PersonPosition>> getPositions() {
        return positions;
    }

    public List<DictionaryReference<ProfileGroup>> getGroups() {
        return groups;
    }

    public List<String> getEmploymentsSuffixes() {
        return employmentsSuffixes;
    }

    public List<String> getDepartments() {
        return departments;
    }

    public List<String> getFilialUids() {
        return filialUids;
    }

    public List<String> getFilialNames() {
        return filialNames;
    }

    public List<String> getParentOrganizationUids() {
        return parentOrganizationUids;
    }

    public List<String> getSabreProfilesMessages() {
        return sabreProfilesMessages;
    }

    public List<String> getSupplierOrganizationUids() {
        return supplierOrganizationUids;
    }

    public List<String> getSabreProfilesUniqueIds() {
        return sabreProfilesUniqueIds;
    }

    public List<String> getSabreProfilesPccUniqueIds() {
        return sabreProfilesPccUniqueIds;
    }

    public List<String> getSearchFirstNames() {
        return searchFirstNames;
    }

    public List<String> getSearchLastNames() {
        return searchLastNames;
    }

    public List<String> getCostCodesValues() {
        return costCodesValues;
    }

    public List<String> getCostCodesLocalValues() {
        return costCodesLocalValues;
    }

    public List<String> getCostCodesEnglishValues() {
        return costCodesEnglishValues;
    }

    public List<String> getLastNameValues() {
        return lastNameValues;
    }

    public List<String> getFirstNameValues() {
        return firstNameValues;
    }

    public List<String> getMiddleNameValues() {
        return middleNameValues;
    }

    public List<String> getEmployeeCategoriesNames() {
        return employeeCategoriesNames;
    }
}
