/*
 * Static lookups that locate booking files, reservations and products in entity storage, plus
 * restoring archived bookings. Most searches follow one path: build a SearchQuery of criteria
 * (often through createQueryInternal from a property map), search an index type (BookingFileIndex,
 * ProductSearchIndex, ValidatorIndex or ArchivedProductIndex), then resolve each index's source
 * into an EntityContainer holding the BookingFile. Product lookups funnel into
 * findProductInternal, which turns the first index hit into a ProductSearchResult and marks
 * whether it was the only hit. The two unarchive methods write the archived entities back inside a
 * LogicalStorage unit of work and delete the archive container.
 */
package com.evtavan.xtrip.server.model.helpers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.BookingFileIndex;
import com.evtavan.xtrip.common.model.booking.ProductSearchIndex;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.archive.ArchivedBooking;
import com.evtavan.xtrip.common.model.booking.archive.ArchivedBookingHelper;
import com.evtavan.xtrip.common.model.booking.archive.ArchivedProductIndex;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageDeleteParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSaveParameters;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.SearchQueryHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.ValidatorIndex;
import com.evtavan.xtrip.common.model.stockcontrol.StockBlank;
import com.evtavan.xtrip.common.model.system.ArchivedEntity;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.db.storage.common.StorageHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class BookingDao {
    /**
     * Returns the booking file index entries whose fullNumber equals the given number exactly; a
     * null or blank number gives an empty list without querying storage.
     */
    public static List<BookingFileIndex> findBookingFileIdxs(String bookingNumber) {
        if (TextUtil.isBlank(bookingNumber)) {
            return Collections.emptyList();
        }
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(BookingFileIndex.Property.fullNumber.name(), bookingNumber));
        return EntityStorage.get().search(BookingFileIndex.class, query).getData();
    }

    /**
     * Searches booking files by record locator, then returns the first one holding a reservation
     * for that locator whose reservation date is at most one day from creationDate, as computed by
     * MiscUtil.getDaysBetween; returns null if none qualifies.
     */
    public static EntityContainer<BookingFile> findBookingFileByPnrAndReservationCreateDate(
            String pnr, Date creationDate) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions()
                .add(SearchQueryHelper.getBookingRecordLocatorSearchCriterion(pnr));

        List<EntityContainer<BookingFile>> bookingFiles = StorageHelper.getEntityContainers(query, BookingFileIndex.class);
        for (EntityContainer<BookingFile> bookingFile : bookingFiles) {
            // Reservations are scanned in booking-file order, then reservation order, so the first
            // qualifying pair wins even if later files match too.
            for (Reservation reservation : bookingFile.getEntity().getReservations()) {
                // A reservation is skipped only when it has products and every one is a CORRECTION
                // ticket; a reservation with no products is still checked against the locator and
                // date.
                if (!reservation.getProducts().isEmpty() && reservation.getProducts().stream()
                        .allMatch(p -> ProductHandler.of(p).getTicketType(p) == TicketType.CORRECTION)) {
                    continue;
                }

                if (CommonReservationGdsNameInfoHelper.containsRecordLocator(reservation, pnr)
                        && MiscUtil.getDaysBetween(reservation.getResDate(), creationDate) <= 1) {
                    return bookingFile;
                }
            }
        }

        return null;
    }

    /**
     * Finds a booking file by record locator that also lists at least one of the given ticket
     * numbers in its index, then confirms the match against the reservation itself. Returns the
     * first such file, or whatever CollectionUtil.head gives for an empty list.
     */
    public static EntityContainer<BookingFile> findBookingFileByPnrAndTicketNumbers(
            String pnr, Collection<String> ticketNumbers) {
        var query = new SearchQuery();

        query.getCriteria().getCriterions().add(
                SearchQueryHelper.getBookingRecordLocatorSearchCriterion(pnr)
        );

        // The index criterion matches a booking file if its ticketNumbers property contains any
        // one of the supplied numbers, so one shared number is enough to pass this stage.
        query.getCriteria().getCriterions().add(
                com.evtavan.xtrip.common.search.utils.SearchQueryHelper.buildOrContainsStringCriterion(
                        BookingFileIndex.Property.ticketNumbers.name(),
                        ticketNumbers
                )
        );

        // The index can be broader than the reservation, so each candidate is re-checked: the
        // reservation for this PNR must exist and either have no products or have a non-CORRECTION
        // product whose own numbers share an element with ticketNumbers.
        var bookingFiles =  StorageHelper.getEntityContainers(query, BookingFileIndex.class).stream()
                .filter(bf -> {
                    var reservation = BookingHelper.findReservation(bf.getEntity(), pnr);
                    return reservation != null && (reservation.getProducts().isEmpty() || reservation.getProducts().stream()
                            .anyMatch(p -> ProductHandler.of(p).getTicketType(p) != TicketType.CORRECTION &&
                                    CollectionUtil.containAtLeastOneCommonElement(ProductHandler.of(p).getProductNumbers(p), ticketNumbers)));
                }).collect(Collectors.toList());

        return CollectionUtil.head(bookingFiles);
    }

    /**
     * Loads the booking file with the given full number; a blank number returns null before any
     * query.
     */
    public static EntityContainer<BookingFile> findBookingFile(String bookingNumber) throws Exception {
        if (TextUtil.isBlank(bookingNumber)) {
            return null;
        }
        List<EntityContainer<BookingFile>> lst = load(findBookingFileIdxs(bookingNumber));
        // Fallback: if nothing matches and the number is longer than seven characters, the search
        // is retried with its last seven characters. For example, "AB12345678" is retried as
        // "2345678". Numbers of seven characters or fewer get no retry.
        if (lst.isEmpty()) {
            if (bookingNumber.length() > 7) {
                bookingNumber = bookingNumber.substring(bookingNumber.length() - 7);
                lst = load(findBookingFileIdxs(bookingNumber));
            }
        }
        return CollectionUtil.head(lst);
    }

    /**
     * Resolves each index's source reference into a booking file container and drops references
     * that resolve to null, so the list may be shorter than the input.
     */
    private static List<EntityContainer<BookingFile>> load(List<BookingFileIndex> idxs) {
        return idxs.stream().map(idx -> EntityStorage.get().resolve(idx.getSource()))
                .filter(ctr -> ctr != null)
                .collect(Collectors.toList());
    }

    /**
     * Searches booking files by PNR for an air Product whose traveller matches the given
     * traveller, first by name and otherwise by passport number. Returns the first match with
     * unique set only when exactly one product matched; returns null for a null traveller, a blank
     * PNR or no match.
     */
    public static ProductSearchResult findProductByTraveller(
            String pnr, Traveller traveller, ProductStatus status) throws Exception {
        if ((traveller == null) || TextUtil.isBlank(pnr)) {
            return null;
        }
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(
                SearchQueryHelper.getBookingRecordLocatorSearchCriterion(pnr));
        List<ProductSearchResult> result = new ArrayList<>();
        for (EntityContainer<BookingFile> ctr : StorageHelper.getEntityContainers(query, BookingFileIndex.class)) {
            for (Reservation res : ctr.getEntity().getReservations()) {
                for (BaseProduct bp : res.getProducts()) {
                    // Products of any other BaseProduct subtype are ignored here, because only the
                    // air Product carries the getTraveller used below.
                    if (!(bp instanceof Product)) {
                        continue;
                    }
                    Product product = (Product) bp;
                    // CORRECTION tickets never match; a non-null status filter must equal the
                    // product status exactly, and a product without a traveller cannot be compared
                    // at all.
                    if ((product.getTicketType() == TicketType.CORRECTION) || ((status != null) && (product.getStatus() != status))
                            || (product.getTraveller() == null)) {
                        continue;
                    }

                    // Name comparison trims both sides and ignores case, so " Smith/John" and
                    // "SMITH/JOHN " match. The continue after adding keeps the passport check from
                    // adding the same product a second time.
                    String name = traveller.getName();
                    if (!TextUtil.isBlank(name)) {
                        String tmpName = product.getTraveller().getName();
                        if (!TextUtil.isBlank(tmpName) && name.trim().equalsIgnoreCase(tmpName.trim())) {
                            result.add(new ProductSearchResult(ctr.getEntity(), product, res, ctr, false));
                            continue;
                        }
                    }

                    // Passport fallback applies only when both sides have a passport and both
                    // numbers are non-blank; it compares trimmed, case-insensitive numbers.
                    if ((traveller.getPassport() != null) && (product.getTraveller().getPassport() != null)) {
                        String passportNumber = product.getTraveller().getPassport().getNumber();
                        if (!TextUtil.isBlank(passportNumber) && !TextUtil.isBlank(traveller.getPassport().getNumber())
                                && passportNumber.trim().equalsIgnoreCase(traveller.getPassport().getNumber().trim())) {
                            result.add(new ProductSearchResult(ctr.getEntity(), product, res, ctr, false));
                            continue;
                        }
                    }
                }
            }
        }
        if (result.isEmpty()) {
            return null;
        }
        // Only the first match is returned; the unique flag tells callers whether others were also
        // found, for example by two reservations in the same PNR naming the same traveller.
        ProductSearchResult psr = result.get(0);
        psr.setUnique(result.size() == 1);
        return psr;
    }

    /**
     * Finds a product by ticket number, optionally narrowed by blank owner number, issue date and
     * status, always excluding CORRECTION tickets. Blank or null arguments simply add no
     * criterion, so with all of them empty the query matches every non-CORRECTION product.
     */
    public static ProductSearchResult findProduct(String ticketNumber, String blankOwnerNumber, Date issueDate, ProductStatus status) throws Exception {
        Map<String, Object> properties = new HashMap<>();
        if (!TextUtil.isBlank(ticketNumber)) {
            properties.put(ProductSearchIndex.Property.systemNumber.name(), ticketNumber);
        }
        if (status != null) {
            properties.put(ProductSearchIndex.Property.status.name(), status);
        }
        SearchQuery query = createQueryInternal(properties);

        // Unlike the overloads below, the blank owner number here is a prefix match and also
        // accepts products whose stored blankOwnerNumber is null.
        if ((!TextUtil.isBlank(blankOwnerNumber))) {
            query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(ProductSearchIndex.Property.blankOwnerNumber.name(), null),
                    SearchCriterion.startsWith(ProductSearchIndex.Property.blankOwnerNumber.name(), blankOwnerNumber)));
        }

        // Restricts issueDate to one year before through one year after the given date: the
        // calendar steps back one year, then forward two, ending one year past the original.
        // Calendar arithmetic handles leap days by clamping, so Feb 29 minus a year becomes Feb
        // 28.
        if (issueDate != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(issueDate);
            cal.add(Calendar.YEAR, -1);
            query.getCriteria().getCriterions().add(SearchCriterion.ge(ProductSearchIndex.Property.issueDate.name(), cal.getTime()));
            cal.add(Calendar.YEAR, 2);
            query.getCriteria().getCriterions().add(SearchCriterion.le(ProductSearchIndex.Property.issueDate.name(), cal.getTime()));
        }
        query.getCriteria().getCriterions().add(SearchCriterion.ne(ProductSearchIndex.Property.ticketType.name(), TicketType.CORRECTION));
        return findProductInternal(query);
    }

    /**
     * Variant that also filters by subagency; here ticket number, blank owner number, subagency
     * and status are all exact-equality criteria built by createQueryInternal, with the same plus
     * or minus one year issue-date window and CORRECTION exclusion.
     */
    public static ProductSearchResult findProduct(String ticketNumber,
                                                  String blankOwnerNumber, EntityReference<Organization> subagency,
                                                  Date issueDate, ProductStatus status) throws Exception {
        Map<String, Object> properties = new HashMap<>();
        if (!TextUtil.isBlank(ticketNumber)) {
            properties.put(ProductSearchIndex.Property.systemNumber.name(), ticketNumber);
        }
        if (!TextUtil.isBlank(blankOwnerNumber)) {
            properties.put(ProductSearchIndex.Property.blankOwnerNumber.name(), blankOwnerNumber);
        }
        if (subagency != null) {
            properties.put(ProductSearchIndex.Property.subagency.name(), subagency);
        }
        if (status != null) {
            properties.put(ProductSearchIndex.Property.status.name(), status);
        }
        SearchQuery query = createQueryInternal(properties);
        if (issueDate != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(issueDate);
            cal.add(Calendar.YEAR, -1);
            query.getCriteria().getCriterions().add(SearchCriterion.ge(ProductSearchIndex.Property.issueDate.name(), cal.getTime()));
            cal.add(Calendar.YEAR, 2);
            query.getCriteria().getCriterions().add(SearchCriterion.le(ProductSearchIndex.Property.issueDate.name(), cal.getTime()));
        }
        query.getCriteria().getCriterions().add(SearchCriterion.ne(ProductSearchIndex.Property.ticketType.name(), TicketType.CORRECTION));
        return findProductInternal(query);
    }

    /**
     * Variant keyed by blank owner, ticket number, status and traveller name, all as
     * exact-equality criteria. Traveller name is checked against null only, so an empty string is
     * still sent as an equality criterion.
     */
    public static ProductSearchResult findProduct(String blankOwnerNumber, String ticketNumber,
                                                  ProductStatus status, String travellerName, Date issueDate) throws Exception {
        Map<String, Object> properties = new HashMap<>();
        if (!TextUtil.isBlank(blankOwnerNumber)) {
            properties.put(ProductSearchIndex.Property.blankOwnerNumber.name(), blankOwnerNumber);
        }
        if (!TextUtil.isBlank(ticketNumber)) {
            properties.put(ProductSearchIndex.Property.systemNumber.name(), ticketNumber);
        }
        if (status != null) {
            properties.put(ProductSearchIndex.Property.status.name(), status);
        }
        if (travellerName != null) {
            properties.put(ProductSearchIndex.Property.travellerName.name(), travellerName);
        }
        SearchQuery query = createQueryInternal(properties);
        if (issueDate != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(issueDate);
            cal.add(Calendar.YEAR, -1);
            query.getCriteria().getCriterions().add(SearchCriterion.ge(ProductSearchIndex.Property.issueDate.name(), cal.getTime()));
            cal.add(Calendar.YEAR, 2);
            query.getCriteria().getCriterions().add(SearchCriterion.le(ProductSearchIndex.Property.issueDate.name(), cal.getTime()));
        }
        query.getCriteria().getCriterions().add(SearchCriterion.ne(ProductSearchIndex.Property.ticketType.name(), TicketType.CORRECTION));
        return findProductInternal(query);
    }

    /**
     * Shortcut that searches without a carrier-number restriction.
     */
    public static ProductSearchResult findProduct(DictionaryReference<BlankType> blankType, String ticketNumber, Date issueDate) throws Exception {
        return findProduct(blankType, null, ticketNumber, issueDate);
    }

    /**
     * Finds a product by ticket number, which is required here: a blank number returns null before
     * any query. Blank type and carrier number each accept either an exact match or products where
     * that property is null.
     */
    public static ProductSearchResult findProduct(DictionaryReference<BlankType> blankType,
                                                  String carrierNumber, String ticketNumber, Date issueDate) throws Exception {
        Map<String, Object> properties = new HashMap<>();
        if (TextUtil.isBlank(ticketNumber)) {
            return null;
        }
        properties.put(ProductSearchIndex.Property.systemNumber.name(), ticketNumber);
        SearchQuery query = createQueryInternal(properties);
        if (blankType != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(ProductSearchIndex.Property.blankType.name(), null),
                    SearchCriterion.eq(ProductSearchIndex.Property.blankType.name(), blankType)));
        }
        if (carrierNumber != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(ProductSearchIndex.Property.carrierNumber.name(), null),
                    SearchCriterion.eq(ProductSearchIndex.Property.carrierNumber.name(), carrierNumber)));
        }
        if (issueDate != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(issueDate);
            cal.add(Calendar.YEAR, -1);
            query.getCriteria().getCriterions().add(SearchCriterion.ge(ProductSearchIndex.Property.issueDate.name(), cal.getTime()));
            cal.add(Calendar.YEAR, 2);
            query.getCriteria().getCriterions().add(SearchCriterion.le(ProductSearchIndex.Property.issueDate.name(), cal.getTime()));
        }
        query.getCriteria().getCriterions().add(SearchCriterion.ne(ProductSearchIndex.Property.ticketType.name(), TicketType.CORRECTION));
        return findProductInternal(query);
    }

    /**
     * Finds a product by the record locator in the product index. With an issue date, the match
     * must fall within threshold milliseconds either side of it; a threshold of 0 requires the
     * exact instant. Without an issue date the threshold is ignored.
     */
    public static ProductSearchResult findProductByPnr(String pnr, Date issueDate, long threshold) throws Exception {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchQueryHelper.getRecordLocatorSearchCriterionForProductSearchIndex(pnr));
        if (issueDate != null) {
            Date lowerLim = new Date(issueDate.getTime() - threshold);
            Date upperLim = new Date(issueDate.getTime() + threshold);
            query.getCriteria().getCriterions().add(SearchCriterion.ge(ProductSearchIndex.Property.issueDate.name(), lowerLim));
            query.getCriteria().getCriterions().add(SearchCriterion.le(ProductSearchIndex.Property.issueDate.name(), upperLim));
        }
        query.getCriteria().getCriterions().add(SearchCriterion.ne(ProductSearchIndex.Property.ticketType.name(), TicketType.CORRECTION));
        return findProductInternal(query);
    }

    /**
     * Returns the given date, or the current time when it is null, moved back by periodInMonths
     * months. For example, 3 months before the 31st of a month with 31 days lands in a shorter
     * month and is clamped to that month's last day. A negative period moves forward instead.
     */
    public static Date findLowerLimitSearchDateForIssueDate(Date issueDate, int periodInMonths) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(issueDate != null ? issueDate : new Date());
        cal.add(Calendar.MONTH, -1 * periodInMonths);
        return cal.getTime();
    }
    
    /**
     * Finds a product by PNR issued on or after the given date, with no upper bound. A null date
     * falls back to findProductByPnr with no date window at all.
     */
    public static ProductSearchResult findProductByPnrAfterDate(String pnr, Date issueDateLowerLimit) throws Exception {
        if (issueDateLowerLimit == null) {
            return findProductByPnr(pnr, null, 0);
        }
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchQueryHelper.getRecordLocatorSearchCriterionForProductSearchIndex(pnr));
        query.getCriteria().getCriterions().add(SearchCriterion.ge(ProductSearchIndex.Property.issueDate.name(), issueDateLowerLimit));
        query.getCriteria().getCriterions().add(SearchCriterion.ne(ProductSearchIndex.Property.ticketType.name(), TicketType.CORRECTION));
        return findProductInternal(query);
    }

    /**
     * Requires the product to match the PNR and to contain at least one of the airline locators
     * (OR of contains criteria). An empty locator list falls back to the date-bounded PNR search.
     * Note that lowerLimDate is applied only on that fallback path, not when locators are given.
     */
    public static ProductSearchResult findProductByPnrAndAirlineLocator(String pnr, List<String> airlineLocators, Date lowerLimDate) throws Exception {
        if (airlineLocators.isEmpty()) {
            return findProductByPnrAfterDate(pnr, lowerLimDate);
        }
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchQueryHelper.getRecordLocatorSearchCriterionForProductSearchIndex(pnr));
        SearchCriterion[] criteria = new SearchCriterion[airlineLocators.size()];
        for (int i = 0; i < airlineLocators.size(); i++) {
            criteria[i] = SearchCriterion.contains(ProductSearchIndex.Property.airlineLocators.name(), airlineLocators.get(i));
        }
        query.getCriteria().getCriterions().add(SearchCriterion.or(criteria));
        query.getCriteria().getCriterions().add(SearchCriterion.ne(ProductSearchIndex.Property.ticketType.name(), TicketType.CORRECTION));
        return findProductInternal(query);
    }

    /**
     * Finds a product by exact traveller name and status, optionally within threshold milliseconds
     * of the issue date, excluding CORRECTION tickets; null name or status leaves that property
     * unconstrained.
     */
    public static ProductSearchResult findProductByTravellerAndDate(String traveller,
                                                                    Date issueDate, long threshold, ProductStatus status) throws Exception {
        Map<String, Object> properties = new HashMap<>();
        if (traveller != null) {
            properties.put(ProductSearchIndex.Property.travellerName.name(), traveller);
        }
        if (status != null) {
            properties.put(ProductSearchIndex.Property.status.name(), status);
        }

        SearchQuery query = createQueryInternal(properties);
        if (issueDate != null) {
            Date lowerLim = new Date(issueDate.getTime() - threshold);
            Date upperLim = new Date(issueDate.getTime() + threshold);
            query.getCriteria().getCriterions().add(SearchCriterion.ge(ProductSearchIndex.Property.issueDate.name(), lowerLim));
            query.getCriteria().getCriterions().add(SearchCriterion.le(ProductSearchIndex.Property.issueDate.name(), upperLim));
        }
        query.getCriteria().getCriterions().add(SearchCriterion.ne(ProductSearchIndex.Property.ticketType.name(), TicketType.CORRECTION));
        return findProductInternal(query);
    }

    /**
     * Finds a product by SCN, limited to OWN tickets or products with no ticket type. That
     * restriction already rules out CORRECTION tickets, so no separate exclusion is added. A blank
     * SCN adds no SCN criterion, leaving only status, type and date.
     */
    public static ProductSearchResult findProductByScnAndDate(String scn,
                                                              Date issueDate, long threshold, ProductStatus status) throws Exception {
        Map<String, Object> properties = new HashMap<>();
        if (status != null) {
            properties.put(ProductSearchIndex.Property.status.name(), status);
        }
        SearchQuery query = createQueryInternal(properties);
        query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(ProductSearchIndex.Property.ticketType.name(), TicketType.OWN),
                SearchCriterion.eq(ProductSearchIndex.Property.ticketType.name(), null)));
        if (!TextUtil.isBlank(scn)) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ProductSearchIndex.Property.scn.name(), scn));
        }
        if (issueDate != null) {
            Date lowerLim = new Date(issueDate.getTime() - threshold);
            Date upperLim = new Date(issueDate.getTime() + threshold);
            query.getCriteria().getCriterions().add(SearchCriterion.ge(ProductSearchIndex.Property.issueDate.name(), lowerLim));
            query.getCriteria().getCriterions().add(SearchCriterion.le(ProductSearchIndex.Property.issueDate.name(), upperLim));
        }
        return findProductInternal(query);
    }

    /**
     * Collects the reservations of the booking file found for the PNR whose record locator matches
     * for the given GDS; returns an empty collection, never null, when no booking file is found.
     */
    public static Collection<Reservation> getReservationsByPnr(String pnr, GdsName gdsName) throws Exception {
        Collection<Reservation> result = new ArrayList<>();
        EntityContainer<BookingFile> bfc = findBfcByPnr(pnr);
        if (bfc != null) {
            BookingFile bf = bfc.getEntity();
            for (Reservation reservation : bf.getReservations()) {
                if (CommonReservationGdsNameInfoHelper.containsRecordLocator(reservation, pnr, gdsName)) {
                    result.add(reservation);
                }
            }
        }
        return result;
    }

    /**
     * Searches by PNR alone: a null date disables the createDate window, so the threshold of 0 has
     * no effect.
     */
    public static EntityContainer<BookingFile> findBfcByPnr(String pnr) throws Exception {
        return findBookingByPnr(pnr, null, 0);
    }

    /**
     * Uses a window of one 365-day year around the booking date: 365*24*60*60 = 31,536,000 fits in
     * an int, and multiplying by 1000L widens to long, giving 31,536,000,000 ms before overflow
     * could occur.
     */
    public static EntityContainer<BookingFile> findBookingByPnr(String pnr, Date approximateBookingDate) throws Exception {
        final var year = 365 * 24 * 60 * 60 * 1000L;
        return findBookingByPnr(pnr, approximateBookingDate, year);
    }

    /**
     * Returns the first booking file whose index matches the PNR and, when a date is given, whose
     * createDate lies within treshhold milliseconds either side of it. A null PNR returns null; a
     * blank one is still searched.
     */
    public static EntityContainer<BookingFile> findBookingByPnr(String pnr, Date approximateBookingDate, long treshhold) throws Exception {
        if (null == pnr) {
            return null;
        }
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchQueryHelper.getBookingRecordLocatorSearchCriterion(pnr));
        if (approximateBookingDate != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.le(BookingFileIndex.Property.createDate.name(),
                    new Date(approximateBookingDate.getTime() + treshhold)));
            query.getCriteria().getCriterions().add(SearchCriterion.ge(BookingFileIndex.Property.createDate.name(),
                    new Date(approximateBookingDate.getTime() - treshhold)));
        }

        // Index hits are resolved lazily and the first survivor is taken. Empty containers are
        // dropped, and a file qualifies only if it has a reservation for this PNR that has no
        // products or at least one non-CORRECTION product.
        return EntityStorage.get().search(BookingFileIndex.class, query).getData().stream()
                .map(index -> EntityStorage.get().resolve(index.getSource()))
                .filter(EntityStorageHelper::nonEmpty)
                .filter(bf -> {
                    var reservation = BookingHelper.findReservation(bf.getEntity(), pnr);
                    if (reservation == null) {
                        return false;
                    }
                    return reservation.getProducts().isEmpty() || reservation.getProducts().stream()
                            .anyMatch(p -> ProductHandler.of(p).getTicketType(p) != TicketType.CORRECTION);
                }).findFirst().orElse(null);
    }

    /**
     * Same locator and reservation checks as findBookingByPnr without a date window, but returns
     * every qualifying booking file. A null PNR returns null rather than an empty list, so callers
     * must check for it.
     */
    public static List<EntityContainer<BookingFile>> getBookingListByPnr(String pnr) throws Exception {
        if (pnr == null) {
            return null;
        }
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchQueryHelper.getBookingRecordLocatorSearchCriterion(pnr));

        return EntityStorage.get().search(BookingFileIndex.class, query).getData().stream()
                .map(index -> EntityStorage.get().resolve(index.getSource()))
                .filter(EntityStorageHelper::nonEmpty)
                .filter(bf -> {
                    var reservation = BookingHelper.findReservation(bf.getEntity(), pnr);
                    if (reservation == null) {
                        return false;
                    }
                    return reservation.getProducts().isEmpty() || reservation.getProducts().stream()
                            .anyMatch(p -> ProductHandler.of(p).getTicketType(p) != TicketType.CORRECTION);
                }).collect(Collectors.toList());
    }

    /**
     * Looks up a product by its uid through the product search index; a null uid is still sent as
     * an equality criterion on productUid.
     */
    public static ProductSearchResult findProductByUid(String uid) throws Exception {
        Map<String, Object> properties = new HashMap<>();
        properties.put(ProductSearchIndex.Property.productUid.name(), uid);

        SearchQuery query = createQueryInternal(properties);
        return findProductInternal(query);
    }

    /**
     * Turns each map entry into an equality criterion on that property name. Because the map is
     * usually a HashMap, criterion order is not fixed, which is harmless since all criteria must
     * hold together.
     */
    public static SearchQuery createQueryInternal(Map<String, Object> properties) {
        SearchQuery query = new SearchQuery();
        for (Map.Entry<String, Object> entry : properties.entrySet()) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(entry.getKey(), entry.getValue()));
        }
        return query;
    }

    /**
     * Runs the product index search and resolves the first hit's booking file, then finds the
     * reservation and product whose uid equals the index's productUid. Returns null when nothing
     * matched.
     */
    private static ProductSearchResult findProductInternal(SearchQuery query) throws Exception {
        List<ProductSearchIndex> data = EntityStorage.get().search(ProductSearchIndex.class, query).getData();
        if (data.size() == 0) {
            return null;
        }
        // Uniqueness is decided by the number of index rows. When there are several, only the
        // reservation is filled in and the product stays null, so callers must handle a result
        // with a null product.
        boolean unique = data.size() == 1;
        ProductSearchIndex index = data.get(0);
        String productUid = index.getProductUid();
        EntityContainer<BookingFile> container = EntityStorage.get().resolve(index.getSource());
        Reservation reservation = null;
        BaseProduct product = null;
        BookingFile bookingFile = container.getEntity();
        // The labelled break stops both loops at the first product with the matching uid; if none
        // matches, reservation and product both remain null.
        outer:
        for (Reservation res : bookingFile.getReservations()) {
            for (BaseProduct pr : res.getProducts()) {
                if (pr.getUid().equals(productUid)) {
                    reservation = res;
                    if (unique) {
                        product = pr;
                    }
                    break outer;
                }
            }
        }

        return new ProductSearchResult(bookingFile, product, reservation, container, unique);
    }

    /**
     * Finds the supplier for a product, preferring the first validator index that names one. Only
     * products with SCNs fall back to the stock blanks issued for this product uid, taking the
     * first blank whose supplier reference is an Organization.
     */
    public static EntityReference<Organization> findSupplier(Product product) throws Exception {
        for (ValidatorIndex index : getValidatorIndexes(product)) {
            if (index.getSupplier() != null) {
                return index.getSupplier();
            }
        }
        if (product.getScns().isEmpty()) {
            return null;
        }
        for (StockBlank blank : StockControlDao.getBlanksByProductUid(product.getUid())) {
            if ((blank.getSupplier() != null)
                    && blank.getSupplier().getType().equals(Organization.class)) {
                return blank.getSupplier();
            }
        }
        return null;
    }

    /**
     * Same two-stage lookup as findSupplier, but it returns the validator index's agency, or in
     * the fallback the blank's stock holder when that reference points to an Organization.
     */
    public static EntityReference<Organization> findAgency(Product product) throws Exception {
        for (ValidatorIndex index : getValidatorIndexes(product)) {
            if (index.getAgency() != null) {
                return index.getAgency();
            }
        }
        if (product.getScns().isEmpty()) {
            return null;
        }
        for (StockBlank blank : StockControlDao.getBlanksByProductUid(product.getUid())) {
            if ((blank.getStockHolder() != null)
                    && blank.getStockHolder().getType().equals(Organization.class)) {
                return blank.getStockHolder();
            }
        }
        return null;
    }

    /**
     * Finds validator index entries for the product's validator code, which is required: a blank
     * code returns an empty list without a query. Blank owner, PCC, validity period and sales
     * point narrow the result only when the product has them.
     */
    private static List<ValidatorIndex> getValidatorIndexes(Product product) throws Exception {
        if (TextUtil.isBlank(product.getValidatorCode())) {
            return Collections.emptyList();
        }
        SearchQuery query = new SearchQuery();
        if (product.getBlankOwnerRef() != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ValidatorIndex.Property.blankOwner.name(),
                    product.getBlankOwnerRef()));
        }
        // Entries with no PCC act as generic rows and are accepted alongside a case-insensitive
        // PCC match here; the step after the search decides between them.
        if (!TextUtil.isBlank(product.getPcc())) {
            query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(ValidatorIndex.Property.pcc.name(), null),
                    SearchCriterion.ieq(ValidatorIndex.Property.pcc.name(), product.getPcc())));
        }
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ValidatorIndex.Property.number.name(),
                product.getValidatorCode()));
        // The validator must be valid on the issue date: closed is null or on or after it, and
        // opened is null or on or before it. A null opened or closed date leaves that end of the
        // period open.
        if (product.getIssueDate() != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(ValidatorIndex.Property.closed.name(), null),
                    SearchCriterion.ge(ValidatorIndex.Property.closed.name(), product.getIssueDate())));
            query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(ValidatorIndex.Property.opened.name(), null),
                    SearchCriterion.le(ValidatorIndex.Property.opened.name(), product.getIssueDate())));
        }

        // Restricts results to validators held by the product's sales point via the index's
        // containerUid property.
        if (product.getSalesPoint() != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq("containerUid", product.getSalesPoint().getUid()));
        }
        List<ValidatorIndex> indices = EntityStorage.get().search(ValidatorIndex.class, query).getData();

        // When at least one entry matches the PCC exactly, generic entries with no PCC are
        // dropped, so a specific validator wins. If none matches exactly, generic entries are kept
        // as the only candidates.
        if (TextUtil.nonBlank(product.getPcc())) {
            if (indices.stream().anyMatch(index -> product.getPcc().equalsIgnoreCase(index.getPcc()))) {
                indices.removeIf(index -> index.getPcc() == null);
            }
        }

        return indices;
    }


    /**
     * Looks for a sold, non-CORRECTION product with this number in the archive, restores each
     * archived booking that holds it and returns the restored booking and product. Returns null
     * when no hit points to an ArchivedBooking.
     */
    public static ProductSearchResult findAndUnarchive(String ticketNumber, EntityReference<Organization> blankOwner, Date issueDate) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(
                SearchCriterion.eq(ArchivedProductIndex.Property.productNumber.name(), ticketNumber));
        if (blankOwner != null) {
            query.getCriteria().getCriterions().add(
                    SearchCriterion.eq(ArchivedProductIndex.Property.blankOwner.name(), blankOwner));
        }
        // Only a lower bound is set here, one year before the issue date; archived products issued
        // any time after that still match.
        if (issueDate != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(issueDate);
            cal.add(Calendar.YEAR, -1);
            query.getCriteria().getCriterions().add(
                    SearchCriterion.ge(ArchivedProductIndex.Property.issueDate.name(), cal.getTime()));
        }
        query.getCriteria().getCriterions().add(
                SearchCriterion.eq(ArchivedProductIndex.Property.status.name(), ProductStatus.SELL));
        query.getCriteria().getCriterions().add(
                SearchCriterion.ne(ArchivedProductIndex.Property.ticketType.name(), TicketType.CORRECTION));

        List<ArchivedProductIndex> result = EntityStorage.get().search(ArchivedProductIndex.class, query).getData();

        // Keyed by archive reference, so several product hits in one archived booking collapse to
        // a single entry, and the last navigation key seen for that booking is kept.
        Map<EntityReference<ArchivedBooking>, String> refs = new HashMap<>(); //ref to navigationKey

        for (ArchivedProductIndex item : result) {
            EntityReference<ArchivedBooking> ref = item.getSource();
            if (ArchivedBooking.class.equals(ref.getType())) {
                refs.put(ref, item.getNavigationKey());
            }
        }
        if (refs.isEmpty()) {
            return null;
        }

        ProductSearchResult psr = new ProductSearchResult();
        // Uniqueness counts raw index hits, not distinct bookings, so two hits in the same booking
        // still mark the result as not unique.
        psr.setUnique(result.size() == 1);

        EntityContainer<BookingFile> bookingCtr = null;
        BaseProduct bp = null;
        // All restores share one logical session. The finally block cancels the unit of work on
        // every exit, including after an exception thrown mid-loop.
        LogicalSession ls = LogicalStorage.get().beginUnitOfWork();
        try {

            // HashMap iteration order is unspecified, so when several archived bookings match, the
            // returned booking and product are those of whichever entry the loop processes last.
            for (Map.Entry<EntityReference<ArchivedBooking>, String> entry : refs.entrySet()) {

                EntityReference<ArchivedBooking> ref = entry.getKey();

                EntityContainer<ArchivedBooking> archiveCtr = EntityStorage.get().resolve(ref);

                List<ArchivedEntity> entities = new ArrayList<>();

                ArchivedEntity booking = archiveCtr.getEntity().getBooking();
                bookingCtr = ArchivedBookingHelper.getBookingContainer(archiveCtr.getEntity());
                // The navigation key stored in the archive index is used to locate the product
                // inside the archived booking's content.
                bp = BookingHelper.findProduct(bookingCtr.getEntity(), entry.getValue());

                entities.add(booking);
                entities.addAll(archiveCtr.getEntity().getAdditionalEntities());

                // The booking and its additional entities are saved in their last archived version
                // with interceptors bypassed, and their assets are saved alongside them, before
                // the archive container is deleted.
                for (ArchivedEntity item : entities) {
                    EntityStorage.get().save(ArchivedBookingHelper.getLastVersion(item), true,
                            new EntityStorageSaveParameters().ignoreInterceptors(true));
                    AssetsStorage.get().save(item.getAssets(), true);
                }

                EntityStorage.get().delete(archiveCtr, new EntityStorageDeleteParameters().ignoreInterceptors(true));
                LogicalStorage.get().endUnitOfWork(ls, true);
            }

        } finally {
            LogicalStorage.get().cancelUnitOfWork(ls);
        }

        // The product's own reservation reference supplies the result's reservation, so this
        // relies on the product found by navigation key being non-null.
        psr.setBookingFile(bookingCtr.getEntity());
        psr.setContainer(bookingCtr);
        psr.setProduct(bp);
        psr.setReservation(bp.getReservation());
        return psr;

    }

    /**
     * Restores one archived booking: saves the last version of the booking and its additional
     * entities with their assets, deletes the archive container, ends the unit of work and returns
     * the booking container built from the archive. A reference that resolves to null returns null
     * before any session starts.
     */
    public static EntityContainer<BookingFile> unarchiveBookingFile(EntityReference<ArchivedBooking> archivedBookingReference) {
        EntityContainer<ArchivedBooking> archiveCtr = EntityStorage.get().resolve(archivedBookingReference);
        if (archiveCtr == null) {
            return null;
        }
        LogicalSession ls = LogicalStorage.get().beginUnitOfWork();
        try {

            List<ArchivedEntity> entities = new ArrayList<>();

            entities.add(archiveCtr.getEntity().getBooking());
            entities.addAll(archiveCtr.getEntity().getAdditionalEntities());

            for (ArchivedEntity item : entities) {
                EntityStorage.get().save(ArchivedBookingHelper.getLastVersion(item), true,
                        new EntityStorageSaveParameters().ignoreInterceptors(true));
                AssetsStorage.get().save(item.getAssets(), true);
            }

            EntityStorage.get().delete(archiveCtr, new EntityStorageDeleteParameters().ignoreInterceptors(true));
            LogicalStorage.get().endUnitOfWork(ls, true);
            return ArchivedBookingHelper.getBookingContainer(archiveCtr.getEntity());
        } finally {
            // Cancelling in finally releases the session whether the restore returned normally or
            // threw partway through saving.
            LogicalStorage.get().cancelUnitOfWork(ls);
        }
    }

}
