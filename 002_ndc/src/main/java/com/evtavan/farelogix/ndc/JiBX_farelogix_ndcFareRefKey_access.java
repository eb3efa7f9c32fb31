/*
 * Handles the FareRefKey element for FareRefKey objects through the JiBX runtime. It is the only
 * element in this group matched with an explicit namespace URI instead of none. Unmarshal steps
 * past the start tag, delegates the body and consumes the end tag. Marshal writes the element
 * under namespace index 3 instead of 0, with no attribute phase.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcFareRefKey_access implements IUnmarshaller, IMarshaller {
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Requires both the namespace URI and the local name to match, so a FareRefKey element
        // with no namespace is not recognised.
        return ctx.isAt("http://ndc.farelogix.com/aug", "FareRefKey");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
                throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        FareRefKey newobj = null;
        if (obj == null) {
            newobj = FareRefKey.
              JiBX_farelogix_ndc_newinstance_1_0(newobj, ctx);
        } else {
            newobj = (FareRefKey)obj;
        }
        ctx.parsePastStartTag("http://ndc.farelogix.com/aug", "FareRefKey");
        newobj = FareRefKey.
          JiBX_farelogix_ndc_unmarshal_1_0(newobj, ctx);
        ctx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "FareRefKey");
        return newobj;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        FareRefKey mobj = (FareRefKey)obj;
        // Uses namespace index 3 for the element itself as well as for the ns1 declaration, and
        // endTag below repeats index 3 so the end tag matches.
        ctx.startTagNamespaces(3, "FareRefKey", new int[] {3}, new String[] {
          "ns1"
        }).closeStartContent();
        FareRefKey.JiBX_farelogix_ndc_marshal_1_0(mobj, ctx);
        ctx.endTag(3, "FareRefKey");
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(String mapping) {
        if (!mapping.equals("com.evtavan.farelogix.ndc.FareRefKey")) {
            return false;
        } else {
            return true;
        }
    }
}
