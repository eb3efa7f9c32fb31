/*
 * Turns differences between a saved booking file and its previous stored state into service-desk
 * events sent through SDHelper. onSave filters by entity type and by the service-desk settings,
 * fetches the previous booking from the logical storage's local operation context, then runs seven
 * detectors in a fixed order. Each detector compares old and new items by uid and sends its own
 * event, so one save may send several events. With no previous booking most detectors treat every
 * matching item as new, but authorizationStatus then finds nothing and priceChange returns early.
 */
package com.evtavan.xtrip.server.sd.storage;

import com.evtavan.xtrip.common.ibecorp.model.helpers.TravelPolicyAuthorizationHelper;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.ReservationStatus;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.transfer.TransferHelper;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ExternalSystem;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.AeroExpressHelper;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.BookingStreamHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.helpers.XtripPriceStructureHelper;
import com.evtavan.xtrip.common.model.ibecorp.TravelPolicyAuthorizationStatus;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.sd.SDHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SDBookingFileInterceptor implements EntityInterceptor {
    private final static Logger log = LoggerFactory.getLogger(SDBookingFileInterceptor.class);
    /**
     * These are the exact classes for which newSale builds the detailed message with record
     * locator and supplier. The lookup uses getClass(), so a subclass of any of them gets the
     * short message instead.
     */
    private static final Set<Class<? extends BaseProduct>> applicableClasses=new HashSet<>();
    static{
        applicableClasses.add(Product.class);
        applicableClasses.add(RailwayProduct.class);
        applicableClasses.add(HotelProduct.class);
        applicableClasses.add(Transfer.class);
        applicableClasses.add(AeroexpressTicket.class);
    }

    @Override
    public double getPriority() {
        // Double.MIN_VALUE is the smallest positive double, not the lowest possible value, so this
        // priority sits just above zero.
        return Double.MIN_VALUE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        // Class names are compared exactly, so only BookingFile itself passes and a subclass of it
        // is skipped.
        if(!BookingFile.class.getName().equals(data.getEntityType().getName())){
            return;
        }
        if(SDHelper.isDisabled()){
            return;
        }
        // The external system is checked before isInvalid, so a missing system gets its own
        // warning even when other settings are also unfilled.
        DictionaryReference<ExternalSystem> settingSystem = SDHelper.getExternalSystem();
        if( settingSystem == null){
            log.warn("Service desk settings are enabled but external system is not set");
            return;
        }
        if(SDHelper.isInvalid()){
            log.warn("Service desk settings are not filled");
            return;
        }

        EntityContainer<BookingFile> bookingFileCtr = (EntityContainer<BookingFile>) data;
        // This is the previous state of this booking within the current operation. A null
        // container leaves nothing to compare against, and the detectors then treat the booking as
        // brand new.
        EntityContainer<BookingFile> oldBookingFileCtr = LogicalStorage.get().getEntityStorage().getLocalOperationContext(data.toReference()).getOldCtr();
        BookingFile oldBookingFile = oldBookingFileCtr == null ? null : oldBookingFileCtr.getEntity();

        // The detectors send their events in this order, each on its own. An exception thrown by
        // one stops the ones after it.
        authorizationStatus(bookingFileCtr, oldBookingFile);
        newSale(bookingFileCtr, oldBookingFile);
        reservationError(bookingFileCtr, oldBookingFile);
        reject(bookingFileCtr, oldBookingFile);
        voidRefund(bookingFileCtr, oldBookingFile);
        cancelAviaRailwayBeforeIssue(bookingFileCtr, oldBookingFile);
        priceChange(bookingFileCtr, oldBookingFile);
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
    }

    /**
     * Reports products whose travel-policy authorization status changed. Only products that had a
     * non-null status before are considered, so a new booking or a first status reports nothing. A
     * status cleared to null is reported with null as the new value.
     */
    private void authorizationStatus(EntityContainer<BookingFile> bookingFile, BookingFile oldBookingFile){
        // The old map holds non-null statuses only: Collectors.toMap rejects null values, and it
        // throws if a uid repeats.
        Map<String,TravelPolicyAuthorizationStatus> oldUids = oldBookingFile == null ? new HashMap<>() :
                BookingStreamHelper.getBaseProductsStream(oldBookingFile)
                        .filter(p-> TravelPolicyAuthorizationHelper.getAuthorizationStatus(p)!=null)
                        .collect(Collectors.toMap(BaseIdentity::getUid, TravelPolicyAuthorizationHelper::getAuthorizationStatus));

        // The result is collected into a plain HashMap rather than with toMap, because the new
        // status may be null. Statuses are compared with !=, that is, by reference. Example: a
        // product with status X before and Y now is kept; one with X both times is dropped.
        Map<BaseProduct,TravelPolicyAuthorizationStatus> numbers=BookingStreamHelper.getBaseProductsStream(bookingFile.getEntity())
                .filter(p->{
                    TravelPolicyAuthorizationStatus newStatus = TravelPolicyAuthorizationHelper.getAuthorizationStatus(p);
                    TravelPolicyAuthorizationStatus oldStatus = oldUids.get(p.getUid());
                    return oldStatus != null && oldStatus != newStatus;
                })
                .collect(HashMap<BaseProduct,TravelPolicyAuthorizationStatus>::new,
                        (m, p) -> m.put(p, TravelPolicyAuthorizationHelper.getAuthorizationStatus(p)),
                        HashMap::putAll);
        // The message has one line per changed product, joined by newlines, in HashMap iteration
        // order, which is not fixed. Each line carries the booking number, the product numbers
        // joined by ", ", the old status and the new one.
        if(!numbers.isEmpty()) {
            SDHelper.sendEvent("202", bookingFile, numbers.keySet(),
                    numbers.entrySet().stream()
                            .map(e -> L10nResourcesManager.getStr("AUTH_STATUS_CHANGE",
                                    bookingFile.getEntity().getNumber(),
                                    String.join(", ", GeneralProductHelper.getHandler(e.getKey()).getProductNumbers(e.getKey())),
                                    oldUids.get(e.getKey().getUid()), e.getValue()))
                            .collect(Collectors.joining("\n"))
            );
        }
    }

    /**
     * Reports each product now in SELL status whose uid was not in SELL before, with one event per
     * product. A product that had another status before, or did not exist before, counts; with no
     * old booking every SELL product does.
     */
    private void newSale(EntityContainer<BookingFile> bookingFile, BookingFile oldBookingFile){
        List<String> oldUids = oldBookingFile == null ? new ArrayList<>() :
                BookingStreamHelper.getBaseProductsStream(oldBookingFile)
                        .filter(p-> GeneralProductHelper.getStatus(p)== ProductStatus.SELL)
                        .map(BaseIdentity::getUid)
                        .collect(Collectors.toList());
        List<BaseProduct> products = BookingStreamHelper.getBaseProductsStream(bookingFile.getEntity())
                .filter(p->GeneralProductHelper.getStatus(p)== ProductStatus.SELL)
                .filter(p->!oldUids.contains(p.getUid()))
                .collect(Collectors.toList());
        if(!products.isEmpty()) {
            products.forEach(p -> {
                String message = "";
                // A product whose exact class is outside applicableClasses gets only the booking
                // number and its product numbers.
                if(!applicableClasses.contains(p.getClass())) {
                    message = L10nResourcesManager.getStr("NEW_SALE",
                            bookingFile.getEntity().getNumber(),
                            String.join(", ", GeneralProductHelper.getHandler(p).getProductNumbers(p)));
                }else{
                    ProductHandler<BaseProduct> handler = GeneralProductHelper.getHandler(p);
                    String orderNumber = bookingFile.getEntity().getNumber();
                    // Here the product numbers are joined with a bare comma, not the ", " used in
                    // the other messages.
                    String productNumber = String.join(",",handler.getProductNumbers(p));
                    String productType = handler.getProductType(p).toString();
                    String recordLocator = CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(p.getReservation());
                    // The supplier defaults to an empty string. It is held in an AtomicReference
                    // so that the lambdas below can set it. Each branch asks its type's helper and
                    // takes the caption only when the helper returns non-null.
                    AtomicReference<String> supplier = new AtomicReference<>("");
                    if(p instanceof Product) {
                        Optional.ofNullable(AirProductHelper.getSupplier((Product) p)).ifPresent(s->supplier.set(s.getCaption()));
                    } else if(p instanceof RailwayProduct){
                        Optional.ofNullable(RailwayProductHelper.getSupplier(p)).ifPresent(s->supplier.set(s.getCaption()));
                    } else if(p instanceof HotelProduct){
                        Optional.ofNullable(HotelProductHelper.getSupplier((HotelProduct) p)).ifPresent(s->supplier.set(s.getCaption()));
                    } else if(p instanceof Transfer){
                        Optional.ofNullable(TransferHelper.getSupplier((Transfer) p)).ifPresent(s->supplier.set(s.getCaption()));
                    } else if(p instanceof AeroexpressTicket){
                        Optional.ofNullable(AeroExpressHelper.getSupplier((AeroexpressTicket) p)).ifPresent(s->supplier.set(s.getCaption()));
                    }
                    message = L10nResourcesManager.getStr("NEW_SALE_SD", orderNumber, productNumber, productType, recordLocator, supplier.get());
                }
                // Each product is sent alone, so three new sales in one save produce three events.
                SDHelper.sendEvent("203", bookingFile, Collections.singletonList(p), message);
            });
        }

    }

    /**
     * Works on reservations rather than products: a reservation is reported when its status is
     * ERROR now and its uid was not in ERROR before.
     */
    private void reservationError(EntityContainer<BookingFile> bookingFile, BookingFile oldBookingFile){
        List<String> oldUids = oldBookingFile == null ? new ArrayList<>() :
                oldBookingFile.getReservations().stream().filter(r-> r.getStatus() == ReservationStatus.ERROR)
                        .map(BaseIdentity::getUid)
                        .collect(Collectors.toList());
        // The event carries all products of the newly failed reservations, while the message lists
        // their record locators. Both lists come from the same filter.
        List<BaseProduct> products = bookingFile.getEntity().getReservations().stream()
                .filter(r-> r.getStatus() == ReservationStatus.ERROR)
                .filter(r->!oldUids.contains(r.getUid()))
                .flatMap(r->r.getProducts().stream())
                .collect(Collectors.toList());
        List<String> numbers = bookingFile.getEntity().getReservations().stream()
                .filter(r-> r.getStatus() == ReservationStatus.ERROR)
                .filter(r->!oldUids.contains(r.getUid()))
                .map(CommonReservationGdsNameInfoHelper::getDisplayedRecordLocator)
                .collect(Collectors.toList());
        // The check is on reservations, so an event is sent even when those reservations hold no
        // products.
        if(!numbers.isEmpty()) {
            SDHelper.sendEvent("204", bookingFile, products,
                    L10nResourcesManager.getStr("RESERVATION_ERROR",
                            bookingFile.getEntity().getNumber(),
                            String.join(", ", numbers)));
        }

    }

    /**
     * Reports products that newly reached REJECT status, compared by uid with the old booking.
     */
    private void reject(EntityContainer<BookingFile> bookingFile, BookingFile oldBookingFile){
        List<String> oldUids = oldBookingFile == null ? new ArrayList<>() :
                BookingStreamHelper.getBaseProductsStream(oldBookingFile)
                        .filter(p-> GeneralProductHelper.getStatus(p)== ProductStatus.REJECT)
                        .map(BaseIdentity::getUid)
                        .collect(Collectors.toList());
        List<BaseProduct> products = BookingStreamHelper.getBaseProductsStream(bookingFile.getEntity())
                .filter(p->GeneralProductHelper.getStatus(p)== ProductStatus.REJECT)
                .filter(p->!oldUids.contains(p.getUid()))
                .collect(Collectors.toList());
        List<String> numbers = products.stream()
                .flatMap(p->GeneralProductHelper.getHandler(p).getProductNumbers(p).stream())
                .collect(Collectors.toList());
        // Sending depends on product numbers, so rejected products whose handlers return no
        // numbers send nothing.
        if(!numbers.isEmpty()) {
            SDHelper.sendEvent("205", bookingFile, products,
                    L10nResourcesManager.getStr("REJECT",
                            bookingFile.getEntity().getNumber(),
                            String.join(", ", numbers)));
        }

    }
    /**
     * Finds newly refunded products and products newly in any void status as two separate uid
     * diffs, then sends both in one event. A product moving from REFUND into a void status counts
     * as a new void, because the void diff looks only at old void statuses.
     */
    private void voidRefund(EntityContainer<BookingFile> bookingFile, BookingFile oldBookingFile){
        List<String> oldUidsRefund = oldBookingFile == null ? new ArrayList<>() :
                BookingStreamHelper.getBaseProductsStream(oldBookingFile)
                        .filter(p-> GeneralProductHelper.getStatus(p)== ProductStatus.REFUND)
                        .map(BaseIdentity::getUid)
                        .collect(Collectors.toList());
        List<BaseProduct> products = BookingStreamHelper.getBaseProductsStream(bookingFile.getEntity())
                .filter(p->GeneralProductHelper.getStatus(p)== ProductStatus.REFUND)
                .filter(p->!oldUidsRefund.contains(p.getUid()))
                .collect(Collectors.toList());
        List<String> numbersRefund = products.stream()
                .flatMap(p->GeneralProductHelper.getHandler(p).getProductNumbers(p).stream())
                .collect(Collectors.toList());


        List<String> oldUidsVoid = oldBookingFile == null ? new ArrayList<>() :
                BookingStreamHelper.getBaseProductsStream(oldBookingFile)
                        .filter(p-> ProductStatusHandler.getAllVoidStatuses().contains(GeneralProductHelper.getStatus(p)))
                        .map(BaseIdentity::getUid)
                        .collect(Collectors.toList());
        List<BaseProduct> productsVoid = BookingStreamHelper.getBaseProductsStream(bookingFile.getEntity())
                .filter(p->ProductStatusHandler.getAllVoidStatuses().contains(GeneralProductHelper.getStatus(p)))
                .filter(p->!oldUidsVoid.contains(p.getUid()))
                .collect(Collectors.toList());
        List<String> numbersVoid = productsVoid.stream()
                .flatMap(p->GeneralProductHelper.getHandler(p).getProductNumbers(p).stream())
                .collect(Collectors.toList());
        // Example: refunds [A] with no voids give only the REFUND text; no refunds with voids [B]
        // give only the VOID text; both give the REFUND text, a newline, then the VOID text. The
        // void products are appended to the refunded ones, so the event carries both.
        if(!numbersRefund.isEmpty() || !numbersVoid.isEmpty()) {
            products.addAll(productsVoid);
            String message = numbersRefund.isEmpty()?
                    L10nResourcesManager.getStr("VOID",
                    bookingFile.getEntity().getNumber(),
                    String.join(", ", numbersVoid)):
                    L10nResourcesManager.getStr("REFUND",
                            bookingFile.getEntity().getNumber(),
                            String.join(", ", numbersRefund))+
                            (numbersVoid.isEmpty() ? "" : "\n" + L10nResourcesManager.getStr("VOID",
                                    bookingFile.getEntity().getNumber(),
                                    String.join(", ", numbersVoid)));
            SDHelper.sendEvent("206", bookingFile, products,
                    message
            );
        }

    }
    /**
     * Reports air and railway products, including their subclasses through instanceof, that are
     * now in INTENTION or BOOKING status and were in neither before. A move between INTENTION and
     * BOOKING is not reported, because the product was already in the set.
     */
    private void cancelAviaRailwayBeforeIssue(EntityContainer<BookingFile> bookingFile, BookingFile oldBookingFile){
        List<String> oldUids = oldBookingFile == null ? new ArrayList<>() :
                BookingStreamHelper.getBaseProductsStream(oldBookingFile)
                        .filter(p-> (p instanceof Product||p instanceof RailwayProduct) && (GeneralProductHelper.getStatus(p)== ProductStatus.INTENTION||
                                GeneralProductHelper.getStatus(p)== ProductStatus.BOOKING))
                        .map(BaseIdentity::getUid)
                        .collect(Collectors.toList());
        List<BaseProduct> products = BookingStreamHelper.getBaseProductsStream(bookingFile.getEntity())
                .filter(p->(p instanceof Product||p instanceof RailwayProduct) && (GeneralProductHelper.getStatus(p)== ProductStatus.INTENTION||
                        GeneralProductHelper.getStatus(p)== ProductStatus.BOOKING))
                .filter(p->!oldUids.contains(p.getUid()))
                .collect(Collectors.toList());
        List<String> numbers = products.stream()
                .flatMap(p->GeneralProductHelper.getHandler(p).getProductNumbers(p).stream())
                .collect(Collectors.toList());
        if(!numbers.isEmpty()) {
            SDHelper.sendEvent("207", bookingFile, products,
                    L10nResourcesManager.getStr("CANCEL_AVIA_RW",
                            bookingFile.getEntity().getNumber(),
                            String.join(", ", numbers)));
        }

    }
    /**
     * Reports products whose calculated total price differs from the previous save. A new booking
     * has no old prices and is skipped.
     */
    private void priceChange(EntityContainer<BookingFile> bookingFile, BookingFile oldBookingFile){
        if(oldBookingFile == null){
            return;
        }
        // Totals come from calculatePriceStructure(p, true). Each uid must appear once and each
        // total must be non-null, or Collectors.toMap throws.
        Map<String,BigDecimal> newPriceMap = BookingHelper.getProducts(bookingFile.getEntity()).stream()
                .collect(Collectors.toMap(BaseIdentity::getUid,
                        p-> XtripPriceStructureHelper.calculatePriceStructure(p, true).getTotal()));
        Map<String,BigDecimal> oldPriceMap = BookingHelper.getProducts(oldBookingFile).stream()
                .collect(Collectors.toMap(BaseIdentity::getUid,
                        p-> XtripPriceStructureHelper.calculatePriceStructure(p, true).getTotal()));
        // Only products in the new booking are checked, so a removed product is never reported,
        // and one added since the old save is compared with null. Example: uid u1 at 100 before
        // and 120 now is kept.
        List<String> uids = newPriceMap.entrySet().stream()
                .filter(e->!MiscUtil.equals(e.getValue(),oldPriceMap.get(e.getKey())))
                .map(Map.Entry::getKey)
                .collect(Collectors.toList());
        if(!uids.isEmpty()){
            List<BaseProduct> products = BookingHelper.getProducts(bookingFile.getEntity()).stream()
                    .filter(p->uids.contains(p.getUid()))
                    .collect(Collectors.toList());
            // This overload takes no product list, so the event carries only the message naming
            // the changed products' numbers.
            SDHelper.sendEvent("208", bookingFile,
                    L10nResourcesManager.getStr("PRICE_CHANGE",
                            bookingFile.getEntity().getNumber(),
                            products.stream().flatMap(p->GeneralProductHelper.getHandler(p).getProductNumbers(p).stream()).collect(Collectors.joining(", "))));
        }
    }
}
