/*
 * Parses one pricing mask of an itinerary: flags and state from attributes, fare and ticket
 * details from child elements, four amounts from the Price element, and two nested lists of legs
 * and passengers. CorteosRestItinerary creates each mask through readObject and this fromXML. Each
 * leg then parses its own flights, so a single call here fills a whole subtree.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.avia;

import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Element;

public class CorteosRestMask {
    /**
     * Boxed Boolean, like isNegoFare and allowTicketing, so these flags can hold null as well as
     * true or false.
     */
    private Boolean is3D;
    private String state;
    private Integer stateId;
    private Boolean isNegoFare;
    private Boolean allowTicketing;
    private String validator;
    private String ticketNumber;
    /**
     * Fare is read as an integer and fareString as text, each from its own element.
     */
    private Integer fare;
    private String fareString;
    private String restrictions;
    private String fareFamilyName;
    /**
     * The four amounts come from one Price element: its Base, Tax, ServiceFee and Total parts.
     * totalPrice is taken as given and is not computed from the other three.
     */
    private BigDecimal basePrice;
    private BigDecimal taxPrice;
    private BigDecimal serviceFeePrice;
    private BigDecimal totalPrice;
    private Date ticketingDate;
    private final List<CorteosRestLeg> legs = new ArrayList<>();
    private final List<CorteosRestPassenger> passengers = new ArrayList<>();

    public Boolean getIs3D() {
        return is3D;
    }

    public String getState() {
        return state;
    }

    public Integer getStateId() {
        return stateId;
    }

    /**
     * Accessor for isNegoFare; the field's "is" prefix is dropped here but kept in getIs3D.
     */
    public Boolean getNegoFare() {
        return isNegoFare;
    }

    public Boolean getAllowTicketing() {
        return allowTicketing;
    }

    public String getValidator() {
        return validator;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public Integer getFare() {
        return fare;
    }

    public String getFareString() {
        return fareString;
    }

    public String getRestrictions() {
        return restrictions;
    }

    public String getFareFamilyName() {
        return fareFamilyName;
    }

    public BigDecimal getBasePrice() {
        return basePrice;
    }

    public BigDecimal getTaxPrice() {
        return taxPrice;
    }

    public BigDecimal getServiceFeePrice() {
        return serviceFeePrice;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public Date getTicketingDate() {
        return ticketingDate;
    }

    public List<CorteosRestLeg> getLegs() {
        return legs;
    }

    public List<CorteosRestPassenger> getPassengers() {
        return passengers;
    }

    /**
     * Overwrites all scalars, then rebuilds legs and then passengers. An exception from a helper
     * or a nested fromXML leaves the lists as far as they had been filled.
     */
    void fromXML(Element elm) throws Exception {
        is3D = XHelper.readBoolean(elm, "@Is3D");
        state = CorteosModelHelper.readString(elm, "@State");
        stateId = XHelper.readInt(elm, "@StateId");
        isNegoFare = XHelper.readBoolean(elm, "@IsNegoFare");
        allowTicketing = XHelper.readBoolean(elm, "@AllowTicketing");
        validator = CorteosModelHelper.readString(elm, "Validator");
        ticketNumber = CorteosModelHelper.readString(elm, "TicketNumber");
        fare = XHelper.readInt(elm, "Fare");
        fareString = CorteosModelHelper.readString(elm, "FareString");
        restrictions = CorteosModelHelper.readString(elm, "Restrictions");
        fareFamilyName = CorteosModelHelper.readString(elm, "FareFamilyName");
        basePrice = CorteosModelHelper.readBigDecimal(elm, "Price@Base");
        taxPrice = CorteosModelHelper.readBigDecimal(elm, "Price@Tax");
        serviceFeePrice = CorteosModelHelper.readBigDecimal(elm, "Price@ServiceFee");
        totalPrice = CorteosModelHelper.readBigDecimal(elm, "Price@Total");
        ticketingDate = CorteosModelHelper.readDateTime(elm, "TicketingDate");
        // Each list is cleared before its loop, so a second call replaces the list rather than
        // appending to it; readObject nulls are skipped.
        legs.clear();
        for (Element legElm : XmlUtil.getElements(elm, "Legs/Leg")) {
            CorteosRestLeg leg = CorteosModelHelper.readObject(legElm, ".", CorteosRestLeg::new, CorteosRestLeg::fromXML);
            if (leg != null) {
                legs.add(leg);
            }
        }
        passengers.clear();
        for (Element passengerElm : XmlUtil.getElements(elm, "Passengers/Passenger")) {
            CorteosRestPassenger passenger = CorteosModelHelper.readObject(passengerElm, ".", CorteosRestPassenger::new, CorteosRestPassenger::fromXML);
            if (passenger != null) {
                passengers.add(passenger);
            }
        }
    }
}
