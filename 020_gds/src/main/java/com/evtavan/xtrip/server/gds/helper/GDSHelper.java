/*
 * Static helpers that GDS integrations use to move between search results (Flight, FlightSegment)
 * and booked reservations (Product, Segment). Fare calculation lines are parsed by one shared
 * CalculationLineParsingProcessor, and the segments are then handed out in order to the parsed
 * segment tariffs. Other helpers classify routes, count seats, find validators for a sales point
 * and PCC, and look up products and segments by identifiers. The rest rank location search
 * matches, read and write brand ids, convert time limits between PCC and server zones, and feed
 * flights to the VAT calculator through the static flightVatAdapter. Apart from the logger and
 * these two static instances, the methods share no state.
 */
package com.evtavan.xtrip.server.gds.helper;

import com.evtavan.bof.midoffice.trace.Tracer;
import com.evtavan.bof.midoffice.trace.TracerConfiguration;
import com.evtavan.bof.midoffice.trace.UnlimitedFilesPolicy;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.helper.GdsDictHelper;
import com.evtavan.xtrip.common.gds.helper.PccHelper;
import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.gds.model.FareDetails;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.FarePricingParameters;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.FlightTax;
import com.evtavan.xtrip.common.gds.model.GdsCommission;
import com.evtavan.xtrip.common.gds.model.GdsOperation;
import com.evtavan.xtrip.common.gds.model.GdsOperationProperties;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTicketingOperationProperties;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.model.RouteSegment;
import com.evtavan.xtrip.common.gds.model.RouteType;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Introspectable;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.Contractor;
import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.common.model.booking.Customer;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.booking.SpecialServiceRequest;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.air.MCOReservationRequestStatus;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineCityInfo;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.dict.SpecialServiceRequestDict;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.ExtendedLuggageInfo;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingStreamHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.AirlineBonusCard;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.common.model.profile.PccParameterName;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.Validator;
import com.evtavan.xtrip.common.model.profiling.Profiler;
import com.evtavan.xtrip.common.model.standard.helpers.NamedValueHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.parsers.model.CalculationLineParsingResult;
import com.evtavan.xtrip.common.parsers.model.CalculationLineSegmentParsingResult;
import com.evtavan.xtrip.common.parsers.model.CalculationLineSegmentTariffParsingResult;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.ReflectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.metrics.Metrics;
import com.evtavan.xtrip.server.model.helpers.vat.air.AirProductVatCalculator;
import com.evtavan.xtrip.server.parsers2.common.avia.CalculationLineParsingProcessor;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Every member is static, and the private constructor further down stops anyone from creating an
 * instance.
 */
public final class GDSHelper {
    private static final transient Logger log = LoggerFactory.getLogger(GDSHelper.class);

    /**
     * Classifies a route by its segment count and its endpoints. Zero segments give null, one
     * gives ONEWAY, and three or more give MULTISTOP. With exactly two segments, A-B then B-A is
     * ROUNDTRIP, while A-B then B-C, or A-B then C-A, is MULTISTOP.
     */
    public static RouteType getRouteType(List<? extends RouteSegment> route) {
        if (route.size() == 0) {
            return null;
        }
        if (route.size() == 1) {
            return RouteType.ONEWAY;
        }
        if (route.size() > 2) {
            return RouteType.MULTISTOP;
        }
        // The second leg must start where the first ended, and it must return to where the first
        // began. Failing either test makes the two-leg route multistop.
        if (!MiscUtil.equals(route.get(0).getLocationEnd(), route.get(1).getLocationBegin()))
            return RouteType.MULTISTOP;
        if (!MiscUtil.equals(route.get(1).getLocationEnd(), route.get(0).getLocationBegin()))
            return RouteType.MULTISTOP;
        return RouteType.ROUNDTRIP;
    }

    /**
     * Resolves gds/<GDS name>.properties under the configuration folder, so a GDS named X maps to
     * gds/X.properties. When saving, the parent folders are created first so that writing can
     * succeed. The result of mkdirs is ignored, and both branches return the same File.
     */
    public static File getConfigurationFile(GdsName gds, boolean forSave) {
        String path = String.format("gds/%s.properties", gds.name());
        File result = new File(Environment.getConfigurationFolder(), path);
        if (forSave) {
            //noinspection ResultOfMethodCallIgnored
            result.getParentFile().mkdirs();
            return result;
        } else {
            return result;
        }
    }

    /**
     * Builds the context from the first BaseProduct that is an air Product and ignores any later
     * ones. Agency, subagency, cashier and sales point come from that product, while the client
     * comes from the reservation's booking file. Returns null when the reservation holds no
     * Product.
     */
    public static SalesContext createSalesContext(Reservation res) {
        for (BaseProduct bp : res.getProducts()) {
            if (!(bp instanceof Product)) {
                continue;
            }
            Product prod = (Product) bp;
            SalesContext result = new SalesContext();
            result.setAgency(AirProductHelper.getAgency(prod));
            result.setAgent(prod.getCashier());
            result.setClient(res.getBookingFile().getCustomerProfile());
            result.setSalesPoint(prod.getSalesPoint());
            result.setSubagency(AirProductHelper.getSubagency(prod));
            return result;
        }
        return null;
    }

    /**
     * Each GDS gets its own trace folder, gds-trace/<name>, under the temp folder. The file policy
     * is created through ReflectionUtil from the system property gds.tracer.policy, with
     * UnlimitedFilesPolicy::new passed as the alternative factory.
     */
    public static Tracer createTracer(GdsName gds) {
        Tracer result = new Tracer();
        TracerConfiguration tracerConfig = new TracerConfiguration();
        tracerConfig.setFolder(new File(Environment.getTempFolder(), "gds-trace/" + gds.name()));
        tracerConfig.setPolicy(ReflectionUtil.createBySystemPropertyName("gds.tracer.policy", log, UnlimitedFilesPolicy::new));
        result.setConfiguration(tracerConfig);
        return result;
    }

    /**
     * Reads the EQUIVE_CURRENCY preference. When that preference is not set, no check is made;
     * otherwise the currency must match it.
     */
    public static void checkEquivCurrency(String curr) {
        String val = DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, null);
        if (val == null) {
            return;
        }
        checkEquivCurrency(curr, val);
    }

    /**
     * A null expected currency turns the check off. Otherwise the match is exact and
     * case-sensitive, so a null or differently cased curr throws IllegalStateException, with both
     * values in the message.
     */
    public static void checkEquivCurrency(String curr, String equiveCurr) {
        if (equiveCurr == null) {
            return;
        }
        if (!equiveCurr.equals(curr)) {
            throw new IllegalStateException(String.format("invalid equivalent currency, expected %s, found %s", equiveCurr, curr));
        }
    }

    /**
     * For a search result, the validating carrier is simply the flight's own carrier field.
     */
    public static DictionaryReference<Airline> getValidatingCarrier(Flight flight) {
        return flight.getCarrier();
    }

    /**
     * Walks the products in reservation order. For each air Product, its own carrier is tried
     * first, then the airline of its segments in tariff and segment order. A segment airline of an
     * earlier product therefore wins over the carrier of a later product. Returns null when
     * nothing is found.
     */
    public static DictionaryReference<Airline> getCarrier(Reservation reservation) {
        for (BaseProduct bp : reservation.getProducts()) {
            if (bp instanceof Product) {
                Product prod = (Product) bp;
                if (prod.getCarrier() != null) {
                    return prod.getCarrier();
                }
                for (SegmentTariff st : prod.getSegmentTariffs()) {
                    for (Segment seg : st.getSegments()) {
                        if (seg.getAirline() != null) {
                            return seg.getAirline();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Collects the airline of every segment in every tariff, and duplicates collapse in the
     * HashSet. A segment with no airline adds null, which HashSet accepts.
     */
    public static Set<DictionaryReference<Airline>> getCarriers(Flight flight) {
        Set<DictionaryReference<Airline>> result = new HashSet<>();
        for (FlightSegmentTariff tariff : flight.getSegmentTariffs()) {
            for (FlightSegment segment : tariff.getSegments()) {
                result.add(segment.getAirline());
            }
        }
        return result;
    }

    /**
     * Builds a one-line summary such as AB123-CD45, tariff=100.00, taxes=20.00, fees=5.00,
     * currency=XYZ. Segment codes are joined with '-'. The tariff, taxes and client fees are
     * summed for the adult passenger type only.
     */
    public static String flight2str(Flight flight) {
        StringBuilder result = new StringBuilder();
        for (FlightSegmentTariff st : flight.getSegmentTariffs()) {
            List<FlightSegment> segments = st.getSegments();
            for (FlightSegment seg : segments) {
                if (result.length() > 0) {
                    result.append('-');
                }
                result.append(seg.getAirline().getCode()).append(seg.getFlightNumber());
            }
        }
        DictionaryReference<PassengerType> adultRef = DictHelper.getAdultPassengerType();
        BigDecimal tariff = BigDecimal.ZERO;
        for (FlightFare fare : flight.getFares()) {
            // A fare or tax with no passenger type counts as adult. Entries for any other explicit
            // type are skipped, so child and infant amounts never enter the totals.
            if ((fare.getPassengerType() != null && !fare.getPassengerType().equals(adultRef))) {
                continue;
            }
            tariff = tariff.add(fare.getEquivalentAmount());
        }
        BigDecimal taxes = BigDecimal.ZERO;
        for (FlightTax tax : flight.getTaxes()) {
            if ((tax.getPassengerType() != null && !tax.getPassengerType().equals(adultRef))) {
                continue;
            }
            taxes = taxes.add(tax.getEquivalentAmount());
        }
        BigDecimal fees = BigDecimal.ZERO;
        // Fees come from FlightHelper.getFees for the CLIENT contract type and the adult
        // reference. The meaning of the true flag is defined by that helper.
        for (GdsCommission fee : FlightHelper.getFees(flight, ContractType.CLIENT, adultRef, true)) {
            fees = fees.add(fee.getEquivalentAmount());
        }
        // DecimalFormat is not thread-safe, so a new instance is made on each call. The pattern
        // #0.00 keeps at least one integer digit and exactly two decimals, for example 5 becomes
        // 5.00.
        NumberFormat nf = new DecimalFormat("#0.00");
        result.append(", tariff=").append(nf.format(tariff)).append(", taxes=").append(nf.format(taxes)).append(", fees=").append(nf.format(fees));
        result.append(", currency=").append(flight.getGdsCurrencyCode());
        return result.toString();
    }

    public static String flightSegment2str(FlightSegment seg) {
        return seg.getAirline().getCode() + seg.getFlightNumber();
    }

    /**
     * Stops at the first message of type ERROR. An empty list gives false.
     */
    public static boolean withErrors(List<Message> messages) {
        for (Message msg : messages) {
            if (msg.getType() == MessageType.ERROR) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reservation counterpart of getCarriers(Flight). It covers only BaseProducts that are air
     * Products and adds each segment airline, null included.
     */
    public static Set<DictionaryReference<Airline>> getCarriers(Reservation reservation) {
        Set<DictionaryReference<Airline>> result = new HashSet<>();
        for (BaseProduct bp : reservation.getProducts()) {
            if (!(bp instanceof Product)) {
                continue;
            }
            Product prod = (Product) bp;
            for (SegmentTariff tariff : prod.getSegmentTariffs()) {
                for (Segment segment : tariff.getSegments()) {
                    result.add(segment.getAirline());
                }
            }
        }
        return result;
    }

    private GDSHelper() {
    }

    /**
     * Finds the OrganizationIndex whose airline property equals the given airline and returns its
     * organization as a reference.
     */
    public static EntityReference<Organization> getBlankOwnerRefByAirline(DictionaryReference<Airline> airlineRef) {
        return EntityStorage.get().find(OrganizationIndex.class, OrganizationIndex.Property.airline.name(), airlineRef).toReference();
    }

    /**
     * Builds a time window (HHmmHHmm) from begin and end minutes of the day
     */
    public static String constructTimeWindow(Integer timeBegin, Integer timeEnd) {
        // When only one bound is null, it becomes 0000. For example, (null, 600) gives 0000
        // followed by 1000.
        if (timeBegin == null && timeEnd == null) {
            return "00002359"; // "All day" window
        }
        return convertTimeToString(timeBegin) + convertTimeToString(timeEnd);
    }

    /**
     * Converts minutes of the day to HHmm with zero padding and treats null as midnight. For
     * example, 545 gives 9 hours and 545 - 540 = 5 minutes, so the result is 0905.
     */
    private static String convertTimeToString(Integer time) {
        int timeValue = time == null ? 0 : time;
        int hours = timeValue / 60;
        int minutes = timeValue - hours * 60;
        String hoursStr = hours < 10 ? "0" + hours : String.valueOf(hours);
        String minutesStr = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
        return hoursStr + minutesStr;
    }

    /**
     * Always records a timing and event metric under profiling.gds.<cleaned operation>.<GDS>. A
     * second timing goes to the Profiler under ext.<GDS>.<operation>, but only when the Profiler
     * is published and that exact key is enabled. startTime is passed on unchanged to both.
     */
    public static void statForMonitoringData(GdsName gds, String operation, long startTime) {
        Metrics.get().timingAndEvent(String.format("profiling.gds.%s.%s", Metrics.cleanKeyPart(operation), gds.name()), startTime);
        if (Environment.isPublished(Profiler.class)) {
            StringBuilder sb = new StringBuilder();
            sb.append("ext.").append(gds.name()).append('.').append(operation);
            String key = sb.toString();
            if (Profiler.get().isProfilingEnabled(key)) {
                Profiler.get().updateTiming(key, startTime, null);
            }
        }
    }

    /**
     * One processor instance serves every parse. The input and output of each call travel in a new
     * MessageContext.
     */
    private static final CalculationLineParsingProcessor CALCULATION_LINE_PARSING_PROCESSOR = new CalculationLineParsingProcessor();

    /**
     * The line goes into the context under CALCULATION_LINE, and the result is read back as the
     * mandatory CALCULATION_LINE_PARSING_RESULT. Any failure is logged together with the raw line
     * and then rethrown unchanged, so callers still see the original exception.
     */
    public static CalculationLineParsingResult parseCalculationLine(String fareCalcLine) throws Exception {
        try {
            MessageContext ctx = new MessageContext();
            ctx.putObject(IBusParsersContextKeys.CALCULATION_LINE, fareCalcLine);
            CALCULATION_LINE_PARSING_PROCESSOR.process(ctx);
            return ctx.getMandatoryObject(IBusParsersContextKeys.CALCULATION_LINE_PARSING_RESULT);
        } catch (Exception ex) {
            log.error("fare calc line parse failed: " + fareCalcLine, ex);
            throw ex;
        }
    }

    /**
     * Never throws for a bad calculation line. On any failure, it returns a single tariff holding
     * all the given segments in their original order, so callers always get a usable list.
     */
    public static List<FlightSegmentTariff> tryBuildFlightSegmentTariffs(List<FlightSegment> flightSegments, String fareCalcLine) {
        try {
            return buildFlightSegmentTariffs(flightSegments, fareCalcLine);
        } catch (Exception ex) {
            log.error("fare calc line parse failed: " + fareCalcLine, ex);
            List<FlightSegmentTariff> result = new ArrayList<>(1);
            FlightSegmentTariff fst = new FlightSegmentTariff();
            fst.getSegments().addAll(flightSegments);
            result.add(fst);
            return result;
        }
    }

    /**
     * Splits the flight segments across the parsed segment tariffs in order. Only the number of
     * parsed segments per tariff matters, not their content. For example, tariffs of 2 and 1
     * segments with segments s1, s2, s3 give [[s1, s2], [s3]]. Any difference in count throws a
     * developer Xeption.
     */
    public static List<FlightSegmentTariff> buildFlightSegmentTariffs(List<FlightSegment> flightSegments, String fareCalcLine) throws Exception {
        CalculationLineParsingResult calculationLineParsingResult = parseCalculationLine(fareCalcLine);

        List<FlightSegmentTariff> result = new ArrayList<>(calculationLineParsingResult.getSegmentTariffs().size());
        Iterator<FlightSegment> fsIter = flightSegments.iterator();

        for (CalculationLineSegmentTariffParsingResult cst : calculationLineParsingResult.getSegmentTariffs()) {
            FlightSegmentTariff fst = new FlightSegmentTariff();
            for (CalculationLineSegmentParsingResult cs : cst.getSegments()) {
                // The iterator running dry means the calculation line names more segments than the
                // flight has.
                if (!fsIter.hasNext()) {
                    log.error("fare calc line parse failed: " + fareCalcLine);
                    throw Xeption.forDeveloper(getInfoOnSegmentsCountMismatch(flightSegments.size(), calculationLineParsingResult, fareCalcLine));
                }
                fst.getSegments().add(fsIter.next());
            }
            result.add(fst);
        }
        // Segments left over mean the calculation line names fewer segments than the flight has.
        // These are also rejected rather than dropped quietly.
        if (fsIter.hasNext()) {
            log.error("fare calc line parse failed: " + fareCalcLine);
            throw Xeption.forDeveloper(getInfoOnSegmentsCountMismatch(flightSegments.size(), calculationLineParsingResult, fareCalcLine));
        }
        return result;
    }

    /**
     * Same splitting for booked Segments. Segments are assigned in the order the collection's
     * iterator returns them, so an unordered collection gives an unpredictable grouping.
     */
    public static List<SegmentTariff> buildSegmentTariffs(Collection<Segment> segments, String fareCalcLine) throws Exception {
        CalculationLineParsingResult calculationLineParsingResult = parseCalculationLine(fareCalcLine);

        List<SegmentTariff> result = new ArrayList<>(calculationLineParsingResult.getSegmentTariffs().size());
        Iterator<Segment> sIter = segments.iterator();

        for (CalculationLineSegmentTariffParsingResult cst : calculationLineParsingResult.getSegmentTariffs()) {
            SegmentTariff st = new SegmentTariff();
            for (CalculationLineSegmentParsingResult cs : cst.getSegments()) {
                if (!sIter.hasNext()) {
                    log.error("fare calc line parse failed: " + fareCalcLine);
                    throw Xeption.forDeveloper(getInfoOnSegmentsCountMismatch(segments.size(), calculationLineParsingResult, fareCalcLine));
                }
                st.getSegments().add(sIter.next());
            }
            result.add(st);
        }
        if (sIter.hasNext()) {
            log.error("fare calc line parse failed: " + fareCalcLine);
            throw Xeption.forDeveloper(getInfoOnSegmentsCountMismatch(segments.size(), calculationLineParsingResult, fareCalcLine));
        }
        return result;
    }

    /**
     * Counts the parsed segments across all tariffs. For tariffs of 2 and 1 segments, the message
     * reads calcSeg:3 next to the real segment count.
     */
    private static String getInfoOnSegmentsCountMismatch(int segmentListSize, CalculationLineParsingResult calculationLineParsingResult, String fareCalcLine) {
        int calcLineSegmentListSize = (int) calculationLineParsingResult.getSegmentTariffs().stream()
                .flatMap(segTariff -> segTariff.getSegments().stream())
                .count();
        return String.format("segment count mismatch: seg:%d, calcSeg:%d, fareCalcLine: %s", segmentListSize, calcLineSegmentListSize, fareCalcLine);
    }


    /**
     * @deprecated Use {@link #tryBuildFlightSegmentTariffs(List, String)} instead
     */
    @Deprecated
    public static List<FlightSegmentTariff> divideIntoSegmentTariffs(List<FlightSegment> segments, GdsName gds, CalculationLineParsingResult calculationLineParsingResult) {
        // Takes an already parsed result instead of a raw line and stamps the given GDS on each
        // new tariff. Its mismatch errors carry no counts and are not logged.
        List<FlightSegmentTariff> result = new ArrayList<>(calculationLineParsingResult.getSegmentTariffs().size());
        Iterator<FlightSegment> fsIter = segments.iterator();
        for (CalculationLineSegmentTariffParsingResult cst : calculationLineParsingResult.getSegmentTariffs()) {
            FlightSegmentTariff fst = new FlightSegmentTariff();
            fst.setGds(gds);
            for (CalculationLineSegmentParsingResult cs : cst.getSegments()) {
                if (!fsIter.hasNext()) {
                    throw Xeption.forDeveloper("segment count mismatch");
                }
                fst.getSegments().add(fsIter.next());
            }
            result.add(fst);
        }
        if (fsIter.hasNext()) {
            throw Xeption.forDeveloper("segment count mismatch");
        }
        return result;
    }

    /**
     * @deprecated Use {@link #buildSegmentTariffs(Collection, String)} instead
     */
    @Deprecated
    public static List<SegmentTariff> divideIntoSegmentTariffs(List<Segment> segments, CalculationLineParsingResult calculationLineParsingResult) {
        // Booked-segment form of the older splitting, with the same ordering rule and count
        // checks. No GDS is stamped.
        List<SegmentTariff> result = new ArrayList<>(calculationLineParsingResult.getSegmentTariffs().size());
        Iterator<Segment> sIter = segments.iterator();
        for (CalculationLineSegmentTariffParsingResult cst : calculationLineParsingResult.getSegmentTariffs()) {
            SegmentTariff st = new SegmentTariff();
            for (CalculationLineSegmentParsingResult cs : cst.getSegments()) {
                if (!sIter.hasNext()) {
                    throw Xeption.forDeveloper("segment count mismatch");
                }
                st.getSegments().add(sIter.next());
            }
            result.add(st);
        }
        if (sIter.hasNext()) {
            throw Xeption.forDeveloper("segment count mismatch");
        }
        return result;
    }

    /**
     * Leaves out passenger types that do not occupy a seat.
     */
    public static int getTotalSeats(List<SeatPreferences> seats) {
        return getTotalSeats(seats, true);
    }

    /**
     * Sums the seat counts, skipping types that GdsDictHelper.isWithoutSeat reports when the flag
     * is set. For example, 2 adults, 1 child and 1 seatless infant give 3 with the flag and 4
     * without it.
     */
    public static int getTotalSeats(List<SeatPreferences> seats, boolean excludeWithoutSeats) {
        int result = 0;
        for (SeatPreferences sp : seats) {
            if (excludeWithoutSeats && GdsDictHelper.isWithoutSeat(sp.getPassengerType())) {
                continue;
            }
            result += sp.getCount();
        }
        return result;
    }

    /**
     * Counts each traveller as one seat and skips travellers whose passenger type is seatless.
     */
    public static int getTotalSeats(GdsReservationCreationParameters params) {
        int result = 0;
        for (GdsTraveller gdsTraveller : params.getGdsTravellers()) {
            if (!GdsDictHelper.isWithoutSeat(gdsTraveller.getPassengerType())) {
                result++;
            }
        }
        return result;
    }

    /**
     * Returns the first entry, in list order, whose type falls in the adult category, or null when
     * there is none.
     */
    public static DictionaryReference<PassengerType> findAdultPassengerType(List<SeatPreferences> seats) {
        for (SeatPreferences sp : seats) {
            if (DictHelper.isAdultPassengerTypeCategory(sp.getPassengerType())) {
                return sp.getPassengerType();
            }
        }
        return null;
    }

    /**
     * Duplicate passenger types collapse into one entry. Counts are ignored.
     */
    public static Set<DictionaryReference<PassengerType>> getPassengerTypes(List<SeatPreferences> seats) {
        Set<DictionaryReference<PassengerType>> result = new HashSet<>();
        for (SeatPreferences sp : seats) {
            result.add(sp.getPassengerType());
        }
        return result;
    }

    /**
     * Adds up the counts of repeated passenger types. For example, ADT 1 and ADT 2 give ADT mapped
     * to 3. MiscUtil.guarded supplies the starting value when a type is first met and result.get
     * returns null.
     */
    public static Map<DictionaryReference<PassengerType>, Integer> getPassengerTypesMap(List<SeatPreferences> seats) {
        Map<DictionaryReference<PassengerType>, Integer> result = new HashMap<>();
        for (SeatPreferences sp : seats) {
            int count = MiscUtil.guarded(result.get(sp.getPassengerType()));
            result.put(sp.getPassengerType(), count + sp.getCount());
        }
        return result;
    }

    /**
     * Stream form of the same merge: Integer::sum combines the counts of duplicate keys.
     */
    public static Map<DictionaryReference<PassengerType>, Integer> seatPreferencesToMap(List<SeatPreferences> seatPreferences) {
        return seatPreferences.stream()
                .collect(Collectors.toMap(SeatPreferences::getPassengerType,
                        SeatPreferences::getCount,
                        Integer::sum));
    }


    /**
     * Turns a type-to-count map back into preferences. Zero or null counts are dropped, and the
     * entries follow the map's iteration order.
     */
    public static List<SeatPreferences> getSeatPreferences(Map<DictionaryReference<PassengerType>, Integer> travellers) {
        List<SeatPreferences> result = new ArrayList<>();
        for (Map.Entry<DictionaryReference<PassengerType>, Integer> entry : travellers.entrySet()) {
            DictionaryReference<PassengerType> travellerType = entry.getKey();
            int value = MiscUtil.guarded(entry.getValue());
            if (value == 0) {
                continue;
            }
            SeatPreferences sp = new SeatPreferences();
            sp.setPassengerType(travellerType);
            sp.setCount(value);
            result.add(sp);
        }
        return result;
    }

    /**
     * Sorts adults and all other types first, then children, then infants. Stream sorting of a
     * list is stable, so entries with equal rank keep their input order.
     */
    public static List<SeatPreferences> sortByPassengerType(List<SeatPreferences> seats) {
        return seats.stream()
                .sorted(new SeatsPreferencesComparator())
                .collect(Collectors.toList());
    }

    /**
     * For each air product, collects the products related to it
     */
    public static ArrayList<ArrayList<Product>> groupProductsByTickets(Collection<Product> allProducts) {
        // Builds one list per AIR product, in input order. Each list holds every product whose
        // related products contain that air product. The air product appears in its own list only
        // if its related products include itself. Every product is compared against every air
        // product.
        Collection<Product> airs = allProducts.stream()
                .filter(product -> product.getProductCategory() == ProductCategory.AIR)
                .collect(Collectors.toCollection(ArrayList::new));
        return airs.stream()
                .map(air -> allProducts.stream()
                        .filter(product -> product.getRelatedProducts().contains(air))
                        .collect(Collectors.toCollection(ArrayList::new)))
                .collect(Collectors.toCollection(ArrayList::new));
    }

    /**
     * Ranks preferences by passenger category only. Two types in the same category compare as
     * equal.
     */
    public static class SeatsPreferencesComparator implements Comparator<SeatPreferences> {
        @Override
        public int compare(SeatPreferences sp1, SeatPreferences sp2) {
            int i1 = getPassengerTypeIndex(sp1.getPassengerType());
            int i2 = getPassengerTypeIndex(sp2.getPassengerType());

            return MiscUtil.compare(i1, i2);
        }

        /**
         * The infant category is tested before the child category, so a type that matches both
         * ranks as infant.
         */
        private int getPassengerTypeIndex(DictionaryReference<PassengerType> passengerType) {
            if (DictHelper.isInfantPassengerTypeCategory(passengerType)) {
                return 2;
            }
            if (DictHelper.isChildPassengerTypeCategory(passengerType)) {
                return 1;
            }
            return 0;
        }
    }

    /**
     * Returns null for a null blank owner or an unresolved sales point. Otherwise it returns the
     * first validator of the sales point that has this blank owner and is open now. A null opened
     * or closed date leaves that side of the window unbounded.
     */
    public static Validator findValidatorByBlankOwner(EntityReference<SalesPoint> salesPoint, EntityReference<Organization> blankOwner) {
        if (blankOwner == null) {
            return null;
        }
        EntityContainer<SalesPoint> spCtr = EntityStorage.get().resolve(salesPoint);
        if (spCtr == null) {
            return null;
        }
        Date date = new Date();
        for (Validator validator : spCtr.getEntity().getValidators()) {
            if (!blankOwner.equals(validator.getBlankOwner())) {
                continue;
            }
            // The test uses after and before against the current instant, so both ends of the
            // window are inclusive. A validator opened or closed exactly now still counts as open.
            if (validator.getOpened() != null && validator.getOpened().after(date) ||
                    validator.getClosed() != null && validator.getClosed().before(date)) {
                continue;
            }
            return validator;
        }
        return null;
    }

    /**
     * A blank PCC code gives null. PCC codes are matched without regard to case. Each matching Pcc
     * entry of the sales point is tried in order until findValidator returns a validator.
     */
    public static Validator findValidatorByPccAndBlankOwner(EntityReference<SalesPoint> salesPoint, String pcc, EntityReference<Organization> blankOwner) {
        if (TextUtil.isBlank(pcc)) {
            return null;
        }
        EntityContainer<SalesPoint> spCtr = EntityStorage.get().resolve(salesPoint);
        if (spCtr == null) {
            return null;
        }
        for (Pcc item : spCtr.getEntity().getPccs()) {
            if (!pcc.equalsIgnoreCase(item.getCode())) {
                continue;
            }
            Validator validator = findValidator(spCtr, item, blankOwner);
            if (validator != null) {
                return validator;
            }
        }
        return null;
    }

    /**
     * The PCC must be open at the current instant, with the same inclusive bounds as validators.
     * The validator must also be open, and its PCC must equal the given one. The blank-owner
     * filter applies only when both the argument and the validator have an owner, so a validator
     * without an owner matches any owner.
     */
    public static Validator findValidator(EntityContainer<SalesPoint> spCtr, Pcc pcc, EntityReference<Organization> blankOwner) {
        if (spCtr == null || pcc == null) {
            return null;
        }
        Date date = new Date();
        if (pcc.getOpened() != null && pcc.getOpened().after(date)) {
            return null;
        }
        if (pcc.getClosed() != null && pcc.getClosed().before(date)) {
            return null;
        }
        for (Validator validator : spCtr.getEntity().getValidators()) {
            if (validator.getOpened() != null && validator.getOpened().after(date) ||
                    validator.getClosed() != null && validator.getClosed().before(date)) {
                continue;
            }
            if (blankOwner != null && validator.getBlankOwner() != null && !blankOwner.equals(validator.getBlankOwner())) {
                continue;
            }
            if (!pcc.equals(validator.getPCC())) {
                continue;
            }
            return validator;
        }
        return null;
    }

    /**
     * Assumes every product of the reservation is an air Product, since each one is cast. gdsId
     * must be non-null because equals is called on it. The HashSet removes equal products and does
     * not keep reservation order.
     */
    public static Collection<Product> getProductsByGdsId(Reservation reservation, String gdsId) {
        Collection<Product> result = new HashSet<>();
        for (BaseProduct bp : reservation.getProducts()) {
            Product prod = (Product) bp;
            if (gdsId.equals(prod.getGdsId())) {
                result.add(prod);
            }
        }
        return result;
    }

    /**
     * Returns the first product, in reservation order, whose GDS id matches. The same cast and
     * non-null gdsId preconditions hold.
     */
    public static Product findProductByGdsId(Reservation reservation, String gdsId) {
        for (BaseProduct bp : reservation.getProducts()) {
            Product prod = (Product) bp;
            if (gdsId.equals(prod.getGdsId())) {
                return prod;
            }
        }
        return null;
    }

    /**
     * Same lookup as getProductsByGdsId, also returning an unordered set.
     */
    public static Collection<Product> findProductsByGdsId(Reservation reservation, String gdsId) {
        Collection<Product> result = new HashSet<>();
        for (BaseProduct bp : reservation.getProducts()) {
            Product prod = (Product) bp;
            if (gdsId.equals(prod.getGdsId())) {
                result.add(prod);
            }
        }
        return result;
    }

    /**
     * Scans the tariffs and their segments in order and returns the first segment with this GDS
     * id, or null.
     */
    public static Segment findSegmentByGdsId(Product product, String gdsId) {
        for (SegmentTariff st : product.getSegmentTariffs()) {
            for (Segment s : st.getSegments()) {
                if (gdsId.equals(s.getGdsId())) {
                    return s;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first matching segment, searching the products in collection order.
     */
    public static Segment findSegmentByGdsId(Collection<Product> products, String gdsId) {
        for (Product product : products) {
            Segment segment = findSegmentByGdsId(product, gdsId);
            if (segment != null) {
                return segment;
            }
        }
        return null;
    }

    /**
     * Same search, but it also returns the product that owns the segment. Returns null when no
     * segment matches.
     */
    public static MiscUtil.Pair<Product, Segment> findProductAndSegmentBySegmentGdsId(Collection<Product> products, String gdsId) {
        for (Product product : products) {
            Segment segment = findSegmentByGdsId(product, gdsId);
            if (segment != null) {
                return new MiscUtil.Pair<>(product, segment);
            }
        }
        return null;
    }

    /**
     * Orders search matches by where the pattern occurs, earlier first, and unmatched locations
     * last. Ties go to the higher weight, and remaining ties are settled by the name in the given
     * locale. Locations named Paris and Leparis with pattern par sort Paris first, at position 0
     * against 2.
     */
    public static int compareLocationsIgnoreType(GeoLocation o1, GeoLocation o2, String pattern, Locale locale) {
        int result = MiscUtil.compare(getPatternPosition(o1, pattern, locale), getPatternPosition(o2, pattern, locale));
        if (result == 0) {
            result = -MiscUtil.compare(o1.getWeight(), o2.getWeight()); //descending order
        }
        if (result == 0) {
            result = MiscUtil.compare(MiscUtil.findByLocale(o1.getTranslations(), locale), MiscUtil.findByLocale(o2.getTranslations(), locale));
        }
        return result;
    }

    /**
     * Matches the pattern against the localized name using the locale's lowercase. Only when that
     * fails does it try each code variant in uppercase, stopping at the first hit. For example,
     * pattern xy that is absent from the name but forms a code XY gives position 0. No match at
     * all becomes Integer.MAX_VALUE.
     */
    public static int getPatternPosition(GeoLocation location, String pattern, Locale locale) {
        String name = getName(location, locale);
        int result = name.toLowerCase(locale).indexOf(pattern.toLowerCase(locale));
        for (String code : location.getCodeVariants().values()) {
            if (result >= 0) {
                break;
            }
            result = code.toUpperCase(locale).indexOf(pattern.toUpperCase(locale));
        }
        if (result == -1) {
            result = Integer.MAX_VALUE;
        }
        return result;
    }

    /**
     * Falls back from the requested locale to the default locale and then to the reference's
     * string form. An empty string is the last resort, so callers never get null.
     */
    private static String getName(GeoLocation location, Locale locale) {
        String name = MiscUtil.findByLocale(location.getTranslations(), locale);
        if (name == null) {
            name = MiscUtil.findByLocale(location.getTranslations(), LocaleManager.get().getDefaultLocale());
        }
        if (name == null) {
            name = location.toReference().toString();
        }
        return name == null ? "" : name;
    }

    /**
     * A one-letter last name is doubled, so O becomes OO. Null, blank and longer names are
     * returned unchanged.
     */
    public static String correctLastName(String lastName) {
        if (TextUtil.isBlank(lastName)) {
            return lastName;
        }
        if (lastName.length() == 1) {
            return lastName.concat(lastName);
        }
        return lastName;
    }

    /**
     * Name under which the select-flight trace uid is stored in the flight's custom properties.
     */
    private static final String SELECT_FLIGHT_TRACE_TEMPORAL_OBJECT_UID = "gds:select-flight-trace";

    /**
     * Reads the uid that setSelectFlightTraceTemporalObjectUid stored in the flight's custom
     * properties.
     */
    public static String getSelectFlightTraceTemporalObjectUid(Flight flight) {
        return NamedValueHelper.getValueForName(SELECT_FLIGHT_TRACE_TEMPORAL_OBJECT_UID, flight.getCustomProperties());
    }

    /**
     * Name under which the flight content uid is stored in the same custom properties.
     */
    private static final String FLIGHT_CONTENT_TEMPORAL_OBJECT_UID = "gds:flight-content";

    public static String getFlightContentTemporalObjectUid(Flight flight) {
        return NamedValueHelper.getValueForName(FLIGHT_CONTENT_TEMPORAL_OBJECT_UID, flight.getCustomProperties());
    }

    /**
     * Writes the uid into the flight's custom properties, where
     * getSelectFlightTraceTemporalObjectUid reads it back.
     */
    public static void setSelectFlightTraceTemporalObjectUid(Flight flight, String uid) {
        NamedValueHelper.setValueForName(SELECT_FLIGHT_TRACE_TEMPORAL_OBJECT_UID, uid, flight.getCustomProperties());
    }

    public static void setFlightContentTemporalObjectUid(Flight flight, String uid) {
        NamedValueHelper.setValueForName(FLIGHT_CONTENT_TEMPORAL_OBJECT_UID, uid, flight.getCustomProperties());
    }

    /**
     * Uses the product's own GDS id when the traveller id is null, empty or whitespace only.
     */
    public static String getTravellerGdsIdWithFallback(Product prod) {
        String gdsId = prod.getTravellerGdsId();
        if (StringUtils.isBlank(gdsId)) {
            gdsId = prod.getGdsId();
        }
        return gdsId;
    }

    /**
     * A blank number gives null. More than one product with the same system number is treated as a
     * data error and throws a developer Xeption that carries the count. No match gives null.
     */
    public static Product findProductBySystemNumber(Reservation reservation, String systemNumber) {
        if (TextUtil.isBlank(systemNumber)) {
            return null;
        }
        List<Product> products = BookingStreamHelper.getProductsStream(reservation, Product.class)
                .filter(p -> systemNumber.equals(p.getSystemNumber()))
                .collect(Collectors.toList());
        long count = products.size();
        if (count > 1) {
            throw Xeption.forDeveloper("was found {0} products with number {1}", count, systemNumber);
        }
        return products.isEmpty() ? null : products.get(0);
    }

    /**
     * A blank traveller id or a null category gives null. Otherwise it returns the first product,
     * in stream order, that matches both.
     */
    public static Product findProductByTravellerGdsId(Reservation reservation, String travellerGdsId, ProductCategory category) {
        if (TextUtil.isBlank(travellerGdsId) || category == null) {
            return null;
        }
        return BookingStreamHelper.getProductsStream(reservation, Product.class)
                .filter(p -> category.equals(p.getProductCategory()))
                .filter(p -> travellerGdsId.equals(p.getTravellerGdsId()))
                .findFirst().orElse(null);
    }

    public static List<Product> collectProductsByTravellerGdsId(Reservation reservation, String travellerGdsId) {
        return collectProductsByTravellerGdsId(reservation.getProducts(), travellerGdsId);
    }

    /**
     * An empty product collection or a blank id returns the shared immutable empty list, so
     * callers must not add to the result.
     */
    public static List<Product> collectProductsByTravellerGdsId(Collection<BaseProduct> baseProducts, String travellerGdsId) {
        if (CollectionUtil.isEmpty(baseProducts) || TextUtil.isBlank(travellerGdsId)) {
            return Collections.emptyList();
        }
        return BookingStreamHelper.getProductsStream(baseProducts.stream(), Product.class)
                .filter(p -> travellerGdsId.equals(p.getTravellerGdsId()))
                .collect(Collectors.toList());
    }

    /**
     * Maps each passenger type to its fare basis. Null entries, missing types and blank bases are
     * skipped. When a type appears twice, the later fare basis overwrites the earlier one.
     */
    public static Map<DictionaryReference<PassengerType>, String> getFareBasises(FlightSegment segment) {
        Map<DictionaryReference<PassengerType>, String> result = new HashMap<>();
        segment.getFareInfos().forEach(di -> {
            if (di != null && di.getPassengerType() != null && !TextUtil.isBlank(di.getFareBasis())) {
                result.put(di.getPassengerType(), di.getFareBasis());
            }
        });
        return result;
    }

    /**
     * Writes a begin code only when it differs from the previous end, and '_' marks a break in the
     * route. For example, A-B then B-C gives A-B-C, A-B then C-D gives A-B_C-D, and A-B then B-A
     * gives A-B-A.
     */
    public static String buildRouteInfo(FlightSearchParameters fsp) {
        StringBuilder sb = new StringBuilder();
        String lastCode = null;
        for (RouteSegment rs : fsp.getRoute()) {
            String begin = rs.getLocationBegin().getCode();
            String end = rs.getLocationEnd().getCode();
            if (!MiscUtil.equals(begin, lastCode)) {
                if (sb.length() > 0) {
                    sb.append("_");
                }
                sb.append(begin);
            }
            sb.append("-").append(end);
            lastCode = end;
        }
        return sb.toString();
    }

    /**
     * Converts the amount with the rate and rounds it by MiscUtil.ceil at a step of one. A null
     * conversion result stays null.
     */
    public static BigDecimal exchangeFareAmount(BigDecimal amount, CurrencyRate rate) {
        BigDecimal val = FinanceHelper.exchange(amount, rate);
        return val == null ? null : MiscUtil.ceil(val, BigDecimal.ONE);
    }

    /**
     * Uses the same conversion and rounding as fares, so taxes and fares come out alike.
     */
    public static BigDecimal exchangeTaxAmount(BigDecimal amount, CurrencyRate rate) {
        BigDecimal val = FinanceHelper.exchange(amount, rate);
        return val == null ? null : MiscUtil.ceil(val, BigDecimal.ONE);
    }

    /**
     * Scans every cached AirlineCityInfo and returns the first one for this airline, or null.
     */
    public static AirlineCityInfo getAirlineCityInfo(DictionaryReference<Airline> airline) {
        for (AirlineCityInfo aci : DictionaryCache.get().getAll(AirlineCityInfo.class).values()) {
            if (airline.equals(aci.getAirline())) {
                return aci;
            }
        }
        return null;
    }

    /**
     * Every begin and end location is mapped to its city through DictHelper.findCity, and each
     * city must be in the airline's list. An empty route gives true.
     */
    public static boolean isRouteInAirlineGrid(Collection<RouteSegment> route, AirlineCityInfo aci) {
        for (RouteSegment rs : route) {
            if (!aci.getCities().contains(DictHelper.findCity(rs.getLocationBegin()).toReference())) {
                return false;
            }
            if (!aci.getCities().contains(DictHelper.findCity(rs.getLocationEnd()).toReference())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads the brand id from the fare info's fareDetails.pricingParameters.
     */
    public static String getBrandId(FareInfo fareInfo) {
        return getBrandId(fareInfo.getFareDetails());
    }

    public static String getBrandId(Segment segment) {
        return getBrandId(segment.getFareDetails());
    }

    /**
     * A missing FareDetails or missing pricing parameters gives null instead of throwing.
     */
    private static String getBrandId(FareDetails fareDetails) {
        if (fareDetails == null) {
            return null;
        }
        if (fareDetails.getPricingParameters() == null) {
            return null;
        }
        return fareDetails.getPricingParameters().getBrandId();
    }


    /**
     * Writes through the fareDetails property by name, and setBrandId below creates any missing
     * parts.
     */
    public static void setBrandId(FareInfo fareInfo, String brandId) {
        setBrandId(fareInfo, brandId, "fareDetails");
    }

    public static void setBrandId(Segment segment, String brandId) {
        setBrandId(segment, brandId, "fareDetails");
    }

    /**
     * Goes through Introspectable by property name so one body serves both FareInfo and Segment.
     * The FareDetails and FarePricingParameters are created on demand. A blank brand id changes
     * nothing and does not clear an existing one.
     */
    private static <T extends Introspectable> void setBrandId(T object, String brandId, String propertyName) {
        if (!StringUtils.isBlank(brandId)) {
            if (object.getValue(propertyName) == null) {
                object.setValue(propertyName, new FareDetails());
            }
            FareDetails fareDetails = object.getValue(propertyName);
            if (fareDetails.getPricingParameters() == null) {
                fareDetails.setPricingParameters(new FarePricingParameters());
            }
            fareDetails.getPricingParameters().setBrandId(brandId);
        }
    }

    /**
     * Returns TRUE when pieces or weight is positive. It never returns FALSE, so a zero allowance
     * and missing data both give null.
     */
    public static Boolean hasLuggage(FareDetails fareDetails) {
        if (fareDetails == null) {
            return null;
        }
        if (fareDetails.getLuggageInfo() == null) {
            return null;
        }
        ExtendedLuggageInfo luggageInfo = fareDetails.getLuggageInfo();
        if (luggageInfo.getPieces() != null && luggageInfo.getPieces() > 0) {
            return Boolean.TRUE;
        }
        if (luggageInfo.getWeight() != null && luggageInfo.getWeight() > 0) {
            return Boolean.TRUE;
        }
        return null;
    }

    /**
     * Returns the first SSR of the given dictionary type on the segment, or null.
     */
    public static SpecialServiceRequest findSsr(Segment s, DictionaryReference<SpecialServiceRequestDict> type) {
        for (SpecialServiceRequest ssr : s.getSsrs()) {
            if (type.equals(ssr.getType())) {
                return ssr;
            }
        }
        return null;
    }

    /**
     * Keeps only the Product instances among the base products.
     */
    public static List<Product> getProducts(List<BaseProduct> baseProducts) {
        return BookingStreamHelper.getProductsStream(baseProducts.stream(), Product.class).collect(Collectors.toList());
    }

    /**
     * @return all products of the reservation, including those that have a next product
     */
    public static List<Product> getAllProducts(Reservation reservation) {
        return BookingStreamHelper.getProductsStream(reservation, Product.class).collect(Collectors.toList());
    }

    /**
     * @return products of the reservation that have no next product
     */
    public static List<Product> getAllEffectiveProducts(Reservation reservation) {
        return BookingStreamHelper.getProductsStream(reservation, Product.class).filter(pr -> pr.getNextProduct() == null).collect(Collectors.toList());
    }

    /**
     * Unlike getAllProducts, this keeps only products in the AIR category.
     */
    public static List<Product> getProducts(Reservation reservation) {
        return getProductsStream(reservation).collect(Collectors.toList());
    }

    /**
     * Filters with instanceof before the cast, so other BaseProduct types are skipped safely.
     */
    public static Stream<Product> getProductsStream(Reservation reservation) {
        return reservation.getProducts().stream()
                .filter(bp -> bp instanceof Product)
                .map(bp -> (Product) bp)
                .filter(p -> p.getProductCategory() == ProductCategory.AIR);
    }

    /**
     * Collects the reservation's products in the MCO category.
     */
    public static List<Product> getMcoProducts(Reservation reservation) {
        return getMcoProductsStream(reservation.getProducts()).collect(Collectors.toList());
    }

    /**
     * Same stream filtering as the air version, but for the MCO category.
     */
    public static Stream<Product> getMcoProductsStream(Collection<BaseProduct> baseProducts) {
        return BookingStreamHelper.getProductsStream(baseProducts.stream(), Product.class)
                .filter(p -> p.getProductCategory() == ProductCategory.MCO);
    }

    /**
     * Keeps products in any of the given categories. Passing no categories gives an empty list.
     */
    public static List<Product> getProducts(Reservation reservation, ProductCategory... category) {
        List<ProductCategory> cats = Arrays.asList(category);
        return BookingStreamHelper.getProductsStream(reservation, Product.class)
                .filter(p -> cats.contains(p.getProductCategory()))
                .collect(Collectors.toList());
    }

    /**
     * Produces fareRules-<reservation uid>-<MD5 hex of the context>. The digest keeps the uid a
     * fixed length, and the same context always yields the same uid.
     */
    public static String buildSavedFareRulesContainerUid(Reservation reservation, String remarkSearchContext) {
        return String.join("-", "fareRules", reservation.getUid(), DigestUtils.md5Hex(remarkSearchContext));
    }

    /**
     * Reads the time-zone parameter of the PCC, using the server zone when it is blank. A
     * non-blank value that is not a valid zone id makes ZoneId.of throw DateTimeException.
     */
    public static ZoneId getPccTimeZone(Pcc pcc) {
        String timeZoneParameter = PccHelper.getPccParameter(pcc, PccParameterName.SABRE_TIME_ZONE);
        if (StringUtils.isBlank(timeZoneParameter)) {
            return ZoneId.systemDefault();
        }
        return ZoneId.of(timeZoneParameter);
    }

    /**
     * Reinterprets a time limit given in the PCC's wall-clock time as server time.
     */
    public static Date convertTimelimitFromPcc(Date timelimit, Pcc pcc) {
        return convertTimelimit(timelimit, pcc, true);
    }

    /**
     * Reverse shift: turns a server-time limit into the PCC's wall-clock time.
     */
    public static Date convertTimelimitToPcc(Date timelimit, Pcc pcc) {
        return convertTimelimit(timelimit, pcc, false);
    }

    /**
     * Whether the time limit falls less than 26 hours before the first departure (or after it).
     */
    public static boolean lessThan26HoursDifference(Date firstDeparture, Date timelimit) {
        // Both values are epoch milliseconds, so zones play no part. For example, a limit 25 hours
        // before departure gives 25 < 26 and true, and a limit after departure gives a negative
        // difference and also true.
        return firstDeparture.getTime() - timelimit.getTime() < TimeUnit.HOURS.toMillis(26);
    }

    /**
     * A time limit is given in the ticketing PCC's time: with no ticketing PCC found for the sales
     * point, the account and the carrier, that is an error of the settings.
     */
    public static void checkTicketingPccForNull(Pcc pcc, EntityReference<SalesPoint> salesPoint, EntityReference<? extends BaseGdsAccount> gdsAccount,
                                                DictionaryReference<Airline> carrier) {
        // Returns normally when a PCC is present. Otherwise the admin-level Xeption names the
        // sales point, the account and the carrier that were used in the lookup.
        if (pcc == null) {
            throw Xeption.forAdmin("Не найден PCC выписки: точка продаж {0}, аккаунт системы бронирования {1}, перевозчик {2}", salesPoint, gdsAccount, carrier);
        }
    }

    /**
     * Shifts the instant by the difference between the server and PCC offsets, each taken at the
     * time limit itself so that daylight saving applies per zone. For example, with the PCC at +3h
     * and the server at +0h, converting from the PCC moves the time by -3h, and converting to it
     * moves it by +3h.
     */
    private static Date convertTimelimit(Date timelimit, Pcc pcc, boolean from) {
        ZoneId pccTimeZone = getPccTimeZone(pcc);
        long pccOffset = pccTimeZone.getRules().getOffset(timelimit.toInstant()).getTotalSeconds() * 1000L;

        ZoneId serverTimeZone = ZoneId.systemDefault();
        long serverOffset = serverTimeZone.getRules().getOffset(timelimit.toInstant()).getTotalSeconds() * 1000L;

        long delta = serverOffset - pccOffset;
        if (!from) {
            delta = -1 * delta;
        }
        return new Date(timelimit.getTime() + delta);
    }

    /**
     * A city location gives its IATA code directly, and an airport gives the IATA code of its
     * parent city. Any other shape, or a missing segment or location, is logged and gives null.
     */
    public static String getDepartureCityCodeFromFirstSegment(Flight flight) {
        FlightSegment firstSegment = FlightHelper.getFirstSegment(flight);
        if (firstSegment == null) {
            log.error("first segment is null");
            return null;
        }
        DictionaryReference<GeoLocation> locationRef = firstSegment.getLocationBegin();
        if (locationRef != null) {
            GeoLocation location = DictionaryCache.get().resolveReference(locationRef);
            if (location.getType() == LocationType.CITY) {
                return DictHelper.getCodeVariant(location, CodeSystem.IATA);
            }
            if (location.getType() == LocationType.AIRPORT) {
                if (location.getParent() != null) {
                    GeoLocation city = DictionaryCache.get().resolveReference(location.getParent());
                    if (city.getType() == LocationType.CITY) {
                        return DictHelper.getCodeVariant(city, CodeSystem.IATA);
                    }
                    log.error("unexpected location type " + city.getType().name());
                } else {
                    log.error(String.format("airport %s has no parent", location.getCode()));
                }
            } else {
                log.error("unexpected location type " + location.getType().name());
            }
        } else {
            log.error("begin location is null");
        }
        return null;
    }

    public static boolean isGdsOperationAvailable(GdsOperation operation, List<GdsOperationProperties> operationsProperties) {
        return isGdsOperationAvailable(operation, operationsProperties, false);
    }

    /**
     * The Boolean lookup is reduced to a primitive, with defaultResult used when the answer is
     * null. The overload above uses false as that default.
     */
    public static boolean isGdsOperationAvailable(GdsOperation operation, List<GdsOperationProperties> operationsProperties, boolean defaultResult) {
        Objects.requireNonNull(operation);
        return MiscUtil.guarded(getGdsOperationAvailable(operation, operationsProperties), defaultResult);
    }

    /**
     * Returns null when the list is empty or has no entry for the operation, so callers can tell
     * an unknown state from an explicit false. The first matching entry wins.
     */
    public static Boolean getGdsOperationAvailable(GdsOperation operation, List<GdsOperationProperties> operationsProperties) {
        Objects.requireNonNull(operation);

        if (CollectionUtil.isEmpty(operationsProperties)) {
            return null;
        }
        GdsOperationProperties properties = operationsProperties.stream()
                .filter(avail -> operation == avail.getOperation())
                .findFirst()
                .orElse(null);

        return properties == null ? null : properties.isOperationAvailable();
    }

    /**
     * An empty list or no TICKETING entry gives defaultValue. A TICKETING entry must be a
     * GdsTicketingOperationProperties, because it is cast.
     */
    public static boolean isImmediateTicketing(List<GdsOperationProperties> operationsProperties, boolean defaultValue) {
        if (CollectionUtil.isEmpty(operationsProperties)) {
            return defaultValue;
        }
        GdsOperationProperties properties = operationsProperties.stream()
                .filter(op -> op.getOperation() == GdsOperation.TICKETING)
                .findFirst()
                .orElse(null);

        return properties == null ? defaultValue : ((GdsTicketingOperationProperties) properties).isImmediateTicketing();
    }

    /**
     * Immediate ticketing is assumed when nothing is configured.
     */
    public static boolean isImmediateTicketing(List<GdsOperationProperties> operationProperties) {
        return isImmediateTicketing(operationProperties, true);
    }

    /**
     * PENDING and REJECTED both count as unconfirmed. Any other status, null included, does not.
     */
    public static boolean isUnconfirmedMco(Product mco) {
        return mco.getMcoReservationRequestStatus() == MCOReservationRequestStatus.PENDING ||
                mco.getMcoReservationRequestStatus() == MCOReservationRequestStatus.REJECTED;
    }

    /**
     * Lets the VAT calculator work on an unbooked search Flight. Status is always BOOKING,
     * category AIR, and both issue dates are the current time. There is no penalty, title, MCO
     * category or blank owner number. Taxes are matched by exact passenger type, so taxes with no
     * type are left out here, unlike in flight2str.
     */
    public static AirProductVatCalculator.VatProductAdapter<Flight, FlightTax, FlightSegmentTariff, FlightSegment> flightVatAdapter =
            new AirProductVatCalculator.VatProductAdapter<Flight, FlightTax, FlightSegmentTariff, FlightSegment>() {
                @Override
                public List<FlightTax> getTaxes(Flight product, DictionaryReference<PassengerType> passengerType) {
                    return product.getTaxes().stream().filter(tax -> passengerType.equals(tax.getPassengerType())).collect(Collectors.toList());
                }

                @Override
                public String getUid(FlightTax tax) {
                    return tax.getUid();
                }

                @Override
                public BigDecimal getPenalty(Flight product) {
                    return null;
                }

                @Override
                public BigDecimal getEquivalentAmount(FlightTax tax) {
                    return tax.getEquivalentAmount();
                }

                @Override
                public ProductStatus getStatus(Flight product) {
                    return ProductStatus.BOOKING;
                }

                @Override
                public BigDecimal getEquivalentFare(Flight product, DictionaryReference<PassengerType> passengerType) {
                    // Adds up the fares of the given passenger type and skips null amounts. No
                    // matching fare gives ZERO, not null.
                    return product.getFares().stream()
                            .filter(fare -> fare.getEquivalentAmount() != null && passengerType.equals(fare.getPassengerType()))
                            .map(FlightFare::getEquivalentAmount)
                            .reduce(BigDecimal.ZERO, BigDecimal::add);
                }

                @Override
                public Date getIssueDate(Flight product) {
                    return new Date();
                }

                // Returns false, and addValidationMessage below discards any message it receives.
                public boolean isAddValidationMessages() {
                    return false;
                }

                @Override
                public String getTitle(Flight product) {
                    return null;
                }

                @Override
                public void addValidationMessage(Flight product, ValidationMessage validationMessage) {
                }

                @Override
                public DictionaryReference<Airline> getValidatingAirline(Flight product) {
                    return product.getCarrier();
                }

                @Override
                public MCOCategory getMcoCategory(Flight product) {
                    return null;
                }

                @Override
                public ProductCategory getProductCategory(Flight product) {
                    return ProductCategory.AIR;
                }

                @Override
                public String getTaxCode(FlightTax tax) {
                    return tax.getCode();
                }

                @Override
                public Date getVatIssueDate(Flight prod) {
                    return new Date();
                }

                @Override
                public List<FlightSegmentTariff> getSegmentTariffs(Flight product) {
                    return product.getSegmentTariffs();
                }

                @Override
                public List<FlightSegment> getSegments(FlightSegmentTariff segmentTariff) {
                    return segmentTariff.getSegments();
                }

                @Override
                public DictionaryReference<GeoLocation> getDepartureLocation(FlightSegment seg) {
                    return seg.getLocationBegin();
                }

                @Override
                public DictionaryReference<GeoLocation> getArrivalLocation(FlightSegment seg) {
                    return seg.getLocationEnd();
                }

                @Override
                public EntityReference<Organization> getSupplier(Flight product) {
                    return GeneralProductHelper.getContractor(product.getSalesChain(), PredefinedContractorType.SUPPLIER);
                }

                @Override
                public String getBlankOwnerNumber(Flight product) {
                    return null;
                }

                @Override
                public EntityReference<Organization> getBlankOwner(Flight product) {
                    return product.getBlankOwner();
                }

                @Override
                public Flight getTransportationTypeProduct(Flight prod) {
                    return prod;
                }

                @Override
                public DictionaryReference<Airline> getMarketingAirline(FlightSegment seg) {
                    return seg.getAirline();
                }

                @Override
                public String getGdsCurrency(Flight prod) {
                    return prod.getGdsCurrencyCode();
                }

                @Override
                public EntityReference<? extends BaseEntity> getGdsAccount(Flight product) {
                    return product.getGdsAccount();
                }
            };

    /**
     * Internal passports and birthday notifications are treated as valid for one year after the
     * last segment's departure day, with the time cleared. For example, a last segment leaving at
     * 15:30 gives midnight of that day one year later. Other passport types use the stored expiry
     * date.
     */
    public static java.sql.Date getPassportExpirationDate(Passport passport, Flight flight) {
        List<FlightSegment> segments = FlightHelper.getSegments(flight);
        Date lastSegmentStartDate = MiscUtil.clearTime(segments.get(segments.size() - 1).getDateBegin());
        switch (passport.getType()) {
            case INTERNAL:
            case BIRTHDAY_NOTIFICATION:
                return new java.sql.Date(MiscUtil.addYearsToDate(lastSegmentStartDate, 1).getTime());
            default:
                return new java.sql.Date(passport.getExpired().getTime());
        }
    }

    /**
     * Returns AirlineBonusCard. Priority: customer, agent, agency or corporate client contractors of the sales chain (latest first), null
     */
    public static AirlineBonusCard getOrganizationAirlineBonusCard(Customer customer, EntityReference<Person> agentRef, SalesChain salesChain, DictionaryReference<Airline> airlineRef) {
        // Any null argument gives null, even when the customer holds a matching card. After the
        // customer, the agent's cards are read from the resolved Person entity.
        if (customer == null || agentRef == null || salesChain == null || airlineRef == null) {
            return null;
        }
        for (AirlineBonusCard card : customer.getAirlineBonusCards()) {
            if (MiscUtil.equals(card.getAirline(), airlineRef)) {
                return card;
            }
        }
        for (AirlineBonusCard card : EntityStorage.get().resolve(agentRef).getEntity().getAirlineAgentBonusCards()) {
            if (MiscUtil.equals(card.getAirline(), airlineRef)) {
                return card;
            }
        }

        // The contractors are copied into a LinkedList for its descendingIterator, so the last
        // contractor in the sales chain is searched first. Contractors that do not resolve, or
        // that are neither AGENCY nor CORPORATE_CLIENT, are skipped.
        LinkedList<Contractor> contractors = new LinkedList<>(salesChain.getContractors());
        Iterator<Contractor> iter = contractors.descendingIterator();

        while (iter.hasNext()) {
            Contractor contractor = iter.next();
            EntityContainer<Organization> orgCtr = EntityStorage.get().resolve(contractor.getContractor());
            if (orgCtr == null) {
                continue;
            }
            Organization organization = orgCtr.getEntity();
            if (organization.getTypes().contains(OrganizationType.AGENCY) || organization.getTypes().contains(OrganizationType.CORPORATE_CLIENT)) {
                for (AirlineBonusCard card : organization.getAirlineBonusCards()) {
                    if (MiscUtil.equals(card.getAirline(), airlineRef)) {
                        return card;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Removes leading zeros, so 0012 becomes 12. The number must be non-empty, because charAt(0)
     * is read first.
     */
    public static String stripZeroesInFlightNumber(String number) {
        if (number.charAt(0) != '0') {
            return number;
        }
        int i = 0;
        while (number.charAt(i) == '0') {
            i++;
        }

        return number.substring(i);
    }

    /**
     * Prefers the display brand name in the locale, then the provider's brand name. Returns null
     * when both are blank.
     */
    public static String getDisplayBrandName(FareDetails fareDetails, Locale locale){
        String displayName = L10nStringHelper.getValue(fareDetails.getDisplayBrandName(), locale, false);
        if (!StringUtils.isBlank(displayName)){
            return displayName;
        }
        String providerName = L10nStringHelper.getValue(fareDetails.getBrandName(), locale, false);
        if (!StringUtils.isBlank(providerName)){
            return providerName;
        }
        return null;
    }
}
