/*
 * Wraps one time value, kept as a plain string, that is bound to the text content of an XML
 * element with JiBX. Reading stores the element text exactly as the context returns it, with no
 * trimming or conversion. Writing emits the stored string as the element's content. The instance
 * methods marshal and unmarshal look up the handler registered for this class name and hand this
 * object to it.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;

public class ArrivalTime implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Names the binding factory the JiBX runtime uses for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
    private String arrivalTime;


    public String getArrivalTime() {
        return this.arrivalTime;
    }


    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }


    // JiBX generated unmarshaller method
    public static com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalTime
            JiBX_binding_CommonTicketingTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalTime instance, org.jibx.runtime.impl.UnmarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {
        // A non-null instance is reused so reading fills an existing object; only null produces a
        // fresh one.
        if (instance == null)
            instance = new com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalTime();
        return instance;
    }

    // JiBX generated unmarshaller method
    public static com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalTime
            JiBX_binding_CommonTicketingTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalTime instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // unmarshal to container object
        ctx.pushTrackedObject(instance);
        // extract text for field or property
        {
            // The text is taken verbatim, so any surrounding whitespace in the element stays in
            // the stored string. The date reader, by contrast, trims its text.
            String value = ctx.parseContentText();
            instance.setArrivalTime(value);
        }
        // Balances the push above before the filled object is returned.
        ctx.popObject();
        return instance;
    }

    // JiBX unmarshaller interface method
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Fills this object in place through the unmarshaller registered under the class name.
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalTime").unmarshal(this, ctx);
    }

    // JiBX mapping name
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalTime";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalTime";
    }

    // JiBX generated marshaller method
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalTime instance, org.jibx.runtime.impl.MarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {
        // Writes the stored string as the element body while this object is the context's current
        // object.
        ctx.pushObject(instance);
        // write text for field or property
        ctx.content(instance.getArrivalTime());
        ctx.popObject();
    }

    // JiBX marshaller interface method
    public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Writes this object through the marshaller registered for its class name.
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalTime").marshal(this, ctx);
    }
}
