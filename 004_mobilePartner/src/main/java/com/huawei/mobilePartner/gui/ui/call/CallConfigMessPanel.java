/*
 * Builds the call-options panel: a visual-prompt check box, a ring-tone check box, a sound-file
 * path field, and Browse and Test buttons. The ring-tone box controls whether the buttons and the
 * field can be used, both on load and on every click. Initial values come from PublicConfig when
 * callCueFlag is set; otherwise they come from the CallCueEvent built by CallCueOperation. Each
 * button carries a command object that is given this panel, and the public getters and setters
 * expose the panel's state to those commands.
 */
package com.huawei.mobilePartner.gui.ui.call;

import com.huawei.mobilePartner.business.call.options.CallAuditionSoundFile;
import com.huawei.mobilePartner.business.call.options.CallBrowseSoundFile;
import com.huawei.mobilePartner.business.call.options.CallCueEvent;
import com.huawei.mobilePartner.business.call.options.CallCueOperation;
import com.huawei.mobilePartner.business.sms.smsset.ActionExecutant;
import com.huawei.mobilePartner.business.sms.smsset.CommandButton;
import com.huawei.mobilePartner.business.sms.smsset.CommandCheckBox;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.UICommon;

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

public class CallConfigMessPanel extends JPanel {

    private CommandButton testButton;

    private CommandButton browseButton;

    private CommandCheckBox visualPromptCheckBox;

    private CommandCheckBox ringToneCheckBox;

    /**
     * Created at field initialization, so it exists before initPanel places it and before the
     * check-box listener touches it.
     */
    private JTextField soundTextField = new JTextField();
    
    private LanguageBean lb = CustomizeInit.getLanguageBean();
    
    /**
     * Class constructor.
     * 
     */
    public CallConfigMessPanel() {

        init();
    }

    /**
     * Initialize.
     * 
     */
    private void init() {
        // Import/export is switched off on XMLTool before any component is built.
        XMLTool.setImportExport(false);
        initPanel();
    }

    /**
     * Get from resource file.
     * 
     */
    private void getResource()
    {
        XMLTool xmlTool;
        try {
            // Reads the visualPrompt and ringTone properties of two nodes in the call option XML.
            // Any failure to open or read the file is printed and ignored.
            xmlTool = new XMLTool("userdata/call/CallOptionConfig.xml");
            xmlTool.getNodePropertiesValue("/root/callVisualPrompt", "visualPrompt");
            xmlTool.getNodePropertiesValue("/root/callRingTone","ringTone");
            
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
        
    }
    /**
     * Initialize the work panel.
     * 
     */
    private void initPanel() {
        JPanel mainPanel = new JPanel(new GridBagLayout());
        // set ui appearance
        mainPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        mainPanel.setBorder(BorderFactory.createTitledBorder(lb.getCallInfoTitle()));

        visualPromptCheckBox = new CommandCheckBox(lb.getCallVisualPromptInfo(), this);
        visualPromptCheckBox.setFont(Tools.setFont());
        visualPromptCheckBox.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        ringToneCheckBox = new CommandCheckBox(lb.getCallRingToneInfo(), this);
        ringToneCheckBox.setFont(Tools.setFont());
        ringToneCheckBox.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        // Keeps the Test button, the Browse button and the path field in step with the ring-tone
        // box; setPanelValue applies the same rule when the panel loads.
        ringToneCheckBox.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                if (ringToneCheckBox.isSelected()) {
                    // testButton and browseButton are assigned later in initPanel by
                    // getCommandPanel. This listener runs only on a user click after construction
                    // has finished.
                    testButton.setEnabled(true);
                    browseButton.setEnabled(true);
                    soundTextField.setEditable(true);
                } else {
                    testButton.setEnabled(false);
                    browseButton.setEnabled(false);
                    soundTextField.setEditable(false);
                }

            }
        });
        
        // The panel is a single column with rows 0 to 3. The path field in row 2 has a left inset
        // of 16 instead of 12, indenting it under the check boxes, and a right inset of 12.
        mainPanel.add(visualPromptCheckBox, new GridBagConstraints(0/* x */, 0/* y */, 1/* width */, 1/* height */, 12.0/* weightx */,
                12.0/* weighty */, GridBagConstraints.CENTER/* anchor */, GridBagConstraints.BOTH/* fill */, new Insets(2,/* top */
                12,/* left */
                2,/* buttom */
                2)/* right */, 0, 0));

        mainPanel.add(ringToneCheckBox, new GridBagConstraints(0/* x */, 1/* y */, 1/* width */, 1/* height */, 12.0/* weightx */,
                12.0/* weighty */, GridBagConstraints.CENTER/* anchor */, GridBagConstraints.BOTH/* fill */, new Insets(2,/* top */
                12,/* left */
                2,/* buttom */
                2)/* right */, 0, 0));
        // sound file path
        mainPanel.add(soundTextField, new GridBagConstraints(0/* x */, 2/* y */, 1/* width */, 1/* height */, 12.0/* weightx */,
                12.0/* weighty */, GridBagConstraints.CENTER/* anchor */, GridBagConstraints.BOTH/* fill */, new Insets(2,/* top */
                16,/* left */
                2,/* buttom */
                12)/* right */, 0, 0));
        // add command button
        mainPanel.add(getCommandPanel(), new GridBagConstraints(0/* x */, 3/* y */, 1/* width */, 1/* height */, 12.0/* weightx */,
                12.0/* weighty */, GridBagConstraints.CENTER/* anchor */, GridBagConstraints.BOTH/* fill */, new Insets(2,/* top */
                12,/* left */
                2,/* buttom */
                2)/* right */, 0, 0));

        // add to work panel
        this.setLayout(new BorderLayout(2, 2));
        // Placed in NORTH, so the group keeps its preferred height at the top of the panel.
        this.add(mainPanel, BorderLayout.NORTH);
        // setComPro runs after this line, once every component it changes has been created.
        this.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        
        //get cue and set to panel
        setComPro();
    }

    /**
     * Create command buttons.
     * 
     */
    private JPanel getCommandPanel() {
        // Right-aligned flow with 12-pixel gaps. Browse is added before Test, so Browse appears to
        // the left.
        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT,12,12));
        southPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        testButton = new CommandButton(lb.getTools_5_TextMessage_Test(), this);
        GetButtonBackground.setButtonBackground(testButton);
        testButton.setFont(Tools.setFont());
        // The name starts as "test". setTestButtonAttribute can replace both the text and the
        // name, and getTestButtonName reads the name back.
        testButton.setName("test");
        // The command is built with this panel; the ActionExecutant added next is the listener
        // attached to the button.
        testButton.setCommand(new CallAuditionSoundFile(this));
        testButton.addActionListener(new ActionExecutant());
        UICommon.setButtonSize(testButton);
        
        browseButton = new CommandButton(lb.getTools_5_TextMessage_Browse(), this);
        GetButtonBackground.setButtonBackground(browseButton);
        browseButton.setFont(Tools.setFont());
        browseButton.setCommand(new CallBrowseSoundFile(this));
        browseButton.addActionListener(new ActionExecutant());
        UICommon.setButtonSize(browseButton);

        southPanel.add(browseButton);
        southPanel.add(testButton);
        return southPanel;
    }

    /**
     * Set text of sound file textfield.
     * 
     * @param filePath
     */
    public void setSoundFieldText(String filePath) {
        soundTextField.setText(filePath);
    }

    public String getSoundFieldText() {
        // Leading and trailing spaces are removed, so " a.wav " is returned as "a.wav".
        return soundTextField.getText().trim();
    }

    /**
     * Get and set the text of test button.
     * 
     * @return
     */
    public String getTestButtonName() {
        return testButton.getName();
    }

    public void setTestButtonAttribute(String text, String name) {
        testButton.setText(text);
        testButton.setName(name);
    }

    /**
     * Whether visual prompt is selected.
     * 
     * @return
     */
    public boolean isSelect_VisualPrompt() {
        return visualPromptCheckBox.isSelected();
    }

    /**
     * Whether ring tone is selected.
     * 
     * @return
     */
    public boolean isSelect_RingTone() {
        return ringToneCheckBox.isSelected();
    }
    
    /** 
     * Sets the properties.
     * 
     */
    private void setComPro()
    {
        
        // When callCueFlag is true, values come from the PublicConfig statics; when false, they
        // come from the event returned by listToCueEvent.
        if(PublicConfig.callCueFlag)
        {
            setPanelValue();
        }
        else
        {
            CallCueOperation callCueOper = CallCueOperation.getInstance();
            CallCueEvent callCue = callCueOper.listToCueEvent();
            setPanelValue(callCue);
        }
        
    }
    
    /**
     * Sets the panel value.
     * 
     */
    private void setPanelValue()
    {
        
        // Comparing against the literal avoids a null failure. The box is only ever set to true
        // here; otherwise it keeps its default unselected state.
        if("true".equals(PublicConfig.visionCue))
        {
            visualPromptCheckBox.setSelected(true);
         }
        
        if("true".equals(PublicConfig.ear))
        {
            ringToneCheckBox.setSelected(true);
            testButton.setEnabled(true);
            browseButton.setEnabled(true);
            soundTextField.setEditable(true);
            // The saved path is written in both branches, so it still shows, read-only, when the
            // ring tone is off.
            soundTextField.setText(PublicConfig.earPath);
            
         }
        else
        {
            ringToneCheckBox.setSelected(false);
            testButton.setEnabled(false);
            browseButton.setEnabled(false);
            soundTextField.setEditable(false);
            soundTextField.setText(PublicConfig.earPath);
        }
    }
    
    /**
     * Sets the panel value.
     * 
     * @param callCue CallCueEvent
     */
    private void setPanelValue(CallCueEvent callCue)
    {
        
        // callCue itself must be non-null; its getter values are compared null-safely against
        // "true".
        if("true".equals(callCue.getVisionCue()))
        {
            visualPromptCheckBox.setSelected(true);
         }
        
        if("true".equals(callCue.getEarCue()))
        {
            ringToneCheckBox.setSelected(true);
            testButton.setEnabled(true);
            browseButton.setEnabled(true);
            soundTextField.setEditable(true);
            soundTextField.setText(callCue.getEarCuePath());
        }
        else
        {
            ringToneCheckBox.setSelected(false);
            testButton.setEnabled(false);
            browseButton.setEnabled(false);
            soundTextField.setEditable(false);
            soundTextField.setText(callCue.getEarCuePath());
        }
    }
    private JPanel getSetSimNotify(String simNotify){
    	
    	
    	JPanel jp = new JPanel();
    	return jp;
    }
}
