/*
 * Maps a wrapper that holds exactly one Arrival element to and from a CountryQueryType through the
 * JiBX runtime. Reading moves to the Arrival start tag, reads CountryQueryType's attributes there,
 * moves past the start tag, reads its content, then moves past the end tag. Writing follows the
 * same order and declares the "ns1" prefix on the Arrival start tag. The test method lets a caller
 * check for an Arrival element before unmarshalling.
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
 * Holds the single CountryQueryType read from, or written as, the Arrival element.
 */
public class AffinityCountryArriveType implements Serializable, IUnmarshallable, IMarshallable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private CountryQueryType _arrival;


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'arrival'.
     * 
     * @return CountryQueryType
     * @return the value of field 'arrival'.
     */
    public CountryQueryType getArrival()
    {
        return this._arrival;
    } //-- CountryQueryType getArrival() 

    /**
     * Sets the value of field 'arrival'.
     * 
     * @param arrival the value of field 'arrival'.
     */
    public void setArrival(CountryQueryType arrival)
    {
        this._arrival = arrival;
    } //-- void setArrival(CountryQueryType) 


    /**
     * Returns the passed object and creates one only when it is null, so an existing instance is
     * filled in place.
     */
    public static AffinityCountryArriveType JiBX_farelogix_ndc_newinstance_1_0
        (AffinityCountryArriveType object, UnmarshallingContext ctx) throws JiBXException {

        if (object == null) {
            object = new AffinityCountryArriveType();
        }
        return object;
    }

    public static AffinityCountryArriveType JiBX_farelogix_ndc_unmarshal_1_0
        (AffinityCountryArriveType obj, UnmarshallingContext ctx) throws JiBXException {

        // Arrival is read with no isAt guard, so it is required. parseToStartTag expects that
        // start tag next and fails with a JiBXException otherwise.
        ctx.pushTrackedObject(obj);
        ctx.parseToStartTag(null, "Arrival");
        // The attributes are read while the parser is on the Arrival start tag, so this call must
        // come before parsePastStartTag. newinstance reuses any existing arrival object.
        obj.setArrival(CountryQueryType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CountryQueryType.JiBX_farelogix_ndc_newinstance_1_0(obj.getArrival(), ctx), ctx));
        ctx.parsePastStartTag(null, "Arrival");
        // The content reader fills the same object, and parsePastCurrentEndTag then leaves the
        // parser just after Arrival.
        obj.setArrival(CountryQueryType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getArrival(), ctx));
        ctx.parsePastCurrentEndTag(null, "Arrival");
        ctx.popObject();
        return obj;
    }

    /**
     * Delegates to the unmarshaller registered under this class name.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AffinityCountryArriveType").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.AffinityCountryArriveType";
    }

    public static void JiBX_farelogix_ndc_marshal_1_0
        (AffinityCountryArriveType obj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        // Opens Arrival and declares the "ns1" prefix on it. The returned ictx is then used to
        // close the start tag and to write the end tag.
        MarshallingContext ictx =
        ctx.startTagNamespaces(0, "Arrival", new int[] { 3 }, new String [] { "ns1" });
        // Attributes are written before closeStartContent, while the start tag is still open.
        CountryQueryType.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getArrival(), ctx);
        ictx = ictx.closeStartContent();
        // Writes the child's content between the start tag and the end tag.
        CountryQueryType.JiBX_farelogix_ndc_marshal_1_0(obj.getArrival(), ctx);
        ictx.endTag(0, "Arrival");
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.AffinityCountryArriveType").marshal(this, ctx);
    }

    /**
     * Names the binding factory class this class is bound through.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Returns true only when the next tag is an Arrival start tag, for example at <Arrival>. At
     * any other tag it returns false.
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
        return "com.evtavan.farelogix.ndc.AffinityCountryArriveType";
    }
}
