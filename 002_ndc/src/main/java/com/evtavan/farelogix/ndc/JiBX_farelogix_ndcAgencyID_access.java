/*
 * Reads and writes an AgencyID element that has attributes, for the AgencyID class, as a JiBX
 * marshaller and unmarshaller. Writing opens the start tag with the ns1 prefix, writes attributes
 * while the tag is still open, closes it, writes the body, then ends the tag, all inside the
 * factory's namespace push and pop. Reading stops on the start tag to take the attributes, then
 * moves past it to read the body and consumes the end tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcAgencyID_access implements IUnmarshaller, IMarshaller
{
    
    
    public JiBX_farelogix_ndcAgencyID_access() {}
    
    public final boolean isExtension(String mapped) {
        return mapped.equals(AgencyID.class.getName());
    }
    
    public final void marshal(Object obj,
     IMarshallingContext mctx) throws JiBXException {
        mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)mctx;
        AgencyID inst = (AgencyID)obj;
        ctx.startTagNamespaces(0, "AgencyID", new int[] {
         3 }, new String[] {
         "ns1" });
        // Attributes can only be added while the start tag is still open, so this call must come
        // before closeStartContent.
        AgencyID.JiBX_farelogix_ndc_marshalAttr_2_0(inst, ctx);
        ctx.closeStartContent();
        AgencyID.JiBX_farelogix_ndc_marshal_2_0(inst, ctx);
        ctx.endTag(0, "AgencyID");
        mctx.popNamespaces();
    }
    
    public final Object unmarshal(Object obj,
     IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        AgencyID inst = (AgencyID)obj;
        if (obj == null) {
            inst = AgencyID.JiBX_farelogix_ndc_newinstance_2_0(inst, ctx);
        }
        // This stops on the start tag without consuming it. The attribute helper can read
        // attributes only from that position, and only afterwards does parsePastStartTag step into
        // the body.
        ctx.parseToStartTag(null, "AgencyID");
        inst = AgencyID.JiBX_farelogix_ndc_unmarshalAttr_2_0(inst, ctx);
        ctx.parsePastStartTag(null, "AgencyID");
        inst = AgencyID.JiBX_farelogix_ndc_unmarshal_2_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "AgencyID");
        return inst;
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        if (ictx.isAt(null, "AgencyID")) {
            return true;
        } else {
            return false;
        }
    }
}
