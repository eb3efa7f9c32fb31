/*
 * Binds the Flight class to a Flight element in both directions, with no attribute handling.
 * unmarshal reuses or creates a Flight, moves past the start tag, fills the content through a
 * static hook and consumes the end tag. marshal writes the same shape under a pushed namespace
 * context.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/** JiBX marshaller and unmarshaller for the Flight element */
public class JiBX_farelogix_ndcFlight_access
implements IUnmarshaller, IMarshaller {
    
    public final boolean isExtension(String mapName) {
        // Exact match only: any other mapping name, including one naming a subclass of Flight,
        // returns false.
        return mapName.equals("com.evtavan.farelogix.ndc.Flight");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {

        return ictx.isAt(null, "Flight");
    }
    
    public final Object unmarshal
        (Object obj, IUnmarshallingContext ictx)
        throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        Flight newobj = (Flight)obj;
        if (newobj == null) newobj = Flight.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        ctx.parsePastStartTag(null, "Flight");
        // The hook returns an instance, so its result replaces newobj.
        newobj = Flight.JiBX_farelogix_ndc_unmarshal_1_0(newobj, ctx);
        ctx.parsePastCurrentEndTag(null, "Flight");
        return newobj;
    }
    
    public final void marshal
        (Object obj, IMarshallingContext ictx)
        throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        Flight mobj = (Flight)obj;
        ctx.startTagNamespaces(0, "Flight", new int[] { 3 }, new String[] { "ns1" });
        ctx.closeStartContent();
        // Body content goes out after closeStartContent and before the matching endTag.
        Flight.JiBX_farelogix_ndc_marshal_1_0(mobj, ctx);
        ctx.endTag(0, "Flight");
        ictx.popNamespaces();
    }
    
}
