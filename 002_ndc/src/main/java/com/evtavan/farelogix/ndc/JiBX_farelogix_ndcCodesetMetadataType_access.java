/*
 * Maps CodesetMetadataType objects to an element named CodesetMetadata, not one named after the
 * class, through the JiBX runtime, with no namespace. Reading collects attributes at the start tag
 * and then the body. Writing emits attributes into the open start tag, then the body and the end
 * tag. All four static helpers used here carry the 2_0 suffix and work on the same instance in
 * turn.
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
public class JiBX_farelogix_ndcCodesetMetadataType_access
 implements IUnmarshaller, IMarshaller
{
    
    
    /**
     * Constructor.
     */
    public JiBX_farelogix_ndcCodesetMetadataType_access() {
    }
 
    public final boolean isExtension(String mapped) {
        return mapped.equals("com.evtavan.farelogix.ndc.CodesetMetadataType");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Looks for CodesetMetadata, the element name, rather than the class name that isExtension
        // compares against.
        return ictx.isAt(null, "CodesetMetadata");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        CodesetMetadataType newobj = null;
        if (obj == null) {
            // The factory, attribute, body and marshal helpers all belong to the same 2_0 set, so
            // a change to one set of helpers has to be carried through to all of them.
            newobj = CodesetMetadataType.JiBX_farelogix_ndc_newinstance_2_0(newobj, ctx);
        } else {
            newobj = (CodesetMetadataType)obj;
        }
        // attributes are read before moving past the start tag
        ctx.parseToStartTag(null, "CodesetMetadata");
        // Fills fields from the start tag's attributes before any child content is parsed.
        newobj = CodesetMetadataType.JiBX_farelogix_ndc_unmarshalAttr_2_0(newobj, ctx);
        // unmarshal body
        ctx.parsePastStartTag(null, "CodesetMetadata");
        newobj = CodesetMetadataType.JiBX_farelogix_ndc_unmarshal_2_0(newobj, ctx);
        ctx.parsePastCurrentEndTag(null, "CodesetMetadata");
        return newobj;
    }
 
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        CodesetMetadataType inst = (CodesetMetadataType)obj;
        ctx.startTagNamespaces(0, "CodesetMetadata", new int[] { 3 }, new String[] { "ns1" });
        // Must run before closeStartContent, while the CodesetMetadata start tag is still open to
        // take attributes.
        CodesetMetadataType.JiBX_farelogix_ndc_marshalAttr_2_0(inst, ctx);
        ctx.closeStartContent();
        CodesetMetadataType.JiBX_farelogix_ndc_marshal_2_0(inst, ctx);
        // The end tag uses namespace index 0 and the name CodesetMetadata, matching the start tag
        // written above.
        ctx.endTag(0, "CodesetMetadata");
        ctx.popNamespaces();
    }
}
