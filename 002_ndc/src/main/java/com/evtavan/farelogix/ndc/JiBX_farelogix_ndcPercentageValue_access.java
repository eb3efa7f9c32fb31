package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Reads and writes the PercentageValue element for PercentageValue objects. It serves as both the
 * unmarshaller and the marshaller.
 */
public class JiBX_farelogix_ndcPercentageValue_access implements IUnmarshaller, IMarshaller {


    /**
     * Test if unmarshalling object is present.
     *
     * @param ictx
     * @return object present
     * @throws JiBXException
     */
    public final boolean isPresent(IUnmarshallingContext ictx)
            throws JiBXException {
        // Matches only the local name "PercentageValue" in no namespace. The current position is
        // not moved.
        return ictx.isAt(null, "PercentageValue");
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
        PercentageValue newobj;
        // If a caller supplies an instance, it is filled in place. Otherwise a new one is created.
        if (obj == null) {
            newobj = PercentageValue.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext) ictx);
        } else {
            newobj = (PercentageValue) obj;
        }
        ((UnmarshallingContext) ictx).parsePastStartTag(null, "PercentageValue");
        // The element has no attributes, so parsing skips past the start tag directly and reads
        // only its content.
        newobj = PercentageValue.JiBX_farelogix_ndc_unmarshal_1_0(newobj, (UnmarshallingContext) ictx);
        ((UnmarshallingContext) ictx).parsePastCurrentEndTag(null, "PercentageValue");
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
        PercentageValue newobj = (PercentageValue) obj;
        ((MarshallingContext) octx).startTagNamespaces(0, "PercentageValue", new int[]{3}
                , new String[]{"ns1"}).closeStartContent();
        PercentageValue.JiBX_farelogix_ndc_marshal_1_0(newobj, (MarshallingContext) octx);
        ((MarshallingContext) octx).endTag(0, "PercentageValue");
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
        return !cls.equals("com.evtavan.farelogix.ndc.PercentageValue") ? false : true;
    }


}
