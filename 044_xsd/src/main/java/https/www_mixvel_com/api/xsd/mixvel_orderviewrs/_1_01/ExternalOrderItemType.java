/*
 * Binds an ExternalOrderItemType XML element to Java for JAXB. It holds fare details, remarks and
 * services, plus one owner code. The repeating children are lists that are created on first use
 * and have no setters, so callers fill them by adding to the list that a getter returns.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderviewrs._1_01;

import https.www_mixvel_com.api.xsd.mixvel._1_01.OwnerCodeType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes the fields directly, and propOrder fixes the order in
 * which the children are written when marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExternalOrderItemType", propOrder = {
    "fareDetail",
    "ownerCode",
    "remark",
    "service"
})
public class ExternalOrderItemType {

    @XmlElement(name = "FareDetail")
    protected List<FareDetailType> fareDetail;
    // The schema marks this field required, but nothing here checks it, so the field stays null
    // until it is set.
    @XmlElement(name = "OwnerCode", required = true)
    protected OwnerCodeType ownerCode;
    @XmlElement(name = "Remark")
    protected List<OfferRemarkType> remark;
    @XmlElement(name = "Service", required = true)
    protected List<ServiceType> service;

    public List<FareDetailType> getFareDetail() {
        if (fareDetail == null) {
            fareDetail = new ArrayList<FareDetailType>();
        }
        return this.fareDetail;
    }

    public OwnerCodeType getOwnerCode() {
        return ownerCode;
    }

    public void setOwnerCode(OwnerCodeType value) {
        this.ownerCode = value;
    }

    public List<OfferRemarkType> getRemark() {
        if (remark == null) {
            remark = new ArrayList<OfferRemarkType>();
        }
        return this.remark;
    }

    public List<ServiceType> getService() {
        if (service == null) {
            service = new ArrayList<ServiceType>();
        }
        return this.service;
    }

}
