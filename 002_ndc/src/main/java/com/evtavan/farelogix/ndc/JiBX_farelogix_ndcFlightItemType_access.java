/*
 * Reads and writes FlightItemType objects as DetailedFlightItem elements. Each direction handles
 * the start tag's attributes first and the nested content second, through FlightItemType's static
 * helpers. The marshal side brackets its work with a namespace push and pop.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcFlightItemType_access
 implements IUnmarshaller, IMarshaller {
    
    
    @Override
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Matches a DetailedFlightItem start tag only when it has no namespace URI.
        return ctx.isAt(null, "DetailedFlightItem");
    }

    @Override
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
        throws JiBXException
    {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        FlightItemType _newvalue = (FlightItemType)obj;
        // Only a null argument causes a fresh FlightItemType to be built; otherwise the given one
        // is filled.
        if (_newvalue == null) 
            _newvalue = FlightItemType.JiBX_farelogix_ndc_newinstance_1_0(_newvalue, ctx);
        ctx.parseToStartTag(null, "DetailedFlightItem");
        // This must run between parseToStartTag and parsePastStartTag, the only window in which
        // the tag's attributes are readable.
        _newvalue = FlightItemType.JiBX_farelogix_ndc_unmarshalAttr_1_0(_newvalue, ctx);
        ctx.parsePastStartTag(null, "DetailedFlightItem");
        _newvalue = FlightItemType.JiBX_farelogix_ndc_unmarshal_1_0(_newvalue, ctx);
        ctx.parsePastCurrentEndTag(null, "DetailedFlightItem");
        return _newvalue;
    }

    @Override
	public final void marshal(Object obj, IMarshallingContext ictx)
        throws JiBXException
    {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        FlightItemType _newvalue = (FlightItemType)obj;
        ctx.startTagNamespaces(0, "DetailedFlightItem", new int[] { 3 }, new String[] { 
            "ns1" });
        // Writes attributes onto the still-open DetailedFlightItem start tag, which
        // closeStartContent then ends before child content.
        FlightItemType.JiBX_farelogix_ndc_marshalAttr_1_0(_newvalue, ctx);
        ctx.closeStartContent();
        FlightItemType.JiBX_farelogix_ndc_marshal_1_0(_newvalue, ctx);
        ctx.endTag(0, "DetailedFlightItem");
        ictx.popNamespaces();
    }

    @Override
	public final boolean isExtension(String mapping) {
        return mapping.equals("com.evtavan.farelogix.ndc.FlightItemType");
    }
}
