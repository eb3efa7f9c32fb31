/*
 * Reads and writes a PointOfSaleType as a PointOfSale XML element for the JiBX runtime. The
 * unmarshal path stops at the start tag to take attributes, steps inside for child content and
 * consumes the end tag. The marshal path writes the start tag, its attributes, the content and the
 * end tag in that order, between a namespace push and pop. Both directions delegate all field
 * handling to PointOfSaleType's static methods.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcPointOfSaleType_access implements IUnmarshaller, IMarshaller {


    @Override
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // The element name is PointOfSale, not the class name, and every name string in this class
        // has to agree for reading and writing to match.
        return ictx.isAt(null, "PointOfSale");
    }

    @Override
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {

        UnmarshallingContext ctx = (UnmarshallingContext)ictx;

        // create a new instance if none was supplied
        if (obj == null) {
            obj = PointOfSaleType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        }
        PointOfSaleType type = (PointOfSaleType)obj;

        // read attributes before moving past the start tag
        ctx.parseToStartTag(null, "PointOfSale");
        // The parser still sits on the start tag here, which is what lets the attribute method
        // read its values.
        PointOfSaleType withAttrs = PointOfSaleType.JiBX_farelogix_ndc_unmarshalAttr_1_0(type, ctx);
        ctx.parsePastStartTag(null, "PointOfSale");
        PointOfSaleType result = PointOfSaleType.JiBX_farelogix_ndc_unmarshal_1_0(withAttrs, ctx);
        ctx.parsePastCurrentEndTag(null, "PointOfSale");
        return result;
    }


    @Override
    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        PointOfSaleType type = (PointOfSaleType)obj;

        // write the start tag and attributes
        ctx.startTagNamespaces(0, "PointOfSale", new int[] { 3 }, new String[] { "ns1" });
        PointOfSaleType.JiBX_farelogix_ndc_marshalAttr_1_0(type, ctx);
        ctx.closeStartContent();

        // call mapping method for base class
        PointOfSaleType.JiBX_farelogix_ndc_marshal_1_0(type, ctx);

        // end the element
        ctx.endTag(0, "PointOfSale");
        // Popping restores the namespace set that was active before marshal began, so elements
        // written afterwards are not affected.
        ictx.popNamespaces();
    }

    @Override
    public final boolean isExtension(String uri) {
        // The comparison is against the class name rather than the element name. A null uri throws
        // NullPointerException.
        if (uri.equals("com.evtavan.farelogix.ndc.PointOfSaleType")) {
            return true;
        } else {
            return false;
        }
    }
}
