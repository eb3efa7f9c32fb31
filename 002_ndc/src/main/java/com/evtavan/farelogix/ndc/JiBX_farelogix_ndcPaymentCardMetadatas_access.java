package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Reads and writes the PaymentCardMetadatas element for PaymentCardMetadatas objects. It serves as
 * both the unmarshaller and the marshaller.
 */
public class JiBX_farelogix_ndcPaymentCardMetadatas_access implements IUnmarshaller, IMarshaller {


    /**
     * Test if unmarshalling object is present.
     *
     * @param ictx
     * @return object present
     * @throws JiBXException
     */
    public final boolean isPresent(IUnmarshallingContext ictx)
            throws JiBXException {
        // Matches only the local name "PaymentCardMetadatas" in no namespace. The current position
        // is not moved.
        return ictx.isAt(null, "PaymentCardMetadatas");
    }


    /**
     * Unmarshal instance from XML data.
     *
     * @param obj
     * @param ictx
     * @return object unmarshalled
     * @throws JiBXException
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {
        PaymentCardMetadatas newobj;
        // If a caller supplies an instance, it is filled in place. Otherwise a new one is created.
        if (obj == null) {
            newobj = PaymentCardMetadatas.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext) ictx);
        } else {
            newobj = (PaymentCardMetadatas) obj;
        }
        ((UnmarshallingContext) ictx).parsePastStartTag(null, "PaymentCardMetadatas");
        // The element has no attributes, so parsing skips straight past the start tag before
        // reading the body.
        newobj = PaymentCardMetadatas.JiBX_farelogix_ndc_unmarshal_1_0(newobj, (UnmarshallingContext) ictx);
        ((UnmarshallingContext) ictx).parsePastCurrentEndTag(null, "PaymentCardMetadatas");
        return newobj;
    }


    /**
     * Marshal instance to XML data.
     *
     * @param obj
     * @param octx
     * @throws JiBXException
     */
    public final void marshal(Object obj, IMarshallingContext octx)
            throws JiBXException {
        // Each push must be matched by the popNamespaces below, or later elements inherit the
        // wrong namespace set.
        octx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        PaymentCardMetadatas newobj = (PaymentCardMetadatas) obj;
        ((MarshallingContext) octx).startTagNamespaces(0, "PaymentCardMetadatas", new int[]{3}
                , new String[]{"ns1"}).closeStartContent();
        PaymentCardMetadatas.JiBX_farelogix_ndc_marshal_1_0(newobj, (MarshallingContext) octx);
        ((MarshallingContext) octx).endTag(0, "PaymentCardMetadatas");
        octx.popNamespaces();
    }


    /**
     * Check if extending mapping class.
     *
     * @param cls
     * @return extending
     */
    public final boolean isExtension(String cls) {
        // Returns true only for this exact class name. A subclass name yields false.
        return !cls.equals("com.evtavan.farelogix.ndc.PaymentCardMetadatas") ? false : true;
    }


}
