/*
 * Answers a request for one organization's cost codes. The organization is loaded by the request
 * uid and passed through the validation helper. Its cost code properties then become response
 * entries keyed by property uid, and each of its cost code values is attached to the entry of the
 * property it points to. The finished collection goes into the context under REST_RESULT. Both
 * passes share the uid map, so the property pass must finish before any value can find its entry.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.organization.getCostCodes;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.CostCodeCategory;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.DateUtils;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.organization.ExtApiV2OrganizationHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.organization.ExtApiV2OrganizationValidationHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2OrganizationCostCode;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2OrganizationCostCodeValues;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2RestCostCodeValues;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2StandardGetMethodParam;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

public class ExtApiV2GetOrganizationCostCodesProcessor extends BaseProcessor {

    @Override
    public void process(final MessageContext ctx) throws Exception {
        ExtApiV2StandardGetMethodParam params = ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
        EntityContainer<Organization> orgCtr = ExtApiV2OrganizationHelper.loadOrganization(params.getUid());
        ExtApiV2OrganizationValidationHelper.validateOrganization(orgCtr);
        ctx.putObject(IBusRestContextKeys.REST_RESULT, convertOrganizationCostCode(orgCtr.getEntity()));
    }

    /**
     * Builds one entry per usable property, then appends a values block to an entry for every cost
     * code that refers to that property. A property that no cost code refers to still appears,
     * with no values added.
     */
    private Collection<ExtApiV2OrganizationCostCode> convertOrganizationCostCode(final Organization org) {
        // A property is dropped when its type is null, when its category does not resolve, or when
        // the category has neither a short nor a full name. For a kept property, the type becomes
        // the entry's number.
        Map<String, ExtApiV2OrganizationCostCode> result = org.getCostCodeProperties().stream()
                .filter(prop -> prop.getType() != null)
                .map(prop -> {
                    CostCodeCategory category = DictHelper.resolve(prop.getCategory());
                    // Either name is enough. A category with a blank short name but a full name of
                    // "Travel" passes, and both names are copied as they are, so the short name
                    // may still be blank.
                    if (category != null && (TextUtil.nonBlank(category.getShortName()) || TextUtil.nonBlank(category.getName()))) {
                        ExtApiV2OrganizationCostCode costCode = new ExtApiV2OrganizationCostCode();
                        costCode.setCategorySabreShortName(category.getShortName());
                        costCode.setCategorySabreFullName(category.getName());
                        costCode.setUid(prop.getUid());
                        // Name and default value go through nullOrNonBlankString, while the mask
                        // and the two flags are copied unchanged.
                        costCode.setName(TextUtil.nullOrNonBlankString(prop.getName()));
                        costCode.setDefaultValue(TextUtil.nullOrNonBlankString(prop.getSabreValue()));
                        costCode.setNumber(prop.getType());
                        costCode.setMask(prop.getMask());
                        costCode.setTravellerUDID(prop.isPassengerUdid());
                        costCode.setDependent(prop.isDependant());
                        // Dates are converted only when present, so a missing start or end date
                        // leaves that field of the entry unset.
                        Optional.ofNullable(prop.getStartDate()).ifPresent(startDate -> {
                            costCode.setStartDate(DateUtils.toLocalDate(startDate));
                        });
                        Optional.ofNullable(prop.getEndDate()).ifPresent(endDate -> {
                            costCode.setEndDate(DateUtils.toLocalDate(endDate));
                        });
                        return costCode;
                    }
                    return null;
                })
                .filter(Objects::nonNull)
                .collect(Collectors.toMap(ExtApiV2OrganizationCostCode::getUid, cc -> cc));
        // Cost codes without a property reference are skipped. So are cost codes whose property
        // was dropped above, because the lookup then returns null.
        org.getCostCodes().stream()
                .filter(costCode -> costCode.getCostCodeProperties() != null)
                .forEach(costCode -> {
                    ExtApiV2OrganizationCostCode restCode = result.get(costCode.getCostCodeProperties().getUid());
                    if (restCode != null) {
                        ExtApiV2OrganizationCostCodeValues organizationValues = new ExtApiV2OrganizationCostCodeValues();
                        ExtApiV2RestCostCodeValues values = new ExtApiV2RestCostCodeValues();
                        values.setSabreValue(TextUtil.nullOrNonBlankString(costCode.getValue()));
                        values.setRuValue(TextUtil.nullOrNonBlankString(costCode.getLocalValue()));
                        values.setEnValue(TextUtil.nullOrNonBlankString(costCode.getEnglishValue()));
                        organizationValues.setValue(values);
                        // Related property uids are kept only when they are also entries in the
                        // result, so links to dropped properties vanish. Example: related uids A
                        // and B, where B had a null type, give a related list of just A.
                        if (!costCode.getRelatedCostCodeProperties().isEmpty()) {
                            organizationValues.getRelatedCostCodes().addAll(costCode.getRelatedCostCodeProperties().stream()
                                    .map(BaseIdentity::getUid)
                                    .filter(relatedUid -> result.get(relatedUid) != null)
                                    .collect(Collectors.toList()));
                        }
                        // Cost codes referring to the same property each add their own values
                        // block, so a property used by three cost codes ends with three blocks.
                        restCode.getValuesList().add(organizationValues);
                    }
                });
        // Returns the map's value view, whose order follows the hash map rather than the
        // organization's property list.
        return result.values();
    }

}
