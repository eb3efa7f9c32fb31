/*
 * Binds a FlightMetadatas object to a FlightMetadatas element with no attributes. Unmarshalling
 * enters the element, delegates child content to the object's static helper and consumes the end
 * tag. Marshalling opens and immediately closes the start tag, writes content and ends the tag
 * within a pushed namespace table.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcFlightMetadatas_access
 implements IUnmarshaller, IMarshaller {
    
    
    @Override
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Only a FlightMetadatas start tag with no namespace URI counts.
        return ctx.isAt(null, "FlightMetadatas");
    }

    @Override
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
        throws JiBXException
    {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        FlightMetadatas _newvalue = (FlightMetadatas)obj;
        // A new object is made only when the caller passes null.
        if (_newvalue == null) 
            _newvalue = FlightMetadatas.JiBX_farelogix_ndc_newinstance_1_0(_newvalue, ctx);
        // No attribute step exists, so the parser moves directly past the start tag.
        ctx.parsePastStartTag(null, "FlightMetadatas");
        _newvalue = FlightMetadatas.JiBX_farelogix_ndc_unmarshal_1_0(_newvalue, ctx);
        ctx.parsePastCurrentEndTag(null, "FlightMetadatas");
        return _newvalue;
    }

    @Override
	public final void marshal(Object obj, IMarshallingContext ictx)
        throws JiBXException
    {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        FlightMetadatas _newvalue = (FlightMetadatas)obj;
        // The start tag declares index 3 as ns1 and is closed at once because there are no
        // attributes.
        ctx.startTagNamespaces(0, "FlightMetadatas", new int[] { 3 }, new String[] { 
            "ns1" }).closeStartContent();
        FlightMetadatas.JiBX_farelogix_ndc_marshal_1_0(_newvalue, ctx);
        ctx.endTag(0, "FlightMetadatas");
        ictx.popNamespaces();
    }

    @Override
	public final boolean isExtension(String mapping) {
        return mapping.equals("com.evtavan.farelogix.ndc.FlightMetadatas");
    }
}
