/*
 * Binds the DayOfWeek element to the DayOfWeek type for the JiBX runtime, delegating field
 * handling to DayOfWeek's static binding steps. isPresent tests the element name at the current
 * parse position. unmarshal reads the attributes on the start tag before it reads the content, and
 * marshal writes them in the same order; both keep the tag boundaries balanced.
 */
package com.evtavan.farelogix.ws.FlightPriceRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_FlightPriceRSDayOfWeek_access implements IUnmarshaller, IMarshaller {

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        if (ictx.isAt(null, "DayOfWeek")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Accepts an existing DayOfWeek to fill or null; in the null case newinstance supplies one.
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        if (obj == null) {
            obj = DayOfWeek.JiBX_binding_FlightPriceRS_newinstance_1_0(null, (UnmarshallingContext)ictx);
        }
        DayOfWeek objx = (DayOfWeek)obj;
        ((UnmarshallingContext)ictx).parseToStartTag(null, "DayOfWeek");
        objx = DayOfWeek.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(objx, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "DayOfWeek");
        objx = DayOfWeek.JiBX_binding_FlightPriceRS_unmarshal_1_0(objx, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "DayOfWeek");
        return objx;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // Namespace state pushed here is popped after the end tag, so each nested element sees a
        // consistent namespace stack.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSFactory");
        DayOfWeek objx = (DayOfWeek)obj;
        ((MarshallingContext)ictx).startTagAttributes(0, "DayOfWeek");
        objx.JiBX_binding_FlightPriceRS_marshalAttr_1_0(objx, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).closeStartContent();
        objx.JiBX_binding_FlightPriceRS_marshal_1_0(objx, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "DayOfWeek");
        ictx.popNamespaces();
    }

    /**
     * True only for the exact DayOfWeek class-name string.
     */
    public final boolean isExtension(String uri) {
        if (!uri.equals("com.evtavan.farelogix.ws.FlightPriceRS.DayOfWeek")) {
            return false;
        } else {
            return true;
        }
    }
}
