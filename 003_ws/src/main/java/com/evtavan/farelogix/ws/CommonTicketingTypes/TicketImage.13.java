package com.evtavan.farelogix.ws.CommonTicketingTypes;
import com.evtavan.farelogix.ws.CommonTypes.CurrencyCode;

import java.io.Serializable;
import java.math.BigInteger;
import java.sql.Time;
import java.util.ArrayList;
import java.util.Date;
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

/**
 * Ticket image with the nested ticket, ticket number, exchange document,
 * change fee and credit amount types, with their JiBX binding methods
 * for reading and writing XML.
 */
public class TicketImage implements Serializable, IUnmarshallable, IMarshallable
{
    /**
     * Holder for the nested binding types. The static methods are called by the JiBX binding, with
     * separate passes for attributes and content, and each marshal method keeps the same field
     * order as its unmarshal counterpart.
     */
    public static class Sequence implements Serializable
    {
        public static class Ticket implements Serializable
        {
            private List<Integer> couponNumberList = new ArrayList<>();

            public List<Integer> getCouponNumberList() {
                return couponNumberList;
            }

            public void setCouponNumberList(List<Integer> couponNumberList) {
                this.couponNumberList = couponNumberList;
            }
            private String number;

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }
            private String ticketAmount;

            public String getTicketAmount() {
                return ticketAmount;
            }

            public void setTicketAmount(String ticketAmount) {
                this.ticketAmount = ticketAmount;
            }

            /**
             * Reuses the supplied instance when one exists, so unmarshalling into an existing
             * object updates it in place. A new Ticket is created only when the argument is null.
             */
            static public Ticket JiBX_binding_CommonTicketingTypes_newinstance_1_0(Ticket instance,
                                                                                   UnmarshallingContext ctx) throws JiBXException
            {
                if (instance == null) {
                    instance = new Ticket();
                }
                return instance;
            }

            static public Ticket JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Ticket instance,
                                                                                     UnmarshallingContext ctx) throws JiBXException
            {
                // The tracked push registers the object with the context while attributes are
                // read. It is popped before the content unmarshal pushes it again.
                ctx.pushTrackedObject(instance);
                // Number is required, because the two-argument attributeText has no default, while
                // TicketAmount falls back to null when absent.
                instance.setNumber(ctx.attributeText(null, "Number"));
                instance.setTicketAmount(ctx.attributeText(null, "TicketAmount", null));
                ctx.popObject();
                return instance;
            }

            static public Ticket JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Ticket instance,
                                                                                 UnmarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(instance);
                // When the test finds no coupon number list at the current position, the list is
                // set to null rather than left empty. Marshalling then skips it, so a missing list
                // round-trips as absent, not as an empty element.
                instance.setCouponNumberList(!JiBX_binding_CommonTicketingTypesMungeAdapter.
                        JiBX_binding_CommonTicketingTypes_test_1_24(ctx) ? null :
                        JiBX_binding_CommonTicketingTypesMungeAdapter.
                                JiBX_binding_CommonTicketingTypes_unmarshal_1_137(
                                        JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(
                                                instance.getCouponNumberList(), ctx), ctx));
                ctx.popObject();
                return instance;
            }

            static public void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Ticket instance,
                                                                                 MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(instance);
                MarshallingContext mCtx1 = ctx;
                // Number is always written. TicketAmount is emitted only when set, which matches
                // its optional read in unmarshalAttr.
                mCtx1 = mCtx1.attribute(0, "Number", instance.getNumber());
                if (instance.getTicketAmount() != null) {
                    mCtx1.attribute(0, "TicketAmount", instance.getTicketAmount());
                }
                ctx.popObject();
            }

            static public void JiBX_binding_CommonTicketingTypes_marshal_1_0(Ticket instance,
                                                                             MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(instance);
                List array1 = instance.getCouponNumberList();
                if (array1 != null) {
                    JiBX_binding_CommonTicketingTypesMungeAdapter.
                            JiBX_binding_CommonTicketingTypes_marshal_1_163(array1, ctx);
                }
                ctx.popObject();
            }
        }

        public static class TicketNumber implements Serializable
        {
            private String string;

            public String getString() {
                return string;
            }

            public void setString(String string) {
                this.string = string;
            }
            private BigInteger ticketAmount;

            public BigInteger getTicketAmount() {
                return ticketAmount;
            }

            public void setTicketAmount(BigInteger ticketAmount) {
                this.ticketAmount = ticketAmount;
            }
            private java.sql.Date ticketDate;

            public java.sql.Date getTicketDate() {
                return ticketDate;
            }

            public void setTicketDate(java.sql.Date ticketDate) {
                this.ticketDate = ticketDate;
            }
            private Time ticketTime;

            public Time getTicketTime() {
                return ticketTime;
            }

            public void setTicketTime(Time ticketTime) {
                this.ticketTime = ticketTime;
            }

            static public TicketNumber JiBX_binding_CommonTicketingTypes_newinstance_1_0(TicketNumber instance,
                                                                                         UnmarshallingContext ctx) throws JiBXException
            {
                if (instance == null) {
                    instance = new TicketNumber();
                }
                return instance;
            }

            static public TicketNumber JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(TicketNumber instance,
                                                                                           UnmarshallingContext ctx) throws JiBXException
            {
                String value;
                ctx.pushTrackedObject(instance);
                // Each optional attribute is trimmed before conversion. A missing attribute yields
                // null, and a present but non-numeric TicketAmount makes the BigInteger
                // constructor throw.
                value = WhitespaceConversions.trim(ctx.attributeText(null, "TicketAmount", null));
                instance.setTicketAmount(value == null ? null : new BigInteger(value));
                value = WhitespaceConversions.trim(ctx.attributeText(null, "TicketDate", null));
                instance.setTicketDate(value == null ? null : Utility.deserializeSqlDate(value));
                value = WhitespaceConversions.trim(ctx.attributeText(null, "TicketTime", null));
                instance.setTicketTime(value == null ? null : Utility.deserializeSqlTime(value));
                ctx.popObject();
                return instance;
            }

            static public TicketNumber JiBX_binding_CommonTicketingTypes_unmarshal_1_0(TicketNumber instance,
                                                                                       UnmarshallingContext ctx) throws JiBXException
            {
                {
                    ctx.pushObject(instance);
                    // The element's text content becomes the string value. The attributes are
                    // handled separately in unmarshalAttr, which the binding runs on the same
                    // start tag.
                    instance.setString(ctx.parseContentText());
                    ctx.popObject();
                }
                return instance;
            }

            static public void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(TicketNumber instance,
                                                                                 MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(instance);
                MarshallingContext mCtx1 = ctx;
                // Each attribute is written only when non-null, mirroring the optional reads, so
                // an unset field produces no attribute instead of an empty one.
                if (instance.getTicketAmount() != null) {
                    mCtx1 = mCtx1.attribute(0, "TicketAmount",
                            instance.getTicketAmount().toString());
                }
                if (instance.getTicketDate() != null) {
                    mCtx1 = mCtx1.attribute(0, "TicketDate",
                            Utility.serializeSqlDate(instance.getTicketDate()));
                }
                if (instance.getTicketTime() != null) {
                    mCtx1.attribute(0, "TicketTime",
                            Utility.serializeSqlTime(instance.getTicketTime()));
                }
                ctx.popObject();
            }

            static public void JiBX_binding_CommonTicketingTypes_marshal_1_0(TicketNumber instance,
                                                                             MarshallingContext ctx) throws JiBXException
            {
                {
                    ctx.pushObject(instance);
                    // The string is written as element content after the attributes emitted by
                    // marshalAttr.
                    ctx.writeContent(instance.getString());
                    ctx.popObject();
                }
            }
        }

        public static class ExchangeDocuments implements Serializable
        {
            private List<DocumentDetails> documentDetailList = new ArrayList<>();

            public List<DocumentDetails> getDocumentDetailList() {
                return documentDetailList;
            }

            public void setDocumentDetailList(List<DocumentDetails> documentDetailList) {
                this.documentDetailList = documentDetailList;
            }

            static public ExchangeDocuments JiBX_binding_CommonTicketingTypes_newinstance_1_0(ExchangeDocuments instance,
                                                                                             UnmarshallingContext ctx) throws JiBXException
            {
                if (instance == null) {
                    instance = new ExchangeDocuments();
                }
                return instance;
            }

            static public ExchangeDocuments JiBX_binding_CommonTicketingTypes_unmarshal_1_0(ExchangeDocuments instance,
                                                                                            UnmarshallingContext ctx) throws JiBXException
            {
                ctx.pushTrackedObject(instance);
                // The existing list is passed in and reused when present, so parsed details are
                // added to whatever list the instance already holds. The adapter is called
                // unconditionally, so the details are read without testing for their presence
                // first.
                instance.setDocumentDetailList(JiBX_binding_CommonTicketingTypesMungeAdapter.
                        JiBX_binding_CommonTicketingTypes_unmarshal_1_140(JiBX_binding_CommonTicketingTypesMungeAdapter.
                                JiBX_binding_CommonTicketingTypes_newinstance_1_0(
                                        instance.getDocumentDetailList(), ctx), ctx));
                ctx.popObject();
                return instance;
            }

            static public void JiBX_binding_CommonTicketingTypes_marshal_1_0(ExchangeDocuments instance,
                                                                             MarshallingContext ctx) throws JiBXException
            {
                List array1;
                ctx.pushObject(instance);
                array1 = instance.getDocumentDetailList();
                // The list is handed to the adapter without a null check, unlike the coupon list
                // in Ticket; setting a null document detail list leaves the null handling to the
                // adapter.
                JiBX_binding_CommonTicketingTypesMungeAdapter.
                        JiBX_binding_CommonTicketingTypes_marshal_1_166(array1, ctx);
                ctx.popObject();
            }

            public static class DocumentDetails implements Serializable {
                private CreditAmount creditAmount;

                public CreditAmount getCreditAmount() {
                    return creditAmount;
                }

                public void setCreditAmount(CreditAmount creditAmount) {
                    this.creditAmount = creditAmount;
                }
                private String docNumber;

                public String getDocNumber() {
                    return docNumber;
                }

                public void setDocNumber(String docNumber) {
                    this.docNumber = docNumber;
                }
                private String docIssuePlace;

                public String getDocIssuePlace() {
                    return docIssuePlace;
                }

                public void setDocIssuePlace(String docIssuePlace) {
                    this.docIssuePlace = docIssuePlace;
                }
                private java.sql.Date docIssueDate;

                public java.sql.Date getDocIssueDate() {
                    return docIssueDate;
                }

                public void setDocIssueDate(java.sql.Date docIssueDate) {
                    this.docIssueDate = docIssueDate;
                }

                static public DocumentDetails
                JiBX_binding_CommonTicketingTypes_newinstance_1_0(DocumentDetails instance, UnmarshallingContext ctx)
                        throws JiBXException {
                    if (instance == null) {
                        instance = new DocumentDetails();
                    }
                    return instance;
                }

                static public DocumentDetails
                JiBX_binding_CommonTicketingTypes_unmarshal_1_0(DocumentDetails instance, UnmarshallingContext ctx)
                        throws JiBXException
                {
                    String value;
                    ctx.pushTrackedObject(instance);
                    // CreditAmount is optional. When it is absent the field is cleared to null, so
                    // a reused instance does not keep a value from an earlier parse. The opening
                    // and closing tags are consumed here, and the nested unmarshaller reads only
                    // the content.
                    if (ctx.isAt(null, "CreditAmount")) {
                        ctx.parsePastStartTag(null, "CreditAmount");
                        instance.setCreditAmount(CreditAmount.
                                JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
                                        CreditAmount.JiBX_binding_CommonTicketingTypes_newinstance_1_0(
                                                instance.getCreditAmount(), ctx), ctx));
                        ctx.parsePastCurrentEndTag(null, "CreditAmount");
                    } else {
                        instance.setCreditAmount((CreditAmount)null);
                    }
                    // DocNumber is read with the two-argument form and is therefore required,
                    // while DocIssuePlace and DocIssueDate default to null when missing. The
                    // marshal method writes them in the same order, because the element sequence
                    // must match.
                    instance.setDocNumber(ctx.parseElementText(null, "DocNumber"));
                    instance.setDocIssuePlace(ctx.parseElementText(null, "DocIssuePlace", null));
                    // The date text is trimmed before parsing, so surrounding whitespace in the
                    // element does not break the SQL date conversion. A missing element gives null
                    // rather than an error.
                    value = WhitespaceConversions.trim(ctx.parseElementText(null, "DocIssueDate", null));
                    instance.setDocIssueDate(value == null ? null : Utility.deserializeSqlDate(value));
                    ctx.popObject();
                    return instance;
                }

                static public void JiBX_binding_CommonTicketingTypes_marshal_1_0(DocumentDetails instance,
                                                                                 MarshallingContext ctx) throws JiBXException
                {
                    CreditAmount obj1;
                    ctx.pushObject(instance);
                    obj1 = instance.getCreditAmount();
                    if (obj1 != null) {
                        ctx.startTag(0, "CreditAmount");
                        CreditAmount.JiBX_binding_CommonTicketingTypes_marshal_1_0(obj1, ctx);
                        ctx.endTag(0, "CreditAmount");
                    }
                    MarshallingContext mCtx1 = ctx;
                    mCtx1 = mCtx1.element(0, "DocNumber", instance.getDocNumber());
                    if (instance.getDocIssuePlace() != null) {
                        mCtx1 = mCtx1.element(0, "DocIssuePlace", instance.getDocIssuePlace());
                    }
                    if (instance.getDocIssueDate() != null) {
                        mCtx1.element(0, "DocIssueDate",
                                Utility.serializeSqlDate(instance.getDocIssueDate()));
                    }
                    ctx.popObject();
                }

                /**
                 * Credit amount of an exchange document, made up of a currency code and two
                 * whole-number amounts, all of which are required in the XML.
                 */
                public static class CreditAmount implements Serializable{
                    private CurrencyCode currencyCode;

                    public CurrencyCode getCurrencyCode() {
                        return currencyCode;
                    }

                    public void setCurrencyCode(CurrencyCode currencyCode) {
                        this.currencyCode = currencyCode;
                    }

                    private BigInteger docAmount;

                    public BigInteger getDocAmount() {
                        return docAmount;
                    }

                    public void setDocAmount(BigInteger docAmount) {
                        this.docAmount = docAmount;
                    }
                    private BigInteger docAmountUsed;

                    public BigInteger getDocAmountUsed() {
                        return docAmountUsed;
                    }

                    public void setDocAmountUsed(BigInteger docAmountUsed) {
                        this.docAmountUsed = docAmountUsed;
                    }

                    static public CreditAmount
                    JiBX_binding_CommonTicketingTypes_newinstance_1_0(CreditAmount instance, UnmarshallingContext ctx)
                            throws JiBXException
                    {
                        if (instance == null) {
                            instance = new CreditAmount();
                        }
                        return instance;
                    }

                    static public CreditAmount
                    JiBX_binding_CommonTicketingTypes_unmarshal_1_0(CreditAmount instance, UnmarshallingContext ctx)
                            throws JiBXException
                    {
                        String value;
                        ctx.pushTrackedObject(instance);
                        CurrencyCode obj1 = instance.getCurrencyCode();
                        // The currency code is read through the unmarshaller registered for
                        // CurrencyCode, passing the current value so the existing object can be
                        // reused. It must come before DocAmount, because the elements are parsed
                        // in document order.
                        instance.setCurrencyCode((CurrencyCode)((IUnmarshallingContext)ctx).
                                getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").unmarshal(
                                obj1, ctx));
                        // Both amount elements are required. Their text is trimmed and parsed as
                        // whole numbers, so a value with a fraction such as "12.50" fails in the
                        // BigInteger constructor.
                        value = WhitespaceConversions.trim(ctx.parseElementText(null, "DocAmount"));
                        instance.setDocAmount(value == null ? null : new BigInteger(value));
                        value = WhitespaceConversions.trim(ctx.parseElementText(null, "DocAmountUsed"));
                        instance.setDocAmountUsed(value == null ? null : new BigInteger(value));
                        ctx.popObject();
                        return instance;
                    }

                    static public void JiBX_binding_CommonTicketingTypes_marshal_1_0(CreditAmount instance,
                                                                                     MarshallingContext ctx) throws JiBXException
                    {
                        ctx.pushObject(instance);
                        CurrencyCode obj1 = instance.getCurrencyCode();
                        ((IMarshallingContext)ctx).
                                getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").marshal(obj1,
                                ctx);
                        // Both amounts are dereferenced without a null check, so marshalling a
                        // CreditAmount whose DocAmount or DocAmountUsed is null throws a
                        // NullPointerException. Unmarshalling fills both, so a parsed instance
                        // always writes back.
                        ctx.element(0, "DocAmount", instance.getDocAmount().toString()).
                                element(0, "DocAmountUsed", instance.getDocAmountUsed().toString());
                        ctx.popObject();
                    }
                }

            }
        }

        /**
         * Change fee made up of a required Number attribute, a currency code and an amount. The
         * last two are delegated to the marshallers registered for their classes.
         */
        public static class ChangeFee implements Serializable
        {
            private CurrencyCode currencyCode;

            public CurrencyCode getCurrencyCode() {
                return currencyCode;
            }

            public void setCurrencyCode(CurrencyCode currencyCode) {
                this.currencyCode = currencyCode;
            }
            private com.evtavan.farelogix.ws.CommonTicketingTypes.Amount amount;

            public Amount getAmount() {
                return amount;
            }

            public void setAmount(com.evtavan.farelogix.ws.CommonTicketingTypes.Amount amount) {
                this.amount = amount;
            }
            private String number;

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            static public ChangeFee JiBX_binding_CommonTicketingTypes_newinstance_1_0(ChangeFee instance,
                                                                                      UnmarshallingContext ctx) throws JiBXException
            {
                if (instance == null) {
                    instance = new ChangeFee();
                }
                return instance;
            }

            static public ChangeFee JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(ChangeFee instance,
                                                                                        UnmarshallingContext ctx) throws JiBXException
            {
                ctx.pushTrackedObject(instance);
                // Number is required on ChangeFee. If it is absent, attributeText throws rather
                // than returning null.
                instance.setNumber(ctx.attributeText(null, "Number"));
                ctx.popObject();
                return instance;
            }

            static public ChangeFee JiBX_binding_CommonTicketingTypes_unmarshal_1_0(ChangeFee instance,
                                                                                    UnmarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(instance);
                CurrencyCode obj1 = instance.getCurrencyCode();
                // CurrencyCode is read before Amount, and the marshal method writes them in the
                // same order. Both go through their registered unmarshallers, with the current
                // values passed in for reuse.
                instance.setCurrencyCode((CurrencyCode)((IUnmarshallingContext)ctx).
                        getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").unmarshal(obj1, ctx));
                Amount obj2 = instance.getAmount();
                instance.setAmount((Amount)((IUnmarshallingContext)ctx).
                        getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Amount").unmarshal(obj2, ctx));
                ctx.popObject();
                return instance;
            }

            static public void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(ChangeFee instance,
                                                                                 MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(instance);
                ctx.attribute(0, "Number", instance.getNumber());
                ctx.popObject();
            }

            static public void JiBX_binding_CommonTicketingTypes_marshal_1_0(ChangeFee instance,
                                                                             MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(instance);
                CurrencyCode obj1 = instance.getCurrencyCode();
                ((IMarshallingContext)ctx).
                        getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").marshal(obj1, ctx);
                Amount obj2 = instance.getAmount();
                ((IMarshallingContext)ctx).
                        getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Amount").marshal(obj2, ctx);
                ctx.popObject();
            }
        }
    }
}
