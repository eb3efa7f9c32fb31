/*
 * Reads the refund record of an exchange XML document and fills the holder's current product data
 * with the refund's identifiers, organizations, blank details, traveller, segments, tax-derived
 * fare and penalty, and forms of payment. process takes the document and the holder from the
 * message context, finds the REPS/DATA/TICK_RET/DATA element and hands it to parse with the
 * registration flag. parse resolves organizations through the document's NSI reference sections
 * and collects problems as warning messages instead of throwing. It keeps every result in locals
 * and writes them to the data object only at the end. The one exception is the previous product's
 * issue date, which goes into the holder's previous data.
 */
package com.evtavan.xtrip.server.railway.parsers.aura;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.railway.CarriageType;
import com.evtavan.xtrip.common.model.booking.railway.CompartmentType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.booking.railway.ServiceClass;
import com.evtavan.xtrip.common.model.dict.BlankCategory;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PassengerStatus;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStation;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStationReference;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.parsers.model.AuraDataType;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.parsers.model.TransactionType;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductDictionaryHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.parsers2.aura.AuraDataHolder;
import com.evtavan.xtrip.server.parsers2.aura.AuraHelper;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Declares no mutable fields of its own. All working state lives in the locals of parse and in the
 * holder taken from the context, so nothing carries over from one message to the next through this
 * object.
 */
public class AuraParseRailwayProductRefundProductExchangeDataProcessor extends BaseProcessor {

    /**
     * Compared with the EMERGENCY attribute of the refund element; a match sets the forced flag on
     * the product data.
     */
    private static final String FORCED_TOKEN = "1";

    @Override
    public void process(MessageContext context) throws Exception {
        // Both lookups are mandatory. The holder is not returned anywhere: parse fills it in
        // place, and later readers of the context see the result through it.
        Document document = context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_ENTRY);
        AuraDataHolder<AuraRailwayProductData> holder = context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
        // The registration phase is optional. A missing value counts as false, and parse passes
        // the negated flag to every AuraHelper.getOrganization call.
        Boolean registrationPhase = context.getObject(IBusParsersContextKeys.REGISTRATION_PHASE);
        boolean registration = registrationPhase != null && registrationPhase;
        // Only the refund branch of the document is handled. When this path is absent the holder
        // is left untouched and only the debug output runs.
        Element refundDataElement = XmlUtil.getElement(document.getDocumentElement(),"REPS/DATA/TICK_RET/DATA");
        if (refundDataElement != null) {
            // Passing false for related makes parse fill the holder's current data rather than its
            // previous data.
            parse(holder, document, refundDataElement, registration,false);
        }
        // The guard avoids building the holder's string form when debug logging is off.
        if (log.isDebugEnabled()) {
            log.debug(holder.toString());
        }
    }

    /**
     * The order of the steps matters. The blank owner is resolved before the supplier, which may
     * reuse it. The issue date is parsed before the forms of payment, which copy it as their
     * operation date. Segments are built before the tax loop, because the summed fare is attached
     * to the first segment. Payers are resolved before the client fallback. Parse errors and
     * unknown codes become warnings, and the method keeps going with null values.
     */
    private void parse(AuraDataHolder<AuraRailwayProductData> holder, Document document, Element element, boolean registration, boolean related) {
        // The chosen data object also supplies the agency and agent used as defaults below, so
        // those must already be set on it before parse runs.
        AuraRailwayProductData data = related ? holder.getPreviousData() : holder.getCurrentData();
        // Collected warnings replace the data's message list at the end. Messages already on the
        // data are discarded, not merged.
        List<Message> messages = new ArrayList<>();
        String id = XmlUtil.getValue(element, "@ID");
        String pnr = XmlUtil.getValue(element, "@PNR");

        EntityReference<Organization> blankOwner = null;
        // With a blank code, the owner is the NSI/EMI/DATA row whose BLN_CODE matches, and its
        // NSO_SID is used both as uid and as code. If no row matches, or the row has a blank
        // NSO_SID, blankOwner stays null, and that later suppresses the blank type. Without a
        // blank code, the data's agency is used.
        String blankCode = AuraHelper.parseBlankCode(element);
        if (!TextUtil.isBlank(blankCode)) {
            Element blankOwnerElement = AuraHelper.find(XmlUtil.getElements(document.getDocumentElement(),
                    "NSI/EMI/DATA"), "BLN_CODE", blankCode);
            if (blankOwnerElement != null) {
                String blankOwnerUid = XmlUtil.getValue(blankOwnerElement, "@NSO_SID");
                String blankOwnerName = XmlUtil.getValue(blankOwnerElement, "@NAME");
                if (!TextUtil.isBlank(blankOwnerUid)) {
                    blankOwner = AuraHelper.getOrganization(blankOwnerUid, blankOwnerUid, blankOwnerName,
                            OrganizationType.BLANK_OWNER, messages, !registration);
                }
            }
        } else {
            blankOwner = data.getAgency();
        }

        EntityReference<Organization> supplier = null;
        TicketType ticketType = null;
        // A non-blank MARK makes the ticket EXTERNAL with a supplier mapped from that code. A
        // blank MARK makes it OWN.
        String supplierCode = XmlUtil.getValue(element, "@MARK");
        if (!TextUtil.isBlank(supplierCode)) {
            // An unmapped supplier code only adds a warning. The supplier stays null, but the
            // ticket type is still set to EXTERNAL.
            String supplierUid = AuraHelper.getSupplierUid(supplierCode);
            if (!TextUtil.isBlank(supplierUid)) {
                supplier = AuraHelper.getOrganization(supplierUid, null, null, OrganizationType.AGENCY,
                        messages, !registration);
            } else {
                messages.add(MessageHelper.createWarningMessage(com.evtavan.xtrip.common.railway.l10n.Messages.AuraExchangeProcessor_railwayProductSupplierDefineFailed,
                        L10nResourcesManager.getStr(com.evtavan.xtrip.common.railway.l10n.Messages.AuraExchangeProcessor_supplierWithCodeNotSupported_railway, supplierCode)));
            }
            ticketType = TicketType.EXTERNAL;
        } else {
            String blNumber = XmlUtil.getValue(element, "@BL_CODE");
            // For own tickets, the supplier is the agency when BL_CODE is blank. Otherwise it is
            // the blank owner resolved above, which may itself be null.
            supplier = TextUtil.isBlank(blNumber) ? data.getAgency() : blankOwner;
            ticketType = TicketType.OWN;
        }

        String validatorNumber = XmlUtil.getValue(element, "@VALDR");
        // Whether the ticket is electronic is decided by AuraHelper from the EMARK attribute
        // together with the blank code.
        boolean eticket = AuraHelper.isETicket(XmlUtil.getValue(element, "@EMARK"), blankCode);
        boolean forced = TextUtil.isSame(FORCED_TOKEN, XmlUtil.getValue(element, "@EMERGENCY"));

        String blankSeries = AuraHelper.parseBlankSeries(element);
        String blankNumber = AuraHelper.parseBlankNumber(element);
        DictionaryReference<BlankType> blankType = null;
        // A blank type is only looked up when a series exists and the owner is known. Electronic
        // tickets pass a null name with the ETICKET category; other tickets pass the fixed name
        // with no category.
        if (!TextUtil.isBlank(blankSeries) && blankOwner != null) {
            blankType = DictHelper.getBlankType(blankOwner, eticket ? null : "РЖД Слип", ProductCategory.AIR, eticket ? BlankCategory.ETICKET : null);
        }

        String systemNumber = null;
        // The system number concatenates series and number with no separator. For example, series
        // AB and number 123456 give AB123456. When both are blank it stays null.
        if (!TextUtil.isBlank(blankSeries) || !TextUtil.isBlank(blankNumber)) {
            systemNumber = TextUtil.join("", Arrays.asList(blankSeries, blankNumber), true);
        }

        Date issueDate = null;
        // REG_DT under RETREF is this refund's issue date. It is later copied as the operation
        // date of paid forms of payment. A malformed value adds a warning and leaves the date
        // null.
        String issueDateString = XmlUtil.getValue(element, "RETREF@REG_DT");
        if (!TextUtil.isBlank(issueDateString)) {
            try {
                issueDate = AuraHelper.getDateFormat().parse(issueDateString);
            } catch (ParseException e) {
                messages.add(MessageHelper.createWarningMessage(com.evtavan.xtrip.common.railway.l10n.Messages.AuraExchangeProcessor_railwayProductIssueDateDefineFailed,
                        L10nResourcesManager.getStr(com.evtavan.xtrip.common.railway.l10n.Messages.AuraExchangeProcessor_dateHasWrongFormat_railway)));
            }
        }

        Date previousProductIssueDate = null;
        // OP_DATE holds the issue date of the product being refunded. At the end it is written to
        // the holder's previous data, not to the current data.
        String previousProductIssueDateString = XmlUtil.getValue(element, "@OP_DATE");
        if (!TextUtil.isBlank(previousProductIssueDateString)) {
            try {
                previousProductIssueDate = AuraHelper.getDateFormat().parse(previousProductIssueDateString);
            } catch (ParseException e) {
                messages.add(MessageHelper.createWarningMessage(com.evtavan.xtrip.common.railway.l10n.Messages.AuraExchangeProcessor_railwayProductIssueDateDefineFailed,
                        L10nResourcesManager.getStr(com.evtavan.xtrip.common.railway.l10n.Messages.AuraExchangeProcessor_dateHasWrongFormat_railway)));
            }
        }

        // The product always carries exactly one traveller, built from the passenger attributes of
        // this element.
        List<Traveller> travellers = new ArrayList<>();
        String name = XmlUtil.getValue(element,"@PASS_FIO");
        Date birthday = null;
        String birthdayString = XmlUtil.getValue(element, "EXT_INFO@BIRTHDAY");
        if (!TextUtil.isBlank(birthdayString)) {
            try {
                birthday = AuraHelper.getDateFormat().parse(birthdayString);
            } catch (ParseException e) {
                messages.add(MessageHelper.createWarningMessage(com.evtavan.xtrip.common.railway.l10n.Messages.AuraExchangeProcessor_railwayProductBirthdayDefineFailed,
                        L10nResourcesManager.getStr(com.evtavan.xtrip.common.railway.l10n.Messages.AuraExchangeProcessor_dateHasWrongFormat_railway)));
            }
        }
        Passport passport = new Passport();
        String passportNumber = XmlUtil.getValue(element, "@NOTE2");
        if (!TextUtil.isBlank(passportNumber)) {
            // Only leading non-digit characters are stripped. PS 4510123456 becomes 4510123456,
            // while AB12C3 becomes 12C3, because inner letters are kept.
            passportNumber = passportNumber.replaceAll("^\\D+", "");
        }
        passport.setNumber(passportNumber);
        passport.setBirthday(birthday);
        Traveller traveller = new Traveller();
        traveller.setName(name);
        traveller.setCyrillicName(TextUtil.translit(name,false));
        traveller.setBirthday(birthday);
        traveller.setPassport(passport);
        travellers.clear();
        travellers.add(traveller);

        BigDecimal totalFare = null;
        String totalFareString = XmlUtil.getValue(element, "@FARE_TOT");
        if (!TextUtil.isBlank(totalFareString)) {
            try {
                // The cast requires AuraHelper's number format to yield BigDecimal values. A
                // ParseException is turned into a warning, but a result of another Number type
                // would fail the cast and is not caught here.
                totalFare = (BigDecimal) AuraHelper.getNumberFormat().parse(totalFareString);
            } catch (ParseException e) {
                messages.add(MessageHelper.createWarningMessage(com.evtavan.xtrip.common.railway.l10n.Messages.AuraExchangeProcessor_railwayProductTotalFareDefineFailed,
                        L10nResourcesManager.getStr(com.evtavan.xtrip.common.railway.l10n.Messages.AuraExchangeProcessor_valueNotNumber_railway)));
            }
        }

        BigDecimal totalVat = null;
        String totalVatString = XmlUtil.getValue(element, "@VAT_SUM");
        if (!TextUtil.isBlank(totalVatString)) {
            try {
                totalVat = (BigDecimal) AuraHelper.getNumberFormat().parse(totalVatString);
            } catch (ParseException e) {
                messages.add(MessageHelper.createWarningMessage(com.evtavan.xtrip.common.railway.l10n.Messages.AuraExchangeProcessor_railwayProductTotalVatDefineFailed,
                        L10nResourcesManager.getStr(com.evtavan.xtrip.common.railway.l10n.Messages.AuraExchangeProcessor_valueNotNumber_railway)));
            }
        }

        List<RailwaySegment> segments = new ArrayList<>();

        //Разбираем участки
        for (int i = 0; i < 4; i++) {
            // Looks for child elements S1 to S4. Absent ones are skipped, but the segment number
            // keeps the element's position: if only S2 exists, the single segment gets number 2.
            Element segmentElement = XmlUtil.getElement(element, String.format("%s",
                    "S" + (i + 1)));
            if (segmentElement != null) {
                // Разбираем код станции 'Station from'
                RailwayStationReference reference = null;
                // The departure station is looked up by this fixed code for every segment, and the
                // first station in the returned collection is used. If none is found, a warning is
                // added and the station stays null.
                String departureLocationCode = "2034130";
                Collection<RailwayStation> departureStations = RailwayProductDictionaryHelper.findStationsByAnyCodeVariant(departureLocationCode);
                if (departureStations.size() > 0) {
                    reference = departureStations.iterator().next().toReference();
                } else {
                    messages.add(MessageHelper.createWarningMessage(com.evtavan.xtrip.common.railway.l10n.Messages.AuraExchangeProcessor_railwayProductDepartureLocationDefineFailed,
                            L10nResourcesManager.getStr(com.evtavan.xtrip.common.railway.l10n.Messages.AuraExchangeProcessor_railwayProductRailwayStationWithCodeNotFound,
                                    departureLocationCode)));
                }
                // Разбираем код станции 'Station to'
                RailwayStationReference reference1 = null;
                // The arrival station follows the same rule with its own fixed code.
                String arriveLocationCode = "2000002";
                Collection<RailwayStation> arriveStations = RailwayProductDictionaryHelper.findStationsByAnyCodeVariant(arriveLocationCode);
                if (arriveStations.size() > 0) {
                    reference1 = arriveStations.iterator().next().toReference();
                } else {
                    messages.add(MessageHelper.createWarningMessage(com.evtavan.xtrip.common.railway.l10n.Messages.AuraExchangeProcessor_railwayProductArriveLocationDefineFailed,
                            L10nResourcesManager.getStr(com.evtavan.xtrip.common.railway.l10n.Messages.AuraExchangeProcessor_railwayProductRailwayStationWithCodeNotFound,
                                    arriveLocationCode)));
                }

                // The train number, slot, service class, carriage number and type, compartment
                // type and place are literals. Only the departure date comes from the segment
                // element, via its DPT_DT attribute.
                String trainNumber = "001";
                String slot = "М";
                ServiceClass serviceClass = ServiceClass.K2;
                Date departureDate = null;
                String departureDateString = XHelper.readString(segmentElement, "@DPT_DT");
                if (!TextUtil.isBlank(departureDateString)) {
                    try {
                        departureDate = AuraHelper.getDateFormat().parse(departureDateString);
                    } catch (ParseException e) {
                        messages.add(MessageHelper.createWarningMessage(com.evtavan.xtrip.common.railway.l10n.Messages.AuraExchangeProcessor_railwayProductDepartureDateDefineFailed,
                                L10nResourcesManager.getStr(com.evtavan.xtrip.common.railway.l10n.Messages.AuraExchangeProcessor_dateHasWrongFormat_railway)));
                    }
                }

                String carriageNumber = "1";
                CarriageType carriageType = CarriageType.K;
                CompartmentType compartmentType = CompartmentType.COMMON;
                // The singleton list is immutable. Its contents are copied into the segment's own
                // place list, so the segment never holds this list itself.
                List<String> places = Collections.singletonList("1");

                RailwaySegment segment = new RailwaySegment();
                segment.setNumber(i+1);
                segment.setDepartureStation(reference);
                segment.setArriveStation(reference1);
                segment.setTrainNumber(trainNumber);
                segment.setSlot(slot);
                segment.setCarriageNumber(carriageNumber);
                segment.setCarriageType(carriageType);
                segment.setCompartmentType(compartmentType);
                segment.setServiceClass(serviceClass);
                segment.setDepartureDate(departureDate);
                // Clearing before adding replaces any places the new segment starts with instead
                // of appending to them.
                segment.getPlaces().clear();
                segment.getPlaces().addAll(places);
                segments.add(segment);
            }
        }

        BigDecimal equivalentFare = null;
        BigDecimal penalty = null;
        //Разбираем эквивалентную стоимость
        for (int i = 0; i < 16; i++) {
            // Looks for TAX1 to TAX16. Zero or positive VAL amounts add to equivalentFare, and
            // negative ones are negated and added to penalty. For example, VAL values 1500, -200
            // and 300 add 1500 and 300 to equivalentFare and 200 to penalty.
            Element taxElement = XmlUtil.getElement(element, String.format("%s",
                    "TAX" + (i + 1)));
            if (taxElement != null) {
                BigDecimal taxBaseAmountAmount = null;
                String taxBaseAmountAmountString = XHelper.readString(taxElement, "@VAL");
                if (!TextUtil.isBlank(taxBaseAmountAmountString)) {
                    try {
                        taxBaseAmountAmount = (BigDecimal) AuraHelper.getNumberFormat().parse(taxBaseAmountAmountString);
                    } catch (ParseException e) {
                        messages.add(MessageHelper.createWarningMessage(com.evtavan.xtrip.common.railway.l10n.Messages.AuraExchangeProcessor_railwayProductTaxBaseAmountAmountDefineFailed,
                                L10nResourcesManager.getStr(com.evtavan.xtrip.common.railway.l10n.Messages.AuraExchangeProcessor_valueNotNumber_railway)));
                    }
                }
                String taxBaseAmountCurrency = null;
                String taxBaseAmountCurrencyCode = XHelper.readString(taxElement, "@CUR_CODE");
                if (!TextUtil.isBlank(taxBaseAmountCurrencyCode)) {
                    try {
                        taxBaseAmountCurrency = taxBaseAmountCurrencyCode;
                    } catch (IllegalArgumentException e) {
                        messages.add(MessageHelper.createWarningMessage(com.evtavan.xtrip.common.railway.l10n.Messages.AuraExchangeProcessor_railwayProductTaxBaseAmountCurrencyDefineFailed,
                                L10nResourcesManager.getStr(com.evtavan.xtrip.common.railway.l10n.Messages.AuraExchangeProcessor_currencyWithCodeNotSupported_railway, taxBaseAmountCurrencyCode)));
                    }
                }

                Money taxBaseAmount = null;
                if (taxBaseAmountAmount != null || taxBaseAmountCurrency != null) {
                    taxBaseAmount = new Money();
                    taxBaseAmount.setValue(taxBaseAmountAmount);
                    taxBaseAmount.setCurrency(taxBaseAmountCurrency);
                }
                // Only the amount feeds the totals. The currency read above is not consulted, so
                // amounts from all TAX elements are added as plain numbers.
                BigDecimal taxEquivalentAmount = taxBaseAmountAmount;
                if (taxEquivalentAmount != null) {
                    if (taxEquivalentAmount.compareTo(BigDecimal.ZERO) >= 0) {
                        equivalentFare = MiscUtil.sum(equivalentFare, taxEquivalentAmount);
                    } else {
                        penalty = MiscUtil.sum(penalty, MiscUtil.negate(taxEquivalentAmount));
                    }
                }
            }
        }
        // The summed fare goes onto the first segment in the equivalent currency from DictHelper.
        // With no segments it is still kept on the data's equivalentFare.
        if (segments.size() > 0 && equivalentFare != null) {
            RailwaySegment segment = segments.get(0);
            Money money = new Money();
            money.setValue(equivalentFare);
            money.setCurrency(DictHelper.getEquivCurrency());
            segment.setFare(money);
            segment.setEquivalentFare(equivalentFare);
        }

        EntityReference<Organization> regularClient = null;
        EntityReference<Organization> specialClient = null;
        EntityReference<Organization> mediator = null;
        List<RailwayProductFop> vendorFops = new ArrayList<>();
        List<RailwayProductFop> subagentFops = new ArrayList<>();
        List<RailwayProductFop> clientFops = new ArrayList<>();
        // Counts PAY elements that are present, not forms of payment created. A value of zero
        // triggers the default cash entries below.
        int count = 0;
        // Looks for PAY1 to PAY7. Each present element is evaluated once per contract type, so it
        // can yield up to three forms of payment: one each for vendor, subagency and client.
        for (int i = 0; i < 7; i++) {
            Element payElement = XmlUtil.getElement(element, String.format("%s",
                    "PAY" + (i + 1)));
            if (payElement != null) {
                for (ContractType contractType : Arrays.asList(ContractType.VENDOR, ContractType.SUBAGENCY, ContractType.CLIENT)) {
                    PaymentType paymentType = null;
                    // The same attribute is read again for each contract type. The mapping and the
                    // ignore check depend on the contract type, so one code can map differently,
                    // or be ignored, per list.
                    String paymentTypeCode = XHelper.readString(payElement, "@PYFO_CODE");
                    if (!TextUtil.isBlank(paymentTypeCode)) {
                        String paymentVariantCode = null;
                        // For the payment code К, the variant is B when the blank owner has
                        // organization code Ш1 and A otherwise. Every other code passes a null
                        // variant.
                        if (paymentTypeCode.equals("К")) {
                            if (ProfileHelper.isOrganizationCode(blankOwner, "Ш1")) {
                                paymentVariantCode = "B";
                            } else {
                                paymentVariantCode = "A";
                            }
                        }
                        paymentType = AuraHelper.getPaymentType(paymentTypeCode, paymentVariantCode, contractType);
                        // A failed mapping is only reported when the code is not one AuraHelper
                        // ignores for this contract type. Ignored codes stay silent and produce no
                        // form of payment further down.
                        if (paymentType == null && !AuraHelper.isIgnorePaymentType(paymentTypeCode, contractType)) {
                            messages.add(MessageHelper.createWarningMessage(com.evtavan.xtrip.common.railway.l10n.Messages.AuraExchangeProcessor_railwayProductFopPaymentTypeDefineFailed,
                                    L10nResourcesManager.getStr(com.evtavan.xtrip.common.railway.l10n.Messages.AuraExchangeProcessor_paymentTypeWithCodeNotSupported_railway, paymentTypeCode)));
                        }
                    } else {
                        // A missing payment code defaults to cash.
                        paymentType = PaymentType.CASH;
                    }

                    Date operationDate = null;
                    // Only payments AuraHelper treats as paid get a date. It is the refund issue
                    // date, so it is null when REG_DT was missing or malformed.
                    if (AuraHelper.isPaid(paymentTypeCode)) {
                        operationDate = issueDate;
                    }

                    BigDecimal fopBaseAmountAmount = null;
                    String fopBaseAmountAmountString = XHelper.readString(payElement, "@VAL");
                    if (!TextUtil.isBlank(fopBaseAmountAmountString)) {
                        try {
                            fopBaseAmountAmount = (BigDecimal) AuraHelper.getNumberFormat().parse(fopBaseAmountAmountString);
                        } catch (ParseException e) {
                            messages.add(MessageHelper.createWarningMessage(com.evtavan.xtrip.common.railway.l10n.Messages.AuraExchangeProcessor_railwayProductFopBaseAmountAmountDefineFailed,
                                    L10nResourcesManager.getStr(com.evtavan.xtrip.common.railway.l10n.Messages.AuraExchangeProcessor_valueNotNumber_railway)));
                        }
                    }
                    String fopBaseAmountCurrency = null;
                    String fopBaseAmountCurrencyCode = XHelper.readString(payElement, "@CUR_CODE");
                    if (!TextUtil.isBlank(fopBaseAmountCurrencyCode)) {
                        try {
                            fopBaseAmountCurrency = fopBaseAmountCurrencyCode;
                        } catch (IllegalArgumentException e) {
                            messages.add(MessageHelper.createWarningMessage(com.evtavan.xtrip.common.railway.l10n.Messages.AuraExchangeProcessor_railwayProductFopBaseAmountCurrencyDefineFailed,
                                    L10nResourcesManager.getStr(com.evtavan.xtrip.common.railway.l10n.Messages.AuraExchangeProcessor_currencyWithCodeNotSupported_railway, fopBaseAmountCurrencyCode)));
                        }
                    }

                    Money fopBaseAmount = null;
                    if (fopBaseAmountAmount != null || fopBaseAmountCurrency != null) {
                        fopBaseAmount = new Money();
                        fopBaseAmount.setValue(fopBaseAmountAmount);
                        fopBaseAmount.setCurrency(fopBaseAmountCurrency);
                    }
                    AuraHelper.PayerType payerType = null;
                    // A missing D_CONTR_KIND means a regular payer. An unknown kind adds a warning
                    // and leaves the payer type null, which keeps both the payer and the passenger
                    // status null.
                    String payerTypeCode = XHelper.readString(payElement, "@D_CONTR_KIND");
                    if (!TextUtil.isBlank(payerTypeCode)) {
                        payerType = AuraHelper.getPayerType(payerTypeCode);
                        if (payerType == null) {
                            messages.add(MessageHelper.createWarningMessage(com.evtavan.xtrip.common.railway.l10n.Messages.AuraExchangeProcessor_railwayProductPayerTypeDefineFailed,
                                    L10nResourcesManager.getStr(com.evtavan.xtrip.common.railway.l10n.Messages.AuraExchangeProcessor_payerTypeWithCodeNotSupported_railway, payerTypeCode)));
                        }
                    } else {
                        payerType = AuraHelper.PayerType.REGULAR;
                    }

                    EntityReference<Organization> payer = null;
                    PassengerStatus passengerStatus = null;
                    if (payerType != null) {

                        // A regular payer is found by matching D_CONTR_NAME against NAME in
                        // NSI/CONT/DATA, with DKNUMBER as its code. A blank name falls back to the
                        // retail profile. A name with no matching row leaves the payer null.
                        if (payerType == AuraHelper.PayerType.REGULAR) {
                            String payerName = XmlUtil.getValue(payElement, "@D_CONTR_NAME");
                            if (!TextUtil.isBlank(payerName)) {
                                Element payerElement = AuraHelper.find(XmlUtil.getElements(document.getDocumentElement(),
                                        "NSI/CONT/DATA"), "NAME", payerName);
                                if (payerElement != null) {
                                    String payerUid = XmlUtil.getValue(payerElement, "@NSO_SID");
                                    String payerCode = XmlUtil.getValue(payerElement, "@DKNUMBER");
                                    if (!TextUtil.isBlank(payerUid)) {
                                        payer = AuraHelper.getOrganization(payerUid, payerCode, payerName, OrganizationType.CORPORATE_CLIENT,
                                                messages, !registration);
                                    }
                                }
                            } else {
                                EntityContainer<Organization> payerContainer = ProfileHelper.getRetailProfileContainer();
                                if (payerContainer != null) {
                                    payer = payerContainer.toReference();
                                }
                            }
                        } else if (payerType == AuraHelper.PayerType.SPECIAL) {
                            String payerName = XmlUtil.getValue(payElement, "@D_CONTR_NAME");
                            if (!TextUtil.isBlank(payerName)) {
                                Element payerElement = AuraHelper.find(XmlUtil.getElements(document.getDocumentElement(),
                                        "NSI/CTC/DATA"), "CTC_CODE", payerName);
                                if (payerElement != null) {
                                    String payerUid = XmlUtil.getValue(payerElement, "@NSO_SID");
                                    String payerCode = XmlUtil.getValue(payerElement, "@DKNUMBER");
                                    if (!TextUtil.isBlank(payerUid)) {
                                        payerName = XmlUtil.getValue(payerElement, "@NAME");
                                        payer = AuraHelper.getOrganization(payerUid, payerUid, payerName, OrganizationType.CORPORATE_CLIENT,
                                                messages, !registration);
                                    }
                                }
                            } else {
                                EntityContainer<Organization> payerContainer = ProfileHelper.getRetailProfileContainer();
                                if (payerContainer != null) {
                                    payer = payerContainer.toReference();
                                }
                            }

                            // The same D_CONTR_NAME value is also mapped to a passenger status,
                            // but only for special payers. An unknown value adds a warning.
                            String passengerStatusCode = XHelper.readString(payElement, "@D_CONTR_NAME");
                            if (!TextUtil.isBlank(passengerStatusCode)) {
                                passengerStatus = AuraHelper.getPassengerStatus(passengerStatusCode);
                                if (passengerStatus == null) {
                                    messages.add(MessageHelper.createWarningMessage(com.evtavan.xtrip.common.railway.l10n.Messages.AuraExchangeProcessor_railwayProductPassengerStatusDefineFailed,
                                            L10nResourcesManager.getStr(com.evtavan.xtrip.common.railway.l10n.Messages.AuraExchangeProcessor_passengerStatusWithCodeNotSupported_railway, passengerStatusCode)));
                                }
                            }
                        }
                    }

                    // The first payer found wins each role. It becomes the mediator when
                    // AuraHelper classes the payment code as a mediator type; otherwise it becomes
                    // the first regular or first special client. Because each PAY element runs
                    // three times, the null checks keep the repeats from overwriting anything.
                    if (payer != null) {
                        if (AuraHelper.isMediatorPaymentType(paymentTypeCode)) {
                            if (mediator == null) {
                                mediator = payer;
                            }
                        } else if (regularClient == null && payerType == AuraHelper.PayerType.REGULAR) {
                            regularClient = payer;
                        } else if (specialClient == null && payerType == AuraHelper.PayerType.SPECIAL) {
                            specialClient = payer;
                        }
                    }

                    // A series and number are joined with a space, for example AB and 123 give AB
                    // 123. When both are blank, NOTE is used instead. For service demand payments
                    // only the text after the first comma is kept: ABC,12345 gives 12345, and a
                    // note without a comma is kept whole because indexOf returns -1.
                    String relatedDocumentNumber = null;
                    String documentSeries = XmlUtil.getValue(payElement, "@D_SER");
                    String documentNumber = XmlUtil.getValue(payElement, "@D_NO");
                    if (TextUtil.isBlank(documentSeries) && TextUtil.isBlank(documentNumber)) {
                        relatedDocumentNumber = XmlUtil.getValue(payElement, "@NOTE");
                        if (relatedDocumentNumber != null && AuraHelper.isServiceDemandPaymentType(paymentTypeCode)) {
                            relatedDocumentNumber = relatedDocumentNumber.substring(Math.max(0, relatedDocumentNumber.indexOf(",") + 1));
                        }
                    } else {
                        relatedDocumentNumber = TextUtil.join(" ",
                                Arrays.asList(documentSeries, documentNumber), true);
                    }

                    // Each form of payment goes into exactly one of the three lists, chosen by the
                    // current contract type.
                    if (!AuraHelper.isIgnorePaymentType(paymentTypeCode, contractType)) {
                        RailwayProductFop fop = new RailwayProductFop();
                        fop.setType(paymentType);
                        fop.setAmount(fopBaseAmount);
                        fop.setAgent(data.getAgent());
                        fop.setOperationDate(operationDate);
                        fop.setPayer(payer);
                        fop.setPassengerStatus(passengerStatus);
                        fop.setRelatedTicketNumber(relatedDocumentNumber);
                        if (contractType == ContractType.VENDOR) {
                            vendorFops.add(fop);
                        } else if (contractType == ContractType.SUBAGENCY) {
                            subagentFops.add(fop);
                        } else if (contractType == ContractType.CLIENT) {
                            clientFops.add(fop);
                        }
                    }
                }
                count++;
            }
        }

        // A special client takes precedence over a regular one. The retail profile is the fallback
        // only when at least one PAY element existed.
        EntityReference<Organization> client = specialClient != null ? specialClient : regularClient;
        if (client == null && count > 0) {
            EntityContainer<Organization> clientContainer = ProfileHelper.getRetailProfileContainer();
            if (clientContainer != null) {
                client = clientContainer.toReference();
            }
        }
        // With no PAY elements, the client and special payers can only be null, so each default
        // entry has no payer. Each contract type gets one zero cash amount in the local currency.
        // The date is the issue date already on the data, read before this refund's date is
        // written to it further down.
        if (count == 0) {
            for (ContractType contractType : Arrays.asList(ContractType.VENDOR, ContractType.SUBAGENCY, ContractType.CLIENT)) {
                PaymentType paymentType = PaymentType.CASH;
                Money fopBaseAmount = new Money();
                fopBaseAmount.setValue(BigDecimal.ZERO);
                fopBaseAmount.setCurrency(DictHelper.getLocalCurrencyCode());
                RailwayProductFop fop = new RailwayProductFop();
                fop.setType(paymentType);
                fop.setAmount(fopBaseAmount);
                fop.setAgent(data.getAgent());
                fop.setOperationDate(data.getIssueDate());
                fop.setPayer(client);
                fop.setPassengerStatus(null);
                fop.setRelatedTicketNumber(null);
                if (contractType == ContractType.VENDOR) {
                    vendorFops.add(fop);
                } else if (contractType == ContractType.SUBAGENCY) {
                    subagentFops.add(fop);
                } else if (contractType == ContractType.CLIENT) {
                    clientFops.add(fop);
                }
            }
        }

        // A refund record always produces a railway product with refund transaction type and
        // refund status, whatever the element contains.
        AuraDataType dataType = AuraDataType.PRODUCT;
        ProductType productType = ProductType.RAILWAY_PRODUCT;
        TransactionType transactionType = TransactionType.REFUND;
        ProductStatus status = ProductStatus.REFUND;
        // This is the only write to the holder's previous data. It stores OP_DATE, or null when
        // that attribute is missing or malformed.
        holder.getPreviousData().setIssueDate(previousProductIssueDate);
        data.setId(id);
        data.setTicketType(ticketType);
        data.setDataType(dataType);
        data.setProductType(productType);
        data.setTransactionType(transactionType);
        data.setStatus(status);
        data.setClient(client);
        data.setBlankOwner(blankOwner);
        data.setSupplier(supplier);
        data.setMediator(mediator);
        data.setBlankType(blankType);
        data.setPnr(pnr);
        data.setValidatorNumber(validatorNumber);
        data.setSystemNumber(systemNumber);
        data.setEticket(eticket);
        data.setForced(forced);
        data.setIssueDate(issueDate);
        data.setTotalFare(totalFare);
        data.setTotalVat(totalVat);
        data.setPenalty(penalty);
        data.setEquivalentFare(equivalentFare);
        // Each collection is cleared and refilled rather than appended to, so parsing the same
        // data object again replaces its travellers, segments and forms of payment instead of
        // duplicating them.
        data.getTravellers().clear();
        data.getTravellers().addAll(travellers);
        data.getSegments().clear();
        data.getSegments().addAll(segments);
        data.getVendorFops().clear();
        data.getVendorFops().addAll(vendorFops);
        data.getSubagentFops().clear();
        data.getSubagentFops().addAll(subagentFops);
        data.getClientFops().clear();
        data.getClientFops().addAll(clientFops);
        data.getMessages().clear();
        data.getMessages().addAll(messages);
    }

}
