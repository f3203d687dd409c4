package com.huawei.mobilePartner.common.util;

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

/**
 * <p>
 * Description: XML operation tool
 * </p>
 */
public class XMLTool
{
    
    /**
     * Log
     */
    private static LogConfig log = Log.getLog(XMLTool.class);
    
    /**
     * Outer of the Document
     */
    private Document oDoc = null;
    
    /**
     * judgment to import and export config file
     */
    private static boolean isImportExport = false;
    
    /**
     * Set to true by the private createXML overload and by createXML1 when no file existed and
     * they had to write a new one. Callers can read it through isCreateFlag to tell a freshly
     * created document from a loaded one. Only setCreateFlag sets it back.
     */
    private boolean createFlag = false;
    
    
    
    /**
     * Encoding put into the XML declaration and output by createXML, createXML1, the private
     * createXML overload and setXmlFile. The write and createNewFiel methods use the outputter's
     * default format instead.
     */
    private String charSet = "utf-8";
    
    /**
     * Resolved path of the backing file, set by the path constructors and by the public createXML.
     * saveFile derives its temporary file from it, so it must hold a '.' before saveFile runs. It
     * stays null for instances built from a byte array or with the no-argument constructor.
     */
    public String filePath = null;
    
    /*
     * Member Variables
     */
    public static boolean updateFileFlag = true;
    
    /**
     * getXmlTool returns this value when it is non-null and otherwise a new XMLTool; no method in
     * this class assigns it.
     */
    private static XMLTool xmlComm = null;
    
    /**
     * The instance obtained here may have no document loaded, so buildFile or buildByByteArray
     * must be called on it before the query and update methods have a document to work on.
     */
    public static XMLTool getXmlTool() {
        if (xmlComm == null) {
            return new XMLTool();
        }
        return xmlComm;
    }
    
    /**
     * Leaves filePath and oDoc null. buildFile(String) reads the path it is given but does not set
     * filePath, so filePath must be assigned before saveFile can be used.
     */
    public XMLTool()
    {
        
    }
    
    /**
     * 
     * @param filePath :file path
     * @throws Exception
     */
    public XMLTool(String filePath) throws Exception
    {
        String path = null;
        try
        {
            // isImportExport is static and shared by all instances, so setImportExport must be
            // called before construction. When it is on, the path is used as given. Otherwise it
            // is appended to the working directory from getClassPath, for example '/home/app' and
            // 'conf/a.xml' give '/home/app/conf/a.xml', and the result is then passed twice
            // through TextUtil.replaceStr1.
            if (isImportExport)
            {
                this.filePath = filePath;
            }
            
            else
            {
                path = getClassPath() + "/" + filePath;
                path = TextUtil.replaceStr1(path, "\\/", "/");
                path = TextUtil.replaceStr1(path, "\\", "/");
                this.filePath = path;
            }
            // renameFile runs before parsing, so a file that exists only as its Temp.xml twin
            // after an interrupted save is moved back first. This overload then requires the file
            // to exist and to parse. Any failure is logged and rethrown as a plain Exception that
            // carries only the message text.
            renameFile(this.filePath);
            buildFile(this.filePath);
        }
        catch (Exception ex)
        {
            log.error(ex.toString());
            throw new Exception(ex.toString());
        }
        finally
        {
            path = null;
        }
    }
    
    /**
     * 
     * @param filePath
     * @param rootName
     * @throws Exception
     */
    public XMLTool(String filePath, String rootName) throws Exception
    {
        String path = null;
        try
        {
            if (isImportExport)
            {
                this.filePath = filePath;
            }
            else
            {
                path = getClassPath() + "/" + filePath;
                path = TextUtil.replaceStr1(path, "\\/", "/");
                path = TextUtil.replaceStr1(path, "\\", "/");
                this.filePath = path;
            }
            renameFile(this.filePath);
            // Unlike the one-argument constructor, a missing file is first created with an empty
            // element named rootName, which sets createFlag. Parse errors are only logged inside
            // buildFile, so construction succeeds even when oDoc stays null.
            buildFile(this.filePath, rootName);//create
        }
        catch (Exception ex)
        {
            log.error(ex.toString());
            throw new Exception(ex.toString());
        }
        finally
        {
            path = null;
        }
    }
    
    
    /**
     * 
     * @param filePath
     * @param rootName
     * @param propertiesName
     * @param propertiesValue
     * @throws Exception
     */
    public XMLTool(String filePath, String rootName, String[] propertiesName, String[] propertiesValue)
        throws Exception
    {
        String path = null;
        try
        {
            if (isImportExport)
            {
                this.filePath = filePath;
            }
            else
            {
                path = getClassPath() + "/" + filePath;
                path = TextUtil.replaceStr1(path, "\\/", "/");
                path = TextUtil.replaceStr1(path, "\\", "/");
                this.filePath = path;
            }
            renameFile(this.filePath);
            // Same flow as the two-argument constructor, except that the root of a newly created
            // file also gets the given attributes. Names and values are paired by index, so values
            // needs at least as many entries as names. An existing file is left as it is.
            buildFile(this.filePath, rootName, propertiesName, propertiesValue);
        }
        catch (Exception ex)
        {
            log.error(ex.toString());
            throw new Exception(ex.toString());
        }
        finally
        {
            path = null;
        }
    }
    
    
    /**
     * 
     * @param pathFilename
     * @param rootName
     * @param strPropertiesName
     * @param strPropertiesValue
     * @return
     * @throws Exception
     */
    public boolean createXML(String pathFilename, String rootName,
        String[] strPropertiesName, String[] strPropertiesValue)
        throws Exception
    {
        
        // Any failure gives false instead of an exception, including a null names array or a
        // values array shorter than names, since both throw inside the try. Unlike the private
        // overloads it writes even when the file already exists, replacing it. It sets
        // this.filePath but leaves oDoc untouched, so the instance keeps working on the document
        // it loaded before.
        boolean flag = true;
        
        String path = null;
        
        Format format = null;
        
        Document doc = null;
        
        XMLOutputter XMLOut = null;
        
        FileOutputStream fileOutput = null;
        try
        {
            if (isImportExport)
            {
                this.filePath = pathFilename;
            }
            else
            {
                path = getClassPath() + "/" + pathFilename;
                path = TextUtil.replaceStr1(path, "\\/", "/");
                path = TextUtil.replaceStr1(path, "\\", "/");
                this.filePath = path;
            }
            
            Element root = new Element(rootName);
            for (int i = 0; i < strPropertiesName.length; i++)
            {
                // Null values become empty attributes. A name given twice ends with the later
                // value, because setAttribute replaces an attribute of the same name on the
                // element.
                root.setAttribute(strPropertiesName[i],
                    strPropertiesValue[i] == null ? "" : strPropertiesValue[i]);
            }
            
            doc = new Document(root);
            
            //set format of write doc
            format = Format.getCompactFormat();
            format.setEncoding(this.charSet);
            // Giving the compact format an indent string makes the output indented four spaces per
            // nesting level.
            format.setIndent("    ");
            XMLOut = new XMLOutputter(format);
            
            fileOutput = new FileOutputStream(new File(this.filePath));
            
            XMLOut.output(doc, fileOutput);
            
        }
        catch (Exception e)
        {
            flag = false;
            log.error(e.toString());
        }
        finally
        {
            
            // Closing in finally releases the file handle on both the success and the failure
            // path. A failure to close is only logged and leaves the returned flag unchanged.
            if (fileOutput != null)
            {
                try
                {
                    fileOutput.close();
                }
                catch (IOException e)
                {
                    log.info("Close FileOutputStream error");
                }
            }
        }
        return flag;
    }
    
    /**
     * 
     * @param path
     * @param rootName
     * @param strPropertiesName
     * @param strPropertiesValue
     * @return
     * @throws Exception
     */
    private boolean createXML1(String path, String rootName,
        String[] strPropertiesName, String[] strPropertiesValue)
        throws Exception
    {
        
        boolean flag = true;
        
        Format format = null;
        
        Document doc = null;
        
        XMLOutputter XMLOut = null;
        FileOutputStream fileOutput = null;
        try
        {
            File file = new File(path);
            // The file is written only when it is missing, so an existing file and the attributes
            // on its root are left alone. In that case the method returns true without touching
            // the file.
            if (!(file.exists()))
            {
                
                // The flag is raised before writing, so it stays true even if the write below then
                // fails.
                this.createFlag = true;
                
                Element root = new Element(rootName);
                for (int i = 0; i < strPropertiesName.length; i++)
                {
                    root.setAttribute(strPropertiesName[i],
                        strPropertiesValue[i] == null ? "" : strPropertiesValue[i]);
                }
                doc = new Document(root);
                
                //set format of write doc
                format = Format.getCompactFormat();
                format.setEncoding(this.charSet);
                format.setIndent("    ");
                XMLOut = new XMLOutputter(format);
                
                fileOutput = new FileOutputStream(new File(path));
                XMLOut.output(doc, fileOutput);
                
            }
        }
        catch (Exception e)
        {
            flag = false;
            log.error("[create xml error ]"
                + " failure: " + e.toString());
        }
        finally
        {
            path = null;
            format = null;
            XMLOut = null;
            if (fileOutput != null)
            {
                try
                {
                    fileOutput.close();
                }
                catch (IOException e)
                {
                    log.info("Close FileOutputStream error");
                }
            }
        }
        return flag;
    }
    
    /**
     * 
     * @param path
     * @param rootName
     * @return
     * @throws Exception
     */
    private boolean createXML(String path, String rootName) throws Exception
    {
        boolean flag = true;
        
        Document doc = null;
        
        Element root = null;
        
        XMLOutputter XMLOut = null;
        FileOutputStream fileOutput = null;
        
        try
        {
            File file = new File(path);
            // Same create-if-missing rule as createXML1, with a bare root element and no
            // attributes.
            if (!(file.exists()))
            {
                this.createFlag = true;
                root = new Element(rootName);
                doc = new Document(root);
                //set format of write doc
                Format format = Format.getCompactFormat();
                format.setEncoding(this.charSet);
                format.setIndent("    ");
                XMLOut = new XMLOutputter(format);
                fileOutput = new FileOutputStream(new File(path));
                XMLOut.output(doc, fileOutput);
            }
        }
        catch (Exception e)
        {
            flag = false;
            log.error("[create xml error ]"
                + " failure: " + e.toString());
        }
        finally
        {
            path = null;
            root = null;
            XMLOut = null;
            if (fileOutput != null)
            {
                // This close has no catch of its own, so an IOException from it leaves through the
                // throws clause; the buildFile caller catches it.
                fileOutput.close();
            }
        }
        return flag;
    }
    
    
    
    /**
     * @describe get the path of the class
     * @return
     */
    public static String getClassPath()
    {
        
        String path = "";
        
        try
        {
            // The value is the JVM working directory from the user.dir property, not a class path.
            // If reading it throws, the empty string is returned, and callers then build paths
            // that start with '/'. For example, 'conf/a.xml' becomes '/conf/a.xml'.
            path = System.getProperty("user.dir");
        }
        catch (Exception ex)
        {
            log.error(ex.toString());
        }
        return path;
    }
    
    /**
     * 
     * @param filePath
     * @param rootName
     * @return
     */
    public Document buildFile(String filePath, String rootName)
    {
        
        SAXBuilder builder = new SAXBuilder();
        
        FileInputStream fileInput = null;
        try
        {
            // The file is created at this.filePath but parsed from the filePath argument, so both
            // must name the same file for the new root to be what gets read. The constructors pass
            // this.filePath as both.
            createXML(this.filePath, rootName);
            fileInput = new FileInputStream(new File(filePath));
            oDoc = builder.build(fileInput);
            
            if (oDoc == null)
            {
                throw new Exception("read xml file error :["
                    + filePath + "]");
            }
        }
        catch (Exception ex)
        {
            // Failures are printed and logged but not rethrown. oDoc then keeps its earlier value,
            // which is null for a newly constructed instance, and that value is returned.
            ex.printStackTrace();
            log.error("[read xml file error]"
                + " failure: " + ex.toString());
        }
        finally
        {
            if (fileInput != null)
                try
                {
                    fileInput.close();
                }
                catch (Exception ex){
                    ex.printStackTrace();
                }
                builder = null;
            }
            return oDoc;
        }
    

    
    /**
     * 
     * @param filePath
     * @param rootName
     * @param propertiesName
     * @param propertiesValue
     * @return
     */
    public Document buildFile(String filePath, String rootName,
        String[] propertiesName, String[] propertiesValue)
    {
        SAXBuilder builder = null;
      
        FileInputStream fileInput = null;
        try
        {
            builder = new SAXBuilder();
            
            // createXML1 writes only when the file is missing. A failed create shows up afterwards
            // as a read error in the catch below.
            createXML1(this.filePath, rootName, propertiesName, propertiesValue);
            
              fileInput = new FileInputStream(new File(filePath));

              oDoc = builder.build(fileInput);

            if (oDoc == null)
            {
                throw new Exception("read xml file error :["
                    + filePath + "]");
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            log.error("[read xml file error]"
                + " failure: " + ex.toString());
        }
        finally
        {
            
            if (fileInput != null)
                try
                {
                    fileInput.close();
                }
                catch (Exception ex){
                    ex.printStackTrace();
                }
                builder = null;
            }
            return oDoc;
    }
    
    /**
     * Creates nothing and does not set filePath. A missing or malformed file is logged and
     * rethrown with a fixed message, so the underlying cause appears only in the log.
     */
    public Document buildFile(String filePath) throws Exception
    {
        SAXBuilder builder = null;
        
            builder = new SAXBuilder();
            FileInputStream fileInput = null;
        
        try
        {
             fileInput = new FileInputStream(new File(filePath));

            oDoc = builder.build(fileInput);
                       
            if (oDoc == null)
            {
                throw new Exception("read xml file error :["
                    + filePath + "]");
            }
            
        }
        catch (Exception ex)
        {
            log.error("[read xml file error]"
                + " failure: " + ex.toString());
            throw new Exception("read xml file error");
        }
        finally
        {
            
            if (fileInput != null)
               try
               {
                    fileInput.close();
               }
               catch (Exception ex){
                  ex.printStackTrace();
               }
            builder = null;
        }
        return oDoc;
    }
    
    /**
     * @describe create new node attribute
     * @param strNodeNamePathPath
     * @param strPropertiesName
     * @param strPropertiesValue
     * @return
     */
    public synchronized boolean createNodePropertiesValue(
        String strNodeNamePathPath, String strPropertiesName,
        String strPropertiesValue)
    {
        Element elementnew = null;
        boolean flag = true;
        String[] pathNames = (String[]) null;
        try
        {
            // according to path parse node name
            pathNames = this.parsePropertyName(strNodeNamePathPath);
            
            // parsePropertyName drops the first path segment, which must equal the root's name
            // ignoring case. A path made only of the root name yields an empty array, so nothing
            // is added, but the file is still saved.
            Element element = this.oDoc.getRootElement();
            
            // The walk starts at the root. Each segment before the last reuses the first child of
            // that name or appends one, and the last segment always appends a new element, so
            // repeated calls create sibling duplicates. Example: with root 'config' and path
            // 'config/users/user', the <users> element gets one more <user name=value/> on every
            // call.
            for (int iLoop = 0; iLoop < pathNames.length; iLoop++)
            {
                
                if (iLoop == pathNames.length - 1)
                {
                    elementnew = new Element(pathNames[iLoop]);
                    elementnew.setAttribute(strPropertiesName,
                        strPropertiesValue == null ? "" : strPropertiesValue);
                    element.addContent(elementnew);
                }
                else{
                    if (element.getChild(pathNames[iLoop]) == null)
                    {
                        element.addContent(new Element(pathNames[iLoop]));
                    }
                    element = element.getChild(pathNames[iLoop]);
                }
            }
            // saveFile's result is returned, so true means the file was rewritten and re-parsed,
            // not only that the node was added in memory.
            flag = this.saveFile();
            
        }
        catch (Exception e)
        {

            flag = false;
            log.error("[create xml node error] " + "createNodePropertiesValue node path: " + strNodeNamePathPath
                + "  node name: " + strPropertiesName + "  node value: "
                + strPropertiesValue 
                + " failure: " + e.toString());
        }
        finally
        {
            elementnew = null;
            pathNames = (String[]) null;
        }
        return flag;
    }
    
    /**
     * @describe update node attribute value
     * @param strNodeNamePathPath
     * @param strPropertiesName
     * @param strPropertiesValue
     * @return
     */
    public synchronized boolean updateNodePropertiesValue(
        String strNodeNamePathPath, String strPropertiesName,
        String strPropertiesValue) throws Exception
    {
        boolean flag = true;
        Element element = null;
        XPath elementPath = null;
        List elementNames = null;
        
        try
        {
            List list0 = null;
            String atttvalue = "";
            // The XPath is evaluated against the whole document, so absolute expressions such as
            // '/config/users/user' fit. Each selected node is cast to Element, so an expression
            // that selects attributes or text fails the cast and goes to the catch.
            elementPath = XPath.newInstance(strNodeNamePathPath);
            elementNames = elementPath.selectNodes(oDoc);
            Iterator i = elementNames.iterator();
            while (i.hasNext())
            {
                element = (Element) i.next();
                list0 = element.getAttributes();
                boolean isAttr = false;
                for (int j = 0; j < list0.size(); j++)
                {
                    // The text of each attribute is cut with TextUtil.rLeft and rRight and then
                    // compared with the requested name, ignoring case. The attribute is set only
                    // when one of these comparisons matches, so elements that yield no match are
                    // skipped.
                    atttvalue = TextUtil.rRight(TextUtil.rLeft(list0.get(j).toString(),
                        "="), ":").trim();
                    if (atttvalue.equalsIgnoreCase(strPropertiesName))
                    {
                        isAttr = true;
                        break;
                    }
                }
                if (isAttr)
                {
                    element.setAttribute(strPropertiesName,
                        strPropertiesValue == null ? "" : strPropertiesValue);
                }
            }
            // The file is saved even when nothing matched.
            flag = this.saveFile();
        }
        catch (Exception e)
        {

            flag = false;
            log.error("[update node properties error] "
                + "node  path: " + strNodeNamePathPath
                + " properties name: " + strPropertiesName 
                + " failure: " + e.toString());
            // Unlike most methods here, failures are rethrown after logging, as an Exception
            // holding the original message. Changes made in memory before the failure stay in
            // oDoc.
            throw new Exception(e.toString());
        }
        finally
        {
            elementPath = null;
            elementNames = null;
        }
        return flag;
    }
    
    
    /**
     * 
     * @param strNodeNamePathPath
     * @param strPropertiesName
     * @param strPropertiesValue
     * @return
     * @throws Exception
     */
    public synchronized boolean updateNodePropertiesValueToDoc(
        String strNodeNamePathPath, String strPropertiesName,
        String strPropertiesValue) throws Exception
    {
        // Same selection and matching as updateNodePropertiesValue, but without saveFile. The
        // changes live only in oDoc until saveFile or write runs, so a caller can group several
        // updates into one file write.
        boolean flag = true;
        List elementNames = null;
        XPath elementPath = null;
        Element element = null;
        try
        {
            List list0 = null;
            String atttvalue = "";
            elementPath = XPath.newInstance(strNodeNamePathPath);
            elementNames = elementPath.selectNodes(this.oDoc);
            Iterator i = elementNames.iterator();
            while (i.hasNext())
            {
                element = (Element) i.next();
                list0 = element.getAttributes();
                boolean isAttr = false;
                for (int j = 0; j < list0.size(); j++)
                {
                    atttvalue = TextUtil.rRight(TextUtil.rLeft(list0.get(j).toString(),
                        "="), ":").trim();
                    if (atttvalue.equalsIgnoreCase(strPropertiesName))
                    {
                        isAttr = true;
                        break;
                    }
                }
                if (isAttr)
                {
                    element.setAttribute(strPropertiesName,
                        strPropertiesValue == null ? "" : strPropertiesValue);
                }
            }
            
        }
        catch (Exception e)
        {

            flag = false;
            log.error("[update node properties error] "
                + "node  path: " + strNodeNamePathPath
                + " properties name: " + strPropertiesName 
                + " failure: " + e.toString());
            throw new Exception(e.toString());
        }
        finally
        {
            elementNames = null;
            elementPath = null;
            element = null;
        }
        return flag;
    }
    
    
    /**
     * 
     * @param strNodeNamePathPath
     * @param sselectionNode
     * @param strPropertiesName
     * @param strPropertiesValue
     * @return
     * @throws Exception
     */
    public synchronized boolean updateGroupPropsValueForTelBook(
        String strNodeNamePathPath, String sselectionNode,
        String strPropertiesName, String strPropertiesValue)
        throws Exception
    {
        // Same XPath selection, update of matching attributes, saveFile call and rethrow on
        // failure as updateNodePropertiesValue.
        boolean flag = true;
        
        XPath elementPath = null;
        List elementNames = null;
        Element element = null;
        
        try
        {
            List list0 = null;
            String atttvalue = "";
            elementPath = XPath.newInstance(strNodeNamePathPath);
            elementNames = elementPath.selectNodes(oDoc);
            Iterator i = elementNames.iterator();
            while (i.hasNext())
            {
                element = (Element) i.next();
                list0 = element.getAttributes();
                boolean isAttr = false;
                for (int j = 0; j < list0.size(); j++)
                {
                    atttvalue = TextUtil.rRight(TextUtil.rLeft(list0.get(j).toString(),
                        "="), ":").trim();
                    if (atttvalue.equalsIgnoreCase(strPropertiesName))
                    {
                        isAttr = true;
                        break;
                    }
                }
                if (isAttr)
                {
                    element.setAttribute(strPropertiesName,
                        strPropertiesValue == null ? "" : strPropertiesValue);
                }
            }
            flag = this.saveFile();
        }
        catch (Exception e)
        {

            flag = false;
            log.error("[update node properties error] "
                + "node  path: " + strNodeNamePathPath
                + " properties name: " + strPropertiesName 
                + " failure: " + e.toString());
            throw new Exception(e.toString());
        }
        finally
        {
            elementNames = null;
            elementPath = null;
            elementNames = null;
        }
        return flag;
    }
    
    /**
     * 
     * @param strQueryPath
     * @param strCreateNodePath
     * @param strPropertiesName
     * @param strPropertiesValue
     * @return
     */
    public synchronized boolean createOrUpdateChildNodeMultiProValByXpath(
        String strQueryPath, String strCreateNodePath,
        String[] strPropertiesName, String[] strPropertiesValue)
    {
        Element element = null;
        List elementNames = null;
        XPath elementPath = null;
        
        boolean flag = true;
        try
        {
            // The length check runs only when both arrays are present. With a null names array,
            // the create branch below still builds the path nodes, then fails on the missing names
            // inside createSingleNodeMultiPropertiesValue. The nodes it built are written by the
            // saveFile call further down.
            if (strPropertiesName != null && strPropertiesValue != null)
            {
                if (!(checkLength(strPropertiesName, strPropertiesValue)))
                {
                    log.info("properties name  not matching properties value");
                    return false;
                }
            }
            
            elementPath = XPath.newInstance(strQueryPath);
            
            elementNames = elementPath.selectNodes(this.oDoc);
            
            // No match sends creation to strCreateNodePath. That argument is a name path from the
            // root with no leading slash, not an XPath. The create method saves the file itself,
            // and saveFile below then runs a second time.
            if (elementNames != null && elementNames.size() == 0)
            {
                log.info("no search node");
                this.createSingleNodeMultiPropertiesValue(
                    strCreateNodePath, strPropertiesName, strPropertiesValue);
            }
            else{
                
                // When elements matched, every one of them gets all the pairs. Missing attributes
                // are added and existing ones are overwritten.
                Iterator i = elementNames.iterator();
                while (i.hasNext())
                {
                    element = (Element) i.next();
                    
                    if (strPropertiesName != null && strPropertiesValue != null)
                    {
                        for (int m = 0; m < strPropertiesName.length; m++)
                        {
                            element.setAttribute(strPropertiesName[m],
                                strPropertiesValue[m] == null ? ""
                                    : strPropertiesValue[m]);
                        }
                    }
                }
            }
            
            flag = this.saveFile();
        }
        catch (Exception e)
        {

            flag = false;
            log.error("[create  child node and add properties name and properties value error]"
                + "  node  path: " + strQueryPath
                + "/" + "  failure: " + e.toString());
        }
        finally
        {
            elementNames = null;
            elementPath = null;
            elementNames = null;
        }
        return flag;
    }
    
    /**
     * @describe get node property value
     * @param strNodeNamePathPath
     * @param strPropertiesName
     * @return
     */
    public String getNodePropertiesValue(String strNodeNamePathPath,
        String strPropertiesName)
    {

        Element element = null;

        String value = "";

        XPath elementPath = null;

        List elementNames = null;

        try
        {

            elementPath = XPath.newInstance(strNodeNamePathPath);

            elementNames = elementPath.selectNodes(this.oDoc);

            Iterator i = elementNames.iterator();

            // Only the first match in document order is read.
            if (i.hasNext())
            {
                element = (Element) i.next();
            }

            // With no match, element is still null, and a missing attribute makes getAttribute
            // return null. In both cases the dereference throws, the catch logs it, and '' is
            // returned, so '' can mean absent as well as an empty value.
            value = Tools.checkNull(element.getAttribute(strPropertiesName).getValue());

        }
        catch (Exception e)
        {
            log.error("[read node properties value error] "
                + " path: " + strNodeNamePathPath
                + "  name: " + strPropertiesName
                + "   \t" + "please check node whether or not property "
                + " failure: " + e.toString());
        }
        finally
        {
            elementNames = null;
            elementPath = null;
            elementNames = null;

        }
        return value;
    }
    
    /**
     * @describe query node count by xpath 
     * @param xpath
     * @return
     */
 public int queryNodeCountByXpath(String xpath)
    {
        int j = 0;
        XPath elementPath = null;
        try{
            // An invalid expression is logged and counts as 0, the same result as no matches.
            elementPath = XPath.newInstance(xpath);
            List elementNames = elementPath.selectNodes(this.oDoc);          
            if(elementNames!=null){
                j = elementNames.size();
            }
        }catch (Exception e){
            j = 0;
            log.error("[queryNodeCountByXpath] " + " path: "
                + xpath + "failure: " + e.toString());
        }finally{
            elementPath = null;
        }
        return j;
   }
    
    /**
     * @describe create node multi properties
     */
    public synchronized boolean createNodeMultiPropertiesValue(
        String strNodeNamePathPath, String[] strPropertiesName,
        String[] strPropertiesValue)
    {
        boolean flag = false;
        String[] pathNames = (String[]) null;
        
        Element element = null;
        
        try
        {
            // The length check comes before any change, so a mismatch returns false with the
            // document untouched. A null array throws inside checkLength and is also caught as
            // false.
            if (!(checkLength(strPropertiesName, strPropertiesValue)))
            {
                log.info("properties name  not matching properties value");
                return false;
            }
            
            // according to path parse node name
            pathNames = this.parsePropertyName(strNodeNamePathPath);
            
            element = this.oDoc.getRootElement();
            
            Element elementnew = null;
            
            // Same walk as createNodePropertiesValue. Segments before the last are reused or
            // created, and the last is always a new element carrying all the pairs in array order.
            for (int iLoop = 0; iLoop < pathNames.length; iLoop++)
            {
                if (iLoop == pathNames.length - 1)
                {
                    elementnew = new Element(pathNames[iLoop]);
                    
                    for (int i = 0; i < strPropertiesName.length; i++)
                    {
                        elementnew.setAttribute(strPropertiesName[i],
                            strPropertiesValue[i] == null ? ""
                                : strPropertiesValue[i]);
                    }
                    
                    element.addContent(elementnew);
                }
                else
                {
                    // if cant find child node by name
                    if (element.getChild(pathNames[iLoop]) == null)
                    {
                        element.addContent(new Element(pathNames[iLoop]));
                    }
                    
                    element = element.getChild(pathNames[iLoop]);
                }
                
            }
            flag = this.saveFile();
            
        }
        catch (Exception e)
        {

            flag = false;
            log.error("create child node and add property value error] "
                + "node path: " + strNodeNamePathPath
                 + " failure: " + e.toString());
        }
        finally
        {
            pathNames = (String[]) null;
            element = null;
        }
        return flag;
    }
    
    /**
     * 
     * @param strNodeNamePathPath
     * @param strPropertiesName
     * @param strPropertiesValue
     * @return
     */
    public synchronized boolean createNodePropertiesValueToDoc(
        String strNodeNamePathPath, String[] strPropertiesName,
        String[] strPropertiesValue)
    {
        boolean flag = false;
        String[] pathNames = (String[]) null;
        Element element = null;
        
        try
        {
            if (!(checkLength(strPropertiesName, strPropertiesValue)))
            {
                log.info("properties name  not matching properties value");
                return false;
            }
            
            // according to path parse node name
            pathNames = this.parsePropertyName(strNodeNamePathPath);
            
            element = this.oDoc.getRootElement();
            
            Element elementnew = null;
            
            for (int iLoop = 0; iLoop < pathNames.length; iLoop++)
            {
                
                if (iLoop == pathNames.length - 1)
                {
                    
                    elementnew = new Element(pathNames[iLoop]);
                    
                    for (int i = 0; i < strPropertiesName.length; i++)
                    {
                        
                        elementnew.setAttribute(strPropertiesName[i],
                            strPropertiesValue[i] == null ? ""
                                : strPropertiesValue[i]);
                        
                    }
                    
                    element.addContent(elementnew);
                }
                else
                {
                    // if cant find child node by name
                    if (element.getChild(pathNames[iLoop]) == null)
                    {
                        element.addContent(new Element(pathNames[iLoop]));
                    }
                    
                    element = element.getChild(pathNames[iLoop]);
                }
                
            }
            // No saveFile is called here, so true reports only the change in memory; the caller
            // must save later for it to reach the file.
            flag = true;
            
        }
        catch (Exception e)
        {

            flag = false;
            log.error("create child node and add property value error] "
                + "node path: " + strNodeNamePathPath 
                + " failure: " + e.toString());
        }
        finally
        {
            pathNames = (String[]) null;
            element = null;
        }
        return flag;
    }
    
    /**
     * @describe create signal node multi properties
     */
    public synchronized boolean createSingleNodeMultiPropertiesValue(
        String strNodeNamePathPath, String[] strPropertiesName,
        String[] strPropertiesValue)
    {
        boolean flag = true;
        String[] pathNames = (String[]) null;
        Element element = null;
        
        try
        {
            
            // according to path parse node name
            pathNames = this.parsePropertyName(strNodeNamePathPath);
            

            element = this.oDoc.getRootElement();
            
            // Every segment, the last included, reuses the first existing child of that name
            // before creating one, so repeated calls update a single node instead of adding
            // siblings. Example: 'config/net/proxy' given twice leaves one <proxy> element holding
            // the later values.
            for (int iLoop = 0; iLoop < pathNames.length; iLoop++)
            {
                
                // if cant find child node by name
                if (element.getChild(pathNames[iLoop]) == null)
                {
                    element.addContent(new Element(pathNames[iLoop]));
                }
                
                element = element.getChild(pathNames[iLoop]);
            }
            
            // There is no length check. A values array shorter than names throws part way through
            // the loop, leaving the attributes already set in memory, and the method returns false
            // without saving.
            for (int i = 0; i < strPropertiesName.length; i++)
            {
                element.setAttribute(strPropertiesName[i],
                    strPropertiesValue[i] == null ? "" : strPropertiesValue[i]);
            }
            
            flag = this.saveFile();
            
        }
        catch (Exception e)
        {

            flag = false;
            log.error("create node property value error "
                + " node path: " + strNodeNamePathPath);
                
        }
        finally
        {
            pathNames = (String[]) null;
            
            element = null;
            
        }
        return flag;
    }
    
    /**
     * @describe create child node  add multi properties
     * @param strQueryPath
     * @param strCreateNodeName
     * @param strPropertiesName
     * @param strPropertiesValue
     * @return
     */
    public synchronized boolean createChildNodeMultiPropertiesValueByXpath(
        String strQueryPath, String strCreateNodeName,
        String[] strPropertiesName, String[] strPropertiesValue)
    {
        Element element = null;
        Element elementnew = null;
        XPath elementPath = null;
        boolean flag = true;
        List elementNames = null;
        
        try
        {
            
            if (strPropertiesName != null && strPropertiesValue != null)
            {
                if (!(checkLength(strPropertiesName, strPropertiesValue)))
                {
                    log.info("properties name  not matching properties value");
                    return false;
                }
            }
            
            elementPath = XPath.newInstance(strQueryPath);
            
            elementNames = elementPath.selectNodes(this.oDoc);
            // When nothing matches, the loop runs zero times and the unchanged document is still
            // saved.
            if (elementNames != null && elementNames.size() == 0)
            {
                log.info("not search node");
            }
            
            Iterator i = elementNames.iterator();
            
            while (i.hasNext())
            {
                element = (Element) i.next();
                
                // A separate child is built for each match, because a JDOM element can have only
                // one parent at a time.
                elementnew = new Element(strCreateNodeName);
                
                if (strPropertiesName != null && strPropertiesValue != null)
                {
                    for (int m = 0; m < strPropertiesName.length; m++)
                    {
                        elementnew.setAttribute(strPropertiesName[m],
                            strPropertiesValue[m] == null ? ""
                                : strPropertiesValue[m]);
                    }
                }
                
                element.addContent(elementnew);
                
            }
            
            flag = this.saveFile();
            
        }
        catch (Exception e)
        {

            flag = false;
            log.error("[create  child node and set property value error]"
                + "  node  path:"
                + strQueryPath + "/" + strCreateNodeName + " failure: "
                + e.toString());
        }
        finally
        {
            element = null;
            
            elementnew = null;
            
            elementPath = null;
            
            elementNames = null;
        }
        return flag;
    }
    
    /**
     * check the length of the arrary
     * @param names
     * @param values
     * @return
     */
    private boolean checkLength(String[] names, String[] values)
    {
        // Only the lengths are compared. A null array throws NullPointerException, which the
        // callers' try blocks turn into false.
        if (names.length != values.length)
        {
            return false;
        }
        
        return true;
    }
    
    /**
     * @describe update child node multi properties
     * @param strNodeNamePathPath
     * @param strPropertiesName
     * @param strPropertiesValue
     * @return
     */
    public synchronized boolean updateNodeMultiPropertiesValue(
        String strNodeNamePathPath, String[] strPropertiesName,
        String[] strPropertiesValue)
    {
        boolean flag = true;
        
        List elementNames = null;
        XPath elementPath = null;
        Element element = null;
        
        try
        {
            
            if (!(checkLength(strPropertiesName, strPropertiesValue)))
            {
                log.info("properties name  not matching properties value");
                return false;
            }
            
            List list0 = null;
            String atttvalue = "";
            elementPath = XPath.newInstance(strNodeNamePathPath);
            elementNames = elementPath.selectNodes(this.oDoc);
            Iterator i = elementNames.iterator();
            while (i.hasNext())
            {
                element = (Element) i.next();
                // The attribute list is read once per element, and each requested name is then
                // checked against it separately. Only names that match an attribute under the same
                // TextUtil comparison as updateNodePropertiesValue are set.
                list0 = element.getAttributes();
                for (int m = 0; m < strPropertiesName.length; m++)
                {
                    boolean isAttr = false;
                    for (int j = 0; j < list0.size(); j++)
                    {
                        atttvalue = TextUtil.rRight(TextUtil.rLeft(list0.get(
                            j).toString(), "="), ":").trim();
                        if (atttvalue.equalsIgnoreCase(strPropertiesName[m]))
                        {
                            isAttr = true;
                            break;
                        }
                    }
                    if (isAttr)
                    {
                        element.setAttribute(strPropertiesName[m],
                            strPropertiesValue[m] == null ? ""
                                : strPropertiesValue[m]);
                    }
                }
                
            }
            
            flag = this.saveFile();
            
        }
        catch (Exception e)
        {

            flag = false;
            log.error("[update node property value error]"
                + "  node  path:"
                + strNodeNamePathPath 
                + " failure: " + e.toString());
        }
        finally
        {
            
            elementPath = null;
            
            elementNames = null;
            
            element = null;
            
        }
        return flag;
    }
    
    /**
     * @describe set child node multi properties
     * @param strNodeNamePathPath
     * @param strPropertiesName
     * @param strPropertiesValue
     * @return
     */
    public synchronized boolean setNodeMultiPropertiesValue(
        String strNodeNamePathPath, String[] strPropertiesName,
        String[] strPropertiesValue)
    {
        boolean flag = true;
        
        List elementNames = null;
        XPath elementPath = null;
        Element element = null;
        
        try
        {
            
            if (!(checkLength(strPropertiesName, strPropertiesValue)))
            {
                log.info("properties name  not matching properties value");
                return false;
            }
            
            elementPath = XPath.newInstance(strNodeNamePathPath);
            elementNames = elementPath.selectNodes(this.oDoc);
            
            Iterator i = elementNames.iterator();
            
            while (i.hasNext())
            {
                element = (Element) i.next();
                // Unlike updateNodeMultiPropertiesValue, every pair is set without looking for an
                // existing attribute, so missing attributes are added.
                for (int m = 0; m < strPropertiesName.length; m++)
                {
                    element.setAttribute(strPropertiesName[m],
                        strPropertiesValue[m] == null ? ""
                            : strPropertiesValue[m]);
                    
                }
                
            }
            flag = this.saveFile();
            
        }
        catch (Exception e)
        {

            flag = false;
            log.error("[update  node property value error]"
                + " node  path:"
                + strNodeNamePathPath
                + " failure: " + e.toString());
        }
        finally
        {
            elementPath = null;
            
            elementNames = null;
            
            element = null;
            
        }
        return flag;
    }
    
    /**
     * @describe remove node property value
     * @param strNodeNamePathPath
     * @param strPropertiesName
     * @return
     */
    public synchronized boolean removeNodePropertiesValue(
        String strNodeNamePathPath, String strPropertiesName)
    {

        boolean flag = true;
        
        XPath elementPath = null;
        
        List elementNames = null;
        
        Element element = null;
        
        try
        {
            elementPath = XPath.newInstance(strNodeNamePathPath);
            
            elementNames = elementPath.selectNodes(this.oDoc);
            Iterator i = elementNames.iterator();
            while (i.hasNext())
            {
                element = (Element) i.next();
                // Removing an attribute the element does not have changes nothing, so the call
                // still succeeds and the file is saved.
                element.removeAttribute(strPropertiesName);
            }
            
            flag = this.saveFile();
        }
        catch (Exception e)
        {
            flag = false;
            log.error("[delete node property value error ] "
                + " node  path: " + strNodeNamePathPath
                + "    property name : " + strPropertiesName
                + " failure: " + e.toString());
        }
        finally
        {
            elementPath = null;
            
            elementNames = null;
            
            element = null;
            
        }
        return flag;
        
    }
    
    /**
     * @describe remove node(node + child)
     * @param strNodeNamePath
     * @return
     */
    public synchronized boolean deleteNode(String strNodeNamePath)
    {
        
        boolean flag = true;
        
        XPath elementPath = null;
        
        List elementNames = null;
        
        Element element = null;
        
        try
        {
            elementPath = XPath.newInstance(strNodeNamePath);
            
            elementNames = elementPath.selectNodes(this.oDoc);
            Iterator i = elementNames.iterator();
            while (i.hasNext())
            {
                element = (Element) i.next();
                // Each match is detached from its parent together with its whole subtree. If the
                // expression selects the root element, its parent element is null and the call
                // throws. The method then returns false, with earlier matches already removed from
                // memory but not saved.
                element.getParentElement().removeContent(element);
                
            }
            
            flag = this.saveFile();
        }
        catch (Exception e)
        {
            flag = false;
            log.error("[delete node property value error ]"
                + "[node  path]:"
                + strNodeNamePath
                + "failure: " + e.toString());
        }
        finally
        {
            elementPath = null;
            
            elementNames = null;
            
            element = null;
        }
        return flag;
    }
    
    /**
     * @describe delete child node(child node)
     * @param strNodeNamePath
     * @return
     */
    public synchronized boolean deleteNodeChilds(String strNodeNamePath)
    {
        
        boolean flag = true;
        
        XPath elementPath = null;
        
        List elementNames = null;
        
        Element element1 = null;
        
        try
        {
            
            elementPath = XPath.newInstance(strNodeNamePath);
            
            elementNames = elementPath.selectNodes(this.oDoc);
            
            Iterator i = elementNames.iterator();
            
            while (i.hasNext())
            {
                element1 = (Element) i.next();
                
                // getChildren returns JDOM's live list of child elements, so removing entries from
                // it detaches them from the element. Text directly inside the element stays.
                List list = element1.getChildren();
                
                // remove from the end so no child is skipped
                for (int m = list.size() - 1; m >= 0; m--)
                {
                    list.remove(m);
                }
                
            }
            flag = this.saveFile();
        }
        catch (Exception e)
        {

            flag = false;
            log.error("[delete  child node  error ]"
                + " [node  path]:" + strNodeNamePath
                + " failure: " + e.toString());
        }
        finally
        {
            elementPath = null;
            
            elementNames = null;
            
            element1 = null;
        }
        return flag;
    }
    
    /**
     * @describe remove node(node + child) by batch (do not update file)
     * @param strNodeNamePath
     * @return
     */
    public synchronized boolean batchDeleteNode(String strNodeNamePath)
    {
        
        boolean flag = true;
        
        XPath elementPath = null;
        
        List elementNames = null;
        
        Element element = null;
        
        try
        {
            elementPath = XPath.newInstance(strNodeNamePath);
            
            elementNames = elementPath.selectNodes(this.oDoc);
            Iterator i = elementNames.iterator();
            while (i.hasNext())
            {
                element = (Element) i.next();
                element.getParentElement().removeContent(element);
                
            }
            // Same removal as deleteNode, without saveFile, so several deletions can be followed
            // by one save.
            flag = true;
        }
        catch (Exception e)
        {
            flag = false;
            log.error("[delete node property value error ]"
                + "[node  path]:"
                + strNodeNamePath
                + "failure: " + e.toString());
        }
        finally
        {
            elementPath = null;
            
            elementNames = null;
            
            element = null;
        }
        return flag;
    }
    
    /**
     * @describe save file
     * @return
     */
    public synchronized boolean saveFile()
    {
        boolean resultFlag = true;
        
        try
        {
            String path = this.filePath;
            
            // The temporary file sits next to the target, for example '/data/conf.xml' gives
            // '/data/confTemp.xml'. Without any '.' in the path, substring throws
            // StringIndexOutOfBoundsException, and with a null filePath a NullPointerException is
            // thrown. Only IOException is caught below, so both reach the caller.
            String tempFilePath = path.substring(0, path.lastIndexOf(".")) + "Temp.xml";
            
            File tempFile = new File(tempFilePath);
            
            if (!tempFile.exists())
            {
                tempFile.createNewFile();
                Chmod.chmodFile(tempFilePath, "775");
            }
            
            File file = new File(path);
            
            // The document is written to the temporary file, not straight to the target, so a
            // failed write leaves the original file as it was.
            setXmlFile(tempFile);
            
            File afterTempFile = new File(tempFilePath);
            
            // setXmlFile only logs write errors, so an empty temporary file is how a failed write
            // shows up here. The write is tried once more before the method gives up with false.
            if (afterTempFile.length() == 0)
            {
                
                setXmlFile(tempFile);
                
                File againTempFile = new File(tempFilePath);
                
                if (againTempFile.length() == 0)
                {
                    resultFlag = false;
                }
                else{
                    FileInputStream fileOutputStream = null;
                    try
                    {
                        SAXBuilder builder = new SAXBuilder();
                        
                        fileOutputStream = new FileInputStream(new File(tempFilePath));
                        
                        // Parsing the new temporary file checks that it is well-formed XML before
                        // the original is deleted. A parse failure goes to the catch with false
                        // and leaves the original in place.
                        builder.build(fileOutputStream);
                        
                        fileOutputStream.close();
                        
                        // Delete followed by rename replaces the original. If the process stops
                        // between the two steps, only the Temp.xml file remains, and renameFile
                        // moves it back when the next instance is constructed.
                        file.delete();
                        
                        againTempFile.renameTo(new File(path));
                        
                        resultFlag = true;
                        
                    }
                    catch (Exception e){
                        resultFlag = false;
                        log.error("renameTo file error");
                    }
                    finally
                    {
                        if (fileOutputStream != null)
                        {
                            try
                            {
                                fileOutputStream.close();
                            }
                            catch (Exception ex){
                                log.error("renameTo file error");
                            }
                        }
                    }
                    
                }
            }
            
            else
            {
                // Reached when the first write produced content. It runs the same parse, delete
                // and rename steps as the retry branch above.
                FileInputStream fileOutputStream = null;
                try
                {
                    SAXBuilder builder = new SAXBuilder();
                    
                    fileOutputStream = new FileInputStream(new File(tempFilePath));
                    
                    builder.build(fileOutputStream);
                    
                    // The stream is closed before delete and rename, so no handle on the temporary
                    // file is open while it is renamed.
                    fileOutputStream.close();
                    
                    file.delete();
                    
                    afterTempFile.renameTo(new File(path));
                    
                    resultFlag = true;
                    
                }
                catch (Exception e){
                    resultFlag = false;
                    log.error("renameTo file error");
                }
                finally
                {
                    if (fileOutputStream != null)
                    {
                        try
                        {
                            fileOutputStream.close();
                        }
                        catch (Exception ex){
                            log.error("renameTo file error");
                        }
                    }
                }
                
            }
        }
        catch (IOException ex){
            resultFlag = false;
            log.error("renameTo file error");
        }
        return resultFlag;
    }
    
    /**
     * 
     * @param oldFile
     * @param newFile
     */
    private boolean fileCopy(String oldFile, String newFile)
    {
        boolean copyFlag = false;
        FileInputStream fis = null;
        FileOutputStream fos = null;
        
        try
        {
            fis = new FileInputStream(new File(oldFile));
            
            File file = new File(newFile);
            
            fos = new FileOutputStream(file);
            
            // The file is copied in chunks of 2048 bytes until read returns -1. Only the len bytes
            // actually read are written, so the last, partly filled chunk is not padded.
            byte[] buffer = new byte[2048];
            
            int len = 0;
            
            while ((len = fis.read(buffer)) != -1)
            {
                fos.write(buffer, 0, len);
            }
            copyFlag = true;
        }
        catch (FileNotFoundException ex){
            log.info("Source File not found:" + oldFile);
            copyFlag = false;
        }
        catch (IOException ex){
            log.info("read File:" + ex.toString());
            copyFlag = false;
        }
        finally
        {
            try
            {
                if (fis != null) fis.close();
                if (fos != null) fos.close();
            }
            catch (IOException ex){
                // A failure while closing turns an otherwise finished copy into false.
                log.info("close file error:" + ex.toString());
                copyFlag = false;
            }
            
        }
        
        return copyFlag;
    }
    
    /**
     * 
     * @param tempFile
     */
    private void setXmlFile(File tempFile)
    {
        Format format = null;
        
        //set format of write doc
        format = Format.getCompactFormat();
        format.setEncoding(this.charSet);
        format.setIndent("    ");
        XMLOutputter xmloutputter = null;
        
        xmloutputter = new XMLOutputter(format);
        
        FileOutputStream fileOutputStream = null;
        
        try
        {
            
            // FileOutputStream truncates the temporary file before writing, so content from an
            // earlier, longer save does not linger at its end.
            fileOutputStream = new FileOutputStream(tempFile);
            
            Chmod.chmodFile(tempFile.getPath(), "775");
            
            xmloutputter.output(this.oDoc, fileOutputStream);
            
        }
        catch (java.io.FileNotFoundException e){
            // Write errors are only logged at debug level and not returned. saveFile detects them
            // by the length of the temporary file and by parsing it again.
            log.debug("write file error : [" + tempFile.getName() + "]");
        }
        catch (IOException e){
            log.debug("write file error : [" + tempFile.getName() + "]");
        }
        finally
        {
            if (fileOutputStream != null)
            {
                try
                {
                    fileOutputStream.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            format = null;
            xmloutputter = null;
        }
    }
    
    /**
     * @describe parse property name from path
     * @param strNodeNamePath
     * @return
     */
    private String[] parsePropertyName(String strNodeNamePath)
    {

        String[] parts = (String[]) null;
        
        String[] returnArr = (String[]) null;
        
        try
        {
            parts = strNodeNamePath.split("/");
            // Example: 'config/net/proxy' splits into three parts and returns ['net', 'proxy']. A
            // leading slash produces an empty first part, so '/config/net' does not match the root
            // and the result holds only nulls. These name paths are therefore written without the
            // leading slash that the XPath methods use.
            returnArr = new String[parts.length - 1];
            Element element = null;
            element = this.oDoc.getRootElement();
            String rootname = element.getName();
            if (parts[0].equalsIgnoreCase(rootname))
            {
                for (int i = 0; i < parts.length - 1; i++)
                {
                    returnArr[i] = parts[i + 1];
                }
            }
            else{
                // A first segment that differs from the root's name, ignoring case, returns the
                // array with every entry still null.
                return returnArr;
            }
        }
        catch (Exception ex){
            // A null path fails at split. The stack trace is printed and null is returned, and
            // callers then fail on its length inside their own catch blocks.
            ex.printStackTrace();
        }
        
        return returnArr;
    }
    
    /**
     * @describe query add multi properties name and value by xpath
     * @param strNodeNamePathPath
     * @param strPropertiesName
     * @return
     */
    public List quertyNodePropertiesValueByPath(String strNodeNamePathPath,
        String[] strPropertiesName)
    {
        List returnlist = null;
        
        List elementNames = null;
        
        Element element = null;
        
        returnlist = new ArrayList();
        
        XPath elementPath = null;
        
        try
        {
            
            elementPath = XPath.newInstance(strNodeNamePathPath);
            elementNames = elementPath.selectNodes(this.oDoc);
            Iterator i = elementNames.iterator();
            while (i.hasNext())
            {
                element = (Element) i.next();
                // One HashMap is built per matched element, keyed by the requested names. A
                // missing attribute is stored with a null value rather than left out.
                HashMap map = new HashMap();
                for (int m = 0; m < strPropertiesName.length; m++)
                {
                    map.put(strPropertiesName[m],
                        element.getAttributeValue(strPropertiesName[m]));
                }
                returnlist.add(map);
            }
            
        }
        catch (JDOMException e){
            // Only JDOMException is caught. An invalid expression gives the partly filled or empty
            // list, but a non-element match, or a null names array when something matches, throws
            // to the caller.
            log.error("[query  node property value] " + "node path: " + strNodeNamePathPath
                + "  failure: " + e.toString());
        }
        finally
        {
            elementNames = null;
            
            element = null;
            
        }
        return returnlist;
        
    }
    
    /**
     * @describe sord result
     * @param soruceList
     * @param sordField
     * @param sordFlag
     * @return
     */
    public List getSordValueList(List soruceList, String sordField,
        String sordFlag)
    {
        
        List listResult = new ArrayList();
        
        List listSord = new ArrayList();
        
        // listRemain is a copy, so matched maps can be removed without changing the caller's list.
        // Removing each map once it is used makes every source map appear exactly once, even when
        // several share a key.
        List listRemain = new ArrayList(soruceList);
        
        for (int i = 0; i < soruceList.size(); i++)
        {
            HashMap map = (HashMap) soruceList.get(i);
            
            // Every map must hold sordField. A missing key throws NullPointerException, which is
            // not caught here. Keys are compared as strings, so ascending order puts '10' before
            // '9'.
            String strValue = (String) map.get(sordField).toString();
            
            listSord.add(strValue);
            
        }
        
        // Only 'asc', in any letter case, sorts ascending; any other flag, null included, sorts
        // descending. Example: keys 'b', 'a', 'c' with 'asc' return the maps in the order a, b, c.
        if ("asc".equalsIgnoreCase(sordFlag))
        {
            
            Collections.sort(listSord);
            
        }
        else
        {
            Comparator comp = Collections.reverseOrder();
            Collections.sort(listSord, comp);
        }
        
        for (int i = 0; i < listSord.size(); i++)
        {
            String strValue = (String) listSord.get(i);
            
            HashMap map = null;
            // Each sorted key is matched back to a source map by string equality, scanning from
            // the start of the source maps not yet taken.
            for (int i1 = 0; i1 < listRemain.size(); i1++)
            {
                map = (HashMap) listRemain.get(i1);
                
                String strValue1 = (String) map.get(sordField).toString();
                
                if (strValue.equals(strValue1))
                {
                    listRemain.remove(i1);
                    break;
                }
                
            }
            // A match is always found, because each sorted key came from one of the source maps
            // and each use removes exactly one map with that key. The result therefore has as many
            // entries as the source list.
            listResult.add(map);
            
        }
        return listResult;
    }
    
    /**
     * @describe judgment(whether or not) the end of the node
     * @param strNodeNamePathPath
     * @return
     */
    public boolean lastNoteIsExistByXPath(String strNodeNamePathPath)
    {
        
        // The flag starts true, so an invalid expression caught below reports that the node
        // exists. Only a valid expression with no match gives false.
        boolean returnflag = true;
        
        try
        {
            
            XPath elementPath = XPath.newInstance(strNodeNamePathPath);
            List elementNames = elementPath.selectNodes(this.oDoc);
            Iterator i = elementNames.iterator();
            if (i.hasNext())
            {
                returnflag = true;
            }
            else{
                returnflag = false;
            }
            
        }
        catch (Exception e){
            log.error("[query  whether or not lastly child node error ] " + "node  path: " + strNodeNamePathPath
                + "failure: " + e.toString());
        }
        return returnflag;
        
    }
    
    /**
     * @describe query child note  text value by node name sort
     * @param strNodeNamePathPath
     * @param strNodeName
     * @return
     */
    public List quertyNodeTextValueByPath(String strNodeNamePathPath,
        String[] strNodeName)
    {
        List returnlist = null;
        returnlist = new ArrayList();
        try
        {
            XPath elementPath = XPath.newInstance(strNodeNamePathPath);
            List elementNames = elementPath.selectNodes(this.oDoc);
            Iterator i = elementNames.iterator();
            while (i.hasNext())
            {
                Element element = (Element) i.next();
                HashMap map = new HashMap();
                
                for (int m = 0; m < strNodeName.length; m++)
                {
                    
                    // Each requested name must exist as a child of every matched element.
                    // Otherwise getChild returns null, and the resulting NullPointerException
                    // reaches the caller, since only JDOMException is caught. getTextTrim strips
                    // surrounding whitespace.
                    map.put(strNodeName[m],
                        element.getChild(strNodeName[m]).getTextTrim());
                    
                }
                returnlist.add(map);
            }
        }
        catch (JDOMException e){
            log.error(e.toString());
        }
        return returnlist;
        
    }
    
    /**
     * @describe query child notes  text value by node name
     * @param strNodeNamePathPath
     * @return
     */
    public Map quertyNodeTextValueByPath(String strNodeNamePathPath)
    {
        Map map = null;
        map = new HashMap();
        try
        {
            XPath elementPath = XPath.newInstance(strNodeNamePathPath);
            List elementNames = elementPath.selectNodes(this.oDoc);
            Iterator i = elementNames.iterator();
            while (i.hasNext())
            {
                Element element = (Element) i.next();
                
                // Keys are element names, so matches that share a name overwrite each other and
                // the last one in document order wins.
                map.put(element.getName(), element.getTextTrim());
            }
            
        }
        catch (JDOMException e){
            log.error(e.toString());
        }
        return map;
    }
    
    /**
     * @describe read node text value
     * @param strNodeNamePath
     * @return
     */
    public String getNodeValue(String strNodeNamePath)
    {
        // Returns the trimmed text of the first match, or null when nothing matches or the
        // expression fails.
        String strContent = null;
        try
        {
            XPath elementPath = XPath.newInstance(strNodeNamePath);
            List elementNames = elementPath.selectNodes(this.oDoc);
            Iterator i = elementNames.iterator();
            if (i.hasNext())
            {
                Element element = (Element) i.next();
                strContent = element.getTextTrim();
            }
        }
        catch (Exception e){
            log.error("[read node Text value error] "
                + "node  path: " + strNodeNamePath 
                + "  failure: " + e.toString());
        }
        return strContent;
    }
    
    /**
     * @describe add node text value
     * @param strNodeNamePath
     * @param strContent
     */
    public synchronized void setNodeValue(String strNodeNamePath,
        String strContent)
    {
        try
        {
            
            String[] pathNames = this.parsePropertyName(strNodeNamePath);
            
            Element element = this.oDoc.getRootElement();
            
            // Every segment is reused or created, as in createSingleNodeMultiPropertiesValue, so
            // the text ends up on a single node. A path made only of the root name puts the text
            // on the root itself.
            for (int iLoop = 0; iLoop < pathNames.length; iLoop++)
            {
                
                // if cant find child node by name
                if (element.getChild(pathNames[iLoop]) == null)
                {
                    element.addContent(new Element(pathNames[iLoop]));
                    element = element.getChild(pathNames[iLoop]);
                }
                else
                {
                    element = element.getChild(pathNames[iLoop]);
                }
            }
            
            // setText replaces all existing content of the element, child elements included.
            // Nothing is saved here, so saveFile or write must follow, and errors are only logged.
            element.setText(strContent);
            
        }
        catch (Exception e)
        {

            log.error("[add  node Text value error] "
                + "node  path: " + strNodeNamePath 
                + "  failure: " + e.toString());
        }
    }
    
    /**
     * 
     * @param filename
     */
    public synchronized void write(String filename)
    {
        FileOutputStream outputStream = null;
        try
        {
            // Writes oDoc straight to the given file with the outputter's default format, skipping
            // the temporary file and re-parse steps that saveFile uses. Errors are only logged.
            outputStream = new FileOutputStream(new File(filename));
            Chmod.chmodFile(filename, "775");
            XMLOutputter outp = new XMLOutputter();
            outp.output(this.oDoc, outputStream);
            
        }
        catch (Exception e){
            log.info("synchronized void write(String filename) error");
        }
        finally{
            if (outputStream != null)
            {
                try
                {
                    outputStream.close();
                }
                catch (IOException e1)
                {
                    e1.printStackTrace();
                }
            }
        }
        
    }
    
    /**
     * @describe judgment the end of the note
     * @param strNodeNamePathPath
     * @return
     */
    public boolean lastNoteIsExistByPath(String strNodeNamePathPath)
    {
        
        boolean returnflag = true;
        
        try
        {
            // according to path parse node name
            String[] pathNames = this.parsePropertyName(strNodeNamePathPath);
            Element element = this.oDoc.getRootElement();
            int iLoop = 0;
            
            // only the first level below the root is checked
            if (iLoop < pathNames.length && element.getChild(pathNames[iLoop]) == null)
            {
                returnflag = false;
            }
        }
        catch (Exception e){
            log.error("[query  whether or not lastly child node error ] "
                +"node  path: "
                + strNodeNamePathPath 
                + "  failure: " + e.toString());
        }
        
        return returnflag;
        
    }
    
    public boolean isCreateFlag()
    {
        return createFlag;
    }
    
    public void setCreateFlag(boolean createFlag)
    {
        this.createFlag = createFlag;
    }
    
    /**
     * Instance getter for a static flag, so every instance reports the same value.
     */
    public boolean isImportExport()
    {
        return isImportExport;
    }
    
    /**
     * Changes how later constructors and createXML calls resolve paths for every instance.
     * Instances already built keep the filePath they resolved.
     */
    public static void setImportExport(boolean isImportExport)
    {
        XMLTool.isImportExport = isImportExport;
    }
    
    /**
     * @Describe check Temp file,if no excite
     * @param filePath
     */
    private synchronized void renameFile(String filePath){
        String tempFilePath = "";
        // Handles both forms of the path. Example: '/d/x.xml' gives the temporary path
        // '/d/xTemp.xml', and '/d/xTemp.xml' gives the same temporary path with the target
        // '/d/x.xml'.
        if(filePath.lastIndexOf("Temp.")>-1){
            tempFilePath = filePath.substring(0, filePath.lastIndexOf("Temp.")) + "Temp.xml";
        }else{
            tempFilePath = filePath.substring(0, filePath.lastIndexOf(".")) + "Temp.xml";
        }
        // Reassigning the parameter changes only the local target; this.filePath keeps the value
        // the constructor set.
        if(filePath.lastIndexOf("Temp.xml")>-1){
            filePath = filePath.substring(0, filePath.lastIndexOf("Temp.xml")) + ".xml";
        }
        File file = new File(filePath);
        // The temporary file is moved back only when the real file is missing, the state saveFile
        // leaves if it stops after deleting the original and before renaming. An existing real
        // file is not replaced here.
        if(!file.exists()){
            File tempFile = new File(tempFilePath);
            if(tempFile.exists()){
                tempFile.renameTo(new File(filePath));
            }
        }
    }
    
    /**
     * @describe create XML file
     * @param path
     */
    public static void createNewFiel(String path)
    {
        // A fixed starting document: a root element with seqid '0' that holds one empty total
        // element with count '0'. It is parsed from this string and written with the default
        // format to the given path, replacing any file already there.
        String xmlText = "<?xml version=\"1.0\" encoding=\"utf-8\"?><root seqid=\"0\"><total count=\"0\" /></root>";
        SAXBuilder builder = new SAXBuilder();
        Document doc = null;
        Reader in = new StringReader(xmlText);
        FileOutputStream fileOutput = null;
        try
        {
            doc = builder.build(in);
            XMLOutputter outp = new XMLOutputter();
            fileOutput = new FileOutputStream(new File(path));
            Chmod.chmodFile(path, "775");
            outp.output(doc, fileOutput);
            
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        finally
        {
            if (fileOutput != null)
            {
                try
                {
                    fileOutput.close();
                }
                catch (IOException e)
                {
                    log.info("Close FileOutputStream error");
                }
            }
        }
        
        // These messages are printed after the try whether or not the write succeeded, because
        // failures above are only traced.
        System.err.print("******XMLTOOL****************create  telHomeXmlFile:SimTelBook.xml**************");
        log.info("*************XMLTOOL*********create  telHomeXmlFile:SimTelBook.xml**************");
    }
    
    /**
     * @Describe delete SimTelBook.xml
     */
    public static void deleteTelHomeXMLFile()
    {
        try
        {
            // The path is always built under the working directory, whatever isImportExport is set
            // to.
            String path = getClassPath() + "/" + "userdata/telbook/SimTelBook.xml";
            
            path = TextUtil.replaceStr1(path, "\\/", "/");
            path = TextUtil.replaceStr1(path, "\\", "/");
            Tools.logToControl("err", "****XMLTOOL*********path====" + path);
            File file = new File(path);
            if (file.exists())
            {
                boolean returnfalg = file.delete();
                
                System.err.println("****XMLTOOL******************delete  telHomeXmlFile.xml:SimTelBook.xml*************returnfalg="
                    + returnfalg);
                log.info("******XMLTOOL****************delete  telHomeXmlFile:SimTelBook.xml**************returnfalg="
                    + returnfalg);
            }
            
            // The Temp.xml twin is deleted as well. If it were left, renameFile would move it back
            // into place the next time an instance opens the main file.
            path = getClassPath() + "/" + "userdata/telbook/SimTelBookTemp.xml";
            path = TextUtil.replaceStr1(path, "\\/", "/");
            path = TextUtil.replaceStr1(path, "\\", "/");
            File tempFile = new File(path);
            if (tempFile.exists())
            {
                boolean returnfalg = tempFile.delete();
                System.err.println("*****XMLTOOL*****************delete  SimTelBookTemp.xml:SimTelBook.xml**************returnfalg="
                    + returnfalg);
                log.info("*****XMLTOOL*****************delete  telHomeXmlFile:SimTelBookTemp.xml**************returnfalg="
                    + returnfalg);
            }
        }
        catch (Exception ex)
        {
            Tools.logToControl("err", "===XMLTOOL===========deleteTelHomeXMLFile="
                + ex.toString());
            log.info("=====XMLTOOL=========deleteTelHomeXMLFile="
                + ex.toString());
        }
    }
    
    /**
     * @param strNodeNamePath
     * @return
     */
    public List getNode(String strNodeNamePath){
        
        List elementNames = null;
        try{
            // Returns the raw XPath result, which can hold attributes or text as well as elements,
            // or null when the expression is invalid.
            XPath elementPath = XPath.newInstance(strNodeNamePath);

            elementNames = elementPath.selectNodes(this.oDoc);
           
        }
        catch (Exception e){
            log.error("[read node Text value error] " + "node  path: " + strNodeNamePath
                + "  failure: " + e.toString());
        }
        return elementNames;
    }
    
    /**
     * @param xmlStr
     * @return
     */
    public Document buildByByteArray(byte[] xmlStr)
    {
        SAXBuilder builder = new SAXBuilder();
        // do not resolve external entities of the given content
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        
        try
        {
            // Replaces the document of this instance and leaves filePath as it was, so a later
            // saveFile writes the parsed content to whatever file this instance was opened on, if
            // any.
            oDoc = builder.build(new ByteArrayInputStream(xmlStr));
            if (oDoc == null)
            {
                throw new Exception("read xml byte array error :["
                    + this.filePath + "]");
            }
        }
        catch (Exception ex){
            // On failure oDoc keeps its previous value, which is null for a new instance, and that
            // value is returned.
            ex.printStackTrace();
            log.error("[read xml byte array error]"
                + " failure: " + ex.toString());
        }
        finally
        {
           builder = null;
        }
        return oDoc;
    }
    
    /**
     * @param xmlStr
     * @throws Exception
     */
    public XMLTool(byte[] xmlStr) throws Exception
    {
        try
        {
            // filePath stays null here, so this instance supports queries and changes in memory,
            // but saveFile needs filePath assigned first.
            buildByByteArray(xmlStr);
        }
        catch (Exception ex){
            log.error(ex.toString());
            throw new Exception(ex.toString());
        }
    }
    
    /**
     * 
     * @param args
     */
    public static void main(String[] args){
        // Runs only deleteTelHomeXMLFile, which removes SimTelBook.xml and its Temp twin under the
        // working directory.
        XMLTool.deleteTelHomeXMLFile();
    }
    
}
