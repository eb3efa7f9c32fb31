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
public class JiBX_farelogix_ndcPaymentAddrType_access implements IUnmarshaller, IMarshaller
{
    /**
     * @param ictx 
     * @return whether present
     * @exception JiBXException 
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // The element is named PaymentAddress, not after the class, and is matched in any
        // namespace.
        return ictx.isAt(null, "PaymentAddress");
    }
    
    /**
     * @param obj
     * @param ictx 
     * @return PaymentAddrType object
     * @throws JiBXException
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // access unmarshalling context
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        
        // check for necessary create
        PaymentAddrType newobj;
        if (obj == null) {
            // Creates a new object only when none is passed in; otherwise the supplied one is
            // populated.
            newobj = PaymentAddrType.JiBX_farelogix_ndc_newinstance_1_0((PaymentAddrType) obj, ctx);
        } else {
            newobj = (PaymentAddrType)obj;
        }
        
        // unmarshal using supporting method
        ctx.parseToStartTag(null, "PaymentAddress");
        // Attributes are readable only while positioned on the start tag, so this call must sit
        // between the two start-tag parse calls.
        newobj = PaymentAddrType.JiBX_farelogix_ndc_unmarshalAttr_1_0(newobj, ctx);
        ctx.parsePastStartTag(null, "PaymentAddress");
        newobj = PaymentAddrType.JiBX_farelogix_ndc_unmarshal_1_0(newobj, ctx);
        ctx.parsePastCurrentEndTag(null, "PaymentAddress");

        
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
        PaymentAddrType typed = (PaymentAddrType)obj;
        // Declares ns1 for namespace index 3 on this element; the element name itself stays in
        // index 0.
        ctx.startTagNamespaces(0, "PaymentAddress", new int[] { 3 }, new String[] { "ns1" });
        PaymentAddrType.JiBX_farelogix_ndc_marshalAttr_1_0(typed, ctx);
        // Closes the start tag once the attributes have been written; content follows after this.
        ctx.closeStartContent();
        PaymentAddrType.JiBX_farelogix_ndc_marshal_1_0(typed, ctx);
        ctx.endTag(0, "PaymentAddress");
        // Pops the namespaces pushed at the top; the push and pop must remain balanced.
        ictx.popNamespaces();
    }
    
    
    /**
     * @param cname 
     * @return whether extension
     */
    public final boolean isExtension(String cname) {
        // Exact name comparison, so subclasses of PaymentAddrType are excluded.
        return cname.equals("com.evtavan.farelogix.ndc.PaymentAddrType");
    }
    
}
