/*
 * Maps the FareRuleCategory element to FareRuleCategory objects and has no attribute step in
 * either direction. Unmarshalling fills the caller's object or a fresh one, moves straight past
 * the start tag, reads the child content and consumes the end tag. Marshalling opens the tag with
 * an ns1 namespace declaration, closes the start tag at once, writes the content and ends the tag,
 * all between a paired namespace push and pop.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcFareRuleCategory_access implements IUnmarshaller, IMarshaller {
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Looks at the current position without advancing, and matches the name with no namespace.
        return ictx.isAt(null, "FareRuleCategory");
    }

    public final Object unmarshal(Object pobj, IUnmarshallingContext ictx) throws JiBXException {
        // A null target gets a new instance built with a null parent; otherwise the parsed content
        // goes into the object the caller passed.
        if (pobj == null) {
            pobj = FareRuleCategory.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)ictx);
        }
        pobj = ((FareRuleCategory)pobj);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "FareRuleCategory");
        // Child content is parsed only after the start tag has been consumed, and the end tag is
        // expected once this returns.
        pobj = FareRuleCategory.JiBX_farelogix_ndc_unmarshal_1_0((FareRuleCategory)pobj, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "FareRuleCategory");
        return pobj;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        FareRuleCategory inst = (FareRuleCategory)obj;
        ((MarshallingContext)ictx).startTagNamespaces(0, "FareRuleCategory", new int[] {
            3
        }, new String[] {
            "ns1"
        });
        ((MarshallingContext)ictx).closeStartContent();
        // The content is written after the start tag is closed, so any child elements nest inside
        // FareRuleCategory.
        FareRuleCategory.JiBX_farelogix_ndc_marshal_1_0(inst, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "FareRuleCategory");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String mapped) {
        // Matches only the exact FareRuleCategory class name.
        return !mapped.equals("com.evtavan.farelogix.ndc.FareRuleCategory") ? false : true;
    }
}
