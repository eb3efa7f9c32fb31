/*
 * Binds FareRulesType objects to an XML element named FareRules, not FareRulesType, so element and
 * class names differ. Unmarshalling positions on the FareRules start tag, reads its attributes
 * there, moves past it, reads the content and consumes the end tag. Marshalling mirrors that:
 * start tag with ns1 declared, attributes, a closed start tag, content, end tag. Both directions
 * keep this order, and marshalling wraps it in a namespace push and pop.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcFareRulesType_access implements IUnmarshaller, IMarshaller {
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Tests for the FareRules element, the name this class is written under, without consuming
        // input.
        return ictx.isAt(null, "FareRules");
    }

    public final Object unmarshal(Object pobj, IUnmarshallingContext ictx) throws JiBXException {
        if (pobj == null) {
            pobj = FareRulesType.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)ictx);
        }
        pobj = ((FareRulesType)pobj);
        ((UnmarshallingContext)ictx).parseToStartTag(null, "FareRules");
        // Attributes are only readable while the parser is on the start tag, so this must come
        // before parsePastStartTag.
        pobj = FareRulesType.JiBX_farelogix_ndc_unmarshalAttr_1_0((FareRulesType)pobj, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "FareRules");
        pobj = FareRulesType.JiBX_farelogix_ndc_unmarshal_1_0((FareRulesType)pobj, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "FareRules");
        return pobj;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        FareRulesType inst = (FareRulesType)obj;
        ((MarshallingContext)ictx).startTagNamespaces(0, "FareRules", new int[] {
            3
        }, new String[] {
            "ns1"
        });
        // Attributes go out while the start tag is still open; after closeStartContent they could
        // not be added.
        FareRulesType.JiBX_farelogix_ndc_marshalAttr_1_0(inst, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).closeStartContent();
        FareRulesType.JiBX_farelogix_ndc_marshal_1_0(inst, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "FareRules");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String mapped) {
        // Compares against the class name FareRulesType, not the element name FareRules.
        return !mapped.equals("com.evtavan.farelogix.ndc.FareRulesType") ? false : true;
    }
}
