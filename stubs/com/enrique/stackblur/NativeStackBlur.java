// Stand-in for com.enrique.stackblur.NativeStackBlur: a blurred copy computed in Java (box blur across, then down).
package com.enrique.stackblur;

import android.graphics.Bitmap;

public class NativeStackBlur {
	public static Bitmap process(Bitmap src, int radius) {
		int w = src.getWidth(), h = src.getHeight();
		int[] pix = new int[w * h];
		src.getPixels(pix, 0, w, 0, 0, w, h);
		blur(pix, w, h, 1, w, radius);
		blur(pix, h, w, w, 1, radius);
		Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		out.setPixels(pix, 0, w, 0, 0, w, h);
		return out;
	}

	private static void blur(int[] pix, int len, int lines, int step, int lineStep, int r) {
		int[] line = new int[len];
		// Each pixel in the window counts equally here, whereas the library's stack blur weights
		// nearer pixels more.
		int d = 2 * r + 1;
		for (int l = 0; l < lines; l++) {
			int o = l * lineStep;
			for (int i = 0; i < len; i++)
				line[i] = pix[o + i * step];
			int[] sum = new int[4];
			for (int i = -r; i <= r; i++)
				add(sum, line[Math.min(Math.max(i, 0), len - 1)], 1);
			for (int i = 0; i < len; i++) {
				pix[o + i * step] = sum[0] / d << 24 | sum[1] / d << 16 | sum[2] / d << 8 | sum[3] / d;
				add(sum, line[Math.min(i + r + 1, len - 1)], 1);
				add(sum, line[Math.max(i - r, 0)], -1);
			}
		}
	}

	private static void add(int[] sum, int p, int sign) {
		for (int c = 0; c < 4; c++)
			sum[c] += sign * (p >>> (24 - 8 * c) & 255);
	}
}
