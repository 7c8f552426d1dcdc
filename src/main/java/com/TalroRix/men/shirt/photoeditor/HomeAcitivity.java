package com.TalroRix.men.shirt.photoeditor;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serves as the camera surface callback and as the click listener of the editok image, which saves
 * the frame layer. The View.OnTouchListener and SeekBar methods it declares have empty or
 * false-returning bodies.
 */
public class HomeAcitivity extends Activity implements SurfaceHolder.Callback, View.OnClickListener, View.OnTouchListener,SeekBar.OnSeekBarChangeListener {

	LinearLayout mOpacityblur,mLay1,mLay2;
	String filesavepath;
	long mFileSize;
	private String mS1;
	private static final boolean DEBUG = true;
	RelativeLayout bottomlayer;
	/**
	 * Number of native-ad callbacks that each loading chain waits for before it splices ads into
	 * its catalog list. A failed load also uses up one of these slots, so a list gets at most
	 * three ads.
	 */
	public static final int BgCat_OF_ADS = 3;
	public static final int CAMERA_PERMISSION_REQUEST_CODE = 3;
	/**
	 * Request code for the gallery pick. It is never assigned, so it keeps its default 0 both when
	 * the picker starts and when onActivityResult compares it.
	 */
	int mPickImage;
	/**
	 * Rotation matrices applied to the captured JPEG: mFrontMatrix for camera id 1 and mBackMatrix
	 * otherwise. They are reset after each capture and in surfaceChanged, so rotations never pile
	 * up across shots.
	 */
	private Matrix mBackMatrix;
	private Matrix mFrontMatrix;
	private SurfaceView mSurfaceView;
	LinearLayout mSb1;
	private FrameLayout mFrameLayer;
	private LinearLayout bgsflip;
	private LinearLayout next;
	Bitmap mBmp2;
	/**
	 * mCameraBitmap holds the raw decoded capture. mPhotoBitmap holds the turned or mirrored photo
	 * that mPhotoView shows and that the touch listener re-applies on every event.
	 */
	Bitmap mCameraBitmap;
	Bitmap mPhotoBitmap;

	private String ADMOB_AD_UNIT_ID;
	String AD_UNIT_ID;
	String APP_ID;
	public static LinearLayout bgcolor;
	private InterstitialAd mInterstitialAd;
	AdLoader.Builder builder;
	Bitmap mFrameBitmap;
	private Activity activity;
	private Bitmap mFrame;
	private FrameLayout adds1;
	String interstitial_ad;
	private Animation mBounceAnim;
	private Animation mPulseAnim;
	private Animation mAnim;
	Animation mAnim1,mAnim2;
	Animation mHintAnim;
	WallpaperManager mWallpaperManager;
	private int mCameraId,mCameraCount;
	Animation mIA1,mIA2,mIA3;

	ImageView mEditOk;
	/**
	 * Static, so it outlives this activity instance; onCreate clears it and a finished capture
	 * sets it.
	 */
	private static boolean mBitmapSet;
	static boolean mCircle,mSeek;

	private RewardedVideoAd mRewardedVideoAd;
	private InterstitialAd interstitialAd;

	private ImageView mCaptureButton;
	Dialog mDialog;
	/**
	 * Static state of the capture button. mCaptured means a photo is on screen, so the next press
	 * goes back to the preview. mCameraSwitched makes the next press take a new picture instead,
	 * and mCaptured1 selects the branch of the camera-change button. Being static, these values
	 * survive into a new instance of this activity in the same process.
	 */
	static boolean mCaptured, sCaptured1 = true, mCaptured1, mCameraSwitched;

	private boolean istablet,hasTwoCameras;
	private OrientationEventListener myorientationevent;
	private boolean mBool1;
	static boolean mBValue1 = true;

	private static final int mInt2 = 1;
	private int w, h;
	private DisplayMetrics mDisplayMetrics;
	// these matrices will be used to scale points of the image
	private Matrix mMatrix = new Matrix();
	private Matrix mSavedMatrix = new Matrix();

	private static final int mInt1 = 0;
	private static final int mInt3 = 2;
	private int mInt4 = 0;
	private PointF mPnt = new PointF();
	private PointF mPnt1 = new PointF();

	private float mDst = 1f;
	private float d = 0f;
	private float mFltArr = 0f;
	private float[] mEv = null;
	private boolean mFront = false;

	private static final String TAG = "android";
	/**
	 * Values of mMode during a gesture: no gesture, a one-finger drag, or a two-finger pinch and
	 * turn.
	 */
	private static final int NONE = 0;
	private static final int DRAG = 1;
	private static final int ZOOM = 2;

	public static  ImageView mImgVal;

	private SurfaceHolder mHolder = null;
	private Camera mCamera = null;
	private SurfaceView mCameraSurface = null;
	private boolean mPreviewing = false;
	private LinearLayout back, ok,suit,msuits,suitflip,cameracng,gallery;
	private LinearLayout bflip;
	private ImageView bgflip;
	private ImageView mainView;
	private ImageView mainView1;
	private ImageView mImage4 = null;
	private boolean mTouch = false;

	/**
	 * Gesture state shared by both touch listeners. mStartPoint is where the drag began, mMidPoint
	 * is the pinch centre, mOldDist is the finger spacing at pinch start, and mLastEvent is
	 * non-null only while two fingers are down.
	 */
	private int mMode = NONE;
	private PointF mStartPoint = new PointF();
	private PointF mMidPoint = new PointF();
	private float mOldDist = 1f,mNewRotation=0f;
	private float[] mLastEvent = null;

	/**
	 * First holds the screen size from onCreate. processImage then overwrites it with the pixel
	 * size of the decoded gallery file (before rotation), and the photo is shown only when both
	 * values are above zero.
	 */
	private int mSrcWidth;
	private int mSrcHeight;

	private RecyclerView m_Recycler2;
	private SuitonlinenamesAdapter myPhotoAdapter;
	/**
	 * Selects the catalog that offlinebgs shows: 1 picks moflineItems (the suitm images) and 0
	 * picks ownmoflineItems (the s images).
	 */
	private  int ownsuits=0;
	/**
	 * Static screen size from onCreate; loadBitmapFromView1 uses it as the fallback canvas size,
	 * so onCreate must have run first.
	 */
	static int mScreenWidth;

	private LayoutInflater mInflater = null;
	private View mControlView = null;
	private Display mDisplay = null;
	private ActionBar.LayoutParams mControlParams = null;
	RelativeLayout mAppframeView;
	public static Dialog mBgName_online;
	private RelativeLayout.LayoutParams mLayoutParams;
	static int mScreenHeight;
	private AdRequest adRequest;
	TextView txtTitle;
	private  int nextPosition;
	private int MY_PERMISSIONS_REQUEST_CAMERA = 1;
	boolean mHasPhoto = false;
	private boolean mBackCamera;
	private Boolean isPresent = false;
	private Uri mImageUri = null;
	private int mC = 0;
	private int mImge = 0;
	private int mImges = 10;
	private int mCurs = 0,mCurs1 = 0;
	private Toast toast = null;
	private Toast toast1 = null;
	private String url = "https://www.appservices.example/services/webservice/get_appimages.php";
	/**
	 * The catalog lists mix newitem entries with NativeAd objects spliced in later, so the adapter
	 * receives a List of Object. Each ad list gathers the ads of its own loading chain.
	 */
	private List<Object> moflineItems = new ArrayList<Object>();
	private List<Object> ownmoflineItems = new ArrayList<Object>();
	private List<NativeAd> ownmNativeAds = new ArrayList<NativeAd>();
	private List<NativeAd> mNativeAds = new ArrayList<NativeAd>();
	private ImageView mPhotoView=null;
	/**
	 * Parallel arrays: loadImages and loadImagesO read index k of an image array together with
	 * bglist[k] and mNumList[k]. All four hold ten entries, and the loops run to the image array
	 * length, so adding a suit means extending every array.
	 */
	int[] mBackgroundsList = { R.drawable.suitm1, R.drawable.suitm2,R.drawable.suitm3, R.drawable.suitm4,R.drawable.suitm5,R.drawable.suitm6,R.drawable.suitm7,R.drawable.suitm8,R.drawable.suitm9, R.drawable.suitm10
	};

	int[] mOwnList = { R.drawable.s1, R.drawable.s2,R.drawable.s3, R.drawable.s4,R.drawable.s5,R.drawable.s6,R.drawable.s7,R.drawable.s8,R.drawable.s9, R.drawable.s10
	};

	String[] bglist = { "Men Casual Suit","Body Builder","Design T shirt","Leater Coat", "Shalwar Kammez","Shirt With Tie","Six Pack","Sweatshirt","T shirt","Trench Coat"};
	int[] mNumList = {57, 65,66,68, 69, 70,71,73,74,75};


	/**
	 * Handles the JPEG that the capture button requests. It decodes the data, turns it to match
	 * the camera and the display rotation, shows it in place of the preview, and marks the screen
	 * as holding a photo.
	 */
	Camera.PictureCallback cameraPictureCallbackJpeg = new Camera.PictureCallback() {
		int reqWidth, reqHeight;
		boolean flag1;

		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			if (null != mPhotoBitmap) {
				mPhotoBitmap = null;
			}

			// An empty picture finishes this instance and starts a fresh one, then returns before
			// any view is touched.
			if (data.length == 0) {
				finish();
				Intent intent = new Intent(HomeAcitivity.this, HomeAcitivity.class);
				startActivity(intent);
				return;
			}
			// Swaps the live preview for the still photo and shows the next and flip buttons,
			// which only act once a photo exists.
			mCameraSurface.setVisibility(View.INVISIBLE);
			mPhotoView.setVisibility(View.VISIBLE);
			next.setVisibility(View.VISIBLE);
			bgsflip.setVisibility(View.VISIBLE);
			mPhotoView.setScaleType(ScaleType.FIT_CENTER);
			BitmapFactory.Options options = new BitmapFactory.Options();
			System.out.println("resized.length" + data.length);
			mCameraBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
			options.inJustDecodeBounds = false;
			// Toggles mBackCamera here as well as in surfaceCreated. Together these two toggles
			// decide which camera the next surface creation opens.
			flag1 = !mBackCamera;
			mBackCamera= flag1;

			if (null != mPhotoBitmap) {
				mPhotoBitmap.recycle();
				mPhotoBitmap = null;
				System.gc();
			}

			// Camera id 1 is turned 270 degrees in portrait (ROTATION_0) and 180 in ROTATION_270.
			// Any other rotation keeps the identity matrix, so the frame is copied unturned. For
			// example, a 1920x1080 capture in portrait becomes a 1080x1920 bitmap.
			if (mCameraId == 1) {
				Display display = getWindowManager().getDefaultDisplay();
				int rotation = display.getRotation();
				System.out.println("cameraId1" + rotation);
				if (rotation == Surface.ROTATION_0) {
					mFrontMatrix.postRotate(270);
				} else if (rotation == Surface.ROTATION_270) {
					mFrontMatrix.postRotate(180);
				}

				mPhotoBitmap = Bitmap.createBitmap(mCameraBitmap, 0, 0, mCameraBitmap.getWidth(),
						mCameraBitmap.getHeight(), mFrontMatrix, true);
			} else {
				Display display = getWindowManager().getDefaultDisplay();
				int rotation = display.getRotation();
				System.out.println("cameraId1" + rotation);
				if (rotation == Surface.ROTATION_0) {
					mBackMatrix.postRotate(90);
				} else if (rotation == Surface.ROTATION_270) {
					mBackMatrix.postRotate(180);
				}

				mPhotoBitmap = Bitmap.createBitmap(mCameraBitmap, 0, 0, mCameraBitmap.getWidth(),
						mCameraBitmap.getHeight(), mBackMatrix, true);
			}

			mPhotoView.setImageBitmap(mPhotoBitmap);
			mBitmapSet = true;
			// Clears both matrices because postRotate accumulates. Without the reset, a second
			// portrait shot would be turned 180 instead of 90.
			mFrontMatrix.reset();
			mBackMatrix.reset();
			// mCaptured=true makes the next capture press return to the preview instead of
			// shooting again.
			mCaptured = true;
			mHasPhoto = true;

		}

		// Returns a new bitmap turned by angle degrees about its origin, with filtering on.
		public Bitmap rotate(Bitmap bitmap, int angle) {
			int w1 = bitmap.getWidth();
			int h1 = bitmap.getHeight();
			Matrix matrix = new Matrix();
			matrix.postRotate(angle);
			return Bitmap.createBitmap(bitmap, 0, 0, w1, h1, matrix, true);
		}
	};

	/**
	 * Callback for the camera-change button. It does not decode the data; it sets the flags and
	 * returns the screen to the preview layout, with the photo view gone and the next and flip
	 * buttons hidden.
	 */
	Camera.PictureCallback cameraPictureCallbackJpeg1 = new Camera.PictureCallback() {


		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			if (null != mPhotoBitmap) {
				mPhotoBitmap = null;
			}

			// On empty data this finishes and starts a new instance, but the method keeps running
			// afterwards.
			if (data.length == 0) {
				finish();
				Intent intent = new Intent(HomeAcitivity.this, HomeAcitivity.class);
				startActivity(intent);
			}
			mCameraSurface.setVisibility(View.INVISIBLE);

			if (mCameraId == 0) {
				mFrontMatrix.postRotate(90);
			}else{
				mFrontMatrix.preScale(1.0f, -1.0f);
				mFrontMatrix.postRotate(90);
			}

			mCameraSurface.setVisibility(View.VISIBLE);
			mPhotoView.setVisibility(View.GONE);
			mFrontMatrix.reset();
			mBackMatrix.reset();
			mCaptured = true;
			mHasPhoto = true;
			next.setVisibility(View.INVISIBLE);
			bgsflip.setVisibility(View.INVISIBLE);
		}

		public Bitmap rotate(Bitmap bitmap, int angle) {
			int w1 = bitmap.getWidth();
			int h1 = bitmap.getHeight();
			Matrix matrix = new Matrix();
			matrix.postRotate(angle);
			return Bitmap.createBitmap(bitmap, 0, 0, w1, h1, matrix, true);
		}
	};

    /**
     * Builds the whole screen. Window flags and the feature request come first, then ads and
     * permissions, then both layouts, the buttons and the touch listeners, and finally loading any
     * image that Const.imguri hands in.
     */
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stores the screen size in static fields that loadBitmapFromView1 reads.
		mDisplay = this.getWindowManager().getDefaultDisplay();
		mScreenWidth = mDisplay.getWidth();
		mScreenHeight = mDisplay.getHeight();
		mBitmapSet = false;
		this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
		// requestWindowFeature must be called before setContentView, which comes later in this
		// method.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ADMOB_AD_UNIT_ID = getString(R.string.nativeid);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder1.build());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			builder1.detectFileUriExposure();
		}

		// A single builder shared by every suit dialog; refreshAd adds its listeners to it each
		// time the dialog opens.
		builder = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID);
		// This lookup runs before any content view is set. offlinebgs reassigns adds1 from the
		// dialog before refreshAd places ads in it.
		adds1 = (FrameLayout) findViewById(R.id.first);
		System.out.println("Home Const.imgsts" + Const.imgsts);

		interstitial_ad = getString(R.string.interstial);

		// Starts loading an interstitial at once, so one may already be ready when the user
		// presses next or picks a photo.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(interstitial_ad);
		adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);

		MobileAds.initialize(this, APP_ID);

		setContentView(R.layout.display);
		// A short nudge that scales the view to 90% about its centre and back. Three repeats in
		// reverse mode give four 150 ms plays, 600 ms in all. It is played on the capture button
		// whenever an action needs a photo first.
		mHintAnim = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		mHintAnim.setDuration(150);
		mHintAnim.setInterpolator(new LinearInterpolator());
		mHintAnim.setRepeatCount(3);
		mHintAnim.setRepeatMode(Animation.REVERSE);

		// Same shrink-and-return scale as the hint, but repeating without end at 500 ms per half
		// cycle.
		mPulseAnim = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		mPulseAnim.setDuration(500);
		mPulseAnim.setInterpolator(new LinearInterpolator());
		mPulseAnim.setRepeatCount(Animation.INFINITE);
		mPulseAnim.setRepeatMode(Animation.REVERSE);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		mSrcWidth = metrics.widthPixels;
		mSrcHeight = metrics.heightPixels;

		// From Android M on, both permissions are requested together if either one is missing. The
		// result is not handled here; when the camera cannot open, surfaceCreated leaves mCamera
		// null and the capture button does nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
					!= PackageManager.PERMISSION_GRANTED
					|| ContextCompat.checkSelfPermission(getBaseContext(),
					Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.READ_EXTERNAL_STORAGE,
						android.Manifest.permission.CAMERA }, MY_PERMISSIONS_REQUEST_CAMERA);
			}
		}

		// Fills both suit catalogs and starts their native-ad chains, which later splice ads into
		// the lists the dialog shows.
		loadImages();
		loadImagesO();

		mCameraSurface = (SurfaceView) findViewById(R.id.cameSurface);
		mHolder = mCameraSurface.getHolder();
		mHolder.addCallback(this);
		// The push-buffer type is needed for a camera preview on old Android versions and is
		// ignored on newer ones.
		mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		mMatrix = new Matrix();
		mFrontMatrix = new Matrix();
		mBackMatrix = new Matrix();
		mSavedMatrix = new Matrix();
		mDisplayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);

		// Screen pixel size that surfaceCreated uses to pick the camera picture size.
		h = mDisplayMetrics.heightPixels;
		w = mDisplayMetrics.widthPixels;

		mInflater = LayoutInflater.from(getBaseContext());
		mControlParams = new ActionBar.LayoutParams(ActionBar.LayoutParams
				.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);

		// Lays the controls layout over the display layout; the findViewById calls after this
		// point search both layouts.
		mControlView = mInflater.inflate(R.layout.second, null);
		addContentView(mControlView, mControlParams);
		mImgVal=(ImageView)findViewById(R.id.image3);
		mEditOk=(ImageView)findViewById(R.id.editok);
		mEditOk.setOnClickListener(this);
		bgsflip=(LinearLayout)findViewById(R.id.bgflip);
		next=(LinearLayout)findViewById(R.id.next);
		bgflip=(ImageView)findViewById(R.id.bflip);
		// The next and flip buttons stay hidden until a photo is shown.
		next.setVisibility(View.INVISIBLE);
		bgsflip.setVisibility(View.INVISIBLE);
		back=(LinearLayout)findViewById(R.id.imgback);
		suit=(LinearLayout)findViewById(R.id.suit);
		msuits=(LinearLayout)findViewById(R.id.msuits);
		cameracng=(LinearLayout)findViewById(R.id.cameracng);
		suitflip=(LinearLayout)findViewById(R.id.suitflip);
		gallery=(LinearLayout)findViewById(R.id.gallery);
		mLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);

		mAppframeView = (RelativeLayout)findViewById(R.id.eraserlayer);
		bottomlayer= (RelativeLayout)findViewById(R.id.bottomlayer);
		mFrameLayer=(FrameLayout)findViewById(R.id.framelayer);
		mCameraCount = Camera.getNumberOfCameras();
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Mirrors the photo left to right by drawing it through a -1 x scale into a new bitmap.
		// mPhotoBitmap is updated as well, because the touch listener resets mPhotoView to that
		// bitmap on every event. Any exception, such as a drawable that is not a BitmapDrawable,
		// is only printed.
		bgsflip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (mHasPhoto && mCameraSurface.getVisibility() != View.VISIBLE) {
						Matrix matrix = new Matrix();
						matrix.postScale(-1, 1);
						Bitmap previousBitmap = ((BitmapDrawable)mPhotoView.getDrawable()).getBitmap();
						Bitmap flippedBmp = Bitmap.createBitmap(previousBitmap, 0, 0, previousBitmap.getWidth(),
								previousBitmap.getHeight(), matrix, true);
						mPhotoView.setImageBitmap(flippedBmp);
						mPhotoBitmap = flippedBmp;
					} else {
						mCaptureButton.startAnimation(mHintAnim);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
		// Copies the photo layer (bottomlayer) and the suit overlay (mImgVal) into Const.mBitmap
		// and Const.frame, then opens SuitErase: at once, or after the interstitial closes when
		// one is loaded.
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mHasPhoto && mCameraSurface.getVisibility() != View.VISIBLE) {
					mBool1 = false;
					mBValue1 = true;
					// The drawing cache holds a view's content without its own 3D rotation, so a
					// view turned -180 about Y is mirrored by hand with a -1 x pre-scale to match
					// what the screen shows.
					if(mainView.getRotationY() == -180){
						bottomlayer.setDrawingCacheEnabled(true);
						// createBitmap copies the cache, and the copy stays valid after the caches
						// are disabled below, which discards them.
						Bitmap bitmap = Bitmap.createBitmap(bottomlayer.getDrawingCache());
						Matrix matrix = new Matrix();
						matrix.preScale(-1.0f, 1.0f);
						Const.mBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
								matrix, true);
					}else{
						bottomlayer.setDrawingCacheEnabled(true);
						Const.mBitmap = Bitmap.createBitmap(bottomlayer.getDrawingCache());
					}

					if(mainView1.getRotationY() == -180){
						mImgVal.setDrawingCacheEnabled(true);
						Bitmap bitmap = Bitmap.createBitmap(mImgVal.getDrawingCache());
						Matrix matrix = new Matrix();
						matrix.preScale(-1.0f, 1.0f);
						Const.frame = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
								matrix, true);
					}else{
						mImgVal.setDrawingCacheEnabled(true);
						Const.frame = Bitmap.createBitmap(mImgVal.getDrawingCache());
					}

					mImgVal.setDrawingCacheEnabled(false);
					bottomlayer.setDrawingCacheEnabled(false);

					loadIntAdd();
					// When an interstitial is ready it is shown and navigation waits for
					// onAdClosed; otherwise the same steps run at once.
					if (mInterstitialAd.isLoaded()) {
						displayInterstitial();
						mInterstitialAd.setAdListener(new AdListener() {
							public void onAdLoaded() {
								Log.i("Ads", "onAdLoaded");
							}

							public void onAdFailedToLoad(int errorCode) {
								Log.i("Ads", "onAdFailedToLoad");
							}

							public void onAdOpened() {
								Log.i("Ads", "onAdOpened");
							}

							public void onAdLeftApplication() {
								Log.i("Ads", "onAdLeftApplication");
							}

							public void onAdClosed() {
								Log.i("Ads", "onAdClosed");
								// When imgsts is 4 the activity finishes first, yet the steps
								// below still run and start SuitErase.
								if (Const.imgsts == 4) {
									finish();
								}

								Const.viewstop = true;
								Const.stop = true;
								Intent intent = new Intent(getApplicationContext(), SuitErase.class);
								startActivity(intent);
								mFrame = null;
								// Clearing imguri stops a later onCreate from reloading the same
								// gallery image.
								Const.imguri = null;
								finish();
								loadIntAdd();
							}
						});
					}else {
						if (Const.imgsts == 4) {
							finish();

						}
						Const.viewstop = true;
						Const.stop = true;
						Intent intent = new Intent(getApplicationContext(), SuitErase.class);
						startActivity(intent);
						mFrame = null;
						Const.imguri = null;
					}

				} else {
					mCaptureButton.startAnimation(mHintAnim);
				}

			}
		});
		// Opens the suit dialog with ownsuits 0, which lists the s images. offlinebgs then sets
		// suitbtn to 1.
		suit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Const.suitbtn=0;
				 ownsuits=0;
				offlinebgs();

			}
		});
		msuits.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ownsuits=1;
				offlinebgs();
			}
		});
		// Shows the preview again. If mCaptured1 is false it takes a picture with the second
		// callback, which only resets state; a NullPointerException from a camera that never
		// opened is swallowed. If mCaptured1 is true it restarts the preview directly.
		cameracng.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mCameraSurface.setVisibility(View.VISIBLE);
				mCameraSwitched = true;
				mCaptureButton.setClickable(true);

				if (!mCaptured1) {

					try {
						mCamera.takePicture(null, null, cameraPictureCallbackJpeg1);
					} catch (NullPointerException npe) {

					}
				} else {
					mCameraSurface.setVisibility(View.VISIBLE);
					mCamera.startPreview();
					mPhotoView.setVisibility(View.GONE);
					next.setVisibility(View.INVISIBLE);
					bgsflip.setVisibility(View.INVISIBLE);
					mCaptured1 = false;
					mCaptured = true;
				}
			}
		});
		// Mirrors the suit overlay left to right; pressing twice restores the original
		// orientation.
		suitflip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Matrix matrix = new Matrix();
				matrix.postScale(-1, 1);
				Bitmap previousBitmap = ((BitmapDrawable)mImgVal.getDrawable()).getBitmap();
				Bitmap flippedBmp = Bitmap.createBitmap(previousBitmap, 0, 0, previousBitmap.getWidth(),
						previousBitmap.getHeight(), matrix, true);
				mImgVal.setImageBitmap(flippedBmp);


			}
		});
		// Opens the system image picker. Its result comes back in onActivityResult under request
		// code mPickImage.
		gallery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(i, mPickImage);
			}
		});
		// With two or more cameras, surfaceCreated chooses between id 0 and id 1; otherwise it
		// opens the default camera.
		if (mCameraCount >= 2) {
			hasTwoCameras = true;
		} else {
			hasTwoCameras = false;
		}
		adRequest = new AdRequest.Builder().build();
		mCaptureButton = (ImageView) findViewById(R.id.btnCapture);

		mPhotoView = (ImageView) findViewById(R.id.image2);
		mImage4 = (ImageView) findViewById(R.id.image4);
		mImage4.setVisibility(View.INVISIBLE);

		mBounceAnim = AnimationUtils.loadAnimation(this, R.anim.btn_bounce);

		// mPhotoView gets the drag, pinch and turn handler. mImage4 gets a copy of it that shares
		// the same matrices and mode, and starts invisible.
		mPhotoView.setOnTouchListener(mOnTouchListener);
		mImage4.setOnTouchListener(mOnTouchListener1);
		mImgVal.setImageResource(R.drawable.s1);
		// mFrame has not been assigned yet, so this clears Const.frame until next captures the
		// overlay again.
		Const.frame=mFrame;

		mCaptureButton.setClickable(true);
		mCameraSurface.setVisibility(View.VISIBLE);
		mCaptured = false;
		mainView=mPhotoView;
		mainView.setRotationY(0f);
		mainView1=mImgVal;
		mainView1.setRotationY(0f);
		// Another screen may hand in an image through Const.imguri. It is resolved to a file path
		// via the DATA column, and only a non-null path switches the screen to photo mode and
		// loads the file.
		if (Const.imguri != null) {
			Uri selectedImage = mImageUri = Const.imguri;
			String[] filePathColumn = { MediaStore.Images.Media.DATA };

			Cursor cursor = getContentResolver().query(selectedImage,
					filePathColumn, null, null, null);
			if(cursor != null && cursor.moveToFirst()
					&& cursor.getString(cursor.getColumnIndex(filePathColumn[0])) != null) {
				cursor.moveToFirst();

				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				String picturePath = cursor.getString(columnIndex);
				mPhotoView.setVisibility(View.VISIBLE);
				next.setVisibility(View.VISIBLE);
				bgsflip.setVisibility(View.VISIBLE);
				mPhotoView.setScaleType(ScaleType.FIT_CENTER);
				mCameraSurface.setVisibility(View.INVISIBLE);

				getOrientation(picturePath);
				mHasPhoto = true;
				mCaptureButton.setClickable(true);
				mCaptured1 = false;
				Const.imguri = null;
			}
			if (cursor != null) cursor.close();
		}
		// Brings the next and flip buttons in line with whether a photo, rather than the preview,
		// is on screen.
		if (mHasPhoto && mCameraSurface.getVisibility() != View.VISIBLE) {
			next.setVisibility(View.VISIBLE);
			bgsflip.setVisibility(View.VISIBLE);
		}else{
			next.setVisibility(View.INVISIBLE);
			bgsflip.setVisibility(View.INVISIBLE);
		}

		// Capture button state machine. With mCaptured false it shoots. With mCaptured true and no
		// switch it returns to the preview and clears the matrices. With mCaptured true after a
		// camera change it shoots again and clears mCameraSwitched. For example, shoot, press
		// (back to preview), press (shoot).
		mCaptureButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				System.out.println("mCaptured" + mCaptured);
				System.out.println("mCameraSwitched" + mCameraSwitched);
				if (v.getId() == R.id.btnCapture && mCamera != null) {
					if (!mCaptured) {
						mCamera.takePicture(null, null,
								cameraPictureCallbackJpeg);
					} else {
						if (!mCameraSwitched) {
							mCameraSurface.setVisibility(View.VISIBLE);
							mCamera.startPreview();
							mPhotoView.setVisibility(View.GONE);
							next.setVisibility(View.INVISIBLE);
							bgsflip.setVisibility(View.INVISIBLE);
							mFrontMatrix.reset();
							mBackMatrix.reset();
							mCaptured = false;
						} else {
							mCamera.takePicture(null, null,
									cameraPictureCallbackJpeg);
							mCameraSwitched = false;
						}
					}
				}
			}
		});
	}

	/**
	 * Resolves a content URI to a file path. With no cursor it falls back to the URI's own path;
	 * otherwise it reads the DATA column of the first row and closes the cursor.
	 */
	private String getRealPathFromURI(Uri contentUri) {

		Cursor cursor = getContentResolver().query(contentUri,
				null, null, null, null);

		if (cursor == null) { // no provider row, fall back to the uri path
			return contentUri.getPath();
		} else {

			cursor.moveToFirst();
			int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
			String path = cursor.getString(idx);
			cursor.close();
			return path;
		}
	}

	/**
	 * Builds and shows a new full-screen dialog with a transparent window each time it is called.
	 * It holds a title, a native ad slot and a two-column grid over the catalog chosen by
	 * ownsuits.
	 */
	private  void  offlinebgs(){
		mBgName_online = new Dialog(HomeAcitivity.this, R.style.dialog_style);


		mBgName_online.requestWindowFeature(Window.FEATURE_NO_TITLE);


		mBgName_online.setContentView(R.layout.bgoffline);
		mBgName_online.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		mBgName_online.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mBgName_online.setCancelable(true);
		mBgName_online.setCanceledOnTouchOutside(true);
		adds1 = (FrameLayout) mBgName_online.findViewById(R.id.adds1);

		bgcolor = (LinearLayout) mBgName_online.findViewById(R.id.bgcolor);
		Const.bgonline=1;
		m_Recycler2 = (RecyclerView) mBgName_online.findViewById(R.id.recycler_view);


		txtTitle = (TextView)mBgName_online.findViewById(R.id.txtTitle);
		txtTitle.setText("Suits");

		// Must run after adds1 points into this dialog, because the ad callbacks place the loaded
		// ad view into adds1.
		refreshAd(true,true);

		LinearLayout imgBack = (LinearLayout) mBgName_online.findViewById(R.id.imgBack);
		imgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mBgName_online.dismiss();

			}
		});
		System.out.println("offline bgs");
		// Two columns laid out vertically; the staggered manager lets cover images of different
		// heights pack tightly.
		StaggeredGridLayoutManager staggeredGridLayoutManager1 = new StaggeredGridLayoutManager(2,
				StaggeredGridLayoutManager.VERTICAL);

		m_Recycler2.setLayoutManager(staggeredGridLayoutManager1);
		m_Recycler2.setHasFixedSize(true);
		m_Recycler2.setItemAnimator(null);
		Const.suitbtn=1;

		if (ownsuits == 1){
			myPhotoAdapter = new SuitonlinenamesAdapter(HomeAcitivity.this, moflineItems);
			m_Recycler2.setAdapter(myPhotoAdapter);
			// Both branches clear the grid background only when moflineItems has entries,
			// whichever list the adapter shows.
			if(moflineItems!=null && moflineItems.size()>0) {
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
					m_Recycler2.setBackground(null);
				}
			}

		}else {
			myPhotoAdapter = new SuitonlinenamesAdapter(HomeAcitivity.this, ownmoflineItems);
			m_Recycler2.setAdapter(myPhotoAdapter);
			if(moflineItems!=null && moflineItems.size()>0) {
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
					m_Recycler2.setBackground(null);
				}
			}
		}


		mBgName_online.show();
	}

	/**
	 * Rebuilds moflineItems from the parallel suitm arrays, ten newitem entries, and starts the ad
	 * chain whose results are spliced in afterwards.
	 */
	private void loadImages() {

		moflineItems.clear();
		mNativeAds.clear();

		for (int k = 0; k < mBackgroundsList.length; k++) {
			String catName = bglist[k];
			int catCoverImage = mBackgroundsList[k];
			int catBgImagesCount = mNumList[k];
			newitem util = new newitem(k, catName, catCoverImage, catBgImagesCount);
			// add data to list
			moflineItems.add(util);

		}

		loadNativeAd();
	}

	private  void loadNativeAd(){
		loadNativeAd(0);
	}
	/**
	 * Spreads the loaded ads evenly through the catalog. With 10 items and 3 ads, offset = 10/3+1
	 * = 4, and inserts at 0, 4 and 8 into the growing list give ad, 3 items, ad, 3 items, ad, 4
	 * items. With a single ad the offset is 11 and only slot 0 gets one.
	 */
	private  void insertAdsBgCat(){

		if(mNativeAds.size() <= 0){
			// if not any native ad available no need to insert, just return
			return;
		}

		Log.d("sizedisplay: "+moflineItems.size(),"sizedisplay: "+mNativeAds.size());
		int offset = (moflineItems.size() / mNativeAds.size()) + 1;
		int index = 0;
		// for native ad array list
		for (Object ad: mNativeAds)
		{
			moflineItems.add(index, ad);
			index = index + offset; // set next index for native ad insert
		}
		Log.d("sizedisplay: "+moflineItems.size(),"sizedisplay: "+mNativeAds.size());
		// The suit dialog may already show this list, so the adapter is told it changed.
		if (myPhotoAdapter != null) {
			myPhotoAdapter.notifyDataSetChanged(); // the suits dialog may be showing this list
		}
	}
	/**
	 * Loads native ads one at a time. Each success or failure calls this again with adLoadCount+1,
	 * and once three callbacks have arrived the collected ads are inserted. A request may return
	 * either an app-install or a content ad.
	 */
	private void loadNativeAd(final int adLoadCount) {

		if (adLoadCount >= BgCat_OF_ADS){

			insertAdsBgCat();
			return;   // if more ads not required
		}

		AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeid))
				.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
					@Override
					public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {

						mNativeAds.add(appInstallAd);  // add the ad in ArrayList
						loadNativeAd(adLoadCount+1);  // calling same method for loading next ad
					}
				})
				.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
					@Override
					public void onContentAdLoaded(NativeContentAd contentAd) {

						mNativeAds.add(contentAd); // add the ad in ArrayList
						loadNativeAd(adLoadCount+1); // calling same method for loading next ad
					}
				})
				.withAdListener(new AdListener() {
					@Override
					public void onAdFailedToLoad(int errorCode) {
						Log.e("BgsublistActivity1", "The previous native ad failed to load. Attempting to"
								+ " load another.");
						loadNativeAd(adLoadCount+1); // calling same method for loading next ad
					}
				}).build();
		adLoader.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Same as loadImages, but builds ownmoflineItems from the s images while reusing the names in
	 * bglist and the counts in mNumList.
	 */
	private  void loadImagesO() {

		ownmoflineItems.clear();
		ownmNativeAds.clear();

		for (int k = 0; k < mOwnList.length; k++) {
			String catName = bglist[k];
			int catCoverImage = mOwnList[k];
			int catBgImagesCount = mNumList[k];
			newitem util = new newitem(k, catName, catCoverImage, catBgImagesCount);
			// add data to list
			ownmoflineItems.add(util);

		}
		loadNativeAdO();
	}

	private  void loadNativeAdO(){
		loadNativeAdO(0);
	}
	/**
	 * Splices ownmNativeAds into ownmoflineItems with the same offset rule as insertAdsBgCat.
	 */
	private  void insertAdsBgCatO(){

		if(ownmNativeAds.size() <= 0){
			// if not any native ad available no need to insert, just return
			return;
		}

		Log.d("sizedisplay: "+ownmoflineItems.size(),"sizedisplay: "+ownmNativeAds.size());
		int offset = (ownmoflineItems.size() / ownmNativeAds.size()) + 1;
		int index = 0;
		// for native ad array list
		for (Object ad: ownmNativeAds)
		{
			ownmoflineItems.add(index, ad);
			index = index + offset; // set next index for native ad insert
		}
		Log.d("sizedisplay: "+ownmoflineItems.size(),"sizedisplay: "+ownmNativeAds.size());
		if (myPhotoAdapter != null) {
			myPhotoAdapter.notifyDataSetChanged(); // the suits dialog may be showing this list
		}
	}
	/**
	 * Sequential ad chain for the second catalog, with its own ad list and the same three-callback
	 * limit.
	 */
	private void loadNativeAdO(final int adLoadCount) {

		if (adLoadCount >= BgCat_OF_ADS){

			insertAdsBgCatO();
			return;   // if more ads not required
		}

		AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeid))
				.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
					@Override
					public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {

						ownmNativeAds.add(appInstallAd);  // add the ad in ArrayList
						loadNativeAdO(adLoadCount+1);  // calling same method for loading next ad
					}
				})
				.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
					@Override
					public void onContentAdLoaded(NativeContentAd contentAd) {

						ownmNativeAds.add(contentAd); // add the ad in ArrayList
						loadNativeAdO(adLoadCount+1); // calling same method for loading next ad
					}
				})
				.withAdListener(new AdListener() {
					@Override
					public void onAdFailedToLoad(int errorCode) {
						Log.e("BgsublistActivity1", "The previous native ad failed to load. Attempting to"
								+ " load another.");
						loadNativeAdO(adLoadCount+1); // calling same method for loading next ad
					}
				}).build();
		adLoader.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Renders a view into a new ARGB bitmap. A view not yet measured is laid out and drawn at a
	 * fixed 480x800; otherwise it is drawn at its current size.
	 */
	public static Bitmap loadBitmapFromView(View view) {
		Bitmap returnedBitmap;
		if(view.getMeasuredHeight() <= 0) {
			view.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			view.layout(0, 0, 480, 800);
			view.draw(c);
			returnedBitmap=b;
		} else {
			Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			view.layout(view.getLeft(), view.getTop(),
					view.getRight(), view.getBottom());
			view.draw(c);
			returnedBitmap=b;
		}
		return returnedBitmap;
	}
	 /**
	  * Like loadBitmapFromView, but an unmeasured view falls back to the static screen size that
	  * onCreate records.
	  */
	 public static Bitmap loadBitmapFromView1(View v) {
			Bitmap returnedBitmap;
			if (v.getMeasuredHeight() <= 0) {
				Bitmap b = Bitmap.createBitmap(mScreenWidth, mScreenHeight, Bitmap.Config.ARGB_8888);
				Canvas c = new Canvas(b);
				v.layout(0, 0, mScreenWidth, mScreenHeight);
				v.draw(c);
				returnedBitmap = b;
			} else {
				// Create the bitmap without taking transparency into account
				Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
				// Pass it to a new canvas
				Canvas c = new Canvas(b);
				// Draw the view on the canvas
				v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
				v.draw(c);
				returnedBitmap = b;
			}

			return returnedBitmap;
		}
	/**
	 * Decodes the bytes, scales them to exactly 800x650 regardless of aspect, and re-encodes as
	 * JPEG at quality 100. A 4000x3000 input, ratio 1.33, ends up at ratio about 1.23.
	 */
	private byte[] resizeImage(byte[] input) {
		Bitmap originalBitmap = BitmapFactory.decodeByteArray(input, 0, input.length);
		Bitmap resizedBitmap = Bitmap.createScaledBitmap(originalBitmap, 800, 650,
				true);
		ByteArrayOutputStream blob = new ByteArrayOutputStream();
		resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100,
				blob);
		byte[] bitmapdata = blob.toByteArray();
		return bitmapdata;
	}

	/**
	 * Click handler of the editok image. With a photo on screen it writes the frame layer's
	 * drawing cache as a JPEG named IMG_ plus a yyyyMMdd_HHmmss stamp into the app's Pictures
	 * folder, shows the path, and asks the media scanner to index the file.
	 */
	@Override
	public void onClick(View v) {
		loadIntAdd();
		if (mHasPhoto && mCameraSurface.getVisibility() != View.VISIBLE) {
			mBValue1 = false;
			mFrameLayer = (FrameLayout) findViewById(R.id.framelayer);
			mFrameLayer.setDrawingCacheEnabled(true);
			mFrameBitmap = mFrameLayer.getDrawingCache();
			BitmapDrawable drawable = new BitmapDrawable(mFrameBitmap);

			File mediaStorageDir = new File(Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
					AppUtility.photodir);

			// Proceeds when the folder exists or mkdirs creates it; otherwise nothing is saved.
			if (mediaStorageDir.exists() || mediaStorageDir.mkdirs()) {
				File photof;
				String timStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
						.format(new Date());
				photof = new File(mediaStorageDir.getPath() + File.separator
						+ "IMG_" + timStamp + ".jpg");

				Log.e("PATH", photof.getAbsolutePath()); //use imagefile
				mFrameLayer.setDrawingCacheEnabled(true);
				mFrameBitmap = mFrameLayer.getDrawingCache();
				// try-with-resources closes the stream even if compress or flush throws; the
				// explicit close inside has no further effect.
				try (FileOutputStream fos = new FileOutputStream(photof)) {
					mFrameBitmap.compress(Bitmap.CompressFormat.JPEG,
							100, fos);
					mFrameLayer.setDrawingCacheEnabled(false);
					filesavepath = photof.getAbsolutePath();
					Toast.makeText(
							getApplicationContext(),
							"Save Successfully: "
									+ filesavepath,
							Toast.LENGTH_SHORT).show();
					fos.flush();
					fos.close();
					// Scanning adds the new file to the media store so gallery apps list it.
					MediaScannerConnection.scanFile(this,
							new String[] { photof.getAbsolutePath() }, null,
							new MediaScannerConnection.OnScanCompletedListener() {
								public void onScanCompleted(String path, Uri uri) {
									Log.i("ExternalStorage", "Scanned " + path + ":");
									Log.i("ExternalStorage", "-> uri=" + uri);
								}
							});
				} catch (FileNotFoundException e) {
					Log.e("GREC", e.getMessage(), e);
				} catch (IOException ioe) {
					Log.e("GREC", ioe.getMessage(), ioe);
				}
			}
			Log.d("MyCameraApp", "failed to create directory");
			mFrontMatrix.reset();
			mBackMatrix.reset();
		} else {
			mCaptureButton.startAnimation(mHintAnim);
		}
	}

	/**
	 * Distance between the first two pointers; fingers at (0,0) and (30,40) give 50.
	 */
	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	/**
	 * Writes the midpoint of the first two pointers into point; (0,0) and (30,40) give (15,20).
	 */
	private void midPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	/**
	 * Angle in degrees, from -180 to 180, of the line from pointer 1 to pointer 0. A delta of
	 * (10,10) gives 45.
	 */
	private float rotation(MotionEvent event) {
		double delta_x = (event.getX(0) - event.getX(1));
		double delta_y = (event.getY(0) - event.getY(1));
		double radians = Math.atan2(delta_y, delta_x);
		return (float) Math.toDegrees(radians);
	}

	/**
	 * Moves, scales and turns mPhotoView by building mMatrix from the state saved at the gesture
	 * start, so each move event recomputes the transform rather than adding to it.
	 */
	View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// make the image scalable as a matrix
			ImageView view = (ImageView) v;

			// Switches to MATRIX scaling and re-applies mPhotoBitmap on every event. From the
			// first touch the image is drawn through mMatrix, not fitted to the view.
			mPhotoView.setScaleType(ScaleType.MATRIX);
			mPhotoView.setImageBitmap(mPhotoBitmap);

			// handle touch events here
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN: // first finger down only

					// Saves the current matrix as the base that drag deltas are measured from.
					mSavedMatrix.set(mMatrix);
					mStartPoint.set(event.getX(), event.getY());
					mMode = DRAG;
					mLastEvent = null;
					break;
				case MotionEvent.ACTION_UP: // first finger lifted
				case MotionEvent.ACTION_POINTER_UP: // second finger lifted
					mMode = NONE;
					mLastEvent = null;
					break;
				case MotionEvent.ACTION_POINTER_DOWN: // first and second finger down

					// A second finger starts a pinch only when the fingers are more than 10 px
					// apart, which keeps the scale divisor away from zero. The starting angle d is
					// recorded in either case.
					mOldDist = spacing(event);

					// if distance between two fingers is > 10.0f
					if (mOldDist > 10f) {
						mSavedMatrix.set(mMatrix);
						midPoint(mMidPoint, event);
						mMode = ZOOM;
					}

					mLastEvent = new float[4];

					mLastEvent[0] = event.getX(0);
					mLastEvent[1] = event.getX(1);
					mLastEvent[2] = event.getY(0);
					mLastEvent[3] = event.getY(1);
					d = rotation(event);
					break;
				case MotionEvent.ACTION_MOVE:
					// The drag offset is measured from the finger-down point. Going down at
					// (100,100) and moving to (130,90) translates the saved matrix by (30,-10).
					if (mMode == DRAG) {
						mMatrix.set(mSavedMatrix);
						float dx = event.getX() - mStartPoint.x; // create the transformation in the matrix of points
						float dy = event.getY() - mStartPoint.y;
						mMatrix.postTranslate(dx, dy); // apply the translation to the matrix
					} else if (mMode == ZOOM) { // pinch zooming
						// Scale is the current spacing over the starting spacing about the pinch
						// midpoint; fingers going from 200 px to 300 px apart scale by 1.5.
						float newDist = spacing(event); // distance between the two fingers
						if (newDist > 2f) {
							mMatrix.set(mSavedMatrix);
							float scale = (newDist / mOldDist); // setup the scaling of the matrix based on the scale difference
							mMatrix.postScale(scale, scale, mMidPoint.x,
									mMidPoint.y); // apply the scale to the matrix
						}
						// Adds the turn since the pinch began about the same midpoint: a start
						// angle of 30 and a current angle of 45 rotate by 15 degrees.
						if (mLastEvent != null && event.getPointerCount() == 2) {
							mNewRotation = rotation(event);
							float r = mNewRotation - d;
							mMatrix.postRotate(r, mMidPoint.x, mMidPoint.y);

						}
					}

					break;
			}
			view.setImageMatrix(mMatrix); // display the transformation on screen
			return true; // indicate event was handled
		}

	};

	/**
	 * Same gesture handling for mImage4. It shares mMatrix, mSavedMatrix and mMode with the photo
	 * listener, so both views read and write one transform.
	 */
	View.OnTouchListener mOnTouchListener1 = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// make the image scalable as a matrix
			ImageView view = (ImageView) v;
			// Applies the shared matrix before handling the event, so the view first shows the
			// transform left by earlier gestures.
			view.setImageMatrix(mMatrix);
			mImage4.setScaleType(ScaleType.MATRIX);
			// handle touch events here
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN: // first finger down only

					mSavedMatrix.set(mMatrix);
					mStartPoint.set(event.getX(), event.getY());
					mMode = DRAG;
					mLastEvent = null;
					break;
				case MotionEvent.ACTION_UP: // first finger lifted
				case MotionEvent.ACTION_POINTER_UP: // second finger lifted
					mMode = NONE;
					mLastEvent = null;
					break;
				case MotionEvent.ACTION_POINTER_DOWN: // first and second finger down

					mOldDist = spacing(event);

					// if distance between two fingers is > 10.0f
					if (mOldDist > 10f) {
						mSavedMatrix.set(mMatrix);
						midPoint(mMidPoint, event);
						mMode = ZOOM;
					}

					mLastEvent = new float[4];

					mLastEvent[0] = event.getX(0);
					mLastEvent[1] = event.getX(1);
					mLastEvent[2] = event.getY(0);
					mLastEvent[3] = event.getY(1);
					d = rotation(event);
					break;
				case MotionEvent.ACTION_MOVE:
					if (mMode == DRAG) {
						mMatrix.set(mSavedMatrix);
						float dx = event.getX() - mStartPoint.x; // create the transformation in the matrix of points
						float dy = event.getY() - mStartPoint.y;
						mMatrix.postTranslate(dx, dy); // apply the translation to the matrix
					} else if (mMode == ZOOM) { // pinch zooming
						float newDist = spacing(event); // distance between the two fingers
						if (newDist > 2f) {
							mMatrix.set(mSavedMatrix);
							float scale = (newDist / mOldDist); // setup the scaling of the matrix based on the scale difference
							mMatrix.postScale(scale, scale, mMidPoint.x,
									mMidPoint.y); // apply the scale to the matrix
						}
						if (mLastEvent != null && event.getPointerCount() == 2) {
							mNewRotation = rotation(event);
							float r = mNewRotation - d;
							mMatrix.postRotate(r, mMidPoint.x, mMidPoint.y);

						}
					}
					break;
			}
			view.setImageMatrix(mMatrix); // display the transformation on screen
			return true; // indicate event was handled
		}

	};

	/**
	 * Handles the gallery pick. It resolves the file path through the DATA column and, when one
	 * exists, shows the photo and loads it. mCaptured becomes true and mCameraSwitched false, so
	 * the next capture press returns to the preview.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent mIntent) {
		if (resultCode == RESULT_OK) {
			if (requestCode == mPickImage && resultCode == RESULT_OK && mIntent != null) {

				Uri selectedImage = mImageUri = mIntent.getData();
				String[] filePathColumn = new String[] { MediaStore.Images.Media.DATA };
				Cursor cursor = getContentResolver().query(selectedImage, filePathColumn,
						null, null, null);
				if (cursor != null && cursor.moveToFirst()
						&& cursor.getString(cursor.getColumnIndex(filePathColumn[0])) != null) {
					cursor.moveToFirst();

				int StartIndex = cursor.getColumnIndex(filePathColumn[0]);
				String picturePath = cursor.getString(StartIndex);
				mPhotoView.setVisibility(View.VISIBLE);
				next.setVisibility(View.VISIBLE);
				bgsflip.setVisibility(View.VISIBLE);
				mCameraSurface.setVisibility(View.INVISIBLE);

				getOrientation(picturePath);
				mHasPhoto = true;
				mCaptured1 = false;
				mCaptured = true;
				mCameraSwitched = false;

			}
			if (cursor != null) cursor.close();
			mCaptureButton.setClickable(true);
			}

		}

		else if (resultCode == RESULT_CANCELED) {
			Log.w(TAG, "RESULT_CANCELED");
		}
	}


	/**
	 * Finds how far a gallery file must be turned, then passes the path and angle to processImage.
	 * ROTATE_90 passes 90. Flip and transpose values fall back to the media-store row whose SIZE
	 * equals the file length. If that query gives no cursor or no rows, or the EXIF read throws,
	 * no image is loaded.
	 */
	private void getOrientation(String filePath) {

        // The byte length is recorded here because the media-store fallback matches rows by size.
        mFileSize = new File(filePath).length();
        Log.i(TAG, "fileSize " + mFileSize + " filePath: " + filePath);
		try {
			ExifInterface exif = new ExifInterface(filePath);
			int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			// exif orientation to degrees, -1 when unknown
			int rotation;
			if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
				rotation = 90;
			} else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
				rotation = 180;
			} else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
				rotation = 270;
			} else if (exifOrientation == ExifInterface.ORIENTATION_NORMAL) {
				rotation = 0;
			} else if (exifOrientation == ExifInterface.ORIENTATION_UNDEFINED) {
				rotation = 0;
			} else {
				rotation = -1;
			}
			Log.i(TAG, "Exif:rotation " + rotation);
			if (rotation == -1) {
				rotation = 0; // no media row of the file's size: not turned
				Cursor cursor = getContentResolver().query(mImageUri,
						new String[] { MediaStore.Images.ImageColumns.ORIENTATION,
								MediaStore.Images.ImageColumns.SIZE }, null, null, null);
				if (cursor != null && cursor.getCount() != 0) {
					while (cursor.moveToNext()) {
						long fileSize = cursor.getLong(1);
						Log.i(TAG, "Media:size " + fileSize);
						if (fileSize == mFileSize) {
							rotation = cursor.getInt(0);
							break;
						}
					}
					Log.i(TAG, "Media:rotation " + rotation);
					processImage(filePath, rotation);
				}
				if (cursor != null) cursor.close();
			} else {
				processImage(filePath, rotation);

			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Decodes the whole file, turns it by imgRotation without filtering, and copies it to a
	 * mutable ARGB_8888 bitmap. A 3000x4000 file with rotation 90 becomes 4000x3000, while
	 * mSrcWidth keeps the pre-rotation 3000.
	 */
	private void processImage(String filePath, int imgRotation) {

		BitmapFactory.Options options = new BitmapFactory.Options();

		options.inPurgeable = true;

		mPhotoBitmap = BitmapFactory.decodeFile(filePath, options);

		if (mPhotoBitmap != null) {

			mSrcWidth = mPhotoBitmap.getWidth();
			mSrcHeight = mPhotoBitmap.getHeight();

			Matrix matrix = new Matrix();
			matrix.postRotate(imgRotation);

			mPhotoBitmap = Bitmap.createBitmap(mPhotoBitmap, 0, 0, mSrcWidth, mSrcHeight,
					matrix, false);
			mPhotoBitmap = mPhotoBitmap.copy(Bitmap.Config.ARGB_8888, true);

			Log.i(TAG, "srcWidth " + mSrcWidth);
			Log.i(TAG, "srcHeight " + mSrcHeight);

			loadIntAdd();
			// When an interstitial is ready the photo is shown only after it closes; otherwise it
			// is shown at once.
			if (mInterstitialAd.isLoaded()) {
				displayInterstitial();
				mInterstitialAd.setAdListener(new AdListener() {
					public void onAdLoaded() {
						Log.i("Ads", "onAdLoaded");
					}

					public void onAdFailedToLoad(int errorCode) {
						Log.i("Ads", "onAdFailedToLoad");
					}

					public void onAdOpened() {
						Log.i("Ads", "onAdOpened");
					}

					public void onAdLeftApplication() {
						Log.i("Ads", "onAdLeftApplication");
					}

					public void onAdClosed() {
						Log.i("Ads", "onAdClosed");
						if (mSrcWidth > 0 && mSrcHeight > 0) {
							mPhotoView.setImageBitmap(mPhotoBitmap);
						}
						loadIntAdd();
					}
				});
			} else {
				if (mSrcWidth > 0 && mSrcHeight > 0) {
					mPhotoView.setImageBitmap(mPhotoBitmap);
				}
			}
		}

	}

	/**
	 * Reattaches the preview to the holder and sets the display orientation from the screen
	 * rotation: 0 maps to 90, 90 to 0, 270 to 180, and 180 to 270. The preview is stopped before
	 * and restarted after, and both capture matrices are cleared.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

		Log.d(TAG, "surfaceChanged");
		if (mPreviewing) {
			mCamera.stopPreview();
			mPreviewing = false;
		}
		if (mCamera != null) {
			try {
				mCamera.setPreviewDisplay(mHolder);
				mFrontMatrix.reset();
				mBackMatrix.reset();
				int rotation = getWindowManager().getDefaultDisplay().getRotation();
				System.out.println("rotationrotation" + rotation);
				if (rotation == Surface.ROTATION_0) {
					mCamera.setDisplayOrientation(90);

				} else if (rotation == Surface.ROTATION_90) {
					mCamera.setDisplayOrientation(0);
					mFrontMatrix.postRotate(0);

				} else if (rotation == Surface.ROTATION_270) {

					mCamera.setDisplayOrientation(180);
				} else {
					mCamera.setDisplayOrientation(270);
					mFrontMatrix.postRotate(270);
				}
				mCamera.startPreview();
				mPreviewing = true;

			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Opens a camera when the preview surface appears. With two cameras it opens id 0 when
	 * mBackCamera is true and id 1 otherwise, then flips the flag. Since the field starts false,
	 * the first surface opens id 1. Open failures are swallowed and leave mCamera null.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.d(TAG, "surfaceCreated");
		if (hasTwoCameras) {
			if (mBackCamera) {
				mCameraId = 0;
				try {
					mCamera = Camera.open(mCameraId);
					mBackCamera= false;

				} catch (Exception exception) {
				}

			} else {
				mCameraId = 1;
				try {
					mCamera = Camera.open(mCameraId);
					mBackCamera= true;
				} catch (Exception exception) {
				}

			}
		} else {
			try {
				mCamera = Camera.open();
			} catch (Exception exception) {
			}
			mCameraId = 0;
		}
		if (mCamera == null) {
			// Every later step dereferences mCamera, so a null camera ends the setup here.
			return; // busy or no camera: no preview, capture stays off
		}
		// Tablets are screens whose layout size class is large or xlarge.
		int screenSize = (getBaseContext().getResources().getConfiguration().screenLayout &
				Configuration.SCREENLAYOUT_SIZE_MASK);
		boolean largeScreen = screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE;
		boolean xlargeScreen = screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE;

		istablet = largeScreen || xlargeScreen;

		myorientationevent = new OrientationEventListener(getBaseContext(),
				SensorManager.SENSOR_DELAY_NORMAL) {

			@Override
			public void onOrientationChanged(int orientation) {

				if (orientation == ORIENTATION_UNKNOWN)
					return;
				if (istablet) {
					orientation = orientation - 90;
				}
			}
		};
		WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE); // WindowManager
		Display display = windowManager.getDefaultDisplay(); // created object
		// getOrientation is the deprecated form of getRotation and returns the same Surface
		// rotation constant.
		@SuppressWarnings("deprecation")
		int orientation = display.getOrientation();

		// Portrait setup. The supported picture height is compared with the screen width; a
		// 4000x3000 picture on a 1080x1920 screen gives 3000 > 1080, so the picture size becomes
		// 1920x1080. Any exception is swallowed, and the camera keeps its defaults.
		if (orientation == Surface.ROTATION_0) {
			try {
				Camera.Parameters parameters = mCamera.getParameters();
				parameters.setJpegQuality(100);

				int previewwidth = parameters.getPictureSize().height;
				int previewheight =parameters.getPictureSize().width;

				if (previewwidth > w) {
					parameters.setPictureSize(h, w);
				}

				// Front-camera orientation by screen size. 720x1184 matches the middle case and
				// gets 270, while 800x1280 and 1080x1920 get 90.
				if (mCameraId == 1) {

					if(w>720 && h>1280){
						mCamera.setDisplayOrientation(90);
					}else if(w>600 && h<1280 && w<800){
						mCamera.setDisplayOrientation(270);
					}else{
						mCamera.setDisplayOrientation(90);
					}

				} else if (mCameraId == 0) {
					mCamera.setDisplayOrientation(90);
				}
				mCamera.setParameters(parameters);
			} catch (Exception e) {
			}
		} else {
			System.out.println("cameraId1hai");
			Camera.Parameters parameters = mCamera.getParameters();

			parameters.setPictureSize(w, h);

			mCamera.setDisplayOrientation(0);
			parameters.setJpegQuality(100);
			try {
				mCamera.setParameters(parameters);
			} catch (Exception e) {
			}

			Log.d("back ", "preview size" + h);
			Log.d("back ", "preview size" + w);
		}
	}

	/**
	 * Stops and releases the camera and drops the reference, so surfaceCreated can open one again.
	 * Exceptions, including a camera that never opened, are swallowed.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.d(TAG, "surfacedistroy");

		try {
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
			mPreviewing = false;

		} catch (Exception e) {
		}

	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}



	/**
	 * Returns false, leaving the event to other handlers.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {

		return false;
	}


	/**
	 * Shows the interstitial if it is loaded; otherwise starts a new load unless one is already
	 * loading or loaded.
	 */
	public void displayInterstitial() {
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else {
			if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
				adRequest = new AdRequest.Builder().build();
				mInterstitialAd.loadAd(adRequest);
			}
		}
	}

	/**
	 * Starts a new interstitial request each time it is called, whatever the current ad state.
	 */
	private void loadIntAdd() {
		adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}
	/**
	 * Adds listeners to the shared builder for whichever formats are requested, and starts one
	 * load. Each loaded ad replaces the contents of adds1. Video starts muted, and a failed load
	 * leaves the slot as it was.
	 */
	private void refreshAd(boolean requestAppInstallAds, boolean requestContentAds) {
		if (!requestAppInstallAds && !requestContentAds) {

			return;
		}

		Log.d("requestAppInstallAds: "+requestAppInstallAds,"requestAppInstallAds: "+requestAppInstallAds);
		if (requestAppInstallAds) {
			builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
				@Override
				public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
					NativeAppInstallAdView adView =
							(NativeAppInstallAdView) getLayoutInflater()
									.inflate(R.layout.small_app_install, null);
					populateAppInstallAdView(ad, adView);
					adds1.removeAllViews();
					adds1.addView(adView);

				}
			});
		}
		if (requestContentAds) {
			builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
				@Override
				public void onContentAdLoaded(NativeContentAd ad) {
					NativeContentAdView adView =
							(NativeContentAdView) getLayoutInflater()
									.inflate(R.layout.smal_content, null);
					populateContentAdView(ad, adView);
					adds1.removeAllViews();
					adds1.addView(adView);

				}
			});
		}

		VideoOptions videoOptions = new VideoOptions.Builder()
				.setStartMuted(true)
				.build();
		NativeAdOptions adOptions = new NativeAdOptions.Builder()
				.setVideoOptions(videoOptions)
				.build();
		builder.withNativeAdOptions(adOptions);

		AdLoader adLoader = builder
				.withAdListener(new AdListener() {
					@Override
					public void onAdFailedToLoad(int errorCode) {
					}
				}).build();

		adLoader.loadAd(new AdRequest.Builder().build());

				}

	/**
	 * Binds headline, body and call-to-action, then uses the MediaView for video ads or the first
	 * image for still ads. setNativeAd comes last so the ad is registered with every asset view
	 * set before it.
	 */
	private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,NativeAppInstallAdView adView) {
		VideoController vc = nativeAppInstallAd.getVideoController();

		vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
			public void onVideoEnd() {
				super.onVideoEnd();
			}
		});
		adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
		adView.setBodyView(adView.findViewById(R.id.appinstall_body));
		adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));

		((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
		((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
		((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

		MediaView mediaView = (MediaView) adView.findViewById(R.id.appinstall_media);
		ImageView mainImageView = (ImageView) adView.findViewById(R.id.appinstall_image);

		// Apps can check the VideoController's hasVideoContent property to determine if the
		// NativeAppInstallAd has a video asset.
		if (vc.hasVideoContent()) {
			adView.setMediaView(mediaView);
			mainImageView.setVisibility(View.GONE);
		} else {
			adView.setImageView(mainImageView);
			mediaView.setVisibility(View.GONE);

			List<NativeAd.Image> images = nativeAppInstallAd.getImages();
			mainImageView.setImageDrawable(images.get(0).getDrawable());
		}
		adView.setNativeAd(nativeAppInstallAd);

	}
	/**
	 * Binds the text assets and the first image, when the ad has one, then registers the ad with
	 * the view.
	 */
	private void populateContentAdView(NativeContentAd nativeContentAd, NativeContentAdView adView) {
		adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
		adView.setImageView(adView.findViewById(R.id.contentad_image));
		adView.setBodyView(adView.findViewById(R.id.contentad_body));
		adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));

		((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
		((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
		((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

		List<NativeAd.Image> images = nativeContentAd.getImages();

		if (images.size() > 0) {
			((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
		}

		adView.setNativeAd(nativeContentAd);

	}
	/**
	 * The back key clears the static Const flags and mCaptured, which outlive this instance,
	 * before finishing. The method returns false for every key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {


		if (keyCode == KeyEvent.KEYCODE_HOME) {
			finish();
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {

            Const.viewstop = false;
			Const.stop = false;
			mCaptured = false;


			finish();
		}
		return false;
	}
}
