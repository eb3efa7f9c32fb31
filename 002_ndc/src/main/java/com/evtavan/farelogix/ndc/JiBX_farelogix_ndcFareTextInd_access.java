/*
 * Maps the FareTextInd element to FareTextInd objects, handling element content only and no
 * attributes. Reading takes the caller's object or creates one, steps past the start tag, lets the
 * class parse the body and consumes the end tag. Writing declares the ns1 prefix on the start tag,
 * closes it, lets the class write the body and ends the tag, inside a namespace scope pushed and
 * popped around the whole call.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcFareTextInd_access implements IUnmarshaller, IMarshaller {
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Position check only: true when the next start tag is FareTextInd in no namespace.
        return ictx.isAt(null, "FareTextInd");
    }

    public final Object unmarshal(Object pobj, IUnmarshallingContext ictx) throws JiBXException {
        if (pobj == null) {
            // When no target is passed, a fresh FareTextInd is created with no parent.
            pobj = FareTextInd.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)ictx);
        }
        pobj = ((FareTextInd)pobj);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "FareTextInd");
        // The body is parsed after the start tag is consumed, and parsing resumes at the end tag
        // afterwards.
        pobj = FareTextInd.JiBX_farelogix_ndc_unmarshal_1_0((FareTextInd)pobj, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "FareTextInd");
        return pobj;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        FareTextInd inst = (FareTextInd)obj;
        ((MarshallingContext)ictx).startTagNamespaces(0, "FareTextInd", new int[] {
            3
        }, new String[] {
            "ns1"
        });
        ((MarshallingContext)ictx).closeStartContent();
        FareTextInd.JiBX_farelogix_ndc_marshal_1_0(inst, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "FareTextInd");
        // Restores the namespace state that was pushed at the start of marshal.
        ictx.popNamespaces();
    }

    public final boolean isExtension(String mapped) {
        // True only for the exact FareTextInd class name.
        return !mapped.equals("com.evtavan.farelogix.ndc.FareTextInd") ? false : true;
    }
}
