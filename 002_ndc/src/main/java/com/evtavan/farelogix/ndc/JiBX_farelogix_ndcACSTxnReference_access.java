package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * <p>Class implementing direct marshalling support for mapping com.evtavan.farelogix.ndc.ACSTxnReference to
 * the ACS_TxnReference element.</p>
 */

public class JiBX_farelogix_ndcACSTxnReference_access implements IUnmarshaller, IMarshaller {

    public JiBX_farelogix_ndcACSTxnReference_access() {
    }

    /**
     * Test if presented element is matched by binding.
     *
     * @param ictx unmarshalling context
     * @return if matches
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Matches only an unqualified ACS_TxnReference element.
        return ictx.isAt(null, "ACS_TxnReference");
    }

    /**
     * Unmarshal object info.
     *
     * @param obj object to unmarshal
     * @param ictx unmarshalling context
     * @return unmarshalled object
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        ACSTxnReference newobj = (ACSTxnReference)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        if (newobj == null) {
            newobj = ACSTxnReference.JiBX_farelogix_ndc_newinstance_1_0(newobj, ctx);
        }
        // Attributes must be read between reaching the start tag and moving past it; once past the
        // tag they are no longer available.
        ctx.parseToStartTag(null, "ACS_TxnReference");
        // Attribute values and child content go into the same instance, which is created only when
        // the caller passes none.
        newobj = ACSTxnReference.JiBX_farelogix_ndc_unmarshalAttr_1_0(newobj, ctx);
        ctx.parsePastStartTag(null, "ACS_TxnReference");
        newobj = ACSTxnReference.JiBX_farelogix_ndc_unmarshal_1_0(newobj, ctx);
        ctx.parsePastCurrentEndTag(null, "ACS_TxnReference");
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
        ACSTxnReference objx = (ACSTxnReference)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // Declares namespace index 3 with prefix ns1 on this element, so child elements can use
        // that prefix.
        ctx.startTagNamespaces(0, "ACS_TxnReference", new int[] {3}, new String[] {"ns1"});
        ACSTxnReference.JiBX_farelogix_ndc_marshalAttr_1_0(objx, ctx);
        ctx.closeStartContent();
        ACSTxnReference.JiBX_farelogix_ndc_marshal_1_0(objx, ctx);
        ctx.endTag(0, "ACS_TxnReference");
        // Pops the namespaces pushed at the start; the push and pop must stay paired, or the
        // following siblings are written with the wrong namespaces.
        ictx.popNamespaces();
    }

    /**
     * Check if is extension mapping.
     *
     * @param uri name to check
     * @return <code>true</code> if the name is the mapped class
     */
    public final boolean isExtension(String uri) {
        // Compares the exact class name only, so a subclass name does not count as this mapping.
        if (uri.equals("com.evtavan.farelogix.ndc.ACSTxnReference")) {
            return true;
        } else {
            return false;
        }
    }
}
