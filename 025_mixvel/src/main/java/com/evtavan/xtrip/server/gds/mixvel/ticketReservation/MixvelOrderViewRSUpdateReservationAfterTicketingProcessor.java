/*
 * Updates an air reservation from a Mixvel order-view response after ticketing, then may attach
 * itinerary receipt PDFs to the booking file. For each ticket of each ticket-document entry, the
 * processor finds that passenger's air product. It fills the carrier and system numbers from the
 * ticket number when they are empty and sets the conjunction count. It copies endorsement and
 * fare-calculation text when absent, and sets segment validity dates from the itinerary lines.
 * When the subagency entity's isSirenaItinReceipts flag is true, each distinct receipt URL is
 * downloaded into a PDF document placed in the context under BOOKING_FILE_DOCUMENTS, and any
 * failure in that part is audited instead of thrown.
 */
package com.evtavan.xtrip.server.gds.mixvel.ticketReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.BaseFileDocument;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.model.system.DocumentType;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.Streams;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.SysLogHelper;

import https.www_mixvel_com.api.xsd.mixvel._1_01.ElectronicTicketFormType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.FileDescType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ItinTypeLineType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.TicketDocInfoType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.TicketReceiptDataType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.TicketType;
import https.www_mixvel_com.api.xsd.mixvel_orderviewrs._1_01.MixvelOrderViewRS;

import java.net.URL;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.io.IOUtils;

public class MixvelOrderViewRSUpdateReservationAfterTicketingProcessor extends BaseProcessor {

    /**
     * Both formatters parse text such as day, three-letter month and two-digit year
     * case-insensitively; getDate chooses between them by the first letter of the month.
     */
    private static final DateTimeFormatter DTF_RU = new DateTimeFormatterBuilder().parseCaseInsensitive()
            .appendPattern("ddMMMyy").toFormatter(new Locale("ru"));
    private static final DateTimeFormatter DTF_EN = new DateTimeFormatterBuilder().parseCaseInsensitive()
            .appendPattern("ddMMMyy").toFormatter(Locale.ENGLISH);

    @Override
    public void process(MessageContext ctx) throws Exception {
        MixvelOrderViewRS orderViewRS = ctx.getMandatoryObject(IBusGdsMixvelContextKeys.MIXVEL_RESPONSE);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        EntityContainer<BookingFile> bfCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        for (TicketDocInfoType ticketDocInfo : orderViewRS.getResponse().getTicketDocInfo()) {
            for (TicketType ticket : ticketDocInfo.getTicket()) {
                // Products are matched to the passenger by traveller GDS id and recomputed for
                // every ticket; an empty list makes get(0) below throw IndexOutOfBoundsException.
                List<Product> products = AirProductHelper.getAirProductsStream(reservation)
                        .filter(p -> p.getTravellerGdsId().equals(ticketDocInfo.getPaxRefID())).collect(Collectors.toList());
                Product product;
                // A passenger with several products (for example two carriers) is resolved through
                // Streams.single to the product whose segment GDS ids overlap the segment refs of
                // this ticket's coupons.
                if (products.size() > 1) {
                    List<String> paxSegmentRefIDs = ticket.getCoupon().stream()
                            .flatMap(coupon -> coupon.getSoldAirlineInfo().getPaxSegmentRefID().stream()).collect(Collectors.toList());
                    product = Streams.single(products.stream()
                            .filter(p -> AirProductHelper.getSegments(p.getSegmentTariffs()).stream().map(Segment::getGdsId).anyMatch(paxSegmentRefIDs::contains)));
                } else {
                    product = products.get(0);
                }
                String ticketNumber = ticket.getTicketNumber();
                // Numbers already present are kept, so later tickets of a conjunction do not
                // overwrite the first one's split; the first three characters become the carrier
                // number and the rest the system number, e.g. "5556171402572" gives "555" and
                // "6171402572".
                if (TextUtil.isBlank(product.getSystemNumber())) {
                    if (TextUtil.isBlank(ticketNumber)) {
                        throw Xeption.forDeveloper("no ticket number for gds id {0}", ticketDocInfo.getPaxRefID());
                    }
                    product.setCarrierNumber(ticketNumber.substring(0, 3));
                    product.setSystemNumber(ticketNumber.substring(3));
                }
                List<String> segmentIDs = AirProductHelper.getSegments(product.getSegmentTariffs())
                        .stream().map(Segment::getGdsId).collect(Collectors.toList());
                // Counts the passenger's tickets whose coupons reference any of this product's
                // segments; two such tickets give a conjunction count of 1, and none gives -1.
                List<TicketType> tickets = ticketDocInfo.getTicket().stream().filter(tt -> tt.getCoupon().stream().anyMatch(couponType ->
                        segmentIDs.stream().anyMatch(couponType.getSoldAirlineInfo().getPaxSegmentRefID()::contains)))
                        .collect(Collectors.toList());
                product.setConjCount(tickets.size() - 1);
                // The iterator is created afresh for every ticket, so each ticket's itinerary
                // lines are paired with the product's segments starting from the first one.
                Iterator<Segment> segmentIterator = AirProductHelper.getSegments(product.getSegmentTariffs()).iterator();
                TicketReceiptDataType ticketReceiptData = ticket.getTicketReceiptData();
                // Tickets without receipt data or an electronic ticket form still keep the numbers
                // and conjunction count set above, but skip endorsement, fare calculation and
                // validity dates.
                if (ticketReceiptData == null) {
                    continue;
                }
                ElectronicTicketFormType electronicTicketForm = ticketReceiptData.getElectronicTicketForm();
                if (electronicTicketForm == null) {
                    continue;
                }
                // Existing values are never overwritten; the lines are joined with no separator
                // between them.
                if (product.getEndorsement() == null) {
                    List<String> endorsementsRestrictions = electronicTicketForm.getEndorsementsRestrictions();
                    if (endorsementsRestrictions != null && !endorsementsRestrictions.isEmpty()) {
                        product.setEndorsement(String.join("", endorsementsRestrictions));
                    }
                }
                if (product.getFareCalculationData() == null) {
                    List<String> taxSummaryType = electronicTicketForm.getTaxSummaryType();
                    if (taxSummaryType != null && !taxSummaryType.isEmpty()) {
                        product.setFareCalculationData(String.join("", taxSummaryType));
                    }
                }
                // Itinerary lines map to segments by position; lines beyond the number of segments
                // are skipped, and blank min/max values leave that segment's dates unchanged.
                for (ItinTypeLineType itineraryType : electronicTicketForm.getItineraryType()) {
                    if (!segmentIterator.hasNext()) {
                        continue;
                    }
                    Segment segment = segmentIterator.next();
                    String minVis = itineraryType.getMinVis();
                    if (TextUtil.nonBlank(minVis)) {
                        segment.setNotValidBefore(getDate(minVis));
                    }
                    String maxVis = itineraryType.getMaxVis();
                    if (TextUtil.nonBlank(maxVis)) {
                        segment.setNotValidAfter(getDate(maxVis));
                    }
                }
            }
        }
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        // Receipt download runs only when the subagency entity resolved from the sales context has
        // the isSirenaItinReceipts flag set.
        if (EntityStorage.get().resolve(salesContext.getSubagency()).getEntity().isSirenaItinReceipts()) {
            try {
                // Collecting into a set drops duplicate URLs, so tickets sharing a receipt produce
                // one document.
                Set<String> urls = orderViewRS.getResponse().getTicketDocInfo()
                        .stream()
                        .map(TicketDocInfoType::getTicket)
                        .flatMap(Collection::stream)
                        .map(TicketType::getTicketReceipt)
                        .map(FileDescType::getURL)
                        .collect(Collectors.toSet());

                // The counter is decremented before use, so with three URLs the names get the
                // prefixes "2_", "1_" and none; which URL gets which prefix follows the set's
                // iteration order.
                int number = urls.size();
                for (String url : urls) {
                    number--;
                    byte []pdfContent = IOUtils.toByteArray(toReceiptUrl(url));
                    Document doc = new Document();
                    doc.setType(DocumentType.SPECIAL_TRAVELDOCUMENT);
                    doc.setContent(pdfContent);
                    doc.setContentType(ContentType.PDF);
                    doc.setCreated(new Date());
                    // Both flags depend only on the booking file and reservation, so every
                    // document in this loop gets the same base name.
                    boolean isSeveralTravellers = bfCtr.getEntity().getTravellers().size() > 1;
                    boolean isContainingEMD = GDSHelper.getMcoProductsStream(reservation.getProducts()).findAny().isPresent();
                    setNameAndTitle(doc, isSeveralTravellers, isContainingEMD, number);
                    doc.setNavigationKey(reservation.getUid());
                    doc.setOwner(bfCtr.toReference());
                    // The collection is created and stored on first use, so later iterations and
                    // any documents already in the context share it.
                    Collection<BaseFileDocument> documents = ctx.getObject(IBusMidofficeContextKeys.BOOKING_FILE_DOCUMENTS);
                    if (documents == null) {
                        documents = new HashSet<>();
                        ctx.putObject(IBusMidofficeContextKeys.BOOKING_FILE_DOCUMENTS, documents);
                    }
                    documents.add(doc);
                }
            } catch (Exception ex) {
                SysLogHelper.audit(bfCtr.toReference(), "tch-itinerary-receipt", MessagesHelper.createMessage(MessageType.ERROR, L10nResourcesManager.getStr("TCH_ITINERARY_ERROR"), ex));
            }
        }
    }

    /**
     * Accepts only http and https in any letter case, so schemes such as file or ftp raise a
     * developer Xeption; a malformed string fails earlier in the URL constructor.
     */
    private static URL toReceiptUrl(String url) throws Exception {
        URL receiptUrl = new URL(url);
        String protocol = receiptUrl.getProtocol();
        if (!"https".equalsIgnoreCase(protocol) && !"http".equalsIgnoreCase(protocol)) {
            throw Xeption.forDeveloper("unsupported receipt url {0}", url);
        }
        return receiptUrl;
    }

    /**
     * Title and name are always set to the same text: singular or plural receipt wording, an EMD
     * suffix when the reservation has MCO products, and a suffix for all passengers when there are
     * several travellers. For example, several travellers with EMD and number 1 give "1_Маршрутные
     * квитанции и ЭМД для всех пассажиров.pdf", while number 0 adds no prefix.
     */
    private static void setNameAndTitle(Document doc, boolean isSeveralTravellers, boolean isContainingEMD, int number) {
        String travelDoc = "Маршрутная квитанция";
        String travelDocs = "Маршрутные квитанции";
        String emd = " и ЭМД";
        String forAllPassengers = " для всех пассажиров";
        String pdf = ".pdf";
        if (isSeveralTravellers) {
            if (isContainingEMD) {
                doc.setTitle(travelDocs + emd + forAllPassengers + pdf);
                doc.setName(travelDocs + emd + forAllPassengers + pdf);
            } else {
                doc.setTitle(travelDocs + forAllPassengers + pdf);
                doc.setName(travelDocs + forAllPassengers + pdf);
            }
        } else {
            if (isContainingEMD) {
                doc.setTitle(travelDoc + emd + pdf);
                doc.setName(travelDoc + emd + pdf);
            } else {
                doc.setTitle(travelDoc + pdf);
                doc.setName(travelDoc + pdf);
            }
        }
        if (number > 0) {
            doc.setTitle(number + "_" + doc.getTitle());
            doc.setName(number + "_" + doc.getName());
        }
    }

    /**
     * Character 2 is the first month letter after the two-digit day: an uppercase Latin letter
     * selects the English formatter, so "15JAN24" parses as English, and any other character
     * selects the Russian one. The date is returned as midnight in the system default time zone.
     */
    private Date getDate(String data) {
        DateTimeFormatter dtf;
        char c = data.charAt(2);
        if (c >= 'A' && c <= 'Z') {
            dtf = DTF_EN;
        } else {
            dtf = DTF_RU;
        }
        LocalDate d = LocalDate.parse(data.contains("МАЙ") ? data.replace("МАЙ", "МАЯ") : data, dtf); // the Russian formatter expects the genitive form of May
        return Date.from(d.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant());
    }
}
