package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * <p>Class implementing direct marshalling support for mapping com.evtavan.farelogix.ndc.AdditionalReferenceType to
 * the AddlReferenceID element.</p>
 */

public class JiBX_farelogix_ndcAdditionalReferenceType_access implements IUnmarshaller, IMarshaller {

    public JiBX_farelogix_ndcAdditionalReferenceType_access() {
    }

    /**
     * Test if presented element is matched by binding.
     *
     * @param ictx unmarshalling context
     * @return if matches
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Matches only an unqualified AddlReferenceID element.
        return ictx.isAt(null, "AddlReferenceID");
    }

    /**
     * Unmarshal object info.
     *
     * @param obj object to unmarshal
     * @param ictx unmarshalling context
     * @return unmarshalled object
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        AdditionalReferenceType newobj = (AdditionalReferenceType)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        if (newobj == null) {
            newobj = AdditionalReferenceType.JiBX_farelogix_ndc_newinstance_1_0(newobj, ctx);
        }
        // The order is start tag, attributes, past start tag, content, then end tag; reading
        // attributes after moving past the start tag would miss them.
        ctx.parseToStartTag(null, "AddlReferenceID");
        newobj = AdditionalReferenceType.JiBX_farelogix_ndc_unmarshalAttr_1_0(newobj, ctx);
        ctx.parsePastStartTag(null, "AddlReferenceID");
        // Content is read into the instance that already holds the attributes.
        newobj = AdditionalReferenceType.JiBX_farelogix_ndc_unmarshal_1_0(newobj, ctx);
        ctx.parsePastCurrentEndTag(null, "AddlReferenceID");
        return newobj;
    }

    /**
     * Marshal object information.
     *
     * @param obj object to marshal
     * @param ictx marshalling context
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        AdditionalReferenceType objx = (AdditionalReferenceType)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // Declares index 3 as ns1 on the AddlReferenceID tag.
        ctx.startTagNamespaces(0, "AddlReferenceID", new int[] {3}, new String[] {"ns1"});
        AdditionalReferenceType.JiBX_farelogix_ndc_marshalAttr_1_0(objx, ctx);
        // Attributes go before this call; after it the start tag is closed.
        ctx.closeStartContent();
        AdditionalReferenceType.JiBX_farelogix_ndc_marshal_1_0(objx, ctx);
        ctx.endTag(0, "AddlReferenceID");
        // The pop balances the push at the start, so following siblings see the right namespaces.
        ictx.popNamespaces();
    }

    /**
     * Check if is extension mapping.
     *
     * @param uri name to check
     * @return <code>true</code> if the name is the mapped class
     */
    public final boolean isExtension(String uri) {
        // Compares the exact class name only.
        if (uri.equals("com.evtavan.farelogix.ndc.AdditionalReferenceType")) {
            return true;
        } else {
            return false;
        }
    }
}
