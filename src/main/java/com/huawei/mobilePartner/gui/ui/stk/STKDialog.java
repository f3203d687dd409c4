/*
 * Shows the STK menu as a modal dialog, taking its title from entry 0 of AppFrame.stkMainManuList
 * and making one table row from each later entry's "value". A choice made with the select button,
 * a left double-click or Enter is mapped from its row text back to that entry's "index", which is
 * passed to STKService.managementSelect; the back button calls managementBack. getInstance keeps a
 * single dialog in the static stkDialog, and closing through the close button or the window frame
 * disposes it and clears that field, so the next call rebuilds it from the current menu list.
 */
package com.huawei.mobilePartner.gui.ui.stk;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.STKService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJScrollPane;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTable;
import com.huawei.mobilePartner.gui.ui.telbookui.TelBookTableModel;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;

/**
 * The STK menu dialog.
 * 
 * 
 */
public class STKDialog
    extends JDialog
{

    /**
     * the identification of serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The STK dialog.
     */
    private static STKDialog stkDialog = null;

    public boolean flag = true;

    /**
     * The STK panel.
     */
    public JPanel stkPane = null;

    /**
     * The STK content pane.
     */
    public JScrollPane contentPanel = null;

    /**
     * The back button.
     */
    public static JButton backButton = null;

    /**
     * The select button.
     */
    public JButton selectButton = null;

    /**
     * The close button.
     */
    public JButton closeButton = null;

    /**
     * The STK menu table.
     */
    public static JTable boxTable;

    /**
     * Shared service; its isMainMenu flag decides whether a selection is looked up in the main
     * menu list or in STKService.subMenuList.
     */
    private STKService stkSer = STKService.getInstance();

    /**
     * The configured parameters of customized.
     */
    CustomizeBean cb = CustomizeInit.getCustomizeBean();

    /**
     * The configured parameters of language.
     */
    LanguageBean lb;

    /**
     * A table model of the STK dialog.
     */
    public TelBookTableModel stkTableModel;


    /**
     * Creates the STK dialog.
     * 
     * @param af
     *            The AppFrame
     */
    private STKDialog(Frame af)
    {
        super(af);
        // Must run before setContentPane, because the back, select and close buttons read their
        // texts and layout style from lb.
        CustomizeInit.getCustomizeInit();
        lb = CustomizeInit.getLanguageBean();

        // getContentPanel replaces this with a read-only model, and that later model is the one
        // the table shows.
        stkTableModel = new TelBookTableModel();
        setResizable(false);
        setSize(490, 495);
        setModal(true);
        setContentPane(getSTKPane());
        // Called after setSize so the centring uses the 490 x 495 size.
        Tools.showWindowCenter(this);
        String title="";
        // With no menu list the title stays empty and a message goes to stderr; with one, entry
        // 0's "value" is the title.
        if(AppFrame.stkMainManuList!=null){
        	HashMap titlemap = (HashMap) AppFrame.stkMainManuList.get(0);
        	title = (String) titlemap.get("value");
        }else{
        	System.err.println("STKMainManuList is null!");
        }
        setTitle(title);
        this.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
    }
    /**
     * Same steps as the owner constructor, but with no owner frame; getInstance uses the other
     * one.
     */
    private STKDialog(){
    	CustomizeInit.getCustomizeInit();
        lb = CustomizeInit.getLanguageBean();

        stkTableModel = new TelBookTableModel();
        setResizable(false);
        setSize(490, 495);
        setModal(true);
        setContentPane(getSTKPane());
        Tools.showWindowCenter(this);
        String title="";
        if(AppFrame.stkMainManuList!=null){
        	HashMap titlemap = (HashMap) AppFrame.stkMainManuList.get(0);
        	title = (String) titlemap.get("value");
        }else{
        	System.err.println("STKMainManuList is null!");
        }
        setTitle(title);
        this.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
    }
    /**
     * Returns the STK dialog instance.
     * 
     * @return The STK dialog instance.
     */
    public static STKDialog getInstance()
    {
        // Lazily creates the dialog; the close paths set stkDialog back to null, so a fresh dialog
        // with fresh rows is built after each close.
        if (stkDialog == null)
        {
            stkDialog = new STKDialog(AppFrame.getInstance());
        }
        return stkDialog;
    }

    /**
     * Returns the STK panel.
     * 
     * @return The STK panel.
     */
    private JPanel getSTKPane()
    {
        // The panel is built once per dialog object.
        if (stkPane == null)
        {
            stkPane = new RTLJPanel();
            stkPane.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
            // Null layout: every child is placed by the fixed setBounds rectangles below.
            stkPane.setLayout(null);
            // Add the content pane.
            stkPane.add(getContentPanel());

            // Add the back button.
            stkPane.add(getBackButton());

            // Add the select button.
            stkPane.add(getSelectButton());

            // Add the close button.
            stkPane.add(getCloseButton());

            stkPane.setBounds(0, 1, 490, 495);
        }
        return stkPane;
    }

    /**
     * Returns the STK content pane.
     * 
     * @return The STK content pane.
     */
    private JScrollPane getContentPanel()
    {

        Vector rowData = null;

        // Overrides isCellEditable so no row can be edited in place.
        stkTableModel = new TelBookTableModel()
        {
            public boolean isCellEditable(int rowIndex, int columnIndex)
            {
                return false;
            }
        };

        // One column with an empty header.
        Vector rowheadV = new Vector();
        // add table title col

        rowheadV.add("");
        stkTableModel.setColumnIdentifiers(rowheadV);

        // add table rows; entry 0 holds the title
        if(AppFrame.stkMainManuList!=null){
        	// Starts at 1 because entry 0 holds the title; a list of 4 maps gives 3 rows.
        	for (int i = 1; i < AppFrame.stkMainManuList.size(); i++)
            {
                rowData = new Vector();
                HashMap menumap = (HashMap) AppFrame.stkMainManuList.get(i);
                // Only the text is kept in the table, so selection handlers must find the "index"
                // again by matching this text.
                String menuitem=(String)menumap.get("value");
                rowData.add(menuitem);

                stkTableModel.addRow(rowData);
            }
        }else{
        	System.err.println("STKMainManuList is null!");
        }
        

        // boxTable is static and replaced on each build; the selection handlers read whichever
        // table was built last.
        boxTable = new RTLJTable(stkTableModel);
        boxTable.setShowGrid(false);
        boxTable.setAutoscrolls(false);
        boxTable.setColumnSelectionAllowed(false);
        boxTable.setShowHorizontalLines(false);
        boxTable.setShowVerticalLines(false);

        boxTable.addMouseListener(new java.awt.event.MouseListener()
        {
            public void mouseClicked(java.awt.event.MouseEvent e)
            {
            }

            public void mouseEntered(java.awt.event.MouseEvent e)
            {

            }

            public void mouseExited(java.awt.event.MouseEvent e)
            {

            }

            public void mousePressed(java.awt.event.MouseEvent e)
            {
            }

            public void mouseReleased(java.awt.event.MouseEvent e)
            {
                // 16 equals InputEvent.BUTTON1_MASK, so only a left-button double-click with no
                // modifier keys held triggers a selection.
                if (e.getClickCount() == 2 && e.getModifiers() == 16)
                {
                	selectActionPerformed();
                }
            }
        });

        Action action = new AbstractAction()
        {
            public void actionPerformed(ActionEvent ae)
            {
            	selectActionPerformed();
            }
        };
        // The char cast widens back to int, so this resolves to the key-code overload: Enter with
        // no modifiers, bound in the table's focused input map.
        boxTable.getInputMap().put(KeyStroke.getKeyStroke((char) KeyEvent.VK_ENTER, 0),
            "EnterPressed");
        boxTable.getActionMap().put("EnterPressed", action);

        // create and add scrollPanel
        contentPanel = new RTLJScrollPane(boxTable);
        // Leaves room below the list, at y = 410, for the button row.
        contentPanel.setBounds(new Rectangle(25, 25, 435, 360));
        contentPanel.setBorder(BorderFactory.createLineBorder(ChangeColor.getColor(cb
            .getDefault_border())));

        contentPanel.getViewport().setBackground(Color.white);
        // Registered here rather than in the constructor; closing from the window frame disposes
        // the dialog and clears the singleton.
        this.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                // Works on the static stkDialog, the instance getInstance handed out.
                stkDialog.dispose();
                stkDialog = null;
            }
        });
        return contentPanel;
    }

    /**
     * Returns the back button.
     * 
     * @return The back button.
     */
    private JButton getBackButton()
    {
        // backButton is static, so it and its listener are created once and reused by later
        // dialogs; later builds only refresh its text.
        if (backButton == null)
        {
            backButton = new JButton();
            backButton.setText(lb.getIDS_STK_BTN_BACK());
            // Starts disabled; nothing in this class enables it.
            backButton.setEnabled(false);
            GetButtonBackground.setButtonBackground(backButton);
			
            backButton.addActionListener(new java.awt.event.ActionListener()
            {
                public void actionPerformed(java.awt.event.ActionEvent e)
                {
                   
                   stkSer.managementBack();
                }
            });
        }else{
        	backButton.setText(lb.getIDS_STK_BTN_BACK());
        }
        // Mirrors the layout: for LTR the back button sits left at x = 25, otherwise right at x =
        // 330, and the close button takes the opposite side.
        if(lb!=null){
	        if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())){
	        	backButton.setBounds(new Rectangle(25, 410, 130, 25));
	        }else{
	        	backButton.setBounds(new Rectangle(330, 410, 130, 25));
	        }
        }
        return backButton;
    }

    /**
     * Returns the select button.
     * 
     * @return The select button.
     */
    private JButton getSelectButton()
    {
        if (selectButton == null)
        {
            selectButton = new JButton();
            // The middle slot for both layouts: 25 + 130 = 155, then 178 to 308, then 330.
            selectButton.setBounds(new Rectangle(178, 410, 130, 25));
            selectButton.setText(lb.getIDS_STK_BTN_SELECT());
            GetButtonBackground.setButtonBackground(selectButton);
			
            selectButton.addActionListener(new java.awt.event.ActionListener()
            {
                public void actionPerformed(java.awt.event.ActionEvent e)
                {	
                	// An empty index is passed on when no entry's value matches the selected text.
                	String selectedItem = "";
                	String selectedIndex = "";
                	// With no row selected, getSelectedRow returns -1 and nothing is done.
                	if (boxTable.getSelectedRow() < 0) {
                		// With no row selected, getSelectedRow returns -1 and the click does
                		// nothing.
                		return;
                	}
                	selectedItem = boxTable.getValueAt(boxTable.getSelectedRow(),0).toString();
                	// In the main menu the lookup uses AppFrame.stkMainManuList, otherwise
                	// STKService.subMenuList; both skip entry 0 as the title.
                	if (stkSer.isMainMenu) {
                		if(AppFrame.stkMainManuList!=null){
                			for (int i = 1; i < AppFrame.stkMainManuList.size(); i++)
                            {
            	                HashMap menumap = (HashMap) AppFrame.stkMainManuList.get(i);
            	                // First match wins: if two entries share the text "Help", the one
            	                // with the lower position supplies the index.
            	                if(selectedItem.equals((String)menumap.get("value"))){
            	                	selectedIndex=(String)menumap.get("index");
            	                	break;
            	                }
            	               
                            }
                		}
					}else {
						if (STKService.subMenuList!=null) {
							for (int i = 1; i < STKService.subMenuList.size(); i++)
                            {
            	                HashMap menumap = (HashMap) STKService.subMenuList.get(i);
            	                if(selectedItem.equals((String)menumap.get("value"))){
            	                	selectedIndex=(String)menumap.get("index");
            	                	break;
            	                }
            	               
                            }
						}
					}
                	// Called even when no match was found, with an empty string.
                	stkSer.managementSelect(selectedIndex);
                }
            });
        }
        return selectButton;

    }

    /**
     * Returns the close button.
     * 
     * @return The close button.
     */
    private JButton getCloseButton()
    {
        if (closeButton == null)
        {
            closeButton = new JButton();
            if(lb!=null){
    	        if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())){
    	        	closeButton.setBounds(new Rectangle(330, 410, 130, 25));
    	        }else{
    	        	closeButton.setBounds(new Rectangle(25, 410, 130, 25));
    	        }
            }
            // Sets the text from lb.
            closeButton.setText(lb.getIDS_STK_BTN_CLOSE());
            GetButtonBackground.setButtonBackground(closeButton);
			
        }
        // add ActionListener for closeButton
        closeButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent e)
            {
                // Disposes the dialog and clears the singleton, like closing from the window
                // frame.
                stkDialog.dispose();
                stkDialog = null;
            }
        });
        closeButton.addKeyListener(new java.awt.event.KeyAdapter()
        {
        	public void actionPerformed(java.awt.event.ActionEvent e) {

                stkDialog.dispose();
                stkDialog = null;

            }
        });
        return closeButton;
    }

    /**
     * This action listener represent the close actions of the STK
     * dialog.
     * 
     * 
     */
    class CloseActionListener
        implements ActionListener
    {
        /**
         * The STK dialog instance.
         */
        private STKDialog stkDiagnostics;

        /**
         * Initializes a new close listener.
         * 
         * @param stkDiagnostics
         *            The STK dialog instance.
         */
        public CloseActionListener(STKDialog stkDiagnostics)
        {
            this.stkDiagnostics = stkDiagnostics;
        }

        /**
         * 
         * ActionPerformed method.
         * 
         * @param e
         *            ActionEvent.
         */
        public void actionPerformed(ActionEvent e)
        {
            // closeDialog only disposes; the static stkDialog field stays set, so getInstance
            // afterwards returns this same object.
            stkDiagnostics.closeDialog();
        }
    }
    /**
     * Used by double-click and Enter; it does the same text-to-index lookup as the select button,
     * but reads the chosen menu list without first checking it for null.
     */
    public void selectActionPerformed(){
    	String selectedItem = "";
    	String selectedIndex = "";
    	if (boxTable.getSelectedRow() < 0) {
    		return;
    	}
    	selectedItem = boxTable.getValueAt(boxTable.getSelectedRow(),0).toString();
    	if (stkSer.isMainMenu) {
    			for (int i = 1; i < AppFrame.stkMainManuList.size(); i++)
                {
	                HashMap menumap = (HashMap) AppFrame.stkMainManuList.get(i);
	                if(selectedItem.equals((String)menumap.get("value"))){
	                	selectedIndex=(String)menumap.get("index");
	                	break;
	                }
	               
                }
		}else {
				for (int i = 1; i < STKService.subMenuList.size(); i++)
                {
	                HashMap menumap = (HashMap) STKService.subMenuList.get(i);
	                if(selectedItem.equals((String)menumap.get("value"))){
	                	selectedIndex=(String)menumap.get("index");
	                	break;
	                }
	               
                }
		}
	stkSer.managementSelect(selectedIndex);
  }
    /**
     * Closes the STK dialog.
     */
    public void closeDialog()
    {
        this.dispose();

    }
    public void refreshSTKPanel(List newMenuList){
    	// removeAll removes Swing child components of the table, not the model's rows; newMenuList
    	// is not read.
    	boxTable.removeAll();
    }
}
