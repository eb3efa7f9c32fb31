/*
 * Turns an OTA_AirScheduleLLSRQ response into ScheduleFlight objects and appends them to the
 * flight collection kept in the message context. The collection is created on first use, so
 * results build up across repeated calls. Each origin-destination option becomes one flight. Its
 * segments carry resolved dictionary references, year-less dates and times, travel duration,
 * operating airline, classes of service, and operation days and period. Parsing stops and sets the
 * schedule loop-break flag when a direct-only search meets a multi-segment option, or when an
 * option does not start or end at a searched airport; flights already added stay in the
 * collection. Remaining options are filtered by the search date's operation period and weekday.
 */
package com.evtavan.xtrip.server.gds.sabre.searchSchedule;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.helper.GdsDictHelper;
import com.evtavan.xtrip.common.gds.model.ScheduleFlight;
import com.evtavan.xtrip.common.gds.model.ScheduleFlightSegment;
import com.evtavan.xtrip.common.gds.model.ScheduleSearchParameters;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.SabreServerHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.OTAAirScheduleRS;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.Period;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class OTAAirScheduleRSParser extends BaseProcessor {
    /**
     * Departure and arrival values carry no year, for example "03-05T14:30"; the year is filled in
     * when SabreHelper parses them.
     */
    private static final String DATE_TIME_PATTERN = "MM-dd'T'HH:mm";

    private static final String DATE_PATTERN = "MM-dd";

    @Override
    public void process(MessageContext ctx) throws Exception {
        ScheduleSearchParameters ssp=ctx.getMandatoryObject(IBusGdsContextKeys.SCHEDULE_SEARCH_PARAMETERS);
        OTAAirScheduleRS response=ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        // The collection lives in the context, so a later response adds to the flights from
        // earlier ones instead of replacing them.
        Collection<ScheduleFlight> result=ctx.getObject(IBusGdsContextKeys.SCHEDULE_FLIGHTS);
        if(result==null){
        	result=new ArrayList<>();
            ctx.putObject(IBusGdsContextKeys.SCHEDULE_FLIGHTS, result);
        }
        
        // A response with no options adds nothing, but the possibly new, empty collection has
        // already been put in the context.
        if(response.getOriginDestinationOptions().getOriginDestinationOptionList()==null){
        	return;
        }
        
        for(OTAAirScheduleRS.OriginDestinationOptions.OriginDestinationOption odo:response.getOriginDestinationOptions().getOriginDestinationOptionList()){
        	// In a direct-only search, the first connecting option ends parsing of this response,
        	// including any options after it, and raises the loop-break flag; options before it
        	// are already in the result.
        	if(ssp.isDirectOnly() && odo.getFlightSegmentList().size()>1){
    			ctx.putObject(IBusGdsSabreContextKeys.SCHEDULE_LOOP_BREAK, Boolean.TRUE);
                return;
        	}
        	ScheduleFlight sf = new ScheduleFlight();
        	sf.setGds(GdsName.SABRE);
        	for(OTAAirScheduleRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment fs: odo.getFlightSegmentList()){
        		ScheduleFlightSegment sfs=new ScheduleFlightSegment();
        		sfs.setAirline(SabreHelper.resolveNativeCode(Airline.class, fs.getMarketingAirline().getCode()));
        		sfs.setBoard(SabreHelper.resolveNativeCode(Aircraft.class, fs.getEquipment().getAirEquipType()));
        		sfs.setFlightNumber(fs.getFlightNumber());
        		sfs.setLocationBegin(SabreHelper.resolveNativeCode(GeoLocation.class, fs.getOriginLocation().getLocationCode()));
        		sfs.setLocationEnd(SabreHelper.resolveNativeCode(GeoLocation.class, fs.getDestinationLocation().getLocationCode()));
                LocalDateTime departureDateTime = SabreHelper.parseLocalDateTimeWithoutYear(fs.getDepartureDateTime(), DATE_TIME_PATTERN);
                LocalDateTime arrivalDateTime = SabreHelper.parseLocalDateTimeWithoutYear(fs.getArrivalDateTime(), DATE_TIME_PATTERN);
        		sfs.setStartDate(departureDateTime.toLocalDate());
        		sfs.setStartTime(departureDateTime.toLocalTime());
        		sfs.setEndDate(arrivalDateTime.toLocalDate());
        		sfs.setEndTime(arrivalDateTime.toLocalTime());
        		// Only the days part of the period is used, so a departure on 03-05 and an arrival
        		// on 03-06 give a delta of 1.
        		sfs.setDateDelta(Period.between(departureDateTime.toLocalDate(), arrivalDateTime.toLocalDate()).getDays());
                // Response time-zone data is applied only to single-segment options; segments of
                // connecting options always fall through to the dictionary-based duration below.
                if(odo.getFlightSegmentList().size()==1){
            		if(response.getOriginDestinationOptions().getTimeZoneDifference()!=null){
                        // TimeZoneDifference is an hour count whose Latin-1 Supplement characters
                        // are removed before parsing. For example, local 10:00 to 13:00 with a
                        // difference of "2" gives 180 - 120 = 60 minutes.
                        sfs.setTravelDuration((int) Duration.between(departureDateTime, arrivalDateTime).toMinutes()-60*Integer.parseInt(clearUnicodeLatin1Supplement(response.getOriginDestinationOptions().getTimeZoneDifference())));
            		}else if(response.getOriginDestinationOptions().getOriginTimeZone()!=null&&response.getOriginDestinationOptions().getDestinationTimeZone()!=null){
            			// offsets are in hours
            			int departureOffset = parseOffset(response.getOriginDestinationOptions().getOriginTimeZone(), null);
            			// The destination offset may be given relative to the origin, so the
            			// origin offset is passed as its base. For example, origin "EST" gives -5
            			// and destination "CST" gives -6, so local 09:00 at -5 to 10:00 at -6 is
            			// 120 minutes.
            			int arrivalOffset = parseOffset(response.getOriginDestinationOptions().getDestinationTimeZone(), departureOffset);
            			OffsetDateTime departureDateTimeWithTZ = departureDateTime.atOffset(ZoneOffset.ofHours(departureOffset));
            			OffsetDateTime arrivalDateTimeWithTZ = arrivalDateTime.atOffset(ZoneOffset.ofHours(arrivalOffset));

                        sfs.setTravelDuration((int) Duration.between(departureDateTimeWithTZ, arrivalDateTimeWithTZ).toMinutes());
            		}

                }
                // This fallback runs when no response time-zone data was applied: the duration is
                // derived from the segment's locations and its local start and end date-times.
                if(sfs.getTravelDuration()==null){
                    sfs.setTravelDuration(GdsDictHelper.getTravelDuration(sfs.getLocationBegin(), sfs.getLocationEnd(), LocalDateTime.of(sfs.getStartDate(), sfs.getStartTime()), LocalDateTime.of(sfs.getEndDate(), sfs.getEndTime())));
                }
                if(fs.getOperatingAirline()!=null){
                	String code=fs.getOperatingAirline().getCode();
                	DictionaryReference<Airline> airlineRef;
                	// For the code "**", the operating airline is taken from a spell variant found
                	// in the disclosure text and resolved through
                	// findOrCreateAirlineBySpellVariant. With no operating airline at all, the
                	// marketing airline is used.
                	if("**".equals(code)){
                    	List<String> textList=fs.getDisclosureAirline().getTextList();
                		String spellVariant=SabreServerHelper.getSpellVariantFrom(textList.toArray(new String[0]));
                		airlineRef=SabreServerHelper.findOrCreateAirlineBySpellVariant(spellVariant);
                	}else{
                		airlineRef=SabreHelper.resolveNativeCode(Airline.class, code);
                	}
                	sfs.setOperatingAirline(airlineRef);
                }else{
                	sfs.setOperatingAirline(sfs.getAirline());
                }
                // Each booking designator is mapped to a class of service from the marketing and
                // operating airlines, the designator and whether the route is international.
                for(OTAAirScheduleRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.BookingClassAvail bca:fs.getBookingClassAvailList()){
                	CollectionUtil.addIfNotNull(sfs.getAvailableClasses(), FlightHelper.findClassOfService(sfs.getAirline(),sfs.getOperatingAirline(), bca.getResBookDesigCode(), DictHelper.isInternational(sfs.getLocationBegin(), sfs.getLocationEnd())));
                }
                // Each weekday flagged Boolean.TRUE is added; null and false flags are both
                // treated as not operating.
                OTAAirScheduleRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.DaysOfOperation.OperationSchedule.OperationTimes.OperationTime operationTime=fs.getDaysOfOperation().getOperationSchedule().getOperationTimes().getOperationTime();
                if(Boolean.TRUE.equals(operationTime.getMon())){
                	sfs.getOperationDays().add(DayOfWeek.MONDAY);
                }
                if(Boolean.TRUE.equals(operationTime.getTue())){
                	sfs.getOperationDays().add(DayOfWeek.TUESDAY);
                }
                if(Boolean.TRUE.equals(operationTime.getWeds())){
                	sfs.getOperationDays().add(DayOfWeek.WEDNESDAY);
                }
                if(Boolean.TRUE.equals(operationTime.getThur())){
                	sfs.getOperationDays().add(DayOfWeek.THURSDAY);
                }
                if(Boolean.TRUE.equals(operationTime.getFri())){
                	sfs.getOperationDays().add(DayOfWeek.FRIDAY);
                }
                if(Boolean.TRUE.equals(operationTime.getSat())){
                	sfs.getOperationDays().add(DayOfWeek.SATURDAY);
                }
                if(Boolean.TRUE.equals(operationTime.getSun())){
                	sfs.getOperationDays().add(DayOfWeek.SUNDAY);
                }
                sfs.setOperationStartDate(SabreHelper.parseLocalDateWithoutYear(fs.getFlightDetails().getEffectiveDate(), DATE_PATTERN));
                sfs.setOperationEndDate(SabreHelper.parseLocalDateWithoutYear(fs.getFlightDetails().getDiscontinueDate(), DATE_PATTERN));
                // Effective and discontinue dates are parsed without a year, so a period crossing
                // New Year, such as 11-01 to 02-28, ends before it starts if both get the same
                // year. Moving the start back one year restores the order.
                if(sfs.getOperationStartDate().isAfter(sfs.getOperationEndDate())){
                	sfs.setOperationStartDate(sfs.getOperationStartDate().minusYears(1));
                }
                sf.getSegments().add(sfs);
        	}
        	// Only airport endpoints are compared. When the searched origin or destination is an
        	// airport and the first segment's origin or the last segment's destination differs,
        	// parsing stops and the loop-break flag is set; other location types are not compared.
        	if(
			(DictionaryCache.get().resolveReference(ssp.getLocationBegin()).getType()==LocationType.AIRPORT && !MiscUtil.equals(sf.getSegments().get(0).getLocationBegin(), ssp.getLocationBegin()))
			||
			(DictionaryCache.get().resolveReference(ssp.getLocationEnd()).getType()==LocationType.AIRPORT && !MiscUtil.equals(sf.getSegments().get(sf.getSegments().size()-1).getLocationEnd(), ssp.getLocationEnd()))
			){
    			ctx.putObject(IBusGdsSabreContextKeys.SCHEDULE_LOOP_BREAK, Boolean.TRUE);
    			return;
        	}
        	boolean include=true;
        	// Without a search date every flight is kept. With one, a flight is kept only if some
        	// segment's operation period contains the date and some segment, not necessarily the
        	// same one, operates on that weekday.
        	if(ssp.getDate()!=null){
        		include=false;
    			for(ScheduleFlightSegment sfs:sf.getSegments()){
    				if(isDateInsideOperationPeriod(ssp.getDate(), sfs)){
                		include=true;
                		break;
    				}
    			}
    			if(include){
    				include=false;
    				DayOfWeek dayOfWeek = ssp.getDate().getDayOfWeek();
    				for(ScheduleFlightSegment sfs:sf.getSegments()){
    					if(sfs.getOperationDays().contains(dayOfWeek)){
    						include = true;
    						break;
    					}
    				}
    			}
        	}
        	if(include){
        		result.add(sf);
        	}
        }
    }

	/**
	 * Removes every code point in the Unicode Latin-1 Supplement block (U+0080 to U+00FF) and
	 * keeps the rest in order.
	 */
	public String clearUnicodeLatin1Supplement(String str){
		int[] cps=str.codePoints().filter(cp->!Character.UnicodeBlock.LATIN_1_SUPPLEMENT.equals(Character.UnicodeBlock.of(cp))).toArray();
		return new String(cps, 0, cps.length);
	}
    /**
     * Bounds are inclusive and a null bound is open, so a start of 03-01 and an end of 03-31
     * accept both 03-01 and 03-31.
     */
    private static boolean isDateInsideOperationPeriod(LocalDate date, ScheduleFlightSegment sfs){
    	if(sfs.getOperationStartDate()!=null&&date.isBefore(sfs.getOperationStartDate())){
    		return false;
    	}
    	if(sfs.getOperationEndDate()!=null){
    		return !date.isAfter(sfs.getOperationEndDate());
    	}
    	return true;
    }
    /**
     * Fixed hour offsets from UTC for the abbreviations that parseOffset accepts as a base; any
     * other non-blank base causes an exception.
     */
    private static final Map<String, Integer> BASE_OFFSETS;

    static {
        BASE_OFFSETS = new HashMap<>();
        BASE_OFFSETS.put("Z", 0);
        BASE_OFFSETS.put("EST", -5);
        BASE_OFFSETS.put("EDT", -4);
        BASE_OFFSETS.put("CST", -6);
        BASE_OFFSETS.put("CDT", -5);
        BASE_OFFSETS.put("AST", -4);
        BASE_OFFSETS.put("ADT", -3);
        BASE_OFFSETS.put("MST", -7);
        BASE_OFFSETS.put("MDT", -6);
        BASE_OFFSETS.put("PST", -8);
        BASE_OFFSETS.put("PDT", -7);
        BASE_OFFSETS.put("HST", -10);
    }

    /**
     * Returns an hour offset: a base abbreviation from BASE_OFFSETS plus an optional signed
     * number, or, with no base, that number added to relativeOffset. For example, "EDT-1" gives -4
     * + -1 = -5, and "-3" with a relativeOffset of -5 gives -8. "-3" with a null relativeOffset
     * throws.
     */
    public static int parseOffset(String data, Integer relativeOffset) {
        int offsetSign = 1;
        int idx = data.indexOf('\u0087');
        if (idx == -1) {
            idx = data.indexOf('-');
            offsetSign = -1;
        }
        String base = null;
        int offset = 0;
        if (idx == -1) {
            base = data;
        } else {
            offset = offsetSign * Integer.parseInt(data.substring(idx + 1));
            // A separator at index 0 leaves base null, so the number is applied to relativeOffset
            // instead.
            if (idx > 0) {
                base = data.substring(0, idx);
            }
        }
        if (!StringUtils.isBlank(base)) {
            if (!BASE_OFFSETS.containsKey(base)) {
                throw Xeption.forDeveloper("unknown base offset '{0}'", base);
            }
            return BASE_OFFSETS.get(base) + offset;
        } else if (relativeOffset != null) {
            return relativeOffset + offset;
        } else {
            throw Xeption.forDeveloper("no base and no relative offset, data = '{0}'", data);
        }
    }
}
