/*
 * Holds one priced offer item: three optional XML attributes (OfferItemID,
 * ModificationProhibitedInd, refs), a RequestedDate wrapper element that contains a lead detail
 * and a list of flight offer associations, and an optional fare detail after that wrapper. Reading
 * is split into steps that must run in order. newinstance supplies the object, and unmarshalAttr
 * reads the attributes while the parser is still on the owning start tag. unmarshal then reads the
 * child content. Writing follows the same order, with marshalAttr before marshal. attrTest and
 * test let an enclosing parser check whether this data is present before calling in.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OfferPriceLeadType implements Serializable {
    private OfferPriceLeadDetailType requestedDateOfferPriceLeadDetailType;
    /**
     * Starts as an empty list rather than null, so a new object can be filled directly. unmarshal
     * replaces it with the list the adapter returns, or with null when the adapter's test finds no
     * associations inside RequestedDate.
     */
    private List<com.evtavan.farelogix.ndc.PricedFlightOfferAssocType> requestedDateAssociationList = new ArrayList<com.evtavan.farelogix.ndc.PricedFlightOfferAssocType>();
    private com.evtavan.farelogix.ndc.FareDetailType fareDetail;
    private String offerItemID;
    /**
     * Boxed so that null can mean the attribute was absent. On output a null flag is skipped
     * rather than written as false.
     */
    private Boolean modificationProhibitedInd;
    private String refs;

    /**
     * Names the binding factory, between bar delimiters, that the JiBX runtime uses when it
     * locates the binding for this class.
     */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";



    public OfferPriceLeadDetailType getRequestedDateOfferPriceLeadDetailType() {
        return requestedDateOfferPriceLeadDetailType;
    }

    public void setRequestedDateOfferPriceLeadDetailType(OfferPriceLeadDetailType requestedDateOfferPriceLeadDetailType) {
        this.requestedDateOfferPriceLeadDetailType = requestedDateOfferPriceLeadDetailType;
    }

    /**
     * Associations inside the RequestedDate element.
     * @return List associations.
     */
    public List<com.evtavan.farelogix.ndc.PricedFlightOfferAssocType> getRequestedDateAssociationList() {
        return requestedDateAssociationList;
    }

    /**
     * Associations inside the RequestedDate element.
     * @param requestedDateAssociationList List associations.
     */
    public void setRequestedDateAssociationList(List<com.evtavan.farelogix.ndc.PricedFlightOfferAssocType> requestedDateAssociationList) {
        this.requestedDateAssociationList = requestedDateAssociationList;
    }

    /**
     * Specifies details about the fare.
     * @return Fare detail.
     */
    public FareDetailType getFareDetail() {
        return fareDetail;
    }

    /**
     * Specifies details about the fare.
     * @param fareDetail Fare detail.
     */
    public void setFareDetail(FareDetailType fareDetail) {
        this.fareDetail = fareDetail;
    }

    /**
     * Offer item identifier.
     * @return Item identifier.
     */
    public String getOfferItemID() {
        return offerItemID;
    }

    /**
     * Offer item identifier.
     * @param offerItemID Item identifier.
     */
    public void setOfferItemID(String offerItemID) {
        this.offerItemID = offerItemID;
    }

    /**
     * Indicates whether modification is prohibited.
     * @return Modification is prohibited flag.
     */
    public Boolean getModificationProhibitedInd() {
        return modificationProhibitedInd;
    }

    /**
     * Indicates whether modification is prohibited.
     * @param modificationProhibitedInd Modification is prohibited flag.
     */
    public void setModificationProhibitedInd(Boolean modificationProhibitedInd) {
        this.modificationProhibitedInd = modificationProhibitedInd;
    }

    /**
     * Value of the refs attribute.
     * @return String reference.
     */
    public String getRefs() {
        return refs;
    }

    /**
     * Value of the refs attribute.
     * @param refs String reference.
     */
    public void setRefs(String refs) {
        this.refs = refs;
    }


    /**
     * Reuses obj when the caller passes an existing instance, so parsed data lands in the caller's
     * object. A new object is created only when obj is null.
     */
    public static com.evtavan.farelogix.ndc.OfferPriceLeadType JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.OfferPriceLeadType obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        if (obj == null) {
            obj = new com.evtavan.farelogix.ndc.OfferPriceLeadType();
        }
        return obj;
    }

    public static com.evtavan.farelogix.ndc.OfferPriceLeadType JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.OfferPriceLeadType obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        String temp;
        
        // Puts obj on the context's object stack while its attributes are read. The matching
        // popObject keeps the stack balanced for the enclosing parse.
        ctx.pushTrackedObject(obj);
        
        // Each attribute is optional. The null default passed to attributeText leaves the field
        // null when the attribute is missing.
        obj.setOfferItemID(ctx.attributeText(null, "OfferItemID", null));
        temp = org.jibx.runtime.WhitespaceConversions.trim(ctx.attributeText(null, "ModificationProhibitedInd", null));
        // Only text that is present is converted to a Boolean, so an absent attribute leaves the
        // flag null.
        obj.setModificationProhibitedInd(temp == null ? null : org.jibx.runtime.Utility.deserializeBoolean(temp));
        obj.setRefs(ctx.attributeText(null, "refs", null));
        ctx.popObject();
        return obj;
    }

    public static com.evtavan.farelogix.ndc.OfferPriceLeadType JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.OfferPriceLeadType obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        
        ctx.pushObject(obj);
        
        // RequestedDate is mandatory at this point: the parser must be positioned at its start
        // tag, otherwise parsing fails.
        ctx.parsePastStartTag(null, "RequestedDate");
        // The lead detail inside RequestedDate is optional. When its own test matches, the
        // existing detail is passed through newinstance so it is reused before its content is
        // read. When the test does not match, the field is set to null.
        obj.setRequestedDateOfferPriceLeadDetailType(com.evtavan.farelogix.ndc.OfferPriceLeadDetailType.JiBX_farelogix_ndc_test_1_0(ctx) ?
            com.evtavan.farelogix.ndc.OfferPriceLeadDetailType.JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.OfferPriceLeadDetailType.JiBX_farelogix_ndc_newinstance_1_0(obj.getRequestedDateOfferPriceLeadDetailType(), ctx), ctx) :
            null);
        // The association list follows the detail. The current list is handed to the adapter's
        // newinstance so it can be reused. When the adapter's test does not match, the field
        // becomes null rather than an empty list.
        obj.setRequestedDateAssociationList(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_289(ctx) ? com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_379(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getRequestedDateAssociationList(), ctx), ctx) : null);
        // Closes RequestedDate only after both of its children have been consumed, which keeps the
        // parser in step with the element order.
        ctx.parsePastCurrentEndTag(null, "RequestedDate");
        // FareDetail is a sibling that comes after RequestedDate. The unmarshaller registered for
        // FareDetailType reports whether its element comes next, and when it is absent the field
        // is set to null.
        obj.setFareDetail(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FareDetailType").isPresent(ctx) ? (com.evtavan.farelogix.ndc.FareDetailType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FareDetailType").unmarshal(obj.getFareDetail(), ctx) : null);
        ctx.popObject();
        return obj;
    }

    /**
     * Writes only the attributes whose values are non-null, in the order OfferItemID,
     * ModificationProhibitedInd, refs. It must run while the owning start tag is still open.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(com.evtavan.farelogix.ndc.OfferPriceLeadType obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        org.jibx.runtime.impl.MarshallingContext mCtx;
        
        ctx.pushObject(obj);
        // mCtx holds the context returned by each attribute call, so every attribute is added to
        // the same start tag.
        mCtx = ctx;
        if (obj.getOfferItemID() != null) {
            mCtx = mCtx.attribute(0, "OfferItemID", obj.getOfferItemID());
        }
        if (obj.getModificationProhibitedInd() != null) {
            // serializeBoolean turns the flag into text; for example, TRUE is written as true.
            mCtx = mCtx.attribute(0, "ModificationProhibitedInd", org.jibx.runtime.Utility.serializeBoolean(obj.getModificationProhibitedInd()));
        }
        if (obj.getRefs() != null) {
            mCtx.attribute(0, "refs", obj.getRefs());
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.OfferPriceLeadType obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        com.evtavan.farelogix.ndc.OfferPriceLeadDetailType childReqDtOffPrLdDt;
        List childReqDtAsList;
        
        ctx.pushObject(obj);
        // Opens RequestedDate, declares a namespace prefix on it and closes the start tag so that
        // children can follow. The element is always written, even when both of its children are
        // null.
        ctx.startTagNamespaces(0, "RequestedDate", new int[] {3},
            new String[] {"ns1"}).closeStartContent();
        
        childReqDtOffPrLdDt = obj.getRequestedDateOfferPriceLeadDetailType();
        if (childReqDtOffPrLdDt != null) {
            com.evtavan.farelogix.ndc.OfferPriceLeadDetailType.JiBX_farelogix_ndc_marshal_1_0(childReqDtOffPrLdDt, ctx);
        }
        childReqDtAsList = obj.getRequestedDateAssociationList();
        // Only a null list skips the adapter call. An empty list is still passed to it.
        if (childReqDtAsList != null) {
            com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_380(childReqDtAsList, ctx);
        }
        // RequestedDate must be closed before FareDetail, because FareDetail is its sibling. This
        // mirrors the order used when reading.
        ctx.endTag(0, "RequestedDate");
        if (obj.getFareDetail() != null) {
            ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.FareDetailType").marshal(obj.getFareDetail(), ctx);
        }
        ctx.popObject();
    }

    /**
     * True when any of the three attributes appears on the current start tag. An element that
     * carries none of them does not count as holding these attributes.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.hasAttribute(null, "OfferItemID") || ctx.hasAttribute(null, "ModificationProhibitedInd") || ctx.hasAttribute(null, "refs");
    }

    /**
     * True when RequestedDate comes next, or when the FareDetailType unmarshaller finds its
     * element.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "RequestedDate") ||
            ((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FareDetailType").isPresent(ctx);
    }
}
