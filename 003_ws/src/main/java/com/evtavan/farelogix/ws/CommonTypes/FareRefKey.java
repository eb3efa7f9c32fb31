/*
 * Wraps a single string key that is read from and written to the text content of an XML element
 * with the JiBX runtime, with no trimming or conversion. The static binding methods do the work.
 * The instance marshal and unmarshal methods only dispatch to them through the handler registered
 * under this class's qualified name.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FareRefKey
    implements Serializable, IUnmarshallable, IMarshallable
{
    
    /**
     * String m_FareRefKey
     */
    private String m_FareRefKey;
    
    /**
     * Default constructor (initializes all fields to default values)
     */
    public FareRefKey() {
        super();
    }
    
    /**
     * Getter
     * 
     * @return String
     */
    public String getFareRefKey() {
        return m_FareRefKey;
    }
    
    /**
     * Setter
     * 
     * @param FareRefKey
     */
    public void setFareRefKey(String FareRefKey) {
        this.m_FareRefKey = FareRefKey;
    }
    /**
     * Returns the given object when it is non-null, so an existing instance is filled in place;
     * otherwise it creates a new one.
     */
    public static FareRefKey JiBX_binding_CommonTypes_newinstance_1_0(FareRefKey obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null)
            obj = new FareRefKey();
        return obj;
    }
    public static FareRefKey JiBX_binding_CommonTypes_unmarshal_1_0(FareRefKey obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // Unlike the numeric types, the text is stored exactly as read, so surrounding whitespace
        // is kept: "  K1 " stays "  K1 ".
        obj.setFareRefKey(ctx.parseContentText());
        ctx.popObject();
        return obj;
    }
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FareRefKey").
            unmarshal(this, ctx);
    }
    public static final String JiBX_bindingList = 
        "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTypes.FareRefKey";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTypes.FareRefKey";
    }
    public static void JiBX_binding_CommonTypes_marshal_1_0(FareRefKey obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // Writes the stored string unchanged as element content, so a value read by unmarshalling
        // is written back with the same characters.
        ctx.content(obj.getFareRefKey());
        ctx.popObject();
    }
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FareRefKey").
            marshal(this, ctx);
    }
}
