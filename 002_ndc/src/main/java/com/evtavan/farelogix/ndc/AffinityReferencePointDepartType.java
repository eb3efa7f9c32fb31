/*
 * Maps a wrapper that holds exactly one Departure element to and from a ReferencePointQueryType
 * through the JiBX runtime. Reading moves to the Departure start tag, lets ReferencePointQueryType
 * read its attributes there, moves past the start tag, reads the content, then steps past the end
 * tag. Writing keeps the same order and declares the "ns1" prefix on the Departure start tag. The
 * test method lets a caller check that a Departure element is next before unmarshalling.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Holds the single ReferencePointQueryType carried by the Departure element.
 */
public class AffinityReferencePointDepartType implements Serializable, IUnmarshallable, IMarshallable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private ReferencePointQueryType _departure;


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'departure'.
     * 
     * @return ReferencePointQueryType
     * @return the value of field 'departure'.
     */
    public ReferencePointQueryType getDeparture()
    {
        return this._departure;
    } //-- ReferencePointQueryType getDeparture() 

    /**
     * Sets the value of field 'departure'.
     * 
     * @param departure the value of field 'departure'.
     */
    public void setDeparture(ReferencePointQueryType departure)
    {
        this._departure = departure;
    } //-- void setDeparture(ReferencePointQueryType) 


    /**
     * Returns the passed object, or a new one when it is null, so unmarshalling can fill an
     * existing instance in place.
     */
    public static AffinityReferencePointDepartType JiBX_farelogix_ndc_newinstance_1_0
        (AffinityReferencePointDepartType object, UnmarshallingContext ctx) throws JiBXException {

        if (object == null) {
            object = new AffinityReferencePointDepartType();
        }
        return object;
    }

    public static AffinityReferencePointDepartType JiBX_farelogix_ndc_unmarshal_1_0
        (AffinityReferencePointDepartType obj, UnmarshallingContext ctx) throws JiBXException {

        // Departure is read unconditionally, with no isAt check. parseToStartTag expects that
        // start tag next and fails with a JiBXException otherwise.
        ctx.pushTrackedObject(obj);
        ctx.parseToStartTag(null, "Departure");
        // Attributes can only be read while the parser sits on the Departure start tag, which is
        // why this comes before parsePastStartTag.
        obj.setDeparture(ReferencePointQueryType.JiBX_farelogix_ndc_unmarshalAttr_1_0(ReferencePointQueryType.JiBX_farelogix_ndc_newinstance_1_0(obj.getDeparture(), ctx), ctx));
        ctx.parsePastStartTag(null, "Departure");
        // Reads the element content into the same object, and parsePastCurrentEndTag then moves
        // beyond Departure.
        obj.setDeparture(ReferencePointQueryType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getDeparture(), ctx));
        ctx.parsePastCurrentEndTag(null, "Departure");
        ctx.popObject();
        return obj;
    }

    /**
     * Delegates to the unmarshaller registered under this class name.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AffinityReferencePointDepartType").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.AffinityReferencePointDepartType";
    }

    public static void JiBX_farelogix_ndc_marshal_1_0
        (AffinityReferencePointDepartType obj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        MarshallingContext ictx =
        ctx.startTagNamespaces(0, "Departure", new int[] { 3 }, new String [] { "ns1" });
        // Writes the attributes while the start tag is still open, before closeStartContent.
        ReferencePointQueryType.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getDeparture(), ctx);
        ictx = ictx.closeStartContent();
        // Writes the child's content inside the Departure element.
        ReferencePointQueryType.JiBX_farelogix_ndc_marshal_1_0(obj.getDeparture(), ctx);
        ictx.endTag(0, "Departure");
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.AffinityReferencePointDepartType").marshal(this, ctx);
    }

    /**
     * Names the binding factory class this class is bound through.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Returns true only when the next tag is a Departure start tag, for example at <Departure>. At
     * <Arrival> or an end tag it returns false.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0
        (UnmarshallingContext ctx) throws JiBXException {
        boolean retval = false;
        if (ctx.isAt(null, "Departure")) {
            retval = true;
        }
        return retval;
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.AffinityReferencePointDepartType";
    }
}
