/*
 * Reads and writes the FareReferenceKey XML element for FareReferenceKey objects through the JiBX
 * marshaller and unmarshaller interfaces. Reading fills a supplied or newly created instance in a
 * fixed order: it reaches the start tag, reads attributes while the parser sits on it, moves past
 * it, reads the content, then consumes the end tag. Writing follows the same order inside a pushed
 * namespace scope: start tag with an ns1 declaration, then attributes, content and end tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcFareReferenceKey_access implements IUnmarshaller, IMarshaller {
    /**
     * Only checks whether the parser is at a FareReferenceKey start tag with no namespace, and
     * consumes nothing, so callers can probe before calling unmarshal.
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "FareReferenceKey");
    }

    public final Object unmarshal(Object pobj, IUnmarshallingContext ictx) throws JiBXException {
        if (pobj == null) {
            pobj = FareReferenceKey.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)ictx);
        }
        // The cast throws ClassCastException if the caller passed an object of another type.
        pobj = ((FareReferenceKey)pobj);
        ((UnmarshallingContext)ictx).parseToStartTag(null, "FareReferenceKey");
        // Attributes are read here, after the start tag is reached and before parsePastStartTag,
        // because the parser must still be on the start tag for its attributes to be read.
        pobj = FareReferenceKey.JiBX_farelogix_ndc_unmarshalAttr_1_0((FareReferenceKey)pobj, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "FareReferenceKey");
        pobj = FareReferenceKey.JiBX_farelogix_ndc_unmarshal_1_0((FareReferenceKey)pobj, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "FareReferenceKey");
        return pobj;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        FareReferenceKey inst = (FareReferenceKey)obj;
        ((MarshallingContext)ictx).startTagNamespaces(0, "FareReferenceKey", new int[] {
            3
        }, new String[] {
            "ns1"
        });
        // Attributes have to be written before closeStartContent, since nothing can be added to a
        // start tag once it is closed.
        FareReferenceKey.JiBX_farelogix_ndc_marshalAttr_1_0(inst, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).closeStartContent();
        FareReferenceKey.JiBX_farelogix_ndc_marshal_1_0(inst, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "FareReferenceKey");
        // Balances the pushNamespaces call at the top, so the scope does not leak into sibling
        // elements.
        ictx.popNamespaces();
    }

    public final boolean isExtension(String mapped) {
        // True only for this exact class name; a null argument throws NullPointerException.
        return !mapped.equals("com.evtavan.farelogix.ndc.FareReferenceKey") ? false : true;
    }
}
