/*
 * Holds a priced flight item: an optional price, a list of flight entries, an optional fare detail
 * and a refs attribute. JiBX reads and writes it in two passes, attributes first and then child
 * elements, pushing the object on the context stack and popping it at the end of each. Elements go
 * in the fixed order Price, flight list, FareDetail. An adapter handles the list, while Price and
 * FareDetail get their own start and end tags around the nested type's content.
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

public class FlightItemType implements Serializable, IUnmarshallable, IMarshallable {

    private GenericPriceType price;

    /**
     * Starts empty and is replaced by whatever the adapter returns during unmarshalling.
     */
    private List<FlightType> originDestinationList = new ArrayList<FlightType>();

    private FareDetailType fareDetail;

    private String refs;

    public FlightItemType() {
    }

    public GenericPriceType getPrice() {
        return price;
    }

    public void setPrice(GenericPriceType price) {
        this.price = price;
    }

    public List<FlightType> getOriginDestinationList() {
        return originDestinationList;
    }

    public void setOriginDestinationList(List<FlightType> originDestinationList) {
        this.originDestinationList = originDestinationList;
    }

    public FareDetailType getFareDetail() {
        return fareDetail;
    }

    public void setFareDetail(FareDetailType fareDetail) {
        this.fareDetail = fareDetail;
    }

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    /**
     * Factory method for instance creation.
     */
    public static FlightItemType JiBX_farelogix_ndc_newinstance_1_0(FlightItemType obj,
        UnmarshallingContext ctx) throws JiBXException {
        FlightItemType inst;
        // An existing object is reused, so a second unmarshal overwrites its fields.
        if (obj == null) {
            inst = new FlightItemType();
        } else {
            inst = obj;
        }
        return inst;
    }

    /**
     * Unmarshal attributes for deserialization.
     */
    public static FlightItemType JiBX_farelogix_ndc_unmarshalAttr_1_0(FlightItemType obj,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // The default is null, so a missing refs attribute also clears any earlier value.
        obj.setRefs(ctx.attributeText(null, "refs", null));
        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshal elements for deserialization.
     */
    public static FlightItemType JiBX_farelogix_ndc_unmarshal_1_0(FlightItemType obj, UnmarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        // An absent Price sets the field to null, so a reused instance keeps no price from earlier
        // input.
        if (((IUnmarshallingContext)ctx).isAt(null, "Price")) {
            // The start tag is consumed first so the nested type reads only the content; the end
            // tag is consumed after it returns.
            ctx.parsePastStartTag(null, "Price");
            obj.setPrice(GenericPriceType.JiBX_farelogix_ndc_unmarshal_1_0(GenericPriceType.JiBX_farelogix_ndc_newinstance_1_0(obj.getPrice(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Price");
        } else {
            obj.setPrice((GenericPriceType)null);
        }
        // Called without a presence test; the adapter gets the current list to fill, and its
        // result replaces the field.
        obj.setOriginDestinationList((JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_372
            (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getOriginDestinationList(), ctx), ctx)));
        if (((IUnmarshallingContext)ctx).isAt(null, "FareDetail")) {
            ctx.parsePastStartTag(null, "FareDetail");
            obj.setFareDetail(FareDetailType.JiBX_farelogix_ndc_unmarshal_1_0(FareDetailType.JiBX_farelogix_ndc_newinstance_1_0(obj.getFareDetail(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "FareDetail");
        } else {
            obj.setFareDetail((FareDetailType)null);
        }
        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshal using associated binding factory.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightItemType").unmarshal(this, ctx);
    }

    /**
     * Get name of linked binding factory.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.FlightItemType";
    }

    /**
     * Marshal attributes for serialization.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(FlightItemType obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        // A null refs omits the attribute, which the attribute pass reads back as null.
        if (obj.getRefs() != null) {
            ctx.attribute(0, "refs", obj.getRefs());
        }
        ctx.popObject();
    }

    /**
     * Marshal elements for serialization.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(FlightItemType obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        // A null Price writes no Price element, matching the unmarshal side, which sets the field
        // to null when the element is absent.
        if (obj.getPrice() != null) {
            GenericPriceType mobj0 = obj.getPrice();
            ctx.startTag(0, "Price");
            GenericPriceType.JiBX_farelogix_ndc_marshal_1_0(mobj0, ctx);
            ctx.endTag(0, "Price");
        }
        // The list is passed to the adapter whether or not it has entries.
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_373(obj.getOriginDestinationList(), ctx);
        if (obj.getFareDetail() != null) {
            FareDetailType mobj2 = obj.getFareDetail();
            ctx.startTag(0, "FareDetail");
            FareDetailType.JiBX_farelogix_ndc_marshal_1_0(mobj2, ctx);
            ctx.endTag(0, "FareDetail");
        }
        ctx.popObject();
    }

    /**
     * Marshal using associated binding factory.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.FlightItemType").marshal(this, ctx);
    }

    /**
     * Test for presence of source attributes on element.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        // Only refs is checked, so an element without that attribute reports no attribute content.
        return ctx.hasAttribute(null, "refs");
    }

    /**
     * Test if input element is present for associated mapping.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        // True when the current position starts a Price element, a flight-list entry as the
        // adapter tests it, or a FareDetail element.
        return (((IUnmarshallingContext)ctx).isAt(null, "Price") ||
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_466(ctx)) ||
            ((IUnmarshallingContext)ctx).isAt(null, "FareDetail");
    }

    /**
     * Pipe-delimited factory names that the JiBX runtime reads to find this class's binding
     * factory.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.FlightItemType";
    }
}
