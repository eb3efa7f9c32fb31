package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseCommission;
import com.evtavan.xtrip.common.model.booking.BaseContractRelationData;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.common.model.booking.CurrencyRateType;
import com.evtavan.xtrip.common.model.booking.Customer;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.MCOFees;
import com.evtavan.xtrip.common.model.booking.OperationBatch;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TravelSubject;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.Operation;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.BlankCategory;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.DocumentType;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Navigation through a booking file (its reservations, products and travellers) and the values
 * of its products.
 */
public final class BookingHelper {

    private BookingHelper() {
    }

    /**
     * A commission value as the indexes keep it: negated for a refund, which returns it.
     */
    public static BigDecimal getCommissionValue(BigDecimal value, boolean refund) {
        // Null stays null; for a refund 15 becomes -15.
        return value == null || !refund ? value : value.negate();
    }

    public static VatAmount calculateProductPrice(BaseProduct product, ContractType type) {
        return GeneralProductHelper.getHandler(product).calculateProductPrice(product, type);
    }

    public static Stream<BaseProduct> getBaseProductsStream(BookingFile bookingFile) {
        // A null booking file gives an empty stream, so callers chaining on it need no null check.
        if (bookingFile == null) {
            return Stream.empty();
        }
        // Products come in reservation order, then in product order within each reservation.
        return bookingFile.getReservations().stream().flatMap(res -> res.getProducts().stream());
    }

    public static <T extends BaseProduct> Stream<T> getProductsStream(BookingFile bookingFile, Class<T> cls) {
        // The isInstance test keeps subclasses of the class too.
        return getBaseProductsStream(bookingFile).filter(cls::isInstance).map(cls::cast);
    }

    public static <T extends BaseProduct> List<T> getProductsList(BookingFile bookingFile, Class<T> cls) {
        return getProductsStream(bookingFile, cls).collect(Collectors.toList());
    }

    public static List<BaseProduct> getProducts(BookingFile bookingFile) {
        return getBaseProductsStream(bookingFile).collect(Collectors.toList());
    }

    /**
     * The product holding the form of payment of the reference, its booking file taken from the context.
     */
    public static BaseProduct getProductByFop(NestedEntityReference<BookingFile, ? extends Fop> ref, EntityStorageContext context) {
        Fop fop = EntityStorageHelper.resolve(ref, context);
        return fop == null ? null : EntityStorageHelper.findParentEntity(fop, BaseProduct.class, context);
    }

    @SuppressWarnings("unchecked")
    public static <T extends BaseProduct> T findProductByUid(String uid, BookingFile bookingFile) {
        // The cast is unchecked, so a caller expecting the wrong type fails at its own assignment,
        // not here. A null uid matches the first product without one, because Objects.equals
        // treats two nulls as equal.
        return (T) getBaseProductsStream(bookingFile).filter(item -> Objects.equals(uid, item.getUid())).findFirst().orElse(null);
    }

    public static Reservation findReservationByUid(BookingFile bookingFile, String uid) {
        // The booking file must not be null. A null uid matches the first reservation without one.
        return bookingFile.getReservations().stream().filter(item -> Objects.equals(uid, item.getUid())).findFirst().orElse(null);
    }

    /**
     * The air products of the booking file whose full ticket number (the carrier's number followed
     * by the system number) is the given one.
     */
    public static List<Product> findProductsByFullSystemNumber(String fullSystemNumber, BookingFile bookingFile) {
        // With both parts present, carrier number 555 and system number 1234567890 match
        // 5551234567890.
        return getProductsStream(bookingFile, Product.class)
                .filter(item -> Objects.equals(fullSystemNumber, MiscUtil.guarded(item.getCarrierNumber()) + MiscUtil.guarded(item.getSystemNumber())))
                .collect(Collectors.toList());
    }

    /**
     * The BSP commissions of the air product's vendor relation added up: the sum of their rates
     * (null where none has a rate) and of their equivalent amounts.
     */
    public static Commission getTotalBspCommission(Product product) {
        // Only commissions of the vendor relation and of the BSP types are added up.
        Collection<Commission> commissions = GeneralProductHelper.filterCommissions(AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                null, GeneralProductHelper.bspCommissionTypes, null);
        Commission result = new Commission();
        result.setRate(GeneralProductHelper.calculateCommissionsRateAsDouble(commissions, true));
        result.setEquivalentAmount(MiscUtil.guarded(GeneralProductHelper.calculateCommissionsEquivalentValue(commissions)));
        return result;
    }

    /**
     * The product of the given navigation key; the key of a product is its uid.
     */
    @SuppressWarnings("unchecked")
    public static <T extends BaseProduct> T findProduct(BookingFile bookingFile, String navigationKey) {
        return (T) findProductByUid(navigationKey, bookingFile);
    }

    public static <T extends BaseProduct> T findProduct(EntityContainer<BookingFile> bookingFile, String navigationKey) {
        // A null container gives null.
        return bookingFile == null ? null : findProduct(bookingFile.getEntity(), navigationKey);
    }

    /**
     * The product of the reservation with the uid; null where it holds none.
     */
    @SuppressWarnings("unchecked")
    public static <T extends BaseProduct> T findProduct(Reservation reservation, String uid) {
        // The reservation must not be null; the first product with the uid wins.
        return (T) reservation.getProducts().stream().filter(item -> Objects.equals(uid, item.getUid())).findFirst().orElse(null);
    }

    /**
     * The reservation of the given record locator, compared without case.
     */
    public static <T extends BaseProduct> T findProduct(BookingFile bookingFile, String navigationKey, Class<T> cls) {
        // A missing product, or one of another class, gives null rather than a cast failure.
        BaseProduct result = findProductByUid(navigationKey, bookingFile);
        return cls.isInstance(result) ? cls.cast(result) : null;
    }

    public static Reservation findReservation(BookingFile bookingFile, String recordLocator) {
        // The match ignores case, so abc123 finds ABC123; a null locator or booking file finds
        // nothing.
        if (bookingFile == null || recordLocator == null) {
            return null;
        }
        for (Reservation item : bookingFile.getReservations()) {
            if (recordLocator.equalsIgnoreCase(item.getRecordLocator())) {
                return item;
            }
        }
        return null;
    }

    public static Traveller findTraveller(BookingFile bookingFile, String uid) {
        if (bookingFile == null || uid == null) {
            return null;
        }
        for (Traveller item : bookingFile.getTravellers()) {
            // Travellers without a uid never match.
            if (uid.equals(item.getUid())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Copies the customer block of one booking file over another's (the uid stays); nothing where
     * either booking file has none.
     */
    public static void copyCustomer(Customer to, Customer from) {
        if (to == null || from == null) {
            return;
        }
        to.setName(from.getName());
        to.setProfile(from.getProfile());
        to.setCompanyName(from.getCompanyName());
        to.setPassport(from.getPassport());
        // Each list is cleared and refilled rather than merged, so the target keeps its own list
        // objects but holds only the source's entries.
        to.getCommunications().clear();
        to.getCommunications().addAll(from.getCommunications());
        to.getAddresses().clear();
        to.getAddresses().addAll(from.getAddresses());
        to.getAirlineBonusCards().clear();
        to.getAirlineBonusCards().addAll(from.getAirlineBonusCards());
    }

    public static <T extends BaseProduct> List<T> filterProducts(Collection<? extends BaseProduct> products, Collection<Class<? extends T>> types) {
        // Products keep their order. A product is added once even when several types match, thanks
        // to the break.
        List<T> result = new ArrayList<>();
        for (BaseProduct item : products) {
            for (Class<? extends T> type : types) {
                if (type.isInstance(item)) {
                    result.add(type.cast(item));
                    break;
                }
            }
        }
        return result;
    }

    /**
     * The products of the given types.
     */
    public static List<BaseProduct> filterProducts(Collection<? extends BaseProduct> products, Set<ProductType> types) {
        return products.stream().filter(item -> types.contains(getProductType(item))).collect(Collectors.toList());
    }

    public static String generateShortProductName(BaseProduct product) {
        return GeneralProductHelper.getHandler(product).generateShortProductName(product);
    }

    public static String generateProductName(BaseProduct product) {
        return GeneralProductHelper.getHandler(product).generateProductName(product);
    }

    public static String getSystemNumber(BaseProduct product) {
        return GeneralProductHelper.getSystemNumber(product);
    }

    public static ProductStatus getProductStatus(BaseProduct product) {
        return GeneralProductHelper.getStatus(product);
    }

    public static ProductType getProductType(BaseProduct product) {
        return GeneralProductHelper.getHandler(product).getProductType(product);
    }

    /**
     * The nearest previous product of the chain that has the status.
     */
    public static BaseProduct getPreviousProduct(BaseProduct product, ProductStatus status) {
        ProductHandler<BaseProduct> handler = GeneralProductHelper.getHandler(product);
        // The identity set stops the walk if the previous-product chain loops back on itself,
        // which would otherwise never end. Identity rather than equals is used so distinct
        // products that compare equal are still visited.
        Set<BaseProduct> visited = Collections.newSetFromMap(new IdentityHashMap<>());
        // The walk starts at the previous product, so the product itself is never returned even
        // when it has the status.
        for (BaseProduct item = handler.getPreviousProduct(product); item != null && visited.add(item); item = handler.getPreviousProduct(item)) {
            if (handler.getStatus(item) == status) {
                return item;
            }
        }
        return null;
    }

    /**
     * The operation the product stands for: sale, exchange, refund or void.
     */
    public static OperationBatch getOperationBatch(BaseProduct product) {
        ProductStatus status = getProductStatus(product);
        if (status == null) {
            return null;
        }
        // Statuses other than these four, VOID_BOOKING among them, have no operation and give
        // null.
        switch (status) {
            case SELL:
                return OperationBatch.SELL;
            case EXCHANGE:
                return OperationBatch.EXCHANGE;
            case REFUND:
                return OperationBatch.REFUND;
            case VOID:
                return OperationBatch.VOID;
            default:
                return null;
        }
    }

    /**
     * The number of the first product of the chain, so that the later operations sort next to it.
     */
    public static String getSortingTicketNumber(BaseProduct product) {
        ProductHandler<BaseProduct> handler = GeneralProductHelper.getHandler(product);
        return getSystemNumber(GeneralProductHelper.getFirstProduct(product, handler));
    }

    /**
     * The blank type of the blank owner, of electronic tickets or of numbered blanks; null where
     * the dictionary holds none.
     */
    public static DictionaryReference<BlankType> getBlankType(EntityReference<Organization> blankOwner, boolean eticket) {
        BlankCategory category = eticket ? BlankCategory.ETICKET : BlankCategory.GENERATED_NUMBER;
        // When several blank types match, the first the cache yields is taken.
        return DictionaryCache.get().getAll(BlankType.class).values().stream()
                .filter(item -> item.getBlankCategory() == category && Objects.equals(blankOwner, item.getBlankOwner()))
                .findFirst().map(DictHelper::toReference).orElse(null);
    }

    /**
     * The blank type of the blank owner for the air product: of electronic tickets where the
     * product is electronic, else of numbered blanks; null where the dictionary holds none.
     */
    public static BlankType getBlankType(EntityReference<Organization> blankOwner, Product product) {
        // The product must not be null.
        return DictHelper.resolve(getBlankType(blankOwner, product.isEticket()));
    }

    /**
     * The air product of the reservation whose traveller has the uid; null where there is none.
     */
    public static Product findAirProductByTravellerUid(Reservation reservation, String travellerUid) {
        // Products without a traveller are skipped.
        return AirProductHelper.getAirProductsStream(reservation)
                .filter(item -> item.getTraveller() != null && Objects.equals(travellerUid, item.getTraveller().getUid()))
                .findFirst().orElse(null);
    }

    /**
     * The address a document of the product of the booking file is downloaded from: under the
     * base address of the system property booking-documents-url; null where it is not set.
     */
    public static String createBookingDocumentUrl(String bookingFileUid, Product product, DocumentType type) {
        // The property is read on each call, so a change takes effect without a restart.
        String base = System.getProperty(BOOKING_DOCUMENTS_URL);
        if (TextUtil.isBlank(base)) {
            return null;
        }
        // Trailing slashes of the base are stripped first. For example, base// with booking file
        // bf1 and product p1 gives base/bf1/p1/ followed by the type name.
        return String.join("/", base.replaceAll("/+$", ""), bookingFileUid, product.getUid(), type.name());
    }

    private static final String BOOKING_DOCUMENTS_URL = "booking-documents-url";

    public static boolean isEticket(DictionaryReference<BlankType> blankType) {
        BlankType item = DictHelper.resolve(blankType);
        // An unresolvable reference counts as not electronic.
        return item != null && item.getBlankCategory() == BlankCategory.ETICKET;
    }

    /**
     * True for the properties of a fee charged on refunds.
     */
    public static boolean isFeeForRefund(EntityReference<? extends BaseCommissionProperties> properties) {
        EntityContainer<? extends BaseCommissionProperties> container = EntityStorageHelper.resolve(properties);
        // Properties that cannot be resolved, or are not fee properties, give false.
        return container != null && container.getEntity() instanceof FeeProperties
                && ((FeeProperties) container.getEntity()).getOperation() == Operation.REFUND;
    }

    /**
     * The fees of the relation of the given type.
     */
    public static BigDecimal calculateFee(BaseProduct product, ContractType type) {
        return GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                commissions(product, type), GeneralProductHelper.feePropertyTypes, null, null));
    }

    private static List<? extends BaseCommission> commissions(BaseProduct product, ContractType type) {
        // Air and hotel products keep their commissions through their own helpers; every other
        // product goes through the general one.
        if (product instanceof Product) {
            return AirProductHelper.getUnmodifiableCommissions((Product) product, type);
        }
        if (product instanceof HotelProduct) {
            return HotelProductHelper.getUnmodifiableCommissions((HotelProduct) product, type);
        }
        return GeneralProductHelper.getUnmodifiableCommissions(product, type);
    }

    /**
     * The part of the vendor penalty of a refund that is not charged to the client.
     */
    public static BigDecimal calculateAgentPenaltyForProduct(BaseProduct product) {
        // A product that is not a refund gives null, not zero.
        if (getProductStatus(product) != ProductStatus.REFUND) {
            return null;
        }
        BigDecimal vendor = null;
        BigDecimal client = null;
        List<?> relations = GeneralProductHelper.getHandler(product).getContractRelations(product);
        // If several relations have the same contract type, the last one's penalty counts.
        for (Object relation : relations) {
            // Every relation the handler returns is taken to be contract relation data; any other
            // object fails this cast.
            BaseContractRelationData item = (BaseContractRelationData) relation;
            BigDecimal penalty = item.getServiceData() == null || item.getServiceData().getDetalization() == null ? null
                    : item.getServiceData().getDetalization().getPenalty();
            ContractType type = GeneralProductHelper.getContractType(item.getDescription());
            if (type == ContractType.VENDOR) {
                vendor = penalty;
            } else if (type == ContractType.CLIENT) {
                client = penalty;
            }
        }
        // A vendor penalty of 100 and a client penalty of 30 give 70. With neither penalty present
        // the result is null.
        return vendor == null && client == null ? null : MiscUtil.sub(MiscUtil.guarded(vendor), client);
    }

    /**
     * The vendor fees of a refund, which the agent bears.
     */
    public static BigDecimal calculateAgentPenaltyForFees(BaseProduct product) {
        // A product that is not a refund gives null.
        return getProductStatus(product) != ProductStatus.REFUND ? null : calculateFee(product, ContractType.VENDOR);
    }

    /**
     * The client price of the products of the booking file that have the travel subject of the product.
     */
    public static Money getTravelSubjectTotalPrice(BaseProduct product) {
        ProductHandler<BaseProduct> handler = GeneralProductHelper.getHandler(product);
        // Subjects are compared by identity. When the product has no subject, every product
        // without a subject is counted with it.
        TravelSubject subject = handler.findTravelSubject(product);
        BookingFile bookingFile = product.getReservation() == null ? null : product.getReservation().getBookingFile();
        // A product not attached to a booking file is priced alone.
        Stream<BaseProduct> products = bookingFile == null ? Stream.of(product) : getBaseProductsStream(bookingFile);
        // Null totals are skipped; with none left the result is zero in the local currency.
        BigDecimal total = products.filter(item -> GeneralProductHelper.getHandler(item).findTravelSubject(item) == subject)
                .map(item -> calculateProductPrice(item, ContractType.CLIENT).getTotal()).filter(Objects::nonNull)
                .reduce(BigDecimal.ZERO, BigDecimal::add);
        return MoneyHelper.buildMoney(total, DictHelper.getLocalCurrency());
    }

    public static BigDecimal getTotalPrice(BookingFile bookingFile, ContractType type) {
        // A null booking file gives zero.
        return getBaseProductsStream(bookingFile).map(item -> calculateProductPrice(item, type).getTotal()).filter(Objects::nonNull)
                .reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /**
     * The address where the booking file's document of the type for the product can be downloaded;
     * null, as no setting of the installation names a site that serves its documents.
     */
    public static String createBookingDocumentUrl(String bookingFileUid, BaseProduct product, DocumentType type) {
        return null;
    }

    /**
     * The price of the product under the contract type; of a voided product, with the initial
     * price asked for, the price of the product it voided.
     */
    public static BigDecimal getTotalPrice(BaseProduct product, ContractType type, boolean initialPriceForVoidProduct) {
        ProductHandler<BaseProduct> handler = GeneralProductHelper.getHandler(product);
        ProductStatus status = handler.getStatus(product);
        // The previous product is priced only for VOID or VOID_BOOKING products that have one;
        // otherwise the product prices itself.
        BaseProduct priced = initialPriceForVoidProduct && (status == ProductStatus.VOID || status == ProductStatus.VOID_BOOKING)
                && handler.getPreviousProduct(product) != null ? handler.getPreviousProduct(product) : product;
        return calculateProductPrice(priced, type).getTotal();
    }

    /**
     * The branch of the first product that names one.
     */
    public static EntityReference<Branch> getBranch(BookingFile bookingFile) {
        // Products are searched in reservation order, then product order.
        return getBaseProductsStream(bookingFile).map(item -> GeneralProductHelper.getHandler(item).getBranch(item))
                .filter(Objects::nonNull).findFirst().orElse(null);
    }

    /**
     * The sales point of the first reservation that names one, else of the first product.
     */
    public static EntityReference<SalesPoint> getSalesPoint(BookingFile bookingFile) {
        if (bookingFile == null) {
            return null;
        }
        // Products are searched only when no reservation names a sales point, because orElseGet
        // runs lazily.
        return bookingFile.getReservations().stream().map(Reservation::getSalesPoint).filter(Objects::nonNull).findFirst()
                .orElseGet(() -> getBaseProductsStream(bookingFile).map(item -> GeneralProductHelper.getHandler(item).findSalesPoint(item))
                        .filter(Objects::nonNull).findFirst().orElse(null));
    }

    /**
     * The subagency of the first reservation that names one, else of the first product.
     */
    public static EntityReference<Organization> getSubagency(BookingFile bookingFile) {
        if (bookingFile == null) {
            return null;
        }
        // Products are searched only when no reservation names a subagency.
        return bookingFile.getReservations().stream().map(Reservation::getSubagency).filter(Objects::nonNull).findFirst()
                .orElseGet(() -> getBaseProductsStream(bookingFile).map(GeneralProductHelper::getSubagency)
                        .filter(Objects::nonNull).findFirst().orElse(null));
    }

    /**
     * The other products of the booking file issued for the product (MCO fees naming it).
     */
    public static List<BaseProduct> getConnectedProducts(BaseProduct product) {
        BookingFile bookingFile = product.getReservation() == null ? null : product.getReservation().getBookingFile();
        // The product itself is excluded by identity; an MCO fee counts when its related uids hold
        // this product's uid.
        return getBaseProductsStream(bookingFile).filter(item -> item != product && item instanceof MCOFees
                && MCOFeesHelper.getRelatedProductUids((MCOFees) item).contains(product.getUid())).collect(Collectors.toList());
    }

    /**
     * The organizations employing the booking agent of the reservation.
     */
    public static List<EntityReference<Organization>> getEmployersOfBookingAgent(Reservation reservation) {
        return getEmployersOfBookingAgent(reservation == null ? null : reservation.getBookingAgent());
    }

    /**
     * The organizations the agent is employed by.
     */
    public static List<EntityReference<Organization>> getEmployersOfBookingAgent(EntityReference<Person> bookingAgent) {
        List<EntityReference<Organization>> result = new ArrayList<>();
        EntityContainer<Person> agent = EntityStorageHelper.resolve(bookingAgent);
        if (agent != null) {
            for (PersonEmployment item : agent.getEntity().getEmployments()) {
                // Employments without an organization are skipped, and repeated organizations are
                // listed once, in employment order.
                if (item.getOrganization() != null && !result.contains(item.getOrganization())) {
                    result.add(item.getOrganization());
                }
            }
        }
        return result;
    }

    /**
     * True when the booking agent of the reservation is an employee of the client of the booking file.
     */
    public static Boolean isCreatedByClient(Reservation reservation) {
        BookingFile bookingFile = reservation == null ? null : reservation.getBookingFile();
        // Gives false, never null, when there is no booking file or customer profile.
        if (bookingFile == null || bookingFile.getCustomerProfile() == null) {
            return false;
        }
        return getEmployersOfBookingAgent(reservation).stream().anyMatch(item -> bookingFile.getCustomerProfile().getUid().equals(item.getUid()));
    }

    /**
     * The agent works for a corporate client (not for an agency), so what the agent books is
     * created by the client.
     */
    public static Boolean isCreatedByClient(EntityReference<Person> agent) {
        // Employers that cannot be resolved are ignored.
        return getEmployersOfBookingAgent(agent).stream().map(ProfileHelper::resolveReference)
                .anyMatch(item -> item != null && item.getTypes().contains(OrganizationType.CORPORATE_CLIENT));
    }

    public static CurrencyRate findCurrencyRate(String currency, Date date, CurrencyRateType type, TariffType tariffType,
            EntityReference<Organization> blankOwner) {
        return DictHelper.findCurrencyRate(currency, date, type, tariffType, blankOwner);
    }

    public static CurrencyRate findCurrencyRate(String currency, String baseCurrency, Date date, CurrencyRateType type,
            TariffType tariffType, EntityReference<Organization> blankOwner, EntityReference<Organization> supplier) {
        return DictHelper.findCurrencyRate(currency, baseCurrency, date, type, tariffType, blankOwner, supplier);
    }

    /**
     * The rate of the currency in the base currency: a direct rate, else the inverse of the rate
     * of the base currency in the currency, else the cross rate through a currency both have
     * rates in.
     */
    public static CurrencyRate findCurrencyRateWithIndirectChecking(String currency, String baseCurrency, Date date, CurrencyRateType type,
            TariffType tariffType, EntityReference<Organization> blankOwner, EntityReference<Organization> supplier) {
        CurrencyRate result = findCurrencyRate(currency, baseCurrency, date, type, tariffType, blankOwner, supplier);
        // A direct rate wins. Without both currency codes no indirect rate is attempted.
        if (result != null || currency == null || baseCurrency == null) {
            return result;
        }
        CurrencyRate inverse = findCurrencyRate(baseCurrency, currency, date, type, tariffType, blankOwner, supplier);
        // A zero rate is skipped because 1 divided by 0.0 gives infinity. For example, a
        // base-in-currency rate of 4 gives 0.25.
        if (inverse != null && inverse.getRate() != 0) {
            return derivedRate(currency, baseCurrency, inverse, 1 / inverse.getRate());
        }
        // Cross step: the currency's rate in any base Z, then the base currency's rate in that
        // same Z. For example, 90 and 100 give 0.9.
        CurrencyRate first = findCurrencyRate(currency, null, date, type, tariffType, blankOwner, supplier);
        if (first == null) {
            return null;
        }
        CurrencyRate second = findCurrencyRate(baseCurrency, first.getBaseCurrency(), date, type, tariffType, blankOwner, supplier);
        // A missing or zero second rate gives null.
        return second == null || second.getRate() == 0 ? null : derivedRate(currency, baseCurrency, first, first.getRate() / second.getRate());
    }

    /**
     * The rate of the currency in the local currency, with the indirect checks.
     */
    public static CurrencyRate findCurrencyRateWithIndirectChecking(String currency, Date date, CurrencyRateType type,
            TariffType tariffType, EntityReference<Organization> blankOwner, EntityReference<Organization> supplier) {
        return findCurrencyRateWithIndirectChecking(currency, DictHelper.getLocalCurrency(), date, type, tariffType, blankOwner, supplier);
    }

    /**
     * The derived rate takes its date, type, tariff type and blank owner from the source; for a
     * cross rate that is the first rate.
     */
    private static CurrencyRate derivedRate(String currency, String baseCurrency, CurrencyRate source, double rate) {
        CurrencyRate result = new CurrencyRate();
        result.setCurrency(currency);
        result.setBaseCurrency(baseCurrency);
        result.setDate(source.getDate());
        result.setType(source.getType());
        result.setTariffType(source.getTariffType());
        result.setBlankOwner(source.getBlankOwner());
        result.setRate(rate);
        return result;
    }

    // ---------------------------------------------------------------- reservations and their products

    /**
     * Adds the product to the reservation (unless already there) and sets the product's reservation.
     */
    public static void addProduct(Reservation reservation, BaseProduct product) {
        if (reservation == null || product == null) {
            return;
        }
        // The contains check keeps the list free of duplicates. The reservation is set even when
        // the product was already listed, so the back link is always restored.
        if (!reservation.getProducts().contains(product)) {
            reservation.getProducts().add(product);
        }
        product.setReservation(reservation);
    }

    /**
     * Adds the product to the products the reservation will hold once a change is completed
     * (unless already there) and sets the product's reservation.
     */
    public static void addFutureProduct(Reservation reservation, BaseProduct product) {
        // Works like addProduct, but on the future products and without the null checks.
        if (!reservation.getFutureProducts().contains(product)) {
            reservation.getFutureProducts().add(product);
        }
        product.setReservation(reservation);
    }

    /**
     * Adds the reservation to the booking file (unless already there) and sets the reservation's booking file.
     */
    public static void addReservation(BookingFile bookingFile, Reservation reservation) {
        if (bookingFile == null || reservation == null) {
            return;
        }
        // Keeps the reservations unique and always sets the back link to the booking file.
        if (!bookingFile.getReservations().contains(reservation)) {
            bookingFile.getReservations().add(reservation);
        }
        reservation.setBookingFile(bookingFile);
    }

    /**
     * The reservations of the booking file having at least one product of the class (or a subclass), in their order.
     */
    public static List<Reservation> getReservationsForProduct(BookingFile bookingFile, Class<? extends BaseProduct> productClass) {
        List<Reservation> result = new ArrayList<>();
        if (bookingFile == null) {
            return result;
        }
        for (Reservation reservation : bookingFile.getReservations()) {
            // Subclasses of the class count as well.
            if (reservation.getProducts().stream().anyMatch(productClass::isInstance)) {
                result.add(reservation);
            }
        }
        return result;
    }

    /**
     * The first reservation of the booking file having a product of the class; null when none.
     */
    public static Reservation getFirstReservationForProduct(BookingFile bookingFile, Class<? extends BaseProduct> productClass) {
        List<Reservation> result = getReservationsForProduct(bookingFile, productClass);
        return result.isEmpty() ? null : result.get(0);
    }

    /**
     * The products of the reservation in the EXCHANGE status.
     */
    public static List<BaseProduct> getExchangeProducts(Reservation reservation) {
        if (reservation == null) {
            // A null reservation gives a new empty list, not null.
            return new ArrayList<>();
        }
        return reservation.getProducts().stream().filter(item -> getProductStatus(item) == ProductStatus.EXCHANGE)
                .collect(Collectors.toList());
    }

    /**
     * The reservation of the booking file's first product, null without products.
     */
    public static Reservation getBaseProductReservation(BookingFile bookingFile) {
        // A first product without a reservation gives null as well.
        return getBaseProductsStream(bookingFile).findFirst().map(BaseProduct::getReservation).orElse(null);
    }

    /**
     * The blank type of a ticket with the system number given: among the blank types of the blank
     * owner (of electronic tickets or of numbered blanks), the one whose vendor's airline number
     * begins the system number, else the first; null where none. A blank type names no product
     * category, so the product category given does not narrow the choice.
     */
    public static BlankType getBlankType(String systemNumber, EntityReference<Organization> blankOwner, ProductCategory productCategory,
            boolean eticket) {
        BlankCategory category = eticket ? BlankCategory.ETICKET : BlankCategory.GENERATED_NUMBER;
        List<BlankType> types = DictionaryCache.get().getAll(BlankType.class).values().stream()
                .filter(item -> item.getBlankCategory() == category && Objects.equals(blankOwner, item.getBlankOwner()))
                .collect(Collectors.toList());
        // The airline number must begin the system number. For example, airline number 555 matches
        // 5551234567890. Blank airline numbers are skipped.
        for (BlankType item : types) {
            Airline airline = item.getVendor() == null ? null : DictHelper.resolve(item.getVendor());
            if (airline != null && !TextUtil.isBlank(airline.getAirlineNumber()) && systemNumber != null
                    && systemNumber.startsWith(airline.getAirlineNumber())) {
                return item;
            }
        }
        // Without a prefix match the first blank type of the owner and category is taken.
        return types.isEmpty() ? null : types.get(0);
    }

    /**
     * The blank types whose blank owner is the organization given (the vendor of the blanks).
     */
    public static List<BlankType> getBlankTypesByVendor(EntityReference<Organization> blankOwner) {
        // A null owner matches the blank types that have no owner.
        return DictionaryCache.get().getAll(BlankType.class).values().stream()
                .filter(item -> Objects.equals(blankOwner, item.getBlankOwner()))
                .collect(Collectors.toList());
    }

    /**
     * Whether the booking file holds a reservation of the record locator given.
     */
    public static boolean hasReservation(BookingFile bookingFile, String recordLocator) {
        // Unlike findReservation, this compares with case; the booking file must not be null.
        return recordLocator != null && bookingFile.getReservations().stream().anyMatch(item -> recordLocator.equals(item.getRecordLocator()));
    }
}
