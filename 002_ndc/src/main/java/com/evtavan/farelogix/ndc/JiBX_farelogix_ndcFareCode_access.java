/*
 * Converts between FareCode objects and an unqualified FareCode element with the JiBX runtime.
 * FareCode has no attribute step, so unmarshal goes straight past the start tag to the body, and
 * marshal closes the start tag as soon as it opens it. The static FareCode methods handle the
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

public class JiBX_farelogix_ndcFareCode_access implements IUnmarshaller, IMarshaller {
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "FareCode");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
                throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        FareCode newobj = null;
        // A null target makes a new FareCode; otherwise the caller's object is reused and filled
        // in place.
        if (obj == null) {
            newobj = FareCode.JiBX_farelogix_ndc_newinstance_1_0(newobj,
              ctx);
        } else {
            newobj = (FareCode)obj;
        }
        ctx.parsePastStartTag(null, "FareCode");
        newobj = FareCode.JiBX_farelogix_ndc_unmarshal_1_0(newobj,
          ctx);
        ctx.parsePastCurrentEndTag(null, "FareCode");
        return newobj;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        
        MarshallingContext ctx = (MarshallingContext)ictx;
        // Selects the named factory's namespace table while this element is written. popNamespaces
        // restores the previous table, so the two calls must stay balanced even if code is added
        // between them.
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        FareCode mobj = (FareCode)obj;
        ctx.startTagNamespaces(0, "FareCode", new int[] {3}, new String[] {
          "ns1"
        }).closeStartContent();
        FareCode.JiBX_farelogix_ndc_marshal_1_0(mobj, ctx);
        ctx.endTag(0, "FareCode");
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(String mapping) {
        if (!mapping.equals("com.evtavan.farelogix.ndc.FareCode")) {
            return false;
        } else {
            return true;
        }
    }
}
