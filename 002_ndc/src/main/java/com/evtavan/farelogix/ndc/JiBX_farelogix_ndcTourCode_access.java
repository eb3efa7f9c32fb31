package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/** JiBX binding wrapper access class. */
public class JiBX_farelogix_ndcTourCode_access implements IUnmarshaller, IMarshaller {
    /**
     * Constructor.
     */
    public JiBX_farelogix_ndcTourCode_access() {
    }

    /**
     * Check if object is present for binding.
     * @param ictx
     * @return <code>true</code> if object present
     * @throws JiBXException
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "TourCode");
    }

    /**
     * Reads a TourCode element in no namespace, which is a different element from the
     * aug-namespace TourCode of TourCode1.
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // create a new instance if none was supplied
        if (obj == null) {
            obj = TourCode.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)ictx);
        }
        TourCode objx = (TourCode)obj;
        
         // unpack object from XML document
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "TourCode");
        // The start tag is already passed, so only child content is read and no attributes.
        objx = TourCode.JiBX_farelogix_ndc_unmarshal_1_0(objx,
            (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "TourCode");
        return objx;
    }

    /**
     * Writes TourCode with index 0, meaning no namespace, while still declaring "ns1" for index 3
     * for use by child content.
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // bind current namespace set
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        
        // extract typed object to be marshalled
        TourCode objx = (TourCode)obj;
        
         // write object as XML document
        ((MarshallingContext)ictx).startTagNamespaces(0, "TourCode",
            new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
        TourCode.JiBX_farelogix_ndc_marshal_1_0(objx,
            (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "TourCode");
        ictx.popNamespaces();
    }

    /**
     * Returns true only for the exact name of TourCode.
     */
    public final boolean isExtension(String uri) {
        boolean dflag = false;
        if (uri.equals("com.evtavan.farelogix.ndc.TourCode")) {
            dflag = true;
        }
        return dflag;
    }
}
