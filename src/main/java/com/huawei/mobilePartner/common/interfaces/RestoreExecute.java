/*
 * Keeps one shared list of RestoreRefreshUIInterf panels; panels register or unregister
 * themselves, and notifyAllObjects calls refreshUI on each in registration order.
 */
package com.huawei.mobilePartner.common.interfaces;

import java.util.ArrayList;

public class RestoreExecute {

    private ArrayList list = new ArrayList();
    private static RestoreExecute instance = null;

    private RestoreExecute() {

    }

    public static RestoreExecute getInstance() {
        if (instance == null) {
            instance = new RestoreExecute();
        }
        return instance;
    }

    public void register(RestoreRefreshUIInterf panel) {
        // A panel registered twice is stored twice and refreshed twice per notification.
        list.add(panel);
    }

    public void removeRegister(RestoreRefreshUIInterf panel){
        // Only the first matching entry is removed.
        int index = list.indexOf(panel);
        if(index >= 0){
            list.remove(index);
        }
    }

    public void notifyAllObjects() {
        int listSize = list.size();
            for (int i = 0 ; i < listSize; i++) {
                // Null entries are skipped, not refreshed.
                if(list.get(i) != null)
                ((RestoreRefreshUIInterf)list.get(i)).refreshUI();
        }
    }
}
