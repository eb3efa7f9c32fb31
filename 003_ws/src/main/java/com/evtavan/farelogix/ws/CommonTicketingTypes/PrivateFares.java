/*
 * Holds private-fare data (an office, corporate, promo-code and loyalty lists, a one-of-two
 * traveler group and tour codes) and converts it to and from XML through JiBX marshalling
 * contexts. Each class pairs a static newinstance, which reuses or creates an object, with an
 * unmarshal that reads its XML in a fixed order into setters and a marshal that writes the same
 * order from getters. Nested lists go to JiBX_binding_CommonTicketingTypesMungeAdapter, while
 * Office and AirlineCode go to handlers the context looks up by class name. Choice keeps one piece
 * of state, choiceSelect, which its setters fix once and its marshal reads to decide which list to
 * emit.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import com.evtavan.farelogix.ws.CommonTypes.AirlineCode;
import com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef;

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
 * This element is used to specify Private Fares
 */
public class PrivateFares implements java.io.Serializable,IUnmarshallable,IMarshallable {
    
    /** Office identification */
    private Office office;
    
    /** Corporate fares identification */
    private List<Corporate> corporateList = new ArrayList<Corporate>();
    
    /** Promotional Code */
    private List<PromoCodes> promoCodeList = new ArrayList<PromoCodes>();
    
    /** Loyalty program */
    private List<LoyaltyPrograms> loyaltyProgramList = new ArrayList<LoyaltyPrograms>();
    
    /** Traveler Info/Passenger list */
    private Choice choice;
    
    /** Tour codes */
    private TourCodes tourCodes;
    
    public Office getOffice() {
        return this.office;
    }
    
    public void setOffice(Office office) {
        this.office = office;
    }
    
    /**
     * Returns the field itself, so items added to this list are what marshalling writes. After
     * unmarshalling it is null rather than empty when the adapter's test_1_94 fails.
     */
    public List<Corporate> getCorporateList() {
        return this.corporateList;
    }
    
    /**
     * A null list is accepted and is skipped entirely by marshal. An empty list, by contrast, is
     * still handed to the adapter's writer.
     */
    public void setCorporateList(List<Corporate> corporate) {
        this.corporateList = corporate;
    }
    
    /**
     * Follows the same null rule as the corporate list: on unmarshal, test_1_95 decides whether
     * this list is filled or set to null.
     */
    public List<PromoCodes> getPromoCodeList() {
        return this.promoCodeList;
    }
    
    public void setPromoCodeList(List<PromoCodes> promoCode) {
        this.promoCodeList = promoCode;
    }
    
    public List<LoyaltyPrograms> getLoyaltyProgramList() {
        return this.loyaltyProgramList;
    }
    
    public void setLoyaltyProgramList(List<LoyaltyPrograms> loyaltyProgram) {
        this.loyaltyProgramList = loyaltyProgram;
    }
    
    public Choice getChoice() {
        return this.choice;
    }
    
    /**
     * Passing null means neither traveler info nor passenger types are written. Unmarshalling sets
     * null here when Choice's test finds neither group.
     */
    public void setChoice(Choice choice) {
        this.choice = choice;
    }
    
    public TourCodes getTourCodes() {
        return this.tourCodes;
    }
    
    /**
     * The TourCodes wrapper element is written only when this is non-null. Unmarshalling sets it
     * to null when no TourCodes start tag is present.
     */
    public void setTourCodes(TourCodes tourCodes) {
        this.tourCodes = tourCodes;
    }
    
    /**
     * <p>Description: This class is used to encapsulate the Choice group in PrivateFaresType</p>
     */
    public static class Choice implements java.io.Serializable{
        
        private int choiceSelect = -1; // need a something to know we haven't been set yet
        /**
         * The two constants index the branches. The value -1 lies outside both, which is why both
         * if-methods return false on a fresh Choice.
         */
        private static final int TRAVELER_INFO_LIST_CHOICE = 0;
        private static final int PASSENGER_TYPE_LIST_CHOICE = 1;
        
        /**
         * Fixes the branch on the first call and accepts repeat calls with the same value.
         * Example: setTravelerInfoList sets 0, and a second setTravelerInfoList passes. Calling
         * setPassengerTypeList (1) then throws IllegalStateException until clearChoiceSelect runs.
         */
        private void setChoiceSelect(int selectedChoice) {
            if (choiceSelect == -1) {
                choiceSelect = selectedChoice;
            } else if (choiceSelect != selectedChoice) {
                throw new java.lang.IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
            }
        }
        
        /**
         * Resets only the selector; both lists keep their contents. With the selector back at -1,
         * marshal writes each list that is non-null.
         */
        public void clearChoiceSelect() {
            choiceSelect = -1;
        }
        
        /**
         * Returns false while the selector is unset, so a fresh Choice reports neither branch.
         */
        public boolean ifTravelerInfoList() {
            return (choiceSelect == TRAVELER_INFO_LIST_CHOICE);
        }
        
        private List<TravelerInfo> travelerInfoList = new ArrayList<TravelerInfo>();
        /**
         * Adding to the returned list does not touch choiceSelect; only the setter fixes the
         * branch.
         */
        public List<TravelerInfo> getTravelerInfoList() {
            return this.travelerInfoList;
        }
        
        public void setTravelerInfoList(List<TravelerInfo> travelerInfo) {
            this.setChoiceSelect(TRAVELER_INFO_LIST_CHOICE);
            this.travelerInfoList = travelerInfo;
        }
        
        public boolean ifPassengerTypeList() {
            return (choiceSelect == PASSENGER_TYPE_LIST_CHOICE);
        }
        
        private List<PassengerType> passengerTypeList = new ArrayList<PassengerType>();
        public List<PassengerType> getPassengerTypeList() {
            return this.passengerTypeList;
        }
        
        /**
         * The selector check runs before the assignment, so a throw leaves the existing list
         * untouched. A null argument is stored as given and is then skipped by marshal.
         */
        public void setPassengerTypeList(List<PassengerType> passengerType) {
            this.setChoiceSelect(PASSENGER_TYPE_LIST_CHOICE);
            this.passengerTypeList = passengerType;
        }

        /**
         * Reports whether the input holds either branch by trying the adapter's test_1_97 and then
         * test_1_98. PrivateFares unmarshalling uses the result to decide between building a
         * Choice and setting it to null.
         */
        public static boolean JiBX_binding_CommonTicketingTypes_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            boolean test;
            test = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_97(ctx);
            if(test == true) {
                return true;
            }
            test = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_98(ctx);
            if(test == true) {
                return true;
            }
            return false;
        }

        /**
         * Reuses the caller's Choice when one is given, so unmarshalling fills an existing object
         * instead of replacing it. Only a null obj yields a new instance.
         */
        public static Choice JiBX_binding_CommonTicketingTypes_newinstance_1_0(Choice obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) obj = new Choice();
            return obj;
        }

        /**
         * Only one branch is read: test_1_97 is tried first and wins if both would pass. Values go
         * through the setters, so a reused Choice already fixed to the other branch throws
         * IllegalStateException here.
         */
        public static Choice JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Choice obj, UnmarshallingContext ctx) throws JiBXException {
            // Makes obj the current object for nested handlers; the popObject below must balance
            // this push before returning.
            ctx.pushTrackedObject(obj);
            if(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_97(ctx)) {
                obj.setTravelerInfoList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_97(ctx)? JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_98(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTravelerInfoList(), ctx), ctx): null);
            } else if(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_98(ctx)) {
                obj.setPassengerTypeList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_98(ctx)? JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_100(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getPassengerTypeList(), ctx), ctx): null);
            }
            ctx.popObject();
            return obj;
        }

        /**
         * Each list is written when it is non-null and the other list is not the selected choice.
         * The order is traveler info first, then passenger type.
         */
        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Choice obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            // Example: after setPassengerTypeList, choiceSelect is 1, so this test fails and only
            // the passenger list is written by the next line. With choiceSelect at -1, both tests
            // pass.
            if(!obj.ifPassengerTypeList() && (((obj.getTravelerInfoList())) != null)) JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_104((obj.getTravelerInfoList()), ctx);
            if(!obj.ifTravelerInfoList() && (((obj.getPassengerTypeList())) != null)) JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_106((obj.getPassengerTypeList()), ctx);
            ctx.popObject();
        }
        
        /**
         * <p>Description: This class is used to encapsulate the PassengerTypeList in PrivateFaresType</p>
         */
        public static class PassengerType implements java.io.Serializable{
            
            /**
             * Traveler IDRef
             */
            private List<TravelerIDRef> travelerIDRefList = new ArrayList<TravelerIDRef>();
            /**
             * Returns the live list, which is null after unmarshalling when the adapter's
             * test_1_99 fails.
             */
            public List<TravelerIDRef> getTravelerIDRefList() {
                return this.travelerIDRefList;
            }
            
            public void setTravelerIDRefList(List<TravelerIDRef> travelerIDRef) {
                this.travelerIDRefList = travelerIDRef;
            }
            
            /**
             * Passenger Code
             */
            private String code;
            public String getCode() {
                return this.code;
            }
            
            public void setCode(String code) {
                this.code = code;
            }

            public static PassengerType JiBX_binding_CommonTicketingTypes_newinstance_1_0(PassengerType obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) obj = new PassengerType();
                return obj;
            }

            /**
             * Reads the optional TravelerIDRef list first, gated by test_1_99 and reusing the
             * current list, and then the Code element. This order must match marshal.
             */
            public static PassengerType JiBX_binding_CommonTicketingTypes_unmarshal_1_0(PassengerType obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setTravelerIDRefList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_99(ctx)? JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_99(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTravelerIDRefList(), ctx), ctx): null);
                obj.setCode(ctx.parseElementText(null, "Code"));
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(PassengerType obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                // ID refs are written only when the list is non-null, and Code always follows,
                // keeping the order unmarshal expects.
                if((((obj.getTravelerIDRefList())) != null)) JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_105((obj.getTravelerIDRefList()), ctx);
                ctx.element(0, "Code", obj.getCode());
                ctx.popObject();
            }
        }
    }
    
    /**
     * <p>Description: This class is used to encapsulate the LoyaltyPrograms in PrivateFaresType</p>
     */
    public static class LoyaltyPrograms implements java.io.Serializable{
        
        private String loyaltyMemberID;
        public String getLoyaltyMemberID() {
            return this.loyaltyMemberID;
        }
        
        public void setLoyaltyMemberID(String loyaltyMemberID) {
            this.loyaltyMemberID = loyaltyMemberID;
        }
        
        private String name;
        public String getName() {
            return this.name;
        }
        
        public void setName(String name) {
            this.name = name;
        }
        
        /**
         * Airline code
         */
        private AirlineCode airlineCode;
        public AirlineCode getAirlineCode() {
            return this.airlineCode;
        }
        
        public void setAirlineCode(AirlineCode airlineCode) {
            this.airlineCode = airlineCode;
        }

        public static LoyaltyPrograms JiBX_binding_CommonTicketingTypes_newinstance_1_0(LoyaltyPrograms obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) obj = new LoyaltyPrograms();
            return obj;
        }

        /**
         * Reads LoyaltyMemberID, Name and AirlineCode in that order. AirlineCode goes through the
         * unmarshaller the context registers under that class name, with the current value passed
         * in.
         */
        public static LoyaltyPrograms JiBX_binding_CommonTicketingTypes_unmarshal_1_0(LoyaltyPrograms obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setLoyaltyMemberID(ctx.parseElementText(null, "LoyaltyMemberID"));
            obj.setName(ctx.parseElementText(null, "Name"));
            obj.setAirlineCode((AirlineCode)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").unmarshal(obj.getAirlineCode(), ctx));
            ctx.popObject();
            return obj;
        }

        /**
         * Writes the same three parts in the same order as unmarshal. The two strings go out as
         * elements at namespace index 0.
         */
        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(LoyaltyPrograms obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.element(0, "LoyaltyMemberID", obj.getLoyaltyMemberID());
            ctx.element(0, "Name", obj.getName());
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal(obj.getAirlineCode(), ctx);
            ctx.popObject();
        }
    }
    
    /**
     * <p>Description: This class is used to encapsulate the TourCodes in PrivateFaresType</p>
     */
    public static class TourCodes implements java.io.Serializable{
        
        /**
         * Tour code
         */
        private List<TourCode> tourCodeList = new ArrayList<TourCode>();
        /**
         * Returns the live list, typed with the nested TourCode class.
         */
        public List<PrivateFares.TourCodes.TourCode> getTourCodeList() {
            return this.tourCodeList;
        }
        
        public void setTourCodeList(List<TourCode> tourCode) {
            this.tourCodeList = tourCode;
        }

        public static TourCodes JiBX_binding_CommonTicketingTypes_newinstance_1_0(TourCodes obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) obj = new TourCodes();
            return obj;
        }

        /**
         * Reads the list through the adapter with no presence test, reusing the current list. The
         * enclosing TourCodes tags are consumed by PrivateFares, not here.
         */
        public static TourCodes JiBX_binding_CommonTicketingTypes_unmarshal_1_0(TourCodes obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setTourCodeList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_101(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTourCodeList(), ctx), ctx));
            ctx.popObject();
            return obj;
        }

        /**
         * Hands the list to the adapter without a null check. The wrapper tags around it come from
         * PrivateFares marshalling.
         */
        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(TourCodes obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_107((obj.getTourCodeList()), ctx);
            ctx.popObject();
        }
        
        /**
         * <p>Description: This class is used to encapsulate the TourCode in PrivateFaresType</p>
         */
        public static class TourCode implements java.io.Serializable{
            
            /**
             * Holds the element's text content; PaxType is kept apart as an attribute.
             */
            private String string;
            public String getString() {
                return this.string;
            }
            
            public void setString(String string) {
                this.string = string;
            }
            
            /**
             * Passenger code
             */
            private String paxType;
            public String getPaxType() {
                return this.paxType;
            }
            
            public void setPaxType(String paxType) {
                this.paxType = paxType;
            }

            public static TourCode JiBX_binding_CommonTicketingTypes_newinstance_1_0(TourCode obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) obj = new TourCode();
                return obj;
            }

            /**
             * Reads only the PaxType attribute. It is separate from the content reader because
             * attributes are taken from the start tag before any content is parsed.
             */
            public static TourCode JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(TourCode obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setPaxType(ctx.attributeText(null, "PaxType"));
                ctx.popObject();
                return obj;
            }

            /**
             * Reads the element's text content into string. Unlike the attribute reader, it uses
             * pushObject rather than pushTrackedObject.
             */
            public static TourCode JiBX_binding_CommonTicketingTypes_unmarshal_1_0(TourCode obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                obj.setString(ctx.parseContentText());
                ctx.popObject();
                return obj;
            }

            /**
             * Writes PaxType as an attribute, which has to happen while the start tag is still
             * open, before marshal_1_0 writes the content.
             */
            public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(TourCode obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.attribute(0, "PaxType", obj.getPaxType());
                ctx.popObject();
            }

            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(TourCode obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.content(obj.getString());
                ctx.popObject();
            }
        }
    }

    /**
     * Reuses obj when one is given, so an outer unmarshal fills the caller's object.
     */
    public static PrivateFares JiBX_binding_CommonTicketingTypes_newinstance_1_0(PrivateFares obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) obj = new PrivateFares();
        return obj;
    }

    /**
     * Reads the children in a fixed order: Office, the corporate, promo-code and loyalty lists,
     * the Choice group, then the TourCodes wrapper. Office is always read. Each list and the
     * Choice is filled only when its test passes and is otherwise set to null.
     */
    public static PrivateFares JiBX_binding_CommonTicketingTypes_unmarshal_1_0(PrivateFares obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        obj.setOffice((Office)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Office").unmarshal(obj.getOffice(), ctx));
        obj.setCorporateList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_94(ctx)? JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_94(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getCorporateList(), ctx), ctx): null);
        obj.setPromoCodeList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_95(ctx)? JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_95(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getPromoCodeList(), ctx), ctx): null);
        obj.setLoyaltyProgramList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_96(ctx)? JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_96(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getLoyaltyProgramList(), ctx), ctx): null);
        obj.setChoice((Choice.JiBX_binding_CommonTicketingTypes_test_1_0(ctx))? Choice.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Choice.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getChoice(), ctx), ctx): null);
        // TourCodes is unwrapped here: after its start tag, TourCodes unmarshal reads the inner
        // list, and then the end tag is consumed. Without a start tag, tourCodes becomes null.
        if (ctx.isAt(null, "TourCodes")) {
            ctx.parsePastStartTag(null, "TourCodes");
            obj.setTourCodes(TourCodes.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(TourCodes.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTourCodes(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "TourCodes");
        } else {
            obj.setTourCodes((TourCodes)null);
        }
        ctx.popObject();
        return obj;
    }

    /**
     * Delegates to the unmarshaller registered under this class's name, passing this as the target
     * object.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PrivateFares").unmarshal(this, ctx);
    }

    /**
     * Returns the same class-name string that marshal and unmarshal use as the lookup key.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.PrivateFares";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.PrivateFares";
    }

    /**
     * Mirrors unmarshal's order so that the output can be read back. Office is written
     * unconditionally through its registered marshaller, and each other part is skipped when it is
     * null.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(PrivateFares obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Office").marshal(obj.getOffice(), ctx);
        if((((obj.getCorporateList())) != null)) JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_101((obj.getCorporateList()), ctx);
        if((((obj.getPromoCodeList())) != null)) JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_102((obj.getPromoCodeList()), ctx);
        if((((obj.getLoyaltyProgramList())) != null)) JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_103((obj.getLoyaltyProgramList()), ctx);
        if((((obj.getChoice())) != null)) Choice.JiBX_binding_CommonTicketingTypes_marshal_1_0((obj.getChoice()), ctx);
        // TourCodes gets its start and end tags here, around the inner list writer, matching the
        // unwrapping done in unmarshal.
        if((((obj.getTourCodes())) != null)) {
            TourCodes tmpObj = ((obj.getTourCodes()));
            
            ctx.startTag(0, "TourCodes");
            TourCodes.JiBX_binding_CommonTicketingTypes_marshal_1_0(tmpObj, ctx);
            ctx.endTag(0, "TourCodes");
        }
        ctx.popObject();
    }

    /**
     * Looks up the marshaller registered under this class name and passes this object to it.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PrivateFares").marshal(this, ctx);
    }
    /** JiBX binding factory list */
    public static final String JiBX_bindingList = 
    "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

}
