/*
 * Copies a named file from the backup directory under the class path into the lib directory by
 * running the external cp program and waiting for it to exit. A non-zero exit code is turned into
 * an Exception that carries the code and the source path. The method is static synchronized, so
 * concurrent calls are handled one at a time.
 */
package com.huawei.mobilePartner.shell;

import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.XMLTool;

/**
 * 复制拨号文件
 * 
 */
public class CopyDialUpFile {

    /**
     * 将 backup 目录下的文件复制到 lib 目录.
     * 
     * @param forwerFile 原始文件
     * @throws Exception 异常
     */
    public synchronized static void copyFile(String forwerFile) throws Exception {
        XMLTool.setImportExport(true);
        String forwerFilePath = "";
        // forwerFile is appended as given, so it may include a subdirectory relative to backup.
        forwerFilePath = XMLTool.getClassPath() + "/backup/" + forwerFile;
        forwerFilePath = TextUtil.replaceStr1(forwerFilePath, "\\/", "/");
        forwerFilePath = TextUtil.replaceStr1(forwerFilePath, "\\", "/");
        String aimFilePath = "";
        aimFilePath = XMLTool.getClassPath() + "/lib/";
        aimFilePath = TextUtil.replaceStr1(aimFilePath, "\\/", "/");
        aimFilePath = TextUtil.replaceStr1(aimFilePath, "\\", "/");
        // An argument array runs cp directly without a shell, so each path arrives as one argument
        // even if it contains spaces.
        String[] copyCom = { "cp", forwerFilePath, aimFilePath };
        Runtime run = Runtime.getRuntime();
        Process proStart = run.exec(copyCom);
        int returnResult = -1;
        // Blocks the caller until cp finishes.
        returnResult = proStart.waitFor();
        if (returnResult != 0) {
            throw new Exception("cp exited with code " + returnResult + ": " + forwerFilePath);
        }
    }

}
