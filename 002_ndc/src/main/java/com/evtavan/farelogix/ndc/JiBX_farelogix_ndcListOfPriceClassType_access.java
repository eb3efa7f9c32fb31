/*
 * Handles the PriceClassList element for ListOfPriceClassType objects in the JiBX runtime, as both
 * unmarshaller and marshaller. On input it takes the given object or creates one, consumes the
 * start tag, fills the object from the body, and consumes the end tag. Output writes the same
 * element shape.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcListOfPriceClassType_access implements IUnmarshaller,IMarshaller {
    
    /**
     * Exact name match only; returns false for anything but ListOfPriceClassType.
     */
    public final boolean isExtension(String string) {
        if (!string.equals("com.evtavan.farelogix.ndc.ListOfPriceClassType")) return false;
        return true;
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null,"PriceClassList");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        if (obj == null) obj = ListOfPriceClassType.JiBX_farelogix_ndc_newinstance_1_0(null,ctx);
        ListOfPriceClassType objt = (ListOfPriceClassType)obj;
        ctx.parsePastStartTag(null,"PriceClassList");
        objt = ListOfPriceClassType.JiBX_farelogix_ndc_unmarshal_1_0(objt,ctx);
        ctx.parsePastCurrentEndTag(null,"PriceClassList");
        return objt;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // The namespace set of the named factory is pushed before writing and popped after the end
        // tag.
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        ListOfPriceClassType objt = (ListOfPriceClassType)obj;
        ctx.startTagNamespaces(0,"PriceClassList",new int[] {3},new String[] {"ns1"}).closeStartContent();
        ListOfPriceClassType.JiBX_farelogix_ndc_marshal_1_0(objt,ctx);
        ctx.endTag(0,"PriceClassList");
        ictx.popNamespaces();
    }
}
