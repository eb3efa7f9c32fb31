/*
 * Maps a PrimaryContact object to and from a PrimaryContact XML element for the JiBX runtime.
 * Content handling lives in PrimaryContact's static JiBX methods. This class only frames that
 * content with start and end tags, reading and writing no attributes.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcPrimaryContact_access
 implements IUnmarshaller, IMarshaller
{
    
    
    public JiBX_farelogix_ndcPrimaryContact_access() {
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "PrimaryContact");
    }
    
    /**
     * A given object is filled in place, while a null one is replaced by a new instance. The
     * caller receives the value returned by the content reader.
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        if (obj == null) {
            obj = PrimaryContact.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        }
        PrimaryContact inst = (PrimaryContact)obj;
        
        ctx.parsePastStartTag(null, "PrimaryContact");
        inst = PrimaryContact.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "PrimaryContact");
        return inst;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        
        PrimaryContact inst = (PrimaryContact)obj;
        // Writes the start tag with namespace index 0 and declares the namespace at index 3 under
        // the prefix ns1, taken from the table pushed above.
        ctx.startTagNamespaces(0, "PrimaryContact", 
                                      new int[] { 3 },
                                      new String[] { "ns1" });
                ctx.closeStartContent();
        PrimaryContact.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "PrimaryContact");
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(String uri) {
        boolean match = false;
        if (uri.equals("com.evtavan.farelogix.ndc.PrimaryContact")) {
            match = true;
        }
        return match;
    }
}
