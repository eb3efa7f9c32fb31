/*
 * Holds four optional strings about a transfer point and moves them to and from a DOM element
 * through XHelper, with BaseIdentity handling its own part first in both directions. Each field
 * goes through writeObject and readObject under its own element name, so the names in toXML and
 * fromXML must stay identical.
 */
package com.evtavan.xtrip.common.model.booking.transfers;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class TransferPointMiscData extends BaseIdentity {

    private static final long serialVersionUID = -954972420516475717L;
    private String terminal;
    private String flightNumber;
    private String trainNumber;
    private String trainCarriageNumber;


    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String value) {
        terminal = value;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String value) {
        flightNumber = value;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public void setTrainNumber(String value) {
        trainNumber = value;
    }

    public String getTrainCarriageNumber() {
        return trainCarriageNumber;
    }

    public void setTrainCarriageNumber(String value) {
        trainCarriageNumber = value;
    }

    /**
     * Uses the generic object helpers even for these string fields, unlike TransferAddInfo.
     * Switching a field to writeString needs the matching readString in fromXML so that the stored
     * form is read back the same way.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "terminal", terminal);
        XHelper.writeObject(elm, "flightNumber", flightNumber);
        XHelper.writeObject(elm, "trainNumber", trainNumber);
        XHelper.writeObject(elm, "trainCarriageNumber", trainCarriageNumber);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        terminal = XHelper.readObject(elm, "terminal");
        flightNumber = XHelper.readObject(elm, "flightNumber");
        trainNumber = XHelper.readObject(elm, "trainNumber");
        trainCarriageNumber = XHelper.readObject(elm, "trainCarriageNumber");
    }
}
