/*
 * A Vector row made comparable by its third element: both rows' index-2 values are parsed with
 * Tools.stringToDateK and compared as epoch milliseconds, so sorting puts earlier dates first.
 */
package com.huawei.mobilePartner.common.util;

import java.util.Date;
import java.util.Vector;

public class SortDateTimeVector extends Vector implements Comparable {

	public int compareTo(Object other){
		SortDateTimeVector dtv = (SortDateTimeVector) other;
		String afDateTime = this.get(2).toString();
		String deDateTime = dtv.get(2).toString();
		Date afDate = Tools.stringToDateK(afDateTime); 
		Long afterTime = Long.valueOf(String.valueOf(afDate.getTime()));
		Date deDate = Tools.stringToDateK(deDateTime);
		Long deTime = Long.valueOf(String.valueOf(deDate.getTime()));
        return afterTime.compareTo(deTime);
	}
}
