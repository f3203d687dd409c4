/*
 * A two-level lookup: get returns the primary map's value, else the secondary map's, else the
 * string "_NULL".
 */
package com.huawei.mobilePartner.config.business;

import java.util.HashMap;
import java.util.Map;

public class LanguageMap extends HashMap {
    private Map primaryMap;
    
    private Map secondaryMap;
    
    LanguageMap(Map _map,Map _map2){
        primaryMap = _map;
        secondaryMap = _map2;
        
    }
    public Object get(Object _key){
        Object keyPrim = primaryMap.get(_key);
        Object keySeco = secondaryMap.get(_key);
        // A key mapped to null in the primary map counts as absent, so the secondary value is
        // used.
        if(keyPrim == null){
            if(keySeco == null){
                return "_NULL";
            }else{
                return keySeco;
            }
        }
        return keyPrim;
    }
}
