/*
 * Reads and writes the FlightPriceRS element for the FlightPriceRS type through the JiBX runtime,
 * delegating field handling to FlightPriceRS's static binding steps. isPresent lets a caller check
 * for the element at the current position. unmarshal and marshal each process the start tag, the
 * attributes, the content and the end tag in order. marshal also wraps that sequence in a push and
 * pop of the binding factory's namespaces.
 */
package com.evtavan.farelogix.ws.FlightPriceRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_FlightPriceRSFlightPriceRS_access implements IUnmarshaller, IMarshaller {

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        if (ictx.isAt(null, "FlightPriceRS")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Either fills the FlightPriceRS that is passed in or, for null, creates one through
     * newinstance.
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        if (obj == null) {
            obj = FlightPriceRS.JiBX_binding_FlightPriceRS_newinstance_1_0(null, (UnmarshallingContext)ictx);
        }
        FlightPriceRS objx = (FlightPriceRS)obj;
        ((UnmarshallingContext)ictx).parseToStartTag(null, "FlightPriceRS");
        objx = FlightPriceRS.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(objx, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "FlightPriceRS");
        objx = FlightPriceRS.JiBX_binding_FlightPriceRS_unmarshal_1_0(objx, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "FlightPriceRS");
        return objx;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // Matched by popNamespaces after the end tag, so the namespace stack returns to its
        // earlier state.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSFactory");
        FlightPriceRS objx = (FlightPriceRS)obj;
        ((MarshallingContext)ictx).startTagAttributes(0, "FlightPriceRS");
        objx.JiBX_binding_FlightPriceRS_marshalAttr_1_0(objx, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).closeStartContent();
        objx.JiBX_binding_FlightPriceRS_marshal_1_0(objx, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "FlightPriceRS");
        ictx.popNamespaces();
    }

    /**
     * True only for the exact FlightPriceRS class-name string.
     */
    public final boolean isExtension(String uri) {
        if (!uri.equals("com.evtavan.farelogix.ws.FlightPriceRS.FlightPriceRS")) {
            return false;
        } else {
            return true;
        }
    }
}
