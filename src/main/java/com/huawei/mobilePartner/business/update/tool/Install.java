/*
 * Runs a full update for each command-line argument. main passes each comma-separated spec to
 * execUpdate, which acts only when the first field is "2" and hands the joined directory and file
 * name to execfullUpdate. That method replaces the name's last four characters with ".app" and
 * requires a bundle directory holding Contents/MacOS/UpdateWizard. It runs that program and
 * reports success only if it printed the finish line. Any false result or exception makes the
 * process exit with status 1; otherwise it exits 0.
 */
package com.huawei.mobilePartner.business.update.tool;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class Install {

    /**
     * execUpdate:升级处理程序， 用户下载的文件做不同的响应处理
     * @param para
     * @return   处理成功返回true
     */
    private boolean execUpdate(String para) throws Exception{
        //获取升级条件中的固定参数
        
        para = para.trim();
        // Fewer than three fields throws an index exception here, and condition "2" also needs a
        // fourth field; main turns either case into exit 1.
        String[] paras = para.split(",");
        String limitcondition    = paras[0]; //升级所需条件
        String targetdir         = paras[1]; //升级文件所在目录
        String maxreplaceauto    = paras[2]; //最大自动替换数量
        if ("2".equals(limitcondition)) {
            // No separator is inserted, so "/tmp/" plus "pkg.zip" gives "/tmp/pkg.zip" but "/tmp"
            // would give "/tmppkg.zip".
            String filename = targetdir + paras[3];
            return execfullUpdate(filename);
        } 
        
        return false;
    }
    
    /**
     * execfullUpdate:完全处理方法
     * @param filename
     * @return   升级程序输出完成标记时返回true
     */
    private boolean execfullUpdate(String filename) throws Exception{
        // For example "/tmp/pkg.zip" becomes "/tmp/pkg" and then "/tmp/pkg.app"; a name shorter
        // than four characters throws.
        String zipName = filename.substring(0, filename.length() - 4); //去掉末尾4个字符的扩展名
        //判断是否存在生成的app文件
        filename = zipName + ".app";        
        
        File fl = new File(filename);
        //如果不存在完全升级的应用程序
        if (!fl.exists()) {
            throw new Exception();
        }
        
        //判断给出的是文件夹还是应用程序对象
        if (fl.isDirectory()) {
            filename = filename+"/Contents/MacOS/UpdateWizard";
            if (!new File(filename).exists()) {
                //程序不存在.
                throw new Exception();
            } 
        } else {
            //程序不存在.
            return false;
        }
        
        // 获取完全升级下载成功的标记
        String[] command = {filename};
        Runtime run = Runtime.getRuntime();
        Process process = run.exec(command);

        // 获取升级程序的输出信息
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String currline = null;
        boolean isSucess = false;
        // The loop reads until the child closes its output, so the marker counts on any line, not
        // just the last.
        while ((currline = reader.readLine()) != null) {
            Thread.sleep(100);    //每隔100ms读取一次
            if ("Download Programs finished!".equals(currline)) {
                isSucess = true;
            }
        }
        
        return isSucess;
    }


    /**
     * main:
     * @param args   每个参数格式为: 升级条件,目标目录,最大替换数量,文件名
     */
    public static void main(String[] args) {
        
        Install install = new Install();
        try {
            for (int i = 0; i < args.length; i++) {
                if (!install.execUpdate(args[i])) {
                    //升级失败则以错误码退出
                    throw new Exception();
                }
            }
        } catch (Exception e) {
            System.exit(1);
        }

        
        System.exit(0);

    }

}
