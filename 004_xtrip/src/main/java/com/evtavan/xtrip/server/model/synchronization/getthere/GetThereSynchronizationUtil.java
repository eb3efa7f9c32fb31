/*
 * Maps travel-profile data between the GetThere user-profile model and the local Person,
 * Organization and dictionary entities, in both directions. Inbound, profiles are first grouped by
 * CRS profile name. updatePersonInOrganization then finds or creates the Person container,
 * rewrites its names, contacts, passports, addresses, visas, cards, loyalty cards, remarks and
 * cost codes from the GetThere data, and saves it once at the end. Outbound, the public create*
 * helpers each turn one local entity into one GetThere section, numbering repeated slots with
 * their num argument, and inspectNonLatinSymbols can strip Cyrillic text from such objects by
 * reflection. Lookups go through DictHelper and DictionaryCache, and dates pass through per-call
 * SimpleDateFormat factories and a shared list of fallback patterns.
 */
package com.evtavan.xtrip.server.model.synchronization.getthere;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.VersionInfo;
import com.evtavan.xtrip.common.model.cir.CirHelper;
import com.evtavan.xtrip.common.model.dict.AddressType;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.CarsSupplier;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.CostCodeCategory;
import com.evtavan.xtrip.common.model.dict.CostCodeExternalType;
import com.evtavan.xtrip.common.model.dict.CostCodeExternalTypeReference;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.HotelsBrand;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.dict.PersonPosition;
import com.evtavan.xtrip.common.model.dict.PersonTitle;
import com.evtavan.xtrip.common.model.dict.SpecialServiceRequestCategory;
import com.evtavan.xtrip.common.model.dict.SpecialServiceRequestDict;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationConstants;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.AirlineBonusCard;
import com.evtavan.xtrip.common.model.profile.BaseBonusCard;
import com.evtavan.xtrip.common.model.profile.CarBonusCard;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.CostCodeProperties;
import com.evtavan.xtrip.common.model.profile.GetThereSettings;
import com.evtavan.xtrip.common.model.profile.HotelBonusCard;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PCIDSSServerExchangeSettings;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonAddress;
import com.evtavan.xtrip.common.model.profile.PersonCommunication;
import com.evtavan.xtrip.common.model.profile.PersonCostCode;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.model.profile.PersonType;
import com.evtavan.xtrip.common.model.profile.RailwayBonusCard;
import com.evtavan.xtrip.common.model.profile.SabreContactEmail;
import com.evtavan.xtrip.common.model.profile.SabreProfileLine;
import com.evtavan.xtrip.common.model.profile.SabreProfileLineServiceType;
import com.evtavan.xtrip.common.model.profile.SabreProfileLineType;
import com.evtavan.xtrip.common.model.profile.Visa;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettings;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettingsIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.LocaleUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.UUIDGenerator;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.swing.text.MaskFormatter;

import org.java.plugin.PluginManager;
import org.java.plugin.registry.PluginDescriptor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Contains helper methods and constants for Get There synchronization
 * 
 */
public class GetThereSynchronizationUtil {

	/**
	 * Key names for the connection parameters: site, user, password, subsite and agency UID.
	 */
	public static final String PARAM_SITE_NAME = "siteName";

	public static final String PARAM_USER_NAME = "userName";

	public static final String PARAM_PASSWORD = "password";

	public static final String PARAM_SUBSITE_NAME = "subsiteName";

	public static final String PARAM_AGENCY_UID = "agencyUid";

	/**
	 * Maximum number of records per profile query, held as text.
	 */
	public static final String QUERY_MAX_RECORDS = "50";

	// request types
	public static final String REQUEST_TYPE_QUERY = "query";

	public static final String REQUEST_TYPE_IMPORT = "import";

	// operation types
	public static final String REQUEST_OPERATION_QUERY = "query-user-profiles";

	public static final String REQUEST_OPERATION_ADD = "add-user-profile";

	public static final String REQUEST_OPERATION_UPDATE = "update-user-profile";

	public static final String REQUEST_OPERATION_FORCE = "force-user-profile";

	public static final String REQUEST_OPERATION_DELETE = "delete-user-profile";

	// event types
	public static final String REQUEST_EVENT_TYPE_UPU = "upu_event";

	// site types
	public static final String REQUEST_SITE_TYPE_CORP = "corp";

	/**
	 * Codes of the five reserved UDID external types. updateUdids reads them from the company-info
	 * section rather than from custom fields, createCompanyInfo writes them back there, and both
	 * custom-field paths exclude them.
	 */
	private static final String COST_CENTER = "cost_center";

	private static final String DEPARTMENT = "department";

	private static final String DIVISION = "division";

	private static final String CORPORATE_ID = "corporate_id";

	private static final String PROJECT_CODE = "project_code";

	// response status codes
	public static final String STATUS_CODE_OK = "1000";
	public static final String STATUS_CODE_IMPORT_INVALID_DML = "3002";

	// own db properties
	public static final String DB_PROPS_QUERY_START_ID = "get_there_sync.query-start-id";

	/**
	 * Day, English three-letter month and four-digit year with no separators. The
	 * additional-passport expiration custom field is written in this form, and parseDate reads it
	 * as its fourth pattern.
	 */
	private static final String DD_MM_MYYYY_FORMAT_PATTERN = "ddMMMyyyy";
	/**
	 * Month first, then day and year. This is the first pattern tried for passport and visa
	 * expirations, and the one used to write them back.
	 */
	private static final String SDF_WITH_SLASHES_REVERSED_FORMAT_PATTERN = "MM/dd/yyyy";

	/**
	 * Two-digit month and two-digit year, used for card expirations in both directions.
	 */
	private static final String SDF_FOR_CREDIT_CARD_FORMAT_PATTERN = "MM/yy";

	/**
	 * SimpleDateFormat holds mutable parse state, so this factory and the ones below build a new
	 * instance on each call rather than sharing one.
	 */
	private final static DateFormat createSdfFull() {
		// Formats in GMT to match the " GMT" label.
		DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss' GMT'");
		sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
		return sdf;
	}

	protected static final transient Logger log = LoggerFactory.getLogger(GetThereSynchronizationUtil.class);

	/**
	 * Maps GetThere phone type names to local communication types. updateCommunications reads it
	 * forward and also uses its values to decide which existing phones to delete.
	 * getPhoneTypeByCommunicationType reads it backwards, so MOBILE is exported as FAX.
	 */
	public static final Map<String, CommunicationType> COMMUNICATION_TYPES = new HashMap<String, CommunicationType>() {
		private static final long serialVersionUID = -5683877524256737346L;
		{
			put("HOME", CommunicationType.HOME_PHONE);
			put("WORK", CommunicationType.WORK_PHONE);
			put("FAX", CommunicationType.MOBILE);
		}
	};

	/**
	 * Card type names as GetThere sends them. An entry with a null value is a known name with no
	 * vendor here. For such names, as for names missing from the map, updateCreditCards falls back
	 * to the abbreviation table in ProfileSynchronizationConstants.
	 */
	public static final Map<String, CardVendor> CARD_VENDORS = new HashMap<String, CardVendor>() {
		private static final long serialVersionUID = 6151517223020013572L;
		{
			put("Visa", CardVendor.VISA);
			put("MasterCard", CardVendor.MASTERCARD);
			put("American Express", CardVendor.AMEX);
			put("Diners Club", CardVendor.DINERS_CLUB);
			put("Discover Card", null);
			put("Eurocard", null);
			put("jcb card", CardVendor.JCB);
			put("Universal Air Travel Card", CardVendor.AIR_TRAVEL_CARD);
		}
	};

	/**
	 * Seat preference descriptions keyed by SSR code; updatePreferencesRemarks searches this map
	 * by value, not by key.
	 */
	public static final Map<String, String> SEAT_CODES = new HashMap<String, String>() {
		private static final long serialVersionUID = 3448921708889290244L;
		{
			put("NSSA", "aisle");
			put("NSSW", "window");
		}
	};

	/**
	 * IATA meal codes mapped to GetThere meal descriptions. Several codes share one description
	 * (child, vegetarian), so a reverse lookup by description returns whichever of them HashMap
	 * iteration reaches first.
	 */
	public static final Map<String, String> MEAL_CODES = new HashMap<String, String>() {
		private static final long serialVersionUID = -1320535898233060346L;
		{
			put("AVML", "asian vegetarian");
			put("BBML", "child");
			put("BLML", "bland");
			put("CHML", "child");
			put("DBML", "diabetic");
			put("FPML", "fruit plate");
			put("GFML", "gluten free");
			put("HNML", "hindu");
			put("KSML", "kosher");
			put("LFML", "low calorie");
			put("LSML", "low sodium");
			put("MOML", "muslim");
			put("NLML", "non-lacrose");
			put("RVML", "raw vegetarian");
			put("SFML", "seafood");
			put("VJML", "vegetarian");
			put("VLML", "vegetarian lacto-ovo");
			put("VOML", "vegetarian");
			put("VGML", "vegetarian");
		}
	};

	/**
	 * Fallback patterns for parseDate, tried in this order. SimpleDateFormat.parse need not
	 * consume the whole text, so the order decides which pattern wins for a string that more than
	 * one of them can read. The same instances serve every parseDate call.
	 */
	private static final List<SimpleDateFormat> DATE_FORMATS = new ArrayList<SimpleDateFormat>() {
		private static final long serialVersionUID = 3448921708889290244L;
		{
			add(new SimpleDateFormat("MM/yy"));
			add(new SimpleDateFormat("dd/MM/yyyy"));
			add(new SimpleDateFormat("dd-MM-yyyy"));
			add(new SimpleDateFormat(DD_MM_MYYYY_FORMAT_PATTERN, LocaleUtil.LOCALE_EN));
			add(new SimpleDateFormat("dd.MM.yyyy"));
			add(new SimpleDateFormat("MM/yyyy"));
		}
	};

	/**
	 * Fixed slot counts per repeated profile section: visas, credit cards, loyalty cards by kind,
	 * and supervisors.
	 */
	public static final int MAX_VISAS = 3;

	public static final int MAX_CREDIT_CARDS = 8;

	public static final int MAX_LOYALTIES_AIRLINE = 12;

	public static final int MAX_LOYALTIES_HOTEL = 12;

	public static final int MAX_LOYALTIES_CAR = 12;

	public static final int MAX_LOYALTIES_RAIL = 30;

	public static final int MAX_SUPERVISORS = 3;

	/**
	 * Custom-field names that carry an additional passport. updatePassports reads them, and
	 * createUserPassportInCustomField writes them as fields 1 (number), 2 (country) and 3
	 * (expiration).
	 */
	public static final String ADDITIONAL_PASSPORT_EXPIRATION = "addl_passport_exp";

	public static final String ADDITIONAL_PASSPORT_NUMBER = "addl_passport_no";

	public static final String ADDITIONAL_PASSPORT_COUNTRY = "addl_passport_co";

	/**
	 * Maps an upper-case GetThere title to a local title. updateName upper-cases the input first,
	 * so both 'Mr' and 'MR' give MR.
	 */
	public static final Map<String, PersonTitle> string2Title = new HashMap<String, PersonTitle>() {
		private static final long serialVersionUID = 4522597487164636928L;
		{
			put("DR", PersonTitle.DR);
			put("JR", PersonTitle.JR);
			put("MISS", PersonTitle.MISS);
			put("MR", PersonTitle.MR);
			put("MRS", PersonTitle.MRS);
			put("MS", PersonTitle.MS);
			put("MSTR", PersonTitle.MSTR);
			put("SR", PersonTitle.SR);
		}
	};

	/**
	 * Reverse title map for output. It covers only DR, MISS, MR, MRS and MS, so the other titles
	 * have no entry.
	 */
	public static final Map<PersonTitle, String> title2String = new HashMap<PersonTitle, String>() {
		private static final long serialVersionUID = -759483184270337506L;
		{
			put(PersonTitle.DR, "Dr");
			put(PersonTitle.MISS, "Miss");
			put(PersonTitle.MR, "Mr");
			put(PersonTitle.MRS, "Mrs");
			put(PersonTitle.MS, "Ms");
		}
	};

	private static final DateFormat createSdfWithSlashesReversedFormat() {
		return new SimpleDateFormat(SDF_WITH_SLASHES_REVERSED_FORMAT_PATTERN);
	}

	private static final DateFormat createSdfForCreditCardFormat() {
		return new SimpleDateFormat(SDF_FOR_CREDIT_CARD_FORMAT_PATTERN);
	}

	private static final DateFormat createSdf_ddMMMyyyyFormat() {
		return new SimpleDateFormat(DD_MM_MYYYY_FORMAT_PATTERN, LocaleUtil.LOCALE_EN);
	}

	/**
	 * Matches one or more letters from the basic Cyrillic upper- and lower-case ranges.
	 * inspectNonLatinSymbols removes the span from the first such run to the end of the last one.
	 */
	private static final Pattern cyrillicSymbols = Pattern.compile("[А-Яа-я]+");

	/**
	 * Arranges all person profiles by profile reference
	 * 
	 * @param profiles
	 * @return
	 */
	static Map<String, List<GetThereSynchronizationUserProfile>> arrangePersonsByOrganizations(
			List<GetThereSynchronizationUserProfile> profiles) {
		// Groups profiles by the CRS profile name in their user info, and each group keeps the
		// input order. A profile with no user info or a blank name is logged and left out of every
		// group.
		Map<String, List<GetThereSynchronizationUserProfile>> res = new HashMap<>();
		for (GetThereSynchronizationUserProfile profile : profiles) {
			String profileName = profile.getUserInfo() != null ? profile.getUserInfo().getCrsProfile() : null;
			if (TextUtil.isBlank(profileName)) {
				log.error("User profile has empty CRS_PROFILE tag - unable to determine it's organization - "
						+ profile.getResourceId());
				continue;
			}
			if (!res.containsKey(profileName)) {
				List<GetThereSynchronizationUserProfile> list = new ArrayList<>();
				res.put(profileName, list);
			}
			List<GetThereSynchronizationUserProfile> list = res.get(profileName);
			list.add(profile);
		}
		return res;
	}

	/**
	 * Updates or creates new person profile into specified organization
	 * 
	 * @param orgCont
	 * @param gtPerson
	 */
	static void updatePersonInOrganization(EntityContainer<Organization> orgCont,
			GetThereSynchronizationUserProfile gtPerson) {
		String resourceId = gtPerson.getResourceId();

		// Searches by resource ID within this organization. When nothing is found, a new unsaved
		// container with an employment in the organization is returned; it is stored by the save
		// at the end of this method.
		EntityContainer<Person> perCont = findOrCreatePersonContainer(orgCont.toReference(), resourceId);
		Person per = perCont.getEntity();

		GetThereSynchronizationUserProfileUserInfo userInfo = gtPerson.getUserInfo();

		// Names are set first because createPassport, called from updatePassports below, copies
		// the English first and last names from the person.
		updateName(per, userInfo);

		// Computed once, so the same birth date is stamped on every passport created below. It is
		// null when any of year, month or day is blank.
		Date birthDate = getBirthDate(userInfo);
		// Gender is also set before updatePassports, which copies it into each passport. Any value
		// other than f or m, in either case, clears it.
		if ("f".equalsIgnoreCase(userInfo.getGender())) {
			per.setGender(Gender.FEMALE);
		} else if ("m".equalsIgnoreCase(userInfo.getGender())) {
			per.setGender(Gender.MALE);
		} else {
			per.setGender(null);
		}

		// The communication, address and passport steps remove only the kinds they write (mapped
		// phone types and email, business addresses, foreign passports), so other entries survive.
		// Visas, loyalty cards and, without CIR, credit cards are replaced wholesale.
		updateCommunications(userInfo, per, orgCont.toReference());
		updatePassports(gtPerson.getPassports(), gtPerson.getCustomFields(), per, birthDate, gtPerson.getResourceId());
		updateAddresses(gtPerson.getAddresses(), per, orgCont.toReference(), gtPerson.getResourceId());
		updateVisas(gtPerson.getVisas(), per, gtPerson.getResourceId());
		updateCreditCards(gtPerson.getCreditCards(), per, gtPerson.getResourceId(), orgCont.toReference());
		updateBonusCards(gtPerson.getLoyaltiesAirline(), per, gtPerson.getResourceId());
		updateHotelBonusCards(gtPerson.getLoyaltiesHotel(), per, gtPerson.getResourceId());
		updateCarBonusCards(gtPerson.getLoyaltiesCar(), per, gtPerson.getResourceId());

		// The free-text remarks are reset to a single entry holding the general
		// special-preferences text.
		per.getSabreFreeTextRemarks().clear();
		per.getSabreFreeTextRemarks().add(gtPerson.getGenPreferencesSpecial());
		updatePreferencesRemarks(gtPerson.getAirPreferences(), per);
		// Runs after updateCommunications, which leaves EMERGENCY entries alone; this step
		// replaces those itself.
		updateEmergencyContact(per, orgCont.toReference(), gtPerson.getEcInfoPhone(), gtPerson.getEcInfoCountry(),
				gtPerson.getEcInfoFirstName(), gtPerson.getEcInfoLastName());
		updateSabreEmails(gtPerson.getSupervisors(), per);
		// Needs the organization entity itself, not just a reference, to read its cost-code
		// properties.
		updateUdids(gtPerson.getCompanyInfo(), gtPerson.getCustomFields(), per, orgCont, gtPerson.getResourceId());
		// Set data source information to the version info
		perCont.getVersionInfo().setDataSource("GetThere");
		EntityStorage.get().save(perCont, true);
	}

	/**
	 * Finds appropriate person in the specified organization
	 * 
	 * @param orgRefUid
	 * @param resourceId
	 * @return found person container or null if none found
	 */
	static EntityContainer<Person> findPersonInOrganization(String orgRefUid, String resourceId) {
		EntityContainer<Person> res = null;

		// When orgRefUid is blank, the employment criterion is left out and the search spans
		// persons of every organization.
		SearchQuery query = new SearchQuery();
		if (!TextUtil.isBlank(orgRefUid)) {
			query.getCriteria().getCriterions()
					.add(SearchCriterion.contains(PersonIndex.Property.employmentsUids.name(), orgRefUid));
		}
		query.getCriteria().getCriterions()
				.add(SearchCriterion.eq(PersonIndex.Property.resourceIdForGetThere.name(), resourceId));

		List<PersonIndex> indices = EntityStorage.get().search(PersonIndex.class, query).getData();
		// Duplicates are only logged; the first index returned is used.
		if (indices.size() > 1) {
			log.warn("More than one (" + indices.size() + ") persons are found by resourceId = " + resourceId);
		}
		if (indices.size() > 0) {
			// The index's source may be null, in which case null is returned as if nothing had
			// matched.
			EntityReference<Person> perRef = indices.get(0).getSource();
			if (perRef != null) {
				res = EntityStorage.get().resolve(perRef);
			}
		}
		return res;
	}

	/**
	 * Updates this list of bonus cards
	 * 
	 * @param loyaltiesAirline
	 * @param per
	 */
	private static void updateBonusCards(List<GetThereSynchronizationUserProfileLoyalty> loyaltiesAirline, Person per,
			String resourceId) {
		// All airline cards are replaced, so a card removed in GetThere disappears here too.
		// Entries with a blank account number are skipped.
		per.getAirlineBonusCards().clear();
		for (GetThereSynchronizationUserProfileLoyalty card : loyaltiesAirline) {
			if (!TextUtil.isBlank(card.getAcctNum())) {
				AirlineBonusCard abc = new AirlineBonusCard();
				abc.setNumber(card.getAcctNum());
				if (card.getAcctName() != null) {
					// The account name is tried first as an airline code, then as a name or name
					// variant. An unresolved airline is logged, but the card is still added with a
					// null airline.
					Airline airline = DictHelper.findAirlineByAnyCode(card.getAcctName());
					DictionaryReference<Airline> airlineRef = null;
					if (airline == null) {
						airlineRef = DictHelper.getAirlineByNameAndAnyVariants(card.getAcctName());
					} else {
						airlineRef = airline.toReference();
					}
					if (airlineRef == null) {
						log.error("Failed to determine airline by name/code: " + card.getAcctName()
								+ " while updating bonus cards - " + resourceId);
					}
					abc.setAirline(airlineRef);
					abc.setAirlineApplied(airlineRef);
				}
				// The name on the card is the English first name (which includes any middle name
				// merged in by updateName) and the English last name. For example, 'John Paul' and
				// 'Smith' give 'John Paul Smith'; if one part is missing, trim leaves just the
				// other.
				String nameOnCard = "";
				if (L10nStringHelper.getValue(per.getFirstName(), LocaleUtil.LOCALE_EN, true) != null) {
					nameOnCard += L10nStringHelper.getValue(per.getFirstName(), LocaleUtil.LOCALE_EN, true) + " ";
				}
				if (L10nStringHelper.getValue(per.getLastName(), LocaleUtil.LOCALE_EN, true) != null) {
					nameOnCard += L10nStringHelper.getValue(per.getLastName(), LocaleUtil.LOCALE_EN, true);
				}
				abc.setNameOnCard(nameOnCard.trim());
				per.getAirlineBonusCards().add(abc);
			}
		}
	}

	private static void updateHotelBonusCards(List<GetThereSynchronizationUserProfileLoyalty> loyaltiesHotel,
			Person per, String resourceId) {
		// Replaced wholesale, like airline cards. Unlike the airline lookup, the name is tried
		// before the code, and each lookup takes the first brand the returned set yields.
		per.getHotelBonusCards().clear();
		for (GetThereSynchronizationUserProfileLoyalty card : loyaltiesHotel) {
			if (!TextUtil.isBlank(card.getAcctNum())) {
				HotelBonusCard hbc = new HotelBonusCard();
				hbc.setNumber(card.getAcctNum());
				if (card.getAcctName() != null) {
					Set<HotelsBrand> hotelBrands = DictHelper.findHotelBrandByName(card.getAcctName());
					HotelsBrand hotelBrand = (hotelBrands.size() > 0 ? hotelBrands.iterator().next() : null);
					if (hotelBrand == null) {
						hotelBrands = DictHelper.findHotelBrandByCode(card.getAcctName());
						hotelBrand = (hotelBrands.size() > 0 ? hotelBrands.iterator().next() : null);
					}
					// An unresolved brand is logged, and the card is kept without a brand.
					if (hotelBrand == null) {
						log.error("Failed to determine hotels brand by name/code: " + card.getAcctName()
								+ " while updating hotel bonus cards - " + resourceId);
					} else {
						hbc.setHotelBrand(hotelBrand.toReference());
					}
				}
				per.getHotelBonusCards().add(hbc);
			}
		}
	}

	private static void updateCarBonusCards(List<GetThereSynchronizationUserProfileLoyalty> loyaltiesCar, Person per,
			String resourceId) {
		// Same flow as hotel cards: name lookup, then code lookup, taking the first match of each
		// set. When neither resolves, the card is kept without a supplier.
		per.getCarBonusCards().clear();
		for (GetThereSynchronizationUserProfileLoyalty card : loyaltiesCar) {
			if (!TextUtil.isBlank(card.getAcctNum())) {
				CarBonusCard cbc = new CarBonusCard();
				cbc.setNumber(card.getAcctNum());
				if (card.getAcctName() != null) {
					Set<CarsSupplier> carsSuppliers = DictHelper.findCarsSupplierByName(card.getAcctName());
					CarsSupplier carsSupplier = (carsSuppliers.size() > 0 ? carsSuppliers.iterator().next() : null);
					if (carsSupplier == null) {
						carsSuppliers = DictHelper.findCarsSupplierByCode(card.getAcctName());
						carsSupplier = (carsSuppliers.size() > 0 ? carsSuppliers.iterator().next() : null);
					}
					if (carsSupplier == null) {
						log.error("Failed to determine car supplier by name/code: " + card.getAcctName()
								+ " while updating car bonus cards - " + resourceId);
					} else {
						cbc.setCarSupplier(carsSupplier.toReference());
					}
				}
				per.getCarBonusCards().add(cbc);
			}
		}
	}

	private static void updateRailwayBonusCards(List<GetThereSynchronizationUserProfileLoyalty> loyaltiesRail,
			Person per, String resourceId) {
		// Railway cards are replaced wholesale. When no registered plugin has an ID ending in
		// .railway, every card is dropped without a log entry.
		per.getRailwayBonusCards().clear();
		for (GetThereSynchronizationUserProfileLoyalty card : loyaltiesRail) {
			if (!TextUtil.isBlank(card.getAcctNum())) {
				boolean hasRailway = false;
				// The plugin registry is scanned again for every card that has a number.
				for (PluginDescriptor descr : PluginManager.lookup(DictHelper.class).getRegistry()
						.getPluginDescriptors()) {
					if (descr.getId() != null && descr.getId().endsWith(".railway")) {
						hasRailway = true;
						break;
					}
				}
				if (hasRailway) {
					RailwayBonusCard rbc = new RailwayBonusCard();
					rbc.setNumber(card.getAcctNum());
					if (card.getAcctName() != null) {
						// Returns 'CODE - English name' when the carrier has an English
						// translation; createLoyaltyFromBaseBonusCard later cuts this back to the
						// code.
						String railwayCarrierCode = findRailwayCarrierByCode(card.getAcctName());
						if (TextUtil.isBlank(railwayCarrierCode)) {
							log.error("Failed to determine railway brand by name/code: " + card.getAcctName()
									+ " while updating railway bonus cards - " + resourceId);
						} else {
							rbc.setRailwayCarrierCode(railwayCarrierCode);
						}
					}
					per.getRailwayBonusCards().add(rbc);
				}
			}
		}
	}

	/**
	 * Updates this list of credit cards
	 * 
	 * @param creditCards
	 * @param per
	 * @param orgRef
	 */
	private static void updateCreditCards(List<GetThereSynchronizationUserProfileCreditCard> creditCards, Person per,
			String resourceId, EntityReference<Organization> orgRef) {

		// Works in two modes. Without CIR, the card list is rebuilt from scratch. With CIR,
		// existing cards are matched by CIR UID so they keep their identity, and any card GetThere
		// no longer lists is deleted through CirHelper at the end.
		final PCIDSSServerExchangeSettings cirSettings = CirHelper.getSettings();
		final boolean cirEnabled = CirHelper.cirEnabled(cirSettings);

		if (cirEnabled) {
			// Every card starts marked for removal, and cards matched in the loop are unmarked.
			// After the loop, only cards absent from the GetThere data are still marked.
			per.getCards().forEach(card -> card.setToRemove(true));
		} else {
			per.getCards().clear();
		}

		for (GetThereSynchronizationUserProfileCreditCard card : creditCards) {
			if (!TextUtil.isBlank(card.getCcNum())) {

				final Card c;

				if (cirEnabled) {
					// With CIR enabled, ccNum is expected as "<cirUid>|<truncated PAN>". A value
					// with no "|" is logged and skipped.
					final String[] splitResult = card.getCcNum().split("\\|");
					// Only the first two parts are used. For example, 'u1|****1234' gives CIR UID
					// 'u1' and the stored number '****1234'.
					if (splitResult.length < 2) {
						log.warn("Unexpected CIR card number format while updating credit card - " + resourceId);
						continue;
					}
					final String cirUid = splitResult[0];
					final String truncatedPan = splitResult[1];

					// Reuses the existing card with this CIR UID, or a new card when none matches.
					c = per.getCards().stream()
							.filter(perCard -> Objects.equals(perCard.getCirUid(), cirUid))
							.findAny()
							.orElse(new Card());

					c.setToRemove(false);
					c.setNumber(truncatedPan);
					c.setCirUid(cirUid);

				} else {
					c = new Card();
					c.setNumber(card.getCcNum());
				}

				// The holder name, the unique name (stored as remarks) and the vendor are
				// overwritten from GetThere on every run, including on reused CIR cards.
				c.setNameOnCard(card.getCcName());
				c.setRemarks(card.getCcUniqueName());
				// The vendor comes from the full-name table, then from the abbreviation table.
				// When neither knows the type, the card gets a null vendor and a warning is
				// logged.
				CardVendor cv = CARD_VENDORS.get(card.getCcType());
				if (cv == null) {
					cv = ProfileSynchronizationConstants.Abbr2Card.get(card.getCcType());
					if (cv == null) {
						log.warn("Failed to determine card vendor for code: " + card.getCcType() + " - " + resourceId);
					}
				}
				c.setVendor(cv);

				// Card expiration is considered the last day of it's validity month
				if (card.getCcExp() != null) {
					Date d = null;
					try {
						// Parsing an MM/yy value gives the first of the month at midnight. The
						// calendar then moves to the last day of that month at 23:59:59, so a
						// February value ends on the 28th or the 29th depending on the year.
						d = createSdfForCreditCardFormat().parse(card.getCcExp());
						if (d != null) {
							Calendar cal = Calendar.getInstance();
							cal.setTime(d);
							cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
							cal.set(Calendar.HOUR, 23); // for 12 hour format (obligatory)
							cal.set(Calendar.MINUTE, 59);
							cal.set(Calendar.SECOND, 59);
							d = cal.getTime();
						}
					} catch (ParseException exc) {
						// Text that MM/yy cannot read goes through parseDate, and that result is
						// used as is, without the end-of-month adjustment.
						d = parseDate(card.getCcExp());
					}
					if (d == null) {
						log.warn(
								"Failed to parse date: " + card.getCcExp() + " while updating credit card - " + resourceId);
					} else {
						c.setExpiration(d);
					}
				}
				// A reused CIR card is already in the list, so only new cards are appended.
				if (!per.getCards().contains(c)) {
					per.getCards().add(c);
				}
			}
		}

		// The agency token is the second element of the CIR token pair, or null when no pair is
		// returned; it is passed to each CIR deletion.
		final MiscUtil.Pair<EntityReference<Organization>, String> cirToken = CirHelper.cirToken(cirSettings, orgRef);
		final String agencyToken = Optional.ofNullable(cirToken).map(MiscUtil.Pair::getSecond).orElse(null);

		// On the non-CIR path the list was cleared first, so only cards added in the loop are
		// examined here.
		final Iterator<Card> iterator = per.getCards().iterator();
		while (iterator.hasNext()) {
			final Card card = iterator.next();
			// A marked card with a CIR UID is removed from the list only after
			// CirHelper.deleteCard returns. If the deletion throws, the error is logged and the
			// card stays in the list, still marked. A marked card without a CIR UID is simply
			// dropped.
			if (card.isToRemove()) {
				if (!TextUtil.isBlank(card.getCirUid())) {
					try {
						CirHelper.deleteCard(card, cirSettings, agencyToken);
						iterator.remove();
					} catch (Exception e) {
						log.error("Unable to delete card", e);
					}
				} else {
					iterator.remove();
				}
			}
		}

	}

	/**
	 * Updates this list of visas
	 * 
	 * @param visas
	 * @param per
	 */
	private static void updateVisas(List<GetThereSynchronizationUserProfileVisa> visas, Person per, String resourceId) {
		// Visas are replaced wholesale; entries with a blank number are skipped.
		per.getVisas().clear();
		for (GetThereSynchronizationUserProfileVisa visa : visas) {
			if (!TextUtil.isBlank(visa.getVisaNo())) {
				Visa v = new Visa();
				v.setNumber(visa.getVisaNo());
				if (!TextUtil.isBlank(visa.getVisaCo())) {
					// The country is tried as a name, then as a code, taking the first match. An
					// unresolved country is logged, and the visa is stored without one.
					DictionaryReference<Country> countryByName = DictHelper.findCountryByName(visa.getVisaCo());
					if (countryByName == null) {
						Set<Country> countries = DictHelper.findCountryByCode(visa.getVisaCo());
						if (countries.size() == 0) {
							log.warn("No country found for code: " + visa.getVisaCo() + " while updating visa - "
									+ resourceId);
						} else {
							Country c = countries.iterator().next();
							if (c != null) {
								countryByName = c.toReference();
							} else {
								log.warn("No country found for code: " + visa.getVisaCo() + " while updating visa - "
										+ resourceId);
							}
						}
					}
					v.setCountry(countryByName);
				}
				if (!TextUtil.isBlank(visa.getVisaExp())) {
					Date expDate = null;
					try {
						// MM/dd/yyyy is tried first; parseDate's fallback list is used only when
						// this parse fails.
						expDate = createSdfWithSlashesReversedFormat().parse(visa.getVisaExp());
					} catch (ParseException e) {
						// no MM/DD/YYYY - we will try to guess date in a loop
						expDate = parseDate(visa.getVisaExp());
					}
					if (expDate == null) {
						log.warn("Failed to parse expiration date " + visa.getVisaExp() + " while updating visa - "
								+ resourceId);
					} else {
						v.setEndDate(expDate);
					}
				}
				per.getVisas().add(v);
			}
		}
	}

	/**
	 * Parses date given by string
	 * 
	 * @param date
	 * @return
	 */
	public static Date parseDate(String date) {
		// Tries each pattern in DATE_FORMATS in order and returns the first successful result, or
		// null when none parses. For example, text in the ddMMMyyyy form fails at the separator in
		// the first three patterns and is read by the fourth.
		Date res = null;
		for (SimpleDateFormat sdf : DATE_FORMATS) {
			try {
				res = sdf.parse(date);
			} catch (ParseException e) {
				continue;
			}
			break;
		}
		return res;
	}

	/**
	 * Updates the only one given subsection
	 * 
	 * @param loyaltiesList
	 * @param per
	 * @param serviceType
	 * @param subsection
	 */
	private static void updateLoyaltiesRemarks(List<GetThereSynchronizationUserProfileLoyalty> loyaltiesList,
			Person per, SabreProfileLineServiceType serviceType, String subsection) {
		// Remove all remarks of the same subsection
		Iterator<SabreProfileLine> iter = per.getSabreAdditionalProfileLines().iterator();
		while (iter.hasNext()) {
			SabreProfileLine line = iter.next();
			if (serviceType != null && serviceType.equals(line.getLineServiceType())
					&& TextUtil.isSame(subsection, line.getLineSubsection())) {
				iter.remove();
			}
		}

		for (GetThereSynchronizationUserProfileLoyalty card : loyaltiesList) {
			if (!TextUtil.isBlank(card.getAcctNum())) {
				SabreProfileLine remark = new SabreProfileLine();
				remark.setLineType(SabreProfileLineType.A);
				remark.setLineServiceType(serviceType);
				remark.setLineSubsection(subsection);
				remark.setLineBody(card.getAcctName() + " " + card.getAcctNum());
				per.getSabreAdditionalProfileLines().add(remark);
			}
		}
	}

	/**
	 * Updates this list of preferences
	 * 
	 * @param airPreferences
	 * @param per
	 */
	private static void updatePreferencesRemarks(GetThereSynchronizationUserProfileAirPreferences airPreferences,
			Person per) {
		// Remove all seat and meal remarks
		Iterator<SabreProfileLine> iter = per.getSabreAdditionalProfileLines().iterator();
		while (iter.hasNext()) {
			SabreProfileLine line = iter.next();
			if (SabreProfileLineServiceType.S != line.getLineServiceType()
					&& SabreProfileLineServiceType.M != line.getLineServiceType()) {
				continue;
			}
			iter.remove();
		}

		// obtain IATA meal preferences list
		if (!TextUtil.isBlank(airPreferences.getAirMeal())) {
			SabreProfileLine remark = new SabreProfileLine();
			remark.setLineType(SabreProfileLineType.A);
			remark.setLineServiceType(SabreProfileLineServiceType.M);

			boolean found = false;

			// Builds a map from IATA code to English description out of the meal entries in the
			// special-service-request dictionary. It is used only to label the subsection.
			Map<String, SpecialServiceRequestDict> dictMap = DictionaryCache.get()
					.getAll(SpecialServiceRequestDict.class);

			Map<String, String> abbrToDescr = new HashMap<>();

			for (SpecialServiceRequestDict item : dictMap.values()) {
				if (item.getCategory() == SpecialServiceRequestCategory.MEALS) {
					abbrToDescr.put(item.getCodeVariants().get(CodeSystem.IATA.name()),
							item.getTranslations().get(LocaleUtil.LOCALE_EN));
				}
			}

			// Finds the meal code whose GetThere description matches the preference. For 'kosher',
			// the subsection becomes 'KSML - ' plus the dictionary description, or just 'KSML' if
			// the dictionary lacks that code.
			for (Map.Entry<String, String> entry : MEAL_CODES.entrySet()) {
				String key = entry.getKey();
				String value = entry.getValue();
				if (!TextUtil.isSame(value, airPreferences.getAirMeal())) {
					continue;
				}
				found = true;
				String descr = abbrToDescr.get(key);
				if (descr != null) {
					remark.setLineSubsection(key + " - " + descr);
				} else {
					remark.setLineSubsection(key);
				}
				break;
			}
			// An unrecognised meal keeps its raw text as the line body and gets no subsection.
			if (!found) {
				remark.setLineBody(airPreferences.getAirMeal());
			}
			per.getSabreAdditionalProfileLines().add(remark);
		}

		if (!TextUtil.isBlank(airPreferences.getAirSeat())) {
			SabreProfileLine remark = new SabreProfileLine();
			remark.setLineType(SabreProfileLineType.A);
			remark.setLineServiceType(SabreProfileLineServiceType.S);
			boolean found = false;
			// Seats work the same way but with fixed subsection labels; for example, 'window'
			// gives 'NSSW - WINDOW'.
			for (Map.Entry<String, String> entry : SEAT_CODES.entrySet()) {
				String key = entry.getKey();
				String value = entry.getValue();
				if (!TextUtil.isSame(value, airPreferences.getAirSeat())) {
					continue;
				}
				found = true;
				if ("NSSA".equals(key)) {
					remark.setLineSubsection("NSSA - AISLE");
				} else if ("NSSW".equals(key)) {
					remark.setLineSubsection("NSSW - WINDOW");
				} else {
					remark.setLineSubsection(key);
				}
				break;
			}
			if (!found) {
				remark.setLineBody(airPreferences.getAirSeat());
			}
			per.getSabreAdditionalProfileLines().add(remark);
		}
		// The home airport is resolved through DictHelper.findAirport. A blank or unknown value
		// clears the preferred departure airport.
		if (!TextUtil.isBlank(airPreferences.getAirHomeApt())) {
			GeoLocation airport = DictHelper.findAirport(airPreferences.getAirHomeApt());
			if (airport != null) {
				per.setPreferredDepartureAirport(airport.toReference());
			} else {
				per.setPreferredDepartureAirport(null);
			}
		} else {
			per.setPreferredDepartureAirport(null);
		}
	}

	/**
	 * Updates emergency contact information
	 * 
	 * @param per
	 * @param orgRef
	 * @param ecInfoPhone
	 * @param ecInfoCountry
	 * @param ecInfoFirstName
	 * @param ecInfoLastName
	 */
	private static void updateEmergencyContact(Person per, EntityReference<Organization> orgRef, String ecInfoPhone,
			String ecInfoCountry, String ecInfoFirstName, String ecInfoLastName) {
		// All EMERGENCY entries are dropped first, so afterwards the profile holds at most one,
		// and none when the phone is blank.
		Iterator<PersonCommunication> iter = per.getCommunications().iterator();
		while (iter.hasNext()) {
			PersonCommunication pc = iter.next();
			if (CommunicationType.EMERGENCY == pc.getType()) {
				iter.remove();
			}
		}
		if (TextUtil.nonBlank(ecInfoPhone)) {
			PersonCommunication pc = new PersonCommunication();

			pc.setOrganization(orgRef);
			pc.setSense(ecInfoPhone);
			pc.setCountryCode("");

			// Null name parts become empty text, so the remark is always 'first last' with one
			// space between them; for example, 'Ann' and null give 'Ann '.
			if (ecInfoFirstName == null) {
				ecInfoFirstName = "";
			}
			if (ecInfoLastName == null) {
				ecInfoLastName = "";
			}
			pc.setRemarks(ecInfoFirstName + " " + ecInfoLastName);
			pc.setType(CommunicationType.EMERGENCY);
			per.getCommunications().add(pc);
		}
	}

	/**
	 * Updates this list of person business addresses
	 * 
	 * @param addresses
	 * @param per
	 * @param orgRef
	 */
	private static void updateAddresses(List<GetThereSynchronizationUserProfileDeliveryAddress> addresses, Person per,
			EntityReference<Organization> orgRef, String resourceId) {
		// Remove old business addresses
		Iterator<PersonAddress> iter = per.getAddresses().iterator();
		while (iter.hasNext()) {
			PersonAddress a = iter.next();
			if (AddressType.BUSINESS == a.getAddressType()) {
				iter.remove();
			}
		}

		for (GetThereSynchronizationUserProfileDeliveryAddress addr : addresses) {
			if (!TextUtil.isBlank(addr.getStreet())) {
				PersonAddress a = new PersonAddress();

				String addressLine = addr.getStreet();

				// The street goes into the English address line and the mail stop into the house
				// field. createUserProfileAddress later joins the house and address fields with ',
				// '.
				a.getAddress().getValues().put(LocaleUtil.LOCALE_EN, addressLine);
				// An unknown city is logged and stored as null.
				DictionaryReference<GeoLocation> city = DictHelper.findCityByNameAndAnyVariants(addr.getCity());

				if (city == null) {
					log.warn("No city found for name: " + addr.getCity() + " while updating address - " + resourceId);
				}
				a.setCity(city);

				DictionaryReference<Country> country = null;
				// Here the country is tried as a code first (taking the first of the returned
				// set), then as a name. This is the reverse of the order used for visas and
				// passports.
				Set<Country> countries = DictHelper.findCountryByCode(addr.getCountry());
				if (countries.size() == 0) {
					country = DictHelper.findCountryByName(addr.getCountry());
				} else {
					Country c = countries.iterator().next();
					if (c != null) {
						country = c.toReference();
					}
				}
				if (country == null) {
					log.warn("No country found for name: " + addr.getCountry() + " while updating asddress - "
							+ resourceId);
				} else {
					a.setCountry(country);
				}
				a.setZip(addr.getPostalCode());
				a.getRegion().getValues().put(LocaleUtil.LOCALE_EN, addr.getState());
				a.getHouse().getValues().put(LocaleUtil.LOCALE_EN, addr.getMailStop());
				a.setAddressType(AddressType.BUSINESS);
				a.setOrganization(orgRef);
				per.getAddresses().add(a);
			}
		}
	}

	/**
	 * Finds existing or creates new person container inside the organization
	 * 
	 * @param orgRef
	 * @param resourceId
	 * @return
	 */
	private static EntityContainer<Person> findOrCreatePersonContainer(EntityReference<Organization> orgRef,
			String resourceId) {
		// A null organization reference searches by resource ID across all organizations.
		EntityContainer<Person> res = findPersonInOrganization(orgRef != null ? orgRef.getUid() : null, resourceId);
		PersonEmployment pe = null;
		// The new container gets fresh UIDs for itself and its version info, 'system' as author,
		// one employment in the organization, the GetThere resource ID and the PASSENGER type. It
		// is not stored here.
		if (res == null) {
			log.warn("No person found for ResourceId = " + resourceId + ". Creating new profile");
			res = new EntityContainer<Person>(Person.class, UUIDGenerator.generate().toString());
			res.setCreatedBy("system");
			res.setModifiedBy("system");
			VersionInfo versionInfo = res.getVersionInfo();
			String versionInfoUid = UUIDGenerator.generate(false).toString();
			versionInfo.setUid(versionInfoUid);
			versionInfo.setCreatedBy("system");
			versionInfo.setModifiedBy("system");
			pe = new PersonEmployment();
			pe.setOrganization(orgRef);
			Person per = res.getEntity();
			per.getEmployments().add(pe);

			per.setResourceIdForGetThere(resourceId);
			per.getTypes().add(PersonType.PASSENGER);
		}
		return res;
	}

	/**
	 * Updates person name
	 * 
	 * @param per
	 * @param userInfo
	 */
	private static void updateName(Person per, GetThereSynchronizationUserProfileUserInfo userInfo) {
		// Only the English values are written; other locales of the names stay as they were.
		per.getLastName().getValues().put(LocaleUtil.LOCALE_EN, userInfo.getLastName());
		// add also MIDDLE name to FIRST if it exists in GetThere
		StringBuilder name = new StringBuilder(userInfo.getFirstName());
		// For example, 'John' and 'Paul' give 'John Paul'; with an empty first name, the middle
		// name stands alone.
		if (!TextUtil.isBlank(userInfo.getMiddleName())) {
			if (name.length() > 0) {
				name.append(" ");
			}
			name.append(userInfo.getMiddleName());
		}
		per.getFirstName().getValues().put(LocaleUtil.LOCALE_EN, name.toString());
		// A blank title leaves the current title in place; an unknown title sets it to null.
		if (!TextUtil.isBlank(userInfo.getNtitle())) {
			per.setTitle(string2Title.get(userInfo.getNtitle().toUpperCase()));
		}
	}

	/**
	 * Updates (creates) passport for this person
	 * 
	 * @param passports
	 * @param customFields
	 * @param per
	 * @param birthDate
	 */
	private static void updatePassports(List<GetThereSynchronizationUserProfilePassport> passports,
			List<GetThereSynchronizationUserProfileCustomField> customFields, Person per, Date birthDate,
			String resourceId) {
		// Clear old foreign passports
		Iterator<Passport> iter = per.getPassports().iterator();
		while (iter.hasNext()) {
			Passport p = iter.next();
			// only FOREIGN passports are cleared to avoid deleting of manually added passports
			if (PassportType.FOREIGN == p.getType()) {
				iter.remove();
			}
		}
		// Each GetThere passport with a number becomes a new FOREIGN passport.
		for (GetThereSynchronizationUserProfilePassport passport : passports) {
			if (!TextUtil.isBlank(passport.getPassportNo())) {
				Passport p = createPassport(passport.getPassportNo(), passport.getPassportCo(),
						passport.getPassportExp(), per.getLastName(), per.getFirstName(), birthDate, per.getGender(),
						resourceId);
				per.getPassports().add(p);
			}
		}

		// Create an additional passport from custom fields:
		//
		// addl_passport_co
		// addl_passport_exp
		// addl_passport_no
		//
		// Get country, expiration date and passport number
		String addCountry = null;
		String addNumber = null;
		String addExp = null;
		// Scans the custom fields for the three additional-passport names. A later field with the
		// same name overwrites an earlier value, until all three are non-blank and the scan stops.
		for (GetThereSynchronizationUserProfileCustomField cf : customFields) {
			if (ADDITIONAL_PASSPORT_COUNTRY.equals(cf.getName())) {
				addCountry = cf.getValue();
			}
			if (ADDITIONAL_PASSPORT_NUMBER.equals(cf.getName())) {
				addNumber = cf.getValue();
			}
			if (ADDITIONAL_PASSPORT_EXPIRATION.equals(cf.getName())) {
				addExp = cf.getValue();
			}
			if (!TextUtil.isBlank(addCountry) && !TextUtil.isBlank(addNumber) && !TextUtil.isBlank(addExp)) {
				break;
			}
		}
		// The additional passport is created whenever a number is present, even if the country or
		// expiration is missing.
		if (!TextUtil.isBlank(addNumber)) {
			Passport p = createPassport(addNumber, addCountry, addExp, per.getLastName(), per.getFirstName(), birthDate,
					per.getGender(), resourceId);
			per.getPassports().add(p);
		}
	}

	/**
	 * Creates typical passport for specified person
	 * 
	 * @param passportNo
	 * @param passportCo
	 * @param passportExp
	 * @param lastName
	 * @param firstName
	 * @param birthDate
	 * @param gender
	 * @param resourceId
	 * @return
	 */
	private static Passport createPassport(String passportNo, String passportCo, String passportExp,
			L10nString lastName, L10nString firstName, Date birthDate, Gender gender, String resourceId) {
		Passport p = new Passport();
		// The type is always FOREIGN, which is what lets updatePassports remove the passport on
		// the next run.
		p.setType(PassportType.FOREIGN);

		p.setBirthday(birthDate);
		p.setNumber(passportNo);
		if (lastName != null) {
			// Names are copied from the English values only.
			p.setLastName(lastName.getValues().get(LocaleUtil.LOCALE_EN));
		}
		if (firstName != null) {
			p.setFirstName(firstName.getValues().get(LocaleUtil.LOCALE_EN));
		}
		if (!TextUtil.isBlank(passportCo)) {
			// The country is looked up by name, then by code. The same reference serves as both
			// origin country and citizenship, and stays null when neither lookup succeeds.
			DictionaryReference<Country> countryByName = DictHelper.findCountryByName(passportCo);
			if (countryByName == null) {
				Set<Country> countries = DictHelper.findCountryByCode(passportCo);
				if (countries.size() == 0) {
					log.warn("No country found for code: " + passportCo + " while updating passport - " + resourceId);
				} else {
					Country c = countries.iterator().next();
					if (c != null) {
						countryByName = c.toReference();
					} else {
						log.warn("No country found for code: " + passportCo + " while updating passport - "
								+ resourceId);
					}
				}
			}
			p.setOriginCountry(countryByName);
			p.setCitizenship(countryByName);
		}
		if (!TextUtil.isBlank(passportExp)) {
			Date expDate = null;
			try {
				// MM/dd/yyyy is tried first. The ddMMMyyyy text that
				// createUserPassportInCustomField writes fails this parse and is read by parseDate
				// instead.
				expDate = createSdfWithSlashesReversedFormat().parse(passportExp);
			} catch (ParseException e) {
				// no MM/DD/YYYY - we will try to guess date in a loop
				expDate = parseDate(passportExp);
			}
			if (expDate == null) {
				log.warn("Failed to parse date " + passportExp + " while updating passport - " + resourceId);
			} else {
				p.setExpired(expDate);
			}
		}
		p.setGender(gender);
		return p;
	}

	/**
	 * Obtains birth date from give user info
	 * 
	 * @param userInfo
	 * @return
	 */
	private static Date getBirthDate(GetThereSynchronizationUserProfileUserInfo userInfo) {
		if (!TextUtil.isBlank(userInfo.getDateOfBirthYear()) && !TextUtil.isBlank(userInfo.getDateOfBirthMonth())
				&& !TextUtil.isBlank(userInfo.getDateOfBirthDay())) {
			// The calendar starts from the current instant, so the result carries the current time
			// of day. Calendar months are zero-based, hence the minus one: month '3' gives March.
			// A non-numeric part becomes 0 through stringToInt, and the lenient calendar rolls it
			// over; for example, month 0 becomes December of the year before.
			Calendar cal = Calendar.getInstance();
			cal.set(Calendar.YEAR, stringToInt(userInfo.getDateOfBirthYear()));
			cal.set(Calendar.MONTH, stringToInt(userInfo.getDateOfBirthMonth()) - 1);
			cal.set(Calendar.DAY_OF_MONTH, stringToInt(userInfo.getDateOfBirthDay()));
			return cal.getTime();
		}
		return null;
	}

	/**
	 * Updates Email and Phone contacts for person
	 * 
	 * @param userInfo
	 * @param per
	 * @param orgRef
	 */
	private static void updateCommunications(GetThereSynchronizationUserProfileUserInfo userInfo, Person per,
			EntityReference<Organization> orgRef) {
		// Clear all old phones and emails
		Iterator<PersonCommunication> iter = per.getCommunications().iterator();
		while (iter.hasNext()) {
			PersonCommunication pc = iter.next();
			if (COMMUNICATION_TYPES.values().contains(pc.getType()) || CommunicationType.EMAIL == pc.getType()) {
				iter.remove();
			}
		}
		for (GetThereSynchronizationUserProfilePhone phone : userInfo.getPhones()) {
			if (!TextUtil.isBlank(phone.getValue())) {
				PersonCommunication pc = new PersonCommunication();
				pc.setOrganization(orgRef);
				// the part after "x" is the internal number
				if (phone.getValue().toLowerCase().contains("x")) {
					int pos = phone.getValue().toLowerCase().indexOf("x");
					pc.setSense(phone.getValue().substring(0, pos));
					if (pos < phone.getValue().length() - 1) {
						pc.setInternalNumber(phone.getValue().substring(pos + 1));
					}
				} else {
					pc.setSense(phone.getValue());
				}
				// A phone type missing from COMMUNICATION_TYPES gives a null type.
				pc.setType(COMMUNICATION_TYPES.get(phone.getType()));
				per.getCommunications().add(pc);
			}
		}
		// Setup phone from PhoneInfo section
		if (!TextUtil.isBlank(userInfo.getContactPhoneNumber())) {
			PersonCommunication pc = new PersonCommunication();
			pc.setOrganization(orgRef);
			// The number is first set unsplit, then overwritten in either branch below.
			pc.setSense(userInfo.getContactPhoneNumber());
			if (userInfo.getContactPhoneNumber().toLowerCase().contains("x")) {
				int pos = userInfo.getContactPhoneNumber().toLowerCase().indexOf("x");
				pc.setSense(userInfo.getContactPhoneNumber().substring(0, pos));
				if (pos < userInfo.getContactPhoneNumber().length() - 1) {
					pc.setInternalNumber(userInfo.getContactPhoneNumber().substring(pos + 1));
				}
			} else {
				pc.setSense(userInfo.getContactPhoneNumber());
			}

			pc.setCityCode(userInfo.getContactPhoneAreaCode());
			pc.setCountryCode(userInfo.getContactPhoneCountryCode());
			// An explicit extension takes precedence over any internal number split off after the
			// x.
			if (!TextUtil.isBlank(userInfo.getContactPhoneExtension())) {
				pc.setInternalNumber(userInfo.getContactPhoneExtension());
			}
			// Always WORK_PHONE; it sits alongside any WORK entries added from the phone list.
			pc.setType(CommunicationType.WORK_PHONE);
			per.getCommunications().add(pc);
		}

		if (!TextUtil.isBlank(userInfo.getEmail())) {
			PersonCommunication pc = new PersonCommunication();
			pc.setOrganization(orgRef);
			pc.setSense(userInfo.getEmail());
			pc.setType(CommunicationType.EMAIL);
			per.getCommunications().add(pc);
		}
	}

	/**
	 * Compares new address with old addresses by their fields
	 * 
	 * @param per
	 * @param a
	 */
	private static void compareAndAddAddress(Person per, PersonAddress a) {
		// Adds the address unless an existing one matches on organization, country, city, type,
		// English address line, English region and zip. Null entries in the list are skipped.
		boolean found = false;
		for (PersonAddress address : per.getAddresses()) {
			if (address == null) {
				continue;
			}

			// Each reference field counts as equal when both values are null, or when the existing
			// value equals the new one.
			boolean eqOrg = (address.getOrganization() == null && a.getOrganization() == null)
					|| (address.getOrganization() != null && address.getOrganization().equals(a.getOrganization()));
			boolean eqCountry = (address.getCountry() == null && a.getCountry() == null)
					|| (address.getCountry() != null && address.getCountry().equals(a.getCountry()));
			boolean eqCity = (address.getCity() == null && a.getCity() == null)
					|| (address.getCity() != null && address.getCity().equals(a.getCity()));
			boolean eqType = (address.getAddressType() == a.getAddressType());

			String addr1 = address.getAddress() != null ? address.getAddress().getValues().get(LocaleUtil.LOCALE_EN)
					: null;
			String addr2 = a.getAddress() != null ? a.getAddress().getValues().get(LocaleUtil.LOCALE_EN) : null;
			String state1 = address.getRegion() != null ? address.getRegion().getValues().get(LocaleUtil.LOCALE_EN)
					: null;
			String state2 = a.getRegion() != null ? a.getRegion().getValues().get(LocaleUtil.LOCALE_EN) : null;
			found = eqOrg && eqCountry && eqCity && eqType && TextUtil.isSame(addr1, addr2)
					&& TextUtil.isSame(state1, state2) && TextUtil.isSame(address.getZip(), a.getZip());
			if (found) {
				break;
			}
		}
		if (!found) {
			per.getAddresses().add(a);
		}
	}

	/**
	 * Compares new passport with old passports by their fields
	 * 
	 * @param per
	 * @param p
	 */
	private static void compareAndAddPassport(Person per, Passport p) {
		// Matches on origin country, expiration, birthday and number. Names, type and gender are
		// not compared.
		boolean found = false;
		for (Passport passport : per.getPassports()) {
			if (passport == null) {
				continue;
			}
			boolean eqCountry = (passport.getOriginCountry() == null && p.getOriginCountry() == null)
					|| (passport.getOriginCountry() != null
							&& passport.getOriginCountry().equals(p.getOriginCountry()));
			boolean eqExp = (passport.getExpired() == null && p.getExpired() == null)
					|| (passport.getExpired() != null && passport.getExpired().equals(p.getExpired()));
			boolean eqBirth = (passport.getBirthday() == null && p.getBirthday() == null)
					|| (passport.getBirthday() != null && passport.getBirthday().equals(p.getBirthday()));

			found = eqCountry && eqExp && eqBirth && TextUtil.isSame(passport.getNumber(), p.getNumber());
			if (found) {
				break;
			}
		}
		if (!found) {
			per.getPassports().add(p);
		}
	}

	/**
	 * Compares new communication with old communications by organization, sense and type
	 * 
	 * @param per
	 * @param pc
	 */
	private static void compareAndAddCommunication(Person per, PersonCommunication pc) {
		// Matches on organization, sense and type only; country code, city code and internal
		// number do not count.
		boolean found = false;
		for (PersonCommunication comm : per.getCommunications()) {
			if (comm == null) {
				continue;
			}
			boolean eqOrg = (comm.getOrganization() == null && pc.getOrganization() == null)
					|| (comm.getOrganization() != null && comm.getOrganization().equals(pc.getOrganization()));
			found = eqOrg && TextUtil.isSame(comm.getSense(), pc.getSense()) && comm.getType() == pc.getType();
			if (found) {
				break;
			}
		}
		if (!found) {
			per.getCommunications().add(pc);
		}
	}

	/**
	 * Converts given string to integer
	 * 
	 * @param value
	 * @return
	 */
	private static int stringToInt(String value) {
		// Returns 0 for null, blank or non-numeric text. Integer.valueOf throws
		// NumberFormatException for null as well, so null also lands in the catch block. Only
		// non-blank failures are logged.
		int res = 0;
		try {
			Integer intVal = Integer.valueOf(value);
			if (intVal != null) {
				res = intVal;
			}
		} catch (NumberFormatException e) {
			if (!TextUtil.isBlank(value)) {
				log.error("Failed to parse string to integer for value: " + value);
			}
		}
		return res;
	}

	/**
	 * Updates Sabre email contacts of the person
	 * 
	 * @param supervisors
	 * @param per
	 */
	private static void updateSabreEmails(List<GetThereSynchronizationUserProfileSupervisorInfo> supervisors,
			Person per) {
		// Replaces all Sabre email contacts with the supervisors' emails, each typed 'CC:'. A
		// repeated address is added only once.
		per.getSabreEmailContacts().clear();
		for (GetThereSynchronizationUserProfileSupervisorInfo sup : supervisors) {
			if (!TextUtil.isBlank(sup.getEmail())) {
				SabreContactEmail sce = new SabreContactEmail();
				sce.setSense(sup.getEmail());
				sce.setType("CC:");
				boolean found = false;
				for (SabreContactEmail e : per.getSabreEmailContacts()) {
					if (e != null && TextUtil.isSame(e.getSense(), sce.getSense())) {
						found = true;
						break;
					}
				}
				if (!found) {
					per.getSabreEmailContacts().add(sce);
				}
			}
		}
	}

	/**
	 * Update UDIDs
	 * 
	 * @param companyInfo
	 * @param customFields
	 */
	private static void updateUdids(GetThereSynchronizationUserProfileCompanyInfo companyInfo,
			List<GetThereSynchronizationUserProfileCustomField> customFields, Person per,
			EntityContainer<Organization> orgCont, String resourceId) {
		// Clear previous udids having an external category type
		Iterator<PersonCostCode> iter = per.getCostCodes().iterator();
		// Removes every cost code whose category has an external type, whatever its organization;
		// codes without one stay.
		while (iter.hasNext()) {
			PersonCostCode pcc = iter.next();
			if (pcc != null && pcc.getCostCodeProperties() != null
					&& pcc.getCostCodeProperties().getCategory() != null) {

				final DictionaryReference<CostCodeCategory> catRef = pcc.getCostCodeProperties().getCategory();
				if (catRef != null) {
					final CostCodeCategory cat = DictionaryCache.get().resolveReference(catRef);
					if (cat != null && cat.getExternalCategoryType() != null) {
						iter.remove();
					}
				}
			}
		}
		Organization org1 = orgCont.getEntity();
		// process pseudo-keys
		Map<CostCodeExternalTypeReference, String> mapUdidsReceivedFromGT = new HashMap<>();
		Map<CostCodeExternalTypeReference, Boolean> mapUdidsExistInProfile = new HashMap<>();
		Map<CostCodeExternalTypeReference, Boolean> mapUdidsMaskAccepted = new HashMap<>();
		// Maps each external type's dictionary code to its reference. Collectors.toMap throws
		// IllegalStateException if two entries share a code.
		Map<String, CostCodeExternalTypeReference> allCodes = DictionaryCache.get()
				.getAll(CostCodeExternalType.class).values().stream()
				.map(CostCodeExternalType::toReference)
				.collect(Collectors.toMap(DictionaryReference::getCode, Function.identity()));
		List<String> excludeValue = new ArrayList<>();
		excludeValue.add(PROJECT_CODE);
		excludeValue.add(CORPORATE_ID);
		excludeValue.add(DIVISION);
		excludeValue.add(DEPARTMENT);
		excludeValue.add(COST_CENTER);

		// Custom fields whose names are external-type codes feed the received map, except the five
		// reserved codes, which come only from the company-info section below.
		for (GetThereSynchronizationUserProfileCustomField cf : customFields) {
			if (allCodes.containsKey(cf.getName()) && !excludeValue.contains(cf.getName())
					&& TextUtil.nonBlank(cf.getValue())) {
				// Separate additional udids
				mapUdidsReceivedFromGT.put(allCodes.get(cf.getName()), valueOrNull(cf.getValue()));
			}
		}

		// Company-info values are stored under the reserved codes. If the dictionary has no such
		// code, the key is null, and no organization property will match it.
		if (TextUtil.nonBlank(companyInfo.getCostCtr())) {
			mapUdidsReceivedFromGT.put(allCodes.get(COST_CENTER), valueOrNull(companyInfo.getCostCtr()));
		}
		if (TextUtil.nonBlank(companyInfo.getDeptNum())) {
			mapUdidsReceivedFromGT.put(allCodes.get(DEPARTMENT), valueOrNull(companyInfo.getDeptNum()));
		}
		if (TextUtil.nonBlank(companyInfo.getDivision())) {
			mapUdidsReceivedFromGT.put(allCodes.get(DIVISION), valueOrNull(companyInfo.getDivision()));
		}
		if (TextUtil.nonBlank(companyInfo.getCrsLoc())) {
			mapUdidsReceivedFromGT.put(allCodes.get(CORPORATE_ID), valueOrNull(companyInfo.getCrsLoc()));
		}
		if (TextUtil.nonBlank(companyInfo.getProjectCode())) {
			mapUdidsReceivedFromGT.put(allCodes.get(PROJECT_CODE), valueOrNull(companyInfo.getProjectCode()));
		}

		// Both flag maps start at FALSE for every known type, so the warnings below can read them
		// with ==.
		for (CostCodeExternalTypeReference type : allCodes.values()) {
			mapUdidsExistInProfile.put(type, Boolean.FALSE);
		}

		for (CostCodeExternalTypeReference type : allCodes.values()) {
			mapUdidsMaskAccepted.put(type, Boolean.FALSE);
		}

		// Walks the organization's cost-code properties. A property whose category's external type
		// was received from GetThere marks that type as present, and if the value fits the
		// property's mask, a person cost code is added for it. Two properties with the same type
		// each add a code.
		for (CostCodeProperties ccp : org1.getCostCodeProperties()) {
			if (ccp.getCategory() == null) {
				continue;
			}
			final CostCodeCategory cat = DictionaryCache.get().resolveReference(ccp.getCategory());
			if (cat == null) {
				continue;
			}
			final DictionaryReference<CostCodeExternalType> dictRefUdidType = cat.getExternalCategoryType();

			if (dictRefUdidType == null) {
				continue;
			}
			// The external type is resolved through the cache and turned back into a reference, so
			// it compares equal with the keys built from the dictionary.
			final CostCodeExternalTypeReference udidType = DictionaryCache.get().resolveReference(dictRefUdidType).toReference();
			if (udidType == null || !mapUdidsReceivedFromGT.containsKey(udidType)) {
				continue;
			}
			mapUdidsExistInProfile.put(udidType, Boolean.TRUE);
			if (checkMask(mapUdidsReceivedFromGT.get(udidType), ccp.getMask())) {
				mapUdidsMaskAccepted.put(udidType, Boolean.TRUE);
				per.getCostCodes()
						.add(createCostCode(mapUdidsReceivedFromGT.get(udidType), ccp, orgCont.toReference()));
			}
		}

		// Logs a received value whose type the organization does not define, or that the mask of
		// every matching property rejected.
		for (CostCodeExternalTypeReference type : allCodes.values()) {
			if (mapUdidsReceivedFromGT.containsKey(type) && mapUdidsExistInProfile.get(type) == Boolean.FALSE) {
				log.warn("Udid " + type.toString() + " received with value - " + mapUdidsReceivedFromGT.get(type)
						+ " but no udid type found - " + resourceId);
				continue;
			}
			if (mapUdidsReceivedFromGT.get(type) != null && mapUdidsMaskAccepted.get(type) == Boolean.FALSE) {
				log.warn("Udid " + type.toString() + " received with value - " + mapUdidsReceivedFromGT.get(type)
						+ ", udid type foung, but mask not accepted - " + resourceId);
			}
		}

		// The position name is found in, or created in, the dictionary and is set only on the
		// person's employments in this organization.
		if (TextUtil.nonBlank(companyInfo.getPosition())) {
			DictionaryReference<PersonPosition> pos = getOrCreatePersonPosition(companyInfo.getPosition(), resourceId);
			for (PersonEmployment pe : per.getEmployments()) {
				if (pe != null && pe.getOrganization() != null
						&& TextUtil.isSame(pe.getOrganization().getUid(), orgCont.toReference().getUid())) {
					pe.setPosition(pos);
				}
			}
		}
	}

	/**
	 * Looks for a position whose English translation equals the name exactly, case included.
	 * Otherwise it creates and stores a new one with a random UID and code and the name in both
	 * English and Russian. Returns null when creation fails.
	 */
	public static DictionaryReference<PersonPosition> getOrCreatePersonPosition(String positionName,
			String resourceId) {
		PersonPosition newPosition = null;
		Map<String, PersonPosition> positionsMap = DictionaryCache.get().getAll(PersonPosition.class);
		for (Map.Entry<String, PersonPosition> entry : positionsMap.entrySet()) {
			PersonPosition pos = entry.getValue();
			if (pos != null
					&& !TextUtil.isBlank(pos.getTranslations().get(LocaleUtil.LOCALE_EN))
					&& pos.getTranslations().get(LocaleUtil.LOCALE_EN).equals(positionName)) {
				newPosition = pos;
				break;
			}
		}
		if (newPosition == null) {
			try {
				newPosition = PersonPosition.class.newInstance();
				newPosition.setUid(UUIDGenerator.generate().toString());
				newPosition.setCode(UUIDGenerator.generate().toString());
				newPosition.setCreatedBy("system");
				newPosition.setModifiedBy("system");
				newPosition.getTranslations().put(LocaleUtil.LOCALE_EN, positionName);
				newPosition.getTranslations().put(LocaleUtil.LOCALE_RU, positionName);
				newPosition.setDataSource("get-there-util");
				DictionaryStorage.get().save(newPosition);

			} catch (Exception e) {
				log.error("Error while creating new dictionary element for PersonPosition: " + positionName + " - "
						+ resourceId);
				newPosition = null;
			}
		}

		return newPosition != null ? newPosition.toReference() : null;
	}

	/**
	 * 
	 * @param value
	 * @return null if input parameter is blank else value
	 */
	private static String valueOrNull(String value) {
		return !TextUtil.isBlank(value) ? value : null;
	}

	/**
	 * Creates new person cost code with needed properties
	 * 
	 * @param value
	 * @param ccp
	 * @param orgRef
	 * @return
	 */
	private static PersonCostCode createCostCode(String value, CostCodeProperties ccp,
			EntityReference<Organization> orgRef) {
		PersonCostCode costCode = new PersonCostCode();
		costCode.setOrganization(orgRef);
		costCode.setValue(value);
		costCode.setCostCodeProperties(ccp);
		return costCode;
	}

	/**
	 * Checks mask over given value
	 * 
	 * @param value
	 * @param mask
	 * @return
	 */
	private static boolean checkMask(String value, String mask) {
		// A blank mask or a blank value passes. Otherwise MaskFormatter must accept the value; for
		// example, mask '###' accepts '123' and rejects '12A', since # stands for a digit.
		if (TextUtil.isBlank(mask) || TextUtil.isBlank(value)) {
			return true;
		}
		try {
			MaskFormatter formatter = new MaskFormatter(mask);
			formatter.stringToValue(value);
			return true;
		} catch (ParseException e) {
			return false;
		}
	}

	/**
	 * Compares new visa with old visas by number and countries
	 * 
	 * @param per
	 * @param v
	 */
	private static void compareAndAddVisa(Person per, Visa v, String validTill) {
		// Matches on number, issue country and target country. A newly added visa also gets an
		// A-type V remark, with the country caption as subsection and the body 'Visa <number>
		// valid till <validTill>'.
		boolean found = false;
		for (Visa visa : per.getVisas()) {
			if (visa == null) {
				continue;
			}
			boolean eqIssueCountry = (visa.getIssueCountry() == null && v.getIssueCountry() == null)
					|| (visa.getIssueCountry() != null && visa.getIssueCountry().equals(v.getIssueCountry()));
			boolean eqTargetCountry = (visa.getCountry() == null && v.getCountry() == null)
					|| (visa.getCountry() != null && visa.getCountry().equals(v.getCountry()));
			found = TextUtil.isSame(v.getNumber(), visa.getNumber()) && eqIssueCountry && eqTargetCountry;
			if (found) {
				break;
			}
		}
		if (!found) {
			per.getVisas().add(v);
			SabreProfileLine remark = new SabreProfileLine();
			remark.setLineType(SabreProfileLineType.A);
			remark.setLineServiceType(SabreProfileLineServiceType.V);
			remark.setLineSubsection(v.getCountry().getCaption());
			remark.setLineBody("Visa " + v.getNumber() + " valid till " + validTill);
			per.getSabreAdditionalProfileLines().add(remark);
		}
	}

	/**
	 * Compares new credit card with old credit cards by vendor and number
	 * 
	 * @param per
	 * @param c
	 */
	private static void compareAndAddCreditCard(Person per, Card c) {
		// Matches on vendor and number only.
		boolean found = false;
		for (Card card : per.getCards()) {
			if (card == null) {
				continue;
			}
			boolean eqType = card.getVendor() == c.getVendor();
			found = eqType && TextUtil.isSame(card.getNumber(), c.getNumber());
			if (found) {
				break;
			}
		}
		if (!found) {
			per.getCards().add(c);
		}
	}

	/**
	 * Compares new airline bonus card with old airline bonus cards by airlines and number
	 * 
	 * @param per
	 * @param abc
	 */
	private static void compareAndAddBonusCard(Person per, AirlineBonusCard abc) {
		// Matches on airline, applied airline and number.
		boolean found = false;
		for (AirlineBonusCard card : per.getAirlineBonusCards()) {
			if (card == null) {
				continue;
			}
			boolean eqAirline = (card.getAirline() == null && abc.getAirline() == null)
					|| (card.getAirline() != null && card.getAirline().equals(abc.getAirline()));
			boolean eqAirlineApplied = (card.getAirlineApplied() == null && abc.getAirlineApplied() == null)
					|| (card.getAirlineApplied() != null && card.getAirlineApplied().equals(abc.getAirlineApplied()));
			found = eqAirline && eqAirlineApplied && TextUtil.isSame(card.getNumber(), abc.getNumber());
			if (found) {
				break;
			}
		}
		if (!found) {
			per.getAirlineBonusCards().add(abc);
		}
	}

	/**
	 * Compares new sabre remark with old remarks by service type, subsection and body
	 * 
	 * @param per
	 * @param remark
	 */
	private static void compareAndAddRemark(Person per, SabreProfileLine remark) {
		// Compares only existing lines with a non-blank body, on service type, subsection and
		// body.
		boolean found = false;
		for (SabreProfileLine line : per.getSabreAdditionalProfileLines()) {
			if (!TextUtil.isBlank(line.getLineBody())) {
				found = line.getLineServiceType() == remark.getLineServiceType()
						&& TextUtil.isSame(line.getLineSubsection(), remark.getLineSubsection())
						&& TextUtil.isSame(line.getLineBody(), remark.getLineBody());
			}
		}
		if (!found) {
			per.getSabreAdditionalProfileLines().add(remark);
		}
	}

	// -----------------------------------------------------
	// OUTBOUND HELPERS
	// -----------------------------------------------------

	/**
	 * Finds the enabled Get There synchronization task in list of task settings
	 * 
	 * @return
	 */
	public static ScheduledTaskSettings getScheduledTaskSetting() {
		// Searches the enabled task-settings indices and resolves each in turn. Returns the entity
		// of the one whose container UID is the fixed GetThere task UID, or null when the search
		// gives no data or nothing matches.
		ScheduledTaskSettings res = null;
		SearchQuery query = new SearchQuery();
		query.getCriteria().getCriterions().add(SearchCriterion.eq(ScheduledTaskSettingsIndex.Property.enabled.name(),
				Boolean.TRUE));
		List<ScheduledTaskSettingsIndex> indices = EntityStorage.get()
				.search(ScheduledTaskSettingsIndex.class, query).getData();
		if (indices == null) {
			return res;
		}
		for (ScheduledTaskSettingsIndex ind : indices) {
			EntityContainer<ScheduledTaskSettings> setCont = EntityStorage.get().resolve(ind.getSource());
			if (setCont != null
					&& "system-settings-getthere-synchronization-task".equals(setCont.getUid())) {
				res = setCont.getEntity();
				break;
			}
		}
		return res;
	}

	/**
	 * Returns current time stamp in ISO format
	 * 
	 * @return
	 */
	public static String getCurrentTimeStamp() {
		// The current instant in GMT, formatted as date, 'T', time and a literal ' GMT' suffix.
		return createSdfFull().format(new Date());
	}

	/**
	 * Creates user profile phone information by communication type
	 * 
	 * @param pc
	 * @param type
	 * @return
	 */
	public static GetThereSynchronizationUserProfilePhone createUserProfilePhone(PersonCommunication pc,
			CommunicationType type) {
		// A null communication yields a phone that has a type, derived from the given
		// communication type, and no value.
		if (pc == null) {
			GetThereSynchronizationUserProfilePhone phone = new GetThereSynchronizationUserProfilePhone();
			phone.setType(getPhoneTypeByCommunicationType(type));
			return phone;
		}
		GetThereSynchronizationUserProfilePhone phone = new GetThereSynchronizationUserProfilePhone();
		phone.setType(getPhoneTypeByCommunicationType(pc.getType()));
		// Joins country code, city code, number and internal number with no separators, skipping
		// blank parts. For example, '7', '495', '1234567' and '22' give '7495123456722'.
		StringBuilder sb = new StringBuilder();
		if (!TextUtil.isBlank(pc.getCountryCode())) {
			sb.append(pc.getCountryCode());
		}
		if (!TextUtil.isBlank(pc.getCityCode())) {
			sb.append(pc.getCityCode());
		}
		if (!TextUtil.isBlank(pc.getSense())) {
			sb.append(pc.getSense());
		}
		if (!TextUtil.isBlank(pc.getInternalNumber())) {
			sb.append(pc.getInternalNumber());
		}
		phone.setValue(sb.toString());
		return phone;
	}

	/**
	 * Returns user profile phone type by given communication type
	 * 
	 * @param type
	 * @return
	 */
	public static String getPhoneTypeByCommunicationType(CommunicationType type) {
		// Reverse lookup in COMMUNICATION_TYPES, defaulting to WORK. Email, emergency and null
		// types therefore export as WORK, and MOBILE exports as FAX.
		String res = "WORK";
		for (Map.Entry<String, CommunicationType> entry : COMMUNICATION_TYPES.entrySet()) {
			if (entry.getValue() != null && entry.getValue().equals(type)) {
				res = entry.getKey();
			}
		}
		return res;
	}

	/**
	 * Creates user profile passport information by given person Passport
	 * 
	 * @param p
	 * @return
	 */
	public static GetThereSynchronizationUserProfilePassport createUserPassport(Passport p) {
		if (p == null) {
			return new GetThereSynchronizationUserProfilePassport();
		}
		GetThereSynchronizationUserProfilePassport passport = new GetThereSynchronizationUserProfilePassport();
		if (p.getNumber() != null) {
			// The number is transliterated and upper-cased. The expiration goes out as MM/dd/yyyy,
			// the form updatePassports tries first on input.
			passport.setPassportNo(TextUtil.translit(p.getNumber(), true).toUpperCase());
		}
		if (p.getOriginCountry() != null) {
			passport.setPassportCo(p.getOriginCountry().getCode());
		}
		if (p.getExpired() != null) {
			passport.setPassportExp(createSdfWithSlashesReversedFormat().format(p.getExpired()));
		}
		return passport;
	}

	/**
	 * Creates user profile address information by given person address
	 * 
	 * @param a
	 * @return
	 */
	public static GetThereSynchronizationUserProfileDeliveryAddress createUserProfileAddress(Address a) {
		if (a == null) {
			return new GetThereSynchronizationUserProfileDeliveryAddress();
		}
		GetThereSynchronizationUserProfileDeliveryAddress addr = new GetThereSynchronizationUserProfileDeliveryAddress();
		if (a.getCity() != null) {
			// The city is resolved through the dictionary cache and sent as its English
			// translation.
			DictionaryCache cache = DictionaryCache.get();
			if (cache != null) {
				GeoLocation city = cache.resolveReference(a.getCity());
				addr.setCity(city.getTranslations().get(LocaleUtil.LOCALE_EN));
			}
		}
		addr.setCountry(a.getCountry() != null ? a.getCountry().getCode() : null);
		addr.setPostalCode(a.getZip());
		addr.setState(getEnglishValue(a.getRegion()));
		// Joins house, housing, building, flat and address line with ', ' in that order, skipping
		// blanks. For example, house 'MS 4' and address '1 Main St' give 'MS 4, 1 Main St'.
		StringBuilder streetAndNumber = new StringBuilder();
		if (!TextUtil.isBlank(getEnglishValue(a.getHouse()))) {
			streetAndNumber.append(getEnglishValue(a.getHouse()));
		}
		if (!TextUtil.isBlank(getEnglishValue(a.getHousing()))) {
			if (streetAndNumber.length() > 0) {
				streetAndNumber.append(", ");
			}
			streetAndNumber.append(getEnglishValue(a.getHousing()));
		}
		if (!TextUtil.isBlank(getEnglishValue(a.getBuilding()))) {
			if (streetAndNumber.length() > 0) {
				streetAndNumber.append(", ");
			}
			streetAndNumber.append(getEnglishValue(a.getBuilding()));
		}
		if (!TextUtil.isBlank(getEnglishValue(a.getFlat()))) {
			if (streetAndNumber.length() > 0) {
				streetAndNumber.append(", ");
			}
			streetAndNumber.append(getEnglishValue(a.getFlat()));
		}
		if (!TextUtil.isBlank(getEnglishValue(a.getAddress()))) {
			if (streetAndNumber.length() > 0) {
				streetAndNumber.append(", ");
			}
			streetAndNumber.append(getEnglishValue(a.getAddress()));
		}
		addr.setStreet(streetAndNumber.toString());
		return addr;
	}

	/**
	 * Creates user profile visa information by given person visa
	 * 
	 * @param v
	 * @return
	 */
	public static GetThereSynchronizationUserProfileVisa createUserVisa(Visa v, int num) {
		// The num argument numbers the visa slot; a null visa gives an empty slot with that
		// number, as in the other create* helpers.
		if (v == null) {
			return new GetThereSynchronizationUserProfileVisa(num);
		}
		GetThereSynchronizationUserProfileVisa visa = new GetThereSynchronizationUserProfileVisa(num);
		visa.setVisaCo(v.getCountry() != null ? v.getCountry().getCode() : null);
		visa.setVisaExp(
				v.getEndDate() != null ? createSdfWithSlashesReversedFormat().format(v.getEndDate()) : null);
		visa.setVisaNo(v.getNumber());
		return visa;
	}

	/**
	 * Returns value for English locale, then for the null locale, then any value, or null if there are no values
	 * 
	 * @param str
	 * @return
	 */
	public static String getEnglishValue(L10nString str) {
		if (str == null || str.getValues().size() == 0) {
			return null;
		}
		if (str.getValues().containsKey(LocaleUtil.LOCALE_EN)) {
			return str.getValues().get(LocaleUtil.LOCALE_EN);
		}
		if (str.getValues().containsKey(null)) {
			return str.getValues().get(null);
		}
		// With several values and neither key present, the value picked follows the map's
		// iteration order.
		return str.getValues().values().iterator().next();
	}

	/**
	 * Creates user profile credit card by given person card
	 * 
	 * @param c
	 * @return
	 */
	public static GetThereSynchronizationUserProfileCreditCard createCreditCard(Card c, int num, boolean useCir) {
		if (c == null) {
			return new GetThereSynchronizationUserProfileCreditCard(num);
		}
		GetThereSynchronizationUserProfileCreditCard card = new GetThereSynchronizationUserProfileCreditCard(num);
		// With CIR, the number is replaced by a token built from the card's CIR UID; for example,
		// UID 'u1' gives '{UID:u1}'. Otherwise the stored number goes out as it is.
		if (useCir) {
			card.setCcNum("{UID:" + c.getCirUid() + "}");
		} else {
			card.setCcNum(c.getNumber());
		}
		card.setCcName(c.getNameOnCard());
		card.setCcUniqueName(c.getRemarks());
		// The vendor goes out as its abbreviation from Card2Abbr and the expiration as MM/yy, both
		// forms updateCreditCards can read back.
		card.setCcType(
				c.getVendor() != null ? ProfileSynchronizationConstants.Card2Abbr.get(c.getVendor()) : null);
		card.setCcExp(
				c.getExpiration() != null ? createSdfForCreditCardFormat().format(c.getExpiration()) : null);
		return card;
	}

	/**
	 * Creates user profile loyalty information by given airline bonus card
	 * 
	 * @param abc
	 * @return
	 */
	public static GetThereSynchronizationUserProfileLoyalty createLoyaltyFromBonusCard(AirlineBonusCard abc, int num) {
		if (abc == null) {
			return new GetThereSynchronizationUserProfileLoyalty(num);
		}
		GetThereSynchronizationUserProfileLoyalty loyalty = new GetThereSynchronizationUserProfileLoyalty(num);
		loyalty.setAcctNum(abc.getNumber());
		// The account name is the airline's dictionary code, which is the first lookup
		// updateBonusCards tries on input.
		loyalty.setAcctName(abc.getAirline() != null ? abc.getAirline().getCode() : null);
		return loyalty;
	}

	/**
	 * Creates user profile loyalty information by given hotel, car or railway bonus card
	 * 
	 * @param card
	 * @return
	 */
	public static GetThereSynchronizationUserProfileLoyalty createLoyaltyFromBaseBonusCard(BaseBonusCard card, int num) {
		if (card == null) {
			return new GetThereSynchronizationUserProfileLoyalty(num);
		}
		GetThereSynchronizationUserProfileLoyalty loyalty = new GetThereSynchronizationUserProfileLoyalty(num);
		loyalty.setAcctNum(card.getNumber());
		// Hotel and car cards export their dictionary code. Railway cards export the part of the
		// stored carrier text before the first hyphen, trimmed; for example, 'XY - Name' gives
		// 'XY'. Other subtypes get only the number.
		if (card instanceof HotelBonusCard) {
			loyalty.setAcctName(
					((HotelBonusCard) card).getHotelBrand() != null ? ((HotelBonusCard) card).getHotelBrand().getCode()
							: null);
		} else if (card instanceof CarBonusCard) {
			loyalty.setAcctName(
					((CarBonusCard) card).getCarSupplier() != null ? ((CarBonusCard) card).getCarSupplier().getCode()
							: null);
		} else if (card instanceof RailwayBonusCard) {
			String str = ((RailwayBonusCard) card).getRailwayCarrierCode();
			if (!TextUtil.isBlank(str)) {
				String[] parts = str.split("\\-");
				if (parts.length > 0 && parts[0] != null) {
					loyalty.setAcctName(parts[0].trim());
				}
			}
		}
		return loyalty;
	}

	/**
	 * Creates user profile loyalty information by given sabre remark (raw or preference)
	 * 
	 * @param rem
	 * @return
	 */
	public static GetThereSynchronizationUserProfileLoyalty createLoyaltyFromRemark(SabreProfileLine rem, int num) {
		if (rem == null) {
			return new GetThereSynchronizationUserProfileLoyalty(num);
		}
		GetThereSynchronizationUserProfileLoyalty loyalty = new GetThereSynchronizationUserProfileLoyalty(num);
		if (!TextUtil.isBlank(rem.getLineBody())) {
			if (rem.getLineBody().indexOf(' ') > -1) {
				// one or several spaces inside string - so we will prepare card owner and number
				int pos = rem.getLineBody().lastIndexOf(' ');
				// For example, 'AB CD 12345' gives the name 'AB CD' and the number '12345'.
				loyalty.setAcctName(rem.getLineBody().substring(0, pos).trim());
				loyalty.setAcctNum(rem.getLineBody().substring(pos).trim());
			} else {
				// no spaces, so only card number is given by string object
				loyalty.setAcctNum(rem.getLineBody());
			}
		} else {
			loyalty.setAcctName(null);
			loyalty.setAcctNum(null);
		}
		return loyalty;
	}

	/**
	 * Creates user profile supervisor information by given email contact
	 * 
	 * @param e
	 * @return
	 */
	public static GetThereSynchronizationUserProfileSupervisorInfo createSupervisorInfo(SabreContactEmail e, int num) {
		if (e == null) {
			return new GetThereSynchronizationUserProfileSupervisorInfo(num);
		}
		GetThereSynchronizationUserProfileSupervisorInfo sup = new GetThereSynchronizationUserProfileSupervisorInfo(
				num);
		sup.setEmail(e.getSense());
		return sup;
	}

	/**
	 * Creates user profile company information by given udids and employee resource ID
	 * 
	 * @param costCodes
	 * @param resourceIdForGetThere 
	 * @param companyName 
	 * @param position 
	 * @param userInfo 
	 * @return
	 */
	public static GetThereSynchronizationUserProfileCompanyInfo createCompanyInfo(List<PersonCostCode> costCodes,
			String resourceIdForGetThere, String companyName, String position, GetThereSynchronizationUserProfileUserInfo userInfo) {
		GetThereSynchronizationUserProfileCompanyInfo res = new GetThereSynchronizationUserProfileCompanyInfo();
		// Cost codes whose category has an external type fill the company section according to
		// their reserved code; with several codes of one type, the last one wins. corporate_id is
		// written into the passed userInfo rather than into the result.
		for (PersonCostCode pcc : costCodes) {
			final String value = pcc.getValue();
			if (TextUtil.isBlank(value) || pcc.getCostCodeProperties() == null) {
				continue;
			}
			final DictionaryReference<CostCodeCategory> catRef = pcc.getCostCodeProperties().getCategory();
			if (catRef != null) {
				final CostCodeCategory cat = DictionaryCache.get().resolveReference(catRef);
				if (cat != null && cat.getExternalCategoryType() != null) {
					final DictionaryReference<CostCodeExternalType> type = cat.getExternalCategoryType();

					if ((TextUtil.equals(COST_CENTER, type.getCode(), true))) {
						res.setCostCtr(value);
						continue;
					}
					if ((TextUtil.equals(DEPARTMENT, type.getCode(), true))) {
						res.setDeptNum(value);
						continue;
					}
					if ((TextUtil.equals(PROJECT_CODE, type.getCode(), true))) {
						res.setProjectCode(value);
						continue;
					}
					if ((TextUtil.equals(DIVISION, type.getCode(), true))) {
						res.setDivision(value);
						continue;
					}
					if ((TextUtil.equals(CORPORATE_ID, type.getCode(), true))) {
						userInfo.setCorpId(value);
						continue;
					}
				}
			}
		}

		// Replace @ with "at" and remove underscores
		res.setEmpNo(resourceIdForGetThere.replaceAll("@", "at").replaceAll("_", ""));

		// Set the rest of the values
		res.setCompanyName(companyName);
		res.setPosition(position);

		return res;
	}

	/**
	 * Creates passport fields for custom field list using given person passport
	 * 
	 * @param p
	 * @return
	 */
	public static List<GetThereSynchronizationUserProfileCustomField> createUserPassportInCustomField(Passport p) {
		// Fields are numbered 1 (number), 2 (country) and 3 (expiration). A null passport gives
		// fields 1 and 3 with null values and no country field.
		List<GetThereSynchronizationUserProfileCustomField> res = new ArrayList<>();
		if (p == null) {
			GetThereSynchronizationUserProfileCustomField cf1 = new GetThereSynchronizationUserProfileCustomField(1);
			cf1.setName(ADDITIONAL_PASSPORT_NUMBER);
			cf1.setValue(null);
			res.add(cf1);
			GetThereSynchronizationUserProfileCustomField cf3 = new GetThereSynchronizationUserProfileCustomField(3);
			cf3.setName(ADDITIONAL_PASSPORT_EXPIRATION);
			cf3.setValue(null);
			res.add(cf3);
			return res;
		}
		GetThereSynchronizationUserProfileCustomField cf1 = new GetThereSynchronizationUserProfileCustomField(1);
		cf1.setName(ADDITIONAL_PASSPORT_NUMBER);
		if (p.getNumber() != null) {
			cf1.setValue(TextUtil.translit(p.getNumber(), true).toUpperCase());
		}
		res.add(cf1);
		// The country field is added only when the origin country resolves in the cache. The ISO
		// alpha-3 code is preferred, with the ISO code as a fallback.
		if (p.getOriginCountry() != null) {
			GetThereSynchronizationUserProfileCustomField cf2 = new GetThereSynchronizationUserProfileCustomField(2);
			cf2.setName(ADDITIONAL_PASSPORT_COUNTRY);
			final Country country = DictionaryCache.get().resolveReference(p.getOriginCountry());
			if (country != null) {
				String code = country.getCodeVariants().get(CodeSystem.ISO_ALPHA3.name());
				if (TextUtil.isBlank(code)) {
					code = country.getCodeVariants().get(CodeSystem.ISO.name());
				}
				cf2.setValue(code);
				res.add(cf2);
			}
		}
		if (p.getExpired() != null) {
			GetThereSynchronizationUserProfileCustomField cf3 = new GetThereSynchronizationUserProfileCustomField(3);
			cf3.setName(ADDITIONAL_PASSPORT_EXPIRATION);
			// The expiration is written as ddMMMyyyy with English month names, a form parseDate
			// reads back through its fourth pattern.
			cf3.setValue(createSdf_ddMMMyyyyFormat().format(p.getExpired()));
			res.add(cf3);
		}
		return res;
	}

	/**
	 * Deletes non-latin symbols inside <b>any</b> objects having "get" property methods with <b>String</b> type
	 *
	 * @param obj object where we need to find and delete non-latin symbols
	 */
	public static void inspectNonLatinSymbols(Object obj) {
		if (obj == null) {
			return;
		}
		// Only methods declared directly on the object's class are inspected, non-public ones
		// included (setAccessible opens those). Getters inherited from superclasses are skipped.
		for (Method m : obj.getClass().getDeclaredMethods()) {
			if (m.getName() != null && m.getName().startsWith("get") && m.getParameterTypes().length <= 0) {
				try {
					m.setAccessible(true);
					if (m.getReturnType() != null && m.getReturnType().equals(String.class)) {
						String value = (String) m.invoke(obj);
						if (!TextUtil.isBlank(value)) {
							// we need to remove string from first non-allowed non-latin symbol to last
							// one and set cleaned result using setter method
							Matcher matcher = cyrillicSymbols.matcher(value);
							int first = -1;
							int last = -1;
							// first becomes the start of the first Cyrillic run and last the end
							// of the final run, so everything between them is removed, Latin text
							// included. For example, 'ab' + Cyrillic + 'cd' + Cyrillic + 'ef'
							// becomes 'abef'.
							while (matcher.find()) {
								if (first == -1) {
									first = matcher.start();
								}
								last = matcher.end();
							}
							if (first != -1 && last != -1) {
								String newValue = value.substring(0, first) + value.substring(last);
								String setMethodName = "set" + m.getName().substring(3);
								// The setter is looked up as a public method taking a String. A
								// missing setter raises NoSuchMethodException, which is logged,
								// and the value stays unchanged.
								Method setMethod = obj.getClass().getMethod(setMethodName, String.class);
								if (setMethod != null) {
									setMethod.invoke(obj, newValue);
								}
							}
						}
					} else if (Collection.class.isAssignableFrom(m.getReturnType())) {
						Collection<Object> col = (Collection<Object>) m.invoke(obj);
						for (Object o : col) {
							inspectNonLatinSymbols(o);
						}
					} else if (m.getReturnType().isArray()) {
						Object[] arr = (Object[]) m.invoke(obj);
						for (Object o : arr) {
							inspectNonLatinSymbols(o);
						}
					} else if (!m.getReturnType().isPrimitive() && !m.getReturnType().isSynthetic()
							&& !m.getReturnType().isEnum()) {
						Object o = m.invoke(obj);
						inspectNonLatinSymbols(o);
					}

				} catch (IllegalArgumentException e) {
					log.error("", e);
				} catch (IllegalAccessException e) {
					log.error("", e);
				} catch (InvocationTargetException e) {
					log.error("", e);
				} catch (NoSuchMethodException e) {
					log.error("", e);
				}

			}
		}
	}

	/**
	 * Creates user profile custom fields for UDIDs
	 * 
	 * @param costCodes
	 * @return
	 */
	public static List<GetThereSynchronizationUserProfileCustomField> createUdidsInCustomField(
			List<PersonCostCode> costCodes) {
		List<GetThereSynchronizationUserProfileCustomField> res = new ArrayList<>();
		// Numbering starts at 4, after the three additional-passport fields.
		int startNum = 4;
		List<String> excludeValue = new ArrayList<>();
		excludeValue.add(PROJECT_CODE);
		excludeValue.add(CORPORATE_ID);
		excludeValue.add(DIVISION);
		excludeValue.add(DEPARTMENT);
		excludeValue.add(COST_CENTER);

		for (final PersonCostCode pcc : costCodes) {
			final String value = pcc.getValue();

			DictionaryReference<CostCodeCategory> catRef = pcc.getCostCodeProperties() != null
					? pcc.getCostCodeProperties().getCategory() : null;
			// Only non-reserved external types produce filled fields: one per cost code with a
			// value, in list order.
			if (TextUtil.nonBlank(value) && pcc.getCostCodeProperties() != null) {
				final CostCodeCategory cat = DictionaryCache.get().resolveReference(catRef);
				if (cat != null && cat.getExternalCategoryType() != null) {
					// The set of valid codes is rebuilt from the dictionary for each qualifying
					// cost code.
					Map<String, CostCodeExternalTypeReference> validCodes = DictionaryCache.get()
							.getAll(CostCodeExternalType.class).values().stream()
							.map(CostCodeExternalType::toReference)
							.collect(Collectors.toMap(DictionaryReference::getCode, Function.identity()));
					for (String key : excludeValue) {
						validCodes.remove(key);
					}
					final CostCodeExternalTypeReference reference = DictionaryCache.get().resolveReference(cat.getExternalCategoryType()).toReference();
					if (validCodes.containsValue(reference)) {
						GetThereSynchronizationUserProfileCustomField cf = new GetThereSynchronizationUserProfileCustomField(
								startNum);
						cf.setName(cat.getExternalCategoryType().getCode());
						cf.setValue(value);
						res.add(cf);
						startNum++;
					}

				}
			}
		}

		// The organization is taken from the first cost code only. An empty list, or a first code
		// without an organization, skips the blank-field pass.
		Organization org = null;
		if (!costCodes.isEmpty()) {
			EntityReference<Organization> organizationEntityReference = costCodes.get(0).getOrganization();
			if (organizationEntityReference != null) {
				EntityContainer<Organization> ecOrg = EntityStorage.get().resolve(organizationEntityReference);
				org = ecOrg.getEntity();
			}
		}

		if (org != null) {
			// Types already emitted join the exclusions, so each organization-defined type without
			// a value gets one field holding empty text. For example, values for types a and b,
			// with c also defined by the organization, give fields 4:a, 5:b and 6:c with ''.
			res.forEach(customField -> excludeValue.add(customField.getName()));
			List<GetThereSynchronizationUserProfileCustomField> emptyRes = new ArrayList<>();
			for (CostCodeProperties ccp : org.getCostCodeProperties()) {
				if (ccp.getCategory() == null) {
					continue;
				}
				final CostCodeCategory cat = DictionaryCache.get().resolveReference(ccp.getCategory());
				if (cat == null) {
					continue;
				}
				final DictionaryReference<CostCodeExternalType> dictRefUdidType = cat.getExternalCategoryType();

				if (dictRefUdidType == null || excludeValue.contains(dictRefUdidType.getCode())) {
					continue;
				}
				GetThereSynchronizationUserProfileCustomField cf = new GetThereSynchronizationUserProfileCustomField(startNum);
				cf.setName(dictRefUdidType.getCode());
				cf.setValue("");
				emptyRes.add(cf);
				startNum++;
			}
			res.addAll(emptyRes);
		}

		return res;
	}

	public static String findRailwayCarrierByCode(String acctName) {
		// The railway dictionary class is loaded by name, so when it is not on the classpath the
		// method returns null.
		String res = null;
		 Class<? extends BaseDictionary> RailwayCarrierClass;
		 try {
			 RailwayCarrierClass = (Class<? extends BaseDictionary>)Class
					 .forName("com.evtavan.xtrip.common.model.dict.railway.RailwayCarrier");
			Collection<? extends BaseDictionary> values = DictionaryCache.get().getAll(RailwayCarrierClass).values();
			for (BaseDictionary value : values) {
				// Matches on code; when several entries match, the last one iterated wins. The
				// result is the code, followed by ' - ' and the English name when one exists.
				if (value != null && TextUtil.isSame(value.getCode(), acctName)) {
					res = value.getCode();
					if(value.getTranslations().containsKey(LocaleUtil.LOCALE_EN)) {
						res = res + " - " + value.getTranslations().get(LocaleUtil.LOCALE_EN);
					}
			 }
		}
		} catch (ClassNotFoundException e) {}
		return res;
	}

	public static boolean isGetThereEnabled() {
		// Reads the settings stored under a fixed UID. If that entry is empty, falls back to the
		// first GetThere settings found by a system-settings search, and returns false when there
		// are none.
		EntityContainer<GetThereSettings> getThereSettings = EntityStorage.get()
				.load(GetThereSettings.class, "get-there-exchange-setting-uid");
		if (EntityStorageHelper.isEmpty(getThereSettings)) {
			final List<GetThereSettings> getThereSettings1 = SystemHelper.searchSystemSettings(GetThereSettings.class);
			if (getThereSettings1.isEmpty()) {
				return false;
			}
			return getThereSettings1.get(0).isEnabled();
		} else {
			return getThereSettings.getEntity().isEnabled();
		}
	}
}
