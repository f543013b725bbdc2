package com.next.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.mobeta.android.dslv.DragSortListView;
import com.next.ads.BannerNE;
import com.next.ads.MCNE;
import com.next.ads.PopupAdNE;
import com.next.bean.NE_HL;
import com.next.bean.NE_Layout;
import com.next.bean.NE_Photo;
import com.next.bean.NE_Slot;
import com.next.bean.NE_Sms;
import com.next.data.NE_Common;
import com.next.data.NE_Mana_Comic;
import com.next.data.NE_Mana_GridFrames;
import com.next.data.NE_Mana_Overlay;
import com.next.data.NE_Mana_Sms;
import com.next.data.NE_Mana_Sticker;
import com.next.dialog.Dialog_NE_Caption;
import com.next.dialog.Dialog_NE_Color;
import com.next.dialog.Dialog_NE_Confirm;
import com.next.dialog.Dialog_NE_Loading;
import com.next.dialog.Dialog_NE_Paint;
import com.next.dialog.Dialog_NE_PickImage;
import com.next.dialog.Dialog_NE_SMS;
import com.next.dialog.Dialog_NE_Setup_Rewand;
import com.next.dialog.Dialog_NE_SmsList;
import com.next.dialog.Dialog_NE_Sticker;
import com.next.dialog.Dialog_NE_StickerGrid;
import com.next.dialog.Dialog_NE_Tut;
import com.next.funstion.NE_Fun_Convester;
import com.next.funstion.NE_Fun_DialogManager;
import com.next.funstion.NE_Fun_File;
import com.next.funstion.NE_Fun_ItemActivity;
import com.next.funstion.NE_Fun_Pref;
import com.next.funstion.NE_Fun_ResuitActivity;
import com.next.funstion.NE_Fun_Setting;
import com.next.funstion.NE_Fun_VF;
import com.next.nextgridlib.R;
import com.next.quick.NE_ActionItem;
import com.next.quick.NE_QuickAction;
import com.next.store.NE_Store_Common;
import com.next.touch.NE_Gesture_Move;
import com.next.touch.NE_Gesture_Rotate;
import com.next.view.ScaleImageView;
import com.next.view.SuperPhoto;
import com.view.imagezoom.ImageZoom;
import uk.co.senab.photoview.PhotoViewAttacher;

import it.sephiroth.android.library.picasso.Callback;
import it.sephiroth.android.library.picasso.Picasso;
import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.FutureTask;

/**
 * The activity is the touch listener of whichever sticker is active, so every sticker gesture
 * arrives in onTouch; as click listener it only answers the save button wired in init.
 */
public class NE_GridActivity extends Activity implements OnTouchListener, OnClickListener {
    /**
     * Request code for a camera shot that replaces the photo of thisObj_slot; onActivityResult
     * hands it to getPhotoSlotCamera.
     */
    public static final int PICK_FROM_CAMERA =1;
    /**
     * Request code for a camera shot that becomes a new sticker; onActivityResult decodes it with
     * ImageFileAsync in mode 1.
     */
    public static final int PICK_FROM_CAMERA2 =11;
    /**
     * Created in initBottom on the bottom flipper; the Size menu moves it to child 1, and
     * onKeyDown checks for child 1 to step back to child 0 before leaving the screen.
     */
    private NE_Fun_VF vfeManager;
    /**
     * The sticker that the scale, rotate and move listeners and onTouch act on; set by every add
     * method and by layer selection, and null when a layer that is not a SuperPhoto is selected.
     */
    public SuperPhoto curentImg;
    /**
     * panel holds the sticker views in the same order as listItem, mainPanel is the view drawn
     * into the saved bitmap, and submainPanel is looked up in LoadingFramesAsync.onPostExecute and
     * in the color dialog before being tinted.
     */
    public FrameLayout panel,mainPanel,submainPanel;
    LinearLayout include;
    /**
     * Holds one of the four style constants below; every place that sizes include picks its height
     * from it.
     */
    private int GridStyle=0;
    /**
     * Square makes include screen_w tall, vertical screen_w plus typeSize2, horizontal
     * GridHoriSize, and max gives it height 0 with weight 1 so it fills the rest of its parent.
     */
    private final int GridStyleSquare=0,GridStyleVertical=1,GridStyleMax=2,GridStyleHorizontal=3;
    /**
     * Set in onCreate to three quarters of the screen width, for example 1080 gives 810, and used
     * as the include height in horizontal style.
     */
    private int GridHoriSize=0;
    private HListView hlFuntion;
    public Button btnSave;
    public RadioButton rdiFrame,rdiStickee;
    public TextView tvwIsSave,tvwCaption;
    ImageView overlay,frame;
    SeekBar sbAlpha;
    public DragSortListView lvLayers;
    public LayerAdapter adapterLayer;
    public ToggleButton tbHideLayer;
    public boolean isSave=true;
    public String fileName="";
    public NE_Fun_Pref pref=new NE_Fun_Pref(this);
    /**
     * Stickers in drawing order; index i is row i of lvLayers, and the drop listener rebuilds
     * panel so its children keep this same order.
     */
    public List<View> listItem = new ArrayList<View>();

    /**
     * MODE_PICK and MODE_EDIT are passed to showQaPickImage to choose between the labeled pick
     * menu and the edit menu with flip and rotate.
     */
    int countImg=2,imgSelected=-1,MODE_PICK=0,MODE_EDIT=1;
    /**
     * The slot that the next picked or captured photo goes into; each slot's click listeners
     * assign it just before opening the pick menu.
     */
    NE_Slot thisObj_slot;
    /**
     * The chosen layout; its getList() supplies the slots that most methods loop over, and getAll
     * replaces it when the user picks another layout.
     */
    NE_Layout thisObj_Layout;
    String captionHit="type a message";
    
    /**
     * One Uri per slot index, built in order from the LISTPHOTO extra; result handlers overwrite
     * the entry at thisObj_slot.getIndex(), and a drag-drop between slots swaps two entries before
     * reloading.
     */
    List<Uri> arrNE_Photo;
    
    // whether the photo of each slot is loaded
    public SparseBooleanArray arrNE_PhotoBitmp=new SparseBooleanArray();

    //frame
    int overlayThis=-1, frameThis=-1;
    
    /**
     * thisFrameId is the drawable put behind each slot as its border and is replaced by the Border
     * menu; idFrames is the layout id from the IDFRAME extra, where -1 asks getAll for a random
     * layout.
     */
    int thisFrameId=R.drawable.bborder11,idFrames=-1;
	/**
	 * Slot count from the NUMBER_SLOTS extra; -1 makes getAll use the number of photos instead.
	 */
	int numslot=-1;
    //marign
	int bordersize=0,bordersize2=0;
    /**
     * Placeholder values that onCreate overwrites with the display metrics before any sizing code
     * runs.
     */
    public int screen_w=500,screen_h=500;
    /**
     * Carries the chosen image between a picker or camera request and its result handler, so only
     * one pick can be in flight at a time.
     */
    public Uri mImageCaptureUri;
    /**
     * Scale type given to a slot image each time a new photo is placed in it.
     */
    ScaleType scale_type=ScaleType.FIT_CENTER;
    //resize zoom
    public ScaleGestureDetector mScaleDetector;
    public NE_Gesture_Rotate mRotateDetector;
    public NE_Gesture_Move mMoveDetector;
    //------------- AdNe--------------
    BannerNE banner;
    boolean isFristObj=true;
    public final int timeFrist=600;
    public Dialog_NE_Loading mProgressDialog;
    /**
     * List types carried by menu entries; onItemClickFreeList compares the type it receives with
     * these to choose between layout, border and grid style handling.
     */
    private final int TYPE_BORDER=100,TYPE_LAYOUT=102,TYPE_GRIDSTYLE=103;
    /**
     * Half the height that the editor panel has beyond a square of screen width, measured after
     * layout in onCreate; vertical style adds it to screen_w.
     */
    private int typeSize2=0;
    boolean  isFirstLoad=false;
    public boolean isFirst=false;
    /**
     * Target box edge for stickers loaded by Picasso; init replaces the default from the screen
     * size, and onItemClickPHO swaps it between a big and a default value per item.
     */
    int widthSticker=350;
    /**
     * Starts true each session; the first sticker added reads the saved preference once, and after
     * the tutorial has been shown it stays false until the activity is recreated.
     */
    boolean isFristSticker=true;
    /**
     * Index of a selected layer that is not a SuperPhoto, or -1; LayerAdapter uses it to draw that
     * row's handle as pressed.
     */
    int isFrameSelected=-1;
    /**
     * Records which sticker grid ordering is loaded (0, 1 or 2); starting at -1 makes the first of
     * the three change methods always fill the list.
     */
    int dindex=-1;
    
    /**
     * Menu entries in display order; initBottom resolves a tapped row by indexing this list with
     * the row position.
     */
    public List<NE_HL> listFuntions=new ArrayList<NE_HL>();
    Dialog_NE_SMS dialogMess;
    
    public Dialog_NE_Setup_Rewand dialog_Setup;
    
    
    Dialog_NE_StickerGrid  stickerGridDialog;
    public Dialog_NE_Sticker dialogSticker;
    
    /**
     * Background color applied to the collage; it is set on slot text views directly and on the
     * other backgrounds through a MULTIPLY color filter.
     */
    int bgcolor=Color.WHITE;
    String keyBG="BG";
    
    
    Dialog_NE_Paint dialogPainting;
    Dialog_NE_SmsList dialogSmsList;
    Dialog_NE_Caption dialogCaption;
    PopupAdNE adsPopup;
    /**
     * Builds the screen in a fixed order: read the intent, set up views and menus, create the
     * layer list and gesture detectors, then start loading the slot photos.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Ad setup runs before setContentView, so it cannot rely on any view of this screen.
        MCNE.init(this, false);
        NE_Fun_Setting.setFullScreenAllway(this);
        setContentView(R.layout.activity_gridcollage);
        // Creates the folders used by later temp and save paths before any file is written.
        NE_Fun_File.createDefaultFolder();
        //Get screen
        DisplayMetrics metrics = new DisplayMetrics();
        // Screen width and height feed nearly every size below, so they must be known before init
        // and the layout code run.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screen_w = metrics.widthPixels;
        screen_h = metrics.heightPixels;
        //get extra
        getExtra();
        // A layout with no slots leaves nothing to edit, so the activity finishes.
        if(thisObj_Layout.getList()==null||thisObj_Layout.getList().size()<=0) { 
            finish();
        }
        initOnCreate();
        //init view
        init();
        // The menu list must be filled before initBottom builds the adapter that shows it.
        getListFuntion();
        initBottom();
        // Creates adapterLayer, which every sticker add method notifies, so stickers can only be
        // added after this call.
        initLayoutView();
        // The three detectors receive every touch event in onTouch and report changes through the
        // listener classes at the end of this activity.
        mScaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleListener());
        mRotateDetector = new NE_Gesture_Rotate(getApplicationContext(), new RotateListener());
        mMoveDetector = new NE_Gesture_Move(getApplicationContext(), new MoveListener());
        //Ads
        initAds();
        //init object
        new LoadingFramesAsync().execute(0);
        
        // Example: a 1080 pixel wide screen gives 1080 * 3 / 4 = 810 pixels for horizontal style.
        GridHoriSize= screen_w * 3/4;
        final RelativeLayout editorPanel=(RelativeLayout) findViewById(R.id.editorPanel);
        // post runs after the first layout pass, so getHeight returns the measured editor height
        // rather than 0.
        editorPanel.post(new Runnable(){
            public void run() {
                // Example: an editor panel 1400 high on a 1080 wide screen gives (1400 - 1080) / 2
                // = 160.
                typeSize2=editorPanel.getHeight()-screen_w;
                typeSize2=typeSize2/2;
            }
        });
      
    }
    
    /**
     * Shows the banner ad in the view found by id, if that view exists in the layout.
     */
    private void initAds() { 
        banner= (BannerNE )findViewById(R.id.bannerView);
    
        // A layout without the banner view skips all ad work.
        if (banner != null) {
            if(NE_Store_Common.appCenter!=null){
                // When appCenter is set, draw 0 out of 12 possible values, about one time in
                // twelve, calls setBannerAT and returns without attaching the listener or calling
                // show.
                Random rand = new Random();  int n = rand.nextInt(12);
                switch (n) {
                case 0:
                    banner.setBannerAT();
                    return;
              
                default:
                    break;
                }
            }
            // The listener only acts on failure, where it falls back to setBannerAT if appCenter
            // is set.
            banner.setReadyListener( new BannerNE.ReadyListener() {
                
                @Override
                public void onShowComplete() { 
                }
                
                @Override 
                public void onNEComplete() {  
                }
                
                @Override
                public void onFail() { 
                    if(NE_Store_Common.appCenter!=null) banner.setBannerAT();
                }
            });
            // Starts the banner after its listener is attached, so a failure is always reported to
            // it.
            banner.show();
        } 
    }

    /**
     * Resumes Picasso requests tagged with this activity and prepares the popup ad that
     * SaveFileAsync may show after saving.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with pauseTag in onPause, so image loads tagged with this activity pause while it
        // is not visible.
        Picasso.with(this).resumeTag(this);
        // The popup ad object is made once and kept; only its loading is retried on each resume.
        if(adsPopup==null) adsPopup=new PopupAdNE(this);
        if(!adsPopup.isLoaded()) adsPopup.load();
    }
    
    @Override
    protected void onPause() { 
        // Pauses tagged loads before the base class pause runs.
        Picasso.with(this).pauseTag(this);
        super.onPause();
    }

    /**
     * Frees slot bitmaps and temp files, then drops the layout and flag references.
     */
    @Override
    protected void onDestroy() {
        // Each slot image's drawable is cast to BitmapDrawable and its bitmap recycled, then the
        // slot's image reference is cleared.
        for(NE_Slot s:thisObj_Layout.getList()){
            if(s.getImg()!=null){
                Drawable drawable = s.getImg().getDrawable();
                if(drawable!=null){
                    BitmapDrawable db = (BitmapDrawable) drawable;  
                    if(db.getBitmap()!=null) db.getBitmap().recycle();
                }
                s.setImg(null);
                
            }
        }
        // Deletes temp0.jpg to temp9.jpg from NE_Common.SDCARD_TEMP_FILE if present, covering file
        // names built from slot indexes 0 to 9.
        for(int i=0;i<10;i++){
            File f=new File(NE_Common.SDCARD_TEMP_FILE+"temp"+i+".jpg");
            if (f.exists()){
                f.delete();
            }
        }
        // The flags are cleared before the field is set to null, so any list still holding them no
        // longer sees stale entries.
        arrNE_PhotoBitmp.clear();
        thisObj_Layout=null;
        arrNE_PhotoBitmp=null;
        System.gc();
        super.onDestroy();
    }
    
    /**
     * Reads the launch extras and chooses the layout; with no extras nothing here is set and
     * thisObj_Layout keeps its previous value.
     */
    public void getExtra(){
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if(bundle!=null){
            // -1 when the extra is absent, which makes getAll fall back to the photo count.
            numslot=bundle.getInt("NUMBER_SLOTS", -1);
            // -1 when absent, which makes getAll choose a random layout.
            idFrames=bundle.getInt("IDFRAME", -1); 
            arrNE_Photo=new ArrayList<Uri>();
            // Each path becomes a file Uri in the same order, so arrNE_Photo index i is the photo
            // for slot i.
            String[] photoList =bundle.getStringArray("LISTPHOTO");
            for(String photoPath:photoList){
                Uri uri = Uri.fromFile(new File(photoPath));
                arrNE_Photo.add(uri);
            }
            // Needs arrNE_Photo to be filled first, because getAll may size its layout search by
            // the photo count.
            getAll(idFrames);
        }
    }
  
    /**
     * Sets a slot's width from its size type and, once, makes its image at least fill its view;
     * isparam says whether the width is also written into the layout params of the image and its
     * two parents.
     */
    private void fillImageSize(final NE_Slot Obj_slot,boolean isparam){
        // Type 3 gives half the screen width, type 2 two thirds, any other type the full width; on
        // a 1080 screen that is 540, 720 or 1080.
        int sw = screen_w;
        if(Obj_slot.getType_spamlesize()==3){
            sw=screen_w/2;
        }else if(Obj_slot.getType_spamlesize()==2){
            sw=screen_w*2/3;
        }
        // When true, the computed width is applied to the image, its direct parent and the
        // grandparent, each with match_parent height.
        if(isparam){
            LinearLayout.LayoutParams viewParams =null;
            viewParams = new LinearLayout.LayoutParams(sw, LinearLayout.LayoutParams.MATCH_PARENT );
            FrameLayout.LayoutParams viewParams2=null;
            viewParams2 = new FrameLayout.LayoutParams( sw,LinearLayout.LayoutParams.MATCH_PARENT );
            FrameLayout.LayoutParams viewParams3=null;
            viewParams3 = new FrameLayout.LayoutParams( sw,LinearLayout.LayoutParams.MATCH_PARENT );
    
            ((View) Obj_slot.getImg().getParent()).setLayoutParams(viewParams3);
            Obj_slot.getImg().setLayoutParams(viewParams);
            ((View) Obj_slot.getImg().getParent().getParent()).setLayoutParams(viewParams2);
        }
       
        // The listener fires on the next matrix change, after the image has its displayed
        // rectangle.
        Obj_slot.getImg().setOnMatrixChangeListener(new PhotoViewAttacher.OnMatrixChangedListener() {
            
            @Override
            public void onMatrixChanged(RectF rect) { 
                // If the shown image is narrower than the view, it is scaled up by the ratio;
                // example: view 540 wide, image rect 270 wide, scale 2.
                if(Obj_slot.getImg().getMeasuredWidth()>rect.right-rect.left){
                    float scale=  Obj_slot.getImg().getMeasuredWidth()/(rect.right-rect.left);
                    // The upscale is capped at 4 so a tiny image is not blown up without limit.
                    if(scale>4) scale=4;
                    Obj_slot.getImg().setScale(scale, rect.right/2, 0, true);
                    Obj_slot.setScale(scale);
                    
                }
                // Same check on height; when both apply, the height scale is set last and is the
                // one that stays.
                if(Obj_slot.getImg().getMeasuredHeight()>rect.bottom-rect.top){
                    float scale=  Obj_slot.getImg().getMeasuredHeight()/(rect.bottom-rect.top);
                    if(scale>4) scale=4;
                    Obj_slot.getImg().setScale(scale, rect.right/2, 0, true);
                    Obj_slot.setScale(scale);
                   
                }
                // Removes itself after the first call, so later zooming by the user is not forced
                // back.
                Obj_slot.getImg().setOnMatrixChangeListener(null);
            }
        });
    }
    
    /**
     * Clears any current layout, then picks a layout from the list for the current slot or photo
     * count, either the one with the given id or a random one, and puts its container into
     * include.
     */
    private void getAll(final int id){
        include =(LinearLayout) findViewById(R.id.include);
        //clear
        if(thisObj_Layout!=null){ 
            // Views of the old layout are removed and each slot drops its image reference before
            // the new layout is chosen.
            include.removeAllViews();
            for(NE_Slot s:thisObj_Layout.getList()){
                if(s.getImg()!=null){
                    s.setImg(null);
                }
            }
            thisObj_Layout=null;
        }
        //---- get list
        List<NE_Layout> listFLayout=null;
        // The layout list depends on numslot when given, otherwise on how many photos arrived.
        if(numslot!=-1){
            listFLayout = NE_Layout_Manager.getListCollage(this,numslot);
        }else { 
            listFLayout = NE_Layout_Manager.getListCollage(this,arrNE_Photo.size());
        }
        // A known id selects the layout with that id from the list.
        if(id!=-1){
            Log.e("","222222222222222222222222222222222222222222");
            for(NE_Layout f:listFLayout){
                if(f.getId()==id){ 
                    thisObj_Layout=f;
                    break;
                }
            }
           
        }else{
            Log.e("","1111111111111111111111111111111111111111");
            // Random choice: with exactly two photos and more than 10 layouts, the last 10 are
            // left out; example, 14 layouts gives a random index from 0 to 3.
            int n=listFLayout.size();
            if(arrNE_Photo.size()==2){
                if(n>10)   n=n-10;
            }
            // Keeps the bound at least 1, since Random.nextInt needs a positive bound.
            if(n<=0) n=1;
            thisObj_Layout=listFLayout.get(new Random().nextInt(n));
        }
        // Only one layout container is ever inside include.
        include.removeAllViews();
        include.addView(thisObj_Layout.getContener());
    }
    
    
    public void initOnCreate(){

    }
    /**
     * Checks the given radio button with a press animation and shows or hides every slot's menu to
     * match the mode.
     */
    public void animRdiSwith(RadioButton rdi){
        try {
            Animation anim1 = AnimationUtils.loadAnimation( 
                    getBaseContext(), R.anim.scale_press);
            rdi.setChecked(true);
            rdi.startAnimation(anim1); 
            // Sticker mode hides each slot's menu so touches reach the stickers; frame mode shows
            // them again.
            if(rdi.equals(rdiStickee)){
                if(thisObj_Layout!=null){
                    for(NE_Slot i:thisObj_Layout.getList()){
                        NE_Fun_ItemActivity.setVisiableView(i.getMenu(), View.GONE);
                    }
                }
            }else{
                if(thisObj_Layout!=null){
                    for(NE_Slot i:thisObj_Layout.getList()){
                        NE_Fun_ItemActivity.setVisiableView(i.getMenu(), View.VISIBLE); 
                    }
                }
            }
        } catch (NullPointerException e) {
        }
    }
 
    /**
     * Sizes stickers for the screen, loads saved border sizes, finds the toolbar views and wires
     * the layer toggle, caption and mode radio buttons.
     */
    public void init(){
        
        try {
            Configuration config = getResources().getConfiguration();
            // Masking screenLayout with SCREENLAYOUT_SIZE_MASK leaves only the size class.
            int screenSize = config.screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK;
            if (screenSize==Configuration.SCREENLAYOUT_SIZE_LARGE){
                widthSticker=screen_w *2/5 ;
            }else if(screenSize==Configuration.SCREENLAYOUT_SIZE_XLARGE){
                widthSticker=screen_w / 3;
            }else{
                widthSticker=screen_w *2/5 ;
            }
        } catch (Exception e) {
    
        }
        
        // Inner slot margin and outer grid margin, both saved by the Size menu's seek bars.
        bordersize=pref.getInt("KEY_BORDER_SIZE", 0);
        bordersize2=pref.getInt("KEY_BORDER2_SIZE", 0);
        //findView
        btnSave=(Button) findViewById(R.id.btnSave);
        tvwIsSave=(TextView) findViewById(R.id.tvwIsSave);
        tvwCaption=(TextView) findViewById(R.id.tvwCaption);
        mainPanel =(FrameLayout) findViewById(R.id.mainpanel);
        panel=(FrameLayout) findViewById(R.id.panel);
        overlay=(ImageView) findViewById(R.id.overlay);
        
        frame=(ImageView) findViewById(R.id.frame);
       
        btnSave.setOnClickListener(this);
        fileName=NE_Fun_ItemActivity.getfileName();
        
        tbHideLayer=(ToggleButton) findViewById(R.id.btnhidelayer);
        // The layer toggle is shown only when at least one sticker exists.
        setTbHideVisiable();
        // Checked hides the layer list and sticker panel and switches to frame mode; unchecked
        // shows them and switches to sticker mode.
        tbHideLayer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // animRdiSwith checks a radio button, which also fires the group listener below;
                // that listener sets the toggle to the same state, so the pair does not loop.
                if(isChecked){
                    NE_Fun_ItemActivity.setVisiableView(lvLayers, View.GONE);
                    NE_Fun_ItemActivity.setVisiableView(panel, View.GONE);
                    animRdiSwith(rdiFrame);
                }else {
                    NE_Fun_ItemActivity.setVisiableView(lvLayers, View.VISIBLE);
                    NE_Fun_ItemActivity.setVisiableView(panel, View.VISIBLE);
                    animRdiSwith(rdiStickee);
                }
            }
        });
        //----caption
        String font9 = "fonts/brushsbi.ttf";
        // The caption starts in this asset font; a caption dialog result replaces it with the
        // dialog's typeface.
        Typeface typeface = Typeface.createFromAsset(getAssets(), font9);
        tvwCaption.setBackgroundColor(Color.TRANSPARENT);
        tvwCaption.setTypeface(typeface);
        tvwCaption.setText(captionHit);
        // Caption text size comes from the saved preference, 20 by default.
        tvwCaption.setTextSize(pref.getInt("KEY_CAPTION_SIZE", 20));
        tvwCaption.setOnClickListener(new OnClickListener() {
          
            @Override
            public void onClick(View v) {
                openDialogCaption();
               
            }
        });
        rdiFrame=(RadioButton) findViewById(R.id.rdiFrame);
        rdiStickee=(RadioButton) findViewById(R.id.rdiStickee);
        RadioGroup Group=(RadioGroup) findViewById(R.id.radioGroup1);
        // The group listener keeps the layer toggle, layer list and sticker panel in step with the
        // chosen mode.
        Group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                
                // Frame mode checks the toggle and hides the layer list and panel so the slots
                // below can be touched.
                if(checkedId==R.id.rdiFrame){ 
                    tbHideLayer.setChecked(true);
                    NE_Fun_ItemActivity.setVisiableView(lvLayers, View.GONE);
                    NE_Fun_ItemActivity.setVisiableView(panel, View.GONE);
                  
                }else if(checkedId==R.id.rdiStickee){
                    // With no stickers, sticker mode warns and switches back to frame mode after 2
                    // seconds; the lines after still run and show the empty list until then.
                    if(listItem.size()==0){
                        Toast.makeText(getBaseContext(), "no have sticker", Toast.LENGTH_LONG).show();
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                animRdiSwith(rdiFrame);
                            }
                        },2000); 
                        
                    }  
                    tbHideLayer.setChecked(false);
                    NE_Fun_ItemActivity.setVisiableView(lvLayers, View.VISIBLE);
                    NE_Fun_ItemActivity.setVisiableView(panel, View.VISIBLE);

                }
            }
           
        });
    }
    
    /**
     * Shows the caption dialog, created once and reused; its listener applies the new caption and
     * resizes include so the caption line fits.
     */
    private void openDialogCaption(){
        // The listener is attached only at creation, so the same handler serves every later
        // opening.
        if(dialogCaption==null){
            dialogCaption=new Dialog_NE_Caption(this, 1, new com.next.dialog.Dialog_NE_Caption.ReadyListener() {
                
                @Override
                public void onOk(EditText edt,boolean isShadow,int layout_gravity) {
                    // trim means text made only of spaces counts as empty and hides the caption.
                    String text=edt.getText().toString().trim(); 
                    // Empty caption: the caption view is hidden and the grid resized with a full
                    // margin on all four sides.
                    if(text==null||text.equals("")){
                        NE_Fun_ItemActivity.setVisiableView(tvwCaption, View.GONE);
                        setIsSave(false);
                        FrameLayout.LayoutParams viewParams=null;
                        // Overlay and frame are reset to fill their parent so they keep covering
                        // the resized grid.
                        viewParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT ,LinearLayout.LayoutParams.MATCH_PARENT);
                        overlay.setLayoutParams(viewParams);
                        frame.setLayoutParams(viewParams);
                        
                        LinearLayout.LayoutParams viewParams2=null;
                        // Height by style: square screen_w, vertical screen_w plus typeSize2,
                        // horizontal GridHoriSize, max 0 with weight 1.
                        if(GridStyle==GridStyleSquare){ 
                            viewParams2 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,screen_w,0);
                        }else if(GridStyle==GridStyleVertical){
                            viewParams2 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,screen_w+typeSize2,0);
                        }else if(GridStyle==GridStyleHorizontal){
                            viewParams2 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,GridHoriSize,0);
                        } else{
                            // Height 0 with weight 1 lets include take all space left in its
                            // LinearLayout parent.
                            viewParams2 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,0,1);
                        }
                        // With the caption shown, the bottom margin is 0 so the caption sits right
                        // under the grid.
                        if(tvwCaption.getVisibility()==View.VISIBLE){
                            viewParams2.setMargins(bordersize2, bordersize2, bordersize2,0);
                        }else{
                            viewParams2.setMargins(bordersize2, bordersize2, bordersize2,bordersize2);
                        }
                        include.setLayoutParams(viewParams2);
                        
                        // The new include size changes each slot's view size, so each slot is
                        // given a fresh one-time refit.
                        for(NE_Slot i:thisObj_Layout.getList()){
                            fillImageSize(i,false);
                        }
                        return;
                    }
                    // Non-empty caption: text, typeface, gravity and colors come from the dialog's
                    // edit field, the size from the saved preference.
                    NE_Fun_ItemActivity.setVisiableView(tvwCaption, View.VISIBLE);
                    tvwCaption.setText(text);
                    setIsSave(false);
                    tvwCaption.setTypeface(edt.getTypeface());
                    tvwCaption.setGravity(edt.getGravity());
                    
                    tvwCaption.setTextSize(pref.getInt("KEY_CAPTION_SIZE", 20));
                    tvwCaption.setTextColor(edt.getTextColors());
                    FrameLayout.LayoutParams viewParams=null;
                    viewParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT ,LinearLayout.LayoutParams.MATCH_PARENT);
                    overlay.setLayoutParams(viewParams);
                    frame.setLayoutParams(viewParams);
                    // Shadow on draws a 2 pixel radius, 1 pixel offset dark gray shadow; off sets
                    // radius 0, which removes it.
                    if(isShadow){
                        tvwCaption.setShadowLayer(2, 1, 1, Color.DKGRAY);
                    }else{
                        tvwCaption.setShadowLayer(0, 0, 0, Color.DKGRAY);
                    }
                    // -1 means the dialog did not pick a layout gravity; the gravity is only
                    // written when the caption's parent is a LinearLayout, whose params it casts
                    // to.
                    if(layout_gravity!=-1){
                        if(tvwCaption.getParent() instanceof LinearLayout){
                            LinearLayout.LayoutParams viewParams3=(LinearLayout.LayoutParams)tvwCaption.getLayoutParams();
                            viewParams3.gravity=layout_gravity;
                            tvwCaption.setLayoutParams(viewParams3);
                        }
                    }
                    
                    LinearLayout.LayoutParams viewParams2=null;
                    if(GridStyle==GridStyleSquare){ 
                        viewParams2 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,screen_w,0);
                    }else if(GridStyle==GridStyleVertical){
                        viewParams2 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,screen_w+typeSize2,0);
                    }else if(GridStyle==GridStyleHorizontal){
                        viewParams2 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,GridHoriSize,0);
                    } else{
                        viewParams2 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,0,1);
                    }
                    if(tvwCaption.getVisibility()==View.VISIBLE){
                        viewParams2.setMargins(bordersize2, bordersize2, bordersize2,0);
                    }else{
                        viewParams2.setMargins(bordersize2, bordersize2, bordersize2,bordersize2);
                    }   
                    include.setLayoutParams(viewParams2);
                    for(NE_Slot i:thisObj_Layout.getList()){
                        fillImageSize(i,false);
                    }
                }
            });
    
        }
        // The dialog is shown before setCaption passes it the current caption view and background
        // color.
        dialogCaption.show();
        dialogCaption.setCaption(tvwCaption, bgcolor);

    }
    
    
    /**
     * Hides the layer toggle when there are no stickers and shows it otherwise; does nothing until
     * both listItem and the toggle exist.
     */
    public void setTbHideVisiable(){
        if(listItem!=null&&tbHideLayer!=null){
            if(listItem.size()==0){
                NE_Fun_ItemActivity.setVisiableView(tbHideLayer, View.GONE);
            }else{  
                NE_Fun_ItemActivity.setVisiableView(tbHideLayer, View.VISIBLE);
            }
        }
    }
    
    /**
     * isSave false shows the unsaved label; onBackClick asks for confirmation only while it is
     * false.
     */
    public void setIsSave(boolean is){
        isSave=is;
        if(isSave==false){ 
            NE_Fun_ItemActivity.setVisiableView(tvwIsSave, View.VISIBLE);
        }else{ 
            NE_Fun_ItemActivity.setVisiableView(tvwIsSave, View.GONE);
        }
    }
    /**
     * Adds a decoded bitmap as a new sticker, makes it the active one and switches to sticker
     * mode; a null bitmap only shows a toast.
     */
    public void addImageBitmap(Bitmap bitmap){
        if(bitmap==null){
            Toast.makeText(getBaseContext(), "Cannot use this image, Please try agian.", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            // Only the newest sticker keeps a touch listener, so gestures never move two stickers
            // at once.
            for (View i : listItem) {
                if(i instanceof SuperPhoto){
                    i.setOnTouchListener(null);
                }   
            }
            
            // The new sticker draws with a matrix made from its own starting scale factor and
            // focus point.
            SuperPhoto img = new SuperPhoto(getBaseContext());
            img.setImageBitmap(bitmap);
            img.setScaleType(ScaleType.MATRIX);
            img.setOnTouchListener(this);
            // The matrix is scaled first, then moved to the focus point, the same order onTouch
            // rebuilds it in.
            img.getmMatrix().postScale(img.getmScaleFactor(), img.getmScaleFactor());
            img.getmMatrix().postTranslate(img.getmFocusX(), img.getmFocusY());
            img.setImageMatrix(img.getmMatrix());
            curentImg=img;
            // The adapter reads listItem only when the list lays out again, so notifying just
            // before the add still shows the new row.
            adapterLayer.notifyDataSetChanged();
            listItem.add(img);
            panel.addView(img);
            if(!rdiStickee.isChecked()){
                animRdiSwith(rdiStickee); 
            }
            tbHideLayer.setChecked(false);
            NE_Fun_ItemActivity.setVisiableView(lvLayers, View.VISIBLE);
            NE_Fun_ItemActivity.setVisiableView(panel, View.VISIBLE);
            setIsSave(false);
            setTbHideVisiable();
            // The saved flag is read only while the session flag is still true, so it is read at
            // most once after a tutorial.
            if(isFristSticker){
                isFristSticker=pref.getBoolean(NE_Common.KEY_FRISTTUTGRID1, true);
            }
            // Shows the sticker tutorial at most once per session; onNo saves false so later
            // sessions skip it too.
            if(isFristSticker){
                isFristSticker=false;
                new Dialog_NE_Tut(NE_GridActivity.this, new com.next.dialog.Dialog_NE_Tut.ReadyListener() { 
                    @Override
                    public void onNo() {
                        pref.set(NE_Common.KEY_FRISTTUTGRID1, false);
                    }
                    @Override
                    public void onClose() {
                        
                    }
                }).show();
            }
        } catch (NullPointerException e) {
            // NullPointerException and OutOfMemoryError each get their own toast; any other
            // exception is dropped.
            Toast.makeText(getBaseContext(), "NullPointerException", Toast.LENGTH_LONG).show();
        }  catch (OutOfMemoryError e) {
            Toast.makeText(getBaseContext(), "Sorry! Out Of Memory Error.", Toast.LENGTH_LONG).show();
        }   catch (Exception e) {
        }
         
    }
    
    /**
     * Adds a painting as a new sticker covering the frame area, without switching mode or
     * disabling the other stickers' touch.
     */
    public void addImageBitmapPaint(Bitmap bitmap){
        if(bitmap==null){
            Toast.makeText(getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG).show();
            return;
        }
        try {
            SuperPhoto img = new SuperPhoto(getBaseContext());
            // Focus 0,0 puts the painting at the top-left corner, so its matrix translation is
            // zero.
            img.setmFocusX(0);
            img.setmFocusY(0);
            img.setImageBitmap(bitmap);
            img.setScaleType(ScaleType.MATRIX);
            img.setOnTouchListener(this);
            img.getmMatrix().postScale(img.getmScaleFactor(), img.getmScaleFactor());
            img.getmMatrix().postTranslate(img.getmFocusX(), img.getmFocusY());
            img.setImageMatrix(img.getmMatrix());
            // Sized to the frame view's current width and height so the painting lines up with the
            // drawing area; without a frame it fills the panel.
            if(frame!=null){
                FrameLayout.LayoutParams viewParams=new FrameLayout.LayoutParams(frame.getWidth(), frame.getHeight());
                img.setLayoutParams(viewParams);
            }else{
                // This branch only runs when the frame field is null.
                FrameLayout.LayoutParams viewParams=new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                img.setLayoutParams(viewParams);
            }
            curentImg=img;
            adapterLayer.notifyDataSetChanged();
            listItem.add(img);
            panel.addView(img);
            setIsSave(false);
        } catch (NullPointerException e) {
            Toast.makeText(getBaseContext(), "NullPointerException", Toast.LENGTH_LONG).show();
        }  catch (OutOfMemoryError e) {
            Toast.makeText(getBaseContext(), R.string.OutOfMemoryError, Toast.LENGTH_LONG).show();
        }   catch (Exception e) {
        }
    }
    
    /**
     * Gives a new bitmap to a sticker that already exists; the view is not added to listItem or
     * panel here, so it must already be there.
     */
    public void addImageBitmap(Bitmap bitmap,SuperPhoto img){
        if(bitmap==null){
            Toast.makeText(getBaseContext(), "Cannot use this image, Please try agian.", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            // As with new stickers, every other SuperPhoto loses its touch listener first.
            for (View i : listItem) {
                if(i instanceof SuperPhoto){
                    i.setOnTouchListener(null);
                }   
            }
            img.setImageBitmap(bitmap);
            img.setScaleType(ScaleType.MATRIX);
            img.setOnTouchListener(this);
            // postScale multiplies the matrix the sticker already has, with no reset and no
            // translate, so its position is kept.
            img.getmMatrix().postScale(img.getmScaleFactor(), img.getmScaleFactor());
            img.setImageMatrix(img.getmMatrix()); 
            curentImg=img;
            adapterLayer.notifyDataSetChanged();
            setIsSave(false);
            setTbHideVisiable();
            // Switches to sticker mode only if it is not already on.
            if(!rdiStickee.isChecked()) animRdiSwith(rdiStickee);
        } catch (NullPointerException e) {
            Toast.makeText(getBaseContext(), "NullPointerException", Toast.LENGTH_LONG).show();
        }catch (OutOfMemoryError e) {
            Toast.makeText(getBaseContext(), "Sorry! Out Of Memory Error.", Toast.LENGTH_LONG).show();
        }   catch (Exception e) {
        }
    }

    //----------------Fun action -----------
    public void addImageRes(int res){
        // Adds a drawable resource as a new sticker, makes it active and switches to sticker mode;
        // unlike the bitmap versions, other stickers keep their touch listeners.
        SuperPhoto img= new SuperPhoto(getBaseContext());
        img.setImageResource(res);
        img.setScaleType(ScaleType.MATRIX);
        img.setOnTouchListener(this);
        img.getmMatrix().postScale(img.getmScaleFactor(), img.getmScaleFactor());
        img.getmMatrix().postTranslate(img.getmFocusX(), img.getmFocusY());
        img.setImageMatrix(img.getmMatrix());
        listItem.add(img);   
        panel.addView(img);
        curentImg=img;
        adapterLayer.notifyDataSetChanged();
        if(!rdiStickee.isChecked()){
            animRdiSwith(rdiStickee); 
        }
        tbHideLayer.setChecked(false);
        NE_Fun_ItemActivity.setVisiableView(lvLayers, View.VISIBLE);
        NE_Fun_ItemActivity.setVisiableView(panel, View.VISIBLE);
        setIsSave(false);
        setTbHideVisiable();
    }
    /**
     * Adds a sticker from an NE_Photo URL; the view is added at once with a placeholder and
     * becomes the active sticker when Picasso finishes.
     */
    public void addImageURLPHOTO(final NE_Photo photo){
        
        final SuperPhoto img= new SuperPhoto(getBaseContext());
        try {
            img.setScaleType(ScaleType.MATRIX);
            img.setOnTouchListener(this);
            img.getmMatrix().postScale(img.getmScaleFactor(), img.getmScaleFactor());
            img.getmMatrix().postTranslate(img.getmFocusX(), img.getmFocusY());
            img.setImageMatrix(img.getmMatrix());
 
            // Asset URLs are used as they are; other URLs use getUrlFullAT when
            // NE_Common.SeverLoader is above 1, otherwise getUrlFull.
            String url= photo.getUrlFull();
            if(!url.contains("android_asset")){
                if(NE_Common.SeverLoader>1){
                    url= photo.getUrlFullAT();
                }else{
                    url= photo.getUrlFull();
                }
            }
            // The image is scaled to fit inside a widthSticker square; with widthSticker 432, a
            // 1000 by 500 image loads at about 432 by 216.
            Picasso.with(getBaseContext()).load(url).placeholder(R.drawable.progress_animation2)
             .resize(widthSticker, widthSticker).centerInside().into(img,new  Callback() {
                 
                 @Override
                 public void onSuccess() {
                     try {
                         // The view was already added below before loading finished, so contains
                         // keeps it from being listed twice.
                         if(!listItem.contains(img)){
                             listItem.add(img);
                         }
                         curentImg=img;
                         if(adapterLayer!=null)  adapterLayer.notifyDataSetChanged();
                         img.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_in2)); 
                         if(!rdiStickee.isChecked()) animRdiSwith(rdiStickee); 
                         // Same once-per-session tutorial rule as in addImageBitmap.
                         if(isFristSticker){
                             isFristSticker=pref.getBoolean(NE_Common.KEY_FRISTTUTGRID1, true);
                         }
                         if(isFristSticker){
                             isFristSticker=false;
                             new Dialog_NE_Tut(NE_GridActivity.this, new com.next.dialog.Dialog_NE_Tut.ReadyListener() { 
                                 @Override
                                 public void onNo() {
                                     pref.set(NE_Common.KEY_FRISTTUTGRID1, false);
                                 }
                                 @Override
                                 public void onClose() {
                                     
                                 }
                             }).show();
                         }
                         setTbHideVisiable();
                     } catch (Exception e) {
                     }
                 }
                 @Override
                 public void onError() { 
                     // On error, one retry uses getUrlFullAT; if that also fails the placeholder
                     // stays.
                     Picasso.with(getBaseContext()).load(photo.getUrlFullAT()).placeholder(R.drawable.progress_animation2)
                     .resize(widthSticker, widthSticker).centerInside().into(img,new  Callback() {
                         
                         @Override
                         public void onSuccess() {
                             try {
                                 curentImg=img;
                                 if(adapterLayer!=null)  adapterLayer.notifyDataSetChanged();
                                 img.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_in2));  
                             } catch (Exception e) {
                             }
                         }
                         @Override
                         public void onError() {
                         }
                     });
                 }
            });
           
            
            // The sticker view is sized to the frame's current size before it is added.
            if(frame!=null){
                FrameLayout.LayoutParams viewParams=new FrameLayout.LayoutParams(frame.getWidth(), frame.getHeight());
                img.setLayoutParams(viewParams);
            }else{
                FrameLayout.LayoutParams viewParams=new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                img.setLayoutParams(viewParams);
            }
            setIsSave(false);
           
            // The synchronous path adds the view to listItem and panel right away, before any
            // callback runs.
            if(!listItem.contains(img)){
                listItem.add(img);
            }  
            panel.addView(img);
            
        }catch (OutOfMemoryError e) {
            // On failure the half-built sticker is taken out of both listItem and panel so they
            // stay in step.
            Toast.makeText(getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG).show();
            if(img!=null){
                if(listItem.contains(img)) listItem.remove(img); 
                panel.removeView(img);
            }
        }catch (Exception e) {
            Toast.makeText(getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG).show();
            if(img!=null){
                if(listItem.contains(img)) listItem.remove(img); 
                panel.removeView(img);
            }
        }
    }
    
    /**
     * Adds a sticker from a plain URL string; it is listed and made active at once, and the load
     * callback only refreshes the list and animates.
     */
    public void addImageURL(final String url){
        final SuperPhoto img= new SuperPhoto(getBaseContext());
        try {
            img.setScaleType(ScaleType.MATRIX);
            img.setOnTouchListener(this);
            img.getmMatrix().postScale(img.getmScaleFactor(), img.getmScaleFactor());
            img.getmMatrix().postTranslate(img.getmFocusX(), img.getmFocusY());
            img.setImageMatrix(img.getmMatrix());
        
            // noFade skips Picasso's fade-in, since onSuccess runs its own scale-in animation.
            Picasso.with(getBaseContext()).load(url).placeholder(R.drawable.progress_animation2).noFade()
            .resize(widthSticker, widthSticker).centerInside().into(img,new  Callback() {
                 
                @Override
                public void onSuccess() {
                    try {
                        if(adapterLayer!=null)  adapterLayer.notifyDataSetChanged();
                        img.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_in2));
                        if(!rdiStickee.isChecked()) animRdiSwith(rdiStickee); 
                    } catch (Exception e) {
                    }
                   
                }
                @Override
                public void onError() { 
                    
                }
            });
              
            // The sticker is active and listed before the image arrives, so gestures and the layer
            // row work on the placeholder too.
            curentImg=img;
            setIsSave(false);
            listItem.add(img);
            panel.addView(img);
      
            tbHideLayer.setChecked(false);
            NE_Fun_ItemActivity.setVisiableView(lvLayers, View.VISIBLE);
            NE_Fun_ItemActivity.setVisiableView(panel, View.VISIBLE);
            adapterLayer.notifyDataSetChanged();
            setTbHideVisiable();
        }catch (OutOfMemoryError e) {
            // On failure the view is removed from listItem and panel together.
            Toast.makeText(getBaseContext(), "Load photo fail", Toast.LENGTH_LONG).show();
            if(img!=null){
                listItem.remove(img); 
                panel.removeView(img);
            }
        }catch (Exception e) {
            Toast.makeText(getBaseContext(), "Load photo fail", Toast.LENGTH_LONG).show();
            if(img!=null){
                listItem.remove(img); 
                panel.removeView(img);
            }
        }
    }
 
    /**
     * Shows the slot action menu: in pick mode camera and file with labels; in edit mode the same
     * two without labels, plus flips and, on Honeycomb and later, rotate.
     */
    @SuppressLint("NewApi")
    public void showQaPickImage(View view,int mode){ 
        //Create the quick action
        NE_QuickAction qaRetake = new NE_QuickAction(this,LinearLayout.VERTICAL);
        // Action ids used below: 3 flip horizontal, 4 flip vertical, 5 rotate, 6 camera, 7 file.
        NE_ActionItem itemCamera = new NE_ActionItem(6, -2, R.drawable.ico_camera);
        NE_ActionItem itemSelect = new NE_ActionItem(7, -2, R.drawable.ico_file);
        
        
        NE_ActionItem itemFlipV = new NE_ActionItem(4, -2, R.drawable.ico_flip_vertical);
        NE_ActionItem itemFlipH = new NE_ActionItem(3, -2, R.drawable.ico_flip_horizontal);
        NE_ActionItem itemRotate = new NE_ActionItem(5, -2, R.drawable.ico_rotate);
       
        // Edit mode keeps the unlabeled items; pick mode replaces camera and file with labeled
        // ones.
        if(mode==MODE_EDIT){
            qaRetake.setMessage(R.string.Edit);
        }else{
            qaRetake.setMessage(R.string.SelectyourPhoto);
            itemCamera = new NE_ActionItem(6, R.string.PickFromCamera, R.drawable.ico_camera);
            itemSelect = new NE_ActionItem(7, R.string.PickFromFile, R.drawable.ico_file);
        }
        
        qaRetake.addActionItem(itemCamera);
        qaRetake.addActionItem(itemSelect);
        if(mode==MODE_EDIT){
            // View rotation needs API 11, so the rotate item is only offered there.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
                qaRetake.addActionItem(itemRotate);
                itemRotate.setSticky(true);
            }
            qaRetake.addActionItem(itemFlipV);
            qaRetake.addActionItem(itemFlipH);
        }
        //use setSticky to toggle quickaction
        itemFlipV.setSticky(true);
        // Sticky items leave the menu open after a tap, so a flip can be repeated without
        // reopening.
        itemFlipH.setSticky(true);
       
        
      
        //Set listener for action item clicked
        qaRetake.setOnActionItemClickListener(new NE_QuickAction.OnActionItemClickListener() {
            @Override
            public void onItemClick(NE_QuickAction source, int pos, int actionId) {
                // Id 4 maps to flip type 1 and id 3 to flip type 2 for NE_Fun_ItemActivity.flip.
                if(actionId==3||actionId==4){
                    int type=2;
                    if(actionId==4){
                        type=1;
                    }
                    try {
                        // Assumes the slot image holds a BitmapDrawable; any exception leaves the
                        // image as it was.
                        Bitmap b= ((BitmapDrawable)thisObj_slot.getImg().getDrawable()).getBitmap();
                        Bitmap newBitmap=NE_Fun_ItemActivity.flip(b,type);
                        if(b!=null){
                            thisObj_slot.getImg().setImageBitmap(newBitmap);
                        }  
                    } catch (Exception e) {
                    }
                    setIsSave(false);
                }else if(actionId==5){
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
                        ImageZoom img=thisObj_slot.getImg();
                        float r=img.getRotation()+45;
                        img.setRotation(r);
                        thisObj_slot.getImg().setRotationTo(r);
                    }
                }else if(actionId==6){
                    // The camera goes through a permission check; the capture result fills
                    // thisObj_slot.
                    onCheckPermission_Camera();
                } else if(actionId==7){
                    // false means the picked file fills the slot rather than becoming a sticker.
                    pickFromFile(false); 
                }
            }
        });
        
        //Set listener for on dismiss event
        qaRetake.setOnDismissListener(new NE_QuickAction.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        qaRetake.show(view);
    }
    
    /**
     * Routes a finished pick or capture; cancelled or failed results return at once. Codes ending
     * in 0 fill thisObj_slot, codes ending in 1 become a new sticker through ImageFileAsync mode
     * 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {   
        // Any result other than RESULT_OK is ignored, including cancelled pickers.
        if (resultCode != RESULT_OK) return;
            switch (requestCode) { 
                // Sticker photo from the camera, written to the file mImageCaptureUri already
                // points to.
                case PICK_FROM_CAMERA2: 
                    new ImageFileAsync(1).execute(0);
                    break;
                // Slot photo from the camera; mImageCaptureUri still holds the output file set by
                // haveGrand_Camera.
                case PICK_FROM_CAMERA: 
                    getPhotoSlotCamera();
                    break;
                // MultiPickActivity slot result: the first of all_path is used as a file Uri.
                case 170:
                    if(data!=null){
                        String[] all_path = data.getStringArrayExtra("all_path");
                        // An empty all_path keeps the previous mImageCaptureUri but still calls
                        // getPhotoSlot.
                        if(all_path.length>0){
                            mImageCaptureUri=Uri.parse("file://"+all_path[0]);
                        }
                        getPhotoSlot(); 
                    }   
                    break;
                // MultiPickActivity sticker result: an empty single_path means the image comes as
                // the intent's data Uri, otherwise the path is used as a file Uri.
                case 171:
                    if(data!=null){
                        String single_path = data.getStringExtra("single_path");
                        if(single_path!=null&&single_path.equals("")){
                            mImageCaptureUri = data.getData(); 
                        }else{
                            mImageCaptureUri=Uri.parse("file://"+single_path);
                        }
                        new ImageFileAsync(1).execute(0);
                    }  
                    break;
                // Gallery slot result; with no data a toast is shown and nothing changes.
                case 180:
                    if(data!=null){
                        mImageCaptureUri = data.getData();
                    } else{
                        Toast.makeText(getBaseContext(), "Cannot use this image, Please try agian.", Toast.LENGTH_LONG).show();
                        break;
                    }
                    getPhotoSlot();
                    break;
                // Gallery sticker result, same data rule as 180.
                case 181:
                    if(data!=null){
                    mImageCaptureUri = data.getData(); 
                    } else{
                        Toast.makeText(getBaseContext(), "Cannot use this image, Please try agian.", Toast.LENGTH_LONG).show();
                        break;
                    }
                    new ImageFileAsync(1).execute(0);
                    break;
                // Crop slot result: the cropper wrote temp.jpg, which is read only when external
                // storage is mounted.
                case 190:
                    if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        File file = new File(NE_Common.SDCARD_TEMP_FILE+"temp.jpg");
                        mImageCaptureUri = Uri.fromFile(file);
                        getPhotoSlot();
                    }
                    break;
                // Crop sticker result: same temp.jpg, decoded as a sticker.
                case 191:
                    if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        File file = new File(NE_Common.SDCARD_TEMP_FILE+"temp.jpg");
                        mImageCaptureUri = Uri.fromFile(file);
                        new ImageFileAsync(1).execute(0);
                    }
                    break;
            }
        }
 
    /**
     * Loads a camera photo into thisObj_slot at a width matching the slot, then sets the slot to
     * edit mode and clears the camera temp file.
     */
    private void getPhotoSlotCamera(){
        try {
            ContentResolver cr = getContentResolver();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode reads the image size without loading pixels.
            options.inJustDecodeBounds = true;
            try {
                NE_Fun_ItemActivity.decodeStream(cr, mImageCaptureUri, options);
                int imageHeight = options.outHeight;
                int imageWidth = options.outWidth;
                options.inJustDecodeBounds = false;
                // Target width is the screen width divided by the slot size type; height keeps the
                // aspect ratio, so 1080 / 2 = 540 and a 3000 by 4000 photo gives 540 by 720.
                int w=screen_w/thisObj_slot.getType_spamlesize();
                int h=(int)(imageHeight*((float)w/imageWidth));
                
                
                // skipMemoryCache makes a photo written again to the same path load fresh instead
                // of from the memory cache.
                Picasso.with(getBaseContext()).load(mImageCaptureUri).resize(w, h).skipMemoryCache().priority(Picasso.Priority.HIGH)
                .into(thisObj_slot.getImg(),new Callback() {
                    @Override
                    public void onSuccess() {
                        try {
                            // Marked loaded only when Picasso succeeds; onError marks it not
                            // loaded.
                            arrNE_PhotoBitmp.put(thisObj_slot.getIndex(), true);
                            // The slot's Uri is rebuilt from the path of the capture file.
                            Uri uri = Uri.fromFile(new File(mImageCaptureUri.getPath()));
                            arrNE_Photo.set(thisObj_slot.getIndex(), uri) ;
                        } catch (Exception e) {
                        }
                    }
                    @Override
                    public void onError() {
                        try {
                            arrNE_PhotoBitmp.put(thisObj_slot.getIndex(), false);
                        } catch (Exception e) {
                        }
                    }
                });

                
            } catch (IOException e) {
                e.printStackTrace();
            }
    
            // This setup runs at once, without waiting for the load callback.
            thisObj_slot.getImg().setScaleType(scale_type);
            thisObj_slot.getTextView().setOnClickListener(null);
            thisObj_slot.getImg().startAnimation(AnimationUtils.loadAnimation(this, R.anim.alphachangeeffect));
           
            thisObj_slot.getTextView().setText("");
            NE_Fun_ItemActivity.setVisiableView(thisObj_slot.getMenu(), View.VISIBLE);
            thisObj_slot.getTextView().setBackgroundColor(bgcolor);
            // The menu now opens the edit menu, so a later tap offers flip and rotate.
            thisObj_slot.getMenu().setOnClickListener(new OnClickListener() { 
                @Override
                public void onClick(View v) {
                    showQaPickImage(v,MODE_EDIT); 
                }
            });
            
            
        } catch (NullPointerException e) {
        }   
        // After 1 second the menu button pulses to show where editing starts; a missing slot is
        // ignored.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                try {
                    thisObj_slot.getMenu().startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_press));
                } catch (NullPointerException e) {
                    
                }
            }
        },1000); 
        // Deletes temp.jpg and asks the media scanner to rescan that path; the camera output for a
        // slot is temp plus the slot index, so this only touches the crop temp file.
        setIsSave(false);
        NE_Fun_File.deleteFile(NE_Common.SDCARD_TEMP_FILE+"temp.jpg");
        NE_Fun_File.scanFile(this, NE_Common.SDCARD_TEMP_FILE+"temp.jpg");
    }
    
    /**
     * Loads a picked file into thisObj_slot; same steps as getPhotoSlotCamera, except the stored
     * Uri comes from resolving the content Uri to a file path.
     */
    private void getPhotoSlot(){
        try {
            ContentResolver cr = getContentResolver();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try {
                NE_Fun_ItemActivity.decodeStream(cr, mImageCaptureUri, options);
                int imageHeight = options.outHeight;
                int imageWidth = options.outWidth;
                options.inJustDecodeBounds = false;
                // Width and height use the same rule: screen width over the slot size type, height
                // by aspect ratio.
                int w=screen_w/thisObj_slot.getType_spamlesize();
                int h=(int)(imageHeight*((float)w/imageWidth));
               
                Picasso.with(getBaseContext()).load(mImageCaptureUri).resize(w, h).skipMemoryCache().priority(Picasso.Priority.HIGH)
                .into(thisObj_slot.getImg(),new Callback() {
                    @Override
                    public void onSuccess() {
                        try {
                            arrNE_PhotoBitmp.put(thisObj_slot.getIndex(), true);
                            // A content Uri may have no file path; then the stream is copied to a
                            // file named after the slot index and that path is used.
                            String single_path = NE_Fun_File.getPathFromURI(NE_GridActivity.this, mImageCaptureUri);
                            if(single_path==null||single_path.isEmpty()){
                                single_path=new NE_Fun_File().getPathFromInputStreamUri(NE_GridActivity.this,mImageCaptureUri,thisObj_slot.getIndex()+"");
                            }
                            // arrNE_Photo always ends with a file Uri, which LoadingFramesAsync
                            // can reload after a layout change or swap.
                            Uri uri = Uri.fromFile(new File(single_path));
                            arrNE_Photo.set(thisObj_slot.getIndex(), uri) ;
                        } catch (Exception e) {
                        }
                    }
                    @Override
                    public void onError() {
                        try {
                            arrNE_PhotoBitmp.put(thisObj_slot.getIndex(), false);
                        } catch (Exception e) {
                        }
                    }
                });

            } catch (IOException e) {
                e.printStackTrace();
            }
    
            thisObj_slot.getImg().setScaleType(scale_type);
            thisObj_slot.getTextView().setOnClickListener(null);
            thisObj_slot.getImg().startAnimation(AnimationUtils.loadAnimation(this, R.anim.alphachangeeffect));
            thisObj_slot.getTextView().setText("");
            NE_Fun_ItemActivity.setVisiableView(thisObj_slot.getMenu(), View.VISIBLE);
            thisObj_slot.getTextView().setBackgroundColor(bgcolor);
            thisObj_slot.getMenu().setOnClickListener(new OnClickListener() { 
                @Override
                public void onClick(View v) {
                    showQaPickImage(v,MODE_EDIT); 
                }
            });
            
            
        } catch (NullPointerException e) {
        }   
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                try {
                    thisObj_slot.getMenu().startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_press));
                } catch (NullPointerException e) {
                    
                }
            }
        },1000); 
        setIsSave(false);
        NE_Fun_File.deleteFile(NE_Common.SDCARD_TEMP_FILE+"temp.jpg");
        NE_Fun_File.scanFile(this, NE_Common.SDCARD_TEMP_FILE+"temp.jpg");
    }

    /**
     * On API 23 and up the camera permission is checked at run time; request code 2 makes
     * onRequestPermissionsResult continue with haveGrand_Camera.
     */
    @SuppressLint("NewApi") public void onCheckPermission_Camera(){
        if (Build.VERSION.SDK_INT >= 23) { 
            if (checkSelfPermission( Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                haveGrand_Camera();
            } else { 
                ActivityCompat.requestPermissions( this, new String[] { Manifest.permission.CAMERA},
                        2 );
            } 
        } else {
            haveGrand_Camera();
        }
    }
    /**
     * Starts the camera with an output file named after the slot index, so each slot's shot has
     * its own file.
     */
    private void haveGrand_Camera(){
        Intent intent = new Intent (MediaStore.ACTION_IMAGE_CAPTURE);
        //Create dir Android - Temp
        File dir = new File(Environment.getExternalStorageDirectory().toString() + "/Android/");
        // mkdirs makes the parent folders if missing; it does nothing when they already exist.
        dir.mkdirs();
        File dir2 = new File(Environment.getExternalStorageDirectory().toString() + "/Android/temp/");
        dir2.mkdirs();
        
        // Example: slot 2 writes to Android/temp/temp2.jpg under external storage.
        File f = new File(Environment.getExternalStorageDirectory(), "Android/temp/temp"+thisObj_slot.getIndex()+".jpg");
        mImageCaptureUri = Uri.fromFile(f);
        intent.putExtra (MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
        try {
            // The intent is built before startActivityForResult so mImageCaptureUri already names
            // the output when the result arrives.
            intent.putExtra ("return-data", true); 
            startActivityForResult (intent, PICK_FROM_CAMERA);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace ();    
        }
    }
    /**
     * Sticker camera: the same permission flow, with request code 3 leading to
     * haveGrand_CameraMini.
     */
    @SuppressLint("NewApi") public void onCheckPermission_CameraMini(){
        if (Build.VERSION.SDK_INT >= 23) { 
            if (checkSelfPermission( Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                haveGrand_CameraMini();
            } else {
                ActivityCompat.requestPermissions( this, new String[] { Manifest.permission.CAMERA }, 3);
            } 
        } else {
            haveGrand_CameraMini();
        }
    }
    /**
     * Camera for a new sticker; result code PICK_FROM_CAMERA2 sends it to ImageFileAsync mode 1.
     */
    private void haveGrand_CameraMini(){
        Intent intent = new Intent (MediaStore.ACTION_IMAGE_CAPTURE);
        //Create dir Android - Temp
        File dir = new File(Environment.getExternalStorageDirectory().toString() + "/Android/");
        dir.mkdirs();
        File dir2 = new File(Environment.getExternalStorageDirectory().toString() + "/Android/temp/");
        dir2.mkdirs();
        
        // Sticker shots always write to the one file temp.jpg.
        File f = new File(Environment.getExternalStorageDirectory(), "Android/temp/temp.jpg");
        mImageCaptureUri = Uri.fromFile(f);
        intent.putExtra (MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
        try {
            intent.putExtra ("return-data", true); 
            startActivityForResult (intent, PICK_FROM_CAMERA2);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace ();    
        }
    }
    
    /**
     * Opens a photo picker; isAddnewPhoto true makes a new sticker and forces the crop picker,
     * false fills thisObj_slot using the method saved in preferences.
     */
    private void pickFromFile(boolean isAddnewPhoto) {
        int request=0;
        int type=pref.getInt("KEY_METHOD_SELECTPHOTO", NE_Fun_Setting.Method_Default);
        // request is added to base codes 170, 180 and 190, so 0 gives a slot result and 1 a
        // sticker result in onActivityResult.
        if(isAddnewPhoto) {
            request=1;
            type=NE_Fun_Setting.Method_crop;
        }
        
        // Gallery method: a chooser over GET_CONTENT with ACTION_PICK added as an extra option,
        // always with code 180; this branch only runs with request 0.
        if(type==NE_Fun_Setting.Method_gallery){ 
            try {
            //Use intent.ACTION_GET_CONTENT 
            Intent getIntent = new Intent(Intent.ACTION_GET_CONTENT); 
            getIntent.setType("image/*");
            
            // ACTION_PICK on the external images table offers the media store gallery next to
            // document pickers.
            Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pickIntent.setType("image/*");
            
            Intent chooserIntent = Intent.createChooser(getIntent,"Select a photo");
            // EXTRA_INITIAL_INTENTS adds the pick intent to the chooser's list.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{pickIntent});
      
            startActivityForResult(chooserIntent, 180);
        }catch (ActivityNotFoundException e) {
            // When no activity can handle the chooser, MultiPickActivity is used for one photo
            // instead.
            Intent intent = new Intent(this, MultiPickActivity.class);
            intent.setAction("at.ACTION_PICK");
            intent.putExtra("KEY_NUMBER_PHOTO", 1);
            startActivityForResult(intent, request+170);
            // Also saves request + 170 under the method preference key, so the next pick uses the
            // value stored here.
            pref.set("KEY_METHOD_SELECTPHOTO", request+170);
        }catch (IllegalStateException e) {
            Intent intent = new Intent(this, MultiPickActivity.class);
            intent.setAction("at.ACTION_PICK");
            intent.putExtra("KEY_NUMBER_PHOTO", 1);
            startActivityForResult(intent, request+170);
            pref.set("KEY_METHOD_SELECTPHOTO", request+170);
        }
        }else if(type==NE_Fun_Setting.Method_crop){
            // Crop method: the picker is asked to crop and write a JPEG into temp.jpg.
            Intent NE_PhotoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);  
            NE_PhotoPickerIntent.setType("image/*");  
            NE_PhotoPickerIntent.putExtra("crop", "true"); 
            // The old temp.jpg is deleted and an empty one created so the cropper has a file to
            // write into.
            NE_Fun_File.deleteFile(NE_Common.SDCARD_TEMP_FILE+"temp.jpg");
            File file = new File(NE_Common.SDCARD_TEMP_FILE);              
            file.mkdir();
            try {
              file = new File(NE_Common.SDCARD_TEMP_FILE, "temp.jpg");
              file.createNewFile();
            } catch (IOException e) {}
            // The output Uri is what onActivityResult codes 190 and 191 read back from the same
            // path.
            NE_PhotoPickerIntent.putExtra("output", Uri.fromFile(file));
            NE_PhotoPickerIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG);
            startActivityForResult(NE_PhotoPickerIntent, request+190);
        } else{
            // Any other method opens MultiPickActivity for one photo with code 170 + request.
            Intent intent = new Intent(this, MultiPickActivity.class);
            intent.setAction("at.ACTION_PICK");
            intent.putExtra("KEY_NUMBER_PHOTO", 1);
            startActivityForResult(intent, request+170);
        }
    }

    /**
     * Chooses a scale type from the size of the image at mImageCaptureUri: CENTER_CROP for
     * landscape, FIT_START otherwise, and null if decoding fails.
     */
    public ScaleType checkScaleType(){
        try{
            ScaleType type=ScaleType.FIT_START;
            ContentResolver cr = getContentResolver();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
        
            // Bounds-only decode, so only the width and height are read.
            NE_Fun_ItemActivity.decodeStream(cr, mImageCaptureUri, options);
            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;
            options.inJustDecodeBounds = false;
            // Example: 4000 by 3000 gives CENTER_CROP; 3000 by 4000 or a square gives FIT_START.
            if(imageWidth>imageHeight){
                type=ScaleType.CENTER_CROP;
            }
            return type;
        }catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }  catch (OutOfMemoryError e) {
            e.printStackTrace();
        }  catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception; callers then get null.
        return null;
        
    }
    /**
     * Picks a scale type from the frame's measured shape and the bitmap's shape, sets it on img
     * and returns it; FIT_START is returned if anything fails.
     */
    public ScaleType checkScaleType(int index ,ImageZoom img,Bitmap bm,View frame){
        ScaleType type=ScaleType.FIT_START;
        try{
            // Measured sizes are 0 before layout, which lands in the equal-size branch and gives
            // FIT_START.
            float wFrame=frame.getMeasuredWidth();
            float hFrame=frame.getMeasuredHeight();
          

            float wImg=(float)bm.getWidth();
            float hImg=(float)bm.getHeight();
            // Wide frame on a 1080 screen: a width from 541 to 720 gives FIT_START.
            if(wFrame>hFrame){ 
                // screen_w * 2 / 3 and screen_w / 2 are integer divisions; with 1080 they are 720
                // and 540.
                if(wFrame<=screen_w*2/3&&wFrame>screen_w/2){ 
                    type=ScaleType.FIT_START;
                    img.setScaleType(ScaleType.FIT_START); 
                    if(hImg/wImg>1&&(hFrame/wFrame>1||hFrame<screen_w*37/100)){ 
                    }
                }else if(wFrame<=screen_w/2){
                    // A wide frame of 540 or less also uses FIT_START.
                    type=ScaleType.FIT_START;
                    img.setScaleType(ScaleType.FIT_START);
                }else {
                    // Wide frames wider than two thirds of the screen center the image without
                    // scaling.
                    type=ScaleType.CENTER;
                    img.setScaleType(ScaleType.CENTER);
                }
            }else if(wFrame<hFrame){
                // Tall frame: a portrait image uses FIT_START, a landscape or square one
                // CENTER_CROP.
                if(wImg<hImg){
                    type=ScaleType.FIT_START;
                    img.setScaleType(ScaleType.FIT_START);
                }else{
                    type=ScaleType.CENTER_CROP;
                    img.setScaleType(ScaleType.CENTER_CROP);
                } 
            }else{ 
                // Square frame: FIT_START in both cases.
                if(wImg<hImg){
                    type=ScaleType.FIT_START;
                    img.setScaleType(ScaleType.FIT_START);
                }else{
                    type=ScaleType.FIT_START;
                    img.setScaleType(ScaleType.FIT_START);
                }
            }
            
        }catch (NullPointerException e) {
            e.printStackTrace();
        }  catch (OutOfMemoryError e) {
            e.printStackTrace();
        }  catch (Exception e) {
            e.printStackTrace();
        }
        // The type is also already set on img, so callers can ignore the return value.
        return type;
        
    }
    /**
     * Same landscape rule as the first checkScaleType, applied to a bitmap already in memory; null
     * when bm is null.
     */
    public ScaleType checkScaleType(Bitmap bm){
        try{
            ScaleType type=ScaleType.FIT_START;

            int imageHeight = bm.getHeight();
            int imageWidth = bm.getWidth();
           
            if(imageWidth>imageHeight){
                type=ScaleType.CENTER_CROP;
            }
            return type;
        }catch (NullPointerException e) {
            e.printStackTrace();
        }  catch (OutOfMemoryError e) {
            e.printStackTrace();
        }  catch (Exception e) {
        }
        return null;
        
    }
    
    /**
     * Handles touches on the active sticker: the detectors update its scale, rotation and focus,
     * the matrix is rebuilt from them, and down and up dim the other stickers and hide or restore
     * the layer list.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onTouch(View v, MotionEvent event) { 
        try {
	        // All three detectors see every event so pinch, twist and drag can happen together.
	        mScaleDetector.onTouchEvent(event);
	        mRotateDetector.onTouchEvent(event);
	        mMoveDetector.onTouchEvent(event);
	        // The matrix is rebuilt on every event, including ones the detectors ignored, and the
	        // image marked unsaved.
	        if(curentImg!=null){
	            Drawable d = curentImg.getDrawable();
	            if(d!=null){
	                // The expression reduces to the scale factor itself: a factor of 1.5 gives a
	                // pivot of (1.5, 1.5).
	                float scaledImageCenterX = d.getIntrinsicWidth() * curentImg.getmScaleFactor() /d.getIntrinsicWidth();
	                float scaledImageCenterY = d.getIntrinsicHeight() * curentImg.getmScaleFactor()/d.getIntrinsicHeight();
	     
	                // Reset first, so scale, rotation and position come only from the stored
	                // values and never pile up.
	                curentImg.getmMatrix().reset();
	                curentImg.getmMatrix().postScale(curentImg.getmScaleFactor(), curentImg.getmScaleFactor());
	                curentImg.getmMatrix().postRotate(curentImg.getmRotationDegrees(), scaledImageCenterX, scaledImageCenterY);
	                // Example: focus (300, 400) and scale 1.5 translate by (298.5, 398.5).
	                curentImg.getmMatrix().postTranslate(curentImg.getmFocusX() - scaledImageCenterX, curentImg.getmFocusY() - scaledImageCenterY);
	                curentImg.setImageMatrix(curentImg.getmMatrix());
	                setIsSave(false);
	            }
	        }
	        // getAction is not masked, so a second finger's down or up matches no case and falls
	        // through to return false after the detectors have seen it.
	        switch (event.getAction()) {
	           case MotionEvent.ACTION_DOWN:
	                // setAlpha needs API 11; on older systems the other stickers are not dimmed.
	                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
		                for (View i : listItem) {
		                    if(i!=curentImg) i.setAlpha((float) 0.5);
		                }
	                }
	                // The layer list and toggle are hidden while a finger is down so they do not
	                // cover the sticker.
	                NE_Fun_ItemActivity.setVisiableView(lvLayers, View.GONE);
	                NE_Fun_ItemActivity.setVisiableView(tbHideLayer, View.GONE);
	                return true;
	            case MotionEvent.ACTION_MOVE:
	                return true;
	            // Lifting the finger restores full opacity for every sticker and shows the list
	            // and toggle again.
	            case MotionEvent.ACTION_UP:
	                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
	                     for (View i : listItem) {
	                         i.setAlpha(1);
	                     } 
		            }
	                NE_Fun_ItemActivity.setVisiableView(lvLayers, View.VISIBLE);
	                NE_Fun_ItemActivity.setVisiableView(tbHideLayer, View.VISIBLE);
	                return true;
	        }
        } catch (Exception e) {
        }
        // Reached for other actions, or after an exception such as curentImg being null.
        return false;
    }
    /**
     * Sets up the draggable layer list; dropping a row moves the sticker in listItem, rebuilds
     * panel from the changed index on, and makes the moved sticker the active one.
     */
    public void initLayoutView(){
        lvLayers=(DragSortListView)findViewById(R.id.lv);
        // Must exist before any sticker is added, since every add method notifies it.
        adapterLayer = new LayerAdapter( getBaseContext()); 
        lvLayers.setAdapter(adapterLayer);
        // from and to are list positions, which are also listItem indexes.
        lvLayers.setDropListener(new DragSortListView.DropListener() {
            @Override
            public void drop(int from, final int to) {
                // Moving up: items from to through from-1 shift down one place; example
                // [A,B,C,D,E] with from 3 and to 1 gives [A,D,B,C,E].
                if(from>to){
                    View f=listItem.get(from);
                    // Copies from the back so no item is overwritten before it has been moved.
                    for (int i = from-1; i>=to; --i) {
                        View v=listItem.get(i);
                        listItem.set(i+1, v);
                    }
                    listItem.set(to, f);
                    
                    // Each posted runnable removes the child at one index, starting from the last,
                    // so panel is cut back to its first to children.
                    for (int i = panel.getChildCount()-1; i >= to; --i) {
                        final int index=i;
                        panel.post(new Runnable() {
                            public void run() { 
                                panel.removeView( panel.getChildAt(index));
                            } 
                        }); 
                    }
                    // Posted after the removals, and its own posts queue behind them, so the
                    // listItem views from to onward are re-added only after every removal has run.
                    panel.post(new Runnable() {
                        public void run() { 
                            for (int i = to; i < listItem.size(); ++i) {
                                 final int index=i;
                                 panel.post(new Runnable() {
                                     public void run() { 
                                         panel.addView(listItem.get(index));
                                     } 
                                 }); 
                                }
                        } 
                    }); 
                   
                    // If the moved view is a sticker, it alone keeps clickability and the touch
                    // listener, and it becomes curentImg.
                    if(f instanceof SuperPhoto){
                        for (View v : listItem) {
                            if(v instanceof SuperPhoto){
                                v.setClickable(false);
                                v.setOnTouchListener(null);
                            }
                        }
                       
                        try {
                            f.setClickable(true);
                            f.setOnTouchListener(NE_GridActivity.this);
                            if(f instanceof SuperPhoto) curentImg=(SuperPhoto) f;
                            isFrameSelected=-1;
                        } catch (ClassCastException e) {
                        } 
                    }
                    
                    // Refreshes rows so the moved row shows the pressed handle.
                    adapterLayer.notifyDataSetChanged();
                }else if(from<to){
                    // Moving down: items from+1 through to shift up one place; example [A,B,C,D,E]
                    // with from 1 and to 3 gives [A,C,D,B,E].
                    View f=listItem.get(from);
                    // Copies from the front so each item is read before its slot is overwritten.
                    for (int i = from; i<to; ++i) {
                        View v=listItem.get(i+1);
                        listItem.set(i, v);
                    }
                    listItem.set(to, f);
                    //---- update
                  
                    for (int i = panel.getChildCount()-1; i >= from; --i) {
                        // Panel is cut back to its first from children, removing from the last
                        // child down.
                        final int index=i;
                       panel.post(new Runnable() {
                            public void run() { 
                                panel.removeView( panel.getChildAt(index));
                            } 
                        }); 
                    }
                    // Re-adds listItem views from index from onward after the removals, keeping
                    // panel order equal to listItem order.
                    panel.post(new Runnable() {
                        public void run() { 
                            for (int i = from; i < listItem.size(); ++i) {
                                 final int index=i;
                                 panel.post(new Runnable() {
                                        public void run() { 
                                            panel.addView(listItem.get(index));
                                        } 
                                    }); 
                                }
                        } 
                    }); 
                    // Same active-sticker handover as for an upward move.
                    if(f instanceof SuperPhoto){
                        for (View v : listItem) {
                            if(v instanceof SuperPhoto){
                                v.setClickable(false);
                                v.setOnTouchListener(null);
                            }
                        }
                     
                        try {
                            f.setClickable(true);
                            f.setOnTouchListener(NE_GridActivity.this);
                            if(f instanceof SuperPhoto) curentImg=(SuperPhoto) f;
                            isFrameSelected=-1;
                        } catch (ClassCastException e) {
                        }
                    }
                    adapterLayer.notifyDataSetChanged();
                }
                // Any frame-layer selection is cleared after a drop.
                if(isFrameSelected!=-1){
                    isFrameSelected=-1; 
                }
            }
        });
    }
    
    /**
     * Opens the store page for this app.
     */
    public void onRateClick(View view){
        NE_Store_Common.gotoDetailApp(this);
    }
    /**
     * Save button: if a file with the current name exists, the user picks replace or a new name;
     * otherwise it saves at once.
     */
    @Override 
    public void onClick(View v) {
        if(v.getId()==R.id.btnSave){
            // The target path is the save folder from NE_Common plus fileName.
            if(NE_Fun_File.isExistingFile(  NE_Common.getPathToSave(getBaseContext())+fileName)){
                Dialog_NE_Confirm confirm=new Dialog_NE_Confirm(this, new com.next.dialog.Dialog_NE_Confirm.ReadyListener() { 
                    @Override
                    public void onRememberChecked(boolean checked) {
                        
                    }
                    @Override
                    public void onOkProgress() {
                        
                    }
                    
                    // Replace keeps fileName, so the old file is written over.
                    @Override
                    public void onOkDone() {
                        onSave(fileName,false);
                    }
                    
                    // The save task reads the field fileName, so the field gets a fresh name
                    // before onSave runs.
                    @Override
                    public void onNo() {
                       fileName=NE_Fun_ItemActivity.getfileName();
                       onSave(fileName,true);
                       
                    }
                    
                    @Override
                    public void onCancel() {
                       
                    }

                    @Override
                    public void onClose() {
                        
                    }
                }); 
                confirm.setContent(R.string.ConfirmSave2);
                confirm.setTitle(-1); 
                confirm.setShowClose(false);
                confirm.setNameBtnOk(R.string.Replace); 
                confirm.setNameBtnNo(R.string.Savetonewphoto);
                confirm.show();
            }else{
                // No file with that name yet, so save without asking.
                onSave(fileName,true);
            } 
        }  
    }

    /**
     * Back handling: with unsaved changes a dialog asks whether to keep editing or leave; with
     * everything saved it finishes at once.
     */
    public void onBackClick(View v) {
        // isSave is false after any edit and true only after a successful save.
        if(isSave==false){
            Dialog_NE_Confirm confirm=new Dialog_NE_Confirm(this, new com.next.dialog.Dialog_NE_Confirm.ReadyListener() { 
                @Override
                public void onRememberChecked(boolean checked) {
                    
                }
                @Override
                public void onOkProgress() {
                    
                }
                
                @Override
                public void onOkDone() {
                   
                }
                
                // The No button, labeled Leave editor, finishes without saving; the OK button,
                // labeled Keep editing, does nothing.
                @Override
                public void onNo() {
                    finish();
                }
                
                @Override
                public void onCancel() {
                   
                }

                @Override
                public void onClose() {
                    
                }
                
            }); 
            confirm.setContent(R.string.ConfirmSave3);
            confirm.setTitle(-1);  
            confirm.setShowClose(false);
            confirm.setNameBtnOk(R.string.Keepediting); 
            confirm.setNameBtnNo(R.string.Leaveeditor);
            confirm.show();
            
        }else{
            finish();
        }
    }

    /**
     * Shows the processing dialog, made once and reused; if the window is already gone,
     * BadTokenException is caught and nothing is shown.
     */
    public void showDialogProgress(){
        try {
            if(mProgressDialog==null){ 
                mProgressDialog=new Dialog_NE_Loading(this);
            }
            if(mProgressDialog!=null){
                mProgressDialog.setText(R.string.Processing);
                mProgressDialog.show();
            }
        } catch (NullPointerException e) {
            
        } catch (WindowManager.BadTokenException e) {
        }
        
    }
  
    /**
     * Hides the processing dialog through NE_Fun_DialogManager.
     */
    public void dissmisDialogProgress(){
        NE_Fun_DialogManager.dismissDialog(mProgressDialog); 
    }

    /**
     * Starts saving, asking first for write storage permission on API 23 and up; request code 1
     * lets onRequestPermissionsResult resume the save once granted.
     */
    @SuppressLint("NewApi")
    public void onSave(String fileName,boolean isMC){ 
        // Before API 23 the permission comes from the manifest at install, so the task starts
        // directly.
        if (Build.VERSION.SDK_INT >= 23) {  
            if (checkSelfPermission( Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) { 
                new SaveFileAsync().execute(0);
            } else { 
                ActivityCompat.requestPermissions( this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } 
        } else {
            new SaveFileAsync().execute(0);
        }
    }
    
  //---save file
    @Override
    @SuppressLint("NewApi") 
    public void onRequestPermissionsResult( final int requestCode,
            final String[] permissions, final int[] grantResults) {
        // Continues the action that asked for a permission: code 1 saves, 2 starts the slot
        // camera, 3 the sticker camera.
        super.onRequestPermissionsResult( requestCode, permissions, grantResults);

        // An empty result means the request was cancelled, so nothing continues.
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        // Each request asks for a single permission, so only the first grant result is checked.
        if (requestCode == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new SaveFileAsync().execute(0);
        }
        if (requestCode == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            haveGrand_Camera();
        }
        if (requestCode == 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            haveGrand_CameraMini();
        }
    }
    /**
     * Saves the collage: the UI is set for capture on the main thread, the bitmap is drawn and
     * written on a worker thread, and the result opens the result screen or shows a failure toast.
     */
    class SaveFileAsync extends AsyncTask<Integer, Integer, Uri> {    
        @Override
        protected void onPreExecute() {
            // With stickers present, sticker mode and the panel are turned on so every sticker is
            // drawn into the saved image.
            if(listItem.size()!=0){
                animRdiSwith(rdiStickee);
                tbHideLayer.setChecked(false);
                NE_Fun_ItemActivity.setVisiableView(lvLayers, View.VISIBLE);
                NE_Fun_ItemActivity.setVisiableView(panel, View.VISIBLE);
            }
            // Slot menu buttons are hidden so they do not appear in the saved image.
            for (NE_Slot Obj_slot : thisObj_Layout.getList()) {
                NE_Fun_ItemActivity.setVisiableView(Obj_slot.getMenu(), View.GONE);
            }
            showDialogProgress();
        }
        @Override
        protected Uri doInBackground(Integer... id) {
            // The pause gives the UI thread time to apply the visibility changes above before
            // combinProgress draws.
            try {
                Thread.sleep(350);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // combinProgress blocks this worker thread until the UI thread has drawn mainPanel
            // into the bitmap.
            Bitmap bitmap =combinProgress();
            Uri uriImage=null;
            if(bitmap!=null){
                // saveToSdCard returns the saved file's Uri; with a null bitmap nothing is written
                // and the result is null.
                uriImage= new NE_Fun_ItemActivity().saveToSdCard(NE_GridActivity.this, NE_Common.getPathToSave(getBaseContext()),NE_Common.getPathShort(getBaseContext()),
                        fileName, bitmap, null);
            }
          
            // A second short pause before the result goes back to the UI thread.
            try {
                Thread.sleep(350);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return uriImage;
        }
        @Override
        protected void onProgressUpdate(Integer... progress) { 
        }
        @Override
        protected void onPostExecute(final Uri uri) {
            // Slot menus come back whether or not the save worked.
            for (NE_Slot Obj_slot : thisObj_Layout.getList()) {
                try {
                    NE_Fun_ItemActivity.setVisiableView(Obj_slot.getMenu(), View.VISIBLE);
                } catch (NullPointerException e) { 
                }
            }
            dissmisDialogProgress();
            // A non-null Uri means success: the screen is marked saved and the result screen
            // opens, after the popup ad closes if one is ready.
            if(uri!=null){ 
                setIsSave(true);
                // The popup ad is shown only when loaded; otherwise the result screen opens at
                // once.
                if(adsPopup!=null&&adsPopup.isLoaded()){ 
                    adsPopup.show(new PopupAdNE.ReadyListener() {
                        
                        @Override
                        public void onAdClosed() {
                            NE_Fun_ResuitActivity.start(NE_GridActivity.this, uri.getPath()); 
                        }
                    });
                    
                    
                }else{ 
                    NE_Fun_ResuitActivity.start(NE_GridActivity.this, uri.getPath()); 
                }
            }else{
                // A failed save keeps the unsaved state and shows one of two storage messages
                // chosen at random.
                setIsSave(false);
                Random rand = new Random();
                int n = rand.nextInt(2); 
                switch (n) {
                case 0:
                    Toast.makeText(getBaseContext(), "Save fail! Please check space storage for saving photo.", Toast.LENGTH_LONG).show();
                    break;
                 
                default:
                    Toast.makeText(getBaseContext(), "Save fail! Not enough space storage.", Toast.LENGTH_LONG).show();
                    break;
                }
            }
        }
    }
    
    /**
     * Draws mainPanel into a new bitmap; it is called from a worker thread and sends every view
     * change to the UI thread.
     */
    public Bitmap combinProgress(){
        Bitmap bitmap=null;
        try {
            // The drawing cache settings are applied to mainPanel before it is drawn.
            mainPanel.setDrawingCacheEnabled(true);
            mainPanel.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            // Each slot image gets its drawing cache enabled and is disabled so touches cannot
            // change it during capture.
            runOnUiThread( new Runnable() {
                @Override
                public void run() { 
                    for(NE_Slot i:thisObj_Layout.getList()){
                        ImageZoom img=i.getImg();
                        img.setDrawingCacheEnabled(true);
                        img.buildDrawingCache(true);
                        img.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                        img.setEnabled(false);
                    }
                }
            }); 
            // Width and height are the measured size of mainPanel; the bitmap has exactly that
            // size.
            if(mainPanel==null) mainPanel =(FrameLayout) findViewById(R.id.mainpanel);
            int width = mainPanel.getMeasuredWidth();
            int height = mainPanel.getMeasuredHeight();
            try {
                // Gives the posted slot changes time to run before drawing.
                Thread.sleep(400);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } 
            // ARGB_8888 takes 4 bytes per pixel: 1080 by 1240 is 5,356,800 bytes; an
            // OutOfMemoryError here is caught and null is returned.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            // Layout and draw must run on the UI thread, so they are wrapped in a FutureTask
            // posted there.
            FutureTask<Void> draw = new FutureTask<Void>(new Runnable() {
                @Override
                public void run() { 
                    mainPanel.layout(0, 0, width, height);
                    mainPanel.draw(c); 
                }
            }, null);
            runOnUiThread(draw);
            // get() blocks until the UI thread has finished drawing, so the bitmap is complete
            // when returned.
            draw.get();
            mainPanel.setDrawingCacheEnabled(false); 
            // Restores the slot images: drawing cache off and touch enabled again.
            runOnUiThread( new Runnable() {
                @Override
                public void run() { 
                    for(NE_Slot i:thisObj_Layout.getList()){
                        ImageZoom img=i.getImg();
                        img.setDrawingCacheEnabled(false);
                        img.buildDrawingCache(false);
                        img.setEnabled(true);
                    }
                }
            });
            
        } catch (NullPointerException e) {
            e.printStackTrace();
        }  catch (OutOfMemoryError e) {
            e.printStackTrace();
        }  catch (Exception e) {
            e.printStackTrace();
        }     
        return bitmap;
     
    }
  
    /**
     * Back key: with the size panel on screen it returns to the main menu; otherwise it runs the
     * same unsaved check as the back button.
     */
    @Override 
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean result=false;
        // Any other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) { 
            // Child 1 of the flipper is the size panel opened by the Size menu.
            if(vfeManager.getDisplayChild()==1){
                vfeManager.previousView(0);
                NE_Fun_ItemActivity.setVisiableView(sbAlpha, View.GONE);
                return true;
            }else{
                // Always returns true, so the system never handles back by itself here; leaving
                // goes through onBackClick.
                onBackClick(null);
                return true;  
            }
        }
        result=super.onKeyDown(keyCode, event);
        return result;
    }
    
    /**
     * The Add Photo entry always makes a new sticker through the crop picker with code 191.
     */
    public void showQaPickImage(View view){ 
        pickFromFile(true); 
    }
    /**
     * Opens the sticker grid for view v with ordering 0; the list is rebuilt only when the
     * ordering differs from the one loaded.
     */
    public void onChangeDocClick(final View v) {
        List<NE_Photo> listItem=null;
        // The grid dialog is built once, with a null list; setListItem fills it below.
        if(stickerGridDialog==null) stickerGridDialog= new Dialog_NE_StickerGrid(this, listItem, null);
        // dindex starts at -1, so the first of these three calls always builds a list.
        if(dindex!=0){
            dindex=0;
            // Base list first, then the three sticker groups in this method's order; the two
            // methods below use the other orders.
            listItem=DataGridSticker.list();
            listItem.addAll(NE_Mana_Sticker.listStickyDoc());
            listItem.addAll(NE_Mana_Sticker.listStickyNgang());
            listItem.addAll(NE_Mana_Sticker.listStickyValentine());
            stickerGridDialog.setListItem(listItem);
            
        }
        showDIalogFrame(v,1);
    }
    /**
     * Ordering 1: same as above with a different group order and size mode 2.
     */
    public void onChangeNgangClick(final View v) {
        List<NE_Photo> listItem=null;
        if(stickerGridDialog==null) stickerGridDialog= new Dialog_NE_StickerGrid(this, listItem, null);
        if(dindex!=1){
            dindex=1;
            listItem=DataGridSticker.list();
            listItem.addAll(NE_Mana_Sticker.listStickyNgang());
            listItem.addAll(NE_Mana_Sticker.listStickyDoc());
            listItem.addAll(NE_Mana_Sticker.listStickyValentine());
            stickerGridDialog.setListItem(listItem);
        }
        showDIalogFrame(v,2);
    }
    /**
     * Ordering 2: third group order and size mode 3.
     */
    public void onChangeVuongClick(final View v) {
        List<NE_Photo> listItem=null;
        if(stickerGridDialog==null) stickerGridDialog= new Dialog_NE_StickerGrid(this, listItem, null);
        if(dindex!=2){
            dindex=2;
            listItem=DataGridSticker.list();
            listItem.addAll(NE_Mana_Sticker.listStickyValentine());
            listItem.addAll(NE_Mana_Sticker.listStickyNgang());
            listItem.addAll(NE_Mana_Sticker.listStickyDoc());
            stickerGridDialog.setListItem(listItem);
        }
        showDIalogFrame(v,3);
    }
    /**
     * Loads the chosen grid picture into v, which must be a ScaleImageView, and resizes v by the
     * item size in one of three ways given by type.
     */
    private void showDIalogFrame(final View v,final int type){
        stickerGridDialog.setReadyListener( new Dialog_NE_StickerGrid.ReadyListener() {
            
            @Override
            public void onItemClick(NE_Photo photo,int size,int max) {
                // Same URL rule as stickers: asset URLs as they are, others switched by
                // NE_Common.SeverLoader.
                String url= photo.getUrlFull();
                if(!url.contains("android_asset")){
                    if(NE_Common.SeverLoader>1){
                        url= photo.getUrlFullAT();
                    }else{
                        url= photo.getUrlFull();
                    }
                }

                // A successful load refreshes the layer list.
                Picasso.with(getBaseContext()).load(url)
                .into((ScaleImageView)v,new  Callback() {
                    @Override
                    public void onSuccess() {
                        if(adapterLayer!=null)  adapterLayer.notifyDataSetChanged();
                    }
                    @Override
                    public void onError() {
                        
                    }
                });
                // Type 1 narrows v: width is swidth1 minus the dp value of size - 20; example,
                // size 30 subtracts 10 dp, size 20 subtracts nothing.
                if(type==1){
                    size=size-20;
                    // The size is turned from dp into pixels by NE_Fun_Convester.getDP.
                    int dp=NE_Fun_Convester.getDP(getBaseContext(),size);
                    if(size==0) dp=0;
                    LinearLayout.LayoutParams viewParams=new LinearLayout.LayoutParams((int) (getResources().getDimension(R.dimen.swidth1)+(-dp)),LayoutParams.WRAP_CONTENT);
                    v.setLayoutParams(viewParams);
                }else if(type==2){
                    // Type 2 applies the same reduction to the height using sheight1.
                    size=size-20;
                    int dp=NE_Fun_Convester.getDP(getBaseContext(),size);
                    if(size==0) dp=0;
                    LinearLayout.LayoutParams viewParams=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,(int) (getResources().getDimension(R.dimen.sheight1)+(-dp)));
                    v.setLayoutParams(viewParams);
                }else{
                    // Type 3 keeps v's layout params and sets a margin of size dp on all four
                    // sides.
                    LinearLayout.LayoutParams viewParams2=(LinearLayout.LayoutParams)v.getLayoutParams();
                    int dp=NE_Fun_Convester.getDP(getBaseContext(),size);
                    viewParams2.setMargins(dp, dp, dp, dp);
                    v.setLayoutParams(viewParams2);
                }
               
            }
        }); 
        stickerGridDialog.show();
    }
    
    /**
     * Builds the bottom menu in display order; initBottom finds entries by row position, so the
     * order here decides what each row does.
     */
    public void getListFuntion(){
        // First entry, built with only an icon.
        listFuntions.add(new NE_HL(R.drawable.menu_design));
        List<NE_Sms> listStyle=new ArrayList<NE_Sms>();
        // For these entries onItemClickFreeList compares getRes() with GridStyle.
        listStyle.add(new NE_Sms(R.drawable.stype_grid_squarer,GridStyleSquare,0));
        listStyle.add(new NE_Sms(R.drawable.stype_grid_vertical,GridStyleVertical,0));
        listStyle.add(new NE_Sms(R.drawable.stype_grid_max,GridStyleMax,0));
        listStyle.add(new NE_Sms(R.drawable.stype_grid_horizontal,GridStyleHorizontal,0));
        // Grid style entries are tagged TYPE_GRIDSTYLE so the list dialog sends them to the style
        // branch.
        listFuntions.add(new NE_HL(getString(R.string.Form),R.drawable.menu_grid_square,listStyle,TYPE_GRIDSTYLE,null));
        List<NE_Sms> listCollage=new ArrayList<NE_Sms>();
        // Layout thumbnails come from the list for numslot slots; onItemClickFreeList reads each
        // id back with getColor().
        List<NE_Layout> listFLayout = NE_Layout_Manager.getListCollage(this,numslot);
        for(NE_Layout f:listFLayout){
            NE_Sms obj=new NE_Sms(f.getLayout_display(), 0, f.getId());
            listCollage.add(obj);
        }
        listFuntions.add(new NE_HL(getString(R.string.layout),R.drawable.hl_grid, listCollage,TYPE_LAYOUT, null));
        // Color entry: its listener opens the color picker, which tints the collage and slots with
        // the chosen color.
        listFuntions.add(new NE_HL(getString(R.string.Color),R.drawable.menu_color, new NE_HL.ReadyListener() {
            @Override
            public void onItemClick(View view, int index, NE_HL hl) {
                
            }
            
            @Override
            public void onClick(View view, NE_HL hl) { 
                Dialog_NE_Color color2=new Dialog_NE_Color(NE_GridActivity.this, new com.next.dialog.Dialog_NE_Color.ReadyListener() {
                    
                    public void onOk(int color) { 
                        // The new color tints include's parent background with MULTIPLY.
                        bgcolor=color;
                        ((LinearLayout) include.getParent()).getBackground().setColorFilter(bgcolor, android.graphics.PorterDuff.Mode.MULTIPLY);
                        // Layouts with ids 1000 to 1100 get special handling: only slot 0 takes
                        // the border drawable, border margin and a width refit, and slot 1's image
                        // is centered.
                        if(thisObj_Layout.getId()>=1000&&thisObj_Layout.getId()<=1100){
                            // Slot 0's background is set again before tinting, because the color
                            // filter acts on the drawable in place.
                            thisObj_Layout.getList().get(0).getFrame().setBackgroundResource(thisFrameId); 
                            thisObj_Layout.getList().get(0).getFrame().getBackground().setColorFilter(bgcolor,  android.graphics.PorterDuff.Mode.MULTIPLY);
                            thisObj_Layout.getList().get(1).getFrame().getBackground().setColorFilter(bgcolor, android.graphics.PorterDuff.Mode.MULTIPLY);
                            
                            thisObj_Layout.getList().get(0).getTextView().setBackgroundColor(bgcolor);
                            thisObj_Layout.getList().get(1).getTextView().setBackgroundColor(bgcolor);
                        
                            // The same border margin goes on the frame, text view and image
                            // scroller so all three line up.
                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                            lp.setMargins(bordersize, bordersize, bordersize, bordersize);
                            thisObj_Layout.getList().get(0).getFrame().setLayoutParams(lp);
                            thisObj_Layout.getList().get(0).getTextView().setLayoutParams(lp);
                            HorizontalScrollView pa=(HorizontalScrollView) thisObj_Layout.getList().get(0).getImg().getParent().getParent();;
                            pa.setLayoutParams(lp);
                            fillImageSize(thisObj_Layout.getList().get(0), true);
                            
                            // CENTER shows slot 1's image at its own size.
                            thisObj_Layout.getList().get(1).getImg().setScaleType(ScaleType.CENTER);
                        }else{
                            // Other layouts: every slot gets the border drawable tinted, the
                            // margin, CENTER_CROP and a one-time refit.
                            for(NE_Slot i:thisObj_Layout.getList()){
                                i.getFrame().setBackgroundResource(thisFrameId); 
                                i.getFrame().getBackground().setColorFilter(bgcolor,  android.graphics.PorterDuff.Mode.MULTIPLY);
                                i.getTextView().setBackgroundColor(bgcolor);
                                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                                lp.setMargins(bordersize, bordersize, bordersize, bordersize);
                                i.getFrame().setLayoutParams(lp);
                                i.getTextView().setLayoutParams(lp);
                                HorizontalScrollView pa=(HorizontalScrollView) i.getImg().getParent().getParent();;
                                pa.setLayoutParams(lp);
                                // CENTER_CROP fills the whole slot and crops any overflow.
                                i.getImg().setScaleType(ScaleType.CENTER_CROP);
                                
                                fillImageSize(i,false);
                                
                            }
                        }
                   
                        
                        // The inner main panel is looked up and kept in the field, which the
                        // border handler uses later.
                        submainPanel=(FrameLayout) findViewById(R.id.mainpanelsub);
                        submainPanel.getBackground().setColorFilter(bgcolor, android.graphics.PorterDuff.Mode.MULTIPLY);
                       
                        tvwCaption.getBackground().setColorFilter(bgcolor, android.graphics.PorterDuff.Mode.MULTIPLY);
                        
                        setIsSave(false);
                        
                        // A view with id framegg may not be in the layout; a null result is
                        // caught.
                        try {
                            View framegg=findViewById(R.id.framegg);
                            framegg.getBackground().setColorFilter(bgcolor, android.graphics.PorterDuff.Mode.MULTIPLY);
                        } catch (NullPointerException e) {
                        }
                    }
                    @Override
                    public void onCancel() {
                        
                    }
                });
                // The color picker hides its alpha control and stores its state under keyBG.
                color2.setAlphaVisiabe(false);
                color2.setKey(keyBG);
                color2.show();
                
            }
        }));
        
        
        // Border entry: picked items go to onItemClickFreeList with TYPE_BORDER.
        List<NE_Sms> listFrame = NE_Layout_Manager.frameList();
        listFuntions.add(new NE_HL(getString(R.string.Border),R.drawable.menu_borderchange, listFrame,TYPE_BORDER, new NE_HL.ReadyListener() {
            public void onItemClick(View view, int index, NE_HL hl) { 
            }
            @Override
            public void onClick(View view, NE_HL hl) {
                
            }
        }));
        List<NE_Photo> listOverlay = NE_Mana_Overlay.getList();
        // Effect entry: its items go to onItemClickEffect; tapping the entry again shows the alpha
        // bar when an overlay is visible.
        listFuntions.add(new NE_HL(getString(R.string.Effect), R.drawable.menu_effects,listOverlay, new NE_HL.ReadyListener() {
            public void onItemClick(View view, int index, NE_HL hl) { 
            }
            @Override
            public void onClick(View view, NE_HL hl) {
                if(overlay.getVisibility()==View.VISIBLE){
                    NE_Fun_ItemActivity.setVisiableView(sbAlpha, View.VISIBLE);
                }
            }
        },NE_HL.TYPE_OVERLAY)); 
        // Comic entry uses the big sticker type, so onItemClickPHO loads its items at the big
        // width.
        listFuntions.add(new NE_HL("Comic", R.drawable.hl_comic,NE_Mana_Comic.getList(),NE_HL.TYPE_PHOTOSTRING_BIG));
        List<NE_Photo> listFrames = NE_Mana_GridFrames.getList();
        // Frames entry: items go to onItemClickGridFrame.
        listFuntions.add(new NE_HL(getString(R.string.Frames), R.drawable.menu_gridframes,listFrames, new NE_HL.ReadyListener() {
            public void onItemClick(View view, int index, NE_HL hl) { 
            }
            @Override
            public void onClick(View view, NE_HL hl) {
                
            }
        },NE_HL.TYPE_GRIDFRAMES)); 
        
        // Caption entry opens the same caption dialog as tapping the caption.
        listFuntions.add(new NE_HL(getString(R.string.Caption), R.drawable.menu_caption, new NE_HL.ReadyListener() {
            public void onItemClick(View view, int index, NE_HL hl) { 
            }
            @Override
            public void onClick(View view, NE_HL hl) { 
                openDialogCaption();
            }
        }));
        // Text entry carries the message list; items reach onItemClickSMS.
        listFuntions.add(new NE_HL(getString(R.string.Text), R.drawable.hl_sms,null,null,NE_Mana_Sms.listMessage(this)));
       
        // Size entry: shows the size panel and binds two seek bars, one for the inner slot border
        // and one for the outer grid margin.
        listFuntions.add(new NE_HL(getString(R.string.Size), R.drawable.menu_bordersze, new NE_HL.ReadyListener() {
            public void onItemClick(View view, int index, NE_HL hl) { 
            }
            @Override
            public void onClick(View view, NE_HL hl) {
                // Moves the bottom flipper to child 1, the panel that onKeyDown watches.
                vfeManager.nextView(1);
                SeekBar bar=(SeekBar) findViewById(R.id.seekBar1);
                // The bars start at the current sizes, and the listeners are bound again on each
                // opening.
                bar.setProgress(bordersize);
                bar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
                    
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) { 
                        // The inner border is saved only when the final value changed, but every
                        // slot is refitted either way.
                        if(bordersize!=seekBar.getProgress()){
                        bordersize=seekBar.getProgress();
                        pref.set("KEY_BORDER_SIZE", bordersize); 
                        }
                        // Each slot gets a new one-time refit after its view size changed.
                        for(NE_Slot i:thisObj_Layout.getList()){
                            fillImageSize(i,false);
                        }
                    }
                    
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                       
                    }
                    
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                            boolean fromUser) {
                        // While dragging, margins update live; layouts 1000 to 1100 change only
                        // slot 0, others change every slot.
                        if(thisObj_Layout.getId()>=1000&&thisObj_Layout.getId()<=1100){ 
                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                            lp.setMargins(progress, progress, progress, progress);
                            thisObj_Layout.getList().get(0).getFrame().setLayoutParams(lp);
                            thisObj_Layout.getList().get(0).getTextView().setLayoutParams(lp);
                            HorizontalScrollView pa=(HorizontalScrollView) thisObj_Layout.getList().get(0).getImg().getParent().getParent();;
                            pa.setLayoutParams(lp);
                        }else{
                            for(NE_Slot i:thisObj_Layout.getList()){ 
                                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                                lp.setMargins(progress, progress, progress, progress);
                                i.getFrame().setLayoutParams(lp);
                                i.getTextView().setLayoutParams(lp);
                                HorizontalScrollView pa=(HorizontalScrollView) i.getImg().getParent().getParent();;
                                pa.setLayoutParams(lp);
                            }
                        }
                    }
                });
                // Outer margin bar: progress is stored in bordersize2 while dragging and saved
                // when the finger lifts.
                SeekBar bar2=(SeekBar) findViewById(R.id.seekBar2);
                bar2.setProgress(bordersize2);
                bar2.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
                    
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {  
                        // Only saves; the layout already changed in onProgressChanged.
                        pref.set("KEY_BORDER2_SIZE", bordersize2);  
                    }
                    
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        
                    }
                    
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                            boolean fromUser) { 
                        // The bar value becomes the margin around include at once.
                        bordersize2=progress;
                        LinearLayout.LayoutParams viewParams2=null;
                        if(GridStyle==GridStyleSquare){ 
                            viewParams2 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,screen_w,0);
                        }else if(GridStyle==GridStyleVertical){
                            viewParams2 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,screen_w+typeSize2,0);
                        }else if(GridStyle==GridStyleHorizontal){ 
                            viewParams2 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,GridHoriSize,0);
                        } else{
                            viewParams2 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,0,1);
                        }
                        // Same caption rule: no bottom margin while the caption is visible.
                        if(tvwCaption.getVisibility()==View.VISIBLE){
                            viewParams2.setMargins(bordersize2, bordersize2, bordersize2,0);
                        }else{
                            viewParams2.setMargins(bordersize2, bordersize2, bordersize2,bordersize2);
                        }
                        include.setLayoutParams(viewParams2);
                        
                    }
                });
            }
        }));
        // Add Photo entry, handled by type in initBottom.
        listFuntions.add(new NE_HL(getString(R.string.AddPhoto), R.drawable.menu_addphoto,NE_HL.TYPE_ADDPHOTO));
        // The paint entry is added after Add Photo, near the end of the menu.
        initFunsPainting();
        // Hands the finished list to MenuBarManager with the grid type.
        MenuBarManager.initMenubar(this, listFuntions, MenuBarManager.TYPE_GRID);
      
    }
    
    
    /**
     * Creates the bottom flipper and the menu list, and routes a tapped row by its entry's type.
     */
    public void initBottom(){
        // Must exist before the Size menu or onKeyDown can use it.
        vfeManager = new NE_Fun_VF(this, R.id.vflBottom);
        hlFuntion=(HListView) findViewById(R.id.listFuntion);
        // The adapter shares the listFuntions list, so it must be filled first.
        hlFuntion.setAdapter(new NE_Adapter_HL1(this, listFuntions));
        hlFuntion.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            
 
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // The row position is the index into listFuntions.
                final NE_HL objHL = listFuntions.get(position);
                // Separator rows do nothing.
                if(objHL.getType()==NE_HL.TYPE_SEPEACE){
                    
                }else{
                    // Rate, More, Add Photo and listener types are handled directly; all others
                    // open a content dialog.
                    if(objHL.getType()==NE_HL.TYPE_Rate){
                        NE_Store_Common.gotoDetailApp(NE_GridActivity.this);
                    }else if(objHL.getType()==NE_HL.TYPE_MORE){ 
                        Intent myIntent = new Intent(NE_GridActivity.this , NE_StoreActivity.class);
                        NE_GridActivity.this.startActivity(myIntent);
                    }else if(objHL.getType()==NE_HL.TYPE_ADDPHOTO){
                        showQaPickImage( view);
                    }else if(objHL.getType()==NE_HL.TYPE_LISTENER){
                        objHL.getReadyListener().onClick(view, objHL);  
                    }else{
                        // Active entries open the sticker dialog; inactive ones show the reward
                        // setup dialog first.
                        if(objHL.isActive()){          
                            onItemStickerClick( objHL,  view);
                        }else{
                            // The reward dialog is made once; its listener is set again for each
                            // entry.
                            if(dialog_Setup==null) dialog_Setup = new Dialog_NE_Setup_Rewand(NE_GridActivity.this);
                            dialog_Setup.setReadyListener(new Dialog_NE_Setup_Rewand.ReadyListener() {
                                @Override
                                public void onRewand() { 
                                    // A finished reward marks this entry active.
                                    objHL.setActive(getBaseContext(), true);
                                }
                                @Override
                                public void onDialogClose() {
                                    // When the dialog closes and the entry is now active, its
                                    // content opens and the menu list refreshes.
                                    if(objHL.isActive()){
                                        onItemStickerClick( objHL,  view);
                                        ((NE_Adapter_HL1)hlFuntion.getAdapter()).notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void onAdClose() {
                                    
                                } 
                               
                            });
                            dialog_Setup.show();
                            dialog_Setup.setList(objHL.getListPhoto(),null); 
                        } 
                    }
                }
            }


        });
    }
    
    /**
     * Opens the content dialog for a menu entry, making sure it exists first.
     */
    private void onItemStickerClick(NE_HL objHL,View view){  
        setupDialogSticker();
        // The dialog is shown before setList gives it the entry's name and items.
        dialogSticker.show();
        dialogSticker.setList(objHL.getName(), objHL);
       
        
    }
    
    
    /**
     * Builds the content dialog once; its listener turns each kind of chosen item into a sticker,
     * overlay, frame, layout, border or grid style change.
     */
    public void setupDialogSticker(){
        // The listener is attached only at creation and serves every entry afterwards.
        if(dialogSticker==null){
            dialogSticker= new Dialog_NE_Sticker(this, new Dialog_NE_Sticker.ReadyListener() {
                
                @Override
                public void onItemClickSTR(Dialog dialog, String obj, int index) { 
                    // Plain string items are loaded as URL stickers.
                    addImageURL(obj);
                }
               
                
                @Override
                public void onItemClickSMS(final Dialog dialog,NE_Sms obj, int index) { 
                    // The message dialog is made on the first message click, so its onOk dismisses
                    // the dialog passed on that first click.
                    if(dialogMess==null){ 
                        dialogMess= new Dialog_NE_SMS(NE_GridActivity.this, new com.next.dialog.Dialog_NE_SMS.ReadyListener() { 
                            @Override
                            public void onOk(Bitmap bitmap) {
                                addImageBitmap(bitmap); 
                                dialog.dismiss();
                            }
                            @Override
                            public void onCancel() {
                                
                            }
                        });
                    }
        
                    dialogMess.show();
                    dialogMess.setItem(obj);
                } 
               
                @Override
                public void onItemClickPHO(Dialog dialog,NE_Photo obj, int index, int type) { 
                    // Big items load at NE_Common.widthSticker_Big, all others at the default
                    // width.
                    if(type==NE_HL.TYPE_PHOTOSTRING_BIG){
                        widthSticker=NE_Common.widthSticker_Big;
                    }else{
                        widthSticker=NE_Common.widthSticker_Default;
                    }
                    addImageURLPHOTO(obj);
                }
                @Override 
                public void onItemClickEffect(Dialog dialog,final NE_Photo obj, int index) { 
                    // Index 0 removes the overlay and hides the alpha bar.
                    if(index==0){
                        overlayThis=-1;
                        NE_Fun_ItemActivity.setVisiableView(overlay, View.GONE);
                        NE_Fun_ItemActivity.setVisiableView(sbAlpha, View.GONE);
                    }else{
                        // Choosing a new overlay shows and loads it; choosing the current one
                        // again turns it off.
                        if(overlayThis!=index){
                            overlayThis=index;
                            NE_Fun_ItemActivity.setVisiableView(overlay, View.VISIBLE);
                            String url=obj.getUrlFull();
                            // Same URL rule as stickers, with one retry on getUrlFullAT if loading
                            // fails.
                            if(!url.contains("android_asset")){
                                if(NE_Common.SeverLoader>1){
                                    url=obj.getUrlFullAT();
                                }else{
                                    url=obj.getUrlFull();
                                }
                            }
                            Picasso.with(getBaseContext()).load(url)
                             .placeholder(R.drawable.progress_animation2)
                             .into(overlay,new  Callback() {
                                 
                                 @Override
                                 public void onSuccess() {
                                    
                                 }
                                 @Override
                                 public void onError() {
                                     // The retry has no callback; a second failure leaves the
                                     // placeholder.
                                     Picasso.with(getBaseContext()).load(obj.getUrlFullAT())
                                     .placeholder(R.drawable.progress_animation2)
                                     .into(overlay);
                                 }
                            });
                           
                            // The alpha bar is found and wired on the first overlay only; later
                            // overlays just show it.
                            if(sbAlpha==null){
                                sbAlpha=(SeekBar) findViewById(R.id.sbAlPha);
                                NE_Fun_ItemActivity.setVisiableView(sbAlpha, View.VISIBLE);
                                sbAlpha.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
                                     
                                     @Override
                                     public void onStopTrackingTouch(SeekBar seekBar) {
                                       
                                     }
                                     
                                     @Override
                                     public void onStartTrackingTouch(SeekBar seekBar) {
                                       
                                     }
                                     
                                     @Override
                                     public void onProgressChanged(SeekBar seekBar, int progress,
                                             boolean fromUser) {
                                         // View alpha needs API 11, so the bar does nothing on
                                         // older systems.
                                         if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
                                             overlay.setAlpha(progress);
                                         }
                                     }
                                 });
                            }else{
                                 NE_Fun_ItemActivity.setVisiableView(sbAlpha, View.VISIBLE);
                            }
                        }else{
                            // Picking the current overlay again clears it.
                            overlayThis=-1;
                            NE_Fun_ItemActivity.setVisiableView(overlay, View.GONE);
                            NE_Fun_ItemActivity.setVisiableView(sbAlpha, View.GONE);
                        }
                    }
                    // Any effect choice, including removal, marks the collage unsaved.
                    setIsSave(false);
                }
               
                @Override
                public void onItemClickFreeList(Dialog dialog,NE_Sms obj, int index,int type) { 
                    // Layout change: skipped while the processing dialog is showing, so two loads
                    // never run at once.
                    if(type==TYPE_LAYOUT){
                        // mProgressDialog showing means a load or save is still running.
                        if(!(mProgressDialog!=null&&mProgressDialog.isShowing())){ 
                            // Picking the layout already in use does nothing.
                            if(thisObj_Layout.getId()!=obj.getColor()){
                                getAll(obj.getColor());
                                // Flags are cleared because the new layout's slots start unloaded;
                                // LoadingFramesAsync refills them from arrNE_Photo.
                                arrNE_PhotoBitmp.clear();
                                new LoadingFramesAsync().execute(0);
                                setIsSave(false);
                            }
                        }
                    } else if(type==TYPE_BORDER){
                        // The chosen border drawable becomes thisFrameId, which later layout and
                        // drag code reuses.
                        thisFrameId=obj.getRes();
                        // Layouts 1000 to 1100 set the drawable on slot 0 only and just re-tint
                        // slot 1; others set and tint every slot.
                        if(thisObj_Layout.getId()>=1000&&thisObj_Layout.getId()<=1100){
                            thisObj_Layout.getList().get(0).getFrame().setBackgroundResource(thisFrameId); 
                            thisObj_Layout.getList().get(0).getFrame().getBackground().setColorFilter(bgcolor,  android.graphics.PorterDuff.Mode.MULTIPLY);
                            thisObj_Layout.getList().get(1).getFrame().getBackground().setColorFilter(bgcolor, android.graphics.PorterDuff.Mode.MULTIPLY);
                        }else{
                            for(NE_Slot i:thisObj_Layout.getList()){
                                i.getFrame().setBackgroundResource(thisFrameId); 
                                i.getFrame().getBackground().setColorFilter(bgcolor,  android.graphics.PorterDuff.Mode.MULTIPLY);
                                i.getTextView().setBackgroundColor(bgcolor);
                            }
                        } 
                        // submainPanel is assigned in LoadingFramesAsync.onPostExecute and the
                        // color dialog.
                        submainPanel.getBackground().setColorFilter(bgcolor, android.graphics.PorterDuff.Mode.MULTIPLY);
                        tvwCaption.getBackground().setColorFilter(bgcolor, android.graphics.PorterDuff.Mode.MULTIPLY);
                        
                        setIsSave(false);
                    } else if(type==TYPE_GRIDSTYLE){
                        // Only a change of style does any work.
                        if(GridStyle!=obj.getRes()){
                            GridStyle=obj.getRes();
                            LinearLayout.LayoutParams viewParams2=null;
                            // Square and max make mainPanel fill its parent; vertical and
                            // horizontal let it wrap its content.
                            if(GridStyle==GridStyleSquare){
                                LinearLayout.LayoutParams viewParams =  new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
                                mainPanel.setLayoutParams(viewParams);
                                viewParams2 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,screen_w,0);
                            }else if(GridStyle==GridStyleVertical){
                                // Vertical: include becomes screen_w plus typeSize2 tall, for
                                // example 1080 + 160 = 1240.
                                LinearLayout.LayoutParams viewParams =  new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                mainPanel.setLayoutParams(viewParams);
                                viewParams2 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,screen_w+typeSize2,0);
                            }else if(GridStyle==GridStyleHorizontal){ 
                                LinearLayout.LayoutParams viewParams =  new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                mainPanel.setLayoutParams(viewParams);
                                viewParams2 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,GridHoriSize,0);
                            } else{
                                LinearLayout.LayoutParams viewParams =  new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
                                mainPanel.setLayoutParams(viewParams);
                                viewParams2 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,0,1);
                            }
                            // The outer margin is set only when non-zero; otherwise the new params
                            // keep zero margins.
                            if(bordersize2!=0){
                                viewParams2.setMargins(bordersize2, bordersize2, bordersize2,bordersize2);
                            }
                            include.setLayoutParams(viewParams2);
                            
                            // Each slot's current scale type is stored in the slot before the
                            // resize.
                            for(NE_Slot i:thisObj_Layout.getList()){
                                i.setSy(i.getImg().getScaleType());
                            }
                            // Posted so it runs after include has its new size; overlay, frame and
                            // every sticker then get params that match.
                            include.post(new Runnable() {
                                public void run() {
                                    FrameLayout.LayoutParams  viewParams=null;
                                    // Horizontal style limits these views to GridHoriSize in
                                    // height; other styles fill the panel.
                                    if(GridStyle==GridStyleHorizontal){
                                        viewParams=new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, GridHoriSize,0);
                                    }else{
                                        viewParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT ,LayoutParams.MATCH_PARENT);
                                    }
                                    overlay.setLayoutParams(viewParams);
                                    frame.setLayoutParams(viewParams);
                                    for(View img:listItem){
                                        img.setLayoutParams(viewParams);
                                    }
                                }
                            });

                            // Each slot is refitted once for its new size.
                            for(NE_Slot i:thisObj_Layout.getList()){
                                fillImageSize(i,false);
                            }

                        } 
                    } 
                }
             
				@Override
				public void onItemClickGridFrame(Dialog dialog, final NE_Photo obj,
						int index) {
					// Index 0 hides the frame image.
					if(index==0){
		                    frameThis=-1;
		                    NE_Fun_ItemActivity.setVisiableView(frame, View.GONE);
		                }else{
		                    // A new frame is shown and loaded; the same frame picked again hides
		                    // it.
		                    if(frameThis!=index){
		                        frameThis=index;
		                        NE_Fun_ItemActivity.setVisiableView(frame, View.VISIBLE);
		                        // The save button reads Loading until a frame load succeeds; if
		                        // both attempts fail, the text stays.
		                        btnSave.setText("Loading");
		                        String url=obj.getUrlFull();
	                            if(!url.contains("android_asset")){
	                                if(NE_Common.SeverLoader>1){
	                                    url=obj.getUrlFullAT();
	                                }else{
	                                    url=obj.getUrlFull();
	                                }
	                            }
	                            // Same URL rule, with one retry using getUrlFullAT.
	                            Picasso.with(getBaseContext()).load(url)
	                             .placeholder(R.drawable.progress_animation2)
	                             .into(frame,new  Callback() {
	                                 
	                                 @Override
	                                 public void onSuccess() {
	                                     if(btnSave!=null) btnSave.setText(R.string.Save);
	                                     
	                                 }
	                                 @Override
	                                 public void onError() {
	                                     // The retry restores the button text on success.
	                                     Picasso.with(getBaseContext()).load(obj.getUrlFullAT())
	                                     .placeholder(R.drawable.progress_animation2)
	                                     .into(frame,new  Callback() {
	                   	                 
	                                             @Override
	                                             public void onSuccess() {
	                                                 if(btnSave!=null) btnSave.setText(R.string.Save);
	                                                 
	                                             }
	                                             @Override
	                                             public void onError() {
	                                              
	                                             }
	                                        });
	                                 }
	                            });
		                       
		                    }else{
		                        // Picking the shown frame again clears it.
		                        frameThis=-1; 
		                        NE_Fun_ItemActivity.setVisiableView(frame, View.GONE);
		                    }
		                }
                    setIsSave(false);
				}
            });
        }
    }
    
    /**
     * Decodes mImageCaptureUri into a bitmap on a worker thread; mode 1 gives a new sticker
     * through the pick dialog, mode 0 fills thisObj_slot directly.
     */
    class ImageFileAsync extends AsyncTask<Integer, Integer, Bitmap> {
        /**
         * Fixed at construction; every call shown here passes 1.
         */
        private int mode=0;
        public ImageFileAsync(int mode){
            this.mode=mode;
        }
        @Override
        protected void onPreExecute() {
            showDialogProgress();
        }
        @Override
        protected Bitmap doInBackground(Integer... id) {
            // Mode 1 decodes with the flag set and a fixed 2 as last argument to getPhotoFromURI2.
            if(mode==1){
                Bitmap bm= new NE_Fun_ItemActivity().getPhotoFromURI2(NE_GridActivity.this, mImageCaptureUri,true,2);
                return bm;
            }else{
                // Mode 0 needs a target slot; without one there is no bitmap.
                if(thisObj_slot!=null){
                    Bitmap bm= new NE_Fun_ItemActivity().getPhotoFromURI2(NE_GridActivity.this, mImageCaptureUri,false,thisObj_slot.getType_spamlesize());
                    return bm;
                }else{
                    return null;
                }
            }
        }
        @Override
        protected void onProgressUpdate(Integer... progress) { 
        }
        @Override
        protected void onPostExecute(Bitmap bm) {
            // Mode 0 stores the Uri, marks the slot loaded and shows the bitmap with the edit
            // menu.
            if(mode==0){
                if(bm!=null){
                    try {
                        // The stored Uri is rebuilt as a file Uri from the path.
                        Uri uri = Uri.fromFile(new File(mImageCaptureUri.getPath()));
                        Log.e("", bm.getWidth()+" "+bm.getHeight());
                        arrNE_Photo.set(thisObj_slot.getIndex(), uri) ;
                        arrNE_PhotoBitmp.put(thisObj_slot.getIndex(), true);
                        thisObj_slot.getImg().setImageBitmap(bm);
                        thisObj_slot.getImg().setScaleType(scale_type);
                        thisObj_slot.getTextView().setOnClickListener(null);
                        thisObj_slot.getImg().startAnimation(AnimationUtils.loadAnimation(NE_GridActivity.this, R.anim.alphachangeeffect));
                 
                        thisObj_slot.getTextView().setText("");
                        NE_Fun_ItemActivity.setVisiableView(thisObj_slot.getMenu(), View.VISIBLE);
                        thisObj_slot.getMenu().setOnClickListener(new OnClickListener() { 
                            @Override
                            public void onClick(View v) {
                                showQaPickImage(v,MODE_EDIT); 
                            }
                        });
                    } catch (NullPointerException e) {
                    }   
                    // The menu button pulses after 1 second, as in getPhotoSlot.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try {
                                thisObj_slot.getMenu().startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_press));
                            } catch (NullPointerException e) {
                            }
                        }
                    },1000); 
                    setIsSave(false);
                    
                }
                
            }else if(mode==1){
                // Mode 1 lets the user confirm the bitmap in a dialog; only its onOk adds the
                // sticker.
                if(bm!=null){ 
                        new Dialog_NE_PickImage(NE_GridActivity.this, bm, new com.next.dialog.Dialog_NE_PickImage.ReadyListener() {
                          
                            @Override
                            public void onOk(Bitmap bm) {
                                addImageBitmap(bm); 
                            }
                        }).show();
                  
                       
                }else{ 
                    Toast.makeText(getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG).show();
                   
                }
            }
            
            // The processing dialog from onPreExecute is hidden for every mode and result.
            dissmisDialogProgress();
            
        }
    }
    
    /**
     * Loads every slot's photo and wires the slot buttons; although it is an AsyncTask, all view
     * work is posted to the UI thread from doInBackground.
     */
    class LoadingFramesAsync extends AsyncTask<Integer, Bitmap, String> {

        @Override
        protected void onPreExecute() { 
            showDialogProgress();
        }
        @Override 
        protected String doInBackground(Integer... id) {
             // Nothing happens without a layout or slot list, but onPostExecute still runs.
             if(thisObj_Layout!=null){
                 if(thisObj_Layout.getList()!=null){

                     // Slot i takes photo i from arrNE_Photo, so there must be at least as many
                     // photos as slots.
                     for (int i = 0; i < thisObj_Layout.getList().size(); i++) { 
                         final NE_Slot Obj_slot = thisObj_Layout.getList().get(i);
                         if(Obj_slot!=null){
                             
                             final int index = i;
                             // Each slot's flag is first set to false; the load in
                             // onProgressUpdate sets it to true.
                             runOnUiThread(new Runnable(){
                                public void run() {
                                    arrNE_PhotoBitmp.put(index, false);
                                }
                             });
                             // This two-argument onProgressUpdate is this class's own method,
                             // called directly on the worker thread; it posts its work to the UI
                             // thread itself.
                             onProgressUpdate(arrNE_Photo.get(i),Obj_slot);
                             
                            
                             // The menu button of a loaded slot opens the edit menu for that slot.
                             runOnUiThread(new Runnable(){
                                public void run() {
                                    Obj_slot.getMenu().setOnClickListener(new OnClickListener() { 
                                        @Override
                                        public void onClick(View v) {
                                            thisObj_slot=Obj_slot;
                                            showQaPickImage(v,MODE_EDIT); 
                                        }
                                    });
                                }
                             });
                             // Tapping an empty slot's text area opens the pick menu for that
                             // slot.
                             runOnUiThread(new Runnable(){
                                public void run() {
                                   
                                    Obj_slot.getTextView().setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            thisObj_slot=Obj_slot;
                                            showQaPickImage(v,MODE_PICK); 
                                        }
                                    });
                                }
                             });
                             
                            
                            
                         }
                     }
                     
             
                 }
           
             }        
            return null;
        }
        /**
         * Works out a load size for one slot and starts the Picasso load into its image, on the UI
         * thread.
         */
        protected void onProgressUpdate(final Uri uri, final NE_Slot slot) {
            // Posted after the flag reset from doInBackground, so the runnables run in that order.
            runOnUiThread(new Runnable() {
                public void run() { 
                    ContentResolver cr = getContentResolver();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Bounds-only decode reads the photo's size without its pixels.
                    options.inJustDecodeBounds = true;
                    try { 
                        NE_Fun_ItemActivity.decodeStream(cr, uri, options);
                        int imageHeight = options.outHeight;
                        int imageWidth = options.outWidth;
                        // The height starts from the measured height of the image's parent.
                        int h=((ViewGroup) slot.getImg().getParent()).getMeasuredHeight();
                        // Clamping on a 1080 screen: 0 or 1 becomes 540; a height under 540
                        // becomes 648; then the range is kept between 480 and 1440.
                        if(h<=1) h=screen_w/2;
                        if(h<screen_w/2) h=screen_w*3/5;
                        // Example: a parent 2000 tall is cut to 1440.
                        if(h>=1440) h=1440;
                        if(h<480) h=480;
                        // Width keeps the aspect ratio; 4000 by 3000 at height 648 gives width
                        // 864.
                        int w=(int) (imageWidth*((float)h/imageHeight));
                        // A failed bounds decode leaves sizes that give width 0 or below; then
                        // width becomes screen_w and height follows from the ratio.
                        if(w<=0){
                            w=screen_w;
                            h=(int) (imageHeight*((float)w/imageWidth));
                        }
                        if(h<=0){
                            h=screen_w;
                            w=(int) (imageWidth*((float)h/imageHeight));
                        }
                        // skipMemoryCache makes a slot whose file was replaced load fresh;
                        // fade(200) fades the image in.
                        Picasso.with(getBaseContext()).load(uri).fade(200).resize(w, h).skipMemoryCache().priority(Picasso.Priority.HIGH)
                        .into(slot.getImg());
                        slot.getImg().setScaleType(scale_type);
                        slot.getTextView().setOnClickListener(null);
                        slot.getTextView().setText("");
                        slot.getTextView().setBackgroundColor(bgcolor);
                        
                        fillImageSize(slot, true);
                        // The slot is marked loaded once the load is queued, not when Picasso
                        // finishes.
                        arrNE_PhotoBitmp.put(slot.getIndex(), true); 
                    } catch (IOException e) {
                        e.printStackTrace();
                        // An IOException from the bounds decode leaves the slot marked not loaded.
                        arrNE_PhotoBitmp.put(slot.getIndex(), false); 
                    }
                }
            }); 
           
            
        }
        
        /**
         * Adds drag-to-swap to loaded slots and a pick button to empty ones, then sizes include
         * and applies border, margins and color.
         */
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        @Override
        protected void onPostExecute(String unused) { 
            // isFirstLoad records that a full load has finished.
            isFirstLoad=true;
            for (int i = 0; i < thisObj_Layout.getList().size(); i++) { 
                final int iTemp=i;
                final NE_Slot Obj_slot = thisObj_Layout.getList().get(i);
                // runOnUiThread from the worker thread only queues work, and the AsyncTask result
                // is queued after it, so every flag has been written by now.
                if(arrNE_PhotoBitmp.get(i)==true){ 
                    // A long press starts a system drag that carries the pressed image view as
                    // local state.
                    Obj_slot.getImg().setOnLongClickListener( new View.OnLongClickListener() {
                        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                        @Override
                        public boolean onLongClick(View v) { 
                            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
                                // The clip data is empty; the drop handler reads only the local
                                // state.
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                                v.startDrag(data, shadowBuilder, v, 0);
                            }
                            return false;
                        }
                    });
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
                        // Each loaded slot accepts drops from other slots; drag listeners need API
                        // 11.
                        Obj_slot.getImg().setOnDragListener(new View.OnDragListener() {
                            @Override
                            public boolean onDrag(View v, DragEvent event) { 
                                switch(event.getAction()){
	                                 // A drop from another slot swaps the two Uris in arrNE_Photo
	                                 // and reloads every slot.
	                                 case DragEvent.ACTION_DROP: { 
	                                     View view = (View) event.getLocalState();
	                                     ImageZoom zoom = (ImageZoom) v;
	                                     ImageZoom dropped = (ImageZoom) view;
	                                     // A drop on the same slot it started from changes
	                                     // nothing.
	                                     if(v instanceof ImageZoom&&(!v.equals(dropped))){    
	                                         // swap the photos of the dragged slot and this slot
	                                         for(int k=0;k<thisObj_Layout.getList().size();k++){ 
	                                             NE_Slot s=thisObj_Layout.getList().get(k);
	                                             // The source slot is found by comparing each slot's
	                                             // image with the dropped view.
	                                             if(s.getImg().equals(dropped)){ 
	                                                 Uri TmpUri2=arrNE_Photo.get(Obj_slot.getIndex());
	                                                 arrNE_Photo.set(Obj_slot.getIndex(), arrNE_Photo.get(s.getIndex()));
	                                                 arrNE_Photo.set(s.getIndex(), TmpUri2);
	                                                 // The reload runs the whole task again with the
	                                                 // swapped photos.
	                                                 new LoadingFramesAsync().execute(0);   
	                                                 break;
	                                             }
	                                         }
	                                         // After the drop the highlight is replaced by the
	                                         // normal border; layouts 1000 to 1100 do this for
	                                         // slot 0 only.
	                                         if(thisObj_Layout.getId()>=1000&&thisObj_Layout.getId()<=1100){
	                                             if(iTemp==0){
	                                                 Obj_slot.getFrame().setBackgroundResource(thisFrameId);
	                                                 Obj_slot.getFrame().getBackground().setColorFilter(bgcolor, android.graphics.PorterDuff.Mode.MULTIPLY);
	                                             }
	                                         }else{ 
	                                             Obj_slot.getFrame().setBackgroundResource(thisFrameId);
	                                             Obj_slot.getFrame().getBackground().setColorFilter(bgcolor, android.graphics.PorterDuff.Mode.MULTIPLY);
	                                         } 
	                                     }  
	                                    break; }
	                                    // Entering another slot swaps its border for the highlight
	                                    // drawable.
	                                    case DragEvent.ACTION_DRAG_ENTERED: {
	                                        View view3 = (View) event.getLocalState();
	                                        ImageZoom dropped3 = (ImageZoom) view3;
	                                        if(v instanceof ImageZoom&&(!v.equals(dropped3))){
	                                            if(thisObj_Layout.getId()>=1000&&thisObj_Layout.getId()<=1100){
	                                                if(iTemp==0){
	                                                   Obj_slot.getFrame().setBackgroundResource(R.drawable.bborder8_border);
	                                                }
	                                            }else{
	                                               Obj_slot.getFrame().setBackgroundResource(R.drawable.bborder8_border);
	                                            }
	                                        }
	                                        break;
	                                 }
	                                 // Leaving the slot puts back the normal tinted border.
	                                 case DragEvent.ACTION_DRAG_EXITED: {
	                                     View view2 = (View) event.getLocalState();
	                                     ImageZoom dropped2 = (ImageZoom) view2;
	                                     if(v instanceof ImageZoom&&(!v.equals(dropped2))){                                    
	                                         if(thisObj_Layout.getId()>=1000&&thisObj_Layout.getId()<=1100){
	                                             if(iTemp==0){
	                                                 Obj_slot.getFrame().setBackgroundResource(thisFrameId);
	                                                 Obj_slot.getFrame().getBackground().setColorFilter(bgcolor, android.graphics.PorterDuff.Mode.MULTIPLY);
	                                             }
	                                         }else{
	                                             Obj_slot.getFrame().setBackgroundResource(thisFrameId);
	                                             Obj_slot.getFrame().getBackground().setColorFilter(bgcolor, android.graphics.PorterDuff.Mode.MULTIPLY);
	                                         }
	                                     } 
	                                     break;
	                                 
                                } 
                                }
                                // Returning true for every event keeps this view receiving the
                                // rest of the drag.
                                return true;
                            }
                        });
                    }
                    // Loaded slots keep the edit menu set in doInBackground.
                    NE_Fun_ItemActivity.setVisiableView(Obj_slot.getMenu(), View.VISIBLE);
          
                }else{
                    NE_Fun_ItemActivity.setVisiableView(Obj_slot.getMenu(), View.VISIBLE);
                    // Empty slots get a menu that opens the pick menu.
                    Obj_slot.getMenu().setOnClickListener(new OnClickListener() { 
                        @Override
                        public void onClick(View v) {
                            thisObj_slot=Obj_slot;
                            showQaPickImage(v, MODE_PICK); 
                        }
                    }); 
                }
            }  
           
            // Sizes include by grid style with the outer margin on all four sides, then tints
            // backgrounds and applies borders as the color dialog does.
            try {
                if(include==null) include =(LinearLayout) findViewById(R.id.include);
                LinearLayout.LayoutParams viewParams2=null;
                if(GridStyle==GridStyleSquare){ 
                    viewParams2 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,screen_w,0);
                }else if(GridStyle==GridStyleVertical){
                    viewParams2 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,screen_w+typeSize2,0);
                }else if(GridStyle==GridStyleHorizontal){  
                    viewParams2 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,GridHoriSize,0);
                } else{
                    viewParams2 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,0,1);
                }
                // All four margins use bordersize2 here, even when a caption is visible.
                viewParams2.setMargins(bordersize2, bordersize2, bordersize2,bordersize2);
                include.setLayoutParams(viewParams2);
                ((LinearLayout) include.getParent()).getBackground().setColorFilter(bgcolor, android.graphics.PorterDuff.Mode.MULTIPLY);
                // Layouts 1000 to 1100: only slot 0 takes the border, margin and refit; slot 1's
                // image is centered.
                if(thisObj_Layout.getId()>=1000&&thisObj_Layout.getId()<=1100){
                    thisObj_Layout.getList().get(0).getFrame().setBackgroundResource(thisFrameId); 
                    thisObj_Layout.getList().get(0).getFrame().getBackground().setColorFilter(bgcolor, android.graphics.PorterDuff.Mode.MULTIPLY);
                    thisObj_Layout.getList().get(1).getFrame().getBackground().setColorFilter(bgcolor, android.graphics.PorterDuff.Mode.MULTIPLY);
                    
                    thisObj_Layout.getList().get(0).getTextView().setBackgroundColor(bgcolor);
                    thisObj_Layout.getList().get(1).getTextView().setBackgroundColor(bgcolor);
                
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    lp.setMargins(bordersize, bordersize, bordersize, bordersize);
                    thisObj_Layout.getList().get(0).getFrame().setLayoutParams(lp);
                    thisObj_Layout.getList().get(0).getTextView().setLayoutParams(lp);
                    HorizontalScrollView pa=(HorizontalScrollView) thisObj_Layout.getList().get(0).getImg().getParent().getParent();;
                    pa.setLayoutParams(lp);
                    fillImageSize(thisObj_Layout.getList().get(0), true);
                    
                    thisObj_Layout.getList().get(1).getImg().setScaleType(ScaleType.CENTER);
                }else{
                    for(NE_Slot i:thisObj_Layout.getList()){
                        i.getFrame().setBackgroundResource(thisFrameId); 
                        i.getFrame().getBackground().setColorFilter(bgcolor, android.graphics.PorterDuff.Mode.MULTIPLY);
                        i.getTextView().setBackgroundColor(bgcolor);
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                        lp.setMargins(bordersize, bordersize, bordersize, bordersize);
                        i.getFrame().setLayoutParams(lp);
                        i.getTextView().setLayoutParams(lp);
                        HorizontalScrollView pa=(HorizontalScrollView) i.getImg().getParent().getParent();;
                        pa.setLayoutParams(lp);
                        i.getImg().setScaleType(ScaleType.CENTER_CROP);
                        fillImageSize(i,false);
                    }
                }
           
                
                // The inner main panel is looked up here before being tinted; the border handler
                // uses this same field.
                submainPanel=(FrameLayout) findViewById(R.id.mainpanelsub);
                submainPanel.getBackground().setColorFilter(bgcolor, android.graphics.PorterDuff.Mode.MULTIPLY);
               
                try {
                    View framegg=findViewById(R.id.framegg);
                    framegg.getBackground().setColorFilter(bgcolor, android.graphics.PorterDuff.Mode.MULTIPLY);
                } catch (NullPointerException e) {
                }
                setIsSave(false);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // The processing dialog from onPreExecute is hidden at the very end.
            dissmisDialogProgress();
        }
    }

        /**
         * Multiplies the active sticker's scale factor by each pinch step, keeping it between 0.1
         * and 10; with no active sticker the exception is swallowed.
         */
        public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
            @Override
            public boolean onScale(ScaleGestureDetector Control) {
                try {
                    float mScaleFactor = curentImg.getmScaleFactor();
                    // Example: a factor of 8 times a step of 1.5 gives 12, which is clamped to 10.
                    mScaleFactor =  Math.max(0.1f, Math.min(mScaleFactor * Control.getScaleFactor(), 10.0f));
                    curentImg.setmScaleFactor(mScaleFactor);
                } catch (Exception e) {
                }
                return true;
            }
        }
        
        /**
         * Listener for {@link NE_Gesture_Rotate} gestures.
         */
        public class RotateListener extends NE_Gesture_Rotate.SimpleOnRotateGestureListener {
            /**
             * Subtracts each rotation step from the active sticker's stored angle; onTouch applies
             * the angle to the matrix.
             */
            @Override
            public boolean onRotate(NE_Gesture_Rotate detector) {
                try {
                    float mRotationDegrees = curentImg.getmRotationDegrees();
                    // The delta is subtracted, not added, so the stored angle changes in the
                    // opposite sense to the detector's value.
                    mRotationDegrees -= detector.getRotationDegreesDelta();
                    curentImg.setmRotationDegrees(mRotationDegrees);
                } catch (Exception e) {
                }
                return true;
            }
        }

        /**
         * Listener for {@link NE_Gesture_Move} gestures.
         */
        public class MoveListener extends NE_Gesture_Move.SimpleOnMoveGestureListener {
            /**
             * Adds each finger move to the active sticker's focus point; onTouch uses it as the
             * translation.
             */
            @Override
            public boolean onMove(NE_Gesture_Move detector) {
                try {
                    // Example: focus (300, 400) and a delta of (10, -5) give (310, 395).
                    PointF d = detector.getFocusDelta();
                    float mFocusX = curentImg.getmFocusX();
                    mFocusX += d.x;
                
                    float mFocusY = curentImg.getmFocusY();
                    mFocusY += d.y;
                   
                    curentImg.setmFocusX(mFocusX);
                    curentImg.setmFocusY(mFocusY);
                
                } catch (Exception e) {
                }
              
                return true;
            }
        }

        /**
         * Backs the draggable layer list with listItem: one row per sticker with a thumbnail, a
         * drag handle that marks the selection, and an edit button.
         */
        public class LayerAdapter  extends BaseAdapter{
            public LayoutInflater mInflater = null;
            public ViewHolder mViewHolder;
            /**
             * Row of the active sticker, kept so a delete can pick the next active sticker.
             */
            int indexStickerSelected=0;
            public LayerAdapter( Context mContext) {
                mInflater = LayoutInflater.from(mContext);
            }
            
            @Override
            public int getCount() {
                // One row per sticker, so this changes as soon as listItem changes.
                return listItem.size();
            }

            @Override
            public Object getItem(int position) {
                // Rows never return an item; the row code reads listItem directly.
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // Rows are inflated once and then reused, with the child views kept in a
                // ViewHolder tag.
                if (convertView == null) {    
                    convertView = mInflater.inflate( 
                            R.layout.item_gv_layer, null);
                    // Creates a ViewHolder and store references to the children views 
                    mViewHolder = new ViewHolder();
                    mViewHolder.imgImage = (ImageView) convertView.findViewById(R.id.img);
                    mViewHolder.imgEdit = (ImageView) convertView.findViewById(R.id.btnEdit);
                    mViewHolder.drag_handle= (ImageView) convertView.findViewById(R.id.drag_handle);
                    convertView.setTag(mViewHolder);
                } else {
                    mViewHolder = (ViewHolder) convertView.getTag();
                }
                // Row position equals the listItem index.
                final View v = listItem.get(position);
                // TextView layers get no thumbnail; image layers get a 70 by 70 copy of their
                // bitmap.
                if(v instanceof TextView){
                    NE_Fun_ItemActivity.setVisiableView(mViewHolder.imgImage, View.INVISIBLE);
                }else if(v instanceof ImageView){
                    try {
                        // A new scaled copy is made on each bind; a drawable that is not a
                        // BitmapDrawable is caught and leaves the old thumbnail.
                        Bitmap newBitmap=Bitmap.createScaledBitmap(((BitmapDrawable)((ImageView) v).getDrawable()).getBitmap(),70, 70,false);
                        if(mViewHolder.imgImage!=null){
                            mViewHolder.imgImage.setImageBitmap(newBitmap);
                            NE_Fun_ItemActivity.setVisiableView(mViewHolder.imgImage, View.VISIBLE);
                        }
                    } catch (NullPointerException e) {
                    } catch (ClassCastException  e) {
                    } catch (Exception e) {
                    }
                    NE_Fun_ItemActivity.setVisiableView(mViewHolder.imgImage, View.VISIBLE);
                }
                // The pressed handle marks either the selected non-sticker layer or the active
                // sticker.
                if(isFrameSelected==position){
                    mViewHolder.drag_handle.setBackgroundResource(R.drawable.ico_hand_pes);            
                }else if(v==curentImg){ 
                    indexStickerSelected=position;
                    mViewHolder.drag_handle.setBackgroundResource(R.drawable.ico_hand_pes); 
                }else{ 
                    mViewHolder.drag_handle.setBackgroundResource(R.drawable.ico_hand_def);  
                } 
                if(mViewHolder.imgImage!=null){
                    // Tapping a thumbnail makes that layer the only one that takes touches.
                    mViewHolder.imgImage.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            indexStickerSelected=position;
                            // All layers first lose clickability and their touch listener.
                            for(View v2:listItem){
                                v2.setClickable(false);
                                v2.setOnTouchListener(null);
                            }
                          
                            try {
                                // A layer that is not a SuperPhoto throws ClassCastException here,
                                // before its listeners are set; it is then marked in
                                // isFrameSelected and curentImg is cleared.
                                curentImg=(SuperPhoto) listItem.get(position);
                                listItem.get(position).setClickable(true);
                                listItem.get(position).setOnTouchListener(NE_GridActivity.this);
                                isFrameSelected=-1;
                            } catch (ClassCastException e) {
                                // With no active sticker, the gesture listeners and onTouch do
                                // nothing.
                                curentImg=null;
                                isFrameSelected=position;
                            }
                            adapterLayer.notifyDataSetChanged();
                        }
                    });
                }
                // The edit button opens the quick menu for this row's view.
                if (mViewHolder.imgEdit != null) {
                    mViewHolder.imgEdit.setOnClickListener(new OnClickListener() {
        
                        @Override
                        public void onClick(View v2) { 
                            setQaMenu(v2,v);
                        }
                    });
                }
        
                return convertView;
            }
            /**
             * Shows rotate, flip and delete for one layer; flips and rotate replace the view's
             * bitmap, delete removes the view from listItem and panel.
             */
            public void setQaMenu(View view,final View viewItem){
                //Create the quick action
                NE_QuickAction qaRetake = new NE_QuickAction(NE_GridActivity.this,LinearLayout.VERTICAL);
                // Action ids: 2 delete, 3 flip horizontal, 4 flip vertical, 5 rotate.
                NE_ActionItem itemFlipV = new NE_ActionItem(4, R.string.FlipVertical, R.drawable.ico_flip_vertical);
                NE_ActionItem itemFlipH = new NE_ActionItem(3, R.string.FlipHorizontal, R.drawable.ico_flip_horizontal);
                NE_ActionItem itemDelete = new NE_ActionItem(2, R.string.Delete, R.drawable.ico_delete);
                NE_ActionItem itemRotate = new NE_ActionItem(5, R.string.Rotate, R.drawable.ico_rotate);
                
                
                qaRetake.addActionItem(itemRotate);
                qaRetake.addActionItem(itemFlipV);
                qaRetake.addActionItem(itemFlipH);
                qaRetake.addActionItem(itemDelete);
                //use setSticky to toggle quickaction
                itemRotate.setSticky(true);
                itemFlipV.setSticky(true);
                itemFlipH.setSticky(true);
                //Set listener for action item clicked
                qaRetake.setOnActionItemClickListener(new NE_QuickAction.OnActionItemClickListener() {
                    @Override
                    public void onItemClick(NE_QuickAction source, int pos, int actionId) {
                         
                        // The index is taken before removal so a neighbor can become active.
                        if(actionId==2){
                            // -1 if the view is no longer listed; then no new active sticker is
                            // chosen.
                            int viewIndex=listItem.indexOf(viewItem);
                            listItem.remove(viewItem);
                            panel.removeView(viewItem);
                            // If the deleted layer was the active one, the layer now at its index
                            // becomes active, or the one before it when it was last.
                            if(indexStickerSelected==viewIndex&&listItem.size()>0){
                                // Example: three layers, delete index 2, two remain, so index 1
                                // becomes active.
                                if(viewIndex==listItem.size()){
                                    viewIndex=viewIndex-1;
                                }
                                try {
                                    if(listItem.get(viewIndex) instanceof SuperPhoto ){
                                        curentImg=(SuperPhoto) listItem.get(viewIndex);
                                        listItem.get(viewIndex).setClickable(true);
                                        listItem.get(viewIndex).setOnTouchListener(NE_GridActivity.this);
                                    }
                                } catch (ClassCastException e) {
                                }
                               
                            }
                          
                            adapterLayer.notifyDataSetChanged();
                            setIsSave(false);
                            setTbHideVisiable();
                        }else if(actionId==3||actionId==4){
                            // Flip type mapping is the same as for slots: id 4 gives type 1, id 3
                            // type 2.
                            int type=2;
                            if(actionId==4){
                                type=1;
                            }
                            try {
                                Bitmap b=null;
                                // Both branches read the bitmap from a BitmapDrawable; other
                                // drawables throw and are ignored.
                                if (viewItem instanceof ScaleImageView) {
                                     b = ((BitmapDrawable)((ScaleImageView) viewItem).getDrawable()).getBitmap();
                                }else{
                                     b = ((BitmapDrawable)((ImageView) viewItem).getDrawable()).getBitmap();
                                }
                               
                                Bitmap newBitmap=NE_Fun_ItemActivity.flip(b,type);
                                if(b!=null){
                                    if (viewItem instanceof ScaleImageView) {
                                        ((ScaleImageView) viewItem).setImageBitmap(newBitmap);
                                    } else if (viewItem instanceof ImageView) {
                                        ((ImageView) viewItem).setImageBitmap(newBitmap);
                                    }
                                } 
                            } catch (Exception e) {
                            }
                            setIsSave(false);
                            adapterLayer.notifyDataSetChanged();
                        } else if(actionId==5){
                            // Rotation has no try block; a drawable that is not a BitmapDrawable
                            // throws from this listener.
                            Bitmap mBitmap=null;
                            if (viewItem instanceof ScaleImageView) {
                                 mBitmap = ((BitmapDrawable)((ScaleImageView) viewItem).getDrawable()).getBitmap();
                            }else{
                                 mBitmap = ((BitmapDrawable)((ImageView) viewItem).getDrawable()).getBitmap();
                            }
                            // The rotated bitmap comes from NE_Fun_ItemActivity.rotate and
                            // replaces the view's image.
                            Bitmap newBitmap=NE_Fun_ItemActivity.rotate(mBitmap);
                            if(mBitmap!=null){ 
                                if (viewItem instanceof ScaleImageView) {
                                    ((ScaleImageView) viewItem).setImageBitmap(newBitmap);
                                } else if (viewItem instanceof ImageView) {
                                    ((ImageView) viewItem).setImageBitmap(newBitmap);
                                }
                            } 
                            adapterLayer.notifyDataSetChanged();
                        }
                    }
                });
                qaRetake.show(view);
            }
            /**
             * Holds one row's thumbnail, edit button and drag handle so rows are not searched on
             * reuse.
             */
            class ViewHolder {
                ImageView imgImage;
                ImageView imgEdit;
                ImageView drag_handle;  
            }
        }
	    
        /**
         * Adds the paint entry to the menu; its dialog is built once and adds each painting as a
         * sticker over the frame area.
         */
        public void initFunsPainting(){
            if(listFuntions!=null){
                listFuntions.add(new NE_HL(getString(R.string.paint), R.drawable.menu_paint, new NE_HL.ReadyListener() {
                    public void onItemClick(View view, int index, NE_HL hl) { 
                    }
                    @Override
                    public void onClick(View view, NE_HL hl) {
                        // Created on first use and then reused, along with its listener.
                        if(dialogPainting==null){
                            dialogPainting=new Dialog_NE_Paint(NE_GridActivity.this, 
                                    new com.next.dialog.Dialog_NE_Paint.ReadyListener() {
                                        
                                        public void onOk(Bitmap b) {
                                            addImageBitmapPaint(b);
                                            
                                        }
                                        // Closing the painter brings back the toolbar; the layer
                                        // list comes back only when the hide toggle is off.
                                        @Override
                                        public void onClose() {
                                            NE_Fun_ItemActivity.setVisiableView(btnSave, View.VISIBLE);
                                            NE_Fun_ItemActivity.setVisiableView(tvwIsSave, View.VISIBLE);
                                            NE_Fun_ItemActivity.setVisiableView(rdiFrame, View.VISIBLE);
                                            NE_Fun_ItemActivity.setVisiableView(rdiStickee, View.VISIBLE);
                                            if(!tbHideLayer.isChecked()) NE_Fun_ItemActivity.setVisiableView(lvLayers, View.VISIBLE);
                                            NE_Fun_ItemActivity.setVisiableView(tbHideLayer, View.VISIBLE);
                                        }
                                        // While painting, the save button, unsaved label, mode
                                        // buttons, layer list and toggle are hidden.
                                        @Override
                                        public void onShow() {
                                            NE_Fun_ItemActivity.setVisiableView(btnSave, View.GONE);
                                            NE_Fun_ItemActivity.setVisiableView(tvwIsSave, View.GONE);
                                            NE_Fun_ItemActivity.setVisiableView(rdiFrame, View.GONE);
                                            NE_Fun_ItemActivity.setVisiableView(rdiStickee, View.GONE);
                                            if(!tbHideLayer.isChecked()) NE_Fun_ItemActivity.setVisiableView(lvLayers, View.GONE);
                                            NE_Fun_ItemActivity.setVisiableView(tbHideLayer, View.GONE);
                                        }
                                        
                            });
                        }
                        dialogPainting.show();
                    }
                  
                }));
            }
        }
}
