/*
 * Binds a FlightDistanceType to a FlightDistance XML element. unmarshal and marshal each run an
 * attribute step and a content step, in that order, through static helpers on FlightDistanceType.
 * isPresent lets a caller test for the element before reading it, and isExtension accepts only
 * this one class name.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcFlightDistanceType_access
 implements IUnmarshaller, IMarshaller {
    
    
    @Override
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Tests the parser's current start tag against FlightDistance with no namespace URI,
        // without consuming anything.
        return ctx.isAt(null, "FlightDistance");
    }

    @Override
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
        throws JiBXException
    {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        FlightDistanceType _newvalue = (FlightDistanceType)obj;
        // A null obj leads to a new instance from the class's factory helper; otherwise the given
        // object receives the parsed values.
        if (_newvalue == null) 
            _newvalue = FlightDistanceType.JiBX_farelogix_ndc_newinstance_1_0(_newvalue, ctx);
        ctx.parseToStartTag(null, "FlightDistance");
        _newvalue = FlightDistanceType.JiBX_farelogix_ndc_unmarshalAttr_1_0(_newvalue, ctx);
        ctx.parsePastStartTag(null, "FlightDistance");
        _newvalue = FlightDistanceType.JiBX_farelogix_ndc_unmarshal_1_0(_newvalue, ctx);
        // Consumes the FlightDistance end tag so the parser stops just past this element, ready
        // for whatever follows it.
        ctx.parsePastCurrentEndTag(null, "FlightDistance");
        return _newvalue;
    }

    @Override
	public final void marshal(Object obj, IMarshallingContext ictx)
        throws JiBXException
    {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        FlightDistanceType _newvalue = (FlightDistanceType)obj;
        // Tag index 0 names the element's namespace, and index 3 is declared with prefix ns1. The
        // start tag stays open here so the attribute pass can add attributes to it.
        ctx.startTagNamespaces(0, "FlightDistance", new int[] { 3 }, new String[] { 
            "ns1" });
        FlightDistanceType.JiBX_farelogix_ndc_marshalAttr_1_0(_newvalue, ctx);
        ctx.closeStartContent();
        FlightDistanceType.JiBX_farelogix_ndc_marshal_1_0(_newvalue, ctx);
        ctx.endTag(0, "FlightDistance");
        ictx.popNamespaces();
    }

    @Override
	public final boolean isExtension(String mapping) {
        return mapping.equals("com.evtavan.farelogix.ndc.FlightDistanceType");
    }
}
