/*
 * Starts an external command from a Runnable. run passes the stored argument array to Runtime.exec
 * and logs an IOException instead of throwing it. The started process is not waited on, so run
 * returns once it is launched. main only prints the JVM system properties.
 */
package com.huawei.mobilePartner.data.comm.server;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;

import java.io.IOException;

class FileRunnable implements Runnable
{
    LogConfig log = Log.getLog(FileRunnable.class);

    private String[] cmd1;

    public FileRunnable(String[] cmd1)
    {
        // The array reference is kept as given, so later changes by the caller alter what run
        // executes.
        this.cmd1 = cmd1;
    }

    public void run()
    {
        Runtime run = Runtime.getRuntime();
        try {
            run.exec(this.cmd1);
        } catch (IOException e) {
            this.log.error("call failed : " + e.toString());
        }
    }

    public static void main(String[] args)
    {
        System.out.println(System.getProperties());
    }
}
