package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Departure of a segment, bound to XML through the CommonTypes binding; only airportCode is
 * written unconditionally.
 */
public class Departure implements Serializable, IUnmarshallable, IMarshallable
{
    private AirportCode airportCode;
    private Date date;
    private Time time;
    private Terminal terminal;
    private String airportName;

    public Departure()
    {
    }

    /**
      * Used to get the value of a AirportCode object
      */
    public AirportCode getAirportCode() {
        return airportCode;
    }

    public void setAirportCode(AirportCode airportCode) {
        this.airportCode = airportCode;
    }

    /**
      * Used to get the value of a Date object
      */
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
      * Used to get the value of a Time object
      */
    public Time getTime() {
        return time;
    }

    public void setTime(Time time) {
        this.time = time;
    }

    /**
      * Used to get the value of a Terminal object
      */
    public Terminal getTerminal() {
        return terminal;
    }

    public void setTerminal(Terminal terminal) {
        this.terminal = terminal;
    }

    /**
      * Used to get the value of a String object
      */
    public String getAirportName() {
        return airportName;
    }

    public void setAirportName(String airportName) {
        this.airportName = airportName;
    }


    /**
     * Factory method for instances of class Departure.
     */
     
    public static Departure JiBX_binding_CommonTypes_newinstance_1_0(Departure s, UnmarshallingContext ctx) throws JiBXException {
    	if(s==null) s = new Departure();
        return s;
    }


    /**
     * Unmarshaller for elements and object references defined in normal object mode (instance is an existing object where any components using an extension setter method in the binding context are already set).
     * DIRECT EXTENSION: This class does not override a base class. 
     */

    public static Departure JiBX_binding_CommonTypes_unmarshal_1_0(Departure s, UnmarshallingContext ctx) throws JiBXException {
        // The instance is tracked on the context stack while its children are read, so the pop
        // below must run before returning.
        ctx.pushTrackedObject(s);

        // process normal child elements, if any
        s.setAirportCode((AirportCode)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirportCode").unmarshal((Object)s.getAirportCode(), ctx));
        // Date, Time and Terminal are optional: when the next element is not one of them the field
        // is set to null, not left at its previous value.
        s.setDate(!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").isPresent(ctx) ? null : (Date)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").unmarshal((Object)s.getDate(), ctx));
        s.setTime(!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Time").isPresent(ctx) ? null : (Time)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Time").unmarshal((Object)s.getTime(), ctx));
        s.setTerminal(!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Terminal").isPresent(ctx) ? null : (Terminal)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Terminal").unmarshal((Object)s.getTerminal(), ctx));
        // AirportName is optional and becomes null when absent; it must follow the three optional
        // elements, because children are read in this fixed order.
        s.setAirportName(ctx.parseElementText((String) null, "AirportName", null));

        ctx.popObject();
        return s;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Departure").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTypes.Departure";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTypes.Departure";
    }

    /**
     * Content marshaller for object method value, normal object mode (instance is an existing object where any components using an extension setter method in the binding context are already set).
     */

    public static void JiBX_binding_CommonTypes_marshal_1_0(Departure s, MarshallingContext ctx) throws JiBXException {
        // Marshalling writes children in the same order the unmarshaller reads them; reordering
        // these blocks would produce XML this class cannot read back.
        ctx.pushObject(s);
        AirportCode airportCode = s.getAirportCode();
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirportCode").marshal(airportCode, ctx);
        // A null optional field is skipped entirely rather than written as an empty element,
        // matching the null-when-absent rule on input.
        if(s.getDate()!=null) {
        	Date date = s.getDate();
        	((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").marshal(date, ctx);
        }
        if(s.getTime()!=null) {
        	Time time = s.getTime();
        	((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Time").marshal(time, ctx);
        }
        if(s.getTerminal()!=null) {
        	Terminal terminal = s.getTerminal();
        	((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Terminal").marshal(terminal, ctx);
        }
        if(s.getAirportName()!=null) {
        	String airportName = s.getAirportName();
        	ctx.element(0, "AirportName", airportName);
        }
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Departure").marshal(this, ctx);
    }



    static public final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
}
