/*
 * Carries one coupon's history entry (number, current and previous status, settlement code,
 * timestamp, sold, current and checked-in airline details, and a party) and maps it to and from
 * XML through JiBX static hooks. Reading fills the object from newinstance with each child in a
 * fixed order, and optional children that are absent stay null. Writing keeps the same order and
 * skips null fields, except Party. SoldAirlineInfo is handled inline, with CouponSoldAirlineType
 * supplying its attributes and content, while the other nested types use marshallers looked up by
 * class name.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigInteger;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.JodaConvert;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.joda.time.DateTime;

public class HistoryCouponInfoType implements Serializable {
    /** Field couponNumber */
    private BigInteger couponNumber;

    /** Field status */
    private String status;

    /** Field prevStatus */
    private String prevStatus;

    /** Field settlementAuthCode */
    private String settlementAuthCode;

    /** Field transactionTimeStamp */
    private DateTime transactionTimeStamp;

    /** Field soldAirlineInfo */
    private CouponSoldAirlineType soldAirlineInfo;

    /** Field currentAirlineInfo */
    private CurrentAirlineInfo currentAirlineInfo;

    /** Field checkedInAirlineInfo */
    private CheckedInAirlineInfo checkedInAirlineInfo;

    /** Field party */
    private MsgPartiesType party;

    /** JiBX binding factory list */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /** Get CouponNumber. */
    public BigInteger getCouponNumber() {
        return couponNumber;
    }

    /** Set CouponNumber. */
    public void setCouponNumber(BigInteger couponNumber) {
        this.couponNumber = couponNumber;
    }

    /** Get Status. */
    public String getStatus() {
        return status;
    }

    /** Set Status. */
    public void setStatus(String status) {
        this.status = status;
    }

    /** Get PrevStatus. */
    public String getPrevStatus() {
        return prevStatus;
    }

    /** Set PrevStatus. */
    public void setPrevStatus(String prevStatus) {
        this.prevStatus = prevStatus;
    }

    /** Get SettlementAuthCode. */
    public String getSettlementAuthCode() {
        return settlementAuthCode;
    }

    /** Set SettlementAuthCode. */
    public void setSettlementAuthCode(String settlementAuthCode) {
        this.settlementAuthCode = settlementAuthCode;
    }

    /** Get TransactionTimeStamp. */
    public DateTime getTransactionTimeStamp() {
        return transactionTimeStamp;
    }

    /** Set TransactionTimeStamp. */
    public void setTransactionTimeStamp(DateTime transactionTimeStamp) {
        this.transactionTimeStamp = transactionTimeStamp;
    }

    /** Get SoldAirlineInfo. */
    public CouponSoldAirlineType getSoldAirlineInfo() {
        return soldAirlineInfo;
    }

    /** Set SoldAirlineInfo. */
    public void setSoldAirlineInfo(CouponSoldAirlineType soldAirlineInfo) {
        this.soldAirlineInfo = soldAirlineInfo;
    }

    /** Get CurrentAirlineInfo. */
    public CurrentAirlineInfo getCurrentAirlineInfo() {
        return currentAirlineInfo;
    }

    /** Set CurrentAirlineInfo. */
    public void setCurrentAirlineInfo(CurrentAirlineInfo currentAirlineInfo) {
        this.currentAirlineInfo = currentAirlineInfo;
    }

    /** Get CheckedInAirlineInfo. */
    public CheckedInAirlineInfo getCheckedInAirlineInfo() {
        return checkedInAirlineInfo;
    }

    /** Set CheckedInAirlineInfo. */
    public void setCheckedInAirlineInfo(CheckedInAirlineInfo checkedInAirlineInfo) {
        this.checkedInAirlineInfo = checkedInAirlineInfo;
    }

    /** Get Party. */
    public MsgPartiesType getParty() {
        return party;
    }

    /** Set Party. */
    public void setParty(MsgPartiesType party) {
        this.party = party;
    }

    /** JiBX newinstance 1_0 method */
    public static HistoryCouponInfoType JiBX_farelogix_ndc_newinstance_1_0(HistoryCouponInfoType ibvalue,
        UnmarshallingContext ictx) throws JiBXException {
        // Reuses the caller's instance and creates a new one only for null, so reading can update
        // an existing object in place.
        if (ibvalue == null) {
            ibvalue = new HistoryCouponInfoType();
        }
        return ibvalue;
    }

    /** JiBX test 1_0 method */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ictx) throws JiBXException {
        // True when the parser is on any element that can start this type's content; every child
        // before the party is optional in unmarshal, so each one is a valid first element.
        return ictx.isAt(null, "CouponNumber") || ictx.isAt(null, "Status") ||
            ictx.isAt(null, "PrevStatus") || ictx.isAt(null, "SettlementAuthCode") ||
            ictx.isAt(null, "TransactionTimeStamp") || ((IUnmarshallingContext)ictx).isAt(null,
            "SoldAirlineInfo") ||
            ((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.CurrentAirlineInfo").
            isPresent(ictx) ||
            ((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.CheckedInAirlineInfo").
            isPresent(ictx) ||
            ((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.MsgPartiesType").
            isPresent(ictx);
    }

    /** JiBX unmarshal 1_0 method */
    public static HistoryCouponInfoType JiBX_farelogix_ndc_unmarshal_1_0(HistoryCouponInfoType ibvalue,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(ibvalue);
        String value1 = ictx.parseElementText(null, "CouponNumber", null);
        // Trimming comes first because the BigInteger constructor rejects spaces: " 42 " becomes
        // "42" and parses to 42, while text such as "4x" throws NumberFormatException.
        value1 = WhitespaceConversions.trim(value1);
        ibvalue.setCouponNumber(value1 == null ? null : new BigInteger(value1));
        // Status, PrevStatus and SettlementAuthCode are kept as raw text, and each is null when
        // its element is missing.
        ibvalue.setStatus(ictx.parseElementText(null, "Status", null));
        ibvalue.setPrevStatus(ictx.parseElementText(null, "PrevStatus", null));
        ibvalue.setSettlementAuthCode(ictx.parseElementText(null, "SettlementAuthCode", null));
        String value2 = ictx.parseElementText(null, "TransactionTimeStamp", null);
        value2 = WhitespaceConversions.trim(value2);
        // The timestamp is parsed with JodaConvert's zoned date-time conversion, the counterpart
        // of serializeZonedDateTime in marshal.
        ibvalue.setTransactionTimeStamp(value2 == null ? null : JodaConvert.deserializeZonedDateTime(value2));
        // SoldAirlineInfo is read inline: parseToStartTag stops on the start tag so
        // CouponSoldAirlineType can read its attributes, parsePastStartTag moves into the content,
        // and parsePastCurrentEndTag consumes the closing tag. Changing this order would read from
        // the wrong position.
        if (((IUnmarshallingContext)ictx).isAt(null, "SoldAirlineInfo")) {
            ictx.parseToStartTag(null, "SoldAirlineInfo");
            ibvalue.setSoldAirlineInfo(CouponSoldAirlineType.JiBX_farelogix_ndc_unmarshalAttr_1_0
                (CouponSoldAirlineType.JiBX_farelogix_ndc_newinstance_1_0(
                ibvalue.getSoldAirlineInfo(), ictx), ictx));
            ictx.parsePastStartTag(null, "SoldAirlineInfo");
            ibvalue.setSoldAirlineInfo(CouponSoldAirlineType.JiBX_farelogix_ndc_unmarshal_1_0(
                ibvalue.getSoldAirlineInfo(), ictx));
            ictx.parsePastCurrentEndTag(null, "SoldAirlineInfo");
        } else {
            // A missing SoldAirlineInfo element clears any value held before rather than keeping
            // it.
            ibvalue.setSoldAirlineInfo((CouponSoldAirlineType)null);
        }
        // Current and checked-in airline info are optional: each unmarshaller first checks that
        // the parser is on its element, and otherwise the field is set to null.
        ibvalue.setCurrentAirlineInfo((!((IUnmarshallingContext)ictx).
            getUnmarshaller("com.evtavan.farelogix.ndc.CurrentAirlineInfo").isPresent(ictx) ? null
            : (CurrentAirlineInfo)((IUnmarshallingContext)ictx).
            getUnmarshaller("com.evtavan.farelogix.ndc.CurrentAirlineInfo").unmarshal(
            ibvalue.getCurrentAirlineInfo(), ictx)));
        ibvalue.setCheckedInAirlineInfo((!((IUnmarshallingContext)ictx).
            getUnmarshaller("com.evtavan.farelogix.ndc.CheckedInAirlineInfo").isPresent(ictx) ? null
            : (CheckedInAirlineInfo)((IUnmarshallingContext)ictx).
            getUnmarshaller("com.evtavan.farelogix.ndc.CheckedInAirlineInfo").unmarshal(
            ibvalue.getCheckedInAirlineInfo(), ictx)));
        // The party read has no presence check, so its unmarshaller is always called at this point
        // in the content.
        ibvalue.setParty((MsgPartiesType)((IUnmarshallingContext)ictx).
            getUnmarshaller("com.evtavan.farelogix.ndc.MsgPartiesType").unmarshal(ibvalue.getParty(),
            ictx));
        ictx.popObject();
        return ibvalue;
    }

    /** JiBX marshal 1_0 method */
    public static void JiBX_farelogix_ndc_marshal_1_0(HistoryCouponInfoType ibvalue,
        MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(ibvalue);
        // Each element call returns the context for the next call, and a null field passes the
        // previous context through, so its element is left out. For example, with Status null,
        // ibmcont6 is ibmcont5 and the output goes from CouponNumber straight to PrevStatus.
        MarshallingContext ibmcont5 = (ibvalue.getCouponNumber() == null ? ictx :
            ictx.element(0, "CouponNumber", ibvalue.getCouponNumber().toString()));
        MarshallingContext ibmcont6 = (ibvalue.getStatus() == null ? ibmcont5 :
            ibmcont5.element(0, "Status", ibvalue.getStatus()));
        MarshallingContext ibmcont7 = (ibvalue.getPrevStatus() == null ? ibmcont6 :
            ibmcont6.element(0, "PrevStatus", ibvalue.getPrevStatus()));
        MarshallingContext ibmcont8 = (ibvalue.getSettlementAuthCode() == null ? ibmcont7 :
            ibmcont7.element(0, "SettlementAuthCode", ibvalue.getSettlementAuthCode()));
        ibmcont8 = (ibvalue.getTransactionTimeStamp() == null ? ibmcont8 :
            ibmcont8.element(0, "TransactionTimeStamp", JodaConvert.
            serializeZonedDateTime(ibvalue.getTransactionTimeStamp())));
        if (ibvalue.getSoldAirlineInfo() != null) {
            CouponSoldAirlineType iCouponSoldAirlineType9 = ibvalue.getSoldAirlineInfo();
            // Attributes must be written while the start tag is open: startTagAttributes opens it,
            // marshalAttr adds the attributes, and closeStartContent ends the tag before the
            // content is written and the element is closed.
            ictx.startTagAttributes(0, "SoldAirlineInfo");
            CouponSoldAirlineType.JiBX_farelogix_ndc_marshalAttr_1_0(iCouponSoldAirlineType9, ictx);
            ictx.closeStartContent();
            CouponSoldAirlineType.JiBX_farelogix_ndc_marshal_1_0(iCouponSoldAirlineType9, ictx);
            ictx.endTag(0, "SoldAirlineInfo");
        }
        // Current and checked-in info are written only when set, which mirrors the isPresent
        // checks in unmarshal.
        if (ibvalue.getCurrentAirlineInfo() != null) {
            CurrentAirlineInfo currentAirlineInfo10 = ibvalue.getCurrentAirlineInfo();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.CurrentAirlineInfo").
                marshal(currentAirlineInfo10, ictx);
        }
        if (ibvalue.getCheckedInAirlineInfo() != null) {
            CheckedInAirlineInfo checkedInAirlineInfo11 = ibvalue.getCheckedInAirlineInfo();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.CheckedInAirlineInfo").
                marshal(checkedInAirlineInfo11, ictx);
        }
        // Party goes to its marshaller without a null check, matching the unconditional read in
        // unmarshal.
        MsgPartiesType iMsgPartiesType12 = ibvalue.getParty();
        ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.MsgPartiesType").
            marshal(iMsgPartiesType12, ictx);
        ictx.popObject();
    }
}
