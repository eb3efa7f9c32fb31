/*
 * Converts a FlightInfoAssocType to and from an ApplicableFlight element that has no attribute
 * pass. The reader enters the element, fills the object from its child content and consumes the
 * end tag. The writer opens the tag with its namespace declaration, closes it at once, writes
 * content and ends the element within a pushed namespace table.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcFlightInfoAssocType_access
 implements IUnmarshaller, IMarshaller {
    
    
    @Override
	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Checks for an ApplicableFlight start tag with no namespace URI.
        return ctx.isAt(null, "ApplicableFlight");
    }

    @Override
	public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
        throws JiBXException
    {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        FlightInfoAssocType _newvalue = (FlightInfoAssocType)obj;
        // A new object is created only when none is passed in.
        if (_newvalue == null) 
            _newvalue = FlightInfoAssocType.JiBX_farelogix_ndc_newinstance_1_0(_newvalue, ctx);
        // With no attributes to read, the parser goes straight past the start tag into the content
        // instead of stopping on the tag first.
        ctx.parsePastStartTag(null, "ApplicableFlight");
        _newvalue = FlightInfoAssocType.JiBX_farelogix_ndc_unmarshal_1_0(_newvalue, ctx);
        ctx.parsePastCurrentEndTag(null, "ApplicableFlight");
        return _newvalue;
    }

    @Override
	public final void marshal(Object obj, IMarshallingContext ictx)
        throws JiBXException
    {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        FlightInfoAssocType _newvalue = (FlightInfoAssocType)obj;
        // closeStartContent is chained directly because no attributes are written; index 3 is
        // declared with prefix ns1.
        ctx.startTagNamespaces(0, "ApplicableFlight", new int[] { 3 }, new String[] { 
            "ns1" }).closeStartContent();
        FlightInfoAssocType.JiBX_farelogix_ndc_marshal_1_0(_newvalue, ctx);
        ctx.endTag(0, "ApplicableFlight");
        ictx.popNamespaces();
    }

    @Override
	public final boolean isExtension(String mapping) {
        return mapping.equals("com.evtavan.farelogix.ndc.FlightInfoAssocType");
    }
}
