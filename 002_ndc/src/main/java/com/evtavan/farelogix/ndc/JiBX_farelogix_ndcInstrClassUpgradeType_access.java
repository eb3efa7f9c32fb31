/*
 * Maps InstrClassUpgradeType objects to and from a ClassOfServiceUpgrade element through the JiBX
 * runtime; the element name differs from the class name. The start tag takes no attributes.
 * InstrClassUpgradeType writes and reads the content between the tags that the methods here open
 * and close.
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
public class JiBX_farelogix_ndcInstrClassUpgradeType_access implements IUnmarshaller,
    IMarshaller
{
    
    
    public final boolean isExtension(String mapped) {
        // True only when the given name is exactly InstrClassUpgradeType, not the element name
        // ClassOfServiceUpgrade.
        return !mapped.equals("com.evtavan.farelogix.ndc.InstrClassUpgradeType") ? false : true;
    }
    
    public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
        mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        // Casting rejects other types; the tag opened next declares prefix ns1 for namespace index
        // 3 and is closed for content immediately.
        InstrClassUpgradeType typ = (InstrClassUpgradeType)obj;
        ((MarshallingContext)mctx).startTagNamespaces(0, "ClassOfServiceUpgrade", new int[] {
            3
        }, new String[] {
            "ns1"
        }).closeStartContent();
        InstrClassUpgradeType.JiBX_farelogix_ndc_marshal_1_0(typ, (MarshallingContext)mctx);
        ((MarshallingContext)mctx).endTag(0, "ClassOfServiceUpgrade");
        mctx.popNamespaces();
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "ClassOfServiceUpgrade");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext uctx) throws JiBXException {
        InstrClassUpgradeType typret;
        // A null target means a fresh instance is created; a non-null one is cast, reused and
        // filled.
        if (obj == null) {
            typret = InstrClassUpgradeType.JiBX_farelogix_ndc_newinstance_1_0(null,
                (UnmarshallingContext)uctx);
        } else {
            typret = (InstrClassUpgradeType)obj;
        }
        ((UnmarshallingContext)uctx).parsePastStartTag(null, "ClassOfServiceUpgrade");
        typret = InstrClassUpgradeType.JiBX_farelogix_ndc_unmarshal_1_0(typret,
            (UnmarshallingContext)uctx);
        ((UnmarshallingContext)uctx).parsePastCurrentEndTag(null, "ClassOfServiceUpgrade");
        // Returns the object from the content call, reached only after the ClassOfServiceUpgrade
        // end tag has been parsed past.
        return typret;
    }
}
