/*
 * Models a credit card payment as CreditCard and its nested static bean classes, and reads and
 * writes it as XML through the JiBX runtime. Most classes here pair three methods: a newinstance
 * factory that reuses an existing object, an unmarshal method that reads children in a fixed
 * order, and a marshal method that writes them in the same order and skips null optional values. A
 * parent checks whether a child is present with that child's test method or with ctx.isAt. It then
 * either handles the wrapper tags itself or leaves them to the child. Attribute methods must run
 * while the start tag is open, and the lists go through JiBX_binding_PNRCreateRQMungeAdapter.
 */
package com.evtavan.farelogix.ws.PNRCreateRQ;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.WhitespaceConversions;

/**
 * Root bean of the card block. Implementing IUnmarshallable and IMarshallable lets the JiBX
 * runtime call unmarshal and marshal on an instance directly. The setters do no validation, so the
 * rules about required and optional values are kept only by how the static binding methods below
 * read and write each field.
 */
public class CreditCard implements Serializable,IUnmarshallable,IMarshallable{
    /**
     * Required in XML. Unmarshal reads CCCode with the two-argument parseElementText, which fails
     * the parse with a JiBXException when the element is missing, and marshal writes it without a
     * null check.
     */
    private java.lang.String CCCode;

    /**
     * Method getCCCode.
     * @return java.lang.String
     */
    public java.lang.String getCCCode() {
        return CCCode;
    }

    /**
     * Method setCCCode.
     * @param CCCode - java.lang.String
     */
    public void setCCCode(java.lang.String CCCode) {
        this.CCCode = CCCode;
    }
    /**
     * Required like CCCode and read and written right after it. The value stays plain text, so no
     * digit or length check happens anywhere in this class.
     */
    private java.lang.String CCNumber;

    /**
     * Method getCCNumber.
     * @return java.lang.String
     */
    public java.lang.String getCCNumber() {
        return CCNumber;
    }

    /**
     * Method setCCNumber.
     * @param CCNumber - java.lang.String
     */
    public void setCCNumber(java.lang.String CCNumber) {
        this.CCNumber = CCNumber;
    }
    /**
     * Typed with the top-level CCExpiration class rather than a nested one. It is therefore bound
     * through the unmarshaller and marshaller that the context has registered under that class
     * name, instead of through a direct static call.
     */
    private com.evtavan.farelogix.ws.PNRCreateRQ.CCExpiration CCExpiration;

    /**
     * Method getCCExpiration.
     * @return com.evtavan.farelogix.ws.PNRCreateRQ.CCExpiration
     */
    public com.evtavan.farelogix.ws.PNRCreateRQ.CCExpiration getCCExpiration() {
        return CCExpiration;
    }

    /**
     * Method setCCExpiration.
     * @param CCExpiration - com.evtavan.farelogix.ws.PNRCreateRQ.CCExpiration
     */
    public void setCCExpiration(com.evtavan.farelogix.ws.PNRCreateRQ.CCExpiration CCExpiration) {
        this.CCExpiration = CCExpiration;
    }
    /**
     * Optional. Unmarshal supplies null as the default when the SecurityID element is missing, and
     * marshal writes the element only when this value is non-null.
     */
    private java.lang.String securityID;

    /**
     * Method getSecurityID.
     * @return java.lang.String
     */
    public java.lang.String getSecurityID() {
        return securityID;
    }

    /**
     * Method setSecurityID.
     * @param securityID - java.lang.String
     */
    public void setSecurityID(java.lang.String securityID) {
        this.securityID = securityID;
    }
    /**
     * Null means the Authorization element is absent. The nested class reads and writes its own
     * Authorization tag, including its attribute, so CreditCard never touches that wrapper.
     */
    private com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Authorization authorization;

    /**
     * Method getAuthorization.
     * @return com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Authorization
     */
    public com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Authorization getAuthorization() {
        return authorization;
    }

    /**
     * Method setAuthorization.
     * @param authorization - com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Authorization
     */
    public void setAuthorization(com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Authorization authorization) {
        this.authorization = authorization;
    }
    /**
     * Null means there is no AuthorizationData element. Unlike Authorization, the wrapper tags
     * here are consumed and written by CreditCard itself, and the nested class only handles the
     * children inside them.
     */
    private com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.AuthorizationData authorizationData;

    /**
     * Method getAuthorizationData.
     * @return com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.AuthorizationData
     */
    public com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.AuthorizationData getAuthorizationData() {
        return authorizationData;
    }

    /**
     * Method setAuthorizationData.
     * @param authorizationData - com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.AuthorizationData
     */
    public void setAuthorizationData(com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.AuthorizationData authorizationData) {
        this.authorizationData = authorizationData;
    }
    /**
     * Uses the same wrapper arrangement as authorizationData. CreditCard emits and consumes the
     * ReportingData tags, and the nested class handles what lies between them.
     */
    private com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData reportingData;

    /**
     * Method getReportingData.
     * @return com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData
     */
    public com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData getReportingData() {
        return reportingData;
    }

    /**
     * Method setReportingData.
     * @param reportingData - com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData
     */
    public void setReportingData(com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData reportingData) {
        this.reportingData = reportingData;
    }
    /**
     * Holds at most one of two alternatives: a name Sequence or a single CardholderFullName. The
     * alternatives appear directly among CreditCard's children, because Choice has no element of
     * its own.
     */
    private com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice choice;

    /**
     * Method getChoice.
     * @return com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice
     */
    public com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice getChoice() {
        return choice;
    }

    /**
     * Method setChoice.
     * @param choice - com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice
     */
    public void setChoice(com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice choice) {
        this.choice = choice;
    }
    /**
     * Wrapper object around one ApprovalCode element; null means the element is absent.
     */
    private com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ApprovalCode approvalCode;

    /**
     * Method getApprovalCode.
     * @return com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ApprovalCode
     */
    public com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ApprovalCode getApprovalCode() {
        return approvalCode;
    }

    /**
     * Method setApprovalCode.
     * @param approvalCode - com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ApprovalCode
     */
    public void setApprovalCode(com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ApprovalCode approvalCode) {
        this.approvalCode = approvalCode;
    }
    /**
     * Optional text element. It is null after a read when the element is missing, and it is
     * skipped on write when null.
     */
    private java.lang.String approvalTransactionNumber;

    /**
     * Method getApprovalTransactionNumber.
     * @return java.lang.String
     */
    public java.lang.String getApprovalTransactionNumber() {
        return approvalTransactionNumber;
    }

    /**
     * Method setApprovalTransactionNumber.
     * @param approvalTransactionNumber - java.lang.String
     */
    public void setApprovalTransactionNumber(java.lang.String approvalTransactionNumber) {
        this.approvalTransactionNumber = approvalTransactionNumber;
    }
    /**
     * Null means there is no PaymentPlanInfo element. CreditCard handles the wrapper tags, and the
     * nested class handles the children.
     */
    private com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.PaymentPlanInfo paymentPlanInfo;

    /**
     * Method getPaymentPlanInfo.
     * @return com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.PaymentPlanInfo
     */
    public com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.PaymentPlanInfo getPaymentPlanInfo() {
        return paymentPlanInfo;
    }

    /**
     * Method setPaymentPlanInfo.
     * @param paymentPlanInfo - com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.PaymentPlanInfo
     */
    public void setPaymentPlanInfo(com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.PaymentPlanInfo paymentPlanInfo) {
        this.paymentPlanInfo = paymentPlanInfo;
    }
    /**
     * The nested class reads and writes the whole ExtendedPayment element, including its three
     * optional attributes and its text content.
     */
    private com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ExtendedPayment extendedPayment;

    /**
     * Method getExtendedPayment.
     * @return com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ExtendedPayment
     */
    public com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ExtendedPayment getExtendedPayment() {
        return extendedPayment;
    }

    /**
     * Method setExtendedPayment.
     * @param extendedPayment - com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ExtendedPayment
     */
    public void setExtendedPayment(com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ExtendedPayment extendedPayment) {
        this.extendedPayment = extendedPayment;
    }
    /**
     * Wrapper that holds a value from the two-constant RemarkInner enum; null means the Remark
     * element is absent.
     */
    private com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Remark remark;

    /**
     * Method getRemark.
     * @return com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Remark
     */
    public com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Remark getRemark() {
        return remark;
    }

    /**
     * Method setRemark.
     * @param remark - com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Remark
     */
    public void setRemark(com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Remark remark) {
        this.remark = remark;
    }
    /**
     * Bound to the element named CCAddressGroup. The numeric suffix appears only in the Java field
     * and accessor names, so the XML name and the Java name differ here.
     */
    private com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.CCAddressGroup CCAddressGroup1;

    /**
     * Method getCCAddressGroup1.
     * @return com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.CCAddressGroup
     */
    public com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.CCAddressGroup getCCAddressGroup1() {
        return CCAddressGroup1;
    }

    /**
     * Method setCCAddressGroup1.
     * @param CCAddressGroup1 - com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.CCAddressGroup
     */
    public void setCCAddressGroup1(com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.CCAddressGroup CCAddressGroup1) {
        this.CCAddressGroup1 = CCAddressGroup1;
    }
    /**
     * Carried as an attribute on the card element itself rather than as a child, so it is read and
     * written by the separate Attr methods. It stays text, with no numeric parsing.
     */
    private java.lang.String partialAmount;

    /**
     * Method getPartialAmount.
     * @return java.lang.String
     */
    public java.lang.String getPartialAmount() {
        return partialAmount;
    }

    /**
     * Method setPartialAmount.
     * @param partialAmount - java.lang.String
     */
    public void setPartialAmount(java.lang.String partialAmount) {
        this.partialAmount = partialAmount;
    }

    
    /***********************************************************************
     * 
     * JiBX Related Classes 
     * 
     ***********************************************************************/
    
    
    //---------------------------------------
    // JiBX Property Factory
    //---------------------------------------
    
    public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard JiBX_binding_PNRCreateRQ_newinstance_1_0
        (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
    {
        // Returns the passed instance when there is one, so unmarshalling into an existing object
        // fills that object in place. A new CreditCard is created only when a_instance is null.
        if (a_instance != null) {
            return a_instance;
        }
        return new com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard();
    }

    public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0
        (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
    {
        // Reads the single PartialAmount attribute, so the reader must still be at the card's
        // start tag, before any parsePastStartTag. The three-argument attributeText returns the
        // null default when the attribute is missing. Because the setter is always called, a
        // reused instance loses any earlier value instead of keeping it.
        ctx.pushTrackedObject(instance);
        // 1 attribute(s)
        String aval;
        aval = ctx.attributeText(null, "PartialAmount",null);
        instance.setPartialAmount(aval);
        
        // Every push in these binding methods is matched by a pop before the method returns. This
        // keeps the context's object stack balanced for the caller.
        ctx.popObject();
        return instance;
    }

    public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard JiBX_binding_PNRCreateRQ_unmarshal_1_0
        (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
    {
        // Reads the children in a fixed order that mirrors JiBX_binding_PNRCreateRQ_marshal_1_0,
        // and the reader must already be past the card's start tag. Each optional child is tested
        // only at the current position, so an element out of place is not found at its turn.
        // Changing the order here without changing the marshal method breaks round trips.
        ctx.pushObject(instance);
        // CCCode and CCNumber use the two-argument form, which treats them as required. For
        // example, input whose first child is CCNumber fails here with a JiBXException, because
        // CCCode is expected first.
        instance.setCCCode(ctx.parseElementText(null, "CCCode"));
        instance.setCCNumber(ctx.parseElementText(null, "CCNumber"));
        // Looks up the unmarshaller registered for CCExpiration and passes the current value, so
        // an existing object can be filled in place. The cast is needed because that lookup
        // returns a plain Object.
        instance.setCCExpiration((com.evtavan.farelogix.ws.PNRCreateRQ.CCExpiration)(ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.CCExpiration").unmarshal(instance.getCCExpiration(),ctx)));
        // Optional. The null default comes back when SecurityID is missing, and it overwrites any
        // earlier value on a reused card.
        instance.setSecurityID(ctx.parseElementText(null, "SecurityID", null));
        // The test call only peeks for an Authorization start tag. When the test fails, the field
        // is set to null. Otherwise the existing object is reused or a new one is created, and the
        // nested unmarshal consumes the whole element, tags included.
        instance.setAuthorization(
            !com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Authorization.JiBX_binding_PNRCreateRQ_test_1_0(ctx)?
            null:
            com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Authorization.JiBX_binding_PNRCreateRQ_unmarshal_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Authorization.JiBX_binding_PNRCreateRQ_newinstance_1_0(instance.getAuthorization(), ctx), ctx)
        );
        // The presence check and tag handling for AuthorizationData happen here. parsePastStartTag
        // moves inside the element before the nested method reads its children, and
        // parsePastCurrentEndTag consumes the closing tag afterwards, so the nested method must
        // never read those tags itself.
        if (ctx.isAt(null, "AuthorizationData")) {
            ctx.parsePastStartTag(null, "AuthorizationData");
            instance.setAuthorizationData(com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.AuthorizationData.JiBX_binding_PNRCreateRQ_unmarshal_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.AuthorizationData.JiBX_binding_PNRCreateRQ_newinstance_1_0(instance.getAuthorizationData(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "AuthorizationData");
        } else {
            // Setting null explicitly matters when an existing card is reused. Without it, an
            // AuthorizationData from an earlier read would survive a message that has none.
            instance.setAuthorizationData((com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.AuthorizationData)null);
        }
        // ReportingData follows the AuthorizationData pattern. Its nested method handles the
        // attribute-carrying children inside the wrapper.
        if (ctx.isAt(null, "ReportingData")) {
            ctx.parsePastStartTag(null, "ReportingData");
            instance.setReportingData(com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.JiBX_binding_PNRCreateRQ_unmarshal_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.JiBX_binding_PNRCreateRQ_newinstance_1_0(instance.getReportingData(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "ReportingData");
        } else {
            instance.setReportingData((com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData)null);
        }
        // Choice has no wrapper element. Its test is true when the reader is at
        // CardholderFirstName, CardholderLastName or CardholderFullName, and the nested unmarshal
        // then reads those elements straight from the card's child list.
        instance.setChoice(
            !com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.JiBX_binding_PNRCreateRQ_test_1_0(ctx)?
            null:
            com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.JiBX_binding_PNRCreateRQ_unmarshal_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.JiBX_binding_PNRCreateRQ_newinstance_1_0(instance.getChoice(), ctx), ctx)
        );
        // Read only when an ApprovalCode start tag comes next. The nested unmarshal reads that
        // element's text, so ApprovalCode here is the element itself, not a wrapper around other
        // children.
        instance.setApprovalCode(
            !com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ApprovalCode.JiBX_binding_PNRCreateRQ_test_1_0(ctx)?
            null:
            com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ApprovalCode.JiBX_binding_PNRCreateRQ_unmarshal_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ApprovalCode.JiBX_binding_PNRCreateRQ_newinstance_1_0(instance.getApprovalCode(), ctx), ctx)
        );
        // Optional element read with a null default, so on a reused card a missing element clears
        // the old value.
        instance.setApprovalTransactionNumber(ctx.parseElementText(null, "ApprovalTransactionNumber", null));
        // Uses the same wrapper handling as AuthorizationData. The start tag is consumed here, the
        // nested method reads PlanCode and the rest, and the end tag is consumed here afterwards.
        if (ctx.isAt(null, "PaymentPlanInfo")) {
            ctx.parsePastStartTag(null, "PaymentPlanInfo");
            instance.setPaymentPlanInfo(com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.PaymentPlanInfo.JiBX_binding_PNRCreateRQ_unmarshal_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.PaymentPlanInfo.JiBX_binding_PNRCreateRQ_newinstance_1_0(instance.getPaymentPlanInfo(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "PaymentPlanInfo");
        } else {
            instance.setPaymentPlanInfo((com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.PaymentPlanInfo)null);
        }
        // ExtendedPayment handles its own tag because it must read attributes from the open start
        // tag. Its nested unmarshal reads them before moving past that tag.
        instance.setExtendedPayment(
            !com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ExtendedPayment.JiBX_binding_PNRCreateRQ_test_1_0(ctx)?
            null:
            com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ExtendedPayment.JiBX_binding_PNRCreateRQ_unmarshal_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ExtendedPayment.JiBX_binding_PNRCreateRQ_newinstance_1_0(instance.getExtendedPayment(), ctx), ctx)
        );
        // Remark is the element whose text holds the enum constant name. The nested method parses
        // that text, so a value outside the enum fails during this call.
        instance.setRemark(
            !com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Remark.JiBX_binding_PNRCreateRQ_test_1_0(ctx)?
            null:
            com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Remark.JiBX_binding_PNRCreateRQ_unmarshal_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Remark.JiBX_binding_PNRCreateRQ_newinstance_1_0(instance.getRemark(), ctx), ctx)
        );
        // Last child read. The Java field uses the suffixed name while the element is plain
        // CCAddressGroup, and the wrapper tags are handled here as for PaymentPlanInfo.
        if (ctx.isAt(null, "CCAddressGroup")) {
            ctx.parsePastStartTag(null, "CCAddressGroup");
            instance.setCCAddressGroup1(com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.CCAddressGroup.JiBX_binding_PNRCreateRQ_unmarshal_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.CCAddressGroup.JiBX_binding_PNRCreateRQ_newinstance_1_0(instance.getCCAddressGroup1(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "CCAddressGroup");
        } else {
            instance.setCCAddressGroup1((com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.CCAddressGroup)null);
        }
        // Popped only after the last child, so nested methods push their own objects on top of
        // this card for the whole read.
        ctx.popObject();
        return instance;
    }

    //---------------------------------
    // IUnmarshallable implementation
    //---------------------------------
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
    {
        // Lets the runtime fill this object. It fetches the unmarshaller registered under this
        // class's full name, the same string that JiBX_getName and JiBX_className return, and
        // passes this as the object to populate.
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard").unmarshal(this,ctx);
    }

    //----------------------------------
    //   IBindingFactory Strings
    //----------------------------------
    public static final String JiBX_bindingList = 
        "|com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory|"
        +
        "";
    /**
     * Returns the key under which the marshaller and unmarshaller for this class are looked up. It
     * must equal the literal used in marshal and unmarshal, or those lookups target a different
     * entry.
     */
    public String JiBX_getName() { return "com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard"; }

    /**
     * Returns the same string as JiBX_getName. Both must stay in step with the class's fully
     * qualified name.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard";
    }
    
    
    //--------------------------------
    // JiBX Marshalling Methods
    //--------------------------------
    
      public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0
      (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard instance, org.jibx.runtime.impl.MarshallingContext ctx) 
      throws org.jibx.runtime.JiBXException
      {
          // Writes PartialAmount only when it is set. The caller must already have opened the
          // card's start tag with startTagAttributes and must close it afterwards, because
          // attributes cannot follow closeStartContent. This method writes no tag of its own.
          ctx.pushObject(instance);
          // 1 attribute(s)
          if (instance.getPartialAmount() != null) {
              ctx.attribute(0,"PartialAmount",instance.getPartialAmount());
          }
          
          ctx.popObject();
      }

      /**
       * Writes the card's children in the same order that unmarshal reads them. The enclosing
       * start tag must already be closed, because this method writes only child elements. CCCode
       * and CCNumber are written without checks. Every optional child is skipped when null, so a
       * missing value produces no empty element.
       */
      public static void JiBX_binding_PNRCreateRQ_marshal_1_0
      (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard instance, org.jibx.runtime.impl.MarshallingContext ctx) 
      throws org.jibx.runtime.JiBXException
      {
      	
          ctx.pushObject(instance);
          ctx.element(0,"CCCode",instance.getCCCode());
          ctx.element(0,"CCNumber",instance.getCCNumber());
          ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.CCExpiration").marshal(instance.getCCExpiration(),ctx);
          // SecurityID is omitted when null, matching the null default used on read.
          if (instance.getSecurityID() != null) {
              ctx.element(0,"SecurityID",instance.getSecurityID());
          }
          // The nested marshal writes the full Authorization element, including its Type
          // attribute, so no tag is opened here.
          if (instance.getAuthorization() != null) {
              com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Authorization.JiBX_binding_PNRCreateRQ_marshal_1_0(instance.getAuthorization(), ctx);
          }
          // AuthorizationData carries no attributes, so a plain startTag is enough. The nested
          // method writes only the nine optional children between these tags.
          if (instance.getAuthorizationData() != null) {
              com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.AuthorizationData authorizationData = instance.getAuthorizationData();
              ctx.startTag(0, "AuthorizationData");
              com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.AuthorizationData.JiBX_binding_PNRCreateRQ_marshal_1_0(authorizationData,ctx);
              ctx.endTag(0, "AuthorizationData");
          }
          // The ReportingData tags also come from here. Its children carry attributes, so the
          // nested method opens each of them with startTagAttributes.
          if(instance.getReportingData() != null){
          	com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData reportingData = instance.getReportingData();
          	ctx.startTag(0, "ReportingData");
          	com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.JiBX_binding_PNRCreateRQ_marshal_1_0(reportingData,ctx);
          	ctx.endTag(0, "ReportingData");
          }
          // Choice writes its chosen branch straight into the card's children, with no wrapper
          // element.
          if (instance.getChoice() != null) {
              com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.JiBX_binding_PNRCreateRQ_marshal_1_0(instance.getChoice(), ctx);
          }
          // The nested method writes the ApprovalCode element together with its text.
          if (instance.getApprovalCode() != null) {
              com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ApprovalCode.JiBX_binding_PNRCreateRQ_marshal_1_0(instance.getApprovalCode(), ctx);
          }
          // Skipped when null, mirroring the null default applied when the element is missing on
          // read.
          if (instance.getApprovalTransactionNumber() != null) {
              ctx.element(0,"ApprovalTransactionNumber",instance.getApprovalTransactionNumber());
          }
          // The PaymentPlanInfo wrapper is written here, and its children are written by the
          // nested method in between.
          if (instance.getPaymentPlanInfo() != null) {
              com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.PaymentPlanInfo paymentPlanInfo = instance.getPaymentPlanInfo();
              ctx.startTag(0, "PaymentPlanInfo");
              com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.PaymentPlanInfo.JiBX_binding_PNRCreateRQ_marshal_1_0(paymentPlanInfo,ctx);
              ctx.endTag(0, "PaymentPlanInfo");
          }
          // ExtendedPayment writes its own tag, its attributes and its text content.
          if (instance.getExtendedPayment() != null) {
              com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ExtendedPayment.JiBX_binding_PNRCreateRQ_marshal_1_0(instance.getExtendedPayment(), ctx);
          }
          // Remark writes the name of the enum constant as the element text.
          if (instance.getRemark() != null) {
              com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Remark.JiBX_binding_PNRCreateRQ_marshal_1_0(instance.getRemark(), ctx);
          }
          // CCAddressGroup is written last, matching the read order.
          if (instance.getCCAddressGroup1() != null) {
              com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.CCAddressGroup ccAddressGroup1 = instance.getCCAddressGroup1();
              ctx.startTag(0, "CCAddressGroup");
              com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.CCAddressGroup.JiBX_binding_PNRCreateRQ_marshal_1_0(ccAddressGroup1,ctx);
              ctx.endTag(0, "CCAddressGroup");
          }    
          
          ctx.popObject();
      }
    public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException
    {
        // Runtime entry point for writing this object. It fetches the marshaller registered under
        // this class's full name and hands it this object, so the name must match JiBX_getName.
        ctx.getMarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard").marshal(this,ctx);
    }
    

    /**
     * Ensures that only one of two alternatives is set. choiceSelect records which setter ran
     * first, and the marshal method decides what to write from the if methods rather than from
     * null checks on the fields.
     */
    public static class Choice implements Serializable
    {
    	/**
    	 * Minus one means no alternative has been chosen yet. Apart from that, it only ever holds
    	 * one of the two constants below.
    	 */
    	private int choiceSelect = -1;
        /**
         * Records the first choice and rejects a different one. Starting from -1, setSequence sets
         * it to 0. Calling setSequence again passes, because 0 equals 0. A later
         * setCardholderFullName sees 0 != 1 and throws IllegalStateException until
         * clearChoiceSelect puts the marker back to -1.
         */
        private void setChoiceSelect(int choice) {
        	if (choiceSelect == -1) {
                choiceSelect = choice;
                return;
            }
            if (choiceSelect != choice) {
                throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
            }
        }
        /**
         * Resets only the marker. The sequence and cardholderFullName fields keep their values, so
         * the getters can still return data that ifSequence and ifCardholderFullName no longer
         * report.
         */
        public void clearChoiceSelect() {
            choiceSelect = -1;
        }
        
        /**
         * Private markers stored in choiceSelect. Callers see them only through ifSequence and
         * ifCardholderFullName.
         */
        private static final int SEQUENCE_CHOICE = 0;
        private static final int CARDHOLDER_FULL_NAME_CHOICE = 1;
        /**
         * Returns false both when the name alternative is chosen and when nothing has been chosen
         * yet.
         */
        public boolean ifSequence() {
            return choiceSelect == SEQUENCE_CHOICE;
        }
        
        private com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.Sequence sequence;

        /**
         * Method getSequence.
         * @return com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.Sequence
         */
        public com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.Sequence getSequence() {
            return sequence;
        }

        /**
         * Method setSequence.
         * @param sequence - com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.Sequence
         */
        public void setSequence(com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.Sequence sequence) {
        	// The marker is set before the field, so a rejected switch throws with the field
        	// untouched. Passing null still claims the Sequence alternative.
        	setChoiceSelect(SEQUENCE_CHOICE);
            this.sequence = sequence;
        }
        /**
         * Compares only the marker, so it returns true even when cardholderFullName was set to
         * null.
         */
        public boolean ifCardholderFullName() {
            return choiceSelect == CARDHOLDER_FULL_NAME_CHOICE;
        }

        private java.lang.String cardholderFullName;

        /**
         * Method getCardholderFullName.
         * @return java.lang.String
         */
        public java.lang.String getCardholderFullName() {
            return cardholderFullName;
        }

        /**
         * Method setCardholderFullName.
         * @param cardholderFullName - java.lang.String
         */
        public void setCardholderFullName(java.lang.String cardholderFullName) {
        	// Same ordering as setSequence: a conflicting earlier choice throws before the field
        	// changes.
        	setChoiceSelect(CARDHOLDER_FULL_NAME_CHOICE);
            this.cardholderFullName = cardholderFullName;
        }
        //---------------------------------------
        // JiBX Property Factory
        //---------------------------------------

        public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice JiBX_binding_PNRCreateRQ_newinstance_1_0
            (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
        {
            // Reuses an existing Choice. Combined with the marker, this means that reading
            // CardholderFullName into a Choice that already holds a Sequence throws
            // IllegalStateException, unless clearChoiceSelect was called first.
            if (a_instance != null) {
                return a_instance;
            }
            return new com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice();
        }


        public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice JiBX_binding_PNRCreateRQ_unmarshal_1_0
            (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
        {
            // Picks a branch from the next start tag. CardholderFirstName or CardholderLastName
            // selects Sequence, CardholderFullName selects the name string, and any other element
            // leaves the Choice unchanged. The Sequence branch is tried first, so its test takes
            // precedence.
            ctx.pushTrackedObject(instance);
            if (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.Sequence.JiBX_binding_PNRCreateRQ_test_1_0(ctx)) {
                instance.setSequence((
                    com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.Sequence.JiBX_binding_PNRCreateRQ_test_1_0(ctx)?
                    com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.Sequence.JiBX_binding_PNRCreateRQ_unmarshal_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.Sequence.JiBX_binding_PNRCreateRQ_newinstance_1_0(instance.getSequence(), ctx), ctx):
                    null
                ));
            } else if (ctx.isAt(null, "CardholderFullName")) {
                // Uses the two-argument form, so the element must be present, which the isAt check
                // has just established.
                instance.setCardholderFullName(ctx.parseElementText(null, "CardholderFullName"));
            }
            ctx.popObject();
            return instance;
        }


        //--------------------------------
        // JiBX Marshalling Methods
        //--------------------------------

        public static void JiBX_binding_PNRCreateRQ_marshal_1_0
        (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice instance, org.jibx.runtime.impl.MarshallingContext ctx) 
        throws org.jibx.runtime.JiBXException
        {
        	
            ctx.pushObject(instance);
            // Each branch is written only when the branch marker names it, so a Sequence left in
            // its field by clearChoiceSelect() is not written.
            com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.Sequence sequence = instance.getSequence();
            if (instance.ifSequence() && sequence != null) {
                com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.Sequence.JiBX_binding_PNRCreateRQ_marshal_1_0(sequence, ctx);
            }
            // Only the marker is consulted here, unlike the Sequence branch above, which also
            // requires a non-null object.
            if(instance.ifCardholderFullName()){
            	ctx.element(0,"CardholderFullName",instance.getCardholderFullName());
            }
            
            ctx.popObject();
        }


        //-------------------------------------
        // All JiBX conditional test methods
        //-------------------------------------
        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
        {
            // Returns true at the start of either alternative, so a parent can decide whether a
            // Choice is present at all without consuming any input.
            return com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.Sequence.JiBX_binding_PNRCreateRQ_test_1_0(ctx) || ctx.isAt(null, "CardholderFullName");
        }


        /**
         * One alternative of Choice: an optional first name held in its own class, followed by a
         * required last name, read and written in that order.
         */
        public static class Sequence implements Serializable
        {
            /**
             * Kept as a nested object rather than a String; null means the CardholderFirstName
             * element is absent.
             */
            private com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.Sequence.CardholderFirstName cardholderFirstName;

            /**
             * Method getCardholderFirstName.
             * @return com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.Sequence.CardholderFirstName
             */
            public com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.Sequence.CardholderFirstName getCardholderFirstName() {
                return cardholderFirstName;
            }

            /**
             * Method setCardholderFirstName.
             * @param cardholderFirstName - com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.Sequence.CardholderFirstName
             */
            public void setCardholderFirstName(com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.Sequence.CardholderFirstName cardholderFirstName) {
                this.cardholderFirstName = cardholderFirstName;
            }
            /**
             * Required. It is read with the two-argument parseElementText and written without a
             * null check.
             */
            private java.lang.String cardholderLastName;

            /**
             * Method getCardholderLastName.
             * @return java.lang.String
             */
            public java.lang.String getCardholderLastName() {
                return cardholderLastName;
            }

            /**
             * Method setCardholderLastName.
             * @param cardholderLastName - java.lang.String
             */
            public void setCardholderLastName(java.lang.String cardholderLastName) {
                this.cardholderLastName = cardholderLastName;
            }
            //---------------------------------------
            // JiBX Property Factory
            //---------------------------------------

            public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.Sequence JiBX_binding_PNRCreateRQ_newinstance_1_0
                (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.Sequence a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
            {
                if (a_instance != null) {
                    return a_instance;
                }
                return new com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.Sequence();
            }


            public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.Sequence JiBX_binding_PNRCreateRQ_unmarshal_1_0
                (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.Sequence instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
            {
                // The first name is read only if its start tag comes next. The last name is then
                // required, so input with a first name alone fails with a JiBXException at
                // CardholderLastName.
                ctx.pushTrackedObject(instance);
                // 2 child element(s)
                instance.setCardholderFirstName(
                    com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.Sequence.CardholderFirstName.JiBX_binding_PNRCreateRQ_test_1_0(ctx)?
                    com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.Sequence.CardholderFirstName.JiBX_binding_PNRCreateRQ_unmarshal_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.Sequence.CardholderFirstName.JiBX_binding_PNRCreateRQ_newinstance_1_0(instance.getCardholderFirstName(), ctx), ctx):
                    null
                );
                // A missing or misplaced CardholderLastName ends the read with a JiBXException
                // instead of leaving the field null.
                instance.setCardholderLastName(ctx.parseElementText(null, "CardholderLastName"));
                ctx.popObject();
                return instance;
            }


            //--------------------------------
            // JiBX Marshalling Methods
            //--------------------------------

            public static void JiBX_binding_PNRCreateRQ_marshal_1_0
            (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.Sequence instance, org.jibx.runtime.impl.MarshallingContext ctx) 
            throws org.jibx.runtime.JiBXException
            {
                // Writes the first name only when its wrapper is non-null, then always writes the
                // last name, matching the read order.
                ctx.pushObject(instance);
                // 2 child element(s)
                com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.Sequence.CardholderFirstName cardholderFirstName = instance.getCardholderFirstName();
                if (cardholderFirstName != null) {
                    com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.Sequence.CardholderFirstName.JiBX_binding_PNRCreateRQ_marshal_1_0(cardholderFirstName, ctx);
                }
                // Written unconditionally, because unmarshal treats this element as required.
                ctx.element(0,"CardholderLastName",instance.getCardholderLastName());
                ctx.popObject();
            }


            //-------------------------------------
            // All JiBX conditional test methods
            //-------------------------------------
            public static boolean JiBX_binding_PNRCreateRQ_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
            {
                // Either element can open a Sequence, because the first name is optional. For
                // example, a lone CardholderLastName still makes Choice take the Sequence branch.
                return com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.Sequence.CardholderFirstName.JiBX_binding_PNRCreateRQ_test_1_0(ctx) || ctx.isAt(null, "CardholderLastName");
            }

            /**
             * Holds the text of one CardholderFirstName element. Its methods read and write that
             * whole element, tags included.
             */
            public static class CardholderFirstName implements Serializable
            {
                private java.lang.String cardholderFirstName;

                /**
                 * Method getCardholderFirstName.
                 * @return java.lang.String
                 */
                public java.lang.String getCardholderFirstName() {
                    return cardholderFirstName;
                }

                /**
                 * Method setCardholderFirstName.
                 * @param cardholderFirstName - java.lang.String
                 */
                public void setCardholderFirstName(java.lang.String cardholderFirstName) {
                    this.cardholderFirstName = cardholderFirstName;
                }
                //---------------------------------------
                // JiBX Property Factory
                //---------------------------------------

                public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.Sequence.CardholderFirstName JiBX_binding_PNRCreateRQ_newinstance_1_0
                    (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.Sequence.CardholderFirstName a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
                {
                    if (a_instance != null) {
                        return a_instance;
                    }
                    return new com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.Sequence.CardholderFirstName();
                }


                public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.Sequence.CardholderFirstName JiBX_binding_PNRCreateRQ_unmarshal_1_0
                    (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.Sequence.CardholderFirstName instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
                {
                    // Reads the element as a whole, from start tag to end tag, using the
                    // two-argument form; the caller's test has already found the start tag.
                    ctx.pushTrackedObject(instance);
                    // 1 child element(s)
                    instance.setCardholderFirstName(ctx.parseElementText(null, "CardholderFirstName"));
                    ctx.popObject();
                    return instance;
                }


                //--------------------------------
                // JiBX Marshalling Methods
                //--------------------------------

                public static void JiBX_binding_PNRCreateRQ_marshal_1_0
                (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Choice.Sequence.CardholderFirstName instance, org.jibx.runtime.impl.MarshallingContext ctx) 
                throws org.jibx.runtime.JiBXException
                {
                    // Writes the full CardholderFirstName element. Sequence calls this only when
                    // the wrapper is non-null.
                    ctx.pushObject(instance);
                    // 1 child element(s)
                    ctx.element(0,"CardholderFirstName",instance.getCardholderFirstName());
                    ctx.popObject();
                }


                //-------------------------------------
                // All JiBX conditional test methods
                //-------------------------------------
                public static boolean JiBX_binding_PNRCreateRQ_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
                {
                    // Peeks at the next start tag without consuming input, so callers can test
                    // before they decide to read.
                    return ctx.isAt(null, "CardholderFirstName");
                }
            }

        }

    }
    

    /**
     * Wraps the text of one ApprovalCode element. The card keeps this object null when the element
     * is absent.
     */
    public static class ApprovalCode implements Serializable
    {
        private java.lang.String approvalCode;

        /**
         * Method getApprovalCode.
         * @return java.lang.String
         */
        public java.lang.String getApprovalCode() {
            return approvalCode;
        }

        /**
         * Method setApprovalCode.
         * @param approvalCode - java.lang.String
         */
        public void setApprovalCode(java.lang.String approvalCode) {
            this.approvalCode = approvalCode;
        }
        //---------------------------------------
        // JiBX Property Factory
        //---------------------------------------

        public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ApprovalCode JiBX_binding_PNRCreateRQ_newinstance_1_0
            (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ApprovalCode a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
        {
            if (a_instance != null) {
                return a_instance;
            }
            return new com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ApprovalCode();
        }


        public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ApprovalCode JiBX_binding_PNRCreateRQ_unmarshal_1_0
            (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ApprovalCode instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
        {
            // The element is required at this point. The card calls this only after the test
            // method has found the start tag.
            ctx.pushTrackedObject(instance);
            // 1 child element(s)
            instance.setApprovalCode(ctx.parseElementText(null, "ApprovalCode"));
            ctx.popObject();
            return instance;
        }


        //--------------------------------
        // JiBX Marshalling Methods
        //--------------------------------

        public static void JiBX_binding_PNRCreateRQ_marshal_1_0
        (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ApprovalCode instance, org.jibx.runtime.impl.MarshallingContext ctx) 
        throws org.jibx.runtime.JiBXException
        {
            // Writes the element with whatever text is set. The card skips this call when the
            // wrapper is null.
            ctx.pushObject(instance);
            // 1 child element(s)
            ctx.element(0,"ApprovalCode",instance.getApprovalCode());
            ctx.popObject();
        }


        //-------------------------------------
        // All JiBX conditional test methods
        //-------------------------------------
        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
        {
            // Peeks at the next start tag without consuming it, so the card can set the field to
            // null when it is absent.
            return ctx.isAt(null, "ApprovalCode");
        }
    }


    /**
     * Holds nine optional authorization values. All are text except BankNetRefDate, which is
     * parsed into a java.sql.Date. CreditCard handles the wrapper tags, so these methods see only
     * the children.
     */
    public static class AuthorizationData implements Serializable
    {
        private java.lang.String transactionIdentifier;

        /**
         * Method getTransactionIdentifier.
         * @return java.lang.String
         */
        public java.lang.String getTransactionIdentifier() {
            return transactionIdentifier;
        }

        /**
         * Method setTransactionIdentifier.
         * @param transactionIdentifier - java.lang.String
         */
        public void setTransactionIdentifier(java.lang.String transactionIdentifier) {
            this.transactionIdentifier = transactionIdentifier;
        }
        private java.lang.String authResCode;

        /**
         * Method getAuthResCode.
         * @return java.lang.String
         */
        public java.lang.String getAuthResCode() {
            return authResCode;
        }

        /**
         * Method setAuthResCode.
         * @param authResCode - java.lang.String
         */
        public void setAuthResCode(java.lang.String authResCode) {
            this.authResCode = authResCode;
        }
        private java.lang.String validationCode;

        /**
         * Method getValidationCode.
         * @return java.lang.String
         */
        public java.lang.String getValidationCode() {
            return validationCode;
        }

        /**
         * Method setValidationCode.
         * @param validationCode - java.lang.String
         */
        public void setValidationCode(java.lang.String validationCode) {
            this.validationCode = validationCode;
        }
        private java.lang.String authCharInd;

        /**
         * Method getAuthCharInd.
         * @return java.lang.String
         */
        public java.lang.String getAuthCharInd() {
            return authCharInd;
        }

        /**
         * Method setAuthCharInd.
         * @param authCharInd - java.lang.String
         */
        public void setAuthCharInd(java.lang.String authCharInd) {
            this.authCharInd = authCharInd;
        }
        private java.lang.String ecommerceInd;

        /**
         * Method getEcommerceInd.
         * @return java.lang.String
         */
        public java.lang.String getEcommerceInd() {
            return ecommerceInd;
        }

        /**
         * Method setEcommerceInd.
         * @param ecommerceInd - java.lang.String
         */
        public void setEcommerceInd(java.lang.String ecommerceInd) {
            this.ecommerceInd = ecommerceInd;
        }
        /**
         * Stored as a java.sql.Date. Conversion to and from text is done by the JiBX Utility date
         * methods, so those methods define which text is accepted.
         */
        private java.sql.Date bankNetRefDate;

        /**
         * Method getBankNetRefDate.
         * @return java.sql.Date
         */
        public java.sql.Date getBankNetRefDate() {
            return bankNetRefDate;
        }

        /**
         * Method setBankNetRefDate.
         * @param bankNetRefDate - java.sql.Date
         */
        public void setBankNetRefDate(java.sql.Date bankNetRefDate) {
            this.bankNetRefDate = bankNetRefDate;
        }
        private java.lang.String banknetReferenceNumber;

        /**
         * Method getBanknetReferenceNumber.
         * @return java.lang.String
         */
        public java.lang.String getBanknetReferenceNumber() {
            return banknetReferenceNumber;
        }

        /**
         * Method setBanknetReferenceNumber.
         * @param banknetReferenceNumber - java.lang.String
         */
        public void setBanknetReferenceNumber(java.lang.String banknetReferenceNumber) {
            this.banknetReferenceNumber = banknetReferenceNumber;
        }
        private java.lang.String paymentID;

        /**
         * Method getPaymentID.
         * @return java.lang.String
         */
        public java.lang.String getPaymentID() {
            return paymentID;
        }

        /**
         * Method setPaymentID.
         * @param paymentID - java.lang.String
         */
        public void setPaymentID(java.lang.String paymentID) {
            this.paymentID = paymentID;
        }
        private java.lang.String addVerfCode;

        /**
         * Method getAddVerfCode.
         * @return java.lang.String
         */
        public java.lang.String getAddVerfCode() {
            return addVerfCode;
        }

        /**
         * Method setAddVerfCode.
         * @param addVerfCode - java.lang.String
         */
        public void setAddVerfCode(java.lang.String addVerfCode) {
            this.addVerfCode = addVerfCode;
        }
        //---------------------------------------
        // JiBX Property Factory
        //---------------------------------------

        public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.AuthorizationData JiBX_binding_PNRCreateRQ_newinstance_1_0
            (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.AuthorizationData a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
        {
            if (a_instance != null) {
                return a_instance;
            }
            return new com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.AuthorizationData();
        }


        public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.AuthorizationData JiBX_binding_PNRCreateRQ_unmarshal_1_0
            (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.AuthorizationData instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
        {
            // Reads nine children in a fixed order, each with a null default. Any subset may be
            // present, but the elements that are present must keep this order. For example, a
            // PaymentID placed before AuthResCode is read at its own turn, and AuthResCode is then
            // left unread.
            ctx.pushTrackedObject(instance);
            // 9 child element(s)
            instance.setTransactionIdentifier(ctx.parseElementText(null, "TransactionIdentifier", null));
            instance.setAuthResCode(ctx.parseElementText(null, "AuthResCode", null));
            instance.setValidationCode(ctx.parseElementText(null, "ValidationCode", null));
            instance.setAuthCharInd(ctx.parseElementText(null, "AuthCharInd", null));
            instance.setEcommerceInd(ctx.parseElementText(null, "EcommerceInd", null));
            // The text is trimmed before parsing. A null result leaves the field null. Any other
            // text goes to Utility.deserializeSqlDate, which raises a JiBXException for text it
            // cannot parse.
            java.lang.String refDate = WhitespaceConversions.trim(ctx.parseElementText(null, "BankNetRefDate", null));
            instance.setBankNetRefDate(refDate == null ? null : org.jibx.runtime.Utility.deserializeSqlDate(refDate));
            instance.setBanknetReferenceNumber(ctx.parseElementText(null, "BanknetReferenceNumber", null));
            instance.setPaymentID(ctx.parseElementText(null, "PaymentID", null));
            instance.setAddVerfCode(ctx.parseElementText(null, "AddVerfCode", null));
            ctx.popObject();
            return instance;
        }


        //--------------------------------
        // JiBX Marshalling Methods
        //--------------------------------

        public static void JiBX_binding_PNRCreateRQ_marshal_1_0
        (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.AuthorizationData instance, org.jibx.runtime.impl.MarshallingContext ctx) 
        throws org.jibx.runtime.JiBXException
        {
            // Writes each value only when it is non-null, in the read order. A bean whose fields
            // are all null therefore produces an empty AuthorizationData between the card's tags.
            ctx.pushObject(instance);
            // 9 child element(s)
            if (instance.getTransactionIdentifier() != null) {
                ctx.element(0,"TransactionIdentifier",instance.getTransactionIdentifier());
            }
            if (instance.getAuthResCode() != null) {
                ctx.element(0,"AuthResCode",instance.getAuthResCode());
            }
            if (instance.getValidationCode() != null) {
                ctx.element(0,"ValidationCode",instance.getValidationCode());
            }
            if (instance.getAuthCharInd() != null) {
                ctx.element(0,"AuthCharInd",instance.getAuthCharInd());
            }
            if (instance.getEcommerceInd() != null) {
                ctx.element(0,"EcommerceInd",instance.getEcommerceInd());
            }
            if (instance.getBankNetRefDate() != null) {
                // Converts the date back to text with the Utility serializer that pairs with the
                // deserializer used on read.
                ctx.element(0,"BankNetRefDate",org.jibx.runtime.Utility.serializeSqlDate(instance.getBankNetRefDate()));
            }
            if (instance.getBanknetReferenceNumber() != null) {
                ctx.element(0,"BanknetReferenceNumber",instance.getBanknetReferenceNumber());
            }
            if (instance.getPaymentID() != null) {
                ctx.element(0,"PaymentID",instance.getPaymentID());
            }
            if (instance.getAddVerfCode() != null) {
                ctx.element(0,"AddVerfCode",instance.getAddVerfCode());
            }
            ctx.popObject();
        }
    }
    
    
    /**
     * Authorization block with a Type attribute and two required children: Amount and the airline
     * code. Its methods read and write the Authorization tags themselves, unlike
     * AuthorizationData.
     */
    public static class Authorization implements Serializable
    {
        /**
         * A BigInteger, so only whole numbers are accepted. Text 150 becomes 150, while 150.00
         * makes the BigInteger constructor throw NumberFormatException.
         */
        private java.math.BigInteger authorizationAmount;

        /**
         * Method getAuthorizationAmount.
         * @return java.math.BigInteger
         */
        public java.math.BigInteger getAuthorizationAmount() {
            return authorizationAmount;
        }

        /**
         * Method setAuthorizationAmount.
         * @param authorizationAmount - java.math.BigInteger
         */
        public void setAuthorizationAmount(java.math.BigInteger authorizationAmount) {
            this.authorizationAmount = authorizationAmount;
        }
        /**
         * Belongs to the CommonTypes package. It is bound through the unmarshaller and marshaller
         * that the context has registered under that class name.
         */
        private com.evtavan.farelogix.ws.CommonTypes.AirlineCode authorizationAirlineCode;

        /**
         * Method getAuthorizationAirlineCode.
         * @return com.evtavan.farelogix.ws.CommonTypes.AirlineCode
         */
        public com.evtavan.farelogix.ws.CommonTypes.AirlineCode getAuthorizationAirlineCode() {
            return authorizationAirlineCode;
        }

        /**
         * Method setAuthorizationAirlineCode.
         * @param authorizationAirlineCode - com.evtavan.farelogix.ws.CommonTypes.AirlineCode
         */
        public void setAuthorizationAirlineCode(com.evtavan.farelogix.ws.CommonTypes.AirlineCode authorizationAirlineCode) {
            this.authorizationAirlineCode = authorizationAirlineCode;
        }
        /**
         * Null only when nothing has been set yet. After a read it always holds a constant,
         * because the Type attribute is required.
         */
        private Type authorizationType;

        /**
         * Method getAuthorizationType.
         * @return com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Authorization.Type
         */
        public Type getAuthorizationType() {
            return authorizationType;
        }
        /**
         * The constant names are the exact attribute text. valueOf maps A, S and D and rejects
         * anything else.
         */
        public enum Type implements Serializable
        {
            A,S,D
        }
        /**
         * Method setAuthorizationType.
         * @param authorizationType - com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Authorization.Type
         */
        public void setAuthorizationType(Type authorizationType) {
            this.authorizationType = authorizationType;
        }
        //---------------------------------------
        // JiBX Property Factory
        //---------------------------------------

        public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Authorization JiBX_binding_PNRCreateRQ_newinstance_1_0
            (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Authorization a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
        {
            if (a_instance != null) {
                return a_instance;
            }
            return new com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Authorization();
        }


        public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Authorization JiBX_binding_PNRCreateRQ_unmarshal_1_0
            (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Authorization instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
        {
            // Handles the whole Authorization element. The card calls this only after the test has
            // seen the start tag. parseToStartTag stops at that tag without consuming it, so the
            // Type attribute can still be read.
            ctx.pushTrackedObject(instance);
            // 2 child element(s)
            ctx.parseToStartTag(null, "Authorization");
            // Type is read with the two-argument attributeText, so it is required. The value is
            // trimmed so that surrounding spaces do not break the enum lookup.
            java.lang.String typeText = WhitespaceConversions.trim(ctx.attributeText(null, "Type"));
            // valueOf is exact and case-sensitive. " S " trims to S and maps, while s throws
            // IllegalArgumentException, which is not a JiBXException.
            instance.setAuthorizationType(typeText == null ? null : Type.valueOf(typeText));
            // The reader moves inside the element only after the attribute has been read; in the
            // other order the attribute would no longer be available.
            ctx.parsePastStartTag(null, "Authorization");
            // Amount is required and is trimmed before the BigInteger conversion, because that
            // constructor rejects whitespace. For example, " 200 " becomes 200.
            java.lang.String amountText = WhitespaceConversions.trim(ctx.parseElementText(null, "Amount"));
            instance.setAuthorizationAmount(amountText == null ? null : new java.math.BigInteger(amountText));
            // The airline code follows Amount and is read by the unmarshaller registered for
            // AirlineCode, which reuses any existing object.
            instance.setAuthorizationAirlineCode((com.evtavan.farelogix.ws.CommonTypes.AirlineCode)(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").unmarshal(instance.getAuthorizationAirlineCode(),ctx)));
            // Consumes the closing tag, leaving the reader at the card's next child.
            ctx.parsePastCurrentEndTag(null, "Authorization");
            ctx.popObject();
            return instance;
        }


        //--------------------------------
        // JiBX Marshalling Methods
        //--------------------------------

        public static void JiBX_binding_PNRCreateRQ_marshal_1_0
        (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Authorization instance, org.jibx.runtime.impl.MarshallingContext ctx) 
        throws org.jibx.runtime.JiBXException
        {
            // Writes the whole Authorization element. The start tag is left open for the Type
            // attribute and then closed, Amount and the airline code follow, and the end tag comes
            // last. Type and amount must both be set, because name() and toString() are called on
            // them directly.
            ctx.pushObject(instance);
            // 2 child element(s)
            
            ctx.startTagAttributes(0, "Authorization");
            // The constant name is written as the attribute value, so it maps back through valueOf
            // on the next read.
            ctx.attribute(0,"Type",instance.getAuthorizationType().name()); 
            // Closes the start tag; no attribute may be written after this.
            ctx.closeStartContent();
            ctx.element(0,"Amount",instance.getAuthorizationAmount().toString());
            ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal(instance.getAuthorizationAirlineCode(),ctx);
            // The end tag written here is the counterpart of the parsePastCurrentEndTag call on
            // read.
            ctx.endTag(0, "Authorization");
            ctx.popObject();
        }


        //-------------------------------------
        // All JiBX conditional test methods
        //-------------------------------------
        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
        {
            // Peeks without consuming input, so the card can fall back to null when there is no
            // Authorization element.
            return ctx.isAt(null, "Authorization");
        }
    }
    
    /**
     * Wraps a RemarkInner value. Its methods read and write one Remark element whose text is the
     * constant name.
     */
    public static class Remark implements Serializable
    {
        private RemarkInner remark;

        /**
         * The constant names are the element text accepted on read and produced on write.
         */
        public enum RemarkInner implements Serializable
        {
            Y,N
        }
        
        /**
         * Method getRemark.
         * @return com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Remark.RemarkInner
         */
        public RemarkInner getRemark() {
            return remark;
        }


        /**
         * Method setRemark.
         * @param remark - com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Remark.RemarkInner
         */
        public void setRemark(RemarkInner remark) {
            this.remark = remark;
        }
        //---------------------------------------
        // JiBX Property Factory
        //---------------------------------------

        public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Remark JiBX_binding_PNRCreateRQ_newinstance_1_0
            (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Remark a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
        {
            if (a_instance != null) {
                return a_instance;
            }
            return new com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Remark();
        }


        public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Remark JiBX_binding_PNRCreateRQ_unmarshal_1_0
            (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Remark instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
        {
            // Remark is required once this method is called. The trimmed text must equal Y or N
            // exactly: " N " maps to N, while n throws IllegalArgumentException.
            ctx.pushTrackedObject(instance);
            // 1 child element(s)
            java.lang.String remarkText = WhitespaceConversions.trim(ctx.parseElementText(null, "Remark"));
            // valueOf does the mapping, and the null check leaves the field null when there is
            // nothing to map.
            instance.setRemark(remarkText == null ? null : RemarkInner.valueOf(remarkText));
            ctx.popObject();
            return instance;
        }


        //--------------------------------
        // JiBX Marshalling Methods
        //--------------------------------

        public static void JiBX_binding_PNRCreateRQ_marshal_1_0
        (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.Remark instance, org.jibx.runtime.impl.MarshallingContext ctx) 
        throws org.jibx.runtime.JiBXException
        {
            // The remark value must be set, because name() is called on it to produce the element
            // text.
            ctx.pushObject(instance);
            // 1 child element(s)
            ctx.element(0,"Remark",instance.getRemark().name());
            ctx.popObject();
        }


        //-------------------------------------
        // All JiBX conditional test methods
        //-------------------------------------
        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
        {
            // Peeks for the Remark start tag so the card can set the field to null when it is
            // absent.
            return ctx.isAt(null, "Remark");
        }
    }
    
    
    
    /**
     * Installment plan details: PlanCode, two whole-number BigInteger fields, a NetBalance list
     * and an optional PaymentExtension. CreditCard supplies the wrapper tags.
     */
    public static class PaymentPlanInfo implements Serializable
    {
        private java.lang.String planCode;

        /**
         * Method getPlanCode.
         * @return java.lang.String
         */
        public java.lang.String getPlanCode() {
            return planCode;
        }

        /**
         * Method setPlanCode.
         * @param planCode - java.lang.String
         */
        public void setPlanCode(java.lang.String planCode) {
            this.planCode = planCode;
        }
        /**
         * Parsed from trimmed text, so only whole numbers work: 6 is accepted, while 6.5 throws
         * NumberFormatException.
         */
        private java.math.BigInteger nbrOfInstallments;

        /**
         * Method getNbrOfInstallments.
         * @return java.math.BigInteger
         */
        public java.math.BigInteger getNbrOfInstallments() {
            return nbrOfInstallments;
        }

        /**
         * Method setNbrOfInstallments.
         * @param nbrOfInstallments - java.math.BigInteger
         */
        public void setNbrOfInstallments(java.math.BigInteger nbrOfInstallments) {
            this.nbrOfInstallments = nbrOfInstallments;
        }
        private java.math.BigInteger installmentAmount;

        /**
         * Method getInstallmentAmount.
         * @return java.math.BigInteger
         */
        public java.math.BigInteger getInstallmentAmount() {
            return installmentAmount;
        }

        /**
         * Method setInstallmentAmount.
         * @param installmentAmount - java.math.BigInteger
         */
        public void setInstallmentAmount(java.math.BigInteger installmentAmount) {
            this.installmentAmount = installmentAmount;
        }
        //---------------------------------------
        // JiBX Property Factory
        //---------------------------------------

        public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.PaymentPlanInfo JiBX_binding_PNRCreateRQ_newinstance_1_0
            (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.PaymentPlanInfo a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
        {
            if (a_instance != null) {
            	return a_instance;
            }
            return new com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.PaymentPlanInfo();
                   
        }

        public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.PaymentPlanInfo JiBX_binding_PNRCreateRQ_unmarshal_1_0
            (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.PaymentPlanInfo instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
        {
            // Reads in a fixed order: three required elements, then the NetBalance list through
            // the adapter, then the optional PaymentExtension. PlanCode is kept as raw text.
            ctx.pushTrackedObject(instance);
            instance.setPlanCode(ctx.parseElementText(null, "PlanCode"));
            // Trimmed so that whitespace around the number does not reach the BigInteger
            // constructor.
            java.lang.String installments = WhitespaceConversions.trim(ctx.parseElementText(null, "NbrOfInstallments"));
            instance.setNbrOfInstallments(installments == null ? null : new java.math.BigInteger(installments));
            java.lang.String installmentAmountText = WhitespaceConversions.trim(ctx.parseElementText(null, "InstallmentAmount"));
            instance.setInstallmentAmount(installmentAmountText == null ? null : new java.math.BigInteger(installmentAmountText));
            // The adapter receives the current list, which is an empty ArrayList on a new object,
            // and its result replaces the field. How NetBalance elements are read is left to
            // JiBX_binding_PNRCreateRQMungeAdapter.
            instance.setNetBalanceList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_234(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(instance.getNetBalanceList(), ctx), ctx));
            // Optional and read last. It is null when missing, which also clears any value on a
            // reused object.
            instance.setPaymentExtension(ctx.parseElementText(null, "PaymentExtension", null));
            ctx.popObject();
            return instance;
        }
        
        /**
         * Starts empty on a new object but can be replaced by anything passed to the setter,
         * including the adapter's result.
         */
        private java.util.List<NetBalance> netBalanceList = new java.util.ArrayList<NetBalance>();

		/**
		 * @return the netBalance
		 */
		public java.util.List<NetBalance> getNetBalanceList() {
			return netBalanceList;
		}

		/**
		 * @param netBalance the netBalance to set
		 */
		public void setNetBalanceList(java.util.List<NetBalance> netBalanceVal) {
			this.netBalanceList = netBalanceVal;
		}

		/**
		 * One NetBalance entry: a PassengerTypeCode attribute and an Amount child. The attribute
		 * methods and the child methods are separate. Whoever reads the element must call the Attr
		 * method while the start tag is open, and the other method after moving past it.
		 */
		public static class NetBalance implements Serializable{
		
		private java.math.BigInteger amount;
		private java.lang.String passengerTypeCode;
		
		
			public java.math.BigInteger getAmount() {
			return amount;
		}
		/**
		 * @param amount the amount to set
		 */
		public void setAmount(java.math.BigInteger amountVal) {
			this.amount = amountVal;
		}
		/**
		 * @return the passengerTypeCode
		 */
		public java.lang.String getPassengerTypeCode() {
			return passengerTypeCode;
		}
		/**
		 * @param passengerTypeCode the passengerTypeCode to set
		 */
		public void setPassengerTypeCode(java.lang.String passengerTypeCodeVal) {
			this.passengerTypeCode = passengerTypeCodeVal;
		}
		
//		-------------------------------------------
//		 JiBX Unmarshalling Codes
//		-------------------------------------------
		public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.PaymentPlanInfo.NetBalance JiBX_binding_PNRCreateRQ_newinstance_1_0
        (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.PaymentPlanInfo.NetBalance a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
		    {
		        if (a_instance != null) {
                    return a_instance;
		        }
		       
		        return new com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.PaymentPlanInfo.NetBalance();
		    }

		    public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.PaymentPlanInfo.NetBalance JiBX_binding_PNRCreateRQ_unmarshal_1_0
		        (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.PaymentPlanInfo.NetBalance instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
		    {
		        // Reads only the required Amount child, so the reader must already be past the
		        // NetBalance start tag. The trimmed text becomes a BigInteger: "75" gives 75,
		        // while "75.5" throws NumberFormatException.
		        ctx.pushObject(instance);	
		        // 1 child element(s)
		        java.lang.String amountText = WhitespaceConversions.trim(ctx.parseElementText(null, "Amount"));
		        instance.setAmount(amountText == null ? null : new java.math.BigInteger(amountText));
		        ctx.popObject();
		        return instance;
		        } 
		    
		    
		    
		    /**
		     * PassengerTypeCode is read with the two-argument attributeText, so it is required on
		     * every NetBalance element.
		     */
		    public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.PaymentPlanInfo.NetBalance JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0
		        (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.PaymentPlanInfo.NetBalance instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
		    {
		        ctx.pushTrackedObject(instance);
		        // 1 attribute(s)
		        instance.setPassengerTypeCode(ctx.attributeText(null, "PassengerTypeCode"));
		        ctx.popObject();
		        return instance;
		    }
//		    -------------------------------------------
//		     JiBX Marshalling Codes
//		    -------------------------------------------
		    
		    public static void JiBX_binding_PNRCreateRQ_marshal_1_0
		      (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.PaymentPlanInfo.NetBalance instance, org.jibx.runtime.impl.MarshallingContext ctx) 
		      throws org.jibx.runtime.JiBXException
		      {
		          // Amount must be non-null, because toString() is called on it. The caller writes
		          // the surrounding tags.
		          ctx.pushObject(instance);
		          // 1 child element(s)
		          ctx.element(0,"Amount",instance.getAmount().toString());
		          ctx.popObject();
		      }
		      
		      public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0
		      (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.PaymentPlanInfo.NetBalance instance, org.jibx.runtime.impl.MarshallingContext ctx) 
		      throws org.jibx.runtime.JiBXException
		      {
		          // Writes the attribute with no null check. The caller must call this between
		          // startTagAttributes and closeStartContent.
		          ctx.pushObject(instance);
		          // 1 attribute(s)
		          ctx.attribute(0,"PassengerTypeCode",instance.getPassengerTypeCode());
		          ctx.popObject();
		      }
		}
        
        /**
         * Writes the children in the read order. PlanCode goes out as it is, while
         * NbrOfInstallments and InstallmentAmount must be non-null because toString() is called on
         * them. Only PaymentExtension is optional.
         */
        public static void JiBX_binding_PNRCreateRQ_marshal_1_0
        (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.PaymentPlanInfo instance, org.jibx.runtime.impl.MarshallingContext ctx) 
        throws org.jibx.runtime.JiBXException
        {
            ctx.pushObject(instance);
            ctx.element(0,"PlanCode",instance.getPlanCode());
            ctx.element(0,"NbrOfInstallments",instance.getNbrOfInstallments().toString());
            ctx.element(0,"InstallmentAmount",instance.getInstallmentAmount().toString());
            // The list is passed to the adapter as it stands, after the three required elements
            // and before PaymentExtension, matching the read order.
            JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_236(instance.getNetBalanceList(),ctx);
            if(instance.getPaymentExtension() != null){
            	ctx.element(0,"PaymentExtension",instance.getPaymentExtension());
            }
            
            ctx.popObject();
        }
        
        /**
         * Optional trailing element of PaymentPlanInfo; a null value omits it on write.
         */
        private java.lang.String paymentExtension;

		/**
		 * @return the paymentExtension
		 */
		public java.lang.String getPaymentExtension() {
			return paymentExtension;
		}

		/**
		 * @param paymentExtension the paymentExtension to set
		 */
		public void setPaymentExtension(java.lang.String paymentExtension) {
			this.paymentExtension = paymentExtension;
		}


    }
    /**
     * The whole ExtendedPayment element: three optional attributes and a text body, all kept as
     * Strings with no numeric checks. For example, a NumberOfMonths of 12 is stored as the text
     * 12. Its methods write and consume the element's own tags.
     */
    public static class ExtendedPayment implements Serializable{
    	
    	private java.lang.String extendedPaymentNumberOfMonths;
    	private java.lang.String extendedPaymentPlanCode;
    	private java.lang.String extendedPaymentDepositAmount;
    	private java.lang.String extendedPaymentString;
    	
		public java.lang.String getExtendedPaymentString() {
			return extendedPaymentString;
		}
		/**
		 * @param extendedPaymentString the extendedPaymentString to set
		 */
		public void setExtendedPaymentString(java.lang.String extendedPaymentString) {
			this.extendedPaymentString = extendedPaymentString;
		}
		/**
		 * @return the extendedPaymentNumberOfMonths
		 */
		public java.lang.String getExtendedPaymentNumberOfMonths() {
			return extendedPaymentNumberOfMonths;
		}
		/**
		 * @param extendedPaymentNumberOfMonths the extendedPaymentNumberOfMonths to set
		 */
		public void setExtendedPaymentNumberOfMonths(
				java.lang.String extendedPaymentNumberOfMonthsVal) {
			this.extendedPaymentNumberOfMonths = extendedPaymentNumberOfMonthsVal;
		}
		/**
		 * @return the extendedPaymentPlanCode
		 */
		public java.lang.String getExtendedPaymentPlanCode() {
			return extendedPaymentPlanCode;
		}
		/**
		 * @param extendedPaymentPlanCode the extendedPaymentPlanCode to set
		 */
		public void setExtendedPaymentPlanCode(
				java.lang.String extendedPaymentPlanCodeVal) {
			this.extendedPaymentPlanCode = extendedPaymentPlanCodeVal;
		}
		/**
		 * @return the extendedPaymentDepositAmount
		 */
		public java.lang.String getExtendedPaymentDepositAmount() {
			return extendedPaymentDepositAmount;
		}
		/**
		 * @param extendedPaymentDepositAmount the extendedPaymentDepositAmount to set
		 */
		public void setExtendedPaymentDepositAmount(
				java.lang.String extendedPaymentDepositAmountVal) {
			this.extendedPaymentDepositAmount = extendedPaymentDepositAmountVal;
		}

		/**
		 * Lets the card decide whether ExtendedPayment is present without consuming input.
		 */
		public static boolean JiBX_binding_PNRCreateRQ_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
		    {
		        return ctx.isAt(null, "ExtendedPayment");
		    }
		  public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ExtendedPayment JiBX_binding_PNRCreateRQ_newinstance_1_0
	        (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ExtendedPayment a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	    {
	        if (a_instance != null) {
	            return a_instance;
	        }
	        return new com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ExtendedPayment();
	    }


	    public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ExtendedPayment JiBX_binding_PNRCreateRQ_unmarshal_1_0
	        (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ExtendedPayment instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	    {
	        // Reads the element in one pass. It stops at the start tag to read the attributes,
	        // moves inside, reads the text body, then consumes the end tag. The order matters,
	        // because attributes can no longer be read once parsePastStartTag has run.
	        ctx.pushTrackedObject(instance);
	        ctx.parseToStartTag(null, "ExtendedPayment");
	        // Each attribute has a null default, so any of them may be missing. On a reused
	        // object, a missing attribute clears its old value.
	        instance.setExtendedPaymentNumberOfMonths(ctx.attributeText(null, "NumberOfMonths",null));
	        instance.setExtendedPaymentPlanCode(ctx.attributeText(null, "PlanCode",null));
	        instance.setExtendedPaymentDepositAmount(ctx.attributeText(null, "DepositAmount",null));
	        ctx.parsePastStartTag(null,"ExtendedPayment");
	        // The body is read as text content, so this element is expected to hold text rather
	        // than child elements.
	        instance.setExtendedPaymentString(ctx.parseContentText());
	        ctx.parsePastCurrentEndTag(null, "ExtendedPayment");
	        ctx.popObject();
	        return instance;
	    }


	    //--------------------------------
	    // JiBX Marshalling Methods
	    //--------------------------------

	    public static void JiBX_binding_PNRCreateRQ_marshal_1_0
	    (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ExtendedPayment instance, org.jibx.runtime.impl.MarshallingContext ctx) 
	    throws org.jibx.runtime.JiBXException
	    {
	        // Writes the start tag, any non-null attributes, then closes it before the text body
	        // and the end tag. All attributes must be written before closeStartContent.
	        ctx.pushObject(instance);
	        ctx.startTagAttributes(0, "ExtendedPayment");
	        if(instance.getExtendedPaymentNumberOfMonths() != null){
	        	ctx.attribute(0,"NumberOfMonths",instance.getExtendedPaymentNumberOfMonths());
	        }
	        if(instance.getExtendedPaymentPlanCode() != null){
	        	ctx.attribute(0,"PlanCode",instance.getExtendedPaymentPlanCode());
	        }
	        if(instance.getExtendedPaymentDepositAmount() != null){
	        	ctx.attribute(0,"DepositAmount",instance.getExtendedPaymentDepositAmount());
	        }
	        ctx.closeStartContent();
	        ctx.content(instance.getExtendedPaymentString());
	        ctx.endTag(0, "ExtendedPayment");
	        ctx.popObject();
	    }
    }
    
    /**
     * Card address: a list of address lines handled by the adapter, then City, PostalCode,
     * optional StateCode, CountryCode and optional StreetNumber. CreditCard writes and consumes
     * the wrapper tags.
     */
    public static class CCAddressGroup implements Serializable{

		public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.CCAddressGroup JiBX_binding_PNRCreateRQ_newinstance_1_0
        (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.CCAddressGroup a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
		    {
		        if (a_instance != null) {
		            return a_instance;
		        }
		        return new com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.CCAddressGroup();
		    }
		public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.CCAddressGroup JiBX_binding_PNRCreateRQ_unmarshal_1_0
		        (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.CCAddressGroup instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
		    {
		        // Reads the address-line list first, then the named fields in a fixed order. City,
		        // PostalCode and CountryCode use the required form and fail with a JiBXException
		        // when missing, while StateCode and StreetNumber default to null.
		        ctx.pushTrackedObject(instance);
		        // The adapter is given the current list, and its result replaces the field.
		        instance.setAddressList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_235(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(instance.getAddressList(), ctx), ctx));
		        
		        instance.setCity(ctx.parseElementText(null, "City"));
		        instance.setPostalCode(ctx.parseElementText(null, "PostalCode"));
		        instance.setStateCode(ctx.parseElementText(null, "StateCode",null));
		        instance.setCountryCode(ctx.parseElementText(null, "CountryCode"));
		        instance.setStreetNumber(ctx.parseElementText(null, "StreetNumber",null));
		        ctx.popObject();
		        return instance;
		    }


		    //--------------------------------
		    // JiBX Marshalling Methods
		    //--------------------------------

	    public static void JiBX_binding_PNRCreateRQ_marshal_1_0
	    (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.CCAddressGroup instance, org.jibx.runtime.impl.MarshallingContext ctx) 
	    throws org.jibx.runtime.JiBXException
	    {
	        // Writes in the read order. City, PostalCode and CountryCode are written
	        // unconditionally; StateCode and StreetNumber are written only when non-null.
	        ctx.pushObject(instance);
	        // The address lines go first through the adapter, ahead of City, which is where
	        // unmarshal expects them.
	        JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_237(instance.getAddressList(),ctx);
	        ctx.element(0,"City",instance.getCity());
	        ctx.element(0,"PostalCode",instance.getPostalCode());
	        if(instance.getStateCode() != null){
	        	ctx.element(0,"StateCode",instance.getStateCode());
	        }
	        ctx.element(0,"CountryCode",instance.getCountryCode());
	        if(instance.getStreetNumber() != null){
	        	ctx.element(0,"StreetNumber",instance.getStreetNumber());
	        }
	        ctx.popObject();
	    }
       /**
        * Starts as an empty ArrayList. The unmarshal step replaces it with the adapter's result.
        */
       private java.util.List<java.lang.String> addressList = new java.util.ArrayList<java.lang.String>();
       private java.lang.String city;
       private java.lang.String postalCode;
       private java.lang.String stateCode;
       private java.lang.String countryCode;
       private java.lang.String streetNumber;
       
	    

		/**
	  * @return the addressList
	  */
		public java.util.List<java.lang.String> getAddressList() {
			return addressList;
		}
		/**
		 * @param addressList the addressList to set
		 */
		public void setAddressList(java.util.List<java.lang.String> addressListVal) {
			this.addressList = addressListVal;
		}
		/**
		 * @return the city
		 */
		public java.lang.String getCity() {
			return city;
		}
		/**
		 * @param city the city to set
		 */
		public void setCity(java.lang.String cityVal) {
			this.city = cityVal;
		}
		/**
		 * @return the postalCode
		 */
		public java.lang.String getPostalCode() {
			return postalCode;
		}
		/**
		 * @param postalCode the postalCode to set
		 */
		public void setPostalCode(java.lang.String postalCodeVal) {
			this.postalCode = postalCodeVal;
		}
		/**
		 * @return the stateCode
		 */
		public java.lang.String getStateCode() {
			return stateCode;
		}
		/**
		 * @param stateCode the stateCode to set
		 */
		public void setStateCode(java.lang.String stateCodeVal) {
			this.stateCode = stateCodeVal;
		}
		/**
		 * @return the countryCode
		 */
		public java.lang.String getCountryCode() {
			return countryCode;
		}
		/**
		 * @param countryCode the countryCode to set
		 */
		public void setCountryCode(java.lang.String countryCodeVal) {
			this.countryCode = countryCodeVal;
		}
		/**
		 * @return the streetNumber
		 */
		public java.lang.String getStreetNumber() {
			return streetNumber;
		}
		/**
		 * @param streetNumber the streetNumber to set
		 */
		public void setStreetNumber(java.lang.String streetNumberVal) {
			this.streetNumber = streetNumberVal;
		}
    }

    /**
     * ReportingData Class
     *
     */
    public static class ReportingData implements Serializable
    {
		// AccountNumber element class
		private AccountNumber accountNumber;
		// CostCenter element class
		private CostCenter costCenter;
		// Department element class
		private Department department;
		// EmployeeID element class
		private EmployeeID employeeID;
		// GenericElement list, Class GenericElement
    	private java.util.List<GenericElement> genericElementList = new java.util.ArrayList<GenericElement>();
    	

		/**
		 * @return the accountNumber
		 */
		public AccountNumber getAccountNumber() {
			return accountNumber;
		}

		/**
		 * @param accountNumber the accountNumber to set
		 */
		public void setAccountNumber(AccountNumber accountNumberVal) {
			this.accountNumber = accountNumberVal;
		}

		/**
		 * @return the costCenter
		 */
		public CostCenter getCostCenter() {
			return costCenter;
		}

		/**
		 * @param costCenter the costCenter to set
		 */
		public void setCostCenter(CostCenter costCenterVal) {
			this.costCenter = costCenterVal;
		}

		/**
		 * @return the department
		 */
		public Department getDepartment() {
			return department;
		}

		/**
		 * @param department the department to set
		 */
		public void setDepartment(Department departmentVal) {
			this.department = departmentVal;
		}

		/**
		 * @return the employeeID
		 */
		public EmployeeID getEmployeeID() {
			return employeeID;
		}

		/**
		 * @param employeeID the employeeID to set
		 */
		public void setEmployeeID(EmployeeID employeeIDVal) {
			this.employeeID = employeeIDVal;
		}

		/**
		 * @return the genericElementList
		 */
		public java.util.List<GenericElement> getGenericElementList() {
			return genericElementList;
		}

		/**
		 * @param genericElementList the genericElementList to set
		 */
		public void setGenericElementList(
				java.util.List<GenericElement> genericElementValList) {
			// Accepts null, and unmarshal sets null when no generic element is present. Code that
			// calls getGenericElementList must therefore allow for null, even though the field
			// starts as an empty list.
			this.genericElementList = genericElementValList;
		}
		
		// GenericElement element class
		public static class GenericElement implements Serializable{
			  /**
			   * Holds the element's text content, read with parseContentText. The other fields are
			   * attributes of the same element.
			   */
			  private java.lang.String string;
			    /**
			     * Optional whole-number attributes, trimmed before parsing. For example, Min=" 3 "
			     * gives 3.
			     */
			    private java.math.BigInteger min;
			    private java.math.BigInteger max;
			    private java.lang.String format;
			    private java.lang.String mandatory;
			    /**
			     * DataElementID and DataElementName are required attributes on read, and they are
			     * written without a null check.
			     */
			    private java.lang.String dataElementID;
			    private java.lang.String dataElementName;
			    /**
			     * An optional attribute that only GenericElement has; the four named reporting
			     * elements lack it.
			     */
			    private java.lang.String systemProcess;

			    

				/**
			     * @return the string
			     */
				public java.lang.String getString() {
					return string;
				}
				/**
				 * @param string the string to set
				 */
				public void setString(java.lang.String stringVal) {
					this.string = stringVal;
				}
				/**
				 * @return the min
				 */
				public java.math.BigInteger getMin() {
					return min;
				}
				/**
				 * @param min the min to set
				 */
				public void setMin(java.math.BigInteger minVal) {
					this.min = minVal;
				}
				/**
				 * @return the max
				 */
				public java.math.BigInteger getMax() {
					return max;
				}
				/**
				 * @param max the max to set
				 */
				public void setMax(java.math.BigInteger maxVal) {
					this.max = maxVal;
				}
				/**
				 * @return the format
				 */
				public java.lang.String getFormat() {
					return format;
				}
				/**
				 * @param format the format to set
				 */
				public void setFormat(java.lang.String formatVal) {
					this.format = formatVal;
				}
				/**
				 * @return the mandatory
				 */
				public java.lang.String getMandatory() {
					return mandatory;
				}
				/**
				 * @param mandatory the mandatory to set
				 */
				public void setMandatory(java.lang.String mandatoryVal) {
					this.mandatory = mandatoryVal;
				}
				/**
				 * @return the dataElementID
				 */
				public java.lang.String getDataElementID() {
					return dataElementID;
				}
				/**
				 * @param dataElementID the dataElementID to set
				 */
				public void setDataElementID(java.lang.String dataElementIDVal) {
					this.dataElementID = dataElementIDVal;
				}
				/**
				 * @return the dataElementName
				 */
				public java.lang.String getDataElementName() {
					return dataElementName;
				}
				/**
				 * @param dataElementName the dataElementName to set
				 */
				public void setDataElementName(java.lang.String dataElementNameVal) {
					this.dataElementName = dataElementNameVal;
				}
				/**
				 * @return the systemProcess
				 */
				public java.lang.String getSystemProcess() {
					return systemProcess;
				}
				/**
				 * @param systemProcess the systemProcess to set
				 */
				public void setSystemProcess(java.lang.String systemProcessVal) {
					this.systemProcess = systemProcessVal;
				}	
				
				public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.GenericElement JiBX_binding_PNRCreateRQ_newinstance_1_0
		        (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.GenericElement a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
			    {
			        if (a_instance != null) {
			            return a_instance;
			        }
			        return new com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.GenericElement();
			    }
				/**
				 * Reads only the text body. The caller must already have read the attributes and
				 * moved past the start tag, and it consumes the end tag afterwards.
				 */
				public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.GenericElement JiBX_binding_PNRCreateRQ_unmarshal_1_0
		        (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.GenericElement a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
			    {
			        ctx.pushObject(a_instance);
			        a_instance.setString((ctx.parseContentText()));
			        ctx.popObject();
			        
			        return a_instance;
			    }
			    
				/**
				 * Reads seven attributes from the open start tag. Min and Max are trimmed and
				 * parsed as BigInteger, Format, Mandatory and SystemProcess are optional text, and
				 * DataElementID and DataElementName are required.
				 */
				public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.GenericElement JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0
			              (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.GenericElement a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
		        {
		            ctx.pushTrackedObject(a_instance);
		            // 7 attribute(s)
		            java.lang.String aval;
		            // A missing Min leaves the field null. Text such as "10" becomes 10, while
		            // "ten" throws NumberFormatException.
		            aval = WhitespaceConversions.trim(ctx.attributeText(null, "Min",null));
		            a_instance.setMin(aval == null ? null : new java.math.BigInteger(aval));
		            aval = WhitespaceConversions.trim(ctx.attributeText(null, "Max",null));
		            a_instance.setMax(aval == null ? null : new java.math.BigInteger(aval));
		            a_instance.setFormat(ctx.attributeText(null, "Format",null));
		            a_instance.setMandatory(ctx.attributeText(null, "Mandatory",null));
		            // Uses the two-argument form, so a GenericElement without DataElementID fails
		            // the parse with a JiBXException.
		            a_instance.setDataElementID(ctx.attributeText(null, "DataElementID"));
		            a_instance.setDataElementName(ctx.attributeText(null, "DataElementName"));
		            a_instance.setSystemProcess(ctx.attributeText(null, "SystemProcess",null));
		            ctx.popObject();
		            return a_instance;
		        }
		        


		    //--------------------------------
		    // JiBX Marshalling Methods
		    //--------------------------------

	    	public static  void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(GenericElement instance, org.jibx.runtime.impl.MarshallingContext ctx) 
	    	throws org.jibx.runtime.JiBXException
		    {
	    		// Writes attributes only. The caller must have opened the start tag with
	    		// startTagAttributes and must close it afterwards. Optional attributes are skipped
	    		// when null.
	    		ctx.pushObject(instance);
	    		// 7 attribute(s)
	    		if(instance.getMin() != null){
	    			ctx.attribute(0,"Min",(instance.getMin()).toString());
	    		}
	    		if(instance.getMax() != null){
	    			ctx.attribute(0,"Max",(instance.getMax()).toString());
	    		}
	    		if(instance.getFormat() != null){
	    			ctx.attribute(0,"Format",instance.getFormat());
	    		}
	    		if(instance.getMandatory() != null){
	    			ctx.attribute(0,"Mandatory",instance.getMandatory());
	    		}
	    		// Written without a null check, mirroring the required read.
	    		ctx.attribute(0,"DataElementID",instance.getDataElementID());
	    		ctx.attribute(0,"DataElementName",instance.getDataElementName());
	    		if(instance.getSystemProcess() != null){
	    			ctx.attribute(0,"SystemProcess",instance.getSystemProcess());
	    		}
	    			    		
	    		ctx.popObject();
		    }
	    	/**
	    	 * Writes the text body. The caller must have closed the start tag first and writes the
	    	 * end tag afterwards.
	    	 */
	    	public static void JiBX_binding_PNRCreateRQ_marshal_1_0
		      (GenericElement instance, org.jibx.runtime.impl.MarshallingContext ctx) 
		      throws org.jibx.runtime.JiBXException
	     {
		          ctx.pushObject(instance);
		          ctx.content(instance.getString());
		          ctx.popObject();
		     }
			
		}
		
		// AccountNumber element class
		public static class AccountNumber implements Serializable 
		    {
			    /**
			     * Has the same attribute set as GenericElement minus SystemProcess; the element
			     * text goes into string.
			     */
			    private java.lang.String string;
			    private java.math.BigInteger min;
			    private java.math.BigInteger max;
			    private java.lang.String format;
			    private java.lang.String mandatory;
			    private java.lang.String dataElementID;
			    private java.lang.String dataElementName;
			    
				/**
				 * @return the string
				 */
				public java.lang.String getString() {
					return string;
				}
				/**
				 * @param string the string to set
				 */
				public void setString(java.lang.String stringVal) {
					this.string = stringVal;
				}
				/**
				 * @return the min
				 */
				public java.math.BigInteger getMin() {
					return min;
				}
				/**
				 * @param min the min to set
				 */
				public void setMin(java.math.BigInteger minVal) {
					this.min = minVal;
				}
				/**
				 * @return the max
				 */
				public java.math.BigInteger getMax() {
					return max;
				}
				/**
				 * @param max the max to set
				 */
				public void setMax(java.math.BigInteger maxVal) {
					this.max = maxVal;
				}
				/**
				 * @return the format
				 */
				public java.lang.String getFormat() {
					return format;
				}
				/**
				 * @param format the format to set
				 */
				public void setFormat(java.lang.String formatVal) {
					this.format = formatVal;
				}
				/**
				 * @return the mandatory
				 */
				public java.lang.String getMandatory() {
					return mandatory;
				}
				/**
				 * @param mandatory the mandatory to set
				 */
				public void setMandatory(java.lang.String mandatoryVal) {
					this.mandatory = mandatoryVal;
				}
				/**
				 * @return the dataElementID
				 */
				public java.lang.String getDataElementID() {
					return dataElementID;
				}
				/**
				 * @param dataElementID the dataElementID to set
				 */
				public void setDataElementID(java.lang.String dataElementIDVal) {
					this.dataElementID = dataElementIDVal;
				}
				/**
				 * @return the dataElementName
				 */
				public java.lang.String getDataElementName() {
					return dataElementName;
				}
				/**
				 * @param dataElementName the dataElementName to set
				 */
				public void setDataElementName(java.lang.String dataElementNameVal) {
					this.dataElementName = dataElementNameVal;
				}	
				
				//--------------------------------
				// JiBX Unmarshalling Methods
				//--------------------------------
				public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.AccountNumber JiBX_binding_PNRCreateRQ_newinstance_1_0
		        (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.AccountNumber a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
			    {
			        if (a_instance != null) {
			            return a_instance;
			        }
			        return new com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.AccountNumber();
			    }
				/**
				 * The body half of the two-step read. ReportingData calls unmarshalAttr at the
				 * start tag, moves past that tag, and then calls this method to read the text.
				 */
				public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.AccountNumber JiBX_binding_PNRCreateRQ_unmarshal_1_0
		        (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.AccountNumber a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
			    {
			        ctx.pushObject(a_instance);
			        a_instance.setString((ctx.parseContentText()));
			        ctx.popObject();
			        
			        return a_instance;
			    }
			    
				/**
				 * Reads six attributes. Min and Max are optional whole numbers, Format and
				 * Mandatory are optional text, and DataElementID and DataElementName are required.
				 */
				public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.AccountNumber JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0
		        (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.AccountNumber a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
			    {
			        ctx.pushTrackedObject(a_instance);
			        // 6 attribute(s)
			        java.lang.String aval;
			        aval = WhitespaceConversions.trim(ctx.attributeText(null, "Min",null));
			        a_instance.setMin(aval == null ? null : new java.math.BigInteger(aval));
			        aval = WhitespaceConversions.trim(ctx.attributeText(null, "Max",null));
			        a_instance.setMax(aval == null ? null : new java.math.BigInteger(aval));
			        a_instance.setFormat(ctx.attributeText(null, "Format",null));
			        a_instance.setMandatory(ctx.attributeText(null, "Mandatory",null));
			        // Required, so an AccountNumber without DataElementID makes the read fail with
			        // a JiBXException.
			        a_instance.setDataElementID(ctx.attributeText(null, "DataElementID"));
			        a_instance.setDataElementName(ctx.attributeText(null, "DataElementName"));
			        ctx.popObject();
			        return a_instance;
			    }
			    
			    //--------------------------------
				// JiBX Marshalling Methods
				//--------------------------------
			    public static  void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.AccountNumber instance, org.jibx.runtime.impl.MarshallingContext ctx) 
			    	throws org.jibx.runtime.JiBXException
				    {
			    		// The attribute half of the write. ReportingData opens the tag with
			    		// startTagAttributes before this call and calls closeStartContent after
			    		// it.
			    		ctx.pushObject(instance);
			    		// 6 attribute(s)
			    		if(instance.getMin() != null){	
			    			ctx.attribute(0,"Min",(instance.getMin()).toString());
			    		}
			    		
			    		if(instance.getMax() != null){
			    			ctx.attribute(0,"Max",(instance.getMax()).toString());
			    		}
			    		
			    		if(instance.getFormat() != null){
			    			ctx.attribute(0,"Format",instance.getFormat());
			    		}
			    		
			    		if(instance.getMandatory() != null){
			    			ctx.attribute(0,"Mandatory",instance.getMandatory());
			    		}
			    		
			    		// Written unconditionally, because unmarshal treats both attributes as
			    		// required.
			    		ctx.attribute(0,"DataElementID",instance.getDataElementID());
			    		ctx.attribute(0,"DataElementName",instance.getDataElementName());
			    		ctx.popObject();
			    		
			    }
			    
			    /**
			     * Writes only the text body, between tags that ReportingData emits.
			     */
			    public static void JiBX_binding_PNRCreateRQ_marshal_1_0
			      (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.AccountNumber instance, org.jibx.runtime.impl.MarshallingContext ctx) 
			      throws org.jibx.runtime.JiBXException
			      {
			          ctx.pushObject(instance);
			          ctx.content(instance.getString());
			          ctx.popObject();
			      }	
			 
		    }
		
		// CostCenter element class
		public static class CostCenter implements Serializable 
		    {
			    /**
			     * CostCenter repeats the AccountNumber layout: the text body goes into string, and
			     * of its six attributes only DataElementID and DataElementName are required.
			     */
			    private java.lang.String string;
			    private java.math.BigInteger min;
			    private java.math.BigInteger max;
			    private java.lang.String format;
			    private java.lang.String mandatory;
			    private java.lang.String dataElementID;
			    private java.lang.String dataElementName;
				/**
				 * @return the string
				 */
				public java.lang.String getString() {
					return string;
				}
				/**
				 * @param string the string to set
				 */
				public void setString(java.lang.String stringVal) {
					this.string = stringVal;
				}
				/**
				 * @return the min
				 */
				public java.math.BigInteger getMin() {
					return min;
				}
				/**
				 * @param min the min to set
				 */
				public void setMin(java.math.BigInteger minVal) {
					this.min = minVal;
				}
				/**
				 * @return the max
				 */
				public java.math.BigInteger getMax() {
					return max;
				}
				/**
				 * @param max the max to set
				 */
				public void setMax(java.math.BigInteger maxVal) {
					this.max = maxVal;
				}
				/**
				 * @return the format
				 */
				public java.lang.String getFormat() {
					return format;
				}
				/**
				 * @param format the format to set
				 */
				public void setFormat(java.lang.String formatVal) {
					this.format = formatVal;
				}
				/**
				 * @return the mandatory
				 */
				public java.lang.String getMandatory() {
					return mandatory;
				}
				/**
				 * @param mandatory the mandatory to set
				 */
				public void setMandatory(java.lang.String mandatoryVal) {
					this.mandatory = mandatoryVal;
				}
				/**
				 * @return the dataElementID
				 */
				public java.lang.String getDataElementID() {
					return dataElementID;
				}
				/**
				 * @param dataElementID the dataElementID to set
				 */
				public void setDataElementID(java.lang.String dataElementIDVal) {
					this.dataElementID = dataElementIDVal;
				}
				/**
				 * @return the dataElementName
				 */
				public java.lang.String getDataElementName() {
					return dataElementName;
				}
				/**
				 * @param dataElementName the dataElementName to set
				 */
				public void setDataElementName(java.lang.String dataElementNameVal) {
					this.dataElementName = dataElementNameVal;
				}
				
				//--------------------------------
				// JiBX Unmarshalling Methods
				//--------------------------------
				public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.CostCenter JiBX_binding_PNRCreateRQ_newinstance_1_0
				(com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.CostCenter a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
			    {
			        if (a_instance != null) {
			            return a_instance;
			        }
			        return new com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.CostCenter();
			    }
				/**
				 * Reads the text body after ReportingData has consumed the start tag.
				 */
				public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.CostCenter JiBX_binding_PNRCreateRQ_unmarshal_1_0
		        (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.CostCenter a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
			    {
			        ctx.pushObject(a_instance);
			        a_instance.setString((ctx.parseContentText()));
			        ctx.popObject();
			        
			        return a_instance;
			    }
			    
			    /**
			     * Reads the six attributes while the CostCenter start tag is still open. Min and
			     * Max go through trim and the BigInteger constructor.
			     */
			    public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.CostCenter JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0
		               (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.CostCenter a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
		         {
			        ctx.pushTrackedObject(a_instance);
			        // 6 attribute(s)
			        java.lang.String aval;
			        aval = WhitespaceConversions.trim(ctx.attributeText(null, "Min",null));
			        a_instance.setMin(aval == null ? null : new java.math.BigInteger(aval));
			        aval = WhitespaceConversions.trim(ctx.attributeText(null, "Max",null));
			        a_instance.setMax(aval == null ? null : new java.math.BigInteger(aval));
			        a_instance.setFormat(ctx.attributeText(null, "Format",null));
			        a_instance.setMandatory(ctx.attributeText(null, "Mandatory",null));
			        a_instance.setDataElementID(ctx.attributeText(null, "DataElementID"));
			        a_instance.setDataElementName(ctx.attributeText(null, "DataElementName"));
			        ctx.popObject();
			        return a_instance;
			    }
			    
			    //--------------------------------
				// JiBX Marshalling Methods
				//--------------------------------
			    public static  void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.CostCenter instance, org.jibx.runtime.impl.MarshallingContext ctx) 
			    	throws org.jibx.runtime.JiBXException
				    {
			    		// Must run between startTagAttributes and closeStartContent, both of which
			    		// ReportingData issues.
			    		ctx.pushObject(instance);
			    		// 6 attribute(s)
			    		if(instance.getMin() != null){
			    			ctx.attribute(0,"Min",(instance.getMin()).toString());
			    		}
			    		
			    		if(instance.getMax() != null){
			    			ctx.attribute(0,"Max",(instance.getMax()).toString());
			    		}
			    		
			    		if(instance.getFormat() != null){
			    			ctx.attribute(0,"Format",instance.getFormat());
			    		}
			    		
			    		if(instance.getMandatory() != null){
			    			ctx.attribute(0,"Mandatory",instance.getMandatory());
			    		}
			    		
			    		ctx.attribute(0,"DataElementID",instance.getDataElementID());
			    		ctx.attribute(0,"DataElementName",instance.getDataElementName());
			    		ctx.popObject();
			    		
			    }
			    
			    /**
			     * Writes only the body text. ReportingData writes the end tag after this returns.
			     */
			    public static void JiBX_binding_PNRCreateRQ_marshal_1_0
			      (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.CostCenter instance, org.jibx.runtime.impl.MarshallingContext ctx) 
			      throws org.jibx.runtime.JiBXException
			      {
			          ctx.pushObject(instance);
			          ctx.content(instance.getString());
			          ctx.popObject();
			      }		
		    }
		
		// Department element class
		public static class Department implements Serializable 
		    {
			    /**
			     * Department uses the same layout and the same read and write steps as
			     * AccountNumber and CostCenter.
			     */
			    private java.lang.String string;
			    private java.math.BigInteger min;
			    private java.math.BigInteger max;
			    private java.lang.String format;
			    private java.lang.String mandatory;
			    private java.lang.String dataElementID;
			    private java.lang.String dataElementName;
			    
				/**
				 * @return the string
				 */
				public java.lang.String getString() {
					return string;
				}
				/**
				 * @param string the string to set
				 */
				public void setString(java.lang.String stringVal) {
					this.string = stringVal;
				}
				/**
				 * @return the min
				 */
				public java.math.BigInteger getMin() {
					return min;
				}
				/**
				 * @param min the min to set
				 */
				public void setMin(java.math.BigInteger minVal) {
					this.min = minVal;
				}
				/**
				 * @return the max
				 */
				public java.math.BigInteger getMax() {
					return max;
				}
				/**
				 * @param max the max to set
				 */
				public void setMax(java.math.BigInteger maxVal) {
					this.max = maxVal;
				}
				/**
				 * @return the format
				 */
				public java.lang.String getFormat() {
					return format;
				}
				/**
				 * @param format the format to set
				 */
				public void setFormat(java.lang.String formatVal) {
					this.format = formatVal;
				}
				/**
				 * @return the mandatory
				 */
				public java.lang.String getMandatory() {
					return mandatory;
				}
				/**
				 * @param mandatory the mandatory to set
				 */
				public void setMandatory(java.lang.String mandatoryVal) {
					this.mandatory = mandatoryVal;
				}
				/**
				 * @return the dataElementID
				 */
				public java.lang.String getDataElementID() {
					return dataElementID;
				}
				/**
				 * @param dataElementID the dataElementID to set
				 */
				public void setDataElementID(java.lang.String dataElementIDVal) {
					this.dataElementID = dataElementIDVal;
				}
				/**
				 * @return the dataElementName
				 */
				public java.lang.String getDataElementName() {
					return dataElementName;
				}
				/**
				 * @param dataElementName the dataElementName to set
				 */
				public void setDataElementName(java.lang.String dataElementNameVal) {
					this.dataElementName = dataElementNameVal;
				}
				
				//--------------------------------
				// JiBX Unmarshalling Methods
				//--------------------------------
				public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.Department JiBX_binding_PNRCreateRQ_newinstance_1_0
				(com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.Department a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
			    {
			        if (a_instance != null) {
			            return a_instance;
			        }
			        return new com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.Department();
			    }
				/**
				 * Reads the text body once the Department start tag has been passed.
				 */
				public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.Department JiBX_binding_PNRCreateRQ_unmarshal_1_0
		        (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.Department a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
			    {
			        ctx.pushObject(a_instance);
			        a_instance.setString((ctx.parseContentText()));
			        ctx.popObject();
			        
			        return a_instance;
			    }
			    
			    /**
			     * Reads the attributes while the Department start tag is open. A non-numeric Min
			     * or Max throws NumberFormatException.
			     */
			    public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.Department JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0
		               (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.Department a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
		         {
			        ctx.pushTrackedObject(a_instance);
			        // 6 attribute(s)
			        java.lang.String aval;
			        aval = WhitespaceConversions.trim(ctx.attributeText(null, "Min",null));
			        a_instance.setMin(aval == null ? null : new java.math.BigInteger(aval));
			        aval = WhitespaceConversions.trim(ctx.attributeText(null, "Max",null));
			        a_instance.setMax(aval == null ? null : new java.math.BigInteger(aval));
			        a_instance.setFormat(ctx.attributeText(null, "Format",null));
			        a_instance.setMandatory(ctx.attributeText(null, "Mandatory",null));
			        a_instance.setDataElementID(ctx.attributeText(null, "DataElementID"));
			        a_instance.setDataElementName(ctx.attributeText(null, "DataElementName"));
			        ctx.popObject();
			        return a_instance;
			    }
			    
			    //--------------------------------
				// JiBX Marshalling Methods
				//--------------------------------
			    public static  void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.Department instance, org.jibx.runtime.impl.MarshallingContext ctx) 
			    	throws org.jibx.runtime.JiBXException
				    {
			    		// Attribute half of the Department write; it must come before
			    		// closeStartContent.
			    		ctx.pushObject(instance);
			    		// 6 attribute(s)
			    		if(instance.getMin() != null){
			    			ctx.attribute(0,"Min",(instance.getMin()).toString());
			    		}
			    		
			    		if(instance.getMax() != null){
			    			ctx.attribute(0,"Max",(instance.getMax()).toString());
			    		}
			    		
			    		if(instance.getFormat() != null){
			    			ctx.attribute(0,"Format",instance.getFormat());
			    		}
			    		
			    		if(instance.getMandatory() != null){
			    			ctx.attribute(0,"Mandatory",instance.getMandatory());
			    		}
			    		
			    		ctx.attribute(0,"DataElementID",instance.getDataElementID());
			    		ctx.attribute(0,"DataElementName",instance.getDataElementName());
			    		ctx.popObject();
			    		
			    }
			    
			    /**
			     * Writes the body text between tags that ReportingData provides.
			     */
			    public static void JiBX_binding_PNRCreateRQ_marshal_1_0
			      (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.Department instance, org.jibx.runtime.impl.MarshallingContext ctx) 
			      throws org.jibx.runtime.JiBXException
			      {
			          ctx.pushObject(instance);
			          ctx.content(instance.getString());
			          ctx.popObject();
			      }		   
		    }
		
		// EmployeeID element class
		public static class EmployeeID implements Serializable 
		    {
		    
			    /**
			     * EmployeeID follows the same pattern again: a text body plus six attributes, two
			     * of them required.
			     */
			    private java.lang.String string;
			    private java.math.BigInteger min;
			    private java.math.BigInteger max;
			    private java.lang.String format;
			    private java.lang.String mandatory;
			    private java.lang.String dataElementID;
			    private java.lang.String dataElementName;
				/**
				 * @return the string
				 */
				public java.lang.String getString() {
					return string;
				}
				/**
				 * @param string the string to set
				 */
				public void setString(java.lang.String stringVal) {
					this.string = stringVal;
				}
				/**
				 * @return the min
				 */
				public java.math.BigInteger getMin() {
					return min;
				}
				/**
				 * @param min the min to set
				 */
				public void setMin(java.math.BigInteger minVal) {
					this.min = minVal;
				}
				/**
				 * @return the max
				 */
				public java.math.BigInteger getMax() {
					return max;
				}
				/**
				 * @param max the max to set
				 */
				public void setMax(java.math.BigInteger maxVal) {
					this.max = maxVal;
				}
				/**
				 * @return the format
				 */
				public java.lang.String getFormat() {
					return format;
				}
				/**
				 * @param format the format to set
				 */
				public void setFormat(java.lang.String formatVal) {
					this.format = formatVal;
				}
				/**
				 * @return the mandatory
				 */
				public java.lang.String getMandatory() {
					return mandatory;
				}
				/**
				 * @param mandatory the mandatory to set
				 */
				public void setMandatory(java.lang.String mandatoryVal) {
					this.mandatory = mandatoryVal;
				}
				/**
				 * @return the dataElementID
				 */
				public java.lang.String getDataElementID() {
					return dataElementID;
				}
				/**
				 * @param dataElementID the dataElementID to set
				 */
				public void setDataElementID(java.lang.String dataElementIDVal) {
					this.dataElementID = dataElementIDVal;
				}
				/**
				 * @return the dataElementName
				 */
				public java.lang.String getDataElementName() {
					return dataElementName;
				}
				/**
				 * @param dataElementName the dataElementName to set
				 */
				public void setDataElementName(java.lang.String dataElementNameVal) {
					this.dataElementName = dataElementNameVal;
				}
				
				//--------------------------------
				// JiBX Unmarshalling Methods
				//--------------------------------
				public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.EmployeeID JiBX_binding_PNRCreateRQ_newinstance_1_0
				(com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.EmployeeID a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
			    {
			        if (a_instance != null) {
			            return a_instance;
			        }
			        return new com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.EmployeeID();
			    }
				/**
				 * Reads the text body of EmployeeID after its attributes have been read.
				 */
				public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.EmployeeID JiBX_binding_PNRCreateRQ_unmarshal_1_0
		        (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.EmployeeID a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
			    {
			        ctx.pushObject(a_instance);
			        a_instance.setString((ctx.parseContentText()));
			        ctx.popObject();
			        
			        return a_instance;
			    }
			    
			    /**
			     * Reads the EmployeeID attributes from the open start tag, with the same required
			     * and optional split as the other three reporting elements.
			     */
			    public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.EmployeeID JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0
		               (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.EmployeeID a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
		         {
			        ctx.pushTrackedObject(a_instance);
			        // 6 attribute(s)
			        java.lang.String aval;
			        aval = WhitespaceConversions.trim(ctx.attributeText(null, "Min",null));
			        a_instance.setMin(aval == null ? null : new java.math.BigInteger(aval));
			        aval = WhitespaceConversions.trim(ctx.attributeText(null, "Max",null));
			        a_instance.setMax(aval == null ? null : new java.math.BigInteger(aval));
			        a_instance.setFormat(ctx.attributeText(null, "Format",null));
			        a_instance.setMandatory(ctx.attributeText(null, "Mandatory",null));
			        a_instance.setDataElementID(ctx.attributeText(null, "DataElementID"));
			        a_instance.setDataElementName(ctx.attributeText(null, "DataElementName"));
			        ctx.popObject();
			        return a_instance;
			    }
			    
			    //--------------------------------
				// JiBX Marshalling Methods
				//--------------------------------
			    public static  void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.EmployeeID instance, org.jibx.runtime.impl.MarshallingContext ctx) 
			    	throws org.jibx.runtime.JiBXException
				    {
			    		// Must be called while the EmployeeID start tag is still open.
			    		ctx.pushObject(instance);
			    		// 6 attribute(s)
			    		if(instance.getMin() != null){
			    			ctx.attribute(0,"Min",(instance.getMin()).toString());
			    		}
			    		
			    		if(instance.getMax() != null){
			    			ctx.attribute(0,"Max",(instance.getMax()).toString());
			    		}
			    		
			    		if(instance.getFormat() != null){
			    			ctx.attribute(0,"Format",instance.getFormat());
			    		}
			    		
			    		if(instance.getMandatory() != null){
			    			ctx.attribute(0,"Mandatory",instance.getMandatory());
			    		}
			    		
			    		ctx.attribute(0,"DataElementID",instance.getDataElementID());
			    		ctx.attribute(0,"DataElementName",instance.getDataElementName());
			    		ctx.popObject();
			    		
			    }
			    
			    /**
			     * Writes only the body text; the caller closes the element.
			     */
			    public static void JiBX_binding_PNRCreateRQ_marshal_1_0
			      (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData.EmployeeID instance, org.jibx.runtime.impl.MarshallingContext ctx) 
			      throws org.jibx.runtime.JiBXException
			      {
			          ctx.pushObject(instance);
			          ctx.content(instance.getString());
			          ctx.popObject();
			      }	
		    }

		//-----------------------------
        // ReportingData Property factory methods
        //-----------------------------
		public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData JiBX_binding_PNRCreateRQ_newinstance_1_0
        (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	    {
	        // Reuses the caller's ReportingData when there is one; CreditCard passes its current
	        // value.
	        if (a_instance != null) {
	            return a_instance;
	        }
	        return new com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData();
	    }

	    
	    public static com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData JiBX_binding_PNRCreateRQ_unmarshal_1_0
	        (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	    {
	        // Reads four optional attribute-carrying elements in the order AccountNumber,
	        // CostCenter, Department, EmployeeID, then the generic element list. CreditCard has
	        // already moved past the ReportingData start tag and consumes its end tag afterwards.
	        ctx.pushTrackedObject(instance);
	        
	        //AccountNumber
	    	if(ctx.isAt(null, "AccountNumber")){
	    		// Stays on the start tag so that the attribute method can read it; moving past the
	    		// tag first would make the attributes unreadable.
	    		ctx.parseToStartTag(null, "AccountNumber");
	        	// The attribute read creates or reuses the object and stores it, so the body read
	        	// below receives the same instance through getAccountNumber.
	        	instance.setAccountNumber(AccountNumber.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(AccountNumber.JiBX_binding_PNRCreateRQ_newinstance_1_0(instance.getAccountNumber(), ctx), ctx));
	            // Only now does the reader move inside the element to reach the text body.
	            ctx.parsePastStartTag(null,"AccountNumber");
	            // The body read returns the object it was given, so this second set stores the
	            // same reference again.
	            instance.setAccountNumber(AccountNumber.JiBX_binding_PNRCreateRQ_unmarshal_1_0(instance.getAccountNumber(), ctx));
	            // Consumes the end tag, so the next isAt sees the following sibling.
	            ctx.parsePastCurrentEndTag(null,"AccountNumber");
	            
	        }else{
	    		// Setting null resets a reused ReportingData when this element is missing.
	    		instance.setAccountNumber(null);
	    	}
	    	
	    	// CostCenter
	    	if(ctx.isAt(null, "CostCenter")){
	    		// CostCenter goes through the same steps: stop at the start tag, read the
	    		// attributes, move inside, read the text body, then consume the end tag.
	    		ctx.parseToStartTag(null, "CostCenter");
	    		instance.setCostCenter(CostCenter.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(CostCenter.JiBX_binding_PNRCreateRQ_newinstance_1_0(instance.getCostCenter(), ctx), ctx));
	            ctx.parsePastStartTag(null,"CostCenter");
	            instance.setCostCenter(CostCenter.JiBX_binding_PNRCreateRQ_unmarshal_1_0(instance.getCostCenter(), ctx));
	            ctx.parsePastCurrentEndTag(null,"CostCenter");
	            
	        }else{
	    		instance.setCostCenter(null);
	    	}
	    	
	    	// Department
	    	if(ctx.isAt(null, "Department")){
	    		// Department repeats that sequence, and it must come after CostCenter to match the
	    		// write order.
	    		ctx.parseToStartTag(null, "Department");
	    		instance.setDepartment(Department.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(Department.JiBX_binding_PNRCreateRQ_newinstance_1_0(instance.getDepartment(), ctx), ctx));
	            ctx.parsePastStartTag(null,"Department");
	            instance.setDepartment(Department.JiBX_binding_PNRCreateRQ_unmarshal_1_0(instance.getDepartment(), ctx));
	            ctx.parsePastCurrentEndTag(null,"Department");
	            
	        }else{
	    		instance.setDepartment(null);
	    	}
	    	
	    		    	
	    	// EmployeeID
	    	if(ctx.isAt(null, "EmployeeID")){
	    		// EmployeeID is the last named element; anything after it is left to the generic
	    		// list check.
	    		ctx.parseToStartTag(null, "EmployeeID");
	    		instance.setEmployeeID(EmployeeID.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(EmployeeID.JiBX_binding_PNRCreateRQ_newinstance_1_0(instance.getEmployeeID(), ctx), ctx));
	            ctx.parsePastStartTag(null,"EmployeeID");
	            instance.setEmployeeID(EmployeeID.JiBX_binding_PNRCreateRQ_unmarshal_1_0(instance.getEmployeeID(), ctx));
	            ctx.parsePastCurrentEndTag(null,"EmployeeID");
	            
	        }else{
	    		instance.setEmployeeID(null);
	    	}
	    	// When the adapter's test finds no generic element, the list is set to null rather
	    	// than emptied. This is why the marshal method checks it for null.
	    	instance.setGenericElementList(
	    		!JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_test_1_233(ctx)?
	    		null:
	    		JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_233(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(instance.getGenericElementList(), ctx), ctx)
	    	);
	        ctx.popObject();
	        
	        return instance;
	    }

	    public static void JiBX_binding_PNRCreateRQ_marshal_1_0
	    (com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard.ReportingData instance, org.jibx.runtime.impl.MarshallingContext ctx) 
	    throws org.jibx.runtime.JiBXException
	    {
	    	// Writes the four named elements in the read order, each only when non-null. Each one
	    	// uses startTagAttributes, the attribute method, closeStartContent, the body method
	    	// and endTag, in that order.
	    	ctx.pushObject(instance);

	        // AccountNumber
	        if(instance.getAccountNumber() != null){	        	
	        	AccountNumber accountNumber = instance.getAccountNumber();
	        	// Leaves the start tag open so that the attribute method can add to it.
	        	ctx.startTagAttributes(0, "AccountNumber");
	        	AccountNumber.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(accountNumber, ctx);
	        	// Closes the start tag after all attributes have been written; the body text may
	        	// only follow after this.
	        	ctx.closeStartContent();
	        	AccountNumber.JiBX_binding_PNRCreateRQ_marshal_1_0(accountNumber, ctx);
	        	ctx.endTag(0, "AccountNumber");
	        }
	        //CostCenter
	        if(instance.getCostCenter() != null){
	        	CostCenter costCenter = instance.getCostCenter();	
	        	ctx.startTagAttributes(0, "CostCenter");	        	
	        	CostCenter.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(costCenter, ctx);
	        	ctx.closeStartContent();
	        	CostCenter.JiBX_binding_PNRCreateRQ_marshal_1_0(costCenter, ctx);
	        	ctx.endTag(0, "CostCenter");
	        }
	        // Department 
	        if(instance.getDepartment() != null){
	        	Department department = instance.getDepartment();
	        	ctx.startTagAttributes(0, "Department");
	        	Department.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(department, ctx);
	        	ctx.closeStartContent();
	        	Department.JiBX_binding_PNRCreateRQ_marshal_1_0(department, ctx);
	        	ctx.endTag(0, "Department");
	        }
	        
	        //EmployeeID
	        if(instance.getEmployeeID() != null){
	        	EmployeeID employeeID = instance.getEmployeeID();
	        	ctx.startTagAttributes(0, "EmployeeID");
	        	EmployeeID.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(employeeID, ctx);
	        	ctx.closeStartContent();
	        	EmployeeID.JiBX_binding_PNRCreateRQ_marshal_1_0(employeeID, ctx);
	        	ctx.endTag(0, "EmployeeID");
	        	
	        }
	        
	        // The list may be null after a read that found no generic elements, so it is checked
	        // before being handed to the adapter.
	        java.util.List<GenericElement> genericElementList = instance.getGenericElementList();
	        if(genericElementList != null ){
	        	JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_235(genericElementList,ctx);
	        }   
	        ctx.popObject();
	    }
	    
	    
    }
    


}
