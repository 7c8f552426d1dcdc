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

public class HomeAcitivity extends Activity implements SurfaceHolder.Callback, View.OnClickListener, View.OnTouchListener,SeekBar.OnSeekBarChangeListener {

	LinearLayout mDagyl_Opacityblur,mDagyl_Lay1,mDagyl_Lay2;
	String filesavepath;
	long mDagyl_File;
	private String mDagyl_s1;
	private static final boolean DEBUG = true;
	RelativeLayout bottomlayer;
	public static final int BgCat_OF_ADS = 3;
	public static final int CAMERA_PERMISSION_REQUEST_CODE = 3;
	int mDagyl_IMAGE;
	private Matrix mDagyl_bak;
	private Matrix mDagyl_mat1;
	private SurfaceView mDagyl_SurfaceView;
	LinearLayout mDagyl_Sb1;
	private FrameLayout mDagyl_F1;
	private LinearLayout bgsflip;
	private LinearLayout next;
	Bitmap mDagyl_Bmp2;
	Bitmap mDagyl_CamBmp;
	Bitmap mDagyl_Bmp1;

	private String ADMOB_AD_UNIT_ID;
	String AD_UNIT_ID;
	String APP_ID;
	public static LinearLayout bgcolor;
	private InterstitialAd mInterstitialAd;
	AdLoader.Builder builder;
	Bitmap mDagyl_ImgBmp;
	private Activity activity;
	private Bitmap mDagyl_fr;
	private FrameLayout adds1;
	String interstitial_ad;
	private Animation aGrabyl_1;
	private Animation mDagyl_A4;
	private Animation mDagyl_An1;
	Animation mDagyl_A1,mDagyl_A2;
	Animation mDagyl_A3;
	WallpaperManager mDagyl_WM;
	private int camDagyl_Id1,mDagyl_Count;
	Animation mDagyl_IA1,mDagyl_IA2,mDagyl_IA3;

	ImageView mDagyl_Erok;
	private static boolean mDagyl_Boolset;
	static boolean mDagyl_Circle,mDagyl_Seek;

	private RewardedVideoAd mRewardedVideoAd;
	private InterstitialAd interstitialAd;

	private ImageView mDagyl_s2;
	Dialog mDagyl_Dial;
	static boolean mDagyl_Capt, mDagyl_sCapt1 = true, mDagyl_Capt1, mDagyl_Cap;

	private boolean istablet,isGrabyl_cam;
	private OrientationEventListener myorientationevent;
	private boolean mDagyl_Bool1;
	static boolean mBValue1 = true;

	private static final int mDagyl_Int2 = 1;
	private int w, h;
	private DisplayMetrics mDagyl_Dis1;
	// these matrices will be used to scale points of the image
	private Matrix mDagyl_mat = new Matrix();
	private Matrix savedGrabyl_Mat = new Matrix();

	private static final int mDagyl_Int1 = 0;
	private static final int mDagyl_Int3 = 2;
	private int mDagyl_Int4 = 0;
	private PointF mDagyl_Pnt = new PointF();
	private PointF mDagyl_Pnt1 = new PointF();

	private float mDagyl_Dst = 1f;
	private float d = 0f;
	private float mDagyl_FltArr = 0f;
	private float[] mDagyl_Ev = null;
	private boolean mDagyl_Front = false;

	private static final String TAG = "android";
	private static final int mDagyl_None = 0;
	private static final int mDagyl_DRAG = 1;
	private static final int mDagyl_ZOOM = 2;

	public static  ImageView mImgVal;

	private SurfaceHolder mDagyl_Holder = null;
	private Camera mDagyl_Cam = null;
	private SurfaceView mDagyl_CamSurface = null;
	private boolean mDagyl_Preview = false;
	private LinearLayout back, ok,suit,msuits,suitflip,cameracng,gallery;
	private LinearLayout bflip;
	private ImageView bgflip;
	private ImageView mainView;
	private ImageView mainView1;
	private ImageView mDagyl_Img3 = null;
	private boolean mDagyl_touch = false;

	private int mDagyl_mode = mDagyl_None;
	private PointF mDagyl_Point = new PointF();
	private PointF mMidGrabyl_Point = new PointF();
	private float mDagyl_Dist = 1f,mDagyl_Rot=0f;
	private float[] mDagyl_Ev1 = null;

	private int mDagyl_ScrWidth;
	private int mDagyl_ScrHeight;

	private RecyclerView m_Recycler2;
	private SuitonlinenamesAdapter myPhotoAdapter;
	private  int ownsuits=0;
	static int mDagyl_W;

	private LayoutInflater mDagyl_flater = null;
	private View mDagyl_Control = null;
	private Display mDagyl_View = null;
	private ActionBar.LayoutParams mDagyl_Params = null;
	RelativeLayout mAppframeView;
	public static Dialog mBgName_online;
	private RelativeLayout.LayoutParams mDagyl_params;
	static int mDagyl_H;
	private AdRequest adRequest;
	TextView txtTitle;
	private  int nextPosition;
	private int MY_PERMISSIONS_REQUEST_CAMERA = 1;
	boolean mDagyl_Chkvalue = false;
	private boolean mDagyl_flag;
	private Boolean isGrabyl_Present = false;
	private Uri mDagyl_Uri = null;
	private int mDagyl_C = 0;
	private int mDagyl_Imge = 0;
	private int mDagyl_Imges = 10;
	private int mDagyl_Curs = 0,mDagyl_Curs1 = 0;
	private Toast toast = null;
	private Toast toast1 = null;
	private String url = "https://www.appservices.example/services/webservice/get_appimages.php";
	private List<Object> moflineItems = new ArrayList<Object>();
	private List<Object> ownmoflineItems = new ArrayList<Object>();
	private List<NativeAd> ownmNativeAds = new ArrayList<NativeAd>();
	private List<NativeAd> mNativeAds = new ArrayList<NativeAd>();
	private ImageView mDagyl_Img2=null;
	int[] mDagbackgroundslist = { R.drawable.suitm1, R.drawable.suitm2,R.drawable.suitm3, R.drawable.suitm4,R.drawable.suitm5,R.drawable.suitm6,R.drawable.suitm7,R.drawable.suitm8,R.drawable.suitm9, R.drawable.suitm10
	};

	int[] mDagownlist = { R.drawable.s1, R.drawable.s2,R.drawable.s3, R.drawable.s4,R.drawable.s5,R.drawable.s6,R.drawable.s7,R.drawable.s8,R.drawable.s9, R.drawable.s10
	};

	String[] bglist = { "Men Casual Suit","Body Builder","Design T shirt","Leater Coat", "Shalwar Kammez","Shirt With Tie","Six Pack","Sweatshirt","T shirt","Trench Coat"};
	int[] mDagNumlist = {57, 65,66,68, 69, 70,71,73,74,75};


	Camera.PictureCallback cameraPictureCallbackJpeg = new Camera.PictureCallback() {
		int reqWidth, reqHeight;
		boolean flag1;

		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			if (null != mDagyl_Bmp1) {
				mDagyl_Bmp1 = null;
			}

			if (data.length == 0) {
				finish();
				Intent intent = new Intent(HomeAcitivity.this, HomeAcitivity.class);
				startActivity(intent);
				return;
			}
			mDagyl_CamSurface.setVisibility(View.INVISIBLE);
			mDagyl_Img2.setVisibility(View.VISIBLE);
			next.setVisibility(View.VISIBLE);
			bgsflip.setVisibility(View.VISIBLE);
			mDagyl_Img2.setScaleType(ScaleType.FIT_CENTER);
			BitmapFactory.Options options = new BitmapFactory.Options();
			System.out.println("resized.length" + data.length);
			mDagyl_CamBmp = BitmapFactory.decodeByteArray(data, 0, data.length, options);
			options.inJustDecodeBounds = false;
			flag1 = !mDagyl_flag;
			mDagyl_flag= flag1;

			if (null != mDagyl_Bmp1) {
				mDagyl_Bmp1.recycle();
				mDagyl_Bmp1 = null;
				System.gc();
			}

			if (camDagyl_Id1 == 1) {
				Display mDagyl_Dispaly1 = getWindowManager().getDefaultDisplay();
				int mDagyl_Rot1 = mDagyl_Dispaly1.getRotation();
				System.out.println("camDagyl_Id11" + mDagyl_Rot1);
				if (mDagyl_Rot1 == 0) {
					mDagyl_mat1.postRotate(270);
				} else if (mDagyl_Rot1 == 3) {
					mDagyl_mat1.postRotate(180);
				}

				mDagyl_Bmp1 = Bitmap.createBitmap(mDagyl_CamBmp, 0, 0, mDagyl_CamBmp.getWidth(),
						mDagyl_CamBmp.getHeight(), mDagyl_mat1, true);
			} else {
				Display mDagyl_Dispaly1 = getWindowManager().getDefaultDisplay();
				int mDagyl_Rot1 = mDagyl_Dispaly1.getRotation();
				System.out.println("camDagyl_Id11" + mDagyl_Rot1);
				if (mDagyl_Rot1 == 0) {
					mDagyl_bak.postRotate(90);
				} else if (mDagyl_Rot1 == 3) {
					mDagyl_bak.postRotate(180);
				}

				mDagyl_Bmp1 = Bitmap.createBitmap(mDagyl_CamBmp, 0, 0, mDagyl_CamBmp.getWidth(),
						mDagyl_CamBmp.getHeight(), mDagyl_bak, true);
			}

			mDagyl_Img2.setImageBitmap(mDagyl_Bmp1);
			mDagyl_Boolset = true;
			mDagyl_mat1.reset();
			mDagyl_bak.reset();
			mDagyl_Capt = true;
			mDagyl_Chkvalue = true;

		}

		public Bitmap rotate(Bitmap bitmap, int angle) {
			int w1 = bitmap.getWidth();
			int h1 = bitmap.getHeight();
			Matrix matrix = new Matrix();
			matrix.postRotate(angle);
			return Bitmap.createBitmap(bitmap, 0, 0, w1, h1, matrix, true);
		}
	};

	Camera.PictureCallback cameraPictureCallbackJpeg1 = new Camera.PictureCallback() {


		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			if (null != mDagyl_Bmp1) {
				mDagyl_Bmp1 = null;
			}

			if (data.length == 0) {
				finish();
				Intent intent = new Intent(HomeAcitivity.this, HomeAcitivity.class);
				startActivity(intent);
			}
			mDagyl_CamSurface.setVisibility(View.INVISIBLE);

			if (camDagyl_Id1 == 0) {
				mDagyl_mat1.postRotate(90);
			}else{
				mDagyl_mat1.preScale(1.0f, -1.0f);
				mDagyl_mat1.postRotate(90);
			}

			mDagyl_CamSurface.setVisibility(View.VISIBLE);
			mDagyl_Img2.setVisibility(View.GONE);
			mDagyl_mat1.reset();
			mDagyl_bak.reset();
			mDagyl_Capt = true;
			mDagyl_Chkvalue = true;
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

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mDagyl_View = this.getWindowManager().getDefaultDisplay();
		mDagyl_W = mDagyl_View.getWidth();
		mDagyl_H = mDagyl_View.getHeight();
		mDagyl_Boolset = false;
		this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ADMOB_AD_UNIT_ID = getString(R.string.nativeid);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder1.build());
		if (Build.VERSION.SDK_INT >= 18) {
			builder1.detectFileUriExposure();
		}

		builder = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID);
		adds1 = (FrameLayout) findViewById(R.id.first);
		System.out.println("Home Const.imgsts" + Const.imgsts);

		interstitial_ad = getString(R.string.interstial);

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(interstitial_ad);
		adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);

		MobileAds.initialize(this, APP_ID);

		setContentView(R.layout.display);
		mDagyl_A3 = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		mDagyl_A3.setDuration(150);
		mDagyl_A3.setInterpolator(new LinearInterpolator());
		mDagyl_A3.setRepeatCount(3);
		mDagyl_A3.setRepeatMode(Animation.REVERSE);

		mDagyl_A4 = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		mDagyl_A4.setDuration(500);
		mDagyl_A4.setInterpolator(new LinearInterpolator());
		mDagyl_A4.setRepeatCount(-1);
		mDagyl_A4.setRepeatMode(Animation.REVERSE);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		mDagyl_ScrWidth = metrics.widthPixels;
		mDagyl_ScrHeight = metrics.heightPixels;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
					!= PackageManager.PERMISSION_GRANTED
					|| ContextCompat.checkSelfPermission(getBaseContext(),
					Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.READ_EXTERNAL_STORAGE,
						android.Manifest.permission.CAMERA }, MY_PERMISSIONS_REQUEST_CAMERA);
			}
		}

		loadImages();
		loadImagesO();

		mDagyl_CamSurface = (SurfaceView) findViewById(R.id.cameSurface);
		mDagyl_Holder = mDagyl_CamSurface.getHolder();
		mDagyl_Holder.addCallback(this);
		mDagyl_Holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		mDagyl_mat = new Matrix();
		mDagyl_mat1 = new Matrix();
		mDagyl_bak = new Matrix();
		savedGrabyl_Mat = new Matrix();
		mDagyl_Dis1 = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(mDagyl_Dis1);

		h = mDagyl_Dis1.heightPixels;
		w = mDagyl_Dis1.widthPixels;

		mDagyl_flater = LayoutInflater.from(getBaseContext());
		mDagyl_Params = new ActionBar.LayoutParams(ActionBar.LayoutParams
				.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);

		mDagyl_Control = mDagyl_flater.inflate(R.layout.second, null);
		addContentView(mDagyl_Control, mDagyl_Params);
		mImgVal=(ImageView)findViewById(R.id.image3);
		mDagyl_Erok=(ImageView)findViewById(R.id.editok);
		mDagyl_Erok.setOnClickListener(this);
		bgsflip=(LinearLayout)findViewById(R.id.bgflip);
		next=(LinearLayout)findViewById(R.id.next);
		bgflip=(ImageView)findViewById(R.id.bflip);
		next.setVisibility(View.INVISIBLE);
		bgsflip.setVisibility(View.INVISIBLE);
		back=(LinearLayout)findViewById(R.id.imgback);
		suit=(LinearLayout)findViewById(R.id.suit);
		msuits=(LinearLayout)findViewById(R.id.msuits);
		cameracng=(LinearLayout)findViewById(R.id.cameracng);
		suitflip=(LinearLayout)findViewById(R.id.suitflip);
		gallery=(LinearLayout)findViewById(R.id.gallery);
		mDagyl_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);

		mAppframeView = (RelativeLayout)findViewById(R.id.eraserlayer);
		bottomlayer= (RelativeLayout)findViewById(R.id.bottomlayer);
		mDagyl_F1=(FrameLayout)findViewById(R.id.framelayer);
		mDagyl_Count = Camera.getNumberOfCameras();
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		bgsflip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (mDagyl_Chkvalue && mDagyl_CamSurface.getVisibility() != View.VISIBLE) {
						Matrix matrix = new Matrix();
						matrix.postScale(-1, 1);
						Bitmap previousBitmap = ((BitmapDrawable)mDagyl_Img2.getDrawable()).getBitmap();
						Bitmap flippedBmp = Bitmap.createBitmap(previousBitmap, 0, 0, previousBitmap.getWidth(),
								previousBitmap.getHeight(), matrix, true);
						mDagyl_Img2.setImageBitmap(flippedBmp);
						mDagyl_Bmp1 = flippedBmp;
					} else {
						mDagyl_s2.startAnimation(mDagyl_A3);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mDagyl_Chkvalue && mDagyl_CamSurface.getVisibility() != View.VISIBLE) {
					mDagyl_Bool1 = false;
					mBValue1 = true;
					if(mainView.getRotationY() == -180){
						bottomlayer.setDrawingCacheEnabled(true);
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
								if (Const.imgsts == 4) {
									finish();
								}

								Const.viewstop = true;
								Const.stop = true;
								Intent intent = new Intent(getApplicationContext(), SuitErase.class);
								startActivity(intent);
								mDagyl_fr = null;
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
						mDagyl_fr = null;
						Const.imguri = null;
					}

				} else {
					mDagyl_s2.startAnimation(mDagyl_A3);
				}

			}
		});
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
		cameracng.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDagyl_CamSurface.setVisibility(View.VISIBLE);
				mDagyl_Cap = true;
				mDagyl_s2.setClickable(true);

				if (!mDagyl_Capt1) {

					try {
						mDagyl_Cam.takePicture(null, null, cameraPictureCallbackJpeg1);
					} catch (NullPointerException npe) {

					}
				} else {
					mDagyl_CamSurface.setVisibility(View.VISIBLE);
					mDagyl_Cam.startPreview();
					mDagyl_Img2.setVisibility(View.GONE);
					next.setVisibility(View.INVISIBLE);
					bgsflip.setVisibility(View.INVISIBLE);
					mDagyl_Capt1 = false;
					mDagyl_Capt = true;
				}
			}
		});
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
		gallery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(i, mDagyl_IMAGE);
			}
		});
		if (mDagyl_Count >= 2) {
			isGrabyl_cam = true;
		} else {
			isGrabyl_cam = false;
		}
		adRequest = new AdRequest.Builder().build();
		mDagyl_s2 = (ImageView) findViewById(R.id.btnCapture);

		mDagyl_Img2 = (ImageView) findViewById(R.id.image2);
		mDagyl_Img3 = (ImageView) findViewById(R.id.image4);
		mDagyl_Img3.setVisibility(View.INVISIBLE);

		aGrabyl_1 = AnimationUtils.loadAnimation(this, R.anim.btn_bounce);

		mDagyl_Img2.setOnTouchListener(mOnTouchListener);
		mDagyl_Img3.setOnTouchListener(mOnTouchListener1);
		mImgVal.setImageResource(R.drawable.s1);
		Const.frame=mDagyl_fr;

		mDagyl_s2.setClickable(true);
		mDagyl_CamSurface.setVisibility(View.VISIBLE);
		mDagyl_Capt = false;
		mainView=mDagyl_Img2;
		mainView.setRotationY(0f);
		mainView1=mImgVal;
		mainView1.setRotationY(0f);
		if (Const.imguri != null) {
			Uri selectedImage = mDagyl_Uri = Const.imguri;
			String[] filePathColumn = { MediaStore.Images.Media.DATA };

			Cursor cursor = getContentResolver().query(selectedImage,
					filePathColumn, null, null, null);
			if(cursor != null && cursor.moveToFirst()
					&& cursor.getString(cursor.getColumnIndex(filePathColumn[0])) != null) {
				cursor.moveToFirst();

				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				String picturePath = cursor.getString(columnIndex);
				mDagyl_Img2.setVisibility(View.VISIBLE);
				next.setVisibility(View.VISIBLE);
				bgsflip.setVisibility(View.VISIBLE);
				mDagyl_Img2.setScaleType(ScaleType.FIT_CENTER);
				mDagyl_CamSurface.setVisibility(View.INVISIBLE);

				getOrientation(picturePath);
				mDagyl_Chkvalue = true;
				mDagyl_s2.setClickable(true);
				mDagyl_Capt1 = false;
				Const.imguri = null;
			}
			if (cursor != null) cursor.close();
		}
		if (mDagyl_Chkvalue && mDagyl_CamSurface.getVisibility() != View.VISIBLE) {
			next.setVisibility(View.VISIBLE);
			bgsflip.setVisibility(View.VISIBLE);
		}else{
			next.setVisibility(View.INVISIBLE);
			bgsflip.setVisibility(View.INVISIBLE);
		}

		mDagyl_s2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				System.out.println("mDagyl_Capt" + mDagyl_Capt);
				System.out.println("mDagyl_Cap" + mDagyl_Cap);
				if (v.getId() == R.id.btnCapture && mDagyl_Cam != null) {
					if (!mDagyl_Capt) {
						mDagyl_Cam.takePicture(null, null,
								cameraPictureCallbackJpeg);
					} else {
						if (!mDagyl_Cap) {
							mDagyl_CamSurface.setVisibility(View.VISIBLE);
							mDagyl_Cam.startPreview();
							mDagyl_Img2.setVisibility(View.GONE);
							next.setVisibility(View.INVISIBLE);
							bgsflip.setVisibility(View.INVISIBLE);
							mDagyl_mat1.reset();
							mDagyl_bak.reset();
							mDagyl_Capt = false;
						} else {
							mDagyl_Cam.takePicture(null, null,
									cameraPictureCallbackJpeg);
							mDagyl_Cap = false;
						}
					}
				}
			}
		});
	}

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

		refreshAd(true,true);

		LinearLayout mDagyl_Erok1 = (LinearLayout) mBgName_online.findViewById(R.id.imgBack);
		mDagyl_Erok1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mBgName_online.dismiss();

			}
		});
		System.out.println("offline bgs");
		StaggeredGridLayoutManager staggeredGridLayoutManager1 = new StaggeredGridLayoutManager(2,
				StaggeredGridLayoutManager.VERTICAL);

		m_Recycler2.setLayoutManager(staggeredGridLayoutManager1);
		m_Recycler2.setHasFixedSize(true);
		m_Recycler2.setItemAnimator(null);
		Const.suitbtn=1;

		if (ownsuits == 1){
			myPhotoAdapter = new SuitonlinenamesAdapter(HomeAcitivity.this, moflineItems);
			m_Recycler2.setAdapter(myPhotoAdapter);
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

	private void loadImages() {

		moflineItems.clear();
		mNativeAds.clear();

		for (int k = 0; k < mDagbackgroundslist.length; k++) {
			String catName = bglist[k];
			int catCoverImage = mDagbackgroundslist[k];
			int catBgImagesCount = mDagNumlist[k];
			newitem util = new newitem(k, catName, catCoverImage, catBgImagesCount);
			// add data to list
			moflineItems.add(util);

		}

		loadNativeAd();
	}

	private  void loadNativeAd(){
		loadNativeAd(0);
	}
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
		if (myPhotoAdapter != null) {
			myPhotoAdapter.notifyDataSetChanged(); // the suits dialog may be showing this list
		}
	}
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

	private  void loadImagesO() {

		ownmoflineItems.clear();
		ownmNativeAds.clear();

		for (int k = 0; k < mDagownlist.length; k++) {
			String catName = bglist[k];
			int catCoverImage = mDagownlist[k];
			int catBgImagesCount = mDagNumlist[k];
			newitem util = new newitem(k, catName, catCoverImage, catBgImagesCount);
			// add data to list
			ownmoflineItems.add(util);

		}
		loadNativeAdO();
	}

	private  void loadNativeAdO(){
		loadNativeAdO(0);
	}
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
	 public static Bitmap loadBitmapFromView1(View v) {
			Bitmap returnedBitmap;
			if (v.getMeasuredHeight() <= 0) {
				Bitmap b = Bitmap.createBitmap(mDagyl_W, mDagyl_H, Bitmap.Config.ARGB_8888);
				Canvas c = new Canvas(b);
				v.layout(0, 0, mDagyl_W, mDagyl_H);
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

	@Override
	public void onClick(View v) {
		loadIntAdd();
		if (mDagyl_Chkvalue && mDagyl_CamSurface.getVisibility() != View.VISIBLE) {
			mBValue1 = false;
			mDagyl_F1 = (FrameLayout) findViewById(R.id.framelayer);
			mDagyl_F1.setDrawingCacheEnabled(true);
			mDagyl_ImgBmp = mDagyl_F1.getDrawingCache();
			BitmapDrawable drawable = new BitmapDrawable(mDagyl_ImgBmp);

			File mediaStorageDir = new File(Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
					AppUtility.photodir);

			if (mediaStorageDir.exists() || mediaStorageDir.mkdirs()) {
				File photof;
				String timStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
						.format(new Date());
				photof = new File(mediaStorageDir.getPath() + File.separator
						+ "IMG_" + timStamp + ".jpg");

				Log.e("PATH", photof.getAbsolutePath()); //use imagefile
				mDagyl_F1.setDrawingCacheEnabled(true);
				mDagyl_ImgBmp = mDagyl_F1.getDrawingCache();
				try (FileOutputStream fos = new FileOutputStream(photof)) {
					mDagyl_ImgBmp.compress(Bitmap.CompressFormat.JPEG,
							100, fos);
					mDagyl_F1.setDrawingCacheEnabled(false);
					filesavepath = photof.getAbsolutePath();
					Toast.makeText(
							getApplicationContext(),
							"Save Successfully: "
									+ filesavepath,
							Toast.LENGTH_SHORT).show();
					fos.flush();
					fos.close();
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
			mDagyl_mat1.reset();
			mDagyl_bak.reset();
		} else {
			mDagyl_s2.startAnimation(mDagyl_A3);
		}
	}

	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	private void midPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	private float rotation(MotionEvent event) {
		double delta_x = (event.getX(0) - event.getX(1));
		double delta_y = (event.getY(0) - event.getY(1));
		double radians = Math.atan2(delta_y, delta_x);
		return (float) Math.toDegrees(radians);
	}

	View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// make the image scalable as a matrix
			ImageView view = (ImageView) v;

			mDagyl_Img2.setScaleType(ScaleType.MATRIX);
			mDagyl_Img2.setImageBitmap(mDagyl_Bmp1);

			// handle touch events here
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN: // first finger down only

					savedGrabyl_Mat.set(mDagyl_mat);
					mDagyl_Point.set(event.getX(), event.getY());
					mDagyl_mode = mDagyl_DRAG;
					mDagyl_Ev1 = null;
					break;
				case MotionEvent.ACTION_UP: // first finger lifted
				case MotionEvent.ACTION_POINTER_UP: // second finger lifted
					mDagyl_mode = mDagyl_None;
					mDagyl_Ev1 = null;
					break;
				case MotionEvent.ACTION_POINTER_DOWN: // first and second finger down

					mDagyl_Dist = spacing(event);

					// if distance between two fingers is > 10.0f
					if (mDagyl_Dist > 10f) {
						savedGrabyl_Mat.set(mDagyl_mat);
						midPoint(mMidGrabyl_Point, event);
						mDagyl_mode = mDagyl_ZOOM;
					}

					mDagyl_Ev1 = new float[4];

					mDagyl_Ev1[0] = event.getX(0);
					mDagyl_Ev1[1] = event.getX(1);
					mDagyl_Ev1[2] = event.getY(0);
					mDagyl_Ev1[3] = event.getY(1);
					d = rotation(event);
					break;
				case MotionEvent.ACTION_MOVE:
					if (mDagyl_mode == mDagyl_DRAG) {
						mDagyl_mat.set(savedGrabyl_Mat);
						float mDagyl_FltArr1 = event.getX() - mDagyl_Point.x; // create the transformation in the matrix of points
						float mDagyl_FltArr2 = event.getY() - mDagyl_Point.y;
						mDagyl_mat.postTranslate(mDagyl_FltArr1, mDagyl_FltArr2); // apply the translation to the matrix
					} else if (mDagyl_mode == mDagyl_ZOOM) { // pinch zooming
						float mDagyl_Dst1 = spacing(event); // distance between the two fingers
						if (mDagyl_Dst1 > 2f) {
							mDagyl_mat.set(savedGrabyl_Mat);
							float mDagyl_Scl = (mDagyl_Dst1 / mDagyl_Dist); // setup the scaling of the matrix based on the scale difference
							mDagyl_mat.postScale(mDagyl_Scl, mDagyl_Scl, mMidGrabyl_Point.x,
									mMidGrabyl_Point.y); // apply the scale to the matrix
						}
						if (mDagyl_Ev1 != null && event.getPointerCount() == 2) {
							mDagyl_Rot = rotation(event);
							float r = mDagyl_Rot - d;
							float[] values = new float[9];
							mDagyl_mat.getValues(values);
							float tx = values[2];
							float ty = values[5];
							float sx = values[0];
							int mXCenter = view.getWidth() ;
							int mYCenter = view.getHeight();
							mDagyl_mat.postRotate(r, mMidGrabyl_Point.x, mMidGrabyl_Point.y);

						}
					}

					break;
			}
			view.setImageMatrix(mDagyl_mat); // display the transformation on screen
			return true; // indicate event was handled
		}

	};

	View.OnTouchListener mOnTouchListener1 = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// make the image scalable as a matrix
			ImageView view = (ImageView) v;
			view.setImageMatrix(mDagyl_mat);
			mDagyl_Img3.setScaleType(ScaleType.MATRIX);
			// handle touch events here
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN: // first finger down only

					savedGrabyl_Mat.set(mDagyl_mat);
					mDagyl_Point.set(event.getX(), event.getY());
					mDagyl_mode = mDagyl_DRAG;
					mDagyl_Ev1 = null;
					break;
				case MotionEvent.ACTION_UP: // first finger lifted
				case MotionEvent.ACTION_POINTER_UP: // second finger lifted
					mDagyl_mode = mDagyl_None;
					mDagyl_Ev1 = null;
					break;
				case MotionEvent.ACTION_POINTER_DOWN: // first and second finger down

					mDagyl_Dist = spacing(event);

					// if distance between two fingers is > 10.0f
					if (mDagyl_Dist > 10f) {
						savedGrabyl_Mat.set(mDagyl_mat);
						midPoint(mMidGrabyl_Point, event);
						mDagyl_mode = mDagyl_ZOOM;
					}

					mDagyl_Ev1 = new float[4];

					mDagyl_Ev1[0] = event.getX(0);
					mDagyl_Ev1[1] = event.getX(1);
					mDagyl_Ev1[2] = event.getY(0);
					mDagyl_Ev1[3] = event.getY(1);
					d = rotation(event);
					break;
				case MotionEvent.ACTION_MOVE:
					if (mDagyl_mode == mDagyl_DRAG) {
						mDagyl_mat.set(savedGrabyl_Mat);
						float mDagyl_FltArr1 = event.getX() - mDagyl_Point.x; // create the transformation in the matrix of points
						float mDagyl_FltArr2 = event.getY() - mDagyl_Point.y;
						mDagyl_mat.postTranslate(mDagyl_FltArr1, mDagyl_FltArr2); // apply the translation to the matrix
					} else if (mDagyl_mode == mDagyl_ZOOM) { // pinch zooming
						float mDagyl_Dst1 = spacing(event); // distance between the two fingers
						if (mDagyl_Dst1 > 2f) {
							mDagyl_mat.set(savedGrabyl_Mat);
							float mDagyl_Scl = (mDagyl_Dst1 / mDagyl_Dist); // setup the scaling of the matrix based on the scale difference
							mDagyl_mat.postScale(mDagyl_Scl, mDagyl_Scl, mMidGrabyl_Point.x,
									mMidGrabyl_Point.y); // apply the scale to the matrix
						}
						if (mDagyl_Ev1 != null && event.getPointerCount() == 2) {
							mDagyl_Rot = rotation(event);
							float r = mDagyl_Rot - d;
							float[] values = new float[9];
							mDagyl_mat.getValues(values);
							float tx = values[2];
							float ty = values[5];
							float sx = values[0];
							int mXCenter = view.getWidth() ;
							int mYCenter = view.getHeight();
							mDagyl_mat.postRotate(r, mMidGrabyl_Point.x, mMidGrabyl_Point.y);

						}
					}
					break;
			}
			view.setImageMatrix(mDagyl_mat); // display the transformation on screen
			return true; // indicate event was handled
		}

	};

	protected void onActivityResult(int mDagyl_Int, int mDagyl_Int1, Intent mIntent) {
		if (mDagyl_Int1 == RESULT_OK) {
			if (mDagyl_Int == mDagyl_IMAGE && mDagyl_Int1 == RESULT_OK && mIntent != null) {

				Uri mDagyl_Uri1 = mDagyl_Uri = mIntent.getData();
				String[] mDagyl_filePath = new String[] { MediaStore.Images.Media.DATA };
				Cursor mDagyl_Cursor = getContentResolver().query(mDagyl_Uri1, mDagyl_filePath,
						null, null, null);
				if (mDagyl_Cursor != null && mDagyl_Cursor.moveToFirst()
						&& mDagyl_Cursor.getString(mDagyl_Cursor.getColumnIndex(mDagyl_filePath[0])) != null) {
					mDagyl_Cursor.moveToFirst();

				int StartIndex = mDagyl_Cursor.getColumnIndex(mDagyl_filePath[0]);
				String picturePath = mDagyl_Cursor.getString(StartIndex);
				mDagyl_Img2.setVisibility(View.VISIBLE);
				next.setVisibility(View.VISIBLE);
				bgsflip.setVisibility(View.VISIBLE);
				mDagyl_CamSurface.setVisibility(View.INVISIBLE);

				getOrientation(picturePath);
				mDagyl_Chkvalue = true;
				mDagyl_Capt1 = false;
				mDagyl_Capt = true;
				mDagyl_Cap = false;

			}
			if (mDagyl_Cursor != null) mDagyl_Cursor.close();
			mDagyl_s2.setClickable(true);
			}

		}

		else if (mDagyl_Int1 == RESULT_CANCELED) {
			Log.w(TAG, "RESULT_CANCELED");
		}
	}


	private void getOrientation(String mDagyl_filePath) {

        mDagyl_File = new File(mDagyl_filePath).length();
        Log.i(TAG, "fileSize " + mDagyl_File + " filePath: " + mDagyl_filePath);
		try {
			ExifInterface mDagyl_Int = new ExifInterface(mDagyl_filePath);
			int mDagyl_Int2 = mDagyl_Int.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			// exif orientation to degrees, -1 when unknown
			int mDagyl_Int3;
			if (mDagyl_Int2 == ExifInterface.ORIENTATION_ROTATE_90) {
				mDagyl_Int3 = 90;
			} else if (mDagyl_Int2 == ExifInterface.ORIENTATION_ROTATE_180) {
				mDagyl_Int3 = 180;
			} else if (mDagyl_Int2 == ExifInterface.ORIENTATION_ROTATE_270) {
				mDagyl_Int3 = 270;
			} else if (mDagyl_Int2 == ExifInterface.ORIENTATION_NORMAL) {
				mDagyl_Int3 = 0;
			} else if (mDagyl_Int2 == ExifInterface.ORIENTATION_UNDEFINED) {
				mDagyl_Int3 = 0;
			} else {
				mDagyl_Int3 = -1;
			}
			Log.i(TAG, "Exif:rotation " + mDagyl_Int3);
			if (mDagyl_Int3 == -1) {
				mDagyl_Int3 = 0; // no media row of the file's size: not turned
				Cursor mDagyl_Cursor = getContentResolver().query(mDagyl_Uri,
						new String[] { MediaStore.Images.ImageColumns.ORIENTATION,
								MediaStore.Images.ImageColumns.SIZE }, null, null, null);
				if (mDagyl_Cursor != null && mDagyl_Cursor.getCount() != 0) {
					while (mDagyl_Cursor.moveToNext()) {
						long fileSize = mDagyl_Cursor.getLong(1);
						Log.i(TAG, "Media:size " + fileSize);
						if (fileSize == mDagyl_File) {
							mDagyl_Int3 = mDagyl_Cursor.getInt(0);
							break;
						}
					}
					Log.i(TAG, "Media:rotation " + mDagyl_Int3);
					processImage(mDagyl_filePath, mDagyl_Int3);
				}
				if (mDagyl_Cursor != null) mDagyl_Cursor.close();
			} else {
				processImage(mDagyl_filePath, mDagyl_Int3);

			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void processImage(String filePath, int mDagyl_imgRotation) {

		BitmapFactory.Options options = new BitmapFactory.Options();

		options.inPurgeable = true;

		mDagyl_Bmp1 = BitmapFactory.decodeFile(filePath, options);

		if (mDagyl_Bmp1 != null) {

			mDagyl_ScrWidth = mDagyl_Bmp1.getWidth();
			mDagyl_ScrHeight = mDagyl_Bmp1.getHeight();

			Matrix mDagyl_mat2 = new Matrix();
			mDagyl_mat2.postRotate(mDagyl_imgRotation);

			mDagyl_Bmp1 = Bitmap.createBitmap(mDagyl_Bmp1, 0, 0, mDagyl_ScrWidth, mDagyl_ScrHeight,
					mDagyl_mat2, false);
			mDagyl_Bmp1 = mDagyl_Bmp1.copy(Bitmap.Config.ARGB_8888, true);

			Log.i(TAG, "srcWidth " + mDagyl_ScrWidth);
			Log.i(TAG, "srcHeight " + mDagyl_ScrHeight);

			loadIntAdd();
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
						if (mDagyl_ScrWidth > 0 && mDagyl_ScrHeight > 0) {
							mDagyl_Img2.setImageBitmap(mDagyl_Bmp1);
						}
						loadIntAdd();
					}
				});
			} else {
				if (mDagyl_ScrWidth > 0 && mDagyl_ScrHeight > 0) {
					mDagyl_Img2.setImageBitmap(mDagyl_Bmp1);
				}
			}
		}

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

		Log.d(TAG, "surfaceChanged");
		if (mDagyl_Preview) {
			mDagyl_Cam.stopPreview();
			mDagyl_Preview = false;
		}
		if (mDagyl_Cam != null) {
			try {
				mDagyl_Cam.setPreviewDisplay(mDagyl_Holder);
				mDagyl_mat1.reset();
				mDagyl_bak.reset();
				int rotation = getWindowManager().getDefaultDisplay().getRotation();
				System.out.println("rotationrotation" + rotation);
				if (rotation == 0) {
					mDagyl_Cam.setDisplayOrientation(90);

				} else if (rotation == 1) {
					mDagyl_Cam.setDisplayOrientation(0);
					mDagyl_mat1.postRotate(0);

				} else if (rotation == 3) {

					mDagyl_Cam.setDisplayOrientation(180);
				} else {
					mDagyl_Cam.setDisplayOrientation(270);
					mDagyl_mat1.postRotate(270);
				}
				mDagyl_Cam.startPreview();
				mDagyl_Preview = true;

			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.d(TAG, "surfaceCreated");
		if (isGrabyl_cam) {
			if (mDagyl_flag) {
				camDagyl_Id1 = 0;
				try {
					mDagyl_Cam = Camera.open(camDagyl_Id1);
					mDagyl_flag= false;

				} catch (Exception exception) {
				}

			} else {
				camDagyl_Id1 = 1;
				try {
					mDagyl_Cam = Camera.open(camDagyl_Id1);
					mDagyl_flag= true;
				} catch (Exception exception) {
				}

			}
		} else {
			try {
				mDagyl_Cam = Camera.open();
			} catch (Exception exception) {
			}
			camDagyl_Id1 = 0;
		}
		if (mDagyl_Cam == null) {
			return; // busy or no camera: no preview, capture stays off
		}
		int mDagyl_Int3 = (getBaseContext().getResources().getConfiguration().screenLayout &
				Configuration.SCREENLAYOUT_SIZE_MASK);
		boolean largeScreen = (mDagyl_Int3 == Configuration.SCREENLAYOUT_SIZE_LARGE) ? true : false;
		boolean xlargeScreen = (mDagyl_Int3 == Configuration.SCREENLAYOUT_SIZE_XLARGE) ? true : false;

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
		WindowManager mDagyl_Window = (WindowManager) getSystemService(WINDOW_SERVICE); // WindowManager
		Display mDagyl_Display = mDagyl_Window.getDefaultDisplay(); // created object
		@SuppressWarnings("deprecation")
		int orientation = mDagyl_Display.getOrientation();

		if (orientation == 0) {
			try {
				Camera.Parameters parameters = mDagyl_Cam.getParameters();
				parameters.setJpegQuality(100);

				int previewwidth = parameters.getPictureSize().height;
				int previewheight =parameters.getPictureSize().width;

				if (previewwidth > w) {
					parameters.setPictureSize(h, w);
				}

				if (camDagyl_Id1 == 1) {

					if(w>720 && h>1280){
						mDagyl_Cam.setDisplayOrientation(90);
					}else if(w>600 && h<1280 && w<800){
						mDagyl_Cam.setDisplayOrientation(270);
					}else{
						mDagyl_Cam.setDisplayOrientation(90);
					}

				} else if (camDagyl_Id1 == 0) {
					mDagyl_Cam.setDisplayOrientation(90);
				}
				mDagyl_Cam.setParameters(parameters);
			} catch (Exception e) {
			}
		} else {
			System.out.println("camDagyl_Id11hai");
			Camera.Parameters parameters = mDagyl_Cam.getParameters();

			parameters.setPictureSize(w, h);

			mDagyl_Cam.setDisplayOrientation(0);
			parameters.setJpegQuality(100);
			try {
				mDagyl_Cam.setParameters(parameters);
			} catch (Exception e) {
			}

			Log.d("back ", "preview size" + h);
			Log.d("back ", "preview size" + w);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.d(TAG, "surfacedistroy");

		try {
			mDagyl_Cam.stopPreview();
			mDagyl_Cam.release();
			mDagyl_Cam = null;
			mDagyl_Preview = false;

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



	@Override
	public boolean onTouch(View view, MotionEvent event) {

		return false;
	}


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

	private void loadIntAdd() {
		adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}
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
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {


		if (keyCode == KeyEvent.KEYCODE_HOME) {
			finish();
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {

            Const.viewstop = false;
			Const.stop = false;
			mDagyl_Capt = false;


			finish();
		}
		return false;
	}
}
