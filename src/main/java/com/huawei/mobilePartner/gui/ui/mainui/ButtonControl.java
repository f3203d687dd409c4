/*
 * A borderless, transparent 17x17 JButton that draws one of three customized images, close,
 * minimize or maximize, stretched to its current size. Every constructor builds the image folder
 * path from XMLTool's class path with backslashes turned into slashes and loads all three icons
 * from file names supplied by CustomizeInit. paintComponent then picks the icon by buttonType.
 */
package com.huawei.mobilePartner.gui.ui.mainui;

import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;

public class ButtonControl extends JButton {
	// 存储button背景图片的路径
	String path = "";

	// 存储button图形的类型：最大化、最小化、关闭
	int buttonType = BUTTON_CLOSE;

	// button背景图片

	ImageIcon imageMin = null;
	/**
	 * All three icons are loaded in every constructor, though only the one buttonType selects is
	 * ever drawn.
	 */
	ImageIcon imageMax = null;
	ImageIcon imageClose = null;

	// button按钮类型：最大化
	public static final int BUTTON_MAX = 1;

	// button按钮类型：最小化
	public static final int BUTTON_MIN = 2;

	// button按钮类型：关闭
	public static final int BUTTON_CLOSE = 3;

	// 构造函数
	public ButtonControl() {
		// Only the no-argument constructor calls setImportExport(true), and it keeps buttonType at
		// BUTTON_CLOSE.
		XMLTool.setImportExport(true);

		path = XMLTool.getClassPath() + "/config/images/";

		// The two-character \/ sequence is replaced before single backslashes, so neither form is
		// left in the path.
		path = TextUtil.replaceStr1(path, "\\/", "/");

		path = TextUtil.replaceStr1(path, "\\", "/");

		// Image files are read from the VIPCustom folder under the images path, using file names
		// from the customize bean.
		imageClose = new ImageIcon(path + "VIPCustom/"
				+ CustomizeInit.getCustomizeBean().getClose_button());

		imageMin = new ImageIcon(path + "VIPCustom/"
				+ CustomizeInit.getCustomizeBean().getMin_button());

		imageMax = new ImageIcon(path + "VIPCustom/"
				+ CustomizeInit.getCustomizeBean().getMax_button());

		// With no border, no opaque fill and no focus ring, only the drawn image is visible.
		setBorderPainted(false);

		setOpaque(false);

		setFocusPainted(false);

		// Preferred size is 17x17, but paintComponent scales to the actual width and height the
		// layout gives.
		this.setPreferredSize(new Dimension(17, 17));

	}

	// 带参数的构造函数
	public ButtonControl(int type) {
		path = XMLTool.getClassPath() + "/config/images/";

		path = TextUtil.replaceStr1(path, "\\/", "/");

		path = TextUtil.replaceStr1(path, "\\", "/");

		imageClose = new ImageIcon(path + "VIPCustom/"
				+ CustomizeInit.getCustomizeBean().getClose_button());

		imageMin = new ImageIcon(path + "VIPCustom/"
				+ CustomizeInit.getCustomizeBean().getMin_button());

		imageMax = new ImageIcon(path + "VIPCustom/"
				+ CustomizeInit.getCustomizeBean().getMax_button());

		// Any type other than BUTTON_MAX or BUTTON_MIN is drawn with the close image.
		buttonType = type;

		setBorderPainted(false);

		setOpaque(false);

		setFocusPainted(false);

		this.setPreferredSize(new Dimension(17, 17));
	}

	public ButtonControl(Action action, int type) {
		// Text or icons from the Action are stored on the button but never drawn, since
		// paintComponent paints only the chosen image.
		super(action);

		path = XMLTool.getClassPath() + "/config/images/";

		path = TextUtil.replaceStr1(path, "\\/", "/");

		path = TextUtil.replaceStr1(path, "\\", "/");

		imageClose = new ImageIcon(path + "VIPCustom/"
				+ CustomizeInit.getCustomizeBean().getClose_button());

		imageMin = new ImageIcon(path + "VIPCustom/"
				+ CustomizeInit.getCustomizeBean().getMin_button());

		imageMax = new ImageIcon(path + "VIPCustom/"
				+ CustomizeInit.getCustomizeBean().getMax_button());

		buttonType = type;

		setBorderPainted(false);

		setOpaque(false);

		setFocusPainted(false);

		this.setPreferredSize(new Dimension(17, 17));

	}

	public ButtonControl(Icon icon, int type) {
		super(icon);

		path = XMLTool.getClassPath() + "/config/images/";

		path = TextUtil.replaceStr1(path, "\\/", "/");

		path = TextUtil.replaceStr1(path, "\\", "/");

		imageClose = new ImageIcon(path + "VIPCustom/"
				+ CustomizeInit.getCustomizeBean().getClose_button());

		imageMin = new ImageIcon(path + "VIPCustom/"
				+ CustomizeInit.getCustomizeBean().getMin_button());

		imageMax = new ImageIcon(path + "VIPCustom/"
				+ CustomizeInit.getCustomizeBean().getMax_button());

		buttonType = type;

		setBorderPainted(false);

		setOpaque(false);

		setFocusPainted(false);

		this.setPreferredSize(new Dimension(17, 17));

	}

	public ButtonControl(String text, int type) {
		super(text);

		path = XMLTool.getClassPath() + "/config/images/";

		path = TextUtil.replaceStr1(path, "\\/", "/");

		path = TextUtil.replaceStr1(path, "\\", "/");

		imageClose = new ImageIcon(path + "VIPCustom/"
				+ CustomizeInit.getCustomizeBean().getClose_button());

		imageMin = new ImageIcon(path + "VIPCustom/"
				+ CustomizeInit.getCustomizeBean().getMin_button());

		imageMax = new ImageIcon(path + "VIPCustom/"
				+ CustomizeInit.getCustomizeBean().getMax_button());

		buttonType = type;

		setBorderPainted(false);

		setOpaque(false);

		setFocusPainted(false);

		this.setPreferredSize(new Dimension(17, 17));
	}

	public ButtonControl(String text, Icon icon, int type) {
		super(text, icon);

		path = XMLTool.getClassPath() + "/config/images/";

		path = TextUtil.replaceStr1(path, "\\/", "/");

		path = TextUtil.replaceStr1(path, "\\", "/");

		imageClose = new ImageIcon(path + "VIPCustom/"
				+ CustomizeInit.getCustomizeBean().getClose_button());

		imageMin = new ImageIcon(path + "VIPCustom/"
				+ CustomizeInit.getCustomizeBean().getMin_button());

		imageMax = new ImageIcon(path + "VIPCustom/"
				+ CustomizeInit.getCustomizeBean().getMax_button());

		buttonType = type;

		setBorderPainted(false);

		setOpaque(false);

		setFocusPainted(false);

		this.setPreferredSize(new Dimension(17, 17));
	}

	// 重写绘图函数
	@Override
	protected void paintComponent(Graphics g) {
		try {// 在图形上绘制变量中的背景图

			ImageIcon image = null;

			// Selection by type: 3 gives close, 2 minimize, 1 maximize, and any other value falls
			// back to close.
			if (buttonType == BUTTON_CLOSE) {

				image = imageClose;

			} else if (buttonType == BUTTON_MIN) {

				image = imageMin;

			} else if (buttonType == BUTTON_MAX) {

				image = imageMax;

			} else {
				image = imageClose;
			}

			// The image is stretched to fill the whole button; the observer is null, so no repaint
			// is requested when image data arrives later.
			g
					.drawImage(image.getImage(), 0, 0, getWidth(), getHeight(),
							null);
		} catch (Exception e) {
			// A paint failure is printed and that pass draws nothing.
			e.printStackTrace();
		}
	}

	public int getButtonType() {
		return buttonType;
	}

}
