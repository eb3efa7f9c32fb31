/*
 * Builds the index record for one booking file: updateData reads the booking, its reservations,
 * travellers, products and payments, writes derived values into the BookingFileIndexData and
 * passes most of them to the DataAggregator too. Product-level facts such as numbers, travel and
 * issue dates, status, ticket type and issuing agent come from the ProductHandler that
 * HandlersRegistry returns for each product class. Products without a handler are logged and
 * skipped. getProducts flattens the reservation products once, and that ordered list drives the
 * first-match choices of issuing agent and form of payment. Fees and commissions are summed with
 * refunds and exchanges counted negative, and the paid sum comes from ledger transactions tied to
 * the booking uid.
 */
package com.evtavan.xtrip.server.model.index.registry;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.BookingFileIndexData;
import com.evtavan.xtrip.common.model.booking.Customer;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.Payment;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationGdsNameInfo;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.TravelSubject;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.booking.commission.CommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.PaymentFeeProperties;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.CurrencyInfoReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType;
import com.evtavan.xtrip.common.model.finance.TransactionSplitIndex;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.AeroexpressTicketHelper;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BalanceHelper;
import com.evtavan.xtrip.common.model.helpers.BookingFileHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.ExternalSystemCodeV2;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.model.helpers.IndexBuilderHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BookingFileIndexRegistryHandler implements IndexRegistryHandler<BookingFile,BookingFileIndexData> {

    private static final Logger log = LoggerFactory.getLogger(BookingFileIndexRegistryHandler.class);

    @Override
    public double getPriority(){
        return 0;
    }

    /**
     * Fills every field of indexData from the booking file in a single pass. It dereferences
     * getCorteosSettings, getReservations, getTravellers, getPayments and getExternalCodes without
     * null checks, so the booking must supply all of them. Not every indexed value is also
     * aggregated; for example corteosId, lastTravelDate, hasNotes and the contract numbers only go
     * to indexData.
     */
    @Override
    public void updateData(EntityContainer<BookingFile> bookingFileContainer,
                           BookingFileIndexData indexData, DataAggregator aggregatorData) {
        BookingFile bookingFile = bookingFileContainer.getEntity();

        String fullNumber = TextUtil.buildFullNumber(bookingFile);
        indexData.setFullNumber(fullNumber);
        aggregatorData.aggregate(fullNumber);

        String numberPrefix = bookingFile.getNumberPrefix();
        indexData.setNumberPrefix(numberPrefix);
        aggregatorData.aggregate(numberPrefix);

        String numberSuffix = bookingFile.getNumberSuffix();
        indexData.setNumberSuffix(numberSuffix);
        aggregatorData.aggregate(numberSuffix);

        // The Corteos settings object must exist, but its id may be null, and in that case the
        // index stores null rather than a string.
        Integer corteosId = bookingFile.getCorteosSettings().getCorteosId();
        indexData.setCorteosId(corteosId == null ? null : corteosId.toString());

        Date createDate = bookingFile.getCreateDate();
        indexData.setCreateDate(createDate);
        // dateOfBooking is filled with the same creation date, so the two index fields always
        // match.
        indexData.setDateOfBooking(createDate);
        aggregatorData.aggregate(createDate);

        // A booking with no customer indexes a null customer name instead of failing.
        String customerName = Optional.ofNullable(bookingFile.getCustomer())
                .map(Customer::getName).orElse(null);
        indexData.setCustomerName(customerName);
        aggregatorData.aggregate(customerName);

        indexData.setFailedCancelling(bookingFile.isFailedCancelling());
        // The flag is true as soon as any single reservation reports an auto exchange, and false
        // for a booking with no reservations.
        indexData.setAutoExchangePerformed(bookingFile.getReservations().stream().anyMatch(Reservation::isAutoExchangePerformed));

        // With an empty traveller list head yields no traveller, and travellerFIO then turns that
        // into a null name.
        Traveller firstTraveller = CollectionUtil.head(bookingFile.getTravellers());
        String firstTravellerFIO = travellerFIO(firstTraveller);
        indexData.setFirstTraveller(firstTravellerFIO);
        aggregatorData.aggregate(firstTravellerFIO);

        final int travellerSize = bookingFile.getTravellers().size();
        indexData.setTravellersCount(travellerSize);
        aggregatorData.aggregate(travellerSize);

        Collection<String> travellerFIOs = travellerFIOs(bookingFile);
        indexData.setTravellers(travellerFIOs);
        aggregatorData.aggregate(travellerFIOs);

        // The product list keeps reservation order, and both the agent lookup and findFopType
        // below take the first match in this order.
        List<BaseProduct> products = getProducts(bookingFile);

        Date firstTravelDate = getFirstTravelDate(products);
        indexData.setFirstTravelDate(firstTravelDate);
        Date lastTravelDate = getLastTravelDate(products);
        indexData.setLastTravelDate(lastTravelDate);
        Set<String> bookingVendor = getBookingVendor(products);
        indexData.setBookingVendor(bookingVendor);
        BigDecimal totalPrice = BookingHelper.getTotalPrice(bookingFile, ContractType.CLIENT);
        indexData.setTotalPrice(totalPrice);

        // Notes made only of whitespace count as no notes.
        indexData.setHasNotes(bookingFile.getNotes() != null && !bookingFile.getNotes().trim().isEmpty());

        // A failure while reading ledger transactions is logged and leaves the paid sum at zero,
        // so the rest of the index is still built.
        BigDecimal payedSum = BigDecimal.ZERO;
        try {
            payedSum = getPayedSum(bookingFileContainer);
        } catch (Exception exc) {
            LoggerFactory.getLogger(getClass()).error("unable to calculate payed sum",exc);
        }
        indexData.setPayedSum(payedSum);

        // Outstanding amount is total minus paid; a total of 1000 with 400 paid gives 600, and if
        // the paid sum could not be computed the whole total shows as due.
        indexData.setSumToPay(totalPrice.subtract(payedSum));

        Date issueDate = getIssueDate(bookingFile);
        indexData.setIssueDate(issueDate);

        indexData.setAgency(bookingFile.getAgency());
        indexData.setSubagency(BookingHelper.getSubagency(bookingFile));

        PaymentType fopType = findFopType(bookingFile.getPayments(), products);
        // When no form of payment is found, the setter is not called and indexData keeps whatever
        // value it already had.
        if (fopType != null) {
            indexData.setFopTypeCode(fopType);
        }

        Set<String> recordLocators = getRecordLocators(bookingFile);
        indexData.setRecordLocators(recordLocators);
        indexData.setDisplayedRecordLocators(getDisplayedRecordLocators(bookingFile));

        indexData.setRulesGdsNames(getRulesGdsNames(bookingFile));

        EntityReference<SalesPoint> salesPoint = BookingHelper.getSalesPoint(bookingFile);
        indexData.setSalesPoint(salesPoint);

        Set<GdsName> gdsNames = getGdsNames(bookingFile);
        indexData.setGdsNames(gdsNames);

        indexData.setCustomerProfile(bookingFile.getCustomer()==null ? null : bookingFile.getCustomer().getProfile());

        Date timeLimit = getTimeLimit(bookingFile);
        indexData.setTimelimit(timeLimit);

        aggregatorData.aggregate(firstTravelDate);
        aggregatorData.aggregate(bookingVendor);
        aggregatorData.aggregate(totalPrice);

        aggregatorData.aggregate(payedSum);
        aggregatorData.aggregate(issueDate);

        aggregatorData.aggregate(bookingFile.getAgency());

        aggregatorData.aggregate(recordLocators);
        aggregatorData.aggregate(salesPoint);
        aggregatorData.aggregate(gdsNames);

        // These sets gather distinct values across all products. agentRef holds the first non-null
        // issuing agent that a handler reports, in product order.
        Set<TravelSubject> travelSubjects = new HashSet<>();
        Set<TravelSubject> travelSubjectExceptCorrection = new HashSet<>();
        Set<String> ticketNumbers = new HashSet<>();
        Set<ProductStatus> productStatuses = new HashSet<>();
        EntityReference<Person> agentRef = null;
        Set<TicketType> ticketTypes = new HashSet<>();
        for (BaseProduct prod : products) {
            ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(prod.getClass());
            if (handler == null) {
                log.error("no product handler is registered for product class " + prod.getClass().getName());
                continue;
            }
            ticketNumbers.addAll(handler.getProductNumbers(prod));

            if (agentRef == null) {
                agentRef = handler.findIssuingAgent(prod);
            }

            if (prod instanceof Product) {
                // Only air products carry SCN values, and those are aggregated but not stored in
                // indexData.
                aggregatorData.aggregate(((Product) prod).getScns());
            }

            TicketType ticketType = handler.getTicketType(prod);
            if (ticketType != null) {
                ticketTypes.add(ticketType);
            }
            TravelSubject ts = handler.findTravelSubject(prod);
            if (ts != null) {
                travelSubjects.add(ts);
                // A subject from a CORRECTION ticket is left out of the second set. A product
                // whose ticket type is null still counts as non-correction.
                if (ticketType != TicketType.CORRECTION) {
                    travelSubjectExceptCorrection.add(ts);
                }
            }
            ProductStatus status = handler.getStatus(prod);
            if (status != null) {
                productStatuses.add(status);
            }
            if (prod instanceof Transfer) {
                aggregatorData.aggregate(((Transfer)prod).getIwayBookerNumber());
            }
        }
        indexData.setAgent(agentRef);
        // The agent is aggregated in the form that agentFio gives, which is the reference's string
        // form, not a resolved person name.
        aggregatorData.aggregate(agentFio(agentRef));

        indexData.setTicketNumbers(ticketNumbers);
        aggregatorData.aggregate(ticketNumbers);
        indexData.setTravelSubject(travelSubjects);
        indexData.setTravelSubjectExceptCorrection(travelSubjectExceptCorrection);
        indexData.setProductStatuses(productStatuses);
        indexData.setTicketTypes(ticketTypes);
        aggregatorData.aggregate(travelSubjects);
        aggregatorData.aggregate(timeLimit);

        // несколько сумм сразу

        BigDecimal agencyFee = BigDecimal.ZERO;
        BigDecimal vendorFee = BigDecimal.ZERO;
        BigDecimal clientFee = BigDecimal.ZERO;

        BigDecimal agencyCommission = BigDecimal.ZERO;
        BigDecimal vendorCommission = BigDecimal.ZERO;
        BigDecimal clientCommission = BigDecimal.ZERO;

        // This loop walks the reservations directly, which covers the same products as the list
        // above. Void products are skipped, and refund or exchange products subtract from the
        // totals, so a sale fee of 100 and a refund fee of 30 sum to 70.
        for (Reservation reservation : bookingFile.getReservations()) {
            for (BaseProduct baseProduct : reservation.getProducts()) {
                ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(baseProduct.getClass());
                if (handler == null) {
                    log.error("no product handler is registered for product class " + baseProduct.getClass().getName());
                    continue;
                }
                ProductStatus status = handler.getStatus(baseProduct);
                if (ProductStatusHandler.getAllVoidStatuses().contains(status)) {
                    continue;
                }
                boolean negate = status == ProductStatus.REFUND || status == ProductStatus.EXCHANGE;

                // Each product makes seven calculateCommissions calls. Fees use FeeProperties for
                // subagency, vendor and client, and the client's PaymentFeeProperties amount is
                // also added into clientFee. Commissions use CommissionProperties for the same
                // three contract types. The subagency figures are stored as the TotalSubagency
                // values.
                BigDecimal value = GeneralProductHelper.calculateCommissions(baseProduct, ContractType.SUBAGENCY, Collections.singleton(FeeProperties.class));
                agencyFee = agencyFee.add(negate ? value.negate() : value);
                BigDecimal value1 = GeneralProductHelper.calculateCommissions(baseProduct, ContractType.VENDOR, Collections.singleton(FeeProperties.class));
                vendorFee = vendorFee.add(negate ? value1.negate() : value1);
                BigDecimal value2 = GeneralProductHelper.calculateCommissions(baseProduct, ContractType.CLIENT, Collections.singleton(FeeProperties.class));
                clientFee = clientFee.add(negate ? value2.negate() : value2);
                BigDecimal value3 = GeneralProductHelper.calculateCommissions(baseProduct, ContractType.CLIENT, Collections.singleton(PaymentFeeProperties.class));
                clientFee = clientFee.add(negate ? value3.negate() : value3);

                BigDecimal value4 = GeneralProductHelper.calculateCommissions(baseProduct, ContractType.SUBAGENCY, Collections.singleton(CommissionProperties.class));
                agencyCommission = agencyCommission.add(negate ? value4.negate() : value4);
                BigDecimal value5 = GeneralProductHelper.calculateCommissions(baseProduct, ContractType.VENDOR, Collections.singleton(CommissionProperties.class));
                vendorCommission = vendorCommission.add(negate ? value5.negate() : value5);
                BigDecimal value6 = GeneralProductHelper.calculateCommissions(baseProduct, ContractType.CLIENT, Collections.singleton(CommissionProperties.class));
                clientCommission = clientCommission.add(negate ? value6.negate() : value6);
            }
        }
        indexData.setTotalSubagencyFee(agencyFee);
        indexData.setTotalVendorFee(vendorFee);
        indexData.setTotalClientFee(clientFee);
        indexData.setTotalSubagencyCommission(agencyCommission);
        indexData.setTotalVendorCommission(vendorCommission);
        indexData.setTotalClientCommission(clientCommission);

        aggregatorData.aggregate(agencyFee);
        aggregatorData.aggregate(vendorFee);
        aggregatorData.aggregate(clientFee);
        aggregatorData.aggregate(agencyCommission);
        aggregatorData.aggregate(vendorCommission);
        aggregatorData.aggregate(clientCommission);

        indexData.setClient(bookingFile.getCustomerProfile());
        indexData.setSubagencies(getBookingFileSubagencies(bookingFile));
        aggregatorData.aggregate(bookingFile.getCustomerProfile());
        // The holding is only set and aggregated when the customer profile resolves to an
        // Organization container; otherwise the holding field is left untouched.
        EntityContainer<Organization> clientContainer = EntityStorage.get().resolve(bookingFile.getCustomerProfile());
        if (clientContainer != null) {
            indexData.setHolding(clientContainer.getEntity().getHolding());
            aggregatorData.aggregate(clientContainer.getEntity().getHolding());
        }

        indexData.setWorkflowStatus(bookingFile.getWorkflowStatus());
        aggregatorData.aggregate(bookingFile.getWorkflowStatus());

        // The max issue date comes from BookingFileHelper and is computed apart from the issueDate
        // that getIssueDate found above.
        indexData.setMaxIssueDate(BookingFileHelper.getMaxIssueDate(bookingFile));
        indexData.setProductsCount(BookingFileHelper.getProductsCount(bookingFile));

        // Blank codes are dropped, and duplicates are kept because the result is a list.
        List<String> externalCodes = bookingFile.getExternalCodes().stream()
                .map(ExternalSystemCodeV2::getCode)
                .filter(TextUtil::nonBlank)
                .collect(Collectors.toList());
        indexData.setExternalCodes(externalCodes);
        aggregatorData.aggregate(externalCodes);

        List<String> vendorContractNumbers = new ArrayList<>();
        List<String> clientContractNumbers = new ArrayList<>();
        // Each contract relation of each product is mapped to its contract when one exists. Vendor
        // and client contract numbers are sorted into separate lists, duplicates are kept, and any
        // other contract type is ignored.
        products.stream()
                .map(GeneralProductHelper::getUnmodifiableContractRelations)
                .flatMap(Collection::stream)
                .map(GeneralProductHelper::getContract)
                .filter(Optional::isPresent)
                .map(Optional::get)
                .forEach(contract -> {
                    if (contract.getContractType() == ContractType.VENDOR) {
                        vendorContractNumbers.add(contract.getNumber());
                    }
                    if (contract.getContractType() == ContractType.CLIENT) {
                        clientContractNumbers.add(contract.getNumber());
                    }
                });
        indexData.setVendorContractNumbers(vendorContractNumbers);
        indexData.setClientContractNumbers(clientContractNumbers);
    }

    /**
     * Turns the reference into a string with its own toString and returns null when no agent was
     * found.
     */
    protected String agentFio(EntityReference<Person> personRef) {
        return Optional.ofNullable(personRef).map(Object::toString).orElse(null);
    }

    /**
     * Picks one payment type by a fixed order of preference. First comes the first payment that is
     * not canceled and has a typed form of payment. Next, in product order, air products try
     * vendor and then client contract FOPs, and Aeroexpress tickets try client, subagent and then
     * vendor FOPs. Other product kinds are passed over, and the result is null when nothing
     * matches.
     */
    private PaymentType findFopType(List<Payment> payments, List<BaseProduct> products) {
        for (Payment payment : payments) {
            if (!payment.isCanceled() && payment.getFop() != null && payment.getFop().getType() != null) {
                return payment.getFop().getType();
            }
        }
        for (BaseProduct bp : products) {
            if (bp instanceof Product) {
                Product prod = (Product) bp;

                for (ProductFop fop: AirProductHelper.getVendorContractRelation(prod).getFops()) {
                    if (fop.getType() != null) {
                        return fop.getType();
                    }
                }
                for (ProductFop fop: AirProductHelper.getClientContractRelation(prod).getFops()) {
                    if (fop.getType() != null) {
                        return fop.getType();
                    }
                }
            } else if (bp instanceof AeroexpressTicket) {
                AeroexpressTicket prod = (AeroexpressTicket) bp;
                for (GeneralProductFop fop: AeroexpressTicketHelper.getClientFops(prod)) {
                    if (fop.getType() != null) {
                        return fop.getType();
                    }
                }
                for (GeneralProductFop fop: AeroexpressTicketHelper.getSubagentFops(prod, false)) {
                    if (fop.getType() != null) {
                        return fop.getType();
                    }
                }
                for (GeneralProductFop fop: AeroexpressTicketHelper.getVendorFops(prod)) {
                    if (fop.getType() != null) {
                        return fop.getType();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the earliest non-null reservation time limit, or null if there is none. While result
     * is null, any reservation replaces it, even with a null limit. Once result is set, only an
     * earlier limit can replace it. For limits null, 10:00 and 08:00 the result goes null, then
     * 10:00, then 08:00; for 10:00 and then null it stays 10:00.
     */
    private Date getTimeLimit(BookingFile bf) {
        Date result = null;
        for (Reservation reservation : bf.getReservations()) {
            if (result == null || (reservation.getTimeLimit() != null && result.after(reservation.getTimeLimit()))) {
                result = reservation.getTimeLimit();
            }
        }
        return result;
    }

    /**
     * Null travellers and blank names are removed, and the set merges travellers who share the
     * same name.
     */
    private Collection<String> travellerFIOs(BookingFile bookingFile) {
        return bookingFile.getTravellers().stream()
                .filter(Objects::nonNull)
                .map(this::travellerFIO)
                .filter(TextUtil::nonBlank)
                .collect(Collectors.toSet());
    }

    /**
     * Unions the GDS names that IndexBuilderHelper reports for each reservation.
     */
    protected Set<GdsName> getGdsNames(BookingFile bf) {
        Set<GdsName> gdss = new HashSet<>();
        for (Reservation reservation : bf.getReservations()) {
            gdss.addAll(IndexBuilderHelper.getGdsNames(reservation));
        }
        return gdss;
    }

    /**
     * Unions the record locators of all reservations, so a locator shared by two reservations
     * appears once.
     */
    protected Set<String> getRecordLocators(BookingFile bf) {
        Set<String> pnrs = new HashSet<>();
        for (Reservation reservation : bf.getReservations()) {
            pnrs.addAll(IndexBuilderHelper.getRecordLocators(reservation));
        }
        return pnrs;
    }

    protected Set<String> getDisplayedRecordLocators(BookingFile bf) {
        // Takes one displayed locator per reservation and collapses equal ones.
        return bf.getReservations().stream().map(CommonReservationGdsNameInfoHelper::getDisplayedRecordLocator).collect(Collectors.toSet());
    }

    protected Set<GdsName> getRulesGdsNames(BookingFile bf) {
        // Every reservation needs a GdsNameInfo. A null rules GDS name can end up as an element of
        // the set.
        return bf.getReservations().stream().map(Reservation::getGdsNameInfo).map(ReservationGdsNameInfo::getRulesGdsName).collect(Collectors.toSet());
    }

    /**
     * Keeps each product's issue date whenever MiscUtil.compare ranks it below the current result,
     * so result tracks the lowest date by that comparison. How null dates rank depends on the
     * false flag passed to compare.
     */
    protected Date getIssueDate(BookingFile bf) {
        Date result = null;
        for (Reservation reservation : bf.getReservations()) {
            for (BaseProduct baseProduct : reservation.getProducts()) {
                ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(baseProduct.getClass());
                if (handler == null) {
                    log.error("no product handler is registered for product class " + baseProduct.getClass().getName());
                    continue;
                }
                Date date = handler.findIssueDate(baseProduct);
                if (MiscUtil.compare(date, result, false) == -1) {
                    result = date;
                }
            }
        }
        return result;
    }

    /**
     * Asks BalanceHelper for the customer profile's transactions under the SUPPLIER account
     * element type in the local currency, limited to splits whose bookingUid equals the
     * container's uid. MiscUtil.sum then adds that amount to zero.
     */
    protected BigDecimal getPayedSum(EntityContainer<BookingFile> etc) {
        BigDecimal payedSum = BigDecimal.ZERO;
                payedSum = MiscUtil.sum(payedSum, BalanceHelper.calculateTransactions(etc.getEntity().getCustomerProfile()
                , null, null, null
                        , ChartOfAccountsElementType.SUPPLIER
                        , new CurrencyInfoReference(DictHelper.getLocalCurrencyCode())
                        , Collections.emptyMap()
                        , Collections.singletonList(SearchCriterion.eq(TransactionSplitIndex.Property.bookingUid.name(), etc.getUid())), false));
        return payedSum;
    }

    /**
     * Collects carrier numbers only from air products and skips those whose carrier number is
     * null.
     */
    protected Set<String> getBookingVendor(List<BaseProduct> products) {
        Set<String> setCarrierNumber = new HashSet<>();
        for (BaseProduct product : products) {
            if (!(product instanceof Product)) {
                continue;
            }
            String carrierNumber = ((Product) product).getCarrierNumber();
            if (carrierNumber != null) {
                setCarrierNumber.add(carrierNumber);
            }
        }
        return setCarrierNumber;
    }

    /**
     * Flattens the products of all reservations into one new list in reservation order. The
     * reservations' own lists are not changed.
     */
    protected List<BaseProduct> getProducts(BookingFile bookingFile) {
        List<BaseProduct> allProducts = new ArrayList<BaseProduct>();
        for (Reservation res : bookingFile.getReservations()) {
            allProducts.addAll(res.getProducts());
        }
        return allProducts;
    }

    /**
     * Works like getIssueDate, keeping the smallest first-travel date by MiscUtil.compare with the
     * false flag. Products without a handler are left out.
     */
    protected Date getFirstTravelDate(List<BaseProduct> products) {
        Date firstTravelDate = null;
        for (BaseProduct product : products) {
            ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(product.getClass());
            if (handler == null) {
                log.error("no product handler is registered for product class " + product.getClass().getName());
                continue;
            }
            Date date = handler.findFirstTravelDate(product);
            if (MiscUtil.compare(date, firstTravelDate, false) == -1) {
                firstTravelDate = date;
            }
        }
        return firstTravelDate;
    }

    /**
     * Mirror of getFirstTravelDate: a date replaces the current one when compare, with the true
     * flag, returns 1, so this keeps the latest last-travel date.
     */
    private Date getLastTravelDate(List<BaseProduct> products) {
        Date lastTravelDate = null;
        for (BaseProduct product : products) {
            ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(product.getClass());
            if (handler == null) {
                log.error("no product handler is registered for product class " + product.getClass().getName());
                continue;
            }
            Date date = handler.findLastTravelDate(product);
            if (MiscUtil.compare(date, lastTravelDate, true) == 1) {
                lastTravelDate = date;
            }
        }
        return lastTravelDate;
    }

    /**
     * Uses the traveller's name as stored and gives null for a null traveller.
     */
    protected String travellerFIO(Traveller traveller) {
        return Optional.ofNullable(traveller)
                .map(Traveller::getName).orElse(null);
    }
    /**
     * Gathers the distinct non-null subagencies set on the reservations and skips null
     * reservations.
     */
    private Collection<EntityReference<Organization>> getBookingFileSubagencies(BookingFile bookingFile) {
        return bookingFile.getReservations().stream()
                .filter(Objects::nonNull)
                .map(Reservation::getSubagency)
                .filter(Objects::nonNull)
                .collect(Collectors.toSet());
    }
}
