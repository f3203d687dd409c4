/*
 * Builds and shows a fixed-width modal contact dialog that holds a ContactPanel at the top of a
 * BorderLayout. The three-argument constructor, reached through getInstance, lowers the dialog
 * height for each enabled phone-book customization flag before sizing. The one-argument
 * constructor keeps the full height and applies the customized background. Both constructors end
 * in initPanel, which centers and shows the dialog, so building one blocks the caller until the
 * modal dialog is closed.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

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

public class ContactDialog extends JDialog
{

    private ContactPanel panel;
    private static final int width = 450;
    private int height = 325;

    public AppFrame frame = null;

    private CustomizeBean cb = CustomizeInit.getCustomizeBean();

	private static ContactDialog _instance = null;

	public static ContactDialog getInstance(AppFrame frame,String id,String num){
		if(_instance == null){
			return new ContactDialog(frame,id,num);
		}
		return _instance;
	}
	
    private ContactDialog(AppFrame frame)
    {
        super(frame);
        setBackground(ChangeColor.getColor(cb.getDialogBackground()));
        this.frame = frame;
        panel = new ContactPanel(this, this.frame,"","");
        setModal(true);
        LanguageBean lb = CustomizeInit.getLanguageBean();
        setTitle(lb.getTitle_NewContact());
        setSize(new Dimension(width, height));
        setResizable(false);
        initPanel();
    }

    private ContactDialog(AppFrame frame, String id, String num)
    {
        super(frame);
        this.frame = frame;
        panel = new ContactPanel(this, this.frame, id, num);
        setModal(true);
        LanguageBean lb = CustomizeInit.getLanguageBean();
        setTitle(lb.getTitle_ModifyContact());
        // Flags 0 to 4 each take 25 pixels off the starting 325 and flag 5 takes 80, each only
        // when its entry reads "1". With flags 0 and 5 set the height is 325 - 25 - 80 = 220, and
        // with all six set it is 120. PhoneBookCustomize needs at least six non-null entries here.
        if ("1".equals(PublicConfig.PhoneBookCustomize.get(0).toString())){
        	height = height-25;
		}
        if ("1".equals(PublicConfig.PhoneBookCustomize.get(1).toString())){
        	height = height-25;
		}
        if ("1".equals(PublicConfig.PhoneBookCustomize.get(2).toString())){
        	height = height-25;
		}
        if ("1".equals(PublicConfig.PhoneBookCustomize.get(3).toString())){
        	height = height-25;
		}
        if ("1".equals(PublicConfig.PhoneBookCustomize.get(4).toString())){
        	height = height-25;
		}
        if ("1".equals(PublicConfig.PhoneBookCustomize.get(5).toString())){
        	height = height-80;
		}
        setSize(new Dimension(width,height));
        setResizable(false);
        initPanel();
    }

    /**
     * Centering uses the size the constructor already set, so setSize must come first. setVisible
     * stays last because a modal dialog blocks inside it until closed, and any step after it would
     * only run then.
     */
    private void initPanel()
    {
        this.getContentPane().setLayout(new BorderLayout());
        Tools.showWindowCenter(this);
        this.getContentPane().add(panel, BorderLayout.NORTH);
        this.setVisible(true);
    }

    public Frame getFrame()
    {
        return frame;
    }

    public void setFrame(AppFrame frame)
    {
        this.frame = frame;
    }

    public ContactPanel getPanel()
    {
        return panel;
    }

    public void setPanel(ContactPanel panel)
    {
        this.panel = panel;
    }

}
