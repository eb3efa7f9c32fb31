/*
 * Base for GDS rule tests: plugs the GDS rules environment into the model test setup and builds a
 * fixed sample flight. The flight is a Sabre e-ticket owned by the BSP organization. It has one
 * adult fare of 100 EUR and two segment tariffs that form an outbound and a return leg between the
 * departure and arrival city codes.
 */
package com.evtavan.xtrip.server.gds.rules;

import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.rules.GDSRulesEnvironment;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.rules.RulesEnvironment;
import com.evtavan.xtrip.server.model.test.ModelTestBase;

import java.math.BigDecimal;

abstract class GdsActionsTestBase extends ModelTestBase {

    /**
     * Reference to the BSP organization, set as blank owner of each flight that createFlight
     * builds.
     */
    protected EntityReference<Organization> bsp=new EntityReference<>("BSP_container", Organization.class, "BSP");

    /**
     * City codes for the outbound leg; the return leg swaps them, so a subclass that reassigns
     * these before calling createFlight changes both legs.
     */
    protected String departureCityCode="MOW";
    protected String arrivalCityCode="PAR";

    /**
     * Registers the GDS rules on the environment that the model test base prepares, so rules
     * applied in subclass tests include the GDS ones.
     */
    @Override
    protected void configureRulesEnvironment(RulesEnvironment re) {
        new GDSRulesEnvironment().environmentInitialized(re);
    }

    /**
     * Builds a new flight on every call, so a test can alter it freely. Both segments use the same
     * airline, booking class N and adult fare basis, and only the first is marked as the starting
     * segment.
     */
    protected Flight createFlight() {
        Flight flight =new Flight();
        flight.setBlankOwner(bsp);
        flight.setEticket(true);
        flight.setGds(GdsName.SABRE);

        FlightFare fare=new FlightFare();
        fare.setBaseAmount(SystemHelper.getMoney(100, "EUR"));
        fare.setPassengerType(DictHelper.getAdultPassengerType());
        // The equivalent amount is set next to the EUR base amount, so tests that read equivalent
        // values see 100 without any currency conversion.
        fare.setEquivalentAmount(BigDecimal.valueOf(100));
        flight.getFares().add(fare);
        FlightSegmentTariff fst=new FlightSegmentTariff();
        fst.setGds(GdsName.SABRE);
        flight.getSegmentTariffs().add(fst);

        FlightSegment fs=new FlightSegment();
        fst.getSegments().add(fs);
        fs.setAirline(new AirlineReference("SU"));
        fs.setBookingClass("N");
        fs.setFlightNumber("100");
        fs.setGds(GdsName.SABRE);
        fs.setLocationBegin(new GeoLocationReference(departureCityCode));
        fs.setLocationEnd(new GeoLocationReference(arrivalCityCode));
        fs.setStarting(true);
        FareInfo fi=new FareInfo();
        fi.setPassengerType(DictHelper.getAdultPassengerType());
        fi.setFareBasis("NFareBasis");
        fs.getFareInfos().add(fi);

        // The second tariff holds the return segment, flight 101, from the arrival city back to
        // the departure city.
        FlightSegmentTariff fst1=new FlightSegmentTariff();
        fst1.setGds(GdsName.SABRE);
        flight.getSegmentTariffs().add(fst1);
        FlightSegment fs1=new FlightSegment();
        fst1.getSegments().add(fs1);
        fs1.setAirline(new AirlineReference("SU"));
        fs1.setBookingClass("N");
        fs1.setFlightNumber("101");
        fs1.setGds(GdsName.SABRE);
        fs1.setLocationBegin(new GeoLocationReference(arrivalCityCode));
        fs1.setLocationEnd(new GeoLocationReference(departureCityCode));
        FareInfo fi1=new FareInfo();
        fi1.setPassengerType(DictHelper.getAdultPassengerType());
        fi1.setFareBasis("NFareBasis");
        fs1.getFareInfos().add(fi1);

        return flight;
    }

}
