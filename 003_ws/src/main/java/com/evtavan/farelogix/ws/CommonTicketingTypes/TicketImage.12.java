package com.evtavan.farelogix.ws.CommonTicketingTypes;
import com.evtavan.farelogix.ws.CommonTypes.Text;

import java.io.Serializable;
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

public class TicketImage implements Serializable, IUnmarshallable, IMarshallable {

    private List<SegmentElementNumber> segmentElementNumberList = new ArrayList<SegmentElementNumber>();
    private CountryList countryList;
    private String source;

    public enum Distributor implements Serializable {
        ATPCO,
        SITA,
        IATA,
        CONSOLIDATOR,
        AIRLINE,
    }

    public static class Sequence implements Serializable {
        private List<Ticket> ticketList = new ArrayList<Ticket>();
        private java.sql.Date originalTicketTktIssueDate;
        private String originalTicketIATA;
        private String originalTicketOriginalIssuePlace;
        private FormOfPayment originalTicketFormOfPayment;
        private List<TicketNumber> ticketNumberList = new ArrayList<TicketNumber>();
        private ExchangeDocuments exchangeDocuments;
        private ChangeFee changeFee;


        public List<Ticket> getTicketList() {
            return ticketList;
        }

        public void setTicketList(List<Ticket> ticketList) {
            this.ticketList = ticketList;
        }

        public java.sql.Date getOriginalTicketTktIssueDate() {
            return originalTicketTktIssueDate;
        }

        public void setOriginalTicketTktIssueDate(java.sql.Date originalTicketTktIssueDate) {
            this.originalTicketTktIssueDate = originalTicketTktIssueDate;
        }

        public String getOriginalTicketIATA() {
            return originalTicketIATA;
        }

        public void setOriginalTicketIATA(String originalTicketIATA) {
            this.originalTicketIATA = originalTicketIATA;
        }

        public String getOriginalTicketOriginalIssuePlace() {
            return originalTicketOriginalIssuePlace;
        }

        public void setOriginalTicketOriginalIssuePlace(String originalTicketOriginalIssuePlace) {
            this.originalTicketOriginalIssuePlace = originalTicketOriginalIssuePlace;
        }

        public FormOfPayment getOriginalTicketFormOfPayment() {
            return originalTicketFormOfPayment;
        }

        public void setOriginalTicketFormOfPayment(FormOfPayment originalTicketFormOfPayment) {
            this.originalTicketFormOfPayment = originalTicketFormOfPayment;
        }

        public List<TicketNumber> getTicketNumberList() {
            return ticketNumberList;
        }

        public void setTicketNumberList(List<TicketNumber> ticketNumberList) {
            this.ticketNumberList = ticketNumberList;
        }

        public ExchangeDocuments getExchangeDocuments() {
            return exchangeDocuments;
        }

        public void setExchangeDocuments(ExchangeDocuments exchangeDocuments) {
            this.exchangeDocuments = exchangeDocuments;
        }

        public ChangeFee getChangeFee() {
            return changeFee;
        }

        public void setChangeFee(ChangeFee changeFee) {
            this.changeFee = changeFee;
        }

        /**
         * Returns true when the parser is at either the OriginalTicket or the InExchangeFor
         * element, letting a caller decide whether this sequence is present before it unmarshals
         * it.
         */
        public static boolean JiBX_binding_CommonTicketingTypes_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return (ctx.isAt(null, "OriginalTicket") || ctx.isAt(null, "InExchangeFor"));
        }

        /**
         * Reuses the supplied object when there is one, so unmarshalling fills an existing
         * instance instead of replacing it.
         */
        public static Sequence JiBX_binding_CommonTicketingTypes_newinstance_1_0(Sequence obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) obj = new Sequence();
            return obj;
        }

        /**
         * Reads an OriginalTicket element followed by an InExchangeFor element into one object.
         * The element order is fixed and has to match the marshal method below.
         */
        public static Sequence JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Sequence obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            // OriginalTicket and InExchangeFor are both required here and must come in this order;
            // parsePastStartTag throws if either element is missing.
            ctx.parsePastStartTag(null, "OriginalTicket");
            obj.setTicketList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_138(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTicketList(), ctx), ctx));
            String text = WhitespaceConversions.trim(ctx.parseElementText(null, "TktIssueDate"));
            // A missing or all-whitespace TktIssueDate gives a null date instead of a parse
            // failure; any other text must be in the form the JiBX SQL date parser accepts, or a
            // JiBXException is thrown.
            obj.setOriginalTicketTktIssueDate(text == null ? null : Utility.deserializeSqlDate(text));
            obj.setOriginalTicketIATA(ctx.parseElementText(null, "IATA"));
            obj.setOriginalTicketOriginalIssuePlace(ctx.parseElementText(null, "OriginalIssuePlace"));
            FormOfPayment value = obj.getOriginalTicketFormOfPayment();
            // FormOfPayment is read through the unmarshaller registered under the class name, so
            // it is mandatory inside OriginalTicket and its binding decides which element it
            // consumes.
            value = (FormOfPayment) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FormOfPayment").unmarshal(value, ctx);
            obj.setOriginalTicketFormOfPayment(value);
            ctx.parsePastCurrentEndTag(null, "OriginalTicket");
            ctx.parsePastStartTag(null, "InExchangeFor");
            // InExchangeFor ticket numbers are optional: the list is parsed only when the adapter
            // test sees a matching element, and otherwise the field becomes null instead of
            // keeping its default empty list.
            obj.setTicketNumberList((JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_138(ctx)) ? JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_139(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTicketNumberList(), ctx), ctx) : null);
            if (ctx.isAt(null, "ExchangeDocuments")) {
                ctx.parsePastStartTag(null, "ExchangeDocuments");
                ExchangeDocuments exchangeDocuments = ExchangeDocuments.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getExchangeDocuments(), ctx);
                exchangeDocuments = ExchangeDocuments.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(exchangeDocuments, ctx);
                obj.setExchangeDocuments(exchangeDocuments);
                ctx.parsePastCurrentEndTag(null, "ExchangeDocuments");
            } else {
                // Absent optional children are set to null explicitly, so values left on a reused
                // object never survive a parse.
                obj.setExchangeDocuments((ExchangeDocuments) null);
            }
            if (ctx.isAt(null, "ChangeFee")) {
                // ChangeFee is read in two passes because its attributes live on the start tag:
                // the context is moved to the start tag, attributes are unmarshalled, and only
                // then is the tag consumed and the child content read.
                ctx.parseToStartTag(null, "ChangeFee");
                ChangeFee changeFee = ChangeFee.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getChangeFee(), ctx);
                changeFee = ChangeFee.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(changeFee, ctx);
                obj.setChangeFee(changeFee);
                ctx.parsePastStartTag(null, "ChangeFee");
                // The second pass re-reads the ChangeFee from the getter so that it continues on
                // the same object whose attributes were just filled in.
                changeFee = ChangeFee.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(obj.getChangeFee(), ctx);
                obj.setChangeFee(changeFee);
                ctx.parsePastCurrentEndTag(null, "ChangeFee");
            } else {
                obj.setChangeFee((ChangeFee) null);
            }
            ctx.parsePastCurrentEndTag(null, "InExchangeFor");
            ctx.popObject();
            return obj;
        }

        /**
         * Writes the same two elements in the same order as the unmarshal method reads them. Null
         * optional parts are left out, but the OriginalTicket fields are always written.
         */
        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Sequence obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            MarshallingContext midCtx = ctx.startTag(0, "OriginalTicket");
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_164(obj.getTicketList(), ctx);
            // The three text children are chained on the context returned for OriginalTicket, so
            // they appear after the ticket list and before FormOfPayment.
            midCtx = midCtx.element(0, "TktIssueDate", Utility.serializeSqlDate(obj.getOriginalTicketTktIssueDate())).element(0, "IATA", obj.getOriginalTicketIATA()).element(0, "OriginalIssuePlace", obj.getOriginalTicketOriginalIssuePlace());
            FormOfPayment value = obj.getOriginalTicketFormOfPayment();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FormOfPayment").marshal(value, ctx);
            midCtx.endTag(0, "OriginalTicket");
            MarshallingContext exchangeCtx = ctx.startTag(0, "InExchangeFor");
            // A null ticket number list writes no elements, while an empty list is handed to the
            // adapter. On reading, both cases come back as null.
            List collection = obj.getTicketNumberList();
            if (collection != null) {
                JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_165(collection, ctx);
            }
            if (obj.getExchangeDocuments() != null) {
                ExchangeDocuments exchangeDocuments = obj.getExchangeDocuments();
                ctx.startTag(0, "ExchangeDocuments");
                ExchangeDocuments.JiBX_binding_CommonTicketingTypes_marshal_1_0(exchangeDocuments, ctx);
                ctx.endTag(0, "ExchangeDocuments");
            }
            if (obj.getChangeFee() != null) {
                ChangeFee changeFee = obj.getChangeFee();
                // Attributes must be written between startTagAttributes and closeStartContent;
                // content written before closeStartContent would end up inside the open start tag.
                ctx.startTagAttributes(0, "ChangeFee");
                ChangeFee.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(changeFee, ctx);
                ctx.closeStartContent();
                ChangeFee.JiBX_binding_CommonTicketingTypes_marshal_1_0(changeFee, ctx);
                ctx.endTag(0, "ChangeFee");
            }
            exchangeCtx.endTag(0, "InExchangeFor");
            ctx.popObject();
        }
    }

    /**
     * Holds a list of country strings plus the International and USOnly attributes. The attributes
     * are read and written separately from the child content.
     */
    public static class CountryList implements Serializable {
        private List<String> countryList = new ArrayList<String>();
        private String international;
        private String USOnly;

        public List<String> getCountryList() {
            return countryList;
        }

        public void setCountryList(List<String> countryList) {
            this.countryList = countryList;
        }

        public String getInternational() {
            return international;
        }

        public void setInternational(String international) {
            this.international = international;
        }

        public String getUSOnly() {
            return USOnly;
        }

        public void setUSOnly(String USOnly) {
            this.USOnly = USOnly;
        }

        public static CountryList JiBX_binding_CommonTicketingTypes_newinstance_1_0(CountryList obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) obj = new CountryList();
            return obj;
        }

        /**
         * Both attributes are optional; a missing one is stored as null.
         */
        public static CountryList JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(CountryList obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setInternational(ctx.attributeText(null, "International", null));
            obj.setUSOnly(ctx.attributeText(null, "USOnly", null));
            ctx.popObject();
            return obj;
        }

        public static CountryList JiBX_binding_CommonTicketingTypes_unmarshal_1_0(CountryList obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            obj.setCountryList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_135(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getCountryList(), ctx), ctx));
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(CountryList obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            MarshallingContext attributeCtx = ctx;
            // Only non-null attributes are written, so a null value is left out of the XML instead
            // of appearing as an empty attribute.
            if (obj.getInternational() != null) attributeCtx = attributeCtx.attribute(0, "International", obj.getInternational());
            if (obj.getUSOnly() != null) attributeCtx.attribute(0, "USOnly", obj.getUSOnly());
            ctx.popObject();
        }

        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(CountryList obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_161(obj.getCountryList(), ctx);
            ctx.popObject();
        }
    }

    /**
     * An endorsement whose only attribute is Type. Its children are an optional ElementNumber,
     * optional traveler and segment reference lists, an optional FareNumberRef, and a Text element
     * that must be present.
     */
    public static class Endorsement1 implements Serializable {
        private ElementNumber elementNumber;
        private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();
        private List<com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber> segmentElementNumberList = new ArrayList<com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber>();
        private FareNumberRef fareNumberRef;
        private Text text;
        private String type;

        public ElementNumber getElementNumber() {
            return elementNumber;
        }

        public void setElementNumber(ElementNumber elementNumber) {
            this.elementNumber = elementNumber;
        }

        public List<TravelerElementNumber> getTravelerElementNumberList() {
            return travelerElementNumberList;
        }

        public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
            this.travelerElementNumberList = travelerElementNumberList;
        }

        public List<com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber> getSegmentElementNumberList() {
            return segmentElementNumberList;
        }

        public void setSegmentElementNumberList(List<com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber> segmentElementNumberList) {
            this.segmentElementNumberList = segmentElementNumberList;
        }

        public FareNumberRef getFareNumberRef() {
            return fareNumberRef;
        }

        public void setFareNumberRef(FareNumberRef fareNumberRef) {
            this.fareNumberRef = fareNumberRef;
        }

        public Text getText() {
            return text;
        }

        public void setText(Text text) {
            this.text = text;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public static Endorsement1 JiBX_binding_CommonTicketingTypes_newinstance_1_0(Endorsement1 obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) obj = new Endorsement1();
            return obj;
        }

        public static Endorsement1 JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Endorsement1 obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setType(ctx.attributeText(null, "Type", null));
            ctx.popObject();
            return obj;
        }

        public static Endorsement1 JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Endorsement1 obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber value;
            // ElementNumber is optional: the registered unmarshaller's isPresent check decides
            // whether to read it, and otherwise the field is cleared.
            if (((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber").isPresent(ctx)) {
                value = obj.getElementNumber();
                value = (com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber").unmarshal(value, ctx);
            } else {
                value = null;
            }
            obj.setElementNumber(value);
            // Each reference list is parsed only when its adapter test matches the current
            // element; otherwise the field becomes null, not an empty list.
            obj.setTravelerElementNumberList((JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_15(ctx)) ? JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTravelerElementNumberList(), ctx), ctx) : null);
            obj.setSegmentElementNumberList((JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_120(ctx)) ? JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_1(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getSegmentElementNumberList(), ctx), ctx) : null);
            if (ctx.isAt(null, "FareNumberRef")) {
                // FareNumberRef carries a Source attribute, so it uses the same two-pass read as
                // ChangeFee: attributes first, then the tag is passed and the text content is
                // read.
                ctx.parseToStartTag(null, "FareNumberRef");
                FareNumberRef fareNumberRef = FareNumberRef.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getFareNumberRef(), ctx);
                fareNumberRef = FareNumberRef.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(fareNumberRef, ctx);
                obj.setFareNumberRef(fareNumberRef);
                ctx.parsePastStartTag(null, "FareNumberRef");
                fareNumberRef = FareNumberRef.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(obj.getFareNumberRef(), ctx);
                obj.setFareNumberRef(fareNumberRef);
                ctx.parsePastCurrentEndTag(null, "FareNumberRef");
            } else {
                obj.setFareNumberRef((FareNumberRef) null);
            }
            Text value0 = obj.getText();
            // Text has no presence check, so it is required and parsing fails if it is not the
            // next element.
            value0 = (Text) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Text").unmarshal(value0, ctx);
            obj.setText(value0);
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Endorsement1 obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            if (obj.getType() != null) ctx.attribute(0, "Type", obj.getType());
            ctx.popObject();
        }

        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Endorsement1 obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber value;
            if (obj.getElementNumber() != null) {
                value = obj.getElementNumber();
                ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber").marshal(value, ctx);
            }
            List collection = obj.getTravelerElementNumberList();
            if (collection != null) {
                JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_3(collection, ctx);
            }
            collection = obj.getSegmentElementNumberList();
            if (collection != null) {
                JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_4(collection, ctx);
            }
            if (obj.getFareNumberRef() != null) {
                FareNumberRef fareNumberRef = obj.getFareNumberRef();
                ctx.startTagAttributes(0, "FareNumberRef");
                FareNumberRef.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(fareNumberRef, ctx);
                ctx.closeStartContent();
                FareNumberRef.JiBX_binding_CommonTicketingTypes_marshal_1_0(fareNumberRef, ctx);
                ctx.endTag(0, "FareNumberRef");
            }
            Text value0 = obj.getText();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Text").marshal(value0, ctx);
            ctx.popObject();
        }

        /**
         * Element text with an optional Source attribute. The text goes into the field named
         * string.
         */
        public static class FareNumberRef implements Serializable {
            private String string;
            private String source;

            public String getString() {
                return string;
            }

            public void setString(String string) {
                this.string = string;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public static FareNumberRef JiBX_binding_CommonTicketingTypes_newinstance_1_0(FareNumberRef obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) obj = new FareNumberRef();
                return obj;
            }

            public static FareNumberRef JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(FareNumberRef obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setSource(ctx.attributeText(null, "Source", null));
                ctx.popObject();
                return obj;
            }

            public static FareNumberRef JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FareNumberRef obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                // Reads the whole text content of the element as it stands, without trimming,
                // unlike TktIssueDate.
                obj.setString(ctx.parseContentText());
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(FareNumberRef obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                if (obj.getSource() != null) ctx.attribute(0, "Source", obj.getSource());
                ctx.popObject();
            }

            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(FareNumberRef obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                // Written as the element's character content, after the caller has closed the
                // start tag.
                ctx.writeContent(obj.getString());
                ctx.popObject();
            }
        }

    }
}
