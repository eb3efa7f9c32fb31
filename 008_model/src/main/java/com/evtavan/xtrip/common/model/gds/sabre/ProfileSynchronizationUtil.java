package com.evtavan.xtrip.common.model.gds.sabre;

import com.evtavan.xtrip.common.helper.UniqueSettingsRegistry;
import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.BaseBonusCard;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.CarBonusCard;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.CostCodeInfo;
import com.evtavan.xtrip.common.model.profile.CostCodeProperties;
import com.evtavan.xtrip.common.model.profile.CwtOrganizationData;
import com.evtavan.xtrip.common.model.profile.HotelBonusCard;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PNRBuilder;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.PassportCorrelationQualifier;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonCommunication;
import com.evtavan.xtrip.common.model.profile.PersonCostCode;
import com.evtavan.xtrip.common.model.profile.PersonPassportWrapper;
import com.evtavan.xtrip.common.model.profile.ProfileKeyContactPerson;
import com.evtavan.xtrip.common.model.profile.RailwayBonusCard;
import com.evtavan.xtrip.common.model.profile.ReasonCode;
import com.evtavan.xtrip.common.model.profile.ReasonCodeType;
import com.evtavan.xtrip.common.model.profile.RiskManagementCompany;
import com.evtavan.xtrip.common.model.profile.SabreContactEmail;
import com.evtavan.xtrip.common.model.profile.SabreContactPhone;
import com.evtavan.xtrip.common.model.profile.SabreProfileCommand1Fnbts;
import com.evtavan.xtrip.common.model.profile.SabreProfileCommand2Osi;
import com.evtavan.xtrip.common.model.profile.SabreProfileCommand3Wt;
import com.evtavan.xtrip.common.model.profile.SabreProfileCommand4SSR;
import com.evtavan.xtrip.common.model.profile.SabreProfileLine;
import com.evtavan.xtrip.common.model.profile.SabreProfileLineServiceType;
import com.evtavan.xtrip.common.model.profile.SabreProfileLineType;
import com.evtavan.xtrip.common.model.profile.SabreProfilesPccSettings;
import com.evtavan.xtrip.common.model.profile.SabreProfilesUniqueIDSettings;
import com.evtavan.xtrip.common.model.profile.Visa;
import com.evtavan.xtrip.common.model.profile.WorkMode;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.Metadata;
import com.evtavan.xtrip.common.model.system.MetadataKey;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.LocaleUtil;
import com.evtavan.xtrip.common.util.TextUtil;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Helpers shared by the synchronization of profiles with Sabre Profiles.
 */
public final class ProfileSynchronizationUtil {

    /**
     * The cross that ends the remark code of a Sabre remark.
     */
    private static final String REMARK_CODE_END = "\u2021";

    /**
     * This character class matches every character except Latin letters, digits, space, dot,
     * comma, hyphen and slash. Cyrillic letters, @, + and the cross all match it. "A&B Ltd."
     * becomes "AB Ltd.".
     */
    private static final String ILLEGAL_SYMBOLS = "[^A-Za-z0-9 .,\\-/]";
    /**
     * This is the metadata key code whose values become account manager remarks.
     */
    private static final String ACCOUNT_MANAGER_KEY = "KEY_ORGANIZATION_ACCOUNT_MANAGER";

    private ProfileSynchronizationUtil() {
    }

    /**
     * The container of the unique Sabre Profiles connection settings, null when they were never saved.
     */
    public static EntityContainer<SabreProfilesConnectionSettings> getSabreProfilesConnectionSettingsContainer() {
        return EntityStorage.get().load(SabreProfilesConnectionSettings.class,
                UniqueSettingsRegistry.get().getUidByClassName(SabreProfilesConnectionSettings.class.getName()));
    }

    /**
     * The unique Sabre Profiles connection settings, null when they were never saved.
     */
    public static SabreProfilesConnectionSettings getSabreProfilesConnectionSettings() {
        EntityContainer<SabreProfilesConnectionSettings> ctr = getSabreProfilesConnectionSettingsContainer();
        return ctr == null ? null : ctr.getEntity();
    }

    /**
     * The pcc settings of the connection settings; empty without settings.
     */
    public static List<SabreProfilesPccSettings> getSabreProfilesPccConnectionSettings() {
        SabreProfilesConnectionSettings settings = getSabreProfilesConnectionSettings();
        // A new list is returned, so the caller may change it without touching the settings.
        return settings == null ? new ArrayList<>() : new ArrayList<>(settings.getPccSettings());
    }

    /**
     * The pcc settings the organization names for itself.
     */
    public static <P extends BaseProfile> List<SabreProfilesPccSettings> getPccSettingsFromProfiles(EntityContainer<P> profile) {
        return getPccSettingsFromProfile(profile);
    }

    /**
     * The pcc settings the profile names for itself.
     */
    public static <P extends BaseProfile> List<SabreProfilesPccSettings> getPccSettingsFromProfile(EntityContainer<P> profile) {
        if (profile == null || profile.getEntity() == null) {
            return Collections.emptyList();
        }
        return profile.getEntity().getSabreProfilesPccSettings();
    }

    /**
     * The global pcc settings whose pcc (ignoring case) the profile names; all of them when the profile
     * names none. The result is a new modifiable list.
     */
    public static List<SabreProfilesPccSettings> filterPccsSettings(List<SabreProfilesPccSettings> profileSettings,
                                                                    List<SabreProfilesPccSettings> globalSettings) {
        if (profileSettings == null || profileSettings.isEmpty()) {
            return new ArrayList<>(globalSettings);
        }
        // The global order is kept. Each global entry appears once even when the profile names its
        // pcc twice, and pccs the profile names but the globals lack are dropped.
        return globalSettings.stream()
                .filter(global -> profileSettings.stream().anyMatch(own -> own != null && TextUtil.equals(own.getPcc(), global.getPcc(), true)))
                .collect(Collectors.toCollection(ArrayList::new));
    }

    /**
     * The English value of the string, else its value in any other locale; null for a null string.
     */
    public static String getSabreLocale(L10nString value) {
        if (value == null) {
            return null;
        }
        String result = value.toString(LocaleUtil.LOCALE_EN);
        // A blank English value falls back to the string's own toString.
        return TextUtil.isBlank(result) ? value.toString() : result;
    }

    /**
     * The English value of the string; null when there is none.
     */
    public static String getEnglishValue(L10nString value) {
        // Only the exact LOCALE_EN entry counts, with no fallback to other locales, unlike
        // getSabreLocale.
        return value == null ? null : value.getValues().get(LocaleUtil.LOCALE_EN);
    }

    /**
     * The English value of the string, null when blank.
     */
    public static String getEnglishOrNullValue(L10nString value) {
        String result = getEnglishValue(value);
        return TextUtil.isBlank(result) ? null : result;
    }

    /**
     * Sets the English value of the string; a blank value removes it.
     */
    public static void setEnglishValue(L10nString target, String value) {
        if (target == null) {
            return;
        }
        if (TextUtil.isBlank(value)) {
            target.getValues().remove(LocaleUtil.LOCALE_EN);
        } else {
            target.getValues().put(LocaleUtil.LOCALE_EN, value);
        }
    }

    /**
     * Whether the value holds Latin letters and the symbols Sabre accepts only; a blank value counts as
     * Latin when blankIsLatin is set.
     */
    public static boolean checkForLatinSymbols(String value, boolean blankIsLatin) {
        if (TextUtil.isBlank(value)) {
            return blankIsLatin;
        }
        // Blank values are settled above, so the flag passed on here never applies.
        return !checkIllegalSymbols(value, false);
    }

    /**
     * Whether the value holds a symbol Sabre does not accept; a blank value holds none unless
     * blankIsIllegal is set.
     */
    public static boolean checkIllegalSymbols(String value, boolean blankIsIllegal) {
        if (TextUtil.isBlank(value)) {
            return blankIsIllegal;
        }
        // A value is illegal when removing the illegal symbols changes it; surrounding spaces
        // alone do not make it illegal.
        return !value.replaceAll(ILLEGAL_SYMBOLS, "").equals(value);
    }

    /**
     * The value without the symbols Sabre does not accept, upper-cased when asked; null stays null.
     */
    public static String removeIllegalSymbols(String value, boolean upperCase) {
        if (value == null) {
            return null;
        }
        // The trim runs after the removal, so a word of dropped letters at either end leaves no
        // stray space. " Ivanov, J. " upper-cased gives "IVANOV, J.".
        String result = value.replaceAll(ILLEGAL_SYMBOLS, "").trim();
        return upperCase ? result.toUpperCase() : result;
    }

    /**
     * Each value without the symbols Sabre does not accept.
     */
    public static List<String> removeIllegalSymbols(List<String> values, boolean upperCase) {
        if (values == null) {
            return null;
        }
        return values.stream().map(value -> removeIllegalSymbols(value, upperCase)).collect(Collectors.toList());
    }

    /**
     * The value without slashes and hyphens; null stays null.
     */
    public static String removeSlashesAndHyphens(String value) {
        // Slashes and hyphens become spaces rather than vanishing, so "Smith-Jones" gives "Smith
        // Jones". Only the ends are trimmed.
        return value == null ? null : value.replaceAll("[/\\-]", " ").trim();
    }

    /**
     * The value without spaces, slashes and hyphens; null stays null.
     */
    public static String removeSpacesSlashesAndHyphens(String value) {
        // Every whitespace character goes as well, so "Smith-Jones / A" gives "SmithJonesA".
        return value == null ? null : value.replaceAll("[\\s/\\-]", "");
    }

    /**
     * The Sabre Profiles unique id the profile has for the pcc, null when it has none.
     */
    public static String getSabreProfilesUniqueID(BaseProfile profile, String pcc) {
        SabreProfilesUniqueIDSettings settings = findSabreProfilesUniqueID(profile.getSabreProfilesUniqueIDs(), pcc);
        return settings == null ? null : settings.getUniqueID();
    }

    /**
     * The unique id the PNR builder has in Sabre profiles for the pcc; null when none.
     */
    public static String getSabreProfilesUniqueID(PNRBuilder builder, String pcc) {
        SabreProfilesUniqueIDSettings settings = findSabreProfilesUniqueID(builder.getBuilderUniqueIDs(), pcc);
        return settings == null ? null : settings.getUniqueID();
    }

    /**
     * A blank unique id counts as none.
     */
    public static boolean hasSabreProfilesUniqueID(BaseProfile profile, String pcc) {
        return TextUtil.nonBlank(getSabreProfilesUniqueID(profile, pcc));
    }

    /**
     * An entry for the pcc is appended when the profile has none, so a new pcc grows the list.
     */
    public static void setSabreProfilesUniqueID(BaseProfile profile, String pcc, String uniqueId) {
        getOrAddSabreProfilesUniqueID(profile, pcc).setUniqueID(uniqueId);
    }

    public static void setSabreProfilesProfileName(BaseProfile profile, String pcc, String profileName) {
        getOrAddSabreProfilesUniqueID(profile, pcc).setProfileName(profileName);
    }

    /**
     * Removes the entries of the pcc.
     */
    public static void clearSabreProfilesUniqueID(List<SabreProfilesUniqueIDSettings> uniqueIds, String pcc) {
        // Pccs are compared exactly, case included. Entries without a pcc are never removed.
        uniqueIds.removeIf(item -> item.getPcc() != null && item.getPcc().equals(pcc));
    }

    private static SabreProfilesUniqueIDSettings findSabreProfilesUniqueID(List<SabreProfilesUniqueIDSettings> uniqueIds, String pcc) {
        // The first entry of the pcc wins, compared exactly with case. Null entries and entries
        // without a pcc are skipped, so a null pcc finds nothing.
        return uniqueIds.stream().filter(item -> item != null && item.getPcc() != null && item.getPcc().equals(pcc)).findFirst().orElse(null);
    }

    /**
     * A null pcc never matches, so each call with it appends another entry.
     */
    private static SabreProfilesUniqueIDSettings getOrAddSabreProfilesUniqueID(BaseProfile profile, String pcc) {
        SabreProfilesUniqueIDSettings settings = findSabreProfilesUniqueID(profile.getSabreProfilesUniqueIDs(), pcc);
        if (settings == null) {
            settings = new SabreProfilesUniqueIDSettings();
            settings.setPcc(pcc);
            profile.getSabreProfilesUniqueIDs().add(settings);
        }
        return settings;
    }

    /**
     * The Sabre code of the kind of an identity document: P for passports, I for identity cards,
     * OTHR for the other kinds.
     */
    public static String getCodeByDocType(PassportType type) {
        if (type == null) {
            return null;
        }
        // Several kinds share one code, so a round trip through fromSabreDocumentType does not
        // always return the same kind. INTERNAL goes as P and comes back as PASSPORT, and
        // ALIENRESIDENTCARD goes as C and comes back as RESIDENCEPERMIT.
        switch (type) {
            case PASSPORT:
            case INTERNAL:
            case FOREIGN:
            case FOREIGN_NATIONAL_PASSPORT:
            case SERVICE_PASSPORT:
            case DIPLOMATIC:
                return "P";
            case IDENTITYCARD:
                return "I";
            case MILITARYID:
                return "M";
            case SEAMANSID:
                return "S";
            case RESIDENCEPERMIT:
            case PERMANENTRESIDENTCARD:
            case ALIENRESIDENTCARD:
                return "C";
            case TRAVELDOCUMENT:
                return "T";
            case NATURALIZATIONCERTIFICATE:
                return "N";
            case BORDERCROSSINGCARD:
                return "A";
            case FACILITATIONDOCUMENT:
                return "F";
            default:
                return "OTHR";
        }
    }

    /**
     * The kind of identity document of its Sabre code (see getCodeByDocType): P gives a passport;
     * null for OTHR and unknown codes.
     */
    public static PassportType fromSabreDocumentType(String code) {
        if (code == null) {
            return null;
        }
        // Codes are matched exactly with case, so "p" gives null.
        switch (code) {
            case "P":
                return PassportType.PASSPORT;
            case "I":
                return PassportType.IDENTITYCARD;
            case "M":
                return PassportType.MILITARYID;
            case "S":
                return PassportType.SEAMANSID;
            case "C":
                return PassportType.RESIDENCEPERMIT;
            case "T":
                return PassportType.TRAVELDOCUMENT;
            case "N":
                return PassportType.NATURALIZATIONCERTIFICATE;
            case "A":
                return PassportType.BORDERCROSSINGCARD;
            case "F":
                return PassportType.FACILITATIONDOCUMENT;
            default:
                return null;
        }
    }

    /**
     * The date the document expires: its own expiry date where set; else, from the holder's
     * birthday, that of a birth certificate (the 14th birthday) or of an internal passport (the 20th
     * or 45th birthday, whichever comes first after its issue, or today where it was not issued
     * before; an internal passport issued from the 45th birthday does not expire); null where none
     * follows.
     */
    public static java.sql.Date calculateExpirationDocumentDate(PersonPassportWrapper passport) {
        // An explicit expiry date always wins over the calculated one.
        if (passport.getExpired() != null) {
            return new java.sql.Date(passport.getExpired().getTime());
        }
        if (passport.getBirthday() == null) {
            return null;
        }
        LocalDate birthday = new java.sql.Date(passport.getBirthday().getTime()).toLocalDate();
        if (passport.getType() == PassportType.BIRTHDAY_NOTIFICATION) {
            // Birth certificates expire at the 14th birthday, whatever their issue date.
            return java.sql.Date.valueOf(birthday.plusYears(14));
        }
        if (passport.getType() == PassportType.INTERNAL) {
            // A missing issue date counts as issued today. For a holder of 30 with no issue date,
            // the passport expires at the 45th birthday.
            LocalDate issued = passport.getIssued() != null ? new java.sql.Date(passport.getIssued().getTime()).toLocalDate() : LocalDate.now();
            for (int age : new int[]{20, 45}) {
                // The comparison is strict, so a passport issued on the 20th birthday runs to the
                // 45th. One issued at 19 expires at 20, one issued at 25 at 45, and one issued at
                // 45 or later gives null.
                if (issued.isBefore(birthday.plusYears(age))) {
                    return java.sql.Date.valueOf(birthday.plusYears(age));
                }
            }
        }
        return null;
    }

    /**
     * The phone number as Sabre holds it: country code, city code and number without separators.
     */
    public static String getFullNumber(SabreContactPhone phone) {
        StringBuilder result = new StringBuilder();
        // Each part is trimmed and blank parts are skipped, but separators inside a part stay. The
        // Communication overload instead keeps digits only.
        for (String item : new String[]{phone.getCountryCode(), phone.getCityCode(), phone.getSense()}) {
            if (TextUtil.nonBlank(item)) {
                result.append(item.trim());
            }
        }
        return result.toString();
    }

    /**
     * The city line of the address in English: the town, else the city.
     */
    public static String createCityLine(Address address) {
        // Only an English town counts. Otherwise the city's English text is used.
        String town = getEnglishOrNullValue(address.getTown());
        if (town != null) {
            return town;
        }
        return address.getCity() == null ? null : address.getCity().toString(Locale.ENGLISH);
    }

    /**
     * The address lines of the address in English: the street, then the house, housing, building,
     * pavilion, office and flat in one line; blank lines are left out.
     */
    public static List<String> createAddressLines(Address address) {
        List<String> result = new ArrayList<>();
        String street = getEnglishOrNullValue(address.getAddress());
        if (street != null) {
            result.add(street);
        }
        // The parts keep this order. Parts without an English value are dropped, and the rest are
        // joined by single spaces into one line.
        String house = Stream.of(address.getHouse(), address.getHousing(), address.getBuilding(), address.getPavilion(),
                address.getOffice(), address.getFlat()).map(ProfileSynchronizationUtil::getEnglishOrNullValue)
                .filter(TextUtil::nonBlank).collect(Collectors.joining(" "));
        if (TextUtil.nonBlank(house)) {
            result.add(house);
        }
        return result;
    }

    /**
     * The remarks of the account managers the metadata name (KEY_ORGANIZATION_ACCOUNT_MANAGER).
     */
    public static List<String> createAccountManagersList(List<Metadata> metadata) {
        List<String> result = new ArrayList<>();
        for (Metadata item : metadata) {
            if (item.getKey() != null && ACCOUNT_MANAGER_KEY.equals(item.getKey().getCode()) && item.getValue() != null
                    && TextUtil.nonBlank(item.getValue().toString())) {
                // Every matching entry gives a remark, not just the first, each value cleaned and
                // upper-cased.
                result.add("ACCOUNT MANAGER-" + removeIllegalSymbols(item.getValue().toString(), true));
            }
        }
        return result;
    }

    /**
     * The remarks of the payers of the organization other than itself: PAYER-code name.
     */
    public static List<String> createPaymentList(List<EntityReference<Organization>> payers, EntityReference<Organization> organization) {
        List<String> result = new ArrayList<>();
        for (EntityReference<Organization> item : payers) {
            // Null payers and the organization itself (by reference equality) give no remark;
            // payers that cannot be resolved are skipped silently.
            if (item == null || item.equals(organization)) {
                continue;
            }
            Organization payer = ProfileHelper.resolveReference(item);
            if (payer != null) {
                String name = getSabreLocale(payer.getShortName());
                // A code "123" with short name "Alpha Beta" gives "PAYER-123 ALPHA BETA". The trim
                // keeps a payer without a name from ending in a space.
                result.add(("PAYER-" + TextUtil.nonNullStr(payer.getCode()) + (TextUtil.isBlank(name) ? "" : " " + removeIllegalSymbols(name, true))).trim());
            }
        }
        return result;
    }

    /**
     * The UDID remarks of the default values of the cost codes of the organization that go to
     * Sabre: U, the field code, a hyphen and the value.
     */
    public static List<String> createUdidList(Organization organization, EntityReference<Organization> reference) {
        List<String> result = new ArrayList<>();
        for (CostCodeProperties item : organization.getCostCodeProperties()) {
            // Only properties with a default Sabre value give a remark.
            if (CostCodesHelper.isSynchronized(item) && TextUtil.nonBlank(item.getSabreValue())) {
                result.add(createUdidRemark(item, item.getSabreValue()));
            }
        }
        return result;
    }

    /**
     * The UDID remarks of the codes the person has for the organization that go to Sabre; the codes
     * are added to the udid values as well.
     */
    public static List<String> createUdidPersonList(Person person, EntityReference<Organization> organization, List<CostCodeInfo> udidValues) {
        List<String> result = new ArrayList<>();
        for (PersonCostCode item : person.getCostCodes()) {
            // The code goes to udidValues even when its value is blank. That way
            // addEmptyCostCodesIfNecessary finds it and adds no second entry; only a non-blank
            // value gives a remark.
            if (organization.equals(item.getOrganization()) && CostCodesHelper.isSynchronized(item.getCostCodeProperties())) {
                udidValues.add(CostCodesHelper.createCostCodeInfo(item.getCostCodeProperties(), item.getValue()));
                if (TextUtil.nonBlank(item.getValue())) {
                    result.add(createUdidRemark(item.getCostCodeProperties(), item.getValue()));
                }
            }
        }
        return result;
    }

    private static String createUdidRemark(CostCodeProperties properties, String value) {
        // A short name "12" and value "cc-100" give "U12-CC-100". Without a short name the remark
        // begins "U-".
        return "U" + TextUtil.nonNullStr(properties.getSabreShortName()) + "-" + removeIllegalSymbols(value, true);
    }

    /**
     * The additional profile lines of the person by service type (lines without one under
     * noServiceKey); each line is its line type letter followed by its text.
     */
    public static Map<String, List<String>> createPersonRemarksMap(EntityContainer<Person> person, String noServiceKey, boolean withKeyContacts) {
        // Lines are grouped in their order by the service type's enum name; lines without a type
        // go under noServiceKey.
        return createRemarksMap(person.getEntity().getSabreAdditionalProfileLines(), noServiceKey);
    }

    /**
     * The additional profile lines of the organization by service type as createPersonRemarksMap
     * makes them; with key contacts their names and e-mails go under noServiceKey. A key contact
     * that cannot be loaded is reported by a warning.
     */
    public static Map<String, List<String>> createOrganizationRemarksMap(EntityContainer<Organization> organization, String noServiceKey,
                                                                        boolean withKeyContacts, List<Message> messages) {
        Map<String, List<String>> result = createRemarksMap(organization.getEntity().getSabreAdditionalProfileLines(), noServiceKey);
        if (withKeyContacts) {
            for (ProfileKeyContactPerson item : organization.getEntity().getKeyContacts()) {
                Person person = ProfileHelper.resolveReference(item.getPerson());
                if (person == null) {
                    if (item.getPerson() != null) {
                        // A key contact without any person reference is skipped without a message.
                        messages.add(MessagesHelper.createMessage(MessageType.WARNING, "SabreProfiles_failedToResolvePerson", item.getPerson().getCaption()));
                    }
                    continue;
                }
                // The name is last then first. When both are missing, the lone space is trimmed
                // away by removeIllegalSymbols.
                String name = TextUtil.nonNullStr(getSabreLocale(person.getLastName())) + " " + TextUtil.nonNullStr(getSabreLocale(person.getFirstName()));
                SabreProfileLineType type = item.getLineType() == null ? SabreProfileLineType.A : item.getLineType();
                // The line type letter leads the entry, as in createRemarksMap; createRemarkList
                // later splits it off again.
                result.computeIfAbsent(noServiceKey, key -> new ArrayList<>()).add(type.name() + "KEY CONTACT-" + removeIllegalSymbols(name, true));
            }
        }
        return result;
    }

    /**
     * The remark code of the service type: its letter.
     */
    public static String getLineServiceTypeString(SabreProfileLineServiceType type) {
        return type == null ? null : type.name();
    }

    /**
     * The service type of the remark code; null for none or an unknown one.
     */
    public static SabreProfileLineServiceType getLineServiceTypeFromString(String value) {
        // The code is trimmed and upper-cased before it is looked up among the enum constant
        // names.
        return value == null ? null : CollectionUtil.findEnumConstant(SabreProfileLineServiceType.class, value.trim().toUpperCase());
    }

    /**
     * Adds the lines to the remarks by service type as createPersonRemarksMap makes them; with
     * needServiceTypeInRemarkBody the text of a line of a service type begins with its remark code
     * and the cross that ends it (5A‡TEXT).
     */
    public static void addGeneralRemarks(List<SabreProfileLine> lines, String noServiceKey, boolean needServiceTypeInRemarkBody,
                                         Map<String, List<String>> remarks) {
        for (SabreProfileLine item : lines) {
            if (TextUtil.isBlank(item.getLineBody())) {
                continue;
            }
            String code = getLineServiceTypeString(item.getLineServiceType());
            SabreProfileLineType type = item.getLineType() == null ? SabreProfileLineType.A : item.getLineType();
            // Only lines with a service type get the code prefix. Code H with line type B and body
            // TEXT is stored as "BH‡TEXT".
            String body = needServiceTypeInRemarkBody && code != null ? code + REMARK_CODE_END + item.getLineBody() : item.getLineBody();
            // Unlike createRemarksMap, this adds to the caller's map, so lines for an existing key
            // go after the ones already there.
            remarks.computeIfAbsent(code == null ? noServiceKey : code, key -> new ArrayList<>()).add(type.name() + body);
        }
    }

    /**
     * The remarks of the key (the letter of the line type and the text) as remark lines: 5 and the
     * text, for an itinerary remark 5. and the text.
     */
    public static List<SabreProfileLineDataProxy> createRemarkList(Map<String, List<String>> remarks, String key, String noServiceKey,
                                                                   boolean itinerary) {
        List<SabreProfileLineDataProxy> result = new ArrayList<>();
        // A missing key gives no lines.
        for (String item : remarks.getOrDefault(key, Collections.emptyList())) {
            // An entry of one character is the line type letter alone, with no text, and is
            // skipped. "AHOTEL" gives type A and text "5HOTEL", or "5.HOTEL" for itinerary
            // remarks.
            if (item.length() > 1) {
                result.add(new SabreProfileLineDataProxy(item.substring(0, 1), (itinerary ? "5." : "5") + item.substring(1)));
            }
        }
        return result;
    }

    /**
     * The free text remarks as general remark lines (5 and the text).
     */
    public static List<SabreProfileLineDataProxy> createFreeTextRemarksList(List<String> remarks) {
        return remarks.stream().filter(TextUtil::nonBlank).map(item -> new SabreProfileLineDataProxy(SabreProfileLineType.A.name(), "5" + item))
                .collect(Collectors.toList());
    }

    /**
     * The additional commands of a profile as host lines: FNBTS/ and its entries, 3OSI with the
     * airline and text of an OSI, WT/ and its entries, 3 with the code of an SSR and /text.
     */
    public static List<SabreProfileLineDataProxy> createSabreAdditionalCommands(List<SabreProfileCommand1Fnbts> fnbts, List<SabreProfileCommand2Osi> osis,
                                                                                List<SabreProfileCommand3Wt> wts, List<SabreProfileCommand4SSR> ssrs) {
        List<SabreProfileLineDataProxy> result = new ArrayList<>();
        for (SabreProfileCommand1Fnbts item : fnbts) {
            // Blank entries are left out with their slash, so a command whose entries are all
            // blank is just "FNBTS/".
            result.add(new SabreProfileLineDataProxy(SabreProfileLineType.A.name(), "FNBTS/" + joinEntries(item.getEntry1(), item.getEntry2(), item.getEntry3(),
                    item.getEntry4(), item.getEntry5())));
        }
        for (SabreProfileCommand2Osi item : osis) {
            // Missing entries become empty strings, so the single space between airline and text
            // stays.
            result.add(new SabreProfileLineDataProxy(lineTypeName(item.getLineType()), "3OSI " + TextUtil.nonNullStr(item.getEntry1()) + " "
                    + TextUtil.nonNullStr(item.getEntry2())));
        }
        for (SabreProfileCommand3Wt item : wts) {
            result.add(new SabreProfileLineDataProxy(SabreProfileLineType.A.name(), "WT/" + joinEntries(item.getEntry1(), item.getEntry2(), item.getEntry3())));
        }
        for (SabreProfileCommand4SSR item : ssrs) {
            // Code VGML gives "3VGML", and with info NUT gives "3VGML/NUT".
            result.add(new SabreProfileLineDataProxy(lineTypeName(item.getLineType()), "3" + TextUtil.nonNullStr(item.getSsrCode())
                    + (TextUtil.isBlank(item.getSsrInfo()) ? "" : "/" + item.getSsrInfo())));
        }
        return result;
    }

    /**
     * The heading of the remarks of the service type: its remark code.
     */
    public static String getLineServiceTypeStringForRemark(SabreProfileLineServiceType type) {
        return TextUtil.nonNullStr(getLineServiceTypeString(type));
    }

    /**
     * The text cut at spaces into pieces of at most maxLength characters; a word longer than that
     * is cut where the piece is full.
     */
    public static List<String> splitStringBySpace(String value, int maxLength) {
        List<String> result = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        // A null value throws here. A blank value gives an empty list, because its single empty
        // word is skipped. maxLength must be at least 1, or the loop over a non-empty word never
        // ends.
        for (String word : value.trim().split("\\s+")) {
            // A word longer than maxLength goes out in full pieces first. Its remainder may share
            // a line with the words that follow: with maxLength 5, ABCDEFGHIJKL gives ABCDE, FGHIJ
            // and KL.
            while (word.length() > maxLength) {
                if (current.length() > 0) {
                    result.add(current.toString());
                    current.setLength(0);
                }
                result.add(word.substring(0, maxLength));
                word = word.substring(maxLength);
            }
            // The 1 counts the space that would join the word to the current line.
            if (current.length() > 0 && current.length() + 1 + word.length() > maxLength) {
                result.add(current.toString());
                current.setLength(0);
            }
            if (!word.isEmpty()) {
                current.append(current.length() > 0 ? " " : "").append(word);
            }
        }
        if (current.length() > 0) {
            result.add(current.toString());
        }
        return result;
    }

    /**
     * Adds the pieces of the text cut at spaces (splitStringBySpace) to the parts.
     */
    public static void split(String value, int maxLength, List<String> parts) {
        parts.addAll(splitStringBySpace(value, maxLength));
    }

    /**
     * A remark line: the prefix (5 for a remark), the subsection, the cross that ends the code and
     * the text; clean leaves out the symbols Sabre does not take and makes it upper case.
     */
    public static String prepareRemarkForSabre(String text, String subsection, String prefix, boolean clean) {
        // With prefix 5, subsection H and text "late check-in", clean gives "5H‡LATE CHECK-IN".
        return TextUtil.nonNullStr(prefix) + TextUtil.nonNullStr(subsection) + REMARK_CODE_END + (clean ? removeIllegalSymbols(text, true) : text);
    }

    /**
     * The text cut at spaces into lines of at most maxLength characters behind the heading (the
     * prefix, the service type and the title) and with the suffix: on every line or, without
     * headingOnEveryLine, on the first only; clean leaves out the symbols Sabre does not take and
     * makes it upper case.
     */
    public static List<String> advancedPrepareRemarkForSabre(String value, int maxLength, String prefix, String serviceType, String title, String suffix,
                                                             boolean headingOnEveryLine, boolean clean) {
        // The heading and suffix are not counted against maxLength, so a line may exceed it by
        // their length.
        String heading = TextUtil.nonNullStr(prefix) + TextUtil.nonNullStr(serviceType) + TextUtil.nonNullStr(title);
        List<String> result = new ArrayList<>();
        for (String piece : splitStringBySpace(clean ? removeIllegalSymbols(value, true) : value, maxLength)) {
            // With heading "5HPREF-", maxLength 10 and "window seat please" cleaned, the lines are
            // "5HPREF-WINDOW", "SEAT" and "PLEASE". With headingOnEveryLine, every line gets the
            // heading.
            result.add((result.isEmpty() || headingOnEveryLine ? heading : "") + piece + TextUtil.nonNullStr(suffix));
        }
        return result;
    }

    private static String joinEntries(String... entries) {
        // Blank entries are dropped together with their slash, so no empty fields appear.
        return Stream.of(entries).filter(TextUtil::nonBlank).collect(Collectors.joining("/"));
    }

    private static String lineTypeName(SabreProfileLineType type) {
        return (type == null ? SabreProfileLineType.A : type).name();
    }

    private static Map<String, List<String>> createRemarksMap(List<SabreProfileLine> lines, String noServiceKey) {
        Map<String, List<String>> result = new LinkedHashMap<>();
        for (SabreProfileLine item : lines) {
            if (TextUtil.isBlank(item.getLineBody())) {
                continue;
            }
            // The key is the enum name, the same as getLineServiceTypeString gives, so this map
            // and addGeneralRemarks use the same keys.
            String key = item.getLineServiceType() == null ? noServiceKey : item.getLineServiceType().name();
            SabreProfileLineType type = item.getLineType() == null ? SabreProfileLineType.A : item.getLineType();
            result.computeIfAbsent(key, k -> new ArrayList<>()).add(type.name() + item.getLineBody());
        }
        return result;
    }

    /**
     * Brings the PNR builders of the profile in line with the ones Sabre returned for the pcc: the
     * builders of the pcc not returned lose their unique id of the pcc and go when they have no
     * other, the returned ones are added or get their type and unique id.
     */
    public static void updatePnrBuildersFromSabreProfile(List<PNRBuilder> builders, List<PNRBuilder> loaded, String pcc) {
        // Ids of the pcc are cleared first from builders Sabre did not return. The removal below
        // then drops every builder left with no id of any pcc, including any local one that never
        // had an id.
        for (PNRBuilder item : builders) {
            if (loaded.stream().noneMatch(builder -> TextUtil.isSame(builder.getName(), item.getName()))) {
                clearSabreProfilesUniqueID(item.getBuilderUniqueIDs(), pcc);
            }
        }
        builders.removeIf(item -> item.getBuilderUniqueIDs().isEmpty());
        for (PNRBuilder builder : loaded) {
            // Builders are matched by name; the first local builder of that name takes the loaded
            // one's data.
            PNRBuilder item = builders.stream().filter(b -> TextUtil.isSame(builder.getName(), b.getName())).findFirst().orElse(null);
            if (item == null) {
                item = new PNRBuilder();
                item.setName(builder.getName());
                builders.add(item);
            }
            // The type is always taken from Sabre, even when it is null. A loaded builder without
            // an id of the pcc leaves the local id as it is.
            item.setType(builder.getType());
            SabreProfilesUniqueIDSettings uniqueId = findSabreProfilesUniqueID(builder.getBuilderUniqueIDs(), pcc);
            if (uniqueId != null) {
                setSabreProfilesUniqueID(item, pcc, uniqueId.getUniqueID());
            }
        }
    }

    /**
     * Sets the unique id of the builder in the pcc.
     */
    public static void setSabreProfilesUniqueID(PNRBuilder builder, String pcc, String uniqueId) {
        SabreProfilesUniqueIDSettings settings = findSabreProfilesUniqueID(builder.getBuilderUniqueIDs(), pcc);
        if (settings == null) {
            settings = new SabreProfilesUniqueIDSettings();
            settings.setPcc(pcc);
            builder.getBuilderUniqueIDs().add(settings);
        }
        settings.setUniqueID(uniqueId);
    }

    /**
     * The code the person is known by in GetThere: the GetThere resource id.
     */
    public static String getPersonGetThereAcquisitionCode(Person person) {
        return person.getResourceIdForGetThere();
    }
    /**
     * The name of a passport as Sabre takes it: the passport's own name, else the English value of
     * the person's name; slashes and hyphens become spaces (noSpaces leaves out the spaces as well,
     * as for a last name) and clean leaves out the symbols Sabre does not take, upper-cased.
     */
    public static String preparePassportName(L10nString personName, String passportName, boolean clean, boolean noSpaces) {
        // The passport's own name wins. Otherwise only the English value of the person's name
        // counts, and without one the result is null.
        String result = TextUtil.nonBlank(passportName) ? passportName : personName == null ? null : getEnglishOrNullValue(personName);
        if (result == null) {
            return null;
        }
        // Slashes and hyphens are handled before the cleaning, so they end up as spaces (or
        // nothing) rather than being kept as legal symbols.
        result = noSpaces ? removeSpacesSlashesAndHyphens(result) : removeSlashesAndHyphens(result);
        return clean ? removeIllegalSymbols(result, true) : result;
    }

    /**
     * The kind of identity document of its Sabre code as fromSabreDocumentType reads it; a code it
     * does not know gives OTHER (the code itself is kept by the caller); null for no code.
     */
    public static PassportType getDocTypeByCode(String code) {
        if (TextUtil.isBlank(code)) {
            return null;
        }
        PassportType result = fromSabreDocumentType(code);
        // OTHR, like any unknown code, gives OTHER. createPassportStrings writes an OTHER passport
        // back with its stored getSabreProfilesType, so the code survives a round trip when it is
        // kept there.
        return result == null ? PassportType.OTHER : result;
    }

    /**
     * The date the passport expires, as calculateExpirationDocumentDate of its wrapper gives it.
     */
    public static java.sql.Date calculateExpirationDocumentDate(Passport passport) {
        return calculateExpirationDocumentDate(new PersonPassportWrapper(passport));
    }

    /**
     * The brand code owner of the organization (its metadata KEY_ORGANIZATION_BRAND_CODE_OWNER).
     */
    public static String getBrandCodeOwnerString(Organization organization) {
        return getMetadataString(organization.getMetadata(), MetadataKey.KEY_ORGANIZATION_BRAND_CODE_OWNER.name());
    }

    /**
     * The brand code of the organization (its metadata KEY_ORGANIZATION_BRAND_CODE_VALUE).
     */
    public static String getBrandCodeValueString(Organization organization) {
        return getMetadataString(organization.getMetadata(), MetadataKey.KEY_ORGANIZATION_BRAND_CODE_VALUE.name());
    }

    /**
     * The coded remark of the brand code owner: 5.X*BRANDOWNER*value*.
     */
    public static String createBrandCodeOwnerRemark(String value) {
        return createCodedRemark("BRANDOWNER", value);
    }

    /**
     * The coded remark of the brand code: 5.X*BRANDCODE*value*.
     */
    public static String createBrandCodeValueRemark(String value) {
        return createCodedRemark("BRANDCODE", value);
    }

    /**
     * The remarks of the working hours of the organization: 5WORK MODE-start-finish, the times as
     * 0900; modes without both times are left out.
     */
    public static List<String> createWorkModeLines(List<WorkMode> workModes) {
        List<String> result = new ArrayList<>();
        for (WorkMode item : workModes) {
            if (item.getStartTime() != null && item.getFinishTime() != null) {
                // A new SimpleDateFormat is made each time because instances must not be shared
                // between threads. Times are in 24-hour form and the default time zone, so 9:05
                // gives 0905.
                result.add("5WORK MODE-" + new SimpleDateFormat("HHmm").format(item.getStartTime()) + "-"
                        + new SimpleDateFormat("HHmm").format(item.getFinishTime()));
            }
        }
        return result;
    }

    /**
     * The remarks of the values the metadata holds under the key: SERVICE PLATFORM-value.
     */
    public static List<String> createServicePlatformList(List<Metadata> metadata, String key) {
        List<String> result = new ArrayList<>();
        for (Metadata item : metadata) {
            if (item.getKey() != null && key.equals(item.getKey().getCode()) && item.getValue() != null
                    && TextUtil.nonBlank(item.getValue().toString())) {
                result.add("5SERVICE PLATFORM-" + removeIllegalSymbols(item.getValue().toString(), true));
            }
        }
        return result;
    }

    /**
     * The form of payment remarks of the cards (those not to remove, with a number): 5-*, the
     * vendor code, the number and the cross with the expiry month and year (MMyy); with the cards
     * kept in the CIR only the last four digits of the number are shown.
     */
    public static List<String> createCreditCardList(List<Card> cards, boolean useCir) {
        List<String> result = new ArrayList<>();
        for (Card item : cards) {
            // The number is compacted before the blank check, so a number of only spaces and
            // hyphens gives no remark.
            String number = removeSpacesSlashesAndHyphens(item.getNumber());
            if (item.isToRemove() || TextUtil.isBlank(number)) {
                continue;
            }
            if (useCir && number.length() > 4) {
                // Up to twelve Xs replace all but the last four digits. A 16-digit number keeps
                // its length, a 19-digit one shrinks to 16 characters, and a number of four digits
                // or fewer is shown as it is.
                number = "XXXXXXXXXXXX".substring(0, Math.min(12, number.length() - 4)) + number.substring(number.length() - 4);
            }
            // A missing vendor code leaves the vendor part empty. The expiry follows the cross as
            // month then the two-digit year.
            result.add("5-*" + TextUtil.nonNullStr(getCardVendorCode(item)) + number
                    + (item.getExpiration() == null ? "" : REMARK_CODE_END + new SimpleDateFormat("MMyy").format(item.getExpiration())));
        }
        return result;
    }

    /**
     * The remarks of the car bonus cards: 5 (5. as itinerary remarks) CAR BONUS CARD-supplier number.
     */
    public static List<String> createCarBonusCardList(List<CarBonusCard> cards, boolean itinerary) {
        return createBonusCardList(cards, "CAR", card -> card.getCarSupplier() == null ? null : card.getCarSupplier().getCode(), itinerary);
    }

    /**
     * The remarks of the hotel bonus cards: 5 (5. as itinerary remarks) HOTEL BONUS CARD-brand number.
     */
    public static List<String> createHotelBonusCardList(List<HotelBonusCard> cards, boolean itinerary) {
        return createBonusCardList(cards, "HOTEL", card -> card.getHotelBrand() == null ? null : card.getHotelBrand().getCode(), itinerary);
    }

    /**
     * The remarks of the railway bonus cards: 5 (5. as itinerary remarks) RAILWAY BONUS CARD-carrier
     * number.
     */
    public static List<String> createRailwayBonusCardList(List<RailwayBonusCard> cards, boolean itinerary) {
        return createBonusCardList(cards, "RAILWAY", RailwayBonusCard::getRailwayCarrierCode, itinerary);
    }

    /**
     * The coded remarks of the reason codes of the type, in their order: first the heading of the
     * type (5.X*RC-AIR*, with the AFS settings where given), then one line a code: 5.X*RC-AIR*its
     * Sabre name (else its name)*its English remark. No line where no code has the type. The list
     * is the caller's to change.
     */
    public static List<String> createReasonCodeList(List<ReasonCode> codes, ReasonCodeType type, String afsSettings) {
        List<String> result = new ArrayList<>();
        // The type name must begin with REASON_CODE_, whose length is cut off, and its remaining
        // underscores become spaces. REASON_CODE_AIR gives "5.X*RC-AIR*".
        String title = "5.X*RC-" + type.name().substring("REASON_CODE_".length()).replace('_', ' ') + "*";
        for (ReasonCode item : codes) {
            if (item.getType() != type) {
                continue;
            }
            // The heading goes in once, before the first code of the type, so a type without codes
            // gives no lines at all.
            if (result.isEmpty()) {
                result.add(title + (TextUtil.isBlank(afsSettings) ? "" : removeIllegalSymbols(afsSettings, true)));
            }
            String name = TextUtil.nonBlank(item.getSabreName()) ? item.getSabreName() : item.getName();
            result.add(title + removeIllegalSymbols(TextUtil.nonNullStr(name), true) + "*"
                    + TextUtil.nonNullStr(removeIllegalSymbols(getEnglishOrNullValue(item.getRemarks()), true)));
        }
        return result;
    }

    /**
     * Leaves out of the text the symbols Sabre does not take (removeIllegalSymbols), in place.
     */
    public static void checkSymbols(StringBuilder text, boolean upperCase) {
        // The builder is rewritten in place, so references the caller holds to it see the cleaned
        // text.
        String result = removeIllegalSymbols(text.toString(), upperCase);
        text.setLength(0);
        text.append(result);
    }

    /**
     * The preference remarks of the lines of the service type that hold a code (their subsection):
     * 5, the remark code of the type, the cross, the title, the code and, with withName, a hyphen
     * and the name line of the traveller.
     */
    public static List<String> createPreferencesCodeList(List<SabreProfileLine> lines, String nameLine, SabreProfileLineServiceType type, String title,
                                                         boolean withName) {
        List<String> result = new ArrayList<>();
        for (SabreProfileLine item : lines) {
            // A null type picks the lines without a service type. The subsection is trimmed and
            // upper-cased but not otherwise cleaned.
            if (item.getLineServiceType() == type && TextUtil.nonBlank(item.getLineSubsection())) {
                String text = TextUtil.nonNullStr(title) + item.getLineSubsection().trim().toUpperCase()
                        + (withName && TextUtil.nonBlank(nameLine) ? "-" + nameLine : "");
                // Title "MEAL-", subsection vgml and the name line IVANOV/PETR MR give "5" + code
                // + "‡MEAL-VGML-IVANOV/PETR MR".
                result.add(prepareRemarkForSabre(text, getLineServiceTypeString(type), "5", false));
            }
        }
        return result;
    }

    /**
     * The OSI lines of the work phones and e-mails of the organization: 3OSI YY CTCB number and
     * 3OSI YY CTCE e-mail (as IATA writes an e-mail in SSR text).
     */
    public static List<String> createPhonesAndEmails3OSIs(Organization organization) {
        // Home phones are left out for the organization.
        return createContacts(organization.getCommunications(), "3OSI YY CTCB ", null, "3OSI YY CTCE ");
    }

    /**
     * The OSI lines of the work and home phones of the person that are sent to the GDS: 3OSI YY
     * CTCB number and 3OSI YY CTCH number.
     */
    public static List<String> createPhonesAndEmails3OSIs(Person person) {
        // The person's e-mails go as SSRs (createPhonesAndEmailsSSRs), not as OSIs.
        return createContacts(sentToGds(person), "3OSI YY CTCB ", "3OSI YY CTCH ", null);
    }

    /**
     * The SSR lines of the mobile phones and e-mails of the person that are sent to the GDS:
     * 3CTCM/number and 3CTCE/e-mail.
     */
    public static List<String> createPhonesAndEmailsSSRs(Person person) {
        List<String> result = new ArrayList<>();
        for (Communication item : sentToGds(person)) {
            // MOBILE and CELL both give CTCM.
            if (item.getType() == CommunicationType.MOBILE || item.getType() == CommunicationType.CELL) {
                addIfNonBlank(result, "3CTCM/", getFullNumber(item));
            } else if (item.getType() == CommunicationType.EMAIL) {
                addIfNonBlank(result, "3CTCE/", encodeEmail(item.getSense()));
            }
        }
        return result;
    }

    /**
     * The coded remarks that give each risk management company the mobile phones and e-mails of
     * the person: 5.X*company*CTCM*number* and 5.X*company*CTCE*e-mail*.
     */
    public static List<String> createPhonesAndEmailsForRiskManagementCompanies(Person person, Set<RiskManagementCompany> companies) {
        List<String> result = new ArrayList<>();
        for (RiskManagementCompany company : companies) {
            for (String item : createPhonesAndEmailsSSRs(person)) {
                // This relies on the SSR form "3CTCM/value": characters 1 to 4 give CTCM or CTCE,
                // and the value begins at index 6. "3CTCM/4420" gives "5.X*company*CTCM*4420*".
                // The SSR prefixes must keep that shape.
                result.add("5.X*" + company.name() + "*" + item.substring(1, 5) + "*" + item.substring(6) + "*");
            }
        }
        return result;
    }

    /**
     * The coded remark of the AFS time window of the organization in hours; null without one.
     */
    public static String createAfsTimeWindow(Organization organization) {
        // The window is written through its own toString.
        return organization.getAfsTimeWindow() == null ? null : createCodedRemark("AFSTIMEWINDOW", organization.getAfsTimeWindow().toString());
    }

    /**
     * The coded remark that AFS searches the airports of the city; null where it does not.
     */
    public static String createAfsAirports(Organization organization) {
        return organization.isAfsAirports() ? createCodedRemark("AFSAIRPORTS", "Y") : null;
    }

    /**
     * The salutation of the person: its title; null without one.
     */
    public static String createSalutation(Person person) {
        return person.getTitle() == null ? null : person.getTitle().name();
    }

    /**
     * The name line of a traveller as the passport lines are keyed: LAST/FIRST and the salutation
     * behind a space, an infant's begins with I/; upper-cased without the symbols Sabre does not
     * take, the last name without spaces and hyphens as in the passport lines.
     */
    public static String createPersonNameLine(String lastName, String firstName, String salutation, boolean infant) {
        // "Smith-Jones", "Anna Maria" and "mrs" give "SMITHJONES/ANNA MARIA MRS", and an infant's
        // gives "I/SMITHJONES/ANNA MARIA MRS". Names already cleaned by createPassportStrings come
        // out the same, so the keys agree.
        String result = (infant ? "I/" : "") + TextUtil.nonNullStr(removeIllegalSymbols(removeSpacesSlashesAndHyphens(lastName), true)) + "/"
                + TextUtil.nonNullStr(removeIllegalSymbols(removeSlashesAndHyphens(firstName), true));
        return TextUtil.isBlank(salutation) ? result : result + " " + salutation.trim().toUpperCase();
    }

    /**
     * The passport lines of the person by the name line of each passport:
     * 3DOCS/type/issuing country/number/nationality/birthday/gender/expiry/LAST/FIRST/MIDDLE, the
     * dates as 01JAN80. Passports without number or gender and the Cyrillic ones of a pair are left
     * out, as are the expired ones unless withExpired.
     */
    public static Map<String, List<String>> createPassportStrings(Person person, boolean withExpired) {
        return createPassportStrings(person, withExpired, false);
    }

    /**
     * The passport lines of an infant as createPassportStrings makes them, the gender MI or FI and
     * the name lines beginning with I/.
     */
    public static Map<String, List<String>> createPassportStringsInfant(Person person) {
        return createPassportStrings(person, false, true);
    }

    /**
     * The SSR lines of the codes (subsections) of the person's lines of the service type, e.g. the
     * meals: 3 and the code.
     */
    public static List<String> createSpecialServiceSSRs(Person person, SabreProfileLineServiceType type) {
        List<String> result = new ArrayList<>();
        for (SabreProfileLine item : person.getSabreAdditionalProfileLines()) {
            if (item.getLineServiceType() == type && TextUtil.nonBlank(item.getLineSubsection())) {
                result.add("3" + removeIllegalSymbols(item.getLineSubsection(), true));
            }
        }
        return result;
    }

    /**
     * The visa lines of the person: 3DOCO/birth place/V/number/issue city/issue date/country, the
     * date as 01JAN20; visas without number or country and the expired ones (unless withExpired)
     * are left out.
     */
    public static List<String> createVisasList(Person person, boolean withExpired) {
        List<String> result = new ArrayList<>();
        Date today = new Date();
        for (Visa item : person.getVisas()) {
            Date expiry = item.getExpired() != null ? item.getExpired() : item.getEndDate();
            // && binds before ||, so the expiry test applies only without withExpired. The expiry
            // is the expired date, else the end date, and a visa with neither never counts as
            // expired.
            if (TextUtil.isBlank(item.getNumber()) || item.getCountry() == null || !withExpired && expiry != null && expiry.before(today)) {
                continue;
            }
            Date issued = item.getIssued() != null ? item.getIssued() : item.getIssueDate();
            // Missing parts leave empty fields between the slashes, so every field keeps its
            // place.
            result.add("3DOCO/" + codeOf(item.getBirthPlace()) + "/V/" + removeSpacesSlashesAndHyphens(item.getNumber()).toUpperCase() + "/"
                    + (item.getIssueCity() == null ? "" : removeIllegalSymbols(removeSlashesAndHyphens(item.getIssueCity().toString(Locale.ENGLISH)), true))
                    + "/" + formatDocsDate(issued) + "/" + item.getCountry().getCode());
        }
        return result;
    }

    /**
     * The remarks of the visa lines (service type V): 5 and their text.
     */
    public static List<String> createVisaRemarksList(List<SabreProfileLine> lines) {
        List<String> result = new ArrayList<>();
        for (SabreProfileLine item : lines) {
            if (item.getLineServiceType() == SabreProfileLineServiceType.V && TextUtil.nonBlank(item.getLineBody())) {
                // The body is trimmed but not cleaned of symbols.
                result.add("5" + item.getLineBody().trim());
            }
        }
        return result;
    }

    /**
     * Adds the remarks of the person's Sabre contacts: 5CONTACT PHONE-name number to the phones and
     * 5CONTACT EMAIL-name e-mail to the e-mails.
     */
    public static void createSabreContactsAsRemarksList(Person person, List<SabreProfileLineDataProxy> phones, List<SabreProfileLineDataProxy> emails) {
        for (SabreContactPhone item : person.getSabrePhoneContacts()) {
            // This overload keeps + and other symbols, which removeIllegalSymbols then drops.
            // Country +1, city 555 and number 0100 give "15550100" behind the contact's name.
            String number = getFullNumber(item);
            if (TextUtil.nonBlank(number)) {
                phones.add(new SabreProfileLineDataProxy(SabreProfileLineType.A.name(),
                        "5CONTACT PHONE-" + contactName(item.getContactName(), item.getContactFirstName()) + removeIllegalSymbols(number, true)));
            }
        }
        for (SabreContactEmail item : person.getSabreEmailContacts()) {
            // The e-mail is only cleaned and upper-cased here, not encoded as in the SSR lines.
            String email = removeIllegalSymbolsEmail(item.getSense());
            if (TextUtil.nonBlank(email)) {
                emails.add(new SabreProfileLineDataProxy(SabreProfileLineType.A.name(),
                        "5CONTACT EMAIL-" + contactName(item.getContactName(), item.getContactFirstName()) + email.toUpperCase()));
            }
        }
    }

    /**
     * The remark of a traveller of an organization that uses the CWT passive segment scheme, as the
     * organization's CWTCLIENT remark is written: 5.X*, the cross and CWTTRAVELLER.
     */
    public static List<String> createCWTPersonRemarks(CwtOrganizationData organizationData, CwtOrganizationData personData) {
        List<String> result = new ArrayList<>();
        if (organizationData != null && organizationData.isUseCwtPassiveSegmentScheme()) {
            // Only the organization's flag counts. With an empty subsection the remark is
            // "5.X*‡CWTTRAVELLER".
            result.add(prepareRemarkForSabre("CWTTRAVELLER", "", "5.X*", false));
        }
        return result;
    }

    /**
     * The e-mail without the symbols an e-mail address cannot hold; null stays null.
     */
    public static String removeIllegalSymbolsEmail(String value) {
        // Only Latin letters, digits and @ . _ - + are kept, so spaces and commas vanish.
        return value == null ? null : value.replaceAll("[^A-Za-z0-9@._\\-+]", "");
    }

    /**
     * The language sign added to the remark of an e-mail: a slash and the language of the locale,
     * e.g. /RU; empty without a language.
     */
    public static String getLanguageForEmailNewChangeSign(Locale locale) {
        // A language "ru" gives "/RU". The English locale keeps the upper-casing free of
        // locale-specific letters, and a locale without a language gives "".
        return TextUtil.isBlank(locale.getLanguage()) ? "" : "/" + locale.getLanguage().toUpperCase(Locale.ENGLISH);
    }

    private static String getMetadataString(List<Metadata> metadata, String key) {
        for (Metadata item : metadata) {
            if (item.getKey() != null && key.equals(item.getKey().getCode()) && item.getValue() != null) {
                // The first entry with a value wins. Its text is returned uncleaned.
                return item.getValue().toString();
            }
        }
        return null;
    }

    private static String createCodedRemark(String code, String value) {
        // createCodedRemark("AFSTIMEWINDOW", "4") gives "5.X*AFSTIMEWINDOW*4*".
        return "5.X*" + code + "*" + removeIllegalSymbols(value, true) + "*";
    }

    private static String getCardVendorCode(Card card) {
        // A Sabre vendor code set on the card always wins. A card without a vendor returns the
        // stored code as it is.
        if (TextUtil.nonBlank(card.getSabreVendorCode()) || card.getVendor() == null) {
            return card.getSabreVendorCode();
        }
        switch (card.getVendor()) {
            case VISA:
                return "VI";
            case MASTERCARD:
                return "CA";
            case JCB:
                return "JC";
            case AMEX:
                return "AX";
            case DINERS_CLUB:
                return "DC";
            case AIR_TRAVEL_CARD:
                return "TP";
            default:
                // Any other vendor is sent under its enum name.
                return card.getVendor().name();
        }
    }

    private static <C extends BaseBonusCard> List<String> createBonusCardList(List<C> cards, String kind, Function<C, String> supplier, boolean itinerary) {
        List<String> result = new ArrayList<>();
        for (C item : cards) {
            if (TextUtil.nonBlank(item.getNumber())) {
                String code = supplier.apply(item);
                // A brand code XX and number 12345 give "5.HOTEL BONUS CARD-XX 12345" as an
                // itinerary remark. Without a code the number follows the hyphen.
                result.add((itinerary ? "5." : "5") + kind + " BONUS CARD-" + (TextUtil.isBlank(code) ? "" : code + " ")
                        + removeIllegalSymbols(item.getNumber(), true));
            }
        }
        return result;
    }

    private static List<Communication> sentToGds(Person person) {
        // Only communications marked to be sent to the GDS are used.
        return person.getCommunications().stream().filter(PersonCommunication::isSendToGds).collect(Collectors.toList());
    }

    /**
     * A null prefix turns that kind of communication off. Other types give no line.
     */
    private static List<String> createContacts(List<? extends Communication> communications, String work, String home, String email) {
        List<String> result = new ArrayList<>();
        for (Communication item : communications) {
            if (item.getType() == CommunicationType.WORK_PHONE && work != null) {
                addIfNonBlank(result, work, getFullNumber(item));
            } else if (item.getType() == CommunicationType.HOME_PHONE && home != null) {
                addIfNonBlank(result, home, getFullNumber(item));
            } else if (item.getType() == CommunicationType.EMAIL && email != null) {
                addIfNonBlank(result, email, encodeEmail(item.getSense()));
            }
        }
        return result;
    }

    private static void addIfNonBlank(List<String> lines, String prefix, String value) {
        if (TextUtil.nonBlank(value)) {
            lines.add(prefix + value);
        }
    }

    private static String getFullNumber(Communication communication) {
        // Every non-digit goes, + included, and blank parts are skipped. +44, (20) and 7946 0000
        // give 442079460000.
        return Stream.of(communication.getCountryCode(), communication.getCityCode(), communication.getSense())
                .filter(TextUtil::nonBlank).map(item -> item.replaceAll("[^0-9]", "")).collect(Collectors.joining());
    }

    /**
     * An e-mail as IATA writes it in SSR text: @ as //, _ as .. and - as ./, upper-cased.
     */
    private static String encodeEmail(String value) {
        String result = removeIllegalSymbolsEmail(value);
        return result == null ? null : result.replace("_", "..").replace("-", "./").replace("@", "//").toUpperCase(Locale.ENGLISH);
    }

    private static String contactName(String lastName, String firstName) {
        String result = Stream.of(lastName, firstName).filter(TextUtil::nonBlank).map(item -> removeIllegalSymbols(item, true))
                .collect(Collectors.joining(" "));
        // The trailing space lets the number or e-mail follow the name directly; with no name
        // nothing is added.
        return result.isEmpty() ? "" : result + " ";
    }

    private static Map<String, List<String>> createPassportStrings(Person person, boolean withExpired, boolean infant) {
        Map<String, List<String>> result = new LinkedHashMap<>();
        Date today = new Date();
        for (Passport item : person.getPassports()) {
            // && binds before ||, so only passports that are both correlated and Cyrillic are
            // skipped; their Latin partner carries the data.
            if (item == null || TextUtil.isBlank(item.getNumber()) || item.getGender() == null
                    || item.getCorrelationId() != null && item.getCorrelationQualifier() == PassportCorrelationQualifier.CYRILLIC) {
                continue;
            }
            // The calculated expiry both decides whether the passport is too old and fills the
            // expiry field, so a birth certificate or internal passport without its own date still
            // gets one.
            java.sql.Date expiry = calculateExpirationDocumentDate(item);
            if (!withExpired && expiry != null && expiry.before(today)) {
                continue;
            }
            String lastName = preparePassportName(person.getLastName(), item.getLastName(), true, true);
            String firstName = preparePassportName(person.getFirstName(), item.getFirstName(), true, false);
            String middleName = preparePassportName(null, item.getMiddleName(), true, false);
            // Passports whose names are blank after cleaning, such as Cyrillic-only names without
            // English values, are skipped.
            if (TextUtil.isBlank(lastName) || TextUtil.isBlank(firstName)) {
                continue;
            }
            // Any gender other than FEMALE is written as M.
            String gender = (item.getGender() == Gender.FEMALE ? "F" : "M") + (infant ? "I" : "");
            // An OTHER passport keeps the Sabre code stored for it. Otherwise the code comes from
            // its kind, and a null kind gives an empty field.
            String type = item.getType() == PassportType.OTHER && TextUtil.nonBlank(item.getSabreProfilesType()) ? item.getSabreProfilesType()
                    : TextUtil.nonNullStr(getCodeByDocType(item.getType()));
            String line = "3DOCS/" + type + "/" + codeOf(item.getOriginCountry()) + "/" + removeSpacesSlashesAndHyphens(item.getNumber()).toUpperCase()
                    + "/" + codeOf(item.getCitizenship()) + "/" + formatDocsDate(item.getBirthday()) + "/" + gender + "/" + formatDocsDate(expiry)
                    + "/" + lastName + "/" + firstName + (TextUtil.isBlank(middleName) ? "" : "/" + middleName);
            // Passports are grouped by name line, so several documents under one name share a key;
            // the LinkedHashMap keeps the passport order.
            result.computeIfAbsent(createPersonNameLine(lastName, firstName, createSalutation(person), infant), key -> new ArrayList<>()).add(line);
        }
        return result;
    }

    private static String codeOf(DictionaryReference<?> reference) {
        return reference == null ? "" : TextUtil.nonNullStr(reference.getCode());
    }

    private static String formatDocsDate(Date date) {
        // The English locale gives Latin month abbreviations, which are then upper-cased: day,
        // three-letter month, two-digit year. A null date leaves the field empty.
        return date == null ? "" : new SimpleDateFormat("ddMMMyy", Locale.ENGLISH).format(date).toUpperCase(Locale.ENGLISH);
    }
}
