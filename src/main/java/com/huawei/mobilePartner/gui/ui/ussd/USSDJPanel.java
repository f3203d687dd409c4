/*
 * Builds the USSD screen: a read-only transcript area, a combo box of saved commands whose edit
 * area is the number field, a send button and, when configured, an edit-command button. The
 * constructor creates the components and wires up sending. getUSSPJPanel must run afterwards,
 * since it lays out those same components on a grid and adds the combo's action listener. Sending
 * by Enter or by the button disables the controls, writes the command into the transcript and runs
 * the request on a new thread. It then returns to the event thread to append the reply and
 * re-enable the combo. The static fields are shared by every instance.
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
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.ComboBoxEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;

public class USSDJPanel {
	/**
	 * The number field doubles as the combo box's editor component, and its text is what gets
	 * sent.
	 */
	public UssdNumberFiled ussdFiled = null;

	public JTextArea ussdTextArea; // USSD富文本框

	/**
	 * These fields are static, so each new USSDJPanel replaces the components that other code
	 * reaches through them.
	 */
	public static JComboBox USSD_COMMAND_COMBOBOX;

	public static JButton USSD_SEND_BUTTON;

	public static JTextArea USSD_ENTERNUMBER_TEXT;

	public static JButton editCommandButton;

	/**
	 * left and right are the side insets used by the grid rows, and down is the bottom inset of
	 * the combo and send row; all three are set in getUSSPJPanel.
	 */
	private int left;

	private int right;

	private int down;

	// 命令下拉框事件计数，首次事件不填充输入框
	public int i = 0;

	/**
	 * When true, the field text is sent exactly as typed. The combo listeners set it to false
	 * after copying a saved command into the field, so sending then looks the text up in the
	 * stored command table.
	 */
	public static boolean COMMON_USSD_KEY_SELECT = true;

	public LanguageBean lb = CustomizeInit.getLanguageBean();

	@SuppressWarnings("serial")
	public USSDJPanel() {
		USSDStaticVariable.getUSSDStaticVariableInstance().setPopupOrInsert(true);
		final UssdManage service = new UssdManage();
		// USSD结果文本区域
		ussdTextArea =new RTLJTextArea(18, 40);
		ussdTextArea.setForeground(Color.BLACK);
		ussdTextArea.setBackground(Color.WHITE);
		ussdTextArea.setEditable(false);
		ussdTextArea.setLineWrap(true);
		// USSD发送按钮
		USSD_SEND_BUTTON = new JButton(USSDStaticVariable.lb.getUssd_Second_Tree_Node3_Button());
		GetButtonBackground.setButtonBackground(USSD_SEND_BUTTON);
		// USSD命令选择提示
		USSD_COMMAND_COMBOBOX = new RTLJComboBox();
		USSD_COMMAND_COMBOBOX.setSelectedItem("");
		USSD_COMMAND_COMBOBOX.setMaximumRowCount(4);

		ussdFiled = new UssdNumberFiled(40, USSD_SEND_BUTTON, 1);
		ussdFiled.setPreferredSize(new Dimension(90, 20));
		ussdFiled.setSize(90, 20);
		ussdFiled.getDocument().addDocumentListener(new UssdNumberFiledListener(ussdFiled));
		ussdFiled.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// Key code 10 is Enter, and an empty field sends nothing.
				if (e.getKeyCode() == 10) {
					if (!"".equals(ussdFiled.getText())) {
						// 1.发送按钮事件
						USSD_SEND_BUTTON.setEnabled(false);
						USSD_COMMAND_COMBOBOX.setEnabled(false);
						ussdTextArea.grabFocus();
						GetButtonBackground.setButtonBackground(USSD_SEND_BUTTON);
						// textArea ussd 返回结果文本区域
						// 2.发送USSD 请求，得到USSD网络反馈结果
						String number = null, strCommand = null;
						number = ussdFiled.getText();
						if (COMMON_USSD_KEY_SELECT) {
							strCommand = number;
						} else {
							strCommand = USSDEditCommand.byArrayFindCommand(USSDStaticVariable
									.getUSSDStaticVariableInstance().getStrCommandValue(), number);
						}
						ussdTextArea.append(USSDStaticVariable.lb.getUSSD_Tongyong_Label1() + strCommand + "\n");
						// The selection is cleared first, so the combo holds no item. The item
						// listener ignores a null selection, so it does not refill the field that
						// is emptied next.
						USSD_COMMAND_COMBOBOX.setSelectedIndex(-1);
						ussdFiled.setText("");
						final String command = strCommand;
						// The request runs off the event thread so the window stays responsive.
						// The reply is applied through invokeLater because Swing components should
						// only be touched on the event thread.
						Thread sendThreadRun = new Thread(new Runnable() {
							@Override
							public void run() {
								final String strReturnValue = service.sendUssdRequest("TongYi", command);// 业务逻辑
								SwingUtilities.invokeLater(new Runnable() {
									@Override
									public void run() {
										// 3.将返回USSD反馈结果显示在文本区域
										ussdTextArea.append(USSDStaticVariable.lb.getUSSD_Tongyong_Label2() + strReturnValue + "\n"
												+ "\n");
										USSD_COMMAND_COMBOBOX.setEnabled(true);
										USSD_COMMAND_COMBOBOX.grabFocus();
										// Putting the caret at the end of the text brings the
										// newest reply into view.
										String str = ussdTextArea.getText();// 设置光标在文本末尾
										ussdTextArea.setCaretPosition(str.length());
										GetButtonBackground.setButtonBackground(USSD_SEND_BUTTON);
									}
								});
							}
						});
						sendThreadRun.start();
					}
				}
			}
		});
		USSD_COMMAND_COMBOBOX.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				// The counter i skips the very first event, such as one raised while the list is
				// being filled, so the field is not prefilled at start. Null and empty selections
				// are also ignored.
				if (i != 0 && ussdFiled != null) {
					try {
						if (USSD_COMMAND_COMBOBOX.getSelectedItem() != null && !"".equals(USSD_COMMAND_COMBOBOX.getSelectedItem())) {
							ussdFiled.setText(USSD_COMMAND_COMBOBOX.getSelectedItem().toString());
							COMMON_USSD_KEY_SELECT = false;
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
				i++;
			}
		});
		// getEditorComponent returns the number field, so the editable combo shows that field.
		// getItem returns null and setItem does nothing, so picking an item never writes through
		// the editor; the listeners copy the text into the field instead.
		USSD_COMMAND_COMBOBOX.setEditor(new ComboBoxEditor() {
			@Override
			public void addActionListener(ActionListener l) {
			}

			@Override
			public Component getEditorComponent() {
				return ussdFiled;
			}

			@Override
			public Object getItem() {
				return null;
			}

			@Override
			public void removeActionListener(ActionListener l) {
			}

			@Override
			public void selectAll() {
			}

			@Override
			public void setItem(Object anObject) {
			}
		});
		final USSDEditCommand editCommand = new USSDEditCommand();
		// Each row of the table is one command. Column 0 becomes a combo item, and the whole table
		// is kept for the lookup made when sending.
		String[][] commandTable = editCommand.queryCommand();
		USSDStaticVariable.getUSSDStaticVariableInstance().setStrCommandValue(commandTable);
		// This loop's i is a local variable that shadows the field, so filling the list does not
		// change the event counter.
		for (int i = 0; i < commandTable.length; i++) {
			USSD_COMMAND_COMBOBOX.addItem(commandTable[i][0]);
		}
		USSD_COMMAND_COMBOBOX.setSelectedItem("");
		// The send button starts disabled here. The same button was handed to the number field
		// when the field was created.
		USSD_SEND_BUTTON.setEnabled(false);
		GetButtonBackground.setButtonBackground(USSD_SEND_BUTTON);
		USSD_COMMAND_COMBOBOX.setName("NumberTextFiled");
		// Unlike the Enter handler, this path does not check for empty text before sending.
		USSD_SEND_BUTTON.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// 1.发送按钮事件
				USSD_SEND_BUTTON.setEnabled(false);
				USSD_COMMAND_COMBOBOX.setEnabled(false);
				ussdTextArea.grabFocus();
				GetButtonBackground.setButtonBackground(USSD_SEND_BUTTON);
				try {
					// textArea ussd 返回结果文本区域
					// 2.发送USSD 请求，得到USSD网络反馈结果
					String number = null, strCommand = null;
					// This duplicates the Enter-key path, so both must stay in step. Here
					// any exception is printed and the combo is enabled again.
					number = ussdFiled.getText();
					if (COMMON_USSD_KEY_SELECT) {
						strCommand = number;
					} else {
						strCommand = USSDEditCommand.byArrayFindCommand(USSDStaticVariable
								.getUSSDStaticVariableInstance().getStrCommandValue(), number);
					}
					ussdTextArea.append(USSDStaticVariable.lb.getUSSD_Tongyong_Label1() + strCommand + "\n");
					USSD_COMMAND_COMBOBOX.setSelectedIndex(-1);
					ussdFiled.setText("");
					final String command = strCommand;
					final Thread sendThreadRun = new Thread(new Runnable() {
						public void run() {
							try {
								final String strReturnValue = service.sendUssdRequest("TongYi", command);// 业务逻辑
								SwingUtilities.invokeLater(new Runnable() {
									public void run() {
										// 3.将返回USSD反馈结果显示在文本区域
										ussdTextArea.append(USSDStaticVariable.lb.getUSSD_Tongyong_Label2() + strReturnValue + "\n" + "\n");
										USSD_COMMAND_COMBOBOX.setEnabled(true);
										USSD_COMMAND_COMBOBOX.grabFocus();
										String str = ussdTextArea.getText();// 设置光标在文本末尾
										ussdTextArea.setCaretPosition(str.length());
										GetButtonBackground.setButtonBackground(USSD_SEND_BUTTON);
									}
								});
							} catch (Exception ex) {
								ex.printStackTrace();
								SwingUtilities.invokeLater(new Runnable() {
									public void run() {
										USSD_COMMAND_COMBOBOX.setEnabled(true);
										USSD_COMMAND_COMBOBOX.grabFocus();
										GetButtonBackground.setButtonBackground(USSD_SEND_BUTTON);
									}
								});
							}
						}
					});
					sendThreadRun.start();
				} catch (Exception ex) {
					ex.printStackTrace();
					USSD_COMMAND_COMBOBOX.setEnabled(true);
				}
			}
		});
	}

	/**
	 * This must be called after the constructor, which creates the transcript, combo and send
	 * button placed here. Each call builds and returns a new panel; frame becomes the owner of the
	 * edit-command dialog.
	 */
	public JPanel getUSSPJPanel(final JFrame frame) {
		// USSD面板
		final JPanel ussdPanel = new RTLJPanel();

		String strPath = Tools.getClassPath() + "/config/images/";
		strPath = TextUtil.replaceStr1(strPath, "\\/", "/");
		strPath = TextUtil.replaceStr1(strPath, "\\", "/");
			USSD_ENTERNUMBER_TEXT = new RTLJTextArea(USSDStaticVariable.lb.getUssd_Memu_Two_Label());// 命令输入提示框
			USSD_ENTERNUMBER_TEXT.setEditable(false);
			USSD_ENTERNUMBER_TEXT.setLineWrap(true);
			USSD_ENTERNUMBER_TEXT.setWrapStyleWord(true);
			USSD_ENTERNUMBER_TEXT.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
			// 命令编辑按钮
			if ("true".equals(USSDStaticVariable.SHOW_EDIT_COMMAND_BUTTON_INSERT.toLowerCase())) {
				down = 0;
				editCommandButton = new JButton(USSDStaticVariable.lb.getIDC_BUTTON_EDITCOMMAND());
				GetButtonBackground.setButtonBackground(editCommandButton);
				editCommandButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent arg0) {
						@SuppressWarnings("unused")
						USSDEditCommandDialog dialog = new USSDEditCommandDialog(frame);
					}
				});

			} else {
				down = 30;
			}

		JScrollPane scrollPane = new RTLJScrollPane(ussdTextArea);
		scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		// The custom scroll bar UI is applied everywhere except on Mac OS X or when the custom
		// skin is enabled.
		if (!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")
				&& !SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
			JScrollBar verticalBar = scrollPane.getVerticalScrollBar();
			JScrollBar horizontalBar = scrollPane.getHorizontalScrollBar();
			verticalBar.setUI(new HScrollBarUI());
			horizontalBar.setUI(new HScrollBarUI());
		}
		// 布局
		GridBagLayout grid = new GridBagLayout();
		ussdPanel.setLayout(grid);
		left = 150;
		right = 150;
		// The transcript spans grid columns 0 to 9 and rows 0 to 17 and takes all spare space with
		// weights of 1.0. The rows below have zero vertical weight, so resizing grows only the
		// transcript. Its insets are 30 pixels on top and 150 on each side.
		GridBagConstraints c = new GridBagConstraints(0, 0, 10, 18, 1.0, 1.0, GridBagConstraints.WEST,
				GridBagConstraints.BOTH, new Insets(30, left, 0, right), 0, 0);
		grid.setConstraints(scrollPane, c);
		ussdPanel.add(scrollPane);
		c = new GridBagConstraints(1, 18, 3, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(5, left, 0, right), 0, 0);
		grid.setConstraints(USSD_ENTERNUMBER_TEXT, c);
		ussdPanel.add(USSD_ENTERNUMBER_TEXT);
		// The combo sits in column 1 of row 19, and ipady 4 makes it 4 pixels taller than its
		// minimum. Its bottom inset is down.
		c = new GridBagConstraints(1, 19, 1, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(3, left, down, 0), 0, 4);
		grid.setConstraints(USSD_COMMAND_COMBOBOX, c);
		ussdPanel.add(USSD_COMMAND_COMBOBOX);
		c = new GridBagConstraints(2, 19, 2, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 20, down, right), 0, 0);
		grid.setConstraints(USSD_SEND_BUTTON, c);
		ussdPanel.add(USSD_SEND_BUTTON);
		// This repeats the flag test above, so editCommandButton has been created whenever this
		// branch runs.
		if ("true".equals(USSDStaticVariable.SHOW_EDIT_COMMAND_BUTTON_INSERT.toLowerCase())) {
			c = new GridBagConstraints(2, 20, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					new Insets(5, 20, 20, right), 0, 0);
			grid.setConstraints(editCommandButton, c);
			// 添加编辑命令按钮
			
			ussdPanel.add(editCommandButton);
		}

		ussdPanel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));

		// Each combo action reapplies the language's text direction, using left-to-right for "LTR"
		// and right-to-left otherwise, and makes the combo editable so the number field editor is
		// shown. It then copies the selection into the field as the item listener does, reading
		// and advancing the same counter i.
		USSD_COMMAND_COMBOBOX.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (lb != null) {
					if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
						USSD_COMMAND_COMBOBOX.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					} else {
						USSD_COMMAND_COMBOBOX.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					}
					USSD_COMMAND_COMBOBOX.setEditable(true);
					ussdPanel.repaint();
				}
				// The outer try discards anything thrown here, so a failure while copying the
				// selection never escapes the listener.
				try {
					if (i != 0 && ussdFiled != null) {
						try {
							if (USSD_COMMAND_COMBOBOX.getSelectedItem() != null
									&& !"".equals(USSD_COMMAND_COMBOBOX.getSelectedItem())) {
								ussdFiled.setText(USSD_COMMAND_COMBOBOX.getSelectedItem().toString());
								COMMON_USSD_KEY_SELECT = false;
							}
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
					i++;
				} catch (Exception e1) {
					// 此处无操作
				}
			}
		});

		return ussdPanel;
	}
}
