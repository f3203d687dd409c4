/*
 * Changes the mode of a file or folder tree by running the system chmod command with -R. The main
 * method creates three empty zip files in a fixed folder, then opens that folder to mode 777.
 */
package com.huawei.mobilePartner.business.update.tool;

import java.io.File;
import java.io.IOException;

public class Chmod {
    
    public static final String PERMISSION_MAX = "777";
    public static final String PERMISSION_READ = "444";
    

    /**
     * chmodFile:修改mac下文件的属性
     * @param fileName
     * @param permission
     *            void
     */
    public static void chmodFile(String fileName, String permission)  {
        File file = new File(fileName);
        // A path that does not exist is skipped silently, so no process is started for it.
        if (!file.exists()) {
            return;
        }
        
        String[] command = { "chmod","-R", permission, fileName };
        Runtime run = Runtime.getRuntime();
        try {
            // exec returns once the process has started, without waiting for it, and its exit
            // status and output are never read.
            run.exec(command);
        } catch (IOException e) {
            // 忽略命令执行失败
        }
    }
    

    /**
     * main:
     * @param args   void
     */
    public static void main(String[] args) {
        try {
            String fileName[] = new String[]{"123.zip", "222.zip", "333.zip"};
            for (int i = 0; i < fileName.length; i++) {
                File file = new File("/Users/user/Desktop/sample/123/"+fileName[i]);
                file.createNewFile();
            }
            // Because of -R, the folder and the three files just created all get mode 777.
            chmodFile("/Users/user/Desktop/sample/123/", "777");
        } catch (IOException e) {
            e.printStackTrace();
        }

        
    }
    
    


}
