/*
 * Writes an AggregatorID object as an AggregatorID element with attributes and reads it back,
 * implementing both JiBX marshaller and unmarshaller. Marshalling pushes the factory's namespaces,
 * opens the start tag with the ns1 prefix declared, has the data class write attributes and then
 * content around the closing of that tag, ends the tag and pops the namespaces. Unmarshalling
 * creates an object when passed null, reads attributes while parked on the start tag, then
 * consumes the tag, reads the content and consumes the end tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcAggregatorID_access implements IUnmarshaller, IMarshaller
{
    
    
    public JiBX_farelogix_ndcAggregatorID_access() {}
    
    public final boolean isExtension(String mapped) {
        return mapped.equals(AggregatorID.class.getName());
    }
    
    public final void marshal(Object obj,
     IMarshallingContext mctx) throws JiBXException {
        mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)mctx;
        AggregatorID inst = (AggregatorID)obj;
        ctx.startTagNamespaces(0, "AggregatorID", new int[] {
         3 }, new String[] {
         "ns1" });
        // Attributes must be written before closeStartContent, since they belong inside the
        // still-open start tag.
        AggregatorID.JiBX_farelogix_ndc_marshalAttr_2_0(inst, ctx);
        ctx.closeStartContent();
        AggregatorID.JiBX_farelogix_ndc_marshal_2_0(inst, ctx);
        ctx.endTag(0, "AggregatorID");
        mctx.popNamespaces();
    }
    
    public final Object unmarshal(Object obj,
     IUnmarshallingContext ictx) throws JiBXException {
        // The casts run before the null check, and casting null is allowed, so a null argument
        // reaches the creation branch below.
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        AggregatorID inst = (AggregatorID)obj;
        if (obj == null) {
            inst = AggregatorID.JiBX_farelogix_ndc_newinstance_2_0(inst, ctx);
        }
        // The parser halts on the start tag so its attributes are still available for the next
        // call. Only after that is the tag consumed.
        ctx.parseToStartTag(null, "AggregatorID");
        inst = AggregatorID.JiBX_farelogix_ndc_unmarshalAttr_2_0(inst, ctx);
        ctx.parsePastStartTag(null, "AggregatorID");
        inst = AggregatorID.JiBX_farelogix_ndc_unmarshal_2_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "AggregatorID");
        return inst;
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        if (ictx.isAt(null, "AggregatorID")) {
            return true;
        } else {
            return false;
        }
    }
}
