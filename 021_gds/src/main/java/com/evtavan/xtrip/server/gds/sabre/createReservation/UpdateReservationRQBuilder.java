/*
 * Builds the update request that attaches booked baggage ancillaries, and where needed matching
 * special service requests, to a reservation that already exists in the GDS. process collects six
 * mandatory inputs from the context. buildRequest makes a request skeleton for the record locator
 * found in the earlier get-reservation response, and fillRequest walks every traveller's requested
 * fees, appending one update item per matched baggage fee. Segment tags pair the flight's segments
 * by position with the booking statuses in that response, and name tags use the per-traveller name
 * numbers. The finished request and its action code are written back to the context.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.AncillaryFee;
import com.evtavan.xtrip.common.gds.model.AncillaryFeeDescription;
import com.evtavan.xtrip.common.gds.model.AncillaryFeeDescriptionItem;
import com.evtavan.xtrip.common.gds.model.AncillaryFeeReservationParameters;
import com.evtavan.xtrip.common.gds.model.AncillaryFeeType;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationHelper;
import com.evtavan.xtrip.server.gds.sabre.searchFlights.SabreCustomPropertiesHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.AirType;
import com.zendanix.webservices.pnrbuilder.v119.AncillaryPricePNRB;
import com.zendanix.webservices.pnrbuilder.v119.AncillaryServicesDataGroupPNRB;
import com.zendanix.webservices.pnrbuilder.v119.AncillaryServicesUpdatePNRB;
import com.zendanix.webservices.pnrbuilder.v119.BasicAncillaryServicesDataGroupPNRB;
import com.zendanix.webservices.pnrbuilder.v119.FactTypePNRB;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;
import com.zendanix.webservices.pnrbuilder.v119.LocatorWithPartitionType;
import com.zendanix.webservices.pnrbuilder.v119.NameAssociationListPNRB;
import com.zendanix.webservices.pnrbuilder.v119.NameAssociationTagPNRB;
import com.zendanix.webservices.pnrbuilder.v119.OperationTypePNRB;
import com.zendanix.webservices.pnrbuilder.v119.OptionalAncillaryServicesInformationDataGroupPNRB;
import com.zendanix.webservices.pnrbuilder.v119.ReceivedFromPNRB;
import com.zendanix.webservices.pnrbuilder.v119.RequestEnumerationType;
import com.zendanix.webservices.pnrbuilder.v119.RequestType;
import com.zendanix.webservices.pnrbuilder.v119.ReservationUpdateItemType;
import com.zendanix.webservices.pnrbuilder.v119.ReservationUpdateListType;
import com.zendanix.webservices.pnrbuilder.v119.ReturnOptions;
import com.zendanix.webservices.pnrbuilder.v119.SegmentAssociationListPNRB;
import com.zendanix.webservices.pnrbuilder.v119.SegmentAssociationTagPNRB;
import com.zendanix.webservices.pnrbuilder.v119.SpecialServicePNRB;
import com.zendanix.webservices.pnrbuilder.v119.SpecialServiceRequestUpdatePNRB;
import com.zendanix.webservices.pnrbuilder.v119.UpdateReservationRQ;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class UpdateReservationRQBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        // Each getMandatoryObject call needs its key to be present in the context; the
        // get-reservation response must already be stored under the response-payload key, since
        // its record locator and segment statuses drive the update.
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        GetReservationRSType response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        GdsReservationCreationParameters params = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        Collection<Traveller> travellers = ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLERS);
        EntityContainer<SabreGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        Map<String, String> nameNumbers = ctx.getMandatoryObject(IBusGdsSabreContextKeys.NAME_NUMBERS);

        // The GDS account's transaction executor is sent as the received-from agent name of the
        // update.
        UpdateReservationRQ request = buildRequest(response.getReservation().getBookingDetails().getRecordLocator(), accountCtr.getEntity().getTransactionExecutor(),
                flight, travellers, nameNumbers, params, response);

        // The version is fixed to this literal and is applied only after buildRequest has returned
        // the filled request.
        request.setVersion("1.19.11");
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "UpdateReservationRQ");
    }

    /**
     * Works in three steps: a skeleton with locator and agent, segment statuses read from the
     * response, then the update items appended into the skeleton's item list.
     */
    private UpdateReservationRQ buildRequest(String locatorId, String agentName,
                                             Flight flight, Collection<Traveller> travellers,
                                             Map<String, String> nameNumbers,
                                             GdsReservationCreationParameters params, GetReservationRSType response) throws Exception {
        UpdateReservationRQ request = createRequest(locatorId, agentName);

        List<FlightSegment> segments = FlightHelper.getSegments(flight);
        // Statuses are read once here and reused for every fee, indexed by the same positions as
        // the segments list.
        List<String> segmentStatuses = getSegmentStatuses(response);

        fillRequest(flight, travellers, nameNumbers, segments, segmentStatuses, params, request);

        return request;
    }

    /**
     * The return options and the request type flags are the same for every call; the only inputs
     * are the record locator and the agent name.
     */
    private UpdateReservationRQ createRequest(String locatorId, String agentName) {
        UpdateReservationRQ request = new UpdateReservationRQ();
        ReturnOptions returnOptions = new ReturnOptions();
        returnOptions.setIncludeUpdateDetails(true);
        returnOptions.setRetrievePNR(true);
        request.setReturnOptions(returnOptions);

        RequestType requestType = new RequestType();
        requestType.setCommitTransaction(true);
        requestType.setInitialIgnore(true);
        requestType.setRequestEnumerationType(RequestEnumerationType.STATELESS);
        request.setRequestType(requestType);

        ReservationUpdateListType reservationUpdateListType = new ReservationUpdateListType();
        LocatorWithPartitionType locator = new LocatorWithPartitionType();
        locator.setString(locatorId);
        reservationUpdateListType.setLocator(locator);

        ReceivedFromPNRB receivedFrom = new ReceivedFromPNRB();
        receivedFrom.setAgentName(agentName);
        reservationUpdateListType.setReceivedFrom(receivedFrom);

        // The empty Choice must be attached here because fillRequest and addSsr append their items
        // to getChoice().getReservationUpdateItemList(); if no fee matches, the request goes out
        // with this list empty.
        ReservationUpdateListType.Choice choice = new ReservationUpdateListType.Choice();
        reservationUpdateListType.setChoice(choice);

        request.setReservationUpdateList(reservationUpdateListType);

        return request;
    }

    /**
     * Loops over every GdsTraveller and every ancillary fee that traveller requested, so two
     * travellers asking for the same fee produce two separate items; item order follows traveller
     * order, then fee order.
     */
    private void fillRequest(Flight flight, Collection<Traveller> travellers, Map<String, String> nameNumbers,
                             List<FlightSegment> segments, List<String> segmentStatuses,
                             GdsReservationCreationParameters params, UpdateReservationRQ request) {
        for (GdsTraveller gdsTraveller : params.getGdsTravellers()) {
            for (AncillaryFeeReservationParameters ancillaryFeeFromParams : gdsTraveller.getAncillaryFees()) {
                
                /*
                 * setup ancillary fee with type BAGGAGE
                 */
                AncillaryFee ancillaryFee = flight.getAncillaryFees()
                        .stream()
                        .filter(flightAncillaryFee -> flightAncillaryFee.getGdsId().equals(ancillaryFeeFromParams.getGdsId()))
                        .filter(flightAncillaryFee -> flightAncillaryFee.getType() == AncillaryFeeType.BAGGAGE)
                        .findFirst()
                        .orElse(null);

                // A requested fee is kept only when the flight offers a fee with the same GDS id
                // and type BAGGAGE. Any other requested fee, or one whose id is not on the flight,
                // is skipped without notice, and the first matching flight fee wins if several
                // share an id.
                if (ancillaryFee == null) continue;

                ReservationUpdateItemType reservationUpdateItem = new ReservationUpdateItemType();

                AncillaryServicesUpdatePNRB ancillaryServicesUpdate = new AncillaryServicesUpdatePNRB();
                ancillaryServicesUpdate.setOp(OperationTypePNRB.C);

                // The GdsTraveller's uid must match a traveller in the collection, because
                // getNameAssociationList reads the passport from the traveller found here.
                Traveller traveller = CollectionUtil.find(travellers, gdsTraveller.getTravellerUid());
                NameAssociationListPNRB nameAssociationList = getNameAssociationList(flight, nameNumbers, traveller, gdsTraveller);
                // The same name association list object is also handed to addSsr, so the ancillary
                // item and its SSR item share one list.
                ancillaryServicesUpdate.setNameAssociationList(nameAssociationList);

                SegmentAssociationListPNRB associationList = getSegmentAssociationList(segments, segmentStatuses, ancillaryFee);
                // The ancillary update gets a fresh list object holding the same tags, while
                // addSsr below receives the original associationList; the tag objects themselves
                // are shared by both.
                SegmentAssociationListPNRB segmentAssociationList = new SegmentAssociationListPNRB();
                segmentAssociationList.getSegmentAssociationTagList().addAll(associationList.getSegmentAssociationTagList());
                ancillaryServicesUpdate.setSegmentAssociationList(segmentAssociationList);

                AncillaryServicesDataGroupPNRB ancillaryServicesDataGroup = new AncillaryServicesDataGroupPNRB();
                // The requested quantity, not the flight fee, sets the item count, and it is sent
                // as text: a quantity of 2 becomes "2".
                ancillaryServicesDataGroup.setNumberOfItems(String.valueOf(ancillaryFeeFromParams.getQuantity()));
                ancillaryServicesDataGroup.setGroupCode(SabreCustomPropertiesHelper.getAncillaryGroupCode(ancillaryFee));

                BasicAncillaryServicesDataGroupPNRB basicAncillaryServicesDataGroup = new BasicAncillaryServicesDataGroupPNRB();

                basicAncillaryServicesDataGroup.setCommercialName(ancillaryFee.getGdsDescription());
                basicAncillaryServicesDataGroup.setRficCode(SabreCustomPropertiesHelper.getRficCode(ancillaryFee));
                basicAncillaryServicesDataGroup.setRficSubcode(SabreCustomPropertiesHelper.getRficSubcode(ancillaryFee));

                // The SSR code is set on the ancillary data whenever it is non-blank. A separate
                // SSR item is added only when the code is also not "ASVC" and the fee names at
                // least one segment.
                String ssrCode = SabreCustomPropertiesHelper.getSSRCode(ancillaryFee);
                if(!TextUtil.isBlank(ssrCode)) {
                    basicAncillaryServicesDataGroup.setSSRCode(ssrCode);

                    if (!ssrCode.equals("ASVC") && !associationList.getSegmentAssociationTagList().isEmpty()) {
                        // The marketing airline for the SSR text is taken from the flight's first
                        // segment, even when the fee names only other segments.
                        FlightSegment straightSegment = segments.get(0);
                        // addSsr appends its item before this fee's ancillary item is appended
                        // further down, so in the item list each SSR comes before the ancillary
                        // update it belongs to.
                        addSsr(ancillaryFee, nameAssociationList, associationList, ssrCode, straightSegment.getAirline(), flight.getGds(), request);
                    }
                }

                // The owning carrier is the flight's carrier, not the segment airline used for the
                // SSR text.
                basicAncillaryServicesDataGroup.setOwningCarrierCode(SabreHelper.getNativeCode(flight.getCarrier()));
                basicAncillaryServicesDataGroup.setEMDType(SabreCustomPropertiesHelper.getEMDType(ancillaryFee));
                // The service type is the fixed value "C" for every ancillary item, whatever the
                // fee.
                basicAncillaryServicesDataGroup.setServiceType("C");

                OptionalAncillaryServicesInformationDataGroupPNRB optionalInformation = new OptionalAncillaryServicesInformationDataGroupPNRB();
                AncillaryPricePNRB originalBasePrice = new AncillaryPricePNRB();
                // The fee's base amount must be present; its value and currency are copied
                // unchanged as the original base price.
                originalBasePrice.setPrice(ancillaryFee.getBaseAmount().getValue());
                originalBasePrice.setCurrency(ancillaryFee.getBaseAmount().getCurrency());
                optionalInformation.setOriginalBasePrice(originalBasePrice);

                ancillaryServicesDataGroup.setBasicAncillaryServicesDataGroupPNRB(basicAncillaryServicesDataGroup);
                ancillaryServicesDataGroup.setOptionalAncillaryServicesInformationDataGroupPNRB(optionalInformation);

                ancillaryServicesUpdate.setAncillaryServicesDataGroupPNRB(ancillaryServicesDataGroup);

                reservationUpdateItem.clearChoiceSelect();
                reservationUpdateItem.setAncillaryServicesUpdate(ancillaryServicesUpdate);
                request.getReservationUpdateList().getChoice().getReservationUpdateItemList().add(reservationUpdateItem);
            }
        }
    }

    /**
     * Wraps one special service request in its own update item and appends it to the request's
     * item list, so it needs the Choice built by createRequest.
     */
    public void addSsr(AncillaryFee ancillaryFee, NameAssociationListPNRB nameAssociationList, SegmentAssociationListPNRB segmentAssociationList,
                               String ssrCode, DictionaryReference<Airline> marketingAirline, GdsName gdsName, UpdateReservationRQ request) {
        ReservationUpdateItemType ssrUpdateItem = new ReservationUpdateItemType();
        this.setSsrText(ancillaryFee, ssrUpdateItem, nameAssociationList, segmentAssociationList, ssrCode, gdsName, marketingAirline);
        request.getReservationUpdateList().getChoice().getReservationUpdateItemList().add(ssrUpdateItem);
    }

    /**
     * Fills the given item with a special service request that carries the SSR code and the name
     * and segment association lists passed in, which are the same objects used by the ancillary
     * item.
     */
    private void setSsrText(AncillaryFee ancillaryFee, ReservationUpdateItemType reservationUpdateItem, NameAssociationListPNRB nameAssociationList, SegmentAssociationListPNRB segmentAssociationList, String ssrCode, GdsName gdsName, DictionaryReference<Airline> marketingAirline) {
        SpecialServiceRequestUpdatePNRB ssrUpdate = new SpecialServiceRequestUpdatePNRB();
        ssrUpdate.setOp(OperationTypePNRB.C);
        ssrUpdate.setType(FactTypePNRB.G);
        SpecialServiceRequestUpdatePNRB.Choice ssChoise = new SpecialServiceRequestUpdatePNRB.Choice();

        SpecialServicePNRB specialService = new SpecialServicePNRB();
        specialService.setCode(ssrCode);

        ssrUpdate.setNameAssociationList(nameAssociationList);

        String serviceDetailsType = SabreCustomPropertiesHelper.getSpecialServiceDetailsType(ancillaryFee);
        // Text is looked up only for the STRUCTURED and REQUIRED details types; for any other
        // type, the special service carries just its code.
        if (serviceDetailsType.equals("STRUCTURED") || serviceDetailsType.equals("REQUIRED")) {
            AncillaryFeeDescription ancillaryFeeDescription = DictHelper.resolve(ancillaryFee.getDescription());
            specialService.setText(findSsrText(ancillaryFeeDescription, marketingAirline, SabreCustomPropertiesHelper.getRficSubcode(ancillaryFee), gdsName));
        }

        ssChoise.setSpecialService(specialService);
        ssrUpdate.setChoice(ssChoise);
        ssrUpdate.setSegmentAssociationList(segmentAssociationList);

        reservationUpdateItem.clearChoiceSelect();
        reservationUpdateItem.setSpecialServiceRequestUpdate(ssrUpdate);
    }

    /**
     * Picks the service name for the SSR text. With several description items, the first whose
     * airline, service code and GDS all equal the given ones wins, and no match gives null text.
     * For example, with items for two airlines, a marketing airline equal to the second item's
     * returns the second name. A single item is used without any matching, and the list must not
     * be empty, because get(0) is read.
     */
    private String findSsrText(AncillaryFeeDescription ancillaryFeeDescription, DictionaryReference<Airline> airline, String rficSubcode, GdsName gdsName) {
        if (ancillaryFeeDescription.getDescriptionItems().size() > 1) {
            Optional<AncillaryFeeDescriptionItem> optionalItem = ancillaryFeeDescription.getDescriptionItems()
                    .stream()
                    .filter(item -> item.getAirline().equals(airline) && item.getServiceCode().equals(rficSubcode) && item.getGds().equals(gdsName))
                    .findFirst();
            return optionalItem.map(AncillaryFeeDescriptionItem::getServiceName).orElse(null);
        } else {
            return ancillaryFeeDescription.getDescriptionItems().get(0).getServiceName();
        }
    }

    /**
     * Each of the fee's segment numbers is a zero-based position used in both segments and
     * segmentStatuses, so those two lists must line up. For segment numbers [0, 2], the tags
     * describe the first and third flight segments with the first and third statuses. A fee with
     * no segment numbers gives an empty list.
     */
    private SegmentAssociationListPNRB getSegmentAssociationList(List<FlightSegment> segments,
                                                                 List<String> segmentStatuses, AncillaryFee ancillaryFee) {
        SegmentAssociationListPNRB straightSegmentAssociationList = new SegmentAssociationListPNRB();
        for (Integer segmentNumber : ancillaryFee.getSegmentNumbers()) {
            FlightSegment segment = segments.get(segmentNumber);
            SegmentAssociationTagPNRB segmentAssociationTag = new SegmentAssociationTagPNRB();
            segmentAssociationTag.setCarrierCode(SabreHelper.getNativeCode(segment.getAirline()));
            segmentAssociationTag.setFlightNumber(segment.getFlightNumber());
            // The segment's begin time is converted to a java.sql.Date from its epoch
            // milliseconds, so it keeps the same instant.
            segmentAssociationTag.setDepartureDate(new Date(segment.getDateBegin().getTime()));
            segmentAssociationTag.setBoardPoint(SabreHelper.getNativeCode(segment.getLocationBegin()));
            segmentAssociationTag.setOffPoint(SabreHelper.getNativeCode(segment.getLocationEnd()));
            segmentAssociationTag.setClassOfService(segment.getBookingClass());
            segmentAssociationTag.setBookingStatus(segmentStatuses.get(segmentNumber));

            straightSegmentAssociationList.getSegmentAssociationTagList().add(segmentAssociationTag);
        }

        return straightSegmentAssociationList;
    }

    /**
     * Collects the action code of every air segment in the order GetReservationHelper.getAirs
     * returns them; getSegmentAssociationList relies on that order to pair a status with a flight
     * segment.
     */
    private List<String> getSegmentStatuses(GetReservationRSType response) {
        List<String> statuses = new ArrayList<>();
        for (AirType air : GetReservationHelper.getAirs(response)) {
            statuses.add(air.getActionCode());
        }

        return statuses;
    }

    /**
     * Builds a list with a single tag for one traveller: the given name comes from the passport,
     * passenger type and flight, the surname from the passport, and the name reference number is
     * looked up by traveller uid.
     */
    private NameAssociationListPNRB getNameAssociationList(Flight flight, Map<String, String> nameNumbers, Traveller traveller, GdsTraveller gdsTraveller) {
        NameAssociationListPNRB nameAssociationList = new NameAssociationListPNRB();
        NameAssociationTagPNRB nameAssociationTag = new NameAssociationTagPNRB();

        nameAssociationTag.setFirstName(SabreHelper.buildGivenName(traveller.getPassport(), gdsTraveller.getPassengerType(), new SabreHelper.FlightParametersProvider(flight, traveller.getPassport())));
        nameAssociationTag.setLastName(SabreHelper.buildSurname(traveller.getPassport(), true));
        // If nameNumbers has no entry for the uid, the reference number is null.
        nameAssociationTag.setNameRefNumber(nameNumbers.get(gdsTraveller.getTravellerUid()));
        nameAssociationList.getNameAssociationTagList().add(nameAssociationTag);

        return nameAssociationList;
    }
}
