/*
 * Turns an airline queue message into queue-watch events for the given reservation. parse first
 * hands the whole text to parseSingleMessage, which routes on the message type code to a
 * type-specific method; when that returns null, parse splits the text into runs of lines and
 * parses each run alone. Each type method tries static lists of compiled regular expressions in a
 * fixed order and builds the event for the first match. Deadlines come from named groups through
 * parseNewTimelimit or parseNewTimelimitOP and the date, time, zone and relative-datetime format
 * maps. All patterns are built during class initialization from small fragment helpers, so static
 * fields depend on their textual order.
 */
package com.evtavan.xtrip.server.gds.ibus.queue;

import com.evtavan.xtrip.common.gds.helper.PccHelper;
import com.evtavan.xtrip.common.gds.model.AgentNotificationEvent;
import com.evtavan.xtrip.common.gds.model.AirlineMessage;
import com.evtavan.xtrip.common.gds.model.BaseQueueWatchEvent;
import com.evtavan.xtrip.common.gds.model.DupeWarningEvent;
import com.evtavan.xtrip.common.gds.model.IgnoreEvent;
import com.evtavan.xtrip.common.gds.model.ManualHandlingEvent;
import com.evtavan.xtrip.common.gds.model.QueueWatchAgentNotificationData;
import com.evtavan.xtrip.common.gds.model.QueueWatchAgentNotificationType;
import com.evtavan.xtrip.common.gds.model.QueueWatchTerminalChangeAgentNotificationData;
import com.evtavan.xtrip.common.gds.model.ScheduleChangeEvent;
import com.evtavan.xtrip.common.gds.model.SegmentsCancelledEvent;
import com.evtavan.xtrip.common.gds.model.SegmentsCancelledEventReason;
import com.evtavan.xtrip.common.gds.model.ServiceStatusChangeEvent;
import com.evtavan.xtrip.common.gds.model.TicketTimelimitChangeEvent;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.PccParameterName;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.Streams;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Every member is static, and the class keeps no per-call state besides the AirlineMessage passed
 * in. parse and parseOTHS overwrite that message's text while probing, so callers see it changed
 * afterwards.
 */
public class AirlineMessageParser{

    private final static Logger log = LoggerFactory.getLogger(AirlineMessageParser.class);

    /**
     * Names of the regex named groups. grab wraps a fragment in a group with one of these names,
     * and the parsing methods read the match back by the same name. A name may appear only once
     * per compiled pattern, which is why composite fragments are built from patterns with their
     * names removed.
     */
    private final static String AS_AIRLINE = "airline";
    private final static String AS_BKGCLS = "bkgcls";
    private final static String AS_COUNT = "count";
    private final static String AS_DATE = "date";
    private final static String AS_DATETIME = "datetime";
    private final static String AS_DESCRIPTION = "description";
    private final static String AS_FLTNO = "fltno";
    private final static String AS_FROM = "from";
    private final static String AS_STATUS = "status";
    private final static String AS_TIME = "time";
    private final static String AS_TIMEZONE = "timezone";
    private final static String AS_TO = "to";
    private final static String AS_DEPARTURE_ARRIVAL = "deparr";
    private final static String AS_TERMINAL = "terminal";

    /**
     * Has three outcomes: an empty list for a null message, a list of events when the whole text
     * or every run of lines parses, and null as soon as one run cannot be parsed. Every returned
     * event carries the message date.
     */
    public static List<BaseQueueWatchEvent> parse(AirlineMessage message, Reservation reservation) {

        List<BaseQueueWatchEvent> result = new ArrayList<>();
        if(message != null) {
            BaseQueueWatchEvent event = parseSingleMessage(message,reservation);
            if(event != null) {
                result.add(event);
            } else {
                // parse the message as consecutive runs of lines, taking the longest parseable run each time
                String originalMessage = message.getMessage();
                // Splitting is on bare newlines only; each run is trimmed below before matching,
                // so stray carriage returns or indentation at the ends of a run do not block a
                // match.
                List<String> lines = Arrays.asList(originalMessage.split("\n"));
                int jmax;
                for(int i = 0; i < lines.size(); i = jmax) {
                    jmax = -1;
                    // The end index j runs up to lines.size() inclusive because subList treats it
                    // as exclusive. The run grows one line at a time and stops at the first length
                    // that fails, so a longer run is never tried past a failing prefix.
                    for (int j = i+1; j < lines.size() + 1; j++) {
                        List<String> subList = lines.subList(i, j);
                        // The same message object is reused for every attempt, because the type
                        // parsers read text and type from it. Its text is left as the last run
                        // tried.
                        message.setMessage(String.join("\n", subList).trim());
                        BaseQueueWatchEvent event2 = parseSingleMessage(message, reservation);
                        // A failure ends the growth of this run; event and jmax still hold the
                        // last successful, longer-or-equal attempt.
                        if (event2 == null) {
                            break;
                        } else {
                            event = event2;
                            jmax = j;
                        }
                    }
                    // jmax stays -1 only when the first line of a run fails alone. The whole parse
                    // then returns null and drops any events already collected, not a partial
                    // list.
                    if(jmax < 0) {
                        log.error(String.format("failed parsing %s %s", message.getType(), originalMessage));
                        return null;
                    }
                    result.add(event);
                }
            }
            // The timestamp is stamped after parsing, so the events from a split message all share
            // the one message date.
            for(BaseQueueWatchEvent resultEvent : result) {
                resultEvent.setDateTime(message.getDate());
            }
        }
        return result;
    }

    /**
     * Order matters: membership in serviceStatusChangeTypes is checked before ignoreEventTypes and
     * before the switch on the type code. Returns null when the type is unknown or when the chosen
     * method finds no matching pattern.
     */
    private static BaseQueueWatchEvent parseSingleMessage(AirlineMessage message, Reservation reservation) {
        if (serviceStatusChangeTypes.contains(message.getType())) {
            return parseServiceStatusChange(message);
        } else if (ignoreEventTypes.contains(message.getType())) {
            return new IgnoreEvent();
        } else {
            // The two Cyrillic type codes reuse the Latin paths: one goes through parseOTHS, the
            // other through parseCTKT. QERR yields a manual-handling event whatever its text says.
            switch (message.getType()) {
                case "ADMD":
                    return parseADMD(message);
                case "ADTK":
                    return parseADTK(message, reservation);
                case "OPC":
                    return parseOPC(message, reservation);
                case "OPW":
                    return parseOPW(message, reservation);
                case "QERR":
                    return new ManualHandlingEvent();
                case "OTHS":
                    return parseOTHS(message, reservation);
                case "TKTL":
                    return parseTKTL(message, reservation);
                case "ПРОЧ":
                    return parseOTHS(message, reservation);
                case "СТКТ":
                    return parseCTKT(message, reservation);
                default:
                    // An unknown type makes every attempt in parse fail, including its first
                    // single line, so parse returns null for such a message.
                    log.error(String.format("unknown type %s", message.getType()));
                    return null;
            }
        }
    }

    /**
     * The patterns in PS_SERVICE_STATUS_CHANGE are tried in list order, and only the two-letter
     * status group is kept. The flight, date and count groups are matched but not stored in the
     * event.
     */
    private static BaseQueueWatchEvent parseServiceStatusChange(AirlineMessage message) {
        for (int i = 0; i < PS_SERVICE_STATUS_CHANGE.size(); i++) {
            Matcher m = PS_SERVICE_STATUS_CHANGE.get(i).matcher(message.getMessage());
            if (m.matches()) {
                log.debug(String.format("PS_SERVICE_STATUS_CHANGE[%d]", i));
                ServiceStatusChangeEvent result = new ServiceStatusChangeEvent();
                result.setStatus(m.group(AS_STATUS));
                return result;
            }
        }
        // A text matching the bare status-and-flight exception pattern becomes an IgnoreEvent only
        // for the CHML and HNML types; any other type still falls through to the error log and
        // null.
        if(P_SERVICE_STATUS_CHANGE_EXC1.matcher(message.getMessage()).matches()) {
            switch (message.getType()) {
                case "CHML":
                case "HNML":
                    return new IgnoreEvent();
            }
        }
        log.error(String.format("unknown service status change format for type %s: %s", message.getType(), message.getMessage()));
        return null;
    }

    /**
     * Each entry pairs a type code with a pattern, and a pattern is tried only when the message
     * type equals its code. It returns null without logging, so parseOTHS can go on to its later
     * lists.
     */
    private static BaseQueueWatchEvent parseServiceStatusChange2(AirlineMessage message) {
        for (int i = 0; i < PS_SERVICE_STATUS_CHANGE2.size(); i++) {
            MiscUtil.Pair<String, Pattern> pair = PS_SERVICE_STATUS_CHANGE2.get(i);
            if(message.getType().equals(pair.getFirst())) {
                Matcher m = pair.getSecond().matcher(message.getMessage());
                if (m.matches()) {
                    log.debug(String.format("PS_SERVICE_STATUS_CHANGE[%d]", i));
                    ServiceStatusChangeEvent result = new ServiceStatusChangeEvent();
                    result.setStatus(m.group(AS_STATUS));
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * OPW deadlines go through parseNewTimelimitOP, which defaults the zone to the PCC time zone
     * rather than the departure airport.
     */
    private static BaseQueueWatchEvent parseOPW(AirlineMessage message, Reservation reservation) {
        for (int i = 0; i < PS_OPW.size(); i++) {
            Matcher m = PS_OPW.get(i).matcher(message.getMessage());
            if (m.matches()) {
                log.debug(String.format("PS_OPW[%d]", i));
                TicketTimelimitChangeEvent result = new TicketTimelimitChangeEvent();
                result.setNewTimelimit(parseNewTimelimitOP(m, message, reservation));
                return result;
            }
        }
        log.error(String.format("unknown OPW format: %s", message.getMessage()));
        return null;
    }

    /**
     * Uses the same OP deadline rules as parseOPW. The PS_OPC patterns make the date group
     * mandatory, so only time and zone may be missing.
     */
    private static BaseQueueWatchEvent parseOPC(AirlineMessage message, Reservation reservation) {
        for (int i = 0; i < PS_OPC.size(); i++) {
            Matcher m = PS_OPC.get(i).matcher(message.getMessage());
            if (m.matches()) {
                log.debug(String.format("PS_OPC[%d]", i));
                TicketTimelimitChangeEvent result = new TicketTimelimitChangeEvent();
                result.setNewTimelimit(parseNewTimelimitOP(m, message, reservation));
                return result;
            }
        }
        log.error(String.format("unknown OPC format: %s", message.getMessage()));
        return null;
    }

    /**
     * Every ADMD text that matches is dropped as an IgnoreEvent; the cancellation wording and
     * dates it contains are not read.
     */
    private static BaseQueueWatchEvent parseADMD(AirlineMessage message) {
        for (int i = 0; i < PS_ADMD.size(); i++) {
            Matcher m = PS_ADMD.get(i).matcher(message.getMessage());
            if (m.matches()) {
                log.debug(String.format("PS_ADMD[%d]", i));
                return new IgnoreEvent();
            }
        }
        log.error(String.format("unknown ADMD format: %s", message.getMessage()));
        return null;
    }

    /**
     * The lists are tried in this order: timelimit, no-show cancellation, plain cancellation,
     * ignore. A text matching several lists gets the event of the first one.
     */
    private static BaseQueueWatchEvent parseADTK(AirlineMessage message, Reservation reservation) {
        for (int i = 0; i < PS_ADTK.size(); i++) {
            Matcher m = PS_ADTK.get(i).matcher(message.getMessage());
            if (m.matches()) {
                log.debug(String.format("PS_ADTK[%d]", i));
                TicketTimelimitChangeEvent result = new TicketTimelimitChangeEvent();
                result.setNewTimelimit(parseNewTimelimit(m, message, reservation));
                return result;
            }
        }
        // No-show comes before plain cancellation because the texts overlap. For example,
        // 'CANCELED DUE TO SYSTEM OR PASSENGER ACTION' matches both this list and the
        // CANCEL-plus-DUE pattern, so it is reported as NO_SHOW. The spelling 'CANCELLED' does not
        // contain 'CANCELED' and falls to plain cancellation.
        for (int i = 0; i < PS_SEGMENTS_CANCELED_NO_SHOW.size(); i++) {
            Matcher m = PS_SEGMENTS_CANCELED_NO_SHOW.get(i).matcher(message.getMessage());
            if (m.matches()) {
                log.debug(String.format("PS_SEGMENTS_CANCELED_NO_SHOW[%d]",i));
                SegmentsCancelledEvent result = new SegmentsCancelledEvent();
                result.setReason(SegmentsCancelledEventReason.NO_SHOW);
                return result;
            }
        }
        for (int i = 0; i < PS_SEGMENTS_CANCELED.size(); i++) {
            Matcher m = PS_SEGMENTS_CANCELED.get(i).matcher(message.getMessage());
            if (m.matches()) {
                log.debug(String.format("PS_SEGMENTS_CANCELED[%d]",i));
                SegmentsCancelledEvent result = new SegmentsCancelledEvent();
                return result;
            }
        }

        // The ignore list is tried last, after every list that yields a meaningful event.
        for (int i = 0; i < PS_IGNORE.size(); i++) {
            Matcher m = PS_IGNORE.get(i).matcher(message.getMessage());
            if (m.matches()) {
                log.debug(String.format("PS_IGNORE[%d]", i));
                return new IgnoreEvent();
            }
        }
        log.error(String.format("unknown ADTK format: %s", message.getMessage()));
        return null;
    }
    
    /**
     * Parses free-text messages of the OTHS type and of the Cyrillic type that the switch also
     * routes here. The lists are tried in a fixed order and the first match wins, so moving a
     * block changes which event an overlapping text produces.
     */
    private static BaseQueueWatchEvent parseOTHS(AirlineMessage message, Reservation reservation) {
        // Every code in serviceStatusChangeTypes has four characters, so cutting five characters
        // removes the code and the one separator after it. The shortened text is written back into
        // the message, and the status result is returned even when it is null, without trying the
        // later lists.
        if (serviceStatusChangeTypes.stream().anyMatch(type -> message.getMessage().startsWith(type))) {
            message.setMessage(message.getMessage().substring(5));
            return parseServiceStatusChange(message);
        }
        // Agent notifications come first. The terminal-change patterns are otherwise close to the
        // status-change and schedule-change shapes checked further down.
        for (MiscUtil.Pair<Pattern, QueueWatchAgentNotificationType> pair: PS_AGENT_NOTIFICATION) {
            Matcher m = pair.getFirst().matcher(message.getMessage());
            if (m.matches()) {
                AgentNotificationEvent result = new AgentNotificationEvent();
                result.setNotificationData(parseAgentNotificationData(m, pair.getSecond(), reservation));
                return result;
            }
        }
        for (int i = 0; i < PS_ADTK.size(); i++) {
            Matcher m = PS_ADTK.get(i).matcher(message.getMessage());
            if (m.matches()) {
                log.debug(String.format("PS_ADTK[%d]", i));
                TicketTimelimitChangeEvent result = new TicketTimelimitChangeEvent();
                result.setNewTimelimit(parseNewTimelimit(m, message, reservation));
                return result;
            }
        }
        for (int i = 0; i < PS_SEGMENTS_CANCELED_NO_SHOW.size(); i++) {
            Matcher m = PS_SEGMENTS_CANCELED_NO_SHOW.get(i).matcher(message.getMessage());
            if (m.matches()) {
                log.debug(String.format("PS_SEGMENTS_CANCELED_NO_SHOW[%d]",i));
                SegmentsCancelledEvent result = new SegmentsCancelledEvent();
                result.setReason(SegmentsCancelledEventReason.NO_SHOW);
                return result;
            }
        }
        for (int i = 0; i < PS_SEGMENTS_CANCELED.size(); i++) {
            Matcher m = PS_SEGMENTS_CANCELED.get(i).matcher(message.getMessage());
            if (m.matches()) {
                log.debug(String.format("PS_SEGMENTS_CANCELED[%d]",i));
                SegmentsCancelledEvent result = new SegmentsCancelledEvent();
                return result;
            }
        }
        // Duplicate warnings are checked only after the timelimit and cancellation lists, so a
        // text with a deadline and a duplicate remark becomes a timelimit event.
        for (int i = 0; i < PS_DUPE.size(); i++) {
            Matcher m = PS_DUPE.get(i).matcher(message.getMessage());
            if (m.matches()) {
                log.debug(String.format("PS_DUPE[%d]",i));
                DupeWarningEvent result = new DupeWarningEvent();
                return result;
            }
        }
        // Schedule-change patterns come before PS_MANUAL_HANDLING, whose first pattern accepts a
        // similar status, flight, city-pair, date and DELAY or TIME CHANGE layout.
        for (int i = 0; i < PS_SCHEDULE_CHANGE.size(); i++) {
            Matcher m = PS_SCHEDULE_CHANGE.get(i).matcher(message.getMessage());
            if (m.matches()) {
                log.debug(String.format("PS_SCHEDULE_CHANGE[%d]",i));
                ScheduleChangeEvent result = new ScheduleChangeEvent();
                return result;
            }
        }

        // The type-keyed status patterns run this late so that the more specific lists above win
        // first.
        BaseQueueWatchEvent event = parseServiceStatusChange2(message);
        if(event != null) {
            return event;
        }
        for (int i = 0; i < PS_MANUAL_HANDLING.size(); i++) {
            Matcher m = PS_MANUAL_HANDLING.get(i).matcher(message.getMessage());
            if (m.matches()) {
                log.debug(String.format("PS_MANUAL_HANDLING[%d]", i));
                return new ManualHandlingEvent();
            }
        }

        for (int i = 0; i < PS_IGNORE.size(); i++) {
            Matcher m = PS_IGNORE.get(i).matcher(message.getMessage());
            if (m.matches()) {
                log.debug(String.format("PS_IGNORE[%d]", i));
                return new IgnoreEvent();
            }
        }
        log.error(String.format("unknown OTHS format: %s", message.getMessage()));
        return null;
    }

    /**
     * Accepts only the PS_ADTK timelimit patterns; any other text for this type yields null after
     * logging.
     */
    private static TicketTimelimitChangeEvent parseCTKT(AirlineMessage message, Reservation reservation) {
        for (int i = 0; i < PS_ADTK.size(); i++) {
            Matcher m = PS_ADTK.get(i).matcher(message.getMessage());
            if (m.matches()) {
                log.debug(String.format("PS_ADTK[%d]", i));
                TicketTimelimitChangeEvent result = new TicketTimelimitChangeEvent();
                result.setNewTimelimit(parseNewTimelimit(m, message, reservation));
                return result;
            }
        }
        log.error(String.format("unknown CTKT format: %s", message.getMessage()));
        return null;
    }

    /**
     * For example, 'SS Z 1430 15MAR' matches PS_TKTL with zone Z, time 1430 and date 15MAR.
     * parseNewTimelimit turns this into 14:30 UTC on the next 15 March that is not in the past.
     */
    private static TicketTimelimitChangeEvent parseTKTL(AirlineMessage message, Reservation reservation) {
        for (int i = 0; i < PS_TKTL.size(); i++) {
            Matcher m = PS_TKTL.get(i).matcher(message.getMessage());
            if (m.matches()) {
                log.debug(String.format("PS_TKTL[%d]", i));
                TicketTimelimitChangeEvent result = new TicketTimelimitChangeEvent();
                result.setNewTimelimit(parseNewTimelimit(m, message, reservation));
                return result;
            }
        }
        log.error(String.format("unknown TKTL format: %s", message.getMessage()));
        return null;
    }

    /**
     * Builds the deadline from the named groups of the matching pattern. A datetime group is a
     * complete answer on its own; otherwise date, time and zone are parsed separately, missing
     * parts are defaulted, and the parts are combined. Returns null only for patterns marked with
     * the immediate group; every other unresolvable case throws.
     */
    private static Date parseNewTimelimit(Matcher matcher, AirlineMessage message, Reservation reservation) {
        Date tl = null;
        // Matcher.group(String) throws IllegalArgumentException when the pattern declares no group
        // of that name. Each group is therefore read only after checking that the pattern source
        // contains its declaration.
        if(matcher.pattern().pattern().contains("(?<" + AS_DATETIME + ">")) {
            String data = matcher.group(AS_DATETIME);
            // The format maps are LinkedHashMaps, so keys are tried in insertion order and the
            // first full match chooses the parser.
            for(Map.Entry<Pattern, DateTimeParser> entry : DATETIME_FORMATS.entrySet()) {
                Matcher m = entry.getKey().matcher(data);
                if(m.matches()) {
                    tl = entry.getValue().parse(data, reservation);
                    break;
                }
            }
            // The grabbed text already matched the DATETIME alternation, which is built from these
            // same keys, so one key should match it. None matching is treated as a developer
            // error.
            if(tl == null) {
                throw Xeption.forDeveloper("impossible (datetime)");
            }
            // Relative forms already produce an absolute instant from the reservation date or the
            // first departure. The zone and end-of-day rules below are therefore skipped.
            return tl;
        }
        LocalDate date = null;
        LocalTime time = null;
        ZoneId zone = null;
        if (matcher.pattern().pattern().contains("(?<" + AS_DATE + ">")) {
            String data = matcher.group(AS_DATE);
            for(Map.Entry<Pattern, DateParser> entry : DATE_FORMATS.entrySet()) {
                Matcher m = entry.getKey().matcher(data);
                if(m.matches()) {
                    date = entry.getValue().parse(data);
                    break;
                }
            }
            if(date == null) {
                throw Xeption.forDeveloper("impossible (date)");
            }
        }
        // The time group can be optional in a pattern and then reads null. That case is left to
        // the defaults below, whereas a non-null text no format accepts throws.
        if (matcher.pattern().pattern().contains("(?<" + AS_TIME + ">")) {
            String data = matcher.group(AS_TIME);
            if(data != null) {
                for(Map.Entry<Pattern, TimeParser> entry : TIME_FORMATS.entrySet()) {
                    Matcher m = entry.getKey().matcher(data);
                    if(m.matches()) {
                        time = entry.getValue().parse(data);
                        break;
                    }
                }
                if(time == null) {
                    throw Xeption.forDeveloper("impossible (time)");
                }
            }
        }
        // A single-line message holding the IRC-2 token between separators takes its zone from the
        // sales point's PCC parameter and ignores any grabbed zone. ANYTHING does not cross line
        // breaks, so a multi-line message never matches here.
        for(Pattern pattern : PCC_TIME_ZONE_PATTERNS) {
            Matcher m = pattern.matcher(message.getMessage());
            if(m.matches()) {
                zone = getPccTimeZoneId(reservation);
                break;
            }
        }
        // Like the time group, an optional zone group that reads null is allowed and falls to the
        // departure-airport default below.
        if (zone == null) {
            if (matcher.pattern().pattern().contains("(?<" + AS_TIMEZONE + ">")) {
                String data = matcher.group(AS_TIMEZONE);
                if(data != null) {
                    for(Map.Entry<Pattern, TimeZoneParser> entry : TIMEZONE_FORMATS.entrySet()) {
                        Matcher m = entry.getKey().matcher(data);
                        if(m.matches()) {
                            zone = entry.getValue().parse(data, reservation);
                            break;
                        }
                    }
                    if(zone == null) {
                        throw Xeption.forDeveloper("impossible (zone)");
                    }
                }
            }
        }
        // Every default zone in this method is the zone of the first departure airport of the
        // first air product.
        if (date != null) {
            if (time != null) {
                if(zone == null) {
                    zone = DictHelper.getZoneId(getDepartureLocation(reservation));
                }
            } else {
                // A date without a time ends at 23:59:59. The stated day is kept only when the
                // text has a standalone BY, ON or BEFORE word. For example, with date 15MAR, text
                // worded 'LATEST 15MAR' or 'SET 15MAR' gives 14 March 23:59:59, while 'BY 15MAR'
                // gives 15 March 23:59:59.
                time = LocalTime.of(23, 59, 59);
                if (message.getMessage().contains(" BY ") || message.getMessage().startsWith("BY ") ||
                        message.getMessage().contains(" ON ") || message.getMessage().startsWith("ON ") ||
                        message.getMessage().contains(" BEFORE ") || message.getMessage().startsWith("BEFORE ")) {
                    // the stated date itself is still allowed
                } else {
                    date = date.minusDays(1);
                }
                if(zone == null) {
                    zone = DictHelper.getZoneId(getDepartureLocation(reservation));
                }
            }
        } else if (time != null) {
            // A time without a date is taken to fall on the message's own date.
            date = message.getDate().toLocalDate();
            if(zone == null) {
                zone = DictHelper.getZoneId(getDepartureLocation(reservation));
            }
        }
        // The local date and time are resolved in the chosen zone and converted to an instant, so
        // the same text gives different instants for different departure airports.
        if(date != null && time != null && zone != null) {
            tl = Date.from(date.atTime(time).atZone(zone).toInstant());
            return tl;
        } else {
            // Only the PS_ADTK entries built with the immediate group reach this path with no date
            // or time. Their event is created with a null timelimit rather than failing.
            if(matcher.pattern().pattern().contains("(?<immediate>")) {
                return null;
            } else {
                throw Xeption.forDeveloper("couldn't determine timelimit: " + message.getMessage());
            }
        }
    }

    /**
     * Variant used for the OPW and OPC layouts. Date, time and zone are all optional here, there
     * is no PCC-token override, and the fallback zone is the PCC time zone instead of the
     * departure airport.
     */
    private static Date parseNewTimelimitOP(Matcher matcher, AirlineMessage message, Reservation reservation) {
        LocalDate date = null;
        LocalTime time = null;
        ZoneId zone = null;
        if (matcher.pattern().pattern().contains("(?<" + AS_DATE + ">")) {
            String data = matcher.group(AS_DATE);
            if(data != null) {
                for(Map.Entry<Pattern, DateParser> entry : DATE_FORMATS.entrySet()) {
                    Matcher m = entry.getKey().matcher(data);
                    if(m.matches()) {
                        date = entry.getValue().parse(data);
                        break;
                    }
                }
                if(date == null) {
                    throw Xeption.forDeveloper("impossible (date)");
                }
            }
        }
        if (matcher.pattern().pattern().contains("(?<" + AS_TIME + ">")) {
            String data = matcher.group(AS_TIME);
            if(data != null) {
                for(Map.Entry<Pattern, TimeParser> entry : TIME_FORMATS.entrySet()) {
                    Matcher m = entry.getKey().matcher(data);
                    if(m.matches()) {
                        time = entry.getValue().parse(data);
                        break;
                    }
                }
                if(time == null) {
                    throw Xeption.forDeveloper("impossible (time)");
                }
            }
        }
        if (matcher.pattern().pattern().contains("(?<" + AS_TIMEZONE + ">")) {
            String data = matcher.group(AS_TIMEZONE);
            if(data != null) {
                for(Map.Entry<Pattern, TimeZoneParser> entry : TIMEZONE_FORMATS.entrySet()) {
                    Matcher m = entry.getKey().matcher(data);
                    if(m.matches()) {
                        zone = entry.getValue().parse(data, reservation);
                        break;
                    }
                }
                if(zone == null) {
                    throw Xeption.forDeveloper("impossible (zone)");
                }
            }
        }
        // A missing date becomes the message date. Because the time default below may then move it
        // back a day, a text with neither date nor time, and no BY, ON or BEFORE word, ends at
        // 23:59:59 on the day before the message.
        if (date == null) {
            date = message.getDate().toLocalDate();
        }
        // The same end-of-day rule as in parseNewTimelimit. Every OPW pattern contains 'ON OR
        // BEFORE', so an OPW date of 15MAR with no time keeps 15 March and gives 15 March
        // 23:59:59.
        if (time == null) {
            time = LocalTime.of(23, 59, 59);
            if (message.getMessage().contains(" BY ") || message.getMessage().startsWith("BY ") ||
                    message.getMessage().contains(" ON ") || message.getMessage().startsWith("ON ") ||
                    message.getMessage().contains(" BEFORE ") || message.getMessage().startsWith("BEFORE ")) {
                // the stated date itself is still allowed
            } else {
                date = date.minusDays(1);
            }
        }
        // If the sales point has no PCC time-zone value, zone stays null. No OP pattern carries
        // the immediate group, so the method then throws.
        if(zone == null) {
            zone = getPccTimeZoneId(reservation);
        }
        if(date != null && time != null && zone != null) {
            return Date.from(date.atTime(time).atZone(zone).toInstant());
        } else {
            if(matcher.pattern().pattern().contains("(?<immediate>")) {
                return null;
            } else {
                throw Xeption.forDeveloper("couldn't determine timelimit: " + message.getMessage());
            }
        }
    }

    /**
     * Takes the first product of the reservation's air products and that product's first segment.
     * A reservation without air products makes get(0) throw IndexOutOfBoundsException.
     */
    private static DictionaryReference<GeoLocation> getDepartureLocation(Reservation reservation) {
        return AirProductHelper.getFirstSegment(AirProductHelper.getAirProductsList(reservation).get(0)).getDepartureLocation();
    }

    /**
     * Looks up the time-zone parameter of the PCC that made each GDS booking on this reservation,
     * collects the distinct values, and reduces them with Streams.singleOrNull. When no value is
     * found it returns null, and the callers treat that as an unknown zone.
     */
    private static ZoneId getPccTimeZoneId(Reservation reservation) {
        // This fixed sales-point uid short-circuits the PCC lookup with the Europe/Moscow zone.
        if("FAKE_SALES_POINT_REF".equals(reservation.getSalesPoint().getUid())) {
            return ZoneId.of("Europe/Moscow");
        }
        String zoneId = Streams.singleOrNull(reservation.getGdsNameInfo().getSystemInfos().stream()
                .flatMap(si -> PccHelper.findPcc(reservation.getSalesPoint(), si.getBookingPcc(), si.getGdsName()).getParameters().stream().
                        filter(p -> PccParameterName.SABRE_TIME_ZONE.equals(p.getName())).map(p -> p.getValue()))
                .distinct());
        return zoneId != null?ZoneId.of(zoneId):null;
    }


    /**
     * Builds notification data for the type attached to the matching pattern. For a terminal
     * change it needs the flight number, whether the airport is the departure one, the airport and
     * the terminal; if any is missing it throws, and any other type returns null.
     */
    private static QueueWatchAgentNotificationData parseAgentNotificationData(Matcher matcher, QueueWatchAgentNotificationType notificationType, Reservation reservation) {
        if(notificationType == QueueWatchAgentNotificationType.TERMINAL_CHANGE) {
            QueueWatchTerminalChangeAgentNotificationData data = new QueueWatchTerminalChangeAgentNotificationData();
            data.setNotificationType(notificationType);
            data.setFlightNumber(matcher.group(AS_FLTNO));
            String locationCode = matcher.group(AS_GEO);
            // The second terminal-change pattern has no DEP/ARR group. Its direction is inferred
            // instead by finding the segment with the grabbed flight number in the first air
            // product: the airport counts as the departure airport only when the grabbed code
            // equals that segment's IATA departure code.
            if(!matcher.pattern().pattern().contains("?<" + AS_DEPARTURE_ARRIVAL + ">")) {
                List<Segment> segments = AirProductHelper.getProductSegmentsList(AirProductHelper.getAirProductsList(reservation).get(0));
                Segment segment = getSegmentWithFlightNumber(segments, data.getFlightNumber());
                if (locationCode.equals(DictHelper.getCodeVariant(segment.getDepartureLocation(), CodeSystem.IATA))) {
                    data.setIsDepartureAirport(true);
                } else {
                    data.setIsDepartureAirport(false);
                }
            } else {
                String departureOrArrival = matcher.group(AS_DEPARTURE_ARRIVAL);
                // The group can only hold DEP or ARR; DEP marks the departure airport.
                data.setIsDepartureAirport(departureOrArrival.equals("DEP") ? true : false);
            }
            // The first terminal-change pattern allows an empty location group, as in '123Y15MAR
            // DEP TERM 2'. The airport then comes from the segment with that flight number, using
            // its departure or arrival location according to the DEP/ARR direction.
            if(StringUtils.isEmpty(locationCode)) {
                List<Segment> segments = AirProductHelper.getProductSegmentsList(AirProductHelper.getAirProductsList(reservation).get(0));
                Segment segment = getSegmentWithFlightNumber(segments, data.getFlightNumber());
                data.setAirport(data.getIsDepartureAirport() ? segment.getDepartureLocation() : segment.getArriveLocation());
            } else {
                // A non-empty code is resolved through the airport dictionary by code variant and
                // converted to a reference.
                data.setAirport((DictionaryReference<GeoLocation>) DictHelper.findAirportByCodeVariant(locationCode).toReference());
            }
            data.setTerminal(matcher.group(AS_TERMINAL));
            if(data.getIsDepartureAirport() != null && data.getFlightNumber() != null
                    && data.getAirport() != null && data.getTerminal() != null) {
                return data;
            }
            throw Xeption.forDeveloper("Terminal change notification incomplete data: " + matcher.group());
        } else if (notificationType == QueueWatchAgentNotificationType.EMIRATES_COVID19) {
            QueueWatchAgentNotificationData data = new QueueWatchAgentNotificationData();
            data.setNotificationType(notificationType);
            return data;
        } else if (notificationType == QueueWatchAgentNotificationType.ALITALIA_COVID19) {
            QueueWatchAgentNotificationData data = new QueueWatchAgentNotificationData();
            data.setNotificationType(notificationType);
            return data;
        }
        return null;
    }

    /**
     * Matches segments by exact equality of their flight number with the grabbed digits. More than
     * one match throws an end-user Xeption, and no match makes get(0) throw
     * IndexOutOfBoundsException.
     */
    private static Segment getSegmentWithFlightNumber(List<Segment> segments, String flightNumber) {
       List<Segment> segs = segments.stream().filter(s -> s.getFlightNo().equals(flightNumber)).collect(Collectors.toList());
       if(segs.size() > 1) {
           throw Xeption.forEndUser("Found multiple segments with flight number "
                   + flightNumber);
       } else {
           return segs.get(0);
       }
    }

    /**
     * A confirmed-status token written with either Latin or Cyrillic letters, followed by one
     * digit.
     */
    public static final String HK = or("HK[0-9]", "НК[0-9]");

    /**
     * The separator fragment: one or more spaces, slashes, dots, hyphens or colons. Line breaks
     * are not included, so multi-line patterns spell out the newline explicitly.
     */
    private final static String S = "[ \\/\\.\\-\\:]+";
    private final static String OS = opt(S);
    /**
     * In java.util.regex, without DOTALL, '.' does not match line terminators. This fragment
     * therefore stays within one line, which is one reason parse falls back to parsing runs of
     * lines.
     */
    private final static String ANYTHING = ".*";

    /**
     * Wraps a fragment in a named group, for example grab("[A-Z]", "bkgcls") yields
     * (?<bkgcls>[A-Z]).
     */
    private static String grab(String pattern, String name) {
        return String.format("(?<%s>%s)", name, pattern);
    }

    private static String opt(String pattern) {
        return String.format("(%s)?", pattern);
    }

    private static String many(String pattern) {
        return String.format("(%s)+", pattern);
    }

    private static String optmany(String pattern) {
        return String.format("(%s)*", pattern);
    }

    private static String or(String... patterns) {
        return or(true, Arrays.asList(patterns));
    }

    private static String or(boolean sort, String... patterns) {
        return or(sort, Arrays.asList(patterns));
    }

    private static String or(Collection<String> patterns) {
        return or(true, patterns);
    }

    /**
     * Alternation builder. With sorting, longer fragment strings come first, so a literal such as
     * ADVISE is tried before its prefix ADV. Without sorting the caller's order is kept, which the
     * format-derived fragments rely on to give their entries priority.
     */
    private static String or(boolean sort, Collection<String> patterns) {
        List<String> sortedPatterns = new ArrayList<>(patterns);
        if(sort) {
            sortedPatterns.sort((a, b) -> b.length() - a.length());
        }
        return String.format("(%s)", TextUtil.join("|", sortedPatterns));
    }

    /**
     * Makes separators optional between the words of a fixed phrase. For example, 'API DATA
     * MANDATORY' becomes API, optional S, DATA, optional S, MANDATORY, so the run-together text
     * 'APIDATA MANDATORY' also matches.
     */
    private static String optSpaces(String pattern) {
        return TextUtil.join(OS, Arrays.asList(pattern.split(S)));
    }

    /**
     * Strips the '?<name>' part from every named group, turning it into a plain capturing group.
     * For example, (?<count>[0-9]+) becomes ([0-9]+). This lets a pattern's text be embedded in
     * larger patterns that have their own names.
     */
    private static Pattern clearGrab(Pattern pattern) {
        return Pattern.compile(pattern.pattern().replaceAll("\\?\\<[^\\>]+\\>", ""));
    }

    /**
     * Sorting by length makes the alternation try ADVISE before ADV. Otherwise 'ADVISE TKT' would
     * match ADV and leave 'ISE' that the next separator cannot consume.
     */
    private final static String ADVISE = or("ADV", "ISSUE", "RI", "AD", "ADVISE", "ISS", "ADTK", "PRVD", "PROVIDE", "SEND", "UPDATE");
    private final static String AIRLINE = "[A-Z0-9]{2}";
    private final static String BKGCLS = "[A-Z]";
    /**
     * The cancellation wording has four parts: an optional subject (airline with optional
     * OPTG/MKTG, then PNR, SEG, SEGS, SPACE or FLTS), an optional auxiliary phrase, an optional
     * AUTO, and a cancel verb. For example, 'XY SEGS SUBJ TO XX' and 'PNR WILL BE AUTO CANCELLED'
     * both match.
     */
    private final static String CANCEL = opt(opt(AIRLINE + S + opt("OPTG\\/MKTG" + S)) + or("PNR", "SEG", "SEGS", "SPACE", "FLTS")) + OS +
                                         opt(or("WILL BE", "WILLBE", "SUBJECT TO", "SUBJ TO", "TO AVOID", "WILL") + OS) +
                                         opt("AUTO" + OS) +
                                         or("XX", "CANCELL?ED", "CNL", "CANCEL", "XLD", "CXL", "XXLD?", "CNLD", "CXLD", "CANX", "XXNAL", "CNLD");
    private final static String EMD = or("EMD");
    private final static String FLTNO = "\\d{1,4}";
    /**
     * Three-letter location codes in Latin or Cyrillic capitals.
     */
    private final static String GEO = "[A-ZА-Я]{3}";
    private final static String LOCALTIME = or("LT", "LOCAL TIME", "TIME");
    private final static String OR = or("OR", "OTHERWISE");
    private final static String PLEASE = or("PLS", "REMINDER", "PLZ", "PLEASE", "REMINDER PLS");
    /**
     * Ticket wording with an optional AUTOMATIC prefix and an optional 'FOR ITIN' or 'OF <airline>
     * SEG(S)' suffix, such as 'TKT NBR' or 'TKNE OF XY SEGS'.
     */
    private final static String TICKET = opt("AUTOMATIC" + S) + or("TKNE", "TKT NBRS?", "TKNO", "TKT", "TKTS", "TICKET", "TK", "TKTNBR", "TICKETS", "ELECTRONIC TKT NR", "SSR TKNA\\/E\\/M\\/C", "TKTNUMBR", "TKT NUMBER") +
            opt(S + or("FOR ITIN", "OF " + AIRLINE + " SEGS?"));
    private final static String TO = or("TO", "FOR");
    /**
     * Only BY, ON and BEFORE here also affect the end-of-day rule in the deadline methods. SET and
     * LATEST deadlines with a date only move to the previous day.
     */
    private final static String UNTIL = or("BY", "ON", "SET", "BEFORE", "ON\\/BEFORE", "LATEST");
    private final static String RLOC = "[A-Z0-9]{6}";
    private final static String DAYOFWEEK = or("MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN");
    private final static String MONTH_MMM = or("JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC");
    /**
     * Month names are parsed case-insensitively with English names, matching the MONTH_MMM
     * alternation.
     */
    private final static DateTimeFormatter DTF_DDMMMYYYY = new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern("ddMMMyyyy").toFormatter(Locale.ENGLISH);
    private final static DateTimeFormatter DTF_DDMMMYY = new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern("ddMMMyy").toFormatter(Locale.ENGLISH);
    /**
     * The defaulted year is read once, when the class is initialized. Year-less dates are then
     * shifted forward by ensureFutureDate.
     */
    private final static DateTimeFormatter DTF_DDMMM = new DateTimeFormatterBuilder().parseCaseInsensitive().parseDefaulting(ChronoField.YEAR, LocalDate.now().getYear()).appendPattern("ddMMM").toFormatter(Locale.ENGLISH);
    private final static DateTimeFormatter DTF_DMMM = new DateTimeFormatterBuilder().parseCaseInsensitive().parseDefaulting(ChronoField.YEAR, LocalDate.now().getYear()).appendPattern("dMMM").toFormatter(Locale.ENGLISH);
    /**
     * Month-first numeric form, unlike the day-first six-digit form below.
     */
    private final static DateTimeFormatter DTF_MMDDYY = DateTimeFormatter.ofPattern("MM/dd/yy");
    private final static DateTimeFormatter DTF_DDMMYY = DateTimeFormatter.ofPattern("ddMMyy");

    /**
     * Applies only to the year-less formats. If a parsed date is before today it moves one year
     * forward, so '05JAN' read after 5 January becomes 5 January of the next year.
     */
    private static LocalDate ensureFutureDate(LocalDate date) {
        return date.isBefore(LocalDate.now()) ? date.plusYears(1) : date;
    }

    /**
     * Each key both recognizes a date text in full and, through DATE, supplies an alternative for
     * the patterns. Insertion order decides which parser a text gets: '15MAR2025'-style text
     * reaches the four-digit-year entry first, and '5MAR' only the single-digit-day entry.
     */
    private static final Map<Pattern, DateParser> DATE_FORMATS = new LinkedHashMap<>();
    static {
        DATE_FORMATS.put(Pattern.compile("[0-3][0-9]" + MONTH_MMM + "[0-9]{4}"), data -> LocalDate.parse(data, DTF_DDMMMYYYY));
        DATE_FORMATS.put(Pattern.compile("[0-3][0-9]" + MONTH_MMM + "[0-9]{2}"), data -> LocalDate.parse(data, DTF_DDMMMYY));
        DATE_FORMATS.put(Pattern.compile("[0-3][0-9]" + MONTH_MMM), data -> ensureFutureDate(LocalDate.parse(data, DTF_DDMMM)));
        DATE_FORMATS.put(Pattern.compile("[0-9]" + MONTH_MMM), data -> ensureFutureDate(LocalDate.parse(data, DTF_DMMM)));
        DATE_FORMATS.put(Pattern.compile("[0-1][0-9]\\/[0-3][0-9]\\/[0-9]{2}"), data -> LocalDate.parse(data, DTF_MMDDYY));
        DATE_FORMATS.put(Pattern.compile("[0-3][0-9][0-1][0-9][0-9]{2}"), data -> LocalDate.parse(data, DTF_DDMMYY));
    }
    /**
     * This field must stay after the block that fills DATE_FORMATS, because static initializers
     * run in textual order and an earlier position would see an empty map. Sorting is off so the
     * alternation keeps the map's order.
     */
    private final static String DATE = or(false, DATE_FORMATS.keySet().stream().map(pattern -> pattern.pattern()).collect(Collectors.toList()));

    /**
     * Two-digit hour and minute, with or without a space. The regex allows hours up to 29, which
     * LocalTime.parse then rejects with a DateTimeParseException.
     */
    private static final Map<Pattern, TimeParser> TIME_FORMATS = new LinkedHashMap<>();
    static {
        TIME_FORMATS.put(Pattern.compile("[0-2][0-9] [0-5][0-9]"), data -> LocalTime.parse(data, DateTimeFormatter.ofPattern("HH mm")));
        TIME_FORMATS.put(Pattern.compile("[0-2][0-9][0-5][0-9]"), data -> LocalTime.parse(data, DateTimeFormatter.ofPattern("HHmm")));
    }
    private final static String TIME = or(false, TIME_FORMATS.keySet().stream().map(pattern -> pattern.pattern()).collect(Collectors.toList()));

    private final static String AS_GEO = "geo";
    /**
     * A location code next to a local-time word, in either order, such as 'ABC LT' or 'LT ABC'.
     * These named patterns are used by the zone parsers after their names are cleared for the
     * TIMEZONE alternation.
     */
    private final static List<Pattern> PS_GEO_LOCALTIME = new ArrayList<>();
    static {
        PS_GEO_LOCALTIME.add(Pattern.compile(grab(GEO, AS_GEO) + S + LOCALTIME));
        PS_GEO_LOCALTIME.add(Pattern.compile(LOCALTIME + S + grab(GEO, AS_GEO)));
    }

    /**
     * Kept out of the generic three-letter zone entry by a negative lookahead, so 'IRC' never
     * resolves through the location lookup.
     */
    private final static String GEO_EXCLUSION = "IRC";
    /**
     * Maps zone wordings to parsers in priority order. Pattern does not override equals, so each
     * put adds a separate entry even when two keys have the same text.
     */
    private static final Map<Pattern, TimeZoneParser> TIMEZONE_FORMATS = new LinkedHashMap<>();
    static {
        // Board-point and local-time wordings all resolve to the zone of the first departure
        // airport.
        TIMEZONE_FORMATS.put(Pattern.compile("LCLT AT BOARD POINT"), (data, res) -> DictHelper.getZoneId(getDepartureLocation(res)));
        TIMEZONE_FORMATS.put(Pattern.compile("LOCAL TIME"), (data, res) -> DictHelper.getZoneId(getDepartureLocation(res)));
        TIMEZONE_FORMATS.put(Pattern.compile("LT"), (data, res) -> DictHelper.getZoneId(getDepartureLocation(res)));
    }
    static {
        // The key is the pattern with its group name removed, while the parser keeps the named
        // original p to re-match the text and read the location code. An unknown code or a
        // location without a zone throws NullPointerException with the given message.
        for(Pattern p : PS_GEO_LOCALTIME) {
            TIMEZONE_FORMATS.put(clearGrab(p), (data, res) -> {
                Matcher m = p.matcher(data);
                if(!m.matches()) {
                    throw Xeption.forDeveloper("impossible");
                }
                String code = m.group(AS_GEO);
                return Objects.requireNonNull(
                        DictHelper.getZoneId((DictionaryReference<GeoLocation>) Objects.requireNonNull(
                                DictHelper.findGeoLocationByCodeVariant(code),"location not found for " + code
                        ).toReference()), "no timezone for " + code);
            });
        }
    }
    static {
        // 'GMT' followed by digits becomes a fixed positive offset, for example 'GMT3' gives
        // +03:00. Signed forms such as 'GMT+3' do not match this key.
        TIMEZONE_FORMATS.put(Pattern.compile("GMT[0-9]+"), (data, res) -> ZoneId.ofOffset("GMT", ZoneOffset.ofHours(Integer.parseInt(data.substring(3)))));
        // Collects three-letter region IDs known to the JVM, such as UTC, plus the keys of
        // ZoneId.SHORT_IDS, such as PST, which maps to America/Los_Angeles.
        Set<String> tltzs = ZoneId.getAvailableZoneIds().stream().filter(s -> s.length() == 3).collect(Collectors.toSet());
        tltzs.addAll(ZoneId.SHORT_IDS.keySet());
        for(String tltz : tltzs) {
            // This lookup runs during class initialization, so the geo dictionary must already be
            // loadable when the class is first used.
            GeoLocation loc = DictHelper.findGeoLocationByCodeVariant(tltz);
            if(loc == null) TIMEZONE_FORMATS.put(Pattern.compile(tltz), (data, res) -> ZoneId.of(tltz, ZoneId.SHORT_IDS));
            else TIMEZONE_FORMATS.put(Pattern.compile(tltz), (data, res) -> {
                GeoLocation dep = DictionaryCache.get().resolveReference(getDepartureLocation(res));
                if(tltz.equals(dep.getCodeVariants().get(CodeSystem.IATA.name())))
                    return ZoneId.of(dep.getTimeZoneId());
                else return ZoneId.of(tltz, ZoneId.SHORT_IDS);
            });
        }
        // Any other three-letter code except IRC is looked up as a location and must have a time
        // zone, else a NullPointerException is thrown. It sits after the specific codes so they
        // take precedence.
        TIMEZONE_FORMATS.put(Pattern.compile("(?!" + GEO_EXCLUSION + ")" + GEO), (data, res) -> {
            return Objects.requireNonNull(
                    DictHelper.getZoneId((DictionaryReference<GeoLocation>) Objects.requireNonNull(
                            DictHelper.findGeoLocationByCodeVariant(data),"location not found for " + data
                    ).toReference()), "no timezone for " + data);
        });
        // 'Z' resolves to UTC.
        TIMEZONE_FORMATS.put(Pattern.compile("Z"), (data, res) -> ZoneId.of("Z"));
    }

    private static final List<Pattern> PCC_TIME_ZONE_PATTERNS = new ArrayList<>();
    static {
        // The whole message must match, so the token has to be surrounded by separators on a
        // single line.
        PCC_TIME_ZONE_PATTERNS.add(Pattern.compile(ANYTHING + S + "IRC-2" + S + ANYTHING));
    }

    /**
     * Must come after all blocks that fill TIMEZONE_FORMATS. Unsorted, its alternatives keep the
     * map's order, so 'LCLT AT BOARD POINT' and 'LOCAL TIME' are tried before the shorter 'LT'.
     */
    private final static String TIMEZONE = or(false, TIMEZONE_FORMATS.keySet().stream().map(pattern -> pattern.pattern()).collect(Collectors.toList()));

    private final static String HOURS = or("HOURS", "HRS", "H", "HOUR");
    /**
     * Relative deadline wordings. The count may be digits or ONE for the after-reservation form;
     * the other two forms accept digits only.
     */
    private final static Pattern P_DATETIME_HOURS_AFTER_RES = Pattern.compile(grab(or("[0-9]+", "ONE"), AS_COUNT) + OS + HOURS + S + "AFTER" + S + or("RESERVATION", "RES"));
    private final static Pattern P_DATETIME_HOURS_AFTER_RES2 = Pattern.compile("WITHIN" + S + grab(or("[0-9]+"), AS_COUNT) + OS + HOURS);
    private final static Pattern P_DATETIME_HOURS_BEFORE_DEP = Pattern.compile(grab("[0-9]+", AS_COUNT) + OS + HOURS + S + "BEFORE" + S + or("DEPARTURE", "DEP"));
    /**
     * Each key is a cleared pattern embedded in DATETIME; the matching parser re-runs the named
     * original to read the count.
     */
    private static Map<Pattern, DateTimeParser> DATETIME_FORMATS = new LinkedHashMap<>();
    static {
        // For example, '24 HRS AFTER RES' adds 24 hours to the reservation date, and 'ONE HOUR
        // AFTER RESERVATION' adds 1.
        DATETIME_FORMATS.put(clearGrab(P_DATETIME_HOURS_AFTER_RES), (data, res) -> {
            Matcher m = P_DATETIME_HOURS_AFTER_RES.matcher(data);
            if(!m.matches()) {
                throw Xeption.forDeveloper("impossible");
            }
            String count = m.group(AS_COUNT);
            if(count.equals("ONE")) {
                count = "1";
            }
            int hours = Integer.parseInt(count);
            return new DateTime(res.getResDate()).plusHours(hours).toDate();
        });
        DATETIME_FORMATS.put(clearGrab(P_DATETIME_HOURS_AFTER_RES2), (data, res) -> {
            Matcher m = P_DATETIME_HOURS_AFTER_RES2.matcher(data);
            if(!m.matches()) {
                throw Xeption.forDeveloper("impossible");
            }
            String count = m.group(AS_COUNT);
            int hours = Integer.parseInt(count);
            return new DateTime(res.getResDate()).plusHours(hours).toDate();
        });
        // The base is the earliest first-departure date over all of the reservation's products.
        // For example, '3 HRS BEFORE DEP' subtracts 3 hours from it.
        DATETIME_FORMATS.put(clearGrab(P_DATETIME_HOURS_BEFORE_DEP), (data, res) -> {
            Matcher m = P_DATETIME_HOURS_BEFORE_DEP.matcher(data);
            if(!m.matches()) {
                throw Xeption.forDeveloper("impossible");
            }
            int hours = Integer.parseInt(m.group(AS_COUNT));
            Date firstDepartureDate = null;
            for(Product prod : GDSHelper.getProducts(res)) {
                Date newDate = AirProductHelper.getFirstDepartureDate(prod);
                if (firstDepartureDate == null || newDate.before(firstDepartureDate)) {
                    firstDepartureDate = newDate;
                }
            }
            return new DateTime(firstDepartureDate).minusHours(hours).toDate();
        });
    }
    /**
     * Built only after DATETIME_FORMATS is filled; used through grab(DATETIME, AS_DATETIME) in the
     * PS_ADTK and PS_SEGMENTS_CANCELED patterns.
     */
    private final static String DATETIME = or(false, DATETIME_FORMATS.keySet().stream().map(pattern -> pattern.pattern()).collect(Collectors.toList()));

    /**
     * The three status layouts are tried in order. For example, '123Y15MAR/ABC HK2' matches the
     * first with status HK and count 2.
     */
    private final static List<Pattern> PS_SERVICE_STATUS_CHANGE = new ArrayList<>();
    static {
        PS_SERVICE_STATUS_CHANGE.add(Pattern.compile(grab(FLTNO, AS_FLTNO) + grab(BKGCLS, AS_BKGCLS) + grab(DATE, AS_DATE) +
                Pattern.quote("/") + grab(GEO, AS_FROM) + " " + grab("[A-Z]{2}", AS_STATUS) + grab("[0-9]+", AS_COUNT)));
        // Everything is optional here. For example, 'HK1 123Y15MAR' takes status HK, count 1 and
        // the flight part; an optional leading character before the status is allowed.
        PS_SERVICE_STATUS_CHANGE.add(Pattern.compile(opt("([A-Z0-9]?)" + grab("[A-Z]{2}", AS_STATUS) + grab("[0-9]+", AS_COUNT)) +
                OS + opt(opt(grab(GEO, AS_FROM) + grab(GEO, AS_TO)) + grab(FLTNO, AS_FLTNO) + grab(BKGCLS, AS_BKGCLS) + grab(DATE, AS_DATE)) +
                opt( S + grab(ANYTHING, AS_DESCRIPTION))));
        // The loosest layout: an optional airline, a Latin or Cyrillic two-letter status with a
        // count, and then any text.
        PS_SERVICE_STATUS_CHANGE.add(Pattern.compile(opt(AIRLINE) + OS + grab("[А-ЯA-Z]{2}", AS_STATUS) + grab("[0-9]+", AS_COUNT) + OS + ANYTHING));
    }

    /**
     * Holds one entry, keyed to the Cyrillic type code that parseSingleMessage routes to
     * parseOTHS. Its texts contain the FQTVN marker after the status and count.
     */
    private final static List<MiscUtil.Pair<String, Pattern>> PS_SERVICE_STATUS_CHANGE2 = new ArrayList<>();
    static {
        PS_SERVICE_STATUS_CHANGE2.add(new MiscUtil.Pair<>("ПРОЧ", Pattern.compile(grab("[А-ЯA-Z]{2}", AS_STATUS) + "[0-9]+" + S + ANYTHING + OS + "FQTVN" + S + ANYTHING)));
    }

    /**
     * Matches status, digits, flight number, class and a three-digit, two-letter tail written
     * without separators; parseServiceStatusChange accepts it only for two types.
     */
    private final static Pattern P_SERVICE_STATUS_CHANGE_EXC1 = Pattern.compile("[A-Z]{2}[0-9]+" + FLTNO + BKGCLS + "[0-9]{3}[A-Z]{2}");

    /**
     * Four forms: TICKET or DOCUMENT, each with and without leading separators. Date, time and
     * zone after 'ON OR BEFORE' are each optional and only taken when followed by a separator
     * where required.
     */
    public final static List<Pattern> PS_OPW = new ArrayList<>();
    static {
        PS_OPW.add(Pattern.compile(AIRLINE + S + "REQUIRES TICKET ON OR BEFORE" + S + opt(grab(DATE, AS_DATE) + S) +
                opt(grab(TIME, AS_TIME) + S) + opt(grab(TIMEZONE, AS_TIMEZONE)) + ANYTHING));
        PS_OPW.add(Pattern.compile(AIRLINE + S + "REQUIRES DOCUMENT ON OR BEFORE" + S + opt(grab(DATE, AS_DATE) + S) +
                opt(grab(TIME, AS_TIME) + S) + opt(grab(TIMEZONE, AS_TIMEZONE)) + ANYTHING));
        PS_OPW.add(Pattern.compile(S + AIRLINE + S + "REQUIRES TICKET ON OR BEFORE" + S + opt(grab(DATE, AS_DATE) + S) +
                opt(grab(TIME, AS_TIME) + S) + opt(grab(TIMEZONE, AS_TIMEZONE)) + ANYTHING));
        PS_OPW.add(Pattern.compile(S + AIRLINE + S + "REQUIRES DOCUMENT ON OR BEFORE" + S + opt(grab(DATE, AS_DATE) + S) +
                opt(grab(TIME, AS_TIME) + S) + opt(grab(TIMEZONE, AS_TIMEZONE)) + ANYTHING));
    }

    /**
     * The date comes first and is mandatory here, followed by an optional time, free text and the
     * airline's cancellation notice. The third form ends right after the notice.
     */
    public final static List<Pattern> PS_OPC = new ArrayList<>();
    static {
        PS_OPC.add(Pattern.compile(
                grab(DATE, AS_DATE) + S + opt(
                        grab(TIME, AS_TIME) + S) + ANYTHING + S + AIRLINE + S + "CANCELLATION DUE TO NO TICKET" + S + opt(
                        grab(TIMEZONE, AS_TIMEZONE)) + ANYTHING));
        PS_OPC.add(Pattern.compile(
                grab(DATE, AS_DATE) + S + opt(
                        grab(TIME, AS_TIME) + S) + ANYTHING + S + AIRLINE + S + "CANCELLATION DUE TO NO DOCUMENT" + S + opt(
                        grab(TIMEZONE, AS_TIMEZONE)) + ANYTHING));
        PS_OPC.add(Pattern.compile(
                grab(DATE, AS_DATE) + S + opt(
                        grab(TIME, AS_TIME) + S) + ANYTHING + S + AIRLINE + S + "CANCELLATION DUE TO NO DOCUMENT"));
    }

    /**
     * The first form accepts any text ending in cancellation wording; the second accepts EMD
     * advice with an UNTIL date. Neither captures groups.
     */
    public final static List<Pattern> PS_ADMD = new ArrayList<>();
    static {
        PS_ADMD.add(Pattern.compile(".*" + S + CANCEL));
        PS_ADMD.add(Pattern.compile("ADV EMD" + S + ANYTHING + S + UNTIL + S + DATE + S + ANYTHING));
    }

    /**
     * Filled in order and searched in order; the first pattern that matches supplies the groups to
     * parseNewTimelimit.
     */
    public final static List<Pattern> PS_ADTK = new ArrayList<>();
    static {
        PS_ADTK.add(Pattern.compile(AIRLINE + S + FLTNO + S + DATE + S + UNTIL + S + grab(DATE, AS_DATE) + S + grab(TIME, AS_TIME) + OS + grab(TIMEZONE, AS_TIMEZONE) + S + OR + S + CANCEL));
        // All 14 arrangements of date, time and zone, from three parts down to date or time alone.
        // Within each family below the three-part forms come first, so a text that states all
        // three is captured by a pattern that grabs them all.
        List<List<String>> DTZ = Arrays.asList(
                Arrays.asList(grab(DATE, AS_DATE), grab(TIME, AS_TIME), grab(TIMEZONE, AS_TIMEZONE)),
                Arrays.asList(grab(DATE, AS_DATE), grab(TIMEZONE, AS_TIMEZONE), grab(TIME, AS_TIME)),
                Arrays.asList(grab(TIME, AS_TIME), grab(DATE, AS_DATE), grab(TIMEZONE, AS_TIMEZONE)),
                Arrays.asList(grab(TIME, AS_TIME), grab(TIMEZONE, AS_TIMEZONE), grab(DATE, AS_DATE)),
                Arrays.asList(grab(TIMEZONE, AS_TIMEZONE), grab(DATE, AS_DATE), grab(TIME, AS_TIME)),
                Arrays.asList(grab(TIMEZONE, AS_TIMEZONE), grab(TIME, AS_TIME), grab(DATE, AS_DATE)),
                Arrays.asList(grab(DATE, AS_DATE), grab(TIME, AS_TIME)),
                Arrays.asList(grab(TIME, AS_TIME), grab(DATE, AS_DATE)),
                Arrays.asList(grab(DATE, AS_DATE), grab(TIMEZONE, AS_TIMEZONE)),
                Arrays.asList(grab(TIMEZONE, AS_TIMEZONE), grab(DATE, AS_DATE)),
                Arrays.asList(grab(TIME, AS_TIME), grab(TIMEZONE, AS_TIMEZONE)),
                Arrays.asList(grab(TIMEZONE, AS_TIMEZONE), grab(TIME, AS_TIME)),
                Arrays.asList(grab(DATE, AS_DATE)),
                Arrays.asList(grab(TIME, AS_TIME)));
        // Free-form request wording, then UNTIL and the date/time/zone parts, then optional cancel
        // wording and any tail. For example, 'PLS ADV TKT BY 15MAR 1430 LT' grabs date 15MAR, time
        // 1430 and zone LT, giving 14:30 at the departure airport.
        DTZ.forEach(dtz -> PS_ADTK.add(Pattern.compile(opt(opt("[A-Z]{2}[0-9]" + S) + opt(AIRLINE + S) + opt(PLEASE + S) + many(opt(ADVISE + OS) + opt(TICKET + S)) + opt(TO + S + many(AIRLINE + S)) + opt("IN [A-Z] CLASS ")) + opt(OR + S + CANCEL + S) + UNTIL + S + TextUtil.join(OS, dtz) + opt(S + OR + S + CANCEL) + ".*")));
        // Ticket wording anywhere before UNTIL or OSI/SSR, then the parts, then anything.
        DTZ.forEach(dtz -> PS_ADTK.add(Pattern.compile(ANYTHING + TICKET + ANYTHING + S + or(UNTIL, "OSI/SSR") + S + TextUtil.join(OS, dtz) + ANYTHING)));
        // UNTIL or OSI/SSR and the parts come first, with cancel wording somewhere after.
        DTZ.forEach(dtz -> PS_ADTK.add(Pattern.compile(ANYTHING + or(UNTIL, "OSI/SSR") + S + TextUtil.join(OS, dtz) + ANYTHING + CANCEL + ANYTHING)));
        // Cancel wording comes first, with UNTIL or OSI/SSR and the parts somewhere after.
        DTZ.forEach(dtz -> PS_ADTK.add(Pattern.compile(ANYTHING + CANCEL + ANYTHING + or(UNTIL, "OSI/SSR") + S + TextUtil.join(OS, dtz) + ANYTHING)));
        PS_ADTK.add(Pattern.compile("[A-Z]{2}[0-9]+\\.REMINDER" + S + AIRLINE + OS + "SEGS" + S + CANCEL + S + UNTIL + S + grab(DATE, AS_DATE)));
        PS_ADTK.add(Pattern.compile("[A-Z]{2}[0-9]+\\.TKT" + S + AIRLINE + OS + "SEGS" + S + UNTIL + S + grab(DATE, AS_DATE) + S + CANCEL + ANYTHING));
        PS_ADTK.add(Pattern.compile(AIRLINE + S + "[A-Z]" + S + "CLS" + S + UNTIL + S + "XX" + S + grab(DATE, AS_DATE) + S + "XX" + S + "USING SSR" + S + OR + S + CANCEL));
        PS_ADTK.add(Pattern.compile("ATTN" + S + opt("CRI?T FLT" + S) + "LAST DAY FOR TICKETING" + S + grab(DATE, AS_DATE) + opt(S + grab(TIME, AS_TIME)) + opt(S + grab(TIMEZONE, AS_TIMEZONE)) + opt(S + OR + S + CANCEL)));
        // For example, 'ATTN TKT MUST BE COMPLETED WITHIN 24 HRS AFTER RES' grabs '24 HRS AFTER
        // RES' as the datetime, giving the reservation date plus 24 hours.
        PS_ADTK.add(Pattern.compile("ATTN" + S + opt("CRT FLT" + S) + "TKT MUST BE COMP?LETED WITHIN" + S + grab(DATETIME, AS_DATETIME)));

        PS_ADTK.add(Pattern.compile(ADVISE + S + TICKET + S + grab(DATETIME, AS_DATETIME) + S + "OR PNR" + S + CANCEL));
        PS_ADTK.add(Pattern.compile("CORRECT OR ISSUE ALL TICKETS BY" + S + grab(DATE, AS_DATE) + S + grab(TIME, AS_TIME) + S + grab(TIMEZONE, AS_TIMEZONE) + S + OR + S + CANCEL));
        // Two orders with optional time and zone; a null time or zone group is left to the
        // defaults in parseNewTimelimit.
        Arrays.asList(
                Arrays.asList(grab(DATE, AS_DATE), opt(grab(TIME, AS_TIME)), opt(grab(TIMEZONE, AS_TIMEZONE))),
                Arrays.asList(opt(grab(TIME, AS_TIME)), grab(DATE, AS_DATE), opt(grab(TIMEZONE, AS_TIMEZONE)))).
                forEach(dtz -> PS_ADTK.add(Pattern.compile(CANCEL + S + "IF" + S + TICKET + S + "NOT RCVD" + S + opt("BY" + S + grab(AIRLINE, AS_AIRLINE) + S) + UNTIL + S + or(false, new String[]{TextUtil.join(OS, dtz)}) )));
        PS_ADTK.add(Pattern.compile(grab(AIRLINE, AS_AIRLINE) + S + CANCEL + S + "OR SEND ADM IF NO" + S + TICKET + S + "IS ISSUED" + S + UNTIL + S + grab(TIME, AS_TIME) + grab(TIMEZONE, AS_TIMEZONE) + S +  grab(DATE, AS_DATE)));
        PS_ADTK.add(Pattern.compile(grab(AIRLINE, AS_AIRLINE) + S + "CANCELS IF NO TKT ADVISED BY" + S + grab(DATE, AS_DATE) + S + grab(TIME, AS_TIME) + grab(TIMEZONE, AS_TIMEZONE)));
        // Fixed multi-line notices are matched with their exact line breaks, because ANYTHING and
        // S never cross a newline.
        PS_ADTK.add(Pattern.compile(grab(AIRLINE, AS_AIRLINE) + " RESERVES THE RIGHT TO AUTOCANCEL OR SEND ADM\n" +
                "IF NO TKT IS ISSUED BY " + grab(DATE, AS_DATE) + S + grab(TIME, AS_TIME) + S + grab(TIMEZONE, AS_TIMEZONE) + " TIME\n" +
                "TIMELIMIT FOR THIS PNR WILL NOT\n" +
                "CHANGE IF REBOOKED. FARE RULES STILL APPLY"));
        PS_ADTK.add(Pattern.compile("[A-Z]{2}\\d\\.TKT " + grab(AIRLINE, AS_AIRLINE) + "SEGS BY " + grab(DATE, AS_DATE) + " TO AVOID AUTO CXL /EARLIER\n" +
                "[A-Z]{2}\\d\\.TICKETING MAY BE REQUIRED BY FARE RULE"));
        PS_ADTK.add(Pattern.compile(AIRLINE + S + "REMINDS YOU TO ISSUE AND ADV E\\-TKT IN PNR BY" + S + grab(DATE, AS_DATE) + S + grab(TIME, AS_TIME) + S + grab(TIMEZONE, AS_TIMEZONE)));
        // optmany with a newline lets any number of further lines follow the dated line.
        PS_ADTK.add(Pattern.compile("ATTN FROM" + S + AIRLINE + S + "ENTER VALID TICKET NBR BY" + S + grab(DATE, AS_DATE) + optmany("\n" + ANYTHING)));
        PS_ADTK.add(Pattern.compile("AGT" + S + AIRLINE + S + "PLS ENTER VALID TICKET NBR BY" + S + grab(DATE, AS_DATE) + S + OR + optmany("\n" + ANYTHING)));
        // The notice holds two dated lines; only the second is grabbed, so the first date, time
        // and zone are matched but unused.
        PS_ADTK.add(Pattern.compile("PLS ADV TKT NUMBER IN SSR TKNA\\/TKNE ELE SSR DOCS TO" + S + AIRLINE + "\n" +
                UNTIL + S + DATE + S + TIME + S + TIMEZONE + S +
                grab(DATE, AS_DATE) + S + grab(TIME, AS_TIME) + S + grab(TIMEZONE, AS_TIMEZONE) + S + OR + S + CANCEL));
        PS_ADTK.add(Pattern.compile("\\d+ ROBOTAUTO-PROCESS" + S + grab(DATE, AS_DATE) + S + grab(TIME, AS_TIME) + S + "SET" + S + DATE + S + TIME + "\nPLS ISSUE TKT IN TTL DEFINED - AIR SERBIA"));
        PS_ADTK.add(Pattern.compile("\\d+ ROBOTAUTO-PROCESS" + S + DATE + S + "SET" + S + DATE + S + TIME + "\nPLS ISSUE TKT BY" + S + grab(TIME, AS_TIME) + S + grab(DATE, AS_DATE) + S + "OR" + S + AIRLINE + S + "ITIN WILL BE CXLD"));
        PS_ADTK.add(Pattern.compile(ADVISE + S + UNTIL + S + grab(TIME, AS_TIME) + S + "LOCAL TIME" + S + grab(DATE, AS_DATE) + S + OR + S + CANCEL));
        PS_ADTK.add(Pattern.compile(CANCEL + S + "IF SSR TKNA/E OR FA NOT RCVD BY" + S + AIRLINE + S + UNTIL + S + grab(DATE, AS_DATE) + S + grab(TIME, AS_TIME) + S + grab(TIMEZONE, AS_TIMEZONE)));
        PS_ADTK.add(Pattern.compile("NN\\d\\. PLS TKT BY" + S + grab(TIME, AS_TIME) + S + grab(DATE, AS_DATE) + S + grab(TIMEZONE, AS_TIMEZONE) + "\n" +
                "NN\\d\\. OR ITIN WILL BE CANCELED BY" + S + AIRLINE + "\n" +
                "NN\\d\\. PLS NOTE FARE RULES MAY REQUIRE AN EARLIER TKT DTE\n" +
                "NN\\d\\. FAILURE TO TKT BY EARLIER DTE MAY RESULT IN DEBITMEMO"));
        PS_ADTK.add(Pattern.compile("PLS ADTK OR CNL" + S + AIRLINE + S + "FLIGHT BY" + S + grab(DATE, AS_DATE) + S + grab(TIME, AS_TIME) + S + grab(TIMEZONE, AS_TIMEZONE)));
        PS_ADTK.add(Pattern.compile("PLS ADV TKNA" + S + "TKNM BY" + S + grab(TIME, AS_TIME) + OS + grab(TIMEZONE, AS_TIMEZONE) + S + grab(DATE, AS_DATE) + S + OR + S + CANCEL));
        PS_ADTK.add(Pattern.compile("PLS ISSUE TIX FOR" + S + AIRLINE + optmany(S + AIRLINE) + S + "SEGS UNTIL" + S + grab(DATE, AS_DATE) + S + grab(TIME, AS_TIME) + grab(TIMEZONE, AS_TIMEZONE) + S + "OR ALL THESE SEGS WILL BE CANX APPL FARE RULE APPLIES IF IT DEMANDS EARLIER TKTG" + ANYTHING));
        PS_ADTK.add(Pattern.compile("PLS REMEMBER TO ADTK BY" + S + grab(TIME, AS_TIME) + S + grab(DATE, AS_DATE) + S + "OR XX PNR" + ANYTHING));
        PS_ADTK.add(Pattern.compile("PLS TICKET BY" + S + grab(TIME, AS_TIME) + S + grab(DATE, AS_DATE) + S + grab(TIMEZONE, AS_TIMEZONE) + S + OR + S + AIRLINE + S + CANCEL + "\n" +
                "TKNA/TKNM/FA PT/FH TKT ENTRY PROHIBITED FOR BSP/ARC/EDIRECT MRKT\n" +
                "TICKETING DEADLINE IN FARE RULE MUST BE OBSERVED IF MORE RESTRICTIVE"));
        // The immediate group marks texts with no date. parseNewTimelimit returns null for them,
        // so the event carries no timelimit.
        for(String msg : Arrays.asList("(?<immediate>RITK\\/IMMEDIATE TICKETING REQD\\.)",
                "(?<immediate>TICKET IMMEDIATELY OR RISK CANCELLATION)"
        )) {
            PS_ADTK.add(Pattern.compile(msg));
        }
    }

    /**
     * For example, 'PNR DUPED WITH ABC123' matches: any text, a separator, a duplicate word, an
     * optional WITH and an optional tail.
     */
    private final static List<Pattern> PS_DUPE = new ArrayList<>();
    static {
        PS_DUPE.add(Pattern.compile(opt(ANYTHING + S) + or("DUPE?D?", "DUPLICATED?") + OS + opt("WITH") + opt(S + ANYTHING)));
    }

    /**
     * Notices that need no action. Both parseADTK and parseOTHS try this list last, so a text
     * reaches it only when no list with a meaningful event matched.
     */
    private final static List<Pattern> PS_IGNORE = new ArrayList<>();
    static {
        PS_IGNORE.add(Pattern.compile("NO SHOW"));
        PS_IGNORE.add(Pattern.compile(AIRLINE + S + "ISSUANCE TIME LIMIT WILL BE GIVEN LATER"));

        PS_IGNORE.add(Pattern.compile(PLEASE + S + ADVISE + S + "FQTV NUMBER IF AVAILABLE" + opt(" WITH SSR FORMAT" )));
        PS_IGNORE.add(Pattern.compile(PLEASE + S + ADVISE + S + "PSGR MOBILE AND\\/OR EMAIL AS SSR CTCM\\/CTCE"));
        PS_IGNORE.add(Pattern.compile("DOCS INFO IS REQUIRED FOR " + AIRLINE + " FLT"));
        PS_IGNORE.add(Pattern.compile("PLS ADD CUSTOMER CONTACT DETAILS"));
        PS_IGNORE.add(Pattern.compile("AD PSGR  MOBILE NUMBER"));
        PS_IGNORE.add(Pattern.compile("DOCS INFO REQUIRED TO AVOID INCONVENIENCE AT THE APT"));
        PS_IGNORE.add(Pattern.compile("MOBILE NBR REQD IN SSR CTCM FIELD TO INFM SKED CHNG"));
        PS_IGNORE.add(Pattern.compile("EMAIL ID REQD IN SSR CTCE FIELD TO INFM SKED CHNG"));
        PS_IGNORE.add(Pattern.compile("MOBILE AND EMAIL CONTACT USING SSR REQUIRED X PLS PROVIDE"));
        // A confirmed-status line with date, flight number and record locator, such as 'HK1
        // 15MAR123 RLOC ABC123'.
        PS_IGNORE.add(Pattern.compile(opt(HK + S) + DATE + FLTNO + " RLOC " + RLOC));
        PS_IGNORE.add(Pattern.compile("VUELING RECORD LOCATOR " + RLOC));
        PS_IGNORE.add(Pattern.compile(AIRLINE + " CONFO NBR " + RLOC));
        PS_IGNORE.add(Pattern.compile(AIRLINE + " RSVN IS [0-9\\-]+"));

        PS_IGNORE.add(Pattern.compile("ECONOMY CLS ASP AVBL WITHIN 361DAYS FOR TKTD PAX"));
        PS_IGNORE.add(Pattern.compile("PLEASE UPDATE TO SYNCHRONIZE PNR"));
        PS_IGNORE.add(Pattern.compile("PLS REISSUE/REVALIDATE TKTS WHEREVER APPLICABLE"));
        PS_IGNORE.add(Pattern.compile("CHECK SPECIAL MEAL AND ADVANCE SEATING"));
        PS_IGNORE.add(Pattern.compile("PLS ADVISE SSR DOCO ACCORDING EMIGRATION LAW"));
        PS_IGNORE.add(Pattern.compile("PLS ADV SSR DOCO OTHERWISE ADM WILL BE ISSUED"));
        PS_IGNORE.add(Pattern.compile("PLS ADVISE SSR DOCA WITH RESIDENCE ADDRESS"));
        PS_IGNORE.add(Pattern.compile("PLS ADVISE SSR DOCS ACCORDING EMIGRATION LAW"));
        PS_IGNORE.add(Pattern.compile("PLS NOTE VISA REQUIRED FOR TRANSIT BETWEEN" + S + GEO + S + "AND" + S + GEO));
        PS_IGNORE.add(Pattern.compile("EFFECTIVE" + S + DATE + S + GEO + S + "RESIDENTS NEED TO OBTAIN E-VISA" +
                "BEFORE THEY TRAVEL TO" + S + GEO));
        PS_IGNORE.add(Pattern.compile("UMRAH PAX TO AND FROM JED WILL ARRIVE AND DEPART FROM HAJTERMINAL"));
        PS_IGNORE.add(Pattern.compile("API DATA MANDATORY FOR TRVL TO AND FROM RU PLS PROVIDE" +
                "SSR DOCS INFO FOR ALL PAX"));
        PS_IGNORE.add(Pattern.compile(AIRLINE + optmany(S + AIRLINE) + " RESERVE THE RIGHT TO AUTOCANCEL SEGMENTS OR SEND ADM IF NO TIX ISSUED"));
        PS_IGNORE.add(Pattern.compile("OR AA WILL CANCEL FARE RULES STILL APPLY"));
        PS_IGNORE.add(Pattern.compile("ROBOT AUTO PROCESS" + S + TIME + S + DATE + S + "RULE \\d+ SET" + S + DATE));
        PS_IGNORE.add(Pattern.compile("APPLICABLE FARE RULE APPLIES IF IT DEMANDS EARLIER TKTG [A-Z0-9]{2}"));
        PS_IGNORE.add(Pattern.compile(PLEASE + S + "PRVDE?" + S + opt("LCL CTC\\/") + or("ST\\/ML", "ML\\/ST") + "\\/FFP DTLS TO CHE?C?K" +
                S + "FI?RMNESS" + S + "RE?GA?R?D?S?" + S + "BOM121"));
        PS_IGNORE.add(Pattern.compile("ATTN AGT\\/AB APPLIES MOST RESTRICTIVE TTL"));
        PS_IGNORE.add(Pattern.compile(AIRLINE + S + "FLT" + S + FLTNO + S + "OP BY" + S + AIRLINE + S + "CKIN WITH" + S + AIRLINE));
        PS_IGNORE.add(Pattern.compile("HN\\d" + S + opt(GEO + GEO)  + FLTNO + BKGCLS + DATE + S + "[A-Z]+ [A-Z]+" + S + "FARE RULES APPLY" + ANYTHING));
        PS_IGNORE.add(Pattern.compile("REMINDER ISSUE TICKET BEFORE TTL EXPIRY OR PNR WILL BE CNLD"));
        PS_IGNORE.add(Pattern.compile("HK\\d IGNORE INVALID CONTACT" + S + ANYTHING));
        // Broad rule: any advise wording followed by a contact, document or ticket-number subject
        // and more text is ignored, wherever it appears in the line.
        PS_IGNORE.add(Pattern.compile(ANYTHING + opt(PLEASE + S) + ADVISE + S + or("PSGR MOBILE", "PAX CONTACTS", "PAX", "PAX EMAIL", "SSR DOCS", "DOCS INFO", "TKT NUMBER", "SSR CTCR") + S + ANYTHING));
        PS_IGNORE.add(Pattern.compile("MOBILE AND EMAIL CONTACT.*" + PLEASE + S + ADVISE));
        PS_IGNORE.add(Pattern.compile(ANYTHING + "CHURNED FROM"));
        PS_IGNORE.add(Pattern.compile(or("CTCR", "CTCE", "CTCM") + S + "NOT UPDATED" + S + ANYTHING + S + "EXIST"));
        PS_IGNORE.add(Pattern.compile(ANYTHING + S + "PAX INFO" + S + ANYTHING));
        PS_IGNORE.add(Pattern.compile("PLEASE ADV CUSTOMER AND REFER EMIRATES.COM FOR"));
        PS_IGNORE.add(Pattern.compile("PRE SEATING FEES AND/OR FREE BAGGAGE ALLOWANCE"));
        PS_IGNORE.add(Pattern.compile(or("KK\\d", "HK\\d") + S + "MU" + OS + ANYTHING + S + GEO + GEO + ANYTHING));
        PS_IGNORE.add(Pattern.compile("AIRBALTIC ANCILLARIES - NOW AVAILABLE IN AMADEUS - PLEASE USE FXK TO DISPLAY CATALOGUE"));
        PS_IGNORE.add(Pattern.compile("PNR TRANSFERRED TO TK PLS FOLLOW UP BY TK"));
        PS_IGNORE.add(Pattern.compile("ITIN CONFIRMED - MUST PROVIDE PAYMENT"));
        PS_IGNORE.add(Pattern.compile(".*PFS APIPX" + S + ".*"));
        PS_IGNORE.add(Pattern.compile(".*AIRLINE [A-Z0-9]{2} DISSOCIATED PNR [A-Z0-9]{6} FROM MUC1A TO MANUAL MODE"));
        PS_IGNORE.add(Pattern.compile(".*PLS REMOVE CANX SEG OR TVL AGNT MAY RECEIVE AGENCY DEBI"));
        PS_IGNORE.add(Pattern.compile(".* TOT COST .*"));
        PS_IGNORE.add(Pattern.compile(ANYTHING + " FARE " + ANYTHING + " PFC " + ANYTHING + " TTL " + ANYTHING));
        PS_IGNORE.add(Pattern.compile(ANYTHING + " EARLIER TKTG"));
        PS_IGNORE.add(Pattern.compile(ANYTHING + " INPUT PAX CONTACT INFO " + ANYTHING));
        PS_IGNORE.add(Pattern.compile("KK\\d " + ANYTHING + S + "OPERATED BY DP \\d+"));
        PS_IGNORE.add(Pattern.compile(ANYTHING + " CORRECT FORMAT TO OSI SPACE " + ANYTHING));
        PS_IGNORE.add(Pattern.compile("AIRBALTIC ANCILLARIES AVAILABLE-SEE AGENCYESERVICES.SABRE.COM" + S + ANYTHING));
        PS_IGNORE.add(Pattern.compile("PAX NE OTV" + S + ANYTHING));
        PS_IGNORE.add(Pattern.compile("TERMS AND CONDITIONS ON WWW.TURKISHAIRLINES.COM" + ANYTHING));
        PS_IGNORE.add(Pattern.compile("TERMS AND CONDITIONS ON WWW.TURKISHAIRLINES.COM" + "*"));
        PS_IGNORE.add(Pattern.compile("1S ATT AGENT NEW TTL APPLICABLE DUE TO FLIGHT CRITICAL/BOMAY"));
    }

    /**
     * Each match yields a SegmentsCancelledEvent without reading groups; the datetime grabbed by
     * the first pattern is not used.
     */
    private final static List<Pattern> PS_SEGMENTS_CANCELED = new ArrayList<>();
    static {
        PS_SEGMENTS_CANCELED.add(Pattern.compile("PLS REMOVE" + S + AIRLINE + S + "HX SEGS" + S + grab(DATETIME, AS_DATETIME) + S + "TO AVOID" + opt(" ADM")));
        PS_SEGMENTS_CANCELED.add(Pattern.compile("TTL EXPIRED \\- AUTOCXLD BY " + AIRLINE));
        PS_SEGMENTS_CANCELED.add(Pattern.compile("PLZ UPDATE ITIN BY XXL ALL HX SEGMENTS"));
        // A separator between HX and the cancel word, an optional follow-up line asking to delete
        // or cancel the segments, and any further lines.
        PS_SEGMENTS_CANCELED.add(Pattern.compile("HX" + S + "CANCELL?ED DUE TO SYSTEM OR PASSENGER ACTION\\.?" + opt("\nHX" + S +  or("DELETE", "CANCEL") + " HX" + opt(" SEGS") + " FROM PNR TO KEEP RES IN SYNCH\\.?" + optmany("\n" + ANYTHING))));
        PS_SEGMENTS_CANCELED.add(Pattern.compile("PLS REMOVE HX\\/NO SEGMENTS OR TVL AGTS MAY RCV ADM\n" +
                "CA BKG CXLD DUE TO TKT TIME EXPIRED"));
        PS_SEGMENTS_CANCELED.add(Pattern.compile("PLS REMOVE S7 HX SEGS 24 HOURS BEFORE DEPARTURE TO AVOID  ADM"));
        PS_SEGMENTS_CANCELED.add(Pattern.compile("PLS REMOVING HU HX SEGMENTS 24 HOURS BEFORE DEPARTURE" +
                "TO AVOID ADM PENALTY"));
        PS_SEGMENTS_CANCELED.add(Pattern.compile("SEGS CANX AS NO VALID TICKET"));
        PS_SEGMENTS_CANCELED.add(Pattern.compile("REV INT - SEGS CANX AS NO TICKET\n" +
                "PLS REMOVE CANX SEG OR TVL AGT MAY RECEIVE ADM"));
        PS_SEGMENTS_CANCELED.add(Pattern.compile(AIRLINE + FLTNO + S + BKGCLS + S +
                DATE + S + RLOC + S + "CANCELED DUE TO ATTL EXPIRED"));
        // Broad rule: optional airline and FLTS, then any CANCEL wording followed by ' DUE ' and
        // text. This is why the no-show list must be tried first.
        PS_SEGMENTS_CANCELED.add(Pattern.compile(opt(AIRLINE + S + "FLTS" + S) + CANCEL + " DUE " + ANYTHING));
        PS_SEGMENTS_CANCELED.add(Pattern.compile(AIRLINE + " BKG " + CANCEL + " DUE ATTL EXPIRED WITHOUT TKNE"));
        PS_SEGMENTS_CANCELED.add(Pattern.compile(AIRLINE + " CANCELLATION DUE TO .*"));
        PS_SEGMENTS_CANCELED.add(Pattern.compile("CNLD DUE TO TIME LIMIT EXPIRED\n" +
                "PLS CANCEL HX\\/NO\\/UC\\/UN AIR SEGMENTS TO AVOID ADM"));
        PS_SEGMENTS_CANCELED.add(Pattern.compile("KK\\d\\.UNTICKETED " + AIRLINE + " SEGMENTS CANCELLED"));
        PS_SEGMENTS_CANCELED.add(Pattern.compile("XX SEG DUE TO NO E-TKT NR\\. PLS CANCEL HX SEG IN YOUR SYS"));
        PS_SEGMENTS_CANCELED.add(Pattern.compile("[А-ЯA-Z]{2}\\d+" + S + opt("SERVICE" + S) + "XLD DUE TO TIMELIMIT"));
        PS_SEGMENTS_CANCELED.add(Pattern.compile("[А-ЯA-Z]{2}\\d+" + S + AIRLINE + "\\d{1,4}" +
                S + GEO + GEO + S + DATE + S + "SEGMENT CANCEL"));
    }

    /**
     * For example, 'NOSHOW ON XY 123 15MAR' matches the last form.
     */
    private final static List<Pattern> PS_SEGMENTS_CANCELED_NO_SHOW = new ArrayList<>();
    static {
        PS_SEGMENTS_CANCELED_NO_SHOW.add(Pattern.compile(ANYTHING + "PFS NOSHO" + ANYTHING));
        PS_SEGMENTS_CANCELED_NO_SHOW.add(Pattern.compile(ANYTHING + "CANCELED DUE TO SYSTEM OR PASSENGER ACTION"));
        PS_SEGMENTS_CANCELED_NO_SHOW.add(Pattern.compile("ETKT SUSPENDED BY LO DUE TO NOSHOW"));
        PS_SEGMENTS_CANCELED_NO_SHOW.add(Pattern.compile("NOSHOW ON" + S + AIRLINE + S + FLTNO + S + DATE));
    }

    /**
     * The order is fixed: SS, zone, time, date, then an optional tail.
     */
    private final static List<Pattern> PS_TKTL = new ArrayList<>();
    static {
        PS_TKTL.add(Pattern.compile("SS" + S + grab(TIMEZONE, AS_TIMEZONE) + S + grab(TIME, AS_TIME) + S + grab(DATE, AS_DATE)+ opt(S + ".*")));
    }

    private final static List<Pattern> PS_SCHEDULE_CHANGE = new ArrayList<>();
    static {
        // For example, 'HK1 ABCDEF123Y15MAR XY 456 ABCDEF 16MAR TIME CHANGE' matches: the old
        // segment, the new flight, its city pair and date, and the change word.
        PS_SCHEDULE_CHANGE.add(Pattern.compile("HK\\d" + S + GEO + GEO + FLTNO + BKGCLS + DATE + S + AIRLINE + OS + FLTNO +
                S + GEO + GEO + S + DATE  + S + or("DELAY", "TIME CHANGE", "SEGMENT CANCEL")));
        PS_SCHEDULE_CHANGE.add(Pattern.compile("\\*FLT" + S + AIRLINE + OS + FLTNO + S + DATE  +
                S + TIME + S + "CHG TO" + S + DATE + S + TIME + S + "PLS ADV PAX"));
        // Transliterated wording with optional words and abbreviation endings, followed by any
        // text.
        PS_SCHEDULE_CHANGE.add(Pattern.compile(opt(opt("PAX" + S) + "OTPRAVLENO SMS" + S + opt("OB?" + S)) + "IZM(EN(EN(IE)?)?)?" + S + or("RASP(ISANI(Y|I)A)?", "VV" + opt(S + "VP")) + S + ANYTHING));
    }

    /**
     * Texts that produce a ManualHandlingEvent when no earlier list in parseOTHS matched.
     */
    private final static List<Pattern> PS_MANUAL_HANDLING = new ArrayList<>();
    static {
        // For example, 'HK1 XY456 ABCDEF 16MAR DELAY' matches. The more detailed old-and-new
        // segment layout is caught earlier by PS_SCHEDULE_CHANGE.
        PS_MANUAL_HANDLING.add(Pattern.compile(HK + S + AIRLINE + FLTNO + ANYTHING + S + GEO + GEO + S + DATE + S + or("DELAY", "TIME CHANGE") + ANYTHING));
        PS_MANUAL_HANDLING.add(Pattern.compile(opt(HK + S) + "ISSUE ASAP"));
        PS_MANUAL_HANDLING.add(Pattern.compile(ANYTHING + S + "SEGS" + S + or("CANX", "CXL", "XX", "CXLD", "XLD", "XXLD", "CNLD", "CANCELED")));
        // optSpaces lets the words of this fixed phrase run together or be split by any
        // separators.
        PS_MANUAL_HANDLING.add(Pattern.compile(optSpaces("API DATA MANDATORY FOR TRAVEL" +
                " TO AND FROM RU PLS PROVIDE SSR DOCS INFO FOR ALL PAX")));
        PS_MANUAL_HANDLING.add(Pattern.compile(".*" + "PLS ADV CORRECT PAX MOBILE PHONE" + ".*"));
        PS_MANUAL_HANDLING.add(Pattern.compile(".*" + "WITHIN FARE RULE TTL" + ".*" + "WILL AUTO XXL"));
    }

    /**
     * Each pattern is paired with the notification type that parseAgentNotificationData builds for
     * it.
     */
    private final static List<MiscUtil.Pair<Pattern, QueueWatchAgentNotificationType>> PS_AGENT_NOTIFICATION = new ArrayList<>();
    static {
        // For example, '123Y15MAR DEP ABC TERM 2' grabs flight 123, direction DEP, location ABC
        // and terminal 2; the location group may be empty.
        PS_AGENT_NOTIFICATION.add(new MiscUtil.Pair<>(Pattern.compile(grab(FLTNO, AS_FLTNO) + or("/", BKGCLS, "[A-Z]/") + "[0-3]?[0-9]" + MONTH_MMM + OS + grab(or("DEP", "ARR"),
                AS_DEPARTURE_ARRIVAL) + OS + grab(opt(GEO), AS_GEO) + OS + "TERM" + OS +
                grab("[A-Z0-9]{1}", AS_TERMINAL) + opt(" ISO") + OS + opt(GEO) + OS + opt("TERM") + OS + opt("[A-Z0-9]{1}")), QueueWatchAgentNotificationType.TERMINAL_CHANGE));
        // This form has no direction group and a mandatory location, so the direction is inferred
        // from the matching segment.
        PS_AGENT_NOTIFICATION.add(new MiscUtil.Pair<>(Pattern.compile(grab(FLTNO, AS_FLTNO) + or("/", BKGCLS, "[A-Z]/") + "[0-3]?[0-9]" + MONTH_MMM + OS  + grab(GEO, AS_GEO) + OS +
                "TERM" + OS + grab("[A-Z0-9]{1}", AS_TERMINAL) + opt(" ISO ") + opt(GEO) + OS +
                opt("TERM") + OS + opt("[A-Z0-9]{1}")), QueueWatchAgentNotificationType.TERMINAL_CHANGE));
        // The flag value 32 is Pattern.DOTALL, so the '.*' parts can span the line breaks of a
        // multi-line notice.
        PS_AGENT_NOTIFICATION.add(new MiscUtil.Pair<>(Pattern.compile(".*PLS VRFY IF PAX DEF TRVL.*AND UPDATE - OSI EK DFNT.*", 32
                ), QueueWatchAgentNotificationType.EMIRATES_COVID19));
        // A fixed request wording naming a flight or itinerary, with a DATE, a TIME and the UTC
        // marker; only the type is kept.
        PS_AGENT_NOTIFICATION.add(new MiscUtil.Pair<>(Pattern.compile("RR RQST ON AZ (FLT|ITN) BY " + DATE + S + TIME + OS + "UTC OR (ITN|FLT) WILL BE CNLD"), QueueWatchAgentNotificationType.ALITALIA_COVID19));
    }

    /**
     * Functional interfaces for the lambdas stored in the format maps. The parsers that take a
     * Reservation need it for departure-airport, reservation-date, first-departure or location
     * lookups.
     */
    public interface TimeZoneParser {
        ZoneId parse(String data, Reservation reservation);
    }

    public interface TimeParser {
        LocalTime parse(String data);
    }

    public interface DateParser {
        LocalDate parse(String data);
    }

    public interface DateTimeParser {
        Date parse(String data, Reservation reservation);
    }

    /**
     * Type codes whose text is a service status report, in Latin and Cyrillic spellings.
     * parseSingleMessage checks this list first, and parseOTHS treats text starting with any code
     * as a status report.
     */
    private final static List<String> serviceStatusChangeTypes = Arrays.asList("ABAG", "ABGS", "XBAF", "XBGS",
            "EBAG", "MBAG",
            "ASVC", "AVIH", "AVML", "AUTO",
            "BBAG", "BBGS", "BBML", "BEEF", "BIKE",
            "BLML", "BLND", "BRML", "BSCT", "BULK",
            "CBAG", "CBBG", "CHCK", "CHML", "CKBG",
            "DBML", "DEAF",
            "EXBG", "EXST",
            "FBAG", "FIML", "FPML", "FQTV", "FRAG",
            "GFML",
            "OVWT",
            "PDBG", "PDPS", "PETC", "PFML", "PRAC", "PRML", "PSPT",
            "HBAG", "HFML", "HKML", "HNML",
            "INSR", "INVG",
            "JNML", "JPML",
            "KSML",
            "LCML", "LFML", "LIMO", "LPML",
            "LOUG", "LSML",
            "MAAS", "MEDA", "MEML", "MOML",
            "NFML", "NLML", "NOML", "NSML", "NSSA", "NSSB", "NSST", "NSSW",
            "OATM", "OBAG", "ORML",
            "RQST", "RVML",
            "SDML", "SEAF", "SEAT", "SEML", "SFML", "SGML", "SHML", "SIML", "SJML", "SKML", "SMSA", "SMSB", "SMST", "SMSW", "SPEQ", "SPML", "STBY",
            "UMNR", "UPGD", "UPGR", "UPML",
            "VGML", "VJML", "VLML", "VVIP",
            "WBAG", "WCBD", "WCBW", "WCHC", "WCHR", "WCHS", "WCMP", "WEAP",
            "XBAA", "XBAG", "XBGW", "XXML",

            "АВПЩ",
            "БГЖК",
            "БГЖХ",
            "БЖПЩ",
            "БСПЩ",
            "ВАЖН",
            "ВГПЩ",
            "ВМСТ",
            "ВСПЩ",
            "ГПСЖ",
            "ГРПЩ",
            "ДБПЩ",
            "ДКМН",
            "ДКМО",
            "ДКМП",
            "ДКМС",
            "ДЛБЖ",
            "ДПМС",
            "ДТПЩ",
            "ЖВТБ",
            "ЖВТК",
            "ИНВК",
            "ИНПЩ",
            "ИНФР",
            "ИНФТ",
            "КШПЩ",
            "ЛЮЛК",
            "МППЩ",
            "МСПЩ",
            "НБПЩ",
            "НЖПЩ",
            "НКМН",
            "НКМП",
            "НКМС",
            "НКПЩ",
            "НМСТ",
            "ОРУЖ",
            "ПРПЩ",
            "ПСПТ",
            "РБСП",
            "СЛПЖ",
            "СМСТ",
            "СПОБ",
            "СРПЩ",
            "СХБГ",
            "СЦПЩ",
            "ФРПЩ",
            "ЧПСЖ"
    );

    /**
     * Types that always produce an IgnoreEvent, whatever their text. parseSingleMessage checks
     * this list only after serviceStatusChangeTypes.
     */
    private final static List<String> ignoreEventTypes = Arrays.asList(
            "ACKI",
            "ADPI",
            "BSNS",
            "BUSI",
            "CHLD",
            "CHNM",
            "CKFE",
            "CKIN",
            "CLAS",
            "CTCE",
            "CTCM",
            "CTCR",
            "DEAL",
            "DEPA",
            "DEPU",
            "DOCA",
            "DOCO",
            "DOCS",
            "EMPL",
            "FAST",
            "FLEX",
            "FOID",
            "FQTR",
            "FQTU",
            "GRPO",
            "GRPS",
            "INFT",
            "JUST",
            "TKNE",
            "TKNM",
            "PCTC",
            "TLAC"
    );

}
