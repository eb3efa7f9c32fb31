/*
 * Turns one order-item XML document from the Inmob exchange into an InmobRailwayProductData record
 * for a single railway ticket. process stores the serialized document on the data object and then
 * calls parse, which reads the document from top to bottom. It resolves stations, dates, train and
 * carriage details, prices and VAT, the sales context organizations and agents, and one traveller,
 * then fills the data with one segment, one reserved seat and at most one form of payment. Most
 * values that are present but cannot be read or matched add a warning to the message context and
 * are left null, so parsing continues. Prices and VAT come either from named fare components or,
 * when there are none, from blank-level fields, and the private helpers at the end support that
 * choice.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.inmob;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.railway.CarriageType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.booking.railway.ReservedSeat;
import com.evtavan.xtrip.common.model.booking.railway.ServiceClass;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStation;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStationReference;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.profile.GdsReferenceIndex;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.common.railway.model.helpers.CommonRailwayHelper;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductDictionaryHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.ProfileDao;
import com.evtavan.xtrip.server.parsers.helpers.ParsersHelper;
import com.evtavan.xtrip.server.parsers2.inmob.InmobData;
import com.evtavan.xtrip.server.parsers2.inmob.InmobHelper;
import com.evtavan.xtrip.server.railway.ibus.parsers.common.CommonRailwayParsersHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Holds no fields. Every intermediate value is a local of parse, and the only output is the passed
 * data object plus the warnings added to the message context.
 */
public class InmobParseRailwayProductCommonDataProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Document document = (Document) ctx.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_ENTRY);
        InmobRailwayProductData data = (InmobRailwayProductData) ctx.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
        // The whole document is stored as UTF-8 text before parsing starts, so the raw content
        // stays on the data object even when parse later throws.
        data.setContent(XUtil.toString(document, "utf-8"));
        parse(ctx, data, document);
    }

    /**
    * Parse entity from XML-document and collects warnings.
     */
    private void parse(MessageContext context, InmobRailwayProductData data, Document document) throws Exception {
        // The currency is fixed for every amount in this document. It is resolved once here and
        // reused for the reserved seat, segment fare and payment Money values. When it is null, no
        // form of payment is created further down.
        String currency = DictHelper.getCurrencyByAnyCode("RUB");

        // Departure station
        String depCode = XmlUtil.getValue(document.getDocumentElement(), "OrderItem/OriginLocationCode");
        String depShortName = XmlUtil.getValue(document.getDocumentElement(), "OrderItem/OriginStationName");
        String depName = XmlUtil.getValue(document.getDocumentElement(), "OrderItem/OriginLocationName");
        // Station resolution is a cascade: code, then short name, then full name, each tried only
        // while no station has been found. The first station of a non-empty result wins. Each
        // attempt that runs and fails adds its own warning, even if a later attempt succeeds. For
        // example, an unknown code with a known short name gives one warning and a resolved
        // station. All three failing gives three warnings and a null departure station.
        RailwayStationReference reference = null;

        if (TextUtil.nonBlank(depCode)) {
            Collection<RailwayStation> locations = RailwayProductDictionaryHelper
                .findStationsByAnyCodeVariant(depCode.trim());
            if (locations != null && !locations.isEmpty()) {
                reference = locations.iterator().next().toReference();
            } else {
                context.addMessage(MessageHelper
                    .createWarningMessage(Messages.InmobExchangeProcessor_departureStationDefineFailed, L10nResourcesManager
                        .getStr(Messages.InmobExchangeProcessor_StationWithCodeNotFound, new Object[] { depCode }))
                );
            }
        }

        // Runs only when the code was blank or matched no station.
        if (reference == null && TextUtil.nonBlank(depShortName)) {
            Collection<RailwayStation> locations = RailwayProductDictionaryHelper
                .findStationsByShortName(depShortName.trim());
            if (locations != null && !locations.isEmpty()) {
                reference = locations.iterator().next().toReference();
            } else {
                context.addMessage(MessageHelper.createWarningMessage(Messages.InmobExchangeProcessor_departureStationDefineFailed,
                    L10nResourcesManager.getStr(Messages.InmobExchangeProcessor_StationWithShortNameNotFound,
                        new Object[] { depShortName })));
            }
        }

        // Last fallback, by full name. If it also fails, the segment is built with a null
        // departure station.
        if (reference == null && TextUtil.nonBlank(depName)) {
            Collection<RailwayStation> locations = RailwayProductDictionaryHelper.findStationsByName(depName.trim());
            if (locations != null && !locations.isEmpty()) {
                reference = locations.iterator().next().toReference();
            } else {
                context.addMessage(MessageHelper.createWarningMessage(Messages.InmobExchangeProcessor_departureStationDefineFailed,
                    L10nResourcesManager
                        .getStr(Messages.InmobExchangeProcessor_StationWithNameNotFound, new Object[] { depName })));
            }
        }

        // arrive station
        String arrCode = XmlUtil.getValue(document.getDocumentElement(), "OrderItem/DestinationLocationCode");
        String arrShortName = XmlUtil.getValue(document.getDocumentElement(), "OrderItem/DestinationStationName");
        String arrName = XmlUtil.getValue(document.getDocumentElement(), "OrderItem/DestinationLocationName");
        // Same three-step cascade as for departure, using the arrival warning keys.
        RailwayStationReference reference1 = null;

        if (TextUtil.nonBlank(arrCode)) {
            Collection<RailwayStation> locations = RailwayProductDictionaryHelper
                .findStationsByAnyCodeVariant(arrCode.trim());
            if (locations != null && !locations.isEmpty()) {
                reference1 = locations.iterator().next().toReference();
            } else {
                context.addMessage(MessageHelper
                    .createWarningMessage(Messages.InmobExchangeProcessor_arriveStationDefineFailed, L10nResourcesManager
                        .getStr(Messages.InmobExchangeProcessor_StationWithCodeNotFound, new Object[] { arrCode }))
                );
            }
        }
        if (reference1 == null && TextUtil.nonBlank(arrShortName)) {
            Collection<RailwayStation> locations = RailwayProductDictionaryHelper
                .findStationsByShortName(arrShortName.trim());
            if (locations != null && !locations.isEmpty()) {
                reference1 = locations.iterator().next().toReference();
            } else {
                context.addMessage(MessageHelper.createWarningMessage(Messages.InmobExchangeProcessor_arriveStationDefineFailed,
                    L10nResourcesManager.getStr(Messages.InmobExchangeProcessor_StationWithShortNameNotFound,
                        new Object[] { arrShortName })));
            }
        }
        // For the full name, the arrival lookup searches translations and spelling variants rather
        // than using the plain name search of the departure side. A name that resolves here may
        // therefore not resolve as a departure station, and the other way round.
        if (reference1 == null && TextUtil.nonBlank(arrName)) {
            Collection<RailwayStation> locations = RailwayProductDictionaryHelper
                .findStationsByTranslationOrSpellVariant(arrName.trim());
            if (locations != null && !locations.isEmpty()) {
                reference1 = locations.iterator().next().toReference();
            } else {
                context.addMessage(MessageHelper.createWarningMessage(Messages.InmobExchangeProcessor_arriveStationDefineFailed,
                    L10nResourcesManager
                        .getStr(Messages.InmobExchangeProcessor_StationWithNameNotFound, new Object[] { arrName })));
            }
        }

        //departure date
        String depDate = XmlUtil.getValue(document.getDocumentElement(), "OrderItem/DepartureDateTime");
        // Dates use the shared Inmob date format after trimming. An unparseable value leaves the
        // date null and adds a warning quoting the raw text, while a blank value stays null
        // without a warning.
        Date departureDate = null;
        if (TextUtil.nonBlank(depDate)) {
            try {
                departureDate = InmobHelper.getDateFormat().parse(depDate.trim());
            } catch (ParseException e) {
                context.addMessage(MessageHelper.createWarningMessage(Messages.InmobExchangeProcessor_railwayDepartureDateDefineFailed,
                    L10nResourcesManager
                        .getStr(Messages.InmobExchangeProcessor_railwayUnsupportedDate, new Object[] { depDate })));
            }
        }
        //arrival date
        String arrDate = XmlUtil.getValue(document.getDocumentElement(), "OrderItem/ArrivalDateTime");
        Date arrivalDate = null;
        if (TextUtil.nonBlank(arrDate)) {
            try {
                arrivalDate = InmobHelper.getDateFormat().parse(arrDate.trim());
            } catch (ParseException e) {
                context.addMessage(MessageHelper.createWarningMessage(Messages.InmobExchangeProcessor_railwayArrivalDateDefineFailed,
                    L10nResourcesManager
                        .getStr(Messages.InmobExchangeProcessor_railwayUnsupportedDate, new Object[] { arrDate })));
            }
        }
        // issue date
        String crDate = XmlUtil.getValue(document.getDocumentElement(), "OrderItem/CreateDateTime");
        // The creation time serves as the issue date. It is passed to the sales context and
        // booking agent lookups below, used as the payment operation date and stored on the data.
        Date issueDate = null;
        if (TextUtil.nonBlank(crDate)) {
            try {
                issueDate = InmobHelper.getDateFormat().parse(crDate.trim());
            } catch (ParseException e) {
                context.addMessage(MessageHelper.createWarningMessage(Messages.InmobExchangeProcessor_railwayIssueDateDefineFailed,
                    L10nResourcesManager
                        .getStr(Messages.InmobExchangeProcessor_railwayUnsupportedIssueDate, new Object[] { crDate })));
            }
        }

        //system number (blank number)
        String ticketNumber = XmlUtil.getValue(document.getDocumentElement(),
            "OrderItem/OrderItemBlanks/BlankNumber");

        // The carrier name and tax number are kept raw here. They are combined only when the
        // segment's carrier is resolved at the end, and the tax number is also stored on the data.
        String carrierTin = XmlUtil.getValue(document.getDocumentElement(), "OrderItem/CarrierTin");
        String carrier = XmlUtil.getValue(document.getDocumentElement(), "OrderItem/Carrier");
        // A blank or missing blank number becomes null rather than an empty string. The same
        // trim-or-null rule is applied below to the carriage number, order ids, agent codes, names
        // and document number.
        ticketNumber = TextUtil.nonBlank(ticketNumber) ? ticketNumber.trim() : null;

        // train number
        String trainNumberWithSlot = XmlUtil.getValue(document.getDocumentElement(), "OrderItem/TrainNumber");
        // The document carries train number and slot in one field, which the helper splits into a
        // pair. A null pair means the format was not recognized, so both parts stay null and a
        // warning is added.
        String trainNumber = null;
        String slot = null;

        if (TextUtil.nonBlank(trainNumberWithSlot)) {
            MiscUtil.Pair<String, String> trainNumberAndSlot = InmobRailwayHelper.parseTrainNumber(trainNumberWithSlot);
            if (trainNumberAndSlot != null) {
                trainNumber = trainNumberAndSlot.getFirst();
                slot = trainNumberAndSlot.getSecond();
            } else {
                context.addMessage(MessageHelper
                    .createWarningMessage(Messages.InmobExchangeProcessor_trainNumberDefineFailed, L10nResourcesManager
                        .getStr(Messages.InmobExchangeProcessor_unsupportedTrainNumber, new Object[] { trainNumberWithSlot })));
            }
        }
        //carriage number
        String carriageNumber = XmlUtil.getValue(document.getDocumentElement(), "OrderItem/CarNumber");
        carriageNumber = TextUtil.nonBlank(carriageNumber) ? carriageNumber.trim() : null;

        // Carriage type
        String carType = XmlUtil.getValue(document.getDocumentElement(), "OrderItem/CarType");
        CarriageType carriageType = null;

        if (TextUtil.nonBlank(carType)) {
            // A null result means the carriage type text is unknown. It produces only a warning
            // and a null carriage type on the segment.
            carriageType = InmobRailwayHelper.getCarriageType(carType);
            if (carriageType == null) {
                context.addMessage(MessageHelper
                    .createWarningMessage(Messages.InmobExchangeProcessor_carriageTypeDefineFailed, L10nResourcesManager
                        .getStr(Messages.InmobExchangeProcessor_unsupportedCarriageType, new Object[] { carType }))
                );
            }

        }

        //service class
        String serClass = XmlUtil.getValue(document.getDocumentElement(), "OrderItem/ServiceClass");
        ServiceClass serviceClass = null;

        if (TextUtil.nonBlank(serClass)) {
            // Mapped like the carriage type: an unknown code gives a warning and a null service
            // class on the segment.
            serviceClass = InmobRailwayHelper.getServiceClass(serClass);
            if (serviceClass == null) {
                context.addMessage(MessageHelper
                    .createWarningMessage(Messages.InmobExchangeProcessor_serviceClassDefineFailed, L10nResourcesManager
                        .getStr(Messages.InmobExchangeProcessor_unsupportedServiceClass, new Object[] { serClass })));
            }
        }

        Element[] seats = XmlUtil
                .getElements(document.getDocumentElement(), "OrderItem/OrderItemCustomers/PlacesWithType").toArray(new Element[0]);
        // Each PlacesWithType element contributes its Number text, and elements without a Number
        // are dropped. For example, three elements of which only one has a Number give a single
        // place.
        List<String> listPlaces = Arrays.stream(seats)
                .filter(Objects::nonNull)
                .map(e -> XmlUtil.getValue(e, "Number"))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        // A warning is raised only when seat elements exist but none yielded a number. A document
        // with no seat elements at all gives an empty place list without a warning.
        if (listPlaces.isEmpty() && seats.length > 0) {
            context.addMessage(MessageHelper.createWarningMessage(Messages.InmobExchangeProcessor_placesDefineFailed));
        }
        //PNR reservation number or item id
        String pnr = XmlUtil.getValue(document.getDocumentElement(), "OrderItem/OrderId");
        // OrderId is stored as the PNR, while ReservationNumber below is kept separately as the
        // old PNR.
        pnr = TextUtil.nonBlank(pnr) ? pnr.trim() : null;
        //old reservation number
        String oldPnr = XmlUtil.getValue(document.getDocumentElement(), "OrderItem/ReservationNumber");
        oldPnr = TextUtil.nonBlank(oldPnr) ? oldPnr.trim() : null;
        // booking agent
        String bookingAgentCode = XmlUtil.getValue(document.getDocumentElement(), "PosSysName");
        // The booking agent code is read at the document root, whereas the agent code just below
        // comes from the order item. The two feed different lookups: the booking agent index and
        // the sales context.
        bookingAgentCode = TextUtil.nonBlank(bookingAgentCode) ? bookingAgentCode.trim() : null;
        //agent
        String agentCode = XmlUtil.getValue(document.getDocumentElement(), "OrderItem/PosSysName");
        agentCode = TextUtil.nonBlank(agentCode) ? agentCode.trim() : null;
        //payment form
        String providerPaymentForm = XmlUtil.getValue(document.getDocumentElement(),
            "OrderItem/ProviderPaymentForm");
        // An unknown payment form only adds a warning. The form of payment is still created later,
        // with a null type, whenever a total amount and currency exist.
        PaymentType paymentType = null;
        if (TextUtil.nonBlank(providerPaymentForm)) {
            paymentType = InmobHelper.getPaymentType(providerPaymentForm);
            if (paymentType == null) {
                context.addMessage(MessageHelper
                    .createWarningMessage(Messages.InmobExchangeProcessor_railwayPaymentTypeDefineFailed,
                        L10nResourcesManager.getStr(Messages.InmobExchangeProcessor_railwayUnsupportedPaymentType,
                            new Object[] { providerPaymentForm })));
            }
        }

        // The GDS name and record locator type are fixed values from the railway helper, not read
        // from the document.
        GdsName gdsName = InmobRailwayHelper.gdsName;
        RecordLocatorType type = InmobRailwayHelper.recordLocatorType;

        // All amounts start as null, meaning "not present". The fare component loops rely on this
        // to detect that nothing was summed.
        BigDecimal totalAmount = null;
        BigDecimal serviceAmount = null;
        BigDecimal tariffVatAmount = null;
        BigDecimal serviceVatAmount = null;
        BigDecimal penaltyVatAmount = null;
        BigDecimal segmentFare = null;
        BigDecimal reservedSeatPrice = null;

        String amount = XmlUtil.getValue(document.getDocumentElement(), "OrderItem/OrderItemBlanks/Amount");
        // The total is parsed directly from the text. A malformed value adds a warning and leaves
        // the total null, which in turn means no form of payment is created.
        if (TextUtil.nonBlank(amount)) {
            try {
                totalAmount = new BigDecimal(amount);
            } catch (NumberFormatException e) {
                context.addMessage(MessageHelper
                    .createWarningMessage(Messages.InmobExchangeProcessor_railwayAmountDefineFailed,
                        L10nResourcesManager.getStr(Messages.InmobExchangeProcessor_railwayUnsupportedAmount,
                            new Object[] { amount })));
            }
        }

        // Filled only in the fare component branch. In the fallback branch it stays empty and
        // therefore clears any VAT components the data already held.
        Map<VatBasisType, BigDecimal> vatComponents = new EnumMap<>(VatBasisType.class);

        // There are two pricing sources. When FareInfo/Components elements exist, prices and VAT
        // are summed per component category, matched by name prefix. Otherwise the blank-level
        // BaseFare, AdditionalPrice and VatRateValues fields are used.
        if(isFareComponentsPresent(document)) {
            // These flags have three states. Null means no component of that category was seen.
            // TRUE means at least one had an applicable VAT rate type. FALSE means components were
            // seen and none had one. convertVatAmount uses this to choose between zero and null.
            Boolean tariffVatApplicable = null;
            Boolean serviceVatApplicable = null;
            Boolean penaltyVatApplicable = null;

            // Several components can share a name prefix, and their costs and VAT values are added
            // together. A malformed cost or VAT value is reported and skipped, while the remaining
            // components are still summed.
            for (Element reservedSeatElement : getFareComponentsByName(document, "ТАРИФ ПЛАЦКАРТЫ")) {
                String resSeatPrice = XmlUtil.getValue(reservedSeatElement, "ComponentCost");
                if (TextUtil.nonBlank(resSeatPrice)) {
                    try {
                        reservedSeatPrice = MiscUtil.sum(reservedSeatPrice, new BigDecimal(resSeatPrice));
                    } catch (NumberFormatException e) {
                        context.addMessage(MessageHelper
                                .createWarningMessage(Messages.InmobExchangeProcessor_priceDefineFailed,
                                        L10nResourcesManager
                                                .getStr(Messages.InmobExchangeProcessor_unsupportedPrice,
                                                        new Object[]{resSeatPrice})));
                    }
                }
                // Once TRUE, the flag stays TRUE. It can end as FALSE only when every component in
                // the category reported a non-applicable rate type.
                tariffVatApplicable = isVatApplicable(reservedSeatElement) || Boolean.TRUE.equals(tariffVatApplicable);
                String fareVat = XmlUtil.getValue(reservedSeatElement, "Vat");
                if (TextUtil.nonBlank(fareVat)) {
                    try {
                        tariffVatAmount = MiscUtil.sum(tariffVatAmount, new BigDecimal(fareVat));
                    } catch (NumberFormatException e) {
                        context.addMessage(MessagesHelper
                                .createMessage(MessageType.WARNING, Messages.InmobExchangeProcessor_invalidVat, e, fareVat));
                    }
                }
            }
            // Stays null only if no component in this category had a parseable cost, which
            // includes the case of no matching component at all.
            if (reservedSeatPrice == null) {
                context.addMessage(MessageHelper
                        .createWarningMessage(Messages.InmobExchangeProcessor_priceDefineFailed));
            }

            // The ticket fare components and the reserved-seat components both add their VAT to
            // the same tariff VAT total and the same tariff flag, so the FARE entry covers both.
            for (Element segmentFareElement : getFareComponentsByName(document, "ТАРИФ БИЛЕТА")) {
                String segmentFarePrice = XmlUtil.getValue(segmentFareElement, "ComponentCost");
                if (TextUtil.nonBlank(segmentFarePrice)) {
                    try {
                        segmentFare = MiscUtil.sum(segmentFare, new BigDecimal(segmentFarePrice));
                    } catch (NumberFormatException e) {
                        context.addMessage(MessageHelper
                                .createWarningMessage(Messages.InmobExchangeProcessor_priceDefineFailed,
                                        L10nResourcesManager
                                                .getStr(Messages.InmobExchangeProcessor_unsupportedPrice,
                                                        new Object[]{segmentFarePrice})));
                    }
                }
                tariffVatApplicable = isVatApplicable(segmentFareElement) || Boolean.TRUE.equals(tariffVatApplicable);
                String fareVat = XmlUtil.getValue(segmentFareElement, "Vat");
                if (TextUtil.nonBlank(fareVat)) {
                    try {
                        tariffVatAmount = MiscUtil.sum(tariffVatAmount, new BigDecimal(fareVat));
                    } catch (NumberFormatException e) {
                        context.addMessage(MessagesHelper
                                .createMessage(MessageType.WARNING, Messages.InmobExchangeProcessor_invalidVat, e, fareVat));
                    }
                }
            }

            if (segmentFare == null) {
                context.addMessage(MessageHelper
                        .createWarningMessage(Messages.InmobExchangeProcessor_priceDefineFailed));
            }

            // Service components feed the service amount plus their own VAT total and flag. An
            // absent or unreadable service cost only adds a warning.
            for (Element serviceElement : getFareComponentsByName(document, "СЕРВИС")) {
                String servicePrice = XmlUtil.getValue(serviceElement, "ComponentCost");
                if (TextUtil.nonBlank(servicePrice)) {
                    try {
                        serviceAmount = MiscUtil.sum(serviceAmount, new BigDecimal(servicePrice));
                    } catch (NumberFormatException e) {
                        context.addMessage(MessageHelper
                                .createWarningMessage(Messages.InmobExchangeProcessor_serviceAmountDefineFailed,
                                        L10nResourcesManager
                                                .getStr(Messages.InmobExchangeProcessor_unsupportedServiceAmount,
                                                        new Object[]{servicePrice})));
                    }
                }
                serviceVatApplicable = isVatApplicable(serviceElement) || Boolean.TRUE.equals(serviceVatApplicable);
                String serviceVat = XmlUtil.getValue(serviceElement, "Vat");
                if (TextUtil.nonBlank(serviceVat)) {
                    try {
                        serviceVatAmount = MiscUtil.sum(serviceVatAmount, new BigDecimal(serviceVat));
                    } catch (NumberFormatException e) {
                        context.addMessage(MessagesHelper
                                .createMessage(MessageType.WARNING, Messages.InmobExchangeProcessor_invalidVat, e, serviceVat));
                    }
                }
            }
            if (serviceAmount == null) {
                context.addMessage(MessageHelper
                        .createWarningMessage(Messages.InmobExchangeProcessor_serviceAmountDefineFailed));
            }

            // Penalty components contribute only VAT. Their cost is not read, and no warning is
            // raised when none exist.
            for (Element penaltyElement : getFareComponentsByName(document, "СБОР ЗА ВОЗВРАТ")) {
                penaltyVatApplicable = isVatApplicable(penaltyElement) || Boolean.TRUE.equals(penaltyVatApplicable);
                String penaltyVat = XmlUtil.getValue(penaltyElement, "Vat");
                if (TextUtil.nonBlank(penaltyVat)) {
                    try {
                        penaltyVatAmount = MiscUtil.sum(penaltyVatAmount, new BigDecimal(penaltyVat));
                    } catch (NumberFormatException e) {
                        context.addMessage(MessagesHelper
                                .createMessage(MessageType.WARNING, Messages.InmobExchangeProcessor_invalidVat, e, penaltyVat));
                    }
                }
            }

            // Each of the three categories always gets an entry. For example, tariff VAT summed to
            // 12.50 stores 12.50. Service components that have a non-applicable rate type and no
            // Vat values store null. No penalty components at all store zero.
            vatComponents.put(VatBasisType.FARE, convertVatAmount(tariffVatAmount, tariffVatApplicable));
            vatComponents.put(VatBasisType.SERVICE, convertVatAmount(serviceVatAmount, serviceVatApplicable));
            vatComponents.put(VatBasisType.PENALTY, convertVatAmount(penaltyVatAmount, penaltyVatApplicable));
        } else {
            // Fallback without fare components: BaseFare becomes the reserved seat price and
            // AdditionalPrice the segment fare. Each is a single value rather than a sum, and no
            // warning is raised when either is missing.
            String resSeatPrice = XmlUtil.getValue(document.getDocumentElement(), "OrderItem/OrderItemBlanks/BaseFare");
            if (TextUtil.nonBlank(resSeatPrice)) {
                try {
                    reservedSeatPrice = new BigDecimal(resSeatPrice);
                } catch (NumberFormatException e) {
                    context.addMessage(MessageHelper
                            .createWarningMessage(Messages.InmobExchangeProcessor_priceDefineFailed,
                                    L10nResourcesManager
                                            .getStr(Messages.InmobExchangeProcessor_unsupportedPrice,
                                                    new Object[]{resSeatPrice})));
                }
            }

            String additionalPrice = XmlUtil.getValue(document.getDocumentElement(), "OrderItem/OrderItemBlanks/AdditionalPrice");
            if (TextUtil.nonBlank(additionalPrice)) {
                try {
                    segmentFare = new BigDecimal(additionalPrice);
                } catch (NumberFormatException e) {
                    context.addMessage(MessageHelper
                            .createWarningMessage(Messages.InmobExchangeProcessor_priceDefineFailed,
                                    L10nResourcesManager
                                            .getStr(Messages.InmobExchangeProcessor_unsupportedPrice,
                                                    new Object[]{additionalPrice})));
                }
            }

            // VAT values are grouped by numeric rate. Two VatRateValues entries with rate 20 and
            // values 10 and 5 merge into 15 for that rate. Keys come from Double parsing, so "20"
            // and "20.0" land in the same group.
            Map<Double, BigDecimal> vatValues = new HashMap<>();
            for (Element vatRateElement : XmlUtil.getElements(document.getDocumentElement(), "OrderItem/OrderItemBlanks/VatRateValues")) {
                String rateString = XmlUtil.getValue(vatRateElement, "Rate");
                String valueString = XmlUtil.getValue(vatRateElement, "Value");
                // Any failure, including a missing Rate or Value, drops only that entry and adds a
                // warning naming both raw strings.
                try {
                    double rate = Double.parseDouble(rateString);
                    BigDecimal value = new BigDecimal(valueString);
                    vatValues.merge(rate, value, BigDecimal::add);
                } catch (Exception e) {
                    context.addMessage(MessagesHelper.createMessage(MessageType.WARNING,
                            Messages.InmobExchangeProcessor_invalidVatComponent, e, valueString, rateString));
                }
            }
            // restore the VAT basis (amount including VAT) from the VAT value and rate
            for (Map.Entry<Double, BigDecimal> vatComponent : vatValues.entrySet()) {
                Double rate = vatComponent.getKey();
                BigDecimal value = vatComponent.getValue();
                // A zero rate would make the division below fail, so zero-rate VAT values add to
                // neither the service amount nor the service VAT.
                if (rate == 0.0) {
                    continue;
                }
                // The basis including VAT is value × (100 + rate) / rate, rounded half-up to two
                // decimals. For example, value 15 at rate 20 gives 15 × 120 / 20 = 90.00. The rate
                // passes through the BigDecimal double constructor, so a whole rate such as 10 is
                // exact, while a fractional rate carries its binary expansion into the division.
                BigDecimal basis = value.multiply(new BigDecimal(100.0 + rate))
                        .divide(new BigDecimal(rate), 2, RoundingMode.HALF_UP);
                // In this branch every non-zero-rate group is accumulated as service amount and
                // service VAT. With groups at rates 20 and 10, both sums include both groups.
                serviceAmount = MiscUtil.sum(serviceAmount, basis);
                serviceVatAmount = MiscUtil.sum(serviceVatAmount, value);
            }
        }

        // getSalesContextData collects its warnings into this local list. They are copied into the
        // context only after the booking agent lookup below, so they follow its warnings.
        List<Message> messages = new ArrayList<>();
        ParsersHelper.SalesContextData salesContextData = ParsersHelper.getSalesContextData(
                CommonRailwayParsersHelper.getBlankOwnerCode(gdsName), null, null, agentCode, null, null, gdsName, issueDate, messages);
        EntityReference<Organization> blankOwner = salesContextData.getBlankOwner();
        EntityReference<Organization> provider = salesContextData.getProvider();
        // The supplier comes from the railway helper for this GDS. The organization registered
        // under a fixed code is passed to MiscUtil.guarded as the alternative.
        EntityReference<Organization> supplier = MiscUtil.guarded(CommonRailwayHelper.getSupplier(gdsName),
                InmobHelper.getOrganizationByCode("ИМ"));
        EntityReference<Organization> agency = salesContextData.getAgency();
        EntityReference<Organization> subagency = salesContextData.getSubagency();
        EntityReference<SalesPoint> salesPoint = salesContextData.getSalesPoint();
        EntityReference<Person> agent = salesContextData.getAgent();
        // Booking agents are looked up through the agency's GDS reference indexes for the
        // root-level code at the issue date. Only non-null sources are kept, with duplicates
        // removed and encounter order preserved.
        List<EntityReference<Person>> bookingAgents = ProfileDao
                .getGdsReferenceIndexes(GdsName.INMOB, agency, null, bookingAgentCode, issueDate)
                .stream()
                .map(GdsReferenceIndex::getSource)
                .filter(Objects::nonNull)
                .distinct()
                .collect(Collectors.toList());
        EntityReference<Person> bookingAgent;
        // No match falls back to the sales context agent with a warning. Several matches take the
        // first in order, also with a warning.
        if (bookingAgents.isEmpty()) {
            context.addMessage(MessagesHelper.createMessage(MessageType.WARNING,
                    Messages.InmobExchangeProcessor_BookingAgentNotFound, bookingAgentCode));
            bookingAgent = agent;
        } else {
            bookingAgent = bookingAgents.get(0);
            if (bookingAgents.size() > 1) {
                context.addMessage(MessagesHelper.createMessage(MessageType.WARNING,
                        Messages.InmobExchangeProcessor_FewBookingAgentsFound, bookingAgentCode));
            }
        }
        String validatorCode = salesContextData.getValidatorCode();
        String pccCode = salesContextData.getPccCode();

        context.addMessages(messages);

        // The blank type is looked up by a fixed name, independent of the document.
        DictionaryReference<BlankType> blankType = ParsersHelper
                .getBlankType("РЖД ЭБ");

        // The reserved seat keeps a Money fare in the fixed currency and the raw amount as its
        // equivalent fare. Its equivalent VAT is set to zero regardless of the VAT totals parsed
        // above, as is the segment's below.
        ReservedSeat reservedSeat = new ReservedSeat();
        reservedSeat.setFare(InmobHelper.getMoney(reservedSeatPrice, currency));
        reservedSeat.setEquivalentFare(reservedSeatPrice);
        reservedSeat.setEquivalentVAT(BigDecimal.ZERO);

        // electronic registration passed
        String electronicRegistrationSet = XmlUtil
            .getValue(document.getDocumentElement(), "OrderItem/OrderItemBlanks/IsElectronicRegistrationSet");
        // Only "true" or "false" are accepted, case-insensitive after trimming. Anything else adds
        // a warning and leaves the flag false, as does a missing value.
        boolean wasElectronicRegistrationPassed = false;

        if (TextUtil.nonBlank(electronicRegistrationSet)) {
            electronicRegistrationSet = electronicRegistrationSet.trim();
            if (electronicRegistrationSet.equalsIgnoreCase("true")) {
                wasElectronicRegistrationPassed = true;
            } else if (!electronicRegistrationSet.equalsIgnoreCase("false")) {
                context.addMessage(MessageHelper
                    .createWarningMessage(Messages.InmobExchangeProcessor_electronicRegistrationSetDefineFailed,
                        L10nResourcesManager.getStr(Messages.InmobExchangeProcessor_unsupportedElectronicRegistrationSet,
                            new Object[] { electronicRegistrationSet })));
            }
        }

        // it is possible ElectronicRegistration
        String blankStatus = XmlUtil.getValue(document.getDocumentElement(), "OrderItem/OrderItemBlanks/BlankStatus");
        // ElectronicRegistrationPresent marks electronic registration as possible, and
        // ElectronicRegistrationAbsent keeps it false. Any other status adds a warning and keeps
        // it false.
        boolean isElectronicRegistrationPossible = false;
        if (TextUtil.nonBlank(blankStatus)) {
            blankStatus = blankStatus.trim();
            if (blankStatus.equalsIgnoreCase("ElectronicRegistrationPresent")) {
                isElectronicRegistrationPossible = true;
            } else if (!blankStatus.equalsIgnoreCase("ElectronicRegistrationAbsent")) {
                context.addMessage(MessageHelper
                    .createWarningMessage(Messages.InmobExchangeProcessor_blankStatusDefineFailed,
                        L10nResourcesManager.getStr(L10nResourcesManager
                            .getStr(Messages.InmobExchangeProcessor_unsupportedBlankStatus, new Object[] { blankStatus }))));
            }
        }

        //place quantity (количество пассажиров)
        String placeQuantity = XmlUtil.getValue(document.getDocumentElement(), "OrderItem/PlaceQuantity");
        // Left null when PlaceQuantity is absent. It is stored as the travellers count, while
        // exactly one traveller is built from the document.
        Integer travellersCount = null;
        if (TextUtil.nonBlank(placeQuantity)) {
            travellersCount = Integer.parseInt(placeQuantity);
        }

        // Travellers
        Traveller traveller = new Traveller();

        //first name
        String firstName = XmlUtil.getValue(document.getDocumentElement(), "OrderCustomers/FirstName");
        // Passenger data is read from OrderCustomers at the document root, not from the order
        // item.
        firstName = TextUtil.nonBlank(firstName) ? firstName.trim() : null;

        //middleName
        String middleName = XmlUtil.getValue(document.getDocumentElement(), "OrderCustomers/MiddleName");
        middleName = TextUtil.nonBlank(middleName) ? middleName.trim() : null;

        //lastName
        String lastName = XmlUtil.getValue(document.getDocumentElement(), "OrderCustomers/LastName");
        lastName = TextUtil.nonBlank(lastName) ? lastName.trim() : null;

        //sex
        String sex = XmlUtil.getValue(document.getDocumentElement(), "OrderCustomers/Sex");
        Gender gender = null;
        if (TextUtil.nonBlank(sex)) {
            gender = InmobHelper.getGenderByCode(sex);
            if (gender == null) {
                context.addMessage(MessageHelper
                    .createWarningMessage(Messages.InmobExchangeProcessor_railwayGenderDefineFailed,
                        L10nResourcesManager.getStr(Messages.InmobExchangeProcessor_railwayUnsupportedGender,
                            new Object[] { sex })));
            }
        }

        //birth date
        String birthDate = XmlUtil.getValue(document.getDocumentElement(), "OrderCustomers/BirthDate");
        // Birth date is parsed like the trip dates and goes to both the traveller and the
        // passport.
        Date birthday = null;
        if (TextUtil.nonBlank(birthDate)) {
            try {
                birthday = InmobHelper.getDateFormat().parse(birthDate.trim());
            } catch (ParseException e) {
                context.addMessage(MessageHelper
                    .createWarningMessage(Messages.InmobExchangeProcessor_railwayBirthdayDateDefineFailed,
                        L10nResourcesManager.getStr(Messages.InmobExchangeProcessor_railwayUnsupportedBirthdayDate,
                            new Object[] { birthDate })));
            }
        }

        // document number
        String documentNumber = XmlUtil.getValue(document.getDocumentElement(), "OrderCustomers/DocumentNumber");
        documentNumber = TextUtil.nonBlank(documentNumber) ? documentNumber.trim() : null;

        // document valid till
        String documentValidTill = XmlUtil
            .getValue(document.getDocumentElement(), "OrderCustomers/DocumentValidTill");

        // Document expiry uses the same format. A parse failure adds a warning and leaves the
        // passport's expiry null.
        Date docExpireDate = null;
        if (TextUtil.nonBlank(documentValidTill)) {
            try {
                docExpireDate = InmobHelper.getDateFormat().parse(documentValidTill.trim());
            } catch (ParseException e) {
                context.addMessage(MessageHelper
                    .createWarningMessage(Messages.InmobExchangeProcessor_railwayDocumentExpireDateDefineFailed,
                        L10nResourcesManager.getStr(Messages.InmobExchangeProcessor_railwayUnsupportedDocumentExpireDate,
                            new Object[] { documentValidTill })));
            }
        }

        //document type
        String documentType = XmlUtil.getValue(document.getDocumentElement(), "OrderCustomers/DocumentType");
        PassportType passportType = null;

        if (TextUtil.nonBlank(documentType)) {
            // An unknown document type adds a warning and leaves the passport type null, but the
            // passport is still attached to the traveller.
            passportType = InmobHelper.getPassportType(documentType);
            if (passportType == null) {
                context.addMessage(MessageHelper
                    .createWarningMessage(Messages.InmobExchangeProcessor_railwayPassportTypeDefineFailed,
                        L10nResourcesManager.getStr(Messages.InmobExchangeProcessor_railwayUnsupportedPassportType,
                            new Object[] { documentType })));
            }
        }

        //citizenshipCode
        String citizenshipCode = XmlUtil.getValue(document.getDocumentElement(), "OrderCustomers/CitizenshipCode");
        DictionaryReference<Country> countryRef = null;

        if (TextUtil.nonBlank(citizenshipCode)) {
            // A citizenship code with no country reference adds a warning, and the passport's
            // citizenship stays null.
            countryRef = InmobHelper.getCountryRef(citizenshipCode);
            if (countryRef == null){
                context.addMessage(MessageHelper.createWarningMessage(Messages.InmobExchangeProcessor_railwayCitizenshipCodeDefineFailed,
                    L10nResourcesManager.getStr(Messages.InmobExchangeProcessor_railwayUnsupportedCitizenshipCode,
                        new Object[] { citizenshipCode })));
            }
        }

        //Category // type of passenger
        String passengerTypeCode = XmlUtil.getValue(document.getDocumentElement(), "OrderItem/OrderItemCustomers/Category");
        DictionaryReference<PassengerType> passengerType = null;
        // The passenger category is read from the order item's customer entry rather than from
        // OrderCustomers. An unknown category adds a warning, and the traveller data carries a
        // null passenger type.
        if (TextUtil.nonBlank(passengerTypeCode)) {
            passengerType = InmobRailwayHelper.getPassengerType(passengerTypeCode);
            if (passengerType == null) {
                context.addMessage(MessagesHelper.createMessage(MessageType.WARNING,
                        Messages.InmobExchangeProcessor_PassengerTypeNotFound, passengerTypeCode));
            }
        }

        // The helper builds the full name from the trimmed parts, any of which may be null. The
        // name is also stored as the Cyrillic name only when it passes the Cyrillic check.
        String fullName = InmobRailwayHelper.buildFullName(lastName, firstName, middleName);
        traveller.setName(fullName);
        if (TextUtil.isCyrillic(fullName, true)) {
            traveller.setCyrillicName(fullName);
        }
        traveller.setGender(gender);
        traveller.setBirthday(birthday);

        // The passport repeats the name parts, birthday and gender separately from the traveller's
        // combined name, alongside the document details.
        Passport passport = new Passport();
        passport.setFirstName(firstName);
        passport.setMiddleName(middleName);
        passport.setLastName(lastName);
        passport.setBirthday(birthday);
        passport.setGender(gender);
        passport.setCitizenship(countryRef);
        passport.setExpired(docExpireDate);
        passport.setNumber(documentNumber);
        passport.setType(passportType);
        traveller.setPassport(passport);

        InmobData.TravellerData travellerData = new InmobData.TravellerData();
        travellerData.setTraveller(traveller);
        travellerData.setPassengerType(passengerType);

        // The traveller is appended to the data's list rather than replacing it.
        data.setTravellersCount(travellersCount);
        data.getTravellers().add(travellerData);

        List<RailwayProductFop> fops = new ArrayList<>();
        // At most one form of payment is created, and only when both a parsed total and a resolved
        // currency exist. It carries the payment type (possibly null), the sales context agent and
        // the issue date.
        if (totalAmount != null && currency != null) {
            RailwayProductFop fop = new RailwayProductFop();
            fop.setType(paymentType);
            Money money = InmobHelper.getMoney(totalAmount, currency);
            fop.setAmount(money);
            fop.setAgent(agent);
            fop.setOperationDate(issueDate);
            fops.add(fop);
        }

        // Exactly one segment is built. Stations and dates are set on it even when they are null
        // after failed lookups.
        RailwaySegment segment = new RailwaySegment();
        segment.setDepartureStation(reference);
        segment.setArriveStation(reference1);
        segment.setDepartureDate(departureDate);
        segment.setArriveDate(arrivalDate);
        segment.setTrainNumber(trainNumber);
        segment.setSlot(slot);
        segment.setCarriageNumber(carriageNumber);
        segment.setCarriageType(carriageType);
        segment.setServiceClass(serviceClass);
        // The segment fare is the ticket fare component sum or AdditionalPrice, depending on which
        // pricing branch ran.
        segment.setFare(InmobHelper.getMoney(segmentFare, currency));
        segment.getPlaces().addAll(listPlaces);
        segment.setERegEnabled(isElectronicRegistrationPossible);
        segment.setHasEReg(wasElectronicRegistrationPassed);
        segment.setEquivalentVAT(BigDecimal.ZERO);
        segment.setEquivalentFare(segmentFare);
        // Numbered 1 as the only segment of this product.
        segment.setNumber(1);
        segment.setCarrier(InmobRailwayHelper.getCarrier(carrier, carrierTin, context));

        // The reserved seat refers to the same segment instance that is added to the data below.
        reservedSeat.setSegment(segment);

        data.setTicketType(TicketType.OWN);
        data.setGds(gdsName);
        data.setRecordLocatorType(type);
        // Forms of payment are cleared before being refilled, and VAT components likewise further
        // down, so both reflect only this document. Segments, reserved seats and travellers are
        // appended to whatever the data already holds.
        data.getFops().clear();
        data.getFops().addAll(fops);
        data.setSystemNumber(ticketNumber);
        data.setCarrierTin(carrierTin);
        data.getSegments().add(segment);
        data.setIssueDate(issueDate);
        data.setPnr(pnr);
        data.setOldPnr(oldPnr);
        data.setBlankOwner(blankOwner);
        data.setBlankType(blankType);
        data.setSubagency(subagency);
        data.setAgency(agency);
        data.setBookingAgent(bookingAgent);
        data.setAgent(agent);
        data.setSalesPoint(salesPoint);
        data.setSupplier(supplier);
        data.setValidatorCode(validatorCode);
        data.setPcc(pccCode);
        data.setProvider(provider);
        // In the fallback branch these hold the sums restored from VAT rate groups. In the
        // component branch they hold the service component sums.
        data.setServiceAmount(serviceAmount);
        data.setServiceVatAmount(serviceVatAmount);
        data.setTotalAmount(totalAmount);
        data.getReservedSeats().add(reservedSeat);
        data.getVatComponents().clear();
        data.getVatComponents().putAll(vatComponents);
        data.setIssueDate(issueDate);
        data.setProductType(ProductType.RAILWAY_PRODUCT);
    }

    /**
     * True when at least one FareInfo/Components element exists, whatever its name or content.
     * This decides the pricing branch in parse.
     */
    private boolean isFareComponentsPresent(Document document) {
        return getFareComponents(document).length > 0;
    }

    /**
     * Collects the components whose trimmed, upper-cased ComponentName starts with the given
     * prefix, keeping document order. Components with a blank name are skipped. Each call reads
     * the component elements from the document again.
     */
    private List<Element> getFareComponentsByName(Document document, String name) {
        List<Element> result = new ArrayList<>();
        for (Element element : getFareComponents(document)) {
            String componentName = XmlUtil.getValue(element, "ComponentName");
            if (!TextUtil.isBlank(componentName)) {
                componentName = componentName.trim();
                // Upper-casing uses the default locale, and the test is a prefix match, so a name
                // with extra text after the prefix still matches.
                if (componentName.toUpperCase().startsWith(name)) {
                    result.add(element);
                }
            }
        }
        return result;
    }

    /**
     * Called by the presence check and by each name filter, so the components are read from the
     * document several times during one parse.
     */
    private Element[] getFareComponents(Document document) {
        return XmlUtil.getElements(document.getDocumentElement(), "OrderItem/OrderItemBlanks/FareInfo/Components").toArray(new Element[0]);
    }

    /**
     * Reads VatRateType from a component and leaves the decision to the shared railway parsers
     * helper.
     */
    private boolean isVatApplicable(Element fareComponentElement) {
        String vatRateType = XmlUtil.getValue(fareComponentElement, "VatRateType");
        return CommonRailwayParsersHelper.isVatApplicable(vatRateType);
    }

    /**
     * Returns the summed VAT when there is one. Otherwise it returns null only when the flag is
     * FALSE, and zero when the flag is TRUE or null. For example, flag null with no amount gives
     * 0, flag FALSE with no amount gives null, and amount 5 gives 5 whatever the flag.
     */
    private BigDecimal convertVatAmount(BigDecimal vatAmount, Boolean vatApplicable) {
        return vatAmount != null ? vatAmount : Boolean.FALSE.equals(vatApplicable) ? null : BigDecimal.ZERO;
    }
}
