/*
 * Builds an enhanced seat map request for one flight segment and leaves the request object and its
 * service action name in the context for a later sending step. Each traveller becomes one fare
 * qualifier with a sequential ID, except infants, who get no qualifier of their own and are
 * instead flagged on adults in list order. The chosen ID is also written back onto the matching
 * GDS traveller. Frequent flyer cards are attached only for the segment's own carrier or a carrier
 * that has a partner agreement with it. Segment, flight, travellers, GDS travellers and the
 * account must all be in the context.
 */
package com.evtavan.xtrip.server.gds.sabre.seatsMap;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.FrequentTravellerAgreements;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.AirlineBonusCard;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.SabreServerHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.stl.merchandising.v6.CabinDefinition;
import com.zendanix.stl.merchandising.v6.CustomerLoyalty;
import com.zendanix.stl.merchandising.v6.EnhancedSeatMapRQ;
import com.zendanix.stl.merchandising.v6.FareAvailQualifiers;
import com.zendanix.stl.merchandising.v6.FlightDate;
import com.zendanix.stl.merchandising.v6.FlightIdentifier;
import com.zendanix.stl.merchandising.v6.POS;
import com.zendanix.stl.merchandising.v6.Request;
import com.zendanix.stl.merchandising.v6.SeatMapQueryEnhanced;

import java.util.Collection;
import java.util.List;

public class SeatMapRequestBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        FlightSegment segment = (FlightSegment) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEGMENT);
        Flight flight = (Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        List<Traveller> travellers = (List<Traveller>) ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLERS);
        List<GdsTraveller> gdsTravellers = (List<GdsTraveller>) ctx.getMandatoryObject(IBusGdsContextKeys.GDS_TRAVELLERS);
        EntityContainer<SabreGdsAccount> accountCtr = (EntityContainer<SabreGdsAccount>) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        EnhancedSeatMapRQ request = new EnhancedSeatMapRQ();
        SeatMapQueryEnhanced query = new SeatMapQueryEnhanced();
        query.setRequestType(Request.PAYLOAD);
        query.setFlight(getQueryFlight(segment));
        query.setCabinDefinition(getCabinDefinition(segment.getBookingClass()));
        // Infants are counted over the whole GDS traveller list, not just over those matched
        // below, so that count sets how many adults get the infant flag.
        int infantsCount = getInfantPassengersCount(gdsTravellers);
        boolean hasInfantPassengerType = false;
        int travellerId = 0;
        for (Traveller traveller : travellers) {
            // Every traveller must have a GDS traveller with the same UID, otherwise the build
            // fails; if several match, the first is used.
            GdsTraveller gdsTraveller = gdsTravellers.stream()
                    .filter(gdsTrav -> gdsTrav.getTravellerUid().equals(traveller.getUid()))
                    .findFirst().orElseThrow(() -> Xeption.forDeveloper("GDS Traveller not found"));
            if (DictHelper.isInfantPassengerType(gdsTraveller.getPassengerType())) {
                continue;
            }
            // each infant is assigned to one adult; the flag is per traveller
            hasInfantPassengerType = false;
            // Adults take infants in list order until none remain; e.g. adult, adult, infant gives
            // a count of 1, so the first adult is flagged and the count drops to 0, while the
            // second adult is not.
            if (infantsCount > 0 && DictHelper.isAdultPassengerType(gdsTraveller.getPassengerType())) {
                infantsCount--;
                hasInfantPassengerType = true;
            }
            // IDs start at 1 and count only non-infant travellers, so adult, infant, child get IDs
            // 1 and 2; the ID stored here is the one the qualifier sends as its traveller ID.
            travellerId++;
            gdsTraveller.setGdsId(String.valueOf(travellerId));
            query.getFareAvailQualifierList().add(getFareAvailQualifiers(flight, segment, traveller, gdsTraveller, hasInfantPassengerType));
        }
        // The point of sale is the primary PCC of the GDS account taken from the context.
        POS pos = new POS();
        pos.setPCC(accountCtr.getEntity().getPrimaryPCC());
        query.setPOS(pos);
        request.setSeatMapQueryEnhanced(query);
        request.setVersion("6.0.0");
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "EnhancedSeatMapRQ");
    }

    /**
     * The fully qualified type is needed because the model's Flight class is already imported
     * under the same simple name.
     */
    private com.zendanix.stl.merchandising.v6.Flight getQueryFlight(FlightSegment segment) {
        com.zendanix.stl.merchandising.v6.Flight result = new com.zendanix.stl.merchandising.v6.Flight();
        result.setOrigin(SabreHelper.getNativeCode(segment.getLocationBegin()));
        result.setDestination(SabreHelper.getNativeCode(segment.getLocationEnd()));
        FlightDate fd = new FlightDate();
        fd.setDate(MiscUtil.toSqlDate(segment.getDateBegin()));
        result.setDepartureDate(fd);
        FlightIdentifier fid = new FlightIdentifier();
        fid.setCarrier(SabreHelper.getNativeCode(segment.getAirline()));
        // The flight number is set as the identifier text, and the identifier is added as a
        // marketing carrier entry, so the lookup is by marketing flight.
        fid.setString(segment.getFlightNumber());
        result.getMarketingList().add(fid);
        return result;
    }

    private CabinDefinition getCabinDefinition(String bookingClass) {
        CabinDefinition result = new CabinDefinition();
        result.setRBD(bookingClass);
        return result;
    }

    private FareAvailQualifiers getFareAvailQualifiers(Flight flight, FlightSegment segment, Traveller traveller, GdsTraveller gdsTraveller,
                                                       boolean hasInfantPassengerType) {
        FareAvailQualifiers result = new FareAvailQualifiers();
        result.setTravellerID(gdsTraveller.getGdsId());
        // The fare basis comes from the first fare info whose passenger type equals the
        // traveller's; if none matches, the field is set to null rather than failing.
        String fareBasisCode = segment.getFareInfos().stream()
                .filter(fi -> fi.getPassengerType().equals(gdsTraveller.getPassengerType()))
                .findFirst()
                .map(FareInfo::getFareBasis)
                .orElse(null);
        result.setFareBasisCode(fareBasisCode);
        result.setPassengerType(SabreHelper.getNativeCode(gdsTraveller.getPassengerType()));
        result.setGivenName(SabreHelper.buildGivenName(
                traveller.getPassport(), gdsTraveller.getPassengerType(), new SabreHelper.FlightParametersProvider(flight, traveller.getPassport())));
        result.setAccompaniedByInfantInd(hasInfantPassengerType);
        result.setSurname(SabreHelper.buildSurname(traveller.getPassport(), true));
        // Cards whose loyalty entry comes back null are skipped, so a traveller may end up with
        // fewer loyalty entries than cards.
        if (!traveller.getAirlineBonusCards().isEmpty()) {
            for (AirlineBonusCard bonusCard : traveller.getAirlineBonusCards()) {
                CustomerLoyalty loyalty = getCustomerLoyalty(bonusCard, segment);
                if (loyalty != null) {
                    result.getLoyaltyList().add(loyalty);
                }
            }
        }
        return result;
    }

    /**
     * Counts GDS travellers whose passenger type is an infant type; this sets the most adults that
     * can be flagged as carrying an infant.
     */
    private int getInfantPassengersCount(List<GdsTraveller> gdsTravellers) {
        return (int) gdsTravellers.stream()
                .map(GdsTraveller::getPassengerType)
                .filter(DictHelper::isInfantPassengerType)
                .count();
    }

    /**
     * A card of the segment's own airline is sent with a null partner program. A card of a
     * carrier other than the segment airline is sent only when a partner agreement exists, and is
     * dropped otherwise.
     */
    private CustomerLoyalty getCustomerLoyalty(AirlineBonusCard bonusCard, FlightSegment segment) {
        DictionaryReference<Airline> partnerAirLine = null;
        // When the card's airline equals the segment's airline, no agreement lookup is done and
        // the partner stays null.
        if (!segment.getAirline().equals(bonusCard.getAirline())) {
            partnerAirLine = getPartnerAirline(bonusCard, segment);
            if (partnerAirLine == null) {
                return null;
            }
        }
        CustomerLoyalty loyalty = new CustomerLoyalty();
        loyalty.setString(bonusCard.getNumber());
        loyalty.setCarrier(SabreHelper.getNativeCode(bonusCard.getAirline()));
        loyalty.setPartnerProgram(SabreHelper.getNativeCode(partnerAirLine));
        return loyalty;
    }

    private DictionaryReference<Airline> getPartnerAirline(AirlineBonusCard bonusCard, FlightSegment segment) {
        DictionaryReference<Airline> partnerAirLine = null;
        // Agreements owned by the card's airline are searched for the first one whose receiving
        // carrier is the segment airline; e.g. a card of carrier A on a segment of carrier B needs
        // an A-owned agreement received by B, and the result is then B itself.
        Collection<FrequentTravellerAgreements> partnerAgreements = SabreServerHelper.getFrequentTravellerAgreementsByOwningCarrier(bonusCard.getAirline());
        for (FrequentTravellerAgreements agreements : partnerAgreements) {
            if (segment.getAirline().equals(agreements.getReceivingCarrier())) {
                partnerAirLine = agreements.getReceivingCarrier();
                break;
            }
        }
        return partnerAirLine;
    }
}
