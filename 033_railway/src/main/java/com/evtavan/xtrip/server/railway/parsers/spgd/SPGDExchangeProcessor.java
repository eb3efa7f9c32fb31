/*
 * Imports SPGD railway exchange files in two stages: registration splits an uploaded file into
 * records and stores one exchange document per railway record, and processing later turns one
 * stored document into a RailwayProduct inside a BookingFile. Registration decodes the file as
 * cp1251 and parses each semicolon-separated record through createData into SPGDData. It stores
 * the record text re-encoded as UTF-8 and records failures as error documents while still
 * returning an OK result. Processing re-parses that stored text and sends sell and refund records
 * down separate paths that look up existing products by system number and booking files by PNR. A
 * refund that arrives before its sale gets a FAKE sell placeholder with the same system number,
 * which a later sell record fills in before copying its fares onto the refund.
 */
package com.evtavan.xtrip.server.railway.parsers.spgd;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BaseTicketProduct;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.BookingFileIndex;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.railway.CarriageType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.booking.railway.RailwayTax;
import com.evtavan.xtrip.common.model.booking.railway.ReservedSeat;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStation;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStationReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.helpers.SearchQueryHelper;
import com.evtavan.xtrip.common.model.helpers.ValidatorHelper;
import com.evtavan.xtrip.common.model.profile.GdsReferenceIndex;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.Validator;
import com.evtavan.xtrip.common.model.profile.ValidatorIndex;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.parsers.model.ExchangeDocumentRegistrationResult;
import com.evtavan.xtrip.common.parsers.model.ExchangeFile;
import com.evtavan.xtrip.common.parsers.model.ProcessingStatus;
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductDictionaryHelper;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.railway.parsers.SPGDExchangeDocument;
import com.evtavan.xtrip.common.railway.parsers.SPGDExchangeDocumentIndex;
import com.evtavan.xtrip.common.railway.parsers.TransactionType;
import com.evtavan.xtrip.common.railway.parsers.helpers.RailwayProductParsersHelper;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.ExceptionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.ObjectFactory;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.parsers.BaseExchangeProcessor;
import com.evtavan.xtrip.server.parsers.helpers.ParsersHelper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * Processor for SPGD exchange file.
 */
public class SPGDExchangeProcessor extends BaseExchangeProcessor<SPGDExchangeDocument> {

    /**
     * Charset used only to decode the raw uploaded file in createDataList. Each record is then
     * re-encoded with STORE_ENCODING, so stored document content must never be decoded with this
     * charset.
     */
    public static final String EXCHANGE_FILE_ENCODING = "cp1251";

    /**
     * Charset of the per-record content kept on each SPGDExchangeDocument: registerExchangeFile
     * writes the bytes with it and processExchangeFile reads them back with it, so both sides must
     * change together.
     */
    public static final String STORE_ENCODING = "utf8";

    /**
     * File record separator.
     */
    private static final String RECORD_SEPARATOR = "\r\n";

    /**
     * Record fields separator.
     */
    private static final String FIELD_SEPARATOR = ";";

    /**
     * Minimum amount of fields in a record.
     */
    private static final int FIELDS_AMOUNT_MIN = 28;

    /**
     * Maximum amount of fields in a record.
     */
    private static final int FIELDS_AMOUNT_MAX = 33;

    /**
     * Product type code.
     */
    private static final String RAILWAY_PRODUCT_CODE = "81";

    /**
     * SPGD blank type code.
     */
    private static final String BLANK_TYPE_CODE = "99A EMD";

    /**
     * SPGD blank owner code.
     */
    private static final String BLANK_OWNER_CODE = "\u04281";

    /**
     * SPGD provider code.
     */
    private static final String PROVIDER_CODE = "\u0423\u0424\u0421";

    /**
     * SPGD carrier number.
     */
    private static final String CARRIER_NUMBER = "97A";

    /**
     * Max value in days for a gap between PNR issue date and railway ticket date
     */
    private static final int PNR_DAYS_THRESHOLD = 14;

    /**
     * Index type queried by the checksum duplicate test in registerExchangeFile; each record
     * document saved there is found through it.
     */
    @Override
    protected Class<? extends EntityIndex<SPGDExchangeDocument>> getIndexClass() {
        return SPGDExchangeDocumentIndex.class;
    }

    @Override
    public String getType() {
        return "SPGD";
    }

    /**
     * Resets the document to UNPROCESSED and clears its messages before re-parsing, so a document
     * processed a second time does not keep warnings or a status from an earlier run. Warnings
     * from the new run are then added to this same list.
     */
    @Override
    public void processExchangeFile(SPGDExchangeDocument document) throws Exception {
        log.debug(String.format("processing exchange file %s document", document.getLocation()));
        document.setStatus(ProcessingStatus.UNPROCESSED);
        document.getMessages().clear();
        // createData builds its result through this factory; because the protected overload takes
        // any factory, a caller can supply one that returns a subtype of SPGDData.
        ObjectFactory<SPGDData> spgdDataFactory = new ObjectFactory<SPGDData>() {

            @Override
            public SPGDData createObject() {
                return new SPGDData();
            }
        };
        processExchangeFile(document, spgdDataFactory);
    } // processExchangeFile

    /**
     * Re-parses the single stored record, decoded with STORE_ENCODING, and dispatches on the
     * product status derived from its transaction type. Only SELL and REFUND lead to work; with
     * any other status nothing is done, and the document keeps the UNPROCESSED status and empty
     * message list set by the public overload.
     */
    protected void processExchangeFile(SPGDExchangeDocument document, ObjectFactory<SPGDData> spgdDataFactory) throws Exception {
        SPGDData spgdData = createData(new String(document.getContent(), STORE_ENCODING), spgdDataFactory);
        ProductStatus status = RailwayProductParsersHelper.getStatus(spgdData.getTransactionType());
        if (status == ProductStatus.SELL) {
            processSellExchangeDocument(document, spgdData);
        } else if (status == ProductStatus.REFUND) {
            processRefundExchangeDocument(document, spgdData);
        }
    } // processExchangeFile

    /**
     * Imports a sell record. A new product is created unless a sell with this system number
     * already exists; an existing sell is updated only when it is a FAKE placeholder. Lookup
     * warnings and parse warnings are gathered in the document's message list, and the document
     * ends as OK, WARNING or ERROR and, on success, is owned by and related to the booking file it
     * changed.
     */
    private void processSellExchangeDocument(SPGDExchangeDocument document, SPGDData spgdData) throws Exception {
        List<Message> messages = document.getMessages();
        EntityStorage entityStorage = EntityStorage.get();
        document.setStatus(ProcessingStatus.UNPROCESSED);
        SearchQuery query = new SearchQuery();
        // Looks for an already registered sell with this system number whose status is SELL or
        // unset; CORRECTION tickets are excluded so they never block or absorb a real sell.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(RailwayProductIndex.Property.systemNumber.name(),
                spgdData.getSystemNumber()));
        query.getCriteria().getCriterions().add(SearchCriterion.or(
                SearchCriterion.eq(RailwayProductIndex.Property.status.name(), ProductStatus.SELL),
                SearchCriterion.eq(RailwayProductIndex.Property.status.name(), null)));
        query.getCriteria().getCriterions().add(SearchCriterion.ne(RailwayProductIndex.Property.ticketType.name(), TicketType.CORRECTION));
        List<RailwayProductIndex> railwayProductIndexes = entityStorage.search(RailwayProductIndex.class, query).getData();
        if (railwayProductIndexes.size() == 0) {
            // Sell ticket not found by system number.
            // Try to find booking file by PNR.
            query = new SearchQuery();
            // No sell exists yet: candidate booking files are those whose reservation carries this
            // PNR.
            query.getCriteria().getCriterions().add(SearchQueryHelper.getBookingRecordLocatorSearchCriterion(spgdData.getPNR()));
            if (spgdData.getIssueDate() != null) {
                // Bounds the PNR search to PNR_DAYS_THRESHOLD days either side of the issue date;
                // with 14 that is 14 × 86,400,000 = 1,209,600,000 ms each way, a 28-day window.
                // The long literals keep the arithmetic in long. Without an issue date the PNR
                // alone selects booking files, with no date limit.
                Date issueDateStart = new Date(spgdData.getIssueDate().getTime() - (1000l * 60l * 60l * 24l * PNR_DAYS_THRESHOLD));
                Date issueDateEnd = new Date(spgdData.getIssueDate().getTime() + (1000l * 60l * 60l * 24l * PNR_DAYS_THRESHOLD));
                query.getCriteria().getCriterions().add(SearchCriterion.ge(BookingFileIndex.Property.issueDate.name(), issueDateStart));
                query.getCriteria().getCriterions().add(SearchCriterion.le(BookingFileIndex.Property.issueDate.name(), issueDateEnd));
            }
            // Resolves each matching booking file and keeps it only if its reservation with this
            // PNR has no products or at least one product that is not a CORRECTION ticket; a
            // booking whose reservation holds only corrections is skipped.
            List<EntityContainer<BookingFile>> bookingFileContainers = EntityStorage.get().search(BookingFileIndex.class, query)
                    .getData().stream().map(index -> EntityStorage.get().resolve(index.getSource()))
                    .filter(bf -> {
                        Reservation res = BookingHelper.findReservation(bf.getEntity(), spgdData.getPNR());
                        return res != null && (res.getProducts().isEmpty()
                                || res. getProducts().stream()
                                .anyMatch( p -> ProductHandler.of(p).getTicketType(p) != TicketType.CORRECTION));
                    })
                    .collect(Collectors.toList());
            EntityContainer<BookingFile> bookingFileContainer = null;
            // No candidate: a new booking file with one reservation keyed by the record's PNR
            // under the SPGD name is built in memory. It is persisted only by the save below, and
            // updateBookingFile relies on that PNR to find the reservation to attach to.
            if (bookingFileContainers.size() == 0) {
                BookingFile bookingFile = new BookingFile();
                Reservation reservation = new Reservation();
                CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.SPGD, RecordLocatorType.DEFAULT, spgdData.getPNR());
                reservation.setBookingFile(bookingFile);
                bookingFile.getReservations().add(reservation);
                bookingFileContainer = EntityContainer.create(bookingFile);
            } else {
                if (bookingFileContainers.size() > 1) {
                    // Many reservations with same PNR found, we will use the first one of them.
                }
                bookingFileContainer = bookingFileContainers.get(0);
            }
            // A fresh product has a uid that is not yet in the booking file, so updateBookingFile
            // adds it to the reservation instead of treating it as an update.
            RailwayProduct product = new RailwayProduct();
            updateProduct(product, spgdData, messages);
            updateBookingFile(bookingFileContainer, product, spgdData.getPNR(), messages);
            // One save persists the booking file container together with the new product, any new
            // reservation and any travellers merged in by updateBookingFile.
            entityStorage.save(bookingFileContainer, true);
            // Parse warnings from createData are appended after the lookup warnings that
            // updateProduct added, so both kinds decide the status below.
            messages.addAll(spgdData.getMessages());
            for (Message message : messages) {
                logWarning(message, document.getLocation());
            }
            document.setOwner(bookingFileContainer.toReference());
            document.setRelatedBookingFile(bookingFileContainer.toReference());
            // The status is chosen before the completion message is added, so that informational
            // message never turns a clean import into WARNING.
            document.setStatus(messages.isEmpty() ? ProcessingStatus.OK : ProcessingStatus.WARNING);
            messages.add(MessageHelper.createMessage(Messages.SPGDExchangeProcessor_importCompleted, L10nResourcesManager.getStr(Messages.SPGDExchangeProcessor_transactionImported, spgdData.getTransactionType(), spgdData.getSystemNumber())));
        } else {
            // Sell ticket was already registered, we should check if product with provided systemNumber
            // needs to be updated or ticket is unknown.
            RailwayProductIndex index = railwayProductIndexes.get(0);
            if (railwayProductIndexes.size() > 1) {
                // Many ticket with the same system number found, we will use the first one of them.
            }
            // We can update only fake sell ticket.
            if (index.getStatus() == ProductStatus.SELL && index.getTicketType() == TicketType.FAKE) {
                EntityContainer<BookingFile> bookingFileContainer = EntityStorage.get().resolve(index.getSource());
                // The index only points at the booking file, so the concrete product object is
                // fetched from it and overwritten in place by updateProduct; it keeps its uid, and
                // its ticket type changes from FAKE to the record's type.
                RailwayProduct product = getProduct(bookingFileContainer, index.getSystemNumber(), ProductStatus.SELL);
                updateProduct(product, spgdData, messages);
                // A refund already linked to the placeholder was created without any sell fares;
                // now that real sell data exists, its segment fares, seats, taxes, VAT and penalty
                // are recomputed from the filled sell.
                RailwayProduct refundProduct = product.getNextProduct();
                if ((refundProduct != null) && (refundProduct.getStatus() == ProductStatus.REFUND)) {
                    synchronizeSellAndRefundData(product, refundProduct);
                }
                updateBookingFile(bookingFileContainer, product, spgdData.getPNR(), messages);
                entityStorage.save(bookingFileContainer, true);
                messages.addAll(spgdData.getMessages());
                for (Message message : messages) {
                    logWarning(message, document.getLocation());
                }
                document.setOwner(bookingFileContainer.toReference());
                document.setRelatedBookingFile(bookingFileContainer.toReference());
                document.setStatus(messages.isEmpty() ? ProcessingStatus.OK : ProcessingStatus.WARNING);
                messages.add(MessageHelper.createMessage(Messages.SPGDExchangeProcessor_importCompleted, L10nResourcesManager.getStr(Messages.SPGDExchangeProcessor_transactionImported, spgdData.getTransactionType(), spgdData.getSystemNumber())));
            } else {
                // An existing non-placeholder sell with the same system number makes the import
                // impossible; nothing is saved and the document is marked ERROR.
                messages.add(MessageHelper.createErrorMessage(Messages.SPGDExchangeProcessor_importImpossible, L10nResourcesManager.getStr(Messages.SPGDExchangeProcessor_ticketWithNumberExist, spgdData.getSystemNumber())));
                document.setStatus(ProcessingStatus.ERROR);
            }
        }
    }

    /**
     * Imports a refund record. A refund already registered under this system number makes the
     * record an error. Otherwise the refund is attached to the booking file of the matching sell,
     * or to a new booking file together with a FAKE sell placeholder, and the two products are
     * linked as previous and next.
     */
    private void processRefundExchangeDocument(SPGDExchangeDocument document, SPGDData spgdData) throws Exception {
        List<Message> messages = document.getMessages();
        EntityStorage entityStorage = EntityStorage.get();
        document.setStatus(ProcessingStatus.UNPROCESSED);
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(RailwayProductIndex.Property.systemNumber.name(),
                spgdData.getSystemNumber()));
        // Checks for an existing refund with this system number whose status is REFUND or unset,
        // ignoring CORRECTION tickets.
        query.getCriteria().getCriterions().add(SearchCriterion.or(
                SearchCriterion.eq(RailwayProductIndex.Property.status.name(), ProductStatus.REFUND),
                SearchCriterion.eq(RailwayProductIndex.Property.status.name(), null)));
        query.getCriteria().getCriterions().add(SearchCriterion.ne(RailwayProductIndex.Property.ticketType.name(), TicketType.CORRECTION));
        List<RailwayProductIndex> railwayProductIndexes = entityStorage.search(RailwayProductIndex.class, query).getData();
        if (railwayProductIndexes.size() == 0) {
            // Refund ticket not found by system number.
            // Try to find sell ticket by system number.
            query = new SearchQuery();
            // Second search: the sell this refund belongs to, by the same system number with
            // status SELL.
            query.getCriteria().getCriterions().add(SearchCriterion.eq(RailwayProductIndex.Property.systemNumber.name(),
                    spgdData.getSystemNumber()));
            query.getCriteria().getCriterions().add(SearchCriterion.eq(RailwayProductIndex.Property.status.name(), ProductStatus.SELL));
            query.getCriteria().getCriterions().add(SearchCriterion.ne(RailwayProductIndex.Property.ticketType.name(), TicketType.CORRECTION));
            railwayProductIndexes = entityStorage.search(RailwayProductIndex.class, query).getData();
            EntityContainer<BookingFile> bookingFileContainer = null;
            RailwayProduct sellProduct = null;
            if (railwayProductIndexes.size() > 0) {
                RailwayProductIndex index = railwayProductIndexes.get(0);
                if (railwayProductIndexes.size() > 1) {
                    // Many ticket with the same system number found, we will use the first one of them.
                }
                bookingFileContainer = EntityStorage.get().resolve(index.getSource());
                sellProduct = getProduct(bookingFileContainer, index.getSystemNumber(), ProductStatus.SELL);
                // The sell reservation's SPGD record locator replaces the record's PNR, so
                // updateBookingFile attaches the refund to the sell's reservation even when the
                // refund record carries a different PNR.
                spgdData.setPNR(CommonReservationGdsNameInfoHelper.getRecordLocator(sellProduct.getReservation(), GdsName.SPGD, RecordLocatorType.DEFAULT));
            }
            // No sell was found: a new booking file is built around the refund record's own PNR,
            // as the log line states.
            if (bookingFileContainer == null) {
                if (sellProduct == null) {
                    log.info(String.format("Refund ticket's PNR %s would be used for reservation because refund ticket was found before sell ticket", spgdData.getPNR()));
                }
                BookingFile bookingFile = new BookingFile();
                Reservation reservation = new Reservation();
                CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.SPGD, RecordLocatorType.DEFAULT, spgdData.getPNR());
                reservation.setBookingFile(bookingFile);
                bookingFile.getReservations().add(reservation);
                bookingFileContainer = EntityContainer.create(bookingFile);
            }
            RailwayProduct refundProduct = new RailwayProduct();
            // The refund is first filled from its own record; when a sell exists, its fares, seats
            // and taxes are then replaced with the sell's values and the penalty is derived.
            updateProduct(refundProduct, spgdData, messages);
            if (sellProduct != null) {
                synchronizeSellAndRefundData(sellProduct, refundProduct);
            }
            // The refund is attached before any placeholder exists, so the placeholder cannot
            // affect the ownership checks inside updateBookingFile.
            updateBookingFile(bookingFileContainer, refundProduct, spgdData.getPNR(), messages);
            // Without a sell, a placeholder sell carrying the same system number is added to the
            // same reservation. A later sell record finds it by system number and fills it in;
            // being FAKE, it never counts in updateBookingFile's checks for agency and reservation
            // data.
            if (sellProduct == null) {
                sellProduct = new RailwayProduct();
                updateFakeProduct(sellProduct, spgdData, messages);
                updateBookingFile(bookingFileContainer, sellProduct, spgdData.getPNR(), messages);
            }
            // Links the pair in both directions; the sell path follows getNextProduct from a
            // filled placeholder to find the refund to synchronise.
            refundProduct.setPreviousProduct(sellProduct);
            sellProduct.setNextProduct(refundProduct);
            entityStorage.save(bookingFileContainer, true);
            messages.addAll(spgdData.getMessages());
            for (Message message : messages) {
                logWarning(message, document.getLocation());
            }
            document.setOwner(bookingFileContainer.toReference());
            document.setRelatedBookingFile(bookingFileContainer.toReference());
            document.setStatus(messages.isEmpty() ? ProcessingStatus.OK : ProcessingStatus.WARNING);
            messages.add(MessageHelper.createMessage(Messages.SPGDExchangeProcessor_importCompleted, L10nResourcesManager.getStr(Messages.SPGDExchangeProcessor_transactionImported, spgdData.getTransactionType(), spgdData.getSystemNumber())));
        } else {
            // Refund ticket was already registered.
            messages.add(MessageHelper.createErrorMessage(Messages.SPGDExchangeProcessor_importImpossible, L10nResourcesManager.getStr(Messages.SPGDExchangeProcessor_ticketWithNumberExist, spgdData.getSystemNumber())));
            document.setStatus(ProcessingStatus.ERROR);
        }
    }

    /**
     * Makes the refund mirror the sell's prices: segment fares, reserved seats, taxes,
     * product-level fares and service fees come from the sell, and the penalty is the gap between
     * the two totals.
     */
    private void synchronizeSellAndRefundData(RailwayProduct sellProduct, RailwayProduct refundProduct) throws Exception {
        // Segments are paired by number, not by position, and a refund segment with no sell
        // counterpart keeps its own fares. updateProduct builds a single segment numbered 1, so
        // records from this parser pair segment 1 with segment 1.
        for (RailwaySegment sellProductSegment : sellProduct.getSegments()) {
            int sellProductSegmentNumber = sellProductSegment.getNumber();
            for (RailwaySegment refundProductSegment : refundProduct.getSegments()) {
                int refundProductSegmentNumber = refundProductSegment.getNumber();
                if (refundProductSegmentNumber == sellProductSegmentNumber) {
                    refundProductSegment.setFare(sellProductSegment.getFare());
                    refundProductSegment.setEquivalentFare(sellProductSegment.getEquivalentFare());
                    refundProductSegment.setEquivalentVAT(sellProductSegment.getEquivalentVAT());
                }
            }
        }
        // Reserved seats are replaced by clones of the sell's seats. Each clone's segment link is
        // cleared and then pointed at the refund segment with the same number, so no clone refers
        // to a sell segment; a seat whose number matches no refund segment keeps a null segment.
        refundProduct.getReservedSeats().clear();
        for (ReservedSeat sellProductReservedSeat : sellProduct.getReservedSeats()) {
            ReservedSeat refundProductReservedSeat = XCloneHelper.clone(sellProductReservedSeat);
            refundProductReservedSeat.setSegment(null);
            RailwaySegment sellProductReservedSeatSegment = sellProductReservedSeat.getSegment();
            if (sellProductReservedSeatSegment != null) {
                int sellProductReservedSeatSegmentNumber = sellProductReservedSeatSegment.getNumber();
                for (RailwaySegment refundProductSegment : refundProduct.getSegments()) {
                    int refundProductSegmentNumber = refundProductSegment.getNumber();
                    if (refundProductSegmentNumber == sellProductReservedSeatSegmentNumber) {
                        refundProductReservedSeat.setSegment(refundProductSegment);
                    }
                }
            }
            refundProduct.getReservedSeats().add(refundProductReservedSeat);
        }
        // Taxes are replaced the same way: cloned from the sell and re-pointed at the refund
        // segment with the matching number, or left with a null segment.
        refundProduct.getTaxes().clear();
        for (RailwayTax sellProductTax : sellProduct.getTaxes()) {
            RailwayTax refundProductTax = XCloneHelper.clone(sellProductTax);
            refundProductTax.setSegment(null);
            RailwaySegment sellProductTaxSegment = sellProductTax.getSegment();
            if (sellProductTaxSegment != null) {
                int sellProductTaxSegmentNumber = sellProductTaxSegment.getNumber();
                for (RailwaySegment refundProductSegment : refundProduct.getSegments()) {
                    int refundProductSegmentNumber = refundProductSegment.getNumber();
                    if (refundProductSegmentNumber == sellProductTaxSegmentNumber) {
                        refundProductTax.setSegment(refundProductSegment);
                    }
                }
            }
            refundProduct.getTaxes().add(refundProductTax);
        }
        // Product-level fare, VAT and service fee are taken from the sell; the refund's total
        // equivalent fare keeps the value set from its own record, which the penalty below depends
        // on.
        refundProduct.setEquivalentFare(sellProduct.getEquivalentFare());
        refundProduct.setEquivalentVAT(sellProduct.getEquivalentVAT());
        refundProduct.setServiceFare(sellProduct.getServiceFare());
        refundProduct.setServiceVAT(sellProduct.getServiceVAT());
        // The penalty is how far the sell total exceeds the refund total. Example: a sell total of
        // 2000 and a refund record whose tariff fare set the refund total to 1500 give a penalty
        // of 500. If either total is null, the penalty is null.
        BigDecimal sellTotalEquivalentFare = sellProduct.getTotalEquivalentFare();
        BigDecimal refundTotalEquivalentFare = refundProduct.getTotalEquivalentFare();
        BigDecimal penaltyFare = null;
        if ((sellTotalEquivalentFare != null) && (refundTotalEquivalentFare != null)) {
            penaltyFare = sellTotalEquivalentFare.subtract(refundTotalEquivalentFare);
        }
        // penaltyVat stays null here, so the adjustment below does not run and the refund's total
        // VAT becomes the sell's total VAT, or null when that is null.
        BigDecimal penaltyVat = null;
        refundProduct.setPenalty(penaltyFare);
        refundProduct.setPenaltyVAT(penaltyVat);
        BigDecimal sellTotalEquivalentVat = sellProduct.getTotalEquivalentVAT();
        BigDecimal refundTotalEquivalentVat = null;
        if (sellTotalEquivalentVat != null) {
            refundTotalEquivalentVat = sellTotalEquivalentVat;
        }
        if (penaltyVat != null) {
            refundTotalEquivalentVat = (refundTotalEquivalentVat == null) ? penaltyVat.negate()
                    : refundTotalEquivalentVat.subtract(penaltyVat);
        }
        refundProduct.setTotalEquivalentVAT(refundTotalEquivalentVat);
    }

    /**
     * Copies one parsed record onto a product in place, which serves both new products and a FAKE
     * placeholder being filled. Blank type, blank owner, provider, validator and agent are looked
     * up first; the blank owner, provider, validator and agent lookups add a warning to messages
     * when they find nothing or several matches, and they take the first match. Status, numbers,
     * fares, travellers, the single segment and both contract relations' forms of payment are then
     * replaced rather than merged.
     */
    private void updateProduct(RailwayProduct product, SPGDData spgdData, List<Message> messages) throws Exception {
        ProductStatus status = RailwayProductParsersHelper.getStatus(spgdData.getTransactionType());
        String systemNumber = spgdData.getSystemNumber();
        String providerSystemNumber = spgdData.getProviderSystemNumber();
        Date issueDate = spgdData.getIssueDate();
        String validatorCode = spgdData.getValidatorCode();
        String agentCode = spgdData.getAgentCode();
        String pccCode = spgdData.getPccCode();
        String blankTypeCode = spgdData.getBlankTypeCode();
        String blankOwnerCode = spgdData.getBlankOwnerCode();
        String providerCode = spgdData.getProviderCode();
        String carrierNumber = spgdData.getCarrierNumber();
        TicketType ticketType = spgdData.getTicketType();
        List<Traveller> travellers = spgdData.getTravellers();
        DictionaryReference<BlankType> blankType = findBlankType(blankTypeCode);
        EntityReference<Organization> blankOwner = null;
        // The blank owner found here is also an input to the validator search below, so a missing
        // owner narrows or changes which validators match.
        OrganizationIndex blankOwnerIndex = findBlankOwner(blankOwnerCode, messages);
        if (blankOwnerIndex != null) {
            blankOwner = blankOwnerIndex.getSource();
        }
        EntityReference<Organization> provider = null;
        OrganizationIndex providerIndex = findProvider(providerCode, messages);
        if (providerIndex != null) {
            provider = providerIndex.getSource();
        }
        EntityReference<Organization> supplier = null;
        EntityReference<Organization> agency = null;
        EntityReference<Organization> subagency = null;
        EntityReference<SalesPoint> salesPoint = null;
        // A matching validator supplies the supplier, agency, subagency and sales point together;
        // with no match all four stay null and are still written to the product.
        ValidatorIndex validatorIndex = findValidator(validatorCode, blankOwner, pccCode, issueDate, messages);
        if (validatorIndex != null) {
            supplier = validatorIndex.getSupplier();
            agency = validatorIndex.getAgency();
            subagency = validatorIndex.getSubagency();
            salesPoint = validatorIndex.getSource();
        }
        EntityReference<Person> agent = null;
        // The agent lookup limits GDS references to those valid on the issue date, and the match
        // becomes the product's cashier.
        GdsReferenceIndex gdsReferenceIndex = findGdsReference(agentCode, issueDate, messages);
        if (gdsReferenceIndex != null) {
            agent = gdsReferenceIndex.getSource();
        }
        // Each record describes one segment, always numbered 1; synchronizeSellAndRefundData pairs
        // sell and refund segments by this number.
        int number = 1;
        DictionaryReference<RailwayStation> departureStation = spgdData.getDepartureStation();
        DictionaryReference<RailwayStation> arriveStation = spgdData.getArriveStation();
        String trainNumber = spgdData.getTrainNumber();
        String slot = spgdData.getSlot();
        String carriageNumber = spgdData.getCarriageNumber();
        CarriageType carriageType = spgdData.getCarriageType();
        List<String> places = spgdData.getPlaces();
        Date departureDate = spgdData.getDepartureDate();
        // The tariff fare serves both as the segment's equivalent fare and, wrapped as RUB money,
        // as its fare; a tariff fare that failed to parse leaves both null.
        BigDecimal equivalentSegmentFare = spgdData.getTariffFare();
        Money segmentFare = null;
        if (equivalentSegmentFare != null) {
            segmentFare = new Money();
            segmentFare.setValue(equivalentSegmentFare);
            segmentFare.setCurrency(DictHelper.getCurrencyByAnyCode("RUB"));
        }
        RailwaySegment segment = new RailwaySegment();
        segment.setNumber(number);
        segment.setDepartureStation(departureStation);
        segment.setArriveStation(arriveStation);
        segment.setTrainNumber(trainNumber);
        segment.setSlot(slot);
        segment.setCarriageNumber(carriageNumber);
        segment.setCarriageType(carriageType);
        segment.getPlaces().clear();
        segment.getPlaces().addAll(places);
        segment.setDepartureDate(departureDate);
        segment.setFare(segmentFare);
        segment.setEquivalentFare(equivalentSegmentFare);
        BigDecimal tariffFare = spgdData.getTariffFare();
        BigDecimal tariffVat = spgdData.getTariffVat();
        // Product totals equal the record's tariff fare and VAT because the product holds exactly
        // the one segment built above.
        BigDecimal totalEquivalentFare = spgdData.getTariffFare();
        BigDecimal totalEquivalentVAT = spgdData.getTariffVat();
        BigDecimal tariffFareByCash = spgdData.getTariffFareByCash();
        BigDecimal tariffFareByCheck = spgdData.getTariffFareByCheck();
        // Sum of the cash and cheque parts. createData has already taken the cheque part out of
        // field 23, so fields of 1500 and 500 give 1000 + 500 = 1500 here.
        BigDecimal totalFOPAmount = null;
        if (tariffFareByCash != null) {
            totalFOPAmount = tariffFareByCash;
        }
        if (tariffFareByCheck != null) {
            totalFOPAmount = (totalFOPAmount != null) ? totalFOPAmount.add(tariffFareByCheck) : tariffFareByCheck;
        }
        List<RailwayProductFop> vendorFOPs = new ArrayList<>();
        // A CASH entry is added for any positive cash part, or for a zero cash part only when the
        // combined total is zero or null, so an all-zero record still gets one zero CASH entry.
        // Example: cash 0 with cheque 500 gives no cash entry; cash 1000 with cheque 500 gives one
        // cash entry.
        if ((tariffFareByCash != null)
                && ((tariffFareByCash.compareTo(BigDecimal.ZERO) > 0)
                        || ((tariffFareByCash.compareTo(BigDecimal.ZERO) == 0)
                                && (vendorFOPs.size() == 0)
                                && ((totalFOPAmount == null) || (totalFOPAmount.compareTo(BigDecimal.ZERO) == 0))))) {
            Money amount = new Money();
            amount.setValue(tariffFareByCash);
            amount.setCurrency(DictHelper.getCurrencyByAnyCode("RUB"));
            RailwayProductFop fop = new RailwayProductFop();
            fop.setType(PaymentType.CASH);
            fop.setAmount(amount);
            fop.setOperationDate(null);
            fop.setAgent(null);
            vendorFOPs.add(fop);
        }
        // The cheque part becomes an INVOICE entry under the same rule; because of the size check
        // a zero cheque part is recorded only when no cash entry exists, so cash 0 with cheque 0
        // yields a single CASH entry of 0.
        if ((tariffFareByCheck != null)
                && ((tariffFareByCheck.compareTo(BigDecimal.ZERO) > 0)
                        || ((tariffFareByCheck.compareTo(BigDecimal.ZERO) == 0)
                                && (vendorFOPs.size() == 0)
                                && ((totalFOPAmount == null) || (totalFOPAmount.compareTo(BigDecimal.ZERO) == 0))))) {
            Money amount = new Money();
            amount.setValue(tariffFareByCheck);
            amount.setCurrency(DictHelper.getCurrencyByAnyCode("RUB"));
            RailwayProductFop fop = new RailwayProductFop();
            fop.setType(PaymentType.INVOICE);
            fop.setAmount(amount);
            fop.setOperationDate(null);
            fop.setAgent(null);
            vendorFOPs.add(fop);
        }
        // Client forms of payment follow the same rules but are built as separate objects, so the
        // vendor and client relations never share a RailwayProductFop instance.
        List<RailwayProductFop> clientFOPs = new ArrayList<>();
        if ((tariffFareByCash != null)
                && ((tariffFareByCash.compareTo(BigDecimal.ZERO) > 0)
                        || ((tariffFareByCash.compareTo(BigDecimal.ZERO) == 0)
                        && (clientFOPs.size() == 0)
                        && ((totalFOPAmount == null) || (totalFOPAmount.compareTo(BigDecimal.ZERO) == 0))))) {
            Money amount = new Money();
            amount.setValue(tariffFareByCash);
            amount.setCurrency(DictHelper.getCurrencyByAnyCode("RUB"));
            RailwayProductFop fop = new RailwayProductFop();
            fop.setType(PaymentType.CASH);
            fop.setAmount(amount);
            fop.setOperationDate(null);
            fop.setAgent(null);
            clientFOPs.add(fop);
        }
        if ((tariffFareByCheck != null)
                && ((tariffFareByCheck.compareTo(BigDecimal.ZERO) > 0)
                        || ((tariffFareByCheck.compareTo(BigDecimal.ZERO) == 0)
                        && (clientFOPs.size() == 0)
                        && ((totalFOPAmount == null) || (totalFOPAmount.compareTo(BigDecimal.ZERO) == 0))))) {
            Money amount = new Money();
            amount.setValue(tariffFareByCheck);
            amount.setCurrency(DictHelper.getCurrencyByAnyCode("RUB"));
            RailwayProductFop fop = new RailwayProductFop();
            fop.setType(PaymentType.INVOICE);
            fop.setAmount(amount);
            fop.setOperationDate(null);
            fop.setAgent(null);
            clientFOPs.add(fop);
        }
        // From here the product is overwritten; for a FAKE placeholder this replaces the SELL
        // status and system number with the same values and sets every other field for the first
        // time.
        product.setStatus(status);
        product.setSystemNumber(systemNumber);
        product.setProviderSystemNumber(providerSystemNumber);
        product.setIssueDate(issueDate);
        product.setValidatorCode(validatorCode);
        product.setPcc(pccCode);
        product.setEquivalentFare(tariffFare);
        product.setEquivalentVAT(tariffVat);
        product.setTotalEquivalentFare(totalEquivalentFare);
        product.setTotalEquivalentVAT(totalEquivalentVAT);
        // Passengers are replaced with the record's single traveller; updateBookingFile may later
        // swap it for an equal traveller already in the booking file.
        product.getPassengers().clear();
        product.getPassengers().addAll(travellers);
        // Passenger types are emptied and not refilled, so none remain from an earlier state of
        // the product.
        product.getPassengerTypes().clear();
        product.setBlankType(blankType);
        product.setBlankOwnerRef(blankOwner);
        // Reads the blank owner, PCC and issue date from the product, so it runs once they are set.
        setValidatorRef(product, validatorCode);
        product.setProvider(provider);
        product.setCarrierNumber(carrierNumber);
        // The segment list is replaced, not appended, so filling a placeholder or processing a
        // document again never leaves more than one segment.
        product.getSegments().clear();
        product.getSegments().add(segment);
        RailwayProductContractRelationData clientContractRelation = RailwayProductHelper.getClientContractRelation(product);
        RailwayProductContractRelationData vendorContractRelation = RailwayProductHelper.getVendorContractRelation(product);
        // Forms of payment are replaced rather than appended to each relation, so running this
        // again on the same product does not duplicate entries.
        vendorContractRelation.getFops().clear();
        vendorContractRelation.getFops().addAll(vendorFOPs);
        clientContractRelation.getFops().clear();
        clientContractRelation.getFops().addAll(clientFOPs);
        // Supplier, agency, subagency and sales point are written even when the validator lookup
        // failed, in which case they are set to null.
        RailwayProductHelper.setSupplier(product, supplier);
        RailwayProductHelper.setAgency(product, agency);
        RailwayProductHelper.setSubagency(product, subagency);
        product.setSalesPoint(salesPoint);
        product.setCashier(agent);
        product.setTicketType(ticketType);
    }//updateProduct

    /**
     * Resolves one validator by code, blank owner, PCC and issue date and stores a nested
     * reference to it under its navigation key. With a blank code, or no match, the product's
     * existing validator reference is left as it was.
     */
    private static void setValidatorRef(RailwayProduct product, String code) {
        if (TextUtil.isBlank(code)) {
            return;
        }

        ValidatorIndex validatorIndex = ValidatorHelper.getValidatorIndex(code, product.getBlankOwnerRef(), product.getPcc(), product.getIssueDate());
        if (validatorIndex != null) {
            product.setValidatorRef(new NestedEntityReference(validatorIndex.getSource(), validatorIndex.getNavigationKey(), Validator.class, null));
        }
    }

    /**
     * Sets only what the sell path needs to find the placeholder again: the system number, SELL
     * status and FAKE ticket type. Every other field is filled later from the real sell record by
     * updateProduct.
     */
    private void updateFakeProduct(RailwayProduct product, SPGDData spgdData, List<Message> messages) {
        String systemNumber = spgdData.getSystemNumber();
        product.setSystemNumber(systemNumber);
        product.setStatus(ProductStatus.SELL);
        product.setTicketType(TicketType.FAKE);
    } // updateFakeProduct

    /**
     * Attaches a product to the first reservation that carries the given PNR under the SPGD name
     * and merges the product's travellers into the booking file. The first real ticket decides
     * booking-level agency and create date, and reservation-level agent, sales point, subagency
     * and date. If no reservation carries the PNR, the product is not attached and its travellers
     * are not merged, though the booking-level fields may already have been set.
     */
    private void updateBookingFile(EntityContainer<BookingFile> bookingFileContainer, RailwayProduct product, String pnr, List<Message> messages) throws Exception {
        BookingFile bookingFile = bookingFileContainer.getEntity();
        // True when the product's uid is already in one of the reservations, as happens when a
        // FAKE placeholder is being filled; it stops the product from being counted against itself
        // and from being added twice.
        boolean updatedProduct = false;
        for (Reservation reservation : bookingFile.getReservations()) {
            for (BaseProduct basePoduct : reservation.getProducts()) {
                if (basePoduct.getUid().equals(product.getUid())) {
                    updatedProduct = true;
                    break;
                }
            }
        }
        // Records whether any other non-FAKE ticket product anywhere in the booking file is a SELL
        // or a REFUND; the inner loop stops early once both are seen.
        boolean bookingFileContainsNonFakeSell = false;
        boolean bookingFileContainsNonFakeRefund = false;
        for (Reservation reservation : bookingFile.getReservations()) {
            for (BaseProduct basePoduct : reservation.getProducts()) {
                if (!(basePoduct instanceof BaseTicketProduct)) {
                    continue;
                }
                BaseTicketProduct baseTicketProduct = (BaseTicketProduct) basePoduct;
                if (baseTicketProduct.getTicketType() != TicketType.FAKE) {
                    if (updatedProduct && baseTicketProduct.getUid().equals(product.getUid())) {
                        // Do not account status of updated product.
                    } else {
                        if (baseTicketProduct.getStatus() == ProductStatus.SELL) {
                            bookingFileContainsNonFakeSell = true;
                        } else if (baseTicketProduct.getStatus() == ProductStatus.REFUND) {
                            bookingFileContainsNonFakeRefund = true;
                        }
                    }
                }
                if (bookingFileContainsNonFakeSell && bookingFileContainsNonFakeRefund) {
                    break;
                }
            }
        }
        // Booking-level agency and create date come from this product only if it is a real ticket
        // and no other real sell exists, and, for a refund, no other real refund either. Example:
        // a file holding only a real refund that receives a real sell takes the sell's agency and
        // date, while a refund arriving in a file that already holds a real refund and no sell
        // changes nothing.
        if (!bookingFileContainsNonFakeSell && (product.getTicketType() != TicketType.FAKE)
                && ((product.getStatus() == ProductStatus.SELL)
                        || (!bookingFileContainsNonFakeRefund && (product.getStatus() == ProductStatus.REFUND)))) {
            bookingFile.setAgency(RailwayProductHelper.getAgency(product));
            bookingFile.setCreateDate(product.getIssueDate());
        }
        for (Reservation reservation : bookingFile.getReservations()) {
            if (CommonReservationGdsNameInfoHelper.containsRecordLocator(reservation, pnr, GdsName.SPGD)) {
                // The same rule as for the booking file, but counted only over products of this
                // reservation, decides whether the reservation's agent, sales point, subagency and
                // date come from this product.
                boolean reservationContainsNonFakeSell = false;
                boolean reservationContainsNonFakeRefund = false;
                for (BaseProduct basePoduct : reservation.getProducts()) {
                    if (!(basePoduct instanceof BaseTicketProduct)) {
                        continue;
                    }
                    BaseTicketProduct baseTicketProduct = (BaseTicketProduct) basePoduct;
                    if (baseTicketProduct.getTicketType() != TicketType.FAKE) {
                        if (updatedProduct && baseTicketProduct.getUid().equals(product.getUid())) {
                            // Do not account status of updated product.
                        } else {
                            if (baseTicketProduct.getStatus() == ProductStatus.SELL) {
                                reservationContainsNonFakeSell = true;
                            } else if (baseTicketProduct.getStatus() == ProductStatus.REFUND) {
                                reservationContainsNonFakeRefund = true;
                            }
                        }
                    }
                    if (reservationContainsNonFakeSell && reservationContainsNonFakeRefund) {
                        break;
                    }
                }
                if (!reservationContainsNonFakeSell && (product.getTicketType() != TicketType.FAKE)
                        && ((product.getStatus() == ProductStatus.SELL)
                                || (!reservationContainsNonFakeRefund && (product.getStatus() == ProductStatus.REFUND)))) {
                    reservation.setBookingAgent(product.getCashier());
                    reservation.setSalesPoint(product.getSalesPoint());
                    reservation.setSubagency(RailwayProductHelper.getSubagency(product));
                    reservation.setResDate(product.getIssueDate());
                }
                // Each product traveller that matches a booking traveller under compareTravellers
                // is replaced by that booking traveller object, so product and booking file share
                // one instance; unmatched travellers are appended to the booking file. Example: a
                // booking with one traveller and a product naming the same person plus a new one
                // ends with two booking travellers, both referenced by the product.
                List<Traveller> productTravellers = product.getPassengers();
                List<Traveller> bookingTravellers = bookingFile.getTravellers();
                List<Traveller> updatedProductTravellers = new ArrayList<>();
                for (Traveller productTraveller : productTravellers) {
                    boolean contains = false;
                    for (Traveller bookingTraveller : bookingTravellers) {
                        if (compareTravellers(productTraveller, bookingTraveller)) {
                            contains = true;
                            updatedProductTravellers.add(bookingTraveller);
                            break;
                        }
                    }
                    if (!contains) {
                        updatedProductTravellers.add(productTraveller);
                        bookingTravellers.add(productTraveller);
                    }
                }
                productTravellers.clear();
                productTravellers.addAll(updatedProductTravellers);
                // New products are linked to the reservation and added to it; an already attached
                // placeholder is left where it is.
                if (!updatedProduct) {
                    product.setReservation(reservation);
                    reservation.getProducts().add(product);
                }
                // Only the first reservation carrying the PNR receives the product and the
                // traveller merge.
                return;
            }
        }
    } // updateBookingFile

    /**
     * Returns the first RailwayProduct in any reservation whose system number and status match, or
     * null. A search index only points at its booking file container, so this walks the file to
     * find the concrete object to change.
     */
    private RailwayProduct getProduct(EntityContainer<BookingFile> bookingFileContainer, String systemNumber, ProductStatus status) {
        for (Reservation reservation : bookingFileContainer.getEntity().getReservations()) {
            for (BaseProduct baseProduct : reservation.getProducts()) {
                if (baseProduct instanceof RailwayProduct) {
                    RailwayProduct product = (RailwayProduct) baseProduct;
                    if (TextUtil.isSame(product.getSystemNumber(), systemNumber) && (product.getStatus() == status)) {
                        return product;
                    }
                }
            }
        }
        return null;
    } // getProduct

    /**
     * Two nulls match and one null does not. When both travellers have passports whose built full
     * names are both non-blank, those names alone decide the result; only otherwise are the plain
     * names compared. With nothing comparable the travellers count as different, and
     * updateBookingFile then adds a new traveller to the booking file.
     */
    protected boolean compareTravellers(Traveller traveller01, Traveller traveller02) {
        if ((traveller01 == null) && (traveller02 == null)) {
            return true;
        }
        if ((traveller01 == null) || (traveller02 == null)) {
            return false;
        }
        if ((traveller01.getPassport() != null) && (traveller02.getPassport() != null)) {
            String fullName01 = TextUtil.buildFullName(traveller01.getPassport());
            String fullName02 = TextUtil.buildFullName(traveller02.getPassport());
            if (!TextUtil.isBlank(fullName01) && !TextUtil.isBlank(fullName02)) {
                return TextUtil.isSame(fullName01, fullName02, true);
            }
        }
        if ((traveller01.getName() != null) && (traveller02.getName() != null)) {
            String fullName01 = traveller01.getName();
            String fullName02 = traveller02.getName();
            if (!TextUtil.isBlank(fullName01) && !TextUtil.isBlank(fullName02)) {
                return TextUtil.isSame(fullName01, fullName02, true);
            }
        }
        return false;
    }

    /**
     * Returns null, without any warning, when the dictionary cache is not published in the
     * Environment or holds no blank type with this code; updateProduct then stores a null blank
     * type.
     */
    private DictionaryReference<BlankType> findBlankType(String blankTypeCode) {
        if (Environment.isPublished(DictionaryCache.class)) {
            BlankType blankType = DictionaryCache.get().findByCode(BlankType.class, blankTypeCode);
            if (blankType != null) {
                return (DictionaryReference<BlankType>) blankType.toReference();
            }
        }
        return null;
    } // findBlankType

    /**
     * A blank code returns null with no warning. Otherwise organisations with this code and the
     * BLANK_OWNER type are searched; none gives a warning and null, several give a warning and the
     * first match.
     */
    private OrganizationIndex findBlankOwner(String blankOwnerCode, List<Message> messages) throws Exception {
        if (TextUtil.isBlank(blankOwnerCode)) {
            return null;
        }
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationIndex.Property.code.name(), blankOwnerCode));
        query.getCriteria().getCriterions().add(SearchCriterion.contains(OrganizationIndex.Property.types.name(),
                OrganizationType.BLANK_OWNER.name()));
        List<OrganizationIndex> blankOwnerIndexes = EntityStorage.get().search(OrganizationIndex.class, query).getData();
        if (blankOwnerIndexes.size() == 0) {
            messages.add(MessageHelper.createWarningMessage(Messages.SPGDExchangeProcessor_cantDefineBlankOwner, L10nResourcesManager.getStr(Messages.SPGDExchangeProcessor_blankOwnerWithCode, blankOwnerCode)));
            return null;
        }
        if (blankOwnerIndexes.size() > 1) {
            messages.add(MessageHelper.createWarningMessage(Messages.SPGDExchangeProcessor_blankOwnerMay, L10nResourcesManager.getStr(Messages.SPGDExchangeProcessor_foundMoreOneBlankOwner, blankOwnerCode)));
        }
        return blankOwnerIndexes.get(0);
    } // findBlankOwner

    /**
     * Same pattern as findBlankOwner, but an organisation qualifies if its types include either
     * BLANK_OWNER or AGENCY.
     */
    private OrganizationIndex findProvider(String providerCode, List<Message> messages) throws Exception {
        if (TextUtil.isBlank(providerCode)) {
            return null;
        }
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationIndex.Property.code.name(), providerCode));
        query.getCriteria().getCriterions().add(SearchCriterion.or(
                SearchCriterion.contains(OrganizationIndex.Property.types.name(), OrganizationType.BLANK_OWNER.name()),
                SearchCriterion.contains(OrganizationIndex.Property.types.name(), OrganizationType.AGENCY.name())));
        List<OrganizationIndex> providerIndexes = EntityStorage.get().search(OrganizationIndex.class, query).getData();
        if (providerIndexes.size() == 0) {
            messages.add(MessageHelper.createWarningMessage(Messages.SPGDExchangeProcessor_cantDefineProvider, L10nResourcesManager.getStr(Messages.SPGDExchangeProcessor_providerWithCode, providerCode)));
            return null;
        }
        if (providerIndexes.size() > 1) {
            messages.add(MessageHelper.createWarningMessage(Messages.SPGDExchangeProcessor_providerMay, L10nResourcesManager.getStr(Messages.SPGDExchangeProcessor_foundMoreOneProvider, providerCode)));
        }
        return providerIndexes.get(0);
    } // findProvider

    /**
     * Unlike the other lookups there is no blank-code shortcut; ValidatorHelper searches by code,
     * blank owner, PCC and date, and none or several results add a warning. The warnings receive
     * the blank owner reference itself as a message argument.
     */
    private ValidatorIndex findValidator(String validatorCode, EntityReference<Organization> blankOwner, String pccCode, Date date, List<Message> messages) throws Exception {
        List<ValidatorIndex> validatorIndexes = ValidatorHelper.getValidatorIndexes(validatorCode, blankOwner, pccCode, date);
        if (validatorIndexes.size() == 0) {
            messages.add(MessageHelper.createWarningMessage(Messages.SPGDExchangeProcessor_validatorNotDefine, L10nResourcesManager.getStr(Messages.SPGDExchangeProcessor_validatorWithnumber, validatorCode, blankOwner, pccCode)));
            return null;
        }
        if (validatorIndexes.size() > 1) {
            messages.add(MessageHelper.createWarningMessage(Messages.SPGDExchangeProcessor_validatorMayDefine, L10nResourcesManager.getStr(Messages.SPGDExchangeProcessor_foundMoreOneValidator, validatorCode, blankOwner, pccCode)));
        }
        return validatorIndexes.get(0);
    } // findValidator

    /**
     * Finds the person behind an agent code through GDS references; a blank code returns null
     * without a warning.
     */
    private GdsReferenceIndex findGdsReference(String agentCode, Date date, List<Message> messages) throws Exception {
        if (TextUtil.isBlank(agentCode)) {
            return null;
        }
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(GdsReferenceIndex.Property.reference.name(), agentCode));
        // A reference qualifies if the date falls inside its open and close dates, where a missing
        // bound is open-ended; without a date, validity periods are not checked and any reference
        // with this code qualifies.
        if (date != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.or(
                    SearchCriterion.le(GdsReferenceIndex.Property.opened.name(), date),
                    SearchCriterion.eq(GdsReferenceIndex.Property.opened.name(), null)));
            query.getCriteria().getCriterions().add(SearchCriterion.or(
                    SearchCriterion.ge(GdsReferenceIndex.Property.closed.name(), date),
                    SearchCriterion.eq(GdsReferenceIndex.Property.closed.name(), null)));
        }
        List<GdsReferenceIndex> gdsReferenceIndexes = EntityStorage.get().search(GdsReferenceIndex.class, query).getData();
        if (gdsReferenceIndexes.size() == 0) {
            messages.add(MessageHelper.createWarningMessage(Messages.SPGDExchangeProcessor_noAgent, L10nResourcesManager.getStr(Messages.SPGDExchangeProcessor_noAgentWithReference, agentCode)));
            return null;
        }
        if (gdsReferenceIndexes.size() > 1) {
            messages.add(MessageHelper.createWarningMessage(Messages.SPGDExchangeProcessor_agentMay, L10nResourcesManager.getStr(Messages.SPGDExchangeProcessor_foundMoreOneAgent, agentCode)));
        }
        return gdsReferenceIndexes.isEmpty() ? null : gdsReferenceIndexes.get(0);
    } // findGdsReference

    /**
     * Builds the two factories for the protected overload: plain SPGDData, and document containers
     * whose type is copied from the exchange file, so every document created for this file,
     * including error documents, carries that type.
     */
    @Override
    public ExchangeDocumentRegistrationResult registerExchangeFile(ExchangeFile exchangeFile) throws Exception {
        log.debug(String.format("registering exchange file %s", exchangeFile.getLocation()));
        ObjectFactory<SPGDData> spgdDataFactory = new ObjectFactory<SPGDData>() {

            @Override
            public SPGDData createObject() {
                return new SPGDData();
            }
        };
        ObjectFactory<EntityContainer<SPGDExchangeDocument>> spgdExchangeDocumentFactory = new ObjectFactory<EntityContainer<SPGDExchangeDocument>>() {

            @Override
            public EntityContainer<SPGDExchangeDocument> createObject() {
                EntityContainer<SPGDExchangeDocument> result = new EntityContainer<>(SPGDExchangeDocument.class);
                result.getEntity().setType(exchangeFile.getType());
                return result;
            }
        };
        return registerExchangeFile(exchangeFile, spgdDataFactory, spgdExchangeDocumentFactory);
    } // registerExchangeFile

    /**
     * Registers one uploaded file. Every path returns an OK result; problems such as missing
     * content, a repeated upload or a parse failure are stored as error documents through
     * addFakeDocument instead.
     */
    protected ExchangeDocumentRegistrationResult registerExchangeFile(ExchangeFile exchangeFile,
            ObjectFactory<SPGDData> spgdDataFactory, ObjectFactory<EntityContainer<SPGDExchangeDocument>> spgdExchangeDocumentFactory) throws Exception {
        if (exchangeFile == null) {
            return ParsersHelper.createOkRegistrationResult();
        }
        String user = LogicalStorage.get().getUser();
        String location = exchangeFile.getLocation();
        try {
            // Get the check sum of exchangeFile contents.
            String checkSum = null;
            byte[] content = exchangeFile.getContent();
            // A file without content is kept only as an error document, so nothing is parsed.
            if (content == null) {
                log.error(String.format("content of file %s is empty", location));
                addFakeDocument(spgdExchangeDocumentFactory, user, exchangeFile, "SsodParser_ContentIsEmpty", null);
                return ParsersHelper.createOkRegistrationResult();
            }
            // The whole-file checksum is stored on every record document, so a later upload of the
            // same bytes matches any of them and is rejected. Error documents store a null
            // checksum, so a file that failed can be registered again.
            checkSum = MiscUtil.getCheckSum(content);
            // Get search query by checkSum of content.
            EntityStorage entityStorage = EntityStorage.get();
            SearchQuery query = new SearchQuery();
            query.getCriteria().getCriterions().add(SearchCriterion.eq("checkSum", checkSum));
            // Check if file was already registered.
            if (entityStorage.search(getIndexClass(), query).getData().size() > 0) {
                log.error(String.format("file %s is already registered", location));
                addFakeDocument(spgdExchangeDocumentFactory, user, exchangeFile, "SsodParser_FileAlreadyRegistered", null);
                return ParsersHelper.createOkRegistrationResult();
            }
            // All records are parsed before the unit of work opens; a corrupted record throws
            // here, the catch below stores one error document for the file, and no record
            // documents are saved.
            List<SPGDData> spgdDataList = createDataList(exchangeFile, spgdDataFactory);
            if (spgdDataList == null) {
                return ParsersHelper.createOkRegistrationResult();
            }
            // Record documents are saved inside one unit of work that endUnitOfWork finishes;
            // cancelUnitOfWork in the finally block runs after that call too, and also when a save
            // throws.
            LogicalSession managedSession = LogicalStorage.get().beginUnitOfWork();
            try {
                for (SPGDData spgdData : spgdDataList) {
                    // Each railway record becomes its own document sharing the file's checksum,
                    // title and location; only content, messages and index data differ between
                    // them.
                    EntityContainer<SPGDExchangeDocument> container = spgdExchangeDocumentFactory.createObject();
                    container.setCreatedBy(user);
                    container.setModifiedBy(user);
                    container.setCreated(new Date());
                    container.setModified(new Date());
                    SPGDExchangeDocument spgdExchangeDocument = container.getEntity();
                    spgdExchangeDocument.setCreated(exchangeFile.getCreated());
                    spgdExchangeDocument.setCheckSum(checkSum);
                    spgdExchangeDocument.setTitle(location);
                    spgdExchangeDocument.setLocation(location);
                    // Only this record's text is stored, as UTF-8 bytes, and processExchangeFile
                    // re-parses exactly this text later.
                    spgdExchangeDocument.setContent(spgdData.getContent().getBytes(STORE_ENCODING));
                    spgdExchangeDocument.setContentType(ContentType.TEXT);
                    spgdExchangeDocument.setStatus(ProcessingStatus.UNPROCESSED);
                    spgdExchangeDocument.getMessages().clear();
                    // Parse warnings are shown at registration; processExchangeFile clears them
                    // and regenerates them when it re-parses.
                    spgdExchangeDocument.getMessages().addAll(spgdData.getMessages());
                    updateDocumentData(spgdExchangeDocument, spgdData);
                    EntityStorage.get().save(container, true);
                }
                LogicalStorage.get().endUnitOfWork(managedSession, true);
                return ParsersHelper.createOkRegistrationResult();
            } finally {
                LogicalStorage.get().cancelUnitOfWork(managedSession);
            }
        } catch (Exception e) {
            log.error(String.format("failed registering file %s", location), e);
            addFakeDocument(spgdExchangeDocumentFactory, user, exchangeFile, Messages.SPGDExchangeProcessor_errorRegFile, e);
            return ParsersHelper.createOkRegistrationResult();
        }
    } // registerExchangeFile

    /**
     * Splits the decoded file on CRLF and parses each record. String.split drops trailing empty
     * strings, so a final CRLF adds no empty record, but an empty line in the middle has too few
     * fields and createData throws. Records of another product type come back null and are
     * dropped.
     */
    protected List<SPGDData> createDataList(ExchangeFile file, ObjectFactory<SPGDData> spgdDataFactory) throws Exception {
        List<SPGDData> spgdDataList = new ArrayList<>();
        String content = new String(file.getContent(), EXCHANGE_FILE_ENCODING);
        String[] records = content.split(RECORD_SEPARATOR);
        for (String record : records) {
            SPGDData spgdData = createData(record, spgdDataFactory);
            if (spgdData != null) {
                spgdDataList.add(spgdData);
            }
        }
        return spgdDataList;
    } // createDataList

    /**
     * Splits one record on semicolons and reads fixed positions into a new SPGDData. A wrong field
     * count throws; each date, number, code or station that cannot be read adds a warning and
     * leaves that value null, so the record can still be stored and imported.
     */
    protected SPGDData createData(String content, ObjectFactory<SPGDData> spgdDataFactory) throws Exception {
        SPGDData spgdData = null;
        // Create data fields.
        String[] fields = content.split(FIELD_SEPARATOR);
        // Check if amount of fields is valid.
        if ((fields.length < FIELDS_AMOUNT_MIN) || (fields.length > FIELDS_AMOUNT_MAX)) {
            throw new Exception("Corrupted record!");
        }
        // Check record product type.
        if ((fields.length > 32) && !TextUtil.isSame(fields[32], RAILWAY_PRODUCT_CODE)) {
            return null;
        }
        // Warnings go into a HashSet, so their order in the record's message list is not the order
        // in which they were raised.
        HashSet<Message> messages = new HashSet<>();
        String validatorCode = fields[0];
        String pccCode = fields[1];
        TransactionType transactionType = null;
        String transactionTypeCode = fields[2];
        // Only I (sell) and R (refund) are known; another code adds a warning and leaves the type
        // null, and a blank code leaves it null with no warning.
        if (!TextUtil.isBlank(transactionTypeCode)) {
            if (transactionTypeCode.equals("I")) {
                transactionType = TransactionType.SELL;
            } else if (transactionTypeCode.equals("R")) {
                transactionType = TransactionType.REFUND;
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.SPGDExchangeProcessor_typeOperationNotSupported, L10nResourcesManager.getStr(Messages.SPGDExchangeProcessor_typeOperationCodeNotSupported, transactionTypeCode)));
            }
        }
        Date issueDate = null;
        try {
            // The issue date is read as Moscow time through the helper, while departure and
            // arrival dates below use this JVM's default zone. Only a ParseException is turned
            // into a warning.
            issueDate = RailwayProductParsersHelper.parseIssueDateFromMoscowZone(getDateTimeFormat(), fields[4]);
        } catch (ParseException e) {
            messages.add(MessageHelper.createWarningMessage(Messages.SPGDExchangeProcessor_dateTaxNotDefined, L10nResourcesManager.getStr(Messages.SPGDExchangeProcessor_dateHasWrongFormat)));
        }
        String agentCode = fields[5];
        String pnr = fields[6];
        String departureStationName = fields[14];
        RailwayStationReference reference = null;
        // The station is looked up by short name first and, if nothing matches, by translation or
        // spelling variant; several matches add a warning and the first one is used, and no match
        // adds a warning and leaves the reference null.
        Collection<RailwayStation> departureLocations = RailwayProductDictionaryHelper.findStationsByShortName(departureStationName);
        if (departureLocations.size() > 1) {
            messages.add(MessageHelper.createWarningMessage(Messages.SPGDExchangeProcessor_departureStationMayWrong, L10nResourcesManager.getStr(Messages.SPGDExchangeProcessor_dictionaryMoreOne, departureStationName)));
        }
        Iterator<RailwayStation> departureStationsIterator = departureLocations.iterator();
        RailwayStation departureLocation = departureStationsIterator.hasNext() ? departureStationsIterator.next() : null;
        if (departureLocation != null) {
            reference = departureLocation.toReference();
        } else {
            departureLocations = RailwayProductDictionaryHelper.findStationsByTranslationOrSpellVariant(departureStationName);
            if (departureLocations.size() > 1) {
                messages.add(MessageHelper.createWarningMessage(Messages.SPGDExchangeProcessor_departureStationMayWrong, L10nResourcesManager.getStr(Messages.SPGDExchangeProcessor_dictionaryMoreOne, departureStationName)));
            }
            departureStationsIterator = departureLocations.iterator();
            departureLocation = departureStationsIterator.hasNext() ? departureStationsIterator.next() : null;
            if (departureLocation != null) {
                reference = departureLocation.toReference();
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.SPGDExchangeProcessor_stationDepartureNotDefine, L10nResourcesManager.getStr(Messages.SPGDExchangeProcessor_stationWithAcronym, departureStationName)));
            }
        }
        String arriveStationName = fields[15];
        RailwayStationReference arriveReference = null;
        Collection<RailwayStation> arriveLocations = RailwayProductDictionaryHelper.findStationsByShortName(arriveStationName);
        if (arriveLocations.size() > 1) {
            messages.add(MessageHelper.createWarningMessage(Messages.SPGDExchangeProcessor_destinationStationMay, L10nResourcesManager.getStr(Messages.SPGDExchangeProcessor_dictionaryMoreOne, arriveStationName)));
        }
        Iterator<RailwayStation> arriveStationsIterator = arriveLocations.iterator();
        RailwayStation arriveLocation = arriveStationsIterator.hasNext() ? arriveStationsIterator.next() : null;
        if (arriveLocation != null) {
            arriveReference = arriveLocation.toReference();
        } else {
            arriveLocations = RailwayProductDictionaryHelper.findStationsByTranslationOrSpellVariant(arriveStationName);
            if (arriveLocations.size() > 1) {
                messages.add(MessageHelper.createWarningMessage(Messages.SPGDExchangeProcessor_destinationStationMay, L10nResourcesManager.getStr(Messages.SPGDExchangeProcessor_dictionaryMoreOne, arriveStationName)));
            }
            arriveStationsIterator = arriveLocations.iterator();
            arriveLocation = arriveStationsIterator.hasNext() ? arriveStationsIterator.next() : null;
            if (arriveLocation != null) {
                arriveReference = arriveLocation.toReference();
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.SPGDExchangeProcessor_stationDestinationNotDefine, L10nResourcesManager.getStr(Messages.SPGDExchangeProcessor_stationWithAcronym, arriveStationName)));
            }
        }
        String trainData = fields[16];
        // The last two characters are the slot and the rest the train number, so 1234AB gives
        // train 1234 and slot AB. A value shorter than two characters makes substring throw, which
        // fails the whole record.
        String trainNumber = trainData.substring(0, trainData.length() - 2);
        String slot = trainData.substring(trainData.length() - 2, trainData.length());
        Date departureDate = null;
        try {
            departureDate = getDateTimeFormat().parse(fields[17]);
        } catch (ParseException e) {
            messages.add(MessageHelper.createWarningMessage(Messages.SPGDExchangeProcessor_dateDepartureNotDefine, L10nResourcesManager.getStr(Messages.SPGDExchangeProcessor_dateHasWrongFormat)));
        }
        Date arriveDate = null;
        try {
            arriveDate = getDateTimeFormat().parse(fields[18]);
        } catch (ParseException e) {
            messages.add(MessageHelper.createWarningMessage(Messages.SPGDExchangeProcessor_dateArrivalNotDefine, L10nResourcesManager.getStr(Messages.SPGDExchangeProcessor_dateHasWrongFormat)));
        }
        String carriageNumber = fields[19];
        CarriageType carriageType = null;
        String carriageTypeCode = fields[20];
        if (!TextUtil.isBlank(carriageTypeCode)) {
            // An unknown carriage type code adds a warning and leaves the type null; a blank code
            // leaves it null without a warning.
            carriageType = getCarriageType(carriageTypeCode);
            if (carriageType == null) {
                messages.add(MessageHelper.createWarningMessage(Messages.SPGDExchangeProcessor_carriageTypeNotSupported, L10nResourcesManager.getStr(Messages.SPGDExchangeProcessor_carriageTypeCodeNotSupported, carriageTypeCode)));
            }
        }
        String systemNumber = fields[21];
        BigDecimal tariffFare = null;
        try {
            // A blank or non-numeric fare makes BigDecimal throw NumberFormatException, which
            // becomes a warning with a null fare.
            tariffFare = new BigDecimal(fields[22]);
        } catch (NumberFormatException e) {
            messages.add(MessageHelper.createWarningMessage(Messages.SPGDExchangeProcessor_priceCurrencyReport, L10nResourcesManager.getStr(Messages.SPGDExchangeProcessor_costValueNotNumber)));
        }
        BigDecimal tariffFareByCash = null;
        try {
            tariffFareByCash = new BigDecimal(fields[23]);
        } catch (NumberFormatException e) {
            messages.add(MessageHelper.createWarningMessage(Messages.SPGDExchangeProcessor_priceCurrencyPayment, L10nResourcesManager.getStr(Messages.SPGDExchangeProcessor_costValueNotNumber)));
        }
        BigDecimal tariffFareByCheck = null;
        try {
            // Field 23 includes the cheque part: with fields of 1500 and 500 the cash part becomes
            // 1000 and the cheque part 500. If field 24 is not a number, the cash part stays the
            // full field-23 value.
            tariffFareByCheck = new BigDecimal(fields[24]);
            if (tariffFareByCash != null) {
                tariffFareByCash = tariffFareByCash.subtract(tariffFareByCheck);
            }
        } catch (NumberFormatException e) {
            messages.add(MessageHelper.createWarningMessage(Messages.SPGDExchangeProcessor_nonCashPortionPayment, L10nResourcesManager.getStr(Messages.SPGDExchangeProcessor_costValueNotNumber)));
        }
        List<Traveller> travellers = new ArrayList<>();
        Traveller traveller = new Traveller();
        Passport passport = new Passport();
        // Digits and hyphens are stripped before the name is split into passport parts, so ABC
        // DEF-12 becomes ABC DEF; the cleaned name is also the traveller name, and its
        // TextUtil.translit form becomes the Cyrillic name.
        String name = fields[26].replaceAll("[\\d-]", "");
        TextUtil.splitFullName(name, passport);
        traveller.setName(name);
        traveller.setCyrillicName(TextUtil.translit(name, false));
        traveller.setPassport(passport);
        travellers.add(traveller);
        List<String> places = new ArrayList<>();
        String place = fields[27];
        // Seats are comma-separated, so 12,13 gives two places; an empty field yields one empty
        // place.
        if (place != null) {
            places.addAll(Arrays.asList(place.split(",")));
        }
        BigDecimal tariffVat = null;
        // VAT and provider system number are read only when the record is long enough to hold
        // them; otherwise both stay null.
        if (fields.length > 28) {
            try {
                tariffVat = new BigDecimal(fields[28]);
            } catch (NumberFormatException e) {
                messages.add(MessageHelper.createWarningMessage(Messages.SPGDExchangeProcessor_noNds, L10nResourcesManager.getStr(Messages.SPGDExchangeProcessor_taxValueNotNumber)));
            }
        }
        String providerSystemNumber = null;
        if (fields.length > 29) {
            providerSystemNumber = fields[29];
        }
        // Some parts of info are constants in SPGD products.
        String blankTypeCode = BLANK_TYPE_CODE;
        String blankOwnerCode = BLANK_OWNER_CODE;
        String providerCode = PROVIDER_CODE;
        String carrierNumber = CARRIER_NUMBER;
        // Every parsed record is an OWN ticket; the FAKE type is set only by updateFakeProduct.
        TicketType ticketType = TicketType.OWN;
        // Compose exchange record data.
        spgdData = spgdDataFactory.createObject();
        // The raw record text is kept so registration can store it per document and processing can
        // re-parse it.
        spgdData.setContent(content);
        spgdData.setValidatorCode(validatorCode);
        spgdData.setPccCode(pccCode);
        spgdData.setTransactionType(transactionType);
        spgdData.setIssueDate(issueDate);
        spgdData.setAgentCode(agentCode);
        spgdData.setPNR(pnr);
        spgdData.setSystemNumber(systemNumber);
        spgdData.setTariffFareByCash(tariffFareByCash);
        spgdData.setTariffFareByCheck(tariffFareByCheck);
        spgdData.setDepartureStation(reference);
        spgdData.setArriveStation(arriveReference);
        spgdData.setTrainNumber(trainNumber);
        spgdData.setSlot(slot);
        spgdData.setDepartureDate(departureDate);
        spgdData.setArriveDate(arriveDate);
        spgdData.setCarriageNumber(carriageNumber);
        spgdData.setCarriageType(carriageType);
        spgdData.setProviderSystemNumber(providerSystemNumber);
        spgdData.setTariffFare(tariffFare);
        spgdData.setBlankTypeCode(blankTypeCode);
        spgdData.setBlankOwnerCode(blankOwnerCode);
        spgdData.setProviderCode(providerCode);
        spgdData.setCarrierNumber(carrierNumber);
        spgdData.setTicketType(ticketType);
        spgdData.getTravellers().clear();
        spgdData.getTravellers().addAll(travellers);
        spgdData.getPlaces().clear();
        spgdData.getPlaces().addAll(places);
        spgdData.setTariffVat(tariffVat);
        // Warnings are replaced rather than appended, so a factory-supplied object never carries
        // messages from elsewhere.
        spgdData.getMessages().clear();
        spgdData.getMessages().addAll(messages);
        return spgdData;
    } // createData

    /**
     * A new SimpleDateFormat is made on each call because the class keeps mutable parse state and
     * is not thread-safe. The pattern expects 14 digits: year, month, day, hour, minute, second.
     */
    private DateFormat getDateTimeFormat() {
        return new SimpleDateFormat("yyyyMMddHHmmss");
    }

    /**
     * Copies system number, transaction type, issue date and traveller names, without the
     * traveller objects, onto the document at registration, before any processing runs.
     */
    protected void updateDocumentData(SPGDExchangeDocument document, SPGDData spgdData) {
        document.setSystemNumber(spgdData.getSystemNumber());
        document.setTransactionType(spgdData.getTransactionType());
        document.setIssued(spgdData.getIssueDate());
        document.getTravellers().clear();
        for (Traveller traveller : spgdData.getTravellers()) {
            document.getTravellers().add(traveller.getName());
        }
    } // updateDocumentData

    /**
     * Maps six single-character codes to CarriageType constants; any other code, blank included,
     * gives null, and createData then adds a warning.
     */
    private CarriageType getCarriageType(String carriageTypeCode) {
        if (!TextUtil.isBlank(carriageTypeCode)) {
            if (carriageTypeCode.equals("\u041b")) {
                return CarriageType.L;
            } else if (carriageTypeCode.equals("\u041c")) {
                return CarriageType.M;
            } else if (carriageTypeCode.equals("\u041a")) {
                return CarriageType.K;
            } else if (carriageTypeCode.equals("\u041f")) {
                return CarriageType.P;
            } else if (carriageTypeCode.equals("\u0421")) {
                return CarriageType.S;
            } else if (carriageTypeCode.equals("\u041e")) {
                return CarriageType.O;
            }
        }
        return null;
    } // getCarriageType

    /**
     * Stores an error document for the whole file with its raw bytes, a null checksum and one
     * error message built from key and parameters. It is saved by its own save call and then
     * logged.
     */
    protected void addFakeDocument(ObjectFactory<EntityContainer<SPGDExchangeDocument>> spgdExchangeDocumentFactory,
                                    String user, ExchangeFile file, String key, Exception e, Object... parameters) throws Exception {
        EntityContainer<SPGDExchangeDocument> container = spgdExchangeDocumentFactory.createObject();
        container.setCreatedBy(user);
        container.setModifiedBy(user);
        container.setCreated(new Date());
        container.setModified(new Date());
        SPGDExchangeDocument document = container.getEntity();
        document.setCreated(file.getCreated());
        document.setCheckSum(null);
        document.setLocation(file.getLocation());
        document.setContent(file.getContent());
        // An interrupted run leaves the document UNPROCESSED; every other failure marks it ERROR.
        document.setStatus(ExceptionUtil.isInterruptedError(e) ? ProcessingStatus.UNPROCESSED : ProcessingStatus.ERROR);
        document.setContentType(ContentType.TEXT);
        Message message = MessageHelper.createErrorMessage(key, parameters);
        document.getMessages().add(message);
        // The stack trace becomes the message details as UTF-8 text; if writing it fails, the
        // details are set to null and the document is still saved.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            e.printStackTrace(new PrintStream(baos, true, "utf-8"));
            message.setDetails(baos.toString("utf-8"));
        } catch (Exception e1) {
            log.error("failed writing error details", e);
            message.setDetails(null);
        } finally {
            baos.close();
        }
        EntityStorage.get().save(container, true);

        logErrorMessage(message, file.getLocation());
    } // addFakeDocument

    /**
     * Resolves the message text in English whatever the user's locale and logs it with the file
     * name, adding details when they are not blank.
     */
    protected void logErrorMessage(Message message, String fileName) {
        String errorString = LocaleManager.get().getL10nResourceManager().getMessage(message.getMessage(), Locale.ENGLISH);
        if (TextUtil.isBlank(message.getDetails())) {
            log.error(String.format("File \"%s\" was processed with error:\n%s",
                    fileName, errorString));
        } else {
            log.error(String.format("File \"%s\" was processed with error:\n%s\nDetails: %s",
                    fileName, errorString, message.getDetails()));
        }
    } // logErrorMessage

    /**
     * Warnings without details are logged at WARN, but those with details only at DEBUG, so
     * detailed warnings stay out of the log unless debug logging is enabled.
     */
    protected void logWarning(Message message, String fileName) {
        String warningString = LocaleManager.get().getL10nResourceManager().getMessage(message.getMessage(), Locale.ENGLISH);
        if (TextUtil.isBlank(message.getDetails())) {
            log.warn(String.format("File \"%s\" was processed with warning:\n%s",
                    fileName, warningString));
        } else {
            log.debug(String.format("File \"%s\" was processed with warning:\n%s\nDetails: %s",
                    fileName, warningString, message.getDetails()));
        }
    } // logWarning
} // SPGDExchangeProcessor
