/*
 * Turns a booked flight into a flat set of rule-engine properties, with one cached set per
 * passenger type kept on the flight. create finds or makes the set, then update binds the flight
 * and runs init just once. init walks every segment of every segment tariff in order and fills the
 * route, airline, location, date and connection properties. Each update then refreshes the
 * carrier, blank owner, supplier and tripartite values from the flight and the agent, client and
 * location values from the sales context. Fare, fare basis, brand and luggage are recomputed only
 * when the passenger type changes, and payment lists only when the payment type changes.
 * Hours-before-departure values and the booking agent's employers are supplied lazily and computed
 * only when read.
 */
package com.evtavan.xtrip.server.gds.rules.proxy;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightCommission;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.gds.rules.ConnectionData;
import com.evtavan.xtrip.common.gds.rules.FlightAdditionalPropertiesProvider;
import com.evtavan.xtrip.common.gds.rules.Properties;
import com.evtavan.xtrip.common.midoffice.helper.CommonHelper;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.ReservationType;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.TransportationType;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.CountryReference;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.rules.standard.Constants;
import com.evtavan.xtrip.common.model.rules.standard.PayersPropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.ProductStatusPropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.model.rules.standard.TechnicalFeePropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.TicketTypePropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.TimeLimitPropertyProvider;
import com.evtavan.xtrip.common.model.rules.standard.TravellersPropertyProvider;
import com.evtavan.xtrip.common.model.rules.standard.UDIDsPropertyProvider;
import com.evtavan.xtrip.common.model.standard.helpers.NamedValueHelper;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.elements.RuleLogTracer;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.LazyValueHolder;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.ObjectFilter;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.helper.TransatlaticRouteHelper;
import com.evtavan.xtrip.server.model.handlers.BaseAirPropertySet;

import java.beans.PropertyDescriptor;
import java.math.BigDecimal;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The property set of flight
 */
public class FlightPropertySet extends BaseAirPropertySet implements PayersPropertiesProvider,
        TravellersPropertyProvider, UDIDsPropertyProvider, TicketTypePropertiesProvider, FlightAdditionalPropertiesProvider,
        ProductStatusPropertiesProvider, TechnicalFeePropertiesProvider, TimeLimitPropertyProvider {
    /**
     * Universal Id
     */
    private static final long serialVersionUID = -4967516137668463163L;

    /**
     * Logger
     */
    private static final transient Logger log = LoggerFactory.getLogger(FlightPropertySet.class);

    /**
     * Trace objects filter
     */
    private static final ObjectFilter<PropertyDescriptor> TRACE_FILTER = descr -> {
        // Picks the bean properties that traceObject writes to the rule trace. Untyped and
        // Flight-typed properties are left out, and FlightCommission properties are always kept.
        // Everything else follows the standard filter.
        try {
            Class<?> propertyType = descr.getPropertyType();
            if (propertyType == null) {
                return false;
            }
            if (Flight.class.isAssignableFrom(propertyType)) {
                return false;
            }
            if (FlightCommission.class.isAssignableFrom(propertyType)) {
                return true;
            }
            return RuleLogTracer.STANDARD_FILTER.accept(descr);
        } catch (Throwable t) {
            // Any error while inspecting a descriptor only drops that property from the trace, so
            // the traceObject call in update's finally block keeps going.
            return false;
        }
    };

    /**
     * Flight
     */
    private Flight flight;

    /**
     * Passenger type reference
     */
    private DictionaryReference<PassengerType> passengerType;

    /**
     * Type of payment
     */
    private PaymentType paymentType;

    /**
     * Children count per adult
     */
    private int childrenPerAdultCount;

    /**
     * Names of the flight's sales origin enums, set once in init. They stay null when the flight
     * has none.
     */
    private String salesOriginProvider;
    private String salesOriginContent;

    /**
     * A list of cost codes
     */
    private final List<CostCode> costCodes = new ArrayList<>();

    /**
     * Starts with a supplier of an empty list. update(SalesContext) swaps in a lookup of the
     * booking agent's employers, which runs only when getEmployersOfBookingAgent asks for the
     * value.
     */
    private final LazyValueHolder<List<EntityReference<Organization>>> employers = new LazyValueHolder<>(ArrayList::new);

    /**
     * The flight's PQ time limit, copied in init. Null means the supplier sent none, which is what
     * isTimeLimitFromSupplierReceived checks.
     */
    private Date timeLimitFromSupplier;

    /**
     * Value of carrier
     */
    private DictionaryReference<Airline> carrier;

    /**
     * Value of blank owner
     */
    private EntityReference<Organization> blankOwner;

    /**
     * Set of payers
     */
    private final Collection<EntityReference<Organization>> payers = new HashSet<>();

    /**
     * Building property set of flight
     *
     * @param flt         - flight
     * @param paxType     - passenger type
     * @param paymentType - type of payment
     * @param pcc         - PCC
     * @param proxy       - rule proxy
     * @param ctx         - sales context
     * @return Property set
     */
    public static FlightPropertySet create(Flight flt, DictionaryReference<PassengerType> paxType, PaymentType paymentType,
                                           String pcc, RuleProxy<?, ?> proxy, SalesContext ctx) {
        // The set is stored on the flight under the passenger type, so repeated calls for the same
        // flight and type refresh one object instead of building a new one. The cast expects
        // whatever is stored there to be a FlightPropertySet.
        FlightPropertySet ps = (FlightPropertySet) flt.getFlightPropertySet(paxType);
        if (ps == null) {
            ps = new FlightPropertySet();
            flt.setFlightPropertySet(paxType, ps);
        }
        // Runs for both new and reused sets, so every caller gets values that reflect the current
        // flight, context and PCC.
        ps.update(flt, paxType, paymentType, pcc, proxy, ctx);
        return ps;
    }

    /**
     * The order of steps matters: the flight must be bound and initialised before update(paxType),
     * which reads this.flight's segments and fare infos. Passenger and payment values are rebuilt
     * only when those arguments differ from the stored ones.
     */
    protected void update(Flight flt, DictionaryReference<PassengerType> paxType, PaymentType paymentType, String pcc,
                          RuleProxy<?, ?> proxy, SalesContext ctx) {
        // Entering and exiting are traced around a try/finally, so the exit and the object dump
        // are recorded even when the different-flight exception escapes.
        proxy.getTracer().traceEnteringMethod(getClass(), "update()");
        try {
            // init appends to many lists, so it must run only once per set; a second run would
            // duplicate every segment entry. Passing a different Flight instance raises a
            // developer exception rather than mixing two flights.
            if (flight == null) {
                this.flight = flt;
                init(flight);
            } else if (flight != flt) {
                throw Xeption.forDeveloper("can't reinit property set with different flight, create new property set");
            }
            update(flight);
            update(ctx);
            if (!MiscUtil.equals(passengerType, paxType)) {
                this.passengerType = paxType;
                update(paxType);
            }
            if (!MiscUtil.equals(this.paymentType, paymentType)) {
                this.paymentType = paymentType;
                update(paymentType);
            }
            // The PCC is applied on every call, unlike the passenger and payment types, which are
            // applied only on change.
            setPcc(pcc);
        } finally {
            proxy.getTracer().traceObject("proxy", this, TRACE_FILTER);
            proxy.getTracer().traceExitingMethod(getClass(), "update()");
        }
    }

    /**
     * Initialization of property set
     *
     * @param flt - flight bean
     */
    private void init(Flight flt) {
        // Copies the flight-level flags, the GDS name, and the GDS account, which goes under the
        // custom parameter key gdsAccount.
        setLatinRegistration(flight.isLatinRegistration());
        setGdsName(flight.getGds() != null ? flight.getGds().name() : null);
        this.getCustomParameters().put("gdsAccount", flight.getGdsAccount());

        // Seeds the transatlantic flag from the whole flight. The segment loop below can only
        // switch it on, never off.
        setTransatlanticFlight(TransatlaticRouteHelper.isTransatlanticFlight(flt));
        setTariffType(flt.isBlockCharter() ? TariffType.BLOCKCHARTER.name() : TariffType.REGULAR.name());
        setSupplier(getSupplier(flt));
        // Any value other than DOMESTIC, including null, is treated as international.
        if (FlightProxyHelper.calculateTransportationType(flight) == TransportationType.DOMESTIC) {
            setTransportationType(Constants.TRANSPORTATION_DOMESTIC.name());
        } else {
            setTransportationType(Constants.TRANSPORTATION_INTRENATIONAL.name());
        }
        setEticket(flight.isEticket());

        // Sums the seat counts by passenger category. Passenger types that are neither child nor
        // adult are counted in neither total.
        int childCount = 0;
        int adultCount = 0;
        for (SeatPreferences seatPref : flight.getSeats()) {
            if (DictHelper.isChildPassengerTypeCategory(seatPref.getPassengerType())) {
                childCount += seatPref.getCount();
            } else if (DictHelper.isAdultPassengerTypeCategory(seatPref.getPassengerType())) {
                adultCount += seatPref.getCount();
            }
        }

        // With no adults the ratio is set to Integer.MAX_VALUE instead of dividing by zero, so a
        // child-only booking exceeds any children-per-adult limit.
        if (adultCount == 0) {
            childrenPerAdultCount = Integer.MAX_VALUE;
        } else {
            // The quotient is rounded up, so 5 children with 2 adults gives 3 and 1 child with 3
            // adults gives 1.
            childrenPerAdultCount = (int) Math.ceil((double) childCount / adultCount);
        }

        // The prev* variables carry the previous segment across tariff boundaries, so all segments
        // of all tariffs are treated as one continuous route.
        boolean firstSegment = true;
        DictionaryReference<GeoLocation> prevLoc = null;
        DictionaryReference<Airline> prevAirline = null;

        Date prevArriveDate = null;

        String firstDepartureCode = null;
        String arrivalCode = null;

        // cities is the ordered list of visited city codes: the first departure, every arrival,
        // and departures after gaps. turnoverLocation ends up as the last arrival into a city not
        // seen before. lvgl collects one geo-code set per route point for the visited-geolocation
        // calculation.
        ArrayList<String> cities = new ArrayList<>();
        DictionaryReference<GeoLocation> turnoverLocation = null;

        DictionaryReference<GeoLocation> lastRoutePoint = null;
        List<Set<String>> lvgl = new ArrayList<>();

        for (FlightSegmentTariff st : flight.getSegmentTariffs()) {
            for (FlightSegment seg : st.getSegments()) {
                // The segment count includes only real flight segments; gaps added as surface
                // entries are not counted.
                setNumOfSegments(getNumOfSegments() + 1);
                if (!isTransatlanticFlight()) {
                    setTransatlanticFlight(RulesHelper.isTransatlanticFlight(seg.getLocationBegin(), seg.getLocationEnd(),
                            seg.getDateBegin(), seg.getDateEnd(), seg.getTravelDuration()));
                }
                lastRoutePoint = seg.getLocationEnd();
                // departureCityCode starts as the airport code and is replaced by its city code
                // when the airport maps to a city. It stays null when the segment has no begin
                // location.
                String departureCityCode = seg.getLocationBegin() == null ? null : seg.getLocationBegin().getCode();
                DictionaryReference<GeoLocation> departure = seg.getLocationBegin();
                Set<String> dlcs = Collections.emptySet();
                if (departure != null) {
                    departureCityCode = departure.getCode();
                    GeoLocation departureCity = DictHelper.findCityByAirport(departureCityCode);
                    if (departureCity != null) {
                        departureCityCode = departureCity.getCode();
                    }
                    // The departure's geo codes always go into all locations, and for the first
                    // segment also into departure locations.
                    dlcs = RulesHelper.collectGeoCodes(departure, true, true, true);
                    getAllLocations().addAll(dlcs);
                }
                if (firstSegment) {
                    if (departure != null) {
                        getDepartureLocations().addAll(dlcs);
                    }
                    // Later segments normally start where the previous one ended, so their
                    // departure city is added only at a gap; the first segment's departure is
                    // added here.
                    cities.add(departureCityCode);
                    setFirstSegmentDepartureDate(seg.getDateBegin());
                    setFirstSegmentDepartureLocation(seg.getLocationBegin());
                }

                // Keeps the raw airport code of the first segment that has a begin location; it is
                // compared with the final arrival for the one-way check.
                if (seg.getLocationBegin() != null && firstDepartureCode == null) {
                    firstDepartureCode = seg.getLocationBegin().getCode();
                }

                // A segment that does not start where the previous one ended marks a surface gap.
                // Placeholder entries are appended to the per-segment lists at the gap's position,
                // with the surface flag true and nulls elsewhere. The previous arrival's codes go
                // to open-jaw start and this departure's codes to open-jaw end. Example: with A→B
                // then C→D, one surface entry sits between them, B's codes go to start and C's to
                // end.
                if (!firstSegment) {
                    if (!MiscUtil.equals(prevLoc, seg.getLocationBegin())) {
                        cities.add(departureCityCode);
                        getSurfaceSegments().add(Boolean.TRUE);
                        getFlightNumbers().add(null);
                        getFareBasises().add(null);
                        getServiceClasses().add(null);
                        getBookingClasses().add(null);
                        getInterlineCarriers().add(null);
                        getDepartureDates().add(null);
                        getDomesticFlightsAC().add(null);
                        Set<String> codes = RulesHelper.collectGeoCodes(seg.getLocationBegin(), true, true);
                        getOpenJawEnd().addAll(codes);
                        getOpenJawLoc().addAll(codes);
                        Set<String> codes1 = RulesHelper.collectGeoCodes(prevLoc, true, true);
                        getOpenJawStart().addAll(codes1);
                        getOpenJawLoc().addAll(codes1);
                        getConnectedFlights().add(null);
                    }
                }

                // When the marketing airline resolves, all its code variants are used. Otherwise
                // only its raw code is used, or nothing when it is absent, and a warning is
                // logged.
                Airline seg_airline = DictionaryCache.get().resolveReference(seg.getAirline());

                Collection<String> values;
                if (seg_airline != null) {
                    values = seg_airline.getCodeVariants().values();
                } else {
                    values = seg.getAirline() == null ? Collections.emptySet() : Collections.singleton(seg.getAirline().getCode());
                    log.warn(String.format("airline with code %s cannot be resolved", seg.getAirline()));
                }
                getSegmentAirlines().add(values.toArray(new String[0]));
                if (firstSegment) {
                    getFirstSegmentAirline().addAll(values);
                }
                DictionaryReference<Aircraft> board = seg.getBoard();
                if (board != null) {
                    getAircraftsCodes().add(board.getCode());
                }
                // The operating airline falls back to the marketing airline when the segment names
                // none. If the chosen airline is unresolved, the marketing airline's raw code is
                // recorded for this segment.
                Airline aircl = DictionaryCache.get().resolveReference(
                        seg.getOperatingAirline() == null ? seg.getAirline() : seg.getOperatingAirline());
                if (aircl != null) {
                    Collection<String> values1 = aircl.getCodeVariants().values();
                    getSegmentOperatingAirlines().add(values1.toArray(new String[0]));
                } else {
                    getSegmentOperatingAirlines().add(seg.getAirline() == null ? new String[0] : new String[]{seg.getAirline().getCode()});
                    log.warn(String.format("airline with code %s cannot be resolved", seg.getAirline()));
                }
                // OperatingAirlines only gains entries from segments that explicitly name an
                // operating airline.
                if (seg.getOperatingAirline() != null) {
                    Airline oair = DictionaryCache.get().resolveReference(seg.getOperatingAirline());
                    if (oair != null) {
                        Collection<String> values1 = oair.getCodeVariants().values();
                        getOperatingAirlines().addAll(values1);
                    } else {
                        getOperatingAirlines().add(seg.getOperatingAirline().getCode());
                        log.warn(String.format("airline with code %s cannot be resolved", seg.getOperatingAirline()));
                    }
                }
                // Code sharing means the marketing and operating airlines are both present and
                // differ. The operating airline's codes are then collected as code-share airlines.
                if (seg.getAirline() != null && seg.getOperatingAirline() != null
                        && !seg.getAirline().equals(seg.getOperatingAirline())) {
                    setHasCodeSharing(true);
                    Airline oair = DictionaryCache.get().resolveReference(seg.getOperatingAirline());
                    if (oair != null) {
                        getCodeShareAirlines().addAll(oair.getCodeVariants().values());
                    } else {
                        log.warn(String.format("airline with code %s cannot be resolved", seg.getOperatingAirline()));
                        getCodeShareAirlines().add(seg.getOperatingAirline().getCode());
                    }
                }

                // Real segments are flagged as non-surface. A segment that is not the start of a
                // journey is marked as a connected flight.
                getSurfaceSegments().add(Boolean.FALSE);
                getConnectedFlights().add(!seg.isStarting());

                getDomesticFlightsAC().add(isDomesticFlightAC(seg.getAirline(), seg.getLocationBegin(), seg.getLocationEnd()));
                getFlightNumbers().add(seg.getFlightNumber());
                if (seg.getServiceClass() != null) {
                    getServiceClasses().add(seg.getServiceClass().name());
                }
                getBookingClasses().add(seg.getBookingClass());
                if (seg.getAirline() != null) {
                    Airline airl = DictionaryCache.get().resolveReference(seg.getAirline());
                    if (airl != null) {
                        getAirlines().addAll(airl.getCodeVariants().values());
                    } else {
                        log.warn(String.format("airline with code %s cannot be resolved", seg.getAirline().getCode()));
                        getAirlines().add(seg.getAirline().getCode());
                    }
                }
                // A change of marketing airline from the previous segment sets the interline flag
                // and records the new airline's code at this position; otherwise null is recorded.
                // The carrier number comes from the first resolvable segment airline that is not
                // an interline switch. update(Flight) runs after init and overwrites it when the
                // validating carrier resolves.
                if (!firstSegment) {
                    if (!MiscUtil.equals(prevAirline, seg.getAirline())) {
                        setInterline(true);
                        getInterlineCarriers().add(seg.getAirline() == null ? new String[0] : new String[]{seg.getAirline().getCode()});
                    } else {
                        getInterlineCarriers().add(null);
                        if (getCarrierNumber() == null) {
                            Airline airl = DictionaryCache.get().resolveReference(seg.getAirline());
                            if (airl != null) {
                                setCarrierNumber(airl.getAirlineNumber());
                            } else {
                                log.warn(String.format("airline with code %s cannot be resolved", seg.getAirline()));
                            }
                        }
                    }
                } else {
                    getInterlineCarriers().add(null);
                    if (getCarrierNumber() == null) {
                        Airline airl = DictionaryCache.get().resolveReference(seg.getAirline());
                        if (airl != null) {
                            setCarrierNumber(airl.getAirlineNumber());
                        } else {
                            log.warn(String.format("airline with code %s cannot be resolved", seg.getAirline()));
                        }
                    }
                }
                getDepartureDates().add(seg.getDateBegin());
                // arrivalCode is reset for each segment, so after the loop it holds the last
                // segment's arrival city, or null when that segment has no end location.
                DictionaryReference<GeoLocation> arrival = seg.getLocationEnd();
                arrivalCode = null;
                if (arrival != null) {
                    arrivalCode = arrival.getCode();
                    GeoLocation arrivalCity = DictHelper.findCityByAirport(arrivalCode);
                    if (arrivalCity != null) {
                        arrivalCode = arrivalCity.getCode();
                    }
                    getAllLocations().addAll(RulesHelper.collectGeoCodes(arrival, true, true, true));
                }
                // Each arrival into a city not yet in the list replaces turnoverLocation. Example:
                // A→B→A gives cities [A, B, A]. B is new, so the turnover point is B, and the
                // return to A leaves it unchanged.
                if (arrivalCode != null && !cities.contains(arrivalCode)) {
                    turnoverLocation = arrival;
                }
                if (arrivalCode != null) {
                    cities.add(arrivalCode);
                }

                // The departure date becomes the earliest segment start and the arrival date the
                // latest segment end. Null dates are skipped.
                if (seg.getDateBegin() != null &&
                        (getDepartureDate() == null || getDepartureDate().after(seg.getDateBegin()))) {
                    setDepartureDate(seg.getDateBegin());
                }
                if (seg.getDateEnd() != null &&
                        (getArrivalDate() == null || getArrivalDate().before(seg.getDateEnd()))) {
                    setArrivalDate(seg.getDateEnd());
                }

                // Each segment that continues a journey records a connection from the previous
                // arrival airport to this departure airport. Minutes are rounded, so an arrival at
                // 10:00 and a departure at 11:35 give 95. The list was put into the custom
                // parameters by the constructor, which the cast relies on.
                if (!seg.isStarting()) {
                    ConnectionData connectionData = new ConnectionData();
                    connectionData.setArrivalAirport(prevLoc);
                    connectionData.setDepartureAirport(seg.getLocationBegin());
                    if (prevArriveDate != null && seg.getDateBegin() != null) {
                        connectionData.setConnectionTimeInMinutes(
                                Math.round((seg.getDateBegin().getTime() - prevArriveDate.getTime()) / (60f * 1000f)));
                    }
                    List<ConnectionData> connections = (List<ConnectionData>) getCustomParameter(Properties.CONNECTION_TIME.name());
                    connections.add(connectionData);
                }

                // The previous-segment state is updated only after the gap, interline and
                // connection checks above have used it.
                firstSegment = false;
                prevLoc = seg.getLocationEnd();
                prevAirline = seg.getAirline();
                prevArriveDate = seg.getDateEnd();

                // Each flight segment gets a pair of arrays: departure codes, then arrival codes.
                // A missing location gives an empty array.
                ArrayList<String[]> lst = new ArrayList<>();
                lst.add(getCodes(departure));
                lst.add(getCodes(arrival));
                getFlightSegments().add(lst);

                // Each endpoint's code plus its related codes forms one set, and a set equal to
                // the last one added is skipped. Example: A→B then B→C yields sets for A, B and C,
                // with B only once.
                List<DictionaryReference<GeoLocation>> referenceList = new ArrayList<>();
                referenceList.add(departure);
                referenceList.add(arrival);
                for (DictionaryReference<GeoLocation> reference : referenceList) {
                    if (reference != null) {
                        Set<String> geoCodes = new HashSet<>();
                        geoCodes.add(reference.getCode());
                        geoCodes.addAll(RulesHelper.collectGeoCodes(geoCodes, true));
                        geoCodes.addAll(RulesHelper.collectGeoCodes(reference, true, true));
                        if (!lvgl.isEmpty() && lvgl.get(lvgl.size() - 1).equals(geoCodes)) {
                            continue;
                        }
                        lvgl.add(geoCodes);
                    }
                }
            }
            // Becomes true once any single tariff holds more than one segment, and stays true.
            setHasTransferTariffs(isHasTransferTariffs() || st.getSegments().size() > 1);
        }
        getVisitedGeolocations().addAll(RulesHelper.fillVisitedGeolocations(lvgl));
        getLastRoutePointCodes().addAll(RulesHelper.collectGeoCodes(lastRoutePoint, true, true));
        // One array per entry of cities, keeping their order. A blank city gives an empty array
        // rather than being dropped.
        for (String city : cities) {
            Set<String> geoCodes = new HashSet<>();
            if (!TextUtil.isBlank(city)) {
                geoCodes.add(city);
                geoCodes.addAll(RulesHelper.collectGeoCodes(geoCodes, true));
            }
            getVisitedCities().add(geoCodes.toArray(new String[0]));
        }
        // Arrival locations come only from the turnover point and stay empty when no arrival
        // reached a new city.
        getArrivalLocations().clear();
        if (turnoverLocation != null) {
            getArrivalLocations().addAll(RulesHelper.collectGeoCodes(turnoverLocation, true, true, true));
        }
        // One-way means the first departure and the last arrival map to different cities. Example:
        // A→B→A is not one-way, while A→B is.
        setOneWayTicket(!MiscUtil.equals(DictHelper.findCityByAirport(firstDepartureCode), DictHelper.findCityByAirport(arrivalCode)));
        // Open jaw is set whenever any surface gap was found.
        setHasOpenJaw(!getOpenJawLoc().isEmpty());

        applyTravelDuration();
        applyGdsCurrency(flight);

        if (flight.getMcoCategory() != null) {
            setProductCategory(ProductCategory.MCO.name());
            setMcoCategory(flight.getMcoCategory().name());
        }
        // Method references are stored so the hours are computed when the properties are read, not
        // when init runs.
        setHoursBeforeDepartureSupplier(this::calculateHoursBeforeDeparture);
        setHoursBeforeSellAndDepartureSupplier(this::calculateHourseBeforeSellAndDepature);

        if (flight.getSalesOriginProvider() != null) {
            salesOriginProvider = flight.getSalesOriginProvider().name();
        }
        if (flight.getSalesOriginContent() != null) {
            salesOriginContent = flight.getSalesOriginContent().name();
        }

        timeLimitFromSupplier = flight.getPqTimeLimit();
        setAccountCode(flight.getAccountCode());
    }

    /**
     * The supplier is the contractor of type SUPPLIER in the flight's sales chain. It can be null.
     */
    private EntityReference<Organization> getSupplier(Flight flt) {
        return GeneralProductHelper.getContractor(flt.getSalesChain(),
                PredefinedContractorType.SUPPLIER);
    }

    /**
     * Updating property set from flight bean
     *
     * @param flt - flight bean
     */
    private void update(Flight flt) {
        // The carrier-derived sets are rebuilt only when the validating carrier differs from the
        // one seen last. They are cleared only when a previous carrier had filled them.
        if (!MiscUtil.equals(carrier, flight.getCarrier())) {
            if (carrier != null) {
                getPrimaryCarrierCountry().clear();
                getCarriers().clear();
                getAllValidatingCarriersCodes().clear();
            }
            carrier = flight.getCarrier();
            updateValidatingCarrierCountries(flight);

            if (flight.getCarrier() != null) {
                Airline airl = DictionaryCache.get().resolveReference(flight.getCarrier());
                if (airl != null) {
                    getCarriers().addAll(airl.getCodeVariants().values());
                    setCarrierNumber(airl.getAirlineNumber());
                } else {
                    log.warn(String.format("airline with code %s cannot be resolved", flight.getCarrier()));
                }
            }
            // Exactly one array of validating carrier codes is added. It is empty when there is no
            // carrier or it is unresolved, and it is added before the fallback below.
            getAllValidatingCarriersCodes().add(getCarriers().toArray(new String[0]));
            // Without a validating carrier, carriers fall back to every marketing airline code
            // collected by init.
            if (flight.getCarrier() == null) {
                getCarriers().addAll(getAirlines());
            }
        }
        // The blank owner organisation is mapped to an airline. Its code, its code variants and
        // its airline number, when not blank, become the blank owner codes. An owner with no
        // linked airline adds nothing.
        if (!MiscUtil.equals(blankOwner, flight.getBlankOwner())) {
            if (blankOwner != null) {
                getBlankOwners().clear();
            }
            blankOwner = flight.getBlankOwner();

            if (flight.getBlankOwner() != null) {
                DictionaryReference<Airline> blankOwnerAirline = ProfileHelper.findAirline(flight.getBlankOwner());
                if (blankOwnerAirline != null) {
                    getBlankOwners().add(blankOwnerAirline.getCode());

                    Airline blankAirline = DictionaryCache.get().resolveReference(blankOwnerAirline);
                    if (blankAirline != null) {
                        getBlankOwners().addAll(blankAirline.getCodeVariants().values());
                        if (!TextUtil.isBlank(blankAirline.getAirlineNumber())) {
                            getBlankOwners().add(blankAirline.getAirlineNumber());
                        }
                    }
                }
            }
        }

        // The supplier is replaced only by a non-null, different value, so a flight that loses its
        // supplier keeps the earlier one.
        EntityReference<Organization> flightSupplier = getSupplier(flight);
        if (!MiscUtil.equals(getSupplier(), flightSupplier) && flightSupplier != null) {
            setSupplier(flightSupplier);
        }
        updateTripartiteProperties(flight);
    }

    /**
     * The tour code is overwritten on every call. The contract code changes only when contract
     * details are present; otherwise the earlier value stays.
     */
    public void updateTripartiteProperties(Flight flight) {
        setTourCode(flight.getTourCode());
        if (flight.getTripartiteContractDetails() != null) {
            setContractCode(RulesHelper.getString(flight.getTripartiteContractDetails().getContractCode()));
        }
    }

    /**
     * Updating property set from sales context
     *
     * @param ctx - SalesContext
     */
    private void update(SalesContext ctx) {
        // The context agent serves as both agent and booking agent. The code sets are cleared
        // before refilling because this runs on every update.
        setAgent(ctx.getAgent());
        setBookingAgent(ctx.getAgent());
        setClient(ctx.getClient());
        setAgencyCode(CommonHelper.getAgencyCode(ctx));
        getSubagencyCodes().clear();
        addSubagencyCodes(ctx.getSubagency());
        getProfileGroups().clear();
        addProfileGroups(ctx.getAgent());
        addProfileGroups(ctx.getClient());
        setSalesPointUid(ctx.getSalesPoint() != null ? ctx.getSalesPoint().getUid() : null);
        // An unresolved sales point or agency passes null addresses, so addCountryCodes uses its
        // default country.
        EntityContainer<SalesPoint> ctr = EntityStorage.get().resolve(ctx.getSalesPoint());
        getSalesPointCountryCodes().clear();
        addCountryCodes(getSalesPointCountryCodes(), ctr == null ? null : ctr.getEntity().getAddresses());
        EntityContainer<Organization> agencyCtr = EntityStorage.get().resolve(ctx.getAgency());
        getAgencyCountryCodes().clear();
        addCountryCodes(getAgencyCountryCodes(),
                agencyCtr == null ? null : ProfileHelper.getOrganizationAddresses(agencyCtr.getEntity()));
        EntityReference<Person> agentRef = ctx.getAgent();
        // The created-by-client check captures the agent of this context. The employers lookup
        // reads getAgent() only when it is evaluated.
        getCreatedByClientHolder().setSupplier(() -> BookingHelper.isCreatedByClient(agentRef));
        employers.setSupplier(() -> BookingHelper.getEmployersOfBookingAgent(getAgent()));
    }

    /**
     * Updating property set from properties of passenger type
     *
     * @param paxType - passenger type
     */
    private void update(DictionaryReference<PassengerType> paxType) {
        // The base fare is the equivalent fare without taxes, in the equivalent currency. The
        // price is the same calculation with taxes included.
        setPassengerType(RulesHelper.getDictCode(paxType));
        getPassengerTypeCategories().clear();
        getPassengerTypeCategories().addAll(RulesHelper.getPassengerTypeCategoryCodes(paxType));
        Money fare = new Money();
        fare.setValue(FlightProxyHelper.calculateEquivalentFare(flight, paxType, false));
        fare.setCurrency(DictHelper.getEquivCurrency());
        setBaseFare(fare);
        setFare(fare.getValue().doubleValue());
        BigDecimal equivFareAndTaxes = FlightProxyHelper.calculateEquivalentFare(flight, paxType, true);
        setPrice(equivFareAndTaxes);

        // These values depend on the passenger type and are reset here because this method runs
        // again whenever the type changes.
        getFareBasises().clear();
        setHasLuggage(false);
        setBrandName(null);

        boolean firstSegment = true;
        DictionaryReference<GeoLocation> prevLoc = null;
        for (FlightSegmentTariff st : flight.getSegmentTariffs()) {
            for (FlightSegment seg : st.getSegments()) {
                // A null is inserted at each surface gap, matching the placeholder init put there,
                // so the rebuilt fare basis list lines up with the other per-segment lists.
                if (!firstSegment) {
                    if (!MiscUtil.equals(prevLoc, seg.getLocationBegin())) {
                        getFareBasises().add(null);
                    }
                }
                getFareBasises().add(findFareBasis(seg, flight, paxType));
                // Only fare infos for this passenger type count. The brand name is taken from the
                // first segment. Luggage is found when a positive, non-nil baggage quantity is
                // present or the fare details report luggage, and the first match ends the scan
                // for this segment.
                for (FareInfo fi : seg.getFareInfos()) {
                    if (!MiscUtil.equals(paxType, fi.getPassengerType())) {
                        continue;
                    }
                    if (firstSegment && fi.getFareDetails() != null) {
                        setBrandName(fi.getFareDetails().getBrandName());
                    }

                    if (fi.getLuggageInfo() != null && !fi.getLuggageInfo().isNil()
                            && fi.getLuggageInfo().getQuantity() != null && fi.getLuggageInfo().getQuantity().intValue() > 0) {
                        setHasLuggage(true);
                        break;
                    }
                    if (Boolean.TRUE.equals(GDSHelper.hasLuggage(fi.getFareDetails()))) {
                        setHasLuggage(true);
                        break;
                    }
                }
                firstSegment = false;
                prevLoc = seg.getLocationEnd();
            }
        }
    }

    /**
     * Updating property set from payment type
     *
     * @param paymentType - Payment type
     */
    private void update(PaymentType paymentType) {
        // Each of the three payment lists is reset to hold exactly this one payment type name.
        getPaymentTypes().clear();
        getPaymentTypes().add(paymentType.name());
        getClientPaymentTypes().clear();
        getClientPaymentTypes().add(paymentType.name());
        getTCHPaymentTypes().clear();
        getTCHPaymentTypes().add(paymentType.name());
    }

    /**
     * Constructor of flight property set
     */
    protected FlightPropertySet() {
        // The connection list must exist before init, which casts this parameter and appends to
        // it. Issue and current dates are the moment of construction.
        getCustomParameters().put(Properties.CONNECTION_TIME.name(), new ArrayList<ConnectionData>());
        setProductCategory(ProductCategory.AIR.name());
        setIssueDate(new Date());
        setTargetType(ProductCategory.AIR.name());
        setCurrentDate(new Date());
        setReservationType(ReservationType.IBE.name());
    }

    /**
     * Getter of travellers
     */
    @Override
    public Collection<EntityReference<Person>> getTravellers() {
        // Travellers are always empty here. The cost code list is created empty and returned as
        // the live list.
        return Collections.emptyList();
    }

    /**
     * Getter of cost codes
     */
    @Override
    public List<CostCode> getCostCodes() {
        return costCodes;
    }

    /**
     * Getting codes of geolocations
     *
     * @param departure - departure location
     * @return Array of location codes
     */
    private String[] getCodes(DictionaryReference<GeoLocation> departure) {
        // Returns the location's own code together with the related codes found by RulesHelper. A
        // null location gives an empty array.
        if (departure == null) {
            return new String[0];
        }
        Set<String> codes = new HashSet<>();
        codes.add(departure.getCode());
        codes = RulesHelper.collectGeoCodes(codes, true);
        return codes.toArray(new String[0]);
    }

    /**
     * Summing the travel duration over all segments of the flight
     */
    private void applyTravelDuration() {
        // Adds up the per-segment travel durations. Time spent in surface gaps between segments is
        // not included.
        int duration = 0;
        for (FlightSegmentTariff st : flight.getSegmentTariffs()) {
            for (FlightSegment fs : st.getSegments()) {
                duration += fs.getTravelDuration();
            }
        }
        setTravelDuration(duration);
    }

    /**
     * Updating country codes of the validating carrier
     *
     * @param flt - bean of flight
     */
    private void updateValidatingCarrierCountries(Flight flt) {
        // Adds the validating carrier's country code and, when that country resolves, all its code
        // variants. Nothing is added when the carrier or its country is missing.
        Airline validatingCarrier = DictionaryCache.get().resolveReference(flt.getCarrier());
        if (validatingCarrier == null || validatingCarrier.getCountry() == null) {
            return;
        }
        getPrimaryCarrierCountry().add(validatingCarrier.getCountry().getCode());
        Country country = DictionaryCache.get().resolveReference(validatingCarrier.getCountry());
        if (country != null) {
            getPrimaryCarrierCountry().addAll(country.getCodeVariants().values());
        }
    }

    /**
     * Applying GDS currency of flight to GDS and price currencies
     *
     * @param flt - bean of flight
     */
    private void applyGdsCurrency(Flight flt) {
        // The currency is taken from the flight's gdsCurrency custom property or its GDS currency
        // code and applied to both the GDS and the price currency. An exception from either setter
        // is ignored, leaving the earlier values.
        String gdsCurrencyCode = MiscUtil.guarded(
                NamedValueHelper.getValueForName("gdsCurrency", flight.getCustomProperties()),
                flight.getGdsCurrencyCode());
        if (gdsCurrencyCode != null) {
            try {
                setGdsCurrency(gdsCurrencyCode);
                setPriceCurrency(gdsCurrencyCode);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Getting the fare basis of passenger type
     *
     * @param seg       - flight segment
     * @param aFlight   - bean of flight
     * @param paxType   - reference to passenger type
     * @return Returning the fare basis of passenger if it is correctly specified, otherwise null
     */
    private String findFareBasis(FlightSegment seg, Flight aFlight, DictionaryReference<PassengerType> paxType) {
        // The first fare info whose passenger type equals paxType supplies the fare basis. A blank
        // or absent basis gives null, and init's list then holds null at this segment.
        String fullMatchedFareBasis = null;
        String passengerTypeMatchedFareBasis = null;
        for (FareInfo fi : seg.getFareInfos()) {
            if (MiscUtil.equals(paxType, fi.getPassengerType())) {
                fullMatchedFareBasis = fi.getFareBasis();
                passengerTypeMatchedFareBasis = fi.getFareBasis();
                break;
            } else if (TextUtil.isBlank(passengerTypeMatchedFareBasis)
                    && MiscUtil.equals(paxType, fi.getPassengerType())) {
                passengerTypeMatchedFareBasis = fi.getFareBasis();
            }
        }
        if (!TextUtil.isBlank(fullMatchedFareBasis)) {
            return fullMatchedFareBasis;
        }
        if (!TextUtil.isBlank(passengerTypeMatchedFareBasis)) {
            return passengerTypeMatchedFareBasis;
        }
        if (log.isDebugEnabled()) {
            log.debug(
                    String.format("no farebasis found for flight %s for passenger type %s", FlightHelper.toString(aFlight), paxType));
        }
        log.warn(String.format("no farebasis found for flight %s for passenger type %s", FlightHelper.toString(aFlight), paxType));
        return null;
    }

    /**
     * Getter of flight
     *
     * @return Flight
     */
    public Flight getFlight() {
        return flight;
    }

    /**
     * Getter of passenger type reference
     *
     * @return Passenger type reference
     */
    public DictionaryReference<PassengerType> getPassengerTypeRef() {
        return passengerType;
    }

    /**
     * Adding to the set of codes the code variants of the country of the first address,
     * or of RU if that address has no country
     *
     * @param codes            - set of codes
     * @param addresses - collection of addresses
     */
    private static void addCountryCodes(Set<String> codes, List<Address> addresses) {
        // Only the first address is inspected, because the loop breaks after it. If the country
        // cannot be resolved, nothing is added and a warning is logged.
        DictionaryReference<Country> countryRef = null;
        if (addresses != null) {
            for (Address addr : addresses) {
                if (addr.getCountry() != null) {
                    countryRef = addr.getCountry();
                }
                break;
            }
        }
        if (countryRef == null) {
            countryRef = new CountryReference("RU");
        }
        Country country = DictionaryCache.get().resolveReference(countryRef);
        if (country == null) {
            log.warn(String.format("unable to resolve country reference with code %s", countryRef.getCode()));
        } else {
            codes.addAll(country.getCodeVariants().values());
        }
    }

    /**
     * Getter of payers
     *
     * @return Set of payers
     */
    @Override
    public Collection<EntityReference<Organization>> getPayers() {
        return payers;
    }

    @Override
    public TicketType getTicketType() {
        // The ticket type is always OWN and, below, the product status is always BOOKING for this
        // property set.
        return TicketType.OWN;
    }

    /**
     * Getter of children count per adult
     *
     * @return Children count per adult
     */
    public int getChildrenPerAdultCount() {
        return childrenPerAdultCount;
    }

    @Override
    public ProductStatus getProductStatus() {
        return ProductStatus.BOOKING;
    }

    @Override
    public List<EntityReference<Organization>> getEmployersOfBookingAgent() {
        // Runs the supplier set by the latest update(SalesContext), or yields the initial empty
        // list if none has been set.
        return employers.get();
    }

    public String getSalesOriginProvider() {
        return salesOriginProvider;
    }

    public String getSalesOriginContent() {
        return salesOriginContent;
    }

    @Override
    public boolean isTimeLimitFromSupplierReceived() {
        return timeLimitFromSupplier != null;
    }

    @Override
    public boolean isTimeLimitFromSupplierAfterDeparture() {
        // Compares the supplier's time limit, in the system default zone, with the first segment's
        // departure as converted by DictHelper for the departure location. It expects a received
        // time limit; see isTimeLimitFromSupplierReceived.
        return timeLimitFromSupplier.toInstant().atZone(ZoneId.systemDefault())
                .isAfter(DictHelper.getZonedDateTime(getFirstSegmentDepartureDate(),
                        getFirstSegmentDepartureLocation(), false));
    }
}
