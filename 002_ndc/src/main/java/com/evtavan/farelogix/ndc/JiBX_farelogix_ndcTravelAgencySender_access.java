/*
 * Serializes and deserializes a TravelAgencySender as a "TravelAgencySender" element with no
 * namespace through TravelAgencySender's _7_0 static helpers. Reading positions the parser on the
 * start tag for attributes, then reads the body and consumes the end tag. Writing follows the same
 * order: open the tag under the pushed factory namespaces, add attributes, close the start tag,
 * write the body, end the tag, and pop the namespaces.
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
public class JiBX_farelogix_ndcTravelAgencySender_access implements IUnmarshaller, IMarshaller {
    /**
     * Constructor.
     */
    public JiBX_farelogix_ndcTravelAgencySender_access() {
    }

    /**
     * Check if object is present for binding.
     * @param ictx
     * @return <code>true</code> if object present
     * @throws JiBXException
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Checks for a "TravelAgencySender" start tag with a null namespace; a match means
        // unmarshal can consume the element.
        return ictx.isAt(null, "TravelAgencySender");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // create a new instance if none was supplied
        if (obj == null) {
            obj = TravelAgencySender.JiBX_farelogix_ndc_newinstance_7_0(null, (UnmarshallingContext)ictx);
        }
        // obj is either the caller's instance or the one just created; anything other than a
        // TravelAgencySender makes this cast throw ClassCastException.
        TravelAgencySender objx = (TravelAgencySender)obj;
        
         // unpack object from XML document
        ((UnmarshallingContext)ictx).parseToStartTag(null, "TravelAgencySender");
        // Attributes are read at this point because the parser has reached the start tag but not
        // yet moved past it.
        objx = TravelAgencySender.JiBX_farelogix_ndc_unmarshalAttr_7_0(objx,
            (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "TravelAgencySender");
        // Body content is read after parsePastStartTag has moved inside the element;
        // parsePastCurrentEndTag then consumes the matching end tag.
        objx = TravelAgencySender.JiBX_farelogix_ndc_unmarshal_7_0(objx,
            (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "TravelAgencySender");
        return objx;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // bind current namespace set
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        
        // extract typed object to be marshalled
        TravelAgencySender objx = (TravelAgencySender)obj;
        
         // write object as XML document
        ((MarshallingContext)ictx).startTagNamespaces(0, "TravelAgencySender",
            new int[] { 3 }, new String[] { "ns1" });
        // Must run before closeStartContent, since attributes can only be added while the start
        // tag opened above is unclosed.
        TravelAgencySender.JiBX_farelogix_ndc_marshalAttr_7_0(objx,
            (MarshallingContext)ictx);
        ((MarshallingContext)ictx).closeStartContent();
        TravelAgencySender.JiBX_farelogix_ndc_marshal_7_0(objx,
            (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "TravelAgencySender");
        // Pairs with the pushNamespaces at the start of marshal so that later elements are written
        // with the earlier namespace set.
        ictx.popNamespaces();
    }

    /**
     * Returns true only when uri is exactly "com.evtavan.farelogix.ndc.TravelAgencySender"; for
     * example, "com.evtavan.farelogix.ndc.TravelAgencyRecipient" returns false.
     */
    public final boolean isExtension(String uri) {
        boolean dflag = false;
        if (uri.equals("com.evtavan.farelogix.ndc.TravelAgencySender")) {
            dflag = true;
        }
        return dflag;
    }
}
