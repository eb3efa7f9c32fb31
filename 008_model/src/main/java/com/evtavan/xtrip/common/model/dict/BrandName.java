/*
 * Brand name entry that adds the owning airline, stored both as a typed reference and as a plain
 * code string, to the base dictionary fields and their XML form.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;
/**
 * Dictionary of brand names.
 */
public class BrandName extends BaseDictionary {

    private static final long serialVersionUID = 1278779235556791411L;

    private AirlineReference airline;
    /**
     * Stored apart from the airline reference; this class does not keep the two in step.
     */
    private String airlineCode;

    public AirlineReference getAirline() {
        return airline;
    }

    public void setAirline(AirlineReference value) {
        airline = value;
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineCode(String value) {
        airlineCode = value;
    }

    /**
     * Writes the base fields first, then the reference as an object and the airline code as a
     * string, under the names that fromXML reads.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "airline", airline);
        XHelper.writeString(elm, "airlineCode", airlineCode);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        airline = XHelper.readObject(elm, "airline");
        airlineCode = XHelper.readString(elm, "airlineCode");
    }
}
