package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * <p>Class implementing direct marshalling support for mapping com.evtavan.farelogix.ndc.AddressContact to
 * the AddressContact element.</p>
 */

public class JiBX_farelogix_ndcAddressContact_access implements IUnmarshaller, IMarshaller {

    public JiBX_farelogix_ndcAddressContact_access() {
    }

    /**
     * Test if presented element is matched by binding.
     *
     * @param ictx unmarshalling context
     * @return if matches
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Matches only an unqualified AddressContact element.
        return ictx.isAt(null, "AddressContact");
    }

    /**
     * Unmarshal object info.
     *
     * @param obj object to unmarshal
     * @param ictx unmarshalling context
     * @return unmarshalled object
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        AddressContact newobj = (AddressContact)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        if (newobj == null) {
            // This calls the 2_0 factory, the same binding level as the attribute and content
            // methods below; changing one level means changing all three together.
            newobj = AddressContact.JiBX_farelogix_ndc_newinstance_2_0(newobj, ctx);
        }
        ctx.parseToStartTag(null, "AddressContact");
        // Attributes are read before moving past the start tag, as that is the only point where
        // they are available.
        newobj = AddressContact.JiBX_farelogix_ndc_unmarshalAttr_2_0(newobj, ctx);
        ctx.parsePastStartTag(null, "AddressContact");
        newobj = AddressContact.JiBX_farelogix_ndc_unmarshal_2_0(newobj, ctx);
        ctx.parsePastCurrentEndTag(null, "AddressContact");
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
        AddressContact objx = (AddressContact)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // Declares index 3 as ns1 on the AddressContact tag.
        ctx.startTagNamespaces(0, "AddressContact", new int[] {3}, new String[] {"ns1"});
        AddressContact.JiBX_farelogix_ndc_marshalAttr_2_0(objx, ctx);
        ctx.closeStartContent();
        // The marshal methods use level 2_0 as well, matching the unmarshal side.
        AddressContact.JiBX_farelogix_ndc_marshal_2_0(objx, ctx);
        ctx.endTag(0, "AddressContact");
        // Pops the namespaces pushed at the start of the method.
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
        if (uri.equals("com.evtavan.farelogix.ndc.AddressContact")) {
            return true;
        } else {
            return false;
        }
    }
}
