/*
 * Writes and reads an InstantPurchase element for InstantPurchase objects via the JiBX runtime.
 * Neither direction handles attributes: the start tag is closed right after opening,
 * InstantPurchase supplies the content, and the end tag is written or consumed last.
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
 * JiBX binding class
 */
public class JiBX_farelogix_ndcInstantPurchase_access implements IUnmarshaller, IMarshaller
{
    
    
    public final boolean isExtension(String mapped) {
        return !mapped.equals("com.evtavan.farelogix.ndc.InstantPurchase") ? false : true;
    }
    
    public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
        // Switches to the named factory's namespace table so the indices passed to
        // startTagNamespaces resolve against it; popNamespaces below must balance it.
        mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        InstantPurchase typ = (InstantPurchase)obj;
        ((MarshallingContext)mctx).startTagNamespaces(0, "InstantPurchase", new int[] {
            3
        }, new String[] {
            "ns1"
        }).closeStartContent();
        InstantPurchase.JiBX_farelogix_ndc_marshal_1_0(typ, (MarshallingContext)mctx);
        ((MarshallingContext)mctx).endTag(0, "InstantPurchase");
        mctx.popNamespaces();
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Reports whether the parser is at an InstantPurchase start tag, so a caller can test for
        // the element before calling unmarshal.
        return ctx.isAt(null, "InstantPurchase");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext uctx) throws JiBXException {
        InstantPurchase typret;
        if (obj == null) {
            typret = InstantPurchase.JiBX_farelogix_ndc_newinstance_1_0(null,
                (UnmarshallingContext)uctx);
        } else {
            typret = (InstantPurchase)obj;
        }
        ((UnmarshallingContext)uctx).parsePastStartTag(null, "InstantPurchase");
        // Content is read only after parsePastStartTag has consumed the start tag, and
        // parsePastCurrentEndTag afterwards expects the matching end tag.
        typret = InstantPurchase.JiBX_farelogix_ndc_unmarshal_1_0(typret,
            (UnmarshallingContext)uctx);
        ((UnmarshallingContext)uctx).parsePastCurrentEndTag(null, "InstantPurchase");
        return typret;
    }
}
