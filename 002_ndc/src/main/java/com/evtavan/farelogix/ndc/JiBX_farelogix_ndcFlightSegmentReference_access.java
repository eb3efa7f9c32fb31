/*
 * Reads and writes FlightSegmentReference objects as FlightSegmentReference elements. On input the
 * parser moves to the start tag, the attributes are bound, then the body, and the end tag is
 * consumed. On output the tag is opened with its namespace declaration, the attributes are
 * written, the start tag is closed, the body is written and the tag is ended.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/** JiBX marshaller and unmarshaller for the FlightSegmentReference element */
public class JiBX_farelogix_ndcFlightSegmentReference_access
implements IUnmarshaller, IMarshaller {
    
    public final boolean isExtension(String mapName) {
        return mapName.equals("com.evtavan.farelogix.ndc.FlightSegmentReference");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {

        return ictx.isAt(null, "FlightSegmentReference");
    }
    
    public final Object unmarshal
        (Object obj, IUnmarshallingContext ictx)
        throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        FlightSegmentReference newobj = (FlightSegmentReference)obj;
        // With a null obj the hook builds a fresh FlightSegmentReference; otherwise the given
        // object's fields are overwritten from the XML.
        if (newobj == null) newobj = FlightSegmentReference.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        ctx.parseToStartTag(null, "FlightSegmentReference");
        newobj = FlightSegmentReference.JiBX_farelogix_ndc_unmarshalAttr_1_0(newobj, ctx);
        // Steps past the start tag so that the content hook begins at the first child.
        ctx.parsePastStartTag(null, "FlightSegmentReference");
        newobj = FlightSegmentReference.JiBX_farelogix_ndc_unmarshal_1_0(newobj, ctx);
        ctx.parsePastCurrentEndTag(null, "FlightSegmentReference");
        return newobj;
    }
    
    public final void marshal
        (Object obj, IMarshallingContext ictx)
        throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        FlightSegmentReference mobj = (FlightSegmentReference)obj;
        // Element index 0 and the name must match the endTag call below. Index 3 is declared here
        // with prefix ns1.
        ctx.startTagNamespaces(0, "FlightSegmentReference", new int[] { 3 }, new String[] { "ns1" });
        FlightSegmentReference.JiBX_farelogix_ndc_marshalAttr_1_0(mobj, ctx);
        ctx.closeStartContent();
        FlightSegmentReference.JiBX_farelogix_ndc_marshal_1_0(mobj, ctx);
        ctx.endTag(0, "FlightSegmentReference");
        ictx.popNamespaces();
    }
    
}
