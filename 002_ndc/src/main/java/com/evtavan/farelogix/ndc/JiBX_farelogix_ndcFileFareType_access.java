/*
 * Binds FileFareType objects to the XML element spelled FiledFare, with attributes and content.
 * Reading reuses or creates the object, reaches the FiledFare start tag, reads attributes there,
 * steps past it, reads the content and consumes the end tag. Writing declares ns1 on the FiledFare
 * start tag, writes attributes, closes the tag, writes content and ends it. The whole write sits
 * between a namespace push and pop.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcFileFareType_access implements IUnmarshaller, IMarshaller {
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // The element name here is FiledFare, not the class name FileFareType, and it is matched
        // with no namespace.
        return ictx.isAt(null, "FiledFare");
    }

    public final Object unmarshal(Object pobj, IUnmarshallingContext ictx) throws JiBXException {
        if (pobj == null) {
            pobj = FileFareType.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)ictx);
        }
        pobj = ((FileFareType)pobj);
        ((UnmarshallingContext)ictx).parseToStartTag(null, "FiledFare");
        pobj = FileFareType.JiBX_farelogix_ndc_unmarshalAttr_1_0((FileFareType)pobj, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "FiledFare");
        // The content method runs only after the start tag is consumed; the end tag is expected
        // immediately after it returns.
        pobj = FileFareType.JiBX_farelogix_ndc_unmarshal_1_0((FileFareType)pobj, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "FiledFare");
        return pobj;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        FileFareType inst = (FileFareType)obj;
        ((MarshallingContext)ictx).startTagNamespaces(0, "FiledFare", new int[] {
            3
        }, new String[] {
            "ns1"
        });
        // Written before closeStartContent, because attributes can only go into an open start tag.
        FileFareType.JiBX_farelogix_ndc_marshalAttr_1_0(inst, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).closeStartContent();
        FileFareType.JiBX_farelogix_ndc_marshal_1_0(inst, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "FiledFare");
        // Pops the namespace scope pushed at the top of marshal.
        ictx.popNamespaces();
    }

    public final boolean isExtension(String mapped) {
        // Compares with the class name FileFareType, not the element name FiledFare.
        return !mapped.equals("com.evtavan.farelogix.ndc.FileFareType") ? false : true;
    }
}
