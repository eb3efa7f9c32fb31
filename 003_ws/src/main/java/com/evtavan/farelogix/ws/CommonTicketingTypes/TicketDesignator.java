/*
 * Holds one ticket designator string and converts it to and from the text content of an XML
 * element through the JiBX runtime. Unmarshalling runs the newinstance method to reuse or create
 * the object, then the content method to fill the field. Marshalling writes the field back as
 * element text. The instance marshal and unmarshal methods delegate to the handler registered
 * under this class name, which the factory in the binding list supplies.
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
 * This will hold the Ticket Designator 
 */
public class TicketDesignator implements Serializable, IUnmarshallable, IMarshallable
{
    private String ticketDesignator;
    
    public String getTicketDesignator()
    { return ticketDesignator; }
    public void setTicketDesignator( String value )
    { ticketDesignator = value; }
    
    public static final String JiBX_bindingList = 
        "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";;
    public static TicketDesignator JiBX_binding_CommonTicketingTypes_newinstance_1_0
        (TicketDesignator obj, UnmarshallingContext ctx) throws JiBXException {
        // A caller-supplied object is reused, and a new one is created only when the argument is
        // null.
        if (obj == null) { obj = new TicketDesignator();
}
        return obj;
    }
    public static TicketDesignator JiBX_binding_CommonTicketingTypes_unmarshal_1_0
        (TicketDesignator obj, UnmarshallingContext ctx) throws JiBXException {
        
        ctx.pushTrackedObject( obj );
        // The text is stored untrimmed, unlike the date binding, so any whitespace around the
        // element content stays in the designator.
        obj.setTicketDesignator(ctx.parseContentText());
        ctx.popObject();
        return obj;
    }
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketDesignator")
            .unmarshal(this, ctx);
    }
    public String JiBX_getName() { return "com.evtavan.farelogix.ws.CommonTicketingTypes.TicketDesignator"; }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.TicketDesignator";
    }
    
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(TicketDesignator obj,
        MarshallingContext ctx) throws JiBXException {
        
        ctx.pushObject(obj);
        // The designator is written as the element's only content, with no attributes, mirroring
        // the content-only reader above.
        ctx.content(obj.getTicketDesignator());
        ctx.popObject();
    }
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketDesignator")
            .marshal(this, ctx);
    }
}
