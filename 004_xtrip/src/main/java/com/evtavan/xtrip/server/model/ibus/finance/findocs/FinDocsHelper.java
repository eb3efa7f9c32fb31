/*
 * Static helpers that turn booking, profile and billing data into the text and totals printed on
 * finance documents: traveller and ticket summaries, phone and address lines, organization and
 * person details, amounts in words and Russian dates. The composite builders,
 * buildOrganizationFullName and buildPersonFullName, call the smaller builders and join each
 * non-blank piece with ", ", so a missing piece simply drops out. Lookups go through shared
 * registries such as DictionaryCache, EntityStorage, HandlersRegistry and the published
 * Number2WordsConverterRegistry. No state is kept between calls.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.l10n.model.Number2WordsConverter;
import com.evtavan.xtrip.common.l10n.model.Number2WordsConverterRegistry;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.DiscountProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.Operation;
import com.evtavan.xtrip.common.model.booking.commission.PaymentFeeProperties;
import com.evtavan.xtrip.common.model.dict.AddressType;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.LegalForm;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.BillingItemComponent;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.CommunicationFormat;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.BankAccount;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonAddress;
import com.evtavan.xtrip.common.model.profile.PersonCommunication;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.time.FastDateFormat;

public class FinDocsHelper {

	/**
	 * Builds a comma-separated summary with one entry per product, using the handler for
	 * travellers, status and numbers. With a traveller, the entry is the traveller's Cyrillic or
	 * Latin name, then ": №" and the whole number list in List form, e.g. "NAME: №[123, 456]".
	 * Without a traveller, the entry is "№ " plus only the first number. Products in BOOKING
	 * status contribute no number, so a booking with no traveller adds only the separator.
	 */
	public static String getGroupInfo(List<BaseProduct> lst, ProductHandler<BaseProduct> handler, boolean useCyrillicTravellerName) {
		StringBuilder sb = new StringBuilder();
		for (BaseProduct product : lst) {
			if (sb.length() > 0)
				sb.append(", ");
			List<String> productNumbers = handler.getProductNumbers(product);
			Collection<Traveller> travellers = handler.getTravellers(product);
			// Only the first traveller and the first number are used, and empty collections give
			// null instead of an exception.
			Traveller traveller = travellers.isEmpty() ? null : travellers.iterator().next();
			String ticketNumber = productNumbers.isEmpty() ? null : productNumbers.get(0);
			if (traveller != null) {
				sb.append(useCyrillicTravellerName ? traveller.getCyrillicName() : traveller.getName());
				if (handler.getStatus(product) != ProductStatus.BOOKING)
					sb.append(": №").append(productNumbers);
			} else {
				if (handler.getStatus(product) != ProductStatus.BOOKING)
					sb.append("№ ").append(ticketNumber);
			}
		}
		return sb.toString();
	}

	/**
	 * Returns the first communication of work-phone type, or of fax type when fax is true,
	 * formatted with the fixed CommunicationFormat pattern. Returns null when none matches.
	 */
	public static String buildPhone(List<Communication> communications, boolean fax) {
		Communication communication = null;
		CommunicationType type = (fax) ? CommunicationType.FAX : CommunicationType.WORK_PHONE;
		for (Communication comm : communications) {
			if (comm.getType() == type) {
				communication = comm;
				break;
			}
		}
		if (communication == null)
			return null;
		final CommunicationFormat communicationFormat = new CommunicationFormat("+C (T) N #I");
		return communicationFormat.format(communication);
	}

	/**
	 * Same lookup and format as buildPhone, for a person's communications. The loop variable is
	 * widened to Communication so the body stays identical.
	 */
	public static String buildPersonPhone(List<PersonCommunication> communications, boolean fax) {
		Communication communication = null;
		CommunicationType type = (fax) ? CommunicationType.FAX : CommunicationType.WORK_PHONE;
		for (Communication comm : communications) {
			if (comm.getType() == type) {
				communication = comm;
				break;
			}
		}
		if (communication == null)
			return null;
		final CommunicationFormat communicationFormat = new CommunicationFormat("+C (T) N #I");
		return communicationFormat.format(communication);
	}

	/**
	 * Resolves the legal-form dictionary entry and returns its text for loc, or for the current
	 * locale when loc is null. An unresolved entry, or one without translations, yields null.
	 */
	public static String getFullLegalForm(DictionaryReference<LegalForm> legalForm, Locale loc) {
		LegalForm form = DictionaryCache.get().resolveReference(legalForm);
		if (form == null || form.getTranslations().isEmpty()) {
			return null;
		}
		Locale locale;
		if (loc != null) {
			locale = loc;
		} else {
			locale = LocaleManager.get().getCurrentLocale();
		}
		if (form.getTranslations().containsKey(locale)) {
			return form.getTranslations().get(locale);
		} else {
			// When the requested locale is missing, the method falls back to the first translation
			// in the map's iteration order, so the choice depends on the map implementation.
			return form.getTranslations().values().iterator().next();
		}
	}

	/**
	 * Returns the first address of the requested type, rendered in LocaleHelper's current locale,
	 * or null when no address has that type.
	 */
	public static String buildAddress(List<Address> addresses, AddressType addressType) {
		for (Address address : addresses) {
			if (address.getAddressType() == addressType) {
				return ProfileHelper.buildFullAddress(address, LocaleHelper.getCurrentLocale(), false);
			}
		}
		return null;
	}

	/**
	 * Same as buildAddress, for a person's address list.
	 */
	public static String buildPersonAddress(List<PersonAddress> addresses, AddressType addressType) {
		for (Address address : addresses) {
			if (address.getAddressType() == addressType) {
				return ProfileHelper.buildFullAddress(address, LocaleHelper.getCurrentLocale(), false);
			}
		}
		return null;
	}

	/**
	 * Joins organization details in a fixed order: name, address, INN/KPP, then bank details, with
	 * ", " between them and blank parts skipped. INN/KPP appear only when both are non-blank, and
	 * both are trimmed, e.g. " 7701 " and "7701" give "ИНН/КПП 7701/7701". locale and strict
	 * affect only the name, since the address follows the current locale.
	 */
	public static String buildOrganizationFullName(String legalForm, L10nString fullName, String inn, String kpp, List<Address> addresses, AddressType addressType, List<BankAccount> accounts, Locale locale, boolean strict) {
		StringBuilder sb = new StringBuilder();
		String name = buildOrganizationName(legalForm, fullName, locale, strict);
		if (!TextUtil.isBlank(name)) {
			sb.append(name);
		}
		String address = buildAddress(addresses, addressType);
		if (!TextUtil.isBlank(address)) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(address);
		}
		if (!TextUtil.isBlank(inn) && !TextUtil.isBlank(kpp)) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(String.format("ИНН/КПП %s/%s", inn.trim(), kpp.trim()));
		}
		String bankAccounts = buildBankAccounts(accounts);
		if (!TextUtil.isBlank(bankAccounts)) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(bankAccounts);
		}
		return sb.toString();
	}

	/**
	 * Person counterpart of buildOrganizationFullName: the name comes from ProfileHelper, followed
	 * by address and bank details, with no INN/KPP part.
	 */
	public static String buildPersonFullName(Person person, List<PersonAddress> addresses, AddressType addressType, List<BankAccount> accounts, Locale locale, boolean strict) {
		StringBuilder sb = new StringBuilder();
		String name = ProfileHelper.getFullName(person, locale, strict);
		if (!TextUtil.isBlank(name)) {
			sb.append(name);
		}
		String address = buildPersonAddress(addresses, addressType);
		if (!TextUtil.isBlank(address)) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(address);
		}
		String bankAccounts = buildBankAccounts(accounts);
		if (!TextUtil.isBlank(bankAccounts)) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(bankAccounts);
		}
		return sb.toString();
	}

	/**
	 * Produces the legal form, a space, then the localized full name trimmed. Either part may be
	 * absent, so the result can be one of them alone or an empty string.
	 */
	public static String buildOrganizationName(String legalForm, L10nString fullName, Locale locale, boolean strict) {
		StringBuilder sb = new StringBuilder();
		if (!TextUtil.isBlank(legalForm)) {
			sb.append(legalForm);
		}
		String fullNameString = L10nStringHelper.getValue(fullName, locale, strict);
		if (!TextUtil.isBlank(fullNameString)) {
			if (sb.length() > 0) {
				sb.append(" ");
			}
			sb.append(fullNameString.trim());
		}
		return sb.toString();
	}

	/**
	 * Uses only the first account, and an empty list returns null. Bank name, settlement account,
	 * BIK and correspondent account are appended with their Russian labels and ", " between them.
	 * An account whose fields are all blank yields an empty string.
	 */
	public static String buildBankAccounts(List<BankAccount> bankAccounts) {
		if (bankAccounts.isEmpty())
			return null;
		BankAccount account = bankAccounts.get(0);
		StringBuilder result = new StringBuilder();
		if (!TextUtil.isBlank(account.getBankName())) {
			if (result.length() > 0) {
				result.append(", ");
			}
			result.append(account.getBankName());
		}
		if (!TextUtil.isBlank(account.getSettlementAccount())) {
			if (result.length() > 0) {
				result.append(", ");
			}
			result.append("расч.счет:").append(account.getSettlementAccount());
		}
		if (!TextUtil.isBlank(account.getBik())) {
			if (result.length() > 0) {
				result.append(", ");
			}
			result.append("БИК:").append(account.getBik());
		}
		if (!TextUtil.isBlank(account.getCorrespondentAccount())) {
			if (result.length() > 0) {
				result.append(", ");
			}
			result.append("кор.счет:").append(account.getCorrespondentAccount());
		}
		return result.toString();
	}

	/**
	 * Spells the amount in words with the converter registered for this locale and currency,
	 * passing shortName through, and runs the result through TextUtil.capitalize. Returns null
	 * when no converter is found or when the conversion throws.
	 */
	public static String getMoneyStr(BigDecimal totalPrice, Locale loc, String currency, boolean shortName) {
		Number2WordsConverter number2WordsConverter = Environment.getPublished(Number2WordsConverterRegistry.class).
				findConverter(loc, currency);
		if (number2WordsConverter != null) {
			try {
				return TextUtil.capitalize(number2WordsConverter.toCurrencyWords(totalPrice, currency, false, false, false, shortName));
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Formats the date as day, full month name and four-digit year, then lets correntMonth switch
	 * the month to the genitive form, e.g. "Март" becomes "Марта".
	 */
	public static String getDateInWords(Date date, Locale locale) {
		FastDateFormat formater = FastDateFormat.getInstance("dd MMMM yyyy", locale);
		String formatted = formater.format(date);
		return correntMonth(formatted, date, locale);
	}

	/**
	 * Applies the same month correction to the month name alone, so the result is also the
	 * genitive form.
	 */
	public static String getMonthInWords(Date date, Locale locale) {
		FastDateFormat formater = FastDateFormat.getInstance("MMMM", locale);
		String formatted = formater.format(date);
		return correntMonth(formatted, date, locale);
	}

	/**
	 * Picks the replacement by the date's month number rather than by parsing the text, then
	 * replaces the Russian nominative month name case-insensitively. Text in other locales doesn't
	 * match and is returned unchanged. Calendar.getInstance and FastDateFormat.getInstance both
	 * use the default time zone, so both see the same month.
	 */
	private static String correntMonth(String formatted, Date date, Locale locale) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		//TODO: локализация
		switch (calendar.get(Calendar.MONTH)) {
			case Calendar.JANUARY:
				return formatted.replaceAll("(?i)Январь", "Января");
			case Calendar.FEBRUARY:
				return formatted.replaceAll("(?i)Февраль", "Февраля");
			case Calendar.MARCH:
				return formatted.replaceAll("(?i)Март", "Марта");
			case Calendar.APRIL:
				return formatted.replaceAll("(?i)Апрель", "Апреля");
			case Calendar.MAY:
				return formatted.replaceAll("(?i)Май", "Мая");
			case Calendar.JUNE:
				return formatted.replaceAll("(?i)Июнь", "Июня");
			case Calendar.JULY:
				return formatted.replaceAll("(?i)Июль", "Июля");
			case Calendar.AUGUST:
				return formatted.replaceAll("(?i)Август", "Августа");
			case Calendar.SEPTEMBER:
				return formatted.replaceAll("(?i)Сентябрь", "Сентября");
			case Calendar.OCTOBER:
				return formatted.replaceAll("(?i)Октябрь", "Октября");
			case Calendar.NOVEMBER:
				return formatted.replaceAll("(?i)Ноябрь", "Ноября");
			case Calendar.DECEMBER:
				return formatted.replaceAll("(?i)Декабрь", "Декабря");
			default:
				return formatted;
		}
	}

	/**
	 * Resolves the commission properties through EntityStorage and returns the finance name for
	 * fee, discount and payment-fee properties. Returns null for an unresolved reference or for
	 * any other properties type.
	 */
	@SuppressWarnings("unchecked")
	public static <E extends BaseCommissionProperties> String getFinanceName(EntityReference<E> propRef) {
		EntityContainer<E> ctr = EntityStorage.get().resolve(propRef);
		if (ctr == null)
			return null;
		E prop = ctr.getEntity();
		if (prop instanceof FeeProperties) {
			return ((FeeProperties) prop).getFinanceName();
		} else if (prop instanceof DiscountProperties) {
			return (((DiscountProperties) prop)).getFinanceName();
		} else if (prop instanceof PaymentFeeProperties) {
			return ((PaymentFeeProperties) prop).getFinanceName();
		} else
			return null;
	}

	/**
	 * True only when the reference resolves to FeeProperties whose operation is REFUND. Unresolved
	 * references and other types give false.
	 */
	@SuppressWarnings("unchecked")
	public static <E extends BaseCommissionProperties> boolean isFeeForRefund(EntityReference<E> propRef) {
		EntityContainer<E> ctr = EntityStorage.get().resolve(propRef);
		if (ctr == null)
			return false;
		E prop = ctr.getEntity();
		if (prop instanceof FeeProperties) {
			return ((FeeProperties) prop).getOperation() == Operation.REFUND;
		} else
			return false;
	}

	/**
	 * Joins the product's numbers with "_" using the handler registered for the product's runtime
	 * class. The unchecked cast lets that handler accept a BaseProduct.
	 */
	@SuppressWarnings("unchecked")
	public static String getProductNumbersSplitValue(BaseProduct product) {
		ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(product.getClass());
		return CollectionUtil.collectionToString(handler.getProductNumbers(product), "_", true);
	}

	/**
	 * base is a format string taking two %s arguments, the numbers part and then the postfix. Up
	 * to five numbers are joined with "-", and more are replaced by a count, e.g. seven numbers
	 * give "7-qt".
	 */
	public static String buildLogFileName(String base, Collection<?> numbers, String postfix) {
		String str = numbers.size() > 5 ? numbers.size() + "-qt" : CollectionUtil.collectionToString(numbers, "-", true);
		return String.format(base, str, postfix);
	}

	public static boolean isAppropriateMCO(Product product) {
		return isAppropriateMCO(product.getMcoCategory());
	}

	/**
	 * True for the seven listed categories; any other value, including null, gives false.
	 */
	public static boolean isAppropriateMCO(MCOCategory mсoCategory) {
		return MCOCategory.PENALTY == mсoCategory || MCOCategory.REBOOKING == mсoCategory ||
				MCOCategory.INFORMATION == mсoCategory || MCOCategory.EXCESS_LUGGAGE == mсoCategory ||
				MCOCategory.SPECIAL_FOOD == mсoCategory || MCOCategory.SEAT_RESERVATION == mсoCategory
				|| MCOCategory.ADDITIONAL_SERVICES == mсoCategory;
	}

	/**
	 * Sums component totals and VAT into one VatAmount. The total includes every component, but
	 * the VAT amount and rate come only from components that carry a VAT amount, and the rate kept
	 * is the last non-null one seen. Example: totals 100 and 50 with VAT amounts 20 and none give
	 * total 150 and VAT 20, recorded through setTotalVatAmount.
	 */
	public static VatAmount getVatAmount(Collection<BillingItemComponent> components) {
		BigDecimal total = BigDecimal.ZERO;
		BigDecimal vatAmount = null;
		Double rate = null;
		for (BillingItemComponent item : components) {
			total = MiscUtil.sum(total, item.getAmount().getTotal());
			if (item.getAmount().getVatAmount() != null) {
				vatAmount = MiscUtil.sum(vatAmount, item.getAmount().getVatAmount());
				if (item.getAmount().getVat() != null) {
					rate = item.getAmount().getVat();
				}
			}
		}
		VatAmount result = new VatAmount();
		// No component carried VAT, so the whole total is recorded as having no VAT.
		if (vatAmount == null) {
			result.setTotalNoVat(total);
		} else if (total.compareTo(BigDecimal.ZERO) == 0) {
			if (rate == null) {
				result.setTotalNoVat(total);
			} else {
				result.setTotalVat(total, rate);
			}
		} else {
			result.setTotalVatAmount(total, vatAmount);
		}
		return result;
	}

}
