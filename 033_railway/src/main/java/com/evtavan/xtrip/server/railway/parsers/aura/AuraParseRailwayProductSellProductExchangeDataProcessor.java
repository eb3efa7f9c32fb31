/*
 * Reads one railway ticket sale record from an exchange XML document and turns it into the product
 * data of the current message. process takes the parsed document and a data holder from the
 * message context, finds the TICK_SALE record and passes it to parse. parse reads the record's
 * attributes into local values and resolves organizations, stations, payment types and payers
 * through AuraHelper, the directory helpers and the NSI sections of the same document. A date or
 * number that fails to parse does not stop the run: it adds a warning and the field stays null. At
 * its end parse writes every value, list and warning onto the chosen data object, replacing what
 * that object held before.
 */
package com.evtavan.xtrip.server.railway.parsers.aura;

import static com.evtavan.xtrip.common.model.helpers.MessageHelper.createWarningMessage;
import static com.evtavan.xtrip.server.parsers2.aura.AuraHelper.find;
import static com.evtavan.xtrip.server.parsers2.aura.AuraHelper.getDateFormat;
import static com.evtavan.xtrip.server.parsers2.aura.AuraHelper.getNumberFormat;
import static com.evtavan.xtrip.server.parsers2.aura.AuraHelper.getOrganization;
import static com.evtavan.xtrip.server.parsers2.aura.AuraHelper.getPassengerStatus;
import static com.evtavan.xtrip.server.parsers2.aura.AuraHelper.getPayerType;
import static com.evtavan.xtrip.server.parsers2.aura.AuraHelper.getPaymentType;
import static com.evtavan.xtrip.server.parsers2.aura.AuraHelper.getSupplierUid;
import static com.evtavan.xtrip.server.parsers2.aura.AuraHelper.isETicket;
import static com.evtavan.xtrip.server.parsers2.aura.AuraHelper.isIgnorePaymentType;
import static com.evtavan.xtrip.server.parsers2.aura.AuraHelper.isMediatorPaymentType;
import static com.evtavan.xtrip.server.parsers2.aura.AuraHelper.isPaid;
import static com.evtavan.xtrip.server.parsers2.aura.AuraHelper.isServiceDemandPaymentType;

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
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductDictionaryHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.parsers2.aura.AuraDataHolder;
import com.evtavan.xtrip.server.parsers2.aura.AuraHelper;
import com.evtavan.xtrip.server.parsers2.aura.AuraHelper.PayerType;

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
 * A processing step run with a MessageContext; it declares no fields, so everything it reads comes
 * from the context and everything it produces is written into the AuraRailwayProductData taken
 * from the holder.
 */
public class AuraParseRailwayProductSellProductExchangeDataProcessor extends BaseProcessor {
    /**
     * Both the document and the holder must already be in the context, since getMandatoryObject is
     * used for them; the registration flag is optional and only changes the last argument passed
     * to every getOrganization call.
     */
    @Override
    public void process(MessageContext context) throws Exception {
        Document d = context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_ENTRY);
        AuraDataHolder<AuraRailwayProductData> holder = context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
        // The flag is read as a nullable Boolean, so an absent key and an explicit false give the
        // same result on the next line.
        Boolean registrationPhase = context.getObject(IBusParsersContextKeys.REGISTRATION_PHASE);
        boolean registration = registrationPhase != null && registrationPhase;

        // Only the first sale record under this path is used; when the document has no such record
        // the holder's data is left as it was and only the debug dump runs.
        Element sellDataElement = XmlUtil.getElement(d.getDocumentElement(), "REPS/DATA/TICK_SALE/DATA");
        if (sellDataElement != null) {
            // parseSold is false here, so parse fills the holder's current data rather than its
            // previous data.
            parse(holder, d, sellDataElement, registration, false);
        }

        // The guard keeps holder.toString() from being built when debug output is off.
        if (log.isDebugEnabled()) {
            log.debug(holder.toString());
        }
    }

    /**
     * Builds every value in locals first and only assigns them to the data object in the final
     * block, so an exception thrown part way through leaves the data object unchanged; the holder
     * must return a non-null data object for the chosen side.
     */
    private void parse(AuraDataHolder<AuraRailwayProductData> holder, Document d, Element sellDataElement,
                       boolean registration, boolean parseSold) {
        // parseSold picks which of the holder's two data objects is read for the agency and agent
        // and later overwritten; process always passes false.
        AuraRailwayProductData data = (parseSold ? holder.getPreviousData() : holder.getCurrentData());
        // Warnings collected here replace the data object's message list at the end, so messages
        // from an earlier parse of the same object are dropped.
        List<Message> messages = new ArrayList<>();
        String id = XmlUtil.getValue(sellDataElement, "@ID");
        String pnr = XmlUtil.getValue(sellDataElement, "@PNR");
        EntityReference<Organization> blankOwner = null;
        // With a blank code the record is taken as issued on the agency's own blanks and the data
        // object's agency becomes the blank owner; with a code the owner is looked up in the
        // document's NSI/EMI directory.
        String blankCode = AuraHelper.parseBlankCode(sellDataElement);
        if (!TextUtil.isBlank(blankCode)) {
            List<Element> blankOwnerElements = XmlUtil.getElements(d.getDocumentElement(), "NSI/EMI/DATA");
            // The directory row whose BLN_CODE equals the blank code is used; if none matches, or
            // the matched row has a blank NSO_SID, blankOwner stays null and no warning is added.
            Element blankOwnerElement = find(blankOwnerElements, "BLN_CODE", blankCode);
            if (blankOwnerElement != null) {
                String uid = XmlUtil.getValue(blankOwnerElement, "@NSO_SID");
                String name = XmlUtil.getValue(blankOwnerElement, "@NAME");
                if (!TextUtil.isBlank(uid)) {
                    // The NSO_SID value is passed both as the organization's uid and as its code,
                    // with NAME as its display name.
                    blankOwner = getOrganization(uid, uid, name, OrganizationType.BLANK_OWNER, messages, !registration);
                }
            }
        } else {
            blankOwner = data.getAgency();
        }
        EntityReference<Organization> supplier = null;
        TicketType ticketType;
        // A non-blank MARK makes the ticket EXTERNAL whether or not the supplier can be resolved;
        // a blank MARK makes it OWN.
        String markCode = XmlUtil.getValue(sellDataElement, "@MARK");
        if (!TextUtil.isBlank(markCode)) {
            // The MARK code is mapped to a supplier uid; an unmapped code leaves supplier null and
            // adds a warning naming the code.
            String supplierCode = getSupplierUid(markCode);
            if (!TextUtil.isBlank(supplierCode)) {
                supplier = getOrganization(supplierCode, null, null, OrganizationType.AGENCY, messages, !registration);
            } else {
                messages.add(createWarningMessage(Messages.AuraExchangeProcessor_railwayProductSupplierDefineFailed,
                        L10nResourcesManager.getStr(Messages.AuraExchangeProcessor_supplierWithCodeNotSupported_railway, markCode)));
            }
            ticketType = TicketType.EXTERNAL;
        } else {
            // For own tickets the supplier depends on BL_CODE: a blank BL_CODE means the agency
            // supplies the ticket, otherwise the blank owner found above does, which may itself be
            // null.
            supplier = TextUtil.isBlank(XmlUtil.getValue(sellDataElement, "@BL_CODE")) ? data.getAgency() : blankOwner;
            ticketType = TicketType.OWN;
        }
        String validatorNumber = XmlUtil.getValue(sellDataElement, "@VALDR");
        // The e-ticket flag is derived from the EMARK attribute together with the blank code, and
        // it later chooses how the blank type is looked up.
        boolean eticket = isETicket(XmlUtil.getValue(sellDataElement, "@EMARK"), blankCode);
        String blankSeries = AuraHelper.parseBlankSeries(sellDataElement);
        String blankNumber = AuraHelper.parseBlankNumber(sellDataElement);
        DictionaryReference<BlankType> blankType = null;
        // A blank type is only looked up when both a series and an owner are known; for e-tickets
        // the lookup goes by blank category, otherwise by the fixed name string.
        if (!TextUtil.isBlank(blankSeries) && blankOwner != null) {
            blankType = DictHelper.getBlankType(blankOwner, (eticket ? null : "РЖД Слип"),
                    ProductCategory.AIR, (eticket ? BlankCategory.ETICKET : null)
            );
        }
        String systemNumber = null;
        // The system number is built when at least one part is present, joining series then number
        // with an empty separator, so series "AB" and number "123456" give "AB123456".
        if (!TextUtil.isBlank(blankSeries) || !TextUtil.isBlank(blankNumber)) {
            systemNumber = TextUtil.join("", Arrays.asList(blankSeries, blankNumber), true);
        }
        Date issueDate = null;
        // OP_DATE is the issue date of the product; a value the date format rejects leaves
        // issueDate null and adds a warning, and that null is later copied into the operation date
        // of paid FOPs.
        String opDate = XmlUtil.getValue(sellDataElement, "@OP_DATE");
        if (!TextUtil.isBlank(opDate)) {
            try {
                issueDate = getDateFormat().parse(opDate);
            } catch (ParseException e) {
                messages.add(createWarningMessage(Messages.AuraExchangeProcessor_railwayProductIssueDateDefineFailed,
                        L10nResourcesManager.getStr(Messages.AuraExchangeProcessor_dateHasWrongFormat_railway)));
            }
        }

        List<Traveller> travellers = new ArrayList<>();
        // The passenger name is taken as one string from PASS_FIO and is not split into parts.
        String name = XmlUtil.getValue(sellDataElement, "@PASS_FIO");
        Date birthday = null;
        // The birthday comes from the BIRTHDAY attribute of the child EXT_INFO element, and the
        // same parsed date is set on both the passport and the traveller.
        String birthdayString = XmlUtil.getValue(sellDataElement, "EXT_INFO@BIRTHDAY");
        if (!TextUtil.isBlank(birthdayString)) {
            try {
                birthday = getDateFormat().parse(birthdayString);
            } catch (ParseException e) {
                messages.add(createWarningMessage(Messages.AuraExchangeProcessor_railwayProductBirthdayDefineFailed,
                        L10nResourcesManager.getStr(Messages.AuraExchangeProcessor_dateHasWrongFormat_railway)));
            }
        }
        Passport passport = new Passport();
        String passportNumber = XmlUtil.getValue(sellDataElement, "@NOTE2");
        if (!TextUtil.isBlank(passportNumber)) {
            // Only the run of non-digit characters at the start is removed, so "N 4510123456"
            // becomes "4510123456", while letters after the first digit stay in place.
            passportNumber = passportNumber.replaceAll("^\\D+", "");
        }
        passport.setNumber(passportNumber);
        passport.setBirthday(birthday);
        // Each sale record yields exactly one traveller; its Cyrillic name is produced by
        // TextUtil.translit from the same PASS_FIO string.
        Traveller traveller = new Traveller();
        traveller.setName(name);
        traveller.setCyrillicName(TextUtil.translit(name, false));
        traveller.setBirthday(birthday);
        traveller.setPassport(passport);
        travellers.clear();
        travellers.add(traveller);

        BigDecimal totalFare = null;
        // FARE_TOT and VAT_SUM are stored as given and are not checked against the segment fare or
        // tax sums computed below.
        String fareTota = XmlUtil.getValue(sellDataElement, "@FARE_TOT");
        if (!TextUtil.isBlank(fareTota)) {
            try {
                // The parsed Number is cast to BigDecimal as returned by getNumberFormat; only a
                // ParseException is turned into a warning.
                totalFare = (BigDecimal) getNumberFormat().parse(fareTota);
            } catch (ParseException e) {
                messages.add(createWarningMessage(Messages.AuraExchangeProcessor_railwayProductTotalFareDefineFailed,
                        L10nResourcesManager.getStr(Messages.AuraExchangeProcessor_valueNotNumber_railway)));
            }
        }
        BigDecimal totalVat = null;
        String vatSum = XmlUtil.getValue(sellDataElement, "@VAT_SUM");
        if (!TextUtil.isBlank(vatSum)) {
            try {
                totalVat = (BigDecimal) getNumberFormat().parse(vatSum);
            } catch (ParseException e) {
                messages.add(createWarningMessage(Messages.AuraExchangeProcessor_railwayProductTotalVatDefineFailed,
                        L10nResourcesManager.getStr(Messages.AuraExchangeProcessor_valueNotNumber_railway)));
            }
        }

        // Up to four segment elements S1 to S4 are read; missing ones are skipped but numbering
        // keeps the element index, so a record with only S1 and S3 gives segments numbered 1 and
        // 3.
        List<RailwaySegment> segments = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            Element segment = XmlUtil.getElement(sellDataElement, String.format("S%s", i + 1));
            if (segment != null) {
                RailwayStationReference departureLocation = null;
                String departureLocationCode = "2034130";
                // The station is looked up by any code variant and the first match is taken; with
                // no match the station stays null and a warning naming the code is added.
                Collection<RailwayStation> departureLocations = RailwayProductDictionaryHelper.findStationsByAnyCodeVariant(departureLocationCode);
                if (departureLocations.size() > 0) {
                    departureLocation = departureLocations.iterator().next().toReference();
                } else {
                    messages.add(createWarningMessage(Messages.AuraExchangeProcessor_railwayProductDepartureLocationDefineFailed,
                            L10nResourcesManager.getStr(Messages.AuraExchangeProcessor_railwayProductRailwayStationWithCodeNotFound, departureLocationCode)));
                }
                RailwayStationReference arriveLocation = null;
                String arriveLocationCode = "2000002";
                Collection<RailwayStation> arriveLocations = RailwayProductDictionaryHelper.findStationsByAnyCodeVariant(arriveLocationCode);
                if (arriveLocations.size() > 0) {
                    arriveLocation = arriveLocations.iterator().next().toReference();
                } else {
                    messages.add(createWarningMessage(Messages.AuraExchangeProcessor_railwayProductArriveLocationDefineFailed,
                            L10nResourcesManager.getStr(Messages.AuraExchangeProcessor_railwayProductRailwayStationWithCodeNotFound, arriveLocationCode)));
                }
                String trainNumber = "001";
                String slot = "М";
                ServiceClass serviceClass = ServiceClass.K2;
                Date departureDate = null;
                // The departure date is the only value read from the segment element; a value that
                // fails to parse leaves it null and adds a warning, and the segment is still
                // added.
                String departureDateString = XHelper.readString(segment, "@DPT_DT");
                if (!TextUtil.isBlank(departureDateString)) {
                    try {
                        departureDate = getDateFormat().parse(departureDateString);
                    } catch (ParseException e) {
                        messages.add(createWarningMessage(Messages.AuraExchangeProcessor_railwayProductDepartureDateDefineFailed,
                                L10nResourcesManager.getStr(Messages.AuraExchangeProcessor_dateHasWrongFormat_railway)));
                    }
                }
                // Carriage, compartment and place values are assigned from the literals here
                // rather than read from the segment element.
                String carriageNumber = "1";
                CarriageType carriageType = CarriageType.K;
                CompartmentType compartmentType = CompartmentType.COMMON;
                List<String> places = Collections.singletonList("1");
                RailwaySegment s = new RailwaySegment();
                s.setNumber(i + 1);
                s.setDepartureStation(departureLocation);
                s.setArriveStation(arriveLocation);
                s.setTrainNumber(trainNumber);
                s.setSlot(slot);
                s.setCarriageNumber(carriageNumber);
                s.setCarriageType(carriageType);
                s.setCompartmentType(compartmentType);
                s.setServiceClass(serviceClass);
                s.setDepartureDate(departureDate);
                // The segment's own place list is cleared before adding, so it ends up holding
                // exactly the places built above.
                s.getPlaces().clear();
                s.getPlaces().addAll(places);
                segments.add(s);
            }
        }
        // equivFare stays null unless at least one tax has a non-negative value; it then becomes
        // both the first segment's fare and the product's equivalent fare.
        BigDecimal equivFare = null;

        // Negative tax values are collected here as a positive penalty instead of reducing the
        // fare.
        BigDecimal penalty = null;
        // Tax elements TAX1 to TAX16 are read; absent ones are skipped, and a value that fails to
        // parse adds a warning and is left out of both sums.
        for (int i = 0; i < 16; i++) {
            Element tax = XmlUtil.getElement(sellDataElement, String.format("TAX%s", i + 1));
            if (tax != null) {
                BigDecimal taxBaseAmountAmount = null;
                String taxBaseAmountAmountString = XHelper.readString(tax, "@VAL");
                if (!TextUtil.isBlank(taxBaseAmountAmountString)) {
                    try {
                        taxBaseAmountAmount = (BigDecimal) getNumberFormat().parse(taxBaseAmountAmountString);
                    } catch (ParseException e) {
                        messages.add(createWarningMessage(Messages.AuraExchangeProcessor_railwayProductTaxBaseAmountAmountDefineFailed,
                                L10nResourcesManager.getStr(Messages.AuraExchangeProcessor_valueNotNumber_railway)));
                    }
                }
                String taxBaseAmountCurrency = null;
                String taxBaseAmountCurrencyCode = XHelper.readString(tax, "@CUR_CODE");
                if (!TextUtil.isBlank(taxBaseAmountCurrencyCode)) {
                    try {
                        taxBaseAmountCurrency = taxBaseAmountCurrencyCode;
                    } catch (IllegalArgumentException e) {
                        messages.add(createWarningMessage(Messages.AuraExchangeProcessor_railwayProductTaxBaseAmountCurrencyDefineFailed,
                                L10nResourcesManager.getStr(Messages.AuraExchangeProcessor_currencyWithCodeNotSupported_railway, taxBaseAmountCurrencyCode)));
                    }
                }
                Money taxBaseAmount = null;
                if (taxBaseAmountAmount != null || taxBaseAmountCurrency != null) {
                    taxBaseAmount = new Money();
                    taxBaseAmount.setValue(taxBaseAmountAmount);
                    taxBaseAmount.setCurrency(taxBaseAmountCurrency);
                }
                //TODO now taxBaseAmount is not used
                BigDecimal taxEquivalentAmount = taxBaseAmountAmount;
                // Zero counts as a fare part, not a penalty; for example values 100, -30 and 50
                // put 100 and 50 into equivFare and 30 into penalty.
                if (taxEquivalentAmount != null) {
                    if (taxEquivalentAmount.compareTo(BigDecimal.ZERO) >= 0) {
                        equivFare = MiscUtil.sum(equivFare, taxEquivalentAmount);
                    } else {
                        penalty = MiscUtil.sum(penalty, MiscUtil.negate(taxEquivalentAmount));
                    }
                }
            }
        }
        // The whole fare goes onto the first segment only, in the equivalent currency, and only
        // when there is at least one segment and a summed fare; otherwise no segment gets a fare.
        if (segments.size() > 0 && equivFare != null) {
            RailwaySegment s = segments.get(0);
            Money fare = new Money();
            fare.setValue(equivFare);
            fare.setCurrency(DictHelper.getEquivCurrency());
            s.setFare(fare);
            s.setEquivalentFare(equivFare);
        }

        // client is decided only after all payments are read, from the first special or regular
        // payer seen, or from the retail profile.
        EntityReference<Organization> client = null;
        EntityReference<Organization> regularClient = null;
        EntityReference<Organization> specialClient = null;
        EntityReference<Organization> mediator = null;
        // Each payment element can add one FOP to each of the three lists below, one per contract
        // type.
        List<RailwayProductFop> vendorFops = new ArrayList<>();
        List<RailwayProductFop> subagentFops = new ArrayList<>();
        List<RailwayProductFop> clientFops = new ArrayList<>();
        // Counts payment elements found, whether or not any FOP was added for them, and decides
        // whether the zero FOPs below are created.
        int paysCount = 0;
        // Payment elements PAY1 to PAY7 are read; absent ones are skipped without a warning.
        for (int i = 0; i < 7; i++) {
            Element pay = XmlUtil.getElement(sellDataElement, String.format("PAY%s", i + 1));
            if (pay != null) {
                // The same payment element is processed once per contract type, because the
                // payment type mapping and the ignore rule depend on the contract type.
                List<ContractType> contractTypes = Arrays.asList(ContractType.VENDOR, ContractType.SUBAGENCY, ContractType.CLIENT);
                for (ContractType contractType : contractTypes) {
                    PaymentType paymentType = null;
                    String paymentTypeString = XHelper.readString(pay, "@PYFO_CODE");
                    if (!TextUtil.isBlank(paymentTypeString)) {
                        String paymentVariant = null;
                        // For this one payment code the variant depends on whether the blank owner
                        // has the given organization code; every other code gets a null variant.
                        if (paymentTypeString.equals("К")) {
                            if (ProfileHelper.isOrganizationCode(blankOwner, "Ш1")) {
                                paymentVariant = "B";
                            } else {
                                paymentVariant = "A";
                            }
                        }
                        paymentType = getPaymentType(paymentTypeString, paymentVariant, contractType);
                        // An unmapped code adds a warning unless it is ignorable for this contract
                        // type; either way paymentType may stay null here.
                        if (paymentType == null && !isIgnorePaymentType(paymentTypeString, contractType)) {
                            messages.add(createWarningMessage(Messages.AuraExchangeProcessor_railwayProductFopPaymentTypeDefineFailed,
                                    L10nResourcesManager.getStr(Messages.AuraExchangeProcessor_paymentTypeWithCodeNotSupported_railway, paymentTypeString)));
                        }
                    } else {
                        // A payment element with no PYFO_CODE is treated as cash.
                        paymentType = PaymentType.CASH;
                    }
                    Date fopOperationDate = null;
                    // Only payment codes counted as paid get an operation date, and that date is
                    // the product's issue date, which may be null.
                    if (isPaid(paymentTypeString)) {
                        fopOperationDate = issueDate;
                    }

                    BigDecimal baseAmountAmount = null;
                    // A VAL that fails to parse adds a warning; the currency code alone still
                    // creates a Money with a null value.
                    String baseAmountAmountString = XHelper.readString(pay, "@VAL");
                    if (!TextUtil.isBlank(baseAmountAmountString)) {
                        try {
                            baseAmountAmount = (BigDecimal) getNumberFormat().parse(baseAmountAmountString);
                        } catch (ParseException e) {
                            messages.add(createWarningMessage(Messages.AuraExchangeProcessor_railwayProductFopBaseAmountAmountDefineFailed,
                                    L10nResourcesManager.getStr(Messages.AuraExchangeProcessor_valueNotNumber_railway)));
                        }
                    }
                    String baseAmountCurrency = null;
                    String baseAmountCurrencyCode = XHelper.readString(pay, "@CUR_CODE");
                    if (!TextUtil.isBlank(baseAmountCurrencyCode)) {
                        try {
                            baseAmountCurrency = baseAmountCurrencyCode;
                        } catch (IllegalArgumentException e) {
                            messages.add(createWarningMessage(Messages.AuraExchangeProcessor_railwayProductFopBaseAmountCurrencyDefineFailed,
                                    L10nResourcesManager.getStr(Messages.AuraExchangeProcessor_currencyWithCodeNotSupported_railway, baseAmountCurrencyCode)));
                        }
                    }
                    Money fopAmount = null;
                    if (baseAmountAmount != null || baseAmountCurrency != null) {
                        fopAmount = new Money();
                        fopAmount.setValue(baseAmountAmount);
                        fopAmount.setCurrency(baseAmountCurrency);
                    }
                    PayerType payerType = null;
                    // D_CONTR_KIND picks how the payer is looked up; a blank value means a regular
                    // payer, while an unknown value adds a warning and leaves both payer and
                    // passenger status null.
                    String payerTypeString = XHelper.readString(pay, "@D_CONTR_KIND");
                    if (!TextUtil.isBlank(payerTypeString)) {
                        payerType = getPayerType(payerTypeString);
                        if (payerType == null) {
                            messages.add(createWarningMessage(Messages.AuraExchangeProcessor_railwayProductPayerTypeDefineFailed,
                                    L10nResourcesManager.getStr(Messages.AuraExchangeProcessor_payerTypeWithCodeNotSupported_railway, payerTypeString)));
                        }
                    } else {
                        payerType = PayerType.REGULAR;
                    }
                    EntityReference<Organization> payer = null;
                    PassengerStatus passengerStatus = null;
                    if (payerType != null) {
                        // A regular payer is found by matching D_CONTR_NAME against NAME in the
                        // NSI/CONT directory and is resolved with NSO_SID as uid and DKNUMBER as
                        // code.
                        if (payerType == PayerType.REGULAR) {
                            String clientName = XmlUtil.getValue(pay, "@D_CONTR_NAME");
                            if (!TextUtil.isBlank(clientName)) {
                                List<Element> payorElements = XmlUtil.getElements(d.getDocumentElement(), "NSI/CONT/DATA");
                                Element payorElement = find(payorElements, "NAME", clientName);
                                if (payorElement != null) {
                                    String uid = XmlUtil.getValue(payorElement, "@NSO_SID");
                                    String code = XmlUtil.getValue(payorElement, "@DKNUMBER");
                                    if (!TextUtil.isBlank(uid)) {
                                        payer = getOrganization(uid, code, clientName, OrganizationType.CORPORATE_CLIENT, messages, !registration);
                                    }
                                }
                            } else {
                                // With no payer name the retail profile becomes the payer, when
                                // one exists.
                                EntityContainer<Organization> retailProfileContainer = ProfileHelper.getRetailProfileContainer();
                                if (retailProfileContainer != null) {
                                    payer = retailProfileContainer.toReference();
                                }
                            }
                        } else if (payerType == PayerType.SPECIAL) {
                            // A special payer is found by matching D_CONTR_NAME against CTC_CODE
                            // in the NSI/CTC directory; the directory NAME then replaces the name,
                            // and NSO_SID is passed as both uid and code.
                            String clientName = XmlUtil.getValue(pay, "@D_CONTR_NAME");
                            if (!TextUtil.isBlank(clientName)) {
                                List<Element> payorElements = XmlUtil.getElements(d.getDocumentElement(), "NSI/CTC/DATA");
                                Element payorElement = find(payorElements, "CTC_CODE", clientName);
                                if (payorElement != null) {
                                    String uid = XmlUtil.getValue(payorElement, "@NSO_SID");
                                    String code = XmlUtil.getValue(payorElement, "@DKNUMBER");
                                    if (!TextUtil.isBlank(uid)) {
                                        clientName = XmlUtil.getValue(payorElement, "@NAME");
                                        payer = getOrganization(uid, uid, clientName, OrganizationType.CORPORATE_CLIENT, messages, !registration);
                                    }
                                }
                            } else {
                                EntityContainer<Organization> retailProfileContainer = ProfileHelper.getRetailProfileContainer();
                                if (retailProfileContainer != null) {
                                    payer = retailProfileContainer.toReference();
                                }
                            }
                            // The same D_CONTR_NAME value is also mapped to a passenger status, so
                            // for special payers one attribute feeds both lookups and an unknown
                            // status only adds a warning.
                            String passengerStatusCode = XHelper.readString(pay, "@D_CONTR_NAME");
                            if (!TextUtil.isBlank(passengerStatusCode)) {
                                passengerStatus = getPassengerStatus(passengerStatusCode);
                                if (passengerStatus == null) {
                                    messages.add(createWarningMessage(Messages.AuraExchangeProcessor_railwayProductPassengerStatusDefineFailed,
                                            L10nResourcesManager.getStr(Messages.AuraExchangeProcessor_passengerStatusWithCodeNotSupported_railway, passengerStatusCode)));
                                }
                            }
                        }
                    }
                    // Only the first payer found for each role is kept; because the same payment
                    // is processed once per contract type, the repeats do not change these values.
                    if (payer != null) {
                        // Payers of mediator payment types fill only the mediator and never become
                        // the client.
                        if (isMediatorPaymentType(paymentTypeString)) {
                            if (mediator == null) {
                                mediator = payer;
                            }
                        } else {
                            if (regularClient == null && payerType == PayerType.REGULAR) {
                                regularClient = payer;
                            } else if (specialClient == null && payerType == PayerType.SPECIAL) {
                                specialClient = payer;
                            }
                        }
                    }
                    // The related ticket number is taken from D_SER and D_NO when either is
                    // present, otherwise from NOTE.
                    String relatedTicketNumber = null;
                    String documentSeries = XmlUtil.getValue(pay, "@D_SER");
                    String documentNumber = XmlUtil.getValue(pay, "@D_NO");
                    if (TextUtil.isBlank(documentSeries) && TextUtil.isBlank(documentNumber)) {
                        relatedTicketNumber = XmlUtil.getValue(pay, "@NOTE");
                        if (isServiceDemandPaymentType(paymentTypeString) && !TextUtil.isBlank(relatedTicketNumber)) {
                            // A blank NOTE is kept as it is; otherwise everything after
                            // the first comma is kept, e.g. "AB,12345" gives "12345", and a note
                            // with no comma is kept whole because indexOf gives -1 and the start
                            // becomes 0.
                            relatedTicketNumber = relatedTicketNumber.substring(Math.max(0, relatedTicketNumber.indexOf(",") + 1));
                        }
                    } else {
                        // Series and number are joined with a space, so "AB" and "123456" give "AB
                        // 123456".
                        relatedTicketNumber = TextUtil.join(" ", Arrays.asList(documentSeries, documentNumber), true);
                    }
                    // This check comes after payer resolution on purpose: a payment that is
                    // ignored for this contract type still contributes its payer to the mediator
                    // or client above, but adds no FOP.
                    if (isIgnorePaymentType(paymentTypeString, contractType)) {
                        continue;
                    }
                    RailwayProductFop fop = new RailwayProductFop();
                    fop.setType(paymentType);
                    fop.setAmount(fopAmount);
                    // Every FOP gets the agent of the data object chosen at the start of parse.
                    fop.setAgent(data.getAgent());
                    fop.setOperationDate(fopOperationDate);
                    fop.setPayer(payer);
                    fop.setPassengerStatus(passengerStatus);
                    fop.setRelatedTicketNumber(relatedTicketNumber);
                    // Each FOP goes into the list for the contract type it was built for.
                    if (contractType == ContractType.VENDOR) {
                        vendorFops.add(fop);
                    } else if (contractType == ContractType.SUBAGENCY) {
                        subagentFops.add(fop);
                    } else if (contractType == ContractType.CLIENT) {
                        clientFops.add(fop);
                    }
                }
                // Incremented once per payment element, after all three contract types are
                // handled.
                paysCount++;
            }
        }
        // A special payer takes precedence over a regular one as the product's client.
        client = (specialClient != null ? specialClient : regularClient);
        // The retail profile is used as client only when there was at least one payment element
        // and no client was found from them.
        if (client == null && paysCount > 0) {
            EntityContainer<Organization> retailProfileContainer = ProfileHelper.getRetailProfileContainer();
            if (retailProfileContainer != null) {
                client = retailProfileContainer.toReference();
            }
        }
        // With no payment elements one zero-amount cash FOP per contract type is created in the
        // local currency so that each FOP list holds exactly one entry.
        if (paysCount == 0) {
            List<ContractType> contractTypes = Arrays.asList(ContractType.VENDOR, ContractType.SUBAGENCY, ContractType.CLIENT);
            for (ContractType contractType : contractTypes) {
                Money fopAmount = new Money();
                fopAmount.setValue(BigDecimal.ZERO);
                fopAmount.setCurrency(DictHelper.getLocalCurrencyCode());

                RailwayProductFop fop = new RailwayProductFop();
                fop.setType(PaymentType.CASH);
                fop.setAmount(fopAmount);
                fop.setAgent(data.getAgent());
                // data.getIssueDate() is read before data.setIssueDate below, so it gives the
                // value the data object held on entry, not the OP_DATE parsed above.
                fop.setOperationDate(data.getIssueDate());
                // When paysCount is zero the fallback above cannot run, so client is always null
                // here and these FOPs have no payer.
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

        // The data type, product type, transaction type and status are the same for every record
        // handled here, matching a sale of a railway product.
        AuraDataType dataType = AuraDataType.PRODUCT;
        ProductType productType = ProductType.RAILWAY_PRODUCT;
        TransactionType transactionType = TransactionType.SELL;
        ProductStatus status = ProductStatus.SELL;
        //data
        data.setId(id);
        // Each scalar field is overwritten, including with null, so a value that could not be
        // parsed clears what the data object held before.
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
        data.setIssueDate(issueDate);
        data.setTotalFare(totalFare);
        data.setTotalVat(totalVat);
        data.setPenalty(penalty);
        data.setEquivalentFare(equivFare);
        // Each collection is cleared and then refilled from the locals, so the data object ends
        // with exactly the travellers, segments and FOPs of this record.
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
        // Messages are replaced last; they hold every warning from this run, including
        // organization lookup warnings passed into getOrganization.
        data.getMessages().clear();
        data.getMessages().addAll(messages);
    }
}
