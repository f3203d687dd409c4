/*
 * Launches external shell scripts and programs through Runtime.exec to dial, query and drop a PPP
 * data connection, and on one path to configure the network before dialing. The constructor builds
 * the lib folder path once. MacCall prefixes the NetworkConfig and SimpleDial program names with
 * that path, while call, statCall and disCall take their script paths from PublicConfig. MacCall
 * waits for the configuration program's exit code and starts SimpleDial on a separate thread only
 * when that code is 0, toggling the frame's connect button and the shared static networkFlag along
 * the way. statCall keeps the status script's exit code in the static stat, and isChangedAPN
 * decides whether MacCall runs the no-popup configuration variant.
 */
package com.huawei.mobilePartner.shell;

import com.huawei.mobilePartner.business.apn.APNEvent;
import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.encrypt.Encrypt;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.DialInfoPanel;
import com.huawei.mobilePartner.gui.ui.RedialDialog;

import java.io.IOException;

/**
 * connection dial class
 */
public class shellCall
{

    public Process pro;

    public static void main(String[] args)
    {
    }

    /**
     * Lib folder under the class path with forward slashes and a trailing slash, set by the
     * constructor; MacCall appends program names to it, and call uses it for the connect icon.
     */
    private String path = "";

    private LogConfig log = Log.getLog(shellCall.class);

    /**
     * Supplies the localized texts for the connecting and redial dialogs.
     */
    public LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * Supplies the connect icon file name that is appended to a folder path.
     */
    CustomizeBean cb = CustomizeInit.getCustomizeBean();

    public shellCall()
    {
        // Set before reading the class path, in the same way that MacCall's redial branch builds
        // the images path.
        XMLTool.setImportExport(true);
        path = XMLTool.getClassPath() + "/lib/";
        // The two passes turn a backslash-slash pair into one slash and then any remaining
        // backslash into a slash, so the path uses forward slashes only.
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
    }

    /**
     * Starts the PPP dial script for the given device.
     * 
     * @param device modem device
     * @param phone dial number
     * @param username user name
     * @param pass password
     * @param protocal authentication protocol
     * @return always false
     */
    public boolean call(String device, String phone, String username,
        String pass, String protocal)
    {
        // Under this frame style the password goes through Encrypt.DecryptStr before it becomes a
        // script argument; in other styles it is passed as given.
        if ("0x10000001".equals(AppFrame.getInstance().strStyle))
        {
            Encrypt encrypt = new Encrypt();
            pass = encrypt.DecryptStr(pass);
        }
        // If a redial dialog is already on screen, it is rebuilt with the connecting text and
        // Redial/Cancel buttons on a new thread so this method does not wait on the dialog; the
        // dial below runs either way.
        if (RedialDialog.redialDialog != null
            && RedialDialog.redialDialog.isVisible())
        {
            new Thread(new Runnable()
            {
                public void run()
                {
                    Object[] apn = new String[2];
                    apn[0] = lb.getOperation_1_Connect_Redial();
                    apn[1] = lb.getOperation_1_Connect_Cancel();
                    // The icon comes from the lib folder field plus the configured connect icon
                    // name, passed through Tools.pictureLevelRetroflexion.
                    RedialDialog.getShellDialog(
                        AppFrame.getAppFrameInit(),
                        lb.getOperation_1_Connecting(),
                        lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt(),
                        Tools.pictureLevelRetroflexion(shellCall.this.path + cb.getImages_connectIcon()),
                        apn, "", 1);
                    // The label and the dialog are static fields that may still be null if
                    // getShellDialog did not create them, hence the checks.
                    if (RedialDialog.jLabel2 != null)
                        RedialDialog.jLabel2.setText("<html><body>"
                            + lb.getOperation_1_Connecting() + "<body><html>");
                    if (RedialDialog.redialDialog != null)
                    {
                        RedialDialog.redialDialog.repaint();
                        RedialDialog.redialDialog.setVisible(true);
                    }
                }
            }).start();
        }
        boolean call = false;
        // Runtime 运行时运行
        String path = PublicConfig.SHELL_PPP_ON;
        String[] cmd = new String[6];// A string array containing the program
                                     // name and its arguments.
        cmd[0] = path;
        cmd[1] = device;
        // TD_SCDMA products get the number unquoted. Other network types get it wrapped in double
        // quotes, so *99# is passed as "*99#"; exec with an array hands the quotes to the script
        // literally.
        if ("TD_SCDMA".equalsIgnoreCase(DeviceService.getInstance()
            .getProductNetType()))
        {
            cmd[2] = phone;
        }
        else
        {
            cmd[2] = "\"" + phone + "\"";
        }
        cmd[3] = username;
        cmd[4] = pass;
        cmd[5] = protocal;
        // The flag is raised even if exec fails below, because it is set before the try.
        TimerCall.checkButton = true;
        Runtime run = Runtime.getRuntime();
        try
        {
            // The returned Process is neither kept nor waited for, so the method returns at once
            // without knowing the dial result; a failure to start is only printed.
            run.exec(cmd);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        log.info("++ shellCall.call : Runtime.exec finished ++");
        return call;
    }

    /**
     * MacCall
     * 
     * @param name String
     * @param pass String
     * @param number String
     * @param prorocol String
     * @return boolean
     */
    public boolean MacCall(String name, String pass, String number,
        String prorocol)
    {
        if ("0x10000001".equals(AppFrame.getInstance().strStyle))
        {
            Encrypt encrypt = new Encrypt();
            pass = encrypt.DecryptStr(pass);
        }
        boolean macdial = false;
        // The configuration command passes empty strings as its first two arguments, with the
        // number and protocol in positions 3 and 4.
        String[] cmd = new String[5];
        cmd[0] = path + "NetworkConfig";
        cmd[1] = "";
        cmd[2] = "";
        cmd[3] = number;
        cmd[4] = prorocol;
        Runtime runPro = Runtime.getRuntime();
        // SimpleDial gets name, password, number, protocol and a trailing "0", and it runs only
        // after NetworkConfig exits with 0.
        String[] cmd1 = new String[6];
        cmd1[0] = path + "SimpleDial";
        cmd1[1] = name;
        cmd1[2] = pass;
        cmd1[3] = number;
        cmd1[4] = prorocol;
        cmd1[5] = "0";
        Process pro;

        AppFrame appFrame = AppFrame.getAppFrameInit();
        // When an earlier APN exists, the NotPop variant replaces NetworkConfig if calltype is
        // "1", or if calltype is "2" and isChangedAPN finds no difference; otherwise the default
        // program runs.
        if (appFrame.oldAPN != null)
        {
            if ("1".equals(PublicConfig.calltype)
                || ("2".equals(PublicConfig.calltype) && !isChangedAPN(appFrame)))
            {
                cmd[0] = path + "NetworkConfigNotPop";
            }
        }

        try
        {
            // Disabled before the configuration program starts; each failure branch below
            // re-enables it, while exit code 0 leaves it disabled during dialing.
            appFrame.connButton.setEnabled(false);
            pro = runPro.exec(cmd);
            int proType = 0;
            networkFlag = false;
            try
            {
                // Blocks the calling thread until NetworkConfig exits; its exit code picks the
                // branch below.
                proType = pro.waitFor();
                log.debug("process NetworkConfig file  proType error : ["
                    + proType + "]");
                // networkFlag becomes true here and is cleared again only for exit code 0; if
                // waitFor throws, it stays false from the assignment above.
                networkFlag = true;
                switch (proType)
                {
                    case 0:
                        networkFlag = false;
                        appFrame.connButton.setEnabled(false);
                        // On success a DialInfoPanel is shown when the connection dialog flag is
                        // set and auto-redial is off. With auto-redial on, a redial dialog is
                        // built on a new thread, and the REDIAL_BUTTON_FLAG branch also clears
                        // that flag so that a later call takes the next branch.
                        if (AppFrame.CONNECTION_DIALOG_FLAG
                            && !"1".equals(PublicConfig.STR_AUTO_REDIAL))
                        {
                            appFrame.conn = new DialInfoPanel(appFrame,
                                appFrame.lb.getOperation_1_Connecting());
                        }
                        else if ("1".equals(PublicConfig.STR_AUTO_REDIAL)
                            && AppFrame.REDIAL_BUTTON_FLAG
                            && AppFrame.REDIAL_DIALOG_FLAG)
                        {// 有重拨按钮时、重拨弹窗时
                            AppFrame.REDIAL_BUTTON_FLAG = false;
                            new Thread(new Runnable()
                            {
                                public void run()
                                {
                                    Object[] apn = new String[2];
                                    apn[0] = lb.getOperation_1_Connect_Redial();
                                    apn[1] = lb.getOperation_1_Connect_Cancel();
                                    // The images folder goes to a local path, so the field keeps
                                    // the lib folder of the scripts for later calls.
                                    String path;
                                    {
                                        XMLTool.setImportExport(true);
                                        path = XMLTool.getClassPath()
                                            + "/config/images/";
                                        path = TextUtil.replaceStr1(path,
                                            "\\/", "/");
                                        path = TextUtil.replaceStr1(path, "\\",
                                            "/");
                                    }
                                    // The icon is read from the images folder path built just
                                    // above, not from the lib folder field.
                                    RedialDialog.getShellDialog(appFrame,
                                            lb.getOperation_1_Connecting(), lb
                                                    .getOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt(),
                                            Tools.pictureLevelRetroflexion(path
                                                    + cb.getImages_connectIcon()),
                                            apn, "", 1);
                                    if (RedialDialog.jLabel2 != null)
                                        RedialDialog.jLabel2
                                                .setText("<html><body>"
                                                        + lb.getOperation_1_Connecting()
                                                        + "<body><html>");
                                    if (RedialDialog.redialDialog != null)
                                    {
                                        RedialDialog.redialDialog.repaint();
                                        RedialDialog.redialDialog
                                            .setVisible(true);
                                    }

                                }
                            }).start();
                        }
                        else if ("1".equals(PublicConfig.STR_AUTO_REDIAL)
                            && AppFrame.REDIAL_DIALOG_FLAG)
                        {
                            new Thread(new Runnable()
                            {
                                public void run()
                                {
                                    Object[] apn = new String[2];
                                    apn[0] = lb.getOperation_1_Connect_Redial();
                                    apn[1] = lb.getOperation_1_Connect_Cancel();
                                    // Here path is the field, so the icon is looked up in the lib
                                    // folder.
                                    RedialDialog
                                        .getShellDialog(
                                            appFrame,
                                            lb
                                                .getOperation_1_Connecting(),
                                            lb
                                                .getOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt(),
                                            Tools.pictureLevelRetroflexion(path
                                                + cb.getImages_connectIcon()),
                                            apn, "", 1);
                                    if (RedialDialog.jLabel2 != null)
                                        RedialDialog.jLabel2.setText("<html><body>"
                                            + lb.getOperation_1_Connecting()
                                            + "<body><html>");
                                    if (RedialDialog.redialDialog != null)
                                    {
                                        RedialDialog.redialDialog.repaint();
                                        RedialDialog.redialDialog
                                            .setVisible(true);
                                    }

                                }
                            }).start();
                        }

                        // SimpleDial runs on its own thread through FileRunnable, so MacCall
                        // returns without waiting for the dial.
                        FileRunnable fileRun = new FileRunnable(cmd1);
                        Thread thread = new Thread(fileRun);
                        thread.start();
                        break;
                    // Exit codes 1, 2 and any other non-zero value are handled alike: networkFlag
                    // stays true and the connect button is enabled again.
                    case 1:
                        macdial = false;
                        networkFlag = true;
                        appFrame.connButton.setEnabled(true);
                        break;
                    case 2:
                        macdial = false;
                        networkFlag = true;
                        appFrame.connButton.setEnabled(true);
                        break;
                    default:
                        macdial = false;
                        networkFlag = true;
                        appFrame.connButton.setEnabled(true);
                        break;
                }
            }
            catch (Exception ex)
            {
                // An interrupted wait or an exception in the success branch ends up here, and only
                // the connect button is restored.
                log.debug("process NetworkConfig file  proType error : ["
                    + ex.toString() + "]");
                appFrame.connButton.setEnabled(true);
            }

        }
        catch (IOException e)
        {
            log.debug("read excute NetworkConfig file  error : [" + e.toString()
                + "]");
            appFrame.connButton.setEnabled(true);
        }
        return macdial;
    }

    /**
     * Shared by every instance; starts at 4 and is overwritten by each statCall that reaches
     * waitFor.
     */
    public static int stat = 4;

    public String[] statcmd;

    /**
     * MacCall sets it false before waiting on NetworkConfig, true once that program exits, and
     * false again for exit code 0.
     */
    public static boolean networkFlag = false;

    /**
     * Connection status
     * 
     * @param device Connection status acquisition device string
     * @return exit status of the status script
     */
    public int statCall(String device)
    {
        String statpath = PublicConfig.SHELL_PPP_STATUS;
        // A null or empty device falls back to the fixed modem device path.
        if ((null == device) || "".equals(device))
        {
            device = "/dev/ttyUSB_utps_modem";
        }
        statcmd = new String[2];
        statcmd[0] = statpath;
        statcmd[1] = device;
        // Runtime 运行时运行
        Runtime statrun = Runtime.getRuntime();
        try
        {
            Process proce = statrun.exec(statcmd);
            // The script's exit code is the connection status. The streams are closed and the
            // process destroyed afterwards to release its handles.
            stat = proce.waitFor();
            // 清理子进程进行启动，销毁子进程
            proce.getInputStream().close();
            proce.getOutputStream().close();
            proce.getErrorStream().close();
            proce.destroy();
            proce = null;
        }
        catch (IOException e)
        {
            log.info("IOException,linux dial-up error : " + e.toString());
        }
        catch (InterruptedException e)
        {
            log.info("InterruptedException,linux dial-up error : "
                + e.toString());
        }catch (NullPointerException e)
        {
            log.info("NullPointerException ,linux dial-up error : "
                + e.toString());
        }

        // After any caught exception this returns the previous stat, or 4 if no earlier call
        // succeeded.
        return stat;
    }

    /**
     * Disconnect
     * 
     * @param device Disconnect the device string
     * @return true if the disconnect script exited with status 0
     */
    public boolean disCall(String device)
    {
        boolean disstat = false;
        String offpath = PublicConfig.SHELL_PPP_OFF;
        // 包含文件的一个字符串数组，它包含程序的名字及其参数。
        String[] offCall = new String[2];
        offCall[0] = offpath;
        offCall[1] = device;
        // Runtime 运行时运行
        Runtime offrun = Runtime.getRuntime();
        new StringBuffer();
        try
        {
            Process process = offrun.exec(offCall);
            // Only exit status 0 counts as disconnected; a launch failure or an interruption
            // leaves the result false.
            if (process.waitFor() == 0)
            {
                disstat = true;
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        return disstat;
    }

    /**
     * Returns false if either event is null, and true only when a listed flag or string
     * differs. A null string field in oldAPN throws NullPointerException.
     */
    boolean isChangedAPN(AppFrame appFrame)
    {
        boolean isChanged = false;
        if (appFrame.apnEvent == null)
            return isChanged;
        if (appFrame.oldAPN == null)
            return isChanged;

        APNEvent oldAPN = appFrame.oldAPN;
        APNEvent apnEvent = appFrame.apnEvent;
        // Compares six boolean flags and thirteen string fields with case-sensitive equals; the
        // negation marks the APN as changed as soon as any one of them differs.
        if (!(oldAPN.isApnFlag() == apnEvent.isApnFlag()
            && oldAPN.isChap() == apnEvent.isChap()
            && oldAPN.isDnsFlag() == apnEvent.isDnsFlag()
            && oldAPN.isIpFlag() == apnEvent.isIpFlag()
            && oldAPN.isPap() == apnEvent.isPap()
            && oldAPN.isWinsFlag() == apnEvent.isWinsFlag()
            && oldAPN.getApn().equals(apnEvent.getApn())
            && oldAPN.getDevice().equals(apnEvent.getDevice())
            && oldAPN.getDnsPreferred().equals(apnEvent.getDnsPreferred())
            && oldAPN.getDnsStandby().equals(apnEvent.getDnsStandby())
            && oldAPN.getImsi().equals(apnEvent.getImsi())
            && oldAPN.getIp().equals(apnEvent.getIp())
            && oldAPN.getNetworkName().equals(apnEvent.getNetworkName())
            && oldAPN.getPassword().equals(apnEvent.getPassword())
            && oldAPN.getPhoneNumber().equals(apnEvent.getPhoneNumber())
            && oldAPN.getProfType().equals(apnEvent.getProfType())
            && oldAPN.getUsername().equals(apnEvent.getUsername())
            && oldAPN.getWinsPreferred().equals(apnEvent.getWinsPreferred())
            && oldAPN.getWinsStandby().equals(apnEvent.getWinsStandby())))
        {
            isChanged = true;
        }
        return isChanged;
    }

}
