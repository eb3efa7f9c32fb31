/*
 * Builds the rule property set for one flight leg, entirely inside the constructor. It first
 * copies agent, client and agency data from the sales context. It then walks the leg's segments to
 * fill the locations, carriers, flight numbers, classes, dates and duration that rules match
 * against. The transportation type is decided from every segment's endpoints, and the leg
 * carrier's dictionary entry supplies carrier codes and carrier countries. Tracing wraps the whole
 * construction, so the proxy is logged through TRACE_FILTER even when building throws.
 */
package com.evtavan.xtrip.server.gds.rules.proxy;

import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightCommission;
import com.evtavan.xtrip.common.gds.model.FlightLeg;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.midoffice.helper.CommonHelper;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.TransportationType;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.rules.standard.Constants;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.model.rules.standard.TimeLimitPropertyProvider;
import com.evtavan.xtrip.common.rules.elements.RuleLogTracer;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.ObjectFilter;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Proxy for a Gds rules property.
 */
public class FlightLegPropertySet extends BaseGdsAirPropertySet
        implements TimeLimitPropertyProvider {
    private static final long serialVersionUID = -6432596753650186546L;
    private final static transient Logger log = LoggerFactory.getLogger(FlightLegPropertySet.class);
    /**
     * Chooses which bean properties the tracer dumps. Properties with no plain type are skipped,
     * as java.beans reports a null type for some indexed properties. Flight-typed properties are
     * always skipped and FlightCommission-typed ones are always included. Everything else is left
     * to the standard filter, and any exception counts as excluded.
     */
    private final static ObjectFilter<PropertyDescriptor> TRACE_FILTER = descr -> {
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
            return false;
        }
    };


    /**
     * The leg this set was built from, kept so callers can reach the source data through getLeg.
     */
    private final FlightLeg leg;

    /**
     * The leg must have at least one segment, because the GDS name, first departure date and first
     * departure location are read from segment 0. An empty segment list throws
     * IndexOutOfBoundsException, and the finally block still traces the partly built proxy.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public FlightLegPropertySet(FlightLeg flightLeg, RuleProxy<?, ?> proxy, SalesContext ctx, EntityReference<? extends BaseGdsAccount> accountRef) {
        proxy.getTracer().traceEnteringMethod(getClass(), "ctor()");
        try {
            // The sales context's agent fills both the agent and the booking agent properties.
            setAgent(ctx.getAgent());
            setBookingAgent(ctx.getAgent());
            setClient(ctx.getClient());
            setAgencyCode(CommonHelper.getAgencyCode(ctx));
            addSubagencyCodes(ctx.getSubagency());
            addProfileGroups(ctx.getAgent());
            addProfileGroups(ctx.getClient());
            leg = flightLeg;
            //general
            setCurrentDate(new Date());
            setProductCategory(ProductCategory.AIR.name());
            setIssueDate(new Date());
            // The GDS name comes from the first segment only, and it is null when that segment
            // carries no GDS.
            setGdsName(flightLeg.getSegments().get(0).getGds() != null ? flightLeg.getSegments().get(0).getGds().name() : null);
            setGdsAccount(accountRef);
            setTariffType(TariffType.REGULAR.name());
            setTargetType(ProductCategory.AIR.name());

            // Any segment touching a country that resolves as non-domestic makes the whole leg
            // international. For example, with two domestic segments and one ending abroad, the
            // result is INTERNATIONAL.
            if (calculateTransportationType(flightLeg) == TransportationType.DOMESTIC) {
                setTransportationType(Constants.TRANSPORTATION_DOMESTIC.name());
            } else {
                setTransportationType(Constants.TRANSPORTATION_INTRENATIONAL.name());
            }

            //leg stuff
            setNumOfSegments(getNumOfSegments() + flightLeg.getSegments().size());
            // The first departure point is expanded into its geo codes. These go into the visited
            // cities as a single array entry and into both the all-locations and
            // departure-locations collections.
            if (flightLeg.getSegments().get(0).getLocationBegin() != null) {
                Set<String> collectedCodes = RulesHelper.collectGeoCodes(Collections.singleton(flightLeg.getSegments().get(0).getLocationBegin().getCode()), true, true);
                getVisitedCities().add(collectedCodes.toArray(new String[0]));
                getAllLocations().addAll(collectedCodes);
                getDepartureLocations().addAll(collectedCodes);
            }
            // The carrier countries are filled before the carriers, independently of whether the
            // airline resolves below.
            updateValidatingCarrierCountries(leg);
            // When the leg carrier resolves, all of its code variants become carriers. If it does
            // not resolve, only a warning is logged, and because the carrier is non-null the
            // segment-airline fallback further down does not run.
            if (leg.getCarrier() != null) {
                Airline airline = DictionaryCache.get().resolveReference(leg.getCarrier());
                if (airline != null) {
                    getCarriers().addAll(airline.getCodeVariants().values());
                    /** Set carrier number */
                    setCarrierNumber(airline.getAirlineNumber());
                } else {
                    log.warn(String.format("airline with code %s cannot be resolved", leg.getCarrier()));
                }
            }
            // Records the carriers collected so far, meaning the leg carrier's variants at this
            // point, as one array entry.
            getAllValidatingCarriersCodes().add(getCarriers().toArray(new String[0]));
            // Each segment adds its arrival geo codes, flight number, classes, departure date and
            // airline, and contributes to the totals and date bounds.
            for (FlightSegment seg : flightLeg.getSegments()) {
                if (seg.getLocationEnd() != null) {
                    Set<String> collectedCodes = RulesHelper.collectGeoCodes(Collections.singleton(seg.getLocationEnd().getCode()), true, true);
                    getVisitedCities().add(collectedCodes.toArray(new String[0]));
                    getAllLocations().addAll(collectedCodes);
                    getArrivalLocations().addAll(collectedCodes);
                }
                getFlightNumbers().add(seg.getFlightNumber());
                if (seg.getServiceClass() != null) {
                    getServiceClasses().add(seg.getServiceClass().name());
                }
                getBookingClasses().add(seg.getBookingClass());
                getDepartureDates().add(seg.getDateBegin());
                if (seg.getAirline() != null) {
                    getAirlines().add(seg.getAirline().getCode());
                }
                // The travel duration is the running sum of all segment durations, added on top of
                // whatever value is already set.
                setTravelDuration((getTravelDuration() + seg.getTravelDuration()));

                // Exactly one false entry is added per segment, because every segment of a GDS
                // flight leg is flown rather than surface.
                getSurfaceSegments().add(false);
                // Keeps the earliest segment start. For example, with starts at 10:00 and 08:00,
                // the departure date ends up at 08:00, and segments without a start date are
                // ignored.
                if (seg.getDateBegin() != null && (getDepartureDate() == null || getDepartureDate().after(seg.getDateBegin()))) {
                    setDepartureDate(seg.getDateBegin());
                }
                // Keeps the latest segment end. For example, with ends at 12:00 and 15:00, the
                // arrival date ends up at 15:00.
                if (seg.getDateEnd() != null && (getArrivalDate() == null || getArrivalDate().before(seg.getDateEnd()))) {
                    setArrivalDate(seg.getDateEnd());
                }
                // Geolocation expansion runs only for segments that have an arrival location.
                if (seg.getLocationEnd() != null) {
                    fillVisitedGeolocations(seg);
                }
            }
            // Without a leg carrier, the distinct segment airline codes serve as the carriers.
            if (leg.getCarrier() == null) {
                getCarriers().addAll(getAirlines());
            }
            setFirstSegmentDepartureDate(flightLeg.getSegments().get(0).getDateBegin());
            setFirstSegmentDepartureLocation(flightLeg.getSegments().get(0).getLocationBegin());
            // The hours-before-departure value is not computed here. The supplier calls
            // calculateHoursBeforeDeparture each time the value is requested.
            setHoursBeforeDepartureSupplier(this::calculateHoursBeforeDeparture);
        } finally {
            // Runs even when construction fails, so the trace always shows the proxy state and the
            // exit record.
            proxy.getTracer().traceObject("proxy", this, TRACE_FILTER);
            proxy.getTracer().traceExitingMethod(getClass(), "ctor()");
        }
    }

    /**
     * Adds the leg carrier's country code and, when that country resolves, all of the country's
     * code variants. Nothing is added when the carrier or its country is unknown.
     */
    private void updateValidatingCarrierCountries(FlightLeg leg) {
        Airline validatingCarrier = DictionaryCache.get().resolveReference(leg.getCarrier());
        if (validatingCarrier == null || validatingCarrier.getCountry() == null) return;
        getPrimaryCarrierCountry().add(validatingCarrier.getCountry().getCode());
        Country country = DictionaryCache.get().resolveReference(validatingCarrier.getCountry());
        if (country != null) {
            getPrimaryCarrierCountry().addAll(country.getCodeVariants().values());
        }
    }

    /**
     * Returns INTERNATIONAL as soon as one segment's begin or end country is non-domestic.
     * Segments whose countries cannot be resolved do not count against domestic.
     */
    private TransportationType calculateTransportationType(FlightLeg leg) {
        for (FlightSegment seg : leg.getSegments()) {
            if (FlightProxyHelper.calculateTransportationType(seg.getLocationBegin(), seg.getLocationEnd()) == TransportationType.INTERNATIONAL) {
                return TransportationType.INTERNATIONAL;
            }
        }
        return TransportationType.DOMESTIC;
    }

    public FlightLeg getLeg() {
        return leg;
    }

    /**
     * For the segment's begin and end locations, builds a set holding the location code plus its
     * expanded geo codes, then hands the ordered list to RulesHelper to produce visited
     * geolocations.
     */
    private void fillVisitedGeolocations(FlightSegment seg) {
        List<Set<String>> lvgl = new ArrayList<>();
        Stream.of(seg.getLocationBegin(), seg.getLocationEnd())
                .filter(Objects::nonNull)
                .forEach(geoLoc -> {
                    Set<String> geoCodes = new HashSet<>();
                    geoCodes.add(geoLoc.getCode());
                    geoCodes.addAll(RulesHelper.collectGeoCodes(geoCodes, true));
                    geoCodes.addAll(RulesHelper.collectGeoCodes(geoLoc, true, true));
                    // A set equal to the previous one is dropped. For example, when begin and end
                    // expand to the same codes, only one entry is kept.
                    if (lvgl.isEmpty() || !lvgl.get(lvgl.size() - 1).equals(geoCodes)) {
                        lvgl.add(geoCodes);
                    }
                });
        getVisitedGeolocations().addAll(RulesHelper.fillVisitedGeolocations(lvgl));
    }

    /**
     * A leg built from search data has no supplier time limit, so both time-limit checks report
     * false.
     */
    @Override
    public boolean isTimeLimitFromSupplierReceived() {
        return false;
    }

    @Override
    public boolean isTimeLimitFromSupplierAfterDeparture() {
        return false;
    }
}
