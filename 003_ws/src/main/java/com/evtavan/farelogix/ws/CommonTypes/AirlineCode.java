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
 * AirlineCode container type.
 */
public class AirlineCode implements Serializable, IUnmarshallable, IMarshallable
{
    /**
     * Holds the element's whole text content as read; no trimming or validation is applied.
     */
    private String airlineCode;
    /** JiBX used binding classes. */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
    
    /**
     * Constructor.
     */
    public AirlineCode() {
        super();
    }
    
    /**
     * Getter for property airlineCode.
     *
     * @return Value of property airlineCode.
     */
    public String getAirlineCode() {
        return airlineCode;
    }
    
    /**
     * Setter for property airlineCode.
     * 
     * @param airlineCode New value of property airlineCode.
     */
    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }
    
    /**
     * newinstance_1_0 unmarshaller.
     * @param obj partial object, may be null.
     * @param ctx unmarshalling context.
     * @return object instance (may not match passed partial).
     * @throws JiBXException on error.
     */
    public static AirlineCode JiBX_binding_CommonTypes_newinstance_1_0(AirlineCode obj, UnmarshallingContext ctx)
        throws JiBXException {
        // Null means no existing object is being reused. Otherwise the passed partial is returned
        // and filled in place.
        if (obj == null) {
            obj = new AirlineCode();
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
    public static AirlineCode JiBX_binding_CommonTypes_unmarshal_1_0(AirlineCode obj, UnmarshallingContext ctx)
        throws JiBXException {
        // Tracked push makes this object current while its content is parsed. It must be paired
        // with the pop below, or later objects would nest under it.
        ctx.pushTrackedObject(obj);
        
        // the code is the element's text content
        obj.setAirlineCode(ctx.parseContentText());
        ctx.popObject();
        return obj;
    }
    
    /**
     * Basic unmarshalling method.
     * @param ctx unmarshalling context.
     * @throws JiBXException on error.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // Delegates through the binding by name. The string must match JiBX_getName and the name
        // registered by the binding factory, or the lookup fails.
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").unmarshal(this, ctx);
    }
    
    /**
     * Get name for JiBX binding.
     * @return JiBX binding name to use for marshal directive.
     */
    public String JiBX_getName() {
        // Must stay identical to the names used in the marshal and unmarshal lookups of this
        // class.
        return "com.evtavan.farelogix.ws.CommonTypes.AirlineCode";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTypes.AirlineCode";
    }
    
    /**
     * marshal_1_0 marshaller.
     * @param obj object to be marshalled.
     * @param ctx marshalling context.
     * @throws JiBXException on error.
     */
    public static void JiBX_binding_CommonTypes_marshal_1_0(AirlineCode obj, MarshallingContext ctx)
        throws JiBXException {
        // A plain push is enough here, since marshalling needs only the object stack, not
        // tracking.
        ctx.pushObject(obj);
        
        // the code is written as the element's text content
        ctx.content(obj.getAirlineCode());
        // Every push must be matched by a pop before returning, so the context stack stays
        // balanced for the parent element.
        ctx.popObject();
    }
    
    /**
     * Basic marshalling method.
     * @param ctx marshalling context.
     * @throws JiBXException on error.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal(this, ctx);
    }
}
