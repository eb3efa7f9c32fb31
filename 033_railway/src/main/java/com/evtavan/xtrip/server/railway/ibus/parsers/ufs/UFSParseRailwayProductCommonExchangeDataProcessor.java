/*
 * Turns one UFS exchange XML document into a filled UFSRailwayData record. process takes the DOM
 * document and the target data object from the message context and passes the root element to
 * parse. parse reads the transaction, carrier, stations, dates, train, carriage, blank amounts,
 * fare components and passengers into local variables, resolving codes through dictionary lookups,
 * UFSHelper and the private code mappers. Most bad or unknown values do not stop parsing: they
 * leave the field null and add a warning to a shared message set. The data object is written in
 * one final block, where its collections and messages are cleared and refilled.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.ufs;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.railway.CarriageType;
import com.evtavan.xtrip.common.model.booking.railway.CompartmentType;
import com.evtavan.xtrip.common.model.booking.railway.ServiceClass;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.dict.railway.RailwayCarrier;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStation;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStationReference;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductDictionaryHelper;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.railway.parsers.TransactionType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Processor step that fills the UFSRailwayData it finds in the context, so later steps read the
 * parsed values from that same object rather than from a return value.
 */
public class UFSParseRailwayProductCommonExchangeDataProcessor extends BaseProcessor {

    /**
     * Fixed blank type code that parse writes into every record, whatever the document contains.
     */
    public static final String BLANK_TYPE_CODE = "УФС ETKT";
    /**
     * Fixed blank owner code, written into every record alongside BLANK_TYPE_CODE.
     */
    public static final String BLANK_OWNER_CODE = "УФС";

    /**
     * Both the document and the data object are fetched with getMandatoryObject, so both must
     * already be in the context before this step runs. Only the document's root element is handed
     * to parse.
     */
    @Override
    public void process(MessageContext context) throws Exception {
        Document doc = context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_ENTRY);
        UFSRailwayData data = context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
        boolean registration = Boolean.TRUE.equals(context.getObject(IBusParsersContextKeys.REGISTRATION_PHASE));
        Element element = doc.getDocumentElement();
        parse(element, data);
    }

    /**
     * Every field is read into a local first and copied into ufsData only in the block at the end.
     * Warnings collected while parsing replace the object's message list at that point. Exceptions
     * other than the caught parse and number-format errors propagate to the caller.
     */
    private void parse(Element element, UFSRailwayData ufsData) throws Exception {

        // A set is used, so a warning equal to one already added is kept only once.
        HashSet<Message> messages = new HashSet<Message>();
        TransactionType transactionType = null;
        ufsData.setContent(XUtil.toString(element, "utf-8"));
        String transactionTypeCode = XHelper.readString(element, "Type");
        // A blank Type leaves the transaction type null with no warning. A non-blank code that
        // getTransactionType does not know also gives null, but adds a warning naming the code.
        if (!TextUtil.isBlank(transactionTypeCode)) {
            transactionType = getTransactionType(transactionTypeCode);
            if (transactionType == null) {
                messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_transactionTypeDefineFailed,
                        L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_transactionTypeWithCodeNotSupported, transactionTypeCode)));
            }
        }
        // The PNR source depends on the transaction: a sale uses TransID and a refund uses
        // PrevTransID. A cancel or an unknown type leaves the PNR null.
        String pnr = null;
        if (transactionType == TransactionType.SELL)
            pnr = XHelper.readString(element, "TransID");
        else if (transactionType == TransactionType.REFUND)
            pnr = XHelper.readString(element, "PrevTransID");

        String carrierInn = XHelper.readString(element, "CarrierInn");
        String carrierNamesString = XHelper.readString(element, "Carrier");
        String brandString = XHelper.readString(element, "Brand");
        DictionaryReference<RailwayCarrier> carrier = null;
        if (TextUtil.nonBlank(carrierNamesString)) {
            // Carrier may list several names separated by "/". Example: "A / B/ /A" splits into "A
            // ", " B", " ", "A"; the blank part is dropped, the rest are trimmed, and duplicates
            // are removed, giving ["A", "B"].
            List<String> carrierNames = Arrays.stream(carrierNamesString.split("/"))
                    .filter(TextUtil::nonBlank).map(String::trim)
                    .distinct().collect(Collectors.toList());
            // Each name is looked up in the dictionary cache in list order. findFirst on the
            // flattened stream picks the first carrier found for the earliest name that matches
            // anything. For example, if "A" finds nothing and "B" finds one carrier, that carrier
            // is used.
            carrier = carrierNames.stream().flatMap(v -> DictionaryCache
                    .get().lookup(RailwayCarrier.class, v).stream()
            ).distinct().map(RailwayCarrier::toReference)
                    .findFirst().orElse(null);

            // Warnings are added only when no name matched at all, one warning per name. If any
            // single name resolves, no warning is raised for the names that failed.
            if (carrier == null) {
                for (String carrierName : carrierNames) {
                    messages.add(MessagesHelper.createMessage(MessageType.WARNING,
                            Messages.UFSExchangeProcessor_carrierNotFound, carrierName));
                }
            }

        }
        // The departure station is resolved in two passes: first by the StationFrom Code attribute
        // against any code variant, then, if that finds nothing, by the element's short-name text.
        // On an ambiguous result a warning is added, but the first station the iterator yields is
        // still used.
        RailwayStationReference departureStation = null;
        String stationFromDirection = "StationFrom";
        String departureStationCode = XHelper.readString(element, stationFromDirection + "@Code");
        Collection<RailwayStation> departureLocations = RailwayProductDictionaryHelper.findStationsByAnyCodeVariant(departureStationCode);
        if (departureLocations.size() > 1) {
            messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_departureStationDefineAmbiguous,
                    L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_stationWithCodeMultipleFound, departureStationCode)));
        }

        Iterator<RailwayStation> departureStationsIterator = departureLocations.iterator();
        RailwayStation departureLocation = departureStationsIterator.hasNext() ? departureStationsIterator.next() : null;

        if (departureLocation != null) {
            departureStation = departureLocation.toReference();
        } else {
            // This warning is added as soon as the code lookup fails, so it stays in the messages
            // even when the short-name fallback below finds a station.
            messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_departureStationDefineFailed,
                    L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_stationWithCodeNotFound, departureStationCode)));
        }
        // Runs only when the code lookup produced no station. A second failure adds a further
        // warning naming the short name.
        if (departureStation == null) {
            String departureStationShortName = XHelper.readString(element, stationFromDirection);
            departureLocations = RailwayProductDictionaryHelper.findStationsByShortName(departureStationShortName);
            if (departureLocations.size() > 1) {
                messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_departureStationDefineAmbiguous,
                        L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_stationWithShortNameMultipleFound, departureStationShortName)));
            }
            departureStationsIterator = departureLocations.iterator();
            departureLocation = departureStationsIterator.hasNext() ? departureStationsIterator.next() : null;
            if (departureLocation != null) {
                departureStation = departureLocation.toReference();
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_departureStationDefineFailed,
                        L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_stationWithShortNameNotFound, departureStationShortName)));
            }
        }
        // The arrival station follows the same two-pass rule as departure, using StationTo.
        // Testing arriveLocation for null here is equivalent to testing arriveStation, because the
        // reference is set exactly when a location was found.
        RailwayStationReference arriveStation = null;
        String stationToDirection = "StationTo";
        String arriveStationCode = XHelper.readString(element, stationToDirection + "@Code");
        Collection<RailwayStation> arriveLocations = RailwayProductDictionaryHelper.findStationsByAnyCodeVariant(arriveStationCode);
        if (arriveLocations.size() > 1) {
            messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_arriveStationDefineAmbiguous,
                    L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_stationWithCodeMultipleFound, arriveStationCode)));
        }
        Iterator<RailwayStation> arriveStationsIterator = arriveLocations.iterator();
        RailwayStation arriveLocation = arriveStationsIterator.hasNext() ? arriveStationsIterator.next() : null;

        if (arriveLocation != null) {
            arriveStation = arriveLocation.toReference();
        } else {
            messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_arriveStationDefineFailed,
                    L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_stationWithCodeNotFound, arriveStationCode)));
        }
        if (arriveLocation == null) {
            String arriveStationShortName = XHelper.readString(element, stationToDirection);
            arriveLocations = RailwayProductDictionaryHelper.findStationsByShortName(arriveStationShortName);
            if (arriveLocations.size() > 1) {
                messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_arriveStationDefineAmbiguous,
                        L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_stationWithShortNameMultipleFound, arriveStationShortName)));
            }
            arriveStationsIterator = arriveLocations.iterator();
            arriveLocation = arriveStationsIterator.hasNext() ? arriveStationsIterator.next() : null;
            if (arriveLocation != null) {
                arriveStation = arriveLocation.toReference();
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_arriveStationDefineFailed,
                        L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_stationWithShortNameNotFound, arriveStationShortName)));
            }
        }

        // The issue, departure and arrival dates share one rule. A blank value leaves the date
        // null silently; a value the UFSHelper date-time format cannot parse adds a warning and
        // also leaves it null.
        Date issueDate = null;
        String issueDateString = XHelper.readString(element, "ConfirmTime");
        if (!TextUtil.isBlank(issueDateString)) {
            try {
                issueDate = UFSHelper.getDateTimeFormat().parse(issueDateString);
            } catch (ParseException e) {
                messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_issueDateDefineFailed,
                        L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_dateHasWrongFormat)));
            }
        }
        Date departureDate = null;
        String departureDateString = XHelper.readString(element, "DepartTime");
        if (!TextUtil.isBlank(departureDateString)) {
            try {
                departureDate = UFSHelper.getDateTimeFormat().parse(departureDateString);
            } catch (ParseException e) {
                messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_departureDateDefineFailed,
                        L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_dateHasWrongFormat)));
            }
        }
        Date arriveDate = null;
        String arriveDateString = XHelper.readString(element, "ArrivalTime");
        if (!TextUtil.isBlank(arriveDateString)) {
            try {
                arriveDate = UFSHelper.getDateTimeFormat().parse(arriveDateString);
            } catch (ParseException e) {
                messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_arriveDateDefineFailed,
                        L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_dateHasWrongFormat)));
            }
        }
        String trainData = XHelper.readString(element, "TrainNum");
        // TrainNum must be leading digits followed only by non-digits. "123A" gives train number
        // "123" and slot "A"; "123" gives slot ""; "A123" or "12A3" fail, leaving both values null
        // and adding a warning.
        String pattern = "^([\\d]+)([\\D]*)$";
        // An absent TrainNum is matched as an empty string, so it fails to match and adds a
        // warning.
        Matcher matcher = Pattern.compile(pattern).matcher(trainData != null ? trainData : "");
        String trainNumber = null;
        String slot = null;

        if (matcher.matches()) {
            trainNumber = matcher.group(1);
            slot = matcher.group(2);
        } else {
            messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_trainDataDefineFailed,
                    L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_dataHasWrongFormat)));
        }
        String carriageNumber = XHelper.readString(element, "CarNum");
        CarriageType carriageType = null;
        String carriageTypeCode = XHelper.readString(element, "CarType");
        // A blank CarType leaves the carriage type null silently. A code UFSHelper cannot map adds
        // a warning and also leaves it null.
        if (!TextUtil.isBlank(carriageTypeCode)) {
            carriageType = UFSHelper.getCarriageType(carriageTypeCode);
            if (carriageType == null) {
                messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_carriageTypeDefineFailed,
                        L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_carriageTypeWithCodeNotSupported, carriageTypeCode)));
            }
        }

        // The agent and PCC codes are both read from the same Terminal element, so they always
        // hold the same value.
        String agentCode = XHelper.readString(element, "Terminal");
        String pccCode = XHelper.readString(element, "Terminal");

        CompartmentType compartmentType;
        String compartmentTypeCode = XHelper.readString(element, "GenderClass");
        // Unlike the other coded fields, a blank GenderClass defaults to COMMON. Code "0" also
        // gives COMMON, while an unknown code gives null plus a warning.
        if (!TextUtil.isBlank(compartmentTypeCode)) {
            compartmentType = getCompartmentType(compartmentTypeCode);
            if (compartmentType == null) {
                messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_compartmentTypeDefineFailed,
                        L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_compartmentTypeWithCodeNotSupported, compartmentTypeCode)));
            }
        } else
            compartmentType = CompartmentType.COMMON;

        ServiceClass serviceClass = null;
        String serviceClassCode = XHelper.readString(element, "ServiceClass");
        // A blank ServiceClass stays null silently. An unmapped code adds a warning and stays
        // null.
        if (!TextUtil.isBlank(serviceClassCode)) {
            serviceClass = UFSHelper.getServiceClass(serviceClassCode);
            if (serviceClass == null) {
                messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_serviceClassDefineFailed,
                        L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_serviceClassWithCodeNotSupported, serviceClassCode)));
            }
        }

        String systemNumber = null;
        String krsNumber = null;
        BigDecimal totalAmount = null;
        BigDecimal tariffAmount = null;
        BigDecimal serviceAmount = null;
        BigDecimal totalVatAmount = null;
        BigDecimal tariffVatAmount = null;
        BigDecimal serviceVatAmount = null;
        BigDecimal segmentAmount = null;
        BigDecimal reservedSeatAmount = null;
        List<UFSRailwayData.FareComponent> fareComponents = new ArrayList<UFSRailwayData.FareComponent>();

        // With no Blank element, the ticket number, refund receipt number, every amount and the
        // fare component list all stay null or empty, and no warning is raised for them.
        Element blankElement = XmlUtil.getElement(element, "Blank");

        if (blankElement != null) {
            systemNumber = XHelper.readString(blankElement, "TicketNum");
            krsNumber = XHelper.readString(blankElement, "RefundReceiptNum");

            // Each blank amount is parsed with new BigDecimal. Malformed text adds a warning and
            // leaves only that amount null, so the other amounts are still read.
            String totalAmountString = XHelper.readString(blankElement, "Amount");
            if (!TextUtil.isBlank(totalAmountString)) {
                try {
                    totalAmount = new BigDecimal(totalAmountString);
                } catch (NumberFormatException e) {
                    messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_blankTotalAmountDefineFailed,
                            L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_amountNotNumber)));
                }
            }
            String tariffVatAmountString = XHelper.readString(blankElement, "AmountNDS");
            if (!TextUtil.isBlank(tariffVatAmountString)) {
                try {
                    tariffVatAmount = new BigDecimal(tariffVatAmountString);
                } catch (NumberFormatException e) {
                    messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_blankTariffVatAmountDefineFailed,
                            L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_amountNotNumber)));
                }
            }
            String serviceVatAmountString = XHelper.readString(blankElement, "ServiceNDS");
            if (!TextUtil.isBlank(serviceVatAmountString)) {
                try {
                    serviceVatAmount = new BigDecimal(serviceVatAmountString);
                } catch (NumberFormatException e) {
                    messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_blankServiceVatAmountDefineFailed,
                            L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_amountNotNumber)));
                }
            }
            // The total VAT is computed only when at least one of the tariff or service VAT parts
            // was parsed.
            if ((tariffVatAmount != null) || (serviceVatAmount != null))
                totalVatAmount = MiscUtil.sum(tariffVatAmount, serviceVatAmount);

            // The gross service amount is derived from its VAT by VAT / rate × (100 + rate). It is
            // then rounded with MiscUtil.round using a 0.1 step and scaled to two decimals,
            // half-up. The tariff is the remainder of the total. Example: rate 20, service VAT 10
            // and total 1000 give a service amount of 10 / 20 × 120 = 60 and a tariff of 940. The
            // rate comes from the issue date. A zero rate skips the step, which avoids an infinite
            // double that BigDecimal.valueOf would reject.
            double vatRate = RailwayProductHelper.getVatRate(VatBasisType.SERVICE, issueDate);
            if (totalAmount != null && serviceVatAmount != null && vatRate != 0) {
                serviceAmount = MiscUtil.scale(MiscUtil.round(BigDecimal.valueOf(serviceVatAmount.doubleValue() / vatRate * (100 + vatRate)), RoundingMode.HALF_UP,
                        BigDecimal.valueOf(0.1)), 2, RoundingMode.HALF_UP);
                tariffAmount = MiscUtil.sum(totalAmount, MiscUtil.negate(serviceAmount));
            }
            String segmentAmountAmountString = XHelper.readString(blankElement, "TicketAmount");
            if (!TextUtil.isBlank(segmentAmountAmountString)) {
                try {
                    segmentAmount = new BigDecimal(segmentAmountAmountString);
                } catch (NumberFormatException e) {
                    messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_blankSegmentAmountDefineFailed,
                            L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_amountNotNumber)));
                }
            }
            // The second spelling, ResevedSeatAmount, is tried only when the first read yields
            // null. A present but blank ReservedSeatAmount does not trigger the fallback.
            String reservedSeatAmountString = XHelper.readString(blankElement, "ReservedSeatAmount");
            if (reservedSeatAmountString == null)
                reservedSeatAmountString = XHelper.readString(blankElement, "ResevedSeatAmount");
            if (!TextUtil.isBlank(reservedSeatAmountString)) {
                try {
                    reservedSeatAmount = new BigDecimal(reservedSeatAmountString);
                } catch (NumberFormatException e) {
                    messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_blankReservedSeatAmountDefineFailed,
                            L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_amountNotNumber)));
                }
            }

            // Every FareInfo/Component becomes a FareComponent, even if its numbers fail to parse.
            // A bad cost or VAT leaves that field unset and adds a warning carrying the exception
            // and the raw text.
            for (Element fareComponentElement : XmlUtil.getElements(blankElement, "FareInfo/Component")) {
                UFSRailwayData.FareComponent fareComponent = new UFSRailwayData.FareComponent();
                fareComponent.setName(XHelper.readString(fareComponentElement, "ComponentName"));

                String amountString = XHelper.readString(fareComponentElement, "ComponentCost");
                if (TextUtil.nonBlank(amountString)) {
                    try {
                        fareComponent.setAmount(new BigDecimal(amountString));
                    } catch (NumberFormatException e) {
                        messages.add(MessagesHelper.createMessage(MessageType.WARNING,
                                Messages.UFSExchangeProcessor_fareComponentFareDefineFailed, e, amountString));
                    }
                }

                String vatString = XHelper.readString(fareComponentElement, "Vat");
                if (TextUtil.nonBlank(vatString)) {
                    try {
                        fareComponent.setVat(new BigDecimal(vatString));
                    } catch (NumberFormatException e) {
                        messages.add(MessagesHelper.createMessage(MessageType.WARNING,
                                Messages.UFSExchangeProcessor_fareComponentFareDefineFailed, e, vatString));
                    }
                }
                // The VAT rate type is stored as raw text, without any mapping or check.
                fareComponent.setVatRateType(XHelper.readString(fareComponentElement, "VatRateType"));
                fareComponents.add(fareComponent);
            }
        }

        List<UFSRailwayData.TravellerData> travellers = new ArrayList<UFSRailwayData.TravellerData>();
        List<String> places = new ArrayList<String>();
        // Each Passenger element yields one TravellerData. It is added even when the passenger's
        // type, document type, gender or birthday could not be resolved; those values simply stay
        // null.
        for (Element passengerElement : XmlUtil.getElements(element, "Passenger")) {
            Traveller traveller = new Traveller();
            Passport passport = new Passport();
            String passportNumber = XHelper.readString(passengerElement, "DocNum");

            String name = XHelper.readString(passengerElement, "Name");
            String passengerTypeCode = XHelper.readString(passengerElement, "Type");
            DictionaryReference<PassengerType> passengerType = UFSHelper.getPassengerType(passengerTypeCode);
            // The passenger-type warning uses the raw type code. It is raised when UFSHelper
            // returns null for that code, including when Type is missing.
            if (passengerType == null)
                messages.add(MessageHelper.createWarningMessage(
                        L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_PassengerTypeNotFound, passengerTypeCode)));

            // Digits and hyphens are removed from the name before it is used anywhere else. For
            // example, "IVANOV-1 IVAN" becomes "IVANOV IVAN". Later warnings and the passport
            // therefore show the cleaned name.
            if (!TextUtil.isBlank(name))
                name = name.replaceAll("[\\d-]", "");

            PassportType passportType = null;
            String passportTypeCode = XHelper.readString(passengerElement, "DocType");
            if (!TextUtil.isBlank(passportTypeCode)) {
                passportType = UFSHelper.getPassportType(passportTypeCode);
                if (passportType == null) {
                    messages.add(MessageHelper.createWarningMessage(
                            L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_travellerPassportTypeDefineFailed, name),
                            L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_passportTypeWithCodeNotSupported, passportTypeCode)));
                }
            }
            Gender gender = null;
            // Gender is read from the element R and mapped by getGender. A blank value is skipped
            // silently; an unknown code adds a warning naming the passenger.
            String genderCode = XHelper.readString(passengerElement, "R");
            if (!TextUtil.isBlank(genderCode)) {
                gender = getGender(genderCode);
                if (gender == null) {
                    messages.add(MessageHelper.createWarningMessage(
                            L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_genderDefineFailed, name),
                            L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_genderWithCodeNotSupported, genderCode)));
                }
            }
            Date birthday = null;
            String birthdayString = XHelper.readString(passengerElement, "BirthDay");
            if (!TextUtil.isBlank(birthdayString)) {
                try {
                    birthday = UFSHelper.getBirthdayDateFormat().parse(birthdayString);
                } catch (ParseException e) {
                    messages.add(MessageHelper.createWarningMessage(
                            L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_birthdayDateDefineFailed, name),
                            L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_dateHasWrongFormat, birthdayString)));

                }
            }
            // Places from all passengers are appended to one shared list rather than kept per
            // traveller. If parsing fails, a warning is added and that passenger's places are
            // skipped, while other passengers' places are kept.
            String placesData = XHelper.readString(passengerElement, "Place");
            try {
                places.addAll(UFSHelper.parsePlaces(placesData));
            } catch (NumberFormatException e) {
                messages.add(MessagesHelper.createMessage(MessageType.WARNING,
                        Messages.UFSExchangeProcessor_railwayProductPlaceDefineFailed, e));
            }
            // The birthday and gender go into the passport and into the traveller alike, so both
            // objects carry the same values.
            passport.setType(passportType);
            passport.setNumber(passportNumber);
            passport.setBirthday(birthday);
            passport.setGender(gender);
            // splitFullName is given the cleaned name together with the passport it fills.
            TextUtil.splitFullName(name, passport);

            traveller.setName(name);
            // The Cyrillic name is derived from the cleaned name through TextUtil.translit, so
            // both name fields come from the same text.
            traveller.setCyrillicName(TextUtil.translit(name, false));
            traveller.setBirthday(birthday);
            traveller.setGender(gender);
            traveller.setPassport(passport);

            UFSRailwayData.TravellerData travellerData = new UFSRailwayData.TravellerData();
            travellerData.setTraveller(traveller);
            travellerData.setPassengerType(passengerType);
            travellers.add(travellerData);
        }

        // The blank codes and the OWN ticket type are not read from the document; they are fixed
        // for every record.
        String blankTypeCode = BLANK_TYPE_CODE;
        String blankOwnerCode = BLANK_OWNER_CODE;
        TicketType ticketType = TicketType.OWN;

        ufsData.setContent(XUtil.toString(element, "utf-8"));
        ufsData.setTransactionType(transactionType);
        ufsData.setPnr(pnr);
        ufsData.setCarrierInn(carrierInn);
        ufsData.setBrand(brandString);
        ufsData.setCarrier(carrier);
        ufsData.setDepartureStation(departureStation);
        ufsData.setArriveStation(arriveStation);
        ufsData.setSystemNumber(systemNumber);
        ufsData.setKrsNumber(krsNumber);
        ufsData.setIssueDate(issueDate);
        ufsData.setDepartureDate(departureDate);
        ufsData.setArriveDate(arriveDate);
        ufsData.setTrainNumber(trainNumber);
        ufsData.setSlot(slot);
        ufsData.setCarriageNumber(carriageNumber);
        ufsData.setCarriageType(carriageType);
        ufsData.setAgentCode(agentCode);
        ufsData.setPccCode(pccCode);
        ufsData.setTotalAmount(totalAmount);
        ufsData.setTariffAmount(tariffAmount);
        ufsData.setServiceAmount(serviceAmount);
        ufsData.setTotalVatAmount(totalVatAmount);
        ufsData.setTariffVatAmount(tariffVatAmount);
        ufsData.setServiceVatAmount(serviceVatAmount);
        ufsData.setSegmentAmount(segmentAmount);
        ufsData.setReservedSeatAmount(reservedSeatAmount);
        ufsData.setCompartmentType(compartmentType);
        ufsData.setServiceClass(serviceClass);
        ufsData.setBlankTypeCode(blankTypeCode);
        ufsData.setBlankOwnerCode(blankOwnerCode);
        ufsData.setTicketType(ticketType);
        // Each collection is cleared before it is refilled, so parsing into the same object again
        // does not add to entries from an earlier run.
        ufsData.getTravellers().clear();
        ufsData.getTravellers().addAll(travellers);
        ufsData.getPlaces().clear();
        ufsData.getPlaces().addAll(places);
        ufsData.getFareComponents().clear();
        ufsData.getFareComponents().addAll(fareComponents);
        // The messages gathered during this parse replace any messages the object held before.
        ufsData.getMessages().clear();
        ufsData.getMessages().addAll(messages);

    }

    /**
     * Maps the UFS Type code to a transaction type: "1" gives SELL, "14" gives REFUND and "13"
     * gives CANCEL. A blank or any other code returns null, and parse turns a non-blank null into
     * a warning.
     */
    private TransactionType getTransactionType(String transactionTypeCode) {
        if (!TextUtil.isBlank(transactionTypeCode)) {
            if (transactionTypeCode.equals("1"))
                return TransactionType.SELL;
            else if (transactionTypeCode.equals("14"))
                return TransactionType.REFUND;
            else if (transactionTypeCode.equals("13"))
                return TransactionType.CANCEL;

        }
        return null;
    }

    /**
     * Maps GenderClass codes: "0" gives COMMON, "1" gives MEN and "2" gives WOMEN. Anything else
     * returns null. The COMMON default for a blank value is applied in parse, not here.
     */
    private CompartmentType getCompartmentType(String compartmentTypeCode) {
        if (!TextUtil.isBlank(compartmentTypeCode)) {
            if (compartmentTypeCode.equals("0"))
                return CompartmentType.COMMON;
            else if (compartmentTypeCode.equals("1"))
                return CompartmentType.MEN;
            else if (compartmentTypeCode.equals("2"))
                return CompartmentType.WOMEN;
        }

        return null;
    }

    /**
     * Matches gender codes exactly, so case and surrounding spaces matter: "МУЖ" gives MALE and
     * "ЖЕН" gives FEMALE. Every other value returns null.
     */
    private Gender getGender(String genderCode) {
        if (!TextUtil.isBlank(genderCode)) {
            if (genderCode.equals("МУЖ"))
                return Gender.MALE;
            else if (genderCode.equals("ЖЕН"))
                return Gender.FEMALE;
        }

        return null;
    }

    /**
     * Prints the exception's stack trace into an in-memory UTF-8 stream and returns it as a
     * string. If writing fails, it logs and returns null. The buffer is closed in finally on both
     * paths, and that close is the only part that can throw out of the method.
     */
    private String getStackTrace(Exception e) throws Exception {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            e.printStackTrace(new PrintStream(baos, true, "utf-8"));
            return baos.toString("utf-8");
        } catch (Exception ex) {
            log.error("failed writing error details", e);
            return null;
        } finally {
            baos.close();
        }
    }
}
