package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX binding support class.
 */
public class JiBX_farelogix_ndcContactMetadatas_access implements IUnmarshaller, IMarshaller
{
    
    /**
     * Constructor.
     */
    public JiBX_farelogix_ndcContactMetadatas_access() {}
    
    /**
     * Test if extension class.
     * @param clas name of class
     * @return <code>true</code> if extension, <code>false</code> if not
     */
    public final boolean isExtension(String clas) {
        // Only the exact fully qualified name of ContactMetadatas matches; subclass names and
        // short names give false.
        if (!clas.equals("com.evtavan.farelogix.ndc.ContactMetadatas")) return false;
        return true;
    }
    /**
     * Test if mapped class present at current unmarshalling location.
     * @param ictx unmarshalling context
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Null namespace means the element name alone decides presence at the current parser
        // position.
        return ictx.isAt(null, "ContactMetadatas");
    }
    
    /**
     * Unmarshal as extension.
     * @return unmarshalled object
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // When no target object is supplied a new one is created, so a passed-in instance is
        // filled in place instead.
        if (obj == null) obj = ContactMetadatas.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        ContactMetadatas instance = (ContactMetadatas)obj;
        
        // begin unmarshalling of com.evtavan.farelogix.ndc.ContactMetadatas
        ctx.parsePastStartTag(null, "ContactMetadatas");
        // The returned reference replaces the local one, since the child unmarshal step may hand
        // back a different object.
        instance = ContactMetadatas.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
        ctx.parsePastCurrentEndTag(null, "ContactMetadatas");
        return instance;
    }
    
    /**
     * Marshal as extension.
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // Namespaces are pushed before any tag is written and popped at the end, so the two calls
        // must stay paired.
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        ContactMetadatas instance = (ContactMetadatas)obj;
        
        // start marshalling of com.evtavan.farelogix.ndc.ContactMetadatas
        ctx.startTagNamespaces(0, "ContactMetadatas", new int[] { 3 }, new String[] { "ns1" });
        // No attributes are written, so the start tag is closed right away before child content.
        ctx.closeStartContent();
        ContactMetadatas.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
        ctx.endTag(0, "ContactMetadatas");
        ictx.popNamespaces();
    }
}
