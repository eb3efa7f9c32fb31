package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/** 
 * JiBX marshalling helper class for accessing otherwise inaccessible value and creation items.
 */
public class JiBX_farelogix_ndcPOASender_access implements IUnmarshaller, IMarshaller
{
    /**
     * @param ictx 
     * @return whether present
     * @exception JiBXException 
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Checks only the local name with no namespace, so a POA_Sender element in any namespace
        // counts as present.
        return ictx.isAt(null, "POA_Sender");
    }
    
    /**
     * @param obj
     * @param ictx 
     * @return POASender object
     * @throws JiBXException
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // access unmarshalling context
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        
        // check for necessary create
        POASender newobj;
        if (obj == null) {
            // A null target means no existing instance was supplied, so a fresh one is created;
            // otherwise the caller's object is filled in place.
            newobj = POASender.JiBX_farelogix_ndc_newinstance_6_0((POASender) obj, ctx);
        } else {
            newobj = (POASender)obj;
        }
        
        // unmarshal using supporting method
        ctx.parseToStartTag(null, "POA_Sender");
        // Attributes must be read before parsePastStartTag, because once the parser moves past the
        // start tag its attributes are no longer readable.
        newobj = POASender.JiBX_farelogix_ndc_unmarshalAttr_6_0(newobj, ctx);
        ctx.parsePastStartTag(null, "POA_Sender");
        newobj = POASender.JiBX_farelogix_ndc_unmarshal_6_0(newobj, ctx);
        ctx.parsePastCurrentEndTag(null, "POA_Sender");

        
        return newobj;
    }
    
    /**
     * @param obj  
     * @param ictx 
     * @throws JiBXException
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // access marshalling context
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        
        // marshal using supporting method
        POASender typed = (POASender)obj;
        // Namespace index 3 is declared with prefix ns1 on this element; the element name itself
        // uses index 0, the empty namespace.
        ctx.startTagNamespaces(0, "POA_Sender", new int[] { 3 }, new String[] { "ns1" });
        POASender.JiBX_farelogix_ndc_marshalAttr_6_0(typed, ctx);
        ctx.closeStartContent();
        POASender.JiBX_farelogix_ndc_marshal_6_0(typed, ctx);
        ctx.endTag(0, "POA_Sender");
        // Must pair with the pushNamespaces call at the top; if marshalling throws midway, the
        // push is left unbalanced.
        ictx.popNamespaces();
    }
    
    
    /**
     * @param cname 
     * @return whether extension
     */
    public final boolean isExtension(String cname) {
        // Exact class name match only, so subclasses of POASender are not reported as extensions.
        return cname.equals("com.evtavan.farelogix.ndc.POASender");
    }
    
}
