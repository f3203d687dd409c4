/*
 * Starts an external command from a given argument array on whatever thread runs it. It does not
 * wait for the command to finish or look at its exit code or output. A failure to start the
 * process is logged as an error.
 */
package com.huawei.mobilePartner.shell;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;

import java.io.IOException;

/**
 * 运行文件
 * 
 */
class FileRunnable implements Runnable {

    /** shell cmd. */
    private String[] cmd1;

    LogConfig log = Log.getLog(FileRunnable.class);

    /**
     * @param cmd1 需要运行的文件
     */
    public FileRunnable(String[] cmd1) {
        this.cmd1 = cmd1;
    }

    /**
     * 运行文件.
     */
    public void run() {
        Runtime run = Runtime.getRuntime();
        try {
            run.exec(cmd1);
        } catch (IOException e) {
            log.error("call failed : " + e.toString());
        }
    }

}
