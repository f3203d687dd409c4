/*
 * Shows one incoming short message (number, content and date) in a single shared dialog that stays
 * on top of the application frame. getClassZeroSmsDialog creates the shared instance lazily.
 * updateContent rewrites the read-only text and places the close button to suit the layout
 * direction. The close button's listener disposes the dialog and resets the static reference, so
 * the next get builds a fresh one. Nothing in this class makes the dialog visible; callers do that
 * after updating it.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

/**
 * short information showing dialog.
 */
public class ClassZeroSmsDialog extends JDialog {
    private static final long serialVersionUID = 1L;
    
    /**
     * panel.
     */
    private JPanel pnl = new JPanel();
    
    /**
     * textArea.
     */
    private JTextArea textArea = new JTextArea();
    
    /**
     * closeBtn.
     */
    private JButton closeBtn = new JButton();
    
    /**
     * information.
     */
    private String info = "";
    
    /**
     * language bean.
     */
    private LanguageBean lb = CustomizeInit.getLanguageBean();
    
    /**
     * short information showing dialog.
     */
    public static ClassZeroSmsDialog classZeroSms = null;
    
    /**
     * Returns the shared dialog, creating it on the first call or after close() has set the static
     * reference back to null.
     */
    public static ClassZeroSmsDialog getClassZeroSmsDialog() {
        if (classZeroSms == null){
            classZeroSms = new ClassZeroSmsDialog();
        }
        return classZeroSms;
    }
    
    /**
     * default constructor.
     */
    private ClassZeroSmsDialog() {
        // The owner is the application frame. The dialog is built non-modal here, but init() later
        // switches it to modal.
        super(AppFrame.getAppFrameInit(),false);
        setUndecorated(false);
        init();
        setAlwaysOnTop(true);
        this.setLocation((AppFrame.getAppFrameInit()).getX() - 20, (AppFrame.getAppFrameInit()).getY() -30);
        // The window is sized after the offset location is set. The centering call then runs with
        // the final 500x300 size.
        setSize(new Dimension(500, 300));       
        Tools.showWindowCenter(this);
    }
    
    /**
     * update content.
     * 
     * @param map
     *            sms message
     */
    public synchronized void updateContent(HashMap map) {
        // The map must hold non-null values under "number", "content" and "date"; a missing key
        // makes toString throw a NullPointerException.
        String number = map.get("number").toString();
        String content = map.get("content").toString();
        String date = map.get("date").toString();
        // Builds three labelled lines, for example "Name : 123\nContent : hi\nTime : t\n", where
        // each label comes from the language bean.
        info = lb.getOperation_4_Name() + " : " +number + "\n"
            + lb.getOperation_3_Content() + " : " +content + "\n" 
                + lb.getOperation_3_Time() + " : " + date + "\n" ;
        textArea.setText("");
        textArea.setText(info);
        if (null != lb) {
            if (("LTR").equalsIgnoreCase(lb
                .getIDS_LAYOUT_STYLE())) {
                // Only the location moves and the 90x30 size from init is kept. For left-to-right
                // layouts x=370 puts the button near the right edge of the 500-wide dialog; other
                // layouts mirror it to x=40.
                closeBtn.setLocation(370, 235);
            } else {
                closeBtn.setLocation(40, 235);
            }
        }
        // The title is refreshed on every update, so it follows the current language bean.
        setTitle(lb.getNew_Message_Prompt());
    }

    /**
     * init.
     */
    public void init() {
        // The text area starts empty with the caret at 0 and cannot be edited. It wraps long
        // lines, so only vertical scrolling is needed.
        textArea.setText("");
        textArea.moveCaretPosition(0);
        textArea.select(0, 0);
        textArea.setEditable(false);
        textArea.setBorder(new EmptyBorder(0, 0, 0, 0));
        textArea.setLineWrap(true);
        
        JScrollPane scrollPnl = new JScrollPane(textArea);
        // Fixed bounds are required because the panel uses a null layout; the scroll pane fills
        // the top 220 px, above the button at y=235.
        scrollPnl.setBounds(new Rectangle(0, 0, 494, 220));
        
        closeBtn.setText(lb.getOperation_3_Close());
        GetButtonBackground.setButtonBackground(closeBtn);
        if (null != lb) {
            if (("LTR").equalsIgnoreCase(lb
                .getIDS_LAYOUT_STYLE())) {
                closeBtn.setBounds(new Rectangle(370, 235, 90, 30));
            } else {
                closeBtn.setBounds(new Rectangle(40, 235, 90, 30));
            }
        }
        closeBtn.setFont(Tools.setFont());
        
        closeBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                close();
            }

        });
        
        // The panel background comes from the customize bean's network panel colour.
        pnl.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        pnl.setLayout(null);     
        pnl.add(scrollPnl);   
        pnl.add(closeBtn);
        
        setTitle(lb.getNew_Message_Prompt()); 
        add(pnl);
        // Because the dialog is modal, a caller's setVisible(true) blocks until the dialog is
        // closed.
        setModal(true);
        setResizable(false);
    }
    
    /**
     * close operation.
     */
    private void close(){
        // Clears the component fields and the static instance, so getClassZeroSmsDialog will
        // construct a new dialog next time.
        pnl = null;
        textArea = null;
        closeBtn = null;
        classZeroSms.setVisible(false);
        classZeroSms.dispose();
        classZeroSms = null;
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    }
}
