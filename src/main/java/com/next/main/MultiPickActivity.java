/*
 * Adds to the multi-pick screen so that a long press opens the photo in NE_Gallery2Activity, and
 * on return drops the photo from the grid and the preview strip if its file is gone.
 * onGVItemLongClick records the item and its grid position, and onResume reads them back, so
 * onResume acts only after a long press.
 */
package com.next.main;

import android.content.Intent;

import com.next.bean.NE_Item;
import com.next.funstion.NE_Fun_File;

import java.io.File;
import java.util.ArrayList;

public class MultiPickActivity extends MultiPickInterface{
	
	NE_Item itemOfLongClick = null;
	private int indexOfItemLongClick = -1;
	@Override
	public void onGVItemLongClick(NE_Item ne_Item, int position) {
		itemOfLongClick = ne_Item;
		indexOfItemLongClick = position;
		Intent myIntent = new Intent(this, NE_Gallery2Activity.class);
		File f = new File(itemOfLongClick.getSdcardPath());
		 
		 ArrayList<String> listItem = new ArrayList<String>();
		 listItem.add(f.getName());
	 
		 myIntent.putStringArrayListExtra("listItem",listItem);
		 // The gallery gets just the file name plus its parent folder with a trailing slash, and
		 // index 0 points at that single entry.
		 myIntent.putExtra("KEY_PATCH_PICTURE",f.getParent()+"/");
		 myIntent.putExtra("index", 0); 
		 startActivity(myIntent);
		super.onGVItemLongClick(ne_Item, position);
	}
	 @Override
    protected void onResume() {
    	 super.onResume();
    	 if(itemOfLongClick != null){
    		 String patchOfLongClick = itemOfLongClick.getSdcardPath();
    		 // the photo was deleted while the gallery was open
    		 if(patchOfLongClick != null 
    				 && !patchOfLongClick.isEmpty() 
    				 && !NE_Fun_File.isExistingFile(patchOfLongClick)){
    			listPhoto.remove(itemOfLongClick);
    			// The adapter removal uses the position stored at long press.
    			photoAdapter.remove(indexOfItemLongClick);
				if(listPhotoSelected != null){
					for (NE_Item i : listPhotoSelected) {
						if(i.getID() == itemOfLongClick.getID()){
							try {
								int index = listPhotoSelected.indexOf(i);
								
								// Assumes preview views are in the same order as
								// listPhotoSelected, so the list index is also the view index;
								// failures are swallowed.
								llPreview.removeViewAt(index);
								listPhotoSelected.remove(i);
								photoAdapter.notifyDataSetChanged();
								updateCountPreview();
								// When the last selected photo goes, nextView(0) is called unless
								// the flipper already shows child 0.
								if(listPhotoSelected.size() == 0 && vfPreview.getDisplayChild() != 0){
									vfPreview.nextView(0);
								}
							} catch (Exception e) { }
							break;
						}
					}
					itemOfLongClick = null;
				}
    			 
    		 }
    	 }
    	 
    	 
     }
	
}
