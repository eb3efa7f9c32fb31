/*
 * Serves dictionary searches for the desktop client and lets other code plug in tests for pseudo
 * properties. search checks the context and the view permission, then streams the cached elements
 * through the pattern filter, each criterion's predicate, the chained comparator and the page
 * bounds, turning each element into a reference with the requested fields. Pseudo property
 * handlers live in a static concurrent map shared by all instances, so a registered handler
 * applies to every later search. A handler registered under an ordinary property name wins over
 * the plain value comparison.
 */
package com.evtavan.xtrip.server.fx.rpc;

import com.evtavan.xtrip.common.fx.rpc.DictItem;
import com.evtavan.xtrip.common.fx.rpc.DictQuery;
import com.evtavan.xtrip.common.fx.rpc.DictService;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.restriction.resource.standard.StandardRestrictionResourceOperations;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;
import com.evtavan.xtrip.server.security.acl.helper.AclHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The dictionaries as the desktop client searches them, from the dictionary cache: the elements
 * holding the pattern (case aside) in their code, a code variant or a name; matching each
 * criterion (a property among its values, or a pseudo property by its registered handler); sorted
 * by the query's properties in turn (names in the current locale; codes otherwise where a value
 * is no comparable); a page of the query's limit from its offset. A user not granted the view of
 * the dictionary's class is refused.
 */
public class DictServiceImpl extends BaseSecureServiceImpl implements DictService {

    /**
     * Keyed by property name; the concurrent map lets handlers be registered while searches read
     * it. A later registration under the same name replaces the earlier handler.
     */
    private static final Map<String, Function<SearchCriterion.InCriterion, Predicate<BaseDictionary>>> pseudoPropertyHandlers = new ConcurrentHashMap<>();

    /**
     * Registers the handler turning a criterion on the pseudo property into a test of the elements.
     */
    public static void registerPseudoPropertyHandler(String property, Function<SearchCriterion.InCriterion, Predicate<BaseDictionary>> handler) {
        pseudoPropertyHandlers.put(property, handler);
    }

    @Override
    public <D extends BaseDictionary> List<DictItem<D>> search(ServiceInvocationContext context, Class<D> cls, DictQuery query) throws ServiceException {
        // The thread is renamed for the call and restored in finally, whether the search returns
        // or throws.
        DebugUtil.setThreadName("FxDictServiceImpl-search");
        try {
            checkContext(context);
            // A refused view throws a ServiceException, which the first catch rethrows unchanged
            // instead of wrapping it as a failure.
            if (!isAclGranted(cls, StandardRestrictionResourceOperations.VIEW.getId())) {
                throw new ServiceException("access denied to dictionary " + cls.getName());
            }
            Locale locale = LocaleHelper.getCurrentLocale();
            // The stream is lazy: the filters, sort and paging added below run only when forEach
            // consumes it.
            Stream<D> items = DictionaryCache.get().getAll(cls).values().stream().filter(item -> matches(item, query.getPattern()));
            for (SearchCriterion.InCriterion criterion : query.getCriterions()) {
                // Each criterion adds a filter, so an element must pass all of them.
                items = items.filter(predicate(criterion)::test);
            }
            Comparator<D> order = null;
            // Entries are chained in the map's iteration order: the first is the main key and
            // later ones break ties. For example {code: ASC, translations: DESC} orders by code,
            // then by localized name descending.
            for (Map.Entry<String, SortOrder> entry : query.getSorting().entrySet()) {
                Comparator<D> comparator = comparator(entry.getKey(), locale);
                if (entry.getValue() == SortOrder.DESC) {
                    // reversed also flips the nulls-last rule, so in descending order null values
                    // come first.
                    comparator = comparator.reversed();
                }
                order = order == null ? comparator : order.thenComparing(comparator);
            }
            // With no sorting the elements keep the order of the cache's values.
            if (order != null) {
                items = items.sorted(order);
            }
            List<DictItem<D>> result = new ArrayList<>();
            // A negative offset counts as zero, and a limit of zero or less falls back to
            // DictQuery.DEFAULT_LIMIT; offset 20 with limit 10 returns the 21st to 30th elements
            // of the filtered, sorted stream.
            items.skip(Math.max(query.getOffset(), 0)).limit(query.getLimit() > 0 ? query.getLimit() : DictQuery.DEFAULT_LIMIT)
                    .forEach(item -> result.add(toItem(item, query.getFields())));
            return result;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            log.error("failed searching dictionary " + cls.getName(), e);
            throw new ServiceException("failed searching dictionary " + cls.getName(), e);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Whether the current user may do the operation on the dictionary of the class.
     */
    protected boolean isAclGranted(Class<? extends BaseDictionary> cls, String operationId) throws Exception {
        // No restriction proxy is passed, so the grant is checked on the class as a resource, not
        // on a single element, for the user the logical storage holds.
        return AclHelper.isGranted(null, cls.getName(), LogicalStorage.get().getUser(), operationId, Collections.emptyList());
    }

    private static boolean matches(BaseDictionary item, String pattern) {
        // A null or blank pattern matches every element.
        if (pattern == null || pattern.trim().isEmpty()) {
            return true;
        }
        // The pattern is trimmed and lower-cased once, each value lower-cased and matched as a
        // substring; pattern " Mos" matches the code "MOSCOW".
        String text = pattern.trim().toLowerCase();
        return Stream.concat(Stream.concat(Stream.of(item.getCode()), item.getCodeVariants().values().stream()), item.getTranslations().values().stream())
                .anyMatch(value -> value != null && value.toLowerCase().contains(text));
    }

    private static Predicate<BaseDictionary> predicate(SearchCriterion.InCriterion criterion) {
        Function<SearchCriterion.InCriterion, Predicate<BaseDictionary>> handler = pseudoPropertyHandlers.get(criterion.getProperty());
        if (handler != null) {
            return handler.apply(criterion);
        }
        // Null values become an empty list, so the test fails for every element.
        List<Object> values = criterion.getValues() == null ? Collections.emptyList() : Arrays.asList(criterion.getValues());
        // An element passes when its value of the property equals any of the criterion's values by
        // MiscUtil.equals.
        return item -> values.stream().anyMatch(value -> MiscUtil.equals(value, item.getValue(criterion.getProperty())));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <D extends BaseDictionary> Comparator<D> comparator(String property, Locale locale) {
        // The translations property sorts by the element's toString in the given locale, null
        // names last.
        if (BaseDictionary.Property.translations.name().equals(property)) {
            return Comparator.comparing(item -> item.toString(locale), Comparator.nullsLast(Comparator.naturalOrder()));
        }
        Comparator<Comparable> values = Comparator.nullsLast(Comparator.naturalOrder());
        return (first, second) -> values.compare(sortValue(first, property), sortValue(second, property));
    }

    @SuppressWarnings("rawtypes")
    private static Comparable sortValue(BaseDictionary item, String property) {
        Object value = item.getValue(property);
        // Comparable values compare naturally, any other value by its string form; null stays null
        // and sorts last before any reversal.
        return value instanceof Comparable ? (Comparable) value : value == null ? null : value.toString();
    }

    private static <D extends BaseDictionary> DictItem<D> toItem(D item, List<String> fields) {
        // The item holds the element's reference plus one entry per requested field, put in the
        // order of the fields list.
        DictItem<D> result = new DictItem<>(DictHelper.toReference(item));
        for (String field : fields) {
            result.getValues().put(field, item.getValue(field));
        }
        return result;
    }
}
