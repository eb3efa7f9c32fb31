/*
 * Converts between FlightSegmentType objects and FlightSegmentType elements without binding any
 * attributes. unmarshal goes past the start tag straight into the body, and marshal closes the
 * start tag right after opening it. A static hook on FlightSegmentType reads and writes the
 * content, inside a pushed namespace context.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/** JiBX marshaller and unmarshaller for the FlightSegmentType element */
public class JiBX_farelogix_ndcFlightSegmentType_access
implements IUnmarshaller, IMarshaller {
    
    public final boolean isExtension(String mapName) {
        return mapName.equals("com.evtavan.farelogix.ndc.FlightSegmentType");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {

        return ictx.isAt(null, "FlightSegmentType");
    }
    
    public final Object unmarshal
        (Object obj, IUnmarshallingContext ictx)
        throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        FlightSegmentType newobj = (FlightSegmentType)obj;
        if (newobj == null) newobj = FlightSegmentType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        // Moves onto and past the start tag in one call, since no attribute pass sits between
        // them. The tag name is still checked.
        ctx.parsePastStartTag(null, "FlightSegmentType");
        newobj = FlightSegmentType.JiBX_farelogix_ndc_unmarshal_1_0(newobj, ctx);
        ctx.parsePastCurrentEndTag(null, "FlightSegmentType");
        return newobj;
    }
    
    public final void marshal
        (Object obj, IMarshallingContext ictx)
        throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        FlightSegmentType mobj = (FlightSegmentType)obj;
        ctx.startTagNamespaces(0, "FlightSegmentType", new int[] { 3 }, new String[] { "ns1" });
        // No attributes are written, so the start tag is closed at once.
        ctx.closeStartContent();
        FlightSegmentType.JiBX_farelogix_ndc_marshal_1_0(mobj, ctx);
        ctx.endTag(0, "FlightSegmentType");
        // Restores the namespace state pushed at the start of marshal.
        ictx.popNamespaces();
    }
    
}
