/*
 * Applies one replace-details value to the organization held in the context. process reads the
 * organization container and a VALUE entry; the key names what to replace and the value carries
 * the new data. replaceValue then switches on that key. HOLDING and BENEFICIARY_CODE overwrite a
 * single field, while PROFILE_GROUP, EMPLOYEE_CATEGORIES, OSI and SSR append only the incoming
 * items the organization does not already have. Each case casts the value without a check to the
 * class it expects, so a value of the wrong class fails at that cast.
 */
package com.evtavan.xtrip.server.model.ibus.replacedetails;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ProfileGroup;
import com.evtavan.xtrip.common.model.profile.BeneficiaryCode;
import com.evtavan.xtrip.common.model.profile.EmployeeCategory;
import com.evtavan.xtrip.common.model.profile.Holding;
import com.evtavan.xtrip.common.model.profile.IbusReplaceDetailsContextKey;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationReplaceDetailsType;
import com.evtavan.xtrip.common.model.profile.SabreProfileCommand2Osi;
import com.evtavan.xtrip.common.model.profile.SabreProfileCommand4SSR;
import com.evtavan.xtrip.common.model.system.Metadata;
import com.evtavan.xtrip.common.model.system.MetadataKey;
import com.evtavan.xtrip.common.model.system.MetadataKeyDescriptorReference;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang.ObjectUtils;

public class OrganizationReplaceValueProcessor extends BaseProcessor {
    @SuppressWarnings("unchecked")
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<Organization> organizationContainer = ctx.getMandatoryObject(IbusReplaceDetailsContextKey.ORGANIZATION_CONTAINER);
        Map.Entry<OrganizationReplaceDetailsType, Object> value = ctx.getMandatoryObject(IbusReplaceDetailsContextKey.VALUE);

        // The organization entity is changed in place; this step puts nothing back into the
        // context.
        replaceValue(organizationContainer.getEntity(), value.getKey(), value.getValue());
    }

    @SuppressWarnings("unchecked")
    private void replaceValue(Organization organization, OrganizationReplaceDetailsType type, Object value) {
        switch (type) {
            case HOLDING -> {
                EntityReference<Holding> holding = (EntityReference<Holding>) value;
                organization.setHolding(holding);
            }
            case PROFILE_GROUP -> {
                Collection<DictionaryReference<ProfileGroup>> profileGroups = (Collection<DictionaryReference<ProfileGroup>>) value;
                MetadataKeyDescriptorReference key = new MetadataKeyDescriptorReference(MetadataKey.KEY_ORGANIZATION_PROFILE_GROUP.name());
                // Null references and repeats are dropped first, then each remaining reference is
                // wrapped in a Metadata entry under the organization profile-group key.
                List<Metadata> metadataList = profileGroups.stream()
                        .filter(Objects::nonNull)
                        .distinct()
                        .map(ref -> {
                            Metadata metadata = new Metadata();
                            metadata.setKey(key);
                            metadata.setValue(ref);
                            return metadata;
                        }).collect(Collectors.toList());

                // skip groups the organization already has
                for (Metadata oldMetadata : organization.getMetadata()) {
                    // Matching compares values only, not keys, so a new group is skipped when it
                    // equals the value of any existing metadata entry, whatever that entry's key;
                    // ObjectUtils.equals treats two nulls as equal.
                    metadataList.removeIf(newMetadata -> ObjectUtils.equals(newMetadata.getValue(), oldMetadata.getValue()));
                }
                organization.getMetadata().addAll(metadataList);
            }
            case EMPLOYEE_CATEGORIES -> {
                Collection<EmployeeCategory> employeeCategories = (Collection<EmployeeCategory>) value;
                // The incoming collection itself is filtered in place, so afterwards the VALUE
                // entry holds only the categories that were added. A category counts as present
                // when its name equals an existing one's name; for example, existing [Staff] and
                // incoming [Staff, Guest] leave [Guest].
                for (EmployeeCategory oldCategory : organization.getEmployeeCategories()) {
                    employeeCategories.removeIf(newCategory -> newCategory.getName().equals(oldCategory.getName()));
                }
                organization.getEmployeeCategories().addAll(employeeCategories);
            }
            case OSI -> {
                Collection<SabreProfileCommand2Osi> osiLines = (Collection<SabreProfileCommand2Osi>) value;
                for (SabreProfileCommand2Osi oldOsi : organization.getSabreAdditionalCommand2Lines()) {
                    // An OSI line is a duplicate when its line type matches by == and both entries
                    // match null-safely. For example, an existing line with entries X and null
                    // removes an incoming X and null but keeps X and Y.
                    osiLines.removeIf(newOsi -> newOsi.getLineType() == oldOsi.getLineType()
                            && ObjectUtils.equals(newOsi.getEntry1(), oldOsi.getEntry1())
                            && ObjectUtils.equals(newOsi.getEntry2(), oldOsi.getEntry2()));
                }
                organization.getSabreAdditionalCommand2Lines().addAll(osiLines);
            }
            case SSR -> {
                Collection<SabreProfileCommand4SSR> ssrLines = (Collection<SabreProfileCommand4SSR>) value;
                for (SabreProfileCommand4SSR oldSsr : organization.getSabreAdditionalCommand4Lines()) {
                    // SSR lines follow the same rule, with code and info in place of the two
                    // entries, and the incoming collection is again trimmed in place.
                    ssrLines.removeIf(newSsr -> newSsr.getLineType() == oldSsr.getLineType()
                            && ObjectUtils.equals(newSsr.getSsrCode(), oldSsr.getSsrCode())
                            && ObjectUtils.equals(newSsr.getSsrInfo(), oldSsr.getSsrInfo()));
                }
                organization.getSabreAdditionalCommand4Lines().addAll(ssrLines);
            }
            case BENEFICIARY_CODE -> {
                BeneficiaryCode beneficiaryCode = (BeneficiaryCode) value;
                organization.setBeneficiaryCode(beneficiaryCode);
            }
            // Any other constant of the enum ends the step with an exception naming the
            // unsupported type.
            default -> throw Xeption.forDeveloper("unsupported type: " + type, new Object[0]);
        }
    }
}
