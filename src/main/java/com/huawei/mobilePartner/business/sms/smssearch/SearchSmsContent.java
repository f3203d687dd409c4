/*
 * Filters a fixed list of SMS rows by substring, keeping each row whose first or second column
 * contains the search text.
 */
package com.huawei.mobilePartner.business.sms.smssearch;

import java.util.Vector;

public class SearchSmsContent implements ISearchSmsContentInter
{

    private Vector vec;

    public SearchSmsContent(Vector vec)
    {
        this.vec = vec;
    }

    public Vector searchSmsContent(String content)
    {
        int tempColIndex = 2;
        Vector afterRow = new Vector();
        for(int rowIndex = 0;rowIndex < vec.size();rowIndex++)
        {
            Vector colSms = (Vector)vec.get(rowIndex);
            boolean flag = false;
            // Rows with two or fewer columns never match; only columns 0 and 1 are tested,
            // case-sensitively. An empty search matches every longer row, since indexOf("") is 0;
            // "ell" matches a row whose column 1 is "hello".
            if(colSms.size() > tempColIndex)
            {
                for(int colIndex = 0;colIndex < tempColIndex;colIndex++)
                {
                    if(colSms.get(colIndex).toString().indexOf(content) > -1)
                    {
                        flag = true;
                    }
                }
            }
            if(flag)
            {
                afterRow.add(colSms);
            }
        }
        return afterRow;
    }

}
