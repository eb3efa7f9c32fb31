/*
 * Wraps one baggage allowance value, kept as a plain string, that JiBX binds to the text content
 * of an XML element. The static unmarshal method stores the element text unchanged, and the static
 * marshal method writes the stored value back as content. The instance methods marshal and
 * unmarshal only look up the handler registered for this class name and pass this object to it.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;

public class BaggageAllowance implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Names the binding factory the JiBX runtime uses for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
    private String baggageAllowance;


    public String getBaggageAllowance() {
        return this.baggageAllowance;
    }


    public void setBaggageAllowance(String baggageAllowance) {
        this.baggageAllowance = baggageAllowance;
    }


    // JiBX generated unmarshaller method
    public static com.evtavan.farelogix.ws.CommonTicketingTypes.BaggageAllowance
            JiBX_binding_CommonTicketingTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.BaggageAllowance instance, org.jibx.runtime.impl.UnmarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {
        // A non-null instance is reused so reading fills it; only null produces a new one.
        if (instance == null)
            instance = new com.evtavan.farelogix.ws.CommonTicketingTypes.BaggageAllowance();
        return instance;
    }

    // JiBX generated unmarshaller method
    public static com.evtavan.farelogix.ws.CommonTicketingTypes.BaggageAllowance
            JiBX_binding_CommonTicketingTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.BaggageAllowance instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // unmarshal to container object
        ctx.pushTrackedObject(instance);
        // extract text for field or property
        {
            // The element text is stored verbatim, with no trimming and no check on its format or
            // length.
            String value = ctx.parseContentText();
            instance.setBaggageAllowance(value);
        }
        // Balances the push above before the filled object is returned.
        ctx.popObject();
        return instance;
    }

    // JiBX unmarshaller interface method
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Fills this object in place through the unmarshaller registered under the class name.
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.BaggageAllowance").unmarshal(this, ctx);
    }

    // JiBX mapping name
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.BaggageAllowance";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.BaggageAllowance";
    }

    // JiBX generated marshaller method
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.BaggageAllowance instance, org.jibx.runtime.impl.MarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {
        // Writes the stored string as element content while this object is the context's current
        // object.
        ctx.pushObject(instance);
        // write text for field or property
        ctx.content(instance.getBaggageAllowance());
        ctx.popObject();
    }

    // JiBX marshaller interface method
    public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Writes this object through the marshaller registered for its class name.
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.BaggageAllowance").marshal(this, ctx);
    }
}
