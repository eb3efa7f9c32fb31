/*
 * Applies one parsed UFS railway ticket record to a railway product that was already found for it.
 * The product is rewritten in place and attached to the matching reservation in its booking file.
 * process takes the parsed data and the product search result from the message context and passes
 * them to update. update builds a single segment and reserved seat, works out the fare, service
 * and VAT amounts, and builds cash forms of payment for each contract relation. It then uses the
 * other non-fake sold or refunded tickets to decide whether this product supplies booking-file and
 * reservation header data, and finally merges travellers and links the product to the reservation
 * that matches the PNR.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.ufs;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BaseTicketProduct;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.PassengerType;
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
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.railway.RailwayCarrier;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStation;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.parsers.helpers.ProductSearchResult;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.railway.parsers.helpers.RailwayProductParsersHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.parsers.helpers.ParsersHelper;
import com.evtavan.xtrip.server.railway.ibus.parsers.common.CommonRailwayParsersHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pipeline step with no fields of its own, so all input and output passes through the
 * MessageContext and the objects it holds.
 */
public class UFSUpdateRailwayProductCommonProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        // Both values are read with getMandatoryObject, so an earlier pipeline step must already
        // have put the parsed UFS data and the product search result into the context.
        UFSRailwayData data = ctx.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
        ProductSearchResult productSearchResult = ctx.getMandatoryObject(IBusParsersContextKeys.SEARCH_RESULT);
        RailwayProduct product = productSearchResult.getProduct();
        EntityContainer<BookingFile> bookingFileContainer = productSearchResult.getBookingFile();
        // The product and booking file from the search result are changed in place, and nothing is
        // written back into the context afterwards.
        BookingFile bookingFile = bookingFileContainer.getEntity();
        // The guard keeps the whole parsed record from being turned into a string when debug
        // logging is off.
        if (log.isDebugEnabled()) {
            log.debug("ufs parse data -> \n\n" + data);
        }
        update(ctx, product, bookingFile, data);
    }

    /**
     * Replaces the product's prices, segment, seat, payments and sales parties with values from
     * ufsData, then updates booking-file and reservation headers and passengers. Problems found
     * while parsing or resolving sales data are added to the context as messages rather than
     * thrown.
     */
    private void update(MessageContext context, RailwayProduct product, BookingFile bookingFile, UFSRailwayData ufsData) throws Exception {
        // The status comes from the UFS transaction type, and the SELL and REFUND checks near the
        // end of this method depend on it.
        ProductStatus status = RailwayProductParsersHelper.getStatus(ufsData.getTransactionType());
        String systemNumber = ufsData.getSystemNumber();
        Date issueDate = ufsData.getIssueDate();
        String blankTypeCode = ufsData.getBlankTypeCode();
        TicketType ticketType = ufsData.getTicketType();
        // This is null when the dictionary cache is not published or the code is unknown, and in
        // that case the product gets a null blank type.
        DictionaryReference<BlankType> blankType = findBlankType(blankTypeCode);
        product.setCarrier(CommonRailwayParsersHelper.getCarrier(ufsData.getCarrierInn(), context));
        List<Message> messages = new ArrayList<>();
        String agentCode = ufsData.getAgentCode();
        String invoicePccCode = ufsData.getPccCode();
        // Resolves the blank owner, provider, supplier, agency, subagency, sales point, agent,
        // validator and PCC from the UFS codes and issue date. Any warnings are collected into
        // messages, which are added to the context two lines further down.
        ParsersHelper.SalesContextData salesContextData =
                ParsersHelper.getSalesContextData(ufsData.getBlankOwnerCode(), null, null, agentCode, null, invoicePccCode,
                        GdsName.UFS, ufsData.getIssueDate(), messages);
        EntityReference<Organization> blankOwner = salesContextData.getBlankOwner();
        EntityReference<Organization> provider = salesContextData.getProvider();
        EntityReference<Organization> supplier = salesContextData.getSupplier();
        EntityReference<Organization> agency = salesContextData.getAgency();
        EntityReference<Organization> subagency = salesContextData.getSubagency();
        EntityReference<SalesPoint> salesPoint = salesContextData.getSalesPoint();
        EntityReference<Person> agent = salesContextData.getAgent();
        final String validatorCode = salesContextData.getValidatorCode();
        final String pccCode = salesContextData.getPccCode();
        // Messages produced by parsing are added first, followed by those from the sales-context
        // lookup.
        context.addMessages(ufsData.getMessages());
        context.addMessages(messages);
        // Only one segment is built from a UFS record, so its number is always 1.
        final int number = 1;
        final DictionaryReference<RailwayStation> departureStation = ufsData.getDepartureStation();
        final DictionaryReference<RailwayStation> arriveStation = ufsData.getArriveStation();
        final String trainNumber = ufsData.getTrainNumber();
        final String slot = ufsData.getSlot();
        final String carriageNumber = ufsData.getCarriageNumber();
        final CarriageType carriageType = ufsData.getCarriageType();
        final CompartmentType compartmentType = ufsData.getCompartmentType();
        final ServiceClass serviceClass = ufsData.getServiceClass();
        final DictionaryReference<RailwayCarrier> segmentCarrier = ufsData.getCarrier();
        List<String> places = ufsData.getPlaces();
        Date departureDate = ufsData.getDepartureDate();
        Date arriveDate = ufsData.getArriveDate();

        BigDecimal equivalentSegmentAmount;
        BigDecimal equivalentSegmentVatAmount;
        // If fare components exist, the segment amount and its VAT are taken from the component
        // with this label. Otherwise the flat segment amount is used and the segment VAT stays
        // null.
        if (!ufsData.getFareComponents().isEmpty()) {
            equivalentSegmentAmount = UFSHelper.getAmount(ufsData.getFareComponents(), "ТАРИФ БИЛЕТА");
            equivalentSegmentVatAmount = UFSHelper.getVatValue(ufsData.getFareComponents(), "ТАРИФ БИЛЕТА");
        } else {
            equivalentSegmentAmount = ufsData.getSegmentAmount();
            equivalentSegmentVatAmount = null;
        }
        // A Money value is created only when an amount is known, and it is always in RUB; the
        // segment's equivalent fare keeps the bare amount as well.
        Money segmentFare = null;
        if (equivalentSegmentAmount != null) {
            segmentFare = new Money();
            segmentFare.setValue(equivalentSegmentAmount);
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
        segment.setCarrier(segmentCarrier);
        segment.setBrand(ufsData.getBrand());
        // The segment's places are replaced by the parsed list, so that list must not be null.
        segment.getPlaces().clear();
        segment.getPlaces().addAll(places);
        segment.setDepartureDate(departureDate);
        segment.setArriveDate(arriveDate);
        segment.setFare(segmentFare);
        segment.setEquivalentFare(equivalentSegmentAmount);
        segment.setEquivalentVAT(equivalentSegmentVatAmount);

        // The reserved-seat amounts follow the same rule as the segment amounts, reading the
        // component with its own label when components exist and the flat amount with null VAT
        // otherwise.
        BigDecimal equivalentReservedSeatAmount;
        BigDecimal equivalentReservedSeatVatAmount;
        if (!ufsData.getFareComponents().isEmpty()) {
            equivalentReservedSeatAmount = UFSHelper.getAmount(ufsData.getFareComponents(), "ТАРИФ ПЛАЦКАРТЫ");
            equivalentReservedSeatVatAmount = UFSHelper.getVatValue(ufsData.getFareComponents(), "ТАРИФ ПЛАЦКАРТЫ");
        } else {
            equivalentReservedSeatAmount = ufsData.getReservedSeatAmount();
            equivalentReservedSeatVatAmount = null;
        }
        Money reservedSeatAmount = null;
        if (equivalentReservedSeatAmount != null) {
            reservedSeatAmount = new Money();
            reservedSeatAmount.setValue(equivalentReservedSeatAmount);
            reservedSeatAmount.setCurrency(DictHelper.getCurrencyByAnyCode("RUB"));
        }

        // The reserved seat is tied to the single segment built above.
        ReservedSeat reservedSeat = new ReservedSeat();
        reservedSeat.setSegment(segment);
        reservedSeat.setFare(reservedSeatAmount);
        reservedSeat.setEquivalentFare(equivalentReservedSeatAmount);
        reservedSeat.setEquivalentVAT(equivalentReservedSeatVatAmount);
        // Unlike the segment and the seat, the fallback here also takes a flat service VAT, so the
        // service VAT can be known even when there are no fare components.
        BigDecimal serviceAmount;
        BigDecimal serviceVatAmount;
        if (!ufsData.getFareComponents().isEmpty()) {
            serviceAmount = UFSHelper.getAmount(ufsData.getFareComponents(), "СЕРВИС");
            serviceVatAmount = UFSHelper.getVatValue(ufsData.getFareComponents(), "СЕРВИС");
        } else {
            serviceAmount = ufsData.getServiceAmount();
            serviceVatAmount = ufsData.getServiceVatAmount();
        }
        // The totals are copied as given and are not recomputed from the parts.
        BigDecimal totalEquivalentFare = ufsData.getTotalAmount();
        BigDecimal totalEquivalentVAT = ufsData.getTotalVatAmount();
        // The tariff is the segment amount plus the reserved-seat amount; for example, a segment
        // of 1000 and a seat of 500 give a tariff of 1500.
        BigDecimal tariffAmount = MiscUtil.sum(equivalentSegmentAmount, equivalentReservedSeatAmount);
        BigDecimal tariffVatAmount;
        // With components, the tariff VAT is the sum of the segment and seat VATs; otherwise the
        // flat tariff VAT from the record is used.
        if (!ufsData.getFareComponents().isEmpty()) {
            tariffVatAmount = MiscUtil.sum(equivalentSegmentVatAmount, equivalentReservedSeatVatAmount);
        } else {
            tariffVatAmount = ufsData.getTariffVatAmount();
        }

        // A VatDetalization is always created and set on the product, but it is marked detalized
        // and filled only when the condition below holds.
        VatDetalization vendorVatDetalization = new VatDetalization();
        if (!ufsData.getFareComponents().isEmpty()
                || tariffVatAmount != null
                || serviceVatAmount != null) {
            vendorVatDetalization.setDetalized(true);
            // VAT recalculation is switched off only when the VAT figures came from fare
            // components; a detalization built from flat amounts leaves the flag false.
            product.setDontRecalculateVAT(!ufsData.getFareComponents().isEmpty());
            vendorVatDetalization.getComponents().clear();
            // A fare VAT component is added only when the tariff is non-zero and there is a VAT
            // source, either fare components or a known flat tariff VAT.
            if (!MiscUtil.isZero(tariffAmount, true)
                    && (!ufsData.getFareComponents().isEmpty()
                    || tariffVatAmount != null)) {
                Double vatRate;
                // With components, the rate is worked out from the amount and its VAT. Without
                // them, the rate for the FARE basis that applies on the issue date is looked up.
                if (!ufsData.getFareComponents().isEmpty()) {
                    vatRate = UFSHelper.calculateRate(tariffAmount, tariffVatAmount);
                } else {
                    vatRate = RailwayProductHelper.getVatRate(VatBasisType.FARE, issueDate);
                }
                VatComponent vatComponent = new VatComponent();
                vatComponent.setBasis(tariffAmount);
                vatComponent.setSum(tariffVatAmount);
                vatComponent.setRate(vatRate);
                vatComponent.getBasisTypes().clear();
                vatComponent.getBasisTypes().add(VatBasisType.FARE);
                vendorVatDetalization.getComponents().add(vatComponent);
            }
            // Same rule for the service component: it needs a non-zero service amount and either
            // fare components or a known flat service VAT.
            if (!MiscUtil.isZero(serviceAmount, true)
                    && (!ufsData.getFareComponents().isEmpty()
                    || serviceVatAmount != null)) {
                Double vatRate;
                // The rate source is chosen the same way, using the SERVICE basis for the date
                // lookup.
                if (!ufsData.getFareComponents().isEmpty()) {
                    vatRate = UFSHelper.calculateRate(serviceAmount, serviceVatAmount);
                } else {
                    vatRate = RailwayProductHelper.getVatRate(VatBasisType.SERVICE, issueDate);
                }
                VatComponent vatComponent = new VatComponent();
                vatComponent.setBasis(serviceAmount);
                vatComponent.setSum(serviceVatAmount);
                vatComponent.setRate(vatRate);
                vatComponent.getBasisTypes().clear();
                vatComponent.getBasisTypes().add(VatBasisType.SERVICE);
                vendorVatDetalization.getComponents().add(vatComponent);
            }
        }
        // The vendor gets one cash payment for the full total in RUB, with no operation date or
        // agent, and only when the total is known.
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

        // A subagency payment is created only when both the agency and the subagency were resolved
        // and are different organizations. Otherwise the SUBAGENCY relation ends up with an empty
        // payment list.
        List<RailwayProductFop> subagentFOPs = new ArrayList<>();
        if (agency != null && subagency != null && !agency.equals(subagency) && totalEquivalentFare != null) {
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

        // The client payment copies the vendor payment but uses its own Money and
        // RailwayProductFop objects, so no two relations share a payment instance.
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
        product.setEquivalentFare(tariffAmount);
        product.setEquivalentVAT(tariffVatAmount);
        product.setServiceFare(serviceAmount);
        product.setServiceVAT(serviceVatAmount);
        product.setTotalEquivalentFare(totalEquivalentFare);
        product.setTotalEquivalentVAT(totalEquivalentVAT);
        product.setVendorVatDetalization(vendorVatDetalization);
        // The contract-rules flag is reset to false every time the product is updated from a UFS
        // record.
        product.setContractRulesApplied(false);
        product.setBlankType(blankType);

        product.setBlankOwnerRef(blankOwner);
        product.setProvider(provider);
        // Existing segments and reserved seats are cleared first, so the product always ends up
        // with exactly one of each.
        product.getSegments().clear();
        product.getSegments().add(segment);
        product.getReservedSeats().clear();
        product.getReservedSeats().add(reservedSeat);
        List<RailwayProductContractRelationData> relations = RailwayProductHelper.getContractRelations(product);
        // Each relation's payments are replaced with the list for its contract type. A type not
        // handled in the switch keeps its current payments.
        for (RailwayProductContractRelationData item : relations) {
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
            }
        }
        RailwayProductHelper.setSupplier(product, supplier);
        RailwayProductHelper.setAgency(product, agency);
        RailwayProductHelper.setSubagency(product, subagency);
        // The sales point and cashier are filled only when empty, so values already on the product
        // are kept.
        if (product.getSalesPoint() == null) {
            product.setSalesPoint(salesPoint);
        }
        if (product.getCashier() == null) {
            product.setCashier(agent);
        }
        product.setTicketType(ticketType);
        // updatedProduct becomes true when some reservation already holds a product with this uid,
        // meaning the product is being updated rather than added. Every product in the file needs
        // a non-null uid because equals is called on it.
        boolean updatedProduct = false;

        for (Reservation reservation : bookingFile.getReservations()) {
            for (BaseProduct basePoduct : reservation.getProducts()) {
                if (basePoduct.getUid().equals(product.getUid())) {
                    updatedProduct = true;
                    break;
                }
            }
        }
        // These flags record whether any other non-fake ticket in the booking file is sold or
        // refunded. The product itself is left out of this count only when it already belongs to
        // the file.
        boolean bookingFileContainsNonFakeSell = false;
        boolean bookingFileContainsNonFakeRefund = false;
        for (Reservation reservation : bookingFile.getReservations()) {
            for (BaseProduct basePoduct : reservation.getProducts()) {
                if (basePoduct instanceof BaseTicketProduct) {
                    BaseTicketProduct baseTicketProduct = (BaseTicketProduct) basePoduct;
                    if (baseTicketProduct.getTicketType() != TicketType.FAKE
                            && (!updatedProduct || !baseTicketProduct.getUid().equals(product.getUid()))) {
                        if (baseTicketProduct.getStatus() == ProductStatus.SELL) {
                            bookingFileContainsNonFakeSell = true;
                        } else if (baseTicketProduct.getStatus() == ProductStatus.REFUND) {
                            bookingFileContainsNonFakeRefund = true;
                        }
                    }
                    // Once both flags are set, the scan of the current reservation's products
                    // stops early.
                    if (bookingFileContainsNonFakeSell && bookingFileContainsNonFakeRefund) {
                        break;
                    }
                }
            }
        }
        // The booking file takes its agency and create date from this product only when no other
        // non-fake sale exists. In addition, the product must be a non-fake sale, or a non-fake
        // refund with no other non-fake refund. For example, if the file holds one other refunded
        // ticket and this product is a refund, the header is not changed.
        if (!bookingFileContainsNonFakeSell) {
            if (product.getTicketType() != TicketType.FAKE &&
                    (product.getStatus() == ProductStatus.SELL || (!bookingFileContainsNonFakeRefund && product.getStatus() == ProductStatus.REFUND))
            ) {
                bookingFile.setAgency(RailwayProductHelper.getAgency(product));
                bookingFile.setCreateDate(product.getIssueDate());
            }
        }
        // Only the first reservation whose record locators include the PNR is handled. If none
        // matches, the passengers are not rebuilt and a new product is not attached to any
        // reservation.
        reservation:
        for (Reservation reservation : bookingFile.getReservations()) {
            if (CommonReservationGdsNameInfoHelper.containsRecordLocator(reservation, ufsData.getPnr())) {
                // Same sale and refund check as for the booking file, limited to this reservation,
                // and it decides whether the reservation's agent, sales point, subagency and date
                // are taken from the product.
                boolean reservationContainsNonFakeSell = false;
                boolean reservationContainsNonFakeRefund = false;
                for (BaseProduct basePoduct : reservation.getProducts()) {
                    if (basePoduct instanceof BaseTicketProduct) {
                        BaseTicketProduct baseTicketProduct = (BaseTicketProduct) basePoduct;
                        if (baseTicketProduct.getTicketType() != TicketType.FAKE
                                && (!updatedProduct || !baseTicketProduct.getUid().equals(product.getUid()))) {
                            if (baseTicketProduct.getStatus() == ProductStatus.SELL) {
                                reservationContainsNonFakeSell = true;
                            } else if (baseTicketProduct.getStatus() == ProductStatus.REFUND) {
                                reservationContainsNonFakeRefund = true;
                            }
                        }
                        if (reservationContainsNonFakeSell && reservationContainsNonFakeRefund) {
                            break;
                        }
                    }
                }
                if (!reservationContainsNonFakeSell) {
                    if (product.getTicketType() != TicketType.FAKE &&
                            (product.getStatus() == ProductStatus.SELL || (!reservationContainsNonFakeRefund && product.getStatus() == ProductStatus.REFUND))
                    ) {
                        reservation.setBookingAgent(product.getCashier());
                        reservation.setSalesPoint(product.getSalesPoint());
                        reservation.setSubagency(RailwayProductHelper.getSubagency(product));
                        reservation.setResDate(product.getIssueDate());
                    }
                }
                // The map is keyed by the booking file's own Traveller object whenever
                // compareTravellers finds a match. A traveller with no match is added to the
                // booking file, so the file's list grows.
                Map<Traveller, DictionaryReference<PassengerType>> travellers = new HashMap<>();
                List<Traveller> bookingTravellers = bookingFile.getTravellers();
                for (UFSRailwayData.TravellerData productTraveller : ufsData.getTravellers()) {
                    Traveller traveller = productTraveller.getTraveller();
                    DictionaryReference<PassengerType> passengerType = productTraveller.getPassengerType();
                    boolean contains = false;
                    outer:
                    for (Traveller bookingTraveller : bookingTravellers) {
                        if (UFSHelper.compareTravellers(traveller, bookingTraveller)) {
                            contains = true;
                            // If two parsed travellers match the same booking traveller, the later
                            // one's passenger type replaces the earlier one in the map.
                            travellers.put(bookingTraveller, passengerType);
                            break outer;
                        }
                    }
                    if (!contains) {
                        travellers.put(traveller, passengerType);
                        bookingTravellers.add(traveller);
                    }
                }
                // Passengers and their types are rebuilt from the map. Because it is a HashMap,
                // the passenger order can differ from the parsed order.
                product.getPassengers().clear();
                product.getPassengerTypes().clear();
                for (Map.Entry<Traveller, DictionaryReference<PassengerType>> entry : travellers.entrySet()) {
                    Traveller traveller = entry.getKey();
                    DictionaryReference<PassengerType> passengerType = entry.getValue();
                    product.getPassengers().add(traveller);
                    RailwayProductHelper.setPassengerType(product, traveller, passengerType);
                }
                // A new product is linked to this reservation and added to its products. An
                // existing product is not added again, which keeps it from appearing twice.
                if (!updatedProduct) {
                    product.setReservation(reservation);
                    reservation.getProducts().add(product);
                }
                break reservation;
            }
        }
    }

    /**
     * Returns a reference only when DictionaryCache is published in the Environment and has a
     * BlankType with this code; in every other case it returns null.
     */
    private DictionaryReference<BlankType> findBlankType(String blankTypeCode) {
        if (Environment.isPublished(DictionaryCache.class)) {
            BlankType blankType = DictionaryCache.get().findByCode(BlankType.class, blankTypeCode);
            if (blankType != null) {
                return blankType.toReference();
            }
        }
        return null;
    }
}
