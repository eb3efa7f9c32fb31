/*
 * Wraps a single corporate duty code string as an element's text content and reads and writes it
 * through the JiBX runtime. Reading uses a newinstance hook that reuses or creates the object,
 * then an unmarshal hook that stores the parsed text; writing emits the stored text as content.
 * The instance marshal and unmarshal methods delegate to the handler registered in the context
 * under this class's fully qualified name.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Corporate duty code
 */
public class DutyCode implements Serializable, IUnmarshallable, IMarshallable {
    
    /**
     * Only state of the class; it holds the element's full text content, and no attributes are
     * read or written.
     */
    private String dutyCode;
    
    /**
     * XmlData content
     */
    public String getDutyCode() {
        return dutyCode;
    }
    
    /**
     * XmlData content
     */
    public void setDutyCode(String dutyCode) {
        this.dutyCode = dutyCode;
    }
    
    /**
     * Returns the given object when present and creates one only for null, allowing reuse of an
     * existing instance.
     */
    public static DutyCode JiBX_binding_CommonTicketingTypes_newinstance_1_0(DutyCode obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new DutyCode();
        }
        return obj;
    }
    
    /**
     * Replaces dutyCode with the parsed text content, between a push and a matching pop on the
     * context's object stack.
     */
    public static DutyCode JiBX_binding_CommonTicketingTypes_unmarshal_1_0(DutyCode obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        obj.setDutyCode(ctx.parseContentText());
        ctx.popObject();
        return obj;
    }
    
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        org.jibx.runtime.IUnmarshaller unmarshaller = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DutyCode");
        unmarshaller.unmarshal(this, ctx);
    }
    
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.DutyCode";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.DutyCode";
    }
    
    /**
     * Writes dutyCode as the element's content.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(DutyCode obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        ctx.content(obj.getDutyCode());
        ctx.popObject();
    }
    
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        org.jibx.runtime.IMarshaller marshaller = ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DutyCode");
        marshaller.marshal(this, ctx);
    }
    
    /**
     * Bar-delimited list naming the binding factory class shared with the other types in this
     * package.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
}
