/*
 * A modal dialog where the user types a USSD command, or picks one from a list, and reads the
 * replies in a read-only transcript. The constructor must call initComponts before initPanel,
 * because initPanel positions and adds the components that initComponts creates. The combo box
 * shows commonTextFiled as its editor, so the text in that field is always the thing that gets
 * sent. Pressing Enter or the send button runs the request on a worker thread, and the transcript
 * is updated through invokeLater. COMMON_COMBOBOX, COMMON_STATIC_TEXT and keyOrSelect are static,
 * so every instance of the dialog shares them.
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
import com.huawei.mobilePartner.gui.ui.rtl.RTLJComboBox;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJScrollPane;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextArea;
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
import javax.swing.SwingUtilities;

/** 
 * 通用USSD命令对话框
 */
public class USSDCommonDialog extends JDialog
{
   
    /**
     * 通用命令窗体
     */
    public JDialog commonUSSDDialog;

    /**
     * 命令输入框
     */
    public static JComboBox COMMON_COMBOBOX;    
    
    /**
     * 发送注释框
     */
    public static JTextArea COMMON_STATIC_TEXT;
    
    /**
     * 发送按钮
     */
    public JButton COMMON_SEND_BUTTON;
    /**
     * 第二次编辑命令按钮
     */
    public JButton editCommandButton;
    
    /**
     * Holds at most 40 characters; its document enables the send button once one character has
     * been typed.
     */
    public USSDCommonTextFiled commonTextFiled = null;
    
    /**
     * When this is null, none of the setBounds calls in initPanel run, so under the null layout
     * the components are never given a size or position.
     */
    private LanguageBean lb = CustomizeInit.getLanguageBean();
    
    /**
     * 下拉框选择事件计数，第一次事件不处理
     */
    public int i = 0;
    
    /**
     * True means the field text is sent as typed; false, set when a list item is chosen, means the
     * text is a label that is looked up in the stored command table before sending.
     */
    public static boolean keyOrSelect = true; 
    
    /**
     * 结果展示列表
     */
    public JTextArea ussdTextArea;
    
    /**
     * @param frame 主窗体frame
     */
    public USSDCommonDialog(JFrame frame)
    {
        super(frame, true);
        setLocation(frame.getX() + 100, frame.getY() + 120);
        setSize(525, 500);
        setModal(true);
        setTitle(USSDStaticVariable.lb.getIDS_ADVANCE_USSD());
        // Dispose on close is what makes windowClosed fire, so it is what restores the popup flag.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        // 显示在主界屏幕的中央
        Tools.showWindowCenter(this);
        // The close button disposes through this reference.
        commonUSSDDialog = this;
        // Must come first: initPanel calls setBounds on COMMON_COMBOBOX and the buttons, which
        // would otherwise be null or left over from an earlier dialog.
        initComponts();
        add(initPanel(frame));
        addWindowListener(new WindowAdapter()
        {
            public void windowOpened(WindowEvent e)
            {
                // The shared popup flag stays false for as long as this dialog is open.
                USSDStaticVariable.getUSSDStaticVariableInstance().setPopupOrInsert(false);
            }
            
            public void windowClosed(WindowEvent e)
            {
                USSDStaticVariable.getUSSDStaticVariableInstance().setPopupOrInsert(true);
            }
        });
        setResizable(false);
    }
    
    /**
     * 初始化控件
     */
    public void initComponts() 
    {
        // Both send paths share this one instance.
        final UssdManage service = new UssdManage();
        ussdTextArea = new RTLJTextArea(18, 40);     
        ussdTextArea.setForeground(Color.BLACK);
        ussdTextArea.setBackground(Color.WHITE);        
        ussdTextArea.setEditable(false);
        ussdTextArea.setLineWrap(true);
        COMMON_SEND_BUTTON = new JButton(USSDStaticVariable.lb.getUssd_Second_Tree_Node3_Button());
        GetButtonBackground.setButtonBackground(COMMON_SEND_BUTTON);
        // Arguments: 40 is the maximum length, and 1 is the length at which the field enables
        // COMMON_SEND_BUTTON.
        commonTextFiled = new USSDCommonTextFiled(40, COMMON_SEND_BUTTON, 1);
        commonTextFiled.setPreferredSize(new Dimension(90, 20));
        commonTextFiled.setSize(90, 20);
        COMMON_COMBOBOX = new RTLJComboBox();
        COMMON_COMBOBOX.setSelectedItem("");
        COMMON_COMBOBOX.setMaximumRowCount(3);//设置该列表的最大行数。 
        commonTextFiled.getDocument().addDocumentListener(new USSDCommonDocumentListener(commonTextFiled));
        commonTextFiled.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                // Enter sends only when the field is not empty. The button path relies on the
                // button staying disabled until there is input.
                if (e.getKeyCode() == KeyEvent.VK_ENTER 
                    && !"".equals(commonTextFiled.getText()))
                {
                    // Locks input until the reply arrives. The final invokeLater re-enables the
                    // combo box; the send button is re-enabled only by the field's insert logic on
                    // new input.
                    COMMON_SEND_BUTTON.setEnabled(false);
                    COMMON_COMBOBOX.setEnabled(false);
                    ussdTextArea.grabFocus();
                    GetButtonBackground.setButtonBackground(COMMON_SEND_BUTTON);
                    // The request runs on its own thread and waits for the reply there, so the
                    // event dispatch thread stays free to paint.
                    new Thread(new Runnable()
                    {
                        public void run()
                        {
                            String number = commonTextFiled.getText();
                            final String strCommand;
                            // For example, after the user picks a list entry, the field holds that
                            // entry's column-0 text, and byArrayFindCommand resolves it against
                            // the table stored in initComponts.
                            if (keyOrSelect)
                            {
                                strCommand = number;
                            }
                            else
                            {
                                strCommand = USSDEditCommand.byArrayFindCommand(
                                    USSDStaticVariable.getUSSDStaticVariableInstance()
                                    .getStrCommandValue(), number);
                            }
                            
                            // Echoes the command and clears the field and selection before the
                            // request starts, so the transcript shows what was sent while the
                            // reply is still pending.
                            SwingUtilities.invokeLater(new Runnable()
                            {
                                public void run()
                                {
                                    ussdTextArea.append(USSDStaticVariable.lb.getUSSD_Tongyong_Label1() + strCommand + "\n");
                                    COMMON_COMBOBOX.setSelectedIndex(-1);
                                    commonTextFiled.setText("");
                                }
                            });
                            // Blocks this worker thread until the reply string is returned.
                            final String strReturnValue = service.sendUssdRequest("TongYi", strCommand);
                            SwingUtilities.invokeLater(new Runnable()
                            {
                                public void run()
                                {
                                    ussdTextArea.append(USSDStaticVariable.lb.getUSSD_Tongyong_Label2()
                                        + strReturnValue 
                                        + "\n\n");
                                    COMMON_COMBOBOX.setEnabled(true);
                                    COMMON_COMBOBOX.grabFocus();
                                    String text = ussdTextArea.getText();
                                    // Moving the caret to the end scrolls the transcript to the
                                    // newest reply.
                                    ussdTextArea.setCaretPosition(text.length());
                                    GetButtonBackground.setButtonBackground(COMMON_SEND_BUTTON);
                                }
                            });
                        }
                    }).start();                    
                }
            }
        });

        // Counts every event, whether SELECTED or DESELECTED, in i. The first event is ignored
        // whatever it is.
        COMMON_COMBOBOX.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if(i == 0 || commonTextFiled == null){
                    i += 1;  
                    return;
                }
                String temp;
                try{
                    // Clearing the selection with setSelectedIndex(-1) yields a null item, which
                    // is skipped here, so the field is not refilled after a send.
                    if(COMMON_COMBOBOX.getSelectedItem() != null && !"".equals(COMMON_COMBOBOX.getSelectedItem())){
                        temp = COMMON_COMBOBOX.getSelectedItem().toString();
                        commonTextFiled.setText(temp);
                        // Switches the next send to table lookup. Only the shown typing path
                        // leaves the flag true.
                        keyOrSelect = false;
                    }
                    
                }catch(Exception e1){
                    e1.printStackTrace();
                 }                
                i += 1; 
            }            
        });
        
        // getEditorComponent hands the combo box the text field, and the other methods do nothing.
        // Because setItem is empty, choosing an item never writes the editor; that is why the item
        // listener copies the text itself.
        COMMON_COMBOBOX.setEditor(new ComboBoxEditor()
        {
            
            public void addActionListener(ActionListener l)
            {                
            }
            
            public Component getEditorComponent()
            {
                return commonTextFiled;
            }
            
            public Object getItem()
            {                
                return null;
            }
            
            public void removeActionListener(ActionListener l)
            {                
            }
            
            public void selectAll()
            {                
            }
            
            public void setItem(Object anObject)
            {                
            }            
        });
        USSDEditCommand editCommand = new USSDEditCommand();
        // Each row's column 0 is the label shown in the list. The whole table is stored in the
        // shared variable so the send threads can map a label back to its command.
        String[][] commands = editCommand.queryCommand();     
        USSDStaticVariable.getUSSDStaticVariableInstance().setStrCommandValue(commands);
        // This loop variable i hides the event counter field of the same name.
        for (int i = 0; i < commands.length; i++) 
        {           
            COMMON_COMBOBOX.addItem(commands[i][0]);
        }
        // Resets to an empty selection after the list has been filled, and disables the send
        // button until the field reaches its one-character threshold.
        COMMON_COMBOBOX.setSelectedItem("");
        COMMON_SEND_BUTTON.setEnabled(false);
        GetButtonBackground.setButtonBackground(COMMON_SEND_BUTTON);
        COMMON_COMBOBOX.setName("NumberTextFiled");
        // Follows the same sequence as the Enter key handler: lock, echo, send on a worker thread,
        // then append the reply and unlock.
        COMMON_SEND_BUTTON.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                COMMON_SEND_BUTTON.setEnabled(false);
                COMMON_COMBOBOX.setEnabled(false);
                ussdTextArea.grabFocus();
                GetButtonBackground.setButtonBackground(COMMON_SEND_BUTTON);
                new Thread(new Runnable()
                {
                    public void run()
                    {
                        String number = commonTextFiled.getText();
                        final String strCommand;
                        if (keyOrSelect)
                        {
                            strCommand = number;
                        }
                        else
                        {
                            strCommand = USSDEditCommand.byArrayFindCommand(
                                USSDStaticVariable.getUSSDStaticVariableInstance()
                                .getStrCommandValue(), number);
                        }
                        
                        SwingUtilities.invokeLater(new Runnable()
                        {
                            public void run()
                            {
                                ussdTextArea.append(USSDStaticVariable.lb.getUSSD_Tongyong_Label1() + strCommand + "\n");
                                COMMON_COMBOBOX.setSelectedIndex(-1);
                                commonTextFiled.setText("");
                            }
                        });
                        final String strReturnValue = service.sendUssdRequest("TongYi", strCommand);
                        SwingUtilities.invokeLater(new Runnable()
                        {
                            public void run()
                            {
                                ussdTextArea.append(USSDStaticVariable.lb.getUSSD_Tongyong_Label2()
                                    + strReturnValue 
                                    + "\n\n");
                                COMMON_COMBOBOX.setEnabled(true);
                                COMMON_COMBOBOX.grabFocus();
                                String text = ussdTextArea.getText();
                                ussdTextArea.setCaretPosition(text.length());
                                GetButtonBackground.setButtonBackground(COMMON_SEND_BUTTON);
                            }
                        });
                    }
                }).start();
            }
        });
    }

    /**
     * 初始化面板
     * 
     * @param frame  主窗体
     * @return  面板
     */
    public JPanel initPanel(final JFrame frame)
    {
        final JPanel ussdPanel = new RTLJPanel();
        ussdPanel.setSize(560, 500);
        ussdPanel.setPreferredSize(new Dimension(560, 500));
        String strPath = Tools.getClassPath() + "/config/images/";
        strPath = TextUtil.replaceStr1(strPath, "\\/", "/");
        strPath = TextUtil.replaceStr1(strPath, "\\", "/");
        COMMON_STATIC_TEXT = new RTLJTextArea(USSDStaticVariable.lb.getUssd_Memu_Two_Label()); 
        COMMON_STATIC_TEXT.setEditable(false);
        COMMON_STATIC_TEXT.setLineWrap(true);
        COMMON_STATIC_TEXT.setWrapStyleWord(true);
        COMMON_STATIC_TEXT.setBackground(ChangeColor.getColor(
            USSDStaticVariable.cb.getMobilePartner_main_1()));
        
        //编辑命令按钮宽度
        int wordWid = 0;
        // The edit-command button is built only when the configuration flag is "true", compared
        // case-insensitively.
        if("true".equals(USSDStaticVariable.SHOW_EDIT_COMMAND_BUTTON_POP_UP.toLowerCase()))
        {
            // getGraphics returns null unless the owner frame is displayable, so the width is
            // measured only when the main window is showing.
            Graphics g = getOwner().getGraphics();
            FontMetrics fm = g.getFontMetrics();
            
            if(USSDStaticVariable.lb.getIDC_BUTTON_EDITCOMMAND() != null)
            {
                wordWid = fm.stringWidth(USSDStaticVariable.lb.getIDC_BUTTON_EDITCOMMAND());
            }
            
            // Adds 65 pixels of padding to the label width. For example, a 70-pixel label gives a
            // 135-pixel button.
            wordWid = wordWid + 65;          
            editCommandButton = new JButton(USSDStaticVariable.lb.getIDC_BUTTON_EDITCOMMAND());
            GetButtonBackground.setButtonBackground(editCommandButton);
            //第二次编辑通用命令按钮监听事件
            editCommandButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    new USSDEditCommandDialog(frame);
                }
            });
        }

        /*使结果列表支持滚动*/
        JScrollPane scrollPane = new RTLJScrollPane(ussdTextArea);
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER); 
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        
        // The custom scrollbar UI is used except on Mac OS X or when the custom skin is enabled.
        if(!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")
            && !SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
            JScrollBar verticalBar = scrollPane.getVerticalScrollBar(); 
            JScrollBar horizontalBar = scrollPane.getHorizontalScrollBar();
            verticalBar.setUI(new HScrollBarUI());
            horizontalBar.setUI(new HScrollBarUI());
        }
        
        // With a null layout, each component's size and position come only from the setBounds
        // calls below.
        ussdPanel.setLayout(null);
        JButton closeButton = new JButton(USSDStaticVariable.lb.getOperation_3_Close());
        GetButtonBackground.setButtonBackground(closeButton);
        closeButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {              
                if (commonUSSDDialog != null)                
                {
                    commonUSSDDialog.dispose();                    
                }                
            }            
            
        });
        
        // LTR puts the combo box at the left and the buttons at x 380. Otherwise the layout is
        // mirrored: buttons at x 30 and the combo box at x 160, whose right edge is 160 + 330 =
        // 490, the same as the scroll pane's 30 + 460.
        if (lb != null) {
            if ("LTR"
                .equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {

                scrollPane.setBounds(30, 20, 460, 300);
                COMMON_STATIC_TEXT.setBounds(30, 330, 460, 40);
                COMMON_COMBOBOX.setBounds(30, 380, 330, 20);
                COMMON_SEND_BUTTON.setBounds(380, 378, 109, 28);
                closeButton.setBounds(380, 420, 109, 28);
            } else {

                scrollPane.setBounds(30, 20, 460, 300);
                COMMON_STATIC_TEXT.setBounds(30, 330, 460, 40);
                COMMON_COMBOBOX.setBounds(160, 380, 330, 20);
                COMMON_SEND_BUTTON.setBounds(30, 378, 109, 28);
                closeButton.setBounds(30, 420, 109, 28);
            }
        }
        ussdPanel.add(scrollPane);
        ussdPanel.add(COMMON_STATIC_TEXT);
        ussdPanel.add(COMMON_COMBOBOX);
        ussdPanel.add(COMMON_SEND_BUTTON);
        ussdPanel.add(closeButton);
        
        if("true".equals(USSDStaticVariable.SHOW_EDIT_COMMAND_BUTTON_POP_UP.toLowerCase()))
        {
            if (lb != null) {
                if ("LTR"
                    .equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                    // The right edge stays at 225 - wordWid + 135 + wordWid = 360, 20 pixels left
                    // of the close button. A 135-pixel button starts at 225, and a wider one grows
                    // to the left.
                    editCommandButton
                        .setBounds(225 - (wordWid - 135), 420, wordWid, 28);
                } else {
                    // In the mirrored layout the left edge is fixed at 160, to the right of the
                    // close button, which spans 30 to 139.
                    editCommandButton.setBounds(160, 420, wordWid, 28);
                }
            }
            ussdPanel.add(editCommandButton);
        }

        ussdPanel.setBackground(ChangeColor.getColor(
            USSDStaticVariable.cb.getMobilePartner_main_1()));
        // The combo box becomes editable, and so shows the text field, only after its first action
        // event. Each action also reapplies the orientation that matches the layout style.
        COMMON_COMBOBOX.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (null != lb) {
                    if ("LTR"
                        .equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                        COMMON_COMBOBOX
                            .applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                    } else {
                        COMMON_COMBOBOX
                            .applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
                    }
                    COMMON_COMBOBOX.setEditable(true);
                    ussdPanel.repaint();
                }
            }
        });
        
        return ussdPanel;        
    }

}
