/*
 * Maps an AffinityReferencePointDepartType object to and from a ReferencePointDeparture element
 * that has no attributes, and acts as both marshaller and unmarshaller for the JiBX runtime. To
 * write, it pushes the factory's namespace set, opens the tag with the ns1 prefix declared, lets
 * the data class's static helper write the content, then ends the tag and pops the namespaces. To
 * read, it steps past the start tag, lets the data class fill the object, and steps past the end
 * tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcAffinityReferencePointDepartType_access implements IUnmarshaller, IMarshaller
{
    
    
    public JiBX_farelogix_ndcAffinityReferencePointDepartType_access() {}
    
    public final boolean isExtension(String mapped) {
        return mapped.equals(AffinityReferencePointDepartType.class.getName());
    }
    
    public final void marshal(Object obj,
     IMarshallingContext mctx) throws JiBXException {
        mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)mctx;
        AffinityReferencePointDepartType inst = (AffinityReferencePointDepartType)obj;
        // The start tag is closed right away because this element has no attributes. The helper's
        // content must come after a closed start tag.
        ctx.startTagNamespaces(0, "ReferencePointDeparture", new int[] {
         3 }, new String[] {
         "ns1" }).closeStartContent();
        AffinityReferencePointDepartType.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "ReferencePointDeparture");
        // This pairs with the push at the top of the method, so elements written after this one
        // resolve prefixes against the caller's namespace set again.
        mctx.popNamespaces();
    }
    
    public final Object unmarshal(Object obj,
     IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        AffinityReferencePointDepartType inst = (AffinityReferencePointDepartType)obj;
        // A null target means a fresh object is needed, so the data class builds one. Otherwise
        // the supplied object goes to the helper.
        if (obj == null) {
            inst = AffinityReferencePointDepartType.JiBX_farelogix_ndc_newinstance_1_0(inst, ctx);
        }
        ctx.parsePastStartTag(null, "ReferencePointDeparture");
        inst = AffinityReferencePointDepartType.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "ReferencePointDeparture");
        return inst;
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        if (ictx.isAt(null, "ReferencePointDeparture")) {
            return true;
        } else {
            return false;
        }
    }
}
