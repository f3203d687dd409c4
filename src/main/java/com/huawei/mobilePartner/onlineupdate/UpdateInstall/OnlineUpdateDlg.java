/*
 * setMap has to run before the constructor for the dialog to show translated texts, because every
 * label goes through text(). The constructor builds one name row and one state row per component,
 * then shows the dialog and waits. Install starts a worker thread that calls startUpdate for each
 * name in order and posts progress and per-row results back through invokeLater. When the loop
 * ends, the Install button becomes Finish, and finished makes its next press exit.
 */
package com.huawei.mobilePartner.onlineupdate.UpdateInstall;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

/**
 * The install wizard shown after the main window has closed for an update: it installs the
 * downloaded components of ~temp/installfilelist.txt one by one through UpdateBusiness and ends
 * the program when closed. Texts come from the language file that readXML hands over.
 */
public class OnlineUpdateDlg extends JDialog {

	private static final long serialVersionUID = 1L;

	/**
	 * Shared by every dialog. It starts empty, so text() returns bare keys until setMap supplies a
	 * language map.
	 */
	private static HashMap map = new HashMap();

	private Vector names;

	private JLabel[] stateLabels;

	private JLabel progressLabel = new JLabel(" ");

	private JButton installButton = new JButton();

	private JButton cancelButton = new JButton();

	private boolean finished = false;

	public static void setMap(HashMap languageMap) {
		// A null argument is ignored, and the previous map is kept.
		if (languageMap != null) {
			map = languageMap;
		}
	}

	private static String text(String key) {
		Object value = map.get(key);
		// A missing key falls back to the key itself: with an empty map,
		// text("update_Cancel_Button") shows that string on the button.
		return value == null ? key : value.toString();
	}

	/**
	 * @param names 待安装组件的名称
	 * @param rgb 窗口背景色（installfilelist.txt 第一行），可为 null
	 */
	public OnlineUpdateDlg(Vector names, Color rgb) {
		this.names = names;
		setTitle(text("update_Install_Button"));
		// Closing the window does nothing by itself; the window listener below decides whether to
		// exit.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		JPanel content = new JPanel(new BorderLayout(10, 10));
		content.setBorder(new EmptyBorder(12, 12, 12, 12));
		// One row per component and two columns, name then state; three names give a 3 by 2 grid
		// of six labels. An empty vector gives 0 rows, which GridLayout treats as any number of
		// rows, so the list is just empty.
		JPanel list = new JPanel(new GridLayout(names.size(), 2, 10, 4));
		stateLabels = new JLabel[names.size()];
		for (int i = 0; i < names.size(); i++) {
			list.add(new JLabel(names.get(i).toString()));
			stateLabels[i] = new JLabel(" ");
			list.add(stateLabels[i]);
		}
		content.add(list, BorderLayout.CENTER);
		content.add(progressLabel, BorderLayout.NORTH);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		installButton.setText(text("update_Install_Button"));
		cancelButton.setText(text("update_Cancel_Button"));
		buttons.add(installButton);
		buttons.add(cancelButton);
		content.add(buttons, BorderLayout.SOUTH);
		if (rgb != null) {
			content.setBackground(rgb);
			list.setBackground(rgb);
			buttons.setBackground(rgb);
		}
		setContentPane(content);

		installButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (finished) {
					exit();
				} else {
					install();
				}
			}
		});
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				exit();
			}
		});
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// The window closes only while Cancel is enabled. Install disables Cancel and
				// never enables it again, so after installing starts only the Finish button exits.
				if (cancelButton.isEnabled()) {
					exit();
				}
			}
		});
		pack();
		// Widens the dialog to at least 420 pixels: a packed width of 300 becomes 420, and 500
		// stays 500.
		setSize(Math.max(getWidth(), 420), getHeight());
		setLocationRelativeTo(null);
		setVisible(true);
	}

	private void install() {
		// Disabling both buttons stops a second run or an exit from starting while the worker
		// runs.
		installButton.setEnabled(false);
		cancelButton.setEnabled(false);
		new Thread(new Runnable() {
			public void run() {
				UpdateBusiness ubiz = new UpdateBusiness();
				for (int i = 0; i < names.size(); i++) {
					final int index = i;
					// Labels are changed only on the event thread. index is a final copy of i, so
					// each posted task shows its own position, for example 2/5 for the second of
					// five.
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							progressLabel.setText(text("update_Label_Progress") + " (" + (index + 1)
									+ "/" + names.size() + ")");
						}
					});
					// Blocks the worker thread, not the event thread. A false result marks that
					// row as failed, and the loop goes on with the next component.
					final boolean ok = ubiz.startUpdate(names.get(i).toString());
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							stateLabels[index].setText(ok ? text("update_OK_Button")
									: text("update_Label_Error_Update_Fail"));
						}
					});
				}
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						// Set on the event thread, the same thread on which the Install listener
						// reads it.
						finished = true;
						installButton.setText(text("update_Finish_Button"));
						installButton.setEnabled(true);
					}
				});
			}
		}).start();
	}

	private void exit() {
		dispose();
		// Ends the whole JVM right after disposing, even if other windows are open.
		System.exit(0);
	}
}
