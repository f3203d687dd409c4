package com.huawei.mobilePartner.common.util;

import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import org.jdom.xpath.XPath;

public class XMLTool {

	private static LogConfig log = Log.getLog(XMLTool.class);

	/**
	 * Parsed document that every query and update works on; each successful buildFile or
	 * buildByByteArray call replaces it, and it stays null until one of them succeeds.
	 */
	private  Document oDoc = null;

	/**
	 * Static, so one value governs path resolution for all instances: true means paths are used as
	 * given, false means they are appended to the working directory. The XMLTool(String, boolean)
	 * constructor and setImportExport both overwrite it.
	 */
	private static boolean isImportExport = false;

	/**
	 * Set to true by createXML1 and createXML(String, String) only when they had to create the
	 * file, so after construction callers can tell whether the document was freshly made.
	 */
	private  boolean createFlag = false;

	/**
	 * Encoding written into the XML declaration by the formatted writers createXML, createXML1 and
	 * setXmlFile; write and createNewFiel use the outputter's default format instead.
	 */
	private  String charSet ="UTF-8";

	/**
	 * Resolved path of the backing file; saveFile builds its temp path from this value, so it must
	 * be set before any save.
	 */
	public String filePath = null;

	public static Object readSMSLock = new Object();

	public static  boolean updateFileFlag = true;

	/**
	 * getXmlTool hands this out when it is set and otherwise returns a new XMLTool with no
	 * document loaded.
	 */
	private static XMLTool xmlComm = null;

	/**
	 * 静态方法获得本实例.
	 */
	public static XMLTool getXmlTool() {

		if (xmlComm == null) {
			return new XMLTool();
		}
		return xmlComm;
	}

	/**
	 *缺省的构造方法
	 */
	public XMLTool() {

	}
	

	/**
	 * 根据文件名构造方法
	 * 
	 */
	public XMLTool(String filePath) throws Exception {
		String path = null;
		try {
			// With isImportExport true the caller's path is used unchanged; otherwise it is
			// appended to the working directory and passed through TextUtil.replaceStr1 twice,
			// with backslash-slash and then a lone backslash as the targets and a slash as the
			// replacement.
			if (isImportExport) {
				this.filePath = filePath;
			} else {
				path = getClassPath() + "/" + filePath;
				path = TextUtil.replaceStr1(path, "\\/", "/");
				path = TextUtil.replaceStr1(path, "\\", "/");
				this.filePath = path;
			}
			
			// renameFile must run before parsing: if only the temp copy exists, for example after
			// saveFile deleted the main file but had not yet renamed the temp one, it is given the
			// real name so buildFile finds it.
			renameFile(this.filePath);
			// This overload only parses; a missing or malformed file makes buildFile throw, and
			// the constructor rethrows a plain Exception carrying the original message, so the
			// cause's type is not kept.
			buildFile(this.filePath);

		} catch (Exception ex) {
			log.info(ex.toString());
			throw new Exception(ex.toString());
		} finally {
			path = null;
		}
	}

	/**
	 * 构造方法,如果文件不存在根据根节点名称创建文件
	 * 
	 * 
	 */
	public XMLTool(String filePath, String rootName) throws Exception {
		String path = null;
		try {
			if (isImportExport) {
				this.filePath = filePath;
			} else {
				// Same path resolution as the single-path constructor; the extra rootName lets
				// buildFile create an empty document with that root when the file does not exist
				// yet.
				path = getClassPath() + "/" + filePath;
				path = TextUtil.replaceStr1(path, "\\/", "/");
				path = TextUtil.replaceStr1(path, "\\", "/");
				this.filePath = path;
			}
			 
			renameFile(this.filePath);
			// This buildFile overload logs parse failures instead of throwing, so construction can
			// complete with oDoc still null.
			buildFile(this.filePath, rootName);

		} catch (Exception ex) {
			log.info(ex.toString());
			throw new Exception(ex.toString());
		} finally {
			path = null;
		}
	}

	/**
	 * 构造方法,如果文件不存在创建，根节点名称,和根节点属性 SimNameBoot "Name" ...
	 * 
	 * 
	 */
	public XMLTool(String filePath, String rootName,
			String[] propertiesName, String[] propertiesValue) throws Exception {
		String path = null;
		try {
			// Resolves the path like the other constructors; if the file is missing, createXML1
			// writes a root element carrying the given attributes before parsing.
			if (isImportExport) {
				this.filePath = filePath;
			} else {
				path = getClassPath() + "/" + filePath;
				path = TextUtil.replaceStr1(path, "\\/", "/");
				path = TextUtil.replaceStr1(path, "\\", "/");
				this.filePath = path;
			}
			renameFile(this.filePath);
			// Parse failures are logged by this overload and not thrown, so check later results
			// rather than relying on an exception from the constructor.
			buildFile(this.filePath, rootName, propertiesName,
					propertiesValue);

		} catch (Exception ex) {
			log.info(ex.toString());
			throw new Exception(ex.toString());
		} finally {
			path = null;
		}
	}

	/**
	 * 根据文件名构造方法
	 * 
	 */
	public XMLTool(String filePath, boolean isTrue) throws Exception {
		String path = null;
		// Setting the static flag here changes path handling for every XMLTool created afterwards,
		// not just this one.
		XMLTool.isImportExport = isTrue;
		try {

			if (isImportExport) {
				this.filePath = filePath;
			} else {
				path = getClassPath() + "/" + filePath;
				path = TextUtil.replaceStr1(path, "\\/", "/");
				path = TextUtil.replaceStr1(path, "\\", "/");
				this.filePath = path;
			}
			
			renameFile(this.filePath);
			buildFile(this.filePath);

		} catch (Exception ex) {
			log.info(ex.toString());
			throw new Exception(ex.toString());
		} finally {
			path = null;
		}
	}

	/**
	 * 创建方法
	 */

	public boolean createXML(String pathFilename, String rootName, String[] strPropertiesName, String[] strPropertiesValue) throws Exception {
		boolean flag = true;
		String path = null;
		FileOutputStream fileOutput = null;
		try{
		// filePath is updated to the resolved path before writing, even if the write later fails.
		// The new file holds only the root and its attributes and replaces any existing file; oDoc
		// is not touched, so the document in memory is unchanged.
		if (isImportExport) {
			this.filePath = pathFilename;
		} else {
			path = getClassPath() + "/" + pathFilename;
			path = TextUtil.replaceStr1(path, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");
			this.filePath = path;
		}
		Element root = new Element(rootName);
		// Names and values are paired by index, so the values array must be at least as long as
		// the names; a null value becomes an empty attribute. A shorter values array throws and is
		// reported as false.
		for (int i = 0; i < strPropertiesName.length; i++) {
			root.setAttribute(strPropertiesName[i],
					strPropertiesValue[i] == null ? "" : strPropertiesValue[i]);
		}
		Document doc = new Document(root);
		// Compact format with a four-space indent and the configured charSet is the same layout
		// setXmlFile uses for saves.
		Format format = Format.getCompactFormat();
		format.setEncoding(charSet);
		format.setIndent("    ");
		XMLOutputter XMLOut = new XMLOutputter(format);
		
			fileOutput = new FileOutputStream(new File(this.filePath));
			XMLOut.output(doc, fileOutput);
		} catch (Exception e) {
			flag = false;
			log.info(e.toString());
		}finally{
			if(fileOutput != null){
				try {
					fileOutput.close();
				} catch (IOException e) {
					log.info("Close FileOutputStream error");
				}
				}
		}
		return flag;
	}
	/**
	 * 创建方法
	 */

	private boolean createXML1(String path, String rootName, String[] strPropertiesName, String[] strPropertiesValue) throws Exception {
		boolean flag = true;
		Format format = null;
		Document doc = null;
		XMLOutputter XMLOut = null;
		FileOutputStream fileOutput = null;
		
		try{
		File file = new File(path);
		// Only writes when the file is absent, so an existing file and its content are kept;
		// createFlag records that a new file was made.
		if(!file.exists()) {
			this.createFlag = true;
		Element root = new Element(rootName);
		for (int i = 0; i < strPropertiesName.length; i++) {
			root.setAttribute(strPropertiesName[i],
					strPropertiesValue[i] == null ? "" : strPropertiesValue[i]);
		}
		doc = new Document(root);
			format = Format.getCompactFormat();
			format.setEncoding(charSet);
			format.setIndent("    ");
			XMLOut = new XMLOutputter(format);
		
			fileOutput = new FileOutputStream(new File(path));
			XMLOut.output(doc, fileOutput);
		}
		} catch (Exception e) {
			flag = false;
			log.info("[create xml error ]" + " failure: " + e.toString());
		}finally{
			path = null;
			format = null;
			XMLOut = null;
			if(fileOutput != null){
				try {
					fileOutput.close();
				} catch (IOException e) {
					log.info("Close FileOutputStream error");
				}
				}
		}
		return flag;
	}

	/**
	 * 创建方法
	 */

	private boolean createXML(String path, String rootName) throws Exception {
		boolean flag = true;
		Document doc = null ;
		Element root = null ;
		XMLOutputter XMLOut = null;
		FileOutputStream fileOutput = null;
		try{
		File file = new File(path);
		// Same create-if-absent rule as createXML1, but with a bare root element and no
		// attributes.
		if(!file.exists()) {
			this.createFlag = true;
		root = new Element(rootName);
		
		doc = new Document(root);
		Format format = Format.getCompactFormat();
		format.setEncoding(charSet);
		format.setIndent("    ");
		XMLOut = new XMLOutputter(format);	
			fileOutput = new FileOutputStream(new File(path));
			XMLOut.output(doc, fileOutput);
		}
		} catch (Exception e) {
			flag = false;
			log.info("[create xml error ]" + " failure: " + e.toString());
		}finally{
			path = null;
			doc = null;
			root = null;
			XMLOut = null;
			if(fileOutput != null){
				// Unlike the other writers, a failure while closing here is not caught and leaves
				// the method as an IOException.
				fileOutput.close();
			}
		}
		
		return flag;
	}

	/**
	 * 创建不加载外部实体和外部DTD的SAXBuilder
	 */
	private static SAXBuilder newSAXBuilder() {
		// External general and parameter entities and the loading of external DTDs are switched
		// off on every parser this class builds, so references in a document to outside entities
		// or DTD files are not fetched while parsing.
		SAXBuilder builder = new SAXBuilder();
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		return builder;
	}

	/**
	 * 获得项目路径
	 */
	public static String getClassPath() {
		// Returns the JVM working directory from the user.dir property, or an empty string if
		// reading it throws; every path not in import/export mode is built on it.
		String path = "";
		try {
			path = System.getProperty("user.dir");
		} catch (Exception ex) {
			log.info(ex.toString());
		}
		return path;

	}


	/**
	 * 根据xml文件名构造Document
	 */

	public Document buildFile(String filePath, String rootName) {
		SAXBuilder builder = newSAXBuilder();

		FileInputStream fileInput = null;
		try {
			
			// Creation goes to this.filePath while reading uses the argument; the constructors
			// pass the same value to both, and other callers must do likewise or the file read may
			// not be the one created.
			createXML(this.filePath, rootName);
			fileInput = new FileInputStream(new File(filePath));
			// A successful parse replaces oDoc; on failure the error is only logged and the
			// previous oDoc, possibly null, is returned.
			oDoc = builder.build(fileInput);
			if (oDoc == null) {
				throw new Exception("read xml file error :["
						+ filePath + "]");
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
			log.info("[read xml file error]" + " failure: " + ex.toString());
		} finally {
			if (fileInput != null) {
				try {
					fileInput.close();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			builder = null;
		}
		return oDoc;
	}

	/**
	 * 根据xml文件名构造Document
	 */

	public Document buildFile(String filePath, String rootName,
			String[] propertiesName, String[] propertiesValue) {
		SAXBuilder builder = null;

		FileInputStream fileInput = null;
		try {
			builder = newSAXBuilder();
			// createXML1 adds the root attributes only when the file is new; an existing file is
			// parsed as it is.
			createXML1(this.filePath, rootName, propertiesName,
					propertiesValue);
			fileInput = new FileInputStream(new File(filePath));
			oDoc = builder.build(fileInput);
			if (oDoc == null) {
				throw new Exception("read xml file error :["
						+ filePath + "]");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			log.info("[read xml file error]" + " failure: " + ex.toString());
		} finally {
			if (fileInput != null) {
				try {
					fileInput.close();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			builder = null;

		}
		return oDoc;
	}

	/**
	 * 根据xml文件名构造Document
	 */

	public Document buildFile(String filePath) throws Exception {
		SAXBuilder builder = null;
		builder = newSAXBuilder();
		FileInputStream fileInput = null;
		try {
			fileInput = new FileInputStream(new File(filePath));
			// This overload propagates failure: any open or parse error is logged and rethrown as
			// a generic Exception, and oDoc keeps its old value.
			oDoc = builder.build(fileInput);
			if (oDoc == null) {
				throw new Exception("read xml file error :["
						+ filePath + "]");
			}
		} catch (Exception ex) {
			log.info("[read xml file error]" + " failure: " + ex.toString());
			throw new Exception("read xml file error");
		} finally {
			if (fileInput != null) {
				try {
					fileInput.close();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			builder = null;
		}
		return oDoc;
	}

	/**
	 * 创建xml的节点和节点属性，并赋值
	 */
	public synchronized  boolean createNodePropertiesValue(String strNodeNamePathPath, String strPropertiesName,
			String strPropertiesValue) {
		Element elementnew = null;

		boolean flag = true;

		String[] as = null;
		try {
			as = parsePropertyName(strNodeNamePathPath);

			// parsePropertyName drops the leading root segment, so with a root named config the
			// path config/sms/item yields [sms, item]; a path naming only the root gives an empty
			// array, and nothing is added before the save.
			Element element = oDoc.getRootElement();

			// Intermediate segments reuse the first existing child of that name or create it; the
			// last segment is always appended as a new element with the one attribute, so repeated
			// calls add siblings rather than updating one node.
			for (int iLoop = 0; iLoop < as.length; iLoop++) {

				if (iLoop == as.length - 1) {
					elementnew = new Element(as[iLoop]);

					elementnew.setAttribute(strPropertiesName,
							strPropertiesValue == null ? ""
									: strPropertiesValue);
                    element.addContent(elementnew);
				} else {
					if (element.getChild(as[iLoop]) == null) {
                        element.addContent(new Element(as[iLoop]));
					}

					element = element.getChild(as[iLoop]);

				}
			}
             // The return value comes from saveFile, so false can mean the node was added in
             // memory but the file was not replaced.
             flag = saveFile();
		} catch (Exception e) {
			flag = false;
			log.info("[create xml node error] createNodePropertiesValue "
					+ "node path: " + strNodeNamePathPath + "  node name: " +strPropertiesName + "  node value: " + strPropertiesValue
					+ " failure: " + e.toString());
		} finally {
			elementnew = null;		
			as = null;
		}
		return flag;
	}

	/**
	 * 修改节点属性及属性值
	 * 
	 */
	public synchronized  boolean updateNodePropertiesValue(String strNodeNamePathPath, String strPropertiesName,
			String strPropertiesValue) throws Exception {
		boolean flag = true;
		Element element = null;
		XPath elementPath = null;
		List elementNames = null;
		try {
			List list0 = null;
			String atttvalue = "";
			// Every element matched by the XPath expression is examined; a match that lacks the
			// attribute is left alone, so this only changes attributes that already exist and
			// never adds new ones.
			elementPath = XPath.newInstance(strNodeNamePathPath);
			elementNames = elementPath.selectNodes(oDoc);
			Iterator i = elementNames.iterator();
			while (i.hasNext()) {

				boolean isAttr = false;
				element = (Element) i.next();
				// 获得该节点的节点属性信息
				list0 = element.getAttributes();
				for (int j = 0; j < list0.size(); j++) {
					// The attribute name is cut out of the attribute's string form with
					// TextUtil.rLeft and rRight, then compared ignoring case; setAttribute then
					// writes under the caller's spelling of the name.
					atttvalue = list0.get(j).toString();
					atttvalue = TextUtil.rLeft(atttvalue, "=");
					atttvalue = TextUtil.rRight(atttvalue,":").trim();
					if (atttvalue.equalsIgnoreCase(strPropertiesName)) {
						isAttr = true;
						break;
					}
				}

				if (isAttr) {
					element.setAttribute(strPropertiesName,
							strPropertiesValue == null ? ""
									: strPropertiesValue);
				}
			}
			flag =saveFile();
		} catch (Exception e) {
			flag = false;
			log.info("[update node properties error] node  path: "
					+ strNodeNamePathPath + " properties name: " + strPropertiesName + " failure: " + e.toString());
			// Failures here are rethrown after logging, so a caller sees an exception rather than
			// a false result.
			throw new Exception(e.toString());
		} finally {	
			elementPath = null;
			elementNames = null;
		}

		return flag;

	}
    
	/**
	 * 修改节点 Text值
	 * 
	 */
	public synchronized  boolean updateNodeTextValue(String strNodeNamePathPath, String strTextValue)
			throws Exception {
		boolean flag = true;
		Element element = null;
		XPath elementPath = null;
		List elementNames = null;
		try {
			// Replaces the text of every matched element but does not call saveFile, so the change
			// lives only in oDoc until saveFile or write runs. An expression that matches nothing
			// leaves the document as it was and still returns true.
			elementPath = XPath.newInstance(strNodeNamePathPath);
			elementNames = elementPath.selectNodes(oDoc);
			Iterator i = elementNames.iterator();
			while (i.hasNext()) {
				element = (Element) i.next();
				element.setText(strTextValue);
			}
			
		} catch (Exception e) {
			flag = false;
			log.info("[update node text error] node  path: "
					+ strNodeNamePathPath + " text value: " + strTextValue + " failure: " + e.toString());
			throw new Exception(e.toString());
		} finally {
			elementPath = null;
			elementNames = null;
		}
		return flag;
	}
	/**
	 * 修改节点属性及属性值 只修改内存的子节点 而不写入到文件
	 * 
	 */
	public synchronized boolean updateNodePropertiesValueToDoc(String strNodeNamePathPath,
			String strPropertiesName, String strPropertiesValue)
			throws Exception {
		boolean flag = true;
		List elementNames = null;
		XPath elementPath = null;
		Element element = null;
		
		try {
			List list0 = null;
			String atttvalue = "";
			// Same existing-attribute-only rule as updateNodePropertiesValue, but nothing is
			// saved, so several edits can be batched before one saveFile.
			elementPath = XPath.newInstance(strNodeNamePathPath);
			elementNames = elementPath.selectNodes(oDoc);
			Iterator i = elementNames.iterator();
			while (i.hasNext()) {

				boolean isAttr = false;
				element = (Element) i.next();
				// 获得该节点的节点属性信息
				list0 = element.getAttributes();
				for (int j = 0; j < list0.size(); j++) {
					atttvalue = list0.get(j).toString();
					// Here the name is extracted with TextUtil.rLeftXMLTool rather than rLeft
					// before the case-insensitive comparison.
					atttvalue = TextUtil.rLeftXMLTool(
							atttvalue, "=");
					atttvalue = TextUtil.rRight(atttvalue, ":").trim();
					if (atttvalue.equalsIgnoreCase(strPropertiesName)) {
						isAttr = true;
						break;
					}
				}

				if (isAttr) {
					
					
					element.setAttribute(strPropertiesName,
							strPropertiesValue == null ? ""
									: strPropertiesValue);
				}
			}
			
		} catch (Exception e) {
			flag = false;
			log.info("[update node properties error] node  path: "
					+ strNodeNamePathPath + " properties name: " + strPropertiesName + " failure: " + e.toString());
			throw new Exception(e.toString());
		} finally {		
			elementNames = null;
			elementPath = null;
			element = null;
		}

		return flag;

	}
    
	public synchronized  boolean updateGroupPropsValueForTelBook(String strNodeNamePathPath, String sselectionNode,
			String strPropertiesName, String strPropertiesValue)
			throws Exception {
		boolean flag = true;
		XPath elementPath = null;
		List elementNames = null;
		Element element = null;
		try {
			List list0 = null;
			String atttvalue = "";
			// Behaves like updateNodePropertiesValue: matched elements get the value only for an
			// attribute they already have, and the whole document is saved afterwards.
			elementPath = XPath.newInstance(strNodeNamePathPath);
			elementNames = elementPath.selectNodes(oDoc);
			Iterator i = elementNames.iterator();
			while (i.hasNext()) {

				boolean isAttr = false;
				element = (Element) i.next();
				// 获得该节点的节点属性信息
				list0 = element.getAttributes();
				for (int j = 0; j < list0.size(); j++) {
					atttvalue = list0.get(j).toString();
					atttvalue = TextUtil.rLeft(atttvalue, "=");
					atttvalue = TextUtil.rRight(atttvalue,":").trim();
					if (atttvalue.equalsIgnoreCase(strPropertiesName)) {
						isAttr = true;
						break;
					}
				}

				if (isAttr) {
					element.setAttribute(strPropertiesName,
							strPropertiesValue == null ? ""
									: strPropertiesValue);
				}

			}
			flag = saveFile();
		} catch (Exception e) {
			flag = false;
			log.info("[update node properties error] node  path: "
					+ strNodeNamePathPath + " properties name: " + strPropertiesName + " failure: " + e.toString());
			throw new Exception(e.toString());
		} finally {
			elementNames = null;
			elementPath = null;
			elementNames = null;
		}

		return flag;

	}

	/**
	 * 根据Xpath 自动创建节点 如果有节点则增加属性
	 */
	public synchronized boolean createOrUpdateChildNodeMultiProValByXpath(String strQueryPath,
			String strCreateNodePath, String[] strPropertiesName, String[] strPropertiesValue) {
		Element element = null;
		List elementNames = null;
		XPath elementPath = null;
		boolean flag = true;
		try {
			// Names and values are checked for equal length only when both arrays are given; with
			// either one null, matched nodes receive no attributes and only the save runs.
			if(strPropertiesName != null && strPropertiesValue != null) {
			boolean status = checkLength(strPropertiesName, strPropertiesValue);
			if (!status) {
				log.info("properties name  not matching properties value");
				return false;
			}
			}
			elementPath = XPath.newInstance(strQueryPath);
			elementNames = elementPath.selectNodes(oDoc);
			// When the query matches, attributes are set on every match, overwriting same-named
			// ones; when it matches nothing, the element path in strCreateNodePath is built or
			// reused through createSingleNodeMultiPropertiesValue and given the attributes there.
			if (elementNames == null || elementNames.size() != 0) {
				Iterator i = elementNames.iterator();
				while (i.hasNext()) {
					element = (Element) i.next();
						if(strPropertiesName != null && strPropertiesValue != null) {
					for (int m = 0; m < strPropertiesName.length; m++) {
						element.setAttribute(strPropertiesName[m],
								strPropertiesValue[m] == null ? ""
										: strPropertiesValue[m]);
					}
						}
				}
			} else {
				log.info("no search node");
				this.createSingleNodeMultiPropertiesValue(strCreateNodePath,strPropertiesName,strPropertiesValue);
			}

			// In the no-match branch createSingleNodeMultiPropertiesValue has already saved, so
			// that case writes the file twice; the result returned is this last save.
			flag = saveFile();

		} catch (Exception e) {
			flag = false;
			log.info("[create  child node and add properties name and properties value error] "
				             + " node  path: " + strQueryPath
							+ "/ "
							+ " failure: "
							+ e.toString());
		} finally {
			elementNames = null;
			elementPath = null;
			elementNames = null;

		}
		return flag;
	}

	/**
	 * 读取字节点的属性值
	 */

	public String getNodePropertiesValue(String strNodeNamePathPath,
			String strPropertiesName) {
		Element element = null;
		String value = "";
		XPath elementPath = null;
		List elementNames = null;
		try {
			// Only the first match is read. With no match, or a match without the attribute, the
			// resulting exception is logged and the initial empty string is returned, so an empty
			// result does not distinguish a missing attribute from an empty one.
			elementPath = XPath.newInstance(strNodeNamePathPath);
			elementNames = elementPath.selectNodes(oDoc);
			Iterator i = elementNames.iterator();
			if (i.hasNext()) {
				element = (Element) i.next();
			}
			value = Tools.checkNull(element.getAttribute(strPropertiesName)
					.getValue());
		} catch (Exception e) {
			log.info("[read node properties value error] "
					+ " path: " + strNodeNamePathPath
					+ "  name: "
					+ strPropertiesName
					+ "   \tplease check node whether or not property "
					+ " failure: " + e.toString());

		} finally {
			elementNames = null;
			elementPath = null;
			elementNames = null;

		}
		return value;
	}

	/**
	 * 根据xpath查找节点个数
	 */
	public int queryNodeCountByXpath(String xpath) {
		int j = 0;
		XPath elementPath = null;
		try {
			// An invalid expression is logged and counted as zero, so 0 covers both no matches and
			// a bad query.
			elementPath = XPath.newInstance(xpath);

			List elementNames = elementPath.selectNodes(oDoc);

		    if(elementNames != null) 
		    	j =elementNames.size();
			
		} catch (Exception e) {
			j = 0;
			log.info("[queryNodeCountByXpath]  path: " + xpath + "failure: "
					+ e.toString());
		} finally {
			elementPath = null;

		}
		return j;
	}


	/**
	 * 根据阶节点名称 
	 * 创建节点的多个节点属性及属性值
	 * 只能创建一个节点,不创建子节点
	 * 
	 */

	public synchronized  boolean createNodeMultiPropertiesValue(
			String strNodeNamePathPath, String[] strPropertiesName,
			String[] strPropertiesValue) {
		boolean flag = false;
		String[] as = null;
		Element element = null;
		try {
			// A name/value length mismatch is rejected before any change; null arrays throw inside
			// checkLength and end as false through the catch.
			boolean status = checkLength(strPropertiesName,
					strPropertiesValue);
			if (!status) {
				log.info("properties name  not matching properties value");
				return false;
			}
			as = parsePropertyName(strNodeNamePathPath);
			element = oDoc.getRootElement();
			Element elementnew = null;
			// Only the last path segment is always new; earlier segments reuse the first child
			// with that name, so two calls with config/a/b give one a element holding two b
			// elements.
			for (int iLoop = 0; iLoop < as.length; iLoop++) {
				if (iLoop == as.length - 1) {
					elementnew = new Element(as[iLoop]);
					for (int i = 0; i < strPropertiesName.length; i++) {
						elementnew.setAttribute(
								strPropertiesName[i],
								strPropertiesValue[i] == null ? ""
										: strPropertiesValue[i]);
					}
					element.addContent(elementnew);
				} else {
					if (element.getChild(as[iLoop]) == null) {
						element.addContent(new Element(as[iLoop]));
					}

					element = element.getChild(as[iLoop]);
				}
			}
			flag = saveFile();
			
		} catch (Exception e) {
			flag = false;
			log.info("create child node and add property value error] "
					+ "node path: " + strNodeNamePathPath
					+ " failure: " + e.toString());
		} finally {
			as = null;
			element = null;
		}

		return flag;
	}
	
	
	/**
	 * 根据阶节点名称 
	 * 创建节点的多个节点属性及属性值
	 * 只能创建一个节点,不创建子节点
	 * 只修改DOCUMENT 没有写入到文件中
	 * 
	 */

	public synchronized boolean createNodePropertiesValueToDoc(
			String strNodeNamePathPath, String[] strPropertiesName,
			String[] strPropertiesValue) {
		boolean flag = false;
		String[] as = null;
		Element element = null;
		try {
			// Builds the node exactly as createNodeMultiPropertiesValue does but skips saveFile;
			// true means only that oDoc was changed.
			boolean status = checkLength(strPropertiesName,
					strPropertiesValue);
			if (!status) {
				log.info("properties name  not matching properties value");
				return false;
			}
			as = parsePropertyName(strNodeNamePathPath);
			element = oDoc.getRootElement();
			Element elementnew = null;
			for (int iLoop = 0; iLoop < as.length; iLoop++) {
				if (iLoop == as.length - 1) {
					elementnew = new Element(as[iLoop]);
					for (int i = 0; i < strPropertiesName.length; i++) {
						elementnew.setAttribute(
								strPropertiesName[i],
								strPropertiesValue[i] == null ? ""
										: strPropertiesValue[i]);
					}
					element.addContent(elementnew);
				} else {
					if (element.getChild(as[iLoop]) == null) {
						element.addContent(new Element(as[iLoop]));
					}

					element = element.getChild(as[iLoop]);
				}
			}
			flag = true;
			
		} catch (Exception e) {
			flag = false;
			log.info("create child node and add property value error] "
					+ "node path: " + strNodeNamePathPath
					+ " failure: " + e.toString());
		} finally {
			as = null;
			element = null;
		}

		return flag;
	}

	/**
	 * 根据阶节点名称 
	 * 创建节点的多个节点属性及属性值
	 * 如何第一级节点存在，创建子节点
	 * 
	 */

	public synchronized  boolean createSingleNodeMultiPropertiesValue(
			String strNodeNamePathPath, String[] strPropertiesName,
			String[] strPropertiesValue) {
		boolean flag = true;
		String[] as = null;
		Element element = null;
		try {
			as = parsePropertyName(strNodeNamePathPath);
			element = oDoc.getRootElement();
			// Every segment, the last one included, reuses an existing first child or creates it,
			// so repeating a call with the same path updates one element instead of adding
			// siblings; config/a/b twice leaves a single b.
			for (int iLoop = 0; iLoop < as.length; iLoop++) {
					if (element.getChild(as[iLoop]) == null) {
						element.addContent(new Element(as[iLoop]));
					}
					element = element.getChild(as[iLoop]);
				}
			// A null names array throws here and the call returns false; values must be at least
			// as long as names, because lengths are not compared first in this method.
			for (int i = 0; i < strPropertiesName.length; i++) {
				element.setAttribute(
						strPropertiesName[i],
						strPropertiesValue[i] == null ? ""
								: strPropertiesValue[i]);
			}
			flag = saveFile();
		} catch (Exception e) {
			flag = false;
			log.info("create node property value error  "
					+ "node path: " + strNodeNamePathPath );
		} finally {
			as = null;
			element = null;
		}

		return flag;

	}

	/**
	 * 根据Xpath 查找的节点个数创建子节点及节点属性和值
	 * 
	 */
	public synchronized boolean createChildNodeMultiPropertiesValueByXpath(
			String strQueryPath, String strCreateNodeName,
			String[] strPropertiesName, String[] strPropertiesValue) {
		Element element = null;
		Element elementnew = null;
		XPath elementPath = null;
		boolean flag = true;
		List elementNames =null;
		try {
			if(strPropertiesName != null && strPropertiesValue != null) {
			boolean status = checkLength(strPropertiesName,
					strPropertiesValue);
			if (!status) {
				log.info("properties name  not matching properties value");
				return false;
			}
			}
			elementPath = XPath.newInstance(strQueryPath);
			elementNames = elementPath.selectNodes(oDoc);

			// No match is only logged; the loop then adds nothing and the unchanged document is
			// still saved.
			if (elementNames != null && elementNames.size() == 0) {
				log.info("not search node");
			}

			Iterator i = elementNames.iterator();
			while (i.hasNext()) {
				element = (Element) i.next();
				// A fresh element is built for each match because a JDOM element can have only one
				// parent; with three matches, three separate children are added.
				elementnew = new Element(strCreateNodeName);

				if(strPropertiesName != null && strPropertiesValue != null) {
				for (int m = 0; m < strPropertiesName.length; m++) {
					elementnew.setAttribute(strPropertiesName[m],
							strPropertiesValue[m] == null ? ""
									: strPropertiesValue[m]);
				}
				}

				element.addContent(elementnew);
			}

			flag = saveFile();
			 
		} catch (Exception e) {
			flag = false;
			log.info("[create  child node and set property value error] "
					+ " node  path:"
					+ strQueryPath
					+ "/"
					+ strCreateNodeName
					+ " failure: "
					+ e.toString());
		} finally {
			element = null;
			elementnew = null;
			elementPath = null;
			elementNames = null;

		}
		return flag;
	}

	/**
	 * 比较 二个数组的长度
	 */

	private boolean checkLength(String[] arr, String[] arr1) {

		// Compares lengths only; a null array makes this throw NullPointerException, so callers
		// either check for null first or let their catch blocks turn it into false.
		if (arr.length != arr1.length) {
			return false;
		}
		return true;
	}

	/**
	 * 修改节点的多个节点属性及属性值
	 * 
	 * 
	 */
	public synchronized boolean updateNodeMultiPropertiesValue(
			String strNodeNamePathPath, String[] strPropertiesName,
			String[] strPropertiesValue) {
		boolean flag = true;
		List elementNames = null;
		XPath elementPath = null;
		Element element = null;
		try {
			boolean status = checkLength(strPropertiesName,
					strPropertiesValue);
			if (!status) {
				log.info("properties name  not matching properties value");
				return false;
			}
			List list0 = null;
			String atttvalue = "";
			elementPath = XPath.newInstance(strNodeNamePathPath);
			elementNames = elementPath.selectNodes(oDoc);
			Iterator i = elementNames.iterator();
			while (i.hasNext()) {

				boolean isAttr = false;
				element = (Element) i.next();
				// 获得该节点的节点属性信息
				list0 = element.getAttributes();
				// For each requested name the element's existing attributes are searched by the
				// same string-form, case-insensitive comparison, and a found name gets the new
				// value.
				for (int m = 0; m < strPropertiesName.length; m++) {
					for (int j = 0; j < list0.size(); j++) {
						atttvalue = list0.get(j)
								.toString();
						atttvalue = TextUtil.rLeftXMLTool(atttvalue, "=");
						atttvalue = TextUtil.rRight(atttvalue, ":").trim();
						if (atttvalue.equalsIgnoreCase(strPropertiesName[m])) {
							isAttr = true;
							break;
						}
					}

					if (isAttr) {

						element.setAttribute(strPropertiesName[m],
								strPropertiesValue[m] == null ? ""
										: strPropertiesValue[m]);
					}
					// Style is written even when the element does not have it yet.
					if("Style".equalsIgnoreCase(strPropertiesName[m])){
						element.setAttribute(strPropertiesName[m],
								strPropertiesValue[m] == null ? ""
										: strPropertiesValue[m]);
					}
				}
			}
			flag = saveFile();
		
		} catch (Exception e) {
			flag = false;
			log.info("[update node property value error]  node  path:"
					+ strNodeNamePathPath  + " failure: " + e.toString());
		} finally {
			elementPath = null;
			elementNames = null;
			element = null;
		}
		return flag;
	}

	/**
	 * 设置节点的多个节点属性及属性值
	 * 
	 * 
	 */

	public synchronized boolean setNodeMultiPropertiesValue(String strNodeNamePathPath,
			String[] strPropertiesName, String[] strPropertiesValue) {
		boolean flag = true;
		List elementNames = null;
		XPath elementPath = null;
		Element element = null;
		try {
			boolean status = checkLength(strPropertiesName,
					strPropertiesValue);
			if (!status) {
				log.info("properties name  not matching properties value");
				return false;
			}
			// Every given attribute is set on every match whether it existed or not, overwriting
			// current values, then the file is saved.
			elementPath = XPath.newInstance(strNodeNamePathPath);
			elementNames = elementPath.selectNodes(oDoc);
			Iterator i = elementNames.iterator();
			while (i.hasNext()) {
				element = (Element) i.next();
				for (int m = 0; m < strPropertiesName.length; m++) {
					element.setAttribute(strPropertiesName[m],
							strPropertiesValue[m] == null ? ""
									: strPropertiesValue[m]);
				}
			}
			flag = saveFile();
		} catch (Exception e) {
			flag = false;
			log.info("[update  node property value error] node  path:"
					+ strNodeNamePathPath + " failure: " + e.toString());
		} finally {
			elementPath = null;
			elementNames = null;
			element = null;
		}
		return flag;
	}

	/**
	 * 删除节点属性值
	 * 
	 */
	public synchronized boolean removeNodePropertiesValue(String strNodeNamePathPath,
			String strPropertiesName) {
		boolean flag = true;
		XPath elementPath = null;
		List elementNames = null;
		Element element = null;
		try {
			// Removing an attribute an element lacks changes nothing, so the file is saved even
			// when no attribute was actually removed.
			elementPath = XPath.newInstance(strNodeNamePathPath);
			elementNames = elementPath.selectNodes(oDoc);
			Iterator i = elementNames.iterator();
			while (i.hasNext()) {
				element = (Element) i.next();
				element.removeAttribute(strPropertiesName);
			}
			flag = saveFile();
		} catch (Exception e) {
			flag = false;
			log.info("[delete node property value error ] "
					+ " node  path: "
					+ strNodeNamePathPath
					+ "    property name : "
					+ strPropertiesName + " failure: " + e.toString());
		} finally {
			elementPath = null;
			elementNames = null;
			element = null;
		}
		return flag;
	}

	/**
	 * 删除节点
	 * 
	 */
	public synchronized boolean deleteNode(String strNodeNamePath) {
		boolean flag = true;
		XPath elementPath = null;
		List elementNames = null;
		Element element = null;
		try {
			// Each match is detached from its parent together with all its descendants, then the
			// document is saved once for the whole batch of matches.
			elementPath = XPath.newInstance(strNodeNamePath);
			elementNames = elementPath.selectNodes(oDoc);
			Iterator i = elementNames.iterator();
			while (i.hasNext()) {
				element = (Element) i.next();
				element.getParentElement().removeContent(element);
			}
			flag = saveFile();
		} catch (Exception e) {
			flag = false;
			log.info("[delete node property value error ]"
					 + "[node  path]:"
					+ strNodeNamePath + "failure: " + e.toString());
		} finally {
			elementPath = null;
			elementNames = null;
		}

		return flag;
	}

	/**
	 * 删除子节点
	 * 
	 */
	public synchronized  boolean deleteNodeChilds(String strNodeNamePath) {
		boolean flag = true;
		XPath elementPath = null;
		List elementNames = null;
		Element element1 = null;
		try {
			elementPath = XPath.newInstance(strNodeNamePath);
			elementNames = elementPath.selectNodes(oDoc);
			Iterator i = elementNames.iterator();
			while (i.hasNext()) {
				element1 = (Element) i.next();
				// 获得子节点信息
				List list = element1.getChildren();
				// getChildren returns the element's live child list, so removing from it detaches
				// the children; walking from the end keeps the remaining indexes valid. Only
				// element children go; text directly inside the matched element stays.
				for (int m = list.size() - 1; m >= 0; m--) {
					list.remove(m);
				}
			}
			flag = saveFile();
		} catch (Exception e) {
			flag = false;
			log.info("[delete  child node  error ]" + " [node  path]:"
					+ strNodeNamePath + " failure: " + e.toString());
		} finally {
			elementPath = null;
			elementNames = null;
			element1 = null;
		}
		return flag;
	}

	/**
	 * 批量删除节点
	 * 
	 */
	public synchronized  boolean batchDeleteNode(String strNodeNamePath) {
		boolean flag = true;
		XPath elementPath = null;
		List elementNames = null;
		Element element = null;
		try {
			// Same removal as deleteNode but without saveFile, so many deletions can be made and
			// written once; true means the query and removals did not throw.
			elementPath = XPath.newInstance(strNodeNamePath);
			elementNames = elementPath.selectNodes(oDoc);
			Iterator i = elementNames.iterator();
			while (i.hasNext()) {
				element = (Element) i.next();
				element.getParentElement().removeContent(element);
			}
			flag =true;
		} catch (Exception e) {
			flag = false;
			log.info("[delete node property value error ]"
					 + "[node  path]:"
					+ strNodeNamePath + "failure: " + e.toString());
		} finally {
			elementPath = null;
			elementNames = null;
			element = null;
		}

		return flag;
	}

	/**
	 * 保存文件
	 * 
	 */
	public synchronized boolean saveFile() {
		boolean resultFlag = true;
		try{
		String path = filePath;
		// The temp name replaces everything from the last dot: /data/conf/sms.xml gives
		// /data/conf/smsTemp.xml. filePath must contain a dot, since lastIndexOf returning -1
		// makes substring throw.
		String tempFilePath = path.substring(0, path.lastIndexOf(".")) + "Temp.xml";
		File outputFile = new File(tempFilePath);
		if(!outputFile.exists()){
			outputFile.createNewFile();
			// Chmod.chmodFile is called with 775 only when the temp file is newly created here.
			Chmod.chmodFile(tempFilePath,"775");
		}
		File file = new File(path);
		
		// oDoc is written to the temp file, never straight over the real file, so a failed write
		// leaves the existing file intact.
		this.setXmlFile(outputFile);
		
		File tempFile = new File(tempFilePath);
		
		// setXmlFile logs write errors without reporting them, so an empty temp file is the sign
		// that writing failed; one more attempt is made and false is returned if the file is still
		// empty.
		if (tempFile.length() == 0) {
			this.setXmlFile(outputFile);
			outputFile = new File(tempFilePath);
			if (outputFile.length() == 0) {
				resultFlag = false;
			}else{
			FileInputStream fileInputStream = null;
			try {
				SAXBuilder builder = newSAXBuilder();
				fileInputStream = new FileInputStream(new File(tempFilePath));
				// Re-parsing the temp file checks that what was written is well-formed XML before
				// the real file is deleted; if parsing throws, the real file is kept and false is
				// returned.
				builder.build(fileInputStream);
				fileInputStream.close();
				// The real file is deleted before the rename; if the process stops in between,
				// only the temp copy remains, which renameFile restores on the next construction.
				// resultFlag reports the parse, not the outcome of delete or renameTo.
				file.delete();
				outputFile.renameTo(new File(path));
				resultFlag = true;
			} catch (Exception e) {
				resultFlag = false;
				log.info("renameTo file error");
			} finally {
				if (fileInputStream != null) {
					try {
						fileInputStream.close();
					} catch (Exception ex) {
						log.info("renameTo file error");
					}
				}
		
			}
			}
		} else {
			
			FileInputStream fileInputStream = null;
			try {
				SAXBuilder builder = newSAXBuilder();
				fileInputStream = new FileInputStream(new File(tempFilePath));
				// Normal case where the first write produced data: the same validate, delete and
				// rename sequence as in the retry branch.
				builder.build(fileInputStream);
				fileInputStream.close();
				file.delete();
				tempFile.renameTo(new File(path));
				resultFlag = true;
			} catch (Exception e) {
				resultFlag = false;
				log.info("renameTo file error");
			} finally {
				if (fileInputStream != null) {
					try {
						fileInputStream.close();
					} catch (Exception ex) {
						log.info("renameTo file error");
					}
				}

			}
		}
		}catch(IOException ex){
			resultFlag = false;
			log.info("renameTo file error");
		}
		return resultFlag;
	}
	
	private boolean fileCopy(String oldFile,String newFile){
		boolean copyFlag = false;
		FileInputStream fis = null;
		FileOutputStream fos = null;
		try{
		fis = new FileInputStream(new File(oldFile));
		File file = new File(newFile);
		fos = new FileOutputStream(file);
		// Copies in 2048-byte chunks until read returns -1; any open, read, write or close failure
		// makes the result false, and the destination is created or truncated as soon as it is
		// opened.
		byte[] buffer = new byte[2048];
		int len;
		while((len = fis.read(buffer)) != -1){
			fos.write(buffer,0,len);
		}
		copyFlag = true;
		}catch(FileNotFoundException ex){
			log.info("Source File not found:" + oldFile);
			copyFlag = false;
		}catch(IOException ex){
			log.info("read File:" + ex.toString());
			copyFlag = false;
		}finally{
			try{
			if(fis != null){
				  fis.close();	
			}
			if(fos != null){
				fos.close();
			}
			}catch(IOException ex){
				log.info("close file error:" + ex.toString());
				copyFlag = false;
			}	
		}
		return copyFlag;	
	}

	/**
	 * 写文件
	 * 
	 */
	private void setXmlFile(File tempFile) {
		Format format = null;
		FileOutputStream fileOutputStream = null;
		format = Format.getCompactFormat();
		format.setEncoding(charSet);
		format.setIndent("    ");
		XMLOutputter xmloutputter = null;
		xmloutputter = new XMLOutputter(format);
		try {
			// Opening the stream creates or truncates the file, so the temp file is emptied before
			// writing; permissions are then set to 775 through Chmod.
			fileOutputStream = new FileOutputStream(tempFile);
			Chmod.chmodFile(tempFile.getPath(),"775");
			// Errors are logged at debug level only and not passed on; saveFile relies on its
			// length check and re-parse to notice a bad write.
			xmloutputter.output(this.oDoc, fileOutputStream);
		} catch (FileNotFoundException e) {
			log.debug("write file error : [" + tempFile.getName()
					+ "]");
		} catch (IOException e) {
			log.debug("write file error : [" + tempFile.getName()
					+ "]");
		} finally {
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			format = null;
			xmloutputter = null;
		}

	}

	/**
	 * 分割输入的路径，生成相应的数组并返回,路坚根据类证程名分割生成，如： a/b/c/ ,分割生成 ["b",
	 * "c"]数组
	 * 
	 * 
	 * 
	 */
	private String[] parsePropertyName(String strNodeNamePath) {
		String[] arr = null;
		String[] returnArr = null;

		try {
			// split drops trailing empty strings, so a/b/c/ and a/b/c both give three parts and,
			// with root a, return [b, c].
			arr = strNodeNamePath.split("/");
			returnArr = new String[arr.length - 1];
			Element element = null;
			element = oDoc.getRootElement();
			String rootname = element.getName();
			// The first segment must equal the root name ignoring case; otherwise the array keeps
			// its length but every entry stays null. A leading slash gives an empty first segment,
			// which never matches a root name.
			if (arr[0].equalsIgnoreCase(rootname)) {
				for (int i = 0; i < (arr.length - 1); i++)
					returnArr[i] = arr[i + 1];
			}
		} catch (Exception ex) {
			// Errors are only printed, and whatever returnArr holds at that point is returned,
			// null when the split itself failed.
			ex.printStackTrace();
		}
		return returnArr;
	}

	/**
	 * 查询匹配的xpath的所有节点并返回所有自节点属性名称及其属性值为List,
	 * 
	 * 本方法返回泛型为java.util.HashMap,本方法与"quertyNodeTextValueByPath"存在节点属性与节点自值的区别
	 */

	public List quertyNodePropertiesValueByPath(String strNodeNamePathPath, String[] strPropertiesName) {
		List returnlist = null;
		HashMap map = null;
		List elementNames = null;
		Element element = null;
		returnlist = new ArrayList();
		XPath elementPath = null;
		try {
			elementPath = XPath.newInstance(strNodeNamePathPath);
			elementNames = elementPath.selectNodes(oDoc);
			Iterator i = elementNames.iterator();
			while (i.hasNext()) {
				element = (Element) i.next();
				// One new map per matched element, keyed by each requested name; getAttributeValue
				// yields null for an attribute the element lacks, so such keys map to null. List
				// order follows the XPath result.
				map = new HashMap();
				for (int m = 0; m < strPropertiesName.length; m++) {
					map.put(strPropertiesName[m], element
							.getAttributeValue(strPropertiesName[m]));

				}
				returnlist.add(map);
			}

		} catch (JDOMException e) {
			// Only an invalid expression is caught; the list built so far is still returned, empty
			// when the query itself failed.
			log.info("[query  node property value]"
							 + " node path: "
							+ strNodeNamePathPath
							+ "  failure: " + e.toString());
		} finally {
			map = null;
			elementNames = null;
			element = null;
		}
		return returnlist;
	}

	/**
	 * 根据字段升序或降序在list里取值
	 */
	public List getSordValueList(List soruceList, String sordField,
			String sordFlag) {
		// 创建 用于存放结果
		List listResult = new ArrayList();
		// 新建一个list 以便记存排序好的数据
		List listSord = new ArrayList();
		// Every map must hold sordField, or toString on the missing value throws. Values are
		// compared as strings, so 10 sorts before 9 in ascending order.
		for (int i = 0; i < soruceList.size(); i++) {
			HashMap map = (HashMap) soruceList.get(i);
			String strValue = map.get(sordField).toString();
			listSord.add(strValue);
		}
		// Any flag other than asc, compared ignoring case, sorts descending, null included.
		if ("asc".equalsIgnoreCase(sordFlag)) {
			Collections.sort(listSord);
		} else {
			Comparator comp = Collections.reverseOrder();
			Collections.sort(listSord, comp);
		}
		// A copy is consumed so that each source map is placed once even when values repeat; the
		// caller's list is left unchanged.
		List listRemain = new ArrayList(soruceList);
		for (int i = 0; i < listSord.size(); i++) {
			String strValue = ((String) listSord.get(i))
					.toString();
			HashMap map1 = null;
			// Each sorted value picks the first map not yet taken that carries that value, so
			// maps sharing a value keep their original order. Example: values b, a, b in
			// ascending order give [map2, map1, map3].
			for (int j = 0; j < listRemain.size(); j++) {
				map1 = (HashMap) listRemain.get(j);
				String strValue1 = map1.get(sordField).toString();
				if (strValue.equals(strValue1)) {
					listRemain.remove(j);
					break;
				}
			}
			listResult.add(map1);
		}
		return listResult;
	}

	/**
	 * 查询节点是否存在
	 */
	public boolean lastNoteIsExistByXPath(String strNodeNamePathPath) {
		boolean returnflag = true;
		try {
			// An invalid expression is logged and the method still answers true, because the flag
			// starts true and is changed only after a successful query.
			XPath elementPath = XPath.newInstance(strNodeNamePathPath);
			List elementNames = elementPath.selectNodes(oDoc);
			Iterator i = elementNames.iterator();
			if (i.hasNext()) {
				returnflag = true;
			} else {
				returnflag = false;
			}
		} catch (Exception e) {
			log.info("[query  whether or not lastly child node error ] node  path: "
					+ strNodeNamePathPath + "failure: " + e.toString());
		}
		return returnflag;
	}

	/**
	 * 查询匹配的xpath的所有节点并返回所有自节点属性名称及其自节点值为List
	 * 
	 * 本方法返回泛型为java.util.HashMap,本方法与"quertyNodePropertiesValueByPath"存在节点属性与节点自值的区别
	 */
	public List quertyNodeTextValueByPath(String strNodeNamePathPath, String[] strNodeName) {
		List returnlist = null;
		HashMap map = null;
		returnlist = new ArrayList();
		XPath elementPath = null;
		try {
			elementPath = XPath.newInstance(strNodeNamePathPath);
			List elementNames = elementPath.selectNodes(oDoc);
			Iterator i = elementNames.iterator();
			while (i.hasNext()) {
				Element element = (Element) i.next();
				map = new HashMap();
				for (int m = 0; m < strNodeName.length; m++) {

					// Each value is the trimmed text of the first direct child with that name, so
					// only immediate children are read, not deeper descendants.
					map.put(strNodeName[m], element.getChild(
							strNodeName[m]).getTextTrim());

				}
				returnlist.add(map);
			}
		} catch (JDOMException e) {
			log.info(e.toString());
		}
		return returnlist;
	}

	/**
	 * 查询匹配的xpath的所有子节点名称及其自节点值存入 Map中
	 * 本方法返回泛型为java.util.HashMap对象
	 */
	public Map quertyNodeTextValueByPath(String strNodeNamePathPath) {
		Map map = null;
		map = new HashMap();
		try {
			XPath elementPath = XPath.newInstance(strNodeNamePathPath);
			List elementNames = elementPath.selectNodes(oDoc);
			Iterator i = elementNames.iterator();
			while (i.hasNext()) {
				Element element = (Element) i.next();
				// Keys are element names, so matches sharing a name overwrite each other and the
				// later one in the result list wins; two item matches with texts a and b leave
				// item mapped to b.
				map.put(element.getName(), element.getTextTrim());
			}
		} catch (JDOMException e) {
			log.info(e.toString());
		}
		return map;
	}

	/**
	 * 根据节点名称路径读取节点值
	 */
	public String getNodeValue(String strNodeNamePath) {
		String strContent = null;
		try {

			XPath elementPath = XPath.newInstance(strNodeNamePath);
			List elementNames = elementPath.selectNodes(oDoc);
			Iterator i = elementNames.iterator();
			// Only the first match counts: null comes back when nothing matches or the expression
			// is invalid, the trimmed text otherwise.
			if (i.hasNext()) {
				Element element = (Element) i.next();
				strContent = element.getTextTrim();
			}

		} catch (Exception e) {
			log.info("[read node Text value error] node  path: "
					+ strNodeNamePath + "  failure: " + e.toString());
		}
		return strContent;
	}

	/**
	 * 根据节点名称往节点字段中添加值
	 */
	public synchronized  void setNodeValue(String strNodeNamePath, String strContent) {
		try {
			// Walks the slash path from the root, creating every missing segment, so config/a/b on
			// a document without a builds a, then b, and sets the text of b.
			String[] as = parsePropertyName(strNodeNamePath);
			Element element = oDoc.getRootElement();
			for (int iLoop = 0; iLoop < as.length; iLoop++) {
				if (element.getChild(as[iLoop]) == null) {
					element.addContent(new Element(as[iLoop]));
					element = element.getChild(as[iLoop]);
				} else {
					element = element.getChild(as[iLoop]);
				}
			}
			// setText replaces all existing content of the element, child elements included; the
			// change stays in memory until saveFile or write runs.
			element.setText(strContent);
		} catch (Exception e) {
			log.info("[add  node Text value error] node  path: "
					+ strNodeNamePath + "  failure: " + e.toString());
		}
	}

	/**
	 * 根据文件路径保存文件
	 * 
	 */
	public synchronized void write(String filename) {
		FileOutputStream outputStream = null;
		try {
			// Writes oDoc straight to the named file with the outputter's default format rather
			// than through a temp copy, and sets permission 775; failures are only logged.
			outputStream = new FileOutputStream(new File(filename));
			Chmod.chmodFile(filename,"775");
			XMLOutputter outp = new XMLOutputter();
			outp.output(this.oDoc , outputStream);
		} catch (Exception e) {
			log.info("synchronized void write(String filename) error");
		}finally{
			if(outputStream != null){
			 try {
				 outputStream.close();
			 } catch (IOException e) {
				e.printStackTrace();
			 }
			}
		}
	}

	/**
	 * 查询节点是否存在(只检查第一级子节点)
	 */
	public boolean lastNoteIsExistByPath(String strNodeNamePathPath) {
		boolean returnflag = true;
		try {
			String[] as = parsePropertyName(strNodeNamePathPath);

			Element element = oDoc.getRootElement();

			int iLoop = 0;
			// Only the first segment below the root is checked, whatever the path length:
			// config/a/b answers true whenever a exists. An empty segment list also answers true,
			// as does any exception.
			if (iLoop < as.length && element.getChild(as[iLoop]) == null) {
				returnflag = false;
			}

		} catch (Exception e) {
			log.info("[query  whether or not lastly child node error ] node  path: "
					+ strNodeNamePathPath + "  failure: " + e.toString());
		}
		return returnflag;
	}
	public boolean isCreateFlag() {
		return this.createFlag;
	}
	public void setCreateFlag(boolean createFlag) {
		this.createFlag = createFlag;
	}
	/**
	 * Reads the static flag, so it reflects the last value set through any constructor or
	 * setImportExport.
	 */
	public boolean isImportExport() {
		return isImportExport;
	}
	public static void setImportExport(boolean isImportExport) {
		XMLTool.isImportExport = isImportExport;
	}
	private synchronized void renameFile(String filePath){
		String tempFilePath ="";
		// The temp name is built from the text before the last Temp. if present, otherwise before
		// the last dot: a.xml and aTemp.xml both map to aTemp.xml.
		if(filePath.lastIndexOf("Temp.") > -1){
			tempFilePath = filePath.substring(0,filePath.lastIndexOf("Temp.")) + "Temp.xml";
		}else{
			tempFilePath = filePath.substring(0,filePath.lastIndexOf(".")) + "Temp.xml";
		}
		// If the caller passed the temp path itself, the real file name is derived from it, so for
		// aTemp.xml the file checked is a.xml.
		if(filePath.lastIndexOf("Temp.xml") > -1){
			filePath = filePath.substring(0,filePath.lastIndexOf("Temp.xml")) + ".xml";
		}
		File file = new File(filePath);
		// The temp file is renamed only when the real file is missing; when both exist, the real
		// file is kept and the temp file is left in place.
		if (!file.exists()) {
			File tempFile = new File(tempFilePath);
			if (tempFile.exists()) {
				tempFile.renameTo(new File(filePath));
			}
		} 
	}
	
	public static void createNewFiel(String path){
		SAXBuilder builder = newSAXBuilder();
		Document doc = null;
		// Seed content is a root element with seqid 0 holding one total element with count 0.
		String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><root seqid=\"0\"><total count=\"0\" /></root>";
		Reader in = new StringReader(xml);
		FileOutputStream fileOutput = null;
		try {
			doc = builder.build(in);
			// Default outputter format, not the indented charSet format; errors are printed and
			// the log lines below are written either way.
			XMLOutputter outp = new XMLOutputter();
			fileOutput = new FileOutputStream(new File(path));
			Chmod.chmodFile(path,"775");
			outp.output(doc , fileOutput);
		} catch (Exception ex) {
			ex.printStackTrace();
		}finally{
			if(fileOutput != null){
				try {
					fileOutput.close();
				} catch (IOException e) {
					log.info("Close FileOutputStream error");
				}
			}
		}
		
	   System.err.print("******XMLTOOL****************create  telHomeXmlFile:SimTelBook.xml**************");
       log.info("*************XMLTOOL*********create  telHomeXmlFile:SimTelBook.xml**************");
	
	}
	
	public static void deleteTelHomeXMLFile() {
		try {
		   // Removes the phone book file and then its temp sibling under
		   // ParameterConfigServer.userdata_dir, each only if it exists; each delete result is
		   // printed and logged.
		   String path = ParameterConfigServer.userdata_dir +"userdata/telbook/SimTelBook.xml";


		   path = TextUtil.replaceStr1(path, "\\/", "/");
		   path = TextUtil.replaceStr1(path, "\\", "/");
		   
		   Tools.logToControl("err","****XMLTOOL*********path====" + path);
		   
		   boolean returnfalg = true;
		   File f = new File(path);
		   if(f.exists()) {
		   returnfalg = f.delete();
		   System.err.println("****XMLTOOL******************delete  telHomeXmlFile.xml:SimTelBook.xml*************returnfalg=" + returnfalg);
		   log.info("******XMLTOOL****************delete  telHomeXmlFile:SimTelBook.xml**************returnfalg=" + returnfalg);
		   }
		   

		   path = ParameterConfigServer.userdata_dir+ "/" +"userdata/telbook/SimTelBookTemp.xml";


		   path = TextUtil.replaceStr1(path, "\\/", "/");
		   path = TextUtil.replaceStr1(path, "\\", "/");
		   File f1 = new File(path);
		   if(f1.exists()){
		   returnfalg = f1.delete();
		   System.err.println("*****XMLTOOL*****************delete  SimTelBookTemp.xml:SimTelBook.xml**************returnfalg=" + returnfalg);
		   
		   log.info("*****XMLTOOL*****************delete  telHomeXmlFile:SimTelBookTemp.xml**************returnfalg=" + returnfalg);
		   
		   }
		} catch (Exception ex) {
		   Tools.logToControl("err","===XMLTOOL===========deleteTelHomeXMLFile=" + ex.toString());
		   log.info("=====XMLTOOL=========deleteTelHomeXMLFile=" + ex.toString());
			
		}

	}

	public List getNode(String strNodeNamePath) {
		List elementNames = null;
		try {

			// Returns the raw selectNodes list, which can hold non-element nodes for attribute or
			// text expressions, and null if the expression is invalid.
			XPath elementPath = XPath.newInstance(strNodeNamePath);
			elementNames = elementPath.selectNodes(oDoc); 
		} catch (Exception e) {
			log.error("[read node Text value error] node  path: "
					+ strNodeNamePath + "  failure: " + e.toString());
		}
		return elementNames;
	}
	
	/**
	 * 根据字节码构造Document
	 */
	public Document buildByByteArray(byte[] xmlStr) {
		SAXBuilder builder = newSAXBuilder();	
		try {
			// Parses the bytes with the same restricted builder. filePath is not set here, so an
			// instance built only from bytes needs filePath assigned, or write(String), before it
			// can be persisted.
			oDoc = builder.build(new ByteArrayInputStream( xmlStr));
			if (oDoc == null) {
				throw new Exception("read xml byte array error :["
						+ filePath + "]");
			}
		} catch (Exception ex) {
		
			ex.printStackTrace();
			// Failures are logged, and the previous oDoc is returned.
			log.error("[read xml byte array error]" + " failure: " + ex.toString());
		} finally {
		
			builder = null;
		}
		return oDoc;
	}
	public static void createNewFile(String path,String strxml){
		SAXBuilder builder = newSAXBuilder();
		Document doc = null;
		Reader in = new StringReader(strxml);
		FileOutputStreamExt fileOutput = null;
		try {
			// Parsing the string first means malformed XML is rejected before the target file is
			// opened, so an existing file is not truncated by bad input.
			doc = builder.build(in);
			Format format = Format.getCompactFormat();
			format.setEncoding("UTF-8");
			XMLOutputter outp = new XMLOutputter(format);
			fileOutput = new FileOutputStreamExt(new File(path));
			Chmod.chmodFile(path,"775");
			outp.output(doc , fileOutput);
		} catch (Exception ex) {
			ex.printStackTrace();
		}finally{
			if(fileOutput != null){
				try {
					fileOutput.close();
				} catch (IOException e) {
					log.info("Close FileOutputStream error");
				}
			}
		}
		Tools.logToControl("err","******XMLTOOL****************create  telHomeXmlFile:SimTelBook.xml**************");
		log.info("*************XMLTOOL*********create  telHomeXmlFile:SimTelBook.xml**************");
	
	}
	public XMLTool(byte[] xmlStr) throws Exception {
		try {
			// No path handling or temp recovery happens here; the document comes only from the
			// bytes.
			buildByByteArray(xmlStr);
		} catch (Exception ex) {
			log.error(ex.toString());
			throw new Exception(ex.toString());
		}
	}
		
	public static void main(String[] args) {
		// Running the class directly only deletes the phone book file and its temp copy.
		deleteTelHomeXMLFile();
	}
	
}
