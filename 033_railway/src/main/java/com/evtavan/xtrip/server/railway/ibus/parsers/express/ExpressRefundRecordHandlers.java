/*
 * Parses the text records of an express railway refund document into one shared
 * ExpressRailwayProductData, with one enum constant per record type. Each constant reports its
 * record type, a priority, a multiline flag and the regular expressions that recognise the record.
 * Its parse method re-tests the record, splits it into tokens, writes the results into the data
 * and adds a warning Message for each value it cannot read or look up. The handlers build on each
 * other's output: GENERAL, SEGMENT and PLACE fill the first railway segment in place, GENERAL uses
 * the issue date stored by TERMINAL, and TARIFF_REFUND reads the segments and the issue date to
 * pick VAT rates. Most handlers overwrite their fields even when the record does not match, so a
 * later call resets what an earlier one stored.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.express;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.booking.TransportationType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.VatComponent;
import com.evtavan.xtrip.common.model.booking.VatDetalization;
import com.evtavan.xtrip.common.model.booking.railway.CarriageType;
import com.evtavan.xtrip.common.model.booking.railway.CompartmentType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.booking.railway.ReservedSeat;
import com.evtavan.xtrip.common.model.booking.railway.ServiceClass;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictSearchCriterion;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.PassengerStatus;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.dict.Principal;
import com.evtavan.xtrip.common.model.dict.PrincipalReference;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStation;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStationReference;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStationVendorCardType;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductDictionaryHelper;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.railway.ibus.parsers.express.ExpressHelper.RecordType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each constant handles one record type and keeps no state of its own, so every result travels
 * through the data object passed to parse, and warnings go into the messages list. Each parse
 * compiles its patterns on every call and re-tests the record against at least the first entry of
 * getPatterns, so editing a pattern changes both recognition and parsing.
 */
public enum ExpressRefundRecordHandlers implements ExpressHelper.RecordHandler<ExpressRailwayProductData> {

    /**
     * Reads the carrier from a record that ends with the keyword ИНН and a ten-digit registration
     * number, and resolves it to a principal in the dictionary cache.
     */
    INN {

        @Override
        public RecordType getRecordType() {
            return RecordType.INN;
        }

        @Override
        public boolean isMultiline() {
            return false;
        }

        @Override
        public double getPriority() {
            return 0;
        }

        @Override
        public List<String> getPatterns() {
            // Anything may come before the keyword, but only whitespace may separate it from the
            // ten digits, and the record must end right after them.
            return Arrays.asList(
                "^.+ИНН\\s+\\d{10}$"
            );
        }

        // The trimmed record is matched first, then split on whitespace so that the token after
        // each standalone ИНН token becomes a registration id. A lookup that finds a principal
        // overwrites the carrier, so with several ИНН tokens the last one that resolves wins. A
        // failed lookup keeps the earlier result and only adds a warning.
        @Override
        public void parse(ExpressRailwayProductData data, String record, String agentCode, List<Message> messages, boolean registration) {
            PrincipalReference carrier = null;
            Pattern pattern = Pattern.compile(getPatterns().get(0));
            Matcher matcher = pattern.matcher(record.trim());
            if (matcher.find()) {
                String[] entries = record.split("\\s+");
                for (int i = 0; i < entries.length; i++) {
                    if (Pattern.compile("^ИНН$").matcher(entries[i].trim()).find() && i + 1 < entries.length) {
                        String registrationId = entries[i + 1].trim();
                        // The id is the raw token compared with the eq criterion on the
                        // registrationId property, so leading zeros and every other character must
                        // match the dictionary value exactly.
                        Collection<Principal> principals = DictionaryCache.get().search(Principal.class, DictSearchCriterion.eq(Principal.Property.registrationId.name(), registrationId));
                        // Several principals with the same id only produce a warning; the first
                        // from the collection's iterator is still used, so which one wins depends
                        // on the iteration order of the returned collection.
                        if (principals.size() > 1) {
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductCarrierDefineAmbiguous, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_carrierWithRegistrationIdMultipleFound, new Object[] {registrationId})));
                        }
                        Iterator<Principal> iterator = principals.iterator();
                        Principal principal = iterator.hasNext() ? iterator.next() : null;
                        if (principal != null) {
                            carrier = principal.toReference();
                        } else {
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductCarrierDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_carrierWithRegistrationIdNotFound, new Object[] {registrationId})));
                        }
                    }
                }
            }
            // Set even when the record did not match or no principal was found, so a non-matching
            // record clears any carrier stored earlier.
            data.setCarrier(carrier);
        }
    },

    /**
     * Reads the header values stored as the system number, the MCO system number, pnr, pcc and the
     * issue date with its time.
     */
    TERMINAL {

        @Override
        public RecordType getRecordType() {
            return RecordType.TERMINAL;
        }

        @Override
        public boolean isMultiline() {
            return true;
        }

        @Override
        public double getPriority() {
            return 0;
        }

        @Override
        public List<String> getPatterns() {
            // The record needs one or two non-digits with six digits, a three-character field,
            // optional single-character fields, a two-character field, then seven digits, six
            // digits and four digits, all separated by whitespace, followed by more text.
            return Arrays.asList(
                "^\\D{1,2}\\d{6}\\s+.{3}\\s+(\\D{1}\\s+)*.{2}\\s+\\d{7}\\s+\\d{6}\\s+\\d{4}\\s+.+$"
            );
        }

        // After the pattern check the record is split on whitespace and slashes, which also splits
        // across line breaks, and every token is tested against each shape below on its own. When
        // a shape occurs more than once, the last occurrence wins. A value whose shape is absent
        // stays null and still overwrites the data.
        @Override
        public void parse(ExpressRailwayProductData data, String record, String agentCode, List<Message> messages, boolean registration) {
            String systemNumber = null;
            String mcoSystemNumber = null;
            Date issueDate = null;
            String pnr = null;
            String pcc = null;
            Pattern pattern = Pattern.compile(getPatterns().get(0));
            Matcher matcher = pattern.matcher(record.trim());
            if (matcher.find()) {
                String[] entries = record.split("[\\s/]+");
                for (int i = 0; i < entries.length; i++) {
                    // One or two non-digits plus six digits, such as "A123456", becomes the MCO
                    // system number; such a token cannot pass the seven-digit test below, because
                    // it starts with a non-digit.
                    if (Pattern.compile("^\\D{1,2}\\d{6}$").matcher(entries[i].trim()).find()) {
                        mcoSystemNumber = entries[i].trim();
                    }
                    // Exactly seven digits become the pnr; the six-digit date tokens and
                    // four-digit time tokens cannot match this test.
                    if (Pattern.compile("^\\d{7}$").matcher(entries[i].trim()).find()) {
                        pnr = entries[i].trim();
                    }
                    // A six-digit token counts as the issue date only when the very next token has
                    // four digits, which are read as the time; a lone six-digit token is ignored.
                    if (Pattern.compile("^\\d{6}$").matcher(entries[i].trim()).find() && i + 1 < entries.length && Pattern.compile("^\\d{4}$").matcher(entries[i + 1].trim()).find()) {
                        String dateEntry = entries[i].trim();
                        String timeEntry = entries[i + 1].trim();
                        try {
                            // The two tokens are joined as "DDMMYY.HHMM" and parsed with a
                            // two-digit-year layout. SimpleDateFormat is lenient by default, so an
                            // out-of-range day or month rolls over instead of failing.
                            // ParseException is thrown only when the text does not fit the layout.
                            issueDate = new SimpleDateFormat("ddMMyy.HHmm").parse(String.format("%s.%s", dateEntry, timeEntry));
                        } catch (ParseException e) {
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductIssueDateDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_dateHasWrongFormat)));
                        }
                    }
                    // Two non-digits, three digits, one non-digit and two digits, for example
                    // "AB123C45", give the pcc "123C45", because the first two characters are
                    // dropped.
                    if (Pattern.compile("^\\D{2}\\d{3}\\D{1}\\d{2}$").matcher(entries[i].trim()).find()) {
                        pcc = entries[i].trim().substring(2);
                    }
                    // A token ending in a parenthesised "П.Д." marker, two non-digits, optional
                    // asterisks and six digits yields the system number. Splitting
                    // "X(П.Д.AB**123456)" on parentheses gives "П.Д.AB**123456"; substring(4)
                    // removes the four-character marker, and deleting the asterisks leaves
                    // "AB123456".
                    if (Pattern.compile("^.+\\(П\\.Д\\.\\D{2}(\\*)*\\d{6}\\)$").matcher(entries[i].trim()).find()) {
                        String[] values = entries[i].trim().split("[()]");
                        if (values.length > 1 && values[1].trim().length() > 4) {
                            systemNumber = values[1].trim().substring(4).replace("*", "");
                        }
                    }
                }
            }
            // Set unconditionally. These fields, above all the issue date, are read later by
            // GENERAL and TARIFF_REFUND through the same data object.
            data.setSystemNumber(systemNumber);
            data.setMcoSystemNumber(mcoSystemNumber);
            data.setIssueDate(issueDate);
            data.setPnr(pnr);
            data.setPcc(pcc);
        }
    },

    /**
     * Reads the main trip line: train number and slot, departure day and time, carriage number and
     * type, and two amounts stored as the segment fare and the reserved-seat fare. Both amounts
     * use the currency resolved for the code RUB.
     */
    GENERAL {

        @Override
        public RecordType getRecordType() {
            return RecordType.GENERAL;
        }

        @Override
        public boolean isMultiline() {
            return false;
        }

        // Priority 1 is above TERMINAL's 0. The parse method uses the issue date that TERMINAL
        // stores, so the year correction below happens only if the terminal record was parsed into
        // the same data first.
        @Override
        public double getPriority() {
            return 1;
        }

        @Override
        public List<String> getPatterns() {
            // The line has three digits with the slot either glued on by asterisks or after
            // whitespace, a day in "dd.dd" form, a time with a dot or a colon, a two-digit
            // carriage, a one-character type, and two amounts with exactly six integer digits and
            // one decimal.
            return Arrays.asList(
                "^\\d{3}[\\*\\s]*\\D{2}\\s+\\d{2}\\.\\d{2}\\s+\\d{2}(\\.|:)\\d{2}\\s+\\d{2}\\s+\\D{1}\\s+\\d{6}\\.\\d{1}\\s+\\d{6}\\.\\d{1}\\s+.+$"
            );
        }

        // Tokens are consumed left to right with a running index, so each optional field shifts
        // where the next one is read, and once the tokens run out the remaining fields stay null.
        // All fields are written back even when the record fails the pattern.
        @Override
        public void parse(ExpressRailwayProductData data, String record, String agentCode, List<Message> messages, boolean registration) {
            String trainNumber = null;
            String slot = null;
            String carriageNumber = null;
            CarriageType carriageType = null;
            Date departureDate = null;
            Money segmentAmount = null;
            Money reservedSeatAmount = null;
            // The currency is resolved once and shared by both Money values built below.
            String currency = DictHelper.getCurrencyByAnyCode("RUB");
            Pattern pattern = Pattern.compile(getPatterns().get(0));
            Matcher matcher = pattern.matcher(record.trim());
            if (matcher.find()) {
                String[] entries = record.split("\\s+");
                int index = 0;
                if (entries.length > index) {
                    String entry = entries[index].trim();
                    // A bare three-digit token means the slot is the next token, so the index
                    // moves once here and once more below, two tokens in all.
                    if (Pattern.compile("^\\d{3}$").matcher(entry).find()) {
                        try {
                            // Integer.valueOf strips leading zeros, so "012" becomes the train
                            // number "12".
                            trainNumber = String.valueOf(Integer.valueOf(entry));
                        } catch (NumberFormatException e) {
                            trainNumber = entry;
                        }
                        if (entries.length > index + 1) {
                            slot = entries[index + 1].trim();
                            index++;
                        }
                    } else {
                        // Otherwise the slot is glued to the number, as in "012*XY" or "012XY":
                        // group 1 gives the train number "12" and group 2 the slot "XY", and only
                        // one token is consumed.
                        matcher = Pattern.compile("^(\\d{3})\\**(\\D{2})$").matcher(entry);
                        if (matcher.matches()) {
                            try {
                                trainNumber = String.valueOf(Integer.valueOf(matcher.group(1)));
                            } catch (NumberFormatException e) {
                                trainNumber = matcher.group(1);
                            }

                            slot = matcher.group(2);
                        }
                    }
                    index++;
                }
                // Date and time are read only when both tokens exist, and they are consumed as a
                // pair even if parsing fails.
                if (entries.length > index + 1) {
                    // The record carries no year, so the current calendar year from the system
                    // clock is put in front.
                    String yearEntry = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
                    String dateEntry = entries[index].trim();
                    String timeEntry = entries[index + 1].trim();
                    // The time may use a colon or a dot; both become dots, so "DD.MM" and "HH:MM"
                    // join with the year into "YYYY.DD.MM.HH.MM" for the single layout below.
                    timeEntry = timeEntry.replaceAll(":", ".");
                    try {
                        departureDate = new SimpleDateFormat("yyyy.dd.MM.HH.mm").parse(String.format("%s.%s.%s", yearEntry, dateEntry, timeEntry));
                        // the record has no year: a departure before the issue date falls into the next year
                        if (data.getIssueDate() != null && data.getIssueDate().after(departureDate)) {
                            departureDate = MiscUtil.addToDate(departureDate, 1, 1);
                        }
                    } catch (ParseException e) {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentDepartureDateDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_dateHasWrongFormat)));
                    }
                    index += 2;
                }
                // The carriage number loses leading zeros the same way as the train number, "07"
                // becoming "7"; a non-numeric token is kept as written.
                if (entries.length > index) {
                    String entry = entries[index].trim();
                    try {
                        carriageNumber = String.valueOf(Integer.valueOf(entry));
                    } catch (NumberFormatException e) {
                        carriageNumber = entry;
                    }
                    index++;
                }
                if (entries.length > index) {
                    String entry = entries[index].trim();
                    // The one-character code is mapped by ExpressHelper; an unsupported code
                    // leaves the carriage type null and adds a warning that names the code.
                    carriageType = ExpressHelper.getCarriageType(entry);
                    if (carriageType == null) {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentCarriageTypeDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_carriageTypeWithCodeNotSupported, new Object[] {entry})));
                    }
                    index++;
                }
                if (entries.length > index) {
                    String entry = entries[index].trim();
                    try {
                        // The token is parsed directly as BigDecimal, so "001234.5" becomes 1234.5
                        // with scale 1. A token that is not a number leaves the segment amount
                        // null and adds a warning.
                        BigDecimal amount = new BigDecimal(entry);
                        segmentAmount = new Money();
                        segmentAmount.setValue(amount);
                        segmentAmount.setCurrency(currency);
                    } catch (NumberFormatException e) {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentAmountDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
                    }
                    index++;
                }
                // The second amount is the reserved-seat fare, stored on the first reserved seat
                // in the same currency; a bad number again leaves it null with a warning.
                if (entries.length > index) {
                    String entry = entries[index].trim();
                    try {
                        BigDecimal amount = new BigDecimal(entry);
                        reservedSeatAmount = new Money();
                        reservedSeatAmount.setValue(amount);
                        reservedSeatAmount.setCurrency(currency);
                    } catch (NumberFormatException e) {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductReservedSeatAmountDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
                    }
                    index++;
                }
            }
            // The first existing segment is reused, so fields already set by SEGMENT and PLACE
            // survive. The segment and reserved-seat lists are then cut to exactly one element
            // each, and any further elements are dropped.
            RailwaySegment segment = data.getSegments().size() > 0 ? data.getSegments().get(0) : new RailwaySegment();
            segment.setTrainNumber(trainNumber);
            segment.setSlot(slot);
            segment.setCarriageNumber(carriageNumber);
            segment.setCarriageType(carriageType);
            segment.setDepartureDate(departureDate);
            segment.setFare(segmentAmount);
            // The equivalent fare is the same numeric value as the fare without a currency, or
            // null when no amount was read.
            segment.setEquivalentFare(segmentAmount != null ? segmentAmount.getValue() : null);
            ReservedSeat reservedSeat = data.getReservedSeats().size() > 0 ? data.getReservedSeats().get(0) : new ReservedSeat();
            reservedSeat.setFare(reservedSeatAmount);
            reservedSeat.setEquivalentFare(reservedSeatAmount != null ? reservedSeatAmount.getValue() : null);
            data.getSegments().clear();
            data.getSegments().add(segment);
            data.getReservedSeats().clear();
            data.getReservedSeats().add(reservedSeat);
        }
    },

    /**
     * Reads the route and the service class. Two layouts are accepted: station names followed by
     * two seven-digit station codes in parentheses, where the codes are looked up, or names joined
     * by "->", where the names are looked up.
     */
    SEGMENT {

        @Override
        public RecordType getRecordType() {
            return RecordType.SEGMENT;
        }

        @Override
        public boolean isMultiline() {
            return false;
        }

        @Override
        public double getPriority() {
            return 2;
        }

        @Override
        public List<String> getPatterns() {
            // The first pattern needs a hyphenated pair of names, then "(NNNNNNN-NNNNNNN)" and
            // more text; the second needs "->" and some text after a later whitespace. The first
            // is tried first, so a record matching both is read by its codes.
            return Arrays.asList(
                "^.+-.+\\s+\\(\\d{7}-\\d{7}\\)\\s+.+$",
                "^.+->.+\\s+.+$"
            );
        }

        @Override
        public void parse(ExpressRailwayProductData data, String record, String agentCode, List<Message> messages, boolean registration) {
            RailwayStationReference departureReference = null;
            RailwayStationReference arriveReference = null;
            ServiceClass serviceClass = null;
            Pattern pattern = Pattern.compile(getPatterns().get(0));
            Matcher matcher = pattern.matcher(record.trim());
            if (matcher.find()) {
                // Splitting on parentheses puts the names before "(" at index 0, the code pair at
                // index 1 and the remaining text at index 2; only indexes 1 and 2 are read.
                String[] entries = record.split("[()]");
                int index = 1;
                if (entries.length > index) {
                    String routeString = entries[index].trim();
                    // A code pair such as "1234567-7654321" splits on the hyphen into the
                    // departure code first and the arrival code second.
                    String[] values = routeString.split("-");
                    if (values.length > 0) {
                        String departureStationCode = values[0].trim();
                        // The lookup may return several stations; as with carriers, a warning is
                        // added and the first from the iterator is used. No match leaves the
                        // station null and adds a warning.
                        Collection<RailwayStation> departureLocations = RailwayProductDictionaryHelper.findStationsByAnyCodeVariant(departureStationCode);
                        if (departureLocations.size() > 1) {
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentDepartureStationDefineAmbiguous, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_railwayStationWithCodeMultipleFound, new Object[] {departureStationCode})));
                        }
                        Iterator<RailwayStation> iterator = departureLocations.iterator();
                        RailwayStation departureLocation = iterator.hasNext() ? iterator.next() : null;
                        if (departureLocation != null) {
                            departureReference = departureLocation.toReference();
                        } else {
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentDepartureStationDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_railwayStationWithCodeNotFound, new Object[] {departureStationCode})));
                        }
                    }
                    if (values.length > 1) {
                        String arriveStationCode = values[1].trim();
                        Collection<RailwayStation> arriveLocations = RailwayProductDictionaryHelper.findStationsByAnyCodeVariant(arriveStationCode);
                        if (arriveLocations.size() > 1) {
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentArriveStationDefineAmbiguous, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_railwayStationWithCodeMultipleFound, new Object[] {arriveStationCode})));
                        }
                        Iterator<RailwayStation> iterator = arriveLocations.iterator();
                        RailwayStation arriveLocation = iterator.hasNext() ? iterator.next() : null;
                        if (arriveLocation != null) {
                            arriveReference = arriveLocation.toReference();
                        } else {
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentArriveStationDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_railwayStationWithCodeNotFound, new Object[] {arriveStationCode})));
                        }
                    }
                    index++;
                }
                // The text after ")" is scanned word by word for a train title from the fixed list
                // and for a service class; the loop stops as soon as both have been seen.
                if (entries.length > index) {
                    String[] values = entries[2].trim().split("\\s+");
                    String trainTitleString = null;
                    String serviceClassString = null;
                    for (String value : values) {
                        if (Pattern.compile("^(ФИРМ|САПСАН|ЛАСТОЧКА|СТРИЖ|ТАВРИЯ)$").matcher(value.trim()).find()) {
                            trainTitleString = value;
                        } else {
                            // "КЛ.ОБСЛ." is eight characters, so substring(8) turns "КЛ.ОБСЛ.1A"
                            // into "1A"; a bare digit-plus-letter word such as "2B" is taken as it
                            // is.
                            if (Pattern.compile("^КЛ\\.ОБСЛ\\.\\d{1}\\D{1}$").matcher(value.trim()).find()) {
                                serviceClassString = value.substring(8);
                            } else {
                                if (Pattern.compile("^\\d{1}\\D{1}$").matcher(value.trim()).find()) {
                                    serviceClassString = value;
                                }
                            }
                        }
                        if (trainTitleString != null && serviceClassString != null) {
                            break;
                        }
                    }
                    // Without a service-class word the class stays null and no warning is added; a
                    // word the helper does not recognise adds one.
                    if (serviceClassString != null) {
                        serviceClass = ExpressHelper.getServiceClass(serviceClassString);
                        if (serviceClass == null) {
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentServiceClassDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_serviceClassWithCodeNotSupported, new Object[] {serviceClassString})));
                        }
                    }
                    index++;
                }
            } else {
                // In the second layout the record is split at "->" by a greedy group, so if "->"
                // appears twice the departure part runs up to the last one.
                pattern = Pattern.compile(getPatterns().get(1));
                matcher = pattern.matcher(record.trim());
                if (matcher.find()) {
                    matcher = Pattern.compile("^(.+)->(.+)$").matcher(record.trim());
                    if (matcher.matches()) {
                        String departureStationName = matcher.group(1).trim();
                        // Anything from the first "(" onward is cut from the name before the
                        // lookup.
                        if (departureStationName.indexOf("(") >= 0) {
                            departureStationName = departureStationName.substring(0, departureStationName.indexOf("("));
                        }
                        // Stations are first searched by short name within the vendor card type
                        // passed here, and only when that finds nothing, by translation or
                        // spelling variants. Ambiguity and failure are reported the same way as in
                        // the code layout.
                        Collection<RailwayStation> departureLocations = RailwayProductDictionaryHelper.findStationsByShortName(departureStationName, RailwayStationVendorCardType.RZD);
                        if (departureLocations.size() == 0) {
                            departureLocations = RailwayProductDictionaryHelper.findStationsByTranslationOrSpellVariant(departureStationName, RailwayStationVendorCardType.RZD);
                        }
                        if (departureLocations.size() > 1) {
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentDepartureStationDefineAmbiguous, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_railwayStationWithNameMultipleFound, new Object[] {departureStationName})));
                        }
                        Iterator<RailwayStation> iterator = departureLocations.iterator();
                        RailwayStation departureLocation = iterator.hasNext() ? iterator.next() : null;
                        if (departureLocation != null) {
                            departureReference = departureLocation.toReference();
                        } else {
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentDepartureStationDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_railwayStationWithNameNotFound, new Object[] {departureStationName})));
                        }
                        // The text after "->" is split into words. Words before the first keyword
                        // form the arrival station name; a keyword is a train title, one of
                        // БЮДЖЕТ, СТАНДАРТ or КОМФОРТ, or a service class. Plain words after that
                        // keyword are ignored.
                        String[] values = matcher.group(2).trim().split("\\s+");
                        String arriveStationName = null;
                        String trainTitleString = null;
                        String serviceClassString = null;
                        // the arrival station name may span several words up to the first known keyword
                        boolean searchingArriveStationNameEnd = true;
                        for (String value : values) {
                            if (Pattern.compile("^(ФИРМ|САПСАН|ЛАСТОЧКА|СТРИЖ|ТАВРИЯ)$").matcher(value.trim()).find()) {
                                trainTitleString = value;
                                searchingArriveStationNameEnd = false;
                            } else {
                                if (Pattern.compile("^(БЮДЖЕТ|СТАНДАРТ|КОМФОРТ)$").matcher(value.trim()).find()) {
                                    searchingArriveStationNameEnd = false;
                                } else {
                                    if (Pattern.compile("^КЛ\\.ОБСЛ\\.\\d{1}\\D{1}$").matcher(value.trim()).find()) {
                                        serviceClassString = value.substring(8);
                                        searchingArriveStationNameEnd = false;
                                    } else {
                                        if (Pattern.compile("^\\d{1}\\D{1}$").matcher(value.trim()).find()) {
                                            serviceClassString = value;
                                            searchingArriveStationNameEnd = false;
                                        } else {
                                            if (searchingArriveStationNameEnd) {
                                                arriveStationName = arriveStationName != null ? String.format("%s %s", arriveStationName, value) : value;
                                            }
                                        }
                                    }
                                }
                            }
                            // The loop stops early only once a name, a title and a class are all
                            // known; otherwise it runs to the last word. For "CITY NAME ФИРМ 1A",
                            // the arrival name is "CITY NAME" and the class is "1A".
                            if (arriveStationName != null && trainTitleString != null && serviceClassString != null) {
                                break;
                            }
                        }
                        // If the text after "->" starts with a keyword, there is no arrival name,
                        // so no lookup or warning happens and the arrival station stays null.
                        if (arriveStationName != null) {
                            if (arriveStationName.indexOf("(") >= 0) {
                                arriveStationName = arriveStationName.substring(0, arriveStationName.indexOf("("));
                            }
                            Collection<RailwayStation> arriveLocations = RailwayProductDictionaryHelper.findStationsByShortName(arriveStationName, RailwayStationVendorCardType.RZD);
                            if (arriveLocations.size() == 0) {
                                arriveLocations = RailwayProductDictionaryHelper.findStationsByTranslationOrSpellVariant(arriveStationName, RailwayStationVendorCardType.RZD);
                            }
                            if (arriveLocations.size() > 1) {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentArriveStationDefineAmbiguous, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_railwayStationWithNameMultipleFound, new Object[] {arriveStationName})));
                            }
                            iterator = arriveLocations.iterator();
                            RailwayStation arriveLocation = iterator.hasNext() ? iterator.next() : null;
                            if (arriveLocation != null) {
                                arriveReference = arriveLocation.toReference();
                            } else {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentArriveStationDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_railwayStationWithNameNotFound, new Object[] {arriveStationName})));
                            }
                        }
                        if (serviceClassString != null) {
                            serviceClass = ExpressHelper.getServiceClass(serviceClassString);
                            if (serviceClass == null) {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentServiceClassDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_serviceClassWithCodeNotSupported, new Object[] {serviceClassString})));
                            }
                        }
                    }
                }
            }
            // Only the stations and the service class of the first segment are replaced. The list
            // is then cut to that single segment, which GENERAL and PLACE also write into.
            RailwaySegment segment = data.getSegments().size() > 0 ? data.getSegments().get(0) : new RailwaySegment();
            segment.setDepartureStation(departureReference);
            segment.setArriveStation(arriveReference);
            segment.setServiceClass(serviceClass);
            data.getSegments().clear();
            data.getSegments().add(segment);
        }
    },

    /**
     * Reads the seat numbers and the compartment type into the first segment.
     */
    PLACE {

        @Override
        public RecordType getRecordType() {
            return RecordType.PLACE;
        }

        @Override
        public boolean isMultiline() {
            return false;
        }

        @Override
        public double getPriority() {
            return 3;
        }

        @Override
        public List<String> getPatterns() {
            // The record starts with "МЕСТА" or "БЕЗ МЕСТ", followed by whitespace and more text.
            return Arrays.asList(
                "^(МЕСТА|БЕЗ МЕСТ)\\s+.+$"
            );
        }

        // With "МЕСТА", the second token holds the seats and the third, if present, the
        // compartment code. With "БЕЗ МЕСТ", no seats are read and the compartment token is the
        // first token "БЕЗ", which is not a "/" code, so the type becomes COMMON. A record that
        // does not match clears the places and sets the compartment type to null.
        @Override
        public void parse(ExpressRailwayProductData data, String record, String agentCode, List<Message> messages, boolean registration) {
            CompartmentType compartmentType = null;
            List<String> places =new ArrayList<>();
            Pattern pattern = Pattern.compile(getPatterns().get(0));
            Matcher matcher = pattern.matcher(record.trim());
            if (matcher.find()) {
                String[] entries = record.split("\\s+");
                int index = 0;
                if (entries.length > index) {
                    String entry = entries[index].trim();
                    if (Pattern.compile("^МЕСТА$").matcher(entry).find()) {
                        index++;
                        if (entries.length > index) {
                            entry = entries[index].trim();
                            // places are separated by ';' or ',', a range like "5-8" is expanded
                            for (String place : entry.split("[;,]")) {
                                // For "001,003-005" the list becomes "001", "3", "4", "5": a
                                // single seat keeps its text as written, while a range is rebuilt
                                // from integers and loses its leading zeros.
                                if (place.contains("-")) {
                                    String[] values = place.split("-");
                                    // Only a range with exactly two parts is expanded, so "1-2-3"
                                    // adds nothing.
                                    if (values.length == 2) {
                                        Integer startPlace = null;
                                        Integer endPlace = null;
                                        try {
                                            startPlace = Integer.valueOf(values[0].trim());
                                            endPlace = Integer.valueOf(values[1].trim());
                                        } catch (NumberFormatException e) {
                                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentSeatNumberDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
                                        }
                                        // A reversed range such as "8-5" adds nothing and gives no
                                        // warning; an unparsable bound has already added a warning
                                        // and also adds nothing.
                                        if (startPlace != null && endPlace != null && startPlace <= endPlace) {
                                            for (int i = startPlace; i <= endPlace; i++) {
                                                places.add(String.valueOf(i));
                                            }
                                        }
                                    }
                                } else {
                                    places.add(place);
                                }
                            }
                            index++;
                        }
                    }
                }
                // The token after the seats is the compartment token. "/X" passes "X" to the
                // helper, and an unknown code gives a warning quoting the whole token. Any other
                // token means COMMON, and with no token left the type stays null.
                if (entries.length > index) {
                    String entry = entries[index].trim();
                    matcher = Pattern.compile("^/(\\D+)$").matcher(entry);
                    if (matcher.matches()) {
                        compartmentType = ExpressHelper.getCompartmentType(matcher.group(1).trim());
                        if (compartmentType == null) {
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentCompartmentTypeDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_compartmentTypeWithCodeNotSupported, new Object[] {entry})));
                        }
                    } else {
                        compartmentType = CompartmentType.COMMON;
                    }
                    index++;
                }
            }
            // The place list of the first segment is replaced, not appended to.
            RailwaySegment segment = data.getSegments().size() > 0 ? data.getSegments().get(0) : new RailwaySegment();
            segment.setCompartmentType(compartmentType);
            segment.getPlaces().clear();
            segment.getPlaces().addAll(places);
            data.getSegments().clear();
            data.getSegments().add(segment);
        }
    },

    /**
     * Reads travellers with their passport details from a slash-separated record; each document
     * token creates one traveller.
     */
    PASSENGER {

        @Override
        public RecordType getRecordType() {
            return RecordType.PASSENGER;
        }

        @Override
        public boolean isMultiline() {
            return false;
        }

        @Override
        public double getPriority() {
            return 4;
        }

        @Override
        public List<String> getPatterns() {
            // A document token starts with one of the listed two-letter type codes and contains no
            // "=". It is followed by "/" and a later part containing "=", and any slash-separated
            // parts may come before it.
            return Arrays.asList(
                "^(.+/)*(ПН|ЗП|СП|ДП|ПС|СР|ВБ|УВ|ЗЗ|БГ|ВЖ|СУ|СВ|ПМ|СО|ПБ|ЗМ|ПУ|ПК|ПТ|ПЗ|УЛ|ИИ)[^=]+/.+=.+$"
            );
        }

        // After the split on "/", each document token starts a traveller whose details are looked
        // for at fixed offsets from it: the name at +1, the birthday at +2, the citizenship at +3
        // and the gender at +4. Each offset is tested on its own shape, so a missing name does not
        // move the birthday to +1. The traveller list in data is replaced by what was found, and
        // is emptied when the record does not match.
        @Override
        public void parse(ExpressRailwayProductData data, String record, String agentCode, List<Message> messages, boolean registration) {
            List<Traveller> travellers = new ArrayList<>();
            Pattern pattern = Pattern.compile(getPatterns().get(0));
            Matcher matcher = pattern.matcher(record.trim());
            if (matcher.find()) {
                String[] entries = record.split("/");
                int endEntryIndex = 0;
                String entry;
                for (int i = 0; i < entries.length; i++) {
                    entry = entries[i].trim();
                    // Parts starting with "СПР" or "СПРАВКА" are skipped before the document test,
                    // so they never start a traveller even though "СП" is a listed code.
                    if (Pattern.compile("^(СПР|СПРАВКА).*$").matcher(entry).find()) {
                        continue;
                    }
                    if (Pattern.compile("^(ПН|ЗП|СП|ДП|ПС|СР|ВБ|УВ|ЗЗ|БГ|ВЖ|СУ|СВ|ПМ|СО|ПБ|ЗМ|ПУ|ПК|ПТ|ПЗ|УЛ|ИИ)[^=]+$").matcher(entry).find()) {
                        PassportType passportType = null;
                        String passportNumber = null;
                        String lastName = null;
                        String firstName = null;
                        String middleName = null;
                        Date birthday = null;
                        DictionaryReference<Country> citizenship = null;
                        Gender gender = null;
                        // The first two characters are the type code and the rest is the number,
                        // so "ПН1234567" gives the type code "ПН" and the number "1234567".
                        if (entry.length() > 1) {
                            String passportTypeCode = entry.substring(0, 2);
                            passportType = ExpressHelper.getPassportType(passportTypeCode);
                            if (passportType == null) {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductTravellerPassportTypeDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_passportTypeWithCodeNotSupported, new Object[] {passportTypeCode})));
                            }
                        }
                        if (entry.length() > 2) {
                            passportNumber = entry.substring(2);
                        }
                        endEntryIndex = i + 1;
                        if (entries.length > i + 1) {
                            entry = entries[i + 1].trim();
                            // The name part is split on "=", and digits and hyphens are removed
                            // from each piece. "LAST=AB" gives the first name "A" and the middle
                            // name "B", while "LAST=NAME=MID" keeps all three pieces as written.
                            if (Pattern.compile(".+=.+(=.+)*").matcher(entry).find()) {
                                String[] values = entry.split("[=]");
                                if (values.length > 0) {
                                    String value = values[0].trim().replaceAll("[\\d-]", "");
                                    lastName = value;
                                }
                                if (values.length > 1) {
                                    String value = values[1].trim().replaceAll("[\\d-]", "");
                                    // two letters without a third part are the initials
                                    if (value.length() == 2 && values.length == 2) {
                                        firstName = value.substring(0, 1);
                                        middleName = value.substring(1, 2);
                                    } else {
                                        firstName = value;
                                    }
                                }
                                if (middleName == null && values.length > 2) {
                                    String value = values[2].trim().replaceAll("[\\d-]", "");
                                    middleName = value;
                                }
                                endEntryIndex++;
                            }
                        }
                        if (entries.length > i + 2) {
                            entry = entries[i + 2].trim();
                            // Exactly eight digits are read as ddMMyyyy. Because parsing is
                            // lenient by default, an out-of-range day rolls into the next month
                            // instead of failing.
                            if (Pattern.compile("^\\d{8}$").matcher(entry).find()) {
                                try {
                                    birthday = new SimpleDateFormat("ddMMyyyy").parse(entry);
                                } catch (ParseException e) {
                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductTravellerBirthdayDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_dateHasWrongFormat)));
                                }
                                endEntryIndex++;
                            }
                        }
                        if (entries.length > i + 3) {
                            entry = entries[i + 3].trim();
                            // Without Unicode flags, "\w" matches only ASCII letters, digits and
                            // the underscore, so a three-letter Cyrillic code is not taken as a
                            // citizenship.
                            if (Pattern.compile("^\\w{3}$").matcher(entry).find()) {
                                String countryCodeString = entry;
                                // The code is looked up in both ISO code systems first, and only
                                // if nothing is found, in the alpha-3 system alone; several hits
                                // add a warning and the first one is used.
                                Collection<Country> countries = DictionaryCache.get().lookup(Country.class, countryCodeString, new String[] {CodeSystem.ISO.name(), CodeSystem.ISO_ALPHA3.name()});
                                if (countries.isEmpty()) {
                                    countries = DictionaryCache.get().lookup(Country.class, countryCodeString, new String[] {CodeSystem.ISO_ALPHA3.name()});
                                }
                                if (countries.size() > 1) {
                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductTravellerCitizenshipDefineAmbiguous, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_countryWithCodeMultipleFound, new Object[] {countryCodeString})));
                                }
                                Iterator<Country> iterator = countries.iterator();
                                Country country = iterator.hasNext() ? iterator.next() : null;
                                if (country != null) {
                                    citizenship = country.toReference();
                                } else {
                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductTravellerCitizenshipDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_countryWithCodeNotFound, new Object[] {countryCodeString})));
                                }
                                endEntryIndex++;
                            }
                        }
                        if (entries.length > i + 4) {
                            entry = entries[i + 4].trim();
                            // Both the Cyrillic and the Latin letter forms are accepted here, and
                            // ExpressHelper maps them to a gender.
                            if (Pattern.compile("^(М|M|Ж|F)$").matcher(entry).find()) {
                                String genderCode = entry;
                                gender = ExpressHelper.getGender(genderCode);
                                if (gender == null) {
                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductTravellerGenderDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_genderWithCodeNotSupported, new Object[] {genderCode})));
                                }
                                endEntryIndex++;
                            }
                        }
                        // The document pattern needs at least one character after the two-letter
                        // code, so the number is always set and every document token yields a
                        // traveller.
                        if (passportType != null || passportNumber != null || lastName != null || firstName != null || middleName != null || birthday != null || citizenship != null || gender != null) {
                            Traveller traveller =  new Traveller();
                            Passport passport = new Passport();
                            passport.setType(passportType);
                            passport.setNumber(passportNumber);
                            passport.setLastName(lastName);
                            passport.setFirstName(firstName);
                            passport.setMiddleName(middleName);
                            passport.setBirthday(birthday);
                            passport.setCitizenship(citizenship);
                            passport.setGender(gender);
                            // The display name comes from TextUtil.buildFullName over the passport
                            // fields, and the second name is that text run through
                            // TextUtil.translit with false; the birthday and the gender are copied
                            // to the traveller as well.
                            String name = TextUtil.buildFullName(passport);
                            String cyrillicName = TextUtil.translit(name, false);
                            traveller.setName(name);
                            traveller.setCyrillicName(cyrillicName);
                            traveller.setBirthday(birthday);
                            traveller.setGender(gender);
                            traveller.setPassport(passport);
                            travellers.add(traveller);
                        }
                    }
                }
            }
            data.getTravellers().clear();
            data.getTravellers().addAll(travellers);
        }
    },

    /**
     * Recognises tariff lines that start with "Н-" and an amount; parse leaves the data unchanged.
     */
    TARIFF {

        @Override
        public RecordType getRecordType() {
            return RecordType.TARIFF;
        }

        @Override
        public boolean isMultiline() {
            return true;
        }

        @Override
        public double getPriority() {
            return 5;
        }

        @Override
        public List<String> getPatterns() {
            // The line has "Н-", digits, any single character, one digit, whitespace and more
            // text; the unescaped dot accepts any separator.
            return Arrays.asList(
                "^Н-\\d+.\\d{1}\\s+.+$"
            );
        }

        @Override
        public void parse(ExpressRailwayProductData data, String record, String agentCode, List<Message> messages, boolean registration) {}
    },

    /**
     * Reads the money part of a refund: payments with their amounts, and the fare, reserved-seat,
     * service and penalty amounts. From these it derives the VAT per basis, a VAT breakdown and
     * the list of forms of payment.
     */
    TARIFF_REFUND {

        @Override
        public RecordType getRecordType() {
            return RecordType.TARIFF_REFUND;
        }

        @Override
        public boolean isMultiline() {
            return true;
        }

        @Override
        public double getPriority() {
            return 6;
        }

        @Override
        public List<String> getPatterns() {
            // At least one ВОЗВРАЩЕНО or ПОЛУЧЕНО must be followed by whitespace, a run of
            // non-digits, a hyphen and an amount with one decimal, then more text.
            return Arrays.asList(
                "^.*(ВОЗВРАЩЕНО|ПОЛУЧЕНО)\\s+\\D+-\\d+\\.\\d{1}\\s+.+$"
            );
        }

        // The record is split into tokens once and scanned left to right. The refund flag is set
        // by the last ВОЗВРАЩЕНО or ПОЛУЧЕНО seen and decides the sign of every amount after it;
        // it starts false, so amounts before either keyword are negated. Example: "ВОЗВРАЩЕНО
        // Н-1500.0 БИЛ.1200.0 ПЛ.300.0 КСБ.200.0" gives one payment of 1500.0, a total of 1500.0,
        // a tariff of 1200.0 + 300.0 = 1500.0 and a penalty of -200.0.
        @Override
        public void parse(ExpressRailwayProductData data, String record, String agentCode, List<Message> messages, boolean registration) {
            BigDecimal tariffAmount = null;
            BigDecimal tariffVatAmount = null;
            BigDecimal tariffVatRate = null;
            BigDecimal serviceAmount = null;
            BigDecimal serviceVatAmount = null;
            BigDecimal serviceVatRate = null;
            BigDecimal penaltyAmount = null;
            BigDecimal penaltyVatAmount = null;
            BigDecimal penaltyVatRate = null;
            BigDecimal segmentAmount = null;
            BigDecimal reservedSeatAmount = null;
            BigDecimal totalAmount = null;
            BigDecimal totalVatAmount = null;
            List<ExpressHelper.FopData> fopDatas = new ArrayList<>();
            String currency = DictHelper.getCurrencyByAnyCode("RUB");
            // set by the last ВОЗВРАЩЕНО / ПОЛУЧЕНО keyword, decides the sign of the following amounts
            boolean refund = false;
            Pattern pattern = Pattern.compile(getPatterns().get(0));
            Matcher matcher = pattern.matcher(record.trim());
            if (matcher.find()) {
                // Splitting on whitespace, parentheses, commas, slashes and semicolons turns
                // "(Н-100.0)" or "БИЛ.50.0;" into single clean tokens.
                String[] entries = record.split("[\\s(),/;]+");
                for (int i = 0; i < entries.length; i++) {
                    if (Pattern.compile("^ВОЗВРАЩЕНО$").matcher(entries[i].trim()).find()) {
                        refund = true;
                        // The payment token must start with one of the listed codes and a hyphen.
                        // The code goes to both the payment type and the passenger status lookups,
                        // and only a known type with a parsable amount produces a payment entry.
                        if (i + 1 < entries.length && Pattern.compile("^(Н|В1|В3|В5|В7|В13)\\-.+$").matcher(entries[i + 1].trim()).find()) {
                            PaymentType paymentType = null;
                            PassengerStatus passengerStatus = null;
                            BigDecimal amount = null;
                            // Splitting "В1-250.5" on hyphens gives the code "В1" and the amount
                            // "250.5"; any further hyphenated parts are ignored.
                            String[] values = entries[i + 1].trim().split("-");
                            if (values.length > 0) {
                                String paymentTypeCode = values[0].trim();
                                paymentType = ExpressHelper.getPaymentType(paymentTypeCode);
                                passengerStatus = ExpressHelper.getPassengerStatus(paymentTypeCode);
                                if (paymentType == null) {
                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductFopPaymentTypeDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_paymentTypeWithCodeNotSupported, new Object[] {paymentTypeCode})));
                                }
                            }
                            if (values.length > 1) {
                                try {
                                    amount = new BigDecimal(values[1].trim());
                                } catch (NumberFormatException e) {
                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductFopAmountDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
                                }
                            }
                            if (paymentType != null && amount != null) {
                                ExpressHelper.FopData fopData = new ExpressHelper.FopData();
                                fopData.setPaymentType(paymentType);
                                fopData.setAmount(amount);
                                fopData.setPassengerStatus(passengerStatus);
                                fopDatas.add(fopData);
                                // The total is the signed sum of the payment amounts only; the
                                // fare, seat, service and penalty amounts do not enter it.
                                totalAmount = MiscUtil.sum(amount, totalAmount);
                            }
                        }
                    } else {
                        if (Pattern.compile("^ПОЛУЧЕНО$").matcher(entries[i].trim()).find()) {
                            refund = false;
                            if (i + 1 < entries.length && Pattern.compile("^(Н|В1|В3|В5|В7|В13)\\-.+$").matcher(entries[i + 1].trim()).find()) {
                                PaymentType paymentType = null;
                                PassengerStatus passengerStatus = null;
                                BigDecimal amount = null;
                                String[] values = entries[i + 1].trim().split("-");
                                if (values.length > 0) {
                                    String paymentTypeCode = values[0].trim();
                                    paymentType = ExpressHelper.getPaymentType(paymentTypeCode);
                                    passengerStatus = ExpressHelper.getPassengerStatus(paymentTypeCode);
                                    if (paymentType == null) {
                                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductFopPaymentTypeDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_paymentTypeWithCodeNotSupported, new Object[] {paymentTypeCode})));
                                    }
                                }
                                if (values.length > 1) {
                                    try {
                                        // After ПОЛУЧЕНО the amount is negated, the reverse of
                                        // ВОЗВРАЩЕНО, so "Н-100.0" here adds -100.0 to the total.
                                        amount = new BigDecimal(values[1].trim()).negate();
                                    } catch (NumberFormatException e) {
                                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductFopAmountDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
                                    }
                                }
                                if (paymentType != null && amount != null) {
                                    ExpressHelper.FopData fopData = new ExpressHelper.FopData();
                                    fopData.setPaymentType(paymentType);
                                    fopData.setAmount(amount);
                                    fopData.setPassengerStatus(passengerStatus);
                                    fopDatas.add(fopData);
                                    totalAmount = MiscUtil.sum(amount, totalAmount);
                                }
                            }
                        } else {
                            // An amount may be glued to its prefix or stand in the next token.
                            // "БИЛ.1200.0" uses substring(4), which drops the four-character
                            // prefix, while a bare "БИЛ." reads "1200.0" from the next token. That
                            // next token is also examined in the following iteration, where it
                            // matches none of the prefixes.
                            if (Pattern.compile("^БИЛ\\..*$").matcher(entries[i].trim()).find()) {
                                if (entries[i].trim().length() > 4) {
                                    try {
                                        segmentAmount = refund ? new BigDecimal(entries[i].trim().substring(4)) : new BigDecimal(entries[i].trim().substring(4)).negate();
                                    } catch (NumberFormatException e) {
                                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentAmountDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
                                    }
                                    // Fare amounts are accumulated into tariffAmount with
                                    // MiscUtil.sum, so several БИЛ. tokens add up.
                                    tariffAmount = MiscUtil.sum(tariffAmount, segmentAmount);
                                } else if (i + 1 < entries.length) {
                                    try {
                                        segmentAmount = refund ? new BigDecimal(entries[i + 1].trim()) : new BigDecimal(entries[i + 1].trim()).negate();
                                    } catch (NumberFormatException e) {
                                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductSegmentAmountDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
                                    }
                                    tariffAmount = MiscUtil.sum(tariffAmount, segmentAmount);
                                }
                            } else if (Pattern.compile("^ПЛ\\..*$").matcher(entries[i].trim()).find()) {
                                if (entries[i].trim().length() > 3) {
                                    try {
                                        reservedSeatAmount = refund ? new BigDecimal(entries[i].trim().substring(3)) : new BigDecimal(entries[i].trim().substring(3)).negate();
                                    } catch (NumberFormatException e) {
                                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductReservedSeatAmountDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
                                    }
                                    tariffAmount = MiscUtil.sum(tariffAmount, reservedSeatAmount);
                                } else if (i + 1 < entries.length) {
                                    try {
                                        reservedSeatAmount = refund ? new BigDecimal(entries[i + 1].trim()) : new BigDecimal(entries[i + 1].trim()).negate();
                                    } catch (NumberFormatException e) {
                                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductReservedSeatAmountDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
                                    }
                                    tariffAmount = MiscUtil.sum(tariffAmount, reservedSeatAmount);
                                }
                            } else if (Pattern.compile("^СЕРВ\\..*$").matcher(entries[i].trim()).find()) {
                                if (entries[i].trim().length() > 5) {
                                    try {
                                        serviceAmount = refund ? new BigDecimal(entries[i].trim().substring(5)) : new BigDecimal(entries[i].trim().substring(5)).negate();
                                    } catch (NumberFormatException e) {
                                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductServiceAmountDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
                                    }
                                    reservedSeatAmount = MiscUtil.sum(serviceAmount, reservedSeatAmount);
                                } else if (i + 1 < entries.length) {
                                    try {
                                        serviceAmount = refund ? new BigDecimal(entries[i + 1].trim()) : new BigDecimal(entries[i + 1].trim()).negate();
                                    } catch (NumberFormatException e) {
                                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductServiceAmountDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
                                    }
                                    reservedSeatAmount = MiscUtil.sum(serviceAmount, reservedSeatAmount);
                                }
                            } else if (Pattern.compile("^КСБ\\..+$").matcher(entries[i].trim()).find()) {
                                try {
                                    penaltyAmount = refund ? new BigDecimal(entries[i].trim().substring(4)).negate() : new BigDecimal(entries[i].trim().substring(4));
                                } catch (NumberFormatException e) {
                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_railwayProductPenaltyAmountDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
                                }
                            }
                        }
                    }
                }
            }
            // VAT is included in the amounts: vat = amount / (100 + rate) * rate
            TransportationType transportationType = RailwayProductHelper.getTransportationType(data.getSegments());
            // Fare and service VAT are computed only when RailwayProductHelper finds the segments
            // domestic; otherwise their rates and VAT amounts stay null. Each rate depends on its
            // basis and on the issue date that TERMINAL stored.
            if (transportationType == TransportationType.DOMESTIC) {
                tariffVatRate = BigDecimal.valueOf(RailwayProductHelper.getVatRate(VatBasisType.FARE, data.getIssueDate()));
                if (tariffAmount != null && tariffVatRate != null) {
                    // For example, a tariff of 1200.0 at rate 20 gives 1200 / 120 * 20 = 200.0,
                    // scaled to 200.00 with HALF_UP; the arithmetic runs in double before scaling.
                    tariffVatAmount = MiscUtil.scale(BigDecimal.valueOf(tariffAmount.doubleValue() / (100 + tariffVatRate.doubleValue()) * tariffVatRate.doubleValue()), 2, RoundingMode.HALF_UP);
                }
                serviceVatRate = BigDecimal.valueOf(RailwayProductHelper.getVatRate(VatBasisType.SERVICE, data.getIssueDate()));
                if (serviceAmount != null && serviceVatRate != null) {
                    serviceVatAmount = MiscUtil.scale(BigDecimal.valueOf(serviceAmount.doubleValue() / (100 + serviceVatRate.doubleValue()) * serviceVatRate.doubleValue()), 2, RoundingMode.HALF_UP);
                }
            }
            // The penalty VAT is computed for every transportation type and keeps the penalty's
            // own sign.
            penaltyVatRate = BigDecimal.valueOf(RailwayProductHelper.getVatRate(VatBasisType.PENALTY, data.getIssueDate()));
            if (penaltyAmount != null && penaltyVatRate != null) {
                penaltyVatAmount = MiscUtil.scale(BigDecimal.valueOf(penaltyAmount.doubleValue() / (100 + penaltyVatRate.doubleValue()) * penaltyVatRate.doubleValue()), 2, RoundingMode.HALF_UP);
            }
            // The total VAT covers fare and service only; the penalty VAT is stored in its own
            // field.
            totalVatAmount = MiscUtil.sum(tariffVatAmount, serviceVatAmount);
            VatDetalization vatDetalization = new VatDetalization();
            // The breakdown is marked detalized only if some amount or VAT value is non-zero;
            // otherwise an empty VatDetalization with its default flag is stored. Each basis gets
            // a component only when its own amount or VAT is non-zero.
            if ((tariffAmount != null && tariffAmount.compareTo(BigDecimal.ZERO) != 0) ||
                    (tariffVatAmount != null && tariffVatAmount.compareTo(BigDecimal.ZERO) != 0) ||
                    (serviceAmount != null && serviceAmount.compareTo(BigDecimal.ZERO) != 0) ||
                    (serviceVatAmount != null && serviceVatAmount.compareTo(BigDecimal.ZERO) != 0) ||
                    (penaltyAmount != null && penaltyAmount.compareTo(BigDecimal.ZERO) != 0) ||
                    (penaltyVatAmount != null && penaltyVatAmount.compareTo(BigDecimal.ZERO) != 0)) {
                vatDetalization.setDetalized(true);
                vatDetalization.getComponents().clear();
                if ((tariffAmount != null && tariffAmount.compareTo(BigDecimal.ZERO) != 0) ||
                        (tariffVatAmount != null && tariffVatAmount.compareTo(BigDecimal.ZERO) != 0)) {
                    VatComponent vatComponent = new VatComponent();
                    vatComponent.setBasis(tariffAmount);
                    vatComponent.setSum(tariffVatAmount);
                    vatComponent.setRate(tariffVatRate != null ? tariffVatRate.doubleValue() : null);
                    vatComponent.getBasisTypes().clear();
                    vatComponent.getBasisTypes().add(VatBasisType.FARE);
                    vatDetalization.getComponents().add(vatComponent);
                }
                if ((serviceAmount != null && serviceAmount.compareTo(BigDecimal.ZERO) != 0) ||
                        (serviceVatAmount != null && serviceVatAmount.compareTo(BigDecimal.ZERO) != 0)) {
                    VatComponent vatComponent = new VatComponent();
                    vatComponent.setBasis(serviceAmount);
                    vatComponent.setSum(serviceVatAmount);
                    vatComponent.setRate(serviceVatRate != null ? serviceVatRate.doubleValue() : null);
                    vatComponent.getBasisTypes().clear();
                    vatComponent.getBasisTypes().add(VatBasisType.SERVICE);
                    vatDetalization.getComponents().add(vatComponent);
                }
                if ((penaltyAmount != null && penaltyAmount.compareTo(BigDecimal.ZERO) != 0) ||
                        (penaltyVatAmount != null && penaltyVatAmount.compareTo(BigDecimal.ZERO) != 0)) {
                    VatComponent vatComponent = new VatComponent();
                    // The penalty component carries its basis and VAT with the sign flipped. After
                    // ВОЗВРАЩЕНО, "КСБ.200.0" gives a penalty of -200.0 in data but a basis of
                    // 200.0 here.
                    vatComponent.setBasis(MiscUtil.negate(penaltyAmount));
                    vatComponent.setSum(MiscUtil.negate(penaltyVatAmount));
                    vatComponent.setRate(penaltyVatRate != null ? penaltyVatRate.doubleValue() : null);
                    vatComponent.getBasisTypes().clear();
                    vatComponent.getBasisTypes().add(VatBasisType.PENALTY);
                    vatDetalization.getComponents().add(vatComponent);
                }
            }
            // Each collected payment becomes a RailwayProductFop with its signed amount, the
            // currency resolved for RUB and its passenger status.
            List<RailwayProductFop> fops = new ArrayList<>();
            for (ExpressHelper.FopData fopData : fopDatas) {
                RailwayProductFop fop = new RailwayProductFop();
                fop.setType(fopData.getPaymentType());
                Money money = new Money();
                money.setValue(fopData.getAmount());
                money.setCurrency(currency);
                fop.setAmount(money);
                fop.setPassengerStatus(fopData.getPassengerStatus());
                fops.add(fop);
            }
            // Every field is written, as null when absent, and the payment list is replaced, so a
            // second refund tariff record replaces the first instead of adding to it.
            data.setTariffAmount(tariffAmount);
            data.setTariffVatAmount(tariffVatAmount);
            data.setTariffVatRate(tariffVatRate);
            data.setServiceAmount(serviceAmount);
            data.setServiceVatAmount(serviceVatAmount);
            data.setServiceVatRate(serviceVatRate);
            data.setPenaltyAmount(penaltyAmount);
            data.setPenaltyVatAmount(penaltyVatAmount);
            data.setPenaltyVatRate(penaltyVatRate);
            data.setTotalAmount(totalAmount);
            data.setTotalVatAmount(totalVatAmount);
            data.setVatDetalization(vatDetalization);
            data.getFops().clear();
            data.getFops().addAll(fops);
        }
    },

    /**
     * Recognises lines that start with "ВРЕМЯ ДО"; parse leaves the data unchanged.
     */
    TIME_REFUND {

        @Override
        public RecordType getRecordType() {
            return RecordType.TIME_REFUND;
        }

        @Override
        public boolean isMultiline() {
            return false;
        }

        @Override
        public double getPriority() {
            return 9;
        }

        @Override
        public List<String> getPatterns() {
            return Arrays.asList(
                "^ВРЕМЯ ДО\\s+.+$"
            );
        }

        @Override
        public void parse(ExpressRailwayProductData data, String record, String agentCode, List<Message> messages, boolean registration) {}
    },

    /**
     * Stores the endorsement line when it has the expected digit layout.
     */
    ENDORSEMENT {

        @Override
        public RecordType getRecordType() {
            return RecordType.ENDORSEMENT;
        }

        @Override
        public boolean isMultiline() {
            return false;
        }

        @Override
        public double getPriority() {
            return 12;
        }

        @Override
        public List<String> getPatterns() {
            // The line is an asterisk, then exactly fourteen single digits each followed by
            // whitespace, then a closing asterisk.
            return Arrays.asList(
                "^\\*\\s+(\\d{1}\\s+){14}\\*$"
            );
        }

        @Override
        public void parse(ExpressRailwayProductData data, String record, String agentCode, List<Message> messages, boolean registration) {
            String endorsement = null;
            Pattern pattern = Pattern.compile(getPatterns().get(0));
            Matcher matcher = pattern.matcher(record.trim());
            if (matcher.find()) {
                // The untrimmed record is stored, so any surrounding whitespace is kept; a
                // non-matching record sets the endorsement to null.
                endorsement = record;
            }
            data.setEndorsement(endorsement);
        }
    }
}
