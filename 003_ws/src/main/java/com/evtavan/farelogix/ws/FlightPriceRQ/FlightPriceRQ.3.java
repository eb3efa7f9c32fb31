package com.evtavan.farelogix.ws.FlightPriceRQ;

import com.evtavan.farelogix.ws.CommonTypes.AirlineCode;
import com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef;

import java.io.Serializable;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FlightPriceRQ implements Serializable, IUnmarshallable, IMarshallable {
    public static class TravelerIDs implements Serializable {
        private Choice choice;
        private FareBasisCode fareBasisCode;

        /**
         * Unmarshal content.
         * 
         * @param obj (instance)
         * @param ctx
         * @return instance
         * @throws JiBXException on unmarshalling error
         */
        public static TravelerIDs JiBX_binding_FlightPriceRQ_unmarshal_1_0(TravelerIDs obj, UnmarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(obj);
            // The order of these steps follows the element order in the XML: choice, FQTV info,
            // loyalty refs, frequent guest numbers, other memberships, profile index, second
            // choice, then FareBasisCode. Reordering them breaks parsing of well-formed input.
            obj.setChoice(!Choice.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ? null :
                Choice.JiBX_binding_FlightPriceRQ_unmarshal_1_0(Choice.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getChoice(), ctx), ctx));
            obj.setFQTVInfoList(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_1(ctx) ? null :
                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_2(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getFQTVInfoList(), ctx), ctx));
            obj.setLoyaltyProgramRefList(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_2(ctx) ? null :
                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_3(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getLoyaltyProgramRefList(), ctx), ctx));
            obj.setFreqGuestNumberList(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_3(ctx) ? null :
                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_4(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getFreqGuestNumberList(), ctx), ctx));
            obj.setOtherMembershipList(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_4(ctx) ? null :
                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_5(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getOtherMembershipList(), ctx), ctx));
            obj.setProfileIndex(!ProfileIndex.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ? null :
                ProfileIndex.JiBX_binding_FlightPriceRQ_unmarshal_1_0(ProfileIndex.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getProfileIndex(), ctx), ctx));
            obj.setChoice1(!Choice1.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ? null :
                Choice1.JiBX_binding_FlightPriceRQ_unmarshal_1_0(Choice1.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getChoice1(), ctx), ctx));
            // OPTIONAL: <FareBasisCode>
            if (ctx.isAt(null, "FareBasisCode")) {
                // FareBasisCode attributes must be read while the parser is still on the start
                // tag, so the attribute pass comes before parsePastStartTag and the content pass
                // after it.
                ctx.parseToStartTag(null, "FareBasisCode");
                // The same FareBasisCode instance goes through both passes. The content pass
                // receives the object built by the attribute pass.
                obj.setFareBasisCode(FareBasisCode.JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(FareBasisCode.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getFareBasisCode(), ctx), ctx));
                ctx.parsePastStartTag(null, "FareBasisCode");
                obj.setFareBasisCode(FareBasisCode.JiBX_binding_FlightPriceRQ_unmarshal_1_0(obj.getFareBasisCode(), ctx));
                ctx.parsePastCurrentEndTag(null, "FareBasisCode");
            } else {
                // When the element is absent, any FareBasisCode left over from an earlier
                // unmarshal into this object is cleared.
                obj.setFareBasisCode(null);
            }
            ctx.popObject();
            return obj;
        }
        /**
         * Marshal attributes.
         * 
         * @param obj
         * @param ctx
         * @throws JiBXException on marshalling error
         */
        public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(TravelerIDs obj, MarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(obj);
            MarshallingContext context = ctx;
            // OPTIONAL: @AssociationID
            if (obj.getAssociationID() != null) {
                // AssociationID is written only when it is non-null. PaxType is always written, so
                // a null PaxType is passed straight to the context.
                context = context.attribute(0, "AssociationID", obj.getAssociationID());
            }
            // REGULAR: @PaxType
            context.attribute(0, "PaxType", obj.getPaxType());
            ctx.popObject();
        }
        /**
         * Marshal content.
         * 
         * @param obj
         * @param ctx
         * @throws JiBXException on marshalling error
         */
        public static void JiBX_binding_FlightPriceRQ_marshal_1_0(TravelerIDs obj, MarshallingContext ctx)
                throws JiBXException {
            // The marshal order must mirror the unmarshal order above. Null members are omitted,
            // so they come back null on the next read.
            ctx.pushObject(obj);
            Choice choice = obj.getChoice();
            if (choice != null) {
                Choice.JiBX_binding_FlightPriceRQ_marshal_1_0(choice, ctx);
            }
            List<FQTVInfo> fqtvInfoList = obj.getFQTVInfoList();
            if (fqtvInfoList != null) {
                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_44(fqtvInfoList, ctx);
            }
            List<LoyaltyProgramRef> loyaltyProgramRefList = obj.getLoyaltyProgramRefList();
            if (loyaltyProgramRefList != null) {
                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_45(loyaltyProgramRefList, ctx);
            }
            List<FreqGuestNumber> freqGuestNumberList = obj.getFreqGuestNumberList();
            if (freqGuestNumberList != null) {
                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_46(freqGuestNumberList, ctx);
            }
            List<OtherMemberships> otherMembershipList = obj.getOtherMembershipList();
            if (otherMembershipList != null) {
                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_47(otherMembershipList, ctx);
            }
            ProfileIndex profileIndex = obj.getProfileIndex();
            if (profileIndex != null) {
                ProfileIndex.JiBX_binding_FlightPriceRQ_marshal_1_0(profileIndex, ctx);
            }
            Choice1 choice1 = obj.getChoice1();
            if (choice1 != null) {
                Choice1.JiBX_binding_FlightPriceRQ_marshal_1_0(choice1, ctx);
            }
            // OPTIONAL: <FareBasisCode>
            if (obj.getFareBasisCode() != null) {
                FareBasisCode fareBasisCode = obj.getFareBasisCode();
                // The start tag stays open until closeStartContent, so FareBasisCode attributes
                // must be written between these two calls. Any content written earlier would go
                // inside the tag.
                ctx.startTagAttributes(0, "FareBasisCode");
                FareBasisCode.JiBX_binding_FlightPriceRQ_marshalAttr_1_0(fareBasisCode, ctx);
                ctx.closeStartContent();
                FareBasisCode.JiBX_binding_FlightPriceRQ_marshal_1_0(fareBasisCode, ctx);
                ctx.endTag(0, "FareBasisCode");
            }
            ctx.popObject();
        }

        public static class Choice implements Serializable {
            private TravelerIDRef travelerIDRef;
            private TravelerReferences travelerReferences;
            
            
            private int choiceSelect = -1;
            private static final int TRAVELER_ID_REF_CHOICE = 0;
            private static final int TRAVELER_REFERENCES_CHOICE = 1;
            private void setChoiceSelect(int selected) {
                // Once set, the choice is locked: setting the same branch again is allowed, but
                // setting the other branch throws until clearChoiceSelect() resets the selector to
                // -1. The value -1 means no branch has been chosen yet.
                if (choiceSelect == -1) choiceSelect = selected;
                else if (choiceSelect != selected)
                    throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
            }
            /**
             * Clear the selected choice.
             */
            public void clearChoiceSelect() {
                choiceSelect = -1;
            }
            /**
             * Test if travelerIDRef choice is selected.
             * 
             * @return <code>true</code> if selected, <code>false</code> if not
             */
            public boolean ifTravelerIDRef() {
                return choiceSelect == TRAVELER_ID_REF_CHOICE;
            }
            /**
             * Get travelerIDRef choice value.
             * 
             * @return value
             */
            public TravelerIDRef getTravelerIDRef() {
                return travelerIDRef;
            }
            /**
             * Set travelerIDRef choice value. Selects the choice if not already selected.
             * 
             * @param value
             */
            public void setTravelerIDRef(TravelerIDRef value) {
                setChoiceSelect(TRAVELER_ID_REF_CHOICE);
                travelerIDRef = value;
            }
            /**
             * Test if travelerReferences choice is selected.
             * 
             * @return <code>true</code> if selected, <code>false</code> if not
             */
            public boolean ifTravelerReferences() {
                return choiceSelect == TRAVELER_REFERENCES_CHOICE;
            }
            /**
             * Get travelerReferences choice value.
             * 
             * @return value
             */
            public TravelerReferences getTravelerReferences() {
                return travelerReferences;
            }
            /**
             * Set travelerReferences choice value. Selects the choice if not already selected.
             * 
             * @param value
             */
            public void setTravelerReferences(TravelerReferences value) {
                setChoiceSelect(TRAVELER_REFERENCES_CHOICE);
                travelerReferences = value;
            }
            
            /**
             * Test if choice is present.
             * 
             * @param ctx
             * @return <code>true</code> if present, <code>false</code> if not
             * @throws JiBXException on unmarshalling error
             */
            public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx)
                    throws JiBXException {
                // The choice counts as present when either alternative's unmarshaller finds its
                // element at the current position. The caller uses this to leave the choice null
                // rather than build an empty one.
                return ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").isPresent(ctx) ||
                        ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.TravelerReferences").isPresent(ctx);

            }
            /**
             * Construct new instance.
             * 
             * @param obj existing instance (<code>null</code> for new object)
             * @param ctx
             * @return instance
             * @throws JiBXException on unmarshalling error
             */
            public static Choice JiBX_binding_FlightPriceRQ_newinstance_1_0(Choice obj, UnmarshallingContext ctx)
                    throws JiBXException {
                // An existing instance is reused so that unmarshalling into a pre-filled object
                // updates it in place instead of replacing it.
                if (obj == null) obj = new Choice();
                
                return obj;
            }
            /**
             * Unmarshal content.
             * 
             * @param obj (instance)
             * @param ctx
             * @return instance
             * @throws JiBXException on unmarshalling error
             */
            public static Choice JiBX_binding_FlightPriceRQ_unmarshal_1_0(Choice obj, UnmarshallingContext ctx)
                    throws JiBXException {
                // Only the first branch whose element is present is read. If neither is present,
                // the object comes back with no branch selected and choiceSelect stays -1.
                ctx.pushTrackedObject(obj);
                // choice from com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ.TravelerIDs <choice>
                if (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").isPresent(ctx)) {
                    // The inner isPresent test repeats the outer one and is always true at this
                    // point, so the null arm is never taken here.
                    obj.setTravelerIDRef(!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").isPresent(ctx) ? null :
                        (TravelerIDRef)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").unmarshal(obj.getTravelerIDRef(), ctx));
                } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.TravelerReferences").isPresent(ctx)) {
                    obj.setTravelerReferences(!ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.TravelerReferences").isPresent(ctx) ? null :
                        (TravelerReferences)ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.TravelerReferences").unmarshal(obj.getTravelerReferences(), ctx));
                }
                ctx.popObject();
                return obj;
            }
            /**
             * Marshal content.
             * 
             * @param obj
             * @param ctx
             * @throws JiBXException on marshalling error
             */
            public static void JiBX_binding_FlightPriceRQ_marshal_1_0(Choice obj, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(obj);
                // choice to com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ.TravelerIDs <choice>
                if (obj.getTravelerIDRef() != null) {
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef").marshal
                        (obj.getTravelerIDRef(), ctx);
                }
                // Both branches are tested on their own rather than with else-if, so if both
                // values were assigned directly, both elements would be written. The setters block
                // that by throwing when the second branch is set.
                if (obj.getTravelerReferences() != null) {
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.TravelerReferences").marshal
                        (obj.getTravelerReferences(), ctx);
                }
                ctx.popObject();
            }
            
        }
        public static class FQTVInfo implements Serializable {
            private String FFNumber;
            private String FFCompanyCode;
            private String FFStatus;
            public String getFFNumber() {
                return FFNumber;
            }
            public void setFFNumber(String FFNumber) {
                this.FFNumber = FFNumber;
            }
            public String getFFCompanyCode() {
                return FFCompanyCode;
            }
            public void setFFCompanyCode(String FFCompanyCode) {
                this.FFCompanyCode = FFCompanyCode;
            }
            public String getFFStatus() {
                return FFStatus;
            }
            public void setFFStatus(String FFStatus) {
                this.FFStatus = FFStatus;
            }
            
            
            /**
             * Construct new instance.
             * 
             * @param obj existing instance (<code>null</code> for new object)
             * @param ctx
             * @return instance
             * @throws JiBXException on unmarshalling error
             */
            public static FQTVInfo JiBX_binding_FlightPriceRQ_newinstance_1_0(FQTVInfo obj, UnmarshallingContext ctx)
                    throws JiBXException {
                if (obj == null) obj = new FQTVInfo();
                
                return obj;
            }
            /**
             * Unmarshal content.
             * 
             * @param obj (instance)
             * @param ctx
             * @return instance
             * @throws JiBXException on unmarshalling error
             */
            public static FQTVInfo JiBX_binding_FlightPriceRQ_unmarshal_1_0(FQTVInfo obj, UnmarshallingContext ctx)
                    throws JiBXException {
                // FFNumber and FFCompanyCode are required, so parseElementText fails if either is
                // missing. FFStatus passes a null default, so when it is absent the field becomes
                // null.
                ctx.pushTrackedObject(obj);
                // REGULAR: <FFNumber>
                obj.setFFNumber(ctx.parseElementText(null, "FFNumber"));
                // REGULAR: <FFCompanyCode>
                obj.setFFCompanyCode(ctx.parseElementText(null, "FFCompanyCode"));
                // OPTIONAL: <FFStatus>
                obj.setFFStatus(ctx.parseElementText(null, "FFStatus", null));
                ctx.popObject();
                return obj;
            }
            /**
             * Marshal content.
             * 
             * @param obj
             * @param ctx
             * @throws JiBXException on marshalling error
             */
            public static void JiBX_binding_FlightPriceRQ_marshal_1_0(FQTVInfo obj, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(obj);
                // REGULAR: <FFNumber>
                ctx.element(0, "FFNumber", obj.getFFNumber());
                // REGULAR: <FFCompanyCode>
                ctx.element(0, "FFCompanyCode", obj.getFFCompanyCode());
                // OPTIONAL: <FFStatus>
                if (obj.getFFStatus() != null) {
                    ctx.element(0, "FFStatus", obj.getFFStatus());
                }
                ctx.popObject();
            }
            
        }
        public static class LoyaltyProgramRef implements Serializable {
            private AirlineCode airlineCode;
            private boolean programStatus;
            private String programGroup;
            public AirlineCode getAirlineCode() {
                return airlineCode;
            }
            public void setAirlineCode(AirlineCode airlineCode) {
                this.airlineCode = airlineCode;
            }
            /**
             * This returns whether a ProgramStatus element was present, not a status value.
             */
            public boolean ifProgramStatusPresent() {
                return programStatus;
            }
            public void flagProgramStatusPresent(boolean programStatus) {
                this.programStatus = programStatus;
            }
            public String getProgramGroup() {
                return programGroup;
            }
            public void setProgramGroup(String programGroup) {
                this.programGroup = programGroup;
            }
            
            
            /**
             * Construct new instance.
             * 
             * @param obj existing instance (<code>null</code> for new object)
             * @param ctx
             * @return instance
             * @throws JiBXException on unmarshalling error
             */
            public static LoyaltyProgramRef JiBX_binding_FlightPriceRQ_newinstance_1_0(LoyaltyProgramRef obj, UnmarshallingContext ctx)
                    throws JiBXException {
                if (obj == null) obj = new LoyaltyProgramRef();
                
                return obj;
            }
            /**
             * Unmarshal attributes.
             * 
             * @param obj (instance)
             * @param ctx
             * @return instance
             * @throws JiBXException on unmarshalling error
             */
            public static LoyaltyProgramRef JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(LoyaltyProgramRef obj, UnmarshallingContext ctx)
                    throws JiBXException {
                ctx.pushTrackedObject(obj);
                // OPTIONAL: programGroup/@ProgramGroup
                obj.setProgramGroup(ctx.attributeText(null, "ProgramGroup", null));
                ctx.popObject();
                return obj;
            }
            /**
             * Unmarshal content.
             * 
             * @param obj (instance)
             * @param ctx
             * @return instance
             * @throws JiBXException on unmarshalling error
             */
            public static LoyaltyProgramRef JiBX_binding_FlightPriceRQ_unmarshal_1_0(LoyaltyProgramRef obj, UnmarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(obj);
                // REGULAR: <LoyaltyMemberID>
                ctx.parsePastElement(null, "LoyaltyMemberID");
                // REGULAR: <Name>
                ctx.parsePastElement(null, "Name");
                // REGULAR: <AirlineCode>
                obj.setAirlineCode((AirlineCode)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").unmarshal(obj.getAirlineCode(), ctx));
                // ProgramStatus is read as a presence flag only: the flag comes from whether the
                // first element is there, and every further repeated ProgramStatus element is
                // skipped without changing it. Marshalling writes at most one empty element, so
                // two or more elements on input come back as one.
                boolean first = true;
                while(true) {
                    // FLAG: <ProgramStatus>, set from the first element only
                    boolean present = ctx.isAt(null, "ProgramStatus");
                    if (first) obj.flagProgramStatusPresent(present);
                    if (!present) break;
                    
                    ctx.parsePastElement(null, "ProgramStatus");
                    first = false;
                }
                ctx.popObject();
                return obj;
            }
            /**
             * Marshal attributes.
             * 
             * @param obj
             * @param ctx
             * @throws JiBXException on marshalling error
             */
            public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(LoyaltyProgramRef obj, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(obj);
                // OPTIONAL: programGroup/@ProgramGroup
                if (obj.getProgramGroup() != null) {
                    ctx.attribute(0, "ProgramGroup", obj.getProgramGroup());
                }
                ctx.popObject();
            }
            /**
             * Marshal content.
             * 
             * @param obj
             * @param ctx
             * @throws JiBXException on marshalling error
             */
            public static void JiBX_binding_FlightPriceRQ_marshal_1_0(LoyaltyProgramRef obj, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(obj);
                // REGULAR: <LoyaltyMemberID>
                ctx.startTagAttributes(0, "LoyaltyMemberID").closeStartEmpty();
                // REGULAR: <Name>
                ctx.startTagAttributes(0, "Name").closeStartEmpty();
                // REGULAR: <AirlineCode>
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal(obj.getAirlineCode(), ctx);
                // Only presence is recorded, so the element is written empty.
                if (obj.ifProgramStatusPresent()) {
                    ctx.startTagAttributes(0, "ProgramStatus").closeStartEmpty();
                }
                ctx.popObject();
            }
            
        }
    }
}
