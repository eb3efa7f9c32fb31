package com.evtavan.xtrip.server.hotels2.ibus.helpers;

import com.evtavan.hotels.web.ws.PricingItem;
import com.evtavan.hotels.web.ws.ReservationID;
import com.evtavan.hotels.web.ws.ReservationItem;
import com.evtavan.hotels.web.ws.ReservationResult;
import com.evtavan.xtrip.common.hotels2.model.HotelCard;
import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccount;
import com.evtavan.xtrip.common.hotels2.model.ProviderInfo;
import com.evtavan.xtrip.common.hotels2.model.RoomInfo;
import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.midoffice.helper.ReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.midoffice.helper.SalesContextHandler;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationRemark;
import com.evtavan.xtrip.common.model.booking.ReservationStatus;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.Hotel;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.helpers.vat.hotel.HotelProductVatFiller;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.rules.standard.hotelProductSettings.HotelProductSettingsActionSet;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.Consumers;
import com.evtavan.xtrip.common.util.EnumUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.model.handlers.HotelPropertySet;
import com.evtavan.xtrip.server.model.handlers.rules.hotel.HotelRulesHelper;

import java.math.BigDecimal;
import java.time.LocalTime;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumSet;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.apache.commons.lang.BooleanUtils;

/**
 * Converts hotel cards, offers and reservation results into the booking model.
 */
public class HotelsHelper {
    public static Hotel convertToHotel(HotelCard card) {
        if (card == null) {
            return null;
        }
        Hotel result = new Hotel();

        fillHotelSummaryInfo(result, card);

        // A Sabre vendor code that is not an integer is logged as an incident, and the hotel is
        // still built without the property number.
        String sabreCode = card.getVendorCodes().get(HotelProvider.SABRE);
        if (TextUtil.nonBlank(sabreCode)) {
            try {
                result.setSabreHotelPropertyNumber(Integer.parseInt(sabreCode));
            } catch (NumberFormatException e) {
                IncidentsLog.reportException(String.format("unable to convert sabre hotel code %s to integer", sabreCode), e);
            }
        }
        result.setLatitude(toBigDecimal(card.getLatitude()));
        result.setLongitude(toBigDecimal(card.getLongitude()));
        result.setChkIn(toDate(card.getCheckInTime()));
        result.setChkOut(toDate(card.getCheckOutTime()));

        // The room count comes only from the info of the card's own provider; it stays unset when
        // that entry is missing.
        ProviderInfo providerInfo = card.getProviderInfo().get(card.getProvider());
        if (providerInfo != null) {
            result.setRoomsNumber(providerInfo.getRooms().size());
        }

        HotelsHelper.putStringToL10n(result.getDescription(), card.getDescription());
        return result;
    }
    public static com.evtavan.hotels.web.ws.RoomInfo convertRoomInfoToGds(RoomInfo roomInfo) {
        if (roomInfo == null) {
            return null;
        }
        com.evtavan.hotels.web.ws.RoomInfo wsRoomInfo = new com.evtavan.hotels.web.ws.RoomInfo();
        for (Traveller traveller : roomInfo.getTravellers()) {
            // The guests container is created lazily, so a room with no travellers is sent without
            // one.
            if (wsRoomInfo.getGuests() == null) {
                wsRoomInfo.setGuests(new com.evtavan.hotels.web.ws.RoomInfo.Guests());
            }
            wsRoomInfo.getGuests().getGuest().add(HotelsReservationHelper.buildGuest(traveller));
        }
        wsRoomInfo.setStandardNumberOfGuests(roomInfo.getStandardNumberOfGuests());
        return wsRoomInfo;
    }
    private static RoomInfo convertRoomInfoFromGds(com.evtavan.hotels.web.ws.RoomInfo wsRoomInfo) {
        if (wsRoomInfo == null) {
            return null;
        }
        // Without guests no RoomInfo is built at all, rather than an empty one.
        if (wsRoomInfo.getGuests() == null) {
            return null;
        }
        RoomInfo roomInfo = new RoomInfo();
        wsRoomInfo.getGuests().getGuest().stream()
                .map(HotelsReservationHelper::buildTraveller)
                .forEach(guest -> roomInfo.getTravellers().add(guest));
        roomInfo.setStandardNumberOfGuests(wsRoomInfo.getStandardNumberOfGuests());
        return roomInfo;
    }
    private static RoomInfo convertRoomInfoFromGds(PricingItem wsPricingItem) {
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
        // Here the standard number of guests is the guest count itself, e.g. three guests give 3.
        roomInfo.setStandardNumberOfGuests(wsPricingItem.getGuests().getGuest().size());
        return roomInfo;
    }
    public static String getFax(List<Communication> contacts) {
        return getCommunicationsSense(contacts, EnumSet.of(CommunicationType.FAX));
    }
    public static String getEmail(List<Communication> contacts) {
        return getCommunicationsSense(contacts, EnumSet.of(CommunicationType.EMAIL));
    }
    public static String getPhone(List<Communication> contacts) {
        return getCommunicationsSense(contacts, EnumSet.of(
                CommunicationType.HOME_PHONE, CommunicationType.WORK_PHONE,
                CommunicationType.MOBILE, CommunicationType.CELL));
    }
    /**
     * The first non-blank value of any of the given types wins. It returns null when none is
     * found, including for an empty list.
     */
    private static String getCommunicationsSense(List<Communication> contacts, Set<CommunicationType> communicationTypes) {
        return ProfileHelper.filterCommunications(contacts, communicationTypes).stream()
                .map(Communication::getSense)
                .filter(TextUtil::nonBlank)
                .findFirst()
                .orElse(null);
    }
    private static BigDecimal toBigDecimal(Double value) {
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
        // The result carries today's date in the default time zone. The milliseconds are kept from
        // the current time, so two calls with the same time can differ.
        Calendar cal = new GregorianCalendar();
        cal.set(Calendar.HOUR_OF_DAY, time.getHour());
        cal.set(Calendar.MINUTE, time.getMinute());
        cal.set(Calendar.SECOND, 0);
        return cal.getTime();
    }

    public static Reservation buildProposalReservation(EntityReference<HotelsAggregatorGdsAccount> gdsAccountRef, SalesContext salesContext, HotelCard hotelCard, List<com.evtavan.xtrip.common.hotels2.model.HotelOffer> offers, Consumer<Message> messages) {
        Reservation result = new Reservation();
        result.getGdsNameInfo().setOnlineGdsAccount(gdsAccountRef);
        // The proposal path also copies the rules GDS name from the account. buildReservation does
        // not do this.
        ReservationGdsNameInfoHelper.setRulesGdsNameFromAccount(result, gdsAccountRef);
        SalesContextHandler.get().enforceSalesContext(salesContext, result);
        result.setResDate(new Date());
        // Every offer becomes one product of the same hotel card, in list order.
        for (com.evtavan.xtrip.common.hotels2.model.HotelOffer offer : offers) {
            HotelProduct hp = buildProposalHotelProduct(hotelCard, offer, salesContext, messages);
            hp.setReservation(result);
            result.getProducts().add(hp);
        }
        result.setProposal(true);
        return result;
    }

    public static Reservation buildReservation(EntityReference<HotelsAggregatorGdsAccount> gdsAccountRef, SalesContext salesContext, ReservationResult reservationResult, List<PricingItem> pricingItemList, List<com.evtavan.xtrip.common.hotels2.model.HotelOffer> originalOffers, Consumer<Message> messages, Consumers.CheckedBiConsumer<Enum<?>, Object> putInContext) throws Exception {
        Reservation result = new Reservation();
        result.getGdsNameInfo().setOnlineGdsAccount(gdsAccountRef);
        SalesContextHandler.get().enforceSalesContext(salesContext, result);
        updateReservation(result, reservationResult);

        for (ReservationItem item : reservationResult.getReservationItems().getReservationItems()) {
            String requestItemId = item.getRequestItemId();
            // The request item id is used as a zero-based index into originalOffers, so offers
            // must be passed in the order in which the request items were sent. A non-numeric id
            // throws NumberFormatException, and an id past the end throws
            // IndexOutOfBoundsException.
            com.evtavan.xtrip.common.hotels2.model.HotelOffer originalOffer = originalOffers == null ? null : originalOffers.get(Integer.parseInt(requestItemId));
            PricingItem pricingItem = pricingItemList == null
                    ? null
                    : pricingItemList.stream()
                    .filter(pl -> Objects.equals(requestItemId, pl.getRequestItemId()))
                    .findFirst()
                    .orElse(null);
            HotelProduct hp = buildHotelProduct(item, reservationResult, pricingItem, originalOffer, salesContext, messages);
            hp.setReservation(result);
            result.getProducts().add(hp);
            // The system number is assigned before the rules run, and before the error message
            // below uses it.
            HotelsHelper.updateProductSystemNumber(hp);
            RuleProxy<HotelPropertySet, HotelProductSettingsActionSet> ruleProxy = HotelRulesHelper.applyHotelProductSettingsRules(hp);
            fillContractData(hp, ruleProxy.getActionSet());

            // A product that comes back as REFUND also gets a SELL copy linked as its previous
            // product. That copy is inserted at index 0, so the sale always comes before every
            // product added so far.
            if (hp.getStatus() == ProductStatus.REFUND) {
                HotelProduct sale = new HotelProduct();
                try {
                    // Any copy failure is rethrown as a developer Xeption, which aborts the whole
                    // reservation build rather than skipping this item.
                    HotelProductHelper.copy(hp, sale, false);
                } catch (Exception e) {
                    throw Xeption.forDeveloper("failed copy hotel product", e);
                }
                sale.setStatus(ProductStatus.SELL);
                sale.setForcedRefund(false);
                // The sale copy keeps no penalties, because the check below treats a SELL product
                // with penalties as an error.
                sale.getPenalties().clear();
                sale.setNextProduct(hp);
                hp.setPreviousProduct(sale);
                HotelProductVatFiller.updateVat(sale);
                HotelProductHelper.updateFops(sale);
                result.getProducts().add(0, sale);
            }
            //флаг SellWithPenalties нужен только для продажи.
            if (ProductStatus.SELL == hp.getStatus() && BooleanUtils.isTrue(item.isFareWithPenalty())) {
                // Only the first room gets the flag; this assumes a SELL product always has at
                // least one room.
                hp.getRooms().get(0).setSellWithPenalty(true);
            }
            if (ProductStatus.SELL == hp.getStatus() && !hp.getPenalties().isEmpty()) {
                // The reservation is marked ERROR but the loop goes on, so every offending product
                // still adds its own message. A later product never resets the status.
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
                result.getReservationRemarks().addAll(originalOffer.getRemarkList().stream()
                        .filter(remark -> remark.getValue() != null)
                        .map(remark -> {
                            ReservationRemark reservationRemark = new ReservationRemark();
                            reservationRemark.setQualifier(remark.getId());
                            reservationRemark.setRemarkText(remark.getValue());
                            return reservationRemark;
                        })
                        .collect(Collectors.toList()));

                // The flag is raised only when the offer promised immediate confirmation and the
                // booked item explicitly reports false. A null on either side leaves it unset.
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
        HotelProductContractRelationData vendorContractRelation = HotelProductHelper.getVendorContractRelation(hotelProduct);
        if (vendorContractRelation != null) {
            // When a vendor relation exists, the manual contract is overwritten even with null.
            // Supplier and blank owner change only when the rules give a value.
            vendorContractRelation.getGeneralData().getContractData().setManualContract(hotelProductSettingsActionSet.getVendorContract());
        }
        if (hotelProductSettingsActionSet.getSupplier() != null) {
            HotelProductHelper.setSupplier(hotelProduct, hotelProductSettingsActionSet.getSupplier());
        }
        if (hotelProductSettingsActionSet.getBlankOwner() != null) {
            hotelProduct.setBlankOwnerRef(hotelProductSettingsActionSet.getBlankOwner());
        }
    }
    public static void updateReservation(Reservation reservation, ReservationResult reservationResult) {
        // When the creation time is missing or cannot be converted, the current time is used
        // instead.
        reservation.setResDate(MiscUtil.guarded(HotelsBaseHelper.toDate(reservationResult.getCreatedAt()), Date::new));
        ReservationID resId = reservationResult.getReservationId();
        //для успешной брони - получаем данные
        if (resId != null) {
            // The system infos are cleared first, so locators left from an earlier result cannot
            // mix with the new ones. This happens only when a reservation id came back.
            reservation.getGdsNameInfo().getSystemInfos().clear();
            // The aggregator PNR is written even when blank, while the reservation number is
            // written only when non-blank.
            CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.HOTEL_AGGREGATOR, RecordLocatorType.HOTEL_AGGREGATOR_PNR, resId.getPnr());
            if (TextUtil.nonBlank(resId.getReservationNumber())) {
                CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.HOTEL_AGGREGATOR, RecordLocatorType.HOTEL_AGGREGATOR_RESERVATION_NUMBER, resId.getReservationNumber());
            }
            // Provider locators are derived from the PNR, so without a PNR no provider-side
            // locator is written.
            if (TextUtil.nonBlank(resId.getPnr())) {
                HotelProvider hotelProvider = HotelsBaseHelper.convertProviderFromGds(reservationResult.getProvider());
                GdsName providerGdsName = hotelProviderToGdsName(hotelProvider);
                if (providerGdsName == GdsName.OSTROVOK) {
                    CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, providerGdsName, RecordLocatorType.OSTROVOK_ORDER_ID, resId.getPnr());
                    // For this provider, PNR and reservation number map to its order id and
                    // partner order id. The partner id is written even when the reservation number
                    // is blank.
                    CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, providerGdsName, RecordLocatorType.OSTROVOK_PARTNER_ORDER_ID, resId.getReservationNumber());
                } else if (providerGdsName != null) {
                    CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, providerGdsName, RecordLocatorType.DEFAULT, resId.getPnr());
                }
            }
            CommonReservationGdsNameInfoHelper.setBookingPcc(reservation, GdsName.HOTEL_AGGREGATOR, resId.getPcc());
            reservation.setToken(resId.getReservationToken());
        }
    }

    private static GdsName hotelProviderToGdsName(HotelProvider provider) {
        if (provider == null) {
            return null;
        }
        if (provider == HotelProvider.INTERNAL) {
            return GdsName.IBE;
        }
        // Every provider other than INTERNAL maps by identical enum name. A provider with no
        // matching GdsName gives null, and then no provider locator is set.
        return EnumUtil.fromNameSafe(GdsName.class, provider.name(), true);
    }
    public static ReservationID buildReservationID(Reservation reservation, Boolean discover) {
        ReservationID reservationId = new ReservationID();
        // Aggregator locators take priority. Provider locators are read only when both aggregator
        // values are blank, mirroring how updateReservation wrote them.
        if (isHotelAggregatorLocatorsExists(reservation)) {
            reservationId.setPnr(ReservationGdsNameInfoHelper.getOnlineRecordLocator(reservation, RecordLocatorType.HOTEL_AGGREGATOR_PNR));
            reservationId.setReservationNumber(ReservationGdsNameInfoHelper.getOnlineRecordLocator(reservation, RecordLocatorType.HOTEL_AGGREGATOR_RESERVATION_NUMBER));
        } else {
            HotelProduct firstProduct = HotelsReservationHelper.getFirstProduct(reservation);
            // This assumes the reservation has a first product; a null one would throw here.
            GdsName providerGdsName = HotelsReservationHelper.getGdsNameFromProvider(firstProduct.getProvider());
            if (providerGdsName == GdsName.OSTROVOK) {
                reservationId.setPnr(CommonReservationGdsNameInfoHelper.getRecordLocator(reservation, providerGdsName, RecordLocatorType.OSTROVOK_ORDER_ID));
                reservationId.setReservationNumber(CommonReservationGdsNameInfoHelper.getRecordLocator(reservation, providerGdsName, RecordLocatorType.OSTROVOK_PARTNER_ORDER_ID));
            } else if (providerGdsName != null) {
                reservationId.setPnr(CommonReservationGdsNameInfoHelper.getRecordLocator(reservation, providerGdsName, RecordLocatorType.DEFAULT));
            }
        }
        // Null means there is nothing to identify the booking by, so the token and discover flag
        // are not attached.
        if (TextUtil.isBlank(reservationId.getPnr()) && TextUtil.isBlank(reservationId.getReservationNumber())) {
            return null;
        }
        reservationId.setReservationToken(reservation.getToken());
        reservationId.setDiscover(discover);
        return reservationId;
    }
    private static boolean isHotelAggregatorLocatorsExists(Reservation reservation) {
        return TextUtil.nonBlank(ReservationGdsNameInfoHelper.getOnlineRecordLocator(reservation, RecordLocatorType.HOTEL_AGGREGATOR_PNR))
                || TextUtil.nonBlank(ReservationGdsNameInfoHelper.getOnlineRecordLocator(reservation, RecordLocatorType.HOTEL_AGGREGATOR_RESERVATION_NUMBER));
    }
}
