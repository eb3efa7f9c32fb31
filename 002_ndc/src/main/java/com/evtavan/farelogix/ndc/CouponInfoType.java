/*
 * Holds one coupon record as plain bean properties and converts it to and from XML through JiBX
 * marshalling and unmarshalling contexts. Reading runs in two phases on the same object: the
 * unmarshalAttr method picks up the ConsumedAtIssuanceInd attribute while the parser sits on the
 * start tag, then the unmarshal method walks thirty-five child slots in a fixed order. Nested
 * content goes either to the static methods of the nested classes or to mappings looked up by
 * class name. Writing mirrors this: marshalAttr emits the attribute, then marshal emits the
 * children in the same order and skips null optional values. The nested Choice class keeps at most
 * one of three alternatives through its choiceSelect state, and the other nested classes use the
 * same attribute-then-content split.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.Java5DecimalConvert;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.JodaConvert;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.joda.time.LocalDate;

/**
 * Properties are plain fields with no validation of their own. A null value means the element or
 * attribute was absent on read, and it makes marshal omit that element or attribute. The
 * exceptions are couponNumber and status, which marshal writes on every call.
 */
public class CouponInfoType implements Serializable {

    public BigInteger getCouponItinSequenceNbr() {
        return couponItinSequenceNbr;
    }

    /**
     * Optional element; it is kept as a BigInteger, so the reader accepts any integer size,
     * negatives included.
     */
    public void setCouponItinSequenceNbr(BigInteger couponItinSequenceNbr) {
        this.couponItinSequenceNbr = couponItinSequenceNbr;
    }

    public BigInteger getCouponNumber() {
        return couponNumber;
    }

    /**
     * CouponNumber is written on every marshal call through toString(), so this must hold a
     * non-null value before marshalling; the reader also treats the element as required.
     */
    public void setCouponNumber(BigInteger couponNumber) {
        this.couponNumber = couponNumber;
    }

    public String getCouponReference() {
        return couponReference;
    }

    public void setCouponReference(String couponReference) {
        this.couponReference = couponReference;
    }

    public FareBasisCodeType getFareBasisCode() {
        return fareBasisCode;
    }

    public void setFareBasisCode(FareBasisCodeType fareBasisCode) {
        this.fareBasisCode = fareBasisCode;
    }

    public String getCouponMedia() {
        return couponMedia;
    }

    public void setCouponMedia(String couponMedia) {
        this.couponMedia = couponMedia;
    }

    public CouponEffectiveType getCouponValid() {
        return couponValid;
    }

    public void setCouponValid(CouponEffectiveType couponValid) {
        this.couponValid = couponValid;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Status is read with the parseElementText overload that has no default and is written on
     * every marshal call, so a full round trip expects it to be set.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getInvoluntaryIndicatorCode() {
        return involuntaryIndicatorCode;
    }

    public void setInvoluntaryIndicatorCode(String involuntaryIndicatorCode) {
        this.involuntaryIndicatorCode = involuntaryIndicatorCode;
    }

    public String getSettlementAuthCode() {
        return settlementAuthCode;
    }

    public void setSettlementAuthCode(String settlementAuthCode) {
        this.settlementAuthCode = settlementAuthCode;
    }

    public String getAssocFareBasis() {
        return assocFareBasis;
    }

    public void setAssocFareBasis(String assocFareBasis) {
        this.assocFareBasis = assocFareBasis;
    }

    public PromotionType getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(PromotionType promoCode) {
        this.promoCode = promoCode;
    }

    /**
     * Held as a Joda LocalDate, so it carries a calendar day with no time or zone; JodaConvert
     * converts it on both read and write.
     */
    public LocalDate getDateOfService() {
        return dateOfService;
    }

    public void setDateOfService(LocalDate dateOfService) {
        this.dateOfService = dateOfService;
    }

    /**
     * Kept as a BigInteger to match the unbounded integer parse on read; null makes marshal skip
     * the ServiceQuantity element.
     */
    public BigInteger getServiceQuantity() {
        return serviceQuantity;
    }

    public void setServiceQuantity(BigInteger serviceQuantity) {
        this.serviceQuantity = serviceQuantity;
    }

    public ServiceReferences getServiceReferences() {
        return serviceReferences;
    }

    public void setServiceReferences(ServiceReferences serviceReferences) {
        this.serviceReferences = serviceReferences;
    }

    public CurrencyAmountOptType getValue() {
        return value;
    }

    public void setValue(CurrencyAmountOptType value) {
        this.value = value;
    }

    public CouponSoldAirlineType getSoldAirlineInfo() {
        return soldAirlineInfo;
    }

    public void setSoldAirlineInfo(CouponSoldAirlineType soldAirlineInfo) {
        this.soldAirlineInfo = soldAirlineInfo;
    }

    /**
     * The returned Choice carries at most one selected alternative; when this is null, marshal
     * writes nothing for the whole slot.
     */
    public Choice getChoice() {
        return choice;
    }

    /**
     * The Choice keeps its own selection state, so replacing it here also replaces which
     * alternative marshal will write.
     */
    public void setChoice(Choice choice) {
        this.choice = choice;
    }

    public InConnectionWithType getInConnectionWithInfo() {
        return inConnectionWithInfo;
    }

    public void setInConnectionWithInfo(InConnectionWithType inConnectionWithInfo) {
        this.inConnectionWithInfo = inConnectionWithInfo;
    }

    public PresentInfo getPresentInfo() {
        return presentInfo;
    }

    public void setPresentInfo(PresentInfo presentInfo) {
        this.presentInfo = presentInfo;
    }

    public ReasonForIssuance getReasonForIssuance() {
        return reasonForIssuance;
    }

    public void setReasonForIssuance(ReasonForIssuance reasonForIssuance) {
        this.reasonForIssuance = reasonForIssuance;
    }

    public FiledFeeInfo getFiledFeeInfo() {
        return filedFeeInfo;
    }

    public void setFiledFeeInfo(FiledFeeInfo filedFeeInfo) {
        this.filedFeeInfo = filedFeeInfo;
    }

    public ProductCharacteristic getProductCharacteristic() {
        return productCharacteristic;
    }

    public void setProductCharacteristic(ProductCharacteristic productCharacteristic) {
        this.productCharacteristic = productCharacteristic;
    }

    public AdditionalServicesInfo getAdditionalServicesInfo() {
        return additionalServicesInfo;
    }

    public void setAdditionalServicesInfo(AdditionalServicesInfo additionalServicesInfo) {
        this.additionalServicesInfo = additionalServicesInfo;
    }

    public ExcessBaggage getExcessBaggage() {
        return excessBaggage;
    }

    public void setExcessBaggage(ExcessBaggage excessBaggage) {
        this.excessBaggage = excessBaggage;
    }

    public String getValidatingAirline() {
        return validatingAirline;
    }

    public void setValidatingAirline(String validatingAirline) {
        this.validatingAirline = validatingAirline;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public AddlBaggageInfoType getAddlBaggageInfo() {
        return addlBaggageInfo;
    }

    public void setAddlBaggageInfo(AddlBaggageInfoType addlBaggageInfo) {
        this.addlBaggageInfo = addlBaggageInfo;
    }

    public String getResAirlineDesig() {
        return resAirlineDesig;
    }

    public void setResAirlineDesig(String resAirlineDesig) {
        this.resAirlineDesig = resAirlineDesig;
    }

    public LocalDate getResDateOfFlight() {
        return resDateOfFlight;
    }

    public void setResDateOfFlight(LocalDate resDateOfFlight) {
        this.resDateOfFlight = resDateOfFlight;
    }

    public String getResDesigAirportCityCode() {
        return resDesigAirportCityCode;
    }

    public void setResDesigAirportCityCode(String resDesigAirportCityCode) {
        this.resDesigAirportCityCode = resDesigAirportCityCode;
    }

    /**
     * Departure time stays as raw element text; nothing here parses or checks it as a time.
     */
    public String getResFlightDepartureTime() {
        return resFlightDepartureTime;
    }

    public void setResFlightDepartureTime(String resFlightDepartureTime) {
        this.resFlightDepartureTime = resFlightDepartureTime;
    }

    public String getResFlightNumber() {
        return resFlightNumber;
    }

    public void setResFlightNumber(String resFlightNumber) {
        this.resFlightNumber = resFlightNumber;
    }

    public String getResOriginAirportCityCode() {
        return resOriginAirportCityCode;
    }

    public void setResOriginAirportCityCode(String resOriginAirportCityCode) {
        this.resOriginAirportCityCode = resOriginAirportCityCode;
    }

    public String getResBookDesign() {
        return resBookDesign;
    }

    public void setResBookDesign(String resBookDesign) {
        this.resBookDesign = resBookDesign;
    }

    public String getResStatusCode() {
        return resStatusCode;
    }

    public void setResStatusCode(String resStatusCode) {
        this.resStatusCode = resStatusCode;
    }

    /**
     * Tri-state: null when the ConsumedAtIssuanceInd attribute was absent, and in that case
     * marshalAttr leaves the attribute out instead of writing false.
     */
    public Boolean getConsumedAtIssuanceInd() {
        return consumedAtIssuanceInd;
    }

    public void setConsumedAtIssuanceInd(Boolean consumedAtIssuanceInd) {
        this.consumedAtIssuanceInd = consumedAtIssuanceInd;
    }

    /**
     * Reuses the instance the caller already holds and creates one only when it is null.
     * Unmarshalling into an existing object therefore keeps its identity. The nested newinstance
     * methods below are passed the current field values, so existing nested objects are reused
     * too.
     */
    public static CouponInfoType JiBX_farelogix_ndc_newinstance_1_0(CouponInfoType instance, UnmarshallingContext ctx) throws JiBXException {
        if (instance == null) {
            instance = new CouponInfoType();
        }
        return instance;
    }

    /**
     * Must run while the parser is still on this element's start tag, before the caller calls
     * parsePastStartTag, because attributes belong to the start tag. The push and pop pair keeps
     * the context's object stack balanced around the read.
     */
    public static CouponInfoType JiBX_farelogix_ndc_unmarshalAttr_1_0(CouponInfoType obj, UnmarshallingContext ictx) throws JiBXException {
        String consumedText;
        
        ictx.pushTrackedObject(obj);
        
        // Attribute 0 of object 
        consumedText = WhitespaceConversions.trim(ictx.attributeText(null, "ConsumedAtIssuanceInd", null));
        // The text is trimmed so surrounding whitespace does not break the boolean parse. An
        // absent attribute yields the null default and leaves the property null rather than false;
        // for example, the value "true" sets Boolean.TRUE.
        obj.setConsumedAtIssuanceInd(consumedText == null ? null : Utility.deserializeBoolean(consumedText));
        ictx.popObject();
        return obj;
    }

    /**
     * Reads the child content after the caller has stepped past the start tag, one slot at a time
     * in a fixed order. An element out of this order is not matched at its slot. Each optional
     * slot that is not at the current position gets null, which also clears a value left on a
     * reused object. The caller consumes the end tag afterwards.
     */
    public static CouponInfoType JiBX_farelogix_ndc_unmarshal_1_0(CouponInfoType obj, UnmarshallingContext ictx) throws JiBXException {
        String itinSequenceText;
        String couponNumberText;
        String couponReference;
        FareBasisCodeType fareBasisCode;
        String couponMedia;
        CouponEffectiveType couponValid;
        String status;
        String involuntaryIndicatorCode;
        String settlementAuthCode;
        String assocFareBasis;
        PromotionType promoCode;
        String dateOfServiceText;
        String serviceQuantityText;
        ServiceReferences serviceReferences;
        CurrencyAmountOptType value;
        CouponSoldAirlineType soldAirlineInfo;
        Choice choice;
        InConnectionWithType inConnectionWithInfo;
        PresentInfo presentInfo;
        ReasonForIssuance reasonForIssuance;
        FiledFeeInfo filedFeeInfo;
        ProductCharacteristic productCharacteristic;
        AdditionalServicesInfo additionalServicesInfo;
        ExcessBaggage excessBaggage;
        String validatingAirline;
        String remark;
        AddlBaggageInfoType addlBaggageInfo;
        String resAirlineDesig;
        String resDateOfFlightText;
        String resDesigAirportCityCode;
        String resFlightDepartureTime;
        String resFlightNumber;
        String resOriginAirportCityCode;
        String resBookDesign;
        String resStatusCode;
        
        // Pushed so the context knows the owning object while nested content is read; the pop
        // before the return undoes it.
        ictx.pushObject(obj);
        
        // Element 0 of object 
        itinSequenceText = WhitespaceConversions.trim(ictx.parseElementText(null, "CouponItinSequenceNbr", null));
        // Trimmed first because the BigInteger constructor rejects surrounding whitespace. For
        // example, the text " 2 " becomes "2" and then BigInteger 2. Text that is not a number
        // throws NumberFormatException out of this method.
        obj.setCouponItinSequenceNbr(itinSequenceText == null ? null : new BigInteger(itinSequenceText));
        
        // Element 1 of object 
        couponNumberText = WhitespaceConversions.trim(ictx.parseElementText(null, "CouponNumber"));
        // Unlike its neighbours, this call has no default argument, so the element is required at
        // this position and a missing CouponNumber stops the parse with a JiBXException.
        obj.setCouponNumber(couponNumberText == null ? null : new BigInteger(couponNumberText));
        
        // Element 2 of object 
        couponReference = ictx.parseElementText(null, "CouponReference", null);
        // Plain text elements are stored untrimmed, so any whitespace inside CouponReference is
        // kept exactly as it was read.
        obj.setCouponReference(couponReference);
        
        // Element 3 of object 
        fareBasisCode = !((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.FareBasisCodeType").isPresent(ictx) ? null : (FareBasisCodeType)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.FareBasisCodeType").unmarshal(obj.getFareBasisCode(), ictx);
        obj.setFareBasisCode(fareBasisCode);
        
        // Element 4 of object 
        couponMedia = ictx.parseElementText(null, "CouponMedia", null);
        obj.setCouponMedia(couponMedia);
        
        // Element 5 of object 
        if (((IUnmarshallingContext)ictx).isAt(null, "CouponValid")) {
            ictx.parseToStartTag(null, "CouponValid");
            couponValid = CouponEffectiveType.JiBX_farelogix_ndc_newinstance_1_0(obj.getCouponValid(), ictx);
            couponValid = CouponEffectiveType.JiBX_farelogix_ndc_unmarshalAttr_1_0(couponValid, ictx);
            ictx.parsePastStartTag(null, "CouponValid");
            couponValid = CouponEffectiveType.JiBX_farelogix_ndc_unmarshal_1_0(couponValid, ictx);
            ictx.parsePastCurrentEndTag(null, "CouponValid");
            obj.setCouponValid(couponValid);
        } else {
            // An absent element resets the field explicitly, so a reused CouponInfoType does not
            // keep a CouponValid from an earlier read.
            obj.setCouponValid((CouponEffectiveType)null);
        }
        
        // Element 6 of object 
        status = ictx.parseElementText(null, "Status");
        obj.setStatus(status);
        
        // Element 7 of object 
        involuntaryIndicatorCode = ictx.parseElementText(null, "InvoluntaryIndicatorCode", null);
        obj.setInvoluntaryIndicatorCode(involuntaryIndicatorCode);
        
        // Element 8 of object 
        settlementAuthCode = ictx.parseElementText(null, "SettlementAuthCode", null);
        obj.setSettlementAuthCode(settlementAuthCode);
        
        // Element 9 of object 
        assocFareBasis = ictx.parseElementText(null, "AssocFareBasis", null);
        obj.setAssocFareBasis(assocFareBasis);
        
        // Element 10 of object 
        if (((IUnmarshallingContext)ictx).isAt(null, "PromoCode")) {
            ictx.parseToStartTag(null, "PromoCode");
            promoCode = PromotionType.JiBX_farelogix_ndc_newinstance_1_0(obj.getPromoCode(), ictx);
            promoCode = PromotionType.JiBX_farelogix_ndc_unmarshalAttr_1_0(promoCode, ictx);
            ictx.parsePastStartTag(null, "PromoCode");
            promoCode = PromotionType.JiBX_farelogix_ndc_unmarshal_1_0(promoCode, ictx);
            ictx.parsePastCurrentEndTag(null, "PromoCode");
            obj.setPromoCode(promoCode);
        } else {
            obj.setPromoCode((PromotionType)null);
        }
        
        // Element 11 of object 
        dateOfServiceText = WhitespaceConversions.trim(ictx.parseElementText(null, "DateOfService", null));
        // The date text is trimmed before JodaConvert parses it into a LocalDate; an absent
        // element gives null and skips the parse entirely.
        obj.setDateOfService(dateOfServiceText == null ? null : JodaConvert.deserializeLocalDate(dateOfServiceText));
        
        // Element 12 of object 
        serviceQuantityText = WhitespaceConversions.trim(ictx.parseElementText(null, "ServiceQuantity", null));
        // Same trim-then-BigInteger handling as CouponItinSequenceNbr, so malformed quantities
        // throw NumberFormatException.
        obj.setServiceQuantity(serviceQuantityText == null ? null : new BigInteger(serviceQuantityText));
        
        // Element 13 of object 
        serviceReferences = !((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.ServiceReferences").isPresent(ictx) ? null : (ServiceReferences)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.ServiceReferences").unmarshal(obj.getServiceReferences(), ictx);
        obj.setServiceReferences(serviceReferences);
        
        // Element 14 of object 
        if (((IUnmarshallingContext)ictx).isAt(null, "Value")) {
            ictx.parseToStartTag(null, "Value");
            value = CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(obj.getValue(), ictx);
            value = CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(value, ictx);
            ictx.parsePastStartTag(null, "Value");
            value = CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(value, ictx);
            ictx.parsePastCurrentEndTag(null, "Value");
            obj.setValue(value);
        } else {
            obj.setValue((CurrencyAmountOptType)null);
        }
        
        // Element 15 of object 
        if (((IUnmarshallingContext)ictx).isAt(null, "SoldAirlineInfo")) {
            ictx.parseToStartTag(null, "SoldAirlineInfo");
            soldAirlineInfo = CouponSoldAirlineType.JiBX_farelogix_ndc_newinstance_1_0(obj.getSoldAirlineInfo(), ictx);
            soldAirlineInfo = CouponSoldAirlineType.JiBX_farelogix_ndc_unmarshalAttr_1_0(soldAirlineInfo, ictx);
            ictx.parsePastStartTag(null, "SoldAirlineInfo");
            soldAirlineInfo = CouponSoldAirlineType.JiBX_farelogix_ndc_unmarshal_1_0(soldAirlineInfo, ictx);
            ictx.parsePastCurrentEndTag(null, "SoldAirlineInfo");
            obj.setSoldAirlineInfo(soldAirlineInfo);
        } else {
            obj.setSoldAirlineInfo((CouponSoldAirlineType)null);
        }
        
        // Element 16 of object 
        choice = !Choice.JiBX_farelogix_ndc_test_1_0(ictx) ? null : Choice.JiBX_farelogix_ndc_unmarshal_1_0(Choice.JiBX_farelogix_ndc_newinstance_1_0(obj.getChoice(), ictx), ictx);
        obj.setChoice(choice);
        
        // Element 17 of object 
        inConnectionWithInfo = !((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.InConnectionWithType").isPresent(ictx) ? null : (InConnectionWithType)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.InConnectionWithType").unmarshal(obj.getInConnectionWithInfo(), ictx);
        obj.setInConnectionWithInfo(inConnectionWithInfo);
        
        // Element 18 of object 
        if (((IUnmarshallingContext)ictx).isAt(null, "PresentInfo")) {
            ictx.parseToStartTag(null, "PresentInfo");
            presentInfo = PresentInfo.JiBX_farelogix_ndc_newinstance_1_0(obj.getPresentInfo(), ictx);
            presentInfo = PresentInfo.JiBX_farelogix_ndc_unmarshalAttr_1_0(presentInfo, ictx);
            ictx.parsePastStartTag(null, "PresentInfo");
            // PresentInfo has only attributes, so the end tag is consumed right after the start
            // tag with no content read in between; marshal writes it back as an empty element.
            ictx.parsePastCurrentEndTag(null, "PresentInfo");
            obj.setPresentInfo(presentInfo);
        } else {
            obj.setPresentInfo((PresentInfo)null);
        }
        
        // Element 19 of object 
        if (((IUnmarshallingContext)ictx).isAt(null, "ReasonForIssuance")) {
            // This nested class has no attributes, so parsing goes straight past the start tag to
            // its content. ProductCharacteristic, AdditionalServicesInfo and ExcessBaggage below
            // are handled the same way.
            ictx.parsePastStartTag(null, "ReasonForIssuance");
            reasonForIssuance = ReasonForIssuance.JiBX_farelogix_ndc_newinstance_1_0(obj.getReasonForIssuance(), ictx);
            reasonForIssuance = ReasonForIssuance.JiBX_farelogix_ndc_unmarshal_1_0(reasonForIssuance, ictx);
            ictx.parsePastCurrentEndTag(null, "ReasonForIssuance");
            obj.setReasonForIssuance(reasonForIssuance);
        } else {
            obj.setReasonForIssuance((ReasonForIssuance)null);
        }
        
        // Element 20 of object 
        if (((IUnmarshallingContext)ictx).isAt(null, "FiledFeeInfo")) {
            ictx.parseToStartTag(null, "FiledFeeInfo");
            filedFeeInfo = FiledFeeInfo.JiBX_farelogix_ndc_newinstance_1_0(obj.getFiledFeeInfo(), ictx);
            filedFeeInfo = FiledFeeInfo.JiBX_farelogix_ndc_unmarshalAttr_1_0(filedFeeInfo, ictx);
            ictx.parsePastStartTag(null, "FiledFeeInfo");
            filedFeeInfo = FiledFeeInfo.JiBX_farelogix_ndc_unmarshal_1_0(filedFeeInfo, ictx);
            ictx.parsePastCurrentEndTag(null, "FiledFeeInfo");
            obj.setFiledFeeInfo(filedFeeInfo);
        } else {
            obj.setFiledFeeInfo((FiledFeeInfo)null);
        }
        
        // Element 21 of object 
        if (((IUnmarshallingContext)ictx).isAt(null, "ProductCharacteristic")) {
            ictx.parsePastStartTag(null, "ProductCharacteristic");
            productCharacteristic = ProductCharacteristic.JiBX_farelogix_ndc_newinstance_1_0(obj.getProductCharacteristic(), ictx);
            productCharacteristic = ProductCharacteristic.JiBX_farelogix_ndc_unmarshal_1_0(productCharacteristic, ictx);
            ictx.parsePastCurrentEndTag(null, "ProductCharacteristic");
            obj.setProductCharacteristic(productCharacteristic);
        } else {
            obj.setProductCharacteristic((ProductCharacteristic)null);
        }
        
        // Element 22 of object 
        if (((IUnmarshallingContext)ictx).isAt(null, "AdditionalServicesInfo")) {
            ictx.parsePastStartTag(null, "AdditionalServicesInfo");
            additionalServicesInfo = AdditionalServicesInfo.JiBX_farelogix_ndc_newinstance_1_0(obj.getAdditionalServicesInfo(), ictx);
            additionalServicesInfo = AdditionalServicesInfo.JiBX_farelogix_ndc_unmarshal_1_0(additionalServicesInfo, ictx);
            ictx.parsePastCurrentEndTag(null, "AdditionalServicesInfo");
            obj.setAdditionalServicesInfo(additionalServicesInfo);
        } else {
            obj.setAdditionalServicesInfo((AdditionalServicesInfo)null);
        }
        
        // Element 23 of object 
        if (((IUnmarshallingContext)ictx).isAt(null, "ExcessBaggage")) {
            ictx.parsePastStartTag(null, "ExcessBaggage");
            excessBaggage = ExcessBaggage.JiBX_farelogix_ndc_newinstance_1_0(obj.getExcessBaggage(), ictx);
            excessBaggage = ExcessBaggage.JiBX_farelogix_ndc_unmarshal_1_0(excessBaggage, ictx);
            ictx.parsePastCurrentEndTag(null, "ExcessBaggage");
            obj.setExcessBaggage(excessBaggage);
        } else {
            obj.setExcessBaggage((ExcessBaggage)null);
        }
        
        // Element 24 of object 
        validatingAirline = ictx.parseElementText(null, "ValidatingAirline", null);
        obj.setValidatingAirline(validatingAirline);
        
        // Element 25 of object 
        remark = ictx.parseElementText(null, "Remark", null);
        obj.setRemark(remark);
        
        // Element 26 of object 
        if (((IUnmarshallingContext)ictx).isAt(null, "AddlBaggageInfo")) {
            ictx.parseToStartTag(null, "AddlBaggageInfo");
            addlBaggageInfo = AddlBaggageInfoType.JiBX_farelogix_ndc_newinstance_1_0(obj.getAddlBaggageInfo(), ictx);
            addlBaggageInfo = AddlBaggageInfoType.JiBX_farelogix_ndc_unmarshalAttr_1_0(addlBaggageInfo, ictx);
            ictx.parsePastStartTag(null, "AddlBaggageInfo");
            addlBaggageInfo = AddlBaggageInfoType.JiBX_farelogix_ndc_unmarshal_1_0(addlBaggageInfo, ictx);
            ictx.parsePastCurrentEndTag(null, "AddlBaggageInfo");
            obj.setAddlBaggageInfo(addlBaggageInfo);
        } else {
            obj.setAddlBaggageInfo((AddlBaggageInfoType)null);
        }
        
        // Element 27 of object 
        resAirlineDesig = ictx.parseElementText(null, "ResAirlineDesig", null);
        obj.setResAirlineDesig(resAirlineDesig);
        
        // Element 28 of object 
        resDateOfFlightText = WhitespaceConversions.trim(ictx.parseElementText(null, "ResDateOfFlight", null));
        // Same trimmed Joda LocalDate handling as DateOfService.
        obj.setResDateOfFlight(resDateOfFlightText == null ? null : JodaConvert.deserializeLocalDate(resDateOfFlightText));
        
        // Element 29 of object 
        resDesigAirportCityCode = ictx.parseElementText(null, "ResDesigAirportCityCode", null);
        obj.setResDesigAirportCityCode(resDesigAirportCityCode);
        
        // Element 30 of object 
        resFlightDepartureTime = ictx.parseElementText(null, "ResFlightDepartureTime", null);
        obj.setResFlightDepartureTime(resFlightDepartureTime);
        
        // Element 31 of object 
        resFlightNumber = ictx.parseElementText(null, "ResFlightNumber", null);
        obj.setResFlightNumber(resFlightNumber);
        
        // Element 32 of object 
        resOriginAirportCityCode = ictx.parseElementText(null, "ResOriginAirportCityCode", null);
        obj.setResOriginAirportCityCode(resOriginAirportCityCode);
        
        // Element 33 of object 
        resBookDesign = ictx.parseElementText(null, "ResBookDesign", null);
        obj.setResBookDesign(resBookDesign);
        
        // Element 34 of object 
        resStatusCode = ictx.parseElementText(null, "ResStatusCode", null);
        obj.setResStatusCode(resStatusCode);
        // The pop matches the push at entry; the end tag of the enclosing element is left for the
        // caller to consume.
        ictx.popObject();
        return obj;
    }

    /**
     * Meant to be called between startTagAttributes and closeStartContent by whoever writes this
     * element's start tag. It writes ConsumedAtIssuanceInd only when the property is non-null, so
     * null round-trips as an absent attribute.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(CouponInfoType obj, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        if (obj.getConsumedAtIssuanceInd() != null) {
            ictx.attribute(0, "ConsumedAtIssuanceInd", Utility.serializeBoolean(obj.getConsumedAtIssuanceInd()));
        }
        ictx.popObject();
    }

    /**
     * Writes the child content in the same slot order the reader expects, so the output can be
     * read back. The caller writes the surrounding start and end tags and calls marshalAttr first.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(CouponInfoType obj, MarshallingContext ictx) throws JiBXException {
        BigInteger itinSequenceNbr;
        BigInteger number;
        String text;
        FareBasisCodeType fareBasisCode;
        CouponEffectiveType couponValid;
        PromotionType promoCode;
        ServiceReferences serviceReferences;
        CurrencyAmountOptType value;
        CouponSoldAirlineType soldAirlineInfo;
        Choice choice;
        InConnectionWithType inConnectionWithInfo;
        PresentInfo presentInfo;
        ReasonForIssuance reasonForIssuance;
        FiledFeeInfo filedFeeInfo;
        ProductCharacteristic productCharacteristic;
        AdditionalServicesInfo additionalServicesInfo;
        ExcessBaggage excessBaggage;
        AddlBaggageInfoType addlBaggageInfo;
        
        ictx.pushObject(obj);
        
        // Element 0 of object 
        if (obj.getCouponItinSequenceNbr() != null) {
            itinSequenceNbr = obj.getCouponItinSequenceNbr();
            ictx.element(0, "CouponItinSequenceNbr", itinSequenceNbr.toString());
        }
        
        // Element 1 of object 
        number = obj.getCouponNumber();
        // There is no null check here: CouponNumber is emitted on every call, which mirrors the
        // required read.
        ictx.element(0, "CouponNumber", number.toString());
        
        // Element 2 of object 
        if (obj.getCouponReference() != null) {
            text = obj.getCouponReference();
            ictx.element(0, "CouponReference", text);
        }
        
        // Element 3 of object 
        if (obj.getFareBasisCode() != null) {
            fareBasisCode = obj.getFareBasisCode();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.FareBasisCodeType").marshal(fareBasisCode, ictx);
        }
        
        // Element 4 of object 
        if (obj.getCouponMedia() != null) {
            text = obj.getCouponMedia();
            ictx.element(0, "CouponMedia", text);
        }
        
        // Element 5 of object 
        if (obj.getCouponValid() != null) {
            // Write order inside a nested element is start tag, attributes, closeStartContent,
            // content, then end tag; attributes cannot be added once closeStartContent has run.
            couponValid = obj.getCouponValid();
            ictx.startTagAttributes(0, "CouponValid");
            CouponEffectiveType.JiBX_farelogix_ndc_marshalAttr_1_0(couponValid, ictx);
            ictx.closeStartContent();
            CouponEffectiveType.JiBX_farelogix_ndc_marshal_1_0(couponValid, ictx);
            ictx.endTag(0, "CouponValid");
        }
        
        // Element 6 of object 
        text = obj.getStatus();
        // Status is written without a null check, to match the required read of this slot.
        ictx.element(0, "Status", text);
        
        // Element 7 of object 
        if (obj.getInvoluntaryIndicatorCode() != null) {
            text = obj.getInvoluntaryIndicatorCode();
            ictx.element(0, "InvoluntaryIndicatorCode", text);
        }
        
        // Element 8 of object 
        if (obj.getSettlementAuthCode() != null) {
            text = obj.getSettlementAuthCode();
            ictx.element(0, "SettlementAuthCode", text);
        }
        
        // Element 9 of object 
        if (obj.getAssocFareBasis() != null) {
            text = obj.getAssocFareBasis();
            ictx.element(0, "AssocFareBasis", text);
        }
        
        // Element 10 of object 
        if (obj.getPromoCode() != null) {
            promoCode = obj.getPromoCode();
            ictx.startTagAttributes(0, "PromoCode");
            PromotionType.JiBX_farelogix_ndc_marshalAttr_1_0(promoCode, ictx);
            ictx.closeStartContent();
            PromotionType.JiBX_farelogix_ndc_marshal_1_0(promoCode, ictx);
            ictx.endTag(0, "PromoCode");
        }
        
        // Element 11 of object 
        if (obj.getDateOfService() != null) {
            // JodaConvert formats the LocalDate for output, the inverse of the parse on the read
            // side.
            ictx.element(0, "DateOfService", JodaConvert.serializeLocalDate(obj.getDateOfService()));
        }
        
        // Element 12 of object 
        if (obj.getServiceQuantity() != null) {
            number = obj.getServiceQuantity();
            ictx.element(0, "ServiceQuantity", number.toString());
        }
        
        // Element 13 of object 
        if (obj.getServiceReferences() != null) {
            serviceReferences = obj.getServiceReferences();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.ServiceReferences").marshal(serviceReferences, ictx);
        }
        
        // Element 14 of object 
        if (obj.getValue() != null) {
            value = obj.getValue();
            ictx.startTagAttributes(0, "Value");
            CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(value, ictx);
            ictx.closeStartContent();
            CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(value, ictx);
            ictx.endTag(0, "Value");
        }
        
        // Element 15 of object 
        if (obj.getSoldAirlineInfo() != null) {
            soldAirlineInfo = obj.getSoldAirlineInfo();
            ictx.startTagAttributes(0, "SoldAirlineInfo");
            CouponSoldAirlineType.JiBX_farelogix_ndc_marshalAttr_1_0(soldAirlineInfo, ictx);
            ictx.closeStartContent();
            CouponSoldAirlineType.JiBX_farelogix_ndc_marshal_1_0(soldAirlineInfo, ictx);
            ictx.endTag(0, "SoldAirlineInfo");
        }
        
        // Element 16 of object 
        choice = obj.getChoice();
        if (choice != null) {
            Choice.JiBX_farelogix_ndc_marshal_1_0(choice, ictx);
        }
        
        // Element 17 of object 
        if (obj.getInConnectionWithInfo() != null) {
            inConnectionWithInfo = obj.getInConnectionWithInfo();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.InConnectionWithType").marshal(inConnectionWithInfo, ictx);
        }
        
        // Element 18 of object 
        if (obj.getPresentInfo() != null) {
            presentInfo = obj.getPresentInfo();
            ictx.startTagAttributes(0, "PresentInfo");
            PresentInfo.JiBX_farelogix_ndc_marshalAttr_1_0(presentInfo, ictx);
            // closeStartEmpty ends the element at its start tag, because PresentInfo carries only
            // attributes and has no content to write.
            ictx.closeStartEmpty();
        }
        
        // Element 19 of object 
        if (obj.getReasonForIssuance() != null) {
            reasonForIssuance = obj.getReasonForIssuance();
            // startTag without attributes is used for the nested classes that have none, which
            // pairs with the reader going straight to parsePastStartTag.
            ictx.startTag(0, "ReasonForIssuance");
            ReasonForIssuance.JiBX_farelogix_ndc_marshal_1_0(reasonForIssuance, ictx);
            ictx.endTag(0, "ReasonForIssuance");
        }
        
        // Element 20 of object 
        if (obj.getFiledFeeInfo() != null) {
            filedFeeInfo = obj.getFiledFeeInfo();
            ictx.startTagAttributes(0, "FiledFeeInfo");
            FiledFeeInfo.JiBX_farelogix_ndc_marshalAttr_1_0(filedFeeInfo, ictx);
            ictx.closeStartContent();
            FiledFeeInfo.JiBX_farelogix_ndc_marshal_1_0(filedFeeInfo, ictx);
            ictx.endTag(0, "FiledFeeInfo");
        }
        
        // Element 21 of object 
        if (obj.getProductCharacteristic() != null) {
            productCharacteristic = obj.getProductCharacteristic();
            ictx.startTag(0, "ProductCharacteristic");
            ProductCharacteristic.JiBX_farelogix_ndc_marshal_1_0(productCharacteristic, ictx);
            ictx.endTag(0, "ProductCharacteristic");
        }
        
        // Element 22 of object 
        if (obj.getAdditionalServicesInfo() != null) {
            additionalServicesInfo = obj.getAdditionalServicesInfo();
            ictx.startTag(0, "AdditionalServicesInfo");
            AdditionalServicesInfo.JiBX_farelogix_ndc_marshal_1_0(additionalServicesInfo, ictx);
            ictx.endTag(0, "AdditionalServicesInfo");
        }
        
        // Element 23 of object 
        if (obj.getExcessBaggage() != null) {
            excessBaggage = obj.getExcessBaggage();
            ictx.startTag(0, "ExcessBaggage");
            ExcessBaggage.JiBX_farelogix_ndc_marshal_1_0(excessBaggage, ictx);
            ictx.endTag(0, "ExcessBaggage");
        }
        
        // Element 24 of object 
        if (obj.getValidatingAirline() != null) {
            text = obj.getValidatingAirline();
            ictx.element(0, "ValidatingAirline", text);
        }
        
        // Element 25 of object 
        if (obj.getRemark() != null) {
            text = obj.getRemark();
            ictx.element(0, "Remark", text);
        }
        
        // Element 26 of object 
        if (obj.getAddlBaggageInfo() != null) {
            addlBaggageInfo = obj.getAddlBaggageInfo();
            ictx.startTagAttributes(0, "AddlBaggageInfo");
            AddlBaggageInfoType.JiBX_farelogix_ndc_marshalAttr_1_0(addlBaggageInfo, ictx);
            ictx.closeStartContent();
            AddlBaggageInfoType.JiBX_farelogix_ndc_marshal_1_0(addlBaggageInfo, ictx);
            ictx.endTag(0, "AddlBaggageInfo");
        }
        
        // Element 27 of object 
        if (obj.getResAirlineDesig() != null) {
            text = obj.getResAirlineDesig();
            ictx.element(0, "ResAirlineDesig", text);
        }
        
        // Element 28 of object 
        if (obj.getResDateOfFlight() != null) {
            ictx.element(0, "ResDateOfFlight", JodaConvert.serializeLocalDate(obj.getResDateOfFlight()));
        }
        
        // Element 29 of object 
        if (obj.getResDesigAirportCityCode() != null) {
            text = obj.getResDesigAirportCityCode();
            ictx.element(0, "ResDesigAirportCityCode", text);
        }
        
        // Element 30 of object 
        if (obj.getResFlightDepartureTime() != null) {
            text = obj.getResFlightDepartureTime();
            ictx.element(0, "ResFlightDepartureTime", text);
        }
        
        // Element 31 of object 
        if (obj.getResFlightNumber() != null) {
            text = obj.getResFlightNumber();
            ictx.element(0, "ResFlightNumber", text);
        }
        
        // Element 32 of object 
        if (obj.getResOriginAirportCityCode() != null) {
            text = obj.getResOriginAirportCityCode();
            ictx.element(0, "ResOriginAirportCityCode", text);
        }
        
        // Element 33 of object 
        if (obj.getResBookDesign() != null) {
            text = obj.getResBookDesign();
            ictx.element(0, "ResBookDesign", text);
        }
        
        // Element 34 of object 
        if (obj.getResStatusCode() != null) {
            text = obj.getResStatusCode();
            ictx.element(0, "ResStatusCode", text);
        }
        ictx.popObject();
    }

    /**
     * Lets a caller check whether this class's one attribute is on the current start tag without
     * reading anything.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ictx) throws JiBXException {
        return ictx.hasAttribute(null, "ConsumedAtIssuanceInd");
    }

    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ictx) throws JiBXException {
        // True when the parser is at any element this class can read as a child, including the
        // class-name mappings and any Choice alternative. A caller can use it to decide whether
        // CouponInfoType content starts here; when none of the thirty-five slots matches, the
        // result is false.
        return ictx.isAt(null, "CouponItinSequenceNbr") || ictx.isAt(null, "CouponNumber") || ictx.isAt(null, "CouponReference") || ((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.FareBasisCodeType").isPresent(ictx) || ictx.isAt(null, "CouponMedia") || ((IUnmarshallingContext)ictx).isAt(null, "CouponValid") || ictx.isAt(null, "Status") || ictx.isAt(null, "InvoluntaryIndicatorCode") || ictx.isAt(null, "SettlementAuthCode") || ictx.isAt(null, "AssocFareBasis") || ((IUnmarshallingContext)ictx).isAt(null, "PromoCode") || ictx.isAt(null, "DateOfService") || ictx.isAt(null, "ServiceQuantity") || ((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.ServiceReferences").isPresent(ictx) || ((IUnmarshallingContext)ictx).isAt(null, "Value") || ((IUnmarshallingContext)ictx).isAt(null, "SoldAirlineInfo") || Choice.JiBX_farelogix_ndc_test_1_0(ictx) || ((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.InConnectionWithType").isPresent(ictx) || ((IUnmarshallingContext)ictx).isAt(null, "PresentInfo") || ((IUnmarshallingContext)ictx).isAt(null, "ReasonForIssuance") || ((IUnmarshallingContext)ictx).isAt(null, "FiledFeeInfo") || ((IUnmarshallingContext)ictx).isAt(null, "ProductCharacteristic") || ((IUnmarshallingContext)ictx).isAt(null, "AdditionalServicesInfo") || ((IUnmarshallingContext)ictx).isAt(null, "ExcessBaggage") || ictx.isAt(null, "ValidatingAirline") || ictx.isAt(null, "Remark") || ((IUnmarshallingContext)ictx).isAt(null, "AddlBaggageInfo") || ictx.isAt(null, "ResAirlineDesig") || ictx.isAt(null, "ResDateOfFlight") || ictx.isAt(null, "ResDesigAirportCityCode") || ictx.isAt(null, "ResFlightDepartureTime") || ictx.isAt(null, "ResFlightNumber") || ictx.isAt(null, "ResOriginAirportCityCode") || ictx.isAt(null, "ResBookDesign") || ictx.isAt(null, "ResStatusCode");
    }

    /**
     * Names the binding factory between '|' delimiters; the JiBX BindingDirectory reads this field
     * to find the marshallers and unmarshallers for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    private BigInteger couponItinSequenceNbr;

    /**
     * Required on both read and write; the marshal method calls toString() on it without a check.
     */
    private BigInteger couponNumber;

    private String couponReference;

    private FareBasisCodeType fareBasisCode;

    private String couponMedia;

    private CouponEffectiveType couponValid;

    private String status;

    private String involuntaryIndicatorCode;

    private String settlementAuthCode;

    private String assocFareBasis;

    private PromotionType promoCode;

    private LocalDate dateOfService;

    private BigInteger serviceQuantity;

    private ServiceReferences serviceReferences;

    private CurrencyAmountOptType value;

    private CouponSoldAirlineType soldAirlineInfo;

    /**
     * Null when no alternative was present on read; otherwise it holds exactly the alternative
     * that was read.
     */
    private Choice choice;

    private InConnectionWithType inConnectionWithInfo;

    private PresentInfo presentInfo;

    private ReasonForIssuance reasonForIssuance;

    private FiledFeeInfo filedFeeInfo;

    private ProductCharacteristic productCharacteristic;

    private AdditionalServicesInfo additionalServicesInfo;

    private ExcessBaggage excessBaggage;

    private String validatingAirline;

    private String remark;

    private AddlBaggageInfoType addlBaggageInfo;

    private String resAirlineDesig;

    private LocalDate resDateOfFlight;

    private String resDesigAirportCityCode;

    private String resFlightDepartureTime;

    private String resFlightNumber;

    private String resOriginAirportCityCode;

    private String resBookDesign;

    private String resStatusCode;

    /**
     * Boolean rather than boolean so that an absent attribute stays distinguishable from false.
     */
    private Boolean consumedAtIssuanceInd;

    /**
     * Holds one of three alternatives. choiceSelect records which one, and once it is set, a
     * different alternative can only be chosen after clearChoiceSelect().
     */
    public static class Choice implements Serializable {

        /**
         * True only when the current-airline alternative was chosen through its setter, even if
         * the stored value is null.
         */
        public boolean ifCurrentAirlineInfo() {
            return choiceSelect == CURRENT_AIRLINE_INFO_CHOICE;
        }

        public CurrentAirlineInfo getCurrentAirlineInfo() {
            return currentAirlineInfo;
        }

        public void setCurrentAirlineInfo(CurrentAirlineInfo currentAirlineInfo) {
            // The alternative is chosen before the value is stored, so the call throws
            // IllegalStateException and stores nothing when another alternative is already chosen;
            // passing null still chooses this alternative.
            setChoiceSelect(CURRENT_AIRLINE_INFO_CHOICE);
            this.currentAirlineInfo = currentAirlineInfo;
        }

        public boolean ifCheckedInAirlineInfo() {
            return choiceSelect == CHECKED_IN_AIRLINE_INFO_CHOICE;
        }

        public CheckedInAirlineInfo getCheckedInAirlineInfo() {
            return checkedInAirlineInfo;
        }

        public void setCheckedInAirlineInfo(CheckedInAirlineInfo checkedInAirlineInfo) {
            // Same rule as setCurrentAirlineInfo, with selector value 1.
            setChoiceSelect(CHECKED_IN_AIRLINE_INFO_CHOICE);
            this.checkedInAirlineInfo = checkedInAirlineInfo;
        }

        public boolean ifFlownAirlineInfo() {
            return choiceSelect == FLOWN_AIRLINE_INFO_CHOICE;
        }

        public FlownAirlineInfo getFlownAirlineInfo() {
            return flownAirlineInfo;
        }

        public void setFlownAirlineInfo(FlownAirlineInfo flownAirlineInfo) {
            // Same rule with selector value 2.
            setChoiceSelect(FLOWN_AIRLINE_INFO_CHOICE);
            this.flownAirlineInfo = flownAirlineInfo;
        }

        public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ictx) throws JiBXException {
            // True if any of the three alternatives starts at the current position; the enclosing
            // unmarshal uses it to decide whether to build a Choice at all.
            return ((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.CurrentAirlineInfo").isPresent(ictx) || ((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.CheckedInAirlineInfo").isPresent(ictx) || ((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.FlownAirlineInfo").isPresent(ictx);
        }

        public static Choice JiBX_farelogix_ndc_newinstance_1_0(Choice instance, UnmarshallingContext ctx) throws JiBXException {
            if (instance == null) {
                instance = new Choice();
            }
            return instance;
        }

        /**
         * Tries the alternatives in the order current, checked-in, flown and reads only the first
         * one present, so at most one is consumed per call.
         */
        public static Choice JiBX_farelogix_ndc_unmarshal_1_0(Choice obj, UnmarshallingContext ictx) throws JiBXException {
            CurrentAirlineInfo currentAirlineInfo;
            CheckedInAirlineInfo checkedInAirlineInfo;
            FlownAirlineInfo flownAirlineInfo;
            
            ictx.pushTrackedObject(obj);
            
            // Element 0 of object 
            if (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.CurrentAirlineInfo").isPresent(ictx)) {
                currentAirlineInfo = !((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.CurrentAirlineInfo").isPresent(ictx) ? null : (CurrentAirlineInfo)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.CurrentAirlineInfo").unmarshal(obj.getCurrentAirlineInfo(), ictx);
                // Reading into a reused Choice that already holds a different alternative fails in
                // the setter. For example, with choiceSelect 0 and a FlownAirlineInfo in the
                // input, setFlownAirlineInfo calls setChoiceSelect(2), which throws because 0 !=
                // 2, so clearChoiceSelect() must come first.
                obj.setCurrentAirlineInfo(currentAirlineInfo);
            } else {
            
                // Element 1 of object 
                if (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.CheckedInAirlineInfo").isPresent(ictx)) {
                    checkedInAirlineInfo = !((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.CheckedInAirlineInfo").isPresent(ictx) ? null : (CheckedInAirlineInfo)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.CheckedInAirlineInfo").unmarshal(obj.getCheckedInAirlineInfo(), ictx);
                    obj.setCheckedInAirlineInfo(checkedInAirlineInfo);
                } else {
                
                    // Element 2 of object 
                    if (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.FlownAirlineInfo").isPresent(ictx)) {
                        flownAirlineInfo = !((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.FlownAirlineInfo").isPresent(ictx) ? null : (FlownAirlineInfo)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.FlownAirlineInfo").unmarshal(obj.getFlownAirlineInfo(), ictx);
                        obj.setFlownAirlineInfo(flownAirlineInfo);
                    }
                }
            }
            ictx.popObject();
            return obj;
        }

        /**
         * Writes the alternative that choiceSelect names, when its field is non-null, in the fixed
         * order current, checked-in, flown.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(Choice obj, MarshallingContext ictx) throws JiBXException {
            CurrentAirlineInfo currentAirlineInfo;
            CheckedInAirlineInfo checkedInAirlineInfo;
            FlownAirlineInfo flownAirlineInfo;
            
            ictx.pushObject(obj);
            
            // Element 0 of object 
            if (obj.ifCurrentAirlineInfo() && obj.getCurrentAirlineInfo() != null) {
                currentAirlineInfo = obj.getCurrentAirlineInfo();
                ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.CurrentAirlineInfo").marshal(currentAirlineInfo, ictx);
            }
            
            // Element 1 of object 
            if (obj.ifCheckedInAirlineInfo() && obj.getCheckedInAirlineInfo() != null) {
                checkedInAirlineInfo = obj.getCheckedInAirlineInfo();
                ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.CheckedInAirlineInfo").marshal(checkedInAirlineInfo, ictx);
            }
            
            // Element 2 of object 
            if (obj.ifFlownAirlineInfo() && obj.getFlownAirlineInfo() != null) {
                flownAirlineInfo = obj.getFlownAirlineInfo();
                ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.FlownAirlineInfo").marshal(flownAirlineInfo, ictx);
            }
            ictx.popObject();
        }

        /**
         * Accepts a selection when none is set (-1) or when it repeats the current one, and throws
         * for any other value. For example, with choiceSelect 1, select 1 passes and select 0
         * throws.
         */
        private void setChoiceSelect(int select) {
            if (choiceSelect == -1) {
                choiceSelect = select;
            } else if (choiceSelect != select) {
                throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
            }
        }

        /**
         * Only resets the selector; the stored alternative fields keep their values, and a later
         * setter can then choose a different alternative.
         */
        public void clearChoiceSelect() {
            choiceSelect = -1;
        }

        /**
         * -1 means no alternative is chosen; 0, 1 and 2 are the constants below, one for each
         * alternative.
         */
        private int choiceSelect = -1;

        private static final int CURRENT_AIRLINE_INFO_CHOICE = 0;

        private static final int CHECKED_IN_AIRLINE_INFO_CHOICE = 1;

        private static final int FLOWN_AIRLINE_INFO_CHOICE = 2;

        private CurrentAirlineInfo currentAirlineInfo;

        private CheckedInAirlineInfo checkedInAirlineInfo;

        private FlownAirlineInfo flownAirlineInfo;
    }

    /**
     * An element made only of attributes: both values are read from and written to the start tag,
     * and the class has no content method.
     */
    public static class PresentInfo implements Serializable {

        public String getTo() {
            return to;
        }

        public void setTo(String to) {
            this.to = to;
        }

        public String getAt() {
            return at;
        }

        public void setAt(String at) {
            this.at = at;
        }

        public static PresentInfo JiBX_farelogix_ndc_newinstance_1_0(PresentInfo instance, UnmarshallingContext ctx) throws JiBXException {
            if (instance == null) {
                instance = new PresentInfo();
            }
            return instance;
        }

        /**
         * Both attributes are optional; each is null when absent and is stored untrimmed.
         */
        public static PresentInfo JiBX_farelogix_ndc_unmarshalAttr_1_0(PresentInfo obj, UnmarshallingContext ictx) throws JiBXException {
            String to;
            String at;
            
            ictx.pushTrackedObject(obj);
            
            // Attribute 0 of object 
            to = ictx.attributeText(null, "To", null);
            obj.setTo(to);
            
            // Attribute 1 of object 
            at = ictx.attributeText(null, "At", null);
            obj.setAt(at);
            ictx.popObject();
            return obj;
        }

        /**
         * Each attribute is emitted only when non-null, so an empty PresentInfo becomes a bare
         * empty element.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(PresentInfo obj, MarshallingContext ictx) throws JiBXException {
            String to;
            String at;
            
            ictx.pushObject(obj);
            
            // Attribute 0 of object 
            if (obj.getTo() != null) {
                to = obj.getTo();
                ictx.attribute(0, "To", to);
            }
            
            // Attribute 1 of object 
            if (obj.getAt() != null) {
                at = obj.getAt();
                ictx.attribute(0, "At", at);
            }
            ictx.popObject();
        }

        private String to;

        private String at;
    }

    /**
     * Element-only content in the order RFIC, Code, Description, with no attributes. RFIC goes
     * through a mapping found by class name, and the field carries the same name as its type.
     */
    public static class ReasonForIssuance implements Serializable {

        public RFIC getRFIC() {
            return RFIC;
        }

        public void setRFIC(RFIC RFIC) {
            this.RFIC = RFIC;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public static ReasonForIssuance JiBX_farelogix_ndc_newinstance_1_0(ReasonForIssuance instance, UnmarshallingContext ctx) throws JiBXException {
            if (instance == null) {
                instance = new ReasonForIssuance();
            }
            return instance;
        }

        public static ReasonForIssuance JiBX_farelogix_ndc_unmarshal_1_0(ReasonForIssuance obj, UnmarshallingContext ictx) throws JiBXException {
            RFIC rfic;
            String code;
            String description;
            
            ictx.pushTrackedObject(obj);
            
            // Element 0 of object 
            rfic = !((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.RFIC").isPresent(ictx) ? null : (RFIC)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.RFIC").unmarshal(obj.getRFIC(), ictx);
            obj.setRFIC(rfic);
            
            // Element 1 of object 
            code = ictx.parseElementText(null, "Code", null);
            obj.setCode(code);
            
            // Element 2 of object 
            description = ictx.parseElementText(null, "Description", null);
            obj.setDescription(description);
            ictx.popObject();
            return obj;
        }

        /**
         * The write order matches the read order, with each of the three children skipped when
         * null.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(ReasonForIssuance obj, MarshallingContext ictx) throws JiBXException {
            RFIC rfic;
            String code;
            String description;
            
            ictx.pushObject(obj);
            
            // Element 0 of object 
            if (obj.getRFIC() != null) {
                rfic = obj.getRFIC();
                ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.RFIC").marshal(rfic, ictx);
            }
            
            // Element 1 of object 
            if (obj.getCode() != null) {
                code = obj.getCode();
                ictx.element(0, "Code", code);
            }
            
            // Element 2 of object 
            if (obj.getDescription() != null) {
                description = obj.getDescription();
                ictx.element(0, "Description", description);
            }
            ictx.popObject();
        }

        private RFIC RFIC;

        private String code;

        private String description;
    }

    /**
     * Split between the BSR_Rate attribute, which the attribute methods handle, and an optional
     * Amount child element, which the content methods handle.
     */
    public static class FiledFeeInfo implements Serializable {

        public CurrencyAmountOptType getAmount() {
            return amount;
        }

        public void setAmount(CurrencyAmountOptType amount) {
            this.amount = amount;
        }

        public BigDecimal getBSRRate() {
            return BSRRate;
        }

        public void setBSRRate(BigDecimal BSRRate) {
            this.BSRRate = BSRRate;
        }

        public static FiledFeeInfo JiBX_farelogix_ndc_newinstance_1_0(FiledFeeInfo instance, UnmarshallingContext ctx) throws JiBXException {
            if (instance == null) {
                instance = new FiledFeeInfo();
            }
            return instance;
        }

        public static FiledFeeInfo JiBX_farelogix_ndc_unmarshalAttr_1_0(FiledFeeInfo obj, UnmarshallingContext ictx) throws JiBXException {
            String rateText;
            
            ictx.pushTrackedObject(obj);
            
            // Attribute 0 of object 
            rateText = WhitespaceConversions.trim(ictx.attributeText(null, "BSR_Rate", null));
            // Trimmed because the BigDecimal constructor rejects surrounding whitespace. For
            // example, " 1.25 " becomes BigDecimal 1.25 with scale 2, and non-numeric text throws
            // NumberFormatException.
            obj.setBSRRate(rateText == null ? null : new BigDecimal(rateText));
            ictx.popObject();
            return obj;
        }

        public static FiledFeeInfo JiBX_farelogix_ndc_unmarshal_1_0(FiledFeeInfo obj, UnmarshallingContext ictx) throws JiBXException {
            CurrencyAmountOptType amount;
            
            ictx.pushObject(obj);
            
            // Element 0 of object 
            if (((IUnmarshallingContext)ictx).isAt(null, "Amount")) {
                ictx.parseToStartTag(null, "Amount");
                amount = CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(obj.getAmount(), ictx);
                amount = CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(amount, ictx);
                ictx.parsePastStartTag(null, "Amount");
                amount = CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(amount, ictx);
                ictx.parsePastCurrentEndTag(null, "Amount");
                obj.setAmount(amount);
            } else {
                obj.setAmount((CurrencyAmountOptType)null);
            }
            ictx.popObject();
            return obj;
        }

        public static void JiBX_farelogix_ndc_marshalAttr_1_0(FiledFeeInfo obj, MarshallingContext ictx) throws JiBXException {
            ictx.pushObject(obj);
            if (obj.getBSRRate() != null) {
                // Java5DecimalConvert formats the BigDecimal for output, the counterpart of the
                // BigDecimal parse on read; it is skipped when the rate is null.
                ictx.attribute(0, "BSR_Rate", Java5DecimalConvert.serializeDecimal(obj.getBSRRate()));
            }
            ictx.popObject();
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(FiledFeeInfo obj, MarshallingContext ictx) throws JiBXException {
            CurrencyAmountOptType amount;
            
            ictx.pushObject(obj);
            
            // Element 0 of object 
            if (obj.getAmount() != null) {
                amount = obj.getAmount();
                ictx.startTagAttributes(0, "Amount");
                CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(amount, ictx);
                ictx.closeStartContent();
                CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(amount, ictx);
                ictx.endTag(0, "Amount");
            }
            ictx.popObject();
        }

        private CurrencyAmountOptType amount;

        private BigDecimal BSRRate;
    }

    /**
     * Two optional text children, Type then Description, with no attributes; both are kept
     * untrimmed.
     */
    public static class ProductCharacteristic implements Serializable {

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public static ProductCharacteristic JiBX_farelogix_ndc_newinstance_1_0(ProductCharacteristic instance, UnmarshallingContext ctx) throws JiBXException {
            if (instance == null) {
                instance = new ProductCharacteristic();
            }
            return instance;
        }

        public static ProductCharacteristic JiBX_farelogix_ndc_unmarshal_1_0(ProductCharacteristic obj, UnmarshallingContext ictx) throws JiBXException {
            String type;
            String description;
            
            ictx.pushTrackedObject(obj);
            
            // Element 0 of object 
            type = ictx.parseElementText(null, "Type", null);
            obj.setType(type);
            
            // Element 1 of object 
            description = ictx.parseElementText(null, "Description", null);
            obj.setDescription(description);
            ictx.popObject();
            return obj;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(ProductCharacteristic obj, MarshallingContext ictx) throws JiBXException {
            String type;
            String description;
            
            ictx.pushObject(obj);
            
            // Element 0 of object 
            if (obj.getType() != null) {
                type = obj.getType();
                ictx.element(0, "Type", type);
            }
            
            // Element 1 of object 
            if (obj.getDescription() != null) {
                description = obj.getDescription();
                ictx.element(0, "Description", description);
            }
            ictx.popObject();
        }

        private String type;

        private String description;
    }

    /**
     * Four optional children in the order Group, SubGroup, RFISC_DefinedType, ServiceType. Only
     * RFISC_DefinedType is structured; it is carried as a CodesetType with its own attributes and
     * content.
     */
    public static class AdditionalServicesInfo implements Serializable {

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public String getSubGroup() {
            return subGroup;
        }

        public void setSubGroup(String subGroup) {
            this.subGroup = subGroup;
        }

        public CodesetType getRFISCDefinedType() {
            return RFISCDefinedType;
        }

        public void setRFISCDefinedType(CodesetType RFISCDefinedType) {
            this.RFISCDefinedType = RFISCDefinedType;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public static AdditionalServicesInfo JiBX_farelogix_ndc_newinstance_1_0(AdditionalServicesInfo instance, UnmarshallingContext ctx) throws JiBXException {
            if (instance == null) {
                instance = new AdditionalServicesInfo();
            }
            return instance;
        }

        public static AdditionalServicesInfo JiBX_farelogix_ndc_unmarshal_1_0(AdditionalServicesInfo obj, UnmarshallingContext ictx) throws JiBXException {
            String group;
            String subGroup;
            CodesetType rfiscDefinedType;
            String serviceType;
            
            ictx.pushTrackedObject(obj);
            
            // Element 0 of object 
            group = ictx.parseElementText(null, "Group", null);
            obj.setGroup(group);
            
            // Element 1 of object 
            subGroup = ictx.parseElementText(null, "SubGroup", null);
            obj.setSubGroup(subGroup);
            
            // Element 2 of object 
            if (((IUnmarshallingContext)ictx).isAt(null, "RFISC_DefinedType")) {
                ictx.parseToStartTag(null, "RFISC_DefinedType");
                rfiscDefinedType = CodesetType.JiBX_farelogix_ndc_newinstance_1_0(obj.getRFISCDefinedType(), ictx);
                rfiscDefinedType = CodesetType.JiBX_farelogix_ndc_unmarshalAttr_1_0(rfiscDefinedType, ictx);
                ictx.parsePastStartTag(null, "RFISC_DefinedType");
                rfiscDefinedType = CodesetType.JiBX_farelogix_ndc_unmarshal_1_0(rfiscDefinedType, ictx);
                ictx.parsePastCurrentEndTag(null, "RFISC_DefinedType");
                obj.setRFISCDefinedType(rfiscDefinedType);
            } else {
                obj.setRFISCDefinedType((CodesetType)null);
            }
            
            // Element 3 of object 
            serviceType = ictx.parseElementText(null, "ServiceType", null);
            obj.setServiceType(serviceType);
            ictx.popObject();
            return obj;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(AdditionalServicesInfo obj, MarshallingContext ictx) throws JiBXException {
            String group;
            String subGroup;
            CodesetType rfiscDefinedType;
            String serviceType;
            
            ictx.pushObject(obj);
            
            // Element 0 of object 
            if (obj.getGroup() != null) {
                group = obj.getGroup();
                ictx.element(0, "Group", group);
            }
            
            // Element 1 of object 
            if (obj.getSubGroup() != null) {
                subGroup = obj.getSubGroup();
                ictx.element(0, "SubGroup", subGroup);
            }
            
            // Element 2 of object 
            if (obj.getRFISCDefinedType() != null) {
                rfiscDefinedType = obj.getRFISCDefinedType();
                ictx.startTagAttributes(0, "RFISC_DefinedType");
                CodesetType.JiBX_farelogix_ndc_marshalAttr_1_0(rfiscDefinedType, ictx);
                ictx.closeStartContent();
                CodesetType.JiBX_farelogix_ndc_marshal_1_0(rfiscDefinedType, ictx);
                ictx.endTag(0, "RFISC_DefinedType");
            }
            
            // Element 3 of object 
            if (obj.getServiceType() != null) {
                serviceType = obj.getServiceType();
                ictx.element(0, "ServiceType", serviceType);
            }
            ictx.popObject();
        }

        private String group;

        private String subGroup;

        private CodesetType RFISCDefinedType;

        private String serviceType;
    }

    /**
     * Optional Amount, UnitOfMeasureCode, Quantity and UnitOfMeasure in that order; Quantity is
     * the only value that gets parsed.
     */
    public static class ExcessBaggage implements Serializable {

        public CurrencyAmountOptType getAmount() {
            return amount;
        }

        public void setAmount(CurrencyAmountOptType amount) {
            this.amount = amount;
        }

        public String getUnitOfMeasureCode() {
            return unitOfMeasureCode;
        }

        public void setUnitOfMeasureCode(String unitOfMeasureCode) {
            this.unitOfMeasureCode = unitOfMeasureCode;
        }

        public BigDecimal getQuantity() {
            return quantity;
        }

        public void setQuantity(BigDecimal quantity) {
            this.quantity = quantity;
        }

        public String getUnitOfMeasure() {
            return unitOfMeasure;
        }

        public void setUnitOfMeasure(String unitOfMeasure) {
            this.unitOfMeasure = unitOfMeasure;
        }

        public static ExcessBaggage JiBX_farelogix_ndc_newinstance_1_0(ExcessBaggage instance, UnmarshallingContext ctx) throws JiBXException {
            if (instance == null) {
                instance = new ExcessBaggage();
            }
            return instance;
        }

        public static ExcessBaggage JiBX_farelogix_ndc_unmarshal_1_0(ExcessBaggage obj, UnmarshallingContext ictx) throws JiBXException {
            CurrencyAmountOptType amount;
            String unitOfMeasureCode;
            String quantityText;
            String unitOfMeasure;
            
            ictx.pushTrackedObject(obj);
            
            // Element 0 of object 
            if (((IUnmarshallingContext)ictx).isAt(null, "Amount")) {
                ictx.parseToStartTag(null, "Amount");
                amount = CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(obj.getAmount(), ictx);
                amount = CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(amount, ictx);
                ictx.parsePastStartTag(null, "Amount");
                amount = CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(amount, ictx);
                ictx.parsePastCurrentEndTag(null, "Amount");
                obj.setAmount(amount);
            } else {
                obj.setAmount((CurrencyAmountOptType)null);
            }
            
            // Element 1 of object 
            unitOfMeasureCode = ictx.parseElementText(null, "UnitOfMeasureCode", null);
            obj.setUnitOfMeasureCode(unitOfMeasureCode);
            
            // Element 2 of object 
            quantityText = WhitespaceConversions.trim(ictx.parseElementText(null, "Quantity", null));
            // Quantity is a BigDecimal, so a fractional value such as "2.5" is kept exactly; the
            // text is trimmed first, and an absent element leaves null.
            obj.setQuantity(quantityText == null ? null : new BigDecimal(quantityText));
            
            // Element 3 of object 
            unitOfMeasure = ictx.parseElementText(null, "UnitOfMeasure", null);
            obj.setUnitOfMeasure(unitOfMeasure);
            ictx.popObject();
            return obj;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(ExcessBaggage obj, MarshallingContext ictx) throws JiBXException {
            CurrencyAmountOptType amount;
            String unitOfMeasureCode;
            String unitOfMeasure;
            
            ictx.pushObject(obj);
            
            // Element 0 of object 
            if (obj.getAmount() != null) {
                amount = obj.getAmount();
                ictx.startTagAttributes(0, "Amount");
                CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(amount, ictx);
                ictx.closeStartContent();
                CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(amount, ictx);
                ictx.endTag(0, "Amount");
            }
            
            // Element 1 of object 
            if (obj.getUnitOfMeasureCode() != null) {
                unitOfMeasureCode = obj.getUnitOfMeasureCode();
                ictx.element(0, "UnitOfMeasureCode", unitOfMeasureCode);
            }
            
            // Element 2 of object 
            if (obj.getQuantity() != null) {
                // Quantity goes through Java5DecimalConvert, so its output format matches the one
                // used for BSR_Rate.
                ictx.element(0, "Quantity", Java5DecimalConvert.serializeDecimal(obj.getQuantity()));
            }
            
            // Element 3 of object 
            if (obj.getUnitOfMeasure() != null) {
                unitOfMeasure = obj.getUnitOfMeasure();
                ictx.element(0, "UnitOfMeasure", unitOfMeasure);
            }
            ictx.popObject();
        }

        private CurrencyAmountOptType amount;

        private String unitOfMeasureCode;

        private BigDecimal quantity;

        private String unitOfMeasure;
    }
}
