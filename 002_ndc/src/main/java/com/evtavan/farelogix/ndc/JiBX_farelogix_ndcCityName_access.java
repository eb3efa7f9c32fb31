/*
 * Converts CityName objects to and from a CityName element through the JiBX runtime, matching the
 * element with no namespace when reading. Only the enclosing tags are handled here. CityName's own
 * static helpers fill in or write out the content between the tags, and no attributes are
 * processed.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX <code>IUnmarshaller</code> and <code>IMarshaller</code> implementation class.
 */
public class JiBX_farelogix_ndcCityName_access
 implements IUnmarshaller, IMarshaller
{
    
    
    /**
     * Constructor.
     */
    public JiBX_farelogix_ndcCityName_access() {
    }
 
    public final boolean isExtension(String mapped) {
        return mapped.equals("com.evtavan.farelogix.ndc.CityName");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Returns true only when the parser sits at a CityName start tag with no namespace.
        // Callers can use it to test for an optional element before calling unmarshal.
        return ictx.isAt(null, "CityName");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        CityName newobj = null;
        if (obj == null) {
            // A null obj gets a new instance from CityName's factory helper. Otherwise obj must be
            // a CityName, or the cast throws ClassCastException.
            newobj = CityName.JiBX_farelogix_ndc_newinstance_1_0(newobj, ctx);
        } else {
            newobj = (CityName)obj;
        }
        // unmarshal body
        ctx.parsePastStartTag(null, "CityName");
        newobj = CityName.JiBX_farelogix_ndc_unmarshal_1_0(newobj, ctx);
        // Consumes the end tag, so the caller's next read starts just after this element.
        ctx.parsePastCurrentEndTag(null, "CityName");
        return newobj;
    }
 
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        CityName inst = (CityName)obj;
        ctx.startTagNamespaces(0, "CityName", new int[] { 3 }, new String[] { "ns1" });
        // Ends the start tag before any content is written. Nothing can be added to the tag after
        // this call.
        ctx.closeStartContent();
        CityName.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "CityName");
        ctx.popNamespaces();
    }
}
