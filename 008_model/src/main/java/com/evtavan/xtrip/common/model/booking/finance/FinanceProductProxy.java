package com.evtavan.xtrip.common.model.booking.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.Contractor;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.w3c.dom.Element;

public class FinanceProductProxy extends BaseIdentity {

    private static final long serialVersionUID = -1504246004951981131L;
    private final List<FinanceProductProxyContractRelation> relations = new ArrayList<>();
    private String agent;
    private Date issueDate;
    private String mcoCategory;
    private String productCategory;
    private final List<FinanceProductProxyTraveller> travellers = new ArrayList<>();
    private final List<Contractor> contractors = new ArrayList<>();
    private final List<FinanceProductProxyVendorFinanceDocumentData> vendorFinanceDocumentsData = new ArrayList<>();


    public List<FinanceProductProxyContractRelation> getRelations() {
        return relations;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String value) {
        agent = value;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public String getMcoCategory() {
        return mcoCategory;
    }

    public void setMcoCategory(String value) {
        mcoCategory = value;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(String value) {
        productCategory = value;
    }

    public List<FinanceProductProxyTraveller> getTravellers() {
        return travellers;
    }

    public List<Contractor> getContractors() {
        return contractors;
    }

    public List<FinanceProductProxyVendorFinanceDocumentData> getVendorFinanceDocumentsData() {
        return vendorFinanceDocumentsData;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "relations", relations);
        XHelper.writeObject(elm, "agent", agent);
        XHelper.writeObject(elm, "issueDate", issueDate);
        XHelper.writeObject(elm, "mcoCategory", mcoCategory);
        XHelper.writeObject(elm, "productCategory", productCategory);
        XHelper.writeObject(elm, "travellers", travellers);
        XHelper.writeObject(elm, "contractors", contractors);
        XHelper.writeObject(elm, "vendorFinanceDocumentsData", vendorFinanceDocumentsData);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        relations.clear();
        List<FinanceProductProxyContractRelation> relationsValue = XHelper.readObject(elm, "relations");
        if (relationsValue != null)
            relations.addAll(relationsValue);
        agent = XHelper.readObject(elm, "agent");
        issueDate = XHelper.readObject(elm, "issueDate");
        mcoCategory = XHelper.readObject(elm, "mcoCategory");
        productCategory = XHelper.readObject(elm, "productCategory");
        travellers.clear();
        List<FinanceProductProxyTraveller> travellersValue = XHelper.readObject(elm, "travellers");
        if (travellersValue != null)
            travellers.addAll(travellersValue);
        contractors.clear();
        List<Contractor> contractorsValue = XHelper.readObject(elm, "contractors");
        if (contractorsValue != null)
            contractors.addAll(contractorsValue);
        vendorFinanceDocumentsData.clear();
        List<FinanceProductProxyVendorFinanceDocumentData> vendorFinanceDocumentsDataValue = XHelper.readObject(elm, "vendorFinanceDocumentsData");
        if (vendorFinanceDocumentsDataValue != null)
            vendorFinanceDocumentsData.addAll(vendorFinanceDocumentsDataValue);
    }
}
