/*
 * Holds the passenger status, the MTD number and the trip goal, and serializes them to XML after
 * the inherited fields; MtdSearchParameters extends it with search fields.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.gds.sirena2000.mtd.model.TripGoal;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.dict.PassengerStatus;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Parameters of a fare of the Ministry of Defence (MTD): the passenger status, the document number and the goal of the trip.
 */
public class MtdParameters extends BaseIdentity {

    private static final long serialVersionUID = 908580775049778205L;

    private PassengerStatus passengerStatus;
    /**
     * Plain string, stored as given with no format check.
     */
    private String mtdNumber;
    private TripGoal tripGoal;

    public PassengerStatus getPassengerStatus() {
        return passengerStatus;
    }

    public void setPassengerStatus(PassengerStatus value) {
        passengerStatus = value;
    }

    public String getMtdNumber() {
        return mtdNumber;
    }

    public void setMtdNumber(String value) {
        mtdNumber = value;
    }

    public TripGoal getTripGoal() {
        return tripGoal;
    }

    public void setTripGoal(TripGoal value) {
        tripGoal = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // super comes first here and in fromXML, so MtdSearchParameters' own keys follow these
        // three and are read back in the same order.
        super.toXML(elm);
        XHelper.writeObject(elm, "passengerStatus", passengerStatus);
        XHelper.writeObject(elm, "mtdNumber", mtdNumber);
        XHelper.writeObject(elm, "tripGoal", tripGoal);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        passengerStatus = XHelper.readObject(elm, "passengerStatus");
        mtdNumber = XHelper.readObject(elm, "mtdNumber");
        tripGoal = XHelper.readObject(elm, "tripGoal");
    }
}
