/*
 * Builds the fixed catalogue of NE_Photo entries for the grid frames picker, returned as a single
 * list from one static method. The list starts with one entry that points straight at a bundled
 * asset URL. It then holds 73 entries, each pairing a .jpg path under /Thumb with a .png path,
 * tagged with the same folder name. Nothing is cached or shared between calls, because each call
 * builds a new ArrayList from scratch.
 */
package com.next.data;

import com.next.bean.NE_Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields or instance state, so getList can be called without creating an object and gives
 * the same contents on every call.
 */
public class NE_Mana_GridFrames {

	/**
	 * Returns 74 entries in a fixed order, with the single-argument entry at index 0 and paired
	 * entries at indexes 1 to 73. Any caller that reads by position depends on this order, so
	 * inserting or removing a line shifts the index of every entry after it.
	 */
	public static List<NE_Photo> getList()
	{
		// A new list is made on each call, so a caller may add, remove or reorder items without
		// affecting the list that any other caller receives.
		List<NE_Photo> listItem = new ArrayList<NE_Photo>();	
		// Every paired entry below gets this same string as its third constructor argument, so
		// renaming the folder here changes all 73 of them at once.
		String asset_folder = "AGridFrames";
		
		listItem.add(new NE_Photo("file:///android_asset/pic/clearuse.png"));	
		
		// Each paired entry passes a path beginning with /Thumb/ that ends in .jpg, then a path at
		// the folder root that ends in .png, then asset_folder. Both paths keep the %20
		// percent-encoding exactly as written, because this method passes the strings through
		// without decoding them.
		listItem.add(new NE_Photo("/Thumb/f%2020_zps4ylw7lkk.jpg", "/f%2020_zpsoxsdihby.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2016_zpskfq2tba9.jpg", "/f%2016_zps7fykelz9.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2017_zpsn3ok3hgu.jpg", "/f%2017_zps2uldrls1.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2021_zps1dt076ow.jpg", "/f%2021_zpsw4ekf8i8.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2022_zpsbtmm5omc.jpg", "/f%2022_zpsnylfiysm.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%207_zpswwqqbp6t.jpg", "/f%207_zpsfumhsd0b.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%209_zpsze9n6tns.jpg", "/f%209_zpszy2uwjpn.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2012_zpso7jjzwst.jpg", "/f%2012_zpskkdp20zy.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2026_zpsk4vrohhv.jpg", "/f%2026_zpsthnjgtnn.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2029_zpsx14ak7mq.jpg", "/f%2029_zps6fgrxvjx.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2030_zpszdm81b9x.jpg", "/f%2030_zps0i9c5ihc.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2032_zpsgo4awubv.jpg", "/f%2032_zpsjpoq8kcg.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2039_zpsmgr9rh2w.jpg", "/f%2039_zpshnyg16ov.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2040_zps1jqm02pq.jpg", "/f%2040_zpstehtq4fj.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2046_zpsfhl6aph8.jpg", "/f%2046_zpswhphzs64.png", asset_folder));

		// This block lists the lower-numbered names mostly in rising order, but it follows the
		// block above rather than being merged with it. For example, f 16 sits at index 2 while f
		// 1 sits at index 16.
		listItem.add(new NE_Photo("/Thumb/f%201_zpsc3gfbqxe.jpg", "/f%201_zpsakcavakw.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%202_zpslbrygg9i.jpg", "/f%202_zps6ngkjigv.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%203_zpst0r61lxt.jpg", "/f%203_zpsscaf0srl.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%204_zpswjoqz9db.jpg", "/f%204_zpsgirqd0k3.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%205_zpshpuxsqnd.jpg", "/f%205_zpsc3gtaqaa.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%206_zpsswtoobhe.jpg", "/f%206_zpskvgknnzi.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%208_zpserii2g7z.jpg", "/f%208_zpselp4uakw.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2010_zpsxtwlztcu.jpg", "/f%2010_zpswl7t8msb.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2011_zps9fykekut.jpg", "/f%2011_zpscrkslknf.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2013_zpsfxmmgkxr.jpg", "/f%2013_zpsd8lvnoch.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2014_zps0s81c7e4.jpg", "/f%2014_zpswidvh3j2.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2015_zpswmhhxc4s.jpg", "/f%2015_zpsoufzghhy.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2018_zpsld7eu4bt.jpg", "/f%2018_zpsyemadvub.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2019_zpstwhwramh.jpg", "/f%2019_zpsil6rrdhy.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2023_zpsa873bnxl.jpg", "/f%2023_zpsgrqeqvwv.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2024_zpsttdst2ca.jpg", "/f%2024_zpsthmlcfda.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2025_zps1rnaixln.jpg", "/f%2025_zpsgaphgmr8.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2027_zps6bm83vuc.jpg", "/f%2027_zpsypm8dzyc.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2028_zpsnjiprug0.jpg", "/f%2028_zpslovs89je.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2031_zpsatuu3yvr.jpg", "/f%2031_zps2iyku7hf.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2033_zpsov3nmlsc.jpg", "/f%2033_zpstdalbykw.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2034_zpseht5cfb5.jpg", "/f%2034_zps9fmyr3as.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2035_zps563ia77o.jpg", "/f%2035_zpstf6vztrl.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2036_zpspusobutc.jpg", "/f%2036_zpsk8eafbqw.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2037_zpssmlbkdt0.jpg", "/f%2037_zpsgqlpic9q.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2038_zpsgavnyasq.jpg", "/f%2038_zpszflqxww6.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2041_zpsmr8whflo.jpg", "/f%2041_zpsomzt6him.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2042_zpsv6bqmakv.jpg", "/f%2042_zps7hzkntzt.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2043_zps5ggo9peh.jpg", "/f%2043_zps6mt5lumo.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2044_zpsns2zwk3v.jpg", "/f%2044_zpshauawvso.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2045_zpsa7macpws.jpg", "/f%2045_zps1zj77jxf.png", asset_folder));
		
		// The names in this block may carry a letter suffix, as in 46a or 55a, so different
		// entries can share the same number. Each pair of strings here is still unique, which
		// means no two entries in the list are duplicates.
		listItem.add(new NE_Photo("/Thumb/f%2046a_zps56vflkkx.jpg", "/f%2046a_zpsufqnxi6q.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2047_zpsggqk7es3.jpg", "/f%2047_zps5biq2kbz.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2048_zpssobqpl0m.jpg", "/f%2048_zpsq0n7hiu1.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2049_zpst5pjrbb7.jpg", "/f%2049_zpssxrjy7yv.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2050_zpsaoro6kw2.jpg", "/f%2050_zpsuicikase.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2051_zpsvlnpcp3w.jpg", "/f%2051_zpswcsjvngo.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2052_zpsbrojiirq.jpg", "/f%2052_zpslr8eheuq.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2053_zpsdlmn7o9q.jpg", "/f%2053_zpsbb2uowy8.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2054_zpsgfkmrur2.jpg", "/f%2054_zpsflxhivyt.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2055a_zps5xn2vf03.jpg", "/f%2055a_zpskjxaswwt.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2055b_zps3kgrznyo.jpg", "/f%2055b_zpscq6up31w.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2055c_zpseqggldrx.jpg", "/f%2055c_zpskky2ljwf.png", asset_folder));
		// In this group the plain f 55 entry comes after its lettered variants 55a to 55c, so the
		// order follows the lines as written rather than any sort. The f 64 and f 69 groups below
		// follow the same pattern.
		listItem.add(new NE_Photo("/Thumb/f%2055_zps62iijaj2.jpg", "/f%2055_zpsuwzsl6wq.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2064a_zpssexmhvna.jpg", "/f%2064a_zpsa3oeqiqx.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2064_zpsw1uxi1w4.jpg", "/f%2064_zpsottq4re4.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2065_zpszsadl5m9.jpg", "/f%2065_zpsjnfg1tmb.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2066_zpsrynljxhp.jpg", "/f%2066_zpsaviqxj3r.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2067_zpseiuvibe7.jpg", "/f%2067_zps9vdwfb4t.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2069a_zpsqdutn8ir.jpg", "/f%2069a_zpsyupcao1c.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2069b_zpsntj2q04f.jpg", "/f%2069b_zpsmcplsdll.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2069c_zpsancvpeih.jpg", "/f%2069c_zpsh0zqyfi3.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2069d_zpsvdswqm7l.jpg", "/f%2069d_zpsryf8ftsg.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2069z_zpsau1dwryh.jpg", "/f%2069z_zpspo6gttjl.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2069_zpsc04vm67y.jpg", "/f%2069_zpsotdmkzzd.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2070_zpswyrhpksq.jpg", "/f%2070_zpsre9pkos9.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2071_zpssktzpkho.jpg", "/f%2071_zpszruf8aqo.png", asset_folder));
		listItem.add(new NE_Photo("/Thumb/f%2072_zpsvegwlwlw.jpg", "/f%2072_zpsvk3ztort.png", asset_folder));

		// The list is returned as a mutable ArrayList behind the List interface, and callers can
		// change it freely because nothing else keeps a reference to it.
		return listItem;
	}

}
