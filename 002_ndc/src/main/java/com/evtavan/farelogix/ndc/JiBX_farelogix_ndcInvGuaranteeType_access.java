/*
 * Marshals InvGuaranteeType objects as InventoryGuarantee elements and unmarshals them back with
 * the JiBX runtime. The code here only opens and closes the element. InvGuaranteeType supplies one
 * method for attributes and one for content in each direction, and they are called in that order.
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
public class JiBX_farelogix_ndcInvGuaranteeType_access implements IUnmarshaller,
    IMarshaller
{
    
    
    public final boolean isExtension(String mapped) {
        // Returns true only for the exact class name InvGuaranteeType.
        return !mapped.equals("com.evtavan.farelogix.ndc.InvGuaranteeType") ? false : true;
    }
    
    public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
        // Pushes the namespace table of the named factory so namespace index 3 and prefix ns1
        // below resolve against it.
        mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        InvGuaranteeType typ = (InvGuaranteeType)obj;
        ((MarshallingContext)mctx).startTagNamespaces(0, "InventoryGuarantee", new int[] {
            3
        }, new String[] {
            "ns1"
        });
        // Attributes go in before closeStartContent ends the start tag; after it only content can
        // follow.
        InvGuaranteeType.JiBX_farelogix_ndc_marshalAttr_1_0(typ, (MarshallingContext)mctx);
        ((MarshallingContext)mctx).closeStartContent();
        InvGuaranteeType.JiBX_farelogix_ndc_marshal_1_0(typ, (MarshallingContext)mctx);
        ((MarshallingContext)mctx).endTag(0, "InventoryGuarantee");
        mctx.popNamespaces();
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "InventoryGuarantee");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext uctx) throws JiBXException {
        InvGuaranteeType typret;
        // With no target a new InvGuaranteeType is created; otherwise the given object is cast and
        // filled.
        if (obj == null) {
            typret = InvGuaranteeType.JiBX_farelogix_ndc_newinstance_1_0(null,
                (UnmarshallingContext)uctx);
        } else {
            typret = (InvGuaranteeType)obj;
        }
        ((UnmarshallingContext)uctx).parseToStartTag(null, "InventoryGuarantee");
        // Needs the parser left on the start tag by parseToStartTag; parsePastStartTag then moves
        // into the content.
        typret = InvGuaranteeType.JiBX_farelogix_ndc_unmarshalAttr_1_0(typret,
            (UnmarshallingContext)uctx);
        ((UnmarshallingContext)uctx).parsePastStartTag(null, "InventoryGuarantee");
        typret = InvGuaranteeType.JiBX_farelogix_ndc_unmarshal_1_0(typret,
            (UnmarshallingContext)uctx);
        ((UnmarshallingContext)uctx).parsePastCurrentEndTag(null, "InventoryGuarantee");
        return typret;
    }
}
