package com.evtavan.xtrip.server.parsers2.inmob;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFileIndex;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.helpers.SearchQueryHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.TextUtil;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Set;

/**
 * Values of the Inmob (IM) gate's order messages read as the model's: dates, sexes, document types,
 * payment forms, countries, organizations and amounts.
 */
public final class InmobHelper {

	private InmobHelper() {
	}

	/** The format of the messages' dates and times (a new one each call; formats are not shared). */
	public static DateFormat getDateFormat() {
		// No zone or fraction part, and times are read in the JVM's default time zone.
		// DateFormat.parse(String) leaves any text after the seconds unread.
		return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
	}

	/** Male or Female (also M/F, any case); null for another code. */
	public static Gender getGenderByCode(String code) {
		if (TextUtil.isBlank(code))
			return null;
		// Trimmed and upper-cased, so " male " and "f" both match. The document types below are
		// matched case-sensitively instead.
		switch (code.trim().toUpperCase()) {
			case "MALE":
			case "M":
				return Gender.MALE;
			case "FEMALE":
			case "F":
				return Gender.FEMALE;
			default:
				return null;
		}
	}

	/** The passport type of the message's document type; null for an unknown one. */
	public static PassportType getPassportType(String documentType) {
		if (TextUtil.isBlank(documentType))
			return null;
		// Only trimmed, so the case must match exactly: "russianPassport" gives null.
		switch (documentType.trim()) {
			case "RussianPassport":
				return PassportType.INTERNAL;
			case "RussianForeignPassport":
				return PassportType.FOREIGN;
			case "ForeignPassport":
				return PassportType.FOREIGN_NATIONAL_PASSPORT;
			case "BirthCertificate":
				return PassportType.BIRTHDAY_NOTIFICATION;
			case "MilitaryCard":
				return PassportType.MILITARYID;
			case "MilitaryOfficerCard":
				return PassportType.MILITARYCERTIFICATE;
			case "SailorPassport":
				return PassportType.SEAMANSID;
			case "ReturnToCisCertificate":
				return PassportType.BACKTOUSSRCERTIFICATE;
			case "DiplomaticPassport":
				return PassportType.DIPLOMATIC;
			case "ServicePassport":
				return PassportType.SERVICE_PASSPORT;
			case "ResidencePermit":
				return PassportType.RESIDENCEPERMIT;
			case "StatelessPersonIdentityCard":
			// Two document types share one passport type, so the passport type cannot tell which
			// of them the message named.
			case "IdentityCard":
				return PassportType.IDENTITYCARD;
			case "LostPassportCertificate":
				return PassportType.PASSPORTLOSSCERTIFICATE;
			case "PrisonReleaseCertificate":
				return PassportType.CERTIFICATEOFRELEASE;
			default:
				return null;
		}
	}

	/** Card or Cash; null for another payment form. */
	public static PaymentType getPaymentType(String paymentForm) {
		if (TextUtil.isBlank(paymentForm))
			return null;
		switch (paymentForm.trim().toUpperCase()) {
			case "CARD":
				return PaymentType.CREDIT_CARD;
			case "CASH":
				return PaymentType.CASH;
			default:
				return null;
		}
	}

	/** The country of the (ISO) code; null for an unknown code. */
	public static DictionaryReference<Country> getCountryRef(String code) {
		if (TextUtil.isBlank(code))
			return null;
		// Several countries may share a code. The first one the returned set yields is taken, so
		// the set's order decides which.
		Set<Country> countries = DictHelper.findCountryByCode(code.trim());
		return countries == null || countries.isEmpty() ? null : DictHelper.toReference(countries.iterator().next());
	}

	/** The first organization of the code; null where none. */
	public static EntityReference<Organization> getOrganizationByCode(String code) {
		return ProfileHelper.findOrganizationRef(code);
	}

	/** The amount in the currency; null without an amount. */
	public static Money getMoney(BigDecimal amount, String currency) {
		return MoneyHelper.moneyOrNull(amount, currency);
	}

	/** Whether a booking file holds a reservation of the record locator (false for a blank one). */
	public static boolean isReservationExist(String recordLocator) {
		if (TextUtil.isBlank(recordLocator))
			return false;
		SearchQuery query = new SearchQuery();
		// Only whether a booking file exists matters, so one row is enough.
		query.setLimit(1);
		query.getCriteria().getCriterions().add(SearchQueryHelper.getBookingRecordLocatorSearchCriterion(recordLocator));
		// The search runs on the booking file indexes, not on the booking files themselves.
		return !EntityStorage.get().search(BookingFileIndex.class, query).getData().isEmpty();
	}

	/** A traveller without a name (neither its own nor its passport's). */
	public static boolean isEmpty(Traveller traveller) {
		if (traveller == null)
			return true;
		// A traveller's own name is enough, and the passport is read only when that name is blank.
		if (TextUtil.nonBlank(traveller.getName()))
			return false;
		// A traveller without a passport counts as having no name.
		return traveller.getPassport() == null || TextUtil.isBlank(TextUtil.buildFullName(traveller.getPassport()));
	}
}
