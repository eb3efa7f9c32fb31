package com.evtavan.xtrip.server.railway.parsers.express;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.railway.CarriageType;
import com.evtavan.xtrip.common.model.booking.railway.CompartmentType;
import com.evtavan.xtrip.common.model.booking.railway.ServiceClass;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.PassengerStatus;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStation;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStationReference;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductDictionaryHelper;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.railway.parsers.ExpressExchangeDocument;
import com.evtavan.xtrip.common.railway.parsers.TransactionType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.ObjectFactory;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.parsers.BaseExchangeProcessor;
import com.evtavan.xtrip.server.railway.ibus.parsers.common.CommonRailwayParsersHelper;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

@Deprecated
public class ExpressExchangeProcessor extends BaseExchangeProcessor<ExpressExchangeDocument> {

    /**
     * Parses a sale slip into ExpressData. The slip is read as fixed lines: the train line is the
     * third one, then the route, seats, ticket block, passengers, fares and endorsement follow in
     * that order. A missing or unparsable field adds a warning message instead of failing, but a
     * slip with too few lines throws ArrayIndexOutOfBoundsException. Null content throws.
     */
    protected ExpressData createSellData(final String content, final ObjectFactory<ExpressData> expressDataFactory) throws Exception {
        ExpressData expressData = null;
        int tokenIndex;
        String token;

        if (content != null) {
            HashSet<Message> messages = new HashSet<Message>();

            expressData = expressDataFactory.createObject();

            final String[] tokens = content.split("\n");

            tokenIndex = 2;
            token = tokens[tokenIndex].trim();

            String trainNumber = null;
            String slot = null;
            Date departureDate = null;
            String carriageNumber = null;
            CarriageType carriageType = null;
            BigDecimal segmentEquivalentFare = null;
            BigDecimal reservedSeatEquivalentFare = null;

            String[] entries = token.split("\\s+");
            if (entries.length > 0) {
                final String trainNumberString = entries[0].trim();
                try {
                    // The round trip through Integer removes leading zeros, so "012" becomes "12".
                    // Non-numeric values such as "012А" are kept as they are.
                    trainNumber = String.valueOf(Integer.valueOf(trainNumberString));
                } catch (final NumberFormatException e) {
                    trainNumber = trainNumberString;
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineTrainNumber, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataTrainNumber)));
            }
            if (entries.length > 1) {
                slot = entries[1].trim();
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineSlot, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataSlot)));
            }
            if (entries.length > 3) {
                try {
                    // The slip gives only day, month and time, so the current year is used here
                    // and corrected later from the issue date. The time may be written with ":" or
                    // ".", hence the two formats.
                    final String departureDateString = String.format("%s.%s.%s", Calendar.getInstance().get(Calendar.YEAR), entries[2].trim(), entries[3].trim());
                    if (entries[3].contains(":")) {
                        departureDate = new SimpleDateFormat("yyyy.dd.MM.HH:mm").parse(departureDateString);
                    } else {
                        departureDate = new SimpleDateFormat("yyyy.dd.MM.HH.mm").parse(departureDateString);
                    }
                } catch (final ParseException e) {
                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_dateDepartureNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_dateHasWrongFormat)));
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineDateDeparture, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataDateDeparture)));
            }
            if (entries.length > 4) {
                final String carriageNumberString = entries[4].trim();
                try {
                    carriageNumber = String.valueOf(Integer.valueOf(carriageNumberString));
                } catch (final NumberFormatException e) {
                    carriageNumber = carriageNumberString;
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCarriageNumber, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCarriageNumber)));
            }
            if (entries.length > 5) {
                final String carriageTypeCode = entries[5].trim();
                if (!TextUtil.isBlank(carriageTypeCode)) {
                    carriageType = getCarriageType(carriageTypeCode);
                    if (carriageType == null) {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_CarriageTypeNotSupported, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_CarriageTypeCodeNotSupported, carriageTypeCode)));
                    }
                } else {
                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCarriageType, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCarriageType)));
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCarriageType, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCarriageType)));
            }
            if (entries.length > 6) {
                try {
                    segmentEquivalentFare = new BigDecimal(entries[6].trim());
                } catch (final NumberFormatException e) {
                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_ticketPriceNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_priceValueNotNumber)));
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineTicketPrice, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataTicketPrice)));
            }
            if (entries.length > 7) {
                try {
                    reservedSeatEquivalentFare = new BigDecimal(entries[7].trim());
                } catch (final NumberFormatException e) {
                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_reservedSeatPriceNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_priceValueNotNumber)));
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineReservedSeatPrice, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataReservedSeatPrice)));
            }

            expressData.setTrainNumber(trainNumber);
            expressData.setSlot(slot);
            expressData.setDepartureDate(departureDate);
            expressData.setCarriageNumber(carriageNumber);
            expressData.setCarriageType(carriageType);
            expressData.setSegmentFare(segmentEquivalentFare);
            expressData.setReservedSeatFare(reservedSeatEquivalentFare);

            tokenIndex++;
            token = tokens[tokenIndex].trim();

            RailwayStationReference reference = null;
            RailwayStationReference reference1 = null;
            ServiceClass serviceClass = null;

            entries = token.split("[()]");
            if (entries.length > 1) {
                final String routeString = entries[1].trim();

                // The route is inside the first parentheses as "departure-arrival". With several
                // dictionary matches, the first station is used and a warning is added.
                final String[] values = routeString.split("-");
                if (values.length > 0) {
                    final String departureStationCode = values[0].trim();
                    final Collection<RailwayStation> departureLocations = RailwayProductDictionaryHelper.findStationsByAnyCodeVariant(departureStationCode);
                    if (departureLocations.size() > 1) {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_departureStationMayWrong, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_inDictionaryMoreOne, departureStationCode)));
                    }
                    final Iterator<RailwayStation> iterator = departureLocations.iterator();
                    final RailwayStation departureLocation = iterator.hasNext() ? iterator.next() : null;
                    if (departureLocation != null) {
                        reference = departureLocation.toReference();
                    } else {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_stationDepartureNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_stationNotFound, departureStationCode)));
                    }
                } else {
                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineDepartureStation, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataStation)));
                }
                if (values.length > 1) {
                    final String arriveStationCode = values[1].trim();
                    final Collection<RailwayStation> arriveLocations = RailwayProductDictionaryHelper.findStationsByAnyCodeVariant(arriveStationCode);
                    if (arriveLocations.size() > 1) {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_stationDestinationMay, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_inDictionaryMoreOne, arriveStationCode)));
                    }
                    final Iterator<RailwayStation> iterator = arriveLocations.iterator();
                    final RailwayStation arriveLocation = iterator.hasNext() ? iterator.next() : null;
                    if (arriveLocation != null) {
                        reference1 = arriveLocation.toReference();
                    } else {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_stationDestinationNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_stationNotFound, arriveStationCode)));
                    }
                } else {
                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineStationDestination, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataStation)));
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineStationDD, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataStations)));
            }
            if (entries.length > 2) {
                final String[] values = entries[2].trim().split("\\s+");
                String serviceClassString = null;
                for (final String value : values) {
                    // The service class is the first token of the form digit + non-digit, either
                    // bare ("2Э") or after the "КЛ.ОБСЛ." prefix, which is removed.
                    if (Pattern.compile("^КЛ\\.ОБСЛ\\.\\d{1}\\D{1}$").matcher(value.trim()).find()) {
                        serviceClassString = value.substring("КЛ.ОБСЛ.".length());
                        break;
                    }
                    if (Pattern.compile("^\\d{1}\\D{1}$").matcher(value.trim()).find()) {
                        serviceClassString = value;
                        break;
                    }
                }
                if (serviceClassString != null) {
                    serviceClass = getServiceClass(serviceClassString);
                    if (serviceClass == null) {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_classServiceNotSupported, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_classServiceCodeNotSupported, serviceClassString)));
                    }
                } else {
                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineClassService, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataClassService)));
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineClassService, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataClassService)));
            }

            expressData.setDepartureStation(reference);
            expressData.setArriveStation(reference1);
            expressData.setServiceClass(serviceClass);

            tokenIndex++;
            token = tokens[tokenIndex].trim();

            final List<Integer> places = new ArrayList<Integer>();
            CompartmentType compartmentType = null;

            entries = token.split("\\s+");
            int entryIndexOffset = 0;
            if (entries.length > 1) {
                // "БЕЗ МЕСТ" means a ticket without a seat. It takes two entries, so the
                // compartment entry moves one position to the right.
                if (Pattern.compile("^БЕЗ$").matcher(entries[0].trim()).find() && Pattern.compile("^МЕСТ$").matcher(entries[1].trim()).find()) {
                    messages.add(MessageHelper.createMessage(Messages.ExpressExchangeProcessor_noPlaceNumber, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_ticketNoPlace)));
                    entryIndexOffset = 1;
                } else if (Pattern.compile("^\\d+-\\d+$").matcher(entries[1].trim()).find()) {
                    final String[] values = entries[1].trim().split("-");
                    Integer startPlace = null;
                    Integer endPlace = null;
                    try {
                        startPlace = Integer.valueOf(values[0].trim());
                        endPlace = Integer.valueOf(values[1].trim());
                    } catch (final NumberFormatException e) {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_placeNumberNotDefined, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNan)));
                    }
                    // A range is expanded inclusively, so "3-6" gives 3, 4, 5 and 6. A reversed
                    // range such as "6-3" adds no seats and raises no warning.
                    if ((startPlace != null) && (endPlace != null) && (startPlace <= endPlace)) {
                        for (int j = startPlace; j <= endPlace; j++) {
                            places.add(j);
                        }
                    }
                } else {
                    // Otherwise, seats are a ";"-separated list. Each bad number adds a warning
                    // and is skipped.
                    final String[] values = entries[1].trim().split(";");
                    for (final String value : values) {
                        Integer place = null;
                        try {
                            place = Integer.valueOf(value.trim());
                        } catch (final NumberFormatException e) {
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_placeNumberNotDefined, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNan)));
                        }
                        if (place != null) {
                            places.add(place);
                        }
                    }
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePlaceNumber, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPlaceNumber)));
            }
            if (entries.length > (2 + entryIndexOffset)) {
                // Any entry other than the male or female marker is treated as a common
                // compartment. Only a missing entry raises a warning.
                if (Pattern.compile("^/МУЖСКОЕ$").matcher(entries[2 + entryIndexOffset].trim()).find()) {
                    compartmentType = CompartmentType.MEN;
                } else if (Pattern.compile("^/ЖЕНСКОЕ$").matcher(entries[2 + entryIndexOffset].trim()).find()) {
                    compartmentType = CompartmentType.WOMEN;
                } else {
                    compartmentType = CompartmentType.COMMON;
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCoupe, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataTypeCoupe)));
            }

            expressData.getPlaces().clear();
            expressData.getPlaces().addAll(places);
            expressData.setCompartmentType(compartmentType);

            tokenIndex++;
            token = tokens[tokenIndex].trim();

            String systemNumber = null;
            String pnr = null;
            Date issueDate = null;
            String pccCode = null;

            // the ticket block may span several lines; it ends before the passenger line
            final StringBuilder stringBulder = new StringBuilder();
            stringBulder.append(tokens[tokenIndex]);
            for (int i = tokenIndex + 1; i < tokens.length; i++) {
                final String nextToken = tokens[i];
                if (Pattern.compile("^((.+/)*((ПН)|(ЗП)|(СП)|(ДП)|(ПС)|(СР)|(ВБ)|(УВ)|(ЗЗ)|(БГ)|(ВЖ)|(СУ)|(СВ)|(ПМ)|(СО)|(ПБ)|(ЗМ)|(ПУ)|(ПК)|(ПТ)|(ПЗ)|(УЛ)|(ИИ)).+/.+=.+/*)+$").matcher(nextToken.trim()).find()) {
                    break;
                }
                stringBulder.append(nextToken);
                tokenIndex++;
            }
            token = stringBulder.toString().trim();

            // Entries are split on both whitespace and "/": entry 0 is the system number, entry 3
            // the PNR, entries 4 and 5 the issue date and time (ddMMyy and HHmm), and entry 6 the
            // console code.
            entries = token.split("[\\s/]+");
            if (entries.length > 0) {
                systemNumber = entries[0].trim();
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineTicketNumber, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataTicketNumber)));
            }
            if (entries.length > 3) {
                pnr = entries[3].trim();
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePNR, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPNR)));
            }
            if (entries.length > 5) {
                try {
                    final String issueDateString = String.format("%s.%s", entries[4].trim(), entries[5].trim());
                    issueDate = new SimpleDateFormat("ddMMyy.HHmm").parse(issueDateString);

                    // This correction depends on the departure date set above and on the issue
                    // date parsed just before. Without a departure date, the value keeps the
                    // current-year guess.
                    Date departureDate1 = expressData.getDepartureDate();
                    if (departureDate1 != null) {
                        final Calendar departureCalendar = Calendar.getInstance();
                        final Calendar issueCalendar = Calendar.getInstance();

                        departureCalendar.setTime(departureDate1);
                        issueCalendar.setTime(issueDate);

                        // The departure line carries no year, so it was first parsed with the
                        // current year. Here it takes the issue year, and moves one year on if the
                        // ticket was issued after that date. For example, issued 28.12.23 for a
                        // train on 05.01 gives 05.01.2023, which is before the issue, so it
                        // becomes 05.01.2024.
                        departureCalendar.set(Calendar.YEAR, issueCalendar.get(Calendar.YEAR));
                        if (issueDate.after(departureDate1)) {
                            departureCalendar.add(Calendar.YEAR, 1);
                        }
                        departureDate1 = departureCalendar.getTime();
                        expressData.setDepartureDate(departureDate1);
                    }
                } catch (final ParseException e) {
                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_dateOpNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_dateHasWrongFormat)));
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineDateOp, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataDateOp)));
            }
            if (entries.length > 6) {
                final String pccCodeString = entries[6].trim();
                // The first two characters of the console entry are dropped. An entry of length 2
                // or less gives no code.
                if (pccCodeString.length() > 2) {
                    pccCode = pccCodeString.substring(2);
                } else {
                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCodeConsole, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCodeConsole)));
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCodeConsole, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCodeConsole)));
            }

            expressData.setSystemNumber(systemNumber);
            expressData.setPnr(pnr);
            expressData.setIssueDate(issueDate);
            expressData.setPccCode(pccCode);

            tokenIndex++;
            token = tokens[tokenIndex].trim();

            final List<Traveller> travellers = new ArrayList<Traveller>();

            entries = token.split("[/]");
            String certificateNumber = null;
            Date certificateIssueDate = null;
            int startEntry = 0;
            int endEntry = 0;
            for (int i = 0; i < entries.length; i++) {
                // Entries starting with "СПР" or "СПРАВКА" are skipped, so they never start a
                // passenger.
                if (Pattern.compile("^(СПР|СПРАВКА).*$").matcher(entries[i].trim()).find()) {
                    continue;
                }
                if (Pattern.compile("^((ПН)|(ЗП)|(СП)|(ДП)|(ПС)|(СР)|(ВБ)|(УВ)|(ЗЗ)|(БГ)|(ВЖ)|(СУ)|(СВ)|(ПМ)|(СО)|(ПБ)|(ЗМ)|(ПУ)|(ПК)|(ПТ)|(ПЗ)|(УЛ)|(ИИ)).+$").matcher(entries[i].trim()).find()) {
                    // A document entry is used only when a name entry follows it.
                    if ((i + 1) < entries.length) {
                        PassportType passportType = null;
                        String passportNumber = null;
                        String lastName = null;
                        String firstName = null;
                        String middleName = null;
                        Date birthday = null;
                        DictionaryReference<Country> citizenship = null;
                        Gender gender = null;

                        // The two bounds mark the span of entries belonging to this passenger;
                        // endEntry always points just past the name entry. The extra i++ skips the
                        // name entry so it is not tested as a document entry.
                        startEntry = endEntry;
                        endEntry = i + 2;
                        i++;
                        // two extra entries before the passport hold the certificate number and date
                        if ((endEntry - startEntry) == 4) {
                            certificateNumber = entries[startEntry].trim();

                            final String certificateDateString = entries[startEntry + 1].trim();
                            certificateIssueDate = new SimpleDateFormat("ddMMyy").parse(certificateDateString);
                        }
                        // This points at the document entry (endEntry - 2), never before the span
                        // start. The variable is reused from the seat line, where it served as the
                        // "БЕЗ МЕСТ" shift.
                        entryIndexOffset = Math.max(startEntry, endEntry - 2);
                        if (entries.length > entryIndexOffset) {
                            final String passportString = entries[entryIndexOffset].trim();
                            if (passportString.length() > 1) {
                                // The first two characters are the document type code, and the
                                // rest is the number. For example, "ПН1234567890" gives type "ПН"
                                // and number "1234567890".
                                final String passportTypeCode = passportString.substring(0, 2);
                                passportType = getPassportType(passportTypeCode);
                                if (passportType == null) {
                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_passportTypeNotSupported, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_passportTypeCodeNotSupported, passportTypeCode)));
                                }
                            } else {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePassportType, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPassportType)));
                            }
                            if (passportString.length() > 2) {
                                passportNumber = passportString.substring(2);
                            } else {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePassportNumber, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPassportNumber)));
                            }
                        } else {
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePassportData, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPassport)));
                        }
                        if (entries.length > (entryIndexOffset + 1)) {
                            final String nameString = entries[entryIndexOffset + 1].trim();

                            final String[] values = nameString.split("[=]");
                            if (values.length > 0) {
                                // Digits and hyphens are stripped from every name part.
                                lastName = values[0].trim().replaceAll("[\\d-]", "");
                            } else {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineSurname, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataSurname)));
                            }
                            if (values.length > 1) {
                                final String firstNameString = values[1].trim();
                                // A two-character first name with no third part is taken as
                                // initials: the first letter is the first name and the second is
                                // the middle name. In that case the missing-middle-name warning
                                // below is not raised.
                                if ((firstNameString.length() == 2) && (values.length == 2)) {
                                    final String initialsString = firstNameString.replaceAll("[\\d-]", "");
                                    if (initialsString.length() > 0) {
                                        firstName = initialsString.substring(0, 1);
                                        middleName = initialsString.substring(1);
                                    }
                                } else {
                                    firstName = firstNameString.replaceAll("[\\d-]", "");
                                }
                            } else {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineName, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataName)));
                            }
                            if (middleName == null) {
                                if (values.length > 2) {
                                    middleName = values[2].trim().replaceAll("[\\d-]", "");
                                } else {
                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineMiddlename, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataMiddlename)));
                                }
                            }
                        }
                        // Birthday, citizenship and gender are optional. Each is taken only if the
                        // entry at its fixed position matches its pattern, so a missing field
                        // raises no warning.
                        if (entries.length > (entryIndexOffset + 2) && (Pattern.compile("^\\d{8}$").matcher(entries[entryIndexOffset + 2].trim()).find())) {
                            final String birthdayString = entries[entryIndexOffset + 2].trim();
                            try {
                                birthday = new SimpleDateFormat("ddMMyyyy").parse(birthdayString);
                            } catch (final ParseException e) {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_birthdayNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_dateHasWrongFormat)));
                            }
                        }
                        if (entries.length > (entryIndexOffset + 3) && (Pattern.compile("^\\w{3}$").matcher(entries[entryIndexOffset + 3].trim()).find())) {
                            final String citizenshipCodeString = entries[entryIndexOffset + 3].trim();
                            // The code is looked up as ISO first, then as ISO_ALPHA3. If several
                            // countries match, the first one is kept and a warning is added.
                            Collection<Country> citizenships = DictionaryCache.get().lookup(Country.class, citizenshipCodeString, CodeSystem.ISO.name());
                            if (citizenships.isEmpty()) {
                                citizenships = DictionaryCache.get().lookup(Country.class, citizenshipCodeString, CodeSystem.ISO_ALPHA3.name());
                            }
                            if (citizenships.size() > 1) {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_citizenshipMayWrong, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_moreOneCountryFound, citizenshipCodeString)));
                            }
                            final Iterator<Country> iterator = citizenships.iterator();
                            final Country citizenshipCountry = iterator.hasNext() ? iterator.next() : null;
                            if (citizenshipCountry != null) {
                                citizenship = citizenshipCountry.toReference();
                            } else {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_citizenshipNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_countryNotFound, citizenshipCodeString)));
                            }
                        }
                        if (entries.length > (entryIndexOffset + 4) && (Pattern.compile("^((М)|(M)|(Ж)|(F))$").matcher(entries[entryIndexOffset + 4].trim()).find())) {
                            final String genderCode = entries[entryIndexOffset + 4].trim();
                            gender = getGender(genderCode);
                            if (gender == null) {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_genderNotSupported, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_genderCodeNotSupported, genderCode)));
                            }
                        }
                        // A passenger is added only if at least one field was read. Otherwise,
                        // only a warning is recorded.
                        if ((passportType == null) && (passportNumber == null) &&
                                (lastName == null) && (firstName == null) && (middleName == null) && (birthday == null) && (citizenship == null) && (gender == null)) {
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePassenger, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPassenger)));
                        } else {
                            final Traveller traveller = new Traveller();
                            final Passport passport = new Passport();
                            passport.setType(passportType);
                            passport.setNumber(passportNumber);
                            passport.setLastName(lastName);
                            passport.setFirstName(firstName);
                            passport.setMiddleName(middleName);
                            passport.setBirthday(birthday);
                            passport.setCitizenship(citizenship);
                            passport.setGender(gender);
                            final String fullName = TextUtil.buildFullName(passport);
                            traveller.setName(fullName);
                            traveller.setCyrillicName(TextUtil.translit(fullName, false));
                            traveller.setBirthday(birthday);
                            traveller.setGender(gender);
                            traveller.setPassport(passport);
                            travellers.add(traveller);
                        }
                    }
                }
            }

            expressData.setCertificateNumber(certificateNumber);
            expressData.setCertificateIssueDate(certificateIssueDate);

            expressData.getTravellers().clear();
            expressData.getTravellers().addAll(travellers);

            tokenIndex++;
            token = tokens[tokenIndex].trim();

            final Map<PaymentType, ExpressData.FOPDetails> fopDetails = new HashMap<PaymentType, ExpressData.FOPDetails>();
            BigDecimal totalFare = null;
            BigDecimal totalVat = null;
            BigDecimal insuranceTaxFare = null;
            BigDecimal tariffFare = null;
            BigDecimal tariffVat = null;
            BigDecimal tariffVatRate = null;
            BigDecimal serviceFare = null;
            BigDecimal serviceVat = null;
            BigDecimal serviceVatRate = null;
            String fareCalculationData = null;
            Date arriveDate = null;

            // the fare block ends at the line of fourteen single digits framed by asterisks
            final StringBuilder stringBulder1 = new StringBuilder();
            stringBulder1.append(tokens[tokenIndex]);
            for (int i = tokenIndex + 1; i < tokens.length; i++) {
                final String nextToken = tokens[i];
                if (Pattern.compile("^\\*(\\s+\\d{1}){14}\\s+\\*$").matcher(nextToken.trim()).find()) {
                    break;
                }
                stringBulder1.append(nextToken);
                tokenIndex++;
            }
            token = stringBulder1.toString().trim();

            // Text from "ВРЕМЯ" on is dropped first. The arrival part is then cut off from
            // "ПРИБЫТИЕ" onward, so the text left is the fare calculation data.
            int index = token.indexOf("ВРЕМЯ");
            if (index != -1) {
                token = token.substring(0, index).trim();
            }
            String arrive = null;
            index = token.indexOf("ПРИБЫТИЕ");
            if (index != -1) {
                arrive = token.substring(index).trim();
                token = token.substring(0, index).trim();
            }

            fareCalculationData = token;

            entries = token.split("[\\s();]+");
            for (final String entry : entries) {
                // Payment entries take the form "<code>-<amount>". Amounts are summed per payment
                // type and also into the total fare. The passenger status of the last entry of a
                // type is the one kept.
                if (Pattern.compile("^((Н)|(В1)|(В3)|(В5)|(В7)|(В13))\\-.+$").matcher(entry.trim()).find()) {
                    final String[] values = entry.trim().split("-");
                    // CASH is only a default for a blank code. An unknown code leaves the type
                    // null, so that amount is left out of both the sums and the total.
                    PaymentType paymentType = PaymentType.CASH;
                    PassengerStatus passengerStatus = null;
                    BigDecimal fare = null;
                    if (values.length > 0) {
                        final String paymentTypeCode = values[0];
                        if (!TextUtil.isBlank(paymentTypeCode)) {
                            paymentType = getPaymentType(paymentTypeCode);
                            passengerStatus = getPassengerStatus(paymentTypeCode);
                            if (paymentType == null) {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_PaymentNoSupported, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_paymentTypeCodeNotSupported, paymentTypeCode)));
                            }
                        } else {
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePaymentType, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDatePaymentType)));
                        }
                    } else {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePaymentType, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDatePaymentType)));
                    }

                    if (values.length > 1) {
                        try {
                            fare = new BigDecimal(values[1]);
                        } catch (final NumberFormatException e) {
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_PaymentSumNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_PaymentSumNan)));
                        }
                    } else {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePaymentSum, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPaymentSum)));
                    }
                    if ((paymentType != null) && (fare != null)) {
                        ExpressData.FOPDetails details = fopDetails.get(paymentType);
                        if (details == null) {
                            details = new ExpressData.FOPDetails();
                            fopDetails.put(paymentType, details);
                        }
                        details.setFare(details.getFare() != null ? details.getFare().add(fare) : fare);
                        details.setPassengerStatus(passengerStatus);

                        totalFare = totalFare != null ? totalFare.add(fare) : fare;
                    }
                }
            }
            boolean tariffVatEntryFound = false;
            boolean serviceVatEntryFound = false;
            for (int j = 0; j < entries.length; j++) {
                // The insurance amount is the text after the "Т.Ч.СТР." prefix. If nothing follows
                // the prefix, no amount is set.
                if (Pattern.compile("^Т\\.Ч\\.СТР\\.").matcher(entries[j].trim()).find()) {
                    final String[] values = entries[j].trim().split(";");
                    final String insuranceTaxFareString = values[0];
                    if (insuranceTaxFareString.length() > "Т.Ч.СТР.".length()) {
                        try {
                            insuranceTaxFare = new BigDecimal(insuranceTaxFareString.substring("Т.Ч.СТР.".length()));
                        } catch (final NumberFormatException e) {
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineSumInsurance, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueSumInsurance)));
                        }
                    }
                } else if (Pattern.compile("^НДС$").matcher(entries[j].trim()).find()) {
                    // Once a rate/amount pair has been assigned, later "НДС" and "В Т.Ч.НДС"
                    // entries are ignored. This keeps the first split from being overwritten by a
                    // total.
                    if (tariffVatEntryFound || serviceVatEntryFound) {
                        continue;
                    }
                    if ((j + 1) < entries.length) {
                        if (Pattern.compile("^\\d+%$").matcher(entries[j + 1].trim()).find()) {
                            BigDecimal vatRate = null;
                            try {
                                vatRate = new BigDecimal(entries[j + 1].trim().replaceAll("%", ""));
                            } catch (final NumberFormatException e) {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_tariffVatRateDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
                            }
                            BigDecimal vat = null;
                            if ((j + 2) < entries.length) {
                                try {
                                    vat = new BigDecimal(entries[j + 2].trim());
                                } catch (final NumberFormatException e) {
                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_tariffVatDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
                                }
                            }
                            // a rate other than the fare VAT rate belongs to the service part
                            if ((vatRate != null) && (BigDecimal.valueOf(RailwayProductHelper.getVatRate(VatBasisType.FARE, expressData.getIssueDate())).compareTo(vatRate) != 0)) {
                                serviceVatEntryFound = true;
                                serviceVatRate = vatRate;
                                serviceVat = vat;
                            } else {
                                tariffVatEntryFound = true;
                                tariffVatRate = vatRate;
                                tariffVat = vat;
                            }
                            // A second "НДС <rate>% <amount>" group is looked for four entries
                            // after the first "НДС". It fills whichever side, tariff or service,
                            // is still free.
                            if ((j + 4) < entries.length) {
                                if (Pattern.compile("^\\d+%$").matcher(entries[j + 4].trim()).find()) {
                                    vatRate = null;
                                    try {
                                        vatRate = new BigDecimal(entries[j + 4].trim().replaceAll("%", ""));
                                    } catch (final NumberFormatException e) {
                                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_serviceVatRateDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
                                    }
                                    vat = null;
                                    if ((j + 5) < entries.length) {
                                        try {
                                            vat = new BigDecimal(entries[j + 5].trim());
                                        } catch (final NumberFormatException e) {
                                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_serviceVatDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
                                        }
                                    }
                                    if (tariffVatEntryFound) {
                                        serviceVatEntryFound = true;
                                        serviceVatRate = vatRate;
                                        serviceVat = vat;
                                    } else {
                                        tariffVatEntryFound = true;
                                        tariffVatRate = vatRate;
                                        tariffVat = vat;
                                    }
                                }
                            }
                        } else {
                            // When "НДС" is not followed by a percentage, the next entry is read
                            // as the total VAT amount.
                            try {
                                totalVat = new BigDecimal(entries[j + 1].trim());
                            } catch (final NumberFormatException e) {
                                messages.add(MessageHelper.createWarningMessage(Messages.SPGDExchangeProcessor_noNds, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_taxValueNotNumber)));
                            }
                        }
                    }
                } else if (((j + 1) < entries.length) && Pattern.compile("^В$").matcher(entries[j].trim()).find() && Pattern.compile("^Т\\.Ч\\.НДС$").matcher(entries[j + 1].trim()).find()) {
                    if (tariffVatEntryFound || serviceVatEntryFound) {
                        continue;
                    }
                    if ((j + 2) < entries.length) {
                        try {
                            totalVat = new BigDecimal(entries[j + 2].trim());
                        } catch (final NumberFormatException e) {
                            messages.add(MessageHelper.createWarningMessage(Messages.SPGDExchangeProcessor_noNds, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_taxValueNotNumber)));
                        }
                    }
                } else if (((j + 1) < entries.length) && Pattern.compile("^ТАРИФ$").matcher(entries[j].trim()).find() && Pattern.compile("^РФ(\\+КСБ)*$").matcher(entries[j + 1].trim()).find()) {
                    if ((j + 2) < entries.length) {
                        try {
                            tariffFare = new BigDecimal(entries[j + 2].trim());
                        } catch (final NumberFormatException e) {
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_sumRateRF, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueSumRateRf)));
                        }
                    }
                    if ((j + 4) < entries.length) {
                        if (Pattern.compile("^В$").matcher(entries[j + 3].trim()).find() && Pattern.compile("^Т\\.Ч\\.НДС$").matcher(entries[j + 4].trim()).find()) {
                            tariffVatEntryFound = true;
                            if ((j + 5) < entries.length) {
                                try {
                                    tariffVat = new BigDecimal(entries[j + 5].trim());
                                } catch (final NumberFormatException e) {
                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_taxValueRateNotDefined, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_taxValueNotNumber)));
                                }
                            }
                        }
                    }
                } else if (Pattern.compile("^СЕРВИС$").matcher(entries[j].trim()).find()) {
                    if ((j + 1) < entries.length) {
                        try {
                            serviceFare = new BigDecimal(entries[j + 1].trim());
                        } catch (final NumberFormatException e) {
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_sumServiceNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueSumSeviceNotNumber)));
                        }
                    }
                    // Same layout for the service part: "СЕРВИС <fare> В Т.Ч.НДС <vat>".
                    if ((j + 3) < entries.length) {
                        if (Pattern.compile("^В$").matcher(entries[j + 2].trim()).find() && Pattern.compile("^Т\\.Ч\\.НДС$").matcher(entries[j + 3].trim()).find()) {
                            serviceVatEntryFound = true;
                            if ((j + 4) < entries.length) {
                                try {
                                    serviceVat = new BigDecimal(entries[j + 4].trim());
                                } catch (final NumberFormatException e) {
                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_taxValueServiceNotDefined, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_taxValueNotNumber)));
                                }
                            }
                        }
                    }
                }
            }
            if (arrive != null) {
                entries = arrive.split("\\s+");
                for (int j = 0; j < entries.length; j++) {
                    final String entry = entries[j].trim();
                    if (Pattern.compile("^В$").matcher(entry).find()) {
                        // The arrival date is built from the entries before and after "В"
                        // (day.month and time), using the current year until it is corrected
                        // below.
                        if (((j - 1) >= 0) && ((j + 1) < entries.length)) {
                            try {
                                final String arriveDateString = String.format("%s.%s.%s", Calendar.getInstance().get(Calendar.YEAR), entries[j - 1].trim(), entries[j + 1].trim());
                                if (entries[j + 1].contains(":")) {
                                    arriveDate = new SimpleDateFormat("yyyy.dd.MM.HH:mm").parse(arriveDateString);
                                } else {
                                    arriveDate = new SimpleDateFormat("yyyy.dd.MM.HH.mm").parse(arriveDateString);
                                }
                                Date departureDate1 = expressData.getDepartureDate();
                                if (departureDate1 != null) {
                                    final Calendar departureCalendar = Calendar.getInstance();
                                    final Calendar arriveCalendar = Calendar.getInstance();

                                    departureCalendar.setTime(departureDate1);
                                    arriveCalendar.setTime(arriveDate);

                                    // Arrival gets the departure year and rolls into the next year
                                    // when it would fall before departure. For example, departing
                                    // 31.12 at 23:00 and arriving 01.01 at 06:00 gives arrival on
                                    // 1 January of the following year.
                                    arriveCalendar.set(Calendar.YEAR, departureCalendar.get(Calendar.YEAR));
                                    if (departureDate1.after(arriveDate)) {
                                        arriveCalendar.add(Calendar.YEAR, 1);
                                    }
                                    arriveDate = arriveCalendar.getTime();
                                }
                                break;
                            } catch (final ParseException e) {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_dateArrivalNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_dateHasWrongFormat)));
                                break;
                            }
                        }
                        // Reached only when "В" has no neighbour on one side. Processing stops at
                        // the first "В" in either case.
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineDateArrival, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataArrival)));
                        break;
                    }
                }
            }
            // restore missing fares from the VAT amount and rate
            if ((tariffFare == null) || (serviceFare == null)) {
                if ((tariffVat != null) && (tariffVatRate != null) && (tariffVatRate.compareTo(BigDecimal.ZERO) != 0)) {
                    tariffFare = MiscUtil.scale(MiscUtil.round(BigDecimal.valueOf(tariffVat.doubleValue() * ((100D + tariffVatRate.doubleValue()) / tariffVatRate.doubleValue())), RoundingMode.HALF_UP, BigDecimal.valueOf(0.1D)), 2, RoundingMode.HALF_UP);
                }
                if ((serviceVat != null) && (serviceVatRate != null) && (serviceVatRate.compareTo(BigDecimal.ZERO) != 0)) {
                    serviceFare = MiscUtil.scale(MiscUtil.round(BigDecimal.valueOf(serviceVat.doubleValue() * ((100D + serviceVatRate.doubleValue()) / serviceVatRate.doubleValue())), RoundingMode.HALF_UP, BigDecimal.valueOf(0.1D)), 2, RoundingMode.HALF_UP);
                }
            }

            expressData.setTotalFare(totalFare);
            expressData.setTotalVat(totalVat);

            expressData.getFopDetails().clear();
            expressData.getFopDetails().putAll(fopDetails);

            expressData.setInsuranceTaxFare(insuranceTaxFare);
            expressData.setTariffFare(tariffFare);
            expressData.setTariffVat(tariffVat);
            expressData.setTariffVatRate(tariffVatRate);
            expressData.setServiceFare(serviceFare);
            expressData.setServiceVat(serviceVat);
            expressData.setServiceVatRate(serviceVatRate);
            expressData.setArriveDate(arriveDate);
            expressData.setFareCalculationData(fareCalculationData);

            tokenIndex++;
            token = tokens[tokenIndex].trim();

            String endorsement = null;

            endorsement = token;

            expressData.setEndorsement(endorsement);

            tokenIndex++;

            // Sale slips are always recorded as SELL with an OWN ticket and this fixed blank type.
            final String blankTypeCode = "РЖД Слип";
            final String blankOwnerCode = CommonRailwayParsersHelper.getBlankOwnerCode(GdsName.EXPRESS);
            final TransactionType transactionType = TransactionType.SELL;
            final TicketType ticketType = TicketType.OWN;

            expressData.setContent(content);
            expressData.setBlankTypeCode(blankTypeCode);
            expressData.setBlankOwnerCode(blankOwnerCode);
            expressData.setTransactionType(transactionType);
            expressData.setTicketType(ticketType);
            // Messages are collected in a set, so identical warnings are stored once, in no fixed
            // order.
            expressData.getMessages().clear();
            expressData.getMessages().addAll(messages);

        } else {
            throw new Exception("Corrupted record!");
        }
        return expressData;
    }

    /**
     * Parses a refund slip, choosing the layout by content. Null content throws.
     */
    protected ExpressData createRefundData(final String content, final ObjectFactory<ExpressData> expressDataFactory) throws Exception {
        ExpressData expressData = null;

        if (content != null) {

            final String[] tokens = content.split("\n");

            // A line containing "D<dd>.<dd>" followed by "ВРЕМЯ" and four digits, or a hyphen and
            // three or four digits, marks the old refund layout. Any other content is read as the
            // new layout.
            boolean old = false;
            for (final String token : tokens) {
                if (Pattern.compile("^.+\\s+D\\d{2}\\.\\d{2}\\s+ВРЕМЯ((\\d{4})|(-\\d{3,4}))\\s+.+$").matcher(token.trim()).find()) {
                    old = true;
                    break;
                }
            }
            if (old) {
                expressData = createRefundDataOldFormat(content, expressDataFactory);
            } else {
                expressData = createRefundDataNewFormat(content, expressDataFactory);
            }

        } else {
            throw new Exception("Corrupted record!");
        }
        return expressData;
    }

}
