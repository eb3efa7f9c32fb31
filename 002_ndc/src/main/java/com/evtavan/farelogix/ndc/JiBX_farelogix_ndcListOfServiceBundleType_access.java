/*
 * Converts between ListOfServiceBundleType and the ServiceBundleList element for JiBX. isPresent
 * lets a caller test for the element before unmarshal consumes it. unmarshal and marshal both wrap
 * the type's static body methods in the element's start and end tags, with no attributes on either
 * side.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcListOfServiceBundleType_access implements IUnmarshaller,IMarshaller {
    
    public final boolean isExtension(String string) {
        if (!string.equals("com.evtavan.farelogix.ndc.ListOfServiceBundleType")) return false;
        return true;
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null,"ServiceBundleList");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // Null means no target exists yet, so the factory method builds one; a given object is
        // filled and returned.
        if (obj == null) obj = ListOfServiceBundleType.JiBX_farelogix_ndc_newinstance_1_0(null,ctx);
        ListOfServiceBundleType objt = (ListOfServiceBundleType)obj;
        ctx.parsePastStartTag(null,"ServiceBundleList");
        objt = ListOfServiceBundleType.JiBX_farelogix_ndc_unmarshal_1_0(objt,ctx);
        ctx.parsePastCurrentEndTag(null,"ServiceBundleList");
        return objt;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        ListOfServiceBundleType objt = (ListOfServiceBundleType)obj;
        ctx.startTagNamespaces(0,"ServiceBundleList",new int[] {3},new String[] {"ns1"}).closeStartContent();
        ListOfServiceBundleType.JiBX_farelogix_ndc_marshal_1_0(objt,ctx);
        // Writes the closing tag with the same index and name as the start tag so the element is
        // well formed.
        ctx.endTag(0,"ServiceBundleList");
        ictx.popNamespaces();
    }
}
