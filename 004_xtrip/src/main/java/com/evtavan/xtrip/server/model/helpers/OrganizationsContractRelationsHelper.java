/*
 * Finds every chain of supplier contracts that leads from one organization to another.
 * getOrganizationNodes walks contracts breadth-first from the start organization, asking
 * getSuppliers for the suppliers of each newly reached organization until no new one appears, and
 * turns the result into uid-sorted nodes. OrganizationGraph then runs a depth-first search over
 * those nodes on an index stack and saves the stack as a route each time the target is popped.
 * Each node records the path keys it was entered from, which lets the search return every simple
 * path instead of just one. Routes come back shortest first, each listed from the target back to
 * the start.
 */
package com.evtavan.xtrip.server.model.helpers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.ProfileDao;
import com.evtavan.xtrip.common.model.profile.ContractIndex;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Finds chains of supplier contracts leading from one organization to another, each route listed
 * from the target back to the start organization.
 */
public class OrganizationsContractRelationsHelper {
    private final static Logger log = LoggerFactory.getLogger(OrganizationsContractRelationsHelper.class);

    /**
     * A null date skips the contract period check; otherwise only contracts in force on that day
     * count. An empty list means the target cannot be reached through suppliers, and when from
     * equals to the result holds a single one-element route.
     */
    public static List<List<EntityReference<Organization>>> getOrganizationRelationRoutes(
            EntityReference<Organization> from, EntityReference<Organization> to, Date date) {

        List<OrganizationNode> organizationNodes = getOrganizationNodes(from, date);
        OrganizationGraph graph = new OrganizationGraph(organizationNodes, from, to);
        return graph.getRoutes();
    }

    /**
     * Same search with no date filter, so contracts count whatever their start and end dates.
     */
    public static List<List<EntityReference<Organization>>> getOrganizationRelationRoutes(
            EntityReference<Organization> from, EntityReference<Organization> to) {

        return OrganizationsContractRelationsHelper.getOrganizationRelationRoutes(from, to, null);
    }

    /**
     * Breadth-first expansion: suppliers holds the current frontier, and every organization
     * reached becomes a map key with its own supplier set. Example: A has contracts with suppliers
     * B and C, and B with D. The first round maps B and C, the second maps D, and if D's suppliers
     * are all known already the frontier is empty and the loop ends.
     */
    private static List<OrganizationNode> getOrganizationNodes(EntityReference<Organization> organization, Date date) {
        // Looked up once and passed down, so each getSuppliers call can add the shared profiles'
        // contracts.
        EntityReference<Organization> allAgenciesProfile = ProfileDao.findAllAgenciesProfile();
        EntityReference<Organization> allClientsProfile = ProfileDao.findAllClientsProfile();

        Map<EntityReference<Organization>, Set<EntityReference<Organization>>> organizations = new HashMap<>();

        Set<EntityReference<Organization>> suppliers =
                getSuppliers(organization, allAgenciesProfile, allClientsProfile, date);
        organizations.put(organization, new HashSet<>(suppliers));
        while (!suppliers.isEmpty()) {
            Set<EntityReference<Organization>> suppliersLevelUp = new HashSet<>();
            for (EntityReference<Organization> supplier : suppliers) {
                Set<EntityReference<Organization>> relatedSuppliers = getSuppliers(
                        supplier, allAgenciesProfile, allClientsProfile, date);
                suppliersLevelUp.addAll(relatedSuppliers);
                // The frontier never holds an existing key, so each supplier is expanded once and
                // this creates its entry.
                organizations.computeIfAbsent(supplier, k -> new HashSet<>()).addAll(relatedSuppliers);
            }
            // Dropping organizations that are already mapped is what ends the walk on supplier
            // cycles, such as two organizations that supply each other.
            suppliersLevelUp.removeAll(organizations.keySet());
            suppliers = suppliersLevelUp;
        }

        // Sorting by uid fixes the node indexes, so the search tries suppliers in the same order
        // on every call, and routes of equal length come out in the same order.
        return organizations.entrySet().stream().
                map(item -> new OrganizationNode(item.getKey(), item.getValue())).
                sorted((o1, o2) -> MiscUtil.compare(o1.getOrganization().getUid(), o2.getOrganization().getUid())).
                collect(Collectors.toList());
    }

    /**
     * Returns the distinct non-null suppliers on contracts where the organization is the customer,
     * leaving out technical-provider contracts and the organization itself. A corporate client
     * also inherits the all-clients profile's contracts, and an agency the all-agencies profile's
     * contracts.
     */
    private static Set<EntityReference<Organization>> getSuppliers(EntityReference<Organization> organization,
            EntityReference<Organization> allAgenciesProfile, EntityReference<Organization> allClientsProfile, Date date) {

        Set<EntityReference<Organization>> customers = new HashSet<>();
        customers.add(organization);
        // The type lookup is skipped when neither shared profile exists, since it could add no
        // customer.
        if (allClientsProfile != null || allAgenciesProfile != null) {
            EntityContainer<Organization> organizationCtr = EntityStorage.get().resolve(organization);
            if (organizationCtr != null) {
                if (organizationCtr.getEntity().getTypes().contains(OrganizationType.CORPORATE_CLIENT) &&
                        allClientsProfile != null) {

                    customers.add(allClientsProfile);
                }
                if (organizationCtr.getEntity().getTypes().contains(OrganizationType.AGENCY) &&
                        allAgenciesProfile != null) {

                    customers.add(allAgenciesProfile);
                }
            }
        }

        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.ne(
                ContractIndex.Property.contractType.name(),
                ContractType.TECHNICAL_PROVIDER));
        query.getCriteria().getCriterions().add(SearchCriterion.in(
                ContractIndex.Property.customer.name(),
                customers.toArray())
        );
        // A contract counts if its start date is null or not after setDayEndTime(date), and its
        // end date is null or not before clearTime(date); a null on either side leaves that end
        // open.
        if (date != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.or(
                    SearchCriterion.eq(ContractIndex.Property.startDate.name(), null),
                    SearchCriterion.le(ContractIndex.Property.startDate.name(), MiscUtil.setDayEndTime(date))));
            query.getCriteria().getCriterions().add(SearchCriterion.or(
                    SearchCriterion.eq(ContractIndex.Property.endDate.name(), null),
                    SearchCriterion.ge(ContractIndex.Property.endDate.name(), MiscUtil.clearTime(date))));
        }
        // Asks for the supplier property, the only one read from the results below.
        query.getPreferredProperties().add(ContractIndex.Property.supplier.name());

        Set<EntityReference<Organization>> suppliers = (Set) EntityStorage.get().search(ContractIndex.class, query).getData().stream().
                map(ContractIndex::getSupplier).
                filter(Objects::nonNull).
                collect(Collectors.toSet());

        // remove returns true only when the all-agencies profile is itself a supplier; every
        // enabled agency then takes its place.
        if (suppliers.remove(allAgenciesProfile))
            suppliers.addAll(getAllAgencies());

        // Done last, so the organization is not its own supplier even when getAllAgencies returns
        // it.
        suppliers.remove(organization);
        return suppliers;
    }

    /**
     * Enabled organizations of agency type, as references taken from each index entry's source.
     */
    private static Set<EntityReference<Organization>> getAllAgencies() {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.contains(
                OrganizationIndex.Property.types.name(),
                OrganizationType.AGENCY));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(
                OrganizationIndex.Property.disabled.name(),
                false));

        return (Set) EntityStorage.get().search(OrganizationIndex.class, query).
                getData().stream().
                map(OrganizationIndex::getSource).
                filter(Objects::nonNull).
                collect(Collectors.toSet());
    }

    /**
     * Int stack of node indexes whose stackArray and top OrganizationGraph reads directly. Its
     * capacity is the node count, which a path never exceeds because a node already on the stack
     * is never pushed again.
     */
    private static class OrganizationsStack {
        private final int[] stackArray; // array for stack
        private int top; // top of stack

        public OrganizationsStack(int size) { // constructor
            stackArray = new int[size]; // make array
            top = -1;
        }

        public void push(int i) {
            int n = ++top;
            try {
                stackArray[n] = i;
            } catch (Exception e) {
                log.error(String.format("Failed to push index %s to stackArray (length - %s, top - - %s)",
                        i, stackArray.length, top), e);
            }
        }

        /**
         * Only top is lowered and the value stays in stackArray, which getRoute relies on to read
         * the just-popped node at top + 1.
         */
        public Integer pop() {
            int i = top--;
            try{
                return stackArray[i];
            } catch (Exception e){
                log.error(String.format("Failed to pop element from stackArray (length - %s, top - - %s)",
                        stackArray.length, top), e);
            }
            return null;
        }

        /**
         * Reads the top without removing it; the stack must not be empty.
         */
        public int peek() {
            return stackArray[top];
        }

        public boolean isEmpty() {
            return (top == -1);
        }
    }

    /**
     * One organization and its direct suppliers. visitedBy holds the path keys (see getVisitors)
     * of every stack this node has already been pushed onto.
     */
    private static class OrganizationNode {
        private final EntityReference<Organization> organization;
        private final Set<EntityReference<Organization>> suppliers = new HashSet<>();
        private final List<String> visitedBy = new ArrayList<>();

        public OrganizationNode(EntityReference<Organization> organization,
                Set<EntityReference<Organization>> suppliers) {

            this.organization = organization;
            this.suppliers.addAll(suppliers);
        }

        public EntityReference<Organization> getOrganization() {
            return organization;
        }

        public Set<EntityReference<Organization>> getSuppliers() {
            return suppliers;
        }

        public List<String> getVisitedBy() {
            return visitedBy;
        }
    }

    private static class OrganizationGraph {

        private final List<OrganizationNode> organizationNodes = new ArrayList<>();
        private final EntityReference<Organization> fromOrganization;
        private final EntityReference<Organization> toOrganization;
        private final OrganizationsStack stack;

        public OrganizationGraph(
                List<OrganizationNode> organizationNodes,
                EntityReference<Organization> fromOrganization,
                EntityReference<Organization> toOrganization) {

            this.organizationNodes.addAll(organizationNodes);
            this.fromOrganization = fromOrganization;
            this.toOrganization = toOrganization;
            // Capacity equals the node count, the length of the longest possible simple path.
            this.stack = new OrganizationsStack(organizationNodes.size());
        }

        /**
         * Linear scan comparing organizations with equals; returns null when the organization is
         * not a node.
         */
        private Integer getOrganizationIndex(EntityReference<Organization> organization) {
            for(int i = 0;  i < organizationNodes.size(); i++) {
                if (organizationNodes.get(i).getOrganization().equals(organization)) {
                    return i;
                }
            }
            return null;
        }

        /**
         * Returns the index of the first supplier of node i not yet entered from the current path
         * and not already on it, or -1.
         */
        private int getUnvisitedBy(int i) {
            // The node just below the top, if there is one, is the node the current one was
            // entered from.
            OrganizationNode previousNode = null;
            if (stack.top != 0) {
                int indexPreviousNode = stack.stackArray[stack.top - 1];
                previousNode = organizationNodes.get(indexPreviousNode);
            }

            String visitors = getVisitors();
            OrganizationNode organizationNode = organizationNodes.get(i);
            if(organizationNode != null){
                // Candidates are tried in node index order. With stack [0, 2] and key "0_2", a
                // supplier 5 whose visitedBy already holds "0_2" is skipped, while one tagged only
                // "0_3" is still open.
                for (int j = 0; j < organizationNodes.size(); j++) {
                    OrganizationNode node = organizationNodes.get(j);
                    if (organizationNode.getSuppliers().contains(node.getOrganization()) &&
                            !node.equals(previousNode) &&
                            !isOnStack(j) &&
                            visitors != null &&
                            node.getVisitedBy().stream().noneMatch(item -> item.equals(visitors))) {

                        return j;
                    }
                }
            }

            return -1;
        }

        /**
         * Keeps each path simple: a node already on the stack cannot be entered again.
         */
        private boolean isOnStack(int index) {
            for (int k = 0; k <= stack.top; k++) {
                if (stack.stackArray[k] == index) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Joins the stack indexes with underscores into the current path's key, so stack [0, 3, 5]
         * gives "0_3_5"; an empty stack gives null.
         */
        private String getVisitors() {
            StringBuilder visitors = new StringBuilder();
            for(int j =  0; j <= stack.top; j++) {
                if (visitors.length() != 0) {
                    visitors.append("_");
                }
                visitors.append(stack.stackArray[j]);
            }

            if (visitors.length() != 0) {
                return visitors.toString();
            }

            return null;
        }

        /**
         * Each step either pushes the first open supplier of the top node, tagging it with the
         * current path key, or pops the top. A route is recorded whenever the popped node is the
         * target, so each simple path to it is found once, and the search still continues past the
         * target.
         */
        public List<List<EntityReference<Organization>>> getRoutes() {
            List<List<EntityReference<Organization>>> routes = new ArrayList<>();
            Integer index = getOrganizationIndex(fromOrganization);
            if(index != null) {
                stack.push(index);
            }

            while (!stack.isEmpty()) {
                int peek = stack.peek();
                // get an unvisited neighbor
                int i = getUnvisitedBy(peek);
                if (i == -1) { // if no more neighbors
                    OrganizationNode organizationNode = null;
                    Integer pop = stack.pop();
                    if (pop != null) {
                        organizationNode = organizationNodes.get(pop);
                    }
                    if ((organizationNode != null) && organizationNode.getOrganization().equals(toOrganization)) {
                        routes.add(getRoute());
                    }
                } else { // if neighbor exists
                    String visitors = getVisitors();
                    if(visitors != null) {
                        organizationNodes.get(i).getVisitedBy().add(visitors);
                    }
                    stack.push(i);
                }
            }

            // ArrayList.sort is stable, so routes are ordered shortest first and routes of equal
            // length keep their search order.
            routes.sort((l1, l2) -> MiscUtil.compare(l1.size(), l2.size()));
            return routes;
        }

        /**
         * Called right after a pop, when top + 1 still holds the target's index; reading down to 0
         * lists the route from the target back to the start.
         */
        private List<EntityReference<Organization>> getRoute() {
            List<EntityReference<Organization>> route = new ArrayList<>();
            for (int i = stack.top + 1; i >= 0; i--) {
                OrganizationNode organizationNode = organizationNodes.get(stack.stackArray[i]);
                if(organizationNode != null){
                    route.add(organizationNode.getOrganization());
                }
            }

            return route;
        }
    }
}
