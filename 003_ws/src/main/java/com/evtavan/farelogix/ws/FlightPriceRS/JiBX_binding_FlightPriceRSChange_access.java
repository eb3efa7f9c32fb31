/*
 * Converts the Change element to and from the Change type for the JiBX runtime, with Change's
 * static binding steps doing the field work. Reading calls newinstance when needed, then the
 * attribute step on the start tag, then the content step, then moves past the end tag. Writing
 * opens the tag, writes the attributes, closes the start tag, writes the content and ends the tag.
 */
package com.evtavan.farelogix.ws.FlightPriceRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_FlightPriceRSChange_access implements IUnmarshaller, IMarshaller {

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        if (ictx.isAt(null, "Change")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A null argument leads to a new Change from newinstance; otherwise the given object is filled
     * in place.
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        if (obj == null) {
            obj = Change.JiBX_binding_FlightPriceRS_newinstance_1_0(null, (UnmarshallingContext)ictx);
        }
        Change objx = (Change)obj;
        ((UnmarshallingContext)ictx).parseToStartTag(null, "Change");
        objx = Change.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(objx, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "Change");
        objx = Change.JiBX_binding_FlightPriceRS_unmarshal_1_0(objx, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "Change");
        return objx;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // Balanced by popNamespaces at the end of this method.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSFactory");
        Change objx = (Change)obj;
        ((MarshallingContext)ictx).startTagAttributes(0, "Change");
        objx.JiBX_binding_FlightPriceRS_marshalAttr_1_0(objx, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).closeStartContent();
        objx.JiBX_binding_FlightPriceRS_marshal_1_0(objx, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "Change");
        ictx.popNamespaces();
    }

    /**
     * Returns true only when the uri equals the Change class-name string exactly.
     */
    public final boolean isExtension(String uri) {
        if (!uri.equals("com.evtavan.farelogix.ws.FlightPriceRS.Change")) {
            return false;
        } else {
            return true;
        }
    }
}
