/*
 * Builds a fare-pricing request for a chosen flight. process takes the mandatory flight and GDS
 * account container from the message context, and stores the FlightPriceRQ made by buildRequest
 * under the Farelogix request key. The request has one traveler ID per counted passenger, the
 * flight's segments grouped into origin-destinations, and one pricing block whose segment
 * references point back at those flights by key. Fare reference keys and price classes are first
 * set on each flight and then moved into the pricing block, so buildSegmentIDRefs must run after
 * buildOriginDestinations.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.selectFlight;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.farelogix.model.FarelogixGdsAccount;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.standard.helpers.NamedValueHelper;
import com.evtavan.xtrip.server.gds.farelogix.ibus.FarelogixHelper;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.FlightPriceRQ;
import com.evtavan.xtrip.server.gds.farelogix.model.common.PricingInfo;
import com.evtavan.xtrip.server.gds.farelogix.model.common.TravelerIDs;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class FarelogixSelectFlightRequestBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx)
            throws Exception {
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        EntityContainer<FarelogixGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_REQUEST, buildRequest(flight, accountCtr.getEntity()));
    }

    private FlightPriceRQ buildRequest(Flight flight, FarelogixGdsAccount gdsAccount) throws Exception {
        FlightPriceRQ result = new FlightPriceRQ();
        //traveler ids are generated from seat preferences sorted by passenger type
        int trIndex = 1;
        int infIndex = 1;
        for (SeatPreferences seat : GDSHelper.sortByPassengerType(flight.getSeats())) {
            String paxType = FarelogixHelper.getNativeCode(seat.getPassengerType());
            boolean isInfant = DictHelper.isInfantPassengerTypeCategory(seat.getPassengerType());
            // Adds one traveler ID per counted passenger; a seat with a count of zero adds
            // nothing.
            for (int i = 0; i < seat.getCount(); i++) {
                TravelerIDs tid = new TravelerIDs();
                String associationInd = (isInfant) ? (String.valueOf(infIndex++) + ".1") : String.valueOf(trIndex++);
                tid.setAssociationID("T".concat(associationInd));
                tid.setPaxType(paxType);
                result.getTravelerIDs().add(tid);
            }
        }
        result.getOriginDestinations().addAll(buildOriginDestinations(flight));
        PricingInfo pi = new PricingInfo();
        pi.setBestPricing(Boolean.FALSE);
        pi.setRequestOptions(Boolean.FALSE);
        pi.setRestrictions(FarelogixHelper.buildStandardRestrictions());
        pi.setPrivateFares(FarelogixHelper.buildStandardPrivateFares(gdsAccount.getPcc()));
        // This runs after the origin-destinations are added because the references are read from
        // those flights. Building the references also strips the fare key and price class from
        // each flight.
        pi.getSegmentIDRefs().addAll(buildSegmentIDRefs(result.getOriginDestinations()));
        // The fare type is looked up from the flight's farelogix-fare-code custom property.
        pi.setFareType(FarelogixHelper.getFareTypeByCode(NamedValueHelper.getValueForName("farelogix-fare-code", flight.getCustomProperties())));
        result.getPricingInfoList().add(pi);
        return result;
    }

    /**
     * A new origin-destination starts at the first segment and at every segment flagged as
     * starting; every other segment joins the current one. The counter runs across all groups. For
     * segments A, B, C where only C is starting, A and B form one group as F1 and F2, and C opens
     * a second group as F3.
     */
    private List<FlightPriceRQ.OriginDestination> buildOriginDestinations(Flight flight) throws Exception {
        List<FlightPriceRQ.OriginDestination> result = new ArrayList<FlightPriceRQ.OriginDestination>();
        FlightPriceRQ.OriginDestination od = null;
        int i = 1;
        for (FlightSegment fs : FlightHelper.getSegments(flight)) {
            if (fs.isStarting() || od == null) {
                od = new FlightPriceRQ.OriginDestination();
                result.add(od);
            }
            od.getFlights().add(buildGdsFlight(fs, i++));
        }

        return result;
    }

    /**
     * The flight is keyed F plus its overall position. The same key serves as the association ID
     * and is what the pricing block's segment references point back to. Equipment is set only when
     * the segment has a board value.
     */
    private FlightPriceRQ.Flight buildGdsFlight(FlightSegment fs, int segmentInd) throws Exception {
        FlightPriceRQ.Flight result = new FlightPriceRQ.Flight();
        String source = NamedValueHelper.getValueForName("farelogix-source", fs.getCustomProperties());
        result.setSource(source);
        result.setFlightRefKey("F".concat(String.valueOf(segmentInd)));
        result.setAssociationID(result.getFlightRefKey());
        result.setAirlineCode(FarelogixHelper.getNativeCode(fs.getAirline()));
        result.setFlightNumber(fs.getFlightNumber());
        result.setClassOfService(fs.getBookingClass());
        result.setDeparture(FarelogixHelper.buildFlightEvent(fs.getLocationBegin(), fs.getDateBegin()));
        result.setArrival(FarelogixHelper.buildFlightEvent(fs.getLocationEnd(), fs.getDateEnd()));
        if (fs.getBoard() != null) {
            String equipmentName = NamedValueHelper.getValueForName("farelogix-equipment-name", fs.getCustomProperties());
            result.setEquipment(FarelogixHelper.buildEquipment(fs.getBoard(), equipmentName));
        }
        result.setFareRefKey(FarelogixHelper.getFareRefKey(fs));
        result.setPriceClass(FarelogixHelper.buildPriceClass(fs));
        return result;
    }

    private List<PricingInfo.SegmentIDRef> buildSegmentIDRefs(List<FlightPriceRQ.OriginDestination> originDestinations) {
        List<PricingInfo.SegmentIDRef> result = new ArrayList<PricingInfo.SegmentIDRef>();
        originDestinations.forEach(od -> od.getFlights().forEach(fl -> result.add(buildSegmentIDRef(fl))));
        return result;
    }

    /**
     * Copies the flight's key, its fare reference key and, when present, the price class code and
     * name into the reference. It then clears the fare key and price class on the flight, so those
     * values appear only in the pricing block.
     */
    private PricingInfo.SegmentIDRef buildSegmentIDRef(FlightPriceRQ.Flight fl) {
        PricingInfo.SegmentIDRef result = new PricingInfo.SegmentIDRef();
        result.setValue(fl.getFlightRefKey());
        result.setFareRefKey(fl.getFareRefKey());
        if (fl.getPriceClass() != null) {
            result.setPriceClassCode(fl.getPriceClass().getCode());
            result.setPriceClassName(fl.getPriceClass().getName());
        }
        fl.setFareRefKey(null);
        fl.setPriceClass(null);
        return result;
    }

}
