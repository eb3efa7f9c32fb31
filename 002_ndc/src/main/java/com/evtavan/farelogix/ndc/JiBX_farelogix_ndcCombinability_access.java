/*
 * Reads and writes Combinability objects as a namespaced Combinability element through the JiBX
 * runtime, with no attributes. Unmarshalling requires the element's namespace URI as well as its
 * name, then hands the content to Combinability's static body helper. Marshalling opens the tag in
 * the declared ns1 namespace, closes the start tag at once, writes the body, and then closes the
 * element and the namespace scope.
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
public class JiBX_farelogix_ndcCombinability_access
 implements IUnmarshaller, IMarshaller
{
    
    
    /**
     * Constructor.
     */
    public JiBX_farelogix_ndcCombinability_access() {
    }
 
    public final boolean isExtension(String mapped) {
        return mapped.equals("com.evtavan.farelogix.ndc.Combinability");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Both the namespace URI and the local name must match. A Combinability element without
        // that namespace makes this return false.
        return ictx.isAt("http://ndc.farelogix.com/aug", "Combinability");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        Combinability newobj = null;
        if (obj == null) {
            // A null obj gets a new instance from the factory helper. Any other value must be a
            // Combinability, or the cast throws ClassCastException.
            newobj = Combinability.JiBX_farelogix_ndc_newinstance_1_0(newobj, ctx);
        } else {
            newobj = (Combinability)obj;
        }
        // unmarshal body
        ctx.parsePastStartTag("http://ndc.farelogix.com/aug", "Combinability");
        newobj = Combinability.JiBX_farelogix_ndc_unmarshal_1_0(newobj, ctx);
        // Must name the same namespace and element as the start tag, because the parser is
        // expected to be at this element's end tag.
        ctx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "Combinability");
        return newobj;
    }
 
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        Combinability inst = (Combinability)obj;
        // The tag itself goes into namespace index 3, the index declared here with prefix ns1.
        ctx.startTagNamespaces(3, "Combinability", new int[] { 3 }, new String[] { "ns1" });
        // With no attributes to write, the start tag is closed right away, before the body helper
        // runs.
        ctx.closeStartContent();
        Combinability.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(3, "Combinability");
        ctx.popNamespaces();
    }
}
