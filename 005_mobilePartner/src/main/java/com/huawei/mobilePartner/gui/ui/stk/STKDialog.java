/*
 * Shows a modal dialog that lists STK menu entries as a one-column table and sends the user's
 * choice to STKService. The single dialog lives in the static stkDialog and is built lazily by
 * getInstance with AppFrame as owner. Entry 0 of AppFrame.stkMainManuList gives the title and the
 * later entries give the rows. A choice made by the Select button, Enter or a left double-click is
 * turned back into its "index" through the main or sub menu list, picked by stkSer.isMainMenu, and
 * passed to managementSelect. Closing the window or pressing Close disposes the dialog and clears
 * the static, so the next getInstance builds it again from the current list.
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
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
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
 * <description>STK dialog</description>.
 * 
 */
public class STKDialog extends JDialog
{
	private static final long serialVersionUID = 1L;

	/** self instance. */
	private static STKDialog stkDialog = null;

	public boolean flag = true;

	/** main panel. */
	public JPanel stkPane = null;

	/** contentPanel */
	public JScrollPane contentPanel = null;

	/** back button. */
	public static JButton backButton = null;

	/** select button. */
	public JButton selectButton = null;

	/** close button. */
	public JButton closeButton = null;

	/** menu table. */
	public static JTable boxTable;

	/** stk service. */
	private STKService stkSer = STKService.getInstance();

	/**
	 * Field initializers run after super(owner) and before the rest of the constructor body, so cb
	 * and lb are already set when getSTKPane builds the buttons.
	 */
	CustomizeBean cb = CustomizeInit.getCustomizeBean();

	LanguageBean lb = CustomizeInit.getCustomizeInit().getLanguageBean();

	public TelBookTableModel stkTableModel = new TelBookTableModel();

	/**
	 * Builds the content before setting the title, so the table and the title both come from the
	 * same stkMainManuList.
	 */
	private STKDialog(Frame owner)
	{
		super(owner);

		setResizable(false);
		setSize(490, 495);
		setModal(true);
		setContentPane(getSTKPane());
		Tools.showWindowCenter(this);
		String title = "";
		if (AppFrame.stkMainManuList != null)
		{
			// Element 0 of the menu list holds only the dialog title; menu rows start at element
			// 1.
			HashMap titlemap = (HashMap) AppFrame.stkMainManuList.get(0);
			title = (String) titlemap.get("value");
		}
		else
		{
			Tools.logToControl("err", "STKMainManuList is null!");
		}
		setTitle(title);
		setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
	}

	/**
	 * Builds the same dialog with no owner window.
	 */
	private STKDialog()
	{

		setResizable(false);
		setSize(490, 495);
		setModal(true);
		setContentPane(getSTKPane());
		Tools.showWindowCenter(this);
		String title = "";
		if (AppFrame.stkMainManuList != null)
		{
			HashMap titlemap = (HashMap) AppFrame.stkMainManuList.get(0);
			title = (String) titlemap.get("value");
		}
		else
		{
			Tools.logToControl("err", "STKMainManuList is null!");
		}
		setTitle(title);
		setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
	}

	/**
	 * Get instance.
	 * 
	 * @return STK dialog instance
	 */
	public static STKDialog getInstance()
	{
		// Close paths set stkDialog back to null, so after a close this builds a new dialog whose
		// rows reflect the current menu list.
		if (stkDialog == null)
		{
			stkDialog = new STKDialog(AppFrame.getInstance());
		}

		return stkDialog;
	}

	private JPanel getSTKPane()
	{
		// The panel uses a null layout, so each child shows only where its own setBounds places
		// it.
		if (stkPane == null)
		{
			stkPane = new RTLJPanel();
			stkPane.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
			stkPane.setLayout(null);
			stkPane.add(getContentPanel());
			stkPane.add(getBackButton());
			stkPane.add(getSelectButton());
			stkPane.add(getCloseButton());
			stkPane.setBounds(0, 1, 490, 495);
		}
		return stkPane;
	}

	private JScrollPane getContentPanel()
	{
		// get Table Column
		stkTableModel = new TelBookTableModel()
		{
			// Cells are read-only so that a double-click or Enter runs selection instead of
			// starting a cell edit.
			public boolean isCellEditable(int rowIndex, int columnIndex)
			{
				return false;
			}
		};
		// A single column with an empty header holds the menu text.
		Vector rowheadV = new Vector();
		rowheadV.add("");
		stkTableModel.setColumnIdentifiers(rowheadV);
		if (AppFrame.stkMainManuList != null)
		{
			// Starting at 1 skips the title entry, so a list of 4 maps gives 3 rows.
			for (int i = 1; i < AppFrame.stkMainManuList.size(); i++)
			{
				Vector rowDataV = new Vector();
				HashMap menumap = (HashMap) AppFrame.stkMainManuList.get(i);
				String menuitem = (String) menumap.get("value");
				rowDataV.add(menuitem);
				stkTableModel.addRow(rowDataV);
			}
		}
		else
		{
			Tools.logToControl("err", "STKMainManuList is null!");
		}
		// boxTable is static, so the select handlers read the table of whichever dialog was built
		// last.
		boxTable = new RTLJTable(stkTableModel);
		boxTable.setShowGrid(false);
		boxTable.setAutoscrolls(false);
		boxTable.setColumnSelectionAllowed(false);
		boxTable.setShowHorizontalLines(false);
		boxTable.setShowVerticalLines(false);
		boxTable.addMouseListener(new MouseListener()
		{
			public void mouseClicked(MouseEvent e)
			{}

			public void mouseEntered(MouseEvent e)
			{}

			public void mouseExited(MouseEvent e)
			{}

			public void mousePressed(MouseEvent e)
			{}

			public void mouseReleased(MouseEvent e)
			{
				// The modifiers must equal BUTTON1_MASK exactly, so a double-click with Shift or
				// Ctrl held does not select.
				if (e.getClickCount() == 2 && e.getModifiers() == InputEvent.BUTTON1_MASK)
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
		// This entry in the table's focused input map makes Enter, while the table has focus, run
		// the same selection as a double-click.
		boxTable.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "EnterPressed");
		boxTable.getActionMap().put("EnterPressed", action);
		// Add table to scroll panel.
		contentPanel = new RTLJScrollPane(boxTable);
		contentPanel.setBounds(new Rectangle(25, 25, 435, 360));
		contentPanel.setBorder(BorderFactory.createLineBorder(ChangeColor.getColor(cb.getDefault_border())));
		contentPanel.getViewport().setBackground(Color.white);
		// allows window to be closed
		addWindowListener(new WindowAdapter()
		{
			// Clearing the static after dispose makes the next getInstance call create a new
			// dialog.
			public void windowClosing(WindowEvent e)
			{
				stkDialog.dispose();
				stkDialog = null;
			}
		});

		return contentPanel;
	}

	private JButton getBackButton()
	{
		// backButton is static, so it is created once for all dialog instances, and later
		// instances only refresh its localized text. It starts disabled here.
		if (backButton == null)
		{
			backButton = new JButton();

			backButton.setText(lb.getIDS_STK_BTN_BACK());

			backButton.setEnabled(false);

			GetButtonBackground.setButtonBackground(backButton);
			backButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					stkSer.managementBack();
				}
			});
		}
		else
		{
			backButton.setText(lb.getIDS_STK_BTN_BACK());
		}
		// The Back and Close buttons swap sides with the layout direction: with LTR, Back is at
		// x=25 and Close at x=330; otherwise the positions are reversed.
		if (lb != null)
		{
			if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
			{
				backButton.setBounds(new Rectangle(25, 410, 130, 25));
			}
			else
			{
				backButton.setBounds(new Rectangle(330, 410, 130, 25));
			}
		}
		return backButton;
	}

	private JButton getSelectButton()
	{
		if (selectButton == null)
		{
			selectButton = new JButton();
			// Select sits in the middle slot at x=178, between the two mirrored buttons.
			selectButton.setBounds(new Rectangle(178, 410, 130, 25));
			selectButton.setText(lb.getIDS_STK_BTN_SELECT());
			GetButtonBackground.setButtonBackground(selectButton);
			selectButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					String selectedItem = "";
					String selectedIndex = "";
					// With no row selected, nothing is sent to the service.
					if (boxTable.getSelectedRow() < 0)
					{
						return;
					}
					// The row text is matched against the menu maps to recover its "index". The
					// first match from element 1 wins, and if nothing matches, the empty string is
					// passed on.
					selectedItem = boxTable.getValueAt(boxTable.getSelectedRow(), 0).toString();

					// isMainMenu decides whether the text is looked up in the main menu list or in
					// STKService.subMenuList.
					if (stkSer.isMainMenu)
					{
						if (AppFrame.stkMainManuList != null)
						{
							for (int i = 1; i < AppFrame.stkMainManuList.size(); i++)
							{
								HashMap menumap = (HashMap) AppFrame.stkMainManuList.get(i);
								if (selectedItem.equals((String) menumap.get("value")))
								{
									selectedIndex = (String) menumap.get("index");
									break;
								}
							}
						}
					}
					else
					{
						if (STKService.subMenuList != null)
						{
							for (int i = 1; i < STKService.subMenuList.size(); i++)
							{
								HashMap menumap = (HashMap) STKService.subMenuList.get(i);
								if (selectedItem.equals((String) menumap.get("value")))
								{
									selectedIndex = (String) menumap.get("index");
									break;
								}
							}
						}
					}

					stkSer.managementSelect(selectedIndex);
				}
			});
		}
		return selectButton;
	}

	private JButton getCloseButton()
	{
		if (closeButton == null)
		{
			closeButton = new JButton();
			if (lb != null)
			{
				if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
				{
					closeButton.setBounds(new Rectangle(330, 410, 130, 25));
				}
				else
				{
					closeButton.setBounds(new Rectangle(25, 410, 130, 25));
				}
			}
			closeButton.setText(lb.getIDS_STK_BTN_CLOSE());
			GetButtonBackground.setButtonBackground(closeButton);
		}
		// Close disposes the dialog and clears the singleton, the same way the window-closing
		// handler does.
		closeButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				stkDialog.dispose();
				stkDialog = null;
			}
		});
		closeButton.addKeyListener(new KeyAdapter()
		{
			public void actionPerformed(ActionEvent e)
			{
				stkDialog.dispose();
				stkDialog = null;
			}
		});
		return closeButton;
	}

	/**
	 * Runs the same text-to-index lookup as the Select button, for double-click and Enter.
	 */
	public void selectActionPerformed()
	{
		String selectedItem = "";
		String selectedIndex = "";
		if (boxTable.getSelectedRow() < 0)
		{
			return;
		}
		selectedItem = boxTable.getValueAt(boxTable.getSelectedRow(), 0).toString();
		if (stkSer.isMainMenu)
		{
			for (int i = 1; i < AppFrame.stkMainManuList.size(); i++)
			{
				HashMap menumap = (HashMap) AppFrame.stkMainManuList.get(i);
				if (selectedItem.equals((String) menumap.get("value")))
				{
					selectedIndex = (String) menumap.get("index");
					break;
				}
			}
		}
		else
		{
			for (int i = 1; i < STKService.subMenuList.size(); i++)
			{
				HashMap menumap = (HashMap) STKService.subMenuList.get(i);
				if (selectedItem.equals((String) menumap.get("value")))
				{
					selectedIndex = (String) menumap.get("index");
					break;
				}
			}
		}

		stkSer.managementSelect(selectedIndex);
	}

	/**
	 * Only disposes the dialog. stkDialog stays set, so getInstance keeps returning this same
	 * instance.
	 */
	public void closeDialog()
	{
		this.dispose();
	}

	/**
	 * Wraps closeDialog as an ActionListener bound to a given dialog.
	 */
	class CloseActionListener implements ActionListener
	{
		private STKDialog stkDiagnostics;

		public CloseActionListener(STKDialog stkDiagnostics)
		{
			this.stkDiagnostics = stkDiagnostics;
		}

		public void actionPerformed(ActionEvent e)
		{
			this.stkDiagnostics.closeDialog();
		}
	}

	public void refreshSTKPanel(List newMenuList)
	{
		// removeAll removes child components of the table; the rows in stkTableModel are left
		// unchanged.
		boxTable.removeAll();
	}
}
