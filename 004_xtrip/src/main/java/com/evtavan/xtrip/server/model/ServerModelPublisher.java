/*
 * Registers server-side model services in the shared Environment registry when publish runs, then
 * loads one access-control flag from preferences. ReceiptStorageProcessing and ActionSourceHelper
 * are created only when nothing is yet published under their class. The Anonymizer and
 * ErasureHelper are published without that check. The Anonymizer implementation can be swapped
 * through a system property naming a subclass, and the base Anonymizer is used when that property
 * is blank.
 */
package com.evtavan.xtrip.server.model;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.Publisher;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.helpers.ActionSourceHelper;
import com.evtavan.xtrip.server.model.helpers.Anonymizer;
import com.evtavan.xtrip.server.model.helpers.erasure.ErasureHelper;
import com.evtavan.xtrip.server.model.index.ReceiptStorageProcessing;
import com.evtavan.xtrip.server.security.acl.helper.AclHelper;

public class ServerModelPublisher implements Publisher {

    @Override
    public void publish() throws Exception {
        publishReceiptStorageProcessing();
        publishActionSourceHelper();
        publishAnonymizer();
        publishErasureHelper();
        // Copies the preference into a static field on AclHelper, with false passed as the default
        // value.
        AclHelper.FULL_ACCESS_TO_FX_ACL_EDITOR = DictHelper.getPreferenceValue(PreferenceKey.FULL_ACCESS_TO_FX_ACL_EDITOR, false);
    }

    private void publishReceiptStorageProcessing() {
        Class<ReceiptStorageProcessing> receiptStorageProcessingClass = ReceiptStorageProcessing.class;
        // The check keeps any instance already published under this class instead of creating a
        // second one.
        if (!Environment.isPublished(receiptStorageProcessingClass)) {
            Environment.publish(receiptStorageProcessingClass, new ReceiptStorageProcessing());
        }
    }

    private void publishActionSourceHelper() {
        Class<ActionSourceHelper> actionSourceHelperClass = ActionSourceHelper.class;
        if (!Environment.isPublished(actionSourceHelperClass)) {
            Environment.publish(actionSourceHelperClass, new ActionSourceHelper());
        }
    }

    private void publishAnonymizer() {
        String key = "anonymizer.className"; //$NON-NLS-1$
        // When set, the property must hold the fully qualified name of an Anonymizer subclass with
        // an accessible no-argument constructor, as Class.forName and newInstance require.
        String className = System.getProperty(key);
        Anonymizer anonymizer;
        if (TextUtil.isBlank(className)) {
            anonymizer = new Anonymizer();
        } else {
            try {
                Class<? extends Anonymizer> cls = (Class<? extends Anonymizer>) Class.forName(className);
                anonymizer = cls.newInstance();
            } catch (Throwable t) {
                throw Xeption.forDeveloper("failed loading class {0} referenced in system property {1}", className, key); //$NON-NLS-1$
            }
        }
        Environment.publish(Anonymizer.class, anonymizer);
    }

    private void publishErasureHelper() {
        Environment.publish(ErasureHelper.class, new ErasureHelper());
    }
}
