/*
 * Converts Commission objects to and from a Commission element with no namespace through the JiBX
 * runtime, handling both its attributes and its content. Reading stops at the start tag, so
 * Commission's attribute helper can read from it, before stepping inside for the body helper.
 * Writing keeps the start tag open for the attribute helper, closes it, and then writes the body
 * and the end tag. The factory, attribute, body and marshal helpers all come from Commission's 2_0
 * set.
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
 * JiBX <code>IUnmarshaller</code> and <code>IMarshaller</code> implementation class.
 */
public class JiBX_farelogix_ndcCommission_access
 implements IUnmarshaller, IMarshaller
{
    
    
    /**
     * Constructor.
     */
    public JiBX_farelogix_ndcCommission_access() {
    }
 
    public final boolean isExtension(String mapped) {
        return mapped.equals("com.evtavan.farelogix.ndc.Commission");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Returns true only at a Commission start tag in no namespace, without consuming it.
        return ictx.isAt(null, "Commission");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        Commission newobj = null;
        if (obj == null) {
            // A fresh instance is built only when obj is null. A supplied obj is reused and must
            // be a Commission, or the cast fails.
            newobj = Commission.JiBX_farelogix_ndc_newinstance_2_0(newobj, ctx);
        } else {
            newobj = (Commission)obj;
        }
        // attributes are read before moving past the start tag
        ctx.parseToStartTag(null, "Commission");
        // Runs while the parser is still on the start tag, because attributes are no longer
        // available once the tag has been passed.
        newobj = Commission.JiBX_farelogix_ndc_unmarshalAttr_2_0(newobj, ctx);
        // unmarshal body
        ctx.parsePastStartTag(null, "Commission");
        newobj = Commission.JiBX_farelogix_ndc_unmarshal_2_0(newobj, ctx);
        ctx.parsePastCurrentEndTag(null, "Commission");
        // The object returned is the one last produced by the helpers. It can differ from the obj
        // that was passed in.
        return newobj;
    }
 
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        Commission inst = (Commission)obj;
        ctx.startTagNamespaces(0, "Commission", new int[] { 3 }, new String[] { "ns1" });
        // Attribute output must come before closeStartContent. Once the start tag is closed,
        // attributes can no longer be attached to it.
        Commission.JiBX_farelogix_ndc_marshalAttr_2_0(inst, ctx);
        ctx.closeStartContent();
        Commission.JiBX_farelogix_ndc_marshal_2_0(inst, ctx);
        // Closes Commission at namespace index 0, matching the index used to open it.
        ctx.endTag(0, "Commission");
        ctx.popNamespaces();
    }
}
