/*
 * Checks that ProfileDao.getOrganizationsByMetadata filters by the metadata key as well as by the
 * value. EntityStorage is a mock whose search on OrganizationMetadataIndex runs the query in
 * memory over two fixed rows with NoSchemePhysicalStorageHelper.search, reading fields through
 * COLUMNS. The two rows hold the same value under different keys, and only the organization with
 * the searched key may come back.
 */
package com.evtavan.xtrip.server.model.helpers;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationMetadataIndex;
import com.evtavan.xtrip.common.model.system.MetadataKey;
import com.evtavan.xtrip.common.model.system.MetadataKeyDescriptorReference;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.utils.QueryComparisonHelper;
import com.evtavan.xtrip.server.db.storage.noscheme.NoSchemePhysicalStorageHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Assert;
import org.junit.Test;
import org.mockito.Mockito;

public class ProfileDaoTest {

    @After
    public void unpublish() {
        Environment.unpublish(EntityStorage.class);
    }

    /**
     * Builds one index row: its id joins the organization uid with the key, its source refers to
     * the organization by uid, and its key descriptor is made from the enum's name.
     */
    private static OrganizationMetadataIndex row(String organizationUid, MetadataKey key, String value) {
        OrganizationMetadataIndex result = new OrganizationMetadataIndex(organizationUid + key);
        result.setSource(new EntityReference<>(organizationUid, Organization.class, organizationUid));
        result.setMetadataKey(new MetadataKeyDescriptorReference(key.name()));
        result.setMetadataStringValue(value);
        return result;
    }

    /**
     * The storage compares the key by its code, as it stores it.
     */
    private static final QueryComparisonHelper.FieldValuesProvider<OrganizationMetadataIndex> COLUMNS =
            new QueryComparisonHelper.FieldValuesProvider<OrganizationMetadataIndex>() {
                // Every field is reported as String, so the in-memory search compares text.
                public Class<?> getFieldClass(String property) {
                    return String.class;
                }

                public Object getFieldValue(OrganizationMetadataIndex row, String property) {
                    // Only the key and string value columns are served; valueOf or the default
                    // branch throws for any other property, so a query on another field fails the
                    // test instead of matching silently.
                    switch (OrganizationMetadataIndex.Property.valueOf(property)) {
                        case metadataKey:
                            return row.getMetadataKey().getCode();
                        case metadataStringValue:
                            return row.getMetadataStringValue();
                        default:
                            throw new IllegalArgumentException(property);
                    }
                }
            };

    /**
     * Of two organizations holding the same value under different keys, only the one holding it
     * under the key searched is found.
     */
    @Test
    public void organizationsByMetadataMatchTheKey() throws Exception {
        List<OrganizationMetadataIndex> rows = Arrays.asList(
                row("tch", MetadataKey.KEY_TCH_AGENCY_CODE, "0012"),
                row("su", MetadataKey.KEY_SU_AGENCY_CODE, "0012"));
        // CALLS_REAL_METHODS runs the real code of methods that are not stubbed, so any of them
        // that delegate to the stubbed search reach the rows.
        EntityStorage storage = mock(EntityStorage.class, Mockito.CALLS_REAL_METHODS);
        // Argument 1 is the SearchQuery; the third argument is ignored.
        doAnswer(invocation -> NoSchemePhysicalStorageHelper.search(rows, invocation.getArgument(1), COLUMNS))
                .when(storage).search(eq(OrganizationMetadataIndex.class), any(SearchQuery.class), any());
        Environment.publish(EntityStorage.class, storage);
        List<EntityReference<Organization>> found = ProfileDao.getOrganizationsByMetadata(MetadataKey.KEY_TCH_AGENCY_CODE, "0012", null);
        // Comparing uids as a list checks both that "su" is left out and that "tch" appears only
        // once.
        Assert.assertEquals(Collections.singletonList("tch"), found.stream().map(EntityReference::getUid).collect(Collectors.toList()));
    }
}
