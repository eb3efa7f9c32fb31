/*
 * Turns AwardPriceUnitType objects into an "AwardPricing" element and back, using the JiBX runtime
 * and handling only child content. unmarshal passes the start tag, lets the class's static reader
 * fill a new or supplied instance, and then consumes the end tag. marshal pushes the factory's
 * namespaces, writes a start tag that is closed at once with its "ns1" declaration, writes the
 * body, ends the element and pops the namespaces.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcAwardPriceUnitType_access implements IUnmarshaller, IMarshaller {

    public JiBX_farelogix_ndcAwardPriceUnitType_access() {
    }

    public final boolean isExtension(String type) {
        if (!type.equals("com.evtavan.farelogix.ndc.AwardPriceUnitType")) {
            return false;
        }
        return true;
    }

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // The element name "AwardPricing" differs from the class name, and the same name has to be
        // used in every call below.
        return ctx.isAt(null, "AwardPricing");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        AwardPriceUnitType inst_ = obj == null ? AwardPriceUnitType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx)
            : (AwardPriceUnitType)obj;
        ctx.parsePastStartTag(null, "AwardPricing");
        inst_ = AwardPriceUnitType.JiBX_farelogix_ndc_unmarshal_1_0(inst_, ctx);
        // The parse fails if the body reader leaves the parser anywhere other than on the
        // "AwardPricing" end tag.
        ctx.parsePastCurrentEndTag(null, "AwardPricing");
        return inst_;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        AwardPriceUnitType inst_ = (AwardPriceUnitType)obj;

        ctx.startTagNamespaces(0, "AwardPricing", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
        AwardPriceUnitType.JiBX_farelogix_ndc_marshal_1_0(inst_, ctx);
        ctx.endTag(0, "AwardPricing");
        ctx.popNamespaces();
    }
}
