/*
 * Maps ItemStatus objects to and from an ItemStatus XML element with the JiBX runtime. The element
 * has no attributes, so the start tag is closed as soon as it is opened. ItemStatus writes and
 * reads the content between the tags.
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
public class JiBX_farelogix_ndcItemStatus_access implements IUnmarshaller, IMarshaller
{
    
    
    public final boolean isExtension(String mapped) {
        // Only the exact class name ItemStatus yields true.
        return !mapped.equals("com.evtavan.farelogix.ndc.ItemStatus") ? false : true;
    }
    
    public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
        mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        ItemStatus typ = (ItemStatus)obj;
        ((MarshallingContext)mctx).startTagNamespaces(0, "ItemStatus", new int[] {
            3
        }, new String[] {
            "ns1"
        }).closeStartContent();
        ItemStatus.JiBX_farelogix_ndc_marshal_1_0(typ, (MarshallingContext)mctx);
        ((MarshallingContext)mctx).endTag(0, "ItemStatus");
        // Restores the namespace state saved by pushNamespaces at the top of marshal.
        mctx.popNamespaces();
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "ItemStatus");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext uctx) throws JiBXException {
        ItemStatus typret;
        if (obj == null) {
            typret = ItemStatus.JiBX_farelogix_ndc_newinstance_1_0(null,
                (UnmarshallingContext)uctx);
        } else {
            // A null target makes a new ItemStatus; otherwise the caller's object is cast and
            // filled.
            typret = (ItemStatus)obj;
        }
        ((UnmarshallingContext)uctx).parsePastStartTag(null, "ItemStatus");
        // parsePastStartTag has consumed the start tag, so the parser is inside the element when
        // content reading starts.
        typret = ItemStatus.JiBX_farelogix_ndc_unmarshal_1_0(typret,
            (UnmarshallingContext)uctx);
        ((UnmarshallingContext)uctx).parsePastCurrentEndTag(null, "ItemStatus");
        return typret;
    }
}
