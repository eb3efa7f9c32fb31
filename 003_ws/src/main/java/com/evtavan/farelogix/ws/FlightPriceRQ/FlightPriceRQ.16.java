package com.evtavan.farelogix.ws.FlightPriceRQ;

import com.evtavan.farelogix.ws.CommonTypes.AirlineCode;
import com.evtavan.farelogix.ws.CommonTypes.CertificateType;
import com.evtavan.farelogix.ws.CommonTypes.CurrencyCode;
import com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef;
import com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef;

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

/*
 * Nested pricing types: private fares with their discounts, tour codes, loyalty programs
 * and certificates, together with their JiBX binding helpers.
 */
public class FlightPriceRQ implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * The choice field belongs to PricingInfo itself. It is separate from the Choice nested under
     * Discount.
     */
    public static class PricingInfo implements Serializable {
        private Choice choice;

        public static class PrivateFares implements Serializable {

            public static class Discounts implements Serializable {
                private List<Discount> discountList = new ArrayList<>();

                public List<Discount> getDiscountList() {
                    return discountList;
                }

                public void setDiscountList(List<Discount> discountList) {
                    this.discountList = discountList;
                }

                /**
                 * An existing instance is returned as is, so unmarshalling fills that object in
                 * place rather than replacing it.
                 */
                public static Discounts JiBX_binding_FlightPriceRQ_newinstance_1_0(Discounts existing_instance, UnmarshallingContext ctx) throws JiBXException {
                    Discounts ret_obj;
                    if (existing_instance != null) {
                        ret_obj = existing_instance;
                    } else {
                        ret_obj = new Discounts();
                    }
                    return ret_obj;
                }

                public static Discounts JiBX_binding_FlightPriceRQ_unmarshal_1_0(Discounts obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    // The current list is handed to the adapter as the existing instance, and
                    // whatever the adapter returns replaces the field.
                    obj.setDiscountList(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_32(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getDiscountList(), ctx), ctx));
                    ctx.popObject();
                    return obj;
                }

                /**
                 * The list goes straight to the adapter without a null check, unlike the optional
                 * lists elsewhere.
                 */
                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(Discounts obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_73(obj.getDiscountList(), ctx);
                    ctx.popObject();
                }

                public static class Discount implements Serializable {
                    private Choice choice;
                    private boolean discountID;
                    private String ticketDesignator;
                    private CurrencyCode currencyCode;
                    private String paxType;
                    private String discountType;
                    private String discountBase;

                    public Choice getChoice() {
                        return choice;
                    }

                    public void setChoice(Choice choice) {
                        this.choice = choice;
                    }

                    public boolean ifDiscountIDPresent() {
                        return discountID;
                    }

                    public void flagDiscountIDPresent(boolean discountID) {
                        this.discountID = discountID;
                    }

                    public String getTicketDesignator() {
                        return ticketDesignator;
                    }

                    public void setTicketDesignator(String ticketDesignator) {
                        this.ticketDesignator = ticketDesignator;
                    }

                    public CurrencyCode getCurrencyCode() {
                        return currencyCode;
                    }

                    public void setCurrencyCode(CurrencyCode currencyCode) {
                        this.currencyCode = currencyCode;
                    }

                    public String getPaxType() {
                        return paxType;
                    }

                    public void setPaxType(String paxType) {
                        this.paxType = paxType;
                    }

                    public String getDiscountType() {
                        return discountType;
                    }

                    public void setDiscountType(String discountType) {
                        this.discountType = discountType;
                    }

                    public String getDiscountBase() {
                        return discountBase;
                    }

                    public void setDiscountBase(String discountBase) {
                        this.discountBase = discountBase;
                    }

                    public static Discount JiBX_binding_FlightPriceRQ_newinstance_1_0(Discount existing_instance, UnmarshallingContext ctx) throws JiBXException {
                        Discount ret_obj;
                        if (existing_instance != null) {
                            ret_obj = existing_instance;
                        } else {
                            ret_obj = new Discount();
                        }
                        return ret_obj;
                    }

                    public static Discount JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(Discount obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        // PaxType uses the two-argument form with no default, so it is treated as
                        // required. DiscountType and DiscountBase fall back to null when the
                        // attribute is absent.
                        obj.setPaxType(ctx.attributeText(null, "PaxType"));
                        obj.setDiscountType(ctx.attributeText(null, "DiscountType", null));
                        obj.setDiscountBase(ctx.attributeText(null, "DiscountBase", null));
                        ctx.popObject();
                        return obj;
                    }

                    public static Discount JiBX_binding_FlightPriceRQ_unmarshal_1_0(Discount obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        // The choice is optional. If neither the segment-reference test nor the
                        // flight-reference test matches, the field is set to null. That also
                        // discards any Choice the reused Discount held before.
                        obj.setChoice(!Choice.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ? null : Choice.JiBX_binding_FlightPriceRQ_unmarshal_1_0(Choice.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getChoice(), ctx), ctx));
                        boolean first;
                        // DiscountValue is required and its content is skipped, not kept. The
                        // marshal side writes it back as an empty element, so any content it had
                        // does not round-trip.
                        ctx.parsePastElement(null, "DiscountValue");
                        first = true;
                        boolean atDiscountID;
                        // only the first check decides the presence flag; repeated DiscountID elements are skipped
                        for (atDiscountID = ctx.isAt(null, "DiscountID"); atDiscountID; atDiscountID = ctx.isAt(null, "DiscountID")) {
                            if (first) {
                                obj.flagDiscountIDPresent(atDiscountID);
                            }
                            ctx.parsePastElement(null, "DiscountID");
                            first = false;
                        }
                        // Reached only when no DiscountID element was present. atDiscountID is
                        // false here, so the flag is set to false rather than left at its previous
                        // value.
                        if (first) {
                            obj.flagDiscountIDPresent(atDiscountID);
                        }
                        // The child elements must be read in the order Choice, DiscountValue,
                        // DiscountID, TicketDesignator, CurrencyCode. The marshal method writes
                        // them in the same order, and reordering either side breaks the other.
                        obj.setTicketDesignator(ctx.parseElementText(null, "TicketDesignator"));
                        // CurrencyCode is optional. When the registered unmarshaller does not see
                        // it at the current position, the field becomes null and replaces any
                        // earlier value.
                        CurrencyCode currCod = ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").isPresent(ctx) ? (CurrencyCode) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").unmarshal(obj.getCurrencyCode(), ctx) : null;
                        obj.setCurrencyCode(currCod);
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(Discount obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        // PaxType is always written, matching the unmarshal side that treats it as
                        // required. The two optional attributes below are written only when they
                        // are non-null.
                        MarshallingContext attrCtx = ctx.attribute(0, "PaxType", obj.getPaxType());
                        if (obj.getDiscountType() != null) {
                            // The context returned by each attribute call is carried forward so
                            // the attributes chain on the same start tag.
                            attrCtx = attrCtx.attribute(0, "DiscountType", obj.getDiscountType());
                        }
                        if (obj.getDiscountBase() != null) {
                            attrCtx.attribute(0, "DiscountBase", obj.getDiscountBase());
                        }
                        ctx.popObject();
                    }

                    public static void JiBX_binding_FlightPriceRQ_marshal_1_0(Discount obj, MarshallingContext ctx) throws JiBXException {
                        Choice choiceSelectedItem;
                        CurrencyCode currencyCodeSelectedItem;
                        ctx.pushObject(obj);
                        if (obj.getChoice() != null) {
                            choiceSelectedItem = obj.getChoice();
                            Choice.JiBX_binding_FlightPriceRQ_marshal_1_0(choiceSelectedItem, ctx);
                        }
                        ctx.startTagAttributes(0, "DiscountValue").closeStartEmpty();
                        // A true flag writes one empty DiscountID element. Unmarshalling skips
                        // repeated DiscountID elements, so several of them come back as a single
                        // one.
                        if (obj.ifDiscountIDPresent()) {
                            ctx.startTagAttributes(0, "DiscountID").closeStartEmpty();
                        }
                        ctx.element(0, "TicketDesignator", obj.getTicketDesignator());
                        // CurrencyCode is omitted when null, which mirrors the presence check on
                        // the unmarshal side.
                        if (obj.getCurrencyCode() != null) {
                            currencyCodeSelectedItem = obj.getCurrencyCode();
                            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").marshal(currencyCodeSelectedItem, ctx);
                        }
                        ctx.popObject();
                    }

                    public static class Choice implements Serializable {
                        /**
                         * -1 means no alternative chosen yet. 0 selects the segment-reference list
                         * and 1 selects the flight-reference list. The checks below use these
                         * literals, so they must stay in step with the constants.
                         */
                        private int choiceSelect = -1;
                        private static final int SEGMENT_ID_REF_LIST_CHOICE = 0;
                        private static final int FLIGHT_REFERENCE_LIST_CHOICE = 1;
                        private List<SegmentIDRef> segmentIDRefList = new ArrayList<>();
                        private List<FlightReferences> flightReferenceList = new ArrayList<>();

                        /**
                         * Setting the same alternative again is allowed. Switching from one
                         * alternative to the other throws until clearChoiceSelect() resets the
                         * selection to -1. For example, calling setSegmentIDRefList and then
                         * setFlightReferenceList throws IllegalStateException.
                         */
                        private void setChoiceSelect(int select) {
                            if (this.choiceSelect == -1) {
                                this.choiceSelect = select;
                            } else if (this.choiceSelect != select) {
                                throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
                            }
                        }

                        /**
                         * This is the only way to move a Choice to the other alternative.
                         */
                        public void clearChoiceSelect() {
                            this.choiceSelect = -1;
                        }

                        public boolean ifSegmentIDRefList() {
                            return this.choiceSelect == 0;
                        }

                        public List<SegmentIDRef> getSegmentIDRefList() {
                            return segmentIDRefList;
                        }

                        public void setSegmentIDRefList(List<SegmentIDRef> segmentIDRefList) {
                            setChoiceSelect(0);
                            this.segmentIDRefList = segmentIDRefList;
                        }

                        public boolean ifFlightReferenceList() {
                            return this.choiceSelect == 1;
                        }

                        public List<FlightReferences> getFlightReferenceList() {
                            return flightReferenceList;
                        }

                        public void setFlightReferenceList(List<FlightReferences> flightReferenceList) {
                            setChoiceSelect(1);
                            this.flightReferenceList = flightReferenceList;
                        }

                        /**
                         * The Choice counts as present when the parser is at the start of either
                         * alternative.
                         */
                        public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_11(ctx) || JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_12(ctx);
                        }

                        public static Choice JiBX_binding_FlightPriceRQ_newinstance_1_0(Choice existing_instance, UnmarshallingContext ctx) throws JiBXException {
                            Choice ret_obj;
                            if (existing_instance != null) {
                                ret_obj = existing_instance;
                            } else {
                                ret_obj = new Choice();
                            }
                            return ret_obj;
                        }

                        /**
                         * Only one alternative is read. If a reused Choice already selected the
                         * other alternative, the setter throws IllegalStateException.
                         */
                        public static Choice JiBX_binding_FlightPriceRQ_unmarshal_1_0(Choice obj, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);
                            if (JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_11(ctx)) {
                                // The outer test has already matched, so the inner test always
                                // passes here and the list set is never null in this branch.
                                obj.setSegmentIDRefList(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_11(ctx) ? null : JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_12(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getSegmentIDRefList(), ctx), ctx));
                            } else if (JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_12(ctx)) {
                                obj.setFlightReferenceList(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_12(ctx) ? null : JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_13(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getFlightReferenceList(), ctx), ctx));
                            }
                            ctx.popObject();
                            return obj;
                        }

                        /**
                         * Each list is written when it is non-null, without consulting
                         * choiceSelect.
                         */
                        public static void JiBX_binding_FlightPriceRQ_marshal_1_0(Choice obj, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);
                            List segmentIDRefList = obj.getSegmentIDRefList();
                            if (segmentIDRefList != null) {
                                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_54(segmentIDRefList, ctx);
                            }
                            List flightReferenceList = obj.getFlightReferenceList();
                            if (flightReferenceList != null) {
                                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_55(flightReferenceList, ctx);
                            }
                            ctx.popObject();
                        }
                    }
                }
            }

            public static class TourCodes implements Serializable {
                private List<TourCode> tourCodeList = new ArrayList<>();

                public List<TourCode> getTourCodeList() {
                    return tourCodeList;
                }

                public void setTourCodeList(List<TourCode> tourCodeList) {
                    this.tourCodeList = tourCodeList;
                }

                public static TourCodes JiBX_binding_FlightPriceRQ_newinstance_1_0(TourCodes existing_instance, UnmarshallingContext ctx) throws JiBXException {
                    TourCodes ret_obj;
                    if (existing_instance != null) {
                        ret_obj = existing_instance;
                    } else {
                        ret_obj = new TourCodes();
                    }
                    return ret_obj;
                }

                public static TourCodes JiBX_binding_FlightPriceRQ_unmarshal_1_0(TourCodes obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    // The current tour-code list is passed in as the existing instance and the
                    // result replaces the field.
                    obj.setTourCodeList(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_33(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getTourCodeList(), ctx), ctx));
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(TourCodes obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    // The list is passed without a null check.
                    JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_74(obj.getTourCodeList(), ctx);
                    ctx.popObject();
                }

                public static class TourCode implements Serializable {
                    private String paxType;

                    public String getPaxType() {
                        return paxType;
                    }

                    public void setPaxType(String paxType) {
                        this.paxType = paxType;
                    }

                    public static TourCode JiBX_binding_FlightPriceRQ_newinstance_1_0(TourCode existing_instance, UnmarshallingContext ctx) throws JiBXException {
                        TourCode ret_obj;
                        if (existing_instance != null) {
                            ret_obj = existing_instance;
                        } else {
                            ret_obj = new TourCode();
                        }
                        return ret_obj;
                    }

                    /**
                     * PaxType is read with no default, so it is required, and the marshal side
                     * always writes it.
                     */
                    public static TourCode JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(TourCode obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        obj.setPaxType(ctx.attributeText(null, "PaxType"));
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(TourCode obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.attribute(0, "PaxType", obj.getPaxType());
                        ctx.popObject();
                    }
                }
            }

            public static class LoyaltyPrograms implements Serializable {
                private String name;
                private AirlineCode airlineCode;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public AirlineCode getAirlineCode() {
                    return airlineCode;
                }

                public void setAirlineCode(AirlineCode airlineCode) {
                    this.airlineCode = airlineCode;
                }

                public static LoyaltyPrograms JiBX_binding_FlightPriceRQ_newinstance_1_0(LoyaltyPrograms existing_instance, UnmarshallingContext ctx) throws JiBXException {
                    LoyaltyPrograms ret_obj;
                    if (existing_instance != null) {
                        ret_obj = existing_instance;
                    } else {
                        ret_obj = new LoyaltyPrograms();
                    }
                    return ret_obj;
                }

                /**
                 * The order is fixed as LoyaltyMemberID, Name, AirlineCode. The member ID element
                 * is skipped and not stored. The marshal side writes it as an empty element.
                 */
                public static LoyaltyPrograms JiBX_binding_FlightPriceRQ_unmarshal_1_0(LoyaltyPrograms obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    ctx.parsePastElement(null, "LoyaltyMemberID");
                    obj.setName(ctx.parseElementText(null, "Name"));
                    // AirlineCode has no presence check, so it is required here. The marshal side
                    // likewise always passes it to the marshaller, even when it is null.
                    obj.setAirlineCode((AirlineCode) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").unmarshal(obj.getAirlineCode(), ctx));
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(LoyaltyPrograms obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    ctx.startTagAttributes(0, "LoyaltyMemberID").closeStartEmpty();
                    ctx.element(0, "Name", obj.getName());
                    AirlineCode airlineCodeSelectedItem = obj.getAirlineCode();
                    ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal(airlineCodeSelectedItem, ctx);
                    ctx.popObject();
                }
            }

            public static class Certificates implements Serializable {
                private List<Certificate> certificateList = new ArrayList<>();

                public List<Certificate> getCertificateList() {
                    return certificateList;
                }

                public void setCertificateList(List<Certificate> certificateList) {
                    this.certificateList = certificateList;
                }

                public static Certificates JiBX_binding_FlightPriceRQ_newinstance_1_0(Certificates existing_instance, UnmarshallingContext ctx) throws JiBXException {
                    Certificates ret_obj;
                    if (existing_instance != null) {
                        ret_obj = existing_instance;
                    } else {
                        ret_obj = new Certificates();
                    }
                    return ret_obj;
                }

                public static Certificates JiBX_binding_FlightPriceRQ_unmarshal_1_0(Certificates obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    // The certificate list is handed in as the existing instance, and the returned
                    // list replaces the field.
                    obj.setCertificateList(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_36(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getCertificateList(), ctx), ctx));
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(Certificates obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_77(obj.getCertificateList(), ctx);
                    ctx.popObject();
                }

                public static class Certificate extends CertificateType implements Serializable {
                    private List<TravelerIDRef> travelerIDRefList = new ArrayList<>();

                    public List<TravelerIDRef> getTravelerIDRefList() {
                        return travelerIDRefList;
                    }

                    public void setTravelerIDRefList(List<TravelerIDRef> travelerIDRefList) {
                        this.travelerIDRefList = travelerIDRefList;
                    }

                    public static Certificate JiBX_binding_FlightPriceRQ_newinstance_2_0(Certificate existing_instance, UnmarshallingContext ctx) throws JiBXException {
                        Certificate ret_obj;
                        if (existing_instance != null) {
                            ret_obj = existing_instance;
                        } else {
                            ret_obj = new Certificate();
                        }
                        return ret_obj;
                    }

                    /**
                     * The inherited CertificateType content is read first and the traveler
                     * references after it. The marshal method keeps the same order.
                     */
                    public static Certificate JiBX_binding_FlightPriceRQ_unmarshal_2_0(Certificate obj, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        CertificateType.JiBX_binding_CommonTypes_unmarshal_1_0(obj, ctx);
                        // Traveler references are optional. When they are absent the field becomes
                        // null, replacing the default empty list, and the marshal side then skips
                        // them.
                        obj.setTravelerIDRefList(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_34(ctx) ? null : JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_35(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getTravelerIDRefList(), ctx), ctx));
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_FlightPriceRQ_marshal_2_0(Certificate obj, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        CertificateType.JiBX_binding_CommonTypes_marshal_1_0(obj, ctx);
                        List travelerIDRefList = obj.getTravelerIDRefList();
                        // The null check pairs with the unmarshal side, which stores null when no
                        // traveler references were present.
                        if (travelerIDRefList != null) {
                            JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_76(travelerIDRefList, ctx);
                        }
                        ctx.popObject();
                    }
                }
            }
        }
    }
}
