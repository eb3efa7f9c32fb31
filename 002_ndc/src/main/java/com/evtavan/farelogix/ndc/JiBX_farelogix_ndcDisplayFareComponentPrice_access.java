package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcDisplayFareComponentPrice_access
    implements IUnmarshaller, IMarshaller
{
    
    
    public final boolean isExtension(String mapName) {
        return mapName.equals("com.evtavan.farelogix.ndc.DisplayFareComponentPrice");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return (((UnmarshallingContext)ictx).isAt("http://ndc.farelogix.com/aug", "DisplayFareComponentPrice"));
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        DisplayFareComponentPrice inst;
        // Null means create a new instance; otherwise the caller's object is populated and
        // returned.
        if (obj == null) {
            inst = DisplayFareComponentPrice.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        } else {
            inst = (DisplayFareComponentPrice)obj;
        }
        ctx.parsePastStartTag("http://ndc.farelogix.com/aug", "DisplayFareComponentPrice");
        inst = DisplayFareComponentPrice.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        
        // Consumes the matching end tag, so the parser is left after this element for whatever
        // follows.
        ctx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "DisplayFareComponentPrice");
        
        return inst;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        
        MarshallingContext ctx = (MarshallingContext)ictx;
        // Pushed before the start tag so its namespace declarations apply, and popped after endTag
        // to restore the outer table.
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        DisplayFareComponentPrice inst = (DisplayFareComponentPrice)obj;
        ctx.startTagNamespaces(3, "DisplayFareComponentPrice", new int[] { 3 }, new String[] { "ns1" });
        ctx.closeStartContent();
        DisplayFareComponentPrice.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        
        ctx.endTag(3, "DisplayFareComponentPrice");
        ictx.popNamespaces();
        return;
    }
}
