/*
 * Maps FareQualifierType objects to an element named SpecialFareQualifiers through the JiBX
 * runtime. Unmarshalling reads the start tag's attributes before entering the body. Marshalling
 * writes the attributes, closes the start tag and then writes the body, so in both directions the
 * static FareQualifierType methods are called attributes first.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcFareQualifierType_access implements IUnmarshaller, IMarshaller {
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // The tag checked is SpecialFareQualifiers, not the class name, and it must match the name
        // used in unmarshal and marshal.
        return ctx.isAt(null, "SpecialFareQualifiers");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
                throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        FareQualifierType newobj = null;
        if (obj == null) {
            // A null target creates a new FareQualifierType; a passed object is filled in place.
            newobj = FareQualifierType.
              JiBX_farelogix_ndc_newinstance_1_0(newobj, ctx);
        } else {
            newobj = (FareQualifierType)obj;
        }
        ctx.parseToStartTag(null, "SpecialFareQualifiers");
        newobj = FareQualifierType.
          JiBX_farelogix_ndc_unmarshalAttr_1_0(newobj, ctx);
        ctx.parsePastStartTag(null, "SpecialFareQualifiers");
        newobj = FareQualifierType.
          JiBX_farelogix_ndc_unmarshal_1_0(newobj, ctx);
        ctx.parsePastCurrentEndTag(null, "SpecialFareQualifiers");
        return newobj;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        FareQualifierType mobj = (FareQualifierType)obj;
        ctx.startTagNamespaces(0, "SpecialFareQualifiers", new int[] {3}, new String[] {
          "ns1"
        });
        FareQualifierType.JiBX_farelogix_ndc_marshalAttr_1_0(mobj,
          ctx);
        // Completes the start tag only after the attribute writer has run; putting this call
        // earlier would leave no point at which the attributes could be written.
        ctx.closeStartContent();
        FareQualifierType.JiBX_farelogix_ndc_marshal_1_0(mobj,
          ctx);
        ctx.endTag(0, "SpecialFareQualifiers");
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(String mapping) {
        if (!mapping.equals("com.evtavan.farelogix.ndc.FareQualifierType")) {
            return false;
        } else {
            return true;
        }
    }
}
