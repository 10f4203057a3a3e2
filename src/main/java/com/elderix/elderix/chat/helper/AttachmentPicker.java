/*
 * Launches the gallery, camera, location and job pickers from the host activity with fixed request
 * codes (0, 2, 3, 4, 5). When the activity forwards its result to onActivityResult, the returned
 * data becomes an image, location or job message sent through ImManager. The camera's target path
 * is kept in imagePath between captureImage and the result, and saveState and restoreState carry
 * it across activity recreation. sendCard needs no picker and sends the current user's cached
 * profile directly. Each send reports its progress to the caller's AttachmentListener through one
 * of the package's SendCallback wrappers, and the context must be an Activity because every launch
 * casts it.
 */
package com.elderix.elderix.chat.helper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.elderix.database.AppCacheManager;
import com.elderix.entity.JTIMMessageWrapper;
import com.elderix.entity.JTJob;
import com.elderix.entity.JTUser;
import com.elderix.elderix.chat.ui.JobSelectionActivity;
import com.elderix.elderix.chat.ui.LocationActivity;
import com.elderix.elderix.config.ApiConfig;
import com.elderix.util.FileUtil;
import com.elderix.util.ToastUtil;
import com.elderix.util.UriResolver;

import java.io.File;

public class AttachmentPicker {

	/**
	 * Cast to Activity for every startActivityForResult call, so the picker must be built with an
	 * Activity, not an application context.
	 */
	private Context context;
	/**
	 * Written only by captureImage and restoreState; read only when request code 2 comes back.
	 */
	private String imagePath;

	public AttachmentPicker(Context context) {
		this.context = context;
	}

	public void pickImageFromGallery() {
		// Before API 19, GET_CONTENT uses request code 0, which onActivityResult handles like 3.
		if (Build.VERSION.SDK_INT < 19) { //android 4.4
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			((Activity) context).startActivityForResult(Intent.createChooser(intent, "选择图片"), 0);
		} else {
			// The document URI returned here is the one onActivityResult later makes persistable
			// under request code 3.
			Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("image/*");
			((Activity) context).startActivityForResult(intent, 3);
		}

	}

	public void captureImage() {
		Intent takePictureIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		// The path is generated before launching so the same file can be found when the result
		// arrives; the camera writes the full picture to this EXTRA_OUTPUT file.
		imagePath = FileUtil.newPictureFilePath(context);

		takePictureIntent.putExtra(
				MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(imagePath)));
		// The camera is started only when some app can handle the capture intent; otherwise
		// nothing is launched and no listener call happens.
		if (takePictureIntent.resolveActivity(((Activity) context).getPackageManager())
				!= null) {
			((Activity) context).startActivityForResult(takePictureIntent,
					2);
		}
	}

	/**
	 * The camera's target path outlives a recreation of the activity in its saved state.
	 */
	public void saveState(Bundle state) {
		state.putString("imagePath", imagePath);
	}

	public void restoreState(Bundle state) {
		if (state != null) {
			imagePath = state.getString("imagePath");
		}
	}

	public void pickLocation() {
		Intent it = new Intent(context, LocationActivity.class);
		it.putExtra("type", "select");
		((Activity) context).startActivityForResult(it, 4);
	}

	public void pickJob() {
		Intent it = new Intent(context, JobSelectionActivity.class);
		((Activity) context).startActivityForResult(it, 5);
	}

	public void sendCard(final AttachmentListener listener) {
		JTUser card = null;
		// A uid of -1 or less means no user is set, so no card is built and the listener is never
		// called.
		if (ApiConfig.currentUid > -1) {
			card = AppCacheManager.getInstance().getUser(ApiConfig.currentUid);
		}
		if (card != null) {
			ImManager.sendCard(card, new CardSendCallback(this, listener));
		}
	}

	/**
	 * Results other than RESULT_OK, such as a cancelled picker, are ignored entirely with no
	 * listener call. takePersistableUriPermission needs API 19, and it is reached only under code
	 * 3, which only the API 19+ branch of pickImageFromGallery uses.
	 */
	@TargetApi(19)
	public void onActivityResult(int requestCode, int resultCode, Intent data, final
	AttachmentListener listener) {
		Activity activity = (Activity) context;

		if (resultCode == activity.RESULT_OK) {
			switch (requestCode) {
			// Relies on imagePath from captureImage, or from the saved state when the activity was
			// recreated meanwhile.
			case 2:
				ImManager.sendImage(imagePath, new CameraImageCallback(this, listener));

				break;
			case 0:
			case 3:
				// A missing result intent shows a toast and returns before any message is
				// prepared.
				if (data == null) {
					ToastUtil.show(context, "return intent is null");
					return;
				}
				Uri imageUri = null;
				if (requestCode == 0) {
					imageUri = data.getData();
				} else {
					imageUri = data.getData();
					// Only the read and write grant bits from the returned flags are kept, which
					// is what takePersistableUriPermission accepts.
					final int takeFlags = data.getFlags()
							& (Intent.FLAG_GRANT_READ_URI_PERMISSION
							| Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
					context.getContentResolver().takePersistableUriPermission(imageUri,
							takeFlags);
				}
				// The content URI is turned into a file path because ImManager.sendImage reads
				// from a path.
				String path = UriResolver.getPath(context, imageUri);
				ImManager.sendImage(path, new GalleryImageCallback(this, listener));
				break;
			case 4:
				// Missing extras default to 0.0, so the address alone decides whether a location
				// is sent.
				double latitude = data.getDoubleExtra("latitude", 0);
				double longitude = data.getDoubleExtra("longitude", 0);
				String address = data.getStringExtra("address");
				if (!TextUtils.isEmpty(address)) {
					ImManager.sendLocation(latitude, longitude, address, new LocationSendCallback(this, listener));
				} else {
					ToastUtil.show(context, "无法获取您的位置信息");
				}
				break;
			case 5:
				// The picked job comes back as a Serializable under "data"; a null job sends
				// nothing.
				JTJob job = (JTJob) data.getSerializableExtra("data");
				if (job != null) {
					ImManager.sendJob(job, new JobSendCallback(this, listener));
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Mirrors ImManager.SendCallback: for each message that reaches ImManager.sendMessage,
	 * onPrepare fires first, then onSuccess or onFailure.
	 */
	public interface AttachmentListener {
		void onSuccess(JTIMMessageWrapper wrapper);

		void onPrepare(JTIMMessageWrapper wrapper);

		void onFailure(JTIMMessageWrapper wrapper);
	}
}
