/*
 * Shows a grid of collage layouts, split into sections by how many photos each layout holds, and
 * opens NE_GridActivity with the chosen layout's id, its slot count and a list of photo paths. The
 * photos come from one of two places: an incoming multi-image share, which onCreate resolves into
 * all_path, or MultiPickActivity, which a tap starts when all_path is null. The tapped layout is
 * kept in thisNE_Layout so that onActivityResult can build the launch intent once the picker
 * returns. all_path is the state these paths share: while it is non-null, a tap skips the picker,
 * and both result paths null it after launching.
 */
package com.next.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.next.ads.BannerNE;
import com.next.ads.MCNE;
import com.next.bean.NE_Layout;
import com.next.data.NE_Common;
import com.next.funstion.NE_Fun_File;
import com.next.funstion.NE_Fun_Setting;
import com.next.nextgridlib.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import dev.dworks.libs.astickyheader.SimpleSectionedGridAdapter;

import java.util.ArrayList;
import java.util.List;

public class NE_GridFrameActivity extends Activity {
	/**
	 * Filled by init from getAll. ImageAdapter reads this field directly on every count, item and
	 * view call, so the header positions below index into this exact order.
	 */
	public List<NE_Layout> listItem = new ArrayList<NE_Layout>();
	private ImageAdapter adapter;
	/**
	 * The layout last tapped in the grid. onActivityResult reads it after the picker returns to
	 * know which frame id and slot count to forward, and it stays null until the first tap.
	 */
	private NE_Layout thisNE_Layout;
	DisplayImageOptions options;
	/**
	 * Photo paths for the next launch. They are set from a share intent in onCreate or from a
	 * picker result. While the field is non-null, a tap goes straight to NE_GridActivity instead
	 * of MultiPickActivity.
	 */
	String[] all_path = null;
	/**
	 * Suffix counter for getPath's fallback copies. It is incremented once per copied picture, so
	 * three shared pictures with no media path get the suffixes _share0, _share1 and _share2.
	 */
	int count=0;
	/**
	 * Header titles, parallel to mHeaderPositions. init pairs them by index, so both arrays must
	 * keep the same length, currently nine.
	 */
	private String[] mHeaderNames = {"for 1 photo", "for 2 photo", "for 3 photo",
            "for 4 photo", "for 5 photo", "for 6 photo", "for 7 photo", "for 8 photo", "for 9 photo"};
	// index in listItem where each header section starts
	private Integer[] mHeaderPositions = {0, 29, 52, 81, 101, 116, 133, 142, 152};
	/**
	 * Each section pairs a start index from mHeaderPositions with the title at the same index.
	 */
	private ArrayList<SimpleSectionedGridAdapter.Section> sections = new ArrayList<SimpleSectionedGridAdapter.Section>();
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    // The window setup, ad init and content view come before showBanner and init, because both
	    // look up views from activity_frames.
	    super.onCreate(savedInstanceState);
	    NE_Fun_Setting.setFullScreen(this);
		//setColorPrimaryDark
        NE_Fun_Setting.setStatusBarColor(this, getResources().getColor(R.color.menubar));
	    MCNE.init(this);
	    setContentView(R.layout.activity_frames);
	    showBanner();
	    init();

	    // Only a multi-image send with an image MIME type fills all_path here. Any other launch
	    // leaves it null, so taps go through the picker.
	    Intent intent = getIntent();
	    String action = intent.getAction();
	    String type = intent.getType();

	    if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
	        if (type.startsWith("image/")) {
	        	ArrayList<Uri> imageUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
	        	 if (imageUris != null) {
	        		 // The array is sized to the shared count, so a share of four images gives
	        		 // four paths, one per Uri in the same order.
	        		 all_path = new String[imageUris.size()];
	        		 for(int i=0;i<all_path.length;i++){
	        			 all_path[i] = getPath(imageUris.get(i));
	        		 }
	 	        }
	        }
	    } 
	}
	/**
	 * Returns a file path for a content Uri. It first reads the MediaStore DATA column of the
	 * first row; if the column is missing, the cursor is empty or the query returns null, it falls
	 * back to copying the stream. The cursor is closed before the fallback runs.
	 */
	public String getPath(Uri uri) {
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
		String path = null;
		if (cursor != null) {
			int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			// A negative column index means the provider does not expose DATA, and moveToFirst
			// fails on an empty result. Both cases leave path null and drop through to the copy.
			if (column_index >= 0 && cursor.moveToFirst()) {
				path = cursor.getString(column_index);
			}
			cursor.close();
		}
		// a file uri or a provider that gives no media path: the picture is copied to a temp file of its own
		return path != null ? path : new NE_Fun_File().getPathFromInputStreamUri(this, uri, "_share" + count++);
	}


	/**
	 * Assumes activity_frames contains a BannerNE with id bannerView; the cast and calls fail if
	 * that view is absent.
	 */
	private void showBanner() {
		BannerNE banner	= (BannerNE)findViewById(R.id.bannerView);
		banner.removeloading();
		banner.show();
	}

	/**
	 * This override and the three that follow only pass through to the framework and add no
	 * behaviour.
	 */
	@Override
	protected void onStart() {
		super.onStart();
	}
	@Override
	protected void onStop() {
		super.onStop();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onDestroy() {
		// Removes temp.jpg from the folder named by NE_Common.SDCARD_TEMP_FILE before the activity
		// is torn down. The delete runs ahead of super.onDestroy.
		NE_Fun_File.deleteFile(NE_Common.SDCARD_TEMP_FILE + "temp.jpg");
		super.onDestroy();
	}
	/**
	 * The order matters: listItem must be filled before the adapter is built and attached, because
	 * ImageAdapter reads it on its first layout pass. initImageloader also runs before any grid
	 * view is created.
	 */
	private void init() {
	    listItem = getAll();
	    initImageloader();
	    GridView grid = (GridView) findViewById(R.id.grid);
	    adapter = new ImageAdapter();
	    // Builds one section per header. For example, index 1 gives a section starting at list
	    // position 29 titled "for 2 photo".
	    for(int i=0;i<mHeaderPositions.length;i++){
        	sections.add(new SimpleSectionedGridAdapter.Section(mHeaderPositions[i], mHeaderNames[i]));
        }
        // SimpleSectionedGridAdapter wraps ImageAdapter and inserts header rows at the section
        // positions. It is given the grid and the sections before it becomes the grid's adapter.
        SimpleSectionedGridAdapter simpleSectionedGridAdapter = new SimpleSectionedGridAdapter(this, adapter, R.layout.grid_item_header, R.id.header_layout, R.id.header);
        simpleSectionedGridAdapter.setGridView(grid);
        simpleSectionedGridAdapter.setSections(sections.toArray(new SimpleSectionedGridAdapter.Section[0]));
        grid.setAdapter(simpleSectionedGridAdapter);
	}
	
	/**
	 * Sets up the ImageLoader singleton with a default configuration and builds shared display
	 * options. Images are decoded at a power-of-two sample size, cached in memory and on disk, and
	 * turned to match their EXIF orientation. RGB_565 stores two bytes per pixel instead of four.
	 * A missing Uri and a failed load both show img_loading_eror.
	 */
	private void initImageloader(){
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
        .build();
        ImageLoader.getInstance().init(config);
        options = new DisplayImageOptions.Builder()
    	.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
		.showImageForEmptyUri(R.drawable.img_loading_eror)
		.showImageOnFail(R.drawable.img_loading_eror)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
    	.build();
	}
	/**
	 * Builds a fresh list of every layout as (frame id, preview drawable, slot count). The entries
	 * are grouped by slot count from 1 to 9, and these groups set mHeaderPositions. Counting the
	 * entries gives group sizes 29, 23, 29, 20, 15, 17, 9, 10 and 7, so the starts are 0, 29, 52,
	 * 81, 101, 116, 133, 142 and 152, 159 items in all. Adding or removing an entry shifts every
	 * later header by one and must be matched in mHeaderPositions.
	 */
	private List<NE_Layout> getAll(){
		List<NE_Layout>	listItem = new ArrayList<NE_Layout>();
		listItem.clear();
		// The first value is the frame id that NE_GridActivity receives as IDFRAME. It is not the
		// list position, and ids within a group are not in order.
		listItem.add(new NE_Layout(0 	, R.drawable.collage1_1			,1));
		listItem.add(new NE_Layout(63 	, R.drawable.collage1_2			,1));
		listItem.add(new NE_Layout(64 	, R.drawable.collage1_3			,1));
		listItem.add(new NE_Layout(65 	, R.drawable.collage1_4			,1));
		listItem.add(new NE_Layout(120 	, R.drawable.collage1_5			,1));
		
		listItem.add(new NE_Layout(134 	, R.drawable.collage1g_1		,1));
		listItem.add(new NE_Layout(135 	, R.drawable.collage1g_2		,1));
		listItem.add(new NE_Layout(136 	, R.drawable.collage1g_3		,1));
		listItem.add(new NE_Layout(137 	, R.drawable.collage1g_4		,1));
		listItem.add(new NE_Layout(138 	, R.drawable.collage1g_5		,1));
		listItem.add(new NE_Layout(139 	, R.drawable.collage1g_6		,1));
		listItem.add(new NE_Layout(140 	, R.drawable.collage1g_7		,1));
		listItem.add(new NE_Layout(141 	, R.drawable.collage1g_8		,1));
		listItem.add(new NE_Layout(142 	, R.drawable.collage1g_9		,1));
		listItem.add(new NE_Layout(143 	, R.drawable.collage1g_10		,1));
		listItem.add(new NE_Layout(144 	, R.drawable.collage1g_11		,1));
		listItem.add(new NE_Layout(145 	, R.drawable.collage1g_12		,1));
		listItem.add(new NE_Layout(146 	, R.drawable.collage1g_13		,1));
		listItem.add(new NE_Layout(147 	, R.drawable.collage1g_14		,1));
		listItem.add(new NE_Layout(149 	, R.drawable.collage1g_16		,1));
		listItem.add(new NE_Layout(150 	, R.drawable.collage1g_17		,1));
		listItem.add(new NE_Layout(151 	, R.drawable.collage1g_18		,1));
		listItem.add(new NE_Layout(152 	, R.drawable.collage1g_19		,1));
		listItem.add(new NE_Layout(154 	, R.drawable.collage1g_21		,1));
		listItem.add(new NE_Layout(155 	, R.drawable.collage1g_22		,1));
		listItem.add(new NE_Layout(156 	, R.drawable.collage1g_23		,1));
		listItem.add(new NE_Layout(158 	, R.drawable.collage1g_25		,1));
		listItem.add(new NE_Layout(159 	, R.drawable.collage1g_26		,1));
		listItem.add(new NE_Layout(160 	, R.drawable.collage1g_27		,1));
		
		
		
		
		// The two-photo group starts here, at list position 29.
		listItem.add(new NE_Layout(66	, R.drawable.collage2_1			,2));
		listItem.add(new NE_Layout(67	, R.drawable.collage2_2			,2));
		listItem.add(new NE_Layout(68	, R.drawable.collage2_3			,2));
		listItem.add(new NE_Layout(69	, R.drawable.collage2_4			,2));
		listItem.add(new NE_Layout(70	, R.drawable.collage2_5			,2));
		listItem.add(new NE_Layout(71	, R.drawable.collage2_6			,2));
		listItem.add(new NE_Layout(78 	, R.drawable.collage2_7			,2));
		
		listItem.add(new NE_Layout(1 	, R.drawable.collage2_8			,2));
		listItem.add(new NE_Layout(11 	, R.drawable.collage2_9			,2));
		listItem.add(new NE_Layout(12 	, R.drawable.collage2_10			,2));
		listItem.add(new NE_Layout(15 	, R.drawable.collage2_11			,2));
		listItem.add(new NE_Layout(24 	, R.drawable.collage2_12			,2));
		listItem.add(new NE_Layout(25 	, R.drawable.collage2_13			,2));
		
		listItem.add(new NE_Layout(1001 	, R.drawable.collage2_14			,2));
		listItem.add(new NE_Layout(1002 	, R.drawable.collage2_15			,2));
		listItem.add(new NE_Layout(1003 	, R.drawable.collage2_16			,2));
		listItem.add(new NE_Layout(1004 	, R.drawable.collage2_17			,2));
		listItem.add(new NE_Layout(1005 	, R.drawable.collage2_18			,2));
		listItem.add(new NE_Layout(1006 	, R.drawable.collage2_19			,2));
		
		listItem.add(new NE_Layout(1007 	, R.drawable.collage2_20			,2));
		listItem.add(new NE_Layout(1008 	, R.drawable.collage2_21			,2));
		listItem.add(new NE_Layout(1010 	, R.drawable.collage2_22			,2));
		listItem.add(new NE_Layout(1009 	, R.drawable.collage2_23			,2));
		
		// The three-photo group starts here, at list position 52.
		listItem.add(new NE_Layout(72 	, R.drawable.collage3_1			,3));
		listItem.add(new NE_Layout(73 	, R.drawable.collage3_2			,3));
		listItem.add(new NE_Layout(74 	, R.drawable.collage3_3			,3));
		listItem.add(new NE_Layout(75 	, R.drawable.collage3_4			,3));
		listItem.add(new NE_Layout(76 	, R.drawable.collage3_5			,3));
		listItem.add(new NE_Layout(77 	, R.drawable.collage3_6			,3));
		listItem.add(new NE_Layout(2 	, R.drawable.collage3_7			,3));
		
		
		listItem.add(new NE_Layout(125 	, R.drawable.collage3_21		,3));
		listItem.add(new NE_Layout(126 	, R.drawable.collage3_22		,3));
		listItem.add(new NE_Layout(127 	, R.drawable.collage3_23		,3));
		
		listItem.add(new NE_Layout(4 	, R.drawable.collage3_8			,3));
		listItem.add(new NE_Layout(6 	, R.drawable.collage3_9			,3));
		
		listItem.add(new NE_Layout(129 	, R.drawable.collage3_28		,3));
		
		listItem.add(new NE_Layout(16 	, R.drawable.collage3_10		,3));
		
		
		listItem.add(new NE_Layout(122 	, R.drawable.collage3_24		,3));
		listItem.add(new NE_Layout(123 	, R.drawable.collage3_25		,3));
		listItem.add(new NE_Layout(124 	, R.drawable.collage3_26		,3));
		listItem.add(new NE_Layout(128 	, R.drawable.collage3_27		,3));
		
		listItem.add(new NE_Layout(18 	, R.drawable.collage3_11		,3));
		listItem.add(new NE_Layout(19 	, R.drawable.collage3_12		,3));
		listItem.add(new NE_Layout(34 	, R.drawable.collage3_13		,3));
		listItem.add(new NE_Layout(35 	, R.drawable.collage3_14		,3));
		listItem.add(new NE_Layout(36 	, R.drawable.collage3_15		,3));
		listItem.add(new NE_Layout(37 	, R.drawable.collage3_16		,3));
		listItem.add(new NE_Layout(38 	, R.drawable.collage3_17		,3));
		
		
		listItem.add(new NE_Layout(62 	, R.drawable.collage3_20		,3));
		listItem.add(new NE_Layout(130 	, R.drawable.collage3_29		,3));
		listItem.add(new NE_Layout(60 	, R.drawable.collage3_18		,3));
		listItem.add(new NE_Layout(61 	, R.drawable.collage3_19		,3));
		
		
		// The four-photo group starts here, at list position 81.
		listItem.add(new NE_Layout(5 	, R.drawable.collage4_2			,4));
		listItem.add(new NE_Layout(7 	, R.drawable.collage4_3			,4));
		listItem.add(new NE_Layout(8 	, R.drawable.collage4_4			,4));
		listItem.add(new NE_Layout(131 	, R.drawable.collage4_20		,4));
		listItem.add(new NE_Layout(20 	, R.drawable.collage4_6			,4));
		listItem.add(new NE_Layout(21 	, R.drawable.collage4_7			,4));
		
		listItem.add(new NE_Layout(3 	, R.drawable.collage4_1			,4));
		listItem.add(new NE_Layout(17 	, R.drawable.collage4_5			,4));
		
		listItem.add(new NE_Layout(39 	, R.drawable.collage4_8			,4));
		listItem.add(new NE_Layout(40 	, R.drawable.collage4_9			,4));
		listItem.add(new NE_Layout(42 	, R.drawable.collage4_10		,4));
		listItem.add(new NE_Layout(43 	, R.drawable.collage4_11		,4));
		listItem.add(new NE_Layout(48 	, R.drawable.collage4_12		,4));
		listItem.add(new NE_Layout(49 	, R.drawable.collage4_13		,4));
		listItem.add(new NE_Layout(50 	, R.drawable.collage4_14		,4));
		listItem.add(new NE_Layout(51 	, R.drawable.collage4_15		,4));
		listItem.add(new NE_Layout(56 	, R.drawable.collage4_16		,4));
		listItem.add(new NE_Layout(57 	, R.drawable.collage4_17		,4));
		listItem.add(new NE_Layout(58 	, R.drawable.collage4_18		,4));
		listItem.add(new NE_Layout(59 	, R.drawable.collage4_19		,4));
		
		
		
		// The five-photo group starts here, at list position 101.
		listItem.add(new NE_Layout(9 	, R.drawable.collage5_1			,5));
		listItem.add(new NE_Layout(133 	, R.drawable.collage5_14		,5));
		listItem.add(new NE_Layout(10 	, R.drawable.collage5_2			,5));
		listItem.add(new NE_Layout(132 	, R.drawable.collage5_15		,5));
		listItem.add(new NE_Layout(22 	, R.drawable.collage5_3			,5));
		listItem.add(new NE_Layout(23 	, R.drawable.collage5_4			,5));
		listItem.add(new NE_Layout(41 	, R.drawable.collage5_5			,5));
		listItem.add(new NE_Layout(44 	, R.drawable.collage5_6			,5));
		listItem.add(new NE_Layout(45 	, R.drawable.collage5_7			,5));
		listItem.add(new NE_Layout(46 	, R.drawable.collage5_8			,5));
		listItem.add(new NE_Layout(47 	, R.drawable.collage5_9			,5));
		listItem.add(new NE_Layout(116 	, R.drawable.collage5_10		,5));
		listItem.add(new NE_Layout(117 	, R.drawable.collage5_11		,5));
		listItem.add(new NE_Layout(118 	, R.drawable.collage5_12		,5));
		listItem.add(new NE_Layout(119 	, R.drawable.collage5_13		,5));
		
		// The six-photo group starts here, at list position 116.
		listItem.add(new NE_Layout(13 	, R.drawable.collage6_1		,6));
		listItem.add(new NE_Layout(14 	, R.drawable.collage6_2		,6));
		listItem.add(new NE_Layout(52 	, R.drawable.collage6_3		,6));
		listItem.add(new NE_Layout(53 	, R.drawable.collage6_4		,6));
		listItem.add(new NE_Layout(54 	, R.drawable.collage6_5		,6));
		listItem.add(new NE_Layout(55 	, R.drawable.collage6_6		,6));
		listItem.add(new NE_Layout(79 	, R.drawable.collage6_7		,6));
		listItem.add(new NE_Layout(80 	, R.drawable.collage6_8		,6));
		listItem.add(new NE_Layout(81 	, R.drawable.collage6_9		,6));
		listItem.add(new NE_Layout(82 	, R.drawable.collage6_10	,6));
		listItem.add(new NE_Layout(83 	, R.drawable.collage6_11	,6));
		listItem.add(new NE_Layout(84 	, R.drawable.collage6_12	,6));
		listItem.add(new NE_Layout(85 	, R.drawable.collage6_13	,6));
		listItem.add(new NE_Layout(86 	, R.drawable.collage6_14	,6));
		listItem.add(new NE_Layout(87 	, R.drawable.collage6_15	,6));
		listItem.add(new NE_Layout(88 	, R.drawable.collage6_16	,6));
		listItem.add(new NE_Layout(89 	, R.drawable.collage6_17	,6));
		
		// The seven-photo group starts here, at list position 133.
		listItem.add(new NE_Layout(90 	, R.drawable.collage7_1		,7));
		listItem.add(new NE_Layout(91 	, R.drawable.collage7_2		,7));
		listItem.add(new NE_Layout(92 	, R.drawable.collage7_3		,7));
		listItem.add(new NE_Layout(93 	, R.drawable.collage7_4		,7));
		listItem.add(new NE_Layout(94 	, R.drawable.collage7_5	,7));
		listItem.add(new NE_Layout(95 	, R.drawable.collage7_6	,7));
		listItem.add(new NE_Layout(96 	, R.drawable.collage7_7	,7));
		listItem.add(new NE_Layout(97 	, R.drawable.collage7_8	,7));
		listItem.add(new NE_Layout(98 	, R.drawable.collage7_9	,7));
		
		// The eight-photo group starts here, at list position 142.
		listItem.add(new NE_Layout(99 	, R.drawable.collage8_1	,8));
		listItem.add(new NE_Layout(100 	, R.drawable.collage8_2	,8));
		listItem.add(new NE_Layout(101 	, R.drawable.collage8_3	,8));
		listItem.add(new NE_Layout(102 	, R.drawable.collage8_4	,8));
		listItem.add(new NE_Layout(103 	, R.drawable.collage8_5	,8));
		listItem.add(new NE_Layout(104 	, R.drawable.collage8_6	,8));
		listItem.add(new NE_Layout(105 	, R.drawable.collage8_7	,8));
		listItem.add(new NE_Layout(106 	, R.drawable.collage8_8	,8));
		listItem.add(new NE_Layout(107 	, R.drawable.collage8_9	,8));
		listItem.add(new NE_Layout(115 	, R.drawable.collage8_10,8));
		
		// The nine-photo group starts here, at list position 152.
		listItem.add(new NE_Layout(108 	, R.drawable.collage9_1	,9));
		listItem.add(new NE_Layout(109 	, R.drawable.collage9_2	,9));
		listItem.add(new NE_Layout(110 	, R.drawable.collage9_3	,9));
		listItem.add(new NE_Layout(111 	, R.drawable.collage9_4	,9));
		listItem.add(new NE_Layout(112 	, R.drawable.collage9_5	,9));
		listItem.add(new NE_Layout(113 	, R.drawable.collage9_6	,9));
		listItem.add(new NE_Layout(114 	, R.drawable.collage9_7	,9));
		
		return listItem;
	}
	/**
	 * Inner adapter over the activity's listItem. Positions here are indexes into that list; the
	 * header rows are added by the wrapping SimpleSectionedGridAdapter.
	 */
	public class ImageAdapter extends BaseAdapter  {
		
		@Override
		public int getCount() {
			return listItem.size();
		}

		@Override
		public NE_Layout getItem(int position) {
			return listItem.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
	    public View getView(final int position, View convertView, ViewGroup parent) {
			
	        // Recycled rows keep their ViewHolder in the view tag, so findViewById runs only when
	        // a row is first inflated.
	        View view = convertView;
	        ViewHolder holder;
	        if (convertView == null) {
	        	
	            view = getLayoutInflater().inflate(R.layout.item_frames, parent, false);
	            holder = new ViewHolder();
	            assert view != null;
	            holder.imageView = (ImageView) view.findViewById(R.id.imageView1);
	            holder.tvw		 = (TextView) view.findViewById(R.id.textView1);
	            
	            view.setTag(holder);
	        } else {
	            holder = (ViewHolder) view.getTag();
	        }
	        
	        final NE_Layout item = listItem.get(position);
	        // Sets the layout's preview drawable. The click listener is replaced on every bind, so
	        // a recycled row always acts for the item at its current position.
	        holder.imageView.setImageResource(item.getLayout_display());
	        holder.imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Saved before either branch so that onActivityResult can still name the
					// tapped layout after the picker returns.
					thisNE_Layout = item;
					if(all_path==null){
						// No photos held yet: the picker is asked for the layout's slot count
						// under request code 200, and onActivityResult handles that result.
						Intent i = new Intent(NE_GridFrameActivity.this, MultiPickActivity.class);
						i.setAction("at.ACTION_MULTIPLE_PICK");
						i.putExtra("KEY_NUMBER_PHOTO", thisNE_Layout.getNumSlot());
						i.putExtra("KEY_FIXMAX"		, false);
						startActivityForResult(i, 200);
					} else {
						if(thisNE_Layout!=null){
				        	Intent myIntent = new Intent(NE_GridFrameActivity.this, 
				        			NE_GridActivity.class);
				        	myIntent.putExtra("IDFRAME", thisNE_Layout.getId());
				        	myIntent.putExtra("NUMBER_SLOTS", thisNE_Layout.getNumSlot());
				        	myIntent.putExtra("LISTPHOTO", all_path);
				        	startActivity(myIntent);
				        }
					}
				}
			});
	        return view;
	    }
		class ViewHolder {
	        ImageView imageView;
	        TextView tvw;
	    }
	}
	public void onMenuClick(View m) {
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==200&&resultCode==RESULT_OK){
			// Request 200 is the multi-pick result. The returned paths are forwarded together with
			// the saved layout's id and slot count.
			all_path = data.getStringArrayExtra("all_path");
			if(thisNE_Layout!=null){
	        	Intent myIntent = new Intent(NE_GridFrameActivity.this, 
	        			NE_GridActivity.class);
	        	myIntent.putExtra("IDFRAME", thisNE_Layout.getId());
	        	myIntent.putExtra("NUMBER_SLOTS", thisNE_Layout.getNumSlot());
	        	myIntent.putExtra("LISTPHOTO", all_path);
	        	// Cleared before the launch, so the next tap in this activity goes back through
	        	// the picker.
	        	all_path = null;
	        	startActivity(myIntent);
	        }
		}
		
		// Request 100 carries one path under single_path. It becomes a one-element list only when
		// all_path is null; otherwise the existing paths are forwarded and the single path is not
		// used.
		if(requestCode==100&&resultCode==RESULT_OK){
			String single_path = data.getStringExtra("single_path");
			if(all_path==null){
        		all_path = new String[]{single_path};
        	}
			if(thisNE_Layout!=null){
	        	Intent myIntent = new Intent(NE_GridFrameActivity.this, 
	        			NE_GridActivity.class);
	        	myIntent.putExtra("IDFRAME", thisNE_Layout.getId());
	        	myIntent.putExtra("NUMBER_SLOTS", thisNE_Layout.getNumSlot());
	        	myIntent.putExtra("LISTPHOTO", all_path);
	        	all_path = null;
	        	startActivity(myIntent);
	        }
		}
		
		// Request 305 sends one picture to an external editor through an action string, passing
		// the path as the extra named patch. An empty or missing single_path falls back to the
		// path resolved from the result's data Uri.
		if(requestCode==305&&resultCode==RESULT_OK&&data!=null){
	        String single_path = data.getStringExtra("single_path");
	        if(single_path==null||single_path.equals("")){
	        	try {
	                   Intent myIntent5 = new Intent("go.com.atsdev.hdphotoeditor");
	                   myIntent5.putExtra("patch", NE_Fun_File.getPathFromURI(this, data.getData()));
	                   startActivity(myIntent5);
	                } catch (ActivityNotFoundException e) {
	                 Toast.makeText(getBaseContext(), "ActivityNotFoundException", Toast.LENGTH_LONG).show();
	                }
	        } else {
	        	try {
	                Intent myIntent5 = new Intent("go.com.atsdev.hdphotoeditor");
	                myIntent5.putExtra("patch", single_path);
	                startActivity(myIntent5);
	             } catch (ActivityNotFoundException e) {
	             Toast.makeText(getBaseContext(), "ActivityNotFoundException", Toast.LENGTH_LONG).show();
	         }
	        }
        }
	}
	
}
