/*
 * Counts, per property, how often a PersonIndex is read: every getter overridden here first calls
 * statRetrieving on IndexUsageHandler.get() with INDEX_ID and a fixed property name, then returns
 * the superclass value untouched. The overrides cover the Corteos sync, update and delete fields,
 * the SAP fields, the Sabre profile fields, names, addresses, locales and a long run of
 * list-valued properties. Nothing is stored per instance, and calls can come in any order. Each
 * call yields one report, made before the value is fetched.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.corteos.CorteosDeleteStatus;
import com.evtavan.xtrip.common.model.corteos.CorteosSyncStatus;
import com.evtavan.xtrip.common.model.corteos.CorteosUpdateStatus;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PersonPosition;
import com.evtavan.xtrip.common.model.dict.ProfileGroup;
import com.evtavan.xtrip.common.model.ibecorp.sap.SapSyncStatus;
import com.evtavan.xtrip.common.model.security.acl.IbeCorpAclRole;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * PersonIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedPersonIndex extends PersonIndex {

    /**
     * Explicit serialVersionUID, so the serialized form of this subclass keeps a stable version
     * when members are added.
     */
    private static final long serialVersionUID = -700476327202301322L;

    /**
     * Resolved once to com.evtavan.xtrip.common.model.profile.PersonIndex, the superclass name, so
     * reads through this subclass are reported as PersonIndex reads.
     */
    private static final String INDEX_ID = PersonIndex.class.getName();

    /**
     * Only hands uid to the PersonIndex constructor; no report is made for construction.
     */
    public InstrumentedPersonIndex(String uid) {
        super(uid);
    }

    /**
     * The nine Corteos getters from here on report nine distinct names, so a last sync date read
     * and a last sync attempt date read are counted apart.
     */
    @Override
    public Date getCorteosLastSyncDate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "corteosLastSyncDate");
        return super.getCorteosLastSyncDate();
    }

    @Override
    public Date getCorteosLastSyncAttemptDate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "corteosLastSyncAttemptDate");
        return super.getCorteosLastSyncAttemptDate();
    }

    /**
     * Status getters report only that the status was read; the status value itself is not passed
     * to the handler.
     */
    @Override
    public CorteosSyncStatus getCorteosLastSyncStatus() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "corteosLastSyncStatus");
        return super.getCorteosLastSyncStatus();
    }

    @Override
    public Date getCorteosLastUpdateDate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "corteosLastUpdateDate");
        return super.getCorteosLastUpdateDate();
    }

    @Override
    public Date getCorteosLastUpdateAttemptDate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "corteosLastUpdateAttemptDate");
        return super.getCorteosLastUpdateAttemptDate();
    }

    @Override
    public CorteosUpdateStatus getCorteosLastUpdateStatus() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "corteosLastUpdateStatus");
        return super.getCorteosLastUpdateStatus();
    }

    /**
     * The delete date and delete attempt date get their own names, like the sync and update pairs
     * above.
     */
    @Override
    public Date getCorteosLastDeleteDate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "corteosLastDeleteDate");
        return super.getCorteosLastDeleteDate();
    }

    @Override
    public Date getCorteosLastDeleteAttemptDate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "corteosLastDeleteAttemptDate");
        return super.getCorteosLastDeleteAttemptDate();
    }

    @Override
    public CorteosDeleteStatus getCorteosLastDeleteStatus() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "corteosLastDeleteStatus");
        return super.getCorteosLastDeleteStatus();
    }

    /**
     * Reports company for the organisation reference; the referenced entity is returned as is, and
     * any later use of it is not counted here.
     */
    @Override
    public EntityReference<Organization> getCompany() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "company");
        return super.getCompany();
    }

    /**
     * The SAP getters report sapId, sapSyncDate, sapSyncStatus and sapAssistant; the last is a
     * boolean getter, so its is prefix is dropped.
     */
    @Override
    public String getSapId() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "sapId");
        return super.getSapId();
    }

    @Override
    public Date getSapSyncDate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "sapSyncDate");
        return super.getSapSyncDate();
    }

    @Override
    public SapSyncStatus getSapSyncStatus() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "sapSyncStatus");
        return super.getSapSyncStatus();
    }

    @Override
    public boolean isSapAssistant() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "sapAssistant");
        return super.isSapAssistant();
    }

    /**
     * Returns the role reference from the superclass; one report per call under aclRole.
     */
    @Override
    public EntityReference<IbeCorpAclRole> getAclRole() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "aclRole");
        return super.getAclRole();
    }

    /**
     * dataSource is a String read, reported before delegating like every other getter.
     */
    @Override
    public String getDataSource() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "dataSource");
        return super.getDataSource();
    }

    /**
     * disabled, restricted and draftState are primitive booleans, so a false is counted the same
     * as a true.
     */
    @Override
    public boolean isDisabled() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "disabled");
        return super.isDisabled();
    }

    /**
     * restricted is also reported by other instrumented index classes; the INDEX_ID argument is
     * what separates this report from theirs.
     */
    @Override
    public boolean isRestricted() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "restricted");
        return super.isRestricted();
    }

    @Override
    public boolean isDraftState() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "draftState");
        return super.isDraftState();
    }

    /**
     * code and name share their strings with the other instrumented index classes; INDEX_ID tells
     * them apart.
     */
    @Override
    public String getCode() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "code");
        return super.getCode();
    }

    /**
     * Reported as registrationIdKz, the getter name with get removed and the first letter lowered.
     */
    @Override
    public String getRegistrationIdKz() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "registrationIdKz");
        return super.getRegistrationIdKz();
    }

    @Override
    public String getName() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "name");
        return super.getName();
    }

    /**
     * Reported as resourceIdForGetThere, following the same get-stripping rule.
     */
    @Override
    public String getResourceIdForGetThere() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "resourceIdForGetThere");
        return super.getResourceIdForGetThere();
    }

    @Override
    public String getExternalCode() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "externalCode");
        return super.getExternalCode();
    }

    /**
     * The parent reference is reported under parent and returned unchanged.
     */
    @Override
    public EntityReference<Person> getParent() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "parent");
        return super.getParent();
    }

    @Override
    public String getAddressHome() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "addressHome");
        return super.getAddressHome();
    }

    @Override
    public String getAddressBusiness() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "addressBusiness");
        return super.getAddressBusiness();
    }

    /**
     * loginName is reported even when the superclass returns null.
     */
    @Override
    public String getLoginName() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "loginName");
        return super.getLoginName();
    }

    /**
     * preferredLocale and preferredAssistCheckLocale are separate names, so the two locale reads
     * are counted separately.
     */
    @Override
    public Locale getPreferredLocale() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "preferredLocale");
        return super.getPreferredLocale();
    }

    /**
     * The three English name getters report one name each, so reading a full English name through
     * them costs three reports.
     */
    @Override
    public String getEnglishFirstName() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "englishFirstName");
        return super.getEnglishFirstName();
    }

    @Override
    public String getEnglishLastName() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "englishLastName");
        return super.getEnglishLastName();
    }

    @Override
    public String getEnglishMiddleName() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "englishMiddleName");
        return super.getEnglishMiddleName();
    }

    /**
     * Sabre profile getters report names starting with sabreProfiles, except
     * loadedFromSabreProfiles below.
     */
    @Override
    public Date getSabreProfilesLastSyncDate() {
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

    /**
     * Dropping is gives sabreProfilesHasEmployerSynchronized; the Has stays in the name.
     */
    @Override
    public boolean isSabreProfilesHasEmployerSynchronized() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "sabreProfilesHasEmployerSynchronized");
        return super.isSabreProfilesHasEmployerSynchronized();
    }

    @Override
    public SabreProfileOperationType getSabreProfilesLastOperationType() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "sabreProfilesLastOperationType");
        return super.getSabreProfilesLastOperationType();
    }

    /**
     * birthday is reported before the Date is fetched, so a read that returns null still counts.
     */
    @Override
    public Date getBirthday() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "birthday");
        return super.getBirthday();
    }

    /**
     * A primitive boolean getter; isLoadedFromSabreProfiles reports loadedFromSabreProfiles.
     */
    @Override
    public boolean isLoadedFromSabreProfiles() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "loadedFromSabreProfiles");
        return super.isLoadedFromSabreProfiles();
    }

    @Override
    public Locale getPreferredAssistCheckLocale() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "preferredAssistCheckLocale");
        return super.getPreferredAssistCheckLocale();
    }

    /**
     * parentMainEmployment returns an Organization reference from the superclass and reports under
     * that name.
     */
    @Override
    public EntityReference<Organization> getParentMainEmployment() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "parentMainEmployment");
        return super.getParentMainEmployment();
    }

    /**
     * workEndDate is reported here under PersonIndex's name; the employment index reports the same
     * string under its own INDEX_ID.
     */
    @Override
    public Date getWorkEndDate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "workEndDate");
        return super.getWorkEndDate();
    }

    /**
     * From here to the end every getter returns a List; each call reports once, whatever the list
     * size, even when empty, and whatever elements are read later.
     */
    @Override
    public List<String> getCorteosIds() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "corteosIds");
        return super.getCorteosIds();
    }

    @Override
    public List<String> getCorteosAccountIds() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "corteosAccountIds");
        return super.getCorteosAccountIds();
    }

    @Override
    public List<String> getCorteosRoleIds() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "corteosRoleIds");
        return super.getCorteosRoleIds();
    }

    /**
     * possibleDuplicate is singular in the reported name, though the getter returns a list.
     */
    @Override
    public List<EntityReference<Person>> getPossibleDuplicate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "possibleDuplicate");
        return super.getPossibleDuplicate();
    }

    /**
     * holdings reports once per call; the Holding references inside are not reported.
     */
    @Override
    public List<EntityReference<Holding>> getHoldings() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "holdings");
        return super.getHoldings();
    }

    @Override
    public List<String> getExternalCodes() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "externalCodes");
        return super.getExternalCodes();
    }

    /**
     * emails and phones are reported per call, so a caller that reads both costs two reports.
     */
    @Override
    public List<String> getEmails() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "emails");
        return super.getEmails();
    }

    @Override
    public List<String> getPhones() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "phones");
        return super.getPhones();
    }

    /**
     * employmentsUids and employments are separate names, as are salesPointsUids and salesPoints
     * below, so each uid list and its companion are counted apart.
     */
    @Override
    public List<String> getEmploymentsUids() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "employmentsUids");
        return super.getEmploymentsUids();
    }

    @Override
    public List<String> getEmployments() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "employments");
        return super.getEmployments();
    }

    /**
     * gdsReferences and gdsNames are counted separately; PlaceOfSalesIndex reports gdsReferences
     * under its own INDEX_ID.
     */
    @Override
    public List<String> getGdsReferences() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "gdsReferences");
        return super.getGdsReferences();
    }

    @Override
    public List<String> getGdsNames() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "gdsNames");
        return super.getGdsNames();
    }

    @Override
    public List<String> getCommunications() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "communications");
        return super.getCommunications();
    }

    @Override
    public List<String> getSalesPointsUids() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "salesPointsUids");
        return super.getSalesPointsUids();
    }

    @Override
    public List<String> getSalesPoints() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "salesPoints");
        return super.getSalesPoints();
    }

    /**
     * types matches the string used by the other instrumented index classes; with INDEX_ID it is
     * reported as a PersonIndex read.
     */
    @Override
    public List<PersonType> getTypes() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "types");
        return super.getTypes();
    }

    @Override
    public List<String> getPassportNumbers() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "passportNumbers");
        return super.getPassportNumbers();
    }

    /**
     * positions and groups return lists of dictionary references, reported once per list read.
     */
    @Override
    public List<DictionaryReference<PersonPosition>> getPositions() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "positions");
        return super.getPositions();
    }

    @Override
    public List<DictionaryReference<ProfileGroup>> getGroups() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "groups");
        return super.getGroups();
    }

    /**
     * employmentsSuffixes and departments each report once per call.
     */
    @Override
    public List<String> getEmploymentsSuffixes() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "employmentsSuffixes");
        return super.getEmploymentsSuffixes();
    }

    @Override
    public List<String> getDepartments() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "departments");
        return super.getDepartments();
    }

    /**
     * filialUids and filialNames report separately.
     */
    @Override
    public List<String> getFilialUids() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "filialUids");
        return super.getFilialUids();
    }

    @Override
    public List<String> getFilialNames() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "filialNames");
        return super.getFilialNames();
    }

    /**
     * parentOrganizationUids also appears on the balance and metadata indexes; here it goes out
     * with the PersonIndex name.
     */
    @Override
    public List<String> getParentOrganizationUids() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "parentOrganizationUids");
        return super.getParentOrganizationUids();
    }

    @Override
    public List<String> getSabreProfilesMessages() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "sabreProfilesMessages");
        return super.getSabreProfilesMessages();
    }

    @Override
    public List<String> getSupplierOrganizationUids() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "supplierOrganizationUids");
        return super.getSupplierOrganizationUids();
    }

    /**
     * The two Sabre unique id lists report separately, as sabreProfilesUniqueIds and
     * sabreProfilesPccUniqueIds.
     */
    @Override
    public List<String> getSabreProfilesUniqueIds() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "sabreProfilesUniqueIds");
        return super.getSabreProfilesUniqueIds();
    }

    @Override
    public List<String> getSabreProfilesPccUniqueIds() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "sabreProfilesPccUniqueIds");
        return super.getSabreProfilesPccUniqueIds();
    }

    /**
     * searchFirstNames and searchLastNames are distinct from firstNameValues, lastNameValues and
     * middleNameValues further down; each reports its own name.
     */
    @Override
    public List<String> getSearchFirstNames() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "searchFirstNames");
        return super.getSearchFirstNames();
    }

    @Override
    public List<String> getSearchLastNames() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "searchLastNames");
        return super.getSearchLastNames();
    }

    /**
     * The three cost code getters report costCodesValues, costCodesLocalValues and
     * costCodesEnglishValues.
     */
    @Override
    public List<String> getCostCodesValues() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "costCodesValues");
        return super.getCostCodesValues();
    }

    @Override
    public List<String> getCostCodesLocalValues() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "costCodesLocalValues");
        return super.getCostCodesLocalValues();
    }

    @Override
    public List<String> getCostCodesEnglishValues() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "costCodesEnglishValues");
        return super.getCostCodesEnglishValues();
    }

    @Override
    public List<String> getLastNameValues() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "lastNameValues");
        return super.getLastNameValues();
    }

    @Override
    public List<String> getFirstNameValues() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "firstNameValues");
        return super.getFirstNameValues();
    }

    @Override
    public List<String> getMiddleNameValues() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "middleNameValues");
        return super.getMiddleNameValues();
    }

    /**
     * Last override; a property added to PersonIndex is not counted until an override with its
     * name string is added here.
     */
    @Override
    public List<String> getEmployeeCategoriesNames() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "employeeCategoriesNames");
        return super.getEmployeeCategoriesNames();
    }
}
