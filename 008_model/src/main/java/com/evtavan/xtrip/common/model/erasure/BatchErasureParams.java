/*
 * Parameters of a batch erasure, which add one company criterion to the generic erasure parameters
 * and always report the BATCH kind. The company criterion is written to XML and read back after
 * the inherited fields.
 */
package com.evtavan.xtrip.common.model.erasure;

import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Parameters of a batch erasure of personal data.
 */
public class BatchErasureParams extends GenericErasureParams {

    private static final long serialVersionUID = -140909703568844169L;

    private CompanyCriterion company;

    public BatchErasureParams() {
        super();
    }

    public BatchErasureParams(String uid) {
        super(uid);
    }

    public CompanyCriterion getCompany() {
        return company;
    }

    public void setCompany(CompanyCriterion value) {
        company = value;
    }

    /**
     * The answer is fixed and depends on no field, so no setter can change the kind.
     */
    public ErasureParamsType getType() {
        return ErasureParamsType.BATCH;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "company", company);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        company = XHelper.readObject(elm, "company");
    }
}
