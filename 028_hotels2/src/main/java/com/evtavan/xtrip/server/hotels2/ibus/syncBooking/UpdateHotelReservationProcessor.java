/*
 * Merges the reservation held under HOTELS_RESERVATION into the existing one under RESERVATION and
 * records in the context whether anything changed. process folds any earlier context messages into
 * one summary message, then updateReservation pairs the final hotel products of both reservations.
 * Incoming products with no counterpart are added. Paired products are updated through
 * HotelProductUpdater. Existing SELL products with no counterpart get a REFUND copy, which may
 * then be reconciled with a SELL product added in the same run that has the same travellers.
 */
package com.evtavan.xtrip.server.hotels2.ibus.syncBooking;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.helpers.vat.hotel.HotelProductVatFiller;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsHelper;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsReservationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang.BooleanUtils;

public class UpdateHotelReservationProcessor extends BaseProcessor {


    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Reservation newReservation = (Reservation) ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_RESERVATION);
        // An absent or null flag counts as false, so products are changed unless the flag is
        // explicitly true.
        boolean dontChangeProductWithShipment = BooleanUtils.isTrue((Boolean) ctx.getObject(IBusHotelsContextKeys.SYNC_HOTEL_BOOKINGS_DONT_CHANGE_PRODUCT_WITH_SHIPMENT));
        // Earlier messages are turned into one text and cleared, so they reappear only as the
        // details of a single message naming the record locator; if that text is blank, no message
        // is added.
        String importMessagesText = MessageHelper.toSimpleString(ctx.getMessagesReadOnly());
        ctx.clearMessages();
        if (TextUtil.nonBlank(importMessagesText)) {
            ctx.addMessage(MessagesHelper.MessageBuilder.of(MessageType.MESSAGE).key("Бронирование {0}: обработка ответа агрегатора")
                    .parameters(CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(reservation)).details(importMessagesText).build());
        }
        List<Message> messages = new ArrayList<>();
        // Messages go into a local list and are added after the summary message, so they come
        // after it in the context.
        boolean changed = updateReservation(reservation, newReservation, dontChangeProductWithShipment, messages);
        ctx.putObject(IBusHotelsContextKeys.HOTELS_RESERVATION_CHANGED, changed);
        ctx.addMessages(messages);
    }

    /**
     * Returns true if any product was added, updated or given a refund; an exception thrown midway
     * leaves the context flag unset.
     */
    private boolean updateReservation(Reservation reservation, Reservation newReservation, boolean dontChangeProductWithShipment, List<Message> messages) throws Exception {
        boolean changed = false;
        // Matched entries are removed from this list inside the loop, so afterwards it holds only
        // existing products with no incoming counterpart.
        List<HotelProduct> oldProducts = HotelsReservationHelper.getFinalProducts(reservation);
        List<HotelProduct> newProducts = HotelsReservationHelper.getFinalProducts(newReservation);

        // Empty here, so it has an effect only if a subclass overrides it.
        updateTravellerProfiles(oldProducts, newProducts, reservation.getBookingFile().getCustomerProfile());

        List<HotelProduct> addedProducts = new ArrayList<>();
        for (HotelProduct newProduct : newProducts) {
            HotelProduct product = HotelsReservationHelper.findProduct(oldProducts, newProduct);
            if (product == null) {
                BookingHelper.addProduct(reservation, newProduct);
                HotelsHelper.updateProductSystemNumber(newProduct);
                messages.add(SystemHelper.createMessage(MessageType.MESSAGE, "Добавлен продукт {0}", HotelsReservationHelper.getCaption(newProduct)));

                // An incoming REFUND is added together with its previous sale, which takes the
                // refund's system number; this needs getPreviousProduct to be non-null. Both go
                // into addedProducts so later leftover products can be matched against the sale.
                if (newProduct.getStatus() == ProductStatus.REFUND) {
                    HotelProduct sale = newProduct.getPreviousProduct();
                    sale.setSystemNumber(newProduct.getSystemNumber());
                    BookingHelper.addProduct(reservation, sale);
                    addedProducts.add(sale);
                }

                addedProducts.add(newProduct);
                changed = true;
                // Skips the update and the removal from oldProducts, which apply only to paired
                // products.
                continue;
            }
            boolean updated = new HotelProductUpdater(product, newProduct, messages).setDontChangeProductWithShipment(dontChangeProductWithShipment).update();
            if (updated) {
                changed = true;
            }
            // Removing the paired product keeps it from being refunded by the loop below.
            oldProducts.remove(product);
        }
        for (HotelProduct oldProduct : oldProducts) {
            List<String> roomIds = oldProduct.getRooms().stream().map(r -> HotelsReservationHelper.getRoomId(r)).filter(Objects::nonNull).collect(Collectors.toList());
            // Only a SELL product may be missing from the incoming data; any other status throws
            // and aborts the whole update.
            if (oldProduct.getStatus() != ProductStatus.SELL) {
                throw Xeption.forDeveloper("Для продукта {0} ({1}) не пришли данные.", HotelsReservationHelper.getCaption(oldProduct), roomIds);
            }
            // The refund is a copy of the sale, linked to it, and added to the reservation
            // directly.
            HotelProduct refund = new HotelProduct();
            try {
                HotelProductHelper.copy(oldProduct, refund, false);
            } catch (Exception e) {
                throw Xeption.forDeveloper("failed copy hotel product", e);
            }
            refund.setStatus(ProductStatus.REFUND);
            HotelsReservationHelper.relateProducts(oldProduct, refund);
            reservation.getProducts().add(refund);

            messages.add(SystemHelper.createMessage(MessageType.MESSAGE,
                    "Добавлен продукт {0}, так как не пришли данные для продукта {1} ({2})",
                    HotelsReservationHelper.getCaption(refund),
                    HotelsReservationHelper.getCaption(oldProduct),
                    roomIds));
            // Removing the match from addedProducts keeps a second leftover product from claiming
            // the same sale.
            HotelProduct relatedProduct = findRelatedProduct(refund, addedProducts);
            if (relatedProduct != null) {
                addedProducts.remove(relatedProduct);
                // If the matched sale arrived with its own refund, that pair duplicates the
                // existing sale and new refund. Its penalties are copied onto the local refund,
                // and both incoming products are taken out of the reservation.
                HotelProduct newRefund = relatedProduct.getNextProduct();
                if (newRefund != null) {
                    if (!newRefund.getPenalties().isEmpty()) {
                        refund.getPenalties().addAll(newRefund.getPenalties());
                        messages.add(SystemHelper.createMessage(MessageType.MESSAGE,
                                "У продукта {0} обновлена информация по штрафам из продукта {1}",
                                HotelsReservationHelper.getCaption(refund),
                                HotelsReservationHelper.getCaption(newRefund)));
                    }
                    messages.add(SystemHelper.createMessage(MessageType.MESSAGE,
                            "Продукты {0}, {1} удалены, так как уже существуют аналогичные {2}, {3}",
                            HotelsReservationHelper.getCaption(relatedProduct),
                            HotelsReservationHelper.getCaption(newRefund),
                            HotelsReservationHelper.getCaption(oldProduct),
                            HotelsReservationHelper.getCaption(refund)));

                    reservation.getProducts().remove(relatedProduct);
                    reservation.getProducts().remove(newRefund);
                } else {
                    // Otherwise the new sale follows the refund in the chain, and its travellers
                    // are synced into the refund; those updater messages go to a throwaway list.
                    HotelsReservationHelper.relateProducts(refund, relatedProduct);
                    messages.add(SystemHelper.createMessage(MessageType.MESSAGE,
                            "К продукту {0} привязан продукт {1}",
                            HotelsReservationHelper.getCaption(refund),
                            HotelsReservationHelper.getCaption(relatedProduct)
                    ));
                    new HotelProductUpdater(refund, relatedProduct, new ArrayList<>()).updateTravellers();
                }
            }

            // VAT and FOPs are recalculated after penalties may have been appended to the refund.
            HotelProductVatFiller.updateVat(refund);
            HotelProductHelper.updateFops(refund);

            changed = true;
        }
        return changed;
    }

    protected void updateTravellerProfiles(
            List<HotelProduct> oldProducts,
            List<HotelProduct> newProducts,
            EntityReference<Organization> clientRef) {
    }

    /**
     * Returns a SELL product from this run's additions only when exactly one has the same
     * travellers. For example, two such candidates give null, and the refund stays unlinked.
     */
    private HotelProduct findRelatedProduct(HotelProduct refundProduct, List<HotelProduct> addedProducts) {
        List<HotelProduct> sameProducts = addedProducts.stream().filter(hp -> hp.getStatus() == ProductStatus.SELL).filter(hp -> hasSameTravellers(refundProduct, hp)).collect(Collectors.toList());
        return sameProducts.size() == 1 ? sameProducts.get(0) : null;
    }

    /**
     * Matches travellers as multisets on copies of both lists, removing each found pair. Old [A,
     * B] against new [B, A] gives true, while old [A, A] against new [A] leaves one old traveller,
     * so the result is false.
     */
    private boolean hasSameTravellers(HotelProduct hpOld, HotelProduct hpNew) {
        List<Traveller> travellersOld = new ArrayList<>(hpOld.getTravellers());
        List<Traveller> travellersNew = new ArrayList<>(hpNew.getTravellers());

        Iterator<Traveller> itNew = travellersNew.iterator();
        while (itNew.hasNext()) {
            Traveller travellerNew = itNew.next();
            Traveller travellerOld = CollectionUtil.find(travellersOld, travellerNew, HotelProductUpdater::isSameTraveller);
            if (travellerOld == null) {
                return false;
            }
            itNew.remove();
            travellersOld.remove(travellerOld);
        }
        return travellersOld.isEmpty() && travellersNew.isEmpty();
    }

}
