/*
 * Binds ClassOfService objects to a namespaced ClassOfService element through the JiBX runtime,
 * covering both the element's attributes and its content. When reading, the code stops at the
 * start tag to collect attributes, then moves inside for the body. When writing, it puts
 * attributes into the still-open start tag before closing it, then writes the body and the end
 * tag. The static helpers on ClassOfService do the field-level work in both directions.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX <code>IUnmarshaller</code> and <code>IMarshaller</code> implementation class.
 */
public class JiBX_farelogix_ndcClassOfService_access
 implements IUnmarshaller, IMarshaller
{
    
    
    /**
     * Constructor.
     */
    public JiBX_farelogix_ndcClassOfService_access() {
    }
 
    public final boolean isExtension(String mapped) {
        return mapped.equals("com.evtavan.farelogix.ndc.ClassOfService");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Checks both the namespace URI and the local name, so a ClassOfService element in no
        // namespace or in another namespace is not recognised.
        return ictx.isAt("http://ndc.farelogix.com/aug", "ClassOfService");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ClassOfService newobj = null;
        if (obj == null) {
            newobj = ClassOfService.JiBX_farelogix_ndc_newinstance_1_0(newobj, ctx);
        } else {
            newobj = (ClassOfService)obj;
        }
        // attributes are read before moving past the start tag
        ctx.parseToStartTag("http://ndc.farelogix.com/aug", "ClassOfService");
        newobj = ClassOfService.JiBX_farelogix_ndc_unmarshalAttr_1_0(newobj, ctx);
        ctx.parsePastStartTag("http://ndc.farelogix.com/aug", "ClassOfService");
        // unmarshal body
        newobj = ClassOfService.JiBX_farelogix_ndc_unmarshal_1_0(newobj, ctx);
        ctx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "ClassOfService");
        return newobj;
    }
 
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        ClassOfService inst = (ClassOfService)obj;
        // Unlike the no-namespace elements, this tag is written at namespace index 3, the same
        // index this call declares with prefix ns1.
        ctx.startTagNamespaces(3, "ClassOfService", new int[] { 3 }, new String[] { "ns1" });
        // Attributes must be written here, between opening the tag and closeStartContent. After
        // the start tag is closed there is no open tag left to attach them to.
        ClassOfService.JiBX_farelogix_ndc_marshalAttr_1_0(inst, ctx);
        ctx.closeStartContent();
        ClassOfService.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(3, "ClassOfService");
        ctx.popNamespaces();
    }
}
