/*
 * Wraps a list of CountryMetadataType entries so that the list can be read and written as XML
 * through JiBX. Reading passes the current list through the adapter's newinstance method and then
 * its unmarshal_1_308 method, and stores whatever list comes back. Writing hands the list to
 * marshal_1_309. No start or end tag is read or written here, so any enclosing element must be
 * handled by the caller.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * The country metadata
 */
public class CountryMetadatas implements Serializable, IUnmarshallable, IMarshallable
{

    /**
     * The list of country metadata
     */
    private List<CountryMetadataType> countryMetadataList = new ArrayList<CountryMetadataType>();

    /**
     * Accesses the list of country metadata
     * @return the property value
     */
    public List<CountryMetadataType> getCountryMetadataList()
    {
        return countryMetadataList;
    }

    /**
     * Sets the list of country metadata
     * @param countryMetadataList the value to set
     */
    public void setCountryMetadataList(List<CountryMetadataType> countryMetadataList)
    {
        // Replaces the reference itself, and the list supplied here is what the next unmarshalling
        // hands to the adapter.
        this.countryMetadataList = countryMetadataList;
    }

    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public static CountryMetadatas JiBX_farelogix_ndc_newinstance_1_0
        (CountryMetadatas obj, UnmarshallingContext ctx)
        throws JiBXException {
        if (obj == null) {
            obj = new CountryMetadatas();
        }
        return obj;
    }

    public static CountryMetadatas JiBX_farelogix_ndc_unmarshal_1_0
        (CountryMetadatas obj, UnmarshallingContext ctx)
        throws JiBXException {
        ctx.pushTrackedObject(obj);
        // The list returned by the adapter replaces the field, so a caller holding the earlier
        // list reference should fetch it again after unmarshalling.
        obj.setCountryMetadataList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_308(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getCountryMetadataList(), ctx), ctx));
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx)
        throws JiBXException {
        // Looks up the unmarshaller registered under this class's name and passes this instance to
        // it, so the static methods fill this object in place.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CountryMetadatas").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.CountryMetadatas";
    }
    public static void JiBX_farelogix_ndc_marshal_1_0(CountryMetadatas obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_309(obj.getCountryMetadataList(), ctx);
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx)
        throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.CountryMetadatas").marshal(this, ctx);
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.CountryMetadatas";
    }
}
