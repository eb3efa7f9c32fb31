/*
 * Holds a promotion record and converts it to and from XML through JiBX marshalling contexts.
 * Unmarshalling first reads the refs attribute through the attribute method. It then reads the
 * body in a fixed order: the Code element, whose attributes may fill an ObjectPolicyMetaAttrGroup,
 * followed by optional Link, Issuer, Remarks and VoucherOwner. Marshalling writes the same
 * sequence and skips null optional parts. The nested Issuer holds one of three mutually exclusive
 * IDs, and its setters lock in a selector. The static test methods let an enclosing binding check
 * for this type's attribute or content before calling the unmarshal methods.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class PromotionType implements Serializable {

    /**
     * Text content of the Code element, which the body unmarshal method reads without first
     * checking that it is present.
     */
    private String codeString;
    /**
     * Attributes found on the Code start tag, or null when the group's attribute test finds none.
     */
    private ObjectPolicyMetaAttrGroup codeObjectPolicyMetaAttrGroup;
    private String link;
    private Issuer issuer;
    private Remarks remarks;
    private String voucherOwner;
    /**
     * Value of the refs attribute on the promotion element itself; only the attribute methods read
     * or write it, never the body methods.
     */
    private String refs;
    /**
     * Names the binding factory class that JiBX uses to find the binding for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String getCodeString() {
        return this.codeString;
    }

    public void setCodeString(String arg) {
        this.codeString = arg;
    }

    public ObjectPolicyMetaAttrGroup getCodeObjectPolicyMetaAttrGroup() {
        return this.codeObjectPolicyMetaAttrGroup;
    }

    public void setCodeObjectPolicyMetaAttrGroup(ObjectPolicyMetaAttrGroup arg) {
        this.codeObjectPolicyMetaAttrGroup = arg;
    }

    public String getLink() {
        return this.link;
    }

    public void setLink(String arg) {
        this.link = arg;
    }

    public Issuer getIssuer() {
        return this.issuer;
    }

    public void setIssuer(Issuer arg) {
        this.issuer = arg;
    }

    public Remarks getRemarks() {
        return this.remarks;
    }

    public void setRemarks(Remarks arg) {
        this.remarks = arg;
    }

    public String getVoucherOwner() {
        return this.voucherOwner;
    }

    public void setVoucherOwner(String arg) {
        this.voucherOwner = arg;
    }

    public String getRefs() {
        return this.refs;
    }

    public void setRefs(String arg) {
        this.refs = arg;
    }

    @SuppressWarnings("deprecation")
    public static PromotionType JiBX_farelogix_ndc_newinstance_1_0(PromotionType instance, UnmarshallingContext ictx) throws JiBXException {
        // Reuses a caller-supplied instance so unmarshalling can fill an existing object, and
        // creates one only when none is given.
        if (instance == null) {
            instance = new PromotionType();
        }
        return instance;
    }

    @SuppressWarnings("deprecation")
    public static PromotionType JiBX_farelogix_ndc_unmarshalAttr_1_0(PromotionType instance, UnmarshallingContext ictx) throws JiBXException {
        // The caller must run this while the reader is still on the start tag, before the body
        // method moves past it; a missing refs attribute gives null because of the null default.
        ictx.pushTrackedObject(instance);
        instance.setRefs(ictx.attributeText(null, "refs", null));
        ictx.popObject();
        return instance;
    }

    @SuppressWarnings("deprecation")
    public static PromotionType JiBX_farelogix_ndc_unmarshal_1_0(PromotionType instance, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushObject(instance);
        // process ObjectPolicyMetaAttrGroup in unwrapped mode
        ictx.parseToStartTag(null, "Code"); // advance to start tag to check attrs
        // When the attribute test fails, the group is set to null, so a value left on a reused
        // instance is discarded.
        instance.setCodeObjectPolicyMetaAttrGroup(!ObjectPolicyMetaAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ictx) ? null :
            ObjectPolicyMetaAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                ObjectPolicyMetaAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(instance.getCodeObjectPolicyMetaAttrGroup(), ictx),
                ictx
            )
        );
        ictx.parsePastStartTag(null, "Code"); // move past start tag
        // The order is start tag, then content, then end tag; reading out of that order would
        // leave the reader misplaced for the later elements.
        instance.setCodeString(ictx.parseContentText());
        ictx.parsePastCurrentEndTag(null, "Code");
        // With a null default, a missing Link element leaves link null instead of causing an
        // error.
        instance.setLink(ictx.parseElementText(null, "Link", null));
        // Issuer is optional; when present, its wrapper tags are consumed here and Issuer's own
        // unmarshal method reads only the ID element inside.
        if (ictx.isAt(null, "Issuer")) {
            ictx.parsePastStartTag(null, "Issuer");
            instance.setIssuer(Issuer.JiBX_farelogix_ndc_unmarshal_1_0(
                Issuer.JiBX_farelogix_ndc_newinstance_1_0(instance.getIssuer(), ictx), ictx));
            ictx.parsePastCurrentEndTag(null, "Issuer");
        } else {
            // An absent Issuer clears any Issuer left on a reused instance.
            instance.setIssuer((Issuer)null);
        }
        // Remarks goes through its registered unmarshaller, which handles its own element; when it
        // is absent, the field is set to null.
        instance.setRemarks(!ictx.getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").isPresent(ictx) ? null :
            ((Remarks)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").unmarshal(instance.getRemarks(), ictx)));
        // VoucherOwner is optional and read last, so it becomes null when absent.
        instance.setVoucherOwner(ictx.parseElementText(null, "VoucherOwner", null));

        ictx.popObject();
        return instance;
    }

    @SuppressWarnings("deprecation")
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(PromotionType instance, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(instance);
        // A null refs value leaves the attribute out rather than writing it empty.
        if (instance.getRefs() != null) {
            ictx.attribute(0, "refs", instance.getRefs());
        }
        ictx.popObject();
    }

    @SuppressWarnings("deprecation")
    public static void JiBX_farelogix_ndc_marshal_1_0(PromotionType instance, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(instance);
        // process ObjectPolicyMetaAttrGroup in unwrapped mode
        ictx.startTagNamespaces(0, "Code", new int[] {3}, new String[] {"ns1"});
        ObjectPolicyMetaAttrGroup codeObjectPolicyMetaAttrGroup = instance.getCodeObjectPolicyMetaAttrGroup();
        if (codeObjectPolicyMetaAttrGroup != null) {
            ObjectPolicyMetaAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(codeObjectPolicyMetaAttrGroup, ictx);
        }
        // closeStartContent must end the start tag before text is written; unlike the optional
        // elements that follow, Code is always emitted.
        ictx.closeStartContent().content(instance.getCodeString()).endTag(0, "Code");
        if (instance.getLink() != null) {
            ictx.element(0, "Link", instance.getLink());
        }
        // The Issuer wrapper tags are written here, and Issuer's marshal method writes only the
        // selected ID inside them, so an Issuer with no selection produces an empty Issuer
        // element.
        if (instance.getIssuer() != null) {
            Issuer value = instance.getIssuer();
            ictx.startTag(0, "Issuer");
            Issuer.JiBX_farelogix_ndc_marshal_1_0(value, ictx);
            ictx.endTag(0, "Issuer");
        }
        if (instance.getRemarks() != null) {
            Remarks value = instance.getRemarks();
            ictx.getMarshaller("com.evtavan.farelogix.ndc.Remarks").marshal(value, ictx);
        }
        if (instance.getVoucherOwner() != null) {
            ictx.element(0, "VoucherOwner", instance.getVoucherOwner());
        }
        ictx.popObject();
    }

    /**
     * Checks for refs, the only attribute this type maps, on the current element.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ictx) throws JiBXException {
        return ictx.hasAttribute(null, "refs");
    }

    /**
     * True when the reader is at any child element this type can begin with, so an enclosing
     * binding can decide whether promotion content follows.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "Code") || ictx.isAt(null, "Link") || ictx.isAt(null, "Issuer") ||
            ictx.getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").isPresent(ictx) || ictx.isAt(null, "VoucherOwner");
    }

    /**
     * Holds a choice among an airline, agency or partner ID; issuerSelect records which one, and
     * the marshaller consults it.
     */
    public static class Issuer implements Serializable {

        /**
         * -1 means no choice yet; 0, 1 and 2 match the constants below.
         */
        private int issuerSelect = -1;
        private static final int AIRLINE_ID_CHOICE = 0;
        private static final int AGENCY_ID_CHOICE = 1;
        private static final int PARTNER_ID_CHOICE = 2;

        private AirlineIDType airlineID;
        private AgencyID agencyID;
        private PartnerCompanyIDType partnerID;

        /**
         * Accepts the first choice, and later accepts the same choice again; switching, for
         * example from airline (0) to agency (1), without clearing first throws
         * IllegalStateException.
         */
        private void setIssuerSelect(int choice) {

            if (issuerSelect == -1) {
                issuerSelect = choice;
            } else if (issuerSelect != choice) {
                throw new IllegalStateException("Need to call clearIssuerSelect() before changing existing choice");
            }
        }

        /**
         * Resets only the selector; previously set ID fields keep their values but are not
         * marshalled unless selected again.
         */
        public void clearIssuerSelect() {
            this.issuerSelect = -1;
        }

        public boolean ifAirlineID() {
            return this.issuerSelect == AIRLINE_ID_CHOICE;
        }

        public AirlineIDType getAirlineID() {
            return this.airlineID;
        }

        public void setAirlineID(AirlineIDType arg) {
            // The selector is set before the field, so a rejected switch leaves airlineID
            // unchanged.
            setIssuerSelect(AIRLINE_ID_CHOICE);
            this.airlineID = arg;
        }

        public boolean ifAgencyID() {
            return this.issuerSelect == AGENCY_ID_CHOICE;
        }

        public AgencyID getAgencyID() {
            return this.agencyID;
        }

        public void setAgencyID(AgencyID arg) {
            // The same locking as setAirlineID: this fails if an airline or partner choice is
            // already active.
            setIssuerSelect(AGENCY_ID_CHOICE);
            this.agencyID = arg;
        }

        public boolean ifPartnerID() {
            return this.issuerSelect == PARTNER_ID_CHOICE;
        }

        public PartnerCompanyIDType getPartnerID() {
            return this.partnerID;
        }

        public void setPartnerID(PartnerCompanyIDType arg) {
            // The same locking as the other setters, for the partner choice (2).
            setIssuerSelect(PARTNER_ID_CHOICE);
            this.partnerID = arg;
        }

        @SuppressWarnings("deprecation")
        public static Issuer JiBX_farelogix_ndc_newinstance_1_0(Issuer instance, UnmarshallingContext ictx) throws JiBXException {
            if (instance == null) {
                instance = new Issuer();
            }
            return instance;
        }

        @SuppressWarnings("deprecation")
        public static Issuer JiBX_farelogix_ndc_unmarshal_1_0(Issuer instance, UnmarshallingContext ictx) throws JiBXException {
            ictx.pushTrackedObject(instance);
            // Only the first present ID, checked in airline, agency, partner order, is read. A
            // reused Issuer already set to agency that meets an airline element throws
            // IllegalStateException from setAirlineID.
            if (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.AirlineIDType").isPresent(ictx)) {
                instance.setAirlineID(!ictx.getUnmarshaller("com.evtavan.farelogix.ndc.AirlineIDType").isPresent(ictx) ? null :
                    ((AirlineIDType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.AirlineIDType").unmarshal(instance.getAirlineID(), ictx)));
            } else if (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.AgencyID").isPresent(ictx)) {
                instance.setAgencyID(!ictx.getUnmarshaller("com.evtavan.farelogix.ndc.AgencyID").isPresent(ictx) ? null :
                    ((AgencyID)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.AgencyID").unmarshal(instance.getAgencyID(), ictx)));
            } else if (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.PartnerCompanyIDType").isPresent(ictx)) {
                instance.setPartnerID(!ictx.getUnmarshaller("com.evtavan.farelogix.ndc.PartnerCompanyIDType").isPresent(ictx) ? null :
                    ((PartnerCompanyIDType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.PartnerCompanyIDType").unmarshal(instance.getPartnerID(), ictx)));
            }
            ictx.popObject();
            return instance;
        }

        @SuppressWarnings("deprecation")
        public static void JiBX_farelogix_ndc_marshal_1_0(Issuer instance, MarshallingContext ictx) throws JiBXException {
            ictx.pushObject(instance);
            // Only the selected ID is written, when non-null, so a cleared-then-reset Issuer emits
            // one child.
            if (instance.ifAirlineID() && instance.getAirlineID() != null) {
                AirlineIDType value = instance.getAirlineID();
                ictx.getMarshaller("com.evtavan.farelogix.ndc.AirlineIDType").marshal(value, ictx);
            }
            // These checks are independent ifs, but the selector lets at most one of them pass.
            if (instance.ifAgencyID() && instance.getAgencyID() != null) {
                AgencyID value = instance.getAgencyID();
                ictx.getMarshaller("com.evtavan.farelogix.ndc.AgencyID").marshal(value, ictx);
            }
            if (instance.ifPartnerID() && instance.getPartnerID() != null) {
                PartnerCompanyIDType value = instance.getPartnerID();
                ictx.getMarshaller("com.evtavan.farelogix.ndc.PartnerCompanyIDType").marshal(value, ictx);
            }
            ictx.popObject();
        }
    }
}
