/*
 * Reads a Teletrain railway exchange XML document from the message context and fills a
 * TeletrainRailwayData entity with the sale or refund details it carries. process hands the
 * document's root element to parse, which works in three passes. First it reads each element into
 * a local variable, resolving codes to enums and stations through dictionary helpers. Then it sets
 * the fixed blank attributes, and only after that does it write every value to the entity.
 * Problems found while reading do not stop the parse: each becomes a warning Message collected in
 * a set and stored on the entity at the end, and the affected field is left null.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.teletrain;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.railway.CarriageType;
import com.evtavan.xtrip.common.model.booking.railway.CompartmentType;
import com.evtavan.xtrip.common.model.booking.railway.ServiceClass;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStation;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.parsers.model.TransactionType;
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductDictionaryHelper;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.parsers2.teletrain.TeletrainHelper;
import com.evtavan.xtrip.server.railway.ibus.parsers.common.CommonRailwayParsersHelper;
import com.evtavan.xtrip.server.railway.ibus.parsers.ufs.UFSHelper;
import com.evtavan.xtrip.server.railway.model.helpers.RzdServiceConverter;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Processor step in the message bus that keeps no state of its own between calls; all intermediate
 * values live in locals of parse.
 */
public class TeletrainParseRailwayProductCommonExchangeDataProcessor extends BaseProcessor {

    /**
     * Written to the entity as the blank type code of every parsed document, whatever the document
     * contains.
     */
    public static final String BLANK_TYPE_CODE = "РЖД ЭБ";

    /**
     * Takes the DOM document and the target data object from the context under their exchange keys
     * and parses in place. The result reaches later steps only through the mutated data object,
     * not through a return value.
     */
    public void process(MessageContext context) throws Exception {
        Document document = (Document) context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_ENTRY);
        TeletrainRailwayData data = (TeletrainRailwayData) context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
        Boolean registrationPhase = (Boolean) context.getObject(IBusParsersContextKeys.REGISTRATION_PHASE);
        boolean registration = registrationPhase != null && registrationPhase;

        // Parsing starts at the document root, so every element path read below is relative to it.
        parse(document.getDocumentElement(), data);
    }

    /**
     * Reads every field of the document into locals first and writes them to teletrainData only at
     * the end. If a helper throws in between, the entity's typed fields keep their previous values
     * and only its content has been set. Values that cannot be parsed become warnings and null
     * fields rather than exceptions.
     */
    private void parse(Element element, TeletrainRailwayData teletrainData) throws Exception {
        //сборный список возникших сообщений для записи в сущность данных
        HashSet<Message> messages = new HashSet();

        /*
         * структурные элементы исходного документа
         */
        TransactionType transactionType = null;
        String pnr = null;
        DictionaryReference departureStation;
        DictionaryReference arriveStation;
        String systemNumber = null;
        Date issueDate = null;
        Date departureDate = null;
        Date arriveDate = null;
        String trainNumber = null;
        String slot = null;
        String carriageNumber = null;
        CarriageType carriageType = null;
        String agentCode = null;
        String pccCode = null;
        BigDecimal totalAmount = null;
        BigDecimal tariffAmount = null;
        BigDecimal serviceAmount = null;
        BigDecimal totalVatAmount = null;
        BigDecimal tariffVatAmount = null;
        BigDecimal serviceVatAmount = null;
        BigDecimal segmentAmount = null;
        BigDecimal reservedSeatAmount = null;
        CompartmentType compartmentType = null;
        ServiceClass serviceClass = null;
        String blankTypeCode = null;
        String blankOwnerCode = null;
        TicketType ticketType = null;
        String carrierInn = null;
        // Travellers and places are gathered across all Passenger elements, so places holds the
        // seats of every passenger in one flat list in document order, duplicates included.
        List<Traveller> travellers = new ArrayList();
        List<String> places = new ArrayList();

        // Stores the serialized source XML before anything is read, so the raw content is on the
        // entity even if a later step throws.
        teletrainData.setContent(XUtil.toString(element, "utf-8"));

        /*
         *   1) STEP - чтение элементов входного документа
         */

        String s;
        //тип операции
        s = XHelper.readString(element, "Type");
        // An absent or blank Type leaves transactionType null without a warning; only a present
        // but unrecognised code produces one.
        if (!TextUtil.isBlank(s)) {
            transactionType = getTransactionType(s);
            if (transactionType == null) {
                messages.add(MessageHelper.createWarningMessage(Messages.TeletrainExchangeProcessor_transactionTypeDefineFailed,
                        L10nResourcesManager.getStr(Messages.TeletrainExchangeProcessor_transactionTypeWithCodeNotSupported, s)));
            }
        }

        // The booking number comes from TransID for a sale and from PrevTransID for a refund; for
        // a cancel or an unknown type, pnr stays null.
        if (transactionType == TransactionType.SELL) {
            pnr = XHelper.readString(element, "TransID");
        } else if (transactionType == TransactionType.REFUND) {
            pnr = XHelper.readString(element, "PrevTransID");
        }

        //станции отправления и прибытия
        departureStation = null;
        { //поиск станции по коду, затем по названию
            s = XHelper.readString(element, "StationFrom@Code");
            // Stations are looked up first by code in any of its variants. When several match, a
            // warning is added, but the first one returned by the collection's iterator is still
            // used.
            Collection<RailwayStation> cd = RailwayProductDictionaryHelper.findStationsByAnyCodeVariant(s);
            if (cd.size() > 1) {
                messages.add(MessageHelper.createWarningMessage(Messages.TeletrainExchangeProcessor_departureStationDefineAmbiguous,
                        L10nResourcesManager.getStr(Messages.TeletrainExchangeProcessor_stationWithCodeMultipleFound, s)));
            }
            Iterator<RailwayStation> ci = cd.iterator();
            RailwayStation rs = ci.hasNext() ? ci.next() : null;
            if (rs != null) {
                departureStation = rs.toReference();
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.TeletrainExchangeProcessor_departureStationDefineFailed,
                        L10nResourcesManager.getStr(Messages.TeletrainExchangeProcessor_stationWithCodeNotFound, s)));
            }
            // Falls back to the station name only when the code lookup found nothing. The
            // not-found-by-code warning is kept even when the name lookup then succeeds, so a
            // resolved station can still carry a warning.
            if (departureStation == null) {
                s = XHelper.readString(element, "StationFrom");
                cd = RailwayProductDictionaryHelper.findStationsByTranslationOrSpellVariant(s);
                if (cd.size() > 1) {
                    messages.add(MessageHelper.createWarningMessage(Messages.TeletrainExchangeProcessor_departureStationDefineAmbiguous,
                            L10nResourcesManager.getStr(Messages.TeletrainExchangeProcessor_stationWithNameMultipleFound, s)));
                }
                ci = cd.iterator();
                rs = ci.hasNext() ? ci.next() : null;
                if (rs != null) {
                    departureStation = rs.toReference();
                } else {
                    messages.add(MessageHelper.createWarningMessage(Messages.TeletrainExchangeProcessor_departureStationDefineFailed,
                            L10nResourcesManager.getStr(Messages.TeletrainExchangeProcessor_stationWithNameNotFound, s)));
                }
            }
        }

        // The carrier tax number is copied as read, without validation, and is stored later as an
        // additional field.
        s = XHelper.readString(element, "CarrierInn");
        carrierInn = s;

        arriveStation = null;
        {
            // The arrival station is resolved the same way as the departure station: code first,
            // first match on ambiguity, then name.
            s = XHelper.readString(element, "StationTo@Code");
            Collection<RailwayStation> cd = RailwayProductDictionaryHelper.findStationsByAnyCodeVariant(s);
            if (cd.size() > 1) {
                messages.add(MessageHelper.createWarningMessage(Messages.TeletrainExchangeProcessor_arriveStationDefineAmbiguous,
                        L10nResourcesManager.getStr(Messages.TeletrainExchangeProcessor_stationWithCodeMultipleFound, s)));
            }
            Iterator<RailwayStation> ci = cd.iterator();
            RailwayStation rs = ci.hasNext() ? ci.next() : null;
            if (rs != null) {
                arriveStation = rs.toReference();
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.TeletrainExchangeProcessor_arriveStationDefineFailed,
                        L10nResourcesManager.getStr(Messages.TeletrainExchangeProcessor_stationWithCodeNotFound, s)));
            }

            // Testing rs here is equivalent to testing arriveStation, because arriveStation is set
            // exactly when rs is non-null.
            if (rs == null) {
                s = XHelper.readString(element, "StationTo");
                cd = RailwayProductDictionaryHelper.findStationsByTranslationOrSpellVariant(s);
                if (cd.size() > 1) {
                    messages.add(MessageHelper.createWarningMessage(Messages.TeletrainExchangeProcessor_arriveStationDefineAmbiguous,
                            L10nResourcesManager.getStr(Messages.TeletrainExchangeProcessor_stationWithNameMultipleFound, s)));
                }
                ci = cd.iterator();
                rs = ci.hasNext() ? ci.next() : null;
                if (rs != null) {
                    arriveStation = rs.toReference();
                } else {
                    messages.add(MessageHelper.createWarningMessage(Messages.TeletrainExchangeProcessor_arriveStationDefineFailed,
                            L10nResourcesManager.getStr(Messages.TeletrainExchangeProcessor_stationWithNameNotFound, s)));
                }
            }
        }
        
        //дата выпуска БСО
        s = XHelper.readString(element, "ConfirmTime");
        // Dates use the Teletrain date-time format. A blank value leaves the date null silently,
        // and a malformed one leaves it null with a warning. issueDate is read before the Blank
        // amounts because the VAT rate lookup below is given it.
        if (!TextUtil.isBlank(s)) {
            try {
                issueDate = TeletrainHelper.getDateTimeFormat().parse(s);
            } catch (ParseException ex) {
                messages.add(MessageHelper.createWarningMessage(Messages.TeletrainExchangeProcessor_issueDateDefineFailed,
                        L10nResourcesManager.getStr(Messages.TeletrainExchangeProcessor_dateHasWrongFormat)));
            }
        }
        //дата  отправления
        s = XHelper.readString(element, "DepartTime");
        if (!TextUtil.isBlank(s)) {
            try {
                departureDate = TeletrainHelper.getDateTimeFormat().parse(s);
            } catch (ParseException ex) {
                messages.add(MessageHelper.createWarningMessage(Messages.TeletrainExchangeProcessor_departureDateDefineFailed,
                        L10nResourcesManager.getStr(Messages.TeletrainExchangeProcessor_dateHasWrongFormat)));
            }
        }
        //дата прибытия
        s = XHelper.readString(element, "ArrivalTime");
        if (!TextUtil.isBlank(s)) {
            try {
                arriveDate = TeletrainHelper.getDateTimeFormat().parse(s);
            } catch (ParseException ex) {
                messages.add(MessageHelper.createWarningMessage(Messages.TeletrainExchangeProcessor_arriveDateDefineFailed,
                        L10nResourcesManager.getStr(Messages.TeletrainExchangeProcessor_dateHasWrongFormat)));
            }
        }
        //поезд и слот   
        s = XHelper.readString(element, "TrainNum");
        //ожидаемый формат строки: 12345ABC
        String expression = "^([\\d]+)([\\D]*)$";
        // The pattern requires at least one leading digit followed only by non-digits. "12345ABC"
        // gives train "12345" and slot "ABC", "123" gives slot "", and "12A3" does not match.
        Pattern pattern = Pattern.compile(expression);
        // A missing TrainNum is matched as "", which fails the pattern, so an absent train number
        // also produces a warning.
        Matcher matcher = pattern.matcher(s != null ? s : "");
        if (matcher.matches()) {
            trainNumber = matcher.group(1);
            slot = matcher.group(2);
        } else {
            messages.add(MessageHelper.createWarningMessage(Messages.TeletrainExchangeProcessor_trainDataDefineFailed,
                    L10nResourcesManager.getStr(Messages.TeletrainExchangeProcessor_dataHasWrongFormat)));
        }
        //номер вагона   
        carriageNumber = XHelper.readString(element, "CarNum");

        //тип вагона   
        s = XHelper.readString(element, "CarType");
        if (!TextUtil.isBlank(s)) {
            // Car type letters map to CarriageType through getCarriageType; an unknown letter
            // leaves carriageType null and adds a warning.
            carriageType = getCarriageType(s);
            if (carriageType == null) {
                messages.add(MessageHelper.createWarningMessage(Messages.TeletrainExchangeProcessor_carriageTypeDefineFailed,
                        L10nResourcesManager.getStr(Messages.TeletrainExchangeProcessor_carriageTypeWithCodeNotSupported, s)));
            }
        }
        
        //код агента
        agentCode = XHelper.readString(element, "Agent");
        //код пульта
        pccCode = XHelper.readString(element, "Agent");
        //специфичный класс  
        s = XHelper.readString(element, "GenderClass");
        if (!TextUtil.isBlank(s)) {
            compartmentType = getCompartmentType(s);
            if (compartmentType == null) {
                messages.add(MessageHelper.createWarningMessage(Messages.TeletrainExchangeProcessor_compartmentTypeDefineFailed,
                        L10nResourcesManager.getStr(Messages.TeletrainExchangeProcessor_compartmentTypeWithCodeNotSupported, s)));
            }
        } else {
            // A missing or blank GenderClass defaults to the common compartment, whereas an
            // unrecognised code leaves compartmentType null.
            compartmentType = CompartmentType.COMMON;
        }
        //тип сервиса   
        s = XHelper.readString(element, "ServiceClass");
        if (!TextUtil.isBlank(s)) {
            /*
             *  преобразуем строку, разделённую пробелами:
             * "2S (4 мест.) 02 мягкий" ->  "2S"
             */
            s = s.split(" ")[0];
            // Only the first space-separated token is looked up. A value starting with a space
            // splits to an empty first token, which getServiceClass turns into null and so into a
            // warning.
            serviceClass = getServiceClass(s);
            if (serviceClass == null) {
                messages.add(MessageHelper.createWarningMessage(Messages.TeletrainExchangeProcessor_serviceClassDefineFailed,
                        L10nResourcesManager.getStr(Messages.TeletrainExchangeProcessor_serviceClassWithCodeNotSupported, s)));
            }
        }

        //элемент "Blank" в документе может отсутствовать
        Element blankElement = XmlUtil.getElement(element, "Blank");
         
        // Without a Blank element, systemNumber and all amounts stay null and no warning is added
        // for them.
        if (blankElement != null) {
            systemNumber = XHelper.readString(blankElement, "TicketNum");

            // Each amount is parsed with the BigDecimal string constructor, so the decimal
            // separator must be a dot. A bad value leaves only that amount null with a warning;
            // the others are still read.
            s = XHelper.readString(blankElement, "Amount");
            if (!TextUtil.isBlank(s)) {
                try {
                    totalAmount = new BigDecimal(s);
                } catch (NumberFormatException ex) {
                    messages.add(MessageHelper.createWarningMessage(Messages.TeletrainExchangeProcessor_blankTotalAmountDefineFailed,
                            L10nResourcesManager.getStr(Messages.TeletrainExchangeProcessor_amountNotNumber)));
                }
            }

            s = XHelper.readString(blankElement, "AmountNDS");
            if (!TextUtil.isBlank(s)) {
                try {
                    totalVatAmount = new BigDecimal(s);
                } catch (NumberFormatException ex) {
                    messages.add(MessageHelper.createWarningMessage(Messages.TeletrainExchangeProcessor_blankTotalVatAmountDefineFailed,
                            L10nResourcesManager.getStr(Messages.TeletrainExchangeProcessor_amountNotNumber)));
                }
            }

            s = XHelper.readString(blankElement, "ServiceNDS");
            if (!TextUtil.isBlank(s)) {
                try {
                    serviceVatAmount = new BigDecimal(s);
                } catch (NumberFormatException ex) {
                    messages.add(MessageHelper.createWarningMessage(Messages.TeletrainExchangeProcessor_blankServiceVatAmountDefineFailed,
                            L10nResourcesManager.getStr(Messages.TeletrainExchangeProcessor_amountNotNumber)));
                }
            }

            // Tariff VAT is total VAT minus service VAT, for example 166.67 - 30.00 = 136.67. It
            // stays null unless both parts were read.
            if (totalVatAmount != null && serviceVatAmount != null) {
                tariffVatAmount = MiscUtil.sum(
                        totalVatAmount,
                        MiscUtil.negate(serviceVatAmount));
            }

            /*
             * распределение суммы с НДС между услугой и тарифом
             * (некоторая погрешность из-за нахождения округленной НДС-составляющей услуги вместо точной)
             */
            double vatRat = RailwayProductHelper.getVatRate(VatBasisType.SERVICE, issueDate);
            // The vatRat check keeps the double division from yielding Infinity, which
            // BigDecimal.valueOf would reject with NumberFormatException. The rate is requested
            // for issueDate even when ConfirmTime was missing or malformed and issueDate is null.
            if (totalAmount != null && serviceVatAmount != null && vatRat != 0) {
                // The service amount including VAT is rebuilt from its VAT part as vat / rate *
                // (100 + rate). It is then passed through MiscUtil.round with HALF_UP and 0.1, and
                // scaled to two places. For example, service VAT 30.00 at rate 20 gives 30 / 20 *
                // 120 = 180.00.
                serviceAmount = MiscUtil.scale(
                        MiscUtil.round(
                                BigDecimal.valueOf(serviceVatAmount.doubleValue() / vatRat * (100 + vatRat)),
                                RoundingMode.HALF_UP,
                                BigDecimal.valueOf(0.1)),
                        2,
                        RoundingMode.HALF_UP);
                // The tariff is the total minus the service amount: with a total of 1000.00 and
                // the service amount above, the tariff is 820.00. Both stay null when the total,
                // the service VAT or a non-zero rate is missing.
                tariffAmount = MiscUtil.sum(
                        totalAmount,
                        MiscUtil.negate(serviceAmount));
            }

            // TicketAmount is read independently of the split above and stored unchanged as the
            // segment amount.
            s = XHelper.readString(blankElement, "TicketAmount");
            if (!TextUtil.isBlank(s)) {
                try {
                    segmentAmount = new BigDecimal(s);
                } catch (NumberFormatException ex) {
                    messages.add(MessageHelper.createWarningMessage(Messages.TeletrainExchangeProcessor_blankSegmentAmountDefineFailed,
                            L10nResourcesManager.getStr(Messages.TeletrainExchangeProcessor_amountNotNumber)));
                }
            }

            s = XHelper.readString(blankElement, "ReservedSeatAmount");
            //опечатка в формате. Синтаксический разбор поддержан обоих вариантов написания
            if (s == null) {
                s = XHelper.readString(blankElement, "ResevedSeatAmount");
            }
            if (!TextUtil.isBlank(s)) {
                try {
                    reservedSeatAmount = new BigDecimal(s);
                } catch (NumberFormatException ex) {
                    messages.add(MessageHelper.createWarningMessage(Messages.TeletrainExchangeProcessor_blankReservedSeatAmountDefineFailed,
                            L10nResourcesManager.getStr(Messages.TeletrainExchangeProcessor_amountNotNumber)));
                }
            }
        }
        
        /*
         * список пассажиров   
         */
        for (Element passengerElement : XmlUtil.getElements(element, "Passenger")) {
            // Each Passenger element yields a new Traveller and Passport. Fields that fail to
            // parse stay null on them; the passenger itself is never skipped.
            Traveller traveller = new Traveller();
            Passport passport = new Passport();
            PassportType passportType = null;
            String passportNumber = null;
            Date birthday = null;
            String name = null;


            //тип документа пассажира     
            s = XHelper.readString(passengerElement, "DocType");
            if (!TextUtil.isBlank(s)) {
                // Document type codes map through getPassportType. An unknown code leaves
                // passportType null with a warning, and the document number is still stored.
                passportType = getPassportType(s);
                if (passportType == null) {
                    messages.add(MessageHelper.createWarningMessage(Messages.TeletrainExchangeProcessor_travellerPassportTypeDefineFailed,
                            L10nResourcesManager.getStr(Messages.TeletrainExchangeProcessor_passportTypeWithCodeNotSupported, s)));
                }
            }
            //номер документа пассажира     
            passportNumber = XHelper.readString(passengerElement, "DocNum");

            //фио пассажира
            name = XHelper.readString(passengerElement, "Name");
            if (!TextUtil.isBlank(name)) {
                // Removes every digit and hyphen from the full name, so "ABC-DEF 12" becomes
                // "ABCDEF " with the trailing space kept. The cleaned name feeds the passport name
                // split, the traveller name and its transliteration.
                name = name.replaceAll("[\\d-]", "");
            }
            //примечание: дата рождения присутствует не во всех бланках
            s = XHelper.readString(passengerElement, "BirthDay");
            if (!TextUtil.isBlank(s)) {
                //по аналогии с УФС
                try {
                    // The birthday uses the UFS birthday format, not the Teletrain date-time
                    // format. On failure, the warning title includes the passenger's cleaned name.
                    birthday = UFSHelper.getBirthdayDateFormat().parse(s);
                } catch (ParseException ex) {
                    messages.add(MessageHelper.createWarningMessage(
                            L10nResourcesManager.getStr(Messages.TeletrainExchangeProcessor_birthdayDateDefineFailed, name),
                            L10nResourcesManager.getStr(Messages.TeletrainExchangeProcessor_dateHasWrongFormat, s)));
                }
            }

            //места: список через запятую, допускаются диапазоны вида "1-4"
            s = XHelper.readString(passengerElement, "Place");
            String data = s;
            if (!TextUtil.isBlank(data)) {
                // Splits on commas after trimming the whole value. Sections without a hyphen are
                // added without trimming each section, so "1, 2" yields "1" and " 2".
                for (String section : data.trim().split(",")) {
                    if (section.contains("-")) {
                        String[] values = section.split("-");
                        // Only a single "a-b" range is expanded. A section such as "1-2-3" splits
                        // into three values and is dropped without a warning.
                        if (values.length == 2) {
                            Integer leftBrand = null;
                            Integer rightBrand = null;
                            try {
                                leftBrand = Integer.valueOf(values[0].trim());
                                rightBrand = Integer.valueOf(values[1].trim());
                            } catch (NumberFormatException ex) {
                                messages.add(MessageHelper.createWarningMessage(
                                        Messages.TeletrainExchangeProcessor_railwayProductPlaceDefineFailed,
                                        L10nResourcesManager.getStr(Messages.TeletrainExchangeProcessor_amountNotNumber, section.trim())));
                            }
                            // A range is expanded only when both ends parse and the left end is
                            // not greater than the right. "1-4" adds "1", "2", "3" and "4"; "5-3"
                            // adds nothing and gives no warning; a non-numeric end gives a warning
                            // and also adds nothing.
                            if (leftBrand != null && rightBrand != null && leftBrand <= rightBrand) {
                                // Counting with a long lets the loop end even when rightBrand is
                                // Integer.MAX_VALUE, where an int counter would wrap around.
                                for (long brand = leftBrand; brand <= rightBrand; brand++) {
                                    places.add(String.valueOf(brand));
                                }
                            }
                        }
                    } else {
                        places.add(section);
                    }
                }
            }

            passport.setType(passportType);
            passport.setNumber(passportNumber);
            passport.setBirthday(birthday);
            TextUtil.splitFullName(name, passport);

            //данные сущности пассажира
            traveller.setName(name);
            // The traveller gets the cleaned name and its TextUtil.translit form. The birthday is
            // set on both the traveller and its passport.
            traveller.setCyrillicName(TextUtil.translit(name, false));
            traveller.setBirthday(birthday);
            traveller.setPassport(passport);

            travellers.add(traveller);
        }
        
        /*
         *  2) STEP - определение полей исходящего объекта
         */

        blankTypeCode = BLANK_TYPE_CODE;

        /*
         * код владельца бланка
         */
        blankOwnerCode = CommonRailwayParsersHelper.getBlankOwnerCode(GdsName.TELETRAIN);

        /*
         * тип билета: перепечатка отсутствует
         */
        ticketType = TicketType.OWN;

        /*
         *  3) STEP - занесение данных в сущность экслпорта
         */
        teletrainData.setContent(XUtil.toString(element, "utf-8"));
        // From here every field is overwritten, including with null, so values left from an
        // earlier parse of the same entity are replaced.
        teletrainData.setTransactionType(transactionType);
        teletrainData.setPnr(pnr);
        teletrainData.setDepartureStation(departureStation);
        teletrainData.setArriveStation(arriveStation);
        teletrainData.setSystemNumber(systemNumber);
        teletrainData.setIssueDate(issueDate);
        teletrainData.setDepartureDate(departureDate);
        teletrainData.setArriveDate(arriveDate);
        teletrainData.setTrainNumber(trainNumber);
        teletrainData.setSlot(slot);
        teletrainData.setCarriageNumber(carriageNumber);
        teletrainData.setCarriageType(carriageType);
        teletrainData.setAgentCode(agentCode);
        teletrainData.setPccCode(pccCode);
        teletrainData.setTotalAmount(totalAmount);
        teletrainData.setTariffAmount(tariffAmount);
        teletrainData.setServiceAmount(serviceAmount);
        teletrainData.setTotalVatAmount(totalVatAmount);
        teletrainData.setTariffVatAmount(tariffVatAmount);
        teletrainData.setServiceVatAmount(serviceVatAmount);
        teletrainData.setSegmentAmount(segmentAmount);
        teletrainData.setReservedSeatAmount(reservedSeatAmount);
        teletrainData.setCompartmentType(compartmentType);
        teletrainData.setServiceClass(serviceClass);
        teletrainData.setBlankTypeCode(blankTypeCode);
        teletrainData.setBlankOwnerCode(blankOwnerCode);
        teletrainData.setTicketType(ticketType);
        /*
         * дополнительные поля
         */
        teletrainData.setCarrierInn(carrierInn);
        // The lists are cleared and refilled rather than replaced, so the entity keeps its own
        // list instances while holding only this parse's travellers, places and messages.
        teletrainData.getTravellers().clear();
        teletrainData.getTravellers().addAll(travellers);
        teletrainData.getPlaces().clear();
        teletrainData.getPlaces().addAll(places);
        // Messages come from a HashSet, so equal warnings collapse into one, and their order on
        // the entity need not follow the order in which they were raised.
        teletrainData.getMessages().clear();
        teletrainData.getMessages().addAll(messages);
    }

    /**
     * Определение типа операции
     *
     * @param codeType тип операции
     * @return TransactionType
     */
    private TransactionType getTransactionType(String codeType) {
        // Maps Teletrain operation codes: "1" is a sale, "14" a refund and "13" a cancel. Any
        // other code returns null, which parse reports as a warning.
        if (!TextUtil.isBlank(codeType)) {
            if (codeType.equals("1")) {
                return TransactionType.SELL;
            } else if (codeType.equals("14")) {
                return TransactionType.REFUND;
            } else if (codeType.equals("13")) {
                return TransactionType.CANCEL;
            }
        }
        return null;
    }

    /**
     * Определение типа для компартмента
     *
     * @param codeType тип
     * @return CompartmentType
     */
    private CompartmentType getCompartmentType(String codeType) {
        // Codes "0", "1" and "2" map to the common, men's and women's compartments; other codes
        // give null. parse never passes a blank code here, because it defaults a blank GenderClass
        // to COMMON before the call.
        if (!TextUtil.isBlank(codeType)) {
            if (codeType.equals("0")) {
                return CompartmentType.COMMON;
            } else if (codeType.equals("1")) {
                return CompartmentType.MEN;
            } else if (codeType.equals("2")) {
                return CompartmentType.WOMEN;
            }
        }
        return null;
    }

    /**
     * Определение класса обслуживания
     *
     * @param codeType тип
     * @return ServiceClass
     */
    private ServiceClass getServiceClass(String codeType) {
        if (!TextUtil.isBlank(codeType)) {
            // Resolution is delegated to RzdServiceConverter by class name, such as "2S". A null
            // result is reported by parse as an unsupported service class.
            return RzdServiceConverter.getServiceClassByName(codeType);
        }
        return null;
    }

    /**
     * Определение типа документа пассажира
     *
     * @param codeType тип
     * @return PassportType
     */
    private PassportType getPassportType(String codeType) {
        // Compares the two-letter codes exactly with equals, so case and surrounding spaces must
        // match; anything else yields null.
        if (!TextUtil.isBlank(codeType)) {
            if (codeType.equals("ПН")) {
                return PassportType.INTERNAL;
            } else if (codeType.equals("СР")) {
                return PassportType.BIRTHDAY_NOTIFICATION;
            } else if (codeType.equals("ЗП")) {
                return PassportType.FOREIGN;
            } else if (codeType.equals("ЗЗ")) {
                return PassportType.PASSPORT;
            }
        }
        return null;
    }

    /**
     * Получение стека вызовов исключения
     *
     * @param exception exception
     * @return строка содержащая stack trace
     * @throws java.lang.Exception выбрасывает exception
     */
    private String getStackTrace(Exception exception) throws Exception {
        // Prints the exception's stack trace into an in-memory UTF-8 stream and returns it as a
        // string. If writing fails, it logs the original exception and returns null. The finally
        // block closes the stream on both paths, and that close is what the throws clause covers.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            exception.printStackTrace(new PrintStream(baos, true, "utf-8"));
            return baos.toString("utf-8");
        } catch (Exception ex) {
            log.error("failed writing error details", exception);
            return null;
        } finally {
            baos.close();
        }
    }

    /**
     * Определение типа вагона
     *
     * @param codeType тип
     * @return CarriageType или null
     */
    private CarriageType getCarriageType(String codeType) {
        // Each accepted code is a single letter compared exactly with equals, so lower case or a
        // look-alike letter from another alphabet returns null, which parse reports as an
        // unsupported car type.
        if (!TextUtil.isBlank(codeType)) {
        	if (codeType.equals("Л")) {
                return CarriageType.L;
            } else if (codeType.equals("М")) {
                return CarriageType.M;
            } else if (codeType.equals("К")) {
                return CarriageType.K;
            } else if (codeType.equals("П")) {
                return CarriageType.P;
            } else if (codeType.equals("С")) {
                return CarriageType.S;
            } else if (codeType.equals("О")) {
                return CarriageType.O;
            }
        }
        return null;
    }
}
