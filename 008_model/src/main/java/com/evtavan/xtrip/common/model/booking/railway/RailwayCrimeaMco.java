package com.evtavan.xtrip.common.model.booking.railway;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ServiceLocationType;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import org.w3c.dom.Element;

public class RailwayCrimeaMco extends RailwayMcoProduct {

    private static final long serialVersionUID = 2230617112174666406L;
    private BigDecimal penalty;
    private String scn;
    private String validator;
    private EntityReference<Organization> blankOwner;
    private String pcc;
    private String carrierNumber;
    private ServiceLocationType serviceLocationType;
    private BigDecimal totalEquivalentVat;
    private BigDecimal totalEquivalentFare;
    private String endorsement;
    private String fareCalculationData;
    private BigDecimal penaltyVat;


    public BigDecimal getPenalty() {
        return penalty;
    }

    public void setPenalty(BigDecimal value) {
        penalty = value;
    }

    public String getScn() {
        return scn;
    }

    public void setScn(String value) {
        scn = value;
    }

    public String getValidator() {
        return validator;
    }

    public void setValidator(String value) {
        validator = value;
    }

    public EntityReference<Organization> getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(EntityReference<Organization> value) {
        blankOwner = value;
    }

    public String getPcc() {
        return pcc;
    }

    public void setPcc(String value) {
        pcc = value;
    }

    public String getCarrierNumber() {
        return carrierNumber;
    }

    public void setCarrierNumber(String value) {
        carrierNumber = value;
    }

    public ServiceLocationType getServiceLocationType() {
        return serviceLocationType;
    }

    public void setServiceLocationType(ServiceLocationType value) {
        serviceLocationType = value;
    }

    public BigDecimal getTotalEquivalentVat() {
        return totalEquivalentVat;
    }

    public void setTotalEquivalentVat(BigDecimal value) {
        totalEquivalentVat = value;
    }

    public BigDecimal getTotalEquivalentFare() {
        return totalEquivalentFare;
    }

    public void setTotalEquivalentFare(BigDecimal value) {
        totalEquivalentFare = value;
    }

    public String getEndorsement() {
        return endorsement;
    }

    public void setEndorsement(String value) {
        endorsement = value;
    }

    public String getFareCalculationData() {
        return fareCalculationData;
    }

    public void setFareCalculationData(String value) {
        fareCalculationData = value;
    }

    public BigDecimal getPenaltyVat() {
        return penaltyVat;
    }

    public void setPenaltyVat(BigDecimal value) {
        penaltyVat = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "penalty", penalty);
        XHelper.writeObject(elm, "scn", scn);
        XHelper.writeObject(elm, "validator", validator);
        XHelper.writeObject(elm, "blankOwner", blankOwner);
        XHelper.writeObject(elm, "pcc", pcc);
        XHelper.writeObject(elm, "carrierNumber", carrierNumber);
        XHelper.writeObject(elm, "serviceLocationType", serviceLocationType);
        XHelper.writeObject(elm, "totalEquivalentVat", totalEquivalentVat);
        XHelper.writeObject(elm, "totalEquivalentFare", totalEquivalentFare);
        XHelper.writeObject(elm, "endorsement", endorsement);
        XHelper.writeObject(elm, "fareCalculationData", fareCalculationData);
        XHelper.writeObject(elm, "penaltyVat", penaltyVat);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        penalty = XHelper.readObject(elm, "penalty");
        scn = XHelper.readObject(elm, "scn");
        validator = XHelper.readObject(elm, "validator");
        blankOwner = XHelper.readObject(elm, "blankOwner");
        pcc = XHelper.readObject(elm, "pcc");
        carrierNumber = XHelper.readObject(elm, "carrierNumber");
        serviceLocationType = XHelper.readObject(elm, "serviceLocationType");
        totalEquivalentVat = XHelper.readObject(elm, "totalEquivalentVat");
        totalEquivalentFare = XHelper.readObject(elm, "totalEquivalentFare");
        endorsement = XHelper.readObject(elm, "endorsement");
        fareCalculationData = XHelper.readObject(elm, "fareCalculationData");
        penaltyVat = XHelper.readObject(elm, "penaltyVat");
    }
}
