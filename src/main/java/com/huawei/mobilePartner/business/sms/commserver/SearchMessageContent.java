/*
 * Filters a table of message rows, each a Vector of cells, down to the rows in which some cell's
 * toString text contains the search value.
 */
package com.huawei.mobilePartner.business.sms.commserver;

import java.util.Vector;

public class SearchMessageContent 
{
	//原始短信数据
	private Vector messageContent;
	//要查询的内容
	private String value;
	
	public  SearchMessageContent( Vector messageContentValue, String searchValue ) 
	{
		this.messageContent = messageContentValue;
		this.value = searchValue;
	}
	
	/**查找的短信内容
	 * @return Vector
	 */
	public Vector searchMessage() 
	{
		// Matching is case-sensitive and keeps the rows in their original order, sharing the row
		// Vectors rather than copying them. An empty search value matches every row, and a null
		// cell or null search value throws NullPointerException.
		Vector rowAfterVact = new Vector();	
		
		for( int rowIndex = 0; rowIndex < this.messageContent.size(); rowIndex ++ ) {
			boolean tempFlag = false;
			Vector colVect = (Vector)this.messageContent.get(rowIndex);
			for( int colIndex = 0; colIndex < colVect.size(); colIndex++ ) {
				String temp = colVect.get(colIndex).toString();
				if ( temp.indexOf( this.value ) > -1 ) {
					tempFlag = true;
					break;				
				} 
			}
			if ( tempFlag ) {
				rowAfterVact.add( colVect );
			}
		}
		return rowAfterVact;
	}
}
