/*
 * Rewrites an existing railway product from parsed Teletrain exchange data, then ties it into its
 * booking file. process takes the parsed data and the earlier product search result from the
 * message context and passes them to update. update resolves the sales context and supplier,
 * builds one segment and one reserved seat, and builds per-contract payment forms. It copies all
 * of that onto the product. It then decides whether the booking file and the reservation with the
 * same PNR take agency, cashier and dates from this product, attaches a new product to that
 * reservation, and merges its travellers into the booking file's traveller list.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.teletrain;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BaseTicketProduct;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.VatComponent;
import com.evtavan.xtrip.common.model.booking.VatDetalization;
import com.evtavan.xtrip.common.model.booking.railway.CarriageType;
import com.evtavan.xtrip.common.model.booking.railway.CompartmentType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.booking.railway.ReservedSeat;
import com.evtavan.xtrip.common.model.booking.railway.ServiceClass;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Principal;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStation;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.parsers.helpers.ProductSearchResult;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.parsers.model.TransactionType;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.parsers.helpers.ParsersHelper;
import com.evtavan.xtrip.server.railway.ibus.parsers.common.CommonRailwayParsersHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TeletrainUpdateRailwayProductCommonProcessor extends BaseProcessor {

    /**
     * Organization code that getOrganizationByCode looks up in entity storage; the result becomes
     * the supplier of every product this processor updates.
     */
    public static final String SUPPLIER_CODE ="ТТ";

    @Override
    public void process(MessageContext ctx) throws Exception {
        // Both the parsed exchange data and the search result are read with getMandatoryObject, so
        // the earlier steps must have put them in the context under these keys.
        TeletrainRailwayData data = ctx.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
        ProductSearchResult productSearchResult = ctx.getMandatoryObject(IBusParsersContextKeys.SEARCH_RESULT);
        // The cast assumes the search step found a railway product; any other product type fails
        // here with a ClassCastException before anything is changed.
        RailwayProduct product = (RailwayProduct) productSearchResult.getProduct();
        EntityContainer<BookingFile> bookingFileContainer = productSearchResult.getBookingFile();
        BookingFile bookingFile = bookingFileContainer.getEntity();
        // The guard keeps the data's string form from being built when debug logging is off.
        if (log.isDebugEnabled()) {
            log.debug("teletrain parse data -> \n\n" + data);
        }
        update(ctx, product, bookingFile, data);
    }

    @SuppressWarnings("Duplicates")
    private void update(MessageContext context, RailwayProduct product, BookingFile bookingFile, TeletrainRailwayData teletrainData) throws Exception {

        // A null or unmapped transaction type gives a null status; the SELL and REFUND checks
        // further down then never match, so the booking file and reservation are not updated from
        // this product.
        ProductStatus status = getProductStatus(teletrainData.getTransactionType());
        String systemNumber = teletrainData.getSystemNumber();
        Date issueDate = teletrainData.getIssueDate();
        String blankTypeCode = teletrainData.getBlankTypeCode();
        TicketType ticketType = teletrainData.getTicketType();
        List<Traveller> travellers = teletrainData.getTravellers();
        // Null when the dictionary cache is not published or the code is unknown; the product's
        // blank type is then cleared.
        DictionaryReference<BlankType> blankType = findBlankType(blankTypeCode);
        List<Message> messages = new ArrayList<>();

        // Only the blank owner code, agent code, PCC code, GDS name and issue date are supplied,
        // and the other lookups get null. Problems found while resolving organizations are
        // collected in messages rather than thrown.
        ParsersHelper.SalesContextData salesContextData = ParsersHelper.getSalesContextData(teletrainData
                .getBlankOwnerCode(),
                null, null, teletrainData.getAgentCode(), null,
                teletrainData.getPccCode(), GdsName.TELETRAIN,
                teletrainData.getIssueDate(), messages);
        EntityReference<Organization> blankOwner = salesContextData.getBlankOwner();
        EntityReference<Organization> provider = salesContextData.getProvider();
        // Resolved by organization code, not from the sales context, so it does not depend on the
        // parsed data; it is null when no matching organization exists.
        EntityReference<Organization> supplier = TeletrainUpdateRailwayProductCommonProcessor
                .getOrganizationByCode(TeletrainUpdateRailwayProductCommonProcessor.SUPPLIER_CODE);
        EntityReference<Organization> agency = salesContextData.getAgency();
        EntityReference<Organization> subagency = salesContextData.getSubagency();
        EntityReference<SalesPoint> salesPoint = salesContextData.getSalesPoint();
        EntityReference<Person> agent = salesContextData.getAgent();
        String validatorCode = salesContextData.getValidatorCode();
        String pccCode = salesContextData.getPccCode();
        // Both the parser's own messages and the ones from sales context resolution are passed on
        // to the context.
        context.addMessages(teletrainData.getMessages());
        context.addMessages(messages);


        // Always 1, because the one segment built below replaces every segment the product had.
        int number = 1;
        DictionaryReference<RailwayStation> departureStation = teletrainData.getDepartureStation();
        DictionaryReference<RailwayStation> arriveStation = teletrainData.getArriveStation();
        String trainNumber = teletrainData.getTrainNumber();
        String slot = teletrainData.getSlot();
        String carriageNumber = teletrainData.getCarriageNumber();
        CarriageType carriageType = teletrainData.getCarriageType();
        CompartmentType compartmentType = teletrainData.getCompartmentType();
        ServiceClass serviceClass = teletrainData.getServiceClass();
        List<String> places = teletrainData.getPlaces();
        Date departureDate = teletrainData.getDepartureDate();
        Date arriveDate = teletrainData.getArriveDate();
        DictionaryReference<Principal> carrier = CommonRailwayParsersHelper.getCarrier(teletrainData.getCarrierInn(), context);

        product.setCarrier(carrier);

        // The parsed segment amount is kept as the equivalent fare. A RUB Money wrapper is built
        // only when it is present, so a missing amount leaves both fare fields null.
        BigDecimal equivalentSegmentFare = teletrainData.getSegmentAmount();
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
        segment.setCompartmentType(compartmentType);
        segment.setServiceClass(serviceClass);
        // The new segment's place list is filled from the parsed places in their given order.
        segment.getPlaces().clear();
        segment.getPlaces().addAll(places);
        segment.setDepartureDate(departureDate);
        segment.setArriveDate(arriveDate);
        segment.setFare(segmentFare);
        segment.setEquivalentFare(equivalentSegmentFare);

        // Built the same way as the segment fare: a RUB Money only when the parsed amount is
        // present.
        BigDecimal equivalentReservedSeatAmount = teletrainData.getReservedSeatAmount();
        Money reservedSeatAmount = null;
        if (equivalentReservedSeatAmount != null) {
            reservedSeatAmount = new Money();
            reservedSeatAmount.setValue(equivalentReservedSeatAmount);
            reservedSeatAmount.setCurrency(DictHelper.getCurrencyByAnyCode("RUB"));
        }

        ReservedSeat reservedSeat = new ReservedSeat();
        reservedSeat.setSegment(segment);
        reservedSeat.setFare(reservedSeatAmount);
        reservedSeat.setEquivalentFare(equivalentReservedSeatAmount);

        BigDecimal tariffAmount = teletrainData.getTariffAmount();
        BigDecimal serviceAmount = teletrainData.getServiceAmount();

        BigDecimal tariffVatAmount = teletrainData.getTariffVatAmount();
        BigDecimal serviceVatAmount = teletrainData.getServiceVatAmount();

        BigDecimal totalEquivalentFare = teletrainData.getTotalAmount();
        BigDecimal totalEquivalentVAT = teletrainData.getTotalVatAmount();

        // Stays undetalized with no components when both VAT amounts are absent.
        VatDetalization vendorVatDetalization = new VatDetalization();

        // One component is added for each VAT amount present. With only service VAT parsed, the
        // detalization holds a single SERVICE component whose basis is the service amount.
        if (tariffVatAmount != null || serviceVatAmount != null) {
            vendorVatDetalization.setDetalized(true);
            vendorVatDetalization.getComponents().clear();

            double vatRate = 0;

            if (tariffVatAmount != null) {
                // The rate comes from the helper for the given basis type and issue date, not from
                // the parsed data, and may differ from the ratio of the parsed sum to its basis.
                vatRate = RailwayProductHelper.getVatRate(VatBasisType.FARE, issueDate);
                VatComponent vatComponent = new VatComponent();
                // The basis is the tariff amount even if that amount was not parsed; the component
                // can then carry a VAT sum with a null basis.
                vatComponent.setBasis(tariffAmount);
                vatComponent.setSum(tariffVatAmount);
                vatComponent.setRate(vatRate);
                vatComponent.getBasisTypes().clear();
                vatComponent.getBasisTypes().add(VatBasisType.FARE);
                vendorVatDetalization.getComponents().add(vatComponent);
            }

            if (serviceVatAmount != null) {
                vatRate = RailwayProductHelper.getVatRate(VatBasisType.SERVICE, issueDate);
                VatComponent vatComponent = new VatComponent();
                vatComponent.setBasis(serviceAmount);
                vatComponent.setSum(serviceVatAmount);
                vatComponent.setRate(vatRate);
                vatComponent.getBasisTypes().clear();
                vatComponent.getBasisTypes().add(VatBasisType.SERVICE);
                vendorVatDetalization.getComponents().add(vatComponent);
            }

        }

        // Vendor payment form: a single cash entry for the whole total in RUB, with operation date
        // and agent left empty. The list stays empty when no total was parsed.
        List<RailwayProductFop> vendorFOPs = new ArrayList<>();
        if (totalEquivalentFare != null) {
            Money amount = new Money();
            amount.setValue(totalEquivalentFare);
            amount.setCurrency(DictHelper.getCurrencyByAnyCode("RUB"));
            RailwayProductFop fop = new RailwayProductFop();
            fop.setType(PaymentType.CASH);
            fop.setAmount(amount);
            fop.setOperationDate(null);
            fop.setAgent(null);
            vendorFOPs.add(fop);
        }

        List<RailwayProductFop> subagentFOPs = new ArrayList<>();
        // A subagent payment form is built only when agency and subagency are both resolved and
        // differ. Otherwise the list stays empty, and below it clears the forms of any SUBAGENCY
        // contract relation.
        if ((agency != null) && (subagency != null) && (!agency.equals(subagency))) {
            if (totalEquivalentFare != null) {
                Money amount = new Money();
                amount.setValue(totalEquivalentFare);
                amount.setCurrency(DictHelper.getCurrencyByAnyCode("RUB"));
                RailwayProductFop fop = new RailwayProductFop();
                fop.setType(PaymentType.CASH);
                fop.setAmount(amount);
                fop.setOperationDate(null);
                fop.setAgent(null);
                subagentFOPs.add(fop);
            }
        }

        // Client payment form is built like the vendor one, as a separate object so the two
        // relations do not share an instance.
        List<RailwayProductFop> clientFOPs = new ArrayList<>();
        if (totalEquivalentFare != null) {
            Money amount = new Money();
            amount.setValue(totalEquivalentFare);
            amount.setCurrency(DictHelper.getCurrencyByAnyCode("RUB"));
            RailwayProductFop fop = new RailwayProductFop();
            fop.setType(PaymentType.CASH);
            fop.setAmount(amount);
            fop.setOperationDate(null);
            fop.setAgent(null);
            clientFOPs.add(fop);
        }

        product.setStatus(status);
        product.setSystemNumber(systemNumber);
        product.setIssueDate(issueDate);

        product.setValidatorCode(validatorCode);
        product.setPcc(pccCode);

        // The tariff and its VAT go into the equivalent fare fields, the service charge into the
        // service fields, and the parsed totals into the total fields, each unchanged.
        product.setEquivalentFare(tariffAmount);
        product.setEquivalentVAT(tariffVatAmount);

        product.setServiceFare(serviceAmount);
        product.setServiceVAT(serviceVatAmount);

        product.setTotalEquivalentFare(totalEquivalentFare);
        product.setTotalEquivalentVAT(totalEquivalentVAT);

        product.setVendorVatDetalization(vendorVatDetalization);

        // Passengers are replaced by the parsed travellers. The merge at the end may swap them for
        // matching booking file travellers.
        product.getPassengers().clear();
        product.getPassengers().addAll(travellers);

        // Passenger types are cleared and not refilled here.
        product.getPassengerTypes().clear();

        product.setBlankType(blankType);
        product.setBlankOwnerRef(blankOwner);

        product.setProvider(provider);

        // The segment and reserved seat lists are replaced, so earlier segments or seats on the
        // product are dropped.
        product.getSegments().clear();
        product.getSegments().add(segment);

        product.getReservedSeats().clear();
        product.getReservedSeats().add(reservedSeat);

        product.setContractRulesApplied(false);

        // Each contract relation's payment forms are replaced by the list for its contract type,
        // which is derived from the relation's description. Relations of other types keep their
        // forms.
        List<RailwayProductContractRelationData> crds = RailwayProductHelper.getContractRelations(product);
        for (RailwayProductContractRelationData item : crds) {
            switch (GeneralProductHelper.getContractType(item.getDescription())) {
                case VENDOR:
                    item.getFops().clear();
                    item.getFops().addAll(vendorFOPs);
                    break;
                case SUBAGENCY:
                    item.getFops().clear();
                    item.getFops().addAll(subagentFOPs);
                    break;
                case CLIENT:
                    item.getFops().clear();
                    item.getFops().addAll(clientFOPs);
                    break;
                default:
                    break;
            }
        }
        // Supplier, agency and subagency are written through RailwayProductHelper; sales point and
        // cashier are plain setters.
        RailwayProductHelper.setSupplier(product, supplier);
        RailwayProductHelper.setAgency(product, agency);
        RailwayProductHelper.setSubagency(product, subagency);
        product.setSalesPoint(salesPoint);
        product.setCashier(agent);

        product.setTicketType(ticketType);
        // True when a product with the same UID already sits in one of the booking file's
        // reservations, meaning this is an update and not a new product. The break leaves only the
        // inner loop, and the result is the same.
        boolean updatedProduct = false;
        for (Reservation reservation : bookingFile.getReservations()) {
            for (BaseProduct basePoduct : reservation.getProducts()) {
                if (basePoduct.getUid().equals(product.getUid())) {
                    updatedProduct = true;
                    break;
                }
            }
        }

        // Scans all ticket products in the booking file for non-FAKE ones in SELL or REFUND
        // status. An already attached product is skipped so its old status does not count against
        // itself. The break at the end leaves only the current reservation's loop.
        boolean bookingFileContainsNonFakeSell = false;
        boolean bookingFileContainsNonFakeRefund = false;
        for (Reservation reservation : bookingFile.getReservations()) {
            for (BaseProduct basePoduct : reservation.getProducts()) {
                if (basePoduct instanceof BaseTicketProduct) {
                    BaseTicketProduct baseTicketProduct = (BaseTicketProduct) basePoduct;
                    if (baseTicketProduct.getTicketType() != TicketType.FAKE) {
                        if (updatedProduct) {
                            if (!baseTicketProduct.getUid().equals(product.getUid())) {
                                if (baseTicketProduct.getStatus() == ProductStatus.SELL) {
                                    bookingFileContainsNonFakeSell = true;
                                } else if (baseTicketProduct.getStatus() == ProductStatus.REFUND) {
                                    bookingFileContainsNonFakeRefund = true;
                                }
                            }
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
        }

        // The booking file takes its agency and create date from this product only when the
        // product is not FAKE and no other non-FAKE sale exists, and the product is a sale, or a
        // refund with no other non-FAKE refund. Example: a file holding only a FAKE ticket,
        // updated with a SELL, is re-stamped; a file that already has another SELL is left
        // unchanged.
        if ((!bookingFileContainsNonFakeSell) && (product.getTicketType() != TicketType.FAKE) && ( product
                .getStatus() == ProductStatus.SELL || (!bookingFileContainsNonFakeRefund && (product.getStatus() == ProductStatus
                        .REFUND)))) {
            bookingFile.setAgency(RailwayProductHelper.getAgency(product));
            bookingFile.setCreateDate(product.getIssueDate());
        }

        // Only the first reservation whose record locators include the parsed PNR for Teletrain is
        // handled, because of the break below. When none matches, a new product is not attached to
        // any reservation.
        for (Reservation reservation : bookingFile.getReservations()) {
            if (CommonReservationGdsNameInfoHelper.containsRecordLocator(reservation, teletrainData.getPnr(),
                    GdsName.TELETRAIN)) {

                // Same counting as for the whole booking file, limited to this reservation's
                // ticket products.
                boolean reservationContainsNonFakeSell = false;
                boolean reservationContainsNonFakeRefund = false;
                for (BaseProduct baseProduct : reservation.getProducts()) {
                    if (!(baseProduct instanceof BaseTicketProduct)) {
                        continue;
                    }
                    BaseTicketProduct baseTicketProduct = (BaseTicketProduct) baseProduct;
                    if (baseTicketProduct.getTicketType() != TicketType.FAKE) {
                        if (updatedProduct) {
                            if (!baseTicketProduct.getUid().equals(product.getUid())) {
                                if (baseTicketProduct.getStatus() == ProductStatus.SELL) {
                                    reservationContainsNonFakeSell = true;
                                } else if (baseTicketProduct.getStatus() == ProductStatus.REFUND) {
                                    reservationContainsNonFakeRefund = true;
                                }
                            }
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

                if ((!reservationContainsNonFakeSell) && (product.getTicketType() != TicketType.FAKE) &&
                        (product.getStatus() == ProductStatus.SELL ||
                                (!reservationContainsNonFakeRefund && (product.getStatus() == ProductStatus.REFUND)))) {
                    // Booking agent, sales point, subagency and reservation date are copied from
                    // the product, using the values just written to it.
                    reservation.setBookingAgent(product.getCashier());
                    reservation.setSalesPoint(product.getSalesPoint());
                    reservation.setSubagency(RailwayProductHelper.getSubagency(product));
                    reservation.setResDate(product.getIssueDate());
                }

                // A new product gets its back reference to the reservation and is appended to the
                // reservation's product list; an updated one is already there.
                if (!updatedProduct) {
                    product.setReservation(reservation);
                    reservation.getProducts().add(product);
                }
                break;
            }
        }

        // reuse travellers already present in the booking file, add the new ones to it
        List<Traveller> productTravellers = product.getPassengers();
        // Each product traveller is matched against the booking file's travellers with
        // compareTravellers, and the first match wins. An unmatched traveller is appended to the
        // booking file list, so afterwards the product and the file hold the same traveller
        // instances.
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
        // The result is built in a separate list because the product's live passenger list is
        // being iterated; it is then written back in place.
        productTravellers.clear();
        productTravellers.addAll(updatedProductTravellers);
    }

    /**
     * Two nulls count as equal and a single null as different. Names from the passports are
     * compared first. The plain name is used only when either passport is missing or yields a
     * blank full name. Example: passports with different full names return false even if the plain
     * names match. When neither pair is usable the result is false.
     */
    private boolean compareTravellers(Traveller traveller01, Traveller traveller02) {
        if ((traveller01 == null) && (traveller02 == null)) {
            return true;
        } else if ((traveller01 == null) || (traveller02 == null)) {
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

    @SuppressWarnings("Duplicates")
    private DictionaryReference<BlankType> findBlankType(String blankTypeCode) {
        DictionaryReference<BlankType> result;
        if (Environment.isPublished(DictionaryCache.class)) {
            BlankType blankType = DictionaryCache.get().findByCode(BlankType.class, blankTypeCode);
            if (blankType != null) {
                result = blankType.toReference();
            } else {
                result = null;
            }
        } else {
            result = null;
        }

        return result;
    }

    @SuppressWarnings("Duplicates")
    private ProductStatus getProductStatus(TransactionType transactionType) {
        ProductStatus result;
        if (transactionType == null) {
            result = null;
        } else {
            switch (transactionType) {
                case SELL:
                    result = ProductStatus.SELL;
                    break;
                case REFUND:
                    result = ProductStatus.REFUND;
                    break;
                case CANCEL:
                    result = ProductStatus.VOID;
                    break;
                default:
                    result = null;
                    break;
            }
        }
        return result;
    }

    /**
     * Searches organizations by exact code whose types include blank owner, corporate client or
     * agency. When several match, the first one returned by the search is used; null when there
     * are none.
     */
    private static EntityReference<Organization> getOrganizationByCode(String code) {
        SearchQuery searchQuery = new SearchQuery();
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationIndex.Property.code.name(), code));
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.contains(OrganizationIndex.Property.types.name(), OrganizationType.BLANK_OWNER.name()), SearchCriterion.contains(OrganizationIndex
                .Property.types.name(), OrganizationType.CORPORATE_CLIENT.name()), SearchCriterion.contains(OrganizationIndex.Property.types.name(), OrganizationType.AGENCY.name())));
        List<OrganizationIndex> indexes = EntityStorage.get().search(OrganizationIndex.class, searchQuery).getData();
        if (indexes.size() > 0) {
            return indexes.get(0).getSource();
        }
        return null;
    }


}
