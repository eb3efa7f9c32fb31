package com.evtavan.xtrip.server.hotels2.ibus.helpers;
import com.evtavan.hotels.web.ws.Commission;
import com.evtavan.hotels.web.ws.HotelsCheckInOutOption;
import com.evtavan.hotels.web.ws.HotelsCustomOption;
import com.evtavan.hotels.web.ws.HotelsExtraBedOption;
import com.evtavan.hotels.web.ws.HotelsMealplanOption;
import com.evtavan.hotels.web.ws.HotelsMoney;
import com.evtavan.hotels.web.ws.HotelsOption;
import com.evtavan.hotels.web.ws.HotelsOptionAvailability;
import com.evtavan.hotels.web.ws.HotelsOptionAvailabilityType;
import com.evtavan.hotels.web.ws.HotelsOptionList;
import com.evtavan.hotels.web.ws.HotelsPayee;
import com.evtavan.hotels.web.ws.OfferOption;
import com.evtavan.hotels.web.ws.OfferOptionSet;
import com.evtavan.hotels.web.ws.OfferOptionType;
import com.evtavan.hotels.web.ws.ReservationItem;
import com.evtavan.xtrip.common.hotels2.model.Facility;
import com.evtavan.xtrip.common.hotels2.model.MealPlan;
import com.evtavan.xtrip.common.model.booking.CurrencyRateType;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.xtriphotels.AdditionalService;
import com.evtavan.xtrip.common.model.booking.xtriphotels.AdditionalServiceType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.AvailableOption;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductCommission;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Location;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Meal;
import com.evtavan.xtrip.common.model.booking.xtriphotels.PassengerTypeReference;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Room;
import com.evtavan.xtrip.common.model.booking.xtriphotels.service.HotelsStayType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.HotelTariffType;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.EnumUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import org.apache.commons.lang.BooleanUtils;
import org.apache.commons.lang.StringUtils;

public class HotelsHelper {

    private static HotelTariffType getTariffType(com.evtavan.hotels.web.ws.HotelsServiceAvailability availability) {
        if (availability != null && availability.getPayee() == HotelsPayee.HOTEL) {
            return HotelTariffType.RECEPTION;
        } else {
            return HotelTariffType.REGULAR;
        }
    }

    private static List<AdditionalService> buildAdditionalServices(HotelsOptionList options, Date issueDate, boolean confirmed, boolean all) {
        return buildAdditionalServices(options, issueDate, confirmed, all, null, null);
    }

    private static List<AdditionalService> buildAdditionalServices(HotelsOptionList options, Date issueDate, boolean confirmed, boolean all, String systemNumber, Consumer<Message> messages) {
        if (options == null) {
            return Collections.emptyList();
        }
        List<AdditionalService> result = new ArrayList<>();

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
        HotelsOptionAvailability availability = option.getAvailability();
        // A null status counts as confirmed when confirmed services are requested and as
        // unconfirmed otherwise, so every option with no status lands in exactly one of the two
        // lists.
        if (availability.getStatus() == null) {
            return confirmed;
        }
        // True when the option's confirmed state matches the requested one: confirmed=true keeps
        // only CONFIRMED options, and confirmed=false keeps every other status.
        return confirmed == (availability.getStatus() == com.evtavan.hotels.web.ws.HotelsServiceOptionStatus.CONFIRMED);
    }

    private static AdditionalService toAdditionalService(HotelsCheckInOutOption checkInOutOption, Date issueDate, boolean all, String systemNumber, Consumer<Message> messages) {
        AdditionalService result = buildCommonAdditionalService(checkInOutOption, issueDate, all, systemNumber, messages);
        if (result == null) {
            return null;
        }
        result.setType(HotelsBaseHelper.convertAdditionalServiceType(checkInOutOption.getType()));
        // The provider text wins; a time range is used only when the name is blank and both ends
        // are known, e.g. 14:00 and 12:30 give "14:00 - 12:30".
        if (TextUtil.isBlank(result.getName()) && checkInOutOption.getFrom() != null && checkInOutOption.getTo() != null) {
            result.setName(String.format("%02d:%02d - %02d:%02d",
                    checkInOutOption.getFrom().getHour(), checkInOutOption.getFrom().getMinute(),
                    checkInOutOption.getTo().getHour(), checkInOutOption.getTo().getMinute()));
        }
        // A check-in or check-out option always counts as a single service.
        result.setCount(1);
        return result;
    }

    private static AdditionalService toAdditionalService(HotelsMealplanOption mealOption, Date issueDate, boolean all, String systemNumber, Consumer<Message> messages) {
        AdditionalService result = buildCommonAdditionalService(mealOption, issueDate, all, systemNumber, messages);
        if (result == null) {
            return null;
        }
        // The result is built with all possibly true, so included meals can reach this point and
        // must be dropped here.
        if (result.isIncludedInTariff()) { // meals included in the tariff are not additional services
            return null;
        }
        result.setType(AdditionalServiceType.MEAL);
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
        // Falls back to a count of 1 when the provider gives no count.
        result.setCount(MiscUtil.guarded(wsOption.getCount(), 1));
        return result;
    }

    private static AdditionalService toCustomAdditionalService(HotelsCustomOption customOption, Date issueDate, boolean all, String systemNumber, Consumer<Message> messages) {
        AdditionalService result = buildCommonAdditionalService(customOption, issueDate, all, systemNumber, messages);
        if (result == null) {
            return null;
        }
        result.setType(HotelsBaseHelper.convertAdditionalServiceType(customOption.getType()));
        return result;
    }

    private static AdditionalService buildCommonAdditionalService(HotelsOption wsOption, Date issueDate, boolean all, String systemNumber, Consumer<Message> messages) {
        HotelsOptionAvailability availability = wsOption.getAvailability();
        if (availability == null) {
            return null;
        }
        boolean includedInTariff = availability.getType() == HotelsOptionAvailabilityType.INCLUDED;
        // Unless all is set, an option is dropped when it is included in the tariff or was not
        // explicitly requested; a null requested flag counts as not requested.
        if (!all && (includedInTariff || BooleanUtils.isNotTrue(availability.isRequested()))) {
            return null;
        }
        String addServiceName = wsOption.getText();
        AdditionalService result = new AdditionalService();
        result.setName(addServiceName);
        result.setIncludedInTariff(includedInTariff);
        result.setStatus(HotelsBaseHelper.convertAdditionalServiceStatus(availability.getStatus()));
        com.evtavan.xtrip.common.model.system.Money baseAmount = HotelsBaseHelper.convertMoneyFromGds(wsOption.getPrice());
        result.setBaseAmount(baseAmount);
        if (baseAmount != null) {
            BigDecimal equivalentAmount;
            // A price already in the local currency is used as is; any other currency is converted
            // at the CBR rate on the issue date.
            if (MiscUtil.equals(baseAmount.getCurrency(), DictHelper.getLocalCurrency())) {
                equivalentAmount = baseAmount.getValue();
            } else {
                // The target currency is fixed to RUB here, while the check above compares against
                // the local currency from the dictionary.
                equivalentAmount = FinanceHelper.exchange(baseAmount.getValue(), baseAmount.getCurrency(), "RUB", CurrencyRateType.CBR, TariffType.REGULAR, issueDate, null, true);
            }
            result.setEquivalentAmount(equivalentAmount);
            // VAT amount and rate are derived from the converted equivalent amount, not from the
            // base amount in the original currency.
            result.setEquivalentVatAmount(VatHelper.getVatAmount(equivalentAmount, wsOption.getVatComponent(), null));
            result.setEquivalentVatRate(VatHelper.getVatRate(equivalentAmount, wsOption.getVatComponent(), null));
        }
        return result;
    }

    private static void fillRequestedByRemark(Room room, List<OfferOptionType> byRemarkList) {
        // Only remark types that convert to a known additional service type are added to the room.
        if (CollectionUtil.isEmpty(byRemarkList)) {
            return;
        }
        byRemarkList.stream()
                .map(HotelsBaseHelper::convertAdditionalServiceType)
                .filter(Objects::nonNull).forEach(room.getRequestedByRemark()::add);
    }

    private static com.evtavan.xtrip.common.model.system.Money getBaseRate(ReservationItem item) {
        HotelsMoney price = item.getPrice();
        if (price == null) {
            return null;
        }
        com.evtavan.hotels.web.ws.HotelsStayPolicy stayPolicy = item.getStayPolicy();
        // Stays that are not FIXED_HOURS and have both dates get a per-night rate from the item
        // price; otherwise the total price is used as the base rate.
        if (!HotelsStayType.FIXED_HOURS.equals(EnumUtil.recodeSafe(stayPolicy.getType(), HotelsStayType.class)) && stayPolicy.getCheckIn() != null && stayPolicy.getCheckOut() != null) {
            Date checkInDate = HotelsBaseHelper.toDate(stayPolicy.getCheckIn().getDate());
            Date checkOutDate = HotelsBaseHelper.toDate(stayPolicy.getCheckOut().getDate());
            // The nightly rate is derived from the check-in and check-out dates, so a three-night
            // stay priced at 300 gives a rate computed over those three nights.
            return HotelProductHelper.calculateRawPriceRatePerNight(checkInDate, checkOutDate, price.getAmount(), price.getCurrency());
        }
        return HotelsBaseHelper.convertMoneyFromGds(item.getTotalPrice());
    }

    private static void setHotelCommission(HotelProduct hp, Commission wsCommission, com.evtavan.xtrip.common.model.system.Money totalPrice) {
        setHotelCommission(hp, HotelsReservationHelper.buildHotelCommission(wsCommission, totalPrice));
    }

    private static void setHotelCommission(HotelProduct hp, HotelProductCommission commission, com.evtavan.xtrip.common.model.system.Money totalPrice) {
        setHotelCommission(hp, HotelsReservationHelper.buildHotelCommission(commission, totalPrice));
    }

    public static void setHotelCommission(HotelProduct hp, HotelProductCommission hotelCommission) {
        // The aggregated commission is stored on the product and then copied into the vendor
        // contract relation, so both always hold the same value.
        hp.setHotelAggrCommission(hotelCommission);
        HotelsReservationHelper.updateVendorContractRelationCommission(hp, hotelCommission);
    }

    private static Meal buildMeal(ReservationItem item) {
        if (item.getOptions() == null || CollectionUtil.isEmpty(item.getOptions().getMealplanOption())) {
            return null;
        }
        // The first meal-plan option marked INCLUDED becomes the room's meal; paid meal options
        // are handled as additional services instead.
        return item.getOptions().getMealplanOption().stream().filter(HotelsHelper::isIncluded).findFirst().map(HotelsHelper::toMeal).orElse(null);
    }

    public static Meal buildMeal(MealPlan mealPlan) {
        if (mealPlan == null) {
            return null;
        }
        Meal result = new Meal();
        result.setCode(mealPlan.getCode());
        // The caption falls back to the base meal caption, then to "NO-NAME", so it is never null.
        result.setCaption(MiscUtil.guarded(mealPlan.getCaption(), mealPlan.getBasemealCaption(), "NO-NAME"));
        result.setBaseCode(mealPlan.getBasemealId());
        result.setBaseCaption(mealPlan.getBasemealCaption());
        return result;
    }

    private static boolean isIncluded(HotelsOption opt) {
        if (opt == null || opt.getAvailability() == null) {
            return false;
        }
        return opt.getAvailability().getType() == HotelsOptionAvailabilityType.INCLUDED;
    }

    private static Meal toMeal(HotelsMealplanOption mealOpt) {
        if (mealOpt == null) {
            return null;
        }
        Meal result = new Meal();
        // The code is taken from the first non-null of provider code, meal code and base meal
        // code.
        String mealCode = MiscUtil.guarded(mealOpt.getProviderCode(), mealOpt.getMealCode(), mealOpt.getBaseMealCode());
        result.setCode(mealCode);
        // An included meal with no code at all gets the caption "NO-CODE" so it can still be told
        // apart from a named meal.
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
        // The name is taken from the first non-null of provider name, meal name and base meal
        // name, then "NO-NAME".
        return MiscUtil.guarded(mealOption.getProviderName(), mealOption.getMealName(), mealOption.getBaseMealName(), "NO-NAME");
    }


    private static void fillAvailableOptions(Room room, OfferOptionSet offerOptionSet) {
        // An absent or empty option set leaves the room's available options unchanged; converted
        // options are appended to any already present.
        if (offerOptionSet == null || offerOptionSet.getOptions() == null || CollectionUtil.isEmpty(offerOptionSet.getOptions().getOptions())) {
            return;
        }
        offerOptionSet.getOptions().getOptions().stream().map(HotelsHelper::convertAvailableOption).filter(Objects::nonNull).forEach(room.getAvailableOptions()::add);
    }

    private static AvailableOption convertAvailableOption(OfferOption offerOption) {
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
        // Travellers from the original offer take precedence; the guests in the reservation item
        // are used only when no offer is given.
        if (originalOffer != null) {
            originalOffer.getRoomInfo().getTravellers().forEach(t -> addTraveller(hp, room, t, HotelsReservationHelper.getTravellerPassengerType(t)));
        } else if (item.getGuests() != null) {
            item.getGuests().getGuest().forEach(g -> addTraveller(hp, room, HotelsReservationHelper.buildTraveller(g), HotelsReservationHelper.getPassengerType(g.isChild())));
        }
    }

    /**
     * Adds the traveller to the product, links it to the room by uid and records its passenger
     * type; all three use the same uid, so the traveller must already have one.
     */
    public static void addTraveller(HotelProduct hp, Room room, Traveller traveller, DictionaryReference<PassengerType> passengerType) {
        hp.getTravellers().add(traveller);
        room.getRoomTravellersUids().add(traveller.getUid());
        PassengerTypeReference ptr = new PassengerTypeReference();
        ptr.setTravellerUid(traveller.getUid());
        ptr.setPassengerType(passengerType);
        hp.getTravellersPassengerTypes().add(ptr);
    }

    private static void fillHotelCardData(HotelProduct hp, com.evtavan.hotels.web.ws.HotelCard wsCard, Consumer<Message> messages, ReservationItem item) {
        // The card's own number is preferred and the item's hotel card number is the fallback;
        // both are trimmed.
        hp.setHotelPropertyId(wsCard.getNumber() != null ? StringUtils.trim(wsCard.getNumber()) : StringUtils.trim(item.getHotelCardNumber()));
        hp.setHotelName(StringUtils.trim(wsCard.getName()));
        if (wsCard.getHotelType() != null) {
            hp.setHotelType(EnumUtil.fromNameSafe(HotelType.class, wsCard.getHotelType().name(), null));
        }
        hp.setHotelStars(HotelsBaseHelper.convertHotelCategoryFromGds(wsCard.getCategory()));
        hp.setDescription(StringUtils.trim(wsCard.getDescription()));
        hp.setHotelResolved(wsCard.isHotelResolved());
        Address address = convertToAddress(wsCard.getAddress(), wsCard.getCity());
        if (address != null) {
            hp.setHotelLocation(address.getCity());
            hp.setHotelCountry(address.getCountry());
            // The street address is read from the card itself, so this relies on convertToAddress
            // returning null when the card address is null.
            hp.setHotelAddress(wsCard.getAddress().getAddress());
        }
        // A coordinate of exactly 0.0 is treated as missing, so a location is set only when both
        // latitude and longitude are non-zero.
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
            messages.accept(SystemHelper.createMessage(MessageType.WARNING, "HOTELS2_MISSING_HOTEL_PHONE_IN_PRODUCT", hp.getSystemNumber()));
        }

        // Facility lists are cleared before they are filled, so refilling an existing product
        // replaces its facilities instead of adding to them.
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
        if (CollectionUtil.isEmpty(wsFacilities)) {
            return;
        }
        // Facilities that cannot be converted or that have a blank caption are skipped.
        wsFacilities.stream().map(HotelsHelper::convertFacility).filter(Objects::nonNull).map(Facility::getCaption).filter(TextUtil::nonBlank).forEach(result::add);
    }

}
