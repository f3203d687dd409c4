/*
 * Reads single values from a properties file whose path is fixed when the object is created. The
 * file is opened and parsed again on every lookup.
 */
package com.huawei.mobilePartner.common.util;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesUtils {
    private static PropertiesUtils pro = null;

    private static PropertiesUtils proAT = null;

    private String filePath = null;

    /**
     * 创建PropertiesUtils实例
     */
    public static PropertiesUtils getInstance(String Filepath) {
        // Clearing the field first means the null check always passes, so each call returns a new
        // instance and the field only keeps the latest one.
        pro = null;
        if (pro == null) {
            pro = new PropertiesUtils(Filepath);
        }
        return pro;
    }

    public static PropertiesUtils getATInstance(String Filepath) {
        // Same as getInstance but uses a separate field, so it never replaces the object held
        // there.
        proAT = null;
        if (proAT == null) {
            proAT = new PropertiesUtils(Filepath);
        }
        return proAT;
    }

    public PropertiesUtils(String Filepath) {
        filePath = Filepath;
    }

    public PropertiesUtils() {
    }

    /**
     * 根据key获取value
     */
    public String getPropertiesValue(String key) {
        // Stays null when the key is absent or when opening or parsing the file throws, for
        // example when the path does not exist.
        String propertiesValue = null;
        InputStream in;
        try {
            in = new BufferedInputStream(new FileInputStream(filePath));

            Properties p = new Properties();
            p.load(in);
            if (in != null) {
                // The stream is closed only after load succeeds.
                in.close();
            }
            propertiesValue = p.getProperty(key);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return propertiesValue;
    }
}
