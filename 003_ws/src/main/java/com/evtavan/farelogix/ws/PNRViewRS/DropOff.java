/*
 * Reads and writes a drop-off record through JiBX: an airport code, an airport name, a Location
 * wrapper element, a date and an optional time. The unmarshal and marshal methods visit these
 * children in one fixed order, and the two orders match, so a written DropOff parses back into the
 * same fields. Child types from the common-types package go through the marshallers and
 * unmarshallers the context has registered under their class names. The location is the exception:
 * its static CarLocation binding methods are called directly between explicit Location tags. Of
 * the five children, only Time may be absent.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import com.evtavan.farelogix.ws.CommonTypes.AirportCode;
import com.evtavan.farelogix.ws.CommonTypes.CarLocation;
import com.evtavan.farelogix.ws.CommonTypes.Date;
import com.evtavan.farelogix.ws.CommonTypes.Time;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class DropOff implements Serializable, IUnmarshallable, IMarshallable {
    
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";
    
    private AirportCode airportCode;
    
    private String airportName;
    
    private CarLocation location;
    
    private Date date;
    
    private Time time;
    
    public AirportCode getAirportCode() {
        return airportCode;
    }
    
    public void setAirportCode(AirportCode value) {
        this.airportCode = value;
    }
    
    public String getAirportName() {
        return airportName;
    }
    
    public void setAirportName(String value) {
        this.airportName = value;
    }
    
    public CarLocation getLocation() {
        return location;
    }
    
    public void setLocation(CarLocation value) {
        this.location = value;
    }
    
    public Date getDate() {
        return date;
    }
    
    public void setDate(Date value) {
        this.date = value;
    }
    
    public Time getTime() {
        return time;
    }
    
    public void setTime(Time value) {
        this.time = value;
    }
    
    /**
     * JiBX factory for direct instantiation of the default constructor.
     */
    public static DropOff JiBX_binding_PNRViewRS_newinstance_1_0(DropOff value, UnmarshallingContext dictx)
            throws JiBXException {
        // A non-null argument is returned unchanged so an existing object can be filled; null
        // yields a new DropOff.
        if (value == null) {
            value = new DropOff();
        }
        return value;
    }
    
    /**
     * Unmarshalling Method.
     */
    public static DropOff JiBX_binding_PNRViewRS_unmarshal_1_0(DropOff inst, UnmarshallingContext dictx)
            throws JiBXException {
        dictx.pushTrackedObject(inst);
        // The current field value is passed to the AirportCode unmarshaller, and whatever it
        // returns replaces the field.
        AirportCode airportCode = inst.getAirportCode();
        airportCode = (AirportCode) dictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirportCode")
                .unmarshal(airportCode, dictx);
        inst.setAirportCode(airportCode);
        // AirportName is read as the text of the element expected at this point in the sequence,
        // after the airport code.
        inst.setAirportName(dictx.parseElementText(null, "AirportName"));
        // The Location wrapper tag is consumed here because the CarLocation methods handle only
        // what lies inside it; the matching end tag is consumed right after them.
        dictx.parsePastStartTag(null, "Location");
        inst.setLocation(CarLocation.JiBX_binding_CommonTypes_unmarshal_1_0(CarLocation.JiBX_binding_CommonTypes_newinstance_1_0(
                inst.getLocation(), dictx), dictx));
        dictx.parsePastCurrentEndTag(null, "Location");
        Date date = inst.getDate();
        date = (Date) dictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").unmarshal(date, dictx);
        inst.setDate(date);
        Time newchild;
        Time currentTime;
        // isPresent looks ahead for a Time element; when there is none, the field is set to null,
        // overwriting any earlier value.
        if (!dictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Time").isPresent(dictx)) {
            newchild = null;
        } else {
            currentTime = inst.getTime();
            newchild = (Time) dictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Time").unmarshal(currentTime,
                    dictx);
        }
        inst.setTime(newchild);
        dictx.popObject();
        return inst;
    }
    
    public void unmarshal(IUnmarshallingContext dictx) throws JiBXException {
        dictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.DropOff").unmarshal(this, dictx);
    }
    
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.PNRViewRS.DropOff";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRViewRS.DropOff";
    }
    
    /**
     * Marshalling Method.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_0(DropOff value, MarshallingContext dictx)
            throws JiBXException {
        dictx.pushObject(value);
        AirportCode airportCode = value.getAirportCode();
        dictx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirportCode").marshal(airportCode, dictx);
        dictx.element(0, "AirportName", value.getAirportName());
        // startTag returns the context used to close Location, which keeps the wrapper balanced
        // around the CarLocation output.
        MarshallingContext locationContext = dictx.startTag(0, "Location");
        CarLocation.JiBX_binding_CommonTypes_marshal_1_0(value.getLocation(), dictx);
        locationContext.endTag(0, "Location");
        Date date = value.getDate();
        dictx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").marshal(date, dictx);
        // Mirrors the presence test in unmarshalling: a null time writes no Time element at all.
        if (value.getTime() != null) {
            Time time = value.getTime();
            dictx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Time").marshal(time, dictx);
        }
        dictx.popObject();
    }
    
    public void marshal(IMarshallingContext dctx) throws JiBXException {
        dctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.DropOff").marshal(this, dctx);
    }
}
