package com.evtavan.xtrip.server.hotels2.ibus.helpers;

import com.evtavan.hotels.web.ws.CancellationPeriodWS;
import com.evtavan.hotels.web.ws.CancellationPolicyWS;
import com.evtavan.hotels.web.ws.CreditCardTypeWS;
import com.evtavan.hotels.web.ws.DoPricingQuery;
import com.evtavan.hotels.web.ws.GuaranteeTypeWS;
import com.evtavan.hotels.web.ws.GuaranteeWS;
import com.evtavan.hotels.web.ws.HotelsDateTimeSpecialValue;
import com.evtavan.hotels.web.ws.Money;
import com.evtavan.hotels.web.ws.PricingItem;
import com.evtavan.hotels.web.ws.PricingResultItem;
import com.evtavan.hotels.web.ws.Remark;
import com.evtavan.hotels.web.ws.ReservationItem;
import com.evtavan.hotels.web.ws.ReservationQueryItem;
import com.evtavan.xtrip.common.hotels2.model.CancellablePolicy;
import com.evtavan.xtrip.common.hotels2.model.CancellationChargeHolder;
import com.evtavan.xtrip.common.hotels2.model.CancellationPolicy;
import com.evtavan.xtrip.common.hotels2.model.Guarantee;
import com.evtavan.xtrip.common.hotels2.model.NonCancellablePolicy;
import com.evtavan.xtrip.common.hotels2.model.SearchOffersParameters;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.ReservationRemark;
import com.evtavan.xtrip.common.model.booking.xtriphotels.AdditionalService;
import com.evtavan.xtrip.common.model.booking.xtriphotels.AdditionalServiceType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.CancellationCharge;
import com.evtavan.xtrip.common.model.booking.xtriphotels.EssentialInfoData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.GuaranteeType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Room;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.CancellationChargeHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;

import java.math.BigDecimal;
import java.time.LocalTime;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.lang.BooleanUtils;

public class HotelsHelper {

    /**
     * Builds the product's cancellation data from a web-service policy. Existing charges are
     * cleared first, so calling this again replaces them instead of adding to them. A null policy
     * leaves the product unchanged.
     */
    private static void fillCancellationPolicy(HotelProduct hp, CancellationPolicyWS wsPolicy, Boolean vatIncluded, Double equivVatRate) {
        if (wsPolicy == null)
            return;
        hp.setCancellableNow(wsPolicy.isCancellableNow());
        hp.getCancellationCharges().clear();
        boolean cancellable = false;
        //виртуальная точка - окончание бесплатной отмены
        Date freeCancellationTerm = null;
        // Charge dates are fixed relative to the issue date. Before issue, "now" stands in for it.
        Date issueDate = hp.getIssueDate() != null ? hp.getIssueDate() : new Date();
        Date checkInDate = null;
        if (!hp.getRooms().isEmpty()) {
            Room room = hp.getRooms().get(0);
            // Times are minutes after midnight, and the room's own time takes precedence over the
            // standard one. For example, 840 added to the check-in date gives 14:00 that day.
            Integer checkInTime = (Integer) MiscUtil.guarded(room.getCheckInTime(), room.getStandardCheckInTime());
            checkInDate = checkInTime != null ? MiscUtil.addMinutesToDate(room.getCheckInDate(), checkInTime) : room.getCheckInDate();
        }
        for (CancellationPeriodWS wsPeriod : wsPolicy.getPeriod()) {
            // Only cancellable periods count. If every period is non-cancellable, the product is
            // marked non-cancellable and has no charges.
            if (BooleanUtils.isNotTrue(wsPeriod.isCancellable())) {
                continue;
            }
            cancellable = true;
            // A period with a non-zero penalty becomes a charge. A zero-penalty period from minus
            // infinity to a plain date marks the end of free cancellation. Any other zero-penalty
            // period becomes a charge only if it has text.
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
                // If several periods qualify, the last one wins.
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
        // Policy text is kept only when the service returned at least one period, even if none of
        // them is cancellable.
        hp.setCancellationPolicyText(!wsPolicy.getPeriod().isEmpty() ? wsPolicy.getText() : null);
        hp.setCancellable(cancellable);
        hp.setFreeCancellationTerm(freeCancellationTerm);
    }

    /**
     * Builds cancellation data from the domain policy model. A non-cancellable or null policy
     * leaves the product untouched. Charges are appended to the existing list without clearing it
     * first.
     */
    private static void fillCancellationPolicy(HotelProduct hp, CancellationPolicy policy) {
        if (policy == null || policy instanceof NonCancellablePolicy) {
            return;
        }
        CancellablePolicy cancellablePolicy = (CancellablePolicy)policy;
        hp.setCancellableNow(cancellablePolicy.isCancellableNow());

        Date issueDate = hp.getIssueDate() != null ? hp.getIssueDate() : new Date();

        Date checkInDate;
        if (!hp.getRooms().isEmpty()) {
            Room room = hp.getRooms().get(0);
            Integer checkInTime = (Integer) MiscUtil.guarded(room.getCheckInTime(), room.getStandardCheckInTime());
            checkInDate = checkInTime != null ? MiscUtil.addMinutesToDate(room.getCheckInDate(), checkInTime) : room.getCheckInDate();
        } else {
            checkInDate = null;
        }

        CancellationChargeHolder cancellationChargeHolder = cancellablePolicy.getCancellationChargesHolder();
        if (cancellationChargeHolder != null) {
            hp.getCancellationCharges()
                    .addAll(cancellationChargeHolder.getCancellationCharges()
                            .stream()
                            .peek(cancellationCharge -> CancellationPolicyHelper.fixDates(cancellationCharge, issueDate, checkInDate))
                            .collect(Collectors.toList()));
            CancellationCharge lastCC = CollectionUtil.getLastElement(cancellationChargeHolder.getCancellationCharges());
            // The last charge is extended only when its end date is earlier than the check-in
            // moment, which includes the check-in time.
            if (lastCC != null && MiscUtil.compare(lastCC.getEndDate(), checkInDate) == -1) {
                // продлеваем последний период до момента заезда
                lastCC.setEndDate(checkInDate);
            }
            // The product counts as cancellable whenever the holder has at least one charge.
            hp.setCancellable(CollectionUtil.isNotEmpty(cancellationChargeHolder.getCancellationCharges()));
            hp.setFreeCancellationTerm(cancellationChargeHolder.getFreeCancellationTerm());
        }
        hp.setCancellationPolicyText(policy.getText());
    }

    /**
     * Essential info comes from the original offer when there is one. Otherwise it is taken from
     * the reservation item, plus the amenities of the first hotel-card room whose provider id or
     * name matches the reserved room.
     */
    private static void fillEssentialInfoData(HotelProduct hp, com.evtavan.xtrip.common.hotels2.model.HotelOffer originalOffer, ReservationItem item) {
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

    /**
     * Dates are fixed against the issue and check-in dates before the amount is filled in. A
     * penalty marked unknown leaves the charge without an amount.
     */
    private static CancellationCharge buildCancellationCharge(CancellationPeriodWS wsPeriod, Boolean vatIncluded, Double equivVatRate, Date issueDate, Date checkInDate) {
        CancellationCharge result = new CancellationCharge();
        result.setStartDate(HotelsBaseHelper.toDate(wsPeriod.getFrom()));
        result.setEndDate(HotelsBaseHelper.toDate(wsPeriod.getTo()));
        CancellationPolicyHelper.fixDates(result, issueDate, checkInDate);
        if (BooleanUtils.isNotTrue(wsPeriod.getPenalty().isUnknown())) {
            com.evtavan.xtrip.common.model.system.Money penaltyAmount = HotelsBaseHelper.convertMoneyFromGds(wsPeriod.getPenalty());
            // VAT is derived from the penalty value only when an equivalent VAT rate is given. A
            // null vatIncluded is treated as false.
            BigDecimal penaltyVatAmount =
                    equivVatRate == null ?
                            null : VatAmount.of(penaltyAmount.getValue(), equivVatRate).getVatAmount();
            CancellationChargeHelper.fillCancellationCharge(result,
                    penaltyAmount,
                    vatIncluded != null ? vatIncluded: false ,
                    penaltyVatAmount);
        }
        // The charge counts as timed if either bound has a time, and as having an unknown zone
        // only if neither bound has offset data.
        boolean withTime = CancellationPolicyHelper.isWithTime(wsPeriod.getFrom()) || CancellationPolicyHelper.isWithTime(wsPeriod.getTo());
        result.setWithTime(withTime);
        boolean timeZoneIsUnknown = !CancellationPolicyHelper.hasOffsetData(wsPeriod.getFrom()) && !CancellationPolicyHelper.hasOffsetData(wsPeriod.getTo());
        result.setTimeZoneIsUnknown(timeZoneIsUnknown);
        // Charges built by fillCancellationPolicy always come from cancellable periods, so there
        // this is false.
        result.setNotAvailableViaAPI(BooleanUtils.isNotTrue(wsPeriod.isCancellable()));
        result.setPolicyText(wsPeriod.getText());
        return result;
    }

    /**
     * The request item id is the offer's index in the list. Internal offers are skipped but still
     * use up an index, so ids can have gaps and still map back to list positions. If every offer
     * is internal, items stays null.
     */
    public static DoPricingQuery buildPriceRequest(List<com.evtavan.xtrip.common.hotels2.model.HotelOffer> offers ) {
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

    /**
     * Every product is sent and the ids equal the list indices. Each product must have at least
     * one room, because convert reads room 0.
     */
    public static DoPricingQuery buildDoPricingQuery(List<HotelProduct> products) {
        DoPricingQuery query = new DoPricingQuery();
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
        DoPricingQuery.DictionaryLanguages dictionaryLanguages = new DoPricingQuery.DictionaryLanguages();
        populateDictionaryLanguages(dictionaryLanguages.getEntry());
        return dictionaryLanguages;

    }

    /**
     * Заполнение языков справочников.
     */
    public static void populateDictionaryLanguages(
            Collection<String> entryList) {
        // Dictionaries are requested in both English and Russian.
        entryList.add("en");
        entryList.add("ru");
    }

    /**
     * Вернуть страну поискового запроса (возможно задана напрямую ИЛИ рассчитана по городу)
     */
    public static DictionaryReference<Country> getSearchParametersCountry(SearchOffersParameters parameters) {
        // A directly set country takes precedence. Otherwise the country is taken from the
        // resolved city, and the result is null if the city does not resolve.
        return parameters.getCountry() != null ?
                parameters.getCountry() : Optional
                .ofNullable(DictHelper.resolve(parameters.getCity()))
                .map(city -> city.getCountry())
                .orElse(null);
    }

    private static ReservationQueryItem convert(com.evtavan.xtrip.common.hotels2.model.HotelOffer offer, int itemId) {
        ReservationQueryItem item = new ReservationQueryItem();
        item.setRequestItemId(Integer.toString(itemId));

        item.setAdditionalInfo(offer.getAdditionalInfo());
        item.setProviderHotelCode(offer.getProviderHotelCode());
        item.setOfferToken(offer.getOfferToken());

        item.setCheckInDate(HotelsBaseHelper.toXMLGregorianCalendar(offer.getStayPolicy().getCheckInDate()));
        item.setCheckOutDate(HotelsBaseHelper.toXMLGregorianCalendar(offer.getStayPolicy().getCheckOutDate()));
        item.setCheckInTime(convertTime(offer.getStayPolicy().getCheckInTime()));
        item.setCheckOutTime(convertTime(offer.getStayPolicy().getCheckOutTime()));

        item.setStandardCheckInTime(convertTime(offer.getStayPolicy().getStandardCheckInTime()));
        item.setStandardCheckOutTime(convertTime(offer.getStayPolicy().getStandardCheckOutTime()));

        // Only meals that are not already included in the tariff are requested as meal-plan
        // options. With none, the option block is left unset.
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

        // Extra beds are never requested.
        item.setExtraBedsAdults(0);
        item.setExtraBedsChildren(0);
        item.setExtraBedsInfants(0);

        item.setGuests(new ReservationQueryItem.Guests());
        offer.getRoomInfo().getTravellers().stream()
                .map(HotelsReservationHelper::buildGuest)
                .forEach(item.getGuests().getGuest()::add);

        return item;
    }

    /**
     * Only the first room supplies the offer token, dates and times. Times are passed through as
     * minutes after midnight.
     */
    public static ReservationQueryItem convert(HotelProduct product, int itemId) {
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

        // A remark is added only when the remarks container already exists on the item.
        String comments = product.getReservation().getNotes();
        if (TextUtil.nonBlank(comments)) {
            Remark remark = new Remark();
            remark.setType(com.evtavan.hotels.web.ws.RemarkType.COMMENT);
            remark.setValue(comments);
            if (item.getRemarks() != null) {
                item.getRemarks().getRemark().add(remark);
            }
        }
        List<ReservationRemark> remarks = product.getReservation().getReservationRemarks();
        for (ReservationRemark reservationRemark : remarks) {
            Remark remark = new Remark();
            remark.setId(reservationRemark.getQualifier());
            remark.setValue(reservationRemark.getRemarkText());
            if (item.getRemarks() != null) {
                item.getRemarks().getRemark().add(remark);
            }
        }
        item.setGuests(new ReservationQueryItem.Guests());
        product.getTravellers().stream()
                .map(HotelsReservationHelper::buildGuest)
                .forEach(item.getGuests().getGuest()::add);

        // A sell price is sent only for these providers, and only when payment is not at the hotel
        // and there is no tripartite agreement.
        if ((product.getProvider() == HotelProvider.OSTROVOK
                || product.getProvider() == HotelProvider.BRONEVIK
                || product.getProvider() == HotelProvider.A_AND_A || product.getProvider() == HotelProvider.HOTELBOOK) && !HotelProductHelper.isPaymentInHotel(product) && !product.isTripartiteAgreement()) {
            item.setSellPrice(getSellPrice(product));
        }

        return item;
    }

    /**
     * The sell price is the first room's equivalent price plus the equivalent amounts of all
     * additional services. For example, 5000 + 300 + 200 gives 5500. The currency is the product's
     * GDS currency, or the local currency if that is absent. Returns null when there are no rooms.
     */
    private static Money getSellPrice(HotelProduct product) {
        if (product.getRooms().isEmpty()) {
            return null;
        }
        Room room = product.getRooms().get(0);
        Money result = new Money();
        result.setAmount(room.getEquivalentPrice().add(
                product.getAdditionalServices().stream()
                        .map(AdditionalService::getEquivalentAmount)
                        .reduce(BigDecimal.ZERO, BigDecimal::add)));
        result.setCurrencyCode((String) MiscUtil.guarded(product.getGdsCurrency(),
                DictHelper.getLocalCurrency()));
        return result;
    }


    /**
     * Keeps hours and minutes only, so seconds are dropped.
     */
    public static LocalTime convertTime(XMLGregorianCalendar time) {
        return time != null ? LocalTime.of(time.getHour(), time.getMinute()) : null;
    }

    /**
     * Converts to minutes after midnight: 14:30 becomes 870.
     */
    public static Integer convertTime(LocalTime time) {
        return time != null ? 60 * time.getHour() + time.getMinute() : null;
    }

    /**
     * The inverse of the above: 870 becomes 14:30. Values must lie between 0 and 1439, or
     * LocalTime rejects them.
     */
    public static LocalTime convertTime(Integer time) {
        return time != null ? LocalTime.of(time / 60, time % 60) : null;
    }

    /**
     * For each offer token, records the first room count seen (a missing count is taken as 0) and
     * how many pricing items carry that token.
     */
    public static void checkRoomsAvailability(Collection<PricingResultItem> pril) {
        Map<String, Integer> max = new HashMap<>();
        Map<String, Integer> off = new HashMap<>();
        for (PricingResultItem pri : pril) {
            for (PricingItem pi : pri.getPricingItem()) {
                String offerToken = pi.getOfferToken();
                Integer roomsNumber = pi.getRoomsNumber() != null ? pi.getRoomsNumber() : 0;
                max.putIfAbsent(offerToken, roomsNumber);
                off.put(pi.getOfferToken(), off.getOrDefault(pi.getOfferToken(), 0) + 1);
            }
        }
    }

    /**
     * A guarantee is kept only if it has a type and at least one card type. Unknown card types are
     * dropped, and duplicates are removed, so JCB and JAPAN_CREDIT_BUREAU both collapse to a
     * single JCB.
     */
    private static void fillGuarantees(List<Guarantee> to, List<GuaranteeWS> from) {
        if (null == from) {
            return;
        }
        for (GuaranteeWS ws : from) {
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

    /**
     * Mapping is by constant name, so a web-service type with no same-named GuaranteeType throws a
     * developer error.
     */
    private static GuaranteeType convertGuaranteeTypeFromGds(GuaranteeTypeWS type) {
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

    /**
     * Unmapped card types return null, and callers filter them out.
     */
    private static CardVendor convertCardTypeFromGds(CreditCardTypeWS cardType) {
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
