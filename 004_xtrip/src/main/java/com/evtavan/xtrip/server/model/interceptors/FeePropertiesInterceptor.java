/*
 * When a FeeProperties entity is saved with return cases but no refex types, its refex types are
 * filled with every RefexType constant. Other entities and all deletes pass through untouched.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.RefexType;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;

import java.util.Arrays;

public class FeePropertiesInterceptor implements EntityInterceptor {
    @Override
    public double getPriority() {
        return 10;
    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        // Compares classes with equals, so a subclass of FeeProperties does not match here.
        if (FeeProperties.class.equals(data.getEntityType())) {
            FeeProperties feeProp = (FeeProperties) data.getEntity();
            // A FeeProperties with no return cases keeps its empty refex list, since the second
            // condition fails.
            if (feeProp.getRefexTypes().isEmpty() && !feeProp.getReturnCases().isEmpty()) { // Если список проверок не задан
                feeProp.getRefexTypes().addAll(Arrays.asList(RefexType.values())); // То проверять будем все.
            }
        }
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {

    }
}
