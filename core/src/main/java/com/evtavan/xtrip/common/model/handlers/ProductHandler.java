/*
 * Reads and writes the properties that product classes share by name, through each class's public
 * get, is and set methods, found by reflection on first use and cached per handler. A property
 * without an accessor reads as null or an empty list, and a write to it does nothing, so one
 * handler serves any product class. Methods that need more branch on the concrete class and hand
 * off to that class's helpers. getUnmodifiableContractRelations turns relations into general
 * copies, and updateContractRelations writes such copies back into the product's own relation
 * objects, matched by uid. Static tables map product classes to ProductType and types to
 * TravelSubject.
 */
package com.evtavan.xtrip.common.model.handlers;

import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.BaseContractRelationData;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.GeneralProductTax;
import com.evtavan.xtrip.common.model.booking.MCOFees;
import com.evtavan.xtrip.common.model.booking.MCOFeesSource;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.ProductCancellationDetails;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.booking.ServiceLocationType;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.TravelSubject;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.VendorAdditionalService;
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProduct;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProduct;
import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.carrental.CarRentalProduct;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccident;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristic;
import com.evtavan.xtrip.common.model.booking.misc.AgentTouch;
import com.evtavan.xtrip.common.model.booking.misc.ProductVoiding;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayCrimeaMco;
import com.evtavan.xtrip.common.model.booking.railway.RailwayMcoProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.booking.railway.RailwayReferenceMCO;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductDescription;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.booking.taxi.TaxiProduct;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.model.booking.visa.VisaProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductFop;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Room;
import com.evtavan.xtrip.common.model.delivery.Delivery;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.Principal;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemIncludeMode;
import com.evtavan.xtrip.common.model.finance.UniversalDocumentStatus;
import com.evtavan.xtrip.common.model.finance.VatViewMode;
import com.evtavan.xtrip.common.model.fiscal.Supplier;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.FinanceDocumentsHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.helpers.UniversalProductHelper;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.ExchangeRateData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.util.TranslitUtil;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * Access to the properties every kind of product has under the same name (status, chain of
 * previous and next products, contract relations, sales chain, travellers, issue data...). The
 * handler of a product class reads and writes them through the accessors of that class; a
 * property the class lacks reads as null (an empty list for collections) and is not written.
 */
public class ProductHandler<T extends BaseProduct> {

    /**
     * Accessors are looked up on this class, not on the runtime class of each product passed in.
     */
    private final Class<T> productClass;
    /**
     * Getter cache by property name. ConcurrentHashMap cannot hold null values, so a property
     * without a getter is stored as NONE; misses are cached too, and getter() turns NONE back into
     * null.
     */
    private final Map<String, Method> getters = new ConcurrentHashMap<>();
    /**
     * Setter cache, keyed by property name only: the value type given on the first write of a
     * property picks the method that every later write of that property reuses.
     */
    private final Map<String, Method> setters = new ConcurrentHashMap<>();
    /**
     * A Method that no lookup here can return for a property name, used as the cached marker for a
     * missing accessor.
     */
    private static final Method NONE;
    /**
     * Filled only by the static block below and only read afterwards. Keys are exact classes, and
     * getProductType walks superclasses to reach them.
     */
    private static final Map<Class<?>, ProductType> PRODUCT_TYPES = new HashMap<>();

    static {
        try {
            // Object always declares a public hashCode, so the catch only satisfies the checked
            // exception.
            NONE = Object.class.getMethod("hashCode");
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    public ProductHandler(Class<T> productClass) {
        this.productClass = productClass;
    }

    public static <T extends BaseProduct> ProductHandler<T> of(T product) {
        // The product must be non-null. The handler is chosen by its runtime class, so a subclass
        // product gets the handler registered or created for that subclass.
        return HandlersRegistry.get().findProductHandler(product.getClass());
    }

    public Class<T> getProductClass() {
        return productClass;
    }

    // ---------------------------------------------------------------- property access

    private Method getter(String property) {
        Method result = getters.computeIfAbsent(property, name -> {
            // Derives the accessor name from the property: 'issueDate' gives getIssueDate, then
            // isIssueDate. Only public no-argument methods are found, inherited ones included. An
            // empty property name would fail at charAt(0); the callers in this class pass
            // literals.
            String suffix = Character.toUpperCase(name.charAt(0)) + name.substring(1);
            for (String prefix : new String[] {"get", "is"}) {
                try {
                    return productClass.getMethod(prefix + suffix);
                } catch (NoSuchMethodException e) {
                    // next prefix
                }
            }
            // Cached as NONE so the failed reflective search is not repeated for this property.
            return NONE;
        });
        return result == NONE ? null : result;
    }

    private Method setter(String property, Class<?> type) {
        Method result = setters.computeIfAbsent(property, name -> {
            // Takes the first public one-argument setX whose parameter accepts the value's class,
            // or any setX with a primitive parameter (so a Boolean value matches
            // setChecked(boolean)), or any setX when the value is null. getMethods has no set
            // order, so with overloaded setters the pick is not fixed.
            String methodName = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
            for (Method item : productClass.getMethods()) {
                if (item.getName().equals(methodName) && item.getParameterCount() == 1
                        && (type == null || item.getParameterTypes()[0].isAssignableFrom(type)
                                || item.getParameterTypes()[0].isPrimitive())) {
                    return item;
                }
            }
            return NONE;
        });
        return result == NONE ? null : result;
    }

    /**
     * The value of the property of the product; null when the product class has no such
     * property or its value is not of the given type.
     */
    protected <V> V read(T product, String property, Class<V> type) {
        Method method = getter(property);
        // The getter is resolved even for a null product, so the lookup result is cached either
        // way.
        if (product == null || method == null) {
            return null;
        }
        Object value = invoke(method, product);
        // The type test lets one property name be read as different types. Reading equivalentFare
        // as Money gives null on a class whose getter returns BigDecimal, and
        // getProductEquivalentFare uses that null to fall back.
        return type.isInstance(value) ? type.cast(value) : null;
    }

    /**
     * Sets the property of the product; false when the product class has no such property.
     */
    protected boolean write(T product, String property, Object value) {
        Method method = setter(property, value == null ? null : value.getClass());
        // Null into a primitive parameter is refused here rather than left for Method.invoke to
        // reject. A false result lets callers fall back to another property, as
        // setOrReplaceTraveller does.
        if (method == null || (value == null && method.getParameterTypes()[0].isPrimitive())) {
            return false;
        }
        // Method.invoke unboxes wrapper values for primitive parameters, e.g. Boolean.TRUE passed
        // into setCompleted(boolean).
        invoke(method, product, value);
        return true;
    }

    @SuppressWarnings("unchecked")
    protected <V> List<V> readList(T product, String property) {
        // The product's own list is returned, so callers' changes go into the product. When the
        // getter is missing or returns null, a fresh list is returned, and anything added to it is
        // not kept.
        List<V> result = read(product, property, List.class);
        return result == null ? new ArrayList<>() : result;
    }

    private static Object invoke(Method method, Object target, Object... args) {
        try {
            // Unchecked exceptions thrown by the accessor come out unwrapped. Checked ones and
            // access failures become IllegalStateException, so callers of read and write need no
            // checked exception handling.
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isTrue(Boolean value) {
        // Null, the value of a missing flag property, counts as false.
        return Boolean.TRUE.equals(value);
    }

    // ---------------------------------------------------------------- product type

    static {
        // One entry per concrete product class; a class that is absent here, along with all its
        // superclasses, has no product type.
        PRODUCT_TYPES.put(AdditionalServiceProduct.class, ProductType.ADDITIONAL_SERVICE);
        PRODUCT_TYPES.put(AeroexpressTicket.class, ProductType.AEROEXPRESS);
        PRODUCT_TYPES.put(AgencyMemoProduct.class, ProductType.AGENCY_MEMO_PRODUCT);
        PRODUCT_TYPES.put(AgentTouch.class, ProductType.AGENT_TOUCH);
        PRODUCT_TYPES.put(Product.class, ProductType.AIR_TICKET);
        PRODUCT_TYPES.put(CarRentalProduct.class, ProductType.CAR_RENTAL);
        PRODUCT_TYPES.put(Delivery.class, ProductType.DELIVERY);
        PRODUCT_TYPES.put(HotelProduct.class, ProductType.HOTEL_RESERVATION);
        PRODUCT_TYPES.put(InsuranceAccident.class, ProductType.INSURANCE_ACCIDENT);
        PRODUCT_TYPES.put(InsuranceTouristic.class, ProductType.INSURANCE_TOURISTIC);
        PRODUCT_TYPES.put(MCOFees.class, ProductType.MCO_FEES);
        PRODUCT_TYPES.put(UniversalProduct.class, ProductType.MISC_PRODUCT);
        PRODUCT_TYPES.put(ProductVoiding.class, ProductType.PRODUCT_VOIDING);
        PRODUCT_TYPES.put(RailwayCrimeaMco.class, ProductType.RAILWAY_CRIMEA_MCO);
        PRODUCT_TYPES.put(RailwayMcoProduct.class, ProductType.RAILWAY_MCO);
        PRODUCT_TYPES.put(RailwayProduct.class, ProductType.RAILWAY_PRODUCT);
        PRODUCT_TYPES.put(RailwayReferenceMCO.class, ProductType.RAILWAY_REFERENCE_MCO);
        PRODUCT_TYPES.put(TaxiProduct.class, ProductType.TAXI);
        PRODUCT_TYPES.put(Transfer.class, ProductType.TRANSFER);
        PRODUCT_TYPES.put(VisaProduct.class, ProductType.VISA_PRODUCT);
    }

    /**
     * The type of the product by its class or the nearest superclass of a known product class.
     */
    public ProductType getProductType(T product) {
        // A null product uses the handler's own class, which getDefaultTravelSubject relies on.
        // The walk starts at the most specific class, so a subclass of RailwayProduct without its
        // own entry reads as RAILWAY_PRODUCT.
        for (Class<?> cls = product == null ? productClass : product.getClass(); cls != null; cls = cls.getSuperclass()) {
            ProductType result = PRODUCT_TYPES.get(cls);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /**
     * Types without an entry here, such as DELIVERY, MCO_FEES or PRODUCT_VOIDING, fall back to
     * OTHER in the lookups below. RAILWAY_PRODUCT and RAILWAY_MCO share RAILWAY.
     */
    private static final Map<ProductType, TravelSubject> TRAVEL_SUBJECTS = new HashMap<>();

    static {
        TRAVEL_SUBJECTS.put(ProductType.ADDITIONAL_SERVICE, TravelSubject.ADDITIONAL_SERVICE);
        TRAVEL_SUBJECTS.put(ProductType.AEROEXPRESS, TravelSubject.AEROEXPRESS);
        TRAVEL_SUBJECTS.put(ProductType.AIR_TICKET, TravelSubject.AIR);
        TRAVEL_SUBJECTS.put(ProductType.CAR_RENTAL, TravelSubject.CAR_RENTAL);
        TRAVEL_SUBJECTS.put(ProductType.HOTEL_RESERVATION, TravelSubject.HOTEL_RESERVATION);
        TRAVEL_SUBJECTS.put(ProductType.INSURANCE_ACCIDENT, TravelSubject.INSURANCE_ACCIDENT);
        TRAVEL_SUBJECTS.put(ProductType.INSURANCE_TOURISTIC, TravelSubject.INSURANCE_TOURISTIC);
        TRAVEL_SUBJECTS.put(ProductType.RAILWAY_PRODUCT, TravelSubject.RAILWAY);
        TRAVEL_SUBJECTS.put(ProductType.RAILWAY_MCO, TravelSubject.RAILWAY);
        TRAVEL_SUBJECTS.put(ProductType.TAXI, TravelSubject.TAXI);
        TRAVEL_SUBJECTS.put(ProductType.TRANSFER, TravelSubject.TRANSFER);
        TRAVEL_SUBJECTS.put(ProductType.VISA_PRODUCT, TravelSubject.VISA);
    }

    /**
     * The travel subject the product holds, else the one of its type; OTHER for the rest.
     */
    public TravelSubject findTravelSubject(T product) {
        TravelSubject result = read(product, "travelSubject", TravelSubject.class);
        // A travel subject stored on the product overrides the type table. When getProductType
        // returns null, HashMap's getOrDefault finds no null key and gives OTHER.
        return result != null ? result : TRAVEL_SUBJECTS.getOrDefault(getProductType(product), TravelSubject.OTHER);
    }

    /**
     * The travel subject of the handler's product class; OTHER for the rest.
     */
    public TravelSubject getDefaultTravelSubject() {
        return TRAVEL_SUBJECTS.getOrDefault(getProductType(null), TravelSubject.OTHER);
    }

    /**
     * The uids of the forms of payment of the product's contract relation of the type.
     */
    public List<String> getFopsUids(T product, ContractType type) {
        // Builds a new list of uids on each call, in the order the helper returns the forms of
        // payment.
        return GeneralProductHelper.getUnmodifiableFops(product, type).stream().map(BaseIdentity::getUid).collect(Collectors.toList());
    }

    /**
     * Adds a product to the products the product names as related: itself, or its uid where the
     * product class lists uids.
     */
    public void addRelatedProduct(T product, BaseProduct related) {
        Method method = getter("relatedProducts");
        if (method == null) {
            return;
        }
        Type type = method.getGenericReturnType();
        // The element type of the declared return type decides the form: List<String> takes the
        // uid, and any other or raw list takes the product object. readList hands back the
        // product's own list, but if the getter returns null the addition goes into a throwaway
        // list.
        boolean uids = type instanceof ParameterizedType && ((ParameterizedType) type).getActualTypeArguments()[0] == String.class;
        readList(product, "relatedProducts").add(uids ? related.getUid() : related);
    }

    /**
     * Whether the product goes into finance documents: a product sold, exchanged or refunded.
     */
    public boolean includeInFinanceDocuments(T product) {
        ProductStatus status = getStatus(product);
        // A product without a status, or with any other status, stays out.
        return status == ProductStatus.SELL || status == ProductStatus.EXCHANGE || status == ProductStatus.REFUND;
    }

    /**
     * The product as a source of MCO fees: its numbers, description and equivalent fare.
     */
    public List<MCOFeesSource> getMcoFeesSources(T product) {
        MCOFeesSource source = new MCOFeesSource();
        source.setProductUid(product.getUid());
        // getProductNumbers yields at most one number, so the join gives that number or an empty
        // string.
        source.setTicketNumber(String.join(", ", getProductNumbers(product)));
        source.setDescription(getDescriptionLine(product));
        source.setFare(getProductEquivalentFare(product));
        // The list holds exactly one source here, and singletonList cannot be added to.
        return Collections.singletonList(source);
    }

    /**
     * The fare of the product is paid through its forms of payment unless it is a referral
     * ticket, whose fare the client pays to the supplier directly.
     */
    public boolean isFareFopsRelevant(T product) {
        // A product with no ticket type counts as relevant.
        return getTicketType(product) != TicketType.REFERRAL;
    }

    // ---------------------------------------------------------------- kind, carrier and dates

    public ProductCategory getProductCategory(T product) {
        return read(product, "productCategory", ProductCategory.class);
    }

    public MCOCategory getMCOCategory(T product) {
        return read(product, "mcoCategory", MCOCategory.class);
    }

    @SuppressWarnings("unchecked")
    public EntityReference<UniversalProductDescription> getUniversalProductDescription(T product) {
        // Only UniversalProduct carries a description reference; every other class gives null.
        return product instanceof UniversalProduct ? ((UniversalProduct) product).getDescription() : null;
    }

    /**
     * The carrier of the product when it is an airline.
     */
    @SuppressWarnings("unchecked")
    public DictionaryReference<Airline> getCarrier(T product) {
        DictionaryReference<?> result = read(product, "carrier", DictionaryReference.class);
        // The carrier property holds either an airline or a principal, and the reference type
        // sorts them. So getCarrier and getPrincipal never both return a reference for the same
        // product.
        return result != null && Airline.class.equals(result.getType()) ? (DictionaryReference<Airline>) result : null;
    }

    /**
     * The carrier of the product when it is a principal (a railway company).
     */
    @SuppressWarnings("unchecked")
    public DictionaryReference<Principal> getPrincipal(T product) {
        DictionaryReference<?> result = read(product, "carrier", DictionaryReference.class);
        return result != null && Principal.class.equals(result.getType()) ? (DictionaryReference<Principal>) result : null;
    }

    public String getCarrierNumber(T product) {
        return read(product, "carrierNumber", String.class);
    }

    public String getPCC(T product) {
        return read(product, "pcc", String.class);
    }

    public String getValidatorNumber(T product) {
        // Reads the validatorCode property, the one setValidatorCode writes.
        return read(product, "validatorCode", String.class);
    }

    /**
     * Code of the issuing agent in the reservation system.
     */
    public String findIssuingAgentCode(T product) {
        return read(product, "cashierCode", String.class);
    }

    public String getPreferredClientContractNumber(T product) {
        return read(product, "clientContractNumber", String.class);
    }

    public Integer getConjunction(T product) {
        // Null when the class has no conjCount property, whereas isDuplicate and the other flags
        // turn a missing value into false.
        return read(product, "conjCount", Integer.class);
    }

    public boolean isDuplicate(T product) {
        return isTrue(read(product, "duplicate", Boolean.class));
    }

    public ProductCancellationDetails getCancellationDetails(T product) {
        return read(product, "cancellationDetails", ProductCancellationDetails.class);
    }

    /**
     * A product can be held when it has an unhold date to keep.
     */
    public boolean isHoldable(T product) {
        // Depends only on the class having an unholdDate getter; neither the product nor the value
        // of its date is looked at.
        return getter("unholdDate") != null;
    }

    public Date getUnholdDate(T product) {
        return read(product, "unholdDate", Date.class);
    }

    public void setIssueDate(T product, Date date) {
        write(product, "issueDate", date);
    }

    public void setValidatorCode(T product, String code) {
        write(product, "validatorCode", code);
    }

    /**
     * Start of the travel: the first departure of an air ticket, the check-in of a hotel, else
     * the start or departure date of the product.
     */
    public Date findFirstTravelDate(T product) {
        // The typed helpers take precedence. The generic fallback tries startDate, dateStart and
        // departureDate in that order and takes the first non-null.
        if (product instanceof Product) {
            return AirProductHelper.getFirstDepartureDate((Product) product);
        }
        if (product instanceof HotelProduct) {
            return HotelProductHelper.getFirstCheckinDate((HotelProduct) product);
        }
        if (product instanceof UniversalProduct) {
            return UniversalProductHelper.getFirstTravelDate((UniversalProduct) product);
        }
        return firstDate(product, "startDate", "dateStart", "departureDate");
    }

    /**
     * End of the travel: the last arrival of an air ticket, the check-out of a hotel, else the end
     * date of the product, else its start.
     */
    public Date findLastTravelDate(T product) {
        if (product instanceof Product) {
            return AirProductHelper.getLastArriveDate((Product) product);
        }
        if (product instanceof HotelProduct) {
            return HotelProductHelper.getLastCheckoutDate((HotelProduct) product);
        }
        if (product instanceof UniversalProduct) {
            return UniversalProductHelper.getLastTravelDate((UniversalProduct) product);
        }
        // With no end date the start serves as the end, so a one-day product gets the same first
        // and last travel date.
        Date result = firstDate(product, "endDate", "dateEnd", "finishDate");
        return result != null ? result : findFirstTravelDate(product);
    }

    private Date firstDate(T product, String... properties) {
        for (String item : properties) {
            // A property the class lacks reads as null and is simply skipped.
            Date result = read(product, item, Date.class);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /**
     * The products the product names as related: held ones, or the products of the booking file
     * whose uids it lists.
     */
    public List<BaseProduct> getRelatedProducts(T product) {
        List<BaseProduct> result = new ArrayList<>();
        // Without a reservation, BookingHelper gets a null booking file for uid entries. List
        // entries that are neither products nor strings, and uids that resolve to nothing, are
        // left out.
        BookingFile bookingFile = product.getReservation() == null ? null : product.getReservation().getBookingFile();
        for (Object item : readList(product, "relatedProducts")) {
            BaseProduct related = item instanceof BaseProduct ? (BaseProduct) item
                    : item instanceof String ? BookingHelper.findProductByUid((String) item, bookingFile) : null;
            if (related != null) {
                result.add(related);
            }
        }
        return result;
    }

    /**
     * Creates the statistical data of a product that has none.
     */
    public void newStatisticalData(T product) {
        // A new StatisticalData is made only when the class has the property and the product's
        // value is null; an existing one is kept. A class with a getter but no setter is left
        // unchanged, since write then returns false.
        if (getter("statisticalData") != null && getStatisticalData(product) == null) {
            write(product, "statisticalData", new StatisticalData());
        }
    }

    /**
     * A billing item shows VAT when its amount carries some.
     */
    public boolean isVatIncludeBillingItem(T product, VatViewMode mode, BillingItem item) {
        // Only the item's VAT decides; any nonzero value, negative ones included, makes the item
        // count.
        return item != null && item.getAmount() != null && item.getAmount().getVatAmount() != null && item.getAmount().getVatAmount().signum() != 0;
    }

    /**
     * True when another product of the booking file, not of the chain of this one, has one of its numbers.
     */
    public boolean hasSameSystemNumbers(T product) {
        // Only the single number getProductNumbers returns is compared; no number, or no booking
        // file, means false.
        List<String> numbers = getProductNumbers(product);
        BookingFile bookingFile = product.getReservation() == null ? null : product.getReservation().getBookingFile();
        if (numbers.isEmpty() || bookingFile == null) {
            return false;
        }
        // An identity set: chain membership is by object, and a failed add ends a walk, so a chain
        // that loops back on itself still terminates.
        Set<BaseProduct> chain = Collections.newSetFromMap(new IdentityHashMap<>());
        // Walks back from the product, adding the product itself first.
        for (T item = product; item != null && chain.add(item); item = getPreviousProduct(item)) {
            // the earlier products of the chain keep their numbers
        }
        // Then walks forward from its next product. For example, a sale numbered 123 and its
        // refund with the same number form one chain and are not duplicates, while an unrelated
        // product numbered 123 in the file is.
        for (T item = getNextProduct(product); item != null && chain.add(item); item = getNextProduct(item)) {
            // so do the later ones
        }
        // Each other product is read through the handler of its own class, since it may be of
        // another product class.
        return BookingHelper.getBaseProductsStream(bookingFile).filter(item -> !chain.contains(item))
                .anyMatch(item -> GeneralProductHelper.getHandler(item).getProductNumbers(item).stream().anyMatch(numbers::contains));
    }

    public boolean isSystemNumberDuplicateAllowed(T product) {
        // Duplicates are not allowed by this handler; a subclass handler for a specific product
        // class can return true.
        return false;
    }

    public ServiceLocationType getServiceLocationType(T product) {
        if (product instanceof Product) {
            // Air and hotel products compute the location type from their contents; other classes
            // read a stored serviceLocationType.
            return AirProductHelper.getServiceLocationType((Product) product);
        }
        if (product instanceof HotelProduct) {
            return HotelProductHelper.getServiceLocationType((HotelProduct) product);
        }
        return read(product, "serviceLocationType", ServiceLocationType.class);
    }

    public String getRouteLine(T product) {
        if (product instanceof Product) {
            return AirProductHelper.getRouteLine((Product) product);
        }
        if (product instanceof UniversalProduct) {
            return UniversalProductHelper.getRouteLine((UniversalProduct) product);
        }
        return read(product, "routeLine", String.class);
    }

    public String getLocalizedRouteLine(T product) {
        // Only air products have a localized form; others give the plain route line.
        return product instanceof Product ? AirProductHelper.getLocalizedRouteLine((Product) product) : getRouteLine(product);
    }

    public Date getFirstStartDate(T product) {
        if (product instanceof Product) {
            return AirProductHelper.getFirstDepartureDate((Product) product);
        }
        return findFirstTravelDate(product);
    }

    public Date getLastStartDate(T product) {
        if (product instanceof Product) {
            return AirProductHelper.getLastDepartureDate((Product) product);
        }
        // A non-air product has a single start, so its first and last start dates are both its
        // first travel date.
        return findFirstTravelDate(product);
    }

    public Date getFirstEndDate(T product) {
        if (product instanceof Product) {
            // The earliest end among the segments, skipping segments without an end date; null
            // when no segment has one.
            return AirProductHelper.getProductSegmentsStream((Product) product).map(Segment::getEndDate).filter(Objects::nonNull)
                    .min(Date::compareTo).orElse(null);
        }
        return findLastTravelDate(product);
    }

    public Date getLastEndDate(T product) {
        // For an air ticket this is the last arrival, through findLastTravelDate.
        return findLastTravelDate(product);
    }

    // ---------------------------------------------------------------- places and descriptions

    /**
     * The locations the product goes through: the points of the segments of an air ticket, the
     * location of a hotel, else the start and end places of the product.
     */
    @SuppressWarnings("unchecked")
    private List<DictionaryReference<GeoLocation>> getLocations(T product) {
        List<DictionaryReference<GeoLocation>> result = new ArrayList<>();
        // Air locations come from each segment in order, departure then arrival, with repeats
        // kept; getCities and getCountries drop repeated names later with distinct().
        if (product instanceof Product) {
            AirProductHelper.getProductSegmentsStream((Product) product).forEach(item -> {
                result.add(item.getDepartureLocation());
                result.add(item.getArriveLocation());
            });
        } else {
            // Properties are tried in this fixed order, and only references typed as GeoLocation
            // are taken, so a reference to another dictionary under one of these names is ignored.
            for (String item : new String[] {"hotelLocation", "startCity", "endCity", "startLocation", "endLocation", "departureLocation", "arriveLocation"}) {
                DictionaryReference<?> ref = read(product, item, DictionaryReference.class);
                if (ref != null && GeoLocation.class.equals(ref.getType())) {
                    result.add((DictionaryReference<GeoLocation>) ref);
                }
            }
        }
        // Segments can hold null locations; they are dropped here so the callers can map without
        // null checks.
        result.removeIf(Objects::isNull);
        return result;
    }

    /**
     * Names of the cities of the locations of the product, each once, joined by commas.
     */
    public String getCities(T product, Locale locale) {
        // distinct() runs after translation, so two locations in one city give one name, in order
        // of first appearance. Locations whose city cannot be found are dropped.
        return getLocations(product).stream().map(DictHelper::findCity).filter(Objects::nonNull)
                .map(item -> DictHelper.getTranslation(item, locale)).distinct().collect(Collectors.joining(", "));
    }

    public String getCountries(T product, Locale locale) {
        // Countries are looked up by the location code; the result is an empty string when none is
        // found.
        return getLocations(product).stream().map(item -> DictHelper.findCountry(item.getCode())).filter(Objects::nonNull)
                .map(item -> DictHelper.getTranslation(item, locale)).distinct().collect(Collectors.joining(", "));
    }

    /**
     * The addresses of the product (hotel, start and end of a transfer) joined by "; ",
     * transliterated for a locale other than Russian.
     */
    public String getAddresses(T product, Locale locale, TranslitUtil.TranslitRules rules) {
        List<String> result = new ArrayList<>();
        for (String item : new String[] {"hotelAddress", "startAddress", "endAddress", "address"}) {
            String value = read(product, item, String.class);
            // Blank addresses are skipped. The order is hotel, start, end, then a general address,
            // and no addresses gives an empty string.
            if (value != null && !value.trim().isEmpty()) {
                // A null locale keeps the text as stored; any locale whose language is not 'ru'
                // gets the Cyrillic-to-Latin transliteration under the given rules.
                result.add(locale != null && !"ru".equals(locale.getLanguage()) ? TranslitUtil.cyr2lat(value, rules) : value);
            }
        }
        return String.join("; ", result);
    }

    public List<String> getServiceClasses(T product, Locale locale) {
        if (product instanceof Product) {
            // For air tickets each class appears once, by its enum name, in segment order.
            return AirProductHelper.getProductSegmentsStream((Product) product).map(Segment::getServiceClass).filter(Objects::nonNull)
                    .map(Enum::name).distinct().collect(Collectors.toList());
        }
        Object value = read(product, "serviceClass", Object.class);
        // A single stored class is given as its enum name or its string form; the list is new and
        // mutable on each call.
        return value == null ? new ArrayList<>() : new ArrayList<>(Collections.singletonList(value instanceof Enum ? ((Enum<?>) value).name() : value.toString()));
    }

    /**
     * Numbers of the trains of the segments of a railway product.
     */
    public String getTrain(T product) {
        List<String> result = new ArrayList<>();
        // Only RailwaySegment items count. Train numbers are kept once each, in segment order, and
        // no number gives null rather than an empty string.
        for (Object item : readList(product, "segments")) {
            if (item instanceof RailwaySegment && ((RailwaySegment) item).getTrainNumber() != null && !result.contains(((RailwaySegment) item).getTrainNumber())) {
                result.add(((RailwaySegment) item).getTrainNumber());
            }
        }
        return result.isEmpty() ? null : String.join(", ", result);
    }

    public String getHotel(T product) {
        return read(product, "hotelName", String.class);
    }

    public String getRoom(T product) {
        if (product instanceof HotelProduct) {
            // Distinct room names are joined by commas. A hotel without named rooms gives null, as
            // does any non-hotel product.
            String result = ((HotelProduct) product).getRooms().stream().map(Room::getRoomName).filter(Objects::nonNull).distinct()
                    .collect(Collectors.joining(", "));
            return result.isEmpty() ? null : result;
        }
        return null;
    }

    public String getDescriptionLine(T product) {
        if (product instanceof UniversalProduct) {
            // Universal products build the line from their service details; others read a stored
            // description.
            return UniversalProductHelper.getServiceDetailsLine((UniversalProduct) product);
        }
        return read(product, "description", String.class);
    }

    /**
     * The passenger type of the traveller in the product: the one of an air ticket, the one the
     * product lists for the traveller, else the one of the product.
     */
    @SuppressWarnings("unchecked")
    public DictionaryReference<PassengerType> getPassengerType(T product, Traveller traveller) {
        if (product instanceof HotelProduct) {
            // Hotel passenger types are kept per traveller and matched by uid; a null traveller or
            // no match gives null.
            for (com.evtavan.xtrip.common.model.booking.xtriphotels.PassengerTypeReference item : ((HotelProduct) product).getTravellersPassengerTypes()) {
                if (traveller != null && Objects.equals(traveller.getUid(), item.getTravellerUid())) {
                    return item.getPassengerType();
                }
            }
            return null;
        }
        // Other products keep one passenger type for all of their travellers.
        return read(product, "passengerType", DictionaryReference.class);
    }

    /**
     * A kind of product that has no travellers.
     */
    public boolean isNoTraveller() {
        // A class-level answer: true only when none of the four properties that getTravellers
        // reads exists on the class, whatever the product holds.
        return getter("travellers") == null && getter("passengers") == null && getter("traveller") == null && getter("travellersUids") == null;
    }

    public List<GeneralProductContractRelationData> getUnmodifiableContractRelationsForTransactions(T product) {
        // Transactions use the same general copies by default.
        return getUnmodifiableContractRelations(product);
    }

    public void setSupplier(T product, EntityReference<Organization> value) {
        GeneralProductHelper.setContractor(getSalesChain(product), PredefinedContractorType.SUPPLIER, value, 0);
    }

    public void setAgency(T product, EntityReference<Organization> value) {
        GeneralProductHelper.setContractor(getSalesChain(product), PredefinedContractorType.AGENCY, value, 0);
    }

    public void setSubagency(T product, EntityReference<Organization> value) {
        GeneralProductHelper.setContractor(getSalesChain(product), PredefinedContractorType.SUBAGENCY, value, 0);
    }

    /**
     * The additional fee of the client relation.
     */
    public BigDecimal getAdditionalFeeEquivalentAmount(T product) {
        for (Object item : getContractRelations(product)) {
            // Every relation is cast to BaseContractRelationData. The first one whose description
            // resolves to CLIENT decides, and later client relations are not looked at.
            BaseContractRelationData relation = (BaseContractRelationData) item;
            if (GeneralProductHelper.getContractType(relation.getDescription()) == ContractType.CLIENT) {
                // A client relation without service data or detalization gives null, as does a
                // product with no client relation.
                return relation.getServiceData() == null || relation.getServiceData().getDetalization() == null ? null
                        : relation.getServiceData().getDetalization().getAdditionalFee();
            }
        }
        return null;
    }

    /**
     * Without fare forms of payment the forms of payment of the product itself are dropped from
     * every relation.
     */
    public void updateProductFops(T product) {
        // Only products whose fare does not go through forms of payment, i.e. referral tickets,
        // are changed.
        if (isFareFopsRelevant(product)) {
            return;
        }
        for (Object item : getContractRelations(product)) {
            // The live fops list of each relation is edited in place. Relations of any other class
            // are skipped through the empty list.
            List<? extends Fop> fops = item instanceof AirProductContractRelationData ? ((AirProductContractRelationData) item).getFops()
                    : item instanceof GeneralProductContractRelationData ? ((GeneralProductContractRelationData) item).getFops()
                    : item instanceof RailwayProductContractRelationData ? ((RailwayProductContractRelationData) item).getFops()
                    : Collections.<Fop>emptyList();
            // Drops the forms of payment whose type is one of
            // GeneralProductHelper.productFopTypes; the others stay.
            fops.removeIf(fop -> GeneralProductHelper.productFopTypes.contains(GeneralProductHelper.getFopType(fop)));
        }
    }

    /**
     * The additional services of the vendor the product holds; none for a product without them.
     */
    public List<VendorAdditionalService> getProductEquivalentAdditionalServices(T product) {
        // The product's own list when it has one, else a fresh empty list.
        return readList(product, "vendorAdditionalServices");
    }

    /**
     * The carrier of the product as the supplier of a fiscal receipt: the organization of the
     * carrier airline with its short name and registration number.
     */
    public Supplier getFiscalSupplier(T product) {
        DictionaryReference<Airline> carrier = getCarrier(product);
        // Only an airline carrier can give a supplier; a principal carrier, or no carrier, gives
        // null.
        if (carrier == null) {
            return null;
        }
        // Looks up the organization indexed by the airline property equal to this carrier; when
        // there is no such organization, the result is null.
        EntityContainer<Organization> organization = EntityStorageHelper.resolve(
                EntityStorage.get().<Organization, OrganizationIndex>findReference(OrganizationIndex.class, OrganizationIndex.Property.airline.name(), carrier));
        if (organization == null) {
            return null;
        }
        Supplier result = new Supplier();
        // A missing short name leaves the supplier name null; the registration id fills the INN.
        result.setName(organization.getEntity().getShortName() == null ? null : organization.getEntity().getShortName().getStringValue());
        result.setINN(organization.getEntity().getRegistrationId());
        return result;
    }

    /**
     * Whether the billing item of the product goes into a document of the type: an item a
     * prepayment document of the product already holds goes into no other prepayment document.
     */
    public boolean isAppropriateBillingItem(T product, FinanceDocumentType type, UniversalDocumentStatus status,
            BillingItemIncludeMode mode, BillingItem item, List<?> items, List<?> prepaymentItems) {
        // For types that are not prepayments the list is not consulted at all, so prepaymentItems
        // may then be null; for prepayment types it must not be null.
        return !(FinanceDocumentsHelper.isPrepayment(type) && prepaymentItems.contains(item));
    }

    /**
     * Name of the billing item of the product: the kind of the product, the place of the
     * travellers and their documents ($group_info) and, for a product following an invoiced sale,
     * the number of that invoice.
     */
    public String getBillingItemName(T product, String relatedInvoiceNumber) {
        ProductType type = getProductType(product);
        // Uses the product type's name in the current locale, else the class simple name, followed
        // by the $group_info marker. For example, with invoice number 17 the name ends in
        // '$group_info (17)'.
        String result = (type == null ? productClass.getSimpleName() : type.toString(LocaleHelper.getCurrentLocale())) + " $group_info";
        return relatedInvoiceNumber == null ? result : result + " (" + relatedInvoiceNumber + ")";
    }

    public Money getBspCommissionValue(T product) {
        return read(product, "bspCommissionValue", Money.class);
    }

    // ---------------------------------------------------------------- forms of payment

    /**
     * Sets the payment type of the forms of payment of the relation of the contract type; with
     * onlyService of those paying the service itself only.
     */
    public void changeFopsPaymentTypes(T product, PaymentType type, ContractType contractType, boolean onlyService) {
        for (Fop item : relationFops(product, contractType)) {
            // With onlyService false, every form of payment of the relation gets the type.
            if (!onlyService || GeneralProductHelper.isServiceFop(item)) {
                item.setType(type);
            }
        }
    }

    public void changeFopsAgent(T product, EntityReference<Person> agent, ContractType contractType) {
        for (Fop item : relationFops(product, contractType)) {
            try {
                // Looked up on each form of payment's own class, because only some classes have a
                // public setAgent(EntityReference). Those without one are skipped, while any other
                // reflective failure is wrapped.
                item.getClass().getMethod("setAgent", EntityReference.class).invoke(item, agent);
            } catch (NoSuchMethodException e) {
                // a form of payment without an agent
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private List<? extends Fop> relationFops(T product, ContractType contractType) {
        if (product instanceof Product) {
            // The air relation's own list is returned, so changes to its items reach the product;
            // no relation of the type gives an empty list.
            AirProductContractRelationData relation = AirProductHelper.getContractRelation((Product) product, contractType);
            return relation == null ? Collections.emptyList() : relation.getFops();
        }
        if (product instanceof HotelProduct) {
            // CLIENT and VENDOR have their own lists, and every other contract type takes the
            // subagent list. A null contract type throws NullPointerException at the switch.
            switch (contractType) {
                case CLIENT:
                    return HotelProductHelper.getClientFops((HotelProduct) product);
                case VENDOR:
                    return HotelProductHelper.getVendorFops((HotelProduct) product);
                default:
                    return HotelProductHelper.getSubagentFops((HotelProduct) product, false);
            }
        }
        return GeneralProductHelper.getFops(product, contractType);
    }

    // ---------------------------------------------------------------- status and chain

    public ProductStatus getStatus(T product) {
        return read(product, "status", ProductStatus.class);
    }

    public void setStatus(T product, ProductStatus status) {
        write(product, "status", status);
    }

    /**
     * The status of the operation the product stands for: a voided product has the base status
     * of the product it voids.
     */
    public ProductStatus getBaseStatus(T product) {
        ProductStatus status = getStatus(product);
        // Only void statuses defer to the previous product, recursively, so a void of a void goes
        // further back. A product naming itself as previous keeps its own status.
        if (status != null && ProductStatusHandler.getAllVoidStatuses().contains(status)) {
            T previous = getPreviousProduct(product);
            if (previous != null && previous != product) {
                return getBaseStatus(previous);
            }
        }
        return status;
    }

    @SuppressWarnings("unchecked")
    public T getPreviousProduct(T product) {
        // The cast is unchecked, so a previous product of another class is not caught here.
        return (T) read(product, "previousProduct", BaseProduct.class);
    }

    public void setPreviousProduct(T product, T previousProduct) {
        write(product, "previousProduct", previousProduct);
    }

    @SuppressWarnings("unchecked")
    public T getNextProduct(T product) {
        return (T) read(product, "nextProduct", BaseProduct.class);
    }

    public void setNextProduct(T product, T nextProduct) {
        write(product, "nextProduct", nextProduct);
    }

    public List<ValidationMessage> getValidationMessages(T product) {
        return readList(product, "validationMessages");
    }

    // ---------------------------------------------------------------- contract relations

    public List<GeneralProductContractRelationData> getContractRelations(T product) {
        // The product's own list, or a throwaway empty one. Changes to it are changes to the
        // product, unlike the copies of getUnmodifiableContractRelations.
        return readList(product, "contractRelations");
    }

    /**
     * The relations of the product as general product relations, in a new list that callers may
     * reorder without changing the product. The relations of an air product are given as copies
     * holding its commissions and its forms of payment copied as general ones.
     */
    public List<GeneralProductContractRelationData> getUnmodifiableContractRelations(T product) {
        List<GeneralProductContractRelationData> result = new ArrayList<>();
        for (Object item : getContractRelations(product)) {
            // Railway and hotel relations are turned into new general copies.
            if (item instanceof RailwayProductContractRelationData) {
                result.add(toGeneral((RailwayProductContractRelationData) item));
                continue;
            }
            if (item instanceof HotelProductContractRelationData) {
                result.add(toGeneral((HotelProductContractRelationData) item));
                continue;
            }
            if (!(item instanceof AirProductContractRelationData)) {
                // Plain general relations go in as the product's own objects, not copies, so
                // editing one edits the product; only the list is new. A relation of any other
                // class throws ClassCastException here.
                result.add((GeneralProductContractRelationData) item);
                continue;
            }
            AirProductContractRelationData relation = (AirProductContractRelationData) item;
            GeneralProductContractRelationData copy = new GeneralProductContractRelationData();
            try {
                // copyFrom fills the copy from the air relation. Its fops and commissions are then
                // cleared, so the lists below hold exactly the converted forms of payment and the
                // relation's commissions.
                copy.copyFrom(relation, false, null);
                copy.getFops().clear();
                copy.getCommissions().clear();
                for (ProductFop fop : relation.getFops()) {
                    GeneralProductFop generalFop = new GeneralProductFop();
                    // Each air form of payment is copied into a new general one, so editing it
                    // leaves the product's ProductFop unchanged until updateContractRelations
                    // writes it back.
                    generalFop.copyFrom(fop, false, null);
                    copy.getFops().add(generalFop);
                }
            } catch (Exception e) {
                // Any copy failure is wrapped together with the relation uid, so the caller needs
                // no checked exception handling.
                throw new IllegalStateException("unable to copy contract relation " + relation.getUid(), e);
            }
            // Commissions are added as the same objects, not as copies.
            copy.getCommissions().addAll(relation.getCommissions());
            result.add(copy);
        }
        return result;
    }

    /**
     * A general copy of a railway relation: its forms of payment copied as general ones, their
     * equivalent amount taken from the railway amount.
     */
    private static GeneralProductContractRelationData toGeneral(RailwayProductContractRelationData relation) {
        GeneralProductContractRelationData copy = new GeneralProductContractRelationData();
        try {
            // Same steps as for air relations, but railway forms of payment are copied field by
            // field with copyFields.
            copy.copyFrom(relation, false, null);
            copy.getFops().clear();
            copy.getCommissions().clear();
            for (RailwayProductFop fop : relation.getFops()) {
                GeneralProductFop generalFop = new GeneralProductFop();
                // copyFields copies only fields with the same name and type and skips final ones,
                // so the commissions list is filled separately on the next line.
                copyFields(fop, generalFop);
                generalFop.getCommissions().addAll(fop.getCommissions());
                if (fop.getAmount() != null) {
                    // The railway amount's value becomes the equivalent amount that
                    // calculateProductPrice sums; a form of payment without an amount keeps
                    // whatever copyFields set.
                    generalFop.setEquivalentAmount(fop.getAmount().getValue());
                }
                copy.getFops().add(generalFop);
            }
        } catch (Exception e) {
            throw new IllegalStateException("unable to copy contract relation " + relation.getUid(), e);
        }
        copy.getCommissions().addAll(relation.getCommissions());
        return copy;
    }

    /**
     * A general copy of a hotel relation holding its own data, forms of payment and commissions.
     */
    private static GeneralProductContractRelationData toGeneral(HotelProductContractRelationData relation) {
        GeneralProductContractRelationData copy = new GeneralProductContractRelationData();
        // Fields of the same name and type are copied. The fops and commissions lists are then
        // filled with the hotel relation's own objects, so a change to one of those forms of
        // payment changes the product at once.
        copyFields(relation, copy);
        copy.getFops().addAll(relation.getFops());
        copy.getCommissions().addAll(relation.getCommissions());
        return copy;
    }

    /**
     * Sets the relations of the product. An air product keeps its own relation, form of payment
     * and commission classes: the general copies of {@link #getUnmodifiableContractRelations} are
     * written, field by field, into its relations and forms of payment of the same uids.
     */
    public void updateContractRelations(T product, List<? extends GeneralProductContractRelationData> relations) {
        List<GeneralProductContractRelationData> current = getContractRelations(product);
        // Guards against the product's own list being passed in. The branches below clear the
        // current list before adding, which for the same list would leave it empty.
        if (current == relations) {
            return;
        }
        // The raw casts treat the current list as the railway relation list these two classes
        // keep.
        if (product instanceof RailwayProduct || product instanceof RailwayCrimeaMco) {
            updateRailwayContractRelations((List) current, relations);
            return;
        }
        if (product instanceof HotelProduct) {
            // Same raw cast for the hotel relation list.
            updateHotelContractRelations((List) current, relations);
            return;
        }
        if (!(product instanceof Product)) {
            // Other products take the given relation objects as they are, in the given order.
            current.clear();
            current.addAll(relations);
            return;
        }
        // For air products, every given relation ends up as an AirProductContractRelationData: the
        // product's relation of the same uid when there is one, else a new one. Relations of the
        // product not named in the input are dropped. For example, own relations with uids 1 and 2
        // and an input with uid 2 only leave one relation: the old uid-2 object, updated.
        List<AirProductContractRelationData> own = ((Product) product).getContractRelations();
        List<AirProductContractRelationData> updated = new ArrayList<>();
        for (Object item : relations) {
            if (item instanceof AirProductContractRelationData) {
                // An air relation given directly is kept as it is.
                updated.add((AirProductContractRelationData) item);
                continue;
            }
            GeneralProductContractRelationData relation = (GeneralProductContractRelationData) item;
            AirProductContractRelationData target = findByUid(own, relation.getUid(), new AirProductContractRelationData());
            copyFields(relation, target);
            List<ProductFop> fops = new ArrayList<>();
            for (GeneralProductFop fop : relation.getFops()) {
                // Forms of payment are matched by uid inside the target relation, so a changed
                // general copy updates the existing ProductFop; an unmatched one becomes a new
                // ProductFop.
                ProductFop targetFop = findByUid(target.getFops(), fop.getUid(), new ProductFop());
                copyFields(fop, targetFop);
                fops.add(targetFop);
            }
            List<Commission> commissions = new ArrayList<>();
            for (GeneralProductCommission commission : relation.getCommissions()) {
                // Commission objects already of the air class are kept; others are copied field by
                // field into a new Commission.
                if (commission instanceof Commission) {
                    commissions.add((Commission) commission);
                } else {
                    Commission targetCommission = new Commission();
                    copyFields(commission, targetCommission);
                    commissions.add(targetCommission);
                }
            }
            // The target lists are cleared only after the loops above, which searched them by uid.
            target.getFops().clear();
            target.getFops().addAll(fops);
            target.getCommissions().clear();
            target.getCommissions().addAll(commissions);
            updated.add(target);
        }
        // The product's relation list is likewise replaced only after every lookup into it is
        // done, and it takes the order of the input.
        own.clear();
        own.addAll(updated);
    }

    /**
     * Writes the general copies into the railway relations and forms of payment of the same uids.
     */
    private static void updateRailwayContractRelations(List<RailwayProductContractRelationData> own,
            List<? extends GeneralProductContractRelationData> relations) {
        List<RailwayProductContractRelationData> updated = new ArrayList<>();
        for (GeneralProductContractRelationData relation : relations) {
            // Same uid matching as for air relations; a relation not found gets a new railway
            // relation object.
            RailwayProductContractRelationData target = findByUid(own, relation.getUid(), new RailwayProductContractRelationData());
            copyFields(relation, target);
            List<RailwayProductFop> fops = new ArrayList<>();
            for (GeneralProductFop fop : relation.getFops()) {
                RailwayProductFop targetFop = findByUid(target.getFops(), fop.getUid(), new RailwayProductFop());
                copyFields(fop, targetFop);
                // A matched railway form of payment takes the given commissions in place of its
                // own.
                targetFop.getCommissions().clear();
                targetFop.getCommissions().addAll(fop.getCommissions());
                fops.add(targetFop);
            }
            target.getFops().clear();
            target.getFops().addAll(fops);
            target.getCommissions().clear();
            // The relation's commissions become the given objects.
            target.getCommissions().addAll(relation.getCommissions());
            updated.add(target);
        }
        own.clear();
        own.addAll(updated);
    }

    /**
     * Writes the general copies into the hotel relations of the same uids, their forms of payment
     * made hotel ones.
     */
    private static void updateHotelContractRelations(List<HotelProductContractRelationData> own,
            List<? extends GeneralProductContractRelationData> relations) {
        List<HotelProductContractRelationData> updated = new ArrayList<>();
        for (GeneralProductContractRelationData relation : relations) {
            HotelProductContractRelationData target = findByUid(own, relation.getUid(), new HotelProductContractRelationData());
            copyFields(relation, target);
            List<HotelProductFop> fops = new ArrayList<>();
            for (GeneralProductFop fop : relation.getFops()) {
                // Hotel forms of payment, as toGeneral passes them on, are kept as the same
                // objects. Any other form of payment becomes a new HotelProductFop, without uid
                // matching.
                if (fop instanceof HotelProductFop) {
                    fops.add((HotelProductFop) fop);
                    continue;
                }
                HotelProductFop targetFop = new HotelProductFop();
                copyFields(fop, targetFop);
                targetFop.getCommissions().addAll(fop.getCommissions());
                fops.add(targetFop);
            }
            target.getFops().clear();
            target.getFops().addAll(fops);
            target.getCommissions().clear();
            target.getCommissions().addAll(relation.getCommissions());
            updated.add(target);
        }
        // Unmatched hotel relations of the product are dropped, as in the air and railway cases.
        own.clear();
        own.addAll(updated);
    }

    private static <I extends BaseIdentity> I findByUid(List<I> items, String uid, I missing) {
        for (I item : items) {
            // Objects.equals is used, so a null uid matches an item whose uid is null.
            if (Objects.equals(item.getUid(), uid)) {
                return item;
            }
        }
        // The caller builds the fallback object on every call, but it is used only when no item
        // matches, and it is not added to the list here.
        return missing;
    }

    /**
     * Copies the fields of the source into the fields of the target of the same name and type,
     * but the final ones (the lists).
     */
    private static void copyFields(Object source, Object target) {
        // Walks every class of the source below Object. Each non-static, non-final field is
        // written into the target field of the same name (the nearest declared one, from
        // findField) when its type is exactly the same. The copy is shallow, so referenced objects
        // are shared.
        for (Class<?> cls = source.getClass(); cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                    continue;
                }
                Field targetField = findField(target.getClass(), field.getName());
                // Fields the target lacks, fields of a different type (even a subtype) and final
                // target fields are skipped without error.
                if (targetField == null || !targetField.getType().equals(field.getType()) || Modifier.isFinal(targetField.getModifiers())) {
                    continue;
                }
                try {
                    // setAccessible lets private fields of both objects be read and written.
                    field.setAccessible(true);
                    targetField.setAccessible(true);
                    targetField.set(target, field.get(source));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static Field findField(Class<?> cls, String name) {
        for (Class<?> item = cls; item != Object.class; item = item.getSuperclass()) {
            for (Field field : item.getDeclaredFields()) {
                // Searches from the class itself upwards, so a field declared in a subclass wins
                // over a superclass field of the same name.
                if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())) {
                    return field;
                }
            }
        }
        return null;
    }

    public SalesChain getSalesChain(T product) {
        return read(product, "salesChain", SalesChain.class);
    }

    /**
     * The price of the product for the relation of the given type: the sum of the forms of
     * payment of the relation that are not refused, with the VAT of the product.
     */
    @SuppressWarnings("unchecked")
    public VatAmount calculateProductPrice(T product, ContractType type) {
        BigDecimal total = BigDecimal.ZERO;
        // Sums the equivalent amounts of the forms of payment that are not refused and have an
        // amount; e.g. 100, a refused 50 and 30 give 130. The VAT is the product's totalVat, or
        // zero when the class has none.
        for (GeneralProductFop item : GeneralProductHelper.getFops(product, type)) {
            if (!item.isRefused() && item.getEquivalentAmount() != null) {
                total = total.add(item.getEquivalentAmount());
            }
        }
        BigDecimal vat = read(product, "totalVat", BigDecimal.class);
        VatAmount result = new VatAmount();
        result.setTotalVatAmount(total, vat == null ? BigDecimal.ZERO : vat);
        return result;
    }

    /**
     * The price of the product in the relation: its forms of payment not refused, with the VAT of the product.
     */
    public VatAmount calculateProductPrice(GeneralProductContractRelationData relation, T product) {
        BigDecimal total = BigDecimal.ZERO;
        // Same sum over the given relation's forms of payment, so a relation copy can be priced
        // before it is written back; the VAT still comes from the product.
        for (GeneralProductFop item : relation.getFops()) {
            if (!item.isRefused() && item.getEquivalentAmount() != null) {
                total = total.add(item.getEquivalentAmount());
            }
        }
        BigDecimal vat = read(product, "totalVat", BigDecimal.class);
        VatAmount result = new VatAmount();
        result.setTotalVatAmount(total, vat == null ? BigDecimal.ZERO : vat);
        return result;
    }

    // ---------------------------------------------------------------- travellers

    /**
     * The travellers of the product: its list of travellers (of passengers, for a railway ticket),
     * its single traveller or the travellers of the booking file it names by uid.
     */
    public List<Traveller> getTravellers(T product) {
        List<Traveller> result = new ArrayList<>();
        // travellers is tried before passengers. An existing but empty collection ends the search
        // with an empty result instead of falling through to traveller or uids. Items that are not
        // Traveller are skipped.
        Collection<?> travellers = read(product, "travellers", Collection.class);
        if (travellers == null) {
            travellers = read(product, "passengers", Collection.class);
        }
        if (travellers != null) {
            for (Object item : travellers) {
                if (item instanceof Traveller) {
                    result.add((Traveller) item);
                }
            }
            return result;
        }
        Traveller traveller = read(product, "traveller", Traveller.class);
        // A single traveller is used only when neither list property gives a collection.
        if (traveller != null) {
            result.add(traveller);
            return result;
        }
        Collection<?> uids = read(product, "travellersUids", Collection.class);
        BookingFile bookingFile = product.getReservation() == null ? null : product.getReservation().getBookingFile();
        // Uids are resolved against the travellers of the booking file, in the file's order rather
        // than the order of the uids. Without a reservation or booking file, nothing is found.
        if (uids != null && bookingFile != null) {
            for (Traveller item : bookingFile.getTravellers()) {
                if (uids.contains(item.getUid())) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /**
     * Puts the traveller into the product in place of the traveller of the same uid, or adds it.
     */
    @SuppressWarnings("unchecked")
    public void setOrReplaceTraveller(T product, Traveller traveller) {
        // Lists are read as List here, so a collection property that is not a List falls through
        // to the next form.
        List<Object> travellers = read(product, "travellers", List.class);
        if (travellers == null) {
            travellers = read(product, "passengers", List.class);
        }
        if (travellers != null) {
            for (int n = 0; n < travellers.size(); n++) {
                Object item = travellers.get(n);
                // A traveller without a uid never replaces another and is appended instead.
                if (item instanceof Traveller && traveller.getUid() != null && traveller.getUid().equals(((Traveller) item).getUid())) {
                    travellers.set(n, traveller);
                    return;
                }
            }
            travellers.add(traveller);
            return;
        }
        // When the class has no settable traveller property, the uid goes into travellersUids
        // once; with a settable one, the uids are left alone. The traveller must not be null,
        // since its uid is read.
        if (!write(product, "traveller", traveller)) {
            List<String> uids = read(product, "travellersUids", List.class);
            if (uids != null && !uids.contains(traveller.getUid())) {
                uids.add(traveller.getUid());
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void replaceTraveller(T product, Traveller oldTraveller, Traveller newTraveller) {
        List<Object> travellers = read(product, "travellers", List.class);
        if (travellers == null) {
            travellers = read(product, "passengers", List.class);
        }
        if (travellers != null) {
            // indexOf uses equals. An old traveller not in the list changes nothing, and no other
            // property is tried.
            int index = travellers.indexOf(oldTraveller);
            if (index >= 0) {
                travellers.set(index, newTraveller);
            }
            return;
        }
        // The single traveller is compared by identity, so an equal but distinct object is not
        // replaced.
        if (read(product, "traveller", Traveller.class) == oldTraveller) {
            write(product, "traveller", newTraveller);
            return;
        }
        List<String> uids = read(product, "travellersUids", List.class);
        // The new uid is added only when the old uid was present, and it is appended at the end,
        // so the order of the uids changes.
        if (uids != null && uids.remove(oldTraveller.getUid())) {
            uids.add(newTraveller.getUid());
        }
    }

    // ---------------------------------------------------------------- issue data

    public Date getIssueDate(T product) {
        return read(product, "issueDate", Date.class);
    }

    /**
     * The issue date of the product; a product without one was issued with the product it
     * follows.
     */
    public Date findIssueDate(T product) {
        // Walks back through previous products and stops at the first with an issue date; e.g. an
        // exchange without its own date gets the date of the sale before it.
        for (T item = product; item != null; item = getPreviousProduct(item)) {
            Date result = getIssueDate(item);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public EntityReference<Person> findIssuingAgent(T product) {
        return read(product, "agent", EntityReference.class);
    }

    public void setAgent(T product, EntityReference<Person> agent) {
        write(product, "agent", agent);
    }

    @SuppressWarnings("unchecked")
    public EntityReference<SalesPoint> findSalesPoint(T product) {
        return read(product, "salesPoint", EntityReference.class);
    }

    public void setSalesPoint(T product, EntityReference<SalesPoint> salesPoint) {
        write(product, "salesPoint", salesPoint);
    }

    @SuppressWarnings("unchecked")
    public EntityReference<Branch> getBranch(T product) {
        return read(product, "branch", EntityReference.class);
    }

    public void setBranch(T product, EntityReference<Branch> branch) {
        write(product, "branch", branch);
    }

    @SuppressWarnings("unchecked")
    public EntityReference<Organization> getBlankOwner(T product) {
        return read(product, "blankOwner", EntityReference.class);
    }

    public void setBlankOwner(T product, EntityReference<Organization> blankOwner) {
        write(product, "blankOwner", blankOwner);
    }

    @SuppressWarnings("unchecked")
    public DictionaryReference<BlankType> getBlankType(T product) {
        return read(product, "blankType", DictionaryReference.class);
    }

    public void setBlankType(T product, DictionaryReference<BlankType> blankType) {
        write(product, "blankType", blankType);
    }

    public TicketType getTicketType(T product) {
        return read(product, "ticketType", TicketType.class);
    }

    public void setTicketType(T product, TicketType ticketType) {
        write(product, "ticketType", ticketType);
    }

    /**
     * The numbers of the documents of the product: its system number, else its ticket number.
     */
    public List<String> getProductNumbers(T product) {
        List<String> result = new ArrayList<>();
        // A system number, even an empty one, hides the ticket number. The list has at most one
        // element and is new on each call.
        String number = read(product, "systemNumber", String.class);
        if (number == null) {
            number = read(product, "ticketNumber", String.class);
        }
        if (number != null) {
            result.add(number);
        }
        return result;
    }

    // ---------------------------------------------------------------- amounts and flags

    public BigDecimal getPenalty(T product) {
        return read(product, "penalty", BigDecimal.class);
    }

    public BigDecimal getEquivalentFare(T product) {
        return read(product, "equivalentFare", BigDecimal.class);
    }

    /**
     * The equivalent fare with its currency; a fare kept as a bare amount is in the local currency.
     */
    public Money getProductEquivalentFare(T product) {
        Money result = read(product, "equivalentFare", Money.class);
        // Classes that keep the fare as Money return it here. For a BigDecimal getter the Money
        // read is null, and the amount is wrapped in the local currency.
        if (result == null) {
            BigDecimal value = getEquivalentFare(product);
            result = value == null ? null : MoneyHelper.buildMoney(value, DictHelper.getLocalCurrency());
        }
        return result;
    }

    /**
     * Converts the base fare (else the equivalent fare) by the rate into the currency of the rate
     * and keeps it as the equivalent fare.
     */
    public void updateProductEquivalentFare(T product, ExchangeRateData rate) {
        Money base = read(product, "baseFare", Money.class);
        Money current = getProductEquivalentFare(product);
        // The base fare is the preferred source; the current equivalent fare is used only when
        // there is no base fare.
        BigDecimal source = base != null ? base.getValue() : current == null ? null : current.getValue();
        Method method = getter("equivalentFare");
        // Nothing is written without a rate, an amount to convert, or an equivalentFare getter.
        if (rate == null || source == null || method == null) {
            return;
        }
        BigDecimal value = RulesHelper.convert(source, rate);
        // The getter's declared return type tells which form to write, so the setter gets a value
        // of its own type.
        if (Money.class.equals(method.getReturnType())) {
            // The rate's currency wins; without one, the currency of the current equivalent fare
            // is kept.
            String currency = rate.getCurrency() != null ? rate.getCurrency().getCode() : current == null ? null : current.getCurrency();
            write(product, "equivalentFare", MoneyHelper.buildMoney(value, currency));
        } else {
            write(product, "equivalentFare", value);
        }
    }

    /**
     * Currency of the reservation system: its own, else that of the base fare.
     */
    public String getGdsCurrency(T product) {
        String result = read(product, "gdsCurrency", String.class);
        // A stored GDS currency wins; else the base fare's currency is used, else null.
        if (result == null) {
            Money base = read(product, "baseFare", Money.class);
            result = base == null ? null : base.getCurrency();
        }
        return result;
    }

    public Double getGdsCurrencyRate(T product) {
        return read(product, "gdsCurrencyRate", Double.class);
    }

    public List<GeneralProductTax> getTaxes(T product) {
        return readList(product, "taxes");
    }

    public StatisticalData getStatisticalData(T product) {
        return read(product, "statisticalData", StatisticalData.class);
    }

    public boolean isStatisticalDataAvailable(T product) {
        // Class-level: true when the class has the property, whether or not the product holds a
        // value.
        return getter("statisticalData") != null;
    }

    public boolean isChecked(T product) {
        return isTrue(read(product, "checked", Boolean.class));
    }

    public void setChecked(T product, boolean checked) {
        // The boolean is boxed to Boolean; setter() accepts a primitive parameter for it, and
        // invoke unboxes it again.
        write(product, "checked", checked);
    }

    public boolean isCompleted(T product) {
        return isTrue(read(product, "completed", Boolean.class));
    }

    public void setCompleted(T product, boolean completed) {
        write(product, "completed", completed);
    }

    public boolean isContractRulesApplied(T product) {
        return isTrue(read(product, "contractRulesApplied", Boolean.class));
    }

    public void setContractRulesApplied(T product, boolean applied) {
        write(product, "contractRulesApplied", applied);
    }

    public void setComments(T product, String comments) {
        write(product, "comments", comments);
    }

    public void setClientShipmentsDate(T product, Date date) {
        // Every product has these dates on BaseProduct, so they are set directly, without
        // reflection.
        product.setShipmentsDate(date);
    }

    public void setSubagentShipmentsDate(T product, Date date) {
        product.setShipmentsDateSubagent(date);
    }

    // ---------------------------------------------------------------- names

    /**
     * Short name of the product for messages: its kind and its first document number, else its
     * uid.
     */
    public String generateShortProductName(T product) {
        List<String> numbers = getProductNumbers(product);
        // The handler's class name is used, not the runtime class. For example, number 123 gives
        // the class name followed by ' 123', and a product without numbers shows its uid.
        return productClass.getSimpleName() + " " + (numbers.isEmpty() ? product.getUid() : numbers.get(0));
    }

    public String generateProductName(T product) {
        ProductStatus status = getStatus(product);
        // The status name is appended in lower case in parentheses, e.g. SELL gives ' (sell)'; no
        // status adds nothing.
        return generateShortProductName(product) + (status == null ? "" : " (" + status.name().toLowerCase() + ")");
    }
}
