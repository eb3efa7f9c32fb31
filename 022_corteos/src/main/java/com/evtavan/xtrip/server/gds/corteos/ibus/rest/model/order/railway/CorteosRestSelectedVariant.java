/*
 * Holds one selected railway variant from an order response: train numbers and name, route
 * endpoints, departure and arrival times, fare and service class, tax and per-passenger amounts, a
 * set of flags, and its CorteosRestTransaction entries. The public fromXML fills every scalar
 * field from the given element. It then rebuilds the transaction list from
 * Transactions/Transaction, handing each entry to CorteosRestTransaction.fromXML, which fills that
 * transaction's CorteosRestBlank list in turn. The result is a three-level tree: variant,
 * transactions, blanks.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.railway;

import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Element;

public class CorteosRestSelectedVariant {

    private String trainNumberForCustomer;
    private String realTrainNumber;
    private String trainName;
    private Boolean doubleSeatsPrice;
    private Boolean quadroSitsPrice;
    private String origin;
    private String from;
    private String fromName;
    private String destination;
    private String to;
    private String toName;
    private Date date;
    private Date dateArrive;
    /**
     * dateType through localDate, and arrivalDateType through localArrivalDate, are read in
     * fromXML with paths of the form UfsDateContainer@Name rather than from direct children of the
     * variant element.
     */
    private Integer dateType;
    private Date dateOffset;
    private Date localDate;
    private Date arrivalDate;
    private Integer arrivalDateType;
    private Date arrivalDateOffset;
    private Date localArrivalDate;
    private String fareName;
    private String serviceClass;
    private String internationalServiceClass;
    private String servicesDescription;
    private BigDecimal tax;
    private BigDecimal onePaxServiceFee;
    private BigDecimal onePaxMinimumPrice;
    private Boolean isGendered;
    private String directionGroup;
    private String carrier;
    /**
     * Unlike the other Date fields, which use readDateTime, duration is read with
     * CorteosModelHelper.readTime.
     */
    private Date duration;
    private Boolean isTwoStorey;
    private String categoryTrain;
    private Boolean eReg;
    private String additionalServicesDescription;
    private Boolean isSuburbanTrain;

    /**
     * Created once and final, so fromXML clears and refills this list instead of replacing it. A
     * list reference taken earlier stays attached to this object across later fromXML calls.
     */
    private final List<CorteosRestTransaction> transactions = new ArrayList<>();

    public String getTrainNumberForCustomer() {
        return trainNumberForCustomer;
    }

    public String getRealTrainNumber() {
        return realTrainNumber;
    }

    public String getTrainName() {
        return trainName;
    }

    public Boolean getDoubleSeatsPrice() {
        return doubleSeatsPrice;
    }

    public Boolean getQuadroSitsPrice() {
        return quadroSitsPrice;
    }

    public String getOrigin() {
        return origin;
    }

    public String getFrom() {
        return from;
    }

    public String getFromName() {
        return fromName;
    }

    public String getDestination() {
        return destination;
    }

    public String getTo() {
        return to;
    }

    public String getToName() {
        return toName;
    }

    public Date getDate() {
        return date;
    }

    public Date getDateArrive() {
        return dateArrive;
    }

    public Integer getDateType() {
        return dateType;
    }

    public Date getDateOffset() {
        return dateOffset;
    }

    public Date getLocalDate() {
        return localDate;
    }

    public Date getArrivalDate() {
        return arrivalDate;
    }

    public Integer getArrivalDateType() {
        return arrivalDateType;
    }

    public Date getArrivalDateOffset() {
        return arrivalDateOffset;
    }

    public Date getLocalArrivalDate() {
        return localArrivalDate;
    }

    public String getFareName() {
        return fareName;
    }

    public String getServiceClass() {
        return serviceClass;
    }

    public String getInternationalServiceClass() {
        return internationalServiceClass;
    }

    public String getServicesDescription() {
        return servicesDescription;
    }

    public BigDecimal getTax() {
        return tax;
    }

    public BigDecimal getOnePaxServiceFee() {
        return onePaxServiceFee;
    }

    public BigDecimal getOnePaxMinimumPrice() {
        return onePaxMinimumPrice;
    }

    /**
     * Returns isGendered. Like getTwoStorey and getSuburbanTrain, the getter name drops the "is"
     * prefix of the field.
     */
    public Boolean getGendered() {
        return isGendered;
    }

    public String getDirectionGroup() {
        return directionGroup;
    }

    public String getCarrier() {
        return carrier;
    }

    public Date getDuration() {
        return duration;
    }

    public Boolean getTwoStorey() {
        return isTwoStorey;
    }

    public String getCategoryTrain() {
        return categoryTrain;
    }

    public Boolean getEReg() {
        return eReg;
    }

    public String getAdditionalServicesDescription() {
        return additionalServicesDescription;
    }

    public Boolean getSuburbanTrain() {
        return isSuburbanTrain;
    }

    /**
     * Returns the internal list itself, not a copy, so any change a caller makes to it changes
     * this variant's transactions.
     */
    public List<CorteosRestTransaction> getTransactions() {
        return transactions;
    }

    /**
     * Overwrites every scalar field from elm in order, so values from a previous call never
     * survive. Booleans and integers go through XHelper. Strings, dates, times and decimals go
     * through CorteosModelHelper.
     */
    public void fromXML(Element elm) throws Exception {
        trainNumberForCustomer = CorteosModelHelper.readString(elm, "TrainNumberForCustomer");
        realTrainNumber = CorteosModelHelper.readString(elm,"RealTrainNumber");
        trainName = CorteosModelHelper.readString(elm,"TrainName");
        doubleSeatsPrice = XHelper.readBoolean(elm,"DoubleSeatsPrice");
        quadroSitsPrice = XHelper.readBoolean(elm,"QuadroSitsPrice");
        origin = CorteosModelHelper.readString(elm,"Origin");
        from = CorteosModelHelper.readString(elm,"From");
        fromName = CorteosModelHelper.readString(elm,"FromName");
        destination = CorteosModelHelper.readString(elm,"Destination");
        to = CorteosModelHelper.readString(elm,"To");
        toName = CorteosModelHelper.readString(elm,"ToName");
        date = CorteosModelHelper.readDateTime(elm,"Date");
        dateArrive = CorteosModelHelper.readDateTime(elm,"DateArrive");
        // Seven values come from the UfsDateContainer: four for departure (DateType, DateOffset,
        // LocalDate, ArrivalDate) and three more for arrival (ArrivalDateType, ArrivalDateOffset,
        // LocalArrivalDate).
        dateType = XHelper.readInt(elm,"UfsDateContainer@DateType");
        dateOffset = CorteosModelHelper.readDateTime(elm,"UfsDateContainer@DateOffset");
        localDate = CorteosModelHelper.readDateTime(elm,"UfsDateContainer@LocalDate");
        arrivalDate = CorteosModelHelper.readDateTime(elm,"UfsDateContainer@ArrivalDate");
        arrivalDateType = XHelper.readInt(elm,"UfsDateContainer@ArrivalDateType");
        arrivalDateOffset = CorteosModelHelper.readDateTime(elm,"UfsDateContainer@ArrivalDateOffset");
        localArrivalDate = CorteosModelHelper.readDateTime(elm,"UfsDateContainer@LocalArrivalDate");
        fareName = CorteosModelHelper.readString(elm,"FareName");
        serviceClass = CorteosModelHelper.readString(elm,"ServiceClass");
        internationalServiceClass = CorteosModelHelper.readString(elm,"InternationalServiceClass");
        servicesDescription = CorteosModelHelper.readString(elm,"ServicesDescription");
        // tax, onePaxServiceFee and onePaxMinimumPrice are read as BigDecimal, so amounts keep the
        // decimal form the helper produces rather than passing through floating point.
        tax = CorteosModelHelper.readBigDecimal(elm,"Tax");
        onePaxServiceFee = CorteosModelHelper.readBigDecimal(elm,"OnePaxServiceFee");
        onePaxMinimumPrice = CorteosModelHelper.readBigDecimal(elm,"OnePaxMinimumPrice");
        isGendered = XHelper.readBoolean(elm,"IsGendered");
        directionGroup = CorteosModelHelper.readString(elm,"DirectionGroup");
        carrier = CorteosModelHelper.readString(elm,"Carrier");
        duration = CorteosModelHelper.readTime(elm,"Duration");
        isTwoStorey = XHelper.readBoolean(elm,"IsTwoStorey");
        categoryTrain = CorteosModelHelper.readString(elm,"CategoryTrain");
        eReg = XHelper.readBoolean(elm,"EReg");
        additionalServicesDescription = CorteosModelHelper.readString(elm,"AdditionalServicesDescription");
        isSuburbanTrain = XHelper.readBoolean(elm,"IsSuburbanTrain");
        // Clearing first stops a repeated fromXML on the same object from appending the
        // transactions of an earlier element.
        transactions.clear();
        for (Element element : XmlUtil.getElements(elm, "Transactions/Transaction")) {
            // The path "." points readObject at the Transaction element itself. It builds a new
            // CorteosRestTransaction and fills it with fromXML. Null results are skipped, so the
            // list can be shorter than the number of Transaction elements; for example, three
            // elements with one null result give two entries.
            CorteosRestTransaction transaction = CorteosModelHelper.readObject(element, ".", CorteosRestTransaction::new, CorteosRestTransaction::fromXML);
            if (transaction != null) {
                transactions.add(transaction);
            }
        }
    }

}
