package com.evtavan.xtrip.server.railway.parsers.express;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.railway.CarriageType;
import com.evtavan.xtrip.common.model.booking.railway.ServiceClass;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.PassengerStatus;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.common.railway.parsers.ExpressExchangeDocument;
import com.evtavan.xtrip.common.railway.parsers.TransactionType;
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
import java.util.regex.Pattern;

@Deprecated
public class ExpressExchangeProcessor extends BaseExchangeProcessor<ExpressExchangeDocument>{

    /**
     * Parses the older void-record layout, where each field has a fixed line and position.
     * Problems with single fields become warnings in the messages of the result, not exceptions,
     * so partly parsed data is still returned.
     */
    protected ExpressData createVoidDataOldFormat(String content,
            ObjectFactory<ExpressData> expressDataFactory) throws Exception {
        ExpressData expressData=null;
        if (content != null) {
            HashSet<Message> messages = new HashSet<Message>();

            expressData = expressDataFactory.createObject();

            // Line 0 is never read; the payment line is expected at index 1. Each later step reads
            // tokens at a fixed index, so a short record throws ArrayIndexOutOfBoundsException.
            String[] tokens = content.split("\n"); //$NON-NLS-1$
            int tokenIndex = 1;
            String token = tokens[tokenIndex].trim();

            Map<PaymentType, ExpressData.FOPDetails> fopDetails = new HashMap<PaymentType, ExpressData.FOPDetails>();
            BigDecimal totalFare = null;
            // The second word of the line is "<payment code>-<sum>"; the code gives both payment
            // type and passenger status.
            String[] entries = token.split("\\s+"); //$NON-NLS-1$
            if (entries.length > 1) {
                String[] values = entries[1].trim().split("-"); //$NON-NLS-1$
                // CASH is used only when the code is blank or missing; an unknown code gives null,
                // which is warned about and then drops the fare.
                PaymentType paymentType = PaymentType.CASH;
                PassengerStatus passengerStatus = null;
                BigDecimal fare = null;

                if (values.length > 0) {
                    String paymentTypeCode = values[0];
                    if (!TextUtil.isBlank(paymentTypeCode)) {
                        paymentType = getPaymentType(paymentTypeCode);
                        passengerStatus = getPassengerStatus(paymentTypeCode);
                        if (paymentType == null) {
                            messages.add(MessageHelper.createWarningMessage(
                                    Messages.ExpressExchangeProcessor_paymentTypeNotSupported,
                                    L10nResourcesManager.getStr(
                                            Messages.ExpressExchangeProcessor_paymentTypeCodeNotSupported,
                                            paymentTypeCode)));
                        }
                    } else {
                        messages.add(MessageHelper.createWarningMessage(
                                Messages.ExpressExchangeProcessor_cantDefinePaymentType,
                                L10nResourcesManager.getStr(
                                        Messages.ExpressExchangeProcessor_noDataPaymentType)));
                    }
                } else {
                    messages.add(MessageHelper.createWarningMessage(
                            Messages.ExpressExchangeProcessor_cantDefinePaymentType,
                            L10nResourcesManager.getStr(
                                    Messages.ExpressExchangeProcessor_noDataPaymentType)));
                }

                if (values.length > 1) {
                    try {
                        fare = new BigDecimal(values[1]);
                    } catch (NumberFormatException e) {
                        messages.add(MessageHelper.createWarningMessage(
                                Messages.ExpressExchangeProcessor_PaymentSumNotDefine,
                                L10nResourcesManager.getStr(
                                        Messages.ExpressExchangeProcessor_PaymentSumNan)));
                    }
                } else {
                    messages.add(MessageHelper.createWarningMessage(
                            Messages.ExpressExchangeProcessor_cantDefinePaymentSum,
                            L10nResourcesManager.getStr(
                                    Messages.ExpressExchangeProcessor_noDataPaymentSum)));
                }

                // Only one fare is read here, but it is summed per payment type so that the same
                // form of payment can collect more than once. totalFare is worked out and never
                // stored.
                if (paymentType != null && fare != null) {
                    ExpressData.FOPDetails details = fopDetails.get(paymentType);

                    if (details == null) {
                        details = new ExpressData.FOPDetails();
                        fopDetails.put(paymentType, details);
                    }

                    details.setFare(details.getFare() != null
                            ? details.getFare().add(fare)
                            : fare);
                    details.setPassengerStatus(passengerStatus);

                    totalFare = totalFare != null ? totalFare.add(fare) : fare;
                }
            }

            // Clear then putAll replaces what the factory object may already hold, and does not
            // merge with it.
            expressData.getFopDetails().clear();
            expressData.getFopDetails().putAll(fopDetails);

            tokenIndex++;
            token = tokens[tokenIndex].trim();

            String trainNumber = null;
            String slot = null;
            Date departureDate = null;

            String carriageNumber = null;
            CarriageType carriageType = null;

            entries = token.split("\\s+"); //$NON-NLS-1$
            if (entries.length > 0) {
                String trainNumberString = entries[0].trim(); //$NON-NLS-1$
                // The first character of the train entry is dropped. A numeric rest goes through
                // Integer to remove leading zeros, for example "0012" gives "12"; anything else is
                // kept as text.
                if (trainNumberString.length() > 1) {
                    trainNumberString = trainNumberString.substring(1);
                    try {
                        trainNumber = String.valueOf(
                                Integer.valueOf(trainNumberString));
                    } catch (NumberFormatException e) {
                        trainNumber = trainNumberString;
                    }
                } else {
                    messages.add(MessageHelper.createWarningMessage(
                            Messages.ExpressExchangeProcessor_cantDefineTrainNumber,
                            L10nResourcesManager.getStr(
                                    Messages.ExpressExchangeProcessor_noDataTrainNumber)));
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(
                        Messages.ExpressExchangeProcessor_cantDefineTrainNumber,
                        L10nResourcesManager.getStr(
                                Messages.ExpressExchangeProcessor_noDataTrainNumber)));
            }

            if (entries.length > 1) {
                slot = entries[1].trim();
            } else {
                messages.add(MessageHelper.createWarningMessage(
                        Messages.ExpressExchangeProcessor_cantDefineSlot,
                        L10nResourcesManager.getStr(
                                Messages.ExpressExchangeProcessor_noDataSlot)));
            }

            if (entries.length > 3) {
                String dateString = entries[2].trim(); //$NON-NLS-1$
                String timeString = entries[3].trim(); //$NON-NLS-1$
                String date = null;
                String time = null;

                if (dateString.length() > 1) {
                    date = dateString.substring(1);
                } else {
                    messages.add(MessageHelper.createWarningMessage(
                            Messages.ExpressExchangeProcessor_cantDefineDayDeparture,
                            L10nResourcesManager.getStr(
                                    Messages.ExpressExchangeProcessor_noDataDayDeparture)));
                }

                // Only characters from position 5 on are used as the time, and the first character
                // of the date entry is dropped.
                if (timeString.length() > 5) {
                    time = timeString.substring(5);
                } else {
                    messages.add(MessageHelper.createWarningMessage(
                            Messages.ExpressExchangeProcessor_cantDefineTimeDeparture,
                            L10nResourcesManager.getStr(
                                    Messages.ExpressExchangeProcessor_noDataTimeDeparture)));
                }

                if (date != null && time != null) {
                    try {
                        // The current year is added to the date for now; the issue date later
                        // fixes the year. Pattern "yyyy.dd.MM.HH.mm" means the date part is read
                        // as day then month.
                        String departureDateString = String.format(
                                "%s.%s.%s", //$NON-NLS-1$
                                Calendar.getInstance().get(Calendar.YEAR), date,
                                time);
                        departureDate = new SimpleDateFormat(
                                "yyyy.dd.MM.HH.mm").parse(departureDateString); //$NON-NLS-1$
                    } catch (ParseException e) {
                        messages.add(MessageHelper.createWarningMessage(
                                Messages.ExpressExchangeProcessor_dateDepartureNotDefine,
                                L10nResourcesManager.getStr(
                                        Messages.ExpressExchangeProcessor_dateHasWrongFormat)));
                    }
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(
                        Messages.ExpressExchangeProcessor_cantDefineDateDeparture,
                        L10nResourcesManager.getStr(
                                Messages.ExpressExchangeProcessor_noDataDateDeparture)));
            }

            if (entries.length > 4) {
                String carriageNumberString = entries[4].trim(); //$NON-NLS-1$
                // The carriage number follows a three-character prefix; leading zeros are removed
                // when the rest is numeric.
                if (carriageNumberString.length() > 3) {
                    carriageNumberString = carriageNumberString.substring(3);
                    try {
                        carriageNumber = String.valueOf(
                                Integer.valueOf(carriageNumberString));
                    } catch (NumberFormatException e) {
                        carriageNumber = carriageNumberString;
                    }
                } else {
                    messages.add(MessageHelper.createWarningMessage(
                            Messages.ExpressExchangeProcessor_cantDefineCarriageNumber,
                            L10nResourcesManager.getStr(
                                    Messages.ExpressExchangeProcessor_noDataCarriageNumber)));
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(
                        Messages.ExpressExchangeProcessor_cantDefineCarriageNumber,
                        L10nResourcesManager.getStr(
                                Messages.ExpressExchangeProcessor_noDataCarriageNumber)));
            }

            if (entries.length > 5) {
                String carriageTypeCode = entries[5].trim(); //$NON-NLS-1$
                if (!TextUtil.isBlank(carriageTypeCode)) {
                    carriageType = getCarriageType(carriageTypeCode);
                    if (carriageType == null) {
                        messages.add(MessageHelper.createWarningMessage(
                                Messages.ExpressExchangeProcessor_CarriageTypeNotSupported,
                                L10nResourcesManager.getStr(
                                        Messages.ExpressExchangeProcessor_CarriageTypeCodeNotSupported,
                                        carriageTypeCode)));
                    }
                } else {
                    messages.add(MessageHelper.createWarningMessage(
                            Messages.ExpressExchangeProcessor_cantDefineCarriageType,
                            L10nResourcesManager.getStr(
                                    Messages.ExpressExchangeProcessor_noDataCarriageType)));
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(
                        Messages.ExpressExchangeProcessor_cantDefineCarriageType,
                        L10nResourcesManager.getStr(
                                Messages.ExpressExchangeProcessor_noDataCarriageType)));
            }

            expressData.setTrainNumber(trainNumber);
            expressData.setSlot(slot);
            expressData.setDepartureDate(departureDate);
            expressData.setCarriageNumber(carriageNumber);
            expressData.setCarriageType(carriageType);

            // The line after the train line is skipped, and the seat line is two lines below it.
            tokenIndex++;
            tokenIndex++;
            token = tokens[tokenIndex].trim();

            List<Integer> places = new ArrayList<Integer>();
            ServiceClass serviceClass = null;

            entries = token.split("\\s+"); //$NON-NLS-1$

            if (entries.length > 0) {
                Integer place = null;

                try {
                    // Only the first seat is read, so the list has one item at most.
                    place = Integer.valueOf(entries[0].trim()); //$NON-NLS-1$
                } catch (NumberFormatException e) {
                    messages.add(MessageHelper.createWarningMessage(
                            Messages.ExpressExchangeProcessor_placeNumberNotDefined,
                            L10nResourcesManager.getStr(
                                    Messages.ExpressExchangeProcessor_valueNan)));
                }

                if (place != null) {
                    places.add(place);
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(
                        Messages.ExpressExchangeProcessor_cantDefinePlaceNumber,
                        L10nResourcesManager.getStr(
                                Messages.ExpressExchangeProcessor_noDataPlaceNumber)));
            }

            if (entries.length > 1) {
                // The service class is taken from the last entry after an eight-character prefix.
                String serviceClassString = entries[entries.length - 1].trim(); //$NON-NLS-1$
                if (serviceClassString.length() > 8) {
                    String serviceClassCode = serviceClassString.substring(8);
                    if (!TextUtil.isBlank(serviceClassCode)) {
                        serviceClass = getServiceClass(serviceClassCode);
                        if (serviceClass == null) {
                            messages.add(MessageHelper.createWarningMessage(
                                    Messages.ExpressExchangeProcessor_importImpossible,
                                    L10nResourcesManager.getStr(
                                            Messages.ExpressExchangeProcessor_classServiceCodeNotSupported,
                                            serviceClassCode)));
                        }
                    } else {
                        messages.add(MessageHelper.createWarningMessage(
                                Messages.ExpressExchangeProcessor_cantDefineClassService,
                                L10nResourcesManager.getStr(
                                        Messages.ExpressExchangeProcessor_noDataClassService)));
                    }
                } else {
                    messages.add(MessageHelper.createWarningMessage(
                            Messages.ExpressExchangeProcessor_cantDefineClassService,
                            L10nResourcesManager.getStr(
                                    Messages.ExpressExchangeProcessor_noDataClassService)));
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(
                        Messages.ExpressExchangeProcessor_cantDefineClassService,
                        L10nResourcesManager.getStr(
                                Messages.ExpressExchangeProcessor_noDataClassService)));
            }

            expressData.getPlaces().clear();
            expressData.getPlaces().addAll(places);
            expressData.setServiceClass(serviceClass);

            tokenIndex++;
            token = tokens[tokenIndex].trim();

            String pnr = null;
            Date issueDate = null;
            String pccCode = null;
            String systemNumber = null;

            StringBuilder stringBulder = new StringBuilder();
            stringBulder.append(tokens[tokenIndex]);
            // The header block may wrap over several lines; lines are joined until one looks like
            // a passenger line that begins with a document code and holds a "/" and an "=".
            // tokenIndex moves with each joined line, so the passenger line is read next.
            for (int i = tokenIndex + 1; i < tokens.length; i++) {
                String nextToken = tokens[i];
                if (Pattern
                        .compile(
                                "^((.+/)*((ПН)|(ЗП)|(СП)|(ДП)|(ПС)|(СР)|(ВБ)|(УВ)|(ЗЗ)|(БГ)|(ВЖ)|(СУ)|(СВ)|(ПМ)|(СО)|(ПБ)|(ЗМ)|(ПУ)|(ПК)|(ПТ)|(ПЗ)|(УЛ)|(ИИ)).+/.+=.+/*)+$") //$NON-NLS-1$
                        .matcher(nextToken.trim()).find()) {
                    break;
                }
                stringBulder.append(nextToken);
                tokenIndex++;
            }
            token = stringBulder.toString().trim();

            // Splitting on whitespace, "/", "(" and ")" gives fixed positions: PNR at 2, issue
            // date and time at 3 and 4, console code at 5 and system number at 8.
            entries = token.split("[\\s/()]+"); //$NON-NLS-1$

            if (entries.length > 2) {
                pnr = entries[2].trim(); //$NON-NLS-1$
            } else {
                messages.add(MessageHelper.createWarningMessage(
                        Messages.ExpressExchangeProcessor_cantDefinePNR,
                        L10nResourcesManager.getStr(
                                Messages.ExpressExchangeProcessor_noDataPNR)));
            }

            // The issue date is joined as "ddMMyy.HHmm" from two separate entries, for example
            // "120318" and "1435" become "120318.1435".
            if (entries.length > 4) {
                try {
                    String issueDateString = String.format("%s.%s", //$NON-NLS-1$
                            entries[3].trim(), //$NON-NLS-1$
                            entries[4].trim()); //$NON-NLS-1$
                    issueDate = new SimpleDateFormat("ddMMyy.HHmm") //$NON-NLS-1$
                            .parse(issueDateString);
                    // This rereads the departure date set earlier, so the departure line must be
                    // parsed and stored before this block runs.
                    Date departureDate1 = expressData.getDepartureDate();
                    if (departureDate1 != null) {
                        Calendar departureCalendar = Calendar.getInstance();
                        Calendar issueCalendar = Calendar.getInstance();

                        departureCalendar.setTime(departureDate1);
                        issueCalendar.setTime(issueDate);

                        // The departure line carries no year, so the year is first taken from the
                        // issue date; the checks below only move it back or forward by one year.
                        departureCalendar.set(Calendar.YEAR,
                                issueCalendar.get(Calendar.YEAR));

                        // Issue date and departure date can straddle a new year: a departure on 31
                        // December next to an issue on 1 January keeps the previous year instead
                        // of the issue year.
                        if (departureCalendar.get(Calendar.MONTH) == 11
                                && departureCalendar.get(Calendar.DAY_OF_MONTH) == 31
                                && issueCalendar.get(Calendar.MONTH) == 0
                                && issueCalendar.get(Calendar.DAY_OF_MONTH) == 1) {
                            departureCalendar.add(Calendar.YEAR, -1);
                        }

                        departureDate1 = departureCalendar.getTime();
                        // If issue falls 12 hours or more after departure in the same year, the
                        // departure is taken to be in the next year. For example, issue 10 March
                        // 09:00 and departure 05 March 10:00 differ by 119 hours, so the departure
                        // moves forward a year.
                        if (issueDate.after(departureDate1)) {
                            // Integer division truncates toward zero, so 11 hours 59 minutes gives
                            // 11 and does not shift the year.
                            long differenceInHours = (issueCalendar
                                    .getTimeInMillis() - departureCalendar
                                    .getTimeInMillis()) / (60 * 60 * 1000);
                            if (differenceInHours >= 12) {
                                departureCalendar.add(Calendar.YEAR, 1);
                            }
                        }

                        departureDate1 = departureCalendar.getTime();

                        expressData.setDepartureDate(departureDate1);
                    }
                } catch (ParseException e) {
                    messages.add(MessageHelper.createWarningMessage(
                            Messages.ExpressExchangeProcessor_dateOpNotDefine,
                            L10nResourcesManager.getStr(
                                    Messages.ExpressExchangeProcessor_dateHasWrongFormat)));
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(
                        Messages.ExpressExchangeProcessor_cantDefineDateOp,
                        L10nResourcesManager.getStr(
                                Messages.ExpressExchangeProcessor_noDataDateOp)));
            }

            if (entries.length > 5) {
                String pccCodeString = entries[5].trim(); //$NON-NLS-1$
                if (pccCodeString.length() > 2) {
                    pccCode = pccCodeString.substring(2);
                } else {
                    messages.add(MessageHelper.createWarningMessage(
                            Messages.ExpressExchangeProcessor_cantDefineCodeConsole,
                            L10nResourcesManager.getStr(
                                    Messages.ExpressExchangeProcessor_noDataCodeConsole)));
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(
                        Messages.ExpressExchangeProcessor_cantDefineCodeConsole,
                        L10nResourcesManager.getStr(
                                Messages.ExpressExchangeProcessor_noDataCodeConsole)));
            }

            if (entries.length > 8) {
                String systemNumberString = entries[8].trim(); //$NON-NLS-1$
                if (systemNumberString.length() > 4) {
                    systemNumber = systemNumberString.substring(4);
                } else {
                    messages.add(MessageHelper.createWarningMessage(
                            Messages.ExpressExchangeProcessor_cantDefineTicketNumber,
                            L10nResourcesManager.getStr(
                                    Messages.ExpressExchangeProcessor_noDataTicketNumber)));
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(
                        Messages.ExpressExchangeProcessor_cantDefineTicketNumber,
                        L10nResourcesManager.getStr(
                                Messages.ExpressExchangeProcessor_noDataTicketNumber)));
            }

            expressData.setPnr(pnr);
            expressData.setIssueDate(issueDate);
            expressData.setPccCode(pccCode);
            expressData.setSystemNumber(systemNumber);

            tokenIndex++;
            token = tokens[tokenIndex].trim();

            List<Traveller> travellers = new ArrayList<Traveller>();
            String[] entries1 = token.split("[/]"); //$NON-NLS-1$

            String certificateNumber = null;
            Date certificateIssueDate = null;

            int startEntry = 0;
            int endEntry = 0;

            for (int i = 0; i < entries1.length; i++) {

                // Entries that start with "СПР" or "СПРАВКА" are skipped, so they are never taken
                // as document codes.
                if (!(Pattern.compile("^(СПР|СПРАВКА.*)$").matcher(entries1[i].trim()).find())) { //$NON-NLS-1$

                    if (Pattern
                            .compile(
                                    "^((ПН)|(ЗП)|(СП)|(ДП)|(ПС)|(СР)|(ВБ)|(УВ)|(ЗЗ)|(БГ)|(ВЖ)|(СУ)|(СВ)|(ПМ)|(СО)|(ПБ)|(ЗМ)|(ПУ)|(ПК)|(ПТ)|(ПЗ)|(УЛ)|(ИИ)).+$") //$NON-NLS-1$
                            .matcher(entries1[i].trim()).find()) {
                        if (i + 1 < entries1.length) {

                            PassportType passportType = null;
                            String passportNumber = null;
                            String lastName = null;
                            String firstName = null;
                            String middleName = null;
                            Date birthday = null;
                            DictionaryReference<Country> citizenship = null;
                            Gender gender = null;

                            // Each passenger takes the entries from the end of the previous one up
                            // to the name entry after its document entry. A gap of 4 means two
                            // extra entries stand in front, which are read as certificate number
                            // and date.
                            startEntry = endEntry;
                            // i is moved past the name entry so that the name is not tested again
                            // as a document code.
                            endEntry = i + 2;
                            i++;

                            if (endEntry - startEntry == 4) {
                                certificateNumber = entries1[startEntry].trim(); //$NON-NLS-1$

                                String certificateDateString = entries1[startEntry + 1]
                                        .trim(); //$NON-NLS-1$
                                // An unparseable certificate date throws ParseException, which is
                                // not caught here and leaves the whole method.
                                certificateIssueDate = new SimpleDateFormat(
                                        "ddMMyy") //$NON-NLS-1$
                                        .parse(certificateDateString);
                            }

                            // The document entry is always the one just before the name, that is i
                            // itself; Math.max keeps it from going below the start of the
                            // passenger.
                            int entryIndexOffset = Math.max(startEntry,
                                    endEntry - 2);

                            if (entries1.length > entryIndexOffset) {
                                String passportString = entries1[entryIndexOffset]
                                        .trim(); //$NON-NLS-1$
                                if (passportString.length() > 1) {
                                    // The first two characters are the document type code and the
                                    // rest is the number, for example "ПН1234567" gives type "ПН"
                                    // and number "1234567".
                                    String passportTypeCode = passportString.substring(0,
                                            2);

                                    passportType = getPassportType(passportTypeCode);

                                    if (passportType == null) {
                                        messages.add(MessageHelper.createWarningMessage(
                                                        Messages.ExpressExchangeProcessor_passportTypeNotSupported,
                                                        L10nResourcesManager.
                                                        getStr(
                                                                Messages.ExpressExchangeProcessor_passportTypeCodeNotSupported,
                                                                passportTypeCode)));
                                    }
                                } else {
                                    messages.add(MessageHelper.createWarningMessage(
                                            Messages.ExpressExchangeProcessor_cantDefinePassportType,
                                            L10nResourcesManager.getStr(
                                                    Messages.ExpressExchangeProcessor_noDataPaymentType)));
                                }

                                if (passportString.length() > 2) {
                                    passportNumber = passportString.substring(2);
                                } else {
                                    messages.add(MessageHelper.createWarningMessage(
                                            Messages.ExpressExchangeProcessor_cantDefinePassportNumber,
                                            L10nResourcesManager.getStr(
                                                    Messages.ExpressExchangeProcessor_noDataPassportNumber)));
                                }
                            } else {
                                messages.add(MessageHelper.createWarningMessage(
                                        Messages.ExpressExchangeProcessor_cantDefinePassportData,
                                        L10nResourcesManager.getStr(
                                                Messages.ExpressExchangeProcessor_noDataPassport)));
                            }

                            if (entries1.length > entryIndexOffset + 1) {
                                String nameString = entries1[entryIndexOffset + 1]
                                        .trim(); //$NON-NLS-1$
                                String[] values = nameString.split("[=]"); //$NON-NLS-1$

                                if (values.length > 0) {
                                    lastName = values[0].trim().replaceAll(
                                            "[\\d-]", ""); //$NON-NLS-1$ //$NON-NLS-2$
                                } else {
                                    messages.add(MessageHelper.createWarningMessage(
                                            Messages.ExpressExchangeProcessor_cantDefineSurname,
                                            L10nResourcesManager.getStr(
                                                    Messages.ExpressExchangeProcessor_noDataSurname)));
                                }

                                if (values.length > 1) {
                                    String firstNameString = values[1]
                                            .trim(); //$NON-NLS-1$

                                    // A single two-letter first-name part with no third part is
                                    // read as initials, for example "ИВАНОВ=ИП" gives first name
                                    // "И" and middle name "П".
                                    if (firstNameString.length() == 2
                                            && values.length == 2) {
                                        String initialsString = firstNameString
                                                .replaceAll("[\\d-]", ""); //$NON-NLS-1$ //$NON-NLS-2$

                                        if (initialsString.length() > 0) {
                                            firstName = initialsString
                                                    .substring(0, 1);
                                            middleName = initialsString
                                                    .substring(1);
                                        }
                                    } else {
                                        firstName = firstNameString.replaceAll(
                                                "[\\d-]", ""); //$NON-NLS-1$ //$NON-NLS-2$
                                    }
                                } else {
                                    messages.add(MessageHelper.createWarningMessage(
                                            Messages.ExpressExchangeProcessor_cantDefineName,
                                            L10nResourcesManager.getStr(
                                                    Messages.ExpressExchangeProcessor_noDataName)));
                                }

                                // The middle name is looked up only when the initials did not
                                // already fill it.
                                if (middleName == null) {
                                    if (values.length > 2) {
                                        middleName = values[2].trim()
                                                .replaceAll("[\\d-]", ""); //$NON-NLS-1$ //$NON-NLS-2$
                                    } else {
                                        messages.add(MessageHelper.createWarningMessage(
                                                Messages.ExpressExchangeProcessor_cantDefineMiddlename,
                                                L10nResourcesManager.getStr(
                                                        Messages.ExpressExchangeProcessor_noDataMiddlename)));
                                    }
                                }
                            }

                            // Birthday, citizenship and gender are optional entries after the
                            // name; each is used only when its entry matches the expected shape,
                            // otherwise it is skipped without a warning.
                            if (entries1.length > entryIndexOffset + 2
                                    && Pattern.compile("^\\d{8}$") //$NON-NLS-1$
                                            .matcher(entries1[entryIndexOffset + 2]
                                                    .trim()).find()) {
                                String birthdayString = entries1[entryIndexOffset + 2]
                                        .trim(); //$NON-NLS-1$
                                try {
                                    birthday = new SimpleDateFormat("ddMMyyyy") //$NON-NLS-1$
                                            .parse(birthdayString);
                                } catch (ParseException e) {
                                    messages.add(MessageHelper.createWarningMessage(
                                            Messages.ExpressExchangeProcessor_birthdayNotDefine,
                                            L10nResourcesManager.getStr(
                                                    Messages.ExpressExchangeProcessor_dateHasWrongFormat)));
                                }
                            }

                            if (entries1.length > entryIndexOffset + 3
                                    && Pattern.compile("^\\w{3}$") //$NON-NLS-1$
                                            .matcher(entries1[entryIndexOffset
                                                    + 3].trim()).find()) {
                                String citizenshipCodeString = entries1[entryIndexOffset + 3]
                                        .trim(); //$NON-NLS-1$
                                // ISO codes are tried first and ISO alpha-3 codes second; when
                                // several countries match, the first is used and a warning is
                                // added.
                                Collection<Country> citizenships = DictionaryCache
                                        .get()
                                        .lookup(Country.class,
                                                citizenshipCodeString,
                                                new String[] {
                                                    CodeSystem.ISO.name() });

                                if (citizenships.isEmpty()) {
                                    citizenships = DictionaryCache
                                            .get()
                                            .lookup(
                                                    Country.class,
                                                    citizenshipCodeString,
                                                    new String[] { CodeSystem.ISO_ALPHA3
                                                            .name() });
                                }

                                if (citizenships.size() > 1) {
                                    messages.add(MessageHelper.createWarningMessage(
                                            Messages.ExpressExchangeProcessor_citizenshipMayWrong,
                                            L10nResourcesManager.getStr(
                                                    Messages.ExpressExchangeProcessor_moreOneCountryFound,
                                                    citizenshipCodeString)));
                                }

                                Iterator<Country> iterator = citizenships
                                        .iterator();
                                Country country = iterator.hasNext()
                                        ? iterator.next()
                                        : null;
                                if (country != null) {
                                    citizenship = (DictionaryReference) country.toReference();
                                } else {
                                    messages.add(MessageHelper.createWarningMessage(
                                            Messages.ExpressExchangeProcessor_citizenshipNotDefine,
                                            L10nResourcesManager.getStr(
                                                    Messages.ExpressExchangeProcessor_countryNotFound,
                                                    citizenshipCodeString)));
                                }
                            }

                            if (entries1.length > entryIndexOffset + 4
                                    && Pattern.compile("^((М)|(M)|(Ж)|(F))$") //$NON-NLS-1$
                                            .matcher(entries1[entryIndexOffset + 4]
                                                    .trim()).find()) {
                                String genderCode = entries1[entryIndexOffset + 4]
                                        .trim(); //$NON-NLS-1$
                                gender = getGender(genderCode);
                                if (gender == null) {
                                    messages.add(MessageHelper.createWarningMessage(
                                            Messages.ExpressExchangeProcessor_genderNotSupported,
                                            L10nResourcesManager.getStr(
                                                    Messages.ExpressExchangeProcessor_genderCodeNotSupported,
                                                    genderCode)));
                                }
                            }

                            // A passenger with no field found at all is reported and not added, so
                            // a passenger entry with no data does not turn into an empty
                            // traveller.
                            if (passportType == null && passportNumber == null
                                    && lastName == null && firstName == null
                                    && middleName == null && birthday == null
                                    && citizenship == null && gender == null) {
                                messages.add(MessageHelper.createWarningMessage(
                                        Messages.ExpressExchangeProcessor_cantDefinePassenger,
                                        L10nResourcesManager.getStr(
                                                Messages.ExpressExchangeProcessor_noDataPassenger)));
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

                                String fullName = TextUtil
                                        .buildFullName(passport);

                                traveller.setName(fullName);
                                traveller.setCyrillicName(
                                        TextUtil.translit(fullName, false));
                                traveller.setBirthday(birthday);
                                traveller.setGender(gender);
                                traveller.setPassport(passport);

                                travellers.add(traveller);
                            }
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

            StringBuilder stringBulder1 = new StringBuilder();
            stringBulder1.append(tokens[tokenIndex]);
            // Every remaining line is joined without separators as fare calculation text, so this
            // must come last. Any text from "ВРЕМЯ" or "ПРИБЫТИЕ" onward is cut off.
            for (int i = tokenIndex + 1; i < tokens.length; i++) {
                String nextToken = tokens[i];
                stringBulder1.append(nextToken);
                tokenIndex++;
            }
            token = stringBulder1.toString().trim();

            int index = token.indexOf("ВРЕМЯ"); //$NON-NLS-1$
            if (index != -1) {
                token = token.substring(0, index).trim();
            }

            index = token.indexOf("ПРИБЫТИЕ"); //$NON-NLS-1$
            if (index != -1) {
                token = token.substring(0, index).trim();
            }

            fareCalculationData = token;

            expressData.setFareCalculationData(fareCalculationData);

			//set default values for common fields
            String blankTypeCode = "РЖД Слип"; //$NON-NLS-1$
            String blankOwnerCode = CommonRailwayParsersHelper
                    .getBlankOwnerCode(GdsName.EXPRESS);
            TransactionType transactionType = TransactionType.CANCEL;
            TicketType ticketType = TicketType.OWN;

            expressData.setContent(content);
            expressData.setBlankTypeCode(blankTypeCode);
            expressData.setBlankOwnerCode(blankOwnerCode);
            expressData.setTransactionType(transactionType);
            expressData.setTicketType(ticketType);
            // Messages are replaced, not added to, so only warnings from this parse are kept.
            expressData.getMessages().clear();
            expressData.getMessages().addAll(messages);
        } else {
            // A null record is refused outright; any other content is parsed with warnings in
            // place of errors.
            throw new Exception("Corrupted record!"); //$NON-NLS-1$
        }
        
		return expressData;
    }        
}
