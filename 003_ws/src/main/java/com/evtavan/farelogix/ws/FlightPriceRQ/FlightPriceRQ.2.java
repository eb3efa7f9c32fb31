package com.evtavan.farelogix.ws.FlightPriceRQ;
import com.evtavan.farelogix.ws.CommonTypes.CityCode;
import com.evtavan.farelogix.ws.CommonTypes.CountryCode;

import java.io.Serializable;
import java.math.BigInteger;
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

    /**
     * Wraps the FlightPass entries of a FlightPassGroup element; the list starts empty so an empty
     * group round-trips as an empty list, not null.
     */
    public static class FlightPassGroup
            implements Serializable {

        private List<FlightPass> flightPassGroupList = new ArrayList<FlightPass>();

        public List<FlightPass> getFlightPassGroupList() {
            return flightPassGroupList;
        }

        public void setFlightPassGroupList(List<FlightPass> flightPassGroupList) {
            this.flightPassGroupList = flightPassGroupList;
        }

        /**
         * Lets the caller check for an optional FlightPassGroup element before calling unmarshal.
         */
        public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ictx)
            throws JiBXException {
            return ictx.isAt(null, "FlightPassGroup");
        }

        /**
         * Reuses an existing instance when one is given, so unmarshalling can fill an object
         * already in place.
         */
        public static FlightPriceRQ.FlightPassGroup JiBX_binding_FlightPriceRQ_newinstance_1_0(FlightPriceRQ.FlightPassGroup instance, UnmarshallingContext ictx)
            throws JiBXException {
            if (instance == null) {
                instance = new FlightPriceRQ.FlightPassGroup();
            }
            return instance;
        }

        public static FlightPriceRQ.FlightPassGroup JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.FlightPassGroup instance, UnmarshallingContext ictx)
            throws JiBXException {
            // The instance is tracked on the context stack for the span of this element and popped
            // once its end tag is passed.
            ictx.pushTrackedObject(instance);
            ictx.parsePastStartTag(null, "FlightPassGroup");
            // The list passes through the adapter twice: newinstance reuses the current list (or
            // makes one), then unmarshal fills it, and the result replaces the field.
            instance.setFlightPassGroupList(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_0(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(instance.getFlightPassGroupList(), ictx), ictx));
            ictx.parsePastCurrentEndTag(null, "FlightPassGroup");
            ictx.popObject();
            return instance;
        }

        public static void JiBX_binding_FlightPriceRQ_marshal_1_0(FlightPriceRQ.FlightPassGroup instance, MarshallingContext ctx)
            throws JiBXException {
            ctx.pushObject(instance);
            MarshallingContext JiBX_binding_FlightPriceRQ_context_1_1 = ctx;
            JiBX_binding_FlightPriceRQ_context_1_1 = JiBX_binding_FlightPriceRQ_context_1_1.startTag(0, "FlightPassGroup");
            List<FlightPriceRQ.FlightPassGroup.FlightPass> JiBX_binding_FlightPriceRQ_list_get_1_1 = instance.getFlightPassGroupList();
            JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_42(JiBX_binding_FlightPriceRQ_list_get_1_1, ctx);
            JiBX_binding_FlightPriceRQ_context_1_1.endTag(0, "FlightPassGroup");
            ctx.popObject();
        }



        /**
         * One pass entry with a session id, an owner-qualified pass id and an airline code, read
         * and written in that fixed element order.
         */
        public static class FlightPass
                implements Serializable {

            private String sessionID;
            private String flightPassID;
            private String airlineCode;

            public String getSessionID() {
                return sessionID;
            }

            public void setSessionID(String sessionID) {
                this.sessionID = sessionID;
            }

            public String getFlightPassID() {
                return flightPassID;
            }

            public void setFlightPassID(String flightPassID) {
                this.flightPassID = flightPassID;
            }

            public String getAirlineCode() {
                return airlineCode;
            }

            public void setAirlineCode(String airlineCode) {
                this.airlineCode = airlineCode;
            }

            public static FlightPassGroup.FlightPass JiBX_binding_FlightPriceRQ_newinstance_1_0(FlightPassGroup.FlightPass instance, UnmarshallingContext ctx)
                    throws JiBXException {
                if (instance == null) {
                    instance = new FlightPassGroup.FlightPass();
                }
                return instance;
            }

            public static FlightPassGroup.FlightPass JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPassGroup.FlightPass instance, UnmarshallingContext ictx)
                    throws JiBXException {
                ictx.pushTrackedObject(instance);
                // SessionID is optional on input: a missing element yields null rather than an
                // error.
                instance.setSessionID(ictx.parseElementText(null, "SessionID", null));
                ictx.parseToStartTag(null, "FlightPassID");
                // Owner must be read while positioned at the FlightPassID start tag; once
                // parsePastStartTag runs the attributes are no longer available, so these two
                // calls cannot be swapped.
                instance.setFlightPassID(ictx.attributeText(null, "Owner", null));
                ictx.parsePastStartTag(null, "FlightPassID");
                // FlightPassID carries its data only in the Owner attribute; any content is
                // skipped by jumping to its end tag.
                ictx.parsePastCurrentEndTag(null, "FlightPassID");
                // AirlineCode has no default argument, so a missing AirlineCode element makes
                // unmarshalling fail with a JiBXException.
                instance.setAirlineCode(ictx.parseElementText(null, "AirlineCode"));
                ictx.popObject();
                return instance;
            }

            public static void JiBX_binding_FlightPriceRQ_marshal_1_0(FlightPassGroup.FlightPass instance, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(instance);
                MarshallingContext JiBX_binding_FlightPriceRQ_context_1_1 = ctx;
                if (instance.getSessionID() != null) {
                    JiBX_binding_FlightPriceRQ_context_1_1 = JiBX_binding_FlightPriceRQ_context_1_1.element(0, "SessionID", instance.getSessionID());
                }
                // FlightPassID is always written, even when the Owner value is null, giving an
                // empty element with no attribute.
                MarshallingContext JiBX_binding_FlightPriceRQ_context_1_2 = ctx.startTagAttributes(0, "FlightPassID");
                if (instance.getFlightPassID() != null) {
                    JiBX_binding_FlightPriceRQ_context_1_2 = JiBX_binding_FlightPriceRQ_context_1_2.attribute(0, "Owner", instance.getFlightPassID());
                }
                // The element is closed as empty because FlightPassID never has content of its
                // own.
                JiBX_binding_FlightPriceRQ_context_1_2.closeStartEmpty();
                // AirlineCode is written without a null check, unlike SessionID, matching the
                // required element on input.
                JiBX_binding_FlightPriceRQ_context_1_1.element(0, "AirlineCode", instance.getAirlineCode());
                ctx.popObject();
            }



        }

    }

    /**
     * Ticketing location and date, all three parts optional, in the order CityCode, CountryCode,
     * Date.
     */
    public static class TicketingInfo
            implements Serializable {

        private CityCode ticketingInfoCityCode;
        private CountryCode ticketingInfoCountryCode;
        private Date ticketingInfoDate;

        public CityCode getTicketingInfoCityCode() {
            return ticketingInfoCityCode;
        }

        public void setTicketingInfoCityCode(CityCode ticketingInfoCityCode) {
            this.ticketingInfoCityCode = ticketingInfoCityCode;
        }

        public CountryCode getTicketingInfoCountryCode() {
            return ticketingInfoCountryCode;
        }

        public void setTicketingInfoCountryCode(CountryCode ticketingInfoCountryCode) {
            this.ticketingInfoCountryCode = ticketingInfoCountryCode;
        }

        public Date getTicketingInfoDate() {
            return ticketingInfoDate;
        }

        public void setTicketingInfoDate(Date ticketingInfoDate) {
            this.ticketingInfoDate = ticketingInfoDate;
        }

        public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ictx)
            throws JiBXException {
            return ictx.isAt(null, "TicketingInfo");
        }

        public static FlightPriceRQ.TicketingInfo JiBX_binding_FlightPriceRQ_newinstance_1_0(FlightPriceRQ.TicketingInfo instance, UnmarshallingContext ictx)
            throws JiBXException {
            if (instance == null) {
                instance = new FlightPriceRQ.TicketingInfo();
            }
            return instance;
        }

        public static FlightPriceRQ.TicketingInfo JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.TicketingInfo instance, UnmarshallingContext ictx)
            throws JiBXException {
            ictx.pushTrackedObject(instance);
            ictx.parsePastStartTag(null, "TicketingInfo");
            // CityCode is optional: its registered unmarshaller is asked whether the element is
            // present, and absence leaves the field null instead of failing.
            instance.setTicketingInfoCityCode(((((IUnmarshallingContext) ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CityCode").isPresent(((IUnmarshallingContext) ictx)))?((CityCode)((IUnmarshallingContext) ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CityCode").unmarshal(((CityCode)instance.getTicketingInfoCityCode()), ictx)):((CityCode)null)));
            // Same optional handling as CityCode; order matters, because the parser only moves
            // forward and CountryCode must follow CityCode.
            instance.setTicketingInfoCountryCode(((((IUnmarshallingContext) ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").isPresent(((IUnmarshallingContext) ictx)))?((CountryCode)((IUnmarshallingContext) ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").unmarshal(((CountryCode)instance.getTicketingInfoCountryCode()), ictx)):((CountryCode)null)));
            // The date text is trimmed before parsing, so surrounding whitespace in the Date
            // element is accepted; an absent Date gives null.
            String dateText = WhitespaceConversions.trim(ictx.parseElementText(null, "Date", null));
            instance.setTicketingInfoDate(dateText == null ? null : Utility.deserializeSqlDate(dateText));
            ictx.parsePastCurrentEndTag(null, "TicketingInfo");
            ictx.popObject();
            return instance;
        }

        public static void JiBX_binding_FlightPriceRQ_marshal_1_0(FlightPriceRQ.TicketingInfo instance, MarshallingContext ctx)
            throws JiBXException {
            ctx.pushObject(instance);
            MarshallingContext JiBX_binding_FlightPriceRQ_context_1_1 = ctx;
            JiBX_binding_FlightPriceRQ_context_1_1 = JiBX_binding_FlightPriceRQ_context_1_1.startTag(0, "TicketingInfo");
            // Each optional child is written only when set, mirroring the null results the
            // unmarshal side produces for absent elements.
            if (instance.getTicketingInfoCityCode()!= null) {
                ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CityCode").marshal(((CityCode)instance.getTicketingInfoCityCode()), ctx);
            }
            if (instance.getTicketingInfoCountryCode()!= null) {
                ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").marshal(((CountryCode)instance.getTicketingInfoCountryCode()), ctx);
            }
            if (instance.getTicketingInfoDate()!= null) {
                // The date is written in the same text form that deserializeSqlDate reads back.
                JiBX_binding_FlightPriceRQ_context_1_1 = JiBX_binding_FlightPriceRQ_context_1_1.element(0, "Date", Utility.serializeSqlDate(instance.getTicketingInfoDate()));
            }
            JiBX_binding_FlightPriceRQ_context_1_1.endTag(0, "TicketingInfo");
            ctx.popObject();
        }



    }

    /**
     * A record locator held as element text, with an optional Source attribute.
     */
    public static class RecordLocator
            implements Serializable {

        private String recordLocatorString;
        private String recordLocatorSource;

        public String getRecordLocatorString() {
            return recordLocatorString;
        }

        public void setRecordLocatorString(String recordLocatorString) {
            this.recordLocatorString = recordLocatorString;
        }

        public String getRecordLocatorSource() {
            return recordLocatorSource;
        }

        public void setRecordLocatorSource(String recordLocatorSource) {
            this.recordLocatorSource = recordLocatorSource;
        }

        public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ictx)
                throws JiBXException {
            return ((IUnmarshallingContext) ictx).isAt((String) null, "RecordLocator");
        }

        public static FlightPriceRQ.RecordLocator JiBX_binding_FlightPriceRQ_newinstance_1_0(FlightPriceRQ.RecordLocator instance, UnmarshallingContext ictx)
                throws JiBXException {
            if (instance == null) {
                instance = new FlightPriceRQ.RecordLocator();
            }
            return instance;
        }

        public static FlightPriceRQ.RecordLocator JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.RecordLocator instance, UnmarshallingContext ictx)
                throws JiBXException {
            ictx.pushTrackedObject(instance);
            ictx.parseToStartTag(null, "RecordLocator");
            // Source is read before moving past the start tag, while the attributes are still
            // accessible; a missing Source gives null.
            instance.setRecordLocatorSource(ictx.attributeText(null, "Source", null));
            ictx.parsePastStartTag(null, "RecordLocator");
            // The element text becomes the locator string; an empty element gives an empty string
            // rather than null.
            instance.setRecordLocatorString(ictx.parseContentText());
            ictx.parsePastCurrentEndTag(null, "RecordLocator");
            ictx.popObject();
            return instance;
        }

        public static void JiBX_binding_FlightPriceRQ_marshal_1_0(FlightPriceRQ.RecordLocator instance, MarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(instance);
            MarshallingContext JiBX_binding_FlightPriceRQ_context_1_1 = ctx;
            JiBX_binding_FlightPriceRQ_context_1_1 = JiBX_binding_FlightPriceRQ_context_1_1.startTagAttributes(0, "RecordLocator");
            if (instance.getRecordLocatorSource() != null) {
                JiBX_binding_FlightPriceRQ_context_1_1 = JiBX_binding_FlightPriceRQ_context_1_1.attribute(0, "Source", instance.getRecordLocatorSource());
            }
            JiBX_binding_FlightPriceRQ_context_1_1.closeStartContent();
            // writeContent is called with the locator string as it stands, with no null check like
            // the one guarding Source.
            JiBX_binding_FlightPriceRQ_context_1_1.writeContent(instance.getRecordLocatorString())
                    .endTag(0, "RecordLocator");
            ctx.popObject();
        }



    }

    /**
     * Holds only the two attributes of a single empty ResponseID element; nothing else in that
     * element is read.
     */
    public static class ShoppingResponseIDs
            implements Serializable {

        private String responseIDPolicy;
        private String responseIDRefs;

        public String getResponseIDPolicy() {
            return responseIDPolicy;
        }

        public void setResponseIDPolicy(String responseIDPolicy) {
            this.responseIDPolicy = responseIDPolicy;
        }

        public String getResponseIDRefs() {
            return responseIDRefs;
        }

        public void setResponseIDRefs(String responseIDRefs) {
            this.responseIDRefs = responseIDRefs;
        }

        public static FlightPriceRQ.ShoppingResponseIDs JiBX_binding_FlightPriceRQ_newinstance_1_0(FlightPriceRQ.ShoppingResponseIDs instance, UnmarshallingContext ictx)
            throws JiBXException {
            if (instance == null) {
                instance = new FlightPriceRQ.ShoppingResponseIDs();
            }
            return instance;
        }

        public static FlightPriceRQ.ShoppingResponseIDs JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.ShoppingResponseIDs instance, UnmarshallingContext ictx)
            throws JiBXException {
            ictx.pushTrackedObject(instance);
            ictx.parseToStartTag(null, "ResponseID");
            // Both attributes are optional and become null when absent; they must be read before
            // parsePastStartTag.
            instance.setResponseIDPolicy(ictx.attributeText(null, "policy", null));
            instance.setResponseIDRefs(ictx.attributeText(null, "refs", null));
            ictx.parsePastStartTag(null, "ResponseID");
            // Any content inside ResponseID is skipped.
            ictx.parsePastCurrentEndTag(null, "ResponseID");
            ictx.popObject();
            return instance;
        }

        public static void JiBX_binding_FlightPriceRQ_marshal_1_0(FlightPriceRQ.ShoppingResponseIDs instance, MarshallingContext ctx)
            throws JiBXException {
            ctx.pushObject(instance);
            MarshallingContext JiBX_binding_FlightPriceRQ_context_1_1 = ctx;
            JiBX_binding_FlightPriceRQ_context_1_1 = JiBX_binding_FlightPriceRQ_context_1_1.startTagAttributes(0, "ResponseID");
            if (instance.getResponseIDPolicy()!= null) {
                JiBX_binding_FlightPriceRQ_context_1_1 = JiBX_binding_FlightPriceRQ_context_1_1.attribute(0, "policy", instance.getResponseIDPolicy());
            }
            if (instance.getResponseIDRefs()!= null) {
                JiBX_binding_FlightPriceRQ_context_1_1 = JiBX_binding_FlightPriceRQ_context_1_1.attribute(0, "refs", instance.getResponseIDRefs());
            }
            // Written as an empty element with whichever attributes are set.
            JiBX_binding_FlightPriceRQ_context_1_1.closeStartEmpty();
            ctx.popObject();
        }



    }

    /**
     * A traveler count or number as element text, qualified by a required Type attribute.
     */
    public static class TravelerInfo
            implements Serializable {

        private BigInteger travelerInfoInteger;
        private String travelerInfoType;

        public BigInteger getTravelerInfoInteger() {
            return travelerInfoInteger;
        }

        public void setTravelerInfoInteger(BigInteger travelerInfoInteger) {
            this.travelerInfoInteger = travelerInfoInteger;
        }

        public String getTravelerInfoType() {
            return travelerInfoType;
        }

        public void setTravelerInfoType(String travelerInfoType) {
            this.travelerInfoType = travelerInfoType;
        }

        public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ictx)
            throws JiBXException {
            return ictx.isAt(null, "TravelerInfo");
        }

        public static FlightPriceRQ.TravelerInfo JiBX_binding_FlightPriceRQ_newinstance_1_0(FlightPriceRQ.TravelerInfo instance, UnmarshallingContext ictx)
            throws JiBXException {
            if (instance == null) {
                instance = new FlightPriceRQ.TravelerInfo();
            }
            return instance;
        }

        public static FlightPriceRQ.TravelerInfo JiBX_binding_FlightPriceRQ_unmarshal_1_0(FlightPriceRQ.TravelerInfo instance, UnmarshallingContext ictx)
            throws JiBXException {
            ictx.pushTrackedObject(instance);
            ictx.parseToStartTag(null, "TravelerInfo");
            // Type has no default argument, so a TravelerInfo without Type makes unmarshalling
            // throw.
            instance.setTravelerInfoType(ictx.attributeText(null, "Type"));
            ictx.parsePastStartTag(null, "TravelerInfo");
            // The text is trimmed before parsing; an empty or non-numeric value makes the
            // BigInteger constructor throw NumberFormatException, not a JiBXException.
            String integerText = WhitespaceConversions.trim(ictx.parseContentText());
            instance.setTravelerInfoInteger(integerText == null ? null : new BigInteger(integerText));
            ictx.parsePastCurrentEndTag(null, "TravelerInfo");
            ictx.popObject();
            return instance;
        }

        public static void JiBX_binding_FlightPriceRQ_marshal_1_0(FlightPriceRQ.TravelerInfo instance, MarshallingContext ctx)
            throws JiBXException {
            ctx.pushObject(instance);
            MarshallingContext JiBX_binding_FlightPriceRQ_context_1_1 = ctx;
            // Type is passed to attribute without a null check, matching its required status on
            // input.
            JiBX_binding_FlightPriceRQ_context_1_1 = JiBX_binding_FlightPriceRQ_context_1_1.startTagAttributes(0, "TravelerInfo").attribute(0, "Type", instance.getTravelerInfoType());
            // The integer is converted with toString with no null check, so a TravelerInfo with no
            // number set fails here.
            JiBX_binding_FlightPriceRQ_context_1_1.closeStartContent().writeContent(instance.getTravelerInfoInteger().toString())
                    .endTag(0, "TravelerInfo");
            ctx.popObject();
        }



    }

    /**
     * Traveler identifiers; the list fields start empty so callers can add entries without a null
     * check.
     */
    public static class TravelerIDs
            implements Serializable {

        private Choice choice;
        private List<FQTVInfo> FQTVInfoList = new ArrayList<FQTVInfo>();
        private List<LoyaltyProgramRef> loyaltyProgramRefList = new ArrayList<LoyaltyProgramRef>();
        private List<FreqGuestNumber> freqGuestNumberList = new ArrayList<FreqGuestNumber>();
        private List<OtherMemberships> otherMembershipList = new ArrayList<OtherMemberships>();
        private ProfileIndex profileIndex;
        private Choice1 choice1;
        private FareBasisCode fareBasisCode;
        private String associationID;
        private String paxType;

        public Choice getChoice() {
            return choice;
        }

        public void setChoice(Choice choice) {
            this.choice = choice;
        }

        public List<FQTVInfo> getFQTVInfoList() {
            return FQTVInfoList;
        }

        public void setFQTVInfoList(List<FQTVInfo> FQTVInfoList) {
            this.FQTVInfoList = FQTVInfoList;
        }

        public List<LoyaltyProgramRef> getLoyaltyProgramRefList() {
            return loyaltyProgramRefList;
        }

        public void setLoyaltyProgramRefList(List<LoyaltyProgramRef> loyaltyProgramRefList) {
            this.loyaltyProgramRefList = loyaltyProgramRefList;
        }

        public List<FreqGuestNumber> getFreqGuestNumberList() {
            return freqGuestNumberList;
        }

        public void setFreqGuestNumberList(List<FreqGuestNumber> freqGuestNumberList) {
            this.freqGuestNumberList = freqGuestNumberList;
        }

        public List<OtherMemberships> getOtherMembershipList() {
            return otherMembershipList;
        }

        public void setOtherMembershipList(List<OtherMemberships> otherMembershipList) {
            this.otherMembershipList = otherMembershipList;
        }

        public ProfileIndex getProfileIndex() {
            return profileIndex;
        }

        public void setProfileIndex(ProfileIndex profileIndex) {
            this.profileIndex = profileIndex;
        }

        public Choice1 getChoice1() {
            return choice1;
        }

        public void setChoice1(Choice1 choice1) {
            this.choice1 = choice1;
        }

        public FareBasisCode getFareBasisCode() {
            return fareBasisCode;
        }

        public void setFareBasisCode(FareBasisCode fareBasisCode) {
            this.fareBasisCode = fareBasisCode;
        }

        public String getAssociationID() {
            return associationID;
        }

        public void setAssociationID(String associationID) {
            this.associationID = associationID;
        }

        public String getPaxType() {
            return paxType;
        }

        public void setPaxType(String paxType) {
            this.paxType = paxType;
        }

        public static FlightPriceRQ.TravelerIDs JiBX_binding_FlightPriceRQ_newinstance_1_0(FlightPriceRQ.TravelerIDs instance, UnmarshallingContext ictx)
            throws JiBXException {
            if (instance == null) {
                instance = new FlightPriceRQ.TravelerIDs();
            }
            return instance;
        }

        /**
         * Reads only the attributes of the current element, so it must run while the parser is
         * still at the start tag, before any child content.
         */
        public static FlightPriceRQ.TravelerIDs JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(FlightPriceRQ.TravelerIDs instance, UnmarshallingContext ictx)
            throws JiBXException {
            ictx.pushTrackedObject(instance);
            // AssociationID is optional and becomes null when absent.
            instance.setAssociationID(ictx.attributeText(null, "AssociationID", null));
            // PaxType is required: a missing PaxType attribute makes this call throw.
            instance.setPaxType(ictx.attributeText(null, "PaxType"));
            ictx.popObject();
            return instance;
        }



    }

}
