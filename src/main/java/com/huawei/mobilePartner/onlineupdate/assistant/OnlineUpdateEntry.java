/*
 * Dispatches the two online-update commands: 0 shows the update configuration dialog and 1 starts
 * an update check. For command 1, a disabled menu item marks a check already in progress. That
 * check is reset by disposing the update dialog and returning the UI state engine to state 0. The
 * command then disables the menu item, writes the rule parameters and fires uiEvent code 1 through
 * the shared event source. Any other command does nothing.
 */
package com.huawei.mobilePartner.onlineupdate.assistant;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.onlineupdate.event.uiEvent;
import com.huawei.mobilePartner.onlineupdate.event.uiEventSource;
import com.huawei.mobilePartner.onlineupdate.ui.UpdateConfigDialog;
import com.huawei.mobilePartner.onlineupdate.ui.uiStateEngine;

/**
 * onlineupdate main interface.
 */
public class OnlineUpdateEntry
{

    /**
     * Kept across calls so an earlier configuration dialog can be disposed before it is fetched
     * again.
     */
    private static  com.huawei.mobilePartner.onlineupdate.ui.UpdateConfigDialog dlg = null;
    public static void excute(int command)
    {
        if (0 == command)
        {

            if(dlg!=null)
            {
                dlg.dispose();

                dlg = UpdateConfigDialog.getUpdateConfigDlgInit();
            }
            if(dlg == null)
            {
               dlg = UpdateConfigDialog.getUpdateConfigDlgInit();

            }

            // The selection is set from a separate thread after about 500 ms, so it runs even
            // while the setVisible call below has not returned; an interrupted sleep is printed
            // and the selection is still applied.
            new Thread(new Runnable()
            {
               public void run()
               {
                   try
                   {
                       Thread.sleep(500);
                   }
                   catch (InterruptedException e)
                   {
                       e.printStackTrace();
                   }
                               dlg.panel.setComboBoxSelection();

               }
            }).start();
            dlg.setVisible(true);
        }
        else if (1 == command)
        {
            // make sure the main frame is initialised
            AppFrame.getAppFrameInit();
            uiStateEngine m_uiengine =  uiStateEngine.getuiStateEngine();
            // A disabled menu item is read as a check still running from an earlier call.
            if(!Tools.getMenuItem("onlineupdate_menu_checkupdate").isEnabled())
            {
                   if(m_uiengine.updateDlg != null)
                   {
                       m_uiengine.updateDlg.dispose();
                       m_uiengine.changeState(0);
                   }
            }
            Tools.getMenuItem("onlineupdate_menu_checkupdate").setEnabled(false);
            writeRuleParamAndUpdateInfo.WriteRuleParam();
            uiEvent ue = new uiEvent(new OnlineUpdateEntry(),
            		1, null);

            uiEventSource.getuiEventSource().activeuiEvent(ue);
        }
    }

    public static void main(String[] args)
    {
        excute(1);
    }
}
