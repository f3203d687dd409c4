/*
 * Builds the call prompt settings tab. The tab holds a visual prompt checkbox, a ring tone
 * checkbox, a sound file text field, and Browse and Test buttons, all in one titled grid pinned to
 * the top. The Browse and Test buttons carry CallBrowseSoundFile and CallAuditionSoundFile
 * commands, and both commands are given this panel. The panel's public methods expose the sound
 * path, the Test button's text and name, and both checkbox states. Initial values come from
 * PublicConfig when PublicConfig.callCueFlag is set, and from CallCueOperation otherwise.
 * Construction registers the panel with RestoreExecute, and unRegister removes it.
 */
package com.huawei.mobilePartner.gui.ui.call;

import com.huawei.mobilePartner.business.call.options.CallAuditionSoundFile;
import com.huawei.mobilePartner.business.call.options.CallBrowseSoundFile;
import com.huawei.mobilePartner.business.call.options.CallCueEvent;
import com.huawei.mobilePartner.business.call.options.CallCueOperation;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.smsset.ActionExecutant;
import com.huawei.mobilePartner.business.sms.smsset.CommandButton;
import com.huawei.mobilePartner.business.sms.smsset.CommandCheckBox;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.RestoreExecute;
import com.huawei.mobilePartner.common.interfaces.RestoreRefreshUIInterf;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.UICommon;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextField;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Message reminding tab page
 */
public class CallConfigMessPanel extends RTLJPanel implements
    RestoreRefreshUIInterf
{
    
    /**
     * Created in getCommandPanel. getTestButtonName reads its name, and setTestButtonAttribute
     * replaces both its label and its name.
     */
    private CommandButton testButton;
    
    private CommandButton browseButton;
    
    private CommandCheckBox visualPromptCheckBox;
    
    private CommandCheckBox ringToneCheckBox;
    
    /**
     * Holds the ring tone file path. It is enabled only while the ring tone checkbox is selected,
     * but its text is filled from the settings in both states.
     */
    private JTextField soundTextField = new RTLJTextField();
    
    private LanguageBean lb = CustomizeInit.getLanguageBean();
    
    public CallConfigMessPanel()
    {
        init();
    }
    
    /**
     * Creating a tab which have message reminding function
     */
    private void init()
    {
        // Set to false here, while getResource sets it to true before reading the option file.
        XMLTool.setImportExport(false);
        
        RestoreExecute execute = RestoreExecute.getInstance();
        // Registers this panel, as a RestoreRefreshUIInterf, with the shared RestoreExecute
        // instance; unRegister removes it again.
        execute.register(this);
        
        initPanel();
    }
    
    /**
     * Reads the call prompt settings from the call option configuration file.
     */
    private void getResource()
    {
        // The path is the ParameterConfigServer user data directory followed by
        // userdata/call/CallOptionConfig.xml. Any exception is printed and not rethrown.
        try
        {
            XMLTool
                .setImportExport(true);
                XMLTool xmlTool = new XMLTool(ParameterConfigServer.userdata_dir
                    + "userdata/call/CallOptionConfig.xml");
                xmlTool.getNodePropertiesValue("/root/callVisualPrompt",
                    "visualPrompt");
                xmlTool.getNodePropertiesValue("/root/callRingTone",
                    "ringTone");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    private void initPanel()
    {
        
        // One column of four rows: visual checkbox, ring tone checkbox, path field and button row.
        // All rows have equal 12/12 weights, so spare space is split evenly among them.
        JPanel mainPanel = new RTLJPanel(new GridBagLayout());
        mainPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
            .getNetWorkPanel_1()));
        
        mainPanel.setBorder(BorderFactory.createTitledBorder(lb.getCallInfoTitle()));
        
        visualPromptCheckBox = new CommandCheckBox(lb.getCallVisualPromptInfo(),
            this);
        visualPromptCheckBox.setFont(Tools.setFont());
        visualPromptCheckBox.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
            .getNetWorkPanel_1()));
        
        ringToneCheckBox = new CommandCheckBox(lb.getCallRingToneInfo(),
            this);
        ringToneCheckBox.setFont(Tools.setFont());
        ringToneCheckBox.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
            .getNetWorkPanel_1()));
        
        // Only user clicks reach this listener. setSelected in setPanelValue fires no action
        // event, so those methods toggle the same three controls themselves. testButton and
        // browseButton do not exist yet at this point, but the listener only runs after
        // construction has finished.
        ringToneCheckBox.addActionListener(new ActionListener()
        {
            
            public void actionPerformed(ActionEvent e)
            {
                if (ringToneCheckBox.isSelected())
                {
                    testButton.setEnabled(true);
                    browseButton.setEnabled(true);
                    soundTextField.setEnabled(true);
                }
                else
                {
                    
                    testButton.setEnabled(false);
                    browseButton.setEnabled(false);
                    soundTextField.setEnabled(false);
                }
            }
        });
        
        mainPanel.add(visualPromptCheckBox, new GridBagConstraints(0, 0, 1, 1,
            12, 12, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(2, 12, 2, 2), 0, 0));
        mainPanel.add(ringToneCheckBox, new GridBagConstraints(0, 1, 1, 1, 12,
            12, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(2, 12, 2, 2), 0, 0));
        // A left inset of 16 instead of 12 indents the path field under the checkboxes.
        mainPanel.add(soundTextField, new GridBagConstraints(0, 2, 1, 1, 12, 12,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(2, 16, 2, 12), 0, 0));
        // getCommandPanel must run here, before setComPro, because setPanelValue enables and
        // disables the two buttons that it creates.
        mainPanel.add(getCommandPanel(), new GridBagConstraints(0, 3, 1, 1, 12,
            12, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(2, 12, 2, 2), 0, 0));
        
        setLayout(new BorderLayout(2, 2));
        // NORTH keeps the grid at its preferred height at the top instead of stretching it over
        // the whole tab.
        add(mainPanel, BorderLayout.NORTH);
        
        setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
            .getNetWorkPanel_1()));
        setComPro();
    }
    
    /**
     * 
     * Adding the operation button in the panel
     * 
     * 
     */
    private JPanel getCommandPanel()
    {
        JPanel southPanel = null;
        
        // Buttons align right when the layout style is "LTR" (case-insensitive) and left
        // otherwise. There is a 12-pixel gap between and around the buttons.
        if (lb != null)
        {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                southPanel = new RTLJPanel(
                    new FlowLayout(FlowLayout.RIGHT, 12, 12));
            }
            else
            {
                southPanel = new RTLJPanel(
                    new FlowLayout(FlowLayout.LEFT, 12, 12));
            }
        }
        southPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
            .getNetWorkPanel_1()));
        
        testButton =new CommandButton(lb.getTools_5_TextMessage_Test(), this);
        GetButtonBackground.setButtonBackground(testButton);
        testButton.setFont(Tools.setFont());
        // getTestButtonName returns this name and setTestButtonAttribute overwrites it, so other
        // code can read and change it through this panel.
        testButton.setName("test");// 设置button的名字不是为了国际化好随意非的
        
        testButton.setCommand(new CallAuditionSoundFile(this));
        testButton.addActionListener(new ActionExecutant());
        
        UICommon.setButtonSize(testButton);

        browseButton =new CommandButton(lb.getTools_5_TextMessage_Browse(), this);
        GetButtonBackground.setButtonBackground(browseButton);
        browseButton.setFont(Tools.setFont());
        browseButton.setCommand(new CallBrowseSoundFile(this));
        browseButton.addActionListener(new ActionExecutant());
        
        UICommon.setButtonSize(browseButton);
        
        // Browse is added before Test, so it comes first in the flow order.
        southPanel.add(browseButton);
        
        southPanel.add(testButton);
        return southPanel;
    }
    
    public void setSoundFieldText(String filePath)
    {
        this.soundTextField.setText(filePath);
    }
    
    public String getSoundFieldText()
    {
        // Trimmed, so " a.wav " is returned as "a.wav" and a blank field as an empty string.
        return this.soundTextField.getText().trim();
    }
    
    public String getTestButtonName()
    {
        return testButton.getName();
    }
    
    public void setTestButtonAttribute(String text, String name)
    {
        testButton.setText(text);
        testButton.setName(name);
    }
    
    public boolean isSelect_VisualPrompt()
    {
        return visualPromptCheckBox.isSelected();
    }
    
    public boolean isSelect_RingTone()
    {
        return ringToneCheckBox.isSelected();
    }
    
    private void setComPro()
    {
        // With callCueFlag set, the values are read straight from PublicConfig; otherwise
        // CallCueOperation turns its stored list into one CallCueEvent.
        if (PublicConfig.callCueFlag)
        {
            setPanelValue();
        }
        else
        {
            CallCueOperation callCueOper = CallCueOperation
                .getInstance();
            
            CallCueEvent callCue = callCueOper.listToCueEvent();
            setPanelValue(callCue);
        }
        
    }
    private void setPanelValue()
    {
        // Only the exact lowercase string "true" selects the box; "TRUE", any other text or null
        // leaves it cleared.
        if ("true".equals(PublicConfig.visionCue))
        {
            visualPromptCheckBox.setSelected(true);
        }
        else
        {
            visualPromptCheckBox.setSelected(false);
        }
        
        if ("true".equals(PublicConfig.ear))
        {
            ringToneCheckBox.setSelected(true);
            testButton.setEnabled(true);
            browseButton.setEnabled(true);
            soundTextField.setEnabled(true);
            soundTextField.setText(PublicConfig.earPath);
        }
        else
        {
            ringToneCheckBox.setSelected(false);
            testButton.setEnabled(false);
            browseButton.setEnabled(false);
            soundTextField.setEnabled(false);
            // The stored path is written even when the ring tone is off, so it stays in the
            // disabled field and is ready when the box is ticked again.
            soundTextField.setText(PublicConfig.earPath);
        }
    }
    /**
     * Applies the same rules as the no-argument version but reads from callCue, which must be
     * non-null.
     */
    private void setPanelValue(CallCueEvent callCue)
    {
        if ("true".equals(callCue.getVisionCue()))
        {
            visualPromptCheckBox.setSelected(true);
        }
        else
        {
            visualPromptCheckBox.setSelected(false);
        }
        
        if ("true".equals(callCue.getEarCue()))
        {
            ringToneCheckBox.setSelected(true);
            testButton.setEnabled(true);
            browseButton.setEnabled(true);
            soundTextField.setEnabled(true);
            soundTextField.setText(callCue.getEarCuePath());
        }
        else
        {
            ringToneCheckBox.setSelected(false);
            testButton.setEnabled(false);
            browseButton.setEnabled(false);
            soundTextField.setEnabled(false);
            soundTextField.setText(callCue.getEarCuePath());
        }
    }
    private JPanel getSetSimNotify(String type)
    {
        return new RTLJPanel();
    }
    
    /**
     * Regenerates the call cue XML, reloads the controls through setComPro and lays the panel out
     * again. An exception in any step is printed, and the steps after it are skipped.
     */
    public void refreshUI()
    {
        try
        {
            CallCueOperation.getInstance().createCallCueXml();
            setComPro();
            this.revalidate();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    public void unRegister()
    {
        // Reverses the registration made in init.
        RestoreExecute execute = RestoreExecute.getInstance();
        execute.removeRegister(this);
    }
}
