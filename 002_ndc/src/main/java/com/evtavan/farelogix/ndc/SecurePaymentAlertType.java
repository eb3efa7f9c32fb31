package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.JodaConvert;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.joda.time.DateTime;

/**
 * Holds a secure payment alert. It adds eight optional child elements after the attributes and
 * content inherited from TrxProcessObjectBaseType. Each child is null when absent, and reading and
 * writing follow the same fixed element order.
 */
public class SecurePaymentAlertType extends TrxProcessObjectBaseType implements Serializable, IUnmarshallable, IMarshallable
{
    
    /** field for PayerAuth, an optional child element of this component */
    private PayerAuth payerAuth;
    /** field for TransactionType, an optional child element of this component */
    private TransactionType transactionType;
    /** field for EnrollmentStatus, an optional child element of this component */
    private EnrollmentStatus enrollmentStatus;
    /** field for Airline, an optional child element of this component */
    private Airline airline;
    /** field for Reference, an optional child element of this component */
    private Reference reference;
    /** field for URLs, an optional child element of this component */
    private SecurePaymentUrlType URLs;
    /** field for Details, an optional child element of this component */
    private Details details;
    /** field for ProcessingInfos, an optional child element of this component */
    private ProcessingInfos processingInfos;
    /**
     * Names the binding factory whose mappings cover this class. The runtime reads this constant
     * to find the marshaller and unmarshaller.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    /**
     * Get the payerAuth property.
     * 
     * @return value
     */
    public PayerAuth getPayerAuth() {
        return payerAuth;
    }
    
    /**
     * Set the payerAuth property.
     * 
     * @param payerAuth property value
     */
    public void setPayerAuth(PayerAuth payerAuth) {
        this.payerAuth = payerAuth;
    }
    
    /**
     * Get the transactionType property.
     * 
     * @return value
     */
    public TransactionType getTransactionType() {
        return transactionType;
    }
    
    /**
     * Set the transactionType property.
     * 
     * @param transactionType property value
     */
    public void setTransactionType(TransactionType transactionType) {
        this.transactionType = transactionType;
    }
    
    /**
     * Get the enrollmentStatus property.
     * 
     * @return value
     */
    public EnrollmentStatus getEnrollmentStatus() {
        return enrollmentStatus;
    }
    
    /**
     * Set the enrollmentStatus property.
     * 
     * @param enrollmentStatus property value
     */
    public void setEnrollmentStatus(EnrollmentStatus enrollmentStatus) {
        this.enrollmentStatus = enrollmentStatus;
    }
    
    /**
     * Get the airline property.
     * 
     * @return value
     */
    public Airline getAirline() {
        return airline;
    }
    
    /**
     * Set the airline property.
     * 
     * @param airline property value
     */
    public void setAirline(Airline airline) {
        this.airline = airline;
    }
    
    /**
     * Get the reference property.
     * 
     * @return value
     */
    public Reference getReference() {
        return reference;
    }
    
    /**
     * Set the reference property.
     * 
     * @param reference property value
     */
    public void setReference(Reference reference) {
        this.reference = reference;
    }
    
    /**
     * Get the URLs property.
     * 
     * @return value
     */
    public SecurePaymentUrlType getURLs() {
        return URLs;
    }
    
    /**
     * Set the URLs property.
     * 
     * @param URLs property value
     */
    public void setURLs(SecurePaymentUrlType URLs) {
        this.URLs = URLs;
    }
    
    /**
     * Get the details property.
     * 
     * @return value
     */
    public Details getDetails() {
        return details;
    }
    
    /**
     * Set the details property.
     * 
     * @param details property value
     */
    public void setDetails(Details details) {
        this.details = details;
    }
    
    /**
     * Get the processingInfos property.
     * 
     * @return value
     */
    public ProcessingInfos getProcessingInfos() {
        return processingInfos;
    }
    
    /**
     * Set the processingInfos property.
     * 
     * @param processingInfos property value
     */
    public void setProcessingInfos(ProcessingInfos processingInfos) {
        this.processingInfos = processingInfos;
    }
    
    /**
     * Instance creation.
     * 
     * @param obj instance to use/modify (if present)
     * @param ctx unmarshalling context
     * @return instance of type <code>"com.evtavan.farelogix.ndc.SecurePaymentAlertType"</code>
     * @throws JiBXException on unmarshalling error
     */
    
    public static SecurePaymentAlertType JiBX_farelogix_ndc_newinstance_2_0(SecurePaymentAlertType obj, UnmarshallingContext ctx) throws JiBXException
    {
        // A supplied instance is reused as it is, so a later unmarshal overwrites its fields in
        // place instead of creating a new object.
        if (obj == null) {
            obj = new SecurePaymentAlertType();
        }
        return obj;
    }
    
    public static SecurePaymentAlertType JiBX_farelogix_ndc_unmarshalAttr_2_0(SecurePaymentAlertType obj, UnmarshallingContext ctx) throws JiBXException
    {
        // A tracked push is used so the object is registered with the context while its attributes
        // are read. The pop below keeps the object stack balanced.
        ctx.pushTrackedObject(obj);
        // The attributes inherited from TrxProcessObjectBaseType are read here, while the parser
        // is still positioned on the start tag. This must happen before parsePastStartTag moves
        // into the child content.
        TrxProcessObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
        ctx.popObject();
        return obj;
    }
    public static SecurePaymentAlertType JiBX_farelogix_ndc_unmarshal_2_0(SecurePaymentAlertType obj, UnmarshallingContext ctx) throws JiBXException
    {
        // The child elements are read strictly in the order PayerAuth, TransactionType,
        // EnrollmentStatus, Airline, Reference, URLs, Details, ProcessingInfos. An element that
        // appears out of this order is not matched by its isAt test.
        ctx.pushObject(obj);
        // element content unmarshaling for element PayerAuth (business type)
        if (ctx.isAt(null, "PayerAuth")) {
            ctx.parsePastStartTag(null, "PayerAuth");
            obj.setPayerAuth(PayerAuth.JiBX_farelogix_ndc_newinstance_1_0(obj.getPayerAuth(), ctx));
            obj.setPayerAuth(PayerAuth.JiBX_farelogix_ndc_unmarshal_1_0(obj.getPayerAuth(), ctx));
            ctx.parsePastCurrentEndTag(null, "PayerAuth");
        }
        else {
            // Each absent optional child is set to null explicitly, so unmarshalling into an
            // existing instance replaces every field rather than merging with earlier values.
            obj.setPayerAuth(null);
        }
        // element content unmarshaling for element TransactionType (business type)
        if (ctx.isAt(null, "TransactionType")) {
            // parseToStartTag stops on the start tag without passing it, so the Context attribute
            // can be read by unmarshalAttr. Only then does parsePastStartTag step into the text
            // content.
            ctx.parseToStartTag(null, "TransactionType");
            obj.setTransactionType(TransactionType.JiBX_farelogix_ndc_newinstance_1_0(obj.getTransactionType(), ctx));
            obj.setTransactionType(TransactionType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj.getTransactionType(), ctx));
            ctx.parsePastStartTag(null, "TransactionType");
            // Reads the element's character content into the string property after the attributes
            // have been consumed.
            obj.setTransactionType(TransactionType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getTransactionType(), ctx));
            ctx.parsePastCurrentEndTag(null, "TransactionType");
        }
        else {
            obj.setTransactionType(null);
        }
        // element content unmarshaling for element EnrollmentStatus (business type)
        if (ctx.isAt(null, "EnrollmentStatus")) {
            // Same two-phase read as TransactionType: attributes while the parser is on the tag,
            // then the text content.
            ctx.parseToStartTag(null, "EnrollmentStatus");
            obj.setEnrollmentStatus(EnrollmentStatus.JiBX_farelogix_ndc_newinstance_1_0(obj.getEnrollmentStatus(), ctx));
            obj.setEnrollmentStatus(EnrollmentStatus.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj.getEnrollmentStatus(), ctx));
            ctx.parsePastStartTag(null, "EnrollmentStatus");
            obj.setEnrollmentStatus(EnrollmentStatus.JiBX_farelogix_ndc_unmarshal_1_0(obj.getEnrollmentStatus(), ctx));
            ctx.parsePastCurrentEndTag(null, "EnrollmentStatus");
        }
        else {
            obj.setEnrollmentStatus(null);
        }
        // element content unmarshaling for element Airline (business type)
        if (ctx.isAt(null, "Airline")) {
            ctx.parsePastStartTag(null, "Airline");
            obj.setAirline(Airline.JiBX_farelogix_ndc_newinstance_1_0(obj.getAirline(), ctx));
            obj.setAirline(Airline.JiBX_farelogix_ndc_unmarshal_1_0(obj.getAirline(), ctx));
            ctx.parsePastCurrentEndTag(null, "Airline");
        }
        else {
            obj.setAirline(null);
        }
        // element content unmarshaling for element Reference (business type)
        if (ctx.isAt(null, "Reference")) {
            ctx.parsePastStartTag(null, "Reference");
            obj.setReference(Reference.JiBX_farelogix_ndc_newinstance_1_0(obj.getReference(), ctx));
            obj.setReference(Reference.JiBX_farelogix_ndc_unmarshal_1_0(obj.getReference(), ctx));
            ctx.parsePastCurrentEndTag(null, "Reference");
        }
        else {
            obj.setReference(null);
        }
        // element content unmarshaling for element URLs (business type)
        if (ctx.isAt(null, "URLs")) {
            ctx.parsePastStartTag(null, "URLs");
            obj.setURLs(SecurePaymentUrlType.JiBX_farelogix_ndc_newinstance_1_0(obj.getURLs(), ctx));
            obj.setURLs(SecurePaymentUrlType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getURLs(), ctx));
            ctx.parsePastCurrentEndTag(null, "URLs");
        }
        else {
            obj.setURLs(null);
        }
        // element content unmarshaling for element Details (business type)
        if (ctx.isAt(null, "Details")) {
            ctx.parsePastStartTag(null, "Details");
            obj.setDetails(Details.JiBX_farelogix_ndc_newinstance_1_0(obj.getDetails(), ctx));
            obj.setDetails(Details.JiBX_farelogix_ndc_unmarshal_1_0(obj.getDetails(), ctx));
            ctx.parsePastCurrentEndTag(null, "Details");
        }
        else {
            obj.setDetails(null);
        }
        // element content unmarshaling for element ProcessingInfos (business type)
        if (ctx.isAt(null, "ProcessingInfos")) {
            ctx.parsePastStartTag(null, "ProcessingInfos");
            obj.setProcessingInfos(ProcessingInfos.JiBX_farelogix_ndc_newinstance_1_0(obj.getProcessingInfos(), ctx));
            obj.setProcessingInfos(ProcessingInfos.JiBX_farelogix_ndc_unmarshal_1_0(obj.getProcessingInfos(), ctx));
            ctx.parsePastCurrentEndTag(null, "ProcessingInfos");
        }
        else {
            obj.setProcessingInfos(null);
        }
        ctx.popObject();
        return obj;
    }
    
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException
    {
        // Delegates to the unmarshaller registered under this class name in the active binding.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SecurePaymentAlertType").unmarshal(this, ctx);
    }
    
    public String JiBX_getName()
    {
        return "com.evtavan.farelogix.ndc.SecurePaymentAlertType";
    }
    
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(SecurePaymentAlertType obj, MarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(obj);
        // The inherited attributes are written while the start tag of this element is still open.
        // Any element content written before this call would make attribute output invalid.
        TrxProcessObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
        ctx.popObject();
    }
    public static void JiBX_farelogix_ndc_marshal_2_0(SecurePaymentAlertType obj, MarshallingContext ctx) throws JiBXException
    {
        // The element order here matches the read order in JiBX_farelogix_ndc_unmarshal_2_0. A
        // null field is skipped entirely, so it comes back as null after a round trip.
        ctx.pushObject(obj);
        // element content marshaling for element PayerAuth field
        if (obj.getPayerAuth() != null) {
            PayerAuth objPayerAuth = obj.getPayerAuth();
            ctx.startTag(0, "PayerAuth");
            PayerAuth.JiBX_farelogix_ndc_marshal_1_0(objPayerAuth, ctx);
            ctx.endTag(0, "PayerAuth");
        }
        // element content marshaling for element TransactionType field
        if (obj.getTransactionType() != null) {
            TransactionType objTransactionType = obj.getTransactionType();
            // startTagAttributes leaves the tag open so the Context attribute can be added.
            // closeStartContent must follow before the text is written.
            ctx.startTagAttributes(0, "TransactionType");
            TransactionType.JiBX_farelogix_ndc_marshalAttr_1_0(objTransactionType, ctx);
            ctx.closeStartContent();
            TransactionType.JiBX_farelogix_ndc_marshal_1_0(objTransactionType, ctx);
            ctx.endTag(0, "TransactionType");
        }
        // element content marshaling for element EnrollmentStatus field
        if (obj.getEnrollmentStatus() != null) {
            EnrollmentStatus objEnrollmentStatus = obj.getEnrollmentStatus();
            // Same open-tag sequence as TransactionType: attribute first, then closeStartContent,
            // then the text.
            ctx.startTagAttributes(0, "EnrollmentStatus");
            EnrollmentStatus.JiBX_farelogix_ndc_marshalAttr_1_0(objEnrollmentStatus, ctx);
            ctx.closeStartContent();
            EnrollmentStatus.JiBX_farelogix_ndc_marshal_1_0(objEnrollmentStatus, ctx);
            ctx.endTag(0, "EnrollmentStatus");
        }
        // element content marshaling for element Airline field
        if (obj.getAirline() != null) {
            Airline objAirline = obj.getAirline();
            ctx.startTag(0, "Airline");
            Airline.JiBX_farelogix_ndc_marshal_1_0(objAirline, ctx);
            ctx.endTag(0, "Airline");
        }
        // element content marshaling for element Reference field
        if (obj.getReference() != null) {
            Reference objReference = obj.getReference();
            ctx.startTag(0, "Reference");
            Reference.JiBX_farelogix_ndc_marshal_1_0(objReference, ctx);
            ctx.endTag(0, "Reference");
        }
        // element content marshaling for element URLs field
        if (obj.getURLs() != null) {
            SecurePaymentUrlType objURLs = obj.getURLs();
            ctx.startTag(0, "URLs");
            SecurePaymentUrlType.JiBX_farelogix_ndc_marshal_1_0(objURLs, ctx);
            ctx.endTag(0, "URLs");
        }
        // element content marshaling for element Details field
        if (obj.getDetails() != null) {
            Details objDetails = obj.getDetails();
            ctx.startTag(0, "Details");
            Details.JiBX_farelogix_ndc_marshal_1_0(objDetails, ctx);
            ctx.endTag(0, "Details");
        }
        // element content marshaling for element ProcessingInfos field
        if (obj.getProcessingInfos() != null) {
            ProcessingInfos objProcessingInfos = obj.getProcessingInfos();
            ctx.startTag(0, "ProcessingInfos");
            ProcessingInfos.JiBX_farelogix_ndc_marshal_1_0(objProcessingInfos, ctx);
            ctx.endTag(0, "ProcessingInfos");
        }
        ctx.popObject();
    }
    
    public void marshal(IMarshallingContext ctx) throws JiBXException
    {
        // Delegates to the marshaller registered under this class name. The binding listed in
        // JiBX_bindingList must be loaded for this lookup to succeed.
        ctx.getMarshaller("com.evtavan.farelogix.ndc.SecurePaymentAlertType").marshal(this, ctx);
    }
    
    /**
     * Reports whether any attribute of the inherited base type is present. This class adds no
     * attributes of its own.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_2_0(UnmarshallingContext ctx) throws JiBXException
    {
        return TrxProcessObjectBaseType.JiBX_farelogix_ndc_attrTest_1_0(ctx);
    }
    
    /**
     * True when the parser is at any of the eight optional child elements. Because every child is
     * optional, an element with none of them still unmarshals and simply yields all-null fields.
     */
    public static boolean JiBX_farelogix_ndc_test_2_0(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.isAt(null, "PayerAuth") || ctx.isAt(null, "TransactionType") ||
            ctx.isAt(null, "EnrollmentStatus") || ctx.isAt(null, "Airline") ||
            ctx.isAt(null, "Reference") || ctx.isAt(null, "URLs") || ctx.isAt(null,
            "Details") || ctx.isAt(null, "ProcessingInfos");
    }
    /**
     * Holds a choice between the PAReq and PARes text elements. An int select enforces that at
     * most one branch is active at a time.
     */
    public static class PayerAuth implements Serializable
    {
        
        /** select field for PayerAuth choice */
        private int payerAuthSelect = -1;
        /** identifier constant for choice item 0 */
        private static final int PA_REQ_CHOICE = 0;
        /** identifier constant for choice item 1 */
        private static final int PA_RES_CHOICE = 1;
        /** choice field for PAReq, an optional child element of this component */
        private String PAReq;
        /** choice field for PARes, an optional child element of this component */
        private String PARes;
        
        /**
         * Records which branch of the PAReq/PARes choice this instance holds, where -1 means
         * neither. The first setter call fixes the branch. Calling the other setter afterwards
         * throws IllegalStateException, so at most one of the two elements is ever marshalled.
         * Setting the same branch again is allowed and only replaces the value.
         */
        private void setPayerAuthSelect(int select)
        {
            if (payerAuthSelect == -1) {
                payerAuthSelect = select;
            } else if (payerAuthSelect != select) {
                throw new IllegalStateException("Need to call clearPayerAuthSelect() before changing existing choice");
            }
        }
        
        /**
         * Resets the choice to -1 so the other setter can be used. It does not null out the
         * previously stored PAReq or PARes string, so the old getter still returns its value; only
         * the ifPAReq and ifPARes tests change.
         */
        public void clearPayerAuthSelect() {
            payerAuthSelect = -1;
        }
        
        /**
         * True only when setPAReq was the call that fixed the choice. A freshly built or cleared
         * instance answers false to both this and ifPARes.
         */
        public boolean ifPAReq() {
            return payerAuthSelect == PA_REQ_CHOICE;
        }
        
        public String getPAReq() {
            return PAReq;
        }
        
        public void setPAReq(String PAReq) {
            // The select must be fixed before the value is stored. If the choice is already PARes,
            // the exception leaves PAReq unchanged.
            setPayerAuthSelect(PA_REQ_CHOICE);
            this.PAReq = PAReq;
        }
        
        public boolean ifPARes() {
            return payerAuthSelect == PA_RES_CHOICE;
        }
        
        public String getPARes() {
            return PARes;
        }
        
        public void setPARes(String PARes) {
            // The select must be fixed before the value is stored. If the choice is already PAReq,
            // the exception leaves PARes unchanged.
            setPayerAuthSelect(PA_RES_CHOICE);
            this.PARes = PARes;
        }
        
        /**
         * Instance creation.
         * 
         * @param obj instance to use/modify (if present)
         * @param ctx unmarshalling context
         * @return instance of type <code>"com.evtavan.farelogix.ndc.SecurePaymentAlertType$PayerAuth"</code>
         * @throws JiBXException on unmarshalling error
         */
        
        public static PayerAuth JiBX_farelogix_ndc_newinstance_1_0(PayerAuth obj, UnmarshallingContext ctx) throws JiBXException
        {
            if (obj == null) {
                obj = new PayerAuth();
            }
            return obj;
        }
        
        public static PayerAuth JiBX_farelogix_ndc_unmarshal_1_0(PayerAuth obj, UnmarshallingContext ctx) throws JiBXException
        {
            ctx.pushTrackedObject(obj);
            // choice item unmarshalling for TagChoiceInfo(PAReq, PARes)
            if (ctx.isAt(null, "PAReq")) {
                // The setter marks the choice as PAReq. When the same instance is reused and
                // already holds PARes, this throws unless clearPayerAuthSelect was called first.
                obj.setPAReq(ctx.parseElementText(null, "PAReq"));
            }
            else if (ctx.isAt(null, "PARes")) {
                obj.setPARes(ctx.parseElementText(null, "PARes"));
            }
            ctx.popObject();
            return obj;
        }
        
        public static void JiBX_farelogix_ndc_marshal_1_0(PayerAuth obj, MarshallingContext ctx) throws JiBXException
        {
            ctx.pushObject(obj);
            // choice item marshalling for TagChoiceInfo(PAReq, PARes)
            MarshallingContext holdCtx = ctx;
            // Output is driven by the select, not by which fields are non-null. A string set and
            // then cleared with clearPayerAuthSelect is not written. A selected branch is written
            // even when its value is null.
            if (obj.ifPAReq()) {
                holdCtx = holdCtx.element(0, "PAReq", obj.getPAReq());
            }
            // Both tests are independent ifs, but the select holds a single value, so at most one
            // element is emitted.
            if (obj.ifPARes()) {
                holdCtx = holdCtx.element(0, "PARes", obj.getPARes());
            }
            ctx.popObject();
        }
    }
    /**
     * Text content with an optional Context attribute. Attributes are handled in a separate pass
     * from content.
     */
    public static class TransactionType implements Serializable
    {
        private String string;
        
        private String context;
        
        /**
         * Get the string property.
         * 
         * @return value
         */
        public String getString() {
            return string;
        }
        
        /**
         * Set the string property.
         * 
         * @param string property value
         */
        public void setString(String string) {
            this.string = string;
        }
        
        /**
         * Get the context property.
         * 
         * @return value
         */
        public String getContext() {
            return context;
        }
        
        /**
         * Set the context property.
         * 
         * @param context property value
         */
        public void setContext(String context) {
            this.context = context;
        }
        
        /**
         * Instance creation.
         * 
         * @param obj instance to use/modify (if present)
         * @param ctx unmarshalling context
         * @return instance of type <code>"com.evtavan.farelogix.ndc.SecurePaymentAlertType$TransactionType"</code>
         * @throws JiBXException on unmarshalling error
         */
        
        public static TransactionType JiBX_farelogix_ndc_newinstance_1_0(TransactionType obj, UnmarshallingContext ctx) throws JiBXException
        {
            if (obj == null) {
                obj = new TransactionType();
            }
            return obj;
        }
        
        public static TransactionType JiBX_farelogix_ndc_unmarshalAttr_1_0(TransactionType obj, UnmarshallingContext ctx) throws JiBXException
        {
            // The Context attribute is optional. Without it the field is set to null, and it is
            // also reset to null on a reused instance.
            ctx.pushTrackedObject(obj);
            // attribute unmarshaling for attribute Context
            obj.setContext(ctx.attributeText(null, "Context", null));
            ctx.popObject();
            return obj;
        }
        public static TransactionType JiBX_farelogix_ndc_unmarshal_1_0(TransactionType obj, UnmarshallingContext ctx) throws JiBXException
        {
            ctx.pushObject(obj);
            // content unmarshaling for item field string
            obj.setString(ctx.parseContentText());
            ctx.popObject();
            return obj;
        }
        
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(TransactionType obj, MarshallingContext ctx) throws JiBXException
        {
            ctx.pushObject(obj);
            // attribute marshaling for attribute Context field
            if (obj.getContext() != null) {
                ctx.attribute(0, "Context", obj.getContext());
            }
            ctx.popObject();
        }
        public static void JiBX_farelogix_ndc_marshal_1_0(TransactionType obj, MarshallingContext ctx) throws JiBXException
        {
            ctx.pushObject(obj);
            // content marshaling for item field string
            ctx.content(obj.getString());
            ctx.popObject();
        }
    }
    public static class EnrollmentStatus implements Serializable
    {
        private String string;
        
        private String context;
        
        /**
         * Get the string property.
         * 
         * @return value
         */
        public String getString() {
            return string;
        }
        
        /**
         * Set the string property.
         * 
         * @param string property value
         */
        public void setString(String string) {
            this.string = string;
        }
        
        /**
         * Get the context property.
         * 
         * @return value
         */
        public String getContext() {
            return context;
        }
        
        /**
         * Set the context property.
         * 
         * @param context property value
         */
        public void setContext(String context) {
            this.context = context;
        }
        
        /**
         * Instance creation.
         * 
         * @param obj instance to use/modify (if present)
         * @param ctx unmarshalling context
         * @return instance of type <code>"com.evtavan.farelogix.ndc.SecurePaymentAlertType$EnrollmentStatus"</code>
         * @throws JiBXException on unmarshalling error
         */
        
        public static EnrollmentStatus JiBX_farelogix_ndc_newinstance_1_0(EnrollmentStatus obj, UnmarshallingContext ctx) throws JiBXException
        {
            if (obj == null) {
                obj = new EnrollmentStatus();
            }
            return obj;
        }
        
        public static EnrollmentStatus JiBX_farelogix_ndc_unmarshalAttr_1_0(EnrollmentStatus obj, UnmarshallingContext ctx) throws JiBXException
        {
            ctx.pushTrackedObject(obj);
            // attribute unmarshaling for attribute Context
            obj.setContext(ctx.attributeText(null, "Context", null));
            ctx.popObject();
            return obj;
        }
        public static EnrollmentStatus JiBX_farelogix_ndc_unmarshal_1_0(EnrollmentStatus obj, UnmarshallingContext ctx) throws JiBXException
        {
            ctx.pushObject(obj);
            // content unmarshaling for item field string
            obj.setString(ctx.parseContentText());
            ctx.popObject();
            return obj;
        }
        
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(EnrollmentStatus obj, MarshallingContext ctx) throws JiBXException
        {
            ctx.pushObject(obj);
            // attribute marshaling for attribute Context field
            if (obj.getContext() != null) {
                ctx.attribute(0, "Context", obj.getContext());
            }
            ctx.popObject();
        }
        public static void JiBX_farelogix_ndc_marshal_1_0(EnrollmentStatus obj, MarshallingContext ctx) throws JiBXException
        {
            ctx.pushObject(obj);
            // content marshaling for item field string
            ctx.content(obj.getString());
            ctx.popObject();
        }
    }
    /**
     * Optional ID, Name and CountryCode, read and written in that order.
     */
    public static class Airline implements Serializable
    {
        
        /** field for ID, an optional child element of this component */
        private ID ID1;
        /** field for Name, an optional child element of this component */
        private Name name;
        /** field for CountryCode, an optional child element of this component */
        private String countryCode;
        
        /**
         * Get the ID1 property.
         * 
         * @return value
         */
        public ID getID1() {
            return ID1;
        }
        
        /**
         * Set the ID1 property.
         * 
         * @param ID1 property value
         */
        public void setID1(ID ID1) {
            this.ID1 = ID1;
        }
        
        /**
         * Get the name property.
         * 
         * @return value
         */
        public Name getName() {
            return name;
        }
        
        /**
         * Set the name property.
         * 
         * @param name property value
         */
        public void setName(Name name) {
            this.name = name;
        }
        
        /**
         * Get the countryCode property.
         * 
         * @return value
         */
        public String getCountryCode() {
            return countryCode;
        }
        
        /**
         * Set the countryCode property.
         * 
         * @param countryCode property value
         */
        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }
        
        /**
         * Instance creation.
         * 
         * @param obj instance to use/modify (if present)
         * @param ctx unmarshalling context
         * @return instance of type <code>"com.evtavan.farelogix.ndc.SecurePaymentAlertType$Airline"</code>
         * @throws JiBXException on unmarshalling error
         */
        
        public static Airline JiBX_farelogix_ndc_newinstance_1_0(Airline obj, UnmarshallingContext ctx) throws JiBXException
        {
            if (obj == null) {
                obj = new Airline();
            }
            return obj;
        }
        
        public static Airline JiBX_farelogix_ndc_unmarshal_1_0(Airline obj, UnmarshallingContext ctx) throws JiBXException
        {
            ctx.pushTrackedObject(obj);
            // element content unmarshaling for element ID (business type)
            if (ctx.isAt(null, "ID")) {
                ctx.parseToStartTag(null, "ID");
                obj.setID1(ID.JiBX_farelogix_ndc_newinstance_1_0(obj.getID1(), ctx));
                obj.setID1(ID.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj.getID1(), ctx));
                ctx.parsePastStartTag(null, "ID");
                obj.setID1(ID.JiBX_farelogix_ndc_unmarshal_1_0(obj.getID1(), ctx));
                ctx.parsePastCurrentEndTag(null, "ID");
            }
            else {
                obj.setID1(null);
            }
            // element content unmarshaling for element Name (business type)
            if (ctx.isAt(null, "Name")) {
                ctx.parseToStartTag(null, "Name");
                obj.setName(Name.JiBX_farelogix_ndc_newinstance_1_0(obj.getName(), ctx));
                obj.setName(Name.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj.getName(), ctx));
                ctx.parsePastStartTag(null, "Name");
                obj.setName(Name.JiBX_farelogix_ndc_unmarshal_1_0(obj.getName(), ctx));
                ctx.parsePastCurrentEndTag(null, "Name");
            }
            else {
                obj.setName(null);
            }
            // value unmarshaling for basic parsable field
            obj.setCountryCode(ctx.parseElementText(null, "CountryCode", null));
            ctx.popObject();
            return obj;
        }
        
        public static void JiBX_farelogix_ndc_marshal_1_0(Airline obj, MarshallingContext ctx) throws JiBXException
        {
            ctx.pushObject(obj);
            // element content marshaling for element ID field
            if (obj.getID1() != null) {
                ID objId = obj.getID1();
                ctx.startTagAttributes(0, "ID");
                ID.JiBX_farelogix_ndc_marshalAttr_1_0(objId, ctx);
                ctx.closeStartContent();
                ID.JiBX_farelogix_ndc_marshal_1_0(objId, ctx);
                ctx.endTag(0, "ID");
            }
            // element content marshaling for element Name field
            if (obj.getName() != null) {
                Name objName = obj.getName();
                ctx.startTagAttributes(0, "Name");
                Name.JiBX_farelogix_ndc_marshalAttr_1_0(objName, ctx);
                ctx.closeStartContent();
                Name.JiBX_farelogix_ndc_marshal_1_0(objName, ctx);
                ctx.endTag(0, "Name");
            }
            // value marshaling for basic parsable field
            if (obj.getCountryCode() != null) {
                ctx.element(0, "CountryCode", obj.getCountryCode());
            }
            ctx.popObject();
        }
        public static class ID implements Serializable
        {
            private String string;
            
            private String context;
            
            /**
             * Get the string property.
             * 
             * @return value
             */
            public String getString() {
                return string;
            }
            
            /**
             * Set the string property.
             * 
             * @param string property value
             */
            public void setString(String string) {
                this.string = string;
            }
            
            /**
             * Get the context property.
             * 
             * @return value
             */
            public String getContext() {
                return context;
            }
            
            /**
             * Set the context property.
             * 
             * @param context property value
             */
            public void setContext(String context) {
                this.context = context;
            }
            
            /**
             * Instance creation.
             * 
             * @param obj instance to use/modify (if present)
             * @param ctx unmarshalling context
             * @return instance of type <code>"com.evtavan.farelogix.ndc.SecurePaymentAlertType$Airline$ID"</code>
             * @throws JiBXException on unmarshalling error
             */
            
            public static ID JiBX_farelogix_ndc_newinstance_1_0(ID obj, UnmarshallingContext ctx) throws JiBXException
            {
                if (obj == null) {
                    obj = new ID();
                }
                return obj;
            }
            
            public static ID JiBX_farelogix_ndc_unmarshalAttr_1_0(ID obj, UnmarshallingContext ctx) throws JiBXException
            {
                ctx.pushTrackedObject(obj);
                // attribute unmarshaling for attribute Context
                obj.setContext(ctx.attributeText(null, "Context", null));
                ctx.popObject();
                return obj;
            }
            public static ID JiBX_farelogix_ndc_unmarshal_1_0(ID obj, UnmarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(obj);
                // content unmarshaling for item field string
                obj.setString(ctx.parseContentText());
                ctx.popObject();
                return obj;
            }
            
            public static void JiBX_farelogix_ndc_marshalAttr_1_0(ID obj, MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(obj);
                // attribute marshaling for attribute Context field
                if (obj.getContext() != null) {
                    ctx.attribute(0, "Context", obj.getContext());
                }
                ctx.popObject();
            }
            public static void JiBX_farelogix_ndc_marshal_1_0(ID obj, MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(obj);
                // content marshaling for item field string
                ctx.content(obj.getString());
                ctx.popObject();
            }
        }
        public static class Name implements Serializable
        {
            private String string;
            
            private String context;
            
            /**
             * Get the string property.
             * 
             * @return value
             */
            public String getString() {
                return string;
            }
            
            /**
             * Set the string property.
             * 
             * @param string property value
             */
            public void setString(String string) {
                this.string = string;
            }
            
            /**
             * Get the context property.
             * 
             * @return value
             */
            public String getContext() {
                return context;
            }
            
            /**
             * Set the context property.
             * 
             * @param context property value
             */
            public void setContext(String context) {
                this.context = context;
            }
            
            /**
             * Instance creation.
             * 
             * @param obj instance to use/modify (if present)
             * @param ctx unmarshalling context
             * @return instance of type <code>"com.evtavan.farelogix.ndc.SecurePaymentAlertType$Airline$Name"</code>
             * @throws JiBXException on unmarshalling error
             */
            
            public static Name JiBX_farelogix_ndc_newinstance_1_0(Name obj, UnmarshallingContext ctx) throws JiBXException
            {
                if (obj == null) {
                    obj = new Name();
                }
                return obj;
            }
            
            public static Name JiBX_farelogix_ndc_unmarshalAttr_1_0(Name obj, UnmarshallingContext ctx) throws JiBXException
            {
                ctx.pushTrackedObject(obj);
                // attribute unmarshaling for attribute Context
                obj.setContext(ctx.attributeText(null, "Context", null));
                ctx.popObject();
                return obj;
            }
            public static Name JiBX_farelogix_ndc_unmarshal_1_0(Name obj, UnmarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(obj);
                // content unmarshaling for item field string
                obj.setString(ctx.parseContentText());
                ctx.popObject();
                return obj;
            }
            
            public static void JiBX_farelogix_ndc_marshalAttr_1_0(Name obj, MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(obj);
                // attribute marshaling for attribute Context field
                if (obj.getContext() != null) {
                    ctx.attribute(0, "Context", obj.getContext());
                }
                ctx.popObject();
            }
            public static void JiBX_farelogix_ndc_marshal_1_0(Name obj, MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(obj);
                // content marshaling for item field string
                ctx.content(obj.getString());
                ctx.popObject();
            }
        }
    }
    /**
     * Transaction references. ACSTxnReference, SPMTxnReference and OriginalTransactionID come
     * before the timestamp, the description and TxnDatas.
     */
    public static class Reference implements Serializable
    {
        
        /** field for ACSTxnReference, an optional child element of this component */
        private ACSTxnReference ACSTxnReference;
        /** field for SPMTxnReference, an optional child element of this component */
        private SPMTxnReference SPMTxnReference;
        /** field for OriginalTransactionID, an optional child element of this component */
        private OriginalTransactionID originalTransactionID;
        /** basic field for TrxTimestamp, an optional child element of this component */
        private DateTime trxTimestamp;
        /** basic field for TxnDescription, an optional child element of this component */
        private String txnDescription;
        /** field for TxnDatas, an optional child element of this component */
        private TxnDatas txnDatas;
        
        /**
         * Get the ACSTxnReference property.
         * 
         * @return value
         */
        public ACSTxnReference getACSTxnReference() {
            return ACSTxnReference;
        }
        
        /**
         * Set the ACSTxnReference property.
         * 
         * @param ACSTxnReference property value
         */
        public void setACSTxnReference(ACSTxnReference ACSTxnReference) {
            this.ACSTxnReference = ACSTxnReference;
        }
        
        /**
         * Get the SPMTxnReference property.
         * 
         * @return value
         */
        public SPMTxnReference getSPMTxnReference() {
            return SPMTxnReference;
        }
        
        /**
         * Set the SPMTxnReference property.
         * 
         * @param SPMTxnReference property value
         */
        public void setSPMTxnReference(SPMTxnReference SPMTxnReference) {
            this.SPMTxnReference = SPMTxnReference;
        }
        
        /**
         * Get the originalTransactionID property.
         * 
         * @return value
         */
        public OriginalTransactionID getOriginalTransactionID() {
            return originalTransactionID;
        }
        
        /**
         * Set the originalTransactionID property.
         * 
         * @param originalTransactionID property value
         */
        public void setOriginalTransactionID(OriginalTransactionID originalTransactionID) {
            this.originalTransactionID = originalTransactionID;
        }
        
        /**
         * Get the trxTimestamp property.
         * 
         * @return value
         */
        public DateTime getTrxTimestamp() {
            return trxTimestamp;
        }
        
        /**
         * Set the trxTimestamp property.
         * 
         * @param trxTimestamp property value
         */
        public void setTrxTimestamp(DateTime trxTimestamp) {
            this.trxTimestamp = trxTimestamp;
        }
        
        /**
         * Get the txnDescription property.
         * 
         * @return value
         */
        public String getTxnDescription() {
            return txnDescription;
        }
        
        /**
         * Set the txnDescription property.
         * 
         * @param txnDescription property value
         */
        public void setTxnDescription(String txnDescription) {
            this.txnDescription = txnDescription;
        }
        
        /**
         * Get the txnDatas property.
         * 
         * @return value
         */
        public TxnDatas getTxnDatas() {
            return txnDatas;
        }
        
        /**
         * Set the txnDatas property.
         * 
         * @param txnDatas property value
         */
        public void setTxnDatas(TxnDatas txnDatas) {
            this.txnDatas = txnDatas;
        }
        
        /**
         * Instance creation.
         * 
         * @param obj instance to use/modify (if present)
         * @param ctx unmarshalling context
         * @return instance of type <code>"com.evtavan.farelogix.ndc.SecurePaymentAlertType$Reference"</code>
         * @throws JiBXException on unmarshalling error
         */
        
        public static Reference JiBX_farelogix_ndc_newinstance_1_0(Reference obj, UnmarshallingContext ctx) throws JiBXException
        {
            if (obj == null) {
                obj = new Reference();
            }
            return obj;
        }
        
        public static Reference JiBX_farelogix_ndc_unmarshal_1_0(Reference obj, UnmarshallingContext ctx) throws JiBXException
        {
            ctx.pushTrackedObject(obj);
            // element content unmarshaling for element ACSTxnReference (business type)
            boolean setACSTxnReference = false;
            // ACSTxnReference is bound through a registered unmarshaller looked up by class name,
            // not a static helper. isPresent checks whether the current element matches that
            // mapping before anything is consumed.
            if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ACSTxnReference").isPresent(ctx)) {
                obj.setACSTxnReference((ACSTxnReference)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ACSTxnReference").unmarshal(obj.getACSTxnReference(), ctx));
                setACSTxnReference = true;
            }
            // The flag makes sure a reused Reference loses a stale ACSTxnReference when the
            // element is absent from this document.
            if (!setACSTxnReference) {
                obj.setACSTxnReference(null);
            }
            // element content unmarshaling for element SPMTxnReference (business type)
            boolean setSPMTxnReference = false;
            // Same lookup pattern as ACSTxnReference. The mapping for SPMTxnReference must be
            // registered in the binding named by JiBX_bindingList, or the lookup fails at runtime.
            if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SPMTxnReference").isPresent(ctx)) {
                obj.setSPMTxnReference((SPMTxnReference)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SPMTxnReference").unmarshal(obj.getSPMTxnReference(), ctx));
                setSPMTxnReference = true;
            }
            // The field is cleared when the element is absent, so an instance that is reused never
            // keeps a value from an earlier parse.
            if (!setSPMTxnReference) {
                obj.setSPMTxnReference(null);
            }
            // element content unmarshaling for element OriginalTransactionID (business type)
            if (ctx.isAt(null, "OriginalTransactionID")) {
                ctx.parseToStartTag(null, "OriginalTransactionID");
                obj.setOriginalTransactionID(OriginalTransactionID.JiBX_farelogix_ndc_newinstance_1_0(obj.getOriginalTransactionID(), ctx));
                obj.setOriginalTransactionID(OriginalTransactionID.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj.getOriginalTransactionID(), ctx));
                ctx.parsePastStartTag(null, "OriginalTransactionID");
                obj.setOriginalTransactionID(OriginalTransactionID.JiBX_farelogix_ndc_unmarshal_1_0(obj.getOriginalTransactionID(), ctx));
                ctx.parsePastCurrentEndTag(null, "OriginalTransactionID");
            }
            else {
                obj.setOriginalTransactionID(null);
            }
            // value unmarshaling for basic parsable field
            {
                // The text is trimmed before parsing so surrounding whitespace in the element does
                // not break date parsing. A missing TrxTimestamp element gives null, and the field
                // is then set to null instead of being parsed.
                String ctxText = WhitespaceConversions.trim(ctx.parseElementText(null, "TrxTimestamp", null));
                // The value is read as a zoned date-time. The same JodaConvert pair is used on the
                // marshal side, so offsets round-trip in the same form.
                obj.setTrxTimestamp(ctxText == null ? null : JodaConvert.deserializeZonedDateTime(ctxText));
            }
            // value unmarshaling for basic parsable field
            obj.setTxnDescription(ctx.parseElementText(null, "TxnDescription", null));
            // element content unmarshaling for element TxnDatas (business type)
            if (ctx.isAt(null, "TxnDatas")) {
                ctx.parsePastStartTag(null, "TxnDatas");
                obj.setTxnDatas(TxnDatas.JiBX_farelogix_ndc_newinstance_1_0(obj.getTxnDatas(), ctx));
                obj.setTxnDatas(TxnDatas.JiBX_farelogix_ndc_unmarshal_1_0(obj.getTxnDatas(), ctx));
                ctx.parsePastCurrentEndTag(null, "TxnDatas");
            }
            else {
                obj.setTxnDatas(null);
            }
            ctx.popObject();
            return obj;
        }
        
        public static void JiBX_farelogix_ndc_marshal_1_0(Reference obj, MarshallingContext ctx) throws JiBXException
        {
            ctx.pushObject(obj);
            // element content marshaling for element ACSTxnReference field
            if (obj.getACSTxnReference() != null) {
                ACSTxnReference objACSTxnReference = obj.getACSTxnReference();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.ACSTxnReference").marshal(objACSTxnReference, ctx);
            }
            // element content marshaling for element SPMTxnReference field
            if (obj.getSPMTxnReference() != null) {
                SPMTxnReference objSPMTxnReference = obj.getSPMTxnReference();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.SPMTxnReference").marshal(objSPMTxnReference, ctx);
            }
            // element content marshaling for element OriginalTransactionID field
            if (obj.getOriginalTransactionID() != null) {
                OriginalTransactionID objOriginalTransactionID = obj.getOriginalTransactionID();
                ctx.startTagAttributes(0, "OriginalTransactionID");
                OriginalTransactionID.JiBX_farelogix_ndc_marshalAttr_1_0(objOriginalTransactionID, ctx);
                ctx.closeStartContent();
                OriginalTransactionID.JiBX_farelogix_ndc_marshal_1_0(objOriginalTransactionID, ctx);
                ctx.endTag(0, "OriginalTransactionID");
            }
            // value marshaling for basic parsable field
            if (obj.getTrxTimestamp() != null) {
                // Written with serializeZonedDateTime to match the deserializeZonedDateTime call
                // used when reading. Changing one without the other breaks the round trip.
                ctx.element(0, "TrxTimestamp", JodaConvert.serializeZonedDateTime(obj.getTrxTimestamp()));
            }
            // value marshaling for basic parsable field
            if (obj.getTxnDescription() != null) {
                ctx.element(0, "TxnDescription", obj.getTxnDescription());
            }
            // element content marshaling for element TxnDatas field
            if (obj.getTxnDatas() != null) {
                TxnDatas objTxnDatas = obj.getTxnDatas();
                ctx.startTag(0, "TxnDatas");
                TxnDatas.JiBX_farelogix_ndc_marshal_1_0(objTxnDatas, ctx);
                ctx.endTag(0, "TxnDatas");
            }
            ctx.popObject();
        }
        /**
         * Text content with an optional lowercase "source" attribute.
         */
        public static class OriginalTransactionID implements Serializable
        {
            private String string;
            
            private String source;
            
            /**
             * Get the string property.
             * 
             * @return value
             */
            public String getString() {
                return string;
            }
            
            /**
             * Set the string property.
             * 
             * @param string property value
             */
            public void setString(String string) {
                this.string = string;
            }
            
            /**
             * Get the source property.
             * 
             * @return value
             */
            public String getSource() {
                return source;
            }
            
            /**
             * Set the source property.
             * 
             * @param source property value
             */
            public void setSource(String source) {
                this.source = source;
            }
            
            /**
             * Instance creation.
             * 
             * @param obj instance to use/modify (if present)
             * @param ctx unmarshalling context
             * @return instance of type <code>"com.evtavan.farelogix.ndc.SecurePaymentAlertType$Reference$OriginalTransactionID"</code>
             * @throws JiBXException on unmarshalling error
             */
            
            public static OriginalTransactionID JiBX_farelogix_ndc_newinstance_1_0(OriginalTransactionID obj, UnmarshallingContext ctx) throws JiBXException
            {
                if (obj == null) {
                    obj = new OriginalTransactionID();
                }
                return obj;
            }
            
            public static OriginalTransactionID JiBX_farelogix_ndc_unmarshalAttr_1_0(OriginalTransactionID obj, UnmarshallingContext ctx) throws JiBXException
            {
                ctx.pushTrackedObject(obj);
                // attribute unmarshaling for attribute source
                obj.setSource(ctx.attributeText(null, "source", null));
                ctx.popObject();
                return obj;
            }
            public static OriginalTransactionID JiBX_farelogix_ndc_unmarshal_1_0(OriginalTransactionID obj, UnmarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(obj);
                // content unmarshaling for item field string
                obj.setString(ctx.parseContentText());
                ctx.popObject();
                return obj;
            }
            
            public static void JiBX_farelogix_ndc_marshalAttr_1_0(OriginalTransactionID obj, MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(obj);
                // attribute marshaling for attribute source field
                if (obj.getSource() != null) {
                    // Written under the same lowercase name that
                    // JiBX_farelogix_ndc_unmarshalAttr_1_0 reads.
                    ctx.attribute(0, "source", obj.getSource());
                }
                ctx.popObject();
            }
            public static void JiBX_farelogix_ndc_marshal_1_0(OriginalTransactionID obj, MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(obj);
                // content marshaling for item field string
                ctx.content(obj.getString());
                ctx.popObject();
            }
        }
        public static class TxnDatas implements Serializable
        {
            /**
             * Starts as an empty list, so getTxnDateList returns non-null unless setTxnDateList
             * was given null.
             */
            private List<String> txnDateList = new ArrayList<String>();
            
            /**
             * Get the txnDateList property.
             * 
             * @return value
             */
            public List<String> getTxnDateList() {
                return txnDateList;
            }
            
            /**
             * Set the txnDateList property.
             * 
             * @param txnDateList property value
             */
            public void setTxnDateList(List<String> txnDateList) {
                this.txnDateList = txnDateList;
            }
            
            /**
             * Instance creation.
             * 
             * @param obj instance to use/modify (if present)
             * @param ctx unmarshalling context
             * @return instance of type <code>"com.evtavan.farelogix.ndc.SecurePaymentAlertType$Reference$TxnDatas"</code>
             * @throws JiBXException on unmarshalling error
             */
            
            public static TxnDatas JiBX_farelogix_ndc_newinstance_1_0(TxnDatas obj, UnmarshallingContext ctx) throws JiBXException
            {
                if (obj == null) {
                    obj = new TxnDatas();
                }
                return obj;
            }
            
            public static TxnDatas JiBX_farelogix_ndc_unmarshal_1_0(TxnDatas obj, UnmarshallingContext ctx) throws JiBXException
            {
                ctx.pushTrackedObject(obj);
                // collection unmarshaling for collection field
                {
                    // The munge adapter can reuse the existing list. The result is stored back
                    // with the setter, so the field always ends up referencing the list that was
                    // actually filled.
                    List<String> listTxnDateList = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getTxnDateList(), ctx);
                    listTxnDateList = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_230(listTxnDateList, ctx);
                    obj.setTxnDateList(listTxnDateList);
                }
                ctx.popObject();
                return obj;
            }
            public static void JiBX_farelogix_ndc_marshal_1_0(TxnDatas obj, MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(obj);
                // collection marshaling for collection.  start field:getTxnDateList; value:String
                {
                    List<String> listTxnDateList = obj.getTxnDateList();
                    // The whole list is handed to the adapter for writing in list order. What an
                    // empty list produces is decided by the adapter.
                    JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_231(listTxnDateList, ctx);
                }
                ctx.popObject();
            }
        }
    }
    /**
     * Transaction details in a fixed element order. ReservationInfo is resolved through a mapping
     * registered by class name.
     */
    public static class Details implements Serializable
    {
        
        /** basic field for TrxTimestamp, an optional child element of this component */
        private DateTime trxTimestamp;
        /** field for ClientType, an optional child element of this component */
        private ClientType clientType;
        /** field for CustomerDevice, an optional child element of this component */
        private CustomerDevice customerDevice;
        /** field for Currency, an optional child element of this component */
        private Currency currency;
        /** field for ReservationInfo, an optional child element of this component */
        private SecurePaymentPaxInfoType reservationInfo;
        /** field for TxnDatas, an optional child element of this component */
        private TxnDatas txnDatas;
        
        /**
         * Get the trxTimestamp property.
         * 
         * @return value
         */
        public DateTime getTrxTimestamp() {
            return trxTimestamp;
        }
        
        /**
         * Set the trxTimestamp property.
         * 
         * @param trxTimestamp property value
         */
        public void setTrxTimestamp(DateTime trxTimestamp) {
            this.trxTimestamp = trxTimestamp;
        }
        
        /**
         * Get the clientType property.
         * 
         * @return value
         */
        public ClientType getClientType() {
            return clientType;
        }
        
        /**
         * Set the clientType property.
         * 
         * @param clientType property value
         */
        public void setClientType(ClientType clientType) {
            this.clientType = clientType;
        }
        
        /**
         * Get the customerDevice property.
         * 
         * @return value
         */
        public CustomerDevice getCustomerDevice() {
            return customerDevice;
        }
        
        /**
         * Set the customerDevice property.
         * 
         * @param customerDevice property value
         */
        public void setCustomerDevice(CustomerDevice customerDevice) {
            this.customerDevice = customerDevice;
        }
        
        /**
         * Get the currency property.
         * 
         * @return value
         */
        public Currency getCurrency() {
            return currency;
        }
        
        /**
         * Set the currency property.
         * 
         * @param currency property value
         */
        public void setCurrency(Currency currency) {
            this.currency = currency;
        }
        
        /**
         * Get the reservationInfo property.
         * 
         * @return value
         */
        public SecurePaymentPaxInfoType getReservationInfo() {
            return reservationInfo;
        }
        
        /**
         * Set the reservationInfo property.
         * 
         * @param reservationInfo property value
         */
        public void setReservationInfo(SecurePaymentPaxInfoType reservationInfo) {
            this.reservationInfo = reservationInfo;
        }
        
        /**
         * Get the txnDatas property.
         * 
         * @return value
         */
        public TxnDatas getTxnDatas() {
            return txnDatas;
        }
        
        /**
         * Set the txnDatas property.
         * 
         * @param txnDatas property value
         */
        public void setTxnDatas(TxnDatas txnDatas) {
            this.txnDatas = txnDatas;
        }
        
        /**
         * Instance creation.
         * 
         * @param obj instance to use/modify (if present)
         * @param ctx unmarshalling context
         * @return instance of type <code>"com.evtavan.farelogix.ndc.SecurePaymentAlertType$Details"</code>
         * @throws JiBXException on unmarshalling error
         */
        
        public static Details JiBX_farelogix_ndc_newinstance_1_0(Details obj, UnmarshallingContext ctx) throws JiBXException
        {
            if (obj == null) {
                obj = new Details();
            }
            return obj;
        }
        
        public static Details JiBX_farelogix_ndc_unmarshal_1_0(Details obj, UnmarshallingContext ctx) throws JiBXException
        {
            ctx.pushTrackedObject(obj);
            // value unmarshaling for basic parsable field
            {
                // Trimmed and null-checked exactly as in Reference: an absent TrxTimestamp gives a
                // null field, and only non-empty trimmed text is parsed as a zoned date-time.
                String ctxText = WhitespaceConversions.trim(ctx.parseElementText(null, "TrxTimestamp", null));
                obj.setTrxTimestamp(ctxText == null ? null : JodaConvert.deserializeZonedDateTime(ctxText));
            }
            // element content unmarshaling for element ClientType (business type)
            if (ctx.isAt(null, "ClientType")) {
                ctx.parseToStartTag(null, "ClientType");
                obj.setClientType(ClientType.JiBX_farelogix_ndc_newinstance_1_0(obj.getClientType(), ctx));
                obj.setClientType(ClientType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj.getClientType(), ctx));
                ctx.parsePastStartTag(null, "ClientType");
                obj.setClientType(ClientType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getClientType(), ctx));
                ctx.parsePastCurrentEndTag(null, "ClientType");
            }
            else {
                obj.setClientType(null);
            }
            // element content unmarshaling for element CustomerDevice (business type)
            if (ctx.isAt(null, "CustomerDevice")) {
                ctx.parsePastStartTag(null, "CustomerDevice");
                // CustomerDevice uses the 2_0 helpers because it extends DeviceType. Those helpers
                // read the DeviceType content first and then the subclass elements.
                obj.setCustomerDevice(CustomerDevice.JiBX_farelogix_ndc_newinstance_2_0(obj.getCustomerDevice(), ctx));
                obj.setCustomerDevice(CustomerDevice.JiBX_farelogix_ndc_unmarshal_2_0(obj.getCustomerDevice(), ctx));
                ctx.parsePastCurrentEndTag(null, "CustomerDevice");
            }
            else {
                obj.setCustomerDevice(null);
            }
            // element content unmarshaling for element Currency (business type)
            if (ctx.isAt(null, "Currency")) {
                ctx.parsePastStartTag(null, "Currency");
                obj.setCurrency(Currency.JiBX_farelogix_ndc_newinstance_1_0(obj.getCurrency(), ctx));
                obj.setCurrency(Currency.JiBX_farelogix_ndc_unmarshal_1_0(obj.getCurrency(), ctx));
                ctx.parsePastCurrentEndTag(null, "Currency");
            }
            else {
                obj.setCurrency(null);
            }
            // element content unmarshaling for element ReservationInfo (business type)
            boolean setReservationInfo = false;
            // ReservationInfo is read through the mapping registered for SecurePaymentPaxInfoType.
            // isPresent decides whether the next element belongs to it, so the element name comes
            // from that mapping, not from this class.
            if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SecurePaymentPaxInfoType").isPresent(ctx)) {
                obj.setReservationInfo((SecurePaymentPaxInfoType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SecurePaymentPaxInfoType").unmarshal(obj.getReservationInfo(), ctx));
                setReservationInfo = true;
            }
            // The field is reset when the element is absent, so a reused Details never carries an
            // old reservation.
            if (!setReservationInfo) {
                obj.setReservationInfo(null);
            }
            // element content unmarshaling for element TxnDatas (business type)
            if (ctx.isAt(null, "TxnDatas")) {
                ctx.parsePastStartTag(null, "TxnDatas");
                obj.setTxnDatas(TxnDatas.JiBX_farelogix_ndc_newinstance_1_0(obj.getTxnDatas(), ctx));
                obj.setTxnDatas(TxnDatas.JiBX_farelogix_ndc_unmarshal_1_0(obj.getTxnDatas(), ctx));
                ctx.parsePastCurrentEndTag(null, "TxnDatas");
            }
            else {
                obj.setTxnDatas(null);
            }
            ctx.popObject();
            return obj;
        }
        
        public static void JiBX_farelogix_ndc_marshal_1_0(Details obj, MarshallingContext ctx) throws JiBXException
        {
            ctx.pushObject(obj);
            // value marshaling for basic parsable field
            if (obj.getTrxTimestamp() != null) {
                ctx.element(0, "TrxTimestamp", JodaConvert.serializeZonedDateTime(obj.getTrxTimestamp()));
            }
            // element content marshaling for element ClientType field
            if (obj.getClientType() != null) {
                ClientType objClientType = obj.getClientType();
                ctx.startTagAttributes(0, "ClientType");
                ClientType.JiBX_farelogix_ndc_marshalAttr_1_0(objClientType, ctx);
                ctx.closeStartContent();
                ClientType.JiBX_farelogix_ndc_marshal_1_0(objClientType, ctx);
                ctx.endTag(0, "ClientType");
            }
            // element content marshaling for element CustomerDevice field
            if (obj.getCustomerDevice() != null) {
                CustomerDevice objCustomerDevice = obj.getCustomerDevice();
                ctx.startTag(0, "CustomerDevice");
                CustomerDevice.JiBX_farelogix_ndc_marshal_2_0(objCustomerDevice, ctx);
                ctx.endTag(0, "CustomerDevice");
            }
            // element content marshaling for element Currency field
            if (obj.getCurrency() != null) {
                Currency objCurrency = obj.getCurrency();
                ctx.startTag(0, "Currency");
                Currency.JiBX_farelogix_ndc_marshal_1_0(objCurrency, ctx);
                ctx.endTag(0, "Currency");
            }
            // element content marshaling for element ReservationInfo field
            if (obj.getReservationInfo() != null) {
                SecurePaymentPaxInfoType objReservationInfo = obj.getReservationInfo();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.SecurePaymentPaxInfoType").marshal(objReservationInfo, ctx);
            }
            // element content marshaling for element TxnDatas field
            if (obj.getTxnDatas() != null) {
                TxnDatas objTxnDatas = obj.getTxnDatas();
                ctx.startTag(0, "TxnDatas");
                TxnDatas.JiBX_farelogix_ndc_marshal_1_0(objTxnDatas, ctx);
                ctx.endTag(0, "TxnDatas");
            }
            ctx.popObject();
        }
        public static class ClientType implements Serializable
        {
            private String string;
            
            private String context;
            
            /**
             * Get the string property.
             * 
             * @return value
             */
            public String getString() {
                return string;
            }
            
            /**
             * Set the string property.
             * 
             * @param string property value
             */
            public void setString(String string) {
                this.string = string;
            }
            
            /**
             * Get the context property.
             * 
             * @return value
             */
            public String getContext() {
                return context;
            }
            
            /**
             * Set the context property.
             * 
             * @param context property value
             */
            public void setContext(String context) {
                this.context = context;
            }
            
            /**
             * Instance creation.
             * 
             * @param obj instance to use/modify (if present)
             * @param ctx unmarshalling context
             * @return instance of type <code>"com.evtavan.farelogix.ndc.SecurePaymentAlertType$Details$ClientType"</code>
             * @throws JiBXException on unmarshalling error
             */
            
            public static ClientType JiBX_farelogix_ndc_newinstance_1_0(ClientType obj, UnmarshallingContext ctx) throws JiBXException
            {
                if (obj == null) {
                    obj = new ClientType();
                }
                return obj;
            }
            
            public static ClientType JiBX_farelogix_ndc_unmarshalAttr_1_0(ClientType obj, UnmarshallingContext ctx) throws JiBXException
            {
                ctx.pushTrackedObject(obj);
                // attribute unmarshaling for attribute Context
                obj.setContext(ctx.attributeText(null, "Context", null));
                ctx.popObject();
                return obj;
            }
            public static ClientType JiBX_farelogix_ndc_unmarshal_1_0(ClientType obj, UnmarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(obj);
                // content unmarshaling for item field string
                obj.setString(ctx.parseContentText());
                ctx.popObject();
                return obj;
            }
            
            public static void JiBX_farelogix_ndc_marshalAttr_1_0(ClientType obj, MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(obj);
                // attribute marshaling for attribute Context field
                if (obj.getContext() != null) {
                    ctx.attribute(0, "Context", obj.getContext());
                }
                ctx.popObject();
            }
            public static void JiBX_farelogix_ndc_marshal_1_0(ClientType obj, MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(obj);
                // content marshaling for item field string
                ctx.content(obj.getString());
                ctx.popObject();
            }
        }
        /**
         * Extends DeviceType with three optional header text elements that follow the base
         * content.
         */
        public static class CustomerDevice extends DeviceType implements Serializable
        {
            
            /** basic field for BowserAcceptHeader, a optional child element of this component */
            private String bowserAcceptHeader;
            /** basic field for BrowserUserAgentHeader, a optional child element of this component */
            private String browserUserAgentHeader;
            /** basic field for DeviceCategoryCode, a optional child element of this component */
            private String deviceCategoryCode;
            
            /**
             * Get the bowserAcceptHeader property.
             * 
             * @return value
             */
            public String getBowserAcceptHeader() {
                return bowserAcceptHeader;
            }
            
            /**
             * Set the bowserAcceptHeader property.
             * 
             * @param bowserAcceptHeader property value
             */
            public void setBowserAcceptHeader(String bowserAcceptHeader) {
                this.bowserAcceptHeader = bowserAcceptHeader;
            }
            
            /**
             * Get the browserUserAgentHeader property.
             * 
             * @return value
             */
            public String getBrowserUserAgentHeader() {
                return browserUserAgentHeader;
            }
            
            /**
             * Set the browserUserAgentHeader property.
             * 
             * @param browserUserAgentHeader property value
             */
            public void setBrowserUserAgentHeader(String browserUserAgentHeader) {
                this.browserUserAgentHeader = browserUserAgentHeader;
            }
            
            /**
             * Get the deviceCategoryCode property.
             * 
             * @return value
             */
            public String getDeviceCategoryCode() {
                return deviceCategoryCode;
            }
            
            /**
             * Set the deviceCategoryCode property.
             * 
             * @param deviceCategoryCode property value
             */
            public void setDeviceCategoryCode(String deviceCategoryCode) {
                this.deviceCategoryCode = deviceCategoryCode;
            }
            
            /**
             * Instance creation.
             * 
             * @param obj instance to use/modify (if present)
             * @param ctx unmarshalling context
             * @return instance of type <code>"com.evtavan.farelogix.ndc.SecurePaymentAlertType$Details$CustomerDevice"</code>
             * @throws JiBXException on unmarshalling error
             */
            
            public static CustomerDevice JiBX_farelogix_ndc_newinstance_2_0(CustomerDevice obj, UnmarshallingContext ctx) throws JiBXException
            {
                if (obj == null) {
                    obj = new CustomerDevice();
                }
                return obj;
            }
            
            public static CustomerDevice JiBX_farelogix_ndc_unmarshal_2_0(CustomerDevice obj, UnmarshallingContext ctx) throws JiBXException
            {
                ctx.pushTrackedObject(obj);
                // The DeviceType content must be read before the three header elements, because
                // the subclass elements follow the base content in document order.
                DeviceType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
                // value unmarshaling for basic parsable field
                obj.setBowserAcceptHeader(ctx.parseElementText(null, "BowserAcceptHeader", null));
                // value unmarshaling for basic parsable field
                obj.setBrowserUserAgentHeader(ctx.parseElementText(null, "BrowserUserAgentHeader", null));
                // value unmarshaling for basic parsable field
                obj.setDeviceCategoryCode(ctx.parseElementText(null, "DeviceCategoryCode", null));
                ctx.popObject();
                return obj;
            }
            
            public static void JiBX_farelogix_ndc_marshal_2_0(CustomerDevice obj, MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(obj);
                MarshallingContext holdCtx = ctx;
                // The base DeviceType elements are written first, mirroring the read order in
                // JiBX_farelogix_ndc_unmarshal_2_0.
                DeviceType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
                // value marshaling for basic parsable field
                if (obj.getBowserAcceptHeader() != null) {
                    holdCtx = holdCtx.element(0, "BowserAcceptHeader", obj.getBowserAcceptHeader());
                }
                // value marshaling for basic parsable field
                if (obj.getBrowserUserAgentHeader() != null) {
                    holdCtx = holdCtx.element(0, "BrowserUserAgentHeader", obj.getBrowserUserAgentHeader());
                }
                // value marshaling for basic parsable field
                if (obj.getDeviceCategoryCode() != null) {
                    holdCtx = holdCtx.element(0, "DeviceCategoryCode", obj.getDeviceCategoryCode());
                }
                ctx.popObject();
            }
        }
        public static class Currency implements Serializable
        {
            
            /** basic field for InputCurrCode, a optional child element of this component */
            private String inputCurrCode;
            /** basic field for SettlementCurrCode, a optional child element of this component */
            private String settlementCurrCode;
            
            /**
             * Get the inputCurrCode property.
             * 
             * @return value
             */
            public String getInputCurrCode() {
                return inputCurrCode;
            }
            
            /**
             * Set the inputCurrCode property.
             * 
             * @param inputCurrCode property value
             */
            public void setInputCurrCode(String inputCurrCode) {
                this.inputCurrCode = inputCurrCode;
            }
            
            /**
             * Get the settlementCurrCode property.
             * 
             * @return value
             */
            public String getSettlementCurrCode() {
                return settlementCurrCode;
            }
            
            /**
             * Set the settlementCurrCode property.
             * 
             * @param settlementCurrCode property value
             */
            public void setSettlementCurrCode(String settlementCurrCode) {
                this.settlementCurrCode = settlementCurrCode;
            }
            
            /**
             * Instance creation.
             * 
             * @param obj instance to use/modify (if present)
             * @param ctx unmarshalling context
             * @return instance of type <code>"com.evtavan.farelogix.ndc.SecurePaymentAlertType$Details$Currency"</code>
             * @throws JiBXException on unmarshalling error
             */
            
            public static Currency JiBX_farelogix_ndc_newinstance_1_0(Currency obj, UnmarshallingContext ctx) throws JiBXException
            {
                if (obj == null) {
                    obj = new Currency();
                }
                return obj;
            }
            
            public static Currency JiBX_farelogix_ndc_unmarshal_1_0(Currency obj, UnmarshallingContext ctx) throws JiBXException
            {
                ctx.pushTrackedObject(obj);
                // value unmarshaling for basic parsable field
                obj.setInputCurrCode(ctx.parseElementText(null, "InputCurrCode", null));
                // value unmarshaling for basic parsable field
                obj.setSettlementCurrCode(ctx.parseElementText(null, "SettlementCurrCode", null));
                ctx.popObject();
                return obj;
            }
            
            public static void JiBX_farelogix_ndc_marshal_1_0(Currency obj, MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(obj);
                // The element returns the context for chaining. Both currency codes are optional
                // and are omitted when null.
                MarshallingContext holdCtx = ctx;
                // value marshaling for basic parsable field
                if (obj.getInputCurrCode() != null) {
                    holdCtx = holdCtx.element(0, "InputCurrCode", obj.getInputCurrCode());
                }
                // value marshaling for basic parsable field
                if (obj.getSettlementCurrCode() != null) {
                    holdCtx = holdCtx.element(0, "SettlementCurrCode", obj.getSettlementCurrCode());
                }
                ctx.popObject();
            }
        }
        public static class TxnDatas implements Serializable
        {
            private List<String> txnDateList = new ArrayList<String>();
            
            /**
             * Get the txnDateList property.
             * 
             * @return value
             */
            public List<String> getTxnDateList() {
                return txnDateList;
            }
            
            /**
             * Set the txnDateList property.
             * 
             * @param txnDateList property value
             */
            public void setTxnDateList(List<String> txnDateList) {
                this.txnDateList = txnDateList;
            }
            
            /**
             * Instance creation.
             * 
             * @param obj instance to use/modify (if present)
             * @param ctx unmarshalling context
             * @return instance of type <code>"com.evtavan.farelogix.ndc.SecurePaymentAlertType$Details$TxnDatas"</code>
             * @throws JiBXException on unmarshalling error
             */
            
            public static TxnDatas JiBX_farelogix_ndc_newinstance_1_0(TxnDatas obj, UnmarshallingContext ctx) throws JiBXException
            {
                if (obj == null) {
                    obj = new TxnDatas();
                }
                return obj;
            }
            
            public static TxnDatas JiBX_farelogix_ndc_unmarshal_1_0(TxnDatas obj, UnmarshallingContext ctx) throws JiBXException
            {
                ctx.pushTrackedObject(obj);
                // collection unmarshaling for collection field
                {
                    // Same reuse-and-store-back pattern as Reference.TxnDatas. Both classes use
                    // the same adapter methods, so they share the same element layout.
                    List<String> listTxnDateList = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getTxnDateList(), ctx);
                    listTxnDateList = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_230(listTxnDateList, ctx);
                    obj.setTxnDateList(listTxnDateList);
                }
                ctx.popObject();
                return obj;
            }
            public static void JiBX_farelogix_ndc_marshal_1_0(TxnDatas obj, MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(obj);
                // collection marshaling for collection.  start field:getTxnDateList; value:String
                {
                    List<String> listTxnDateList = obj.getTxnDateList();
                    JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_231(listTxnDateList, ctx);
                }
                ctx.popObject();
            }
        }
    }
    public static class ProcessingInfos implements Serializable
    {
        /**
         * Starts as an empty list, so callers can add entries without first calling the setter.
         */
        private List<ProcessingInfo> processingInfoList = new ArrayList<ProcessingInfo>();
        
        /**
         * Get the processingInfoList property.
         * 
         * @return value
         */
        public List<ProcessingInfo> getProcessingInfoList() {
            return processingInfoList;
        }
        
        /**
         * Set the processingInfoList property.
         * 
         * @param processingInfoList property value
         */
        public void setProcessingInfoList(List<ProcessingInfo> processingInfoList) {
            this.processingInfoList = processingInfoList;
        }
        
        /**
         * Instance creation.
         * 
         * @param obj instance to use/modify (if present)
         * @param ctx unmarshalling context
         * @return instance of type <code>"com.evtavan.farelogix.ndc.SecurePaymentAlertType$ProcessingInfos"</code>
         * @throws JiBXException on unmarshalling error
         */
        
        public static ProcessingInfos JiBX_farelogix_ndc_newinstance_1_0(ProcessingInfos obj, UnmarshallingContext ctx) throws JiBXException
        {
            if (obj == null) {
                obj = new ProcessingInfos();
            }
            return obj;
        }
        
        public static ProcessingInfos JiBX_farelogix_ndc_unmarshal_1_0(ProcessingInfos obj, UnmarshallingContext ctx) throws JiBXException
        {
            ctx.pushTrackedObject(obj);
            // collection unmarshaling for collection field
            {
                List<ProcessingInfo> listProcessingInfo = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getProcessingInfoList(), ctx);
                // Unlike the TxnDatas lists, which use unmarshal_1_230, this list uses adapter
                // method 1_231. The marshal side pairs with 1_232, so the read and write methods
                // are not named in parallel.
                listProcessingInfo = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_231(listProcessingInfo, ctx);
                obj.setProcessingInfoList(listProcessingInfo);
            }
            ctx.popObject();
            return obj;
        }
        public static void JiBX_farelogix_ndc_marshal_1_0(ProcessingInfos obj, MarshallingContext ctx) throws JiBXException
        {
            ctx.pushObject(obj);
            // collection marshaling for collection.  start field:getProcessingInfoList; value:ProcessingInfo
            {
                List<ProcessingInfo> listProcessingInfo = obj.getProcessingInfoList();
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_232(listProcessingInfo, ctx);
            }
            ctx.popObject();
        }
        /**
         * One entry of the ProcessingInfos list. AddrVerification is written as an attribute-only
         * empty element, and CAVV and ECI are plain text elements.
         */
        public static class ProcessingInfo implements Serializable
        {
            
            /** field for AddrVerification, an optional child element of this component */
            private AddrVerification addrVerification;
            /** basic field for CAVV, an optional child element of this component */
            private String CAVV;
            /** field for CustomerAuthStatus, an optional child element of this component */
            private CustomerAuthStatus customerAuthStatus;
            /** basic field for ECI, an optional child element of this component */
            private String ECI;
            
            /**
             * Get the addrVerification property.
             * 
             * @return value
             */
            public AddrVerification getAddrVerification() {
                return addrVerification;
            }
            
            /**
             * Set the addrVerification property.
             * 
             * @param addrVerification property value
             */
            public void setAddrVerification(AddrVerification addrVerification) {
                this.addrVerification = addrVerification;
            }
            
            /**
             * Get the CAVV property.
             * 
             * @return value
             */
            public String getCAVV() {
                return CAVV;
            }
            
            /**
             * Set the CAVV property.
             * 
             * @param CAVV property value
             */
            public void setCAVV(String CAVV) {
                this.CAVV = CAVV;
            }
            
            /**
             * Get the customerAuthStatus property.
             * 
             * @return value
             */
            public CustomerAuthStatus getCustomerAuthStatus() {
                return customerAuthStatus;
            }
            
            /**
             * Set the customerAuthStatus property.
             * 
             * @param customerAuthStatus property value
             */
            public void setCustomerAuthStatus(CustomerAuthStatus customerAuthStatus) {
                this.customerAuthStatus = customerAuthStatus;
            }
            
            /**
             * Get the ECI property.
             * 
             * @return value
             */
            public String getECI() {
                return ECI;
            }
            
            /**
             * Set the ECI property.
             * 
             * @param ECI property value
             */
            public void setECI(String ECI) {
                this.ECI = ECI;
            }
            
            /**
             * Instance creation.
             * 
             * @param obj instance to use/modify (if present)
             * @param ctx unmarshalling context
             * @return instance of type <code>"com.evtavan.farelogix.ndc.SecurePaymentAlertType$ProcessingInfos$ProcessingInfo"</code>
             * @throws JiBXException on unmarshalling error
             */
            
            public static ProcessingInfo JiBX_farelogix_ndc_newinstance_1_0(ProcessingInfo obj, UnmarshallingContext ctx) throws JiBXException
            {
                if (obj == null) {
                    obj = new ProcessingInfo();
                }
                return obj;
            }
            
            public static ProcessingInfo JiBX_farelogix_ndc_unmarshal_1_0(ProcessingInfo obj, UnmarshallingContext ctx) throws JiBXException
            {
                ctx.pushTrackedObject(obj);
                // element content unmarshaling for element AddrVerification (business type)
                if (ctx.isAt(null, "AddrVerification")) {
                    // AddrVerification carries only attributes. After they are read, the parser
                    // passes the start tag and then the end tag directly, with no content read in
                    // between.
                    ctx.parseToStartTag(null, "AddrVerification");
                    obj.setAddrVerification(AddrVerification.JiBX_farelogix_ndc_newinstance_1_0(obj.getAddrVerification(), ctx));
                    obj.setAddrVerification(AddrVerification.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj.getAddrVerification(), ctx));
                    ctx.parsePastStartTag(null, "AddrVerification");
                    ctx.parsePastCurrentEndTag(null, "AddrVerification");
                }
                else {
                    obj.setAddrVerification(null);
                }
                // value unmarshaling for basic parsable field
                obj.setCAVV(ctx.parseElementText(null, "CAVV", null));
                // element content unmarshaling for element CustomerAuthStatus (business type)
                if (ctx.isAt(null, "CustomerAuthStatus")) {
                    ctx.parseToStartTag(null, "CustomerAuthStatus");
                    obj.setCustomerAuthStatus(CustomerAuthStatus.JiBX_farelogix_ndc_newinstance_1_0(obj.getCustomerAuthStatus(), ctx));
                    obj.setCustomerAuthStatus(CustomerAuthStatus.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj.getCustomerAuthStatus(), ctx));
                    ctx.parsePastStartTag(null, "CustomerAuthStatus");
                    obj.setCustomerAuthStatus(CustomerAuthStatus.JiBX_farelogix_ndc_unmarshal_1_0(obj.getCustomerAuthStatus(), ctx));
                    ctx.parsePastCurrentEndTag(null, "CustomerAuthStatus");
                }
                else {
                    obj.setCustomerAuthStatus(null);
                }
                // value unmarshaling for basic parsable field
                obj.setECI(ctx.parseElementText(null, "ECI", null));
                ctx.popObject();
                return obj;
            }
            
            public static void JiBX_farelogix_ndc_marshal_1_0(ProcessingInfo obj, MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(obj);
                // holdCtx only follows the chaining return values. All output still goes through
                // ctx.
                MarshallingContext holdCtx = ctx;
                // element content marshaling for element AddrVerification field
                if (obj.getAddrVerification() != null) {
                    AddrVerification objAddrVerification = obj.getAddrVerification();
                    ctx.startTagAttributes(0, "AddrVerification");
                    AddrVerification.JiBX_farelogix_ndc_marshalAttr_1_0(objAddrVerification, ctx);
                    // closeStartEmpty writes a self-closing tag, matching the attribute-only
                    // reading in JiBX_farelogix_ndc_unmarshal_1_0.
                    ctx.closeStartEmpty();
                }
                // value marshaling for basic parsable field
                if (obj.getCAVV() != null) {
                    holdCtx = holdCtx.element(0, "CAVV", obj.getCAVV());
                }
                // element content marshaling for element CustomerAuthStatus field
                if (obj.getCustomerAuthStatus() != null) {
                    CustomerAuthStatus objCustomerAuthStatus = obj.getCustomerAuthStatus();
                    ctx.startTagAttributes(0, "CustomerAuthStatus");
                    CustomerAuthStatus.JiBX_farelogix_ndc_marshalAttr_1_0(objCustomerAuthStatus, ctx);
                    ctx.closeStartContent();
                    CustomerAuthStatus.JiBX_farelogix_ndc_marshal_1_0(objCustomerAuthStatus, ctx);
                    ctx.endTag(0, "CustomerAuthStatus");
                }
                // value marshaling for basic parsable field
                if (obj.getECI() != null) {
                    holdCtx = holdCtx.element(0, "ECI", obj.getECI());
                }
                ctx.popObject();
            }
            /**
             * Holds only attributes. Both indicators are nullable Booleans, so an absent attribute
             * stays distinguishable from false.
             */
            public static class AddrVerification implements Serializable
            {
                private String code;
                
                private String text;
                
                private Boolean invalidInd;
                
                private Boolean noMatchInd;
                
                /**
                 * Get the code property.
                 * 
                 * @return value
                 */
                public String getCode() {
                    return code;
                }
                
                /**
                 * Set the code property.
                 * 
                 * @param code property value
                 */
                public void setCode(String code) {
                    this.code = code;
                }
                
                /**
                 * Get the text property.
                 * 
                 * @return value
                 */
                public String getText() {
                    return text;
                }
                
                /**
                 * Set the text property.
                 * 
                 * @param text property value
                 */
                public void setText(String text) {
                    this.text = text;
                }
                
                /**
                 * Get the invalidInd property.
                 * 
                 * @return value
                 */
                public Boolean getInvalidInd() {
                    return invalidInd;
                }
                
                /**
                 * Set the invalidInd property.
                 * 
                 * @param invalidInd property value
                 */
                public void setInvalidInd(Boolean invalidInd) {
                    this.invalidInd = invalidInd;
                }
                
                /**
                 * Get the noMatchInd property.
                 * 
                 * @return value
                 */
                public Boolean getNoMatchInd() {
                    return noMatchInd;
                }
                
                /**
                 * Set the noMatchInd property.
                 * 
                 * @param noMatchInd property value
                 */
                public void setNoMatchInd(Boolean noMatchInd) {
                    this.noMatchInd = noMatchInd;
                }
                
                /**
                 * Instance creation.
                 * 
                 * @param obj instance to use/modify (if present)
                 * @param ctx unmarshalling context
                 * @return instance of type <code>"com.evtavan.farelogix.ndc.SecurePaymentAlertType$ProcessingInfos$ProcessingInfo$AddrVerification"</code>
                 * @throws JiBXException on unmarshalling error
                 */
                
                public static AddrVerification JiBX_farelogix_ndc_newinstance_1_0(AddrVerification obj, UnmarshallingContext ctx) throws JiBXException
                {
                    if (obj == null) {
                        obj = new AddrVerification();
                    }
                    return obj;
                }
                
                public static AddrVerification JiBX_farelogix_ndc_unmarshalAttr_1_0(AddrVerification obj, UnmarshallingContext ctx) throws JiBXException
                {
                    ctx.pushTrackedObject(obj);
                    // attribute unmarshaling for attribute Code
                    obj.setCode(ctx.attributeText(null, "Code", null));
                    // attribute unmarshaling for attribute Text
                    obj.setText(ctx.attributeText(null, "Text", null));
                    // attribute unmarshaling for attribute InvalidInd
                    {
                        // The attribute is trimmed and then parsed as an XML boolean. An absent
                        // attribute leaves the field null, so the Boolean can be tri-state.
                        String ctxText = WhitespaceConversions.trim(ctx.attributeText(null, "InvalidInd", null));
                        obj.setInvalidInd(ctxText == null ? null : Utility.deserializeBoolean(ctxText));
                    }
                    // attribute unmarshaling for attribute NoMatchInd
                    {
                        // Same tri-state handling as InvalidInd.
                        String ctxText = WhitespaceConversions.trim(ctx.attributeText(null, "NoMatchInd", null));
                        obj.setNoMatchInd(ctxText == null ? null : Utility.deserializeBoolean(ctxText));
                    }
                    ctx.popObject();
                    return obj;
                }
                
                public static void JiBX_farelogix_ndc_marshalAttr_1_0(AddrVerification obj, MarshallingContext ctx) throws JiBXException
                {
                    ctx.pushObject(obj);
                    MarshallingContext holdCtx = ctx;
                    // attribute marshaling for attribute Code field
                    if (obj.getCode() != null) {
                        // Attributes are written in the order Code, Text, InvalidInd, NoMatchInd,
                        // and each is skipped when null.
                        holdCtx = holdCtx.attribute(0, "Code", obj.getCode());
                    }
                    // attribute marshaling for attribute Text field
                    if (obj.getText() != null) {
                        holdCtx = holdCtx.attribute(0, "Text", obj.getText());
                    }
                    // attribute marshaling for attribute InvalidInd field
                    if (obj.getInvalidInd() != null) {
                        // Written with Utility.serializeBoolean only when non-null. A null Boolean
                        // omits the attribute, so it reads back as null.
                        holdCtx = holdCtx.attribute(0, "InvalidInd", Utility.serializeBoolean(obj.getInvalidInd()));
                    }
                    // attribute marshaling for attribute NoMatchInd field
                    if (obj.getNoMatchInd() != null) {
                        holdCtx = holdCtx.attribute(0, "NoMatchInd", Utility.serializeBoolean(obj.getNoMatchInd()));
                    }
                    ctx.popObject();
                }
            }
            /**
             * Text content with an optional Context attribute, handled in the same two passes as
             * the other Context types.
             */
            public static class CustomerAuthStatus implements Serializable
            {
                private String string;
                
                private String context;
                
                /**
                 * Get the string property.
                 * 
                 * @return value
                 */
                public String getString() {
                    return string;
                }
                
                /**
                 * Set the string property.
                 * 
                 * @param string property value
                 */
                public void setString(String string) {
                    this.string = string;
                }
                
                /**
                 * Get the context property.
                 * 
                 * @return value
                 */
                public String getContext() {
                    return context;
                }
                
                /**
                 * Set the context property.
                 * 
                 * @param context property value
                 */
                public void setContext(String context) {
                    this.context = context;
                }
                
                /**
                 * Instance creation.
                 * 
                 * @param obj instance to use/modify (if present)
                 * @param ctx unmarshalling context
                 * @return instance of type <code>"com.evtavan.farelogix.ndc.SecurePaymentAlertType$ProcessingInfos$ProcessingInfo$CustomerAuthStatus"</code>
                 * @throws JiBXException on unmarshalling error
                 */
                
                public static CustomerAuthStatus JiBX_farelogix_ndc_newinstance_1_0(CustomerAuthStatus obj, UnmarshallingContext ctx) throws JiBXException
                {
                    if (obj == null) {
                        obj = new CustomerAuthStatus();
                    }
                    return obj;
                }
                
                public static CustomerAuthStatus JiBX_farelogix_ndc_unmarshalAttr_1_0(CustomerAuthStatus obj, UnmarshallingContext ctx) throws JiBXException
                {
                    ctx.pushTrackedObject(obj);
                    // attribute unmarshaling for attribute Context
                    obj.setContext(ctx.attributeText(null, "Context", null));
                    ctx.popObject();
                    return obj;
                }
                public static CustomerAuthStatus JiBX_farelogix_ndc_unmarshal_1_0(CustomerAuthStatus obj, UnmarshallingContext ctx) throws JiBXException
                {
                    ctx.pushObject(obj);
                    // content unmarshaling for item field string
                    obj.setString(ctx.parseContentText());
                    ctx.popObject();
                    return obj;
                }
                
                public static void JiBX_farelogix_ndc_marshalAttr_1_0(CustomerAuthStatus obj, MarshallingContext ctx) throws JiBXException
                {
                    ctx.pushObject(obj);
                    // attribute marshaling for attribute Context field
                    if (obj.getContext() != null) {
                        ctx.attribute(0, "Context", obj.getContext());
                    }
                    ctx.popObject();
                }
                public static void JiBX_farelogix_ndc_marshal_1_0(CustomerAuthStatus obj, MarshallingContext ctx) throws JiBXException
                {
                    ctx.pushObject(obj);
                    // content marshaling for item field string
                    ctx.content(obj.getString());
                    ctx.popObject();
                }
            }
        }
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.SecurePaymentAlertType";
    }
}
