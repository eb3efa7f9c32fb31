package com.evtavan.farelogix.ws.FlightPriceRS;
import com.evtavan.farelogix.ws.CommonTypes.Diagnostics;
import com.evtavan.farelogix.ws.CommonTypes.S5;
import com.evtavan.farelogix.ws.CommonTypes.S7;
import com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FlightPriceRS implements Serializable, IUnmarshallable, IMarshallable {
    private Choice choice;

    public static class Choice implements Serializable {
        public static class FareGroup implements Serializable {

            public static class BaggageData implements Serializable {
                private List<com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef> segmentIDRefList = new ArrayList<com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef>();
                private Bags bags;

                /**
                 * Writes only BaggageData's children; this method emits no wrapping element, so
                 * the caller must open and close the enclosing tag. Null members are skipped, and
                 * the order of these blocks is the element order in the output.
                 */
                public static void JiBX_binding_FlightPriceRS_marshal_1_0(BaggageData instance, MarshallingContext mctx) throws JiBXException {

                    mctx.pushObject(instance);
                    java.util.List travelerIDRefList = instance.getTravelerIDRefList();
                    if (travelerIDRefList != null) {
                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_57(travelerIDRefList, mctx);
                    }
                    java.util.List segmentIDRefList = instance.getSegmentIDRefList();
                    if (segmentIDRefList != null) {
                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_61(segmentIDRefList, mctx);
                    }
                    USDOT USDOT1 = instance.getUSDOT1();
                    if (USDOT1 != null) {
                        USDOT.JiBX_binding_FlightPriceRS_marshal_1_0(USDOT1, mctx);
                    }
                    java.util.List allowanceList = instance.getAllowanceList();
                    if (allowanceList != null) {
                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_67(allowanceList, mctx);
                    }
                    CarryOnAllowance carryOnAllowance = instance.getCarryOnAllowance();
                    if (carryOnAllowance != null) {
                        CarryOnAllowance.JiBX_binding_FlightPriceRS_marshal_1_0(carryOnAllowance, mctx);
                    }
                    if (instance.getBags() != null) {
                        Bags bags = instance.getBags();

                        // Bags has no start/end tags of its own in its marshaller, so the Bags
                        // wrapper element is written here.
                        mctx.startTag(0, "Bags");
                        Bags.JiBX_binding_FlightPriceRS_marshal_1_0(bags, mctx);
                        mctx.endTag(0, "Bags");
                    }

                    mctx.popObject();
                }

                public static class USDOT implements Serializable {
                    private String USDOTString;
                    private String USDOTDisclosure;
                    private String USDOTInfo;

                    public String getUSDOTString() {
                        return USDOTString;
                    }

                    public void setUSDOTString(String USDOTString) {
                        this.USDOTString = USDOTString;
                    }

                    public String getUSDOTDisclosure() {
                        return USDOTDisclosure;
                    }

                    public void setUSDOTDisclosure(String USDOTDisclosure) {
                        this.USDOTDisclosure = USDOTDisclosure;
                    }

                    public String getUSDOTInfo() {
                        return USDOTInfo;
                    }

                    public void setUSDOTInfo(String USDOTInfo) {
                        this.USDOTInfo = USDOTInfo;
                    }

                    /**
                     * Only checks that the current element is named USDOT, in no namespace;
                     * nothing is consumed.
                     */
                    public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {

                        IUnmarshallingContext ictx = (IUnmarshallingContext) ctx;
                        return ictx.isAt(null, "USDOT");
                    }

                    /**
                     * Reuses the given instance when there is one, so unmarshalling fills an
                     * existing object instead of replacing it.
                     */
                    public static USDOT JiBX_binding_FlightPriceRS_newinstance_1_0(USDOT a_instance, UnmarshallingContext ctx) throws JiBXException {

                        if (a_instance == null) {
                            // allocate instance
                            a_instance = new USDOT();
                        }
                        return a_instance;
                    }

                    /**
                     * Attributes are read before parsePastStartTag because they are available only
                     * while positioned on the start tag; the element text becomes USDOTString.
                     */
                    public static USDOT JiBX_binding_FlightPriceRS_unmarshal_1_0(USDOT instance, UnmarshallingContext ctx) throws JiBXException {

                        ctx.pushTrackedObject(instance);

                        ctx.parseToStartTag(null, "USDOT");
                        instance.setUSDOTDisclosure(ctx.attributeText(null, "Disclosure", null));
                        instance.setUSDOTInfo(ctx.attributeText(null, "Info", null));

                        ctx.parsePastStartTag(null, "USDOT");

                        // An empty USDOT element gives an empty string here, not null.
                        instance.setUSDOTString(ctx.parseContentText());

                        ctx.parsePastCurrentEndTag(null, "USDOT");
                        ctx.popObject();
                        return instance;
                    }

                    public static void JiBX_binding_FlightPriceRS_marshal_1_0(USDOT instance, MarshallingContext mctx) throws JiBXException {

                        mctx.pushObject(instance);
                        MarshallingContext mcontext = mctx.startTagAttributes(0, "USDOT");
                        if (instance.getUSDOTDisclosure() != null) {
                            mcontext = mcontext.attribute(0, "Disclosure", instance.getUSDOTDisclosure());
                        }
                        if (instance.getUSDOTInfo() != null) {
                            mcontext = mcontext.attribute(0, "Info", instance.getUSDOTInfo());
                        }

                        // USDOTString is written as the text content even when it is null; only
                        // the attributes are optional.
                        mcontext.closeStartContent().writeContent(instance.getUSDOTString()).endTag(0, "USDOT");
                        mctx.popObject();
                    }
                }

                /**
                 * One baggage allowance: references to travelers and segments, an optional
                 * TicketBox, and either a maximum piece count or a total weight, but never both at
                 * once.
                 */
                public static class Allowance implements Serializable {
                    private List<TravelerIDRef> allowanceTravelerIDRefList = new ArrayList<TravelerIDRef>();
                    private List<SegmentIDRef> segmentIDRefList = new ArrayList<SegmentIDRef>();
                    private TicketBox ticketBox;
                    private ChoiceInner choice;

                    // Allow any one of the items in the choice or sequence to be selected.

                    private static final int ALLOWANCE_MAX_PIECES_CHOICE = 0;
                    private static final int TOTAL_WEIGHT_CHOICE = 1;
                    /**
                     * -1 means no branch chosen; marshalling then writes neither MaxPieces nor
                     * TotalWeight, even if a value was assigned earlier and the choice was cleared
                     * afterwards.
                     */
                    private int allowanceChoiceSelect = -1;
                    private BigInteger allowanceMaxPieces;
                    private TotalWeight totalWeight;
                    private List<Piece> pieceList = new ArrayList<Piece>();
                    private String allowanceMSCarrier;
                    private S5 allowanceS5;
                    private S7 allowanceS7;
                    private Diagnostics allowanceDiagnostics;
                    private String allowanceServiceCode;
                    private String allowanceFQTVStatus;
                    private String allowanceFQTVNumber;

                    public List<TravelerIDRef> getAllowanceTravelerIDRefList() {
                        return allowanceTravelerIDRefList;
                    }

                    public void setAllowanceTravelerIDRefList(List<TravelerIDRef> allowanceTravelerIDRefList) {
                        this.allowanceTravelerIDRefList = allowanceTravelerIDRefList;
                    }

                    public List<SegmentIDRef> getSegmentIDRefList() {
                        return segmentIDRefList;
                    }

                    public void setSegmentIDRefList(List<SegmentIDRef> segmentIDRefList) {
                        this.segmentIDRefList = segmentIDRefList;
                    }

                    public TicketBox getTicketBox() {
                        return ticketBox;
                    }

                    public void setTicketBox(TicketBox ticketBox) {
                        this.ticketBox = ticketBox;
                    }

                    public ChoiceInner getChoice() {
                        return choice;
                    }

                    public void setChoice(ChoiceInner choice) {
                        this.choice = choice;
                    }

                    /**
                     * Enforces the MaxPieces / TotalWeight choice: the first setter call fixes the
                     * branch, repeating the same branch is allowed, and switching without
                     * clearAllowanceChoiceSelect() throws IllegalStateException.
                     */
                    private void setAllowanceChoiceSelect(int choice) {

                        // Need to clear current choice before changing it.
                        if (allowanceChoiceSelect == -1) {
                            allowanceChoiceSelect = choice;
                        } else if (allowanceChoiceSelect != choice) {
                            throw new IllegalStateException("Need to call clearAllowanceChoiceSelect() before changing existing choice");
                        }
                    }

                    /**
                     * Resets only the selector, not allowanceMaxPieces or totalWeight, so a value
                     * from the old branch stays readable through its getter but is no longer
                     * written out.
                     */
                    public void clearAllowanceChoiceSelect() {
                        allowanceChoiceSelect = -1;
                    }

                    public boolean ifAllowanceMaxPieces() {
                        return allowanceChoiceSelect == ALLOWANCE_MAX_PIECES_CHOICE;
                    }

                    public BigInteger getAllowanceMaxPieces() {
                        return allowanceMaxPieces;
                    }

                    public void setAllowanceMaxPieces(BigInteger allowanceMaxPieces) {

                        setAllowanceChoiceSelect(ALLOWANCE_MAX_PIECES_CHOICE);
                        this.allowanceMaxPieces = allowanceMaxPieces;
                    }

                    public boolean ifTotalWeight() {
                        return allowanceChoiceSelect == TOTAL_WEIGHT_CHOICE;
                    }

                    public TotalWeight getTotalWeight() {
                        return totalWeight;
                    }

                    public void setTotalWeight(TotalWeight totalWeight) {

                        setAllowanceChoiceSelect(TOTAL_WEIGHT_CHOICE);
                        this.totalWeight = totalWeight;
                    }

                    public List<Piece> getPieceList() {
                        return pieceList;
                    }

                    public void setPieceList(List<Piece> pieceList) {
                        this.pieceList = pieceList;
                    }

                    public String getAllowanceMSCarrier() {
                        return allowanceMSCarrier;
                    }

                    public void setAllowanceMSCarrier(String allowanceMSCarrier) {
                        this.allowanceMSCarrier = allowanceMSCarrier;
                    }

                    public S5 getAllowanceS5() {
                        return allowanceS5;
                    }

                    public void setAllowanceS5(S5 allowanceS5) {
                        this.allowanceS5 = allowanceS5;
                    }

                    public S7 getAllowanceS7() {
                        return allowanceS7;
                    }

                    public void setAllowanceS7(S7 allowanceS7) {
                        this.allowanceS7 = allowanceS7;
                    }

                    public Diagnostics getAllowanceDiagnostics() {
                        return allowanceDiagnostics;
                    }

                    public void setAllowanceDiagnostics(Diagnostics allowanceDiagnostics) {
                        this.allowanceDiagnostics = allowanceDiagnostics;
                    }

                    public String getAllowanceServiceCode() {
                        return allowanceServiceCode;
                    }

                    public void setAllowanceServiceCode(String allowanceServiceCode) {
                        this.allowanceServiceCode = allowanceServiceCode;
                    }

                    public String getAllowanceFQTVStatus() {
                        return allowanceFQTVStatus;
                    }

                    public void setAllowanceFQTVStatus(String allowanceFQTVStatus) {
                        this.allowanceFQTVStatus = allowanceFQTVStatus;
                    }

                    public String getAllowanceFQTVNumber() {
                        return allowanceFQTVNumber;
                    }

                    public void setAllowanceFQTVNumber(String allowanceFQTVNumber) {
                        this.allowanceFQTVNumber = allowanceFQTVNumber;
                    }

                    public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {

                        IUnmarshallingContext ictx = (IUnmarshallingContext) ctx;
                        return ictx.isAt(null, "Allowance");
                    }

                    public static Allowance JiBX_binding_FlightPriceRS_newinstance_1_0(Allowance a_instance, UnmarshallingContext ctx) throws JiBXException {

                        if (a_instance == null) {
                            // allocate instance
                            a_instance = new Allowance();
                        }
                        return a_instance;
                    }

                    public static Allowance JiBX_binding_FlightPriceRS_unmarshal_1_0(Allowance instance, UnmarshallingContext ctx) throws JiBXException {

                        ctx.pushTrackedObject(instance);

                        ctx.parseToStartTag(null, "Allowance");
                        // Missing attributes become null, and the marshaller below writes only
                        // non-null attributes, so an absent attribute stays absent through a read
                        // and write.
                        instance.setAllowanceServiceCode(ctx.attributeText(null, "ServiceCode", null));
                        instance.setAllowanceFQTVStatus(ctx.attributeText(null, "FQTVStatus", null));
                        instance.setAllowanceFQTVNumber(ctx.attributeText(null, "FQTVNumber", null));

                        ctx.parsePastStartTag(null, "Allowance");
                        instance.setAllowanceTravelerIDRefList(
                                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_15(
                                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getAllowanceTravelerIDRefList(), ctx), ctx));
                        instance.setSegmentIDRefList(
                                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_21(
                                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getSegmentIDRefList(), ctx), ctx));
                        // Parsed in two passes on the same instance: attributes while positioned
                        // on the start tag, then child content after moving past it; swapping the
                        // steps would read attributes from the wrong position.
                        if (((IUnmarshallingContext) ctx).isAt(null, "TicketBox")) {
                            ctx.parseToStartTag(null, "TicketBox");
                            instance.setTicketBox(TicketBox.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                                    TicketBox.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getTicketBox(), ctx), ctx));
                            ctx.parsePastStartTag(null, "TicketBox");
                            instance.setTicketBox(TicketBox.JiBX_binding_FlightPriceRS_unmarshal_1_0(instance.getTicketBox(), ctx));
                            ctx.parsePastCurrentEndTag(null, "TicketBox");
                        } else {
                            instance.setTicketBox((TicketBox) null);
                        }
                        // These elements are read strictly in document order: traveler refs,
                        // segment refs, TicketBox, the inner choice, MaxPieces or TotalWeight,
                        // Piece list, MSCarrier, S5, S7, Diagnostics. Reordering these calls
                        // changes the element order the parser expects.
                        instance.setChoice(!ChoiceInner.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                                : ChoiceInner.JiBX_binding_FlightPriceRS_unmarshal_1_0(
                                        ChoiceInner.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getChoice(), ctx), ctx));
                        // Only one of MaxPieces and TotalWeight is read; if MaxPieces is present
                        // any following TotalWeight is left unparsed, and the Allowance end-tag
                        // check then meets it.
                        if (ctx.isAt(null, "MaxPieces")) {
                            String text;

                            text = WhitespaceConversions.trim(ctx.parseElementText(null, "MaxPieces"));
                            // The text is trimmed first, so surrounding whitespace is accepted;
                            // non-numeric content makes the BigInteger constructor throw
                            // NumberFormatException rather than a JiBXException.
                            instance.setAllowanceMaxPieces(text == null ? null : new BigInteger(text));
                        } else if (((IUnmarshallingContext) ctx).isAt(null, "TotalWeight")) {
                            // This repeats the enclosing test, so the else branch setting
                            // totalWeight to null never runs.
                            if (((IUnmarshallingContext) ctx).isAt(null, "TotalWeight")) {
                                ctx.parseToStartTag(null, "TotalWeight");
                                instance.setTotalWeight(TotalWeight.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
                                        TotalWeight.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getTotalWeight(), ctx), ctx));
                                ctx.parsePastStartTag(null, "TotalWeight");
                                instance.setTotalWeight(TotalWeight.JiBX_binding_FlightPriceRS_unmarshal_1_0(instance.getTotalWeight(), ctx));
                                ctx.parsePastCurrentEndTag(null, "TotalWeight");
                            } else {
                                instance.setTotalWeight((TotalWeight) null);
                            }
                        }
                        // When no Piece element is present the list becomes null rather than
                        // empty, so getPieceList() can return null after unmarshalling despite the
                        // field initializer.
                        instance.setPieceList(!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_25(ctx) ? null
                                : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_26(
                                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getPieceList(), ctx), ctx));
                        // Passing a null default makes MSCarrier optional: a missing element
                        // yields null instead of an exception.
                        instance.setAllowanceMSCarrier(ctx.parseElementText(null, "MSCarrier", null));
                        // S5, S7 and Diagnostics are resolved through the binding's registered
                        // unmarshallers by class name; isPresent decides whether the next element
                        // belongs to that type, otherwise the field becomes null.
                        instance.setAllowanceS5((S5) (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.S5").isPresent(ctx) ? null
                                : ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.S5")
                                        .unmarshal(instance.getAllowanceS5(), ctx)));
                        instance.setAllowanceS7((S7) (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.S7").isPresent(ctx) ? null
                                : ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.S7")
                                        .unmarshal(instance.getAllowanceS7(), ctx)));
                        instance.setAllowanceDiagnostics((Diagnostics) (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Diagnostics")
                                .isPresent(ctx) ? null
                                        : ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Diagnostics")
                                                .unmarshal(instance.getAllowanceDiagnostics(), ctx)));

                        ctx.parsePastCurrentEndTag(null, "Allowance");
                        ctx.popObject();
                        return instance;
                    }

                    public static void JiBX_binding_FlightPriceRS_marshal_1_0(Allowance instance, MarshallingContext mctx) throws JiBXException {

                        mctx.pushObject(instance);
                        MarshallingContext mcontext = mctx.startTagAttributes(0, "Allowance");
                        if (instance.getAllowanceServiceCode() != null) {
                            mcontext = mcontext.attribute(0, "ServiceCode", instance.getAllowanceServiceCode());
                        }
                        if (instance.getAllowanceFQTVStatus() != null) {
                            mcontext = mcontext.attribute(0, "FQTVStatus", instance.getAllowanceFQTVStatus());
                        }
                        if (instance.getAllowanceFQTVNumber() != null) {
                            mcontext = mcontext.attribute(0, "FQTVNumber", instance.getAllowanceFQTVNumber());
                        }

                        // Attributes must all be written before closeStartContent(); adding an
                        // attribute after this point would be too late for the start tag.
                        mcontext = mcontext.closeStartContent();
                        java.util.List allowanceTravelerIDRefList = instance.getAllowanceTravelerIDRefList();

                        // Unlike the optional fields below, both lists are passed on without a
                        // null check, so the helper receives null if a setter stored null.
                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_57(allowanceTravelerIDRefList, mctx);
                        java.util.List segmentIDRefList = instance.getSegmentIDRefList();

                        // Segment refs here use a different helper than the one BaggageData uses
                        // for its own segment list.
                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_62(segmentIDRefList, mctx);
                        if (instance.getTicketBox() != null) {
                            TicketBox ticketBox = instance.getTicketBox();

                            // Mirrors the two-pass read: attributes go on the open start tag, the
                            // start tag is closed, then child content is written.
                            mctx.startTagAttributes(0, "TicketBox");
                            TicketBox.JiBX_binding_FlightPriceRS_marshalAttr_1_0(ticketBox, mctx);
                            mctx.closeStartContent();
                            TicketBox.JiBX_binding_FlightPriceRS_marshal_1_0(ticketBox, mctx);
                            mctx.endTag(0, "TicketBox");
                        }
                        ChoiceInner choice = instance.getChoice();

                        if (choice != null) {
                            ChoiceInner.JiBX_binding_FlightPriceRS_marshal_1_0(choice, mctx);
                        }
                        if (instance.ifAllowanceMaxPieces()) {
                            // Only reached when setAllowanceMaxPieces was called, so the selector
                            // is set, but a null value passed to that setter still selects this
                            // branch and then fails here on toString(); a MaxPieces element with
                            // no text unmarshals to exactly that null.
                            mcontext = mcontext.element(0, "MaxPieces", instance.getAllowanceMaxPieces().toString());
                        }
                        if (instance.ifTotalWeight()) {
                            TotalWeight totalWeight = instance.getTotalWeight();

                            mctx.startTagAttributes(0, "TotalWeight");
                            TotalWeight.JiBX_binding_FlightPriceRS_marshalAttr_1_0(totalWeight, mctx);
                            mctx.closeStartContent();
                            TotalWeight.JiBX_binding_FlightPriceRS_marshal_1_0(totalWeight, mctx);
                            mctx.endTag(0, "TotalWeight");
                        }
                        java.util.List pieceList = instance.getPieceList();
                        if (pieceList != null) {
                            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_66(pieceList, mctx);
                        }
                        if (instance.getAllowanceMSCarrier() != null) {
                            mcontext = mcontext.element(0, "MSCarrier", instance.getAllowanceMSCarrier());
                        }
                        if (instance.getAllowanceS5() != null) {
                            S5 allowanceS5 = instance.getAllowanceS5();

                            ((IMarshallingContext) mctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.S5").marshal(allowanceS5, mctx);
                        }
                        if (instance.getAllowanceS7() != null) {
                            S7 allowanceS7 = instance.getAllowanceS7();

                            ((IMarshallingContext) mctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.S7").marshal(allowanceS7, mctx);
                        }
                        if (instance.getAllowanceDiagnostics() != null) {
                            Diagnostics allowanceDiagnostics = instance.getAllowanceDiagnostics();

                            ((IMarshallingContext) mctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Diagnostics").marshal(allowanceDiagnostics, mctx);
                        }

                        // Closing the tag through mcontext works because each element call and
                        // closeStartContent() is chained on the same marshalling context as mctx.
                        mcontext.endTag(0, "Allowance");
                        mctx.popObject();
                    }
                }
            }
        }
    }
}
