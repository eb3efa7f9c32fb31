package com.evtavan.farelogix.ndc;

import java.util.ArrayList;
import java.util.List;

/**
 * Collection of currency metadata records.
 *
 */
public class CurrencyMetadatas implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable {
    //no field attributes

    /**
     * Default constructor.<p>
     */
    public CurrencyMetadatas() {
        super();
    }

    /** Field currencyMetadataList */
    private List<com.evtavan.farelogix.ndc.CurrencyMetadataType> currencyMetadataList = new ArrayList<>();

    /**
     * Retrieves the value of the currencyMetadataList list.<p>
     *
     * @return list of CurrencyMetadataType objects
     */
    public List<com.evtavan.farelogix.ndc.CurrencyMetadataType> getCurrencyMetadataList
    () {
        return currencyMetadataList;
    }

    /**
     * Sets the value of the currencyMetadataList list.<p>
     *
     * @param list containing 0 or more CurrencyMetadataType objects
     */
    public void setCurrencyMetadataList(List<com.evtavan.farelogix.ndc.CurrencyMetadataType
            > list) {
        // Stores the given list reference as is, so a null list can replace the empty default.
        this.currencyMetadataList = list; }

    //
    // methods for JiBX marshalling
    //

    /** JiBX factory method */
    public static com.evtavan.farelogix.ndc.CurrencyMetadatas JiBX_farelogix_ndc_newinstance_1_0
            (com.evtavan.farelogix.ndc.CurrencyMetadatas obj,
             org.jibx.runtime.impl.UnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        // Reuses an existing instance, which keeps the list that was created when the field was
        // initialised.
        if (obj == null) { obj = new com.evtavan.farelogix.ndc.CurrencyMetadatas(); }
        return obj;
    }

    /** JiBX main unmarshalling method */
    public static com.evtavan.farelogix.ndc.CurrencyMetadatas JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.CurrencyMetadatas obj, org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushTrackedObject(obj);
        // begin body section
        obj.setCurrencyMetadataList(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_309(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getCurrencyMetadataList(), ictx), ictx));
        ictx.popObject();
        return obj;
    }

    /** JiBX standard unmarshalling method */
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        // The unmarshaller key has to match the string returned by JiBX_getName.
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.CurrencyMetadatas").unmarshal(this, ictx);
    }

    /** JiBX binding name access method. */
    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.CurrencyMetadatas";
    }

    /** JiBX main marshalling method for body */
    public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.CurrencyMetadatas obj, org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(obj);
        // begin body section
        com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_310(obj.getCurrencyMetadataList(), ictx);
        ictx.popObject();
    }

    /** JiBX standard marshalling method */
    public void marshal(org.jibx.runtime.IMarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        ictx.getMarshaller("com.evtavan.farelogix.ndc.CurrencyMetadatas").marshal(this, ictx);
    }

    /** JiBX binding name list for direct extensions. */
    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.CurrencyMetadatas";
    }
}
