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

public class HotelsHelper {

	public static final String HB_PRO_CODE = "HOTELBOOK_HBPro";
	private static final String NO_CODE_NAME = "NO-CODE";
	private static final String NO_NAME_NAME = "NO-NAME";

	private static final EntityReference<HotelAggregatorSettings> settingsRef = new EntityReference<>("ibecorp-HOTEL-AGGREGATOR-SETTINGS", HotelAggregatorSettings.class, null);

	public static EntityContainer<HotelAggregatorSettings> getHotelAggregatorSettings() {
		return EntityStorage.get().resolve(settingsRef);
	}

	/**
	 * A null sub-provider yields null, the same as an unknown one.
	 */
	public static DictionaryReference<HotelSubProvider> findSubProvider(HotelProvider provider, SubProvider subProvider) {
		if (subProvider == null) {
			return null;
		}
		return findSubProvider(provider, subProvider.getProviderName());
	}

	/**
	 * Returns null when no code can be built or the dictionary has no entry for it.
	 */
	public static DictionaryReference<HotelSubProvider> findSubProvider(HotelProvider provider, String subProviderName) {
		String subProviderCode = buildSubProviderCode(provider, subProviderName);
		HotelSubProvider subProvider = DictionaryCache.get().findByCode(HotelSubProvider.class, subProviderCode);
		return subProvider != null
				? subProvider.toReference()
				: null;
	}

	/**
	 * The address text is put into the localized address of the converted location.
	 */
	private static Address convertAddress(GeoLocation wslocation, String address) {
		Address result = convertToAddress(wslocation);
		putStringToL10n(result.getAddress(), address);
		return result;
	}

	/**
	 * Code format is provider enum name, underscore, sub-provider name. Returns null when either
	 * part is missing.
	 */
	private static String buildSubProviderCode(HotelProvider provider, String subProviderName) {
		if (provider == null || TextUtil.isBlank(subProviderName)) {
			return null;
		}
		return provider.name().concat("_").concat(subProviderName);
	}

	/** Извлекает имя субпровайдера: последнюю часть кода справочника после "_". */
	public static String getSubProviderNameFromCode(DictionaryReference<HotelSubProvider> subProvider) {
		if (subProvider == null || TextUtil.isBlank(subProvider.getCode())) {
			return null;
		}
		// Only the last segment is returned. For a code "P_A_B" this gives "B", so a sub-provider
		// name containing "_" does not round-trip through buildSubProviderCode.
		String[] names = subProvider.getCode().split("_");
		// A code with no underscore has no sub-provider part and yields null.
		if (names.length > 1) {
			return names[names.length-1];
		}
		return null;
	}

	public static LoadReservationQuery.DictionaryLanguages buildDefaultDictionaryLanguages() {
		LoadReservationQuery.DictionaryLanguages result = new LoadReservationQuery.DictionaryLanguages();
		populateDictionaryLanguages(result.getEntry());
		return result;
	}

	/**
	 * Returns true only when a non-null guarantee entry has the given type and an explicit true
	 * value; null counts as false.
	 */
	private static boolean isOptionSetContains(OfferOptionSet offerOptionSet, OfferOptionType optionType) {
		if (offerOptionSet == null || offerOptionSet.getGuarantee() == null
				|| CollectionUtil.isEmpty(offerOptionSet.getGuarantee().getEntry())) {
			return false;
		}
		return offerOptionSet.getGuarantee().getEntry().stream().filter(Objects::nonNull)
				.anyMatch(entry -> entry.getKey() == optionType && BooleanUtils.isTrue(entry.isValue()));
	}

	/**
	 * Maps the web-service card to the local model. Text fields are trimmed, and provider-specific
	 * data such as check-in times, essential info and rooms goes under the provider's ProviderInfo
	 * entry.
	 */
	public static HotelCard convertHotelCard(com.evtavan.hotels.web.ws.HotelCard wsCard) {
		if (wsCard == null) {
			return null;
		}
		HotelCard result = new HotelCard();
		result.setNumber(StringUtils.trim(wsCard.getNumber()));
		result.setName(StringUtils.trim(wsCard.getName()));
		result.setDescription(StringUtils.trim(wsCard.getDescription()));
		result.setProvider(HotelsBaseHelper.convertProviderFromGds(wsCard.getProvider()));
		result.setHotelStars(HotelsBaseHelper.convertHotelCategoryFromGds(wsCard.getCategory()));
		result.setSabreRating(wsCard.getSabreRating());
		result.setLatitude(wsCard.getLatitude());
		result.setLongitude(wsCard.getLongitude());
		// A missing direct-contract flag becomes false.
		result.setDirectContract(BooleanUtils.isTrue(wsCard.isDirectContract()));
		result.setHotelResolved(wsCard.isHotelResolved());
		if (wsCard.getHotelType() != null) {
			// An unknown hotel type name leaves the type null instead of failing.
			result.setHotelType(EnumUtil.fromNameSafe(HotelType.class, wsCard.getHotelType().name(), null));
		}
		result.setCheckInTime(HotelsBaseHelper.toLocalTime(wsCard.getCheckinTime()));
		result.setCheckOutTime(HotelsBaseHelper.toLocalTime(wsCard.getCheckoutTime()));
		result.setAddress(convertToAddress(wsCard.getAddress(), wsCard.getCity()));
		if (wsCard.getNearLocations() != null) {
			fillStringList(result.getNearLocations(), wsCard.getNearLocations().getLocation());
		}
		if (wsCard.getContacts() != null) {
			fillContacts(result.getContacts(), wsCard.getContacts().getContact());
		}
		// Provider info is created on demand, so the card always holds an entry for its own
		// provider.
		ProviderInfo providerInfo = result.getProviderInfo().computeIfAbsent(HotelsBaseHelper.convertProviderFromGds(wsCard.getProvider()),
                provider -> new ProviderInfo());
		providerInfo.setStandardCheckInTime(convertTime(wsCard.getCheckinTime()));
		providerInfo.setStandardCheckOutTime(convertTime(wsCard.getCheckoutTime()));
		if (wsCard.getEssentialInfo() != null && wsCard.getEssentialInfo().getInfoMap() != null) {
			providerInfo.getEssentialInfo().addAll(buildEssentialInfoList(wsCard.getEssentialInfo().getInfoMap().getEntry()));
		}
		if (wsCard.getRooms() != null) {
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
		fillVendorCodes(result.getVendorCodes(), wsCard.getProviderCodes());
		if (wsCard.getPolicyDescriptions() != null && wsCard.getPolicyDescriptions().getPolicyDescription() != null) {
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
		// The loop drains this copy; the caller's collection stays untouched.
		List<HotelOffer> hotelOffersClone = new ArrayList(hotelOffers);
		for (RoomInfo rf : roomInfos) {
			// This checks the caller's collection, which the loop never shrinks, so it stops early
			// only when no offers were given at all.
			if (hotelOffers.isEmpty()) {
				break;
			}
			// A fresh iterator over the shared clone per room: offers taken by an earlier room
			// were removed, so each offer is assigned to at most one room.
			Iterator<HotelOffer> iterOffer = hotelOffersClone.iterator();
			// Only non-child travellers are counted, since offers are matched on the standard
			// guest count, which excludes children.
			long nonChildTravellers = rf.getTravellers().stream().filter(traveller -> !HotelsReservationHelper.isChild(traveller.getBirthday())).count();
			while (iterOffer.hasNext()) {
				HotelOffer offer = iterOffer.next();
				// Match rule: an offer fits this room when its standard guest count equals the
				// adult count. With two rooms of two adults each and offers A and B for two
				// guests, the first room takes both A and B.
				if (offer.getRoomInfo().getStandardNumberOfGuests() == nonChildTravellers) {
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
					// The offer is removed even when conversion threw, so a failed offer is
					// reported once and never retried for a later room.
					iterOffer.remove();
				}
			}
		}
	}

	private static com.evtavan.xtrip.common.hotels2.model.HotelOffer convertHotelOffer(HotelOffer wsOffer, HotelCard hotelCard, EntityContainer<HotelsAggregatorGdsAccount> gdsAccountCtr, RoomInfo rf) {
		com.evtavan.xtrip.common.hotels2.model.HotelOffer result = new com.evtavan.xtrip.common.hotels2.model.HotelOffer();
		result.setGdsAccount(gdsAccountCtr.toReference());
		result.setHotelCardNumber(wsOffer.getHotelCardNumber() != null
						?	wsOffer.getHotelCardNumber()
						:	hotelCard.getNumber());
		HotelProvider provider = EnumUtil.recodeSafe(wsOffer.getProvider(), HotelProvider.class);
		result.setProvider(provider);
		result.setProviderHotelCode(hotelCard.getVendorCodes().get(provider));
		result.setOfferToken(wsOffer.getOfferToken());
		result.setId(wsOffer.getRoom().getSignature());
		result.setSearchOfferId(wsOffer.getRoom().getSignature());
		result.setFreeForSale(wsOffer.isFreeForSale());
		result.setRackRate(MoneyHelper.moneyOrNull(wsOffer.getRackRate(), wsOffer.getRackRateCurrency()));
		result.setRoomName(getTopmostRoomName(wsOffer));
		result.setRoomDescription(wsOffer.getRoomDescription());
		if (wsOffer.getEssentialInfo() != null && wsOffer.getEssentialInfo().getInfoMap() != null) {
			result.getEssentialInfoList().addAll(buildEssentialInfoList(wsOffer.getEssentialInfo().getInfoMap().getEntry()));
		}
		//Supplementing the additional information for the newly created entity from hotelCard
		ProviderInfo providerInfo = hotelCard.getProviderInfo().get(result.getProvider());
		if (providerInfo != null) {
			addEssentialInfo(providerInfo.getEssentialInfo(), result.getEssentialInfoList());
			// A room card matches by provider id against the offer signature, or by name against
			// the provider room name; the first match wins.
			RoomCard roomCard = providerInfo.getRooms().stream()
					.filter(card -> MiscUtil.equals(card.getProviderId(), wsOffer.getRoom().getSignature(), false)
							|| MiscUtil.equals(card.getName(), wsOffer.getRoom().getProviderName(), false))
					.findFirst().orElse(null);
			if (roomCard != null) {
				// The offer's own description wins; the card's description only fills a blank one.
				if (TextUtil.isBlank(result.getRoomDescription())) {
					result.setRoomDescription(roomCard.getDescription());
				}
				if (CollectionUtil.isNotEmpty(roomCard.getAmenities())) {
					EssentialInfoData amenities = buildRoomAmenities(roomCard.getAmenities());
					addEssentialInfo(Collections.singletonList(amenities), result.getEssentialInfoList());
				}
			}
		}
		result.setMealIncluded(getMealIncluded(wsOffer.getOptions()));
		result.setSubProvider(findSubProvider(result.getProvider(), wsOffer.getDisplayVendor()));
		result.setVendor(wsOffer.getDisplayVendor());
		result.setBlankOwnerCode(wsOffer.getVendor());
		result.setAvailability(convertAvailabilityFromGds(wsOffer.getAvailability()));
		result.setRoomInfo(convertRoomInfoFromGds(wsOffer.getRoomInfo()));
		// This overwrites the converted room info with the requested room, so the booking keeps
		// the searched travellers.
		result.setRoomInfo(rf);
		result.setCancellationPolicy(CancellationPolicyHelper.cancellationPolicy(wsOffer
				, GeoLocationHelper.timeZone(hotelCard.getAddress().getCity())));
		// The rate type is derived from the cancellation policy, so the policy must be set before
		// this line.
		result.setRateType(getRateType(result.getCancellationPolicy(), wsOffer.getRateType()));
		result.setAdditionalInfo(wsOffer.getAdditionalInfo());
		result.setRoomsNumber(wsOffer.getRoomsNumber());
		result.setBasePrice(MoneyHelper.buildMoney(wsOffer.getBasePrice().getAmount(), wsOffer.getBasePrice().getCurrencyCode()));
		result.setStayPolicy(convertHotelsStayPolicyFromGds(wsOffer.getStayPolicy(), null));
		result.setTripartiteContract(BooleanUtils.isTrue(wsOffer.isIsTripartiteAgreement()));
		result.setClientTariffCode(wsOffer.getClientTariffCode());
		HotelsStayPolicy stayPolicy = result.getStayPolicy();
		// Each missing stay-policy time falls back first to the provider's standard time, then to
		// the card's time. Times the offer already carries are kept.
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
		wsOffer.getBreakdown().forEach(m -> result.getBreakdowns().add(HotelsBaseHelper.convertMoneyFromGds(m)));
		fillOptions(result.getOptions(), wsOffer.getOptions());
		result.getAdditionalServices().addAll(buildAdditionalServices(wsOffer.getOptions(), new Date(), true
				, false));
		if (wsOffer.getGuarantees() != null) {
			fillGuarantees(result.getGuarantees(), wsOffer.getGuarantees().getGuarantee());
		}
		ProviderVatInfo providerVatInfo = result.getProviderVatInfo();
		processProviderVatInfo(providerVatInfo, wsOffer);
		// Commission is computed against the base price, so the base price must be set first.
		result.setHotelCommission(getHotelCommission(wsOffer.getCommission(), result.getBasePrice()));
		if (wsOffer.getTaxInfoList() != null) {
			result.getTaxInfoList().addAll(buildTaxInfoList(wsOffer.getTaxInfoList().getTaxInfo()));
		}
		return result;
	}

	private static EssentialInfoData buildRoomAmenities(List<String> amenities) {
		EssentialInfoData result = new EssentialInfoData();
		result.setType(EssentialInfoDataType.ROOM_AMENITIES);
		addTrimStrings(amenities, result.getInfoValue());
		return result;
	}

	private static List<EssentialInfoData> buildEssentialInfoList(List<EssentialInfo.InfoMap.Entry> infoMapList) {
		List<EssentialInfoData> result = new ArrayList<>();
		if (infoMapList == null) {
			return result;
		}
		for (EssentialInfo.InfoMap.Entry entry : infoMapList) {
			// Entries without values are skipped, so no empty essential-info item is produced.
			if (entry.getValue() == null
					|| entry.getValue().getInfoValue() == null
					|| CollectionUtil.isEmpty(entry.getValue().getInfoValue().getInfoValue())) {
				continue;
			}
			EssentialInfoData item = new EssentialInfoData();
			// Keys with no matching local type are kept as UNDEFINED rather than dropped.
			item.setType(Optional.ofNullable(EnumUtil.recodeSafe(entry.getKey(), EssentialInfoDataType.class))
					.orElse(EssentialInfoDataType.UNDEFINED));
			addTrimStrings(entry.getValue().getInfoValue().getInfoValue(), item.getInfoValue());
			// Merging instead of adding puts keys that recode to the same type, including several
			// mapping to UNDEFINED, into one entry.
			addEssentialInfo(Collections.singletonList(item), result);
		}
		return result;
	}

	/**
	 * Blank strings are dropped and the rest trimmed, so "  wifi " becomes "wifi" and "   "
	 * disappears.
	 */
	private static void addTrimStrings(Collection<String> from, Collection<String> to) {
		from.stream()
				.filter(TextUtil::nonBlank)
				.map(TextUtil::trim)
				.forEach(to::add);
	}

	/**
	 * Merges by type: a type already in dest gets the source values appended, and a new type is
	 * added as the same object, not a copy. Duplicate values are kept.
	 */
	public static void addEssentialInfo(List<EssentialInfoData> src, List<EssentialInfoData> dest) {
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
		// A null list gives an empty result, so callers can add it unconditionally.
		if(null == taxInfoList){
			return Collections.emptyList();
		}
		List<com.evtavan.xtrip.common.model.booking.xtriphotels.TaxInfo> result = new ArrayList<>();
		for (TaxInfo taxInfo : taxInfoList) {
			com.evtavan.xtrip.common.model.booking.xtriphotels.TaxInfo item = new com.evtavan.xtrip.common.model.booking.xtriphotels.TaxInfo();
			item.setName(taxInfo.getName());
			item.setAmount(HotelsBaseHelper.convertMoneyFromGds(taxInfo.getMoney()));
			// A missing included flag counts as not included.
			item.setIncludedInTariff(Boolean.TRUE.equals(taxInfo.isIncluded()));
			result.add(item);
		}
		return result;
	}
}
