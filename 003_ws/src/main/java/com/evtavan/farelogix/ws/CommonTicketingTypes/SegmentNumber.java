/*
 * Binds a SegmentNumber element whose text content is kept as a plain string, not a number.
 * Unmarshalling copies the untrimmed text into the single field, and marshalling writes it back as
 * content. The class defines no attribute methods.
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
* ELEMENT: SegmentNumber
   * segment number
*/
public class SegmentNumber implements Serializable, IUnmarshallable, IMarshallable {
	
	/**
	 * No numeric parsing is applied, so a value such as 007 is kept exactly as written, unlike
	 * SegmentElementNumber.
	 */
	private String segment;
	
    public String getSegmentNumber() { return segment; }
    public void setSegmentNumber(String segment) { this.segment = segment; }
    
    /**
     * Reuses a given instance, creating a new SegmentNumber only when null.
     */
    public static SegmentNumber JiBX_binding_CommonTicketingTypes_newinstance_1_0(SegmentNumber segmentNumber, UnmarshallingContext ctx) throws JiBXException {
        // trivial context method
        if(segmentNumber == null) segmentNumber = new SegmentNumber();
        return segmentNumber;
    }
    
    /**
     * Push and pop bracket the text read so the context's object stack stays balanced.
     */
    public static SegmentNumber JiBX_binding_CommonTicketingTypes_unmarshal_1_0(SegmentNumber segmentNumber, UnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = ictx;
        ctx.pushTrackedObject(segmentNumber);
        segmentNumber.setSegmentNumber(ctx.parseContentText());
        ctx.popObject();
        return segmentNumber;
    }

    /**
     * Delegates to the unmarshaller registered under the class name that JiBX_getName returns.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentNumber").unmarshal(this, ctx);
    }
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentNumber";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentNumber";
    }

    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(SegmentNumber segmentNumber, MarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = ictx;
        ctx.pushObject(segmentNumber);
        ctx.content(segmentNumber.getSegmentNumber());
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentNumber").marshal(this, ctx);
    }

    /**
     * Holds the binding factory class name between vertical bar delimiters.
     */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
}
