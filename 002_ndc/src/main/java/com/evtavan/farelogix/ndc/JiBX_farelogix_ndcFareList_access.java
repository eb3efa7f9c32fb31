/*
 * Handles the FareList element for FareList objects within the JiBX runtime. isPresent checks the
 * current position. unmarshal steps past the start tag, delegates the body to FareList's static
 * reader and consumes the end tag, and marshal does the reverse with FareList's static writer
 * between a start and end tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcFareList_access implements IUnmarshaller, IMarshaller {
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "FareList");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
                throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        FareList newobj = null;
        if (obj == null) {
            newobj = FareList.JiBX_farelogix_ndc_newinstance_1_0(newobj,
              ctx);
        } else {
            newobj = (FareList)obj;
        }
        // Moves past the start tag straight into the body because FareList has no attribute step;
        // the parser must already be at a FareList start tag.
        ctx.parsePastStartTag(null, "FareList");
        newobj = FareList.JiBX_farelogix_ndc_unmarshal_1_0(newobj,
          ctx);
        ctx.parsePastCurrentEndTag(null, "FareList");
        return newobj;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        FareList mobj = (FareList)obj;
        ctx.startTagNamespaces(0, "FareList", new int[] {3}, new String[] {
          "ns1"
        }).closeStartContent();
        FareList.JiBX_farelogix_ndc_marshal_1_0(mobj, ctx);
        // The end tag uses the same namespace index 0 as the start tag, so the written element is
        // balanced.
        ctx.endTag(0, "FareList");
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(String mapping) {
        if (!mapping.equals("com.evtavan.farelogix.ndc.FareList")) {
            return false;
        } else {
            return true;
        }
    }
}
