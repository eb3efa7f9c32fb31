/*
 * Groups remark numbers for removal, taking the highest numbers first. The numbers are parsed as
 * integers and sorted in descending order, then gathered into groups of five when a group's first,
 * largest number is below 100, and of four when it is 100 or more. Each group is re-sorted
 * ascending and turned back into strings. For example, 120, 110, 105, 101, 99, 50 and 3 give [101,
 * 105, 110, 120] and [3, 50, 99]. A non-numeric entry throws NumberFormatException, duplicates are
 * kept, and an empty list yields no groups.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class SabrePassiveSegmentsRemarksToRemove extends BaseTargetsProvider <List<String>>{
    @Override
    public Collection<List<String>> getTargets(MessageContext ctx) throws Exception {
        List<String> remarksToRemoveNumbers = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_X_REMARKS_TO_REMOVE);
        List<Integer> numbers = remarksToRemoveNumbers.stream().map(Integer::valueOf)
                .sorted((n1,n2) -> Integer.compare(n2,n1)).collect(Collectors.toList());
        List<List<String>> res = new ArrayList<>();
        List<Integer> group = new ArrayList<>();
        for (int i = 0; i < numbers.size(); i++) {
            group.add(numbers.get(i));
            // The size limit is chosen by the group's first element, which is its largest because
            // the input is in descending order.
            if ((group.get(0)<100 && group.size() == 5)
            || (group.get(0)>=100 && group.size() == 4)){
                group.sort(Integer::compare);
                res.add(group.stream().map(n -> n.toString()).collect(Collectors.toList()));
                group = new ArrayList<>();
            }
        }
        // Any remainder smaller than a full group becomes the last group.
        if (!group.isEmpty()){
            group.sort(Integer::compare);
            res.add(group.stream().map(n -> n.toString()).collect(Collectors.toList()));
        }
        return res;
    }
}
