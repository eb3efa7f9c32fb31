/*
 * Serializes an AffinityStateProvDepartType object as a StateProvDeparture element and parses it
 * back, through the JiBX marshaller and unmarshaller interfaces. Marshalling brackets the data
 * class's content helper between a start tag carrying the ns1 declaration and an end tag, with the
 * factory's namespaces pushed before and popped after. Unmarshalling builds an object only when
 * none is passed in, moves past the start tag, lets the data class read the body, then moves past
 * the end tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcAffinityStateProvDepartType_access implements IUnmarshaller, IMarshaller
{
    
    
    public JiBX_farelogix_ndcAffinityStateProvDepartType_access() {}
    
    public final boolean isExtension(String mapped) {
        // The match is exact on the fully qualified class name, so any other name, including a
        // subclass's, gives false.
        return mapped.equals(AffinityStateProvDepartType.class.getName());
    }
    
    public final void marshal(Object obj,
     IMarshallingContext mctx) throws JiBXException {
        mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)mctx;
        AffinityStateProvDepartType inst = (AffinityStateProvDepartType)obj;
        ctx.startTagNamespaces(0, "StateProvDeparture", new int[] {
         3 }, new String[] {
         "ns1" }).closeStartContent();
        AffinityStateProvDepartType.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "StateProvDeparture");
        mctx.popNamespaces();
    }
    
    public final Object unmarshal(Object obj,
     IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        AffinityStateProvDepartType inst = (AffinityStateProvDepartType)obj;
        if (obj == null) {
            inst = AffinityStateProvDepartType.JiBX_farelogix_ndc_newinstance_1_0(inst, ctx);
        }
        ctx.parsePastStartTag(null, "StateProvDeparture");
        // The end tag is consumed last so the parser is left just after this element for whatever
        // the caller reads next.
        inst = AffinityStateProvDepartType.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "StateProvDeparture");
        return inst;
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        if (ictx.isAt(null, "StateProvDeparture")) {
            return true;
        } else {
            return false;
        }
    }
}
