/*
 * Converts between AddressDetailType objects and AddressDetail XML elements for the JiBX runtime.
 * Reading handles the start tag's attributes first, then the child content, then the end tag. Each
 * step is handed to static helpers on AddressDetailType, and writing follows the same order
 * between an opening and a closing tag. The only state shared between the steps is the parse or
 * output position held by the context.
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
 * Marshaller and unmarshaller for the AddressDetail element.
 */
public class JiBX_farelogix_ndcAddressDetailType_access implements IUnmarshaller, IMarshaller {
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "AddressDetail");
    }

    /**
     * Fills the supplied object when old is non-null and otherwise creates a new one. A non-null
     * old of another type fails the cast with a ClassCastException.
     */
    public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        AddressDetailType instance;
        if (old == null) {
            instance = AddressDetailType.JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
        } else {
            instance = (AddressDetailType)old;
        }
        // Stopping on the start tag, rather than moving past it, keeps its attributes readable for
        // the next call.
        ctx.parseToStartTag(null, "AddressDetail");
        instance = AddressDetailType.JiBX_farelogix_ndc_unmarshalAttr_2_0(instance, ctx);
        ctx.parsePastStartTag(null, "AddressDetail");
        instance = AddressDetailType.JiBX_farelogix_ndc_unmarshal_2_0(instance, ctx);
        ctx.parsePastCurrentEndTag(null, "AddressDetail");
        return instance;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        AddressDetailType instance = (AddressDetailType)obj;
        ctx.startTagNamespaces(0, "AddressDetail", new int[] { 3 }, new String[] { "ns1" });
        AddressDetailType.JiBX_farelogix_ndc_marshalAttr_2_0(instance, ctx);
        ctx.closeStartContent();
        AddressDetailType.JiBX_farelogix_ndc_marshal_2_0(instance, ctx);
        ctx.endTag(0, "AddressDetail");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String mapped) {
        return mapped.equals("com.evtavan.farelogix.ndc.AddressDetailType");
    }
}
