/*
 * Binds CardQualifierType objects to the XML element PaymentCardQualifiers, whose name differs
 * from the class name, for the JiBX runtime. Reading and writing each run in three steps: the
 * start tag with its attributes, then the element content, then the end tag. The type's static
 * hooks do the attribute and content work between the tag handling done here. The marshal side
 * wraps its output in a namespace push and pop.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX generated unmarshaller class.
 */
public class JiBX_farelogix_ndcCardQualifierType_access implements
        IUnmarshaller, IMarshaller {
    /*
     * (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.
     * IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ictx)
            throws JiBXException {
        // Looks for PaymentCardQualifiers, not the class name, so renaming the element means
        // changing this string and the tag names below together.
        return ictx.isAt(null, "PaymentCardQualifiers");
    }

    /*
     * (non-Javadoc)
     * @see
     * org.jibx.runtime.IUnmarshaller#unmarshal(Object,org.jibx.runtime.IUnmarshallingContext
     * )
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {
        CardQualifierType obj0, obj1;
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;

        // set up object for unmarshalling
        obj0 = obj == null ? CardQualifierType
                .JiBX_farelogix_ndc_newinstance_1_0(null, ctx)
                : (CardQualifierType) obj;
        // Positions on the start tag but leaves it unread, so the attribute values are still
        // available.
        ctx.parseToStartTag(null, "PaymentCardQualifiers");

        // unmarshal attributes
        obj1 = CardQualifierType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj0,
                ctx);
        // Consumes the start tag; this comes after the attribute hook because attributes are gone
        // once the reader moves on.
        ctx.parsePastStartTag(null, "PaymentCardQualifiers");

        // now do actual unmarshalling
        obj1 = CardQualifierType.JiBX_farelogix_ndc_unmarshal_1_0(obj1, ctx);

        // close off unmarshalling of element content
        ctx.parsePastCurrentEndTag(null, "PaymentCardQualifiers");
        // The returned instance is the one the content hook produced.
        return obj1;
    }

    /*
     * (non-Javadoc)
     * @see
     * org.jibx.runtime.IMarshaller#marshal(Object,org.jibx.runtime.IMarshallingContext
     * )
     */
    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext) ictx;

        // start of element output
        CardQualifierType inst = (CardQualifierType) obj;
        // Starts the element with namespace index 0 and declares ns1 for index 3, leaving the tag
        // open.
        ctx.startTagNamespaces(0, "PaymentCardQualifiers",
                new int[]{3},
                new String[]{"ns1"});

        // marshal attributes
        CardQualifierType.JiBX_farelogix_ndc_marshalAttr_1_0(inst, ctx);
        // Ends the start tag, so the attribute hook must run first.
        ctx.closeStartContent();

        // marshal element content
        CardQualifierType.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "PaymentCardQualifiers");
        ctx.popNamespaces();
    }

    /*
     * (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isExtension(java.lang.String)
     */
    public final boolean isExtension(String uri) {
        // Uses the class name string, unlike the element name that isPresent checks.
        return uri.equals("com.evtavan.farelogix.ndc.CardQualifierType");
    }
}
