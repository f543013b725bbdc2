package com.next.data;

import android.graphics.Color;

import com.next.bean.NE_Sms;
import com.next.collagelib.R;

import java.util.ArrayList;
import java.util.List;

public class NE_Mana_Border {

	public static List<NE_Sms> frameList() {
		List<NE_Sms> items = new ArrayList<>();
		items.add(new NE_Sms(R.drawable.cborderno, R.drawable.bborder12, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
		items.add(new NE_Sms(R.drawable.cborder13, R.drawable.bborder13, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
		items.add(new NE_Sms(R.drawable.cborder11, R.drawable.bborder11, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
		items.add(new NE_Sms(R.drawable.cborder8, R.drawable.bborder8, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
		items.add(new NE_Sms(R.drawable.cborder5, R.drawable.bborder5, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
		items.add(new NE_Sms(R.drawable.cborder2, R.drawable.bborder2, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
		items.add(new NE_Sms(R.drawable.cborder1, R.drawable.bborder1, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
		items.add(new NE_Sms(R.drawable.cborder7, R.drawable.bborder7, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
		items.add(new NE_Sms(R.drawable.cborder6, R.drawable.bborder6, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
		items.add(new NE_Sms(R.drawable.cborder9, R.drawable.bborder9, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
		items.add(new NE_Sms(R.drawable.cborder10, R.drawable.bborder10, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
		return items;
	}
}
