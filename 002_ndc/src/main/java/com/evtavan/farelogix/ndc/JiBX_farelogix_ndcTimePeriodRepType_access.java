package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/** JiBX binding wrapper access class. */
public class JiBX_farelogix_ndcTimePeriodRepType_access implements IUnmarshaller, IMarshaller {
    /**
     * Constructor.
     */
    public JiBX_farelogix_ndcTimePeriodRepType_access() {
    }

    /**
     * Check if object is present for binding.
     * @param ictx
     * @return <code>true</code> if object present
     * @throws JiBXException
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "TimePeriod");
    }

    /**
     * Reads one TimePeriod element in no namespace. A supplied instance is filled in place; a null
     * one gets a fresh instance first.
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // create a new instance if none was supplied
        if (obj == null) {
            obj = TimePeriodRepType.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)ictx);
        }
        TimePeriodRepType objx = (TimePeriodRepType)obj;
        
         // unpack object from XML document
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "TimePeriod");
        // The start tag is already consumed here, so this only reads child content; no attributes
        // are read for this element.
        objx = TimePeriodRepType.JiBX_farelogix_ndc_unmarshal_1_0(objx,
            (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "TimePeriod");
        return objx;
    }

    /**
     * Writes the object as a TimePeriod element in no namespace, with prefix "ns1" declared for
     * namespace index 3 on the start tag.
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // bind current namespace set
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        
        // extract typed object to be marshalled
        TimePeriodRepType objx = (TimePeriodRepType)obj;
        
         // write object as XML document
        ((MarshallingContext)ictx).startTagNamespaces(0, "TimePeriod",
            new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
        // The start tag was closed before this call, so only child content can be written here,
        // never attributes.
        TimePeriodRepType.JiBX_farelogix_ndc_marshal_1_0(objx,
            (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "TimePeriod");
        // This must pair with the push at the top of the method; a skipped pop leaves the
        // factory's namespace set bound for the caller.
        ictx.popNamespaces();
    }

    /**
     * Returns true only for this exact class name; any other string, including a subclass name,
     * gives false.
     */
    public final boolean isExtension(String uri) {
        boolean dflag = false;
        if (uri.equals("com.evtavan.farelogix.ndc.TimePeriodRepType")) {
            dflag = true;
        }
        return dflag;
    }
}
