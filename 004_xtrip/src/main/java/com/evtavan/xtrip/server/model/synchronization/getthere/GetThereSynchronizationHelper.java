/*
 * Turns a stored person profile into a user-profile import request for the GetThere service and
 * posts it over HTTPS, either to the fixed default endpoint or through the CIR exchange server
 * when CIR settings are enabled. A single sync resolves organization details, turns them into
 * credential parameters, builds the request and fills a GetThereSynchronizationUserProfile from
 * the person, then hands it to execute. execute posts the request and parses the reply into a
 * response object. An update is tried first and may be retried as an add. Batch callers validate
 * persons first, then send each one and count the results.
 */
package com.evtavan.xtrip.server.model.synchronization.getthere;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.cir.CirHelper;
import com.evtavan.xtrip.common.model.dict.AddressType;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.sabre.GetThereHelper;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileValidationUtil;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.AirlineBonusCard;
import com.evtavan.xtrip.common.model.profile.CarBonusCard;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.GetThereSettings;
import com.evtavan.xtrip.common.model.profile.GetThereSubsiteSettings;
import com.evtavan.xtrip.common.model.profile.HotelBonusCard;
import com.evtavan.xtrip.common.model.profile.PCIDSSServerExchangeSettings;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonCommunication;
import com.evtavan.xtrip.common.model.profile.SabreContactEmail;
import com.evtavan.xtrip.common.model.profile.SabreProfileLine;
import com.evtavan.xtrip.common.model.profile.SabreProfileLineServiceType;
import com.evtavan.xtrip.common.model.profile.Visa;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.IoUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.RandomUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.Socket;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509KeyManager;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Holds only static members. The fallback URL and the SLF4J logger are the only static state;
 * every request builds its own connection and SSL context.
 */
public class GetThereSynchronizationHelper {

    /**
     * Endpoint used whenever CIR exchange settings are absent or disabled.
     */
    public static final String URL = "https://gtxch.itn.net/cgi/gtpc/gtpc";

    /**
     * With CIR enabled, the request goes to the configured server address with "/getThere"
     * appended; otherwise it goes to the URL constant above.
     */
    private static URL getURL(PCIDSSServerExchangeSettings cirSettings) throws Exception {
        if (cirSettings != null && cirSettings.isEnabled())
            return new URL(cirSettings.getServerAddress() + "/getThere");
        else
            return new URL(URL);
    }

    private static transient Logger log = LoggerFactory.getLogger(GetThereSynchronizationHelper.class);

    /**
     * Builds an XML string rooted at "synchronization" that holds the current date and the call
     * duration in milliseconds. It adds the request's type, operation and full body only when a
     * request is given, and always adds the response. execute stores this string in the caller's
     * trace holder.
     */
    private static String getTrace(GetThereSynchronizationRequestBase request, GetThereSynchronizationResponse response, long duration) throws Exception {
        Document doc = DocumentBuilderHelper.newDocument();
        doc.appendChild(doc.createElement("synchronization"));
        Element root = doc.getDocumentElement();
        XHelper.writeDate(root, "date", new Date());
        XHelper.writeLong(root, "duration", duration);
        if (request != null) {
            XHelper.writeString(root, "type", request.getType());
            XHelper.writeString(root, "operation", request.getOperation());
            XHelper.writeObject(root, "request", request);
        }
        XHelper.writeObject(root, "response", response);
        StringWriter writer = new StringWriter();
        XUtil.newTransformer().transform(new DOMSource(doc), new StreamResult(writer));
        return writer.toString();


    }

    /**
     * A person uid such as "a-b-c" becomes "a_b_c". When the container has no uid, a random string
     * from RandomUtil is returned instead, so two calls for the same uid-less person give
     * different ids.
     */
    private static String getResourceId(EntityContainer<Person> perCont) {
        String uid = perCont.getUid();
        if (uid != null)
            uid = uid.replaceAll("\\-", "_");
        else
            uid = RandomUtil.getRandomString(RandomUtil.Chars.ALPHA_NUM, 20, 25);
        return uid;
    }

    /**
     * Public entry for syncing one person. A null reference is logged and gives null rather than a
     * status pair; otherwise the reference is resolved from EntityStorage and passed to the
     * container overload.
     */
    public static MiscUtil.Pair<String, String> sendPerson(EntityReference<Person> personRef) {
        if (personRef == null) {
            log.error("Null given as person reference for synchronization to GetThere");
            return null;
        }
        log.debug("Person sync to GetThere started for: " + personRef.getCaption());
        final EntityContainer<Person> perCont = EntityStorage.get().resolve(personRef);
        return sendPerson(perCont);
    }

    /**
     * Sends an update first. Status "3002" from the update makes it retry the same request as an
     * add. The result holds two empty strings only when the response itself is null or no request
     * could be prepared.
     */
    private static MiscUtil.Pair<String, String> sendPerson(EntityContainer<Person> perCont) {
        final Person per = perCont.getEntity();
        // The details map carries the organization lookup result under string keys, such as
        // ORGANIZATION_FOUND and the subsite settings. Both the credential parameters and the
        // profile's organization fields are read from it.
        final Map<String, Object> details = GetThereHelper.getOrganizationDetailsForGetThereSync(perCont.toReference());

        PCIDSSServerExchangeSettings cirSettings = CirHelper.getSettings();
        // useCir decides both the endpoint, through execute, and how credit cards are written into
        // the profile.
        boolean useCir = cirSettings != null && cirSettings.isEnabled();

        // The map is empty unless the organization was found and has GetThere subsite settings; an
        // empty map makes the next call return null.
        Map<String, String> params = getSynchronizationParams(details);
        // prepareImportRequest returns null when userName, siteName or password is blank. Nothing
        // is sent then.
        GetThereSynchronizationRequestImport request = prepareImportRequest(params, "update-user-profile");
        if (request == null)
            return new MiscUtil.Pair<>("", "");
        GetThereSynchronizationUserProfile userProfile = prepareGetThereUserProfile(per, details,
                params.get("siteName"), params.get("subsiteName"), useCir);
        // The update request sends an empty password-change date; the add retry below changes it
        // to "-1" on the same userInfo object.
        userProfile.getUserInfo().setPwdChgDate("");
        request.setUserProfile(userProfile);

        // A fresh ValueHolder is passed each time, so the trace that execute writes is built and
        // then dropped.
        GetThereSynchronizationResponse response = execute(request, new ValueHolder<>(), cirSettings, params.get("agencyUid"));

        if (response != null && "3002".equals(response.getStatusCode())) {
            // create profile
            request.setOperation("add-user-profile");
            // The same request object is resent, so the profile built above is reused and only the
            // operation and password-change date differ between the two calls.
            userProfile.getUserInfo().setPwdChgDate("-1");
            response = execute(request, new ValueHolder<>(), cirSettings, params.get("agencyUid"));
        }

        // Any code other than "1000" is logged, including a response from a failed call whose
        // status code was never filled in.
        if (response != null && !"1000".equals(response.getStatusCode()))
            log.error("Error status code returned after import request to GetThere. Status code: " + response.getStatusCode() + ". Status text: " + response.getStatusText());

        // Batch counting in sendPersons treats only a first element of "1000" as success.
        MiscUtil.Pair<String, String> res = new MiscUtil.Pair<>("", "");
        if (response != null) {
            res = new MiscUtil.Pair<>(response.getStatusCode(), response.getStatusText());
        }
        log.debug("Person sync to GetThere finished with status code: " + res.getFirst() + " for:" + perCont.toReference().getCaption());
        return res;
    }


    /**
     * Copies the password, site name, user name, subsite name and agency uid from the subsite
     * settings, after swapping in the global copy of those settings when one matches by uid.
     */
    private static Map<String, String> getSynchronizationParams(Map<String, Object> details) {
        Map<String, String> params = new HashMap<>();
        if (Boolean.TRUE.equals(details.get("ORGANIZATION_FOUND")))  {
            GetThereSubsiteSettings settings = (GetThereSubsiteSettings) details.get("ORGANIZATION_GET_THERE_SETTINGS");
            if (settings != null) {
                settings = updateSettings(settings);
                params.put("password", settings.getSiteSettings().getPassword());
                params.put("siteName", settings.getSiteSettings().getSiteName());
                params.put("userName", settings.getSiteSettings().getUserName());
                params.put("subsiteName", settings.getSubsiteName());
                params.put("agencyUid", settings.getAgency().getUid());
            }
        }
        return params;
    }

    /**
     * Looks for a subsite with the same uid in the global GetThere settings and returns that
     * instance, so credentials edited centrally win over the copy stored on the organization.
     * Without a match, the organization's own object is returned unchanged.
     */
    public static GetThereSubsiteSettings updateSettings(GetThereSubsiteSettings subsiteSettingsFromOrg) {
        GetThereSettings settings = GetThereHelper.getGetThereSettings();
        for (GetThereSubsiteSettings subsiteSettings : settings.getSubSites()) {
            if (TextUtil.isSame(subsiteSettings.getUid(), subsiteSettingsFromOrg.getUid()))
                return subsiteSettings;
        }
        return subsiteSettingsFromOrg;
    }

    /**
     * User name, site name and password are checked in that order; the first blank one is logged
     * and stops the sync with null.
     */
    private static GetThereSynchronizationRequestImport prepareImportRequest(Map<String, String> params, String requestOperationType) {
        String userName = params.get("userName");
        String siteName = params.get("siteName");
        String password = params.get("password");
        if (TextUtil.isBlank(userName)) {
            log.error("No userName set for synchronization to GetThere");
            return null;
        }
        if (TextUtil.isBlank(siteName)) {
            log.error("No siteName set for synchronization to GetThere");
            return null;
        }
        if (TextUtil.isBlank(password)) {
            log.error("No password set for synchronization to GetThere");
            return null;
        }
        // The second argument is always null here, and the request type is fixed to "import".
        return new GetThereSynchronizationRequestImport(siteName, null, userName, password, "import", requestOperationType);
    }

    /**
     * Fills every section of the GetThere profile. Many repeating sections are padded with
     * placeholder entries built from null up to a fixed slot count: 3 visas, 8 credit cards, 12
     * loyalty cards of each kind and 3 supervisors.
     */
    private static GetThereSynchronizationUserProfile prepareGetThereUserProfile(Person per, Map<String, Object> details, String siteNameFromParams,
                                                                   String subsiteName, boolean useCir) {

        String orgName = null;
        String orgCode = null;
        String orgPosition = null;
        // Organization code, short name and person position stay null unless the organization
        // lookup succeeded.
        if (Boolean.TRUE.equals(details.get("ORGANIZATION_FOUND"))) {
            orgCode = (String) details.get("ORGANIZATION_CODE");
            orgName = (String) details.get("ORGANIZATION_SHORT_NAME");
            orgPosition = (String) details.get("PERSON_POSITION");
        }

        // The resource id comes from the person itself, not from getResourceId in this class.
        GetThereSynchronizationUserProfile userProfile = new GetThereSynchronizationUserProfile(
                "upu_event",
                GetThereSynchronizationUtil.getCurrentTimeStamp(),
                siteNameFromParams,
                "corp",
                subsiteName,
                per.getResourceIdForGetThere(),
                ""
        );

        GetThereSynchronizationUserProfileUserInfo userInfo = new GetThereSynchronizationUserProfileUserInfo();
        // The organization code is sent as the CRS profile.
        userInfo.setCrsProfile(orgCode);

        // Genders other than FEMALE and MALE, including null, leave the gender unset.
        if (Gender.FEMALE.equals(per.getGender())) {
            userInfo.setGender("f");
        } else if (Gender.MALE.equals(per.getGender())) {
            userInfo.setGender("m");
        } else {
            userInfo.setGender(null);
        }

        // A title with no mapping in title2String, or a blank mapping, falls back to "Mrs" for
        // female and "Mr" for every other gender, including null. With no title and no gender,
        // ntitle is not set.
        if (per.getTitle() != null) {
            final String title = GetThereSynchronizationUtil.title2String.get(per.getTitle());
            if (!TextUtil.isBlank(title)) {
                userInfo.setNtitle(title);
            } else {
                userInfo.setNtitle(Gender.FEMALE.equals(per.getGender()) ? "Mrs" : "Mr");
            }
        } else if (per.getGender() != null) {
            userInfo.setNtitle(Gender.FEMALE.equals(per.getGender()) ? "Mrs" : "Mr");
        }


        // The English value is split at the first space: "Anna Maria" becomes first name "Anna"
        // and middle name "Maria", and "Jean Paul Luc" gives middle name "Paul Luc". A single word
        // goes into the first name alone and the middle name is left unset.
        if (per.getFirstName() != null) {
            String firstName = GetThereSynchronizationUtil.getEnglishValue(per.getFirstName());
            if (firstName != null && firstName.trim().indexOf(" ") > 0) {
                userInfo.setFirstName(firstName.substring(0, firstName.indexOf(" ")));
                userInfo.setMiddleName(firstName.substring(firstName.indexOf(" ") + 1));
            } else {
                userInfo.setFirstName(firstName);
            }
        } else {
            userInfo.setFirstName(null);
        }

        if (per.getLastName() != null) {
            userInfo.setLastName(GetThereSynchronizationUtil.getEnglishValue(per.getLastName()));
        } else {
            userInfo.setLastName(null);
        }


        // Only the first communication of each phone type is sent. Missing work and home phones
        // get placeholder entries, so the phone list always has three entries.
        boolean hasWorkPhone = false;
        boolean hasHomePhone = false;
        boolean hasFax = false;

        String email = null;

        for (PersonCommunication pc : per.getCommunications()) {
            if (!hasWorkPhone && CommunicationType.WORK_PHONE == pc.getType()) {
                userInfo.getPhones().add(GetThereSynchronizationUtil.createUserProfilePhone(pc, null));
                hasWorkPhone = true;
            }
            if (!hasHomePhone && CommunicationType.HOME_PHONE == pc.getType()) {
                userInfo.getPhones().add(GetThereSynchronizationUtil.createUserProfilePhone(pc, null));
                hasHomePhone = true;
            }
            // The first MOBILE entry sets the hasFax flag. When the person has no MOBILE entry, a
            // FAX-typed placeholder fills that slot below.
            if (!hasFax && CommunicationType.MOBILE == pc.getType()) {
                userInfo.getPhones().add(GetThereSynchronizationUtil.createUserProfilePhone(pc, null));
                hasFax = true;
            }
            // No break here, so the last non-blank email in the list is the one sent.
            if (CommunicationType.EMAIL == pc.getType() && !TextUtil.isBlank(pc.getSense())) {
                email = pc.getSense();
            }
        }

        // Placeholders are added after the real phones, in the order work, home, fax.
        if (!hasWorkPhone) {
            userInfo.getPhones().add(GetThereSynchronizationUtil.createUserProfilePhone(null, CommunicationType.WORK_PHONE));
        }
        if (!hasHomePhone) {
            userInfo.getPhones().add(GetThereSynchronizationUtil.createUserProfilePhone(null, CommunicationType.HOME_PHONE));
        }
        if (!hasFax) {
            userInfo.getPhones().add(GetThereSynchronizationUtil.createUserProfilePhone(null, CommunicationType.FAX));
        }

        userInfo.setEmail(email);

        userProfile.setUserInfo(userInfo);



        // Only FOREIGN passports with a non-blank number are used. Of these, only the first two
        // matter.
        List<Passport> selectedPassports = new ArrayList<>();

        for (Passport p : per.getPassports()) {
            if (PassportType.FOREIGN == p.getType()) {
                if (TextUtil.isBlank(p.getNumber()))
                    continue;
                selectedPassports.add(p);
            }
        }


        Date birthDate = null;

        // The first passport goes into the passport section and supplies the birth date. A second
        // one is written as custom fields, and any further passports are ignored. With one or
        // none, null placeholders keep the same layout.
        if (selectedPassports.size() > 0) {

            GetThereSynchronizationUserProfilePassport passport =
                    GetThereSynchronizationUtil.createUserPassport(selectedPassports.get(0));
            userProfile.getPassports().add(passport);
            birthDate = selectedPassports.get(0).getBirthday();

            if (selectedPassports.size() > 1) {
                List<GetThereSynchronizationUserProfileCustomField> cfList = GetThereSynchronizationUtil.createUserPassportInCustomField(selectedPassports.get(1));
                userProfile.getCustomFields().addAll(cfList);
            } else {
                List<GetThereSynchronizationUserProfileCustomField> cfList = GetThereSynchronizationUtil.createUserPassportInCustomField(null);
                userProfile.getCustomFields().addAll(cfList);
            }
        } else if (selectedPassports.size() == 0) {
            userProfile.getPassports().add(GetThereSynchronizationUtil.createUserPassport(null));

            List<GetThereSynchronizationUserProfileCustomField> cfList = GetThereSynchronizationUtil.createUserPassportInCustomField(null);
            userProfile.getCustomFields().addAll(cfList);
        }


        // Birth date is taken only from the first selected passport; a person without one gets no
        // date-of-birth fields.
        if (birthDate != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(birthDate);
            userInfo.setDateOfBirthYear(String.valueOf(cal.get(Calendar.YEAR)));
            // Calendar months count from 0, hence +1. A 5 March 1980 birthday gives "1980", "3",
            // "5", with no zero padding.
            userInfo.setDateOfBirthMonth(String.valueOf(cal.get(Calendar.MONTH) + 1));
            userInfo.setDateOfBirthDay(String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
        }



        // Every BUSINESS address that converts to a non-null entry is added. If none does, one
        // empty placeholder address is sent instead.
        boolean hasBusinessAddress = false;

        for (Address addr : per.getAddresses()) {
            if (AddressType.BUSINESS == addr.getAddressType()) {
                GetThereSynchronizationUserProfileDeliveryAddress address =
                        GetThereSynchronizationUtil.createUserProfileAddress(addr);
                if (address != null) {
                    userProfile.getAddresses().add(address);
                    hasBusinessAddress = true;
                }
            }

        }

        if (!hasBusinessAddress)
            userProfile.getAddresses().add(GetThereSynchronizationUtil.createUserProfileAddress(null));


        // num counts every visa, including ones whose conversion returns null, so slot numbers
        // follow list positions. One visa yields slot 1 and then placeholders 2 and 3; five visas
        // yield slots 1 to 5 and no padding.
        int num = 0;
        for (Visa v : per.getVisas()) {
            num++;
            GetThereSynchronizationUserProfileVisa visa = GetThereSynchronizationUtil.createUserVisa(v, num);
            if (visa != null)
                userProfile.getVisas().add(visa);
        }

        while (num < 3) {
            num++;
            userProfile.getVisas().add(GetThereSynchronizationUtil.createUserVisa(null, num));
        }


        // Same slot scheme as visas, padded to 8. useCir is passed on for each card, placeholders
        // included.
        num = 0;
        for (Card c : per.getCards()) {
            num++;
            GetThereSynchronizationUserProfileCreditCard creditCard = GetThereSynchronizationUtil.createCreditCard(c, num, useCir);
            if (creditCard != null)
                userProfile.getCreditCards().add(creditCard);
        }

        while (num < 8) {
            num++;
            userProfile.getCreditCards().add(GetThereSynchronizationUtil.createCreditCard(null, num, useCir));
        }


        // Groups the additional profile lines by service type and skips lines without one. Only
        // the first M line and the first S line are read below.
        Map<SabreProfileLineServiceType, List<SabreProfileLine>> remarksMap = new HashMap<>();
        for (SabreProfileLine rem : per.getSabreAdditionalProfileLines()) {
            if (rem.getLineServiceType() == null)
                continue;
            final SabreProfileLineServiceType key = rem.getLineServiceType();
            List<SabreProfileLine> list = remarksMap.get(key);
            if (list == null) {
                list = new ArrayList<>();
                remarksMap.put(key, list);
            }
            list.add(rem);
        }




        // All free-text remarks are joined with newlines into one special-preferences field.
        userProfile.setGenPreferencesSpecial(String.join("\n", per.getSabreFreeTextRemarks()));


        num = 0;
        for (AirlineBonusCard abc : per.getAirlineBonusCards()) {
            num++;
            GetThereSynchronizationUserProfileLoyalty loyalty = GetThereSynchronizationUtil.createLoyaltyFromBonusCard(abc, num);
            if (loyalty != null) {
                userProfile.getLoyaltiesAirline().add(loyalty);
            }
        }

        // Airline loyalty placeholders come from createLoyaltyFromBonusCard(null, n). The hotel
        // and car sections below pad with createLoyaltyFromRemark(null, n).
        while (num < 12) {
            num++;
            userProfile.getLoyaltiesAirline().add(GetThereSynchronizationUtil.createLoyaltyFromBonusCard(null, num));
        }


        num = 0;
        for (HotelBonusCard card : per.getHotelBonusCards()) {
            num++;
            GetThereSynchronizationUserProfileLoyalty loyalty = GetThereSynchronizationUtil.createLoyaltyFromBaseBonusCard(card, num);
            if (loyalty != null) {
                userProfile.getLoyaltiesHotel().add(loyalty);
            }
        }

        while (num < 12) {
            num++;
            userProfile.getLoyaltiesHotel().add(GetThereSynchronizationUtil.createLoyaltyFromRemark(null, num));
        }


        num = 0;
        for (CarBonusCard card : per.getCarBonusCards()) {
            num++;
            GetThereSynchronizationUserProfileLoyalty loyalty = GetThereSynchronizationUtil.createLoyaltyFromBaseBonusCard(card, num);
            if (loyalty != null) {
                userProfile.getLoyaltiesCar().add(loyalty);
            }
        }

        while (num < 12) {
            num++;
            userProfile.getLoyaltiesCar().add(GetThereSynchronizationUtil.createLoyaltyFromRemark(null, num));
        }


        GetThereSynchronizationUserProfileAirPreferences airPref = new GetThereSynchronizationUserProfileAirPreferences();


        // For the first M line, a non-blank subsection is split on whitespace and its first token
        // is looked up in MEAL_CODES. Subsection "ABC x" looks up "ABC", and an unknown token
        // clears the meal. A blank subsection sends the line body unchanged.
        if (remarksMap.get(SabreProfileLineServiceType.M) != null && remarksMap.get(SabreProfileLineServiceType.M).size() > 0) {
            final SabreProfileLine rem = remarksMap.get(SabreProfileLineServiceType.M).get(0);
            if (!TextUtil.isBlank(rem.getLineSubsection())) {

                String[] parts = rem.getLineSubsection().split("\\s+");
                String code = parts.length > 0 ? parts[0] : "";

                if (code != null && GetThereSynchronizationUtil.MEAL_CODES.containsKey(code)) {
                    airPref.setAirMeal(GetThereSynchronizationUtil.MEAL_CODES.get(code));
                } else {
                    airPref.setAirMeal(null);
                }
            } else {
                airPref.setAirMeal(rem.getLineBody());
            }
        }


        // Seat preference follows the same rule as meal, using the first S line and SEAT_CODES.
        if (remarksMap.get(SabreProfileLineServiceType.S) != null && remarksMap.get(SabreProfileLineServiceType.S).size() > 0) {
            final SabreProfileLine rem = remarksMap.get(SabreProfileLineServiceType.S).get(0);
            if (!TextUtil.isBlank(rem.getLineSubsection())) {
                String[] parts = rem.getLineSubsection().split("\\s+");
                String code = parts.length > 0 ? parts[0] : "";

                if (code != null && GetThereSynchronizationUtil.SEAT_CODES.containsKey(code))
                    airPref.setAirSeat(GetThereSynchronizationUtil.SEAT_CODES.get(code));
                else
                    airPref.setAirSeat(null);
            } else {
                airPref.setAirSeat(rem.getLineBody());
            }
        }


        // The home airport is the IATA variant of the resolved departure airport's codes. An unset
        // or unresolvable airport sends null.
        if (per.getPreferredDepartureAirport() != null) {
            GeoLocation airport =
                    DictionaryCache.get().resolveReference(per.getPreferredDepartureAirport());
            if (airport != null) {
                airPref.setAirHomeApt(
                        airport.getCodeVariants().get(CodeSystem.IATA.name())
                );
            } else {
                airPref.setAirHomeApt(null);
            }
        } else {
            airPref.setAirHomeApt(null);
        }

        userProfile.setAirPreferences(airPref);


        // Supervisor contacts use the same numbering and are padded to 3 slots.
        num = 0;
        for (SabreContactEmail e : per.getSabreEmailContacts()) {
            num++;
            GetThereSynchronizationUserProfileSupervisorInfo sup = GetThereSynchronizationUtil.createSupervisorInfo(e, num);
            if (sup != null)
                userProfile.getSupervisors().add(sup);
        }

        while (num < 3) {
            num++;
            userProfile.getSupervisors().add(GetThereSynchronizationUtil.createSupervisorInfo(null, num));
        }


        // Company info is built after userInfo is complete, since userInfo is passed in together
        // with cost codes, the acquisition code, organization name and position.
        GetThereSynchronizationUserProfileCompanyInfo companyInfo = GetThereSynchronizationUtil.createCompanyInfo(per.getCostCodes(), ProfileSynchronizationUtil.getPersonGetThereAcquisitionCode(per),
                orgName, orgPosition, userInfo);
        userProfile.setCompanyInfo(companyInfo);

        // UDID custom fields from cost codes are appended after the passport custom fields.
        List<GetThereSynchronizationUserProfileCustomField> customFieldsForUdids = GetThereSynchronizationUtil.createUdidsInCustomField(per.getCostCodes());
        userProfile.getCustomFields().addAll(customFieldsForUdids);

        // Runs last so it sees every field that was filled in above.
        GetThereSynchronizationUtil.inspectNonLatinSymbols(userProfile);

        return userProfile;
    }

    /**
     * Always returns a response object. Any Throwable from serialization, connection, I/O or
     * parsing is logged and turned into a fresh response with status ERROR, while a parsed reply
     * gets status OK. If traceHolder is given, the finally block stores a trace of whichever
     * response was produced, with the elapsed time.
     */
    public static GetThereSynchronizationResponse execute(GetThereSynchronizationRequestBase request, ValueHolder<String> traceHolder, PCIDSSServerExchangeSettings cirSettings, String orgMainAgencyUid) {
        GetThereSynchronizationResponse response = new GetThereSynchronizationResponse();
        long start = System.currentTimeMillis();
        try {
            // The request is serialized into memory before any connection is opened, so a
            // serialization failure sends nothing.
            ByteArrayOutputStream strm = new ByteArrayOutputStream();
            XUtil.serializeWithoutRoot(request, strm, false);

            URL url = getURL(cirSettings);

            HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
            // Each call creates a new TLS socket factory from getFactory.
            connection.setSSLSocketFactory(getFactory());

            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/xml; charset=utf8");
            connection.setRequestProperty("Accept-Encoding", "gzip, deflate");

            // CirHelper may attach a cookie built from the CIR settings and the organization's
            // main agency uid.
            CirHelper.setCookie(connection, cirSettings, orgMainAgencyUid);

            OutputStream os = connection.getOutputStream();
            try {
                IoUtil.copyStream(new ByteArrayInputStream(strm.toByteArray()), os, 256);
                os.flush();
            } finally {
                os.close();
            }
            // The buffer is replaced so that it now collects the reply body; the debug log below
            // prints this decompressed body.
            strm = new ByteArrayOutputStream();
            InputStream is = connection.getInputStream();
            // Only a Content-Encoding of exactly "gzip" is unwrapped; any other encoding is read
            // as is.
            if ("gzip".equals(connection.getContentEncoding())) {
                is = new GZIPInputStream(is);
            }
            try {
                IoUtil.copyStream(is, strm, 256);
            } finally {
                is.close();
            }
            // If the body starts with an XML declaration, any byte before it makes the XML parser
            // reject the document. Trimming the first byte is done only on the copy that is
            // parsed.
            byte[] data = strm.toByteArray();
            // skip a leading line feed before parsing
            if (data.length > 0 && data[0] == 10) {
                data = Arrays.copyOfRange(data, 1, data.length);
            }
            // The root element is handed to response.fromXML, which fills the status code and text
            // that sendPerson reads.
            Document doc = DocumentBuilderHelper.parse(XUtil.createSource(new ByteArrayInputStream(data), true));
            response.fromXML(doc.getDocumentElement());
            response.setStatus(GetThereSynchronizationResponse.GetThereSynchronizationResponseStatus.OK);
            log.debug("GETTHERE RESPONSE:");
            log.debug(strm.toString());
            return response;
        } catch (Throwable e) {
            log.error("Error while sending request to GetThere", e);
            response = new GetThereSynchronizationResponse();
            response.setStatus(GetThereSynchronizationResponse.GetThereSynchronizationResponseStatus.ERROR);
            return response;
        } finally {
            // Runs on both the success and error paths. A failure to build the trace is only
            // logged and does not change the returned response.
            if (traceHolder != null) {
                try {
                    String trace = getTrace(request, response, System.currentTimeMillis() - start);
                    traceHolder.setValue(trace);
                } catch (Throwable e) {
                    log.error("unable to log", e);
                }
            }
        }
    }
    /**
     * Builds a TLSv1.2 context whose single key manager returns null from every method, so no
     * client alias or certificate is offered. Passing null trust managers makes SSLContext.init
     * use the JVM's default trust managers.
     */
    private static SSLSocketFactory getFactory()
            throws NoSuchAlgorithmException, KeyManagementException {
        SSLContext sc = SSLContext.getInstance("TLSv1.2");

        final KeyManager[] managers =
                new KeyManager[1];
        managers[0] = new X509KeyManager() {

            @Override
            public String[] getServerAliases(String keyType,
                                             Principal[] issuers) {
                return null;
            }

            @Override
            public PrivateKey getPrivateKey(String alias) {
                return null;
            }

            @Override
            public String[] getClientAliases(String keyType, Principal[] issuers) {
                return null;
            }

            @Override
            public X509Certificate[] getCertificateChain(String alias) {
                return null;
            }

            @Override
            public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
                return null;
            }

            @Override
            public String chooseClientAlias(String[] keyType, Principal[] issuers, Socket socket) {
                return null;
            }
        };

        sc.init(managers, null, new SecureRandom());
        return sc.getSocketFactory();
    }

    /**
     * Resolves each reference and keeps only persons that resolve to a non-null entity and pass
     * GetThere validation. The validation messages collected for each person are discarded.
     */
    private static List<EntityContainer<Person>> validatePersons(List<EntityReference<Person>> perRefs) {
        List<EntityContainer<Person>> res = new ArrayList<>();
        perRefs.forEach(perRef -> {
            List<Message> validationItemErrors = new ArrayList<>();
            final EntityContainer<Person> perCont = EntityStorage.get().resolve(perRef);
            if (perCont != null && perCont.getEntity() != null) {
                boolean isValid = ProfileValidationUtil.validatePersonForGetThere(perCont, validationItemErrors);

                if (isValid)
                    res.add(perCont);
            }
        });
        return res;
    }

    /**
     * Returns four counts in fixed order: references given, persons synced with status "1000",
     * persons dropped by validation or resolution, and valid persons whose sync did not succeed.
     * For example, 10 references with 8 valid and 6 successful give [10, 6, 2, 2].
     */
    public static List<Integer> validateAndSendPersons(List<EntityReference<Person>> perRefs) {
            List<Integer> res = new ArrayList<>();
            log.debug("validating Persons list before sending to GetThere. Amount of profiles: " + perRefs.size());
            List<EntityContainer<Person>> perContsAndDetails = validatePersons(perRefs);
            log.debug("synchronizing Persons list to GetThere. Amount of profiles: " + perContsAndDetails.size());
            int numSuccess = sendPersons(perContsAndDetails);

            res.add(perRefs.size());
            res.add(numSuccess);
            res.add(perRefs.size() - perContsAndDetails.size());
            res.add(perContsAndDetails.size() - numSuccess);
            return res;
    }

    /**
     * Sends persons one at a time and counts a person only when the status code is "1000".
     */
    private static int sendPersons(List<EntityContainer<Person>> personsList) {
        int numSuccess = 0;
        for (EntityContainer<Person> person : personsList) {
            // An exception for one person is logged and the loop continues with the next person,
            // so a single failure does not stop the batch.
            try {
                final MiscUtil.Pair<String, String> syncResult = sendPerson(person);
                if ("1000".equals(syncResult.getFirst())) {
                    numSuccess++;
                }
            } catch (Exception e) {
                log.error("SabreProfiles persons list synchronization error", e);
            }
        }
        return numSuccess;
    }
}
