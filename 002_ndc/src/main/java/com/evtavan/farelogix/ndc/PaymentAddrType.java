/*
 * Holds a payment billing address and binds it to XML with JiBX. The static newinstance,
 * unmarshalAttr and unmarshal methods fill an instance, first from the optional refs attribute and
 * then from the child elements in a fixed order. marshalAttr and marshal write them back in the
 * same order, omitting null values. Because the class implements IUnmarshallable and
 * IMarshallable, its unmarshal and marshal instance methods also let a JiBX context process an
 * instance directly by looking up the handler registered under the class name.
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
 * PaymentAddrType data.
 */
public class PaymentAddrType implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Address street.
     */
    private List<String> streetList = new ArrayList<>();
    /**
     * Address postal office box.
     */
    private String POBox;
    /**
     * Address building room.
     */
    private String buildingRoom;
    /**
     * Address city.
     */
    private String city;
    /**
     * Address state.
     */
    private String stateProv;
    /**
     * Address postal code.
     */
    private String postalCode;
    /**
     * Address country.
     */
    private String country;
    /**
     * An identifier that points to a Payment Method segment within this message
     * where additional information regarding the Billing Address will be provided.
     */
    private String refs;


    /**
     * Returns the live list, not a copy. It starts empty, but after unmarshalling it is null when
     * no street element was present, because the unmarshaller stores the adapter result or null
     * directly.
     */
    public List<String> getStreetList() {
        return streetList;
    }

    public void setStreetList(List<String> streetList) {
        this.streetList = streetList;
    }

    public String getPOBox() {
        return POBox;
    }

    /**
     * Bound to the element named PO_Box, not POBox.
     */
    public void setPOBox(String POBox) {
        this.POBox = POBox;
    }

    public String getBuildingRoom() {
        return buildingRoom;
    }

    public void setBuildingRoom(String buildingRoom) {
        this.buildingRoom = buildingRoom;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStateProv() {
        return stateProv;
    }

    public void setStateProv(String stateProv) {
        this.stateProv = stateProv;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Bound to an attribute rather than a child element, so it is handled by the Attr methods.
     */
    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    /**
     * Internal {@link BindingDirectory} field.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    /**
     * JiBX method.
     * @hidden
     */
    public static PaymentAddrType JiBX_farelogix_ndc_newinstance_1_0(PaymentAddrType obj, UnmarshallingContext jibx_ctx) throws JiBXException {
        // Creates an instance only when none is passed, so unmarshalling can fill an existing
        // object in place.
        if (obj == null) {
            obj = new PaymentAddrType();
        }
        return obj;
    }
    /**
     * JiBX method.
     * @hidden
     */
    public static PaymentAddrType JiBX_farelogix_ndc_unmarshalAttr_1_0(PaymentAddrType obj, UnmarshallingContext jibx_ctx) throws JiBXException {
        jibx_ctx.pushTrackedObject(obj);
        // The null default makes refs optional: when it is absent, the field is set to null.
        obj.setRefs(jibx_ctx.attributeText(null, "refs", null));
        jibx_ctx.popObject();
        return obj;
    }
    /**
     * JiBX method.
     * @hidden
     */
    public static PaymentAddrType JiBX_farelogix_ndc_unmarshal_1_0(PaymentAddrType obj, UnmarshallingContext jibx_ctx) throws JiBXException {
        jibx_ctx.pushObject(obj);
        // The street list is read first and stays null when the adapter's presence test does not
        // match.
        List coll = !JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_23(jibx_ctx) ? null : JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_23(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getStreetList(), jibx_ctx), jibx_ctx);
        obj.setStreetList(coll);
        // The remaining elements follow a fixed order: PO_Box, BuildingRoom, City, StateProv,
        // PostalCode, Country. Each absent one becomes null, and one that appears out of order is
        // not picked up by its field.
        obj.setPOBox(jibx_ctx.parseElementText(null, "PO_Box", null));
        obj.setBuildingRoom(jibx_ctx.parseElementText(null, "BuildingRoom", null));
        obj.setCity(jibx_ctx.parseElementText(null, "City", null));
        obj.setStateProv(jibx_ctx.parseElementText(null, "StateProv", null));
        obj.setPostalCode(jibx_ctx.parseElementText(null, "PostalCode", null));
        obj.setCountry(jibx_ctx.parseElementText(null, "Country", null));
        jibx_ctx.popObject();
        return obj;
    }
    /**
     * {@inheritDoc}
     */
    public void unmarshal(IUnmarshallingContext param0) throws JiBXException {
        // Delegates to the unmarshaller that the context has registered under this class name. The
        // string must match JiBX_getName and JiBX_className for the lookup to find it.
        param0.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentAddrType").unmarshal(this, param0);
    }
    /**
     * {@inheritDoc}
     */
    public String JiBX_getName() {
        // Returns the same class name that unmarshal and marshal use as the lookup key.
        return "com.evtavan.farelogix.ndc.PaymentAddrType";
    }
    /**
     * JiBX method.
     * @hidden
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(PaymentAddrType obj, MarshallingContext jibx_ctx) throws JiBXException {
        jibx_ctx.pushObject(obj);
        // refs is written only when non-null, matching its optional read in unmarshalAttr.
        if (obj.getRefs() != null) {
            jibx_ctx.attribute(0, "refs", obj.getRefs());
        }
        jibx_ctx.popObject();
    }
    /**
     * JiBX method.
     * @hidden
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(PaymentAddrType obj, MarshallingContext jibx_ctx) throws JiBXException {
        // Writes the elements in the order unmarshal reads them and skips each null one. For
        // example, an address with only city and country set produces just a City element followed
        // by a Country element.
        jibx_ctx.pushObject(obj);
        String exttext;
        MarshallingContext mctx = jibx_ctx;
        List coll = obj.getStreetList();
        if (coll != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_56(coll, jibx_ctx);
        }
        if (obj.getPOBox() != null) {
            mctx = mctx.element(0, "PO_Box", obj.getPOBox());
        }
        if (obj.getBuildingRoom() != null) {
            mctx = mctx.element(0, "BuildingRoom", obj.getBuildingRoom());
        }
        if (obj.getCity() != null) {
            mctx = mctx.element(0, "City", obj.getCity());
        }
        if (obj.getStateProv() != null) {
            mctx = mctx.element(0, "StateProv", obj.getStateProv());
        }
        if (obj.getPostalCode() != null) {
            mctx = mctx.element(0, "PostalCode", obj.getPostalCode());
        }
        if (obj.getCountry() != null) {
            exttext = obj.getCountry();
            // The return value is not kept because Country is the last element written.
            mctx.element(0, "Country", exttext);
        }
        jibx_ctx.popObject();
    }
    /**
     * {@inheritDoc}
     */
    public void marshal(IMarshallingContext param0) throws JiBXException {
        // Delegates to the marshaller registered under this class name in the context.
        param0.getMarshaller("com.evtavan.farelogix.ndc.PaymentAddrType").marshal(this, param0);
    }
    /**
     * JiBX method.
     * @hidden
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext jibx_ctx) throws JiBXException {
        // True only when the refs attribute is present.
        return jibx_ctx.hasAttribute(null, "refs");
    }
    /**
     * JiBX method.
     * @hidden
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext jibx_ctx) throws JiBXException {
        // True when the parser is positioned on a street element or on any of the six named
        // elements. This lets a containing binding decide whether address content follows.
        return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_23(jibx_ctx)
                || jibx_ctx.isAt(null, "PO_Box")
                || jibx_ctx.isAt(null, "BuildingRoom")
                || jibx_ctx.isAt(null, "City")
                || jibx_ctx.isAt(null, "StateProv")
                || jibx_ctx.isAt(null, "PostalCode")
                || jibx_ctx.isAt(null, "Country");
    }

    /**
     * Returns the same string as JiBX_getName.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.PaymentAddrType";
    }
}
