/*
 * Binds a TransferPreferencesType to a "TransferPreferences" element in no namespace, in both
 * directions. unmarshal either fills a supplied instance or creates one, then reads attributes and
 * content through TransferPreferencesType's static helpers. marshal writes the same element with
 * the factory's namespaces pushed for its duration. The helpers must be called in the same order
 * in both directions: attributes while the start tag is current, then body content, then the end
 * tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/** JiBX binding wrapper access class. */
public class JiBX_farelogix_ndcTransferPreferencesType_access implements IUnmarshaller, IMarshaller {
    /**
     * Constructor.
     */
    public JiBX_farelogix_ndcTransferPreferencesType_access() {
    }

    /**
     * Check if object is present for binding.
     * @param ictx
     * @return <code>true</code> if object present
     * @throws JiBXException
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Checks the current start tag against "TransferPreferences" with a null namespace, so the
        // same local name in any namespace does not match.
        return ictx.isAt(null, "TransferPreferences");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // create a new instance if none was supplied
        if (obj == null) {
            obj = TransferPreferencesType.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)ictx);
        }
        TransferPreferencesType objx = (TransferPreferencesType)obj;
        
         // unpack object from XML document
        ((UnmarshallingContext)ictx).parseToStartTag(null, "TransferPreferences");
        // Attributes are read only at this step: parseToStartTag has stopped on the start tag
        // without moving past it.
        objx = TransferPreferencesType.JiBX_farelogix_ndc_unmarshalAttr_1_0(objx,
            (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "TransferPreferences");
        // Reads the element body after parsePastStartTag. The following parsePastCurrentEndTag
        // expects the body helper to leave the parser at the closing TransferPreferences tag.
        objx = TransferPreferencesType.JiBX_farelogix_ndc_unmarshal_1_0(objx,
            (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "TransferPreferences");
        return objx;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // bind current namespace set
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        
        // extract typed object to be marshalled
        TransferPreferencesType objx = (TransferPreferencesType)obj;
        
         // write object as XML document
        ((MarshallingContext)ictx).startTagNamespaces(0, "TransferPreferences",
            new int[] { 3 }, new String[] { "ns1" });
        // Writes attributes while the start tag opened by startTagNamespaces is still unclosed;
        // closeStartContent comes next for that reason.
        TransferPreferencesType.JiBX_farelogix_ndc_marshalAttr_1_0(objx,
            (MarshallingContext)ictx);
        ((MarshallingContext)ictx).closeStartContent();
        // Body content is written after closeStartContent, and endTag then closes it with the same
        // index 0 and name used for the start tag.
        TransferPreferencesType.JiBX_farelogix_ndc_marshal_1_0(objx,
            (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "TransferPreferences");
        // Balances the pushNamespaces at the top of marshal.
        ictx.popNamespaces();
    }

    /**
     * Compares the given name with the fully qualified name of TransferPreferencesType; only an
     * exact string match sets dflag to true.
     */
    public final boolean isExtension(String uri) {
        boolean dflag = false;
        if (uri.equals("com.evtavan.farelogix.ndc.TransferPreferencesType")) {
            dflag = true;
        }
        return dflag;
    }
}
