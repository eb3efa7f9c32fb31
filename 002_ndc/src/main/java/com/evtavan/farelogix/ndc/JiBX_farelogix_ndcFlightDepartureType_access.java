/*
 * Reads and writes a FlightDepartureType as a Departure element. Unmarshalling fills attributes at
 * the start tag, then child content, then consumes the end tag. Marshalling writes the start tag,
 * attributes, content and end tag in that order, inside a namespace table that is pushed for the
 * call and popped after it.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcFlightDepartureType_access
 implements IUnmarshaller, IMarshaller {
    
    
    @Override
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Returns true only when the current start tag is Departure with no namespace URI, so a
        // caller can skip an optional element that is absent.
        return ctx.isAt(null, "Departure");
    }

    @Override
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
        throws JiBXException
    {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        FlightDepartureType _newvalue = (FlightDepartureType)obj;
        // A supplied object is reused and filled in place; a new instance is constructed only on
        // null.
        if (_newvalue == null) 
            _newvalue = FlightDepartureType.JiBX_farelogix_ndc_newinstance_1_0(_newvalue, ctx);
        ctx.parseToStartTag(null, "Departure");
        _newvalue = FlightDepartureType.JiBX_farelogix_ndc_unmarshalAttr_1_0(_newvalue, ctx);
        // Moves from the start tag into the body, after which attributes can no longer be read.
        ctx.parsePastStartTag(null, "Departure");
        _newvalue = FlightDepartureType.JiBX_farelogix_ndc_unmarshal_1_0(_newvalue, ctx);
        ctx.parsePastCurrentEndTag(null, "Departure");
        return _newvalue;
    }

    @Override
	public final void marshal(Object obj, IMarshallingContext ictx)
        throws JiBXException
    {
        // The factory's namespace table must be active while the tag and its prefixes are written.
        // popNamespaces restores the caller's table, so the push and the pop must stay paired.
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        FlightDepartureType _newvalue = (FlightDepartureType)obj;
        ctx.startTagNamespaces(0, "Departure", new int[] { 3 }, new String[] { 
            "ns1" });
        FlightDepartureType.JiBX_farelogix_ndc_marshalAttr_1_0(_newvalue, ctx);
        ctx.closeStartContent();
        FlightDepartureType.JiBX_farelogix_ndc_marshal_1_0(_newvalue, ctx);
        ctx.endTag(0, "Departure");
        ictx.popNamespaces();
    }

    @Override
	public final boolean isExtension(String mapping) {
        // True only for the FlightDepartureType class name, compared with exact string equality.
        return mapping.equals("com.evtavan.farelogix.ndc.FlightDepartureType");
    }
}
