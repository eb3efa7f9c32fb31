/*
 * Converts between a ListOfContentSourceType object and a ContentSourceList XML element through
 * the JiBX runtime. unmarshal steps past the start tag, passes the child content to the type's
 * static unmarshal method, then steps past the end tag. marshal writes the start tag, lets the
 * type's static marshal method write the children, and closes the element, all inside a pushed
 * namespace scope.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcListOfContentSourceType_access implements IUnmarshaller,IMarshaller {
    
    /**
     * True only for the exact class name ListOfContentSourceType; any other name gives false.
     */
    public final boolean isExtension(String string) {
        if (!string.equals("com.evtavan.farelogix.ndc.ListOfContentSourceType")) return false;
        return true;
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null,"ContentSourceList");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // A null target gets a fresh instance from the type's factory method; otherwise the given
        // object is filled in place.
        if (obj == null) obj = ListOfContentSourceType.JiBX_farelogix_ndc_newinstance_1_0(null,ctx);
        ListOfContentSourceType objt = (ListOfContentSourceType)obj;
        ctx.parsePastStartTag(null,"ContentSourceList");
        objt = ListOfContentSourceType.JiBX_farelogix_ndc_unmarshal_1_0(objt,ctx);
        ctx.parsePastCurrentEndTag(null,"ContentSourceList");
        return objt;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        ListOfContentSourceType objt = (ListOfContentSourceType)obj;
        // The start tag is closed at once because no attributes are written; the child content
        // follows.
        ctx.startTagNamespaces(0,"ContentSourceList",new int[] {3},new String[] {"ns1"}).closeStartContent();
        ListOfContentSourceType.JiBX_farelogix_ndc_marshal_1_0(objt,ctx);
        ctx.endTag(0,"ContentSourceList");
        ictx.popNamespaces();
    }
}
