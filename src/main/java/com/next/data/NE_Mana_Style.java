package com.next.data;

import android.app.Activity;

import com.next.bean.NE_Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static and the only fields are string constants, so callers use the class purely
 * through its factory methods. Positions in the returned lists follow the order of the add calls
 * exactly, so reordering or inserting lines changes which index an asset ends up at.
 */
public class NE_Mana_Style {

	/**
	 * The tag values equal their constant names except for KEY_STYLE_GLASS, so code should compare
	 * against these constants rather than retype the literals.
	 */
	public static final String KEY_STYLE_MU = "KEY_STYLE_MU";
	public static final String KEY_STYLE_TOC = "KEY_STYLE_TOC";
	public static final String KEY_STYLE_RAU = "KEY_STYLE_RAU";
	/**
	 * The value here is "KEY_STICKY_FUNNY", not "KEY_STYLE_GLASS", so a comparison against the
	 * literal text "KEY_STYLE_GLASS" will not match this tag. Changing the value would stop it
	 * matching any string produced with the current one.
	 */
	public static final String KEY_STYLE_GLASS = "KEY_STICKY_FUNNY";
	/**
	 * Tattoo entries come from listTattoo, which, unlike every other factory here, takes an
	 * Activity argument. There are no key constants for the mouth, ear, hand or eyes lists.
	 */
	public static final String KEY_STYLE_TATTOO = "KEY_STYLE_TATTOO";


	/**
	 * Concatenates five category lists in a fixed order: Mu (109 entries), Toc (48), Glass (88),
	 * Rau (55) and Mouth (58), for 358 entries in total. listEar, listHand, listTattoo and
	 * listStyleEyes are not part of the combined list.
	 */
	public static List<NE_Photo> listStyleAll() {
		List<NE_Photo> listItem = new ArrayList<>();
		// The order of these addAll calls fixes the index ranges in the result. Mu occupies 0 to
		// 108, Toc 109 to 156, Glass 157 to 244, Rau 245 to 299 and Mouth 300 to 357. Adding one
		// entry to any earlier list shifts every later range by one.
		listItem.addAll(listStyleMu());
		listItem.addAll(listStyleToc());
		// Glass is appended before Rau here, although the key constants are declared with RAU
		// before GLASS, so the declaration order of the keys does not describe the order of this
		// list.
		listItem.addAll(listStyleGlass());
		listItem.addAll(listStyleRau());
		// Mouth comes last. Its first entry therefore sits at index 300, which is 109 + 48 + 88 +
		// 55 entries in.
		listItem.addAll(listStyleMouth());

		// Each sub-list is rebuilt on every call, so the caller owns the returned list and may
		// modify it without affecting later calls.
		return listItem;
	}

	/**
	 * Returns 58 entries named m1 to m58 in ascending order under the Mouth folder. The first
	 * fourteen are complete asset URIs and the rest use the name-plus-folder form, so an entry's
	 * index is its number minus one. For example, m15 is at index 14.
	 */
	public static List<NE_Photo> listStyleMouth() {
		List<NE_Photo> listItem = new ArrayList<>();
		// The folder is used in two ways: it is concatenated into the URI for the first block and
		// passed as the second constructor argument for the second block. Both blocks therefore
		// change together if this value changes.
		String folder = "APhotoObjects/Mouth";
	
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/m1_zpswppimwjt.PNG"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/m2_zpsrm94yrdc.PNG"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/m3_zpsbo1e1bjs.PNG"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/m4_zpsv9ezq1y0.PNG"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/m5_zps0kfekctl.PNG"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/m6_zpsimsb1prc.PNG"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/m7_zps01i2x5ce.PNG"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/m8_zpsjufaqm0z.PNG"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/m9_zpsnuq6alnp.PNG"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/m10_zpsssbn4c64.PNG"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/m11_zpsqnhmhjld.PNG"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/m12_zpshqcugyhd.PNG"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/m13_zpsblbdtmoc.PNG"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/m14_zpsp7ypgm9o.PNG"));
		// From here each name is passed with a leading slash and the folder goes separately,
		// without a trailing slash, which mirrors how the URI lines above place the separator. The
		// suffix also switches to lower-case .png.
		listItem.add(new NE_Photo("/m15_zpsvhdu8ivj.png", folder));
		listItem.add(new NE_Photo("/m16_zpst77uj6cg.png", folder));
		listItem.add(new NE_Photo("/m17_zpsc0mljshh.png", folder));
		listItem.add(new NE_Photo("/m18_zps6ygwzmjd.png", folder));
		listItem.add(new NE_Photo("/m19_zpsruqtarsz.png", folder));
		listItem.add(new NE_Photo("/m20_zpst4s5jalr.png", folder));
		listItem.add(new NE_Photo("/m21_zpsfps4gajc.png", folder));
		listItem.add(new NE_Photo("/m22_zpscwe9vzb7.png", folder));
		listItem.add(new NE_Photo("/m23_zpsqsci8usu.png", folder));
		listItem.add(new NE_Photo("/m24_zpsxpoiztgt.png", folder));
		listItem.add(new NE_Photo("/m25_zps6hhfthao.png", folder));
		listItem.add(new NE_Photo("/m26_zpsutqqvacw.png", folder));
		listItem.add(new NE_Photo("/m27_zpskbb1cyjn.png", folder));
		listItem.add(new NE_Photo("/m28_zpsribkp9j5.png", folder));
		listItem.add(new NE_Photo("/m29_zpsomtdc53e.png", folder));
		listItem.add(new NE_Photo("/m30_zpst7lmrm1p.png", folder));
		listItem.add(new NE_Photo("/m31_zpsozn70llh.png", folder));
		listItem.add(new NE_Photo("/m32_zpsrq8ijmkk.png", folder));
		listItem.add(new NE_Photo("/m33_zpsfldvkkfy.png", folder));
		listItem.add(new NE_Photo("/m34_zpse4rgk3jp.png", folder));
		listItem.add(new NE_Photo("/m35_zps8md2okcx.png", folder));
		listItem.add(new NE_Photo("/m36_zpsosmgfkol.png", folder));
		listItem.add(new NE_Photo("/m37_zpsxdp2hzlt.png", folder));
		listItem.add(new NE_Photo("/m38_zpsmp0sc22b.png", folder));
		listItem.add(new NE_Photo("/m39_zpsdvx1ul0q.png", folder));
		listItem.add(new NE_Photo("/m40_zpsheq91xtx.png", folder));
		listItem.add(new NE_Photo("/m41_zpshxjoykgn.png", folder));
		listItem.add(new NE_Photo("/m42_zpsx97n8lrj.png", folder));
		listItem.add(new NE_Photo("/m43_zpsvh5tdmyu.png", folder));
		listItem.add(new NE_Photo("/m44_zpsjmbjdnfk.png", folder));
		listItem.add(new NE_Photo("/m45_zpsxaesoxvt.png", folder));
		listItem.add(new NE_Photo("/m46_zpsokkrvwy0.png", folder));
		listItem.add(new NE_Photo("/m47_zpsgfcjwgiv.png", folder));
		listItem.add(new NE_Photo("/m48_zpsdxnnmxac.png", folder));
		listItem.add(new NE_Photo("/m49_zpsdhqym4re.png", folder));
		listItem.add(new NE_Photo("/m50_zpswbnoeyq5.png", folder));
		listItem.add(new NE_Photo("/m51_zpskhxmdqjt.png", folder));
		listItem.add(new NE_Photo("/m52_zpsinx0vvro.png", folder));
		listItem.add(new NE_Photo("/m53_zpsamv7ukwq.png", folder));
		listItem.add(new NE_Photo("/m54_zps23imjpmu.png", folder));
		listItem.add(new NE_Photo("/m55_zpspymfib6i.png", folder));
		listItem.add(new NE_Photo("/m56_zpszpqeosdw.png", folder));
		listItem.add(new NE_Photo("/m57_zpsniavmudz.png", folder));
		listItem.add(new NE_Photo("/m58_zpsowzakksh.png", folder));

		// Returns all 58 entries, which listStyleAll places at the end of its combined list.
		return listItem;
	}

	/**
	 * Returns 43 ear entries, and no other shown method includes them. The twelve complete-URI
	 * entries come first and the 31 name-plus-folder entries follow, so the number in a file name
	 * does not give its position in the list.
	 */
	public static List<NE_Photo> listEar() {
		List<NE_Photo> listItem = new ArrayList<>();
		String folder = "APhotoObjects/Ear";
		// These twelve names are not consecutive (a1, a3, a8, a10 and so on), and the remaining
		// numbers appear in the second block.
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/a1_zps9gapqulp.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/a3_zpssgq1n2rt.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/a8_zps0xpstd7o.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/a10_zpsfrjflge9.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/a13_zpsmtp1ctdb.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/a17_zpstrxaohj7.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/a19_zpski8hbywy.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/a20_zpsetd7azpd.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/a26_zps4jflvdcb.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/a27_zpsfkfijn77.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/a28_zpspogjb2sh.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/a30_zpsuco6vavn.png"));
		// Because twelve URI entries precede it, a2 lands at index 12, not index 1, and the second
		// block continues in ascending order from there, skipping the numbers used above.
		listItem.add(new NE_Photo("/a2_zpsp4qp56ci.png", folder));
		listItem.add(new NE_Photo("/a4_zpsiq9ko7nl.png", folder));
		listItem.add(new NE_Photo("/a5_zpsqr6q7vvg.png", folder));
		listItem.add(new NE_Photo("/a6_zpsza5rroee.png", folder));
		listItem.add(new NE_Photo("/a7_zpsnr1xhwgy.png", folder));
		listItem.add(new NE_Photo("/a9_zpsjqhhsejr.png", folder));
		listItem.add(new NE_Photo("/a11_zpsgxkw7rcf.png", folder));
		listItem.add(new NE_Photo("/a12_zpssp8t7r7g.png", folder));
		listItem.add(new NE_Photo("/a14_zpsj4pm5gel.png", folder));
		listItem.add(new NE_Photo("/a15_zpsvivbk4zt.png", folder));
		listItem.add(new NE_Photo("/a16_zpsmbcv8jrl.png", folder));
		listItem.add(new NE_Photo("/a18_zpssq9zammq.png", folder));
		listItem.add(new NE_Photo("/a21_zpsjrolghkn.png", folder));
		listItem.add(new NE_Photo("/a22_zps0lamxkli.png", folder));
		listItem.add(new NE_Photo("/a23_zpsamb3sdnk.png", folder));
		listItem.add(new NE_Photo("/a24_zpsgl4xqtsx.png", folder));
		listItem.add(new NE_Photo("/a25_zpsiqmzx3jh.png", folder));
		listItem.add(new NE_Photo("/a29_zpslsxvhyjw.png", folder));
		listItem.add(new NE_Photo("/a31_zps5ch4fxz0.png", folder));
		listItem.add(new NE_Photo("/a32_zpsnrzjdduq.png", folder));
		listItem.add(new NE_Photo("/a33_zpsukup7bx2.png", folder));
		listItem.add(new NE_Photo("/a34_zpskm5uy4gz.png", folder));
		listItem.add(new NE_Photo("/a35_zpsab7eukqk.png", folder));
		listItem.add(new NE_Photo("/a36_zpsrr08zvvq.png", folder));
		listItem.add(new NE_Photo("/a37_zpsgiwajmzn.png", folder));
		listItem.add(new NE_Photo("/a38_zpsaxg4l6o3.png", folder));
		listItem.add(new NE_Photo("/a39_zpsdfox40tb.png", folder));
		listItem.add(new NE_Photo("/a40_zpsylonb2zr.png", folder));
		listItem.add(new NE_Photo("/a41_zpsycz5oicr.png", folder));
		listItem.add(new NE_Photo("/a42_zpscjlg3aih.png", folder));
		listItem.add(new NE_Photo("/a43_zpswrn6hspy.png", folder));
		// The list size is 43, covering a1 to a43 with each number appearing once across the two
		// blocks.
		return listItem;
	}

	/**
	 * Returns 13 hand entries, all in complete-URI form, under a folder rooted at "PhotoObject"
	 * rather than the "APhotoObjects" root used by the mouth, ear, glass, toc and mu lists. No
	 * other shown method includes this list.
	 */
	public static List<NE_Photo> listHand() {
		List<NE_Photo> listItem = new ArrayList<>();
		String folder = "PhotoObject/Hand";
		// Names run from 1 to 13 in order, so each index is the name number minus one. For
		// example, "3_…" is at index 2.
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/1_zps1xnxf3aa.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/2_zpsa8yxx2az.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/3_zpsecgrqmw9.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/4_zpsxfqszec2.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/5_zpsldohwcwz.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/6_zpspczwr40x.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/7_zpspzjdpq2e.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/8_zpspuqa6ddg.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/9_zpsfsgxoph5.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/10_zps8i3wg7ib.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/11_zpsnzoosdtu.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/12_zpswe8ejfo0.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/13_zpsbc9kmdps.png"));

		// There is no name-plus-folder block here, so every entry carries the full asset URI
		// prefix.
		return listItem;
	}

	/**
	 * Builds the tattoo catalogue using the three-argument constructor: a thumbnail path under
	 * /Thumb/, a second path, and the "TattooStyle" folder. The result holds 37 fixed entries plus
	 * one conditional leading entry, so its size is 38 or 37. A null Activity is accepted.
	 */
	public static List<NE_Photo> listTattoo(Activity mActivity) {
		List<NE_Photo> listItem = new ArrayList<>();
		String folder = "TattooStyle";
		// The "tatoo" entry is left out when running inside a package named for tattoos
		if (mActivity == null) {
			// Unlike every other entry, the second argument here is the literal "tatoo" rather
			// than a path, so any code that checks for this entry must match that exact spelling.
			listItem.add(new NE_Photo("/Thumb/a_zpsmi5naces.png", "tatoo", folder));
		} else {
			// String.contains is case-sensitive, so a package named "a.b.tattooapp" drops the
			// entry while "a.b.TattooApp" keeps it. When the entry is dropped the list has 37
			// items and every later index moves down by one, so the first anchor entry goes from
			// index 1 to index 0.
			if (!mActivity.getPackageName().contains("tattoo"))
				listItem.add(new NE_Photo("/Thumb/a_zpsmi5naces.png", "tatoo", folder));
		}

		// Thumbnails are .jpg files under /Thumb/ and the paired second path is a .png at the
		// folder root. Both keep their %20 percent-escapes as written, and new entries should be
		// written in the same escaped form as their neighbours.
		listItem.add(new NE_Photo("/Thumb/anchor%203_zps1bfiasm1.jpg", "/anchor%203_zpstqa0oac8.png", folder));
		listItem.add(new NE_Photo("/Thumb/anchor%204_zpssdumkskl.jpg", "/anchor%204_zps7xwo6mfr.png", folder));
		listItem.add(new NE_Photo("/Thumb/anchor%207_zps0szgcfw7.jpg", "/anchor%207_zpspztq63bt.png", folder));
		listItem.add(new NE_Photo("/Thumb/anchor%208_zpsqy40if3m.jpg", "/anchor%208_zpsppm2cosj.png", folder));
		listItem.add(new NE_Photo("/Thumb/anchor%209_zpsek9lqtsy.jpg", "/anchor%209_zpsj8yy9eis.png", folder));
		listItem.add(new NE_Photo("/Thumb/anchor%2013_zpszfipy2rl.jpg", "/anchor%2013_zpsss7xtqwv.png", folder));
		listItem.add(new NE_Photo("/Thumb/anchor%2018_zpsv8l92mhx.jpg", "/anchor%2018_zps8e1tjpkg.png", folder));
		listItem.add(new NE_Photo("/Thumb/animal%204_zpsxvndm4sa.jpg", "/animal%204_zpsxfbljzgm.png", folder));
		listItem.add(new NE_Photo("/Thumb/animal%205_zpstdqt4l6q.jpg", "/animal%205_zpsuskt6t7p.png", folder));
		listItem.add(new NE_Photo("/Thumb/animal%2029_zpsfdylok38.jpg", "/animal%2029_zpsyzvdowar.png", folder));
		listItem.add(new NE_Photo("/Thumb/animal%2063_zpsu0tvmalo.jpg", "/animal%2063_zps06hffxmi.png", folder));
		listItem.add(new NE_Photo("/Thumb/animal%2091_zpsbuexvpob.jpg", "/animal%2091_zpsyze9t8is.png", folder));
		listItem.add(new NE_Photo("/Thumb/animal%20119_zpswvwi7em0.jpg", "/animal%20119_zpsfyuqbx5f.png", folder));
		listItem.add(new NE_Photo("/Thumb/animal%20138_zpsclaaemra.jpg", "/animal%20138_zpszxrjrliv.png", folder));
		listItem.add(new NE_Photo("/Thumb/animal%20140_zpsdvvxc5rn.jpg", "/animal%20140_zpsg6nab9db.png", folder));
		listItem.add(new NE_Photo("/Thumb/animal%20141_zps5cvlnsmv.jpg", "/animal%20141_zpslyaivqjk.png", folder));
		listItem.add(new NE_Photo("/Thumb/animal%20142_zpsheffisfq.jpg", "/animal%20142_zps5narda2w.png", folder));
		listItem.add(new NE_Photo("/Thumb/animal%20192_zpsozq05vk2.jpg", "/animal%20192_zpswwd40phn.png", folder));
		listItem.add(new NE_Photo("/Thumb/cross%201_zpswjduxojj.jpg", "/cross%201_zpswvdjnahy.png", folder));
		listItem.add(new NE_Photo("/Thumb/cross%205_zps0cvvnm6c.jpg", "/cross%205_zpsvxu3i65x.png", folder));
		listItem.add(new NE_Photo("/Thumb/cross%206_zpskoxamkqv.jpg", "/cross%206_zpsqanrg3ci.png", folder));
		listItem.add(new NE_Photo("/Thumb/cross%2013_zps5tgtyxsg.jpg", "/cross%2013_zpsakjhdhl0.png", folder));
		listItem.add(new NE_Photo("/Thumb/dragon%2014_zpspd6zakln.jpg", "/dragon%2014_zpsl87ldrr8.png", folder));
		listItem.add(new NE_Photo("/Thumb/dragon%2027_zpsnnwjm0oy.jpg", "/dragon%2027_zps7xcxssht.png", folder));
		listItem.add(new NE_Photo("/Thumb/flower%202_zps4gbnmcbf.jpg", "/flower%202_zpsdapvmsri.png", folder));
		listItem.add(new NE_Photo("/Thumb/flower%204_zpsxk9q0e9k.jpg", "/flower%204_zpsh77tjdwb.png", folder));
		listItem.add(new NE_Photo("/Thumb/flower%2018_zpsojaheu2q.jpg", "/flower%2018_zps7fq1wwy3.png", folder));
		listItem.add(new NE_Photo("/Thumb/flower%2039_zps4lopfuos.jpg", "/flower%2039_zpsdoqkfmrc.png", folder));
		listItem.add(new NE_Photo("/Thumb/love%204_zps2j1q6t2b.jpg", "/love%204_zps0f7hncm5.png", folder));
		listItem.add(new NE_Photo("/Thumb/love%2031_zpsntf71wx2.jpg", "/love%2031_zpsa0nkyqpo.png", folder));
		listItem.add(new NE_Photo("/Thumb/love%2033_zpsp0yckosb.jpg", "/love%2033_zps74ugwhz4.png", folder));
		listItem.add(new NE_Photo("/Thumb/love%2036_zpstauxf8dk.jpg", "/love%2036_zpst1tlor9x.png", folder));
		listItem.add(new NE_Photo("/Thumb/love%2040_zpsbqbpjnjp.jpg", "/love%2040_zpsklya8i5j.png", folder));
		listItem.add(new NE_Photo("/Thumb/other%2026_zpsuq32el8w.jpg", "/other%2026_zpsudjui8bn.png", folder));
		listItem.add(new NE_Photo("/Thumb/other%2085_zpspo372g7l.jpg", "/other%2085_zpssvnlrdur.png", folder));
		listItem.add(new NE_Photo("/Thumb/pattern%209_zps88lnpqoh.jpg", "/pattern%209_zpsqj9ytpzk.png", folder));
		listItem.add(new NE_Photo("/Thumb/pattern%2010_zpsz4kvnsho.jpg", "/pattern%2010_zpsfk51lbej.png", folder));

		// Returns 38 entries when the conditional entry is kept, or 37 when it is not.
		return listItem;
	}

	/**
	 * Returns 88 glass entries named a1 to a88 in ascending order, all in name-plus-folder form.
	 * Each index is therefore the number minus one, and because the list follows Mu and Toc in
	 * listStyleAll, a1 sits at combined index 157.
	 */
	public static List<NE_Photo> listStyleGlass() {
		List<NE_Photo> listItem = new ArrayList<>();
		String folder = "APhotoObjects/Style2Glass";
		// No entry in this list uses the complete-URI form, unlike most of the other category
		// lists.
		listItem.add(new NE_Photo("/a1_zpsyoovsbdc.png", folder));
		listItem.add(new NE_Photo("/a2_zpsbmppdrgv.png", folder));
		listItem.add(new NE_Photo("/a3_zpszfgsjtnq.png", folder));
		listItem.add(new NE_Photo("/a4_zps90t3xu2o.png", folder));
		listItem.add(new NE_Photo("/a5_zps053jmmxu.png", folder));
		listItem.add(new NE_Photo("/a6_zpspoq0b1uz.png", folder));
		listItem.add(new NE_Photo("/a7_zpsxeyokmz6.png", folder));
		listItem.add(new NE_Photo("/a8_zpszgf1xy5k.png", folder));
		listItem.add(new NE_Photo("/a9_zps1dhrimfx.png", folder));
		listItem.add(new NE_Photo("/a10_zpsqhntdhs4.png", folder));

		// The blank lines split the entries into runs of ten for readability only and have no
		// effect on the list.
		listItem.add(new NE_Photo("/a11_zpsgh5ak6df.png", folder));
		listItem.add(new NE_Photo("/a12_zpsq4pwleim.png", folder));
		listItem.add(new NE_Photo("/a13_zpsm6jfda7q.png", folder));
		listItem.add(new NE_Photo("/a14_zpslukejxfe.png", folder));
		listItem.add(new NE_Photo("/a15_zpsdvqjkbxr.png", folder));
		listItem.add(new NE_Photo("/a16_zpspspuqehk.png", folder));
		listItem.add(new NE_Photo("/a17_zpsfwhw7dxx.png", folder));
		listItem.add(new NE_Photo("/a18_zpsbluc6u7b.png", folder));
		listItem.add(new NE_Photo("/a19_zpsvnagli5l.png", folder));
		listItem.add(new NE_Photo("/a20_zps5ku4oqgb.png", folder));

		listItem.add(new NE_Photo("/a21_zpslmekvw5t.png", folder));
		listItem.add(new NE_Photo("/a22_zpsweushtol.png", folder));
		listItem.add(new NE_Photo("/a23_zpsmarz8jiv.png", folder));
		listItem.add(new NE_Photo("/a24_zps3tnz1cjm.png", folder));
		listItem.add(new NE_Photo("/a25_zpseuxxehwb.png", folder));
		listItem.add(new NE_Photo("/a26_zps4usbyk3x.png", folder));
		listItem.add(new NE_Photo("/a27_zpsrobgtet9.png", folder));
		listItem.add(new NE_Photo("/a28_zpsb9v7teow.png", folder));
		listItem.add(new NE_Photo("/a29_zpsoxv2a0hd.png", folder));
		listItem.add(new NE_Photo("/a30_zpspy6jrmr1.png", folder));

		listItem.add(new NE_Photo("/a31_zpsasxi04rv.png", folder));
		listItem.add(new NE_Photo("/a32_zpszd96icmr.png", folder));
		listItem.add(new NE_Photo("/a33_zps8ecterxp.png", folder));
		listItem.add(new NE_Photo("/a34_zps9xiazgmy.png", folder));
		listItem.add(new NE_Photo("/a35_zpsklapscc0.png", folder));
		listItem.add(new NE_Photo("/a36_zpsaqjahjyf.png", folder));
		listItem.add(new NE_Photo("/a37_zpshuwpoxwk.png", folder));
		listItem.add(new NE_Photo("/a38_zpsdfmy0fyy.png", folder));
		listItem.add(new NE_Photo("/a39_zpscfldljg2.png", folder));
		listItem.add(new NE_Photo("/a40_zpsewzlokpr.png", folder));

		// Entries a41 to a50 occupy indexes 40 to 49 here, and 197 to 206 in the combined list.
		listItem.add(new NE_Photo("/a41_zpsqld2einm.png", folder));
		listItem.add(new NE_Photo("/a42_zpszxkx4o7y.png", folder));
		listItem.add(new NE_Photo("/a43_zpsypr8npq3.png", folder));
		listItem.add(new NE_Photo("/a44_zpsfl2oy2hr.png", folder));
		listItem.add(new NE_Photo("/a45_zpsdtkbocrr.png", folder));
		listItem.add(new NE_Photo("/a46_zpsg8kve6qw.png", folder));
		listItem.add(new NE_Photo("/a47_zpsvxomnkii.png", folder));
		listItem.add(new NE_Photo("/a48_zpsnnojk1xk.png", folder));
		listItem.add(new NE_Photo("/a49_zps5t4hrcc9.png", folder));
		listItem.add(new NE_Photo("/a50_zps468q0b5c.png", folder));

		listItem.add(new NE_Photo("/a51_zps8cfjjahq.png", folder));
		listItem.add(new NE_Photo("/a52_zpsmfmccmj4.png", folder));
		listItem.add(new NE_Photo("/a53_zpsiemjh2ep.png", folder));
		listItem.add(new NE_Photo("/a54_zpsbqrtkh57.png", folder));
		listItem.add(new NE_Photo("/a55_zps5avmkeg6.png", folder));
		listItem.add(new NE_Photo("/a56_zpsln8ytzwk.png", folder));
		listItem.add(new NE_Photo("/a57_zpswvjuz6lk.png", folder));
		listItem.add(new NE_Photo("/a58_zpshf8xrfuj.png", folder));
		listItem.add(new NE_Photo("/a59_zpsdgwjirpv.png", folder));
		listItem.add(new NE_Photo("/a60_zpsuhgqbt66.png", folder));

		listItem.add(new NE_Photo("/a61_zpsnbrde7xm.png", folder));
		listItem.add(new NE_Photo("/a62_zpsykozfqaw.png", folder));
		listItem.add(new NE_Photo("/a63_zpsojkdrpui.png", folder));
		listItem.add(new NE_Photo("/a64_zpsl7kdouhp.png", folder));
		listItem.add(new NE_Photo("/a65_zpsb72jbhdf.png", folder));
		listItem.add(new NE_Photo("/a66_zpsveofskms.png", folder));
		listItem.add(new NE_Photo("/a67_zpssoi6croj.png", folder));
		listItem.add(new NE_Photo("/a68_zpsl2ozixfn.png", folder));
		listItem.add(new NE_Photo("/a69_zpsrns8yldd.png", folder));
		listItem.add(new NE_Photo("/a70_zps0y8rzcd7.png", folder));

		listItem.add(new NE_Photo("/a71_zpsyweecups.png", folder));
		listItem.add(new NE_Photo("/a72_zpswyt395gy.png", folder));
		listItem.add(new NE_Photo("/a73_zps5sy5fphj.png", folder));
		listItem.add(new NE_Photo("/a74_zpsaoci0imu.png", folder));
		listItem.add(new NE_Photo("/a75_zpsotuz5qok.png", folder));
		listItem.add(new NE_Photo("/a76_zps4ym3i3v4.png", folder));
		listItem.add(new NE_Photo("/a77_zpsutjbrs8w.png", folder));
		listItem.add(new NE_Photo("/a78_zps2iezakuu.png", folder));
		listItem.add(new NE_Photo("/a79_zpsnccr1nxm.png", folder));
		listItem.add(new NE_Photo("/a80_zpsbfkz1ygc.png", folder));

		listItem.add(new NE_Photo("/a81_zpsk9pzt7fl.png", folder));
		listItem.add(new NE_Photo("/a82_zpsmtzeht6e.png", folder));
		listItem.add(new NE_Photo("/a83_zpsdrqwze68.png", folder));
		listItem.add(new NE_Photo("/a84_zpsdiacolrf.png", folder));
		listItem.add(new NE_Photo("/a85_zpstuguxs9m.png", folder));
		listItem.add(new NE_Photo("/a86_zpsht5g52vt.png", folder));
		listItem.add(new NE_Photo("/a87_zpssjefnpwo.png", folder));
		listItem.add(new NE_Photo("/a88_zps5khlwbtg.png", folder));
		// Returns 88 entries.
		return listItem;
	}

	/**
	 * Returns 55 entries from four file families (m, d, n and beard) under the
	 * "PhotoObject/StyleRau" folder. Order follows the add calls rather than the numbers in the
	 * names: the first four entries are complete URIs (m18, m14, m1, m2), and the rest use the
	 * name-plus-folder form.
	 */
	public static List<NE_Photo> listStyleRau() {
		List<NE_Photo> listItem = new ArrayList<>();
		String folder = "PhotoObject/StyleRau";
		// This block's list order is m18, m14, m1, m2, which is deliberately not numeric order.
		// Any index-based mapping must follow this sequence.
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/m18_zpsef1c6962.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/m14_zps6b071dc1.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/m1_zps9e4eeccf.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/m2_zpsa3f57aee.png"));

		// These two m entries bring the count to six before the d family begins.
		listItem.add(new NE_Photo("/m8_zps882cbbc8.png", folder));
		listItem.add(new NE_Photo("/m16_zps9cd042f6.png", folder));

		// The d family runs from index 6 to 22. It has three entries here and fourteen below,
		// giving 17 in total.
		listItem.add(new NE_Photo("/d9_zpsa178ce07.png", folder));
		listItem.add(new NE_Photo("/d10_zps4e9f6710.png", folder));
		listItem.add(new NE_Photo("/d11_zps2cade2ed.png", folder));

		listItem.add(new NE_Photo("/d12_zps25682729.png", folder));
		listItem.add(new NE_Photo("/d13_zps35669687.png", folder));
		listItem.add(new NE_Photo("/d14_zpsf26d4456.png", folder));
		listItem.add(new NE_Photo("/d15_zpsdfbf499e.png", folder));
		listItem.add(new NE_Photo("/d16_zps66aba303.png", folder));
		listItem.add(new NE_Photo("/d17_zps21cdd8ac.png", folder));
		listItem.add(new NE_Photo("/d18_zpsb59f22f9.png", folder));
		listItem.add(new NE_Photo("/d19_zps1209500b.png", folder));
		listItem.add(new NE_Photo("/d20_zpsf29cd7ef.png", folder));
		listItem.add(new NE_Photo("/d21_zps29718935.png", folder));
		listItem.add(new NE_Photo("/d22_zpsd154f87e.png", folder));
		listItem.add(new NE_Photo("/d23_zpsff9a4dc7.png", folder));
		listItem.add(new NE_Photo("/d25_zps0a2e4831.png", folder));
		listItem.add(new NE_Photo("/d26_zps7d44e644.png", folder));

		// The n entries are listed out of numeric order, starting with n12 at index 23. Their
		// positions follow these lines, not the n numbers.
		listItem.add(new NE_Photo("/n12_zps864f1986.png", folder));
		listItem.add(new NE_Photo("/n9_zps3dcc1507.png", folder));
		listItem.add(new NE_Photo("/n11_zps2219005a.png", folder));
		listItem.add(new NE_Photo("/n10_zps68c93228.png", folder));
		listItem.add(new NE_Photo("/n13_zpsffd0e40c.png", folder));
		listItem.add(new NE_Photo("/n7_zps2f300826.png", folder));
		listItem.add(new NE_Photo("/n8_zpsc4431231.png", folder));
		listItem.add(new NE_Photo("/n2_zpsea3d78e7.png", folder));
		listItem.add(new NE_Photo("/n1_zps807b1b42.png", folder));
		listItem.add(new NE_Photo("/n3_zpsbfebbf21.png", folder));

		listItem.add(new NE_Photo("/n5_zps3872291e.png", folder));
		listItem.add(new NE_Photo("/n6_zps6f2da391.png", folder));
		listItem.add(new NE_Photo("/n4_zps515d1aa9.png", folder));

		// The beard run starts at index 36, which is 4 + 2 + 3 + 14 + 10 + 3, and holds beard_01
		// to beard_19 in ascending order.
		listItem.add(new NE_Photo("/beard_01_zpszjxdfn0t.png", folder));
		listItem.add(new NE_Photo("/beard_02_zps7h4bixrh.png", folder));
		listItem.add(new NE_Photo("/beard_03_zpsgkmlvsp7.png", folder));
		listItem.add(new NE_Photo("/beard_04_zpsnusaltuz.png", folder));
		listItem.add(new NE_Photo("/beard_05_zpso1xxidqp.png", folder));
		listItem.add(new NE_Photo("/beard_06_zps6whunzeq.png", folder));
		listItem.add(new NE_Photo("/beard_07_zps6qasu2sn.png", folder));
		listItem.add(new NE_Photo("/beard_08_zpsbcrjnlqg.png", folder));
		listItem.add(new NE_Photo("/beard_09_zpsoymabpfj.png", folder));
		listItem.add(new NE_Photo("/beard_10_zpszesdkd3s.png", folder));
		listItem.add(new NE_Photo("/beard_11_zpspkpdzpek.png", folder));
		listItem.add(new NE_Photo("/beard_12_zpsylek76ge.png", folder));
		listItem.add(new NE_Photo("/beard_13_zps9eea7gh3.png", folder));
		listItem.add(new NE_Photo("/beard_14_zps2zjun3ej.png", folder));
		listItem.add(new NE_Photo("/beard_15_zps2g2w1nve.png", folder));
		listItem.add(new NE_Photo("/beard_16_zpsqmioqtqd.png", folder));
		listItem.add(new NE_Photo("/beard_17_zpsgf1dhsv5.png", folder));
		listItem.add(new NE_Photo("/beard_18_zps0xvq3lai.png", folder));
		listItem.add(new NE_Photo("/beard_19_zpsfkhw3myc.png", folder));

		// Returns 55 entries, which occupy indexes 245 to 299 in listStyleAll.
		return listItem;
	}

	/**
	 * Returns 48 entries covering a1 to a48, with each number appearing exactly once. The six
	 * complete-URI entries a3, a4, a5, a43, a46 and a40 come first in that order, and the other 42
	 * follow in ascending order in the name-plus-folder form.
	 */
	public static List<NE_Photo> listStyleToc() {
		List<NE_Photo> listItem = new ArrayList<>();
		String folder = "APhotoObjects/Style2Toc";
	
		// These six URIs fill indexes 0 to 5, so the name number and the position agree for none
		// of them.
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/a3_zps2mjgq4hw.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/a4_zpsstigkhpa.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/a5_zpswbs3uj3j.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/a43_zpsfhlgspoc.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/a46_zpsa6ckxuwx.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/a40_zpsojfkn7yd.png"));
		// a1 lands at index 6 because the six URI entries come before it.
		listItem.add(new NE_Photo("/a1_zpsi5js0bqv.png", folder));
		listItem.add(new NE_Photo("/a2_zpszy9kzgu8.png", folder));
		listItem.add(new NE_Photo("/a6_zpszlainh2q.png", folder));
		listItem.add(new NE_Photo("/a7_zpszjgfem2m.png", folder));
		listItem.add(new NE_Photo("/a8_zpsp8gzmh4x.png", folder));
		listItem.add(new NE_Photo("/a9_zpsthyqfh0m.png", folder));
		listItem.add(new NE_Photo("/a10_zps5rjt6ksr.png", folder));
		listItem.add(new NE_Photo("/a11_zpszmcpharj.png", folder));
		listItem.add(new NE_Photo("/a12_zpswg5clim7.png", folder));
		listItem.add(new NE_Photo("/a13_zpshzdrtvlr.png", folder));

		listItem.add(new NE_Photo("/a14_zpsqf2miclw.png", folder));
		listItem.add(new NE_Photo("/a15_zpsfmfug4lk.png", folder));
		listItem.add(new NE_Photo("/a16_zpsdu021qrz.png", folder));
		listItem.add(new NE_Photo("/a17_zpsiuifowv1.png", folder));
		listItem.add(new NE_Photo("/a18_zpsx42yvxbf.png", folder));
		listItem.add(new NE_Photo("/a19_zpsuz4cqexp.png", folder));
		listItem.add(new NE_Photo("/a20_zpscxqtdntb.png", folder));
		listItem.add(new NE_Photo("/a21_zpsiegiqwvz.png", folder));
		listItem.add(new NE_Photo("/a22_zpshwl9zvgb.png", folder));
		listItem.add(new NE_Photo("/a23_zpsgquzbmhz.png", folder));

		listItem.add(new NE_Photo("/a24_zps3kq9oqkf.png", folder));
		listItem.add(new NE_Photo("/a25_zpszves1z9x.png", folder));
		listItem.add(new NE_Photo("/a26_zpsgyujw7bi.png", folder));
		listItem.add(new NE_Photo("/a27_zpsuqroi6ib.png", folder));
		listItem.add(new NE_Photo("/a28_zpsyitnf9te.png", folder));
		listItem.add(new NE_Photo("/a29_zpsyxxkyrya.png", folder));
		listItem.add(new NE_Photo("/a30_zpsni2k0mzb.png", folder));
		listItem.add(new NE_Photo("/a31_zpsns8vo8af.png", folder));
		listItem.add(new NE_Photo("/a32_zpsda5tulat.png", folder));
		listItem.add(new NE_Photo("/a33_zpsjxxc9wib.png", folder));

		listItem.add(new NE_Photo("/a34_zpslfsowkps.png", folder));
		listItem.add(new NE_Photo("/a35_zpslldi0qvf.png", folder));
		listItem.add(new NE_Photo("/a36_zpseerxd2s6.png", folder));
		listItem.add(new NE_Photo("/a37_zpsk0tofogo.png", folder));
		listItem.add(new NE_Photo("/a38_zpsstzxl0qk.png", folder));
		listItem.add(new NE_Photo("/a39_zpspbi5p3dv.png", folder));
		// a40 and a43 are skipped in this run because they already appear as URIs above, and a46
		// is skipped further down for the same reason.
		listItem.add(new NE_Photo("/a41_zpsav7debgt.png", folder));
		listItem.add(new NE_Photo("/a42_zpsr3qivgls.png", folder));
		listItem.add(new NE_Photo("/a44_zps65a2k41o.png", folder));
		listItem.add(new NE_Photo("/a45_zpska766izt.png", folder));

		// The last two entries bring the total to 48, and in listStyleAll they sit at indexes 155
		// and 156.
		listItem.add(new NE_Photo("/a47_zpsm893rchx.png", folder));
		listItem.add(new NE_Photo("/a48_zpskwd23iox.png", folder));

		return listItem;
	}

	/**
	 * Returns 109 entries covering a1 to a109, with each number appearing once. Twelve
	 * complete-URI entries (a7 to a13, a19, a29, a32, a33 and a109) come first, followed by 97
	 * name-plus-folder entries in ascending order. As the first part of listStyleAll, its indexes
	 * are the same there.
	 */
	public static List<NE_Photo> listStyleMu() {
		List<NE_Photo> listItem = new ArrayList<>();
		String folder = "APhotoObjects/Style2Mu";
		// The URI block fills indexes 0 to 11, so a7 is at index 0, not index 6.
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/a7_zpsqefqz4cw.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/a8_zpsqozvbnfn.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/a9_zpsskioiecb.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/a10_zpskvmznexe.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/a11_zpsoywubo4v.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/a12_zpsktdu28fk.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/a13_zpsaqyacml5.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/a19_zpsh8rpzxqp.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/a29_zpsorsr4l8k.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/a32_zpsylfjieei.png"));

		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/a33_zpsscxjwg8c.png"));
		// a109 is the highest number but is placed at index 11, before all of the name-plus-folder
		// entries.
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/a109_zpstutk6e4a.png"));

		// a1 starts at index 12. The following runs skip exactly the numbers used in the URI block
		// (a7 to a13, a19, a29, a32 and a33), which keeps each number unique.
		listItem.add(new NE_Photo("/a1_zpsbg5ofxwm.png", folder));
		listItem.add(new NE_Photo("/a2_zpsqsxysxhi.png", folder));
		listItem.add(new NE_Photo("/a3_zpscqhxnecq.png", folder));
		listItem.add(new NE_Photo("/a4_zpsyk1nbdim.png", folder));
		listItem.add(new NE_Photo("/a5_zpsfjzgjygx.png", folder));
		listItem.add(new NE_Photo("/a6_zpseu5ilu2v.png", folder));

		listItem.add(new NE_Photo("/a14_zpswskxlgm7.png", folder));
		listItem.add(new NE_Photo("/a15_zpsxke8f2hr.png", folder));
		listItem.add(new NE_Photo("/a16_zpsbjv9h39i.png", folder));
		listItem.add(new NE_Photo("/a17_zpsyj8nopt7.png", folder));
		listItem.add(new NE_Photo("/a18_zpsbujzc1fj.png", folder));

		listItem.add(new NE_Photo("/a20_zpsevv1yzke.png", folder));
		listItem.add(new NE_Photo("/a21_zpsnxihuppn.png", folder));
		listItem.add(new NE_Photo("/a22_zps7ezzxk0d.png", folder));
		listItem.add(new NE_Photo("/a23_zpsvinkkhrf.png", folder));
		listItem.add(new NE_Photo("/a24_zpsidxy4a5y.png", folder));
		
		listItem.add(new NE_Photo("/a25_zpsv5r7acx4.png", folder));
		listItem.add(new NE_Photo("/a26_zpsxcnipyoa.png", folder));
		listItem.add(new NE_Photo("/a27_zpscpwazyrn.png", folder));
		listItem.add(new NE_Photo("/a28_zpsln7jijav.png", folder));

		listItem.add(new NE_Photo("/a30_zpswgboxfe5.png", folder));
		listItem.add(new NE_Photo("/a31_zpsiqlsyfar.png", folder));

		listItem.add(new NE_Photo("/a34_zpsjj1tt7ni.png", folder));
		listItem.add(new NE_Photo("/a35_zpspqeuefo4.png", folder));
		listItem.add(new NE_Photo("/a36_zpstbqkbfsa.png", folder));
		listItem.add(new NE_Photo("/a37_zps0bnzhn3q.png", folder));
		listItem.add(new NE_Photo("/a38_zpsstl6xr1f.png", folder));

		
		// From a39 onward the runs are uninterrupted groups of five, so a39 is at index 45 and
		// each later number adds one, ending with a108 at index 114 minus the six skipped earlier,
		// which is index 108.
		listItem.add(new NE_Photo("/a39_zpsksrh3swp.png", folder));
		listItem.add(new NE_Photo("/a40_zps58aatoid.png", folder));
		listItem.add(new NE_Photo("/a41_zpsdttdxjxz.png", folder));
		listItem.add(new NE_Photo("/a42_zpsozwvow6a.png", folder));
		listItem.add(new NE_Photo("/a43_zps3trsjlwb.png", folder));

		
		listItem.add(new NE_Photo("/a44_zps4ayquuag.png", folder));
		listItem.add(new NE_Photo("/a45_zpsfxe28fg7.png", folder));
		listItem.add(new NE_Photo("/a46_zpsbc7k94u8.png", folder));
		listItem.add(new NE_Photo("/a47_zps62slvhef.png", folder));
		listItem.add(new NE_Photo("/a48_zps83wotvwy.png", folder));

		
		listItem.add(new NE_Photo("/a49_zpsublksta9.png", folder));
		listItem.add(new NE_Photo("/a50_zps1ajqqmt8.png", folder));
		listItem.add(new NE_Photo("/a51_zpsptyx0x7b.png", folder));
		listItem.add(new NE_Photo("/a52_zpsfl3sswhk.png", folder));
		listItem.add(new NE_Photo("/a53_zps52mel3il.png", folder));

		
		listItem.add(new NE_Photo("/a54_zpsq5a8yalz.png", folder));
		listItem.add(new NE_Photo("/a55_zpst9gkcc3s.png", folder));
		listItem.add(new NE_Photo("/a56_zpsrr7udjdf.png", folder));
		listItem.add(new NE_Photo("/a57_zps2xgb8mqs.png", folder));
		listItem.add(new NE_Photo("/a58_zpsoh4t2mte.png", folder));

		
		listItem.add(new NE_Photo("/a59_zps04usa7lk.png", folder));
		listItem.add(new NE_Photo("/a60_zpsw7s4chi8.png", folder));
		listItem.add(new NE_Photo("/a61_zpswyervq0d.png", folder));
		listItem.add(new NE_Photo("/a62_zpsuojqybvk.png", folder));
		listItem.add(new NE_Photo("/a63_zpszgi6yur9.png", folder));

		
		listItem.add(new NE_Photo("/a64_zpsx5qve79d.png", folder));
		listItem.add(new NE_Photo("/a65_zpsitdywdo1.png", folder));
		listItem.add(new NE_Photo("/a66_zpsvt1lus3k.png", folder));
		listItem.add(new NE_Photo("/a67_zpsfd922fze.png", folder));
		listItem.add(new NE_Photo("/a68_zpsoktjvmx4.png", folder));

		
		listItem.add(new NE_Photo("/a69_zpsvonknwkk.png", folder));
		listItem.add(new NE_Photo("/a70_zpsfqnf82rw.png", folder));
		listItem.add(new NE_Photo("/a71_zpsvumujtru.png", folder));
		listItem.add(new NE_Photo("/a72_zps43eecwaf.png", folder));
		listItem.add(new NE_Photo("/a73_zps9jbl297y.png", folder));

		
		listItem.add(new NE_Photo("/a74_zpszvmarpsc.png", folder));
		listItem.add(new NE_Photo("/a75_zps9qy06hua.png", folder));
		listItem.add(new NE_Photo("/a76_zps59tr040o.png", folder));
		listItem.add(new NE_Photo("/a77_zpsvsjjun8j.png", folder));
		listItem.add(new NE_Photo("/a78_zpsjogz6gua.png", folder));

		
		listItem.add(new NE_Photo("/a79_zpsxerkkb9n.png", folder));
		listItem.add(new NE_Photo("/a80_zpsfix62imw.png", folder));
		listItem.add(new NE_Photo("/a81_zpsregx1cyo.png", folder));
		listItem.add(new NE_Photo("/a82_zpswlpepc7d.png", folder));
		listItem.add(new NE_Photo("/a83_zpsioafmgbc.png", folder));

		
		listItem.add(new NE_Photo("/a84_zps4ogwzoah.png", folder));
		listItem.add(new NE_Photo("/a85_zpsog02t3cb.png", folder));
		listItem.add(new NE_Photo("/a86_zpsnh6cmzwb.png", folder));
		listItem.add(new NE_Photo("/a87_zpsryvnf6dn.png", folder));
		listItem.add(new NE_Photo("/a88_zps5atna7o9.png", folder));

		
		listItem.add(new NE_Photo("/a89_zpsiqwoqo7c.png", folder));
		listItem.add(new NE_Photo("/a90_zps2ilkzzpa.png", folder));
		listItem.add(new NE_Photo("/a91_zps2a9lo2bj.png", folder));
		listItem.add(new NE_Photo("/a92_zpsgyzs36hl.png", folder));
		listItem.add(new NE_Photo("/a93_zps4ik344d6.png", folder));

		
		listItem.add(new NE_Photo("/a94_zpsowuyfkbx.png", folder));
		listItem.add(new NE_Photo("/a95_zpssxxvxqwg.png", folder));
		listItem.add(new NE_Photo("/a96_zpsl6c41ikm.png", folder));
		listItem.add(new NE_Photo("/a97_zpswhxyv45c.png", folder));
		listItem.add(new NE_Photo("/a98_zps9ekdubhr.png", folder));

		
		listItem.add(new NE_Photo("/a99_zpstlws6nrz.png", folder));
		listItem.add(new NE_Photo("/a100_zpsi4mcqbau.png", folder));
		listItem.add(new NE_Photo("/a101_zps6nqhncaj.png", folder));
		listItem.add(new NE_Photo("/a102_zpspydhp4db.png", folder));
		listItem.add(new NE_Photo("/a103_zpsqwulj9fg.png", folder));

		
		listItem.add(new NE_Photo("/a104_zpsps96ysry.png", folder));
		listItem.add(new NE_Photo("/a105_zpsr5qipp6x.png", folder));
		listItem.add(new NE_Photo("/a106_zpsxeqtbz0c.png", folder));
		listItem.add(new NE_Photo("/a107_zpsjqbyiwpp.png", folder));
		listItem.add(new NE_Photo("/a108_zpszk72v2ko.png", folder));

		// Returns 109 entries. The last one, a108, is at index 108, the final Mu slot in the
		// combined list.
		return listItem;
	}

	/**
	 * Returns 86 entries in the name-plus-folder form under "PhotoObject/StyleMu". This folder is
	 * not the "APhotoObjects/Style2Mu" folder used by listStyleMu, so the two methods read
	 * different asset directories. No other shown method includes this list, and no key constant
	 * refers to it.
	 */
	public static List<NE_Photo> listStyleEyes() {
		List<NE_Photo> listItem = new ArrayList<>();
		String folder = "PhotoObject/StyleMu";
		// Six s6_ entries fill indexes 0 to 5 in the order written (1, 27, 24, 0, 26, 2), not in
		// numeric order.
		listItem.add(new NE_Photo("/s6_1_zps7n9nulte.png", folder));
		listItem.add(new NE_Photo("/s6_27_zpsiuftgpjg.png", folder));
		listItem.add(new NE_Photo("/s6_24_zpsmhfb6xtl.png", folder));
		listItem.add(new NE_Photo("/s6_0_zpsxuzhqarj.png", folder));
		listItem.add(new NE_Photo("/s6_26_zpsa99n8pij.png", folder));
		listItem.add(new NE_Photo("/s6_2_zps8dmlqwdi.png", folder));

		// The first hat run spans indexes 6 to 38 and is listed out of numeric order. Any change
		// to an index-based mapping must follow these lines.
		listItem.add(new NE_Photo("/hat33_zpsa58c1663.png", folder));
		listItem.add(new NE_Photo("/hat30_zpsc2f3c49b.png", folder));
		listItem.add(new NE_Photo("/hat32_zps147d3045.png", folder));
		listItem.add(new NE_Photo("/hat26_zpsec4cde86.png", folder));
		listItem.add(new NE_Photo("/hat29_zpsf61f2075.png", folder));

		listItem.add(new NE_Photo("/hat27_zpsc66fef7b.png", folder));
		listItem.add(new NE_Photo("/hat31_zpse4d4d1b7.png", folder));
		listItem.add(new NE_Photo("/hat28_zpsfc7c4dd8.png", folder));
		listItem.add(new NE_Photo("/hat25_zpsaa3244a5.png", folder));
		listItem.add(new NE_Photo("/hat23_zpsf8d3c3aa.png", folder));

		listItem.add(new NE_Photo("/hat18_zps40b9a20b.png", folder));
		listItem.add(new NE_Photo("/hat22_zpsdf2e0a92.png", folder));
		listItem.add(new NE_Photo("/hat24_zps2ec76204.png", folder));
		listItem.add(new NE_Photo("/hat19_zpsa12c7fde.png", folder));
		listItem.add(new NE_Photo("/hat21_zpsb923906e.png", folder));

		listItem.add(new NE_Photo("/hat20_zpsd3645021.png", folder));
		listItem.add(new NE_Photo("/hat17_zps4b56fba4.png", folder));
		listItem.add(new NE_Photo("/hat11_zps0b086272.png", folder));
		listItem.add(new NE_Photo("/hat14_zpsf126d261.png", folder));
		listItem.add(new NE_Photo("/hat15_zps4e6c06e1.png", folder));

		listItem.add(new NE_Photo("/hat16_zpsdd03f358.png", folder));
		listItem.add(new NE_Photo("/hat12_zpse4bb3043.png", folder));
		listItem.add(new NE_Photo("/hat13_zps8ab72edc.png", folder));
		listItem.add(new NE_Photo("/hat10_zps6352e9f1.png", folder));
		listItem.add(new NE_Photo("/hat8_zpsfda52f7e.png", folder));

		listItem.add(new NE_Photo("/hat9_zps7c2177ce.png", folder));
		listItem.add(new NE_Photo("/hat1_zpsb11bd95a.png", folder));
		listItem.add(new NE_Photo("/hat3_zpsd431f47d.png", folder));
		listItem.add(new NE_Photo("/hat7_zps7a41dff1.png", folder));

		listItem.add(new NE_Photo("/hat5_zps7faa5e59.png", folder));
		listItem.add(new NE_Photo("/hat2_zps09d70db0.png", folder));
		listItem.add(new NE_Photo("/hat4_zps790118fb.png", folder));
		listItem.add(new NE_Photo("/hat6_zps2500ecba.png", folder));

		// Four m entries follow at indexes 39 to 42, ahead of the d run that starts with d37 at
		// index 43.
		listItem.add(new NE_Photo("/m15_zpsc3627256.png", folder));
		listItem.add(new NE_Photo("/m4_zpsa142b25d.png", folder));
		listItem.add(new NE_Photo("/m17_zpse749d05c.png", folder));
		listItem.add(new NE_Photo("/m7_zps6dfeed00.png", folder));

		listItem.add(new NE_Photo("/d37_zps89a91d82.png", folder));
		listItem.add(new NE_Photo("/d38_zps1984daca.png", folder));
		listItem.add(new NE_Photo("/d39_zpsb0954576.png", folder));

		// d40 to d54 form an ascending run of fifteen at indexes 46 to 60.
		listItem.add(new NE_Photo("/d40_zpsf34e2fea.png", folder));
		listItem.add(new NE_Photo("/d41_zps3c89564a.png", folder));
		listItem.add(new NE_Photo("/d42_zpsa4e38e2d.png", folder));
		listItem.add(new NE_Photo("/d43_zps5fcfd6dd.png", folder));
		listItem.add(new NE_Photo("/d44_zpsd5413088.png", folder));
		listItem.add(new NE_Photo("/d45_zps1cf5c50e.png", folder));
		listItem.add(new NE_Photo("/d46_zpsfab3c6b4.png", folder));
		listItem.add(new NE_Photo("/d47_zpsdb58c1c6.png", folder));
		listItem.add(new NE_Photo("/d48_zps316913c4.png", folder));
		listItem.add(new NE_Photo("/d49_zps6e2e68e3.png", folder));
		listItem.add(new NE_Photo("/d50_zps375dab23.png", folder));
		listItem.add(new NE_Photo("/d51_zps59529a6d.png", folder));
		listItem.add(new NE_Photo("/d52_zps47011707.png", folder));
		listItem.add(new NE_Photo("/d53_zpsf227b425.png", folder));
		listItem.add(new NE_Photo("/d54_zps8bd9aaf0.png", folder));

		listItem.add(new NE_Photo("/d55_zpsd745173d.png", folder));
		listItem.add(new NE_Photo("/d56_zpsb45cde82.png", folder));
		listItem.add(new NE_Photo("/d57_zps2ae21fc8.png", folder));
		listItem.add(new NE_Photo("/d58_zps2f79f405.png", folder));
		listItem.add(new NE_Photo("/d59_zps4e2cc17c.png", folder));

		listItem.add(new NE_Photo("/d60_zps183f0b19.png", folder));
		listItem.add(new NE_Photo("/d61_zpsfeae52f7.png", folder));
		listItem.add(new NE_Photo("/d62_zps2f989332.png", folder));
		listItem.add(new NE_Photo("/d63_zps545f05fe.png", folder));
		listItem.add(new NE_Photo("/d64_zps5f368355.png", folder));

		listItem.add(new NE_Photo("/d65_zps082ab31c.png", folder));
		listItem.add(new NE_Photo("/d66_zpsc091b718.png", folder));
		listItem.add(new NE_Photo("/d67_zpscb22497e.png", folder));
		listItem.add(new NE_Photo("/d68_zps76705262.png", folder));
		listItem.add(new NE_Photo("/d69_zpsb9c660a9.png", folder));

		listItem.add(new NE_Photo("/d70_zps5d11f4e1.png", folder));
		listItem.add(new NE_Photo("/d71_zpsd5479a27.png", folder));
		listItem.add(new NE_Photo("/d72_zpsc058cb65.png", folder));
		// Names hat1 to hat7 appear here a second time with different suffix strings, so these are
		// separate paths and separate entries. The list does no de-duplication by name.
		listItem.add(new NE_Photo("/hat7_zps72da3bf7.png", folder));
		listItem.add(new NE_Photo("/hat5_zps8991bb2a.png", folder));

		listItem.add(new NE_Photo("/hat3_zps55efa486.png", folder));
		listItem.add(new NE_Photo("/hat6_zpsd7d5a63b.png", folder));
		listItem.add(new NE_Photo("/hat4_zps4d7d70f4.png", folder));
		listItem.add(new NE_Photo("/hat1_zpscf336a63.png", folder));
		listItem.add(new NE_Photo("/hat2_zps1fb0b6f8.png", folder));
		// Returns 86 entries. The last one, hat2 from the second hat group, is at index 85.
		return listItem;
	}

}
