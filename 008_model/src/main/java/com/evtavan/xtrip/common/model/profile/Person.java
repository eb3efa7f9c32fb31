/*
 * Models a person profile as localized names, personal data, Sabre profile load and sync
 * bookkeeping, and many child lists such as passports, visas, bonus cards, contacts and addresses.
 * toXML writes every field below into one XML element after the base profile's fields, each under
 * an element named like the field. fromXML reads them back by those names: it replaces scalar
 * fields and refills the final collections in place. Copying is handed entirely to
 * XCloneModelHelper, and toString builds the caption shown for references to the person.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.corteos.CorteosPersonData;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.l10n.model.PersonalLocalizableNameUtil;
import com.evtavan.xtrip.common.l10n.model.PersonalLocalizableName;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.PersonTitle;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * Person profile: traveller, agent, manager or cashier.
 */
public class Person extends BaseProfile implements PersonalLocalizableName {

    /**
     * Fixed so that Java serialization of already stored instances stays compatible as fields
     * change; changing it makes previously serialized Person objects unreadable.
     */
    private static final long serialVersionUID = 203123288217392147L;

    /**
     * Final and created once, so getMetadata always hands out this same list and callers edit its
     * contents directly.
     */
    private final List<PersonMetadata> metadata = new ArrayList<>();
    /**
     * The four current names start as empty L10nString objects rather than null, so a new Person
     * can be read without null checks. fromXML restores that state when an element yields nothing,
     * but the setters accept any value, null included.
     */
    private L10nString firstName = new L10nString();
    private L10nString middleName = new L10nString();
    private L10nString lastName = new L10nString();
    private L10nString secondName = new L10nString();
    /**
     * Unlike the current names, the old names are single plain strings with no default, so they
     * are null until set or read.
     */
    private String oldFirstName;
    private String oldLastName;
    /**
     * Stored and returned as the same mutable Date instance, so a caller that changes the returned
     * Date changes this person's birthday.
     */
    private Date birthday;
    /**
     * active, draftState and loadedFromSabreProfiles default to false for a new object, and
     * fromXML passes false as the default when reading them.
     */
    private boolean active;
    private DictionaryReference<GeoLocation> preferredDepartureAirport;
    /**
     * Sabre load timestamps, the load attempt timestamp and the load status are kept as separate
     * fields. Nothing in this class derives one from another; each is only set through its setter
     * or by fromXML.
     */
    private Date sabreProfilesUpdateDate;
    private Date sabreProfilesLastLoadDate;
    private Date sabreProfilesLastLoadAttemptDate;
    private String loginName;
    private String externalCode;
    private String registrationIdKz;
    private String resourceIdForGetThere;
    private boolean draftState;
    private boolean loadedFromSabreProfiles;
    /**
     * Holds a reference to the parent person rather than a Person object, so no Person object
     * graph forms through this field.
     */
    private EntityReference<Person> parent;
    /**
     * Sync bookkeeping mirrors the load fields: a date, an attempt date, a status and an operation
     * type, all set independently.
     */
    private Date sabreProfilesLastSyncDate;
    private Date sabreProfilesLastSyncAttemptDate;
    private SabreProfilesSynchronizationStatus sabreProfilesLastSyncStatus;
    private SabreProfileOperationType sabreProfilesLastOperationType;
    /**
     * A LinkedHashSet, so a type appears at most once and iteration follows insertion order.
     * writeCollection therefore emits types in the order they were added, and reading a collection
     * that holds the same type twice leaves one entry.
     */
    private final Set<PersonType> types = new LinkedHashSet<>();
    /**
     * Every collection field is final with no setter. The getters return the live instance for
     * callers to change, and fromXML clears and refills that same instance.
     */
    private final List<PersonEmployment> employments = new ArrayList<>();
    private final List<GdsReference> gdsReferences = new ArrayList<>();
    private final List<PlaceOfSales> salesPoints = new ArrayList<>();
    private Gender gender;
    private PersonTitle title;
    private byte[] signatureImage;
    /**
     * The single authorityLetter and the authorityLetters list are separate fields, and this class
     * does not link one to the other.
     */
    private AuthorityLetter authorityLetter;
    private SabreProfilesLoadStatus sabreProfilesLastLoadStatus;
    private SabreProfileLoadOperationType sabreProfilesLastLoadOperationType;
    /**
     * Shares its element type with airlineBonusCards but is a separate list, written and read
     * under its own element name, so entries of the two lists never mix.
     */
    private final List<AirlineBonusCard> airlineAgentBonusCards = new ArrayList<>();
    private final List<Passport> passports = new ArrayList<>();
    private final List<PersonCostCode> costCodes = new ArrayList<>();
    private final List<Visa> visas = new ArrayList<>();
    private final List<AirlineBonusCard> airlineBonusCards = new ArrayList<>();
    private final List<RailwayBonusCard> railwayBonusCards = new ArrayList<>();
    private final List<CarBonusCard> carBonusCards = new ArrayList<>();
    private final List<HotelBonusCard> hotelBonusCards = new ArrayList<>();
    private final List<SabreProfilesPccSettings> sabrePassiveSegmentsAllowedPCCs = new ArrayList<>();
    private final List<SabreContactEmail> sabreEmailContacts = new ArrayList<>();
    private final List<SabreContactPhone> sabrePhoneContacts = new ArrayList<>();
    private final List<Message> sabreProfilesLoadMessages = new ArrayList<>();
    private final List<AuthorityLetter> authorityLetters = new ArrayList<>();
    private final List<PersonCommunication> communications = new ArrayList<>();
    private final List<PersonAddress> addresses = new ArrayList<>();
    /**
     * Both start non-null. corteosSettings can be replaced through its setter, while
     * preferredSuppliers has no setter, so only fromXML swaps that object.
     */
    private CorteosPersonData corteosSettings = new CorteosPersonData();
    private PreferredSuppliers preferredSuppliers = new PreferredSuppliers();

    /**
     * Both constructors only delegate to the base class; every field keeps its declared initial
     * value.
     */
    public Person() {
        super();
    }

    public Person(String uid) {
        super(uid);
    }

    /**
     * Returns the live metadata list, so additions made through it are kept on this person.
     */
    @Override
    public List<PersonMetadata> getMetadata() {
        return metadata;
    }

    /**
     * Returns the stored L10nString itself; editing the returned object edits this person's first
     * name.
     */
    public L10nString getFirstName() {
        return firstName;
    }

    public void setFirstName(L10nString value) {
        firstName = value;
    }

    public L10nString getMiddleName() {
        return middleName;
    }

    public void setMiddleName(L10nString value) {
        middleName = value;
    }

    public L10nString getLastName() {
        return lastName;
    }

    public void setLastName(L10nString value) {
        lastName = value;
    }

    public L10nString getSecondName() {
        return secondName;
    }

    public void setSecondName(L10nString value) {
        secondName = value;
    }

    public String getOldFirstName() {
        return oldFirstName;
    }

    public void setOldFirstName(String value) {
        oldFirstName = value;
    }

    public String getOldLastName() {
        return oldLastName;
    }

    public void setOldLastName(String value) {
        oldLastName = value;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date value) {
        birthday = value;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean value) {
        active = value;
    }

    public DictionaryReference<GeoLocation> getPreferredDepartureAirport() {
        return preferredDepartureAirport;
    }

    public void setPreferredDepartureAirport(DictionaryReference<GeoLocation> value) {
        preferredDepartureAirport = value;
    }

    public Date getSabreProfilesUpdateDate() {
        return sabreProfilesUpdateDate;
    }

    public void setSabreProfilesUpdateDate(Date value) {
        sabreProfilesUpdateDate = value;
    }

    public Date getSabreProfilesLastLoadDate() {
        return sabreProfilesLastLoadDate;
    }

    public void setSabreProfilesLastLoadDate(Date value) {
        sabreProfilesLastLoadDate = value;
    }

    public Date getSabreProfilesLastLoadAttemptDate() {
        return sabreProfilesLastLoadAttemptDate;
    }

    public void setSabreProfilesLastLoadAttemptDate(Date value) {
        sabreProfilesLastLoadAttemptDate = value;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String value) {
        loginName = value;
    }

    public String getExternalCode() {
        return externalCode;
    }

    public void setExternalCode(String value) {
        externalCode = value;
    }

    public String getRegistrationIdKz() {
        return registrationIdKz;
    }

    public void setRegistrationIdKz(String value) {
        registrationIdKz = value;
    }

    public String getResourceIdForGetThere() {
        return resourceIdForGetThere;
    }

    public void setResourceIdForGetThere(String value) {
        resourceIdForGetThere = value;
    }

    public boolean isDraftState() {
        return draftState;
    }

    public void setDraftState(boolean value) {
        draftState = value;
    }

    public boolean isLoadedFromSabreProfiles() {
        return loadedFromSabreProfiles;
    }

    public void setLoadedFromSabreProfiles(boolean value) {
        loadedFromSabreProfiles = value;
    }

    public EntityReference<Person> getParent() {
        return parent;
    }

    public void setParent(EntityReference<Person> value) {
        parent = value;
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

    /**
     * Returns the live set; adding a type that is already present leaves the set unchanged and
     * returns false, as the Set contract requires.
     */
    public Set<PersonType> getTypes() {
        return types;
    }

    public List<PersonEmployment> getEmployments() {
        return employments;
    }

    public List<GdsReference> getGdsReferences() {
        return gdsReferences;
    }

    public List<PlaceOfSales> getSalesPoints() {
        return salesPoints;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender value) {
        gender = value;
    }

    public PersonTitle getTitle() {
        return title;
    }

    public void setTitle(PersonTitle value) {
        title = value;
    }

    public byte[] getSignatureImage() {
        return signatureImage;
    }

    public void setSignatureImage(byte[] value) {
        signatureImage = value;
    }

    public AuthorityLetter getAuthorityLetter() {
        return authorityLetter;
    }

    public void setAuthorityLetter(AuthorityLetter value) {
        authorityLetter = value;
    }

    public SabreProfilesLoadStatus getSabreProfilesLastLoadStatus() {
        return sabreProfilesLastLoadStatus;
    }

    public void setSabreProfilesLastLoadStatus(SabreProfilesLoadStatus value) {
        sabreProfilesLastLoadStatus = value;
    }

    public SabreProfileLoadOperationType getSabreProfilesLastLoadOperationType() {
        return sabreProfilesLastLoadOperationType;
    }

    public void setSabreProfilesLastLoadOperationType(SabreProfileLoadOperationType value) {
        sabreProfilesLastLoadOperationType = value;
    }

    public List<Passport> getPassports() {
        return passports;
    }

    public List<PersonCostCode> getCostCodes() {
        return costCodes;
    }

    public List<Visa> getVisas() {
        return visas;
    }

    public List<AirlineBonusCard> getAirlineBonusCards() {
        return airlineBonusCards;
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
     * The PCCs the person may create Sabre passive segments in.
     */
    public List<SabreProfilesPccSettings> getSabrePassiveSegmentsAllowedPCCs() {
        // Returns the live list, so callers grant or revoke PCCs by editing it in place.
        return sabrePassiveSegmentsAllowedPCCs;
    }

    public List<SabreContactEmail> getSabreEmailContacts() {
        return sabreEmailContacts;
    }

    public List<SabreContactPhone> getSabrePhoneContacts() {
        return sabrePhoneContacts;
    }

    public List<Message> getSabreProfilesLoadMessages() {
        return sabreProfilesLoadMessages;
    }

    public List<AuthorityLetter> getAuthorityLetters() {
        return authorityLetters;
    }

    public List<PersonCommunication> getCommunications() {
        return communications;
    }

    public List<PersonAddress> getAddresses() {
        return addresses;
    }

    public List<AirlineBonusCard> getAirlineAgentBonusCards() {
        return airlineAgentBonusCards;
    }

    public CorteosPersonData getCorteosSettings() {
        return corteosSettings;
    }

    public void setCorteosSettings(CorteosPersonData value) {
        corteosSettings = value;
    }

    public PreferredSuppliers getPreferredSuppliers() {
        // The returned object is meant to be edited in place, since there is no setter to replace
        // it.
        return preferredSuppliers;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Base profile fields go into the same element first. The element names below must stay
        // identical to the ones fromXML reads, because each field is found again only by that
        // name.
        super.toXML(elm);
        XHelper.writeObject(elm, "firstName", firstName);
        XHelper.writeObject(elm, "middleName", middleName);
        XHelper.writeObject(elm, "lastName", lastName);
        XHelper.writeObject(elm, "secondName", secondName);
        XHelper.writeObject(elm, "oldFirstName", oldFirstName);
        XHelper.writeObject(elm, "oldLastName", oldLastName);
        XHelper.writeObject(elm, "birthday", birthday);
        XHelper.writeBoolean(elm, "active", active);
        XHelper.writeObject(elm, "preferredDepartureAirport", preferredDepartureAirport);
        XHelper.writeObject(elm, "sabreProfilesUpdateDate", sabreProfilesUpdateDate);
        XHelper.writeObject(elm, "sabreProfilesLastLoadDate", sabreProfilesLastLoadDate);
        XHelper.writeObject(elm, "sabreProfilesLastLoadAttemptDate", sabreProfilesLastLoadAttemptDate);
        XHelper.writeObject(elm, "loginName", loginName);
        XHelper.writeObject(elm, "externalCode", externalCode);
        XHelper.writeObject(elm, "registrationIdKz", registrationIdKz);
        XHelper.writeObject(elm, "resourceIdForGetThere", resourceIdForGetThere);
        XHelper.writeBoolean(elm, "draftState", draftState);
        XHelper.writeBoolean(elm, "loadedFromSabreProfiles", loadedFromSabreProfiles);
        XHelper.writeObject(elm, "parent", parent);
        XHelper.writeObject(elm, "sabreProfilesLastSyncDate", sabreProfilesLastSyncDate);
        XHelper.writeObject(elm, "sabreProfilesLastSyncAttemptDate", sabreProfilesLastSyncAttemptDate);
        XHelper.writeObject(elm, "sabreProfilesLastSyncStatus", sabreProfilesLastSyncStatus);
        XHelper.writeObject(elm, "sabreProfilesLastOperationType", sabreProfilesLastOperationType);
        // Collections go through writeCollection; scalar values, enums, dates and nested objects
        // go through writeObject, and the three flags go through writeBoolean.
        XHelper.writeCollection(elm, "types", types);
        XHelper.writeCollection(elm, "employments", employments);
        XHelper.writeCollection(elm, "gdsReferences", gdsReferences);
        XHelper.writeCollection(elm, "salesPoints", salesPoints);
        XHelper.writeObject(elm, "gender", gender);
        XHelper.writeObject(elm, "title", title);
        // The signature bytes are written as one object value, like the other scalar fields.
        XHelper.writeObject(elm, "signatureImage", signatureImage);
        XHelper.writeObject(elm, "authorityLetter", authorityLetter);
        XHelper.writeObject(elm, "sabreProfilesLastLoadStatus", sabreProfilesLastLoadStatus);
        XHelper.writeObject(elm, "sabreProfilesLastLoadOperationType", sabreProfilesLastLoadOperationType);
        XHelper.writeCollection(elm, "passports", passports);
        XHelper.writeCollection(elm, "costCodes", costCodes);
        XHelper.writeCollection(elm, "visas", visas);
        XHelper.writeCollection(elm, "airlineBonusCards", airlineBonusCards);
        XHelper.writeCollection(elm, "railwayBonusCards", railwayBonusCards);
        XHelper.writeCollection(elm, "carBonusCards", carBonusCards);
        XHelper.writeCollection(elm, "hotelBonusCards", hotelBonusCards);
        XHelper.writeCollection(elm, "sabrePassiveSegmentsAllowedPCCs", sabrePassiveSegmentsAllowedPCCs);
        XHelper.writeCollection(elm, "sabreEmailContacts", sabreEmailContacts);
        XHelper.writeCollection(elm, "sabrePhoneContacts", sabrePhoneContacts);
        XHelper.writeCollection(elm, "sabreProfilesLoadMessages", sabreProfilesLoadMessages);
        XHelper.writeCollection(elm, "authorityLetters", authorityLetters);
        XHelper.writeCollection(elm, "communications", communications);
        XHelper.writeCollection(elm, "addresses", addresses);
        XHelper.writeCollection(elm, "airlineAgentBonusCards", airlineAgentBonusCards);
        XHelper.writeObject(elm, "corteosSettings", corteosSettings);
        XHelper.writeObject(elm, "preferredSuppliers", preferredSuppliers);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Restores the base profile fields before this class's own, in the same order toXML wrote
        // them.
        super.fromXML(elm);
        L10nString firstNameValue = XHelper.readObject(elm, "firstName");
        // Example: if the element holds no firstName, readObject yields null, so a fresh empty
        // L10nString is used. After fromXML the four names, corteosSettings and preferredSuppliers
        // are therefore never null.
        firstName = firstNameValue != null ? firstNameValue : new L10nString();
        L10nString middleNameValue = XHelper.readObject(elm, "middleName");
        middleName = middleNameValue != null ? middleNameValue : new L10nString();
        L10nString lastNameValue = XHelper.readObject(elm, "lastName");
        lastName = lastNameValue != null ? lastNameValue : new L10nString();
        L10nString secondNameValue = XHelper.readObject(elm, "secondName");
        secondName = secondNameValue != null ? secondNameValue : new L10nString();
        // Plain fields are assigned directly, so a null result overwrites any earlier value.
        // Reading into a reused Person does not keep its old values.
        oldFirstName = XHelper.readObject(elm, "oldFirstName");
        oldLastName = XHelper.readObject(elm, "oldLastName");
        birthday = XHelper.readObject(elm, "birthday");
        active = XHelper.readBoolean(elm, "active", false);
        preferredDepartureAirport = XHelper.readObject(elm, "preferredDepartureAirport");
        sabreProfilesUpdateDate = XHelper.readObject(elm, "sabreProfilesUpdateDate");
        sabreProfilesLastLoadDate = XHelper.readObject(elm, "sabreProfilesLastLoadDate");
        sabreProfilesLastLoadAttemptDate = XHelper.readObject(elm, "sabreProfilesLastLoadAttemptDate");
        loginName = XHelper.readObject(elm, "loginName");
        externalCode = XHelper.readObject(elm, "externalCode");
        registrationIdKz = XHelper.readObject(elm, "registrationIdKz");
        resourceIdForGetThere = XHelper.readObject(elm, "resourceIdForGetThere");
        draftState = XHelper.readBoolean(elm, "draftState", false);
        loadedFromSabreProfiles = XHelper.readBoolean(elm, "loadedFromSabreProfiles", false);
        parent = XHelper.readObject(elm, "parent");
        sabreProfilesLastSyncDate = XHelper.readObject(elm, "sabreProfilesLastSyncDate");
        sabreProfilesLastSyncAttemptDate = XHelper.readObject(elm, "sabreProfilesLastSyncAttemptDate");
        sabreProfilesLastSyncStatus = XHelper.readObject(elm, "sabreProfilesLastSyncStatus");
        sabreProfilesLastOperationType = XHelper.readObject(elm, "sabreProfilesLastOperationType");
        // Clearing first is required because the same instance is refilled: without it, reading
        // into a Person that already has entries would append a second copy of every list item.
        types.clear();
        // The explicit type argument fixes the element type of what readCollection returns, so
        // addAll accepts it.
        types.addAll(XHelper.<PersonType>readCollection(elm, "types"));
        employments.clear();
        employments.addAll(XHelper.<PersonEmployment>readCollection(elm, "employments"));
        gdsReferences.clear();
        gdsReferences.addAll(XHelper.<GdsReference>readCollection(elm, "gdsReferences"));
        salesPoints.clear();
        salesPoints.addAll(XHelper.<PlaceOfSales>readCollection(elm, "salesPoints"));
        gender = XHelper.readObject(elm, "gender");
        title = XHelper.readObject(elm, "title");
        signatureImage = XHelper.readObject(elm, "signatureImage");
        authorityLetter = XHelper.readObject(elm, "authorityLetter");
        sabreProfilesLastLoadStatus = XHelper.readObject(elm, "sabreProfilesLastLoadStatus");
        sabreProfilesLastLoadOperationType = XHelper.readObject(elm, "sabreProfilesLastLoadOperationType");
        passports.clear();
        passports.addAll(XHelper.<Passport>readCollection(elm, "passports"));
        costCodes.clear();
        costCodes.addAll(XHelper.<PersonCostCode>readCollection(elm, "costCodes"));
        visas.clear();
        visas.addAll(XHelper.<Visa>readCollection(elm, "visas"));
        airlineBonusCards.clear();
        airlineBonusCards.addAll(XHelper.<AirlineBonusCard>readCollection(elm, "airlineBonusCards"));
        railwayBonusCards.clear();
        railwayBonusCards.addAll(XHelper.<RailwayBonusCard>readCollection(elm, "railwayBonusCards"));
        carBonusCards.clear();
        carBonusCards.addAll(XHelper.<CarBonusCard>readCollection(elm, "carBonusCards"));
        hotelBonusCards.clear();
        hotelBonusCards.addAll(XHelper.<HotelBonusCard>readCollection(elm, "hotelBonusCards"));
        sabrePassiveSegmentsAllowedPCCs.clear();
        sabrePassiveSegmentsAllowedPCCs.addAll(XHelper.<SabreProfilesPccSettings>readCollection(elm, "sabrePassiveSegmentsAllowedPCCs"));
        sabreEmailContacts.clear();
        sabreEmailContacts.addAll(XHelper.<SabreContactEmail>readCollection(elm, "sabreEmailContacts"));
        sabrePhoneContacts.clear();
        sabrePhoneContacts.addAll(XHelper.<SabreContactPhone>readCollection(elm, "sabrePhoneContacts"));
        sabreProfilesLoadMessages.clear();
        sabreProfilesLoadMessages.addAll(XHelper.<Message>readCollection(elm, "sabreProfilesLoadMessages"));
        authorityLetters.clear();
        authorityLetters.addAll(XHelper.<AuthorityLetter>readCollection(elm, "authorityLetters"));
        communications.clear();
        communications.addAll(XHelper.<PersonCommunication>readCollection(elm, "communications"));
        addresses.clear();
        addresses.addAll(XHelper.<PersonAddress>readCollection(elm, "addresses"));
        airlineAgentBonusCards.clear();
        airlineAgentBonusCards.addAll(XHelper.<AirlineBonusCard>readCollection(elm, "airlineAgentBonusCards"));
        // Same null fallback as for the names, so a profile read without Corteos or supplier data
        // still gets empty objects.
        CorteosPersonData corteosSettingsValue = XHelper.readObject(elm, "corteosSettings");
        corteosSettings = corteosSettingsValue != null ? corteosSettingsValue : new CorteosPersonData();
        PreferredSuppliers preferredSuppliersValue = XHelper.readObject(elm, "preferredSuppliers");
        preferredSuppliers = preferredSuppliersValue != null ? preferredSuppliersValue : new PreferredSuppliers();
    }

    /**
     * The caption of references to the person: the full name in the current locale, else the code.
     */
    @Override
    public String toString() {
        // Builds the full name for the locale current at call time, so the same person may print
        // differently under different locales.
        String name = PersonalLocalizableNameUtil.buildFullName(this, LocaleHelper.getCurrentLocale(), false);
        // Example: a person with no name parts in the current locale gets an empty string from
        // buildFullName, so the caption falls back to the profile code.
        return name.isEmpty() ? getCode() : name;
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // No field is copied in this class. The helper does all of it, using newUids to decide
        // whether copies get new uids and recording the mapping in the uids map.
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
