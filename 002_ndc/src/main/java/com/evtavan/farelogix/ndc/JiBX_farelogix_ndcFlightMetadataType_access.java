/*
 * Maps a FlightMetadataType to and from a FlightMetadata element, using the object's _2_0 static
 * helpers for creation, attributes and content. Reading positions on the start tag, fills
 * attributes, enters the body, reads child content and consumes the end tag. Writing emits the
 * start tag with its namespace declaration, then attributes, content and the end tag, all under a
 * pushed namespace table that is popped at the end.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcFlightMetadataType_access
 implements IUnmarshaller, IMarshaller {
    
    
    @Override
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Reports whether the parser is at a FlightMetadata start tag with no namespace URI.
        return ctx.isAt(null, "FlightMetadata");
    }

    @Override
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
        throws JiBXException
    {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        FlightMetadataType _flightmetadatatype = (FlightMetadataType)obj;
        // A supplied object is reused, and the _2_0 factory helper runs only when obj is null.
        if (_flightmetadatatype == null) 
            _flightmetadatatype = FlightMetadataType.JiBX_farelogix_ndc_newinstance_2_0(_flightmetadatatype, ctx);
        ctx.parseToStartTag(null, "FlightMetadata");
        // Reads attributes while the parser is still on the start tag; calling this after
        // parsePastStartTag would be too late.
        _flightmetadatatype = FlightMetadataType.JiBX_farelogix_ndc_unmarshalAttr_2_0(_flightmetadatatype, ctx);
        ctx.parsePastStartTag(null, "FlightMetadata");
        _flightmetadatatype = FlightMetadataType.JiBX_farelogix_ndc_unmarshal_2_0(_flightmetadatatype, ctx);
        ctx.parsePastCurrentEndTag(null, "FlightMetadata");
        return _flightmetadatatype;
    }

    @Override
	public final void marshal(Object obj, IMarshallingContext ictx)
        throws JiBXException
    {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        FlightMetadataType _flightmetadatatype = (FlightMetadataType)obj;
        ctx.startTagNamespaces(0, "FlightMetadata", new int[] { 3 }, new String[] { 
            "ns1" });
        // Attributes go onto the start tag before closeStartContent; after that, only child
        // content may follow.
        FlightMetadataType.JiBX_farelogix_ndc_marshalAttr_2_0(_flightmetadatatype, ctx);
        ctx.closeStartContent();
        FlightMetadataType.JiBX_farelogix_ndc_marshal_2_0(_flightmetadatatype, ctx);
        ctx.endTag(0, "FlightMetadata");
        ictx.popNamespaces();
    }

    @Override
	public final boolean isExtension(String mapping) {
        // Accepts only the exact FlightMetadataType class name.
        return mapping.equals("com.evtavan.farelogix.ndc.FlightMetadataType");
    }
}
