/*
 * Converts between FlightReferences objects and FlightReferences elements. unmarshal either fills
 * a supplied object or creates one, then reads the attributes at the start tag and the child
 * content inside it. marshal writes the same pieces in the same order, and static hooks on
 * FlightReferences do all the field work.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/** JiBX marshaller and unmarshaller for the FlightReferences element */
public class JiBX_farelogix_ndcFlightReferences_access
implements IUnmarshaller, IMarshaller {
    
    public final boolean isExtension(String mapName) {
        return mapName.equals("com.evtavan.farelogix.ndc.FlightReferences");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {

        // Lets a caller test for the element before calling unmarshal, which expects the parser to
        // reach a FlightReferences start tag.
        return ictx.isAt(null, "FlightReferences");
    }
    
    public final Object unmarshal
        (Object obj, IUnmarshallingContext ictx)
        throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        FlightReferences newobj = (FlightReferences)obj;
        if (newobj == null) newobj = FlightReferences.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        // Moves to the FlightReferences start tag. If the next start tag has another name, JiBX
        // throws JiBXException.
        ctx.parseToStartTag(null, "FlightReferences");
        newobj = FlightReferences.JiBX_farelogix_ndc_unmarshalAttr_1_0(newobj, ctx);
        ctx.parsePastStartTag(null, "FlightReferences");
        newobj = FlightReferences.JiBX_farelogix_ndc_unmarshal_1_0(newobj, ctx);
        ctx.parsePastCurrentEndTag(null, "FlightReferences");
        return newobj;
    }
    
    public final void marshal
        (Object obj, IMarshallingContext ictx)
        throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        FlightReferences mobj = (FlightReferences)obj;
        ctx.startTagNamespaces(0, "FlightReferences", new int[] { 3 }, new String[] { "ns1" });
        FlightReferences.JiBX_farelogix_ndc_marshalAttr_1_0(mobj, ctx);
        ctx.closeStartContent();
        // Child content is written only after the start tag is closed, and the endTag call that
        // follows must name the same element.
        FlightReferences.JiBX_farelogix_ndc_marshal_1_0(mobj, ctx);
        ctx.endTag(0, "FlightReferences");
        ictx.popNamespaces();
    }
    
}
