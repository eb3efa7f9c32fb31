/*
 * Reads and writes a BankAccountMethodType object as a BankAccountMethod element through JiBX,
 * handing attribute and child handling to static methods on that class. Unmarshalling reads the
 * attributes while the parser still sits on the start tag, then the nested content, then consumes
 * the end tag. Marshalling follows the same order: it writes the attributes into the open start
 * tag, closes it, writes the content and ends the element.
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

public class JiBX_farelogix_ndcBankAccountMethodType_access implements IUnmarshaller, IMarshaller
{
    /**
     * Lets a caller test for an optional element without consuming input; it is true only when the
     * current start tag is BankAccountMethod with no namespace.
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "BankAccountMethod");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // A null target gets a fresh instance from the type's factory method; a non-null target is
        // filled in place, and an object of another class fails the cast below.
        if(obj == null) obj = com.evtavan.farelogix.ndc.
            BankAccountMethodType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        BankAccountMethodType inst = (BankAccountMethodType)obj;
        ctx.parseToStartTag(null, "BankAccountMethod");
        // The attributes can only be read here, before parsePastStartTag moves off the start tag,
        // so these two steps cannot be swapped.
        inst = com.evtavan.farelogix.ndc.
            BankAccountMethodType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst, ctx);
        // now start processing nested elements and nested text
        ctx.parsePastStartTag(null, "BankAccountMethod");
        inst = com.evtavan.farelogix.ndc.
            BankAccountMethodType.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        // The content reader must leave the parser at this element's end tag; consuming it hands
        // the parent reader the input that follows.
        ctx.parsePastCurrentEndTag(null, "BankAccountMethod");
        return inst;
    }                                                                                        
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        BankAccountMethodType inst = (BankAccountMethodType)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // The start tag is left open so that the attribute writer below can add to it, and
        // closeStartContent must come before any child content.
        ctx.startTagNamespaces(0, "BankAccountMethod", new int[] {3},
            new String[] {"ns1"});
        com.evtavan.farelogix.ndc.BankAccountMethodType.
            JiBX_farelogix_ndc_marshalAttr_1_0(inst, ctx);
        ctx.closeStartContent();
        com.evtavan.farelogix.ndc.BankAccountMethodType.
            JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "BankAccountMethod");
        ictx.popNamespaces();
    }                                                             
                  
    
    public final boolean isExtension(String mapping) {
        // Matches only this exact class name; a null mapping throws NullPointerException.
        if (!(mapping.equals("com.evtavan.farelogix.ndc.BankAccountMethodType")))
            return false;
        return true;
    }
}
