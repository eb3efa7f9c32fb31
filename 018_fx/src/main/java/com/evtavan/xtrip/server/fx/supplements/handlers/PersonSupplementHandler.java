/*
 * Fills a person's UI supplement from the person and the organizations that employ them. After
 * every collection is cleared, each resolvable employer contributes cost codes to fill and
 * cost-code masks by category. The person-category metadata keys then get localized captions, and
 * each distinct sales point is mapped to its agency. populateEntity is empty, so the supplement is
 * not written back to the person.
 */
package com.evtavan.xtrip.server.fx.supplements.handlers;

import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.metadata.uidata.MetadataUIData;
import com.evtavan.xtrip.common.model.person.uidata.PersonUIData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.profile.PlaceOfSales;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.MetadataKeyCategory;
import com.evtavan.xtrip.common.model.system.MetadataKeyDescriptor;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.fx.supplements.SupplementHandler;

import java.util.Objects;

import org.apache.http.util.TextUtils;

public class PersonSupplementHandler implements SupplementHandler<Person,PersonUIData> {

    public Class<Person> getEntityClass() {
        return Person.class;
    }

    public Class<PersonUIData> getSupplementClass() {
        return PersonUIData.class;
    }

    @Override
    public void populateSupplement(EntityContainer<Person> ctr, PersonUIData supplement) {
        // All four collections are cleared first because each step below only adds to them;
        // clearSupplement is public and static, so it can also be called without a handler
        // instance.
        clearSupplement(supplement);

        // Employments whose organization does not resolve are skipped; the others are handled in
        // employment order, which decides which mask wins per category.
        ctr.getEntity().getEmployments().stream()
                .map(PersonEmployment::getOrganization)
                .map(EntityStorage.get()::resolve)
                .filter(Objects::nonNull)
                .forEach(org -> {
                    buildCostCodesToFill(supplement, org);
                    buildMaskUdidsOrganization(supplement, org);
                });

        DictionaryCache.get()
                .getAll(MetadataKeyDescriptor.class)
                .values()
                .stream()
                .filter(desc -> MetadataKeyCategory.PERSON == desc.getCategory())
                .forEach(desc -> {
                    String defaultCaption = CollectionUtil.head(desc.getTranslations().values());
                    // Captions follow the same rule as for organization metadata: current locale
                    // first, otherwise the head of the translations.
                    String caption = desc.getTranslations().getOrDefault(LocaleManager.get().getCurrentLocale(), defaultCaption);
                    MetadataUIData data = new MetadataUIData();
                    data.setMetadata(desc.toReference());
                    data.setCategory(desc.getCategory());
                    data.setValueType(desc.getValueType());
                    data.setPredefined(desc.isPredefined());
                    data.setCaption(caption);
                    supplement.getMetadataUiData().add(data);
                });

        ctr.getEntity().getSalesPoints().stream()
                .filter(Objects::nonNull)
                .map(PlaceOfSales::getSalesPoint)
                .filter(Objects::nonNull)
                .filter(ref -> ref.getType().isAssignableFrom(SalesPoint.class))
                .distinct()
                .map(EntityStorage.get()::resolve)
                .filter(Objects::nonNull)
                .forEach(spCtr -> {
                    // The map is keyed by the resolved container's reference, so a sales point
                    // listed twice gives one entry holding its agency.
                    supplement.getSalesPointOrganizationMap().put(spCtr.toReference(), spCtr.getEntity().getAgency());
                });
    }

    /**
     * Adds what ProfileHelper reports as cost codes to fill in a traveller profile for this
     * organization; entries from several employers are accumulated into one collection.
     */
    private static void buildCostCodesToFill(PersonUIData supplement, EntityContainer<Organization> org) {
        supplement.getCostCodesToFill().addAll(ProfileHelper.getCostCodesToFillInTravellerProfile(org));
    }

    /**
     * Collects the non-blank masks of the organization's cost code properties, keyed by cost code
     * category.
     */
    private static void buildMaskUdidsOrganization(PersonUIData supplement, EntityContainer<Organization> org) {
        org.getEntity().getCostCodeProperties().stream()
                .filter(Objects::nonNull)
                .filter(costCodeProperties -> !TextUtils.isBlank(costCodeProperties.getMask()))
                .forEach(costCodeProperties -> {
                    // putIfAbsent keeps the first mask seen for a category: if employer A gives
                    // mask M1 and employer B later gives M2 for the same category, M1 stays.
                    supplement.getMaskUdidsOrganizationMap().putIfAbsent(costCodeProperties.getCategory(), costCodeProperties.getMask());
                });
    }

    public static void clearSupplement(PersonUIData supplement) {
        supplement.getCostCodesToFill().clear();
        supplement.getSalesPointOrganizationMap().clear();
        supplement.getMetadataUiData().clear();
        supplement.getMaskUdidsOrganizationMap().clear();
    }

    @Override
    public void populateEntity(PersonUIData supplement, EntityContainer<Person> ctr) {

    }

    public double getPriority() {
        return 10;
    }
}
