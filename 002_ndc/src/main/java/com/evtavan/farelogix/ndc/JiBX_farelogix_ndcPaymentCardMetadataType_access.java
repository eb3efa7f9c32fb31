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
public class JiBX_farelogix_ndcPaymentCardMetadataType_access implements IUnmarshaller, IMarshaller
{
    /**
     * @param ictx 
     * @return whether present
     * @exception JiBXException 
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Matches the local name PaymentCardMetadata regardless of namespace.
        return ictx.isAt(null, "PaymentCardMetadata");
    }
    
    /**
     * @param obj
     * @param ictx 
     * @return PaymentCardMetadataType object
     * @throws JiBXException
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // access unmarshalling context
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        
        // check for necessary create
        PaymentCardMetadataType newobj;
        if (obj == null) {
            // A null argument gets a new instance; a non-null one is reused, and the cast fails if
            // the object is of another type.
            newobj = PaymentCardMetadataType.JiBX_farelogix_ndc_newinstance_1_0((PaymentCardMetadataType) obj, ctx);
        } else {
            newobj = (PaymentCardMetadataType)obj;
        }
        
        // unmarshal using supporting method
        ctx.parseToStartTag(null, "PaymentCardMetadata");
        // Must run before parsePastStartTag, because attributes are unavailable once the parser
        // leaves the start tag.
        newobj = PaymentCardMetadataType.JiBX_farelogix_ndc_unmarshalAttr_1_0(newobj, ctx);
        ctx.parsePastStartTag(null, "PaymentCardMetadata");
        newobj = PaymentCardMetadataType.JiBX_farelogix_ndc_unmarshal_1_0(newobj, ctx);
        ctx.parsePastCurrentEndTag(null, "PaymentCardMetadata");

        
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
        PaymentCardMetadataType typed = (PaymentCardMetadataType)obj;
        // Prefix ns1 is declared for namespace index 3 here, and the tag itself is written in
        // namespace index 0.
        ctx.startTagNamespaces(0, "PaymentCardMetadata", new int[] { 3 }, new String[] { "ns1" });
        PaymentCardMetadataType.JiBX_farelogix_ndc_marshalAttr_1_0(typed, ctx);
        // Attributes have to be emitted before this call closes the start tag.
        ctx.closeStartContent();
        PaymentCardMetadataType.JiBX_farelogix_ndc_marshal_1_0(typed, ctx);
        ctx.endTag(0, "PaymentCardMetadata");
        // Matches the pushNamespaces at the top; if anything throws before this line, the pushed
        // namespaces stay on the context.
        ictx.popNamespaces();
    }
    
    
    /**
     * @param cname 
     * @return whether extension
     */
    public final boolean isExtension(String cname) {
        // Only the exact PaymentCardMetadataType class name returns true.
        return cname.equals("com.evtavan.farelogix.ndc.PaymentCardMetadataType");
    }
    
}
