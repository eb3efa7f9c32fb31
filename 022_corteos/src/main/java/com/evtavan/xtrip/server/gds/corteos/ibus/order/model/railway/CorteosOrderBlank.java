/*
 * Holds one railway ticket blank from an order: transaction and blank ids, ticket number, amounts
 * with their NDS parts and rates, seat placement, status values, refund info and the passengers on
 * the blank. fromXML fills every field from one XML element, and CorteosOrderItem calls it for
 * each Blanks/OrderBlank child. This class in turn builds the refund info and each
 * CorteosPassenger by passing their constructor and fromXML to CorteosModelHelper.readObject. The
 * getters only read state, so nothing is set until fromXML runs.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.railway;

import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class CorteosOrderBlank {
    private Integer idTransaction;
    private Integer idBlank;
    private String ticketNumber;
    /**
     * The money values are BigDecimal, while the three NDS rates below are Double, so the amounts
     * keep their exact decimal digits and the rates are binary floating point.
     */
    private BigDecimal amount;
    private BigDecimal amountNDS;
    private BigDecimal serviceNDS;
    private BigDecimal commissionFeeNds;
    private Double tariffRateNds;
    private Double serviceRateNds;
    private Double commissionFeeRateNds;
    private String priceCathegory;
    private String placeString;
    private Integer eReg;
    private Integer rzhdStatus;
    private String placeTier;
    private String placeTierDescription;
    private Integer storey;
    private CorteosRefundInfo refundInfo;
    /**
     * A final list that getPassengers returns as the same instance; fromXML empties and refills
     * it.
     */
    private final List<CorteosPassenger>  passengers = new ArrayList<>();


    public Integer getIdTransaction() {
        return idTransaction;
    }

    public Integer getIdBlank() {
        return idBlank;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getAmountNDS() {
        return amountNDS;
    }

    public BigDecimal getServiceNDS() {
        return serviceNDS;
    }

    public BigDecimal getCommissionFeeNds() {
        return commissionFeeNds;
    }

    public Double getTariffRateNds() {
        return tariffRateNds;
    }

    public Double getServiceRateNds() {
        return serviceRateNds;
    }

    public Double getCommissionFeeRateNds() {
        return commissionFeeRateNds;
    }

    public String getPriceCathegory() {
        return priceCathegory;
    }

    public String getPlaceString() {
        return placeString;
    }

    public Integer getEReg() {
        return eReg;
    }

    public Integer getRzhdStatus() {
        return rzhdStatus;
    }

    public String getPlaceTier() {
        return placeTier;
    }

    public String getPlaceTierDescription() {
        return placeTierDescription;
    }

    public Integer getStorey() {
        return storey;
    }

    public CorteosRefundInfo getRefundInfo() {
        return refundInfo;
    }

    public List<CorteosPassenger> getPassengers() {
        return passengers;
    }
    /**
     * Reads nearly every field from an attribute. The exceptions are priceCathegory, which comes
     * from a PriceCathegory child element, and the refund info, which comes from an
     * OrderBlankRefundInfo child. A read that throws stops the method with the earlier fields
     * already replaced.
     */
    void fromXML(Element elm) throws Exception {
        idTransaction = XHelper.readInt(elm, "@id_Transaction");
        idBlank = XHelper.readInt(elm, "@id_Blank");
        ticketNumber = CorteosModelHelper.readString(elm, "@TicketNumber");
        amount = XHelper.readBigDecimal(elm, "@Amount");
        amountNDS = XHelper.readBigDecimal(elm, "@AmountNDS");
        serviceNDS = XHelper.readBigDecimal(elm, "@ServiceNDS");
        commissionFeeNds = XHelper.readBigDecimal(elm, "@CommissionFeeNds");
        tariffRateNds = XHelper.readDouble(elm, "@TariffRateNds");
        serviceRateNds = XHelper.readDouble(elm, "@ServiceRateNds");
        commissionFeeRateNds = XHelper.readDouble(elm, "@CommissionFeeRateNds");
        priceCathegory = CorteosModelHelper.readString(elm, "PriceCathegory");
        placeString = CorteosModelHelper.readString(elm, "@PlaceString");
        eReg = XHelper.readInt(elm, "@EReg");
        rzhdStatus = XHelper.readInt(elm, "@RzhdStatus");
        placeTier = CorteosModelHelper.readString(elm, "@PlaceTier");
        placeTierDescription = CorteosModelHelper.readString(elm, "@PlaceTierDescription");
        storey = XHelper.readInt(elm, "@Storey");
        refundInfo = CorteosModelHelper.readObject(elm, "OrderBlankRefundInfo", CorteosRefundInfo::new, CorteosRefundInfo::fromXML);
        // Clearing before the loop makes a repeated parse replace the passengers. A null result
        // from readObject is left out, so the list holds at most one passenger per
        // OrderBlankPassenger element, in document order.
        passengers.clear();
        for (var el : XmlUtil.getElements(elm, "Passengers/OrderBlankPassenger")) {
            final var obj = CorteosModelHelper.readObject(el, ".", CorteosPassenger::new, CorteosPassenger::fromXML);
            if (obj != null) {
                passengers.add(obj);
            }
        }
    }
}
