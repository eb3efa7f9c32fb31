package com.evtavan.xtrip.common.model.gds.sabre;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.CostCodeInfo;
import com.evtavan.xtrip.common.model.profile.CostCodeProperties;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PersonCostCode;
import com.evtavan.xtrip.common.model.profile.SabreProfilesCostCodeType;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.TextUtil;

import java.util.List;

/**
 * Cost codes (UDIDs) exchanged with Sabre Profiles. A code of the organization's cost code
 * properties goes to Sabre as a custom defined value named by the Sabre name of the properties,
 * with the Sabre short name as its field code.
 */
public final class CostCodesHelper {

    /**
     * Symbols a cost code value may not hold, for Sabre takes them as command separators.
     */
    public static final String UNSUPPORTED_SYMBOLS = "‡¤§^~|*";

    private CostCodesHelper() {
    }

    /**
     * True as soon as one character of the value is among UNSUPPORTED_SYMBOLS; a null value holds
     * none.
     */
    public static boolean isCostCodeContainsUnsupportedSymbols(String value) {
        if (value == null) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            if (UNSUPPORTED_SYMBOLS.indexOf(value.charAt(i)) >= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the properties go to Sabre Profiles.
     */
    public static boolean isSynchronized(CostCodeProperties properties) {
        // Properties without a Sabre name never go to Sabre, whatever their flag, because the
        // Sabre name is what names the custom defined value.
        return properties != null && !properties.isDontSyncToSabre() && TextUtil.nonBlank(properties.getSabreName());
    }

    /**
     * The properties of the organization that a cost code loaded from Sabre stands for; null where
     * none.
     */
    public static CostCodeProperties findCostCodeProperties(Organization organization, CostCodeInfo info) {
        // Only custom defined values map to cost code properties; codes of any other type are
        // never matched.
        if (info.getType() != SabreProfilesCostCodeType.CUSTOM_DEFINED_VALUE) {
            return null;
        }
        for (CostCodeProperties item : organization.getCostCodeProperties()) {
            // A match is by Sabre name or, when the loaded code carries a field, by Sabre short
            // name. The first matching properties in the organization's order win.
            if (isSynchronized(item) && (TextUtil.isSame(item.getSabreName(), info.getName(), true)
                    || (TextUtil.nonBlank(info.getField()) && TextUtil.isSame(item.getSabreShortName(), info.getField(), true)))) {
                return item;
            }
        }
        return null;
    }

    /**
     * The cost code info of a code of the properties.
     */
    public static CostCodeInfo createCostCodeInfo(CostCodeProperties properties, String value) {
        CostCodeInfo result = new CostCodeInfo();
        result.setType(SabreProfilesCostCodeType.CUSTOM_DEFINED_VALUE);
        result.setName(properties.getSabreName());
        result.setField(properties.getSabreShortName());
        result.setValue(value);
        return result;
    }

    /**
     * The person code of the organization for a cost code loaded from Sabre; null, with a warning
     * for a named code, where the organization has no such properties. The local and English
     * values are taken from the organization's code of the same value.
     */
    public static PersonCostCode createPersonCostCode(CostCodeInfo info, EntityContainer<Organization> organization, List<Message> messages) {
        CostCodeProperties properties = findCostCodeProperties(organization.getEntity(), info);
        if (properties == null) {
            // Only a named code that carries a value warns. An empty code that Sabre returns is
            // dropped without a message.
            if (info.getType() == SabreProfilesCostCodeType.CUSTOM_DEFINED_VALUE && TextUtil.nonBlank(info.getValue())) {
                messages.add(MessagesHelper.createMessage(MessageType.WARNING, "SabreProfiles_CostCodeNotFound", info.getName(), info.getValue()));
            }
            return null;
        }
        // The value is kept as Sabre sent it. The local and English values are copied only from an
        // organization code with the same properties and value.
        PersonCostCode result = new PersonCostCode();
        result.setOrganization(organization.toReference());
        result.setCostCodeProperties(properties);
        result.setValue(info.getValue());
        // The first matching organization code gives the local and English values; with none they
        // stay unset.
        for (CostCode item : organization.getEntity().getCostCodes()) {
            if (StatisticsHelper.equalsCostCodeProperties(item.getCostCodeProperties(), properties)
                    && TextUtil.isSame(item.getValue(), info.getValue(), true)) {
                result.setLocalValue(item.getLocalValue());
                result.setEnglishValue(item.getEnglishValue());
                break;
            }
        }
        return result;
    }

    /**
     * Whether a code of the person that Sabre did not return is kept: it belongs to another
     * organization or to properties that do not go to Sabre.
     */
    public static boolean isRemainCostCode(EntityContainer<Organization> organization, PersonCostCode costCode) {
        // Codes without an organization, and codes of another organization (compared by uid), are
        // never touched by the Sabre sync.
        if (costCode.getOrganization() == null || !costCode.getOrganization().getUid().equals(organization.getUid())) {
            return true;
        }
        return !isSynchronized(costCode.getCostCodeProperties());
    }

    /**
     * Adds an empty code for each properties of the organization going to Sabre that the codes
     * lack, so that Sabre clears their values.
     */
    public static void addEmptyCostCodesIfNecessary(EntityContainer<Organization> organization, List<CostCodeInfo> udidValues) {
        // Properties are skipped when a custom defined value of the same Sabre name is already
        // present, so an existing value is never overwritten. Several properties sharing one Sabre
        // name get a single empty entry.
        for (CostCodeProperties item : organization.getEntity().getCostCodeProperties()) {
            if (isSynchronized(item) && udidValues.stream().noneMatch(udid -> udid.getType() == SabreProfilesCostCodeType.CUSTOM_DEFINED_VALUE
                    && TextUtil.isSame(udid.getName(), item.getSabreName(), true))) {
                udidValues.add(createCostCodeInfo(item, null));
            }
        }
    }
}
