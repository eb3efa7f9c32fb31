/*
 * Reads and writes the FareQualifierCodes element for FareQualifierCodes objects through the JiBX
 * runtime. The element has no attribute phase, so unmarshal consumes the start tag, delegates the
 * body and consumes the end tag. Marshal opens and immediately closes the start tag before writing
 * the body.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcFareQualifierCodes_access implements IUnmarshaller, IMarshaller {
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Matches FareQualifierCodes with no namespace URI; the runtime can call this before
        // unmarshal to decide whether the element is there.
        return ctx.isAt(null, "FareQualifierCodes");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
                throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        FareQualifierCodes newobj = null;
        if (obj == null) {
            newobj = FareQualifierCodes.
              JiBX_farelogix_ndc_newinstance_1_0(newobj, ctx);
        } else {
            newobj = (FareQualifierCodes)obj;
        }
        ctx.parsePastStartTag(null, "FareQualifierCodes");
        newobj = FareQualifierCodes.
          JiBX_farelogix_ndc_unmarshal_1_0(newobj, ctx);
        ctx.parsePastCurrentEndTag(null, "FareQualifierCodes");
        return newobj;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        FareQualifierCodes mobj = (FareQualifierCodes)obj;
        ctx.startTagNamespaces(0, "FareQualifierCodes", new int[] {3}, new String[] {
          "ns1"
        }).closeStartContent();
        FareQualifierCodes.JiBX_farelogix_ndc_marshal_1_0(mobj,
          ctx);
        ctx.endTag(0, "FareQualifierCodes");
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(String mapping) {
        // Returns true only when the mapping name is exactly the class name of FareQualifierCodes;
        // any other string, including a subclass name, gives false.
        if (!mapping.equals("com.evtavan.farelogix.ndc.FareQualifierCodes")) {
            return false;
        } else {
            return true;
        }
    }
}
