/*
 * Shows a modal prompt with an icon area, a message, an OK button and, unless the four-argument
 * constructor is given false, a Cancel button. Each constructor builds the content with getPanel,
 * packs and centres the dialog, then shows it. Because the dialog is modal, setVisible blocks
 * until it is disposed, so a caller reads getReturnCOde after the constructor returns. OK stores
 * "1" (RETURN_OK) before closing, while Cancel leaves the code null. paint measures the message
 * and, when text plus icon is wider than 240 pixels, widens the content pane's preferred size.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * @Title:联网升级提示对话框
 * @ClassName: OnlinePromptDialog
 */
public class OnlinePromptDialog extends JDialog
{

    public JButton okButton;// 确认按钮

    public JButton cancelButton;// 取消按钮

    /**
     * Null until OK is pressed, then "1", which matches RETURN_OK.
     */
    private String returnCOde;// 返回的代码

    public static String RETURN_OK = "1"; // 返回确定

    public static int MIN_WIDTH = 300;

    public static int MIN_HEIGHT = 135;

    /**
     * Decides whether getPanel adds Cancel, so it must be set before getPanel runs.
     */
    private boolean btnFlag = true;

    /**
     * Pixel width of the icon, added to the text width in paint. It stays 0 in the three-argument
     * constructor, which loads no icon.
     */
    private int imageWidth = 0;

    private ImageIcon icon = null;

    private String info;

    /**
     * @Title:
     * @Description: The constructor.
     * @param frame
     * @param title
     * @param info
     */
    public OnlinePromptDialog(JFrame frame, String title, String info)
    {
        super(frame, title, true);
        Tools.changeDialogAppearance(this);
        this.info = info;
        // getPanel runs here while icon is still null and btnFlag is true, so both buttons are
        // added.
        this.getContentPane().add(getPanel());
        this.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getDialogBackground()));

        this.pack();
        Tools.showWindowCenter(this);

        this.setVisible(true);
        this.addWindowListener(new WindowAdapter()
        {
            @Override
            public void windowClosing(WindowEvent e)
            {
                close();
            } // end method windowClosing
        });
    }

    @Override
    public void paint(Graphics g)
    {
        super.paint(g);
        Container c = this.getContentPane();
        // For example, 200 px of text and no icon gives 200, which is at most 240, so the size is
        // 300 by 135. For 300 px of text plus a 48 px icon, the sum is 348, giving 448 by 135.
        int wid = resizeDialog(info) + imageWidth;
        int width = 0;
        int height = 0;

        if (wid <= 240)
        {
            width = MIN_WIDTH;
            height = MIN_HEIGHT;
        }
        else
        {
            width = wid + 100;
            height = MIN_HEIGHT;
        }
        // Returns early when the pane already has the target size, so repeated paints do not keep
        // resetting the preferred size.
        if (c.getWidth() == width && c.getHeight() == height)
        {
            return;
        }
        // Only the preferred size changes here; it takes effect on the next layout or pack.
        c.setPreferredSize(new Dimension(width, height));
    }

    /**
     * @Title: OnlinePromptDialog
     * @Description: The constructor.
     * @param frame
     * @param title
     * @param info
     * @param bool
     */
    public OnlinePromptDialog(JFrame frame, String title, String info, boolean bool)
    {
        super(frame, title, true);

        // Set before getPanel so that it decides whether Cancel is shown.
        this.btnFlag = bool;
        this.info = info;

        // 用于解析“\/”转换到平台显示
        String path = XMLTool.getClassPath() + "/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");

        icon = Tools.pictureLevelRetroflexion(path + CustomizeInit.getCustomizeBean().getSystemIcon());

        // Read before getPanel and before any paint, so paint's width calculation includes the
        // icon.
        imageWidth = icon.getIconWidth();

        Tools.logToControl("err", "imageWidth***************************" + imageWidth);
        Container c = this.getContentPane();
        c.add(getPanel());
        this.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getDialogBackground()));

        Tools.showWindowCenter(this);
        this.pack();
        this.setVisible(true);
        this.setResizable(false);
        this.addWindowListener(new WindowAdapter()
        {
            @Override
            public void windowClosing(WindowEvent e)
            {
                close();
            } // end method windowClosing
        });

    }

    protected JPanel getPanel()
    {
        JLabel imageLabel = new RTLJLabel(icon);
        imageLabel.setVisible(true);
        imageLabel.setEnabled(true);

        // Matte borders in the dialog background colour act as padding: 10 px around the icon
        // except on its right side, and 10 px all round the text.
        imageLabel.setBorder(BorderFactory.createMatteBorder(10, 10, 10, 0, ChangeColor.getColor(USSDStaticVariable.cb.getDialogBackground())));
        JLabel infoLabel = new RTLJLabel(info);

        infoLabel.setBorder(BorderFactory.createMatteBorder(10, 10, 10, 10, ChangeColor.getColor(USSDStaticVariable.cb.getDialogBackground())));
        okButton = new JButton(USSDStaticVariable.lb.getTools_3_OK());
        cancelButton = new JButton(USSDStaticVariable.lb.getTools_3_Cancel());

        okButton.setSize(new Dimension(80, 25));
        okButton.setPreferredSize(new Dimension(80, 25));
        cancelButton.setPreferredSize(new Dimension(80, 25));

        GetButtonBackground.setButtonBackground(okButton);
        GetButtonBackground.setButtonBackground(cancelButton);

        okButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The literal "1" equals RETURN_OK, so callers can compare the return code with
                // that constant.
                returnCOde = "1";
                close();
            } // end method actionPerformed
        });

        cancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                close();
            } // end method actionPerformed
        });

        JPanel p = new RTLJPanel();
        JPanel topPanel = new RTLJPanel();
        JPanel downPanel = new RTLJPanel();
        topPanel.setLayout(new BorderLayout());
        downPanel.setLayout(new BorderLayout());
        JPanel okPanel = new RTLJPanel(new FlowLayout(FlowLayout.CENTER, 20, 10));
        okPanel.add(okButton);
        // Cancel is added only when btnFlag is true; OK is added in every case.
        if (btnFlag)
        {
            okPanel.add(cancelButton);
        }
        downPanel.add(okPanel);

        topPanel.add(imageLabel, BorderLayout.WEST);
        topPanel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getDialogBackground()));
        okPanel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getDialogBackground()));
        topPanel.add(infoLabel, BorderLayout.CENTER);
        p.setLayout(new BorderLayout());
        p.add(topPanel, BorderLayout.CENTER);
        p.add(downPanel, BorderLayout.SOUTH);
        return p;
    }

    /**
     * @Title: close
     * @Description: 关闭本对话框
     */
    protected void close()
    {
        this.dispose();
    } // end method close

    /**
     * Demo entry point that opens the three-argument form with a long message, wide enough to
     * trigger paint's widening.
     */
    public static void main(String[] arg)
    {
        JFrame frame = new JFrame();
        new OnlinePromptDialog(frame, "Prompt", "Upgrade failed, please retry later gfdgfdg fdsfgds gre gre g!");
    }

    /**
     * 取得 returnCOde
     * @return returnCOde 
     */
    public String getReturnCOde()
    {
        return returnCOde;
    }

    /**
     * @Title: resizeDialog
     * @Description: 计算文本显示宽度
     * @param input
     * @return int
     */
    public int resizeDialog(String input)
    {
        // Returns 0 for null or empty input. Otherwise it returns the pixel width of the text,
        // using the font metrics of this dialog's graphics.
        Graphics g = this.getGraphics();
        FontMetrics fm = g.getFontMetrics();
        if (input == null || input.equals(""))
        {
            return 0;
        }
        return fm.stringWidth(input);
    }

}
