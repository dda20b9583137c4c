/*
 * Opens system chooser dialogs for sharing text or a file, sending feedback mail and opening
 * market pages, and shows banners through the static AppActivity.sAppACtivity. The text senders
 * build an ACTION_SEND plain-text intent with subject, body and empty-address extras and hand it
 * to Intent.createChooser. The jni-prefixed, test2 and banner methods take no context and act on
 * sAppACtivity instead.
 */
package org.cocos2dx.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.widget.Toast;

import java.io.File;

import org.cocos2dx.cpp.AppActivity;

public class SNSUtil {
	/**
	 * Fixed subject and body that jniShareAppByFormattedUrl sends.
	 */
	static String sShareSubject = "A Puzzle game for you!";
	static String sShareBody = "Hi,Sweetie,I am enjoying a puzzle game named \"Match Puzzle\"!It's so wonderful,you can't miss it!Please join me!You can get it from :\n";
	
		/**
		 * use this method can share in a list
		 * @param context
		 * @param subjcet
		 * @param body
		 */
		public static void share(Context context,String subjcet,String body){
				Uri mUri = Uri.parse("mailto:");
			      // setType clears the mailto data set here, so the chooser lists every app
			      // accepting text/plain, not only mail clients.
			      Intent intent = new Intent(Intent.ACTION_SEND, mUri);
			      intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "" });
			      intent.setType("text/plain"); 
			       intent.putExtra(Intent.EXTRA_SUBJECT,subjcet ) ;      //主题
			      intent.putExtra(Intent.EXTRA_TEXT, body );      //内容
			      intent.putExtra(Intent.EXTRA_CC, new String[]{""});    
			      context.startActivity(Intent.createChooser(intent, "Choose Email Client"));	
	}
	
	  /**
	   * Same check as in MyReceiver: true when getPackageInfo finds the package, false when it
	   * throws NameNotFoundException.
	   */
	  public static boolean isPackageInstalled(Context context, String packagename) 
	    { 
	        
	        PackageInfo packageInfo; 
	        boolean r = false;
	        PackageManager packageManager = context.getPackageManager();
	        try { 
	            packageInfo = packageManager.getPackageInfo(packagename, 0); 
	            if(packageInfo !=null)
	            {
	                 r=true;     
	            }
	           
	        } catch (PackageManager.NameNotFoundException e) { 
	        } 
	        return r; 
	    } 
	
	
		/**
	    * send feedback using email.
	     */
		public static void feedBack(Context context,String subjcet,String body,String feedbackAddress){
			Uri mUri = Uri.parse("mailto:");
		      Intent intent = new Intent(Intent.ACTION_SEND, mUri);
		      // Unlike share, the To field is filled with the given feedback address.
		      intent.putExtra(Intent.EXTRA_EMAIL, new String[] { feedbackAddress });
		      intent.setType("text/plain"); 
		       intent.putExtra(Intent.EXTRA_SUBJECT,subjcet ) ;      //主题
		      intent.putExtra(Intent.EXTRA_TEXT, body );      //内容
		      intent.putExtra(Intent.EXTRA_CC, new String[]{""});    
		      context.startActivity(Intent.createChooser(intent, "Choose Email Client"));	
	 }
	 /**
	 * sharing certain file to social client
	 */
	public static void shareAttachment(Context context,String filePath){ 
		 File file = new File(filePath); 
		 Intent emailIntent = new  Intent(Intent.ACTION_SEND); 
		  
		 emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file)); 
		  
		 // The MIME type is chosen by file suffix; e.g. "log.gz" becomes application/x-gzip,
		 // "a.txt" text/plain, anything else a generic byte stream.
		 if(file.getName().endsWith(".gz")) { 
		 emailIntent.setType("application/x-gzip"); 
		 } else if(file.getName().endsWith(".txt")) { 
		 emailIntent.setType("text/plain"); 
		 } else { 
		 emailIntent.setType("application/octet-stream"); 
		 } 
		  
		 context.startActivity(Intent.createChooser(emailIntent, "Choose Share Client")); 
		 } 
	
	/**
	 * Opens the market details page; if no app handles the market scheme, startActivity throws and
	 * a short toast is shown instead.
	 */
	public static void doRating(Context context,String packageName) {
		try {

			Uri mUri = Uri.parse("market://details?id=" + packageName);
			Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
			mIntent.addCategory(Intent.CATEGORY_BROWSABLE);
			context.startActivity(mIntent);
		} catch (Exception ex) {
			Toast.makeText(context, "Can't find any Market Client",
					Toast.LENGTH_SHORT).show();

		}
	}
	
	public static void getMoreApp(Context context,String developName) {
		try {

			// Lists the apps of the given publisher name through a market search query.
			Uri mUri = Uri.parse("market://search?q=pub:"+developName);
			Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
			mIntent.addCategory(Intent.CATEGORY_BROWSABLE);
			context.startActivity(mIntent);
		} catch (Exception ex) {
			Toast.makeText(context, "Can't find any Market Client",
					Toast.LENGTH_SHORT).show();

		}
	}
	
	public static void test2(){
		String test = "cn.zc.flappy.jump.v0";
		// Finishes the shared activity when the running package name differs from the fixed
		// string; nothing happens if no activity is set.
		if(AppActivity.sAppACtivity != null && !AppActivity.sAppACtivity.getPackageName().equals(test)){
			AppActivity.sAppACtivity.finish();
		}
	}

	/*
	  * Share intent 分享链接
	  */
	public static void shareAppByFormattedUrl(Context context, String subjcet, String body) {
		Uri mUri = Uri.parse("mailto:");
		Intent intent = new Intent(Intent.ACTION_SEND, mUri);
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "" });
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, subjcet); // 主题
		// formatMarketUrl turns the body into a Spanned with a clickable link, so the text reads
		// body + "Please search " + link + " to get it!".
		intent.putExtra(Intent.EXTRA_TEXT, formatMarketUrl(context, body)); // 内容
		intent.putExtra(Intent.EXTRA_CC, new String[] { "" });
		context.startActivity(Intent.createChooser(intent, "Choose Email Client"));
	}
	 
	/**
	 * Must run after sAppACtivity is set; otherwise the calls below throw NullPointerException.
	 */
	public static void jniShareAppByFormattedUrl() {
		Uri mUri = Uri.parse("mailto:");
		Intent intent = new Intent(Intent.ACTION_SEND, mUri);
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "" });
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, sShareSubject); // 主题
		intent.putExtra(Intent.EXTRA_TEXT,  jniFormatMarketUrl(AppActivity.sAppACtivity, sShareBody)); // 内容
		intent.putExtra(Intent.EXTRA_CC, new String[] { "" });
		AppActivity.sAppACtivity.startActivity(Intent.createChooser(intent, "Choose Share Client"));
	}
	
	
	private static Spanned formatMarketUrl(Context context, String body) {
		
		String aString = "Please search ";
		String bString = "to get it!";
		// The link uses this app's own package name, so each build points at its own listing.
		String marketURL ="http://market.android.com/details?id=" + context.getPackageName();
		String searchString ="<a href='" +marketURL  + "'>" + marketURL + "</a>";
		return Html.fromHtml(body + aString + searchString + " " + bString);
	}
	
	private static Spanned jniFormatMarketUrl(Context context, String body) {
		String marketURL ="http://market.android.com/details?id=" + context.getPackageName();
		String searchString ="<a href='" +marketURL  + "'>" + marketURL + "</a>";
		// Same link as formatMarketUrl, but appended straight after the body with a trailing "!"
		// and no extra wording.
		return Html.fromHtml(body + searchString + "!");
	}
	
/**
 * Both banner helpers pass a Gravity constant to showBanner on the shared activity and need it to
 * be set.
 */
public static void showTopAds(){
		AppActivity.sAppACtivity.showBanner(Gravity.TOP);
	}
	public static void showBottomAds(){
		AppActivity.sAppACtivity.showBanner(Gravity.BOTTOM);
	}
}
