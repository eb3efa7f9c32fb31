package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;

import java.util.List;

/**
 * The dictionaries as the desktop client searches them.
 */
public interface DictService {

    /**
     * The elements of the dictionary of the class that the query finds.
     */
    <D extends BaseDictionary> List<DictItem<D>> search(ServiceInvocationContext context, Class<D> cls, DictQuery query) throws ServiceException;
}
