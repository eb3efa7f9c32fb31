/*
 * Converts ErrorsType objects to and from an Errors XML element, handing the body to ErrorsType's
 * static content hooks. Unmarshalling skips past the start tag, reads the content and consumes the
 * end tag; marshalling writes an attribute-free start tag and the content, then closes the
 * element. The namespace set is pushed for the duration of each marshal call.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcErrorsType_access
 implements IUnmarshaller, IMarshaller
{
    
    
    public final boolean isExtension(String mapped) {
        // True only for the exact name com.evtavan.farelogix.ndc.ErrorsType; a null argument
        // throws a NullPointerException.
        return mapped.equals("com.evtavan.farelogix.ndc.ErrorsType");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // The element name Errors differs from the class name ErrorsType.
        return ictx.isAt(null, "Errors");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ErrorsType inst;
        
        // A null target builds a fresh ErrorsType; otherwise the caller's object is filled and
        // returned.
        if (obj == null) {
            
            inst = ErrorsType.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            
        } else {
            inst = (ErrorsType)obj;
        }
        // No attributes are read for this element, so the parser passes the start tag immediately.
        ctx.parsePastStartTag(null, "Errors");
        inst =
            ErrorsType.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "Errors");
        return inst;
        
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        ErrorsType inst = (ErrorsType)obj;
        // The start tag is closed at once because no attributes are written.
        ctx.startTagNamespaces(0, "Errors", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
        ErrorsType.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "Errors");
        ictx.popNamespaces();
    }
}
