/*
 * Converts between a FlightNumber object and a FlightNumber XML element. Both directions run in
 * the same order: start tag, then attributes, then body, then end tag. Static hooks on
 * FlightNumber do all the field work, and the class keeps no state.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/** JiBX marshaller and unmarshaller for the FlightNumber element */
public class JiBX_farelogix_ndcFlightNumber_access
implements IUnmarshaller, IMarshaller {
    
    public final boolean isExtension(String mapName) {
        return mapName.equals("com.evtavan.farelogix.ndc.FlightNumber");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {

        return ictx.isAt(null, "FlightNumber");
    }
    
    public final Object unmarshal
        (Object obj, IUnmarshallingContext ictx)
        throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        FlightNumber newobj = (FlightNumber)obj;
        // A caller-supplied instance is filled in place. A new FlightNumber is created only when
        // none is given.
        if (newobj == null) newobj = FlightNumber.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        ctx.parseToStartTag(null, "FlightNumber");
        // Attributes must be read here, while the parser is still on the start tag, because after
        // parsePastStartTag they can no longer be reached.
        newobj = FlightNumber.JiBX_farelogix_ndc_unmarshalAttr_1_0(newobj, ctx);
        ctx.parsePastStartTag(null, "FlightNumber");
        newobj = FlightNumber.JiBX_farelogix_ndc_unmarshal_1_0(newobj, ctx);
        ctx.parsePastCurrentEndTag(null, "FlightNumber");
        return newobj;
    }
    
    public final void marshal
        (Object obj, IMarshallingContext ictx)
        throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        FlightNumber mobj = (FlightNumber)obj;
        ctx.startTagNamespaces(0, "FlightNumber", new int[] { 3 }, new String[] { "ns1" });
        FlightNumber.JiBX_farelogix_ndc_marshalAttr_1_0(mobj, ctx);
        // closeStartContent ends the start tag, so it must follow the attribute write and come
        // before the body.
        ctx.closeStartContent();
        FlightNumber.JiBX_farelogix_ndc_marshal_1_0(mobj, ctx);
        ctx.endTag(0, "FlightNumber");
        ictx.popNamespaces();
    }
    
}
