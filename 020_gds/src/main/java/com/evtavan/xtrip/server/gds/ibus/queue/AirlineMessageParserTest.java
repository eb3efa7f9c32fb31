/*
 * Tests for AirlineMessageParser.parse, which turns an AirlineMessage (a type code plus free text)
 * and an optional Reservation into a list of BaseQueueWatchEvent. Most tests build one message,
 * parse it, check how many events come back and of what type, and sometimes cast an event to its
 * concrete class to check its fields. When a parse needs context, the test builds the Reservation
 * itself: segments, a booking PCC tied to a sales point stored by createSalesPoint, or a
 * reservation date. fillTimezone adds or updates dictionary geo locations so that time-dependent
 * parses can find a zone. Two tests replay resource files line by line, and one of them collects
 * per-type statistics and writes unparsed lines to a file.
 */
package com.evtavan.xtrip.server.gds.ibus.queue;

import com.evtavan.xtrip.common.gds.model.AgentNotificationEvent;
import com.evtavan.xtrip.common.gds.model.AirlineMessage;
import com.evtavan.xtrip.common.gds.model.BaseQueueWatchEvent;
import com.evtavan.xtrip.common.gds.model.QueueWatchAgentNotificationType;
import com.evtavan.xtrip.common.gds.model.QueueWatchEventType;
import com.evtavan.xtrip.common.gds.model.QueueWatchTerminalChangeAgentNotificationData;
import com.evtavan.xtrip.common.gds.model.SegmentsCancelledEvent;
import com.evtavan.xtrip.common.gds.model.SegmentsCancelledEventReason;
import com.evtavan.xtrip.common.gds.model.ServiceStatusChangeEvent;
import com.evtavan.xtrip.common.gds.model.TicketTimelimitChangeEvent;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.common.model.profile.PccParameter;
import com.evtavan.xtrip.common.model.profile.PccParameterName;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.test.ModelTestBase;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.junit.Assert;
import org.junit.Test;

public class AirlineMessageParserTest extends ModelTestBase {

    @Test
    public void testServiceStatusChange() throws Exception {
        // Maps each message text to a pair of (message type code, expected status). Entries are
        // independent, so the unspecified HashMap iteration order does not matter, but a repeated
        // key would silently replace the earlier case.
        Map<String, MiscUtil.Pair<String, String>> airlineMessages = new HashMap<>();
        airlineMessages.put("KK1 AERDME0278A26JAN/PREPAID", new MiscUtil.Pair<>("ABAG", "KK"));
        airlineMessages.put("KK1 C/0CU//NO BAGGAGE/N4 293 P 01JUN SVOKJA/SIDOROVA/MARIA(ADT)",
                new MiscUtil.Pair<>("ASVC", "KK"));
        airlineMessages.put("KK1/EK 132 B 05JAN DMEDXB/KUZNETSOVA/DARIA(CHD/29AUG11)(ID4)",
                new MiscUtil.Pair<>("CHML", "KK"));
        airlineMessages.put("HN1 5KG CARRIER 30X20X20 1P CAT/SU6441 N 11DEC LEDSGC",
                new MiscUtil.Pair<>("PETC", "HN"));
        airlineMessages.put("XBAG PC KK1 SAWDME 0386V25JUN.10",
                new MiscUtil.Pair<>("OTHS", "KK"));
        // The leading digit, the doubled status letter and the extra leading letter in this and
        // later keys still expect a plain KK or HN status, so the parser must find the status code
        // inside such prefixes.
        airlineMessages.put("4KK1 C/0CU//NO BAGGAGE/N4 563 X 23JUL SVOOSW/SMIRNOV/PAVEL PETROVICH(ADT)",
                new MiscUtil.Pair<>("ASVC", "KK"));
        airlineMessages.put("KKK1/EK 652 K 30APR DXBMLE/ORLOVA/MARIA(CHD/23JUN09)(ID4)",
                new MiscUtil.Pair<>("CHML", "KK"));
        airlineMessages.put("KKK1/EK 132 B 05JAN DMEDXB/KUZNETSOVA/DARIA(CHD/29AUG11)(ID4)",
                new MiscUtil.Pair<>("CHML", "KK"));
        airlineMessages.put("4KK1 C/0CU//NO BAGGAGE/N4 293 P 01JUN SVOKJA/SIDOROVA/MARIA(ADT)",
                new MiscUtil.Pair<>("ASVC", "KK"));
        airlineMessages.put("4KK1 C/0E9//BAGGAGE 1PC UT TO 20KG/N4 232 F 09JUN NUXSVO/KARIMOV/RUSTAM(ADT)",
                new MiscUtil.Pair<>("ASVC", "KK"));
        airlineMessages.put("XBAG PC KK1 SAWSSH 0628G23JAN 1VOLKOV/OLEG.8",
                new MiscUtil.Pair<>("OTHS", "KK"));
        airlineMessages.put("UHN1 5KG KENNEL 43X27X26 1P DOG YORKSHIRE TERRIER/SU1730 B 24OCT SVOPKC",
                new MiscUtil.Pair<>("PETC", "HN"));
        airlineMessages.put("HK1 TLVDME0613K05DEC", new MiscUtil.Pair<>("XBAF", "HK"));
        airlineMessages.put("HK1 DUSATH0841T07DEC", new MiscUtil.Pair<>("XBGS", "HK"));
        airlineMessages.put("HK1 MLEBOM0272D07DEC/TTL13KG0PC", new MiscUtil.Pair<>("EBAG", "HK"));
        airlineMessages.put("KK1 GDNFRA1377H17DEC.ADDITIONAL BAG UP TO 50LB 23KG 62LI 158CM",
                new MiscUtil.Pair<>("MBAG", "KK"));

        for (Map.Entry<String, MiscUtil.Pair<String, String>> entry : airlineMessages.entrySet()) {
            AirlineMessage message = new AirlineMessage();
            message.setMessage(entry.getKey());
            message.setType(entry.getValue().getFirst());
            // A null reservation is passed, so these service-status messages must parse from their
            // text alone.
            List<BaseQueueWatchEvent> result = AirlineMessageParser.parse(message, null);
            Assert.assertEquals(1, result.size());
            // The cast is part of the check: any other event class fails the test with
            // ClassCastException.
            ServiceStatusChangeEvent event = (ServiceStatusChangeEvent) result.get(0);
            Assert.assertEquals(event.getStatus(), entry.getValue().getSecond());
        }
    }

    @Test
    public void testFoo() throws Exception {
        // One ADTK message holding two newline-separated lines must yield two events, one per
        // line.
        AirlineMessage message = new AirlineMessage();
        message.setType("ADTK");
        message.setMessage("UT-0334/12JUL16 BY 13JUN/0720Z OR CNL\nUT-0579/12JUL16 BY 13JUN/0720Z OR CNL");
        List<BaseQueueWatchEvent> result = AirlineMessageParser.parse(message, null);
        Assert.assertEquals(2, result.size());
    }

    @Test
    public void testNullMessage() throws Exception {
        // A null message must produce an empty list, not null, so callers can iterate the result
        // without a null check.
        List<BaseQueueWatchEvent> result = AirlineMessageParser.parse(null, null);
        Assert.assertEquals(0, result.size());
    }

    @Test
    public void testIgnore() throws Exception {
        // Informational texts under the OTHS type must still give exactly one event, of type
        // IGNORE, rather than an empty or null result.
        List<String> messageText = Arrays.asList("TERMS AND CONDITIONS ON WWW.TURKISHAIRLINES.COM/EN-INT/BAGGAGE",
                "1S ATT AGENT NEW TTL APPLICABLE DUE TO FLIGHT CRITICAL/BOMAY");
        for (String text : messageText) {
            AirlineMessage message = new AirlineMessage();
            message.setType("OTHS");
            message.setMessage(text);
            List<BaseQueueWatchEvent> result = AirlineMessageParser.parse(message, null);
            Assert.assertEquals(1, result.size());
            Assert.assertEquals(result.get(0).getType(), QueueWatchEventType.IGNORE);
        }
    }

    @Test
    public void testADTK() throws Exception {
        AirlineMessage message = new AirlineMessage();
        message.setType("ADTK");
        message.setMessage("5N-0115/26JAN17 BY 19JAN/1256Z OR CNL");
        List<BaseQueueWatchEvent> result = AirlineMessageParser.parse(message, null);
        Assert.assertEquals(1, result.size());
        // The only check after the size is the cast, which fails if the event is not a
        // TicketTimelimitChangeEvent.
        TicketTimelimitChangeEvent event = (TicketTimelimitChangeEvent) result.get(0);
    }

    /**
     * Makes sure the dictionary has a location for the code with the given time zone. When the
     * lookup finds nothing, it creates a location whose code and IATA code variant are both
     * locationCode and saves it. The zone is set afterwards on whichever object the lookup or the
     * creation produced.
     */
    private static void fillTimezone(String locationCode, String zoneId) throws Exception {
        GeoLocation loc = DictHelper.findGeoLocationByCodeVariant(locationCode);
        if (loc == null) {
            loc = new GeoLocation();
            loc.setCode(locationCode);
            loc.getCodeVariants().put("IATA", locationCode);
            DictionaryStorage.get().save(loc);
        }
        loc.setTimeZoneId(zoneId);
    }

    @Test
    public void testRealData() throws Exception {
        int ttl = 0;
        int err = 0;
        int exc = 0;
        Map<QueueWatchEventType, Integer> stats = new HashMap<>();
        try (InputStreamReader isr = new InputStreamReader(getClass().getResourceAsStream("AirlineMessageParserTest-data.txt"))) {
            try (BufferedReader br = new BufferedReader(isr)) {
                // The error file is recreated on each run and receives every record that produced
                // no events, in the same one-record-per-line format as the input.
                try (FileOutputStream fos = new FileOutputStream("/tmp/queue-errors.dat")) {
                    EntityReference<SalesPoint> spRef = createSalesPoint();
                    String line;
                    while ((line = br.readLine()) != null) {
                        // The data file keeps one record per line and uses ъ to mark line breaks
                        // inside a message, so they are turned back into real newlines after
                        // trimming.
                        line = line.trim().replace("ъ", "\n");
                        if (line.startsWith("#")) {
                            exc++;
                            continue;
                        }
                        AirlineMessage message = new AirlineMessage();
                        // Record layout: the first four characters are the message type,
                        // characters 4 to 7 are skipped, and the message text starts at index 8
                        // and is trimmed. For example, "OTHS    ISSUE ASAP" gives type OTHS and
                        // text "ISSUE ASAP". A line shorter than eight characters would make
                        // substring throw.
                        message.setType(line.substring(0, 4));
                        message.setMessage(line.substring(8).trim());
                        // A fresh reservation per record: one air product with one segment
                        // departing SVO starting now, plus the booking PCC and sales point, gives
                        // the parser a departure location, a date and a PCC with a time-zone
                        // parameter.
                        Reservation res = new Reservation();
                        Product prod = new Product();
                        prod.setProductCategory(ProductCategory.AIR);
                        SegmentTariff st = new SegmentTariff();
                        prod.getSegmentTariffs().add(st);
                        Segment s = new Segment();
                        s.setDepartureLocation((DictionaryReference) DictHelper.findGeoLocationByCodeVariant("SVO").toReference());
                        s.setStartDate(new Date());
                        st.getSegments().add(s);
                        res.getProducts().add(prod);
                        CommonReservationGdsNameInfoHelper.setBookingPcc(res, GdsName.AMADEUS, "MOWR221QV");
                        res.setSalesPoint(spRef);
                        List<BaseQueueWatchEvent> result = null;
                        try {
                            // The parser reports a missing zone or location as a
                            // NullPointerException whose message starts with a known prefix. Those
                            // two cases are repaired below, and every other exception is reported
                            // and rethrown.
                            result = AirlineMessageParser.parse(message, res);
                        } catch (NullPointerException ex) {
                            // A NullPointerException without a message cannot be matched against
                            // the prefixes, so the text is printed and the exception rethrown.
                            if (ex.getMessage() == null) {
                                System.out.println(message.getMessage());
                                throw ex;
                            }
                            if (ex.getMessage().startsWith("no timezone for ")) {
                                // The code after the prefix is registered with the Moscow zone and
                                // the message is parsed once more. If that second parse fails, the
                                // exception escapes and ends the test.
                                fillTimezone(ex.getMessage().substring("no timezone for ".length()), "Europe/Moscow");
                                result = AirlineMessageParser.parse(message, res);
                            } else if (ex.getMessage().startsWith("location not found for ")) {
                                fillTimezone(ex.getMessage().substring("location not found for ".length()), "Europe/Moscow");
                                result = AirlineMessageParser.parse(message, res);
                            } else {
                                System.out.println(message.getMessage());
                                throw ex;
                            }
                        } catch (Xeption xe) {
                            // Only a developer Xeption about an undeterminable time limit is
                            // tolerated. In that case result stays null, so the record is counted
                            // in err and written to the error file below.
                            if (xe.getMessage() == null || !xe.getMessage().startsWith("developer: couldn't determine timelimit: ")) {
                                System.out.println(message.getMessage());
                                throw xe;
                            }
                        } catch (Exception ex) {
                            System.out.println(message.getMessage());
                            throw ex;
                        }
                        if (result != null) {
                            for (BaseQueueWatchEvent event : result) {
                                // Per-type tally: a type seen for the first time starts at zero
                                // and then gets incremented on the next line.
                                if (!stats.containsKey(event.getType())) {
                                    stats.put(event.getType(), 0);
                                }
                                stats.put(event.getType(), stats.get(event.getType()) + 1);
                            }
                        } else {
                            // Newlines are re-encoded as ъ so each failed record stays on one line
                            // of the error file. getBytes uses the platform default charset.
                            fos.write(line.replace("\n", "ъ").getBytes());
                            fos.write("\n".getBytes());
                            err++;
                        }
                        ttl++;
                    }
                }
            }
        }
        Thread.sleep(1000);
        System.out.println(stats);
        System.out.println(ttl);
        System.out.println(err);
        // Integer percentage of records that produced events. For example, ttl 200 and err 30
        // print (170 * 100) / 200 = 85.
        System.out.println((ttl - err) * 100 / ttl);
        System.out.println(exc);
        Thread.sleep(1000);
    }

    @Test
    public void testVip46661() throws Exception {
        // MOW is registered with a zone before parsing, because these messages are parsed without
        // a reservation.
        fillTimezone("MOW", "Europe/Moscow");
        try (InputStreamReader isr = new InputStreamReader(getClass().getResourceAsStream("AirlineMessageParserTest-vip46661.txt"))) {
            try (BufferedReader br = new BufferedReader(isr)) {
                String line;
                while ((line = br.readLine()) != null) {
                    line = line.trim().replace("ъ", "\n");
                    if (line.startsWith("#")) {
                        continue;
                    }
                    AirlineMessage message = new AirlineMessage();
                    message.setType(line.substring(0, 4));
                    // Uses the same record layout as testRealData: type in the first four
                    // characters, text from index 8.
                    message.setMessage(line.substring(8).trim());
                    List<BaseQueueWatchEvent> result = AirlineMessageParser.parse(message, null);
                    // A null result marks the record as unsupported and stops the test with a
                    // developer Xeption that names the whole line. An empty list still passes.
                    if (result == null) {
                        throw Xeption.forDeveloper("unsupported: " + line);
                    }
                }
            }
        }
    }

    @Test
    public void testPrint() throws Exception {
        // PS_ADTK must be an iterable of Pattern visible from this package. The test only prints
        // each pattern and asserts nothing.
        for (Pattern pattern : AirlineMessageParser.PS_ADTK) {
            System.out.println(pattern);
        }
    }

    @Test
    public void testOPW() throws Exception {
        fillTimezone("MOW", "Europe/Moscow");
        // The reservation is built like the one in testRealData (a segment departing SVO starting
        // now, a booking PCC and a sales point), except that the product has no category set.
        Reservation res = new Reservation();
        Product prod = new Product();
        SegmentTariff st = new SegmentTariff();
        prod.getSegmentTariffs().add(st);
        Segment s = new Segment();
        s.setDepartureLocation((DictionaryReference) DictHelper.findGeoLocationByCodeVariant("SVO").toReference());
        s.setStartDate(new Date());
        st.getSegments().add(s);
        res.getProducts().add(prod);
        EntityReference<SalesPoint> spRef = createSalesPoint();
        CommonReservationGdsNameInfoHelper.setBookingPcc(res, GdsName.AMADEUS, "MOWR221QV");
        res.setSalesPoint(spRef);

        // Deadline forms the OPW type must accept: a day and month with or without a time, an
        // optional zone phrase, an optional segment range, and both TICKET and DOCUMENT wording.
        for (String s1 : new String[]{
                "AF REQUIRES TICKET ON OR BEFORE 09AUG:1600/S2",
                "AF REQUIRES TICKET ON OR BEFORE 02DEC/S2-5",
                "OK REQUIRES TICKET ON OR BEFORE 12SEP:2300 MOW TIME ZONE/TKT/S2",
                "AF REQUIRES TICKET ON OR BEFORE 12SEP:1000/S2",
                "/U6 REQUIRES DOCUMENT ON OR BEFORE 23JUN:2000",
                "/U6 REQUIRES DOCUMENT ON OR BEFORE 22SEP:2118",
                "/U6 REQUIRES DOCUMENT ON OR BEFORE 23NOV:0019"
        }) {
            AirlineMessage am = new AirlineMessage();
            am.setMessage(s1);
            am.setType("OPW");
            List<BaseQueueWatchEvent> events = AirlineMessageParser.parse(am, res);
            Assert.assertEquals(1, events.size());
            Assert.assertEquals(QueueWatchEventType.TICKET_TIMELIMIT_CHANGE, events.get(0).getType());
        }
    }

    @Test
    public void testOPC() throws Exception {
        fillTimezone("MOW", "Europe/Moscow");
        // This reservation has only the booking PCC and sales point and no products, so these OPC
        // texts must carry their own date. The message date is set to now on each message.
        Reservation res = new Reservation();
        EntityReference<SalesPoint> spRef = createSalesPoint();
        CommonReservationGdsNameInfoHelper.setBookingPcc(res, GdsName.AMADEUS, "MOWR221QV");
        res.setSalesPoint(spRef);

        // Each text starts with a day and month, with or without a time, followed by a
        // slash-separated code and the cancellation wording. Each must give one
        // TICKET_TIMELIMIT_CHANGE event.
        for (String s : new String[]{
                "03DEC/1C8/AF CANCELLATION DUE TO NO TICKET/S2-5",
                "09AUG:1600/1C8/AF CANCELLATION DUE TO NO TICKET/S2",
                "12SEP:2300/1C8/OK CANCELLATION DUE TO NO TICKET MOW TIME ZONE/TKT/S2",
                "02FEB:0210/1C16/LO CANCELLATION DUE TO NO DOCUMENT"
        }) {
            AirlineMessage am = new AirlineMessage();
            am.setMessage(s);
            am.setType("OPC");
            am.setDate(LocalDateTime.now());
            List<BaseQueueWatchEvent> events = AirlineMessageParser.parse(am, res);
            Assert.assertEquals(1, events.size());
            Assert.assertEquals(QueueWatchEventType.TICKET_TIMELIMIT_CHANGE, events.get(0).getType());
        }
    }

    @Test
    public void testManualHandling() {
        // An empty reservation is enough, since these texts only need to be recognised as needing
        // manual handling.
        Reservation res = new Reservation();

        // Several samples write the status code and the month with Cyrillic letters, so matching
        // has to accept those characters as well as Latin ones.
        for (String s : new String[]{
                "НК1   N4524 SIPSVO 170919 DELAY 17СЕН19 08:30:50",
                "НК1   N4167 SVOLED 061019 TIME CHANGE 19СЕН19 16:26:16",
                "НК1   WZ310 SIPDME 011119 TIME CHANGE",
                "НК0   ISSUE ASAP",
                "UNABLE TO CONFIRM - SEGS CANX",
                "ISSUE ASAP",
                "API DATA MANDATORY FOR TRAVEL TO AND FROM  RU PLS PROVIDESSR DOCS INFO FOR ALL PAX",
                "НК1   HZ2654 СКРPKC 231122 TIME CHANGE",
                "НК1   HZ3633P OHHUUS 140323 DELAY"
        }) {
            AirlineMessage am = new AirlineMessage();
            am.setMessage(s);
            am.setType("OTHS");
            am.setDate(LocalDateTime.now());
            List<BaseQueueWatchEvent> events = AirlineMessageParser.parse(am, res);
            Assert.assertEquals(1, events.size());
            Assert.assertEquals(QueueWatchEventType.MANUAL_HANDLING, events.get(0).getType());
        }
    }

    @Test
    public void testNoShowSegmentsCancel() {
        // Three different wordings must all map to a SEGMENTS_CANCELED event whose reason is
        // NO_SHOW.
        Reservation res = new Reservation();

        for (String s : new String[]{
                "HX CANCELED DUE TO SYSTEM OR PASSENGER ACTION",
                "ETKT SUSPENDED BY LO DUE TO NOSHOW",
                "NOSHOW ON LO 233/12DEC19"
        }) {
            AirlineMessage am = new AirlineMessage();
            am.setMessage(s);
            am.setType("OTHS");
            am.setDate(LocalDateTime.now());
            List<BaseQueueWatchEvent> events = AirlineMessageParser.parse(am, res);
            Assert.assertEquals(1, events.size());
            Assert.assertEquals(QueueWatchEventType.SEGMENTS_CANCELED, events.get(0).getType());
            SegmentsCancelledEvent event = (SegmentsCancelledEvent) events.get(0);
            Assert.assertEquals(SegmentsCancelledEventReason.NO_SHOW, event.getReason());
        }
    }

    @Test
    public void testTimeLimitSegmentsCancel() {
        Reservation res = new Reservation();

        for (String s : new String[]{
                "НК1   SERVICE XLD DUE TO TIMELIMIT",
                "НК1 SU1958 SVOGUW 200423 SEGMENT CANCEL"
        }) {
            AirlineMessage am = new AirlineMessage();
            am.setMessage(s);
            // The type code here is in Cyrillic, and the parser must still route these texts to a
            // segment cancellation.
            am.setType("ПРОЧ");
            am.setDate(LocalDateTime.now());
            List<BaseQueueWatchEvent> events = AirlineMessageParser.parse(am, res);
            Assert.assertEquals(1, events.size());
            Assert.assertEquals(QueueWatchEventType.SEGMENTS_CANCELED, events.get(0).getType());
        }
    }

    /**
     * Builds and stores a sales point with a single PCC whose code matches the one the tests pass
     * to setBookingPcc, and gives it a time-zone parameter set to Europe/Moscow. The returned
     * reference is what the tests attach to each reservation.
     */
    private EntityReference<SalesPoint> createSalesPoint() {
        SalesPoint sp = new SalesPoint();
        Pcc pcc = new Pcc();
        pcc.setCode("MOWR221QV");
        pcc.setGdsName(GdsName.AMADEUS);
        PccParameter param = new PccParameter();
        param.setName(PccParameterName.SABRE_TIME_ZONE);
        param.setValue("Europe/Moscow");
        pcc.getParameters().add(param);
        sp.getPccs().add(pcc);
        EntityContainer<SalesPoint> spCtr = EntityContainer.create(sp);
        // The container is saved to entity storage before its reference is returned, since the
        // reservation only holds the reference.
        EntityStorage.get().save(spCtr, false);
        return spCtr.toReference();
    }

    @Test
    public void testTerminalChangeAgentNotifications() {
        Reservation reservation = new Reservation();

        // One air segment, flight 2606 from SVO to LED. Several messages below omit the airport
        // code, so only this segment can supply SVO and the departure side.
        Segment segment = new Segment();
        segment.setFlightNo("2606");
        segment.setDepartureLocation((DictionaryReference) DictHelper.findAirportByCodeVariant("SVO").toReference());
        segment.setArriveLocation((DictionaryReference) DictHelper.findAirportByCodeVariant("LED").toReference());

        SegmentTariff st = new SegmentTariff();
        st.getSegments().add(segment);

        Product product = new Product();
        product.setProductCategory(ProductCategory.AIR);
        product.getSegmentTariffs().add(st);

        reservation.getProducts().add(product);

        Map<String, QueueWatchTerminalChangeAgentNotificationData> data = new HashMap<>();
        // This expected object is shared by the first ten message variants: flight 2606, airport
        // SVO, terminal E, departure side.
        QueueWatchTerminalChangeAgentNotificationData expectedNotificationData = new QueueWatchTerminalChangeAgentNotificationData();
        expectedNotificationData.setFlightNumber("2606");
        expectedNotificationData.setAirport((DictionaryReference) DictHelper.findAirportByCodeVariant("SVO").toReference());
        expectedNotificationData.setTerminal("E");
        expectedNotificationData.setIsDepartureAirport(Boolean.TRUE);

        // Spelling variants that must all resolve to terminal E: the airport or DEP may be
        // missing, the spaces around the date, airport, TERM and the terminal letter may be
        // missing, the flight number may carry a letter suffix, and the day may have one digit. In
        // the ISO variants the expected terminal is the one before ISO, E, not D.
        for (String message : new String[]{
                "2606/16MARDEP SVO TERM E",
                "2606/16MARDEP TERM E",
                "2606/16MARSVO TERM E",
                "2606/27JUL DEP SVOTERM E",
                "2606/06JULDEP TERME",
                "2606/6JUL DEP SVO TERM E",
                "2606B/6JUL DEP SVO TERM E",
                "2606/04AUGDEP SVO TERM E ISO D",
                "2606/04AUGDEP SVO TERM E ISO TERM D",
                "2606/04AUGDEP SVO TERM E ISO SVO TERM D"
        }) {
            data.put(message, expectedNotificationData);
        }

        String message = "2606/01AUGDEP SVO TERM 2";
        // A new object is created instead of modifying the shared one, so the ten entries already
        // stored keep terminal E while this case expects terminal 2.
        expectedNotificationData = new QueueWatchTerminalChangeAgentNotificationData();
        expectedNotificationData.setFlightNumber("2606");
        expectedNotificationData.setAirport((DictionaryReference) DictHelper.findAirportByCodeVariant("SVO").toReference());
        expectedNotificationData.setTerminal("2");
        expectedNotificationData.setIsDepartureAirport(Boolean.TRUE);
        data.put(message, expectedNotificationData);

        for (Map.Entry<String, QueueWatchTerminalChangeAgentNotificationData> dataEntry : data.entrySet()) {
            AirlineMessage am = new AirlineMessage();
            am.setType("OTHS");
            am.setMessage(dataEntry.getKey());
            am.setDate(LocalDateTime.now());
            List<BaseQueueWatchEvent> events = AirlineMessageParser.parse(am, reservation);
            Assert.assertEquals(1, events.size());
            Assert.assertEquals(QueueWatchEventType.AGENT_NOTIFICATION, events.get(0).getType());
            AgentNotificationEvent event = (AgentNotificationEvent) events.get(0);
            // The cast to the terminal-change data class is itself checked. Fields are then
            // compared one by one rather than comparing the objects.
            QueueWatchTerminalChangeAgentNotificationData notificationData = (QueueWatchTerminalChangeAgentNotificationData) event.getNotificationData();

            expectedNotificationData = dataEntry.getValue();
            Assert.assertEquals(expectedNotificationData.getFlightNumber(), notificationData.getFlightNumber());
            Assert.assertEquals(expectedNotificationData.getAirport(), notificationData.getAirport());
            Assert.assertEquals(expectedNotificationData.getTerminal(), notificationData.getTerminal());
            Assert.assertEquals(expectedNotificationData.getIsDepartureAirport(), notificationData.getIsDepartureAirport());
        }

    }

    @Test
    public void testEmiratesCovid19AgentNotifications() {
        Reservation reservation = new Reservation();

        AirlineMessage am = new AirlineMessage();
        am.setType("OTHS");
        // The notice is split over three lines, each prefixed with RRRI/, and words are broken
        // across the line ends. It must still yield a single agent notification of the expected
        // type, so the lines have to be read as one text.
        am.setMessage("RRRI/ PLS VRFY IF PAX DEF TRVL BY 26JUL 1805 MO\n" +
                "RRRI/ W AND UPDATE - OSI EK DFNT ELSE BKG WILL B\n" +
                "RRRI/ E XXLD");
        am.setDate(LocalDateTime.now());
        List<BaseQueueWatchEvent> events = AirlineMessageParser.parse(am, reservation);
        Assert.assertEquals(1, events.size());
        Assert.assertEquals(QueueWatchEventType.AGENT_NOTIFICATION, events.get(0).getType());
        AgentNotificationEvent event = (AgentNotificationEvent) events.get(0);
        Assert.assertEquals(QueueWatchAgentNotificationType.EMIRATES_COVID19, event.getNotificationData().getNotificationType());
    }

    @Test
    public void testAlitaliaCovid19AgentNotifications() {
        Reservation reservation = new Reservation();

        AirlineMessage am = new AirlineMessage();
        am.setType("OTHS");
        // A one-line request with a deadline in UTC must be recognised as an agent notification of
        // its own type and not as a time-limit change.
        am.setMessage("RR RQST ON AZ FLT BY 17JUN 2359UTC OR ITN WILL BE CNLD");
        am.setDate(LocalDateTime.now());
        List<BaseQueueWatchEvent> events = AirlineMessageParser.parse(am, reservation);
        Assert.assertEquals(1, events.size());
        Assert.assertEquals(QueueWatchEventType.AGENT_NOTIFICATION, events.get(0).getType());
        AgentNotificationEvent event = (AgentNotificationEvent) events.get(0);
        Assert.assertEquals(QueueWatchAgentNotificationType.ALITALIA_COVID19, event.getNotificationData().getNotificationType());
    }

    @Test
    public void testTimeLimitChange() {
        AirlineMessage message = new AirlineMessage();
        Reservation reservation = new Reservation();
        Date resDate = new Date();
        // The reservation date is the base for deadlines given relative to the reservation.
        reservation.setResDate(resDate);
        message.setType("OTHS");
        message.setMessage("ATTN TKT MUST BE COMLETED WITHIN ONE HOUR AFTER RES");
        List<BaseQueueWatchEvent> result = AirlineMessageParser.parse(message, reservation);
        Assert.assertEquals(1, result.size());
        TicketTimelimitChangeEvent event = (TicketTimelimitChangeEvent) result.get(0);
        // One hour after the reservation date: resDate plus 3600 * 1000 = 3,600,000 ms. The
        // equality is exact to the millisecond, so the parser must add the offset to resDate
        // without rounding.
        Assert.assertEquals(event.getNewTimelimit(), new Date(resDate.getTime() + 3600 * 1000));
    }

    @Test
    public void testTimeLimitChange2() {
        AirlineMessage message = new AirlineMessage();
        Reservation reservation = new Reservation();
        Date resDate = new Date();
        reservation.setResDate(resDate);
        message.setType("OTHS");
        message.setMessage("ADVISE TKTS WITHIN 48 HRS OR PNR WILL BE CNLD");
        List<BaseQueueWatchEvent> result = AirlineMessageParser.parse(message, reservation);
        Assert.assertEquals(1, result.size());
        TicketTimelimitChangeEvent event = (TicketTimelimitChangeEvent) result.get(0);
        // 48 hours is 48 * 3600 * 1000 = 172,800,000 ms. This fits in an int, so the product does
        // not overflow before it is added to the long time value.
        Assert.assertEquals(event.getNewTimelimit(), new Date(resDate.getTime() + 48 * 3600 * 1000));
    }

}
