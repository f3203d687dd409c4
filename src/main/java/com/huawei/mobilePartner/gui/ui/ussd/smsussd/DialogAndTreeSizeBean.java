package com.huawei.mobilePartner.gui.ui.ussd.smsussd;

/**
 * Dialog and tree sizes kept as strings. These defaults hold until setDialogAndTreeSizeBean reads
 * the config. A failed read there sets empty strings, not these defaults.
 */
public class DialogAndTreeSizeBean {
    private String dialogWidth = "430";
    private String dialogHeight = "300";
    private String treePosx = "10";
    private String treePosy = "10";
    private String treeWidth = "110";
    private String treeHeight = "240";
    
    private static DialogAndTreeSizeBean dialogAndTreeSize = null;
    private DialogAndTreeSizeBean( ) {
        
    }
    /**
     * Lazily creates the one shared instance. All callers get the same object, so a setter call
     * changes the values every reader sees.
     */
    public static DialogAndTreeSizeBean getInstance() {
        if (null == dialogAndTreeSize) {
            dialogAndTreeSize = new DialogAndTreeSizeBean();
        }
        return dialogAndTreeSize;
    }
    
    

    /**
     * @return dialogWidth
     */
    public String getDialogWidth() {
        return dialogWidth;
    }
    /**
     * @param dialogWidth the dialogWidth to set
     */
    public void setDialogWidth(String dialogWidth) {
        this.dialogWidth = dialogWidth;
    }
    /**
     * @return dialogHeight
     */
    public String getDialogHeight() {
        return dialogHeight;
    }
    /**
     * @param dialogHeight the dialogHeight to set
     */
    public void setDialogHeight(String dialogHeight) {
        this.dialogHeight = dialogHeight;
    }
    /**
     * @return treePosx
     */
    public String getTreePosx() {
        return treePosx;
    }
    /**
     * @param treePosx the treePosx to set
     */
    public void setTreePosx(String treePosx) {
        this.treePosx = treePosx;
    }
    /**
     * @return treePosy
     */
    public String getTreePosy() {
        return treePosy;
    }
    /**
     * @param treePosy the treePosy to set
     */
    public void setTreePosy(String treePosy) {
        this.treePosy = treePosy;
    }
    /**
     * @return treeWidth
     */
    public String getTreeWidth() {
        return treeWidth;
    }
    /**
     * @param treeWidth the treeWidth to set
     */
    public void setTreeWidth(String treeWidth) {
        this.treeWidth = treeWidth;
    }
    /**
     * @return treeHeight
     */
    public String getTreeHeight() {
        return treeHeight;
    }
    /**
     * @param treeHeight the treeHeight to set
     */
    public void setTreeHeight(String treeHeight) {
        this.treeHeight = treeHeight;
    }
    
    
}
