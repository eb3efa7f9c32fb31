/*
 * Converts a FlightCOSCoreType object to and from a ClassOfService XML element through the JiBX
 * runtime, splitting each direction into an attribute pass and a content pass that call the
 * object's own static helpers. Reading places the parser on the start tag, fills attributes, steps
 * into the body for child content and then consumes the end tag. Writing follows the same order
 * inside a pushed namespace table.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcFlightCOSCoreType_access
 implements IUnmarshaller, IMarshaller {
    
    
    @Override
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // A null namespace argument means the element must have no namespace URI; only the local
        // name ClassOfService is matched.
        return ctx.isAt(null, "ClassOfService");
    }

    @Override
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
        throws JiBXException
    {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        FlightCOSCoreType _newvalue = (FlightCOSCoreType)obj;
        // A caller may pass an existing object to be filled; a new one is built only when it
        // passes null.
        if (_newvalue == null) 
            _newvalue = FlightCOSCoreType.JiBX_farelogix_ndc_newinstance_1_0(_newvalue, ctx);
        // Attributes can be read only while the parser sits on the start tag, so this step must
        // come before the attribute pass and parsePastStartTag.
        ctx.parseToStartTag(null, "ClassOfService");
        _newvalue = FlightCOSCoreType.JiBX_farelogix_ndc_unmarshalAttr_1_0(_newvalue, ctx);
        ctx.parsePastStartTag(null, "ClassOfService");
        _newvalue = FlightCOSCoreType.JiBX_farelogix_ndc_unmarshal_1_0(_newvalue, ctx);
        ctx.parsePastCurrentEndTag(null, "ClassOfService");
        return _newvalue;
    }

    @Override
	public final void marshal(Object obj, IMarshallingContext ictx)
        throws JiBXException
    {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        FlightCOSCoreType _newvalue = (FlightCOSCoreType)obj;
        // The element uses namespace index 0 and declares index 3 with prefix ns1; attributes must
        // be written before closeStartContent ends the start tag.
        ctx.startTagNamespaces(0, "ClassOfService", new int[] { 3 }, new String[] { 
            "ns1" });
        FlightCOSCoreType.JiBX_farelogix_ndc_marshalAttr_1_0(_newvalue, ctx);
        ctx.closeStartContent();
        FlightCOSCoreType.JiBX_farelogix_ndc_marshal_1_0(_newvalue, ctx);
        ctx.endTag(0, "ClassOfService");
        ictx.popNamespaces();
    }

    @Override
	public final boolean isExtension(String mapping) {
        // Matches only the exact fully qualified class name, and a null argument throws
        // NullPointerException.
        return mapping.equals("com.evtavan.farelogix.ndc.FlightCOSCoreType");
    }
}
