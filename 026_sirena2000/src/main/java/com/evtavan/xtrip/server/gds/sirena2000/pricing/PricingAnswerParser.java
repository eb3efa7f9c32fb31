/*
 * Turns a Sirena pricing answer taken from the message context into a collection of Flight objects
 * and stores it back in the context. process reads the answer, parseResponse walks its variants,
 * and parseFlight builds one Flight per variant. Each answer flight becomes its own segment tariff
 * holding one segment. Seat counts come from the first flight only, and fare infos, fares and
 * taxes come from one representative passenger of each passenger type. The ticketing time limit
 * becomes the earliest of the answer's limit and the fare expiry dates. Brand names are looked up
 * in the answer-wide brand list, and the multi-ticket breakdown is filled last from each tariff's
 * validating company.
 */
package com.evtavan.xtrip.server.gds.sirena2000.pricing;

import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.FareDetails;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.FarePricingParameters;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.FlightTax;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaCustomPropertiesHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.SalesOriginContent;
import com.evtavan.xtrip.common.model.booking.SalesOriginProvider;
import com.evtavan.xtrip.common.model.booking.TechStopInfo;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.FareRemarksContext;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.AbstractPricingAnswer;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import org.apache.commons.lang.StringUtils;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.w3c.dom.Element;

/**
 * Holds no per-call state; every field is a static formatter, so all working data lives in local
 * variables of parseFlight.
 */
public class PricingAnswerParser
        extends BaseProcessor {

    /**
     * Parses the variant's UTC time limit, written as hour:minute followed by day.month.year.
     */
    private static final org.joda.time.format.DateTimeFormatter JDTF_HH_MM_DD_MM_YYYY_UTC = DateTimeFormat.forPattern("HH:mm dd.MM.yyyy").withZoneUTC();
    /**
     * java.time counterpart of the pattern above, used for the local times of technical stop legs.
     */
    private static final DateTimeFormatter DTF_HH_MM_DD_MM_YYYY_UTC = DateTimeFormatter.ofPattern("HH:mm dd.MM.yyyy").withZone(ZoneId.of("UTC"));
    /**
     * Departure and arrival dates carry a two-digit year and are parsed as zone-less local
     * date-times, so toDate places that wall clock in the JVM default zone.
     */
    private static final org.joda.time.format.DateTimeFormatter DTF_DD_MM_YY_HH_MM = DateTimeFormat.forPattern("dd.MM.yy HH:mm");
    /**
     * Used only to turn an "HH:mm" flight time into minutes.
     */
    private static final org.joda.time.format.DateTimeFormatter DTF_HH_MM = DateTimeFormat.forPattern("HH:mm");
    /**
     * Fare expiry dates are read as Moscow time and later compared as instants with the UTC time
     * limit.
     */
    private static final org.joda.time.format.DateTimeFormatter DTF_YYYY_MM_DD_HH_MM_MSK = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm").withZone(DateTimeZone.forID("Europe/Moscow"));

    @Override
    public void process(MessageContext ctx)
            throws Exception {
        // The cast requires the object under SIRENA_ANSWER to be an AbstractPricingAnswer; any
        // other type raises ClassCastException.
        AbstractPricingAnswer answer = (AbstractPricingAnswer) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
        Collection<Flight> flights = parseResponse(answer);
        ctx.putObject(IBusGdsContextKeys.FLIGHTS, flights);
    }

    private Collection<Flight> parseResponse(final AbstractPricingAnswer answer)
            throws Exception {
        Collection<Flight> result = new ArrayList<>();
        // A null variant list yields an empty collection rather than an error, so an empty list is
        // still stored under FLIGHTS.
        if (answer.getVariants() != null) {
            for (AbstractPricingAnswer.Variant variant : answer.getVariants()) {
                result.add(parseFlight(variant, answer.getBrandInfos()));
            }
        }
        return result;
    }

    /**
     * brandInfos is the answer-wide brand list shared by all variants and may be null, which
     * getBrandName tolerates.
     */
    private Flight parseFlight(final AbstractPricingAnswer.Variant variant, List<AbstractPricingAnswer.BrandInfo> brandInfos)
            throws Exception {
        Flight result = new Flight();

        result.setLatinRegistration(variant.getLatinRegistration());
        result.setSalesOriginProvider(SalesOriginProvider.SIRENA);
        result.setSalesOriginContent(SalesOriginContent.SIRENA);
        result.setAncillaryFeesRequestNeeded(true);
        result.setTicketCount(variant.getNBlanks());
        result.setGds(GdsName.SIRENA);

        String timeLimitStr = variant.getUtcTimelimit();
        // A blank value or the "not-a-date-time" marker leaves the limit null, so only fare expiry
        // dates can set it later.
        if (!StringUtils.isBlank(timeLimitStr) && !"not-a-date-time".equals(timeLimitStr))
            result.setPqTimeLimit(JDTF_HH_MM_DD_MM_YYYY_UTC.parseDateTime(timeLimitStr).toDate());
        result.setEticket(variant.getEtPossible());

        SirenaCustomPropertiesHelper.setRequestedBrands(result, variant.getRequestedBrands());

        // Makes seat preferences come from the first flight's prices only; without it every flight
        // would add another SeatPreferences per passenger type.
        boolean firstFlight = true;
        for (AbstractPricingAnswer.Variant.Flight flight : variant.getFlights()) {
            FlightSegmentTariff fst = new FlightSegmentTariff();
            fst.setGds(GdsName.SIRENA);
            FlightSegment fs = new FlightSegment();
            fs.setGds(GdsName.SIRENA);

            Integer oSegmentPartNum = flight.getOSegmentPartNum();
            // A null part number leaves the starting flag untouched; zero marks the segment that
            // opens a part of the route.
            if (oSegmentPartNum != null)
                fs.setStarting(oSegmentPartNum == 0);

            fs.setAirline(SirenaHelper.resolveNativeCode(Airline.class, flight.getCompany()));
            // The operating company wins, the franchise company is the fallback, and the marketing
            // airline is the last resort.
            String operatingAirlineStr = StringUtils.isNotBlank(flight.getOperatingCompany()) ? flight.getOperatingCompany() : flight.getFranchiseCompany();
            if (!StringUtils.isBlank(operatingAirlineStr))
                fs.setOperatingAirline(SirenaHelper.resolveNativeCode(Airline.class, operatingAirlineStr));
            else
                fs.setOperatingAirline(fs.getAirline());

            fs.setFlightNumber(flight.getNum());
            fs.setLocationBegin(SirenaHelper.resolveNativeCode(GeoLocation.class, flight.getOrigin().getValue()));
            fs.setTerminalBegin(flight.getOrigin().getTerminal());

            fs.setLocationEnd(SirenaHelper.resolveNativeCode(GeoLocation.class, flight.getDestination().getValue()));
            fs.setTerminalEnd(flight.getDestination().getTerminal());

            // Date and time fields are joined with a space before parsing, so they must match the
            // dd.MM.yy and HH:mm halves of the pattern.
            fs.setDateBegin(DTF_DD_MM_YY_HH_MM.parseLocalDateTime(String.format("%s %s", flight.getDeptdate(), flight.getDepttime())).toDate());
            fs.setDateEnd(DTF_DD_MM_YY_HH_MM.parseLocalDateTime(String.format("%s %s", flight.getArrvdate(), flight.getArrvtime())).toDate());
            fs.setBoard(SirenaHelper.resolveNativeCode(Aircraft.class, flight.getAirplane()));
            String flightTimeStr = flight.getFlightTime();
            if (!StringUtils.isBlank(flightTimeStr)) {
                // flight time comes either as "HH:mm" or as a number of minutes
                if (flightTimeStr.contains(":"))
                    fs.setTravelDuration((DTF_HH_MM.parseLocalTime(flightTimeStr).getMillisOfDay() / 60000));
                else
                    fs.setTravelDuration(Integer.parseInt(flightTimeStr));
            }

            Integer available = flight.getAvailable();
            if (available != null)
                fs.setAvailableSeats(available);

            // Subclass data takes precedence; the class element below only fills what the subclass
            // left empty.
            AbstractPricingAnswer.Variant.Flight.Subclass subclass = flight.getSubclass();
            if (subclass != null) {
                fs.setBookingClass(subclass.getValue());
                fs.setServiceClass(SirenaHelper.parseClassOfService(subclass.getBaseclass()));
            }

            AbstractPricingAnswer.Variant.Flight.Clazz clazz = flight.getClazz();
            if (clazz != null) {
                if (StringUtils.isBlank(fs.getBookingClass()))
                    fs.setBookingClass(clazz.getValue());
                if (fs.getServiceClass() == null)
                    fs.setServiceClass(SirenaHelper.parseClassOfService(clazz.getBaseclass()));
            }

            // With still no service class, it is derived from the airlines, the booking class and
            // whether the route is international.
            if (fs.getServiceClass() == null && !StringUtils.isBlank(fs.getBookingClass())) {
                fs.setServiceClass(FlightHelper.findClassOfService(fs.getAirline(), fs.getOperatingAirline(), fs.getBookingClass(),
                        DictHelper.isInternational(fs.getLocationBegin(), fs.getLocationEnd())));
            }

            if (flight.getNLandings() != null)
                fs.setStops(flight.getNLandings());

            if (flight.getLegs() != null) {
                // each pair of consecutive legs describes one technical stop
                for (int i = 0; i < flight.getLegs().getLegs().size() - 1; i++) {
                    AbstractPricingAnswer.Variant.Flight.Legs.Leg leg1 = flight.getLegs().getLegs().get(i);
                    AbstractPricingAnswer.Variant.Flight.Legs.Leg leg2 = flight.getLegs().getLegs().get(i + 1);
                    TechStopInfo tsi = new TechStopInfo();
                    tsi.setLocation(SirenaHelper.resolveNativeCode(GeoLocation.class, leg1.getArr().getValue()));
                    LocalDateTime dtArr = LocalDateTime.parse(leg1.getArr().getTimeLocal(), DTF_HH_MM_DD_MM_YYYY_UTC);
                    tsi.setArrivalDateTime(dtArr);
                    LocalDateTime dtDep = LocalDateTime.parse(leg2.getDep().getTimeLocal(), DTF_HH_MM_DD_MM_YYYY_UTC);
                    tsi.setDepartureDateTime(dtDep);
                    // Example: arrival at 10:20 and onward departure at 11:05 give a duration of
                    // 45 minutes.
                    tsi.setDuration((int) ChronoUnit.MINUTES.between(dtArr, dtDep));
                    fs.getTechStopInfos().add(tsi);
                }
            }

            fst.getSegments().add(fs);
            result.getSegmentTariffs().add(fst);

            // Guava's Multimaps.index groups prices by resolved passenger type and throws
            // NullPointerException if any price resolves to a null type.
            Multimap<DictionaryReference<PassengerType>, AbstractPricingAnswer.Variant.Flight.Price> priceMMap = Multimaps.index(flight.getPrices(), price
                    -> SirenaHelper.resolveNativeCode(PassengerType.class, price.getOrigCode()));
            for (DictionaryReference<PassengerType> passengerType : priceMMap.keySet()) {
                Collection<AbstractPricingAnswer.Variant.Flight.Price> prices = priceMMap.get(passengerType);
                if (firstFlight) {
                    SeatPreferences sp = new SeatPreferences();
                    sp.setPassengerType(passengerType);
                    // The count is the number of price entries of this type on the first flight.
                    sp.setCount(prices.size());
                    result.getSeats().add(sp);
                }

                // prices of the passenger with the lowest id represent the whole passenger type
                String lowestPassengerId = null;
                for (AbstractPricingAnswer.Variant.Flight.Price price : prices) {
                    String passengerId = price.getPassengerId();
                    if (lowestPassengerId == null || MiscUtil.compare(passengerId, lowestPassengerId) < 0)
                        lowestPassengerId = passengerId;
                }
                // Guards the case where the scan ends with no id, for example when every price of
                // the type lacks one.
                if (lowestPassengerId == null)
                    throw Xeption.forDeveloper("lowest passenger id not found");
                // Validating company, ticket and brand come from the group's first price; a later
                // passenger type on the same flight overwrites these tariff properties, while the
                // carrier is set once per variant.
                AbstractPricingAnswer.Variant.Flight.Price firstPrice = prices.iterator().next();
                String validatingCompanyStr = firstPrice.getValidatingCompany();
                SirenaCustomPropertiesHelper.setValidatingCompany(fst, validatingCompanyStr);
                if (result.getCarrier() == null)
                    result.setCarrier(SirenaHelper.resolveNativeCode(Airline.class, validatingCompanyStr));
                SirenaCustomPropertiesHelper.setTicket(fst, firstPrice.getTicket());
                SirenaCustomPropertiesHelper.setBrand(fst, firstPrice.getBrand());
                // Only the representative passenger's prices become fare infos, fares and taxes;
                // other passengers of the type count only towards seats.
                for (AbstractPricingAnswer.Variant.Flight.Price price : prices) {
                    if (!MiscUtil.equals(lowestPassengerId, price.getPassengerId()))
                        continue;
                    FareInfo fareInfo = new FareInfo();
                    fareInfo.setPassengerType(passengerType);

                    // The context carries the segment airline and the raw upt element; it is
                    // serialized to a string on the fare info for later remark lookups.
                    FareRemarksContext remarksCtx = new FareRemarksContext();
                    remarksCtx.setAirline(fs.getAirline());
                    Element uptElm = price.getUpt();
                    if (uptElm != null) {
                        remarksCtx.getUptElements().put(passengerType, uptElm);
                    }
                    String fareBasis = price.getFare().getCode();
                    // When the fare has no code, the base_fare value inside the upt element serves
                    // as the fare basis.
                    if (StringUtils.isBlank(fareBasis) && uptElm != null)
                        fareBasis = XmlUtil.getValue(uptElm, "base_fare");
                    fareInfo.setFareBasis(fareBasis);
                    fareInfo.setRemarksSearchContext(XSUtil.toString(remarksCtx));
                    fareInfo.setLuggageInfo(AirProductHelper.parseLuggageInfo(price.getBaggage()));

                    if (!StringUtils.isBlank(price.getBrand())) {
                        FareDetails fareDetails = new FareDetails();
                        FarePricingParameters pricingParameters = new FarePricingParameters();
                        pricingParameters.setBrandId(price.getBrand());
                        fareDetails.setPricingParameters(pricingParameters);
                        // English and Russian names are set when found; only if neither exists is
                        // the first listed name stored under the root locale, and that may be null
                        // when the brand is not listed.
                        String brandNameEn = getBrandName(brandInfos, price.getBrand(), "en");
                        if (!TextUtil.isBlank(brandNameEn))
                            L10nStringHelper.setValue(fareDetails.getBrandName(), brandNameEn, LocaleHelper.EN_LOCALE);

                        String brandNameRu = getBrandName(brandInfos, price.getBrand(), "ru");
                        if (!TextUtil.isBlank(brandNameRu))
                            L10nStringHelper.setValue(fareDetails.getBrandName(), brandNameRu, LocaleHelper.RU_LOCALE);

                        if (fareDetails.getBrandName().getValues().isEmpty()) {
                            String brandName = getBrandName(brandInfos, price.getBrand(), null);
                            L10nStringHelper.setValue(fareDetails.getBrandName(), brandName, Locale.ROOT);
                        }
                        fareInfo.setFareDetails(fareDetails);
                    }

                    fs.getFareInfos().add(fareInfo);

                    FlightFare fare = new FlightFare();
                    fare.setSegmentTariff(fst);
                    fare.setPassengerType(passengerType);
                    SirenaCustomPropertiesHelper.setPriceCode(fare, price.getCode());

                    // A fare value that is not a plain decimal number makes BigDecimal throw
                    // NumberFormatException. Example: fare 1000 with tax "Q" 200 and tax "YQ" 300
                    // gives an equivalent amount of 1200, and YQ becomes a separate 300 tax.
                    BigDecimal equivalentFare = new BigDecimal(price.getFare().getValue());

                    // taxes with a single-letter code are included in the fare amount
                    if (price.getTaxes() != null) {
                        for (AbstractPricingAnswer.Variant.Flight.Price.Tax tax : price.getTaxes()) {
                            String taxCode = tax.getCode();
                            if (taxCode != null && taxCode.length() == 1) {
                                equivalentFare = equivalentFare.add(new BigDecimal(tax.getValue()));
                            }
                        }
                    }
                    fare.setEquivalentAmount(equivalentFare);
                    result.getFares().add(fare);
                    // Emits only the taxes the first pass skipped, so each tax is counted once; a
                    // tax with a null code always becomes a separate FlightTax.
                    if (price.getTaxes() != null) {
                        for (AbstractPricingAnswer.Variant.Flight.Price.Tax tax : price.getTaxes()) {
                            String taxCode = tax.getCode();
                            if (taxCode != null && taxCode.length() == 1)
                                continue;
                            FlightTax ft = new FlightTax();
                            ft.setSegmentTariff(fst);
                            ft.setPassengerType(passengerType);
                            ft.setEquivalentAmount(new BigDecimal(tax.getValue()));
                            ft.setCode(taxCode);
                            result.getTaxes().add(ft);
                        }
                    }
                    String fareExpDateStr = price.getFare().getFareExpdate();
                    if (StringUtils.isBlank(fareExpDateStr))
                        continue;
                    Date fareExpDate = DTF_YYYY_MM_DD_HH_MM_MSK.parseDateTime(fareExpDateStr).toDate();
                    // Keeps the earliest instant: a limit of 18:00 UTC against an expiry of 20:00
                    // Moscow (17:00 UTC) lets the expiry win.
                    if (result.getPqTimeLimit() == null || result.getPqTimeLimit().after(fareExpDate))
                        result.setPqTimeLimit(fareExpDate);
                }
            }
            firstFlight = false;
        }
        // Tariffs are grouped by their ticket property, and each group's carrier comes from
        // getCarrier.
        FlightHelper.fillMultiTicketBreakdown(result, SirenaCustomPropertiesHelper::getTicket, PricingAnswerParser::getCarrier);
        return result;
    }

    /**
     * Resolves the validating company that parseFlight stored on the tariff.
     */
    private static DictionaryReference<Airline> getCarrier(FlightSegmentTariff fst) {
        return SirenaHelper.resolveNativeCode(Airline.class, SirenaCustomPropertiesHelper.getValidatingCompany(fst));
    }

    /**
     * Returns the name in the requested language, the first listed name when lang is null, and
     * otherwise null; brand must be non-null because equals is called on it.
     */
    private static String getBrandName(List<AbstractPricingAnswer.BrandInfo> brandInfos, String brand, String lang) {
        if (brandInfos != null) {
            Optional<AbstractPricingAnswer.BrandInfo> opt = brandInfos.stream().filter(bi -> brand.equals(bi.getId())).findAny();
            if (opt.isPresent()) {
                List<AbstractPricingAnswer.BrandInfo.BrandName> brandNames = opt.get().getBrandNames();
                if (brandNames != null && !brandNames.isEmpty()) {
                    if (lang == null)
                        return brandNames.get(0).getValue();
                    Optional<AbstractPricingAnswer.BrandInfo.BrandName> langBrand = brandNames.stream().filter(bn -> lang.equals(bn.getLang())).findAny();
                    if (langBrand.isPresent())
                        return langBrand.get().getValue();
                }
            }
        }
        return null;
    }
}
