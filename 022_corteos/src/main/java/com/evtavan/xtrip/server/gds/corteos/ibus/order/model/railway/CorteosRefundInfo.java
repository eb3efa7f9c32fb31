/*
 * Holds refund details of a railway order read from one XML element: fromXML fills every field and
 * the getters expose them, with no setters. Strings and the refund timestamp are read through
 * CorteosModelHelper, while the integer and numeric values are read through XHelper. The object
 * stays empty until code in the same package calls fromXML.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.railway;

import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.math.BigDecimal;
import java.util.Date;

import org.w3c.dom.Element;

public class CorteosRefundInfo {

    private String stan;

    private String idRefundTransaction;

    private Integer idRefundBlank;

    private Date refundDate;

    private BigDecimal amount;

    /**
     * Stored as a Double, unlike the money amounts around it, which are BigDecimal, so it carries
     * binary floating-point precision rather than exact decimals.
     */
    private Double reclamationCollectRateNds;

    private BigDecimal tariffReturnNds;

    private BigDecimal serviceReturnNds;

    private BigDecimal commissionFeeReturnNds;

    private BigDecimal reclamationCollectReturnNds;

    public String getStan() {
        return stan;
    }

    public String getIdRefundTransaction() {
        return idRefundTransaction;
    }

    public Integer getIdRefundBlank() {
        return idRefundBlank;
    }

    public Date getRefundDate() {
        return refundDate;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public Double getReclamationCollectRateNds() {
        return reclamationCollectRateNds;
    }

    public BigDecimal getTariffReturnNds() {
        return tariffReturnNds;
    }

    public BigDecimal getServiceReturnNds() {
        return serviceReturnNds;
    }

    public BigDecimal getCommissionFeeReturnNds() {
        return commissionFeeReturnNds;
    }

    public BigDecimal getReclamationCollectReturnNds() {
        return reclamationCollectReturnNds;
    }

    /**
     * Every path starts with @, so all ten values are attributes of elm itself and no child
     * element is read. Each call assigns every field again, so an instance reused for a second
     * element keeps nothing from the first.
     */
    void fromXML(Element elm) throws Exception {
        stan = CorteosModelHelper.readString(elm, "@Stan");
        idRefundTransaction = CorteosModelHelper.readString(elm, "@id_RefundTransaction");
        idRefundBlank = XHelper.readInt(elm, "@id_RefundBlank");
        refundDate = CorteosModelHelper.readDateTime(elm, "@RefundDate");
        amount = XHelper.readBigDecimal(elm, "@Amount");
        reclamationCollectRateNds = XHelper.readDouble(elm, "@ReclamationCollectRateNds");
        tariffReturnNds = XHelper.readBigDecimal(elm, "@TariffReturnNds");
        serviceReturnNds = XHelper.readBigDecimal(elm, "@ServiceReturnNds");
        commissionFeeReturnNds = XHelper.readBigDecimal(elm, "@CommissionFeeReturnNds");
        reclamationCollectReturnNds = XHelper.readBigDecimal(elm, "@ReclamationCollectReturnNds");
    }
}
