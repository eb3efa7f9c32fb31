/*
 * Binds ContactMetadata objects to a ContactMetadata element with no namespace through the JiBX
 * runtime, with attributes and a body. Unmarshalling runs in a fixed order: build or reuse the
 * instance, stop at the start tag for attributes, step inside for the body, then consume the end
 * tag. Marshalling mirrors that order inside a pushed namespace scope. The static 2_0 helpers on
 * ContactMetadata do the per-field work.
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
public class JiBX_farelogix_ndcContactMetadata_access
 implements IUnmarshaller, IMarshaller
{
    
    
    /**
     * Constructor.
     */
    public JiBX_farelogix_ndcContactMetadata_access() {
    }
 
    public final boolean isExtension(String mapped) {
        // Compares the class name exactly. A null argument throws NullPointerException.
        return mapped.equals("com.evtavan.farelogix.ndc.ContactMetadata");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Returns true only when the parser is at a ContactMetadata start tag in no namespace.
        return ictx.isAt(null, "ContactMetadata");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ContactMetadata newobj = null;
        if (obj == null) {
            // Takes this branch only for a null obj. A non-null obj must already be a
            // ContactMetadata and is filled in place.
            newobj = ContactMetadata.JiBX_farelogix_ndc_newinstance_2_0(newobj, ctx);
        } else {
            newobj = (ContactMetadata)obj;
        }
        // attributes are read before moving past the start tag
        ctx.parseToStartTag(null, "ContactMetadata");
        // Reads attributes from the start tag before it is passed. Moving this call after
        // parsePastStartTag would leave no attributes to read.
        newobj = ContactMetadata.JiBX_farelogix_ndc_unmarshalAttr_2_0(newobj, ctx);
        // unmarshal body
        ctx.parsePastStartTag(null, "ContactMetadata");
        newobj = ContactMetadata.JiBX_farelogix_ndc_unmarshal_2_0(newobj, ctx);
        // Leaves the parser just after this element's end tag, ready for the next sibling.
        ctx.parsePastCurrentEndTag(null, "ContactMetadata");
        return newobj;
    }
 
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        ContactMetadata inst = (ContactMetadata)obj;
        ctx.startTagNamespaces(0, "ContactMetadata", new int[] { 3 }, new String[] { "ns1" });
        // Writes attributes while the start tag is still open, which is why this call sits before
        // closeStartContent.
        ContactMetadata.JiBX_farelogix_ndc_marshalAttr_2_0(inst, ctx);
        ctx.closeStartContent();
        ContactMetadata.JiBX_farelogix_ndc_marshal_2_0(inst, ctx);
        ctx.endTag(0, "ContactMetadata");
        // Restores the namespace scope that was pushed at the start, so the caller's later
        // elements are unaffected.
        ctx.popNamespaces();
    }
}
