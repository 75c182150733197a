/*
 * Lets the user pick pictures and reports them through the callback held by the GalleryPick
 * singleton's config. The screen closes at once if that config, its callback or its image loader
 * is missing. onCreate builds the grid with a PhotoAdapter, passes it selectedPaths, and fills it
 * from loadPhotos. Taps lead to openCamera or onPhotoClick; single picks run through pickSingle,
 * which may crop, and every success leaves through deliver. finish reports onFinish once,
 * whichever path closes the screen, and the camera's output file survives a recreate through
 * shotPath in the saved state.
 */
package gallerypick;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalterio.shop.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import gallerypick.adapter.PhotoAdapter;
import gallerypick.bean.PhotoInfo;
import gallerypick.config.GalleryConfig;
import gallerypick.config.GalleryPick;
import gallerypick.inter.IHandlerCallBack;

/**
 * Picker screen for GalleryPick. Shows the device's pictures (MediaStore) and those in the
 * config's camera folder, newest first.
 * <p>
 * Single mode: a tap picks the picture (cropped first when crop is on). Multi mode: taps toggle up
 * to maxSize pictures and "完成" delivers them. The paths go to IHandlerCallBack.onSuccess; back
 * calls onCancel; onFinish follows either when the screen closes.
 */
public class GalleryPickActivity extends Activity {

	/**
	 * Matched in onActivityResult to recognise the camera's answer.
	 */
	private static final int REQUEST_CAMERA = 1;
	private static final int COLUMNS = 3;
	private static final String STATE_SHOT_PATH = "shot_path";

	private GalleryConfig config;
	private IHandlerCallBack callBack;
	private final ArrayList<String> selectedPaths = new ArrayList<>();
	private PhotoAdapter adapter;
	private TextView finish_TV;
	private TextView empty_TV;
	/**
	 * Guards finish so onFinish is reported only once, even if finish runs again.
	 */
	private boolean finishReported;
	/** The file the camera writes the shot to; kept across a recreate while the camera is open. */
	private String shotPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		config = GalleryPick.getInstance().getGalleryConfig();
		if (config == null || config.getIHandlerCallBack() == null || config.getImageLoader() == null) {
			finish();
			return;
		}
		callBack = config.getIHandlerCallBack();
		if (savedInstanceState != null) {
			shotPath = savedInstanceState.getString(STATE_SHOT_PATH);
		}
		// In multi mode the earlier selection from the config is preselected; single mode ignores
		// it.
		if (config.isMultiSelect() && config.getPathList() != null) {
			selectedPaths.addAll(config.getPathList());
		}

		setContentView(R.layout.activity_gallery_pick);
		findViewById(R.id.tv_gallery_pick_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		finish_TV = (TextView) findViewById(R.id.tv_gallery_pick_finish);
		finish_TV.setVisibility(config.isMultiSelect() ? View.VISIBLE : View.GONE);
		finish_TV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Does nothing until at least one picture is selected. The callback receives a
				// copy, so later changes to selectedPaths do not reach it.
				if (!selectedPaths.isEmpty()) {
					deliver(new ArrayList<>(selectedPaths));
				}
			}
		});
		empty_TV = (TextView) findViewById(R.id.tv_gallery_pick_empty);

		GridView grid = (GridView) findViewById(R.id.gv_gallery_pick_photos);
		grid.setNumColumns(COLUMNS);
		// Each cell side is a third of the screen width: 1080 px gives 360 px cells.
		int cellSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;
		adapter = new PhotoAdapter(this, config.getImageLoader(), config.isShowCamera(), config.isMultiSelect(),
				selectedPaths, cellSize);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The camera cell opens the camera; any other position is resolved to its
				// picture's path.
				if (adapter.isCamera(position)) {
					openCamera();
				} else {
					onPhotoClick(adapter.getItem(position).path);
				}
			}
		});

		adapter.setPhotos(loadPhotos());
		refreshViews();
	}

	private void onPhotoClick(String path) {
		if (!config.isMultiSelect()) {
			pickSingle(path);
			return;
		}
		// A tap on a selected picture always deselects it. A new picture beyond maxSize only shows
		// a toast and changes nothing.
		if (selectedPaths.contains(path)) {
			selectedPaths.remove(path);
		} else if (selectedPaths.size() >= config.getMaxSize()) {
			Toast.makeText(this, getString(R.string.photo_pick_max_num, config.getMaxSize()), Toast.LENGTH_SHORT).show();
			return;
		} else {
			selectedPaths.add(path);
		}
		refreshViews();
	}

	private void refreshViews() {
		adapter.notifyDataSetChanged();
		empty_TV.setVisibility(adapter.getPhotos().isEmpty() ? View.VISIBLE : View.GONE);
		// Shows the count against the limit, such as 2 of 9, and enables the button only with a
		// selection.
		finish_TV.setText(getString(R.string.photo_pick_finish, selectedPaths.size(), config.getMaxSize()));
		finish_TV.setEnabled(!selectedPaths.isEmpty());
	}

	private void pickSingle(String path) {
		String result = path;
		if (config.isCrop()) {
			result = crop(path);
			// A failed crop reports onError and leaves the screen open, so another picture can be
			// picked.
			if (result == null) {
				callBack.onError();
				return;
			}
		}
		List<String> paths = new ArrayList<>();
		paths.add(result);
		deliver(paths);
	}

	private void deliver(List<String> paths) {
		callBack.onSuccess(paths);
		// Calling finish after onSuccess makes the callback order onSuccess, then onFinish.
		finish();
	}

	@Override
	public void onBackPressed() {
		if (callBack != null) {
			// Back reports onCancel, and finish then adds onFinish.
			callBack.onCancel();
		}
		finish();
	}

	@Override
	public void finish() {
		// callBack is null when onCreate closed the screen for a missing config, so nothing is
		// reported then.
		if (callBack != null && !finishReported) {
			finishReported = true;
			callBack.onFinish();
		}
		super.finish();
	}

	/**
	 * Pictures from MediaStore plus those in the camera folder, newest first, each path once.
	 */
	private List<PhotoInfo> loadPhotos() {
		List<PhotoInfo> photos = new ArrayList<>();
		String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
				MediaStore.Images.Media.DATE_ADDED};
		Cursor cursor = null;
		try {
			cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
					MediaStore.Images.Media.SIZE + ">0", null, MediaStore.Images.Media.DATE_ADDED + " DESC");
			while (cursor != null && cursor.moveToNext()) {
				String path = cursor.getString(0);
				if (path != null && new File(path).exists()) {
					// DATE_ADDED is in seconds; multiplying by 1000 makes it comparable with the
					// milliseconds of File.lastModified.
					PhotoInfo photo = new PhotoInfo(path, cursor.getString(1), cursor.getLong(2) * 1000);
					// Duplicates are judged by PhotoInfo's equals.
					if (!photos.contains(photo)) {
						photos.add(photo);
					}
				}
			}
		} catch (RuntimeException e) {
			// no readable media store: only the camera folder is shown
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		File[] files = getSaveDir().listFiles();
		if (files != null) {
			for (File file : files) {
				// The camera folder contributes only .jpg, .jpeg and .png files, with any case of
				// extension.
				String name = file.getName().toLowerCase();
				if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
					PhotoInfo photo = new PhotoInfo(file.getAbsolutePath(), file.getName(), file.lastModified());
					if (!photos.contains(photo)) {
						photos.add(photo);
					}
				}
			}
		}
		Collections.sort(photos, new Comparator<PhotoInfo>() {
			@Override
			public int compare(PhotoInfo a, PhotoInfo b) {
				// Sorts by descending time, comparing directly rather than subtracting, so large
				// long differences cannot overflow an int.
				return a.time == b.time ? 0 : (a.time > b.time ? -1 : 1);
			}
		});
		return photos;
	}

	/**
	 * The config's folder under external storage; the app's own files folder when that cannot be
	 * created.
	 */
	private File getSaveDir() {
		File dir = new File(Environment.getExternalStorageDirectory(), config.getFilePath());
		// Uses the folder if it exists or can be created. Otherwise it falls back to the app's
		// external pictures folder, then to internal storage.
		if (dir.isDirectory() || dir.mkdirs()) {
			return dir;
		}
		File own = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		return own != null ? own : getFilesDir();
	}

	private void openCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (intent.resolveActivity(getPackageManager()) == null) {
			Toast.makeText(this, R.string.photo_pick_no_camera, Toast.LENGTH_SHORT).show();
			return;
		}
		// the camera writes the full picture to this file; its result carries only a thumbnail
		File shot = new File(getSaveDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
		// Recorded before starting the camera so onActivityResult knows which file to check;
		// onSaveInstanceState keeps it if the screen is recreated meanwhile.
		shotPath = shot.getAbsolutePath();
		// The authority must match a FileProvider declared in the manifest whose paths include the
		// save folder; otherwise getUriForFile throws.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", shot));
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		startActivityForResult(intent, REQUEST_CAMERA);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(STATE_SHOT_PATH, shotPath);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || shotPath == null) {
			return;
		}
		// A RESULT_OK with an empty or missing file still counts as a failed save.
		String path = new File(shotPath).length() > 0 ? shotPath : null;
		if (path == null) {
			Toast.makeText(this, R.string.photo_pick_save_failed, Toast.LENGTH_SHORT).show();
			callBack.onError();
			return;
		}
		if (!config.isMultiSelect()) {
			pickSingle(path);
			return;
		}
		// In multi mode the new shot goes to the top of the grid and is selected only while the
		// limit is not reached.
		adapter.addPhoto(0, new PhotoInfo(path, new File(path).getName(), System.currentTimeMillis()));
		if (selectedPaths.size() < config.getMaxSize()) {
			selectedPaths.add(path);
		}
		refreshViews();
	}

	/**
	 * Cuts the largest centred area with the config's aspect ratio and scales it down to fit
	 * maxWidth x maxHeight.
	 *
	 * @return path of the cropped copy, or null when the picture cannot be read or written
	 */
	private String crop(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			return null;
		}
		// Uses the config's X/Y ratio, or a square crop when either value is 0 or less.
		float ratio = config.getAspectRatioX() > 0 && config.getAspectRatioY() > 0
				? config.getAspectRatioX() / config.getAspectRatioY() : 1f;
		// A non-positive maximum leaves that side limited only by the picture itself.
		int maxW = config.getMaxWidth() > 0 ? config.getMaxWidth() : options.outWidth;
		int maxH = config.getMaxHeight() > 0 ? config.getMaxHeight() : options.outHeight;
		// decode at no less than twice the target size
		int sample = 1;
		// Doubles the sample while the next doubling still leaves both sides at least twice the
		// maximum. For 4000x3000 with max 500x500, sample 2 passes (2000x1500), but 4 fails
		// because 750 < 1000, so the decode is 2000x1500.
		while (options.outWidth / (sample * 2) >= maxW * 2 && options.outHeight / (sample * 2) >= maxH * 2) {
			sample *= 2;
		}
		options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		Bitmap source = BitmapFactory.decodeFile(path, options);
		if (source == null) {
			return null;
		}
		int w = source.getWidth();
		int h = source.getHeight();
		int cropW = w;
		// Takes the full width and derives the height from the ratio; if that is too tall, takes
		// the full height instead. For 2000x1500 at ratio 1 this gives a 1500x1500 area starting
		// at left 250.
		int cropH = Math.round(w / ratio);
		if (cropH > h) {
			cropH = h;
			cropW = Math.round(h * ratio);
		}
		Rect area = new Rect((w - cropW) / 2, (h - cropH) / 2, (w - cropW) / 2 + cropW, (h - cropH) / 2 + cropH);
		// Scaling only ever shrinks: a 1500x1500 area with max 500x500 gives scale 1/3 and a
		// 500x500 result.
		float scale = Math.min(1f, Math.min((float) maxW / cropW, (float) maxH / cropH));
		int outW = Math.max(1, Math.round(cropW * scale));
		int outH = Math.max(1, Math.round(cropH * scale));
		Bitmap cropped = Bitmap.createBitmap(source, area.left, area.top, cropW, cropH);
		Bitmap scaled = Bitmap.createScaledBitmap(cropped, outW, outH, true);
		String result = save(scaled, "CROP_");
		// createBitmap and createScaledBitmap may return their input unchanged, so each bitmap is
		// recycled only when it is a separate object, and only after saving.
		if (scaled != cropped) {
			scaled.recycle();
		}
		if (cropped != source) {
			cropped.recycle();
		}
		source.recycle();
		return result;
	}

	private String save(Bitmap bitmap, String prefix) {
		File file = new File(getSaveDir(), prefix + System.currentTimeMillis() + ".jpg");
		OutputStream out = null;
		try {
			out = new FileOutputStream(file);
			// Writes JPEG at quality 90; a failed compress or write returns null, which pickSingle
			// reports as an error.
			if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
				return null;
			}
			return file.getAbsolutePath();
		} catch (IOException e) {
			return null;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException ignored) {
					// nothing left to do
				}
			}
		}
	}
}
