/*
 * Checks updateLoadedNewPerson with a corporate employer profile and a custom cost code named as
 * the GetThere additional passport number. The new person must get a passport with that value and
 * no cost codes. The employer organization is found through a mocked EntityStorage, which is
 * published in Environment for the test and removed after it.
 */
package com.evtavan.xtrip.server.model.synchronization.sabreprofiles;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.CostCodeInfo;
import com.evtavan.xtrip.common.model.profile.CostCodeProperties;
import com.evtavan.xtrip.common.model.profile.ExternalSystem;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SabreProfilesCostCodeType;
import com.evtavan.xtrip.common.model.profile.SabreProfilesProfileType;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Assert;
import org.junit.Test;
import org.mockito.Mockito;

public class SabreProfilesSynchronizationUtilTest {

    /**
     * Runs after each test, so the mocked storage published below does not stay in Environment for
     * other tests.
     */
    @After
    public void unpublish() {
        Environment.unpublish(EntityStorage.class);
    }

    /**
     * A new person of a GetThere employer gets the additional passport from its custom cost code,
     * and the code does not become a cost code of the person.
     */
    @Test
    public void additionalPassportIsNoCostCodeOfNewPerson() throws Exception {
        Organization org = new Organization();
        // Marks the organization as a GetThere one and declares the additional passport number, by
        // its Sabre name, as one of its cost code properties.
        org.setExternalSystem(ExternalSystem.GET_THERE);
        CostCodeProperties properties = new CostCodeProperties();
        properties.setSabreName(SabreProfilesSynchronizationUtil.GET_THERE_ADDITIONAL_PASSPORT_NUMBER);
        org.getCostCodeProperties().add(properties);
        EntityContainer<Organization> orgCtr = EntityContainer.create(org);
        OrganizationIndex index = new OrganizationIndex(orgCtr.getUid());
        index.setSource(orgCtr.toReference());
        SearchResult<OrganizationIndex> found = new SearchResult<>();
        found.getData().add(index);
        // Methods not stubbed below run their real code. search answers any OrganizationIndex
        // query with the single index, and load of the organization's uid returns its container.
        EntityStorage storage = mock(EntityStorage.class, Mockito.CALLS_REAL_METHODS);
        doReturn(found).when(storage).search(eq(OrganizationIndex.class), any(SearchQuery.class), any());
        doReturn(orgCtr).when(storage).load(eq(Organization.class), eq(orgCtr.getUid()), any(), any());
        Environment.publish(EntityStorage.class, storage);
        SabreProfilesAssociatedProfileData employer = new SabreProfilesAssociatedProfileData();
        employer.setProfileType(SabreProfilesProfileType.CRP);
        employer.setPcc("AB12");
        employer.setUniqueID("42");
        CostCodeInfo passportNumber = new CostCodeInfo();
        // A custom defined value named with the same constant as the organization's cost code
        // property, and carrying the passport number.
        passportNumber.setType(SabreProfilesCostCodeType.CUSTOM_DEFINED_VALUE);
        passportNumber.setName(SabreProfilesSynchronizationUtil.GET_THERE_ADDITIONAL_PASSPORT_NUMBER);
        passportNumber.setValue("750000001");
        // Copying the singleton list into an ArrayList gives a list that can be changed.
        List<CostCodeInfo> udids = new ArrayList<>(Collections.singletonList(passportNumber));

        Person person = new Person();
        SabreProfilesSynchronizationUtil.updateLoadedNewPerson(person, "AB12", "7", "IVANOV/IVAN",
                Collections.singletonList(employer), udids, Collections.emptyList(), new ArrayList<>());
        Assert.assertEquals("750000001", person.getPassports().get(0).getNumber());
        Assert.assertTrue(person.getCostCodes().isEmpty());
    }
}
