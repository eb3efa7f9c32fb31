package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

// JiBX binding object classes.

/**
 * Arrival information container type.
 */
public class Arrival implements Serializable, IUnmarshallable, IMarshallable
{
    /**
     * The fields mirror the child elements, read and written in this order: AirportCode, Date,
     * Time, Terminal, AirportName.
     */
    private AirportCode airportCode;
    private Date date;
    private Time time;
    private Terminal terminal;
    private String airportName;
    /** JiBX used binding classes. */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
    
    /**
     * Constructor.
     */
    public Arrival() {
        super();
    }
    
    /**
     * Getter for property airportCode.
     *
     * @return Value of property airportCode.
     */
    public AirportCode getAirportCode() {
        return airportCode;
    }
    
    /**
     * Setter for property airportCode.
     * 
     * @param airportCode New value of property airportCode.
     */
    public void setAirportCode(AirportCode airportCode) {
        this.airportCode = airportCode;
    }
    
    /**
     * Getter for property date.
     *
     * @return Value of property date.
     */
    public Date getDate() {
        return date;
    }
    
    /**
     * Setter for property date.
     * 
     * @param date New value of property date.
     */
    public void setDate(Date date) {
        this.date = date;
    }
    
    /**
     * Getter for property time.
     *
     * @return Value of property time.
     */
    public Time getTime() {
        return time;
    }
    
    /**
     * Setter for property time.
     * 
     * @param time New value of property time.
     */
    public void setTime(Time time) {
        this.time = time;
    }
    
    /**
     * Getter for property terminal.
     *
     * @return Value of property terminal.
     */
    public Terminal getTerminal() {
        return terminal;
    }
    
    /**
     * Setter for property terminal.
     * 
     * @param terminal New value of property terminal.
     */
    public void setTerminal(Terminal terminal) {
        this.terminal = terminal;
    }
    
    /**
     * Getter for property airportName.
     *
     * @return Value of property airportName.
     */
    public String getAirportName() {
        return airportName;
    }
    
    /**
     * Setter for property airportName.
     * 
     * @param airportName New value of property airportName.
     */
    public void setAirportName(String airportName) {
        this.airportName = airportName;
    }
    
    /**
     * newinstance_1_0 unmarshaller.
     * @param obj partial object, may be null.
     * @param ctx unmarshalling context.
     * @return object instance (may not match passed partial).
     * @throws JiBXException on error.
     */
    public static Arrival JiBX_binding_CommonTypes_newinstance_1_0(Arrival obj, UnmarshallingContext ctx)
        throws JiBXException {
        // Null means no existing object is being reused. Otherwise the passed partial is returned
        // and filled in place.
        if (obj == null) {
            obj = new Arrival();
        }
        return obj;
    }
    
    /**
     * unmarshal_1_0 unmarshaller.
     * @param obj object to be unmarshalled.
     * @param ctx unmarshalling context.
     * @return object instance (may not match passed object).
     * @throws JiBXException on error.
     */
    public static Arrival JiBX_binding_CommonTypes_unmarshal_1_0(Arrival obj, UnmarshallingContext ctx)
        throws JiBXException {
        // Children are parsed strictly in sequence. Reordering these steps changes which element
        // order is accepted.
        ctx.pushTrackedObject(obj);
        
        // required airport code
        obj.setAirportCode((AirportCode)((IUnmarshallingContext)ctx).getUnmarshaller(
            "com.evtavan.farelogix.ws.CommonTypes.AirportCode").unmarshal(obj.getAirportCode(), ctx));
        
        // optional date, time and terminal; absent ones are cleared
        obj.setDate(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Date")
            .isPresent(ctx) ? (Date)((IUnmarshallingContext)ctx).getUnmarshaller(
            "com.evtavan.farelogix.ws.CommonTypes.Date").unmarshal(obj.getDate(), ctx) : null);
        
        // If Time is absent, any value left on a reused object is cleared to null rather than
        // kept.
        obj.setTime(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Time")
            .isPresent(ctx) ? (Time)((IUnmarshallingContext)ctx).getUnmarshaller(
            "com.evtavan.farelogix.ws.CommonTypes.Time").unmarshal(obj.getTime(), ctx) : null);
        
        // If Terminal is absent, any value left on a reused object is cleared to null.
        obj.setTerminal(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Terminal")
            .isPresent(ctx) ? (Terminal)((IUnmarshallingContext)ctx).getUnmarshaller(
            "com.evtavan.farelogix.ws.CommonTypes.Terminal").unmarshal(obj.getTerminal(), ctx) : null);
        
        // optional AirportName element
        obj.setAirportName(ctx.parseElementText(null, "AirportName", null));
        // The pop pairs with the tracked push above. AirportName's null default lets a missing
        // element yield null instead of an error.
        ctx.popObject();
        return obj;
    }
    
    /**
     * Basic unmarshalling method.
     * @param ctx unmarshalling context.
     * @throws JiBXException on error.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // The binding name must match JiBX_getName and the factory's registration.
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Arrival").unmarshal(this, ctx);
    }
    
    /**
     * Get name for JiBX binding.
     * @return JiBX binding name to use for marshal directive.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTypes.Arrival";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTypes.Arrival";
    }
    
    /**
     * marshal_1_0 marshaller.
     * @param obj object to be marshalled.
     * @param ctx marshalling context.
     * @throws JiBXException on error.
     */
    public static void JiBX_binding_CommonTypes_marshal_1_0(Arrival obj, MarshallingContext ctx)
        throws JiBXException {
        // The airport code is always written, so it must be set before marshalling.
        ctx.pushObject(obj);
        
        // required airport code
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirportCode")
            .marshal(obj.getAirportCode(), ctx);
        
        // optional parts are written only when set
        if (obj.getDate() != null) {
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Date")
                .marshal(obj.getDate(), ctx);
        }
        
        // Null parts are skipped, which matches the reader treating them as optional.
        if (obj.getTime() != null) {
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Time")
                .marshal(obj.getTime(), ctx);
        }
        
        if (obj.getTerminal() != null) {
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Terminal")
                .marshal(obj.getTerminal(), ctx);
        }
        
        // A null name is omitted rather than written as an empty element, so a round trip keeps it
        // null.
        if (obj.getAirportName() != null) {
            ctx.element(0, "AirportName", obj.getAirportName());
        }
        ctx.popObject();
    }
    
    /**
     * Basic marshalling method.
     * @param ctx marshalling context.
     * @throws JiBXException on error.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Arrival").marshal(this, ctx);
    }
}
