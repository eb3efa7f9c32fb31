/*
 * Reads and writes a Location object as a Location element through the JiBX runtime. The element
 * name and the class name are the same here. This class handles the tags, and static methods on
 * Location handle the element's content.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcLocation_access implements IUnmarshaller,IMarshaller {
    
    public final boolean isExtension(String string) {
        // True only when the string is exactly the Location class name.
        if (!string.equals("com.evtavan.farelogix.ndc.Location")) return false;
        return true;
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null,"Location");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        if (obj == null) obj = Location.JiBX_farelogix_ndc_newinstance_1_0(null,ctx);
        Location objt = (Location)obj;
        // Throws JiBXException if the parser is not at a Location start tag.
        ctx.parsePastStartTag(null,"Location");
        objt = Location.JiBX_farelogix_ndc_unmarshal_1_0(objt,ctx);
        ctx.parsePastCurrentEndTag(null,"Location");
        return objt;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        Location objt = (Location)obj;
        // Declares prefix ns1 for namespace index 3 on the element and closes the start tag at
        // once, since no attributes are written.
        ctx.startTagNamespaces(0,"Location",new int[] {3},new String[] {"ns1"}).closeStartContent();
        Location.JiBX_farelogix_ndc_marshal_1_0(objt,ctx);
        ctx.endTag(0,"Location");
        ictx.popNamespaces();
    }
}
