/*
 * Converts InvDiscrepencyAlertType objects to and from an InventoryDiscrepancyAlert element using
 * the JiBX runtime. On output it opens the tag, lets InvDiscrepencyAlertType add attributes,
 * closes the start tag, writes content and ends the element. Input walks the same stages, reading
 * attributes at the start tag and content after it.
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
public class JiBX_farelogix_ndcInvDiscrepencyAlertType_access implements IUnmarshaller,
    IMarshaller
{
    
    
    public final boolean isExtension(String mapped) {
        // Only the exact class name yields true; the element name InventoryDiscrepancyAlert does
        // not.
        return !mapped.equals("com.evtavan.farelogix.ndc.InvDiscrepencyAlertType") ? false : true;
    }
    
    public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
        mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        InvDiscrepencyAlertType typ = (InvDiscrepencyAlertType)obj;
        ((MarshallingContext)mctx).startTagNamespaces(0, "InventoryDiscrepancyAlert",
            new int[] {
                3
            }, new String[] {
                "ns1"
            });
        // Runs between opening the tag and closeStartContent, the only window in which attributes
        // can be written.
        InvDiscrepencyAlertType.JiBX_farelogix_ndc_marshalAttr_1_0(typ,
            (MarshallingContext)mctx);
        ((MarshallingContext)mctx).closeStartContent();
        InvDiscrepencyAlertType.JiBX_farelogix_ndc_marshal_1_0(typ, (MarshallingContext)mctx);
        ((MarshallingContext)mctx).endTag(0, "InventoryDiscrepancyAlert");
        // Undoes the pushNamespaces call; a JiBXException from an earlier step leaves this line
        // unreached.
        mctx.popNamespaces();
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "InventoryDiscrepancyAlert");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext uctx) throws JiBXException {
        InvDiscrepencyAlertType typret;
        if (obj == null) {
            typret = InvDiscrepencyAlertType.JiBX_farelogix_ndc_newinstance_1_0(null,
                (UnmarshallingContext)uctx);
        } else {
            typret = (InvDiscrepencyAlertType)obj;
        }
        ((UnmarshallingContext)uctx).parseToStartTag(null, "InventoryDiscrepancyAlert");
        // parseToStartTag just above leaves the parser on the start tag without consuming it,
        // which this attribute read requires.
        typret = InvDiscrepencyAlertType.JiBX_farelogix_ndc_unmarshalAttr_1_0(typret,
            (UnmarshallingContext)uctx);
        ((UnmarshallingContext)uctx).parsePastStartTag(null, "InventoryDiscrepancyAlert");
        typret = InvDiscrepencyAlertType.JiBX_farelogix_ndc_unmarshal_1_0(typret,
            (UnmarshallingContext)uctx);
        ((UnmarshallingContext)uctx).parsePastCurrentEndTag(null, "InventoryDiscrepancyAlert");
        return typret;
    }
}
