/*
 * Binds FareType objects to the XML element named Fare, attributes included. To read, it reaches
 * the Fare start tag, loads attributes from it, steps past it, loads the content and consumes the
 * end tag, creating the object first if none is given. To write, it pushes the factory's
 * namespaces and opens Fare with the ns1 prefix declared. It then writes attributes, closes the
 * start tag, writes the content, ends the tag and pops the namespaces.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcFareType_access implements IUnmarshaller, IMarshaller {
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // The element is called Fare, not FareType, and is matched with no namespace; the parser
        // does not advance.
        return ictx.isAt(null, "Fare");
    }

    public final Object unmarshal(Object pobj, IUnmarshallingContext ictx) throws JiBXException {
        if (pobj == null) {
            pobj = FareType.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)ictx);
        }
        pobj = ((FareType)pobj);
        ((UnmarshallingContext)ictx).parseToStartTag(null, "Fare");
        // Must run before parsePastStartTag; after that the attributes of Fare are no longer the
        // current ones.
        pobj = FareType.JiBX_farelogix_ndc_unmarshalAttr_1_0((FareType)pobj, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "Fare");
        pobj = FareType.JiBX_farelogix_ndc_unmarshal_1_0((FareType)pobj, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "Fare");
        return pobj;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        FareType inst = (FareType)obj;
        ((MarshallingContext)ictx).startTagNamespaces(0, "Fare", new int[] {
            3
        }, new String[] {
            "ns1"
        });
        // Attributes are added before closeStartContent; the content call after it can only add
        // body content.
        FareType.JiBX_farelogix_ndc_marshalAttr_1_0(inst, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).closeStartContent();
        FareType.JiBX_farelogix_ndc_marshal_1_0(inst, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "Fare");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String mapped) {
        // Matches the Java class name FareType rather than the element name Fare.
        return !mapped.equals("com.evtavan.farelogix.ndc.FareType") ? false : true;
    }
}
