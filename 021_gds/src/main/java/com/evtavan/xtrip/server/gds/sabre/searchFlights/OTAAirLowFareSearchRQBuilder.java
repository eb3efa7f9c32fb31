/*
 * Builds a low-fare flight search request from values in the message context and stores it back in
 * the context for a later processor to send. process collects the search parameters, the cabin and
 * airline combination, the account, the account codes and corporate IDs, an optional matrix size
 * and an optional special tariff, then passes them to buildRequest. buildRequest fills the request
 * in a fixed order: header and point of sale, then traveler and pricing summary, then transaction
 * extensions, and finally travel preferences, which reads the request type chosen in the
 * extensions step. Warnings raised while resolving airlines come back through a shared message
 * list and are written into the tracing document when one is present.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlights;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.sabre.bfm.AirSearchPrefsType;
import com.evtavan.sabre.bfm.AirTripType;
import com.evtavan.sabre.bfm.BaggageRequestType;
import com.evtavan.sabre.bfm.CabinPrefType;
import com.evtavan.sabre.bfm.CabinType;
import com.evtavan.sabre.bfm.CodeListAirGroup;
import com.evtavan.sabre.bfm.CodeListGroup;
import com.evtavan.sabre.bfm.CompanyIDAttributesGroup;
import com.evtavan.sabre.bfm.CompanyNamePrefType;
import com.evtavan.sabre.bfm.CompanyNameType;
import com.evtavan.sabre.bfm.JumpCabinLogicType;
import com.evtavan.sabre.bfm.KeepSameCabinType;
import com.evtavan.sabre.bfm.OTAAirLowFareSearchRQ;
import com.evtavan.sabre.bfm.OTAPayloadStdAttributes;
import com.evtavan.sabre.bfm.PassengerInfoType;
import com.evtavan.sabre.bfm.PassengerTypeQuantityType;
import com.evtavan.sabre.bfm.PreferLevelType;
import com.evtavan.sabre.bfm.PriceRequestInformationType;
import com.evtavan.sabre.bfm.TransactionType;
import com.evtavan.sabre.bfm.TravelPreferencesTPAExtensionsTaxesGroup;
import com.evtavan.sabre.bfm.TravelerInfoSummaryType;
import com.evtavan.sabre.bfm.TravelerInformationType;
import com.evtavan.sabre.bfm.VoluntaryChangesSMPType;
import com.evtavan.sabre.bfm.XOFaresType;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.GdsTracingDocument;
import com.evtavan.xtrip.common.gds.model.GdsTracingDocumentPart;
import com.evtavan.xtrip.common.gds.model.RouteSegment;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.midoffice.helper.GdsTracingHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.SpecialTariff;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.OTAAirLowFareSearchRQHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Declares no fields, so each call to process builds a new request from the context it is given.
 */
public class OTAAirLowFareSearchRQBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        // Inputs read with getMandatoryObject are required to build the request. The special
        // tariff, matrix size and tracing document are read with getObject and may be null; each
        // null case is handled below.
        FlightSearchParameters fsp = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
        EntityReference<SpecialTariff> specialTariffRef = ctx.getObject(IBusGdsContextKeys.FLIGHT_SPECIAL_TARIFF);
        SpecialTariff specialTariff;
        if (specialTariffRef != null) {
            // The tariff reference is resolved through entity storage so that its airline,
            // resident country and tax flag can be read later.
            specialTariff = EntityStorage.get().resolve(specialTariffRef).getEntity();
        } else {
            specialTariff = null;
        }
        CabinTypeAirlinesCombination cabinTypeAirlinesCombination = ctx.getMandatoryObject(IBusGdsSabreContextKeys.CABIN_TYPE_AIRLINES_COMBINATION);
        EntityContainer<SabreGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        Collection<String> accountCodes = ctx.getMandatoryObject(IBusGdsContextKeys.ACCOUNT_CODES);
        Collection<String> corporateIds = ctx.getMandatoryObject(IBusGdsContextKeys.CORPORATE_IDS);
        Integer matrixSize = ctx.getObject(IBusGdsContextKeys.MATRIX_SIZE);
        GdsTracingDocument document = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_DOCUMENT);
        Collection<DictionaryReference<Airline>> airlines = cabinTypeAirlinesCombination.getAirlines();
        // A special tariff limits the search to its own airline, replacing the airlines supplied
        // by the cabin combination.
        if (specialTariff != null) {
            airlines = Collections.singleton(specialTariff.getAirline());
        }
        // Collects warnings from buildTravelPreferences about airlines that could not be mapped to
        // a native code. The request is still built without those airlines.
        List<Message> messages = new ArrayList<>();
        OTAAirLowFareSearchRQ request = buildRequest(fsp, cabinTypeAirlinesCombination.getCabinType(),
                airlines, accountCtr.getEntity(), accountCodes, corporateIds, matrixSize, specialTariff, messages);
        // Messages are kept only when a tracing document exists; otherwise they are dropped. They
        // are added as one part named request-messages that holds their simple string form.
        if (document != null && !messages.isEmpty()) {
            GdsTracingDocumentPart part = new GdsTracingDocumentPart();
            part.setName("request-messages");
            GdsTracingHelper.setGlobalData(part, MessageHelper.toSimpleString(messages));
            document.getParts().add(part);
        }
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        // The action code matches the request type: when a matrix size is present,
        // buildTpaExtensions has already set AD1 or AD3, and the matrix variant of the service
        // action is chosen here.
        if (matrixSize != null) {
            ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "BargainFinderMax_ADRQ");
        } else {
            ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "BargainFinderMaxRQ");
        }
    }

    /**
     * Order matters: the transaction extensions must be set on the request before
     * buildTravelPreferences runs. That method reads the request type name through
     * request.getTPAExtensions1(), which would still be null if the two calls were swapped.
     */
    private OTAAirLowFareSearchRQ buildRequest(FlightSearchParameters fsp, CabinType cabinType, Collection<DictionaryReference<Airline>> airlines, SabreGdsAccount account, Collection<String> accountCodes, Collection<String> corporateIds, Integer matrixSize, SpecialTariff specialTariff, List<Message> messages) {
        OTAAirLowFareSearchRQ request = new OTAAirLowFareSearchRQ();
        OTAPayloadStdAttributes stdattr = new OTAPayloadStdAttributes();
        stdattr.setVersion("6.6.0");
        request.setOTAPayloadStdAttributes(stdattr);
        request.setPOS(OTAAirLowFareSearchRQHelper.buildPos(account.getPrimaryPCC()));
        // Skipping connections is sent twice: here as the direct-flights-only flag, and in
        // buildTravelPreferences as a maximum of zero stops.
        if (fsp.isSkipConnected()) {
            request.setDirectFlightsOnly(Boolean.TRUE);
        }
        request.setTravelerInfoSummary(buildTravelerInfoSummary(fsp, accountCodes, corporateIds, specialTariff));
        request.setTPAExtensions1(buildTpaExtensions(fsp, matrixSize, account));
        request.setTravelPreferences(buildTravelPreferences(request, fsp, cabinType, airlines, account, specialTariff, messages));
        return request;
    }

    /**
     * Picks the transaction request type name by precedence. A matrix size comes first, then the
     * caller's result limit, then the account's configured default.
     */
    private OTAAirLowFareSearchRQ.TPAExtensions buildTpaExtensions(FlightSearchParameters fsp, Integer matrixSize, SabreGdsAccount account) {
        OTAAirLowFareSearchRQ.TPAExtensions tpa = new OTAAirLowFareSearchRQ.TPAExtensions();
        TransactionType transaction = new TransactionType();
        TransactionType.RequestType requestType = new TransactionType.RequestType();
        // The element text is always an empty string; only the name carries the choice.
        requestType.setString("");
        // Only matrix sizes 1 and 3 are accepted. Any other value, for example 2, throws a
        // developer exception, and no request is built.
        if (matrixSize != null) {
            switch (matrixSize) {
                case 1:
                    requestType.setName("AD1");
                    break;
                case 3:
                    requestType.setName("AD3");
                    break;
                default:
                    throw Xeption.forDeveloper("unsupported matrix size {0}", matrixSize);
            }
        } else if (fsp.getLimit() != null) {
            // A limit is rounded up to the next supported size. For example, 30 gives 50ITINS, 75
            // gives 100ITINS, and 150 gives 200ITINS. A limit of zero or below also gives 50ITINS.
            if (fsp.getLimit() <= 50) {
                requestType.setName("50ITINS");
            } else if (fsp.getLimit() <= 100) {
                requestType.setName("100ITINS");
            } else {
                requestType.setName("200ITINS");
            }
        } else {
            // With neither a matrix size nor a limit, the account setting decides. Any other
            // setting leaves the name unset. The 200ITINS check in buildTravelPreferences calls
            // equals on the literal, so it then returns false.
            switch (account.getRequestType()) {
                case ITINS_50:
                    requestType.setName("50ITINS");
                    break;
                case ITINS_100:
                    requestType.setName("100ITINS");
                    break;
                case ITINS_200:
                    requestType.setName("200ITINS");
                    break;
                default:
                    break;
            }
        }
        transaction.setRequestType(requestType);
        tpa.setIntelliSellTransaction(transaction);
        return tpa;
    }

    /**
     * Builds the passenger mix and the pricing qualifiers. Each seat preference becomes one
     * passenger type entry, and all entries share a single traveler information block.
     */
    private TravelerInfoSummaryType buildTravelerInfoSummary(FlightSearchParameters fsp, Collection<String> accountCodes, Collection<String> corporateIds, SpecialTariff specialTariff) {
        TravelerInfoSummaryType summary = new TravelerInfoSummaryType();
        TravelerInformationType info = new TravelerInformationType();
        for (SeatPreferences sp : fsp.getSeats()) {
            PassengerInfoType ptq = new PassengerInfoType();
            // The passenger type is mapped to its native code. The count is converted through a
            // string into a BigInteger, so a count of 2 becomes quantity 2.
            ptq.setCode(SabreHelper.getNativeCode(sp.getPassengerType()));
            ptq.setQuantity(new BigInteger(Integer.toString(sp.getCount())));
            PassengerTypeQuantityType.TPAExtensions tpa = new PassengerTypeQuantityType.TPAExtensions();
            VoluntaryChangesSMPType vc = new VoluntaryChangesSMPType();
            // Every passenger entry requests voluntary change information at the INFO match level.
            vc.setMatch(VoluntaryChangesSMPType.Match.INFO);
            tpa.setVoluntaryChanges(vc);
            ptq.setTPAExtensions1(tpa);
            info.getPassengerTypeQuantityList().add(ptq);
        }
        summary.getAirTravelerAvailList().add(info);
        PriceRequestInformationType info1 = new PriceRequestInformationType();
        // Account codes are added first and corporate IDs after them, each as its own choice in
        // one shared list. Empty collections add nothing.
        for (String accountCode : accountCodes) {
            PriceRequestInformationType.Choice choice = new PriceRequestInformationType.Choice();
            PriceRequestInformationType.Choice.AccountCode code = new PriceRequestInformationType.Choice.AccountCode();
            code.setCode(accountCode);
            choice.setAccountCode(code);
            info1.getChoiceList().add(choice);
        }
        for (String corporateId : corporateIds) {
            PriceRequestInformationType.Choice choice = new PriceRequestInformationType.Choice();
            PriceRequestInformationType.Choice.NegotiatedFareCode code = new PriceRequestInformationType.Choice.NegotiatedFareCode();
            // A corporate ID is sent as a negotiated fare code, wrapped in the two nested code
            // list group objects.
            CodeListAirGroup codeListAirGroup = new CodeListAirGroup();
            CodeListGroup codeListGroup = new CodeListGroup();
            codeListGroup.setCode(corporateId);
            codeListAirGroup.setCodeListGroup(codeListGroup);
            code.setCodeListAirGroup(codeListAirGroup);
            choice.setNegotiatedFareCode(code);
            info1.getChoiceList().add(choice);
        }
        PriceRequestInformationType.TPAExtensions tpa = new PriceRequestInformationType.TPAExtensions();
        PriceRequestInformationType.TPAExtensions.BrandedFareIndicators bfi = new PriceRequestInformationType.TPAExtensions.BrandedFareIndicators();
        // A single branded fare is requested on every search, whatever the search flags are.
        bfi.setSingleBrandedFare(Boolean.TRUE);
        tpa.setBrandedFareIndicators(bfi);
        if (fsp.isPublicFaresOnly()) {
            PriceRequestInformationType.TPAExtensions.PublicFare pf = new PriceRequestInformationType.TPAExtensions.PublicFare();
            pf.setInd(Boolean.TRUE);
            tpa.setPublicFare(pf);
        }
        // Resident passenger status is sent only when a special tariff names a resident country,
        // and it uses that country's native code.
        if (specialTariff != null && specialTariff.getResidentCountry() != null) {
            PriceRequestInformationType.TPAExtensions.PassengerStatus status = new PriceRequestInformationType.TPAExtensions.PassengerStatus();
            status.setType(PriceRequestInformationType.TPAExtensions.PassengerStatus.Type.R);
            PriceRequestInformationType.TPAExtensions.PassengerStatus.Sequence seq = new PriceRequestInformationType.TPAExtensions.PassengerStatus.Sequence();
            seq.setCountryCode(SabreHelper.getNativeCode(specialTariff.getResidentCountry()));
            status.setStateCode(seq);
            tpa.setPassengerStatus(status);
        }
        info1.setTPAExtensions1(tpa);
        summary.setPriceRequestInformation(info1);
        return summary;
    }

    /**
     * Builds the cabin, airline, stop, fare, baggage and fee preferences. It expects request to
     * already carry its transaction extensions, and it appends airline warnings to messages.
     */
    private AirSearchPrefsType buildTravelPreferences(OTAAirLowFareSearchRQ request, FlightSearchParameters fsp, CabinType cabinType, Collection<DictionaryReference<Airline>> airlines, SabreGdsAccount account, SpecialTariff specialTariff, List<Message> messages) {
        AirSearchPrefsType travelPreferences = new AirSearchPrefsType();
        travelPreferences.setValidInterlineTicket(Boolean.TRUE);
        CabinPrefType cabinPref = new CabinPrefType();
        // The search is restricted to exactly the requested cabin type.
        cabinPref.setPreferLevel(PreferLevelType.ONLY);
        cabinPref.setCabin(cabinType);
        travelPreferences.getCabinPrefList().add(cabinPref);
        for (DictionaryReference<Airline> airline : airlines) {
            // Each airline code is looked up again in the dictionary to get its native code. An
            // airline that is not found, or whose native code is blank, is left out and reported
            // both to the incident log and as a warning message. The vendor list can therefore end
            // up shorter than the input, or empty.
            DictionaryReference<Airline> airlineRef = SabreHelper.resolveNativeCode(Airline.class, airline.getCode(), false, false);
            if (airlineRef != null) {
                String nativeCode = SabreHelper.getNativeCodeOrNull(airlineRef);
                if (!TextUtil.isBlank(nativeCode)) {
                    CompanyNamePrefType vendorPref = new CompanyNamePrefType();
                    vendorPref.setPreferLevel(PreferLevelType.ONLY);
                    CompanyNameType companyName = new CompanyNameType();
                    CompanyIDAttributesGroup companyID = new CompanyIDAttributesGroup();
                    companyID.setCode(nativeCode);
                    companyName.setCompanyIDAttributesGroup(companyID);
                    companyName.setString("");
                    vendorPref.setCompanyNameType(companyName);
                    travelPreferences.getVendorPrefList().add(vendorPref);
                } else {
                    IncidentsLog.reportAdminStackTrace(String.format("У а/к %s нет IATA-кода", airline.getCode()));
                    // The warning text says the airline has no IATA code. Unlike the incident text
                    // above it, the warning quotes the code of the resolved reference.
                    messages.add(MessagesHelper.createMessage(MessageType.WARNING, "У а/к {0} нет IATA-кода", airlineRef.getCode()));
                }
            } else {
                IncidentsLog.reportAdminStackTrace(String.format("В справочнике не найдена а/к с кодом %s", airline.getCode()));
                messages.add(MessagesHelper.createMessage(MessageType.WARNING, "В справочнике не найдена а/к с кодом {0}", airline.getCode()));
            }
        }
        if (fsp.isSkipConnected()) {
            travelPreferences.setMaxStopsQuantity(BigInteger.ZERO);
        }
        AirSearchPrefsType.TPAExtensions tpaExtensions = new AirSearchPrefsType.TPAExtensions();
        // Either a strict search or any special tariff sets the XOFares value; the two conditions
        // are independent.
        if (fsp.isStrictMode() || specialTariff != null) {
            XOFaresType xoFares = new XOFaresType();
            xoFares.setValue(true);
            tpaExtensions.setXOFares(xoFares);
        }
        // Long connection times are requested only when connections are allowed and the account
        // enables them.
        if (!fsp.isSkipConnected() && account.isLongConnectionEnabled()) {
            AirSearchPrefsType.TPAExtensions.LongConnectTime lct = new AirSearchPrefsType.TPAExtensions.LongConnectTime();
            lct.setEnable(Boolean.TRUE);
            tpaExtensions.setLongConnectTime(lct);
        }
        // Any service class other than ECONOMY, including null, disables jump cabin logic and
        // enables keep-same-cabin, because the test is a plain reference comparison.
        if (fsp.getServiceClass() != ClassOfService.ECONOMY) {
            JumpCabinLogicType jcl = new JumpCabinLogicType();
            jcl.setDisabled(true);
            tpaExtensions.setJumpCabinLogic(jcl);
            KeepSameCabinType keepSameCabin = new KeepSameCabinType();
            keepSameCabin.setEnabled(true);
            tpaExtensions.setKeepSameCabin(keepSameCabin);
        }
        // The trip type comes from the route's segment count and endpoints; see getTripType.
        tpaExtensions.setTripType(getTripType(fsp.getRoute()));
        // All taxes are exempted only for a special tariff whose excludeTaxes flag is set.
        if (specialTariff != null && specialTariff.isExcludeTaxes()) {
            TravelPreferencesTPAExtensionsTaxesGroup taxesGroup = new TravelPreferencesTPAExtensionsTaxesGroup();
            TravelPreferencesTPAExtensionsTaxesGroup.ExemptAllTaxes eat = new TravelPreferencesTPAExtensionsTaxesGroup.ExemptAllTaxes();
            eat.setValue(true);
            taxesGroup.setExemptAllTaxes(eat);
            tpaExtensions.setTravelPreferencesTPAExtensionsTaxesGroup(taxesGroup);
        }
        // Reads the name chosen by buildTpaExtensions. Only for 200ITINS is an additional
        // non-stops number of 100 added. Calling equals on the literal means an unset name does
        // not throw.
        if ("200ITINS".equals(request.getTPAExtensions1().getIntelliSellTransaction().getRequestType().getName())) {
            AirSearchPrefsType.TPAExtensions.DiversityParameters diversityParameters = new AirSearchPrefsType.TPAExtensions.DiversityParameters();
            diversityParameters.setAdditionalNonStopsNumber("100");
            tpaExtensions.setDiversityParameters(diversityParameters);
        }
        AirSearchPrefsType.Baggage baggage = new AirSearchPrefsType.Baggage();
        // Baggage information, descriptions and carry-on details are requested on every search. A
        // free baggage piece is required only when bagless fares are excluded.
        baggage.setRequestType(BaggageRequestType.A);
        baggage.setDescription(true);
        baggage.setCarryOnInfo(true);
        if (fsp.isExcludeBaglessFares()) {
            baggage.setFreePieceRequired(true);
        }
        travelPreferences.setBaggage(baggage);
        // The extensions object is attached here but still changed afterwards. The settlement
        // method set below reaches the request because the same object is referenced.
        travelPreferences.setTPAExtensions1(tpaExtensions);
        // Ancillary fees are requested unless the caller excludes them.
        if (!fsp.isExcludeAncillaryFees()) {
            AirSearchPrefsType.AncillaryFees ancillaryFees = new AirSearchPrefsType.AncillaryFees();
            ancillaryFees.setEnable(true);
            travelPreferences.setAncillaryFees(ancillaryFees);
        }
        // Accounts flagged as TCH get the TCH settlement method in the extensions already attached
        // above.
        if (account.isTch()) {
            tpaExtensions.setSettlementMethod("TCH");
        }
        return travelPreferences;
    }

    /**
     * Classifies the route. One segment is ONE_WAY. Two segments whose endpoints mirror each
     * other, for example A to B then B to A, are RETURN. A to B then B to C, three or more
     * segments, or an empty route all give OTHER. Locations are compared with equals.
     */
    private static AirTripType getTripType(List<RouteSegment> route) {
        if (route.size() == 1) {
            return AirTripType.ONE_WAY;
        }
        if (route.size() == 2) {
            RouteSegment firstSegment = route.get(0);
            RouteSegment secondSegment = route.get(1);
            if (firstSegment.getLocationBegin().equals(secondSegment.getLocationEnd()) && firstSegment.getLocationEnd().equals(secondSegment.getLocationBegin())) {
                return AirTripType.RETURN;
            }
        }
        return AirTripType.OTHER;
    }

}
