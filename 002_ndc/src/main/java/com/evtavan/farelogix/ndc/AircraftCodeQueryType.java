/*
 * Models a list of aircraft codes with an optional refs attribute, bound to XML by static JiBX
 * methods. The attribute methods read and write refs, the content methods pass the list through
 * the JiBX_farelogix_ndcMungeAdapter helpers, and the two test methods report whether the
 * attribute or the content is present. Reading or writing the whole element calls the attribute
 * method first and the content method second.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AircraftCodeQueryType implements Serializable {

    private List<AircraftCodeType> aircraftCodeList;
    private String refs;
    /**
     * The list starts empty rather than null, so the adapter and callers always receive a usable
     * list.
     */
    public AircraftCodeQueryType(){
        aircraftCodeList = new ArrayList<>();
    }

    public List<AircraftCodeType> getAircraftCodeList() {
        return aircraftCodeList;
    }

    public void setAircraftCodeList(List<AircraftCodeType> aircraftCodeList) {
        this.aircraftCodeList = aircraftCodeList;
    }

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    /**
     * Returns the given instance when non-null, so existing objects are filled in place.
     */
    public static com.evtavan.farelogix.ndc.AircraftCodeQueryType JiBX_farelogix_ndc_newinstance_1_0(
            com.evtavan.farelogix.ndc.AircraftCodeQueryType ibxvalue, org.jibx.runtime.impl.UnmarshallingContext ibxctx)
            throws org.jibx.runtime.JiBXException {
        if (ibxvalue == null) {
            ibxvalue = new com.evtavan.farelogix.ndc.AircraftCodeQueryType();
        }
        return ibxvalue;
    }

    /**
     * Reads refs as raw text. An absent attribute sets the field to null, overwriting any earlier
     * value.
     */
    public static com.evtavan.farelogix.ndc.AircraftCodeQueryType JiBX_farelogix_ndc_unmarshalAttr_1_0(
            com.evtavan.farelogix.ndc.AircraftCodeQueryType ibxvalue, org.jibx.runtime.impl.UnmarshallingContext ibxctx)
            throws org.jibx.runtime.JiBXException {
        ibxctx.pushTrackedObject(ibxvalue);
        java.lang.String attrValue = ibxctx.attributeText(null, "refs", null);
        ibxvalue.setRefs(attrValue);
        ibxctx.popObject();
        return ibxvalue;
    }

    /**
     * The existing list goes through the adapter's newinstance step and is then filled by
     * unmarshal_1_432; the list the adapter returns is stored back.
     */
    public static com.evtavan.farelogix.ndc.AircraftCodeQueryType JiBX_farelogix_ndc_unmarshal_1_0(
            com.evtavan.farelogix.ndc.AircraftCodeQueryType ibxvalue, org.jibx.runtime.impl.UnmarshallingContext ibxctx)
            throws org.jibx.runtime.JiBXException {
        ibxctx.pushObject(ibxvalue);
        ibxvalue
                .setAircraftCodeList(
                        com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter
                                .JiBX_farelogix_ndc_unmarshal_1_432(
                                        com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter
                                                .JiBX_farelogix_ndc_newinstance_1_0(
                                                        ibxvalue.getAircraftCodeList(), ibxctx),
                                        ibxctx));
        ibxctx.popObject();
        return ibxvalue;
    }

    /**
     * Writes refs only when it is non-null.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(
            com.evtavan.farelogix.ndc.AircraftCodeQueryType ibxvalue, org.jibx.runtime.impl.MarshallingContext ibxctx)
            throws org.jibx.runtime.JiBXException {
        ibxctx.pushObject(ibxvalue);
        if (ibxvalue.getRefs() != null) {
            ibxctx.attribute(0, "refs", ibxvalue.getRefs());
        }
        ibxctx.popObject();
    }

    /**
     * Writes the aircraft code list through the adapter. Attributes are handled separately by the
     * marshalAttr method.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(
            com.evtavan.farelogix.ndc.AircraftCodeQueryType ibxvalue, org.jibx.runtime.impl.MarshallingContext ibxctx)
            throws org.jibx.runtime.JiBXException {
        ibxctx.pushObject(ibxvalue);
        com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_439(
                ibxvalue.getAircraftCodeList(), ibxctx);
        ibxctx.popObject();
    }

    /**
     * True only when the current element carries a refs attribute.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(org.jibx.runtime.impl.UnmarshallingContext ibxctx)
            throws org.jibx.runtime.JiBXException {
        return ibxctx.hasAttribute(null, "refs");
    }

    /**
     * Content presence is decided entirely by the adapter.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ibxctx)
            throws org.jibx.runtime.JiBXException {
        return com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter
                .JiBX_farelogix_ndc_test_1_500(ibxctx);
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";


}
