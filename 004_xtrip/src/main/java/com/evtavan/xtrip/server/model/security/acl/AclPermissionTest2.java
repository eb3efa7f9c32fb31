/*
 * Builds, in memory, a root group, two child groups and a user who belongs to both children, plus
 * three ACL entries, then builds a booking file with one reservation and checks that the
 * permission resolved for that user viewing the reservation is DENY. Groups and entries come from
 * fluent test builders whose nested calls are closed by end() before create(). The booking file
 * container goes to AclHelper.buildProxies, which returns proxies keyed by entity uid. The
 * reservation's proxy, the reservation resource id, the user id and the VIEW operation id are then
 * passed to StandardAclPermissionsHelper.getPermission.
 */
package com.evtavan.xtrip.server.model.security.acl;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.security.acl.resource.ModelAclEntityResources;
import com.evtavan.xtrip.common.security.acl.entry.AclEntry;
import com.evtavan.xtrip.common.security.acl.helper.AclHelper;
import com.evtavan.xtrip.common.security.acl.helper.StandardAclPermissionsHelper;
import com.evtavan.xtrip.common.security.acl.principal.AclGroup;
import com.evtavan.xtrip.common.security.acl.principal.AclUser;
import com.evtavan.xtrip.common.security.acl.resource.AclResourceOperationPermission;
import com.evtavan.xtrip.common.security.acl.resource.AclResourceProxy;
import com.evtavan.xtrip.common.security.acl.resource.StandardAclGroupResources;
import com.evtavan.xtrip.common.security.acl.resource.StandardAclResourceOperations;
import com.evtavan.xtrip.server.model.test.ModelTestBase;
import com.evtavan.xtrip.server.model.test.TestAclEntryInternalBuilder;
import com.evtavan.xtrip.server.model.test.TestAclGroupInternalBuilder;
import com.evtavan.xtrip.server.model.test.TestAclRuleInternalBuilder;
import com.evtavan.xtrip.server.model.test.TestAclUserInternalBuilder;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;

import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

public class AclPermissionTest2 extends ModelTestBase {

    @Test
    public void testPermission() throws Exception {
        TestAclGroupInternalBuilder.TestAclGroupBuilder groupAllBuilder = new TestAclGroupInternalBuilder.TestAclGroupBuilder();
        // Id, name and parent id are copied from AclHelper.all, so this group matches the shared
        // root group that the child groups point to.
        AclGroup groupAll = groupAllBuilder.id(AclHelper.all.getId()).name(AclHelper.all.getName()).parentId(AclHelper.all.getParentId()).create();
        TestAclGroupInternalBuilder.TestAclGroupBuilder group01Builder = new TestAclGroupInternalBuilder.TestAclGroupBuilder();
        // Both child groups use the root's id as parentId, which places them one level under the
        // root.
        AclGroup group01 = group01Builder.id("group01").name("Group 01").parentId(AclHelper.all.getId()).create();
        TestAclGroupInternalBuilder.TestAclGroupBuilder group02Builder = new TestAclGroupInternalBuilder.TestAclGroupBuilder();
        AclGroup group02 = group02Builder.id("group02").name("Group 02").parentId(AclHelper.all.getId()).create();
        TestAclUserInternalBuilder.TestAclUserBuilder userBuilder = new TestAclUserInternalBuilder.TestAclUserBuilder();
        // groupId is called twice, once for each group, so the user sits in both group01 and
        // group02.
        AclUser user = userBuilder.id("user").name("User").groupId(group01.getId()).groupId(group02.getId()).create();
        TestAclEntryInternalBuilder.TestAclEntryBuilder entry01Builder = new TestAclEntryInternalBuilder.TestAclEntryBuilder();
        // Root-group entry on the GROUP_ALL resource: every operation (ALL) is denied. The two
        // end() calls close the action and then the rule before create().
        AclEntry entry01 = entry01Builder.principalId(groupAll.getId()).resourceId(StandardAclGroupResources.GROUP_ALL.getId()).rule().action().operationId(StandardAclResourceOperations.ALL.getId()).permission(AclResourceOperationPermission.DENY).end().end().create();
        TestAclEntryInternalBuilder.TestAclEntryBuilder entry02Builder = new TestAclEntryInternalBuilder.TestAclEntryBuilder();
        // group02 denies VIEW on the reservation resource type, the resource the assertion
        // queries.
        AclEntry entry02 = entry02Builder.principalId(group02.getId()).resourceId(ModelAclEntityResources.ENTITY_RESERVATION.getId()).rule().action().operationId(StandardAclResourceOperations.VIEW.getId()).permission(AclResourceOperationPermission.DENY).end().end().create();
        TestAclEntryInternalBuilder.TestAclEntryBuilder entry03Builder = new TestAclEntryInternalBuilder.TestAclEntryBuilder();
        // group02 grants VIEW, but only on the booking file resource type, not on the reservation
        // type that the assertion asks about.
        AclEntry entry03 = entry03Builder.principalId(group02.getId()).resourceId(ModelAclEntityResources.ENTITY_BOOKING_FILE.getId()).rule().action().operationId(StandardAclResourceOperations.VIEW.getId()).permission(AclResourceOperationPermission.GRANT).end().end().create();
        TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
        Reservation reservation = new Reservation();
        Product product = new Product();
        ProductFop vendorFop = new ProductFop();
        ProductFop clientFop = new ProductFop();
        // Nested chain with an air product holding a segment tariff with one segment, and vendor
        // and client contract relations each holding a form of payment. Each end() steps back up
        // one level. The reservation, product and form-of-payment instances are created above and
        // passed in so they can be referenced afterwards.
        EntityContainer<BookingFile> bookingFileContainer = bookingFileBuilder.traveller().end().reservation(reservation).airProduct(product).segmentTariff().segment().end().end().vendorContractRelation().fop(vendorFop).end().end().clientContractRelation().fop(clientFop).end().end().end().end().create();
        BookingFile bookingFile = bookingFileContainer.getEntity();
        Map<String, AclResourceProxy> proxies = AclHelper.buildProxies(bookingFileContainer, ModelAclEntityResources.ENTITY_BOOKING_FILE.getId());
        // The map is keyed by uid, so the reservation instance handed to the builder is the key
        // used here.
        AclResourceProxy reservationProxy = proxies.get(reservation.getUid());

        // DENY agrees with group02's VIEW deny on reservations and with the root group's deny on
        // all operations. group02's grant targets the booking file resource id, not the
        // reservation resource id queried here.
        Assert.assertEquals(AclResourceOperationPermission.DENY, StandardAclPermissionsHelper.getPermission(reservationProxy, ModelAclEntityResources.ENTITY_RESERVATION.getId(),
                                                                                                            user.getId(), StandardAclResourceOperations.VIEW.getId()));
    }

    /**
     * Returning false opts out of the no-scheme test storage offered by ModelTestBase.
     */
    @Override
    protected boolean isUseNoSchemeTestStorage() {
        return false;
    }
}
