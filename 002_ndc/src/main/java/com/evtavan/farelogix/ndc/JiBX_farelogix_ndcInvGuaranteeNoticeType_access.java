/*
 * Reads and writes InventoryGuaranteeNotif elements for InvGuaranteeNoticeType objects through the
 * JiBX runtime. Marshal and unmarshal follow the same order: start tag, attributes from
 * InvGuaranteeNoticeType, end of start tag, content from InvGuaranteeNoticeType, then end tag.
 * Marshalling happens inside a pushed namespace set.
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
public class JiBX_farelogix_ndcInvGuaranteeNoticeType_access implements IUnmarshaller,
    IMarshaller
{
    
    
    public final boolean isExtension(String mapped) {
        // Only the exact name InvGuaranteeNoticeType gives true; a null name throws
        // NullPointerException from equals.
        return !mapped.equals("com.evtavan.farelogix.ndc.InvGuaranteeNoticeType") ? false
            : true;
    }
    
    public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
        mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        InvGuaranteeNoticeType typ = (InvGuaranteeNoticeType)obj;
        ((MarshallingContext)mctx).startTagNamespaces(0, "InventoryGuaranteeNotif",
            new int[] {
                3
            }, new String[] {
                "ns1"
            });
        // Attribute output is possible only until closeStartContent, so it has to precede that
        // call.
        InvGuaranteeNoticeType.JiBX_farelogix_ndc_marshalAttr_1_0(typ,
            (MarshallingContext)mctx);
        ((MarshallingContext)mctx).closeStartContent();
        InvGuaranteeNoticeType.JiBX_farelogix_ndc_marshal_1_0(typ, (MarshallingContext)mctx);
        ((MarshallingContext)mctx).endTag(0, "InventoryGuaranteeNotif");
        mctx.popNamespaces();
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Tests for an InventoryGuaranteeNotif start tag, checking the same name that unmarshal
        // later expects.
        return ctx.isAt(null, "InventoryGuaranteeNotif");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext uctx) throws JiBXException {
        InvGuaranteeNoticeType typret;
        // A null target yields a new instance from InvGuaranteeNoticeType; a passed object is cast
        // and filled instead.
        if (obj == null) {
            typret = InvGuaranteeNoticeType.JiBX_farelogix_ndc_newinstance_1_0(null,
                (UnmarshallingContext)uctx);
        } else {
            typret = (InvGuaranteeNoticeType)obj;
        }
        ((UnmarshallingContext)uctx).parseToStartTag(null, "InventoryGuaranteeNotif");
        typret = InvGuaranteeNoticeType.JiBX_farelogix_ndc_unmarshalAttr_1_0(typret,
            (UnmarshallingContext)uctx);
        ((UnmarshallingContext)uctx).parsePastStartTag(null, "InventoryGuaranteeNotif");
        typret = InvGuaranteeNoticeType.JiBX_farelogix_ndc_unmarshal_1_0(typret,
            (UnmarshallingContext)uctx);
        ((UnmarshallingContext)uctx).parsePastCurrentEndTag(null, "InventoryGuaranteeNotif");
        return typret;
    }
}
