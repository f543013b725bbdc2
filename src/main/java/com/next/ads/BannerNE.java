/*
 * Fills a banner slot with either an AdMob AdView or a promotion built in code for an app picked
 * at random from NE_Store_Common.appCenter. Construction reads the XML attributes and adds a
 * "Loading" text. If the ad-unit string resource is "no", it then builds the promotion at once;
 * otherwise, if a connection exists, it prepares an AdView, which requests an ad only when show()
 * is called. A successful load replaces every child with the AdView. The ReadyListener hears
 * onShowComplete, onFail or onNEComplete, and isBannerATShowed is shared by both paths so the
 * promotion is not built twice until an ad load clears it.
 */
package com.next.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.next.bean.NE_AdsApps;
import com.next.collagelib.R;
import com.next.funstion.NE_Fun_Convester;
import com.next.funstion.NE_Fun_Internet;
import com.next.store.NE_Installer;
import com.next.store.NE_Store_Common;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.List;
import java.util.Random;

public class BannerNE extends FrameLayout {

	/**
	 * type picks the AdSize in initAdmob; type2 and type3, when non-zero, are alternatives that
	 * may replace it at random.
	 */
	private int type = 1;
	private int type2 =  0;
	private int type3 =  0;
	/**
	 * Resource id of the string holding the ad unit ID; when that string is "no", the AdMob path
	 * is skipped.
	 */
	private int idApp = R.string.admob_banner_coll;
	/**
	 * Set once setBannerAT has added its views and cleared when an ad loads, so repeated calls do
	 * not stack a second promotion.
	 */
	private boolean isBannerATShowed = false;
	/**
	 * When true, initAdmob shows the promotion first so the slot is filled while the ad is
	 * pending.
	 */
	private boolean customeBannerOnLoad = true;
	private Context mContext;
	private ReadyListener readyListener;

	/**
	 * onShowComplete follows an AdMob ad being attached, onFail a failed ad load, and onNEComplete
	 * a built promotion; every call is skipped while no listener is set.
	 */
	public interface ReadyListener{
		public void onShowComplete();
		public void onFail();
		public void onNEComplete();
	}

	public void setReadyListener(ReadyListener readyListener) {
		this.readyListener = readyListener;
	}

	private AdView mAdView;
	/**
	 * Kept in a field so setBannerAT and removeloading can take the placeholder off again.
	 */
	TextView  loading;

	private int cbBackground = Color.WHITE;
	private int cbTextColor = Color.DKGRAY;

	public BannerNE(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		initTypeArray(context, attrs);
	}

	public BannerNE(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		initTypeArray(context, attrs);
	}

	/**
	 * Defaults equal the field initializers, so missing attributes change nothing. Any exception,
	 * such as an unresolvable string resource, is printed, and the view keeps whatever children
	 * were added before it.
	 */
	private void initTypeArray(Context context, AttributeSet attrs) {
		try {
			TypedArray typedArray = context.obtainStyledAttributes(attrs,
					R.styleable.BannerNE);
			type = typedArray.getInteger(R.styleable.BannerNE_modeads,1);
			type2 = typedArray.getInteger(R.styleable.BannerNE_modeads2,0);
			type3 = typedArray.getInteger(R.styleable.BannerNE_modeads3,0);
			idApp = typedArray.getResourceId(R.styleable.BannerNE_appId, R.string.admob_banner_coll);
			customeBannerOnLoad = typedArray.getBoolean(R.styleable.BannerNE_customeBannerOnLoad,true);
			cbBackground = typedArray.getColor(R.styleable.BannerNE_cbBackground, Color.WHITE);
			cbTextColor = typedArray.getColor(R.styleable.BannerNE_cbTextColor, Color.DKGRAY);

			// The TypedArray must not be read after recycle, so every attribute is copied into a
			// field first.
			typedArray.recycle();
			setLoading();
			// With no connection and a real unit ID, neither branch runs and only the "Loading"
			// text remains.
			if(getResources().getString(idApp).equals("no")){
				setBannerAT();
			}else if(NE_Fun_Internet.hasConnection(mContext)){
				initAdmob();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void removeAllofViews(){
		removeAllViews();
	}

	public void initAdmob(){
		// With only type2 set, nextInt(2) gives type and type2 a half chance each; with both set,
		// nextInt(3) gives type, type2 and type3 a third each. type3 alone changes nothing.
		if(type2!=0&&type3==0){
			Random rand = new Random();
			int number = rand.nextInt(2);
			switch (number) {
				case 0:type = type2;break;
				case 1: break;
			}
		}
		if(type2!=0&&type3!=0){
			Random rand = new Random();
			int number = rand.nextInt(3);
			switch (number) {
				case 0:type = type2;break;
				case 1: type = type3;break;
				case 2: break;
			}
		}
		// Any type outside 1 to 8 keeps this default BANNER size.
		AdSize adSize = AdSize.BANNER;
		if(type==2){
			setBackgroundColor(Color.parseColor("#222222"));
			adSize = AdSize.FULL_BANNER;
		}else if(type==3){
			setBackgroundColor(Color.parseColor("#222222"));
			adSize = AdSize.LEADERBOARD;
		}else if(type==4) {
			setBackgroundColor(Color.parseColor("#222222"));
			adSize = AdSize.BANNER;
		}else if(type==5){
			adSize = AdSize.MEDIUM_RECTANGLE;
		}else if(type==6){
			adSize = AdSize.FLUID;
		}else if(type==7){
			adSize = AdSize.LARGE_BANNER;
		}else if(type==8){
			adSize = AdSize.SMART_BANNER;
		}else if(type==1){
			if(MCNE.ratio>1.66){
				adSize = AdSize.BANNER;
			}else{
				adSize = AdSize.SMART_BANNER;
			}
			setBackgroundColor(Color.parseColor("#222222"));
			adSize = AdSize.BANNER;
		}

		// This promotion is only a placeholder: onAdLoaded clears it with removeAllViews.
		if(customeBannerOnLoad){
			setBannerAT();
		}
		// The AdView is created here but not added or loaded; show() sends the request and
		// onAdLoaded attaches it.
		mAdView = new AdView(mContext);
		mAdView.setAdUnitId(getResources().getString(idApp));
		mAdView.setAdSize(adSize);
		LayoutParams viewParams = new LayoutParams
				(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		int mg = NE_Fun_Convester.getDP(mContext, 8);
		Configuration configuration=getResources().getConfiguration();
		// The vertical margin is getDP(8) on small and normal screens, getDP(12) on large and
		// getDP(15) on xlarge, and it is applied only when MCNE.ratio is above 1.66.
		switch(configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
		{
			case Configuration.SCREENLAYOUT_SIZE_NORMAL:
				break;
			case Configuration.SCREENLAYOUT_SIZE_LARGE:
				mg = NE_Fun_Convester.getDP(mContext, 12);
				break;
			case Configuration.SCREENLAYOUT_SIZE_XLARGE:
				mg = NE_Fun_Convester.getDP(mContext, 15);
				break;
		}
		viewParams.gravity = Gravity.CENTER;
		if(MCNE.ratio>1.66){
			viewParams.setMargins(0, mg, 0, mg);}
		mAdView.setLayoutParams(viewParams);
		// Stays hidden until onAdLoaded adds it to this layout.
		mAdView.setVisibility(View.GONE);

		mAdView.setAdListener(new AdListener() {
			public void onAdClosed() {
				super.onAdClosed();
			}

			public void onAdLeftApplication() {
				super.onAdLeftApplication();
			}

			public void onAdOpened() {
				super.onAdOpened();
			}

			public void onAdLoaded() {
				// Clearing all children drops the loading text and the promotion, and also
				// detaches mAdView when a later load fires again, because adding a child that
				// still has a parent throws.
				removeAllViews();
				// Reset so a later setBannerAT call can build the promotion again.
				isBannerATShowed = false;
				addView(mAdView);
				if(mAdView.getVisibility()!= View.VISIBLE)
					mAdView.setVisibility(View.VISIBLE);
				if (readyListener!=null)
					readyListener.onShowComplete();
			}

			public void onAdFailedToLoad(int errorCode){
				// Only the listener is told; whatever is already on screen, loading text or
				// promotion, stays.
				Log.e("", "onAdFailedToLoad: "+errorCode );
				if (readyListener!=null)
					readyListener.onFail();
			}
		});
	}

	public void setBannerAT(){
		// Returns at once when a promotion is already shown or no app source exists.
		if(isBannerATShowed||NE_Store_Common.appCenter==null) return;
		// The loading text is removed before the list check, so an empty list leaves only the
		// background colour.
		removeView(loading);
		setBackgroundColor(cbBackground);
		int sizeImg = NE_Fun_Convester.getDP(mContext, 50);
		int maginLeft = NE_Fun_Convester.getDP(mContext, 25);
		int mg =  NE_Fun_Convester.getDP(mContext, 8);
		int pp =  NE_Fun_Convester.getDP(mContext, 2);
		int tsize = 14;
		int tsize2 = NE_Fun_Convester.getDP(mContext, 15);
		Configuration configuration=getResources().getConfiguration();
		switch(configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
		{
			case Configuration.SCREENLAYOUT_SIZE_NORMAL:
				break;
			case Configuration.SCREENLAYOUT_SIZE_LARGE:
				mg = NE_Fun_Convester.getDP(mContext, 12);
				sizeImg  = NE_Fun_Convester.getDP(mContext, 70);
				tsize=18;
				break;
			case Configuration.SCREENLAYOUT_SIZE_XLARGE:
				mg = NE_Fun_Convester.getDP(mContext, 15);
				sizeImg  = NE_Fun_Convester.getDP(mContext, 90);
				tsize=23;
				break;
		}
		List<NE_AdsApps> mList = NE_Store_Common.appCenter.getListAdsApp(mContext);
		if(mList==null||mList.size()==0) return;
		Random rand = new Random();
		// Uniform random pick, so each call may promote a different app.
		final NE_AdsApps app  = mList.get(rand.nextInt(mList.size()));
		//Set Icon
		ImageView icon = new ImageView(mContext);
		LayoutParams viewParams = new LayoutParams
				(sizeImg,sizeImg);
		viewParams.setMargins(maginLeft, mg, 0, mg);
		if(MCNE.ratio>1.66){
			viewParams.setMargins(maginLeft, mg, 0, mg);
		}else{
			viewParams.setMargins(maginLeft, 0, 0, 0);
		}
		// Type 7 maps to LARGE_BANNER in initAdmob; the taller slot gets three times the vertical
		// margin around the icon.
		if(type == 7)viewParams.setMargins(maginLeft, mg*3, 0, mg*3);
		icon.setLayoutParams(viewParams);
		Picasso.with(mContext).load(app.getIconUrl()).placeholder(R.drawable.icon_load_android).into(icon);
		//Set Layout
		LinearLayout ll = new LinearLayout(mContext);
		LayoutParams viewParamsll = new LayoutParams
				(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL);
		// The left margin is the icon size plus three times tsize2, which keeps the text to the
		// right of the icon placed at maginLeft. The right margin of sizeImg*2 equals the install
		// button's width, so the text does not run under it.
		viewParamsll.setMargins(sizeImg+tsize2*3, 0, sizeImg*2, 0);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setLayoutParams(viewParamsll);
		TextView title = new TextView(mContext);
		LayoutParams viewParams2 = new LayoutParams
				(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL);
		title.setText(app.getName1());
		title.setLayoutParams(viewParams2);
		title.setTextSize(tsize);
		title.setSingleLine(true);
		TextView adlabel = new TextView(mContext);
		LayoutParams viewParamsAd = new LayoutParams
				(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		adlabel.setText("Ad");
		adlabel.setPadding(pp, pp, pp, pp);
		adlabel.setTextSize(tsize-4);
		adlabel.setTextColor(Color.WHITE);
		adlabel.setLayoutParams(viewParamsAd);
		adlabel.setBackgroundColor(Color.DKGRAY);
		TextView title2 = new TextView(mContext);
		title2.setText("★★★★★ | Best Choice | FREE");
		title2.setLayoutParams(viewParams2);
		title2.setTextSize(tsize-5);
		title2.setSingleLine(true);
		//Set Down
		TextView dls = new TextView(mContext);
		LayoutParams viewParams3 = new LayoutParams
				(sizeImg*2,sizeImg,Gravity.CENTER_VERTICAL|Gravity.RIGHT);
		dls.setGravity(Gravity.CENTER);
		dls.setText("INSTALL");

		// nextInt(4) yields 0 to 3, so exactly one of the four backgrounds is always chosen.
		switch (rand.nextInt(4)) {
			case 0: dls.setBackgroundResource(R.drawable.ico_downloadads1); break;
			case 1: dls.setBackgroundResource(R.drawable.ico_downloadads2); break;
			case 2: dls.setBackgroundResource(R.drawable.ico_downloadads3); break;
			case 3: dls.setBackgroundResource(R.drawable.ico_downloadads4); break;
		}
		dls.setLayoutParams(viewParams3);
		dls.setTextSize(tsize-1);
		dls.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Builds a new NE_Installer on each click and hands it the chosen app's package
				// name.
				new NE_Installer(mContext).goTOAppGP(app.getPackageName());
			}
		});
		ll.addView(title);
		ll.addView(title2);
		// FrameLayout draws later children on top, so the "Ad" label, added last with no gravity,
		// sits at the top-left over the icon.
		addView(icon);
		addView(ll);
		addView(dls);
		addView(adlabel);
		title.setTextColor(cbTextColor);
		title2.setTextColor(cbTextColor);
		dls.setTextColor(Color.WHITE);
		if (readyListener!=null)
			readyListener.onNEComplete();
		// Set after the listener call, so a re-entrant setBannerAT from onNEComplete is not
		// blocked.
		isBannerATShowed = true;
	}

	/**
	 * Uses the same size table as setBannerAT (getDP of 50, 70 or 90, with text 14, 18 or 23 sp)
	 * for the placeholder's height and text size.
	 */
	public void setLoading(){
		int sizeImg = NE_Fun_Convester.getDP(mContext, 50);
		int tsize = 14;
		Configuration configuration=getResources().getConfiguration();
		switch(configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
		{
			case Configuration.SCREENLAYOUT_SIZE_NORMAL:
				break;
			case Configuration.SCREENLAYOUT_SIZE_LARGE:
				sizeImg  = NE_Fun_Convester.getDP(mContext, 70);
				tsize=18;
				break;
			case Configuration.SCREENLAYOUT_SIZE_XLARGE:
				sizeImg  = NE_Fun_Convester.getDP(mContext, 90);
				tsize=23;
				break;
		}
		//Set Text
		loading = new TextView(mContext);
		LayoutParams viewParams2 = new LayoutParams
				(LayoutParams.MATCH_PARENT,sizeImg,Gravity.CENTER);
		loading.setText("Loading");
		loading.setGravity(Gravity.CENTER);
		loading.setLayoutParams(viewParams2);
		loading.setTextSize(tsize);
		loading.setSingleLine(true);
		addView(loading);
		loading.setTextColor(Color.GRAY);
	}

	public void removeloading(){
		removeView(loading);
	}

	/**
	 * Does nothing when initAdmob never ran; otherwise each call sends a fresh ad request, and its
	 * result arrives in the listener set up in initAdmob.
	 */
	public void show(){
		if(mAdView!=null)
			mAdView.loadAd(new AdRequest.Builder().build());
	}
}
