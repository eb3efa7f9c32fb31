/*
 * Reads and writes the ExemptedTaxes element through the JiBX runtime, calling the static binding
 * steps on ExemptedTaxes. On reading, the attribute step fills amount from the Amount attribute
 * while the parser is on the start tag, and the content step then fills taxList. On writing, the
 * same two steps run between opening the tag and ending it.
 */
package com.evtavan.farelogix.ws.FlightPriceRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_FlightPriceRSExemptedTaxes_access implements IUnmarshaller, IMarshaller {

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        if (ictx.isAt(null, "ExemptedTaxes")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Passing null yields a new ExemptedTaxes from newinstance; an existing object is filled
     * instead, and its taxList is overwritten, possibly with null.
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        if (obj == null) {
            obj = ExemptedTaxes.JiBX_binding_FlightPriceRS_newinstance_1_0(null, (UnmarshallingContext)ictx);
        }
        ExemptedTaxes objx = (ExemptedTaxes)obj;
        ((UnmarshallingContext)ictx).parseToStartTag(null, "ExemptedTaxes");
        objx = ExemptedTaxes.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(objx, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "ExemptedTaxes");
        objx = ExemptedTaxes.JiBX_binding_FlightPriceRS_unmarshal_1_0(objx, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "ExemptedTaxes");
        return objx;
    }

    /**
     * Namespaces pushed here are popped after endTag, keeping nested marshalling balanced.
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSFactory");
        ExemptedTaxes objx = (ExemptedTaxes)obj;
        ((MarshallingContext)ictx).startTagAttributes(0, "ExemptedTaxes");
        // Writes the Amount attribute, which requires a non-null amount on the object.
        objx.JiBX_binding_FlightPriceRS_marshalAttr_1_0(objx, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).closeStartContent();
        objx.JiBX_binding_FlightPriceRS_marshal_1_0(objx, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "ExemptedTaxes");
        ictx.popNamespaces();
    }

    /**
     * True only for the exact ExemptedTaxes class-name string.
     */
    public final boolean isExtension(String uri) {
        if (!uri.equals("com.evtavan.farelogix.ws.FlightPriceRS.ExemptedTaxes")) {
            return false;
        } else {
            return true;
        }
    }
}
