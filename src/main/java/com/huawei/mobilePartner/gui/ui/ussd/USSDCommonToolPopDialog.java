/*
 * Builds and shows a modal dialog for sending USSD commands, with a read-only transcript, a combo
 * box whose editor is a text field, a send button and a close button, placed at fixed coordinates
 * that are mirrored for right-to-left languages. The constructor creates the components in
 * initComponts, places them with initPanel, then blocks in setVisible until the dialog closes. A
 * send, started by the button or by Enter, disables the controls and resolves the command on a
 * worker thread. It calls UssdManage.sendUssdRequest on that thread and posts the echo and the
 * reply back to the event thread. The combo box, send button and hint text are static fields that
 * are replaced each time a dialog is built, and the shared USSDStaticVariable instance holds the
 * command table and a popup flag that is flipped on open and close.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.business.ussd.USSDEditCommand;
import com.huawei.mobilePartner.business.ussd.UssdManage;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.HScrollBarUI;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;

import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ComboBoxEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;

/**
 * USSD专家工具的弹出界面
 */
public class USSDCommonToolPopDialog extends JDialog {

    /**
     * USSD工具对话框消息文字区域
     */
    public JTextArea       ussdTextArea;

    /**
     * USSD工具对话框下拉列表
     */
    public static JComboBox<Object> COMMON_USSD_COMBOBOX;

    /**
     * USSD工具对话框发送按钮
     */
    public static JButton          COMMON_USSD_SEND_BUTTON;
    /**
     * USSD工具对话框自定义指令按钮
     */
    public JButton                 editCommandButton;

    /**
     * 静态常量 用于设置Label.
     */
    public static JTextArea        COMMON_USSD_STATIC_TEXT;

    /**
     * 存放对话框.
     */
    public JDialog                 commonUSSDDialog;

    /**
     * 指令输入文本框.
     */
    public USSDCommonTextFiled     commonTextFiled = null;
    
    /**
     * 国际化辅助变量.
     */
    private LanguageBean lb;
    
    /**
     * 公用的构造方法.
     */
    public USSDCommonToolPopDialog(JFrame frame) {
        // Passing true makes the dialog modal, so the setVisible(true) at the end of this
        // constructor does not return to the caller until the dialog is disposed. The
        // setModal(true) below repeats the same setting.
        super(frame, true);
        //初始化国际化变量值
        lb = CustomizeInit.getLanguageBean();
        // The frame must be non-null, because its position is read here.
        setLocation(frame.getX() + 100, frame.getY() + 120);
        setSize(525, 500);
        setModal(true);
        setTitle(USSDStaticVariable.lb.getIDS_ADVANCE_USSD());
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        Tools.showWindowCenter(this);
        // 获取发送对话框的实例
        commonUSSDDialog = this;

        //初始化组件
        initComponts();
        
        // initPanel places the text area, combo box and send button that initComponts creates, so
        // initComponts must run first.
        this.add(initPanel(frame));

        //监听对话框.
        this.addWindowListener(new WindowAdapter() {
            // The shared popup flag is false while this dialog is open and true again once it
            // closes. windowClosed fires after dispose, which both the close box
            // (DISPOSE_ON_CLOSE) and the close button trigger.
            public void windowOpened(WindowEvent e) {
                USSDStaticVariable.getUSSDStaticVariableInstance().setPopupOrInsert(false);
            }

            public void windowClosed(WindowEvent e) {
                USSDStaticVariable.getUSSDStaticVariableInstance().setPopupOrInsert(true);
            }
        });
        
        // Resizing is turned off because every child is placed with fixed pixel bounds under a
        // null layout.
        setResizable(false);
        // This must stay last: on a modal dialog the call does not return until the dialog is
        // closed, so any code after it would run only after closing.
        setVisible(true);
    }

    /**
     * 初始化USSD工具对话框中的组件.
     */
    public void initComponts() {
        // One UssdManage is created per dialog, and both send paths below use it from their worker
        // threads.
        final UssdManage service = new UssdManage();
        /**
         * 定义USSD专家工具对话框中的组件
         */
        // USSD工具对话框消息文字区域
        
        ussdTextArea = new JTextArea(18, 40);
        ussdTextArea.setForeground(Color.BLACK);
        ussdTextArea.setBackground(Color.WHITE);
        ussdTextArea.setEditable(false);
        ussdTextArea.setLineWrap(true);
        
        // USSD工具发送按钮
        COMMON_USSD_SEND_BUTTON = new JButton(USSDStaticVariable.lb.getUssd_Second_Tree_Node3_Button());

        GetButtonBackground.setButtonBackground(COMMON_USSD_SEND_BUTTON);

        // This field is the combo box's editor component (see setEditor below), so the user types
        // commands here rather than into the combo's model.
        commonTextFiled = new USSDCommonTextFiled(40, COMMON_USSD_SEND_BUTTON, 1);
        commonTextFiled.setPreferredSize(new Dimension(90, 20));
        commonTextFiled.setSize(90, 20);
        // USSD工具对话框的输入对象框，非编辑模式
        COMMON_USSD_COMBOBOX = new JComboBox<Object>();
        COMMON_USSD_COMBOBOX.setSelectedItem("");
        COMMON_USSD_COMBOBOX.setMaximumRowCount(3);
        // 为输入文本框增加监听事件
        commonTextFiled.getDocument().addDocumentListener(new USSDCommonDocumentListener(commonTextFiled));
        // 向输入框添加键盘监控事件
        commonTextFiled.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                // Enter with an empty field does nothing. Otherwise both controls are disabled and
                // focus moves to the transcript, so further Enter presses no longer reach this
                // listener while a send is running.
                if (e.getKeyCode() == KeyEvent.VK_ENTER && !"".equals(commonTextFiled.getText())) {
                    COMMON_USSD_SEND_BUTTON.setEnabled(false);
                    COMMON_USSD_COMBOBOX.setEnabled(false);
                    ussdTextArea.grabFocus();
                    GetButtonBackground.setButtonBackground(COMMON_USSD_SEND_BUTTON);
                    // The request runs on a new thread so the event thread can keep painting while
                    // sendUssdRequest blocks. Text-area and combo updates are posted back with
                    // invokeLater.
                    new Thread(new Runnable() {
                        public void run() {
    
                            String number = commonTextFiled.getText();
                            String strCommand = null;
                            // When keyOrSelect is true, the typed text is sent as is. Otherwise
                            // byArrayFindCommand resolves it against the stored command table,
                            // whose first column also fills the combo.
                            if (keyOrSelect) {
                                strCommand = number;
                            } else {
                                strCommand = USSDEditCommand.byArrayFindCommand(
                                                                                USSDStaticVariable.getUSSDStaticVariableInstance().getStrCommandValue(),
                                                                                number);
                            }
                            // A final copy is needed because strCommand is assigned twice, and an
                            // anonymous Runnable can only capture a final local.
                            final String sentCommand = strCommand;
                            SwingUtilities.invokeLater(new Runnable() {
                                public void run() {
                                    ussdTextArea.append(USSDStaticVariable.lb.getUSSD_Tongyong_Label1()
                                                        + sentCommand + "\n");
                                    // Clearing the selection and the field right after the echo
                                    // leaves the input empty while the reply is awaited.
                                    COMMON_USSD_COMBOBOX.setSelectedIndex(-1);
                                    commonTextFiled.setText("");
                                }
                            });
                            // Blocks this worker thread, not the event thread, until a reply
                            // arrives. The prompt echo and the field clearing are queued before
                            // this call, so the text was read first at 163.
                            final String strReturnValue = service.sendUssdRequest("TongYi", strCommand);
                            SwingUtilities.invokeLater(new Runnable() {
                                public void run() {
                                    ussdTextArea.append(USSDStaticVariable.lb.getUSSD_Tongyong_Label2()
                                                        + strReturnValue + "\n\n");
                                    // Only the combo is re-enabled in this block. The send button
                                    // is left as it is, and only its background is refreshed.
                                    COMMON_USSD_COMBOBOX.setEnabled(true);
                                    COMMON_USSD_COMBOBOX.grabFocus();
    
                            // 让滚动条滚到最下面
                                    String str = ussdTextArea.getText();
                                    ussdTextArea.setCaretPosition(str.length());
                                    GetButtonBackground.setButtonBackground(COMMON_USSD_SEND_BUTTON);
                                }
                            });
                        }
                    }).start();
    
                }
            }
        });
    
        // i counts every item event, including the deselection and the selection that a single
        // change can fire. Only the first event is skipped. Later events copy the selected entry
        // into the field, because the custom editor's setItem does nothing.
        COMMON_USSD_COMBOBOX.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                // 首次触发的选择事件不填充输入框
                if (i != 0) {
                    if (commonTextFiled != null) {
                        try {
                            // A null or empty selection, such as the one left by
                            // setSelectedIndex(-1) after each send, leaves the field untouched.
                            if (COMMON_USSD_COMBOBOX.getSelectedItem() != null
                                && !"".equals(COMMON_USSD_COMBOBOX.getSelectedItem())) {
                                commonTextFiled.setText(COMMON_USSD_COMBOBOX.getSelectedItem()
                                                            .toString());
                            }
                            
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                i++;
            }
        });
        // 从新设置editor 与 editor(TextField)的交互工作
        COMMON_USSD_COMBOBOX.setEditor(new ComboBoxEditor() {
            // The editor shows commonTextFiled but ignores items and listeners, so the
            // ItemListener above is what fills the field, and Enter in the field reaches only the
            // key listener, not combo actions. The editor is shown only once the combo is made
            // editable by initPanel's action listener.
            public Component getEditorComponent() {
                return commonTextFiled;
            }
    
            public void setItem(Object anObject) {
            }
    
            // Returning null means the combo never reads a value back from this editor.
            public Object getItem() {
                return null;
            }
    
            public void selectAll() {
            }
    
            public void addActionListener(ActionListener l) {
    
            }
    
            public void removeActionListener(ActionListener l) {
    
            }
    
        });
    
        // 查询出常用指令.
        USSDEditCommand editCommand = new USSDEditCommand();
        // Each row's first column is the text listed in the combo. The whole table is stored on
        // the shared instance so byArrayFindCommand can resolve entries at send time. An empty
        // table leaves the combo empty.
        String[][] str = editCommand.queryCommand();
        USSDStaticVariable.getUSSDStaticVariableInstance().setStrCommandValue(str);
        for (int i = 0; i < str.length; i++) {
            COMMON_USSD_COMBOBOX.addItem(str[i][0]);
        }
        COMMON_USSD_COMBOBOX.setSelectedItem("");
        COMMON_USSD_SEND_BUTTON.setEnabled(false);
        GetButtonBackground.setButtonBackground(COMMON_USSD_SEND_BUTTON);
    
        COMMON_USSD_COMBOBOX.setName("NumberTextFiled");
    
        // 添加事件按纽
        COMMON_USSD_SEND_BUTTON.addActionListener(new ActionListener() {
    
            // This is the same sequence as the Enter handler, except that there is no empty-text
            // check here.
            public void actionPerformed(ActionEvent e) {
    
                COMMON_USSD_SEND_BUTTON.setEnabled(false);
                COMMON_USSD_COMBOBOX.setEnabled(false);
                ussdTextArea.grabFocus();
                GetButtonBackground.setButtonBackground(COMMON_USSD_SEND_BUTTON);
                new Thread(new Runnable() {
                    public void run() {
    
                        String number = commonTextFiled.getText();
                        String strCommand = null;
                        if (keyOrSelect) {
                            strCommand = number;
                        } else {
                            strCommand = USSDEditCommand.byArrayFindCommand(
                                                                            USSDStaticVariable.getUSSDStaticVariableInstance().getStrCommandValue(),
                                                                            number);
                        }
                        final String sentCommand = strCommand;
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                ussdTextArea.append(USSDStaticVariable.lb.getUSSD_Tongyong_Label1()
                                                    + sentCommand + "\n");
                                COMMON_USSD_COMBOBOX.setSelectedIndex(-1);
                                commonTextFiled.setText("");
                            }
                        });
                        final String strReturnValue = service.sendUssdRequest("TongYi", strCommand);
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                ussdTextArea.append(USSDStaticVariable.lb.getUSSD_Tongyong_Label2()
                                                    + strReturnValue + "\n\n");
                                COMMON_USSD_COMBOBOX.setEnabled(true);
                                COMMON_USSD_COMBOBOX.grabFocus();
    
                        // 让滚动条滚到最下面
                                String str = ussdTextArea.getText();
                                ussdTextArea.setCaretPosition(str.length());
                                GetButtonBackground.setButtonBackground(COMMON_USSD_SEND_BUTTON);
                            }
                        });
                    }
                }).start();
            }
        });
    }

    /**
     * Only the combo's ItemListener reads and increments this counter. Setting it back to 0 would
     * make the next item event be skipped again.
     */
    public int i = 0;

    /**
     * This flag is static, so every dialog shares it. True sends the typed text verbatim; false
     * resolves it through byArrayFindCommand. Nothing in this class changes it.
     */
    public static boolean keyOrSelect = true;

    /**
     * 初始化面板
     * 
     */
    public JPanel initPanel(final JFrame frame) {
        JPanel ussdPanel = new RTLJPanel();
        // USSD命令输入组件面板
        ussdPanel.setSize(560, 500);
        ussdPanel.setPreferredSize(new Dimension(560, 500));

        String strPath = Tools.getClassPath() + "/config/images/";
        strPath = TextUtil.replaceStr1(strPath, "\\/", "/");
        strPath = TextUtil.replaceStr1(strPath, "\\", "/");

        // USSD工具对话框提示文字
        COMMON_USSD_STATIC_TEXT = new JTextArea(USSDStaticVariable.lb.getUssd_Memu_Two_Label());
        COMMON_USSD_STATIC_TEXT.setEditable(false);
        COMMON_USSD_STATIC_TEXT.setLineWrap(true);
        COMMON_USSD_STATIC_TEXT.setWrapStyleWord(true);
        COMMON_USSD_STATIC_TEXT.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));

        // 判断常用指令按钮
        // 标识要显示的编辑命令按钮的大小
        int wordWid = 0;
        // The flag is compared case-insensitively and must be non-null. The button width is the
        // label's pixel width plus 65, measured with the owner's font metrics, so the owner must
        // be displayable for getGraphics to return a context.
        if ("true".equals(USSDStaticVariable.SHOW_EDIT_COMMAND_BUTTON_POP_UP.toLowerCase())) {
            Graphics g = getOwner().getGraphics();
            FontMetrics fm = g.getFontMetrics();
            if (USSDStaticVariable.lb.getIDC_BUTTON_EDITCOMMAND() != null) {
                wordWid = fm.stringWidth(USSDStaticVariable.lb.getIDC_BUTTON_EDITCOMMAND());
            }

            wordWid = 65 + wordWid;
            // 增加编辑命令按钮
            editCommandButton = new JButton(USSDStaticVariable.lb.getIDC_BUTTON_EDITCOMMAND());
            GetButtonBackground.setButtonBackground(editCommandButton);
            // 创建编辑框
            editCommandButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent arg0) {
                    // Each click opens a new edit dialog owned by the main frame, not by this
                    // dialog.
                    new USSDEditCommandDialog(frame);
                }
            });
        }
        // USSD工具对话框消息文字区域：添加到滚动面板中
        JScrollPane scrollPane = new JScrollPane(ussdTextArea);
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        // 如果操作系统名称不是Mac，则按下面方式设置滚动条的显示颜色等
        if (!System.getProperty("os.name").equalsIgnoreCase("Mac OS X") && !SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
            // Custom scrollbar UIs are applied only off Mac and when the skin type is not
            // skin_custom_enable. Both comparisons ignore case.
            JScrollBar verticalBar = scrollPane.getVerticalScrollBar();
            JScrollBar horizontalBar = scrollPane.getHorizontalScrollBar();
            verticalBar.setUI(new HScrollBarUI());
            horizontalBar.setUI(new HScrollBarUI());
        }

        // 设置组件面板的布局
        ussdPanel.setLayout(null);

        /**
         * 定义关闭按钮
         */
        JButton closeButton = new JButton(USSDStaticVariable.lb.getOperation_3_Close());
        GetButtonBackground.setButtonBackground(closeButton);
        // 添加关闭按钮监听
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if(commonUSSDDialog != null){
                    commonUSSDDialog.dispose();
                }
            }
        });

        // 添加组件到USSD工具对话框面板中,不同布局,不同位置
        if (lb != null) {
            // Under the null layout a child has no size until setBounds runs, so if lb is null
            // none of these bounds are set and the children stay zero-sized. In LTR the combo
            // spans x 30 to 360 and the buttons start at x 380. Any other style mirrors this, with
            // the buttons at x 30 to 139 and the combo at 160 to 490.
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                scrollPane.setBounds(30, 20, 460, 300);
                COMMON_USSD_STATIC_TEXT.setBounds(30, 330, 460, 40);
                COMMON_USSD_COMBOBOX.setBounds(30, 380, 330, 20);
                COMMON_USSD_SEND_BUTTON.setBounds(380, 378, 109, 28);
                closeButton.setBounds(380, 420, 109, 28);
            } else {
                scrollPane.setBounds(30, 20, 460, 300);
                COMMON_USSD_STATIC_TEXT.setBounds(30, 330, 460, 40);
                COMMON_USSD_COMBOBOX.setBounds(160, 380, 330, 20);
                COMMON_USSD_SEND_BUTTON.setBounds(30, 378, 109, 28);
                closeButton.setBounds(30, 420, 109, 28);
            }
        } 
        ussdPanel.add(scrollPane);
        ussdPanel.add(COMMON_USSD_STATIC_TEXT);
        ussdPanel.add(COMMON_USSD_COMBOBOX);
        ussdPanel.add(COMMON_USSD_SEND_BUTTON);
        ussdPanel.add(closeButton);
        // editCommandButton exists only if the same flag was true above, so both checks must use
        // the same test.
        if ("true".equals(USSDStaticVariable.SHOW_EDIT_COMMAND_BUTTON_POP_UP.toLowerCase())) {

            if (lb != null) {
                if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                    // x = 225 - (wordWid - 135) = 360 - wordWid, so the right edge stays at 360,
                    // 20 pixels left of the close button. For a 70-pixel label, wordWid is 135 and
                    // the button spans 225 to 360. In the mirrored layout its left edge is at 160,
                    // past the close button's right edge at 139.
                    editCommandButton.setBounds(225 - (wordWid - 135), 420, wordWid, 28);
                } else {
                    editCommandButton.setBounds(160, 420, wordWid, 28);
                }
            }
            ussdPanel.add(editCommandButton);
        }
        // 设置USSD面板背景颜色
        ussdPanel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));

        // A selection fires an action event, and each one reapplies the orientation and makes the
        // combo editable. The first one therefore reveals commonTextFiled as the editor, and the
        // panel is repainted to show it.
        COMMON_USSD_COMBOBOX.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                if (lb != null) {
                    //根据国际化方向,设置组建对齐方向
                    if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                        COMMON_USSD_COMBOBOX.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                    } else {
                        COMMON_USSD_COMBOBOX.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
                    }
                    COMMON_USSD_COMBOBOX.setEditable(true);
                    ussdPanel.repaint();
                }

            }
        });
        return ussdPanel;
    }

}
