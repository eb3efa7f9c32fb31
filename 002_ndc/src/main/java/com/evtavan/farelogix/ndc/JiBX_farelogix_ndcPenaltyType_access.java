/*
 * Binds PenaltyType objects to the Penalty element for the JiBX runtime. Reading finds the start
 * tag, fills attributes and then child content through PenaltyType's static _1_0 methods, and
 * consumes the end tag. Writing mirrors that sequence: namespace push, start tag with the ns1
 * prefix, attributes, closing the start tag, content, end tag and namespace pop. The steps depend
 * on this order, because attributes can only be handled while the start tag is open.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcPenaltyType_access implements IUnmarshaller, IMarshaller {


    /**
     * Test if unmarshalling object is present.
     *
     * @param ictx
     * @return object present
     * @throws JiBXException
     */
    public final boolean isPresent(IUnmarshallingContext ictx)
            throws JiBXException {
        // Checks for a Penalty start tag by name only, without consuming it.
        return ictx.isAt(null, "Penalty");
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
        PenaltyType newobj;
        if (obj == null) {
            // Used only when no existing object is supplied, and otherwise the given object is
            // cast and filled in place.
            newobj = PenaltyType.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext) ictx);
        } else {
            newobj = (PenaltyType) obj;
        }
        ((UnmarshallingContext) ictx).parseToStartTag(null, "Penalty");
        // Runs while the parser is still on the start tag, before parsePastStartTag enters the
        // body.
        newobj = PenaltyType.JiBX_farelogix_ndc_unmarshalAttr_1_0(newobj, (UnmarshallingContext) ictx);
        ((UnmarshallingContext) ictx).parsePastStartTag(null, "Penalty");
        // The object this call returns becomes newobj, and that object is what unmarshal returns.
        newobj = PenaltyType.JiBX_farelogix_ndc_unmarshal_1_0(newobj, (UnmarshallingContext) ictx);
        ((UnmarshallingContext) ictx).parsePastCurrentEndTag(null, "Penalty");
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
        octx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        PenaltyType newobj = (PenaltyType) obj;
        ((MarshallingContext) octx).startTagNamespaces(0, "Penalty", new int[]{3}
                , new String[]{"ns1"});
        // Attributes go on the open start tag, so this has to precede closeStartContent.
        PenaltyType.JiBX_farelogix_ndc_marshalAttr_1_0(newobj, (MarshallingContext) octx);
        ((MarshallingContext) octx).closeStartContent();
        PenaltyType.JiBX_farelogix_ndc_marshal_1_0(newobj, (MarshallingContext) octx);
        ((MarshallingContext) octx).endTag(0, "Penalty");
        // Balances the pushNamespaces at the top, so the namespace scope ends with the Penalty
        // element.
        octx.popNamespaces();
    }


    /**
     * Check if extending mapping class.
     *
     * @param cls
     * @return extending
     */
    public final boolean isExtension(String cls) {
        // Same result as cls.equals on the full class name, and a null cls throws
        // NullPointerException.
        return !cls.equals("com.evtavan.farelogix.ndc.PenaltyType") ? false : true;
    }


}
