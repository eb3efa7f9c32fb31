/*
 * Binds an SSR element whose only data is its text content, held as a single string. Unmarshalling
 * stores the text untrimmed, and marshalling writes the stored string back as content; there are
 * no attribute methods.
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
* BLOCK:   SSR
*/
public class SSR implements Serializable, IUnmarshallable, IMarshallable {
	
	/**
	 * The field shares its name with the class; it is reached through getSSR1 and setSSR1.
	 */
	private String SSR;
	
    public String getSSR1() { return SSR; }
    public void setSSR1(String SSR) { this.SSR = SSR; }
    
    /**
     * Reuses a given instance, creating a new SSR only when null.
     */
    public static SSR JiBX_binding_CommonTicketingTypes_newinstance_1_0(SSR inst, UnmarshallingContext ctx) throws JiBXException {
        // trivial context method
        if(inst == null) inst = new SSR();
        return inst;
    }

    /**
     * The object is pushed before reading the text and popped after, keeping the context stack
     * balanced.
     */
    public static SSR JiBX_binding_CommonTicketingTypes_unmarshal_1_0(SSR inst, UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = ictx;
        ctx.pushTrackedObject(inst);
        inst.setSSR1(ctx.parseContentText());
        ctx.popObject();
        return inst;
    }

    /**
     * Delegates to the unmarshaller registered under this class's fully qualified name.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.SSR").unmarshal(this, ctx);
    }
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.SSR";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.SSR";
    }

    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(SSR inst, MarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = ictx;
        ctx.pushObject(inst);
        ctx.content(inst.getSSR1());
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.SSR").marshal(this, ctx);
    }
    
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
}
