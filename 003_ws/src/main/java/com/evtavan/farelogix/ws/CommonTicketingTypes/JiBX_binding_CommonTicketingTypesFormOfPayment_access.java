/*
 * Converts a FormOfPayment object to and from a FormOfPayment XML element without attributes.
 * isPresent lets the runtime test for the element. unmarshal consumes the start tag, the content
 * and the end tag, and marshal writes them in that order. Static methods on FormOfPayment handle
 * the element's content.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesFormOfPayment_access implements IUnmarshaller, IMarshaller {

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "FormOfPayment");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
        FormOfPayment formOfPayment;
        // Reuses the given FormOfPayment, or creates one through the static factory when the
        // argument is null.
        if (obj == null) {
            formOfPayment = FormOfPayment.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, (UnmarshallingContext) ctx);
        } else {
            formOfPayment = (FormOfPayment) obj;
        }
        ((UnmarshallingContext)ctx).parsePastStartTag(null, "FormOfPayment");
        // Reads the content after the start tag is consumed. parsePastCurrentEndTag then moves
        // past the closing tag.
        formOfPayment = FormOfPayment.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(formOfPayment, (UnmarshallingContext) ctx);
        ((UnmarshallingContext)ctx).parsePastCurrentEndTag(null, "FormOfPayment");
        return formOfPayment;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        // initialize namespace management
        ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        FormOfPayment formOfPayment = (FormOfPayment) obj;
        ((MarshallingContext)ctx).startTag(0, "FormOfPayment");
        // The earlier pushNamespaces and the popNamespaces below must stay paired around this
        // content write.
        FormOfPayment.JiBX_binding_CommonTicketingTypes_marshal_1_0(formOfPayment, (MarshallingContext) ctx);
        ((MarshallingContext)ctx).endTag(0, "FormOfPayment");
        // clean up namespace management
        ctx.popNamespaces();
    }

    public final boolean isExtension(String mapped) {
        // True only for the exact FormOfPayment class name.
        return !mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.FormOfPayment") ? false : true;
    }

}
