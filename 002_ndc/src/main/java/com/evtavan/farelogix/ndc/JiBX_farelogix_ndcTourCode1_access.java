package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/** JiBX binding wrapper access class. */
public class JiBX_farelogix_ndcTourCode1_access implements IUnmarshaller, IMarshaller {
    /**
     * Constructor.
     */
    public JiBX_farelogix_ndcTourCode1_access() {
    }

    /**
     * Check if object is present for binding.
     * @param ictx
     * @return <code>true</code> if object present
     * @throws JiBXException
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt("http://ndc.farelogix.com/aug", "TourCode");
    }

    /**
     * Reads one TourCode element in the aug namespace. An element with the same local name in no
     * namespace is handled by a different class.
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // create a new instance if none was supplied
        if (obj == null) {
            obj = TourCode1.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)ictx);
        }
        TourCode1 objx = (TourCode1)obj;
        
         // unpack object from XML document
        ((UnmarshallingContext)ictx).parsePastStartTag("http://ndc.farelogix.com/aug", "TourCode");
        // Only child content is read here; this binding reads no attributes for the element.
        objx = TourCode1.JiBX_farelogix_ndc_unmarshal_1_0(objx,
            (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "TourCode");
        return objx;
    }

    /**
     * Index 3 places TourCode in the namespace declared as "ns1" on this same start tag, so it is
     * written with that prefix.
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // bind current namespace set
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        
        // extract typed object to be marshalled
        TourCode1 objx = (TourCode1)obj;
        
         // write object as XML document
        ((MarshallingContext)ictx).startTagNamespaces(3, "TourCode",
            new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
        TourCode1.JiBX_farelogix_ndc_marshal_1_0(objx,
            (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(3, "TourCode");
        ictx.popNamespaces();
    }

    /**
     * Returns true only for the exact name of TourCode1.
     */
    public final boolean isExtension(String uri) {
        boolean dflag = false;
        if (uri.equals("com.evtavan.farelogix.ndc.TourCode1")) {
            dflag = true;
        }
        return dflag;
    }
}
