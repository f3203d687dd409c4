package com.huawei.mobilePartner.gui.ui.ussd.smsussd;

/**
 * One control of a dialog item, built by getItemControlBeanList. Every field starts as an empty
 * string, so a value missing from the config reads as "" and never as null.
 */
public class ItemControlBean {
    private String visible = "";
    private String id = "";
    private String posx = "";
    private String posy = "";
    private String width = "";
    private String height = "";
    private String type = "";
    /**
     * Filled from the child element "LimitText" with a capital L, not from an attribute.
     */
    private String limitText = "";
    private String length = "";
    /**
     * Keep this spelling. It matches the key "minlenth" that getItemControlBeanList reads.
     */
    private String minlenth = "";
    private String command = "";
    
    
    private String number = "";

    /**
     * @return visible
     */
    public String getVisible() {
        return visible;
    }

    /**
     * @param visible the visible to set
     */
    public void setVisible(String visible) {
        this.visible = visible;
    }

    /**
     * @return id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return posx
     */
    public String getPosx() {
        return posx;
    }

    /**
     * @param posx the posx to set
     */
    public void setPosx(String posx) {
        this.posx = posx;
    }

    /**
     * @return posy
     */
    public String getPosy() {
        return posy;
    }

    /**
     * @param posy the posy to set
     */
    public void setPosy(String posy) {
        this.posy = posy;
    }

    /**
     * @return width
     */
    public String getWidth() {
        return width;
    }

    /**
     * @param width the width to set
     */
    public void setWidth(String width) {
        this.width = width;
    }

    /**
     * @return height
     */
    public String getHeight() {
        return height;
    }

    /**
     * @param height the height to set
     */
    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * @return type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return limitText
     */
    public String getLimitText() {
        return limitText;
    }

    /**
     * @param limitText the limitText to set
     */
    public void setLimitText(String limitText) {
        this.limitText = limitText;
    }

    /**
     * @return length
     */
    public String getLength() {
        return length;
    }

    /**
     * @param length the length to set
     */
    public void setLength(String length) {
        this.length = length;
    }

    /**
     * @return minlenth
     */
    public String getMinlenth() {
        return minlenth;
    }

    /**
     * @param minlenth the minlenth to set
     */
    public void setMinlenth(String minlenth) {
        this.minlenth = minlenth;
    }

    /**
     * @return command
     */
    public String getCommand() {
        return command;
    }

    /**
     * @param command the command to set
     */
    public void setCommand(String command) {
        this.command = command;
    }

    /**
     * @return number
     */
    public String getNumber() {
        return number;
    }

    /**
     * @param number the number to set
     */
    public void setNumber(String number) {
        this.number = number;
    }
    
    /**
     * Debug text with each field as name:[value] and no separators, e.g.
     * visible:[1]id:[a]posx:[5]... An unset field prints as [].
     */
    public String toString(){
        StringBuffer strBuff = new StringBuffer();
        strBuff.append("visible:[" + getVisible() + "]");
        strBuff.append("id:[" + getId() + "]");
        strBuff.append("posx:[" + getPosx() + "]");
        strBuff.append("posy:[" + getPosy() + "]");
        strBuff.append("width:[" + getWidth() + "]");
        strBuff.append("height:[" + getHeight() + "]");
        strBuff.append("type:[" + getType() + "]");
        strBuff.append("limitText:[" + getLimitText() + "]");
        strBuff.append("length:[" + getLength() + "]");
        strBuff.append("minlenth:[" + getMinlenth() + "]");
        strBuff.append("command:[" + getCommand() + "]");
        strBuff.append("number:[" + getNumber() + "]");
        return strBuff.toString();
    }
}
