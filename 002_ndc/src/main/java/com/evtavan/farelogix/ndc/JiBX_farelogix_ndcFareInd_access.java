/*
 * Reads and writes the FareInd element for FareInd objects with the JiBX runtime. This class
 * handles only the enclosing start and end tags and the namespace scope, while the static FareInd
 * methods handle the body. No attributes are involved, so both directions move straight between
 * tag and content.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcFareInd_access implements IUnmarshaller, IMarshaller {
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "FareInd");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
                throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        FareInd newobj = null;
        // With no object supplied, a new FareInd is created; a supplied object is reused instead
        // of replaced.
        if (obj == null) {
            newobj = FareInd.JiBX_farelogix_ndc_newinstance_1_0(newobj,
              ctx);
        } else {
            newobj = (FareInd)obj;
        }
        ctx.parsePastStartTag(null, "FareInd");
        newobj = FareInd.JiBX_farelogix_ndc_unmarshal_1_0(newobj,
          ctx);
        ctx.parsePastCurrentEndTag(null, "FareInd");
        return newobj;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        FareInd mobj = (FareInd)obj;
        ctx.startTagNamespaces(0, "FareInd", new int[] {3}, new String[] {
          "ns1"
        }).closeStartContent();
        FareInd.JiBX_farelogix_ndc_marshal_1_0(mobj, ctx);
        ctx.endTag(0, "FareInd");
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(String mapping) {
        // True only for the exact class name of FareInd. A null name throws NullPointerException
        // because equals is called on it.
        if (!mapping.equals("com.evtavan.farelogix.ndc.FareInd")) {
            return false;
        } else {
            return true;
        }
    }
}
