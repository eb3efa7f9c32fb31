package com.evtavan.xtrip.server.hotels2.ibus.helpers;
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
import com.evtavan.hotels.web.ws.OfferOptionSet;
import com.evtavan.hotels.web.ws.OfferOptionType;
import com.evtavan.hotels.web.ws.PricingItem;
import com.evtavan.hotels.web.ws.PricingResultItem;
import com.evtavan.hotels.web.ws.Remark;
import com.evtavan.hotels.web.ws.ReservationItem;
import com.evtavan.hotels.web.ws.ReservationResult;
import com.evtavan.xtrip.common.hotels2.model.AdultExtraBedOption;
import com.evtavan.xtrip.common.hotels2.model.CheckInOption;
import com.evtavan.xtrip.common.hotels2.model.CheckOutOption;
import com.evtavan.xtrip.common.hotels2.model.ChildExtraBedOption;
import com.evtavan.xtrip.common.hotels2.model.HotelCard;
import com.evtavan.xtrip.common.hotels2.model.HotelOptions;
import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccount;
import com.evtavan.xtrip.common.hotels2.model.HotelsServiceOption;
import com.evtavan.xtrip.common.hotels2.model.HotelsServiceOptionAvailability;
import com.evtavan.xtrip.common.hotels2.model.HotelsServiceOptionAvailabilityType;
import com.evtavan.xtrip.common.hotels2.model.HotelsServiceOptionStatus;
import com.evtavan.xtrip.common.hotels2.model.HotelsStayPolicy;
import com.evtavan.xtrip.common.hotels2.model.InfantExtraBedOption;
import com.evtavan.xtrip.common.hotels2.model.MealOption;
import com.evtavan.xtrip.common.hotels2.model.ProviderVatInfo;
import com.evtavan.xtrip.common.hotels2.model.RemarkDataType;
import com.evtavan.xtrip.common.hotels2.model.RemarkType;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.xtriphotels.AdditionalService;
import com.evtavan.xtrip.common.model.booking.xtriphotels.AdditionalServiceType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.helpers.GeoLocationHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.util.BooleanUtil;
import com.evtavan.xtrip.common.util.EnumUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang.BooleanUtils;

public class HotelsHelper {
	
	/**
	 * Builds a domain HotelOffer from one priced item of a pricing response. Values from the
	 * pricing item take precedence; the original search offer and the hotel card fill gaps. Throws
	 * if no reservation item matches the item's requestItemId, and throws an end-user error if any
	 * additional service is not confirmed.
	 */
	public static com.evtavan.xtrip.common.hotels2.model.HotelOffer convertHotelOffer(PricingItem wsPricingItem, HotelCard hotelCard, PricingResultItem pricingResultItem, com.evtavan.xtrip.common.hotels2.model.HotelOffer originalOffer, EntityReference<HotelsAggregatorGdsAccount> gdsAccountRef) {
		ReservationResult reservationResult = pricingResultItem.getReservationResult();
		// The reservation item is paired with the pricing item by requestItemId; only the first
		// match is used, and no match aborts the whole conversion.
		ReservationItem reservationItem = reservationResult.getReservationItems().getReservationItems()
				.stream().filter(i->Objects.equals(i.getRequestItemId(), wsPricingItem.getRequestItemId()))
				.findFirst().orElseThrow(()->Xeption.forDeveloper("no reservation item with requestItemId = {0}", wsPricingItem.getRequestItemId()));
		com.evtavan.xtrip.common.hotels2.model.HotelOffer result = new com.evtavan.xtrip.common.hotels2.model.HotelOffer();
		result.setGdsAccount(gdsAccountRef);
		result.setHotelCardNumber(wsPricingItem.getHotelCardNumber());
		result.setOfferToken(wsPricingItem.getOfferToken());
		result.setId(wsPricingItem.getRoom().getSignature());
		result.setSearchOfferId(originalOffer.getSearchOfferId());
		result.setFreeForSale(wsPricingItem.isFreeForSale());
		result.setProvider(EnumUtil.recodeSafe(reservationResult.getProvider(), HotelProvider.class));
		result.setVendor(originalOffer.getVendor());
		result.setProviderHotelCode(originalOffer.getProviderHotelCode());
		result.setRackRate(MoneyHelper.moneyOrNull(wsPricingItem.getRackRate(), wsPricingItem.getRackRateCurrency()));
		result.setRoomName(getTopmostRoomName(wsPricingItem));
		result.setMealIncluded(getMealIncluded(wsPricingItem.getOptions()));
		result.setSubProvider(findSubProvider(result.getProvider(), reservationItem.getSubProvider()));
		result.setBlankOwnerCode(reservationResult.getVendor());
		if (reservationItem.getEssentialInfo()!=null && reservationItem.getEssentialInfo().getInfo()!=null) {
			addTrimStrings(reservationItem.getEssentialInfo().getInfo().getInfo(), result.getEssentialInfo());
			result.getEssentialInfoList().addAll(buildEssentialInfoList(reservationItem.getEssentialInfo().getInfoMap().getEntry()));
		}
		result.setAvailability(convertAvailabilityFromGds(wsPricingItem.getAvailability()));
		result.setRoomInfo(convertRoomInfoFromGds(wsPricingItem));
		result.setCancellationPolicy(CancellationPolicyHelper.cancellationPolicy(wsPricingItem, GeoLocationHelper.timeZone(hotelCard.getAddress().getCity()), reservationResult.getProvider()));
		result.setRateType(getRateType(result.getCancellationPolicy(), wsPricingItem.getRateType()));
		result.setAdditionalInfo(reservationItem.getAdditionalInfo());
		result.setRoomsNumber(wsPricingItem.getRoomsNumber());
		result.setCommentAllowed(Boolean.TRUE.equals(wsPricingItem.isIsCommentAllowed()));
		result.setTripartiteContract(BooleanUtils.isTrue(reservationItem.isIsTripartiteAgreement()));
		result.setClientTariffCode(reservationItem.getClientTariffCode());
		com.evtavan.xtrip.common.model.system.Money totalPrice;
		// A non-empty breakdown wins over the price's own total. Null amounts are skipped, so
		// breakdown amounts of 100, null and 50 give a base price of 150. The currency is taken
		// from the first entry only, on the assumption that all entries share one currency.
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
		// The stay policy is converted first. The blocks below fill only the times it left null,
		// so a value it already carries is never overwritten.
		result.setStayPolicy(convertHotelsStayPolicyFromGds(wsPricingItem.getStayPolicy(), originalOffer.getStayPolicy()));
		HotelsStayPolicy stayPolicy = result.getStayPolicy();
		// Check-in time falls back from the pricing item to the hotel card.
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
		if (stayPolicy.getStandardCheckInTime() == null) {
			// A standard time of zero or less counts as absent. The order of sources is the
			// pricing item, then the original offer's stay policy, then the hotel card.
			if (wsPricingItem.getStandardCheckinTime() > 0)
				stayPolicy.setStandardCheckInTime(convertTime(Integer.valueOf(wsPricingItem.getStandardCheckinTime())));
			else {
				// originalOffer is already dereferenced earlier in this method, so this null check
				// never changes the outcome here.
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
		// The VAT info object held by the result is filled in place, so it must already exist on a
		// new HotelOffer.
		ProviderVatInfo providerVatInfo = result.getProviderVatInfo();
		processProviderVatInfo(providerVatInfo, wsPricingItem);
		// The commission is computed against the base price, so the base price must be set before
		// this call.
		result.setHotelCommission(getHotelCommission(wsPricingItem.getCommission(), result.getBasePrice()));
		// A remark type that maps to no service adds null to the list. Early check-in and late
		// checkout can be added twice, once from here and once from the offer option set below,
		// because duplicates are not removed.
		for (OfferOptionType x:wsPricingItem.getByRemark()) {
			AdditionalServiceType t = getAdditionalServiceType(x);
			result.getRequestedByRemark().add(t);
		}
		if (contains(wsPricingItem, OfferOptionType.EARLY_CHECKIN))
			result.getRequestedByRemark().add(AdditionalServiceType.EARLIER_CHECKIN);
		if (contains(wsPricingItem, OfferOptionType.LATE_CHECKOUT))
			result.getRequestedByRemark().add(AdditionalServiceType.LATER_CHECKOUT);
		// Every variant with a positive count adds its service type again. Two variants with
		// adults therefore add EXTRA_BED_ADULT twice.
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
		// Guest fields are mapped by enum name. A name that has no counterpart in the domain enum
		// makes valueOf throw.
		pricingResultItem.getMandatoryGuestField().forEach(i->result.getMandatoryGuestField().add(com.evtavan.xtrip.common.hotels2.model.GuestField.valueOf(i.name())));
		result.setCancellationPolicyCostsMayChange(Boolean.TRUE.equals(pricingResultItem.isCancellationPolicyCostsMayChange()));
		// This null check comes after the price breakdown was already read above, so a null price
		// would have failed earlier.
		if(wsPricingItem.getPrice() != null)
			wsPricingItem.getPrice().getBreakdown().forEach(m -> result.getBreakdowns().add(HotelsBaseHelper.convertMoneyFromGds(m)));
		fillOptions(result.getOptions(), wsPricingItem.getOptions());
		// The same options are scanned twice. Confirmed services are added to the result, and any
		// service that is not confirmed aborts the conversion with a message listing their names.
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

	/**
	 * A null list yields an empty immutable list. Unknown data and type codes are recoded through
	 * recodeSafe instead of failing.
	 */
	private static List<com.evtavan.xtrip.common.hotels2.model.Remark> buildRemarks(List<Remark> remarkList) {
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

	/**
	 * Copies check-in/out, meal and extra-bed options; a null source leaves dst untouched. A null
	 * option type fails fast with NullPointerException, and an enum value not handled here throws
	 * RuntimeException.
	 */
	private static void fillOptions(HotelOptions dst, HotelsOptionList src) {
		if(src != null) {
			for(HotelsCheckInOutOption opt : src.getCheckInOutOption()) {
				HotelsCheckInOutOptionType type = opt.getType();
				Objects.requireNonNull(type, "HotelsCheckInOutOptionType type required");
				switch(type) {
					case CHECK_IN:{
						CheckInOption option = new CheckInOption();
						fillHotelsServiceOption(option, opt);
						// The from/to times and the price are converted by shared helpers. VAT
						// counts as included only when the helper returns TRUE, so null means not
						// included.
						option.setFrom(convertTime(opt.getFrom()));
						option.setTo(convertTime(opt.getTo()));
						option.setPrice(HotelsBaseHelper.convertMoneyFromGds(opt.getPrice()));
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
				option.setExclusive(opt.isExclusive());
				option.setMealCaption(opt.getMealName());
				option.setMealCode(opt.getMealCode());
				option.setProviderCaption(opt.getProviderName());
				option.setProviderCode(opt.getProviderCode());
				option.setPrice(HotelsBaseHelper.convertMoneyFromGds(opt.getPrice()));
				option.setVat(BooleanUtils.isTrue(VatHelper.isVatIncluded(opt)));
				dst.getMealOptions().add(option);
			}
			// Each extra-bed kind is held in a single slot. If one kind appears more than once,
			// the last option of that kind replaces the earlier ones.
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

	/**
	 * Fills the option's existing availability object in place, so the destination must already
	 * carry one. A null includedInTariff flag is treated as false.
	 */
	private static void fillHotelsServiceOption(HotelsServiceOption destination, HotelsOption source) {
		fillHotelsServiceOptionAvailability(destination.getAvailability(), source.getAvailability());
		destination.setText(source.getText());
		boolean includedInTarrif = BooleanUtil.nullAsFalse(source.isIncludedInTariff());
		destination.setIncludedInTariff(includedInTarrif);
	}

	private static void fillHotelsServiceOptionAvailability(HotelsServiceOptionAvailability destination, HotelsOptionAvailability source) {
		destination.setEnabled(BooleanUtil.nullAsFalse(source.isEnabled()));
		// The source field is a negative flag, so null means guaranteed. A null enabled flag means
		// disabled.
		destination.setGuaranteed(!BooleanUtil.nullAsFalse(source.isNotGuaranteed()));
		destination.setStatus(EnumUtil.fromEnum(HotelsServiceOptionStatus.class, source.getStatus()));
		destination.setType(EnumUtil.fromEnum(HotelsServiceOptionAvailabilityType.class, source.getType()));
	}

	/**
	 * Maps an offer option to a service type. Any option type not listed here, or a null one
	 * through the switch, is not handled; unlisted types return null.
	 */
	private static AdditionalServiceType getAdditionalServiceType(OfferOptionType x) {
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

	/**
	 * Returns true if the item's offer option set holds an option of the given type. A missing set
	 * or a missing options list counts as not containing it.
	 */
	private static boolean contains(PricingItem resItemWs, OfferOptionType type) {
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
}
