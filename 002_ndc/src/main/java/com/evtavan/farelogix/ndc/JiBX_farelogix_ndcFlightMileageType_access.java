/*
 * Converts FlightMileageType objects to and from FlightMileage elements that have no attributes.
 * The reader goes past the start tag, fills the object from content and consumes the end tag. The
 * writer closes the start tag immediately, writes content and ends the element between a namespace
 * push and pop.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcFlightMileageType_access
 implements IUnmarshaller, IMarshaller {
    
    
    @Override
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Checks for a FlightMileage start tag with no namespace URI, without moving the parser.
        return ctx.isAt(null, "FlightMileage");
    }

    @Override
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
        throws JiBXException
    {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        FlightMileageType _newvalue = (FlightMileageType)obj;
        // Fills a given object, or a new instance when obj is null.
        if (_newvalue == null) 
            _newvalue = FlightMileageType.JiBX_farelogix_ndc_newinstance_1_0(_newvalue, ctx);
        ctx.parsePastStartTag(null, "FlightMileage");
        _newvalue = FlightMileageType.JiBX_farelogix_ndc_unmarshal_1_0(_newvalue, ctx);
        // Consumes the closing FlightMileage tag so the parser is left just after this element.
        ctx.parsePastCurrentEndTag(null, "FlightMileage");
        return _newvalue;
    }

    @Override
	public final void marshal(Object obj, IMarshallingContext ictx)
        throws JiBXException
    {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        FlightMileageType _newvalue = (FlightMileageType)obj;
        // Opens FlightMileage with prefix ns1 declared for index 3 and ends the start tag at once,
        // since nothing is written as attributes.
        ctx.startTagNamespaces(0, "FlightMileage", new int[] { 3 }, new String[] { 
            "ns1" }).closeStartContent();
        FlightMileageType.JiBX_farelogix_ndc_marshal_1_0(_newvalue, ctx);
        ctx.endTag(0, "FlightMileage");
        ictx.popNamespaces();
    }

    @Override
	public final boolean isExtension(String mapping) {
        return mapping.equals("com.evtavan.farelogix.ndc.FlightMileageType");
    }
}
