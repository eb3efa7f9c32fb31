/*
 * Converts CodesetMetadatas objects to and from a CodesetMetadatas element through the JiBX
 * runtime, with no namespace and no attributes. Unmarshalling steps past the start tag, lets the
 * class's static helper read the content, then consumes the end tag. Marshalling mirrors this,
 * wrapping the helper's output in tags inside a pushed namespace scope.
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
public class JiBX_farelogix_ndcCodesetMetadatas_access
 implements IUnmarshaller, IMarshaller
{
    
    
    /**
     * Constructor.
     */
    public JiBX_farelogix_ndcCodesetMetadatas_access() {
    }
 
    public final boolean isExtension(String mapped) {
        return mapped.equals("com.evtavan.farelogix.ndc.CodesetMetadatas");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Returns true only at a CodesetMetadatas start tag in no namespace. It does not move the
        // parser.
        return ictx.isAt(null, "CodesetMetadatas");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        CodesetMetadatas newobj = null;
        if (obj == null) {
            // Builds a fresh instance only when the caller passes null. Otherwise the given object
            // is reused and must be a CodesetMetadatas, or the cast fails.
            newobj = CodesetMetadatas.JiBX_farelogix_ndc_newinstance_1_0(newobj, ctx);
        } else {
            newobj = (CodesetMetadatas)obj;
        }
        // unmarshal body
        ctx.parsePastStartTag(null, "CodesetMetadatas");
        // Reassigns newobj from the helper's return value. The returned object is what the caller
        // receives.
        newobj = CodesetMetadatas.JiBX_farelogix_ndc_unmarshal_1_0(newobj, ctx);
        ctx.parsePastCurrentEndTag(null, "CodesetMetadatas");
        return newobj;
    }
 
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        CodesetMetadatas inst = (CodesetMetadatas)obj;
        // Writes the tag at namespace index 0 and declares index 3 as ns1 for the content below.
        ctx.startTagNamespaces(0, "CodesetMetadatas", new int[] { 3 }, new String[] { "ns1" });
        ctx.closeStartContent();
        CodesetMetadatas.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "CodesetMetadatas");
        // Undoes the earlier pushNamespaces so that the caller's namespace scope is restored.
        ctx.popNamespaces();
    }
}
