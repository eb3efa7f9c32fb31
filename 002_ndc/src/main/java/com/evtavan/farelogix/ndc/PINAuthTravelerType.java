package com.evtavan.farelogix.ndc;

import java.io.Serializable;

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
 * Travel Agency use it to by request or response by the traveler or the
 * travelers for authorizing the the power of attorney
 */
public class PINAuthTravelerType extends TrxProcessObjectBaseType
    implements Serializable, IUnmarshallable, IMarshallable
{

    /**
     * Choice selection indicator.
     */
    private int choiceSelect = -1;
    /**
     * Constant for selected choice field.
     */
    private static final int AUTH_REQUEST_CHOICE = 0;
    /**
     * Constant for selected choice field.
     */
    private static final int AUTH_RESPONSE_CHOICE = 1;
    /**
     * Question of pin phrase
     */
    private PinPhraseQuestionType authRequestPinPhraseQuestionType;
    /**
     * The three indicators and the question belong to the AuthRequest branch of the choice; they
     * are sent as attributes of the AuthRequest element.
     */
    private Boolean authRequestAuthenticationInd;
    private Boolean authRequestMaximumTrxInd;
    private Boolean authRequestRetryInd;
    /**
     * Answer to pin phrase
     */
    private PinPhraseAnswerType authResponse;
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    /**
     * Enforces that only one branch of the choice is set. Any request setter followed by
     * setAuthResponse, or the other way round, throws IllegalStateException until
     * clearChoiceSelect() is called. Setting the same branch again is allowed.
     */
    private void setChoiceSelect(int select) {
        // check possible conflict with existing choice selection
        if (this.choiceSelect == -1) {
            // nothing selected previously, set as active selection
            this.choiceSelect = select;
        } else if (this.choiceSelect != select) {
            // check existing selection doesn't match new one
            throw new IllegalStateException(
            "Need to call clearChoiceSelect() before changing existing choice");
        }
    }
    
    /**
     * Clear choice selection. Use this method before resetting value of choice
     * in cases where initial selection may be ambiguous.
     */
    public void clearChoiceSelect() {
        // Resets to -1, the "nothing selected" state. The field values already set are kept, so
        // the old branch's data stays until it is overwritten.
        this.choiceSelect = -1;
    }
    
    /**
     * True only after one of the AuthRequest setters has been called, even if it was called with
     * null.
     */
    public boolean ifAuthRequest() {
        return this.choiceSelect == AUTH_REQUEST_CHOICE;
    }
    
    public PinPhraseQuestionType getAuthRequestPinPhraseQuestionType() {
        return this.authRequestPinPhraseQuestionType;
    }
    
    public void setAuthRequestPinPhraseQuestionType(PinPhraseQuestionType authRequestPinPhraseQuestionType) {
        setChoiceSelect(AUTH_REQUEST_CHOICE);
        this.authRequestPinPhraseQuestionType = authRequestPinPhraseQuestionType;
    }
    
    public Boolean getAuthRequestAuthenticationInd() {
        return this.authRequestAuthenticationInd;
    }
    
    public void setAuthRequestAuthenticationInd(Boolean authRequestAuthenticationInd) {
        // Even a null argument selects the AuthRequest branch, so unmarshalling an AuthRequest
        // element with no attributes still marks the choice.
        setChoiceSelect(AUTH_REQUEST_CHOICE);
        this.authRequestAuthenticationInd = authRequestAuthenticationInd;
    }
    
    public Boolean getAuthRequestMaximumTrxInd() {
        return this.authRequestMaximumTrxInd;
    }
    
    public void setAuthRequestMaximumTrxInd(Boolean authRequestMaximumTrxInd) {
        setChoiceSelect(AUTH_REQUEST_CHOICE);
        this.authRequestMaximumTrxInd = authRequestMaximumTrxInd;
    }
    
    public Boolean getAuthRequestRetryInd() {
        return this.authRequestRetryInd;
    }
    
    public void setAuthRequestRetryInd(Boolean authRequestRetryInd) {
        setChoiceSelect(AUTH_REQUEST_CHOICE);
        this.authRequestRetryInd = authRequestRetryInd;
    }
    
    public boolean ifAuthResponse() {
        return this.choiceSelect == AUTH_RESPONSE_CHOICE;
    }
    
    /**
     * Answer to pin phrase
     */
    public PinPhraseAnswerType getAuthResponse() {
        return this.authResponse;
    }
    
    /**
     * Answer to pin phrase
     */
    public void setAuthResponse(PinPhraseAnswerType authResponse) {
        // Selects the AuthResponse branch; it conflicts with any AuthRequest setter already called
        // on this object.
        setChoiceSelect(AUTH_RESPONSE_CHOICE);
        this.authResponse = authResponse;
    }
    
    /**
     * Create instance of class to receive unmarshalled data.
     * 
     * @param obj instance of PINAuthTravelerType to use, or <code>null</code> to
     * create new instance
     * @param ctx unmarshalling context
     * @return unmarshalled instance
     * @throws JiBXException on error in unmarshalling
     */
    public static PINAuthTravelerType
    JiBX_farelogix_ndc_newinstance_2_0(PINAuthTravelerType obj,
    UnmarshallingContext ctx) throws JiBXException {
        // An existing instance is reused, so its choice selection carries over; unmarshalling into
        // an object with the other branch selected will throw from setChoiceSelect.
        if (obj == null) {
            obj = new PINAuthTravelerType();
        }
        return obj;
    }
    
    /**
     * Unmarshal attributes.
     * 
     * @param obj instance of PINAuthTravelerType to unmarshal
     * @param ctx unmarshalling context
     * @return unmarshalled instance
     * @throws JiBXException on error in unmarshalling
     */
    public static PINAuthTravelerType
    JiBX_farelogix_ndc_unmarshalAttr_2_0(PINAuthTravelerType obj,
    UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // Attributes of the base type are read inside this object's tracked push, so they belong
        // to this same instance.
        TrxProcessObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, 
        ctx);
        ctx.popObject();
        return obj;
    }
    
    /**
     * Unmarshal object content.
     * 
     * @param obj instance of PINAuthTravelerType to unmarshal
     * @param ctx unmarshalling context
     * @return unmarshalled instance
     * @throws JiBXException on error in unmarshalling
     */
    public static PINAuthTravelerType JiBX_farelogix_ndc_unmarshal_2_0(PINAuthTravelerType obj,
    UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // unmarshal  to selected choice
        if (((IUnmarshallingContext)ctx).isAt(null, "AuthRequest")) {
            // unmarshal to choice item AuthRequest
            if (((IUnmarshallingContext)ctx).isAt(null, "AuthRequest")) {
                // name matched for field, unmarshal value
                ctx.parseToStartTag(null, "AuthRequest");
                // unmarshal boolean optional field authenticationInd
                String attr_authenticationInd = ctx.attributeText(null,
                "AuthenticationInd", null);
                // Whitespace is trimmed before parsing so padded attribute values still parse as
                // booleans; a missing attribute stays null rather than false.
                attr_authenticationInd = 
                WhitespaceConversions.trim(attr_authenticationInd);
                obj.setAuthRequestAuthenticationInd(attr_authenticationInd == null
                ? null : (Utility.deserializeBoolean(
                attr_authenticationInd)));
                // unmarshal boolean optional field maximumTrxInd
                String attr_maximumTrxInd = ctx.attributeText(null, "MaximumTrxInd"
                , null);
                attr_maximumTrxInd = WhitespaceConversions.trim(
                attr_maximumTrxInd);
                obj.setAuthRequestMaximumTrxInd(attr_maximumTrxInd == null
                ? null : (Utility.deserializeBoolean(
                attr_maximumTrxInd)));
                // unmarshal boolean optional field retryInd
                String attr_retryInd = ctx.attributeText(null, "RetryInd"
                , null);
                attr_retryInd = WhitespaceConversions.trim(
                attr_retryInd);
                obj.setAuthRequestRetryInd(attr_retryInd == null
                ? null : (Utility.deserializeBoolean(
                attr_retryInd)));
                // All three attributes have to be read before the parser moves past the start tag,
                // because the attributes are no longer available after that.
                ctx.parsePastStartTag(null, "AuthRequest");
                // unmarshal type PinPhraseQuestionType field pinPhraseQuestionType
                obj.setAuthRequestPinPhraseQuestionType(PinPhraseQuestionType.JiBX_farelogix_ndc_test_1_0(ctx)
                ? PinPhraseQuestionType.JiBX_farelogix_ndc_unmarshal_1_0(PinPhraseQuestionType.JiBX_farelogix_ndc_newinstance_1_0(obj.getAuthRequestPinPhraseQuestionType(), ctx), ctx)
                : null);
                // The question element is optional here: when absent, the field is set to null,
                // but the AuthRequest branch is already selected by the attribute setters.
                ctx.parsePastCurrentEndTag(null, "AuthRequest");
            }
        } else if (((IUnmarshallingContext)ctx).isAt(null, "AuthResponse")) {
            // unmarshal to choice item AuthResponse
            if (((IUnmarshallingContext)ctx).isAt(null, "AuthResponse")) {
                // name matched for field, unmarshal value
                ctx.parsePastStartTag(null, "AuthResponse");
                // unmarshal type PinPhraseAnswerType field authResponse
                obj.setAuthResponse(PinPhraseAnswerType.JiBX_farelogix_ndc_unmarshal_1_0(PinPhraseAnswerType.JiBX_farelogix_ndc_newinstance_1_0(obj.getAuthResponse(), ctx), ctx));
                // Unlike the question, the answer is unmarshalled without a presence test, so an
                // AuthResponse element must contain the answer content.
                ctx.parsePastCurrentEndTag(null, "AuthResponse");
            } else {
                // default missing choice field value
                obj.setAuthResponse((PinPhraseAnswerType)null);
            }
        }
        // When neither AuthRequest nor AuthResponse is present, no setter runs and choiceSelect
        // keeps its prior value.
        ctx.popObject();
        return obj;
    }
    
    /**
     * Unmarshal this object. This interface is used by generated binding code
     * only.
     * 
     * @param ictx user-defined unmarshalling context structure
     * @throws JiBXException thrown when error occurs during unmarshalling
     */
    public void unmarshal(IUnmarshallingContext ictx)
        throws JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.PINAuthTravelerType").unmarshal(this, ictx);
    }
    
    /**
     * Get qualified name for this instance.
     * 
     * @return qualified name
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.PINAuthTravelerType";
    }
    
    /**
     * Marshal object attributes.
     * 
     * @param obj instance to marshal
     * @param ctx marshalling context
     * @throws JiBXException on error in marshalling
     */
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(PINAuthTravelerType obj,
    MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        TrxProcessObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(
        obj, ctx);
        ctx.popObject();
    }
    
    /**
     * Marshal object and content, without element tag.
     * 
     * @param obj instance to marshal
     * @param ctx marshalling context
     * @throws JiBXException on error in marshalling
     */
    public static void JiBX_farelogix_ndc_marshal_2_0(PINAuthTravelerType obj,
    MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // marshal  to choice "AuthRequest"
        if (obj.ifAuthRequest()) {
            // intermediate start tag with namespace information
            int[] jb_mns0 = new int[] {
                3
            };
            String[] jb_pfx0 = new String[] {
                "ns1"
            };
            // Declares the namespace at index 3 with prefix "ns1" on this start tag, so the nested
            // content can use that prefix; the element itself uses namespace 0.
            ctx = ctx.startTagNamespaces(0, "AuthRequest", jb_mns0, jb_pfx0);
            // Each indicator attribute is written only when it is non-null, matching the
            // unmarshalling side, which maps a missing attribute back to null.
            if (obj.getAuthRequestAuthenticationInd() != null) {
                String v = Utility.serializeBoolean(
                obj.getAuthRequestAuthenticationInd());
                ctx = ctx.attribute(0, "AuthenticationInd", v);
            }
            if (obj.getAuthRequestMaximumTrxInd() != null) {
                String v = Utility.serializeBoolean(
                obj.getAuthRequestMaximumTrxInd());
                ctx = ctx.attribute(0, "MaximumTrxInd", v);
            }
            if (obj.getAuthRequestRetryInd() != null) {
                String v = Utility.serializeBoolean(
                obj.getAuthRequestRetryInd());
                ctx = ctx.attribute(0, "RetryInd", v);
            }
            // Closes the start tag after the last attribute; any attribute added after this point
            // would not be placed on AuthRequest.
            ctx = ctx.closeStartContent();
            // marshal field authRequestPinPhraseQuestionType
            PinPhraseQuestionType fAuthRequestPinPhraseQuestionType = obj.getAuthRequestPinPhraseQuestionType();
            if (fAuthRequestPinPhraseQuestionType != null) {
                PinPhraseQuestionType.JiBX_farelogix_ndc_marshal_1_0(fAuthRequestPinPhraseQuestionType, 
                ctx);
            }
            ctx.endTag(0, "AuthRequest");
        }
        // marshal field authResponse
        if (obj.ifAuthResponse()) {
            // The answer is passed on even when it is null, because only the choice flag is
            // checked here and the value itself is not.
            PinPhraseAnswerType fAuthResponse = obj.getAuthResponse();
            ctx.startTag(0, "AuthResponse");
            PinPhraseAnswerType.JiBX_farelogix_ndc_marshal_1_0(fAuthResponse, 
            ctx);
            ctx.endTag(0, "AuthResponse");
        }
        ctx.popObject();
    }
    
    /**
     * Marshal this object. This interface is used by generated binding code only.
     * 
     * @param ictx user-defined marshalling context structure
     * @throws JiBXException thrown when error occurs during marshalling
     */
    public void marshal(IMarshallingContext ictx)
        throws JiBXException {
        ictx.getMarshaller("com.evtavan.farelogix.ndc.PINAuthTravelerType").marshal(this, ictx);
    }
    
    /**
     * Check if possible attribute fields are present.
     * 
     * @param ctx unmarshalling context
     * @return <code>true</code> if expected values found, <code>false</code> if
     * not
     * @throws JiBXException on error in unmarshalling
     */
    public static boolean JiBX_farelogix_ndc_attrTest_2_0(UnmarshallingContext ctx)
        throws JiBXException {
        return TrxProcessObjectBaseType.JiBX_farelogix_ndc_attrTest_1_0(ctx);
    }
    
    /**
     * Check start tag matching field names.
     * 
     * @param ctx unmarshalling context
     * @return <code>true</code> if expected values found, <code>false</code> if
     * not
     * @throws JiBXException on error in unmarshalling
     */
    public static boolean JiBX_farelogix_ndc_test_2_0(UnmarshallingContext ctx)
        throws JiBXException {
        // Either branch's element counts as a match, the same two names the content unmarshaller
        // looks for.
        return ((IUnmarshallingContext)ctx).isAt(null, "AuthRequest")
        || ((IUnmarshallingContext)ctx).isAt(null, "AuthResponse");
    }
    
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.PINAuthTravelerType";
    }
}
