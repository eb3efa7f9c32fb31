package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * <p>Class implementing direct marshalling support for mapping com.evtavan.farelogix.ndc.AddressCoreType to
 * the AddressCore element.</p>
 */

public class JiBX_farelogix_ndcAddressCoreType_access implements IUnmarshaller, IMarshaller {

    public JiBX_farelogix_ndcAddressCoreType_access() {
    }

    /**
     * Test if presented element is matched by binding.
     *
     * @param ictx unmarshalling context
     * @return if matches
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Matches only an unqualified AddressCore element.
        return ictx.isAt(null, "AddressCore");
    }

    /**
     * Unmarshal object info.
     *
     * @param obj object to unmarshal
     * @param ictx unmarshalling context
     * @return unmarshalled object
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        AddressCoreType newobj = (AddressCoreType)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        if (newobj == null) {
            newobj = AddressCoreType.JiBX_farelogix_ndc_newinstance_1_0(newobj, ctx);
        }
        // Attributes must be read after reaching the start tag and before moving past it.
        ctx.parseToStartTag(null, "AddressCore");
        newobj = AddressCoreType.JiBX_farelogix_ndc_unmarshalAttr_1_0(newobj, ctx);
        ctx.parsePastStartTag(null, "AddressCore");
        // Content fills the same instance that already holds the attributes.
        newobj = AddressCoreType.JiBX_farelogix_ndc_unmarshal_1_0(newobj, ctx);
        ctx.parsePastCurrentEndTag(null, "AddressCore");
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
        AddressCoreType objx = (AddressCoreType)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // Declares index 3 as ns1 on the AddressCore tag.
        ctx.startTagNamespaces(0, "AddressCore", new int[] {3}, new String[] {"ns1"});
        AddressCoreType.JiBX_farelogix_ndc_marshalAttr_1_0(objx, ctx);
        // Attributes must be written before this call closes the start tag.
        ctx.closeStartContent();
        AddressCoreType.JiBX_farelogix_ndc_marshal_1_0(objx, ctx);
        ctx.endTag(0, "AddressCore");
        // The pop matches the push at the start of the method.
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
        if (uri.equals("com.evtavan.farelogix.ndc.AddressCoreType")) {
            return true;
        } else {
            return false;
        }
    }
}
