/*
 * Maps FlightStatus objects to FlightStatus elements and back, binding only element content and no
 * attributes. Each direction places a call to a static content hook on FlightStatus between the
 * handling of the start and end tags. Marshalling runs inside a namespace context that is pushed
 * before and popped after.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/** JiBX marshaller and unmarshaller for the FlightStatus element */
public class JiBX_farelogix_ndcFlightStatus_access
implements IUnmarshaller, IMarshaller {
    
    public final boolean isExtension(String mapName) {
        return mapName.equals("com.evtavan.farelogix.ndc.FlightStatus");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {

        return ictx.isAt(null, "FlightStatus");
    }
    
    public final Object unmarshal
        (Object obj, IUnmarshallingContext ictx)
        throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        FlightStatus newobj = (FlightStatus)obj;
        // An existing object passed in is reused; null makes the hook create a new one.
        if (newobj == null) newobj = FlightStatus.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        ctx.parsePastStartTag(null, "FlightStatus");
        newobj = FlightStatus.JiBX_farelogix_ndc_unmarshal_1_0(newobj, ctx);
        // Consumes the FlightStatus end tag, so the caller resumes after this element.
        ctx.parsePastCurrentEndTag(null, "FlightStatus");
        return newobj;
    }
    
    public final void marshal
        (Object obj, IMarshallingContext ictx)
        throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        FlightStatus mobj = (FlightStatus)obj;
        // Declares namespace index 3 as prefix ns1 on the FlightStatus start tag.
        ctx.startTagNamespaces(0, "FlightStatus", new int[] { 3 }, new String[] { "ns1" });
        ctx.closeStartContent();
        FlightStatus.JiBX_farelogix_ndc_marshal_1_0(mobj, ctx);
        ctx.endTag(0, "FlightStatus");
        ictx.popNamespaces();
    }
    
}
