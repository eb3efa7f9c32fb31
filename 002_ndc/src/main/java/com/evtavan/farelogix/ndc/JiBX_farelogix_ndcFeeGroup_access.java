/*
 * Reads and writes the FeeGroup element for FeeGroup objects, with the element in a namespace
 * given by a URI on input and by namespace index 3 on output. Unmarshalling reaches the namespaced
 * start tag, reads its attributes there, steps past it, reads the content and consumes the
 * matching end tag. Marshalling pushes the factory's namespaces and opens FeeGroup under index 3,
 * the same index whose ns1 prefix it declares. It then writes attributes, closes the start tag,
 * writes the content, ends the tag under index 3 and pops the namespaces.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcFeeGroup_access implements IUnmarshaller, IMarshaller {
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Unlike the elements matched with a null namespace, FeeGroup is only recognised in this
        // namespace; a FeeGroup tag in any other namespace gives false.
        return ictx.isAt("http://ndc.farelogix.com/aug", "FeeGroup");
    }

    public final Object unmarshal(Object pobj, IUnmarshallingContext ictx) throws JiBXException {
        if (pobj == null) {
            pobj = FeeGroup.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)ictx);
        }
        pobj = ((FeeGroup)pobj);
        ((UnmarshallingContext)ictx).parseToStartTag("http://ndc.farelogix.com/aug", "FeeGroup");
        // Attributes are read while the parser is still on the start tag, before parsePastStartTag
        // moves on.
        pobj = FeeGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0((FeeGroup)pobj, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastStartTag("http://ndc.farelogix.com/aug", "FeeGroup");
        pobj = FeeGroup.JiBX_farelogix_ndc_unmarshal_1_0((FeeGroup)pobj, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "FeeGroup");
        return pobj;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        FeeGroup inst = (FeeGroup)obj;
        ((MarshallingContext)ictx).startTagNamespaces(3, "FeeGroup", new int[] {
            3
        }, new String[] {
            "ns1"
        });
        // Attributes must be written while the start tag is open, before closeStartContent.
        FeeGroup.JiBX_farelogix_ndc_marshalAttr_1_0(inst, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).closeStartContent();
        FeeGroup.JiBX_farelogix_ndc_marshal_1_0(inst, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(3, "FeeGroup");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String mapped) {
        // True only when the mapped name is exactly the FeeGroup class.
        return !mapped.equals("com.evtavan.farelogix.ndc.FeeGroup") ? false : true;
    }
}
