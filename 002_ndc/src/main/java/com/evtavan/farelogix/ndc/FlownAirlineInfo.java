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
 * Adds no fields; all reading and writing goes to the CouponSoldAirlineType methods of version
 * 1_0.
 */
public class FlownAirlineInfo extends CouponSoldAirlineType
        implements Serializable, IUnmarshallable, IMarshallable {


    // everything below this point is code to implement IUnmarshallable
    public static com.evtavan.farelogix.ndc.FlownAirlineInfo JiBX_farelogix_ndc_newinstance_2_0(
            com.evtavan.farelogix.ndc.FlownAirlineInfo obj, UnmarshallingContext ictx) throws JiBXException {
        if (obj == null) {
            obj = new com.evtavan.farelogix.ndc.FlownAirlineInfo();
        }
        return obj;
    }

    /**
     * Pushes this object and delegates attribute reading to the parent type's 1_0 method, so
     * parent attributes fill this instance.
     */
    public static com.evtavan.farelogix.ndc.FlownAirlineInfo JiBX_farelogix_ndc_unmarshalAttr_2_0(
            com.evtavan.farelogix.ndc.FlownAirlineInfo obj, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);

        // process attributes for obj
        JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ictx);
        ictx.popObject();

        return obj;
    }

    /**
     * Content is read by the parent type's 1_0 method into this same instance.
     */
    public static com.evtavan.farelogix.ndc.FlownAirlineInfo JiBX_farelogix_ndc_unmarshal_2_0(
            com.evtavan.farelogix.ndc.FlownAirlineInfo obj, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);

        // process content and attributes for obj
        JiBX_farelogix_ndc_unmarshal_1_0(obj, ictx);
        ictx.popObject();

        return obj;
    }

    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.FlownAirlineInfo").unmarshal(this, ictx);
    }

    /**
     * Get binding name for this class. This is FQCN of class associated with this
     * binding this binding is in the global namespace.
     *
     * @return bindingName
     */
    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.FlownAirlineInfo";
    }

    // everything below this point is code to implement IMarshallable
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(
            com.evtavan.farelogix.ndc.FlownAirlineInfo obj, MarshallingContext ictx) throws JiBXException {
        // Attribute writing is left to the parent type's 1_0 method.
        ictx.pushObject(obj);

        // process attributes for obj
        JiBX_farelogix_ndc_marshalAttr_1_0(obj, ictx);
        ictx.popObject();

    }

    /**
     * Content writing is left to the parent type's 1_0 method; any change to the parent binding
     * applies here too.
     */
    public static void JiBX_farelogix_ndc_marshal_2_0(
            com.evtavan.farelogix.ndc.FlownAirlineInfo obj, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);

        // process content and attributes for obj
        JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
        ictx.popObject();

    }

    public void marshal(IMarshallingContext ictx) throws JiBXException {
        ictx.getMarshaller("com.evtavan.farelogix.ndc.FlownAirlineInfo").marshal(this, ictx);
    }

    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.FlownAirlineInfo";
    }
}
