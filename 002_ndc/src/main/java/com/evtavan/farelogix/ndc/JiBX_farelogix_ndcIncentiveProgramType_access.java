/*
 * Maps IncentiveProgramType objects to and from an IncentiveProgramQualifier XML element using the
 * JiBX runtime. Marshalling opens the element, has IncentiveProgramType write attributes and then
 * content, and closes it. Unmarshalling stops on the start tag to read attributes before reading
 * content.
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
public class JiBX_farelogix_ndcIncentiveProgramType_access implements IUnmarshaller,
    IMarshaller
{
    
    
    public final boolean isExtension(String mapped) {
        // True only for the exact name of IncentiveProgramType, so a subclass name gives false; a
        // null argument throws NullPointerException from equals.
        return !mapped.equals("com.evtavan.farelogix.ndc.IncentiveProgramType") ? false : true;
    }
    
    public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
        mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        // Any other type fails here with ClassCastException; the element opened below is named
        // IncentiveProgramQualifier and declares prefix ns1 for namespace index 3.
        IncentiveProgramType typ = (IncentiveProgramType)obj;
        ((MarshallingContext)mctx).startTagNamespaces(0, "IncentiveProgramQualifier", new int[] {
            3
        }, new String[] {
            "ns1"
        });
        // Attributes can only be added before closeStartContent finishes the start tag, so this
        // order is fixed.
        IncentiveProgramType.JiBX_farelogix_ndc_marshalAttr_1_0(typ, (MarshallingContext)mctx);
        ((MarshallingContext)mctx).closeStartContent();
        IncentiveProgramType.JiBX_farelogix_ndc_marshal_1_0(typ, (MarshallingContext)mctx);
        ((MarshallingContext)mctx).endTag(0, "IncentiveProgramQualifier");
        mctx.popNamespaces();
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "IncentiveProgramQualifier");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext uctx) throws JiBXException {
        IncentiveProgramType typret;
        if (obj == null) {
            typret = IncentiveProgramType.JiBX_farelogix_ndc_newinstance_1_0(null,
                (UnmarshallingContext)uctx);
        } else {
            typret = (IncentiveProgramType)obj;
        }
        ((UnmarshallingContext)uctx).parseToStartTag(null, "IncentiveProgramQualifier");
        // Must run while the parser is on the start tag, between parseToStartTag and
        // parsePastStartTag, or the attributes are no longer readable.
        typret = IncentiveProgramType.JiBX_farelogix_ndc_unmarshalAttr_1_0(typret, (UnmarshallingContext)uctx);
        ((UnmarshallingContext)uctx).parsePastStartTag(null, "IncentiveProgramQualifier");
        typret = IncentiveProgramType.JiBX_farelogix_ndc_unmarshal_1_0(typret, (UnmarshallingContext)uctx);
        ((UnmarshallingContext)uctx).parsePastCurrentEndTag(null,
            "IncentiveProgramQualifier");
        return typret;
    }
}
