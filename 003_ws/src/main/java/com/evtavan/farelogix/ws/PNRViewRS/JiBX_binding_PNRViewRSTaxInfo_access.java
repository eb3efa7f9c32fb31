package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX access class for type "com.evtavan.farelogix.ws.PNRViewRS.TaxInfo".
 */
public class JiBX_binding_PNRViewRSTaxInfo_access implements
        IUnmarshaller, IMarshaller {
    /**
     * Check if at expected start element.
     * @param ictx unmarshalling context
     * @return <code>true</code> if at start tag for object, <code>false</code> if not
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // The null namespace argument means a TaxInfo element in any namespace is not recognised.
        return ictx.isAt(null, "TaxInfo");
    }

    /**
     * Unmarshal element.
     * @param obj object to populate, or <code>null</code> to create one
     * @param ictx unmarshalling context
     * @return unmarshalled object
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {

        // create the object if none was supplied
        if (obj == null) {
            // A null parent object is passed to the factory, so the new TaxInfo gets no enclosing
            // instance from here.
            obj = TaxInfo.JiBX_binding_PNRViewRS_newinstance_1_0(
                    null,
                    (UnmarshallingContext) ictx
            );
        }

        // unmarshal content and end tag
        TaxInfo inst = (TaxInfo) obj;
        ((UnmarshallingContext) ictx).parsePastStartTag(null, "TaxInfo");
        // No attribute step precedes this, so attributes on the TaxInfo start tag are ignored
        // while unmarshalling.
        inst = TaxInfo.JiBX_binding_PNRViewRS_unmarshal_1_0(
                inst,
                (UnmarshallingContext) ictx
        );
        ((UnmarshallingContext) ictx).parsePastCurrentEndTag(null, "TaxInfo");
        return inst;
    }

    /**
     * Test for marshalling implementation.
     *
     * @param mapped class name
     * @return <code>true</code> if supported class, <code>false</code> if not
     */
    public final boolean isExtension(String mapped) {
        // Only the exact TaxInfo class name returns true; the comparison is case-sensitive.
        return mapped.equals("com.evtavan.farelogix.ws.PNRViewRS.TaxInfo");
    }

    /**
     * Marshal object to XML.
     * @param obj object to be marshalled
     * @param ictx marshalling context
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // Namespace state pushed here is restored by the matching pop after the end tag is
        // written.
        ictx.pushNamespaces(
                "com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory"
        );
        TaxInfo inst = (TaxInfo) obj;
        ((MarshallingContext) ictx).startTag(0, "TaxInfo");
        // Because startTag already closed the start tag, only child content can be written at this
        // point, not attributes.
        TaxInfo.JiBX_binding_PNRViewRS_marshal_1_0(inst, (MarshallingContext) ictx);
        ((MarshallingContext) ictx).endTag(0, "TaxInfo");
        ictx.popNamespaces();
    }
}
