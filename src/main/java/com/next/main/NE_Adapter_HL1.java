/*
 * Supplies the row views for a list of NE_HL entries: spacer entries get a plain icon layout, and
 * the others get an icon loaded through Picasso plus a name, darkened when inactive. The list
 * given to the constructor is used as is, and each position doubles as the item id.
 */
package com.next.main;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.next.bean.NE_HL;
import com.next.collagelib.R;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class NE_Adapter_HL1 extends BaseAdapter{
	private List<NE_HL> listItem = new ArrayList<NE_HL>(); 
	private Activity mActivity;
	int layout_2 = R.layout.item_hl_fun;
	int layout_space = R.layout.item_hl_spa; 
	int w_item;
	int h_item;
	public NE_Adapter_HL1(Activity mActivity,List<NE_HL> listItem) {  
		this.mActivity 			= mActivity;
		this.listItem 			= listItem;  
		// Width and height come from the same dimension, so icons fit inside a square of that
		// size.
		w_item = mActivity.getResources().getDimensionPixelOffset(R.dimen.iconfuntion); 
		h_item = mActivity.getResources().getDimensionPixelOffset(R.dimen.iconfuntion); 
	}
	@Override
	public int getCount() {
		return listItem.size();
	}
	@Override
	public Object getItem(int position) {
		return null;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		// convertView is ignored and a new view is inflated on each call, so no color filter
		// carries over from one row to another.
		View item_layout;
		NE_HL ne_HL = listItem.get(position);
		// type 9 is a spacer item
		if(ne_HL.getType() == NE_HL.TYPE_SEPEACE){

			item_layout = mActivity.getLayoutInflater().inflate(layout_space,parent, false); 
			ImageView img = (ImageView) item_layout.findViewById(R.id.icon);
			img.setImageResource(ne_HL.getIcon());
		}else{
			 item_layout = mActivity.getLayoutInflater().inflate(layout_2,parent, false); 
			 ImageView img = (ImageView) item_layout.findViewById(R.id.icon);
			 TextView tv = (TextView) item_layout.findViewById(R.id.name);

			 // The icon is a resource id, scaled to fit inside w_item by h_item and faded in over
			 // 300 ms.
			 Picasso.with(mActivity)
			 .load(ne_HL.getIcon())  
			 .fade(300)
			 .resize(w_item, h_item) 
			 .centerInside()
			 .into(img );  
			 
			 tv.setText(ne_HL.getName());
			 if(!ne_HL.isActive()){
				 // Multiplying by dark gray dims the icon to mark an inactive entry.
				 img.setColorFilter(Color.DKGRAY,
							PorterDuff.Mode.MULTIPLY);
			 }

		}
		return item_layout;
	}
	
	 
}
