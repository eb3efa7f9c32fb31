/*
 * Maps the FareRulesRemarks element to FareRulesRemarks objects and reads or writes only element
 * content, with no attributes. On input it reuses or creates the target, steps past the start tag,
 * delegates the body to the class's own unmarshal method and consumes the end tag. On output it
 * pushes the factory's namespace set and writes the start tag with prefix ns1 declared. It then
 * closes the start tag, delegates the body, ends the tag and pops the namespaces.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcFareRulesRemarks_access implements IUnmarshaller, IMarshaller {
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Only a FareRulesRemarks start tag with no namespace counts as present; the parser
        // position is left unchanged.
        return ictx.isAt(null, "FareRulesRemarks");
    }

    public final Object unmarshal(Object pobj, IUnmarshallingContext ictx) throws JiBXException {
        if (pobj == null) {
            // The new object has no parent, because this marshaller can be entered without an
            // enclosing object.
            pobj = FareRulesRemarks.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)ictx);
        }
        pobj = ((FareRulesRemarks)pobj);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "FareRulesRemarks");
        // The value returned by the class method replaces pobj, so that object, and not
        // necessarily the one first passed, is returned to the caller.
        pobj = FareRulesRemarks.JiBX_farelogix_ndc_unmarshal_1_0((FareRulesRemarks)pobj, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "FareRulesRemarks");
        return pobj;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        FareRulesRemarks inst = (FareRulesRemarks)obj;
        ((MarshallingContext)ictx).startTagNamespaces(0, "FareRulesRemarks", new int[] {
            3
        }, new String[] {
            "ns1"
        });
        ((MarshallingContext)ictx).closeStartContent();
        // Body content is written only after the start tag has been closed.
        FareRulesRemarks.JiBX_farelogix_ndc_marshal_1_0(inst, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "FareRulesRemarks");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String mapped) {
        // True only when the mapped name is exactly the FareRulesRemarks class.
        return !mapped.equals("com.evtavan.farelogix.ndc.FareRulesRemarks") ? false : true;
    }
}
