package com.evtavan.xtrip.common.model.handlers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.MCOFees;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProduct;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProduct;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.carrental.CarRentalProduct;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccident;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristic;
import com.evtavan.xtrip.common.model.booking.misc.AgentTouch;
import com.evtavan.xtrip.common.model.booking.misc.ProductVoiding;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayMcoProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.taxi.TaxiProduct;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.model.booking.visa.VisaProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.delivery.Delivery;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.VatAmount;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Access to the properties every kind of product has under the same name (status, chain of
 * previous and next products, contract relations, sales chain, travellers, issue data...). The
 * handler of a product class reads and writes them through the accessors of that class; a
 * property the class lacks reads as null (an empty list for collections) and is not written.
 */
public class ProductHandler<T extends BaseProduct> {

    private final Class<T> productClass;
    private final Map<String, Method> getters = new ConcurrentHashMap<>();
    private final Map<String, Method> setters = new ConcurrentHashMap<>();
    private static final Method NONE;
    private static final Map<Class<?>, ProductType> PRODUCT_TYPES = new HashMap<>();

    static {
        try {
            NONE = Object.class.getMethod("hashCode");
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    public ProductHandler(Class<T> productClass) {
        this.productClass = productClass;
    }

    public static ProductHandler<BaseProduct> of(BaseProduct product) {
        return HandlersRegistry.get().findProductHandler(product.getClass());
    }

    public Class<T> getProductClass() {
        return productClass;
    }

    // ---------------------------------------------------------------- property access

    private Method getter(String property) {
        Method result = getters.computeIfAbsent(property, name -> {
            String suffix = Character.toUpperCase(name.charAt(0)) + name.substring(1);
            for (String prefix : new String[] {"get", "is"}) {
                try {
                    return productClass.getMethod(prefix + suffix);
                } catch (NoSuchMethodException e) {
                    // next prefix
                }
            }
            return NONE;
        });
        return result == NONE ? null : result;
    }

    private Method setter(String property, Class<?> type) {
        Method result = setters.computeIfAbsent(property, name -> {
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
        if (product == null || method == null) {
            return null;
        }
        Object value = invoke(method, product);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    /**
     * Sets the property of the product; false when the product class has no such property.
     */
    protected boolean write(T product, String property, Object value) {
        Method method = setter(property, value == null ? null : value.getClass());
        if (method == null || (value == null && method.getParameterTypes()[0].isPrimitive())) {
            return false;
        }
        invoke(method, product, value);
        return true;
    }

    @SuppressWarnings("unchecked")
    protected <V> List<V> readList(T product, String property) {
        List<V> result = read(product, property, List.class);
        return result == null ? new ArrayList<>() : result;
    }

    private static Object invoke(Method method, Object target, Object... args) {
        try {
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
        return Boolean.TRUE.equals(value);
    }

    // ---------------------------------------------------------------- product type

    static {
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
        PRODUCT_TYPES.put(RailwayMcoProduct.class, ProductType.RAILWAY_MCO);
        PRODUCT_TYPES.put(RailwayProduct.class, ProductType.RAILWAY_PRODUCT);
        PRODUCT_TYPES.put(TaxiProduct.class, ProductType.TAXI);
        PRODUCT_TYPES.put(Transfer.class, ProductType.TRANSFER);
        PRODUCT_TYPES.put(VisaProduct.class, ProductType.VISA_PRODUCT);
    }

    /**
     * The type of the product by its class or the nearest superclass of a known product class.
     */
    public ProductType getProductType(T product) {
        for (Class<?> cls = product == null ? productClass : product.getClass(); cls != null; cls = cls.getSuperclass()) {
            ProductType result = PRODUCT_TYPES.get(cls);
            if (result != null) {
                return result;
            }
        }
        return null;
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
        return readList(product, "contractRelations");
    }

    public List<GeneralProductContractRelationData> getUnmodifiableContractRelations(T product) {
        return Collections.unmodifiableList(getContractRelations(product));
    }

    public void updateContractRelations(T product, List<? extends GeneralProductContractRelationData> relations) {
        List<GeneralProductContractRelationData> current = getContractRelations(product);
        if (current != relations) {
            current.clear();
            current.addAll(relations);
        }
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

    // ---------------------------------------------------------------- travellers

    /**
     * The travellers of the product: its list of travellers, its single traveller or the
     * travellers of the booking file it names by uid.
     */
    public List<Traveller> getTravellers(T product) {
        List<Traveller> result = new ArrayList<>();
        Collection<?> travellers = read(product, "travellers", Collection.class);
        if (travellers != null) {
            for (Object item : travellers) {
                if (item instanceof Traveller) {
                    result.add((Traveller) item);
                }
            }
            return result;
        }
        Traveller traveller = read(product, "traveller", Traveller.class);
        if (traveller != null) {
            result.add(traveller);
            return result;
        }
        Collection<?> uids = read(product, "travellersUids", Collection.class);
        BookingFile bookingFile = product.getReservation() == null ? null : product.getReservation().getBookingFile();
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
        List<Object> travellers = read(product, "travellers", List.class);
        if (travellers != null) {
            for (int n = 0; n < travellers.size(); n++) {
                Object item = travellers.get(n);
                if (item instanceof Traveller && traveller.getUid() != null && traveller.getUid().equals(((Traveller) item).getUid())) {
                    travellers.set(n, traveller);
                    return;
                }
            }
            travellers.add(traveller);
            return;
        }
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
        if (travellers != null) {
            int index = travellers.indexOf(oldTraveller);
            if (index >= 0) {
                travellers.set(index, newTraveller);
            }
            return;
        }
        if (read(product, "traveller", Traveller.class) == oldTraveller) {
            write(product, "traveller", newTraveller);
            return;
        }
        List<String> uids = read(product, "travellersUids", List.class);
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

    public StatisticalData getStatisticalData(T product) {
        return read(product, "statisticalData", StatisticalData.class);
    }

    public boolean isStatisticalDataAvailable(T product) {
        return getter("statisticalData") != null;
    }

    public boolean isChecked(T product) {
        return isTrue(read(product, "checked", Boolean.class));
    }

    public void setChecked(T product, boolean checked) {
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
        return productClass.getSimpleName() + " " + (numbers.isEmpty() ? product.getUid() : numbers.get(0));
    }

    public String generateProductName(T product) {
        ProductStatus status = getStatus(product);
        return generateShortProductName(product) + (status == null ? "" : " (" + status.name().toLowerCase() + ")");
    }
}
