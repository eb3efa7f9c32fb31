/*
 * Applies the aggregator's cancellation response to the reservation. For each returned reservation
 * item, a fresh HotelProduct is built from the response and matched against the products the
 * request builder stored under PRODUCT_LIST. An unchanged status is skipped. A product still in
 * REQUEST becomes VOID_REQUEST in place. Any other matched product gets the new product chained
 * after it. An unmatched refund gets a synthesized SELL product placed before it. Each item not
 * skipped then receives a system number and sets HOTELS_RESERVATION_CHANGED.
 */
package com.evtavan.xtrip.server.hotels2.ibus.cancelBooking;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.hotels.web.ws.ReservationItem;
import com.evtavan.hotels.web.ws.ReservationResult;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.PassengerTypeReference;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Room;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.helpers.vat.hotel.HotelProductVatFiller;
import com.evtavan.xtrip.common.model.rules.standard.hotelProductSettings.HotelProductSettingsActionSet;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsHelper;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsReservationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.handlers.HotelPropertySet;
import com.evtavan.xtrip.server.model.handlers.rules.hotel.HotelRulesHelper;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public class CancelBookingResultParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<BookingFile> bookingFileCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        List<HotelProduct> list = ctx.getMandatoryObject(IBusHotelsContextKeys.PRODUCT_LIST);
        ReservationResult reservationResult = ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_RESPONSE);

        for (ReservationItem item : reservationResult.getReservationItems().getReservationItems()) {
            HotelProduct hp = HotelsHelper.createHotelProduct(salesContext);
            // The check-in and check-out times are read from the first room of the product built
            // from the sales context, before any update, and the same values feed both update
            // calls.
            Integer standardCheckInTime = hp.getRooms().get(0).getStandardCheckInTime();
            Integer standardCheckOutTime = hp.getRooms().get(0).getStandardCheckOutTime();
            HotelsHelper.updateReservedHotelProduct(hp, item, reservationResult, null,
                    HotelsHelper.convertTime(standardCheckInTime), HotelsHelper.convertTime(standardCheckOutTime), null,
                    ctx::addMessage);
            // The response's issue date is kept only as the issue date of a synthesized sell
            // product; the new product itself is issued now.
            Date originalDate = hp.getIssueDate();
            hp.setIssueDate(new Date());
            HotelProductHelper.setOnHold(hp, false);
            hp.setReservation(reservation);
            // A null result means the item matches none of the products sent for cancellation.
            HotelProduct original = HotelsReservationHelper.findProduct(list, hp);
            if (original != null) {
                // The same status means the response reports no change; continue also skips the
                // system number and the changed flag.
                if (hp.getStatus() == original.getStatus()) {
                    continue;
                }
                // A product still on request is updated in place, and the freshly built product is
                // discarded.
                if (original.getStatus() == ProductStatus.REQUEST) {
                    HotelsHelper.updateReservedHotelProduct(original, item, reservationResult, null,
                            HotelsHelper.convertTime(standardCheckInTime), HotelsHelper.convertTime(standardCheckOutTime), null,
                            ctx::addMessage);
                    // This overrides the status that the update copied from the response.
                    original.setStatus(ProductStatus.VOID_REQUEST);
                    // The flag is cleared so that the settings rules and the contract data are
                    // recomputed from the updated product.
                    original.setContractRulesApplied(false);
                    RuleProxy<HotelPropertySet, HotelProductSettingsActionSet> ruleProxy =
                            HotelRulesHelper.applyHotelProductSettingsRules(original);
                    HotelsHelper.fillContractData(original, ruleProxy.getActionSet());
                    HotelProductHelper.updateFops(original);
                    HotelProductVatFiller.updateVat(original);
                } else {
                    // Here the response is recorded as a new product that follows the original,
                    // and the original keeps only the aggregator status and the provider status
                    // info.
                    original.setHotelAggrStatus(hp.getHotelAggrStatus());
                    original.setProviderStatusInfo(hp.getProviderStatusInfo());
                    hp.setCurrencyRateDate(original.currencyRateDate());
                    Room room = hp.getRooms().get(0);
                    // Each original traveller is cloned into the new product and placed in its
                    // first room. The passenger type comes from an existing reference matched on
                    // the original traveller's uid, or else is derived from the clone.
                    for (Traveller t : original.getTravellers()) {
                        Traveller traveller = XCloneHelper.clone(t);
                        hp.getTravellers().add(traveller);
                        room.getRoomTravellersUids().add(traveller.getUid());
                        PassengerTypeReference ptr = new PassengerTypeReference();
                        ptr.setTravellerUid(traveller.getUid());
                        DictionaryReference<PassengerType> passengerType = hp.getTravellersPassengerTypes().stream()
                                .filter(p -> Objects.equals(p.getTravellerUid(), t.getUid()))
                                .map(PassengerTypeReference::getPassengerType)
                                .findFirst().orElse(null);
                        ptr.setPassengerType(passengerType != null ? passengerType : HotelsReservationHelper.getTravellerPassengerType(traveller));
                        hp.getTravellersPassengerTypes().add(ptr);
                    }
                    HotelProductHelper.setSupplier(hp, HotelProductHelper.getSupplier(original));
                    hp.setBlankOwnerRef(original.getBlankOwnerRef());
                    // The links run both ways, so the chain can be walked from either product.
                    original.setNextProduct(hp);
                    hp.setPreviousProduct(original);
                    reservation.getProducts().add(hp);
                    HotelProductHelper.updateFops(hp);
                    HotelProductVatFiller.updateVat(hp);
                }
                // Reached by both matched branches, so a matched original always leaves hold.
                HotelProductHelper.setOnHold(original, false);
            } else {
                // Refund without a known original: create the matching sell product first
                if (hp.getStatus() == ProductStatus.REFUND) {
                    // With no original to copy from, the travellers are built from the response
                    // item and also registered on the booking file.
                    Room room = hp.getRooms().get(0);
                    HotelsHelper.setTravellers(hp, room, item, null);
                    bookingFileCtr.getEntity().getTravellers().addAll(hp.getTravellers());
                    RuleProxy<HotelPropertySet, HotelProductSettingsActionSet> ruleProxy =
                            HotelRulesHelper.applyHotelProductSettingsRules(hp);
                    HotelsHelper.fillContractData(hp, ruleProxy.getActionSet());
                    // The sell product copies the refund but has status SELL, no penalties, no
                    // forced refund and the response's issue date, so the reservation shows a sale
                    // followed by its refund.
                    HotelProduct sell = new HotelProduct();
                    HotelProductHelper.copy(hp, sell, false);
                    sell.setStatus(ProductStatus.SELL);
                    sell.setForcedRefund(false);
                    sell.getPenalties().clear();
                    sell.setIssueDate(originalDate);
                    sell.setNextProduct(hp);
                    hp.setPreviousProduct(sell);
                    HotelProductVatFiller.updateVat(sell);
                    HotelProductHelper.updateFops(sell);
                    reservation.getProducts().add(sell);
                    // The sell product is numbered before the refund is added, so the check below
                    // can reuse its number.
                    HotelsHelper.updateProductSystemNumber(sell);
                    reservation.getProducts().add(hp);
                }
            }
            // A refund chained to a previous product shares that product's system number; for
            // example, a refund after a sell numbered N also gets N. Other products get a number
            // of their own.
            if (hp.getStatus() == ProductStatus.REFUND && hp.getPreviousProduct() != null) {
                hp.setSystemNumber(hp.getPreviousProduct().getSystemNumber());
            } else {
                HotelsHelper.updateProductSystemNumber(hp);
            }
            // Set once per processed item; items skipped by the unchanged-status check do not set
            // it.
            ctx.putObject(IBusHotelsContextKeys.HOTELS_RESERVATION_CHANGED, Boolean.TRUE);
        }
    }
}
