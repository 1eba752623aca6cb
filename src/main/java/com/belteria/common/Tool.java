/*
 * Static helpers that link a game to Android. They launch the camera or gallery through
 * LSZBActivity.DEFAULT_ACTIVITY with request codes, shrink picked images to fit 320×240 (swapped
 * for portrait) before JPEG encoding, scale and recycle bitmaps, check network state, and save a
 * cropped screenshot as a PNG. For image sizing, getSizeOpt seeds a sample size from getOptRatio
 * and raises it until the decoded bounds fit, and compressImage then decodes with those options.
 * Screenshots take two steps: dotakeScreenShot crops into the shared shotBitmap and posts
 * takeScreenShot to the activity handler, which saves the crop and clears the field.
 */
package com.belteria.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.app.lszb.LSZBActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

public class Tool {
	/**
	 * Log tag used by isConnectAble.
	 */
	public static final String TAB = "WORLD";
	
	/**
	 * Request codes passed to startActivityForResult; 600 and 605 are the ones launched here, by
	 * enterCamera and enterPictureDir.
	 */
	public static final int SELECT_PICTURE_FROM_CAMERA = 600;
	public static final int SELECT_PICTURE_FROM_FILE = 605;
	public static final int QQ_LOGIN_RESULT = 700;
	public static final int QQ_PAY_QB = 701;
	public static final int QQ_PAY_QBCARD = 702;
	public static final int QQ_PAY_SZF = 703;
	public static final int QQ_PAY_SMS = 704;
	public static final int JIFENG_PAY = 800;
	public static final int JIFENG_CHARGE = 801;
	//uc
	public static final int UC_LOGIN = 900;

	

	
	/**
	 * Bounds for decoded photos in landscape; getOptRatio and getSizeOpt swap them for images
	 * taller than wide.
	 */
	public static final int PHOTO_MAX_WIDTH = 320;
	public static final int PHOTO_MAX_HEIGHT = 240;
	
	/**
	 * Listener handed to the most recent enterCamera call.
	 */
	public static CameraListener cameraLister = null;
	
	
	/**
	 * Folder and full file name of the camera output; set in the mounted-storage branch of
	 * enterCamera and null otherwise.
	 */
	public static String cameraPhotoPath = null;
	
	public static String cameraPhotoFileName = null;
	
	
	/**
	 * Set through setGameListener; null until then.
	 */
	public static GameListener gameListener = null;

	public static void setGameListener(GameListener listener){
		gameListener = listener;
	}
	
	 

	/**
	 * Returns true once the capture intent is started, and false if any exception is thrown, for
	 * example when DEFAULT_ACTIVITY is null.
	 */
	public static boolean enterCamera(CameraListener listener) {
		try {
			cameraLister = listener;
			//检测sd是否可用 
			boolean sdCardExist = Environment.getExternalStorageState().equals(  
					android.os.Environment.MEDIA_MOUNTED);
            if (sdCardExist) {  
            	// With storage mounted, the photo always goes to the fixed file shijie/camera.jpg
            	// under external storage, so each capture replaces the last one.
            	final String tmpath = Environment.getExternalStorageDirectory().getPath() + "/shijie/";
        		final String photoName = tmpath + "camera.jpg";
        		cameraPhotoPath = tmpath;
        		cameraPhotoFileName = photoName;
        		//检测文件夹是否存在
        		File folder = new File(tmpath);
        		if(!folder.exists()){
        			//若是不存在 则创建
        			folder.mkdirs();
        		}
        		// 照片命名           
        		File out = new File(photoName);  
        		//检测文件是否存在
        		if(out.exists()){
        			//若是存在 则删除
        			out.delete();
        		}
    			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    			// 照相保存地址  
    			Uri uri = Uri.fromFile(out);  
    			// EXTRA_OUTPUT asks the camera app to write the full image to this file rather
    			// than return a small thumbnail in the result.
    			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
    			LSZBActivity.DEFAULT_ACTIVITY.startActivityForResult(intent, Tool.SELECT_PICTURE_FROM_CAMERA);
            } else {  
            	// Without mounted storage no output file is given, so both path fields are
            	// cleared.
            	cameraPhotoPath = null;
        		cameraPhotoFileName = null;
            	Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            	LSZBActivity.DEFAULT_ACTIVITY.startActivityForResult(intent, Tool.SELECT_PICTURE_FROM_CAMERA);
            }

			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Opens a content picker for any image type, with the result tagged SELECT_PICTURE_FROM_FILE;
	 * returns false only if starting the activity throws.
	 */
	public static boolean enterPictureDir() {
		try {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			LSZBActivity.DEFAULT_ACTIVITY.startActivityForResult(intent,
					Tool.SELECT_PICTURE_FROM_FILE);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	
	/**
	 * Returns JPEG bytes of the image at uri, decoded at the sample size chosen by getSizeOpt and
	 * encoded at quality 80; returns null if decoding yields no bitmap or any step throws.
	 */
	public static byte[] compressImage(Context ctx, Uri uri) {
		try {
			BitmapFactory.Options option = getSizeOpt(uri);
			System.out.println("compressImage() (80)option.inSampleSize = " + option.inSampleSize);
			System.out.println("compressImage() (80)option.outWidth = " + option.outWidth);
			System.out.println("compressImage() (80)option.outHeight = " + option.outHeight);
			
		    // A fresh stream is opened because getSizeOpt closed the ones it used.
		    InputStream is = ctx.getContentResolver().openInputStream(uri);
		    Bitmap bm = BitmapFactory.decodeStream(is, null, option);

			is.close();
			if (bm == null) {
				return null;
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			bm.compress(Bitmap.CompressFormat.JPEG, 80, out);
			byte[] b = out.toByteArray();
			if (b == null) {
				return null;
			} 
			System.out.println("compressImage() " + b.length);
			return b;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	
	/**
	 * Reads only the image bounds from is and closes it, then returns a whole-number shrink
	 * factor, or 0 when the image already fits. Example: 1000×800 against 320×240 gives 1000/320 =
	 * 3 by integer division, so 3.0 is returned.
	 */
	public static double getOptRatio(InputStream is) {
		BitmapFactory.Options optionSize = new BitmapFactory.Options();
		optionSize.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(is, null, optionSize);
		try {
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		int optionWidth = optionSize.outWidth;
		int optionHeight = optionSize.outHeight;

		int displayWidth = PHOTO_MAX_WIDTH;
		int displayHeight = PHOTO_MAX_HEIGHT;
		// Swap without a temporary: 320 and 240 give 560, then width 240, then height 320.
		if (optionHeight > optionWidth) {
			// swap width and height for portrait images
			displayHeight = displayWidth + displayHeight;
			displayWidth = displayHeight - displayWidth;
			displayHeight = displayHeight - displayWidth;
		}
		
		System.out.println("compressImage() displayWidth = " + displayWidth + ", displayHeight=" + displayHeight);
		System.out.println("compressImage() optionWidth = " + optionWidth + ", optionHeight=" + optionHeight);
		
		
		double optionRatio = 0;
		// For a portrait image the long side is divided by the swapped width of 240, so 600×900
		// gives 900/240 = 3; only xRatio becomes the result.
		if (optionWidth > displayWidth || optionHeight > displayHeight) {
			double xRatio = 0;
			double yRatio = 0;
			if(optionWidth > optionHeight){
				xRatio = optionWidth / displayWidth;
				yRatio = optionHeight / displayHeight;
			}else{
				xRatio = optionHeight / displayWidth;
				yRatio = optionWidth / displayHeight;
			}
			
			optionRatio = xRatio;
		}
		return optionRatio;

	}

	/**
	 * Builds decode options whose inSampleSize makes the decoded image fit the bounds. It seeds
	 * the value from getOptRatio, where 0 acts like 1 in BitmapFactory, then rereads the bounds
	 * and raises inSampleSize by one, reopening the uri on each pass, until both sides fit. It
	 * uses the application context of DEFAULT_ACTIVITY.
	 */
	public static BitmapFactory.Options getSizeOpt(Uri uri) throws IOException {

		Context ctx = LSZBActivity.DEFAULT_ACTIVITY.getApplicationContext();
	    InputStream is = ctx.getContentResolver().openInputStream(uri);

		BitmapFactory.Options optionSize = new BitmapFactory.Options();
		double optionRatio = getOptRatio(is);
		optionSize.inSampleSize = (int) optionRatio;
		optionSize.inJustDecodeBounds = true;
		is = ctx.getContentResolver().openInputStream(uri);
		BitmapFactory.decodeStream(is, null, optionSize);
		is.close();

		int displayWidth = PHOTO_MAX_WIDTH;
		int displayHeight = PHOTO_MAX_HEIGHT;
		
		if (optionSize.outHeight > optionSize.outWidth) {
			displayHeight = PHOTO_MAX_WIDTH;
			displayWidth = PHOTO_MAX_HEIGHT;
		}
		
		// Each pass decodes only the bounds, so outWidth and outHeight reflect the current
		// inSampleSize; the loop ends once both sides are within the bounds.
		while (optionSize.outWidth > displayWidth
				|| optionSize.outHeight > displayHeight) {
			optionSize.inSampleSize++;
		    is = ctx.getContentResolver().openInputStream(uri);
			BitmapFactory.decodeStream(is, null, optionSize);
			is.close();
		}
		// Turned off so the caller's decode returns pixels rather than only bounds.
		optionSize.inJustDecodeBounds = false;
		return optionSize;
	}
	
	/**
	 * Passes the same arguments on to Graphics.drawZoomImage.
	 */
	public static void drawZoomImage(Graphics g, Image image, int w, int h,
			boolean proportian) {
		g.drawZoomImage(image, w, h, proportian);
	}

	/**
	 * Returns a new Image scaled to w×h, or, when proportian is true, scaled by the smaller of the
	 * two ratios so it fits inside. For example, 640×480 into 320×320 gives ratios 0.5 and 0.667,
	 * so 0.5 is used and the result is 320×240. Returns null for a null image or bitmap; the
	 * source bitmap is not recycled here.
	 */
	public static Image zoomImage(Image image, int w, int h,
			boolean proportian) {
		if (image == null) {
			return null;
		}

		Bitmap bgimage = image.getBitmap();
		if (bgimage == null) {
			return null;
		}

		int width = bgimage.getWidth();
		int height = bgimage.getHeight();
		Matrix matrix = new Matrix();
		float scaleWidth = ((float) w) / width;
		float scaleHeight = ((float) h) / height;

		if (proportian) {
			float shibi = 1.0f;
			if (scaleWidth > scaleHeight) {
				shibi = scaleHeight;
			} else {
				shibi = scaleWidth;
			}
			scaleWidth = shibi;
			scaleHeight = shibi;
		}
		matrix.postScale(scaleWidth, scaleHeight);

		Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, width, height,
				matrix, true);
		image = new Image(bitmap);
		return image;
	}

	/**
	 * Recycles the image's bitmap unless it is null or already recycled; the Image must not be
	 * drawn after this.
	 */
	public static void distoryBitmap(Image image) {
		if (image == null || image.getBitmap() == null) {
			return;
		}
		if (!image.getBitmap().isRecycled()) {
			image.getBitmap().recycle();
		}
	}

	/**
	 * Fetched on the first call to isConnectAble and reused after that.
	 */
	static ConnectivityManager manager = null;

	/**
	 * Returns true when the mobile or Wi-Fi network is connected or connecting, and false if no
	 * ConnectivityManager can be obtained.
	 */
	public static boolean isConnectAble() {
		if (manager == null) {
			manager = (ConnectivityManager) LSZBActivity.DEFAULT_ACTIVITY
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (manager == null) {
				return false;
			}
		}
		NetworkInfo mobileInfo = manager.getNetworkInfo(
				ConnectivityManager.TYPE_MOBILE);
		boolean isMobile = mobileInfo != null && mobileInfo.isConnectedOrConnecting();
		boolean isWifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
				.isConnectedOrConnecting();
		Log.d(TAB, "Tool.isConnectAble() isMobile=" + isMobile
				+ " isWifi=" + isWifi);
		return isMobile || isWifi;
	}

	/**
	 * Ignores a null field; otherwise hands the text to setThreadString.
	 */
	public static void setTextField(TextField filed, String s) {
		if (filed == null) {
			return;
		}
		filed.setThreadString(s);
	}
	
	
	/**
	 * Crop made by dotakeScreenShot, then saved and cleared by takeScreenShot.
	 */
	private static Bitmap shotBitmap;
	
	
	/**
	 * Copies the top-left part of img, no larger than width×height and no larger than the image
	 * itself, so an 800×600 image with 480×800 gives 480×600. It then posts the save to the
	 * activity's handler.
	 */
	public static void dotakeScreenShot(Image img, int width, int height) {
		if(img == null) return;
		int currHeight = img.getHeight();
		int currWidth = img.getWidth();
		int drawHeight = currHeight < height?currHeight:height;
		int drawWidth = currWidth < width?currWidth:width;
		shotBitmap = Bitmap.createBitmap(img.getBitmap(), 0, 0, drawWidth, drawHeight);
		LSZBActivity.DEFAULT_ACTIVITY.getHandler().post(
			new Runnable() {
				
				@Override
				public void run() {
					takeScreenShot();
				}
			});
	}
	
	/**
	 * Target folder for screenshots, DCIM/Camera under external storage, fixed when the class
	 * loads.
	 */
	public static String filePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
	
	/**
	 * Saves shotBitmap as a PNG named from the current time (pattern yyyy-MM-dd_HH-mm-ss, US
	 * locale) and shows a long toast for success, failure or a missing SD card; the success toast
	 * also includes filePath. If there is no activity it returns early and leaves shotBitmap set.
	 */
	public static void takeScreenShot() {
		try {
			// 判断手机设备是否有SD卡
			boolean isHasSDCard = Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED);
			LSZBActivity activity = LSZBActivity.DEFAULT_ACTIVITY;
			if (activity == null)
				return;

			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US);
			String fileName = sdf.format(new Date()) + ".png";
			if (isHasSDCard) {
				if (savePic(shotBitmap, filePath, fileName)) {
					Toast.makeText(activity, "\ufffd\ufffd\u037c\ufffd\u0279\ufffd(\u00b7\ufffd\ufffd:" + filePath + ")",
							Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(activity, "\ufffd\ufffd\u037c\u02a7\ufffd\ufffd", Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(activity, "\ufffd\ufffd\u037c\u01f0\ufffd\ufffd\ufffd\ufffd\ufffdSD\ufffd\ufffd", Toast.LENGTH_LONG).show();
			}
			// Cleared after the attempt so the crop can be released; this line is skipped if an
			// exception is thrown first.
			shotBitmap = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Creates the folder and its parent, one level each, if they are missing, writes b as a PNG at
	 * quality 100, and returns false on file or I/O errors.
	 */
	private static boolean savePic(Bitmap b, String filePath, String strFileName) { 
		File f = new File(filePath);  

        if(!f.getParentFile().exists()){  
            f.getParentFile().mkdir();  
        }  
        if(!f.exists()){
        	f.mkdir();
        }
        
		FileOutputStream fos = null; 
		
		try {
			fos = new FileOutputStream(filePath + File.separator + strFileName);
			b.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		
		return true;
	}

}
