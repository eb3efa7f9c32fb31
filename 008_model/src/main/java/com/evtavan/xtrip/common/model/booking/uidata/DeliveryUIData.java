package com.evtavan.xtrip.common.model.booking.uidata;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.delivery.MetroLine;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class DeliveryUIData extends BaseIdentity {

    private static final long serialVersionUID = 2268615782319036993L;
    private String relatedProductUID;
    private EntityReference<Organization> agency;
    private DictionaryReference<MetroLine> metroLine;
    private final List<String> fopsList = new ArrayList<>();
    private final List<String> commissionDiscountFeeHandlers = new ArrayList<>();


    public String getRelatedProductUID() {
        return relatedProductUID;
    }

    public void setRelatedProductUID(String value) {
        relatedProductUID = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public DictionaryReference<MetroLine> getMetroLine() {
        return metroLine;
    }

    public void setMetroLine(DictionaryReference<MetroLine> value) {
        metroLine = value;
    }

    public List<String> getFopsList() {
        return fopsList;
    }

    public List<String> getCommissionDiscountFeeHandlers() {
        return commissionDiscountFeeHandlers;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "relatedProductUID", relatedProductUID);
        XHelper.writeObject(elm, "agency", agency);
        XHelper.writeObject(elm, "metroLine", metroLine);
        XHelper.writeObject(elm, "fopsList", fopsList);
        XHelper.writeObject(elm, "commissionDiscountFeeHandlers", commissionDiscountFeeHandlers);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        relatedProductUID = XHelper.readObject(elm, "relatedProductUID");
        agency = XHelper.readObject(elm, "agency");
        metroLine = XHelper.readObject(elm, "metroLine");
        fopsList.clear();
        List<String> fopsListValue = XHelper.readObject(elm, "fopsList");
        if (fopsListValue != null)
            fopsList.addAll(fopsListValue);
        commissionDiscountFeeHandlers.clear();
        List<String> commissionDiscountFeeHandlersValue = XHelper.readObject(elm, "commissionDiscountFeeHandlers");
        if (commissionDiscountFeeHandlersValue != null)
            commissionDiscountFeeHandlers.addAll(commissionDiscountFeeHandlersValue);
    }
}
