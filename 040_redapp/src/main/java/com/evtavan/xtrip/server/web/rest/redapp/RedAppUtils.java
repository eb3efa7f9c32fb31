/*
 * Static helpers for the RedApp endpoints: building localized or plain messages, choosing the
 * web-service URL, and turning an itinerary's remarks, carriers, booking classes and locations
 * into sets. initLocations writes the location sets into a BasicAirTicketPropertiesProvider. The
 * methods hold no state apart from the fixed bypassAckRemarks set filled in the static block.
 */
package com.evtavan.xtrip.server.web.rest.redapp;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.redapp.sws.AirSegment;
import com.evtavan.xtrip.common.model.redapp.sws.Itinerary;
import com.evtavan.xtrip.common.model.redapp.sws.PriceQuote;
import com.evtavan.xtrip.common.model.redapp.sws.RemarkType;
import com.evtavan.xtrip.common.model.rules.standard.BasicAirTicketPropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RedappButton;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RedappMessage;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RedappMessageType;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.Target;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

public class RedAppUtils {
    /**
     * Remark types whose remarks are returned by getBypassAckRemarks; every type listed here has a
     * prefix in getPrefix.
     */
    public static final Set<RemarkType> bypassAckRemarks;
    static {
        bypassAckRemarks = new HashSet<>();
        bypassAckRemarks.add(RemarkType.General);
        bypassAckRemarks.add(RemarkType.Invoice);
        bypassAckRemarks.add(RemarkType.Itinerary);
        bypassAckRemarks.add(RemarkType.Interface);
        bypassAckRemarks.add(RemarkType.Historical);
        bypassAckRemarks.add(RemarkType.Hidden);
    }

    /**
     * The key is looked up through L10nResourcesManager with the parameters; title, rule and
     * buttons are left unset.
     */
    public static RedappMessage buildMessage(RedappMessageType type, String key, Object...parameters) {
        RedappMessage message = new RedappMessage();
        message.setMsgType(type);
        message.setText(L10nResourcesManager.getStr(key, parameters));
        return message;
    }

    public static RedappMessage buildTitledMessage(RedappMessageType type, String text, String title) {
        // With null arguments Java picks the fixed five-argument overload over the varargs one, so
        // text is used as is and not as a localization key.
        return buildMessage(type, text, title, null, null);
    }

    public static RedappMessage buildMessage(RedappMessageType type, String text, String title, String ruleUid, Collection<RedappButton> buttons) {
        RedappMessage message = new RedappMessage();
        message.setMsgType(type);
        message.setText(text);
        message.setTitle(title);
        message.setRuleUid(ruleUid);
        // A null collection leaves the message's button list as created.
        if (buttons != null) message.getButtons().addAll(buttons);
        return message;
    }

    /**
     * The Sabre web services of the target; the redapp.sabre.url system property, when set,
     * replaces both (e.g. a Sabre stand-in on this machine).
     */
    public static String getEndpointUrl(Target target) {
        String url = System.getProperty("redapp.sabre.url");
        if (url != null) {
            return url;
        }
        // A null target throws NullPointerException at this switch unless the property is set.
        switch (target) {
            case CERT: return "https://sws-crt.cert.havail.zendanix.com";
            case RES: return "https://webservices.havail.zendanix.com/websvc";
        }
        // Reached for any target without a case, so callers then get null.
        return null;
    }

    public static String getPrefix(RemarkType type){
        switch (type) {
            case General: return  "";
            case Invoice: return  ".";
            case Itinerary: return "¥";
            case Interface: return "X/-";
            case Historical: return "H-";
            case Hidden: return "HR-";
        }
        // getBypassAckRemarks only passes the six listed types, so it never gets null from here.
        return null;
    }

    public static Set<String> getBypassAckRemarks(Itinerary itinerary){
        // Each matching remark becomes prefix plus text, e.g. a Historical remark ABC gives H-ABC;
        // collecting to a set drops duplicates.
        return itinerary.getRemarks().stream().filter(r -> bypassAckRemarks.contains(r.getType())).map(r -> RedAppUtils.getPrefix(r.getType()) + r.getText()).collect(Collectors.toSet());
    }

    public static Set<String> getValidatingCarriers(Itinerary itinerary){
        // Each of these collectors keeps one copy per distinct value, in no set order.
        return itinerary.getPriceQuotes().stream().map(PriceQuote::getValidatingCarrier).collect(Collectors.toSet());
    }

    public static Set<String> getOperatingCarriers(Itinerary itinerary){
        return itinerary.getAirSegments().stream().map(AirSegment::getOperatingAirline).collect(Collectors.toSet());
    }

    public static Set<String> getMarketingCarriers(Itinerary itinerary){
        return itinerary.getAirSegments().stream().map(AirSegment::getMarketingAirline).collect(Collectors.toSet());
    }

    public static Set<String> getBookingClasses(Itinerary itinerary){
        return itinerary.getAirSegments().stream().map(AirSegment::getClassOfServiceCode).collect(Collectors.toSet());
    }

    /**
     * Fills the provider's location collections from the segments: departure and arrival airport
     * codes, their union, geolocations, cities and one flight-segment entry.
     */
    public static void initLocations(BasicAirTicketPropertiesProvider set, Itinerary itinerary) {
        List<Set<String>> visitedCodes = new ArrayList<>();
        Set<String> visitedCityCodes = new HashSet<>();
        Set<String> departureCodes = new HashSet<>();
        itinerary.getAirSegments().stream().
                map(AirSegment::getDepartureLocation).
                forEach(l -> {
                    departureCodes.add(l);
                    // collectGeoCodes gets the whole set collected so far, so the n-th entry of
                    // visitedCodes covers the first n departure points. With departures A then B
                    // it holds codes for {A}, then for {A, B}.
                    Set<String> codes = RulesHelper.collectGeoCodes(departureCodes, true);
                    visitedCodes.add(codes);
                    // Airports for which findCityByAirport gives null add no city.
                    Optional.ofNullable(DictHelper.findCityByAirport(l)).ifPresent(c->visitedCityCodes.add(c.getCode()));
                });
        Set<String> arrivalCodes = new HashSet<>();
        itinerary.getAirSegments().stream().
                map(AirSegment::getArrivalLocation).
                forEach(l -> {
                    arrivalCodes.add(l);
                    Set<String> codes = RulesHelper.collectGeoCodes(arrivalCodes, true);
                    // Arrival entries are appended after all departure entries, so visitedCodes
                    // holds two entries per segment.
                    visitedCodes.add(codes);
                    Optional.ofNullable(DictHelper.findCityByAirport(l)).ifPresent(c->visitedCityCodes.add(c.getCode()));
                });

        Set<String> allCodes = new HashSet<>(departureCodes);
        allCodes.addAll(arrivalCodes);
        set.getDepartureLocations().addAll(departureCodes);
        set.getArrivalLocations().addAll(arrivalCodes);
        set.getAllLocations().addAll(allCodes);
        set.getVisitedGeolocations().addAll(RulesHelper.fillVisitedGeolocations(visitedCodes));
        for (String city : visitedCityCodes) {
            Set<String> geoCodes = new HashSet<>();
            // A blank city code still adds an empty array, so visitedCities gets one entry per
            // distinct city code.
            if (!TextUtil.isBlank(city)) {
                geoCodes.add(city);
                geoCodes.addAll(RulesHelper.collectGeoCodes(geoCodes, true));
            }
            set.getVisitedCities().add(geoCodes.toArray(new String[0]));
        }
        // All departure codes form the first array and all arrival codes the second, and they are
        // added as a single entry per call.
        ArrayList<String[]> lst = new ArrayList<>();
        lst.add(departureCodes.toArray(new String[0]));
        lst.add(arrivalCodes.toArray(new String[0]));
        set.getFlightSegments().add(lst);
    }
}
