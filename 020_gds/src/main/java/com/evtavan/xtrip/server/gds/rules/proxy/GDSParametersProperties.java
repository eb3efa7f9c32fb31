/*
 * Builds a snapshot of trip and sales data that rules read through
 * GDSParametersPropertiesProvider. Each constructor takes one source: the sales context alone, a
 * route, schedule search parameters, a priced flight or a booked product. It walks that source's
 * locations and fills the location sets, the visited-city list, the first departure date and the
 * transportation type, then copies agent, client, agency code and subagency code from the sales
 * context. Every constructor traces its entry, and in a finally block traces the object and its
 * exit, so a failed build still logs its partial state. Getters hand out the internal collections
 * themselves, not copies.
 */
package com.evtavan.xtrip.server.gds.rules.proxy;

import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.RouteSegment;
import com.evtavan.xtrip.common.gds.model.RouteType;
import com.evtavan.xtrip.common.gds.model.ScheduleSearchParameters;
import com.evtavan.xtrip.common.gds.rules.GDSParametersPropertiesProvider;
import com.evtavan.xtrip.common.midoffice.helper.CommonHelper;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.rules.standard.Constants;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Прокси, который используется в качестве контекста для правил
 * при работе с данными о ГДС.
 */
public class GDSParametersProperties implements Serializable, GDSParametersPropertiesProvider {

    private static final long serialVersionUID = 3984635366116808299L;

    /**
     * Gets at most one code per constructor: the code of the resolved subagency organization. It
     * stays empty when there is no subagency or when resolving it fails.
     */
    private final Set<String> subagencyCodes = new HashSet<String>();
    private final Set<String> profileGroups = new HashSet<String>();
    /**
     * Union of the expanded geo codes of every begin and end location seen; being a set, a city
     * visited twice appears once.
     */
    private final Set<String> allLocations = new HashSet<String>();
    /**
     * Arrival-side codes; which locations count depends on the constructor: the last route
     * segment's end, the search end, or every segment end for flights and products.
     */
    private final Set<String> arrivalLocations = new HashSet<String>();
    /**
     * Departure-side codes: the first route segment's begin, the search begin, or every segment
     * begin for flights and products.
     */
    private final Set<String> departureLocations = new HashSet<String>();
    /**
     * One array per non-null begin or end location, in visiting order and with repeats; a route
     * A-B, B-C gives four entries, with B's codes twice.
     */
    private final List<String[]> visitedCities = new ArrayList<String[]>();
    /**
     * Filled only by the route constructor, from geo-code groups with adjacent duplicates removed.
     */
    private final List<String[]> visitedGeoLocations = new ArrayList<String[]>();
    /**
     * Date of the first segment with a non-null date; stays null in the sales-context-only and
     * search constructors.
     */
    private Date departureDate;
    /**
     * Name of the international constant once any location resolves to a non-domestic country,
     * otherwise the domestic constant; null only in the first two constructors.
     */
    private String transportationType;
    /**
     * Set only by the route constructor, from GDSHelper.getRouteType; null otherwise.
     */
    private RouteType routeType;

    /**
     * Final, so each constructor assigns it exactly once, with null when no GDS is given.
     */
    private final String gdsName;

    private final EntityReference<? extends BaseGdsAccount> gdsAccount;

    private EntityReference<Person> agent;

    private EntityReference<Organization> client;

    private String agencyCode;


    /**
     * Частично заполненный прокси, содержащий только данные контекста продаж
     */
    public GDSParametersProperties(SalesContext ctx, RuleProxy<?, ?> proxy) {
        // ctx must be non-null here, since it is read without a check. No locations are collected,
        // so the location sets stay empty and the transportation type and departure date stay
        // null.
        proxy.getTracer().traceEnteringMethod(getClass(), "ctor()");
        try {
            this.gdsName = null;
            this.gdsAccount = null;
            addSubagencyCodes(ctx.getSubagency());

            agent = ctx.getAgent();
            client = ctx.getClient();
            agencyCode = CommonHelper.getAgencyCode(ctx);
        } finally {
            // Runs even if a step above throws, so the trace records whatever was filled so far.
            proxy.getTracer().traceObject("proxy", this);
            proxy.getTracer().traceExitingMethod(getClass(), "ctor()");
        }
    }

    /**
     * Same as the sales-context constructor but also records the GDS name and account; gds and ctx
     * are dereferenced without checks, so both must be non-null.
     */
    public GDSParametersProperties(GdsName gds,
                                   EntityReference<BaseGdsAccount> gdsAccountValue,
                                   SalesContext ctx, RuleProxy<?, ?> proxy) {
        proxy.getTracer().traceEnteringMethod(getClass(), "ctor()");
        try {
            this.gdsName = gds.name();
            this.gdsAccount = gdsAccountValue;
            addSubagencyCodes(ctx.getSubagency());
            agent = ctx.getAgent();
            client = ctx.getClient();
            agencyCode = CommonHelper.getAgencyCode(ctx);
        } finally {
            proxy.getTracer().traceObject("proxy", this);
            proxy.getTracer().traceExitingMethod(getClass(), "ctor()");
        }
    }

    /**
     * Resolves the organization through EntityStorage and stores its code. A null reference adds
     * nothing, and any exception from resolving or reading is caught and dropped, leaving the set
     * as it was.
     */
    private void addSubagencyCodes(EntityReference<Organization> agencyRef) {
        if (agencyRef != null) {
            try {
                Organization agency = EntityStorage.get().resolve(agencyRef).getEntity();
                subagencyCodes.add(agency.getCode());
            } catch (Exception e) {

            }
        }

    }

    /**
     * Only this constructor sets routeType and the visited geolocations. Departure codes come only
     * from the first segment's begin and arrival codes only from the last segment's end;
     * intermediate points reach only allLocations and visitedCities.
     */
    public GDSParametersProperties(
            List<? extends RouteSegment> route,
            SalesContext salesContext,
            GdsName gds,
            EntityReference<BaseGdsAccount> gdsAccountValue,
            RuleProxy<?, ?> proxy) {
        proxy.getTracer().traceEnteringMethod(getClass(), "ctor()");
        try {
            routeType = GDSHelper.getRouteType(route);
            // One code set per distinct visited point, handed to
            // RulesHelper.fillVisitedGeolocations after the loop.
            List<Set<String>> geoCodeGroups = new ArrayList<>();
            for (int i = 0; i < route.size(); i++) {
                RouteSegment seg = route.get(i);
                // Keeps the first non-null date, so if a segment's date is null a later segment
                // can still supply it.
                if (departureDate == null) {
                    departureDate = seg.getDate();
                }
                if (seg.getLocationBegin() != null) {
                    Set<String> codes = RulesHelper.collectGeoCodes(
                            Collections.singleton(seg.getLocationBegin().getCode()), true, true);
                    visitedCities.add(codes.toArray(new String[0]));
                    allLocations.addAll(codes);
                    // Only the first segment's begin counts as departure.
                    if (i == 0) {
                        departureLocations.addAll(codes);
                    }
                    // Once international, later locations are not checked. A domestic country
                    // leaves the value null so the next location is still tested: a domestic begin
                    // and a foreign end still yield international.
                    if (transportationType == null) {
                        Country country = DictHelper.findCountry(seg.getLocationBegin().getCode());
                        if (country != null && !country.isDomestic()) {
                            transportationType = Constants.TRANSPORTATION_INTRENATIONAL.name();
                        }
                    }
                }
                if (seg.getLocationEnd() != null) {
                    Set<String> codes = RulesHelper.collectGeoCodes(
                            Collections.singleton(seg.getLocationEnd().getCode()), true, true);
                    visitedCities.add(codes.toArray(new String[0]));
                    allLocations.addAll(codes);
                    // Only the last segment's end counts as arrival; in a one-segment route i is
                    // 0, so that segment fills both departure and arrival.
                    if (i == route.size() - 1) {
                        arrivalLocations.addAll(codes);
                    }
                    if (transportationType == null) {
                        Country country = DictHelper.findCountry(seg.getLocationEnd().getCode());
                        if (country != null && !country.isDomestic()) {
                            transportationType = Constants.TRANSPORTATION_INTRENATIONAL.name();
                        }
                    }
                }
                // As in the blocks above, a missing begin or end location is skipped here.
                List<DictionaryReference<GeoLocation>> referenceList = new ArrayList<>();
                referenceList.add(seg.getLocationBegin());
                referenceList.add(seg.getLocationEnd());
                for (DictionaryReference<GeoLocation> reference : referenceList) {
                    if (reference == null) {
                        continue;
                    }
                    // A group is the raw code plus two expansions from RulesHelper, one from the
                    // code set and one from the reference itself.
                    Set<String> geoCodes = new HashSet<>();
                    geoCodes.add(reference.getCode());
                    geoCodes.addAll(RulesHelper.collectGeoCodes(geoCodes, true));
                    geoCodes.addAll(RulesHelper.collectGeoCodes(reference, true, true));
                    // Drops a group equal to the one just added, so the shared point of A-B then
                    // B-C yields groups A, B, C rather than A, B, B, C; non-adjacent repeats, such
                    // as a return to A, are kept.
                    if (!geoCodeGroups.isEmpty() && geoCodeGroups.get(geoCodeGroups.size() - 1).equals(geoCodes)) {
                        continue;
                    }
                    geoCodeGroups.add(geoCodes);
                }
            }
            // Adds through the getter into the final list field.
            getVisitedGeolocations().addAll(RulesHelper.fillVisitedGeolocations(geoCodeGroups));

            // Reached when no location resolved to a non-domestic country, including the case with
            // no locations at all.
            if (transportationType == null) {
                transportationType = Constants.TRANSPORTATION_DOMESTIC.name();
            }
            this.gdsName = gds == null ? null : gds.name();
            // A null sales context leaves agent, client, agency code and subagency codes unset.
            if (salesContext != null) {
                addSubagencyCodes(salesContext.getSubagency());
                agent = salesContext.getAgent();
                agencyCode = CommonHelper.getAgencyCode(salesContext);
                client = salesContext.getClient();
            }
            this.gdsAccount = gdsAccountValue;
        } finally {
            proxy.getTracer().traceObject("proxy", this);
            proxy.getTracer().traceExitingMethod(getClass(), "ctor()");
        }
    }

    /**
     * Handles a single begin/end pair, so the departure and arrival sets hold just those expanded
     * codes; departureDate and routeType stay null.
     */
    public GDSParametersProperties(
            ScheduleSearchParameters searchParameters,
            SalesContext salesContext,
            GdsName gds,
            EntityReference<BaseGdsAccount> gdsAccountValue,
            RuleProxy<?, ?> proxy) {
        proxy.getTracer().traceEnteringMethod(getClass(), "ctor()");
        try {
            if (searchParameters.getLocationBegin() != null) {
                Set<String> codes = RulesHelper.collectGeoCodes(Collections.singleton(searchParameters.getLocationBegin().getCode()), true, true);
                visitedCities.add(codes.toArray(new String[0]));
                allLocations.addAll(codes);
                departureLocations.addAll(codes);
                if (transportationType == null) {
                    Country country = DictHelper.findCountry(searchParameters.getLocationBegin().getCode());
                    if (country != null && !country.isDomestic()) {
                        transportationType = Constants.TRANSPORTATION_INTRENATIONAL.name();
                    }
                }
            }
            if (searchParameters.getLocationEnd() != null) {
                Set<String> codes = RulesHelper.collectGeoCodes(Collections.singleton(searchParameters.getLocationEnd().getCode()), true, true);
                visitedCities.add(codes.toArray(new String[0]));
                allLocations.addAll(codes);
                arrivalLocations.addAll(codes);
                if (transportationType == null) {
                    Country country = DictHelper.findCountry(searchParameters.getLocationEnd().getCode());
                    if (country != null && !country.isDomestic()) {
                        transportationType = Constants.TRANSPORTATION_INTRENATIONAL.name();
                    }
                }
            }
            if (transportationType == null) {
                transportationType = Constants.TRANSPORTATION_DOMESTIC.name();
            }
            this.gdsName = gds != null ? gds.name() : null;
            this.gdsAccount = gdsAccountValue;
            if (salesContext != null) {
                addSubagencyCodes(salesContext.getSubagency());
                agent = salesContext.getAgent();
                agencyCode = CommonHelper.getAgencyCode(salesContext);
                client = salesContext.getClient();
            }
        } finally {
            proxy.getTracer().traceObject("proxy", this);
            proxy.getTracer().traceExitingMethod(getClass(), "ctor()");
        }
    }

    /**
     * Walks every segment of every segment tariff in order; unlike the route constructor, each
     * begin goes into departureLocations and each end into arrivalLocations. The GDS name and
     * account come from the flight, not from parameters.
     */
    public GDSParametersProperties(Flight flight, SalesContext ctx, RuleProxy<?, ?> proxy) {
        proxy.getTracer().traceEnteringMethod(getClass(), "ctor()");
        try {
            for (FlightSegmentTariff st : flight.getSegmentTariffs()) {
                for (FlightSegment seg : st.getSegments()) {
                    if (departureDate == null) {
                        departureDate = seg.getDateBegin();
                    }
                    if (seg.getLocationBegin() != null) {
                        Set<String> codes = RulesHelper.collectGeoCodes(
                                Collections.singleton(seg.getLocationBegin().getCode()), true, true);
                        visitedCities.add(codes.toArray(new String[0]));
                        allLocations.addAll(codes);
                        departureLocations.addAll(codes);
                        if (transportationType == null) {
                            Country country = DictHelper.findCountry(seg.getLocationBegin().getCode());
                            if (country != null && !country.isDomestic()) {
                                transportationType = Constants.TRANSPORTATION_INTRENATIONAL.name();
                            }
                        }
                    }
                    if (seg.getLocationEnd() != null) {
                        Set<String> codes = RulesHelper.collectGeoCodes(
                                Collections.singleton(seg.getLocationEnd().getCode()), true, true);
                        visitedCities.add(codes.toArray(new String[0]));
                        allLocations.addAll(codes);
                        arrivalLocations.addAll(codes);
                        if (transportationType == null) {
                            Country country = DictHelper.findCountry(seg.getLocationEnd().getCode());
                            if (country != null && !country.isDomestic()) {
                                transportationType = Constants.TRANSPORTATION_INTRENATIONAL.name();
                            }
                        }
                    }
                }
            }
            if (transportationType == null) {
                transportationType = Constants.TRANSPORTATION_DOMESTIC.name();
            }
            this.gdsName = flight.getGds() != null ? flight.getGds().name() : null;
            this.gdsAccount = flight.getGdsAccount();
            if (ctx != null) {
                addSubagencyCodes(ctx.getSubagency());
                agent = ctx.getAgent();
                agencyCode = CommonHelper.getAgencyCode(ctx);
                client = ctx.getClient();
            }
        } finally {
            proxy.getTracer().traceObject("proxy", this);
            proxy.getTracer().traceExitingMethod(getClass(), "ctor()");
        }
    }

    /**
     * Reads booked segments like the flight constructor. The GDS name comes from resolving the
     * reservation's online GDS account, so the product must have a reservation with GDS info and
     * the account must resolve; failures here propagate, unlike the subagency lookup.
     */
    public GDSParametersProperties(Product product, SalesContext ctx, RuleProxy<?, ?> proxy) {
        proxy.getTracer().traceEnteringMethod(getClass(), "ctor()");
        try {
            for (SegmentTariff st : product.getSegmentTariffs()) {
                for (Segment seg : st.getSegments()) {
                    if (departureDate == null) {
                        departureDate = seg.getStartDate();
                    }
                    if (seg.getDepartureLocation() != null) {
                        Set<String> codes = RulesHelper.collectGeoCodes(
                                Collections.singleton(seg.getDepartureLocation().getCode()), true, true);
                        visitedCities.add(codes.toArray(new String[0]));
                        allLocations.addAll(codes);
                        departureLocations.addAll(codes);
                        if (transportationType == null) {
                            Country country = DictHelper.findCountry(seg.getDepartureLocation().getCode());
                            if (country != null && !country.isDomestic()) {
                                transportationType = Constants.TRANSPORTATION_INTRENATIONAL.name();
                            }
                        }
                    }
                    if (seg.getArriveLocation() != null) {
                        Set<String> codes = RulesHelper.collectGeoCodes(
                                Collections.singleton(seg.getArriveLocation().getCode()), true, true);
                        visitedCities.add(codes.toArray(new String[0]));
                        allLocations.addAll(codes);
                        arrivalLocations.addAll(codes);
                        if (transportationType == null) {
                            Country country = DictHelper.findCountry(seg.getArriveLocation().getCode());
                            if (country != null && !country.isDomestic()) {
                                transportationType = Constants.TRANSPORTATION_INTRENATIONAL.name();
                            }
                        }
                    }
                }
            }
            if (transportationType == null) {
                transportationType = Constants.TRANSPORTATION_DOMESTIC.name();
            }
            EntityReference<? extends BaseGdsAccount> gdsAccountRef = product.getReservation().getGdsNameInfo().getOnlineGdsAccount();
            this.gdsName = EntityStorage.get().resolve(gdsAccountRef).getEntity().getGds().name();
            this.gdsAccount = gdsAccountRef;
            if (ctx != null) {
                addSubagencyCodes(ctx.getSubagency());
                agencyCode = CommonHelper.getAgencyCode(ctx);
                client = ctx.getClient();
            }
            // The product's cashier becomes the agent whether or not ctx is null; the sales
            // context's agent is not read here.
            agent = product.getCashier();
        } finally {
            proxy.getTracer().traceObject("proxy", this);
            proxy.getTracer().traceExitingMethod(getClass(), "ctor()");
        }
    }

    /**
     * Returns the live set, so a caller that modifies it changes this proxy.
     */
    @Override
    public Set<String> getAllLocations() {
        return allLocations;
    }

    @Override
    public Set<String> getSubagencyCodes() {
        return subagencyCodes;
    }

    @Override
    public Set<String> getProfileGroups() {
        return profileGroups;
    }

    @Override
    public Set<String> getArrivalLocations() {
        return arrivalLocations;
    }

    @Override
    public Set<String> getDepartureLocations() {
        return departureLocations;
    }

    @Override
    public List<String[]> getVisitedCities() {
        return visitedCities;
    }

    @Override
    public Date getDepartureDate() {
        return departureDate;
    }

    /**
     * Fixed answer for every instance; no constructor input affects it.
     */
    @Override
    public boolean isEticket() {
        return true;
    }

    @Override
    public String getTransportationType() {
        return transportationType;
    }

    @Override
    public String getGdsName() {
        return gdsName;
    }

    /**
     * Always an immutable empty list, whatever the source data.
     */
    @Override
    public List<List<String[]>> getFlightSegments() {
        return Collections.emptyList();
    }

    @Override
    public List<String[]> getVisitedGeolocations() {
        return visitedGeoLocations;
    }

    @Override
    public boolean isHasAirlineBonusCards() {
        return false;
    }

    @Override
    public RouteType getRouteType() {
        return routeType;
    }

    @Override
    public EntityReference<Person> getAgent() {
        return agent;
    }

    @Override
    public EntityReference<Organization> getClient() {
        return client;
    }

    @Override
    public EntityReference<? extends BaseGdsAccount> getGdsAccount() {
        return gdsAccount;
    }


    @Override
    public String getAgencyCode() {
        return agencyCode;
    }
}
