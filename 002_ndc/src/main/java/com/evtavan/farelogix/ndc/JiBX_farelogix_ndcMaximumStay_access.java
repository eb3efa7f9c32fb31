/*
 * Converts a MaximumStay object to and from an unqualified MaximumStay element through the JiBX
 * runtime. The element has no attribute step, so reading passes the start tag and goes straight to
 * content, and writing closes the start tag at once. The type's static 1_0 methods handle the
 * content.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcMaximumStay_access implements IUnmarshaller, IMarshaller {

    /**
     * Exact match on the class name; a null argument throws NullPointerException.
     */
    public final boolean isExtension(String mapping) {
        return mapping.equals("com.evtavan.farelogix.ndc.MaximumStay");
    }
	
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        
        // Matches an unqualified MaximumStay start tag only.
        return ictx.isAt(null, "MaximumStay");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
    
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        MaximumStay inst;
    
        // A new object is created only when none is supplied.
        if (obj == null) {
            inst = MaximumStay.JiBX_farelogix_ndc_newinstance_1_0((MaximumStay) obj, ctx);
        } else {
            inst = (MaximumStay)obj;
        }
        
        // Moves past the expected start tag in one step, since there are no attributes to read
        // first.
        ctx.parsePastStartTag(null, "MaximumStay");
        inst = MaximumStay.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        // Consumes the end tag so parsing continues after it.
        ctx.parsePastCurrentEndTag(null, "MaximumStay");
        return inst;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
    	// Must be matched by popNamespaces below.
    	ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        MaximumStay inst = (MaximumStay)obj;
        // Opens the tag at index 0 with ns1 declared for index 3, and closes it at once because no
        // attributes follow.
        ctx.startTagNamespaces(0, "MaximumStay", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
        MaximumStay.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "MaximumStay");
        ictx.popNamespaces();
    }
}
