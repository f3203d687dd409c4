/*
 * Builds the help screen: a split pane with a contents tree on the left and an HTML viewer on the
 * right. The constructor turns the manual folders, the two contents XML files and the image folder
 * into class-path-based paths, then initPanel loads an English and a Russian tree, shows the one
 * named by the language bean's help tree file and requests a start page. Selecting a node in the
 * shown tree loads its URL from the matching manual folder, and activated links either go to
 * link.showInBrowser or load in place. changePanelLanguage swaps the shown tree later and relies
 * on the fields initPanel creates.
 */
package com.huawei.mobilePartner.gui.ui.help;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ArcPanel;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.HScrollBarUI;
import com.huawei.mobilePartner.gui.ui.UITools;
import com.huawei.mobilePartner.gui.ui.VScrollBarUI;
import com.huawei.mobilePartner.gui.ui.ussd.USSDHyperlinkListenter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class HelpPanel extends JPanel{

	/**
	 * Lazily created by getHelpContentPanel; the constructor stays public, so other instances can
	 * still be built directly.
	 */
	private static HelpPanel helpPanel = null;
	
	/**
	 * This and the two contents paths are relative until the constructor prefixes them with the
	 * class path.
	 */
	private String imgPath = "/config/images/VIPCustom/";
	private String cfgPath_en = "/usermanual/contents_en.xml";
	private String cfgPath_ru = "/usermanual/contents_ru.xml";
	
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();
	/**
	 * Read once when the class loads; initPanel, changePanelLanguage and createHeadPanel use this
	 * instance, while the tree selection listener asks CustomizeInit again each time.
	 */
	private static LanguageBean lb = CustomizeInit.getLanguageBean();
	
	private JPanel treePanel = new ArcPanel();
	
	/**
	 * Always the same object as contentTree_en or contentTree_ru; only events from this tree load
	 * pages.
	 */
	public JTree contentTree = null;
	public JTree contentTree_en = null;
	public JTree contentTree_ru = null;
	
	/**
	 * Static, so every HelpPanel instance adds its content to this one panel.
	 */
	private static JPanel contentPane = new ArcPanel();
	public JEditorPane edtPane = new JEditorPane();

	private LogConfig log = null;
	private String usermanualDir_en = "";
	private String usermanualDir_ru = "";
	
	/**
	 * Gate for expandAll; children are walked only while it equals 1.
	 */
	private int depth = 1;
	
	private Image helpImage;
	
	
	/**
     * Returns the shared help panel, creating it on first use.
     * @return the help panel
     */
    public static HelpPanel getHelpContentPanel() {
        // The first call constructs the panel; later calls return that same object.
        if (helpPanel == null) {
            helpPanel = new HelpPanel();
        }
        return helpPanel;
    }

	/**
	 * Create the application.
	 */
    public HelpPanel() {
        // Only an os.name of exactly "Mac OS X" selects the plain manual folders; every other OS
        // uses the _linux folders.
        if(System.getProperty("os.name").equals("Mac OS X")){
            usermanualDir_en = "/usermanual/usermanual_en/" ;
        }else{
            usermanualDir_en = "/usermanual/usermanual_en_linux/" ;
        }
        if(System.getProperty("os.name").equals("Mac OS X")){
            usermanualDir_ru = "/usermanual/usermanual_ru/" ;
        }else{
            usermanualDir_ru = "/usermanual/usermanual_ru_linux/" ;
        }
		// The class path is prefixed, and then the two replaceStr1 calls, given backslash-slash
		// and then backslash with "/" as the replacement, normalise the separators; the same three
		// steps repeat for each path below.
		imgPath = XMLTool.getClassPath() + imgPath;
		imgPath = TextUtil.replaceStr1(imgPath, "\\/", "/");
		imgPath = TextUtil.replaceStr1(imgPath, "\\", "/");
		log = Log.getLog(HelpPanel.class);
		
		cfgPath_en = XMLTool.getClassPath() + cfgPath_en;
		cfgPath_en = TextUtil.replaceStr1(cfgPath_en, "\\/", "/");
		cfgPath_en = TextUtil.replaceStr1(cfgPath_en, "\\", "/");
		cfgPath_ru = XMLTool.getClassPath() + cfgPath_ru;
		cfgPath_ru = TextUtil.replaceStr1(cfgPath_ru, "\\/", "/");
		cfgPath_ru = TextUtil.replaceStr1(cfgPath_ru, "\\", "/");
		
		usermanualDir_en = XMLTool.getClassPath() + usermanualDir_en;
		usermanualDir_en = TextUtil.replaceStr1(usermanualDir_en, "\\/", "/");
		usermanualDir_en = TextUtil.replaceStr1(usermanualDir_en, "\\", "/");
		usermanualDir_ru = XMLTool.getClassPath() + usermanualDir_ru;
		usermanualDir_ru = TextUtil.replaceStr1(usermanualDir_ru, "\\/", "/");
		usermanualDir_ru = TextUtil.replaceStr1(usermanualDir_ru, "\\", "/");
		depth = 1;
		
		// The image file name comes from the customize bean; it is painted behind the tree.
		helpImage = new ImageIcon(imgPath + cb.getHelp_flex()).getImage();
		
		// Runs last because it reads cfgPath_en, cfgPath_ru, helpImage and log, all set above.
		initPanel();
	}
	
	JSplitPane helpSplitPane = new JSplitPane();
	int selectionRow = 0;
	
	JScrollPane spLeft = new JScrollPane();
	JPanel treeBackgroundPanel;
    JLabel headText;
    JPanel jp;
    
    
    USSDHyperlinkListenter link = new USSDHyperlinkListenter();
	
	/**
	 * Initialize the contents of the panel.
	 */
	private void initPanel() {
		setLayout(new BorderLayout());
		helpSplitPane.setBorder(new LineBorder(ChangeColor.getColor (cb.getDefault_border()), 1, true));
		
		// Create a tree that allows one selection at a time.
		try {
			// createTree returns null rather than throwing when parsing fails, so this catch
			// covers only errors that are thrown, such as a missing file.
			contentTree_en = XMLTree.createTree(new FileInputStream(cfgPath_en));
		} catch (Exception e) {
			log.info("create tree from " + cfgPath_en + " failed...");
			contentTree_en = new JTree();
		}
		  
		try {
			contentTree_ru = XMLTree.createTree(new FileInputStream(cfgPath_ru));
		} catch (Exception e) {
			log.info("create tree from " + cfgPath_ru + " failed...");
			contentTree_ru = new JTree();
		}
		
		// A file name other than contents_en.xml, compared case-insensitively, selects the Russian
		// tree; the Russian pages also get a 15-pixel top margin.
		if ("contents_en.xml".equalsIgnoreCase(lb.getHelp_tree_file())) {
			contentTree = contentTree_en;
			edtPane.setBorder(new EmptyBorder(0, 15, 0, 15));
		} else {
			contentTree = contentTree_ru;
			edtPane.setBorder(new EmptyBorder(15, 15, 0, 15));
		}
		contentTree.setOpaque(false);
		contentTree_en.setOpaque(false);
		contentTree_ru.setOpaque(false);
				
		TreeNode vroot = (TreeNode) contentTree.getModel().getRoot();
		
		// contentTree is also one of the other two trees, so that tree gets two listeners; each
		// listener compares the event source with contentTree, so events from the hidden tree are
		// ignored, including after changePanelLanguage swaps the trees.
		contentTree.addTreeSelectionListener(createTreeSelectionListener());
		contentTree_en.addTreeSelectionListener(createTreeSelectionListener());
		contentTree_ru.addTreeSelectionListener(createTreeSelectionListener());
		
		spLeft.setFont(Tools.getFont11());
		
		JScrollBar horizontalBar = spLeft.getHorizontalScrollBar();
        JScrollBar verticalBar = spLeft.getVerticalScrollBar();
        horizontalBar.setUI(new VScrollBarUI());
        verticalBar.setUI(new HScrollBarUI());
        spLeft.setBorder(new EmptyBorder(0, 0, 0, 0));
        spLeft.setPreferredSize(new Dimension(260, 260));
        UITools.setScrollBarColor(
        		ChangeColor.getColor(CustomizeInit.getCustomizeBean().getTable_header_Background()),
        		spLeft);
        
        // Calls super first, then draws helpImage stretched to the panel's full size; the tree is
        // non-opaque, so the image shows through behind it.
        treeBackgroundPanel = new JPanel() {
			@Override
			protected void paintComponent(Graphics g) {
				super.paintComponent(g);
				try {
					g.drawImage(helpImage, 0, 0, this.getWidth(), this
							.getHeight(), null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
    	};
		// The colour and font are set only on the tree shown at startup; changePanelLanguage later
		// resets only the font.
		contentTree.setForeground(Tools.getColor58());
		contentTree.setOpaque(false);
		contentTree.setFont(Tools.getFont11());
		treeBackgroundPanel.setLayout(new BorderLayout());
		treeBackgroundPanel.add(contentTree, BorderLayout.CENTER);
		treeBackgroundPanel.setBorder(new EmptyBorder(5, 5, 2, 1));
        
        // Preferred, minimum and maximum sizes are all 260, which keeps the tree column at a fixed
        // width.
        treePanel.setPreferredSize(new Dimension(260, 260));
        treePanel.setMinimumSize(new Dimension(260, 260));
        treePanel.setMaximumSize(new Dimension(260, 260));
        spLeft.setViewportView(treeBackgroundPanel);
        
		treePanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		treePanel.setBorder(new EmptyBorder(2, 2, 2, 1));
		// The vertical gap of -2 lets the regions overlap by two pixels.
		treePanel.setLayout(new BorderLayout(0, -2));
				
		treePanel.add(spLeft, BorderLayout.CENTER);
		helpSplitPane.setLeftComponent(treePanel);
		// A weight of 0.0 gives any extra width to the right-hand content.
		helpSplitPane.setResizeWeight(0.0);
		helpSplitPane.setDividerSize(10);
		// A disabled split pane does not let the user drag the divider.
		helpSplitPane.setEnabled(false);
		helpSplitPane.setBorder(new EmptyBorder(0, 0, 0, 0));
		
		edtPane.setContentType("text/html");
		edtPane.setEditable(false);
		edtPane.setForeground(Tools.getColor58());
		edtPane.setBackground(Color.white);
		
		// Selecting row 0 fires the selection listener before the start page below is requested,
		// so the start page is the last one set on the viewer.
		contentTree.setSelectionRow(0);
		if ("contents_en.xml".equalsIgnoreCase(lb.getHelp_tree_file())) {
			// default page
			try {
				String strUrl = "";
				if(System.getProperty("os.name").equals("Mac OS X")){
					strUrl = "file:///" + XMLTool.getClassPath() + "/usermanual/usermanual_en/imageeng/right.html" ;
				}else{
					strUrl = "file:///" + XMLTool.getClassPath() + "/usermanual/usermanual_en_linux/imageeng/right.html" ;
				}
				edtPane.setPage(new URL(strUrl));
			} catch (Exception ee) {
				log.info("default page error...");
			}
		} else {
			// default page
			try {
				String strUrl = "";
				if(System.getProperty("os.name").equals("Mac OS X")){
					strUrl = "file:///" + XMLTool.getClassPath() + "/usermanual/usermanual_ru/imagerus/right.html" ;
				}else{
					strUrl = "file:///" + XMLTool.getClassPath() + "/usermanual/usermanual_ru_linux/imagerus/right.html" ;
				}
				edtPane.setPage(new URL(strUrl));
			} catch (Exception ee) {
				log.info("default page error...");
			}
		}
		
		edtPane.addHyperlinkListener(createHyperLinkListener());
		
		JScrollPane spContent = new JScrollPane(edtPane);
		spContent.setViewportView(edtPane);
		spContent.setBorder(new EmptyBorder(0, 0, 0, 0));
		
		JScrollBar contentHorizontalBar = spContent.getHorizontalScrollBar();
        JScrollBar contentVerticalBar = spContent.getVerticalScrollBar();
        contentHorizontalBar.setUI(new HScrollBarUI());
        contentVerticalBar.setUI(new VScrollBarUI());
        UITools.setScrollBarColor(
        		ChangeColor.getColor(CustomizeInit.getCustomizeBean().getTable_header_Background()),
        		spContent);
        
		contentPane.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		contentPane.setLayout(new BorderLayout());
		contentPane.add(spContent, BorderLayout.CENTER);
		helpSplitPane.setRightComponent(contentPane);
		helpSplitPane.setBackground(ChangeColor.getColor(cb.getPanel_border ()));
		
		// AppFrame.getInstance is called during construction, so the frame's singleton must be
		// reachable by then.
		AppFrame.getInstance().setSplitPaneDividerColor(helpSplitPane,
				ChangeColor.getColor(cb.getSplitPane_Background()));
		
		this.add(helpSplitPane);
	}
	
	/**
	 * change panel language when changed language
	 */
	public void changePanelLanguage() {
		// Reads the same static language bean, so the bean must already hold the new help tree
		// file when this runs.
		if ("contents_en.xml".equalsIgnoreCase(lb.getHelp_tree_file())) {
			// Removes whichever tree is shown now before contentTree is repointed; the order
			// matters because remove needs the old reference.
			treeBackgroundPanel.remove(contentTree);
			contentTree = null;
			contentTree = contentTree_en;
			
			treeBackgroundPanel.add(contentTree_en, BorderLayout.CENTER);
			// contentTree already points at the new tree here, so this selection fires the
			// listener for that tree.
			contentTree_en.setSelectionRow(0);
			
			// The root is hidden, so row 0 is the root's first child, and expanding it shows that
			// child's entries.
			contentTree_en.expandRow(0);
			
			// Resetting the viewport makes the scroll pane show the replaced tree.
			spLeft.setViewportView(treeBackgroundPanel);
			
			try {
				String strUrl = "";
				if(System.getProperty("os.name").equals("Mac OS X")){
					strUrl = "file:///" + XMLTool.getClassPath() + "/usermanual/usermanual_en/imageeng/right.html" ;
				}else{
					strUrl = "file:///" + XMLTool.getClassPath() + "/usermanual/usermanual_en_linux/imageeng/right.html" ;
				}
				edtPane.setBorder(new EmptyBorder(0, 15, 0, 15));
				edtPane.setPage(new URL(strUrl));
				// updateUI reinstalls the viewer's look and feel after the border change.
				edtPane.updateUI();
			} catch (Exception ee) {
				log.info("default page error...");
			}
		} else {
			treeBackgroundPanel.remove(contentTree);
			contentTree = null;
			contentTree = contentTree_ru;
			
			treeBackgroundPanel.add(contentTree_ru, BorderLayout.CENTER);
			contentTree_ru.setSelectionRow(0);
			
			contentTree_ru.expandRow(0);
			
			spLeft.setViewportView(treeBackgroundPanel);
			
			// default page
			try {
				String strUrl = "";
				if(System.getProperty("os.name").equals("Mac OS X")){
					strUrl = "file:///" + XMLTool.getClassPath() + "/usermanual/usermanual_ru/imagerus/right.html" ;
				}else{
					strUrl = "file:///" + XMLTool.getClassPath() + "/usermanual/usermanual_ru_linux/imagerus/right.html" ;
				}
				edtPane.setBorder(new EmptyBorder(15, 15, 0, 15));
				edtPane.setPage(new URL(strUrl));
				edtPane.updateUI();
			} catch (Exception ee) {
				log.info("default page error...");
			}
		}
		
		contentTree.setFont(Tools.getFont11());
	}
	
	
	/**
	 * Expands or collapses the given path; children are only walked while depth is 1.
	 * @param tree
	 * @param parent
	 * @param expand
	 */
	public void expandAll(JTree tree, TreePath parent, boolean expand) {
		// depth is incremented for each child visited and never decremented, so only the first
		// call walks children. For example, starting at depth 1 with a parent that has children A
		// and B: A raises depth to 2 and is expanded without descent, B raises it to 3 and is
		// expanded the same way, and then the parent is expanded. Later calls find depth above 1
		// and expand or collapse only the given path.
		TreeNode node = (TreeNode) parent.getLastPathComponent();
		// getChildCount is never negative, so only the depth test decides whether the loop runs.
		if (node.getChildCount() >= 0 && depth == 1) {
			for (Enumeration e = node.children(); e.hasMoreElements();) {
				TreeNode n = (TreeNode) e.nextElement();
				TreePath path = parent.pathByAddingChild(n);
				depth++;
				expandAll(tree, path, expand);
			}
		}
		if (expand) {
			tree.expandPath(parent);
		} else {
			tree.collapsePath(parent);
		}// end else
	}
	
	/**
	 * create tree selection listener
	 * @return
	 */
	public TreeSelectionListener createTreeSelectionListener() {
		TreeSelectionListener treeSelLis = new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				// Only the tree currently held in contentTree loads pages.
				if (contentTree == e.getSource()) {
					try {
						// A cleared selection, as after a followed link, yields null here, which
						// ends in the catch block below.
						DefaultMutableTreeNode selectionNode = (DefaultMutableTreeNode) contentTree
								.getLastSelectedPathComponent();
						Object selObj;
						selObj = selectionNode.getUserObject();
						// Only nodes built from the contents XML carry an XMLTreeNode; other user
						// objects load nothing.
						if (selObj instanceof XMLTreeNode) {
							XMLTreeNode tn = (XMLTreeNode) selObj;
							String url = tn.getUrl();
							String strUrl;
							if ("contents_en.xml".equalsIgnoreCase(CustomizeInit
									.getLanguageBean().getHelp_tree_file())) {
								strUrl = "file:///" + usermanualDir_en + url;
							} else {
								strUrl = "file:///" + usermanualDir_ru+ url;
							}
							edtPane.setPage(new URL(strUrl));
						}
					} catch (Exception ee) {
						log.info("default page error...");
					}
				}

			}
		};
		return treeSelLis;
	}
	
	/**
	 * hyper link listener
	 * @return
	 */
	public HyperlinkListener createHyperLinkListener() {
		HyperlinkListener linkLis = new HyperlinkListener() {
			public void hyperlinkUpdate(HyperlinkEvent e) {
				// Only clicks count; hover enter and exit events are ignored.
				if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
					// Links aimed at a frame are handed to the HTML document so that only the
					// target frame changes.
					if (e instanceof HTMLFrameHyperlinkEvent) {
						((HTMLDocument) edtPane.getDocument())
								.processHTMLFrameHyperlinkEvent((HTMLFrameHyperlinkEvent) e);
					} else {
						try {
							// The prefix check matches both http and https links, which go to
							// link.showInBrowser; every other URL, such as a file link, replaces
							// the viewer page.
							if (e.getURL().toString().startsWith("http")) {
								link.showInBrowser(e.getURL().toString());
							} else {
								edtPane.setPage(e.getURL());
							}
							// Clears the tree highlight for a page reached by a link, which also
							// lets the same node be selected again to reload its page.
							contentTree.setSelectionPath(null);
						} catch (IOException ioe) {
							System.out.println("IOE: " + ioe);
						}
					}
				}
			}

		};
		return linkLis;
	}
	
    
	/**
	 * Builds a header strip showing the flex picture and the help title from the language bean.
	 * ImagePanel sizes itself to the image height, but that height is then overridden to 33. Any
	 * exception is printed and null is returned. The jp and headText fields end up pointing at the
	 * last header built.
	 */
	public ImagePanel createHeadPanel() {
        ImagePanel headPanel = null;
        try {
            headPanel = new ImagePanel(new ImageIcon(imgPath + cb.getFlex_pic()).getImage());
            headPanel.setLayout(new BorderLayout());
            headPanel.setPreferredSize(new Dimension(260,33));
            JButton btnUpDown = new JButton();
            btnUpDown.setBorderPainted(false);
            btnUpDown.setFocusPainted(false);
            ImageIcon img = new ImageIcon(imgPath + cb.getFlex_arrow_up_icon());
            btnUpDown.setIcon(img);
            btnUpDown.setOpaque(false);
            btnUpDown.setPreferredSize(new Dimension(25, 25));
            jp = new JPanel();
            jp.setBorder(new EmptyBorder(3, 15, 3, 10));
            jp.setOpaque(false);
            headText = new JLabel(lb.getHelp_0());
            headText.setForeground(Color.WHITE);
            headText.setOpaque(false);
            jp.add(headText);
            headPanel.add(jp, BorderLayout.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return headPanel;
    }

}
