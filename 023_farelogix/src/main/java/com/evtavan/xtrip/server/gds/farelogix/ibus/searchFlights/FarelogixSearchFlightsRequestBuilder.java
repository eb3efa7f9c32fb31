/*
 * Builds an NDC AirShoppingRQ from the search parameters, the Farelogix GDS account and the
 * applicable airlines, and stores it as the Farelogix request. The sender party carries the
 * account's agency code, PCC, account and role. Each route segment becomes an origin-destination,
 * and each seat becomes a passenger, with infants linked to earlier passengers. Cabin and fare,
 * airline and non-stop preferences are added only when the search asks for them.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.searchFlights;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.farelogix.ndc.AgencyCoreRepType;
import com.evtavan.farelogix.ndc.AgencyID;
import com.evtavan.farelogix.ndc.AgentUser;
import com.evtavan.farelogix.ndc.AirShopReqAttributeQueryType;
import com.evtavan.farelogix.ndc.AirShoppingRQ;
import com.evtavan.farelogix.ndc.AirlinePreferencesType;
import com.evtavan.farelogix.ndc.CabinPreferencesType;
import com.evtavan.farelogix.ndc.CabinType;
import com.evtavan.farelogix.ndc.CarrierFeeInfoType;
import com.evtavan.farelogix.ndc.FarePreferencesType;
import com.evtavan.farelogix.ndc.FlightArrivalType;
import com.evtavan.farelogix.ndc.FlightDepartureType;
import com.evtavan.farelogix.ndc.FlightPreferencesType;
import com.evtavan.farelogix.ndc.MsgPartiesType;
import com.evtavan.farelogix.ndc.PassengerType;
import com.evtavan.farelogix.ndc.PreferenceAttrGroup;
import com.evtavan.farelogix.ndc.TravelAgencySender;
import com.evtavan.farelogix.ndc.UniqueIDContextType;
import com.evtavan.xtrip.common.gds.farelogix.model.FarelogixGdsAccount;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.RouteSegment;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.farelogix.ibus.FarelogixHelper;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Date;
import java.util.List;

public class FarelogixSearchFlightsRequestBuilder extends BaseProcessor {

    /**
     * All three inputs are read with getMandatoryObject; the airline collection may be empty,
     * which only skips the airline preference.
     */
    public void process(MessageContext ctx) throws Exception {
        FlightSearchParameters fsp = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
        EntityContainer<FarelogixGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        Collection<DictionaryReference<Airline>> airlines = ctx.getMandatoryObject(IBusGdsContextKeys.APPLICABLE_AIRLINES);
        ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_REQUEST, buildRequest(fsp, accountCtr.getEntity(), airlines));
    }

    private AirShoppingRQ buildRequest(FlightSearchParameters fsp,
                                              FarelogixGdsAccount gdsAccount,
                                              Collection<DictionaryReference<Airline>> airlines) {
        AirShoppingRQ result = new AirShoppingRQ();
        result.setParty(new MsgPartiesType());
        TravelAgencySender tas = new TravelAgencySender();
        tas.setAgencyID(buildAgencyID(gdsAccount.getAgencyCode()));
        tas.setPseudoCity(buildPseudoCity(gdsAccount.getPcc()));
        result.getParty().setSenderTravelAgencySender(tas);
        AgentUser au = new AgentUser();
        // A separate PseudoCity object is built for the agent user, so sender and agent hold their
        // own instances with the same PCC.
        au.setPseudoCity(buildPseudoCity(gdsAccount.getPcc()));
        au.setAgentUserID(buildAgentUserID(gdsAccount.getAccount()));
        au.setUserRole(gdsAccount.getAgtRole());
        tas.setAgentUser(au);
        result.getParty().setSenderTravelAgencySender(tas);
        result.setCoreQueryOriginDestinations(new AirShopReqAttributeQueryType());
        // Origin-destination keys follow route order: a two-leg route gives OD1 and OD2.
        int odInd = 1;
        for (RouteSegment rs : fsp.getRoute()) {
            AirShopReqAttributeQueryType.OriginDestination od = new AirShopReqAttributeQueryType.OriginDestination();
            od.setOriginDestinationKey("OD" + odInd++);
            od.setDeparture(getFlightDeparture(rs.getLocationBegin(), rs.getDate()));
            // The arrival carries only the airport; no date is passed for it.
            od.setArrival(getFlightArrival(rs.getLocationEnd(), null));
            result.getCoreQueryOriginDestinations().getOriginDestinationList().add(od);
        }
        result.setDataLists(new AirShoppingRQ.DataLists());
        result.getDataLists().setPassengerList(new AirShoppingRQ.DataLists.PassengerList());
        List<PassengerType> passengerList = result.getDataLists().getPassengerList().getPassengerList();
        // Index into the passenger list of the next passenger that receives an infant; it moves
        // forward by one for each infant added.
        int adultForInfInd = 0;
        int notInfInd = 0;
        // The infant branch reads entries already in the list, so it expects the sort to place
        // non-infant types before infant types.
        for (SeatPreferences sp : GDSHelper.sortByPassengerType(fsp.getSeats())) {
            String ptcValue = FarelogixHelper.getNativeCode(sp.getPassengerType());
            boolean isInfant = DictHelper.isInfantPassengerTypeCategory(sp.getPassengerType());
            for (int i = 0; i < sp.getCount(); i++) {
                PassengerType tr = new PassengerType();
                if (!isInfant) {
                    // Non-infant IDs are counted only over non-infants, so infants leave no gaps
                    // in the T numbering.
                    tr.setPassengerID("T" + (++notInfInd));
                }
                else {
                    // an infant is attached to the next adult already in the list
                    PassengerType adultTr = passengerList.get(adultForInfInd);
                    String infID = adultTr.getPassengerID()+".1";
                    tr.setPassengerID(infID);
                    adultTr.setInfantRef(infID);
                    adultForInfInd ++;
                }
                tr.setPTC(ptcValue);
                passengerList.add(tr);
            }
        }
        AirShoppingRQ.Preference preference = new AirShoppingRQ.Preference();
        result.setPreference(preference);
        // Cabin and fare preferences share this condition, so a search without a service class
        // sends neither of them.
        if (fsp.getServiceClass()!=null){
            CabinPreferencesType cp = new CabinPreferencesType();
            CabinType cabin = new CabinType();
            cabin.setCode(FarelogixHelper.convertServiceClassToGds(fsp.getServiceClass()));
            cp.getCabinTypeList().add(cabin);
            preference.setCabinPreferences(cp);

            FarePreferencesType fp =new FarePreferencesType();
            fp.setTypes(new FarePreferencesType.Types());
            // The two fixed fare-type codes are added in this order on every search that has a
            // service class.
            for (String str : new String[]{"749", "70J"}) {
                FarePreferencesType.Types.Type fpType = new FarePreferencesType.Types.Type();
                fpType.setString(str);
                fp.getTypes().getTypeList().add(fpType);
            }
            preference.setFarePreferences(fp);
        }
        // Each applicable airline is sent as its native code with preference level "Required".
        if (!airlines.isEmpty()){
            AirlinePreferencesType ap = new AirlinePreferencesType();
            for (DictionaryReference<Airline> ak : airlines) {
                ap.getAirlineList().add(getAirline(ak));
            }
            preference.setAirlinePreferences(ap);
        }

        // Skipping connections only sets non-stop to "Preferred"; it is not sent as a requirement.
        if (fsp.isSkipConnected()){
            FlightPreferencesType fp = new FlightPreferencesType();
            fp.setCharacteristic(new FlightPreferencesType.Characteristic());
            fp.getCharacteristic().setNonStopPreferences(new FlightPreferencesType.Characteristic.NonStopPreferences());
            fp.getCharacteristic().getNonStopPreferences().setString("Preferred");
            preference.setFlightPreferences(fp);
        }
        return result;
    }

    private AgencyCoreRepType.PseudoCity buildPseudoCity(String pcc){
        AgencyCoreRepType.PseudoCity result = new AgencyCoreRepType.PseudoCity();
        result.setString(pcc);
        return result;
    }

    private AgencyID buildAgencyID(String agencyCode) {
        AgencyID result = new AgencyID();
        result.setString(agencyCode);
        return result;
    }

    private UniqueIDContextType buildAgentUserID(String account) {
        UniqueIDContextType result = new UniqueIDContextType();
        result.setString(account);
        return result;
    }

    /**
     * The airline code is wrapped in the AirlineID type nested under CarrierFeeInfoType, which the
     * airline preference element uses.
     */
    private AirlinePreferencesType.Airline getAirline(DictionaryReference<Airline> airlineKey){
        AirlinePreferencesType.Airline airlinePref = new AirlinePreferencesType.Airline();
        airlinePref.setAirlineID(new CarrierFeeInfoType.CarrierFees.Fee.AirlineID());
        airlinePref.getAirlineID().setString(FarelogixHelper.getNativeCode(airlineKey));
        airlinePref.setPreferenceAttrGroup(new PreferenceAttrGroup());
        airlinePref.getPreferenceAttrGroup().setPreferencesLevel("Required");
        return airlinePref;
    }

    /**
     * Departure and arrival differ only in the NDC type they build; both resolve the native
     * airport code and convert the date to a local date.
     */
    private FlightDepartureType getFlightDeparture(DictionaryReference<GeoLocation> geoLocRef, Date date){
        FlightDepartureType result = new FlightDepartureType();
        result.setAirportCodeString(FarelogixHelper.getNativeCode(geoLocRef));
        result.setDate(FarelogixHelper.toLocalDate(date));
        return result;
    }

    private FlightArrivalType getFlightArrival(DictionaryReference<GeoLocation> geoLocRef, Date date){
        FlightArrivalType result = new FlightArrivalType();
        result.setAirportCodeString(FarelogixHelper.getNativeCode(geoLocRef));
        result.setDate(FarelogixHelper.toLocalDate(date));
        return result;
    }

}
