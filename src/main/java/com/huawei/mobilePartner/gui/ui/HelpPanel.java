package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.config.business.LanguageSelect;
import com.huawei.mobilePartner.gui.ui.ussd.USSDHyperlinkListenter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * 帮助面板
 *
 */
public class HelpPanel extends JPanel {
	JPanel LeftJpanel = null;

	JPanel RightTopJpanel = null;

	JPanel RightDownJpanel = null;

	JPanel RightCenterJpanel = null;

	JPanel jpanel = null;

	String path = "";

	XMLTool xmltool = null;

	AppFrame appFrame = AppFrame.getAppFrameInit();

	LanguageBean lb = CustomizeInit.getLanguageBean();

	CustomizeBean cb = CustomizeInit.getCustomizeBean();

	JLabel jlabelsec;

	JLabel jlabel;
	JTable box = null;

	MyTable table;

	/**
	 * Set only by the one-argument constructor; close and the OK button's Enter handler both
	 * dispose it.
	 */
	private JDialog dialog;

	/**
	 * Builds no child components; initPanel has to be called separately before this panel shows
	 * anything.
	 */
	public HelpPanel() {
	}

	public HelpPanel(JDialog dialog) {

		this.dialog = dialog;
		initPanel();
	}

	/**
	 * 初始化面板
	 * 
	 */
	public void initPanel() {
		// 设置为导出状态
		XMLTool.setImportExport(true);
		xmltool = new XMLTool();
		// Both replacements turn Windows separators and mixed "\/" pairs into forward slashes,
		// e.g. "C:\app\/config/images/" becomes "C:/app/config/images/".
		path = XMLTool.getClassPath() + "/config/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		this.setLayout(new BorderLayout());
	    this.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		JPanel p1 = new JPanel(); // 新建构主Panel
		// Only the height of 150 counts here: the panel sits in BorderLayout.NORTH, which
		// stretches it to full width, and getWidth is still 0 before layout.
		p1.setPreferredSize(new Dimension(this.getWidth(), 150));
		p1.setLayout(new BorderLayout());

		JPanel p2 = new JPanel(); // 左右Panel
		p2.setLayout(new BorderLayout());

		JPanel p2_t = getTopJpanel(); // 上端Panel
		p1.add(p2, BorderLayout.CENTER);
		p2.add(p2_t, BorderLayout.NORTH);

		JPanel p5 = getCenterJpanel(); // 中端Panel

		// The 8-pixel top and 5-pixel right edges use the background colour, so they act as blank
		// spacing around the HTML pane.
		p5.setBorder(BorderFactory.createMatteBorder
				(8, 0, 0, 5,ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1())));
		p5.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		p2.add(p5, BorderLayout.CENTER);

		this.add(p1, BorderLayout.NORTH);

		JPanel ppp = getDownJpanel(); // 下端Panel
		// As with the top part, SOUTH stretches the width, so only the 50-pixel height counts.
		ppp.setPreferredSize(new Dimension(this.getWidth(), 50));
		this.add(ppp, BorderLayout.SOUTH);

	}

	/**
	 * 初始化下端Panel
	 * 
	 */
	public JPanel getDownJpanel() {
		FlowLayout flow = new FlowLayout(FlowLayout.RIGHT);
		RightDownJpanel = new JPanel(flow);
		RightDownJpanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		JButton button = new JButton(lb.getTools_3_OK());
		GetButtonBackground.setButtonBackground(button);// 设置ok的背景
		button.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent arg0) {
				// A mouse click or Space triggers this action; Enter is handled by the key
				// listener below.
				close();
			}
		});
		button.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.getKeyCode()==KeyEvent.VK_ENTER){
					dialog.dispose();	
				}
			}
		});

		RightDownJpanel.add(button);
		return RightDownJpanel;
	}

	/**
	 * 初始化 top 的Panel
	 * 
	 */
	public JPanel getTopJpanel() {
		JPanel jp = new JPanel();
		RightTopJpanel = new JPanel();
		jp.setLayout(new BorderLayout());

		jp.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		RightTopJpanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		RightTopJpanel.setLayout(new BorderLayout());
		// The edition comes from the customize bean and the name from the language bean, joined
		// with one space.
		String title = lb.getSystem_Name() + " "+cb.getHelp_2_edition();
		String company = lb.getHelp_2_copyright();
		jlabel = new JLabel(title, SwingConstants.CENTER);
		jlabelsec = new JLabel(company, SwingConstants.CENTER);
		// When Tab is pressed while the label has focus, it stops being focusable, so it is
		// skipped by later focus traversal.
		jlabel.addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent e){
				if(e.getKeyCode()==KeyEvent.VK_TAB){
					jlabel.setFocusable(false);
				}
			}
		});
		jlabelsec.addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent e){
				if(e.getKeyCode()==KeyEvent.VK_TAB){
					jlabelsec.setFocusable(false);
				}
			}
		});
		
		
		

		JPanel pp = new JPanel();
		pp.setPreferredSize(new Dimension(RightTopJpanel.getWidth(), 10));
		pp.setBackground(RightTopJpanel.getBackground());

		jlabel.setBorder(BorderFactory.createMatteBorder(8, 0, 8, 0,
				RightTopJpanel.getBackground()));
		JPanel jp1 = new JPanel();
		jp1.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		RightTopJpanel.add(jlabel, BorderLayout.NORTH);
		RightTopJpanel.add(jlabelsec, BorderLayout.CENTER);
		jp.add(RightTopJpanel, BorderLayout.CENTER);

		return jp;
	}

	/**
	 * 初始化 center 的Panel
	 * 
	 */
	public JPanel getCenterJpanel() // 中端Panel
	{
		RightCenterJpanel = new JPanel();
		// With the layout set to null, the editor pane shows only because of its explicit
		// setBounds, and its 400 by 150 area fits inside the 150-pixel-high top part.
		RightCenterJpanel.setLayout(null);
		RightCenterJpanel.setOpaque(true);

		LanguageSelect.getRunInfoLanguageType2();

		String[] connect = { lb.getHelp_2_Module(), lb.getHelp_2_Version() };

		Object[][] title = new Object[0][];

		JEditorPane jlabeldown = new JEditorPane();
		jlabeldown.setBounds(5, 5, 400, 150);

		// The content type is set before setText, so the message is parsed as HTML, styles and
		// anchors included, and not shown as plain text.
		jlabeldown.setContentType("text/html");

		jlabeldown.setForeground(Color.WHITE);
		String message = "<html><style>.nodeco{ color:white;}</style><body><font face=Lucida Grande systle=plain size=4>"
				+ lb.getHelp_infor()
				+ "<br>"
				+ lb.getHelp_web()
				+ "  "
				+ "<a href=\"http://carrier.example/\">"
				+ lb.getHelp_web_url()
				+ "</a>"
				+ "<br>"
				+ lb.getHelp_online()
				+ "  "
				+ "<a href=\"http://carrier.example/support/\">"
				+ lb.getHelp_online_url()
				+ "</a></font></body></html>";

		jlabeldown.setText(message);
		// JEditorPane fires hyperlink events only when it is not editable, so the link listener
		// depends on this call.
		jlabeldown.setEditable(false);
		// The text itself only shows the links; what a click does is decided entirely by this
		// listener.
		jlabeldown.addHyperlinkListener(new USSDHyperlinkListenter());
		jlabeldown.setOpaque(true);
		jlabeldown.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

		RightCenterJpanel.add(jlabeldown);

		return RightCenterJpanel;
	}

	/**
	 * 关闭对话框
	 * 
	 */
	public void close() {

		// Fails with a NullPointerException if the panel was built with the no-argument
		// constructor, since dialog stays null.
		dialog.dispose();
	}

}
