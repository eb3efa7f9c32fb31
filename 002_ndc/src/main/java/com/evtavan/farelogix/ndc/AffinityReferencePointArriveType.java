/*
 * Maps a wrapper that holds exactly one Arrival element to and from a ReferencePointQueryType
 * through the JiBX runtime. Unmarshalling moves to the Arrival start tag, has
 * ReferencePointQueryType read its attributes there, moves past the start tag, reads the content,
 * and steps past the end tag. Marshalling writes in the same order and declares the "ns1" prefix
 * on Arrival. The test method lets a caller see whether an Arrival element comes next.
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
 * Holds the single ReferencePointQueryType carried by the Arrival element.
 */
public class AffinityReferencePointArriveType implements Serializable, IUnmarshallable, IMarshallable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private ReferencePointQueryType _arrival;


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'arrival'.
     * 
     * @return ReferencePointQueryType
     * @return the value of field 'arrival'.
     */
    public ReferencePointQueryType getArrival()
    {
        return this._arrival;
    } //-- ReferencePointQueryType getArrival() 

    /**
     * Sets the value of field 'arrival'.
     * 
     * @param arrival the value of field 'arrival'.
     */
    public void setArrival(ReferencePointQueryType arrival)
    {
        this._arrival = arrival;
    } //-- void setArrival(ReferencePointQueryType) 


    /**
     * Returns the passed object and creates one only when it is null, so an existing instance is
     * reused.
     */
    public static AffinityReferencePointArriveType JiBX_farelogix_ndc_newinstance_1_0
        (AffinityReferencePointArriveType object, UnmarshallingContext ctx) throws JiBXException {

        if (object == null) {
            object = new AffinityReferencePointArriveType();
        }
        return object;
    }

    public static AffinityReferencePointArriveType JiBX_farelogix_ndc_unmarshal_1_0
        (AffinityReferencePointArriveType obj, UnmarshallingContext ctx) throws JiBXException {

        // No isAt guard here, so Arrival must be present. parseToStartTag expects that start tag
        // next and fails with a JiBXException if it is not found.
        ctx.pushTrackedObject(obj);
        ctx.parseToStartTag(null, "Arrival");
        // The attributes belong to the Arrival start tag, so they are read before
        // parsePastStartTag. newinstance reuses any existing arrival object.
        obj.setArrival(ReferencePointQueryType.JiBX_farelogix_ndc_unmarshalAttr_1_0(ReferencePointQueryType.JiBX_farelogix_ndc_newinstance_1_0(obj.getArrival(), ctx), ctx));
        ctx.parsePastStartTag(null, "Arrival");
        // Fills the same object from the element content, and parsePastCurrentEndTag then leaves
        // the parser just after Arrival.
        obj.setArrival(ReferencePointQueryType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getArrival(), ctx));
        ctx.parsePastCurrentEndTag(null, "Arrival");
        ctx.popObject();
        return obj;
    }

    /**
     * Delegates to the unmarshaller registered under this class name.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AffinityReferencePointArriveType").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.AffinityReferencePointArriveType";
    }

    public static void JiBX_farelogix_ndc_marshal_1_0
        (AffinityReferencePointArriveType obj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        MarshallingContext ictx =
        ctx.startTagNamespaces(0, "Arrival", new int[] { 3 }, new String [] { "ns1" });
        // Attributes must be written while the start tag is open, so this precedes
        // closeStartContent.
        ReferencePointQueryType.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getArrival(), ctx);
        ictx = ictx.closeStartContent();
        // Writes the child's content between the Arrival start and end tags.
        ReferencePointQueryType.JiBX_farelogix_ndc_marshal_1_0(obj.getArrival(), ctx);
        ictx.endTag(0, "Arrival");
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.AffinityReferencePointArriveType").marshal(this, ctx);
    }

    /**
     * Names the binding factory class this class is bound through.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Returns true only when the next tag is an Arrival start tag, for example at <Arrival>. Any
     * other tag gives false.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0
        (UnmarshallingContext ctx) throws JiBXException {
        boolean retval = false;
        if (ctx.isAt(null, "Arrival")) {
            retval = true;
        }
        return retval;
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.AffinityReferencePointArriveType";
    }
}
