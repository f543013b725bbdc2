/*
 * Builds ordered lists of NE_Photo entries, each naming one PNG image by a file name and an asset
 * folder path. There is one static method per image set, plus four methods that join several sets
 * into a larger collection. Every list method makes a new ArrayList on each call and the class
 * keeps no mutable static state, so the methods can be called in any order and one call never sees
 * another call's list. listMessFull, listVangDen and listHalloFull take the list returned by one
 * set method of this class and add further sets to it with addAll, while listNoenFull starts from
 * a list supplied by NE_Mana_Sticker.
 */
package com.next.data;

import com.next.bean.NE_Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static members and declares no instance fields. It keeps Java's default public
 * constructor, so an instance can be created, but it offers nothing beyond the static methods.
 */
public class NE_Mana_Enimo {
	
	/**
	 * Ten string constants, each holding the exact text of its own name, so all ten values are
	 * distinct. Each is a static final String set from a literal, which Java treats as a
	 * compile-time constant and copies into every class that uses it. A changed value therefore
	 * reaches those classes only after they are recompiled too.
	 */
	public static final String KEY_ENIMO_2 = "KEY_ENIMO_2";
	public static final String KEY_ENIMO_3 = "KEY_ENIMO_3";
	public static final String KEY_ENIMO_4 = "KEY_ENIMO_4";
	public static final String KEY_ENIMO_ANIMAL = "KEY_ENIMO_ANIMAL";
	public static final String KEY_ENIMO_CHIBI = "KEY_ENIMO_CHIBI";
	public static final String KEY_ENIMO_CBNOEN = "KEY_ENIMO_CBNOEN";
	public static final String KEY_ENIMO_HALLO = "KEY_ENIMO_HALLO";
	public static final String KEY_ENIMO_MEME = "KEY_ENIMO_MEME";
	public static final String KEY_ENIMO_VANG = "KEY_ENIMO_VANG";
	public static final String KEY_ENIMO_DEN = "KEY_ENIMO_DEN";

	/**
	 * Returns the 20 entries of listEnimo2 followed by the 14 entries of listEnimo4, 34 in all,
	 * and each set keeps its own order. Indices 0 to 19 come from the Enimo2 folder and indices 20
	 * to 33 from the Enimo4 folder.
	 */
	public static List<NE_Photo> listMessFull() {
		List<NE_Photo> listItem = new ArrayList<NE_Photo>();

		// The result is the list object that listEnimo2 has just created, not a copy. Adding to it
		// is fine because listEnimo2 builds a new ArrayList on every call, so no other code holds
		// this list.
		listItem = listEnimo2();		
		// Adding this set after the first one fixes the order. Swapping these two calls would put
		// the Enimo4 images first and shift every index a caller may have stored.
		listItem.addAll(listEnimo4());

		// The accumulator is returned directly, so the caller gets a mutable ArrayList. Changing
		// it does not affect the set methods, which build their lists again on the next call.
		return listItem;
	}
	
	/**
	 * Joins the Vang set (50 entries) and the Den set (30 entries) into one list of 80, with Vang
	 * first. Index 49 is the last Vang image, a50, and index 50 is the first Den image, b01.
	 */
	public static List<NE_Photo> listVangDen() {
		List<NE_Photo> listItem = new ArrayList<NE_Photo>();

		// The new ArrayList from listEnimoVang becomes the accumulator. Its first nine entries
		// keep their single-string asset URI form and the rest keep their name-and-folder form,
		// exactly as that method built them.
		listItem = listEnimoVang();		
		listItem.addAll(listEnimoDen());

		return listItem;
	}
	
	/**
	 * Puts the 20 Halloween images from this class ahead of the entries returned by
	 * NE_Mana_Sticker.listStickyHalloween. The total is 20 plus the size of that list, and indices
	 * 0 to 19 always belong to the local set.
	 */
	public static List<NE_Photo> listHalloFull() {
		List<NE_Photo> listItem = new ArrayList<NE_Photo>();

		// listEnimoHalloween returns a new ArrayList, so the addAll below can grow it. The sticker
		// entries start at index 20.
		listItem = listEnimoHalloween();		
		// ArrayList.addAll copies the element references of the sticker list into this list in
		// that list's iteration order. The sticker list itself is left unchanged.
		listItem.addAll(NE_Mana_Sticker.listStickyHalloween());

		return listItem;
	}
	
	/**
	 * Joins four sets in a fixed order: the NE_Mana_Sticker Noen list, then the 42 ChibiNoen
	 * images from this class, then the sticker ball list and the sticker tree list. The ChibiNoen
	 * images start at an index equal to the size of the first sticker list, so any stored position
	 * depends on that list's length.
	 */
	public static List<NE_Photo> listNoenFull() {
		List<NE_Photo> listItem = new ArrayList<NE_Photo>();

		// Here the accumulator is the list object returned by NE_Mana_Sticker.listStickyNoen
		// itself, and the three addAll calls below write into it. That method must therefore
		// return a list that accepts additions, since addAll on an unmodifiable or fixed-size list
		// throws UnsupportedOperationException.
		listItem = NE_Mana_Sticker.listStickyNoen();		
		// listEnimoCBNoen builds a new list on each call, so only its element references are
		// copied in and no list object is shared.
		listItem.addAll(listEnimoCBNoen());
		// Ball entries follow the ChibiNoen entries and tree entries come last. Reordering these
		// lines changes every index after the first sticker set.
		listItem.addAll(NE_Mana_Sticker.listStickyBall());
		listItem.addAll(NE_Mana_Sticker.listStickyTree());

		return listItem;
	}

	/**
	 * Enimo2 set of 20 entries, a1 to a20 in numeric order, so index i holds a(i+1): index 0 is a1
	 * and index 19 is a20. Every entry uses the two-argument constructor with the same folder.
	 */
	public static List<NE_Photo> listEnimo2() {
		List<NE_Photo> listItem = new ArrayList<NE_Photo>();

		// Declared once and passed to every entry, so moving these images to another folder needs
		// only this string changed. The file names below begin with a slash, while this folder
		// string does not end with one.
		String folder = "APhotoObjects/Enimo2";
		listItem.add(new NE_Photo("/a1_zps5ghdjsdv.png", folder));
		listItem.add(new NE_Photo("/a2_zpsluoukiqn.png", folder));
		listItem.add(new NE_Photo("/a3_zpsuxvnyf1j.png", folder));
		listItem.add(new NE_Photo("/a4_zpsh0ovqhby.png", folder));
		listItem.add(new NE_Photo("/a5_zpspnlgw6sb.png", folder));
		listItem.add(new NE_Photo("/a6_zpshuwbqnvp.png", folder));
		listItem.add(new NE_Photo("/a7_zpscjne08kc.png", folder));
		listItem.add(new NE_Photo("/a8_zpsf51nhsay.png", folder));
		listItem.add(new NE_Photo("/a9_zpsdvtttv3r.png", folder));
		listItem.add(new NE_Photo("/a10_zpss93fnxf8.png", folder));
		listItem.add(new NE_Photo("/a11_zps9duyqt50.png", folder));
		listItem.add(new NE_Photo("/a12_zpspsy24w36.png", folder));
		listItem.add(new NE_Photo("/a13_zpsskefuwhj.png", folder));
		listItem.add(new NE_Photo("/a14_zpsulzepgxo.png", folder));
		listItem.add(new NE_Photo("/a15_zpsppam3q0f.png", folder));
		listItem.add(new NE_Photo("/a16_zpse4gok1cs.png", folder));
		listItem.add(new NE_Photo("/a17_zpsmym5we9s.png", folder));
		listItem.add(new NE_Photo("/a18_zps3jhr2kxz.png", folder));
		listItem.add(new NE_Photo("/a19_zpsoqo2odtj.png", folder));
		listItem.add(new NE_Photo("/a20_zpsypcpsixd.png", folder));

		return listItem;
	}
	
	/**
	 * Enimo3 set of 20 entries, a1 to a20, with index i holding a(i+1). None of the combined
	 * methods in this class include it, so it is reached only by calling this method directly.
	 */
	public static List<NE_Photo> listEnimo3() {
		List<NE_Photo> listItem = new ArrayList<NE_Photo>();

		// Names such as a1 recur across several sets with different suffixes, so an entry is
		// identified by its name and folder together. This folder string alone tells this set
		// apart from Enimo2 and Enimo4.
		String folder = "APhotoObjects/Enimo3";
		listItem.add(new NE_Photo("/a1_zps15amfrbh.png",folder));
		listItem.add(new NE_Photo("/a2_zpskr9hxhfc.png",folder));
		listItem.add(new NE_Photo("/a3_zps2rorzzgu.png",folder));
		listItem.add(new NE_Photo("/a4_zpsme2xsgvx.png",folder));
		listItem.add(new NE_Photo("/a5_zps63hmelrc.png",folder));
		listItem.add(new NE_Photo("/a6_zpsu2zjvj3b.png",folder));
		listItem.add(new NE_Photo("/a7_zpsdx0zeuix.png",folder));
		listItem.add(new NE_Photo("/a8_zpsowxnwoo1.png",folder));
		listItem.add(new NE_Photo("/a9_zpser0krmtd.png",folder));
		listItem.add(new NE_Photo("/a10_zpsaeyzuk7a.png",folder));
		listItem.add(new NE_Photo("/a11_zpsbp7snzze.png",folder));
		listItem.add(new NE_Photo("/a12_zpskz8t00fa.png",folder));
		listItem.add(new NE_Photo("/a13_zpsjhzmzgzk.png",folder));
		listItem.add(new NE_Photo("/a14_zpsv4riciia.png",folder));
		listItem.add(new NE_Photo("/a15_zpsbz4udkkk.png",folder));
		listItem.add(new NE_Photo("/a16_zps2qjvir2f.png",folder));
		listItem.add(new NE_Photo("/a17_zpsvfefmkae.png",folder));
		listItem.add(new NE_Photo("/a18_zps60rwwruw.png",folder));
		listItem.add(new NE_Photo("/a19_zps4qmajjqf.png",folder));
		listItem.add(new NE_Photo("/a20_zpsjgfuxnrc.png",folder));
		
		return listItem;
	}
	
	/**
	 * Enimo4 set of 14 entries, a1 to a14, the shortest set in this class; index 13 is a14.
	 * listMessFull appends these entries after the Enimo2 entries.
	 */
	public static List<NE_Photo> listEnimo4() {
		List<NE_Photo> listItem = new ArrayList<NE_Photo>();

		// Uses the same APhotoObjects root as the Enimo2 and Enimo3 sets, with its own subfolder.
		String folder = "APhotoObjects/Enimo4";
		listItem.add(new NE_Photo("/a1_zpsn8zaelok.png", folder));
		listItem.add(new NE_Photo("/a2_zpspzm9cf8d.png", folder));
		listItem.add(new NE_Photo("/a3_zps2lpbiphj.png", folder));
		listItem.add(new NE_Photo("/a4_zpsdllwblkt.png", folder));
		listItem.add(new NE_Photo("/a5_zpss4zgjzcm.png", folder));
		listItem.add(new NE_Photo("/a6_zpsumae0scc.png", folder));
		listItem.add(new NE_Photo("/a7_zpsjyqnlz5s.png", folder));
		listItem.add(new NE_Photo("/a8_zpsg8cspfiy.png", folder));
		listItem.add(new NE_Photo("/a9_zpsi1rjndep.png", folder));
		listItem.add(new NE_Photo("/a10_zpsfvsu4nbu.png", folder));
		listItem.add(new NE_Photo("/a11_zpsqqwqmptb.png", folder));
		listItem.add(new NE_Photo("/a12_zpsv08kftmy.png", folder));
		listItem.add(new NE_Photo("/a13_zpssfmf6h5s.png", folder));
		listItem.add(new NE_Photo("/a14_zpsrpflhyub.png", folder));
		
		return listItem;
	}
	
	/**
	 * Animal set of 57 entries whose names use a b prefix, b1 to b57 in order with no gaps. Index
	 * i holds b(i+1), so index 56 is b57.
	 */
	public static List<NE_Photo> listEnimoAnimal() {
		List<NE_Photo> listItem = new ArrayList<NE_Photo>();
				
		String folder = "APhotoObjects/Animal";
		listItem.add(new NE_Photo("/b1_zps9ittdbzq.png", folder));
		listItem.add(new NE_Photo("/b2_zpsaayqnxzz.png", folder));
		listItem.add(new NE_Photo("/b3_zpsks33xun0.png", folder));
		listItem.add(new NE_Photo("/b4_zpstpj1p71k.png", folder));
		listItem.add(new NE_Photo("/b5_zpskuqli8sj.png", folder));
		listItem.add(new NE_Photo("/b6_zpsu0baerxa.png", folder));
		listItem.add(new NE_Photo("/b7_zpsip3wjhwe.png", folder));
		listItem.add(new NE_Photo("/b8_zpseq4nawrz.png", folder));
		listItem.add(new NE_Photo("/b9_zpsi46josco.png", folder));
		listItem.add(new NE_Photo("/b10_zpsxfjcuw8e.png", folder));
		listItem.add(new NE_Photo("/b11_zpssorjgcsu.png", folder));
		listItem.add(new NE_Photo("/b12_zpsxmf3oxcz.png", folder));
		listItem.add(new NE_Photo("/b13_zpsq46l9qvm.png", folder));
		listItem.add(new NE_Photo("/b14_zps0raxrlhd.png", folder));
		listItem.add(new NE_Photo("/b15_zpsbzk9yuqi.png", folder));
		listItem.add(new NE_Photo("/b16_zpshpbglyo7.png", folder));
		listItem.add(new NE_Photo("/b17_zpsr3p6ka6v.png", folder));
		listItem.add(new NE_Photo("/b18_zpskvwrvbl9.png", folder));
		listItem.add(new NE_Photo("/b19_zps4r4g0zn5.png", folder));
		listItem.add(new NE_Photo("/b20_zpshulxcbpl.png", folder));
		listItem.add(new NE_Photo("/b21_zpsqduelahs.png", folder));
		listItem.add(new NE_Photo("/b22_zpssvrxw8kk.png", folder));
		listItem.add(new NE_Photo("/b23_zpsfcngcp9h.png", folder));
		listItem.add(new NE_Photo("/b24_zps384wibvb.png", folder));
		listItem.add(new NE_Photo("/b25_zpshic1pizg.png", folder));
		listItem.add(new NE_Photo("/b26_zpsmhuufltt.png", folder));
		listItem.add(new NE_Photo("/b27_zps8nmlrhns.png", folder));
		listItem.add(new NE_Photo("/b28_zpshm1bppzr.png", folder));
		listItem.add(new NE_Photo("/b29_zpsx6v4oqln.png", folder));
		listItem.add(new NE_Photo("/b30_zpstz0r9jdt.png", folder));
		listItem.add(new NE_Photo("/b31_zpsrmre1jgc.png", folder));
		listItem.add(new NE_Photo("/b32_zpsq6shtyst.png", folder));
		listItem.add(new NE_Photo("/b33_zpszocucpen.png", folder));
		listItem.add(new NE_Photo("/b34_zpskb8hdj8s.png", folder));
		listItem.add(new NE_Photo("/b35_zpsdmq7spb0.png", folder));
		listItem.add(new NE_Photo("/b36_zpsyzzpgf78.png", folder));
		listItem.add(new NE_Photo("/b37_zps2v8f6nw6.png", folder));
		listItem.add(new NE_Photo("/b38_zpskx6er273.png", folder));
		listItem.add(new NE_Photo("/b39_zpskgkbs8bg.png", folder));
		listItem.add(new NE_Photo("/b40_zpsfqrgejqi.png", folder));
		listItem.add(new NE_Photo("/b41_zpsaobwbqpw.png", folder));
		listItem.add(new NE_Photo("/b42_zpsqdessohf.png", folder));
		listItem.add(new NE_Photo("/b43_zps5nzlxgsb.png", folder));
		listItem.add(new NE_Photo("/b44_zpsksxckam7.png", folder));
		listItem.add(new NE_Photo("/b45_zpsr1poovyr.png", folder));
		listItem.add(new NE_Photo("/b46_zpscawqmxvp.png", folder));
		listItem.add(new NE_Photo("/b47_zpsatpp8tgq.png", folder));
		listItem.add(new NE_Photo("/b48_zpso9yboot3.png", folder));
		listItem.add(new NE_Photo("/b49_zpsvhuva5h8.png", folder));
		listItem.add(new NE_Photo("/b50_zps2pbykssv.png", folder));
		listItem.add(new NE_Photo("/b51_zps0mb1farr.png", folder));
		listItem.add(new NE_Photo("/b52_zpsijuxydlg.png", folder));
		listItem.add(new NE_Photo("/b53_zpsrp6juhrf.png", folder));
		listItem.add(new NE_Photo("/b54_zpsspbiorvg.png", folder));
		listItem.add(new NE_Photo("/b55_zpsoxtm9gog.png", folder));
		listItem.add(new NE_Photo("/b56_zps2fwyb7re.png", folder));
		listItem.add(new NE_Photo("/b57_zps66hpaxvg.png", folder));
		
		return listItem;
	}
	
	/**
	 * ChibiNoen set of 42 entries, a1 to a42 with no gaps, index i holding a(i+1). listNoenFull
	 * places this whole block between the sticker Noen list and the sticker ball list.
	 */
	public static List<NE_Photo> listEnimoCBNoen() {
		List<NE_Photo> listItem = new ArrayList<NE_Photo>();

		// This folder is separate from the Chibi folder used by listEnimoChibi, so the a1 entries
		// of the two sets point to different files.
		String folder = "APhotoObjects/ChibiNoen";
		listItem.add(new NE_Photo("/a1_zpsgclafie8.png", folder));
		listItem.add(new NE_Photo("/a2_zps5gxakfwp.png", folder));
		listItem.add(new NE_Photo("/a3_zps6dvhvyjz.png", folder));
		listItem.add(new NE_Photo("/a4_zpsuxq8fvmo.png", folder));
		listItem.add(new NE_Photo("/a5_zpstp50iajk.png", folder));
		listItem.add(new NE_Photo("/a6_zpszurm6nwy.png", folder));
		listItem.add(new NE_Photo("/a7_zps7eyya53g.png", folder));
		listItem.add(new NE_Photo("/a8_zpspaht1wyb.png", folder));
		listItem.add(new NE_Photo("/a9_zpsj9hjmiij.png", folder));
		listItem.add(new NE_Photo("/a10_zps8lb5b4f3.png", folder));
		listItem.add(new NE_Photo("/a11_zps7q25xt9y.png", folder));
		listItem.add(new NE_Photo("/a12_zps4ttcbjmy.png", folder));
		listItem.add(new NE_Photo("/a13_zpsgog0p7u2.png", folder));
		listItem.add(new NE_Photo("/a14_zpsegs4uxqt.png", folder));
		listItem.add(new NE_Photo("/a15_zpskyfwlyge.png", folder));
		listItem.add(new NE_Photo("/a16_zpsxfxyp50y.png", folder));
		listItem.add(new NE_Photo("/a17_zpsoj2hfb4u.png", folder));
		listItem.add(new NE_Photo("/a18_zpsf8rmousr.png", folder));
		listItem.add(new NE_Photo("/a19_zpsweodf1sx.png", folder));
		listItem.add(new NE_Photo("/a20_zpsw1aa2tis.png", folder));
		listItem.add(new NE_Photo("/a21_zpsdyktekdr.png", folder));
		listItem.add(new NE_Photo("/a22_zpsutrkdlef.png", folder));
		listItem.add(new NE_Photo("/a23_zps4fwpjtoq.png", folder));
		listItem.add(new NE_Photo("/a24_zpsmnxk3tzw.png", folder));
		listItem.add(new NE_Photo("/a25_zpsedbpqfvo.png", folder));
		listItem.add(new NE_Photo("/a26_zpsho5cl6da.png", folder));
		listItem.add(new NE_Photo("/a27_zpsusi79os2.png", folder));
		listItem.add(new NE_Photo("/a28_zpsrjpfsaov.png", folder));
		listItem.add(new NE_Photo("/a29_zpslzqchpbj.png", folder));
		listItem.add(new NE_Photo("/a30_zpsfo6vqojq.png", folder));
		listItem.add(new NE_Photo("/a31_zpswlwq4mfu.png", folder));
		listItem.add(new NE_Photo("/a32_zpsqv4ogbwq.png", folder));
		listItem.add(new NE_Photo("/a33_zpsmy0sulgt.png", folder));
		listItem.add(new NE_Photo("/a34_zpskgostvve.png", folder));
		listItem.add(new NE_Photo("/a35_zps44rtace0.png", folder));
		listItem.add(new NE_Photo("/a36_zpsikqmkssz.png", folder));
		listItem.add(new NE_Photo("/a37_zpswbkdgfxb.png", folder));
		listItem.add(new NE_Photo("/a38_zpsurzdki8z.png", folder));
		listItem.add(new NE_Photo("/a39_zpsegjccfxr.png", folder));
		listItem.add(new NE_Photo("/a40_zpsjvqpomrk.png", folder));
		listItem.add(new NE_Photo("/a41_zpswcq2h0cg.png", folder));
		listItem.add(new NE_Photo("/a42_zpszksyfoob.png", folder));
		
		return listItem;
	}
	
	/**
	 * Meme set of 193 entries built with three constructor forms, and at the start its order does
	 * not follow the numbers in the file names. Index 0 is the three-argument entry, indices 1 to
	 * 10 are a2 to a11, index 11 is a1, and from index 12 on the index equals the number in the
	 * name, ending at index 192 with a192. Code that picks entries by position must account for
	 * this layout.
	 */
	public static List<NE_Photo> listEnimoMeme() {
		List<NE_Photo> listItem = new ArrayList<NE_Photo>();

		// All three constructor forms below read this one local, so the URI entries and the
		// name-and-folder entries both point into the same directory.
		String folder = "APhotoObjects/Meme";
		// The only entry in this class that passes an extra middle argument, the string meme,
		// between the file name and the folder. It sits at index 0, so adding anything before it
		// would move it.
		listItem.add(new NE_Photo("/more_zpsxvu1wq5m.png", "meme", folder));
		listItem.add(new NE_Photo("file:///android_asset/"+folder+"/a2_zpsogpccgfc.png"));
		listItem.add(new NE_Photo("file:///android_asset/"+folder+"/a3_zpssknbjnkw.png"));
		listItem.add(new NE_Photo("file:///android_asset/"+folder+"/a4_zpsy9vd0r27.png"));
		listItem.add(new NE_Photo("file:///android_asset/"+folder+"/a5_zpsbhqwsqna.png"));
		listItem.add(new NE_Photo("file:///android_asset/"+folder+"/a6_zpssn65qham.png"));
		listItem.add(new NE_Photo("file:///android_asset/"+folder+"/a7_zpsvqlwmegz.png"));
		listItem.add(new NE_Photo("file:///android_asset/"+folder+"/a8_zpsp9f7a3wf.png"));
		listItem.add(new NE_Photo("file:///android_asset/"+folder+"/a9_zpszjrfqpdh.png"));
		listItem.add(new NE_Photo("file:///android_asset/"+folder+"/a10_zpsolxbngrk.png"));
		listItem.add(new NE_Photo("file:///android_asset/"+folder+"/a11_zpscwy85gbt.png"));
		// a1 is placed after a11 here, so it lands at index 11 rather than at the front. Moving
		// this line changes which file sits at each of indices 1 to 11.
		listItem.add(new NE_Photo("file:///android_asset/"+folder+"/a1_zpsdsqa6jdr.png"));
		listItem.add(new NE_Photo("file:///android_asset/"+folder+"/a12_zpsbk0udz3r.png"));
		listItem.add(new NE_Photo("file:///android_asset/"+folder+"/a13_zpsb1ww6yag.png"));
		listItem.add(new NE_Photo("file:///android_asset/"+folder+"/a14_zpsrwgqtvhe.png"));
		listItem.add(new NE_Photo("file:///android_asset/"+folder+"/a15_zpskgffzrnq.png"));
		listItem.add(new NE_Photo("file:///android_asset/"+folder+"/a16_zps4vzbbb34.png"));
		listItem.add(new NE_Photo("file:///android_asset/"+folder+"/a17_zpsxuvbbemn.png"));
		listItem.add(new NE_Photo("file:///android_asset/"+folder+"/a18_zpsvwkngtdu.png"));
		listItem.add(new NE_Photo("file:///android_asset/"+folder+"/a19_zpswkb19gbc.png"));
		listItem.add(new NE_Photo("file:///android_asset/"+folder+"/a20_zpsyq2jckvb.png"));
		// From a21 on, the entries switch to the name-and-folder form and run with no gaps to
		// a192, 172 entries in all.
		listItem.add(new NE_Photo("/a21_zps4rmjsk7c.png",folder));
		listItem.add(new NE_Photo("/a22_zpsk4yeioyx.png",folder));
		listItem.add(new NE_Photo("/a23_zpsk4yvcxq3.png",folder));
		listItem.add(new NE_Photo("/a24_zpsnh4cla69.png",folder));
		listItem.add(new NE_Photo("/a25_zpse9e7oxg8.png",folder));
		listItem.add(new NE_Photo("/a26_zps8zdkpmg3.png",folder));
		listItem.add(new NE_Photo("/a27_zpsytsnpqgb.png",folder));
		listItem.add(new NE_Photo("/a28_zpst0k6dpro.png",folder));
		listItem.add(new NE_Photo("/a29_zpskkp4advk.png",folder));
		listItem.add(new NE_Photo("/a30_zpsm0rzawui.png",folder));
		listItem.add(new NE_Photo("/a31_zpseju0usxo.png",folder));
		listItem.add(new NE_Photo("/a32_zpsffetjpep.png",folder));
		listItem.add(new NE_Photo("/a33_zpsfwleikqo.png",folder));
		listItem.add(new NE_Photo("/a34_zpsrt7gidtj.png",folder));
		listItem.add(new NE_Photo("/a35_zpskbkvy0xz.png",folder));
		listItem.add(new NE_Photo("/a36_zpspgswdarj.png",folder));
		listItem.add(new NE_Photo("/a37_zpswj9ectuj.png",folder));
		listItem.add(new NE_Photo("/a38_zpsbmejj9za.png",folder));
		listItem.add(new NE_Photo("/a39_zps5qfltobl.png",folder));
		listItem.add(new NE_Photo("/a40_zpsoqfwprhh.png",folder));
		listItem.add(new NE_Photo("/a41_zpsyaitaixt.png",folder));
		listItem.add(new NE_Photo("/a42_zpswznjyjru.png",folder));
		listItem.add(new NE_Photo("/a43_zpsrwkapxrm.png",folder));
		listItem.add(new NE_Photo("/a44_zpsuc24ptjy.png",folder));
		listItem.add(new NE_Photo("/a45_zpsb5bilck8.png",folder));
		listItem.add(new NE_Photo("/a46_zpsmtl0s9nu.png",folder));
		listItem.add(new NE_Photo("/a47_zpslugmwpyz.png",folder));
		listItem.add(new NE_Photo("/a48_zpswejq2yoh.png",folder));
		listItem.add(new NE_Photo("/a49_zpslwmn8we1.png",folder));
		listItem.add(new NE_Photo("/a50_zpstat0ts5z.png",folder));
		listItem.add(new NE_Photo("/a51_zpsxnmitzbs.png",folder));
		listItem.add(new NE_Photo("/a52_zps3ulolzdp.png",folder));
		listItem.add(new NE_Photo("/a53_zpsbpago4mz.png",folder));
		listItem.add(new NE_Photo("/a54_zpsrtlypboz.png",folder));
		listItem.add(new NE_Photo("/a55_zpsjicwekdq.png",folder));
		listItem.add(new NE_Photo("/a56_zpslttybaef.png",folder));
		listItem.add(new NE_Photo("/a57_zpsvzyleo9v.png",folder));
		listItem.add(new NE_Photo("/a58_zpscxhaxeec.png",folder));
		listItem.add(new NE_Photo("/a59_zpscy05uubp.png",folder));
		listItem.add(new NE_Photo("/a60_zpsq5h6zgwb.png",folder));
		listItem.add(new NE_Photo("/a61_zpssidqecmn.png",folder));
		listItem.add(new NE_Photo("/a62_zps5zs9ai4d.png",folder));
		listItem.add(new NE_Photo("/a63_zpsk51lxnz8.png",folder));
		listItem.add(new NE_Photo("/a64_zpsztic4ic1.png",folder));
		listItem.add(new NE_Photo("/a65_zpsyxnnpkoe.png",folder));
		listItem.add(new NE_Photo("/a66_zpssdvbt7ki.png",folder));
		listItem.add(new NE_Photo("/a67_zpsj2iid8cc.png",folder));
		listItem.add(new NE_Photo("/a68_zpsg8esuwto.png",folder));
		listItem.add(new NE_Photo("/a69_zpsx0udmokz.png",folder));
		listItem.add(new NE_Photo("/a70_zpszfeuuvvr.png",folder));
		listItem.add(new NE_Photo("/a71_zpsnqgall6o.png",folder));
		listItem.add(new NE_Photo("/a72_zpsctpszkol.png",folder));
		listItem.add(new NE_Photo("/a73_zpsupjahisc.png",folder));
		listItem.add(new NE_Photo("/a74_zpsahaonptc.png",folder));
		listItem.add(new NE_Photo("/a75_zps6z8lmbam.png",folder));
		listItem.add(new NE_Photo("/a76_zpswommaqyz.png",folder));
		listItem.add(new NE_Photo("/a77_zpsrrpqzw41.png",folder));
		listItem.add(new NE_Photo("/a78_zpsrrp7bt5q.png",folder));
		listItem.add(new NE_Photo("/a79_zps7k8hjmco.png",folder));
		listItem.add(new NE_Photo("/a80_zpsufixt2ir.png",folder));
		listItem.add(new NE_Photo("/a81_zps26wrifgi.png",folder));
		listItem.add(new NE_Photo("/a82_zpsxmdumahd.png",folder));
		listItem.add(new NE_Photo("/a83_zpschrz6e10.png",folder));
		listItem.add(new NE_Photo("/a84_zps2ngmb19w.png",folder));
		listItem.add(new NE_Photo("/a85_zpsztxcv76x.png",folder));
		listItem.add(new NE_Photo("/a86_zpsnjppjs1r.png",folder));
		listItem.add(new NE_Photo("/a87_zpsdtcx3zuh.png",folder));
		listItem.add(new NE_Photo("/a88_zps9pzlj68w.png",folder));
		listItem.add(new NE_Photo("/a89_zpsq2m7bksr.png",folder));
		listItem.add(new NE_Photo("/a90_zpskccy85yo.png",folder));
		listItem.add(new NE_Photo("/a91_zpsykedqczg.png",folder));
		listItem.add(new NE_Photo("/a92_zpsk9ktcdg9.png",folder));
		listItem.add(new NE_Photo("/a93_zpsy47j3s5h.png",folder));
		listItem.add(new NE_Photo("/a94_zpsrqnaa3xr.png",folder));
		listItem.add(new NE_Photo("/a95_zpsba1g7kjk.png",folder));
		listItem.add(new NE_Photo("/a96_zpsykpjm1uw.png",folder));
		listItem.add(new NE_Photo("/a97_zpskdxfjmmz.png",folder));
		listItem.add(new NE_Photo("/a98_zpsq87kdiog.png",folder));
		listItem.add(new NE_Photo("/a99_zpstjvwjjip.png",folder));
		listItem.add(new NE_Photo("/a100_zps9bkyypob.png",folder));
		listItem.add(new NE_Photo("/a101_zpszu0zhuyw.png",folder));
		listItem.add(new NE_Photo("/a102_zpsq4syqkdn.png",folder));
		listItem.add(new NE_Photo("/a103_zps4c93lniz.png",folder));
		listItem.add(new NE_Photo("/a104_zpsrx6xafgp.png",folder));
		listItem.add(new NE_Photo("/a105_zpsmsb3jids.png",folder));
		listItem.add(new NE_Photo("/a106_zps0u5k2bbf.png",folder));
		listItem.add(new NE_Photo("/a107_zpssccpbs9h.png",folder));
		listItem.add(new NE_Photo("/a108_zpsonfxz0rb.png",folder));
		listItem.add(new NE_Photo("/a109_zpsmwfhpq5k.png",folder));
		listItem.add(new NE_Photo("/a110_zpsdowaczli.png",folder));
		listItem.add(new NE_Photo("/a111_zpsz2itoz3g.png",folder));
		listItem.add(new NE_Photo("/a112_zpshcybpw8p.png",folder));
		listItem.add(new NE_Photo("/a113_zpsjoxlzq68.png",folder));
		listItem.add(new NE_Photo("/a114_zpsr5et5mcm.png",folder));
		listItem.add(new NE_Photo("/a115_zpsc8px7oxf.png",folder));
		listItem.add(new NE_Photo("/a116_zpsrldb1f8f.png",folder));
		listItem.add(new NE_Photo("/a117_zpslfj3fo1n.png",folder));
		listItem.add(new NE_Photo("/a118_zpsr3xdao3q.png",folder));
		listItem.add(new NE_Photo("/a119_zpsmflk7nup.png",folder));
		listItem.add(new NE_Photo("/a120_zpsg5xlilwk.png",folder));
		listItem.add(new NE_Photo("/a121_zpshakogedf.png",folder));
		listItem.add(new NE_Photo("/a122_zpsdncporer.png",folder));
		listItem.add(new NE_Photo("/a123_zpsxsunf5nb.png",folder));
		listItem.add(new NE_Photo("/a124_zpsiirmqpim.png",folder));
		listItem.add(new NE_Photo("/a125_zps0orgefrh.png",folder));
		listItem.add(new NE_Photo("/a126_zpsnbgiomni.png",folder));
		listItem.add(new NE_Photo("/a127_zpsjzflkspv.png",folder));
		listItem.add(new NE_Photo("/a128_zpsy4ze87il.png",folder));
		listItem.add(new NE_Photo("/a129_zpseflc7bhm.png",folder));
		listItem.add(new NE_Photo("/a130_zpsx8o0tjj8.png",folder));
		listItem.add(new NE_Photo("/a131_zpslyg5hgo8.png",folder));
		listItem.add(new NE_Photo("/a132_zps46ahklz1.png",folder));
		listItem.add(new NE_Photo("/a133_zpsoc3zokk3.png",folder));
		listItem.add(new NE_Photo("/a134_zpse6jljmqb.png",folder));
		listItem.add(new NE_Photo("/a135_zpsa3ij7826.png",folder));
		listItem.add(new NE_Photo("/a136_zpsylyufedi.png",folder));
		listItem.add(new NE_Photo("/a137_zpsfsnd3zqb.png",folder));
		listItem.add(new NE_Photo("/a138_zpsglh8rivg.png",folder));
		listItem.add(new NE_Photo("/a139_zpsw1gq39fk.png",folder));
		listItem.add(new NE_Photo("/a140_zpsxpvgk97c.png",folder));
		listItem.add(new NE_Photo("/a141_zps9muhxice.png",folder));
		listItem.add(new NE_Photo("/a142_zpsdv2u2lpt.png",folder));
		listItem.add(new NE_Photo("/a143_zpsikbv88ag.png",folder));
		listItem.add(new NE_Photo("/a144_zpsn2yq3prd.png",folder));
		listItem.add(new NE_Photo("/a145_zpstz47ho5r.png",folder));
		listItem.add(new NE_Photo("/a146_zps8dlug76o.png",folder));
		listItem.add(new NE_Photo("/a147_zpsvyrlzkfh.png",folder));
		listItem.add(new NE_Photo("/a148_zpsaymnh5ys.png",folder));
		listItem.add(new NE_Photo("/a149_zpsr0bbkxz4.png",folder));
		listItem.add(new NE_Photo("/a150_zpshan6rs2s.png",folder));
		listItem.add(new NE_Photo("/a151_zpsqt6xynfx.png",folder));
		listItem.add(new NE_Photo("/a152_zps0nxniinb.png",folder));
		listItem.add(new NE_Photo("/a153_zpstvab2jyl.png",folder));
		listItem.add(new NE_Photo("/a154_zpszgkoqocz.png",folder));
		listItem.add(new NE_Photo("/a155_zpslt4pnuom.png",folder));
		listItem.add(new NE_Photo("/a156_zpsio0lxdzg.png",folder));
		listItem.add(new NE_Photo("/a157_zpslbvyq3gt.png",folder));
		listItem.add(new NE_Photo("/a158_zpsek3pwppk.png",folder));
		listItem.add(new NE_Photo("/a159_zpsa5euaffk.png",folder));
		listItem.add(new NE_Photo("/a160_zpsyya8da6v.png",folder));
		listItem.add(new NE_Photo("/a161_zpsvi9srlgp.png",folder));
		listItem.add(new NE_Photo("/a162_zpsoyp2gfx0.png",folder));
		listItem.add(new NE_Photo("/a163_zps6sskzfat.png",folder));
		listItem.add(new NE_Photo("/a164_zps3qnalcne.png",folder));
		listItem.add(new NE_Photo("/a165_zpszwqqtnwz.png",folder));
		listItem.add(new NE_Photo("/a166_zpsaowxk10m.png",folder));
		listItem.add(new NE_Photo("/a167_zpsilhpt9uf.png",folder));
		listItem.add(new NE_Photo("/a168_zpsvi9fzawb.png",folder));
		listItem.add(new NE_Photo("/a169_zpsfrv7duem.png",folder));
		listItem.add(new NE_Photo("/a170_zps3tb6pjsm.png",folder));
		listItem.add(new NE_Photo("/a171_zpsijj2nx1n.png",folder));
		listItem.add(new NE_Photo("/a172_zpsa4bnuab6.png",folder));
		listItem.add(new NE_Photo("/a173_zpsyl4llrap.png",folder));
		listItem.add(new NE_Photo("/a174_zpsqjwqj8jf.png",folder));
		listItem.add(new NE_Photo("/a175_zpsc6mnklhv.png",folder));
		listItem.add(new NE_Photo("/a176_zpsh6lrxlgd.png",folder));
		listItem.add(new NE_Photo("/a177_zps3uezk4gx.png",folder));
		listItem.add(new NE_Photo("/a178_zpsgqhkzlcs.png",folder));
		listItem.add(new NE_Photo("/a179_zpshm0ak4ia.png",folder));
		listItem.add(new NE_Photo("/a180_zpsmhylwqmc.png",folder));
		listItem.add(new NE_Photo("/a181_zpsnrejicdl.png",folder));
		listItem.add(new NE_Photo("/a182_zpsekwnbvil.png",folder));
		listItem.add(new NE_Photo("/a183_zps8vyj3v1c.png",folder));
		listItem.add(new NE_Photo("/a184_zpsapnesqr1.png",folder));
		listItem.add(new NE_Photo("/a185_zpsnawgnxaw.png",folder));
		listItem.add(new NE_Photo("/a186_zpsjkrtaoqr.png",folder));
		listItem.add(new NE_Photo("/a187_zpsibmck1na.png",folder));
		listItem.add(new NE_Photo("/a188_zpskstccnna.png",folder));
		listItem.add(new NE_Photo("/a189_zpsbb4gkjm0.png",folder));
		listItem.add(new NE_Photo("/a190_zps4r0fuhky.png",folder));
		listItem.add(new NE_Photo("/a191_zpsok2qparv.png",folder));
		listItem.add(new NE_Photo("/a192_zpst3glpj2g.png",folder));
				
		return listItem;

	}
	
	/**
	 * Halloween set of 20 entries. listHalloFull places this set before the sticker Halloween
	 * list.
	 */
	public static List<NE_Photo> listEnimoHalloween() {
		List<NE_Photo> listItem = new ArrayList<NE_Photo>();
		
		// The root here is PhotoObject, not the APhotoObjects root of the sets above. A folder
		// string copied between methods without changing its root would point into a different
		// directory tree.
		String folder = "PhotoObject/EnimoHalloween";
		listItem.add(new NE_Photo("/on1_zpsc95b9fad.png", folder));
		listItem.add(new NE_Photo("/on2_zps16db7601.png", folder));
		listItem.add(new NE_Photo("/on3_zps0c5030a1.png", folder));
		listItem.add(new NE_Photo("/on4_zps7b203f2a.png", folder));
		listItem.add(new NE_Photo("/on5_zps9380598e.png", folder));
		listItem.add(new NE_Photo("/on6_zps0425dc7c.png", folder));
		listItem.add(new NE_Photo("/on7_zps3722c2d2.png", folder));
		// The names skip from on7 to on9, so from here on the index is two less than the number in
		// the name. Index 6 is on7, index 7 is on9, and the last entry, index 19, is on21.
		listItem.add(new NE_Photo("/on9_zpsb603df1f.png", folder));
		listItem.add(new NE_Photo("/on10_zpsf00f1a32.png", folder));
		listItem.add(new NE_Photo("/on11_zps5a4e25bf.png", folder));
		listItem.add(new NE_Photo("/on12_zpsc397eca9.png", folder));
		listItem.add(new NE_Photo("/on13_zps0ac456a9.png", folder));
		listItem.add(new NE_Photo("/on14_zps6465aa50.png", folder));
		listItem.add(new NE_Photo("/on15_zpsf06ccddf.png", folder));
		listItem.add(new NE_Photo("/on16_zps45b47c78.png", folder));
		listItem.add(new NE_Photo("/on17_zpsc82628d1.png", folder));
		listItem.add(new NE_Photo("/on18_zpsa44aed76.png", folder));
		listItem.add(new NE_Photo("/on19_zps94be5515.png", folder));
		listItem.add(new NE_Photo("/on20_zpsdcb9d010.png", folder));
		listItem.add(new NE_Photo("/on21_zps7e97f45c.png", folder));

		return listItem;
	}
	
	/**
	 * Vang set of 50 entries, a1 to a50, with index i holding a(i+1). The first nine use the
	 * single-string asset URI form and the other 41 use the name-and-folder form, so the returned
	 * list mixes both forms.
	 */
	public static List<NE_Photo> listEnimoVang() {
		List<NE_Photo> listItem = new ArrayList<NE_Photo>();
		// Uses the same PhotoObject root as the Halloween set. Both the URI strings and the
		// two-argument entries below read this one local.
		String folder = "PhotoObject/EnimoVang";
		listItem.add(new NE_Photo("file:///android_asset/"+folder+"/a1_zpsda9fcbda.png"));
		listItem.add(new NE_Photo("file:///android_asset/"+folder+"/a2_zpsdcc6cb46.png"));
		listItem.add(new NE_Photo("file:///android_asset/"+folder+"/a3_zps7ab39bc6.png"));
		listItem.add(new NE_Photo("file:///android_asset/"+folder+"/a4_zpse1a5b752.png"));
		listItem.add(new NE_Photo("file:///android_asset/"+folder+"/a5_zps52dc02d8.png"));
		listItem.add(new NE_Photo("file:///android_asset/"+folder+"/a6_zps3d41a81d.png"));
		listItem.add(new NE_Photo("file:///android_asset/"+folder+"/a7_zpsf59eeeee.png"));
		listItem.add(new NE_Photo("file:///android_asset/"+folder+"/a8_zps6c5e0db1.png"));
		listItem.add(new NE_Photo("file:///android_asset/"+folder+"/a9_zpseb13944d.png"));
		// From a10 on, the entries use the two-argument form; index 9 is the first of them.
		listItem.add(new NE_Photo("/a10_zps1f8331b1.png",folder));
		listItem.add(new NE_Photo("/a11_zps6b948b00.png",folder));
		listItem.add(new NE_Photo("/a12_zpsb7771d21.png",folder));
		listItem.add(new NE_Photo("/a13_zpsd1355ad8.png",folder));
		listItem.add(new NE_Photo("/a14_zps47c59986.png",folder));
		listItem.add(new NE_Photo("/a15_zpsa4e38b61.png",folder));
		listItem.add(new NE_Photo("/a16_zpsf8b9613f.png",folder));
		listItem.add(new NE_Photo("/a17_zps899833d0.png",folder));
		listItem.add(new NE_Photo("/a18_zpsa998d417.png",folder));
		listItem.add(new NE_Photo("/a19_zps98a0fd9b.png",folder));
		listItem.add(new NE_Photo("/a20_zps3a3dea36.png",folder));
		listItem.add(new NE_Photo("/a21_zpsbbbec764.png",folder));
		listItem.add(new NE_Photo("/a22_zpscd58b5fc.png",folder));
		listItem.add(new NE_Photo("/a23_zpsca56b218.png",folder));
		listItem.add(new NE_Photo("/a24_zps5b13f33b.png",folder));
		listItem.add(new NE_Photo("/a25_zps1331eac7.png",folder));
		listItem.add(new NE_Photo("/a26_zps83a471f5.png",folder));
		listItem.add(new NE_Photo("/a27_zps16d44ed5.png",folder));
		listItem.add(new NE_Photo("/a28_zpsd871c5a0.png",folder));
		listItem.add(new NE_Photo("/a29_zps26198e82.png",folder));
		listItem.add(new NE_Photo("/a30_zps41d4a3f3.png",folder));
		listItem.add(new NE_Photo("/a31_zps0c4cd361.png",folder));
		listItem.add(new NE_Photo("/a32_zpsc7cbf7e2.png",folder));
		listItem.add(new NE_Photo("/a33_zps0aca4366.png",folder));
		listItem.add(new NE_Photo("/a34_zpsc40db564.png",folder));
		listItem.add(new NE_Photo("/a35_zps3be8d7ba.png",folder));
		listItem.add(new NE_Photo("/a36_zps6cb0a042.png",folder));
		listItem.add(new NE_Photo("/a37_zps20fa7429.png",folder));
		listItem.add(new NE_Photo("/a38_zps6f6b231f.png",folder));
		listItem.add(new NE_Photo("/a39_zps476ec88c.png",folder));
		listItem.add(new NE_Photo("/a40_zps450f4248.png",folder));
		listItem.add(new NE_Photo("/a41_zpsbcc80f49.png",folder));
		listItem.add(new NE_Photo("/a42_zpsbbfcb0b5.png",folder));
		listItem.add(new NE_Photo("/a43_zps85c9c640.png",folder));
		listItem.add(new NE_Photo("/a44_zps58d2a709.png",folder));
		listItem.add(new NE_Photo("/a45_zps553355de.png",folder));
		listItem.add(new NE_Photo("/a46_zps608ce9b8.png",folder));
		listItem.add(new NE_Photo("/a47_zps84de3026.png",folder));
		listItem.add(new NE_Photo("/a48_zpsf30fbba3.png",folder));
		listItem.add(new NE_Photo("/a49_zpsf02d6919.png",folder));
		listItem.add(new NE_Photo("/a50_zps2b337f4b.png",folder));
		
		
		return listItem;
	}
	
	/**
	 * Den set of 30 entries with zero-padded two-digit names, b01 to b30, all in the
	 * name-and-folder form. Index 0 is b01 and index 29 is b30. listVangDen appends these after
	 * the 50 Vang entries, which puts b01 at index 50 of that list.
	 */
	public static List<NE_Photo> listEnimoDen() {
		List<NE_Photo> listItem = new ArrayList<NE_Photo>();
		// Also under the PhotoObject root. The b names here are zero-padded, unlike the unpadded b
		// names of the Animal set, so b01 and b1 are different names.
		String folder = "PhotoObject/EnimoDen";
		listItem.add(new NE_Photo("/b01_zpsf7a4d2fb.png", folder));
		listItem.add(new NE_Photo("/b02_zps80bf3f5b.png", folder));
		listItem.add(new NE_Photo("/b03_zpse26aa431.png", folder));
		listItem.add(new NE_Photo("/b04_zpscb8ded37.png", folder));
		listItem.add(new NE_Photo("/b05_zps4b184c41.png", folder));
		listItem.add(new NE_Photo("/b06_zpsef36d765.png", folder));
		listItem.add(new NE_Photo("/b07_zps85dabe52.png", folder));
		listItem.add(new NE_Photo("/b08_zpsb0fbe97c.png", folder));
		listItem.add(new NE_Photo("/b09_zpscf79d4fc.png", folder));
		listItem.add(new NE_Photo("/b10_zpscd7f876a.png", folder));
		listItem.add(new NE_Photo("/b11_zpsb4276756.png", folder));
		listItem.add(new NE_Photo("/b12_zps1d70a95f.png", folder));
		listItem.add(new NE_Photo("/b13_zps591f5f34.png", folder));
		listItem.add(new NE_Photo("/b14_zps243c2bdf.png", folder));
		listItem.add(new NE_Photo("/b15_zpsd27c9cd2.png", folder));
		listItem.add(new NE_Photo("/b16_zps296b8029.png", folder));
		listItem.add(new NE_Photo("/b17_zpsf27033ef.png", folder));
		listItem.add(new NE_Photo("/b18_zps13ca23b4.png", folder));
		listItem.add(new NE_Photo("/b19_zpsded1c3e3.png", folder));
		listItem.add(new NE_Photo("/b20_zpsdd6d353f.png", folder));
		listItem.add(new NE_Photo("/b21_zps1bd1a474.png", folder));
		listItem.add(new NE_Photo("/b22_zps2a112035.png", folder));
		listItem.add(new NE_Photo("/b23_zpsd26f3e00.png", folder));
		listItem.add(new NE_Photo("/b24_zps87543db6.png", folder));
		listItem.add(new NE_Photo("/b25_zps050648f3.png", folder));
		listItem.add(new NE_Photo("/b26_zpsc4ab1d28.png", folder));
		listItem.add(new NE_Photo("/b27_zpsb1ce3267.png", folder));
		listItem.add(new NE_Photo("/b28_zps1cc30284.png", folder));
		listItem.add(new NE_Photo("/b29_zps68256a5d.png", folder));
		listItem.add(new NE_Photo("/b30_zps8e6b3f26.png", folder));
		
		
		
		return listItem;
	}
	
	/**
	 * Chibi set of 66 entries: a1 to a56 in order, then a59 to a68. No combined method in this
	 * class includes it, so it is returned only on its own.
	 */
	public static List<NE_Photo> listEnimoChibi() {
		List<NE_Photo> listItem = new ArrayList<NE_Photo>();
		// Uses the APhotoObjects root, in a folder separate from the ChibiNoen folder.
		String folder = "APhotoObjects/Chibi";
		listItem.add(new NE_Photo("/a1_zpsy5vayati.png", folder));
		listItem.add(new NE_Photo("/a2_zpsuhme7kwa.png", folder));
		listItem.add(new NE_Photo("/a3_zpshtdxgppa.png", folder));
		listItem.add(new NE_Photo("/a4_zpsbsl1kswo.png", folder));
		listItem.add(new NE_Photo("/a5_zpsq55g7aa6.png", folder));
		listItem.add(new NE_Photo("/a6_zpsf4nv1we5.png", folder));
		listItem.add(new NE_Photo("/a7_zpsmyxis7b1.png", folder));
		listItem.add(new NE_Photo("/a8_zpsfe5x8hco.png", folder));
		listItem.add(new NE_Photo("/a9_zpswxg41ojp.png", folder));
		listItem.add(new NE_Photo("/a10_zpssunublmk.png", folder));
		listItem.add(new NE_Photo("/a11_zpskxgcvmch.png", folder));
		listItem.add(new NE_Photo("/a12_zpst0dbfhnv.png", folder));
		listItem.add(new NE_Photo("/a13_zpsmmxm0imw.png", folder));
		listItem.add(new NE_Photo("/a14_zpskoovoxkx.png", folder));
		listItem.add(new NE_Photo("/a15_zps7ooihegi.png", folder));
		listItem.add(new NE_Photo("/a16_zps72ukzkdt.png", folder));
		listItem.add(new NE_Photo("/a17_zpszpcbzsix.png", folder));
		listItem.add(new NE_Photo("/a18_zpsedgiisjn.png", folder));
		listItem.add(new NE_Photo("/a19_zpsfpgnuqhi.png", folder));
		listItem.add(new NE_Photo("/a20_zpstgeunhel.png", folder));
		listItem.add(new NE_Photo("/a21_zps1wnccbt6.png", folder));
		listItem.add(new NE_Photo("/a22_zpsuzhipdnv.png", folder));
		listItem.add(new NE_Photo("/a23_zpsckp0vjms.png", folder));
		listItem.add(new NE_Photo("/a24_zpsol3we4r0.png", folder));
		listItem.add(new NE_Photo("/a25_zpslb4hluf7.png", folder));
		listItem.add(new NE_Photo("/a26_zpstgz7goax.png", folder));
		listItem.add(new NE_Photo("/a27_zpssiyqblos.png", folder));
		listItem.add(new NE_Photo("/a28_zpsxnuoye3c.png", folder));
		listItem.add(new NE_Photo("/a29_zpswqtvpddd.png", folder));
		listItem.add(new NE_Photo("/a30_zpsdltoupzr.png", folder));
		listItem.add(new NE_Photo("/a31_zpsdgehqbsj.png", folder));
		listItem.add(new NE_Photo("/a32_zpstxzhrhyu.png", folder));
		listItem.add(new NE_Photo("/a33_zpsvrby6qua.png", folder));
		listItem.add(new NE_Photo("/a34_zpsro0kiscr.png", folder));
		listItem.add(new NE_Photo("/a35_zps7dzvtq2i.png", folder));
		listItem.add(new NE_Photo("/a36_zpsivedg7zn.png", folder));
		listItem.add(new NE_Photo("/a37_zps2ggdiywi.png", folder));
		listItem.add(new NE_Photo("/a38_zpsjmkz1lmd.png", folder));
		listItem.add(new NE_Photo("/a39_zpsdtncrj0m.png", folder));
		listItem.add(new NE_Photo("/a40_zps6co1z8vv.png", folder));
		listItem.add(new NE_Photo("/a41_zpsqcsf3zug.png", folder));
		listItem.add(new NE_Photo("/a42_zpsjgi3bd2r.png", folder));
		listItem.add(new NE_Photo("/a43_zps4s28nfzo.png", folder));
		listItem.add(new NE_Photo("/a44_zpsrwgvmftk.png", folder));
		listItem.add(new NE_Photo("/a45_zpsqj3alptl.png", folder));
		listItem.add(new NE_Photo("/a46_zpshesks57q.png", folder));
		listItem.add(new NE_Photo("/a47_zpsbzsuj2sf.png", folder));
		listItem.add(new NE_Photo("/a48_zpsei1zfxpg.png", folder));
		listItem.add(new NE_Photo("/a49_zpsxr5qsx3b.png", folder));
		listItem.add(new NE_Photo("/a50_zpse9lqkl7n.png", folder));
		listItem.add(new NE_Photo("/a51_zpspvibdbok.png", folder));
		listItem.add(new NE_Photo("/a52_zpstgwc8tv6.png", folder));
		listItem.add(new NE_Photo("/a53_zpssnl52oh2.png", folder));
		listItem.add(new NE_Photo("/a54_zpsvkt6f5gm.png", folder));
		listItem.add(new NE_Photo("/a55_zpsz0jqcx8e.png", folder));
		listItem.add(new NE_Photo("/a56_zpspetooecr.png", folder));
		// The numbering jumps from a56 to a59 here, so index 55 is a56 and index 56 is a59. From
		// this point the index is three less than the number in the name, ending at index 65 with
		// a68.
		listItem.add(new NE_Photo("/a59_zpsfrpux9he.png", folder));
		listItem.add(new NE_Photo("/a60_zps7iqkjrpg.png", folder));
		listItem.add(new NE_Photo("/a61_zpsp81amcyn.png", folder));
		listItem.add(new NE_Photo("/a62_zps5qz50who.png", folder));
		listItem.add(new NE_Photo("/a63_zpsnupafppw.png", folder));
		listItem.add(new NE_Photo("/a64_zpsff1oohzn.png", folder));
		listItem.add(new NE_Photo("/a65_zpsbp0z9mqs.png", folder));
		listItem.add(new NE_Photo("/a66_zpsghdysasl.png", folder));
		listItem.add(new NE_Photo("/a67_zpsqhgy0tju.png", folder));
		listItem.add(new NE_Photo("/a68_zpsgauwupk6.png", folder));
				
		
		return listItem;
	}

	
}
