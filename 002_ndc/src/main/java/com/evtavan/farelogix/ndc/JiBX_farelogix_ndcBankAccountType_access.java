/*
 * Converts a BankAccountType object to and from a BankAccount element with JiBX, delegating the
 * field work to static methods of that class. On input it reads the attributes at the start tag
 * before stepping inside for the nested elements and text, then steps past the end tag. On output
 * it pushes the binding's namespace table, writes the attributes into the still-open start tag,
 * closes it, writes the children, and then ends the element and pops the table.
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

public class JiBX_farelogix_ndcBankAccountType_access implements IUnmarshaller, IMarshaller
{
    /**
     * True only when the parser is positioned at a BankAccount start tag with no namespace;
     * nothing is consumed.
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "BankAccount");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // When no object is supplied, the static factory method creates one; otherwise the given
        // object is reused and must be a BankAccountType.
        if(obj == null) obj = com.evtavan.farelogix.ndc.
            BankAccountType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        BankAccountType inst = (BankAccountType)obj;
        ctx.parseToStartTag(null, "BankAccount");
        // The start tag is current at this point, so the attributes are available; after
        // parsePastStartTag they would no longer be.
        inst = com.evtavan.farelogix.ndc.
            BankAccountType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst, ctx);
        // now start processing nested elements and nested text
        ctx.parsePastStartTag(null, "BankAccount");
        inst = com.evtavan.farelogix.ndc.
            BankAccountType.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        // Consumes the closing tag so the enclosing reader resumes after this element.
        ctx.parsePastCurrentEndTag(null, "BankAccount");
        return inst;
    }                                                                                        
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        
        // Switches to the named factory's namespace table so that the index-based tag calls
        // resolve against it; popNamespaces at the end restores the previous one.
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        BankAccountType inst = (BankAccountType)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // The start tag stays open for marshalAttr; closeStartContent is called only after the
        // attributes are written.
        ctx.startTagNamespaces(0, "BankAccount", new int[] {3},
            new String[] {"ns1"});
        com.evtavan.farelogix.ndc.BankAccountType.
            JiBX_farelogix_ndc_marshalAttr_1_0(inst, ctx);
        ctx.closeStartContent();
        com.evtavan.farelogix.ndc.BankAccountType.
            JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "BankAccount");
        ictx.popNamespaces();
    }                                                             
                  
    
    public final boolean isExtension(String mapping) {
        // The exact class name returns true; any other string returns false, and null throws
        // NullPointerException.
        if (!(mapping.equals("com.evtavan.farelogix.ndc.BankAccountType")))
            return false;
        return true;
    }
}
