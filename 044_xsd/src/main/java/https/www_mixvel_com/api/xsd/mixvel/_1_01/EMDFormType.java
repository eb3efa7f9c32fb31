package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EMDFormType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="EMDFormType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="IssuePlace" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}IssuePlaceType" minOccurs="0"/>
 *         &lt;element name="OrgIssued" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="EMDNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="IssueDate" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="IssDate" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="TourCodeType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ConjTicksType" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}ConjTicksTypeType" minOccurs="0"/>
 *         &lt;element name="EndorsType" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}EndorsTypeType" minOccurs="0"/>
 *         &lt;element name="IndividualName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="IdentityDocType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="PTAInfo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="RFISCType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="RFISCRetTAX" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="RFISCAgnTAX" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ConjInfo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="EMD990" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="RFISCText" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="SummaryText" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CurCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Summary" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CurConv" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="TaxEquivPd" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="TaxEMD" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="TaxOth" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="TotalAmount" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="PaymentProcessingSummary" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="EMDTo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="SegmentsType" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}SegmentsTypeType" minOccurs="0"/>
 *         &lt;element name="RetSegmentType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="BookingData" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="RemarkText" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="QRCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EMDFormType", propOrder = {
        "issuePlace",
        "orgIssued",
        "emdNumber",
        "issueDate",
        "issDate",
        "tourCodeType",
        "conjTicksType",
        "endorsType",
        "individualName",
        "identityDocType",
        "ptaInfo",
        "rfiscType",
        "rfiscRetTAX",
        "rfiscAgnTAX",
        "conjInfo",
        "emd990",
        "rfiscText",
        "summaryText",
        "curCode",
        "summary",
        "curConv",
        "taxEquivPd",
        "taxEMD",
        "taxOth",
        "totalAmount",
        "paymentProcessingSummary",
        "emdTo",
        "segmentsType",
        "retSegmentType",
        "bookingData",
        "remarkText",
        "qrCode"
})
@SuppressWarnings("checkstyle:VisibilityModifier")
public class EMDFormType {

    // Fields must stay in the propOrder order, because the schema sequence fixes the element order
    // for all 32 optional children.
    @XmlElement(name = "IssuePlace")
    protected IssuePlaceType issuePlace;
    @XmlElement(name = "OrgIssued")
    protected String orgIssued;
    // The field name is lower case while the XML name and accessors use EMDNumber. The explicit
    // element name keeps the mapping from depending on the field name.
    @XmlElement(name = "EMDNumber")
    protected String emdNumber;
    // Kept as free text, so no date format is checked on read or write.
    @XmlElement(name = "IssueDate")
    protected String issueDate;
    // A separate element from IssueDate. Both may be present and are not compared or reconciled.
    @XmlElement(name = "IssDate")
    protected String issDate;
    @XmlElement(name = "TourCodeType")
    protected String tourCodeType;
    @XmlElement(name = "ConjTicksType")
    protected ConjTicksTypeType conjTicksType;
    @XmlElement(name = "EndorsType")
    protected EndorsTypeType endorsType;
    @XmlElement(name = "IndividualName")
    protected String individualName;
    @XmlElement(name = "IdentityDocType")
    protected String identityDocType;
    // The element name PTAInfo is given explicitly because the field name differs in case.
    @XmlElement(name = "PTAInfo")
    protected String ptaInfo;
    @XmlElement(name = "RFISCType")
    protected String rfiscType;
    // Upper-case parts of the XML name stay fixed through the explicit name attribute, whatever
    // the field is called.
    @XmlElement(name = "RFISCRetTAX")
    protected String rfiscRetTAX;
    @XmlElement(name = "RFISCAgnTAX")
    protected String rfiscAgnTAX;
    @XmlElement(name = "ConjInfo")
    protected String conjInfo;
    // Element name EMD990 is kept exactly as written. The digits are part of the name.
    @XmlElement(name = "EMD990")
    protected String emd990;
    @XmlElement(name = "RFISCText")
    protected String rfiscText;
    @XmlElement(name = "SummaryText")
    protected String summaryText;
    @XmlElement(name = "CurCode")
    protected String curCode;
    // Amount-like fields in this class are plain strings, so no number or currency is parsed or
    // checked here.
    @XmlElement(name = "Summary")
    protected String summary;
    @XmlElement(name = "CurConv")
    protected String curConv;
    @XmlElement(name = "TaxEquivPd")
    protected String taxEquivPd;
    @XmlElement(name = "TaxEMD")
    protected String taxEMD;
    @XmlElement(name = "TaxOth")
    protected String taxOth;
    // Kept as text, so it is not checked against Summary or the tax fields.
    @XmlElement(name = "TotalAmount")
    protected String totalAmount;
    @XmlElement(name = "PaymentProcessingSummary")
    protected String paymentProcessingSummary;
    @XmlElement(name = "EMDTo")
    protected String emdTo;
    @XmlElement(name = "SegmentsType")
    protected SegmentsTypeType segmentsType;
    @XmlElement(name = "RetSegmentType")
    protected String retSegmentType;
    @XmlElement(name = "BookingData")
    protected String bookingData;
    @XmlElement(name = "RemarkText")
    protected String remarkText;
    // Stored verbatim as a string and not decoded here.
    @XmlElement(name = "QRCode")
    protected String qrCode;

    /**
     * Gets the value of the issuePlace property.
     *
     * @return
     *     possible object is
     *     {@link IssuePlaceType }
     *
     */
    public IssuePlaceType getIssuePlace() {
        return issuePlace;
    }

    /**
     * Sets the value of the issuePlace property.
     *
     * @param value
     *     allowed object is
     *     {@link IssuePlaceType }
     *
     */
    public void setIssuePlace(IssuePlaceType value) {
        this.issuePlace = value;
    }

    /**
     * Gets the value of the orgIssued property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOrgIssued() {
        return orgIssued;
    }

    /**
     * Sets the value of the orgIssued property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOrgIssued(String value) {
        this.orgIssued = value;
    }

    /**
     * Gets the value of the emdNumber property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getEMDNumber() {
        return emdNumber;
    }

    /**
     * Sets the value of the emdNumber property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setEMDNumber(String value) {
        this.emdNumber = value;
    }

    /**
     * Gets the value of the issueDate property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getIssueDate() {
        return issueDate;
    }

    /**
     * Sets the value of the issueDate property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setIssueDate(String value) {
        this.issueDate = value;
    }

    /**
     * Gets the value of the issDate property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getIssDate() {
        return issDate;
    }

    /**
     * Sets the value of the issDate property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setIssDate(String value) {
        this.issDate = value;
    }

    /**
     * Gets the value of the tourCodeType property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTourCodeType() {
        return tourCodeType;
    }

    /**
     * Sets the value of the tourCodeType property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTourCodeType(String value) {
        this.tourCodeType = value;
    }

    /**
     * Gets the value of the conjTicksType property.
     *
     * @return
     *     possible object is
     *     {@link ConjTicksTypeType }
     *
     */
    public ConjTicksTypeType getConjTicksType() {
        return conjTicksType;
    }

    /**
     * Sets the value of the conjTicksType property.
     *
     * @param value
     *     allowed object is
     *     {@link ConjTicksTypeType }
     *
     */
    public void setConjTicksType(ConjTicksTypeType value) {
        this.conjTicksType = value;
    }

    /**
     * Gets the value of the endorsType property.
     *
     * @return
     *     possible object is
     *     {@link EndorsTypeType }
     *
     */
    public EndorsTypeType getEndorsType() {
        return endorsType;
    }

    /**
     * Sets the value of the endorsType property.
     *
     * @param value
     *     allowed object is
     *     {@link EndorsTypeType }
     *
     */
    public void setEndorsType(EndorsTypeType value) {
        this.endorsType = value;
    }

    /**
     * Gets the value of the individualName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getIndividualName() {
        return individualName;
    }

    /**
     * Sets the value of the individualName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setIndividualName(String value) {
        this.individualName = value;
    }

    /**
     * Gets the value of the identityDocType property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getIdentityDocType() {
        return identityDocType;
    }

    /**
     * Sets the value of the identityDocType property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setIdentityDocType(String value) {
        this.identityDocType = value;
    }

    /**
     * Gets the value of the ptaInfo property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPTAInfo() {
        // Accessor names follow the XML capitalisation, for example getPTAInfo, not the field
        // name.
        return ptaInfo;
    }

    /**
     * Sets the value of the ptaInfo property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPTAInfo(String value) {
        this.ptaInfo = value;
    }

    /**
     * Gets the value of the rfiscType property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRFISCType() {
        return rfiscType;
    }

    /**
     * Sets the value of the rfiscType property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRFISCType(String value) {
        this.rfiscType = value;
    }

    /**
     * Gets the value of the rfiscRetTAX property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRFISCRetTAX() {
        return rfiscRetTAX;
    }

    /**
     * Sets the value of the rfiscRetTAX property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRFISCRetTAX(String value) {
        this.rfiscRetTAX = value;
    }

    /**
     * Gets the value of the rfiscAgnTAX property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRFISCAgnTAX() {
        return rfiscAgnTAX;
    }

    /**
     * Sets the value of the rfiscAgnTAX property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRFISCAgnTAX(String value) {
        this.rfiscAgnTAX = value;
    }

    /**
     * Gets the value of the conjInfo property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getConjInfo() {
        return conjInfo;
    }

    /**
     * Sets the value of the conjInfo property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setConjInfo(String value) {
        this.conjInfo = value;
    }

    /**
     * Gets the value of the emd990 property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getEMD990() {
        // Returns null when EMD990 was absent, as with every element in this class.
        return emd990;
    }

    /**
     * Sets the value of the emd990 property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setEMD990(String value) {
        this.emd990 = value;
    }

    /**
     * Gets the value of the rfiscText property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRFISCText() {
        return rfiscText;
    }

    /**
     * Sets the value of the rfiscText property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRFISCText(String value) {
        this.rfiscText = value;
    }

    /**
     * Gets the value of the summaryText property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSummaryText() {
        return summaryText;
    }

    /**
     * Sets the value of the summaryText property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSummaryText(String value) {
        this.summaryText = value;
    }

    /**
     * Gets the value of the curCode property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCurCode() {
        return curCode;
    }

    /**
     * Sets the value of the curCode property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCurCode(String value) {
        this.curCode = value;
    }

    /**
     * Gets the value of the summary property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSummary() {
        return summary;
    }

    /**
     * Sets the value of the summary property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSummary(String value) {
        this.summary = value;
    }

    /**
     * Gets the value of the curConv property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCurConv() {
        return curConv;
    }

    /**
     * Sets the value of the curConv property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCurConv(String value) {
        this.curConv = value;
    }

    /**
     * Gets the value of the taxEquivPd property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTaxEquivPd() {
        return taxEquivPd;
    }

    /**
     * Sets the value of the taxEquivPd property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTaxEquivPd(String value) {
        this.taxEquivPd = value;
    }

    /**
     * Gets the value of the taxEMD property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTaxEMD() {
        return taxEMD;
    }

    /**
     * Sets the value of the taxEMD property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTaxEMD(String value) {
        this.taxEMD = value;
    }

    /**
     * Gets the value of the taxOth property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTaxOth() {
        return taxOth;
    }

    /**
     * Sets the value of the taxOth property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTaxOth(String value) {
        this.taxOth = value;
    }

    /**
     * Gets the value of the totalAmount property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTotalAmount() {
        return totalAmount;
    }

    /**
     * Sets the value of the totalAmount property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTotalAmount(String value) {
        // No parsing is done, so a value such as "100.00" stays exactly as given.
        this.totalAmount = value;
    }

    /**
     * Gets the value of the paymentProcessingSummary property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPaymentProcessingSummary() {
        return paymentProcessingSummary;
    }

    /**
     * Sets the value of the paymentProcessingSummary property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPaymentProcessingSummary(String value) {
        this.paymentProcessingSummary = value;
    }

    /**
     * Gets the value of the emdTo property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getEMDTo() {
        return emdTo;
    }

    /**
     * Sets the value of the emdTo property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setEMDTo(String value) {
        this.emdTo = value;
    }

    /**
     * Gets the value of the segmentsType property.
     *
     * @return
     *     possible object is
     *     {@link SegmentsTypeType }
     *
     */
    public SegmentsTypeType getSegmentsType() {
        return segmentsType;
    }

    /**
     * Sets the value of the segmentsType property.
     *
     * @param value
     *     allowed object is
     *     {@link SegmentsTypeType }
     *
     */
    public void setSegmentsType(SegmentsTypeType value) {
        this.segmentsType = value;
    }

    /**
     * Gets the value of the retSegmentType property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRetSegmentType() {
        return retSegmentType;
    }

    /**
     * Sets the value of the retSegmentType property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRetSegmentType(String value) {
        this.retSegmentType = value;
    }

    /**
     * Gets the value of the bookingData property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getBookingData() {
        return bookingData;
    }

    /**
     * Sets the value of the bookingData property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setBookingData(String value) {
        this.bookingData = value;
    }

    /**
     * Gets the value of the remarkText property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRemarkText() {
        return remarkText;
    }

    /**
     * Sets the value of the remarkText property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRemarkText(String value) {
        this.remarkText = value;
    }

    /**
     * Gets the value of the qrCode property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getQRCode() {
        return qrCode;
    }

    /**
     * Sets the value of the qrCode property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setQRCode(String value) {
        // Null removes the QRCode element from the output.
        this.qrCode = value;
    }

}
