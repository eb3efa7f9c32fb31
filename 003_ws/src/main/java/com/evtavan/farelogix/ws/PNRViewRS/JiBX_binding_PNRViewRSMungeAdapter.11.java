package com.evtavan.farelogix.ws.PNRViewRS;

import com.evtavan.farelogix.ws.CommonTypes.CertificateType;
import com.evtavan.farelogix.ws.CommonTypes.Date;
import com.evtavan.farelogix.ws.CommonTypes.Text;
import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * Collection marshalling helpers for the PNRViewRS binding.
 */
public abstract class JiBX_binding_PNRViewRSMungeAdapter
{
    public static void JiBX_binding_PNRViewRS_marshal_1_214(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        // The list, not each item, is pushed, so during the loop the top of the context's object
        // stack is the collection itself. The matching popObject at the end must stay paired with
        // this push, or later lookups on the stack see the wrong parent.
        ictx.pushObject(list_);
        // A null list fails here with a NullPointerException after the push, so the stack is left
        // one entry deep. Callers must pass null-free lists or skip the call. An empty list writes
        // nothing, and the push and pop still balance.
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            // Each item is cast to the exact nested type, so a list holding any other type fails
            // with a ClassCastException partway through. Elements already written stay in the
            // output, and popObject is never reached.
            PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.FlightReferences obj_1 = (PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.FlightReferences)iter_.next();
            {
                // The start tag is left open so attributes can be added. Every attribute must be
                // written before closeStartContent. Writing one after that point is not possible
                // once child content has begun.
                ictx.startTagAttributes(0, "FlightReferences");
                PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.FlightReferences.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj_1, ictx);
                // This closes the start tag so the child content that follows goes inside the
                // element. Reordering this call with the attribute call above would produce
                // malformed output.
                ictx.closeStartContent();
                PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.FlightReferences.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
                // The end tag must use the same namespace index (0) and name as the start tag.
                // Elements come out in the list's iteration order, one per item.
                ictx.endTag(0, "FlightReferences");
            }
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_215(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        // This has the same push and pop pairing and the same null and empty list behaviour as the
        // FlightReferences helper above, only for the FlightReferences type nested under
        // ServiceReferences.
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.ServiceReferences.FlightReferences obj_1 = (PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.ServiceReferences.FlightReferences)iter_.next();
            {
                ictx.startTagAttributes(0, "FlightReferences");
                PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.ServiceReferences.FlightReferences.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj_1, ictx);
                ictx.closeStartContent();
                PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.ServiceReferences.FlightReferences.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
                ictx.endTag(0, "FlightReferences");
            }
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_216(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.ServiceReferences obj_1 = (PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.ServiceReferences)iter_.next();
            {
                ictx.startTagAttributes(0, "ServiceReferences");
                PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.ServiceReferences.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj_1, ictx);
                ictx.closeStartContent();
                PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.ServiceReferences.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
                ictx.endTag(0, "ServiceReferences");
            }
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_217(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        // This writes one ServiceDetails element per item. It uses startTag, not
        // startTagAttributes, because this element writes no attributes. Calling an attribute
        // writer here would have no open start tag to add to.
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails obj_1 = (PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails)iter_.next();
            {
                ictx.startTag(0, "ServiceDetails");
                PNRViewRS.PNRIdentification.PaymentInfo.ServiceDetails.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
                ictx.endTag(0, "ServiceDetails");
            }
        }
        ictx.popObject();
    }
    
    /**
     * This helper opens no element of its own. Any tags for each PaymentInfo come from the called
     * method or from the caller, so wrapping the call in a tag here would nest the output one
     * level too deep.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_218(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.PNRIdentification.PaymentInfo obj_1 = (PNRViewRS.PNRIdentification.PaymentInfo)iter_.next();
            {
                // The item's own marshal method writes its full content. This loop only supplies
                // iteration and the stack context.
                PNRViewRS.PNRIdentification.PaymentInfo.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
            }
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_219(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.PNRIdentification.EMDInfo.ServiceReferences.FlightReferences obj_1 = (PNRViewRS.PNRIdentification.EMDInfo.ServiceReferences.FlightReferences)iter_.next();
            {
                ictx.startTagAttributes(0, "FlightReferences");
                PNRViewRS.PNRIdentification.EMDInfo.ServiceReferences.FlightReferences.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj_1, ictx);
                ictx.closeStartContent();
                PNRViewRS.PNRIdentification.EMDInfo.ServiceReferences.FlightReferences.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
                ictx.endTag(0, "FlightReferences");
            }
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_220(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.PNRIdentification.EMDInfo.ServiceReferences obj_1 = (PNRViewRS.PNRIdentification.EMDInfo.ServiceReferences)iter_.next();
            {
                ictx.startTagAttributes(0, "ServiceReferences");
                PNRViewRS.PNRIdentification.EMDInfo.ServiceReferences.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj_1, ictx);
                ictx.closeStartContent();
                PNRViewRS.PNRIdentification.EMDInfo.ServiceReferences.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
                ictx.endTag(0, "ServiceReferences");
            }
        }
        ictx.popObject();
    }
    
    /**
     * Association items carry attributes only. Each one becomes a self-closed empty element.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_221(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.PNRIdentification.EMDInfo.Association obj_1 = (PNRViewRS.PNRIdentification.EMDInfo.Association)iter_.next();
            {
                ictx.startTagAttributes(0, "Association");
                PNRViewRS.PNRIdentification.EMDInfo.Association.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj_1, ictx);
                // closeStartEmpty ends the element itself, so no endTag follows. Adding one would
                // close the parent element instead.
                ictx.closeStartEmpty();
            }
        }
        ictx.popObject();
    }
    
    /**
     * Like the PaymentInfo helper, this one writes no wrapping tag for each EMDInfo item.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_222(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.PNRIdentification.EMDInfo obj_1 = (PNRViewRS.PNRIdentification.EMDInfo)iter_.next();
            {
                PNRViewRS.PNRIdentification.EMDInfo.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
            }
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_223(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.PNRIdentification.GroupInfo.GroupFareDetails obj_1 = (PNRViewRS.PNRIdentification.GroupInfo.GroupFareDetails)iter_.next();
            {
                ictx.startTag(0, "GroupFareDetails");
                PNRViewRS.PNRIdentification.GroupInfo.GroupFareDetails.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
                ictx.endTag(0, "GroupFareDetails");
            }
        }
        ictx.popObject();
    }
    
    /**
     * This takes a single Date, not a list, and hands it to the marshaller registered under the
     * CommonTypes Date class name. The name string must match the registered class exactly, or the
     * lookup fails at runtime.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_224(Date obj_, MarshallingContext ictx)
        throws JiBXException {
        
        // The cast only exposes getMarshaller through the interface. It refers to the same context
        // object as ictx.
        IMarshallingContext ctx = (IMarshallingContext)ictx;
        // The Date is pushed so the delegated marshaller sees it as the current object. It is
        // popped right after the call returns.
        ictx.pushObject(obj_);
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").marshal(obj_, ictx);
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_225(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.PNRIdentification.DOCRequest.FlightReferences obj_1 = (PNRViewRS.PNRIdentification.DOCRequest.FlightReferences)iter_.next();
            {
                ictx.startTagAttributes(0, "FlightReferences");
                PNRViewRS.PNRIdentification.DOCRequest.FlightReferences.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj_1, ictx);
                ictx.closeStartContent();
                PNRViewRS.PNRIdentification.DOCRequest.FlightReferences.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
                ictx.endTag(0, "FlightReferences");
            }
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_226(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.PNRIdentification.DOCRequest obj_1 = (PNRViewRS.PNRIdentification.DOCRequest)iter_.next();
            {
                ictx.startTagAttributes(0, "DOCRequest");
                PNRViewRS.PNRIdentification.DOCRequest.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj_1, ictx);
                ictx.closeStartContent();
                PNRViewRS.PNRIdentification.DOCRequest.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
                ictx.endTag(0, "DOCRequest");
            }
        }
        ictx.popObject();
    }
    
    /**
     * Each SegmentElementNumber is written by the marshaller registered for that class name, so
     * the tags and content come from that marshaller and not from this method.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_227(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        // The marshaller is looked up again on every item, not cached. The lookup key is the fully
        // qualified class name string.
        IMarshallingContext ctx = (IMarshallingContext)ictx;
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            SegmentElementNumber obj_1 = (SegmentElementNumber)iter_.next();
            {
                ctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.SegmentElementNumber").marshal(obj_1, ictx);
            }
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_228(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.TravelerElementNumber obj_1 = (PNRViewRS.FareGroup.TravelerGroup.TravelerElementNumber)iter_.next();
            {
                PNRViewRS.FareGroup.TravelerGroup.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
            }
        }
        ictx.popObject();
    }
    
    /**
     * Commission uses the marshalAttr_2_0 and marshal_2_0 pair, not the _1_0 pair used elsewhere.
     * Both calls must come from the same numbered pair so that the attributes and the content
     * match one mapping.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_229(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.CommissionGroup.Commission obj_1 = (PNRViewRS.FareGroup.TravelerGroup.CommissionGroup.Commission)iter_.next();
            {
                ictx.startTagAttributes(0, "Commission");
                PNRViewRS.FareGroup.TravelerGroup.CommissionGroup.Commission.JiBX_binding_PNRViewRS_marshalAttr_2_0(obj_1, ictx);
                ictx.closeStartContent();
                PNRViewRS.FareGroup.TravelerGroup.CommissionGroup.Commission.JiBX_binding_PNRViewRS_marshal_2_0(obj_1, ictx);
                ictx.endTag(0, "Commission");
            }
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_230(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.RelatedSegment obj_1 = (PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.RelatedSegment)iter_.next();
            {
                ictx.startTagAttributes(0, "RelatedSegment");
                PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.RelatedSegment.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj_1, ictx);
                ictx.closeStartContent();
                PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.RelatedSegment.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
                ictx.endTag(0, "RelatedSegment");
            }
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_231(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Surcharges.Surcharge obj_1 = (PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Surcharges.Surcharge)iter_.next();
            {
                ictx.startTagAttributes(0, "Surcharge");
                PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Surcharges.Surcharge.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj_1, ictx);
                ictx.closeStartContent();
                PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Surcharges.Surcharge.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
                ictx.endTag(0, "Surcharge");
            }
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_232(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Discount obj_1 = (PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Discount)iter_.next();
            {
                ictx.startTagAttributes(0, "Discount");
                PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Discount.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj_1, ictx);
                ictx.closeStartContent();
                PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Discount.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
                ictx.endTag(0, "Discount");
            }
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_233(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Markup obj_1 = (PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Markup)iter_.next();
            {
                ictx.startTagAttributes(0, "Markup");
                PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Markup.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj_1, ictx);
                ictx.closeStartContent();
                PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.FareComponent.Markup.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
                ictx.endTag(0, "Markup");
            }
        }
        ictx.popObject();
    }
    
    /**
     * Each string in the list becomes one Text element whose content is that string. The list must
     * hold only String values, or the cast fails.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_234(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            String obj_1 = (String)iter_.next();
            {
                // element writes the start tag, the text and the end tag in one call, so no
                // separate startTag or endTag is needed here.
                ictx.element(0, "Text", obj_1);
            }
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_235(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo obj_1 = (PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo)iter_.next();
            {
                PNRViewRS.FareGroup.TravelerGroup.FareRules.FareInfo.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
            }
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_236(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.FareRules.Remark obj_1 = (PNRViewRS.FareGroup.TravelerGroup.FareRules.Remark)iter_.next();
            {
                PNRViewRS.FareGroup.TravelerGroup.FareRules.Remark.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
            }
        }
        ictx.popObject();
    }
    
    public static void JiBX_binding_PNRViewRS_marshal_1_237(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.FareRules.Endorsement obj_1 = (PNRViewRS.FareGroup.TravelerGroup.FareRules.Endorsement)iter_.next();
            {
                ictx.startTagAttributes(0, "Endorsement");
                PNRViewRS.FareGroup.TravelerGroup.FareRules.Endorsement.JiBX_binding_PNRViewRS_marshalAttr_1_0(obj_1, ictx);
                ictx.closeStartContent();
                PNRViewRS.FareGroup.TravelerGroup.FareRules.Endorsement.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
                ictx.endTag(0, "Endorsement");
            }
        }
        ictx.popObject();
    }
    
    /**
     * These are CommonTypes Text objects, not plain strings like the helper above. The registered
     * Text marshaller decides the element name and layout.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_238(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        IMarshallingContext ctx = (IMarshallingContext)ictx;
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            Text obj_1 = (Text)iter_.next();
            {
                ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Text").marshal(obj_1, ictx);
            }
        }
        ictx.popObject();
    }
    
    /**
     * Each CertificateType is wrapped here in a Certificate element. The called CommonTypes method
     * writes only the inner content, so the tag name is fixed by this helper.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_239(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            CertificateType obj_1 = (CertificateType)iter_.next();
            {
                ictx.startTag(0, "Certificate");
                // This method comes from the CommonTypes binding, not the PNRViewRS one, yet it
                // writes into the same context. The open Certificate tag must therefore take no
                // attributes.
                CertificateType.JiBX_binding_CommonTypes_marshal_1_0(obj_1, ictx);
                ictx.endTag(0, "Certificate");
            }
        }
        ictx.popObject();
    }
    
    /**
     * Each AccountNumber item is written by its own marshal method, with no wrapping tag added
     * here.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_240(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.FareRules.CorporateFares.AccountNumber obj_1 = (PNRViewRS.FareGroup.TravelerGroup.FareRules.CorporateFares.AccountNumber)iter_.next();
            {
                PNRViewRS.FareGroup.TravelerGroup.FareRules.CorporateFares.AccountNumber.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
            }
        }
        ictx.popObject();
    }
    
    /**
     * This works the same way as the AccountNumber helper, for ContractCode items.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_241(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.FareRules.CorporateFares.ContractCode obj_1 = (PNRViewRS.FareGroup.TravelerGroup.FareRules.CorporateFares.ContractCode)iter_.next();
            {
                PNRViewRS.FareGroup.TravelerGroup.FareRules.CorporateFares.ContractCode.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
            }
        }
        ictx.popObject();
    }
    
    /**
     * This is a separate helper from the TravelerGroup version because the PricingInfo
     * TravelerElementNumber is a distinct nested type. Passing a list of the other type fails at
     * the cast.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_242(List list_, MarshallingContext ictx)
        throws JiBXException {
        
        ictx.pushObject(list_);
        Iterator iter_ = list_.iterator();
        while (iter_.hasNext()) {
            PNRViewRS.FareGroup.TravelerGroup.PricingInfo.TravelerElementNumber obj_1 = (PNRViewRS.FareGroup.TravelerGroup.PricingInfo.TravelerElementNumber)iter_.next();
            {
                PNRViewRS.FareGroup.TravelerGroup.PricingInfo.TravelerElementNumber.JiBX_binding_PNRViewRS_marshal_1_0(obj_1, ictx);
            }
        }
        ictx.popObject();
    }
}
