/*
 * Wraps one required OrderItemVoucherUrl child of FileDescType. The getter returns null until
 * unmarshalling or the setter fills it, because the required flag is not checked here.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderviewrs._1_01;

import https.www_mixvel_com.api.xsd.mixvel._1_01.FileDescType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access, JAXB sets the field directly and bypasses the setter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrderItemVoucherUrlType", propOrder = {
    "orderItemVoucherUrl"
})
public class OrderItemVoucherUrlType {

    @XmlElement(name = "OrderItemVoucherUrl", required = true)
    protected FileDescType orderItemVoucherUrl;

    public FileDescType getOrderItemVoucherUrl() {
        return orderItemVoucherUrl;
    }

    public void setOrderItemVoucherUrl(FileDescType value) {
        this.orderItemVoucherUrl = value;
    }

}
