/*
 * Maps FareFilingType objects to an element named FareFiledIn, not FareFilingType, through the
 * JiBX runtime. Unmarshal reads the start tag's attributes, then the body, then the end tag.
 * Marshal writes the attributes and then the body in the same order, inside one pushed namespace
 * scope.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcFareFilingType_access implements IUnmarshaller, IMarshaller {
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // The element name differs from the class name, so the matching here and in both methods
        // uses FareFiledIn.
        return ctx.isAt(null, "FareFiledIn");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
                throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        FareFilingType newobj = null;
        if (obj == null) {
            newobj = FareFilingType.
              JiBX_farelogix_ndc_newinstance_1_0(newobj, ctx);
        } else {
            newobj = (FareFilingType)obj;
        }
        // Leaves the parser on the start tag so the attribute reader below can see it; the body is
        // entered only afterward.
        ctx.parseToStartTag(null, "FareFiledIn");
        newobj = FareFilingType.
          JiBX_farelogix_ndc_unmarshalAttr_1_0(newobj, ctx);
        ctx.parsePastStartTag(null, "FareFiledIn");
        newobj = FareFilingType.
          JiBX_farelogix_ndc_unmarshal_1_0(newobj, ctx);
        ctx.parsePastCurrentEndTag(null, "FareFiledIn");
        return newobj;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        FareFilingType mobj = (FareFilingType)obj;
        ctx.startTagNamespaces(0, "FareFiledIn", new int[] {3}, new String[] {
          "ns1"
        });
        FareFilingType.JiBX_farelogix_ndc_marshalAttr_1_0(mobj,
          ctx);
        // Ends the start tag after the attribute writer has run; once the start tag is closed, no
        // more attributes can be written.
        ctx.closeStartContent();
        FareFilingType.JiBX_farelogix_ndc_marshal_1_0(mobj, ctx);
        ctx.endTag(0, "FareFiledIn");
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(String mapping) {
        if (!mapping.equals("com.evtavan.farelogix.ndc.FareFilingType")) {
            return false;
        } else {
            return true;
        }
    }
}
