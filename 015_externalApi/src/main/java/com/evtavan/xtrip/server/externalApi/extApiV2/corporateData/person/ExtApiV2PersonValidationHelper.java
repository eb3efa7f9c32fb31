/*
 * Checks persons for the external API. validatePerson takes a stored person and throws an end-user
 * Xeption when it is missing or reachable only through restricted organizations.
 * validatePersonParameters checks the target organization and then the incoming REST person.
 * validateRestPerson adds messages to the validation contexts of the person, its cost codes and
 * its cards, and throws one ValidationException at the end, so every problem is reported at once.
 * validateRestPersonCostCode stops at the first failure and returns false, with the message stored
 * in that cost code's own context.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.person;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.CostCodeCategory;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.CostCodeProperties;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.validation.ValidationException;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.externalApi.extApiV2.common.ExtApiV2CommonConverterHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.organization.ExtApiV2OrganizationValidationHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.person.ExtApiV2Employment;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.person.ExtApiV2PersonCostCode;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.person.ExtApiV2PersonParams;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.person.ExtApiV2RestPerson;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.person.ExtApiV2RestPersonValidationMessages;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.statistic.ExtApiV2CostCodesValidationMessages;
import com.evtavan.xtrip.server.externalApi.security.ExtApiV2SecurityHelper;

import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ExtApiV2PersonValidationHelper {

    /**
     * A null container means the lookup found no person, and the caller gets an end-user error.
     */
    public static void validatePerson(EntityContainer<Person> personCtr) {
        if (personCtr == null)
            throw Xeption.forEndUser("Can't resolve Person with given parameter.");
        List<PersonEmployment> employments = personCtr.getEntity().getEmployments();
        // restricted only when every currently active employment belongs to a restricted organization
        boolean isRestricted = !employments.isEmpty() &&
                employments.stream()
                        .filter(emp -> emp.getOpened() == null ||
                                (new Date().after(emp.getOpened())
                                        && (emp.getClosed() == null || new Date().before(emp.getClosed()))))
                        .map(PersonEmployment::getOrganization)
                        .allMatch(ExtApiV2SecurityHelper::isOrganizationRestricted);
        if (isRestricted)
            throw Xeption.forEndUser("Person employment(s) has a restricted access. Operations with the person are forbidden");
    }

    /**
     * The flag is an AtomicBoolean because the forEach lambdas below cannot assign a local
     * variable. Each check adds its message and clears the flag without returning, so every check
     * runs.
     */
    private static void validateRestPerson(ExtApiV2RestPerson restPerson,
                                           EntityReference<Organization> orgRef) {
        AtomicBoolean isValidated = new AtomicBoolean(true);
        if (restPerson.getTypes().isEmpty()) {
            restPerson.getValidationContext().getTypesValidationMessages().add(
                    ExtApiV2RestPersonValidationMessages.getEmptyTypes()
            );
            isValidated.set(false);
        }
        if (restPerson.getEmployments().isEmpty()) {
            restPerson.getValidationContext().getEmploymentsValidationMessages().add(
                    ExtApiV2RestPersonValidationMessages.getEmptyEmployments()
            );
            isValidated.set(false);
        }
        // Stops at the first unresolvable organization, so this message is added at most once
        // however many references are bad.
        for (ExtApiV2Employment emp : restPerson.getEmployments()) {
            if (EntityStorage.get().resolve(emp.getOrganization()) == null) {
                restPerson.getValidationContext().getEmploymentsValidationMessages().add(
                        ExtApiV2RestPersonValidationMessages.getIllegalEmploymentReference()
                );
                isValidated.set(false);
                break;
            }
        }
        // Zero main employments pass; only more than one fails.
        if (restPerson.getEmployments().stream().filter(ExtApiV2Employment::isMainPlace).count() > 1) {
            restPerson.getValidationContext().getEmploymentsValidationMessages().add(
                    ExtApiV2RestPersonValidationMessages.getSeveralMainEmployments()
            );
            isValidated.set(false);
        }
        // The target organization must appear among the employment organizations, compared with
        // equals. An empty employment list also fails here, so it produces two employment
        // messages.
        if (restPerson.getEmployments().stream().map(ExtApiV2Employment::getOrganization).noneMatch(orgRef::equals)) {
            restPerson.getValidationContext().getEmploymentsValidationMessages().add(
                    ExtApiV2RestPersonValidationMessages.getOrganizationDoesNotContainsInEmployments()
            );
            isValidated.set(false);
        }
        // Every cost code is checked even after one fails, so each gets its own messages. Those
        // messages land in the cost code's context, not in the person's.
        if (!restPerson.getPersonCostCodes().isEmpty()) {
            restPerson.getPersonCostCodes().forEach(rcc -> {
                if (!validateRestPersonCostCode(rcc)) {
                    isValidated.set(false);
                }
            });

        }
        if (!restPerson.getBankCards().isEmpty()) {
            // Each card can add two messages to the same list, so two cards with blank cirUid
            // produce the message twice.
            restPerson.getBankCards().forEach(bankCard -> {
                if (TextUtil.isBlank(bankCard.getCirUid())) {
                    restPerson.getValidationContext().getBankCardsValidationMessages().add(
                            ExtApiV2RestPersonValidationMessages.getEmptyCirUid()
                    );
                    isValidated.set(false);
                }
                if (bankCard.getExpiration() == null) {
                    restPerson.getValidationContext().getBankCardsValidationMessages().add(
                            ExtApiV2RestPersonValidationMessages.getEmptyCardExpirationDate()
                    );
                    isValidated.set(false);
                }
            });
        }
        // The exception has no message of its own; the details are only in the validation contexts
        // filled above.
        if (!isValidated.get()) {
            throw new ValidationException();
        }
    }

    /**
     * The organization is checked first; if that throws, the person is not checked at all.
     */
    public static void validatePersonParameters(ExtApiV2PersonParams params) {
        ExtApiV2OrganizationValidationHelper.validateOrganization(params.getOrganization());
        validateRestPerson(params.getPerson(), params.getOrganization());
    }

    public static boolean validateRestPersonCostCode(ExtApiV2PersonCostCode restCostCode) {
        // The checks run in this order: the organization resolves; one of its cost code properties
        // has a type equal to the code number; that property is a passenger UDID; a category is
        // found by the Sabre names; that category matches the property's category.
        EntityContainer<Organization> orgEtc = EntityStorage.get().resolve(ExtApiV2CommonConverterHelper.findOrganization(restCostCode.getOrganization()));
        if (orgEtc == null) {
            restCostCode.getValidationContext().getOrganizationValidationMessages().add(
                    ExtApiV2CostCodesValidationMessages.getIllegalCostCodeOrganization()
            );
            return false;
        }
        // When several properties share the type, the first one in the organization's list is
        // used.
        CostCodeProperties property = orgEtc.getEntity()
                .getCostCodeProperties()
                .stream()
                .filter(costCodeProperty -> MiscUtil.equals(costCodeProperty.getType(), restCostCode.getNumber()))
                .findFirst()
                .orElse(null);
        if (property == null) {
            restCostCode.getValidationContext().getNumberValidationMessages().add(
                    ExtApiV2CostCodesValidationMessages.getIllegalCostCodeType()
            );
            return false;
        }
        if (!property.isPassengerUdid()) {
            restCostCode.getValidationContext().getNumberValidationMessages().add(
                    ExtApiV2CostCodesValidationMessages.getNotPassengerUdid()
            );
            return false;
        }
        // The category is looked up from both Sabre names together. On failure the same message
        // goes to both name fields, since either could be the wrong one.
        CostCodeCategory cat = DictHelper.getCostCodeCategoryBySabreName(restCostCode.getCategorySabreShortName(),
                restCostCode.getCategorySabreFullName());
        if (cat == null) {
            restCostCode.getValidationContext().getCategorySabreFullNameValidationMessages().add(
                    ExtApiV2CostCodesValidationMessages.getIllegalCostCodeCategory()
            );
            restCostCode.getValidationContext().getCategorySabreShortNameValidationMessages().add(
                    ExtApiV2CostCodesValidationMessages.getIllegalCostCodeCategory()
            );
            return false;
        }
        // The property's category reference is compared with the found category's reference
        // through MiscUtil.equals.
        if (!MiscUtil.equals(property.getCategory(), cat.toReference())) {
            restCostCode.getValidationContext().getNumberValidationMessages().add(
                    ExtApiV2CostCodesValidationMessages.getCostCodeTypeNotMatchesCostCodeCategory()
            );
            return false;
        }
        return true;
    }

}
