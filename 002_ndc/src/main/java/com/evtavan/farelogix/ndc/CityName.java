/*
 * Holds the text content of a single element as one string for JiBX binding. Unmarshalling reads
 * the content of the element the context is already inside and stores it; marshalling writes the
 * stored string as content. Neither side opens or closes the element tag, so the caller must
 * already be past the start tag and must close the element afterwards.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class CityName implements Serializable, IUnmarshallable, IMarshallable {
    private String cityName;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Reuses a supplied instance and creates one only when given null.
     */
    public static CityName JiBX_farelogix_ndc_newinstance_1_0(CityName instance, UnmarshallingContext ctx)throws JiBXException {
        if (instance == null)
            instance = new CityName();
        return instance;
    }

    public static CityName JiBX_farelogix_ndc_unmarshal_1_0(CityName instance, UnmarshallingContext ctx)throws JiBXException {
        ctx.pushTrackedObject(instance);
        // parseContentText reads the element's text and leaves the end tag for the caller to pass.
        instance.setCityName(ctx.parseContentText());
        ctx.popObject();
        return instance;
    }

    public void unmarshal(IUnmarshallingContext arg_ictx)throws JiBXException {
        // The lookup key is the same fully qualified name that JiBX_getName and JiBX_className
        // return, so all three must change together.
        IUnmarshaller unm = arg_ictx.getUnmarshaller( "com.evtavan.farelogix.ndc.CityName" );
        unm.unmarshal(this, arg_ictx);
    }


    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.CityName";
    }


    public static void JiBX_farelogix_ndc_marshal_1_0(CityName instance, MarshallingContext ctx)throws JiBXException {
        ctx.pushObject(instance);
        {
            String value = instance.getCityName();
            ctx.content(value);
        }
        ctx.popObject();
    }
    public void marshal(IMarshallingContext arg_ictx)throws JiBXException {
        IMarshaller unm = arg_ictx.getMarshaller( "com.evtavan.farelogix.ndc.CityName" );
        unm.marshal(this, arg_ictx);
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.CityName";
    }
}
