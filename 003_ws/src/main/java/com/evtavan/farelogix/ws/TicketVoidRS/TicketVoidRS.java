/*
 * Holds a ticket void response and converts it to and from XML through the JiBX runtime. The
 * top-level object carries optional standard payload attributes, an optional info group and an
 * optional Sequence. The Sequence holds a list of Ticket entries plus an optional OriginalTicket.
 * For each type, static newinstance hooks reuse an object passed in, or create one when given
 * null, and static attribute and content hooks read or write it. Reading and writing mirror each
 * other: children are handled in a fixed order, and each read or write pass pushes its object onto
 * the context stack and pops it before returning.
 */
package com.evtavan.farelogix.ws.TicketVoidRS;

import com.evtavan.farelogix.ws.CommonTypes.InfoGroup;
import com.evtavan.farelogix.ws.CommonTypes.PayloadStdAttributes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * TicketVoidRS class
 */
public class TicketVoidRS implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Field infoGroup
     */
    private InfoGroup infoGroup;
    /**
     * Field sequence
     */
    private Sequence sequence;
    /**
     * Field payloadStdAttributes
     */
    private PayloadStdAttributes payloadStdAttributes;
    /**
     * Field JiBX_bindingList
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.TicketVoidRS.JiBX_binding_TicketVoidRSFactory|";

    /**
     * Constructor
     */
    public TicketVoidRS() {
        // Leaves all three fields null; on reading, each one stays or becomes null when its part
        // is absent from the XML.
        super();
    }

    /**
     * Get infoGroup
     *
     * @return infoGroup
     */
    public InfoGroup getInfoGroup() {
        return infoGroup;
    }

    /**
     * Set infoGroup
     *
     * @param infoGroup infoGroup
     */
    public void setInfoGroup(InfoGroup infoGroup) {
        this.infoGroup = infoGroup;
    }

    /**
     * Get sequence
     *
     * @return sequence
     */
    public Sequence getSequence() {
        return sequence;
    }

    /**
     * Set sequence
     *
     * @param sequence sequence
     */
    public void setSequence(Sequence sequence) {
        this.sequence = sequence;
    }

    /**
     * Get payloadStdAttributes
     *
     * @return payloadStdAttributes
     */
    public PayloadStdAttributes getPayloadStdAttributes() {
        return payloadStdAttributes;
    }

    /**
     * Set payloadStdAttributes
     *
     * @param payloadStdAttributes payloadStdAttributes
     */
    public void setPayloadStdAttributes(PayloadStdAttributes payloadStdAttributes) {
        this.payloadStdAttributes = payloadStdAttributes;
    }

    /**
     * Returns the given instance, or a new one if it is null.
     */
    public static TicketVoidRS JiBX_binding_TicketVoidRS_newinstance_1_0(TicketVoidRS response, UnmarshallingContext ctx) throws JiBXException {
        // Reuses an existing object so that the attribute pass and the content pass can fill the
        // same instance; a new one is created only for null.
        if (response == null) {
            response = new TicketVoidRS();
        }
        return response;
    }

    /**
     * Reads the attributes of the response element.
     */
    public static TicketVoidRS JiBX_binding_TicketVoidRS_unmarshalAttr_1_0(TicketVoidRS response, UnmarshallingContext ctx) throws JiBXException {
        // The response stays on the context stack while the shared payload attributes are read,
        // and it is popped before returning so the push and pop stay balanced.
        ctx.pushTrackedObject(response);
        // When attrTest finds none of the standard payload attributes on the element, the field is
        // set to null, which discards any earlier value. Otherwise the existing
        // PayloadStdAttributes is reused, or a new one is created, and then filled from the
        // attributes.
        response.setPayloadStdAttributes(!PayloadStdAttributes.JiBX_binding_CommonTypes_attrTest_1_0(ctx) ? null : PayloadStdAttributes.JiBX_binding_CommonTypes_unmarshalAttr_1_0(PayloadStdAttributes.JiBX_binding_CommonTypes_newinstance_1_0(response.getPayloadStdAttributes(), ctx), ctx));
        ctx.popObject();
        return response;
    }

    /**
     * Reads the content of the response element.
     */
    public static TicketVoidRS JiBX_binding_TicketVoidRS_unmarshal_1_0(TicketVoidRS response, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(response);

        InfoGroup group;
        // The InfoGroup unmarshaller is looked up by class name in the context. If it reports that
        // its element is not present, the field is cleared instead of attempting a read.
        if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.InfoGroup").isPresent(ctx)) {
            group = null;
        }
        else {
            // Passing the current value lets the unmarshaller fill an existing InfoGroup rather
            // than always building a new one.
            InfoGroup infoGroup = response.getInfoGroup();
            IUnmarshaller unmarshaller = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.InfoGroup");

            group = (InfoGroup) unmarshaller.unmarshal(infoGroup, ctx);
        }

        response.setInfoGroup(group);
        // Runs after the info group because content is read in document order. The Sequence is
        // read only when its test finds ticket content or an OriginalTicket element next;
        // otherwise the field becomes null. For example, a response whose only remaining child is
        // OriginalTicket still yields a Sequence with that original ticket set.
        response.setSequence(!Sequence.JiBX_binding_TicketVoidRS_test_1_0(ctx) ? null : Sequence.JiBX_binding_TicketVoidRS_unmarshal_1_0(Sequence.JiBX_binding_TicketVoidRS_newinstance_1_0(response.getSequence(), ctx), ctx));
        ctx.popObject();
        return response;
    }

    /**
     * Unmarshal method
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // Delegates to the unmarshaller registered under this class name and passes this instance
        // as the object to fill.
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.TicketVoidRS.TicketVoidRS").unmarshal(this, ctx);
    }

    /**
     * Return class name
     *
     * @return class name
     */
    public String JiBX_getName() {
        // Returns the same fully qualified name that marshal and unmarshal use as the lookup key
        // in the context.
        return "com.evtavan.farelogix.ws.TicketVoidRS.TicketVoidRS";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.TicketVoidRS.TicketVoidRS";
    }

    /**
     * Writes the attributes of the response element.
     */
    public static void JiBX_binding_TicketVoidRS_marshalAttr_1_0(TicketVoidRS response, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(response);

        // Payload attributes are written only when set, so a null field emits no attributes at
        // all. This matches the read side, which sets null when attrTest finds none.
        PayloadStdAttributes payloadStdAttributes = response.getPayloadStdAttributes();
        if (payloadStdAttributes != null) {
            PayloadStdAttributes.JiBX_binding_CommonTypes_marshalAttr_1_0(payloadStdAttributes, ctx);
        }
        ctx.popObject();
    }

    /**
     * Writes the content of the response element.
     */
    public static void JiBX_binding_TicketVoidRS_marshal_1_0(TicketVoidRS response, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(response);

        // Children are written in the order the content pass reads them, info group first and then
        // the sequence; null parts are skipped entirely.
        if (response.getInfoGroup() != null) {
            InfoGroup infoGroup = response.getInfoGroup();

            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.InfoGroup").marshal(infoGroup, ctx);
        }

        Sequence sequence = response.getSequence();
        if (sequence != null) {
            Sequence.JiBX_binding_TicketVoidRS_marshal_1_0(sequence, ctx);
        }
        ctx.popObject();
    }

    /**
     * Marshal method
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        // The context must come from a binding that registers a marshaller under this class name,
        // because the lookup is by that string.
        ctx.getMarshaller("com.evtavan.farelogix.ws.TicketVoidRS.TicketVoidRS").marshal(this, ctx);
    }

    public static class Sequence implements Serializable {
        /**
         * Field ticketList
         */
        private List<Ticket> ticketList;
        /**
         * Field originalTicket
         */
        private OriginalTicket originalTicket;

        /**
         * Constructor
         */
        public Sequence() {
            super();
            // The list starts empty, so getTicketList is non-null on a freshly built Sequence.
            // setTicketList and the unmarshal pass can still replace it, including with null.
            ticketList = new ArrayList<Ticket>();
        }

        /**
         * Get ticketList
         *
         * @return ticketList
         */
        public List<Ticket> getTicketList() {
            return ticketList;
        }

        /**
         * Set ticketList
         *
         * @param ticketList ticketList
         */
        public void setTicketList(List<Ticket> ticketList) {
            this.ticketList = ticketList;
        }

        /**
         * Get originalTicket
         *
         * @return originalTicket
         */
        public OriginalTicket getOriginalTicket() {
            return originalTicket;
        }

        /**
         * Set originalTicket
         *
         * @param originalTicket originalTicket
         */
        public void setOriginalTicket(OriginalTicket originalTicket) {
            this.originalTicket = originalTicket;
        }

        /**
         * Checks whether the parser is positioned at content of this sequence.
         */
        public static boolean JiBX_binding_TicketVoidRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            // True when the adapter detects ticket content at the current position, or when the
            // parser is at an OriginalTicket start tag. Either part alone is therefore enough for
            // a Sequence to be created.
            return JiBX_binding_TicketVoidRSMungeAdapter.JiBX_binding_TicketVoidRS_test_1_0(ctx) || ctx.isAt(null, "OriginalTicket");
        }

        /**
         * Returns the given instance, or a new one if it is null.
         */
        public static Sequence JiBX_binding_TicketVoidRS_newinstance_1_0(Sequence sequence, UnmarshallingContext ctx) throws JiBXException {
            if (sequence == null) {
                sequence = new Sequence();
            }
            return sequence;
        }

        /**
         * Reads the tickets and the optional original ticket.
         */
        public static Sequence JiBX_binding_TicketVoidRS_unmarshal_1_0(Sequence sequence, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(sequence);

            {

                List ticketList;
                ticketList = sequence.getTicketList();

                // The adapter receives the current list, possibly the empty one made by the
                // constructor. Its result replaces the field, so after reading the list is
                // whatever the adapter returns.
                ticketList = JiBX_binding_TicketVoidRSMungeAdapter.JiBX_binding_TicketVoidRS_newinstance_1_0(ticketList, ctx);
                ticketList = JiBX_binding_TicketVoidRSMungeAdapter.JiBX_binding_TicketVoidRS_unmarshal_1_0(ticketList, ctx);

                sequence.setTicketList(ticketList);
            }

            // OriginalTicket is optional. Only its outer start and end tags are consumed here; the
            // nested Ticket inside is parsed by OriginalTicket's own pass. For example, an
            // OriginalTicket whose Ticket has Number X and ResetStatus Y leaves ticketNumber as X
            // and ticketResetStatus as Y.
            if (ctx.isAt(null, "OriginalTicket")) {
                ctx.parsePastStartTag(null, "OriginalTicket");

                OriginalTicket originalTicket;
                originalTicket = sequence.getOriginalTicket();

                originalTicket = OriginalTicket.JiBX_binding_TicketVoidRS_newinstance_1_0(originalTicket, ctx);
                originalTicket = OriginalTicket.JiBX_binding_TicketVoidRS_unmarshal_1_0(originalTicket, ctx);
                sequence.setOriginalTicket(originalTicket);
                ctx.parsePastCurrentEndTag(null, "OriginalTicket");
            }
            else {
                // An absent element clears any original ticket left over from earlier use of a
                // reused Sequence.
                sequence.setOriginalTicket((OriginalTicket) null);
            }
            ctx.popObject();
            return sequence;
        }

        /**
         * Writes the tickets and the original ticket, if present.
         */
        public static void JiBX_binding_TicketVoidRS_marshal_1_0(Sequence sequence, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(sequence);

            {
                List tickets;
                tickets = sequence.getTicketList();
                // Tickets are written before OriginalTicket, which is the order the read side
                // expects.
                JiBX_binding_TicketVoidRSMungeAdapter.JiBX_binding_TicketVoidRS_marshal_1_0(tickets, ctx);
            }

            if (sequence.getOriginalTicket() != null) {
                OriginalTicket originalTicket = sequence.getOriginalTicket();

                // The wrapper tags are written here, mirroring the read side that consumes them
                // around OriginalTicket's own pass.
                ctx.startTag(0, "OriginalTicket");
                OriginalTicket.JiBX_binding_TicketVoidRS_marshal_1_0(originalTicket, ctx);
                ctx.endTag(0, "OriginalTicket");
            }
            ctx.popObject();
        }

        public static class Ticket implements Serializable {
            /**
             * Field ESAC
             */
            private String ESAC;
            /**
             * Field docType
             */
            private String docType;
            /**
             * Field number
             */
            private String number;

            /**
             * Get ESAC
             *
             * @return ESAC
             */
            public String getESAC() {
                return ESAC;
            }

            /**
             * Set ESAC
             *
             * @param ESAC ESAC
             */
            public void setESAC(String ESAC) {
                this.ESAC = ESAC;
            }

            /**
             * Get docType
             *
             * @return docType
             */
            public String getDocType() {
                return docType;
            }

            /**
             * Set docType
             *
             * @param docType docType
             */
            public void setDocType(String docType) {
                this.docType = docType;
            }

            /**
             * Get number
             *
             * @return number
             */
            public String getNumber() {
                return number;
            }

            /**
             * Set number
             *
             * @param number number
             */
            public void setNumber(String number) {
                this.number = number;
            }

            /**
             * Returns the given instance, or a new one if it is null.
             */
            public static Ticket JiBX_binding_TicketVoidRS_newinstance_1_0(Ticket ticket, UnmarshallingContext ctx) throws JiBXException {
                // Same reuse rule as the other newinstance hooks: only null leads to a new Ticket.
                if (ticket == null) {
                    ticket = new Ticket();
                }
                return ticket;
            }

            /**
             * Reads the required DocType and Number attributes.
             */
            public static Ticket JiBX_binding_TicketVoidRS_unmarshalAttr_1_0(Ticket ticket, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(ticket);

                {
                    String docType;
                    // attributeText without a default treats the attribute as required, so a
                    // Ticket missing DocType or Number fails with a JiBXException.
                    docType = ctx.attributeText(null, "DocType");

                    ticket.setDocType(docType);
                }

                {
                    String number;
                    number = ctx.attributeText(null, "Number");

                    ticket.setNumber(number);
                }
                ctx.popObject();
                return ticket;
            }

            /**
             * Reads the optional ESAC element and the VoidSuccessful marker.
             */
            public static Ticket JiBX_binding_TicketVoidRS_unmarshal_1_0(Ticket ticket, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushObject(ticket);

                {
                    String esac;
                    // The null default makes ESAC optional: when the element is missing, the field
                    // becomes null instead of raising an error.
                    esac = ctx.parseElementText(null, "ESAC", null);

                    ticket.setESAC(esac);
                }

                // VoidSuccessful must be present and is skipped as a whole. Its content is not
                // stored, so a Ticket that parsed successfully implies the element was there.
                ctx.parsePastElement(null, "VoidSuccessful");
                ctx.popObject();
                return ticket;
            }

            /**
             * Writes the DocType and Number attributes.
             */
            public static void JiBX_binding_TicketVoidRS_marshalAttr_1_0(Ticket ticket, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(ticket);

                {
                    String docType;
                    docType = ticket.getDocType();

                    // Attributes are written under the same names the read side requires, DocType
                    // then Number.
                    ctx.attribute(0, "DocType", docType);
                }

                {
                    String number;
                    number = ticket.getNumber();

                    ctx.attribute(0, "Number", number);
                }
                ctx.popObject();
            }

            /**
             * Writes the optional ESAC element and an empty VoidSuccessful element.
             */
            public static void JiBX_binding_TicketVoidRS_marshal_1_0(Ticket ticket, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(ticket);

                // ESAC is written only when set, which round-trips with the null default used on
                // the read side.
                if (ticket.getESAC() != null) {
                    String esac;
                    esac = ticket.getESAC();

                    ctx.element(0, "ESAC", esac);
                }

                // An empty VoidSuccessful element is written for every Ticket, since reading fails
                // without it.
                ctx.startTagAttributes(0, "VoidSuccessful").closeStartEmpty();
                ctx.popObject();
            }
        }

        public static class OriginalTicket implements Serializable {
            /**
             * Field ticketResetStatus
             */
            private String ticketResetStatus;
            /**
             * Field ticketNumber
             */
            private String ticketNumber;

            /**
             * Get ticketResetStatus
             *
             * @return ticketResetStatus
             */
            public String getTicketResetStatus() {
                return ticketResetStatus;
            }

            /**
             * Set ticketResetStatus
             *
             * @param ticketResetStatus ticketResetStatus
             */
            public void setTicketResetStatus(String ticketResetStatus) {
                this.ticketResetStatus = ticketResetStatus;
            }

            /**
             * Get ticketNumber
             *
             * @return ticketNumber
             */
            public String getTicketNumber() {
                return ticketNumber;
            }

            /**
             * Set ticketNumber
             *
             * @param ticketNumber ticketNumber
             */
            public void setTicketNumber(String ticketNumber) {
                this.ticketNumber = ticketNumber;
            }

            /**
             * Returns the given instance, or a new one if it is null.
             */
            public static OriginalTicket JiBX_binding_TicketVoidRS_newinstance_1_0(OriginalTicket originalTicket, UnmarshallingContext ctx) throws JiBXException {
                if (originalTicket == null) {
                    originalTicket = new OriginalTicket();
                }
                return originalTicket;
            }

            /**
             * Reads the nested Ticket element with its Number attribute and ResetStatus.
             */
            public static OriginalTicket JiBX_binding_TicketVoidRS_unmarshal_1_0(OriginalTicket originalTicket, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(originalTicket);

                // Advances to the inner Ticket start tag without consuming it, because its Number
                // attribute can only be read while the parser sits on that tag.
                ctx.parseToStartTag(null, "Ticket");

                {
                    String ticketNumber;
                    ticketNumber = ctx.attributeText(null, "Number");

                    originalTicket.setTicketNumber(ticketNumber);
                }
                // The start tag is consumed only after the attribute has been read; this moves the
                // parser into the Ticket's content.
                ctx.parsePastStartTag(null, "Ticket");

                {
                    String resetStatus;
                    // With no default value given, ResetStatus is required inside the inner
                    // Ticket, and a missing element fails the read.
                    resetStatus = ctx.parseElementText(null, "ResetStatus");

                    originalTicket.setTicketResetStatus(resetStatus);
                }

                // Closes the inner Ticket only; the surrounding OriginalTicket end tag is left for
                // the Sequence pass.
                ctx.parsePastCurrentEndTag(null, "Ticket");
                ctx.popObject();
                return originalTicket;
            }

            /**
             * Writes the nested Ticket element with its Number attribute and ResetStatus.
             */
            public static void JiBX_binding_TicketVoidRS_marshal_1_0(OriginalTicket originalTicket, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(originalTicket);

                // The Number attribute must be added before closeStartContent finishes the start
                // tag, which is why the calls are chained in this order.
                ctx.startTagAttributes(0, "Ticket").attribute(0, "Number", originalTicket.getTicketNumber()).closeStartContent();
                {
                    String resetStatus;
                    resetStatus = originalTicket.getTicketResetStatus();

                    ctx.element(0, "ResetStatus", resetStatus);
                }

                // The end tag balances the start tag above, so the outer OriginalTicket tag
                // written by Sequence stays well nested.
                ctx.endTag(0, "Ticket");
                ctx.popObject();
            }
        }
    }
}
