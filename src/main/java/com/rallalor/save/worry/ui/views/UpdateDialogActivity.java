/*
 * Shows an update prompt for an UpdateInfo obtained from getStackObject, then either installs an
 * APK already on disk or downloads it with the xUtils HTTP client. initListeners fills the text
 * and chooses install mode (downloadState 1) or download mode, clearing other files from the APK
 * folder in the latter. onClick acts on that mode, and onKeyDown decides how Back behaves for
 * forced updates. UpdateInfo holds the server fields and derives the forced-update rule and the
 * local file name and path.
 */
package com.rallalor.save.worry.ui.views;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseEntity;
import com.rallalor.save.worry.core.AppConstants;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.helper.AppPrefs;
import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;

import java.io.File;
import java.io.Serializable;

import org.xutils.http.RequestParams;
import org.xutils.x;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.update_dialog_view)
public class UpdateDialogActivity extends UmenAnalyticsActivity implements View.OnClickListener {
	@InjectView(R.id.dialog_content_id)
	private TextView contentText;
	@InjectView(R.id.dialog_button_download_id)
	Button downloadButton;
	@InjectView(R.id.dialog_button_cancel_id)
	private Button cancelButton;

	private boolean mustUpdate;
	/**
	 * 1 means the APK file already exists and the download button installs it; 0 means it must be
	 * downloaded first.
	 */
	int downloadState;
	UpdateInfo updateInfo = null;
	/**
	 * Set by the first Back press of a forced update; while true, the next Back press exits the
	 * app.
	 */
	boolean exitPending = false;
	private Handler handler = new Handler();
	private Runnable exitRunnable = new ResetFlagRunnable(this);

	@Override
	protected void initListeners() {
		super.initListeners();
		 Object obj = getStackObject();
		 // Without update data there is nothing to show, so the activity closes.
		 if (obj == null) {
	            finish();
	            return;
		 }
		 this.updateInfo = ((UpdateInfo) obj);
		 this.contentText.setText("发现新版本,是否更新?\n\n" + this.updateInfo.apkContent);
		 this.mustUpdate = this.updateInfo.isMustUpdate();
		 // A forced update hides Cancel.
		 this.cancelButton.setVisibility(this.mustUpdate ? View.GONE : View.VISIBLE);
		 Logger.info("check file");
		 File tempFile = new File(this.updateInfo.getApkPath());
		 if ((tempFile != null) && (tempFile.exists())) {
			 this.downloadState = 1;
	         this.downloadButton.setText("已下载完成，开始安装?");
	         this.cancelButton.setVisibility(View.GONE);
		 }else{
			 // When the file is absent, the other files in the APK folder are deleted before any
			 // download.
			 this.updateInfo.cleanApkDir();
		 }
	}

	@Override
	protected void initData() {
		super.initData();
		this.downloadButton.setOnClickListener(this);
		this.cancelButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_button_download_id:
			if (this.downloadState == 1) {
				AppPrefs.installApk(getBaseContext(), this.updateInfo.getApkPath());
            }else{
            	File tempFile = new File(this.updateInfo.getApkPath());
                if (tempFile != null){
                    RequestParams requestParams = new RequestParams(this.updateInfo.apkUrl);
                    // Auto-resume continues a partial file and auto-rename off keeps it at
                    // getApkPath(), the path initListeners checks on the next launch.
                    requestParams.setAutoResume(true);
                    requestParams.setAutoRename(false);
                    requestParams.setSaveFilePath(this.updateInfo.getApkPath());
                    x.http().get(requestParams, new DownloadCallback(this));
                    // Disabling the button stops repeat clicks from starting a second download.
                    this.downloadButton.setEnabled(false);
                    this.downloadButton.setText("下载中...");
                } else {
                    ToastUtil.showToast("创建文件失败");
                }
            }
            this.cancelButton.setVisibility(View.GONE);
			break;
		case R.id.dialog_button_cancel_id:
			finish();
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		// A repeat count of 0 ignores auto-repeats from a held Back key.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			if (this.mustUpdate) {
				if (!this.exitPending) {
					this.exitPending = flag;
					ToastUtil.showToast(this,R.string.exit_sxb_text);
					// exitRunnable is posted after 5000 ms; until exitPending is reset, a second
					// Back press calls appManager.AppExit.
					handler.postDelayed(exitRunnable, 5000);
				} else {
					appManager.AppExit(this);
				}
			} else {
				finish();
			}
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	public class UpdateInfo extends BaseEntity implements Serializable{
		String apkContent;
		String apkUrl;
		int apkVersion;
		int apkSize;
		int apkUptype;
		int maxVersion;

		public boolean shouldUpdate() {
	        return AppPrefs.getVersionCode() < this.apkVersion;
	    }

	    public boolean isMustUpdate() {
	        // Forced when the installed version code is below maxVersion; with apkUptype 2 it is
	        // forced only when getNetworkType() returns 1, so installed 5, maxVersion 7, type 2
	        // and network type 0 give false.
	        if (AppPrefs.getVersionCode() < this.maxVersion) {
	            if (this.apkUptype == 2) {
	                if (AppContext.getInstance().getNetworkType() == 1) {
	                    return true;
	                }
	                return false;
	            }
	            return true;
	        }
	        return false;
	    }
	    
	    public String getApkPath(){
	    	return getLocalApkDir() + "/" + getLocalApkName();
	    }
	    
	    public String getLocalApkDir(){
	    	// Nothing stores "sxbApkDir", so the app's update folder is the default.
	    	return AppPrefs.getString("sxbApkDir", AppConstants.UPDATE_FILE_SAVE_PATH);
	    } 
	    
	    public void cleanApkDir(){
	    	 File dirFile = new File(getLocalApkDir());
	         if ((dirFile != null) && (dirFile.exists()) && (dirFile.isDirectory())) {
	             for (File file : dirFile.listFiles()) {
	                 String fileName = file.getName();
	                 // Deletes each entry whose name does not start with the current file name:
	                 // for apkVersion 12, sxb_11.apk goes while sxb_12.apk stays.
	                 if ((fileName != null) && (!fileName.startsWith(getLocalApkName()))) {
	                     file.delete();
	                 }
	             }
	         }
	    }
	    
	    public String getLocalApkName(){
	    	 // E.g. apkVersion 12 gives sxb_12.apk, stored under getLocalApkDir().
	    	 return "sxb_" + this.apkVersion + ".apk";
	    }
	}
}
