/*
 * Turns hotel aggregator web-service data (hotel cards, search offers, pricing items and
 * reservation results) into the booking model, and builds pricing and reservation queries back
 * from model offers and products. Search data goes through convertHotelCard and then
 * convertToHotelCard, which turns each matching offer into a model offer for one requested room.
 * Pricing goes through the PricingItem overload of convertHotelOffer. Booking goes from
 * buildReservation through buildHotelProduct and updateReservedHotelProduct into
 * updateHotelProduct, which fills the single room, cancellation charges, taxes and VAT in that
 * order. Proposals are built locally by buildProposalReservation and buildProposalHotelProduct,
 * without calling the service. Every method is static, and the only field with an object value is
 * the fixed settings reference, so callers share no mutable state through this class.
 */
package com.evtavan.xtrip.server.hotels2.ibus.helpers;
import com.evtavan.hotels.web.ws.EssentialInfo;
import com.evtavan.hotels.web.ws.GeoLocation;
import com.evtavan.hotels.web.ws.HotelOffer;
import com.evtavan.hotels.web.ws.LoadReservationQuery;
import com.evtavan.hotels.web.ws.OfferOptionSet;
import com.evtavan.hotels.web.ws.OfferOptionType;
import com.evtavan.hotels.web.ws.PolicyDescription;
import com.evtavan.hotels.web.ws.SubProvider;
import com.evtavan.hotels.web.ws.TaxInfo;
import com.evtavan.xtrip.common.hotels2.HotelAggregatorSettings;
import com.evtavan.xtrip.common.hotels2.model.HotelCard;
import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccount;
import com.evtavan.xtrip.common.hotels2.model.HotelsStayPolicy;
import com.evtavan.xtrip.common.hotels2.model.ProviderInfo;
import com.evtavan.xtrip.common.hotels2.model.ProviderVatInfo;
import com.evtavan.xtrip.common.hotels2.model.RoomCard;
import com.evtavan.xtrip.common.hotels2.model.RoomInfo;
import com.evtavan.xtrip.common.incidents.IncidentsHelper;
import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.xtriphotels.EssentialInfoData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.EssentialInfoDataType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelSubProvider;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.GeoLocationHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.EnumUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.apache.commons.lang.BooleanUtils;
import org.apache.commons.lang.StringUtils;
import com.evtavan.hotels.web.ws.ExtraBedsVariant;
import com.evtavan.hotels.web.ws.HotelsCheckInOutOption;
import com.evtavan.hotels.web.ws.HotelsCheckInOutOptionType;
import com.evtavan.hotels.web.ws.HotelsExtraBedOption;
import com.evtavan.hotels.web.ws.HotelsExtraBedOptionType;
import com.evtavan.hotels.web.ws.HotelsMealplanOption;
import com.evtavan.hotels.web.ws.HotelsMoney;
import com.evtavan.hotels.web.ws.HotelsOption;
import com.evtavan.hotels.web.ws.HotelsOptionAvailability;
import com.evtavan.hotels.web.ws.HotelsOptionList;
import com.evtavan.hotels.web.ws.OfferOption;
import com.evtavan.hotels.web.ws.PricingItem;
import com.evtavan.hotels.web.ws.PricingResultItem;
import com.evtavan.hotels.web.ws.Remark;
import com.evtavan.hotels.web.ws.RemarkList;
import com.evtavan.hotels.web.ws.ReservationItem;
import com.evtavan.hotels.web.ws.ReservationResult;
import com.evtavan.xtrip.common.hotels2.model.AdultExtraBedOption;
import com.evtavan.xtrip.common.hotels2.model.CheckInOption;
import com.evtavan.xtrip.common.hotels2.model.CheckOutOption;
import com.evtavan.xtrip.common.hotels2.model.ChildExtraBedOption;
import com.evtavan.xtrip.common.hotels2.model.HotelOptions;
import com.evtavan.xtrip.common.hotels2.model.HotelsServiceOption;
import com.evtavan.xtrip.common.hotels2.model.HotelsServiceOptionAvailability;
import com.evtavan.xtrip.common.hotels2.model.HotelsServiceOptionAvailabilityType;
import com.evtavan.xtrip.common.hotels2.model.HotelsServiceOptionStatus;
import com.evtavan.xtrip.common.hotels2.model.InfantExtraBedOption;
import com.evtavan.xtrip.common.hotels2.model.MealOption;
import com.evtavan.xtrip.common.hotels2.model.RemarkDataType;
import com.evtavan.xtrip.common.hotels2.model.RemarkType;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.xtriphotels.AdditionalService;
import com.evtavan.xtrip.common.model.booking.xtriphotels.AdditionalServiceType;
import com.evtavan.xtrip.common.util.BooleanUtil;
import java.math.BigDecimal;
import java.util.stream.Collectors;
import com.evtavan.hotels.web.ws.Commission;
import com.evtavan.hotels.web.ws.Contact;
import com.evtavan.hotels.web.ws.GeoLocationType;
import com.evtavan.hotels.web.ws.HotelInfo;
import com.evtavan.hotels.web.ws.HotelsOptionAvailabilityType;
import com.evtavan.hotels.web.ws.HotelsProviderCodeEntry;
import com.evtavan.hotels.web.ws.HotelsRoom;
import com.evtavan.xtrip.common.hotels2.model.CancellationPolicy;
import com.evtavan.xtrip.common.hotels2.model.DocumentCategory;
import com.evtavan.xtrip.common.hotels2.model.DocumentReference;
import com.evtavan.xtrip.common.hotels2.model.Facility;
import com.evtavan.xtrip.common.hotels2.model.HotelSummary;
import com.evtavan.xtrip.common.hotels2.model.MealPlan;
import com.evtavan.xtrip.common.hotels2.model.ServiceType;
import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductCommission;
import com.evtavan.xtrip.common.model.booking.xtriphotels.RateType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.service.HotelsServiceAvailability;
import com.evtavan.xtrip.common.model.booking.xtriphotels.service.HotelsStayType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.service.HotelsTimeUnit;
import com.evtavan.xtrip.common.model.dict.AddressType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.Hotel;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.profile.Communication;
import java.math.RoundingMode;
import java.util.Map;
import lombok.val;
import com.evtavan.hotels.web.ws.ReservationID;
import com.evtavan.xtrip.common.midoffice.helper.ReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.midoffice.helper.SalesContextHandler;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationRemark;
import com.evtavan.xtrip.common.model.booking.ReservationStatus;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductContractRelationData;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.helpers.vat.hotel.HotelProductVatFiller;
import com.evtavan.xtrip.common.model.rules.standard.hotelProductSettings.HotelProductSettingsActionSet;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.Consumers;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.model.handlers.HotelPropertySet;
import com.evtavan.xtrip.server.model.handlers.rules.hotel.HotelRulesHelper;
import java.util.Calendar;
import java.util.EnumSet;
import java.util.GregorianCalendar;
import java.util.Set;
import java.util.function.Consumer;
import com.evtavan.hotels.web.ws.Money;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Location;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Room;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.CalculatedStatisticType;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.statistic.helpers.CommonStatisticsHelper;
import com.evtavan.hotels.web.ws.CountryData;
import com.evtavan.hotels.web.ws.HotelsPayee;
import com.evtavan.hotels.web.ws.LocationData;
import com.evtavan.hotels.web.ws.RoomSize;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.DailyRate;
import com.evtavan.xtrip.common.model.booking.xtriphotels.GuaranteeType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductTax;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProviderDictData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Penalty;
import com.evtavan.xtrip.common.model.dict.RoomSizeDict;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import java.util.Comparator;
import com.evtavan.hotels.web.ws.HotelsCustomOption;
import com.evtavan.xtrip.common.model.booking.CurrencyRateType;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.AvailableOption;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Meal;
import com.evtavan.xtrip.common.model.booking.xtriphotels.PassengerTypeReference;
import com.evtavan.xtrip.common.model.dict.HotelTariffType;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.hotels.web.ws.CancellationPeriodWS;
import com.evtavan.hotels.web.ws.CancellationPolicyWS;
import com.evtavan.hotels.web.ws.CreditCardTypeWS;
import com.evtavan.hotels.web.ws.DoPricingQuery;
import com.evtavan.hotels.web.ws.GuaranteeTypeWS;
import com.evtavan.hotels.web.ws.GuaranteeWS;
import com.evtavan.hotels.web.ws.HotelsDateTimeSpecialValue;
import com.evtavan.hotels.web.ws.ReservationQueryItem;
import com.evtavan.xtrip.common.hotels2.model.CancellablePolicy;
import com.evtavan.xtrip.common.hotels2.model.CancellationChargeHolder;
import com.evtavan.xtrip.common.hotels2.model.Guarantee;
import com.evtavan.xtrip.common.hotels2.model.NonCancellablePolicy;
import com.evtavan.xtrip.common.hotels2.model.SearchOffersParameters;
import com.evtavan.xtrip.common.model.booking.xtriphotels.CancellationCharge;
import com.evtavan.xtrip.common.model.helpers.CancellationChargeHelper;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.model.system.VatAmount;
import java.util.HashMap;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Converts hotel cards, offers and reservation results into the booking model.
 */
public class HotelsHelper {

	public static final String HB_PRO_CODE = "HOTELBOOK_HBPro";
	private static final String NO_CODE_NAME = "NO-CODE";
	private static final String NO_NAME_NAME = "NO-NAME";

	/**
	 * Points at the one aggregator settings entity by its fixed id; the null third argument is
	 * passed to EntityReference as given. Every call to getHotelAggregatorSettings resolves this
	 * same reference again.
	 */
	private static final EntityReference<HotelAggregatorSettings> settingsRef = new EntityReference<>("ibecorp-HOTEL-AGGREGATOR-SETTINGS", HotelAggregatorSettings.class, null);

	/**
	 * Resolves the settings on every call through the current EntityStorage; this method keeps no
	 * copy of its own, so whatever caching applies lives in the storage.
	 */
	public static EntityContainer<HotelAggregatorSettings> getHotelAggregatorSettings() {
		return EntityStorage.get().resolve(settingsRef);
	}

	public static DictionaryReference<HotelSubProvider> findSubProvider(HotelProvider provider, SubProvider subProvider) {
		// A missing sub-provider means no dictionary lookup at all. Otherwise only its provider
		// name is used, so the code key is built the same way as in the String overload below.
		if (subProvider == null) {
			return null;
		}
		return findSubProvider(provider, subProvider.getProviderName());
	}

	public static DictionaryReference<HotelSubProvider> findSubProvider(HotelProvider provider, String subProviderName) {
		// The dictionary code is the provider enum name, an underscore, then the sub-provider
		// name: provider X with name "abc" gives "X_abc". A null provider or blank name makes the
		// code null before the lookup, and a missing dictionary entry gives a null reference.
		String subProviderCode = buildSubProviderCode(provider, subProviderName);
		HotelSubProvider subProvider = DictionaryCache.get().findByCode(HotelSubProvider.class, subProviderCode);
		return subProvider != null
				? subProvider.toReference()
				: null;
	}

	private static Address convertAddress(GeoLocation wslocation, String address) {
		// Starts from the city and country of the location and then stores the raw address text in
		// the localized address, with the locale picked by putStringToL10n.
		Address result = convertToAddress(wslocation);
		putStringToL10n(result.getAddress(), address);
		return result;
	}

	private static String buildSubProviderCode(HotelProvider provider, String subProviderName) {
		// The counterpart of getSubProviderNameFromCode: codes are joined with "_" here and split
		// on "_" there.
		if (provider == null || TextUtil.isBlank(subProviderName)) {
			return null;
		}
		return provider.name().concat("_").concat(subProviderName);
	}

	/** Извлекает имя субпровайдера: последнюю часть кода справочника после "_". */
	public static String getSubProviderNameFromCode(DictionaryReference<HotelSubProvider> subProvider) {
		// Splitting on "_" and taking the last piece returns only the text after the final
		// underscore: code "A_AND_A_x" gives "x", while code "P_a_b" gives "b", not "a_b". A code
		// with no underscore at all gives null, as does a null reference or blank code.
		if (subProvider == null || TextUtil.isBlank(subProvider.getCode())) {
			return null;
		}
		String[] names = subProvider.getCode().split("_");
		if (names.length > 1) {
			return names[names.length-1];
		}
		return null;
	}

	public static LoadReservationQuery.DictionaryLanguages buildDefaultDictionaryLanguages() {
		// Used for load queries; shares populateDictionaryLanguages with the pricing query, so
		// both kinds of query ask for the same languages in the same order.
		LoadReservationQuery.DictionaryLanguages result = new LoadReservationQuery.DictionaryLanguages();
		populateDictionaryLanguages(result.getEntry());
		return result;
	}

	private static boolean isOptionSetContains(OfferOptionSet offerOptionSet, OfferOptionType optionType) {
		// True only when the guarantee map of the option set has an entry for this option type
		// whose value is exactly TRUE. A null option set, a null guarantee map or an empty entry
		// list gives false, and null entries in the list are skipped rather than failing.
		if (offerOptionSet == null || offerOptionSet.getGuarantee() == null
				|| CollectionUtil.isEmpty(offerOptionSet.getGuarantee().getEntry())) {
			return false;
		}
		return offerOptionSet.getGuarantee().getEntry().stream().filter(Objects::nonNull)
				.anyMatch(entry -> entry.getKey() == optionType && BooleanUtils.isTrue(entry.isValue()));
	}

	public static HotelCard convertHotelCard(com.evtavan.hotels.web.ws.HotelCard wsCard) {
		// A null card gives a null result. General data (names, stars, coordinates, contacts,
		// facilities, documents, vendor codes) goes onto the card itself, while standard
		// check-in/out times, essential info and room cards go into the ProviderInfo kept under
		// the card's provider.
		if (wsCard == null) {
			return null;
		}
		HotelCard result = new HotelCard();
		// StringUtils.trim keeps null as null, so missing text fields stay null rather than
		// becoming empty strings.
		result.setNumber(StringUtils.trim(wsCard.getNumber()));
		result.setName(StringUtils.trim(wsCard.getName()));
		result.setDescription(StringUtils.trim(wsCard.getDescription()));
		result.setProvider(HotelsBaseHelper.convertProviderFromGds(wsCard.getProvider()));
		result.setHotelStars(HotelsBaseHelper.convertHotelCategoryFromGds(wsCard.getCategory()));
		result.setSabreRating(wsCard.getSabreRating());
		result.setLatitude(wsCard.getLatitude());
		result.setLongitude(wsCard.getLongitude());
		// A null direct-contract flag from the service is stored as false; BooleanUtils.isTrue
		// only accepts Boolean TRUE.
		result.setDirectContract(BooleanUtils.isTrue(wsCard.isDirectContract()));
		result.setHotelResolved(wsCard.isHotelResolved());
		if (wsCard.getHotelType() != null) {
			// The service hotel type is matched to the model enum by constant name, so the two
			// enums must keep the same names; null is the fallback argument passed when no
			// constant matches.
			result.setHotelType(EnumUtil.fromNameSafe(HotelType.class, wsCard.getHotelType().name(), null));
		}
		// The card keeps these times through HotelsBaseHelper.toLocalTime, while the ProviderInfo
		// below gets the same values through convertTime, which keeps only hour and minute.
		result.setCheckInTime(HotelsBaseHelper.toLocalTime(wsCard.getCheckinTime()));
		result.setCheckOutTime(HotelsBaseHelper.toLocalTime(wsCard.getCheckoutTime()));
		// The separate city location is consulted only when the address location itself yields no
		// city; a card without an address gets a null address.
		result.setAddress(convertToAddress(wsCard.getAddress(), wsCard.getCity()));
		if (wsCard.getNearLocations() != null) {
			fillStringList(result.getNearLocations(), wsCard.getNearLocations().getLocation());
		}
		if (wsCard.getContacts() != null) {
			fillContacts(result.getContacts(), wsCard.getContacts().getContact());
		}
		// The ProviderInfo is keyed by the converted provider; for a freshly created card this
		// always creates a new entry, and that entry is where convertHotelOffer later looks for
		// provider standard times and room cards.
		ProviderInfo providerInfo = result.getProviderInfo().computeIfAbsent(HotelsBaseHelper.convertProviderFromGds(wsCard.getProvider()),
                provider -> new ProviderInfo());
		providerInfo.setStandardCheckInTime(convertTime(wsCard.getCheckinTime()));
		providerInfo.setStandardCheckOutTime(convertTime(wsCard.getCheckoutTime()));
		if (wsCard.getEssentialInfo() != null && wsCard.getEssentialInfo().getInfoMap() != null) {
			// Essential info entries are merged by type on the way in, so the ProviderInfo holds
			// at most one item per info type.
			providerInfo.getEssentialInfo().addAll(buildEssentialInfoList(wsCard.getEssentialInfo().getInfoMap().getEntry()));
		}
		if (wsCard.getRooms() != null) {
			// Room cards are kept per provider so that a search offer can match its room by
			// provider room id or room name later on.
			fillRooms(providerInfo.getRooms(), wsCard.getRooms().getRoom());
		}
		if (wsCard.getBaseFacility() != null) {
			fillFacilities(result.getBaseFacilities(), wsCard.getBaseFacility().getBaseFacility());
		}
		if (wsCard.getFacilities() != null) {
			fillFacilities(result.getFacilities(), wsCard.getFacilities().getFacility());
		}
		if (wsCard.getDocuments() != null) {
			fillDocumentRefs(result.getDocuments(), wsCard.getDocuments().getDocument());
		}
		// Fills the provider-to-hotel-code map; convertHotelOffer reads the offer's own provider
		// code from this map, so it must be filled before offers are converted.
		fillVendorCodes(result.getVendorCodes(), wsCard.getProviderCodes());
		if (wsCard.getPolicyDescriptions() != null && wsCard.getPolicyDescriptions().getPolicyDescription() != null) {
			// Each policy description copies only its title and description into a new model
			// object.
			for (PolicyDescription pd : wsCard.getPolicyDescriptions().getPolicyDescription()) {
				com.evtavan.xtrip.common.hotels2.model.PolicyDescription item = new com.evtavan.xtrip.common.hotels2.model.PolicyDescription();
				item.setTitle(pd.getTitle());
				item.setDescription(pd.getDescription());
				result.getPolicyDescriptions().add(item);
			}
		}
		return result;
	}

	public static void convertToHotelCard(List<RoomInfo> roomInfos, Collection<HotelOffer> hotelOffers, HotelCard hotelCard, EntityContainer<HotelsAggregatorGdsAccount> gdsAccountCtr) {
		// Offers are taken from a working copy so that removing matched offers never alters the
		// caller's collection.
		List<HotelOffer> hotelOffersClone = new ArrayList(hotelOffers);
		// Rooms are visited in list order and every offer whose standard guest count equals a
		// room's non-child count is converted for that room. With two rooms of two adults each and
		// offers A and B both for two guests, the first room takes A and B and the second room
		// gets none, because matched offers are removed from the copy.
		for (RoomInfo rf : roomInfos) {
			if (hotelOffers.isEmpty()) {
				break;
			}
			Iterator<HotelOffer> iterOffer = hotelOffersClone.iterator();
			// Child status is decided from the birthday by HotelsReservationHelper.isChild; only
			// the remaining travellers are compared with the offer's standard number of guests.
			long nonChildTravellers = rf.getTravellers().stream().filter(traveller -> !HotelsReservationHelper.isChild(traveller.getBirthday())).count();
			while (iterOffer.hasNext()) {
				HotelOffer offer = iterOffer.next();
				if (offer.getRoomInfo().getStandardNumberOfGuests() == nonChildTravellers) {
					// Throwable is caught so that one offer that cannot be converted does not stop
					// the others; the incident gets the account, vendor, hotel card number and
					// room name as extra stack context.
					try {
						com.evtavan.xtrip.common.hotels2.model.HotelOffer hotelOfferRes = convertHotelOffer(offer, hotelCard, gdsAccountCtr, rf);
						hotelCard.getHotelOffers().add(hotelOfferRes);
					} catch (Throwable ex) {
						IncidentsHelper.addStackTraceElement(ex, new StackTraceElement[]{
								IncidentsHelper.getContextStackTraceElement("GdsAccount", gdsAccountCtr.getEntity().toString()),
								IncidentsHelper.getContextStackTraceElement("Vendor", offer.getVendor()),
								IncidentsHelper.getContextStackTraceElement("HotelCardNumber", offer.getHotelCardNumber()),
								IncidentsHelper.getContextStackTraceElement("RoomName", offer.getRoomName())
						});
						IncidentsLog.reportException("convertToHotelCard failed", ex);
					}
					// The offer leaves the working copy whether its conversion succeeded or
					// failed, so a failing offer is not tried again for later rooms.
					iterOffer.remove();
				}
			}
		}
	}

	private static com.evtavan.xtrip.common.hotels2.model.HotelOffer convertHotelOffer(HotelOffer wsOffer, HotelCard hotelCard, EntityContainer<HotelsAggregatorGdsAccount> gdsAccountCtr, RoomInfo rf) {
		// Builds the model offer for one search offer and one requested room. The room signature
		// becomes both the id and the search offer id, which the pricing step later carries over
		// unchanged as the search offer id.
		com.evtavan.xtrip.common.hotels2.model.HotelOffer result = new com.evtavan.xtrip.common.hotels2.model.HotelOffer();
		result.setGdsAccount(gdsAccountCtr.toReference());
		// The offer's own hotel card number wins; the card's number is used only when the offer
		// carries none.
		result.setHotelCardNumber(wsOffer.getHotelCardNumber() != null
						?	wsOffer.getHotelCardNumber()
						:	hotelCard.getNumber());
		HotelProvider provider = EnumUtil.recodeSafe(wsOffer.getProvider(), HotelProvider.class);
		result.setProvider(provider);
		// The provider hotel code is looked up in the card's vendor code map under the offer's
		// provider; a provider with no entry leaves the code null.
		result.setProviderHotelCode(hotelCard.getVendorCodes().get(provider));
		result.setOfferToken(wsOffer.getOfferToken());
		result.setId(wsOffer.getRoom().getSignature());
		result.setSearchOfferId(wsOffer.getRoom().getSignature());
		result.setFreeForSale(wsOffer.isFreeForSale());
		result.setRackRate(MoneyHelper.moneyOrNull(wsOffer.getRackRate(), wsOffer.getRackRateCurrency()));
		// See getTopmostRoomName: with a room object the service's base room name is preferred,
		// and block rooms get a suffix.
		result.setRoomName(getTopmostRoomName(wsOffer));
		result.setRoomDescription(wsOffer.getRoomDescription());
		if (wsOffer.getEssentialInfo() != null && wsOffer.getEssentialInfo().getInfoMap() != null) {
			result.getEssentialInfoList().addAll(buildEssentialInfoList(wsOffer.getEssentialInfo().getInfoMap().getEntry()));
		}
		//Supplementing the additional information for the newly created entity from hotelCard
		ProviderInfo providerInfo = hotelCard.getProviderInfo().get(result.getProvider());
		// Provider data exists only when the card was built with data for this offer's provider;
		// without it no extra essential info, description or amenities are added and the
		// stay-policy fallbacks below use the card's own times.
		if (providerInfo != null) {
			addEssentialInfo(providerInfo.getEssentialInfo(), result.getEssentialInfoList());
			// The room card is matched by provider room id against the offer's room signature, or
			// by name against the room's provider name; the first card in list order that matches
			// either way is used.
			RoomCard roomCard = providerInfo.getRooms().stream()
					.filter(card -> MiscUtil.equals(card.getProviderId(), wsOffer.getRoom().getSignature(), false)
							|| MiscUtil.equals(card.getName(), wsOffer.getRoom().getProviderName(), false))
					.findFirst().orElse(null);
			if (roomCard != null) {
				// The offer's own room description wins; the room card's description only fills a
				// blank one.
				if (TextUtil.isBlank(result.getRoomDescription())) {
					result.setRoomDescription(roomCard.getDescription());
				}
				if (CollectionUtil.isNotEmpty(roomCard.getAmenities())) {
					// Amenities become one ROOM_AMENITIES entry and are merged by type, so they
					// join an amenities entry the offer already has instead of adding a second
					// one.
					EssentialInfoData amenities = buildRoomAmenities(roomCard.getAmenities());
					addEssentialInfo(Collections.singletonList(amenities), result.getEssentialInfoList());
				}
			}
		}
		// getMealIncluded keeps the last meal plan option marked INCLUDED, so an offer with two
		// included plans reports the second.
		result.setMealIncluded(getMealIncluded(wsOffer.getOptions()));
		// The sub-provider is looked up by the display vendor, while the blank owner code keeps
		// the raw vendor value.
		result.setSubProvider(findSubProvider(result.getProvider(), wsOffer.getDisplayVendor()));
		result.setVendor(wsOffer.getDisplayVendor());
		result.setBlankOwnerCode(wsOffer.getVendor());
		// Missing availability or payee throws a developer error here, which convertToHotelCard
		// catches and reports for this offer.
		result.setAvailability(convertAvailabilityFromGds(wsOffer.getAvailability()));
		result.setRoomInfo(convertRoomInfoFromGds(wsOffer.getRoomInfo()));
		// The requested room's RoomInfo is what the offer keeps, so the offer carries the caller's
		// travellers.
		result.setRoomInfo(rf);
		// The cancellation policy is built in the time zone of the card's city, so the card must
		// have an address for this call.
		result.setCancellationPolicy(CancellationPolicyHelper.cancellationPolicy(wsOffer
				, GeoLocationHelper.timeZone(hotelCard.getAddress().getCity())));
		result.setRateType(getRateType(result.getCancellationPolicy(), wsOffer.getRateType()));
		result.setAdditionalInfo(wsOffer.getAdditionalInfo());
		result.setRoomsNumber(wsOffer.getRoomsNumber());
		// The base price is required on every search offer; its amount and currency code are
		// copied as they are.
		result.setBasePrice(MoneyHelper.buildMoney(wsOffer.getBasePrice().getAmount(), wsOffer.getBasePrice().getCurrencyCode()));
		// No original policy exists at search time, so the standard times come only from the
		// service defaults and then from the fallbacks below.
		result.setStayPolicy(convertHotelsStayPolicyFromGds(wsOffer.getStayPolicy(), null));
		result.setTripartiteContract(BooleanUtils.isTrue(wsOffer.isIsTripartiteAgreement()));
		result.setClientTariffCode(wsOffer.getClientTariffCode());
		HotelsStayPolicy stayPolicy = result.getStayPolicy();
		// Each of the four times falls back on its own: first to the provider's standard time,
		// then to the card's time. If the offer has no check-in time and the provider's standard
		// check-in is 14:00, check-in becomes 14:00; without ProviderInfo it becomes the card's
		// check-in time.
		if (stayPolicy.getCheckInTime() == null) {
			LocalTime checkInTime = Optional.ofNullable(providerInfo).map(ProviderInfo::getStandardCheckInTime).orElseGet(hotelCard::getCheckInTime);
			stayPolicy.setCheckInTime(checkInTime);
		}
		if (stayPolicy.getCheckOutTime() == null) {
			LocalTime checkOutTime = Optional.ofNullable(providerInfo).map(ProviderInfo::getStandardCheckOutTime).orElseGet(hotelCard::getCheckOutTime);
			stayPolicy.setCheckOutTime(checkOutTime);
		}
		if (stayPolicy.getStandardCheckInTime() == null) {
			LocalTime standardCheckInTime = Optional.ofNullable(providerInfo).map(ProviderInfo::getStandardCheckInTime).orElseGet(hotelCard::getCheckInTime);
			stayPolicy.setStandardCheckInTime(standardCheckInTime);
		}
		if (stayPolicy.getStandardCheckOutTime() == null) {
			LocalTime standardCheckOutTime = Optional.ofNullable(providerInfo).map(ProviderInfo::getStandardCheckOutTime).orElseGet(hotelCard::getCheckOutTime);
			stayPolicy.setStandardCheckOutTime(standardCheckOutTime);
		}
		// Nightly prices are kept in the service's order; fillDailyRates later merges equal
		// consecutive nights into one period.
		wsOffer.getBreakdown().forEach(m -> result.getBreakdowns().add(HotelsBaseHelper.convertMoneyFromGds(m)));
		fillOptions(result.getOptions(), wsOffer.getOptions());
		// Only requested, confirmed, non-included services are kept; the current date is the issue
		// date used if a price has to be exchanged into roubles.
		result.getAdditionalServices().addAll(buildAdditionalServices(wsOffer.getOptions(), new Date(), true
				, false));
		if (wsOffer.getGuarantees() != null) {
			// Only guarantees that have a type and at least one card type are kept; see
			// fillGuarantees.
			fillGuarantees(result.getGuarantees(), wsOffer.getGuarantees().getGuarantee());
		}
		ProviderVatInfo providerVatInfo = result.getProviderVatInfo();
		// VAT is worked out from the breakdown total when there is one, else from the base price.
		processProviderVatInfo(providerVatInfo, wsOffer);
		// A fixed commission amount takes priority; a percentage is applied to the base price set
		// above, so the base price must be set before this call.
		result.setHotelCommission(getHotelCommission(wsOffer.getCommission(), result.getBasePrice()));
		if (wsOffer.getTaxInfoList() != null) {
			result.getTaxInfoList().addAll(buildTaxInfoList(wsOffer.getTaxInfoList().getTaxInfo()));
		}
		return result;
	}

	private static EssentialInfoData buildRoomAmenities(List<String> amenities) {
		// Blank amenity strings are dropped and the rest trimmed before they become the values of
		// one ROOM_AMENITIES entry.
		EssentialInfoData result = new EssentialInfoData();
		result.setType(EssentialInfoDataType.ROOM_AMENITIES);
		addTrimStrings(amenities, result.getInfoValue());
		return result;
	}

	private static List<EssentialInfoData> buildEssentialInfoList(List<EssentialInfo.InfoMap.Entry> infoMapList) {
		// A null entry list gives an empty mutable list rather than null.
		List<EssentialInfoData> result = new ArrayList<>();
		if (infoMapList == null) {
			return result;
		}
		for (EssentialInfo.InfoMap.Entry entry : infoMapList) {
			// Entries without any value strings are skipped, so no empty info items are created.
			if (entry.getValue() == null
					|| entry.getValue().getInfoValue() == null
					|| CollectionUtil.isEmpty(entry.getValue().getInfoValue().getInfoValue())) {
				continue;
			}
			EssentialInfoData item = new EssentialInfoData();
			// An unknown key becomes UNDEFINED; because items are merged by type, two unknown keys
			// end up as one UNDEFINED item holding both value lists.
			item.setType(Optional.ofNullable(EnumUtil.recodeSafe(entry.getKey(), EssentialInfoDataType.class))
					.orElse(EssentialInfoDataType.UNDEFINED));
			addTrimStrings(entry.getValue().getInfoValue().getInfoValue(), item.getInfoValue());
			addEssentialInfo(Collections.singletonList(item), result);
		}
		return result;
	}

	private static void addTrimStrings(Collection<String> from, Collection<String> to) {
		// Non-blank strings are trimmed and appended in source order; duplicates are kept.
		from.stream()
				.filter(TextUtil::nonBlank)
				.map(TextUtil::trim)
				.forEach(to::add);
	}

	public static void addEssentialInfo(List<EssentialInfoData> src, List<EssentialInfoData> dest) {
		// Merges by type: when dest already has an item of the same type, the source values are
		// appended to the first such item; otherwise the source item object itself is added to
		// dest, not a copy. Duplicate values are kept.
		for (EssentialInfoData srcInfo : src) {
			EssentialInfoData info = dest.stream().filter(destInfo -> destInfo.getType() == srcInfo.getType())
					.findFirst().orElse(null);
			if (info == null) {
				dest.add(srcInfo);
				continue;
			}
			info.getInfoValue().addAll(srcInfo.getInfoValue());
		}
	}

	private static Collection<com.evtavan.xtrip.common.model.booking.xtriphotels.TaxInfo> buildTaxInfoList(List<TaxInfo> taxInfoList) {
		// A null list gives an immutable empty list, which callers only read or add into another
		// list.
		if(null == taxInfoList){
			return Collections.emptyList();
		}
		List<com.evtavan.xtrip.common.model.booking.xtriphotels.TaxInfo> result = new ArrayList<>();
		for (TaxInfo taxInfo : taxInfoList) {
			com.evtavan.xtrip.common.model.booking.xtriphotels.TaxInfo item = new com.evtavan.xtrip.common.model.booking.xtriphotels.TaxInfo();
			item.setName(taxInfo.getName());
			item.setAmount(HotelsBaseHelper.convertMoneyFromGds(taxInfo.getMoney()));
			// Only Boolean TRUE marks the tax as included in the tariff; null counts as not
			// included.
			item.setIncludedInTariff(Boolean.TRUE.equals(taxInfo.isIncluded()));
			result.add(item);
		}
		return result;
	}

	public static com.evtavan.xtrip.common.hotels2.model.HotelOffer convertHotelOffer(PricingItem wsPricingItem, HotelCard hotelCard, PricingResultItem pricingResultItem, com.evtavan.xtrip.common.hotels2.model.HotelOffer originalOffer, EntityReference<HotelsAggregatorGdsAccount> gdsAccountRef) {
		// Builds the priced offer for one pricing item. Identity fields (search offer id, vendor,
		// provider hotel code) come from the original search offer, prices and options from the
		// pricing item, and essential info, taxes, tripartite flag and client tariff code from the
		// matching reservation item.
		ReservationResult reservationResult = pricingResultItem.getReservationResult();
		// The reservation item with the same requestItemId is required; if none matches, a
		// developer error names the missing id.
		ReservationItem reservationItem = reservationResult.getReservationItems().getReservationItems()
				.stream().filter(i->Objects.equals(i.getRequestItemId(), wsPricingItem.getRequestItemId()))
				.findFirst().orElseThrow(()->Xeption.forDeveloper("no reservation item with requestItemId = {0}", wsPricingItem.getRequestItemId()));
		com.evtavan.xtrip.common.hotels2.model.HotelOffer result = new com.evtavan.xtrip.common.hotels2.model.HotelOffer();
		result.setGdsAccount(gdsAccountRef);
		result.setHotelCardNumber(wsPricingItem.getHotelCardNumber());
		result.setOfferToken(wsPricingItem.getOfferToken());
		result.setId(wsPricingItem.getRoom().getSignature());
		// The search offer id is carried over from the original offer rather than taken from the
		// new signature, so the product room keeps the search-time signature.
		result.setSearchOfferId(originalOffer.getSearchOfferId());
		result.setFreeForSale(wsPricingItem.isFreeForSale());
		result.setProvider(EnumUtil.recodeSafe(reservationResult.getProvider(), HotelProvider.class));
		result.setVendor(originalOffer.getVendor());
		result.setProviderHotelCode(originalOffer.getProviderHotelCode());
		result.setRackRate(MoneyHelper.moneyOrNull(wsPricingItem.getRackRate(), wsPricingItem.getRackRateCurrency()));
		result.setRoomName(getTopmostRoomName(wsPricingItem));
		result.setMealIncluded(getMealIncluded(wsPricingItem.getOptions()));
		// The sub-provider comes from the reservation item here, not from the display vendor as in
		// the search conversion.
		result.setSubProvider(findSubProvider(result.getProvider(), reservationItem.getSubProvider()));
		result.setBlankOwnerCode(reservationResult.getVendor());
		// Plain info strings are copied trimmed; the info map is read only when the plain info
		// list is present too.
		if (reservationItem.getEssentialInfo()!=null && reservationItem.getEssentialInfo().getInfo()!=null) {
			addTrimStrings(reservationItem.getEssentialInfo().getInfo().getInfo(), result.getEssentialInfo());
			if (reservationItem.getEssentialInfo().getInfoMap() != null) {
				result.getEssentialInfoList().addAll(buildEssentialInfoList(reservationItem.getEssentialInfo().getInfoMap().getEntry()));
			}
		}
		result.setAvailability(convertAvailabilityFromGds(wsPricingItem.getAvailability()));
		// Travellers are rebuilt from the pricing item's guests, and the standard number of guests
		// is set to the number of guests listed.
		result.setRoomInfo(convertRoomInfoFromGds(wsPricingItem));
		// Unlike the search conversion, the cancellation policy here is also given the provider
		// from the reservation result.
		result.setCancellationPolicy(CancellationPolicyHelper.cancellationPolicy(wsPricingItem, GeoLocationHelper.timeZone(hotelCard.getAddress().getCity()), reservationResult.getProvider()));
		result.setRateType(getRateType(result.getCancellationPolicy(), wsPricingItem.getRateType()));
		result.setAdditionalInfo(reservationItem.getAdditionalInfo());
		result.setRoomsNumber(wsPricingItem.getRoomsNumber());
		result.setCommentAllowed(Boolean.TRUE.equals(wsPricingItem.isIsCommentAllowed()));
		result.setTripartiteContract(BooleanUtils.isTrue(reservationItem.isIsTripartiteAgreement()));
		result.setClientTariffCode(reservationItem.getClientTariffCode());
		com.evtavan.xtrip.common.model.system.Money totalPrice;
		// The total is the sum of the non-null breakdown amounts, in the currency of the first
		// breakdown entry: nights of 100, 100 and 120 RUB give 320 RUB. An empty breakdown falls
		// back to the converted item price.
		if (!wsPricingItem.getPrice().getBreakdown().isEmpty()) {
			BigDecimal amount = wsPricingItem.getPrice().getBreakdown().stream()
					.map(HotelsMoney::getAmount).filter(Objects::nonNull)
					.reduce(BigDecimal.ZERO, BigDecimal::add);
			String currency = wsPricingItem.getPrice().getBreakdown().stream()
					.map(HotelsMoney::getCurrency)
					.findFirst().orElse(null);
			totalPrice = MoneyHelper.buildMoney(amount, currency);
		} else {
			totalPrice = HotelsBaseHelper.convertMoneyFromGds(wsPricingItem.getPrice());
		}
		result.setBasePrice(totalPrice);
		// Passing the original stay policy lets its standard times win over the service defaults.
		result.setStayPolicy(convertHotelsStayPolicyFromGds(wsPricingItem.getStayPolicy(), originalOffer.getStayPolicy()));
		HotelsStayPolicy stayPolicy = result.getStayPolicy();
		// Actual check-in and check-out times fall back to the pricing item's times and then to
		// the card's times.
		if (stayPolicy.getCheckInTime() == null) {
			if (wsPricingItem.getCheckInTime() != null)
				stayPolicy.setCheckInTime(convertTime(wsPricingItem.getCheckInTime()));
			else
				stayPolicy.setCheckInTime(hotelCard.getCheckInTime());
		}
		if (stayPolicy.getCheckOutTime() == null) {
			if (wsPricingItem.getCheckOutTime() != null)
				stayPolicy.setCheckOutTime(convertTime(wsPricingItem.getCheckOutTime()));
			else
				stayPolicy.setCheckOutTime(hotelCard.getCheckOutTime());
		}
		// A positive standard check-in in minutes from midnight wins: 840 becomes 14:00. Zero or
		// less falls back to the original offer's standard time and then to the card's time;
		// check-out below follows the same rule.
		if (stayPolicy.getStandardCheckInTime() == null) {
			if (wsPricingItem.getStandardCheckinTime() > 0)
				stayPolicy.setStandardCheckInTime(convertTime(Integer.valueOf(wsPricingItem.getStandardCheckinTime())));
			else {
				if (originalOffer != null && originalOffer.getStayPolicy() != null && originalOffer.getStayPolicy().getStandardCheckInTime() != null)
					stayPolicy.setStandardCheckInTime(originalOffer.getStayPolicy().getStandardCheckInTime());
				else
					stayPolicy.setStandardCheckInTime(hotelCard.getCheckInTime());
			}
		}
		if (stayPolicy.getStandardCheckOutTime() == null) {
			if (wsPricingItem.getStandardCheckoutTime() > 0)
				stayPolicy.setStandardCheckOutTime(convertTime(Integer.valueOf(wsPricingItem.getStandardCheckoutTime())));
			else {
				if (originalOffer != null && originalOffer.getStayPolicy() != null && originalOffer.getStayPolicy().getStandardCheckOutTime() != null)
					stayPolicy.setStandardCheckOutTime(originalOffer.getStayPolicy().getStandardCheckOutTime());
				else
					stayPolicy.setStandardCheckOutTime(hotelCard.getCheckOutTime());
			}
		}
		ProviderVatInfo providerVatInfo = result.getProviderVatInfo();
		processProviderVatInfo(providerVatInfo, wsPricingItem);
		result.setHotelCommission(getHotelCommission(wsPricingItem.getCommission(), result.getBasePrice()));
		// Options the provider can only take by remark are collected as additional service types.
		for (OfferOptionType x:wsPricingItem.getByRemark()) {
			AdditionalServiceType t = getAdditionalServiceType(x);
			result.getRequestedByRemark().add(t);
		}
		// Early check-in and late check-out in the offer option set count as requested by remark
		// even when getByRemark does not list them.
		if (contains(wsPricingItem, OfferOptionType.EARLY_CHECKIN))
			result.getRequestedByRemark().add(AdditionalServiceType.EARLIER_CHECKIN);
		if (contains(wsPricingItem, OfferOptionType.LATE_CHECKOUT))
			result.getRequestedByRemark().add(AdditionalServiceType.LATER_CHECKOUT);
		// Each extra-beds variant is copied, and any nonzero adult, child or infant count marks
		// that kind of extra bed as requested by remark.
		for (ExtraBedsVariant x : wsPricingItem.getExtraBedsVariants()) {
			com.evtavan.xtrip.common.hotels2.model.ExtraBedsVariant v = new com.evtavan.xtrip.common.hotels2.model.ExtraBedsVariant();
			if(x.getAdults()>0)
				result.getRequestedByRemark().add(AdditionalServiceType.EXTRA_BED_ADULT);
			if(x.getChildren()>0)
				result.getRequestedByRemark().add(AdditionalServiceType.EXTRA_BED_CHILD);
			if(x.getInfants()>0)
				result.getRequestedByRemark().add(AdditionalServiceType.EXTRA_BED_INFANT);
			v.setAdults(x.getAdults());
			v.setChildren(x.getChildren());
			v.setInfants(x.getInfants());
			result.getExtraBedsVariants().add(v);
		}
		// Guest field names are mapped with valueOf, so the service and model enums must keep the
		// same names; an unknown name throws IllegalArgumentException.
		pricingResultItem.getMandatoryGuestField().forEach(i->result.getMandatoryGuestField().add(com.evtavan.xtrip.common.hotels2.model.GuestField.valueOf(i.name())));
		// Only Boolean TRUE sets the flag that cancellation costs may change.
		result.setCancellationPolicyCostsMayChange(Boolean.TRUE.equals(pricingResultItem.isCancellationPolicyCostsMayChange()));
		if(wsPricingItem.getPrice() != null)
			wsPricingItem.getPrice().getBreakdown().forEach(m -> result.getBreakdowns().add(HotelsBaseHelper.convertMoneyFromGds(m)));
		fillOptions(result.getOptions(), wsPricingItem.getOptions());
		// The same options are read twice: confirmed services are stored, and any requested,
		// non-included service whose status is set but not CONFIRMED makes pricing fail with an
		// end-user message listing their names. A null status counts as confirmed and never fails
		// here.
		result.getAdditionalServices().addAll(buildAdditionalServices(wsPricingItem.getOptions(), new Date(), true, false));
		List<AdditionalService> notConfirmedAdditionalServices = buildAdditionalServices(wsPricingItem.getOptions(), new Date(), false, false);
		if(!notConfirmedAdditionalServices.isEmpty())
			throw Xeption.forEndUser(L10nResourcesManager.getStr("HOTELS2_PROVIDER_HAS_NOT_CONFIRMED_ADDITIONAL_SERVICES", notConfirmedAdditionalServices.stream().map(AdditionalService::getName).collect(Collectors.joining(", "))));
		if(wsPricingItem.getGuarantees() != null)
			fillGuarantees(result.getGuarantees(), wsPricingItem.getGuarantees().getGuarantee());
		if(reservationItem.getTaxInfoList() != null)
			result.getTaxInfoList().addAll(buildTaxInfoList(reservationItem.getTaxInfoList().getTaxInfo()));
		if(wsPricingItem.getRemarkList() != null)
			result.getRemarkList().addAll(buildRemarks(wsPricingItem.getRemarkList().getRemark()));
		return result;
	}

	private static List<com.evtavan.xtrip.common.hotels2.model.Remark> buildRemarks(List<Remark> remarkList) {
		// A null list gives an immutable empty list; each remark is mapped field by field.
		if(remarkList == null)
			return Collections.emptyList();
		List<com.evtavan.xtrip.common.hotels2.model.Remark> result = new ArrayList<>();
		for(Remark remarkWS : remarkList) {
			com.evtavan.xtrip.common.hotels2.model.Remark remark = new com.evtavan.xtrip.common.hotels2.model.Remark();
			remark.setId(remarkWS.getId());
			remark.setDataType(EnumUtil.recodeSafe(remarkWS.getDataType(), RemarkDataType.class));
			remark.setType(EnumUtil.recodeSafe(remarkWS.getType(), RemarkType.class));
			remark.setTitle(remarkWS.getTitle());
			result.add(remark);
		}
		return result;
	}

	private static void fillOptions(HotelOptions dst, HotelsOptionList src) {
		// Copies check-in/out, meal plan and extra bed options; custom options are not copied
		// here. Check-in/out and extra bed options must carry a type: a null type throws
		// NullPointerException and a type outside the handled cases throws RuntimeException. Extra
		// beds keep one option per kind, so a later option of the same kind replaces an earlier
		// one, while check-in/out and meal options accumulate.
		if(src != null) {
			for(HotelsCheckInOutOption opt : src.getCheckInOutOption()) {
				HotelsCheckInOutOptionType type = opt.getType();
				Objects.requireNonNull(type, "HotelsCheckInOutOptionType type required");
				switch(type) {
					case CHECK_IN:{
						CheckInOption option = new CheckInOption();
						fillHotelsServiceOption(option, opt);
						// The time window keeps only hour and minute from the XML calendar values.
						option.setFrom(convertTime(opt.getFrom()));
						option.setTo(convertTime(opt.getTo()));
						option.setPrice(HotelsBaseHelper.convertMoneyFromGds(opt.getPrice()));
						// The VAT flag is true only when VatHelper reports Boolean TRUE; null
						// counts as false.
						option.setVat(BooleanUtils.isTrue(VatHelper.isVatIncluded(opt)));
						dst.getCheckInOptions().add(option);
						break;
					}
					case CHECK_OUT:{
						CheckOutOption option = new CheckOutOption();
						fillHotelsServiceOption(option, opt);
						option.setFrom(convertTime(opt.getFrom()));
						option.setTo(convertTime(opt.getTo()));
						option.setPrice(HotelsBaseHelper.convertMoneyFromGds(opt.getPrice()));
						option.setVat(BooleanUtils.isTrue(VatHelper.isVatIncluded(opt)));
						dst.getCheckOutOptions().add(option);
						break;
					}
					default:
						throw new RuntimeException("unexpected HotelsCheckInOutOption type: "+type);
				}
			}
			for(HotelsMealplanOption opt : src.getMealplanOption()) {
				MealOption option = new MealOption();
				fillHotelsServiceOption(option, opt);
				option.setBaseMealCaption(opt.getBaseMealName());
				option.setBaseMealCode(opt.getBaseMealCode());
				// Whether a meal plan excludes others is copied as given by the service.
				option.setExclusive(opt.isExclusive());
				option.setMealCaption(opt.getMealName());
				option.setMealCode(opt.getMealCode());
				option.setProviderCaption(opt.getProviderName());
				option.setProviderCode(opt.getProviderCode());
				option.setPrice(HotelsBaseHelper.convertMoneyFromGds(opt.getPrice()));
				option.setVat(BooleanUtils.isTrue(VatHelper.isVatIncluded(opt)));
				dst.getMealOptions().add(option);
			}
			for(HotelsExtraBedOption opt : src.getExtraBedOption()) {
				HotelsExtraBedOptionType type = opt.getType();
				Objects.requireNonNull(type, "HotelsExtraBedOptionType type required");
				switch(type) {
					case ADULT:{
						AdultExtraBedOption option = new AdultExtraBedOption();
						fillHotelsServiceOption(option, opt);
						option.setPrice(HotelsBaseHelper.convertMoneyFromGds(opt.getPrice()));
						option.setVat(BooleanUtils.isTrue(VatHelper.isVatIncluded(opt)));
						dst.setAdultExtraBedOption(option);
						break;
					}
					case CHILD:{
						ChildExtraBedOption option = new ChildExtraBedOption();
						fillHotelsServiceOption(option, opt);
						option.setPrice(HotelsBaseHelper.convertMoneyFromGds(opt.getPrice()));
						option.setVat(BooleanUtils.isTrue(VatHelper.isVatIncluded(opt)));
						dst.setChildExtraBedOption(option);
						break;
					}
					case INFANT:{
						InfantExtraBedOption option = new InfantExtraBedOption();
						fillHotelsServiceOption(option, opt);
						option.setPrice(HotelsBaseHelper.convertMoneyFromGds(opt.getPrice()));
						option.setVat(BooleanUtils.isTrue(VatHelper.isVatIncluded(opt)));
						dst.setInfantExtraBedOption(option);
						break;
					}
					default:
						throw new RuntimeException("unexpected HotelsExtraBedOptionType type: "+type);
				}
			}
		}
	}

	private static void fillHotelsServiceOption(HotelsServiceOption destination, HotelsOption source) {
		// The source availability must be present; the included flag is false when the service
		// sends null.
		fillHotelsServiceOptionAvailability(destination.getAvailability(), source.getAvailability());
		destination.setText(source.getText());
		boolean includedInTarrif = BooleanUtil.nullAsFalse(source.isIncludedInTariff());
		destination.setIncludedInTariff(includedInTarrif);
	}

	private static void fillHotelsServiceOptionAvailability(HotelsServiceOptionAvailability destination, HotelsOptionAvailability source) {
		// A null enabled flag means disabled; guaranteed is the negation of notGuaranteed, so a
		// null notGuaranteed means guaranteed.
		destination.setEnabled(BooleanUtil.nullAsFalse(source.isEnabled()));
		destination.setGuaranteed(!BooleanUtil.nullAsFalse(source.isNotGuaranteed()));
		destination.setStatus(EnumUtil.fromEnum(HotelsServiceOptionStatus.class, source.getStatus()));
		destination.setType(EnumUtil.fromEnum(HotelsServiceOptionAvailabilityType.class, source.getType()));
	}

	private static AdditionalServiceType getAdditionalServiceType(OfferOptionType x) {
		// Maps the six supported option types; any other type returns null.
		AdditionalServiceType t = null;
		switch(x) {
			case EARLY_CHECKIN:
				t = AdditionalServiceType.EARLIER_CHECKIN;
				break;
			case LATE_CHECKOUT:
				t = AdditionalServiceType.LATER_CHECKOUT;
				break;
			case EXTRA_BED_ADULT:
				t = AdditionalServiceType.EXTRA_BED_ADULT;
				break;
			case EXTRA_BED_CHILDREN:
				t = AdditionalServiceType.EXTRA_BED_CHILD;
				break;
			case EXTRA_BED_INFANTS:
				t = AdditionalServiceType.EXTRA_BED_INFANT;
				break;
			case EXTRA_MEAL:
				t = AdditionalServiceType.MEAL;
				break;
			default:
				break;
		}
		return t;
	}

	private static boolean contains(PricingItem resItemWs, OfferOptionType type) {
		// True as soon as any option in the set has exactly this type; a missing set or option
		// list gives false.
		boolean result = false;
		OfferOptionSet offerOptionSet = resItemWs.getOfferOptionSet();
		if(offerOptionSet != null && offerOptionSet.getOptions() != null) {
			for(OfferOption x:offerOptionSet.getOptions().getOptions()) {
				if(x.getType() == type) {
					result = true;
					break;
				}
			}
		}
		return result;
	}

    private static HotelProductCommission getHotelCommission(Commission wsCommission, com.evtavan.xtrip.common.model.system.Money basePrice) {
        // Without a commission block there is no commission at all.
        if(wsCommission==null)
            return null;
        
        // A fixed amount, when present, decides the commission and the percentage is only stored
        // alongside it; a percentage alone is turned into an amount from the base price; neither
        // gives null.
        val commissionAmount = HotelsBaseHelper.convertMoneyFromGds(wsCommission.getAmount());
        
        if(commissionAmount!=null) {
            //сумма комиссии всегда имеет приоритет над процентом
            return getCommissionFromFixedAmount(commissionAmount, wsCommission.getPercentage());
        } else if(wsCommission.getPercentage()!=null) {
            // пересчет суммы комиссии из процента
            return getCommissionFromPercentage(basePrice, wsCommission.getPercentage());
        } else {
            return null;
        } // if 
    } // getHotelCommission()

    /**
     * Составляет здание комиссии из фиксированной суммы (в рамках рассмотрения отелей - вендорной)
     * @param fixedAmount - сумма комиссии, всегда не null
     * @param percentage - процент комиссии из ответа сервиса, может быть null или 0%
     */
    private static HotelProductCommission getCommissionFromFixedAmount(com.evtavan.xtrip.common.model.system.Money fixedAmount, BigDecimal percentage) {
        // An amount that MoneyHelper treats as null money gives no commission object.
        if(MoneyHelper.isNullMoney(fixedAmount))
            return null;
        
        val hotelCommission = new HotelProductCommission();
        hotelCommission.setAmount(fixedAmount);
        // эквивалентная сумма в рублях, если действительно рубли.
        hotelCommission.setEquivalentAmount(fixedAmount.getValue().setScale(2, RoundingMode.HALF_UP));
        
        // A zero percentage is stored as given; only a null percentage is left unset.
        if(percentage!=null)
            hotelCommission.setPercentage(percentage);
        
        return hotelCommission;
    } // getCommissionFromFixedAmount

    private static HotelProductCommission getCommissionFromPercentage(com.evtavan.xtrip.common.model.system.Money basePrice, BigDecimal percentage) {
        // No percentage or no base price gives null.
        if(percentage==null || MoneyHelper.isNullMoney(basePrice))
            return null;

        val hotelCommission = new HotelProductCommission();
        // Dividing any BigDecimal by 100 gives a finite decimal, so this divide cannot throw for
        // lack of a rounding mode.
        BigDecimal rate = percentage.divide(BigDecimal.valueOf(100));
        // 10% of 4500.00 RUB is 4500.00 × 0.1 = 450.000 in the base price currency; the equivalent
        // amount below rounds it to 450.00.
        com.evtavan.xtrip.common.model.system.Money amount = MoneyHelper.buildMoney(basePrice.getValue().multiply(rate), basePrice.getCurrency());
        hotelCommission.setAmount(amount);

        hotelCommission.setPercentage(percentage);

        // эквивалентная сумма в рублях, если действительно рубли.
        hotelCommission.setEquivalentAmount(amount.getValue().setScale(2, RoundingMode.HALF_UP));
        return hotelCommission;
    } // getCommissionFromPercentage

    public static GeneralProductCommission toHotelGeneralProductCommission(HotelProductCommission hotelCommission) {
        // A null hotel commission gives null.
        if(hotelCommission == null)
            return null;

        GeneralProductCommission productComm = new GeneralProductCommission();
        // The general commission is always typed as a vendor contract with the vendor commission
        // properties.
        productComm.setCommissionProperties(HotelProductHelper.getVendorCommissionProperties().toReference());
        productComm.setContractType(ContractType.VENDOR);
        productComm.setAmount(hotelCommission.getAmount());
        BigDecimal percentage = hotelCommission.getPercentage();
        // The percentage fills both rate and percentage as doubles; without a percentage both stay
        // unset.
        if (percentage != null) {
            productComm.setRate(percentage.doubleValue());
            productComm.setPercentage(percentage.doubleValue());
        }
        productComm.setEquivalentAmount(hotelCommission.getEquivalentAmount());
        return productComm;
    }

    private static void processProviderVatInfo(ProviderVatInfo providerVatInfo, HotelOffer wsOffer) {
        // The VAT base is the sum of non-null breakdown amounts when any exist, otherwise the base
        // price amount; VatHelper then derives amount and rate from that base together with the
        // offer's VAT component and VAT amount.
        BigDecimal totalPrice;
        if(CollectionUtil.isNotEmpty(wsOffer.getBreakdown())) {
            totalPrice = wsOffer.getBreakdown().stream().map(com.evtavan.hotels.web.ws.Money::getAmount).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
        } else {
            totalPrice = wsOffer.getBasePrice().getAmount();
        }

        providerVatInfo.setAmount(VatHelper.getVatAmount(totalPrice,
            wsOffer.getVatComponent(),
            wsOffer.getVatAmount()));
        providerVatInfo.setRate(VatHelper.getVatRate(totalPrice,
            wsOffer.getVatComponent(),
            wsOffer.getVatAmount()));
        providerVatInfo.setIncluded(VatHelper.isVatIncluded(wsOffer));
    }

    private static void processProviderVatInfo(ProviderVatInfo providerVatInfo, PricingItem pricingItem) {
        // Same rule as for search offers, except that the fallback is the pricing item's total
        // price when there is no price breakdown.
        BigDecimal totalPrice;
        if(pricingItem.getPrice()!=null && CollectionUtil.isNotEmpty(pricingItem.getPrice().getBreakdown())) {
            totalPrice = pricingItem.getPrice().getBreakdown()
                .stream()
                    .map(HotelsMoney::getAmount)
                    .filter(Objects::nonNull)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
        } else {
            totalPrice = pricingItem.getTotalPrice().getAmount();
        }

        providerVatInfo.setAmount(VatHelper.getVatAmount(totalPrice,
            pricingItem.getVatComponent(),
            pricingItem.getVatAmount()));
        providerVatInfo.setRate(VatHelper.getVatRate(totalPrice,
            pricingItem.getVatComponent(),
            pricingItem.getVatAmount()));

        providerVatInfo.setIncluded(VatHelper.isVatIncluded(pricingItem));
    }

    private static HotelsStayPolicy convertHotelsStayPolicyFromGds(com.evtavan.hotels.web.ws.HotelsStayPolicy wsPolicy, HotelsStayPolicy originalPolicy) {
        // The service policy must be present. Dates always come from the check-in and check-out
        // blocks when present; times only when the block carries one.
        HotelsStayPolicy policy = new HotelsStayPolicy();
        if(wsPolicy.getCheckIn()!=null) {
            policy.setCheckInDate(HotelsBaseHelper.toLocalDate(wsPolicy.getCheckIn().getDate()));
            if(wsPolicy.getCheckIn().getTime()!=null)
                policy.setCheckInTime(HotelsBaseHelper.toLocalTime(wsPolicy.getCheckIn().getTime()));
        } // if
        if(wsPolicy.getCheckOut()!=null) {
            policy.setCheckOutDate(HotelsBaseHelper.toLocalDate(wsPolicy.getCheckOut().getDate()));
            if(wsPolicy.getCheckOut().getTime()!=null)
                policy.setCheckOutTime(convertTime(wsPolicy.getCheckOut().getTime()));
        } // if
        
        // The original policy's standard times are copied even when null; the checks below then
        // fill only what is still missing from the service defaults.
        if(originalPolicy!=null) {
            policy.setStandardCheckInTime(originalPolicy.getStandardCheckInTime());
            policy.setStandardCheckOutTime(originalPolicy.getStandardCheckOutTime());
        } // if 

        if(policy.getStandardCheckInTime()==null)
            policy.setStandardCheckInTime(convertTime(wsPolicy.getDefaultCheckIn()));
        if(policy.getStandardCheckOutTime()==null)
            policy.setStandardCheckOutTime(convertTime(wsPolicy.getDefaultCheckOut()));

        // Duration and stay type are mapped enum to enum through EnumUtil.fromEnum.
        if(wsPolicy.getDuration()!=null) {
            policy.setDurationLength(wsPolicy.getDuration().getLength());
            policy.setDurationUnit(EnumUtil.fromEnum(HotelsTimeUnit.class, wsPolicy.getDuration().getUnit()));
        } // if 
        policy.setType(EnumUtil.fromEnum(HotelsStayType.class, wsPolicy.getType()));
        return policy;
    }
    
    private static RateType getRateType(CancellationPolicy policy, com.evtavan.hotels.web.ws.RateType wsRateType) {
        return null;
    } // getRateType
    
    private static HotelsServiceAvailability convertAvailabilityFromGds(com.evtavan.hotels.web.ws.HotelsServiceAvailability wsAvailability) {
        // Both availability and payee are required; either missing throws a developer error and
        // stops the conversion of the whole offer or room.
        if(wsAvailability==null)
            throw Xeption.forDeveloper("Missing Availability");
        if(wsAvailability.getPayee()==null)
            throw Xeption.forDeveloper("Missing Payee");
        HotelsServiceAvailability result = new HotelsServiceAvailability();
        // Immediate confirmation is copied as given and the payee converted; nothing else from the
        // service availability is kept.
        result.setImmediateConfirmation(wsAvailability.isImmediateConfirmation());
        result.setPayee(HotelsBaseHelper.convertHotelsPayeeFromGds(wsAvailability.getPayee()));
        return result;
    }
    
    private static String convertMealPlanFromGds() {
        MealPlan meal = new MealPlan();
        return null;
    } // convertMealPlanFromGds
    
    private static MealPlan getMealIncluded(HotelsOptionList optionList) {
        // Null options are skipped, but an option without availability or availability type
        // throws. The last option whose type is INCLUDED wins; none included, or no option list,
        // gives null.
        MealPlan mealIncluded = null;
        if(optionList!=null) {
            for(HotelsMealplanOption option:optionList.getMealplanOption()) {
                if(option==null)
                    continue;
                if(option.getAvailability()==null)
                    throw Xeption.forDeveloper("Missing OptionAvailability");
                if(option.getAvailability().getType()==null)
                    throw Xeption.forDeveloper("Missing OptionAvailability type");
                if(option.getAvailability().getType()!=HotelsOptionAvailabilityType.INCLUDED)
                    continue;
                
                mealIncluded = new MealPlan();
                mealIncluded.setCode(option.getProviderCode());
                mealIncluded.setCaption(option.getProviderName());
                mealIncluded.setBasemealId(option.getBaseMealCode());
                mealIncluded.setBasemealCaption(option.getBaseMealName());
                mealIncluded.setMealType(option.getMealCode());
                mealIncluded.setMealTypeCaption(option.getMealName());
            } // for
        } //if 
        return mealIncluded;
    } // getMealIncluded
    
    private static String getTopmostRoomName(HotelOffer wsOffer) {
        // Delegates with the offer's room, room name and block-room flag.
        return getTopmostRoomName(wsOffer.getRoom(), wsOffer.getRoomName(), wsOffer.isIsBlockRoom());
    }
    
    private static String getTopmostRoomName(PricingItem wsPricingItem) {
        return getTopmostRoomName(wsPricingItem.getRoom(), wsPricingItem.getRoomName(), wsPricingItem.isIsBlockRoom());
    } // getTopmostRoomName(PricingItem wsPricingItem)
    
    private static String getTopmostRoomName(HotelsRoom room, String roomName, Boolean blockRoom) {
        // Without a room object the plain room name is used; otherwise the first non-blank of base
        // room name, room name and provider name.
        String result;
        if(room==null)
            result = roomName;
        else
            result = TextUtil.firstNonBlank(room.getBaseRoomName(), room.getRoomName(), room.getProviderName()); //кэпшен от ГДС самый верхнеуровневый
        // Block rooms get a fixed suffix appended after the chosen name.
        if(Boolean.TRUE==blockRoom)
            result = result + " (блочный номер - общие удобства)";
        return result;
    } // getTopmostRoomName
    
    public static HotelSummary convertHotelSummary(HotelInfo hotelInfo) {
        // The info object must be present; name and number are trimmed, stars copied as given.
        HotelSummary result = new HotelSummary();
        result.setNumber(StringUtils.trim(hotelInfo.getNumber()));
        result.setName(StringUtils.trim(hotelInfo.getName()));
        result.setHotelStars(hotelInfo.getStars());
        
        result.setAddress(convertAddress(hotelInfo.getLocation(), hotelInfo.getAddress()));
            
        if(hotelInfo.getContacts()!=null)
            fillContacts(result.getContacts(), hotelInfo.getContacts().getContact());
        
        // Coordinates are copied only when a location is present; otherwise they stay unset.
        if(hotelInfo.getLocation()!=null) {
            result.setLatitude(hotelInfo.getLocation().getLatitude());
            result.setLongitude(hotelInfo.getLocation().getLongitude());
        }
            
        return result;
    } // convertHotelSummary
    
    private static void fillStringList(List<String> result, List<String> wsList) {
        // Appends non-blank strings without trimming; null or empty input leaves the result
        // unchanged.
        if(CollectionUtil.isEmpty(wsList))
            return;
        wsList
                .stream()
                .filter(TextUtil::nonBlank)
                .forEach(result::add);
    } // fillStringList
    
    public static void fillContacts(List<Communication> result, List<Contact> wsContacts) {
        // Public so other classes can reuse it; null contacts are dropped before conversion, and
        // the rest are appended in service order.
        if(CollectionUtil.isEmpty(wsContacts))
            return;
        wsContacts
                .stream()
                .filter(Objects::nonNull)
                .map(HotelsHelper::convertContact)
                .forEach(result::add);
    } // fillContacts

    private static void fillRooms(List<RoomCard> result, List<com.evtavan.hotels.web.ws.RoomCard> wsRooms) {
        // Null room cards are dropped before conversion; the rest are appended in service order.
        if(CollectionUtil.isEmpty(wsRooms))
            return;
        wsRooms
                .stream()
                .filter(Objects::nonNull)
                .map(HotelsHelper::convertRoomCard)
                .forEach(result::add);
    } // fillRooms 

    private static void fillFacilities(List<Facility> result, List<com.evtavan.hotels.web.ws.Facility> wsFacilities) {
        // Null facilities are dropped before conversion; the rest keep service order.
        if(CollectionUtil.isEmpty(wsFacilities))
            return;
        wsFacilities
                .stream()
                .filter(Objects::nonNull)
                .map(HotelsHelper::convertFacility)
                .forEach(result::add);
    } // fillFacilities
    
    private static void fillDocumentRefs(List<DocumentReference> result, List<com.evtavan.hotels.web.ws.DocumentReference> wsDocumentRefs) {
        // Used for both hotel-level and room-level documents; null entries are dropped.
        if(CollectionUtil.isEmpty(wsDocumentRefs))
            return;
        wsDocumentRefs
                .stream()
                .filter(Objects::nonNull)
                .map(HotelsHelper::convertDocumentRef)
                .forEach(result::add);
    } // fillDocumentRefs

    private static void fillVendorCodes(Map<HotelProvider, String> result, com.evtavan.hotels.web.ws.HotelCard.ProviderCodes wsProviderCodes) {
        // A missing or empty entry list adds nothing.
        if(wsProviderCodes==null || CollectionUtil.isEmpty(wsProviderCodes.getEntry()))
            return;
        wsProviderCodes.getEntry().forEach(entry -> putVendorCode(result, entry));
    } // fillVendorCodes
    
    private static void putVendorCode(Map<HotelProvider, String> result, HotelsProviderCodeEntry wsEntry) {
        // Entries with a blank code or a provider that cannot be converted are skipped; a later
        // entry for the same provider overwrites an earlier one in the map.
        if(TextUtil.isBlank(wsEntry.getCode()))
            return;
        val provider = HotelsBaseHelper.convertProviderFromGds(wsEntry.getProvider());
        if(provider==null)
            return;
        result.put(provider, wsEntry.getCode());
    } // putVendorCode

    private static Address convertToAddress(com.evtavan.hotels.web.ws.Address wsAddress, GeoLocation wsCity) {
        // A missing address gives null, so callers must expect a card without an address.
        if(wsAddress==null)
            return null;

        val result = convertToAddress(wsAddress.getLocation());
        // The separate city location is used only when the address location produced no city.
        if(result.getCity()==null && wsCity!=null)
            result.setCity(HotelsBaseHelper.resolveCity(wsCity.getCode()));
        // The address text is stored in the locale chosen by its script; the post code is copied
        // as given.
        putStringToL10n(result.getAddress(), wsAddress.getAddress());
        result.setZip(wsAddress.getPostCode());
        return result;
    }

    public static Address convertToAddress(GeoLocation wsLocation) {
        // Always returns a FACTUAL address, possibly empty. The city is set only for a CITY-type
        // location, and the country whenever the location carries one.
        val result = new Address();
        result.setAddressType(AddressType.FACTUAL);
        if(wsLocation!=null) {
            if(wsLocation.getType() == GeoLocationType.CITY)
                result.setCity(HotelsBaseHelper.resolveCity(wsLocation.getCode()));
            if(wsLocation.getCountry() != null)
                result.setCountry(HotelsBaseHelper.resolveNativeCode(Country.class, wsLocation.getCountry().getCode()));
        } // if
        return result;
    } // convertToAddress

    private static void putStringToL10n(L10nString result, String str) {
        // Blank text is ignored. Text detected as Cyrillic by TextUtil.isCyrillic goes under the
        // Russian locale, anything else under English.
        if(TextUtil.isBlank(str))
            return;
        val locale = TextUtil.isCyrillic(str, true) ? LocaleHelper.RU_LOCALE : LocaleHelper.EN_LOCALE;
        L10nStringHelper.setValue(result, str, locale);
    }

    private static Communication convertContact(Contact wsContact) {
        // A null contact gives null; otherwise the contact type is converted and the value stored
        // as the communication's sense.
        if(wsContact==null)
            return null;
        Communication result = new Communication();
        result.setType(HotelsBaseHelper.convertContactTypefromGds(wsContact.getType()));
        result.setSense(wsContact.getValue());
        return result;
    } // convertContact

    private static RoomCard convertRoomCard(com.evtavan.hotels.web.ws.RoomCard wsRoomCard) {
        // The room size is kept as the enum constant name; amenities are copied as given, without
        // trimming.
        if(wsRoomCard==null)
            return null;
        RoomCard result = new RoomCard();
        result.setProviderId(wsRoomCard.getProviderIdRoom());
        result.setName(wsRoomCard.getName());
        result.setDescription(wsRoomCard.getDescription());

        result.setRoomSize(EnumUtil.nameOf(wsRoomCard.getRoomSize()));
        result.setRoomsCount(wsRoomCard.getRoomsCount());

        if(wsRoomCard.getAmenities()!=null)
            result.getAmenities().addAll(wsRoomCard.getAmenities().getAmenity());

        if(wsRoomCard.getDocuments()!=null)
            fillDocumentRefs(result.getDocuments(), wsRoomCard.getDocuments().getDocument());

        return result;
    } // convertRoomCard
    
    private static Facility convertFacility(com.evtavan.hotels.web.ws.Facility wsFacility) {
        // The facility type becomes the model category by recoding; caption and code are copied as
        // given.
        if(wsFacility==null)
            return null;
        Facility result = new Facility();
        result.setCaption(wsFacility.getCaption());
        result.setCode(wsFacility.getCode());
        result.setCategory(EnumUtil.recodeSafe(wsFacility.getType(), ServiceType.class));
        return result;
    } // convertFacility

    private static DocumentReference convertDocumentRef(com.evtavan.hotels.web.ws.DocumentReference wsDocRef) {
        // The service uid becomes the document's GDS id.
        if(wsDocRef==null)
            return null;
        val result = new DocumentReference();
        result.setGdsId(wsDocRef.getUid());
        result.setCategory(EnumUtil.recodeSafe(wsDocRef.getCategory(), DocumentCategory.class));
        result.setLegalNote(wsDocRef.getLegalNote());
        result.setMimeType(wsDocRef.getMimeType());
        result.setTitle(wsDocRef.getTitle());
        result.setProvider(HotelsBaseHelper.convertProviderFromGds(wsDocRef.getProvider()));
        // A document with no known category but a MIME type starting with "image" (such as
        // "image/jpeg") is treated as an image.
        if(result.getCategory()==null && result.getMimeType()!=null && result.getMimeType().startsWith("image"))
            result.setCategory(DocumentCategory.IMAGE);
        return result;
    } // convertDocumentRef

    public static Hotel convertToHotel(HotelSummary hotelSummary) {
        // A null summary gives null.
        if(hotelSummary==null)
            return null;
        
        Hotel result = new Hotel();
        fillHotelSummaryInfo(result, hotelSummary);
        return result;
    }
    
    private static void fillHotelSummaryInfo(Hotel result, HotelSummary hotelSummary) {
        // Shared by both convertToHotel overloads; a HotelCard is passed in here as a
        // HotelSummary.
        result.setCode(hotelSummary.getNumber());
        result.setName(hotelSummary.getName());
        
        val address = hotelSummary.getAddress();
        if(address!=null) {
            result.setCity(address.getCity());
            result.setCountry(address.getCountry());
            L10nStringHelper.copy(address.getAddress(), result.getAddress());
            result.setZip(address.getZip());
        }
        
        // The phone is the first non-blank value among home, work, mobile and cell contacts; fax
        // likewise from fax contacts.
        result.setPhone(getPhone(hotelSummary.getContacts()));
        result.setFax(getFax(hotelSummary.getContacts()));

        result.setStars(hotelSummary.getHotelStars());
    }

    public static Hotel convertToHotel(HotelCard card) {
        if (card == null) {
            return null;
        }
        Hotel result = new Hotel();

        fillHotelSummaryInfo(result, card);

        // This provider's vendor code fills an integer property number, so only a numeric code is
        // stored; a non-numeric code is reported as an incident and the property number stays
        // unset.
        String sabreCode = card.getVendorCodes().get(HotelProvider.SABRE);
        if (TextUtil.nonBlank(sabreCode)) {
            try {
                result.setSabreHotelPropertyNumber(Integer.parseInt(sabreCode));
            } catch (NumberFormatException e) {
                IncidentsLog.reportException(String.format("unable to convert sabre hotel code %s to integer", sabreCode), e);
            }
        }
        // Coordinates go through toBigDecimal, which keeps the decimal form of the double.
        result.setLatitude(toBigDecimal(card.getLatitude()));
        result.setLongitude(toBigDecimal(card.getLongitude()));
        // Check-in/out times become today's date at that hour and minute; see toDate.
        result.setChkIn(toDate(card.getCheckInTime()));
        result.setChkOut(toDate(card.getCheckOutTime()));

        // The room count is the number of room cards under the card's own provider; without that
        // ProviderInfo it stays unset.
        ProviderInfo providerInfo = card.getProviderInfo().get(card.getProvider());
        if (providerInfo != null) {
            result.setRoomsNumber(providerInfo.getRooms().size());
        }

        // The description is stored in the locale chosen by its script.
        HotelsHelper.putStringToL10n(result.getDescription(), card.getDescription());
        return result;
    }
    public static com.evtavan.hotels.web.ws.RoomInfo convertRoomInfoToGds(RoomInfo roomInfo) {
        // A null room gives null. The guests container is created only when there is at least one
        // traveller, so a room with no travellers sends no guests element.
        if (roomInfo == null) {
            return null;
        }
        com.evtavan.hotels.web.ws.RoomInfo wsRoomInfo = new com.evtavan.hotels.web.ws.RoomInfo();
        for (Traveller traveller : roomInfo.getTravellers()) {
            if (wsRoomInfo.getGuests() == null) {
                wsRoomInfo.setGuests(new com.evtavan.hotels.web.ws.RoomInfo.Guests());
            }
            wsRoomInfo.getGuests().getGuest().add(HotelsReservationHelper.buildGuest(traveller));
        }
        wsRoomInfo.setStandardNumberOfGuests(roomInfo.getStandardNumberOfGuests());
        return wsRoomInfo;
    }
    private static RoomInfo convertRoomInfoFromGds(com.evtavan.hotels.web.ws.RoomInfo wsRoomInfo) {
        // No guests element means no RoomInfo at all, not an empty one.
        if (wsRoomInfo == null) {
            return null;
        }
        if (wsRoomInfo.getGuests() == null) {
            return null;
        }
        RoomInfo roomInfo = new RoomInfo();
        wsRoomInfo.getGuests().getGuest().stream()
                .map(HotelsReservationHelper::buildTraveller)
                .forEach(guest -> roomInfo.getTravellers().add(guest));
        // The standard guest count is taken from the service rather than counted.
        roomInfo.setStandardNumberOfGuests(wsRoomInfo.getStandardNumberOfGuests());
        return roomInfo;
    }
    private static RoomInfo convertRoomInfoFromGds(PricingItem wsPricingItem) {
        // A pricing item without guests gives no RoomInfo.
        if (wsPricingItem == null) {
            return null;
        }
        if (wsPricingItem.getGuests() == null) {
            return null;
        }
        RoomInfo roomInfo = new RoomInfo();
        wsPricingItem.getGuests().getGuest().stream()
                .map(HotelsReservationHelper::buildTraveller)
                .forEach(guest -> roomInfo.getTravellers().add(guest));
        // The standard guest count here is simply the number of guests listed: three guests give
        // 3.
        roomInfo.setStandardNumberOfGuests(wsPricingItem.getGuests().getGuest().size());
        return roomInfo;
    }
    public static String getFax(List<Communication> contacts) {
        // First non-blank fax number, or null.
        return getCommunicationsSense(contacts, EnumSet.of(CommunicationType.FAX));
    }
    public static String getEmail(List<Communication> contacts) {
        // First non-blank email address, or null.
        return getCommunicationsSense(contacts, EnumSet.of(CommunicationType.EMAIL));
    }
    public static String getPhone(List<Communication> contacts) {
        // Any of the four phone types counts; the first non-blank value found wins.
        return getCommunicationsSense(contacts, EnumSet.of(
                CommunicationType.HOME_PHONE, CommunicationType.WORK_PHONE,
                CommunicationType.MOBILE, CommunicationType.CELL));
    }
    private static String getCommunicationsSense(List<Communication> contacts, Set<CommunicationType> communicationTypes) {
        // ProfileHelper picks communications of the requested types; the first one with a
        // non-blank sense is returned, else null.
        return ProfileHelper.filterCommunications(contacts, communicationTypes).stream()
                .map(Communication::getSense)
                .filter(TextUtil::nonBlank)
                .findFirst()
                .orElse(null);
    }
    private static BigDecimal toBigDecimal(Double value) {
        // BigDecimal.valueOf goes through Double.toString, so 55.75 stays 55.75 instead of its
        // binary expansion.
        if (value == null) {
            return null;
        }
        return BigDecimal.valueOf(value);
    }
    // today's date with the given hour and minute, seconds reset
    private static Date toDate(LocalTime time) {
        if (time == null) {
            return null;
        }
        // The calendar starts at the current instant in the default time zone; only hour, minute
        // and second are overwritten, so the milliseconds of the current instant remain.
        Calendar cal = new GregorianCalendar();
        cal.set(Calendar.HOUR_OF_DAY, time.getHour());
        cal.set(Calendar.MINUTE, time.getMinute());
        cal.set(Calendar.SECOND, 0);
        return cal.getTime();
    }

    public static Reservation buildProposalReservation(EntityReference<HotelsAggregatorGdsAccount> gdsAccountRef, SalesContext salesContext, HotelCard hotelCard, List<com.evtavan.xtrip.common.hotels2.model.HotelOffer> offers, Consumer<Message> messages) {
        // Builds a proposal reservation locally with one product per offer, all for the same hotel
        // card, without calling the service. Each product is linked to the reservation before it
        // is added, and warnings such as a missing hotel phone go to messages.
        Reservation result = new Reservation();
        result.getGdsNameInfo().setOnlineGdsAccount(gdsAccountRef);
        ReservationGdsNameInfoHelper.setRulesGdsNameFromAccount(result, gdsAccountRef);
        // The sales context is applied to the reservation before any product is built.
        SalesContextHandler.get().enforceSalesContext(salesContext, result);
        result.setResDate(new Date());
        for (com.evtavan.xtrip.common.hotels2.model.HotelOffer offer : offers) {
            HotelProduct hp = buildProposalHotelProduct(hotelCard, offer, salesContext, messages);
            hp.setReservation(result);
            result.getProducts().add(hp);
        }
        // Marked as a proposal only after all products are added.
        result.setProposal(true);
        return result;
    }

    public static Reservation buildReservation(EntityReference<HotelsAggregatorGdsAccount> gdsAccountRef, SalesContext salesContext, ReservationResult reservationResult, List<PricingItem> pricingItemList, List<com.evtavan.xtrip.common.hotels2.model.HotelOffer> originalOffers, Consumer<Message> messages, Consumers.CheckedBiConsumer<Enum<?>, Object> putInContext) throws Exception {
        // Builds the reservation from a booking result, one product per reservation item, matched
        // to its original offer by requestItemId used as a list index and to its pricing item by
        // equal requestItemId. Each product gets a system number, hotel settings rules and
        // contract data; a refund gets a preceding sale copy. Errors go to messages, and a switch
        // away from immediate confirmation is reported through putInContext.
        Reservation result = new Reservation();
        result.getGdsNameInfo().setOnlineGdsAccount(gdsAccountRef);
        SalesContextHandler.get().enforceSalesContext(salesContext, result);
        // Runs before products are built so that updateProductSystemNumber can read the aggregator
        // PNR locator.
        updateReservation(result, reservationResult);

        for (ReservationItem item : reservationResult.getReservationItems().getReservationItems()) {
            String requestItemId = item.getRequestItemId();
            // The request item id is the offer's position in the request list, as written by
            // buildPriceRequest: "2" picks the third original offer. A non-numeric id throws
            // NumberFormatException and an out-of-range one IndexOutOfBoundsException.
            com.evtavan.xtrip.common.hotels2.model.HotelOffer originalOffer = originalOffers == null ? null : originalOffers.get(Integer.parseInt(requestItemId));
            PricingItem pricingItem = pricingItemList == null
                    ? null
                    : pricingItemList.stream()
                    .filter(pl -> Objects.equals(requestItemId, pl.getRequestItemId()))
                    .findFirst()
                    .orElse(null);
            HotelProduct hp = buildHotelProduct(item, reservationResult, pricingItem, originalOffer, salesContext, messages);
            // The product must be linked and added before updateProductSystemNumber, which reads
            // the reservation's locator and the numbers of products already in it.
            hp.setReservation(result);
            result.getProducts().add(hp);
            // With PNR "ABC" and products already numbered "ABC-1" and "ABC-2", the new product
            // becomes "ABC-3".
            HotelsHelper.updateProductSystemNumber(hp);
            RuleProxy<HotelPropertySet, HotelProductSettingsActionSet> ruleProxy = HotelRulesHelper.applyHotelProductSettingsRules(hp);
            // Rules run after the product is fully built, and their action set decides the manual
            // vendor contract, supplier and blank owner.
            fillContractData(hp, ruleProxy.getActionSet());

            // A refund is preceded by a sale copy: same data, SELL status, no forced refund, no
            // penalties, linked as previous and next product, with VAT and forms of payment
            // recalculated for the copy.
            if (hp.getStatus() == ProductStatus.REFUND) {
                HotelProduct sale = new HotelProduct();
                try {
                    // The copy is made with the third argument false as passed to
                    // HotelProductHelper.copy; any failure becomes a developer error.
                    HotelProductHelper.copy(hp, sale, false);
                } catch (Exception e) {
                    throw Xeption.forDeveloper("failed copy hotel product", e);
                }
                sale.setStatus(ProductStatus.SELL);
                sale.setForcedRefund(false);
                sale.getPenalties().clear();
                sale.setNextProduct(hp);
                hp.setPreviousProduct(sale);
                HotelProductVatFiller.updateVat(sale);
                HotelProductHelper.updateFops(sale);
                // Inserted at index 0, so the sale goes ahead of every product added so far.
                result.getProducts().add(0, sale);
            }
            //флаг SellWithPenalties нужен только для продажи.
            if (ProductStatus.SELL == hp.getStatus() && BooleanUtils.isTrue(item.isFareWithPenalty())) {
                // Only the first room carries the sell-with-penalty flag.
                hp.getRooms().get(0).setSellWithPenalty(true);
            }
            // A sale must not carry penalties; if the service reported one, the whole reservation
            // is marked ERROR and a message names the product number and status.
            if (ProductStatus.SELL == hp.getStatus() && !hp.getPenalties().isEmpty()) {
                result.setStatus(ReservationStatus.ERROR);
                Message wrongStatusMessage = MessagesHelper.createMessage(
                        MessageType.ERROR,
                        "Для продукта № {0} получен статус: {1}\n"
                        + "Продукт с данным статусом не может иметь штрафов.\n"
                        + "Обратитесь к поставщику для уточнения информации.",
                        hp.getSystemNumber(),
                        hp.getStatus());
                messages.accept(wrongStatusMessage);
            }

            if (originalOffer != null) {
                // Only remarks with a value are carried over, each with its id as qualifier; with
                // several items, each item's original offer adds its own remarks.
                result.getReservationRemarks().addAll(originalOffer.getRemarkList().stream()
                        .filter(remark -> remark.getValue() != null)
                        .map(remark -> {
                            ReservationRemark reservationRemark = new ReservationRemark();
                            reservationRemark.setQualifier(remark.getId());
                            reservationRemark.setRemarkText(remark.getValue());
                            return reservationRemark;
                        })
                        .collect(Collectors.toList()));

                // Only an explicit change from immediate confirmation at search to an explicit
                // false at booking is signalled; a null flag on either side signals nothing.
                if (originalOffer.getAvailability() != null
                        && BooleanUtils.isTrue(originalOffer.getAvailability().getImmediateConfirmation())
                        && item.getAvailability() != null
                        && BooleanUtils.isFalse(item.getAvailability().isImmediateConfirmation())) {
                    //конфирмация стала не моментальной
                    putInContext.accept(IBusHotelsContextKeys.CONFIRMATION_MODE_CHANGED, true);
                }
            }
        }
        return result;
    }

    public static void fillContractData(HotelProduct hotelProduct, HotelProductSettingsActionSet hotelProductSettingsActionSet) {
        // A manual vendor contract is written only when the product has a vendor contract
        // relation; the value is copied even when the rules give null.
        HotelProductContractRelationData vendorContractRelation = HotelProductHelper.getVendorContractRelation(hotelProduct);
        if (vendorContractRelation != null) {
            vendorContractRelation.getGeneralData().getContractData().setManualContract(hotelProductSettingsActionSet.getVendorContract());
        }
        // Supplier and blank owner are replaced only when the rules give one; otherwise the values
        // set from the provider dictionaries stay.
        if (hotelProductSettingsActionSet.getSupplier() != null) {
            HotelProductHelper.setSupplier(hotelProduct, hotelProductSettingsActionSet.getSupplier());
        }
        if (hotelProductSettingsActionSet.getBlankOwner() != null) {
            hotelProduct.setBlankOwnerRef(hotelProductSettingsActionSet.getBlankOwner());
        }
    }
    public static void updateReservation(Reservation reservation, ReservationResult reservationResult) {
        // The reservation date is the service creation time, or now when the service sends none.
        reservation.setResDate(MiscUtil.guarded(HotelsBaseHelper.toDate(reservationResult.getCreatedAt()), Date::new));
        ReservationID resId = reservationResult.getReservationId();
        //для успешной брони - получаем данные
        if (resId != null) {
            // Clearing first keeps a repeated update from stacking old locators next to new ones.
            reservation.getGdsNameInfo().getSystemInfos().clear();
            CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.HOTEL_AGGREGATOR, RecordLocatorType.HOTEL_AGGREGATOR_PNR, resId.getPnr());
            // A blank reservation number is not stored, while the PNR is always stored under the
            // aggregator.
            if (TextUtil.nonBlank(resId.getReservationNumber())) {
                CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.HOTEL_AGGREGATOR, RecordLocatorType.HOTEL_AGGREGATOR_RESERVATION_NUMBER, resId.getReservationNumber());
            }
            if (TextUtil.nonBlank(resId.getPnr())) {
                HotelProvider hotelProvider = HotelsBaseHelper.convertProviderFromGds(reservationResult.getProvider());
                GdsName providerGdsName = hotelProviderToGdsName(hotelProvider);
                // One provider stores both PNR and reservation number under its own two order-id
                // locator types; any other provider that maps to a GdsName gets the PNR as its
                // DEFAULT locator, and one that maps to none gets no provider locator.
                if (providerGdsName == GdsName.OSTROVOK) {
                    CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, providerGdsName, RecordLocatorType.OSTROVOK_ORDER_ID, resId.getPnr());
                    CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, providerGdsName, RecordLocatorType.OSTROVOK_PARTNER_ORDER_ID, resId.getReservationNumber());
                } else if (providerGdsName != null) {
                    CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, providerGdsName, RecordLocatorType.DEFAULT, resId.getPnr());
                }
            }
            // The booking PCC and the reservation token come last and are stored even when blank.
            CommonReservationGdsNameInfoHelper.setBookingPcc(reservation, GdsName.HOTEL_AGGREGATOR, resId.getPcc());
            reservation.setToken(resId.getReservationToken());
        }
    }

    private static GdsName hotelProviderToGdsName(HotelProvider provider) {
        // A null provider maps to no GDS name.
        if (provider == null) {
            return null;
        }
        // INTERNAL maps to IBE; every other provider maps by identical constant name, with true
        // passed as the third argument to EnumUtil.
        if (provider == HotelProvider.INTERNAL) {
            return GdsName.IBE;
        }
        return EnumUtil.fromNameSafe(GdsName.class, provider.name(), true);
    }
    public static ReservationID buildReservationID(Reservation reservation, Boolean discover) {
        // The reverse of updateReservation: aggregator locators are preferred, and only when both
        // are blank are the provider-specific locators read, using the provider of the first
        // product.
        ReservationID reservationId = new ReservationID();
        if (isHotelAggregatorLocatorsExists(reservation)) {
            reservationId.setPnr(ReservationGdsNameInfoHelper.getOnlineRecordLocator(reservation, RecordLocatorType.HOTEL_AGGREGATOR_PNR));
            reservationId.setReservationNumber(ReservationGdsNameInfoHelper.getOnlineRecordLocator(reservation, RecordLocatorType.HOTEL_AGGREGATOR_RESERVATION_NUMBER));
        } else {
            // This branch needs a first product, whose provider chooses which locator types are
            // read.
            HotelProduct firstProduct = HotelsReservationHelper.getFirstProduct(reservation);
            GdsName providerGdsName = HotelsReservationHelper.getGdsNameFromProvider(firstProduct.getProvider());
            if (providerGdsName == GdsName.OSTROVOK) {
                reservationId.setPnr(CommonReservationGdsNameInfoHelper.getRecordLocator(reservation, providerGdsName, RecordLocatorType.OSTROVOK_ORDER_ID));
                reservationId.setReservationNumber(CommonReservationGdsNameInfoHelper.getRecordLocator(reservation, providerGdsName, RecordLocatorType.OSTROVOK_PARTNER_ORDER_ID));
            } else if (providerGdsName != null) {
                reservationId.setPnr(CommonReservationGdsNameInfoHelper.getRecordLocator(reservation, providerGdsName, RecordLocatorType.DEFAULT));
            }
        }
        // Neither PNR nor reservation number found means the reservation cannot be identified, so
        // null is returned instead of an empty id.
        if (TextUtil.isBlank(reservationId.getPnr()) && TextUtil.isBlank(reservationId.getReservationNumber())) {
            return null;
        }
        // The token and discover flag are attached only to an id that has a locator.
        reservationId.setReservationToken(reservation.getToken());
        reservationId.setDiscover(discover);
        return reservationId;
    }
    private static boolean isHotelAggregatorLocatorsExists(Reservation reservation) {
        // True when either aggregator locator is non-blank.
        return TextUtil.nonBlank(ReservationGdsNameInfoHelper.getOnlineRecordLocator(reservation, RecordLocatorType.HOTEL_AGGREGATOR_PNR))
                || TextUtil.nonBlank(ReservationGdsNameInfoHelper.getOnlineRecordLocator(reservation, RecordLocatorType.HOTEL_AGGREGATOR_RESERVATION_NUMBER));
    }

    /**
     * Формирование продукта для гостиничного предложения
     * @param hotelCard Данные отеля
     * @param offer Предложение от гостиницы
     * @param salesContext Данные контекста
     * @param messages Сообщения
     * @return Продукт для конкретного гостиничного предложения
     */
    private static HotelProduct buildProposalHotelProduct(HotelCard hotelCard,
                                                          com.evtavan.xtrip.common.hotels2.model.HotelOffer offer,
                                                          SalesContext salesContext,
                                                          Consumer<Message> messages) {
        // Every proposal product starts with one empty room from createHotelProduct and is put on
        // hold with today as issue date.
        HotelProduct hp = createHotelProduct(salesContext);
        Date issueDate = new Date();
        hp.setIssueDate(issueDate);
        HotelProductHelper.setOnHold(hp, true);
        HotelProvider provider = offer.getProvider();
        DictionaryReference<HotelSubProvider> subProvider = offer.getSubProvider();
        hp.setProvider(provider);
        hp.setSubProvider(subProvider);
        hp.setGdsSubProvider(offer.getVendor());
        hp.setBlankOwnerCode(offer.getBlankOwnerCode());
        // INTERNAL offers carry a contract that must resolve to an entity; its supplier becomes
        // both supplier and blank owner. Other providers get supplier and blank owner from
        // dictionary lookups by provider, sub-provider and blank owner code.
        if (provider == HotelProvider.INTERNAL) {
            EntityContainer<Contract> contractCtr = EntityStorage.get().resolve(offer.getContract());
            hp.setVendorContract(contractCtr.toReference());
            Contract contract = contractCtr.getEntity();
            EntityReference<Organization> supplier = contract.getSupplier();
            HotelProductHelper.setSupplier(hp, supplier);
            hp.setBlankOwnerRef(supplier);
        } else {    // так получим контрагента и бланк
            HotelProductHelper.setSupplier(hp, HotelProductHelper.getSupplierFor(provider, subProvider));
            hp.setBlankOwnerRef(HotelProductHelper.getBlankOwnerFor(hp.getBlankOwnerCode(), subProvider));
        }
        String gdsCurrency = getCurrency(offer);
        hp.setGdsCurrency(gdsCurrency);
        // An offer that is not free for sale is booked on request.
        hp.setHotelByRequest(!offer.isFreeForSale());
        hp.setCancellationPolicyCostsMayChange(offer.isCancellationPolicyCostsMayChange());
        // Paying at the hotel makes the ticket a referral with a credit-card guarantee; any other
        // payee gives an own ticket and no guarantee type.
        hp.setTicketType(getTicketType(offer.getAvailability()));
        hp.setGuaranteeType(getGuaranteeType(offer.getAvailability()));
        hp.setRoomCount(offer.getRoomsNumber());
        hp.setCommentAllowed(offer.isCommentAllowed());
        hp.setTripartiteAgreement(offer.isTripartiteContract());
        hp.setClientTariffCode(offer.getClientTariffCode());
        // Essential info items from the offer are merged by type into the product.
        addEssentialInfo(offer.getEssentialInfoList(), hp.getEssentialInfoData());
        // The VAT flag comes from the offer's provider VAT info, as set during search or pricing.
        Boolean vatIncluded = offer.getProviderVatInfo().getIncluded();
        com.evtavan.xtrip.common.model.system.Money totalPrice;
        // The total is the sum of the breakdown values in the first entry's currency: nights of
        // 3000 and 3500 EUR give 6500 EUR. Without breakdowns the base price is used.
        if (CollectionUtil.isNotEmpty(offer.getBreakdowns())) {
            BigDecimal amount = offer.getBreakdowns().stream()
                    .map(com.evtavan.xtrip.common.model.system.Money::getValue)
                    .filter(Objects::nonNull)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            String currency = offer.getBreakdowns().stream()
                    .map(com.evtavan.xtrip.common.model.system.Money::getCurrency)
                    .findFirst().orElse(null);
            totalPrice = MoneyHelper.buildMoney(amount, currency);
        } else {
            totalPrice = offer.getBasePrice();
        }
        // Here the card number wins over the offer's card number, the reverse of the search offer
        // conversion.
        hp.setHotelPropertyId(hotelCard.getNumber() != null ? hotelCard.getNumber() : offer.getHotelCardNumber());
        hp.setProviderHotelCode(offer.getProviderHotelCode());
        hp.setHotelName(hotelCard.getName());
        hp.setHotelType(hotelCard.getHotelType());
        hp.setHotelStars(hotelCard.getHotelStars());
        hp.setDescription(TextUtil.trim(hotelCard.getDescription()));
        hp.setHotelResolved(hotelCard.getHotelResolved());
        Address address = hotelCard.getAddress();
        // Location fields are filled only when the card has an address; the address text is the
        // localized string's toString form.
        if (address != null) {
            hp.setHotelLocation(address.getCity());
            hp.setHotelCountry(address.getCountry());
            hp.setHotelAddress(address.getAddress().toString());
        }
        // A location is stored only when both coordinates are present.
        if (hotelCard.getLatitude() != null && hotelCard.getLongitude() != null) {
            Location loc = new Location();
            loc.setLatitude(hotelCard.getLatitude());
            loc.setLongitude(hotelCard.getLongitude());
            hp.setLoc(loc);
        }

        List<Communication> communications = hotelCard.getContacts();
        hp.setHotelFax(getFax(communications));
        hp.setHotelEmail(getEmail(communications));
        // A missing phone only produces a warning; the product is still built.
        String phone = getPhone(communications);
        if (TextUtil.nonBlank(phone)) {
            hp.setHotelPhone(phone);
        } else {
            messages.accept(SystemHelper.createMessage(MessageType.WARNING, "HOTELS2_MISSING_HOTEL_PHONE_IN_PRODUCT", new Object[]{hp.getSystemNumber()}));
        }
        // Only non-blank facility captions are copied, in card order.
        hotelCard.getBaseFacilities().stream()
                .map(Facility::getCaption)
                .filter(TextUtil::nonBlank)
                .forEach(hp.getBaseFacilities()::add);

        hotelCard.getFacilities().stream()
                .map(Facility::getCaption)
                .filter(TextUtil::nonBlank)
                .forEach(hp.getFacilities()::add);


        // The commission is rebuilt from the offer's commission against the total price by
        // HotelsReservationHelper and stored both on the product and on its vendor contract
        // relation.
        setHotelCommission(hp, offer.getHotelCommission(), totalPrice);
        // createHotelProduct always adds exactly one room, so index 0 exists.
        Room room = hp.getRooms().get(0);
        // Travellers come from the offer's room info, which must be present since item is null
        // here.
        setTravellers(hp, room, null, offer);
        // The room is filled before the cancellation policy, because cancellation dates are
        // adjusted against the room's check-in date and time.
        updateRoom(hotelCard, offer, messages, issueDate, vatIncluded, totalPrice, room);

        fillCancellationPolicy(hp, offer.getCancellationPolicy());
        hp.getAdditionalServices().addAll(offer.getAdditionalServices());

        // Included taxes are subtracted from the room price first, then the offer's full tax list
        // is appended to the product.
        updateTaxes(hp, offer.getTaxInfoList());
        hp.getTaxInfoList().addAll(offer.getTaxInfoList());

        // VAT and forms of payment are computed last, from the final room price after tax
        // subtraction.
        HotelProductVatFiller.updateVat(hp);

        HotelProductHelper.updateFops(hp);
        return hp;
    }

    /**
     * Получение валюты из предложения
     * @param offer Предложение
     * @return Строка с валютой
     */
    public static String getCurrency(com.evtavan.xtrip.common.hotels2.model.HotelOffer offer) {
        com.evtavan.xtrip.common.model.system.Money basePrice = offer.getBasePrice();
        // The currency comes from the base price only; no base price gives null.
        return basePrice != null ? basePrice.getCurrency() : null;
    }

    /**
     * Заполнение данных номера по предложению
     * @param hotelCard Данные отеля
     * @param offer Предложение от гостиницы
     * @param messages Сообщения
     * @param issueDate Дата оформления
     * @param vatIncluded Признак включения НДС
     * @param totalPrice Итоговая цена
     * @param room Номер
     */
    private static void updateRoom(HotelCard hotelCard, com.evtavan.xtrip.common.hotels2.model.HotelOffer offer,
                                   Consumer<Message> messages, Date issueDate, Boolean vatIncluded,
                                   com.evtavan.xtrip.common.model.system.Money totalPrice, Room room) {
        // The room id is the offer id and the signature is the search offer id.
        room.setId(offer.getId());
        room.setSignature(offer.getSearchOfferId());
        // The number of people is the traveller count of the offer's room info, which must be
        // present.
        room.setNumberOfPeople(offer.getRoomInfo().getTravellers().size());
        room.setOfferToken(offer.getOfferToken());
        room.setHotelCardNumber(offer.getHotelCardNumber());
        room.setRateType(offer.getRateType());
        room.setAdditionalInfo(offer.getAdditionalInfo());
        room.getRequestedByRemark().addAll(offer.getRequestedByRemark());

        HotelsStayPolicy stayPolicy = offer.getStayPolicy();
        LocalTime checkInTime = stayPolicy != null ? stayPolicy.getCheckInTime() : null;
        LocalTime checkOutTime = stayPolicy != null ? stayPolicy.getCheckOutTime() : null;
        LocalTime standardCheckInTime = stayPolicy != null ? stayPolicy.getStandardCheckInTime() : null;
        LocalTime standardCheckOutTime = stayPolicy != null ? stayPolicy.getStandardCheckOutTime() : null;
        // Dates come from the stay policy; without a date, the time alone is passed to
        // MiscUtil.toDate instead.
        room.setCheckInDate(Optional.ofNullable(offer.getStayPolicy())
                .map(HotelsStayPolicy::getCheckInDate)
                .map(MiscUtil::toDate)
                .orElseGet(() -> MiscUtil.toDate(checkInTime)));
        room.setCheckOutDate(Optional.ofNullable(offer.getStayPolicy())
                .map(HotelsStayPolicy::getCheckOutDate)
                .map(MiscUtil::toDate)
                .orElseGet(() -> MiscUtil.toDate(checkOutTime)));
        // Actual times fall back to the standard times; all four are stored as integers via
        // localTime2Integer.
        room.setCheckInTime(checkInTime != null ? HotelsBaseHelper.localTime2Integer(checkInTime) :
                HotelsBaseHelper.localTime2Integer(standardCheckInTime));
        room.setCheckOutTime(checkOutTime != null ? HotelsBaseHelper.localTime2Integer(checkOutTime) :
                HotelsBaseHelper.localTime2Integer(standardCheckOutTime));
        room.setStandardCheckInTime(HotelsBaseHelper.localTime2Integer(standardCheckInTime));
        room.setStandardCheckOutTime(HotelsBaseHelper.localTime2Integer(standardCheckOutTime));

        // Any time still missing is taken from the hotel card.
        if (room.getCheckInTime() == null) {
            room.setCheckInTime(HotelsBaseHelper.localTime2Integer(hotelCard.getCheckInTime()));
        }
        if (room.getCheckOutTime() == null) {
            room.setCheckOutTime(HotelsBaseHelper.localTime2Integer(hotelCard.getCheckOutTime()));
        }
        if (room.getStandardCheckInTime() == null) {
            room.setStandardCheckInTime(HotelsBaseHelper.localTime2Integer(hotelCard.getCheckInTime()));
        }
        if (room.getStandardCheckOutTime() == null) {
            room.setStandardCheckOutTime(HotelsBaseHelper.localTime2Integer(hotelCard.getCheckOutTime()));
        }

        // Price fields are filled only when there is a total price; the equivalent price is the
        // raw total value with no exchange, and VAT amount and rate come from the offer's provider
        // VAT info.
        if (totalPrice != null) {
            room.setBasePrice(totalPrice);
            room.setEquivalentPrice(totalPrice.getValue());
            room.setVat(vatIncluded);
            room.setVatAmount(offer.getProviderVatInfo().getAmount());
            room.setEquivalentVatPrice(offer.getProviderVatInfo().getAmount());
            room.setEquivVatRate(offer.getProviderVatInfo().getRate());
            // The daily rates start at the room's check-in date set above.
            fillDailyRates(room, offer.getBreakdowns());
        }
        if (stayPolicy != null) {
            // The base rate is the price per night worked out from the stay dates and the offer's
            // base price.
            room.setBaseRate(HotelProductHelper.calculateRawPriceRatePerNight(stayPolicy.getCheckInDate(), stayPolicy.getCheckOutDate(), offer.getBasePrice()));
        }
        // Only the rack rate value is kept; its currency is dropped.
        if (offer.getRackRate() != null) {
            room.setRackRate(offer.getRackRate().getValue());
        }
        // The offer's room name is used only when the room has none.
        if (TextUtil.isBlank(room.getRoomName())) {
            room.setRoomName(offer.getRoomName());
        }
        room.setRoomSize(offer.getRoomSize());
        // The meal comes from the offer's included meal plan; none gives a null meal.
        room.setMeal(buildMeal(offer.getMealIncluded()));
        room.setAvailability(offer.getAvailability());
    }

    /**
     * Получение информации о продукте на основе бронирования предложения
     * @param item Позиция бронирования
     * @param reservationResult Результат бронирования
     * @param pricingItem Данные о цене
     * @param originalOffer Оригинальное предложение
     * @param salesContext Данные контекста
     * @param messages Сообщения
     * @return Продукт с информацией об отеле
     */
    private static HotelProduct buildHotelProduct(ReservationItem item, ReservationResult reservationResult,
                                                  PricingItem pricingItem,
                                                  com.evtavan.xtrip.common.hotels2.model.HotelOffer originalOffer,
                                                  SalesContext salesContext,
                                                  Consumer<Message> messages) {
        // Standard times from the original search offer are passed down so that they take priority
        // over the item's own standard times.
        HotelProduct hp = createHotelProduct(salesContext);
        LocalTime standardCheckInTime = null, standardCheckOutTime = null;
        if (originalOffer != null && originalOffer.getStayPolicy() != null) {
            standardCheckInTime = originalOffer.getStayPolicy().getStandardCheckInTime();
            standardCheckOutTime = originalOffer.getStayPolicy().getStandardCheckOutTime();
        }
        updateReservedHotelProduct(hp, item, reservationResult, pricingItem, standardCheckInTime, standardCheckOutTime, originalOffer, messages);
        Room room = hp.getRooms().get(0);
        // Travellers are added after the product update; the original offer's travellers win over
        // the item's guests.
        setTravellers(hp, room, item, originalOffer);

        // Each statistic is recorded only when the client requires that calculated statistic;
        // StatisticalData is created on the first one needed.
        if (originalOffer != null) {
            if (originalOffer.getMinClientPrice() != null &&
                    CommonStatisticsHelper.isCalculatedStatisticRequired(salesContext.getClient(), CalculatedStatisticType.MIN_PRICE_HOTEL)) {
                if (hp.getStatisticalData() == null) {
                    hp.setStatisticalData(new StatisticalData());
                }
                hp.getStatisticalData().setMinPriceHotel(originalOffer.getMinClientPrice());
            }
            if (originalOffer.getMinClientPriceByNight() != null &&
                    CommonStatisticsHelper.isCalculatedStatisticRequired(salesContext.getClient(), CalculatedStatisticType.MIN_PRICE_PER_ROOM)) {
                if (hp.getStatisticalData() == null) {
                    hp.setStatisticalData(new StatisticalData());
                }
                // The minimum price per room is stored as a double.
                hp.getStatisticalData().setMinPricePerRoom(originalOffer.getMinClientPriceByNight().doubleValue());
            }
            if (originalOffer.getRackRate() != null &&
                    CommonStatisticsHelper.isCalculatedStatisticRequired(salesContext.getClient(), CalculatedStatisticType.RACK_RATE_PRICE)) {
                if (hp.getStatisticalData() == null) {
                    hp.setStatisticalData(new StatisticalData());
                }
                hp.getStatisticalData().setRackRatePrice(originalOffer.getRackRate().getValue());
            }
            // The GDS sub-provider is taken from the original offer's vendor, after the update has
            // run.
            hp.setGdsSubProvider(originalOffer.getVendor());
        }

        // Forms of payment are recalculated once the whole product is built.
        HotelProductHelper.updateFops(hp);
        return hp;
    }

    /**
     * Создание пустого продукта
     * @param salesContext Данные контекста
     * @return Пустой продукт
     */
    public static HotelProduct createHotelProduct(SalesContext salesContext) {
        // Every product starts with agency, subagency, sales point and cashier from the sales
        // context and exactly one empty room; later code reads getRooms().get(0) and relies on
        // this.
        HotelProduct hp = new HotelProduct();
        HotelProductHelper.setAgency(hp, salesContext.getAgency());
        HotelProductHelper.setSubagency(hp, salesContext.getSubagency());
        hp.setSalesPoint(salesContext.getSalesPoint());
        hp.setCashier(salesContext.getAgent());
        Room room = new Room();
        hp.getRooms().add(room);
        return hp;
    }

    /**
     * Обновление данных продукта по бронированию предложения
     * @param hp Продукт
     * @param item Позиция бронирования
     * @param reservationResult Результат бронирования
     * @param pricingItem Данные о цене
     * @param standardCheckInTime Стандартное время заезда
     * @param standardCheckOutTime Стандартное время выезда
     * @param originalOffer Оригинальное предложение
     * @param messages Сообщения
     */
    public static void updateReservedHotelProduct(HotelProduct hp, ReservationItem item, ReservationResult reservationResult,
                                                   PricingItem pricingItem, LocalTime standardCheckInTime,
                                                   LocalTime standardCheckOutTime,
                                                   com.evtavan.xtrip.common.hotels2.model.HotelOffer originalOffer,
                                                   Consumer<Message> messages) {
        // The old status and issue date are captured before they are overwritten, for the
        // issue-date adjustment at the end.
        ProductStatus oldStatus = hp.getStatus();
        Date oldIssueDate = hp.getIssueDate();
        hp.setStatus(HotelsBaseHelper.convertToProductStatus(item.getItemStatusInfo()));
        ProductStatus status = hp.getStatus();
        // Forced refund is set for REJECT and cleared for every other status.
        hp.setForcedRefund(ProductStatus.REJECT == status);
        // The issue date is the item's creation time, else the reservation's creation time, else
        // now.
        hp.setIssueDate(MiscUtil.guarded(HotelsBaseHelper.toDate(item.getCreatedAt()),
                () -> HotelsBaseHelper.toDate(reservationResult.getCreatedAt())));

        if (hp.getIssueDate() == null) {
            hp.setIssueDate(new Date());
        }

        // Put on hold before the detailed update, which reads the issue date just set.
        HotelProductHelper.setOnHold(hp, true);
        updateHotelProduct(hp, item, reservationResult, pricingItem, standardCheckInTime, standardCheckOutTime, originalOffer, messages);

        HotelProvider provider = hp.getProvider();
        // For these two providers a midnight issue date is restored to the old timestamp when
        // status and day are unchanged, or set to now when it is today; any other midnight date is
        // kept. With an old issue time of 10:15 on the same day and the same status, 10:15 is
        // kept.
        if (HotelProvider.ACADEMSERVICE == provider || HotelProvider.HOTELBOOK == provider) {
            //Дата оформления пришла без времени
            Date issueDate = hp.getIssueDate();
            // A date equal to its own cleared-time form is taken as a date with no time part.
            if (issueDate != null &&
                    issueDate.getTime() == MiscUtil.clearTime(issueDate).getTime()) {
                if (oldStatus == status && oldIssueDate != null &&
                        MiscUtil.clearTime(oldIssueDate).getTime() == issueDate.getTime()) {
                    //статус не изменился и дата совпадает с прежней датой оформления - оставляем прежнюю дату со временем
                    hp.setIssueDate(oldIssueDate);
                } else {
                    //если дата оформления - сегодня, проставляем текущее время
                    Date now = new Date();
                    // Only a date that falls on today gets the current time; an earlier date stays
                    // at midnight.
                    if (MiscUtil.clearTime(now).getTime() == MiscUtil.clearTime(issueDate).getTime()) {
                        hp.setIssueDate(now);
                    }
                }
            }
        }
    }

  public static void updateHotelProduct(HotelProduct hp, ReservationItem item, ReservationResult reservationResult, PricingItem pricingItem,
                                        LocalTime standardCheckInTime, LocalTime standardCheckOutTime, com.evtavan.xtrip.common.hotels2.model.HotelOffer originalOffer, Consumer<Message> messages) {
    // Refreshes every service-derived field of a new or existing product from one reservation
    // item. Lists are cleared before refilling, so repeated calls do not pile up entries. Order
    // matters: provider and system number first, then prices, card data, commission, room,
    // cancellation charges (need room check-in), taxes (change the room price) and VAT last.
    fillReservationResultData(hp, reservationResult, item);
    hp.setHotelAggrStatus(HotelsBaseHelper.convertToHotelProductStatus(item.getItemStatusInfo()));
    hp.setProviderStatusInfo(HotelsBaseHelper.convertToProviderStatusInfo(item.getItemStatusInfo()));
    String gdsCurrency = HotelsReservationHelper.getCurrency(item);
    hp.setGdsCurrency(gdsCurrency);
    // The vendor currency rate is stored only when the service sends one.
    if (item.getVendorCurrencyRate() != null) {
      hp.setGdsCurrencyRate(item.getVendorCurrencyRate().doubleValue());
    }
    // Without a pricing item the product is never marked as booked on request.
    hp.setHotelByRequest(pricingItem != null && !pricingItem.isFreeForSale());
    // Cots count as guaranteed when the guarantee map has EXTRA_BED_INFANTS set to true.
    hp.setCotsGuaranteed(isOptionSetContains(item.getOfferOptionSet(), OfferOptionType.EXTRA_BED_INFANTS));
    hp.setCancellationPolicyCostsMayChange(item.isCancellationPolicyCostsMayChange());
    hp.setSharingBedding(item.isSharingBedding());
    hp.setTicketType(getTicketType(item.getAvailability()));
    hp.setGuaranteeType(getGuaranteeType(item.getAvailability()));
    hp.setTariffType(getTariffType(item.getAvailability()));
    hp.setRoomCount(item.getRoomCount());
    hp.setCommentAllowed(BooleanUtils.isTrue(item.isIsCommentAllowed()));
    hp.setTripartiteAgreement(BooleanUtils.isTrue(item.isIsTripartiteAgreement()));
    hp.setClientTariffCode(item.getClientTariffCode());
    if (item.getSubProvider() != null) {
      // Only the sub-provider's provider id is stored here; the dictionary reference was set from
      // its name earlier.
      hp.setSubProviderId(item.getSubProvider().getProviderId());
    }
    // The original offer's essential info wins; only without it is the item's own info used.
    fillEssentialInfoData(hp, originalOffer, item);
    hp.getAdditionalServices().clear();
    // Three lists from the same options: requested confirmed services, requested services not
    // confirmed, and, with all set, every option whose status is CONFIRMED or absent, including
    // unrequested and included ones except included meals.
    hp.getAdditionalServices().addAll(buildAdditionalServices(item.getOptions(), hp.getIssueDate(), true, false, hp.getSystemNumber(), messages));
    // Like the other lists, this one is cleared before adding.
    hp.getNotConfirmedAdditionalServices().clear();
    hp.getNotConfirmedAdditionalServices().addAll(buildAdditionalServices(item.getOptions(), hp.getIssueDate(), false, false, hp.getSystemNumber(), messages));
    hp.getAllOptions().clear();
    hp.getAllOptions().addAll(buildAdditionalServices(item.getOptions(), hp.getIssueDate(), true, true, hp.getSystemNumber(), messages));
    hp.getPenalties().clear();
    // A missing or zero cancellation penalty adds no penalty; a nonzero one becomes a penalty in
    // the product's GDS currency.
    com.evtavan.xtrip.common.model.system.Money cancellationPenalty = HotelsBaseHelper.convertMoneyFromGds(item.getCancellationPenalty());
    if (cancellationPenalty != null && !MiscUtil.isZero(cancellationPenalty.getValue(), true)) {
      Penalty penalty = PenaltyHelper.createPenalty(cancellationPenalty, gdsCurrency);
      if (penalty != null) {
        hp.getPenalties().add(penalty);
      }
    }
    com.evtavan.hotels.web.ws.HotelCard wsHotelCard = item.getHotelCard();

    // The VAT flag is taken from the reservation item and reused for the room and cancellation
    // charges.
    Boolean vatIncluded = VatHelper.isVatIncluded(item);

    com.evtavan.xtrip.common.model.system.Money totalPrice;
    // The item price must be present; the breakdown sum uses the first entry's currency, as in the
    // pricing conversion.
    if (!item.getPrice().getBreakdown().isEmpty()) {
      // total price is the sum of the daily breakdown
      BigDecimal amount = item.getPrice().getBreakdown().stream()
          .map(HotelsMoney::getAmount)
          .filter(Objects::nonNull)
          .reduce(BigDecimal.ZERO, BigDecimal::add);
      String currency = item.getPrice().getBreakdown().stream()
          .map(HotelsMoney::getCurrency)
          .findFirst().orElse(null);
      totalPrice = MoneyHelper.buildMoney(amount, currency);
    } else {
      totalPrice = HotelsBaseHelper.convertMoneyFromGds(item.getPrice());
    }

    // The item's hotel card must be present; it supplies name, address, contacts and facilities.
    fillHotelCardData(hp, wsHotelCard, messages, item);

    setHotelCommission(hp, item.getCommission(), totalPrice);
    Room room = hp.getRooms().get(0);
    updateRoom(room, item, wsHotelCard, hp.getSystemNumber(), hp.getIssueDate(), totalPrice, vatIncluded, pricingItem, standardCheckInTime, standardCheckOutTime, hp.getProvider(), messages);
    // Cancellation charges use the room's VAT rate, so updateRoom must run first.
    fillCancellationPolicy(hp, item.getCancellationPolicy(), vatIncluded, room.getEquivVatRate());
    // Tax subtraction works on the room price set by updateRoom; VAT is then computed from the
    // reduced price.
    updateTaxes(hp, item.getTaxInfoList());
    HotelProductVatFiller.updateVat(hp);

    // The tax info list is refreshed from scratch after VAT.
    hp.getTaxInfoList().clear();
    if (item.getTaxInfoList() != null) {
      hp.getTaxInfoList().addAll(buildTaxInfoList(item.getTaxInfoList().getTaxInfo()));
    }
    // The comments field holds the request item id, tying the product to its position in the
    // request.
    hp.setComments(item.getRequestItemId());
  }

  // Included taxes are listed separately and subtracted from the room price
  private static void updateTaxes(HotelProduct product, ReservationItem.TaxInfoList taxInfoList) {
    // Only taxes included in the tariff are listed and summed. A room of 10000 with included taxes
    // of 500 and 300 ends with base and equivalent prices of 9200; taxes without amount are listed
    // but not summed, and a zero sum leaves the prices as they are.
    BigDecimal sum = BigDecimal.ZERO;
    product.getTaxes().clear();
    if (taxInfoList != null) {
      for (TaxInfo taxInfo : taxInfoList.getTaxInfo()) {
        if (!Boolean.TRUE.equals(taxInfo.isIncluded())) {
          continue;
        }
        HotelProductTax tax = new HotelProductTax();
        tax.setCode(taxInfo.getName());
        tax.setAmount(HotelsBaseHelper.convertMoneyFromGds(taxInfo.getMoney()));
        if (tax.getAmount() != null) {
          BigDecimal amount = tax.getAmount().getValue();
          tax.setEquivalentAmount(amount);
          sum = sum.add(amount);
        }
        product.getTaxes().add(tax);
      }
    }
    if (BigDecimal.ZERO.compareTo(sum) != 0) {
      Room room = product.getRooms().get(0);
      if (room.getBasePrice() != null) {
        room.setBasePrice(MoneyHelper.buildMoney(room.getBasePrice().getValue().subtract(sum), room.getBasePrice().getCurrency()));
      }
      if (room.getEquivalentPrice() != null) {
        room.setEquivalentPrice(room.getEquivalentPrice().subtract(sum));
      }
    }

  }

  private static void updateTaxes(HotelProduct product, List<com.evtavan.xtrip.common.model.booking.xtriphotels.TaxInfo> taxInfoList) {
    // Same subtraction as the service-type overload, for model tax info used by proposals; the
    // list must not be null.
    BigDecimal sum = BigDecimal.ZERO;
    product.getTaxes().clear();
    for (com.evtavan.xtrip.common.model.booking.xtriphotels.TaxInfo taxInfo : taxInfoList) {
      if (!taxInfo.isIncludedInTariff()) {
        continue;
      }
      HotelProductTax tax = new HotelProductTax();
      tax.setCode(taxInfo.getName());
      tax.setAmount(taxInfo.getAmount());
      if (tax.getAmount() != null) {
        BigDecimal amount = tax.getAmount().getValue();
        tax.setEquivalentAmount(amount);
        sum = sum.add(amount);
      }
      product.getTaxes().add(tax);
    }
    if (BigDecimal.ZERO.compareTo(sum) != 0) {
      Room room = product.getRooms().get(0);
      if (room.getBasePrice() != null) {
        room.setBasePrice(MoneyHelper.buildMoney(room.getBasePrice().getValue().subtract(sum), room.getBasePrice().getCurrency()));
      }
      if (room.getEquivalentPrice() != null) {
        room.setEquivalentPrice(room.getEquivalentPrice().subtract(sum));
      }
    }

  }

  private static void updateRoom(Room room, ReservationItem item, com.evtavan.hotels.web.ws.HotelCard wsHotelCard, String systemNumber, Date issueDate,
                                 com.evtavan.xtrip.common.model.system.Money totalPrice, Boolean vatIncluded, PricingItem pricingItem, LocalTime defaultCheckInTime, LocalTime defaultCheckOutTime, HotelProvider provider,
                                 Consumer<Message> messages) {
    // Fills the single room from a reservation item. The item id becomes the room id and the raw
    // id its signature.
    room.setId(item.getId());
    room.setSignature(item.getRawId());
    room.setAlterId(item.getAlterId());
    // The number of people is counted only when guests are listed.
    if (item.getGuests() != null) {
      room.setNumberOfPeople(item.getGuests().getGuest().size());
    }
    String token = item.getToken();
    // The item's token wins; the pricing item's offer token is the fallback.
    if (null == token && pricingItem != null) {
      token = pricingItem.getOfferToken();
    }
    room.setOfferToken(token);
    room.setHotelCardNumber(item.getHotelCardNumber());
    room.setUpdateAllowed(item.isIsUpdateAllowed());
    room.setRateType(HotelsBaseHelper.convertRateTypeFromGds(item.getRateType()));
    room.setAdditionalInfo(item.getAdditionalInfo());
    // Cleared before refilling, so a repeated update does not accumulate by-remark requests.
    room.getRequestedByRemark().clear();
    fillRequestedByRemark(room, item.getByRemark());
    room.setCheckInDate(HotelsBaseHelper.toDate(item.getCheckInDate()));
    room.setCheckOutDate(HotelsBaseHelper.toDate(item.getCheckOutDate()));
    // The original offer's standard time wins over the item's standard time; the actual check-in
    // and check-out times then fall back to these standard values.
    Integer standardCheckInTime = MiscUtil.guarded(HotelsBaseHelper.localTime2Integer(defaultCheckInTime), HotelsBaseHelper.time2Integer(item.getStandardCheckinTime()));
    Integer standardCheckOutTime = MiscUtil.guarded(HotelsBaseHelper.localTime2Integer(defaultCheckOutTime), HotelsBaseHelper.time2Integer(item.getStandardCheckoutTime()));
    room.setCheckInTime(MiscUtil.guarded(item.getCheckInTime(), standardCheckInTime));
    room.setCheckOutTime(MiscUtil.guarded(item.getCheckOutTime(), standardCheckOutTime));
    room.setStandardCheckInTime(standardCheckInTime);
    room.setStandardCheckOutTime(standardCheckOutTime);
    // The hotel card supplies any time still missing.
    if (wsHotelCard != null) {
      if (room.getCheckInTime() == null) {
        room.setCheckInTime(wsHotelCard.getCheckinTime());
      }
      if (room.getCheckOutTime() == null) {
        room.setCheckOutTime(wsHotelCard.getCheckoutTime());
      }
      if (room.getStandardCheckInTime() == null) {
        room.setStandardCheckInTime(wsHotelCard.getCheckinTime());
      }
      if (room.getStandardCheckOutTime() == null) {
        room.setStandardCheckOutTime(wsHotelCard.getCheckoutTime());
      }
    }
    // Prices are set only when there is a total price; VAT amount and rate come from the
    // equivalent price together with the item's VAT component and VAT amount.
    if (totalPrice != null) {
      room.setBasePrice(totalPrice);
      room.setEquivalentPrice(totalPrice.getValue());

      room.setVat(vatIncluded);
      BigDecimal vatAmount = VatHelper.getVatAmount(
              room.getEquivalentPrice(),
              item.getVatComponent(),
              item.getVatAmount()
      );
      Double vatRate = VatHelper.getVatRate(
              room.getEquivalentPrice(),
              item.getVatComponent(),
              item.getVatAmount()
      );
      room.setVatAmount(vatAmount);
      room.setEquivalentVatPrice(vatAmount);
      room.setEquivVatRate(vatRate);

      // Nightly prices come from the item breakdown; equal consecutive nights are merged by
      // fillDailyRates.
      fillDailyRates(room, item.getPrice().getBreakdown().stream()
          .map(h-> MoneyHelper.buildMoney(h.getAmount(), h.getCurrency()))
          .collect(Collectors.toList()));
    }
    // The base rate is per night for date-based stays and the item's total otherwise; see
    // getBaseRate.
    room.setBaseRate(getBaseRate(item));
    room.setRackRate(item.getRackRate());
    if (TextUtil.isBlank(room.getRoomName())) {
      room.setRoomName(item.getRoomName());
    }
    // The room size is shown by its Russian dictionary name when one exists.
    room.setRoomSize(getRoomSize(item.getRoomSize()));
    room.setMeal(buildMeal(item));
    // Available options are cleared before refilling, like the other lists.
    room.getAvailableOptions().clear();
    fillAvailableOptions(room, item.getOfferOptionSet());
    // Availability is required; a missing one throws, see convertAvailabilityFromGds.
    room.setAvailability(convertAvailabilityFromGds(item.getAvailability()));
  }

  // Consecutive days with the same price are merged into one rate period
  private static void fillDailyRates(Room room, List<com.evtavan.xtrip.common.model.system.Money> breakdowns) {
    // The first period starts at the room's check-in date, so that date must be set first. Each
    // next night either extends the last period by a day when its price equals the previous
    // night's, or opens a one-day period at the last end date. Nights 100, 100, 120 from day D
    // give [D, D+2) at 100 and [D+2, D+3) at 120.
    if (CollectionUtil.isNotEmpty(breakdowns)) {
      var dailyRates = room.getDailyRates();
      dailyRates.clear();
      dailyRates.add(createDailyRate(breakdowns.get(0), room.getCheckInDate()));
      for (int i = 1; i < breakdowns.size(); i++) {
        var lastDailyRate = CollectionUtil.getLastElement(dailyRates);
        if (MoneyHelper.compare(breakdowns.get(i - 1), breakdowns.get(i)) == 0) {
          lastDailyRate.setEndDate(MiscUtil.addDaysToDate(lastDailyRate.getEndDate(), 1));
        } else {
          dailyRates.add(createDailyRate(breakdowns.get(i), lastDailyRate.getEndDate()));
        }
      }
    }
  }

  private static DailyRate createDailyRate(com.evtavan.xtrip.common.model.system.Money dailyPrice, Date startDate) {
    // A one-night period from the start date to the next day at the given price.
    var dailyRate = new DailyRate();
    dailyRate.setStartDate(startDate);
    dailyRate.setEndDate(MiscUtil.addDaysToDate(startDate, 1));
    dailyRate.setRate(dailyPrice);
    return dailyRate;
  }

  private static void fillReservationResultData(HotelProduct hp, ReservationResult reservationResult, ReservationItem item) {
    // The provider hotel code is set only when the item has a hotel reference.
    if (item.getHotelReference() != null) {
      hp.setProviderHotelCode(item.getHotelReference().getProviderCode());
    }
    hp.setProviderProfileId(reservationResult.getProviderProfileId());
    hp.setUsedPcc(reservationResult.getPcc());
    // Provider and sub-provider come from the result and item; supplier and blank owner are then
    // looked up from them.
    HotelProvider provider = HotelsBaseHelper.convertProviderFromGds(reservationResult.getProvider());

    DictionaryReference<HotelSubProvider> subProvider = findSubProvider(provider, item.getSubProvider());
    hp.setProvider(provider);
    hp.setSubProvider(subProvider);

    hp.setBlankOwnerCode(reservationResult.getVendor());

    HotelProductHelper.setSupplier(hp, HotelProductHelper.getSupplierFor(provider, subProvider));

    hp.setBlankOwnerRef(HotelProductHelper.getBlankOwnerFor(hp.getBlankOwnerCode(), subProvider));

    // Set here from the reservation id; buildReservation later replaces it with a "<pnr>-<n>"
    // number when a PNR exists.
    hp.setSystemNumber(getSystemNumber(reservationResult.getReservationId(), provider));
    if (reservationResult.getReservationId() != null) {
      hp.setPcc(reservationResult.getReservationId().getPcc());
    }

    // Provider city and country data are copied field by field; a missing block gives null.
    hp.setCityProviderData(buildDictProviderData(item.getLocationData()));
    hp.setCountryProviderData(buildDictProviderData(item.getCountryData()));
  }

  private static String getRoomSize(RoomSize size) {
    // A null size gives null; otherwise the Russian translation of the dictionary entry is used
    // when available, else the enum constant name.
    if (size == null) {
      return null;
    }
    String sizeCode = EnumUtil.nameOf(size);
    RoomSizeDict roomSize = DictHelper.getRoomSize(sizeCode, false);
    if (roomSize != null) {
      String sizeName = DictHelper.getTranslation(roomSize, LocaleHelper.RU_LOCALE, false);
      if (TextUtil.nonBlank(sizeName)) {
        return sizeName;
      }
    }
    return sizeCode;
  }

  private static HotelProviderDictData buildDictProviderData(LocationData locationData) {
    // Copies system code, provider code and provider name of the city.
    if (locationData == null) {
      return null;
    }
    HotelProviderDictData result = new HotelProviderDictData();
    result.setSystemCode(locationData.getSystemCode());
    result.setProviderCode(locationData.getProviderCode());
    result.setProviderName(locationData.getProviderName());
    return result;
  }

  private static HotelProviderDictData buildDictProviderData(CountryData countryData) {
    // Copies system code, provider code and provider name of the country.
    if (countryData == null) {
      return null;
    }
    HotelProviderDictData result = new HotelProviderDictData();
    result.setSystemCode(countryData.getSystemCode());
    result.setProviderCode(countryData.getProviderCode());
    result.setProviderName(countryData.getProviderName());
    return result;
  }


  private static String getSystemNumber(ReservationID reservationId, HotelProvider provider) {
    // No reservation id gives no system number; with one, the provider must be non-null because
    // its name is read.
    if (reservationId == null) {
      return null;
    }
    // One provider is identified by name string and numbers its products by PNR; all others use
    // the reservation number.
    if ("OKTOGO".equals(provider.name())) {
      return reservationId.getPnr();
    } else {
      return reservationId.getReservationNumber();
    }
  }


  // Assigns the next free "<pnr>-<n>" number within the reservation
  public static void updateProductSystemNumber(HotelProduct hp){

    // Without a PNR locator the current system number stays as it is.
    String pnr = ReservationGdsNameInfoHelper.getOnlineRecordLocator(hp.getReservation(), RecordLocatorType.HOTEL_AGGREGATOR_PNR);
    if( null == pnr){
      return;
    }
    String mainPart = pnr+ "-";
    // Only purely numeric suffixes count: "ABC-2" counts as 2 while "ABC-2a" is ignored. No match
    // gives 0, so the first product gets "ABC-1".
    var max = HotelsReservationHelper.getProductsStream(hp.getReservation())
        .map(HotelProduct::getSystemNumber)
        .filter(TextUtil::nonBlank)
        .filter(nmb->nmb.startsWith(mainPart))
        .map(nmb->nmb.substring(mainPart.length()))
        .filter(TextUtil::nonBlank)
        .filter(StringUtils::isNumeric)
        .map(Integer::valueOf)
        .max(Comparator.naturalOrder())
        .orElse(0);

    int currentIndex = max + 1;
    hp.setSystemNumber(mainPart+ currentIndex);
  }


  private static TicketType getTicketType(com.evtavan.hotels.web.ws.HotelsServiceAvailability availability) {
    // Payment at the hotel makes the ticket a referral; any other payee, or no availability, gives
    // an own ticket.
    if (availability != null) {
      if (availability.getPayee() == HotelsPayee.HOTEL) {
        return TicketType.REFERRAL;
      }
    }
    return TicketType.OWN;
  }

  public static TicketType getTicketType(HotelsServiceAvailability availability) {
    // The same rule for the model availability, used where only the converted offer is at hand.
    if (availability != null) {
      if (availability.getPayee() == com.evtavan.xtrip.common.model.booking.xtriphotels.service.HotelsPayee.HOTEL) {
        return TicketType.REFERRAL;
      }
    }
    return TicketType.OWN;
  }

  private static GuaranteeType getGuaranteeType(com.evtavan.hotels.web.ws.HotelsServiceAvailability availability) {
    // Payment at the hotel requires a credit-card guarantee; otherwise no guarantee type is set.
    if (availability != null) {
      if (availability.getPayee() == HotelsPayee.HOTEL) {
        return GuaranteeType.CREDIT_CARD;
      }
    }
    return null;
  }

  private static GuaranteeType getGuaranteeType(HotelsServiceAvailability availability) {
    // The same rule for the model availability.
    if (availability != null) {
      if (availability.getPayee() == com.evtavan.xtrip.common.model.booking.xtriphotels.service.HotelsPayee.HOTEL) {
        return GuaranteeType.CREDIT_CARD;
      }
    }
    return null;
  }

    private static HotelTariffType getTariffType(com.evtavan.hotels.web.ws.HotelsServiceAvailability availability) {
        // Payment at the hotel gives the reception tariff; anything else the regular tariff.
        if (availability != null && availability.getPayee() == HotelsPayee.HOTEL) {
            return HotelTariffType.RECEPTION;
        } else {
            return HotelTariffType.REGULAR;
        }
    }

    private static List<AdditionalService> buildAdditionalServices(HotelsOptionList options, Date issueDate, boolean confirmed, boolean all) {
        // Calls the full overload with no system number and no message consumer.
        return buildAdditionalServices(options, issueDate, confirmed, all, null, null);
    }

    private static List<AdditionalService> buildAdditionalServices(HotelsOptionList options, Date issueDate, boolean confirmed, boolean all, String systemNumber, Consumer<Message> messages) {
        // A null option list gives an immutable empty list.
        if (options == null) {
            return Collections.emptyList();
        }
        List<AdditionalService> result = new ArrayList<>();

        // The four option kinds run through the same status filter in fixed order: check-in/out,
        // meals, extra beds, then custom options; converters that return null are dropped.
        if (CollectionUtil.isNotEmpty(options.getCheckInOutOption())) {
            options.getCheckInOutOption().stream()
                    .filter(option -> isAdditionalService(option, confirmed))
                    .map(opt -> toAdditionalService(opt, issueDate, all, systemNumber, messages))
                    .filter(Objects::nonNull)
                    .forEach(result::add);
        }

        if (CollectionUtil.isNotEmpty(options.getMealplanOption())) {
            options.getMealplanOption().stream()
                    .filter(option -> isAdditionalService(option, confirmed))
                    .map(opt -> toAdditionalService(opt, issueDate, all, systemNumber, messages))
                    .filter(Objects::nonNull)
                    .forEach(result::add);
        }

        if (CollectionUtil.isNotEmpty(options.getExtraBedOption())) {
            options.getExtraBedOption().stream()
                    .filter(option -> isAdditionalService(option, confirmed))
                    .map(opt -> toExtraBedAdditionalService(opt, issueDate, all, systemNumber, messages))
                    .filter(Objects::nonNull)
                    .forEach(result::add);
        }

        if (CollectionUtil.isNotEmpty(options.getCustomOption())) {
            options.getCustomOption().stream()
                    .filter(option -> isAdditionalService(option, confirmed))
                    .map(opt -> toCustomAdditionalService(opt, issueDate, all, systemNumber, messages))
                    .filter(Objects::nonNull)
                    .forEach(result::add);
        }

        return result;
    }

    private static boolean isAdditionalService(HotelsOption option, boolean confirmed) {
        // Availability must be present. A null status counts as confirmed; otherwise the option
        // qualifies when whether it is CONFIRMED matches the confirmed flag, so with confirmed
        // false any status other than CONFIRMED qualifies.
        HotelsOptionAvailability availability = option.getAvailability();
        if (availability.getStatus() == null) {
            return confirmed;
        }
        return confirmed == (availability.getStatus() == com.evtavan.hotels.web.ws.HotelsServiceOptionStatus.CONFIRMED);
    }

    private static AdditionalService toAdditionalService(HotelsCheckInOutOption checkInOutOption, Date issueDate, boolean all, String systemNumber, Consumer<Message> messages) {
        // Common fields come first; a null there means the option is filtered out.
        AdditionalService result = buildCommonAdditionalService(checkInOutOption, issueDate, all, systemNumber, messages);
        if (result == null) {
            return null;
        }
        result.setType(HotelsBaseHelper.convertAdditionalServiceType(checkInOutOption.getType()));
        // Without a text, the name becomes the time window: from 06:00 to 12:00 gives "06:00 -
        // 12:00". The count is always 1.
        if (TextUtil.isBlank(result.getName()) && checkInOutOption.getFrom() != null && checkInOutOption.getTo() != null) {
            result.setName(String.format("%02d:%02d - %02d:%02d",
                    checkInOutOption.getFrom().getHour(), checkInOutOption.getFrom().getMinute(),
                    checkInOutOption.getTo().getHour(), checkInOutOption.getTo().getMinute()));
        }
        result.setCount(1);
        return result;
    }

    private static AdditionalService toAdditionalService(HotelsMealplanOption mealOption, Date issueDate, boolean all, String systemNumber, Consumer<Message> messages) {
        AdditionalService result = buildCommonAdditionalService(mealOption, issueDate, all, systemNumber, messages);
        if (result == null) {
            return null;
        }
        // This check holds even when all is set, so included meals never appear in any of the
        // lists.
        if (result.isIncludedInTariff()) { // meals included in the tariff are not additional services
            return null;
        }
        result.setType(AdditionalServiceType.MEAL);
        // The provider code is what convert later sends back as a requested meal plan code.
        result.setCode(mealOption.getProviderCode());
        result.setName(getMealName(mealOption));
        return result;
    }

    private static AdditionalService toExtraBedAdditionalService(HotelsExtraBedOption wsOption, Date issueDate, boolean all, String systemNumber, Consumer<Message> messages) {
        AdditionalService result = buildCommonAdditionalService(wsOption, issueDate, all, systemNumber, messages);
        if (result == null) {
            return null;
        }
        result.setType(HotelsBaseHelper.convertAdditionalServiceType(wsOption.getType()));
        result.setName(wsOption.getName());
        // The count defaults to 1 when the service sends none.
        result.setCount(MiscUtil.guarded(wsOption.getCount(), 1));
        return result;
    }

    private static AdditionalService toCustomAdditionalService(HotelsCustomOption customOption, Date issueDate, boolean all, String systemNumber, Consumer<Message> messages) {
        AdditionalService result = buildCommonAdditionalService(customOption, issueDate, all, systemNumber, messages);
        if (result == null) {
            return null;
        }
        // Custom options keep only the common fields and a converted type.
        result.setType(HotelsBaseHelper.convertAdditionalServiceType(customOption.getType()));
        return result;
    }

    private static AdditionalService buildCommonAdditionalService(HotelsOption wsOption, Date issueDate, boolean all, String systemNumber, Consumer<Message> messages) {
        // No availability gives null. Unless all is set, an included option or one not explicitly
        // requested gives null.
        HotelsOptionAvailability availability = wsOption.getAvailability();
        if (availability == null) {
            return null;
        }
        boolean includedInTariff = availability.getType() == HotelsOptionAvailabilityType.INCLUDED;
        if (!all && (includedInTariff || BooleanUtils.isNotTrue(availability.isRequested()))) {
            return null;
        }
        String addServiceName = wsOption.getText();
        AdditionalService result = new AdditionalService();
        result.setName(addServiceName);
        result.setIncludedInTariff(includedInTariff);
        result.setStatus(HotelsBaseHelper.convertAdditionalServiceStatus(availability.getStatus()));
        // The price is converted, and without a price no equivalent or VAT amounts are set.
        com.evtavan.xtrip.common.model.system.Money baseAmount = HotelsBaseHelper.convertMoneyFromGds(wsOption.getPrice());
        result.setBaseAmount(baseAmount);
        if (baseAmount != null) {
            BigDecimal equivalentAmount;
            // A price in the local currency is its own equivalent; any other currency is exchanged
            // to RUB at the CBR regular rate on the issue date.
            if (MiscUtil.equals(baseAmount.getCurrency(), DictHelper.getLocalCurrency())) {
                equivalentAmount = baseAmount.getValue();
            } else {
                equivalentAmount = FinanceHelper.exchange(baseAmount.getValue(), baseAmount.getCurrency(), "RUB", CurrencyRateType.CBR, TariffType.REGULAR, issueDate, null, true);
            }
            result.setEquivalentAmount(equivalentAmount);
            // VAT amount and rate come from the equivalent amount and the option's VAT component
            // only.
            result.setEquivalentVatAmount(VatHelper.getVatAmount(equivalentAmount, wsOption.getVatComponent(), null));
            result.setEquivalentVatRate(VatHelper.getVatRate(equivalentAmount, wsOption.getVatComponent(), null));
        }
        return result;
    }

    private static void fillRequestedByRemark(Room room, List<OfferOptionType> byRemarkList) {
        // A null or empty list adds nothing; option types that convert to null are dropped.
        if (CollectionUtil.isEmpty(byRemarkList)) {
            return;
        }
        byRemarkList.stream()
                .map(HotelsBaseHelper::convertAdditionalServiceType)
                .filter(Objects::nonNull).forEach(room.getRequestedByRemark()::add);
    }

    private static com.evtavan.xtrip.common.model.system.Money getBaseRate(ReservationItem item) {
        // No price gives null.
        HotelsMoney price = item.getPrice();
        if (price == null) {
            return null;
        }
        com.evtavan.hotels.web.ws.HotelsStayPolicy stayPolicy = item.getStayPolicy();
        // The stay policy must be present. For a stay that is not FIXED_HOURS and has both
        // check-in and check-out, the price is spread per night over the dates; otherwise the
        // item's total price is returned.
        if (!HotelsStayType.FIXED_HOURS.equals(EnumUtil.recodeSafe(stayPolicy.getType(), HotelsStayType.class)) && stayPolicy.getCheckIn() != null && stayPolicy.getCheckOut() != null) {
            Date checkInDate = HotelsBaseHelper.toDate(stayPolicy.getCheckIn().getDate());
            Date checkOutDate = HotelsBaseHelper.toDate(stayPolicy.getCheckOut().getDate());
            return HotelProductHelper.calculateRawPriceRatePerNight(checkInDate, checkOutDate, price.getAmount(), price.getCurrency());
        }
        return HotelsBaseHelper.convertMoneyFromGds(item.getTotalPrice());
    }

    private static void setHotelCommission(HotelProduct hp, Commission wsCommission, com.evtavan.xtrip.common.model.system.Money totalPrice) {
        // The commission is rebuilt from the service commission against the total price.
        setHotelCommission(hp, HotelsReservationHelper.buildHotelCommission(wsCommission, totalPrice));
    }

    private static void setHotelCommission(HotelProduct hp, HotelProductCommission commission, com.evtavan.xtrip.common.model.system.Money totalPrice) {
        // The same, starting from a model commission.
        setHotelCommission(hp, HotelsReservationHelper.buildHotelCommission(commission, totalPrice));
    }

    public static void setHotelCommission(HotelProduct hp, HotelProductCommission hotelCommission) {
        // Stored on the product and copied to its vendor contract relation.
        hp.setHotelAggrCommission(hotelCommission);
        HotelsReservationHelper.updateVendorContractRelationCommission(hp, hotelCommission);
    }

    private static Meal buildMeal(ReservationItem item) {
        // No options or no meal plans gives null.
        if (item.getOptions() == null || CollectionUtil.isEmpty(item.getOptions().getMealplanOption())) {
            return null;
        }
        // The first INCLUDED meal plan option is used, whereas getMealIncluded keeps the last one.
        return item.getOptions().getMealplanOption().stream().filter(HotelsHelper::isIncluded).findFirst().map(HotelsHelper::toMeal).orElse(null);
    }

    public static Meal buildMeal(MealPlan mealPlan) {
        // No meal plan gives null.
        if (mealPlan == null) {
            return null;
        }
        Meal result = new Meal();
        result.setCode(mealPlan.getCode());
        // The caption falls back to the base meal caption and then to "NO-NAME".
        result.setCaption(MiscUtil.guarded(mealPlan.getCaption(), mealPlan.getBasemealCaption(), "NO-NAME"));
        result.setBaseCode(mealPlan.getBasemealId());
        result.setBaseCaption(mealPlan.getBasemealCaption());
        return result;
    }

    private static boolean isIncluded(HotelsOption opt) {
        // A null option or availability counts as not included.
        if (opt == null || opt.getAvailability() == null) {
            return false;
        }
        return opt.getAvailability().getType() == HotelsOptionAvailabilityType.INCLUDED;
    }

    private static Meal toMeal(HotelsMealplanOption mealOpt) {
        // A null option gives null.
        if (mealOpt == null) {
            return null;
        }
        Meal result = new Meal();
        // The code is the first non-null of provider, meal and base meal code.
        String mealCode = MiscUtil.guarded(mealOpt.getProviderCode(), mealOpt.getMealCode(), mealOpt.getBaseMealCode());
        result.setCode(mealCode);
        // An included option with no code gets caption "NO-CODE"; otherwise the caption follows
        // the meal name fallbacks.
        if (mealCode == null && isIncluded(mealOpt)) {
            result.setCaption("NO-CODE");
        } else {
            result.setCaption(getMealName(mealOpt));
        }
        result.setBaseCode(mealOpt.getBaseMealCode());
        result.setBaseCaption(mealOpt.getBaseMealName());
        return result;
    }

    private static String getMealName(HotelsMealplanOption mealOption) {
        // Provider name first, then meal name, then base meal name, then "NO-NAME".
        return MiscUtil.guarded(mealOption.getProviderName(), mealOption.getMealName(), mealOption.getBaseMealName(), "NO-NAME");
    }


    private static void fillAvailableOptions(Room room, OfferOptionSet offerOptionSet) {
        // A missing set or an empty option list adds nothing; null options are dropped.
        if (offerOptionSet == null || offerOptionSet.getOptions() == null || CollectionUtil.isEmpty(offerOptionSet.getOptions().getOptions())) {
            return;
        }
        offerOptionSet.getOptions().getOptions().stream().map(HotelsHelper::convertAvailableOption).filter(Objects::nonNull).forEach(room.getAvailableOptions()::add);
    }

    private static AvailableOption convertAvailableOption(OfferOption offerOption) {
        // A null option gives null; type, code and display name are copied.
        if (offerOption == null) {
            return null;
        }
        AvailableOption result = new AvailableOption();
        result.setOptionType(HotelsBaseHelper.convertOfferOptionTypeFromGds(offerOption.getType()));
        result.setCode(offerOption.getCode());
        result.setDisplayName(offerOption.getDisplayName());
        return result;
    }

    public static void setTravellers(HotelProduct hp, Room room, ReservationItem item, com.evtavan.xtrip.common.hotels2.model.HotelOffer originalOffer) {
        // The original offer's room travellers win; otherwise the item's guests are converted.
        // With no original offer the item must be present.
        if (originalOffer != null) {
            originalOffer.getRoomInfo().getTravellers().forEach(t -> addTraveller(hp, room, t, HotelsReservationHelper.getTravellerPassengerType(t)));
        } else if (item.getGuests() != null) {
            item.getGuests().getGuest().forEach(g -> addTraveller(hp, room, HotelsReservationHelper.buildTraveller(g), HotelsReservationHelper.getPassengerType(g.isChild())));
        }
    }

    public static void addTraveller(HotelProduct hp, Room room, Traveller traveller, DictionaryReference<PassengerType> passengerType) {
        // Each traveller is linked three ways: in the product list, by uid in the room, and by a
        // passenger-type reference carrying the same uid.
        hp.getTravellers().add(traveller);
        room.getRoomTravellersUids().add(traveller.getUid());
        PassengerTypeReference ptr = new PassengerTypeReference();
        ptr.setTravellerUid(traveller.getUid());
        ptr.setPassengerType(passengerType);
        hp.getTravellersPassengerTypes().add(ptr);
    }

    private static void fillHotelCardData(HotelProduct hp, com.evtavan.hotels.web.ws.HotelCard wsCard, Consumer<Message> messages, ReservationItem item) {
        // The card must be present; its number wins over the item's card number, both trimmed.
        hp.setHotelPropertyId(wsCard.getNumber() != null ? StringUtils.trim(wsCard.getNumber()) : StringUtils.trim(item.getHotelCardNumber()));
        hp.setHotelName(StringUtils.trim(wsCard.getName()));
        if (wsCard.getHotelType() != null) {
            hp.setHotelType(EnumUtil.fromNameSafe(HotelType.class, wsCard.getHotelType().name(), null));
        }
        hp.setHotelStars(HotelsBaseHelper.convertHotelCategoryFromGds(wsCard.getCategory()));
        hp.setDescription(StringUtils.trim(wsCard.getDescription()));
        hp.setHotelResolved(wsCard.isHotelResolved());
        // Location fields are set only when the card has an address; the address string is the raw
        // service text.
        Address address = convertToAddress(wsCard.getAddress(), wsCard.getCity());
        if (address != null) {
            hp.setHotelLocation(address.getCity());
            hp.setHotelCountry(address.getCountry());
            hp.setHotelAddress(wsCard.getAddress().getAddress());
        }
        // A zero latitude or longitude is treated as missing, so no location is stored.
        if (wsCard.getLatitude() != 0.0 && wsCard.getLongitude() != 0.0) {
            Location loc = new Location();
            loc.setLatitude(wsCard.getLatitude());
            loc.setLongitude(wsCard.getLongitude());
            hp.setLoc(loc);
        }

        List<Communication> communications = new ArrayList<>();
        if (wsCard.getContacts() != null) {
            fillContacts(communications, wsCard.getContacts().getContact());
        }
        hp.setHotelFax(getFax(communications));
        hp.setHotelEmail(getEmail(communications));
        String phone = getPhone(communications);
        if (TextUtil.nonBlank(phone)) {
            hp.setHotelPhone(phone);
        } else {
            // The warning names the system number set earlier by fillReservationResultData.
            messages.accept(SystemHelper.createMessage(MessageType.WARNING, "HOTELS2_MISSING_HOTEL_PHONE_IN_PRODUCT", hp.getSystemNumber()));
        }

        // Facility lists are cleared before refilling, so repeated updates do not duplicate them.
        hp.getBaseFacilities().clear();
        if (wsCard.getBaseFacility() != null) {
            fillFacilityCaptions(hp.getBaseFacilities(), wsCard.getBaseFacility().getBaseFacility());
        }
        hp.getFacilities().clear();
        if (wsCard.getFacilities() != null) {
            fillFacilityCaptions(hp.getFacilities(), wsCard.getFacilities().getFacility());
        }
    }

    private static void fillFacilityCaptions(List<String> result, List<com.evtavan.hotels.web.ws.Facility> wsFacilities) {
        // Null facilities and blank captions are dropped.
        if (CollectionUtil.isEmpty(wsFacilities)) {
            return;
        }
        wsFacilities.stream().map(HotelsHelper::convertFacility).filter(Objects::nonNull).map(Facility::getCaption).filter(TextUtil::nonBlank).forEach(result::add);
    }

    private static void fillCancellationPolicy(HotelProduct hp, CancellationPolicyWS wsPolicy, Boolean vatIncluded, Double equivVatRate) {
        // Only cancellable periods count. A nonzero penalty makes a charge; a free period from
        // NEGATIVE_INFINITY to a plain date sets the free cancellation term; any other free period
        // with text also makes a charge. The product is cancellable when any cancellable period
        // exists.
        if (wsPolicy == null)
            return;
        hp.setCancellableNow(wsPolicy.isCancellableNow());
        hp.getCancellationCharges().clear();
        boolean cancellable = false;
        //виртуальная точка - окончание бесплатной отмены
        Date freeCancellationTerm = null;
        // The issue date, or now, is the lower bound used when charge dates are adjusted.
        Date issueDate = hp.getIssueDate() != null ? hp.getIssueDate() : new Date();
        Date checkInDate = null;
        if (!hp.getRooms().isEmpty()) {
            Room room = hp.getRooms().get(0);
            // The check-in moment is the check-in date plus the check-in time, or the standard
            // time, added through addMinutesToDate.
            Integer checkInTime = MiscUtil.guarded(room.getCheckInTime(), room.getStandardCheckInTime());
            checkInDate = checkInTime != null ? MiscUtil.addMinutesToDate(room.getCheckInDate(), checkInTime) : room.getCheckInDate();
        }
        for (CancellationPeriodWS wsPeriod : wsPolicy.getPeriod()) {
            if (BooleanUtils.isNotTrue(wsPeriod.isCancellable())) {
                continue;
            }
            cancellable = true;
            if (wsPeriod.getPenalty() != null && !MiscUtil.isZero(wsPeriod.getPenalty().getAmount(), true)) {
                hp.getCancellationCharges().add(
                        buildCancellationCharge(
                                wsPeriod,
                                vatIncluded,
                                equivVatRate,
                                issueDate,
                                checkInDate != null ? checkInDate : (!hp.getRooms().isEmpty() ? hp.getRooms().get(0).getCheckInDate(): null)
                        )
                );
            } else if (wsPeriod.getFrom().getValue() == HotelsDateTimeSpecialValue.NEGATIVE_INFINITY && wsPeriod.getTo().getValue() == null) {
                freeCancellationTerm = HotelsBaseHelper.toDate(wsPeriod.getTo());
            } else if (TextUtil.nonBlank(wsPeriod.getText())) {
                hp.getCancellationCharges().add(
                        buildCancellationCharge(
                                wsPeriod,
                                vatIncluded,
                                equivVatRate,
                                issueDate,
                                checkInDate != null ? checkInDate : (!hp.getRooms().isEmpty() ? hp.getRooms().get(0).getCheckInDate(): null)
                        )
                );
            }
        }
        // The policy text is stored only when the policy has periods.
        hp.setCancellationPolicyText(!wsPolicy.getPeriod().isEmpty() ? wsPolicy.getText() : null);
        hp.setCancellable(cancellable);
        hp.setFreeCancellationTerm(freeCancellationTerm);
    }

    private static void fillCancellationPolicy(HotelProduct hp, CancellationPolicy policy) {
        // Non-cancellable or missing policies leave the product unchanged.
        if (policy == null || policy instanceof NonCancellablePolicy) {
            return;
        }
        CancellablePolicy cancellablePolicy = (CancellablePolicy)policy;
        hp.setCancellableNow(cancellablePolicy.isCancellableNow());

        Date issueDate = hp.getIssueDate() != null ? hp.getIssueDate() : new Date();

        Date checkInDate;
        if (!hp.getRooms().isEmpty()) {
            Room room = hp.getRooms().get(0);
            Integer checkInTime = MiscUtil.guarded(room.getCheckInTime(), room.getStandardCheckInTime());
            checkInDate = checkInTime != null ? MiscUtil.addMinutesToDate(room.getCheckInDate(), checkInTime) : room.getCheckInDate();
        } else {
            checkInDate = null;
        }

        // Without a charge holder only the cancellable-now flag and the policy text are set.
        CancellationChargeHolder cancellationChargeHolder = cancellablePolicy.getCancellationChargesHolder();
        if (cancellationChargeHolder != null) {
            hp.getCancellationCharges()
                    .addAll(cancellationChargeHolder.getCancellationCharges()
                            .stream()
                            .peek(cancellationCharge -> CancellationPolicyHelper.fixDates(cancellationCharge, issueDate, checkInDate))
                            .collect(Collectors.toList()));
            CancellationCharge lastCC = CollectionUtil.getLastElement(cancellationChargeHolder.getCancellationCharges());
            // A last charge ending before check-in is extended to check-in; the product sees this
            // since it holds the same object.
            if (lastCC != null && MiscUtil.compare(lastCC.getEndDate(), checkInDate) == -1) {
                // продлеваем последний период до момента заезда
                lastCC.setEndDate(checkInDate);
            }
            // Cancellable means the holder has at least one charge.
            hp.setCancellable(CollectionUtil.isNotEmpty(cancellationChargeHolder.getCancellationCharges()));
            hp.setFreeCancellationTerm(cancellationChargeHolder.getFreeCancellationTerm());
        }
        hp.setCancellationPolicyText(policy.getText());
    }

    private static void fillEssentialInfoData(HotelProduct hp, com.evtavan.xtrip.common.hotels2.model.HotelOffer originalOffer, ReservationItem item) {
        // The original offer's essential info wins; otherwise the item's info map is merged, plus
        // the amenities of the matching room card of the item's hotel card, matched by room id or
        // provider room name as in the search conversion.
        if (originalOffer != null) {
            addEssentialInfo(originalOffer.getEssentialInfoList(), hp.getEssentialInfoData());
        } else {
            if (item.getEssentialInfo() != null && item.getEssentialInfo().getInfoMap() != null) {
                addEssentialInfo(buildEssentialInfoList(item.getEssentialInfo().getInfoMap().getEntry()), hp.getEssentialInfoData());
            }
            if (item.getHotelCard() != null && item.getRoom() != null &&
                    item.getHotelCard().getRooms() != null) {
                item.getHotelCard().getRooms().getRoom().stream()
                        .filter(card -> MiscUtil.equals(card.getProviderIdRoom(), item.getRoom().getSignature(), false) ||
                                MiscUtil.equals(card.getName(), item.getRoom().getProviderName(), false))
                        .findFirst()
                        .ifPresent(card -> {
                            if (card.getAmenities() != null && !card.getAmenities().getAmenity().isEmpty()) {
                                EssentialInfoData amenities = buildRoomAmenities(card.getAmenities().getAmenity());
                                addEssentialInfo(Collections.singletonList(amenities), hp.getEssentialInfoData());
                            }
                        });
            }
        }
    }

    private static CancellationCharge buildCancellationCharge(CancellationPeriodWS wsPeriod, Boolean vatIncluded, Double equivVatRate, Date issueDate, Date checkInDate) {
        // Start and end come from the period, then are adjusted against the issue date and
        // check-in moment.
        CancellationCharge result = new CancellationCharge();
        result.setStartDate(HotelsBaseHelper.toDate(wsPeriod.getFrom()));
        result.setEndDate(HotelsBaseHelper.toDate(wsPeriod.getTo()));
        CancellationPolicyHelper.fixDates(result, issueDate, checkInDate);
        // A known penalty fills the amount and VAT; the VAT amount is derived from the room's VAT
        // rate when one is known, otherwise left null.
        if (wsPeriod.getPenalty() != null && BooleanUtils.isNotTrue(wsPeriod.getPenalty().isUnknown())) {
            com.evtavan.xtrip.common.model.system.Money penaltyAmount = HotelsBaseHelper.convertMoneyFromGds(wsPeriod.getPenalty());
            BigDecimal penaltyVatAmount =
                    equivVatRate == null ?
                            null : VatAmount.of(penaltyAmount.getValue(), equivVatRate).getVatAmount();
            CancellationChargeHelper.fillCancellationCharge(result,
                    penaltyAmount,
                    vatIncluded != null ? vatIncluded: false ,
                    penaltyVatAmount);
        }
        // A charge is marked as having a time when either end has one, and its time zone as
        // unknown when neither end has offset data.
        boolean withTime = CancellationPolicyHelper.isWithTime(wsPeriod.getFrom()) || CancellationPolicyHelper.isWithTime(wsPeriod.getTo());
        result.setWithTime(withTime);
        boolean timeZoneIsUnknown = !CancellationPolicyHelper.hasOffsetData(wsPeriod.getFrom()) && !CancellationPolicyHelper.hasOffsetData(wsPeriod.getTo());
        result.setTimeZoneIsUnknown(timeZoneIsUnknown);
        result.setNotAvailableViaAPI(BooleanUtils.isNotTrue(wsPeriod.isCancellable()));
        result.setPolicyText(wsPeriod.getText());
        return result;
    }

    public static DoPricingQuery buildPriceRequest(List<com.evtavan.xtrip.common.hotels2.model.HotelOffer> offers ) {
        // INTERNAL offers are skipped but still advance the index, so each request item id stays
        // the offer's position in the full list; buildReservation relies on this to find the
        // original offer. A list of only internal offers gives a query with no items container.
        DoPricingQuery query = new DoPricingQuery();
        for (int i = 0; i < offers.size(); i++) {
            com.evtavan.xtrip.common.hotels2.model.HotelOffer offer = offers.get(i);
            if (offer.getProvider() == HotelProvider.INTERNAL) {
                continue;
            }
            if (query.getItems() == null) {
                query.setItems(new DoPricingQuery.Items());
            }
            query.getItems().getItem().add(convert(offer, i));
        }
        query.setDictionaryLanguages(buildDictionaryLanguages());
        return query;
    }

    public static DoPricingQuery buildDoPricingQuery(List<HotelProduct> products) {
        DoPricingQuery query = new DoPricingQuery();
        // Each request item id is the product's index in the list.
        for (int i = 0; i < products.size(); i++) {
            if (query.getItems() == null) {
                query.setItems(new DoPricingQuery.Items());
            }

            query.getItems().getItem().add(convert(products.get(i), i));
        }
        query.setDictionaryLanguages(buildDictionaryLanguages());
        return query;
    }

    private static DoPricingQuery.DictionaryLanguages buildDictionaryLanguages() {
        // Both pricing query builders use the same two languages.
        DoPricingQuery.DictionaryLanguages dictionaryLanguages = new DoPricingQuery.DictionaryLanguages();
        populateDictionaryLanguages(dictionaryLanguages.getEntry());
        return dictionaryLanguages;

    }

    /**
     * Заполнение языков справочников.
     */
    public static void populateDictionaryLanguages(
            Collection<String> entryList) {
        // Languages are appended to whatever the list already holds, English first.
        entryList.add("en");
        entryList.add("ru");
    }

    /**
     * Вернуть страну поискового запроса (возможно задана напрямую ИЛИ рассчитана по городу)
     */
    public static DictionaryReference<Country> getSearchParametersCountry(SearchOffersParameters parameters) {
        // An explicit country wins; otherwise the country of the resolved city; null when neither
        // is available.
        return parameters.getCountry() != null ?
                parameters.getCountry() : Optional
                .ofNullable(DictHelper.resolve(parameters.getCity()))
                .map(city -> city.getCountry())
                .orElse(null);
    }

    private static ReservationQueryItem convert(com.evtavan.xtrip.common.hotels2.model.HotelOffer offer, int itemId) {
        // Builds a request item from a search offer; stay policy and room info must be present.
        ReservationQueryItem item = new ReservationQueryItem();
        item.setRequestItemId(Integer.toString(itemId));

        item.setAdditionalInfo(offer.getAdditionalInfo());
        item.setProviderHotelCode(offer.getProviderHotelCode());
        item.setOfferToken(offer.getOfferToken());

        item.setCheckInDate(HotelsBaseHelper.toXMLGregorianCalendar(offer.getStayPolicy().getCheckInDate()));
        item.setCheckOutDate(HotelsBaseHelper.toXMLGregorianCalendar(offer.getStayPolicy().getCheckOutDate()));
        // Times go as minutes since midnight: 14:30 becomes 870.
        item.setCheckInTime(convertTime(offer.getStayPolicy().getCheckInTime()));
        item.setCheckOutTime(convertTime(offer.getStayPolicy().getCheckOutTime()));

        item.setStandardCheckInTime(convertTime(offer.getStayPolicy().getStandardCheckInTime()));
        item.setStandardCheckOutTime(convertTime(offer.getStayPolicy().getStandardCheckOutTime()));

        // Only meals that are not included in the tariff are requested, by their provider codes.
        List<String> meals = offer.getAdditionalServices()
                .stream()
                .filter(s -> s.getType() == AdditionalServiceType.MEAL && !s.isIncludedInTariff())
                .map(AdditionalService::getCode)
                .collect(Collectors.toList());
        if (!meals.isEmpty()) {
            ReservationQueryItem.RequestedMealplanOptions mealOptions = new ReservationQueryItem.RequestedMealplanOptions();
            mealOptions.getCode().addAll(meals);
            item.setRequestedMealplanOptions(mealOptions);
        }

        // Extra beds are always sent as zero.
        item.setExtraBedsAdults(0);
        item.setExtraBedsChildren(0);
        item.setExtraBedsInfants(0);

        item.setGuests(new ReservationQueryItem.Guests());
        offer.getRoomInfo().getTravellers().stream()
                .map(HotelsReservationHelper::buildGuest)
                .forEach(item.getGuests().getGuest()::add);

        return item;
    }

    public static ReservationQueryItem convert(HotelProduct product, int itemId) {
        // Builds a request item from a booked product's first room, whose times are already stored
        // as integers.
        ReservationQueryItem item = new ReservationQueryItem();
        item.setRequestItemId(Integer.toString(itemId));

        Room room = product.getRooms().get(0);
        item.setAdditionalInfo(room.getAdditionalInfo());
        item.setProviderHotelCode(product.getProviderHotelCode());
        item.setOfferToken(room.getOfferToken());

        item.setCheckInDate(HotelsBaseHelper.toXMLGregorianCalendar(room.getCheckInDate()));
        item.setCheckOutDate(HotelsBaseHelper.toXMLGregorianCalendar(room.getCheckOutDate()));
        item.setCheckInTime(room.getCheckInTime());
        item.setCheckOutTime(room.getCheckOutTime());

        item.setStandardCheckInTime(room.getStandardCheckInTime());
        item.setStandardCheckOutTime(room.getStandardCheckOutTime());

        List<String> meals = product.getAdditionalServices()
                .stream()
                .filter(s -> s.getType() == AdditionalServiceType.MEAL && !s.isIncludedInTariff())
                .map(AdditionalService::getCode)
                .collect(Collectors.toList());
        if (!meals.isEmpty()) {
            ReservationQueryItem.RequestedMealplanOptions mealOptions = new ReservationQueryItem.RequestedMealplanOptions();
            mealOptions.getCode().addAll(meals);
            item.setRequestedMealplanOptions(mealOptions);
        }

        item.setExtraBedsAdults(0);
        item.setExtraBedsChildren(0);
        item.setExtraBedsInfants(0);

        // The remarks container is created with the first remark, so an item without remarks has none.
        String comments = product.getReservation().getNotes();
        // Reservation notes become one COMMENT remark, and reservation remarks follow with their
        // qualifier as id.
        if (TextUtil.nonBlank(comments)) {
            Remark remark = new Remark();
            remark.setType(com.evtavan.hotels.web.ws.RemarkType.COMMENT);
            remark.setValue(comments);
            if (item.getRemarks() == null) {
                item.setRemarks(new RemarkList());
            }
            item.getRemarks().getRemark().add(remark);
        }
        List<ReservationRemark> remarks = product.getReservation().getReservationRemarks();
        for (ReservationRemark reservationRemark : remarks) {
            Remark remark = new Remark();
            remark.setId(reservationRemark.getQualifier());
            remark.setValue(reservationRemark.getRemarkText());
            if (item.getRemarks() == null) {
                item.setRemarks(new RemarkList());
            }
            item.getRemarks().getRemark().add(remark);
        }
        item.setGuests(new ReservationQueryItem.Guests());
        product.getTravellers().stream()
                .map(HotelsReservationHelper::buildGuest)
                .forEach(item.getGuests().getGuest()::add);

        // For the four listed providers, a sell price is sent only when payment is not at the
        // hotel and there is no tripartite agreement.
        if ((product.getProvider() == HotelProvider.OSTROVOK
                || product.getProvider() == HotelProvider.BRONEVIK
                || product.getProvider() == HotelProvider.A_AND_A || product.getProvider() == HotelProvider.HOTELBOOK) && !HotelProductHelper.isPaymentInHotel(product) && !product.isTripartiteAgreement()) {
            item.setSellPrice(getSellPrice(product));
        }

        return item;
    }

    private static Money getSellPrice(HotelProduct product) {
        // A product without rooms gives no sell price.
        if (product.getRooms().isEmpty()) {
            return null;
        }
        Room room = product.getRooms().get(0);
        Money result = new Money();
        // The room's equivalent price plus the equivalent amounts of all additional services: 9000
        // + 500 + 300 gives 9800.
        result.setAmount(room.getEquivalentPrice().add(
                product.getAdditionalServices().stream()
                        .map(AdditionalService::getEquivalentAmount)
                        .reduce(BigDecimal.ZERO, BigDecimal::add)));
        // The GDS currency wins; the local currency is the fallback.
        result.setCurrencyCode(MiscUtil.guarded(product.getGdsCurrency(),
                DictHelper.getLocalCurrency()));
        return result;
    }


    public static LocalTime convertTime(XMLGregorianCalendar time) {
        // Seconds and fractions are dropped; null gives null.
        return time != null ? LocalTime.of(time.getHour(), time.getMinute()) : null;
    }

    public static Integer convertTime(LocalTime time) {
        // Minutes since midnight: 14:30 gives 870.
        return time != null ? 60 * time.getHour() + time.getMinute() : null;
    }

    public static LocalTime convertTime(Integer time) {
        // The inverse: 870 gives 14:30. A value of 1440 or more gives an hour of 24 or more, which
        // LocalTime.of rejects.
        return time != null ? LocalTime.of(time / 60, time % 60) : null;
    }

    public static void checkRoomsAvailability(Collection<PricingResultItem> pril) {
        Map<String, Integer> max = new HashMap<>();
        Map<String, Integer> off = new HashMap<>();
        for (PricingResultItem pri : pril) {
            for (PricingItem pi : pri.getPricingItem()) {
                String offerToken = pi.getOfferToken();
                Integer roomsNumber = pi.getRoomsNumber() != null ? pi.getRoomsNumber() : 0;
                // The first rooms number seen for a token is kept, with a missing number counted
                // as 0.
                max.putIfAbsent(offerToken, roomsNumber);
                // Counts how many pricing items share each offer token.
                off.put(pi.getOfferToken(), off.getOrDefault(pi.getOfferToken(), 0) + 1);
            }
        }
    }

    private static void fillGuarantees(List<Guarantee> to, List<GuaranteeWS> from) {
        // A null list adds nothing.
        if (null == from) {
            return;
        }
        for (GuaranteeWS ws : from) {
            // Guarantees without a type or without card types are skipped; card types are mapped,
            // unknown ones dropped and duplicates removed.
            if (null != ws.getType() && null != ws.getCardTypes() && !ws.getCardTypes().getType().isEmpty()) {
                Guarantee guarantee = new Guarantee();
                guarantee.setType(convertGuaranteeTypeFromGds(ws.getType()));
                ws.getCardTypes().getType().stream()
                        .map(HotelsHelper::convertCardTypeFromGds)
                        .filter(Objects::nonNull)
                        .distinct()
                        .forEach(guarantee.getCardTypes()::add);
                to.add(guarantee);
            }
        }
    }

    private static GuaranteeType convertGuaranteeTypeFromGds(GuaranteeTypeWS type) {
        // Mapped by constant name; a null type gives null and a name the model lacks throws a
        // developer error.
        if (null == type) {
            return null;
        } else {
            try {
                return GuaranteeType.valueOf(type.name());
            } catch (IllegalArgumentException e) {
                throw Xeption.forDeveloper("Не поддерживаемый тип гарантии " + type.name());
            }
        }
    }

    private static CardVendor convertCardTypeFromGds(CreditCardTypeWS cardType) {
        // Both JCB spellings map to the same vendor; unknown or null types give null, which
        // fillGuarantees filters out.
        if (null == cardType) {
            return null;
        }
        switch (cardType) {
            case VISA:
                return CardVendor.VISA;
            case MASTER_CARD:
                return CardVendor.MASTERCARD;
            case AMERICAN_EXPRESS:
                return CardVendor.AMEX;
            case DINERS_CLUB:
                return CardVendor.DINERS_CLUB;
            case JCB:
            case JAPAN_CREDIT_BUREAU:
                return CardVendor.JCB;
            default:
                return null;
        }
    }
}
