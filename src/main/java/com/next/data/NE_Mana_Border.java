/*
 * Returns the frame list straight from NE_Layout_Manager.frameList, unchanged.
 */
package com.next.data;

import com.next.bean.NE_Sms;
import com.next.main.NE_Layout_Manager;

import java.util.List;

public class NE_Mana_Border {

	public static List<NE_Sms> frameList() {
		return NE_Layout_Manager.frameList();
	}
}
