package com.evtavan.farelogix.ws.CommonTicketingTypes;
import com.evtavan.farelogix.ws.CommonTypes.Certificates;
import com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class TicketImage implements Serializable, IUnmarshallable, IMarshallable {
	
	private List<SegmentElementNumber> segmentElementNumberList = new ArrayList<SegmentElementNumber>();
	private String validatingCarrier;

	public static class PricingInfo implements Serializable {
		
		private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();
		private PricingInfo.Choice choice;
        private Restrictions restrictions;
        private String pricingCurrency;
        private FareSelection fareSelection;
        private ValidatingCarrier validatingCarrier;
        private AgencyType agencyType;
        private TaxExemption taxExemption;
        private Certificates certificates;
        private PrivateFares privateFares;
        private FareType fareType;
        private BestPricing bestPricing;
        private Cabin cabin;   
        private ConnectionSelection connectionSelection;
        private String price;
        private String storePrice;




        //-------------------CHOICE--------------------
        public static class Choice implements Serializable {

            /**
             * -1 means no alternative is selected yet. 0 and 1 mark the list that was set first,
             * and the ifXxx() checks read this field.
             */
            private int choiceSelect = -1;
            private static final int SEGMENT_ELEMENT_NUMBER_LIST_CHOICE = 0;
            private static final int FLIGHT_REFERENCE_LIST_CHOICE = 1;

            private List<com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber> segmentElementNumberList = new ArrayList<com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber>();
            private List<FlightReferences> flightReferenceList = new ArrayList<FlightReferences>();

            // The first alternative set stays selected until clearChoiceSelect() is called.
            private void setChoiceSelect(int choice) {
                if (choiceSelect == -1 ) {
                    choiceSelect = choice;
                } else if (choiceSelect != choice) {
                    throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
                }
            }

            /**
             * This only resets the selection marker. Both lists keep their contents, and
             * marshalling still writes any list that is not null.
             */
            public void clearChoiceSelect() {
                choiceSelect = -1;
            }

            public boolean ifSegmentElementNumberList() {
                return choiceSelect == SEGMENT_ELEMENT_NUMBER_LIST_CHOICE;
            }

            /**
             * Returns the list whether or not this alternative is selected, so a non-empty result
             * does not prove it is the active choice.
             */
            public List<com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber> getSegmentElementNumberList() {
                return segmentElementNumberList;
            }

            /**
             * Locks the choice to segment element numbers, even when the list passed in is null or
             * empty.
             */
            public void setSegmentElementNumberList(List<com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber> segmentElementNumberList) {
                setChoiceSelect(SEGMENT_ELEMENT_NUMBER_LIST_CHOICE);
                this.segmentElementNumberList = segmentElementNumberList;
            }

            public boolean ifFlightReferenceList() {
                return choiceSelect == FLIGHT_REFERENCE_LIST_CHOICE;
            }

            public List<FlightReferences> getFlightReferenceList() {
                return flightReferenceList;
            }

            /**
             * Locks the choice to flight references. Setting segment element numbers first and
             * then this throws IllegalStateException.
             */
            public void setFlightReferenceList(List<FlightReferences> flightReferences) {
                setChoiceSelect(FLIGHT_REFERENCE_LIST_CHOICE);
                this.flightReferenceList = flightReferences;
            }

            /**
             * The Choice element is present when either alternative's start element is found at
             * the current position.
             */
            public static boolean JiBX_binding_CommonTicketingTypes_test_1_0(UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                return JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_120(ctx)
                        || JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_121(ctx);
            }

            public static Choice JiBX_binding_CommonTicketingTypes_newinstance_1_0(Choice obj, UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                if (obj == null) obj = new Choice();
                return obj;
            }

            /**
             * The segment test is checked first, so if it matches, the flight reference test is
             * never consulted. The existing lists are passed in and reused where possible. If
             * neither test matches, no setter runs and choiceSelect stays as it was.
             */
            public static Choice JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Choice instance, UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                // The instance is pushed as a tracked object, and the pop at the end must stay
                // paired with this push.
                ctx.pushTrackedObject(instance);
                if (JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_120(ctx)) {
                    instance.setSegmentElementNumberList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_120(ctx) ? JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_1(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getSegmentElementNumberList(), ctx), ctx) :
                            null);
                } else if (JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_121(ctx)) {
                    instance.setFlightReferenceList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_121(ctx) ? JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_121(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getFlightReferenceList(), ctx), ctx) :
                            null);
                }
                ctx.popObject();
                return instance;
            }

            /**
             * Writes segment element numbers and then flight references, each when it is not null,
             * without checking choiceSelect. With the default empty lists, both calls still run.
             */
            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Choice instance, MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                ctx.pushObject(instance);
                List<com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber> segmentElementNumberList = instance.getSegmentElementNumberList();
                if (segmentElementNumberList != null) {
                    JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_4(segmentElementNumberList, ctx);
                }
                List<FlightReferences> flightReferenceList = (instance).getFlightReferenceList();
                if (flightReferenceList != null) {
                    JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_149(flightReferenceList, ctx);
                }
                ctx.popObject();
            }
        }
        //-------------------CHOICE ENDS----------------------
        public enum FareType implements Serializable {
            NEGO, PUBL, BOTH, ATPC, OPT
        }

        public enum BestPricing implements Serializable {
            Y, C, N
        }

        public enum Cabin implements Serializable {
            C, F, P, W, Y
        }

        public enum ConnectionSelection implements Serializable {
            Y, N
        }

        public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
            this.travelerElementNumberList = travelerElementNumberList;
        }


        public Choice getChoice() {
            return choice;
        }

        public void setChoice(Choice choice) {
            this.choice = choice;
        }

        public Restrictions getRestrictions() {
            return restrictions;
        }

        public void setRestrictions(Restrictions restrictions) {
            this.restrictions = restrictions;
        }

        public String getPricingCurrency() {
            return pricingCurrency;
        }

        public void setPricingCurrency(String pricingCurrency) {
            this.pricingCurrency = pricingCurrency;
        }

        public FareSelection getFareSelection() {
            return fareSelection;
        }

        public void setFareSelection(FareSelection fareSelection) {
            this.fareSelection = fareSelection;
        }

        public ValidatingCarrier getValidatingCarrier() {
            return validatingCarrier;
        }

        public void setValidatingCarrier(ValidatingCarrier validatingCarrier) {
            this.validatingCarrier = validatingCarrier;
        }

        public AgencyType getAgencyType() {
            return agencyType;
        }

        public void setAgencyType(AgencyType agencyType) {
            this.agencyType = agencyType;
        }

        public TaxExemption getTaxExemption() {
            return taxExemption;
        }

        public void setTaxExemption(TaxExemption taxExemption) {
            this.taxExemption = taxExemption;
        }

        public Certificates getCertificates() {
            return certificates;
        }

        public void setCertificates(Certificates certificates) {
            this.certificates = certificates;
        }

        public PrivateFares getPrivateFares() {
            return privateFares;
        }

        public void setPrivateFares(PrivateFares privateFares) {
            this.privateFares = privateFares;
        }

        public FareType getFareType() {
            return fareType;
        }

        public void setFareType(FareType fareType) {
            this.fareType = fareType;
        }

        public BestPricing getBestPricing() {
            return bestPricing;
        }

        public void setBestPricing(BestPricing bestPricing) {
            this.bestPricing = bestPricing;
        }

        public Cabin getCabin() {
            return cabin;
        }

        public void setCabin(Cabin cabin) {
            this.cabin = cabin;
        }

        public ConnectionSelection getConnectionSelection() {
            return connectionSelection;
        }

        public void setConnectionSelection(ConnectionSelection connectionSelection) {
            this.connectionSelection = connectionSelection;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStorePrice() {
            return storePrice;
        }

        public void setStorePrice(String storePrice) {
            this.storePrice = storePrice;
        }

        //-------MARSHALLING---------
        public static PricingInfo JiBX_binding_CommonTicketingTypes_newinstance_1_0(PricingInfo obj, UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            if (obj == null) obj = new PricingInfo();
            return obj;
        }

        /**
         * Reads only attributes, so it must run while the parser is still positioned on the
         * PricingInfo start tag, before the child elements are unmarshalled. An absent attribute
         * sets its field to null, which overwrites any value already on a reused instance.
         */
        public static PricingInfo JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(PricingInfo instance, UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushTrackedObject(instance);
            String valuefareType = ctx.attributeText(null, "FareType", null);
            String valuebestPricing = ctx.attributeText(null, "BestPricing", null);
            String valuecabin = ctx.attributeText(null, "Cabin", null);
            String valueconnectionSelection = ctx.attributeText(null, "ConnectionSelection", null);

            // Leading and trailing whitespace is trimmed before the lookup. For example, " NEGO "
            // becomes NEGO. Any value that is not an exact constant name, including one in lower
            // case, makes valueOf throw IllegalArgumentException.
            instance.setFareType(valuefareType != null ? FareType.valueOf(WhitespaceConversions.trim(valuefareType)) : null);
            instance.setBestPricing(valuebestPricing != null ? BestPricing.valueOf(WhitespaceConversions.trim(valuebestPricing)) : null);
            instance.setCabin(valuecabin != null ? Cabin.valueOf(WhitespaceConversions.trim(valuecabin)) : null);
            instance.setConnectionSelection(valueconnectionSelection != null ? ConnectionSelection.valueOf(WhitespaceConversions.trim(valueconnectionSelection)) : null);
            // Price and StorePrice are kept as raw strings without trimming or numeric parsing.
            instance.setPrice(ctx.attributeText(null, "Price", null));
            instance.setStorePrice(ctx.attributeText(null, "StorePrice", null));
            ctx.popObject();
            return instance;
        }

        /**
         * The child elements are read in a fixed sequence that must match their order in the
         * document and in the marshal method below. An element found out of order is not picked up
         * by its step. Each optional element that is absent sets its field to null.
         */
        public static PricingInfo JiBX_binding_CommonTicketingTypes_unmarshal_1_0(PricingInfo instance, UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(instance);
            // If no traveler element numbers are present, the field becomes null rather than an
            // empty list.
            instance.setTravelerElementNumberList( JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_15(ctx) ? JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getTravelerElementNumberList(), ctx), ctx) :
                    null);
            // When neither alternative is present, the choice is set to null and any Choice
            // already on the instance is dropped.
            instance.setChoice(!Choice.JiBX_binding_CommonTicketingTypes_test_1_0(ctx) ?
                    null :
                    Choice.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Choice.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getChoice(), ctx),
                            ctx));
            instance.setRestrictions(!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Restrictions").isPresent(ctx) ?
                    null :
                    (Restrictions)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Restrictions").unmarshal((Restrictions)instance.getRestrictions(), ctx));
            // An absent PricingCurrency element gives null.
            instance.setPricingCurrency(ctx.parseElementText(null, "PricingCurrency", null));

            // FareSelection is handled inline here, not through a registered unmarshaller, so this
            // method consumes its start and end tags itself.
            if (ctx.isAt(null, "FareSelection")) {
                ctx.parsePastStartTag(null, "FareSelection");
                instance.setFareSelection(FareSelection.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FareSelection.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getFareSelection(), ctx),
                        ctx));
                ctx.parsePastCurrentEndTag(null, "FareSelection");
            } else {
                instance.setFareSelection((FareSelection) null);
            }
            instance.setValidatingCarrier(!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier").isPresent(ctx) ?
                    null :
                    (ValidatingCarrier)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier").unmarshal((ValidatingCarrier)instance.getValidatingCarrier(), ctx));
            instance.setAgencyType(!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AgencyType").isPresent(ctx) ?
                    null :
                    (AgencyType)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AgencyType").unmarshal((AgencyType)instance.getAgencyType(), ctx));
            // TaxExemption carries attributes. The parser first moves to the start tag, then reads
            // the attributes, then moves past the tag to read the content. Reversing these steps
            // would read the attributes from the wrong position.
            if (ctx.isAt(null, "TaxExemption")) {
                ctx.parseToStartTag(null, "TaxExemption");
                instance.setTaxExemption(TaxExemption.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(TaxExemption.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getTaxExemption(), ctx), ctx));
                ctx.parsePastStartTag(null, "TaxExemption");
                // The instance filled with attributes just above is passed back in, so attribute
                // values and content end up on the same object.
                instance.setTaxExemption(TaxExemption.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(instance.getTaxExemption(), ctx));
                ctx.parsePastCurrentEndTag(null, "TaxExemption");
            } else {
                instance.setTaxExemption((TaxExemption) null);
            }
            instance.setCertificates(!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Certificates").isPresent(ctx) ?
                    null :
                    (Certificates)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Certificates").unmarshal((Certificates)instance.getCertificates(), ctx));
            instance.setPrivateFares(!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PrivateFares").isPresent(ctx) ?
                    null :
                    (PrivateFares)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PrivateFares").unmarshal((PrivateFares)instance.getPrivateFares(), ctx));
            ctx.popObject();
            return instance;
        }

        /**
         * Writes only the attributes that are not null, in a fixed order. Attribute order has no
         * meaning in XML, but the output is stable.
         */
        public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(PricingInfo instance, MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(instance);
            MarshallingContext objectValAttr = ctx;

            if (instance.getFareType() != null) {
               // attribute() returns the context to continue writing on, so each call chains from
               // the result of the previous one.
               objectValAttr = objectValAttr.attribute(0,  "FareType", instance.getFareType().name());
            }
            if (instance.getBestPricing() != null) {
               objectValAttr = objectValAttr.attribute(0,  "BestPricing", instance.getBestPricing().name());
            }
            if (instance.getCabin() != null) {
               objectValAttr = objectValAttr.attribute(0,  "Cabin", instance.getCabin().name());
            }
            if (instance.getConnectionSelection() != null) {
                objectValAttr = objectValAttr.attribute(0,  "ConnectionSelection", instance.getConnectionSelection().name());
            }
            if (instance.getPrice() != null) {
               objectValAttr = objectValAttr.attribute(0,  "Price", instance.getPrice());
            }
            if (instance.getStorePrice() != null) {
                // As the last attribute, its return value is not needed.
                objectValAttr.attribute(0,  "StorePrice", instance.getStorePrice());
            }
            ctx.popObject();
        }

        /**
         * Writes child elements in the same order the unmarshal method reads them. Changing the
         * order in one method without the other breaks round-tripping.
         */
        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(PricingInfo instance, MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(instance);
            List<TravelerElementNumber> travelerElementNumberList = instance.getTravelerElementNumberList();
            // A null list writes nothing. An empty list is still handed to the list marshaller.
            if (travelerElementNumberList != null){
                JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_3(travelerElementNumberList, ctx);
            }

            Choice choice = instance.getChoice();
            if (choice != null) {
               Choice.JiBX_binding_CommonTicketingTypes_marshal_1_0(choice,
                      ctx);
            }

            Restrictions restrictions = instance.getRestrictions();
            if (restrictions != null) {
               ((IMarshaller)ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Restrictions")).marshal(restrictions,
                      ctx);
            }

            String pricingCurrency = instance.getPricingCurrency();
            if (pricingCurrency != null) {
               ctx.element(0, "PricingCurrency", pricingCurrency);
            }

            FareSelection fareSelection = instance.getFareSelection();
            if (fareSelection != null) {
               ctx.startTag(0, "FareSelection");
               FareSelection.JiBX_binding_CommonTicketingTypes_marshal_1_0(fareSelection, ctx);
               ctx.endTag(0, "FareSelection");
            }

            ValidatingCarrier validatingCarrier = instance.getValidatingCarrier();
            if (validatingCarrier != null) {
               ((IMarshaller)ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier")).marshal(validatingCarrier,
                      ctx);
            }

            AgencyType agencyType = instance.getAgencyType();
            if (agencyType != null) {
               ((IMarshaller)ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AgencyType")).marshal(agencyType,
                      ctx);
            }

            TaxExemption taxExemption = instance.getTaxExemption();
            if (taxExemption != null) {
               // The start tag is left open so the TaxExemption attributes can be added.
               // closeStartContent must come after them and before the child content, or the
               // attributes would land outside the tag.
               ctx.startTagAttributes(0, "TaxExemption");
               TaxExemption.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(taxExemption, ctx);
               ctx.closeStartContent();
               TaxExemption.JiBX_binding_CommonTicketingTypes_marshal_1_0(taxExemption, ctx);
               ctx.endTag(0, "TaxExemption");
            }

            Certificates certificates = instance.getCertificates();
            if (certificates != null) {
               ((IMarshaller)ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Certificates")).marshal(certificates,
                      ctx);
            }

            PrivateFares privateFares = instance.getPrivateFares();
            if (privateFares != null) {
               ((IMarshaller)ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PrivateFares")).marshal(privateFares,
                      ctx);
            }
            ctx.popObject();
        }

}

}
