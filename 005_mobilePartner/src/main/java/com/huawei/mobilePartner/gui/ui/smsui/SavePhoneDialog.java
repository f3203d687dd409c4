/*
 * Builds a modal, non-resizable dialog, titled from the language bean, that holds a SavePhonePanel
 * for a given SMS event. The width is fixed at 450. The height starts at 325 and shrinks for each
 * PhoneBookCustomize flag equal to "1": by 25 for each of entries 0 to 4 and by 80 for entry 5.
 * For example, if only entries 0 and 5 are "1", the height is 325 - 25 - 80 = 220. The panel is
 * built first, the size is then computed, and initPanel adds the panel last.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsEvent;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JDialog;

public class SavePhoneDialog extends JDialog
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    private SavePhonePanel panel;

    private static final int width = 450;

    /**
     * Base height before the PhoneBookCustomize reductions, and the only size value that changes.
     */
    private int height = 325;

    public AppFrame frame = null;

    CustomizeBean cb = CustomizeInit.getCustomizeBean();

    /**
     * @param owner AppFrame
     * @param smsEvent SmsEvent
     */
    public SavePhoneDialog(AppFrame owner, SmsEvent smsEvent)
    {
        super(owner);
        frame = owner;
        setBackground(ChangeColor.getColor(cb.getDialogBackground()));
        // The panel receives both this dialog and the owning frame.
        this.panel = new SavePhonePanel(this, frame, smsEvent);
        this.setModal(true);

        LanguageBean lb = CustomizeInit.getLanguageBean();

        this.setTitle(lb.getOperation_3_MouseRighKeytMenu_SaveNumber());
        // PhoneBookCustomize must hold at least six non-null entries, because indexes 0 to 5 are
        // all read.
        if ("1".equals(PublicConfig.PhoneBookCustomize.get(0).toString()))
        {
            height -= 25;
        }
        if ("1".equals(PublicConfig.PhoneBookCustomize.get(1).toString()))
        {
            height -= 25;
        }
        if ("1".equals(PublicConfig.PhoneBookCustomize.get(2).toString()))
        {
            height -= 25;
        }

        if ("1".equals(PublicConfig.PhoneBookCustomize.get(3).toString()))
        {
            height -= 25;
        }

        if ("1".equals(PublicConfig.PhoneBookCustomize.get(4).toString()))
        {
            height -= 25;
        }

        if ("1".equals(PublicConfig.PhoneBookCustomize.get(5).toString()))
        {
            // Entry 5 removes a larger block than the others: 80 instead of 25.
            height -= 80;
        }
        this.setSize(new Dimension(width, height));
        this.setResizable(false);
        this.initPanel();
    }

    private void initPanel()
    {
        this.getContentPane().setLayout(new BorderLayout());
        // Centering runs after setSize in the constructor, so it works with the final size.
        Tools.showWindowCenter(this);

        this.getContentPane().add(this.panel);
    }

    public Frame getFrame()
    {
        return frame;
    }

    /**
     * Only the stored field changes; the dialog's Swing owner stays the one passed to the
     * constructor.
     */
    public void setFrame(AppFrame frame)
    {
        this.frame = frame;
    }

}
