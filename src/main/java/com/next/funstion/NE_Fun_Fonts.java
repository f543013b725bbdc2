package com.next.funstion;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class NE_Fun_Fonts {

	/**
	 * Common Function 
	 */
	
	public static void setFont( Activity mActivity ,int groupid, String fonts,int idSkip){
		
		Typeface font = Typeface.createFromAsset(mActivity.getAssets(),
				fonts);
		
		
		
		ViewGroup layout=(ViewGroup)mActivity.findViewById(groupid);
		final int count = layout.getChildCount();
    	
    	// Loop through all of the children.
    	for (int i = 0; i < count; i++) {
    		final View v = layout.getChildAt(i);
    		if (v instanceof TextView  || v instanceof EditText || v instanceof Button)  {
    			// Set the font if it is a TextView.
    			if(v.getId()!=idSkip){
    			((TextView) v).setTypeface(font);}
    		
    		} else if (v instanceof ViewGroup){
    			// Recursively attempt another ViewGroup.
    			setFont(mActivity,(ViewGroup) v, font, idSkip);
				
			}	
    		}
	}
	
	public static void setFont(Activity mActivity ,int groupid, String fonts){
		
		Typeface font = Typeface.createFromAsset(mActivity.getAssets(),
				fonts);
		
		ViewGroup layout=(ViewGroup)mActivity.findViewById(groupid);
		final int count = layout.getChildCount();
    	
    	// Loop through all of the children.
    	for (int i = 0; i < count; i++) {
    		final View v = layout.getChildAt(i);
    		if (v instanceof TextView || v instanceof EditText || v instanceof Button)  {
    			// Set the font if it is a TextView.
    			((TextView) v).setTypeface(font);
    		
    		} else if (v instanceof ViewGroup) {
				// Recursively attempt another ViewGroup.
    			
				setFont(mActivity, (ViewGroup) v, font);
			}
		}
	}
	public static void setFont(Activity mActivity ,ViewGroup layout, Typeface font){
		
		final int count = layout.getChildCount();
    	
    	// Loop through all of the children.
    	for (int i = 0; i < count; i++) {
    		final View v = layout.getChildAt(i);
    		if (v instanceof TextView || v instanceof EditText  || v instanceof Button )  {
    			// Set the font if it is a TextView.
    			((TextView) v).setTypeface(font);
    		
    		} else if (v instanceof ViewGroup) {
				// Recursively attempt another ViewGroup.
    			setFont(mActivity, (ViewGroup) v, font);
			

			}
		}
	}
	public static void setFont(Activity mActivity ,ViewGroup layout, Typeface font, int idSkip){
		
		final int count = layout.getChildCount();
    	
    	// Loop through all of the children.
    	for (int i = 0; i < count; i++) {
    		final View v = layout.getChildAt(i);
    		if (v instanceof TextView || v instanceof EditText || v instanceof Button )  {
    			// Set the font if it is a TextView.
    			if(v.getId()!=idSkip){
    			((TextView) v).setTypeface(font);}
    		
    		} else if (v instanceof ViewGroup) {
				// Recursively attempt another ViewGroup.
    			
    			setFont(mActivity, (ViewGroup) v, font, idSkip);
				
				
			
			}
		
    	}
 	}
	
	
	
}
