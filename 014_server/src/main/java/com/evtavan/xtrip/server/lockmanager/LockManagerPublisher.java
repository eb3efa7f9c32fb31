/*
 * Chooses one LockManager and registers it in Environment under both LockManager and
 * LockMantaince. A factory class named by a system property is tried first; if none is set or it
 * returns null, a LockManager class named by a second property is instantiated, and with neither
 * set a LocalLockManager is used.
 */
package com.evtavan.xtrip.server.lockmanager;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.Publisher;
import com.evtavan.xtrip.common.lockmanager.LockManager;
import com.evtavan.xtrip.common.lockmanager.LockMantaince;
import com.evtavan.xtrip.common.util.TextUtil;

public class LockManagerPublisher  implements Publisher{

    @Override
    public void publish() throws Exception {
        LockManagerFactory factory = getLockManagerFactory();
        if (factory != null) {
            if (publish(factory)) {
                return;
            }
        }
        // The key is the LockManager class name plus ".className"; the named class needs a public
        // no-argument constructor for newInstance.
        String className = System.getProperty(LockManager.class.getName()+
                ".className");
        LockManager object =
                TextUtil.isBlank(className)?getDefault():
                        (LockManager) Class.forName(className).newInstance();
        publish(object);
    }
    private void publish(LockManager object) throws Exception{
        Environment.publish(LockManager.class, object);
        // The chosen manager must also implement LockMantaince, or this cast throws after the
        // LockManager entry is already published.
        Environment.publish(LockMantaince.class, (LockMantaince) object);
    }
    public boolean publish(LockManagerFactory factory) throws Exception {
        LockManager object = factory.getLockManager();
        if(null == object){
            return false;
        }
        publish(object);
        return true;
    }

    private LockManagerFactory getLockManagerFactory() throws Exception {
        String className = System.getProperty(
                LockManagerFactory.class.getName() + ".className");
        return !TextUtil.isBlank(className)? (LockManagerFactory) Class
                .forName(className).newInstance() : null;
    }

    private LockManager getDefault(){
        return new LocalLockManager();
    }
}
