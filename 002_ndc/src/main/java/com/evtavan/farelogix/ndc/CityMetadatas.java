/*
 * Wraps a list of CityMetadataType entries so JiBX can read and write it as one bound object.
 * Unmarshalling reuses or creates an instance. It then hands the current list to an adapter that
 * fills it, and stores the returned list back. Marshalling hands the list to the matching adapter
 * writer. The no-argument unmarshal and marshal methods look up the handler registered under the
 * class name and delegate to it, so those name strings must match the class.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class CityMetadatas implements Serializable, IUnmarshallable, IMarshallable
{
    /**
     * Starts as an empty list rather than null, so the first unmarshal passes a real list to the
     * adapter's instance step.
     */
    private List<CityMetadataType> cityMetadataList = new ArrayList<>();
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public List<CityMetadataType> getCityMetadataList() {
        return cityMetadataList;
    }

    public void setCityMetadataList(List<CityMetadataType> cityMetadataList) {
        this.cityMetadataList = cityMetadataList;
    }

    /**
     * Returns the given instance when one exists, so unmarshalling can fill an object already in
     * place; only a null argument gets a new one.
     */
    public static CityMetadatas JiBX_farelogix_ndc_newinstance_1_0(CityMetadatas instance, UnmarshallingContext ctx) throws JiBXException {
        if (instance == null)
            instance = new CityMetadatas();
        return instance;
    }

    public static CityMetadatas JiBX_farelogix_ndc_unmarshal_1_0(CityMetadatas instance, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(instance);
        {
            // The adapter's instance step receives the list already held here, and whatever list
            // the unmarshal step returns replaces the field.
            List<CityMetadataType> v =
                    JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_304(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(instance.getCityMetadataList(),ctx),
                        ctx );
            instance.setCityMetadataList(v);
        }
        // Pops the object pushed above so the context's object stack stays balanced for the
        // enclosing element.
        ctx.popObject();
        return instance;
    }

    public void unmarshal(IUnmarshallingContext arg_ictx)throws JiBXException {
        IUnmarshaller unm = arg_ictx.getUnmarshaller( "com.evtavan.farelogix.ndc.CityMetadatas" );
        unm.unmarshal(this, arg_ictx);
    }


    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.CityMetadatas";
    }


    public static void JiBX_farelogix_ndc_marshal_1_0(CityMetadatas instance, MarshallingContext ctx)throws JiBXException {
        ctx.pushObject(instance);
        {
            List<CityMetadataType> value = instance.getCityMetadataList();
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_305(value, ctx );
        }
        ctx.popObject();
    }

    public void marshal(IMarshallingContext arg_ictx)throws JiBXException {
        IMarshaller unm = arg_ictx.getMarshaller ( "com.evtavan.farelogix.ndc.CityMetadatas" );
        unm.marshal(this, arg_ictx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.CityMetadatas";
    }
}
