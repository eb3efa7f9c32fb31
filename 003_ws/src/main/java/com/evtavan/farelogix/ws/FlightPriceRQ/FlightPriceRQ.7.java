package com.evtavan.farelogix.ws.FlightPriceRQ;
import com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef;
import com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef;

import java.io.Serializable;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FlightPriceRQ implements Serializable, IUnmarshallable, IMarshallable {
    public static class OptionalServices implements Serializable {
        public static class Service implements Serializable {
            private Choice choice;
            private ServiceDate serviceDate;
            private DescriptionDetails descriptionDetails;
            private Diagnostics diagnostics;
            private UpgradeMethod upgradeMethod;
            private Equipment bookingInstructionsEquipment;
            private UserInput userInput;
            private Redemption redemption;

            /**
             * Writes the Service children in a fixed order: the two choice groups, location, date,
             * description fields, diagnostics, the BookingInstructions wrapper and finally
             * Redemption. Reordering these calls changes the element order in the produced XML.
             * Null members are skipped, except the BookingInstructions wrapper.
             */
            public static void JiBX_binding_FlightPriceRQ_marshal_1_0(Service obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                MarshallingContext mCtx = ctx;
                // The obj.getChoice1() call below implies a Choice1 getter on Service, alongside
                // the choice field shown here.
                Choice choice = obj.getChoice();
                if (choice != null) {
                    Choice.JiBX_binding_FlightPriceRQ_marshal_1_0(choice, ctx);
                }
                Choice1 choice1 = obj.getChoice1();
                if (choice1 != null) {
                    Choice1.JiBX_binding_FlightPriceRQ_marshal_1_0(choice1, ctx);
                }
                if (obj.getServiceLocation() != null) {
                    // mCtx is reassigned from element() so later plain text elements are written
                    // through the same context chain.
                    mCtx = mCtx.element(0, "ServiceLocation", obj.getServiceLocation());
                }
                ServiceDate serviceDate = obj.getServiceDate();
                if (serviceDate != null) {
                    ServiceDate.JiBX_binding_FlightPriceRQ_marshal_1_0(serviceDate, ctx);
                }
                if (obj.getDescription() != null) {
                    mCtx = mCtx.element(0, "Description", obj.getDescription());
                }
                if (obj.getDescriptionVariable() != null) {
                    mCtx = mCtx.element(0, "DescriptionVariable", obj.getDescriptionVariable());
                }
                if (obj.getDescriptionDetails() != null) {
                    DescriptionDetails descriptionDetails = obj.getDescriptionDetails();
                    ctx.startTag(0, "DescriptionDetails");
                    DescriptionDetails.JiBX_binding_FlightPriceRQ_marshal_1_0(descriptionDetails, ctx);
                    ctx.endTag(0, "DescriptionDetails");
                }
                if (obj.getReferenceKey() != null) {
                    // Unlike the neighbouring calls, the returned context is not reassigned here,
                    // so later elements keep using the mCtx from the previous step.
                    mCtx.element(0, "ReferenceKey", obj.getReferenceKey());
                }
                if (obj.getDiagnostics() != null) {
                    Diagnostics diagnostics = obj.getDiagnostics();
                    // Diagnostics carries only attributes, so it is written as an empty element
                    // with closeStartEmpty and no end tag.
                    ctx.startTagAttributes(0, "Diagnostics");
                    Diagnostics.JiBX_binding_FlightPriceRQ_marshalAttr_1_0(diagnostics, ctx);
                    ctx.closeStartEmpty();
                }
                // BookingInstructions is always written, even when every child below is null or
                // absent, so an empty service still emits an empty BookingInstructions element;
                // its children are written in schema order between the start tag and
                // bookingCtx.endTag.
                MarshallingContext bookingCtx = ctx.startTag(0, "BookingInstructions");
                List ssrCodeList = obj.getSSRCodeList();
                if (ssrCodeList != null) {
                    JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_57(ssrCodeList, ctx);
                }
                if (obj.ifBookingInstructionsMethodPresent()) {
                    // empty marker element
                    ctx.startTagAttributes(0, "Method").closeStartEmpty();
                }
                if (obj.getUpgradeMethod() != null) {
                    UpgradeMethod upgradeMethod = obj.getUpgradeMethod();
                    ctx.startTagAttributes(0, "UpgradeMethod");
                    UpgradeMethod.JiBX_binding_FlightPriceRQ_marshalAttr_1_0(upgradeMethod, ctx);
                    // UpgradeMethod has both attributes and content: attributes must be written
                    // before closeStartContent, and child content only after it, before endTag.
                    ctx.closeStartContent();
                    UpgradeMethod.JiBX_binding_FlightPriceRQ_marshal_1_0(upgradeMethod, ctx);
                    ctx.endTag(0, "UpgradeMethod");
                }
                List bookingInstructionsTextList = obj.getBookingInstructionsTextList();
                if (bookingInstructionsTextList != null) {
                    JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_58(bookingInstructionsTextList, ctx);
                }
                if (obj.getBookingInstructionsEquipment() != null) {
                    Equipment bookingInstructionsEquipment = obj.getBookingInstructionsEquipment();
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.Equipment").marshal(bookingInstructionsEquipment, ctx);
                }
                if (obj.getUserInput() != null) {
                    UserInput userInput = obj.getUserInput();
                    ctx.startTag(0, "UserInput");
                    UserInput.JiBX_binding_FlightPriceRQ_marshal_1_0(userInput, ctx);
                    ctx.endTag(0, "UserInput");
                }
                bookingCtx.endTag(0, "BookingInstructions");
                if (obj.getRedemption() != null) {
                    Redemption redemption = obj.getRedemption();
                    // Same attribute-then-content order as UpgradeMethod; Redemption sits outside
                    // BookingInstructions because that element was closed just above.
                    ctx.startTagAttributes(0, "Redemption");
                    Redemption.JiBX_binding_FlightPriceRQ_marshalAttr_1_0(redemption, ctx);
                    ctx.closeStartContent();
                    Redemption.JiBX_binding_FlightPriceRQ_marshal_1_0(redemption, ctx);
                    ctx.endTag(0, "Redemption");
                }
                // Must balance the pushObject at the start, otherwise the context's object stack
                // is left one level deeper for the caller.
                ctx.popObject();
            }

            /**
             * Holds either a segment ID reference list or a flight reference list. choiceSelect
             * stays -1 until one setter is called and then records which branch is in use.
             */
            public static class Choice implements Serializable {
                private int choiceSelect = -1;
                private static final int SEGMENT_ID_REF_LIST_CHOICE = 0;
                private static final int FLIGHT_REFERENCE_LIST_CHOICE = 1;
                private List<SegmentIDRef> segmentIDRefList = new ArrayList<>();
                private List<FlightReferences> flightReferenceList = new ArrayList<>();

                /**
                 * check and set choice
                 *
                 * @param i int
                 */
                private void setChoiceSelect(int i) {
                    // The first setter fixes the branch. Calling the same setter again is allowed,
                    // while calling the other setter throws until clearChoiceSelect() resets the
                    // branch to -1.
                    if (choiceSelect == -1) {
                        choiceSelect = i;
                    } else if (choiceSelect != i) {
                        throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
                    }
                }

                /**
                 * Clear choice select
                 */
                public void clearChoiceSelect() {
                    // Resets only the selector; both lists keep their current contents, and
                    // marshalling still writes any list that is not null.
                    this.choiceSelect = -1;
                }

                /**
                 * Check segment ID reference list choice
                 *
                 * @return segment ID reference content flag
                 */
                public boolean ifSegmentIDRefList() {
                    return choiceSelect == SEGMENT_ID_REF_LIST_CHOICE;
                }

                /**
                 * Get segment ID reference list
                 *
                 * @return segment ID reference content
                 */
                public List<SegmentIDRef> getSegmentIDRefList() {
                    return segmentIDRefList;
                }

                /**
                 * Set segment ID reference list
                 *
                 * @param segmentIDRefList Segment ID reference list
                 */
                public void setSegmentIDRefList(List<SegmentIDRef> segmentIDRefList) {
                    // The selector is checked before assignment, so a rejected call leaves the
                    // previous list in place.
                    setChoiceSelect(SEGMENT_ID_REF_LIST_CHOICE);
                    this.segmentIDRefList = segmentIDRefList;
                }

                /**
                 * Check flight references list choice
                 *
                 * @return flight references content flag
                 */
                public boolean ifFlightReferenceList() {
                    return choiceSelect == FLIGHT_REFERENCE_LIST_CHOICE;
                }

                /**
                 * Get flight references list content
                 *
                 * @return flight references list content
                 */
                public List<FlightReferences> getFlightReferenceList() {
                    return flightReferenceList;
                }

                /**
                 * Set flight reference list
                 *
                 * @param flightReferenceList flightReferenceList
                 */
                public void setFlightReferenceList(List<FlightReferences> flightReferenceList) {
                    setChoiceSelect(FLIGHT_REFERENCE_LIST_CHOICE);
                    this.flightReferenceList = flightReferenceList;
                }

                /**
                 * True when the reader is at the start of either alternative; used to decide
                 * whether a Choice is present at all.
                 */
                public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx)
                    throws JiBXException {
                    return JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_11(ctx)
                        || JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_12(ctx);
                }

                public static Choice JiBX_binding_FlightPriceRQ_newinstance_1_0(Choice obj, UnmarshallingContext ctx)
                    throws JiBXException {
                    if (obj == null) {
                        obj = new Choice();
                    }
                    return obj;
                }

                public static Choice JiBX_binding_FlightPriceRQ_unmarshal_1_0(Choice obj, UnmarshallingContext ctx)
                    throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    // Only one branch is read: a segment ID reference list takes precedence, and
                    // if neither test matches, the object is returned unchanged with no branch
                    // selected.
                    if (JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_11(ctx)) {
                        // The repeated test inside the ternary always holds here, so the null arm
                        // is not reached; the existing list is passed in to be filled.
                        obj.setSegmentIDRefList(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_11(ctx) ? null
                            : JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_12(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getSegmentIDRefList(), ctx), ctx));
                    } else if (JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_12(ctx)) {
                        obj.setFlightReferenceList(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_12(ctx) ? null
                            : JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_13(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getFlightReferenceList(), ctx), ctx));
                    }
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(Choice obj, MarshallingContext ctx)
                    throws JiBXException {
                    ctx.pushObject(obj);
                    // Both lists are written whenever they are not null, whatever choiceSelect
                    // says. Since both start as empty lists, the unused branch normally
                    // contributes nothing.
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

            /**
             * Holds either a traveler ID reference or a traveler references element, using the
             * same select-once rule as Choice with choice1Select.
             */
            public static class Choice1 implements Serializable {
                private TravelerIDRef travelerIDRef;
                private TravelerReferences travelerReferences;
                private int choice1Select = -1;
                private static final int TRAVELER_ID_REF_CHOICE = 0;
                private static final int TRAVELER_REFERENCES_CHOICE = 1;

                /**
                 * Switching to the other alternative without calling clearChoice1Select() first
                 * throws IllegalStateException; repeating the same alternative is allowed.
                 */
                private void setChoice1Select(int i) {
                    if (choice1Select == -1) {
                        choice1Select = i;
                    } else if (choice1Select != i) {
                        throw new IllegalStateException("Need to call clearChoice1Select() before changing existing choice");
                    }
                }

                public void clearChoice1Select() {
                    this.choice1Select = -1;
                }

                /**
                 * Check traveler ID reference choice
                 *
                 * @return traveler ID reference content flag
                 */
                public boolean ifTravelerIDRef() {
                    return choice1Select == TRAVELER_ID_REF_CHOICE;
                }

                /**
                 * Get traveler ID reference content
                 *
                 * @return traveler ID reference content
                 */
                public TravelerIDRef getTravelerIDRef() {
                    return travelerIDRef;
                }

                /**
                 * Set traveler ID reference
                 *
                 * @param travelerIDRef TravelerIDRef
                 */
                public void setTravelerIDRef(TravelerIDRef travelerIDRef) {
                    setChoice1Select(TRAVELER_ID_REF_CHOICE);
                    this.travelerIDRef = travelerIDRef;
                }

                /**
                 * Check traveler references choice
                 *
                 * @return traveler references flag
                 */
                public boolean ifTravelerReferences() {
                    return choice1Select == TRAVELER_REFERENCES_CHOICE;
                }

                /**
                 * Get traveler references content
                 *
                 * @return traveler references content
                 */
                public TravelerReferences getTravelerReferences() {
                    return travelerReferences;
                }

                /**
                 * Set traveler references
                 *
                 * @param travelerReferences TravelerReferences
                 */
                public void setTravelerReferences(TravelerReferences travelerReferences) {
                    setChoice1Select(TRAVELER_REFERENCES_CHOICE);
                    this.travelerReferences = travelerReferences;
                }

                public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx)
                    throws JiBXException {
                    // Presence is decided by the unmarshallers registered under these class names.
                    return ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").isPresent(ctx) || ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.TravelerReferences").isPresent(ctx);
                }

                public static Choice1 JiBX_binding_FlightPriceRQ_newinstance_1_0(Choice1 obj,
                    UnmarshallingContext ctx)
                    throws JiBXException {
                    if (obj == null) {
                        obj = new Choice1();
                    }
                    return obj;
                }

                public static Choice1 JiBX_binding_FlightPriceRQ_unmarshal_1_0(Choice1 obj,
                    UnmarshallingContext ctx)
                    throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    // Traveler ID reference is tried first; traveler references is read only when
                    // it is absent, and if neither is present, nothing is set.
                    if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").isPresent(ctx)) {
                        obj.setTravelerIDRef(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").isPresent(ctx) ? (TravelerIDRef)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").unmarshal(obj.getTravelerIDRef(), ctx) : null);
                    } else {
                        if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.TravelerReferences").isPresent(ctx)) {
                            obj.setTravelerReferences(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.TravelerReferences").isPresent(ctx) ? (TravelerReferences)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.TravelerReferences").unmarshal(obj.getTravelerReferences(), ctx) : null);
                        }
                    }
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(Choice1 obj, MarshallingContext ctx)
                    throws JiBXException {
                    ctx.pushObject(obj);
                    // Both alternatives are written if they are not null, whatever the selector
                    // says; unlike the Choice lists, both start out null.
                    if (obj.getTravelerIDRef() != null) {
                        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").marshal(obj.getTravelerIDRef(), ctx);
                    }
                    if (obj.getTravelerReferences() != null) {
                        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.TravelerReferences").marshal(obj.getTravelerReferences(), ctx);
                    }
                    ctx.popObject();
                }
            }

            public static class ServiceDate implements Serializable {
                private Date serviceDate;

                public Date getServiceDate() {
                    return serviceDate;
                }

                public void setServiceDate(Date serviceDate) {
                    this.serviceDate = serviceDate;
                }

                public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx)
                    throws JiBXException {
                    // Matches ServiceDate in any namespace, since the namespace argument is null.
                    return ctx.isAt(null, "ServiceDate");
                }

                public static ServiceDate JiBX_binding_FlightPriceRQ_newinstance_1_0(ServiceDate obj,
                    UnmarshallingContext ctx)
                    throws JiBXException {
                    if (obj == null) {
                        obj = new ServiceDate();
                    }
                    return obj;
                }

                public static ServiceDate JiBX_binding_FlightPriceRQ_unmarshal_1_0(ServiceDate obj,
                    UnmarshallingContext ctx)
                    throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    {
                        // The text is trimmed before parsing, so surrounding whitespace in the
                        // element does not break date conversion. A null value leaves the date
                        // null instead of failing.
                        String value = ctx.parseElementText(null, "ServiceDate");
                        value = WhitespaceConversions.trim(value);
                        obj.setServiceDate(value == null ? null : Utility.deserializeSqlDate(value));
                    }
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(ServiceDate obj,
                    MarshallingContext ctx)
                    throws JiBXException {
                    ctx.pushObject(obj);
                    // The element is always written once this method is called, and the caller
                    // calls it only for a non-null ServiceDate object. The inner date itself is
                    // not checked here.
                    ctx.element(0, "ServiceDate", Utility.serializeSqlDate(obj.getServiceDate()));
                    ctx.popObject();
                }
            }

            public static class DescriptionDetails implements Serializable {
                private List<String> textList = new ArrayList<>();

                public List<String> getTextList() {
                    return textList;
                }

                public void setTextList(List<String> textList) {
                    this.textList = textList;
                }

                public static DescriptionDetails JiBX_binding_FlightPriceRQ_newinstance_1_0(DescriptionDetails obj,
                    UnmarshallingContext ctx)
                    throws JiBXException {
                    if (obj == null) {
                        obj = new DescriptionDetails();
                    }
                    return obj;
                }

                public static DescriptionDetails JiBX_binding_FlightPriceRQ_unmarshal_1_0(DescriptionDetails obj,
                    UnmarshallingContext ctx)
                    throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    // The existing text list is passed in to be reused, or a new one is created,
                    // and the filled result replaces the field.
                    obj.setTextList(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_14(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getTextList(), ctx), ctx));
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(DescriptionDetails obj,
                    MarshallingContext ctx)
                    throws JiBXException {
                    ctx.pushObject(obj);
                    // The list is passed on without a null check; a null textList set through
                    // setTextList reaches the adapter as is.
                    JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_56(obj.getTextList(), ctx);
                    ctx.popObject();
                }

            }
            public static class Diagnostics implements Serializable {
                private String ID;

                public String getID() {
                    return ID;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public static Diagnostics JiBX_binding_FlightPriceRQ_newinstance_1_0(Diagnostics obj,
                    UnmarshallingContext ctx)
                    throws JiBXException {
                    if (obj == null) {
                        obj = new Diagnostics();
                    }
                    return obj;
                }

                public static Diagnostics JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(Diagnostics obj,
                    UnmarshallingContext ctx)
                    throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    // A missing ID attribute yields the null default, and marshalling then omits
                    // it.
                    obj.setID(ctx.attributeText(null, "ID", null));
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(Diagnostics obj,
                    MarshallingContext ctx)
                    throws JiBXException {
                    ctx.pushObject(obj);
                    if (obj.getID() != null) {
                        ctx.attribute(0, "ID", obj.getID());
                    }
                    ctx.popObject();
                }
            }
            public static class SSRCode implements Serializable {
                private String SSRCode1;

                public String getSSRCode1() {
                    return SSRCode1;
                }

                public void setSSRCode1(String SSRCode1) {
                    this.SSRCode1 = SSRCode1;
                }

                public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx)
                    throws JiBXException {
                    return ctx.isAt(null, "SSRCode");
                }

                public static SSRCode JiBX_binding_FlightPriceRQ_newinstance_1_0(SSRCode obj,
                    UnmarshallingContext ctx)
                    throws JiBXException {
                    if (obj == null) {
                        obj = new SSRCode();
                    }
                    return obj;
                }

                public static SSRCode JiBX_binding_FlightPriceRQ_unmarshal_1_0(SSRCode obj,
                    UnmarshallingContext ctx)
                    throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    // Element text is stored as read, without trimming, unlike ServiceDate.
                    obj.setSSRCode1(ctx.parseElementText(null, "SSRCode"));
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(SSRCode obj,
                    MarshallingContext ctx)
                    throws JiBXException {
                    ctx.pushObject(obj);
                    // The element is written even when SSRCode1 is null; the outcome then depends
                    // on how element() handles a null value.
                    ctx.element(0, "SSRCode", obj.getSSRCode1());
                    ctx.popObject();
                }
            }

        }
    }

}
