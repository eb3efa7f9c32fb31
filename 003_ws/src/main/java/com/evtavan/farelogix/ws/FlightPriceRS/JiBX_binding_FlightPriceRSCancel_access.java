/*
 * Maps the Cancel element to the Cancel type through the JiBX runtime and delegates the per-field
 * work to Cancel's static binding steps. isPresent checks the current element name without a
 * namespace. unmarshal and marshal both follow the order start tag, attributes, content, end tag,
 * and marshal wraps that sequence in a matched push and pop of namespaces.
 */
package com.evtavan.farelogix.ws.FlightPriceRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_FlightPriceRSCancel_access implements IUnmarshaller, IMarshaller {

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        if (ictx.isAt(null, "Cancel")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Either fills the object it is given or, when passed null, builds one through Cancel's
     * newinstance step.
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        if (obj == null) {
            obj = Cancel.JiBX_binding_FlightPriceRS_newinstance_1_0(null, (UnmarshallingContext)ictx);
        }
        Cancel objx = (Cancel)obj;
        ((UnmarshallingContext)ictx).parseToStartTag(null, "Cancel");
        objx = Cancel.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(objx, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "Cancel");
        objx = Cancel.JiBX_binding_FlightPriceRS_unmarshal_1_0(objx, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "Cancel");
        return objx;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // Paired with popNamespaces below; if the two calls are unbalanced, later elements would
        // see the wrong namespace state.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSFactory");
        Cancel objx = (Cancel)obj;
        ((MarshallingContext)ictx).startTagAttributes(0, "Cancel");
        objx.JiBX_binding_FlightPriceRS_marshalAttr_1_0(objx, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).closeStartContent();
        objx.JiBX_binding_FlightPriceRS_marshal_1_0(objx, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "Cancel");
        ictx.popNamespaces();
    }

    /**
     * Matches only the exact Cancel class-name string.
     */
    public final boolean isExtension(String uri) {
        if (!uri.equals("com.evtavan.farelogix.ws.FlightPriceRS.Cancel")) {
            return false;
        } else {
            return true;
        }
    }
}
