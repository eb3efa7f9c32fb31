/*
 * Converts a TotalFareTransactionType object to and from a "Total" element that has no namespace.
 * The element's attributes and child content are handled by static helpers on
 * TotalFareTransactionType. Reading visits the start tag twice: once for attributes, then to step
 * inside for content, before consuming the end tag. Writing wraps the element in a push and pop of
 * the factory's namespace set, and writes attributes before the start tag is closed.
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
public class JiBX_farelogix_ndcTotalFareTransactionType_access implements IUnmarshaller, IMarshaller {
    /**
     * Constructor.
     */
    public JiBX_farelogix_ndcTotalFareTransactionType_access() {
    }

    /**
     * Check if object is present for binding.
     * @param ictx
     * @return <code>true</code> if object present
     * @throws JiBXException
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Checks whether the parser is at a start tag named "Total" in no namespace; it does not
        // advance the parser.
        return ictx.isAt(null, "Total");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // create a new instance if none was supplied
        if (obj == null) {
            obj = TotalFareTransactionType.JiBX_farelogix_ndc_newinstance_1_0(null, (UnmarshallingContext)ictx);
        }
        // A supplied obj must be null or already a TotalFareTransactionType, otherwise this cast
        // throws ClassCastException.
        TotalFareTransactionType objx = (TotalFareTransactionType)obj;
        
         // unpack object from XML document
        ((UnmarshallingContext)ictx).parseToStartTag(null, "Total");
        // parseToStartTag leaves the parser on the start tag, so attributes can only be read at
        // this point; once parsePastStartTag runs they are behind the cursor.
        objx = TotalFareTransactionType.JiBX_farelogix_ndc_unmarshalAttr_1_0(objx,
            (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "Total");
        objx = TotalFareTransactionType.JiBX_farelogix_ndc_unmarshal_1_0(objx,
            (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "Total");
        return objx;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // bind current namespace set
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        
        // extract typed object to be marshalled
        TotalFareTransactionType objx = (TotalFareTransactionType)obj;
        
         // write object as XML document
        ((MarshallingContext)ictx).startTagNamespaces(0, "Total",
            new int[] { 3 }, new String[] { "ns1" });
        // Attributes go between startTagNamespaces and closeStartContent; anything written after
        // closeStartContent lands in the element body instead.
        TotalFareTransactionType.JiBX_farelogix_ndc_marshalAttr_1_0(objx,
            (MarshallingContext)ictx);
        ((MarshallingContext)ictx).closeStartContent();
        TotalFareTransactionType.JiBX_farelogix_ndc_marshal_1_0(objx,
            (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "Total");
        ictx.popNamespaces();
    }

    /**
     * Matches only the exact fully qualified name of TotalFareTransactionType. For example,
     * "com.evtavan.farelogix.ndc.TotalJourneyType" returns false.
     */
    public final boolean isExtension(String uri) {
        boolean dflag = false;
        if (uri.equals("com.evtavan.farelogix.ndc.TotalFareTransactionType")) {
            dflag = true;
        }
        return dflag;
    }
}
