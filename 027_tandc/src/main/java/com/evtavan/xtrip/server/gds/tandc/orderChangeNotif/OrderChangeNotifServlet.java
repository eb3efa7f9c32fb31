/*
 * Takes an NDC order-change notification posted over HTTP, stores the raw XML as a GDS log
 * document and applies the change to the single booking file it refers to. The body is parsed into
 * OrderChangeNotif. Its order ID and owner select the booking file through a search capped at two
 * hits, and then the matching TA NDC reservation inside it. Listed amendments (TTL or schedule
 * change) become events passed to an integration-bus route. Otherwise, under a lock on the booking
 * file, the order status code drives ticketing, exchange or void updates, the booking file is
 * saved and an order-changed route is sent. Errors become incidents plus an audit entry, except
 * NoIncidentException, whose case was audited before it was thrown.
 */
package com.evtavan.xtrip.server.gds.tandc.orderChangeNotif;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gds.model.GdsSegment;
import com.evtavan.xtrip.common.gds.model.ScheduleChangeEvent;
import com.evtavan.xtrip.common.gds.model.TicketTimelimitChangeEvent;
import com.evtavan.xtrip.common.gds.tandc.model.TaNdcGdsAccount;
import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.midoffice.ReservationStatusHandler;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.BookingFileIndex;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AutoCheck;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSaveParameters;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.SearchQueryHelper;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.BaseFileDocument;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.model.system.DocumentType;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.UUIDUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.gds.ibus.queue.IBusGdsQueueContextKeys;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.TaNdcHelper;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.ListOfFlightSegmentType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderChangeNotif;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderItemType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.TicketDocument;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.jibx.JiBXHelper;
import com.evtavan.xtrip.server.model.helpers.SysLogHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;

public class OrderChangeNotifServlet extends HttpServlet {

    /**
     * Action types that send an amendment to the amendment route. An amendment with any other
     * action type is ignored, and if none matches, the status-code path runs instead.
     */
    private static final List<String> AMENDMENTS = Arrays.asList("TTL change", "Schedule change");

    /**
     * Overrides service, so every HTTP method gets the same handling. The response is never
     * written to. Outcomes are visible only through stored documents, audit entries and incidents.
     */
    protected void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
        // Declared outside the try so the catch can name the booking file in the incident text and
        // audit. It stays null when failure happens before the booking file is found.
        EntityReference<BookingFile> bfRef = null;
        try {
            // Switches storage to system authorization before any search, resolve or save below.
            LogicalStorage.get().authorizeAsSystem();
            // The body is read into bytes once, so the same bytes can be both parsed and stored as
            // the log document's content.
            byte[] input = IOUtils.toByteArray(req.getInputStream());
            // The log document is built before parsing, so the finally block stores even input
            // that fails to parse. Its owner is set only after the booking file is found.
            EntityContainer<Document> docCtr = new EntityContainer<Document>(Document.class);
            docCtr.getEntity().setType(DocumentType.GDS_LOG);
            docCtr.getEntity().setCreated(new Date());
            docCtr.getEntity().setName("order-change-notif.xml");
            docCtr.getEntity().setTitle("order-change-notif.xml");
            docCtr.getEntity().setContentType(ContentType.XML);
            docCtr.getEntity().setContent(input);
            docCtr.getVersionInfo().setDataSource("OrderChangeNotifServlet");
            try {
                OrderChangeNotif ocn = JiBXHelper.read(OrderChangeNotif.class, input);
                // The record locator combines order ID and owner. It feeds one search criterion
                // and every not-found or ambiguous error message.
                String recordLocator = TextUtil.concatWithDelimeter("/", ocn.getQueryOrderOrderType().getOrderID(), ocn.getQueryOrderOrderType().getOwner());
                SearchQuery query = new SearchQuery();
                // A candidate must list TA_NDC among its GDS names and match either the
                // record-locator criterion or an index taNdcOrderId equal to the bare order ID.
                query.getCriteria().getCriterions().add(SearchCriterion.contains(BookingFileIndex.Property.gdsNames.name(), GdsName.TA_NDC));
                SearchCriterion noOriginalBookingId = SearchQueryHelper.getBookingRecordLocatorSearchCriterion(recordLocator);
                SearchCriterion withOriginalBookingId = SearchCriterion.eq(BookingFileIndex.Property.taNdcOrderId.name(), ocn.getQueryOrderOrderType().getOrderID());
                query.getCriteria().getCriterions().add(SearchCriterion.or(noOriginalBookingId, withOriginalBookingId));
                query.getPreferredProperties().add(BookingFileIndex.Property.fullNumber.name());
                query.getPreferredProperties().add(BookingFileIndex.Property.workflowStatus.name());
                // Two hits are enough to tell one match from several. With 0 results "pnr not
                // found" is thrown, and with 2 results "pnr ambiguous". Both reach the incident
                // catch.
                query.setLimit(2);
                List<BookingFileIndex> data = EntityStorage.get().search(BookingFileIndex.class, query).getData();
                if (data.isEmpty())
                    throw new Exception("pnr not found: " + recordLocator);
                if (data.size() > 1)
                    throw new Exception("pnr ambiguous: " + recordLocator);
                BookingFileIndex bfIndex = data.get(0);
                bfRef = bfIndex.getSource();
                // Linking the log document now means the save in the finally block attaches the
                // raw XML to this booking file.
                docCtr.getEntity().setOwner(bfRef);

                ReservationStatusHandler statusHandler = Environment.getPublished(ReservationStatusHandler.class);
                // bfRef is assigned twice, so it is not effectively final; the lambda below needs
                // this final copy to capture it.
                final EntityReference<BookingFile> bfRefFinal = bfRef;
                // Set once any amendment matches; the status-code path is then skipped entirely.
                boolean handled = false;
                // amendments (TTL / schedule change) are routed separately; the order status is then not processed
                if (ocn.getAmendments() != null) {
                    // Each matching amendment resolves the booking file again and calls the route
                    // synchronously, so two matching amendments mean two route calls. This branch
                    // takes no LockUtil lock.
                    for (OrderChangeNotif.Amendments.Amendment amendment : ocn.getAmendments().getAmendmentList()) {
                        if (AMENDMENTS.contains(amendment.getActionTypeString())) {
                            Map<String, Object> ctx = new HashMap<>();
                            EntityContainer<BookingFile> bfCtr = EntityStorage.get().resolve(bfRef);
                            // The reservation must belong to a TaNdcGdsAccount and match both the
                            // owner and the order ID of the notification. If none does, a
                            // developer Xeption is thrown and ends up as an incident.
                            Reservation reservation = bfCtr.getEntity().getReservations().stream()
                                    .filter(r -> TaNdcGdsAccount.class.equals(r.getGdsNameInfo().getOnlineGdsAccount().getType()))
                                    .filter(r -> TaNdcHelper.getOwner(r).equals(ocn.getQueryOrderOrderType().getOwner())
                                            && TaNdcHelper.getOrderId(r).equals(ocn.getQueryOrderOrderType().getOrderID()))
                                    .findAny()
                                    .orElseThrow(() -> Xeption.forDeveloper("Not found reservation for GDS-name TA_NDC and recordLocator " + recordLocator));

                            ctx.put(IBusMidofficeContextKeys.BOOKING_FILE.name(), bfCtr);
                            ctx.put(IBusMidofficeContextKeys.RESERVATION_UID.name(), reservation.getUid());
                            // For a TTL change the new timelimit is the payment time-limit
                            // timestamp of the order.
                            if ("TTL change".equals(amendment.getActionTypeString())) {
                                TicketTimelimitChangeEvent event = new TicketTimelimitChangeEvent();
                                event.setNewTimelimit(ocn.getQueryOrderOrderType().getTimeLimits().getPaymentTimeLimit().getTimestamp());
                                ctx.put(IBusGdsQueueContextKeys.QUEUE_WATCH_EVENT.name(), event);
                            } else if ("Schedule change".equals(amendment.getActionTypeString())) {
                                // For a schedule change every flight segment in the data lists is
                                // sent. hasTickets is true when at least one ticket-doc info is
                                // present.
                                ScheduleChangeEvent event = new ScheduleChangeEvent();
                                event.getGdsSegments().addAll(buildGdsSegments(ocn));
                                event.setHasTickets(ocn.getTicketDocInfos() != null && !ocn.getTicketDocInfos().getTicketDocInfoList().isEmpty());
                                ctx.put(IBusGdsQueueContextKeys.QUEUE_WATCH_EVENT.name(), event);
                            }
                            // Synchronous, so a route failure propagates to the incident catch.
                            IntegrationBusFacade.get().processRouteSync("gds:tandc:order-changed:ocn-amendments", ctx);
                            handled = true;
                        }
                    }
                }
                if (!handled) {
                    // The lock is held across resolve, update, save and the async route send.
                    // Other holders of the same lock therefore cannot change the booking file
                    // between this resolve and this save.
                    LockUtil.lock(bfRef, () -> {
                        EntityContainer<BookingFile> bfCtr = EntityStorage.get().resolve(bfRefFinal);
                        Reservation reservation = bfCtr.getEntity().getReservations().stream()
                                .filter(r -> TaNdcGdsAccount.class.equals(r.getGdsNameInfo().getOnlineGdsAccount().getType()))
                                .filter(r -> TaNdcHelper.getOwner(r).equals(ocn.getQueryOrderOrderType().getOwner())
                                        && TaNdcHelper.getOrderId(r).equals(ocn.getQueryOrderOrderType().getOrderID()))
                                .findAny()
                                .orElseThrow(() -> Xeption.forDeveloper("Not found reservation fo GDS-name TA_NDC and recordLocator " + recordLocator));
                        // Used only in audit and error texts.
                        String statusString = statusHandler.getStatusString(reservation);
                        // An unsupported state gets a warning audit and a NoIncidentException. The
                        // booking file is not saved and no incident is filed.
                        if (!isSupported(reservation, statusHandler)) {
                            SysLogHelper.audit(bfRefFinal, "order-change-notif", MessageType.WARNING, "Уведомление не будет обработано, так как у заказа не поддерживаемый статус: " + statusString);
                            throw new NoIncidentException("booking has unsupported status: " + statusString);
                        }
                        Map<String, Object> ctx = new HashMap<>();
                        // The notification's status code selects the branch: "A", "I" and "X" are
                        // handled, and any other code is audited and dropped.
                        String statusCode = ocn.getQueryOrderOrderType().getStatus().getStatusCode();
                        boolean isInProcessOfExchange = statusHandler.isInProcessOfExchange(reservation);
                        // During an exchange, any code other than "I" asynchronously opens a
                        // call-center issue. It then throws, so nothing is saved and an incident
                        // is reported.
                        if (isInProcessOfExchange && !statusCode.equals("I")) {
                            ctx.put(IBusMidofficeContextKeys.RESERVATION.name(), reservation);
                            ctx.put(IBusMidofficeContextKeys.BOOKING_FILE.name(), bfCtr);
                            IntegrationBusFacade.get().sendRouteAsync("gds:tandc:exchange:create-issue-route", ctx);
                            throw Xeption.forDeveloper("unsupported workflow status {0} for status code {1}, the correspondence with call-center initiated", statusString, statusCode);
                        }
                        switch (statusCode) {
                            // "A" while ticketing resets the reservation through setNew; in any
                            // other state it is a developer error.
                            case "A":
                                if (statusHandler.isInProcessOfTicketing(reservation)) {
                                    statusHandler.setNew(reservation);
                                } else
                                    throw Xeption.forDeveloper("unsupported workflow status {0} for status code {1}", statusString, statusCode);
                                break;
                            case "I":
                                // "I" covers ticketing and exchange. When both states hold, both
                                // blocks below run in this order.
                                if (statusHandler.isInProcessOfTicketing(reservation) || isInProcessOfExchange) {
                                    if (statusHandler.isInProcessOfTicketing(reservation)) {
                                        // Passenger reference maps to ticket numbers for documents
                                        // of type "702" or "INF", and to MCO numbers for type "Y".
                                        // Only the first ticket document of each doc info is
                                        // inspected.
                                        Map<String, Set<String>> ticketNumbers = getDocumentNumbers(ocn, Arrays.asList("702", "INF"));
                                        Map<String, Set<String>> mcoNumbers = getDocumentNumbers(ocn, Arrays.asList("Y"));
                                        // Remarks are keyed by ticket number. ticketData holds
                                        // each remark parsed by TaNdcHelper.parseRemark and is
                                        // used only for itinerary receipts.
                                        Map<String, String> remarks = getRemarks(ocn);
                                        Map<String, Map<String, String>> ticketData = remarks.entrySet().stream()
                                                .collect(Collectors.toMap(Map.Entry::getKey, entry -> TaNdcHelper.parseRemark(entry.getValue())));
                                        for (Product product : AirProductHelper.getProducts(reservation)) {
                                            // The passenger key is "PAX" plus the product's GDS
                                            // id, so gdsId "1" looks up "PAX1". AIR products take
                                            // the ticket numbers and all other categories take the
                                            // MCO numbers, and a single number is expected.
                                            String number = CollectionUtil.single(product.getProductCategory() == ProductCategory.AIR ?
                                                    ticketNumbers.get("PAX".concat(product.getGdsId()))
                                                    : mcoNumbers.get("PAX".concat(product.getGdsId())));
                                            // The system number is derived from the document
                                            // number. findProduct later uses the same extraction,
                                            // so void notifications can match these products.
                                            product.setSystemNumber(TaNdcHelper.extractProductSystemNumber(number));
                                            product.setStatus(ProductStatus.SELL);
                                            // The remark of this ticket supplies check_in,
                                            // bp_link, carrier_pnr or pnr, and farecalculation
                                            // values. Each value is read as the text up to the
                                            // next ";".
                                            String checkIn = getCheckIn(remarks.get(number));
                                            String bpLink = getBpLink(remarks.get(number));
                                            String airlineLocator = getAirlineLocator(remarks.get(number));
                                            String fareCalcData = getFareCalculationData(remarks.get(number));
                                            // check_in "false" means no automatic check-in and
                                            // "true" means a boarding pass is available. Any other
                                            // value leaves autoCheck unchanged.
                                            if (checkIn != null && checkIn.equals("false"))
                                                product.setAutoCheck(AutoCheck.AUTOMATIC_CHECK_NOT_AVAILABLE);
                                            else if (checkIn != null && checkIn.equals("true"))
                                                product.setAutoCheck(AutoCheck.BOARDING_PASS_AVAILABLE);
                                            // A bp_link overrides the check_in result with
                                            // AVAILABLE_FOR_DOWNLOADS even if the PDF download
                                            // later fails. The issue flag is set only when a PDF
                                            // was actually stored.
                                            if (bpLink != null) {
                                                product.setAutoCheck(AutoCheck.AVAILABLE_FOR_DOWNLOADS);
                                                if (saveBorderPassInDB(bfCtr, product, bpLink, number))
                                                    ctx.put(IBusGdsTaNdcContextKeys.TA_NDC_CREATE_ISSUE_ON_BOARD_PASS.name(), true);
                                            }
                                            // The airline locator is written onto every segment of
                                            // the product's segment tariffs.
                                            if (airlineLocator != null) {
                                                for (Segment segment : AirProductHelper.getSegments(product.getSegmentTariffs()))
                                                    segment.setAirlineLocator(airlineLocator);
                                            }
                                            if (fareCalcData != null)
                                                product.setFareCalculationData(fareCalcData);
                                        }
                                        // processItinReceipts fills bfDocs from the parsed
                                        // remarks. Each document is then given the booking file as
                                        // owner and saved on its own.
                                        Collection<BaseFileDocument> bfDocs = new ArrayList<>();
                                        TaNdcHelper.processItinReceipts(ticketData, reservation, bfCtr, bfDocs);
                                        for (BaseFileDocument bfDoc : bfDocs) {
                                            bfDoc.setOwner(bfRefFinal);
                                            EntityContainer<BaseFileDocument> bfDocCtr = EntityContainer.create(bfDoc);
                                            bfDocCtr.getVersionInfo().setDataSource("OrderChangeNotifServlet");
                                            EntityStorage.get().save(bfDocCtr, true);
                                        }
                                        Map<String, Object> map = new HashMap<>();
                                        map.put(IBusMidofficeContextKeys.BOOKING_FILE.name(), bfCtr);
                                        // After the route runs, any documents it left under
                                        // BOOKING_FILE_DOCUMENTS in this map are stored by
                                        // saveDocs.
                                        IntegrationBusFacade.get().processRouteSync("midoffice:ticket-related-reservations-without-save-route", map);
                                        saveDocs(bfRefFinal, map);
                                    }
                                    // Exchange completion runs only when ticket-doc infos are
                                    // present. It shares ctx with the order-changed route sent
                                    // later, so keys put here, such as BOOKING_FILE_DOCUMENTS,
                                    // also travel on.
                                    if (isInProcessOfExchange && ocn.getTicketDocInfos() != null) {
                                        ctx.put(IBusMidofficeContextKeys.RESERVATION.name(), reservation);
                                        ctx.put(IBusMidofficeContextKeys.BOOKING_FILE.name(), bfCtr);
                                        IntegrationBusFacade.get().processRouteSync("gds:tandc:exchange:complete-exchange-route", ctx);
                                        saveDocs(bfRefFinal, ctx);
                                    }
                                } else
                                    throw Xeption.forDeveloper("unsupported workflow status {0} for status code {1}", statusString, statusCode);
                                break;
                            case "X":
                                // "X" while ticketing marks every product VOID_BOOKING. While a
                                // void is in process, only ticket documents that
                                // TaNdcHelper.isVoid accepts are mapped to products and set VOID.
                                // Any other state is a developer error.
                                if (statusHandler.isInProcessOfTicketing(reservation)) {
                                    for (Product product : AirProductHelper.getProducts(reservation))
                                        product.setStatus(ProductStatus.VOID_BOOKING);
                                } else if (statusHandler.isInProcessOfVoid(reservation)) {
                                    ocn.getTicketDocInfos().getTicketDocInfoList().stream()
                                            .flatMap(tdi -> tdi.getTicketDocumentList().stream())
                                            .filter(TaNdcHelper::isVoid)
                                            .forEach(ticketDocument -> {
                                                // Throws when no product has this document's system
                                                // number, which aborts the whole update before save.
                                                Product product = findProduct(reservation, ocn, ticketDocument);
                                                product.setStatus(ProductStatus.VOID);
                                            });
                                } else {
                                    throw Xeption.forDeveloper("unsupported workflow status {0} for status code {1}", statusString, statusCode);
                                }
                                break;
                            default:
                                // Unknown status codes get a warning audit and a
                                // NoIncidentException, so the booking file is not saved.
                                SysLogHelper.audit(bfRefFinal, "order-change-notif", MessageType.WARNING, "Уведомление не будет обработано, так как у OrderChangeNotification не поддерживаемый статус: " + statusCode);
                                throw new NoIncidentException("OrderChangeNotification has unsupported status: " + statusCode);
                        }
                        bfCtr.getVersionInfo().setDataSource("OrderChangeNotifServlet");
                        // The operation-name context is "auto-exchange" whenever an exchange is in
                        // process and "ticket" otherwise, including for "A" and "X" codes.
                        EntityStorage.get().save(bfCtr, true, new EntityStorageSaveParameters().context("operation-name", isInProcessOfExchange ? "auto-exchange" : "ticket"));
                        ctx.put(IBusMidofficeContextKeys.BOOKING_FILE.name(), bfCtr);
                        // Sent only after a successful save, carrying the saved booking file plus
                        // any flags and documents collected in ctx.
                        IntegrationBusFacade.get().sendRouteAsync("gds:tandc:order-changed:order-changed-route", ctx);
                    });
                }
            } finally {
                // Runs whether processing succeeded or failed, even when parsing failed. If this
                // save throws, its exception replaces any earlier one and reaches the Throwable
                // catch.
                EntityStorage.get().save(docCtr, true);
            }
        } catch (NoIncidentException ignore) {
            // already audited, no incident is reported
        } catch (Throwable t) {
            // The message holds the application id, a fresh random UUID and the booking file uid,
            // or an empty string when bfRef is null.
            String msg = String.format("OrderChangeNotifServlet failed on %s : %s %s",
                    Environment.getApplicationId(), UUIDUtil.toString(UUID.randomUUID()), getUid(bfRef));
            IncidentsLog.reportException(msg, t);
            // The audit needs a booking file to attach to, so failures before the lookup are
            // reported only as incidents.
            if (bfRef != null)
                SysLogHelper.audit(bfRef, "order-change-notif", MessagesHelper.createMessage(MessageType.ERROR, "при обработке OrderChangeNotif произошла ошибка", t));
        }
    }

    /**
     * Produces one GdsSegment per flight segment in the data lists, in list order. Departure and
     * arrival times are parsed from separate date and time fields, and airport and airline codes
     * are resolved to dictionary entries through TaNdcHelper.
     */
    private Collection<? extends GdsSegment> buildGdsSegments(OrderChangeNotif ocn) {
        List<GdsSegment> gdsSegments = new ArrayList<>();
        for (ListOfFlightSegmentType gdsSeg : ocn.getDataLists().getFlightSegmentList().getFlightSegmentList()) {
            GdsSegment segment = new GdsSegment();
            segment.setDepartureDateTime(TaNdcHelper.parseDateTime(gdsSeg.getDeparture().getDate(), gdsSeg.getDeparture().getTime()));
            segment.setDepartureLocation(TaNdcHelper.resolveNativeCode(GeoLocation.class, gdsSeg.getDeparture().getAirportCodeString()));
            segment.setArrivalDateTime(TaNdcHelper.parseDateTime(gdsSeg.getArrival().getDate(), gdsSeg.getArrival().getTime()));
            segment.setArrivalLocation(TaNdcHelper.resolveNativeCode(GeoLocation.class, gdsSeg.getArrival().getAirportCodeString()));
            segment.setAirline(TaNdcHelper.resolveNativeCode(Airline.class, gdsSeg.getMarketingCarrier().getAirlineID().getString()));
            segment.setFlightNumber(gdsSeg.getMarketingCarrier().getFlightNumber().getString());
            // The segment's key is looked up among the services of all order items to set its
            // changed flag.
            segment.setChanged(hasChanged(gdsSeg.getSegmentKey(), ocn.getQueryOrderOrderItems().getOrderItemList()));
            gdsSegments.add(segment);
        }
        return gdsSegments;
    }

    /**
     * Finds any service whose segment reference equals the key; the result is true only when that
     * service's status is "C". With no such service the result is false. If several services
     * reference one segment, findAny does not fix which one decides.
     */
    private boolean hasChanged(String segmentKey, List<OrderItemType.OrderItem> orderItemList) {
        OrderItemType.OrderItem.Service service = orderItemList.stream()
                .flatMap(orderItem -> orderItem.getServiceList().stream()).filter(s -> segmentKey.equals(s.getSegmentRef())).findAny().orElse(null);
        return service != null && "C".equals(service.getServiceStatus());
    }

    /**
     * Reads the documents a route left under BOOKING_FILE_DOCUMENTS; when the key is absent
     * nothing happens. Each document is given the booking file as owner and its own data source,
     * then saved separately.
     */
    private void saveDocs(EntityReference<BookingFile> bfRefFinal, Map<String, Object> ctx) {
        Collection<BaseFileDocument> bfDocs = (Collection<BaseFileDocument>) ctx.get(IBusMidofficeContextKeys.BOOKING_FILE_DOCUMENTS.name());
        if (bfDocs != null) {
            for (BaseFileDocument bfDoc : bfDocs) {
                bfDoc.setOwner(bfRefFinal);
                EntityContainer<BaseFileDocument> bfDocCtr = EntityContainer.create(bfDoc);
                bfDocCtr.getVersionInfo().setDataSource("OrderChangeNotifServlet");
                EntityStorage.get().save(bfDocCtr, true);
            }
        }
    }

    /**
     * A reservation is processed only while ticketing, void or exchange is in process; for every
     * other state service audits and stops.
     */
    private boolean isSupported(Reservation reservation, ReservationStatusHandler statusHandler) {
        return statusHandler.isInProcessOfTicketing(reservation) || statusHandler.isInProcessOfVoid(reservation) || statusHandler.isInProcessOfExchange(reservation);
    }

    /**
     * Normalizes the ticket document number with the same extraction used when ticketing set
     * systemNumber, then returns the first product with an equal system number. With no match it
     * throws a developer Xeption.
     */
    private Product findProduct(Reservation reservation, OrderChangeNotif ocn, TicketDocument ticketDocument) {
        String ticketNmb = TaNdcHelper.extractProductSystemNumber(ticketDocument.getTicketDocNbr());
        return AirProductHelper.getProducts(reservation).stream().filter(pr -> MiscUtil.equals(ticketNmb, pr.getSystemNumber())).findFirst()
                .orElseThrow(() -> Xeption.forDeveloper("can't find product with system number {0}", ticketNmb));
    }

    /**
     * A checked exception meaning the case is already audited. service catches it and files no
     * incident.
     */
    public static class NoIncidentException extends Exception {
        public NoIncidentException(String message) {
            super(message);
        }
    }

    /**
     * Maps passenger reference to the set of numbers of doc infos whose first ticket document has
     * one of the given types. Repeated numbers collapse in the set. A null ticket-doc container or
     * list gives an empty map.
     */
    private Map<String, Set<String>> getDocumentNumbers(OrderChangeNotif ocn, List<String> types) {
        return ocn.getTicketDocInfos() != null && ocn.getTicketDocInfos().getTicketDocInfoList() != null ?
                ocn.getTicketDocInfos().getTicketDocInfoList().stream()
                        .filter(tdi -> types.contains(tdi.getTicketDocumentList().get(0).getType()))
                        .collect(Collectors.groupingBy(tdi -> tdi.getPassengerReference().getPassengerReference(),
                                Collectors.mapping(tdi -> tdi.getTicketDocumentList().get(0).getTicketDocNbr(),
                                        Collectors.toSet()))) : Collections.emptyMap();
    }

    /**
     * Maps the first ticket document's number to its remark. A repeated number makes
     * Collectors.toMap throw IllegalStateException, and a null remark makes it throw
     * NullPointerException. A null container or list gives an empty map.
     */
    private Map<String, String> getRemarks(OrderChangeNotif ocn) {
        return ocn.getTicketDocInfos() != null && ocn.getTicketDocInfos().getTicketDocInfoList() != null ?
                ocn.getTicketDocInfos().getTicketDocInfoList().stream()
                        .collect(Collectors.toMap(tdi -> tdi.getTicketDocumentList().get(0).getTicketDocNbr(),
                                tdi -> tdi.getTicketDocumentList().get(0).getRemark()))
                : Collections.emptyMap();
    }

    private String getCheckIn(String remark) {
        // Lazily takes the text between "check_in=" and the next ";". For example
        // "check_in=true;bp_link=x;" yields "true". A value with no ";" after it is not found, and
        // the result is null.
        Pattern check = Pattern.compile("(?<=check_in=).*?(?=;)");
        Matcher matcherCheckIn = check.matcher(remark);
        if (matcherCheckIn.find())
            return matcherCheckIn.group();
        return null;
    }

    private String getBpLink(String remark) {
        Pattern link = Pattern.compile("(?<=bp_link=).*?(?=;)");
        Matcher matcherBpLink = link.matcher(remark);
        if (matcherBpLink.find())
            return matcherBpLink.group();
        return null;
    }

    private String getFareCalculationData(String remark) {
        // Same scheme for "farecalculation=". The value ends at the first ";", so a value
        // containing ";" is cut short.
        Pattern link = Pattern.compile("(?<=farecalculation=).*?(?=;)");
        Matcher matcherBpLink = link.matcher(remark);
        if (matcherBpLink.find())
            return matcherBpLink.group();
        return null;
    }

    private String getAirlineLocator(String remark) {
        // carrier_pnr wins when it is present and non-empty. An empty value, as in
        // "carrier_pnr=;", falls through to the plain pnr key.
        Pattern carrierPnr = Pattern.compile("(?<=carrier_pnr=).*?(?=;)");
        Matcher matcherCarrierPnr = carrierPnr.matcher(remark);
        if (matcherCarrierPnr.find()) {
            String locator = matcherCarrierPnr.group();
            if (!StringUtils.isEmpty(locator))
                return locator;
        }
        // The pnr key must start the remark or follow a non-word character. "_" is a word
        // character, so "carrier_pnr=" never matches here. In "carrier_pnr=;pnr=ABC;" the result
        // is "ABC".
        Pattern pnr = Pattern.compile("(?<=(?:^|[^\\w])pnr=).*?(?=;)");
        Matcher matcherPnr = pnr.matcher(remark);
        if (matcherPnr.find()) {
            String locator = matcherPnr.group();
            if (!StringUtils.isEmpty(locator))
                return locator;
        }
        return null;
    }

    /**
     * Returns false and stores nothing when no PDF could be fetched. Otherwise it saves a
     * TRAVELDOCUMENT owned by the booking file, with the product uid as navigation key and a
     * checksum of the bytes, and returns true.
     */
    private boolean saveBorderPassInDB(EntityContainer<BookingFile> bfCtr, Product product, String link, String number) throws NoSuchAlgorithmException {
        EntityContainer<Document> docCtr = new EntityContainer<Document>(Document.class);
        byte[] data = getPdfFromBpLink(link);
        if (data == null)
            return false;
        docCtr.getEntity().setOwner(bfCtr.toReference());
        docCtr.getEntity().setNavigationKey(product.getUid());
        docCtr.getEntity().setCreated(new Date());
        docCtr.getEntity().setContentType(ContentType.PDF);
        docCtr.getEntity().setContent(data);
        docCtr.getEntity().setName("BP_" + number);
        docCtr.getEntity().setType(DocumentType.TRAVELDOCUMENT);
        docCtr.getEntity().setCheckSum(MiscUtil.getCheckSum(data));
        docCtr.getEntity().setTitle("Boarding pass for ticket №" + number);
        docCtr.getVersionInfo().setDataSource("Boarding-pass-importer");
        EntityStorage.get().save(docCtr, true);
        return true;
    }

    /**
     * Only http and https URLs are fetched. Malformed URLs, unknown hosts and read errors are all
     * IOExceptions and give null. The fetched bytes are returned without checking their content
     * type.
     */
    private byte[] getPdfFromBpLink(String urlStr) {
        byte[] binaryData;
        try {
            URL url = new URL(urlStr);
            String protocol = url.getProtocol();
            if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol))
                return null;
            // a boarding pass lies on an outside host: addresses of this machine and its network are not fetched
            InetAddress address = InetAddress.getByName(url.getHost());
            // The host is resolved once and rejected if it is a loopback, wildcard, site-local or
            // link-local address.
            if (address.isLoopbackAddress() || address.isAnyLocalAddress() || address.isSiteLocalAddress() || address.isLinkLocalAddress())
                return null;
            try (InputStream openStream = url.openStream()) {
                binaryData = IOUtils.toByteArray(openStream);
            }
        } catch (IOException e) {
            return null;
        }
        return binaryData;
    }

    /**
     * Gives "BookingFile: " plus the uid for the incident text, or an empty string for a null
     * reference or blank uid.
     */
    private static String getUid(EntityReference<?> ref) {
        return ref != null && StringUtils.isNotBlank(ref.getUid()) ? "BookingFile: " + ref.getUid() : "";
    }
}
