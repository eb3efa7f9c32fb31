/*
 * Serializable XML model of a finance product proxy, made of an agent reference, an issue date,
 * MCO and product categories, and four child lists: contract relations, travellers, contractors
 * and vendor finance document data. Each contract relation in turn holds forms of payment, service
 * data and commissions, so toXML and fromXML recurse through XHelper down that tree. The list
 * fields are final and are exposed directly, so callers fill them by adding to the returned lists
 * rather than through setters.
 */
package com.evtavan.xtrip.common.model.booking.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.Contractor;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.w3c.dom.Element;

public class FinanceProductProxy extends BaseIdentity {

    private static final long serialVersionUID = -1504246004951981131L;
    /**
     * Final and created once per instance. The getter hands out this same list and fromXML refills
     * it in place, so a reference obtained earlier stays attached to this object.
     */
    private final List<FinanceProductProxyContractRelation> relations = new ArrayList<>();
    private EntityReference<Person> agent;
    private Date issueDate;
    private MCOCategory mcoCategory;
    private ProductCategory productCategory;
    private final List<FinanceProductProxyTraveller> travellers = new ArrayList<>();
    private final List<Contractor> contractors = new ArrayList<>();
    private final List<FinanceProductProxyVendorFinanceDocumentData> vendorFinanceDocumentsData = new ArrayList<>();

    public FinanceProductProxy() {
        // Passes null to the BaseIdentity constructor instead of an identifier.
        super(null);
    }


    public List<FinanceProductProxyContractRelation> getRelations() {
        return relations;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> value) {
        agent = value;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public MCOCategory getMcoCategory() {
        return mcoCategory;
    }

    public void setMcoCategory(MCOCategory value) {
        mcoCategory = value;
    }

    public ProductCategory getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(ProductCategory value) {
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
        // The superclass writes its own data first. Each field then goes under a key equal to its
        // name, and fromXML reads the same keys, so a key renamed on one side alone no longer
        // round-trips.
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
        // Clearing before addAll makes the list reflect only the element being read. Without it,
        // reading into a reused object would append to the old entries, and when readObject
        // returns null the list ends up empty rather than null.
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
