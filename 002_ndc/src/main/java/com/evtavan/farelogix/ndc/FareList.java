/*
 * Holds a list of fare groups and converts it to and from XML through the JiBX runtime. Reading
 * starts at unmarshal, which hands this instance to the unmarshaller registered under the class
 * name. The static unmarshal method fills the list through the munge adapter, and each FareGroup
 * reads its attributes and child elements with its own static methods. Writing follows the same
 * path in reverse. Every pushObject or pushTrackedObject on the context is paired with a popObject
 * before returning, so the context's current object is restored.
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

public class FareList implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Starts as an empty ArrayList, so a new FareList returns a non-null list until the setter is
     * given null.
     */
    private List<FareGroup> fareGroupList = new ArrayList<FareGroup>();

    public FareList() {
    }

    public List<FareGroup> getFareGroupList() {
        return fareGroupList;
    }

    public void setFareGroupList(List<FareGroup> fareGroupList) {
        this.fareGroupList = fareGroupList;
    }

    /**
     * Names the binding factory class between bar separators. The JiBX runtime reads this field to
     * find the factory for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * A non-null obj is returned unchanged, so reading into an existing FareList reuses it. Only a
     * null obj produces a new instance.
     */
    public static FareList JiBX_farelogix_ndc_newinstance_1_0(FareList obj, UnmarshallingContext ctx)
        throws JiBXException {
        if (obj == null) {
            obj = new FareList();
        }
        return obj;
    }

    public static FareList JiBX_farelogix_ndc_unmarshal_1_0(FareList obj, UnmarshallingContext ctx)
        throws JiBXException {
        // Makes obj the context's current object while the nested list is read. popObject below
        // restores the previous one.
        ctx.pushTrackedObject(obj);
        // The current list goes to the adapter's newinstance so it can be refilled rather than
        // replaced. Whatever the adapter's unmarshal returns becomes the field.
        obj.setFareGroupList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_269(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.
            getFareGroupList(), ctx), ctx));
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // The lookup key must equal the name returned by JiBX_getName and JiBX_className for the
        // registered unmarshaller to be found.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FareList").unmarshal(this,ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.FareList";
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(FareList obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        // Writing the list elements is left entirely to the munge adapter.
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_270(obj.getFareGroupList(), ctx);
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.FareList").marshal(this,ctx);
    }

    /**
     * Holds one fare entry. It has a Fare element with a required FareCode and an optional detail,
     * a FareBasisCode element with a required Code and an optional Application, and attributes
     * kept in DataListObjAttrGroup.
     */
    public static class FareGroup implements Serializable {

        public FareGroup() {
        }

        private FareCode fareFareCode;
        private FareDetailType fareFareDetail;
        private String fareBasisCodeCode;
        private String fareBasisCodeApplication;
        private DataListObjAttrGroup dataListObjAttrGroup;

        public FareCode getFareFareCode() {
            return fareFareCode;
        }

        public void setFareFareCode(FareCode fareFareCode) {
            this.fareFareCode = fareFareCode;
        }

        public FareDetailType getFareFareDetail() {
            return fareFareDetail;
        }

        public void setFareFareDetail(FareDetailType fareFareDetail) {
            this.fareFareDetail = fareFareDetail;
        }

        public String getFareBasisCodeCode() {
            return fareBasisCodeCode;
        }

        public void setFareBasisCodeCode(String fareBasisCodeCode) {
            this.fareBasisCodeCode = fareBasisCodeCode;
        }

        public String getFareBasisCodeApplication() {
            return fareBasisCodeApplication;
        }

        public void setFareBasisCodeApplication(String fareBasisCodeApplication) {
            this.fareBasisCodeApplication = fareBasisCodeApplication;
        }

        public DataListObjAttrGroup getDataListObjAttrGroup() {
            return dataListObjAttrGroup;
        }

        public void setDataListObjAttrGroup(DataListObjAttrGroup dataListObjAttrGroup) {
            this.dataListObjAttrGroup = dataListObjAttrGroup;
        }

        public static FareGroup JiBX_farelogix_ndc_newinstance_1_0(FareGroup obj,
                                                                   UnmarshallingContext ctx)
            throws JiBXException {
            if (obj == null) {
                obj = new FareGroup();
            }
            return obj;
        }

        /**
         * Reads only attributes, apart from the child content. It reuses an existing
         * DataListObjAttrGroup if one is set and creates one otherwise.
         */
        public static FareGroup JiBX_farelogix_ndc_unmarshalAttr_1_0(FareGroup obj,
                                                                     UnmarshallingContext ctx)
            throws JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setDataListObjAttrGroup(DataListObjAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(DataListObjAttrGroup.
                                                                                                  JiBX_farelogix_ndc_newinstance_1_0(obj.
                getDataListObjAttrGroup(), ctx), ctx));
            ctx.popObject();
            return obj;
        }

        public static FareGroup JiBX_farelogix_ndc_unmarshal_1_0(FareGroup obj,
                                                                 UnmarshallingContext ctx)
            throws JiBXException {
            ctx.pushObject(obj);
            // Consumes the Fare start tag with no namespace URI given. A different next element
            // makes the parse fail with JiBXException.
            ctx.parsePastStartTag(null, "Fare");
            FareCode fareFareCode = obj.getFareFareCode();
            obj.setFareFareCode((FareCode)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FareCode").unmarshal(fareFareCode,ctx));
            FareDetailType fareFareDetail;
            // When the next element is not a FareDetailType, the field is set to null even if obj
            // held a value before. For example, reusing a FareGroup that had a detail to read a
            // Fare without one clears the old detail.
            if(!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FareDetailType").isPresent(ctx)) {
                fareFareDetail = null;
            } else {
                fareFareDetail = obj.getFareFareDetail();
                fareFareDetail = (FareDetailType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FareDetailType").unmarshal(fareFareDetail,ctx);
            }
            obj.setFareFareDetail(fareFareDetail);
            ctx.parsePastCurrentEndTag(null, "Fare");
            ctx.parsePastStartTag(null, "FareBasisCode");
            // The two-argument form makes Code required, so a missing Code element stops the parse
            // with an exception.
            obj.setFareBasisCodeCode(ctx.parseElementText(null, "Code"));
            // The null third argument is the value used when Application is absent, so a missing
            // element leaves the field null.
            obj.setFareBasisCodeApplication(ctx.parseElementText(null, "Application",
                                                                 null));
            ctx.parsePastCurrentEndTag(null, "FareBasisCode");
            ctx.popObject();
            return obj;
        }

        public static void JiBX_farelogix_ndc_marshalAttr_1_0(FareGroup obj, MarshallingContext ctx)
            throws JiBXException {
            ctx.pushObject(obj);
            DataListObjAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getDataListObjAttrGroup(),
                                                                    ctx);
            ctx.popObject();
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(FareGroup obj, MarshallingContext ctx)
            throws JiBXException {
            ctx.pushObject(obj);
            // Writes the Fare start tag at namespace index 0 and declares index 3 under the prefix
            // ns1. closeStartContent ends the start tag so child elements can follow.
            MarshallingContext cctx = ctx.startTagNamespaces(0, "Fare", new int[] { 3 },
                                                             new String[] { "ns1" }).closeStartContent();
            FareCode fareFareCode = obj.getFareFareCode();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.FareCode").marshal(fareFareCode,ctx);
            // Matches the isPresent check on read: a null detail writes no element, so the detail
            // stays absent after a round trip.
            if(obj.getFareFareDetail()!=null) {
                FareDetailType fareFareDetail = obj.getFareFareDetail();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.FareDetailType").marshal(fareFareDetail,ctx);
            }
            cctx.endTag(0, "Fare");
            cctx = ctx.startTagNamespaces(0, "FareBasisCode", new int[] { 3 },
                                          new String[] { "ns1" }).closeStartContent();
            cctx = cctx.element(0, "Code", obj.getFareBasisCodeCode());
            // Application is written only when non-null, mirroring the null default used when
            // reading.
            if (obj.getFareBasisCodeApplication() != null) {
                cctx = cctx.element(0, "Application", obj.getFareBasisCodeApplication());
            }
            cctx.endTag(0, "FareBasisCode");
            ctx.popObject();
        }

    }

    /**
     * Must return the same string as JiBX_getName, because both identify this class to the
     * binding.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.FareList";
    }
}
