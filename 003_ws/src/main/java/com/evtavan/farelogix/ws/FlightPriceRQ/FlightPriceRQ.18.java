package com.evtavan.farelogix.ws.FlightPriceRQ;
import com.evtavan.farelogix.ws.CommonTypes.CountryCode;
import com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FlightPriceRQ implements Serializable, IUnmarshallable, IMarshallable
{
    public static class PricingInfo implements Serializable
    {
        private Choice choice;

        public static class TaxExemption implements Serializable
        {
            private Choice choice;
            private List<TaxCode> taxCodeList = new ArrayList<TaxCode>();
            private List<CountryCode> countryCodeList = new ArrayList<CountryCode>();
            private boolean provinceCode;
            private boolean governmentBody;
            private String exemptALL;

            public Choice getChoice()
            {
                return choice;
            }

            public void setChoice(Choice choice_)
            {
                choice = choice_;
            }

            public List<TaxCode> getTaxCodeList()
            {
                return taxCodeList;
            }

            public void setTaxCodeList(List<TaxCode> taxCodeList_)
            {
                taxCodeList = taxCodeList_;
            }

            public List<CountryCode> getCountryCodeList()
            {
                return countryCodeList;
            }

            public void setCountryCodeList(List<CountryCode> countryCodeList_)
            {
                countryCodeList = countryCodeList_;
            }

            public boolean ifProvinceCodePresent()
            {
                return provinceCode;
            }

            public void flagProvinceCodePresent(boolean provinceCode_)
            {
                provinceCode = provinceCode_;
            }

            public boolean ifGovernmentBodyPresent()
            {
                return governmentBody;
            }

            public void flagGovernmentBodyPresent(boolean governmentBody_)
            {
                governmentBody = governmentBody_;
            }

            public String getExemptALL()
            {
                return exemptALL;
            }

            public void setExemptALL(String exemptALL_)
            {
                exemptALL = exemptALL_;
            }

            public static class Choice implements Serializable
            {
                private int choiceSelect = -1;
                private final static int SEGMENT_ID_REF_LIST_CHOICE = 0;
                private final static int FLIGHT_REFERENCE_LIST_CHOICE = 1;
                private List<SegmentIDRef> segmentIDRefList = new ArrayList<SegmentIDRef>();
                private List<FlightReferences> flightReferenceList = new ArrayList<FlightReferences>();

                /**
                 * Shared guard for both list setters. It keeps the segment-reference and
                 * flight-reference alternatives mutually exclusive.
                 */
                private void setChoiceSelect(int select)
                {
                    // -1 means no alternative chosen yet. The first setter call fixes the
                    // alternative; calling the other setter afterwards throws until
                    // clearChoiceSelect() resets it. Calling the same setter again is allowed.
                    if (this.choiceSelect == -1) {
                        this.choiceSelect = select;
                    }
                    else if (this.choiceSelect != select) {
                        throw new IllegalStateException(
                            "Need to call clearChoiceSelect() before changing existing choice");
                    }
                }

                /**
                 * Resets the selection only. Both lists keep their contents, so the previously
                 * chosen list is still returned by its getter.
                 */
                public void clearChoiceSelect()
                {
                    choiceSelect = -1;
                }

                /**
                 * False both when nothing was selected and when the flight-reference list was
                 * chosen. Check this rather than list emptiness, because both lists start as empty
                 * ArrayLists.
                 */
                public boolean ifSegmentIDRefList()
                {
                    return choiceSelect == SEGMENT_ID_REF_LIST_CHOICE;
                }

                public List<SegmentIDRef> getSegmentIDRefList()
                {
                    return segmentIDRefList;
                }

                public void setSegmentIDRefList(List<SegmentIDRef> segmentIDRefList_)
                {
                    setChoiceSelect(SEGMENT_ID_REF_LIST_CHOICE);
                    segmentIDRefList = segmentIDRefList_;
                }

                public boolean ifFlightReferenceList()
                {
                    return choiceSelect == FLIGHT_REFERENCE_LIST_CHOICE;
                }

                public List<FlightReferences> getFlightReferenceList()
                {
                    return flightReferenceList;
                }

                public void setFlightReferenceList(List<FlightReferences> flightReferenceList_)
                {
                    setChoiceSelect(FLIGHT_REFERENCE_LIST_CHOICE);
                    flightReferenceList = flightReferenceList_;
                }

                /**
                 * Used by the parent to decide whether a Choice exists at all: true when the
                 * reader is at the start of either alternative, so the Choice is left null when
                 * neither is present.
                 */
                public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx)
                    throws JiBXException
                {
                    return JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_11(ctx) ||
                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_12(ctx);
                }

                /**
                 * Reuses the instance already held by the parent. A new Choice is created only
                 * when none exists.
                 */
                public static Choice JiBX_binding_FlightPriceRQ_newinstance_1_0(Choice value,
                                                                                UnmarshallingContext ctx)
                    throws JiBXException
                {
                    if (value == null) {
                        value = new Choice();
                    }
                    return (Choice)value;
                }

                public static Choice JiBX_binding_FlightPriceRQ_unmarshal_1_0(Choice obj,
                                                                              UnmarshallingContext ctx)
                    throws JiBXException
                {
                    // The first matching test wins: segment references are tried before flight
                    // references, and at most one branch runs. If this Choice already had the
                    // other alternative selected, the setter throws IllegalStateException.
                    ctx.pushTrackedObject(obj);
                    if (JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_11(ctx)) {
                        // The inner test repeats the outer one, so the null branch cannot be taken
                        // here. The existing list is passed to newinstance so it can be reused
                        // rather than replaced.
                        obj.setSegmentIDRefList(
                            !JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_11(ctx) ? (List)null :
                                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_12(
                                    JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getSegmentIDRefList(),
                                        ctx), ctx));
                    }
                    else if (JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_12(ctx)) {
                        obj.setFlightReferenceList(
                            !JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_12(ctx) ? (List)null :
                                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_13(
                                    JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getFlightReferenceList(),
                                        ctx), ctx));
                    }
                    ctx.popObject();
                    return (Choice)obj;
                }

                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(Choice obj,
                                                                          MarshallingContext ctx)
                    throws JiBXException
                {
                    ctx.pushObject(obj);
                    // Both lists are written whenever they are non-null, regardless of the
                    // selection. Each defaults to an empty list, so an unselected alternative is
                    // expected to add nothing.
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

            public static class TaxCode implements Serializable
            {
                private String designatorString;
                private String designatorCollectionPoint;
                private List<String> taxTypes = new ArrayList<String>();

                public String getDesignatorString()
                {
                    return designatorString;
                }

                public void setDesignatorString(String designatorString_)
                {
                    designatorString = designatorString_;
                }

                public String getDesignatorCollectionPoint()
                {
                    return designatorCollectionPoint;
                }

                public void setDesignatorCollectionPoint(String designatorCollectionPoint_)
                {
                    designatorCollectionPoint = designatorCollectionPoint_;
                }

                public List<String> getTaxTypes()
                {
                    return taxTypes;
                }

                public void setTaxTypes(List<String> taxTypes_)
                {
                    taxTypes = taxTypes_;
                }

                public static TaxCode JiBX_binding_FlightPriceRQ_newinstance_1_0(TaxCode value,
                                                                                 UnmarshallingContext ctx)
                    throws JiBXException
                {
                    if (value == null) {
                        value = new TaxCode();
                    }
                    return (TaxCode)value;
                }

                public static TaxCode JiBX_binding_FlightPriceRQ_unmarshal_1_0(TaxCode obj,
                                                                               UnmarshallingContext ctx)
                    throws JiBXException
                {
                    ctx.pushTrackedObject(obj);
                    // The CollectionPoint attribute must be read while the reader is at the
                    // Designator start tag, before parsePastStartTag moves past it. A missing
                    // attribute yields null.
                    ctx.parseToStartTag(null, "Designator");
                    obj.setDesignatorCollectionPoint(ctx.attributeText(null, "CollectionPoint", null));
                    ctx.parsePastStartTag(null, "Designator");
                    // Designator text is required content. The element is read before any TaxType
                    // siblings because the binding expects this order.
                    obj.setDesignatorString(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "Designator");
                    // TaxType elements are consumed here only to advance the reader. Nothing is
                    // added to taxTypes during this loop.
                    while (((IUnmarshallingContext)ctx).isAt(null, "TaxType")) {
                        ctx.parsePastElement(null, "TaxType");
                    }
                    ctx.popObject();
                    return (TaxCode)obj;
                }

                public static void JiBX_binding_FlightPriceRQ_marshal_1_0(TaxCode obj,
                                                                          MarshallingContext ctx)
                    throws JiBXException
                {
                    ctx.pushObject(obj);
                    // Only the Designator element is written. CollectionPoint is omitted when
                    // null, matching the null default on read.
                    MarshallingContext ctx2 = ctx.startTagAttributes(0, "Designator");
                    if (obj.getDesignatorCollectionPoint() != null) {
                        ctx2 = ctx2.attribute(0, "CollectionPoint",
                            obj.getDesignatorCollectionPoint());
                    }
                    // designatorString is written as the element content.
                    ctx2.closeStartContent().writeContent(obj.getDesignatorString()).endTag(0, "Designator");
                    ctx.popObject();
                }
            }

            /**
             * Reuses the TaxExemption already held by the parent. A new one is created only when
             * value is null.
             */
            public static TaxExemption JiBX_binding_FlightPriceRQ_newinstance_1_0(TaxExemption value,
                                                                                  UnmarshallingContext ctx)
                throws JiBXException
            {
                if (value == null) {
                    value = new TaxExemption();
                }
                return (TaxExemption)value;
            }

            public static TaxExemption JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(TaxExemption obj,
                                                                                    UnmarshallingContext ctx)
                throws JiBXException
            {
                // Attribute pass for TaxExemption. ExemptALL is optional and stays null when
                // absent.
                ctx.pushTrackedObject(obj);
                obj.setExemptALL(
                    ctx.attributeText(null, "ExemptALL", null));
                ctx.popObject();
                return (TaxExemption)obj;
            }

            public static TaxExemption JiBX_binding_FlightPriceRQ_unmarshal_1_0(TaxExemption obj,
                                                                                UnmarshallingContext ctx)
                throws JiBXException
            {
                // Children are read in a fixed order: choice, tax codes, country codes,
                // ProvinceCode, GovernmentBody. Marshalling writes them in the same order, so
                // reordering one side breaks round-trips.
                ctx.pushObject(obj);
                // Choice stays null when neither alternative is at the current position. Otherwise
                // the existing Choice, if any, is filled in place.
                obj.setChoice(
                    !TaxExemption.Choice.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ? (Choice)null :
                        Choice.JiBX_binding_FlightPriceRQ_unmarshal_1_0(
                            TaxExemption.Choice.JiBX_binding_FlightPriceRQ_newinstance_1_0(
                                obj.getChoice(), ctx), ctx));
                // Each list becomes null when its first element is absent, replacing the empty
                // default. Marshal code therefore has to handle null lists.
                obj.setTaxCodeList(
                    !JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_39(ctx) ?
                        (List)null :
                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_39(
                            JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(
                                obj.getTaxCodeList(), ctx), ctx));
                obj.setCountryCodeList(
                    !JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_40(ctx) ?
                        (List)null :
                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_40(
                            JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(
                                obj.getCountryCodeList(), ctx), ctx));
                // presence flags are taken from the first check only; repeated elements are skipped
                for (boolean first = true; ; first = false) {
                    // Presence is taken from the first check only. For example, two consecutive
                    // ProvinceCode elements give a flag of true, both are skipped, and the loop
                    // exits at the next non-ProvinceCode node.
                    boolean present = ((IUnmarshallingContext)ctx).isAt(null, "ProvinceCode");
                    if (first) {
                        obj.flagProvinceCodePresent(present);
                    }
                    if (!present) {
                        break;
                    }
                    ctx.parsePastElement(null, "ProvinceCode");
                }
                for (boolean first = true; ; first = false) {
                    boolean present = ((IUnmarshallingContext)ctx).isAt(null, "GovernmentBody");
                    if (first) {
                        obj.flagGovernmentBodyPresent(present);
                    }
                    if (!present) {
                        break;
                    }
                    ctx.parsePastElement(null, "GovernmentBody");
                }
                ctx.popObject();
                return (TaxExemption)obj;
            }

            public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(TaxExemption obj,
                                                                          MarshallingContext ctx)
                throws JiBXException
            {
                ctx.pushObject(obj);
                // ExemptALL is written only when set, so a null value round-trips as an absent
                // attribute.
                if (obj.getExemptALL() != null) {
                    ctx.attribute(0, "ExemptALL", obj.getExemptALL());
                }
                ctx.popObject();
            }

            public static void JiBX_binding_FlightPriceRQ_marshal_1_0(TaxExemption obj,
                                                                      MarshallingContext ctx)
                throws JiBXException
            {
                ctx.pushObject(obj);
                PricingInfo.TaxExemption.Choice choice = obj.getChoice();
                if (choice != null) {
                    PricingInfo.TaxExemption.Choice.JiBX_binding_FlightPriceRQ_marshal_1_0(choice, ctx);
                }
                List taxCodeList = obj.getTaxCodeList();
                if (taxCodeList != null) {
                    JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_80(taxCodeList, ctx);
                }
                List countryCodeList = obj.getCountryCodeList();
                if (countryCodeList != null) {
                    JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_81(countryCodeList, ctx);
                }
                // A true flag is written as a single empty element, however many occurrences were
                // read.
                if (obj.ifProvinceCodePresent()) {
                    ctx.startTagAttributes(0, "ProvinceCode").closeStartEmpty();
                }
                if (obj.ifGovernmentBodyPresent()) {
                    ctx.startTagAttributes(0, "GovernmentBody").closeStartEmpty();
                }
                ctx.popObject();
            }
        }

        public static class Commission implements Serializable
        {
            private Type type;

            public static enum Type implements Serializable
            {
                P,
                A;
            }

            public Type getType()
            {
                return type;
            }

            public void setType(Type type_)
            {
                type = type_;
            }

            public static Commission JiBX_binding_FlightPriceRQ_newinstance_1_0(Commission value,
                                                                                UnmarshallingContext ctx)
                throws JiBXException
            {
                if (value == null) {
                    value = new Commission();
                }
                return (Commission)value;
            }

            public static Commission JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(Commission obj,
                                                                                  UnmarshallingContext ctx)
                throws JiBXException
            {
                ctx.pushTrackedObject(obj);
                // The Type attribute is required: attributeText without a default raises
                // JiBXException when it is missing. Surrounding whitespace is trimmed before
                // lookup.
                String text = WhitespaceConversions.trim(ctx.attributeText(null, "Type"));
                // valueOf accepts only the exact constant names P and A. Any other text throws
                // IllegalArgumentException.
                obj.setType(text == null ? null : Type.valueOf(text));
                ctx.popObject();
                return (Commission)obj;
            }

            public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(Commission obj,
                                                                          MarshallingContext ctx)
                throws JiBXException
            {
                ctx.pushObject(obj);
                // type must be non-null here; otherwise name() throws NullPointerException.
                ctx.attribute(0, "Type", obj.getType().name());
                ctx.popObject();
            }
        }

        public static enum BestPricing implements Serializable
        {
            Y,
            C,
            N;
        }

        public static enum Cabin implements Serializable
        {
            C,
            F,
            P,
            W,
            Y;
        }

        public static enum RequestOptions implements Serializable
        {
            Y,
            N;
        }

        public static enum ConnectionSelection implements Serializable
        {
            Y,
            N;
        }

    }

    public static class InExchangeForTicket implements Serializable
    {
        private int inExchangeForTicketSelect = -1;
        private final static int TICKET_NUMBER_LIST_CHOICE = 0;
        private final static int IN_EXCHANGE_FOR_TICKET_TICKETLESS_CHOICE = 1;
        private List<TicketNumber> ticketNumberList = new ArrayList<TicketNumber>();
        private String inExchangeForTicketTicketless;

        /**
         * -1 means neither the ticket list nor Ticketless was chosen. Switching between them
         * requires clearInExchangeForTicketSelect() first.
         */
        private void setInExchangeForTicketSelect(int select)
        {
            if (this.inExchangeForTicketSelect == -1) {
                this.inExchangeForTicketSelect = select;
            }
            else if (this.inExchangeForTicketSelect != select) {
                throw new IllegalStateException(
                    "Need to call clearInExchangeForTicketSelect() before changing existing choice");
            }
        }

        /**
         * Clears the selection only. The ticket list and the ticketless text keep their values.
         */
        public void clearInExchangeForTicketSelect()
        {
            inExchangeForTicketSelect = -1;
        }

        /**
         * Use this instead of checking the list, because ticketNumberList starts as an empty list
         * even when Ticketless was chosen.
         */
        public boolean ifTicketNumberList()
        {
            return inExchangeForTicketSelect == TICKET_NUMBER_LIST_CHOICE;
        }

        public List<TicketNumber> getTicketNumberList()
        {
            return ticketNumberList;
        }

        public void setTicketNumberList(List<TicketNumber> ticketNumberList_)
        {
            setInExchangeForTicketSelect(TICKET_NUMBER_LIST_CHOICE);
            ticketNumberList = ticketNumberList_;
        }

        public boolean ifInExchangeForTicketTicketless()
        {
            return inExchangeForTicketSelect == IN_EXCHANGE_FOR_TICKET_TICKETLESS_CHOICE;
        }

        public String getInExchangeForTicketTicketless()
        {
            return inExchangeForTicketTicketless;
        }

        public void setInExchangeForTicketTicketless(String inExchangeForTicketTicketless_)
        {
            setInExchangeForTicketSelect(IN_EXCHANGE_FOR_TICKET_TICKETLESS_CHOICE);
            inExchangeForTicketTicketless = inExchangeForTicketTicketless_;
        }

        /**
         * The parent uses this to decide whether to build an InExchangeForTicket at all.
         */
        public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx)
            throws JiBXException
        {
            return ((IUnmarshallingContext)ctx).isAt(null, "InExchangeForTicket");
        }

        public static InExchangeForTicket JiBX_binding_FlightPriceRQ_newinstance_1_0(InExchangeForTicket value,
                                                                                     UnmarshallingContext ctx)
            throws JiBXException
        {
            if (value == null) {
                value = new InExchangeForTicket();
            }
            return (InExchangeForTicket)value;
        }

        public static InExchangeForTicket JiBX_binding_FlightPriceRQ_unmarshal_1_0(InExchangeForTicket obj,
                                                                                   UnmarshallingContext ctx)
            throws JiBXException
        {
            ctx.pushTrackedObject(obj);
            // Inside the element, ticket numbers take precedence over Ticketless. If neither is
            // present, no selection is made and the element is simply closed.
            ctx.parsePastStartTag(null, "InExchangeForTicket");
            // The inner test repeats this one, so the null branch is never taken. An existing list
            // is reused through newinstance.
            if (JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_41(ctx)) {
                obj.setTicketNumberList(
                    !JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_41(ctx) ?
                        (List)null :
                        JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_42(
                            JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(
                                obj.getTicketNumberList(), ctx), ctx));
            }
            else if (ctx.isAt(null, "Ticketless"))
            {
                // The Ticketless element's text becomes the value, and the ticketless alternative
                // is selected.
                obj.setInExchangeForTicketTicketless(
                    ctx.parseElementText(null, "Ticketless"));
            }
            ctx.parsePastCurrentEndTag(null, "InExchangeForTicket");
            ctx.popObject();
            return (InExchangeForTicket)obj;
        }

        public static void JiBX_binding_FlightPriceRQ_marshal_1_0(InExchangeForTicket obj,
                                                                  MarshallingContext ctx)
            throws JiBXException
        {
            ctx.pushObject(obj);
            MarshallingContext ctx2 = ctx.startTag(0, "InExchangeForTicket");
            // The ticket list is written whenever it is non-null, whatever the selection. It
            // defaults to empty, so it normally adds nothing when Ticketless was chosen.
            List ticketNumberList = obj.getTicketNumberList();
            if (ticketNumberList != null) {
                JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_83(ticketNumberList, ctx);
            }
            // Ticketless is written only when it is the selected alternative, even if its string
            // field holds a value.
            if (obj.ifInExchangeForTicketTicketless()) {
                ctx2 = ctx2.element(0, "Ticketless",
                    obj.getInExchangeForTicketTicketless());
            }
            ctx2.endTag(0, "InExchangeForTicket");
            ctx.popObject();
        }

        public static class TicketNumber implements Serializable
        {
            private BigInteger integer;
            private String source;
            private String travelerID;
            private String paxType;

            public BigInteger getInteger()
            {
                return integer;
            }

            public void setInteger(BigInteger integer_)
            {
                integer = integer_;
            }

            public String getSource()
            {
                return source;
            }

            public void setSource(String source_)
            {
                source = source_;
            }

            public String getTravelerID()
            {
                return travelerID;
            }

            public void setTravelerID(String travelerID_)
            {
                travelerID = travelerID_;
            }

            public String getPaxType() {
                return paxType;
            }
            public void setPaxType(String paxType) {
                this.paxType = paxType;
            }

            /**
             * Reuses an existing TicketNumber when one is passed in. A new instance is created
             * only when value is null.
             */
            public static TicketNumber JiBX_binding_FlightPriceRQ_newinstance_1_0(TicketNumber value,
                                                                                  UnmarshallingContext ctx)
                throws JiBXException
            {
                if (value == null) {
                    value = new TicketNumber();
                }
                return (TicketNumber)value;
            }

            public static TicketNumber JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(TicketNumber obj,
                                                                                    UnmarshallingContext ctx)
                throws JiBXException
            {
                ctx.pushTrackedObject(obj);
                // Source, TravelerID and PaxType are all required attributes. A missing one raises
                // JiBXException instead of producing null.
                obj.setSource(ctx.attributeText(null, "Source"));
                obj.setTravelerID(ctx.attributeText(null, "TravelerID"));
                obj.setPaxType(ctx.attributeText(null, "PaxType"));
                ctx.popObject();
                return (TicketNumber)obj;
            }

            public static TicketNumber JiBX_binding_FlightPriceRQ_unmarshal_1_0(TicketNumber obj,
                                                                                UnmarshallingContext ctx)
                throws JiBXException
            {
                ctx.pushObject(obj);
                // The element content is trimmed before parsing. Non-numeric text throws
                // NumberFormatException from BigInteger. For example, " 123 " parses to 123.
                String text = WhitespaceConversions.trim(ctx.parseContentText());
                obj.setInteger(text == null ? null : new BigInteger(text));
                ctx.popObject();
                return (TicketNumber)obj;
            }

            public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(TicketNumber obj,
                                                                          MarshallingContext ctx)
                throws JiBXException
            {
                ctx.pushObject(obj);
                // All three attributes are written unconditionally, so each should be non-null
                // before marshalling.
                ctx.attribute(0, "Source", obj.getSource()).attribute(0, "TravelerID",
                    obj.getTravelerID()).attribute(0, "PaxType", obj.getPaxType());
                ctx.popObject();
            }

            public static void JiBX_binding_FlightPriceRQ_marshal_1_0(TicketNumber obj,
                                                                      MarshallingContext ctx)
                throws JiBXException
            {
                ctx.pushObject(obj);
                // integer must be set before marshalling; a null value throws
                // NullPointerException.
                ctx.writeContent(obj.getInteger().toString());
                ctx.popObject();
            }
        }
    }
}
