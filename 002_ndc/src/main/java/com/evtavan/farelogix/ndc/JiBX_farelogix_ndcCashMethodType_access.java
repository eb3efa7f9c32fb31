/*
 * Binds the CashMethod XML element to CashMethodType objects for the JiBX runtime, handling
 * attributes and content in separate steps. Unmarshal creates or reuses an instance, reads
 * attributes while stopped on the start tag, consumes the tag, reads the content and passes the
 * end tag. Marshal writes the tag, attributes, content and end tag in the same order. The work
 * inside each step belongs to static CashMethodType hooks, and marshal's namespace push is undone
 * by the pop at its end.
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
public class JiBX_farelogix_ndcCashMethodType_access implements
        IUnmarshaller, IMarshaller {
    /*
     * (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.
     * IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ictx)
            throws JiBXException {
        // Checks for a CashMethod start tag in no namespace; note that the element name is shorter
        // than the class name.
        return ictx.isAt(null, "CashMethod");
    }

    /*
     * (non-Javadoc)
     * @see
     * org.jibx.runtime.IUnmarshaller#unmarshal(Object,org.jibx.runtime.IUnmarshallingContext
     * )
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {
        CashMethodType obj0, obj1;
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;

        // set up object for unmarshalling
        obj0 = obj == null ? CashMethodType
                .JiBX_farelogix_ndc_newinstance_1_0(null, ctx)
                : (CashMethodType) obj;
        // Stops on the start tag without consuming it, which keeps the attributes readable.
        ctx.parseToStartTag(null, "CashMethod");

        // unmarshal attributes
        obj1 = CashMethodType
                .JiBX_farelogix_ndc_unmarshalAttr_1_0(obj0, ctx);
        // Consumed only after the attribute hook, which needs the tag to still be current.
        ctx.parsePastStartTag(null, "CashMethod");

        // now do actual unmarshalling
        obj1 = CashMethodType
                .JiBX_farelogix_ndc_unmarshal_1_0(obj1, ctx);

        // close off unmarshalling of element content
        ctx.parsePastCurrentEndTag(null, "CashMethod");
        // Hands back the object from the content hook.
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
        CashMethodType inst = (CashMethodType) obj;
        // Opens CashMethod with namespace index 0 and binds ns1 to index 3, leaving the tag open.
        ctx.startTagNamespaces(0, "CashMethod",
                new int[]{3},
                new String[]{"ns1"});

        // marshal attributes
        CashMethodType.JiBX_farelogix_ndc_marshalAttr_1_0(inst, ctx);
        // The attributes must already be written, because this call closes the start tag.
        ctx.closeStartContent();

        // marshal element content
        CashMethodType.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "CashMethod");
        // Restores the namespace table that was in force before marshal was called.
        ctx.popNamespaces();
    }

    /*
     * (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isExtension(java.lang.String)
     */
    public final boolean isExtension(String uri) {
        // Matches the class name exactly.
        return uri.equals("com.evtavan.farelogix.ndc.CashMethodType");
    }
}
