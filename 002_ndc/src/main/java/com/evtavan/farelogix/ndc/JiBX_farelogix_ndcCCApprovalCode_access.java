/*
 * Reads and writes a CCApprovalCode object as a namespaced CCApprovalCode element through JiBX,
 * delegating the element body to the type's static methods. Unlike an element with no namespace,
 * both the presence check and the parse steps require the namespace URI as well as the name. When
 * writing, the element is opened and ended under namespace index 3, which the same start tag also
 * declares with the prefix ns1. No attributes are read or written.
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

public class JiBX_farelogix_ndcCCApprovalCode_access implements IUnmarshaller, IMarshaller
{
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Matches only when both the local name and the namespace URI agree; a CCApprovalCode
        // element in another namespace gives false.
        return ictx.isAt("http://ndc.farelogix.com/aug", "CCApprovalCode");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // Builds a new instance only for a null argument, and otherwise fills the one supplied.
        if(obj == null) obj = com.evtavan.farelogix.ndc.
            CCApprovalCode.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        CCApprovalCode inst = (CCApprovalCode)obj;
        // The namespace URI must match here too, or the parser will not accept this start tag.
        ctx.parsePastStartTag("http://ndc.farelogix.com/aug", "CCApprovalCode");
        inst = com.evtavan.farelogix.ndc.
            CCApprovalCode.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        // Consumes the namespaced end tag so that parsing resumes after this element.
        ctx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "CCApprovalCode");
        return inst;
    }                                                                                        
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        CCApprovalCode inst = (CCApprovalCode)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // Uses index 3 for the element name, the same index this tag declares with the prefix ns1,
        // and closes the tag at once because no attributes follow.
        ctx.startTagNamespaces(3, "CCApprovalCode", new int[] {3},
            new String[] {"ns1"}).closeStartContent();
        com.evtavan.farelogix.ndc.CCApprovalCode.
            JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        // The index and name must match those of the start tag for the output to nest correctly.
        ctx.endTag(3, "CCApprovalCode");
        ictx.popNamespaces();
    }                                                             
                  
    
    public final boolean isExtension(String mapping) {
        // True only for the exact CCApprovalCode class name; null input throws
        // NullPointerException.
        if (!(mapping.equals("com.evtavan.farelogix.ndc.CCApprovalCode")))
            return false;
        return true;
    }
}
