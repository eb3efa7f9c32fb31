package com.evtavan.xtrip.server.railway.parsers.express;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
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
import com.evtavan.xtrip.common.railway.parsers.ExpressExchangeDocument;
import com.evtavan.xtrip.common.railway.parsers.TransactionType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.ObjectFactory;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.parsers.BaseExchangeProcessor;
import com.evtavan.xtrip.server.railway.ibus.parsers.common.CommonRailwayParsersHelper;
import java.math.BigDecimal;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Deprecated
public class ExpressExchangeProcessor extends BaseExchangeProcessor<ExpressExchangeDocument> {
    /**
     * Parses a refund record in the new layout into an ExpressData built by the given factory. The
     * first line is skipped, and every later section is read by fixed line position. A missing
     * line throws ArrayIndexOutOfBoundsException, and a null content throws "Corrupted record!". A
     * missing or unreadable field inside a line only adds a warning to the record's messages and
     * leaves that field null.
     */
    protected ExpressData createRefundDataNewFormat(String content, ObjectFactory<ExpressData> expressDataFactory) throws Exception {
        ExpressData expressData = null;
        if (content != null) {
            HashSet<Message> messages = new HashSet<Message>();
            expressData = expressDataFactory.createObject();
            String[] tokens = content.split("\n");
            int tokenIndex = 1;
            String token = tokens[tokenIndex].trim();
            Map<PaymentType, ExpressData.FOPDetails> fopDetails = new HashMap<PaymentType, ExpressData.FOPDetails>();
            BigDecimal totalFare = null;
            BigDecimal segmentEquivalentFare = null;
            BigDecimal reservedSeatEquivalentFare = null;
            BigDecimal tariffFare = null;
            BigDecimal tariffVat = null;
            BigDecimal tariffVatRate = null;
            BigDecimal serviceFare = null;
            BigDecimal serviceVat = null;
            BigDecimal serviceVatRate = null;
            BigDecimal penalty = null;
            BigDecimal penaltyVat = null;
            BigDecimal penaltyVatRate = null;
            StringBuilder stringBulder = new StringBuilder();
            stringBulder.append(tokens[tokenIndex]);
            // Fare lines are joined until the first line starting with one of the departure-time
            // markers. tokenIndex is advanced past every joined line, so it points at the last one
            // when the loop ends.
            for (int i = tokenIndex + 1; i < tokens.length; i++) {
                String nextToken = tokens[i];
                Matcher mc = Pattern.compile("^(ВРЕМЯ ДО ОТПР|ВРЕМЯ ПОСЛЕ ОТПР).+$").matcher(nextToken.trim());
                if (mc.find()) {
                    break;
                }
                stringBulder.append(nextToken);
                tokenIndex++;
            }
            token = stringBulder.toString();
            // Newlines were removed by the split, so the joined fare lines are cut on whitespace,
            // brackets, commas, slashes and semicolons. Each keyword and its amount end up as
            // neighbouring entries.
            String[] entries = token.split("[\\s(),/;]+");
            boolean refund = false;
            boolean tariffVatEntryFound = false;
            boolean serviceVatEntryFound = false;
            for (int i = 0; i < entries.length; i++) {
                // Every ВОЗВРАЩЕНО entry switches to refund mode. The following "code-amount"
                // entry is added as a positive amount, both to its payment type and to the total.
                Matcher mc = Pattern.compile("^ВОЗВРАЩЕНО$").matcher(entries[i].trim());
                if (mc.find()) {
                    refund = true;
                    if (i + 1 < entries.length) {
                        String[] values = entries[i + 1].trim().split("-");
                        // CASH is used only when no code is present. An unknown code gives a null
                        // type, and then the amount is neither stored nor added to the total.
                        PaymentType paymentType = PaymentType.CASH;
                        PassengerStatus passengerStatus = null;
                        BigDecimal fare = null;
                        if (values.length > 0) {
                            String paymentTypeCode = values[0];
                            if (!TextUtil.isBlank(paymentTypeCode)) {
                                paymentType = getPaymentType(paymentTypeCode);
                                passengerStatus = getPassengerStatus(paymentTypeCode);
                                if (paymentType == null) {
                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_paymentTypeNotSupported, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_paymentTypeCodeNotSupported,paymentTypeCode)));
                                }
                            } else {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePaymentType, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPaymentType)));
                            }
                        } else {
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePaymentType, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPaymentType)));
                        }
                        if (values.length > 1) {
                            try {
                                fare = new BigDecimal(values[1]);
                            } catch (NumberFormatException ex) {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_PaymentSumNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_PaymentSumNan)));
                            }
                        } else {
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePaymentSum, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPaymentSum)));
                        }
                        if (paymentType != null && fare != null) {
                            ExpressData.FOPDetails details = fopDetails.get(paymentType);
                            if (details == null) {
                                details = new ExpressData.FOPDetails();
                                fopDetails.put(paymentType, details);
                            }
                            details.setFare(details.getFare() != null ? details.getFare().add(fare) : fare);
                            // When the same payment type appears more than once, the amounts are
                            // summed, but only the last passenger status is kept.
                            details.setPassengerStatus(passengerStatus);
                            totalFare = totalFare != null ? totalFare.add(fare) : fare;
                        }
                    }
                } else {
                    mc = Pattern.compile("^ПОЛУЧЕНО$").matcher(entries[i].trim());
                    if (mc.find()) {
                        refund = false;
                        if (i + 1 < entries.length) {
                            String[] values = entries[i + 1].trim().split("-");
                            PaymentType paymentType = PaymentType.CASH;
                            PassengerStatus passengerStatus = null;
                            BigDecimal fare = null;
                            if (values.length > 0) {
                                String paymentTypeCode = values[0];
                                if (!TextUtil.isBlank(paymentTypeCode)) {
                                    paymentType = getPaymentType(paymentTypeCode);
                                    passengerStatus = getPassengerStatus(paymentTypeCode);
                                    if (paymentType == null) {
                                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_paymentTypeNotSupported, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_paymentTypeCodeNotSupported,paymentTypeCode)));
                                    }
                                } else {
                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePaymentType, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPaymentType)));
                                }
                            } else {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePaymentType, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPaymentType)));
                            }
                            if (values.length > 1) {
                                try {
                                    // Amounts after ПОЛУЧЕНО are negated, so the total is the
                                    // refunded sum minus the collected sum. For example, 1000
                                    // returned and 200 collected give a total of 800. This also
                                    // clears refund mode, so the fare, service, penalty and VAT
                                    // keywords that follow are ignored until the next ВОЗВРАЩЕНО.
                                    fare = new BigDecimal(values[1]).negate();
                                } catch (NumberFormatException ex) {
                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_PaymentSumNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_PaymentSumNan)));
                                }
                            } else {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePaymentSum, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPaymentSum)));
                            }
                            if (paymentType != null && fare != null) {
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
                    } else {
                        mc = Pattern.compile("^БИЛ\\.$").matcher(entries[i].trim());
                        if (mc.find() && refund) {
                            if (i + 1 < entries.length) {
                                try {
                                    segmentEquivalentFare = new BigDecimal(entries[i + 1].trim());
                                } catch (NumberFormatException ex) {
                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_ticketPriceNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_priceValueNotNumber)));
                                }
                                // Both the ticket amount and the reserved-seat amount are added
                                // into tariffFare. A number that fails to parse leaves the
                                // previous value, and that value is added again.
                                tariffFare = MiscUtil.sum(tariffFare, segmentEquivalentFare);
                            }
                        } else {
                            mc = Pattern.compile("^ПЛ\\.$").matcher(entries[i].trim());
                            if (mc.find() && refund) {
                                if (i + 1 < entries.length) {
                                    try {
                                        reservedSeatEquivalentFare = new BigDecimal(entries[i + 1].trim());
                                    } catch (NumberFormatException ex) {
                                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_reservedSeatPriceNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_priceValueNotNumber)));
                                    }
                                    tariffFare = MiscUtil.sum(tariffFare, reservedSeatEquivalentFare);
                                }
                            } else {
                                mc = Pattern.compile("^СЕРВ\\..*$").matcher(entries[i].trim());
                                if (mc.find() && refund) {
                                    // "СЕРВ." is five characters long. The amount is either
                                    // attached to the keyword, as in "СЕРВ.150", or given in the
                                    // next entry.
                                    if (entries[i].trim().length() > 5) {
                                        try {
                                            serviceFare = new BigDecimal(entries[i].trim().substring(5));
                                        } catch (NumberFormatException ex) {
                                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_sumServiceNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueSumSeviceNotNumber)));
                                        }
                                    } else {
                                        if (i + 1 < entries.length) {
                                            try {
                                                serviceFare = new BigDecimal(entries[i + 1].trim());
                                            } catch (NumberFormatException ex) {
                                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_sumServiceNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueSumSeviceNotNumber)));
                                            }
                                        }
                                    }
                                } else {
                                    mc = Pattern.compile("^КСБ\\..+$").matcher(entries[i].trim());
                                    if (mc.find() && refund) {
                                        try {
                                            // "КСБ." is four characters long, and the attached
                                            // amount is stored as a negative penalty.
                                            penalty = new BigDecimal(entries[i].trim().substring(4)).negate();
                                        } catch (NumberFormatException ex) {
                                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_penaltyDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
                                        }
                                    } else {
                                        mc = Pattern.compile("^НДС$").matcher(entries[i].trim());
                                        // Only the first НДС entry in refund mode is read. Its
                                        // layout is: rate as "N%" at i+1, tariff VAT at i+2, and,
                                        // if a rate sits at i+4, service rate at i+4 and service
                                        // VAT at i+5. Later НДС entries are skipped by the two
                                        // flags.
                                        if (mc.find() && refund && !tariffVatEntryFound && !serviceVatEntryFound) {
                                            if (i + 1 < entries.length) {
                                                mc = Pattern.compile("^\\d+%$").matcher(entries[i + 1].trim());
                                                if (mc.find()) {
                                                    tariffVatEntryFound = true;
                                                    try {
                                                        // The trailing "%" is cut off, so "20%" gives a rate
                                                        // of 20, not 0.20.
                                                        tariffVatRate = new BigDecimal(entries[i + 1].trim().substring(0, entries[i + 1].trim().length() - 1));
                                                    } catch (NumberFormatException ex) {
                                                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_tariffVatRateDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
                                                    }
                                                    if (i + 2 < entries.length) {
                                                        try {
                                                            tariffVat = new BigDecimal(entries[i + 2].trim());
                                                        } catch (NumberFormatException ex) {
                                                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_tariffVatDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
                                                        }
                                                    }
                                                    if (i + 4 < entries.length) {
                                                        mc = Pattern.compile("^\\d+%$").matcher(entries[i + 4].trim());
                                                        if (mc.find()) {
                                                            serviceVatEntryFound = true;
                                                            try {
                                                                serviceVatRate = new BigDecimal(entries[i + 4].trim().substring(0, entries[i + 4].trim().length() - 1));
                                                            } catch (NumberFormatException ex) {
                                                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_serviceVatRateDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
                                                            }
                                                            if (i + 5 < entries.length) {
                                                                try {
                                                                    serviceVat = new BigDecimal(entries[i + 5].trim());
                                                                } catch (NumberFormatException ex) {
                                                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_serviceVatDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            if (i + 1 < entries.length) {
                                                // The penalty VAT is read from the sequence ПОЛУЧЕН,
                                                // НДС, rate, amount. The entry is ПОЛУЧЕН, not
                                                // ПОЛУЧЕНО, so it does not reach the payment branch
                                                // above.
                                                mc = Pattern.compile("^ПОЛУЧЕН$").matcher(entries[i].trim());
                                                if (mc.find()) {
                                                    mc = Pattern.compile("^НДС$").matcher(entries[i + 1].trim());
                                                    if (mc.find() && refund) {
                                                        if (i + 2 < entries.length) {
                                                            mc = Pattern.compile("^\\d+%$").matcher(entries[i + 2].trim());
                                                            if (mc.find()) {
                                                                try {
                                                                    penaltyVatRate = new BigDecimal(entries[i + 2].trim().substring(0, entries[i + 2].trim().length() - 1));
                                                                } catch (NumberFormatException ex) {
                                                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_penaltyVatDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
                                                                }
                                                                if (i + 3 < entries.length) {
                                                                    try {
                                                                        penaltyVat = new BigDecimal(entries[i + 3].trim());
                                                                    } catch (NumberFormatException ex) {
                                                                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_penaltyVatRateDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
                                                                    }
                                                                }
                                                            }
                                                        }

                                                    }

                                                }

                                            }

                                        }

                                    }

                                }

                            }

                        }

                    }

                }

            }
            // The factory object's collections are emptied before filling, so only this record's
            // values remain.
            expressData.getFopDetails().clear();
            expressData.getFopDetails().putAll(fopDetails);
            expressData.setTotalFare(totalFare);
            expressData.setSegmentFare(segmentEquivalentFare);
            expressData.setReservedSeatFare(reservedSeatEquivalentFare);
            expressData.setTariffFare(tariffFare);
            expressData.setTariffVat(tariffVat);
            expressData.setTariffVatRate(tariffVatRate);
            expressData.setServiceFare(serviceFare);
            expressData.setServiceVat(serviceVat);
            expressData.setServiceVatRate(serviceVatRate);
            expressData.setPenalty(penalty);
            expressData.setPenaltyVat(penaltyVat);
            expressData.setPenaltyVatRate(penaltyVatRate);
            // The line after the fare block is skipped, and the train line follows it.
            tokenIndex++;
            tokenIndex++;
            token = tokens[tokenIndex].trim();
            String trainNumber = null;
            String slot = null;
            Date departureDate = null;
            String carriageNumber = null;
            CarriageType carriageType = null;
            // Train line fields: train number, slot, day.month, time, carriage number and carriage
            // type, separated by whitespace.
            entries = token.split("\\s+");
            if (entries.length > 0) {
                String trainNumberString = entries[0].trim();
                try {
                    // Parsing as an integer drops leading zeros, so "012" becomes "12". A
                    // non-numeric value is kept as written.
                    trainNumber = String.valueOf(Integer.valueOf(trainNumberString));
                } catch (NumberFormatException ex) {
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
                String dateString = entries[2].trim();
                String timeString = entries[3].trim();
                String date = dateString;
                String time = timeString;
                if (date != null && time != null) {
                    try {
                        // The current year is prefixed to the day.month text. For example, "15.03"
                        // and "14:30" become "<year>.15.03.14:30", which is why the pattern reads
                        // the day before the month.
                        String departureDateString = String.format("%s.%s.%s", Calendar.getInstance().get(Calendar.YEAR), date, time);
                        // Times come either as "14:30" or as "14.30", and each form needs its own
                        // pattern.
                        if (entries[3].contains(":")) {
                            departureDate = new SimpleDateFormat("yyyy.dd.MM.HH:mm").parse(departureDateString);
                        } else {
                            departureDate = new SimpleDateFormat("yyyy.dd.MM.HH.mm").parse(departureDateString);
                        }
                    } catch (ParseException ex) {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_dateDepartureNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_dateHasWrongFormat)));
                    }
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineDateDeparture, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataDateDeparture)));
            }
            if (entries.length > 4) {
                String carriageNumberString = entries[4].trim();
                try {
                    carriageNumber = String.valueOf(Integer.valueOf(carriageNumberString));
                } catch (NumberFormatException ex) {
                    carriageNumber = carriageNumberString;
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCarriageNumber, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCarriageNumber)));
            }
            if (entries.length > 5) {
                String carriageTypeCode = entries[5].trim();
                if (!TextUtil.isBlank(carriageTypeCode)) {
                    carriageType = getCarriageType(carriageTypeCode);
                    if (carriageType == null) {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_CarriageTypeNotSupported, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_CarriageTypeCodeNotSupported,carriageTypeCode)));
                    }
                } else {
                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCarriageType, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCarriageType)));
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCarriageType, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCarriageType)));
            }
            expressData.setTrainNumber(trainNumber);
            expressData.setSlot(slot);
            expressData.setDepartureDate(departureDate);
            expressData.setCarriageNumber(carriageNumber);
            expressData.setCarriageType(carriageType);
            tokenIndex++;
            token = tokens[tokenIndex].trim();
            RailwayStationReference reference = null;
            RailwayStationReference reference1 = null;
            ServiceClass serviceClass = null;
            // The route is the text inside the first brackets, as "from-to". The text after the
            // closing bracket holds the service class.
            entries = token.split("[()]");
            if (entries.length > 1) {
                String routeString = entries[1].trim();
                String[] values = routeString.split("-");
                if (values.length > 0) {
                    String departureStationCode = values[0].trim();
                    // A station code can match several stations. The first match is used, and a
                    // warning is added.
                    Collection<RailwayStation> departureLocations = RailwayProductDictionaryHelper.findStationsByAnyCodeVariant(departureStationCode);
                    if (departureLocations.size() > 1) {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_departureStationMayWrong, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_inDictionaryMoreOne,departureStationCode)));
                    }
                    Iterator<RailwayStation> iterator = departureLocations.iterator();
                    RailwayStation departureLocation = iterator.hasNext() ? iterator.next() : null;
                    if (departureLocation != null) {
                        reference = departureLocation.toReference();
                    } else {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_stationDepartureNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_stationNotFound,departureStationCode)));
                    }
                } else {
                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineDepartureStation, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataStation)));
                }
                if (values.length > 1) {
                    String arriveStationCode = values[1].trim();
                    Collection<RailwayStation> arriveLocations = RailwayProductDictionaryHelper.findStationsByAnyCodeVariant(arriveStationCode);
                    if (arriveLocations.size() > 1) {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_stationDestinationMay, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_inDictionaryMoreOne,arriveStationCode)));
                    }
                    Iterator<RailwayStation> iterator = arriveLocations.iterator();
                    RailwayStation arriveLocation = iterator.hasNext() ? iterator.next() : null;
                    if (arriveLocation != null) {
                        reference1 = arriveLocation.toReference();
                    } else {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_stationDestinationNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_stationNotFound,arriveStationCode)));
                    }
                } else {
                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineStationDestination, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataStation)));
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineStationDD, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataStations)));
            }
            if (entries.length > 2) {
                String[] values = entries[2].trim().split("\\s+");
                String serviceClassString = null;
                for (String value : values) {
                    Matcher mc = Pattern.compile("^КЛ\\.ОБСЛ\\.\\d{1}\\D{1}$").matcher(value.trim());
                    if (mc.find()) {
                        // "КЛ.ОБСЛ." is eight characters long, so only the digit-and-letter class
                        // code is kept. A bare code such as "2Э" is also accepted, and the first
                        // match wins.
                        serviceClassString = value.substring(8);
                        break;
                    } else {
                        mc = Pattern.compile("^\\d{1}\\D{1}$").matcher(value.trim());
                        if (mc.find()) {
                            serviceClassString = value;
                            break;
                        }
                    }
                }
                if (serviceClassString != null) {
                    serviceClass = getServiceClass(serviceClassString);
                    if (serviceClass == null) {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_classServiceNotSupported, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_classServiceCodeNotSupported,serviceClassString)));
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
            List<Integer> places = new ArrayList<Integer>();
            CompartmentType compartmentType = null;
            entries = token.split("\\s+");
            int entryIndexOffset = 0;
            if (entries.length > 1) {
                Matcher mc = Pattern.compile("^БЕЗ$").matcher(entries[0].trim());
                if (mc.find() && Pattern.compile("^МЕСТ$").matcher(entries[1].trim()).find()) {
                    messages.add(MessageHelper.createMessage(Messages.ExpressExchangeProcessor_noPlaceNumber, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_ticketNoPlace)));
                    // The no-seat marker takes two entries instead of one, so the compartment
                    // entry moves one place to the right.
                    entryIndexOffset = 1;
                } else {
                    mc = Pattern.compile("^\\d+-\\d+$").matcher(entries[1].trim());
                    if (mc.find()) {
                        String[] values = entries[1].trim().split("-");
                        Integer startPlace = null;
                        Integer endPlace = null;
                        try {
                            startPlace = Integer.valueOf(values[0].trim());
                            endPlace = Integer.valueOf(values[1].trim());
                        } catch (NumberFormatException ex) {
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_placeNumberNotDefined, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNan)));
                        }
                        // The range is inclusive, so "5-7" gives 5, 6 and 7. A reversed range adds
                        // no seats and no warning.
                        if (startPlace != null && endPlace != null && startPlace <= endPlace) {
                            for (int j = startPlace; j <= endPlace; j++) {
                                places.add(j);
                            }
                        }
                    } else {
                        // Otherwise seats are a semicolon list. Bad items are skipped with a
                        // warning, and the others are kept.
                        String[] values = entries[1].trim().split(";");
                        for (String value : values) {
                            Integer place = null;
                            try {
                                place = Integer.valueOf(value.trim());
                            } catch (NumberFormatException ex) {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_placeNumberNotDefined, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNan)));
                            }
                            if (place != null) {
                                places.add(place);
                            }
                        }
                    }
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePlaceNumber, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPlaceNumber)));
            }
            if (entries.length > 2 + entryIndexOffset) {
                Matcher mc = Pattern.compile("^/МУЖСКОЕ$").matcher(entries[2 + entryIndexOffset].trim());
                if (mc.find()) {
                    compartmentType = CompartmentType.MEN;
                } else {
                    mc = Pattern.compile("^/ЖЕНСКОЕ$").matcher(entries[2 + entryIndexOffset].trim());
                    if (mc.find()) {
                        compartmentType = CompartmentType.WOMEN;
                    } else {
                        // Any entry other than the men's or women's markers means a common
                        // compartment.
                        compartmentType = CompartmentType.COMMON;
                    }
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCoupe, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataTypeCoupe)));
            }
            expressData.getPlaces().clear();
            expressData.getPlaces().addAll(places);
            expressData.setCompartmentType(compartmentType);
            tokenIndex++;
            token = tokens[tokenIndex].trim();
            String mcoNumber = null;
            String pnr = null;
            Date issueDate = null;
            String pccCode = null;
            String systemNumber = null;
            StringBuilder stringBulder1 = new StringBuilder();
            stringBulder1.append(tokens[tokenIndex]);
            for (int i = tokenIndex + 1; i < tokens.length; i++) {
                String nextToken = tokens[i];
                // Lines are joined until the first line that looks like a passenger entry, which
                // is a document prefix followed by a "name=name" part.
                Matcher mc = Pattern.compile("^((.+/)*((ПН)|(ЗП)|(СП)|(ДП)|(ПС)|(СР)|(ВБ)|(УВ)|(ЗЗ)|(БГ)|(ВЖ)|(СУ)|(СВ)|(ПМ)|(СО)|(ПБ)|(ЗМ)|(ПУ)|(ПК)|(ПТ)|(ПЗ)|(УЛ)|(ИИ)).+/.+=.+/*)+$").matcher(nextToken.trim());
                if (mc.find()) {
                    break;
                }
                stringBulder1.append(nextToken);
                tokenIndex++;
            }
            token = stringBulder1.toString().trim();
            entries = token.split("[()]");
            if (entries.length > 0) {
                // Ticket fields are separated by whitespace or slashes. The number is entry 0, PNR
                // is entry 3, issue date and time are entries 4 and 5, and the code is entry 6.
                String[] values = entries[0].trim().split("[\\s/]+");
                if (values.length > 0) {
                    mcoNumber = values[0].trim();
                } else {
                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineNumberKRS, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataNumberKRS)));
                }
                if (values.length > 3) {
                    pnr = values[3].trim();
                } else {
                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePNR, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPNR)));
                }
                if (values.length > 5) {
                    try {
                        String issueDateString = String.format("%s.%s", values[4].trim(), values[5].trim());
                        // The issue date is given in full as ddMMyy and HHmm, which lets it set
                        // the departure year.
                        issueDate = new SimpleDateFormat("ddMMyy.HHmm").parse(issueDateString);
                        Date departureDate1 = expressData.getDepartureDate();
                        if (departureDate1 != null) {
                            // the departure year is aligned with the issue date
                            Calendar departureCalendar = Calendar.getInstance();
                            Calendar issueCalendar = Calendar.getInstance();
                            departureCalendar.setTime(departureDate1);
                            issueCalendar.setTime(issueDate);
                            departureCalendar.set(Calendar.YEAR, issueCalendar.get(Calendar.YEAR));
                            // After the year is copied from the issue date, a departure on 31
                            // December with an issue on 1 January would land almost a year after
                            // the issue. Moving it back one year keeps it one day before the
                            // issue.
                            if (departureCalendar.get(Calendar.MONTH) == 11 && departureCalendar.get(Calendar.DAY_OF_MONTH) == 31) {
                                if (issueCalendar.get(Calendar.MONTH) == 0 && issueCalendar.get(Calendar.DAY_OF_MONTH) == 1) {
                                    departureCalendar.add(Calendar.YEAR, -1);
                                }
                            }
                            departureDate1 = departureCalendar.getTime();
                            // If the issue is still at least 12 hours after the departure, the
                            // departure is taken to fall in the next year. For example, an issue
                            // on 28.12 with a departure on 05.01 first gives 05.01 of the issue
                            // year, almost a year earlier, so one year is added. Gaps under 12
                            // hours are kept as a same-day departure shortly before the issue.
                            if (issueDate.after(departureDate1)) {
                                long differenceInHours = (issueCalendar.getTimeInMillis() - departureCalendar.getTimeInMillis()) / (3600 * 1000);
                                if (differenceInHours >= 12) {
                                    departureCalendar.add(Calendar.YEAR, 1);
                                }
                            }
                            departureDate1 = departureCalendar.getTime();
                            expressData.setDepartureDate(departureDate1);
                        }
                    } catch (ParseException ex) {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_dateOperationNotDefined, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_dateHaveWrongFormat)));
                    }
                } else {
                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_dateHasWrongFormat, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_cantDefineDateOp)));
                }
                if (values.length > 6) {
                    String pccCodeString = values[6].trim();
                    if (pccCodeString.length() > 2) {
                        // The first two characters are a prefix and are dropped.
                        pccCode = pccCodeString.substring(2);
                    } else {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCodeConsole, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCodeConsole)));
                    }
                } else {
                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCodeConsole, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCodeConsole)));
                }
            }
            if (entries.length > 1) {
                String systemNumberString = entries[1].trim();
                if (systemNumberString.length() > 4) {
                    // The bracketed text begins with a four-character prefix before the number.
                    systemNumber = systemNumberString.substring(4);
                } else {
                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineTicketNumber, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataTicketNumber)));
                }
            }
            expressData.setMcoNumber(mcoNumber);
            expressData.setPnr(pnr);
            expressData.setIssueDate(issueDate);
            expressData.setPccCode(pccCode);
            expressData.setSystemNumber(systemNumber);
            tokenIndex++;
            token = tokens[tokenIndex].trim();
            List<Traveller> travellers = new ArrayList<Traveller>();
            entries = token.split("[/]");
            String certificateNumber = null;
            Date certificateIssueDate = null;
            int startEntry = 0;
            int endEntry = 0;
            for (int i = 0; i < entries.length; i++) {
                // Certificate entries are skipped here. Their number and date are picked up only
                // through the window offsets below.
                Matcher mc = Pattern.compile("^(СПР|СПРАВКА.*)$").matcher(entries[i].trim());
                if (!mc.find()) {
                    mc = Pattern.compile("^((ПН)|(ЗП)|(СП)|(ДП)|(ПС)|(СР)|(ВБ)|(УВ)|(ЗЗ)|(БГ)|(ВЖ)|(СУ)|(СВ)|(ПМ)|(СО)|(ПБ)|(ЗМ)|(ПУ)|(ПК)|(ПТ)|(ПЗ)|(УЛ)|(ИИ)).+$").matcher(entries[i].trim());
                    if (mc.find() && i + 1 < entries.length) {
                        PassportType passportType = null;
                        String passportNumber = null;
                        String lastName = null;
                        String firstName = null;
                        String middleName = null;
                        Date birthday = null;
                        DictionaryReference<Country> citizenship = null;
                        Gender gender = null;
                        startEntry = endEntry;
                        // The window for this passenger runs from the end of the previous one up
                        // to the entry after the document entry, which is consumed by the i++
                        // below. For example, a certificate number and date followed by the
                        // document and the name give a start of 0 and an end of 4.
                        endEntry = i + 2;
                        i++;
                        // two extra entries before the document hold the certificate number and date
                        if (endEntry - startEntry == 4) {
                            certificateNumber = entries[startEntry].trim();
                            String certificateDateString = entries[startEntry + 1].trim();
                            // An unreadable certificate date is not caught here, so the
                            // ParseException leaves the whole method, unlike the other date
                            // fields, which only add a warning.
                            certificateIssueDate = new SimpleDateFormat("ddMMyy").parse(certificateDateString);
                        }
                        // The document entry is always the second-to-last entry in the window.
                        // Birthday, citizenship and gender are then looked for at fixed offsets
                        // after it.
                        int entryIndexOffset1 = Math.max(startEntry, endEntry - 2);
                        if (entries.length > entryIndexOffset1) {
                            String passportString = entries[entryIndexOffset1].trim();
                            if (passportString.length() > 1) {
                                // The first two characters are the document type prefix matched in
                                // the pattern above, and the rest is the number.
                                String passportTypeCode = passportString.substring(0, 2);
                                passportType = getPassportType(passportTypeCode);
                                if (passportType == null) {
                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_passportTypeNotSupported, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_passportTypeCodeNotSupported,passportTypeCode)));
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
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePassportData, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDatePassport)));
                        }
                        if (entries.length > entryIndexOffset1 + 1) {
                            String nameString = entries[entryIndexOffset1 + 1].trim();
                            String[] values = nameString.split("[=]");
                            if (values.length > 0) {
                                // Digits and hyphens are stripped from every name part.
                                lastName = values[0].trim().replaceAll("[\\d-]", "");
                            } else {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineSurname, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataSurname)));
                            }
                            if (values.length > 1) {
                                String firstNameString = values[1].trim();
                                // A two-character first name with no third part is treated as
                                // initials. For example, "ИП" gives first name "И" and middle name
                                // "П".
                                if (firstNameString.length() == 2 && values.length == 2) {
                                    String initialsString = firstNameString.replaceAll("[\\d-]", "");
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
                        if (entries.length > entryIndexOffset1 + 2) {
                            mc = Pattern.compile("^\\d{8}$").matcher(entries[entryIndexOffset1 + 2].trim());
                            if (mc.find()) {
                                String birthdayString = entries[entryIndexOffset1 + 2].trim();
                                try {
                                    birthday = new SimpleDateFormat("ddMMyyyy").parse(birthdayString);
                                } catch (ParseException ex) {
                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_birthdayNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_dateHasWrongFormat)));
                                }
                            }
                        }
                        if (entries.length > entryIndexOffset1 + 3) {
                            mc = Pattern.compile("^\\w{3}$").matcher(entries[entryIndexOffset1 + 3].trim());
                            if (mc.find()) {
                                String citizenshipCodeString = entries[entryIndexOffset1 + 3].trim();
                                // The code is looked up as ISO first and then as ISO alpha-3. The
                                // first match is used, and a warning is added when there is more
                                // than one.
                                Collection<Country> citizenships = DictionaryCache.get().lookup(Country.class,citizenshipCodeString,new String[]{CodeSystem.ISO.name()});
                                if (citizenships.isEmpty()) {
                                    citizenships = DictionaryCache.get().lookup(Country.class,citizenshipCodeString,new String[]{CodeSystem.ISO_ALPHA3.name()});
                                }

                                if (citizenships.size() > 1) {
                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_citizenshipMayWrong, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_moreOneCountryFound,citizenshipCodeString)));
                                }
                                Iterator<Country> iterator = citizenships.iterator();
                                Country citizenshipCountry = iterator.hasNext() ? iterator.next() : null;
                                if (citizenshipCountry != null) {
                                    citizenship = citizenshipCountry.toReference();
                                } else {
                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_citizenshipNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_countryNotFound,citizenshipCodeString)));
                                }
                            }
                        }
                        if (entries.length > entryIndexOffset1 + 4) {
                            mc = Pattern.compile("^((М)|(M)|(Ж)|(F))$").matcher(entries[entryIndexOffset1 + 4].trim());
                            if (mc.find()) {
                                String genderCode = entries[entryIndexOffset1 + 4].trim();
                                gender = getGender(genderCode);
                                if (gender == null) {
                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_genderNotSupported, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_genderCodeNotSupported,genderCode)));
                                }
                            }
                        }
                        // A passenger with no field recognised at all is dropped with a warning
                        // instead of being added as an empty traveller.
                        if (passportType == null && passportNumber == null && lastName == null && firstName == null && middleName == null && birthday == null && citizenship == null && gender == null) {
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePassenger, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPassenger)));
                        } else {
                            Traveller traveller = new Traveller();
                            Passport passport = new Passport();
                            passport.setType(passportType);
                            passport.setNumber(passportNumber);
                            passport.setLastName(lastName);
                            passport.setFirstName(firstName);
                            passport.setMiddleName(middleName);
                            passport.setBirthday(birthday);
                            passport.setCitizenship(citizenship);
                            passport.setGender(gender);
                            String fullName = TextUtil.buildFullName(passport);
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
            String fareCalculationData = null;
            StringBuilder stringBulder2 = new StringBuilder();
            stringBulder2.append(tokens[tokenIndex]);
            for (int i = tokenIndex + 1; i < tokens.length; i++) {
                String nextToken = tokens[i];
                // The fare-calculation text runs until a line of fourteen single digits between
                // asterisks.
                Matcher mc = Pattern.compile("^\\*(\\s+\\d{1}){14}\\s+\\*$").matcher(nextToken.trim());
                if (mc.find()) {
                    break;
                }
                stringBulder2.append(nextToken);
                tokenIndex++;
            }
            token = stringBulder2.toString().trim();
            // Anything from ВРЕМЯ, and then from ПРИБЫТИЕ, onward is cut off the fare-calculation
            // text.
            int index = token.indexOf("ВРЕМЯ");
            if (index != -1) {
                token = token.substring(0, index).trim();
            }
            index = token.indexOf("ПРИБЫТИЕ");
            if (index != -1) {
                token = token.substring(0, index).trim();
            }
            fareCalculationData = token;
            expressData.setFareCalculationData(fareCalculationData);
            tokenIndex++;
            if (tokens.length < tokenIndex) {
                token = tokens[tokenIndex].trim();
                String endorsement = null;
                endorsement = token;
                expressData.setEndorsement(endorsement);
                tokenIndex++;
            }

            // Every record from this method gets these fixed blank codes, the REFUND transaction
            // type and the OWN ticket type, whatever the content says.
            String blankTypeCode = "РЖД Слип";
            String blankOwnerCode = CommonRailwayParsersHelper.getBlankOwnerCode(GdsName.EXPRESS);
            String mcoBlankTypeCode = "РЖД КРС";
            TransactionType transactionType = TransactionType.REFUND;
            TicketType ticketType = TicketType.OWN;

            expressData.setContent(content);
            expressData.setBlankTypeCode(blankTypeCode);
            expressData.setBlankOwnerCode(blankOwnerCode);
            expressData.setMcoBlankTypeCode(mcoBlankTypeCode);
            expressData.setTransactionType(transactionType);
            expressData.setTicketType(ticketType);
            // Warnings were collected in a set, so identical messages appear only once.
            expressData.getMessages().clear();
            expressData.getMessages().addAll(messages);
        } else {
            throw new Exception("Corrupted record!");
        }
        return expressData;
    }

    /**
     * Chooses the old or new void-record parser depending on whether any line matches the old
     * layout. A null content throws "Corrupted record!".
     */
    protected ExpressData createVoidData(String content, ObjectFactory<ExpressData> expressDataFactory) throws Exception {
        ExpressData expressData = null;
        if (content != null) {
            String[] tokens = content.split("\n");
            // a line with "D<dd.dd> ВРЕМЯ<dd.dd>" marks the old record format
            boolean old = false;
            for (String token : tokens) {
                Matcher mc = Pattern.compile("^.+\\s+D\\d{2}\\.\\d{2}\\s+ВРЕМЯ\\d{2}\\.\\d{2}\\s+.+$").matcher(token.trim());
                if (mc.find()) {
                    old = true;
                    break;
                }
            }
            if (old) {
                expressData = createVoidDataOldFormat(content, expressDataFactory);
            } else {
                expressData = createVoidDataNewFormat(content, expressDataFactory);
            }
        } else {
            throw new Exception("Corrupted record!");
        }
        return expressData;
    }
}
