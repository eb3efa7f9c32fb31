/*
 * Holds the settings used to reach the Mixvel GDS: endpoint, credentials, structure unit, two
 * optional search numbers, and a best pricing option. toXML and fromXML write and read the same
 * element names. copyFrom takes every field from another MixvelGdsAccount after the base account
 * copies its own. The two counts are nullable Integers, and toXML leaves out any that is unset, so
 * an unset value writes no element.
 */
package com.evtavan.xtrip.common.model.gds.mixvel;

import com.evtavan.xtrip.common.gds.model.BaseAirGdsAccount;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Account in the Mixvel GDS: the address of its API (endpointUrl, the operations' paths are added to
 * it), the login, password and structure unit the token is asked with, the number of iterations
 * and the response timeout of searches (none where not set), and the text of the best pricing
 * option asked in searches.
 */
public class MixvelGdsAccount extends BaseAirGdsAccount {

    private static final long serialVersionUID = -6022711963155843107L;

    private String endpointUrl;
    private String login;
    private String password;
    private String structureUnitId;
    /**
     * A boxed Integer, so null can mean not set; numberOfIterations and responseAfterTimeout are
     * both optional this way.
     */
    private Integer numberOfIterations;
    private Integer responseAfterTimeout;
    private BestPricingOptionText bestPricingOptionText;

    public String getEndpointUrl() {
        return endpointUrl;
    }

    public void setEndpointUrl(String value) {
        endpointUrl = value;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String value) {
        login = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        password = value;
    }

    public String getStructureUnitId() {
        return structureUnitId;
    }

    public void setStructureUnitId(String value) {
        structureUnitId = value;
    }

    public Integer getNumberOfIterations() {
        return numberOfIterations;
    }

    public void setNumberOfIterations(Integer value) {
        numberOfIterations = value;
    }

    public Integer getResponseAfterTimeout() {
        return responseAfterTimeout;
    }

    public void setResponseAfterTimeout(Integer value) {
        responseAfterTimeout = value;
    }

    public BestPricingOptionText getBestPricingOptionText() {
        return bestPricingOptionText;
    }

    public void setBestPricingOptionText(BestPricingOptionText value) {
        bestPricingOptionText = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The base GDS account writes its part first; fromXML and copyFrom follow the same order.
        super.toXML(elm);
        XHelper.writeString(elm, "endpointUrl", endpointUrl);
        XHelper.writeString(elm, "login", login);
        XHelper.writeString(elm, "password", password);
        XHelper.writeString(elm, "structureUnitId", structureUnitId);
        // An unset count is skipped, so no element is written for it; only a value that has been
        // set reaches the XML.
        if (numberOfIterations != null)
            XHelper.writeInt(elm, "numberOfIterations", numberOfIterations);
        if (responseAfterTimeout != null)
            XHelper.writeInt(elm, "responseAfterTimeout", responseAfterTimeout);
        // Unlike the counts, the enum is handed to writeEnum even when it is null.
        XHelper.writeEnum(elm, "bestPricingOptionText", bestPricingOptionText);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        endpointUrl = XHelper.readString(elm, "endpointUrl");
        login = XHelper.readString(elm, "login");
        password = XHelper.readString(elm, "password");
        structureUnitId = XHelper.readString(elm, "structureUnitId");
        // The two-argument readInt gives no default, unlike readInt with a default of 0 used for
        // an int field.
        numberOfIterations = XHelper.readInt(elm, "numberOfIterations");
        responseAfterTimeout = XHelper.readInt(elm, "responseAfterTimeout");
        // The enum class is passed so the stored text maps back to a BestPricingOptionText
        // constant.
        bestPricingOptionText = XHelper.readEnum(elm, "bestPricingOptionText", BestPricingOptionText.class);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast throws ClassCastException when the source is another account type.
        MixvelGdsAccount src = (MixvelGdsAccount) source;
        endpointUrl = src.endpointUrl;
        login = src.login;
        password = src.password;
        structureUnitId = src.structureUnitId;
        // The counts are shared Integer objects, which cannot change, so sharing them has no
        // effect on either account.
        numberOfIterations = src.numberOfIterations;
        responseAfterTimeout = src.responseAfterTimeout;
        bestPricingOptionText = src.bestPricingOptionText;
    }
}
