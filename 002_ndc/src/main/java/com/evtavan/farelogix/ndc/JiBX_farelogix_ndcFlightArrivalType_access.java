/*
 * Maps FlightArrivalType objects to an XML element named Arrival, covering both attributes and
 * content. On input it creates the object when none is passed, reaches the Arrival start tag,
 * reads attributes there, steps past it, reads the content and consumes the end tag. On output it
 * pushes the factory's namespaces and opens Arrival with prefix ns1 declared. It then writes
 * attributes, closes the start tag, writes content, ends the tag and pops the namespaces.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcFlightArrivalType_access implements IUnmarshaller, IMarshaller {
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Looks only for an Arrival start tag in no namespace and leaves the parser where it is.
        return ictx.isAt(null, "Arrival");
    }

    public final Object unmarshal(Object pobj, IUnmarshallingContext ictx) throws JiBXException {
        if (pobj == null) {
            // With no target supplied, a new FlightArrivalType is created with a null parent.
            pobj = FlightArrivalType.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)ictx);
        }
        pobj = ((FlightArrivalType)pobj);
        ((UnmarshallingContext)ictx).parseToStartTag(null, "Arrival");
        // The attribute step has to run here, between reaching and leaving the start tag, while
        // its attributes are still readable.
        pobj = FlightArrivalType.JiBX_farelogix_ndc_unmarshalAttr_1_0((FlightArrivalType)pobj, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "Arrival");
        pobj = FlightArrivalType.JiBX_farelogix_ndc_unmarshal_1_0((FlightArrivalType)pobj, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "Arrival");
        return pobj;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        FlightArrivalType inst = (FlightArrivalType)obj;
        ((MarshallingContext)ictx).startTagNamespaces(0, "Arrival", new int[] {
            3
        }, new String[] {
            "ns1"
        });
        // Attributes precede closeStartContent because the start tag cannot take more once closed.
        FlightArrivalType.JiBX_farelogix_ndc_marshalAttr_1_0(inst, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).closeStartContent();
        // Content follows the closed start tag, so it lands inside the Arrival element.
        FlightArrivalType.JiBX_farelogix_ndc_marshal_1_0(inst, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "Arrival");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String mapped) {
        // Matches the class name FlightArrivalType, not the element name Arrival; a null argument
        // throws NullPointerException.
        return !mapped.equals("com.evtavan.farelogix.ndc.FlightArrivalType") ? false : true;
    }
}
