/*
 * Reads the special service requests that a Sabre GetReservation response holds for one traveller
 * and matches them to one booked segment. Generic, meal and seat requests are all wrapped as
 * SsrInner objects. Each wrapper's code is resolved to a dictionary reference. Its rebuilt full
 * text is then compared with a segment string built from the Segment model. The result groups, per
 * SSR type, the G-type request and the A-type request, and UpdateReservationRQDeleteSSRBuilder
 * uses it to find the Sabre ids of the SSRs to delete.
 */
package com.evtavan.xtrip.server.gds.sabre.ssr;

import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.SpecialServiceRequestDict;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.zendanix.webservices.pnrbuilder.v119.GenericSpecialRequestPNRB;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;
import com.zendanix.webservices.pnrbuilder.v119.PassengerPNRB;
import com.zendanix.webservices.pnrbuilder.v119.RequestTypePNRB;
import com.zendanix.webservices.pnrbuilder.v119.SeatRequestPNRB;
import com.zendanix.webservices.pnrbuilder.v119.SpecialMealRequestPNRB;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.FastDateFormat;

public class SabreSsrHelper {

    /**
     * Matches full texts such as "HK1 WAWLHR0281Y05MAR/COMMENT". Group 1 is an optional
     * two-character prefix with a space, group 2 is the two-letter status, and group 3 is the
     * segment string up to the first space, slash or dot. Only texts with the party count "1"
     * right after the status match.
     */
    public static final Pattern SSR_FREE_TEXT_PATTERN =  Pattern.compile("([A-Z0-9]{2} )?([A-Z]{2})1 ([^ /\\.]+).*");

    private static final DateFormat formatter ;
    static {
        formatter = new SimpleDateFormat("yyyy-mm-dd");
    }

    /**
     * Passengers are matched by comparing the product's GDS id with the passenger nameId after all
     * runs of zeros are stripped, so "01.01" compares as "1.1". Requests with a blank code, an
     * unresolvable code, empty full text or a non-matching segment string are skipped. A later
     * request of the same type and SSR reference overwrites an earlier one.
     */
    public static Map<DictionaryReference<SpecialServiceRequestDict>, MiscUtil.Pair<SsrInner, SsrInner>> getSsrData(GetReservationRSType response, Product product, Segment s) throws Exception {
        Map<DictionaryReference<SpecialServiceRequestDict>, MiscUtil.Pair<SsrInner, SsrInner>> result = new HashMap<>();
        for (PassengerPNRB passenger : response.getReservation().getReservationChoiceGroup().getPassengerReservation().getPassengers().getPassengerList()) {
            if (product.getGdsId().equals(passenger.getNameId().replaceAll("0+","")) && passenger.getSpecialRequests() != null) {
                List<SsrInner> ssrList = new ArrayList<>();
                List<SpecialMealRequestPNRB> specialMealRequestList = passenger.getSpecialRequests().getSpecialMealRequestList();
                List<SeatRequestPNRB> seatRequestList = passenger.getSpecialRequests().getSeatRequestList();
                List<GenericSpecialRequestPNRB> genericSpecialRequestList = passenger.getSpecialRequests().getGenericSpecialRequestList();
                if (genericSpecialRequestList != null) {
                    for (GenericSpecialRequestPNRB req : genericSpecialRequestList) {
                        ssrList.add(new SsrInner(req));
                    }
                }
                if (specialMealRequestList != null) {
                    for (SpecialMealRequestPNRB mealSSR : specialMealRequestList) {
                        ssrList.add(new SsrInner(mealSSR));
                    }
                }
                if (seatRequestList != null) {
                    for (SeatRequestPNRB seatSSR : seatRequestList) {
                        ssrList.add(new SsrInner(seatSSR));
                    }
                }
                // Generic requests are added first, then meal and seat requests, so on duplicate
                // keys the seat request of a given type wins.
                for (SsrInner ssr : ssrList) {
                    if (!StringUtils.isBlank(ssr.getCode())) {
                        DictionaryReference<SpecialServiceRequestDict> ssrRef = SabreHelper.resolveNativeCode(SpecialServiceRequestDict.class, ssr.getCode(), false, false);
                        if (ssrRef != null && ssr.getFullText() != null && !ssr.getFullText().isEmpty()) {
                            Matcher ssrFreeTextMatcher = SSR_FREE_TEXT_PATTERN.matcher(ssr.getFullText());
                            if (ssrFreeTextMatcher.matches()) {
                                String actualSegString = ssrFreeTextMatcher.group(3);
                                String expectedSegString = buildExpectedSsrSegString(s);
                                // The segment string is rebuilt for every request. Its result
                                // depends only on s, so it is the same each time.
                                if (actualSegString.equals(expectedSegString)) {
                                    if (!result.containsKey(ssrRef)) {
                                        result.put(ssrRef, new MiscUtil.Pair<>());
                                    }
                                    // first: request of type G, second: request of type A
                                    if (RequestTypePNRB.A == ssr.getType()) {
                                        result.get(ssrRef).setSecond(ssr);
                                    } else if (RequestTypePNRB.G == ssr.getType()) {
                                        result.get(ssrRef).setFirst(ssr);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Entries that only received an A-type request are dropped, so every returned pair has a
        // non-null first element.
        result.entrySet().removeIf(entry -> entry.getValue().getFirst() == null);
        return result;
    }


    private static final FastDateFormat DF_SSR_SEG_STRING_DATE = FastDateFormat.getInstance("ddMMM", Locale.ENGLISH);

    /**
     * Builds the segment string that SSR full texts carry, for example departure WAW, arrival LHR,
     * flight "281", class Y and departure on 5 March give "WAWLHR0281Y05MAR". The padding prepends
     * "0000" and cuts off as many leading characters as the flight number has:
     * "0000281".substring(3) is "0281".
     */
    private static String buildExpectedSsrSegString(Segment s){
        StringBuilder sb=new StringBuilder();
        sb.append(SabreHelper.getNativeCode(s.getDepartureLocation()));
        sb.append(SabreHelper.getNativeCode(s.getArriveLocation()));
        // flight number left-padded with zeros to four digits
        sb.append(("0000"+s.getFlightNo()).substring(s.getFlightNo().length()));
        sb.append(s.getClassOfSvcCode());
        sb.append(DF_SSR_SEG_STRING_DATE.format(s.getStartDate()).toUpperCase());
        return sb.toString();
    }
}
