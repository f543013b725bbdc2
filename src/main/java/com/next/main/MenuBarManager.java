/*
 * Fills a caller-supplied list with the entries of an editing menu, choosing what goes in by the
 * host application's package name and by a menu type code. initMenubar is the entry point. Its
 * switch picks one branch, which appends a style group through addonStyle and a sticker group,
 * either through addonStickerDefault or through its own inline list. After the switch, addonEnd
 * appends a closing group. The helpers keep no state of their own and only append to the list they
 * are given, so the order of the calls is the order in which entries appear. Each group opens with
 * an entry built from a drawable alone, followed by entries built from a label, an icon drawable,
 * a list from one of the data classes and an NE_HL type constant.
 */
package com.next.main;

import android.app.Activity;

import com.next.bean.NE_HL;
import com.next.collagelib.R;
import com.next.data.FireText;
import com.next.data.LightText;
import com.next.data.NE_Mana_Enimo;
import com.next.data.NE_Mana_Sticker;
import com.next.data.NE_Mana_Style;
import com.next.data.NeonText;

import java.util.List;

/**
 * Has only static members, so callers use it without an instance. initMenubar builds a whole menu,
 * and the three public addon methods can also be called on their own to append single groups in
 * the same form.
 */
public class MenuBarManager {
/**
 * Menu type codes compared against the type_menu argument of initMenubar. The branches test only
 * for TYPE_BLUR and TYPE_GRID, so every other value, 1 included, takes the same path as a photo
 * menu.
 */
public static int TYPE_PHOTO = 1;
public static int TYPE_GRID = 2;
/**
 * The codes are plain ints with the distinct values 1, 2 and 3. A new code needs a value of its
 * own, or it will satisfy the existing equality tests against TYPE_BLUR or TYPE_GRID.
 */
public static int TYPE_BLUR = 3;
	/**
	 * Appends entries to listFuntions and never clears it, so the list must be mutable and is
	 * normally passed in empty; calling this twice on one list repeats every entry. The package
	 * name selects a branch, and only four branches also look at type_menu. As an example, an
	 * unlisted package with any type gets 9 style entries (marker, seven categories, Tattoo), 24
	 * sticker entries (marker plus 23 categories) and 3 closing entries, 36 in all.
	 */
	public static void initMenubar(Activity mActivity,List<NE_HL> listFuntions,int type_menu){
		// The menu content depends on which app hosts this library
		switch (mActivity.getPackageName()) {
		// The style group, with Tattoo, is added only for blur and grid menus. A photo menu (type
		// 1) goes straight to the default sticker group, giving 24 + 3 = 27 entries against 9 + 24
		// + 3 = 36 for blur or grid.
		case "com.next.funface":
			if(type_menu==TYPE_BLUR ||type_menu==TYPE_GRID){
				addonStyle(mActivity, listFuntions, true);
			}
			addonStickerDefault(mActivity, listFuntions);
			break;
		// Ignores type_menu and builds its own sticker list, led by Tree and without the XMas,
		// Snowman and Halloween categories. That gives 21 sticker entries instead of the 24 from
		// addonStickerDefault, so 9 + 21 + 3 = 33 entries in total.
		case "com.next.autumnpictureframes":
			addonStyle(mActivity, listFuntions, true);
			// The sticker marker is written inline here because addonStickerDefault is not called.
			// Calling that helper as well would open a second sticker group after this one.
			listFuntions.add(new NE_HL(R.drawable.menu_sticker));
			// In this branch the first four categories use the four-argument constructor, and from
			// Tag on the entries also pass mActivity and false. Where the longer form starts
			// differs from branch to branch, so move the constructor form together with the entry
			// when reordering.
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Tree), R.drawable.hl_tree, NE_Mana_Sticker.listStickyTree(),NE_HL.TYPE_PHOTOSTRING));
			// Feel and Tag are passed TYPE_PHOTOSTRING_BIG. The other categories in this list get
			// TYPE_PHOTOSTRING.
			listFuntions.add(new NE_HL("Feel", R.drawable.hl_feel, NE_Mana_Sticker.listStickyBubblefeel(),NE_HL.TYPE_PHOTOSTRING_BIG)); 
			listFuntions.add(new NE_HL("Chat", R.drawable.hl_chat, NE_Mana_Sticker.listStickerChat(),NE_HL.TYPE_PHOTOSTRING));
			listFuntions.add(new NE_HL("White Border",R.drawable.hl_wborder, NE_Mana_Sticker.listStickyWhiteBorder(),NE_HL.TYPE_PHOTOSTRING)); 
			// Tag is the first six-argument entry in this list, which is the same point as in
			// addonStickerDefault. The themed Tree entry ahead of Feel is what makes this list
			// differ from the default at its start.
			listFuntions.add(new NE_HL("Tag",R.drawable.hl_tag, NE_Mana_Sticker.listStickyTag(),NE_HL.TYPE_PHOTOSTRING_BIG, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Cute),R.drawable.hl_cute, NE_Mana_Sticker.listStickyCute(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Flower),R.drawable.hl_fllower, NE_Mana_Sticker.listStickyFlower(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Trace),R.drawable.hl_trace, NE_Mana_Sticker.listStickyTrace(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Love), R.drawable.hl_love2, NE_Mana_Sticker.listLoveAll(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			// Animal and Panda sit in the middle here, between Love and Valentine, whereas the
			// default list places them near the end.
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Animal), R.drawable.hl_animal, NE_Mana_Enimo.listEnimoAnimal(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Panda), R.drawable.hl_panda, NE_Mana_Sticker.listStickyPanda(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Valentine", R.drawable.hl_valentin, NE_Mana_Sticker.listStickyValentine(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.stuffedtoy), R.drawable.hl_gaubong, NE_Mana_Sticker.listStickyGauBong(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.TrollFace), R.drawable.hl_mene, NE_Mana_Enimo.listEnimoMeme(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Smileys), R.drawable.hl_smileyvang, NE_Mana_Enimo.listVangDen(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			// Reuses the Smileys resource text and adds a literal suffix. The label is the
			// localized word followed by " Chat", so only the first part follows the device
			// language.
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Smileys)+" Chat", R.drawable.hl_smilaysms, NE_Mana_Enimo.listEnimo2(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			// Labels written as literals, such as this one and the Emoji entries, do not go
			// through getString. They read the same in every locale, unlike the resource-based
			// labels around them.
			listFuntions.add(new NE_HL("Android Emoji", R.drawable.hl_androidemoji, NE_Mana_Sticker.listStickyAndroidEmoji(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Emoji 1", R.drawable.hl_emoji1, NE_Mana_Sticker.listStickyEmoji4(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Emoji 2", R.drawable.hl_emoji2, NE_Mana_Sticker.listStickyEmoji5(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Chibi", R.drawable.hl_chibi, NE_Mana_Enimo.listEnimoChibi(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			break;
		// Both paths call addonStyle and differ only in the flag. Photo menus get the 8-entry
		// style group without Tattoo, and blur and grid menus get the 9-entry group with it.
		// Either way the default sticker group follows, for 35 or 36 entries in total.
		case "com.next.tattoomyname":
			if(type_menu!=TYPE_BLUR && type_menu!=TYPE_GRID){
				addonStyle(mActivity, listFuntions, false);
			}else{
				addonStyle(mActivity, listFuntions, true);
			}
			addonStickerDefault(mActivity, listFuntions);
			break;
		// Ignores type_menu and carries the same 23 categories as addonStickerDefault, reordered
		// so that stuffedtoy and Cute lead. It adds 24 entries with the marker, for 36 in total.
		case "com.next.babyphotomontage":
			addonStyle(mActivity, listFuntions, true);
			listFuntions.add(new NE_HL(R.drawable.menu_sticker));
			// Only the first three categories here (stuffedtoy, Cute, Feel) use the four-argument
			// constructor. Chat, which the default list builds in the short form, is built here in
			// the six-argument form.
			listFuntions.add(new NE_HL(mActivity.getString(R.string.stuffedtoy), R.drawable.hl_gaubong, NE_Mana_Sticker.listStickyGauBong(),NE_HL.TYPE_PHOTOSTRING));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Cute),R.drawable.hl_cute, NE_Mana_Sticker.listStickyCute(),NE_HL.TYPE_PHOTOSTRING));
			listFuntions.add(new NE_HL("Feel", R.drawable.hl_feel, NE_Mana_Sticker.listStickyBubblefeel(),NE_HL.TYPE_PHOTOSTRING_BIG)); 
			listFuntions.add(new NE_HL("Chat", R.drawable.hl_chat, NE_Mana_Sticker.listStickerChat(),NE_HL.TYPE_PHOTOSTRING,mActivity,false));
			listFuntions.add(new NE_HL("White Border",R.drawable.hl_wborder, NE_Mana_Sticker.listStickyWhiteBorder(),NE_HL.TYPE_PHOTOSTRING, mActivity, false)); 
			listFuntions.add(new NE_HL("Tag",R.drawable.hl_tag, NE_Mana_Sticker.listStickyTag(),NE_HL.TYPE_PHOTOSTRING_BIG, mActivity, false)); 
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Flower),R.drawable.hl_fllower, NE_Mana_Sticker.listStickyFlower(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Trace),R.drawable.hl_trace, NE_Mana_Sticker.listStickyTrace(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Love), R.drawable.hl_love2, NE_Mana_Sticker.listLoveAll(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Valentine", R.drawable.hl_valentin, NE_Mana_Sticker.listStickyValentine(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.TrollFace), R.drawable.hl_mene, NE_Mana_Enimo.listEnimoMeme(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Smileys), R.drawable.hl_smileyvang, NE_Mana_Enimo.listVangDen(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Smileys)+" Chat", R.drawable.hl_smilaysms, NE_Mana_Enimo.listEnimo2(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Android Emoji", R.drawable.hl_androidemoji, NE_Mana_Sticker.listStickyAndroidEmoji(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Emoji 1", R.drawable.hl_emoji1, NE_Mana_Sticker.listStickyEmoji4(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Emoji 2", R.drawable.hl_emoji2, NE_Mana_Sticker.listStickyEmoji5(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			// XMas, Snowman and Halloween are present in this branch, unlike in the branch that
			// leads with Tree.
			listFuntions.add(new NE_HL("XMas", R.drawable.hl_noen, NE_Mana_Enimo.listNoenFull(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Snowman), R.drawable.hl_snowman, NE_Mana_Sticker.listStickySnownman(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Animal), R.drawable.hl_animal, NE_Mana_Enimo.listEnimoAnimal(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Panda), R.drawable.hl_panda, NE_Mana_Sticker.listStickyPanda(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Tree), R.drawable.hl_tree, NE_Mana_Sticker.listStickyTree(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Chibi", R.drawable.hl_chibi, NE_Mana_Enimo.listEnimoChibi(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Halloween", R.drawable.hl_halloween, NE_Mana_Enimo.listHalloFull(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			break;
		// Same category set as the default sticker list but led by Feel, stuffedtoy and Chat,
		// which are the three built in the four-argument form. Cute and everything after it pass
		// mActivity and false. The total is again 36 entries.
		case "com.next.babyphotoframes":
			addonStyle(mActivity, listFuntions, true);
			listFuntions.add(new NE_HL(R.drawable.menu_sticker));
			listFuntions.add(new NE_HL("Feel", R.drawable.hl_feel, NE_Mana_Sticker.listStickyBubblefeel(),NE_HL.TYPE_PHOTOSTRING_BIG)); 
			listFuntions.add(new NE_HL(mActivity.getString(R.string.stuffedtoy), R.drawable.hl_gaubong, NE_Mana_Sticker.listStickyGauBong(),NE_HL.TYPE_PHOTOSTRING));
			listFuntions.add(new NE_HL("Chat", R.drawable.hl_chat, NE_Mana_Sticker.listStickerChat(),NE_HL.TYPE_PHOTOSTRING));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Cute),R.drawable.hl_cute, NE_Mana_Sticker.listStickyCute(),NE_HL.TYPE_PHOTOSTRING, mActivity, false)); 
			listFuntions.add(new NE_HL("White Border",R.drawable.hl_wborder, NE_Mana_Sticker.listStickyWhiteBorder(),NE_HL.TYPE_PHOTOSTRING, mActivity, false)); 
			listFuntions.add(new NE_HL("Tag",R.drawable.hl_tag, NE_Mana_Sticker.listStickyTag(),NE_HL.TYPE_PHOTOSTRING_BIG, mActivity, false)); 
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Flower),R.drawable.hl_fllower, NE_Mana_Sticker.listStickyFlower(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Trace),R.drawable.hl_trace, NE_Mana_Sticker.listStickyTrace(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Love), R.drawable.hl_love2, NE_Mana_Sticker.listLoveAll(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Valentine", R.drawable.hl_valentin, NE_Mana_Sticker.listStickyValentine(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.TrollFace), R.drawable.hl_mene, NE_Mana_Enimo.listEnimoMeme(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Smileys), R.drawable.hl_smileyvang, NE_Mana_Enimo.listVangDen(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Smileys)+" Chat", R.drawable.hl_smilaysms, NE_Mana_Enimo.listEnimo2(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Android Emoji", R.drawable.hl_androidemoji, NE_Mana_Sticker.listStickyAndroidEmoji(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Emoji 1", R.drawable.hl_emoji1, NE_Mana_Sticker.listStickyEmoji4(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Emoji 2", R.drawable.hl_emoji2, NE_Mana_Sticker.listStickyEmoji5(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("XMas", R.drawable.hl_noen, NE_Mana_Enimo.listNoenFull(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Snowman), R.drawable.hl_snowman, NE_Mana_Sticker.listStickySnownman(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Animal), R.drawable.hl_animal, NE_Mana_Enimo.listEnimoAnimal(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Panda), R.drawable.hl_panda, NE_Mana_Sticker.listStickyPanda(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Tree), R.drawable.hl_tree, NE_Mana_Sticker.listStickyTree(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Chibi", R.drawable.hl_chibi, NE_Mana_Enimo.listEnimoChibi(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Halloween", R.drawable.hl_halloween, NE_Mana_Enimo.listHalloFull(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			break;	
		// Led by Animal and Panda, so those two move from near the end of the default order to the
		// front. The first five categories use the four-argument form and Tag starts the
		// six-argument run. This branch ignores type_menu and yields 36 entries.
		case "com.next.animalphotoframes":
			addonStyle(mActivity, listFuntions, true);
			listFuntions.add(new NE_HL(R.drawable.menu_sticker));
			// Animal comes from NE_Mana_Enimo while Panda comes from NE_Mana_Sticker. Each entry
			// names its own source class, so moving an entry means keeping its factory call with
			// it.
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Animal), R.drawable.hl_animal, NE_Mana_Enimo.listEnimoAnimal(),NE_HL.TYPE_PHOTOSTRING));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Panda), R.drawable.hl_panda, NE_Mana_Sticker.listStickyPanda(),NE_HL.TYPE_PHOTOSTRING));
			listFuntions.add(new NE_HL("Feel", R.drawable.hl_feel, NE_Mana_Sticker.listStickyBubblefeel(),NE_HL.TYPE_PHOTOSTRING_BIG)); 
			listFuntions.add(new NE_HL("Chat", R.drawable.hl_chat, NE_Mana_Sticker.listStickerChat(),NE_HL.TYPE_PHOTOSTRING));
			listFuntions.add(new NE_HL("White Border",R.drawable.hl_wborder, NE_Mana_Sticker.listStickyWhiteBorder(),NE_HL.TYPE_PHOTOSTRING)); 
			listFuntions.add(new NE_HL("Tag",R.drawable.hl_tag, NE_Mana_Sticker.listStickyTag(),NE_HL.TYPE_PHOTOSTRING_BIG, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Cute),R.drawable.hl_cute, NE_Mana_Sticker.listStickyCute(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Flower),R.drawable.hl_fllower, NE_Mana_Sticker.listStickyFlower(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Trace),R.drawable.hl_trace, NE_Mana_Sticker.listStickyTrace(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Love), R.drawable.hl_love2, NE_Mana_Sticker.listLoveAll(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Valentine", R.drawable.hl_valentin, NE_Mana_Sticker.listStickyValentine(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.stuffedtoy), R.drawable.hl_gaubong, NE_Mana_Sticker.listStickyGauBong(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.TrollFace), R.drawable.hl_mene, NE_Mana_Enimo.listEnimoMeme(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Smileys), R.drawable.hl_smileyvang, NE_Mana_Enimo.listVangDen(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Smileys)+" Chat", R.drawable.hl_smilaysms, NE_Mana_Enimo.listEnimo2(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Android Emoji", R.drawable.hl_androidemoji, NE_Mana_Sticker.listStickyAndroidEmoji(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Emoji 1", R.drawable.hl_emoji1, NE_Mana_Sticker.listStickyEmoji4(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Emoji 2", R.drawable.hl_emoji2, NE_Mana_Sticker.listStickyEmoji5(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("XMas", R.drawable.hl_noen, NE_Mana_Enimo.listNoenFull(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Snowman), R.drawable.hl_snowman, NE_Mana_Sticker.listStickySnownman(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Tree), R.drawable.hl_tree, NE_Mana_Sticker.listStickyTree(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Chibi", R.drawable.hl_chibi, NE_Mana_Enimo.listEnimoChibi(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Halloween", R.drawable.hl_halloween, NE_Mana_Enimo.listHalloFull(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			break ;
		// Stacked labels: the first has no statements and falls through, so either package name
		// runs this one body and gets an identical menu.
		case "com.next.womendayphotoframes":
		case "com.next.weddingphotoframes":
			addonStyle(mActivity, listFuntions, true);
			listFuntions.add(new NE_HL(R.drawable.menu_sticker));
			// Trace, Flower, Love and Valentine lead in the four-argument form. Feel, which is
			// short-form in addonStickerDefault, passes mActivity and false here.
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Trace), R.drawable.hl_trace, NE_Mana_Sticker.listStickyTrace(),NE_HL.TYPE_PHOTOSTRING));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Flower), R.drawable.hl_fllower, NE_Mana_Sticker.listStickyFlower(),NE_HL.TYPE_PHOTOSTRING));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Love), R.drawable.hl_love2, NE_Mana_Sticker.listLoveAll(),NE_HL.TYPE_PHOTOSTRING));
			listFuntions.add(new NE_HL("Valentine", R.drawable.hl_valentin, NE_Mana_Sticker.listStickyValentine(),NE_HL.TYPE_PHOTOSTRING));
			listFuntions.add(new NE_HL("Feel", R.drawable.hl_feel, NE_Mana_Sticker.listStickyBubblefeel(),NE_HL.TYPE_PHOTOSTRING_BIG,mActivity,false)); 
			listFuntions.add(new NE_HL("Chat", R.drawable.hl_chat, NE_Mana_Sticker.listStickerChat(),NE_HL.TYPE_PHOTOSTRING,mActivity,false));
			listFuntions.add(new NE_HL("White Border",R.drawable.hl_wborder, NE_Mana_Sticker.listStickyWhiteBorder(),NE_HL.TYPE_PHOTOSTRING, mActivity, false)); 
			listFuntions.add(new NE_HL("Tag",R.drawable.hl_tag, NE_Mana_Sticker.listStickyTag(),NE_HL.TYPE_PHOTOSTRING_BIG, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Cute),R.drawable.hl_cute, NE_Mana_Sticker.listStickyCute(),NE_HL.TYPE_PHOTOSTRING, mActivity, false)); 
			listFuntions.add(new NE_HL(mActivity.getString(R.string.stuffedtoy), R.drawable.hl_gaubong, NE_Mana_Sticker.listStickyGauBong(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.TrollFace), R.drawable.hl_mene, NE_Mana_Enimo.listEnimoMeme(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Smileys), R.drawable.hl_smileyvang, NE_Mana_Enimo.listVangDen(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Smileys)+" Chat", R.drawable.hl_smilaysms, NE_Mana_Enimo.listEnimo2(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Android Emoji", R.drawable.hl_androidemoji, NE_Mana_Sticker.listStickyAndroidEmoji(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Emoji 1", R.drawable.hl_emoji1, NE_Mana_Sticker.listStickyEmoji4(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Emoji 2", R.drawable.hl_emoji2, NE_Mana_Sticker.listStickyEmoji5(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("XMas", R.drawable.hl_noen, NE_Mana_Enimo.listNoenFull(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Snowman), R.drawable.hl_snowman, NE_Mana_Sticker.listStickySnownman(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Animal), R.drawable.hl_animal, NE_Mana_Enimo.listEnimoAnimal(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Panda), R.drawable.hl_panda, NE_Mana_Sticker.listStickyPanda(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Tree), R.drawable.hl_tree, NE_Mana_Sticker.listStickyTree(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Chibi", R.drawable.hl_chibi, NE_Mana_Enimo.listEnimoChibi(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Halloween", R.drawable.hl_halloween, NE_Mana_Enimo.listHalloFull(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			break;	
		// Two package names share this body through fall-through. It is led by Flower, with Feel
		// and Chat following in the four-argument form, and Tag appears before White Border,
		// reversing their default order.
		case "com.next.rosephotoframes":
		case "com.next.flowerphotoframes":
			addonStyle(mActivity, listFuntions, true);
			listFuntions.add(new NE_HL(R.drawable.menu_sticker));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Flower), R.drawable.hl_fllower, NE_Mana_Sticker.listStickyFlower(),NE_HL.TYPE_PHOTOSTRING));
			listFuntions.add(new NE_HL("Feel", R.drawable.hl_feel, NE_Mana_Sticker.listStickyBubblefeel(),NE_HL.TYPE_PHOTOSTRING_BIG)); 
			listFuntions.add(new NE_HL("Chat", R.drawable.hl_chat, NE_Mana_Sticker.listStickerChat(),NE_HL.TYPE_PHOTOSTRING));
			listFuntions.add(new NE_HL("Tag",R.drawable.hl_tag, NE_Mana_Sticker.listStickyTag(),NE_HL.TYPE_PHOTOSTRING_BIG, mActivity, false));
			listFuntions.add(new NE_HL("White Border",R.drawable.hl_wborder, NE_Mana_Sticker.listStickyWhiteBorder(),NE_HL.TYPE_PHOTOSTRING, mActivity, false)); 
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Cute),R.drawable.hl_cute, NE_Mana_Sticker.listStickyCute(),NE_HL.TYPE_PHOTOSTRING, mActivity, false)); 
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Trace), R.drawable.hl_trace, NE_Mana_Sticker.listStickyTrace(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Love), R.drawable.hl_love2, NE_Mana_Sticker.listLoveAll(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Valentine", R.drawable.hl_valentin, NE_Mana_Sticker.listStickyValentine(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.stuffedtoy), R.drawable.hl_gaubong, NE_Mana_Sticker.listStickyGauBong(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.TrollFace), R.drawable.hl_mene, NE_Mana_Enimo.listEnimoMeme(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Smileys), R.drawable.hl_smileyvang, NE_Mana_Enimo.listVangDen(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Smileys)+" Chat", R.drawable.hl_smilaysms, NE_Mana_Enimo.listEnimo2(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Android Emoji", R.drawable.hl_androidemoji, NE_Mana_Sticker.listStickyAndroidEmoji(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Emoji 1", R.drawable.hl_emoji1, NE_Mana_Sticker.listStickyEmoji4(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Emoji 2", R.drawable.hl_emoji2, NE_Mana_Sticker.listStickyEmoji5(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("XMas", R.drawable.hl_noen, NE_Mana_Enimo.listNoenFull(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Snowman), R.drawable.hl_snowman, NE_Mana_Sticker.listStickySnownman(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Animal), R.drawable.hl_animal, NE_Mana_Enimo.listEnimoAnimal(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Panda), R.drawable.hl_panda, NE_Mana_Sticker.listStickyPanda(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Tree), R.drawable.hl_tree, NE_Mana_Sticker.listStickyTree(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Chibi", R.drawable.hl_chibi, NE_Mana_Enimo.listEnimoChibi(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Halloween", R.drawable.hl_halloween, NE_Mana_Enimo.listHalloFull(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			break;
		// Two package names share this body through fall-through. Love and Valentine lead and,
		// with Feel, are the only four-argument entries. Like every themed branch, it ignores
		// type_menu and totals 36 entries.
		case "com.next.romanticphotoframes":
		case "com.next.lovephotoframes":
			addonStyle(mActivity, listFuntions, true);
			listFuntions.add(new NE_HL(R.drawable.menu_sticker));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Love), R.drawable.hl_love2, NE_Mana_Sticker.listLoveAll(),NE_HL.TYPE_PHOTOSTRING));
			listFuntions.add(new NE_HL("Valentine", R.drawable.hl_valentin, NE_Mana_Sticker.listStickyValentine(),NE_HL.TYPE_PHOTOSTRING));
			listFuntions.add(new NE_HL("Feel", R.drawable.hl_feel, NE_Mana_Sticker.listStickyBubblefeel(),NE_HL.TYPE_PHOTOSTRING_BIG)); 
			listFuntions.add(new NE_HL("Chat", R.drawable.hl_chat, NE_Mana_Sticker.listStickerChat(),NE_HL.TYPE_PHOTOSTRING,mActivity,false));
			listFuntions.add(new NE_HL("White Border",R.drawable.hl_wborder, NE_Mana_Sticker.listStickyWhiteBorder(),NE_HL.TYPE_PHOTOSTRING, mActivity, false)); 
			listFuntions.add(new NE_HL("Tag",R.drawable.hl_tag, NE_Mana_Sticker.listStickyTag(),NE_HL.TYPE_PHOTOSTRING_BIG, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Cute),R.drawable.hl_cute, NE_Mana_Sticker.listStickyCute(),NE_HL.TYPE_PHOTOSTRING, mActivity, false)); 
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Flower),R.drawable.hl_fllower, NE_Mana_Sticker.listStickyFlower(),NE_HL.TYPE_PHOTOSTRING, mActivity, false)); 
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Trace), R.drawable.hl_trace, NE_Mana_Sticker.listStickyTrace(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.stuffedtoy), R.drawable.hl_gaubong, NE_Mana_Sticker.listStickyGauBong(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.TrollFace), R.drawable.hl_mene, NE_Mana_Enimo.listEnimoMeme(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Smileys), R.drawable.hl_smileyvang, NE_Mana_Enimo.listVangDen(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Smileys)+" Chat", R.drawable.hl_smilaysms, NE_Mana_Enimo.listEnimo2(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Android Emoji", R.drawable.hl_androidemoji, NE_Mana_Sticker.listStickyAndroidEmoji(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Emoji 1", R.drawable.hl_emoji1, NE_Mana_Sticker.listStickyEmoji4(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Emoji 2", R.drawable.hl_emoji2, NE_Mana_Sticker.listStickyEmoji5(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("XMas", R.drawable.hl_noen, NE_Mana_Enimo.listNoenFull(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Snowman), R.drawable.hl_snowman, NE_Mana_Sticker.listStickySnownman(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Animal), R.drawable.hl_animal, NE_Mana_Enimo.listEnimoAnimal(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Panda), R.drawable.hl_panda, NE_Mana_Sticker.listStickyPanda(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Tree), R.drawable.hl_tree, NE_Mana_Sticker.listStickyTree(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Chibi", R.drawable.hl_chibi, NE_Mana_Enimo.listEnimoChibi(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Halloween", R.drawable.hl_halloween, NE_Mana_Enimo.listHalloFull(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			break;
		// Same shape as the first branch, but with the Tattoo flag false. Blur and grid menus get
		// the 8-entry style group and photo menus get none, and then both get the default sticker
		// group, for 35 or 27 entries in total.
		case "com.next.womanhairstyles":
			if(type_menu==TYPE_BLUR ||type_menu==TYPE_GRID){
				addonStyle(mActivity, listFuntions, false);
			}
			addonStickerDefault(mActivity, listFuntions);
			break;
		// The only branch that adds groups before the style group. Blur and grid menus first get a
		// bubbles group and a text group of 8 entries, then styles, stickers and the closing
		// group: 8 + 9 + 21 + 3 = 41 entries. A photo menu skips the first part and gets 33.
		case "com.next.textonphoto":
			if(type_menu==TYPE_BLUR ||type_menu==TYPE_GRID){
				listFuntions.add(new NE_HL(R.drawable.menu_bubbles));
				listFuntions.add(new NE_HL("Feel", R.drawable.hl_feel, NE_Mana_Sticker.listStickyBubblefeel(),NE_HL.TYPE_PHOTOSTRING_BIG)); 
				listFuntions.add(new NE_HL("Tag", R.drawable.hl_tag,  NE_Mana_Sticker.listStickyTag(),NE_HL.TYPE_PHOTOSTRING_BIG));
				// Chat is marked TYPE_PHOTOSTRING_BIG in this group, while every other Chat entry
				// in this class uses TYPE_PHOTOSTRING.
				listFuntions.add(new NE_HL("Chat", R.drawable.hl_chat,  NE_Mana_Sticker.listStickerChat(),NE_HL.TYPE_PHOTOSTRING_BIG));
				// Opens a second group directly after the bubbles group. Both markers come from
				// drawables of their own, so these groups start with different markers from the
				// sticker and style groups.
				listFuntions.add(new NE_HL(R.drawable.menu_textsticker));
				// These three take their lists from the init methods of the text data classes
				// rather than from the sticker or style managers, and all three use the
				// six-argument form.
				listFuntions.add(new NE_HL("Neon Text", R.drawable.hl_neon,  NeonText.init(),NE_HL.TYPE_PHOTOSTRING_BIG, mActivity,false));
				listFuntions.add(new NE_HL("Light Text", R.drawable.hl_light,  LightText.init(),NE_HL.TYPE_PHOTOSTRING_BIG, mActivity,false)); 
				listFuntions.add(new NE_HL("Fire Text", R.drawable.hl_firetext,  FireText.init(),NE_HL.TYPE_PHOTOSTRING_BIG, mActivity,false)); 
			}
			// Runs for every menu type. For blur and grid menus the style group therefore comes
			// third, after the bubbles and text groups, and it always includes Tattoo here.
			addonStyle(mActivity, listFuntions, true);
			// Feel, Chat and Tag are left out of this sticker list. Photo menus in this branch
			// have none of them, and blur and grid menus get each of them once, in the bubbles
			// group above.
			listFuntions.add(new NE_HL(R.drawable.menu_sticker));
			// White Border is the only four-argument category in this list. Cute starts the
			// six-argument run, which continues to Halloween.
			listFuntions.add(new NE_HL("White Border",R.drawable.hl_wborder, NE_Mana_Sticker.listStickyWhiteBorder(),NE_HL.TYPE_PHOTOSTRING)); 
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Cute),R.drawable.hl_cute, NE_Mana_Sticker.listStickyCute(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Trace),R.drawable.hl_trace, NE_Mana_Sticker.listStickyTrace(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Flower),R.drawable.hl_fllower, NE_Mana_Sticker.listStickyFlower(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Love), R.drawable.hl_love2, NE_Mana_Sticker.listLoveAll(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Valentine", R.drawable.hl_valentin, NE_Mana_Sticker.listStickyValentine(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.stuffedtoy), R.drawable.hl_gaubong, NE_Mana_Sticker.listStickyGauBong(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.TrollFace), R.drawable.hl_mene, NE_Mana_Enimo.listEnimoMeme(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Smileys), R.drawable.hl_smileyvang, NE_Mana_Enimo.listVangDen(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Smileys)+" Chat", R.drawable.hl_smilaysms, NE_Mana_Enimo.listEnimo2(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Android Emoji", R.drawable.hl_androidemoji, NE_Mana_Sticker.listStickyAndroidEmoji(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Emoji 1", R.drawable.hl_emoji1, NE_Mana_Sticker.listStickyEmoji4(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Emoji 2", R.drawable.hl_emoji2, NE_Mana_Sticker.listStickyEmoji5(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("XMas", R.drawable.hl_noen, NE_Mana_Enimo.listNoenFull(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Snowman), R.drawable.hl_snowman, NE_Mana_Sticker.listStickySnownman(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Animal), R.drawable.hl_animal, NE_Mana_Enimo.listEnimoAnimal(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Panda), R.drawable.hl_panda, NE_Mana_Sticker.listStickyPanda(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Tree), R.drawable.hl_tree, NE_Mana_Sticker.listStickyTree(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Chibi", R.drawable.hl_chibi, NE_Mana_Enimo.listEnimoChibi(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			listFuntions.add(new NE_HL("Halloween", R.drawable.hl_halloween, NE_Mana_Enimo.listHalloFull(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
			break;
		// Any package name not matched above gets the full style group and the default sticker
		// group, with type_menu ignored. That is 9 + 24 + 3 = 36 entries.
		default:
			addonStyle(mActivity,listFuntions,true);
			addonStickerDefault(mActivity, listFuntions);
		break;
		}
		// Placed after the switch so that every branch, default included, ends with the same
		// closing group. Each case ends in break, so this runs exactly once per call and always
		// last.
		addonEnd(mActivity, listFuntions);
	}

	/**
	 * Appends a marker from menu_other and two entries built from a label, an icon and a type
	 * constant only, with no list, using TYPE_Rate and TYPE_MORE. That makes three entries.
	 * initMenubar calls it last, so these stay at the end of the list unless a caller appends
	 * more.
	 */
	public static void addonEnd(Activity mActivity,List<NE_HL> listFuntions) {
		listFuntions.add(new NE_HL(R.drawable.menu_other));
		listFuntions.add(new NE_HL(mActivity.getString(R.string.Review), R.drawable.hl_review,NE_HL.TYPE_Rate));
		listFuntions.add(new NE_HL(mActivity.getString(R.string.MoreApp), R.drawable.ico_more,NE_HL.TYPE_MORE));
	}
	/**
	 * Appends 24 entries: a sticker marker and 23 categories in a fixed order. Feel, Chat and
	 * White Border use the four-argument constructor, and Tag through Halloween also pass
	 * mActivity and false. Each call builds new entries and calls each list factory again, so two
	 * calls on one list add two full copies.
	 */
	public static void addonStickerDefault(Activity mActivity,List<NE_HL> listFuntions) {
		listFuntions.add(new NE_HL(R.drawable.menu_sticker));
		// Feel and Tag get TYPE_PHOTOSTRING_BIG, and all other categories in this group get
		// TYPE_PHOTOSTRING.
		listFuntions.add(new NE_HL("Feel", R.drawable.hl_feel, NE_Mana_Sticker.listStickyBubblefeel(),NE_HL.TYPE_PHOTOSTRING_BIG)); 
		listFuntions.add(new NE_HL("Chat", R.drawable.hl_chat, NE_Mana_Sticker.listStickerChat(),NE_HL.TYPE_PHOTOSTRING));
		listFuntions.add(new NE_HL("White Border",R.drawable.hl_wborder, NE_Mana_Sticker.listStickyWhiteBorder(),NE_HL.TYPE_PHOTOSTRING)); 
		listFuntions.add(new NE_HL("Tag",R.drawable.hl_tag,  NE_Mana_Sticker.listStickyTag(),NE_HL.TYPE_PHOTOSTRING_BIG, mActivity, false));
		listFuntions.add(new NE_HL(mActivity.getString(R.string.Cute),R.drawable.hl_cute, NE_Mana_Sticker.listStickyCute(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
		listFuntions.add(new NE_HL(mActivity.getString(R.string.Flower),R.drawable.hl_fllower, NE_Mana_Sticker.listStickyFlower(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
		listFuntions.add(new NE_HL(mActivity.getString(R.string.Trace),R.drawable.hl_trace, NE_Mana_Sticker.listStickyTrace(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
		listFuntions.add(new NE_HL(mActivity.getString(R.string.Love), R.drawable.hl_love2, NE_Mana_Sticker.listLoveAll(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
		listFuntions.add(new NE_HL("Valentine", R.drawable.hl_valentin, NE_Mana_Sticker.listStickyValentine(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
		listFuntions.add(new NE_HL(mActivity.getString(R.string.stuffedtoy), R.drawable.hl_gaubong, NE_Mana_Sticker.listStickyGauBong(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
		// From here to the end the categories take their lists alternately from NE_Mana_Enimo and
		// NE_Mana_Sticker. Each entry names its own factory, so changing the order means moving
		// the whole line.
		listFuntions.add(new NE_HL(mActivity.getString(R.string.TrollFace), R.drawable.hl_mene, NE_Mana_Enimo.listEnimoMeme(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
		listFuntions.add(new NE_HL(mActivity.getString(R.string.Smileys), R.drawable.hl_smileyvang, NE_Mana_Enimo.listVangDen(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
		listFuntions.add(new NE_HL(mActivity.getString(R.string.Smileys)+" Chat", R.drawable.hl_smilaysms, NE_Mana_Enimo.listEnimo2(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
		listFuntions.add(new NE_HL("Android Emoji", R.drawable.hl_androidemoji, NE_Mana_Sticker.listStickyAndroidEmoji(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
		listFuntions.add(new NE_HL("Emoji 1", R.drawable.hl_emoji1, NE_Mana_Sticker.listStickyEmoji4(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
		listFuntions.add(new NE_HL("Emoji 2", R.drawable.hl_emoji2, NE_Mana_Sticker.listStickyEmoji5(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
		listFuntions.add(new NE_HL("XMas", R.drawable.hl_noen, NE_Mana_Enimo.listNoenFull(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
		listFuntions.add(new NE_HL(mActivity.getString(R.string.Snowman), R.drawable.hl_snowman, NE_Mana_Sticker.listStickySnownman(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
		listFuntions.add(new NE_HL(mActivity.getString(R.string.Animal), R.drawable.hl_animal, NE_Mana_Enimo.listEnimoAnimal(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
		listFuntions.add(new NE_HL(mActivity.getString(R.string.Panda), R.drawable.hl_panda, NE_Mana_Sticker.listStickyPanda(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
		listFuntions.add(new NE_HL(mActivity.getString(R.string.Tree), R.drawable.hl_tree, NE_Mana_Sticker.listStickyTree(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
		listFuntions.add(new NE_HL("Chibi", R.drawable.hl_chibi, NE_Mana_Enimo.listEnimoChibi(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
		// Halloween closes this group. Branches that call this helper get no closing entries from
		// it, so initMenubar still calls addonEnd afterwards.
		listFuntions.add(new NE_HL("Halloween", R.drawable.hl_halloween, NE_Mana_Enimo.listHalloFull(),NE_HL.TYPE_PHOTOSTRING, mActivity, false));
	}
	/**
	 * Appends the style marker and seven categories, then Tattoo when isAddTattoo is true: 9
	 * entries with the flag and 8 without. Ear is the only category here built in the six-argument
	 * form. Tattoo's list factory is the only one in this class that receives the activity, and it
	 * runs only when the flag is true.
	 */
	public static void addonStyle(Activity mActivity,List<NE_HL> listFuntions,boolean isAddTattoo) {
		listFuntions.add(new NE_HL(R.drawable.menu_styles));
		// Every category in this group uses TYPE_PHOTOSTRING. None of them uses the BIG type that
		// some sticker entries use.
		listFuntions.add(new NE_HL(mActivity.getString(R.string.Hat), R.drawable.hl_hat, NE_Mana_Style.listStyleMu(),NE_HL.TYPE_PHOTOSTRING)); 
		listFuntions.add(new NE_HL(mActivity.getString(R.string.Hair), R.drawable.hl_toc, NE_Mana_Style.listStyleToc(),NE_HL.TYPE_PHOTOSTRING)); 
		listFuntions.add(new NE_HL(mActivity.getString(R.string.Glasses), R.drawable.hl_glass, NE_Mana_Style.listStyleGlass(),NE_HL.TYPE_PHOTOSTRING)); 
		listFuntions.add(new NE_HL(mActivity.getString(R.string.MouthLip), R.drawable.hl_mouth, NE_Mana_Style.listStyleMouth(),NE_HL.TYPE_PHOTOSTRING)); 
		listFuntions.add(new NE_HL(mActivity.getString(R.string.Beard), R.drawable.hl_rau, NE_Mana_Style.listStyleRau(),NE_HL.TYPE_PHOTOSTRING));
		listFuntions.add(new NE_HL(mActivity.getString(R.string.Hand), R.drawable.hl_hand, NE_Mana_Style.listHand(),NE_HL.TYPE_PHOTOSTRING));
		// Ear is the last of the seven unconditional entries. Anything placed after it but before
		// the if below also becomes unconditional.
		listFuntions.add(new NE_HL(mActivity.getString(R.string.Ear), R.drawable.hl_ear, NE_Mana_Style.listEar(),NE_HL.TYPE_PHOTOSTRING, mActivity, false)); 
		// Without braces the if guards only the next statement. A line added beneath it would run
		// whatever the flag is, so wrap both lines in braces before adding another conditional
		// entry.
		if(isAddTattoo)
			listFuntions.add(new NE_HL(mActivity.getString(R.string.Tattoo), R.drawable.hl_tattoo, NE_Mana_Style.listTattoo(mActivity),NE_HL.TYPE_PHOTOSTRING)); 
	}
	
}
