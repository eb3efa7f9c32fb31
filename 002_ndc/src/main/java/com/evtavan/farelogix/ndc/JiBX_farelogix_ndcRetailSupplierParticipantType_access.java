/*
 * Maps RetailSupplierParticipantType objects to and from an unqualified element named
 * RetailSupplierParticipant, not after the class name, through the JiBX runtime. Unmarshalling
 * reads the attributes on the start tag, then the content, and then consumes the end tag.
 * Marshalling writes attributes, closes the start tag, writes the content and ends the element,
 * inside a paired namespace push and pop.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcRetailSupplierParticipantType_access implements
        IUnmarshaller, IMarshaller {
    public final boolean isPresent(IUnmarshallingContext ctx)
            throws JiBXException {
        return ctx.isAt(null, "RetailSupplierParticipant");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;
        RetailSupplierParticipantType inst;
        if (obj == null) {
            // Without a target, the type's factory method supplies a new instance. With one, the
            // object is cast to RetailSupplierParticipantType and filled.
            inst = RetailSupplierParticipantType.JiBX_farelogix_ndc_newinstance_6_0(
                    null, ctx);
        } else {
            inst = (RetailSupplierParticipantType) obj;
        }
        ctx.parseToStartTag(null, "RetailSupplierParticipant");
        // This sits between parseToStartTag and parsePastStartTag because attributes can only be
        // read while the parser is on the start tag.
        inst = RetailSupplierParticipantType.JiBX_farelogix_ndc_unmarshalAttr_6_0(
                inst, ctx);
        ctx.parsePastStartTag(null, "RetailSupplierParticipant");
        inst = RetailSupplierParticipantType.JiBX_farelogix_ndc_unmarshal_6_0(
                inst, ctx);
        ctx.parsePastCurrentEndTag(null, "RetailSupplierParticipant");
        return inst;
    }

    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {
        MarshallingContext ctx = (MarshallingContext) ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        RetailSupplierParticipantType inst = (RetailSupplierParticipantType) obj;
        // The tag name here is the element name, while isExtension compares against the
        // class-based mapping name, so the two strings differ.
        ctx.startTagNamespaces(0, "RetailSupplierParticipant", new int[] { 3 },
                new String[] { "ns1" });
        // Attributes must be written before closeStartContent ends the start tag.
        RetailSupplierParticipantType.JiBX_farelogix_ndc_marshalAttr_6_0(inst,
                ctx);
        ctx.closeStartContent();
        RetailSupplierParticipantType.JiBX_farelogix_ndc_marshal_6_0(inst, ctx);
        ctx.endTag(0, "RetailSupplierParticipant");
        ctx.popNamespaces();
    }

    /**
     * Matches the fully qualified class-based mapping name exactly, not the
     * RetailSupplierParticipant element name.
     */
    public final boolean isExtension(String uri) {
        return uri.equals("com.evtavan.farelogix.ndc.RetailSupplierParticipantType");
    }
}
