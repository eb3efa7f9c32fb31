package com.evtavan.xtrip.common.model.gds.sabre;

import com.evtavan.xtrip.common.helper.UniqueSettingsRegistry;
import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.CostCodeInfo;
import com.evtavan.xtrip.common.model.profile.CostCodeProperties;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PNRBuilder;
import com.evtavan.xtrip.common.model.profile.PersonPassportWrapper;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonCostCode;
import com.evtavan.xtrip.common.model.profile.ProfileKeyContactPerson;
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
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.Metadata;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.LocaleUtil;
import com.evtavan.xtrip.common.util.TextUtil;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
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

    private static final String ILLEGAL_SYMBOLS = "[^A-Za-z0-9 .,\\-/]";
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
        return TextUtil.isBlank(result) ? value.toString() : result;
    }

    /**
     * The English value of the string; null when there is none.
     */
    public static String getEnglishValue(L10nString value) {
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
        return !value.replaceAll(ILLEGAL_SYMBOLS, "").equals(value);
    }

    /**
     * The value without the symbols Sabre does not accept, upper-cased when asked; null stays null.
     */
    public static String removeIllegalSymbols(String value, boolean upperCase) {
        if (value == null) {
            return null;
        }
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
        return value == null ? null : value.replaceAll("[/\\-]", " ").trim();
    }

    /**
     * The value without spaces, slashes and hyphens; null stays null.
     */
    public static String removeSpacesSlashesAndHyphens(String value) {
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

    public static boolean hasSabreProfilesUniqueID(BaseProfile profile, String pcc) {
        return TextUtil.nonBlank(getSabreProfilesUniqueID(profile, pcc));
    }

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
        uniqueIds.removeIf(item -> item.getPcc() != null && item.getPcc().equals(pcc));
    }

    private static SabreProfilesUniqueIDSettings findSabreProfilesUniqueID(List<SabreProfilesUniqueIDSettings> uniqueIds, String pcc) {
        return uniqueIds.stream().filter(item -> item != null && item.getPcc() != null && item.getPcc().equals(pcc)).findFirst().orElse(null);
    }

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
        if (passport.getExpired() != null) {
            return new java.sql.Date(passport.getExpired().getTime());
        }
        if (passport.getBirthday() == null) {
            return null;
        }
        LocalDate birthday = new java.sql.Date(passport.getBirthday().getTime()).toLocalDate();
        if (passport.getType() == PassportType.BIRTHDAY_NOTIFICATION) {
            return java.sql.Date.valueOf(birthday.plusYears(14));
        }
        if (passport.getType() == PassportType.INTERNAL) {
            LocalDate issued = passport.getIssued() != null ? new java.sql.Date(passport.getIssued().getTime()).toLocalDate() : LocalDate.now();
            for (int age : new int[]{20, 45}) {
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
            if (item == null || item.equals(organization)) {
                continue;
            }
            Organization payer = ProfileHelper.resolveReference(item);
            if (payer != null) {
                String name = getSabreLocale(payer.getShortName());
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
        return "U" + TextUtil.nonNullStr(properties.getSabreShortName()) + "-" + removeIllegalSymbols(value, true);
    }

    /**
     * The additional profile lines of the person by service type (lines without one under
     * noServiceKey); each line is its line type letter followed by its text.
     */
    public static Map<String, List<String>> createPersonRemarksMap(EntityContainer<Person> person, String noServiceKey, boolean withKeyContacts) {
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
                        messages.add(MessagesHelper.createMessage(MessageType.WARNING, "SabreProfiles_failedToResolvePerson", item.getPerson().getCaption()));
                    }
                    continue;
                }
                String name = TextUtil.nonNullStr(getSabreLocale(person.getLastName())) + " " + TextUtil.nonNullStr(getSabreLocale(person.getFirstName()));
                SabreProfileLineType type = item.getLineType() == null ? SabreProfileLineType.A : item.getLineType();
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
            String body = needServiceTypeInRemarkBody && code != null ? code + REMARK_CODE_END + item.getLineBody() : item.getLineBody();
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
        for (String item : remarks.getOrDefault(key, Collections.emptyList())) {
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
            result.add(new SabreProfileLineDataProxy(SabreProfileLineType.A.name(), "FNBTS/" + joinEntries(item.getEntry1(), item.getEntry2(), item.getEntry3(),
                    item.getEntry4(), item.getEntry5())));
        }
        for (SabreProfileCommand2Osi item : osis) {
            result.add(new SabreProfileLineDataProxy(lineTypeName(item.getLineType()), "3OSI " + TextUtil.nonNullStr(item.getEntry1()) + " "
                    + TextUtil.nonNullStr(item.getEntry2())));
        }
        for (SabreProfileCommand3Wt item : wts) {
            result.add(new SabreProfileLineDataProxy(SabreProfileLineType.A.name(), "WT/" + joinEntries(item.getEntry1(), item.getEntry2(), item.getEntry3())));
        }
        for (SabreProfileCommand4SSR item : ssrs) {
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
        for (String word : value.trim().split("\\s+")) {
            while (word.length() > maxLength) {
                if (current.length() > 0) {
                    result.add(current.toString());
                    current.setLength(0);
                }
                result.add(word.substring(0, maxLength));
                word = word.substring(maxLength);
            }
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
        String heading = TextUtil.nonNullStr(prefix) + TextUtil.nonNullStr(serviceType) + TextUtil.nonNullStr(title);
        List<String> result = new ArrayList<>();
        for (String piece : splitStringBySpace(clean ? removeIllegalSymbols(value, true) : value, maxLength)) {
            result.add((result.isEmpty() || headingOnEveryLine ? heading : "") + piece + TextUtil.nonNullStr(suffix));
        }
        return result;
    }

    private static String joinEntries(String... entries) {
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
        for (PNRBuilder item : builders) {
            if (loaded.stream().noneMatch(builder -> TextUtil.isSame(builder.getName(), item.getName()))) {
                clearSabreProfilesUniqueID(item.getBuilderUniqueIDs(), pcc);
            }
        }
        builders.removeIf(item -> item.getBuilderUniqueIDs().isEmpty());
        for (PNRBuilder builder : loaded) {
            PNRBuilder item = builders.stream().filter(b -> TextUtil.isSame(builder.getName(), b.getName())).findFirst().orElse(null);
            if (item == null) {
                item = new PNRBuilder();
                item.setName(builder.getName());
                builders.add(item);
            }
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
}
