/*
 * Supplies sticker sets, one method per asset folder under Sticker. Each call builds a new
 * ArrayList of three NE_Photo entries whose paths are android_asset file URLs numbered 1 to 3.
 * Because every list is fresh, a caller can edit one without affecting later calls or other sets.
 * Nothing here checks that an asset exists, so a wrong name only shows when the image is loaded.
 */
package com.next.data;

import com.next.bean.NE_Photo;

import java.util.ArrayList;
import java.util.List;

public class NE_Mana_Sticker {

	/**
	 * Feel set, feel1.png to feel3.png; folder and file names must match the asset names exactly,
	 * including case.
	 */
	public static List<NE_Photo> listStickyBubblefeel() {
		List<NE_Photo> listItem = new ArrayList<>();
		String folder = "Sticker/Feel";
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/feel1.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/feel2.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/feel3.png"));
		return listItem;
	}

	/**
	 * Chat set, chat1.png to chat3.png, built by plain string concatenation.
	 */
	public static List<NE_Photo> listStickerChat() {
		List<NE_Photo> listItem = new ArrayList<>();
		String folder = "Sticker/Chat";
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/chat1.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/chat2.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/chat3.png"));
		return listItem;
	}

	/**
	 * WhiteBorder set, wb1.png to wb3.png; the file prefix differs from the folder name.
	 */
	public static List<NE_Photo> listStickyWhiteBorder() {
		List<NE_Photo> listItem = new ArrayList<>();
		String folder = "Sticker/WhiteBorder";
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/wb1.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/wb2.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/wb3.png"));
		return listItem;
	}

	/**
	 * Tag set, tag1.png to tag3.png.
	 */
	public static List<NE_Photo> listStickyTag() {
		List<NE_Photo> listItem = new ArrayList<>();
		String folder = "Sticker/Tag";
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/tag1.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/tag2.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/tag3.png"));
		return listItem;
	}

	/**
	 * Cute set, cute1.png to cute3.png.
	 */
	public static List<NE_Photo> listStickyCute() {
		List<NE_Photo> listItem = new ArrayList<>();
		String folder = "Sticker/Cute";
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/cute1.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/cute2.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/cute3.png"));
		return listItem;
	}

	/**
	 * Flower set, flower1.png to flower3.png.
	 */
	public static List<NE_Photo> listStickyFlower() {
		List<NE_Photo> listItem = new ArrayList<>();
		String folder = "Sticker/Flower";
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/flower1.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/flower2.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/flower3.png"));
		return listItem;
	}

	/**
	 * Trace set, trace1.png to trace3.png.
	 */
	public static List<NE_Photo> listStickyTrace() {
		List<NE_Photo> listItem = new ArrayList<>();
		String folder = "Sticker/Trace";
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/trace1.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/trace2.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/trace3.png"));
		return listItem;
	}

	/**
	 * Love set, love1.png to love3.png from Sticker/Love.
	 */
	public static List<NE_Photo> listLoveAll() {
		List<NE_Photo> listItem = new ArrayList<>();
		String folder = "Sticker/Love";
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/love1.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/love2.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/love3.png"));
		return listItem;
	}

	/**
	 * Valentine set; files use the shorter valen prefix, valen1.png to valen3.png.
	 */
	public static List<NE_Photo> listStickyValentine() {
		List<NE_Photo> listItem = new ArrayList<>();
		String folder = "Sticker/Valentine";
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/valen1.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/valen2.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/valen3.png"));
		return listItem;
	}

	/**
	 * GauBong set, gaubong1.png to gaubong3.png.
	 */
	public static List<NE_Photo> listStickyGauBong() {
		List<NE_Photo> listItem = new ArrayList<>();
		String folder = "Sticker/GauBong";
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/gaubong1.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/gaubong2.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/gaubong3.png"));
		return listItem;
	}

	/**
	 * AndroidEmoji set; files use the aemoji prefix, aemoji1.png to aemoji3.png.
	 */
	public static List<NE_Photo> listStickyAndroidEmoji() {
		List<NE_Photo> listItem = new ArrayList<>();
		String folder = "Sticker/AndroidEmoji";
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/aemoji1.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/aemoji2.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/aemoji3.png"));
		return listItem;
	}

	/**
	 * Uses the same file names, emoji1.png to emoji3.png, as listStickyEmoji5; only the Emoji4
	 * folder tells the two sets apart.
	 */
	public static List<NE_Photo> listStickyEmoji4() {
		List<NE_Photo> listItem = new ArrayList<>();
		String folder = "Sticker/Emoji4";
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/emoji1.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/emoji2.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/emoji3.png"));
		return listItem;
	}

	/**
	 * Same file names as listStickyEmoji4, read from the Emoji5 folder instead.
	 */
	public static List<NE_Photo> listStickyEmoji5() {
		List<NE_Photo> listItem = new ArrayList<>();
		String folder = "Sticker/Emoji5";
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/emoji1.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/emoji2.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/emoji3.png"));
		return listItem;
	}

	/**
	 * Reads from the Sticker/Snowman folder, snowman1.png to snowman3.png.
	 */
	public static List<NE_Photo> listStickySnownman() {
		List<NE_Photo> listItem = new ArrayList<>();
		String folder = "Sticker/Snowman";
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/snowman1.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/snowman2.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/snowman3.png"));
		return listItem;
	}

	/**
	 * Panda set, panda1.png to panda3.png.
	 */
	public static List<NE_Photo> listStickyPanda() {
		List<NE_Photo> listItem = new ArrayList<>();
		String folder = "Sticker/Panda";
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/panda1.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/panda2.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/panda3.png"));
		return listItem;
	}

	/**
	 * Tree set, tree1.png to tree3.png.
	 */
	public static List<NE_Photo> listStickyTree() {
		List<NE_Photo> listItem = new ArrayList<>();
		String folder = "Sticker/Tree";
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/tree1.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/tree2.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/tree3.png"));
		return listItem;
	}

	/**
	 * Noen set, noen1.png to noen3.png.
	 */
	public static List<NE_Photo> listStickyNoen() {
		List<NE_Photo> listItem = new ArrayList<>();
		String folder = "Sticker/Noen";
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/noen1.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/noen2.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/noen3.png"));
		return listItem;
	}

	/**
	 * Ball set, ball1.png to ball3.png.
	 */
	public static List<NE_Photo> listStickyBall() {
		List<NE_Photo> listItem = new ArrayList<>();
		String folder = "Sticker/Ball";
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/ball1.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/ball2.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/ball3.png"));
		return listItem;
	}

	/**
	 * Halloween set; files use the hallo prefix, hallo1.png to hallo3.png.
	 */
	public static List<NE_Photo> listStickyHalloween() {
		List<NE_Photo> listItem = new ArrayList<>();
		String folder = "Sticker/Halloween";
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/hallo1.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/hallo2.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/hallo3.png"));
		return listItem;
	}

	/**
	 * Doc set, doc1.png to doc3.png.
	 */
	public static List<NE_Photo> listStickyDoc() {
		List<NE_Photo> listItem = new ArrayList<>();
		String folder = "Sticker/Doc";
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/doc1.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/doc2.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/doc3.png"));
		return listItem;
	}

	/**
	 * Ngang set, ngang1.png to ngang3.png.
	 */
	public static List<NE_Photo> listStickyNgang() {
		List<NE_Photo> listItem = new ArrayList<>();
		String folder = "Sticker/Ngang";
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/ngang1.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/ngang2.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/ngang3.png"));
		return listItem;
	}
}
