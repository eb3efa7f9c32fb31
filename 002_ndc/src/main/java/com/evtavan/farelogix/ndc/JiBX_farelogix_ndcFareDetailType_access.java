/*
 * Binds FareDetailType objects to the FareDetail XML element for the JiBX runtime, with no
 * attribute handling. isPresent lets the runtime test for the element before calling unmarshal,
 * which consumes the element from start tag through end tag. marshal wraps FareDetailType's
 * content writer in a start and end tag under a pushed namespace scope.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcFareDetailType_access implements IUnmarshaller, IMarshaller {
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "FareDetail");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
                throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        FareDetailType newobj = null;
        if (obj == null) {
            newobj = FareDetailType.
              JiBX_farelogix_ndc_newinstance_1_0(newobj, ctx);
        } else {
            newobj = (FareDetailType)obj;
        }
        ctx.parsePastStartTag(null, "FareDetail");
        newobj = FareDetailType.
          JiBX_farelogix_ndc_unmarshal_1_0(newobj, ctx);
        // Expects and consumes the FareDetail end tag, which leaves the parser just after this
        // element and ready for whatever follows.
        ctx.parsePastCurrentEndTag(null, "FareDetail");
        return newobj;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        FareDetailType mobj = (FareDetailType)obj;
        // Declares prefix ns1 for namespace index 3 on this start tag and closes it at once, since
        // there are no attributes to add.
        ctx.startTagNamespaces(0, "FareDetail", new int[] {3}, new String[] {
          "ns1"
        }).closeStartContent();
        FareDetailType.JiBX_farelogix_ndc_marshal_1_0(mobj, ctx);
        ctx.endTag(0, "FareDetail");
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(String mapping) {
        if (!mapping.equals("com.evtavan.farelogix.ndc.FareDetailType")) {
            return false;
        } else {
            return true;
        }
    }
}
