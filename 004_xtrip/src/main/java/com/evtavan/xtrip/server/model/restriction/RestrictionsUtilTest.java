/*
 * Exercises RestrictionsUtil in both directions and prints the results for a person to compare,
 * with no assertions. The first test builds trees of RestrictionGroup objects through the private
 * factory helpers, turns each tree into SearchCriterion entries with toQueryFromRestrictionGroups,
 * and prints restrictions followed by criterions. The second test builds SearchCriterion lists,
 * turns them back into groups with toRestrictionGroupsFromQuery, and prints criterions followed by
 * restrictions. The helpers keep no state between calls and return a new object each time, so
 * scenarios can be built in any order. Both tests carry @Ignore, so JUnit skips them until that
 * annotation is removed.
 */
package com.evtavan.xtrip.server.model.restriction;

import com.evtavan.xtrip.common.model.booking.ProductIndex;
import com.evtavan.xtrip.common.restriction.RestrictionGroup;
import com.evtavan.xtrip.common.restriction.RestrictionGroupType;
import com.evtavan.xtrip.common.restriction.RestrictionValue;
import com.evtavan.xtrip.common.restriction.helper.RestrictionsHelper;
import com.evtavan.xtrip.common.restriction.model.DateCorrection;
import com.evtavan.xtrip.common.restriction.model.DateCorrectionUnit;
import com.evtavan.xtrip.common.restriction.resource.standard.StandardRestrictionResourcePropertyConditions;
import com.evtavan.xtrip.common.restriction.resource.standard.StandardRestrictionResourcePropertyDynamicValueHandlers;
import com.evtavan.xtrip.common.restriction.util.RestrictionsUtil;
import com.evtavan.xtrip.common.search.PredefinedKeyWords;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.DateInterval;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.Pair;
import com.evtavan.xtrip.server.model.test.ModelTestBase;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;

import org.junit.Ignore;
import org.junit.Test;

/**
 * Inherits the ModelTestBase setup. Both test methods declare throws Exception, so an exception in
 * a conversion or in printing fails the test, and nothing else does.
 */
public class RestrictionsUtilTest extends ModelTestBase {

    /**
     * Forward direction. Each scenario empties the shared group list, adds one root group,
     * converts it into a new SearchQuery and prints both sides under a distinct title.
     */
    @Ignore
    @Test
    public void testToQueryFromRestrictionGroups() throws Exception {

        // Captured once so that every date operand built from now in this method is the same
        // instant, which keeps the printed values comparable from one scenario to the next.
        Date now = new Date();

        Collection<RestrictionGroup> restrictionGroups;

        // One list serves every scenario. Each scenario clears it first, so the conversion only
        // ever sees the single root group that scenario builds.
        restrictionGroups = new ArrayList<>();

        // The list is still empty at this point, so the clear has no effect here. It keeps every
        // scenario block in the same clear, add, convert, print order.
        restrictionGroups.clear();
        // Restriction property ids are the fully qualified class name joined to the property name
        // with a dot. For issueDate this gives
        // "com.evtavan.xtrip.common.model.booking.ProductIndex.issueDate".
        restrictionGroups.add(createSimpleRestrictionGroup(
                createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.issueDate.name())
                        , StandardRestrictionResourcePropertyConditions.EQUALS.getId(), now)));
        // Each scenario uses a new query. Its criterion list is cleared before addAll, so the
        // printout shows only the converted criteria, whatever the constructor placed there.
        SearchQuery searchQuery = new SearchQuery();
        searchQuery.getCriteria().getCriterions().clear();
        // The converted criteria are copied into the query's own list. The same target class and
        // the same empty collection are passed to every conversion call in this method.
        searchQuery.getCriteria().getCriterions().addAll(
                RestrictionsUtil.toQueryFromRestrictionGroups(restrictionGroups, ProductIndex.class, Collections.emptyList())
        );
        // This overload takes the groups first, so the printout shows the input restrictions above
        // the criteria produced from them.
        print("SIMPLE RESTRICTION GROUPS", restrictionGroups, searchQuery);

        restrictionGroups.clear();
        // Wraps the previous scenario's EQUALS-now restriction in a NOT group with one child, so
        // this printout can be compared against the plain one above.
        restrictionGroups.add(createNotRestrictionGroup(
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.issueDate.name())
                                , StandardRestrictionResourcePropertyConditions.EQUALS.getId(), now))));
        searchQuery = new SearchQuery();
        searchQuery.getCriteria().getCriterions().clear();
        searchQuery.getCriteria().getCriterions().addAll(
                RestrictionsUtil.toQueryFromRestrictionGroups(restrictionGroups, ProductIndex.class, Collections.emptyList())
        );
        print("NOT RESTRICTION GROUPS", restrictionGroups, searchQuery);

        restrictionGroups.clear();
        // AND group with a single child around the same EQUALS-now restriction, showing how a
        // one-element AND converts.
        restrictionGroups.add(createAndRestrictionGroup(
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.issueDate.name())
                                , StandardRestrictionResourcePropertyConditions.EQUALS.getId(), now))));
        searchQuery = new SearchQuery();
        searchQuery.getCriteria().getCriterions().clear();
        searchQuery.getCriteria().getCriterions().addAll(
                RestrictionsUtil.toQueryFromRestrictionGroups(restrictionGroups, ProductIndex.class, Collections.emptyList())
        );
        print("AND RESTRICTION GROUPS 1", restrictionGroups, searchQuery);

        restrictionGroups.clear();
        // AND group of eight leaves, all on the sncs property. Each text-matching condition takes
        // a one-element list of strings as its value. EMPTY and NOT_EMPTY are given null as their
        // value.
        restrictionGroups.add(createAndRestrictionGroup(
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.sncs.name())
                                , StandardRestrictionResourcePropertyConditions.CONTAINS.getId(), Collections.singletonList("123"))),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.sncs.name())
                                , StandardRestrictionResourcePropertyConditions.NOT_CONTAINS.getId(), Collections.singletonList("456"))),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.sncs.name())
                                , StandardRestrictionResourcePropertyConditions.BEGINS.getId(), Collections.singletonList("789"))),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.sncs.name())
                                , StandardRestrictionResourcePropertyConditions.NOT_BEGINS.getId(), Collections.singletonList("123"))),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.sncs.name())
                                , StandardRestrictionResourcePropertyConditions.ENDS.getId(), Collections.singletonList("456"))),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.sncs.name())
                                , StandardRestrictionResourcePropertyConditions.NOT_ENDS.getId(), Collections.singletonList("789"))),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.sncs.name())
                                , StandardRestrictionResourcePropertyConditions.EMPTY.getId(), null)),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.sncs.name())
                                , StandardRestrictionResourcePropertyConditions.NOT_EMPTY.getId(), null))
        ));
        // New query per scenario, cleared before use for the same reason as in the first scenario.
        searchQuery = new SearchQuery();
        searchQuery.getCriteria().getCriterions().clear();
        searchQuery.getCriteria().getCriterions().addAll(
                RestrictionsUtil.toQueryFromRestrictionGroups(restrictionGroups, ProductIndex.class, Collections.emptyList())
        );
        print("AND RESTRICTION GROUPS 2", restrictionGroups, searchQuery);

        restrictionGroups.clear();
        // AND group that mixes operand types. YES and NO take null, GREATER and GREATER_OR_EQUALS
        // compare issueDate to now, and LOWER and LOWER_OR_EQUALS compare equivalentFare to
        // BigDecimal 100 and 200. WITHIN takes a DateInterval whose start is now with its time
        // cleared and moved back one day, and whose end is the day-end form of now moved forward
        // one day. BEYOND takes a Pair of BigDecimal 300 and 400.
        restrictionGroups.add(createAndRestrictionGroup(
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.hasErrors.name())
                                , StandardRestrictionResourcePropertyConditions.YES.getId(), null)),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.hasErrors.name())
                                , StandardRestrictionResourcePropertyConditions.NO.getId(), null)),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.issueDate.name())
                                , StandardRestrictionResourcePropertyConditions.GREATER.getId(), now)),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.issueDate.name())
                                , StandardRestrictionResourcePropertyConditions.GREATER_OR_EQUALS.getId(), now)),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.equivalentFare.name())
                                , StandardRestrictionResourcePropertyConditions.LOWER.getId(), BigDecimal.valueOf(100L))),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.equivalentFare.name())
                                , StandardRestrictionResourcePropertyConditions.LOWER_OR_EQUALS.getId(), BigDecimal.valueOf(200L))),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.issueDate.name())
                                , StandardRestrictionResourcePropertyConditions.WITHIN.getId(), new DateInterval(MiscUtil.addDaysToDate(MiscUtil.clearTime(now), -1), MiscUtil.addDaysToDate(MiscUtil.setDayEndTime(now), 1)))),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.equivalentFare.name())
                                , StandardRestrictionResourcePropertyConditions.BEYOND.getId(), new Pair(BigDecimal.valueOf(300L), BigDecimal.valueOf(400L))))
        ));
        // The conversion runs on the mixed-type tree, so every operand type above goes through
        // toQueryFromRestrictionGroups in one call.
        searchQuery = new SearchQuery();
        searchQuery.getCriteria().getCriterions().clear();
        searchQuery.getCriteria().getCriterions().addAll(
                RestrictionsUtil.toQueryFromRestrictionGroups(restrictionGroups, ProductIndex.class, Collections.emptyList())
        );
        print("AND RESTRICTION GROUPS 3", restrictionGroups, searchQuery);

        restrictionGroups.clear();
        // OR group of fourteen issueDate leaves whose conditions are named after relative periods,
        // plus NULL and NOT_NULL. Every leaf passes null as its value, so only the condition id
        // tells the leaves apart.
        restrictionGroups.add(createOrRestrictionGroup(
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.issueDate.name())
                                , StandardRestrictionResourcePropertyConditions.NOW.getId(), null)),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.issueDate.name())
                                , StandardRestrictionResourcePropertyConditions.TODAY.getId(), null)),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.issueDate.name())
                                , StandardRestrictionResourcePropertyConditions.YESTERDAY.getId(), null)),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.issueDate.name())
                                , StandardRestrictionResourcePropertyConditions.CURRENT_WEEK_BSP.getId(), null)),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.issueDate.name())
                                , StandardRestrictionResourcePropertyConditions.PREVIOUS_WEEK_BSP.getId(), null)),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.issueDate.name())
                                , StandardRestrictionResourcePropertyConditions.CURRENT_DECADE.getId(), null)),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.issueDate.name())
                                , StandardRestrictionResourcePropertyConditions.PREVIOUS_DECADE.getId(), null)),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.issueDate.name())
                                , StandardRestrictionResourcePropertyConditions.CURRENT_MONTH.getId(), null)),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.issueDate.name())
                                , StandardRestrictionResourcePropertyConditions.PREVIOUS_MONTH.getId(), null)),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.issueDate.name())
                                , StandardRestrictionResourcePropertyConditions.LAST_7_DAYS.getId(), null)),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.issueDate.name())
                                , StandardRestrictionResourcePropertyConditions.LAST_30_DAYS.getId(), null)),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.issueDate.name())
                                , StandardRestrictionResourcePropertyConditions.LAST_6_MONTHS.getId(), null)),

                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.issueDate.name())
                                , StandardRestrictionResourcePropertyConditions.NULL.getId(), null)),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.issueDate.name())
                                , StandardRestrictionResourcePropertyConditions.NOT_NULL.getId(), null))
        ));
        // Same clear-then-addAll pattern, so earlier scenarios leave nothing in the query.
        searchQuery = new SearchQuery();
        searchQuery.getCriteria().getCriterions().clear();
        searchQuery.getCriteria().getCriterions().addAll(
                RestrictionsUtil.toQueryFromRestrictionGroups(restrictionGroups, ProductIndex.class, Collections.emptyList())
        );
        print("OR RESTRICTION GROUPS 1", restrictionGroups, searchQuery);

        restrictionGroups.clear();
        // OR group whose operands are DynamicValue objects instead of literal dates. The handler
        // id chooses the dynamic value. The comparisons cycle EQUALS, NOT_EQUALS, GREATER,
        // GREATER_OR_EQUALS, LOWER, LOWER_OR_EQUALS twice across the twelve leaves, so each
        // comparison is paired with two different handlers. Only the first leaf has parameters, a
        // DateCorrection of 5 DAY on the NOW handler; the rest pass null.
        restrictionGroups.add(createOrRestrictionGroup(
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.issueDate.name())
                                , StandardRestrictionResourcePropertyConditions.EQUALS.getId(), createDynamicValue(StandardRestrictionResourcePropertyDynamicValueHandlers.NOW.getId(), createDateCorrection(5, DateCorrectionUnit.DAY)))),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.issueDate.name())
                                , StandardRestrictionResourcePropertyConditions.NOT_EQUALS.getId(), createDynamicValue(StandardRestrictionResourcePropertyDynamicValueHandlers.TODAY.getId(), null))),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.issueDate.name())
                                , StandardRestrictionResourcePropertyConditions.GREATER.getId(), createDynamicValue(StandardRestrictionResourcePropertyDynamicValueHandlers.YESTERDAY.getId(), null))),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.issueDate.name())
                                , StandardRestrictionResourcePropertyConditions.GREATER_OR_EQUALS.getId(), createDynamicValue(StandardRestrictionResourcePropertyDynamicValueHandlers.CURRENT_WEEK_BSP.getId(), null))),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.issueDate.name())
                                , StandardRestrictionResourcePropertyConditions.LOWER.getId(), createDynamicValue(StandardRestrictionResourcePropertyDynamicValueHandlers.PREVIOUS_WEEK_BSP.getId(), null))),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.issueDate.name())
                                , StandardRestrictionResourcePropertyConditions.LOWER_OR_EQUALS.getId(), createDynamicValue(StandardRestrictionResourcePropertyDynamicValueHandlers.CURRENT_DECADE.getId(), null))),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.issueDate.name())
                                , StandardRestrictionResourcePropertyConditions.EQUALS.getId(), createDynamicValue(StandardRestrictionResourcePropertyDynamicValueHandlers.PREVIOUS_DECADE.getId(), null))),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.issueDate.name())
                                , StandardRestrictionResourcePropertyConditions.NOT_EQUALS.getId(), createDynamicValue(StandardRestrictionResourcePropertyDynamicValueHandlers.CURRENT_MONTH.getId(), null))),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.issueDate.name())
                                , StandardRestrictionResourcePropertyConditions.GREATER.getId(), createDynamicValue(StandardRestrictionResourcePropertyDynamicValueHandlers.PREVIOUS_MONTH.getId(), null))),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.issueDate.name())
                                , StandardRestrictionResourcePropertyConditions.GREATER_OR_EQUALS.getId(), createDynamicValue(StandardRestrictionResourcePropertyDynamicValueHandlers.LAST_7_DAYS.getId(), null))),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.issueDate.name())
                                , StandardRestrictionResourcePropertyConditions.LOWER.getId(), createDynamicValue(StandardRestrictionResourcePropertyDynamicValueHandlers.LAST_30_DAYS.getId(), null))),
                createSimpleRestrictionGroup(
                        createRestrictionValue(String.format("%s.%s", ProductIndex.class.getName(), ProductIndex.Property.issueDate.name())
                                , StandardRestrictionResourcePropertyConditions.LOWER_OR_EQUALS.getId(), createDynamicValue(StandardRestrictionResourcePropertyDynamicValueHandlers.LAST_6_MONTHS.getId(), null)))
        ));
        // Converts the dynamic-value tree, so handler-based operands reach
        // toQueryFromRestrictionGroups in the same way as literal ones.
        searchQuery = new SearchQuery();
        searchQuery.getCriteria().getCriterions().clear();
        searchQuery.getCriteria().getCriterions().addAll(
                RestrictionsUtil.toQueryFromRestrictionGroups(restrictionGroups, ProductIndex.class, Collections.emptyList())
        );
        // Last forward scenario. Its printout shows how each handler id appears on the criterion
        // side.
        print("OR RESTRICTION GROUPS 2", restrictionGroups, searchQuery);

    }

    /**
     * Reverse direction. Unlike the forward test, each criterion names its property by the bare
     * enum name, such as "issueDate". The class is given to the converter as a separate argument.
     */
    @Ignore
    @Test
    public void testToRestrictionGroupsFromQuery() throws Exception {

        // Serves as the base for the between interval, so the reverse scenarios use the same day
        // arithmetic as the forward WITHIN case.
        Date now = new Date();

        // One query object is reused across scenarios. Only its criterion list is cleared, so
        // anything else on the query carries over, although nothing else is set here.
        SearchQuery searchQuery;
        Collection<RestrictionGroup> restrictionGroups;

        // A new query whose criterion list is then emptied, so the first conversion gets an empty
        // input.
        searchQuery = new SearchQuery();
        searchQuery.getCriteria().getCriterions().clear();
        // Shows what the converter returns for no criteria. print loops over the result, so a null
        // return would throw a NullPointerException there instead of printing.
        restrictionGroups = RestrictionsUtil.toRestrictionGroupsFromQuery(searchQuery.getCriteria().getCriterions(), ProductIndex.class, Collections.emptyList());
        print("CHECK CRITERIONS", searchQuery, restrictionGroups);

        searchQuery.getCriteria().getCriterions().clear();
        // between on issueDate uses the same bounds as the forward WITHIN case, clearTime then
        // minus one day up to setDayEndTime then plus one day, so the two printouts can be
        // matched.
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.between(ProductIndex.Property.issueDate.name(), MiscUtil.addDaysToDate(MiscUtil.clearTime(now), -1), MiscUtil.addDaysToDate(MiscUtil.setDayEndTime(now), 1)));
        // notbetween on equivalentFare with BigDecimal bounds 100 and 200 gives the reverse
        // counterpart of a range exclusion.
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.notbetween(ProductIndex.Property.equivalentFare.name(), BigDecimal.valueOf(100L), BigDecimal.valueOf(200L)));
        restrictionGroups = RestrictionsUtil.toRestrictionGroupsFromQuery(searchQuery.getCriteria().getCriterions(), ProductIndex.class, Collections.emptyList());
        print("BETWEEN / NOT BETWEEN CRITERIONS", searchQuery, restrictionGroups);

        searchQuery.getCriteria().getCriterions().clear();
        restrictionGroups = RestrictionsUtil.toRestrictionGroupsFromQuery(searchQuery.getCriteria().getCriterions(), ProductIndex.class, Collections.emptyList());
        print("IN CRITERIONS", searchQuery, restrictionGroups);

        searchQuery.getCriteria().getCriterions().clear();
        restrictionGroups = RestrictionsUtil.toRestrictionGroupsFromQuery(searchQuery.getCriteria().getCriterions(), ProductIndex.class, Collections.emptyList());
        print("NOT CRITERIONS", searchQuery, restrictionGroups);

        searchQuery.getCriteria().getCriterions().clear();
        restrictionGroups = RestrictionsUtil.toRestrictionGroupsFromQuery(searchQuery.getCriteria().getCriterions(), ProductIndex.class, Collections.emptyList());
        print("AND CRITERIONS", searchQuery, restrictionGroups);

        searchQuery.getCriteria().getCriterions().clear();
        restrictionGroups = RestrictionsUtil.toRestrictionGroupsFromQuery(searchQuery.getCriteria().getCriterions(), ProductIndex.class, Collections.emptyList());
        print("OR CRITERIONS", searchQuery, restrictionGroups);

        searchQuery.getCriteria().getCriterions().clear();
        // eq and ne with typed operands: a Boolean, a BigDecimal and a Date. The ne operand is a
        // new Date, not now.
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.eq(ProductIndex.Property.hasErrors.name(), Boolean.TRUE));
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.eq(ProductIndex.Property.equivalentFare.name(), BigDecimal.valueOf(1000L)));
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.ne(ProductIndex.Property.issueDate.name(), new Date()));
        restrictionGroups = RestrictionsUtil.toRestrictionGroupsFromQuery(searchQuery.getCriteria().getCriterions(), ProductIndex.class, Collections.emptyList());
        print("SIMPLE CRITERIONS 1", searchQuery, restrictionGroups);

        searchQuery.getCriteria().getCriterions().clear();
        // The four ordering comparisons on equivalentFare are given string operands "100" to
        // "400", not BigDecimal, so the printout shows how the converter treats text values on
        // this property.
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.gt(ProductIndex.Property.equivalentFare.name(), "100"));
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.lt(ProductIndex.Property.equivalentFare.name(), "200"));
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.ge(ProductIndex.Property.equivalentFare.name(), "300"));
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.le(ProductIndex.Property.equivalentFare.name(), "400"));
        restrictionGroups = RestrictionsUtil.toRestrictionGroupsFromQuery(searchQuery.getCriteria().getCriterions(), ProductIndex.class, Collections.emptyList());
        print("SIMPLE CRITERIONS 2", searchQuery, restrictionGroups);

        searchQuery.getCriteria().getCriterions().clear();
        // Text matching on ticketNumbers: contains, icontains, begins and ends, each with a
        // different digit string so each result can be traced back to its criterion.
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.contains(ProductIndex.Property.ticketNumbers.name(), "123"));
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.icontains(ProductIndex.Property.ticketNumbers.name(), "234"));
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.begins(ProductIndex.Property.ticketNumbers.name(), "345"));
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.ends(ProductIndex.Property.ticketNumbers.name(), "456"));
        restrictionGroups = RestrictionsUtil.toRestrictionGroupsFromQuery(searchQuery.getCriteria().getCriterions(), ProductIndex.class, Collections.emptyList());
        print("SIMPLE CRITERIONS 3", searchQuery, restrictionGroups);

        searchQuery.getCriteria().getCriterions().clear();
        // Operands are PredefinedKeyWords constants, not dates. Each one is paired with a
        // different comparison, eq, ne, gt, lt, ge, le, so the printout shows how keywords and
        // operators combine.
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.eq(ProductIndex.Property.issueDate.name(), PredefinedKeyWords.TODAY));
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.ne(ProductIndex.Property.issueDate.name(), PredefinedKeyWords.YESTERDAY));
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.gt(ProductIndex.Property.issueDate.name(), PredefinedKeyWords.CURRENT_WEEK_BSP));
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.lt(ProductIndex.Property.issueDate.name(), PredefinedKeyWords.LAST_WEEK_BSP));
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.ge(ProductIndex.Property.issueDate.name(), PredefinedKeyWords.CURRENT_DECADE));
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.le(ProductIndex.Property.issueDate.name(), PredefinedKeyWords.LAST_DECADE));
        restrictionGroups = RestrictionsUtil.toRestrictionGroupsFromQuery(searchQuery.getCriteria().getCriterions(), ProductIndex.class, Collections.emptyList());
        print("KEYWORD CRITERIONS 1", searchQuery, restrictionGroups);

        searchQuery.getCriteria().getCriterions().clear();
        // Second batch of keyword operands using five comparisons; there is no le criterion in
        // this batch.
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.eq(ProductIndex.Property.issueDate.name(), PredefinedKeyWords.CURRENT_MONTH));
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.ne(ProductIndex.Property.issueDate.name(), PredefinedKeyWords.LAST_MONTH));
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.gt(ProductIndex.Property.issueDate.name(), PredefinedKeyWords.LAST_7_DAYS));
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.lt(ProductIndex.Property.issueDate.name(), PredefinedKeyWords.LAST_30_DAYS));
        searchQuery.getCriteria().getCriterions().add(SearchCriterion.ge(ProductIndex.Property.issueDate.name(), PredefinedKeyWords.LAST_HALF_YEAR));
        restrictionGroups = RestrictionsUtil.toRestrictionGroupsFromQuery(searchQuery.getCriteria().getCriterions(), ProductIndex.class, Collections.emptyList());
        print("KEYWORD CRITERIONS 2", searchQuery, restrictionGroups);

    }

    /**
     * Builds a date offset from a signed amount and a unit. For example (5,
     * DateCorrectionUnit.DAY) is the parameter object given to the NOW dynamic value in the
     * forward test.
     */
    private DateCorrection createDateCorrection(int value, DateCorrectionUnit unit) {
        DateCorrection dateCorrection = new DateCorrection();
        dateCorrection.setValue(value);
        dateCorrection.setUnit(unit);
        return dateCorrection;
    }

    /**
     * The value is typed Object because the expected operand depends on the condition. The callers
     * pass a Date, BigDecimal, List, DateInterval, Pair, DynamicValue, or null for conditions used
     * without an operand.
     */
    private RestrictionValue createRestrictionValue(String propertyId, String conditionId, Object value) {
        RestrictionValue restrictionValue = new RestrictionValue();
        restrictionValue.setPropertyId(propertyId);
        restrictionValue.setConditionId(conditionId);
        restrictionValue.setValue(value);
        return restrictionValue;
    }

    /**
     * Wraps a handler id from StandardRestrictionResourcePropertyDynamicValueHandlers with its
     * parameters. Callers pass either a DateCorrection or null as the parameters.
     */
    private RestrictionValue.DynamicValue createDynamicValue(String handlerId, Object parameters) {
        RestrictionValue.DynamicValue dynamicValue = new RestrictionValue.DynamicValue();
        dynamicValue.setHandlerId(handlerId);
        dynamicValue.setParameters(parameters);
        return dynamicValue;
    }

    /**
     * Leaf group: the SIMPLE type is paired with a single RestrictionValue as the group's value.
     * Composite groups store a list in the same setter.
     */
    private RestrictionGroup createSimpleRestrictionGroup(RestrictionValue restrictionValue) {
        RestrictionGroup restrictionGroup = new RestrictionGroup();
        restrictionGroup.setType(RestrictionGroupType.SIMPLE);
        restrictionGroup.setValue(restrictionValue);
        return restrictionGroup;
    }

    /**
     * NOT group whose value is Arrays.asList over the varargs array. That list is fixed-size, so a
     * later add or remove on it throws UnsupportedOperationException. Calling with no arguments
     * gives an empty list.
     */
    private RestrictionGroup createNotRestrictionGroup(RestrictionGroup... restrictionGroups) {
        RestrictionGroup restrictionGroup = new RestrictionGroup();
        restrictionGroup.setType(RestrictionGroupType.NOT);
        restrictionGroup.setValue(Arrays.asList(restrictionGroups));
        return restrictionGroup;
    }

    /**
     * AND group built the same way as NOT. The children keep the order of the arguments, and the
     * same fixed-size list rule applies.
     */
    private RestrictionGroup createAndRestrictionGroup(RestrictionGroup... restrictionGroups) {
        RestrictionGroup restrictionGroup = new RestrictionGroup();
        restrictionGroup.setType(RestrictionGroupType.AND);
        restrictionGroup.setValue(Arrays.asList(restrictionGroups));
        return restrictionGroup;
    }

    /**
     * OR group built the same way as AND. The children keep the order of the arguments, and the
     * same fixed-size list rule applies.
     */
    private RestrictionGroup createOrRestrictionGroup(RestrictionGroup... restrictionGroups) {
        RestrictionGroup restrictionGroup = new RestrictionGroup();
        restrictionGroup.setType(RestrictionGroupType.OR);
        restrictionGroup.setValue(Arrays.asList(restrictionGroups));
        return restrictionGroup;
    }

    /**
     * Used by the reverse test. Java picks this overload from the argument order (SearchQuery,
     * Collection), so it prints the query input first and the converted groups after it.
     */
    private void print(String title, SearchQuery searchQuery, Collection<RestrictionGroup> restrictionGroups) {
        StringBuilder sb = new StringBuilder();
        // The query's toString output is decorated as its own section, with "criterions" passed to
        // decorate.
        sb.append(DebugUtil.decorate(searchQuery.toString(), null, "criterions", true));
        // One decorated section per root group. An empty collection leaves only the criterions
        // section.
        for (RestrictionGroup restrictionGroup : restrictionGroups) {
            sb.append(DebugUtil.decorate(RestrictionsHelper.toString(restrictionGroup), null, "restrictions", true));
        }
        // The combined text is decorated once more with the scenario title and written to standard
        // output. That output is the only result of each scenario.
        System.out.println(DebugUtil.decorate(sb.toString(), null, title, true));
    }

    /**
     * Used by the forward test. It takes (Collection, SearchQuery), so the restriction input is
     * printed before the criteria converted from it.
     */
    private void print(String title, Collection<RestrictionGroup> restrictionGroups, SearchQuery searchQuery) {
        StringBuilder sb = new StringBuilder();
        // One decorated restrictions section per root group. Each forward scenario adds exactly
        // one root group, so each printout has one such section.
        for (RestrictionGroup restrictionGroup : restrictionGroups) {
            sb.append(DebugUtil.decorate(RestrictionsHelper.toString(restrictionGroup), null, "restrictions", true));
        }
        // The criterions section is appended after the restrictions so that the output reads in
        // the order of the conversion.
        sb.append(DebugUtil.decorate(searchQuery.toString(), null, "criterions", true));
        // The combined text is wrapped under the scenario title and printed to standard output,
        // the same way as in the other overload.
        System.out.println(DebugUtil.decorate(sb.toString(), null, title, true));
    }

}
