/*
 * Turns a UniversalProduct into plain values that rules can read through the
 * UniversalProductPropertiesProvider getters. Build it with a RuleProxy, then call init once with
 * the product; until then the sets and map are empty, the references are null, the numbers are
 * zero and the lazy values give their defaults. init resolves the product's description so that
 * each custom parameter is stored either as a set of geo or country codes or as its raw value. It
 * then resolves the sales point for its uid and country codes, and copies status, amounts and
 * payment types. The proxy's tracer records entry, the filled object and exit around init.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProduct;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductCustomParameter;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductCustomParameterDescription;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductDescription;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.CountryReference;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.UniversalProductHelper;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.EmployeeCategory;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.model.rules.standard.UniversalProductPropertiesProvider;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.LazyValueHolder;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UniversalProductPropertySet implements Serializable, UniversalProductPropertiesProvider {

    private static final long serialVersionUID = -8985413423795263409L;

    static private final Logger log = LoggerFactory.getLogger(UniversalProductPropertySet.class);

    /**
     * Used by CollectionUtil.find to pick the parameter description whose id equals a custom
     * parameter's id; it calls getId() on each description, so descriptions are expected to carry
     * an id.
     */
    private static final CollectionUtil.Equator<UniversalProductCustomParameterDescription, String> equator =
            (descr, id) -> {
                return descr.getId().equals(id);
            };

    /**
     * Filled in init from the sales point's first address with a resolvable country, or from the
     * fixed fallback when nothing resolves, so after init it is never empty.
     */
    private final Set<String> salesPointCountryCodes = new HashSet<>();
    private boolean forcedRefund;
    private String salesPointUid;
    private Date issueDate;
    private String pnr;
    private ProductStatus productStatus;
    private boolean eticket;
    private double fare;
    private double total;
    private final Set<String> vendorPaymentTypes = new HashSet<>();
    private final Set<String> clientPaymentTypes = new HashSet<>();
    private final RuleProxy<UniversalProductPropertySet, ?> proxy;
    private String gdsName;
    private EntityReference<Person> bookingAgent;
    private EntityReference<Organization> supplier;
    private boolean hasVat;
    /**
     * Keyed by custom parameter id in the product's order; a repeated id keeps the position of its
     * first put but takes the last value.
     */
    private final Map<String, Object> customParameters = new LinkedHashMap<>();
    /**
     * The three holders start with defaults (empty list, FALSE, empty list) and get their real
     * suppliers in init, so a getter called before init gives the default.
     */
    private final LazyValueHolder<List<EmployeeCategory>> employeeCategories =
            new LazyValueHolder<>(ArrayList::new);
    private final LazyValueHolder<Boolean> createdByClient =
            new LazyValueHolder<>(() -> Boolean.FALSE);
    private final LazyValueHolder<List<EntityReference<Organization>>> employers =
            new LazyValueHolder<>(ArrayList::new);


    public UniversalProductPropertySet(RuleProxy<UniversalProductPropertySet, ?> aProxy) {
        proxy = aProxy;
    }

    /**
     * Must run before any getter is meaningful; it reads the reservation's booking agent straight
     * away, so the product needs a reservation. Failures in sales point lookup are logged, but any
     * other exception ends init after the finally block has traced the partly filled object.
     */
    @SuppressWarnings("unchecked")
    public void init(UniversalProduct ticket) {
        proxy.getTracer().traceEnteringMethod(this.getClass(), "init");
        try {
            // The description must resolve through EntityStorage, because its custom parameter
            // list is read with no null check and drives how each value is stored.
            final List<UniversalProductCustomParameterDescription> parameters =
                    (EntityStorage.get()
                            .resolve(ticket.getDescription())
                            .getEntity())
                            .getCustomParameters();
            bookingAgent = ticket.getReservation().getBookingAgent();
            supplier = UniversalProductHelper.getSupplier(ticket);
            for (UniversalProductCustomParameter item : ticket
                    .getCustomParameters()) {
                String id = item.getId();
                // A parameter id with no matching description gives a null descr, and its value
                // is then stored raw, like any other type.
                final UniversalProductCustomParameterDescription descr =
                        CollectionUtil.find(parameters, id, equator);
                // For geo-location parameters the value must be a GeoLocationReference. The stored
                // value is the set from RulesHelper.collectGeoCodes for the reference code, or an
                // immutable empty set when the dictionary cannot resolve it.
                if (descr != null && GeoLocation.class.getName().equals(descr.getTypeAdditionalInfo())) {
                    Set<String> values = Collections.emptySet();
                    final GeoLocationReference ref =
                            (GeoLocationReference) item.getValue();
                    final GeoLocation loc =
                            (GeoLocation) DictionaryCache.get().resolveReference((DictionaryReference) ref);
                    if (loc != null) {
                        values = RulesHelper.collectGeoCodes(Collections.singleton(ref.getCode()),
                                true);
                    }
                    customParameters.put(id, values);
                } else if (descr != null && Country.class.getName().equals(descr.getTypeAdditionalInfo())) {
                    // LinkedHashSet keeps the parameter's own country code first, followed by the
                    // codes RulesHelper.collectCountryCodes gives for the resolved country; an
                    // unresolved country still stores an empty set under the id.
                    Set<String> values = new LinkedHashSet<>();
                    final CountryReference ref =
                            (CountryReference) item.getValue();
                    final Country loc =
                            (Country) DictionaryCache.get().resolveReference((DictionaryReference) ref);
                    if (loc != null) {
                        values.add(ref.getCode());
                        values.addAll(RulesHelper.collectCountryCodes(loc));
                    }
                    customParameters.put(id, values);
                } else {
                    customParameters.put(id, item.getValue());
                }
            }
            // Any error while resolving the sales point is logged and swallowed, so init goes on;
            // salesPointUid then stays null and the country codes fall back to the defaults below.
            try {
                EntityContainer<SalesPoint> spCtr = EntityStorage.get().resolve(ticket.getSalesPoint());
                if (spCtr != null) {
                    salesPointUid = spCtr.getUid();
                    // codes of the first address whose country resolves
                    for (Address addr : spCtr.getEntity().getAddresses()) {
                        Country country = DictionaryCache.get().resolveReference(addr.getCountry());
                        if (country != null) {
                            salesPointCountryCodes.addAll(country.getCodeVariants().values());
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                log.error("unable to resolve salesPoint "+ticket.getSalesPoint(), e);
            }
            // default to Russia when no sales point country is known
            if (salesPointCountryCodes.isEmpty()) {
                salesPointCountryCodes.add("RU");
                salesPointCountryCodes.add("РФ");
            }
            // Gives the enum constant's name, or null when the helper finds no rules GDS name.
            gdsName = Optional.ofNullable(ticket.getReservation())
                    .map(CommonReservationGdsNameInfoHelper::getRulesGdsName)
                    .map(Enum::name)
                    .orElse(null);
            forcedRefund = ticket.isForcedRefund();
            issueDate = ticket.getIssueDate();
            pnr = CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(ticket.getReservation());
            productStatus = ticket.getStatus();
            eticket = ticket.isEticket();
            fare = RulesHelper.getDoubleValue(ticket.getEquivalentFare());
            // Total is the equivalent tax amount plus the equivalent fare, with a null fare
            // counted as zero; for example taxes of 20 and a fare of 100 give 120.0.
            total = RulesHelper.getDoubleValue(GeneralProductHelper.getEquivalentTaxAmount(ticket.getTaxes())
                    .add(ticket.getEquivalentFare() == null ? BigDecimal.ZERO : ticket.getEquivalentFare()));
            // Only non-blank enum names are kept, and the set drops repeats, so two vendor
            // payments of the same type add one entry.
            for (GeneralProductFop fop : UniversalProductHelper.getVendorFops(ticket)) {
                String enumName = RulesHelper.getEnumName(fop.getType());
                if (!TextUtil.isBlank(enumName))
                    vendorPaymentTypes.add(enumName);
            }
            for (GeneralProductFop fop : UniversalProductHelper.getClientFops(ticket)) {
                String enumName = RulesHelper.getEnumName(fop.getType());
                if (!TextUtil.isBlank(enumName))
                    clientPaymentTypes.add(enumName);
            }
            // These suppliers capture the ticket, so the helper work happens when the getter is
            // called rather than during init, and it reads the product's state at that moment.
            employeeCategories.setSupplier(() -> GeneralProductHelper.getEmployeeCategories(ticket));
            createdByClient.setSupplier(() -> BookingHelper.isCreatedByClient(ticket.getReservation()));
            employers.setSupplier(() -> BookingHelper.getEmployersOfBookingAgent(ticket.getReservation()));
            hasVat = ticket.isHasVat();
        } finally {
            proxy.getTracer().traceObject(MiscUtil.getSimpleClassName(this.getClass()), this);
            proxy.getTracer().traceExitingMethod(this.getClass(), "init()");
        }
    }

    /**
     * Returns the live set, not a copy, as do the other collection getters here.
     */
    public Set<String> getSalesPointCountryCodes() {
        return salesPointCountryCodes;
    }

    public boolean isForcedRefund() {
        return forcedRefund;
    }

    public String getSalesPointUid() {
        return salesPointUid;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public String getPnr() {
        return pnr;
    }

    public ProductStatus getProductStatus() {
        return productStatus;
    }

    public boolean isEticket() {
        return eticket;
    }

    public double getFare() {
        return fare;
    }

    public double getTotal() {
        return total;
    }

    public Set<String> getVendorPaymentTypes() {
        return vendorPaymentTypes;
    }

    @Override
    public Set<String> getClientPaymentTypes() {
        return clientPaymentTypes;
    }

    public RuleProxy<UniversalProductPropertySet, ?> getProxy() {
        return proxy;
    }

    public String getGdsName() {
        return gdsName;
    }

    public boolean isHasVat() {
        return hasVat;
    }

    public Map<String, Object> getCustomParameters() {
        return customParameters;
    }

    public List<EmployeeCategory> getEmployeeCategories() {
        return employeeCategories.get();
    }

    public boolean isCreatedByClient() {
        return createdByClient.get();
    }

    public List<EntityReference<Organization>> getEmployersOfBookingAgent() {
        return employers.get();
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public EntityReference<Person> getBookingAgent() {
        return bookingAgent;
    }

}
