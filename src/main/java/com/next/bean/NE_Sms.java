/*
 * Holds four int values, preview, res and two colours; the three-argument constructor copies its
 * single colour into both colour fields.
 */
package com.next.bean;

public class NE_Sms {

	private int preview, res, color, color2;

	public NE_Sms(int preview, int res, int color) {
		this(preview, res, color, color);
	}

	public NE_Sms(int preview, int res, int color, int color2) {
		this.preview = preview;
		this.res = res;
		this.color = color;
		this.color2 = color2;
	}

	public int getPreview() {
		return preview;
	}

	public int getRes() {
		return res;
	}

	public int getColor() {
		return color;
	}
}
