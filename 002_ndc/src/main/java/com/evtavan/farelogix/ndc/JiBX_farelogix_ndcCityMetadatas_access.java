/*
 * Reads and writes a CityMetadatas object as a CityMetadatas XML element through the JiBX runtime,
 * matching the element with no namespace when reading. These methods handle only the element's
 * start and end tags. The static helpers on CityMetadatas read and write everything between them.
 * No attributes are read or written.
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
public class JiBX_farelogix_ndcCityMetadatas_access
 implements IUnmarshaller, IMarshaller
{
    
    
    /**
     * Constructor.
     */
    public JiBX_farelogix_ndcCityMetadatas_access() {
    }
 
    public final boolean isExtension(String mapped) {
        // Matches the fully qualified class name exactly and is case-sensitive. A null argument
        // throws NullPointerException.
        return mapped.equals("com.evtavan.farelogix.ndc.CityMetadatas");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "CityMetadatas");
    }
    
    /**
     * A non-null obj is filled in place instead of a new instance being built. Callers must keep
     * the returned value, because the helper's result replaces newobj.
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        CityMetadatas newobj = null;
        if (obj == null) {
            newobj = CityMetadatas.JiBX_farelogix_ndc_newinstance_1_0(newobj, ctx);
        } else {
            newobj = (CityMetadatas)obj;
        }
        // unmarshal body
        ctx.parsePastStartTag(null, "CityMetadatas");
        newobj = CityMetadatas.JiBX_farelogix_ndc_unmarshal_1_0(newobj, ctx);
        ctx.parsePastCurrentEndTag(null, "CityMetadatas");
        return newobj;
    }
 
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        // This push must be matched by the popNamespaces at the end, so that sibling and parent
        // elements see the outer namespace set again.
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        CityMetadatas inst = (CityMetadatas)obj;
        // Opens the tag at namespace index 0 and declares index 3 with prefix ns1 on it, so nested
        // content can use that prefix.
        ctx.startTagNamespaces(0, "CityMetadatas", new int[] { 3 }, new String[] { "ns1" });
        ctx.closeStartContent();
        CityMetadatas.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "CityMetadatas");
        ctx.popNamespaces();
    }
}
