/*
 * Exercises ACL permission resolution end to end. Before each test, createAcl saves a tree of
 * three users and four groups, plus ACL entries whose rules carry property restrictions, through
 * AclHelper. Each test then builds model objects, turns them into resource proxies with
 * AclHelper.buildProxies, and asks StandardAclPermissionsHelper.getPermission for one user's
 * decision on one operation. The first two tests change the model so that a restriction fails and
 * then expect null; the third compares a real proxy with a null one. The fixture values at the
 * bottom feed both the model objects and the restriction lists, so changing one constant can flip
 * several assertions.
 */
package com.evtavan.xtrip.server.model.security.acl;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorInfo;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationSystemInfo;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonType;
import com.evtavan.xtrip.common.model.security.acl.resource.ModelAclBookingFileResourceProperties;
import com.evtavan.xtrip.common.model.security.acl.resource.ModelAclEntityResources;
import com.evtavan.xtrip.common.model.security.acl.resource.ModelAclOrganizationResourceProperties;
import com.evtavan.xtrip.common.model.security.acl.resource.ModelAclProductResourceProperties;
import com.evtavan.xtrip.common.model.security.acl.resource.ModelAclReservationResourceProperties;
import com.evtavan.xtrip.common.security.acl.entry.AclEntry;
import com.evtavan.xtrip.common.security.acl.helper.AclHelper;
import com.evtavan.xtrip.common.security.acl.helper.StandardAclPermissionsHelper;
import com.evtavan.xtrip.common.security.acl.principal.AclGroup;
import com.evtavan.xtrip.common.security.acl.principal.AclUser;
import com.evtavan.xtrip.common.security.acl.resource.AclPropertyRestrictionGroupType;
import com.evtavan.xtrip.common.security.acl.resource.AclResourceOperationPermission;
import com.evtavan.xtrip.common.security.acl.resource.AclResourceProxy;
import com.evtavan.xtrip.common.security.acl.resource.StandardAclResourceOperations;
import com.evtavan.xtrip.common.security.acl.resource.StandardAclResourcePropertyConditions;
import com.evtavan.xtrip.common.security.acl.rule.AclAction;
import com.evtavan.xtrip.common.security.acl.rule.AclPropertyRestriction;
import com.evtavan.xtrip.common.security.acl.rule.AclPropertyRestrictionGroup;
import com.evtavan.xtrip.common.security.acl.rule.AclRule;
import com.evtavan.xtrip.common.security.acl.util.AclUtil;
import com.evtavan.xtrip.server.model.test.ModelTestBase;

import java.util.Arrays;
import java.util.Map;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * createAcl runs before every test and saves the same principals and entries each time.
 */
public class AclPermissionTest extends ModelTestBase {

    /**
     * user01 has one booking-file entry whose single rule needs NUMBER in {number 01, number 02}
     * and CLIENT outside {client 02, client 03}.
     */
    @Test
    public void testPermissionUserSimple() throws Exception {
        BookingFile bookingFile = new BookingFile();
        bookingFile.setUid(BOOKING_FILE_UID);
        bookingFile.setNumber(BOOKING_FILE_NUMBER_01);
        bookingFile.setCustomerProfile(BOOKING_FILE_CLIENT_REFERENCE_01);
        // The returned map is keyed by entity uid, so the booking file's own proxy is fetched with
        // BOOKING_FILE_UID.
        Map<String, AclResourceProxy> proxies = AclHelper.buildProxies(bookingFile, ModelAclEntityResources.ENTITY_BOOKING_FILE.getId());
        AclResourceProxy bookingFileProxy = proxies.get(BOOKING_FILE_UID);
        // Number 01 passes the INCLUDES check and client 01 passes the NOT_INCLUDES check, so the
        // rule matches: VIEW gives GRANT and EDIT gives DENY.
        Assert.assertEquals(AclResourceOperationPermission.GRANT,
                StandardAclPermissionsHelper.getPermission(bookingFileProxy, ModelAclEntityResources.ENTITY_BOOKING_FILE.getId(), user01Id, StandardAclResourceOperations.VIEW.getId())
        );
        Assert.assertEquals(AclResourceOperationPermission.DENY,
                StandardAclPermissionsHelper.getPermission(bookingFileProxy, ModelAclEntityResources.ENTITY_BOOKING_FILE.getId(), user01Id, StandardAclResourceOperations.EDIT.getId())
        );

        // Number 02 still passes INCLUDES, but client 02 is in the NOT_INCLUDES list, so one of
        // the two restriction groups fails.
        bookingFile.setNumber(BOOKING_FILE_NUMBER_02);
        bookingFile.setCustomerProfile(BOOKING_FILE_CLIENT_REFERENCE_02);
        // The proxies are rebuilt from the changed booking file before the second round of checks.
        proxies = AclHelper.buildProxies(bookingFile, ModelAclEntityResources.ENTITY_BOOKING_FILE.getId());
        bookingFileProxy = proxies.get(BOOKING_FILE_UID);
        // With one group failing, the test expects the whole rule to be skipped, so the result is
        // null for both operations rather than DENY.
        Assert.assertEquals(null,
                StandardAclPermissionsHelper.getPermission(bookingFileProxy, ModelAclEntityResources.ENTITY_BOOKING_FILE.getId(), user01Id, StandardAclResourceOperations.VIEW.getId())
        );
        Assert.assertEquals(null,
                StandardAclPermissionsHelper.getPermission(bookingFileProxy, ModelAclEntityResources.ENTITY_BOOKING_FILE.getId(), user01Id, StandardAclResourceOperations.EDIT.getId())
        );
    }

    /**
     * user02 belongs to admins and agents, both children of users, so two product entries reach
     * it: the users entry denies ALL and the admins entry grants VIEW and EDIT.
     */
    @Test
    public void testPermissionUserMultiGroup() throws Exception {
        BookingFile bookingFile = new BookingFile();
        bookingFile.setUid(BOOKING_FILE_UID);
        Reservation reservation = new Reservation();
        reservation.setUid(RESERVATION_UID);
        reservation.setBookingFile(bookingFile);
        // The links are set in both directions, from booking file to reservation to product,
        // because proxies are built from the booking file but checked on the product.
        bookingFile.getReservations().add(reservation);
        Product product01 = new Product();
        product01.setUid(PRODUCT_UID);
        product01.setProductCategory(ProductCategory.AIR);
        product01.setReservation(reservation);
        reservation.getProducts().add(product01);
        bookingFile.setAgency(BOOKING_FILE_AGENCY_REFERENCE_01);
        // The get(0) calls below depend on setRecordLocator having created the SABRE system info
        // and its locator as the first entries of their lists.
        CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.SABRE, RecordLocatorType.DEFAULT, RESERVATION_RECORD_LOCATOR);
        reservation.getGdsNameInfo().getSystemInfos().get(0).getRecordLocators().get(0).setDisplay(true);
        reservation.getGdsNameInfo().setRulesGdsName(GdsName.SABRE);
        // REFUND is in the users rule's status list, and owner 01 is outside both NOT_INCLUDES
        // lists. With agency 01 and a locator set, both the users DENY-ALL rule and the admins
        // GRANT rule match.
        product01.setStatus(PRODUCT_STATUS_02);
        product01.setBlankOwnerRef(PRODUCT_BLANK_OWNER_REFERENCE_01);
        Map<String, AclResourceProxy> proxies = AclHelper.buildProxies(bookingFile, ModelAclEntityResources.ENTITY_BOOKING_FILE.getId());
        // The product proxy is looked up in the map built from the booking file, by the product's
        // own uid.
        AclResourceProxy productProxy = proxies.get(PRODUCT_UID);
        // Both rules apply, and the test expects the admins GRANT to win over the DENY that
        // reaches user02 from the parent users group, for VIEW and EDIT alike.
        Assert.assertEquals(AclResourceOperationPermission.GRANT,
                StandardAclPermissionsHelper.getPermission(productProxy, ModelAclEntityResources.ENTITY_PRODUCT.getId(), user02Id, StandardAclResourceOperations.VIEW.getId())
        );
        Assert.assertEquals(AclResourceOperationPermission.GRANT,
                StandardAclPermissionsHelper.getPermission(productProxy, ModelAclEntityResources.ENTITY_PRODUCT.getId(), user02Id, StandardAclResourceOperations.EDIT.getId())
        );

        bookingFile.setAgency(BOOKING_FILE_AGENCY_REFERENCE_02);
        // The locator is set the same way as before, so only agency, status and blank owner differ
        // from the first round.
        CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.SABRE, RecordLocatorType.DEFAULT, RESERVATION_RECORD_LOCATOR);
        reservation.getGdsNameInfo().getSystemInfos().get(0).getRecordLocators().get(0).setDisplay(true);
        reservation.getGdsNameInfo().setRulesGdsName(GdsName.SABRE);
        product01.setStatus(PRODUCT_STATUS_03);
        // Agency 02 and VOID still pass the users rule's INCLUDES checks. But blank owner 02 is
        // listed in the NOT_INCLUDES restriction of both the users rule and the admins rule, so
        // neither rule matches.
        product01.setBlankOwnerRef(PRODUCT_BLANK_OWNER_REFERENCE_02);
        proxies = AclHelper.buildProxies(bookingFile, ModelAclEntityResources.ENTITY_BOOKING_FILE.getId());
        productProxy = proxies.get(PRODUCT_UID);
        // No matching rule remains, so null is expected for both VIEW and EDIT.
        Assert.assertEquals(null,
                StandardAclPermissionsHelper.getPermission(productProxy, ModelAclEntityResources.ENTITY_PRODUCT.getId(), user02Id, StandardAclResourceOperations.VIEW.getId())
        );
        Assert.assertEquals(null,
                StandardAclPermissionsHelper.getPermission(productProxy, ModelAclEntityResources.ENTITY_PRODUCT.getId(), user02Id, StandardAclResourceOperations.EDIT.getId())
        );
    }

    /**
     * user03's two entries differ in shape: the organization rule has a TYPE restriction and the
     * person rule has none. The test expects a restricted rule to need a proxy, while an
     * unrestricted rule applies even without one.
     */
    @Test
    public void testPermissionUserEmptyAndNotEmptyRestrictions() throws Exception {
        Organization organization = new Organization();
        organization.setUid(ORGANIZATION_UID);
        organization.getTypes().add(ORGANIZATION_TYPE);
        Map<String, AclResourceProxy> proxies = AclHelper.buildProxies(organization, ModelAclEntityResources.ENTITY_ORGANIZATION.getId());
        AclResourceProxy organizationProxy = proxies.get(ORGANIZATION_UID);
        // AGENCY is in the TYPE INCLUDES list, so the organization rule's CREATE DENY applies.
        Assert.assertEquals(AclResourceOperationPermission.DENY,
                StandardAclPermissionsHelper.getPermission(organizationProxy, ModelAclEntityResources.ENTITY_ORGANIZATION.getId(), user03Id, StandardAclResourceOperations.CREATE.getId())
        );
        // With a null proxy the TYPE restriction has nothing to read, and the expected result is
        // null, not DENY.
        Assert.assertEquals(null,
                StandardAclPermissionsHelper.getPermission(null, ModelAclEntityResources.ENTITY_ORGANIZATION.getId(), user03Id, StandardAclResourceOperations.CREATE.getId())
        );

        Person person = new Person();
        person.setUid(PERSON_UID);
        person.getTypes().add(PERSON_TYPE);
        proxies = AclHelper.buildProxies(person, ModelAclEntityResources.ENTITY_PERSON.getId());
        AclResourceProxy personProxy = proxies.get(PERSON_UID);
        // The person rule has no restriction groups, so the PASSENGER type plays no part and
        // CREATE is granted.
        Assert.assertEquals(AclResourceOperationPermission.GRANT,
                StandardAclPermissionsHelper.getPermission(personProxy, ModelAclEntityResources.ENTITY_PERSON.getId(), user03Id, StandardAclResourceOperations.CREATE.getId())
        );
        // The result is the same GRANT with a null proxy, since there is no restriction to
        // evaluate.
        Assert.assertEquals(AclResourceOperationPermission.GRANT,
                StandardAclPermissionsHelper.getPermission(null, ModelAclEntityResources.ENTITY_PERSON.getId(), user03Id, StandardAclResourceOperations.CREATE.getId())
        );
    }

    /**
     * Principals are saved before the entries that name them. Both trees are then printed, so a
     * failing run shows the ACL state it used.
     */
    @Before
    public void createAcl() {
        createAclPrincipals();
        createAclEntries();

        System.out.println("= RESOURCES TREE ========================");
        System.out.println(AclUtil.toResourcesTreeString(false));
        System.out.println("= PRINCIPALS TREE =======================");
        System.out.println(AclUtil.toPrincipalsTreeString());
    }

    /**
     * Builds the hierarchy all -> {guests, users} and users -> {admins, agents}. No user is placed
     * directly in users, so the users entry reaches user02 and user03 only through a child group.
     */
    private void createAclPrincipals() {
        AclUser user01 = new AclUser();
        user01.setId(user01Id);
        user01.setName("User01");
        // user01 is only a guest, and its permissions come from the entry bound to its own id.
        user01.getGroupIds().add(groupGuestId);

        AclUser user02 = new AclUser();
        user02.setId(user02Id);
        user02.setName("User02");
        // Two memberships here; testPermissionUserMultiGroup relies on both admins and the parent
        // users group applying to this user.
        user02.getGroupIds().add(groupAdminsId);
        user02.getGroupIds().add(groupAgentsId);

        AclUser user03 = new AclUser();
        user03.setId(user03Id);
        user03.setName("User03");
        user03.getGroupIds().add(groupAgentsId);

        AclGroup guestsGroup = new AclGroup();
        guestsGroup.setId(groupGuestId);
        guestsGroup.setName("Guests");
        // AclHelper.all serves as the root group for guests and users.
        guestsGroup.setParentId(AclHelper.all.getId());

        AclGroup usersGroup = new AclGroup();
        usersGroup.setId(groupUsersId);
        usersGroup.setName("Users");
        usersGroup.setParentId(AclHelper.all.getId());

        AclGroup adminsGroup = new AclGroup();
        adminsGroup.setId(groupAdminsId);
        adminsGroup.setName("Admins");
        adminsGroup.setParentId(usersGroup.getId());

        AclGroup agentsGroup = new AclGroup();
        agentsGroup.setId(groupAgentsId);
        agentsGroup.setName("Agents");
        agentsGroup.setParentId(usersGroup.getId());

        AclHelper.saveUser(user01);
        AclHelper.saveUser(user02);
        AclHelper.saveUser(user03);

        // The shared root group is saved as well, since guests and users name it as their parent.
        AclHelper.saveGroup(AclHelper.all);
        AclHelper.saveGroup(guestsGroup);
        AclHelper.saveGroup(usersGroup);
        AclHelper.saveGroup(adminsGroup);
        AclHelper.saveGroup(agentsGroup);
    }

    /**
     * Saves five entries with one rule each: booking file for user01, product for users, product
     * for admins, organization for user03 and person for user03. The restriction, group, action,
     * rule and entry variables are reused, and each block reassigns the ones it uses before
     * saving.
     */
    private void createAclEntries() {
        AclPropertyRestriction propertyRestriction01;
        AclPropertyRestriction propertyRestriction02;
        AclPropertyRestriction propertyRestriction03;

        AclPropertyRestrictionGroup propertyRestrictionGroup01;
        AclPropertyRestrictionGroup propertyRestrictionGroup02;
        AclPropertyRestrictionGroup propertyRestrictionGroup03;

        AclAction action01;
        AclAction action02;
        AclEntry entry;
        AclRule rule;
        // For the booking-file rule, NUMBER must be one of the two booking numbers.
        propertyRestriction01 = new AclPropertyRestriction();
        propertyRestriction01.setPropertyId(ModelAclBookingFileResourceProperties.NUMBER.getId());
        propertyRestriction01.setConditionId(StandardAclResourcePropertyConditions.INCLUDES.getId());
        propertyRestriction01.setValue(Arrays.asList(BOOKING_FILE_NUMBER_01, BOOKING_FILE_NUMBER_02));

        // CLIENT must not be client 02 or client 03.
        propertyRestriction02 = new AclPropertyRestriction();
        propertyRestriction02.setPropertyId(ModelAclBookingFileResourceProperties.CLIENT.getId());
        propertyRestriction02.setConditionId(StandardAclResourcePropertyConditions.NOT_INCLUDES.getId());
        propertyRestriction02.setValue(Arrays.asList(BOOKING_FILE_CLIENT_REFERENCE_02, BOOKING_FILE_CLIENT_REFERENCE_03));

        propertyRestriction03 = new AclPropertyRestriction();

        // Each SIMPLE group here holds a single restriction, passed through setValue.
        propertyRestrictionGroup01 = new AclPropertyRestrictionGroup();
        propertyRestrictionGroup01.setType(AclPropertyRestrictionGroupType.SIMPLE);
        propertyRestrictionGroup01.setValue(propertyRestriction01);

        propertyRestrictionGroup02 = new AclPropertyRestrictionGroup();
        propertyRestrictionGroup02.setType(AclPropertyRestrictionGroupType.SIMPLE);
        propertyRestrictionGroup02.setValue(propertyRestriction02);

        propertyRestrictionGroup03 = new AclPropertyRestrictionGroup();

        // The same rule grants VIEW and denies EDIT when its groups match.
        action01 = new AclAction();
        action01.setOperationId(StandardAclResourceOperations.VIEW.getId());
        action01.setPermission(AclResourceOperationPermission.GRANT);

        action02 = new AclAction();
        action02.setOperationId(StandardAclResourceOperations.EDIT.getId());
        action02.setPermission(AclResourceOperationPermission.DENY);

        rule = new AclRule();
        // A rule can list several restriction groups; testPermissionUserSimple expects all of them
        // to hold before the rule's actions apply.
        rule.getPropertyRestrictionGroups().add(propertyRestrictionGroup01);
        rule.getPropertyRestrictionGroups().add(propertyRestrictionGroup02);
        rule.getActions().add(action01);
        rule.getActions().add(action02);

        entry = new AclEntry();
        entry.setResourceId(ModelAclEntityResources.ENTITY_BOOKING_FILE.getId());
        // The entry is bound to user01 directly, not through a group.
        entry.setPrincipalId(user01Id);
        entry.getRules().add(rule);
        AclHelper.saveEntry(entry);

        // The product entry for users mixes a booking-file property, AGENCY, with two product
        // properties, STATUS and BLANK_OWNER.
        propertyRestriction01 = new AclPropertyRestriction();
        propertyRestriction01.setPropertyId(ModelAclBookingFileResourceProperties.AGENCY.getId());
        propertyRestriction01.setConditionId(StandardAclResourcePropertyConditions.INCLUDES.getId());
        propertyRestriction01.setValue(Arrays.asList(BOOKING_FILE_AGENCY_REFERENCE_01, BOOKING_FILE_AGENCY_REFERENCE_02));

        propertyRestriction02 = new AclPropertyRestriction();
        propertyRestriction02.setPropertyId(ModelAclProductResourceProperties.STATUS.getId());
        propertyRestriction02.setConditionId(StandardAclResourcePropertyConditions.INCLUDES.getId());
        // All three statuses are listed, so status never blocks this rule in these tests.
        propertyRestriction02.setValue(Arrays.asList(PRODUCT_STATUS_01, PRODUCT_STATUS_02, PRODUCT_STATUS_03));

        propertyRestriction03 = new AclPropertyRestriction();
        propertyRestriction03.setPropertyId(ModelAclProductResourceProperties.BLANK_OWNER.getId());
        propertyRestriction03.setConditionId(StandardAclResourcePropertyConditions.NOT_INCLUDES.getId());
        // Excluding owners 02 and 03 is what disables this rule in the second round of
        // testPermissionUserMultiGroup.
        propertyRestriction03.setValue(Arrays.asList(PRODUCT_BLANK_OWNER_REFERENCE_02, PRODUCT_BLANK_OWNER_REFERENCE_03));

        propertyRestrictionGroup01 = new AclPropertyRestrictionGroup();
        propertyRestrictionGroup01.setType(AclPropertyRestrictionGroupType.SIMPLE);
        propertyRestrictionGroup01.setValue(propertyRestriction01);

        propertyRestrictionGroup02 = new AclPropertyRestrictionGroup();
        propertyRestrictionGroup02.setType(AclPropertyRestrictionGroupType.SIMPLE);
        propertyRestrictionGroup02.setValue(propertyRestriction02);

        propertyRestrictionGroup03 = new AclPropertyRestrictionGroup();
        propertyRestrictionGroup03.setType(AclPropertyRestrictionGroupType.SIMPLE);
        propertyRestrictionGroup03.setValue(propertyRestriction03);

        action01 = new AclAction();
        // DENY on ALL is this rule's only action; the admins entry must outweigh it for
        // testPermissionUserMultiGroup to get GRANT.
        action01.setOperationId(StandardAclResourceOperations.ALL.getId());
        action01.setPermission(AclResourceOperationPermission.DENY);

        rule = new AclRule();
        rule.getPropertyRestrictionGroups().add(propertyRestrictionGroup01);
        rule.getPropertyRestrictionGroups().add(propertyRestrictionGroup02);
        rule.getPropertyRestrictionGroups().add(propertyRestrictionGroup03);
        rule.getActions().add(action01);

        entry = new AclEntry();
        entry.setResourceId(ModelAclEntityResources.ENTITY_PRODUCT.getId());
        // The entry is bound to the users group, which has no direct members.
        entry.setPrincipalId(groupUsersId);
        entry.getRules().add(rule);
        AclHelper.saveEntry(entry);

        propertyRestriction01 = new AclPropertyRestriction();
        // The admins product rule requires the reservation's RECORD_LOCATOR to be non-null, and no
        // value list is set for the NOT_NULL condition.
        propertyRestriction01.setPropertyId(ModelAclReservationResourceProperties.RECORD_LOCATOR.getId());
        propertyRestriction01.setConditionId(StandardAclResourcePropertyConditions.NOT_NULL.getId());

        propertyRestriction02 = new AclPropertyRestriction();
        propertyRestriction02.setPropertyId(ModelAclProductResourceProperties.BLANK_OWNER.getId());
        propertyRestriction02.setConditionId(StandardAclResourcePropertyConditions.NOT_INCLUDES.getId());
        // Only owner 02 is excluded here, a narrower list than the users rule's {owner 02, owner
        // 03}.
        propertyRestriction02.setValue(Arrays.asList(PRODUCT_BLANK_OWNER_REFERENCE_02));

        propertyRestrictionGroup01 = new AclPropertyRestrictionGroup();
        propertyRestrictionGroup01.setType(AclPropertyRestrictionGroupType.SIMPLE);
        propertyRestrictionGroup01.setValue(propertyRestriction01);

        propertyRestrictionGroup02 = new AclPropertyRestrictionGroup();
        propertyRestrictionGroup02.setType(AclPropertyRestrictionGroupType.SIMPLE);
        propertyRestrictionGroup02.setValue(propertyRestriction02);

        // Grants both VIEW and EDIT, matching the two GRANT assertions for user02.
        action01 = new AclAction();
        action01.setOperationId(StandardAclResourceOperations.VIEW.getId());
        action01.setPermission(AclResourceOperationPermission.GRANT);

        action02 = new AclAction();
        action02.setOperationId(StandardAclResourceOperations.EDIT.getId());
        action02.setPermission(AclResourceOperationPermission.GRANT);

        rule = new AclRule();
        rule.getPropertyRestrictionGroups().add(propertyRestrictionGroup01);
        rule.getPropertyRestrictionGroups().add(propertyRestrictionGroup02);
        rule.getActions().add(action01);
        rule.getActions().add(action02);

        entry = new AclEntry();
        entry.setResourceId(ModelAclEntityResources.ENTITY_PRODUCT.getId());
        entry.setPrincipalId(groupAdminsId);
        entry.getRules().add(rule);
        AclHelper.saveEntry(entry);

        // The organization entry for user03 requires TYPE to be AGENCY or CORPORATE_CLIENT, and
        // its value list holds enum constants rather than strings.
        propertyRestriction01 = new AclPropertyRestriction();
        propertyRestriction01.setPropertyId(ModelAclOrganizationResourceProperties.TYPE.getId());
        propertyRestriction01.setConditionId(StandardAclResourcePropertyConditions.INCLUDES.getId());
        propertyRestriction01.setValue(Arrays.asList(OrganizationType.AGENCY, OrganizationType.CORPORATE_CLIENT));

        propertyRestrictionGroup01 = new AclPropertyRestrictionGroup();
        propertyRestrictionGroup01.setType(AclPropertyRestrictionGroupType.SIMPLE);
        propertyRestrictionGroup01.setValue(propertyRestriction01);

        action01 = new AclAction();
        // CREATE is denied when the TYPE check passes.
        action01.setOperationId(StandardAclResourceOperations.CREATE.getId());
        action01.setPermission(AclResourceOperationPermission.DENY);

        rule = new AclRule();
        rule.getPropertyRestrictionGroups().add(propertyRestrictionGroup01);
        rule.getActions().add(action01);

        entry = new AclEntry();
        entry.setResourceId(ModelAclEntityResources.ENTITY_ORGANIZATION.getId());
        entry.setPrincipalId(user03Id);
        entry.getRules().add(rule);
        AclHelper.saveEntry(entry);

        // The person entry for user03 has a rule with an action but no restriction groups, which
        // lets the test check that an unrestricted rule applies with or without a proxy.
        action01 = new AclAction();
        action01.setOperationId(StandardAclResourceOperations.CREATE.getId());
        action01.setPermission(AclResourceOperationPermission.GRANT);

        rule = new AclRule();
        rule.getActions().add(action01);

        entry = new AclEntry();
        entry.setResourceId(ModelAclEntityResources.ENTITY_PERSON.getId());
        entry.setPrincipalId(user03Id);
        entry.getRules().add(rule);
        AclHelper.saveEntry(entry);
    }

    @Override
    protected boolean isUseNoSchemeTestStorage() {
        return false;
    }

    /**
     * These principal ids are used when saving users, when naming group members and when binding
     * entries.
     */
    private static final String user01Id = "user01";
    private static final String user02Id = "user02";
    private static final String user03Id = "user03";

    /**
     * Group ids: guests sits directly under the root, and users is the parent of admins and
     * agents.
     */
    private static final String groupGuestId = "guests";
    private static final String groupUsersId = "users";
    private static final String groupAdminsId = "admins";
    private static final String groupAgentsId = "agents";

    /**
     * Uids set on the model objects and used as keys into the proxy map.
     */
    private static final String BOOKING_FILE_UID = "booking_file_id";
    private static final String RESERVATION_UID = "reservation_id";
    private static final String PRODUCT_UID = "product_id";
    private static final String ORGANIZATION_UID = "organization_id";
    private static final String PERSON_UID = "person_id";

    /**
     * Both numbers are in the NUMBER INCLUDES list, so in testPermissionUserSimple only the client
     * changes the outcome.
     */
    private static final String BOOKING_FILE_NUMBER_01 = "booking_file_number_01";
    private static final String BOOKING_FILE_NUMBER_02 = "booking_file_number_02";
    /**
     * These references serve both as model values and as entries in the restriction value lists;
     * client 01 appears in no list, while clients 02 and 03 are excluded.
     */
    private static final EntityReference<Organization> BOOKING_FILE_AGENCY_REFERENCE_01 = new EntityReference<>("booking_file_agency_01", Organization.class, "Booking File Agency 01");
    private static final EntityReference<Organization> BOOKING_FILE_AGENCY_REFERENCE_02 = new EntityReference<>("booking_file_agency_02", Organization.class, "Booking File Agency 02");
    private static final EntityReference<Organization> BOOKING_FILE_CLIENT_REFERENCE_01 = new EntityReference<>("booking_file_client_01", Organization.class, "Booking File Client 01");
    private static final EntityReference<Organization> BOOKING_FILE_CLIENT_REFERENCE_02 = new EntityReference<>("booking_file_client_02", Organization.class, "Booking File Client 02");
    private static final EntityReference<Organization> BOOKING_FILE_CLIENT_REFERENCE_03 = new EntityReference<>("booking_file_client_03", Organization.class, "Booking File Client 03");

    /**
     * Any non-null locator satisfies the admins rule's NOT_NULL check.
     */
    private static final String RESERVATION_RECORD_LOCATOR = "ABCDEF";

    /**
     * Aliases for the three statuses, all of which the users product rule includes.
     */
    private static final ProductStatus PRODUCT_STATUS_01 = ProductStatus.SELL;
    private static final ProductStatus PRODUCT_STATUS_02 = ProductStatus.REFUND;
    private static final ProductStatus PRODUCT_STATUS_03 = ProductStatus.VOID;
    /**
     * Owner 01 passes both product NOT_INCLUDES checks, owner 02 fails both, and owner 03 appears
     * only in the users rule's list.
     */
    private static final EntityReference<Organization> PRODUCT_BLANK_OWNER_REFERENCE_01 = new EntityReference<>("product_blank_owner_01", Organization.class, "Product Blank Owner 01");
    private static final EntityReference<Organization> PRODUCT_BLANK_OWNER_REFERENCE_02 = new EntityReference<>("product_blank_owner_02", Organization.class, "Product Blank Owner 02");
    private static final EntityReference<Organization> PRODUCT_BLANK_OWNER_REFERENCE_03 = new EntityReference<>("product_blank_owner_03", Organization.class, "Product Blank Owner 03");

    /**
     * AGENCY falls in the organization rule's TYPE list, while the person type is checked by no
     * rule.
     */
    private static final OrganizationType ORGANIZATION_TYPE = OrganizationType.AGENCY;
    private static final PersonType PERSON_TYPE = PersonType.PASSENGER;
}
