/*
 * Holds one entry of a list or menu: a name, an int icon, a type code and at most the lists that
 * entry's constructor fills. Each constructor sets the list for its kind of entry and nulls the
 * rest, so callers read the list that matches getType(). Two constructors load an active flag from
 * NE_Fun_Pref under the key name+"sticker", and setActive writes it back under the same key, so
 * the name must stay the same for the flag to carry over. A ReadyListener lets the owner react to
 * taps on the entry or on positions inside it.
 */
package com.next.bean;

import android.content.Context;
import android.view.View;

import com.next.funstion.NE_Fun_Pref;

import java.util.List;

public class NE_HL {
	/**
	 * Type codes returned by getType(); the list-inferring constructor picks among the first
	 * three, two constructors fix TYPE_LISTENER and TYPE_SEPEACE, and the rest come from callers.
	 */
	public static final int TYPE_PHOTO=0;
	public static final int TYPE_STRING=1;
	public static final int TYPE_SMS=2;
	public static final int TYPE_Rate=3;
	public static final int TYPE_MORE=4;
	public static final int TYPE_ADDPHOTO=5;
	
	public static final int TYPE_LISTENER=6;
	public static final int TYPE_FREELIST=7;
	public static final int TYPE_OVERLAY=8;
	public static final int TYPE_SEPEACE=9;
	public static final int TYPE_PHOTOSTRING=10;
	public static final int TYPE_GRIDFRAMES=11;
	public static final int TYPE_FREELISTPHOTO=12;
	public static final int TYPE_PHOTOSTRING_BIG=13;
	
	
	private String name=null;
	private int icon;
	private List<NE_Photo> listPhoto=null;
	private List<String> listStr=null;
	private List<NE_Sms> listSms=null;
	/**
	 * Stays -1 only if the list-inferring constructor gets all three lists as null.
	 */
	private int type=-1;
	/**
	 * True unless a preference-reading constructor or setActive changes it.
	 */
	private boolean isActive=true;
	private NE_HL.ReadyListener readyListener;
	/**
	 * Not checked against any list size here, so callers must keep it in range.
	 */
	private int selectIndex=0;
	/**
	 * onClick reports a tap on the entry as a whole; onItemClick adds the position tapped inside
	 * it.
	 */
	public interface ReadyListener
	{
		void onClick(View v, NE_HL item);
		void onItemClick(View v,int pos, NE_HL item);
	}

	
	/**
	 * Giao dien chua cac item dang chuoi
	 * @param name
	 * @param icon
	 * @param tyle
	 */
	public NE_HL(String name,int icon,int tyle) {
		this.name = name;
		this.icon = icon;
		listPhoto=null;
		listStr=null;
		listSms=null;
		type=tyle;
	}	
	
	
	/**
	 * Giao dien chua cac item dang hinh
	 * @param name
	 * @param icon
	 * @param listPhoto
	 */
	public NE_HL(String name, int icon, List<NE_Photo> listPhoto,int type) {
		this.name = name;
		this.icon = icon;
		this.listPhoto = listPhoto;
		listStr=null;
		listSms=null;
		this.type=type;
	}	
	public NE_HL(String name, int icon, List<NE_Photo> listPhoto,int type,Context context,boolean active) {
		this.name = name;
		this.icon = icon;
		this.listPhoto = listPhoto;
		listStr=null;
		listSms=null;
		this.type=type;
		NE_Fun_Pref pref=new NE_Fun_Pref(context);
		// A stored value wins, and active is used only when that key has never been saved.
		this.isActive= pref.getBoolean(name+"sticker", active);
	}
	
	public NE_HL(String name, int icon, List<NE_Photo> listPhoto,List<String> listStr,List<NE_Sms> listSms) {
		this.name = name;
		this.icon = icon;
		this.listPhoto =listPhoto;
		this.listStr =listStr;
		this.listSms =listSms;
		// These checks run in order and later ones overwrite earlier ones; with photos and SMS
		// both non-null the type ends as TYPE_SMS.
		if(listPhoto!=null)
		{
			type=TYPE_PHOTO;
		}
		if(listStr!=null)
		{
			type=TYPE_STRING;
		}
		if(listSms!=null)
		{
			type=TYPE_SMS;
		}
	}
	
	
	
	/**
	 * Gia dien ve hinh cu
	 * @param name
	 * @param icon
	 * @param listSms
	 * @param type
	 */
	public NE_HL(String name, int icon,List<NE_Sms> listSms,int type,ReadyListener readyListener) {
		this.name = name;
		this.icon = icon;
		this.listPhoto =null;
		this.listStr =null;
		this.listSms =listSms;
		this.readyListener=readyListener;
		this.type = type;
	}
	
	/**
	 * Giao dien ve hinh with listener
	 * 
	 * @param name
	 * @param icon
	 * @param listPhoto
	 * @param readyListener
	 * @param typet
	 */
	public NE_HL(String name, int icon, List<NE_Photo> listPhoto,ReadyListener readyListener,int typet) {
		this.name = name;
		this.icon = icon;
		this.listPhoto =listPhoto;
		this.listStr =null;
		this.listSms =null;
		this.readyListener=readyListener;
		this.type = typet;
	}
		
	public NE_HL(String name, int icon,ReadyListener readyListener) {
		this.name = name;
		this.icon = icon;
		this.listPhoto =null;
		this.listStr =null;
		this.listSms =null;
		this.readyListener=readyListener;
		this.type = TYPE_LISTENER;
	}	
	public NE_HL(String name, int icon,ReadyListener readyListener,Context context,boolean active) {
		this.name = name;
		this.icon = icon;
		this.listPhoto =null;
		this.listStr =null;
		this.listSms =null;
		this.readyListener=readyListener;
		this.type = TYPE_LISTENER;
		NE_Fun_Pref pref=new NE_Fun_Pref(context);
		this.isActive= pref.getBoolean(name+"sticker", active);
	}	
	
	
	/**
	 * phan cach 
	 */
	
	public NE_HL(int icon) {
		// A separator has no name and no lists, only an icon.
		this.name = null;
		this.icon = icon;
		this.listPhoto =null;
		this.listStr =null;
		this.listSms =null;
		this.type = TYPE_SEPEACE;
	}
	public boolean isActive()
	{
		return isActive;
	}
	public void setActive(Context context,boolean active)
	{
		// Sets the field and saves it, so a later preference-reading constructor with the same
		// name reads this value back.
		isActive=active;	
		NE_Fun_Pref pref=new NE_Fun_Pref(context);
		pref.set(name+"sticker", active);
	}

	public int getSelectIndex() {
		return selectIndex;
	}
	public void setSelectIndex(int selectIndex) {
		this.selectIndex = selectIndex;
	}
	public int getType() {
		return type;
	}
	public String getName() {
		return name;
	}
	public int getIcon() {
		return icon;
	}
	/**
	 * Returns the stored reference, null for entries built without photos; changes made through it
	 * change this entry.
	 */
	public List<NE_Photo> getListPhoto() {
		return listPhoto;
	}
	public List<String> getListStr() {
		return listStr;
	}
	public List<NE_Sms> getListSms() {
		return listSms;
	}
	public void setReadyListener(ReadyListener readyListener) {
		this.readyListener = readyListener;
	}
	public ReadyListener getReadyListener() {
		return readyListener;
	}
	
	
}
