/*
 * Maps a BaseFareTransactionType object to and from a BaseFare element with no namespace by means
 * of JiBX. There is no attribute step, so unmarshal steps straight past the start tag into the
 * type's content reader, and marshal closes the start tag in the same chained call. The namespace
 * table is pushed before the write and popped after the end tag.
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
 * JiBX Direct marshaller aid class - not to be used directly.
**/

public class JiBX_farelogix_ndcBaseFareTransactionType_access implements IUnmarshaller, IMarshaller
{
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Peeks at the current start tag without advancing and reports whether it is BaseFare with
        // no namespace.
        return ictx.isAt(null, "BaseFare");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // A null argument means a new instance is built; a supplied object is updated in place
        // instead.
        if(obj == null) obj = com.evtavan.farelogix.ndc.
            BaseFareTransactionType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        BaseFareTransactionType inst = (BaseFareTransactionType)obj;
        // No attributes are read, so the parser moves directly past the start tag to the nested
        // content.
        ctx.parsePastStartTag(null, "BaseFare");
        inst = com.evtavan.farelogix.ndc.
            BaseFareTransactionType.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        // The content reader has to stop at this end tag; consuming it leaves the parser after the
        // element for the caller.
        ctx.parsePastCurrentEndTag(null, "BaseFare");
        return inst;
    }                                                                                        
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        BaseFareTransactionType inst = (BaseFareTransactionType)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // Because this type writes no attributes, the start tag is closed at once in the same
        // chained call.
        ctx.startTagNamespaces(0, "BaseFare", new int[] {3},
            new String[] {"ns1"}).closeStartContent();
        com.evtavan.farelogix.ndc.BaseFareTransactionType.
            JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "BaseFare");
        ictx.popNamespaces();
    }                                                             
                  
    
    public final boolean isExtension(String mapping) {
        // True only for the exact BaseFareTransactionType class name; a null argument throws
        // NullPointerException.
        if (!(mapping.equals("com.evtavan.farelogix.ndc.BaseFareTransactionType")))
            return false;
        return true;
    }
}
