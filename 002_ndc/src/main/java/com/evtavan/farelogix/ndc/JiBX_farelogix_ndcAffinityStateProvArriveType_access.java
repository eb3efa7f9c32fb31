/*
 * Converts between an AffinityStateProvArriveType object and a StateProvArrival element,
 * implementing both JiBX marshaller and unmarshaller. Output wraps the data class's content helper
 * in a start tag declaring the ns1 prefix and a matching end tag, inside a push/pop of the
 * factory's namespaces. Input optionally creates the object, consumes the start tag, delegates
 * content parsing to the data class, and consumes the end tag. The element carries no attributes.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcAffinityStateProvArriveType_access implements IUnmarshaller, IMarshaller
{
    
    
    public JiBX_farelogix_ndcAffinityStateProvArriveType_access() {}
    
    public final boolean isExtension(String mapped) {
        return mapped.equals(AffinityStateProvArriveType.class.getName());
    }
    
    public final void marshal(Object obj,
     IMarshallingContext mctx) throws JiBXException {
        // The factory's namespace definitions must be active before the ns1 prefix is used in the
        // start tag below.
        mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)mctx;
        AffinityStateProvArriveType inst = (AffinityStateProvArriveType)obj;
        ctx.startTagNamespaces(0, "StateProvArrival", new int[] {
         3 }, new String[] {
         "ns1" }).closeStartContent();
        AffinityStateProvArriveType.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "StateProvArrival");
        mctx.popNamespaces();
    }
    
    public final Object unmarshal(Object obj,
     IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        AffinityStateProvArriveType inst = (AffinityStateProvArriveType)obj;
        if (obj == null) {
            inst = AffinityStateProvArriveType.JiBX_farelogix_ndc_newinstance_1_0(inst, ctx);
        }
        // Content parsing begins as soon as the start tag is consumed, because there are no
        // attributes to read first.
        ctx.parsePastStartTag(null, "StateProvArrival");
        inst = AffinityStateProvArriveType.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "StateProvArrival");
        return inst;
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Checks the current parse position without consuming anything. The result is true only at
        // a StateProvArrival start tag.
        if (ictx.isAt(null, "StateProvArrival")) {
            return true;
        } else {
            return false;
        }
    }
}
