/*
 * Maps FlightDurationType objects onto FlightDuration elements and back. When reading, attributes
 * are taken while the parser is on the start tag, then nested content, then the end tag. When
 * writing, the same sequence runs between pushNamespaces and popNamespaces, so the prefixes
 * declared on the tag resolve against the factory's namespace table.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcFlightDurationType_access
 implements IUnmarshaller, IMarshaller {
    
    
    @Override
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Only a start tag named FlightDuration with no namespace URI counts as present.
        return ctx.isAt(null, "FlightDuration");
    }

    @Override
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
        throws JiBXException
    {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        FlightDurationType _newvalue = (FlightDurationType)obj;
        // An existing target object is reused when the caller supplies one; null triggers
        // creation.
        if (_newvalue == null) 
            _newvalue = FlightDurationType.JiBX_farelogix_ndc_newinstance_1_0(_newvalue, ctx);
        ctx.parseToStartTag(null, "FlightDuration");
        // Reads the attributes of the current start tag into the object; the returned reference
        // replaces the local one.
        _newvalue = FlightDurationType.JiBX_farelogix_ndc_unmarshalAttr_1_0(_newvalue, ctx);
        ctx.parsePastStartTag(null, "FlightDuration");
        _newvalue = FlightDurationType.JiBX_farelogix_ndc_unmarshal_1_0(_newvalue, ctx);
        // Ends the element by moving past its closing tag, so the caller resumes at the next
        // sibling.
        ctx.parsePastCurrentEndTag(null, "FlightDuration");
        return _newvalue;
    }

    @Override
	public final void marshal(Object obj, IMarshallingContext ictx)
        throws JiBXException
    {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        FlightDurationType _newvalue = (FlightDurationType)obj;
        ctx.startTagNamespaces(0, "FlightDuration", new int[] { 3 }, new String[] { 
            "ns1" });
        // Attributes are added while the start tag is still open; closeStartContent on the next
        // line closes it, and only then may content be written.
        FlightDurationType.JiBX_farelogix_ndc_marshalAttr_1_0(_newvalue, ctx);
        ctx.closeStartContent();
        FlightDurationType.JiBX_farelogix_ndc_marshal_1_0(_newvalue, ctx);
        ctx.endTag(0, "FlightDuration");
        ictx.popNamespaces();
    }

    @Override
	public final boolean isExtension(String mapping) {
        return mapping.equals("com.evtavan.farelogix.ndc.FlightDurationType");
    }
}
